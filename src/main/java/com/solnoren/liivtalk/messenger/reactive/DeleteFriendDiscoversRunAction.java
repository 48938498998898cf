/*
 * Action that, when run, calls the manager's onDeleteFriendDiscoversRun with the live data and
 * token captured at construction.
 */
package com.solnoren.liivtalk.messenger.reactive;

import io.reactivex.functions.Action;

public final class DeleteFriendDiscoversRunAction implements Action {
    private final ContactManager manager;
    private final ContactManager.ContactLiveData liveData;
    private final String token;

    /**
     * This constructor takes live data before the token, whereas the delay consumer takes the
     * token first.
     */
    public DeleteFriendDiscoversRunAction(ContactManager manager, ContactManager.ContactLiveData contactLiveData, String token) {
        this.manager = manager;
        this.liveData = contactLiveData;
        this.token = token;
    }

    @Override
    public final void run() throws Exception {
        this.manager.onDeleteFriendDiscoversRun(this.liveData, this.token);
    }
}
