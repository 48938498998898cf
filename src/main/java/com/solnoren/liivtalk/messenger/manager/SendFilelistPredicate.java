/*
 * Casts each item to a List and keeps it when SendbirdFileManager.checkFilelistNotEmpty returns
 * true; shared through INSTANCE.
 */
package com.solnoren.liivtalk.messenger.manager;

import io.reactivex.functions.Predicate;

import java.util.List;

public final class SendFilelistPredicate implements Predicate {
    public static final SendFilelistPredicate INSTANCE = new SendFilelistPredicate();
    private SendFilelistPredicate() {}

    @Override
    public final boolean test(Object t) throws Exception {
        return SendbirdFileManager.checkFilelistNotEmpty((List) t);
    }
}
