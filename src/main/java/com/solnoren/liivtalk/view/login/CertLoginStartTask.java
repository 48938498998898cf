/*
 * A main-thread task that starts an asynchronous repository call whose result goes to
 * CertLoginStartCallback; the bridge parameter passed to execute is not forwarded.
 */
package com.solnoren.liivtalk.view.login;

import com.solnoren.liivtalk.base.activity.CommonActivity;

import unnamed.BridgeParam;
import unnamed.DataRepository;

public final class CertLoginStartTask implements CommonActivity.MainThreadTask {
    final CommonActivity activity;

    CertLoginStartTask(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(BridgeParam bridgeParam) {
        DataRepository.getInstance(this.activity).executeAsync(new CertLoginStartCallback(this));
    }
}
