package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

public class IntroPermissionSettingsListener implements DialogInterface.OnClickListener {
    
    final IntroPermissionListener permissionListener;

    final String packageName;

    IntroPermissionSettingsListener(IntroPermissionListener permissionListener, String packageName) { 
      this.permissionListener = permissionListener;
  
      this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) { 
      permissionListener.intro.openAppDetailSettings(packageName); 
      permissionListener.intro.exitApp(); 
    }

}
