package com.solnoren.liivtalk.webinterface;

import unnamed.AuthRequestHelper;
import unnamed.BridgeParam;
import unnamed.DataRepository;

public class FidoManagerInAppAuthRequestCallback
implements DataRepository.TaskCallback {
    final FidoManagerInAppAuthenticationCallback callback;
    final String authCode;
    final DataRepository repository;

    FidoManagerInAppAuthRequestCallback(FidoManagerInAppAuthenticationCallback callback, String authCode, DataRepository repository) {
        this.callback = callback;
        this.authCode = authCode;
        this.repository = repository;
    }

    @Override
    public void onResult(BridgeParam bridgeParam) {
        if (bridgeParam.getEnabled()) {
            String value = bridgeParam.getValue();
            AuthRequestHelper.getInstance(this.callback.manager.mHostActivity).requestAuthWith(value, this.authCode);
            return;
        }
        this.repository.showConfirmDialog(bridgeParam.getKey(), bridgeParam.buildString());
    }
}
