// Stand-in for the CrossCert FIDO result (com.crosscert.fidota.error.FidoResult), an outside SDK that no registry
// serves. It carries the error code of the answer and the result messages by key (empty here: nothing is registered).
package com.crosscert.fidota.error;

import android.util.SparseArray;

public class FidoResult {

    public enum FidoResultKey {
        AUTH_REQUEST_MSG,
        REG_REQUEST_MSG
    }

    public final FidoErrorDefine.ErrorCode errorCode;

    public SparseArray<Object> resultSparse = new SparseArray<>();

    public FidoResult(FidoErrorDefine.ErrorCode errorCode) {
        this.errorCode = errorCode;
    }
}
