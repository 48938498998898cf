/*
 * Confirm-button handler for the password reset dialog; it closes the keypad and returns a reset
 * request to the activity that started it.
 */
package com.solnoren.liivtalk.messenger.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;

public class LiivTalkKeypadActivityPwdResetConfirmListener
implements DialogInterface.OnClickListener
{
  final LiivTalkKeypadActivityPwdResetClickListener parent;

  LiivTalkKeypadActivityPwdResetConfirmListener(LiivTalkKeypadActivityPwdResetClickListener parent) {
    this.parent = parent;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    this.parent.keypad.alertDialog.dismiss();
    
    // The result is the JSON text {"type":"reset"} stored under BK_result_string with RESULT_OK,
    // so the caller must parse that extra to learn that a reset was chosen.
    JSONObject jsonStr = new JSONObject();
    try
    {
      jsonStr.put("type", "reset");
      Intent intent = new Intent();
      intent.putExtra("BK_result_string", jsonStr.toString());
      // If building the JSON throws, the keypad stays open and the error is only logged.
      this.parent.keypad.setResult(Activity.RESULT_OK, intent);
      this.parent.keypad.finish();
    }
    catch (JSONException e)
    {
      DebugLog.logException(e);
    }
  }
}
