package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

public class Intro$1$2 implements DialogInterface.OnClickListener {
    
    final Intro$1 outer;

    final String packageName;

    Intro$1$2(Intro$1 outer, String packageName) { 
      this.outer = outer;
  
      this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) { 
      outer.intro.openAppDetailSettings(packageName); 
      outer.intro.exitApp(); 
    }

}
