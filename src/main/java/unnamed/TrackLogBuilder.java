/*
 * Builds the content of a tracking log entry and can save a value to the shared preferences held
 * by AppTracker. The constructor picks a decoded preference key, and useAltKey and useDefaultKey
 * replace it. savePreference keeps a value in prefValue and writes it out. onProcess joins decoded
 * fragments, the current date, the current key and either prefValue or a cached ID into the
 * inherited content field. Every string, method name and reflective array size comes from a
 * decoded string, so changing any decoded value changes the call that is made.
 */
package unnamed;

import android.content.SharedPreferences;

import com.solnoren.liivtalk.util.kbtracker.KBTrackerLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TrackLogBuilder extends KBTrackerLog {

    /**
     * prefKey is read only by onProcess, so whichever key setter ran last decides what appears in
     * the log.
     */
    private String prefKey;
    /**
     * prefValue stays null until savePreference runs, and until then onProcess falls back to the
     * cached ID.
     */
    private String prefValue;

    public TrackLogBuilder() {
        initPrefKey();
    }

    private void initPrefKey() {
        prefKey = StringDecoder.decodeBytesKeyG(-351937568, -2130630154, -1899391285, new byte[]{});
    }

    public void useAltKey() {
        prefKey = StringDecoder.decodeBytesKeyK(-620284587, 160224743, -1064957812, new byte[]{}, -485189706);
    }

    public void useDefaultKey() {
        prefKey = StringDecoder.decodeBytesKeyB(-1071856209, new byte[]{}, 1925592115);
    }

    /**
     * prefValue is set before any reflective call, so onProcess still sees it even if a later step
     * throws.
     */
    public void savePreference(String value) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.prefValue = value;

        SharedPreferences preferences = AppTracker.getInstance().getPreferences();
        Class<?> prefClass = preferences.getClass();

        // The editor is obtained reflectively from the preferences object, with parameter and
        // argument arrays sized by a decoded value.
        SharedPreferences.Editor editor = (SharedPreferences.Editor) prefClass.getMethod(
                StringDecoder.decodeBytesKeyI(1542541665, new byte[]{}, -1513334378, -1599898225, 945580868),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1904109487, new byte[]{}, -1246635950, -1751754963)) > 1 ? 1 : 0]
        ).invoke(preferences, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1904109487, new byte[]{}, -1246635950, -1751754963)) > 1 ? 1 : 0]);

        // The entry is written under this separately decoded key, not under prefKey.
        String key = StringDecoder.decodeBytesKeyI(1494401901, new byte[]{}, -1509328360, 513675821, -1724114483);
        Class<?> editorClass = editor.getClass();

        // Two-argument put call on the editor: (key, value)
        String putName = StringDecoder.decodeBytesKeyK(-1800722264, -618428108, -622971092, new byte[]{}, 576170702);
        // Both arrays use the same decoded sizes, so parameter types and arguments line up by
        // position. The key and value go to indices chosen by two other decoded values.
        Class<?>[] putTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1047294909, new byte[]{}, 395758800, -1350314509, -642838666)) > 3 ? 3 : 2];
        putTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1904109487, new byte[]{}, -1246635950, -1751754963)) > 1 ? 1 : 0] = String.class;
        putTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(1420070421, 705123757, new byte[]{}, 1163460613)) > 0 ? 1 : 0] = String.class;
        Method putMethod = editorClass.getMethod(putName, putTypes);

        Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1047294909, new byte[]{}, 395758800, -1350314509, -642838666)) > 3 ? 3 : 2];
        putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1904109487, new byte[]{}, -1246635950, -1751754963)) > 1 ? 1 : 0] = key;
        putArgs[Integer.parseInt(StringDecoder.decodeBytesKeyF(1420070421, 705123757, new byte[]{}, 1163460613)) > 0 ? 1 : 0] = value;
        // The return value of the put call is used as the editor for the final call.
        editor = (SharedPreferences.Editor) putMethod.invoke(editor, putArgs);

        // The sequence ends with a final reflective call on the editor, named by a decoded string.
        // A decoded name that matches no method throws NoSuchMethodException, and a failure inside
        // the call surfaces as InvocationTargetException.
        editor.getClass().getMethod(
                StringDecoder.decodeBytesKeyI(1257340457, new byte[]{}, 1118549443, 812322885, -1205428578),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1904109487, new byte[]{}, -1246635950, -1751754963)) > 1 ? 1 : 0]
        ).invoke(editor, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1904109487, new byte[]{}, -1246635950, -1751754963)) > 1 ? 1 : 0]);
    }

    /**
     * Appends parts in a fixed order: opening text, separator, label, current date, separator,
     * middle text, prefKey, separator, tail, then the value or cached ID. Every append uses the
     * same decoded method name.
     */
    @Override
    protected void onProcess() throws
            ClassNotFoundException,
            IllegalAccessException,
            NoSuchMethodException,
            InvocationTargetException {
            StringBuilder builder = new StringBuilder();

        // Each part is appended to the same builder through reflection
        String open = StringDecoder.decodeBytesKeyE(-1872070891, new byte[]{}, -1865096809, 1725699067);

        // These parameter and argument arrays follow the same decoded size and index pattern as in
        // savePreference.
        Class<?>[] openTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1420070421, 705123757, new byte[]{}, 1163460613)) > 0 ? 1 : 0];
        openTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1904109487, new byte[]{}, -1246635950, -1751754963)) > 1 ? 1 : 0] = String.class;
        Object[] openArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1420070421, 705123757, new byte[]{}, 1163460613)) > 0 ? 1 : 0];
        openArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1904109487, new byte[]{}, -1246635950, -1751754963)) > 1 ? 1 : 0] = open;
        Object sb1 = builder.getClass().getMethod(
                    StringDecoder.decodeBytesKeyI(1551351792, new byte[]{}, 1851108447, -1348831993, -1826464563),
                    openTypes
                ).invoke(builder, openArgs);

        // The three separators come from identical decoding calls, so they are the same text.
        String separator1 = StringDecoder.decodeBytesKeyB(-1225047028, new byte[]{-87}, -533698364);
        Class<?>[] separatorTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1420070421, 705123757, new byte[]{}, 1163460613)) > 0 ? 1 : 0];
        separatorTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1904109487, new byte[]{}, -1246635950, -1751754963)) > 1 ? 1 : 0] = String.class;
        Object[] separatorArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1420070421, 705123757, new byte[]{}, 1163460613)) > 0 ? 1 : 0];
        separatorArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1904109487, new byte[]{}, -1246635950, -1751754963)) > 1 ? 1 : 0] = separator1;
        Object sb2 = sb1.getClass().getMethod(
                StringDecoder.decodeBytesKeyI(1551351792, new byte[]{}, 1851108447, -1348831993, -1826464563),
                separatorTypes).invoke(sb1, separatorArgs);

        String label = StringDecoder.decodeBytesKeyH(new byte[]{}, 23399250, 180279124, 91485996, -592951135);
        Class<?>[] labelTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1420070421, 705123757, new byte[]{}, 1163460613)) > 0 ? 1 : 0];
        labelTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1904109487, new byte[]{}, -1246635950, -1751754963)) > 1 ? 1 : 0] = String.class;
        // Passing label directly works because invoke takes varargs; the later steps pass their
        // class and argument the same way.
        Object sb3 = sb2.getClass().getMethod(
                StringDecoder.decodeBytesKeyI(1551351792, new byte[]{}, 1851108447, -1348831993, -1826464563),
                labelTypes).invoke(sb2, label);

        // The date text is fetched from IdUtil on each run rather than stored.
        String dateText = IdUtil.formatCurrentDate();
        Object sb4 = sb3.getClass().getMethod(
                StringDecoder.decodeBytesKeyI(1551351792, new byte[]{}, 1851108447, -1348831993, -1826464563),
                String.class).invoke(sb3, dateText);

        String separator2 = StringDecoder.decodeBytesKeyB(-1225047028, new byte[]{-87}, -533698364);
        Object sb5 = sb4.getClass().getMethod(
                StringDecoder.decodeBytesKeyI(1551351792, new byte[]{}, 1851108447, -1348831993, -1826464563),
                String.class).invoke(sb4, separator2);

        String middle = StringDecoder.decodeBytesKeyE(334950596, new byte[]{}, -235710107, 1642910211);
        Object sb6 = sb5.getClass().getMethod(
                StringDecoder.decodeBytesKeyI(1551351792, new byte[]{}, 1851108447, -1348831993, -1826464563),
                String.class).invoke(sb5, middle);

        String key = prefKey;
        Object sb7 = sb6.getClass().getMethod(
                StringDecoder.decodeBytesKeyI(1551351792, new byte[]{}, 1851108447, -1348831993, -1826464563),
                String.class).invoke(sb6, key);

        String separator3 = StringDecoder.decodeBytesKeyB(-1225047028, new byte[]{-87}, -533698364);
        Object sb8 = sb7.getClass().getMethod(
                StringDecoder.decodeBytesKeyI(1551351792, new byte[]{}, 1851108447, -1348831993, -1826464563),
                String.class).invoke(sb7, separator3);

        String tail = StringDecoder.decodeBytesKeyF(667581303, 1105598771, new byte[]{}, -26603070);
        Object sb9 = sb8.getClass().getMethod(
                StringDecoder.decodeBytesKeyI(1551351792, new byte[]{}, 1851108447, -1348831993, -1826464563),
                String.class).invoke(sb8, tail);

        Object sb10;
        // prefValue is used only when it is non-null and a reflective check on it returns false;
        // otherwise the cached ID from IdUtil is appended.
        if (prefValue != null && !(boolean) prefValue.getClass().getMethod(
                StringDecoder.decodeBytesKeyC(-1974939611, 1825321901, new byte[]{})
        ).invoke(prefValue)) {
            String value = prefValue;
            sb10 = sb9.getClass().getMethod(
                    StringDecoder.decodeBytesKeyI(1551351792, new byte[]{}, 1851108447, -1348831993, -1826464563),
                    String.class).invoke(sb9, value);
        } else {
            String cachedId = IdUtil.getCachedId();
            sb10 = sb9.getClass().getMethod(
                    StringDecoder.decodeBytesKeyI(1551351792, new byte[]{}, 1851108447, -1348831993, -1826464563),
                    String.class).invoke(sb9, cachedId);
        }

        // A last reflective call turns the builder into the String stored in content, replacing
        // any earlier value.
        String completed = (String) sb10.getClass().getMethod(
                StringDecoder.decodeBytesKeyH(new byte[]{}, -53060555, -108589473, -1580190925, 1041881710)
        ).invoke(sb10);
        content = completed;
    }
}
