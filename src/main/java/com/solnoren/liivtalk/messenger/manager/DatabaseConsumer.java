/*
 * Takes an SQLiteDatabase from the stream and passes it, with the manager and the query string
 * fixed at construction, to SendbirdManager.acceptDatabase.
 */
package com.solnoren.liivtalk.messenger.manager;

import android.database.sqlite.SQLiteDatabase;

import io.reactivex.functions.Consumer;

public final class DatabaseConsumer implements Consumer {
    private final SendbirdManager manager;
    private final String query;

    public DatabaseConsumer(SendbirdManager sendbirdManager, String query) {
        this.manager = sendbirdManager;
        this.query = query;
    }

    @Override
    public final void accept(Object db) {
        // Items that are not SQLiteDatabase fail the cast with ClassCastException.
        SendbirdManager.acceptDatabase(this.manager, this.query, (SQLiteDatabase) db);
    }
}
