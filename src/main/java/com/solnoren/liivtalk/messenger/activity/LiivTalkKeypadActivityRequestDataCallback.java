/*
 * Holds a keypad activity for an ActivityHolder result callback whose onResult takes no action on
 * the returned BridgeParam.
 */
package com.solnoren.liivtalk.messenger.activity;

import unnamed.ActivityHolder;
import unnamed.BridgeParam;

public class LiivTalkKeypadActivityRequestDataCallback implements ActivityHolder.ResultCallback {
final LiivTalkKeypadActivity keypad;

LiivTalkKeypadActivityRequestDataCallback(LiivTalkKeypadActivity activity) {
  this.keypad = activity;
}

@Override
public void onResult(BridgeParam bridgeParam) {
}
}
