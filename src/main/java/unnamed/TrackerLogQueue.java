/*
 * Collects KBTrackerLog entries in a shared in-memory list and later hands them out as one JSON
 * string, together with a text summary read from SharedPreferences. Callers get the single
 * instance through getInstance, queue entries with addLog, and call drainLogsToJson. That method
 * copies each queued entry's content into a JSON array, removes the entry from the list, and adds
 * the result of buildPreferenceSummary. Every method that touches pendingLogs is synchronized on
 * that one instance, so its monitor guards the static list. Method names, keys and fixed texts
 * come from StringDecoder calls and are reached through reflection, so signatures are checked only
 * at run time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.solnoren.liivtalk.util.kbtracker.KBTrackerLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 트래커 로그 큐
 */
public class TrackerLogQueue {

    /**
     * Overwritten by every getInstance call, so it holds the most recent caller's context rather
     * than the first one.
     */
    private static Context appContext;

    /**
     * Holder whose static field is set when the JVM first initializes this class, which happens on
     * the first getInstance call; class initialization runs once, so every caller gets the same
     * TrackerLogQueue.
     */
    public static class InstanceHolder {
        private static final TrackerLogQueue instance = new TrackerLogQueue();

        private InstanceHolder() {

        }
    }

    /**
     * Returns the one shared instance; the passed context only replaces appContext and has no
     * effect on which instance is returned.
     */
    public static TrackerLogQueue getInstance(Context context) {
        appContext = context;
        return InstanceHolder.instance;
    }

    /**
     * Static queue of entries not yet drained; it is read and changed only inside methods
     * synchronized on the singleton, so access through the instance is serialized.
     */
    private static final List<KBTrackerLog> pendingLogs = new ArrayList<>();

    /**
     * Private so that instances come only from InstanceHolder.
     */
    private TrackerLogQueue() {

    }

    /**
     * Builds one text value from a timestamp and several SharedPreferences values, each preceded
     * by a fixed decoded string and joined by the separator string. Preferences are read through
     * methods looked up by signature on the runtime class of the given object, so a missing method
     * surfaces as NoSuchMethodException and a throw inside it as InvocationTargetException.
     * drainLogsToJson calls this while it already holds the same monitor; Java monitors are
     * reentrant, so the call does not block.
     */
    private synchronized String buildPreferenceSummary(SharedPreferences sharedPreferences) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        StringBuilder sb = new StringBuilder();
        String delimiter = StringDecoder.decodeBytesKeyA(new byte[]{}, -708514788, -570941950);
        Class builderClass = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546);
        // The array has length 1 only when the parsed number is above 0, and the index below is 1
        // when the other parsed number is above 1. A lookup for a one-String method needs length 1
        // and index 0, for example parsed values 1 and 0; otherwise the store throws
        // ArrayIndexOutOfBoundsException.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = String.class;
        // Looks up a public StringBuilder method that takes one String; the same decoder call with
        // the same arguments names the method for every later write into sb, so all sections go
        // through this one method.
        Method method = builderClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = delimiter;
        method.invoke(sb, args);

        // The timestamp is the first value written after the opening string, so the summary starts
        // with the moment it was built.
        String currentTimeStamp = IdUtil.formatCurrentDate();
        Class timeBuilderClass = sb.getClass();
        String timeMethodName = StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546);
        Class[] timeParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        timeParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = String.class;
        Method timeMethod = timeBuilderClass.getMethod(timeMethodName, timeParamTypes);
        Object[] timeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        timeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = currentTimeStamp;
        timeMethod.invoke(sb, timeArgs);

        // This same decoder call reappears before each later section and keeps the sections apart
        // in the output.
        String separator = StringDecoder.decodeBytesKeyB(-1809355021, new byte[]{}, 1800640187);
        Class separatorBuilderClass = sb.getClass();
        String separatorMethodName = StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546);
        Class[] separatorParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        separatorParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = String.class;
        // Uses the varargs form of invoke, which Java packs into a one-element array, so no
        // explicit argument array is needed.
        separatorBuilderClass.getMethod(separatorMethodName, separatorParamTypes).invoke(sb, separator);

        // Writes the fixed text that precedes the stored number.
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyH(new byte[]{},
                -701920090, -1635375804, 1230410720, -890011504));

        String numberKey = StringDecoder.decodeBytesKeyK(381718332, -1066918722, -439672613, new byte[]{}, 1722378600);
        // Reads an int preference through a method that takes a String key and an int default. The
        // default 0 is autoboxed for invoke, and the result is unboxed from Integer, so a null
        // result would throw NullPointerException.
        int storedNumber = (Integer) sharedPreferences.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1580988978, -1049454305, -1669755280, new byte[]{}),
                String.class, int.class
        ).invoke(sharedPreferences, numberKey, 0);

        // Turns the number into text through a method, found by class and method name, that takes
        // one int; invoke gets null as the target, which Method.invoke accepts only for a static
        // method.
        String numberText = (String) Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -196188228, -1725324121))
                .getMethod(StringDecoder.decodeBytesKeyC(499880016, 797016938, new byte[]{}), int.class)
                .invoke(null, storedNumber);
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, numberText);

        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyB(-1809355021, new byte[]{}, 1800640187));
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyD(new byte[]{},
                2048378681, -391683167, 1630466021));
        // Each string section follows the same pattern: separator, fixed text, then the value of a
        // String-keyed preference read with a String default that also comes from the decoder.
        String firstKey = StringDecoder.decodeBytesKeyA(new byte[]{}, 1163062277, 1228568183);
        String firstDefault = StringDecoder.decodeBytesKeyB(545885543, new byte[]{}, 1433683279);
        String firstValue = (String) sharedPreferences.getClass().getMethod(StringDecoder.decodeBytesKeyI(-899722821, new byte[]{}, -1831045898, 1632218798, -2065211478),
                String.class, String.class
        ).invoke(sharedPreferences, firstKey, firstDefault);
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, firstValue);

        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyB(-1809355021, new byte[]{}, 1800640187));
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyE(29919620, new byte[]{}, -194301864, -1371172889));
        // Second string section, with its own key and default but the same lookup signature of two
        // String parameters.
        String secondKey = StringDecoder.decodeBytesKeyI(2007662252, new byte[]{}, -1413988120, 1268702335, -1292834997);
        String secondDefault = StringDecoder.decodeBytesKeyB(515956578, new byte[]{}, 211763027);
        String secondValue = (String) sharedPreferences.getClass().getMethod(StringDecoder.decodeBytesKeyI(-899722821, new byte[]{}, -1831045898, 1632218798, -2065211478),
                String.class, String.class
        ).invoke(sharedPreferences, secondKey, secondDefault);
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, secondValue);

        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyB(-1809355021, new byte[]{}, 1800640187));
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyD(new byte[]{},
                1092014962, -1256732301, 263693081));
        // thirdDefault comes from the same decoder call as the first text of the threshold choice
        // below.
        String thirdKey = StringDecoder.decodeBytesKeyC(1321724989, 1117475324, new byte[]{});
        String thirdDefault = StringDecoder.decodeBytesKeyH(new byte[]{}, 1516497476, 133529955, -1432970287, -7040756);
        String thirdValue = (String) sharedPreferences.getClass().getMethod(StringDecoder.decodeBytesKeyI(-899722821, new byte[]{}, -1831045898, 1632218798, -2065211478),
                String.class, String.class
        ).invoke(sharedPreferences, thirdKey, thirdDefault);
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, thirdValue);

        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyB(-1809355021, new byte[]{}, 1800640187));
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyD(new byte[]{},
                -1151140688, 1064647869, -1614699280));
        // Made by the same decoder call with the same arguments as numberKey, so this reads the
        // same int preference a second time instead of reusing storedNumber.
        String thresholdKey = StringDecoder.decodeBytesKeyK(381718332, -1066918722, -439672613, new byte[]{}, 1722378600);
        // Picks one of two fixed texts by whether the stored int exceeds 1. A value of 2 or more
        // selects the first; 1, 0, or a result equal to the passed default 0 selects the second.
        String thresholdText = ((Integer) sharedPreferences.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1580988978, -1049454305, -1669755280, new byte[]{}),
                String.class, int.class
        ).invoke(sharedPreferences, thresholdKey, Integer.valueOf(0))).intValue() > 1
                ? StringDecoder.decodeBytesKeyH(new byte[]{}, 1516497476, 133529955, -1432970287, -7040756)
                : StringDecoder.decodeBytesKeyF(-423779728, -1478521655, new byte[]{}, -747723296);
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, thresholdText);

        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyB(-1809355021, new byte[]{}, 1800640187));
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyJ(754494605, -759814723, new byte[]{}, 1438180563, -2062334320));
        // Fourth and fifth sections repeat the separator, fixed text and preference read, each
        // with its own key and default.
        String fourthKey = StringDecoder.decodeBytesKeyG(-976791833, 2071186833, 1386219524, new byte[]{});
        String fourthDefault = StringDecoder.decodeBytesKeyF(-1350463206, 349994086, new byte[]{}, 716307343);
        String fourthValue = (String) sharedPreferences.getClass().getMethod(StringDecoder.decodeBytesKeyI(-899722821, new byte[]{}, -1831045898, 1632218798, -2065211478),
                String.class, String.class
        ).invoke(sharedPreferences, fourthKey, fourthDefault);
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, fourthValue);

        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyB(-1809355021, new byte[]{}, 1800640187));
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, StringDecoder.decodeBytesKeyH(new byte[]{},
                -1231941895, 1980005138, -1897268739, 1270444050));
        String fifthKey = StringDecoder.decodeBytesKeyG(-2013865725, -1734499962, 305841538, new byte[]{});
        String fifthDefault = StringDecoder.decodeBytesKeyB(85594821, new byte[]{}, -1687610834);
        String fifthValue = (String) sharedPreferences.getClass().getMethod(StringDecoder.decodeBytesKeyI(-899722821, new byte[]{}, -1831045898, 1632218798, -2065211478),
                String.class, String.class
        ).invoke(sharedPreferences, fifthKey, fifthDefault);
        sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                String.class
        ).invoke(sb, fifthValue);

        // flagKey and valueKey come from one decoder call with the same arguments, so the check
        // and the read below refer to the same preference.
        String flagKey = StringDecoder.decodeBytesKeyA(new byte[]{}, 320761970, -2071692103);
        // Calls a preference method that takes only a String key and returns Boolean; its result
        // decides whether the optional last section is written.
        boolean flagSet = (Boolean) sharedPreferences.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1907460504, -173634932, -1860164348),
                String.class
        ).invoke(sharedPreferences, flagKey);

        String valueKey = StringDecoder.decodeBytesKeyA(new byte[]{}, 320761970, -2071692103);
        String defaultValue = StringDecoder.decodeBytesKeyG(-629047894, -1504292036, -975806262, new byte[]{});
        // The value is read even when flagSet is false; it is used only inside the branch below.
        String storedValue = (String) sharedPreferences.getClass().getMethod(StringDecoder.decodeBytesKeyI(-899722821, new byte[]{}, -1831045898, 1632218798, -2065211478),
                String.class, String.class
        ).invoke(sharedPreferences, valueKey, defaultValue);

        // Optional tail: written only when the flag is true and the stored value differs from
        // expectedValue, which comes from the same decoder call as defaultValue. For example, if
        // the preference holds exactly that default text, nothing is added even though the flag is
        // true.
        if (flagSet) {

            // The comparison method is looked up on the runtime class of expectedValue, takes one
            // Object, and its Boolean result is unboxed for the negated test.
            String expectedValue = StringDecoder.decodeBytesKeyG(-629047894, -1504292036, -975806262, new byte[]{});

            // 저장된 값이 기대값과 다를 때만 값을 덧붙인다.
            if (!(Boolean) expectedValue.getClass().getMethod(StringDecoder.decodeBytesKeyL(371392772, -988859521, 1187674268, -77553010, new byte[]{}),
                    Object.class
            ).invoke(expectedValue, storedValue)) {

                // The tail repeats the separator and adds its own fixed text before the stored
                // value.
                sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                        String.class
                ).invoke(sb, StringDecoder.decodeBytesKeyB(-1809355021, new byte[]{}, 1800640187));
                sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                        String.class
                ).invoke(sb, StringDecoder.decodeBytesKeyA(new byte[]{}, -89825538, 607004718));
                sb.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546),
                        String.class
                ).invoke(sb, storedValue);
            }
        }

        // Produces the final String through a zero-argument method found by name on the builder.
        return (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyC(499880016, 797016938, new byte[]{}))
                .invoke(sb);
    }

    /**
     * 로그내용 추가
     */
    public synchronized void addLog(KBTrackerLog trackerLog) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // The tag comes from the same decoder call used for every debug line in this class, so all
        // of its output shares one tag.
        String tag = StringDecoder.decodeBytesKeyB(167605453, new byte[]{}, 1598479254);
        StringBuilder sb = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyG(1707017945, -335891407, -2059684773, new byte[]{});
        Class builderClass = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = String.class;
        Method method = builderClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = prefix;
        // The cast assumes the looked-up method returns a StringBuilder; a different return type
        // would throw ClassCastException, and the next write goes to the returned object.
        StringBuilder withPrefix = (StringBuilder) method.invoke(sb, args);

        // getContent is the only part of the entry that goes into the debug line; the entry itself
        // is queued unchanged below.
        String content = trackerLog.getContent();
        Class prefixedClass = withPrefix.getClass();
        String contentMethodName = StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546);
        Class[] contentParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        contentParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = String.class;
        Method contentMethod = prefixedClass.getMethod(contentMethodName, contentParamTypes);
        Object[] contentArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        contentArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = content;
        StringBuilder withContent = (StringBuilder) contentMethod.invoke(withPrefix, contentArgs);

        // Empty Class and Object arrays select and call a method with no parameters; these arrays
        // have length 0 only when the parsed number is at most 1.
        LogHelper.logDebugWithTag(tag,
                (String) withContent.getClass().getMethod(StringDecoder.decodeBytesKeyC(499880016, 797016938, new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0]
                ).invoke(withContent,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0]
                )
        );

        // The entry is passed to a one-Object method on the list's runtime class, and the Boolean
        // result is unboxed and dropped. The debug line above is written first, so a reflective
        // failure here leaves a logged line for an entry that never reached the queue.
        List logs = TrackerLogQueue.pendingLogs;
        ((Boolean) logs.getClass().getMethod(StringDecoder.decodeBytesKeyE(-169590260, new byte[]{}, 963132089, 2057721492),
                Object.class
        ).invoke(logs, trackerLog)).booleanValue();

    }

    /**
     * 로그전체조회
     */
    public synchronized String drainLogsToJson(SharedPreferences sharedPreferences) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {

        // root is serialized and returned even when a JSONException stops the try block, so the
        // caller then gets whatever was put into it before that point.
        JSONObject root = new JSONObject();
        JSONArray logsArray = new JSONArray();

        try {

            // Each entry is removed through the iterator right after its content is copied, so the
            // queue is empty once the loop ends; a later call with no new addLog calls returns no
            // log array. Removing through the iterator avoids ConcurrentModificationException, and
            // the method's lock keeps addLog from changing the list meanwhile.
            Iterator<KBTrackerLog> it = pendingLogs.iterator();
            while (it.hasNext()) {

                KBTrackerLog pendingLog = it.next();
                // Each log becomes an object with one key that holds its content.
                JSONObject logObj = new JSONObject();
                logObj.put(StringDecoder.decodeBytesKeyA(new byte[]{}, 1441578646, 1645454234),
                        pendingLog.getContent());
                logsArray.put(logObj);
                it.remove();
            }


            // The summary is put after the loop. Its reflective exceptions are not caught here, so
            // they leave the method after the queue has already been emptied.
            root.put(StringDecoder.decodeBytesKeyH(new byte[]{},
                    1511192875, 301323843, 965007697, 1154160815), this.buildPreferenceSummary(sharedPreferences));

            // With an empty queue the array key is left out, so the JSON then holds only the
            // summary.
            if (logsArray.length() > 0) {
                root.put(StringDecoder.decodeBytesKeyJ(-1122526895, -1167474005, new byte[]{}, 611698513, -1230791516), logsArray);
            }
        } catch (JSONException e) {
            // Only JSONException is handled: its text, obtained from a zero-argument method on the
            // exception, is written as a debug line and the method carries on.
            LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyB(167605453, new byte[]{}, 1598479254),
                    (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{},
                            -1501572766, -666297603, -1735307934, -1395219061),
                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0]
                    ).invoke(e,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0]
                    )
            );
        }

        // Serializes root through a zero-argument method; this same string is both logged and
        // returned.
        String jsonStr = (String) root.getClass().getMethod(StringDecoder.decodeBytesKeyC(499880016, 797016938, new byte[]{}),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0]
        ).invoke(root,
                new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0]
        );

        // The JSON is also written to the debug log with its own prefix text, after the queue has
        // been drained.
        String tag = StringDecoder.decodeBytesKeyB(167605453, new byte[]{}, 1598479254);
        StringBuilder sb = new StringBuilder();
        String prefix = StringDecoder.decodeBytesKeyD(new byte[]{}, -720817056, -2136758533, 838060400);
        Class builderClass = sb.getClass();
        String methodName = StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = String.class;
        Method method = builderClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = prefix;
        StringBuilder withPrefix = (StringBuilder) method.invoke(sb, args);

        Class prefixedClass = withPrefix.getClass();
        String jsonMethodName = StringDecoder.decodeBytesKeyE(-1196021583, new byte[]{}, -1944340608, 498778546);
        Class[] jsonParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -820156882, 1638445085)) > 0 ? 1 : 0];
        jsonParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1837878814, new byte[]{}, 1012997160, -839836479, -764669442)) > 1 ? 1 : 0] = String.class;
        // The varargs form of invoke passes jsonStr as the single argument.
        StringBuilder withJson = (StringBuilder) prefixedClass.getMethod(jsonMethodName, jsonParamTypes).invoke(withPrefix, jsonStr);

        LogHelper.logDebugWithTag(tag,
                (String) withJson.getClass().getMethod(StringDecoder.decodeBytesKeyC(499880016, 797016938, new byte[]{}))
                        .invoke(withJson));

        // Callers receive the same text that was just logged.
        return jsonStr;
    }
}
