// Stand-in for the CrossCert FIDO action callback (com.crosscert.fidota.common.InterfaceAct), an outside SDK that
// no registry serves. The app's FIDO screens implement it.
package com.crosscert.fidota.common;

import com.crosscert.fidota.error.FidoResult;

public interface InterfaceAct {

    void callAction(int requestCode, FidoResult result);
}
