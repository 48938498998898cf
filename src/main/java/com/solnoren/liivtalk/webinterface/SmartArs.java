/*
 * Bridges three web page actions to the Wisemobile SDK. execute compares the action's hash code
 * with the $ActionCode constants and asks a WebActionHandler, built from the host activity,
 * whether to go on. If it may, execute calls setOnSmartArs, setOffSmartArs or setInitSmartArs with
 * the page's callback id. Those methods read an id through FirebaseInstanceId, may swap it for a
 * fixed value after a static check, and hand it to a new Wisemobile instance. They answer by
 * loading into mWebView a script made of a decoded prefix and a WebinterfaceResult callback
 * string. Most classes, method names, texts and array sizes here come from StringDecoder and are
 * reached by reflection, so a renamed member only fails at run time.
 */
package com.solnoren.liivtalk.webinterface;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.google.firebase.iid.FirebaseInstanceId;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.NoServiceFoundException;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceBase;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.Method;

import kr.co.sellefen.wiseportal.library.WiseMobileInitListener;
import kr.co.sellefen.wiseportal.library.Wisemobile;

import org.json.JSONObject;

import unnamed.ReflectiveConfig;
import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.WebActionHandler;

// SmartArs : 스마트aRs 기능 브릿지
public class SmartArs extends WebinterfaceBase {
    /**
     * Log tag taken from the runtime simple class name, so it follows any rename of the class. It
     * is used only by the LogHelper.logError call in execute's failure path.
     */
    private static final String TAG = SmartArs.class.getSimpleName();

    /**
     * The answer depends entirely on StringDecoder's output: the decoded text is parsed as an int
     * and the method returns true when that number is above 1. If the decoded text is not an
     * integer, Integer.parseInt throws NumberFormatException from this method instead of
     * returning.
     */
    @Override
    public boolean isRemainHashMap(){
        return Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1;
    }

    // Access API
    public static final class $ActionCode{
        /**
         * Each constant is compared in execute against action.hashCode(), so it must equal the
         * hash code of the action name the page sends. A new action needs a value distinct from
         * these three, because two equal case constants in one switch do not compile.
         */
        public static final int SET_ON_SMART_ARS = -1649421094;         // 스마트aRs ON
        public static final int SET_OFF_SMART_ARS = 1207408806;         // 스마트aRs OFF
        public static final int SET_INIT_SMART_ARS = -91622773;         // 스마트aRs 초기화
    }

    /**
     * Dispatches one call from the page. Each known action passes the same guard before its method
     * runs: a WebActionHandler built from mHostActivity and a decoded String array, whose
     * shouldProceed is given this class's simple name, the action, params and callbackId. params
     * reaches nothing but that guard. An unknown hash ends in NoServiceFoundException, which
     * reaches the caller unchanged. Any other exception is logged and answered with an error
     * callback in the web view.
     */
    @Override
    public void execute(String action, JSONObject params, final String callbackId) throws NoServiceFoundException {
        // The outer try exists to pass any Throwable to sneakyThrow, which throws the very same
        // object again without wrapping it. That includes the NoServiceFoundException rethrown by
        // the inner catch, so callers see its original type.
        try {
            try {
                // actions are matched by the hash code of their name only
                switch (action.hashCode()) {
                    case $ActionCode.SET_ON_SMART_ARS: {
                        // The array length and both slot indices come from comparisons on decoded
                        // numbers, not from literals, so which slots receive the two decoded
                        // strings is set by StringDecoder's output. The other two cases repeat
                        // this construction.
                        String[] handlerArgs = new String[Integer.parseInt(StringDecoder.decodeIntBytesInt(346721138, new byte[]{}, -162468211)) > 1 ? 2 : 1];
                        handlerArgs[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeTwoIntsBytesInt(464014911, 1287144908, new byte[]{}, 1130812110);
                        handlerArgs[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-512731347, -282075771, -1468029539, -121070230, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeIntBytesThreeInts(-1615070456, new byte[]{}, 1442304141, 1474471365, 1516643278);
                        // A new handler is built on each call. When shouldProceed returns false,
                        // this case ends at the break and execute itself loads no script for
                        // callbackId.
                        if (new WebActionHandler(mHostActivity, handlerArgs).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                            setOnSmartArs(callbackId);
                        }
                        break;
                    }

                    case $ActionCode.SET_OFF_SMART_ARS: {
                        // Same guard construction as the first case, except that the array length
                        // is chosen between 3 and 2 rather than between 2 and 1.
                        String[] handlerArgs = new String[Integer.parseInt(StringDecoder.decodeIntBytesInt(346721138, new byte[]{}, -162468211)) > 3 ? 3 : 2];
                        handlerArgs[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeTwoIntsBytesInt(464014911, 1287144908, new byte[]{}, 1130812110);
                        handlerArgs[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-512731347, -282075771, -1468029539, -121070230, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeIntBytesThreeInts(-1615070456, new byte[]{}, 1442304141, 1474471365, 1516643278);
                        if (new WebActionHandler(mHostActivity, handlerArgs).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                            setOffSmartArs(callbackId);
                        }
                        break;
                    }

                    // Initialisation goes through the same guard and array layout as
                    // SET_OFF_SMART_ARS before calling setInitSmartArs with the callback id.
                    case $ActionCode.SET_INIT_SMART_ARS: {
                        String[] handlerArgs = new String[Integer.parseInt(StringDecoder.decodeIntBytesInt(346721138, new byte[]{}, -162468211)) > 3 ? 3 : 2];
                        handlerArgs[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeTwoIntsBytesInt(464014911, 1287144908, new byte[]{}, 1130812110);
                        handlerArgs[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-512731347, -282075771, -1468029539, -121070230, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeIntBytesThreeInts(-1615070456, new byte[]{}, 1442304141, 1474471365, 1516643278);
                        if (new WebActionHandler(mHostActivity, handlerArgs).shouldProceed(getClass().getSimpleName(), action, params, callbackId)) {
                            setInitSmartArs(callbackId);
                        }
                        break;
                    }

                    // Any hash not listed above lands here. A null action never gets this far,
                    // because action.hashCode() throws NullPointerException. The catch below
                    // handles that as an ordinary failure and reports it to the page as an error
                    // callback.
                    default: {
                        throw new NoServiceFoundException(action);
                    }
                }
            } catch(Exception e) {
                // The unknown-action exception is rethrown before any logging or script loading.
                // It therefore reaches the caller of execute rather than being turned into an
                // error callback for the page.
                if(e instanceof NoServiceFoundException){
                    throw (NoServiceFoundException)e;
                }

                // The log message is the String returned by a method on the exception's runtime
                // class, found by a decoded name. Its parameter-type array takes its length from a
                // decoded comparison. The exception object itself goes to LogHelper as the third
                // argument.
                LogHelper.logError(TAG, (String) e.getClass().getMethod(StringDecoder.decodeBytesThreeInts(new byte[]{}, 532435016, 1834881021, 1214266892), new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0]).invoke(e), e);

                // The error script is built as a decoded prefix followed by WebinterfaceResult's
                // error callback string for callbackId. Each piece is joined through a
                // String-taking builder method found by decoded name, and the resulting String is
                // handed to mWebView.loadUrl.
                CustomWebView webView = mWebView;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeTwoIntsBytesInt(-1132714061, 1944141708, new byte[]{}, -1160839145);
                StringBuilder builder1 = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeThreeIntsBytes(-673488561, -1734212655, -1617342128, new byte[]{}), String.class).invoke(builder, prefix);
                // The error text inside the result again comes from a decoded method on the
                // exception. The same decoded name is later called on builder2 to get the String
                // passed to loadUrl.
                String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, (String) e.getClass().getMethod(StringDecoder.decodeIntBytesTwoInts(-292928798, new byte[]{}, 1557916892, -355271224)).invoke(e)).toErrorCallbackString(callbackId);
                StringBuilder builder2 = (StringBuilder) builder1.getClass().getMethod(StringDecoder.decodeThreeIntsBytes(-673488561, -1734212655, -1617342128, new byte[]{}), String.class).invoke(builder1, result);
                webView.loadUrl((String) builder2.getClass().getMethod(StringDecoder.decodeIntBytesTwoInts(-292928798, new byte[]{}, 1557916892, -355271224)).invoke(builder2));
            }
        } catch (Throwable t) {
            // Here T is inferred as RuntimeException, so the compiler accepts this throw even when
            // the object is a checked exception from a reflective call.
            throw sneakyThrow(t);
        }
    }

    /**
     * Registers an id with a fresh Wisemobile built from mHostActivity and
     * ReflectiveConfig.sdkFlagLow. The id comes from the Firebase instance, or is the decoded
     * fixed id when the check is true. Initialisation then runs only if a static check on the host
     * activity returns true: the method calls a Context-and-boolean method with true and starts
     * the SDK with a listener that answers callbackId. When the check is false, the method returns
     * after registration and no script is loaded for callbackId. Exceptions thrown here, before
     * the listener runs, reach execute's catch and become an error callback.
     */
    public void setInitSmartArs(final String callbackId) throws Exception  {
        // The instance comes from a static method, invoked with a null receiver, of a class loaded
        // by decoded name. The cast throws ClassCastException if that method returns something
        // other than a FirebaseInstanceId.
        FirebaseInstanceId instanceId = (FirebaseInstanceId) Class.forName(StringDecoder.decodeBytesFourInts(new byte[]{}, -1540778155, 412522889, -1044255554, 77667424))
                .getMethod(StringDecoder.decodeIntBytesThreeInts(-130395441, new byte[]{}, 2210661, 1174137769, -376695453),
                        new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0])
                .invoke(null, new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0]);
        // A method on the instance's runtime class returns the id string. The parameter-type array
        // and the argument array take their lengths from the same decoded comparison, so the
        // lookup and the call stay in step.
        String instanceFIRId = (String) instanceId.getClass()
                .getMethod(StringDecoder.decodeBytesTwoInts(new byte[]{}, -574636055, -1495675474),
                        new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0])
                .invoke(instanceId, new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0]);

        // a fixed replacement id is used when the check on the instance id succeeds
        Class<?> checkClass = Class.forName(StringDecoder.decodeFourIntsBytes(1027801686, 866498740, -1735839252, 375065445, new byte[]{}));
        String checkName = StringDecoder.decodeThreeIntsBytesInt(-1498829844, -142291396, 420308501, new byte[]{}, -1491755341);
        // The check is a static method taking one CharSequence. The lookup array and the argument
        // array share their sizing and index expressions, so the instance id sits in the slot
        // whose declared type is CharSequence.
        Class[] checkParams = new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-512731347, -282075771, -1468029539, -121070230, new byte[]{})) > 0 ? 1 : 0];
        checkParams[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
        Method checkMethod = checkClass.getMethod(checkName, checkParams);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-512731347, -282075771, -1468029539, -121070230, new byte[]{})) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = instanceFIRId;
        // When the boxed result unboxes to true, the decoded fixed id is used; false keeps the
        // Firebase id. A null result would throw NullPointerException at booleanValue, which
        // execute reports to the page.
        String mGcmId = ((Boolean) checkMethod.invoke(null, checkArgs)).booleanValue()
                ? StringDecoder.decodeBytesTwoInts(new byte[]{}, 1858265414, -1095176533) : instanceFIRId;

        // A new Wisemobile is made on each call and no field of this class keeps it.
        // setOffSmartArs and setOnSmartArs each work on instances of their own.
        Wisemobile mSdkJunior = new Wisemobile(mHostActivity, ReflectiveConfig.sdkFlagLow);

        CommonActivity activity = mHostActivity;
        Class sdkClass = mSdkJunior.getClass();
        String idMethodName = StringDecoder.decodeBytesTwoInts(new byte[]{}, -1950158876, -778983373);
        // The id method is looked up with Context and String parameter types, matching the two
        // values passed to invoke: the host activity and the chosen id.
        Class[] idParams = new Class[Integer.parseInt(StringDecoder.decodeIntBytesInt(346721138, new byte[]{}, -162468211)) > 3 ? 3 : 2];
        idParams[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = Context.class;
        idParams[1] = String.class;
        sdkClass.getMethod(idMethodName, idParams).invoke(mSdkJunior, activity, mGcmId);

        CommonActivity activity1 = mHostActivity;
        // This static Context check is also used by setOffSmartArs and by the dialog branch of
        // setOnSmartArs. Here a true result is what lets the SDK calls below go ahead.
        if ((Boolean) Class.forName(StringDecoder.decodeTwoIntsBytesTwoInts(1566004337, 2137124919, new byte[]{}, -358543102, 740478266))
                .getMethod(StringDecoder.decodeTwoIntsBytes(1548374758, -471638811, new byte[]{}), Context.class)
                .invoke(null, activity1)) {

            // The Integer returned by this Context-and-true call is unboxed and then not used.
            // What the code below depends on is only that the call completes without throwing.
            CommonActivity activity2 = mHostActivity;
            ((Integer) mSdkJunior.getClass()
                    .getMethod(StringDecoder.decodeThreeIntsBytesInt(1414747135, 1892565721, -908526682, new byte[]{}, 443040361), Context.class, boolean.class)
                    .invoke(mSdkJunior, activity2, true)).intValue();

            CommonActivity activity3 = mHostActivity;
            // The listener captures callbackId, which Java requires to be final, and reports
            // through SmartArs.this.mWebView when the SDK calls onInitResult.
            WiseMobileInitListener initListener = new WiseMobileInitListener() {
                @Override
                public void onInitResult(boolean bResult) {
                    try {
                        // i stays 0 and only supplies the zero length chosen by the last argument
                        // array's ternary.
                        int i = 0;
                        // A true init result builds a success callback and false an error
                        // callback. Both use the same decoded prefix and the same decoded message,
                        // and both end in mWebView.loadUrl.
                        if (bResult) {
                            CustomWebView view = SmartArs.this.mWebView;
                            StringBuilder builder = new StringBuilder();
                            String prefix = StringDecoder.decodeTwoIntsBytesInt(1666177875, -1759144058, new byte[]{}, -581884835);
                            Class builderClass = builder.getClass();
                            String appendName = StringDecoder.decodeIntBytesInt(975071996, new byte[]{}, -271933464);
                            // For each builder call, the parameter array and the argument array
                            // are sized and indexed by the same pair of decoded comparisons. This
                            // keeps the String type and its String value in matching slots.
                            Class[] appendParams = new Class[Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1485919395, new byte[]{}, 713998947, -1297507914, 397233215)) > 0 ? 1 : 0];
                            appendParams[Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-553258433, new byte[]{}, -1772832655, 503936397)) > 1 ? 1 : 0] = String.class;
                            Method appendMethod = builderClass.getMethod(appendName, appendParams);
                            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1485919395, new byte[]{}, 713998947, -1297507914, 397233215)) > 0 ? 1 : 0];
                            appendArgs[Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-553258433, new byte[]{}, -1772832655, 503936397)) > 1 ? 1 : 0] = prefix;
                            StringBuilder builder1 = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                            // Status OK with toSuccessCallbackString renders the success form of
                            // the result for callbackId. That text is joined after the prefix.
                            String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                                    StringDecoder.decodeBytesThreeInts(new byte[0], 847303549, 474944164, -169676402))
                                    .toSuccessCallbackString(callbackId);
                            Class builderClass1 = builder1.getClass();
                            String appendName1 = StringDecoder.decodeIntBytesInt(975071996, new byte[]{}, -271933464);
                            Class[] appendParams1 = new Class[Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1485919395, new byte[]{}, 713998947, -1297507914, 397233215)) > 0 ? 1 : 0];
                            appendParams1[Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-553258433, new byte[]{}, -1772832655, 503936397)) > 1 ? 1 : 0] = String.class;
                            Method appendMethod1 = builderClass1.getMethod(appendName1, appendParams1);
                            Object[] appendArgs1 = new Object[Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(1485919395, new byte[]{}, 713998947, -1297507914, 397233215)) > 0 ? 1 : 0];
                            appendArgs1[Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-553258433, new byte[]{}, -1772832655, 503936397)) > 1 ? 1 : 0] = result;
                            StringBuilder builder2 = (StringBuilder) appendMethod1.invoke(builder1, appendArgs1);
                            // The final String is obtained from builder2 through a decoded method.
                            // loadUrl then receives the prefix followed directly by the callback
                            // text.
                            view.loadUrl((String) builder2.getClass()
                                    .getMethod(StringDecoder.decodeIntBytesInt(1704725367, new byte[]{}, 1361912833),
                                            new Class[Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-553258433, new byte[]{}, -1772832655, 503936397)) > 1 ? 1 : 0])
                                    .invoke(builder2, new Object[Integer.parseInt(StringDecoder.decodeIntBytesTwoInts(-553258433, new byte[]{}, -1772832655, 503936397)) > 1 ? 1 : i]));
                        } else {
                            // Failure path: same prefix and message as the success branch, but
                            // with status ERROR and toErrorCallbackString. The builder methods are
                            // found here through direct getMethod lookups instead of prepared
                            // arrays.
                            CustomWebView view = SmartArs.this.mWebView;
                            StringBuilder builder = new StringBuilder();
                            String prefix = StringDecoder.decodeTwoIntsBytesInt(1666177875, -1759144058, new byte[]{}, -581884835);
                            StringBuilder builder1 = (StringBuilder) builder.getClass()
                                    .getMethod(StringDecoder.decodeIntBytesInt(975071996, new byte[]{}, -271933464), String.class).invoke(builder, prefix);
                            String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                                    StringDecoder.decodeBytesThreeInts(new byte[0], 847303549, 474944164, -169676402))
                                    .toErrorCallbackString(callbackId);
                            StringBuilder builder2 = (StringBuilder) builder1.getClass()
                                    .getMethod(StringDecoder.decodeIntBytesInt(975071996, new byte[]{}, -271933464), String.class).invoke(builder1, result);
                            view.loadUrl((String) builder2.getClass()
                                    .getMethod(StringDecoder.decodeIntBytesInt(1704725367, new byte[]{}, 1361912833)).invoke(builder2));
                        }
                    } catch (Throwable t) {
                        // Failures inside the SDK callback cannot reach execute's catch. They
                        // leave through sneakyThrow to whatever calls onInitResult.
                        throw sneakyThrow(t);
                    }
                }
            };
            // Initialisation starts by passing the host activity and the listener to a decoded
            // method taking Context and WiseMobileInitListener. On this path callbackId is
            // answered only from that listener.
            mSdkJunior.getClass()
                    .getMethod(StringDecoder.decodeThreeIntsBytesInt(-553687695, 698632172, -535288491, new byte[]{}, 1575984549), Context.class, WiseMobileInitListener.class)
                    .invoke(mSdkJunior, activity3, initListener);
        }

    }
    /**
     * Works only when the static Context check returns true; otherwise it returns without loading
     * any script. It makes a fresh Wisemobile, calls the Context-and-boolean method with flag,
     * then a Context-taking method whose Integer result picks the answer. Exactly 200 gives an OK
     * callback; any other value gives an ERROR callback with the same decoded message. Unlike the
     * other two actions, it reads no Firebase id and registers none.
     */
    public void setOffSmartArs(String callbackId) throws Exception {
        CommonActivity activity = mHostActivity;
        Class<?> checkClass = Class.forName(StringDecoder.decodeTwoIntsBytesTwoInts(1566004337, 2137124919, new byte[]{}, -358543102, 740478266));
        String checkName = StringDecoder.decodeTwoIntsBytes(1548374758, -471638811, new byte[]{});
        Class[] checkParams = new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-512731347, -282075771, -1468029539, -121070230, new byte[]{})) > 0 ? 1 : 0];
        checkParams[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = Context.class;
        Method checkMethod = checkClass.getMethod(checkName, checkParams);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-512731347, -282075771, -1468029539, -121070230, new byte[]{})) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = activity;

        // Same static check class and method name as in setInitSmartArs, looked up through
        // prepared arrays. The boxed Boolean is unboxed by the if, so a null result throws
        // NullPointerException.
        if ((Boolean) checkMethod.invoke(null, checkArgs)) {

            Wisemobile mSdkJunior = new Wisemobile(mHostActivity, ReflectiveConfig.sdkFlagLow);

            CommonActivity activity1 = mHostActivity;
            // flag comes from a decoded comparison rather than a literal, so whether true or false
            // reaches the SDK depends on StringDecoder's output. The init and on paths pass a
            // literal true to a method decoded from the same arguments.
            boolean flag = Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1;
            Class sdkClass = mSdkJunior.getClass();
            String toggleName = StringDecoder.decodeThreeIntsBytesInt(1414747135, 1892565721, -908526682, new byte[]{}, 443040361);
            Class[] toggleParams = new Class[Integer.parseInt(StringDecoder.decodeIntBytesInt(346721138, new byte[]{}, -162468211)) > 1 ? 2 : 1];
            // Context and boolean types go into the slots picked by the two decoded index
            // comparisons. The argument array below holds activity1 and flag in the corresponding
            // positions.
            toggleParams[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = Context.class;
            toggleParams[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-512731347, -282075771, -1468029539, -121070230, new byte[]{})) > 0 ? 1 : 0] = boolean.class;
            Method toggleMethod = sdkClass.getMethod(toggleName, toggleParams);
            Object[] toggleArgs = new Object[Integer.parseInt(StringDecoder.decodeIntBytesInt(346721138, new byte[]{}, -162468211)) > 3 ? 3 : 2];
            toggleArgs[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = activity1;
            toggleArgs[1] = flag;
            ((Integer) toggleMethod.invoke(mSdkJunior, toggleArgs)).intValue();

            CommonActivity activity2 = mHostActivity;
            // webView and script are declared before the branches so that a single loadUrl at the
            // end serves both the OK and the ERROR outcome.
            CustomWebView webView;
            Object script;
            // The Integer is compared through intValue against exactly 200. For example, 200 takes
            // the OK branch while 0 or 500 take ERROR. A null return throws NullPointerException,
            // which execute reports as an error callback.
            if (((Integer) mSdkJunior.getClass()
                    .getMethod(StringDecoder.decodeTwoIntsBytesInt(-1652604887, 1708790554, new byte[]{}, 1426186973), Context.class)
                    .invoke(mSdkJunior, activity2)).intValue() == 200) {
                webView = mWebView;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeTwoIntsBytesInt(-1132714061, 1944141708, new byte[]{}, -1160839145);
                StringBuilder builder1 = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeThreeIntsBytes(-673488561, -1734212655, -1617342128, new byte[]{}), String.class).invoke(builder, prefix);
                // Status OK with toSuccessCallbackString. The message decoded from these arguments
                // is shared with the ERROR branch, so the page tells the two apart only by the
                // callback form.
                String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                        StringDecoder.decodeBytesThreeInts(new byte[0], 1311056085, 121906848, 1208831433)).toSuccessCallbackString(callbackId);
                StringBuilder builder2 = (StringBuilder) builder1.getClass()
                        .getMethod(StringDecoder.decodeThreeIntsBytes(-673488561, -1734212655, -1617342128, new byte[]{}), String.class).invoke(builder1, result);
                script = builder2.getClass()
                        .getMethod(StringDecoder.decodeIntBytesTwoInts(-292928798, new byte[]{}, 1557916892, -355271224)).invoke(builder2);
            } else {
                // Same script layout as the branch above; only the status ERROR and the call to
                // toErrorCallbackString differ.
                webView = mWebView;
                StringBuilder builder = new StringBuilder();
                String prefix = StringDecoder.decodeTwoIntsBytesInt(-1132714061, 1944141708, new byte[]{}, -1160839145);
                StringBuilder builder1 = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeThreeIntsBytes(-673488561, -1734212655, -1617342128, new byte[]{}), String.class).invoke(builder, prefix);
                String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                        StringDecoder.decodeBytesThreeInts(new byte[0], 1311056085, 121906848, 1208831433)).toErrorCallbackString(callbackId);
                StringBuilder builder2 = (StringBuilder) builder1.getClass()
                        .getMethod(StringDecoder.decodeThreeIntsBytes(-673488561, -1734212655, -1617342128, new byte[]{}), String.class).invoke(builder1, result);
                script = builder2.getClass()
                        .getMethod(StringDecoder.decodeIntBytesTwoInts(-292928798, new byte[]{}, 1557916892, -355271224)).invoke(builder2);
            }
            // script is the Object returned by reflection and is cast to String here. Both
            // branches assign it before this point.
            webView.loadUrl((String) script);
        }

    }
    /**
     * Reads the Firebase id and swaps in a decoded fixed id when the CharSequence check is true,
     * then takes one of two paths chosen by ReflectiveConfig.sdkFlagLow. On the first path, it
     * registers the id with a fresh Wisemobile, calls the Context-and-true method and starts
     * initialisation with a listener that answers callbackId. On the second path, it returns
     * silently when the static Context check is true. Otherwise it shows an AlertDialog whose two
     * buttons each repeat that registration and initialisation before answering callbackId.
     */
    public void setOnSmartArs(final String callbackId)throws Exception {

        // Same id retrieval as in setInitSmartArs. Here the result is kept in a variable that the
        // check below may overwrite, rather than being chosen by a ternary.
        FirebaseInstanceId instanceId = (FirebaseInstanceId) Class.forName(StringDecoder.decodeBytesFourInts(new byte[]{}, -1540778155, 412522889, -1044255554, 77667424))
                .getMethod(StringDecoder.decodeIntBytesThreeInts(-130395441, new byte[]{}, 2210661, 1174137769, -376695453),
                        new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0])
                .invoke(null, new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0]);
        String mGcmId = (String) instanceId.getClass()
                .getMethod(StringDecoder.decodeBytesTwoInts(new byte[]{}, -574636055, -1495675474),
                        new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0])
                .invoke(instanceId, new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0]);

        Class<?> checkClass = Class.forName(StringDecoder.decodeFourIntsBytes(1027801686, 866498740, -1735839252, 375065445, new byte[]{}));
        String checkName = StringDecoder.decodeThreeIntsBytesInt(-1498829844, -142291396, 420308501, new byte[]{}, -1491755341);
        Class[] checkParams = new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-512731347, -282075771, -1468029539, -121070230, new byte[]{})) > 0 ? 1 : 0];
        checkParams[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
        Method checkMethod = checkClass.getMethod(checkName, checkParams);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-512731347, -282075771, -1468029539, -121070230, new byte[]{})) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecoder.decodeFourIntsBytes(-430548576, -810301795, -1031677576, -1578304381, new byte[]{})) > 1 ? 1 : 0] = mGcmId;
        // A true check replaces the id with the decoded fixed value; false leaves the Firebase id
        // in place.
        if ((Boolean) checkMethod.invoke(null, checkArgs)) {
            mGcmId = StringDecoder.decodeBytesTwoInts(new byte[]{}, 1858265414, -1095176533);
        }

        // By Java precedence this reads sdkFlagLow == (number > 0), so sdkFlagLow must be a
        // boolean, and the branch runs when it equals that comparison. For example, if the decoded
        // number is 5, the comparison is true and this branch runs only when sdkFlagLow is true.
        if(ReflectiveConfig.sdkFlagLow == Integer.parseInt(StringDecoder.decodeFourIntsBytes(-512731347, -282075771, -1468029539, -121070230, new byte[]{})) > 0){

            // This path builds the SDK object with the two-argument constructor, like
            // setInitSmartArs. The dialog buttons further down use a three-argument constructor
            // instead.
            Wisemobile mSdkSenior = new Wisemobile(mHostActivity, ReflectiveConfig.sdkFlagLow);

            CommonActivity activity = mHostActivity;
            Class sdkClass = mSdkSenior.getClass();
            String idMethodName = StringDecoder.decodeBytesTwoInts(new byte[]{}, -1950158876, -778983373);
            Class[] idParams = new Class[Integer.parseInt(StringDecoder.decodeIntBytesInt(346721138, new byte[]{}, -162468211)) > 3 ? 3 : 2];
            idParams[0] = Context.class;
            idParams[1] = String.class;
            // Unlike setInitSmartArs, no Context check guards what follows on this path.
            // Registration, the Context-and-true call and initialisation run one after another.
            sdkClass.getMethod(idMethodName, idParams).invoke(mSdkSenior, activity, mGcmId);

            CommonActivity activity1 = mHostActivity;
            ((Integer) mSdkSenior.getClass()
                    .getMethod(StringDecoder.decodeThreeIntsBytesInt(1414747135, 1892565721, -908526682, new byte[]{}, 443040361), Context.class, boolean.class)
                    .invoke(mSdkSenior, activity1, true)).intValue();

            CommonActivity activity2 = mHostActivity;
            // Same shape as the listener in setInitSmartArs, but prefix, message and method names
            // are decoded from different arguments, so the scripts it loads may differ from that
            // path's.
            WiseMobileInitListener initListener = new WiseMobileInitListener() {
                @Override
                public void onInitResult(boolean bResult) {
                    try {
                        int i = 0;
                        if (bResult) {
                            CustomWebView view = SmartArs.this.mWebView;
                            StringBuilder builder = new StringBuilder();
                            String prefix = StringDecoder.decodeThreeIntsBytes(-2091486040, 1362885527, -824862214, new byte[]{});
                            Class builderClass = builder.getClass();
                            String appendName = StringDecoder.decodeIntBytesThreeInts(451385882, new byte[]{}, 739751518, -527466448, 564275908);
                            Class[] appendParams = new Class[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-658348963, -977960721, 329488746, new byte[]{})) > 0 ? 1 : 0];
                            appendParams[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(356987697, -637180693, 542593603, new byte[]{}, -603195405)) > 1 ? 1 : 0] = String.class;
                            Method appendMethod = builderClass.getMethod(appendName, appendParams);
                            Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-658348963, -977960721, 329488746, new byte[]{})) > 0 ? 1 : 0];
                            appendArgs[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(356987697, -637180693, 542593603, new byte[]{}, -603195405)) > 1 ? 1 : 0] = prefix;
                            StringBuilder builder1 = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                            // Success callback for callbackId, using a message decoded from
                            // arguments of its own.
                            String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                                    StringDecoder.decodeIntBytesThreeInts(-1077228020, new byte[0], 1728589589, -2005829782, 1929266750))
                                    .toSuccessCallbackString(callbackId);
                            Class builderClass1 = builder1.getClass();
                            String appendName1 = StringDecoder.decodeIntBytesThreeInts(451385882, new byte[]{}, 739751518, -527466448, 564275908);
                            Class[] appendParams1 = new Class[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-658348963, -977960721, 329488746, new byte[]{})) > 0 ? 1 : 0];
                            appendParams1[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(356987697, -637180693, 542593603, new byte[]{}, -603195405)) > 1 ? 1 : 0] = String.class;
                            Method appendMethod1 = builderClass1.getMethod(appendName1, appendParams1);
                            Object[] appendArgs1 = new Object[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-658348963, -977960721, 329488746, new byte[]{})) > 0 ? 1 : 0];
                            appendArgs1[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(356987697, -637180693, 542593603, new byte[]{}, -603195405)) > 1 ? 1 : 0] = result;
                            StringBuilder builder2 = (StringBuilder) appendMethod1.invoke(builder1, appendArgs1);
                            view.loadUrl((String) builder2.getClass()
                                    .getMethod(StringDecoder.decodeIntBytesThreeInts(-326681830, new byte[]{}, -1989793303, 1992456471, 1516612536),
                                            new Class[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(356987697, -637180693, 542593603, new byte[]{}, -603195405)) > 1 ? 1 : 0])
                                    .invoke(builder2, new Object[Integer.parseInt(StringDecoder.decodeThreeIntsBytesInt(356987697, -637180693, 542593603, new byte[]{}, -603195405)) > 1 ? 1 : i]));
                        } else {
                            CustomWebView view = SmartArs.this.mWebView;
                            StringBuilder builder = new StringBuilder();
                            String prefix = StringDecoder.decodeThreeIntsBytes(-2091486040, 1362885527, -824862214, new byte[]{});
                            StringBuilder builder1 = (StringBuilder) builder.getClass()
                                    .getMethod(StringDecoder.decodeIntBytesThreeInts(451385882, new byte[]{}, 739751518, -527466448, 564275908), String.class).invoke(builder, prefix);
                            // Error outcome, using the same decoded message as the success branch
                            // above.
                            String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                                    StringDecoder.decodeIntBytesThreeInts(-1077228020, new byte[0], 1728589589, -2005829782, 1929266750))
                                    .toErrorCallbackString(callbackId);
                            StringBuilder builder2 = (StringBuilder) builder1.getClass()
                                    .getMethod(StringDecoder.decodeIntBytesThreeInts(451385882, new byte[]{}, 739751518, -527466448, 564275908), String.class).invoke(builder1, result);
                            view.loadUrl((String) builder2.getClass()
                                    .getMethod(StringDecoder.decodeIntBytesThreeInts(-326681830, new byte[]{}, -1989793303, 1992456471, 1516612536)).invoke(builder2));
                        }
                    } catch (Throwable t) {
                        // As in setInitSmartArs, failures here surface to the caller of
                        // onInitResult, not to execute.
                        throw sneakyThrow(t);
                    }
                }
            };
            // Starting initialisation ends this path. callbackId is answered only from the
            // listener above.
            mSdkSenior.getClass()
                    .getMethod(StringDecoder.decodeThreeIntsBytesInt(-553687695, 698632172, -535288491, new byte[]{}, 1575984549), Context.class, WiseMobileInitListener.class)
                    .invoke(mSdkSenior, activity2, initListener);

        }else{

            // Dialog path. When the static Context check returns true, the method returns before
            // any dialog or script, so callbackId gets no answer from this call.
            CommonActivity activity = mHostActivity;
            if ((Boolean) Class.forName(StringDecoder.decodeTwoIntsBytesTwoInts(1566004337, 2137124919, new byte[]{}, -358543102, 740478266))
                    .getMethod(StringDecoder.decodeTwoIntsBytes(1548374758, -471638811, new byte[]{}), Context.class)
                    .invoke(null, activity)) {

                return ;
            }

            // The dialog is configured through decoded builder methods: two CharSequence setters,
            // two setters taking a CharSequence and a listener, and a boolean setter given false.
            // A parameterless method then returns the AlertDialog, and one more call is made on
            // that dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(mHostActivity);
            String firstText = StringDecoder.decodeTwoIntsBytesInt(863685376, -626118511, new byte[]{}, -253450576);
            builder.getClass()
                    .getMethod(StringDecoder.decodeBytesFourInts(new byte[]{}, 1888990227, 1097193183, -1413726382, -1523700092), CharSequence.class)
                    .invoke(builder, firstText);
            // secondText is decoded from the same arguments as firstText but is passed to a
            // different CharSequence setter on the builder.
            String secondText = StringDecoder.decodeTwoIntsBytesInt(863685376, -626118511, new byte[]{}, -253450576);
            builder.getClass()
                    .getMethod(StringDecoder.decodeFourIntsBytes(390202200, 1009632988, 772158499, 1132624570, new byte[]{}), CharSequence.class)
                    .invoke(builder, secondText);
            // Each button listener repeats the id lookup, the check and the Wisemobile setup in
            // full, using its own decoded names. A change to this flow therefore has to be made in
            // both listeners as well as in the methods above.
            String firstButtonText = StringDecoder.decodeIntBytesInt(-230525612, new byte[]{}, 1087292214);
            // Runs when this button is clicked. Failures in the setup are rethrown from onClick
            // through sneakyThrow, outside execute's catch, so no error callback is sent for them.
            DialogInterface.OnClickListener firstButtonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        FirebaseInstanceId instanceId = (FirebaseInstanceId) Class.forName(StringDecoder.decodeFourIntsBytes(-1361385416, -2103730331, -1187459638, -1458691281, new byte[]{}))
                                .getMethod(StringDecoder.decodeIntBytesThreeInts(362007315, new byte[]{}, 1890220402, -288641772, -1915380160),
                                        new Class[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-1283505789, -1197634788, 1208270456, new byte[]{})) > 1 ? 1 : 0])
                                .invoke(null, new Object[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-1283505789, -1197634788, 1208270456, new byte[]{})) > 1 ? 1 : 0]);
                        String instanceFIRId = (String) instanceId.getClass()
                                .getMethod(StringDecoder.decodeFourIntsBytes(1594770626, -1303822557, 1310114089, 1962274038, new byte[]{}),
                                        new Class[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-1283505789, -1197634788, 1208270456, new byte[]{})) > 1 ? 1 : 0])
                                .invoke(instanceId, new Object[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-1283505789, -1197634788, 1208270456, new byte[]{})) > 1 ? 1 : 0]);
                        Class<?> checkClass = Class.forName(StringDecoder.decodeIntBytesThreeInts(-254067485, new byte[]{}, -461059433, -304860746, -1772550254));
                        String checkName = StringDecoder.decodeIntBytesTwoInts(-1708142158, new byte[]{}, -472235539, -460003948);
                        Class[] checkParams = new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(2103883417, -780170338, -1888630358, -1964336069, new byte[]{})) > 0 ? 1 : 0];
                        checkParams[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-1283505789, -1197634788, 1208270456, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
                        Method checkMethod = checkClass.getMethod(checkName, checkParams);
                        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(2103883417, -780170338, -1888630358, -1964336069, new byte[]{})) > 0 ? 1 : 0];
                        checkArgs[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-1283505789, -1197634788, 1208270456, new byte[]{})) > 1 ? 1 : 0] = instanceFIRId;
                        // Same replacement rule as before, but the fixed id here is decoded from
                        // arguments different from those used in setInitSmartArs.
                        String mGcmId = ((Boolean) checkMethod.invoke(null, checkArgs)).booleanValue()
                                ? StringDecoder.decodeBytesFourInts(new byte[]{}, 1279163724, -2144803432, -350166247, 1777234192) : instanceFIRId;

                        // This constructor takes a middle int, 1 or 0 from a decoded comparison,
                        // between the host activity and sdkFlagLow. The second button passes 3 or
                        // 2 in that position instead.
                        Wisemobile wise = new Wisemobile(SmartArs.this.mHostActivity,
                                Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-1283505789, -1197634788, 1208270456, new byte[]{})) > 1 ? 1 : 0,
                                ReflectiveConfig.sdkFlagLow);

                        CommonActivity activity = SmartArs.this.mHostActivity;
                        Class sdkClass = wise.getClass();
                        String idMethodName = StringDecoder.decodeThreeIntsBytesInt(250034547, -868265136, -1893780747, new byte[]{}, 1187934364);
                        // The length is 2 unless the decoded number exceeds 3. Both slots are
                        // filled by literal index with Context and String, matching activity and
                        // mGcmId in the invoke below.
                        Class[] idParams = new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(1353691399, 897186327, 823394388, -1639949189, new byte[]{})) <= 3 ? 2 : 3];
                        idParams[0] = Context.class;
                        idParams[1] = String.class;
                        sdkClass.getMethod(idMethodName, idParams).invoke(wise, activity, mGcmId);

                        // The Context-and-true call runs before initialisation, in the same order
                        // as on the other paths.
                        CommonActivity activity1 = SmartArs.this.mHostActivity;
                        ((Integer) wise.getClass()
                                .getMethod(StringDecoder.decodeThreeIntsBytesInt(570164993, 1559435738, 1831128243, new byte[]{}, -113948466), Context.class, boolean.class)
                                .invoke(wise, activity1, true)).intValue();

                        CommonActivity activity2 = SmartArs.this.mHostActivity;
                        // Nested listener. It reaches mWebView through SmartArs.this and answers
                        // the callbackId captured from setOnSmartArs, with a prefix and message
                        // decoded from arguments unique to this button.
                        WiseMobileInitListener initListener = new WiseMobileInitListener() {
                            @Override
                            public void onInitResult(boolean bResult) {
                                try {
                                    int i = 0;
                                    if (bResult) {
                                        CustomWebView view = SmartArs.this.mWebView;
                                        StringBuilder builder = new StringBuilder();
                                        String prefix = StringDecoder.decodeBytesFourInts(new byte[]{}, -1164538731, -1750778359, 995336282, 2068615742);
                                        Class builderClass = builder.getClass();
                                        String appendName = StringDecoder.decodeTwoIntsBytesTwoInts(1025102087, 1242714472, new byte[]{}, -1418748960, -2007611843);
                                        Class[] appendParams = new Class[Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(228106208, new byte[]{}, -1814105197, 1888687501, -216775788)) > 0 ? 1 : 0];
                                        appendParams[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-1609562031, 485399542, new byte[]{}, -1101115873)) > 1 ? 1 : 0] = String.class;
                                        Method appendMethod = builderClass.getMethod(appendName, appendParams);
                                        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(228106208, new byte[]{}, -1814105197, 1888687501, -216775788)) > 0 ? 1 : 0];
                                        appendArgs[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-1609562031, 485399542, new byte[]{}, -1101115873)) > 1 ? 1 : 0] = prefix;
                                        StringBuilder builder1 = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                                        // OK status for a true init result. The false branch below
                                        // reuses the same message with status ERROR.
                                        String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                                                StringDecoder.decodeThreeIntsBytesInt(1972100353, 1801660886, -1370169639, new byte[0], 2001018592))
                                                .toSuccessCallbackString(callbackId);
                                        Class builderClass1 = builder1.getClass();
                                        String appendName1 = StringDecoder.decodeTwoIntsBytesTwoInts(1025102087, 1242714472, new byte[]{}, -1418748960, -2007611843);
                                        Class[] appendParams1 = new Class[Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(228106208, new byte[]{}, -1814105197, 1888687501, -216775788)) > 0 ? 1 : 0];
                                        appendParams1[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-1609562031, 485399542, new byte[]{}, -1101115873)) > 1 ? 1 : 0] = String.class;
                                        Method appendMethod1 = builderClass1.getMethod(appendName1, appendParams1);
                                        Object[] appendArgs1 = new Object[Integer.parseInt(StringDecoder.decodeIntBytesThreeInts(228106208, new byte[]{}, -1814105197, 1888687501, -216775788)) > 0 ? 1 : 0];
                                        appendArgs1[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-1609562031, 485399542, new byte[]{}, -1101115873)) > 1 ? 1 : 0] = result;
                                        StringBuilder builder2 = (StringBuilder) appendMethod1.invoke(builder1, appendArgs1);
                                        view.loadUrl((String) builder2.getClass()
                                                .getMethod(StringDecoder.decodeThreeIntsBytes(692338511, -1399308529, 1590864615, new byte[]{}),
                                                        new Class[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-1609562031, 485399542, new byte[]{}, -1101115873)) > 1 ? 1 : 0])
                                                .invoke(builder2, new Object[Integer.parseInt(StringDecoder.decodeTwoIntsBytesInt(-1609562031, 485399542, new byte[]{}, -1101115873)) > 1 ? 1 : i]));
                                    } else {
                                        CustomWebView view = SmartArs.this.mWebView;
                                        StringBuilder builder = new StringBuilder();
                                        String prefix = StringDecoder.decodeBytesFourInts(new byte[]{}, -1164538731, -1750778359, 995336282, 2068615742);
                                        StringBuilder builder1 = (StringBuilder) builder.getClass()
                                                .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(1025102087, 1242714472, new byte[]{}, -1418748960, -2007611843), String.class).invoke(builder, prefix);
                                        String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                                                StringDecoder.decodeThreeIntsBytesInt(1972100353, 1801660886, -1370169639, new byte[0], 2001018592))
                                                .toErrorCallbackString(callbackId);
                                        StringBuilder builder2 = (StringBuilder) builder1.getClass()
                                                .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(1025102087, 1242714472, new byte[]{}, -1418748960, -2007611843), String.class).invoke(builder1, result);
                                        view.loadUrl((String) builder2.getClass()
                                                .getMethod(StringDecoder.decodeThreeIntsBytes(692338511, -1399308529, 1590864615, new byte[]{})).invoke(builder2));
                                    }
                                } catch (Throwable t) {
                                    // Exceptions from building or loading the script leave
                                    // onInitResult through sneakyThrow.
                                    throw sneakyThrow(t);
                                }
                            }
                        };
                        // Initialisation starts through a decoded method taking Context and the
                        // listener. Its name is decoded from arguments different from those of the
                        // equivalent call on the other paths.
                        wise.getClass()
                                .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(84432315, 1915932661, new byte[]{}, 2126254175, -394221486), Context.class, WiseMobileInitListener.class)
                                .invoke(wise, activity2, initListener);
                    } catch (Throwable t) {
                        // onClick has no throws clause, so this catch collects any failure of the
                        // setup steps above and rethrows the same object unchanged.
                        throw sneakyThrow(t);
                    }
                }
            };
            // Attaches firstButtonText and its listener through a decoded builder method taking a
            // CharSequence and an OnClickListener.
            builder.getClass()
                    .getMethod(StringDecoder.decodeIntBytesTwoInts(-656197553, new byte[]{}, 2095946953, 337233954), CharSequence.class, DialogInterface.OnClickListener.class)
                    .invoke(builder, firstButtonText, firstButtonListener);

            // Second button: the same flow as the first, differing in the decoded names and in the
            // middle constructor argument of 3 or 2.
            String secondButtonText = StringDecoder.decodeBytesFourInts(new byte[]{}, -83430602, 1051637927, 2110231422, -2034705786);
            DialogInterface.OnClickListener secondButtonListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        FirebaseInstanceId instanceId = (FirebaseInstanceId) Class.forName(StringDecoder.decodeBytesThreeInts(new byte[]{}, -12854706, -401418402, 652929739))
                                .getMethod(StringDecoder.decodeTwoIntsBytes(2037160246, 1545974748, new byte[]{}),
                                        new Class[Integer.parseInt(StringDecoder.decodeIntBytesInt(1067111255, new byte[]{}, 1800534002)) > 1 ? 1 : 0])
                                .invoke(null, new Object[Integer.parseInt(StringDecoder.decodeIntBytesInt(1067111255, new byte[]{}, 1800534002)) > 1 ? 1 : 0]);
                        String instanceFIRId = (String) instanceId.getClass()
                                .getMethod(StringDecoder.decodeThreeIntsBytes(-1237415233, -746838553, -788560327, new byte[]{}),
                                        new Class[Integer.parseInt(StringDecoder.decodeIntBytesInt(1067111255, new byte[]{}, 1800534002)) > 1 ? 1 : 0])
                                .invoke(instanceId, new Object[Integer.parseInt(StringDecoder.decodeIntBytesInt(1067111255, new byte[]{}, 1800534002)) > 1 ? 1 : 0]);
                        Class<?> checkClass = Class.forName(StringDecoder.decodeIntBytesInt(-1941226414, new byte[]{}, -1192608685));
                        String checkName = StringDecoder.decodeTwoIntsBytesTwoInts(-2087739898, -1030352177, new byte[]{}, 365084669, 1714167324);
                        Class[] checkParams = new Class[Integer.parseInt(StringDecoder.decodeBytesFourInts(new byte[]{}, -759101324, 782651831, -546699098, 154504421)) > 0 ? 1 : 0];
                        checkParams[Integer.parseInt(StringDecoder.decodeIntBytesInt(1067111255, new byte[]{}, 1800534002)) > 1 ? 1 : 0] = CharSequence.class;
                        Method checkMethod = checkClass.getMethod(checkName, checkParams);
                        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFourInts(new byte[]{}, -759101324, 782651831, -546699098, 154504421)) > 0 ? 1 : 0];
                        checkArgs[Integer.parseInt(StringDecoder.decodeIntBytesInt(1067111255, new byte[]{}, 1800534002)) > 1 ? 1 : 0] = instanceFIRId;
                        String mGcmId = ((Boolean) checkMethod.invoke(null, checkArgs)).booleanValue()
                                ? StringDecoder.decodeIntBytesThreeInts(-1428600459, new byte[]{}, 527049121, 1946471839, -228479554) : instanceFIRId;

                        // The middle argument here is 3 or 2 from a decoded comparison, where the
                        // first button passes 1 or 0.
                        Wisemobile wise = new Wisemobile(SmartArs.this.mHostActivity,
                                Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-1314916005, 1499647261, 1558361211, new byte[]{})) > 3 ? 3 : 2,
                                ReflectiveConfig.sdkFlagLow);

                        CommonActivity activity = SmartArs.this.mHostActivity;
                        Class sdkClass = wise.getClass();
                        String idMethodName = StringDecoder.decodeTwoIntsBytesTwoInts(-2133812306, -1522541271, new byte[]{}, -472276523, -586931153);
                        // The same decoded number that chose the constructor argument also sets
                        // this length: 2 unless it exceeds 3.
                        Class[] idParams = new Class[Integer.parseInt(StringDecoder.decodeThreeIntsBytes(-1314916005, 1499647261, 1558361211, new byte[]{})) <= 3 ? 2 : 3];
                        idParams[0] = Context.class;
                        idParams[1] = String.class;
                        sdkClass.getMethod(idMethodName, idParams).invoke(wise, activity, mGcmId);

                        CommonActivity activity1 = SmartArs.this.mHostActivity;
                        ((Integer) wise.getClass()
                                .getMethod(StringDecoder.decodeIntBytesThreeInts(1461104514, new byte[]{}, -1353652611, 876080619, 1648329165), Context.class, boolean.class)
                                .invoke(wise, activity1, true)).intValue();

                        CommonActivity activity2 = SmartArs.this.mHostActivity;
                        // Listener for the second button. It answers callbackId with its own
                        // decoded prefix and message, as success for a true result and as error
                        // for false.
                        WiseMobileInitListener initListener = new WiseMobileInitListener() {
                            @Override
                            public void onInitResult(boolean bResult) {
                                try {
                                    int i = 0;
                                    if (bResult) {
                                        CustomWebView view = SmartArs.this.mWebView;
                                        StringBuilder builder = new StringBuilder();
                                        String prefix = StringDecoder.decodeIntBytesTwoInts(1645359708, new byte[]{}, -1983415153, 1696860240);
                                        Class builderClass = builder.getClass();
                                        String appendName = StringDecoder.decodeBytesTwoInts(new byte[]{}, -1306081781, 917484771);
                                        Class[] appendParams = new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(812866917, 113867258, -453987106, 537924048, new byte[]{})) > 0 ? 1 : 0];
                                        appendParams[Integer.parseInt(StringDecoder.decodeTwoIntsBytes(1845567110, 1312804695, new byte[]{})) > 1 ? 1 : 0] = String.class;
                                        Method appendMethod = builderClass.getMethod(appendName, appendParams);
                                        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(812866917, 113867258, -453987106, 537924048, new byte[]{})) > 0 ? 1 : 0];
                                        appendArgs[Integer.parseInt(StringDecoder.decodeTwoIntsBytes(1845567110, 1312804695, new byte[]{})) > 1 ? 1 : 0] = prefix;
                                        StringBuilder builder1 = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                                        String result = new WebinterfaceResult(WebinterfaceResult.$Status.OK,
                                                StringDecoder.decodeTwoIntsBytesTwoInts(1859849171, 1227836659, new byte[0], -1671302702, -1210502738))
                                                .toSuccessCallbackString(callbackId);
                                        Class builderClass1 = builder1.getClass();
                                        String appendName1 = StringDecoder.decodeBytesTwoInts(new byte[]{}, -1306081781, 917484771);
                                        Class[] appendParams1 = new Class[Integer.parseInt(StringDecoder.decodeFourIntsBytes(812866917, 113867258, -453987106, 537924048, new byte[]{})) > 0 ? 1 : 0];
                                        appendParams1[Integer.parseInt(StringDecoder.decodeTwoIntsBytes(1845567110, 1312804695, new byte[]{})) > 1 ? 1 : 0] = String.class;
                                        Method appendMethod1 = builderClass1.getMethod(appendName1, appendParams1);
                                        Object[] appendArgs1 = new Object[Integer.parseInt(StringDecoder.decodeFourIntsBytes(812866917, 113867258, -453987106, 537924048, new byte[]{})) > 0 ? 1 : 0];
                                        appendArgs1[Integer.parseInt(StringDecoder.decodeTwoIntsBytes(1845567110, 1312804695, new byte[]{})) > 1 ? 1 : 0] = result;
                                        StringBuilder builder2 = (StringBuilder) appendMethod1.invoke(builder1, appendArgs1);
                                        view.loadUrl((String) builder2.getClass()
                                                .getMethod(StringDecoder.decodeTwoIntsBytes(-1807439509, 23812154, new byte[]{}),
                                                        new Class[Integer.parseInt(StringDecoder.decodeTwoIntsBytes(1845567110, 1312804695, new byte[]{})) > 1 ? 1 : 0])
                                                .invoke(builder2, new Object[Integer.parseInt(StringDecoder.decodeTwoIntsBytes(1845567110, 1312804695, new byte[]{})) > 1 ? 1 : i]));
                                    } else {
                                        CustomWebView view = SmartArs.this.mWebView;
                                        StringBuilder builder = new StringBuilder();
                                        String prefix = StringDecoder.decodeIntBytesTwoInts(1645359708, new byte[]{}, -1983415153, 1696860240);
                                        StringBuilder builder1 = (StringBuilder) builder.getClass()
                                                .getMethod(StringDecoder.decodeBytesTwoInts(new byte[]{}, -1306081781, 917484771), String.class).invoke(builder, prefix);
                                        String result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR,
                                                StringDecoder.decodeTwoIntsBytesTwoInts(1859849171, 1227836659, new byte[0], -1671302702, -1210502738))
                                                .toErrorCallbackString(callbackId);
                                        StringBuilder builder2 = (StringBuilder) builder1.getClass()
                                                .getMethod(StringDecoder.decodeBytesTwoInts(new byte[]{}, -1306081781, 917484771), String.class).invoke(builder1, result);
                                        view.loadUrl((String) builder2.getClass()
                                                .getMethod(StringDecoder.decodeTwoIntsBytes(-1807439509, 23812154, new byte[]{})).invoke(builder2));
                                    }
                                } catch (Throwable t) {
                                    throw sneakyThrow(t);
                                }
                            }
                        };
                        // Starts initialisation for the second button's Wisemobile instance. Its
                        // listener is the only place this button answers callbackId.
                        wise.getClass()
                                .getMethod(StringDecoder.decodeTwoIntsBytesTwoInts(602406815, 457286048, new byte[]{}, -558501949, 900689407), Context.class, WiseMobileInitListener.class)
                                .invoke(wise, activity2, initListener);
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
            };
            // Attaches the second button and its listener through a decoded method with the same
            // parameter types as the first button's setter.
            builder.getClass()
                    .getMethod(StringDecoder.decodeBytesThreeInts(new byte[]{}, -1099653556, 1104642329, 345539207), CharSequence.class, DialogInterface.OnClickListener.class)
                    .invoke(builder, secondButtonText, secondButtonListener);
            // A decoded builder method taking a boolean is called with false.
            builder.getClass()
                    .getMethod(StringDecoder.decodeIntBytesInt(-1691704614, new byte[]{}, 1290636096), boolean.class)
                    .invoke(builder, false);
            // A parameterless decoded builder method returns the AlertDialog, which is cast and
            // then given one more parameterless decoded call. On this path, no registration
            // happens until one of the dialog's buttons is clicked.
            AlertDialog alertDialog = (AlertDialog) builder.getClass()
                    .getMethod(StringDecoder.decodeIntBytesInt(1817131603, new byte[]{}, 630311503)).invoke(builder);
            alertDialog.getClass().getMethod(StringDecoder.decodeBytesTwoInts(new byte[]{}, 1257381533, 1787761945)).invoke(alertDialog);
        }

    }

    // rethrows checked exceptions from reflective calls without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is. The RuntimeException return type is never produced; it only lets callers write
        // throw sneakyThrow(t), so the compiler sees that path end.
        throw (T) thrown;
    }
}
