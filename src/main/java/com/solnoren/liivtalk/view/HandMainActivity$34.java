package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import unnamed.AccountInfo;

public class HandMainActivity$34
  extends SimpleTarget<GlideDrawable>
{
  final HandMainActivity activity;
  final String val$title;
  final String val$message;
  final String val$positiveText;
  final String val$negativeText;
  final DialogInterface.OnClickListener val$positiveListener;
  final DialogInterface.OnClickListener val$negativeListener;
  
  HandMainActivity$34(HandMainActivity activity, String title, String message, String positiveText, String negativeText, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener)
  {
    super();
    this.activity = activity;
    this.val$title = title;
    this.val$message = message;
    this.val$positiveText = positiveText;
    this.val$negativeText = negativeText;
    this.val$positiveListener = positiveListener;
    this.val$negativeListener = negativeListener;
  }
  
  @Override
  public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation)
  {
    this.activity.showConfirmDialog(this.val$title, this.val$message, this.val$positiveText, this.val$negativeText, this.val$positiveListener, this.val$negativeListener, AccountInfo.Kind.DEFAULT);
  }
}
