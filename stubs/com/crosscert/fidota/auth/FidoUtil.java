// Stand-in for the CrossCert FIDO helper (com.crosscert.fidota.auth.FidoUtil), an outside SDK that no registry serves.
// There is no authenticator on this machine to hand a certificate or a verification mode to, so both calls keep nothing.
package com.crosscert.fidota.auth;

import android.content.Context;

public class FidoUtil {

    public FidoUtil(Context context) {
    }

    public void setCertificate(byte[] certificate, byte[] privateKey, byte[] password) {
    }

    public void setUserVerification(String message, int mode) {
    }
}
