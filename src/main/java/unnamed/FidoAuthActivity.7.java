package unnamed;
import android.os.Bundle;
import android.util.SparseArray;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.common.InterfaceAct;
import com.crosscert.fidota.error.FidoErrorDefine;
import com.crosscert.fidota.error.FidoResult;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class FidoAuthActivity extends FidoAuthFlow implements InterfaceAct {

    private Fido fido;
    private OperationCallback callback2 = null;

    private Constants.OperationType operationType;
    public static final String TAG;



    public Bundle populateBundle(Bundle bundle, boolean isSupported) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String pinKey = StringDecoder.decodeBytesKeyL(1009160651, -1041200604, 246577492, 1734385285, new byte[]{});
        String currentPin = pinValue;

        // Array sizes and slots are chosen by comparing decoded numbers
        String putName = StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548);
        Class[] putParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1];
        putParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0] = String.class;
        putParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408)) > 0 ? 1 : 0] = String.class;
        Method putMethod = bundle.getClass().getMethod(putName, putParams);
        Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 3 ? 3 : 2];
        putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0] = pinKey;
        putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408)) > 0 ? 1 : 0] = currentPin;
        putMethod.invoke(bundle, putArgs);

        String supportedKey = StringDecoder.decodeBytesKeyC(-509046111,-474724034, new byte[]{});
        String supportedValue = isSupported ? StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408) : StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669);

        String supportedPutName = StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548);
        Class[] supportedParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1];
        supportedParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0] = String.class;
        supportedParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408)) > 0 ? 1 : 0] = String.class;
        Method supportedPutMethod = bundle.getClass().getMethod(supportedPutName, supportedParams);
        Object[] supportedArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1];
        supportedArgs[0] = supportedKey;
        supportedArgs[1] = supportedValue;
        supportedPutMethod.invoke(bundle, supportedArgs);

        String flagKey = StringDecoder.decodeBytesKeyC(-904173187,1527369685, new byte[]{});
        String flagValue = StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669);

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,flagKey, flagValue);

        String settingsKey = StringDecoder.decodeBytesKeyC(1310531461,-1346778939, new byte[]{});
        String settingsValue = DeviceInfo.getSettingsRaw(activity);

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,settingsKey, settingsValue);


        String fixedKey = StringDecoder.decodeBytesKeyF(-1595590124,1304072366, new byte[]{},-2127897814);
        String fixedValue = StringDecoder.decodeBytesKeyE(577956941,new byte[]{},-471383425,-935365211);

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,fixedKey, fixedValue);

        String storedKey = StringDecoder.decodeBytesKeyB(-1105862954, new byte[]{},1514562926);
        String storedValue = PreferenceStore.getInstance(activity).getString(PreferenceStore.VoiceKeyType.DEFAULT_KEY);

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,storedKey, storedValue);


        String lineNumberKey = StringDecoder.decodeBytesKeyF(1866712393,-325780717, new byte[]{},-924273509);
        String lineNumberValue = DeviceInfo.getLine1Number(activity);

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,lineNumberKey, lineNumberValue);


        String presetKey = StringDecoder.decodeBytesKeyJ(-1591709652,1264278499, new byte[]{},-1037931671,-1704194083);
        String presetValue = StringDecoder.decodeBytesKeyG(-963887287,592609360,-2079719014,new byte[]{});

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,presetKey, presetValue);


        String closingKey = StringDecoder.decodeBytesKeyL(1763818094,1631761930,-1087691610,-826520170, new byte[]{});
        String closingValue = StringDecoder.decodeBytesKeyG(1505150187,-1862613359,1627966667,new byte[]{});

        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(bundle,closingKey, closingValue);

        return bundle;
    }

    public void executeOperation() throws ClassNotFoundException,IllegalAccessException,NoSuchMethodException,InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyH(new byte[]{},609714619,-112052021,-1023524695,-360965816));

        Fido currentFido = fido;
        String message = composeMessage();
        String operationArg = StringDecoder.decodeBytesKeyH(new byte[]{}, 614558570,887879889,1525608688,492148113);
        Constants.OperationType currentType = operationType;
        String operateName = StringDecoder.decodeBytesKeyJ(1424101280, 906639657, new byte[]{}, 421068598, -1112881752);
        Class[] operateParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 2 ? 3 : 2];
        operateParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0] = String.class;
        operateParams[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408)) > 0 ? 1 : 0] = String.class;
        operateParams[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1] = Constants.OperationType.class;
        Method operateMethod = currentFido.getClass().getMethod(operateName, operateParams);
        Object[] operateArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1470546282, 1974564478, new byte[]{}, -326867448, 555293575)) > 2 ? 3 : 2];
        operateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0] = message;
        operateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313,-170623917,-725434031,new byte[]{-51},1305505408)) > 0 ? 1 : 0] = operationArg;
        operateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{})) > 1 ? 2 : 1] = currentType;
        FidoResult result = (FidoResult) operateMethod.invoke(currentFido, operateArgs);

        int status = (Integer)result.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055,new byte[]{},565943053),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0])
                .invoke(result, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793,-1448853513,598487823,new byte[]{54},-508570669)) > 1 ? 1 : 0]);

        FidoErrorDefine.ErrorCode noError = FidoErrorDefine.ErrorCode.NO_ERROR;
        if (status != (Integer)(noError.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121,new byte[]{},814260657)).invoke(noError)))
        {
            OperationCallback resultCallback = callback2;
            StringBuilder builder = new StringBuilder();
            StringBuilder prefixed = (StringBuilder)builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884,new byte[]{},-1667743778,-80239189,-16799929), String.class)
                    .invoke(builder, StringDecoder.decodeBytesKeyH(new byte[]{}, 614558570,887879889,1525608688,492148113));
            int errorCode = (Integer)result.getClass().getMethod(StringDecoder.decodeBytesKeyB(183926055,new byte[]{},565943053)).invoke(result);
            StringBuilder withCode = (StringBuilder)prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884,new byte[]{},-1667743778,-80239189,-16799929), int.class)
                    .invoke(prefixed, errorCode);
            resultCallback.onResult(
                    (String)withCode.getClass().getMethod(StringDecoder.decodeBytesKeyG(197312659,589953702,-512972867,new byte[]{})).invoke(withCode),
                    (String)result.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1769707290,-1800682369,-1787940082,172666790)).invoke(result));
            return;
        }

        SparseArray performOfOther = result.resultSparse;
        FidoResult.FidoResultKey requestKey = FidoResult.FidoResultKey.REG_REQUEST_MSG;
        int requestIndex = (Integer)requestKey.getClass().getMethod(StringDecoder.decodeBytesKeyB(656011121, new byte[]{}, 814260657)).invoke(requestKey);
        HashMap<String, String> getOffer = (HashMap<String, String>)performOfOther.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642,-1923871676,new byte[]{},-1828595926,-437706695),int.class).invoke(performOfOther, requestIndex);

        String logTag = StringDecoder.decodeBytesKeyL(1821358103,1455416580,-124968419,2009631906, new byte[]{});
        StringBuilder logBuilder = new StringBuilder();
        StringBuilder logPrefixed = (StringBuilder)logBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929), String.class)
                .invoke(logBuilder, StringDecoder.decodeBytesKeyE(-339738087 ,new byte[]{},-749974370,-1421911485 ));
        StringBuilder logWithMap = (StringBuilder)logPrefixed.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1416184884, new byte[]{}, -1667743778, -80239189, -16799929), Object.class)
                .invoke(logPrefixed, getOffer);
        DebugLog.logDebugTagged(logTag, (String)logWithMap.getClass().getMethod(StringDecoder.decodeBytesKeyG(197312659,589953702,-512972867,new byte[]{})).invoke(logWithMap));

        if (getOffer == null) return ;
        Bundle extra = new Bundle();

        // Copies every entry of the request map into the bundle
        Set keys = (Set)getOffer.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1184311391,-468861023)).invoke(getOffer);
        Iterator iterator = (Iterator)keys.getClass().getMethod(StringDecoder.decodeBytesKeyL(-940255949, 1454353060, -1327278999, -820474310, new byte[]{})).invoke(keys);
        while ((Boolean)iterator.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1566246448, -2143624038, 495999934, -601060723)).invoke(iterator)) {
            String key = (String)iterator.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2009503986, 391896451, new byte[]{}, 698757621)).invoke(iterator);
            String value = (String)getOffer.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695), Object.class ).invoke(getOffer,key);
            extra.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1094588723,604601985,new byte[]{},-1587612281,1386843548), String.class, String.class).invoke(extra,key,value);
        }

        putTransactionExtras(extra, false);

        String getMsgforResponse = UrlParamUtil.bundleToQuery(extra);

        if (callback != null) {
            callback.setMode(mode);
        }
        activity.sendRequest(StringDecoder.decodeBytesKeyH(new byte[]{}, 614558570,887879889,1525608688,492148113), StringDecoder.decodeBytesKeyB(1676314088, new byte[]{},-486770576) , getMsgforResponse, createBundle(StringDecoder.decodeBytesKeyA(new byte[]{}, 1472554473, -1685388824)));
    }
}
