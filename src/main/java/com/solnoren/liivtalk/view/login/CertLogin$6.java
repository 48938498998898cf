package com.solnoren.liivtalk.view.login;

import unnamed.AuthRequestHelper;
import unnamed.BridgeParam;
import unnamed.DataRepository;

public class CertLogin$6 implements DataRepository.TaskCallback {
    final CertLogin login;
    final String val$phoneNumber;

    CertLogin$6(CertLogin login, String phoneNumber) {
        this.login = login;
        val$phoneNumber = phoneNumber;
    }

    @Override
    public void onResult(BridgeParam bridgeParam) {
        if (bridgeParam.getEnabled()) {
            AuthRequestHelper.getInstance(this.login).requestAuthWith(bridgeParam.getValue(), val$phoneNumber);
        }
    }
}
