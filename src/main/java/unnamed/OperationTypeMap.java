package unnamed;

import com.crosscert.fidota.common.Constants;

// Case indexes used when switching over FIDO operation types
public class OperationTypeMap {
    static final int[] OPERATION_TYPE_INDEX = new int[Constants.OperationType.values().length];

    static {
        try {
            OPERATION_TYPE_INDEX[Constants.OperationType.REQ_REGISTRATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_INDEX[Constants.OperationType.REQ_TRANSACTION_CONFIRMATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_INDEX[Constants.OperationType.REQ_AUTHENTICATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_INDEX[Constants.OperationType.REQ_TRANSACTION_CONFIRMATION_SHOW_CONTENTS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            OPERATION_TYPE_INDEX[Constants.OperationType.REQ_DEREGISTRATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
