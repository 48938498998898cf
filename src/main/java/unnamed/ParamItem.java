/*
 * Holds one named parameter with an enabled flag and either a string value or a JSON object, and
 * formats the name and string value into one string. format builds that text in a StringBuffer by
 * looking up each method reflectively, with the method names and one fixed piece of text produced
 * by StringDecoder at run time. It then returns the result of a no-argument method invoked on the
 * buffer.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONObject;

public class ParamItem {
    private boolean enabled;
    private String name;
    private String value;
    private JSONObject json;

    /**
     * This constructor leaves json null and the other leaves value null, so format writes only the
     * name for a JSON-built item.
     */
    public ParamItem(boolean paramEnable, String paramName, String paramValue) {
        enabled = paramEnable;
        name = paramName;
        value = paramValue;
    }

    public ParamItem(boolean paramEnable, String paramName, JSONObject jsonObject) {
        enabled = paramEnable;
        name = paramName;
        json = jsonObject;
    }

    public String getValue(){
        return value;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public void setEnabled(boolean flag){
        enabled = flag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Any failed reflective lookup or call surfaces as one of the declared checked exceptions;
     * none is caught here.
     */
    public String format() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuffer buffer = new StringBuffer();
        // Runs only for a non-null name: the name is passed to the looked-up one-String-argument
        // method on the buffer, then a decoded string is passed to the same kind of method on the
        // object that call returned.
        if(name != null) {
            String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1267252573, -103393101);
            // The array length is 1 or 0 and the index below is 1 or 0, each chosen by comparing a
            // number parsed from a decoded string.
            Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-840292928, new byte[]{77}, 491047125)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(842789674, new byte[]{62}, 973218878)) > 1 ? 1 : 0] = String.class;
            Method appendMethod = buffer.getClass().getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-840292928, new byte[]{77}, 491047125)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyB(842789674, new byte[]{62}, 973218878)) > 1 ? 1 : 0] = name;
            // The returned object is cast to StringBuffer and receives the second call.
            StringBuffer appended = (StringBuffer) appendMethod.invoke(buffer, args);

            String suffix = StringDecoder.decodeBytesKeyA(new byte[]{}, -151343407, 2065086351);
            String suffixMethodName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1267252573, -103393101);
            Class<?>[] suffixParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-840292928, new byte[]{77}, 491047125)) > 0 ? 1 : 0];
            suffixParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(842789674, new byte[]{62}, 973218878)) > 1 ? 1 : 0] = String.class;
            Method suffixAppendMethod = appended.getClass().getMethod(suffixMethodName, suffixParamTypes);
            Object[] suffixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-840292928, new byte[]{77}, 491047125)) > 0 ? 1 : 0];
            suffixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(842789674, new byte[]{62}, 973218878)) > 1 ? 1 : 0] = suffix;
            suffixAppendMethod.invoke(appended, suffixArgs);
        }
        // The value is written after the name part, or alone when the name is null; with neither
        // set, the final call runs on an empty buffer.
        if(value != null) {
            String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, 1267252573, -103393101);
            Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-840292928, new byte[]{77}, 491047125)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(842789674, new byte[]{62}, 973218878)) > 1 ? 1 : 0] = String.class;
            buffer.getClass().getMethod(methodName, paramTypes).invoke(buffer, value);
        }
        // Looks up a no-argument method by its decoded name, invokes it on the buffer and casts
        // the result to String.
        return (String)buffer.getClass().getMethod(
                StringDecoder.decodeBytesKeyI(88082819, new byte[]{}, -70346023, -855863840, -1125303862)).invoke(buffer);
    }
}
