/*
 * Completion action that only calls KBRequester.logCompanyUserComplete; it holds no state, so the
 * single INSTANCE can be shared by every subscription.
 */
package com.solnoren.liivtalk.messenger.search;

import io.reactivex.functions.Action;

    public final class KBRequesterCompleteAction implements Action {
        public static final KBRequesterCompleteAction INSTANCE = new KBRequesterCompleteAction();

        private KBRequesterCompleteAction() {
        }

        @Override // io.reactivex.functions.Action
        public final void run() throws Exception {
            KBRequester.logCompanyUserComplete();
        }
    }
