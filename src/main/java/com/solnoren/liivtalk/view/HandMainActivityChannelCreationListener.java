package com.solnoren.liivtalk.view;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.StateListener;
import unnamed.IndexSelectionListener;

/* compiled from: HandMainActivity */
public class HandMainActivityChannelCreationListener implements IndexSelectionListener {
    final StateListener listener;
    final HandMainActivity activity;

    HandMainActivityChannelCreationListener(HandMainActivity activity, StateListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int index) {
        LogHelper.logDebug(StringDecoder.decodeBytesKeyK(1488541053, -1089324095, 684123978, new byte[0], -1619824677));
        if (this.listener != null) {
            this.listener.onChanged(Integer.parseInt(StringDecoder.decodeBytesKeyG(-334182473, -1070148541, 1470399827, new byte[]{(byte) 13})) > 0);
        }
    }
}
