package com.solnoren.liivtalk.view;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.StateListener;
import unnamed.IndexSelectionListener;

/* compiled from: HandMainActivity */
public class HandMainActivityChannelSyncListener implements IndexSelectionListener {
    final StateListener listener;
    final HandMainActivity activity;

    HandMainActivityChannelSyncListener(HandMainActivity activity, StateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int index) {
        this.activity.hideProgressBar();
        LogHelper.logDebug(StringDecoder.decodeBytesKeyB(-54364428, new byte[0], 1619528729));
        if (this.listener != null) {
            this.listener.onChanged(Integer.parseInt(StringDecoder.decodeBytesKeyG(-161839423, -1132041489, -1588853917, new byte[]{(byte) 58})) > 0);
        }
    }
}
