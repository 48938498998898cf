package unnamed;

import android.content.Intent;
import android.os.Bundle;
import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.common.Constants;
import com.crosscert.fidota.common.InterfaceAct;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 지문 결과 처리 : onActivityResult
 */
public class FidoAuthActivity extends BaseFidoActivity implements InterfaceAct {
    public static final String TAG;


    private FidoUtil fidoUtil;
    private OperationCallback callback2 = null;
    public boolean hasResult = false;

    public void checkFingerprintSetup() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CommonActivity activity = this.activity;
        String[] params = new String[Integer.parseInt(StringCipher.decodeThirdFour(-1470546282, 1974564478, new byte[]{}, -326867448,
                555293575)) <= 4 ? 3 : 4];
        params[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = StringCipher.decodeFourthFour(-813370009,
                -344672888, 290898729,
                new byte[]{}, 1370255705);
        params[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = StringCipher.decodeLeadThree(new byte[]{}, -1448166753, -1743140256,
                179963076);
        params[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358, new byte[]{})) <= 3 ? 2 : 3] = StringCipher.decodeSecondFour(973799512,
                new byte[]{}, -442371977, 641518102, 1985857567);

        if (new WebActionHandler(activity, params)
                .shouldProceed(null, StringCipher.decodeThirdThree(648956948, 484861914, new byte[]{}, -1359402204),
                null, null)) {
            initialize();
        }
    }

    /**
     * 지문 등록 및 사용 가능상태 확인
     *
     * @return 지문 사용 가능 여부
     */
    public boolean isFingerprintReady() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        updateFingerprintState();

        return isAuthenticated() && verifyPinAuth()
                ? Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0
                : Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1;
    }

    public void putTransactionExtras(Bundle bundle, boolean isAuth) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String pinKey = StringCipher.decodeTailFour(1009160651, -1041200604, 246577492, 1734385285,
                new byte[]{});
        String pin = this.pinValue;
        Class bundleClass = bundle.getClass();
        String putterName = StringCipher.decodeThirdFour(-1094588723, 604601985, new byte[]{}, -1587612281,
                1386843548);
        Class[] paramTypes = new Class[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = String.class;
        Method putter = bundleClass.getMethod(putterName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                > 1 ? 2 : 1];
        args[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = pinKey;
        args[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = pin;
        putter.invoke(bundle, args);

        String authKey = StringCipher.decodeTailTwo(-509046111, -474724034, new byte[]{});
        String authValue = isAuth ? StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)
                : StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669);
        Class bundleClass2 = bundle.getClass();
        String putterName2 = StringCipher.decodeThirdFour(-1094588723, 604601985, new byte[]{}, -1587612281,
                1386843548);
        Class[] paramTypes2 = new Class[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358, new byte[]{}))
                > 3 ? 3 : 2];
        paramTypes2[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
        paramTypes2[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = String.class;
        Method putter2 = bundleClass2.getMethod(putterName2, paramTypes2);
        Object[] args2 = new Object[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358,
                new byte[]{})) > 1 ? 2 : 1];
        args2[0] = authKey;
        args2[1] = authValue;
        putter2.invoke(bundle, args2);

        String thirdKey = StringCipher.decodeTailTwo(-904173187, 1527369685,
                new byte[]{});
        String thirdValue = StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669);
        bundle.getClass()
                .getMethod(StringCipher.decodeThirdFour(-1094588723, 604601985, new byte[]{},
                -1587612281, 1386843548), String.class, String.class).invoke(bundle, thirdKey, thirdValue);

        String fourthKey = StringCipher.decodeTailFour(1763818094, 1631761930, -1087691610, -826520170,
                new byte[]{});
        String fourthValue = StringCipher.decodeTailThree(1505150187, -1862613359, 1627966667, new byte[]{});
        bundle.getClass()
                .getMethod(StringCipher.decodeThirdFour(-1094588723, 604601985, new byte[]{},
                -1587612281, 1386843548), String.class, String.class).invoke(bundle, fourthKey, fourthValue);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            DebugLog.logDebugTagged(FidoAuthActivity.TAG,
                    StringCipher.decodeTailFour(-1032137503, -1605267805, -407899953, 1812307965, new byte[]{}));
            byte[] flagBytes = new byte[1];
            Integer defaultValue = 0;
            flagBytes[0] = 54;
            hasResult = Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, flagBytes, -508570669)) > 1;

            if (data != null) {
                Bundle extras = (Bundle) data.getClass()
                        .getMethod(StringCipher.decodeLeadThree(new byte[]{}, -1148241069, -1039688242, -148606769),
                        new Class[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0])
                        .invoke(data,
                        new Object[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{},
                        -508570669)) > 1 ? 1 : 0]);

                String flagKey = StringCipher.decodeThirdFour(-965810859, 1572818871, new byte[]{}, 651504280,
                        -1377898261);
                boolean flagDefault = Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669))
                        > 1;
                Class extrasClass = extras.getClass();
                String getterName = StringCipher.decodeTailFour(1121905633, 1377771363, 865811228, -1219611470,
                        new byte[]{});
                Class[] paramTypes = new Class[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358,
                        new byte[]{})) > 1 ? 2 : 1];
                paramTypes[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = String.class;
                paramTypes[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = boolean.class;
                Method getter = extrasClass.getMethod(getterName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringCipher.decodeTailFour(979448486, 937546977, 528756038, 1511058358,
                        new byte[]{})) > 1 ? 2 : 1];
                args[Integer.parseInt(StringCipher.decodeFourthFour(-328152793, -1448853513, 598487823, new byte[]{}, -508570669)) > 1 ? 1 : 0] = flagKey;
                args[Integer.parseInt(StringCipher.decodeFourthFour(289009313, -170623917, -725434031, new byte[]{}, 1305505408)) > 0 ? 1 : 0] = flagDefault;
                hasResult = (Boolean) getter.invoke(extras, args);

                String retryKey = StringCipher.decodeSecondFour(-1740130319,
                        new byte[]{}, -188075178,
                        485320765, -595829188);
                if (((Integer) extras.getClass()
                        .getMethod(StringCipher.decodeSecondFour(452675147, new byte[]{}, -490941309, -1212693507,
                        -1420808401), String.class).invoke(extras, retryKey)).intValue() != 0) {
                    String retryExtraKey = StringCipher.decodeSecondFour(-1740130319,
                            new byte[]{}, -188075178,
                            485320765, -595829188);
                    retryCount = (Integer) extras.getClass()
                            .getMethod(StringCipher.decodeSecondFour(452675147, new byte[]{}, -490941309,
                            -1212693507, -1420808401), String.class, int.class).invoke(extras, retryExtraKey, defaultValue);
                }

                String statusKey = StringCipher.decodeThirdThree(662092506, -1883334648,
                        new byte[]{},
                        -1461929656);
                if (((Integer) extras.getClass()
                        .getMethod(StringCipher.decodeSecondFour(452675147, new byte[]{}, -490941309, -1212693507,
                        -1420808401), String.class).invoke(extras, statusKey)).intValue() != 0) {
                    String statusExtraKey = StringCipher.decodeThirdThree(662092506, -1883334648,
                            new byte[]{},
                            -1461929656);
                    statusCode = (Integer) extras.getClass()
                            .getMethod(StringCipher.decodeSecondFour(452675147, new byte[]{}, -490941309,
                            -1212693507, -1420808401), String.class, int.class).invoke(extras, statusExtraKey, defaultValue);
                }

                if (resultCode == 0) {
                    String blockKey = StringCipher.decodeSecondThree(1976582070, new byte[]{},
                            2061572943, 1012353342);
                    if (((Integer) extras.getClass()
                            .getMethod(StringCipher.decodeSecondFour(452675147, new byte[]{}, -490941309,
                            -1212693507, -1420808401), String.class, int.class).invoke(extras, blockKey, defaultValue)).intValue()
                            == 5) {
                        this.callback2.onResult(StringCipher.decodeMidTwo(-1699653114, new byte[]{}, 806591492),
                                StringCipher.decodeLeadFour(new byte[0], 614558570, 887879889, 1525608688, 492148113));
                        return;
                    }
                }

                if (resultCode != -1 && this.activity.getFingerprintState().shouldRetryIdentify()) {
                    startFingerprintIdentify();
                    return;
                }

                if (resultCode != -1 && this.activity.getFingerprintState().isFingerDeleted()) {
                    showConfirmDialog(this.activity.getString(R.string.fido_finger_deleted));
                }

                if (requestCode == Constants.OperationType.REQ_TRANSACTION_CONFIRMATION.value || requestCode == Constants.OperationType.REQ_AUTHENTICATION.value) {
                    int identifySuccessCount;
                    Object o;
                    if ((int) Class.forName(StringCipher.decodeThirdThree(522670311, 2100368771, new byte[]{}, 1720288644))
                            .getMethod(StringCipher.decodeSecondFour(227099150, new byte[]{}, -10114064, 1290435592, -1235414703)).invoke(null) == 1) {
                        FidoUtil util = this.fidoUtil;
                        String message = composeMessage();
                        o = util.getClass().getMethod(StringCipher.decodeLeadTwo(new byte[]{}, -54117145, 1106367709), String.class).invoke(util, message);
                    } else {
                        FidoUtil util = this.fidoUtil;
                        String message = composeMessage();
                        o = util.getClass().getMethod(StringCipher.decodeLeadThree(new byte[]{}, -2104326836, 1707341794,
                                112346965), String.class).invoke(util, message);
                    }
                    identifySuccessCount = (int) o;
                    if (identifySuccessCount >= 5) {
                        showFingerFailDialog();
                        return;
                    }
                }

                Bundle resultExtras = (Bundle) data.getClass()
                        .getMethod(StringCipher.decodeLeadThree(new byte[]{}, -1148241069,
                        -1039688242, -148606769)).invoke(data);
                String mapKey = StringCipher.decodeSecondFour(1895573648, new byte[]{}, -1233095019, 611460783,
                        -1609790553);
                HashMap resultMap = (HashMap) resultExtras.getClass()
                        .getMethod(StringCipher.decodeThirdFour(-1886307642, -1923871676, new byte[]{}, -1828595926, -437706695),
                        String.class).invoke(resultExtras, mapKey);

                String tag = FidoAuthActivity.TAG;
                StringBuilder logBuilder = new StringBuilder();
                String logPrefix = StringCipher.decodeTailTwo(471101706, 1148343999, new byte[]{});
                StringBuilder withPrefix = (StringBuilder) logBuilder.getClass()
                        .getMethod(StringCipher.decodeSecondFour(-1416184884, new byte[]{}, -1667743778, -80239189,
                        -16799929), String.class).invoke(logBuilder, logPrefix);
                StringBuilder withMap = (StringBuilder) withPrefix.getClass()
                        .getMethod(StringCipher.decodeSecondFour(-1416184884, new byte[]{}, -1667743778, -80239189,
                        -16799929), Object.class).invoke(withPrefix, resultMap);
                DebugLog.logDebugTagged(tag,
                        (String) withMap.getClass()
                        .getMethod(StringCipher.decodeTailThree(197312659, 589953702, -512972867,
                        new byte[]{})).invoke(withMap));

                // 결과 맵의 값을 문자열 Bundle 로 복사
                Bundle bizData = new Bundle();
                if (resultMap != null) {
                    Set keySet = (Set) resultMap.getClass()
                            .getMethod(StringCipher.decodeLeadTwo(new byte[]{}, 1184311391, -468861023))
                            .invoke(resultMap);
                    Iterator keyIterator = (Iterator) keySet.getClass()
                            .getMethod(StringCipher.decodeTailFour(-940255949, 1454353060, -1327278999, -820474310,
                            new byte[]{})).invoke(keySet);
                    while ((Boolean) keyIterator.getClass()
                            .getMethod(StringCipher.decodeLeadFour(new byte[]{}, -1566246448, -2143624038,
                            495999934, -601060723)).invoke(keyIterator)) {
                        String key = (String) keyIterator.getClass()
                                .getMethod(StringCipher.decodeThirdThree(-2009503986, 391896451, new byte[]{}, 698757621))
                                .invoke(keyIterator);
                        String value = (String) resultMap.getClass()
                                .getMethod(StringCipher.decodeThirdFour(-1886307642, -1923871676, new byte[]{}, -1828595926,
                                -437706695), Object.class).invoke(resultMap, key);
                        bizData.getClass()
                                .getMethod(StringCipher.decodeThirdFour(-1094588723, 604601985,
                                new byte[]{}, -1587612281, 1386843548),
                                String.class, String.class).invoke(bizData, key, value);
                    }
                }

                String urlParam = UrlParamUtil.bundleToQuery(populateBundle(bizData, false));

                String logTag = StringCipher.decodeTailFour(1821358103, 1455416580, -124968419, 2009631906, new byte[]{});
                StringBuilder paramLogBuilder = new StringBuilder();
                String paramLogPrefix = StringCipher.decodeThirdThree(-1028214194, -858836260, new byte[]{},
                        33938566);
                StringBuilder withParamPrefix = (StringBuilder) paramLogBuilder.getClass()
                        .getMethod(StringCipher.decodeSecondFour(-1416184884, new byte[]{}, -1667743778, -80239189,
                        -16799929), String.class).invoke(paramLogBuilder, paramLogPrefix);
                StringBuilder withParam = (StringBuilder) withParamPrefix.getClass()
                        .getMethod(StringCipher.decodeSecondFour(-1416184884, new byte[]{}, -1667743778, -80239189,
                        -16799929), String.class).invoke(withParamPrefix, urlParam);
                DebugLog.logDebugTagged(logTag,
                        (String) withParam.getClass()
                        .getMethod(StringCipher.decodeTailThree(197312659, 589953702, -512972867,
                        new byte[]{})).invoke(withParam));

                // 요청 코드별 페이지 갱신
                CommonActivity target;
                String curUrl;
                String methodName;
                String extraName;
                if (1 == requestCode) {
                    if (null != callback) {
                        callback.setMode(mode);
                    }
                    target = this.activity;
                    curUrl = StringCipher.decodeLeadFour(new byte[0], 614558570, 887879889, 1525608688, 492148113);
                    methodName = StringCipher.decodeSecondThree(659384952,
                            new byte[]{}, 1819441454,
                            -1771530464);
                    extraName = StringCipher.decodeTailFour(-660317613, 2105129950, -1278336288, 1070892343,
                            new byte[]{});
                } else if (30 == requestCode || 20 == requestCode) {
                    if (null != callback) {
                        callback.setMode(mode);
                    }
                    target = this.activity;
                    curUrl = StringCipher.decodeSecondFour(468735481, new byte[]{}, 1574521529, -726972969, 820432428);
                    methodName = StringCipher.decodeSecondThree(-1781617697,
                            new byte[]{}, -1047316663,
                            1695584381);
                    extraName = StringCipher.decodeFourthFour(-254054483, -2089759209, -1260014614,
                            new byte[]{}, -1575461985);
                } else {
                    return;
                }
                target.updatePageWithLoading(curUrl, methodName, urlParam, createBundle(extraName));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

}
