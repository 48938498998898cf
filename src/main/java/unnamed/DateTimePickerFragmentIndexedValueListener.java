package unnamed;

import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;

public class DateTimePickerFragmentIndexedValueListener implements NumberPicker.OnValueChangeListener {
    final DateTimePickerFragment fragment;
    final int pickerIndex;

    DateTimePickerFragmentIndexedValueListener(DateTimePickerFragment fragment, int pickerIndex) {
        this.fragment = fragment;
        this.pickerIndex = pickerIndex;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        try {
            String[] displayedValues = (String[]) picker.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 1113401680, -1957078673, 1761428158, -1186216545), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0]).invoke(picker, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0]);
            NumberPicker indexedPicker = this.fragment.pickers[this.pickerIndex];
            String text = displayedValues[((Integer) indexedPicker.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], -1158335386, -1152886045), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0]).invoke(indexedPicker, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0])).intValue()];
            switch (this.pickerIndex) {
                case 0:
                    TextView textView = this.fragment.dateView;
                    Class textViewClass = textView.getClass();
                    String setterName = StringDecoder.decodeBytesKeyD(new byte[0], -1426371292, -344209527, -1083005933);
                    Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-39159192, new byte[]{-23}, 1222673833, -92210303, 1410217658)) > 0 ? 1 : 0];
                    parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0] = CharSequence.class;
                    Method method = textViewClass.getMethod(setterName, parameterTypes);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-39159192, new byte[]{-23}, 1222673833, -92210303, 1410217658)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0] = text;
                    method.invoke(textView, args);
                    break;
                case 1:
                    TextView textView2 = this.fragment.ampmView;
                    Class textViewClass2 = textView2.getClass();
                    String setterName2 = StringDecoder.decodeBytesKeyD(new byte[0], -1426371292, -344209527, -1083005933);
                    Class[] parameterTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-39159192, new byte[]{-23}, 1222673833, -92210303, 1410217658)) > 0 ? 1 : 0];
                    parameterTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0] = CharSequence.class;
                    textViewClass2.getMethod(setterName2, parameterTypes2).invoke(textView2, new Object[]{text});
                    break;
                case 2:
                    TextView textView3 = this.fragment.hourView;
                    textView3.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -1426371292, -344209527, -1083005933), new Class[]{CharSequence.class}).invoke(textView3, new Object[]{text});
                    break;
                case 3:
                    TextView textView4 = this.fragment.minuteView;
                    textView4.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -1426371292, -344209527, -1083005933), new Class[]{CharSequence.class}).invoke(textView4, new Object[]{text});
                    break;
            }
            String tag = this.fragment.TAG;
            StringBuilder sb = new StringBuilder();
            StringBuilder withPrefix = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyF(-323775508, -350212010, new byte[0], 987231735), new Class[]{String.class}).invoke(sb, new Object[]{StringDecoder.decodeBytesKeyA(new byte[0], -1533095901, -866705564)});
            StringBuilder withText = (StringBuilder) withPrefix.getClass().getMethod(StringDecoder.decodeBytesKeyF(-323775508, -350212010, new byte[0], 987231735), new Class[]{String.class}).invoke(withPrefix, new Object[]{text});
            StringBuilder withLabel = (StringBuilder) withText.getClass().getMethod(StringDecoder.decodeBytesKeyF(-323775508, -350212010, new byte[0], 987231735), new Class[]{String.class}).invoke(withText, new Object[]{StringDecoder.decodeBytesKeyD(new byte[0], -1254202199, 1752059510, 2027822531)});
            StringBuilder withValue = (StringBuilder) withLabel.getClass().getMethod(StringDecoder.decodeBytesKeyF(-323775508, -350212010, new byte[0], 987231735), new Class[]{Integer.TYPE}).invoke(withLabel, new Object[]{Integer.valueOf(newVal)});
            LogHelper.logDebugWithTag(tag, (String) withValue.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], 1026777275, 1527579039, -2114535901), new Class[0]).invoke(withValue, new Object[0]));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any exception from the reflective calls unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
