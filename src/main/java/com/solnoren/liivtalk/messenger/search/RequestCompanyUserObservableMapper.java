/*
 * Function that takes an Observable of errors and returns the captured requester's
 * retryWithBackoff result built from it, so the retry behaviour is decided in KBRequester, not
 * here.
 */
package com.solnoren.liivtalk.messenger.search;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

    public final class RequestCompanyUserObservableMapper implements Function {

        private final KBRequester requester;

        public RequestCompanyUserObservableMapper(KBRequester kBRequester) {
            this.requester = kBRequester;
        }

        @Override // io.reactivex.functions.Function
        public final Object apply(Object errors) throws Exception {
            return this.requester.retryWithBackoff((Observable) errors);
        }
    }
