package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.common.InterfaceAct;
import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import com.google.gson.Gson;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.fido.model.PinData;
import com.samsung.android.sdk.pass.SpassFingerprint;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public class FidoAuthActivity extends BaseFidoActivity implements InterfaceAct {

    private static FidoAuthActivity instance;

    public static final String TAG;

    private FidoUtil fidoUtil;
    private Constants.OperationType operationType;

    public boolean fingerprintEnabled = false;

    private OperationCallback callback2 = null;

    // Receives the results delivered by FidoUtil
    private Handler resultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);

                DebugLog.logDebugTagged(TAG,
                        StringDecoder.decode(new byte[]{}, 56240395, 1373678323, -1453505926));
                FidoResult result = (FidoResult) msg.obj;

                int errorCode = (Integer) result.getClass()
                        .getMethod(StringDecoder.decode(1501042476, 74375001, 1218817689,
                        new byte[]{}, 891503053),
                        new Class[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206,
                        -1538693812)) > 1 ? 1 : 0])
                        .invoke(result,
                        new Object[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206,
                        -1538693812)) > 1 ? 1 : 0]);
                String errorMessage = (String) result.getClass()
                        .getMethod(StringDecoder.decode(149600870, 1393179374,
                        new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206,
                        -1538693812)) > 1 ? 1 : 0])
                        .invoke(result,
                        new Object[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206,
                        -1538693812)) > 1 ? 1 : 0]);

                String tag = TAG;
                StringBuilder builder = new StringBuilder();
                String firstPart = StringDecoder.decode(1012748740, 1931376825,
                        new byte[]{}, 391926939);
                Class builderClass = builder.getClass();
                String builderMethodName = StringDecoder.decode(446396939, -1428913940, -75532861, new byte[]{});
                Class[] stringParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1121921589, new byte[]{}, 850272890, -1683125815,
                        73508254)) > 0 ? 1 : 0];
                stringParamTypes[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206, -1538693812)) > 1 ? 1
                        : 0] = String.class;
                Method builderMethod = builderClass.getMethod(builderMethodName, stringParamTypes);
                Object[] firstArgs = new Object[Integer.parseInt(StringDecoder.decode(-1121921589, new byte[]{}, 850272890, -1683125815,
                        73508254)) > 0 ? 1 : 0];
                firstArgs[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206, -1538693812)) > 1 ? 1
                        : 0] = firstPart;
                StringBuilder afterFirst = (StringBuilder) builderMethod.invoke(builder, firstArgs);
                Class afterFirstClass = afterFirst.getClass();
                String intMethodName = StringDecoder.decode(446396939, -1428913940, -75532861, new byte[]{});
                Class[] intParamTypes = new Class[Integer.parseInt(StringDecoder.decode(-1121921589, new byte[]{}, 850272890, -1683125815,
                        73508254)) > 0 ? 1 : 0];
                intParamTypes[Integer.parseInt(StringDecoder.decode(-628678701, -1028323319, new byte[]{}, -960953206, -1538693812)) > 1 ? 1
                        : 0] = int.class;
                StringBuilder afterCode = (StringBuilder) afterFirstClass.getMethod(intMethodName, intParamTypes).invoke(afterFirst, errorCode);
                String secondPart = StringDecoder.decode(-103842715, new byte[]{},
                        678779943);
                StringBuilder afterSecond = (StringBuilder) afterCode.getClass()
                        .getMethod(StringDecoder.decode(446396939, -1428913940, -75532861, new byte[]{}),
                        String.class).invoke(afterCode, secondPart);
                StringBuilder afterMessage = (StringBuilder) afterSecond.getClass()
                        .getMethod(StringDecoder.decode(446396939, -1428913940, -75532861, new byte[]{}),
                        String.class).invoke(afterSecond, errorMessage);
                DebugLog.logDebugTagged(tag,
                        (String) afterMessage.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -764563344, -116480403))
                        .invoke(afterMessage));

                if (errorCode == -1023) {
                    MessengerPrefs.getInstance().setInt(activity, 0);
                    callback2.onResult((String) Class.forName(StringDecoder.decode(new byte[]{}, 778146403, 1495095431))
                            .getMethod(StringDecoder.decode(-1499731109, -391017828, 1591951938, 2025089897,
                            new byte[]{}), int.class).invoke(null, errorCode), errorMessage);
                    showConfirmDialog(activity.getString(R.string.fido_no_authenticator_error));
                    return;
                }

                FidoUtil util = fidoUtil;
                String status = composeMessage();
                if (((Integer) util.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1934727083, -86782976, 1199387095), String.class).invoke(util, status))
                        .intValue() == 2) {
                    switch (operationType) {
                        case REQ_REGISTRATION:
                            startFingerprintActivity(Constants.OperationType.REQ_REGISTRATION.value);
                            break;
                        case REQ_TRANSACTION_CONFIRMATION:
                            startFingerprintActivity(Constants.OperationType.REQ_TRANSACTION_CONFIRMATION.value);
                            break;
                        case REQ_AUTHENTICATION:
                            startFingerprintActivity(Constants.OperationType.REQ_AUTHENTICATION.value);
                            break;
                        default:
                            return;
                    }
                }
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    static {
        TAG = "";
    }

    public static FidoAuthActivity getInstance(CommonActivity activity) {
        if (instance == null) {
            instance = new FidoAuthActivity();
        }

        instance.setActivity(activity);

        return instance;
    }

    private boolean verifyPinAuth() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        String status = this.authStatus;
        String pinKey = PrefKeys.pinKey;
        Class statusClass = status.getClass();
        String methodName = StringDecoder.decode(new byte[]{},
                -1892553138, -1990051599, -2117007755, 1146958181);
        boolean passed = true;
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{}, 1305505408))
                > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        Method method = statusClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{},
                1305505408)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = pinKey;
        if (!(Boolean) method.invoke(status, args)) {
            String currentStatus = this.authStatus;
            String fallbackKey = PrefKeys.fallbackKey;
            Class currentStatusClass = currentStatus.getClass();
            String fallbackMethodName = StringDecoder.decode(new byte[]{},
                    -1892553138, -1990051599, -2117007755, 1146958181);
            Class[] fallbackParamTypes = new Class[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{},
                    1305505408)) > 0 ? 1 : 0];
            fallbackParamTypes[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
            Method fallbackMethod = currentStatusClass.getMethod(fallbackMethodName, fallbackParamTypes);
            Object[] fallbackArgs = new Object[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{},
                    1305505408)) > 0 ? 1 : 0];
            fallbackArgs[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = fallbackKey;
            if (!(Boolean) fallbackMethod.invoke(currentStatus, fallbackArgs)) {
                return Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) <= 0
                        ? false : passed;
            }
        }
        new PinData();
        StringDecoder.decode(new byte[0], 614558570, 887879889, 1525608688, 492148113);
        PreferenceStore store;
        PreferenceStore.VoiceKeyType keyType;
        if (((Integer) Class.forName(StringDecoder.decode(522670311, 2100368771,
                new byte[]{},
                1720288644))
                .getMethod(StringDecoder.decode(227099150, new byte[]{}, -10114064,
                1290435592, -1235414703),
                new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1
                ? 1 : 0]).invoke(null)).intValue() == 1) {
            store = PreferenceStore.forContext(this.activity);
            keyType = PreferenceStore.VoiceKeyType.ALTERNATE;
        } else {
            store = PreferenceStore.forContext(this.activity);
            keyType = PreferenceStore.VoiceKeyType.DEFAULT;
        }
        String json = store.readValue(keyType);
        Gson gson = new Gson();
        PinData userPinData = (PinData) gson.getClass()
                .getMethod(StringDecoder.decode(1012909766, -1892478368, -1364969824,
                new byte[]{}, 651577804), String.class, Class.class)
                .invoke(gson, json, PinData.class);
        if (userPinData != null) {
            String pin = this.pinValue;
            String value = userPinData.getValue();
            if ((Boolean) pin.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -1892553138, -1990051599, -2117007755, 1146958181), String.class).invoke(pin, value)) {
                return true;
            }
        }
        StringDecoder.decode(new byte[0], 614558570, 887879889, 1525608688, 492148113);
        FidoErrorDefine.ErrorCode defaultCode = FidoErrorDefine.ErrorCode.NO_SUITABLE_AUTHENTICATOR;
        ((Integer) defaultCode.getClass().getMethod(StringDecoder.decode(656011121, new byte[]{}, 814260657))
                .invoke(defaultCode)).intValue();
        int errorCode;
        CommonActivity host;
        int messageId;
        if (userPinData == null) {
            if (hasStoredKey()) {
                FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.IS_NOT_REGISTERED_FINGERPRINT;
                errorCode = (Integer) code.getClass()
                        .getMethod(StringDecoder.decode(656011121, new byte[]{}, 814260657)).invoke(code);
                host = this.activity;
                messageId = R.string.fido_not_registered2;
            } else {
                FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.IS_NOT_REGISTERED_FINGERPRINT;
                errorCode = (Integer) code.getClass()
                        .getMethod(StringDecoder.decode(656011121, new byte[]{}, 814260657)).invoke(code);
                host = this.activity;
                messageId = R.string.fido_not_registered;
            }
        } else {
            FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_SUITABLE_AUTHENTICATOR;
            errorCode = (Integer) code.getClass()
                    .getMethod(StringDecoder.decode(656011121, new byte[]{}, 814260657)).invoke(code);
            host = this.activity;
            messageId = R.string.fido_no_authenticator_error;
        }
        String message = host.getString(messageId);
        showConfirmDialog(message);
        MessengerPrefs.getInstance().setInt(this.activity, 0);
        OperationCallback callback = this.callback2;
        if (callback != null) {
            callback.onResult((String) Class.forName(StringDecoder.decode(new byte[]{}, 2093323911, 689134430))
                    .getMethod(StringDecoder.decode(-1369365302, -1430520437, 304474482, 587592109,
                    new byte[]{}), int.class).invoke(null, errorCode), message);
        }
        return false;
    }

    private boolean ensureFingerprintReady() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FidoUtil util = this.fidoUtil;
        Class utilClass = util.getClass();
        String methodName = StringDecoder.decode(-97325488, 222649411, -1680601558, 1994183819,
                new byte[]{});
        boolean ready = true;
        if ((Boolean) utilClass.getMethod(methodName,
                new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1
                ? 1 : 0])
                .invoke(util,
                new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1
                ? 1 : 0])) {
            return Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) <= 0
                    ? false : ready;
        }

        showNoFingerprintDialog();

        return Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) <= 1 ? false
                : ready;
    }

    private void showNoFingerprintDialog() {
        activity.showPopup(activity.getString(Integer.parseInt(StringDecoder.decode(993339411, 1900853113,
                new byte[]{}, 584942883, -1233411489)) <= 2131755837
                ? R.string.no_finger_error_pop : R.string.no_message),
                activity.getString(Integer.parseInt(StringDecoder.decode(new byte[]{},
                1966174377, -2145346601)) > 2131755314 ? R.string.confirm : R.string.config_sendbird_calendar),
                new NoFingerprintDialogListener(this));
    }

    public static boolean hasFingerprintEnrolled(Context context) {
        try {
            FidoUtil fidoUtil = new FidoUtil(context);
            List list = (List) fidoUtil.getClass()
                    .getMethod(StringDecoder.decode(-1287351268, 2122036899, 1223974184,
                    new byte[]{}, 1560731016),
                    new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669))
                    > 1 ? 1 : 0])
                    .invoke(fidoUtil,
                    new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669))
                    > 1 ? 1 : 0]);
            if (list != null) {
                Iterator iter = (Iterator) list.getClass()
                        .getMethod(StringDecoder.decode(-940255949, 1454353060, -1327278999, -820474310,
                        new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0])
                        .invoke(list,
                        new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0]);
                while ((Boolean) iter.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1566246448, -2143624038,
                        495999934, -601060723),
                        new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0])
                        .invoke(iter,
                        new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0])) {
                    Short elem = (Short) iter.getClass()
                            .getMethod(StringDecoder.decode(-2009503986, 391896451, new byte[]{}, 698757621),
                            new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                            -508570669)) > 1 ? 1 : 0])
                            .invoke(iter,
                            new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                            -508570669)) > 1 ? 1 : 0]);
                    if (((Short) elem.getClass()
                            .getMethod(StringDecoder.decode(-103830174, 848310864,
                            new byte[]{}, 461165741),
                            new Class[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                            -508570669)) > 1 ? 1 : 0])
                            .invoke(elem,
                            new Object[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{},
                            -508570669)) > 1 ? 1 : 0])).shortValue() == 2) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private void startFingerprintIdentify() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (fingerprintEnabled) {
            SpassFingerprint spassFingerprint = new SpassFingerprint(this.activity);
            CommonActivity host = this.activity;
            FingerprintIdentifyListener listener = new FingerprintIdentifyListener(this, spassFingerprint);
            boolean flag = Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1;
            Class fingerprintClass = spassFingerprint.getClass();
            String methodName = StringDecoder.decode(-1945591057,
                    new byte[]{}, 448165374, -516003030, 659560687);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(-1470546282, 1974564478, new byte[]{}, -326867448,
                    555293575)) > 4 ? 4 : 3];
            paramTypes[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = Context.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = SpassFingerprint.IdentifyListener.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1] = boolean.class;
            Method method = fingerprintClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1470546282, 1974564478, new byte[]{}, -326867448,
                    555293575)) > 2 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decode(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = host;
            args[Integer.parseInt(StringDecoder.decode(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = listener;
            args[Integer.parseInt(StringDecoder.decode(979448486, 937546977, 528756038, 1511058358, new byte[]{})) <= 3 ? 2 : 3] = flag;
            method.invoke(spassFingerprint, args);
        } else {
            showToast(this.activity.getString(Integer.parseInt(StringDecoder.decode(-1489405177, -1199740684, -1060125648,
                    new byte[]{})) > 2131755390
                    ? R.string.fido_finger_fail_too_much : R.string.fido_finger_fail_max));
        }
    }
}
