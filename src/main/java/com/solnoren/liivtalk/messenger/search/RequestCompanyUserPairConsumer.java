/*
 * Consumer that takes an android.util.Pair and passes it with the captured Context to the static
 * KBRequester.saveCompanyUsers; it only forwards, so how the pair is saved is decided in
 * KBRequester.
 */
package com.solnoren.liivtalk.messenger.search;

import android.content.Context;
import android.util.Pair;

import io.reactivex.functions.Consumer;

    public final class RequestCompanyUserPairConsumer implements Consumer {
        private final Context context;

        public RequestCompanyUserPairConsumer(Context context) {
            this.context = context;
        }

        @Override // io.reactivex.functions.Consumer
        public final void accept(Object modelMap) throws Exception {
            KBRequester.saveCompanyUsers(this.context, (Pair) modelMap);
        }
    }
