package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public class ChatBotFragment$27$1 implements DialogInterface.OnClickListener {
    final ChatBotFragment$27 this$1;
    ChatBotFragment$27$1(ChatBotFragment$27 callback) {
        this.this$1 = callback;
    }
    /**
     * Clears the search box and the adapter keyword, then redraws the list before closing the
     * no-results dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
        this.this$1.this$0.searchView.setInitSearchEditText();
        this.this$1.this$0.adapter.setSearchKeyword("");
        this.this$1.this$0.adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
