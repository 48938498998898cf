/*
 * RxJava Consumer that casts each item to List and passes it to onMediaListSent on the
 * ChooseChatListFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class MediaListConsumer implements Consumer {
    private final ChooseChatListFragment fragment;

    public MediaListConsumer(ChooseChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object messages) throws Exception {
        fragment.onMediaListSent((List) messages);
    }
}
