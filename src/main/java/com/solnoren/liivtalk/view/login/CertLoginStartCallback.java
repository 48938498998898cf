/*
 * Receives the repository result started by CertLoginStartTask. When the returned parameter is
 * enabled, it starts the certificate flow with that parameter's value on the task's activity.
 */
package com.solnoren.liivtalk.view.login;

import unnamed.BridgeParam;
import unnamed.DataRepository;
import unnamed.StringDecoder;

public class CertLoginStartCallback implements DataRepository.TaskCallback {
    final CertLoginStartTask parent;

    CertLoginStartCallback(CertLoginStartTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(BridgeParam bridgeParam) {
        if (bridgeParam.getEnabled()) {
            String value = bridgeParam.getValue();
            // The boolean flag comes from a parsed decoded value being positive; the last two
            // arguments are always null.
            CertLogin.proceedWithCert(this.parent.activity, Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-10}, -336214309, -1827044529, 1029901683)) > 0, value, null, null);
        }
    }
}
