/*
 * Runnable that passes the position captured at construction to shakeItemAt on the captured
 * ChatUserFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

public final class ShakeRunnable implements Runnable {
    private final ChatUserFragment fragment;
    private final int position;

    public ShakeRunnable(ChatUserFragment fragment, int i) {
        this.fragment = fragment;
        this.position = i;
    }

    @Override
    public final void run() {
        fragment.shakeItemAt(position);
    }
}
