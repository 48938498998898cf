/*
 * Shows a bottom-anchored picker dialog built from arguments that newInstance packs into a Bundle.
 * onCreate calls readArguments, which reads the selected value, dialogType and a nested info
 * Bundle, then sets pickerMode, titles, starting indexes and the options columns; the type then
 * picks a style and Holo theme. onCreateView builds one NumberPicker per column, or a
 * PickerListView in MODE_THREE, and in MODE_TWO a change in the first column runs loadOptions and
 * rebuildPickers to swap the second column. cancelCallback is static, so the latest newInstance
 * call sets it for every instance, and onCancel invokes it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.view.customview.PickerListView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog state lives in instance fields that readArguments fills during onCreate and that
 * onCreateView, the listeners and rebuildPickers read later, so views can only be built after the
 * arguments are read. Many framework methods are looked up by name at run time, with names and
 * keys supplied by dla calls, and checked exceptions leave through rethrow.
 */
public class PickerDialogFragment extends DialogFragment {

    /**
     * Tag for the two debug lines that readArguments writes through LogHelper.
     */
    private final String logTag = PickerDialogFragment.class.getSimpleName();

    /**
     * Evaluated once when the class is initialised, from a dla call, so every instance sees the
     * same value.
     */
    public static final String DEFAULT_KEY = dla.dlp(-1048418913, 504479952, new byte[]{});

    // static
    static PickerResultHandler cancelCallback;

    /**
     * Single column: readArguments gives options one column while the mode stays at this value,
     * and this mode is also kept when the value string or the info Bundle is missing.
     */
    private static final int MODE_NONE = 0;
    /**
     * Two NumberPicker columns, each filled independently from its own option string.
     */
    private static final int MODE_ONE = 1;
    /**
     * Two columns where the second depends on the first: options come from parseOptions, and the
     * first picker's change listener reloads the second column.
     */
    private static final int MODE_TWO = 2;
    /**
     * Makes onCreateView build a PickerListView from the first options column instead of
     * NumberPickers; the size calculation in readArguments gives this mode one column.
     */
    private static final int MODE_THREE = 3;

    // members
    String selectedValue;
    /**
     * Picker의 컴포넌트 목록 : 부모 - Linear Layout
     */
    private ViewGroup pickerLayout;
    /**
     * Picker 의 컴포넌트 목록 : 자식 - Picker
     */
    NumberPicker[] pickers;
    /**
     * Picker 의 컴포넌트 목록 : 자식 - PickerListView
     */
    PickerListView pickerList;
    /**
     * Picker 컴포년트 목록 : 버튼들
     */
    private Button submitButton;
    /**
     * Both buttons are found in onCreateView and get their listeners from bindClickListeners,
     * which therefore must run after they are assigned.
     */
    private Button cancelButton;
    /**
     * Picker 메인 타이틀
     */
    private String mainTitle;
    /**
     * Shown only when showTitle is true; its text is set to mainTitle either way.
     */
    private TextView titleView;
    /**
     * Picker 서브 타이틀 레이아웃
     */
    private LinearLayout subTitleLayout;
    /**
     * Picker 서브 타이틀 텍스트들
     */
    private TextView subTitleView1;
    private TextView subTitleView2;
    /**
     * Subtitle texts keep the initializer's dla value unless readArguments finds a first subtitle
     * that passes its check; subTitle2 is replaced only when a second subtitle passes as well.
     */
    private String subTitle1;
    private String subTitle2;
    /**
     * Picker 옵션 목록
     */
    private final ArrayList<String[]> options;
    /**
     * Picker 타이틀 표시 여부
     */
    private boolean showTitle;
    /**
     * showSubTitle drives the subtitle container, while showSubTitle1 and showSubTitle2 drive its
     * two TextViews; readArguments sets the three together.
     */
    private boolean showSubTitle;
    private boolean showSubTitle1;
    private boolean showSubTitle2;
    /**
     * 가장 처음 선택 index 값
     */
    private int[] selectedIndexes;
    /**
     * Picker 모드
     */
    int pickerMode;
    /**
     * Picker 첫 번째 열의 키 목록
     */
    private JSONArray keysArray;
    /**
     * Picker 의 리스트의 상위 Object
     */
    private JSONObject dataObject;

    /**
     * One entry per raw item, filled by parseOptions from the part of each item that is not used
     * as a key.
     */
    String[] headers;

    /**
     * Runs parallel to the current second column: parseOptions fills it for the key at
     * selectedIndexes[0], and loadOptions refills it each time the first column changes.
     */
    String[] itemNames;

    /**
     * Read from the arguments in readArguments and switched on in onCreate; 1 and 2 select their
     * own theme pairs, and any other value takes the default branch.
     */
    private int dialogType = 0;

    {
        // All three titles start from one and the same dla call, and keep that text until
        // readArguments overrides them.
        mainTitle = dla.dlv(1290011769, new byte[0], 403153098, -435684739, -1560000927);
        subTitle1 = dla.dlv(1290011769, new byte[0], 403153098, -435684739, -1560000927);
        subTitle2 = dla.dlv(1290011769, new byte[0], 403153098, -435684739, -1560000927);
        // Holds one String[] per picker column in column order; the list is final, so loadOptions
        // edits it in place rather than replacing it.
        options = new ArrayList<>();
        showTitle = false;
        showSubTitle = false;
        showSubTitle1 = false;
        showSubTitle2 = false;
        // Two slots, one per possible NumberPicker column; readArguments sizes options at one or
        // two columns, so the selectedIndexes[i] lookup in onCreateView stays in range.
        selectedIndexes = new int[]{0, 0};
        // If readArguments skips its parsing, these defaults stay: one-column mode, hidden titles
        // and an empty options list.
        pickerMode = MODE_NONE;
        keysArray = null;
        dataObject = null;
        headers = null;
        itemNames = null;
    }

    // 디바이더 라인 생성
    private void setDividerLine(NumberPicker picker, int color) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Runs a method named by a dla string on NumberPicker.class treated as a java.lang.Class
        // object, and takes the result as the picker's Field array; the parameter and argument
        // arrays get length 0 or 1 depending on a parsed dla value.
        Method getFields = NumberPicker.class.getClass().getMethod(dla.dlr(-992845837, new byte[]{}, 1544686271, -879100128),
                new Class[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0]);
        Field[] pickerFields = (Field[]) getFields.invoke(NumberPicker.class,
                new Object[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0]);
        // The scan starts at index 0 or 1, chosen by comparing a parsed dla value with 1.
        int start = Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0;
        // Looks for the first field whose name equals targetName; fields that do not match are
        // skipped, and the loop ends at the first match.
        for (int i = start; i < pickerFields.length; i++) {
            Field pf = pickerFields[i];
            // The field's name is read by invoking a method named by dla on the Field object
            // itself.
            String fieldName = (String) pf.getClass().getMethod(dla.dls(1993261426, 346496569, new byte[]{}, -520871533),
                    new Class[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0])
                    .invoke(pf, new Object[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0]);
            // targetName is the field name being sought; equalsName names the one-Object String
            // method that compares with it.
            String targetName = dla.dlo(-1178387180, new byte[]{}, -716870626);
            String equalsName = dla.dlt(1039565530, -673435715, 293122538, new byte[]{});
            Class[] equalsTypes = new Class[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            // The single slot written here and in equalsArgs is chosen by one dla comparison,
            // while the array lengths come from a different one.
            equalsTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = Object.class;
            Method equals = fieldName.getClass().getMethod(equalsName, equalsTypes);
            Object[] equalsArgs = new Object[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            equalsArgs[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = targetName;
            // A false comparison moves on to the next field.
            if (!(Boolean) equals.invoke(fieldName, equalsArgs)) {
                continue;
            }
            boolean accessible = Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0;
            // Before the write, a one-boolean method named by dla is invoked on the matched field
            // with a flag taken from a parsed dla value.
            pf.getClass().getMethod(dla.dlp(1670762741, -642483292, new byte[]{}), boolean.class).invoke(pf, accessible);
            try {
                // Stores the view_line drawable into the matched field of this picker instance, so
                // the drawable is replaced for each picker rather than for the class.
                pf.set(picker, getResources().getDrawable(R.drawable.view_line));
            } catch (IllegalArgumentException iae) {
                iae.getClass().getMethod(dla.dlp(-1338357953, -1194603049, new byte[]{})).invoke(iae);
            } catch (Resources.NotFoundException rnfe) {
                rnfe.getClass().getMethod(dla.dlp(-1338357953, -1194603049, new byte[]{})).invoke(rnfe);
            } catch (IllegalAccessException iaae) {
                iaae.getClass().getMethod(dla.dlp(-1338357953, -1194603049, new byte[]{})).invoke(iaae);
            }
            // Only one field is written, whether or not the write succeeded.
            break;
        }
    }

    /**
     * Fills the dialog state from getArguments(): the selected value, dialogType and the info
     * Bundle, then the mode, titles, starting indexes and options columns. It must run before
     * onCreateView, which builds views from these fields. Any Throwable, including a
     * NullPointerException when there is no arguments Bundle, leaves unchanged through rethrow.
     */
    private void readArguments() {
        try {
            Bundle arguments = getArguments();
            // The same dla call that newInstance uses as the key for valueString, so the value
            // read here is the one stored there.
            String valueKey = dla.dlu(new byte[]{}, 1625561428, 562647396, 790503478, 295187270);
            Class argumentsClass = arguments.getClass();
            String getStringName = dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553);
            Class[] valueTypes = new Class[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            valueTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = String.class;
            // Looks up a one-String method on the Bundle's runtime class under the name in
            // getStringName and calls it with valueKey.
            Method getValue = argumentsClass.getMethod(getStringName, valueTypes);
            Object[] valueArgs = new Object[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            valueArgs[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = valueKey;
            selectedValue = (String) getValue.invoke(arguments, valueArgs);

            String typeKey = dla.dlp(294486180, -1554151806, new byte[]{});
            Class argumentsClass1 = arguments.getClass();
            String getIntName = dla.dls(-1656800363, 1813599952, new byte[]{}, 1977805495);
            Class[] typeTypes = new Class[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            typeTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = String.class;
            Method getType = argumentsClass1.getMethod(getIntName, typeTypes);
            Object[] typeArgs = new Object[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            typeArgs[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = typeKey;
            // The result is unboxed from Integer into dialogType, which onCreate switches on right
            // after this method returns.
            dialogType = (Integer) getType.invoke(arguments, typeArgs);

            // The same dla call that newInstance uses as the key for the info Bundle.
            String infoKey = dla.dlo(994701718, new byte[]{}, -301886712);
            Class argumentsClass2 = arguments.getClass();
            String getBundleName = dla.dlv(-1611575544, new byte[]{}, 1349770062, -464466802, 1447137119);
            Class[] infoTypes = new Class[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            infoTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = String.class;
            // The nested Bundle comes back through a method named by getBundleName and is cast to
            // Bundle; null is allowed and checked below.
            Bundle modeInfoBundle = (Bundle) argumentsClass2.getMethod(getBundleName, infoTypes).invoke(arguments, infoKey);

            // Debug line with the selected value and, when the info Bundle exists, the result of a
            // no-argument method named by dla on it.
            LogHelper.logDebugWithTag(logTag, dla.dlv(-561326323, new byte[]{}, -653749606, -1130730910, 1570204478) + selectedValue
                    + dla.dls(-1315966627, -791785391, new byte[]{}, 1839180710)
                    + (modeInfoBundle != null ? (String) modeInfoBundle.getClass().getMethod(dla.dlx(-2104325330, 534192972, -1453157496, new byte[]{}, 534303854)).invoke(modeInfoBundle) : null));

            // Everything below needs both the value and the info Bundle; without either, the
            // initializer defaults stay, and onCreateView gets no columns because options stays
            // empty.
            if (selectedValue != null && modeInfoBundle != null) {
                // PickerMode 결정
                if ((String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlu(new byte[]{}, 1501814418, 1059800746, -243479304, 2092147902)) != null) {
                    String mode = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlu(new byte[]{}, 1501814418, 1059800746, -243479304, 2092147902));
                    if (!(Boolean) mode.getClass().getMethod(dla.dlt(1878590651, -1745042197, 818927840, new byte[]{})).invoke(mode)) {
                        String modeValue = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlu(new byte[]{}, 1501814418, 1059800746, -243479304, 2092147902));
                        if (!(Boolean) modeValue.getClass().getMethod(dla.dlt(1039565530, -673435715, 293122538, new byte[]{}), Object.class).invoke(modeValue, dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863))) {
                            String modeValue1 = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlu(new byte[]{}, 1501814418, 1059800746, -243479304, 2092147902));
                            if ((Boolean) modeValue1.getClass().getMethod(dla.dlt(1039565530, -673435715, 293122538, new byte[]{}), Object.class).invoke(modeValue1, dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516))) {
                                pickerMode = MODE_ONE;
                            } else {
                                pickerMode = MODE_NONE;
                            }
                        } else {
                            pickerMode = MODE_NONE;
                        }
                    }
                }

                // A matching list-mode value sets MODE_TWO after the mode key was handled, so it
                // overrides MODE_ONE; a value that does not match leaves the earlier mode.
                if ((String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlt(749365498, 856461428, 2056294557, new byte[]{})) != null) {
                    String listMode = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlt(749365498, 856461428, 2056294557, new byte[]{}));
                    if (!(Boolean) listMode.getClass().getMethod(dla.dlt(1878590651, -1745042197, 818927840, new byte[]{})).invoke(listMode)) {
                        String listModeValue = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlt(749365498, 856461428, 2056294557, new byte[]{}));
                        if ((Boolean) listModeValue.getClass().getMethod(dla.dlt(1039565530, -673435715, 293122538, new byte[]{}), Object.class).invoke(listModeValue, dla.dls(-1530450253, 1772897326, new byte[]{}, 1674847721))) {
                            pickerMode = MODE_TWO;
                        }
                    }
                }

                // The title is shown only when its key is present and passes the same check used
                // for the mode value; otherwise showTitle is false and mainTitle keeps its initial
                // text.
                if ((String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlx(-998032888, -670889841, -1622803388, new byte[]{}, -54041006)) != null) {
                    String title = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlx(-998032888, -670889841, -1622803388, new byte[]{}, -54041006));
                    if (!(Boolean) title.getClass().getMethod(dla.dlt(1878590651, -1745042197, 818927840, new byte[]{})).invoke(title)) {
                        showTitle = true;
                        mainTitle = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlx(-998032888, -670889841, -1622803388, new byte[]{}, -54041006));
                    } else {
                        showTitle = false;
                    }
                } else {
                    showTitle = false;
                }

                // The second subtitle counts only when the first one qualifies: with both, both
                // views are shown; with only the first, the second view is hidden; with no usable
                // first subtitle the whole subtitle area is hidden, even if a second one is
                // present.
                if ((String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlx(-749784924, -1343364254, -1802797296, new byte[]{}, 149221517)) != null) {
                    String firstSubTitle = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlx(-749784924, -1343364254, -1802797296, new byte[]{}, 149221517));
                    if (!(Boolean) firstSubTitle.getClass().getMethod(dla.dlt(1878590651, -1745042197, 818927840, new byte[]{})).invoke(firstSubTitle)) {
                        boolean hasSecondSubTitle = false;
                        if ((String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlr(-276791283, new byte[]{}, -1981384634, 102124168)) != null) {
                            String secondSubTitle = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlr(-276791283, new byte[]{}, -1981384634, 102124168));
                            hasSecondSubTitle = !(Boolean) secondSubTitle.getClass().getMethod(dla.dlt(1878590651, -1745042197, 818927840, new byte[]{})).invoke(secondSubTitle);
                        }
                        if (hasSecondSubTitle) {
                            showSubTitle = true;
                            showSubTitle1 = true;
                            showSubTitle2 = true;
                            subTitle1 = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlx(-749784924, -1343364254, -1802797296, new byte[]{}, 149221517));
                            subTitle2 = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlr(-276791283, new byte[]{}, -1981384634, 102124168));
                        } else {
                            showSubTitle = true;
                            showSubTitle1 = true;
                            showSubTitle2 = false;
                            subTitle1 = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlx(-749784924, -1343364254, -1802797296, new byte[]{}, 149221517));
                        }
                    } else {
                        showSubTitle = false;
                    }
                } else {
                    showSubTitle = false;
                }

                // Starting indexes follow the same first-then-second rule; each string becomes an
                // Integer through a static one-String method on a class loaded by name from dla. A
                // string that method rejects raises an exception that rethrow passes on. Without a
                // usable first index both slots stay 0.
                if ((String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlr(-741154998, new byte[]{}, -1119238899, 976811778)) != null) {
                    String firstIndex = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlr(-741154998, new byte[]{}, -1119238899, 976811778));
                    if (!(Boolean) firstIndex.getClass().getMethod(dla.dlt(1878590651, -1745042197, 818927840, new byte[]{})).invoke(firstIndex)) {
                        boolean hasSecondIndex = false;
                        if ((String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlt(1968281531, -927752605, 317625981, new byte[]{})) != null) {
                            String secondIndex = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlt(1968281531, -927752605, 317625981, new byte[]{}));
                            hasSecondIndex = !(Boolean) secondIndex.getClass().getMethod(dla.dlt(1878590651, -1745042197, 818927840, new byte[]{})).invoke(secondIndex);
                        }
                        if (hasSecondIndex) {
                            String rawIndex0 = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlr(-741154998, new byte[]{}, -1119238899, 976811778));
                            selectedIndexes[0] = (Integer) Class.forName(dla.dlt(-344056509, 1298200570, -68935640, new byte[]{})).getMethod(dla.dlq(new byte[]{}, -1887753489, -957780404, 738998370), String.class).invoke(null, rawIndex0);
                            String rawIndex1 = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlt(1968281531, -927752605, 317625981, new byte[]{}));
                            selectedIndexes[1] = (Integer) Class.forName(dla.dlt(-344056509, 1298200570, -68935640, new byte[]{})).getMethod(dla.dlq(new byte[]{}, -1887753489, -957780404, 738998370), String.class).invoke(null, rawIndex1);
                        } else {
                            String rawIndex0 = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlr(-741154998, new byte[]{}, -1119238899, 976811778));
                            selectedIndexes[0] = (Integer) Class.forName(dla.dlt(-344056509, 1298200570, -68935640, new byte[]{})).getMethod(dla.dlq(new byte[]{}, -1887753489, -957780404, 738998370), String.class).invoke(null, rawIndex0);
                        }
                    }
                }

                // parseOptions reads selectedIndexes[0], which is why indexes are parsed before
                // this point. In MODE_TWO, parseOptions returns null on any parse failure; the
                // copy loop below then throws NullPointerException at allOption.getClass(), passed
                // on by rethrow.
                ArrayList<String[]> allOption = new ArrayList<>();
                if (pickerMode == MODE_TWO) {
                    allOption = parseOptions(modeInfoBundle);
                } else {
                    // Outside MODE_TWO, each option string that is present and passes the dla
                    // check is split by a one-String method named by dla on a dla separator and
                    // appended as one column; this first key is the one parseOptions reads its
                    // items from.
                    if ((String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlu(new byte[]{}, -1311021293, 618889714, 659155840, -449486497)) != null) {
                        String checkOption1 = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlu(new byte[]{}, -1311021293, 618889714, 659155840, -449486497));
                        if (!(Boolean) checkOption1.getClass().getMethod(dla.dlt(1878590651, -1745042197, 818927840, new byte[]{})).invoke(checkOption1)) {
                            String rawOption1 = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlu(new byte[]{}, -1311021293, 618889714, 659155840, -449486497));
                            String[] options1 = (String[]) rawOption1.getClass().getMethod(dla.dlr(72422786, new byte[]{}, 143225069, 972310564), String.class).invoke(rawOption1, dla.dlp(792769590, -339357490, new byte[]{}));
                            allOption.getClass().getMethod(dla.dlx(-1318246557, 1846196957, -1877566286, new byte[]{}, 1214897995), Object.class).invoke(allOption, (Object) options1);
                        }
                    }
                    // Source of the second column, read with the same key parseOptions uses for
                    // its values; if it is absent while the mode needs two columns, allOption
                    // holds a single entry and the copy loop fails at index 1.
                    if ((String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlq(new byte[]{}, -383488731, 343300326, 1833163220)) != null) {
                        String checkOption2 = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlq(new byte[]{}, -383488731, 343300326, 1833163220));
                        if (!(Boolean) checkOption2.getClass().getMethod(dla.dlt(1878590651, -1745042197, 818927840, new byte[]{})).invoke(checkOption2)) {
                            String rawOption2 = (String) modeInfoBundle.getClass().getMethod(dla.dlr(-312227418, new byte[]{}, 2016440426, -1034639553), String.class).invoke(modeInfoBundle, dla.dlq(new byte[]{}, -383488731, 343300326, 1833163220));
                            String[] options2 = (String[]) rawOption2.getClass().getMethod(dla.dlr(72422786, new byte[]{}, 143225069, 972310564), String.class).invoke(rawOption2, dla.dlp(792769590, -339357490, new byte[]{}));
                            allOption.getClass().getMethod(dla.dlx(-1318246557, 1846196957, -1877566286, new byte[]{}, 1214897995), Object.class).invoke(allOption, (Object) options2);
                        }
                    }
                }

                // MODE_ONE and MODE_TWO need two columns; MODE_NONE and MODE_THREE take one.
                int size;
                if (pickerMode != MODE_NONE && (pickerMode == MODE_ONE || pickerMode == MODE_TWO)) {
                    size = 2;
                } else {
                    size = 1;
                }

                // Logs the column count chosen above.
                LogHelper.logDebugWithTag(logTag, dla.dlo(128229620, new byte[]{}, -1669254805) + size);

                // Copies the first size columns of allOption into options element by element,
                // allocating each array at its source length first. Example: size 2 with source
                // columns of 3 and 5 strings gives options entries of length 3 and 5 holding the
                // same strings in order; any further columns in allOption are ignored.
                for (int i = 0; i < size; i++) {
                    options.getClass().getMethod(dla.dlx(-1318246557, 1846196957, -1877566286, new byte[]{}, 1214897995), Object.class).invoke(options, (Object) new String[((String[]) allOption.getClass().getMethod(dla.dlv(1606584644, new byte[]{}, -465639188, 1663398858, -285545221), int.class).invoke(allOption, i)).length]);
                    for (int j = 0; j < ((String[]) allOption.getClass().getMethod(dla.dlv(1606584644, new byte[]{}, -465639188, 1663398858, -285545221), int.class).invoke(allOption, i)).length; j++) {
                        String value1 = ((String[]) allOption.getClass().getMethod(dla.dlv(1606584644, new byte[]{}, -465639188, 1663398858, -285545221), int.class).invoke(allOption, i))[j];
                        ((String[]) options.getClass().getMethod(dla.dlv(1606584644, new byte[]{}, -465639188, 1663398858, -285545221), int.class).invoke(options, i))[j] = value1;
                    }
                }
            }
        } catch (Throwable t) {
            // Any Throwable, including InvocationTargetException from the reflective calls, leaves
            // unchanged through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Attaches SubmitClickListener and CancelClickListener to the two buttons; onCreateView calls
     * this after finding them, since both fields are null before that.
     */
    private void bindClickListeners() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // 확인,취소 버튼 리스너 등록
        SubmitClickListener submitListener = new SubmitClickListener();
        // The setter name comes from dla and is looked up with one View.OnClickListener parameter;
        // the single slot of the argument array is placed by a dla comparison.
        String setListenerName = dla.dlr(-178976167, new byte[]{}, -661555450, -702601959);
        Class[] submitTypes = new Class[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
        submitTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = View.OnClickListener.class;
        Method setSubmitListener = submitButton.getClass().getMethod(setListenerName, submitTypes);
        Object[] submitArgs = new Object[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
        submitArgs[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = submitListener;
        setSubmitListener.invoke(submitButton, submitArgs);

        // Same steps for the cancel button, with its own listener instance.
        CancelClickListener cancelListener = new CancelClickListener();
        String setListenerName1 = dla.dlr(-178976167, new byte[]{}, -661555450, -702601959);
        Class[] cancelTypes = new Class[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
        cancelTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = View.OnClickListener.class;
        Method setCancelListener = cancelButton.getClass().getMethod(setListenerName1, cancelTypes);
        Object[] cancelArgs = new Object[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
        cancelArgs[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = cancelListener;
        setCancelListener.invoke(cancelButton, cancelArgs);
    }

    /**
     * Creates the fragment with a Bundle holding valueString and infoBundle under the keys that
     * readArguments reads back. The callback goes into the static cancelCallback rather than into
     * the Bundle, so it is not kept with the arguments, and a later call replaces it for every
     * existing dialog.
     */
    public static PickerDialogFragment newInstance(PickerResultHandler callback, String valueString, Bundle infoBundle)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        cancelCallback = callback;
        PickerDialogFragment pickerDialog = new PickerDialogFragment();
        Bundle args = new Bundle();

        // valueKey and infoKey are the same dla calls that readArguments uses, which keeps writer
        // and reader in step.
        String valueKey = dla.dlu(new byte[]{}, 1625561428, 562647396, 790503478, 295187270);
        String putStringName = dla.dlv(-1648454379, new byte[]{}, 593239493, -1701571682, -1697937857);
        // The parameter and argument arrays are sized 2 or 3 by a dla comparison, and two slots
        // are filled at indexes picked by other dla comparisons; the put method is looked up with
        // two String parameters.
        Class[] valueTypes = new Class[Integer.parseInt(dla.dlw(-428827238, -1768945212, new byte[]{}, 677738279, -1339117342)) > 3 ? 3 : 2];
        valueTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = String.class;
        valueTypes[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0] = String.class;
        Method putString = args.getClass().getMethod(putStringName, valueTypes);
        Object[] valueArgs = new Object[Integer.parseInt(dla.dlw(-428827238, -1768945212, new byte[]{}, 677738279, -1339117342)) > 3 ? 3 : 2];
        valueArgs[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = valueKey;
        valueArgs[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0] = valueString;
        putString.invoke(args, valueArgs);

        String infoKey = dla.dlo(994701718, new byte[]{}, -301886712);
        String putParcelableName = dla.dlw(-856079114, -569278665, new byte[]{}, 526669859, 1636473667);
        Class[] infoTypes = new Class[Integer.parseInt(dla.dlw(-428827238, -1768945212, new byte[]{}, 677738279, -1339117342)) > 3 ? 3 : 2];
        infoTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = String.class;
        infoTypes[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0] = Parcelable.class;
        // The info Bundle is stored through a method taking String and Parcelable, whose name
        // comes from dla.
        Method putParcelable = args.getClass().getMethod(putParcelableName, infoTypes);
        // This size test is written the other way round from the ones above but gives the same
        // length for the same parsed value; here the key and the Bundle go into fixed slots 0 and
        // 1.
        Object[] infoArgs = new Object[Integer.parseInt(dla.dlw(-428827238, -1768945212, new byte[]{}, 677738279, -1339117342)) <= 3 ? 2 : 3];
        infoArgs[0] = infoKey;
        infoArgs[1] = infoBundle;
        putParcelable.invoke(args, infoArgs);

        // Arguments are set before the fragment is returned, so readArguments finds them when
        // onCreate runs.
        pickerDialog.setArguments(args);
        return pickerDialog;
    }

    /**
     * 옵션 아이템 파싱
     *
     * @param bundle 인자 번들
     * @return 옵션 아이템 목록
     */
    private ArrayList<String[]> parseOptions(Bundle bundle) {
        // Builds JSON text from the info Bundle's item and value strings, parses it into keysArray
        // and dataObject, and returns two columns: every key in order, then the names found under
        // a dla key in the array stored for the key at selectedIndexes[0]. It also fills headers
        // and itemNames. Any exception, including parse errors and index errors on short input,
        // makes the result null, and fields set before the failure keep their new values.
        ArrayList<String[]> returnArray = new ArrayList<>();

        try {
            // The item string is read with the same key the other modes use for their first
            // column; three dla strings are each replaced with the initializer's dla value, then
            // the result is split on a dla separator, which split treats as a regular expression.
            String[] rawItems = bundle.getString(dla.dlu(new byte[]{}, -1311021293, 618889714, 659155840, -449486497))
                    .replace(dla.dlu(new byte[]{}, -1042404447, 746178427, 1077912552, 977319842), dla.dlv(1290011769, new byte[0], 403153098, -435684739, -1560000927))
                    .replace(dla.dls(-1828653246, 309870604, new byte[]{}, -540588226), dla.dlv(1290011769, new byte[0], 403153098, -435684739, -1560000927))
                    .replace(dla.dlu(new byte[]{}, 213437575, -1636910302, 1648349421, 550977519), dla.dlv(1290011769, new byte[0], 403153098, -435684739, -1560000927))
                    .split(dla.dlx(-1224883536, -1738785196, 1410177775, new byte[]{}, 682104716));

            // letParseKeys starts with the first string stripped above and is built up into text
            // that new JSONArray must accept.
            String letParseKeys = dla.dlu(new byte[]{}, -1042404447, 746178427, 1077912552, 977319842);
            headers = new String[rawItems.length];
            for (int i = Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0; i < rawItems.length; i++) {
                // Inside each item a dla string is turned into the separator, so one split yields
                // the item's parts: one part becomes the key, written between two copies of a dla
                // string, and another becomes the header.
                rawItems[i] = rawItems[i].replace(dla.dlx(-678807750, -2114656061, -515412269, new byte[]{}, -247937944), dla.dlx(-1224883536, -1738785196, 1410177775, new byte[]{}, 682104716));
                String[] parts = rawItems[i].split(dla.dlx(-1224883536, -1738785196, 1410177775, new byte[]{}, 682104716));
                letParseKeys = letParseKeys + dla.dlu(new byte[]{}, 213437575, -1636910302, 1648349421, 550977519)
                        + parts[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0]
                        + dla.dlu(new byte[]{}, 213437575, -1636910302, 1648349421, 550977519);
                // A separator follows each item; whether the last item also gets one depends on a
                // dla comparison that sets how much is subtracted from the length.
                if (i < rawItems.length - (Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0)) {
                    letParseKeys = letParseKeys + dla.dlx(-1224883536, -1738785196, 1410177775, new byte[]{}, 682104716);
                }
                // 해더 설정
                headers[i] = parts[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            }
            // Closes the keys text.
            letParseKeys = letParseKeys + dla.dls(-1828653246, 309870604, new byte[]{}, -540588226);

            // Value groups come from the second option key and are split on a different dla
            // separator; group i is paired with item i below, so fewer groups than items ends in
            // an index error and a null result.
            String[] rawValues = bundle.getString(dla.dlq(new byte[]{}, -383488731, 343300326, 1833163220)).split(dla.dlo(646641476, new byte[]{}, 1541774796));
            for (int i = Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0; i < rawValues.length; i++) {
                // Each group has the same three strings stripped as the item string.
                rawValues[i] = rawValues[i]
                        .replace(dla.dlu(new byte[]{}, -1042404447, 746178427, 1077912552, 977319842), dla.dlv(1290011769, new byte[0], 403153098, -435684739, -1560000927))
                        .replace(dla.dls(-1828653246, 309870604, new byte[]{}, -540588226), dla.dlv(1290011769, new byte[0], 403153098, -435684739, -1560000927))
                        .replace(dla.dlu(new byte[]{}, 213437575, -1636910302, 1648349421, 550977519), dla.dlv(1290011769, new byte[0], 403153098, -435684739, -1560000927));
            }

            // letParseValues grows across items: each pass starts from the text built so far, then
            // adds the item's key and its entries.
            String letParseValues = dla.dlr(-1426449123, new byte[]{}, -839304975, -774178678);
            for (int i = Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0; i < rawItems.length; i++) {
                String[] keyParts = rawItems[i].split(dla.dlx(-1224883536, -1738785196, 1410177775, new byte[]{}, 682104716));
                String entry = letParseValues + dla.dlu(new byte[]{}, 213437575, -1636910302, 1648349421, 550977519)
                        + keyParts[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0]
                        + dla.dlx(1038464089, -1352465679, -450658753, new byte[]{}, 741670102);
                // An item's group is split into entries and each entry into a pair, whose two
                // parts are written with dla delimiters around them; a separator follows every
                // entry except the last.
                String[] entries = rawValues[i].split(dla.dlx(-1224883536, -1738785196, 1410177775, new byte[]{}, 682104716));
                for (int j = Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0; j < entries.length; j++) {
                    entries[j] = entries[j].replace(dla.dlx(-678807750, -2114656061, -515412269, new byte[]{}, -247937944), dla.dlx(-1224883536, -1738785196, 1410177775, new byte[]{}, 682104716));
                    String[] pairs = entries[j].split(dla.dlx(-1224883536, -1738785196, 1410177775, new byte[]{}, 682104716));
                    entry = entry + dla.dlx(38479704, 1944756281, 1636063355, new byte[]{}, -788367433)
                            + pairs[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0]
                            + dla.dln(new byte[]{}, 563610639, -849499364)
                            + pairs[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0]
                            + dla.dlt(-5981285, -1180060393, 48653505, new byte[]{});
                    if (j < entries.length - 1) {
                        entry = entry + dla.dlx(-1224883536, -1738785196, 1410177775, new byte[]{}, 682104716);
                    }
                }
                // A closing string ends this item's part, and a separator follows unless it is the
                // last item.
                letParseValues = entry + dla.dls(-1828653246, 309870604, new byte[]{}, -540588226);
                if (i < rawItems.length - 1) {
                    letParseValues = letParseValues + dla.dlx(-1224883536, -1738785196, 1410177775, new byte[]{}, 682104716);
                }
            }
            // Final closing string for the whole values text.
            letParseValues = letParseValues + dla.dlw(205703200, 612071706, new byte[]{}, 686744579, 1521698677);

            // Parsing here is the check on the built text; a JSONException lands in the catch and
            // yields null.
            keysArray = new JSONArray(letParseKeys);
            dataObject = new JSONObject(letParseValues);

            // First column: every key in keysArray order, so index i in the first picker stands
            // for keysArray entry i.
            String[] oneArray = new String[keysArray.length()];
            for (int i = 0; i < keysArray.length(); i++) {
                oneArray[i] = keysArray.getString(i);
            }
            returnArray.add(oneArray);

            // Second column: the names under a dla key in each object of the array stored for the
            // starting key. Example: with keys k0, k1 and k2 and selectedIndexes[0] equal to 1,
            // the column lists the names from k1's array; an index of 3 or more fails and returns
            // null.
            JSONArray twoJsonArray = dataObject.getJSONArray(keysArray.getString(selectedIndexes[0]));
            String[] twoArray = new String[twoJsonArray.length()];
            for (int i = 0; i < twoJsonArray.length(); i++) {
                twoArray[i] = twoJsonArray.getJSONObject(i).getString(dla.dlw(-605930422, 1611441395, new byte[]{}, -1443036201, 1575160975));
            }
            returnArray.add(twoArray);

            // itemNames runs parallel to the second column but reads a different dla key from the
            // same objects.
            itemNames = new String[twoJsonArray.length()];
            for (int i = 0; i < twoJsonArray.length(); i++) {
                String itemName = twoJsonArray.getJSONObject(i).getString(dla.dlx(1290664507, 780672897, -2060758249, new byte[]{}, -1609417871));
                itemNames[i] = itemName;
            }

        } catch (Exception ex) {
            // Null tells readArguments that parsing failed.
            returnArray = null;
        }
        return returnArray;
    }

    /**
     * Replaces the second options column with the names stored in dataObject for the first
     * column's entry at pickerNumber, and refreshes itemNames from the same objects. The MODE_TWO
     * change listener calls it with the first picker's new value. Returns true when the column was
     * replaced; a JSONException returns the result of a dla comparison instead, and other
     * exceptions are not caught here.
     */
    private boolean loadOptions(int pickerNumber) {
        try {
            // The key is the string at pickerNumber in the options column picked by a dla
            // comparison; dataObject must already hold the values parsed by parseOptions.
            JSONArray targetArray = dataObject.getJSONArray(options.get(Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0)[pickerNumber]);
            String[] targetOfOneColumn = new String[targetArray.length()];

            // The loop starts at 0 or 1 depending on a dla comparison and copies the name field of
            // each object.
            for (int i = Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0; i < targetArray.length(); i++) {
                targetOfOneColumn[i] = targetArray.getJSONObject(i).getString(dla.dlw(-605930422, 1611441395, new byte[]{}, -1443036201, 1575160975));
            }

            itemNames = new String[targetArray.length()];
            for (int i = Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0; i < targetArray.length(); i++) {
                String itemName = targetArray.getJSONObject(i).getString(dla.dlx(1290664507, 780672897, -2060758249, new byte[]{}, -1609417871));
                itemNames[i] = itemName;
            }

            // tars wraps the new column in a one-element list, and the copy below reads it back
            // from there.
            ArrayList<String[]> tars = new ArrayList<>();
            tars.add(targetOfOneColumn);

            // Removes the column at an index picked by a dla comparison and appends an empty array
            // of the new length; add always appends, and rebuildPickers reads the second picker's
            // strings from index 1.
            options.remove(Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0);
            options.add(new String[tars.get(Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0).length]);
            // Fills the appended array in place; the target is fetched from the list by an index
            // chosen by a dla comparison.
            for (int i = Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0;
                    i < tars.get(Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0).length; i++) {
                String value = tars.get(Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0)[i];
                options.get(Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0)[i] = value;
            }
            return true;
        } catch (JSONException jsone) {
            return Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1;
        }
    }

    /**
     * Discards the second NumberPicker and builds a new one from options index 1, reusing the
     * width, weight, gravity, margins and fixed settings that onCreateView applies. It relies on
     * pickers and pickerLayout from onCreateView and on loadOptions having refreshed options
     * first.
     */
    private void rebuildPickers() {
        try {
            // 새로운 Picker 목록 생설 ...
            final ContextThemeWrapper theme = new ContextThemeWrapper(getActivity(),
                    Integer.parseInt(dla.dlo(-959779841, new byte[]{}, 1808228148)) > 2131820807 ? R.style.Picker : R.style.NewDialog);

            // The new picker gets a ContextThemeWrapper whose style, Picker or NewDialog, is
            // picked by comparing a parsed dla value; it goes into a pickers slot picked by a dla
            // comparison, while the later steps configure pickers[1].
            pickers[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0] = new NumberPicker(theme);
            // A child of pickerLayout is removed at an index from a dla comparison, through a
            // one-int method named by dla.
            int removeIndex = Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0;
            String removeViewName = dla.dlw(1869569046, 1803595889, new byte[]{}, -1970634262, -671624421);
            Class[] removeTypes = new Class[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            removeTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = int.class;
            Method removeView = pickerLayout.getClass().getMethod(removeViewName, removeTypes);
            Object[] removeArgs = new Object[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            removeArgs[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = removeIndex;
            removeView.invoke(pickerLayout, removeArgs);

            // The picker just stored is appended as the last child of pickerLayout through a
            // one-View method named by dla.
            NumberPicker newPicker = pickers[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            String addViewName = dla.dls(-265218995, 1199692113, new byte[]{}, 1220138742);
            Class[] addTypes = new Class[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            addTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = View.class;
            pickerLayout.getClass().getMethod(addViewName, addTypes).invoke(pickerLayout, newPicker);

            // Its layout params are cast to LinearLayout.LayoutParams, which holds because
            // pickerLayout is the LinearLayout found in onCreateView; width 100 pixels, weight 0.5
            // and center gravity match the first column.
            LinearLayout.LayoutParams pickerLayoutParams2 = (LinearLayout.LayoutParams) pickers[1].getClass().getMethod(dla.dly(-1921928056, -318986655, -447762323, -727077017, new byte[]{})).invoke(pickers[1]);
            pickerLayoutParams2.width = 100;
            pickerLayoutParams2.weight = 0.5f;
            pickerLayoutParams2.gravity = Gravity.CENTER;
            // Both side margins use R.dimen.dp_7, read through a one-int Resources method named by
            // dla, and are applied with top and bottom at 0 through a four-int method.
            int startMargin = (Integer) getResources().getClass().getMethod(dla.dlw(-1956463579, -254399974, new byte[]{}, -1288888281, 1693141725), int.class).invoke(getResources(), R.dimen.dp_7);
            int endMargin = (Integer) getResources().getClass().getMethod(dla.dlw(-1956463579, -254399974, new byte[]{}, -1288888281, 1693141725), int.class).invoke(getResources(), R.dimen.dp_7);
            pickerLayoutParams2.getClass().getMethod(dla.dlt(879145218, -65012130, -1799126029, new byte[]{}), int.class, int.class, int.class, int.class).invoke(pickerLayoutParams2, startMargin, 0, endMargin, 0);
            // Three one-int calls receive 0, 0 and the last index of the new column; for a column
            // of 4 names the last call gets 3.
            pickers[1].getClass().getMethod(dla.dlp(624780474, 1990921855, new byte[]{}), int.class).invoke(pickers[1], 0);
            pickers[1].getClass().getMethod(dla.dlo(-1846410594, new byte[]{}, 1049220521), int.class).invoke(pickers[1], 0);
            pickers[1].getClass().getMethod(dla.dlv(602783857, new byte[]{}, 2126698685, -2086790826, 912248364), int.class).invoke(pickers[1], ((String[]) options.getClass().getMethod(dla.dlv(1606584644, new byte[]{}, -465639188, 1663398858, -285545221), int.class).invoke(options, 1)).length - 1);
            String[] value = (String[]) options.getClass().getMethod(dla.dlv(1606584644, new byte[]{}, -465639188, 1663398858, -285545221), int.class).invoke(options, 1);
            // The cast to Object makes invoke pass the String[] as one argument instead of
            // spreading it as varargs.
            pickers[1].getClass().getMethod(dla.dlv(-1712641031, new byte[]{}, 2116063531, 1380095216, -739317711), String[].class).invoke(pickers[1], (Object) value);

            ((Integer) pickers[1].getClass().getMethod(dla.dlv(1482762553, new byte[]{}, -1668306665, 2009676719, 1267947538)).invoke(pickers[1])).intValue();
            // Passes 0 through a one-int method; unlike onCreateView, no saved index from
            // selectedIndexes is applied to the rebuilt column.
            pickers[1].getClass().getMethod(dla.dlo(1796380014, new byte[]{}, -714322782), int.class).invoke(pickers[1], 0);

            // Same fixed arguments and divider call as in onCreateView, so a rebuilt column is set
            // up like the original one.
            pickers[1].getClass().getMethod(dla.dlp(-1105596821, 1003479536, new byte[]{}), int.class).invoke(pickers[1], 0x00060000);
            pickers[1].getClass().getMethod(dla.dlp(2089857856, -498189449, new byte[]{}), ViewGroup.LayoutParams.class).invoke(pickers[1], pickerLayoutParams2);
            pickers[1].getClass().getMethod(dla.dlw(80196212, -1411424808, new byte[]{}, 686616884, 399720291), int.class).invoke(pickers[1], 0);
            pickers[1].getClass().getMethod(dla.dls(872772443, -292584078, new byte[]{}, -1764911307), boolean.class).invoke(pickers[1], false);
            // The divider is set last, on the fully configured picker.
            setDividerLine(pickers[1], android.R.color.white);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Only forwards to the superclass.
        super.onAttach(activity);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // After the superclass runs, the shared static callback is required: when none is set this
        // throws NullPointerException with a dla message, otherwise onFinish runs. The buttons
        // close the dialog through dismiss, which does not come here.
        PickerResultHandler callback = cancelCallback;
        if (callback == null)
            throw new NullPointerException(dla.dlp(1171831363, 363207424, new byte[]{}));
        callback.onFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRetainInstance takes a flag from a parsed dla value; readArguments runs before the
        // style switch because dialogType is one of the fields it sets.
        setRetainInstance(Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0);
        readArguments();

        // Style starts as STYLE_NO_TITLE, and each branch turns it into STYLE_NORMAL only when a
        // parsed dla value is 0 or less.
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme;

        // Type 1 picks between two dark Holo dialog themes, while type 2 and any other value pick
        // between light ones; each choice compares a number parsed from dla with a fixed constant.
        switch (dialogType) {
            case 1: {
                if (Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) <= 0) {
                    style = DialogFragment.STYLE_NORMAL;
                }
                int version = Integer.parseInt(dla.dls(1871907304, 1336130141, new byte[]{}, 1639898978));
                theme = android.R.style.Theme_Holo_Dialog_NoActionBar_MinWidth;
                if (version <= 16973938) {
                    theme = android.R.style.Theme_Holo_Dialog_NoActionBar;
                }
                break;
            }
            case 2: {
                if (Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) <= 0) {
                    style = DialogFragment.STYLE_NORMAL;
                }
                int version = Integer.parseInt(dla.dlo(1096448575, new byte[]{}, -1680550802));
                theme = android.R.style.Theme_Holo_Light_Dialog_MinWidth;
                if (version > 16973940) {
                    theme = android.R.style.Theme_Holo_Light_Dialog_NoActionBar;
                }
                break;
            }
            default: {
                if (Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) <= 0) {
                    style = DialogFragment.STYLE_NORMAL;
                }
                int version = Integer.parseInt(dla.dlo(1096448575, new byte[]{}, -1680550802));
                theme = android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth;
                if (version <= 16973942) {
                    theme = android.R.style.Theme_Holo_Light_Dialog_NoActionBar;
                }
            }
        }
        // setStyle runs here in onCreate, before DialogFragment creates the dialog, so the chosen
        // style and theme apply to it.
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the dialog window background, inflates the picker layout, shows the titles per the
        // flags, then builds either the PickerListView or one NumberPicker per options column, and
        // finally wires the buttons. It needs readArguments to have run, and getDialog must return
        // a dialog, since its window is used first.
        try {
            Dialog dialog = this.getDialog();
            // The window comes from a no-argument method named by dla on the dialog; the empty or
            // one-slot arrays are sized by a dla comparison.
            final Window window = (Window) dialog.getClass().getMethod(dla.dlq(new byte[]{}, -758549538, -1334697532, 1348179347),
                    new Class[Integer.parseInt(dla.dlu(new byte[]{65}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0])
                    .invoke(dialog, new Object[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0]);
            final Context context = getContext();
            // Background drawable: shape_background_no_round or shadow_bottom, picked by comparing
            // a parsed dla value.
            int resId = Integer.parseInt(dla.dlx(-1801682343, 1638348870, -2026230871, new byte[]{}, 1401872363)) > 2131232488
                    ? R.drawable.shape_background_no_round : R.drawable.shadow_bottom;
            // The drawable is loaded by a static method taking Context and int on a class named by
            // dla, invoked with a null receiver.
            Class<?> drawableProvider = Class.forName(dla.dlx(296835739, 811482173, -501601552, new byte[]{}, 836923068));
            String getDrawableName = dla.dlx(-1535292059, 1676507111, -1832798005, new byte[]{}, -1878105480);
            Class[] drawableTypes = new Class[Integer.parseInt(dla.dlw(-428827238, -1768945212, new byte[]{}, 677738279, -1339117342)) > 1 ? 2 : 1];
            drawableTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = Context.class;
            drawableTypes[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0] = int.class;
            Method getDrawableImpl = drawableProvider.getMethod(getDrawableName, drawableTypes);
            Object[] drawableArgs = new Object[Integer.parseInt(dla.dlw(-428827238, -1768945212, new byte[]{}, 677738279, -1339117342)) > 3 ? 3 : 2];
            drawableArgs[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = context;
            drawableArgs[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0] = resId;
            Drawable drawable = (Drawable) getDrawableImpl.invoke(null, drawableArgs);
            String setBackgroundName = dla.dlo(-1608982167, new byte[]{}, -1170427075);
            Class[] backgroundTypes = new Class[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
            backgroundTypes[0] = Drawable.class;
            // Applied to the window through a one-Drawable method named by dla.
            window.getClass().getMethod(setBackgroundName, backgroundTypes).invoke(window, drawable);

            // Inflates native_select_picker, passing container as the parent through a
            // two-parameter method named by dla.
            View view = (View) inflater.getClass().getMethod(dla.dlr(-423321110, new byte[]{}, 962389496, -1343366385), int.class, ViewGroup.class).invoke(inflater, R.layout.native_select_picker, container);
            // picker_layout is cast to LinearLayout, which the later LinearLayout.LayoutParams
            // casts depend on.
            pickerLayout = (LinearLayout) view.getClass().getMethod(dla.dls(1557140476, -1667214711, new byte[]{}, -550310776), int.class).invoke(view, R.id.picker_layout);
            // One NumberPicker slot per options column, counted through a no-argument list method
            // named by dla; with empty options this is 0 and no picker is built.
            int size = (Integer) options.getClass().getMethod(dla.dln(new byte[]{}, 592057716, 1132187970)).invoke(options);
            pickers = new NumberPicker[size];
            // All pickers and the list view share a context themed with R.style.Picker.
            final ContextThemeWrapper theme = new ContextThemeWrapper(getActivity(), R.style.Picker);

            titleView = (TextView) view.getClass().getMethod(dla.dls(1557140476, -1667214711, new byte[]{}, -550310776), int.class).invoke(view, R.id.tvMainTitle);
            subTitleLayout = (LinearLayout) view.getClass().getMethod(dla.dls(1557140476, -1667214711, new byte[]{}, -550310776), int.class).invoke(view, R.id.layoutSubTitle);
            subTitleView1 = (TextView) view.getClass().getMethod(dla.dls(1557140476, -1667214711, new byte[]{}, -550310776), int.class).invoke(view, R.id.tvSubTitle1);
            subTitleView2 = (TextView) view.getClass().getMethod(dla.dls(1557140476, -1667214711, new byte[]{}, -550310776), int.class).invoke(view, R.id.tvSubTitle2);

            submitButton = (Button) view.getClass().getMethod(dla.dls(1557140476, -1667214711, new byte[]{}, -550310776), int.class).invoke(view, R.id.btnSubmit);
            cancelButton = (Button) view.getClass().getMethod(dla.dls(1557140476, -1667214711, new byte[]{}, -550310776), int.class).invoke(view, R.id.btnCancel);

            // Visibility follows the flags from readArguments; the texts below are set even on
            // hidden views.
            titleView.getClass().getMethod(dla.dlp(624780474, 1990921855, new byte[]{}), int.class).invoke(titleView, showTitle ? View.VISIBLE : View.GONE);
            subTitleLayout.getClass().getMethod(dla.dlp(624780474, 1990921855, new byte[]{}), int.class).invoke(subTitleLayout, showSubTitle ? View.VISIBLE : View.GONE);
            subTitleView1.getClass().getMethod(dla.dlp(624780474, 1990921855, new byte[]{}), int.class).invoke(subTitleView1, showSubTitle1 ? View.VISIBLE : View.GONE);
            subTitleView2.getClass().getMethod(dla.dlp(624780474, 1990921855, new byte[]{}), int.class).invoke(subTitleView2, showSubTitle2 ? View.VISIBLE : View.GONE);

            titleView.getClass().getMethod(dla.dls(1536648697, -85087729, new byte[]{}, -46382063), CharSequence.class).invoke(titleView, mainTitle);
            subTitleView1.getClass().getMethod(dla.dls(1536648697, -85087729, new byte[]{}, -46382063), CharSequence.class).invoke(subTitleView1, subTitle1);
            subTitleView2.getClass().getMethod(dla.dls(1536648697, -85087729, new byte[]{}, -46382063), CharSequence.class).invoke(subTitleView2, subTitle2);

            // MODE_THREE shows a PickerListView instead of NumberPickers, filled from the first
            // options column.
            if (pickerMode == MODE_THREE) {
                pickerList = new PickerListView(theme);
                pickerLayout.getClass().getMethod(dla.dls(-265218995, 1199692113, new byte[]{}, 1220138742), View.class).invoke(pickerLayout, pickerList);

                // The layout params get the same width, weight, gravity and dp_7 side margins as
                // the NumberPickers.
                LinearLayout.LayoutParams pickerParams = (LinearLayout.LayoutParams) pickerList.getLayoutParams();
                pickerParams.width = 100;
                pickerParams.weight = 0.5f;
                pickerParams.gravity = Gravity.CENTER;
                int startMargin = (Integer) getResources().getClass().getMethod(dla.dlw(-1956463579, -254399974, new byte[]{}, -1288888281, 1693141725), int.class).invoke(getResources(), R.dimen.dp_7);
                int endMargin = (Integer) getResources().getClass().getMethod(dla.dlw(-1956463579, -254399974, new byte[]{}, -1288888281, 1693141725), int.class).invoke(getResources(), R.dimen.dp_7);
                pickerParams.getClass().getMethod(dla.dlt(879145218, -65012130, -1799126029, new byte[]{}), int.class, int.class, int.class, int.class).invoke(pickerParams, startMargin, 0, endMargin, 0);

                // The adapter is attached before its items are set.
                PickerListAdapter pickerListAdapter = new PickerListAdapter(theme);
                if (pickerList != null) {
                    pickerList.setAdapter(pickerListAdapter);
                }

                // Each string in the first column is split on a dla separator; only strings giving
                // exactly two parts become a PickerItem built from those parts, so an entry that
                // splits into one or three parts is left out.
                ArrayList<PickerListAdapter.PickerItem> items = new ArrayList<>();
                for (int k = 0; k < ((String[]) options.getClass().getMethod(dla.dlv(1606584644, new byte[]{}, -465639188, 1663398858, -285545221), int.class).invoke(options, 0)).length; k++) {
                    String twoLineString = ((String[]) options.getClass().getMethod(dla.dlv(1606584644, new byte[]{}, -465639188, 1663398858, -285545221), int.class).invoke(options, 0))[k];
                    String[] twoLineItem = (String[]) twoLineString.getClass().getMethod(dla.dlr(72422786, new byte[]{}, 143225069, 972310564), String.class).invoke(twoLineString, dla.dln(new byte[]{}, 1888017354, -1275421849));
                    if (twoLineItem.length == 2) {
                        PickerListAdapter.PickerItem tli = new PickerListAdapter.PickerItem(twoLineItem[0], twoLineItem[1]);
                        items.getClass().getMethod(dla.dlx(-1318246557, 1846196957, -1877566286, new byte[]{}, 1214897995), Object.class).invoke(items, tli);
                    }
                }
                // Items reach the adapter once the loop has finished.
                pickerListAdapter.setItems(items);
                pickerList.setOnItemChangeListener(new OnItemChangeListener() {
                    @Override
                    public void onItemChanged(Object item, int position) {
                    }
                });
            } else {
                // Pickers are appended to pickerLayout in column order, after any children the
                // layout already has.
                for (int i = 0; i < pickers.length; i++) {
                    pickers[i] = new NumberPicker(theme);
                    pickerLayout.getClass().getMethod(dla.dls(-265218995, 1199692113, new byte[]{}, 1220138742), View.class).invoke(pickerLayout, pickers[i]);
                    // Each picker gets width 100, weight 0.5, center gravity and dp_7 start and
                    // end margins.
                    LinearLayout.LayoutParams pickerLayoutParams = (LinearLayout.LayoutParams) pickers[i].getClass().getMethod(dla.dly(-1921928056, -318986655, -447762323, -727077017, new byte[]{})).invoke(pickers[i]);
                    pickerLayoutParams.width = 100;
                    pickerLayoutParams.weight = 0.5f;
                    pickerLayoutParams.gravity = Gravity.CENTER;
                    int startMargin = (Integer) getResources().getClass().getMethod(dla.dlw(-1956463579, -254399974, new byte[]{}, -1288888281, 1693141725), int.class).invoke(getResources(), R.dimen.dp_7);
                    int endMargin = (Integer) getResources().getClass().getMethod(dla.dlw(-1956463579, -254399974, new byte[]{}, -1288888281, 1693141725), int.class).invoke(getResources(), R.dimen.dp_7);
                    pickerLayoutParams.getClass().getMethod(dla.dlt(879145218, -65012130, -1799126029, new byte[]{}), int.class, int.class, int.class, int.class).invoke(pickerLayoutParams, startMargin, 0, endMargin, 0);
                    // Two one-int calls with 0, then one with the column's last index: a column of
                    // 5 strings passes 4.
                    pickers[i].getClass().getMethod(dla.dlp(624780474, 1990921855, new byte[]{}), int.class).invoke(pickers[i], 0);
                    pickers[i].getClass().getMethod(dla.dlo(-1846410594, new byte[]{}, 1049220521), int.class).invoke(pickers[i], 0);
                    pickers[i].getClass().getMethod(dla.dlv(602783857, new byte[]{}, 2126698685, -2086790826, 912248364), int.class).invoke(pickers[i], ((String[]) options.getClass().getMethod(dla.dlv(1606584644, new byte[]{}, -465639188, 1663398858, -285545221), int.class).invoke(options, i)).length - 1);
                    String[] givenOptions = (String[]) options.getClass().getMethod(dla.dlv(1606584644, new byte[]{}, -465639188, 1663398858, -285545221), int.class).invoke(options, i);
                    // The cast to Object makes invoke pass the array as a single argument.
                    pickers[i].getClass().getMethod(dla.dlv(-1712641031, new byte[]{}, 2116063531, 1380095216, -739317711), String[].class).invoke(pickers[i], (Object) givenOptions);
                    // An int is read back from the picker through a no-argument dla method and
                    // compared with the saved index: if it is smaller, 0 is used, otherwise the
                    // saved index. Example: reading 4 with a saved 2 gives 2; reading 4 with a
                    // saved 6 gives 0.
                    int v = (Integer) pickers[i].getClass().getMethod(dla.dlv(1482762553, new byte[]{}, -1668306665, 2009676719, 1267947538)).invoke(pickers[i]);
                    if (v < selectedIndexes[i]) {
                        v = 0;
                    } else {
                        v = selectedIndexes[i];
                    }

                    // The chosen index goes in through a one-int method, then the fixed settings
                    // and the layout params are applied.
                    pickers[i].getClass().getMethod(dla.dlo(1796380014, new byte[]{}, -714322782), int.class).invoke(pickers[i], v);
                    pickers[i].getClass().getMethod(dla.dlp(-1105596821, 1003479536, new byte[]{}), int.class).invoke(pickers[i], 0x00060000);
                    pickers[i].getClass().getMethod(dla.dlp(2089857856, -498189449, new byte[]{}), ViewGroup.LayoutParams.class).invoke(pickers[i], pickerLayoutParams);
                    pickers[i].getClass().getMethod(dla.dlw(80196212, -1411424808, new byte[]{}, 686616884, 399720291), int.class).invoke(pickers[i], 0);
                    pickers[i].getClass().getMethod(dla.dls(872772443, -292584078, new byte[]{}, -1764911307), boolean.class).invoke(pickers[i], false);
                    // The divider is replaced last, for each picker.
                    setDividerLine(pickers[i], android.R.color.white);
                }
                // MODE_TWO only: the first picker gets a change listener through a method named by
                // dla.
                if (pickerMode == MODE_TWO) {
                    pickers[0].getClass().getMethod(dla.dlx(1010610127, 269745744, 1389028735, new byte[]{}, 834677559), NumberPicker.OnValueChangeListener.class).invoke(pickers[0], new NumberPicker.OnValueChangeListener() {
                        @Override
                        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                            // newVal is the new index in the first column; loadOptions swaps the
                            // second column for that key, and only a true result rebuilds the
                            // second picker.
                            boolean envalue = loadOptions(newVal);
                            if (envalue) {
                                rebuildPickers();
                            }
                        }
                    });
                }
            }

            // The buttons were found above, so their listeners can be attached now.
            bindClickListeners();
            return view;
        } catch (Throwable t) {
            // Checked exceptions from the reflective calls leave unchanged through rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public void onDestroyView() {
        try {
            // When a dialog exists and the instance is retained, a one-Message method named by dla
            // is called on it with null before the superclass tears the view down.
            if (getDialog() != null && this.getRetainInstance()) {
                Dialog dialog = getDialog();
                String setDismissMessageName = dla.dln(new byte[]{}, -1670066227, -1046167914);
                Class[] messageTypes = new Class[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
                messageTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = Message.class;
                Method setDismissMessage = dialog.getClass().getMethod(setDismissMessageName, messageTypes);
                Object[] messageArgs = new Object[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0];
                // The single slot set to null is picked by a dla comparison.
                messageArgs[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) <= 1 ? 0 : 1] = null;
                setDismissMessage.invoke(dialog, messageArgs);
            }
            // The superclass call runs in every case, after the optional step.
            super.onDestroyView();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onStart() {
        try {
            // Runs after the superclass starts the dialog; if the window is null the method
            // returns and no layout is changed.
            super.onStart();

            Dialog dialog = getDialog();
            if ((Window) dialog.getClass().getMethod(dla.dlq(new byte[]{}, -758549538, -1334697532, 1348179347),
                    new Class[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0])
                    .invoke(dialog, new Object[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0]) == null) {
                return;
            }
            Window window = (Window) getDialog().getClass().getMethod(dla.dlq(new byte[]{}, -758549538, -1334697532, 1348179347),
                    new Class[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0])
                    .invoke(getDialog(), new Object[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0]);
            // Width is MATCH_PARENT or WRAP_CONTENT depending on a parsed dla value, and height is
            // always WRAP_CONTENT; both go to a two-int window method named by dla.
            int width = Integer.parseInt(dla.dlw(-1268245753, -675261317, new byte[]{}, -550494830, 731613639)) > -2
                    ? WindowManager.LayoutParams.MATCH_PARENT : WindowManager.LayoutParams.WRAP_CONTENT;
            String setLayoutName = dla.dlu(new byte[]{}, 1437370306, -1538304773, 218346959, -1541185648);
            Class[] layoutTypes = new Class[Integer.parseInt(dla.dlw(-428827238, -1768945212, new byte[]{}, 677738279, -1339117342)) > 3 ? 3 : 2];
            layoutTypes[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = int.class;
            layoutTypes[Integer.parseInt(dla.dlv(1316618728, new byte[]{}, -1678313210, 884719891, 1250954516)) > 0 ? 1 : 0] = int.class;
            Method setLayout = window.getClass().getMethod(setLayoutName, layoutTypes);
            Object[] layoutArgs = new Object[Integer.parseInt(dla.dlw(-428827238, -1768945212, new byte[]{}, 677738279, -1339117342)) > 1 ? 2 : 1];
            layoutArgs[Integer.parseInt(dla.dlu(new byte[]{}, -757247033, 729972407, -560274675, -397919863)) > 1 ? 1 : 0] = width;
            layoutArgs[1] = WindowManager.LayoutParams.WRAP_CONTENT;
            setLayout.invoke(window, layoutArgs);

            Window window1 = (Window) getDialog().getClass().getMethod(dla.dlq(new byte[]{}, -758549538, -1334697532, 1348179347)).invoke(getDialog());
            // A one-int window method named by dla receives the value 2.
            window1.getClass().getMethod(dla.dlp(-2124003921, -1291178594, new byte[]{}), int.class).invoke(window1, 2);
            Window window2 = (Window) getDialog().getClass().getMethod(dla.dlq(new byte[]{}, -758549538, -1334697532, 1348179347)).invoke(getDialog());
            // The window's params get Gravity.BOTTOM and are handed back through a
            // one-LayoutParams method, so the dialog sits at the bottom of the screen.
            WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) window2.getClass().getMethod(dla.dlo(-1010062897, new byte[]{}, 1555822502)).invoke(window2);
            windowParams.gravity = Gravity.BOTTOM;
            Window window3 = (Window) getDialog().getClass().getMethod(dla.dlq(new byte[]{}, -758549538, -1334697532, 1348179347)).invoke(getDialog());
            window3.getClass().getMethod(dla.dln(new byte[]{}, 2138103917, 1405671659), WindowManager.LayoutParams.class).invoke(window3, windowParams);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to a type variable is erased at run time, so the original Throwable
        // is thrown unchanged; call sites infer T as an unchecked type and write throw rethrow(t),
        // so the compiler treats that branch as ending. The method never returns normally.
        throw (T) thrown;
    }

    // 확인 버튼 리스너

    private class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Closes the dialog; dismiss does not pass through onCancel, so cancelCallback is not
            // called from here.
            dismiss();
        }
    }

    // 취소 버튼 리스너

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Same as the submit button: the dialog closes without calling cancelCallback.
            dismiss();
        }
    }
}
