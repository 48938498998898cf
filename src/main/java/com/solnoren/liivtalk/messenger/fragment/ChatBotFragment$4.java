package com.solnoren.liivtalk.messenger.fragment;

import unnamed.StateListener;

public class ChatBotFragment$4 implements StateListener {
    final ChatBotFragment this$0;

    ChatBotFragment$4(ChatBotFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Same as the other listener: any change scrolls to the newest item, whatever isShow is.
     */
    public void onChanged(boolean isShow) {
        this.this$0.recyclerView.scrollToPosition(this.this$0.adapter.getItemCount() - 1);
    }
}
