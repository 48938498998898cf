/*
 * Holds a record with a numeric id, a label, a subtitle and an extra string; the constructor
 * derives label and subtitle from one input text through a reflective method call. getLabel and
 * getLabel2 both return the same label field, so setLabel changes what both return.
 */
package unnamed;

import java.lang.reflect.Method;

public class DataRecord implements Labeled {

    private final String lookupKey = StringDecoder.decodeBytesKeyL(-1385126544, 459576369, 848145920, -1131863429, new byte[]{});

    private long id;
    private String label;
    private String subtitle;
    private String extra;

    public DataRecord(long id, String label, String extra) {
        this.id = id;
        splitLabel(label);
        this.extra = extra;
    }

    // Splits the given text into label and subtitle through a reflective call on the String.
    private void splitLabel(String label) {
        // Looks up a public method on the text's runtime class, named by a StringDecoder result,
        // with a parameter list sized and filled from parsed decoded values. It invokes that
        // method on the text and casts the result to String[]. A null text fails at getClass, and
        // any failure, checked or not, leaves the constructor through sneakyThrow.
        try {
            String argument = StringDecoder.decodeBytesKeyL(-1385126544, 459576369, 848145920, -1131863429, new byte[]{});
            Class labelClass = label.getClass();
            String methodName = StringDecoder.decodeBytesKeyL(-2110244491, 1916511974, 908628305, 31201874, new byte[]{});
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1085432116, 254729394, new byte[]{78})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1959048285, new byte[]{-42}, -2149976)) > 1 ? 1 : 0] = String.class;
            Method method = labelClass.getMethod(methodName, parameterTypes);
            Object[] objs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1085432116, 254729394, new byte[]{78})) > 0 ? 1 : 0];
            objs[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1959048285, new byte[]{-42}, -2149976)) > 1 ? 1 : 0] = argument;
            String[] parts = (String[]) method.invoke(label, objs);
            String subtitle;
            // With a non-empty result, label and subtitle come from the indexes that the parsed
            // decoded values select; an empty result keeps the whole text as label and sets
            // subtitle from StringDecoder.
            if (parts.length > 0) {
                this.label = parts[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1959048285, new byte[]{-42}, -2149976)) > 1 ? 1 : 0];
                subtitle = parts[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1085432116, 254729394, new byte[]{78})) <= 0 ? 0 : 1];
            } else {
                this.label = label;
                subtitle = StringDecoder.decodeBytesKeyK(-13725840, -1205951647, -74655591, new byte[]{}, 1704383396);
            }
            this.subtitle = subtitle;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel2() {
        return this.label;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is erased, so a checked exception
     * passes unchanged. The RuntimeException return type lets callers write throw to end the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
