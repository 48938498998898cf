/*
 * Runnable that, each time it runs, passes the text captured at construction to onHintMessage on
 * the captured SearchChatListFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

public final class HintMessageRunnable implements Runnable {
    private final SearchChatListFragment fragment;
    private final String text;

    public HintMessageRunnable(SearchChatListFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        fragment.onHintMessage(text);
    }
}
