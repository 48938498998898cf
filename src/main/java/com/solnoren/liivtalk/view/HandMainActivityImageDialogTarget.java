package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import unnamed.AccountInfo;

public class HandMainActivityImageDialogTarget
  extends SimpleTarget<GlideDrawable>
{
  final HandMainActivity activity;
  final String title;
  final String message;
  final String positiveText;
  final String negativeText;
  final DialogInterface.OnClickListener positiveListener;
  final DialogInterface.OnClickListener negativeListener;
  
  HandMainActivityImageDialogTarget(HandMainActivity activity, String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener)
  {
    super();
    this.activity = activity;
    this.title = title;
    this.message = message;
    this.positiveText = positiveText;
    this.negativeText = negativeText;
    this.positiveListener = positiveListener;
    this.negativeListener = negativeListener;
  }
  
  @Override
  public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation)
  {
    this.activity.showConfirmDialog(this.title, this.message, this.positiveText, this.negativeText, this.positiveListener, this.negativeListener, AccountInfo.Kind.DEFAULT);
  }
}
