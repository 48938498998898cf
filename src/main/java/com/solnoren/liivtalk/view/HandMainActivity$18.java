package com.solnoren.liivtalk.view;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.StateListener;
import unnamed.IndexSelectionListener;

/* compiled from: HandMainActivity */
public class HandMainActivity$18 implements IndexSelectionListener {
    final StateListener val$listener;
    final HandMainActivity this$0;

    HandMainActivity$18(HandMainActivity this$0, StateListener listener) {
        this.this$0 = this$0;
        this.val$listener = listener;
    }

    @Override
    public void onItemSelected(int self) {
        LogHelper.logDebug(StringDecoder.decodeBytesKeyK(1488541053, -1089324095, 684123978, new byte[0], -1619824677));
        if (this.val$listener != null) {
            this.val$listener.onChanged(Integer.parseInt(StringDecoder.decodeBytesKeyG(-334182473, -1070148541, 1470399827, new byte[]{(byte) 13})) > 0);
        }
    }
}
