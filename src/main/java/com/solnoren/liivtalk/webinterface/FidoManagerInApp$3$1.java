package com.solnoren.liivtalk.webinterface;

import unnamed.AuthRequestHelper;
import unnamed.BridgeParam;
import unnamed.DataRepository;

public class FidoManagerInApp$3$1
implements DataRepository.TaskCallback {
    final /* synthetic */ FidoManagerInApp$3 this$1;
    final /* synthetic */ String val$authCode;
    final /* synthetic */ DataRepository val$manager;

    FidoManagerInApp$3$1(FidoManagerInApp$3 fidoManagerInApp$3, String authCode, DataRepository dataRepository) {
        this.this$1 = fidoManagerInApp$3;
        this.val$authCode = authCode;
        this.val$manager = dataRepository;
    }

    @Override
    public void onResult(BridgeParam bridgeParam) {
        if (bridgeParam.getEnabled()) {
            String value = bridgeParam.getValue();
            AuthRequestHelper.getInstance(this.this$1.this$0.mHostActivity).requestAuthWith(value, this.val$authCode);
            return;
        }
        this.val$manager.showConfirmDialog(bridgeParam.getKey(), bridgeParam.buildString());
    }
}
