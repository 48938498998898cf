/*
 * Keeps the fragment's minuteView in step with a NumberPicker and logs every change. Method names
 * for each reflective call come from StringDecoder. The changed picker supplies a string array,
 * one of the fragment's pickers supplies the index into it, and the selected entry is set on the
 * view through a one-CharSequence method. A message is then built by chained StringBuilder calls
 * and sent to LogHelper under the fragment's TAG, with newVal as its last part.
 */
package unnamed;

import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;

public class DateTimePickerFragmentMinuteValueListener implements NumberPicker.OnValueChangeListener {
    final DateTimePickerFragment fragment;

    DateTimePickerFragmentMinuteValueListener(DateTimePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        try {
            TextView textViewMinute = this.fragment.minuteView;
            String[] values = (String[]) picker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(-1751579394, -279082780, 1685304628, new byte[0]),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(142557535, new byte[]{(byte) -98}, 7860083, -1878169879, 889122384)) > 1 ? 1 : 0])
                    .invoke(picker,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(142557535, new byte[]{(byte) -98}, 7860083, -1878169879, 889122384)) > 1 ? 1 : 0]);
            // This picks pickers[3] when the parsed number is above 2, and pickers[2] otherwise.
            NumberPicker selectedPicker = this.fragment.pickers[Integer.parseInt(StringDecoder.decodeBytesKeyO(-1111092571, new byte[]{(byte) -75}, 1019274227)) > 2 ? 3 : 2];
            // The unboxed Integer becomes the index: null gives NullPointerException, and a value
            // outside the array gives ArrayIndexOutOfBoundsException.
            String text = values[((Integer) selectedPicker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-1307528658, -71700440, 1817069715, new byte[0], 538079846),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(142557535, new byte[]{(byte) -98}, 7860083, -1878169879, 889122384)) > 1 ? 1 : 0])
                    .invoke(selectedPicker,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(142557535, new byte[]{(byte) -98}, 7860083, -1878169879, 889122384)) > 1 ? 1 : 0])).intValue()];
            Class viewClass = textViewMinute.getClass();
            String methodName = StringDecoder.decodeBytesKeyK(1080256318, -95706640, 1766462025, new byte[0], -1723747076);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-851677637, -1192280029, -2035381085, 1374835617, new byte[]{(byte) 22})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(142557535, new byte[]{(byte) -98}, 7860083, -1878169879, 889122384)) > 1 ? 1 : 0] = CharSequence.class;
            // If the decoded name has no public one-CharSequence overload on the view's runtime
            // class, NoSuchMethodException is thrown.
            Method method = viewClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-851677637, -1192280029, -2035381085, 1374835617, new byte[]{(byte) 22})) > 0 ? 1 : 0];
            arguments[Integer.parseInt(StringDecoder.decodeBytesKeyI(142557535, new byte[]{(byte) -98}, 7860083, -1878169879, 889122384)) > 1 ? 1 : 0] = text;
            // Exceptions thrown inside the target method arrive wrapped in
            // InvocationTargetException.
            method.invoke(textViewMinute, arguments);
            String tag = this.fragment.TAG;
            StringBuilder builder = new StringBuilder();
            String label = StringDecoder.decodeBytesKeyK(-1204294487, -1909932736, 1318804351, new byte[0], -1828993493);
            Class builderClass = builder.getClass();
            String appendName = StringDecoder.decodeBytesKeyQ(new byte[0], 1415562522, -154119494, 182928426);
            // Slot 0 is written on the next line, so this length must be at least 1.
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-851677637, -1192280029, -2035381085, 1374835617, new byte[]{(byte) 22})) > 0 ? 1 : 0];
            appendTypes[0] = String.class;
            StringBuilder withLabel = (StringBuilder) builderClass.getMethod(appendName, appendTypes).invoke(builder, label);
            // The same decoder arguments as the first lookup are used here, but with an empty
            // parameter list, so this resolves the no-argument overload.
            String[] logValues = (String[]) picker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyG(-1751579394, -279082780, 1685304628, new byte[0]))
                    .invoke(picker);
            // The log step always reads pickers[3], even when the display step used pickers[2].
            NumberPicker logPicker = this.fragment.pickers[3];
            String logText = logValues[((Integer) logPicker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(-1307528658, -71700440, 1817069715, new byte[0], 538079846))
                    .invoke(logPicker)).intValue()];
            StringBuilder withText = (StringBuilder) withLabel.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyQ(new byte[0], 1415562522, -154119494, 182928426), String.class)
                    .invoke(withLabel, logText);
            String separator = StringDecoder.decodeBytesKeyQ(new byte[0], -1003615245, 711698068, 1841607122);
            StringBuilder withSeparator = (StringBuilder) withText.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyQ(new byte[0], 1415562522, -154119494, 182928426), String.class)
                    .invoke(withText, separator);
            // The int parameter type matters here: invoke unboxes newVal, so a lookup for another
            // type would resolve a different overload.
            StringBuilder withValue = (StringBuilder) withSeparator.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyQ(new byte[0], 1415562522, -154119494, 182928426), int.class)
                    .invoke(withSeparator, newVal);
            // The result of the last decoded no-argument call must be a String, or the cast throws
            // ClassCastException.
            LogHelper.logDebugWithTag(tag,
                    (String) withValue.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyG(-575073579, 224384995, 1327092580, new byte[0]))
                            .invoke(withValue));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any reflection failure without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable, including checked exceptions from reflection,
        // leave the listener unchanged.
        throw (T) thrown;
    }
}
