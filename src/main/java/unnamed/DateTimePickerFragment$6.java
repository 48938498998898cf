package unnamed;

import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;

public class DateTimePickerFragment$6 implements NumberPicker.OnValueChangeListener {
    final DateTimePickerFragment fragment;

    DateTimePickerFragment$6(DateTimePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public void onValueChange(NumberPicker numberPicker, int i, int i2) {
        try {
            NumberPicker numberPicker2 = numberPicker;
            String[] methodHook = (String[]) numberPicker2.getClass().getMethod(StringDecoder.decodeBytesKeyF(1774937419, -630823453, new byte[0], -885282786), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0]).invoke(numberPicker2, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0]);
            NumberPicker numberPicker3 = this.fragment.pickers[Integer.parseInt(StringDecoder.decodeBytesKeyL(786710203, -2028992206, 877650147, -1590927057, new byte[0])) > 0 ? 1 : 0];
            String str = methodHook[((Integer) numberPicker3.getClass().getMethod(StringDecoder.decodeBytesKeyE(1373165391, new byte[0], 260164478, 557921403), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0]).invoke(numberPicker3, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0])).intValue()];
            TextView textView = this.fragment.dateView;
            Class textViewClass = textView.getClass();
            String setterName = StringDecoder.decodeBytesKeyL(-480073018, -1748960375, 957461325, -255979472, new byte[0]);
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(786710203, -2028992206, 877650147, -1590927057, new byte[0])) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0] = CharSequence.class;
            Method method = textViewClass.getMethod(setterName, parameterTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(786710203, -2028992206, 877650147, -1590927057, new byte[0])) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyF(-941453533, -472041047, new byte[0], -1467208443)) > 1 ? 1 : 0] = str;
            method.invoke(textView, args);
            String str2 = this.fragment.TAG;
            StringBuilder sb = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyG(1383964969, 1171780957, 388741713, new byte[0]);
            Class builderClass = sb.getClass();
            String appendName = StringDecoder.decodeBytesKeyB(-1300312908, new byte[0], -1738207);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(786710203, -2028992206, 877650147, -1590927057, new byte[0])) > 0 ? 1 : 0];
            appendTypes[0] = String.class;
            StringBuilder methodHook2 = (StringBuilder) builderClass.getMethod(appendName, appendTypes).invoke(sb, new Object[]{prefix});
            String[] methodHook3 = (String[]) numberPicker2.getClass().getMethod(StringDecoder.decodeBytesKeyF(1774937419, -630823453, new byte[0], -885282786), new Class[0]).invoke(numberPicker2, new Object[0]);
            NumberPicker numberPicker4 = this.fragment.pickers[0];
            StringBuilder methodHook4 = (StringBuilder) methodHook2.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1300312908, new byte[0], -1738207), new Class[]{String.class}).invoke(methodHook2, new Object[]{methodHook3[((Integer) numberPicker4.getClass().getMethod(StringDecoder.decodeBytesKeyE(1373165391, new byte[0], 260164478, 557921403), new Class[0]).invoke(numberPicker4, new Object[0])).intValue()]});
            StringBuilder methodHook5 = (StringBuilder) methodHook4.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1300312908, new byte[0], -1738207), new Class[]{String.class}).invoke(methodHook4, new Object[]{StringDecoder.decodeBytesKeyD(new byte[0], 1635426498, -1119955525, 1463328130)});
            StringBuilder methodHook6 = (StringBuilder) methodHook5.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1300312908, new byte[0], -1738207), new Class[]{Integer.TYPE}).invoke(methodHook5, new Object[]{Integer.valueOf(i2)});
            LogHelper.logDebugWithTag(str2, (String) methodHook6.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1398274177, -520573366, 1252533203, 1026391364, new byte[0]), new Class[0]).invoke(methodHook6, new Object[0]));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any exception from the reflective calls unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
