/*
 * Error consumer that casts the received object to Throwable and passes it to
 * KBRequester.logCompanyUserError; it holds no state, so one shared INSTANCE serves every
 * subscription.
 */
package com.solnoren.liivtalk.messenger.search;

import io.reactivex.functions.Consumer;

    public final class RequestCompanyUserErrorConsumer implements Consumer {
        public static final RequestCompanyUserErrorConsumer INSTANCE = new RequestCompanyUserErrorConsumer();

        private RequestCompanyUserErrorConsumer() {
        }

        @Override // io.reactivex.functions.Consumer
        public final void accept(Object error) throws Exception {
            KBRequester.logCompanyUserError((Throwable) error);
        }
    }
