package unnamed;
import android.os.Bundle;
import android.os.Handler;

import com.crosscert.fidota.Fido;
import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.common.InterfaceAct;
import com.solnoren.liivtalk.base.application.CommonApplication;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class FidoAuthActivity extends FidoAuthFlow implements InterfaceAct {
    public static final String TAG;

    // Globals
    // --------------------------------------------------------------------
    private FidoUtil fidoUtil;
    private Fido fido;
    private Constants.OperationType operationType;
    private OperationCallback callback2 = null;


    @Override
    public void onStepThree(OperationCallback callback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyF(-943544889, -1942423966,
                new byte[]{},
                661013421));
        {
            this.callback2 = callback;
            checkFingerprintSetup();
            if (!isFingerprintReady()) {
                return;
            }

            // 인증요청 시작
            operationType = Constants.OperationType.REQ_TRANSACTION_CONFIRMATION;
            try {
                fitValue = new String(
                        URLDecoder.decode(
                                fitValue,
                                StringDecoder.decodeBytesKeyI(433533025, new byte[]{}, -1426608887, 753724878, 2048915379)
                        )
                );
            } catch (UnsupportedEncodingException unused) {}

            String expected = StringDecoder.decodeBytesKeyI(-401458928, new byte[]{}, 1752897552, 1037480717, 278932793);
            HashMap<String, String> storage = this.storage;
            String storageKey = PrefKeys.PARAM_KEY;
            Class storageClass = storage.getClass();
            String getName = StringDecoder.decodeBytesKeyJ(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695);
            Class[] getTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408))
                    > 0 ? 1 : 0];
            getTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = Object.class;
            Method getMethod = storageClass.getMethod(getName, getTypes);
            Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{},
                    1305505408)) > 0 ? 1 : 0];
            getArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = storageKey;
            String storedValue = (String) getMethod.invoke(storage, getArgs);

            Class expectedClass = expected.getClass();
            String compareName = StringDecoder.decodeBytesKeyH(new byte[]{},
                    -1892553138, -1990051599, -2117007755, 1146958181);
            Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408))
                    > 0 ? 1 : 0];
            compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
            Method compareMethod = expectedClass.getMethod(compareName, compareTypes);
            Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{},
                    1305505408)) > 0 ? 1 : 0];
            compareArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = storedValue;
            if ((Boolean) compareMethod.invoke(expected, compareArgs)) {
                // Cut the message at the marker, then strip the marker itself
                String original = this.fitValue;
                String searched = this.fitValue;
                String marker = StringDecoder.decodeBytesKeyI(-694713083, new byte[]{}, 1392745138, 462475801, -681001647);
                Class searchedClass = searched.getClass();
                String findName = StringDecoder.decodeBytesKeyE(-158927282, new byte[]{}, 693496958, -1274956203);
                Class[] findTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{},
                        1305505408)) > 0 ? 1 : 0];
                findTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
                int position = (Integer) searchedClass.getMethod(findName, findTypes).invoke(searched, marker);
                this.fitValue = (String) original.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1856737468, -2050877132,
                                -167865183), int.class).invoke(original, position);
                String trimmed = this.fitValue;
                String target = StringDecoder.decodeBytesKeyI(-694713083, new byte[]{}, 1392745138, 462475801, -681001647);
                String replacement = StringDecoder.decodeBytesKeyH(new byte[0], 614558570, 887879889, 1525608688, 492148113);
                this.fitValue = (String) trimmed.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1803536653, -966754077),
                                CharSequence.class, CharSequence.class).invoke(trimmed, target, replacement);
            }

            if (ensureFingerprintReady()) {
                requestAuthentication();
            }
        }
    }

    @Override
    public void onStepFour(OperationCallback callback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyA(new byte[]{}, -1928171620,
                229053664));
        {
            this.callback2 = callback;
            if (!isAuthenticated()) {
                return;
            }

            // Run the follow-up task one second later
            {
                Handler handler = new Handler();
                DelayedRunnable task = new DelayedRunnable(this);
                Class handlerClass = handler.getClass();
                String postName = StringDecoder.decodeBytesKeyK(-101674418, 1699771456, -1945054218,
                        new byte[]{}, -1895417323);
                Class[] postTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                        > 1 ? 2 : 1];
                postTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = Runnable.class;
                postTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = long.class;
                Method postMethod = handlerClass.getMethod(postName, postTypes);
                Object[] postArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                        > 1 ? 2 : 1];
                postArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = task;
                postArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) <= 0 ? 0 : 1] = 1000L;
                ((Boolean) postMethod.invoke(handler, postArgs)).booleanValue();
            }
        }
    }

    @Override
    public void onBundleReceived(Bundle bundle) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        DebugLog.logDebugTagged(TAG, StringDecoder.decodeBytesKeyG(58909807, 923814148, 129694066,
                new byte[]{}));

        String requiredKey = StringDecoder.decodeBytesKeyA(new byte[]{}, -1439078139, -491074613);
        Class bundleClass = bundle.getClass();
        String checkName = StringDecoder.decodeBytesKeyL(1121905633, 1377771363, 865811228, -1219611470,
                new byte[]{});
        Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408))
                > 0 ? 1 : 0];
        checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        Method checkMethod = bundleClass.getMethod(checkName, checkTypes);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{},
                1305505408)) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = requiredKey;
        if ((Boolean) checkMethod.invoke(bundle, checkArgs))
        {
            // 인터페이스별 데이터 처리
            JSONObject data = ((CommonApplication) activity.getApplicationContext()).getInterfaceData();
            try {
                int pathSize = Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{}));
                int verificationMode = 2;
                String[] path = new String[pathSize > 1 ? 2 : 1];
                path[Integer.parseInt(StringDecoder.decodeBytesKeyK(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, 992192256, 49553262, -751925147);
                path[Integer.parseInt(StringDecoder.decodeBytesKeyK(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyE(1791925556,
                        new byte[]{}, -739430401, -1665835038);
                String messageOrResult = JsonHelper.getNestedObject(data, path)
                        .getString(StringDecoder.decodeBytesKeyI(451273612, new byte[]{},
                                914024099, 1557970451, -1579019467));

                String bundleType = bundle.getString(StringDecoder.decodeBytesKeyA(new byte[]{}, 317206969,
                        -1445693275));

                if (!bundleType.equals(StringDecoder.decodeBytesKeyA(new byte[]{}, 1472554473, -1685388824))
                        && !bundleType.equals(StringDecoder.decodeBytesKeyB(-751372518,
                        new byte[]{}, -2042972595))
                        && !bundleType.equals(StringDecoder.decodeBytesKeyK(364463824, -767446885, 1363953931,
                        new byte[]{}, 1915652296))) {
                    if (bundleType.equals(StringDecoder.decodeBytesKeyL(-660317613, 2105129950, -1278336288, 1070892343,
                            new byte[]{})) || bundleType.equals(StringDecoder.decodeBytesKeyK(-254054483, -2089759209, -1260014614,
                            new byte[]{}, -1575461985))
                            || bundleType.equals(StringDecoder.decodeBytesKeyA(new byte[]{}, -2031280567, 2082188093))) {

                        fido.responseMessageResultParsing(messageOrResult, operationType, messageHandler);
                    }
                } else {
                    fido.requestMessageResultParsing(messageOrResult, operationType, resultHandler, null);

                    // 사용자 검증
                    fidoUtil.setUserVerification(composeMessage(),
                            Integer.parseInt(StringDecoder.decodeBytesKeyL(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                                    <= 1 ? 1 : verificationMode);
                }
            } catch (JSONException e) {
            }
        }
    }
}
