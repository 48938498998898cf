package com.solnoren.liivtalk.view;

import android.os.Bundle;

import com.solnoren.liivtalk.R;

import unnamed.SelectionListener;
import unnamed.StringDecoder;

public class HandMainActivity$36
  implements SelectionListener
{
  final HandMainActivity activity;
  final String val$pageName;
  final Bundle val$pageParam;
  final String val$authPageName;
  final Bundle val$authPageParam;
  
  HandMainActivity$36(HandMainActivity activity, String pageName, Bundle pageParam, String authPageName, Bundle authPageParam)
  {
    this.activity = activity;
    this.val$pageName = pageName;
    this.val$pageParam = pageParam;
    this.val$authPageName = authPageName;
    this.val$authPageParam = authPageParam;
  }
  
  @Override
  public void onCancel()
  {
    this.activity.startPageWithAuthCheck(this.val$pageName, this.val$pageParam, this.val$authPageName, this.val$authPageParam);
  }
  
  @Override
  public void onSelected(String value)
  {
    String str = this.activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyJ(-393516507, -1612777, new byte[0], 1572058466, 1478730737)) <= 2131755916 ? R.string.permission_request_denied : R.string.permission_setting);
    String buttonText = this.activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 72745046, 940586790, -181328606, 854707379)) <= 2131755316 ? R.string.confirm : R.string.contact_format);
    this.activity.showAlertDialog(str, buttonText, new HandMainActivity$36$1(this));
  }
}
