// Stand-in for the CrossCert FIDO error codes (com.crosscert.fidota.error.FidoErrorDefine), an outside SDK that no
// registry serves. Only the codes the app names.
package com.crosscert.fidota.error;

public class FidoErrorDefine {

    public enum ErrorCode {
        NO_ERROR,
        IS_NOT_REGISTERED_FINGERPRINT,
        LT_BIO_INFO_HAS_BEEN_CHANGED,
        NO_SUITABLE_AUTHENTICATOR
    }
}
