/*
 * Builds the text body of a tracker log entry, either from app and device fields or from a
 * caller-supplied string, and stores the result in the inherited content field. The constructor
 * that was used sets logType. onProcess compares logType against decoded values to pick the
 * branch. The no-argument constructor's value comes from the same decoder call as the first
 * comparison, and the content constructor's value comes from the same call as the second. Setters
 * fill the app name, version and device id before onProcess runs. Every method used on the builder
 * and on the type string is looked up by a decoded name and called through reflection.
 */
package unnamed;

import com.solnoren.liivtalk.util.kbtracker.KBTrackerLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Tracker log subclass whose onProcess override replaces the inherited content field with a
 * freshly built string.
 */
public class TrackerPayloadBuilder extends KBTrackerLog {
    /**
     * Chooses the branch in onProcess. Only the constructors set it.
     */
    private String logType;
    /**
     * Together with the next two fields, these values are written only by onProcess's first
     * branch. The no-argument constructor seeds all three from one identical decoder call.
     */
    private String appName;
    private String appVersion;
    private String deviceId;

    /**
     * Each constant is a separate decoder call with its own key arguments, evaluated once when the
     * class initializes.
     */
    public static final String FIRST_VALUE = StringDecoder.decodeBytesKeyH(new byte[]{}, 771797456, 1490045590, -1917894766, 1986136320);
    public static final String SECOND_VALUE = StringDecoder.decodeBytesKeyC(-2068142492, 1459970462, new byte[]{});
    public static final String THIRD_VALUE = StringDecoder.decodeBytesKeyF(384096342, -1550228323, new byte[]{}, 133386434);
    public static final String FOURTH_VALUE = StringDecoder.decodeBytesKeyJ(-1902901004, 753444511, new byte[]{}, 109222713, -923631594);
    public static final String FIFTH_VALUE = StringDecoder.decodeBytesKeyK(-2066058955, -723517595, 231231623, new byte[]{}, 633398496);
    public static final String SIXTH_VALUE = StringDecoder.decodeBytesKeyK(-1921967049, 1352586520, -1539365591, new byte[]{}, -889226163);

    public static final String SEVENTH_VALUE = StringDecoder.decodeBytesKeyG(1243364428, 1203998973, -1915184434, new byte[]{});
    public static final String EIGHTH_VALUE = StringDecoder.decodeBytesKeyG(1106073506, -1297280764, 473720071, new byte[]{});
    public static final String NINTH_VALUE = StringDecoder.decodeBytesKeyH(new byte[]{}, 356600293, 1972998984, -1993633370, -311949518);
    public static final String TENTH_VALUE = StringDecoder.decodeBytesKeyJ(-1655597765, -566718405, new byte[]{}, -645813835, 1674327962);
    public static final String ELEVENTH_VALUE = StringDecoder.decodeBytesKeyH(new byte[]{}, -1039242194, -2061905006, -2107156071, -813801248);
    public static final String TWELFTH_VALUE = StringDecoder.decodeBytesKeyF(1540130703, 466757895, new byte[]{}, 422031396);

    /**
     * Keeps the given string as content and sets logType from the same decoder call that
     * onProcess's second comparison uses, so onProcess passes content through. appName, appVersion
     * and deviceId stay null on this path.
     */
    public TrackerPayloadBuilder(String content) {
        this.content = content;
        logType = StringDecoder.decodeBytesKeyK(-171634775, -2049256766, 530994356, new byte[]{}, 1767292558);
    }

    public TrackerPayloadBuilder() {
        initDefaults();
    }

    /**
     * logType comes from the same call as onProcess's first comparison, so an instance built this
     * way takes the field-building branch. The three payload fields share one decoded starting
     * value until the setters replace them.
     */
    private void initDefaults() {
        logType = StringDecoder.decodeBytesKeyJ(-1174924958, -5791620, new byte[]{}, -408665089, 2097611866);
        appName = StringDecoder.decodeBytesKeyL(-714569838, -1484971663, -1063280016, -623773359, new byte[]{});
        appVersion = StringDecoder.decodeBytesKeyL(-714569838, -1484971663, -1063280016, -623773359, new byte[]{});
        deviceId = StringDecoder.decodeBytesKeyL(-714569838, -1484971663, -1063280016, -623773359, new byte[]{});
    }

    /**
     * Each setter only stores its value. The value takes effect at the next onProcess call,
     * because the payload is assembled there.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Builds the output in a new builder and then overwrites the inherited content with its string
     * result. A decoded name that resolves to no method throws NoSuchMethodException, and a
     * failure inside a reflected call surfaces as InvocationTargetException; both are declared
     * here.
     */
    @Override
    protected void onProcess() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder formattedContent = new StringBuilder();

        String currentLogType = this.logType;
        String expected = StringDecoder.decodeBytesKeyJ(-1174924958, -5791620, new byte[]{}, -408665089, 2097611866);
        // Reflection runs on the runtime class of logType, so a null logType would throw
        // NullPointerException at this point.
        Class typeClass = currentLogType.getClass();
        String matchName = StringDecoder.decodeBytesKeyB(-1828996602, new byte[]{}, -240918900);
        // The array length is 1 when the parsed decoded number is positive and 0 otherwise. A
        // decoded value that is not an integer makes parseInt throw NumberFormatException.
        Class[] matchParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-2068474432, -1372972837, -1363950348, new byte[]{}, -1681695398)) > 0 ? 1 : 0];
        // The slot index is 1 when this parsed number exceeds 1 and 0 otherwise. It must fall
        // inside the array just sized, or the store throws ArrayIndexOutOfBoundsException.
        matchParams[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{6}, -509937618, 1627409624)) > 1 ? 1 : 0] = Object.class;
        // Finds a public method on String, by decoded name, that takes a single Object. Its
        // Boolean result decides which branch runs.
        Method matchMethod = typeClass.getMethod(matchName, matchParams);
        Object[] matchArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-2068474432, -1372972837, -1363950348, new byte[]{}, -1681695398)) > 0 ? 1 : 0];
        matchArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{6}, -509937618, 1627409624)) > 1 ? 1 : 0] = expected;

        // The cast unboxes the reflected result, so the looked-up method must return a boolean or
        // this throws ClassCastException.
        if ((Boolean) matchMethod.invoke(currentLogType, matchArgs)) {
            String part = StringDecoder.decodeBytesKeyF(446882450, 929904608, new byte[]{}, -1691032120);
            String addName = StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670);
            Class[] addParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-2068474432, -1372972837, -1363950348, new byte[]{}, -1681695398)) > 0 ? 1 : 0];
            addParams[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{6}, -509937618, 1627409624)) > 1 ? 1 : 0] = String.class;
            // Finds a single-String-argument method on StringBuilder by decoded name and applies
            // it to the builder with the first decoded piece.
            Method addMethod = formattedContent.getClass().getMethod(addName, addParams);
            Object[] addArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-2068474432, -1372972837, -1363950348, new byte[]{}, -1681695398)) > 0 ? 1 : 0];
            addArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{6}, -509937618, 1627409624)) > 1 ? 1 : 0] = part;
            addMethod.invoke(formattedContent, addArgs);

            // This same decoder call recurs before each new field group. The pieces therefore run
            // in cycles of this value, a decoded lead-in, and a field value.
            part = StringDecoder.decodeBytesKeyE(2110943791, new byte[]{72}, 587336196, 853355146);
            String secondAddName = StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670);
            Class[] secondAddParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-2068474432, -1372972837, -1363950348, new byte[]{}, -1681695398)) > 0 ? 1 : 0];
            secondAddParams[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{6}, -509937618, 1627409624)) > 1 ? 1 : 0] = String.class;
            // part is passed straight as the varargs argument instead of in an explicit array; the
            // call has the same effect as the array form above.
            formattedContent.getClass().getMethod(secondAddName, secondAddParams).invoke(formattedContent, part);

            part = StringDecoder.decodeBytesKeyB(641028746, new byte[]{}, 706606495);
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            // The current date as formatted by IdUtil, placed after its decoded lead-in.
            part = IdUtil.formatCurrentDate();
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            part = StringDecoder.decodeBytesKeyE(2110943791, new byte[]{72}, 587336196, 853355146);
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            part = StringDecoder.decodeBytesKeyG(-1070682076, 738421705, 56979278, new byte[]{});
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            // Field values go in exactly as stored, whether they came from the setters or from the
            // defaults.
            part = this.appName;
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            part = StringDecoder.decodeBytesKeyE(2110943791, new byte[]{72}, 587336196, 853355146);
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            part = StringDecoder.decodeBytesKeyH(new byte[]{}, -660237629, -984648990, -457734903, 1749204998);
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            part = this.appVersion;
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            part = StringDecoder.decodeBytesKeyE(2110943791, new byte[]{72}, 587336196, 853355146);
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            part = StringDecoder.decodeBytesKeyL(-1528153386, -992590685, 1019897866, 650350028, new byte[]{});
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            part = this.deviceId;
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            part = StringDecoder.decodeBytesKeyE(2110943791, new byte[]{72}, 587336196, 853355146);
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            part = StringDecoder.decodeBytesKeyK(961598563, 815320970, -694614042, new byte[]{}, -304609249);
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
            // The final field is IdUtil's cached id. No further piece follows it.
            part = IdUtil.getCachedId();
            formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, part);
        } else {
            // Second comparison. It uses the same method name and parameter type, and compares
            // against the value the content constructor stores in logType.
            String otherLogType = this.logType;
            String otherExpected = StringDecoder.decodeBytesKeyK(-171634775, -2049256766, 530994356, new byte[]{}, 1767292558);
            if ((Boolean) otherLogType.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1828996602, new byte[]{}, -240918900), Object.class).invoke(otherLogType, otherExpected)) {
                // Copies the existing content unchanged into the builder. If neither comparison
                // matches, nothing is added and content is later set from an empty builder.
                String currentContent = this.content;
                formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyI(-276480084, new byte[]{}, -865213531, -729078001, 112957670), String.class).invoke(formattedContent, currentContent);
            }
        }
        // Calls a zero-argument builder method by decoded name and casts its result to String.
        // This overwrites content in every branch, including when nothing was appended.
        content = (String) formattedContent.getClass().getMethod(StringDecoder.decodeBytesKeyF(-86296549, 552115981, new byte[]{}, -1456252306)).invoke(formattedContent);
    }
}
