package com.solnoren.liivtalk.view.push;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;

import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.view.Intro;

import unnamed.LogHelper;
import unnamed.StringDecoder;

class PushMsgActivity$1 implements DialogInterface.OnClickListener {

    final PushMsgActivity this$0;
    final String targetType;
    final String payload;

    PushMsgActivity$1(PushMsgActivity activity, String type, String payload) {
        this.this$0 = activity;
        this.targetType = type;
        this.payload = payload;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
        CommonApplication mapp = (CommonApplication)this.this$0.getApplicationContext();
        boolean bool = mapp.ndz();
        LogHelper.logDebugWithTag(PushMsgActivity.TAG, StringDecoder.decodeBytesKeyG(402763287, 829775802, 2117229103, new byte[] {
              
            
            
            
             }) + bool);
        this.this$0.finish();
        NotificationManager notificationManager = (NotificationManager)this.this$0.getSystemService(StringDecoder.decodeBytesKeyK(1065807624, -1191722990, 1731185169, new byte[0], 840085406));
        notificationManager.cancel(this.this$0.notificationId);
        if (StringDecoder.decodeBytesKeyR(2036218558, new byte[] {
            
          
          
          
          }, 948245266, -1959263170).equals(this.targetType))
          if (bool) {
           
            Intent intent = new Intent(StringDecoder.decodeBytesKeyG(-981040280, -1786981748, 9681308, new byte[0]));
            intent.putExtra(StringDecoder.decodeBytesKeyG(1533386483, 1938795193, 1487742266, new byte[0]), this.payload);
            intent.putExtra(StringDecoder.decodeBytesKeyA(new byte[] {
          
          
          
          }, 255342029, 626968697), StringDecoder.decodeBytesKeyJ(-1577206834, 1253390214, new byte[0], 648708433, 1167283233));
            this.this$0.sendBroadcast(intent);
          } else {
            
        
            Intent intent = new Intent(this.this$0, Intro.class);
            intent.putExtra(StringDecoder.decodeBytesKeyG(1533386483, 1938795193, 1487742266, new byte[0]), this.payload);
            intent.putExtra(StringDecoder.decodeBytesKeyA(new byte[] {
          
          
          
          }, 255342029, 626968697), StringDecoder.decodeBytesKeyJ(-1577206834, 1253390214, new byte[0], 648708433, 1167283233));
            this.this$0.startActivity(intent);
          }  
      }
}
