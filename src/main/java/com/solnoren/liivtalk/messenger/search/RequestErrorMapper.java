/*
 * Function that maps a Throwable to whatever the captured requester's retryDelayOrError returns,
 * so KBRequester decides for each error how the pipeline continues.
 */
package com.solnoren.liivtalk.messenger.search;

import io.reactivex.functions.Function;

    public final class RequestErrorMapper implements Function {
        private final KBRequester requester;

        public RequestErrorMapper(KBRequester kBRequester) {
            this.requester = kBRequester;
        }

        @Override // io.reactivex.functions.Function
        public final Object apply(Object e) throws Exception {
            return this.requester.retryDelayOrError((Throwable) e);
        }
    }
