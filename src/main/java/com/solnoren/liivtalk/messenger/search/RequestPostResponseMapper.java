/*
 * Function that converts an Apache HttpResponse into whatever the captured requester's
 * readResponse returns; each item must be an HttpResponse, and any exception from readResponse
 * propagates out of apply.
 */
package com.solnoren.liivtalk.messenger.search;

import io.reactivex.functions.Function;

import org.apache.http.HttpResponse;

    public final class RequestPostResponseMapper implements Function {
        private final KBRequester requester;

        public RequestPostResponseMapper(KBRequester kBRequester) {
            this.requester = kBRequester;
        }

        @Override // io.reactivex.functions.Function
        public final Object apply(Object response) throws Exception {
            return this.requester.readResponse((HttpResponse) response);
        }
    }
