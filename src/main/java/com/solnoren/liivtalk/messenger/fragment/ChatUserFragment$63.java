package com.solnoren.liivtalk.messenger.fragment;

import android.view.ViewTreeObserver;

import timber.log.Timber;

/**
 * One-shot layout listener.
 */
public class ChatUserFragment$63 implements ViewTreeObserver.OnGlobalLayoutListener {
    final /* synthetic */ ChatUserFragment this$0;

    ChatUserFragment$63(ChatUserFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onGlobalLayout() {
        // isNotifyChanged is cleared on the first layout pass after registration.
        this.this$0.isNotifyChanged = false;
        Timber.d("CH_CHANGED onGlobalLayout called", new Object[0]);
        // The listener removes itself so later layouts don't clear the flag again.
        this.this$0.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
