package unnamed;

import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;

public class DateTimePickerFragment$3 implements NumberPicker.OnValueChangeListener {
    final DateTimePickerFragment fragment;
    final int pickerIndex;

    DateTimePickerFragment$3(DateTimePickerFragment fragment, int i) {
        this.fragment = fragment;
        this.pickerIndex = i;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public void onValueChange(NumberPicker numberPicker, int i, int i2) {
        try {
            NumberPicker numberPicker2 = numberPicker;
            String[] methodHook2 = (String[]) numberPicker2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 1113401680, -1957078673, 1761428158, -1186216545), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0]).invoke(numberPicker2, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0]);
            NumberPicker numberPicker3 = this.fragment.pickers[this.pickerIndex];
            String str = methodHook2[((Integer) numberPicker3.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], -1158335386, -1152886045), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0]).invoke(numberPicker3, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0])).intValue()];
            switch (this.pickerIndex) {
                case 0:
                    TextView textView = this.fragment.dateView;
                    Class textViewClass = textView.getClass();
                    String setterName = StringDecoder.decodeBytesKeyD(new byte[0], -1426371292, -344209527, -1083005933);
                    Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-39159192, new byte[]{-23}, 1222673833, -92210303, 1410217658)) > 0 ? 1 : 0];
                    parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0] = CharSequence.class;
                    Method method = textViewClass.getMethod(setterName, parameterTypes);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-39159192, new byte[]{-23}, 1222673833, -92210303, 1410217658)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0] = str;
                    method.invoke(textView, args);
                    break;
                case 1:
                    TextView textView2 = this.fragment.ampmView;
                    Class textViewClass2 = textView2.getClass();
                    String setterName2 = StringDecoder.decodeBytesKeyD(new byte[0], -1426371292, -344209527, -1083005933);
                    Class[] parameterTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-39159192, new byte[]{-23}, 1222673833, -92210303, 1410217658)) > 0 ? 1 : 0];
                    parameterTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1477271216, new byte[]{97}, 929019329, 380572285)) > 1 ? 1 : 0] = CharSequence.class;
                    textViewClass2.getMethod(setterName2, parameterTypes2).invoke(textView2, new Object[]{str});
                    break;
                case 2:
                    TextView textView3 = this.fragment.hourView;
                    textView3.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -1426371292, -344209527, -1083005933), new Class[]{CharSequence.class}).invoke(textView3, new Object[]{str});
                    break;
                case 3:
                    TextView textView4 = this.fragment.minuteView;
                    textView4.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -1426371292, -344209527, -1083005933), new Class[]{CharSequence.class}).invoke(textView4, new Object[]{str});
                    break;
            }
            String str2 = this.fragment.TAG;
            StringBuilder sb = new StringBuilder();
            StringBuilder methodHook3 = (StringBuilder) sb.getClass().getMethod(StringDecoder.decodeBytesKeyF(-323775508, -350212010, new byte[0], 987231735), new Class[]{String.class}).invoke(sb, new Object[]{StringDecoder.decodeBytesKeyA(new byte[0], -1533095901, -866705564)});
            StringBuilder methodHook4 = (StringBuilder) methodHook3.getClass().getMethod(StringDecoder.decodeBytesKeyF(-323775508, -350212010, new byte[0], 987231735), new Class[]{String.class}).invoke(methodHook3, new Object[]{str});
            StringBuilder methodHook5 = (StringBuilder) methodHook4.getClass().getMethod(StringDecoder.decodeBytesKeyF(-323775508, -350212010, new byte[0], 987231735), new Class[]{String.class}).invoke(methodHook4, new Object[]{StringDecoder.decodeBytesKeyD(new byte[0], -1254202199, 1752059510, 2027822531)});
            StringBuilder methodHook6 = (StringBuilder) methodHook5.getClass().getMethod(StringDecoder.decodeBytesKeyF(-323775508, -350212010, new byte[0], 987231735), new Class[]{Integer.TYPE}).invoke(methodHook5, new Object[]{Integer.valueOf(i2)});
            LogHelper.logDebugWithTag(str2, (String) methodHook6.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], 1026777275, 1527579039, -2114535901), new Class[0]).invoke(methodHook6, new Object[0]));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any exception from the reflective calls unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
