// Stand-in for the CrossCert FIDO constants (com.crosscert.fidota.common.Constants), an outside SDK that no registry
// serves. The app uses each operation's value as an activity request code, so the values only need to differ.
package com.crosscert.fidota.common;

public class Constants {

    public enum OperationType {
        REQ_REGISTRATION(1),
        REQ_AUTHENTICATION(2),
        REQ_DEREGISTRATION(3),
        REQ_TRANSACTION_CONFIRMATION(4),
        REQ_TRANSACTION_CONFIRMATION_SHOW_CONTENTS(5);

        public final int value;

        OperationType(int value) {
            this.value = value;
        }
    }
}
