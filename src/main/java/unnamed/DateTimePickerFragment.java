/*
 * Shows a dialog of NumberPicker wheels built from option lists in its arguments, mirrors each
 * wheel's text in labels, and on OK joins every wheel's shown text into one string for a static
 * callback. newInstance stores that callback and packs a title and a nested Bundle into the
 * arguments. onCreate then runs readArguments to fill pickerValues, selectedIndices, selectedFlags
 * and pickerMode, and onCreateView builds one wheel per option list. Many calls go through
 * reflection with method names produced by StringDecoder, and checked failures are rethrown
 * unchecked by sneakyThrow. In date-time mode, moving the first wheel between two marker texts
 * shifts currentDate by one.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.webinterface.DeviceResource;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 피커 프래그먼트, 날짜 시간 데이터 피커를 제공함
 */
public class DateTimePickerFragment extends DialogFragment {
    /**
     * Shared by every instance because it is static: each newInstance call replaces it, so results
     * from any open picker go to the handler passed most recently. It may be null, and each of its
     * uses (onCancel, the OK click and the cancel click) tests for null first.
     */
    static PickerResultHandler callback;

    /**
     * Wheel layout modes kept in pickerMode. MODE_DATE is the default and stays in place when
     * readArguments takes the single-list path or finds no nested bundle; onCreateView hides
     * timeLayout only in this mode.
     */
    private static final int MODE_DATE = 0;
    /**
     * Set by readArguments when the nested bundle's boolean under DeviceResource.IS_NATIVE_PICKER
     * is true; the option data is then a bare JSON array, and currentDate is not read.
     */
    private static final int MODE_TIME = 1;
    /**
     * Set when that boolean is false; the data is then a JSON object carrying currentDate and the
     * wheel array, and onCreateView shows yearView and installs the listener that can move
     * currentDate by one.
     */
    private static final int MODE_DATE_TIME = 2;

    /**
     * Public key whose text StringDecoder builds when the class is initialized.
     */
    public static final String ARGUMENT_KEY = StringDecoder.decodeBytesKeyJ(1609148940, 1857802241, new byte[]{}, -1887381793, 443044661);
    /**
     * Log tag passed to the LogHelper debug calls; it equals the simple class name.
     */
    final String TAG = DateTimePickerFragment.class.getSimpleName();

    /**
     * Container the created wheels are added to. onCreateView casts the looked-up view to
     * LinearLayout, and each wheel's layout params are later cast to LinearLayout.LayoutParams on
     * that basis.
     */
    private ViewGroup pickerLayout;
    /**
     * One wheel per entry of pickerValues, created in onCreateView. Position i also indexes
     * selectedIndices and selectedFlags, and positions 0 to 3 drive dateView, ampmView, hourView
     * and minuteView; wheels past position 3 get no label.
     */
    NumberPicker[] pickers; // 피커들
    /**
     * Option texts, one String array per wheel, appended in readArguments. Its size fixes how many
     * wheels onCreateView creates, so readArguments has to run before onCreateView, as onCreate
     * arranges.
     */
    private final ArrayList<String[]> pickerValues = new ArrayList<>();
    private Button okButton;
    private Button cancelButton;
    /**
     * Labels mirroring wheels 0 to 3 in order; every value-change listener in this class writes
     * the selected text of the matching wheel into one of them.
     */
    TextView dateView;
    TextView ampmView;
    TextView hourView;
    TextView minuteView;
    /**
     * Holds the time labels; onCreateView hides it when pickerMode is MODE_DATE.
     */
    private LinearLayout timeLayout;
    /**
     * Shows currentDate followed by a StringDecoder suffix; visible only in MODE_DATE_TIME, where
     * it is rebuilt after each one-day shift.
     */
    private TextView yearView;
    /**
     * Style code read from the arguments; onCreate treats 1, 2 and every other value as three
     * separate theme families.
     */
    private int dialogStyle;
    private String title;
    private String message;
    private String label;
    private String hint;
    /**
     * Only readArguments changes this; onCreateView reads it to pick visibility and the listener
     * variant.
     */
    int pickerMode = MODE_DATE;
    /**
     * Start position for each wheel, parsed from the option data. A failed parse leaves 0, and
     * onCreateView also falls back to 0 when the stored value is above the wheel's limit.
     */
    private int[] selectedIndices; // 선택된 번호, 즉 피커 값
    /**
     * Per-wheel flag handed to a boolean setter of each wheel in onCreateView. It is true only
     * when the descriptor's text matches a StringDecoder constant ignoring case, and false on the
     * single-list path or after a failed read.
     */
    private boolean[] selectedFlags;
    /**
     * A number kept as text: read from the JSON object in MODE_DATE_TIME, parsed to an int by
     * wheel 0's listener, moved up or down by one, stored back as text, and used as the start of
     * yearView's text.
     */
    String currentDate;
    /**
     * Text of wheel 0 after its latest change, while previousValue holds the text before it; the
     * date-time listener tests this pair against two marker texts to detect a step across them.
     * onCreateView seeds currentValue with wheel 0's first text.
     */
    private String currentValue = StringDecoder.decodeBytesKeyA(new byte[]{}, -248736920, 1828130261);
    private String previousValue = StringDecoder.decodeBytesKeyA(new byte[]{}, -248736920, 1828130261);
    /**
     * Filled from the arguments under the key newInstance used for the title; readArguments only
     * tests it against null to choose between the multi-wheel JSON path and the single-list path.
     */
    String pickedValue;

    /**
     * DateTimePickerFragment 생성하며 콜백 및 Bundle 인자 설정
     */
    public static DateTimePickerFragment newInstance(PickerResultHandler cb, String title, Bundle args) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Stored before the fragment exists and not placed in the arguments, so a fragment
        // recreated by the framework still reports to whatever handler the static field holds at
        // that time.
        callback = cb;
        DateTimePickerFragment fragment = new DateTimePickerFragment();
        // Fresh outer bundle; the two reflective calls below store the title under one
        // StringDecoder key and the caller's Bundle under another, and readArguments reads both
        // back with the same keys.
        Bundle arguments = new Bundle();
        String valueKey = StringDecoder.decodeBytesKeyL(-1497119402, 417955200, 1211709618, -548349727, new byte[]{});
        Class argumentsClass = arguments.getClass();
        String methodName = StringDecoder.decodeBytesKeyE(-1769114611, new byte[]{}, -38198582, -174676667);
        // The type array's length and slot indexes come from comparing numbers parsed from
        // StringDecoder output. Class.getMethod only matches when the array equals the target's
        // parameter list exactly, so a leftover null slot or an extra slot makes it throw
        // NoSuchMethodException.
        Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 738711483, -1302824304, 406313396)) > 3 ? 3 : 2];
        types[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = String.class;
        types[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0] = String.class;
        Method method = argumentsClass.getMethod(methodName, types);
        // Argument slots are computed by the same comparisons as the type slots, so valueKey lands
        // beside the first String type and the title beside the second.
        Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 738711483, -1302824304, 406313396)) > 3 ? 3 : 2];
        values[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = valueKey;
        values[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0] = title;
        // Stores the title in the outer bundle; a failure inside the called method reaches the
        // caller wrapped in InvocationTargetException, which newInstance declares.
        method.invoke(arguments, values);
        String bundleKey = StringDecoder.decodeBytesKeyA(new byte[]{}, 984851448, 919961956);
        Class argumentsClass1 = arguments.getClass();
        // This lookup takes a String and a Parcelable, which fits the caller's Bundle being stored
        // as a value under bundleKey.
        String methodName1 = StringDecoder.decodeBytesKeyC(1782864749, -803056366, new byte[]{});
        Class[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 738711483, -1302824304, 406313396)) > 1 ? 2 : 1];
        types1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = String.class;
        types1[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0] = Parcelable.class;
        Method method1 = argumentsClass1.getMethod(methodName1, types1);
        Object[] values1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 738711483, -1302824304, 406313396)) <= 3 ? 2 : 3];
        // Here the slots are fixed: bundleKey first, then the caller's args bundle.
        values1[0] = bundleKey;
        values1[1] = args;
        method1.invoke(arguments, values1);
        // Unlike the static callback, the arguments stay with the fragment through recreation and
        // are read in onCreate via readArguments.
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * 피커의 필드 하나를 찾아 색상 Drawable로 설정
     */
    private void setPickerFieldColor(NumberPicker picker, int color) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // NumberPicker.class.getClass() is Class itself, so this finds a Class method by its
        // StringDecoder name, and the invoke that follows runs it on NumberPicker.class; the
        // Field[] cast requires that method to return NumberPicker's fields.
        Method method = NumberPicker.class.getClass()
                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -217992627, -1311783803),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0]);
        // Zero or one argument slot, chosen by the same parsed comparison used for the lookup; a
        // zero-length array means a call with no arguments.
        int argCount = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0;
        Field[] fields = (Field[]) method.invoke(NumberPicker.class, new Object[argCount]);
        int length = fields.length;
        int index;
        // The scan starts at field 0 or field 1 depending on that comparison; with 1 the first
        // field is never examined.
        if (Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1) {
            index = 1;
        } else {
            index = 0;
        }
        while (index < length) {
            Field field = fields[index];
            // Reads a String from the current field through a no-argument Field method named by
            // StringDecoder.
            String fieldText = (String) field.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1052945841, -574289609, -2065774739, 1332625003),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0])
                    .invoke(field,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0]);
            String wanted = StringDecoder.decodeBytesKeyI(-1573539093, new byte[]{}, -426697654, 1572152503, -2086142063);
            Class textClass = fieldText.getClass();
            // Tests that text against wanted with a one-Object-parameter String method returning
            // Boolean; a field that fails the test is skipped and the scan moves on.
            String methodName = StringDecoder.decodeBytesKeyF(-872745687, 1456640537, new byte[]{}, -1268073330);
            Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
            types[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = Object.class;
            Method compare = textClass.getMethod(methodName, types);
            Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
            values[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = wanted;
            if (!(Boolean) compare.invoke(fieldText, values)) {
                index++;
                continue;
            }
            // Passes flag, itself from a parsed comparison, to a boolean-parameter Field method
            // before the write.
            boolean flag = Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0;
            field.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyK(284961818, -1601142016, -1142184428, new byte[]{}, 593466602), boolean.class)
                    .invoke(field, flag);
            try {
                // Writes a new ColorDrawable built from the int argument into the matched field of
                // this picker. Each of the three caught exceptions is passed to a no-argument
                // method looked up on its own class; in every case the loop ends at break, so only
                // the first matching field is touched, and with no match nothing changes.
                field.set(picker, new ColorDrawable(color));
            } catch (IllegalArgumentException e) {
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -26088351, -64916146, -738642132, 1626956317)).invoke(e);
            } catch (Resources.NotFoundException e) {
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -26088351, -64916146, -738642132, 1626956317)).invoke(e);
            } catch (IllegalAccessException e) {
                e.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -26088351, -64916146, -738642132, 1626956317)).invoke(e);
            }
            break;
        }
    }

    /**
     * 인자 읽기
     */
    private void readArguments() {
        try {
            // Requires the arguments set by newInstance; every entry below is read from this
            // bundle or from the bundle nested inside it.
            Bundle args = getArguments();
            // Same StringDecoder key newInstance used for the title, so pickedValue receives
            // whatever is stored under the title's key.
            String valueKey = StringDecoder.decodeBytesKeyL(-1497119402, 417955200, 1211709618, -548349727, new byte[]{});
            Class argsClass = args.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(-2097703846, new byte[]{}, -112509156, -1407441984);
            Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
            types[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = String.class;
            Method method = argsClass.getMethod(methodName, types);
            Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
            values[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = valueKey;
            pickedValue = (String) method.invoke(args, values);
            // Read with a String-parameter bundle method; the result is cast to Integer and
            // unboxed into dialogStyle, which onCreate uses for the theme.
            String styleKey = StringDecoder.decodeBytesKeyF(30161104, 1645622798, new byte[]{}, -903413205);
            Class argsClass1 = args.getClass();
            String methodName1 = StringDecoder.decodeBytesKeyG(420353944, 1243121414, -147377620, new byte[]{});
            Class[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
            types1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = String.class;
            Method method1 = argsClass1.getMethod(methodName1, types1);
            Object[] values1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
            values1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = styleKey;
            dialogStyle = (Integer) method1.invoke(args, values1);
            // Same key newInstance used for the caller's Bundle, so pickerArgs is that nested
            // bundle, fetched through a method whose result is cast to Bundle.
            String bundleKey = StringDecoder.decodeBytesKeyA(new byte[]{}, 984851448, 919961956);
            Class argsClass2 = args.getClass();
            String methodName2 = StringDecoder.decodeBytesKeyB(-1429324907, new byte[]{}, -828170476);
            Class[] types2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
            types2[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = String.class;
            Bundle pickerArgs = (Bundle) argsClass2.getMethod(methodName2, types2).invoke(args, bundleKey);
            // Builds a debug line by reflective StringBuilder appends, each returning the builder
            // for the next call, with the nested bundle turned into text by a no-argument method.
            StringBuilder builder = new StringBuilder();
            String logPrefix = StringDecoder.decodeBytesKeyC(1980771248, 591181293, new byte[]{});
            StringBuilder builder1 = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1500154314, new byte[]{}, -1458211884), String.class)
                    .invoke(builder, logPrefix);
            String argsText = (String) pickerArgs.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(430509666, new byte[]{}, -1445470996, 1828715397))
                    .invoke(pickerArgs);
            StringBuilder builder2 = (StringBuilder) builder1.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1500154314, new byte[]{}, -1458211884), String.class)
                    .invoke(builder1, argsText);
            LogHelper.logDebugWithTag(TAG, (String) builder2.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(430509666, new byte[]{}, -1445470996, 1828715397))
                    .invoke(builder2));
            // Multi-wheel path, taken only when both the title entry and the nested bundle are
            // present; the native-picker boolean then chooses between the JSON object format and
            // the bare JSON array format.
            if (pickedValue != null && pickerArgs != null) {
                String nativeKey = DeviceResource.IS_NATIVE_PICKER;
                // A false value under DeviceResource.IS_NATIVE_PICKER selects the date-time
                // format.
                if (!(Boolean) pickerArgs.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(-1766907827, new byte[]{}, -2002970055), String.class)
                        .invoke(pickerArgs, nativeKey)) {
                    try {
                        // The mode is set before parsing, so a JSONException still leaves
                        // MODE_DATE_TIME together with whatever wheels were appended before the
                        // failure.
                        pickerMode = MODE_DATE_TIME;
                        // The option data arrives as one JSON string in the nested bundle; its
                        // object holds currentDate and, as another string, the array of wheel
                        // descriptors, which is parsed a second time.
                        JSONObject json = new JSONObject(pickerArgs.getString(StringDecoder.decodeBytesKeyD(new byte[]{}, -1268162747, 1697852518, 386997756)));
                        currentDate = json.getString(StringDecoder.decodeBytesKeyJ(1885063684, 1072225135, new byte[]{}, -1427949557, -1634159790));
                        JSONArray dateTimeAry = new JSONArray(json.getString(StringDecoder.decodeBytesKeyE(-47501050, new byte[]{}, -343293362, 743604601)));
                        int length = dateTimeAry.length();
                        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyI(1217860273, new byte[]{}, -883737394, 1935966409, 1640100845) + length);

                        // Both arrays are sized to the descriptor count before any wheel is read,
                        // giving one slot per wheel with defaults 0 and false.
                        selectedIndices = new int[dateTimeAry.length()];
                        selectedFlags = new boolean[dateTimeAry.length()];
                        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyH(new byte[]{}, -643290320, -1047524927, 74591321, -1418125943) + dateTimeAry.toString());
                        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyD(new byte[]{}, -1671446001, 1325149056, 1736915756) + selectedIndices.toString());
                        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyG(-331351997, -208578890, 111161916, new byte[]{}) + selectedFlags.toString());

                        for (int index = 0; index < dateTimeAry.length(); index++) {
                            // Each descriptor carries its options as a JSON string that is parsed
                            // again. The String array is appended before the start index is read,
                            // so a wheel keeps its slot and options even when the index read
                            // fails.
                            JSONArray array = new JSONArray(dateTimeAry.getJSONObject(index).getString(StringDecoder.decodeBytesKeyF(1377076933, 1792803190, new byte[]{}, -347330846)));
                            pickerValues.add(new String[array.length()]);
                            try {
                                // Integer.valueOf on the descriptor's text; a missing entry or
                                // non-numeric text lands in the catch. The flag is true only when
                                // another entry equals a StringDecoder constant ignoring case.
                                selectedIndices[index] = Integer.valueOf(dateTimeAry.getJSONObject(index).getString(StringDecoder.decodeBytesKeyD(new byte[]{}, -480939511, -1304329850, -1078662041)));
                                selectedFlags[index] = StringDecoder.decodeBytesKeyD(new byte[]{}, -1550141952, -1511071399, 1636028868).equalsIgnoreCase(dateTimeAry.getJSONObject(index).getString(StringDecoder.decodeBytesKeyK(-1273825583, -686566221, -805887111, new byte[]{}, 1067025384)));
                            } catch (Exception e) {
                                // Any failure in the index or flag read resets the start to 0,
                                // even when the index itself had parsed; a flag not yet set keeps
                                // its default false.
                                selectedIndices[index] = 0;
                                LogHelper.logInfoWithTag(StringDecoder.decodeBytesKeyE(-289025134, new byte[]{}, -756189539, -2012550644), StringDecoder.decodeBytesKeyH(new byte[]{}, 557809484,
                                        1995575606, 96441836, -801844070) + e);
                                e.printStackTrace();
                            }
                            // Copies each option text in order. A wheel with no options keeps an
                            // empty array, which later gives it an upper limit of 0 minus 1, that
                            // is -1.
                            for (int subIndex = 0; subIndex < array.length(); subIndex++) {
                                String val = array.getString(subIndex);
                                pickerValues.get(index)[subIndex] = val;
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON ends the whole parse; the exception is passed to a
                        // no-argument method looked up on its class, and readArguments then
                        // returns normally.
                        e.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -26088351, -64916146, -738642132, 1626956317)).invoke(e);
                    }
                } else {
                    try {
                        // Native boolean true: the same per-wheel parsing as the date-time branch,
                        // except that the stored string is itself the descriptor array and
                        // currentDate is never read.
                        pickerMode = MODE_TIME;
                        JSONArray dateTimeAry = new JSONArray(pickerArgs.getString(
                                StringDecoder.decodeBytesKeyD(new byte[]{}, -1268162747, 1697852518, 386997756)));
                        selectedIndices = new int[dateTimeAry.length()];
                        selectedFlags = new boolean[dateTimeAry.length()];
                        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyC(1980771248, 591181293, new byte[]{}) + dateTimeAry.toString());
                        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyC(1980771248, 591181293, new byte[]{}) + selectedIndices.toString());

                        for (int index = 0; index < dateTimeAry.length(); index++) {
                            JSONArray array = new JSONArray(dateTimeAry.getJSONObject(index).getString(StringDecoder.decodeBytesKeyF(1377076933, 1792803190, new byte[]{}, -347330846)));
                            pickerValues.add(new String[array.length()]);
                            try {
                                selectedIndices[index] = Integer.valueOf(dateTimeAry.getJSONObject(index).getString(StringDecoder.decodeBytesKeyD(new byte[]{}, -480939511, -1304329850, -1078662041)));
                                selectedFlags[index] = StringDecoder.decodeBytesKeyD(new byte[]{}, -1550141952, -1511071399, 1636028868).equalsIgnoreCase(dateTimeAry.getJSONObject(index).getString(StringDecoder.decodeBytesKeyK(-1273825583, -686566221, -805887111,
                                        new byte[]{-112, -57, 56, -34, -76, -48, 53, -53, -124, -63, 54, -36, -80, -35, 60, -53, -117}, 1067025384)));
                            } catch (Exception e) {
                                selectedIndices[index] = 0;
                                LogHelper.logInfoWithTag(StringDecoder.decodeBytesKeyE(-289025134, new byte[]{}, -756189539, -2012550644), StringDecoder.decodeBytesKeyH(new byte[]{}, 557809484, 1995575606, 96441836, -801844070) + e);
                                e.printStackTrace();
                            }
                            for (int subIndex = 0; subIndex < array.length(); subIndex++) {
                                String val = array.getString(subIndex);
                                pickerValues.get(index)[subIndex] = val;
                            }
                        }
                    } catch (JSONException e) {
                        e.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -26088351, -64916146, -738642132, 1626956317)).invoke(e);
                    }
                }
            } else if (pickerArgs != null) {
                // 단 피커 시간 데이터 처리
                selectedIndices = new int[1];
                // Single-list path when the title entry is absent but the nested bundle exists:
                // exactly one wheel, starting at position 0 with a false flag, and pickerMode
                // stays MODE_DATE.
                selectedFlags = new boolean[1];
                String listKey = StringDecoder.decodeBytesKeyF(1377076933, 1792803190, new byte[]{}, -347330846);
                // The option list is an ArrayList fetched by a String-parameter bundle method. The
                // same StringDecoder name is looked up with an int parameter on the lists below,
                // and the size comes from a no-argument method returning Integer.
                ArrayList val = (ArrayList) pickerArgs.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -33226296, 2043929686), String.class)
                        .invoke(pickerArgs, listKey);
                // The array is sized first and appended through a one-Object-parameter list
                // method. The loop below fills it in place, which works because the list holds a
                // reference to this same array.
                String[] firstValues = new String[((Integer) val.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(1491016761, new byte[]{}, -19670700, -1997769797))
                        .invoke(val)).intValue()];
                ((Boolean) pickerValues.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyK(-550042678, -2075530803, 5080295, new byte[]{}, 268826626), Object.class)
                        .invoke(pickerValues, new Object[]{firstValues})).booleanValue();
                // 데이터가 하나만 있음
                selectedIndices[0] = 0;
                selectedFlags[0] = false;
                // The size is looked up again on each loop test. Each item is cast to String, so a
                // non-String entry throws ClassCastException, which the outer catch rethrows.
                for (int valueIndex = 0; valueIndex < ((Integer) val.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(1491016761, new byte[]{}, -19670700, -1997769797))
                        .invoke(val)).intValue(); valueIndex++) {
                    String item = (String) val.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -33226296, 2043929686), int.class)
                            .invoke(val, valueIndex);
                    ((String[]) pickerValues.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -33226296, 2043929686), int.class)
                            .invoke(pickerValues, 0))[valueIndex] = item;
                }
            }
        } catch (Throwable thrown) {
            // Rethrown unchanged through sneakyThrow, so onCreate fails with it; a failure inside
            // a reflectively called method arrives wrapped in InvocationTargetException.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 뷰들을 찾아 연결하고 피커마다 값 변경 리스너 설정
     */
    private void bindViews(View startView) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Picks one of two layout ids by comparing a number parsed from StringDecoder output with
        // a fixed threshold. The view is found through a one-int-parameter View method named by
        // StringDecoder and cast to TextView.
        int dateId = Integer.parseInt(StringDecoder.decodeBytesKeyK(2140321984, -1639995929, -1729362894, new byte[]{}, -1128236611)) > 2131297801 ? R.id.tv_divider
                : R.id.tv_date;
        Class viewClass = startView.getClass();
        String methodName = StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288);
        Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        types[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = int.class;
        Method method = viewClass.getMethod(methodName, types);
        Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        values[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = dateId;
        dateView = (TextView) method.invoke(startView, values);
        // Same pattern for the am/pm label: a parsed comparison chooses between two ids before the
        // lookup.
        int ampmId = Integer.parseInt(StringDecoder.decodeBytesKeyL(428710327, 2100219308, 351205987, -364060808, new byte[]{})) > 2131297793 ? R.id.tv_body
                : R.id.tv_ampm;
        Class viewClass1 = startView.getClass();
        String methodName1 = StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288);
        Class[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        types1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = int.class;
        Method method1 = viewClass1.getMethod(methodName1, types1);
        Object[] values1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        values1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = ampmId;
        ampmView = (TextView) method1.invoke(startView, values1);
        // The remaining ids are fixed. Each result is cast to its field's type, so a view of
        // another class there throws ClassCastException.
        hourView = (TextView) startView.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                .invoke(startView, R.id.tv_hour);
        minuteView = (TextView) startView.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                .invoke(startView, R.id.tv_minute);
        okButton = (Button) startView.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                .invoke(startView, R.id.okButton);
        cancelButton = (Button) startView.getClass()
                .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                .invoke(startView, R.id.cancelButton);

        // Gives every existing wheel a PickerIndexListener carrying its own position. pickers must
        // already be created, and each listener is registered through a
        // one-OnValueChangeListener-parameter method.
        for (int index = 0; index < pickers.length; index++) {
            NumberPicker picker = pickers[index];
            PickerIndexListener listener = new PickerIndexListener(index);
            picker.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyC(-663025183, -1808651050, new byte[]{}), NumberPicker.OnValueChangeListener.class)
                    .invoke(picker, listener);
        }
    }

    /**
     * 버튼들 모니터링 시작
     */
    private void bindButtons() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Registers OkClickListener and CancelClickListener through a
        // one-View.OnClickListener-parameter method. okButton and cancelButton must already be
        // found, which onCreateView does before it calls this.
        OkClickListener okListener = new OkClickListener();
        Class okClass = okButton.getClass();
        String methodName = StringDecoder.decodeBytesKeyF(1175269476, -1325622917, new byte[]{}, -1907800255);
        Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        types[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = View.OnClickListener.class;
        Method method = okClass.getMethod(methodName, types);
        Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        values[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = okListener;
        method.invoke(okButton, values);
        CancelClickListener cancelListener = new CancelClickListener();
        Class cancelClass = cancelButton.getClass();
        String methodName1 = StringDecoder.decodeBytesKeyF(1175269476, -1325622917, new byte[]{}, -1907800255);
        Class[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        types1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = View.OnClickListener.class;
        Method method1 = cancelClass.getMethod(methodName1, types1);
        Object[] values1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        values1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) <= 1 ? 0 : 1] = cancelListener;
        method1.invoke(cancelButton, values1);
    }

    /**
     * 피커를 모니터링 시작함
     */
    private void bindPickerListeners() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Attaches one fixed-position listener to each of the first four wheels; the first two
        // positions come from parsed comparisons.
        NumberPicker picker = pickers[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0];
        PickerZeroValueListener zeroListener = new PickerZeroValueListener();
        Class pickerClass = picker.getClass();
        String methodName = StringDecoder.decodeBytesKeyC(-663025183, -1808651050, new byte[]{});
        Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        types[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = NumberPicker.OnValueChangeListener.class;
        Method method = pickerClass.getMethod(methodName, types);
        Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        values[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = zeroListener;
        method.invoke(picker, values);
        NumberPicker picker1 = pickers[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        PickerFirstValueListener firstListener = new PickerFirstValueListener();
        Class pickerClass1 = picker1.getClass();
        String methodName1 = StringDecoder.decodeBytesKeyC(-663025183, -1808651050, new byte[]{});
        Class[] types1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        types1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = NumberPicker.OnValueChangeListener.class;
        Method method1 = pickerClass1.getMethod(methodName1, types1);
        Object[] values1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        values1[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = firstListener;
        method1.invoke(picker1, values1);
        // pickers[2] and pickers[3] are indexed directly, so fewer than four wheels throws
        // ArrayIndexOutOfBoundsException. Each listener reads the wheel at its own position, so it
        // has to be attached to that wheel.
        NumberPicker picker2 = pickers[2];
        PickerSecondValueListener secondListener = new PickerSecondValueListener();
        picker2.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(-663025183, -1808651050, new byte[]{}), NumberPicker.OnValueChangeListener.class)
                .invoke(picker2, secondListener);
        NumberPicker picker3 = pickers[3];
        PickerThirdValueListener thirdListener = new PickerThirdValueListener();
        picker3.getClass()
                .getMethod(StringDecoder.decodeBytesKeyC(-663025183, -1808651050, new byte[]{}), NumberPicker.OnValueChangeListener.class)
                .invoke(picker3, thirdListener);
    }

    /**
     * Takes a long from a static no-argument method of a class loaded by name, wraps it in a Date,
     * and formats it with a SimpleDateFormat whose pattern comes from StringDecoder. The
     * formatting call is a one-Date-parameter method cast to String, and the formatter uses the
     * default locale and time zone.
     */
    private String formatDate() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String result = StringDecoder.decodeBytesKeyA(new byte[]{}, -248736920, 1828130261);

        long millis = (Long) Class.forName(StringDecoder.decodeBytesKeyB(268240835, new byte[]{}, -369488001))
                .getMethod(StringDecoder.decodeBytesKeyJ(929426551, -364278905, new byte[]{}, 1506337567, -502893886),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0])
                .invoke(null,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0]);
        Date date = new Date(millis);

        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decodeBytesKeyH(new byte[]{}, -398453017, 860261275, -772007500, 2125814751));
        Class formatClass = dateFormat.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[]{}, 290907221, -2040434088);
        Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        types[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = Date.class;
        Method method = formatClass.getMethod(methodName, types);
        Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
        values[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = date;
        // Replaces the initial StringDecoder text, so the return value is either the formatted
        // text or an exception.
        result = (String) method.invoke(dateFormat, values);

        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        // Only forwards to the Activity overload of onAttach in the superclass.
        super.onAttach(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (callback != null) {
            callback.onFinish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // style starts at 1, which is DialogFragment.STYLE_NO_TITLE; each branch drops it to 0,
        // STYLE_NORMAL, when the parsed number is not positive.
        int style = 1;
        // Whether the instance is retained across configuration changes depends on a parsed
        // comparison; onDestroyView checks the same setting.
        setRetainInstance(Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0);
        // Has to run before the theme choice because it sets dialogStyle, and before onCreateView
        // because it fills pickerValues.
        readArguments();
        int mode = dialogStyle;
        int theme;
        // dialogStyle 1 uses the dark Holo dialog themes, 2 the light Holo dialog themes, and any
        // other value the light NoActionBar ones; within each family, comparing a parsed number
        // with a fixed constant picks one of two themes.
        if (mode != 1) {
            if (mode != 2) {
                if (Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) <= 0) {
                    style = 0;
                }
                // Default family: light NoActionBar with MinWidth, unless the parsed number is at
                // most the constant, which drops MinWidth.
                int threshold = Integer.parseInt(StringDecoder.decodeBytesKeyC(-1312248863, 437232434, new byte[]{}));
                theme = android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth;
                if (threshold <= 16973942) {
                    theme = android.R.style.Theme_Holo_Light_Dialog_NoActionBar;
                }
            } else {
                if (Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) <= 0) {
                    style = 0;
                }
                // Style 2: light dialog with MinWidth, replaced by light NoActionBar when the
                // parsed number is above the constant.
                int threshold = Integer.parseInt(StringDecoder.decodeBytesKeyC(-1312248863, 437232434, new byte[]{}));
                theme = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
                if (threshold > 16973940) {
                    theme = android.R.style.Theme_Holo_Light_Dialog_NoActionBar;
                }
            }
        } else {
            if (Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) <= 0) {
                style = 0;
            }
            // Style 1: dark dialog with MinWidth, replaced by dark NoActionBar when the parsed
            // number is above the constant.
            int threshold = Integer.parseInt(StringDecoder.decodeBytesKeyF(-1229215066, -2040609320, new byte[]{}, 944164239));
            theme = android.R.style.Theme_Holo_Dialog_MinWidth;
            if (threshold > 16973936) {
                theme = android.R.style.Theme_Holo_Dialog_NoActionBar;
            }
        }
        // DialogFragment applies the style and theme when it creates its dialog, so they are set
        // here in onCreate, before that happens.
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Relies on the dialog already existing; its Window is fetched through a no-argument
            // Dialog method named by StringDecoder.
            Dialog dialog = getDialog();
            Class dialogClass = dialog.getClass();
            String windowMethodName = StringDecoder.decodeBytesKeyC(899954260, 1253069302, new byte[]{});
            Integer zero = 0;
            Window window = (Window) dialogClass.getMethod(windowMethodName,
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{50}, 1130580755, -906756540)) > 1 ? 1 : 0])
                    .invoke(dialog,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0]);
            Context context = getContext();
            // The window background is one of two drawables chosen by a parsed comparison.
            int backgroundId = Integer.parseInt(StringDecoder.decodeBytesKeyB(-2073128522, new byte[]{}, -168259466)) > 2131232491 ? R.drawable.shape_badge_count : R.drawable.shape_background_round;
            Class<?> drawableSource = Class.forName(StringDecoder.decodeBytesKeyG(-431252776, -903096903, 634911505, new byte[]{}));
            String drawableMethodName = StringDecoder.decodeBytesKeyL(511806367, 3615506, -1193144995, 1442645186, new byte[]{});
            Class[] drawableTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 738711483, -1302824304, 406313396)) > 3 ? 3 : 2];
            drawableTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = Context.class;
            drawableTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0] = int.class;
            // The drawable is loaded through a static (Context, int) method of a class loaded by
            // name, called with a null receiver.
            Method drawableMethod = drawableSource.getMethod(drawableMethodName, drawableTypes);
            Object[] drawableArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 738711483, -1302824304, 406313396)) > 3 ? 3 : 2];
            drawableArgs[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = context;
            drawableArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0] = backgroundId;
            Drawable backgroundDrawable = (Drawable) drawableMethod.invoke(null, drawableArgs);
            Class windowClass = window.getClass();
            String backgroundMethodName = StringDecoder.decodeBytesKeyC(-1846496236, -552274174, new byte[]{});
            Class[] backgroundTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
            backgroundTypes[0] = Drawable.class;
            // Sets the drawable on the window through a one-Drawable-parameter Window method.
            windowClass.getMethod(backgroundMethodName, backgroundTypes).invoke(window, backgroundDrawable);

            // Inflates native_picker through an (int, ViewGroup) inflater method with the
            // container. The lookups below expect picker_layout, time_layout, the year, date,
            // am/pm, hour and minute labels, and both buttons in that layout.
            View view = (View) inflater.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -509724101, 286464394), int.class, ViewGroup.class)
                    .invoke(inflater, R.layout.native_picker, container);
            pickerLayout = (LinearLayout) view.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                    .invoke(view, R.id.picker_layout);
            // One wheel per option list. With no lists the array is empty, no wheels are built,
            // and only the buttons act; the OK result is then an empty string.
            pickers = new NumberPicker[((Integer) pickerValues.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(1491016761, new byte[]{}, -19670700, -1997769797))
                    .invoke(pickerValues)).intValue()];

            // Wheels are themed Holo Light through this wrapper, whatever dialog theme onCreate
            // chose.
            ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light);
            timeLayout = (LinearLayout) view.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                    .invoke(view, R.id.time_layout);
            yearView = (TextView) view.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                    .invoke(view, R.id.tv_year);
            dateView = (TextView) view.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                    .invoke(view, R.id.tv_date);
            ampmView = (TextView) view.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                    .invoke(view, R.id.tv_ampm);
            hourView = (TextView) view.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                    .invoke(view, R.id.tv_hour);
            minuteView = (TextView) view.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                    .invoke(view, R.id.tv_minute);
            okButton = (Button) view.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                    .invoke(view, R.id.okButton);
            cancelButton = (Button) view.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyB(-1440974413, new byte[]{}, 1950026288), int.class)
                    .invoke(view, R.id.cancelButton);

            // Time labels are hidden only in MODE_DATE, the mode left by the single-list path.
            int timeVisibility = pickerMode == MODE_DATE ? View.GONE : View.VISIBLE;
            timeLayout.getClass()
                    .getMethod(StringDecoder.decodeBytesKeyE(-1727510221, new byte[]{}, -393113830, 1969708872), int.class)
                    .invoke(timeLayout, timeVisibility);

            for (int index = 0; index < pickers.length; index++) {
                // Each wheel is created in code and added to pickerLayout with a
                // one-View-parameter method. The cast below expects the LinearLayout params the
                // parent assigned when the wheel was added.
                pickers[index] = new NumberPicker(contextThemeWrapper);
                pickerLayout.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyJ(-56405891, 631066545, new byte[]{}, 1712077015, 692173500), View.class)
                        .invoke(pickerLayout, pickers[index]);

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pickers[index].getClass()
                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -531260087, 752520208, 439126402))
                        .invoke(pickers[index]);
                // Width is 100 raw pixels, not dp, with weight 0.5 and centered gravity; equal
                // weights share any leftover width evenly between the wheels.
                layoutParams.width = 100;
                layoutParams.weight = 0.5f;
                layoutParams.gravity = Gravity.CENTER;

                Resources resources = getResources();
                // Left and right margins both come from the dp_7 dimension via a one-int-parameter
                // Resources method returning Integer; top and bottom are zero, passed through a
                // four-int method.
                int margin = (Integer) resources.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(1639215551, new byte[]{}, -2047226471, -731635688, -1793572245), int.class)
                        .invoke(resources, R.dimen.dp_7);
                Resources resources1 = getResources();
                int rightMargin = (Integer) resources1.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(1639215551, new byte[]{}, -2047226471, -731635688, -1793572245), int.class)
                        .invoke(resources1, R.dimen.dp_7);
                layoutParams.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(234153388, new byte[]{}, -180110049), int.class, int.class, int.class, int.class)
                        .invoke(layoutParams, margin, zero, rightMargin, zero);

                pickers[index].getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-1727510221, new byte[]{}, -393113830, 1969708872), int.class)
                        .invoke(pickers[index], zero);
                pickers[index].getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(570327447, new byte[]{}, 1368084451, -1949476652), int.class)
                        .invoke(pickers[index], zero);
                // Upper limit is the option count minus one, so 12 options give 11; the displayed
                // values are that wheel's own array from pickerValues.
                int maxIndex = ((String[]) pickerValues.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -33226296, 2043929686), int.class)
                        .invoke(pickerValues, index)).length - 1;
                pickers[index].getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(-1341739677, new byte[]{}, -574759303, 2124062183, 926605995), int.class)
                        .invoke(pickers[index], maxIndex);
                String[] displayedValues = (String[]) pickerValues.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -33226296, 2043929686), int.class)
                        .invoke(pickerValues, index);
                pickers[index].getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(-1570976076, new byte[]{}, 1839460827), String[].class)
                        .invoke(pickers[index], new Object[]{displayedValues});
                // Reads an int limit back from the wheel through a no-argument getter, and a
                // stored index above it falls back to 0. If the limit is 11, a stored 14 starts
                // the wheel at 0 and a stored 5 starts it at 5.
                int pickerLimit = (Integer) pickers[index].getClass()
                        .getMethod(StringDecoder.decodeBytesKeyB(-1726133972, new byte[]{}, -2021456571))
                        .invoke(pickers[index]);
                int startValue = pickerLimit < selectedIndices[index] ? 0 : selectedIndices[index];
                pickers[index].getClass()
                        .getMethod(StringDecoder.decodeBytesKeyC(-870528099, -346319046, new byte[]{}), int.class)
                        .invoke(pickers[index], startValue);
                pickers[index].getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(585992222, new byte[]{}, 218172633, -1557643281), int.class)
                        .invoke(pickers[index], 393216);
                pickers[index].getClass()
                        .getMethod(StringDecoder.decodeBytesKeyF(-126980464, 22410860, new byte[]{}, -714782699), ViewGroup.LayoutParams.class)
                        .invoke(pickers[index], layoutParams);
                pickers[index].getClass()
                        .getMethod(StringDecoder.decodeBytesKeyL(-2013814892, 2126920, 798233131, -2122568869, new byte[]{}), int.class)
                        .invoke(pickers[index], zero);
                // Recolors one NumberPicker field of this wheel through setPickerFieldColor.
                setPickerFieldColor(pickers[index], android.R.color.white);

                // selectedFlags only chooses the argument; both branches call the same boolean
                // wheel setter.
                if (selectedFlags[index]) {
                    pickers[index].getClass()
                            .getMethod(StringDecoder.decodeBytesKeyI(1276145439, new byte[]{}, -752894380, -625362557, 1603890631), boolean.class)
                            .invoke(pickers[index], true);
                } else {
                    pickers[index].getClass()
                            .getMethod(StringDecoder.decodeBytesKeyI(1276145439, new byte[]{}, -752894380, -625362557, 1603890631), boolean.class)
                            .invoke(pickers[index], false);
                }
                // The first label text is the wheel's displayed value at its start position, read
                // through a no-argument getter cast to String[].
                String value = ((String[]) pickers[index].getClass()
                        .getMethod(StringDecoder.decodeBytesKeyI(1759057297, new byte[]{}, 1702272285, 2137988803, 236441473))
                        .invoke(pickers[index]))[startValue];
                // In date-time mode, yearView shows currentDate plus a StringDecoder suffix; the
                // same text is rewritten on every pass of this loop.
                if (pickerMode == MODE_DATE_TIME) {
                    StringBuilder builder = new StringBuilder();
                    String date = currentDate;
                    StringBuilder builder1 = (StringBuilder) builder.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyB(-1500154314, new byte[]{}, -1458211884), String.class)
                            .invoke(builder, date);
                    String suffix = StringDecoder.decodeBytesKeyH(new byte[]{}, -639277175, -1692094789, 1561534189, -1167346782);
                    StringBuilder builder2 = (StringBuilder) builder1.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyB(-1500154314, new byte[]{}, -1458211884), String.class)
                            .invoke(builder1, suffix);
                    String yearText = (String) builder2.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyE(430509666, new byte[]{}, -1445470996, 1828715397))
                            .invoke(builder2);
                    yearView.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1545808074, -1842302229, -654557611), CharSequence.class)
                            .invoke(yearView, yearText);
                }

                int yearVisibility = pickerMode == MODE_DATE_TIME ? View.VISIBLE : View.GONE;
                yearView.getClass()
                        .getMethod(StringDecoder.decodeBytesKeyE(-1727510221, new byte[]{}, -393113830, 1969708872), int.class)
                        .invoke(yearView, yearVisibility);
                // Seeds the label for positions 0 to 3. Position 0 also records currentValue, so
                // the first change of wheel 0 has a previous text to compare with.
                switch (index) {
                    case 0:
                        dateView.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1545808074, -1842302229, -654557611), CharSequence.class)
                                .invoke(dateView, value);
                        currentValue = value;
                        break;
                    case 1:
                        ampmView.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1545808074, -1842302229, -654557611), CharSequence.class)
                                .invoke(ampmView, value);
                        break;
                    case 2:
                        hourView.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1545808074, -1842302229, -654557611), CharSequence.class)
                                .invoke(hourView, value);
                        break;
                    case 3:
                        minuteView.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1545808074, -1842302229, -654557611), CharSequence.class)
                                .invoke(minuteView, value);
                        break;
                }
            }
            // The date-time listener differs from the plain one only for wheel 0, where a step
            // between two marker texts moves currentDate by one.
            if (pickerMode == MODE_DATE_TIME) {
                for (int i = 0; i < pickers.length; i++) {
                    NumberPicker picker = pickers[i];
                    final int pickerIndex = i;
                    NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker changedPicker, int oldVal, int newVal) {
                            try {
                                // Option texts of the wheel that changed. The index comes from
                                // pickers[pickerIndex], the same wheel, because each listener is
                                // attached to the wheel at its own position.
                                String[] pArray = (String[]) changedPicker.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyJ(1174267129, 477771276, new byte[]{}, 1344328443, 2111713497),
                                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -516451631, -1311304839, -1004705499)) > 1 ? 1 : 0])
                                        .invoke(changedPicker,
                                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -516451631, -1311304839, -1004705499)) > 1 ? 1 : 0]);
                                NumberPicker target = pickers[pickerIndex];
                                String newText = pArray[((Integer) target.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyK(-934763376, -2002354247, 358847146, new byte[]{}, -246561633),
                                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -516451631, -1311304839, -1004705499)) > 1 ? 1 : 0])
                                        .invoke(target,
                                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -516451631, -1311304839, -1004705499)) > 1 ? 1 : 0])).intValue()];
                                int which = pickerIndex;
                                // Labelled block: break yearUpdate skips the day shift and goes
                                // straight to the debug log.
                                yearUpdate:
                                {
                                    // Only wheel 0 can shift the day; wheels 1 to 3 just rewrite
                                    // their labels, and higher positions change nothing.
                                    if (which != 0) {
                                        if (which != 1) {
                                            if (which != 2) {
                                                if (which == 3) {
                                                    minuteView.getClass()
                                                            .getMethod(StringDecoder.decodeBytesKeyJ(1931017372, 183565006, new byte[]{}, -576558995, 1654238553), CharSequence.class)
                                                            .invoke(minuteView, newText);
                                                }
                                            } else {
                                                hourView.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyJ(1931017372, 183565006, new byte[]{}, -576558995, 1654238553), CharSequence.class)
                                                        .invoke(hourView, newText);
                                            }
                                        } else {
                                            ampmView.getClass()
                                                    .getMethod(StringDecoder.decodeBytesKeyJ(1931017372, 183565006, new byte[]{}, -576558995, 1654238553), CharSequence.class)
                                                    .invoke(ampmView, newText);
                                        }
                                    } else {
                                        TextView textView = dateView;
                                        Class viewClass = textView.getClass();
                                        String methodName = StringDecoder.decodeBytesKeyJ(1931017372, 183565006, new byte[]{}, -576558995, 1654238553);
                                        Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -166276560, -602808334, -2108587299, 2042112270)) > 0 ? 1 : 0];
                                        types[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -516451631, -1311304839, -1004705499)) > 1 ? 1 : 0] = CharSequence.class;
                                        Method method = viewClass.getMethod(methodName, types);
                                        Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -166276560, -602808334, -2108587299, 2042112270)) > 0 ? 1 : 0];
                                        values[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -516451631, -1311304839, -1004705499)) > 1 ? 1 : 0] = newText;
                                        method.invoke(textView, values);
                                        // The history shifts before testing, so previousValue
                                        // holds the text shown just before this change.
                                        previousValue = currentValue;
                                        currentValue = newText;
                                        String firstMark = StringDecoder.decodeBytesKeyE(-146961456, new byte[]{}, -1153892428, -1119276690);
                                        Class<?> compareClass = Class.forName(StringDecoder.decodeBytesKeyE(1149210937, new byte[]{}, 878479806, -20662825));
                                        String compareName = StringDecoder.decodeBytesKeyJ(-929370992, 1805012159, new byte[]{}, 78487440, -807576732);
                                        Class[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1392618359, -1074385025, 1352701184, 1802275370)) > 1 ? 2 : 1];
                                        compareTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -516451631, -1311304839, -1004705499)) > 1 ? 1 : 0] = CharSequence.class;
                                        compareTypes[1] = CharSequence.class;
                                        // A class loaded by name supplies a static
                                        // two-CharSequence test returning Boolean. Unless newText
                                        // passes it against firstMark or lastMark, the change
                                        // leaves currentDate alone.
                                        if (!(Boolean) compareClass.getMethod(compareName, compareTypes).invoke(null, newText, firstMark)) {
                                            String lastMark = StringDecoder.decodeBytesKeyL(-1849364497, 1208679414, 123277429, 645300501, new byte[]{});
                                            if (!(Boolean) Class.forName(StringDecoder.decodeBytesKeyE(1149210937, new byte[]{}, 878479806, -20662825))
                                                    .getMethod(StringDecoder.decodeBytesKeyJ(-929370992, 1805012159, new byte[]{}, 78487440, -807576732),
                                                            CharSequence.class, CharSequence.class)
                                                    .invoke(null, newText, lastMark)) {
                                                break yearUpdate;
                                            }
                                        }
                                        // 날짜 필드를 조작하면 YEAR 필드의 날짜를 업데이트
                                        String dateText = currentDate;
                                        // currentDate is turned into an int through a static
                                        // String-parameter method of a class loaded by name,
                                        // followed by a no-argument int getter.
                                        Integer parsed = (Integer) Class.forName(StringDecoder.decodeBytesKeyJ(-542360810, 7227842, new byte[]{}, 866999179, 333411018))
                                                .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1808562994, -586458181), String.class)
                                                .invoke(null, dateText);
                                        int day = (Integer) parsed.getClass()
                                                .getMethod(StringDecoder.decodeBytesKeyK(-2121262463, -1023965539, -753781970, new byte[]{}, -735161052))
                                                .invoke(parsed);
                                        String current = currentValue;
                                        String firstMark1 = StringDecoder.decodeBytesKeyE(-146961456, new byte[]{}, -1153892428, -1119276690);
                                        // Step from lastMark to firstMark: day minus one, turned
                                        // back into text by a static int-parameter method, so
                                        // currentDate 15 becomes 14. yearView is rebuilt as
                                        // currentDate plus a suffix, and the method returns
                                        // without logging.
                                        if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyE(1149210937, new byte[]{}, 878479806, -20662825))
                                                .getMethod(StringDecoder.decodeBytesKeyJ(-929370992, 1805012159, new byte[]{}, 78487440, -807576732),
                                                        CharSequence.class, CharSequence.class)
                                                .invoke(null, current, firstMark1)) {
                                            String previous = previousValue;
                                            String lastMark1 = StringDecoder.decodeBytesKeyL(-1849364497, 1208679414, 123277429, 645300501, new byte[]{});
                                            if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyE(1149210937, new byte[]{}, 878479806, -20662825))
                                                    .getMethod(StringDecoder.decodeBytesKeyJ(-929370992, 1805012159, new byte[]{}, 78487440, -807576732),
                                                            CharSequence.class, CharSequence.class)
                                                    .invoke(null, previous, lastMark1)) {
                                                currentDate = (String) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 430996706, -306531554))
                                                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1808562994, -586458181), int.class)
                                                        .invoke(null, day - 1);
                                                // 설정 YEAR 필드 날짜
                                                StringBuilder builder3 = new StringBuilder();
                                                String date = currentDate;
                                                StringBuilder builder4 = (StringBuilder) builder3.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1682990333, 1509831332, 1876987465), String.class)
                                                        .invoke(builder3, date);
                                                String suffix = StringDecoder.decodeBytesKeyG(1472245, -1140298977, 1523049479, new byte[]{});
                                                StringBuilder builder5 = (StringBuilder) builder4.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1682990333, 1509831332, 1876987465), String.class)
                                                        .invoke(builder4, suffix);
                                                String yearText = (String) builder5.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1488320129, 1831700199, -1140332386))
                                                        .invoke(builder5);
                                                yearView.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyJ(1931017372, 183565006, new byte[]{}, -576558995, 1654238553), CharSequence.class)
                                                        .invoke(yearView, yearText);
                                                return;
                                            }
                                        }
                                        String current1 = currentValue;
                                        String lastMark2 = StringDecoder.decodeBytesKeyL(-1849364497, 1208679414, 123277429, 645300501, new byte[]{});
                                        // Opposite step, from firstMark to lastMark: day plus one,
                                        // so 15 becomes 16, with the same yearView refresh and
                                        // early return. Any other pair, such as firstMark after
                                        // firstMark, falls through to the log.
                                        if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyE(1149210937, new byte[]{}, 878479806, -20662825))
                                                .getMethod(StringDecoder.decodeBytesKeyJ(-929370992, 1805012159, new byte[]{}, 78487440, -807576732),
                                                        CharSequence.class, CharSequence.class)
                                                .invoke(null, current1, lastMark2)) {
                                            String previous1 = previousValue;
                                            String firstMark2 = StringDecoder.decodeBytesKeyE(-146961456, new byte[]{}, -1153892428, -1119276690);
                                            if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyE(1149210937, new byte[]{}, 878479806, -20662825))
                                                    .getMethod(StringDecoder.decodeBytesKeyJ(-929370992, 1805012159, new byte[]{}, 78487440, -807576732),
                                                            CharSequence.class, CharSequence.class)
                                                    .invoke(null, previous1, firstMark2)) {
                                                currentDate = (String) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, 430996706, -306531554))
                                                        .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1808562994, -586458181), int.class)
                                                        .invoke(null, day + 1);
                                                StringBuilder builder3 = new StringBuilder();
                                                String date = currentDate;
                                                StringBuilder builder4 = (StringBuilder) builder3.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1682990333, 1509831332, 1876987465), String.class)
                                                        .invoke(builder3, date);
                                                String suffix = StringDecoder.decodeBytesKeyG(1472245, -1140298977, 1523049479, new byte[]{});
                                                StringBuilder builder5 = (StringBuilder) builder4.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1682990333, 1509831332, 1876987465), String.class)
                                                        .invoke(builder4, suffix);
                                                String yearText = (String) builder5.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1488320129, 1831700199, -1140332386))
                                                        .invoke(builder5);
                                                yearView.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyJ(1931017372, 183565006, new byte[]{}, -576558995, 1654238553), CharSequence.class)
                                                        .invoke(yearView, yearText);
                                                return;
                                            }
                                        }
                                    }
                                }
                                // Debug line with the new text and newVal, reached by every change
                                // that did not shift the day.
                                StringBuilder builder3 = new StringBuilder();
                                String logPrefix = StringDecoder.decodeBytesKeyD(new byte[]{}, -1375092140, -418130093, -385401131);
                                StringBuilder builder4 = (StringBuilder) builder3.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1682990333, 1509831332, 1876987465), String.class)
                                        .invoke(builder3, logPrefix);
                                StringBuilder builder5 = (StringBuilder) builder4.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1682990333, 1509831332, 1876987465), String.class)
                                        .invoke(builder4, newText);
                                String logMiddle = StringDecoder.decodeBytesKeyC(1213310637, -151895016, new byte[]{});
                                StringBuilder builder6 = (StringBuilder) builder5.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1682990333, 1509831332, 1876987465), String.class)
                                        .invoke(builder5, logMiddle);
                                StringBuilder builder7 = (StringBuilder) builder6.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1682990333, 1509831332, 1876987465), int.class)
                                        .invoke(builder6, newVal);
                                LogHelper.logDebugWithTag(TAG, (String) builder7.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1488320129, 1831700199, -1140332386))
                                        .invoke(builder7));
                            } catch (Throwable thrown) {
                                // onValueChange cannot declare checked exceptions, so reflective
                                // failures leave through this listener's own sneakyThrow.
                                throw sneakyThrow(thrown);
                            }
                        }

                        // 검사 예외를 선언 없이 다시 던짐
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    };
                    picker.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(-663025183, -1808651050, new byte[]{}), NumberPicker.OnValueChangeListener.class)
                            .invoke(picker, listener);
                }
            } else {
                // Plain listener for MODE_TIME and MODE_DATE: writes the selected text of wheels 0
                // to 3 into their labels and logs, with no date arithmetic.
                for (int i = 0; i < pickers.length; i++) {
                    NumberPicker picker = pickers[i];
                    final int pickerIndex = i;
                    NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker changedPicker, int oldVal, int newVal) {
                            try {
                                String[] pArray = (String[]) changedPicker.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyI(1734519555, new byte[]{}, -1344484051, -136684539, 1111297983),
                                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(521625418, 1545058029, -1716951004, new byte[]{}, 420831704)) > 1 ? 1 : 0])
                                        .invoke(changedPicker,
                                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(521625418, 1545058029, -1716951004, new byte[]{}, 420831704)) > 1 ? 1 : 0]);
                                // As in the date-time variant, pickers[pickerIndex] is the wheel
                                // that fired, so its value indexes its own options.
                                NumberPicker target = pickers[pickerIndex];
                                String newText = pArray[((Integer) target.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 622916159, 1909608365, -879889796),
                                                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(521625418, 1545058029, -1716951004, new byte[]{}, 420831704)) > 1 ? 1 : 0])
                                        .invoke(target,
                                                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(521625418, 1545058029, -1716951004, new byte[]{}, 420831704)) > 1 ? 1 : 0])).intValue()];
                                int which = pickerIndex;
                                if (which != 0) {
                                    if (which != 1) {
                                        if (which != 2) {
                                            if (which == 3) {
                                                minuteView.getClass()
                                                        .getMethod(StringDecoder.decodeBytesKeyI(-1171550531, new byte[]{}, -1007154235, 1439313287, 1908253209), CharSequence.class)
                                                        .invoke(minuteView, newText);
                                            }
                                        } else {
                                            hourView.getClass()
                                                    .getMethod(StringDecoder.decodeBytesKeyI(-1171550531, new byte[]{}, -1007154235, 1439313287, 1908253209), CharSequence.class)
                                                    .invoke(hourView, newText);
                                        }
                                    } else {
                                        TextView textView = ampmView;
                                        Class viewClass = textView.getClass();
                                        String methodName = StringDecoder.decodeBytesKeyI(-1171550531, new byte[]{}, -1007154235, 1439313287, 1908253209);
                                        Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-7433786, 1604769865, -414213954, new byte[]{}, -1482839040)) > 0 ? 1 : 0];
                                        types[Integer.parseInt(StringDecoder.decodeBytesKeyK(521625418, 1545058029, -1716951004, new byte[]{}, 420831704)) > 1 ? 1 : 0] = CharSequence.class;
                                        viewClass.getMethod(methodName, types).invoke(textView, newText);
                                    }
                                } else {
                                    TextView textView = dateView;
                                    Class viewClass = textView.getClass();
                                    String methodName = StringDecoder.decodeBytesKeyI(-1171550531, new byte[]{}, -1007154235, 1439313287, 1908253209);
                                    Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-7433786, 1604769865, -414213954, new byte[]{}, -1482839040)) > 0 ? 1 : 0];
                                    types[Integer.parseInt(StringDecoder.decodeBytesKeyK(521625418, 1545058029, -1716951004, new byte[]{}, 420831704)) > 1 ? 1 : 0] = CharSequence.class;
                                    Method method = viewClass.getMethod(methodName, types);
                                    Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-7433786, 1604769865, -414213954, new byte[]{}, -1482839040)) > 0 ? 1 : 0];
                                    values[Integer.parseInt(StringDecoder.decodeBytesKeyK(521625418, 1545058029, -1716951004, new byte[]{}, 420831704)) > 1 ? 1 : 0] = newText;
                                    method.invoke(textView, values);
                                }
                                // Debug line with the new text and newVal, written after every
                                // change of any wheel.
                                StringBuilder builder3 = new StringBuilder();
                                String logPrefix = StringDecoder.decodeBytesKeyF(570053650, -690144053, new byte[]{}, 1984248399);
                                StringBuilder builder4 = (StringBuilder) builder3.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyB(-1288293350, new byte[]{}, -1655194249), String.class)
                                        .invoke(builder3, logPrefix);
                                StringBuilder builder5 = (StringBuilder) builder4.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyB(-1288293350, new byte[]{}, -1655194249), String.class)
                                        .invoke(builder4, newText);
                                String logMiddle = StringDecoder.decodeBytesKeyD(new byte[]{}, -1079751616, -739127904, -83092010);
                                StringBuilder builder6 = (StringBuilder) builder5.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyB(-1288293350, new byte[]{}, -1655194249), String.class)
                                        .invoke(builder5, logMiddle);
                                StringBuilder builder7 = (StringBuilder) builder6.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyB(-1288293350, new byte[]{}, -1655194249), int.class)
                                        .invoke(builder6, newVal);
                                LogHelper.logDebugWithTag(TAG, (String) builder7.getClass()
                                        .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 762650605, 1909139028, 1606847855, -915151961))
                                        .invoke(builder7));
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }

                        // 검사 예외를 선언 없이 다시 던짐
                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    };
                    picker.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyC(-663025183, -1808651050, new byte[]{}), NumberPicker.OnValueChangeListener.class)
                            .invoke(picker, listener);
                }
            }
            // Buttons are wired last, once okButton and cancelButton have been found above.
            bindButtons();
            return view;
        } catch (Throwable thrown) {
            // Any reflective or lookup failure escapes onCreateView unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // With a retained instance and an existing dialog, calls a Message-parameter Dialog
            // method with null before super.onDestroyView runs; otherwise only super runs.
            if (getDialog() != null && getRetainInstance()) {
                Dialog dialog = getDialog();
                Class dialogClass = dialog.getClass();
                String methodName = StringDecoder.decodeBytesKeyJ(-1090761699, 1321513953, new byte[]{}, 84847007, -1377811366);
                Class[] types = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
                types[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) > 1 ? 1 : 0] = Message.class;
                Method method = dialogClass.getMethod(methodName, types);
                Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(2033185862, -389017503, -406688339, 1742825504, new byte[]{})) > 0 ? 1 : 0];
                values[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-690918238, 1564260409, new byte[]{}, 1130580755, -906756540)) <= 1 ? 0 : 1] = null;
                method.invoke(dialog, values);
            }
            super.onDestroyView();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 검사 예외를 선언 없이 다시 던짐
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged while T is
        // inferred as an unchecked type at each call site. The RuntimeException return type lets
        // callers write throw sneakyThrow(x) so the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * 피커 값 변경 시 해당 항목 표시
     */
    class PickerIndexListener implements NumberPicker.OnValueChangeListener {
        /**
         * Wheel position fixed at construction; it selects which label this listener updates.
         */
        int pickerIndex;

        PickerIndexListener(int outerIndex) {
            pickerIndex = outerIndex;
        }

        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Reads the displayed text at the picker's current value; positions above 3 change no
            // label.
            String newText = picker.getDisplayedValues()[picker.getValue()];
            switch (pickerIndex) {
                case 0:
                    dateView.setText(newText);
                    break;
                case 1:
                    ampmView.setText(newText);
                    break;
                case 2:
                    hourView.setText(newText);
                    break;
                case 3:
                    minuteView.setText(newText);
                    break;
            }
        }
    }

    /**
     * "확인"을 클릭하면 선택한 값을 반환
     */
    class OkClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            // Concatenates each wheel's shown text in wheel order with no separator, so wheels
            // showing Mon, PM, 3 and 05 give MonPM305.
            StringBuilder valOfWheels = new StringBuilder();
            for (int index = 0; index < pickers.length; index++) {
                valOfWheels.append(pickers[index].getDisplayedValues()[pickers[index].getValue()]);
            }
            // The callback runs before dismiss, and a null callback still dismisses.
            if (callback != null) {
                callback.onResult(valOfWheels.toString());
            }
            // dismiss does not trigger onCancel, so OK reports onResult without also reporting
            // onFinish.
            dismiss();
        }
    }

    /**
     * 클로즈 버튼 클릭
     */
    class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View view) {
            // Reports onFinish, then dismisses; onCancel is not involved, so onFinish fires once.
            if (callback != null) {
                callback.onFinish();
            }
            dismiss();
        }
    }

    /**
     * 첫 번째 피커 값 표시
     */
    class PickerZeroValueListener implements NumberPicker.OnValueChangeListener {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Uses the changed picker's options but the value of pickers[0]; both belong to the
            // same wheel when the listener is attached by bindPickerListeners.
            String[] pArray = picker.getDisplayedValues();
            dateView.setText(pArray[pickers[0].getValue()]);
        }
    }

    /**
     * 두 번째 피커 값 표시
     */
    class PickerFirstValueListener implements NumberPicker.OnValueChangeListener {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Same pattern for position 1, writing into ampmView.
            String[] pArray = picker.getDisplayedValues();
            ampmView.setText(pArray[pickers[1].getValue()]);
        }
    }

    /**
     * 시 피커 값 표시
     */
    class PickerSecondValueListener implements NumberPicker.OnValueChangeListener {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Same pattern for position 2, writing into hourView.
            String[] pArray = picker.getDisplayedValues();
            hourView.setText(pArray[pickers[2].getValue()]);
        }
    }

    /**
     * 분 피커 값 표시
     */
    class PickerThirdValueListener implements NumberPicker.OnValueChangeListener {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Same pattern for position 3, writing into minuteView.
            String[] pArray = picker.getDisplayedValues();
            minuteView.setText(pArray[pickers[3].getValue()]);
        }
    }
}
