package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.common.CCFido;
import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.common.InterfaceAct;
import com.crosscert.fidota.error.FidoResult;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.fido.activity.FingerActivity;
import com.melvivio.nfilter.util.NFilterUtils;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FidoAuthActivity extends FidoAuthFlow implements InterfaceAct {

    public static final String TAG = FidoAuthActivity.class.getSimpleName();
    private Constants.OperationType operationType;
    private String authRequest;

    String callbackName = null;

    private OperationCallback callback2 = null;
    private FidoUtil fidoUtil;

    @Override
    public void onStepOne(OperationCallback ila) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyC(123328064, 1813438048, new byte[]{}));
        callback2 = ila;
        checkFingerprintSetup();
        if(!isFingerprintReady()) return;
        operationType = Constants.OperationType.REQ_REGISTRATION;

        // hands the composed message to the FIDO library; method and flag are chosen at runtime
        Object result;
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771, new byte[]{}, 1720288644))
                .getMethod(StringDecoder.decodeBytesKeyI(227099150, new byte[]{}, -10114064, 1290435592, -1235414703),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])
                .invoke(null,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]))
                .intValue() == (Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0)) {
            FidoUtil util = this.fidoUtil;
            String message = composeMessage();
            int flag = Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0;
            Class utilClass = util.getClass();
            String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, 288232488, 1028515470, 1462091574, -888315080);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = int.class;
            Method method = utilClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = message;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = flag;
            result = method.invoke(util, args);
        } else {
            FidoUtil util = this.fidoUtil;
            String message = composeMessage();
            result = util.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1567308728, -1333619392, new byte[]{}, -631246968, 287057104),
                            String.class, int.class)
                    .invoke(util, message, 0);
        }
        ((Boolean) result).booleanValue();

        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771, new byte[]{}, 1720288644))
                .getMethod(StringDecoder.decodeBytesKeyI(227099150, new byte[]{}, -10114064, 1290435592, -1235414703))
                .invoke(null)).intValue() == 1) {
            try {
                CertManager certManger = CertManager.getInstance(activity);

                int certType = Integer.parseInt(storage.get(PrefKeys.TYPE_KEY));
                String password = URLDecoder.decode(storage.get(StringDecoder.decodeBytesKeyC(-678570775, 705375614, new byte[]{})),
                        StringDecoder.decodeBytesKeyI(433533025, new byte[]{}, -1426608887, 753724878, 2048915379));

                WeakReference<String> wr = new WeakReference<String>(
                        new String(NFilterUtils.getInstance().decrypt(password)));
                String certPassword = wr.get();
                DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyB(-893404113, new byte[]{}, 1662032956) +
                        StringDecoder.decodeBytesKeyB(1262821153, new byte[]{}, 350897985) + certType);

                boolean isSuccess = certManger.signSimple(certType, certPassword, StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113));
                wr.clear();
                System.gc();

                if (!isSuccess) {
                    // reports the failure to the web page through its error callback
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put(PrefKeys.ERROR_KEY, StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669));
                        jsonObject.put(StringDecoder.decodeBytesKeyH(new byte[]{}, 1824949470, 1264746547, 1513735495, -463043512), StringDecoder.decodeBytesKeyC(-678570775, 705375614, new byte[]{}));
                        String callback = StringDecoder.decodeBytesKeyL(1580876806, -841689981, 1630927675, -1731593323, new byte[]{}) + new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, jsonObject).toErrorCallbackString(callbackName);
                        webView.loadUrl(callback);
                    } catch (JSONException e) {
                    }
                    return;
                }

                Bundle bundle = certManger.readCertBundle(certType, certPassword);

                final byte[] certData = bundle.getByteArray(StringDecoder.decodeBytesKeyB(1890446532, new byte[]{}, -2120641985));
                final byte[] keyData = bundle.getByteArray(StringDecoder.decodeBytesKeyK(1658026480, 1627611899, -125040455, new byte[]{}, 2122708175));

                fidoUtil.setCertificate(certData, keyData, certPassword.getBytes());
            } catch (Exception e) {
                DebugLog.logInfo((String) e.getClass().getMethod(StringDecoder.decodeBytesKeyC(212046350, 709623550, new byte[]{})).invoke(e));
            }
        }

        if (isRegistrationReady()) {
            requestRegistration();
        }
    }

    public static boolean isFidoAvailable(Context context) {
        try {
            FidoUtil fidoUtil = new FidoUtil(context);
            Class utilClass = fidoUtil.getClass();
            String methodName = StringDecoder.decodeBytesKeyL(-97325488, 222649411, -1680601558, 1994183819, new byte[]{});
            if ((Boolean) utilClass.getMethod(methodName,
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])
                    .invoke(fidoUtil,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])) {
                return Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0;
            }
            return Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onStepTwo(OperationCallback ila) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyF(788450210, 1661615340, new byte[]{}, -1418940207));
        callback2 = ila;
        checkFingerprintSetup();
        if(!isFingerprintReady()) return;
        operationType = Constants.OperationType.REQ_AUTHENTICATION;

        // hands the composed message to the FIDO library; method and flag are chosen at runtime
        Object result;
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyF(522670311, 2100368771, new byte[]{}, 1720288644))
                .getMethod(StringDecoder.decodeBytesKeyI(227099150, new byte[]{}, -10114064, 1290435592, -1235414703),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])
                .invoke(null,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]))
                .intValue() == (Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0)) {
            FidoUtil util = this.fidoUtil;
            String message = composeMessage();
            int flag = Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0;
            Class utilClass = util.getClass();
            String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, 288232488, 1028515470, 1462091574, -888315080);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = int.class;
            Method method = utilClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = message;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = flag;
            result = method.invoke(util, args);
        } else {
            FidoUtil util = this.fidoUtil;
            String message = composeMessage();
            result = util.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1567308728, -1333619392, new byte[]{}, -631246968, 287057104),
                            String.class, int.class)
                    .invoke(util, message, 0);
        }
        ((Boolean) result).booleanValue();

        HashMap<String, String> storage = this.storage;
        String authKey = PrefKeys.AUTH_KEY;
        if ((Boolean) storage.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(2093710127, 942243296, new byte[]{}), Object.class)
                .invoke(storage, authKey)) {
            authRequest = (String) storage.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), Object.class)
                    .invoke(storage, authKey);
            try {
                authRequest = new String(URLDecoder.decode(authRequest,
                        StringDecoder.decodeBytesKeyI(433533025, new byte[]{}, -1426608887, 753724878, 2048915379)));
            } catch (UnsupportedEncodingException e) { }

            requestAuthentication();
        } else {
            showToast();
        }
    }

    private void startFingerprintActivity(int operation) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyE(-1743332875, new byte[]{}, 1421064310, 272863269));

        Intent intent = new Intent(activity, FingerActivity.class);
        String fidoValueKey = StringDecoder.decodeBytesKeyI(1129620723, new byte[]{}, -419729793, 910117389, 854900405);

        // library instance and the value read from it are both reached through encoded names
        CCFido fido = (CCFido) Class.forName(StringDecoder.decodeBytesKeyH(new byte[]{}, -1313687477, 1072000789, -1578656200, -811914025))
                .getMethod(StringDecoder.decodeBytesKeyE(-1580246006, new byte[]{}, -412640914, -2110864163),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])
                .invoke(null,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]);
        int fidoValue = (Integer) fido.getClass()
                .getMethod(StringDecoder.decodeBytesKeyJ(1883360451, 178138047, new byte[]{}, -1726581781, 483474932),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0])
                .invoke(fido,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]);

        Class intentClass = intent.getClass();
        String methodName = StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{});
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = int.class;
        Method method = intentClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = fidoValueKey;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = fidoValue;
        method.invoke(intent, args);

        String messageKey = StringDecoder.decodeBytesKeyF(-1484526496, 634734584, new byte[]{}, 929662149);
        String message = composeMessage();
        intent.getClass()
                .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, String.class)
                .invoke(intent, messageKey, message);
        String operationKey = StringDecoder.decodeBytesKeyK(-2041388278, 2060512888, -1191936473, new byte[]{}, 1770538026);
        intent.getClass()
                .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, int.class)
                .invoke(intent, operationKey, operation);
        String requestCodeKey = StringDecoder.decodeBytesKeyA(new byte[]{}, 317206969, -1445693275);
        intent.getClass()
                .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, int.class)
                .invoke(intent, requestCodeKey, operation);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String flagKey = StringDecoder.decodeBytesKeyI(-1736328501, new byte[]{}, 724174128, -1134321851, -271650775);
            intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, boolean.class)
                    .invoke(intent, flagKey, false);
            String titleKey = StringDecoder.decodeBytesKeyH(new byte[]{}, -990027824, -1313400120, 1789445180, 60563125);
            String title = activity.getString(R.string.biometric_title);
            intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, String.class)
                    .invoke(intent, titleKey, title);
            String descriptionKey = StringDecoder.decodeBytesKeyI(276999137, new byte[]{}, -844030414, -69059920, -875249217);
            String description = activity.getString(R.string.biometric_description);
            intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, String.class)
                    .invoke(intent, descriptionKey, description);
            String cancelKey = StringDecoder.decodeBytesKeyF(1679771853, -982969588, new byte[]{}, -769666377);
            String cancel = activity.getString(R.string.biometric_cancel);
            intent.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(565274360, -483310417, 352421744, new byte[]{}), String.class, String.class)
                    .invoke(intent, cancelKey, cancel);
        }

        if (callback != null) {
            callback.setMode(mode);
        }

        activity.startActivityForResult(intent, operation);
    }

    @Override
    public void callAction(int requestCode, FidoResult fidoResult) {
    }
}
