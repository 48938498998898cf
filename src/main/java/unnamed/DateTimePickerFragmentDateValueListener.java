package unnamed;

import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;

public class DateTimePickerFragmentDateValueListener implements NumberPicker.OnValueChangeListener {
    final DateTimePickerFragment fragment;

    DateTimePickerFragmentDateValueListener(DateTimePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        try {
            String[] displayedValues = (String[]) picker.getClass().getMethod(StringDecoder.decodeBytesKeyF(1774937419, -630823453, new byte[0], -885282786), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0]).invoke(picker, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0]);
            NumberPicker datePicker = this.fragment.pickers[Integer.parseInt(StringDecoder.decodeBytesKeyL(786710203, -2028992206, 877650147, -1590927057, new byte[0])) > 0 ? 1 : 0];
            String text = displayedValues[((Integer) datePicker.getClass().getMethod(StringDecoder.decodeBytesKeyE(1373165391, new byte[0], 260164478, 557921403), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0]).invoke(datePicker, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0])).intValue()];
            TextView textView = this.fragment.dateView;
            Class textViewClass = textView.getClass();
            String setterName = StringDecoder.decodeBytesKeyL(-480073018, -1748960375, 957461325, -255979472, new byte[0]);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(786710203, -2028992206, 877650147, -1590927057, new byte[0])) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0] = CharSequence.class;
            Method method = textViewClass.getMethod(setterName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(786710203, -2028992206, 877650147, -1590927057, new byte[0])) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0] = text;
            method.invoke(textView, args);
            String tag = this.fragment.TAG;
            StringBuilder sb = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyG(1383964969, 1171780957, 388741713, new byte[0]);
            Class builderClass = sb.getClass();
            String appendName = StringDecoder.decodeBytesKeyB(-1300312908, new byte[0], -1738207);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(786710203, -2028992206, 877650147, -1590927057, new byte[0])) > 0 ? 1 : 0];
            appendTypes[0] = String.class;
            StringBuilder withPrefix = (StringBuilder) builderClass.getMethod(appendName, appendTypes).invoke(sb, new Object[]{prefix});
            String[] pickerValues = (String[]) picker.getClass().getMethod(StringDecoder.decodeBytesKeyF(1774937419, -630823453, new byte[0], -885282786), new Class[0]).invoke(picker, new Object[0]);
            NumberPicker firstPicker = this.fragment.pickers[0];
            StringBuilder withPickerValue = (StringBuilder) withPrefix.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1300312908, new byte[0], -1738207), new Class[]{String.class}).invoke(withPrefix, new Object[]{pickerValues[((Integer) firstPicker.getClass().getMethod(StringDecoder.decodeBytesKeyE(1373165391, new byte[0], 260164478, 557921403), new Class[0]).invoke(firstPicker, new Object[0])).intValue()]});
            StringBuilder withLabel = (StringBuilder) withPickerValue.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1300312908, new byte[0], -1738207), new Class[]{String.class}).invoke(withPickerValue, new Object[]{StringDecoder.decodeBytesKeyD(new byte[0], 1635426498, -1119955525, 1463328130)});
            StringBuilder withValue = (StringBuilder) withLabel.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1300312908, new byte[0], -1738207), new Class[]{Integer.TYPE}).invoke(withLabel, new Object[]{Integer.valueOf(newVal)});
            LogHelper.logDebugWithTag(tag, (String) withValue.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1398274177, -520573366, 1252533203, 1026391364, new byte[0]), new Class[0]).invoke(withValue, new Object[0]));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any exception from the reflective calls unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
