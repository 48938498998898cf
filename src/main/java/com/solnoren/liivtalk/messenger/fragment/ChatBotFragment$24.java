package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;
import android.os.Bundle;

public class ChatBotFragment$24 implements DialogInterface.OnClickListener {
    final ChatBotFragment this$0;

    ChatBotFragment$24(ChatBotFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Dismisses the dialog first, then forwards event C062204 to the fragment with an empty
     * bundle.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.this$0.onBundleEvent("C062204", new Bundle());
    }
}
