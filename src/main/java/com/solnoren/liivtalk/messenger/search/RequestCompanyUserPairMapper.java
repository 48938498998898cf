/*
 * Function that maps an android.util.Pair to the result of the captured requester's postUrlPair;
 * each item must be a Pair, or the cast throws ClassCastException inside apply.
 */
package com.solnoren.liivtalk.messenger.search;

import android.util.Pair;

import io.reactivex.functions.Function;

    public final class RequestCompanyUserPairMapper implements Function {
        private final KBRequester requester;

        public RequestCompanyUserPairMapper(KBRequester kBRequester) {
            this.requester = kBRequester;
        }

        @Override // io.reactivex.functions.Function
        public final Object apply(Object pair) throws Exception {
            return this.requester.postUrlPair((Pair) pair);
        }
    }
