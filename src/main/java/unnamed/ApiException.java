/*
 * Holds an error message and the JSON response from a failed call, and reads one of two values out
 * of that response by reflection. Both lookup methods take the same path: they start from a
 * decoded default, and when a response is present they call a method named by StringDecoder on the
 * response with a decoded key, then call a second decoded method on the string that comes back.
 * Any failure on the way leaves through sneakyThrow without being wrapped.
 */
package unnamed;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    /**
     * Text produced by StringDecoder once, when the class is initialised.
     */
    public static final String defaultMessage = StringDecoder.decodeBytesKeyL(368200655, -761277409, 100248244, 131861504, new byte[]{});

    /**
     * The decoded initial value is always replaced, since the only constructor assigns
     * errorMessage.
     */
    private String errorMessage = StringDecoder.decodeBytesKeyC(2050042351, -1545718154, new byte[]{});
    private JSONObject response = null;

    /**
     * Both arguments are stored as given; a null response makes both lookups return their default.
     */
    public ApiException(String errorMessage, JSONObject response) {
        this.errorMessage = errorMessage;
        this.response = response;
    }

    public String lookupValue() {
        try {
            // Decoded default, returned unchanged when response is null.
            String v = StringDecoder.decodeBytesKeyE(1906135192, new byte[0], 454236327, -1608391290);
            JSONObject response = this.response;
            if (response != null) {
                String key = StringDecoder.decodeBytesKeyG(-236446141, 72574376, 205475736, new byte[]{});
                Class responseClass = response.getClass();
                String methodName = StringDecoder.decodeBytesKeyB(1922499885, new byte[]{}, -61545142);
                // The array length and the index written on the next line both depend on numbers
                // parsed from decoded strings; a string that is not a number makes parseInt throw
                // NumberFormatException.
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1455237347, -848407257, new byte[]{125}, 1546857771,
                        951793620)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(869667429, -502851226, 670784452, new byte[]{-87}, -1167942048)) > 1 ? 1 : 0] = String.class;
                // getMethod finds only public methods, inherited ones included; no match on the
                // decoded name and parameter types raises NoSuchMethodException, which the catch
                // rethrows.
                Method method = responseClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1455237347, -848407257, new byte[]{125}, 1546857771,
                        951793620)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyK(869667429, -502851226, 670784452, new byte[]{-87}, -1167942048)) > 1 ? 1 : 0] = key;
                // The result must be a String or the cast throws ClassCastException; a null result
                // makes raw.getClass() throw NullPointerException.
                String raw = (String) method.invoke(response, args);
                // The second call is looked up on the runtime class of raw, and its result, cast
                // to String, replaces the default.
                v = (String) raw.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(634515716, 493925066, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(869667429, -502851226, 670784452, new byte[]{-87},
                                        -1167942048)) > 1 ? 1 : 0])
                        .invoke(raw,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(869667429, -502851226, 670784452, new byte[]{-87},
                                        -1167942048)) > 1 ? 1 : 0]);
            }
            return v;
        } catch (Throwable t) {
            // An exception thrown inside an invoked method arrives wrapped in
            // InvocationTargetException and is rethrown in that wrapper.
            throw sneakyThrow(t);
        }
    }

    /**
     * Same path as lookupValue; only the decoded key passed to the response method differs.
     */
    public String lookupFallbackValue() {
        try {
            String v = StringDecoder.decodeBytesKeyE(1906135192, new byte[0], 454236327, -1608391290);
            JSONObject response = this.response;
            if (response != null) {
                String key = StringDecoder.decodeBytesKeyB(-64424405, new byte[]{}, -812524110);
                Class responseClass = response.getClass();
                String methodName = StringDecoder.decodeBytesKeyB(1922499885, new byte[]{}, -61545142);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1455237347, -848407257, new byte[]{125}, 1546857771,
                        951793620)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(869667429, -502851226, 670784452, new byte[]{-87}, -1167942048)) > 1 ? 1 : 0] = String.class;
                Method method = responseClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1455237347, -848407257, new byte[]{125}, 1546857771,
                        951793620)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyK(869667429, -502851226, 670784452, new byte[]{-87}, -1167942048)) > 1 ? 1 : 0] = key;
                String raw = (String) method.invoke(response, args);
                v = (String) raw.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(634515716, 493925066, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(869667429, -502851226, 670784452, new byte[]{-87},
                                        -1167942048)) > 1 ? 1 : 0])
                        .invoke(raw,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(869667429, -502851226, 670784452, new byte[]{-87},
                                        -1167942048)) > 1 ? 1 : 0]);
            }
            return v;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public JSONObject getResponse() {
        return response;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the original throwable
        // propagates unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(t) so the compiler sees the branch end.
        throw (T) thrown;
    }

}
