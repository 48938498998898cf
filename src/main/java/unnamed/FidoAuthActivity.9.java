package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.common.CCFido;
import com.crosscert.fidota.common.InterfaceAct;
import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class FidoAuthActivity extends BaseFidoActivity implements InterfaceAct {

    public static final String TAG = FidoAuthActivity.class.getSimpleName();
    private Fido fido;
    public boolean fingerprintEnabled = false;
    private FidoUtil fidoUtil;
    String callbackName = null;

    // Joins the prefix, a separator, the stored value and fixed suffixes into one string.
    public String composeMessage() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113);
        Object result;
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771,
                new byte[]{},
                1720288644))
                .getMethod(StringDecoder.decodeBytesKeyI(227099150, new byte[]{}, -10114064,
                1290435592, -1235414703),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1
                ? 1 : 0])
                .invoke(null,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1
                ? 1 : 0])).intValue() == (Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                1305505408)) > 0 ? 1 : 0)) {
            StringBuilder builder = new StringBuilder();
            String prefix = this.messagePrefix;
            Class builderClass = builder.getClass();
            String appendName = StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                    1305505408)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = builderClass.getMethod(appendName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                    1305505408)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) appendMethod.invoke(builder, args);
            String separator = StringDecoder.decodeBytesKeyH(new byte[]{}, 1359856698, 205527991, -2030099592, 1115535549);
            Class withPrefixClass = withPrefix.getClass();
            String secondAppendName = StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929);
            Class[] secondParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                    1305505408)) > 0 ? 1 : 0];
            secondParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = String.class;
            Method secondAppendMethod = withPrefixClass.getMethod(secondAppendName, secondParamTypes);
            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                    1305505408)) > 0 ? 1 : 0];
            secondArgs[0] = separator;
            StringBuilder withSeparator = (StringBuilder) secondAppendMethod.invoke(withPrefix, secondArgs);
            HashMap<String, String> storage = this.storage;
            String storageKey = PrefKeys.STORAGE_KEY;
            String storedValue = (String) storage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695),
                    Object.class).invoke(storage, storageKey);
            StringBuilder withValue = (StringBuilder) withSeparator.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withSeparator, storedValue);
            String firstSuffix = StringDecoder.decodeBytesKeyB(172972619, new byte[]{}, 1523239796);
            StringBuilder withFirstSuffix = (StringBuilder) withValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withValue, firstSuffix);
            String secondSuffix = StringDecoder.decodeBytesKeyD(new byte[]{}, 2104477551, -33931292, -521969451);
            StringBuilder withSecondSuffix = (StringBuilder) withFirstSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withFirstSuffix, secondSuffix);
            String thirdSuffix = StringDecoder.decodeBytesKeyH(new byte[]{}, -313713091, 1051625429, 906866003, 405643757);
            StringBuilder withThirdSuffix = (StringBuilder) withSecondSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withSecondSuffix, thirdSuffix);
            result = withThirdSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(197312659, 589953702, -512972867,
                    new byte[]{})).invoke(withThirdSuffix);
        } else {
            StringBuilder builder = new StringBuilder();
            String prefix = this.messagePrefix;
            StringBuilder withPrefix = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(builder, prefix);
            String separator = StringDecoder.decodeBytesKeyH(new byte[]{}, 1359856698, 205527991, -2030099592, 1115535549);
            StringBuilder withSeparator = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withPrefix, separator);
            HashMap<String, String> storage = this.storage;
            String storageKey = PrefKeys.STORAGE_KEY;
            String storedValue = (String) storage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695),
                    Object.class).invoke(storage, storageKey);
            StringBuilder withValue = (StringBuilder) withSeparator.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withSeparator, storedValue);
            String firstSuffix = StringDecoder.decodeBytesKeyB(172972619, new byte[]{}, 1523239796);
            StringBuilder withFirstSuffix = (StringBuilder) withValue.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withValue, firstSuffix);
            String secondSuffix = StringDecoder.decodeBytesKeyD(new byte[]{}, 2104477551, -33931292, -521969451);
            StringBuilder withSecondSuffix = (StringBuilder) withFirstSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189,
                    -16799929), String.class).invoke(withFirstSuffix, secondSuffix);
            result = withSecondSuffix.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(197312659, 589953702, -512972867,
                    new byte[]{})).invoke(withSecondSuffix);
        }
        return (String) result;
    }

    public void showFingerFailDialog() {
        activity.showAlertDialog(
            activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyE(920835050, new byte[]{}, 2100609176, 1922043771)) > 2131755389 ? R.string.fido_finger_fail_max : R.string.fido_finger_fail_count),
            activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1966174377, -2145346601)) > 2131755314 ? R.string.confirm : R.string.config_sendbird_calendar),
            new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    getState();
                }
            }
        );
    }

    public void showToast(String mesage) {
        this.activity.showConfirmMessage(mesage);
    }

    public void updateFingerprintState() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FidoUtil fidoUtil = this.fidoUtil;
        this.fingerprintEnabled = (Boolean) fidoUtil.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(1651409108, 141007593,
                new byte[]{}),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1
                ? 1 : 0])
                .invoke(fidoUtil,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669))
                <= 1 ? 0 : 1]);
    }

    public boolean hasStoredKey() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> storage = this.storage;
        String pinKey = PrefKeys.PIN_KEY;
        Class mapClass = storage.getClass();
        String getName = StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695);
        boolean stored = true;
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51}, 1305505408))
                > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = Object.class;
        Method getMethod = mapClass.getMethod(getName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                1305505408)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = pinKey;
        String value = (String) getMethod.invoke(storage, args);
        String expected = StringDecoder.decodeBytesKeyH(new byte[]{}, 133641793, 2064910375, -1981505368, 1612269828);
        Class valueClass = value.getClass();
        String compareName = StringDecoder.decodeBytesKeyH(new byte[]{},
                -1892553138, -1990051599, -2117007755, 1146958181);
        Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51}, 1305505408))
                > 0 ? 1 : 0];
        compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = String.class;
        Method compareMethod = valueClass.getMethod(compareName, compareTypes);
        Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51},
                1305505408)) > 0 ? 1 : 0];
        compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = expected;
        return (((Boolean) compareMethod.invoke(value, compareArgs)).booleanValue()
                ? Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51}, 1305505408)) <= 0
                : Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) <= 1)
                ? false : stored;
    }


    void checkFingerprint() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if(ensureFingerprintEnrolled()) {
            executeOperation();
        }
    }
    protected boolean ensureFingerprintEnrolled() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        FidoUtil fidoUtil = this.fidoUtil;
        Class utilClass = fidoUtil.getClass();
        String checkName = StringDecoder.decodeBytesKeyL(-97325488, 222649411, -1680601558, 1994183819,
                new byte[]{});
        boolean enrolled = true;
        if ((Boolean) utilClass.getMethod(checkName,
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1
                ? 1 : 0])
                .invoke(fidoUtil,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1
                ? 1 : 0])) {
            return Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51}, 1305505408)) <= 0
                    ? false : enrolled;
        }
        this.activity.showAlertDialog(this.activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyJ(993339411, 1900853113,
                new byte[]{}, 584942883, -1233411489)) > 2131755835
                ? R.string.no_finger_error_pop : R.string.no),
                this.activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{},
                1966174377, -2145346601)) > 2131755314 ? R.string.confirm : R.string.config_sendbird_calendar),
                new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                getState();
            }
        });
        return Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) <= 1 ? false
                : enrolled;
    }

    @Override
    public void initialize() {
        try {
            this.fido = (Fido) Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, -484780525, 1742494125, 1002563593))
                    .getMethod(StringDecoder.decodeBytesKeyE(-1580246006,
                    new byte[]{}, -412640914, -2110864163),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669))
                    > 1 ? 1 : 0])
                    .invoke(null,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669))
                    > 1 ? 1 : 0]);
            this.fidoUtil = new FidoUtil(this.activity);
            if (!AppConfig.sdkFlagLow) {
                FidoUtil fidoUtil2 = this.fidoUtil;
                fidoUtil2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-1051100953,
                        new byte[]{}, 676095590, -2135859121),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54},
                        -508570669)) > 1 ? 1 : 0])
                        .invoke(fidoUtil2,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54},
                        -508570669)) > 1 ? 1 : 0]);
            }
            Fido fido = this.fido;
            CommonActivity commonActivity = this.activity;
            String fidoArgument = StringDecoder.decodeBytesKeyD(new byte[]{}, 556530887, -1154641268, -1365142832);
            Class fidoClass = fido.getClass();
            String initName = StringDecoder.decodeBytesKeyC(1172630463, -233646679, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448,
                    555293575)) > 4 ? 4 : 3];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = Context.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{-51}, 1305505408)) > 0 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1] = InterfaceAct.class;
            Method initMethod = fidoClass.getMethod(initName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448,
                    555293575)) > 2 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{54}, -508570669)) > 1 ? 1 : 0] = commonActivity;
            args[1] = fidoArgument;
            args[2] = this;
            FidoResult fidoResult = (FidoResult) initMethod.invoke(fido, args);
            int resultCode = (Integer) fidoResult.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053))
                    .invoke(fidoResult);
            FidoErrorDefine.ErrorCode code = FidoErrorDefine.ErrorCode.NO_ERROR;
            if (resultCode == ((Integer) code.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(code))
                    .intValue()) {
                Fido fido2 = this.fido;
                CCFido server = (CCFido) fido2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(1247585276, 1942338331,
                        new byte[]{}, -442935335)).invoke(fido2);
                Bundle bundle = UrlParamUtil.queryToBundle(getState());
                String pinKey = PrefKeys.PIN_KEY;
                String pt = (String) bundle.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(1473005568, new byte[]{}, 1333803509,
                        827162324, 1883464443), String.class).invoke(bundle, pinKey);
                String activeFlag = PrefKeys.ACTIVE_FLAG_KEY;
                if ((Boolean) activeFlag.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(189256974, 107300651, new byte[]{}, -306626854,
                        -836428762), Object.class).invoke(activeFlag, pt)) {
                    Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771,
                            new byte[]{}, 1720288644))
                            .getMethod(StringDecoder.decodeBytesKeyE(-2064618031,
                            new byte[]{}, 1315318063, 877761421),
                            int.class).invoke(null, 1);
                } else {
                    Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771,
                            new byte[]{}, 1720288644))
                            .getMethod(StringDecoder.decodeBytesKeyE(-2064618031,
                            new byte[]{}, 1315318063, 877761421),
                            int.class).invoke(null, 0);
                }
            }
            if (Build.VERSION.SDK_INT >= 23 && !PreferenceStore.of(this.activity).getBoolean(PreferenceStore.VoiceKeyType.FINGERPRINT_ENABLED)) {
                DebugLog.logDebugTagged(TAG,
                        StringDecoder.decodeBytesKeyC(102968796, -2054000957,
                        new byte[]{}));
                FidoUtil fidoUtil3 = this.fidoUtil;
                fidoUtil3.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-1197752462, -2123852147, -485106941, 192097441,
                        new byte[]{}), boolean.class).invoke(fidoUtil3, true);
                PreferenceStore.of(this.activity).putBoolean(PreferenceStore.VoiceKeyType.FINGERPRINT_ENABLED, true);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void setUserCode(String code) {
        this.callbackName = code;
    }

    // Rethrows any throwable without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
