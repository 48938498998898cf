/*
 * RxJava Consumer that casts each item to a SendBird FileMessage and passes it to onMediaPrepared
 * on the ChooseChatListFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.FileMessage;

import io.reactivex.functions.Consumer;

public final class MediaPreparedConsumer implements Consumer {
    private final ChooseChatListFragment fragment;

    public MediaPreparedConsumer(ChooseChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object fileMessage) throws Exception {
        fragment.onMediaPrepared((FileMessage) fileMessage);
    }
}
