/*
 * Updates the fragment's hourView whenever a NumberPicker value changes, then logs the change.
 * Each step is a reflective call whose method name StringDecoder produces at run time. First the
 * changed picker's string array is indexed by an integer taken from the fragment's pickers, and
 * the resulting entry is handed to the view. Then a StringBuilder chain of decoded label, a second
 * array entry, a separator and newVal builds the message logged under TAG.
 */
package unnamed;

import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;

public class DateTimePickerFragmentHourValueListener implements NumberPicker.OnValueChangeListener {
    final DateTimePickerFragment fragment;

    DateTimePickerFragmentHourValueListener(DateTimePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        try {
            TextView textViewHour = this.fragment.hourView;
            String[] values = (String[]) picker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1157735407, new byte[0], -338043716, -1809201599),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-470265980, -1715771027, new byte[0], -780056364, 1236930709)) > 1 ? 1 : 0])
                    .invoke(picker,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-470265980, -1715771027, new byte[0], -780056364, 1236930709)) > 1 ? 1 : 0]);
            // This selects pickers[2] when the parsed number exceeds 1, and pickers[1] otherwise.
            NumberPicker selectedPicker = this.fragment.pickers[Integer.parseInt(StringDecoder.decodeBytesKeyG(549213361, -416998225, 17109951, new byte[]{(byte) -89})) > 1 ? 2 : 1];
            // The index comes from the selected picker, not from the changed one, so its value
            // must lie within the changed picker's array.
            String text = values[((Integer) selectedPicker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(432114462, 809625332, new byte[0], 671959310, -2036676200),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-470265980, -1715771027, new byte[0], -780056364, 1236930709)) > 1 ? 1 : 0])
                    .invoke(selectedPicker,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-470265980, -1715771027, new byte[0], -780056364, 1236930709)) > 1 ? 1 : 0])).intValue()];
            Class viewClass = textViewHour.getClass();
            String methodName = StringDecoder.decodeBytesKeyI(-11586826, new byte[0], 1882806391, 771757774, 633567406);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyQ(new byte[]{(byte) -85}, 38712298, -1930842224, -1374639375)) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-470265980, -1715771027, new byte[0], -780056364, 1236930709)) > 1 ? 1 : 0] = CharSequence.class;
            // getMethod searches public methods, including inherited ones, and throws
            // NoSuchMethodException if none matches the decoded name with one CharSequence
            // parameter.
            Method method = viewClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyQ(new byte[]{(byte) -85}, 38712298, -1930842224, -1374639375)) > 0 ? 1 : 0];
            arguments[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-470265980, -1715771027, new byte[0], -780056364, 1236930709)) > 1 ? 1 : 0] = text;
            method.invoke(textViewHour, arguments);
            String tag = this.fragment.TAG;
            StringBuilder builder = new StringBuilder();
            String label = StringDecoder.decodeBytesKeyJ(1961407904, -1676165990, new byte[0], 559984713, -1165208043);
            Class builderClass = builder.getClass();
            String appendName = StringDecoder.decodeBytesKeyN(new byte[0], -325062384, 1520563254);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyQ(new byte[]{(byte) -85}, 38712298, -1930842224, -1374639375)) > 0 ? 1 : 0];
            appendTypes[0] = String.class;
            // invoke's varargs passes label as the only argument, and the result must cast to
            // StringBuilder or ClassCastException is thrown.
            StringBuilder withLabel = (StringBuilder) builderClass.getMethod(appendName, appendTypes).invoke(builder, label);
            // This uses the same decoder arguments as the first lookup but no parameter types, so
            // it always resolves a no-argument method.
            String[] logValues = (String[]) picker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1157735407, new byte[0], -338043716, -1809201599))
                    .invoke(picker);
            // The log step reads pickers[2] directly.
            NumberPicker logPicker = this.fragment.pickers[2];
            String logText = logValues[((Integer) logPicker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyJ(432114462, 809625332, new byte[0], 671959310, -2036676200))
                    .invoke(logPicker)).intValue()];
            StringBuilder withText = (StringBuilder) withLabel.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyN(new byte[0], -325062384, 1520563254), String.class)
                    .invoke(withLabel, logText);
            String separator = StringDecoder.decodeBytesKeyN(new byte[0], -241327871, -347217729);
            StringBuilder withSeparator = (StringBuilder) withText.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyN(new byte[0], -325062384, 1520563254), String.class)
                    .invoke(withText, separator);
            // newVal is boxed by invoke and unboxed to match the int parameter requested here.
            StringBuilder withValue = (StringBuilder) withSeparator.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyN(new byte[0], -325062384, 1520563254), int.class)
                    .invoke(withSeparator, newVal);
            // The final no-argument call's result is cast to String before it is logged.
            LogHelper.logDebugWithTag(tag,
                    (String) withValue.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyE(-381889413, new byte[0], 1525678873, -1984170328))
                            .invoke(withValue));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any reflection failure without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as unchecked, a checked exception leaves onValueChange without
        // being declared.
        throw (T) thrown;
    }
}
