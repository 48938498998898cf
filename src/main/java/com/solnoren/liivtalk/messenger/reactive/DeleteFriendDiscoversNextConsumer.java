/*
 * Stateless shared consumer that hands every item, uncast, to the static
 * onDeleteFriendDiscoversNext. No manager is bound, so the one INSTANCE can be reused.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Consumer;

public final class DeleteFriendDiscoversNextConsumer implements Consumer {
    public static final DeleteFriendDiscoversNextConsumer INSTANCE = new DeleteFriendDiscoversNextConsumer();

    private DeleteFriendDiscoversNextConsumer() {
    }

    @Override
    public final void accept(Object it) throws Exception {
        ContactManager.onDeleteFriendDiscoversNext(it);
    }
}
