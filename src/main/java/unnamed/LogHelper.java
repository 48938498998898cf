/*
 * Records and reports elapsed times, and offers level-named logging entry points, all switched by
 * ReflectiveConfig.sdkFlagHigh, with most platform and library calls made by reflection on class
 * and method names resolved at run time. One timing path keeps shared static checkpoints on
 * CommonApplication (myl, mym, myn, myo): initTimings seeds myl and mym, and each logTiming call
 * reports intervals from them, may start or clear myn and myo depending on the name passed, and
 * then moves mym forward. A second path keys stamps by tag in startTimes: markStart passes a tag
 * with a fresh stamp to the map, and markEnd fetches a Long for the tag and builds text through
 * buildDurationMessage (which calls buildCallerInfo) or buildMissingStartMessage. All state is
 * static, so every caller shares one set of checkpoints and one currentTag. Checked reflection
 * exceptions in most methods are rethrown unchecked through sneakyThrow, while logFatal and
 * initTimings declare them.
 */
package unnamed;

import android.content.Context;

import com.solnoren.liivtalk.base.application.CommonApplication;
import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class LogHelper {
    private static final String appPackage = "example.messenger";
    private static final String TIME_CHECK_TAG = "TIME_CHECK";
    /**
     * Captured once when the class is initialized; setCurrentTag, markStart and markEnd test this
     * copy, while the log methods read ReflectiveConfig.sdkFlagHigh on each call, so if the flag
     * can change after class loading only the log methods follow it.
     */
    public static final boolean enabled = ReflectiveConfig.sdkFlagHigh;
    /**
     * Tag-to-stamp table shared by markStart and markEnd; it is reached only through reflective
     * calls on its own runtime class, and as a HashMap it holds at most one Long per tag key.
     */
    private static HashMap<String, Long> startTimes = new HashMap<>();
    /**
     * Printed into each duration message by buildDurationMessage and emptied whenever the Boolean
     * map check in markStart or markEnd succeeds, so a value set by setCurrentTag lasts only until
     * the next such hit.
     */
    private static String currentTag = "";

    private static String passThrough(String value) {
        return value;
    }

    public static void logDebug(String tag) {
        if (ReflectiveConfig.sdkFlagHigh) {
            passThrough(tag);
        }
    }

    public static void logDebugWithTag(String topic, String msg) {
        if (ReflectiveConfig.sdkFlagHigh) {
            passThrough(msg);
        }
    }

    public static void logInfo(String msg) {
        if (ReflectiveConfig.sdkFlagHigh) {
            passThrough(msg);
        }
    }

    public static void logErrorWithTag(String topic, String msg) {
        if (ReflectiveConfig.sdkFlagHigh) {
            passThrough(msg);
        }
    }

    public static void logMessage(String msg) {
        if (ReflectiveConfig.sdkFlagHigh) {
            passThrough(msg);
        }
    }

    public static void logInfoWithTag(String topic, String msg) {
        if (ReflectiveConfig.sdkFlagHigh) {
            passThrough(msg);
        }
    }

    /**
     * Looks up a public static method taking (String, String, Throwable) and calls it with the
     * three arguments; its result is cast to Integer, so a target returning anything else fails
     * with ClassCastException. An exception thrown inside the target reaches the catch wrapped in
     * InvocationTargetException, and that wrapper, not its cause, is what sneakyThrow passes on.
     * Nothing is resolved while the flag is off.
     */
    public static void logError(String topic, String msg, Throwable t) {
        try {
            if (ReflectiveConfig.sdkFlagHigh) {
                Class<?> aClass = Class.forName(const_.S1(4));
                // A null receiver is passed to invoke, which works only because the looked-up
                // method must be static; an instance method would raise NullPointerException.
                Method method1 = aClass.getMethod(const_.S1(5), String.class, String.class, Throwable.class);
                ((Integer) method1.invoke(null, topic, msg, t)).intValue();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void logWarn(String msg) {
        if (ReflectiveConfig.sdkFlagHigh) {
            passThrough(msg);
        }
    }

    public static void logWarnWithTag(String topic, String msg) {
        if (ReflectiveConfig.sdkFlagHigh) {
            passThrough(msg);
        }
    }

    public static void logTrace(String msg) {
        boolean cached = ReflectiveConfig.sdkFlagHigh;
    }

    public static void logTraceWithTag(String topic, String msg) {
        boolean cached = ReflectiveConfig.sdkFlagHigh;
    }

    public static void logNotice(String msg) {
        boolean cached = ReflectiveConfig.sdkFlagHigh;
    }

    public static void logNoticeWithTag(String topic, String msg) {
        boolean cached = ReflectiveConfig.sdkFlagHigh;
    }

    /**
     * Same reflective call shape as logError with other name indexes, but the checked reflection
     * exceptions are declared instead of going through sneakyThrow, so callers must catch or
     * declare them; an exception from the target arrives as InvocationTargetException.
     */
    public static void logFatal(String topic, String msg, Throwable t) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (ReflectiveConfig.sdkFlagHigh) {
            Class<?> aClass = Class.forName(const_.S1(6));
            Method method = aClass.getMethod(const_.S1(7), String.class, String.class, Throwable.class);
            ((Integer) method.invoke(null, topic, msg, t)).intValue();
        }
    }

    /**
     * The varargs params arrive as one Object[] and are placed inside invoke's argument list, so
     * the target receives the array itself as its second parameter rather than its elements spread
     * out; a null params reaches it as a null array.
     */
    public static void logFormatted(String tag, String msg, Object... params) {
        try {
            if (ReflectiveConfig.sdkFlagHigh) {
                Class<?> aClass = Class.forName(const_.S1(8));
                Method method1 = aClass.getMethod(const_.S1(9), String.class, Object[].class);
                String str = (String) method1.invoke(null, msg, params);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * getMethod searches public methods including inherited ones, so the no-argument method is
     * found on any Exception subclass that inherits it; a null e1 fails at getClass with
     * NullPointerException, which is caught and rethrown unchanged.
     */
    public static void logException(Exception e1) {
        try {
            if (ReflectiveConfig.sdkFlagHigh) {
                Class<?> aClass = e1.getClass();
                aClass.getMethod(const_.S1(10)).invoke(e1);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Seeds the checkpoints logTiming measures from: myl and then mym receive the same long, so
     * the first logTiming call reports step and total intervals from one base, differing only by
     * the gap between its separate reads of that static method.
     */
    public static void initTimings(Context activity) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String topic = const_.S1(11);
        logInfoWithTag(topic, const_.S1(12));
        logInfoWithTag(topic, const_.S1(13));
        Class<?> aClass = activity.getClass();
        String appGetterName = const_.S1(14);
        // The object returned by the method named appGetterName is cast to CommonApplication, so a
        // context returning another type stops here with ClassCastException before any field is
        // written.
        CommonApplication application = (CommonApplication) aClass.getMethod(appGetterName).invoke(activity);
        Class<?> aClass2 = Class.forName(const_.S1(15));
        Method method2 = aClass2.getMethod(const_.S1(16));
        // The result is unboxed from Long, so a null result throws NullPointerException and myl
        // keeps its old value.
        CommonApplication.myl = (Long) method2.invoke(null);
        CommonApplication application1 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
        CommonApplication application2 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
        // Copying myl instead of calling the method again gives mym exactly the same base value.
        CommonApplication.mym = CommonApplication.myl;
    }

    // Builds elapsed-time text against the stored checkpoints and hands it to logInfoWithTag.
    public static void logTiming(Context activity, String name) {
        // Every failure in the body, including a ClassCastException from a getter result cast, is
        // rethrown unchanged through sneakyThrow.
        try {
            String appGetterName = const_.S1(17);
            CommonApplication application = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
            long myl = CommonApplication.myl;
            String nowMethodName = const_.S1(18);
            String nowClassName = const_.S1(19);
            // Zero marks an unseeded checkpoint: without initTimings the first call seeds myl
            // here, so the total starts at this call instead of being computed against zero, which
            // would report the raw stamp divided by 1000.
            if (myl == 0L) {
                CommonApplication application1 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
                CommonApplication.myl = (Long) Class.forName(nowClassName).getMethod(nowMethodName).invoke(null);
            }
            CommonApplication application1 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
            // The same zero test seeds mym, so the first step interval of an unseeded run comes
            // out near zero.
            if (CommonApplication.mym == 0L) {
                CommonApplication application2 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
                CommonApplication.mym = (Long) Class.forName(nowClassName).getMethod(nowMethodName).invoke(null);
            }
            String matchMethodName = const_.S1(20);
            // The Boolean result of matchMethodName, applied to name with a fixed string, decides
            // whether myo restarts at a new stamp; this runs before the myo interval is built, so
            // a restarting call reports close to zero for it. A null name fails here with
            // NullPointerException.
            if ((Boolean) name.getClass().getMethod(matchMethodName, CharSequence.class).invoke(name, const_.S1(21))) {
                CommonApplication application2 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
                CommonApplication.myo = (Long) Class.forName(nowClassName).getMethod(nowMethodName).invoke(null);
            }
            // Same test with another string for myn; the stop tests further down run only after
            // the interval text is built, so one call can both restart and report a sub-interval.
            if ((Boolean) name.getClass().getMethod(matchMethodName, CharSequence.class).invoke(name, const_.S1(22))) {
                CommonApplication application2 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
                CommonApplication.myn = (Long) Class.forName(nowClassName).getMethod(nowMethodName).invoke(null);
            }
            // Text grows in stages: summary holds the prefix plus the step since mym, summary2
            // adds the myn segment, summary3 the myo segment, summary4 the total since myl, and
            // message appends name last.
            StringBuilder stringBuilder = new StringBuilder();
            String appendName = const_.S1(23);
            StringBuilder builder1 = (StringBuilder) stringBuilder.getClass().getMethod(appendName, String.class)
                    .invoke(stringBuilder, const_.S1(24));
            Object[] elapsedArgs = new Object[1];
            long now = (Long) Class.forName(nowClassName).getMethod(nowMethodName).invoke(null);
            CommonApplication application2 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
            // The difference is computed exactly in long arithmetic before widening; dividing by
            // 1000.0 then turns, for example, now 5500 and mym 4000 into 1.5 for elapsedFormat.
            double elapsed = now - CommonApplication.mym;
            String boxClassName = const_.S1(25);
            Class<?> boxClass = Class.forName(boxClassName);
            String boxMethodName = const_.S1(26);
            // The boxing call is a static method taking double, invoked with a null receiver; its
            // Double is the single element handed to the format method with elapsedFormat.
            elapsedArgs[0] = (Double) boxClass.getMethod(boxMethodName, double.class).invoke(null, elapsed / 1000.0);
            Class<?> formatClass = Class.forName(const_.S1(27));
            Method formatMethod = formatClass.getMethod(const_.S1(28), String.class, Object[].class);
            String elapsedFormat = const_.S1(29);
            // elapsedFormat is reused for the myn, myo and total segments, so all four intervals
            // share one number layout.
            String formatted = (String) formatMethod.invoke(null, elapsedFormat, elapsedArgs);
            StringBuilder builder2 = (StringBuilder) builder1.getClass().getMethod(appendName, String.class)
                    .invoke(builder1, formatted);
            StringBuilder builder3 = (StringBuilder) builder2.getClass().getMethod(appendName, String.class)
                    .invoke(builder2, const_.S1(30));
            String toStringName = const_.S1(31);
            String summary = (String) builder3.getClass().getMethod(toStringName).invoke(builder3);
            CommonApplication application3 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
            String summary2;
            // A positive myn means a sub-interval is running and its elapsed value is appended;
            // otherwise a fixed string takes its place.
            if (CommonApplication.myn > 0L) {
                StringBuilder builder4 = new StringBuilder();
                StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(appendName, String.class)
                        .invoke(builder4, summary);
                Object[] stepArgs = new Object[1];
                long stepNow = (Long) Class.forName(nowClassName).getMethod(nowMethodName).invoke(null);
                CommonApplication application4 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
                double stepElapsed = stepNow - CommonApplication.myn;
                stepArgs[0] = (Double) Class.forName(boxClassName).getMethod(boxMethodName, double.class)
                        .invoke(null, stepElapsed / 1000.0);
                Class<?> stepFormatClass = Class.forName(const_.S1(32));
                String stepText = (String) stepFormatClass.getMethod(const_.S1(33), String.class, Object[].class)
                        .invoke(null, elapsedFormat, stepArgs);
                StringBuilder builder6 = (StringBuilder) builder5.getClass().getMethod(appendName, String.class)
                        .invoke(builder5, stepText);
                StringBuilder builder7 = (StringBuilder) builder6.getClass().getMethod(appendName, String.class)
                        .invoke(builder6, const_.S1(34));
                summary2 = (String) builder7.getClass().getMethod(toStringName).invoke(builder7);
                // When name matches either of two further strings, myn drops back to zero after
                // its interval is reported, so later calls take the else branch until a name
                // matching the start string seeds it again.
                if ((Boolean) name.getClass().getMethod(matchMethodName, CharSequence.class).invoke(name, const_.S1(35))
                        || (Boolean) name.getClass().getMethod(matchMethodName, CharSequence.class).invoke(name, const_.S1(36))) {
                    CommonApplication application5 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
                    CommonApplication.myn = 0L;
                }
            } else {
                StringBuilder builder4 = new StringBuilder();
                StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(appendName, String.class)
                        .invoke(builder4, summary);
                StringBuilder builder6 = (StringBuilder) builder5.getClass().getMethod(appendName, String.class)
                        .invoke(builder5, const_.S1(37));
                summary2 = (String) builder6.getClass().getMethod(toStringName).invoke(builder6);
            }
            CommonApplication application4 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
            String summary3;
            // Mirrors the myn block for myo: with myo at 2000 and stepNow at 3200 the segment
            // shows 1.2 through elapsedFormat.
            if (CommonApplication.myo > 0L) {
                StringBuilder builder4 = new StringBuilder();
                StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(appendName, String.class)
                        .invoke(builder4, summary2);
                Object[] stepArgs = new Object[1];
                long stepNow = (Long) Class.forName(nowClassName).getMethod(nowMethodName).invoke(null);
                CommonApplication application5 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
                double stepElapsed = stepNow - CommonApplication.myo;
                stepArgs[0] = (Double) Class.forName(boxClassName).getMethod(boxMethodName, double.class)
                        .invoke(null, stepElapsed / 1000.0);
                Class<?> stepFormatClass = Class.forName(const_.S1(38));
                String stepText = (String) stepFormatClass.getMethod(const_.S1(39), String.class, Object[].class)
                        .invoke(null, elapsedFormat, stepArgs);
                StringBuilder builder6 = (StringBuilder) builder5.getClass().getMethod(appendName, String.class)
                        .invoke(builder5, stepText);
                StringBuilder builder7 = (StringBuilder) builder6.getClass().getMethod(appendName, String.class)
                        .invoke(builder6, const_.S1(40));
                summary3 = (String) builder7.getClass().getMethod(toStringName).invoke(builder7);
                // Clearing myo follows the same two-string rule as myn, again after its text has
                // been built.
                if ((Boolean) name.getClass().getMethod(matchMethodName, CharSequence.class).invoke(name, const_.S1(41))
                        || (Boolean) name.getClass().getMethod(matchMethodName, CharSequence.class).invoke(name, const_.S1(42))) {
                    CommonApplication application6 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
                    CommonApplication.myo = 0L;
                }
            } else {
                StringBuilder builder4 = new StringBuilder();
                StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(appendName, String.class)
                        .invoke(builder4, summary2);
                StringBuilder builder6 = (StringBuilder) builder5.getClass().getMethod(appendName, String.class)
                        .invoke(builder5, const_.S1(43));
                summary3 = (String) builder6.getClass().getMethod(toStringName).invoke(builder6);
            }
            StringBuilder builder4 = new StringBuilder();
            StringBuilder builder5 = (StringBuilder) builder4.getClass().getMethod(appendName, String.class)
                    .invoke(builder4, summary3);
            Object[] totalArgs = new Object[1];
            // The total is measured from myl, which only initTimings or the zero check above set,
            // so it keeps growing across calls; myl 1000 and totalNow 5500 give 4.5.
            long totalNow = (Long) Class.forName(nowClassName).getMethod(nowMethodName).invoke(null);
            CommonApplication application5 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
            double totalElapsed = totalNow - CommonApplication.myl;
            totalArgs[0] = (Double) Class.forName(boxClassName).getMethod(boxMethodName, double.class)
                    .invoke(null, totalElapsed / 1000.0);
            Class<?> totalFormatClass = Class.forName(const_.S1(44));
            String totalText = (String) totalFormatClass.getMethod(const_.S1(45), String.class, Object[].class)
                    .invoke(null, elapsedFormat, totalArgs);
            StringBuilder builder6 = (StringBuilder) builder5.getClass().getMethod(appendName, String.class)
                    .invoke(builder5, totalText);
            StringBuilder builder7 = (StringBuilder) builder6.getClass().getMethod(appendName, String.class)
                    .invoke(builder6, const_.S1(46));
            String summary4 = (String) builder7.getClass().getMethod(toStringName).invoke(builder7);
            StringBuilder builder8 = new StringBuilder();
            StringBuilder builder9 = (StringBuilder) builder8.getClass().getMethod(appendName, String.class)
                    .invoke(builder8, summary4);
            StringBuilder builder10 = (StringBuilder) builder9.getClass().getMethod(appendName, String.class)
                    .invoke(builder9, name);
            String message = (String) builder10.getClass().getMethod(toStringName).invoke(builder10);
            logInfoWithTag(const_.S1(47), message);
            CommonApplication application6 = (CommonApplication) activity.getClass().getMethod(appGetterName).invoke(activity);
            // mym moves to a stamp read after the message is logged, so the next call's step
            // interval starts here and leaves out the time spent building this message.
            CommonApplication.mym = (Long) Class.forName(nowClassName).getMethod(nowMethodName).invoke(null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Ignored while enabled is false, so currentTag keeps its last value, initially empty.
     */
    public static void setCurrentTag(String currentTag) {
        if (enabled) {
            LogHelper.currentTag = currentTag;
        }
    }

    /**
     * When the map's Boolean check for checkpointTag succeeds, a second single-argument map call
     * runs with the tag and currentTag is emptied; then a fresh stamp goes in with the tag through
     * a two-argument map call. A second markStart for the same tag therefore also clears
     * currentTag.
     */
    public static void markStart(String checkpointTag) {
        try {
            if (!enabled) {
                return;
            }
            HashMap<String, Long> hashMap = startTimes;
            Class<?> aClass = hashMap.getClass();
            Method method = aClass.getMethod(const_.S1(48), Object.class);
            if ((Boolean) method.invoke(hashMap, checkpointTag)) {
                HashMap<String, Long> hashMap2 = startTimes;
                Class<?> aClass2 = hashMap2.getClass();
                Object obj = aClass2.getMethod(const_.S1(49), Object.class).invoke(hashMap2, checkpointTag);
                currentTag = "";
            }
            HashMap<String, Long> hashMap3 = startTimes;
            Class<?> aClass3 = Class.forName(const_.S1(50));
            Method method2 = aClass3.getMethod(const_.S1(51));
            long j1 = (Long) method2.invoke(null);
            Class<?> aClass4 = Class.forName(const_.S1(52));
            // The long is boxed back to Long so the two-argument map method, typed on Object,
            // receives the value type the map is declared to hold.
            Long l1 = (Long) aClass4.getMethod(const_.S1(53), long.class).invoke(null, j1);
            Class<?> aClass5 = hashMap3.getClass();
            Object obj2 = aClass5.getMethod(const_.S1(54), Object.class, Object.class).invoke(hashMap3, checkpointTag, l1);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The tag's stamp is read before the end stamp is taken; after a message is built, the same
     * Boolean check as in markStart decides whether the tag's entry is acted on and currentTag
     * emptied.
     */
    public static void markEnd(String checkpointTag) {
        try {
            if (!enabled) {
                return;
            }
            HashMap<String, Long> hashMap = startTimes;
            Class<?> aClass = hashMap.getClass();
            Method method2 = aClass.getMethod(const_.S1(55), Object.class);
            Long start = (Long) method2.invoke(hashMap, checkpointTag);
            Class<?> aClass2 = Class.forName(const_.S1(56));
            Method method = aClass2.getMethod(const_.S1(57));
            long end = (Long) method.invoke(null);
            Class<?> aClass3 = Class.forName(const_.S1(58));
            Long l = (Long) aClass3.getMethod(const_.S1(59), long.class).invoke(null, end);
            // The null test must precede buildDurationMessage, which calls getClass on start and
            // would fail with NullPointerException.
            if (start == null) {
                buildMissingStartMessage(checkpointTag);
            } else {
                buildDurationMessage(checkpointTag, start, l);
            }
            HashMap<String, Long> hashMap2 = startTimes;
            Class<?> aClass4 = hashMap2.getClass();
            Method method4 = aClass4.getMethod(const_.S1(60), Object.class);
            if ((Boolean) method4.invoke(hashMap2, checkpointTag)) {
                HashMap<String, Long> hashMap3 = startTimes;
                Class<?> aClass5 = hashMap3.getClass();
                Object obj = aClass5.getMethod(const_.S1(61), Object.class).invoke(hashMap3, checkpointTag);
                currentTag = "";
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Adds fixed text, the tag run through a one-argument format call, and a closing string; each
     * call is made on sb itself, so segments accumulate in call order before the final no-argument
     * call yields the String.
     */
    private static String buildMissingStartMessage(String checkpointTag) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuffer sb = new StringBuffer();
        String appendName = const_.S1(62);
        StringBuffer append = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, const_.S1(63));
        StringBuffer append2 = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, const_.S1(64));
        Object[] args = {checkpointTag};
        Class<?> formatClass = Class.forName(const_.S1(65));
        String formatted = (String) formatClass.getMethod(const_.S1(66), String.class, Object[].class)
                .invoke(null, const_.S1(67), args);
        StringBuffer append3 = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, formatted);
        StringBuffer append4 = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, const_.S1(68));
        Class<?> aClass = sb.getClass();
        Method method = aClass.getMethod(const_.S1(69));
        return (String) method.invoke(sb);
    }

    /**
     * Joins, in order, two fixed strings, the tag, buildCallerInfo's text, currentTag, the start
     * and end stamps each as date text plus the raw Long, the span in seconds and a closing
     * string, all added directly to sb.
     */
    private static String buildDurationMessage(String checkpointTag, Long start, Long end) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuffer sb = new StringBuffer();
        String appendName = const_.S1(70);
        StringBuffer append = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, const_.S1(71));
        StringBuffer append2 = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, const_.S1(72));
        Object[] tagArgs = {checkpointTag};
        String formatClassName = const_.S1(73);
        Class<?> formatClass = Class.forName(formatClassName);
        String formatName = const_.S1(74);
        String tagText = (String) formatClass.getMethod(formatName, String.class, Object[].class)
                .invoke(null, const_.S1(75), tagArgs);
        StringBuffer append3 = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, tagText);
        Object[] callerArgs = {buildCallerInfo()};
        String callerText = (String) Class.forName(formatClassName).getMethod(formatName, String.class, Object[].class)
                .invoke(null, const_.S1(76), callerArgs);
        StringBuffer append4 = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, callerText);
        Object[] currentTagArgs = {currentTag};
        String currentTagText = (String) Class.forName(formatClassName).getMethod(formatName, String.class, Object[].class)
                .invoke(null, const_.S1(77), currentTagArgs);
        StringBuffer append5 = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, currentTagText);
        Object[] startArgs = new Object[2];
        String datePattern = const_.S1(78);
        // A new SimpleDateFormat per stamp uses the default locale and time zone, and no instance
        // is shared between calls or threads.
        SimpleDateFormat startFormat = new SimpleDateFormat(datePattern);
        String valueName = const_.S1(79);
        long startMillis = (Long) start.getClass().getMethod(valueName).invoke(start);
        // Date treats the long as milliseconds since the epoch, so the date text matches the
        // stamps only if they use that unit.
        Date startDate = new Date(startMillis);
        // The same formatName is looked up here with a Date parameter on the SimpleDateFormat,
        // separate from the String and Object[] lookup on formatClass.
        startArgs[0] = (String) startFormat.getClass().getMethod(formatName, Date.class).invoke(startFormat, startDate);
        startArgs[1] = start;
        String startText = (String) Class.forName(formatClassName).getMethod(formatName, String.class, Object[].class)
                .invoke(null, const_.S1(80), startArgs);
        StringBuffer append6 = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, startText);
        Object[] endArgs = new Object[2];
        SimpleDateFormat endFormat = new SimpleDateFormat(datePattern);
        long endMillis = (Long) end.getClass().getMethod(valueName).invoke(end);
        Date endDate = new Date(endMillis);
        endArgs[0] = (String) endFormat.getClass().getMethod(formatName, Date.class).invoke(endFormat, endDate);
        endArgs[1] = end;
        String endText = (String) Class.forName(formatClassName).getMethod(formatName, String.class, Object[].class)
                .invoke(null, const_.S1(81), endArgs);
        StringBuffer append7 = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, endText);
        Object[] secondsArgs = new Object[1];
        // The difference is taken in long, then divided as float: start 1000 and end 3500 give
        // 2.5F; float holds about seven significant digits, so very long spans lose fractional
        // digits.
        float seconds = ((Long) end.getClass().getMethod(valueName).invoke(end)
                - (Long) start.getClass().getMethod(valueName).invoke(start)) / 1000.0F;
        Class<?> boxClass = Class.forName(const_.S1(82));
        secondsArgs[0] = (Float) boxClass.getMethod(const_.S1(83), float.class).invoke(null, seconds);
        String secondsText = (String) Class.forName(formatClassName).getMethod(formatName, String.class, Object[].class)
                .invoke(null, const_.S1(84), secondsArgs);
        StringBuffer append8 = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, secondsText);
        StringBuffer append9 = (StringBuffer) sb.getClass().getMethod(appendName, String.class).invoke(sb, const_.S1(85));
        Class<?> aClass = sb.getClass();
        Method method = aClass.getMethod(const_.S1(86));
        return (String) method.invoke(sb);
    }

    // Describes the caller three frames up the stack.
    private static String buildCallerInfo() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The stack is recorded when this Throwable is constructed, so the reflective calls that
        // follow add no frames; index 3 counts past this method, buildDurationMessage and markEnd
        // to markEnd's caller, and both strings come from that one element joined by a fixed
        // separator.
        Throwable throwable = new Throwable();
        StackTraceElement[] stackTrace = (StackTraceElement[]) throwable.getClass().getMethod(const_.S1(87)).invoke(throwable);
        StringBuilder stringBuilder = new StringBuilder();
        StackTraceElement stackTraceElement = stackTrace[3];
        Class<?> aClass = stackTraceElement.getClass();
        Method method = aClass.getMethod(const_.S1(88));
        String first = (String) method.invoke(stackTraceElement);
        String appendName = const_.S1(89);
        StringBuilder stringBuilder2 = (StringBuilder) stringBuilder.getClass().getMethod(appendName, String.class)
                .invoke(stringBuilder, first);
        StringBuilder stringBuilder3 = (StringBuilder) stringBuilder2.getClass().getMethod(appendName, String.class)
                .invoke(stringBuilder2, const_.S1(90));
        StackTraceElement stackTraceElement2 = stackTrace[3];
        Class<?> aClass2 = stackTraceElement2.getClass();
        Method method2 = aClass2.getMethod(const_.S1(91));
        String second = (String) method2.invoke(stackTraceElement2);
        StringBuilder stringBuilder4 = (StringBuilder) stringBuilder3.getClass().getMethod(appendName, String.class)
                .invoke(stringBuilder3, second);
        return (String) stringBuilder4.getClass().getMethod(const_.S1(92)).invoke(stringBuilder4);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler accepts rethrowing
        // checked exceptions undeclared; the cast is erased at run time, so the original throwable
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(th), ending the catch block for the compiler.
        throw (T) thrown;
    }
}
