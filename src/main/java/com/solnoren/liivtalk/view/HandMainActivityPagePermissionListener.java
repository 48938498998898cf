package com.solnoren.liivtalk.view;

import android.os.Bundle;

import com.solnoren.liivtalk.R;

import unnamed.SelectionListener;
import unnamed.StringDecoder;

public class HandMainActivityPagePermissionListener
  implements SelectionListener
{
  final HandMainActivity activity;
  final String pageName;
  final Bundle pageParam;
  final String authPageName;
  final Bundle authPageParam;
  
  HandMainActivityPagePermissionListener(HandMainActivity activity, String pageName, Bundle pageParam, String authPageName, Bundle authPageParam)
  {
    this.activity = activity;
    this.pageName = pageName;
    this.pageParam = pageParam;
    this.authPageName = authPageName;
    this.authPageParam = authPageParam;
  }
  
  @Override
  public void onCancel()
  {
    this.activity.startPageWithAuthCheck(this.pageName, this.pageParam, this.authPageName, this.authPageParam);
  }
  
  @Override
  public void onSelected(String value)
  {
    String message = this.activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyJ(-393516507, -1612777, new byte[0], 1572058466, 1478730737)) <= 2131755916 ? R.string.permission_request_denied : R.string.permission_setting);
    String buttonText = this.activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 72745046, 940586790, -181328606, 854707379)) <= 2131755316 ? R.string.confirm : R.string.contact_format);
    this.activity.showAlertDialog(message, buttonText, new HandMainActivityPermissionExitListener(this));
  }
}
