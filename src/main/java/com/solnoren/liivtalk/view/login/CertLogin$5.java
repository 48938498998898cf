package com.solnoren.liivtalk.view.login;

import com.solnoren.liivtalk.base.activity.CommonActivity;

import unnamed.BridgeParam;
import unnamed.DataRepository;

public final class CertLogin$5 implements CommonActivity.MainThreadTask {
    final CommonActivity activity;

    CertLogin$5(CommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(BridgeParam bridgeParam) {
        DataRepository.getInstance(this.activity).executeAsync(new CertLogin$5$1(this));
    }
}
