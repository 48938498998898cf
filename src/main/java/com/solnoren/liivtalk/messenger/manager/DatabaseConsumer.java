package com.solnoren.liivtalk.messenger.manager;

import android.database.sqlite.SQLiteDatabase;

import io.reactivex.functions.Consumer;

public final class DatabaseConsumer implements Consumer {
    private final SendbirdManager manager;
    private final String value;

    public DatabaseConsumer(SendbirdManager sendbirdManager, String str) {
        this.manager = sendbirdManager;
        this.value = str;
    }

    @Override
    public final void accept(Object obj) {
        SendbirdManager.acceptDatabase(this.manager, this.value, (SQLiteDatabase) obj);
    }
}
