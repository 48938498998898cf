package com.solnoren.liivtalk.view.login;

import unnamed.AuthRequestHelper;
import unnamed.BridgeParam;
import unnamed.DataRepository;

public class CertLoginSmsAuthCallback implements DataRepository.TaskCallback {
    final CertLogin login;
    final String phoneNumber;

    CertLoginSmsAuthCallback(CertLogin login, String phoneNumber) {
        this.login = login;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onResult(BridgeParam bridgeParam) {
        if (bridgeParam.getEnabled()) {
            AuthRequestHelper.getInstance(this.login).requestAuthWith(bridgeParam.getValue(), phoneNumber);
        }
    }
}
