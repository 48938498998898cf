package unnamed;

import android.view.View;
import android.widget.NumberPicker;

import java.lang.reflect.Method;

public class DateTimePickerFragmentOkClickListener implements View.OnClickListener {
    final DateTimePickerFragment fragment;

    DateTimePickerFragmentOkClickListener(DateTimePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            String value;
            if (this.fragment.pickerMode == (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{9}, -1045994505, 2048016128, 589109501, -104287609)) > 1 ? 2 : 1)) {
                if (DateTimePickerFragment.callback != null) {
                    StringBuilder sb = new StringBuilder();
                    String currentDate = this.fragment.currentDate;
                    Class builderClass = sb.getClass();
                    String appendName = StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370);
                    Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-909016617, new byte[0], -595905004)) > 0 ? 1 : 0];
                    parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-64143630, new byte[0], -348924453, -1526858049, -429162820)) > 1 ? 1 : 0] = String.class;
                    Method method = builderClass.getMethod(appendName, parameterTypes);
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-909016617, new byte[0], -595905004)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-64143630, new byte[0], -348924453, -1526858049, -429162820)) > 1 ? 1 : 0] = currentDate;
                    StringBuilder withDate = (StringBuilder) method.invoke(sb, args);
                    String separator = StringDecoder.decodeBytesKeyD(new byte[]{-90}, 1464279273, -71904466, -955871534);
                    Class builderClass2 = withDate.getClass();
                    String appendName2 = StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370);
                    Class[] parameterTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-909016617, new byte[0], -595905004)) > 0 ? 1 : 0];
                    parameterTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyI(-64143630, new byte[0], -348924453, -1526858049, -429162820)) > 1 ? 1 : 0] = String.class;
                    Method method2 = builderClass2.getMethod(appendName2, parameterTypes2);
                    Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-909016617, new byte[0], -595905004)) > 0 ? 1 : 0];
                    args2[Integer.parseInt(StringDecoder.decodeBytesKeyI(-64143630, new byte[0], -348924453, -1526858049, -429162820)) > 1 ? 1 : 0] = separator;
                    StringBuilder withDateSeparator = (StringBuilder) method2.invoke(withDate, args2);
                    value = (String) withDateSeparator.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2082658986, new byte[0], -1337903105), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-64143630, new byte[0], -348924453, -1526858049, -429162820)) > 1 ? 1 : 0]).invoke(withDateSeparator, new Object[0]);
                    for (int i = 0; i < this.fragment.pickers.length; i++) {
                        StringBuilder sb2 = new StringBuilder();
                        StringBuilder withValue = (StringBuilder) sb2.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(sb2, new Object[]{value});
                        NumberPicker numberPicker = this.fragment.pickers[i];
                        String pickerText = ((String[]) numberPicker.getClass().getMethod(StringDecoder.decodeBytesKeyB(279074594, new byte[0], -518443963), new Class[0]).invoke(numberPicker, new Object[0]))[((Integer) this.fragment.pickers[i].getClass().getMethod(StringDecoder.decodeBytesKeyG(539572889, -899963904, 328572220, new byte[0]), new Class[0]).invoke(this.fragment.pickers[i], new Object[0])).intValue()];
                        StringBuilder withPickerText = (StringBuilder) withValue.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(withValue, new Object[]{pickerText});
                        value = (String) withPickerText.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2082658986, new byte[0], -1337903105), new Class[0]).invoke(withPickerText, new Object[0]);
                        if (i < this.fragment.pickers.length - 1) {
                            StringBuilder sb3 = new StringBuilder();
                            StringBuilder valueBuilder = (StringBuilder) sb3.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(sb3, new Object[]{value});
                            String pickerSeparator = StringDecoder.decodeBytesKeyD(new byte[]{-90}, 1464279273, -71904466, -955871534);
                            StringBuilder withPickerSeparator = (StringBuilder) valueBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(valueBuilder, new Object[]{pickerSeparator});
                            value = (String) withPickerSeparator.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2082658986, new byte[0], -1337903105), new Class[0]).invoke(withPickerSeparator, new Object[0]);
                        }
                    }
                } else {
                    throw new NullPointerException(StringDecoder.decodeBytesKeyL(-660838506, 565151883, 1197944540, 1413418921, new byte[0]));
                }
            } else if (DateTimePickerFragment.callback != null) {
                value = StringDecoder.decodeBytesKeyI(-780412360, new byte[0], 1299289641, -1651311884, 1772789924);
                for (int i = 0; i < this.fragment.pickers.length; i++) {
                    StringBuilder sb5 = new StringBuilder();
                    StringBuilder withValue = (StringBuilder) sb5.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(sb5, new Object[]{value});
                    NumberPicker numberPicker = this.fragment.pickers[i];
                    String pickerText = ((String[]) numberPicker.getClass().getMethod(StringDecoder.decodeBytesKeyB(279074594, new byte[0], -518443963), new Class[0]).invoke(numberPicker, new Object[0]))[((Integer) this.fragment.pickers[i].getClass().getMethod(StringDecoder.decodeBytesKeyG(539572889, -899963904, 328572220, new byte[0]), new Class[0]).invoke(this.fragment.pickers[i], new Object[0])).intValue()];
                    StringBuilder withPickerText = (StringBuilder) withValue.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(withValue, new Object[]{pickerText});
                    value = (String) withPickerText.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2082658986, new byte[0], -1337903105), new Class[0]).invoke(withPickerText, new Object[0]);
                    if (i < this.fragment.pickers.length - 1) {
                        StringBuilder sb6 = new StringBuilder();
                        StringBuilder valueBuilder = (StringBuilder) sb6.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(sb6, new Object[]{value});
                        String pickerSeparator = StringDecoder.decodeBytesKeyD(new byte[]{-90}, 1464279273, -71904466, -955871534);
                        StringBuilder withPickerSeparator = (StringBuilder) valueBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(valueBuilder, new Object[]{pickerSeparator});
                        value = (String) withPickerSeparator.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2082658986, new byte[0], -1337903105), new Class[0]).invoke(withPickerSeparator, new Object[0]);
                    }
                }
            } else {
                throw new NullPointerException(StringDecoder.decodeBytesKeyL(-660838506, 565151883, 1197944540, 1413418921, new byte[0]));
            }
            DateTimePickerFragment.callback.onValueSelected(value, this.fragment.pickedValue);
            this.fragment.dismiss();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any exception from the reflective calls unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
