/*
 * Runs a multi-step authentication flow for a CommonActivity and its CustomWebView, and keeps the
 * state that the subclass step hooks share: the raw state text, a storage map parsed from it, and
 * the authStatus, pinValue and tokenValue fields taken from that map. The activity and state must
 * be set before the helpers run, because isAuthenticated parses state and showToast, buildMessage
 * and showConfirmDialog all use activity. isAuthenticated fills storage and checks it, showing a
 * toast on failure. buildMessage then builds a reply string from the same entries, and
 * createBundle wraps a result string in a Bundle. Most calls go through reflection, with class and
 * member names produced by StringDecoder at run time.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.fido.model.PinData;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class FidoAuthFlow {
    /**
     * Public string constants built by StringDecoder when the class is initialized. Each one uses
     * its own decoder variant and arguments.
     */
    public static final String FLOW_KEY_1 = StringDecoder.decodeBytesKeyV(-1736774862, new byte[]{}, -472804551, -261447345, 388727778);
    public static final String FLOW_KEY_2 = StringDecoder.decodeBytesKeyN(new byte[]{}, -1110329932, 64496947);
    public static final String FLOW_KEY_3 = StringDecoder.decodeBytesKeyK(455773518, -703370065, -138586438, new byte[]{}, -220343377);
    public static final String FLOW_KEY_4 = StringDecoder.decodeBytesKeyL(1079347323, 1326609291, -1255046953, 724525493, new byte[]{});
    public static final String FLOW_KEY_5 = StringDecoder.decodeBytesKeyL(-314508891, -849882959, -1823127572, -164669223, new byte[]{});
    public static final String FLOW_KEY_6 = StringDecoder.decodeBytesKeyD(new byte[]{}, 39122875, 1811789955, 245919232);
    public static final String FLOW_KEY_7 = StringDecoder.decodeBytesKeyV(1826235030, new byte[]{}, -1357813553, -1408453306, -1633643952);
    public static final String FLOW_KEY_8 = StringDecoder.decodeBytesKeyH(new byte[]{}, -1709154795, -329020568, 24531296, -1705550561);
    public static final String FLOW_KEY_9 = StringDecoder.decodeBytesKeyR(-733099924, new byte[]{}, -1874389658, 665563240);
    public static final String FLOW_KEY_10 = StringDecoder.decodeBytesKeyR(-1727176423, new byte[]{}, 1033720604, -2076840286);
    public static final String FLOW_KEY_11 = StringDecoder.decodeBytesKeyG(199306153, -1594095414, 1598928509, new byte[]{});
    public static final String FLOW_KEY_12 = StringDecoder.decodeBytesKeyF(1141619645, -497574607, new byte[]{}, -453943672);
    public static final String FLOW_KEY_13 = StringDecoder.decodeBytesKeyK(-1361606256, -2096936789, -1132326533, new byte[]{}, -1253901921);
    public static final String FLOW_KEY_14 = StringDecoder.decodeBytesKeyL(-1649841009, -1405822000, -1964870176, -1378283416, new byte[]{});
    /**
     * Set through setCallback. The abstract step hooks receive a callback as an argument rather
     * than reading this field.
     */
    protected OperationCallback callback;
    protected CustomWebView webView;
    /**
     * Copied from storage under PrefKeys.tokenKey by isAuthenticated, but only when that entry
     * exists.
     */
    public String tokenValue;
    /**
     * Copied from storage under PrefKeys.logKey by isAuthenticated. buildMessage calls methods on
     * it without a null check, so it must be set before buildMessage runs.
     */
    public String authStatus;
    /**
     * Copied from storage under PrefKeys.pinKey by isAuthenticated once every required entry is
     * present.
     */
    public String pinValue;
    /**
     * Appended by buildMessage in place of the message text when code is 0 and no message is
     * given.
     */
    public int index;
    public int retryCount;
    public int counter;
    protected CommonActivity activity;
    /**
     * Raw text that isAuthenticated splits into name/value pairs. Setting it alone does not change
     * storage.
     */
    public String state;
    /**
     * Written only by isAuthenticated, one entry per matching line, and never cleared here.
     * Entries from earlier calls therefore stay alongside those from later ones.
     */
    public HashMap<String, String> storage = new HashMap<>();
    /**
     * Stays -1 until setMode is called.
     */
    protected int mode = -1;
    /** The FIDO server's request text (URL-decoded) that the current step works on. */
    protected String fitValue;

    public void setActivity(CommonActivity activity) {
        this.activity = activity;
    }

    public void setCallback(OperationCallback callback) {
        this.callback = callback;
    }

    public OperationCallback getCallback() {
        return callback;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setWebView(CustomWebView webView) {
        this.webView = webView;
    }

    /**
     * Takes effect only on the next isAuthenticated call, which reads state through getState.
     */
    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    /**
     * Parses state into storage, then checks that the required entries are present. On success it
     * returns true and fills authStatus, pinValue and possibly tokenValue. Most failure paths show
     * the toast and return false. The first check and the final fall-through return true or false
     * depending on a decoded number compared with 1, and every reflective step can throw the
     * declared exceptions.
     */
    protected boolean isAuthenticated() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String stateVal = getState();
        // Looks up a class by decoded name. A static method on it that takes one CharSequence is
        // then applied to the state text.
        Class<?> cls = Class.forName(StringDecoder.decodeBytesKeyJ(-646585248, 1929521267, new byte[]{}, -315531269, -2047616934));
        String checkName = StringDecoder.decodeBytesKeyK(-85037226, 523435289, -2075561531, new byte[]{}, 1405611434);
        boolean result = true;
        // The size of each parameter or argument array, and the slot written, are chosen by
        // comparing decoded numbers with fixed thresholds. The same pattern recurs wherever this
        // class builds a reflective call.
        Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) > 0 ? 1 : 0];
        checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = CharSequence.class;
        Method checkMethod = cls.getMethod(checkName, checkTypes);
        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) > 0 ? 1 : 0];
        checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = stateVal;
        // When the static check on the state returns true, parsing is skipped and the result comes
        // from the decoded-number comparison alone.
        if ((Boolean) checkMethod.invoke(null, checkArgs)) {
            return Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) <= 1 ? false : result;
        }
        String stateVal2 = getState();
        // Parsing runs only when state is non-null and a no-argument int method on it reports more
        // than 0.
        if (stateVal2 != null && ((Integer) stateVal2.getClass().getMethod(StringDecoder.decodeBytesKeyB(511893697, new byte[]{}, -555172287), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0]).invoke(stateVal2, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0])).intValue() > 0) {
            String key = PrefKeys.flowDataKey;
            String empty = StringDecoder.decodeBytesKeyB(-1801162848, new byte[0], 2140227025);
            Class stateClass = stateVal2.getClass();
            String replaceName = StringDecoder.decodeBytesKeyL(306681024, 1710290850, 1900231174, 85963164, new byte[]{});
            Class[] replaceTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyV(417536761, new byte[]{}, -1697791688, -1659740369, -862436775)) > 3 ? 3 : 2];
            replaceTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = CharSequence.class;
            replaceTypes[1] = CharSequence.class;
            // Removes the PrefKeys.flowDataKey text from the state by passing it and a decoded
            // replacement to a two-CharSequence method. The line splitting then works on what
            // remains.
            String cleaned = (String) stateClass.getMethod(replaceName, replaceTypes).invoke(stateVal2, key, empty);
            String separator = StringDecoder.decodeBytesKeyL(-459586217, 1270095409, -1390567311, -2093802164, new byte[]{});
            // Splits the cleaned text on a decoded separator into lines. Each line is handled only
            // if it passes a CharSequence test against a second decoded string, and is then split
            // on that same string.
            for (String line : (String[]) cleaned.getClass().getMethod(StringDecoder.decodeBytesKeyV(-1610108970, new byte[]{}, -868954015, 441796770, 930323922), String.class).invoke(cleaned, separator)) {
                String key2 = StringDecoder.decodeBytesKeyC(732959420, -753594102, new byte[]{});
                if ((Boolean) line.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, -1196910516, 2002719243), CharSequence.class).invoke(line, key2)) {
                    String key3 = StringDecoder.decodeBytesKeyC(732959420, -753594102, new byte[]{});
                    String[] parts = (String[]) line.getClass().getMethod(StringDecoder.decodeBytesKeyV(-1610108970, new byte[]{}, -868954015, 441796770, 930323922), String.class).invoke(line, key3);
                    // With two or more parts, parts[0] becomes the name and parts[1] the value,
                    // and any further parts are dropped. For example, a split giving three pieces
                    // keeps only the first two.
                    if (parts.length > 1) {
                        HashMap<String, String> map = this.storage;
                        String name = parts[0];
                        String value = parts[1];
                        map.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1338493097, 1335470847, -1804123389, 208167113), Object.class, Object.class).invoke(map, name, value);
                    } else {
                        HashMap<String, String> map = this.storage;
                        String name = parts[0];
                        String value = StringDecoder.decodeBytesKeyB(-1801162848, new byte[0], 2140227025);
                        map.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1338493097, 1335470847, -1804123389, 208167113), Object.class, Object.class).invoke(map, name, value);
                    }
                }
            }
            HashMap<String, String> map3 = this.storage;
            String logKey = PrefKeys.logKey;
            // The PrefKeys.logKey entry is mandatory. Without it the user sees the toast and the
            // check fails before any field is set.
            if (!(Boolean) map3.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1098011293, -1742367751, -2106482642), Object.class).invoke(map3, logKey)) {
                showToast();
                return false;
            }
            HashMap<String, String> map4 = this.storage;
            String logKey2 = PrefKeys.logKey;
            this.authStatus = (String) (Object) map4.getClass().getMethod(StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341), Object.class).invoke(map4, logKey2);
            HashMap<String, String> map5 = this.storage;
            String keyValue = PrefKeys.hasAuthKey;
            // Needs hasAuthKey, hasFirstKey, hasSecondKey and typeKey all present. If any one is
            // missing, control drops to the toast-and-false path after the nested blocks.
            if ((Boolean) map5.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1098011293, -1742367751, -2106482642), Object.class).invoke(map5, keyValue)) {
                HashMap<String, String> map6 = this.storage;
                String keyValue2 = PrefKeys.hasFirstKey;
                if ((Boolean) map6.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1098011293, -1742367751, -2106482642), Object.class).invoke(map6, keyValue2)) {
                    HashMap<String, String> map7 = this.storage;
                    String keyValue3 = PrefKeys.hasSecondKey;
                    if ((Boolean) map7.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1098011293, -1742367751, -2106482642), Object.class).invoke(map7, keyValue3)) {
                        HashMap<String, String> map8 = this.storage;
                        String keyValue4 = PrefKeys.typeKey;
                        if ((Boolean) map8.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1098011293, -1742367751, -2106482642), Object.class).invoke(map8, keyValue4)) {
                            HashMap<String, String> map9 = this.storage;
                            String pinKey = PrefKeys.pinKey;
                            // The pin entry is mandatory once the four keys above are present, and
                            // its value goes into pinValue.
                            if (!(Boolean) map9.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1098011293, -1742367751, -2106482642), Object.class).invoke(map9, pinKey)) {
                                showToast();
                                return false;
                            }
                            HashMap<String, String> map10 = this.storage;
                            String pinKey2 = PrefKeys.pinKey;
                            pinValue = (String) (Object) map10.getClass().getMethod(StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341), Object.class).invoke(map10, pinKey2);
                            HashMap<String, String> map11 = this.storage;
                            String tokenKey = PrefKeys.tokenKey;
                            // If a token entry exists it is taken and the check passes. Otherwise
                            // the outcome depends on authStatus and the hasSecondKey value.
                            if ((Boolean) map11.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1098011293, -1742367751, -2106482642), Object.class).invoke(map11, tokenKey)) {
                                HashMap<String, String> map12 = this.storage;
                                String tokenKey2 = PrefKeys.tokenKey;
                                tokenValue = (String) (Object) map12.getClass().getMethod(StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341), Object.class).invoke(map12, tokenKey2);
                            } else {
                                String status = this.authStatus;
                                String okKey = PrefKeys.statusOkKey;
                                // authStatus must be non-null here, because getClass is called on
                                // it. Any status matching neither statusOkKey nor statusAltKey
                                // passes at once.
                                if (!(Boolean) status.getClass().getMethod(StringDecoder.decodeBytesKeyC(-375287634, -466297037, new byte[]{}), String.class).invoke(status, okKey)) {
                                    String status2 = this.authStatus;
                                    String altKey = PrefKeys.statusAltKey;
                                    if (!(Boolean) status2.getClass().getMethod(StringDecoder.decodeBytesKeyC(-375287634, -466297037, new byte[]{}), String.class).invoke(status2, altKey)) {
                                        return true;
                                    }
                                }
                                HashMap<String, String> map13 = this.storage;
                                String secondKey = PrefKeys.hasSecondKey;
                                // For the two listed statuses, the hasSecondKey value is compared
                                // with a decoded string. A match fails the check with the toast,
                                // and any other value passes.
                                String secondValue = (String) (Object) map13.getClass().getMethod(StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341), Object.class).invoke(map13, secondKey);
                                String rejected = StringDecoder.decodeBytesKeyH(new byte[]{}, 2135796867, 844997525, 464857284, 372332021);
                                if ((Boolean) secondValue.getClass().getMethod(StringDecoder.decodeBytesKeyC(-375287634, -466297037, new byte[]{}), String.class).invoke(secondValue, rejected)) {
                                    showToast();
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            // Reached when one of the four nested key checks fails.
            showToast();
            return false;
        }
        return Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) <= 1 ? false : result;
    }

    /**
     * Builds a Toast reflectively by calling a static method that takes a Context, a CharSequence
     * and an int. It passes the activity, a decoded text and a duration of 0 or 1 chosen by a
     * decoded number, then calls a method on the returned Toast. It needs activity to be set.
     */
    public void showToast() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        CommonActivity activity = this.activity;
        String text = StringDecoder.decodeBytesKeyB(-1800607250, new byte[]{}, -198173288);
        int showParamCount = 1;
        int duration = Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) > 0 ? 1 : 0;
        Class<?> cls = Class.forName(StringDecoder.decodeBytesKeyC(-917173865, -1459313934, new byte[]{}));
        String makeName = StringDecoder.decodeBytesKeyK(-1383955111, -251548021, 405368909, new byte[]{}, 1926499503);
        Class[] makeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1674854253, 1117126712, -1695575078)) > 4 ? 4 : 3];
        makeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = Context.class;
        makeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) > 0 ? 1 : 0] = CharSequence.class;
        makeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyV(417536761, new byte[]{}, -1697791688, -1659740369, -862436775)) > 1 ? 2 : 1] = int.class;
        Method method = cls.getMethod(makeName, makeTypes);
        Object[] makeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1674854253, 1117126712, -1695575078)) > 4 ? 4 : 3];
        makeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = activity;
        makeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) > 0 ? 1 : 0] = text;
        makeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyV(417536761, new byte[]{}, -1697791688, -1659740369, -862436775)) > 1 ? 2 : 1] = duration;
        Toast toast = (Toast) method.invoke(null, makeArgs);
        toast.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1646863234, -19282745, 240699741, new byte[]{}, -932314592), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) <= 1 ? 0 : showParamCount]).invoke(toast);
    }

    /**
     * Delegates to the three-argument overload with data2 and extra both null.
     */
    public String getMessage(int code) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return getMessage(code, null, null);
    }

    /**
     * The second argument becomes buildMessage's message parameter, not its extra parameter. That
     * text is used only when code is 0, in place of index.
     */
    public String getMessage(int code, String extra) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return buildMessage(code, null, null, extra);
    }

    /**
     * Passes data2 and extra through and leaves message null.
     */
    public String getMessage(int code, String data2, String extra) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return buildMessage(code, data2, extra, null);
    }

    /**
     * Builds a reply string in a fixed order. It starts from the storage entry under a decoded key
     * plus a decoded suffix. It then adds, when present, the log, extra and type entries, followed
     * by the code. Next come extra, then either message or index when code is 0, then data2 and
     * the pin flag. authStatus must be non-null, because it is inspected near the end on every
     * path. When code is 1 and authStatus matches authPinKey, the method may also save the PIN to
     * preferences.
     */
    public String buildMessage(int code, String data2, String extra, String message) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringDecoder.decodeBytesKeyB(-1801162848, new byte[0], 2140227025);
        HashMap<String, String> map = this.storage;
        String key = StringDecoder.decodeBytesKeyD(new byte[]{}, -228897665, 2067975952, 1642521484);
        Class mapClass = map.getClass();
        String getName = StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341);
        Class[] getTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) > 0 ? 1 : 0];
        getTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = Object.class;
        Method getMethod = mapClass.getMethod(getName, getTypes);
        Object[] getArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) > 0 ? 1 : 0];
        getArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = key;
        // The base text read here starts the result. The decoded suffix is appended to it through
        // StringBuilder calls made by reflection.
        String base = (String) (Object) getMethod.invoke(map, getArgs);
        StringBuilder builder = new StringBuilder();
        Class builderClass = builder.getClass();
        String appendName = StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759);
        Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) > 0 ? 1 : 0];
        appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = String.class;
        Method appendMethod = builderClass.getMethod(appendName, appendTypes);
        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) > 0 ? 1 : 0];
        appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = base;
        StringBuilder builder1 = (StringBuilder) appendMethod.invoke(builder, appendArgs);
        String suffix = StringDecoder.decodeBytesKeyD(new byte[]{}, 745327087, -54677287, 1762799564);
        Class builder1Class = builder1.getClass();
        String appendName2 = StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759);
        Class[] appendTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) > 0 ? 1 : 0];
        appendTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = String.class;
        StringBuilder builder2 = (StringBuilder) builder1Class.getMethod(appendName2, appendTypes2).invoke(builder1, suffix);
        String result = (String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 972728733, 1913226715)).invoke(builder2);
        HashMap<String, String> map1 = this.storage;
        String logKey = PrefKeys.logKey;
        // When storage has a log entry, a decoded prefix plus that entry is added to the result.
        // The same entry is also sent to MessageLog under a decoded tag with a different prefix.
        if ((Boolean) map1.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1098011293, -1742367751, -2106482642), Object.class).invoke(map1, logKey)) {
            StringBuilder builder3 = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyR(-541417852, new byte[]{}, 1667693127, -1272752975);
            StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder3, prefix);
            HashMap<String, String> map2 = this.storage;
            String logKey2 = PrefKeys.logKey;
            String value = (String) (Object) map2.getClass().getMethod(StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341), Object.class).invoke(map2, logKey2);
            StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder4, value);
            String part = (String) builder5.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 972728733, 1913226715)).invoke(builder5);
            result = (String) result.getClass().getMethod(StringDecoder.decodeBytesKeyF(-536650498, -543290092, new byte[]{}, -182262842), String.class).invoke(result, part);
            String tag = StringDecoder.decodeBytesKeyG(-638447906, 416513367, -1398629222, new byte[]{});
            StringBuilder builder6 = new StringBuilder();
            String logPrefix = StringDecoder.decodeBytesKeyC(870080455, 22225373, new byte[]{});
            StringBuilder builder7 = (StringBuilder) builder6.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder6, logPrefix);
            HashMap<String, String> map3 = this.storage;
            String logKey3 = PrefKeys.logKey;
            String logValue = (String) (Object) map3.getClass().getMethod(StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341), Object.class).invoke(map3, logKey3);
            StringBuilder builder8 = (StringBuilder) builder7.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder7, logValue);
            MessageLog.log(tag, (String) builder8.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 972728733, 1913226715)).invoke(builder8));
        }
        HashMap<String, String> map2 = this.storage;
        String extraKey = PrefKeys.extraKey;
        // The extra and type entries each add a decoded prefix plus their value, but only when the
        // entry is in storage.
        if ((Boolean) map2.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1098011293, -1742367751, -2106482642), Object.class).invoke(map2, extraKey)) {
            StringBuilder builder3 = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyC(-1772132901, -437620757, new byte[]{});
            StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder3, prefix);
            HashMap<String, String> map3 = this.storage;
            String extraKey2 = PrefKeys.extraKey;
            String value = (String) (Object) map3.getClass().getMethod(StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341), Object.class).invoke(map3, extraKey2);
            StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder4, value);
            String part = (String) builder5.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 972728733, 1913226715)).invoke(builder5);
            result = (String) result.getClass().getMethod(StringDecoder.decodeBytesKeyF(-536650498, -543290092, new byte[]{}, -182262842), String.class).invoke(result, part);
        }
        HashMap<String, String> map3 = this.storage;
        String typeKey = PrefKeys.typeKey;
        if ((Boolean) map3.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1098011293, -1742367751, -2106482642), Object.class).invoke(map3, typeKey)) {
            StringBuilder builder3 = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyD(new byte[]{}, -760283752, -165351532, -1733171539);
            StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder3, prefix);
            HashMap<String, String> map4 = this.storage;
            String typeKey2 = PrefKeys.typeKey;
            String value = (String) (Object) map4.getClass().getMethod(StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341), Object.class).invoke(map4, typeKey2);
            StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder4, value);
            String part = (String) builder5.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 972728733, 1913226715)).invoke(builder5);
            result = (String) result.getClass().getMethod(StringDecoder.decodeBytesKeyF(-536650498, -543290092, new byte[]{}, -182262842), String.class).invoke(result, part);
        }
        StringBuilder builder3 = new StringBuilder();
        String codePrefix = StringDecoder.decodeBytesKeyH(new byte[]{}, 979457076, -89585556, -1449325689, -1489504179);
        StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder3, codePrefix);
        // The numeric code is appended after a decoded prefix through the int overload of the
        // append-style method. For example, code 1 adds that prefix followed by "1".
        StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), int.class).invoke(builder4, code);
        String codePart = (String) builder5.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 972728733, 1913226715)).invoke(builder5);
        String output = (String) result.getClass().getMethod(StringDecoder.decodeBytesKeyF(-536650498, -543290092, new byte[]{}, -182262842), String.class).invoke(result, codePart);
        // extra is added only when it is non-null and its reported size is above 1, so a
        // one-character extra is left out.
        if (extra != null && ((Integer) extra.getClass().getMethod(StringDecoder.decodeBytesKeyB(511893697, new byte[]{}, -555172287)).invoke(extra)).intValue() > 1) {
            StringBuilder builder6 = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyD(new byte[]{}, 920679456, -80738003, -1920996300);
            StringBuilder builder7 = (StringBuilder) builder6.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder6, prefix);
            StringBuilder builder8 = (StringBuilder) builder7.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder7, extra);
            String part = (String) builder8.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 972728733, 1913226715)).invoke(builder8);
            output = (String) output.getClass().getMethod(StringDecoder.decodeBytesKeyF(-536650498, -543290092, new byte[]{}, -182262842), String.class).invoke(output, part);
        }
        // Code 0 always adds one more field after a decoded prefix. It uses message when given, or
        // otherwise the current index value.
        if (code == 0) {
            Object joined;
            if (message != null) {
                StringBuilder builder6 = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyR(210548637, new byte[]{}, -1011040526, 908785849);
                StringBuilder builder7 = (StringBuilder) builder6.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder6, prefix);
                StringBuilder builder8 = (StringBuilder) builder7.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder7, message);
                String part = (String) builder8.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 972728733, 1913226715)).invoke(builder8);
                joined = output.getClass().getMethod(StringDecoder.decodeBytesKeyF(-536650498, -543290092, new byte[]{}, -182262842), String.class).invoke(output, part);
            } else {
                StringBuilder builder6 = new StringBuilder();
                String prefix = StringDecoder.decodeBytesKeyR(210548637, new byte[]{}, -1011040526, 908785849);
                StringBuilder builder7 = (StringBuilder) builder6.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder6, prefix);
                int index = this.index;
                StringBuilder builder8 = (StringBuilder) builder7.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), int.class).invoke(builder7, index);
                String part = (String) builder8.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 972728733, 1913226715)).invoke(builder8);
                joined = output.getClass().getMethod(StringDecoder.decodeBytesKeyF(-536650498, -543290092, new byte[]{}, -182262842), String.class).invoke(output, part);
            }
            output = (String) joined;
        }
        // data2 has the same rule as extra: it must be non-null and report a size above 1.
        if (data2 != null && ((Integer) data2.getClass().getMethod(StringDecoder.decodeBytesKeyB(511893697, new byte[]{}, -555172287)).invoke(data2)).intValue() > 1) {
            StringBuilder builder6 = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyV(2140648628, new byte[]{}, 2067252331, 1271686014, -363898662);
            StringBuilder builder7 = (StringBuilder) builder6.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder6, prefix);
            StringBuilder builder8 = (StringBuilder) builder7.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder7, data2);
            String part = (String) builder8.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 972728733, 1913226715)).invoke(builder8);
            output = (String) output.getClass().getMethod(StringDecoder.decodeBytesKeyF(-536650498, -543290092, new byte[]{}, -182262842), String.class).invoke(output, part);
        }
        HashMap<String, String> map4 = this.storage;
        String pinFlag = PrefKeys.pinFlag;
        if ((Boolean) map4.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1098011293, -1742367751, -2106482642), Object.class).invoke(map4, pinFlag)) {
            StringBuilder builder6 = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyC(-1897430191, -1772140051, new byte[]{});
            StringBuilder builder7 = (StringBuilder) builder6.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder6, prefix);
            HashMap<String, String> map5 = this.storage;
            String pinFlag2 = PrefKeys.pinFlag;
            String value = (String) (Object) map5.getClass().getMethod(StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341), Object.class).invoke(map5, pinFlag2);
            StringBuilder builder8 = (StringBuilder) builder7.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1701900245, 1402912200, -1857364759), String.class).invoke(builder7, value);
            String part = (String) builder8.getClass().getMethod(StringDecoder.decodeBytesKeyN(new byte[]{}, 972728733, 1913226715)).invoke(builder8);
            output = (String) output.getClass().getMethod(StringDecoder.decodeBytesKeyF(-536650498, -543290092, new byte[]{}, -182262842), String.class).invoke(output, part);
        }
        // When code is 1 and authStatus matches authPinKey, the stored PIN is wrapped in PinData
        // and serialized through Gson. The JSON is written to PreferenceStore under PIN_VALUE only
        // if the hasSecondKey entry equals a decoded string. Either way, the output built so far
        // is returned here.
        if (code == 1) {
            String status = this.authStatus;
            String authPinKey = PrefKeys.authPinKey;
            if ((Boolean) status.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1002750044, -1177515093, -1104229233, -962200822), Object.class).invoke(status, authPinKey)) {
                PinData data = new PinData();
                HashMap<String, String> map5 = this.storage;
                String pinKey = PrefKeys.pinKey;
                data.setValue((String) (Object) map5.getClass().getMethod(StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341), Object.class).invoke(map5, pinKey));
                Gson gson = new Gson();
                String json = (String) gson.getClass().getMethod(StringDecoder.decodeBytesKeyB(1230013996, new byte[]{}, -473621602), Object.class).invoke(gson, data);
                HashMap<String, String> map6 = this.storage;
                String secondKey = PrefKeys.hasSecondKey;
                String secondValue = (String) (Object) map6.getClass().getMethod(StringDecoder.decodeBytesKeyB(-307080706, new byte[]{}, 1262952341), Object.class).invoke(map6, secondKey);
                String expected = StringDecoder.decodeBytesKeyR(-614186793, new byte[]{}, 1351313625, 1642477784);
                if ((Boolean) secondValue.getClass().getMethod(StringDecoder.decodeBytesKeyC(-375287634, -466297037, new byte[]{}), String.class).invoke(secondValue, expected)) {
                    PreferenceStore.forActivity(activity).putString(PreferenceStore.VoiceKeyType.PIN_VALUE, json);
                }
                return output;
            }
        }
        // Calls the same test on authStatus against endKey, but the result does not change the
        // returned output.
        String status = this.authStatus;
        String endKey = PrefKeys.endKey;
        ((Boolean) status.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1002750044, -1177515093, -1104229233, -962200822), Object.class).invoke(status, endKey)).booleanValue();
        return output;
    }

    /**
     * Returns a new Bundle holding resultJson under a decoded key. It uses a reflective two-String
     * method on the Bundle, with argument slots set by decoded-number comparisons.
     */
    public Bundle createBundle(String resultJson) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Bundle bundle = new Bundle();
        String key = StringDecoder.decodeBytesKeyV(-210960139, new byte[]{}, -513486354, -1718320491, -1074375515);
        Class cls = bundle.getClass();
        String putName = StringDecoder.decodeBytesKeyH(new byte[]{}, -117854974, 1634360347, 2088956681, -2088238606);
        Class[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyV(417536761, new byte[]{}, -1697791688, -1659740369, -862436775)) > 1 ? 2 : 1];
        clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = String.class;
        clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method method = cls.getMethod(putName, clsArr);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyV(417536761, new byte[]{}, -1697791688, -1659740369, -862436775)) > 3 ? 3 : 2];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyK(1683652722, 350112262, -547647660, new byte[]{}, 785793882)) > 1 ? 1 : 0] = key;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyL(2080276063, 1058867230, 64891392, -1700298554, new byte[]{})) <= 0 ? 0 : 1] = resultJson;
        method.invoke(bundle, args);
        return bundle;
    }

    /**
     * Shows an alert through the activity with the given message. The button label is
     * R.string.confirm or R.string.contact_format, chosen by comparing a decoded number with a
     * fixed resource id. The button's click handler calls a reflectively found method on the
     * dialog.
     */
    public void showConfirmDialog(String message) {
        CommonActivity activity = this.activity;
        activity.showAlertDialog(message, activity.getString(Integer.parseInt(StringDecoder.decodeBytesKeyV(-1435138255, new byte[]{}, 853439858, -1264915518, 1561931993)) <= 2131755316 ? R.string.confirm : R.string.contact_format), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    dialog.getClass().getMethod(StringDecoder.decodeBytesKeyJ(528059155, 1322223366, new byte[]{}, 1374593128, -778066032), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{75}, -1658965312, -1133074714, -1346706555)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{75}, -1658965312, -1133074714, -1346706555)) <= 1 ? 0 : 1]);
                } catch (Throwable undeclared) {
                    // Reflective exceptions reach the caller unchanged, because the generic cast
                    // in rethrow is erased at run time. The throw keyword before the call only
                    // satisfies the compiler and never runs.
                    throw rethrow(undeclared);
                }
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Subclass hook for the first step. Like the base helpers, it may throw reflection exceptions.
     */
    public abstract void onStepOne(OperationCallback callback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * Subclass hook for the second step, receiving the operation callback.
     */
    public abstract void onStepTwo(OperationCallback callback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * Subclass hook for the third step, receiving the operation callback.
     */
    public abstract void onStepThree(OperationCallback callback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * Subclass hook for the fourth step, receiving the operation callback.
     */
    public abstract void onStepFour(OperationCallback callback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * Subclass hook that receives a Bundle and may throw the same reflection exceptions as the
     * step hooks.
     */
    public abstract void onBundleReceived(Bundle bundle) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    /**
     * Takes the same request code, result code and Intent that an activity result carries, and
     * declares no checked exceptions.
     */
    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
}
