package unnamed;

import android.view.View;
import android.widget.NumberPicker;

import java.lang.reflect.Method;

public class DateTimePickerFragment$4 implements View.OnClickListener {
    final DateTimePickerFragment fragment;

    DateTimePickerFragment$4(DateTimePickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            String str;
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
                    StringBuilder methodHook = (StringBuilder) method.invoke(sb, args);
                    String separator = StringDecoder.decodeBytesKeyD(new byte[]{-90}, 1464279273, -71904466, -955871534);
                    Class builderClass2 = methodHook.getClass();
                    String appendName2 = StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370);
                    Class[] parameterTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-909016617, new byte[0], -595905004)) > 0 ? 1 : 0];
                    parameterTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyI(-64143630, new byte[0], -348924453, -1526858049, -429162820)) > 1 ? 1 : 0] = String.class;
                    Method method2 = builderClass2.getMethod(appendName2, parameterTypes2);
                    Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-909016617, new byte[0], -595905004)) > 0 ? 1 : 0];
                    args2[Integer.parseInt(StringDecoder.decodeBytesKeyI(-64143630, new byte[0], -348924453, -1526858049, -429162820)) > 1 ? 1 : 0] = separator;
                    StringBuilder methodHook2 = (StringBuilder) method2.invoke(methodHook, args2);
                    str = (String) methodHook2.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2082658986, new byte[0], -1337903105), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-64143630, new byte[0], -348924453, -1526858049, -429162820)) > 1 ? 1 : 0]).invoke(methodHook2, new Object[0]);
                    for (int i = 0; i < this.fragment.pickers.length; i++) {
                        StringBuilder sb2 = new StringBuilder();
                        StringBuilder methodHook3 = (StringBuilder) sb2.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(sb2, new Object[]{str});
                        NumberPicker numberPicker = this.fragment.pickers[i];
                        String methodHook4 = ((String[]) numberPicker.getClass().getMethod(StringDecoder.decodeBytesKeyB(279074594, new byte[0], -518443963), new Class[0]).invoke(numberPicker, new Object[0]))[((Integer) this.fragment.pickers[i].getClass().getMethod(StringDecoder.decodeBytesKeyG(539572889, -899963904, 328572220, new byte[0]), new Class[0]).invoke(this.fragment.pickers[i], new Object[0])).intValue()];
                        StringBuilder methodHook5 = (StringBuilder) methodHook3.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(methodHook3, new Object[]{methodHook4});
                        str = (String) methodHook5.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2082658986, new byte[0], -1337903105), new Class[0]).invoke(methodHook5, new Object[0]);
                        if (i < this.fragment.pickers.length - 1) {
                            StringBuilder sb3 = new StringBuilder();
                            StringBuilder methodHook6 = (StringBuilder) sb3.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(sb3, new Object[]{str});
                            String methodHook7 = StringDecoder.decodeBytesKeyD(new byte[]{-90}, 1464279273, -71904466, -955871534);
                            StringBuilder sb4 = methodHook6;
                            String str2 = methodHook7;
                            StringBuilder methodHook8 = (StringBuilder) sb4.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(sb4, new Object[]{str2});
                            str = (String) methodHook8.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2082658986, new byte[0], -1337903105), new Class[0]).invoke(methodHook8, new Object[0]);
                        }
                    }
                } else {
                    throw new NullPointerException(StringDecoder.decodeBytesKeyL(-660838506, 565151883, 1197944540, 1413418921, new byte[0]));
                }
            } else if (DateTimePickerFragment.callback != null) {
                str = StringDecoder.decodeBytesKeyI(-780412360, new byte[0], 1299289641, -1651311884, 1772789924);
                for (int i2 = 0; i2 < this.fragment.pickers.length; i2++) {
                    StringBuilder sb5 = new StringBuilder();
                    StringBuilder methodHook9 = (StringBuilder) sb5.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(sb5, new Object[]{str});
                    NumberPicker numberPicker2 = this.fragment.pickers[i2];
                    String str3 = ((String[]) numberPicker2.getClass().getMethod(StringDecoder.decodeBytesKeyB(279074594, new byte[0], -518443963), new Class[0]).invoke(numberPicker2, new Object[0]))[((Integer) this.fragment.pickers[i2].getClass().getMethod(StringDecoder.decodeBytesKeyG(539572889, -899963904, 328572220, new byte[0]), new Class[0]).invoke(this.fragment.pickers[i2], new Object[0])).intValue()];
                    StringBuilder methodHook10 = (StringBuilder) methodHook9.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(methodHook9, new Object[]{str3});
                    str = (String) methodHook10.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2082658986, new byte[0], -1337903105), new Class[0]).invoke(methodHook10, new Object[0]);
                    if (i2 < this.fragment.pickers.length - 1) {
                        StringBuilder sb6 = new StringBuilder();
                        StringBuilder methodHook11 = (StringBuilder) sb6.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(sb6, new Object[]{str});
                        String methodHook12 = StringDecoder.decodeBytesKeyD(new byte[]{-90}, 1464279273, -71904466, -955871534);
                        StringBuilder sb7 = methodHook11;
                        String str4 = methodHook12;
                        StringBuilder methodHook13 = (StringBuilder) sb7.getClass().getMethod(StringDecoder.decodeBytesKeyI(1921398095, new byte[0], -1073487105, 546215853, -812765370), new Class[]{String.class}).invoke(sb7, new Object[]{str4});
                        str = (String) methodHook13.getClass().getMethod(StringDecoder.decodeBytesKeyB(-2082658986, new byte[0], -1337903105), new Class[0]).invoke(methodHook13, new Object[0]);
                    }
                }
            } else {
                throw new NullPointerException(StringDecoder.decodeBytesKeyL(-660838506, 565151883, 1197944540, 1413418921, new byte[0]));
            }
            DateTimePickerFragment.callback.onValueSelected(str, this.fragment.pickedValue);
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
