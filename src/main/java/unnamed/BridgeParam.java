/*
 * Holds a key, an enabled flag, and either a string value or a JSON object, and joins the key and
 * string value into one string by calling StringBuffer methods through reflection. buildString
 * reads only key and value; json and enabled are only read and written through the getters and
 * setters. Each constructor sets one payload field and leaves the other null.
 */
package unnamed;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class BridgeParam {
    private boolean enabled;
    private String key;
    private String value;
    private JSONObject json;

    public BridgeParam(boolean enabled, String key, String value) {
        this.enabled = enabled;
        this.key = key;
        this.value = value;
    }

    public BridgeParam(boolean enabled, String key, JSONObject json) {
        this.enabled = enabled;
        this.key = key;
        this.json = json;
    }

    public String getValue() {
        return value;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public JSONObject getJson() {
        return json;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String buildString() {
        // Builds the string through reflective StringBuffer calls
        try {
            // One buffer collects the key part and then the value part; a null key or null value
            // adds nothing.
            StringBuffer buffer = new StringBuffer();
            String key = this.key;
            if (key != null) {
                Class bufferClass = buffer.getClass();
                // The method name comes from StringDecoder and is looked up on StringBuffer. The
                // length and filled slot of the parameter-type array are chosen by comparing
                // parsed decoded digit strings against 0 and 1, and the same pattern builds the
                // argument array holding the key.
                String name = StringDecoder.decodeTripleKey(-914817657, 2079863555, -429266744, new byte[]{});
                Class[] types = new Class[Integer.parseInt(StringDecoder.decodeDigits(new byte[]{-25}, 1498015536, -905418569)) > 0 ? 1 : 0];
                types[Integer.parseInt(StringDecoder.decodeDigits(new byte[]{-123}, -1303760832, 2084180899)) > 1 ? 1 : 0] = String.class;
                Method method = bufferClass.getMethod(name, types);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeDigits(new byte[]{-25}, 1498015536, -905418569)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeDigits(new byte[]{-123}, -1303760832, 2084180899)) > 1 ? 1 : 0] = key;
                // The result is cast to StringBuffer and becomes the receiver of the next
                // reflective call, which passes a decoded suffix string the same way.
                StringBuffer keyBuffer = (StringBuffer) method.invoke(buffer, args);
                String keySuffix = StringDecoder.decodeBytesKeyK(-330160931, 439008757, -1661114712, new byte[]{72}, 1737810224);
                Class keyBufferClass = keyBuffer.getClass();
                String suffixName = StringDecoder.decodeTripleKey(-914817657, 2079863555, -429266744, new byte[]{});
                Class[] suffixTypes = new Class[Integer.parseInt(StringDecoder.decodeDigits(new byte[]{-25}, 1498015536, -905418569)) > 0 ? 1 : 0];
                suffixTypes[Integer.parseInt(StringDecoder.decodeDigits(new byte[]{-123}, -1303760832, 2084180899)) > 1 ? 1 : 0] = String.class;
                Method suffixMethod = keyBufferClass.getMethod(suffixName, suffixTypes);
                Object[] suffixArgs = new Object[Integer.parseInt(StringDecoder.decodeDigits(new byte[]{-25}, 1498015536, -905418569)) > 0 ? 1 : 0];
                suffixArgs[Integer.parseInt(StringDecoder.decodeDigits(new byte[]{-123}, -1303760832, 2084180899)) > 1 ? 1 : 0] = keySuffix;
                StringBuffer suffixBuffer = (StringBuffer) suffixMethod.invoke(keyBuffer, suffixArgs);
            }
            String value = this.value;
            if (value != null) {
                Class bufferClass = buffer.getClass();
                String name = StringDecoder.decodeTripleKey(-914817657, 2079863555, -429266744, new byte[]{});
                Class[] types = new Class[Integer.parseInt(StringDecoder.decodeDigits(new byte[]{-25}, 1498015536, -905418569)) > 0 ? 1 : 0];
                types[Integer.parseInt(StringDecoder.decodeDigits(new byte[]{-123}, -1303760832, 2084180899)) > 1 ? 1 : 0] = String.class;
                // Here the String is passed straight into invoke's varargs instead of through a
                // prepared Object array.
                StringBuffer valueBuffer = (StringBuffer) bufferClass.getMethod(name, types).invoke(buffer, value);
            }
            // A method taking no arguments, also named by StringDecoder, is invoked on the buffer,
            // and its result is cast to String as the return value.
            return (String) buffer.getClass()
                    .getMethod(StringDecoder.decodeSplitKey(-577257421, new byte[]{}, 1302505512,
                    -920191309)).invoke(buffer);
        } catch (Throwable thrown) {
            // Checked reflection failures such as NoSuchMethodException leave this method
            // unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
