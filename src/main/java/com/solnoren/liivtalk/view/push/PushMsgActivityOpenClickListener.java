/*
 * Handles the open button of the push dialog. It dismisses the dialog, finishes the activity and
 * cancels the notification whose id the activity stored. Then, only when the target type matches
 * one fixed value, it passes the payload on. If the application reports it is running, the payload
 * goes out as a broadcast limited to this package; otherwise Intro is started with it.
 */
package com.solnoren.liivtalk.view.push;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;

import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.view.Intro;

import unnamed.LogHelper;
import unnamed.StringDecoder;

class PushMsgActivityOpenClickListener implements DialogInterface.OnClickListener {

    final PushMsgActivity activity;
    final String targetType;
    final String payload;

    PushMsgActivityOpenClickListener(PushMsgActivity activity, String targetType, String payload) {
        this.activity = activity;
        this.targetType = targetType;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        CommonApplication app = (CommonApplication)this.activity.getApplicationContext();
        // Read before finish so the branch below can choose between a broadcast and launching
        // Intro.
        boolean appRunning = app.getAppRunningCheck();
        LogHelper.logDebugWithTag(PushMsgActivity.TAG, StringDecoder.decodeBytesKeyG(402763287, 829775802, 2117229103, new byte[] {
              
            
            
            
             }) + appRunning);
        this.activity.finish();
        NotificationManager notificationManager = (NotificationManager)this.activity.getSystemService(StringDecoder.decodeBytesKeyK(1065807624, -1191722990, 1731185169, new byte[0], 840085406));
        notificationManager.cancel(this.activity.notificationId);
        // The else pairs with the inner if, so a targetType that does not match ends here with
        // nothing sent or started.
        if (StringDecoder.decodeBytesKeyR(2036218558, new byte[] {
            
          
          
          
          }, 948245266, -1959263170).equals(this.targetType))
          if (appRunning) {
           
            Intent intent = new Intent(StringDecoder.decodeBytesKeyG(-981040280, -1786981748, 9681308, new byte[0]));
            intent.putExtra(StringDecoder.decodeBytesKeyG(1533386483, 1938795193, 1487742266, new byte[0]), this.payload);
            intent.putExtra(StringDecoder.decodeBytesKeyA(new byte[] {
          
          
          
          }, 255342029, 626968697), StringDecoder.decodeBytesKeyJ(-1577206834, 1253390214, new byte[0], 648708433, 1167283233));
            // setPackage limits delivery of the broadcast to receivers in this app's own package.
            intent.setPackage(this.activity.getPackageName());
            this.activity.sendBroadcast(intent);
          } else {
            
        
            // When the app is not running, Intro is started directly with the same two extras as
            // the broadcast.
            Intent intent = new Intent(this.activity, Intro.class);
            intent.putExtra(StringDecoder.decodeBytesKeyG(1533386483, 1938795193, 1487742266, new byte[0]), this.payload);
            intent.putExtra(StringDecoder.decodeBytesKeyA(new byte[] {
          
          
          
          }, 255342029, 626968697), StringDecoder.decodeBytesKeyJ(-1577206834, 1253390214, new byte[0], 648708433, 1167283233));
            this.activity.startActivity(intent);
          }  
      }
}
