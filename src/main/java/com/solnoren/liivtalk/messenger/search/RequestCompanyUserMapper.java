/*
 * Mapping function that turns a String JSON payload into whatever KBRequester.parseCompanyUsers
 * returns, using the requester and Context captured at construction; input that is not a String
 * fails the cast with ClassCastException.
 */
package com.solnoren.liivtalk.messenger.search;

import android.content.Context;

import io.reactivex.functions.Function;

    public final class RequestCompanyUserMapper implements Function {
        private final KBRequester requester;
        private final Context context;

        public RequestCompanyUserMapper(KBRequester kBRequester, Context context) {
            this.requester = kBRequester;
            this.context = context;
        }

        @Override // io.reactivex.functions.Function
        public final Object apply(Object json) throws Exception {
            return this.requester.parseCompanyUsers(this.context, (String) json);
        }
    }
