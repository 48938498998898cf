/*
 * Handles the confirm button of a PickerDialogFragment: it turns the dialog's current selection
 * into one text result, passes it with the fragment's selectedValue to the static callback held by
 * PickerDialogFragment, then dismisses the dialog. How the text is built depends on pickerMode:
 * one mode combines two NumberPickers with the fragment's headers and itemNames arrays, mode 3
 * joins the top and bottom text of the item selected in pickerList, and any other mode joins every
 * picker's selected entry in order. Each StringBuilder step and each picker read goes through
 * reflection with method names from StringDecoder, so a failed lookup or call surfaces as the
 * thrown exception.
 */
package unnamed;

import android.view.View;
import android.widget.NumberPicker;

import java.lang.reflect.Method;

public class SubmitClickListener implements View.OnClickListener {

    /**
     * The dialog whose pickers, arrays and mode are read on every click, and which is dismissed
     * once the result has been delivered.
     */
    final PickerDialogFragment fragment;

    SubmitClickListener(PickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Every exception, including reflective lookup failures and the null-callback check below,
        // reaches the catch at the end and is rethrown as is, so a failure before the callback
        // call leaves the dialog open.
        try {
            // Without a callback the click fails at once with a decoded message, before any
            // selection is read.
            if (PickerDialogFragment.cancelCallback == null) {
                throw new NullPointerException(StringDecoder.decodeBytesKeyL(-1311703322, 453751362, 957801904, 64488767, new byte[0]));
            }
            // Starting text of the result: the fall-through branch appends onto it, while the
            // other two branches overwrite it.
            String result = StringDecoder.decodeBytesKeyF(-1317565341, -2142435112, new byte[0], -1850831235);
            // The mode compared here is 2 or 1, depending on whether the parsed decoded number
            // exceeds 1. This branch reads pickers[0] and pickers[1] directly, so it needs at
            // least two pickers.
            if (fragment.pickerMode == (Integer.parseInt(StringDecoder.decodeBytesKeyG(-1798320393, -1054647944, 1458363768, new byte[]{-113})) > 1 ? 2 : 1)) {
                StringBuilder builder = new StringBuilder();
                // The same parsed expression chooses the picker index here (1 or 0) and also sizes
                // the parameter and argument arrays of the next two reflective calls.
                NumberPicker picker = fragment.pickers[Integer.parseInt(StringDecoder.decodeBytesKeyE(537837905, new byte[]{51}, 1005093763, 1095955620)) > 1 ? 1 : 0];
                // Reflectively fetches a String array from the chosen picker. The Integer returned
                // by the next call on the same picker indexes into it, so that Integer must lie
                // within the array.
                String[] pickerValues = (String[]) picker.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(1487502373, -1166362411, new byte[0], -593067045, -2098480618),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(537837905, new byte[]{51}, 1005093763, 1095955620)) > 1 ? 1 : 0])
                        .invoke(picker,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(537837905, new byte[]{51}, 1005093763, 1095955620)) > 1 ? 1 : 0]);
                NumberPicker samePicker = fragment.pickers[Integer.parseInt(StringDecoder.decodeBytesKeyE(537837905, new byte[]{51}, 1005093763, 1095955620)) > 1 ? 1 : 0];
                String pickerValue = pickerValues[((Integer) samePicker.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(630996853, -30108851, new byte[0]),
                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(537837905, new byte[]{51}, 1005093763, 1095955620)) > 1 ? 1 : 0])
                        .invoke(samePicker,
                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(537837905, new byte[]{51}, 1005093763, 1095955620)) > 1 ? 1 : 0])).intValue()];
                Class<?> builderClass = builder.getClass();
                String methodName = StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487);
                // Both array sizes come from another parsed number, 1 when it is above 0. The
                // argument assignment below writes slot 0, so that number has to be positive or
                // the write fails.
                Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1453111536, 250749389, new byte[0], -1286646455, -2021016574)) > 0 ? 1 : 0];
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(537837905, new byte[]{51}, 1005093763, 1095955620)) > 1 ? 1 : 0] = String.class;
                // Looks up a method on StringBuilder by decoded name with one String parameter.
                // The later steps repeat the same lookup, passing String.class directly.
                Method method = builderClass.getMethod(methodName, parameterTypes);
                Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1453111536, 250749389, new byte[0], -1286646455, -2021016574)) > 0 ? 1 : 0];
                arguments[0] = pickerValue;
                StringBuilder step1 = (StringBuilder) method.invoke(builder, arguments);
                // Text placed between the picker's entry and the header. The same decoder call
                // with the same arguments supplies the separator in all three branches.
                String fixedText = StringDecoder.decodeBytesKeyF(1323475715, -1101983117, new byte[]{-118}, 2104388625);
                StringBuilder step2 = (StringBuilder) step1.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(step1, fixedText);
                String[] headers = fragment.headers;
                NumberPicker firstPicker = fragment.pickers[0];
                // The header is chosen by the index read from pickers[0], so headers must have an
                // entry for every index that picker can report.
                String header = headers[((Integer) firstPicker.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(630996853, -30108851, new byte[0]))
                        .invoke(firstPicker)).intValue()];
                StringBuilder step3 = (StringBuilder) step2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(step2, header);
                // A no-argument reflective call turns the first half into a String, which then
                // seeds a fresh builder instead of continuing on the same one.
                String combined = (String) step3.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(813298029, -1420204172, new byte[0]))
                        .invoke(step3);
                StringBuilder secondBuilder = new StringBuilder();
                StringBuilder step4 = (StringBuilder) secondBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(secondBuilder, combined);
                String middleText = StringDecoder.decodeBytesKeyI(-946449102, new byte[]{79}, 565971193, 2029803595, 1451270765);
                StringBuilder step5 = (StringBuilder) step4.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(step4, middleText);
                // The second half always reads pickers[1], whichever index the first half used.
                NumberPicker secondPicker = fragment.pickers[1];
                String[] secondValues = (String[]) secondPicker.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(1487502373, -1166362411, new byte[0], -593067045, -2098480618))
                        .invoke(secondPicker);
                NumberPicker secondPickerAgain = fragment.pickers[1];
                // Example: if pickers[1] reports index 2, this takes entry 2 of its String array
                // and, below, entry 2 of itemNames, so both arrays must be at least three long.
                String secondValue = secondValues[((Integer) secondPickerAgain.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(630996853, -30108851, new byte[0]))
                        .invoke(secondPickerAgain)).intValue()];
                StringBuilder step6 = (StringBuilder) step5.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(step5, secondValue);
                String fixedText2 = StringDecoder.decodeBytesKeyF(1323475715, -1101983117, new byte[]{-118}, 2104388625);
                StringBuilder step7 = (StringBuilder) step6.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(step6, fixedText2);
                String[] itemNames = fragment.itemNames;
                NumberPicker secondPickerForName = fragment.pickers[1];
                String itemName = itemNames[((Integer) secondPickerForName.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(630996853, -30108851, new byte[0]))
                        .invoke(secondPickerForName)).intValue()];
                StringBuilder step8 = (StringBuilder) step7.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(step7, itemName);
                String combined2 = (String) step8.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(813298029, -1420204172, new byte[0]))
                        .invoke(step8);
                // The combined second half is copied into a third builder and closed with one more
                // decoded text to form the final result.
                StringBuilder thirdBuilder = new StringBuilder();
                StringBuilder step9 = (StringBuilder) thirdBuilder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(thirdBuilder, combined2);
                String endText = StringDecoder.decodeBytesKeyJ(-1663059992, -621565902, new byte[0], 430961365, -506290501);
                StringBuilder step10 = (StringBuilder) step9.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(step9, endText);
                // Replaces the starting text entirely; nothing from the initial result survives in
                // this mode.
                result = (String) step10.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(813298029, -1420204172, new byte[0]))
                        .invoke(step10);
            } else if (3 == fragment.pickerMode) {
                // Reads the selected entry of pickerList and casts it to PickerItem; an entry of
                // any other type makes the cast throw.
                PickerListAdapter.PickerItem value = (PickerListAdapter.PickerItem) fragment.pickerList.getValue();
                // With nothing selected the click is ignored: no callback is made and the dialog
                // stays open.
                if (value == null) {
                    return;
                }
                // The result becomes topText, the shared separator and bottomText, in that order,
                // discarding the starting text.
                StringBuilder builder = new StringBuilder();
                String topText = value.topText;
                StringBuilder step1 = (StringBuilder) builder.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(builder, topText);
                String fixedText = StringDecoder.decodeBytesKeyF(1323475715, -1101983117, new byte[]{-118}, 2104388625);
                StringBuilder step2 = (StringBuilder) step1.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(step1, fixedText);
                String bottomText = value.bottomText;
                StringBuilder step3 = (StringBuilder) step2.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                        .invoke(step2, bottomText);
                result = (String) step3.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(813298029, -1420204172, new byte[0]))
                        .invoke(step3);
            } else {
                // Joins every picker's current entry in picker order, starting from the initial
                // text; with no pickers the initial text is delivered unchanged.
                for (int i = 0; i < fragment.pickers.length; i++) {
                    StringBuilder builder = new StringBuilder();
                    // Each pass copies the running result into a new builder, appends this
                    // picker's entry and converts back to String.
                    StringBuilder step1 = (StringBuilder) builder.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                            .invoke(builder, result);
                    NumberPicker picker = fragment.pickers[i];
                    String[] pickerValues = (String[]) picker.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyJ(1487502373, -1166362411, new byte[0], -593067045, -2098480618))
                            .invoke(picker);
                    NumberPicker samePicker = fragment.pickers[i];
                    // As in the first branch, the Integer read from the picker indexes its own
                    // String array and must be within it.
                    String pickerValue = pickerValues[((Integer) samePicker.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(630996853, -30108851, new byte[0]))
                            .invoke(samePicker)).intValue()];
                    StringBuilder step2 = (StringBuilder) step1.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                            .invoke(step1, pickerValue);
                    result = (String) step2.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(813298029, -1420204172, new byte[0]))
                            .invoke(step2);
                    // The separator goes only between entries: for three pickers showing A, B and
                    // C the result is the start text, then A, separator, B, separator, C.
                    if (i < fragment.pickers.length - 1) {
                        StringBuilder nextBuilder = new StringBuilder();
                        StringBuilder step3 = (StringBuilder) nextBuilder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                                .invoke(nextBuilder, result);
                        String fixedText = StringDecoder.decodeBytesKeyF(1323475715, -1101983117, new byte[]{-118}, 2104388625);
                        StringBuilder step4 = (StringBuilder) step3.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[0], 817711916, -536076262, 349071797, -605245487), String.class)
                                .invoke(step3, fixedText);
                        result = (String) step4.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyC(813298029, -1420204172, new byte[0]))
                                .invoke(step4);
                    }
                }
            }
            // Delivers the text together with the fragment's selectedValue; dismissal happens only
            // after the callback returns normally.
            PickerDialogFragment.cancelCallback.onValueSelected(result, fragment.selectedValue);
            fragment.dismiss();
        } catch (Throwable th) {
            // rethrow never returns; writing throw here only tells the compiler that this path
            // ends.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so checked exceptions such as reflective failures
        // pass through without being wrapped or declared.
        throw (T) thrown;
    }
}
