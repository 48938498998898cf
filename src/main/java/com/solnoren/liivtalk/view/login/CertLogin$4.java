package com.solnoren.liivtalk.view.login;

import unnamed.BridgeParam;
import unnamed.DataRepository;

public class CertLogin$4 implements DataRepository.TaskCallback {
    final CertLogin login;
    final CertLogin.LoginType val$loginType;
    final String val$firstValue;
    final String val$secondValue;
    final String val$thirdValue;
    final DataRepository val$repository;

    CertLogin$4(CertLogin login, CertLogin.LoginType loginType, String firstValue, String secondValue, String thirdValue, DataRepository repository) {
        this.login = login;
        val$loginType = loginType;
        val$firstValue = firstValue;
        val$secondValue = secondValue;
        val$thirdValue = thirdValue;
        val$repository = repository;
    }

    @Override
    public void onResult(BridgeParam bridgeParam) {
        if (bridgeParam.getEnabled()) {
            String value = bridgeParam.getValue();
            if (val$loginType == CertLogin.LoginType.PASSWORD) {
                login.handlePasswordResult(val$firstValue, val$secondValue, value);
            } else if (val$loginType == CertLogin.LoginType.SMS) {
                login.handleSmsResult(val$firstValue, val$secondValue, val$thirdValue);
            }
        } else {
            val$repository.showConfirmDialog(bridgeParam.getKey(), bridgeParam.buildString());
        }
    }
}
