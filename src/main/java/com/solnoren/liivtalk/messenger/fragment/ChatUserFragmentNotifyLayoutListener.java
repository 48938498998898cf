package com.solnoren.liivtalk.messenger.fragment;

import android.view.ViewTreeObserver;

import timber.log.Timber;

/**
 * One-shot layout listener.
 */
public class ChatUserFragmentNotifyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChatUserFragment fragment;

    ChatUserFragmentNotifyLayoutListener(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // isNotifyChanged is cleared on the first layout pass after registration.
        this.fragment.isNotifyChanged = false;
        Timber.d("CH_CHANGED onGlobalLayout called");
        // The listener removes itself so later layouts don't clear the flag again.
        this.fragment.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
