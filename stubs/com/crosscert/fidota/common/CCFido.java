// Stand-in for the CrossCert FIDO client settings (com.crosscert.fidota.common.CCFido), an outside SDK that no
// registry serves. The limit of failed authentications is the 5 that the app's own FIDO screens count up to.
package com.crosscert.fidota.common;

public class CCFido {

    private static final int MAX_AUTH_ERROR_COUNT = 5;

    private static final CCFido INSTANCE = new CCFido();

    public static CCFido getInstance() {
        return INSTANCE;
    }

    public int getMaxAuthErrorCount() {
        return MAX_AUTH_ERROR_COUNT;
    }
}
