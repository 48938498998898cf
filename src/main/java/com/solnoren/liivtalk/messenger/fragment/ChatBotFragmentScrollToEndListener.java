package com.solnoren.liivtalk.messenger.fragment;

import unnamed.StateListener;

public class ChatBotFragmentScrollToEndListener implements StateListener {
    final ChatBotFragment fragment;

    ChatBotFragmentScrollToEndListener(ChatBotFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any state change scrolls to the last item; isShow is ignored.
     */
    public void onChanged(boolean isShow) {
        this.fragment.recyclerView.scrollToPosition(this.fragment.adapter.getItemCount() - 1);
    }
}
