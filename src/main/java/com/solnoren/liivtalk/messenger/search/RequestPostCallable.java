/*
 * Callable that defers the request until call time, then passes the HttpPost captured at
 * construction to the requester's executePost; the request is fixed per instance, so every call
 * reuses that same post.
 */
package com.solnoren.liivtalk.messenger.search;

import java.util.concurrent.Callable;

import org.apache.http.client.methods.HttpPost;

    public final class RequestPostCallable implements Callable {
        private final KBRequester requester;
        private final HttpPost post;

        public RequestPostCallable(KBRequester kBRequester, HttpPost httpPost) {
            this.requester = kBRequester;
            this.post = httpPost;
        }

        @Override // java.util.concurrent.Callable
        public final Object call() throws Exception {
            return this.requester.executePost(this.post);
        }
    }
