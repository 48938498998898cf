package unnamed;
import android.os.Bundle;
import android.util.SparseArray;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.common.InterfaceAct;
import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import com.solnoren.liivtalk.R;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public class FidoAuthActivity extends FidoAuthFlow implements InterfaceAct {
    public static final String TAG = FidoAuthActivity.class.getSimpleName();
    private Fido fido;
    private String authRequest;

    public void requestAuthentication() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyE(2071290756, new byte[]{}, -1577581849, 1791325952));
        Fido fido = this.fido;
        String message = this.composeMessage();
        String convToAuth = StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113);
        String fitInfo = this.fitValue;
        Class fidoClass = fido.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(-1121589835, new byte[]{}, 815426388);

        Class[] params = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 4 ? 4 : 3];
        params[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        params[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = String.class;
        params[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1] = String.class;

        Method invoke = fidoClass.getMethod(methodName, params);

        Object[] invokeParam = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 4 ? 4 : 3];
        invokeParam[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = message;
        invokeParam[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = convToAuth;
        invokeParam[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2] = fitInfo;

        FidoResult response = (FidoResult) invoke.invoke(fido, invokeParam);

        int errorCode = (Integer) response.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]).invoke(response, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]);
        FidoErrorDefine.ErrorCode bioChanged = FidoErrorDefine.ErrorCode.LT_BIO_INFO_HAS_BEEN_CHANGED;
        if (errorCode == ((Integer) bioChanged.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(bioChanged)).intValue()) {
            MessengerPrefs.getInstance().setIntD(activity, 0);
            DebugLog.logInfoTagged(TAG, StringDecoder.decodeBytesKeyH(new byte[]{}, -1767399844, 1643476048, 49659906, 1598367854));
            activity.showConfirmDialog(null, activity.getString(R.string.fido_changed_fingerprint_info), activity.getString(R.string.no), activity.getString(R.string.yes), new FidoAuthActivity$2(this), new FidoAuthActivity$3(this));
        } else {
            int errorCodeNow = (Integer) response.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053)).invoke(response);
            FidoErrorDefine.ErrorCode noError = FidoErrorDefine.ErrorCode.NO_ERROR;
            if (errorCodeNow != ((Integer) noError.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(noError)).intValue()) {
                return;
            }

            SparseArray result = response.resultSparse;
            FidoResult.FidoResultKey resultKey = FidoResult.FidoResultKey.AUTH_REQUEST_MSG;
            int keyValue = (Integer) resultKey.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(resultKey);

            HashMap<String, String> resultMapNow = (HashMap) result.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), int.class).invoke(result, keyValue);

            Bundle resultBundle;
            int errorCodeAfter = (Integer) response.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053)).invoke(response);
            FidoErrorDefine.ErrorCode noErrorAfter = FidoErrorDefine.ErrorCode.NO_ERROR;
            if (errorCodeAfter != ((Integer) noErrorAfter.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(noErrorAfter)).intValue()) {
                return;
            }


            resultBundle = new Bundle();

            Set keys = (Set) resultMapNow.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1184311391, -468861023)).invoke(resultMapNow);

            // Copy each entry of the auth request message into the bundle.
            for (Iterator iterator = (Iterator) keys.getClass().getMethod(StringDecoder.decodeBytesKeyL(-940255949, 1454353060, -1327278999, -820474310, new byte[]{})).invoke(keys); (Boolean) iterator.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1566246448, -2143624038, 495999934, -601060723)).invoke(iterator);) {

                String key = (String) iterator.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2009503986, 391896451, new byte[]{}, 698757621)).invoke(iterator);
                String value = (String) resultMapNow.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), Object.class).invoke(resultMapNow, key);

                resultBundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723, 604601985, new byte[]{}, -1587612281, 1386843548), String.class, String.class).invoke(resultBundle, key, value);
            }

            putTransactionExtras(resultBundle, false);

            String resultQuery = UrlParamUtil.bundleToQuery(resultBundle);

            if (this.callback != null) {
                this.callback.setMode(this.mode);
            }

            activity.sendFidoRequest(StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113), StringDecoder.decodeBytesKeyL(-44734540, -1619328865, -1865519280, 2099180478, new byte[]{}), resultQuery, createBundle(StringDecoder.decodeBytesKeyB(-751372518, new byte[]{}, -2042972595)));
        }

    }

    public void requestRegistration() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {


        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyA(new byte[]{}, 579906205, 1578038591));

        Fido fido = this.fido;
        String userName = this.composeMessage();
        String scope = StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113);
        String nonce = this.authRequest;
        Class fidoClass = fido.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(-1121589835, new byte[]{}, 815426388);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 2 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2] = String.class;
        Method registerMethod = fidoClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 2 ? 3 : 2];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = userName;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = scope;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2] = nonce;
        FidoResult result = (FidoResult) registerMethod.invoke(fido, args);

        int errorCode = (Integer) result.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]).invoke(result, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0]);
        FidoErrorDefine.ErrorCode bioChanged = FidoErrorDefine.ErrorCode.LT_BIO_INFO_HAS_BEEN_CHANGED;
        if (errorCode == ((Integer) bioChanged.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(bioChanged)).intValue()) {
            MessengerPrefs.getInstance().setIntD(activity, 0);
            DebugLog.logInfoTagged(TAG, StringDecoder.decodeBytesKeyH(new byte[]{}, -1767399844, 1643476048, 49659906, 1598367854));
            activity.showConfirmDialog(null, activity.getString(R.string.fido_changed_fingerprint_info), activity.getString(R.string.no), activity.getString(R.string.yes), new FidoAuthActivity$4(this), new FidoAuthActivity$5(this));
            return;
        }

        int errorCodeNow = (Integer) result.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055, new byte[]{}, 565943053)).invoke(result);
        FidoErrorDefine.ErrorCode noError = FidoErrorDefine.ErrorCode.NO_ERROR;
        if (errorCodeNow != ((Integer) noError.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(noError)).intValue()) {
            return;
        }

        Bundle resultBundle;
        {
            SparseArray resultSparse = result.resultSparse;
            FidoResult.FidoResultKey resultKey = FidoResult.FidoResultKey.AUTH_REQUEST_MSG;
            int key = (Integer) resultKey.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(resultKey);
            Object object = resultSparse.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), int.class).invoke(resultSparse, key);
            HashMap<String, String> resultMap = (HashMap) object;

            String logTag = StringDecoder.decodeBytesKeyL(1821358103, 1455416580, -124968419, 2009631906, new byte[]{});
            StringBuilder builder = new StringBuilder();
            String logPrefix = StringDecoder.decodeBytesKeyE(-339738087, new byte[]{}, -749974370, -1421911485);
            StringBuilder withPrefix = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929), String.class).invoke(builder, logPrefix);
            StringBuilder withMap = (StringBuilder) withPrefix.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929), Object.class).invoke(withPrefix, resultMap);
            DebugLog.logDebugTagged(logTag, (String) withMap.getClass().getMethod(StringDecoder.decodeBytesKeyG(197312659, 589953702, -512972867, new byte[]{})).invoke(withMap));
            if (resultMap == null) {
                return;
            }

            resultBundle = new Bundle();
            Set keys = (Set) resultMap.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1184311391, -468861023)).invoke(resultMap);
            Iterator iterator = (Iterator) keys.getClass().getMethod(StringDecoder.decodeBytesKeyL(-940255949, 1454353060, -1327278999, -820474310, new byte[]{})).invoke(keys);

            // Copy each entry of the auth request message into the bundle.
            while ((Boolean) iterator.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1566246448, -2143624038, 495999934, -601060723)).invoke(iterator)) {
                String key2 = (String) iterator.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2009503986, 391896451, new byte[]{}, 698757621)).invoke(iterator);
                String value = (String) resultMap.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), Object.class).invoke(resultMap, key2);
                resultBundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723, 604601985, new byte[]{}, -1587612281, 1386843548), String.class, String.class).invoke(resultBundle, key2, value);
            }
        }

        putTransactionExtras(resultBundle, false);

        String resultQuery = UrlParamUtil.bundleToQuery(resultBundle);
        if (this.callback != null) {
            this.callback.setMode(this.mode);
        }
        activity.sendFidoRequest(StringDecoder.decodeBytesKeyA(new byte[]{}, -1505557225, -1693771906), StringDecoder.decodeBytesKeyB(1676314088, new byte[]{}, -486770576), resultQuery, createBundle(StringDecoder.decodeBytesKeyK(364463824, -767446885, 1363953931, new byte[]{}, 1915652296)));
    }


}
