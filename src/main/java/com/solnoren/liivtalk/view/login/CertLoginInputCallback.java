package com.solnoren.liivtalk.view.login;

import unnamed.BridgeParam;
import unnamed.DataRepository;

public class CertLoginInputCallback implements DataRepository.TaskCallback {
    final CertLogin login;
    final CertLogin.LoginType loginType;
    final String firstValue;
    final String secondValue;
    final String thirdValue;
    final DataRepository repository;

    CertLoginInputCallback(CertLogin login, CertLogin.LoginType loginType, String firstValue, String secondValue, String thirdValue, DataRepository repository) {
        this.login = login;
        this.loginType = loginType;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.repository = repository;
    }

    @Override
    public void onResult(BridgeParam bridgeParam) {
        if (bridgeParam.getEnabled()) {
            String value = bridgeParam.getValue();
            if (loginType == CertLogin.LoginType.PASSWORD) {
                login.handlePasswordResult(firstValue, secondValue, value);
            } else if (loginType == CertLogin.LoginType.SMS) {
                login.handleSmsResult(firstValue, secondValue, thirdValue);
            }
        } else {
            repository.showConfirmDialog(bridgeParam.getKey(), bridgeParam.buildString());
        }
    }
}
