package com.solnoren.liivtalk.webinterface;

import android.content.Context;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;

import org.json.JSONObject;

import unnamed.FidoVoiceAuthFlow;

/**
 * The in-app FIDO command group: the same commands as FidoManager, run in this app through
 * FidoVoiceAuthFlow instead of the outside authentication app; the results come back through
 * FidoManagerInAppAuthenticationCallback (login), FidoManagerInAppUserIdCallback (fingerprint user) and WebOperationCallback.
 */
public class FidoManagerInApp extends WebinterfaceBase {
    public static final String TAG = FidoManagerInApp.class.getSimpleName();
    public static String LOGIN = FidoManager.LOGIN;
    public static String AUTH_TYPE;
    public static CommonActivity sCommonActivity;

    @Override
    public void execute(String action, JSONObject params, String callbackId) throws NoServiceFoundException {
        sCommonActivity = mHostActivity;
        FidoVoiceAuthFlow flow = FidoVoiceAuthFlow.getInstance(mHostActivity);
        flow.setCallbackName(callbackId);
        try {
            switch (action.hashCode()) {
                case FidoManager.$ActionCode.REGISTRATION:
                    flow.onStepOne(new WebOperationCallback(this, callbackId));
                    break;
                case FidoManager.$ActionCode.AUTHENTICATION:
                    AUTH_TYPE = params == null ? null : params.optString(unnamed.PrefKeys.KEY_AUTH_TYPE, null);
                    flow.onStepTwo(new FidoManagerInAppAuthenticationCallback(this, callbackId));
                    break;
                case FidoManager.$ActionCode.TRANS_ACTION_CONFIRM:
                    flow.onStepThree(new WebOperationCallback(this, callbackId));
                    break;
                case FidoManager.$ActionCode.GET_USERID:
                    flow.onStepFour(new FidoManagerInAppUserIdCallback(this, callbackId));
                    break;
                default:
                    throw new NoServiceFoundException(action);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean isRemainHashMap() {
        return false;
    }

    /** The message for a failed FIDO operation, with the detail the authenticator gave. */
    public static String fidoDefaultErrMsg(Context context, String detail) {
        return context.getString(R.string.fingerprint_fail) + (detail == null || detail.isEmpty() ? "" : " (" + detail + ")");
    }

    /** The message after the fifth failed try, when the authenticator is locked. */
    public static String fidoFiveErrMsg(Context context, String detail) {
        return context.getString(R.string.fingerprint_five_fail) + (detail == null || detail.isEmpty() ? "" : " (" + detail + ")");
    }

    /** The message for a failed FIDO operation with the server's error code. */
    public static String fidoErrCodeMsg(Context context, String detail, String errorCode) {
        return fidoDefaultErrMsg(context, errorCode == null || errorCode.isEmpty() ? detail : errorCode + (detail == null ? "" : ": " + detail));
    }
}
