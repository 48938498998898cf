/*
 * Builds string-keyed parameter maps for outgoing requests and hands each finished map, with the
 * stored activity and listener, to RequestLauncher.launchRequest. Each public send method creates
 * its own HashMap and fills it through reflective calls. The method names, map keys and many
 * values come from StringDecoder calls, and the method ends by calling dispatch. The only state
 * shared across calls is the activity fixed by the constructor and the listener from setListener,
 * which is read when dispatch runs. Some methods URL-decode their input first, and some log
 * warning lines that echo map entries just before dispatching.
 */
package unnamed;

import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * Only the activity and listener persist between calls; every map here is a local of one send
 * method, so concurrent or repeated sends never share entries.
 */
public class RequestBuilder {
    /**
     * An instance field rather than static, so it is computed again for each RequestBuilder; every
     * LogHelper call in this class passes it as the tag.
     */
    public final String logTag = StringDecoder.decodeBytesKeyD(new byte[]{}, 1184083009, 1737738202, 702795806);
    /**
     * The KEY_ constants are computed once at class initialisation. The send methods repeat
     * StringDecoder calls with identical arguments, so the comments below name the constant whose
     * call a given key matches.
     */
    public static final String KEY_VERSION = StringDecoder.decodeBytesKeyL(-1754345592, -1994103095, -726306927, 1966385506, new byte[]{});
    public static final String KEY_TOKEN = StringDecoder.decodeBytesKeyD(new byte[]{}, -1688311827, 388842241, -1100386169);
    public static final String KEY_ACTION = StringDecoder.decodeBytesKeyE(-231538006, new byte[]{}, -1419149429, 496687632);
    public static final String KEY_APP = StringDecoder.decodeBytesKeyD(new byte[]{}, 1359509615, -1325425036, -777447237);
    public static final String KEY_PAYLOAD = StringDecoder.decodeBytesKeyJ(1447738626, 1787785947, new byte[]{}, -2097622534, 415787391);
    public static final String KEY_LOCALE = StringDecoder.decodeBytesKeyB(1368944122, new byte[]{}, 1994012774);
    public static final String KEY_DEVICE = StringDecoder.decodeBytesKeyF(-157852161, -935450141, new byte[]{}, -288976794);
    public static final String KEY_REGION = StringDecoder.decodeBytesKeyB(-1190502968, new byte[]{}, -227552613);
    public static final String KEY_SESSION = StringDecoder.decodeBytesKeyF(2101481238, 480047914, new byte[]{}, -289869035);
    public static final String KEY_CLIENT = StringDecoder.decodeBytesKeyL(1584554607, -1924409866, 790437693, 1853223893, new byte[]{});
    public static final String KEY_CHANNEL = StringDecoder.decodeBytesKeyD(new byte[]{}, -874745285, -1466408061, -1104380361);
    /**
     * Calls with these same arguments are also passed to Integer.parseInt in the send methods to
     * pick array slots, so there this text must parse as an int or parseInt throws
     * NumberFormatException, which is unchecked and not caught here.
     */
    public static final String KEY_QUERY = StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832);
    public static final String KEY_USER = StringDecoder.decodeBytesKeyG(-1648922019, -775582330, 526247920, new byte[]{});
    /**
     * Calls with these arguments are likewise parsed as an int to pick array slots, and
     * sendIdentified also stores the same text as a map value.
     */
    public static final String KEY_MODE = StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249);
    /**
     * Null until setListener runs; dispatch passes whatever reference is held at that moment, null
     * included.
     */
    private CommandListener listener;
    /**
     * Assigned only by the constructor in this class and passed unchanged to every launched
     * request.
     */
    private CommonActivity activity;

    /**
     * Stores the activity as given with no null check; any null would first reach
     * RequestLauncher.launchRequest.
     */
    public RequestBuilder(CommonActivity activity) {
        this.activity = activity;
    }

    /**
     * Single exit point of every send method: the finished map, the activity and the current
     * listener go to RequestLauncher.launchRequest, and nothing is returned to the caller.
     */
    private void dispatch(HashMap<String, String> params) {
        RequestLauncher.launchRequest(this.activity, params, this.listener);
    }

    /**
     * Affects only later dispatches: requests already launched keep the listener reference they
     * were passed, because Java passes the reference value, not the field.
     */
    public void setListener(CommandListener listener) {
        this.listener = listener;
    }

    /**
     * Produces four entries: a session entry, a token entry holding userId, a user entry built
     * from a fixed template, and userId's companion action stored under the key matching
     * KEY_DEVICE's call.
     */
    public void sendIdentified(String userId, String action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A fresh map per call, so entries from an earlier request never leak into this one.
        HashMap<String, String> params = new HashMap<String, String>();
        // Array sizes and slots are derived from decoded numeric constants
        Class<?>[] sessionTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        // Slot index comes from parsing the KEY_QUERY call's text: a value greater than 1 selects
        // index 1, otherwise index 0; the next line chooses its slot from KEY_MODE's text with a
        // threshold of 0.
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        // Both slots get Object.class, so the reflective lookup below matches a HashMap method
        // whose parameters are declared as Object.
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        // Uses the same length expression as sessionTypes, so the number of arguments handed to
        // invoke matches the parameter count the lookup searched for.
        Object[] sessionArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        // Key text comes from the same call that initialises KEY_SESSION.
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(2101481238, 480047914, new byte[]{}, -289869035);
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249);
        // getMethod searches HashMap's public methods, inherited ones included, by the name
        // StringDecoder returns and the exact parameter types in sessionTypes; no match gives
        // NoSuchMethodException, and an exception thrown inside the target arrives wrapped in
        // InvocationTargetException, both declared on this method. The return value is discarded.
        params.getClass()
              .getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), sessionTypes)
              .invoke((Object)params, sessionArgs);
        // Threshold here is 1 rather than 3: a parsed value of 2 gives this array length 2 and the
        // session arrays length 2, while a value of 4 gives length 2 here but 3 for the session
        // arrays and for tokenArgs.
        Class<?>[] tokenTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 1 ? 2 : 1];
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        Object[] tokenArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        // Fixed indices 0 and 1 are used here instead of computed ones; the key matches
        // KEY_TOKEN's call.
        tokenArgs[0] = StringDecoder.decodeBytesKeyD(new byte[]{}, -1688311827, 388842241, -1100386169);
        // The caller's userId is stored as given, with no trimming or encoding.
        tokenArgs[1] = userId;
        // The same method name as the session lookup, now matched against tokenTypes.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), tokenTypes).invoke((Object)params, tokenArgs);
        // Template text that is transformed into the user entry; sendEncodedPair,
        // sendEncodedTriple and sendTriple each use a template from different StringDecoder
        // arguments.
        String userTemplate = StringDecoder.decodeBytesKeyA(new byte[]{}, 1972150782, -1491660183);
        // Looks up a String method taking two String parameters by the name StringDecoder returns,
        // calls it on the template, and casts the result to String. The second argument is the
        // same call that initialises payload in sendEncodedPair.
        String userValue = (String)userTemplate.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1103743463, -70283543, 899096400), String.class, String.class).invoke((Object)userTemplate, StringDecoder.decodeBytesKeyF(-1657589935, 1441242407, new byte[]{}, -2090015756), StringDecoder.decodeBytesKeyD(new byte[0], -1872062884, -1258826133, 166492241));
        // Parameter types are passed directly as Object.class twice instead of through an array,
        // and the key matches KEY_USER's call.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyG(-1648922019, -775582330, 526247920, new byte[]{}), userValue);
        // action goes under the key matching KEY_DEVICE's call; in sendSingle an action goes under
        // the token key instead.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyF(-157852161, -935450141, new byte[]{}, -288976794), action);
        // Only reached if every reflective step above succeeded; any exception leaves the map
        // unsent.
        this.dispatch(params);
    }

    /**
     * Produces just two entries, a session entry and a token entry holding action, with no user
     * entry.
     */
    public void sendSingle(String action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> params = new HashMap<String, String>();
        Class<?>[] sessionTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        Object[] sessionArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(2101481238, 480047914, new byte[]{}, -289869035);
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066);
        params.getClass()
              .getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), sessionTypes)
              .invoke((Object)params, sessionArgs);
        Class<?>[] tokenTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        Object[] tokenArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        tokenArgs[0] = StringDecoder.decodeBytesKeyD(new byte[]{}, -1688311827, 388842241, -1100386169);
        // action is stored unchanged under the key matching KEY_TOKEN's call.
        tokenArgs[1] = action;
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), tokenTypes).invoke((Object)params, tokenArgs);
        // Sends the two-entry map.
        this.dispatch(params);
    }

    /**
     * URL-decodes data and adds it, together with mode, a fixed token value and a user entry from
     * a template, to the session and token entries.
     */
    public void sendEncodedPair(String data, String mode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Fallback value, kept if URLDecoder reports an unsupported encoding and the request is
        // still sent with it.
        String payload = StringDecoder.decodeBytesKeyD(new byte[0], -1872062884, -1258826133, 166492241);
        try {
            // URLDecoder turns each '+' into a space, so "a+b" becomes "a b", and %XX escapes are
            // decoded with the charset named by the StringDecoder call. A malformed escape raises
            // IllegalArgumentException, which is not caught here, and a null data gives
            // NullPointerException.
            payload = URLDecoder.decode(data, StringDecoder.decodeBytesKeyI(49705991, new byte[]{}, 2059642253, 1976947960, 7927260));
        }
        catch (UnsupportedEncodingException e) {
            // Logs the text obtained by reflectively calling a no-argument or one-argument method,
            // chosen by the KEY_QUERY-based parse, on the exception, then falls through so the
            // request goes out with the fallback payload.
            LogHelper.logDebugWithTag(this.logTag, (String)e.getClass().getMethod(StringDecoder.decodeBytesKeyL(1308773671, 116921049, 1618628611, -25206655, new byte[]{}), new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0]).invoke((Object)e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0]));
        }
        // A new map is created only after decoding, so a decoding exception that propagates leaves
        // nothing half-built.
        HashMap<String, String> params = new HashMap<String, String>();
        Class<?>[] sessionTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        Object[] sessionArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(2101481238, 480047914, new byte[]{}, -289869035);
        // Session value is the same StringDecoder call later stored as the token value, so both
        // entries carry the same text.
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyK(-1689060591, 605196398, 140044212, new byte[]{}, -1822332019);
        params.getClass()
              .getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), sessionTypes)
              .invoke((Object)params, sessionArgs);
        Class<?>[] tokenTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        // Index 1 is fixed here, while index 0 or 1 is still computed on the line above.
        tokenTypes[1] = Object.class;
        // Arguments go to invoke as varargs, not as an array, and the key matches KEY_TOKEN's
        // call.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), tokenTypes).invoke((Object)params, StringDecoder.decodeBytesKeyD(new byte[]{}, -1688311827, 388842241, -1100386169), StringDecoder.decodeBytesKeyK(-1689060591, 605196398, 140044212, new byte[]{}, -1822332019));
        // The transformation of the template matches sendIdentified's; only the template text
        // differs.
        String userTemplate = StringDecoder.decodeBytesKeyA(new byte[]{}, -1014997770, 1947626898);
        String userValue = (String)userTemplate.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1103743463, -70283543, 899096400), String.class, String.class).invoke((Object)userTemplate, StringDecoder.decodeBytesKeyF(-1657589935, 1441242407, new byte[]{}, -2090015756), StringDecoder.decodeBytesKeyD(new byte[0], -1872062884, -1258826133, 166492241));
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyG(-1648922019, -775582330, 526247920, new byte[]{}), userValue);
        // The URL-decoded payload (or its fallback) goes under the key matching KEY_PAYLOAD's
        // call.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyJ(1447738626, 1787785947, new byte[]{}, -2097622534, 415787391), payload);
        // mode is stored raw and is not URL-decoded, unlike data.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyB(1368944122, new byte[]{}, 1994012774), mode);
        // Sends the five-entry map.
        this.dispatch(params);
    }

    /**
     * URL-decodes both data and id, stores them with action, a token entry and a user entry, then
     * logs six map entries as warnings before dispatching.
     */
    public void sendEncodedTriple(String data, String id, String action) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String payload = StringDecoder.decodeBytesKeyD(new byte[0], -1872062884, -1258826133, 166492241);
        // Separate fallback for id so each decoded value can fall back on its own.
        String id_enc = StringDecoder.decodeBytesKeyD(new byte[0], -1872062884, -1258826133, 166492241);
        try {
            // Both decodes share one try, so if the first throws, the second is skipped and both
            // variables keep their fallbacks.
            payload = URLDecoder.decode(data, StringDecoder.decodeBytesKeyI(49705991, new byte[]{}, 2059642253, 1976947960, 7927260));
            id_enc = URLDecoder.decode(id, StringDecoder.decodeBytesKeyI(49705991, new byte[]{}, 2059642253, 1976947960, 7927260));
        }
        catch (UnsupportedEncodingException e) {
            // Same reflective message logging as in sendEncodedPair; execution then continues with
            // whatever values were already assigned.
            LogHelper.logDebugWithTag(this.logTag, (String)e.getClass().getMethod(StringDecoder.decodeBytesKeyL(1308773671, 116921049, 1618628611, -25206655, new byte[]{}), new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0]).invoke((Object)e, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0]));
        }
        HashMap<String, String> params = new HashMap<String, String>();
        Class<?>[] sessionTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        Object[] sessionArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(2101481238, 480047914, new byte[]{}, -289869035);
        // Session value comes from a StringDecoder call used only in this method.
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyD(new byte[]{}, 272326644, -94810305, -1910800560);
        params.getClass()
              .getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), sessionTypes)
              .invoke((Object)params, sessionArgs);
        // Threshold of 1, unlike the session arrays above, which use 3.
        Class<?>[] tokenTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 1 ? 2 : 1];
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        tokenTypes[1] = Object.class;
        // The token value is the same StringDecoder call that sendEncodedPair, sendTriple,
        // sendQuery and sendLog store under this key.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), tokenTypes).invoke((Object)params, StringDecoder.decodeBytesKeyD(new byte[]{}, -1688311827, 388842241, -1100386169), StringDecoder.decodeBytesKeyK(-1689060591, 605196398, 140044212, new byte[]{}, -1822332019));
        // A third template variant, run through the same two-String transformation as the others.
        String userTemplate = StringDecoder.decodeBytesKeyJ(1296460943, -1674873257, new byte[]{}, -555267631, 793994746);
        String userValue = (String)userTemplate.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1103743463, -70283543, 899096400), String.class, String.class).invoke((Object)userTemplate, StringDecoder.decodeBytesKeyF(-1657589935, 1441242407, new byte[]{}, -2090015756), StringDecoder.decodeBytesKeyD(new byte[0], -1872062884, -1258826133, 166492241));
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyG(-1648922019, -775582330, 526247920, new byte[]{}), userValue);
        // The decoded payload goes under the key matching KEY_ACTION's call, not KEY_PAYLOAD as in
        // sendEncodedPair.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyE(-231538006, new byte[]{}, -1419149429, 496687632), payload);
        // The decoded id goes under the key matching KEY_VERSION's call.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyL(-1754345592, -1994103095, -726306927, 1966385506, new byte[]{}), id_enc);
        // action is stored raw under the key matching KEY_LOCALE's call.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyB(1368944122, new byte[]{}, 1994012774), action);
        // Each of the six blocks from here builds one warning line from a label and a value read
        // back from params, so the log shows what the map actually holds rather than the method
        // arguments.
        StringBuilder logLine = new StringBuilder();
        // Calls a StringBuilder method taking one String by the name StringDecoder returns and
        // reassigns its StringBuilder result.
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyI(-864371484, new byte[]{}, -1292954, -149210002, -118535238));
        // Reads a value from params through a one-Object-parameter method, using the key that
        // matches KEY_SESSION's call, and casts it to String before appending.
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyF(2101481238, 480047914, new byte[]{}, -289869035)));
        // Calls a no-argument StringBuilder method that returns a String and passes the result to
        // logWarnWithTag.
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        // A fresh builder for each line keeps earlier labels and values from piling up into later
        // lines.
        logLine = new StringBuilder();
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyC(-1248104348, 1375180085, new byte[]{}));
        // The second line reads back the token entry.
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyD(new byte[]{}, -1688311827, 388842241, -1100386169)));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        logLine = new StringBuilder();
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyJ(41538902, 1250191179, new byte[]{}, 751884330, 335718544));
        // The third line reads back the user entry.
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyG(-1648922019, -775582330, 526247920, new byte[]{})));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        logLine = new StringBuilder();
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyE(-822927556, new byte[]{}, -125581747, 887498898));
        // The fourth line reads back the decoded payload through the key matching KEY_ACTION's
        // call.
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyE(-231538006, new byte[]{}, -1419149429, 496687632)));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        logLine = new StringBuilder();
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyI(1682096178, new byte[]{}, 507926904, 477765232, 1963871707));
        // The fifth line reads back the decoded id through the key matching KEY_VERSION's call.
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyL(-1754345592, -1994103095, -726306927, 1966385506, new byte[]{})));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        logLine = new StringBuilder();
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyI(1536672603, new byte[]{}, 1423172211, -1926732595, 384487559));
        // The sixth line reads back action through the key matching KEY_LOCALE's call.
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyB(1368944122, new byte[]{}, 1994012774)));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        // Dispatch comes after all six log lines, so they are written before the request is
        // launched.
        this.dispatch(params);
    }

    /**
     * Stores channel, region and mode raw, with session, token and user entries, and logs six
     * entries as warnings before dispatching.
     */
    public void sendTriple(String channel, String region, String mode) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> params = new HashMap<String, String>();
        // Here the session arrays also use a threshold of 1, so a parsed value of 2 gives length
        // 2, matching the token arrays.
        Class<?>[] sessionTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 1 ? 2 : 1];
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        Object[] sessionArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 1 ? 2 : 1];
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(2101481238, 480047914, new byte[]{}, -289869035);
        // Session value comes from a StringDecoder call used only in this method.
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyA(new byte[]{}, -1445393927, -2050693766);
        params.getClass()
              .getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), sessionTypes)
              .invoke((Object)params, sessionArgs);
        Class<?>[] tokenTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 1 ? 2 : 1];
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        // tokenArgs shares the threshold-1 length expression with tokenTypes here, unlike
        // sendIdentified, where tokenArgs uses 3.
        Object[] tokenArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 1 ? 2 : 1];
        tokenArgs[0] = StringDecoder.decodeBytesKeyD(new byte[]{}, -1688311827, 388842241, -1100386169);
        tokenArgs[1] = StringDecoder.decodeBytesKeyK(-1689060591, 605196398, 140044212, new byte[]{}, -1822332019);
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), tokenTypes).invoke((Object)params, tokenArgs);
        // A fourth template variant, transformed like the others into the user entry.
        String userTemplate = StringDecoder.decodeBytesKeyK(1929237679, -1979279407, 46394053, new byte[]{}, -192231415);
        String userValue = (String)userTemplate.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1103743463, -70283543, 899096400), String.class, String.class).invoke((Object)userTemplate, StringDecoder.decodeBytesKeyF(-1657589935, 1441242407, new byte[]{}, -2090015756), StringDecoder.decodeBytesKeyD(new byte[0], -1872062884, -1258826133, 166492241));
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyG(-1648922019, -775582330, 526247920, new byte[]{}), userValue);
        // region goes under the key matching KEY_REGION's call.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyB(-1190502968, new byte[]{}, -227552613), region);
        // channel goes under the key matching KEY_CHANNEL's call.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyD(new byte[]{}, -874745285, -1466408061, -1104380361), channel);
        // mode goes under the key matching KEY_LOCALE's call, the same key that sendEncodedTriple
        // fills with action.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyB(1368944122, new byte[]{}, 1994012774), mode);
        // Six echo lines, in order: session, token, user, region, channel and the entry under
        // KEY_LOCALE's key.
        StringBuilder logLine = new StringBuilder();
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyI(-864371484, new byte[]{}, -1292954, -149210002, -118535238));
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyF(2101481238, 480047914, new byte[]{}, -289869035)));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        logLine = new StringBuilder();
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyC(-1248104348, 1375180085, new byte[]{}));
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyD(new byte[]{}, -1688311827, 388842241, -1100386169)));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        logLine = new StringBuilder();
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyJ(41538902, 1250191179, new byte[]{}, 751884330, 335718544));
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyG(-1648922019, -775582330, 526247920, new byte[]{})));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        logLine = new StringBuilder();
        // The label for the region line comes from a call used only here.
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyL(1444253939, -936417649, 916705952, -510221496, new byte[]{}));
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyB(-1190502968, new byte[]{}, -227552613)));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        logLine = new StringBuilder();
        // The label for the channel line is also used only here; the value is read through
        // KEY_CHANNEL's key.
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyK(203212726, 958086518, 326947015, new byte[]{}, 1743559417));
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyD(new byte[]{}, -874745285, -1466408061, -1104380361)));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        logLine = new StringBuilder();
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyI(1536672603, new byte[]{}, 1423172211, -1926732595, 384487559));
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyB(1368944122, new byte[]{}, 1994012774)));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        // Sends the six-entry map after logging.
        this.dispatch(params);
    }

    /**
     * Stores a session entry, the shared token value and a user entry made by transforming query
     * itself, with no template.
     */
    public void sendQuery(String query) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> params = new HashMap<String, String>();
        Class<?>[] sessionTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        Object[] sessionArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(2101481238, 480047914, new byte[]{}, -289869035);
        // Session value comes from a StringDecoder call used only in this method.
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyC(1410744815, -82332807, new byte[]{});
        params.getClass()
              .getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), sessionTypes)
              .invoke((Object)params, sessionArgs);
        Class<?>[] tokenTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 1 ? 2 : 1];
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        Object[] tokenArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        tokenArgs[0] = StringDecoder.decodeBytesKeyD(new byte[]{}, -1688311827, 388842241, -1100386169);
        tokenArgs[1] = StringDecoder.decodeBytesKeyK(-1689060591, 605196398, 140044212, new byte[]{}, -1822332019);
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), tokenTypes).invoke((Object)params, tokenArgs);
        // The two-String transformation is applied to query; a null query throws
        // NullPointerException at getClass, before the user entry is stored, so nothing is
        // dispatched.
        String userValue = (String)query.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1103743463, -70283543, 899096400), String.class, String.class).invoke((Object)query, StringDecoder.decodeBytesKeyF(-1657589935, 1441242407, new byte[]{}, -2090015756), StringDecoder.decodeBytesKeyD(new byte[0], -1872062884, -1258826133, 166492241));
        // Key matches KEY_USER's call, as in the other methods that store a user entry.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyG(-1648922019, -775582330, 526247920, new byte[]{}), userValue);
        // Sends the three-entry map.
        this.dispatch(params);
    }

    /**
     * Stores a session entry, the shared token value and log under the key matching KEY_APP's
     * call, then writes a fixed warning and three echo lines before dispatching.
     */
    public void sendLog(String log) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        HashMap<String, String> params = new HashMap<String, String>();
        Class<?>[] sessionTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 1 ? 2 : 1];
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        sessionTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        Object[] sessionArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 1 ? 2 : 1];
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF(2101481238, 480047914, new byte[]{}, -289869035);
        // Session value comes from a StringDecoder call used only in this method.
        sessionArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyK(153011305, 556159515, -73402816, new byte[]{}, 1774255146);
        params.getClass()
              .getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), sessionTypes)
              .invoke((Object)params, sessionArgs);
        // The token arrays here use the threshold of 3, while the session arrays above use 1.
        Class<?>[] tokenTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1083038996, new byte[]{}, 1314603832)) > 1 ? 1 : 0] = Object.class;
        tokenTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(550120592, new byte[]{}, -985098249)) > 0 ? 1 : 0] = Object.class;
        Object[] tokenArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1609895536, new byte[]{}, -759791385, -546006066)) > 3 ? 3 : 2];
        tokenArgs[0] = StringDecoder.decodeBytesKeyD(new byte[]{}, -1688311827, 388842241, -1100386169);
        tokenArgs[1] = StringDecoder.decodeBytesKeyK(-1689060591, 605196398, 140044212, new byte[]{}, -1822332019);
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), tokenTypes).invoke((Object)params, tokenArgs);
        // log is stored raw, without the template transformation that other methods apply to user
        // values.
        params.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1638874691, -494759219, 1872478360, new byte[]{}, 370373447), Object.class, Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyD(new byte[]{}, 1359509615, -1325425036, -777447237), log);
        // A fixed warning comes before the echo lines, so it appears first in the log for each
        // call.
        LogHelper.logWarnWithTag(this.logTag, StringDecoder.decodeBytesKeyL(-97151616, -479563681, 416573989, 1162970448, new byte[]{}));
        // Three echo lines follow, for the session, token and KEY_APP entries.
        StringBuilder logLine = new StringBuilder();
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyI(-864371484, new byte[]{}, -1292954, -149210002, -118535238));
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyF(2101481238, 480047914, new byte[]{}, -289869035)));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        logLine = new StringBuilder();
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyC(-1248104348, 1375180085, new byte[]{}));
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyD(new byte[]{}, -1688311827, 388842241, -1100386169)));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        logLine = new StringBuilder();
        // The label for the KEY_APP entry line comes from a call used only here.
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, StringDecoder.decodeBytesKeyL(1907599087, 7446761, 1987162992, -935901884, new byte[]{}));
        logLine = (StringBuilder)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyE(-215234341, new byte[]{}, 2026914695, -429160290), String.class).invoke((Object)logLine, (String)params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 427241142, 1007525118, -193193902, -1100228885), Object.class).invoke((Object)params, StringDecoder.decodeBytesKeyD(new byte[]{}, 1359509615, -1325425036, -777447237)));
        LogHelper.logWarnWithTag(this.logTag, (String)logLine.getClass().getMethod(StringDecoder.decodeBytesKeyJ(2021973763, -1217119605, new byte[]{}, -1378066751, 1993978190)).invoke((Object)logLine));
        // Sends the three-entry map after all four warnings are logged.
        this.dispatch(params);
    }
}
