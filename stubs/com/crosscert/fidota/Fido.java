// Stand-in for the CrossCert FIDO client (com.crosscert.fidota.Fido), an outside SDK that no registry serves.
// This machine has no FIDO authenticator registered: every request is answered, through the caller's
// Handler as the client would deliver it, with a FidoResult carrying NO_SUITABLE_AUTHENTICATOR.
package com.crosscert.fidota;

import android.os.Handler;

import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;

public class Fido {

    public void requestMessageResultParsing(String message, Constants.OperationType type, Handler handler, Object extra) {
        answer(handler);
    }

    public void responseMessageResultParsing(String message, Constants.OperationType type, Handler handler) {
        answer(handler);
    }

    private static void answer(Handler handler) {
        if (handler != null) {
            handler.obtainMessage(0, new FidoResult(FidoErrorDefine.ErrorCode.NO_SUITABLE_AUTHENTICATOR)).sendToTarget();
        }
    }
}
