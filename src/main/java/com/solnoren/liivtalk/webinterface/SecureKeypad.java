/*
 * Handles keypad requests that come from a web page. execute turns the action string into an
 * integer and URL-decodes one JSON parameter into a Bundle through CachingUtil. It then stores the
 * callback id on mHybridFragment and dispatches to showSecureKeypad or showKeyPad. Both helpers
 * read their settings from the Bundle through a Bundle method found by reflection, set the hybrid
 * fragment's target id, choose an encoding constant and a request code, and pass these to
 * mHostActivity.showKeypad. Failures other than an unknown action are logged and reported back to
 * the page by loading an error-callback script in mWebView, and any other throwable is rethrown
 * unchecked.
 */
package com.solnoren.liivtalk.webinterface;

import android.os.Bundle;
import android.view.View;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.Method;
import java.net.URLDecoder;

import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;

/**
 * <PRE>
 *
 * 보안키패드 관련 서비스를 처리하는 Webinterface 서비스
 * 
 * </PRE>
 */
public class SecureKeypad extends WebinterfaceBase { 

	/**
     *
     * 서비스 액션에 대한 정적 상수
     *
     */
    public static final class $ActionCode {        
		
		/**
		 * Matched in the switch in execute against the integer computed from the action string at
		 * the start of execute. A new or renamed action needs a constant equal to what that lookup
		 * returns for it, and duplicate values would not compile as case labels.
		 */
		public static final int SHOW_SECURE_KEYPAD = -1021595704;
		public static final int SHOW_KEYPAD = 540432177;
    }
	
    /**
     *
     * 키패드 요청 코드
     *
     */
    private static final int REQUEST_HYBRID_CHAR_KEYPAD = 400;
    /**
     * showKeyPad passes 300 on the input-mode match path and 400 otherwise. showSecureKeypad uses
     * the literals 301, 302, 401 and 402 instead, so each combination of method, title match and
     * input mode gives showKeypad its own code.
     */
    private static final int REQUEST_HYBRID_NUM_KEYPAD = 300;

	/**
	 * 태그 
	 */
    private static final String TAG = "SecureKeypad";

    /**
     * Reads the keypad type, the text, the target id and the input mode from the bundle, then
     * opens a keypad with code 300 or 400. Every Bundle read is a reflective call on a method
     * named by StringDecoder, so a failed lookup or call throws; execute catches that and sends an
     * error callback.
     */
    private void showKeyPad(Bundle bundle) throws Exception {
        // 키패드 타입 조회
        String strTypeKey = StringDecoder.decode(559920362, -1227533691, new byte[]{});
        Class<?> bundleClass = bundle.getClass();
        String strGetName = StringDecoder.decode(new byte[]{}, -1637533720, -978416313, -775760086);
        // The parameter-type array has length 1 when the parsed StringDecoder value is positive
        // and 0 otherwise. The next line writes String.class at slot 1 or 0, chosen by a second
        // parsed value, and that slot must fall inside the array or an
        // ArrayIndexOutOfBoundsException is thrown.
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684, 445237389))
                > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method getMethod = bundleClass.getMethod(strGetName, paramTypes);
        // Sized by the same expression as the parameter types, so the two arrays always have equal
        // length and the key lands in the same slot as String.class.
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684,
                445237389)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1 : 0] = strTypeKey;
        // The cast to String throws ClassCastException if the reflected method returns something
        // else. How a null or non-numeric value turns into an int is left to parseIntAuto.
        int keypadType = StringFormatUtils.parseIntAuto((String) getMethod.invoke(bundle, args));

        // 키패드에 전달할 값 (비어있으면 기본값 사용)
        String strKeypadText = StringDecoder.decode(-1059550078, -204197890,
                new byte[]{},
                -2085059641, 2146844467);
        String strTextKey = StringDecoder.decode(858147398, new byte[]{}, 539388296);
        Class<?> bundleClass1 = bundle.getClass();
        String strGetName1 = StringDecoder.decode(new byte[]{}, -1637533720, -978416313, -775760086);
        Class<?>[] paramTypes1 = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684, 445237389))
                > 0 ? 1 : 0];
        paramTypes1[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method getMethod1 = bundleClass1.getMethod(strGetName1, paramTypes1);
        Object[] args1 = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684,
                445237389)) > 0 ? 1 : 0];
        args1[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1 : 0] = strTextKey;
        // This first read of the text key serves only as input to the static check. The value
        // actually given to the keypad is fetched again from the bundle with the same key inside
        // the if.
        String strTextValue = (String) getMethod1.invoke(bundle, args1);
        Class<?> textCheckClass = Class.forName(StringDecoder.decode(-807668618,
                new byte[]{},
                1637136672));
        String strCheckName = StringDecoder.decode(1539670969, -844161199, 1038373340, -1829280087, new byte[]{});
        Class<?>[] checkTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684, 445237389))
                > 0 ? 1 : 0];
        checkTypes[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
        // The method is invoked with a null receiver, so it must be static. Its Boolean result is
        // unboxed, so a null return would throw NullPointerException.
        if (!(Boolean) textCheckClass.getMethod(strCheckName, checkTypes).invoke(null, strTextValue)) {
            String strTextKey1 = StringDecoder.decode(858147398, new byte[]{}, 539388296);
            strKeypadText = (String) bundle.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -1637533720, -978416313,
                    -775760086), String.class).invoke(bundle, strTextKey1);
        }

        // 결과값을 입력할 대상
        String strTargetKey = StringDecoder.decode(1748147652, new byte[]{}, 951004896, 898341314, 542208847);
        String strTargetId = (String) bundle.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1637533720, -978416313,
                -775760086), String.class).invoke(bundle, strTargetKey);
        String strModeKey = StringDecoder.decode(-1080654676, -83079269, 2076378946, new byte[]{});
        String strInputMode = (String) bundle.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1637533720, -978416313,
                -775760086), String.class).invoke(bundle, strModeKey);

        // 
        // 키패드 호출
        // 
        mHybridFragment.setTargetId(strTargetId);

        // Logs three values before any keypad opens: the Integer that a static int-taking method
        // (on a class loaded by name) returns for keypadType, the target id and the input mode. A
        // StringDecoder format string lays them out.
        LogHelper.logFormatted(TAG,
                StringDecoder.decode(843989784, 79917369, 1580951153,
                new byte[]{}, 883364011),
                (Integer) Class.forName(StringDecoder.decode(new byte[]{}, 984677536, -1525702012))
                .getMethod(StringDecoder.decode(39788386, new byte[]{}, 1856278849, -770343680),
                int.class).invoke(null, keypadType),
                strTargetId,
                strInputMode);

        // Compared with the bundle's input mode through a reflected String method that takes one
        // Object and returns Boolean. A true result selects code 300 and the first encoding
        // constant.
        String strModeValue = StringDecoder.decode(new byte[]{}, -40129371, 1006555056);
        // Every branch that does not return early assigns all four of these, which Java's
        // definite-assignment rule needs for the single showKeypad call at the end.
        CommonActivity hostActivity;
        View keypadView;
        long encodingType;
        int requestCode;
        if ((Boolean) strModeValue.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, 92988012, -2087249507, -990084967,
                1539745471), Object.class).invoke(strModeValue, strInputMode)) {
            hostActivity = mHostActivity;
            keypadView = mHybridFragment.getView();
            // The two long encoding constants go with the two paths: this one with code 300, the
            // other with code 400.
            encodingType = -2516352365369848050L;
            requestCode = REQUEST_HYBRID_NUM_KEYPAD;
        } else {
            String strKeypadTypeKey = StringDecoder.decode(-53840212, 1176024820, new byte[]{});
            String strKeypadType = (String) bundle.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -1637533720, -978416313,
                    -775760086), String.class).invoke(bundle, strKeypadTypeKey);
            // The null check is needed because the next call uses strKeypadType.getClass(), which
            // would throw NullPointerException on a missing value. A null type falls through to
            // the five-argument showKeypad.
            if (strKeypadType != null) {
                String strFlagValue = StringDecoder.decode(-337479321, -2050262932, new byte[]{}, 1462919543, -1103676457);
                if ((Boolean) strKeypadType.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, 92988012, -2087249507,
                        -990084967, 1539745471), Object.class).invoke(strKeypadType, strFlagValue)) {
                    // A flag match selects the six-argument showKeypad overload with an extra
                    // true, using the same code 400 and encoding constant as the fallback. It
                    // returns so the common call at the end is skipped.
                    mHostActivity.showKeypad(mHybridFragment.getView(), strKeypadText, keypadType, 6868156910171058480L, true, REQUEST_HYBRID_CHAR_KEYPAD);
                    return;
                }
            }
            hostActivity = mHostActivity;
            keypadView = mHybridFragment.getView();
            encodingType = 6868156910171058480L;
            requestCode = REQUEST_HYBRID_CHAR_KEYPAD;
        }
        hostActivity.showKeypad(keypadView, strKeypadText, keypadType, encodingType, requestCode);
    }

    /**
     * Performs the same reads as showKeyPad plus a title value, but the keypad text comes straight
     * from the bundle with no default. The title chooses between codes 401/402 and 301/302, and
     * the input mode and keypad-type flag choose within each pair as in showKeyPad. Example: a
     * title equal to the flag value, a non-matching mode and a keypad type equal to the flag value
     * end in the six-argument showKeypad with code 402.
     */
    private void showSecureKeypad(Bundle bundle) throws Exception {
        // 키패드 타입 조회
        String strTypeKey = StringDecoder.decode(559920362, -1227533691, new byte[]{});
        Class<?> bundleClass = bundle.getClass();
        String strGetName = StringDecoder.decode(new byte[]{}, -1637533720, -978416313, -775760086);
        Class<?>[] paramTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684, 445237389))
                > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method getMethod = bundleClass.getMethod(strGetName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684,
                445237389)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1 : 0] = strTypeKey;
        int keypadType = StringFormatUtils.parseIntAuto((String) getMethod.invoke(bundle, args));

        // 키패드에 전달할 값
        String strTextKey = StringDecoder.decode(858147398, new byte[]{}, 539388296);
        Class<?> bundleClass1 = bundle.getClass();
        String strGetName1 = StringDecoder.decode(new byte[]{}, -1637533720, -978416313, -775760086);
        Class<?>[] paramTypes1 = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684, 445237389))
                > 0 ? 1 : 0];
        paramTypes1[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method getMethod1 = bundleClass1.getMethod(strGetName1, paramTypes1);
        Object[] args1 = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684,
                445237389)) > 0 ? 1 : 0];
        args1[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1 : 0] = strTextKey;
        // There is no fallback text here, so whatever the bundle returns, including null, is
        // passed to showKeypad.
        String strKeypadText = (String) getMethod1.invoke(bundle, args1);

        // 결과값을 입력할 대상
        String strTargetKey = StringDecoder.decode(1748147652, new byte[]{}, 951004896, 898341314, 542208847);
        Class<?> bundleClass2 = bundle.getClass();
        String strGetName2 = StringDecoder.decode(new byte[]{}, -1637533720, -978416313, -775760086);
        Class<?>[] paramTypes2 = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684, 445237389))
                > 0 ? 1 : 0];
        paramTypes2[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1 : 0] = String.class;
        String strTargetId = (String) bundleClass2.getMethod(strGetName2, paramTypes2).invoke(bundle, strTargetKey);
        String strModeKey = StringDecoder.decode(-1080654676, -83079269, 2076378946, new byte[]{});
        String strInputMode = (String) bundle.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1637533720, -978416313,
                -775760086), String.class).invoke(bundle, strModeKey);
        String strTitleKey = StringDecoder.decode(348200619, 469040972, -775744129, -1208908734,
                new byte[]{});
        String titleName = (String) bundle.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -1637533720, -978416313,
                -775760086), String.class).invoke(bundle, strTitleKey);

        // Builds a debug line from a StringDecoder prefix followed by the whole bundle, appended
        // as an Object. It is logged under TAG before any keypad opens.
        StringBuilder builder = new StringBuilder();
        String strLogPrefix = StringDecoder.decode(new byte[]{}, 281766916, 298329427, 1491800810);
        StringBuilder prefixedBuilder = (StringBuilder) builder.getClass()
                .getMethod(StringDecoder.decode(1988011784, -397532291, 1872134612, new byte[]{}),
                String.class).invoke(builder, strLogPrefix);
        StringBuilder logBuilder = (StringBuilder) prefixedBuilder.getClass()
                .getMethod(StringDecoder.decode(1988011784, -397532291, 1872134612, new byte[]{}),
                Object.class).invoke(prefixedBuilder, bundle);
        LogHelper.logDebugWithTag(TAG,
                (String) logBuilder.getClass()
                .getMethod(StringDecoder.decode(-1450368205, 1544548435, new byte[]{}))
                .invoke(logBuilder));

        // Built from the same StringDecoder arguments as strFlagValue below, so the title and the
        // keypad-type value are compared with one and the same string.
        String strTitleValue = StringDecoder.decode(-337479321, -2050262932, new byte[]{}, 1462919543, -1103676457);
        CommonActivity hostActivity;
        View keypadView;
        long encodingType;
        int requestCode;
        // Both branches set the target id and follow the same mode and flag logic; only the
        // request codes differ. The codes are 401/402 when the title matches and 301/302
        // otherwise, so a change to one branch usually needs the same change in the other.
        if ((Boolean) strTitleValue.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, 92988012, -2087249507, -990084967,
                1539745471), Object.class).invoke(strTitleValue, titleName)) {
            mHybridFragment.setTargetId(strTargetId);
            String strModeValue = StringDecoder.decode(new byte[]{}, -40129371, 1006555056);
            if ((Boolean) strModeValue.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 92988012, -2087249507, -990084967,
                    1539745471), Object.class).invoke(strModeValue, strInputMode)) {
                hostActivity = mHostActivity;
                keypadView = mHybridFragment.getView();
                encodingType = -2516352365369848050L;
                requestCode = 401;
            } else {
                String strKeypadTypeKey = StringDecoder.decode(-53840212, 1176024820, new byte[]{});
                String strKeypadType = (String) bundle.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1637533720, -978416313,
                        -775760086), String.class).invoke(bundle, strKeypadTypeKey);
                if (strKeypadType != null) {
                    String strFlagValue = StringDecoder.decode(-337479321, -2050262932, new byte[]{}, 1462919543, -1103676457);
                    if ((Boolean) strKeypadType.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, 92988012, -2087249507,
                            -990084967, 1539745471), Object.class).invoke(strKeypadType, strFlagValue)) {
                        mHostActivity.showKeypad(mHybridFragment.getView(), strKeypadText, keypadType, 6868156910171058480L, true, 402);
                        return;
                    }
                }
                hostActivity = mHostActivity;
                keypadView = mHybridFragment.getView();
                encodingType = 6868156910171058480L;
                requestCode = 402;
            }
        } else {
            mHybridFragment.setTargetId(strTargetId);
            String strModeValue = StringDecoder.decode(new byte[]{}, -40129371, 1006555056);
            if ((Boolean) strModeValue.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 92988012, -2087249507, -990084967,
                    1539745471), Object.class).invoke(strModeValue, strInputMode)) {
                hostActivity = mHostActivity;
                keypadView = mHybridFragment.getView();
                encodingType = -2516352365369848050L;
                requestCode = 301;
            } else {
                String strKeypadTypeKey = StringDecoder.decode(-53840212, 1176024820, new byte[]{});
                String strKeypadType = (String) bundle.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1637533720, -978416313,
                        -775760086), String.class).invoke(bundle, strKeypadTypeKey);
                if (strKeypadType != null) {
                    String strFlagValue = StringDecoder.decode(-337479321, -2050262932, new byte[]{}, 1462919543, -1103676457);
                    if ((Boolean) strKeypadType.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, 92988012, -2087249507,
                            -990084967, 1539745471), Object.class).invoke(strKeypadType, strFlagValue)) {
                        mHostActivity.showKeypad(mHybridFragment.getView(), strKeypadText, keypadType, 6868156910171058480L, true, 302);
                        return;
                    }
                }
                hostActivity = mHostActivity;
                keypadView = mHybridFragment.getView();
                encodingType = 6868156910171058480L;
                requestCode = 302;
            }
        }
        // Reached only when no branch returned early, and every such path has assigned all four
        // variables.
        hostActivity.showKeypad(keypadView, strKeypadText, keypadType, encodingType, requestCode);
    }
 
    /**
     * {@inheritDoc}
     */
    @Override
    public void execute(String strAction, JSONObject jsonParams, String callbackId)
            throws NoServiceFoundException {  

    	// The outer try catches Throwable, so checked exceptions from reflective calls outside the
    	// inner try leave through sneakyRethrow without being declared. That includes those from
    	// the action lookup below and those thrown inside the inner catch itself.
    	try {
    		// The action string becomes an int through a reflected String method. Its parameter
    		// array has length 0 when the parsed StringDecoder value is at most 1. This runs
    		// outside the inner try, so a failure here reaches the caller instead of the page.
    		final int type = (Integer) strAction.getClass()
    		        .getMethod(StringDecoder.decode(-170029162, -338233739, 1718833917,
    		        new byte[]{}, -1808878702),
    		        new Class<?>[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{}))
    		        > 1 ? 1 : 0])
    		        .invoke(strAction,
    		        new Object[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{}))
    		        > 1 ? 1 : 0]);
    		
    		try {

		        //
		        // 파라미터를 파싱
		        //
		        String params;
		        // JSONObject.getString throws JSONException when the key is missing. The inner
		        // catch turns that into a logged error and an error callback rather than a thrown
		        // exception.
		        params = jsonParams.getString(StringDecoder.decode(1622109865, 1638488396, 326834148,
		                new byte[]{}));
		
		        // The raw parameter is URL-decoded with a charset name from StringDecoder before
		        // CachingUtil.decodeUrl builds the Bundle. URLDecoder.decode throws
		        // UnsupportedEncodingException for an unknown charset name, which the inner catch
		        // also handles.
		        Bundle bundle = CachingUtil.decodeUrl(URLDecoder.decode(
		        	params,
		        		StringDecoder.decode(137710568, new byte[]{}, 1244540088, 1693168967)
	            ));
            
                // callbackId 를 하이브리드 화면에 저장
                mHybridFragment.setCallbackId(callbackId);

                // The callback id is already stored when a keypad opens. An unrecognised type
                // reaches default and throws NoServiceFoundException.
                switch (type) {
                    case $ActionCode.SHOW_SECURE_KEYPAD: {
                        // When params equals a fixed StringDecoder value, nothing is shown and
                        // this code sends no callback. The Bundle was still built above, so a
                        // decoding failure is reported even in that case.
                        if (!StringDecoder.decode(new byte[0], -1892657897, 323724476, -1290565451, 1453020102).equals(params)) {
                            showSecureKeypad(bundle);
                        }
                    } break;

                    case $ActionCode.SHOW_KEYPAD: {
                        if (!StringDecoder.decode(new byte[0], -1892657897, 323724476, -1290565451, 1453020102).equals(params)) {
                            showKeyPad(bundle);
                        }
                    } break; 

                    default: {
                        throw new NoServiceFoundException(strAction);
                    }
                }
                
            } catch (Exception e) {
                // NoServiceFoundException is rethrown unchanged, so the caller sees the unknown
                // action instead of a page callback. Every other exception is logged and reported
                // to the page.
                if (e instanceof NoServiceFoundException) {
                    throw (NoServiceFoundException) e;
                } else {
                    
                    // The message is a String obtained reflectively from the exception, and the
                    // exception object itself is passed as the last argument.
                    LogHelper.logError(TAG,
                            (String) e.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, -987872076,
                            1439440275, -1934733930, -751656818),
                            new Class<?>[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235,
                            new byte[]{})) > 1 ? 1 : 0])
                            .invoke(e,
                            new Object[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235,
                            new byte[]{})) > 1 ? 1 : 0]),
                    						e );
                    
					//
					// 표준 webinterface 에러처리 루틴을 사용
					//
                    CustomWebView webView = mWebView;
                    // Builds the script to run: a StringDecoder prefix followed by the
                    // error-callback text that WebinterfaceResult produces for callbackId with
                    // ERROR status. The joined string goes to loadUrl.
                    StringBuilder builder = new StringBuilder();
                    String strScriptPrefix = StringDecoder.decode(-2061360146, 1537281864, new byte[]{},
                            964017030);
                    Class<?> builderClass = builder.getClass();
                    String strAppendName = StringDecoder.decode(1988011784, -397532291, 1872134612, new byte[]{});
                    Class<?>[] appendTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684,
                            445237389)) > 0 ? 1 : 0];
                    appendTypes[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1
                            : 0] = String.class;
                    Method appendMethod = builderClass.getMethod(strAppendName, appendTypes);
                    Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1380886547, 736378714, -1517291684,
                            445237389)) > 0 ? 1 : 0];
                    appendArgs[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1 ? 1
                            : 0] = strScriptPrefix;
                    StringBuilder prefixedBuilder = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                    // The message comes from the exception through the same reflected no-argument
                    // method used to finish the StringBuilders. The cast throws ClassCastException
                    // on a non-String result.
                    String strErrorCallback = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                            (String) e.getClass()
                            .getMethod(StringDecoder.decode(-1450368205, 1544548435, new byte[]{}),
                            new Class<?>[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235,
                            new byte[]{})) > 1 ? 1 : 0])
                            .invoke(e,
                            new Object[Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235,
                            new byte[]{})) > 1 ? 1 : 0])).toErrorCallbackString(callbackId);
                    StringBuilder resultBuilder = (StringBuilder) prefixedBuilder.getClass()
                            .getMethod(StringDecoder.decode(1988011784, -397532291, 1872134612, new byte[]{}),
                            String.class).invoke(prefixedBuilder, strErrorCallback);
			        // If any reflective step in this handler throws, the exception escapes the
			        // catch block and the outer catch rethrows it, so no callback reaches the page
			        // for that failure.
			        webView.loadUrl((String) resultBuilder.getClass()
			                .getMethod(StringDecoder.decode(-1450368205, 1544548435, new byte[]{}))
			                .invoke(resultBuilder));
                }
            }
			
    	} catch (Throwable t) { // 검사 예외를 포함하여 그대로 다시 던짐
    		// sneakyRethrow always throws, so the throw keyword here never completes. It exists
    		// only so the compiler accepts the catch block as ending the method.
    		throw sneakyRethrow(t);
		}

    }

    /**
     * Returns the same parsed-value-greater-than-1 test used for the array sizes and slots in this
     * class, so it changes together with them.
     */
    @Override
    public boolean isRemainHashMap() {
        return Integer.parseInt(StringDecoder.decode(1087923817, -2107931318, 703226530, -1254523235, new byte[]{})) > 1;
    }

    /**
     * The cast to T is erased at run time, so thrown is rethrown as-is, checked or not, without
     * wrapping. The RuntimeException return type lets callers write throw sneakyRethrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
