/*
 * Static helpers that build strings, JSON objects and string maps for a web view bridge, and that
 * send callback scripts to a CustomWebView. Nearly every string step runs through reflection: a
 * method name, and often a class name, comes from StringDecoder, getMethod finds the method and
 * invoke calls it, while array sizes and indexes come from comparing Integer.parseInt results of
 * StringDecoder strings. Data moves in this chain: combinePair feeds buildJsonTwoPairs, which
 * feeds the state reporters and the load*Callback methods, and those put a shared prefix before a
 * WebinterfaceResult script and pass the text to loadUrl. bytesToHex serves randomHex, the trim*
 * methods cut slices out of one string, and each build*ParamMap call fills its own new HashMap.
 * The EMPTY constant is the only shared state, and reflection, class lookup and number parsing
 * failures pass through to the caller.
 */
package unnamed;

import android.content.Context;

import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares only static members and no instance fields, so any call can run alone without setup.
 * Every method here gets a fresh builder, JSON object or map and returns it or hands it on.
 */
public class WebBridgeHelper {
    /**
     * Tag given to LogHelper.logDebugWithTag by each buildJson* method when a put fails. The
     * static initializer assigns it once, and class initialization runs before any static method
     * of this class, so the tag is set before any logging can happen.
     */
    public static final String EMPTY;

    static {
        // Set in a static block, not at the declaration. The value is the same either way, and it
        // is in place before the first call to any method below.
        EMPTY = "";
    }

    /**
     * Returns a String made by passing a, then a separator string from StringDecoder, then b to a
     * one-argument method on a new StringBuilder, and then calling a no-argument method whose
     * result is cast to String. Each step finds a public method by name and exact parameter types
     * and invokes it, keeping the builder it returns. The two state reporters and both
     * load*Callback methods use the result as the second value of buildJsonTwoPairs. A name that
     * does not resolve raises NoSuchMethodException, and an error inside the target method arrives
     * wrapped in InvocationTargetException.
     */
    public static String combinePair(String a, String b) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // A new builder on each call, so concurrent callers never share the text being built.
        StringBuilder sb = new StringBuilder();
        Class builderType = sb.getClass();
        // This same StringDecoder call names the builder method for every builder step in the
        // class, so a change to it changes every such step in every method at once.
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        // The array has 1 or 0 slots, depending on whether the parsed StringDecoder number is
        // above 0. Integer.parseInt throws NumberFormatException if that string is not a decimal
        // integer, and getMethod then looks for a method with exactly that many parameters.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        // The slot written is 1 or 0, taken from a second parsed StringDecoder number. It must lie
        // inside the array sized just above, or an ArrayIndexOutOfBoundsException is thrown, so
        // these two parsed values depend on each other.
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        // getMethod finds only public methods, inherited ones included, and matches the name and
        // the exact parameter types. With String.class in the slot, an overload declared for
        // Object or CharSequence does not match.
        Method method = builderType.getMethod(methodName, paramTypes);
        // The argument array uses the same sizing expression as paramTypes. Method.invoke needs
        // its length to equal the found method's parameter count, or it throws
        // IllegalArgumentException.
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = a;
        // invoke spreads callArgs out as the argument list, and the result is cast to
        // StringBuilder. A target that returned any other type would cause a ClassCastException at
        // this cast.
        sb = (StringBuilder) method.invoke(sb, callArgs);
        // The separator sits between a and b. combineTriple takes its own first separator from
        // this same StringDecoder call.
        String SEPARATOR = StringDecoder.decodeBytesKeyA(new byte[]{}, -713331482, -511045186);
        // The class is read again from the builder just returned, so each step looks up its method
        // on whatever object the previous invoke produced.
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = SEPARATOR;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        // b is passed straight to invoke's varargs, and Java wraps it into a one-element Object
        // array. This matches the found method only when paramTypes has one slot.
        sb = (StringBuilder) builderType.getMethod(methodName, paramTypes).invoke(sb, b);
        // The closing no-argument call uses a StringDecoder name that every builder method in this
        // class uses for its last step. Its return value becomes the method's result.
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301)).invoke(sb);
    }

    /**
     * Handles a and b exactly as combinePair does, then adds a second separator from a different
     * StringDecoder call, then c, and ends with the same closing no-argument call. For inputs a, b
     * and c the builder receives, in order: a, first separator, b, second separator, c.
     */
    public static String combineTriple(String a, String b, String c) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = a;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        // Same separator call as combinePair, so both methods put the same text between their
        // first two values.
        String SEPARATOR = StringDecoder.decodeBytesKeyA(new byte[]{}, -713331482, -511045186);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = SEPARATOR;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        sb = (StringBuilder) builderType.getMethod(methodName, paramTypes).invoke(sb, b);
        // TAIL_SEPARATOR uses the StringDecoder call that the two-argument wrapWith* methods store
        // as SEPARATOR and the param map builders use as oldPart. A change there therefore affects
        // all of those methods.
        String TAIL_SEPARATOR = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        // From here the method is fetched inline with String.class given directly. getMethod
        // treats that the same as a one-element parameter array.
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172), String.class)
                .invoke(sb, TAIL_SEPARATOR);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172), String.class)
                .invoke(sb, c);
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301)).invoke(sb);
    }

    /**
     * Creates a JSONObject and puts k1→v1, then k2→v2. If k1 equals k2, the second put replaces
     * the first and one entry holding v2 is left. Android's org.json removes a key instead of
     * storing it when the value is null. A JSONException stops the remaining puts: a String read
     * from the exception through a StringDecoder-named method is logged under EMPTY, and the
     * object comes back holding the entries added before the failure. This method never returns
     * null.
     */
    public static JSONObject buildJsonTwoPairs(String k1, String v1, String k2, String v2)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JSONObject args = new JSONObject();
        try {
            // Puts run in argument order, and that order decides which value survives when keys
            // repeat.
            args.put(k1, v1);
            args.put(k2, v2);
        } catch (JSONException err) {
            // The logging path uses reflection too. Its parameter array and argument array have
            // lengths from the same parsed number, tested as > 1 and <= 1, so both have length 0
            // or both length 1. If this reflection fails, the checked exception leaves the method
            // and the JSONException is dropped.
            LogHelper.logDebugWithTag(EMPTY,
                    (String) err.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-1588267965, -132763303, 1435151915,
                    new byte[]{}, -401809590),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(err,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) <= 1 ? 0 : 1]));
        }
        // args is returned in both cases, so a caller can't tell from the result alone that a put
        // failed.
        return args;
    }

    /**
     * Three-pair form of buildJsonTwoPairs with the same logging and partial-result rules. If the
     * put for k2 throws, the object returned holds only k1→v1. If k1 equals k3, v3 replaces v1.
     */
    public static JSONObject buildJsonThreePairs(String k1, String v1, String k2, String v2, String k3, String v3)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JSONObject args = new JSONObject();
        try {
            args.put(k1, v1);
            args.put(k2, v2);
            args.put(k3, v3);
        } catch (JSONException err) {
            // Same reflective lookup as in buildJsonTwoPairs. A failure in it escapes as a
            // reflection exception instead of being logged.
            LogHelper.logDebugWithTag(EMPTY,
                    (String) err.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-1588267965, -132763303, 1435151915,
                    new byte[]{}, -401809590),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(err,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) <= 1 ? 0 : 1]));
        }
        return args;
    }

    /**
     * Four-pair form. Order decides the result for repeated keys: for keys p, q, p, r the object
     * ends as p→v3, q→v2, r→v4.
     */
    public static JSONObject buildJsonFourPairs(String k1, String v1, String k2, String v2, String k3, String v3,
            String k4, String v4) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        JSONObject args = new JSONObject();
        try {
            args.put(k1, v1);
            args.put(k2, v2);
            args.put(k3, v3);
            args.put(k4, v4);
        } catch (JSONException err) {
            // Logging matches the other builders, so a caller sees a failed put only through the
            // log, never through an exception.
            LogHelper.logDebugWithTag(EMPTY,
                    (String) err.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-1588267965, -132763303, 1435151915,
                    new byte[]{}, -401809590),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(err,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) <= 1 ? 0 : 1]));
        }
        return args;
    }

    /**
     * Six-pair form with the same rules. If the fourth put throws, the object returned holds the
     * first three pairs, and the exception's text is logged under the EMPTY tag.
     */
    public static JSONObject buildJsonSixPairs(String k1, String v1, String k2, String v2, String k3, String v3,
            String k4, String v4, String k5, String v5, String k6, String v6) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        JSONObject args = new JSONObject();
        try {
            args.put(k1, v1);
            args.put(k2, v2);
            args.put(k3, v3);
            args.put(k4, v4);
            args.put(k5, v5);
            args.put(k6, v6);
        } catch (JSONException err) {
            // The tag is EMPTY here too, so log lines from all four JSON builders look alike and
            // differ only in the exception text.
            LogHelper.logDebugWithTag(EMPTY,
                    (String) err.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-1588267965, -132763303, 1435151915,
                    new byte[]{}, -401809590),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(err,
                    new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) <= 1 ? 0 : 1]));
        }
        return args;
    }

    /**
     * Responds through responseCallback only when PermissionHelper.checkSelfPermissionCompat
     * returns false for a StringDecoder permission string. On that branch it builds a two-entry
     * JSON object: the first key maps to PERMISSION_STATE's getValue(), the second to combinePair
     * of the converted endpoint and a further StringDecoder string. It then sends the object with
     * ApiEndpoint.SUCCESS under callbackId. Each branch returns a comparison of a parsed
     * StringDecoder number, so which boolean means "response sent" is set by those values.
     */
    static boolean reportPermissionState(Context context, String callbackId, ResponseListener responseCallback)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (!PermissionHelper.checkSelfPermissionCompat(context,
                StringDecoder.decodeBytesKeyI(-1927418266, new byte[]{}, 1517762857, 1989564904, -1357655028))) {
            // firstKey and secondKey come from the StringDecoder calls that reportStatusState,
            // loadErrorCallback and loadSuccessCallback also use, so all four build JSON with the
            // same key names.
            String firstKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 838208254, -744720206, 269992033);
            // The first value is the enum constant's own getValue(). The converter call below
            // turns the same constant into text for the second value.
            String endpointValue = ApiConstants.ApiEndpoint.PERMISSION_STATE.getValue();
            String secondKey = StringDecoder.decodeBytesKeyH(new byte[]{}, 1078988066, 1928912316, -733452883, -1759393786);
            ApiConstants.ApiEndpoint endpoint = ApiConstants.ApiEndpoint.PERMISSION_STATE;
            // Class.forName loads the converter class by name through the caller's class loader
            // and throws ClassNotFoundException if the name does not resolve. The other three
            // endpoint methods use the same class name and method name.
            Class<?> converterType = Class.forName(StringDecoder.decodeBytesKeyJ(1165396330, 2123552077,
                    new byte[]{},
                    1099448002, -425483299));
            String converterName = StringDecoder.decodeBytesKeyJ(371968508, -1177939942, new byte[]{}, 338551098,
                    -953467382);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                    -1752036170)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
            // The converter is looked up with one Object parameter and is invoked below with a
            // null receiver. Method.invoke allows a null receiver only for static methods; an
            // instance method would give a NullPointerException.
            Method converter = converterType.getMethod(converterName, paramTypes);
            Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                    -1752036170)) > 0 ? 1 : 0];
            // Passing the enum constant as an Object fits the Object parameter type, so any
            // ApiEndpoint value can go through the same converter.
            callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = endpoint;
            // The calls run from the inside out: the converter first, then combinePair with the
            // extra StringDecoder string, then buildJsonTwoPairs. A reflection failure at any
            // stage stops the method before the callback runs.
            JSONObject args = buildJsonTwoPairs(firstKey, endpointValue, secondKey,
                    combinePair((String) converter.invoke(null, callArgs),
                    StringDecoder.decodeBytesKeyC(1033867632, 463955064,
                    new byte[]{})));
            // On this branch the callback gets ApiEndpoint.SUCCESS as its status. The specific
            // state is named by PERMISSION_STATE's value under firstKey in args.
            responseCallback.onResponse(callbackId, ApiConstants.ApiEndpoint.SUCCESS, args);
            // This return and the one in the else branch parse two different StringDecoder
            // strings. The else branch uses the same string that sizes arrays throughout this
            // class.
            return Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1;
        } else return Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0;
    }

    /**
     * Same steps as reportPermissionState, but the trigger is DeviceInfo.isNetworkConnected
     * returning false, the endpoint is STATUS_STATE, and the string joined after the converted
     * endpoint comes from another StringDecoder call. JSON keys, converter, callback status and
     * return expressions are the same, so the two methods differ only in the check and in those
     * two values.
     */
    static boolean reportStatusState(Context context, String callbackId, ResponseListener responseCallback)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The callback runs only in the disconnected case. When the device reports a connection,
        // the method returns at once and responseCallback is never used.
        if (!DeviceInfo.isNetworkConnected(context)) {
            String firstKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 838208254, -744720206, 269992033);
            String endpointValue = ApiConstants.ApiEndpoint.STATUS_STATE.getValue();
            String secondKey = StringDecoder.decodeBytesKeyH(new byte[]{}, 1078988066, 1928912316, -733452883, -1759393786);
            ApiConstants.ApiEndpoint endpoint = ApiConstants.ApiEndpoint.STATUS_STATE;
            Class<?> converterType = Class.forName(StringDecoder.decodeBytesKeyJ(1165396330, 2123552077,
                    new byte[]{},
                    1099448002, -425483299));
            String converterName = StringDecoder.decodeBytesKeyJ(371968508, -1177939942, new byte[]{}, 338551098,
                    -953467382);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                    -1752036170)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
            Method converter = converterType.getMethod(converterName, paramTypes);
            Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                    -1752036170)) > 0 ? 1 : 0];
            callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = endpoint;
            // The string added after the converted STATUS_STATE name differs from the one
            // reportPermissionState adds, so the two states can be told apart by their second JSON
            // value as well as by their first.
            JSONObject args = buildJsonTwoPairs(firstKey, endpointValue, secondKey,
                    combinePair((String) converter.invoke(null, callArgs),
                    StringDecoder.decodeBytesKeyD(new byte[]{}, -126322282, 1560465302, -1447378690)));
            responseCallback.onResponse(callbackId, ApiConstants.ApiEndpoint.SUCCESS, args);
            // Same return expressions as reportPermissionState, so callers can read the boolean
            // from both reporters the same way.
            return Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1;
        } else return Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0;
    }

    /**
     * Returns null for a null or empty array. Otherwise it walks the bytes from a start index of 0
     * or 1, builds a short text piece for each byte, and appends a slice of each piece to a
     * StringBuffer, whose final text it returns. Each piece is a new StringBuilder holding a
     * StringDecoder lead string followed by the output of a static int-taking method from a class
     * loaded by name. randomHex is its only caller in this class.
     */
    static String bytesToHex(byte[] bytes) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The null check runs before bytes.length is read, so a null array returns null instead of
        // throwing.
        if (bytes == null || bytes.length == 0) return null;
        // The starting capacity is bytes.length times 2 or 3, chosen by a parsed comparison; for 8
        // bytes that is 16 or 24 characters. Capacity only sizes the buffer and does not limit
        // what gets appended.
        StringBuffer sb = new StringBuffer(bytes.length * (Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688,
                new byte[]{}, 1015279541, -505656696)) <= 3 ? 2 : 3));
        // If the parsed start index is 1, the first byte is skipped, so an 8-byte input adds 7
        // slices instead of 8.
        for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0; i < bytes.length; i++) {
            StringBuilder piece = new StringBuilder();
            // leadText comes from the same StringDecoder call whose parsed value picks array
            // indexes all through this class. Here it is written into each piece ahead of the
            // converted byte.
            String leadText = StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{});
            Class builderType = piece.getClass();
            String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                    -1752036170)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method method = builderType.getMethod(methodName, paramTypes);
            Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                    -1752036170)) > 0 ? 1 : 0];
            callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = leadText;
            piece = (StringBuilder) method.invoke(piece, callArgs);
            // Masking with 0xff turns the signed byte into 0–255 before conversion: byte -16
            // becomes 240, and byte 15 stays 15.
            int unsignedByte = bytes[i] & 0xff;
            // The converter class is loaded by name on every loop pass, and it is looked up again
            // for each byte instead of once before the loop.
            Class<?> converterType = Class.forName(StringDecoder.decodeBytesKeyE(315592763,
                    new byte[]{},
                    225770731, -2058520623));
            String converterName = StringDecoder.decodeBytesKeyI(540317469, new byte[]{},
                    1430073466, 1098860138, 1369087719);
            paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                    -1752036170)) > 0 ? 1 : 0];
            // int.class, not Integer.class, is what getMethod needs to match a method with a
            // primitive int parameter.
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method converter = converterType.getMethod(converterName, paramTypes);
            callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                    -1752036170)) > 0 ? 1 : 0];
            // Storing the int in an Object array boxes it to Integer, and Method.invoke unboxes it
            // again for the int parameter. The null receiver means the converter must be static.
            callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = unsignedByte;
            String convertedText = (String) converter.invoke(null, callArgs);
            piece = (StringBuilder) piece.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172), String.class)
                    .invoke(piece, convertedText);
            // pieceText is what the closing no-argument method returns for the piece: the lead
            // text and the converter output in the order they were added.
            String pieceText = (String) piece.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369,
                    -483239745, -781858301)).invoke(piece);
            // keep only the last two characters of each piece
            int offset = ((Integer) pieceText.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 943199273, -1346587633, -1772598549,
                    -1203418330)).invoke(pieceText)).intValue() - 2;
            // offset is the Integer from a no-argument String method minus 2. If that method
            // returns 3, offset is 1, and tail is whatever the one-int method returns for 1.
            String tail = (String) pieceText.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1787520068, -1060674263),
                    int.class).invoke(pieceText, offset);
            // Tails go into the StringBuffer in byte order, so the output keeps the input's order.
            sb.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172), String.class)
                    .invoke(sb, tail);
        }
        // The closing call uses the same StringDecoder name as the builder methods, this time
        // looked up on StringBuffer.
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369,
                -483239745, -781858301)).invoke(sb);
    }

    /**
     * Fills a new 8-byte array from a new SecureRandom through a byte[]-taking method named by
     * StringDecoder, then returns bytesToHex of those bytes. The array always has 8 elements, so
     * bytesToHex's null result for empty input never happens on this path.
     */
    public static String randomHex() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        SecureRandom random = new SecureRandom();
        byte[] bytes = new byte[8];
        Class randomType = random.getClass();
        // The fill method's name comes from StringDecoder, and byte[].class is the parameter type
        // it must accept for getMethod to find it.
        String fillName = StringDecoder.decodeBytesKeyD(new byte[]{}, -554305853, -746508444, -1336789298);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = byte[].class;
        Method fillMethod = randomType.getMethod(fillName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        // Unlike most index expressions in this class, this one is written as <= 1 ? 0 : 1. For
        // any parsed number it picks the same slot as > 1 ? 1 : 0.
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) <= 1 ? 0 : 1] = bytes;
        // bytesToHex reads the same array object that was passed to the fill call, so only changes
        // that call makes in place reach the result.
        fillMethod.invoke(random, callArgs);
        return bytesToHex(bytes);
    }

    /**
     * Returns null when a static CharSequence check, found on a class loaded by name, returns true
     * for str, and also when str's measure is below a threshold of 3 or 4. Otherwise it calls a
     * two-int method on str with offsetLen = measure − threshold and measure. Here measure is the
     * Integer from a no-argument String method. For measure 10 and threshold 4 the call receives
     * (6, 10).
     */
    public static String trimTailSegment(String str) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // trimBothEnds and trimHeadSegment load the same class and check method, so all three
        // methods share one rule for which inputs give null.
        Class<?> checkType = Class.forName(StringDecoder.decodeBytesKeyG(352011241, 1509625593, 489803978,
                new byte[]{}));
        String checkName = StringDecoder.decodeBytesKeyB(-761872854, new byte[]{}, -1184498866);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
        Method checkMethod = checkType.getMethod(checkName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = str;
        // The Boolean result is unboxed directly in the if. The check returns before any length
        // work, so a rejected string never reaches the slicing call.
        if ((Boolean) checkMethod.invoke(null, callArgs)) {
            return null;
        }
        // measure uses the no-argument method name that bytesToHex also applies to pieceText. Its
        // parameter and argument arrays are sized by the same parsed comparison.
        int measure = (Integer) str.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 943199273, -1346587633, -1772598549,
                -1203418330),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0])
                .invoke(str,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0]);
        // minimum is parsed from a StringDecoder string, and only whether it is above 3 matters:
        // above 3 gives a threshold of 4, otherwise 3.
        int minimum = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2014891384, -1407528045, 129994307));
        if (measure >= (minimum > 3 ? 4 : 3)) {
            // The amount subtracted parses the same StringDecoder string with the same cut-off, so
            // it equals the threshold just tested. When measure equals the threshold, offsetLen is
            // 0.
            int offsetLen = measure
                    - (Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2014891384, -1407528045, 129994307)) > 3 ? 4 : 3);
            Class stringType = str.getClass();
            String sliceName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1787520068, -1060674263);
            // rangeTypes has 2 or 3 slots, from a parsed comparison. getMethod matches a method
            // whose parameter list equals this array slot by slot.
            Class[] rangeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                    -505656696)) <= 3 ? 2 : 3];
            rangeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = int.class;
            rangeTypes[1] = int.class;
            // offsetLen and measure are boxed to Integer and passed through invoke's varargs, then
            // unboxed for the two int parameters.
            return (String) stringType.getMethod(sliceName, rangeTypes).invoke(str, offsetLen, measure);
        }
        // Reached only when measure is below the threshold, so short strings give null just as
        // strings rejected by the check do.
        return null;
    }

    /**
     * Same null rules as trimTailSegment, but the two ints passed are a begin of 0 or 1 and an end
     * of measure minus 4 or 5. For measure 10 the end is 5 when the minimum string parses above 5,
     * and 6 when it parses to 5 or less.
     */
    public static String trimBothEnds(String str) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Class<?> checkType = Class.forName(StringDecoder.decodeBytesKeyG(352011241, 1509625593, 489803978,
                new byte[]{}));
        String checkName = StringDecoder.decodeBytesKeyB(-761872854, new byte[]{}, -1184498866);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
        Method checkMethod = checkType.getMethod(checkName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = str;
        // This is the same gate as in trimTailSegment, so for a given str both methods either both
        // return null here or both go on.
        if ((Boolean) checkMethod.invoke(null, callArgs)) {
            return null;
        }
        // Same measure lookup as the other trim methods, so all three compare their thresholds
        // against the same kind of value.
        int measure = (Integer) str.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 943199273, -1346587633, -1772598549,
                -1203418330),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0])
                .invoke(str,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0]);
        int minimum = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2014891384, -1407528045, 129994307));
        if (measure >= (minimum > 3 ? 4 : 3)) {
            // begin uses the same comparison as the index choices elsewhere, so it is 1 exactly
            // when those indexes are 1.
            int begin = Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0;
            // The end subtracts 5 or 4 with a cut-off of 5 on the minimum string, which differs
            // from the threshold's cut-off of 3. A parsed minimum of 4 therefore gives threshold 4
            // and subtracts 4, while a parsed 6 gives threshold 4 and subtracts 5.
            int end = measure
                    - (Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2014891384, -1407528045, 129994307)) > 5 ? 5 : 4);
            Class stringType = str.getClass();
            String sliceName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1787520068, -1060674263);
            Class[] rangeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                    -505656696)) <= 3 ? 2 : 3];
            // Both parameter slots are set at the fixed indexes 0 and 1 here, unlike
            // trimTailSegment, whose first index is computed.
            rangeTypes[0] = int.class;
            rangeTypes[1] = int.class;
            return (String) stringType.getMethod(sliceName, rangeTypes).invoke(str, begin, end);
        }
        return null;
    }

    /**
     * Uses the same check as the other trim methods, but a different StringDecoder string sets its
     * bounds. The threshold is 2 or 1, the first int is measure minus 3 or 2, and the second int
     * is measure. For measure 5 and a bound string parsing to 2, the call receives (3, 5); if it
     * parses above 3, the call receives (2, 5).
     */
    public static String trimHeadSegment(String str) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Class<?> checkType = Class.forName(StringDecoder.decodeBytesKeyG(352011241, 1509625593, 489803978,
                new byte[]{}));
        String checkName = StringDecoder.decodeBytesKeyB(-761872854, new byte[]{}, -1184498866);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = CharSequence.class;
        Method checkMethod = checkType.getMethod(checkName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = str;
        if ((Boolean) checkMethod.invoke(null, callArgs)) {
            return null;
        }
        // This measure is the value both the threshold and offsetLen are computed from below.
        int measure = (Integer) str.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 943199273, -1346587633, -1772598549,
                -1203418330),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0])
                .invoke(str,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0]);
        // The threshold and the subtracted amount test the same parsed value against different
        // cut-offs, 1 and 3. A parsed 2 gives threshold 2 with subtraction 2, and a parsed 4 gives
        // threshold 2 with subtraction 3.
        if (measure >= (Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 1 ? 2 : 1)) {
            int offsetLen = measure - (Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                    -505656696)) > 3 ? 3 : 2);
            Class stringType = str.getClass();
            String sliceName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1787520068, -1060674263);
            Class[] rangeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                    -505656696)) <= 3 ? 2 : 3];
            rangeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = int.class;
            rangeTypes[1] = int.class;
            // The two ints are passed as (offsetLen, measure), in the same order as in
            // trimTailSegment.
            return (String) stringType.getMethod(sliceName, rangeTypes).invoke(str, offsetLen, measure);
        }
        return null;
    }

    /**
     * Feeds a new builder a StringDecoder prefix, then txt, then a StringDecoder suffix, each
     * through the builder method as in combinePair, and returns the closing call's String. The
     * suffix is the same StringDecoder call that wrapWithFrame and wrapWithCode end with, while
     * the prefix is this method's own.
     */
    static String wrapWithDelimiters(String txt) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyA(new byte[]{}, 2113634003,
                2045179315);
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        // The prefix is written first, and each later step receives the builder returned by the
        // one before, so the order of the calls fixes the order of the text.
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = txt;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        // SUFFIX is fetched only after txt has been added. Whenever it is fetched, it lands last
        // because of the invoke order.
        String SUFFIX = StringDecoder.decodeBytesKeyE(-1515575099, new byte[]{}, -1549476989, 811180997);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        sb = (StringBuilder) builderType.getMethod(methodName, paramTypes).invoke(sb, SUFFIX);
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301)).invoke(sb);
    }

    /**
     * Produces prefix, txt, the shared separator and suffix, in that order. The separator is the
     * StringDecoder value that combineTriple and the other two-argument wrapWith* methods also
     * insert, so across those wrappers only the prefix and the two arguments change.
     */
    static String wrapWithSuffix(String txt, String suffix) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyB(772417191,
                new byte[]{}, 187795435);
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = txt;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        // SEPARATOR is the same StringDecoder call as combineTriple's TAIL_SEPARATOR and the param
        // maps' oldPart.
        String SEPARATOR = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        sb = (StringBuilder) builderType.getMethod(methodName, paramTypes).invoke(sb, SEPARATOR);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172), String.class)
                .invoke(sb, suffix);
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301)).invoke(sb);
    }

    /**
     * Two-step form: a StringDecoder prefix followed by value, then the closing call with an
     * explicit parameter array and argument array. appendSegment follows the same pattern with a
     * different prefix.
     */
    static String appendPrefixed(String value) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyK(1424402365, 1605269344, 738732412,
                new byte[]{}, -512116325);
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = value;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        // When the parsed value is at most 1, both arrays are empty and the closing call is the
        // no-argument method used elsewhere. When it is larger, each array has one slot, and the
        // argument slot stays null.
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0])
                .invoke(sb,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) <= 1 ? 0 : 1]);
    }

    /**
     * Same four-piece layout as wrapWithSuffix (prefix, txt, separator, txt2), with a prefix from
     * a different StringDecoder call.
     */
    static String wrapWithMarkers(String txt, String txt2) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyB(-12602481,
                new byte[]{}, 2146344115);
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = txt;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        String SEPARATOR = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        sb = (StringBuilder) builderType.getMethod(methodName, paramTypes).invoke(sb, SEPARATOR);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172), String.class)
                .invoke(sb, txt2);
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301)).invoke(sb);
    }

    /**
     * Builds five pieces in order: a StringDecoder prefix, id, the shared separator, exp, and the
     * suffix that wrapWithDelimiters and wrapWithCode also end with. For id "a" and exp "b", the
     * builder receives prefix, "a", separator, "b", suffix, and the closing call's String is
     * returned.
     */
    static String wrapWithFrame(String id, String exp) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyS(1209623457, -446535440,
                new byte[]{}, -1838672314);
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = id;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        String SEPARATOR = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        sb = (StringBuilder) builderType.getMethod(methodName, paramTypes).invoke(sb, SEPARATOR);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172), String.class)
                .invoke(sb, exp);
        // The suffix is written last. Because each step receives the builder from the step before,
        // moving this call earlier would move the suffix in the output.
        String SUFFIX = StringDecoder.decodeBytesKeyE(-1515575099, new byte[]{}, -1549476989, 811180997);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172), String.class)
                .invoke(sb, SUFFIX);
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301)).invoke(sb);
    }

    /**
     * Three pieces: a prefix from its own StringDecoder call, txt, and the suffix shared with
     * wrapWithDelimiters and wrapWithFrame. It differs from wrapWithDelimiters only in the prefix.
     */
    static String wrapWithCode(String txt) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyI(-1644118612,
                new byte[]{}, -1648860119,
                -717773927, -905966281);
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = txt;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        String SUFFIX = StringDecoder.decodeBytesKeyE(-1515575099, new byte[]{}, -1549476989, 811180997);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        sb = (StringBuilder) builderType.getMethod(methodName, paramTypes).invoke(sb, SUFFIX);
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301)).invoke(sb);
    }

    /**
     * Four pieces, as in wrapWithSuffix: its own StringDecoder prefix, txt, the shared separator,
     * then point.
     */
    static String wrapWithBrackets(String txt, String point) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyA(new byte[]{},
                973492930, 715505271);
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = txt;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        String SEPARATOR = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        sb = (StringBuilder) builderType.getMethod(methodName, paramTypes).invoke(sb, SEPARATOR);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172), String.class)
                .invoke(sb, point);
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301)).invoke(sb);
    }

    /**
     * Four pieces: its own prefix, txt, the shared separator, then scope. Apart from the prefix,
     * it matches wrapWithSuffix, wrapWithMarkers and wrapWithBrackets step for step.
     */
    static String wrapWithTags(String txt, String scope) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyJ(333697152, 58917237,
                new byte[]{}, -186718210,
                458212829);
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = txt;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        String SEPARATOR = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        sb = (StringBuilder) builderType.getMethod(methodName, paramTypes).invoke(sb, SEPARATOR);
        sb = (StringBuilder) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172), String.class)
                .invoke(sb, scope);
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301)).invoke(sb);
    }

    /**
     * Same as appendPrefixed except for the prefix's StringDecoder call: prefix then value,
     * finished by the same closing call with parsed array lengths.
     */
    static String appendSegment(String value) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyC(-119162201, 1152155353,
                new byte[]{});
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = value;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        return (String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0])
                .invoke(sb,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) <= 1 ? 0 : 1]);
    }

    /**
     * Builds the same two-key JSON object as the reporters: apiEndpoint's getValue() for the first
     * key, and combinePair of the converted apiEndpoint and url for the second. It wraps the
     * object in an ERROR WebinterfaceResult and loads a shared prefix followed by
     * toErrorCallbackString(callbackId) into customWebView. sendErrorCallback does only the second
     * half, using a JSON object the caller built, and loadSuccessCallback is the OK counterpart.
     */
    public static void loadErrorCallback(CustomWebView customWebView, String callbackId,
            ApiConstants.ApiEndpoint apiEndpoint, String url) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        String firstKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 838208254, -744720206, 269992033);
        String endpointValue = apiEndpoint.getValue();
        String secondKey = StringDecoder.decodeBytesKeyH(new byte[]{}, 1078988066, 1928912316, -733452883, -1759393786);
        // endpoint is just another name for apiEndpoint, so the converter receives the same enum
        // constant whose value fills the first key.
        ApiConstants.ApiEndpoint endpoint = apiEndpoint;
        Class<?> converterType = Class.forName(StringDecoder.decodeBytesKeyJ(1165396330, 2123552077,
                new byte[]{},
                1099448002, -425483299));
        String converterName = StringDecoder.decodeBytesKeyJ(371968508, -1177939942, new byte[]{}, 338551098, -953467382);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        Method converter = converterType.getMethod(converterName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = endpoint;
        // url goes through combinePair after the converted endpoint text, so the second JSON value
        // starts with the endpoint text, then the separator, then url.
        JSONObject args = buildJsonTwoPairs(firstKey, endpointValue, secondKey,
                combinePair((String) converter.invoke(null, callArgs), url));
        StringBuilder sb = new StringBuilder();
        // PREFIX comes from the StringDecoder call shared by all four callback methods, so every
        // script given to the web view starts with the same text.
        String PREFIX = StringDecoder.decodeBytesKeyG(1649058409, 488474934, -2010626892,
                new byte[]{});
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        // The result script is built from args and callbackId. Its place in the final string,
        // after PREFIX, comes from the order of the builder calls.
        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, args)
                .toErrorCallbackString(callbackId);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        sb = (StringBuilder) builderType.getMethod(methodName, paramTypes).invoke(sb, callbackScript);
        // The prefix and script are handed to customWebView.loadUrl in one call, after all
        // reflection has succeeded, so a failure earlier in the method loads nothing.
        customWebView.loadUrl((String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301)).invoke(sb));
    }

    /**
     * Takes an args object that is already built, wraps it in an ERROR WebinterfaceResult, and
     * loads the shared prefix followed by toErrorCallbackString(callbackId). args is used as
     * given, so entries the caller added beforehand appear in the script.
     */
    public static void sendErrorCallback(CustomWebView customWebView, String callbackId, JSONObject args)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyG(1649058409, 488474934, -2010626892,
                new byte[]{});
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, args)
                .toErrorCallbackString(callbackId);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = callbackScript;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        // The closing call here uses explicit parameter and argument arrays sized by the same
        // parsed comparison, as appendPrefixed does.
        customWebView.loadUrl((String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0])
                .invoke(sb,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) <= 1 ? 0 : 1]));
    }

    /**
     * Always reports DEFAULT_CALLBACK. The first key maps to its getValue(), and the second to
     * combinePair of the converted DEFAULT_CALLBACK and url. The object goes into an OK
     * WebinterfaceResult, and its toSuccessCallbackString(callbackId) is added after the shared
     * prefix and loaded into customWebView.
     */
    public static void loadSuccessCallback(CustomWebView customWebView, String callbackId, String url)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String firstKey = StringDecoder.decodeBytesKeyD(new byte[]{}, 838208254, -744720206, 269992033);
        String endpointValue = ApiConstants.ApiEndpoint.DEFAULT_CALLBACK.getValue();
        String secondKey = StringDecoder.decodeBytesKeyH(new byte[]{}, 1078988066, 1928912316, -733452883, -1759393786);
        ApiConstants.ApiEndpoint endpoint = ApiConstants.ApiEndpoint.DEFAULT_CALLBACK;
        Class<?> converterType = Class.forName(StringDecoder.decodeBytesKeyJ(1165396330, 2123552077,
                new byte[]{},
                1099448002, -425483299));
        String converterName = StringDecoder.decodeBytesKeyJ(371968508, -1177939942, new byte[]{}, 338551098, -953467382);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        Method converter = converterType.getMethod(converterName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = endpoint;
        JSONObject args = buildJsonTwoPairs(firstKey, endpointValue, secondKey,
                combinePair((String) converter.invoke(null, callArgs), url));
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyG(1649058409, 488474934, -2010626892,
                new byte[]{});
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        // Uses the OK status and toSuccessCallbackString, where loadErrorCallback uses ERROR and
        // toErrorCallbackString. The rest of the steps match.
        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, args)
                .toSuccessCallbackString(callbackId);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        sb = (StringBuilder) builderType.getMethod(methodName, paramTypes).invoke(sb, callbackScript);
        customWebView.loadUrl((String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301)).invoke(sb));
    }

    /**
     * Success counterpart of sendErrorCallback: OK status and toSuccessCallbackString, with the
     * caller's args and the same shared prefix.
     */
    public static void sendSuccessCallback(CustomWebView customWebView, String callbackId, JSONObject args)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder sb = new StringBuilder();
        String PREFIX = StringDecoder.decodeBytesKeyG(1649058409, 488474934, -2010626892,
                new byte[]{});
        Class builderType = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = PREFIX;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, args)
                .toSuccessCallbackString(callbackId);
        builderType = sb.getClass();
        methodName = StringDecoder.decodeBytesKeyB(4279692, new byte[]{}, -808542172);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = String.class;
        method = builderType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{},
                -1752036170)) > 0 ? 1 : 0];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = callbackScript;
        sb = (StringBuilder) method.invoke(sb, callArgs);
        customWebView.loadUrl((String) sb.getClass()
                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1641354697, 299267369, -483239745,
                -781858301), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0])
                .invoke(sb,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) <= 1 ? 0 : 1]));
    }

    /**
     * Returns a new HashMap filled by four calls to a two-Object HashMap method named by
     * StringDecoder: two fixed entries, then one whose value is a StringDecoder source string
     * transformed by a two-String method with oldPart and newPart, then requestJson under its own
     * key. Both fixed values come from the StringDecoder call that is also parsed for array
     * lengths across the class. buildSecondaryParamMap and buildTertiaryParamMap keep this shape
     * with other values.
     */
    public static HashMap<String, String> buildParamMap(String requestJson) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> args = new HashMap<>();
        String key = StringDecoder.decodeBytesKeyK(-917720227, 1223910261, -1625405716, new byte[]{},
                -1612298814);
        String value = StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170);
        Class mapType = args.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        // The parameter array has 3 or 2 slots, depending on a parsed comparison, and getMethod
        // needs a method with exactly that many Object parameters. The two slots filled below are
        // picked by two other parsed comparisons.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        Method method = mapType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = key;
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = value;
        // The map method's return value is ignored, so only its effect on args counts toward the
        // result.
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyE(-1663033687, new byte[]{}, 2116708740,
                -1555580061);
        value = StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170);
        mapType = args.getClass();
        methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        method = mapType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 1 ? 2 : 1];
        // From here the arguments sit at the fixed indexes 0 and 1, which needs the array sized
        // just above to have at least two slots.
        callArgs[0] = key;
        callArgs[1] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyI(642028175, new byte[]{}, -1393663495, -1539887439,
                1066039724);
        String source = StringDecoder.decodeBytesKeyA(new byte[]{}, -700027087,
                1032202403);
        String oldPart = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        String newPart = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        // source goes through a two-String method on String named by StringDecoder, with oldPart
        // first and newPart second. oldPart is the separator string used by the wrapWith* methods.
        // The converted result is stored, not source.
        String converted = (String) source.getClass()
                .getMethod(StringDecoder.decodeBytesKeyS(514120030, -1601616569,
                new byte[]{}, 1234362967), String.class, String.class)
                .invoke(source, oldPart, newPart);
        // From here the map method is fetched with Object.class, Object.class written inline,
        // which matches the arrays built above when they have exactly two slots.
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, converted);
        key = StringDecoder.decodeBytesKeyS(-952166693, -1894519741, new byte[]{}, 44388321);
        // requestJson is stored as given, so a null argument reaches the map method unchanged.
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, requestJson);
        return args;
    }

    /**
     * Only two entries: buildParamMap's first two keys, each mapped to the StringDecoder string
     * that also sets the 3-or-2 and 2-or-1 array lengths. There is no converted value and no
     * request entry.
     */
    public static HashMap<String, String> buildDefaultParamMap() throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> args = new HashMap<>();
        String key = StringDecoder.decodeBytesKeyK(-917720227, 1223910261, -1625405716, new byte[]{},
                -1612298814);
        String value = StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696);
        Class mapType = args.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        Method method = mapType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 1 ? 2 : 1];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = key;
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyE(-1663033687, new byte[]{}, 2116708740,
                -1555580061);
        value = StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696);
        mapType = args.getClass();
        methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        method = mapType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 1 ? 2 : 1];
        callArgs[0] = key;
        callArgs[1] = value;
        method.invoke(args, callArgs);
        return args;
    }

    /**
     * Like buildParamMap, except that the second key's value comes from the StringDecoder call
     * buildDefaultParamMap uses. The third and fourth entries are built the same way, so only that
     * value differs.
     */
    public static HashMap<String, String> buildSecondaryParamMap(String requestJson) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> args = new HashMap<>();
        String key = StringDecoder.decodeBytesKeyK(-917720227, 1223910261, -1625405716, new byte[]{},
                -1612298814);
        String value = StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170);
        Class mapType = args.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        Method method = mapType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 1 ? 2 : 1];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = key;
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyE(-1663033687, new byte[]{}, 2116708740,
                -1555580061);
        value = StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696);
        mapType = args.getClass();
        methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        method = mapType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[0] = key;
        callArgs[1] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyI(642028175, new byte[]{}, -1393663495, -1539887439,
                1066039724);
        String source = StringDecoder.decodeBytesKeyA(new byte[]{}, -700027087,
                1032202403);
        String oldPart = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        String newPart = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        String converted = (String) source.getClass()
                .getMethod(StringDecoder.decodeBytesKeyS(514120030, -1601616569,
                new byte[]{}, 1234362967), String.class, String.class)
                .invoke(source, oldPart, newPart);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, converted);
        key = StringDecoder.decodeBytesKeyS(-952166693, -1894519741, new byte[]{}, 44388321);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, requestJson);
        return args;
    }

    /**
     * Two entries. The first key maps to the same value as in buildDefaultParamMap. The second key
     * maps to a different StringDecoder value that buildTertiaryParamMap, buildStaticParamMap and
     * the extended builders also use.
     */
    public static HashMap<String, String> buildSecondaryDefaultParamMap() throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> args = new HashMap<>();
        String key = StringDecoder.decodeBytesKeyK(-917720227, 1223910261, -1625405716, new byte[]{},
                -1612298814);
        String value = StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696);
        Class mapType = args.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        Method method = mapType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 1 ? 2 : 1];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = key;
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyE(-1663033687, new byte[]{}, 2116708740,
                -1555580061);
        value = StringDecoder.decodeBytesKeyL(962665456, -451230562, 66105038, -434086469, new byte[]{});
        mapType = args.getClass();
        methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        method = mapType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 1 ? 2 : 1];
        callArgs[0] = key;
        callArgs[1] = value;
        method.invoke(args, callArgs);
        return args;
    }

    /**
     * Four entries, as in buildParamMap. The first value matches buildParamMap's, the second is
     * the value shared with buildSecondaryDefaultParamMap, and the same converted source and
     * requestJson entries follow.
     */
    public static HashMap<String, String> buildTertiaryParamMap(String requestJson) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> args = new HashMap<>();
        String key = StringDecoder.decodeBytesKeyK(-917720227, 1223910261, -1625405716, new byte[]{},
                -1612298814);
        String value = StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170);
        Class mapType = args.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        Method method = mapType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = key;
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyE(-1663033687, new byte[]{}, 2116708740,
                -1555580061);
        value = StringDecoder.decodeBytesKeyL(962665456, -451230562, 66105038, -434086469, new byte[]{});
        mapType = args.getClass();
        methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        method = mapType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[0] = key;
        callArgs[1] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyI(642028175, new byte[]{}, -1393663495, -1539887439,
                1066039724);
        String source = StringDecoder.decodeBytesKeyA(new byte[]{}, -700027087,
                1032202403);
        String oldPart = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        String newPart = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        String converted = (String) source.getClass()
                .getMethod(StringDecoder.decodeBytesKeyS(514120030, -1601616569,
                new byte[]{}, 1234362967), String.class, String.class)
                .invoke(source, oldPart, newPart);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, converted);
        key = StringDecoder.decodeBytesKeyS(-952166693, -1894519741, new byte[]{}, 44388321);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, requestJson);
        return args;
    }

    /**
     * Three entries and no argument: a first value of its own, the shared second value, and the
     * third key mapped to a different source string passed through the same two-String conversion.
     * buildAlternateStaticParamMap repeats this with another source.
     */
    public static HashMap<String, String> buildStaticParamMap() throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> args = new HashMap<>();
        String key = StringDecoder.decodeBytesKeyK(-917720227, 1223910261, -1625405716, new byte[]{},
                -1612298814);
        String value = StringDecoder.decodeBytesKeyE(2110140648, new byte[]{}, 2106873142, -1560692635);
        Class mapType = args.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        Method method = mapType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 1 ? 2 : 1];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = key;
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyE(-1663033687, new byte[]{}, 2116708740,
                -1555580061);
        value = StringDecoder.decodeBytesKeyL(962665456, -451230562, 66105038, -434086469, new byte[]{});
        mapType = args.getClass();
        methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        method = mapType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[0] = key;
        callArgs[1] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyI(642028175, new byte[]{}, -1393663495, -1539887439,
                1066039724);
        String source = StringDecoder.decodeBytesKeyA(new byte[]{},
                1129691435, -2024388056);
        String oldPart = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        String newPart = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        String converted = (String) source.getClass()
                .getMethod(StringDecoder.decodeBytesKeyS(514120030, -1601616569,
                new byte[]{}, 1234362967), String.class, String.class)
                .invoke(source, oldPart, newPart);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, converted);
        return args;
    }

    /**
     * Six entries. The first value is the string that trimTailSegment and trimBothEnds parse as
     * their minimum, and the second is the shared second value. The third is another converted
     * source, two more keys map to the newPart string used in every conversion, and a last key
     * maps to the string parsed for array lengths.
     */
    public static HashMap<String, String> buildExtendedParamMap() throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> args = new HashMap<>();
        String key = StringDecoder.decodeBytesKeyK(-917720227, 1223910261, -1625405716, new byte[]{},
                -1612298814);
        String value = StringDecoder.decodeBytesKeyD(new byte[]{}, 2014891384, -1407528045, 129994307);
        Class mapType = args.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        Method method = mapType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = key;
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyE(-1663033687, new byte[]{}, 2116708740,
                -1555580061);
        value = StringDecoder.decodeBytesKeyL(962665456, -451230562, 66105038, -434086469, new byte[]{});
        mapType = args.getClass();
        methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        method = mapType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[0] = key;
        callArgs[1] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyI(642028175, new byte[]{}, -1393663495, -1539887439,
                1066039724);
        String source = StringDecoder.decodeBytesKeyS(1125301380, 862592864,
                new byte[]{}, -176278766);
        String oldPart = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        String newPart = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        String converted = (String) source.getClass()
                .getMethod(StringDecoder.decodeBytesKeyS(514120030, -1601616569,
                new byte[]{}, 1234362967), String.class, String.class)
                .invoke(source, oldPart, newPart);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, converted);
        // This key and the next one get the newPart string as their value, the same text every
        // conversion in this class puts in place of oldPart.
        key = StringDecoder.decodeBytesKeyK(-97615893, -1787312347, 44512101,
                new byte[]{}, -75423199);
        value = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, value);
        key = StringDecoder.decodeBytesKeyE(-1949604693,
                new byte[]{},
                618504825, -1675825226);
        value = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, value);
        // This final key appears again in buildCompactExtendedParamMap and
        // buildExtendedParamMapWithValue, always with the string parsed for array lengths.
        key = StringDecoder.decodeBytesKeyS(-273275147, 2051521453,
                new byte[]{}, -2095473158);
        value = StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, value);
        return args;
    }

    /**
     * Five entries: the first and second keys both map to the shared second value, the third to a
     * converted source of its own, then one key to the newPart string, and a final key, shared
     * with buildExtendedParamMap, to the string parsed for array lengths.
     */
    public static HashMap<String, String> buildCompactExtendedParamMap() throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> args = new HashMap<>();
        String key = StringDecoder.decodeBytesKeyK(-917720227, 1223910261, -1625405716, new byte[]{},
                -1612298814);
        String value = StringDecoder.decodeBytesKeyL(962665456, -451230562, 66105038, -434086469, new byte[]{});
        Class mapType = args.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        Method method = mapType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = key;
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyE(-1663033687, new byte[]{}, 2116708740,
                -1555580061);
        value = StringDecoder.decodeBytesKeyL(962665456, -451230562, 66105038, -434086469, new byte[]{});
        mapType = args.getClass();
        methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        method = mapType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 1 ? 2 : 1];
        callArgs[0] = key;
        callArgs[1] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyI(642028175, new byte[]{}, -1393663495, -1539887439,
                1066039724);
        String source = StringDecoder.decodeBytesKeyG(-1055534786, -1679381294, -318230000,
                new byte[]{});
        String oldPart = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        String newPart = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        String converted = (String) source.getClass()
                .getMethod(StringDecoder.decodeBytesKeyS(514120030, -1601616569,
                new byte[]{}, 1234362967), String.class, String.class)
                .invoke(source, oldPart, newPart);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, converted);
        // The key here is this method's own, while its value, newPart, matches the two newPart
        // entries in buildExtendedParamMap.
        key = StringDecoder.decodeBytesKeyB(1539340218,
                new byte[]{}, 904898249);
        value = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, value);
        key = StringDecoder.decodeBytesKeyS(-273275147, 2051521453,
                new byte[]{}, -2095473158);
        value = StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, value);
        return args;
    }

    /**
     * Six entries: its own first value, the shared second value, its own converted source,
     * requestJson under a key different from buildParamMap's request key, one key mapped to the
     * newPart string, and the shared final key mapped to the string parsed for array lengths.
     */
    public static HashMap<String, String> buildExtendedParamMapWithValue(String requestJson)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> args = new HashMap<>();
        String key = StringDecoder.decodeBytesKeyK(-917720227, 1223910261, -1625405716, new byte[]{},
                -1612298814);
        String value = StringDecoder.decodeBytesKeyK(-360174881, 430101377, 1259525226, new byte[]{}, 106732732);
        Class mapType = args.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        Method method = mapType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = key;
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyE(-1663033687, new byte[]{}, 2116708740,
                -1555580061);
        value = StringDecoder.decodeBytesKeyL(962665456, -451230562, 66105038, -434086469, new byte[]{});
        mapType = args.getClass();
        methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        method = mapType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[0] = key;
        callArgs[1] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyI(642028175, new byte[]{}, -1393663495, -1539887439,
                1066039724);
        String source = StringDecoder.decodeBytesKeyD(new byte[]{}, 836461000,
                1828740007, 1082768518);
        String oldPart = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        String newPart = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        String converted = (String) source.getClass()
                .getMethod(StringDecoder.decodeBytesKeyS(514120030, -1601616569,
                new byte[]{}, 1234362967), String.class, String.class)
                .invoke(source, oldPart, newPart);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, converted);
        // requestJson's key here comes from a different StringDecoder call than in buildParamMap,
        // so the two families store the request under different names.
        key = StringDecoder.decodeBytesKeyA(new byte[]{}, 587973201, -958804752);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, requestJson);
        key = StringDecoder.decodeBytesKeyL(1558992824, 482150692, -2009029415, -575493035,
                new byte[]{});
        value = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, value);
        key = StringDecoder.decodeBytesKeyS(-273275147, 2051521453,
                new byte[]{}, -2095473158);
        value = StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, value);
        return args;
    }

    /**
     * Same three-entry layout and first value as buildStaticParamMap. Only the source string
     * passed to the conversion differs.
     */
    public static HashMap<String, String> buildAlternateStaticParamMap() throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> args = new HashMap<>();
        String key = StringDecoder.decodeBytesKeyK(-917720227, 1223910261, -1625405716, new byte[]{},
                -1612298814);
        String value = StringDecoder.decodeBytesKeyE(2110140648, new byte[]{}, 2106873142, -1560692635);
        Class mapType = args.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        Method method = mapType.getMethod(methodName, paramTypes);
        Object[] callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = key;
        callArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyE(-1663033687, new byte[]{}, 2116708740,
                -1555580061);
        value = StringDecoder.decodeBytesKeyL(962665456, -451230562, 66105038, -434086469, new byte[]{});
        mapType = args.getClass();
        methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541, -505656696))
                > 3 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(1195291312, 476865435, new byte[]{})) > 1 ? 1 : 0] = Object.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1715364837, -2093826482, 274275969, new byte[]{}, -1752036170)) > 0 ? 1 : 0] = Object.class;
        method = mapType.getMethod(methodName, paramTypes);
        callArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-24658010, 2134658688, new byte[]{}, 1015279541,
                -505656696)) > 3 ? 3 : 2];
        callArgs[0] = key;
        callArgs[1] = value;
        method.invoke(args, callArgs);
        key = StringDecoder.decodeBytesKeyI(642028175, new byte[]{}, -1393663495, -1539887439,
                1066039724);
        String source = StringDecoder.decodeBytesKeyS(-263522433, -409418758,
                new byte[]{}, -826432494);
        String oldPart = StringDecoder.decodeBytesKeyL(-674668628, 1823627964, -264826522, 1095662071, new byte[]{});
        String newPart = StringDecoder.decodeBytesKeyJ(-1938911065, -534774059, new byte[0], -623567517, 1104028145);
        String converted = (String) source.getClass()
                .getMethod(StringDecoder.decodeBytesKeyS(514120030, -1601616569,
                new byte[]{}, 1234362967), String.class, String.class)
                .invoke(source, oldPart, newPart);
        args.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -2055896460, 903356038), Object.class, Object.class)
                .invoke(args, key, converted);
        return args;
    }
}
