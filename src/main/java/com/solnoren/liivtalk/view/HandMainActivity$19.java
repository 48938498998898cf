package com.solnoren.liivtalk.view;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.StateListener;
import unnamed.IndexSelectionListener;

/* compiled from: HandMainActivity */
public class HandMainActivity$19 implements IndexSelectionListener {
    final StateListener val$listener;
    final HandMainActivity this$0;

    HandMainActivity$19(HandMainActivity this$0, StateListener listener) {
        this.this$0 = this$0;
        this.val$listener = listener;
    }

    @Override
    public void onItemSelected(int self) {
        this.this$0.hideProgressBar();
        LogHelper.logDebug(StringDecoder.decodeBytesKeyB(-54364428, new byte[0], 1619528729));
        if (this.val$listener != null) {
            this.val$listener.onChanged(Integer.parseInt(StringDecoder.decodeBytesKeyG(-161839423, -1132041489, -1588853917, new byte[]{(byte) 58})) > 0);
        }
    }
}
