package com.solnoren.liivtalk.messenger.fragment;

import unnamed.StateListener;

public class ChatBotFragment$3 implements StateListener {
    final ChatBotFragment this$0;

    ChatBotFragment$3(ChatBotFragment fragment) {
        this.this$0 = fragment;
    }

    /**
     * Any state change scrolls to the last item; isShow is ignored.
     */
    public void onChanged(boolean isShow) {
        this.this$0.recyclerView.scrollToPosition(this.this$0.adapter.getItemCount() - 1);
    }
}
