/*
 * RxJava Consumer that casts each item to a SendBird FileMessage and passes it to
 * onMediaListItemSent on the captured ChooseChatListFragment.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.FileMessage;

import io.reactivex.functions.Consumer;

public final class MediaListItemConsumer implements Consumer {
    private final ChooseChatListFragment fragment;

    public MediaListItemConsumer(ChooseChatListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object fileMessage) throws Exception {
        fragment.onMediaListItemSent((FileMessage) fileMessage);
    }
}
