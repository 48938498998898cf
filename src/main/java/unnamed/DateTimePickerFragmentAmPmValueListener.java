/*
 * Reacts to a NumberPicker value change by updating the fragment's ampmView and then writing a
 * debug log line. Every platform call goes through reflection, with method names produced by
 * StringDecoder at run time. A string array is fetched from the changed picker and indexed by an
 * integer read from one of the fragment's pickers. The chosen entry is passed to a
 * one-CharSequence method on the view. The log text is assembled from a decoded label, a second
 * looked-up entry, a decoded separator and newVal, and any failure propagates unchanged through
 * rethrow.
 */
package unnamed;

import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;

public class DateTimePickerFragmentAmPmValueListener implements NumberPicker.OnValueChangeListener {
    /**
     * The fragment's ampmView, pickers and TAG are read on every change; a null ampmView fails at
     * its getClass call with NullPointerException.
     */
    final DateTimePickerFragment fragment;

    DateTimePickerFragmentAmPmValueListener(DateTimePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        try {
            TextView textViewAmPm = this.fragment.ampmView;
            // Both arrays are sized 1 or 0 from a parsed decoded string, so the arity of the
            // lookup depends on it. A non-numeric string makes Integer.parseInt throw
            // NumberFormatException, which the catch rethrows.
            String[] values = (String[]) picker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-331944065, 462579126, new byte[0], 1999032255, 711012759),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-87815357, new byte[]{(byte) 25}, 181730800, -1335484355, -382665219)) > 1 ? 1 : 0])
                    .invoke(picker,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-87815357, new byte[]{(byte) 25}, 181730800, -1335484355, -382665219)) > 1 ? 1 : 0]);
            // The index is 1 when the parsed number is positive and 0 otherwise.
            NumberPicker selectedPicker = this.fragment.pickers[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{(byte) 0}, -1224116382, -1136786839, 908430490, 113818240)) > 0 ? 1 : 0];
            // The Integer result is unboxed into the index: a null result throws
            // NullPointerException, and an out-of-range value throws
            // ArrayIndexOutOfBoundsException.
            String text = values[((Integer) selectedPicker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(-795486543, 1530280115, 1371220269, 126929714, new byte[0]),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-87815357, new byte[]{(byte) 25}, 181730800, -1335484355, -382665219)) > 1 ? 1 : 0])
                    .invoke(selectedPicker,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-87815357, new byte[]{(byte) 25}, 181730800, -1335484355, -382665219)) > 1 ? 1 : 0])).intValue()];
            Class viewClass = textViewAmPm.getClass();
            String methodName = StringDecoder.decodeBytesKeyL(-1345820785, -720238931, 301394929, -1402786371, new byte[0]);
            // Only a length of 1 combined with slot index 0 on the next line avoids
            // ArrayIndexOutOfBoundsException.
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{(byte) 0}, -1224116382, -1136786839, 908430490, 113818240)) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-87815357, new byte[]{(byte) 25}, 181730800, -1335484355, -382665219)) > 1 ? 1 : 0] = CharSequence.class;
            Method method = viewClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{(byte) 0}, -1224116382, -1136786839, 908430490, 113818240)) > 0 ? 1 : 0];
            arguments[Integer.parseInt(StringDecoder.decodeBytesKeyI(-87815357, new byte[]{(byte) 25}, 181730800, -1335484355, -382665219)) > 1 ? 1 : 0] = text;
            // Method.invoke wraps anything the target throws in InvocationTargetException, and
            // rethrow passes that wrapper on without unwrapping it.
            method.invoke(textViewAmPm, arguments);
            String tag = this.fragment.TAG;
            StringBuilder builder = new StringBuilder();
            String label = StringDecoder.decodeBytesKeyF(1105134410, 838154494, new byte[0], -248163379);
            Class builderClass = builder.getClass();
            String appendName = StringDecoder.decodeBytesKeyK(323971003, -76757142, 982632380, new byte[0], -264270926);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{(byte) 0}, -1224116382, -1136786839, 908430490, 113818240)) > 0 ? 1 : 0];
            appendTypes[0] = String.class;
            StringBuilder withLabel = (StringBuilder) builderClass.getMethod(appendName, appendTypes).invoke(builder, label);
            String[] logValues = (String[]) picker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(-331944065, 462579126, new byte[0], 1999032255, 711012759))
                    .invoke(picker);
            // The log step always reads pickers[1], whatever index the display step chose.
            NumberPicker logPicker = this.fragment.pickers[1];
            String logText = logValues[((Integer) logPicker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyL(-795486543, 1530280115, 1371220269, 126929714, new byte[0]))
                    .invoke(logPicker)).intValue()];
            StringBuilder withText = (StringBuilder) withLabel.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(323971003, -76757142, 982632380, new byte[0], -264270926), String.class)
                    .invoke(withLabel, logText);
            String separator = StringDecoder.decodeBytesKeyO(-1233113765, new byte[0], 1356928438);
            StringBuilder withSeparator = (StringBuilder) withText.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(323971003, -76757142, 982632380, new byte[0], -264270926), String.class)
                    .invoke(withText, separator);
            StringBuilder withValue = (StringBuilder) withSeparator.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(323971003, -76757142, 982632380, new byte[0], -264270926), int.class)
                    .invoke(withSeparator, newVal);
            LogHelper.logDebugWithTag(tag,
                    (String) withValue.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyO(-1997896142, new byte[0], 1271731982))
                            .invoke(withValue));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any reflection failure without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions escape without
        // a throws clause. The return type only lets callers write throw, so the compiler sees the
        // catch block end.
        throw (T) thrown;
    }
}
