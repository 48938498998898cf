/*
 * Predicate that lets an item through only when KBRequester.isNotEmptyResponse accepts it. Each
 * item must be a String, or the cast throws ClassCastException; the one shared instance holds no
 * state.
 */
package com.solnoren.liivtalk.messenger.search;

import io.reactivex.functions.Predicate;

    public final class KBRequesterCompanyUserFilter implements Predicate {
        public static final KBRequesterCompanyUserFilter INSTANCE = new KBRequesterCompanyUserFilter();

        private KBRequesterCompanyUserFilter() {
        }

        @Override // io.reactivex.functions.Predicate
        public final boolean test(Object response) throws Exception {
            return KBRequester.isNotEmptyResponse((String) response);
        }
    }
