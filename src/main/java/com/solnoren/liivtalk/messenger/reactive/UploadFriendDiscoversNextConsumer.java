/*
 * Stateless shared consumer that hands every item, uncast, to the static
 * onUploadFriendDiscoversNext. No manager is bound, so the one INSTANCE can be reused.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class UploadFriendDiscoversNextConsumer implements Consumer {
    public static final UploadFriendDiscoversNextConsumer INSTANCE = new UploadFriendDiscoversNextConsumer();

    private UploadFriendDiscoversNextConsumer() {
    }

    @Override
    public final void accept(Object it) throws Exception {
        ContactManager.onUploadFriendDiscoversNext(it);
    }
}
