/*
 * Handles the outcome of a step-two operation for the keypad activity. A success whose status is
 * "1" moves the keypad to step 9 in mode 1 and calls proceedNext. Every other outcome, including
 * failure and exception, only clears pendingState to -1.
 */
package com.solnoren.liivtalk.messenger.activity;

import android.content.Intent;
import android.os.Bundle;

import com.crosscert.fidota.common.Constants;

import unnamed.LogHelper;
import unnamed.OperationCallback;
import unnamed.PrefKeys;
import unnamed.UrlParamUtil;

public class LiivTalkKeypadActivityStepTwoCallback implements OperationCallback {
final LiivTalkKeypadActivity keypad;

LiivTalkKeypadActivityStepTwoCallback(LiivTalkKeypadActivity activity) {
  this.keypad = activity;
}

@Override
public void onOperation(Constants.OperationType operationType, Intent intent) {
  LogHelper.logDebug("OnSuccess");
  // extraString holds a URL-style query that is turned into a Bundle, and status is read from it
  // by the PrefKeys status key.
  Bundle bundle = UrlParamUtil.queryToBundle(
    intent.getStringExtra("extraString"));
  bundle.getString(PrefKeys.messageKey);
  String status = bundle.getString(PrefKeys.statusKey);
  if ("1".equals(status)) {
    // pendingState is cleared on this path too, before proceedNext runs.
    this.keypad.pendingState = -1;
    this.keypad.stepCode = 9;
    this.keypad.stepValue = String.valueOf(9);
    this.keypad.mode = 1;
    this.keypad.proceedNext();
    return;
  }
  this.keypad.pendingState = -1;
}

@Override
public void onResult(String code, String message) {
  LogHelper.logDebug("onFail");
  this.keypad.pendingState = -1;
}

@Override
public void onException(Exception e) {
  LogHelper.logDebug("onFail");
  this.keypad.pendingState = -1;
}
}
