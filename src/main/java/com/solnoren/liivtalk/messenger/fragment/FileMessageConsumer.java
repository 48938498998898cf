/*
 * RxJava Consumer that casts each item to a SendBird FileMessage and passes it to onFileSent on
 * the ChatUserFragment captured at construction.
 */
package com.solnoren.liivtalk.messenger.fragment;

import com.sendbird.android.FileMessage;

import io.reactivex.functions.Consumer;

public final class FileMessageConsumer implements Consumer {
    private final ChatUserFragment fragment;

    public FileMessageConsumer(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object fileMessage) throws Exception {
        fragment.onFileSent((FileMessage) fileMessage);
    }
}
