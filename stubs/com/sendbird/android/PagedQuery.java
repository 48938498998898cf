// Part of the Sendbird chat SDK stand-in: the paging that the channel and user list queries share. Each next()
// reads the whole matching list from SendBirdServer and hands on the following page of up to limit items.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

abstract class PagedQuery<T> {
    int limit = 20;
    private int offset;
    private boolean hasNext = true;
    private boolean loading;

    /** Every item the query matches now, in its order. */
    abstract List<T> all() throws SendBirdException;

    public boolean hasNext() {
        return hasNext;
    }

    public synchronized boolean isLoading() {
        return loading;
    }

    void nextPage(SendBirdServer.DoneWith<List<T>> handler) {
        synchronized (this) {
            if (loading) {
                SendBird.post(() -> handler.onResult(null, new SendBirdException("Query in progress.", SendBirdException.ERR_INVALID_PARAMETER)));
                return;
            }
            loading = true;
        }
        List<T> page = new ArrayList<>();
        SendBirdException error = null;
        try {
            List<T> all = all();
            for (int i = offset; i < all.size() && page.size() < limit; i++) {
                page.add(all.get(i));
            }
            offset += page.size();
            hasNext = offset < all.size();
        } catch (SendBirdException e) {
            error = e;
        }
        List<T> result = error == null ? page : null;
        SendBirdException err = error;
        SendBird.post(() -> {
            synchronized (this) {
                loading = false;
            }
            handler.onResult(result, err);
        });
    }
}
