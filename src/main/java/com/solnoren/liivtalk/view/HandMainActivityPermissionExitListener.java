package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

public class HandMainActivityPermissionExitListener
  implements DialogInterface.OnClickListener
{
  final HandMainActivityPagePermissionListener permissionListener;
  
  HandMainActivityPermissionExitListener(HandMainActivityPagePermissionListener permissionListener)
  {
    this.permissionListener = permissionListener;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.permissionListener.activity.exitApp();
  }
}
