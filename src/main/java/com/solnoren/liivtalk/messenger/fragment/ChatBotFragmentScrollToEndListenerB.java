package com.solnoren.liivtalk.messenger.fragment;

import unnamed.StateListener;

public class ChatBotFragmentScrollToEndListenerB implements StateListener {
    final ChatBotFragment fragment;

    ChatBotFragmentScrollToEndListenerB(ChatBotFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Same as ChatBotFragmentScrollToEndListener: any change scrolls to the newest item, whatever
     * isShow is.
     */
    public void onChanged(boolean isShow) {
        this.fragment.recyclerView.scrollToPosition(this.fragment.adapter.getItemCount() - 1);
    }
}
