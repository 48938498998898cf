/*
 * RxJava Consumer that casts each item to a SendBird FileMessage and passes it to onMediaSent on
 * the captured ChooseChatListFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.FileMessage;

import io.reactivex.functions.Consumer;

public final class MediaSentConsumer implements Consumer {
    private final ChooseChatListFragment fragment;

    public MediaSentConsumer(ChooseChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object fileMessage) throws Exception {
        fragment.onMediaSent((FileMessage) fileMessage);
    }
}
