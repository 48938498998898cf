/*
 * Keeps one process-wide text log of input records in a StringBuffer and reports each record's
 * keyCompo to AppTracker. getInstance creates the single instance on first use and replaces the
 * shared static activity on every call, and collectDeviceInfo reads that activity, so getInstance
 * must run before appendRecord. appendRecord builds each record from the caller's values, a
 * timestamp and a device-info query string, joining fields with a decoded separator; getLog reads
 * the buffer back and trimLog passes its bounds to a buffer method. Almost every library call goes
 * through reflection, with method names and array sizes taken from decoded strings, and any
 * failure is rethrown unchecked.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DeviceLogger {
    private static final String lookupKey = StringDecoder.decodeBytesKeyC(1802244511, 635095435, new byte[]{});

    /**
     * Static and overwritten by every getInstance call, so all users of the singleton share
     * whichever activity was passed last.
     */
    private static CommonActivity activity;
    /**
     * Only appendRecord writes to this buffer; getLog and trimLog read it or act on it through
     * reflective calls.
     */
    private StringBuffer logBuffer;
    private static DeviceLogger instance;

    private DeviceLogger() {
        logBuffer = new StringBuffer();
    }

    /**
     * The first call creates the instance, and every call, first or later, stores the given
     * activity, so passing a different activity changes the version lookup in collectDeviceInfo
     * for all callers.
     */
    public static DeviceLogger getInstance(CommonActivity activity) {
        if (instance == null) {
            instance = new DeviceLogger();
        }
        DeviceLogger.activity = activity;

        return instance;
    }

    // Puts app version, device model and OS version into a bundle and turns it into a query string.
    private String collectDeviceInfo() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Reads the activity stored by the latest getInstance call.
        String VERSION_NAME = DeviceInfo.getVersionName(activity);
        String MODEL = Build.MODEL;
        String SDK_VERSION = DeviceInfo.getOsVersion();

        Bundle bundle = new Bundle();
        String VERSION_NAME_key = StringDecoder.decodeBytesKeyG(-912595843, -1524474646, -354596884, new byte[]{});
        // The lengths and slots of these reflection arrays come from integers parsed out of
        // decoded strings, so the method lookup matches whatever parameter list those values
        // produce; a value that does not parse throws NumberFormatException.
        Class<?>[] paramTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyI(1429620621, new byte[]{92}, -672174454, 323980057, -449930097)) > 3)? (3):(2)];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 244967641, -1609548065))>0?1:0] = String.class;
        // Looks up a bundle method by decoded name with the parameter types just filled in, then
        // invokes it with the version key and value placed in the same slots.
        Method method = bundle.getClass().getMethod(StringDecoder.decodeBytesKeyL(-119434385, 1937551684, -1964372010, -111481189, new byte[]{}), paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1429620621, new byte[]{92}, -672174454, 323980057, -449930097))>1?2:1];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0] = VERSION_NAME_key;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 244967641, -1609548065))>0?1:0] = VERSION_NAME;
        method.invoke(bundle, args);
        String MODEL_key = StringDecoder.decodeBytesKeyA(new byte[]{}, -1580484253, 867705663);
        String MODEL_from = StringDecoder.decodeBytesKeyH(new byte[]{}, 1774005662, -2035860575, 1378376829, 890774553);
        String MODEL_to = StringDecoder.decodeBytesKeyI(482615067, new byte[0], 1166282264, 1898226148, 1574519286);
        Class<?>[] modelParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1429620621, new byte[]{92}, -672174454, 323980057, -449930097))<=3?2:3];
        modelParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0] = CharSequence.class;
        modelParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 244967641, -1609548065))>0?1:0] = CharSequence.class;
        // The model string goes through a String method found by decoded name that takes two
        // CharSequence arguments, called with the decoded from and to values; its String result,
        // not the raw model, goes into the bundle.
        method = MODEL.getClass().getMethod(StringDecoder.decodeBytesKeyC(1955023077, 607219014, new byte[]{}), modelParamTypes);
        Object[] modelArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1429620621, new byte[]{92}, -672174454, 323980057, -449930097))>1?2:1];
        modelArgs[0] = MODEL_from;
        modelArgs[1] = MODEL_to;
        String MODEL_value = (String) method.invoke(MODEL, modelArgs);
        // Each of these three calls repeats the name lookup with an explicit two-String signature
        // and adds one key-value pair: the transformed model, a decoded constant, and the OS
        // version.
        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyL(-119434385, 1937551684, -1964372010, -111481189, new byte[]{}), String.class, String.class).invoke(bundle, MODEL_key, MODEL_value);
        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyL(-119434385, 1937551684, -1964372010, -111481189, new byte[]{}), String.class, String.class).invoke(bundle, StringDecoder.decodeBytesKeyG(1902890904, -629084333, -89437301, new byte[]{}), StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}));
        bundle.getClass().getMethod(StringDecoder.decodeBytesKeyL(-119434385, 1937551684, -1964372010, -111481189, new byte[]{}), String.class, String.class).invoke(bundle, StringDecoder.decodeBytesKeyH(new byte[]{}, -396474652, -1408226812, -769383304, -1300522626), SDK_VERSION);
        // UrlParamUtil turns every pair added above into the query text that appendRecord writes
        // into the record.
        return UrlParamUtil.bundleToQuery(bundle);
    }

    /**
     * Fields go in this order: keyCompo, digest or a decoded placeholder when digest is null,
     * timestamp, device query, then one of two decoded markers chosen by btnMode, with a decoded
     * separator between each. For example, two calls leave record one, a separator built from '^',
     * then record two.
     */
    public void appendRecord(String keyCompo, String digest, boolean btnMode) {
        try {
            // A new formatter with a decoded pattern is made on each call, and the current time is
            // formatted through a reflective call with one Date argument.
            SimpleDateFormat mSdfTime = new SimpleDateFormat(StringDecoder.decodeBytesKeyB(1643058137, new byte[]{}, -1715470874));
            Date now = new Date();
            Class<?>[] formatTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 244967641, -1609548065))>0?1:0];
            formatTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0] = Date.class;
            Method formatMethod = mSdfTime.getClass().getMethod(StringDecoder.decodeBytesKeyK(-284333458, 1370393843, 1002146802, new byte[]{}, -1776572760), formatTypes);
            Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 244967641, -1609548065))>0?1:0];
            formatArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0] = now;
            String dateString = (String) formatMethod.invoke(mSdfTime, formatArgs);
            // Reads an integer from a buffer method, the same value trimLog keeps as length; only
            // a non-zero result adds a separator before the new record.
            if(((Integer) logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyC(402196369, 1190089136, new byte[]{}), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0)]).invoke(logBuffer, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0])).intValue() != 0) {
                Class<?>[] caretTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 244967641, -1609548065))>0?1:0];
                caretTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0] = char.class;
                // The separator comes from a static char-taking method of a class loaded by
                // decoded name, called with '^'; its String result is appended twice, once through
                // this Method and once through a fresh lookup.
                Method caretMethod = Class.forName(StringDecoder.decodeBytesKeyG(1951425575, -1066849252, -1627773913, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyB(-1788780741, new byte[]{}, -1130120530), caretTypes);
                Object[] caretArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 244967641, -1609548065))>0?1:0];
                caretArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0] = '^';
                logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, (String) caretMethod.invoke(null, caretArgs));
                logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, (String) Class.forName(StringDecoder.decodeBytesKeyG(1951425575, -1066849252, -1627773913, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyB(-1788780741, new byte[]{}, -1130120530), char.class).invoke(null, '^'));
            }
            logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, keyCompo);
            logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, StringDecoder.decodeBytesKeyI(-205207349, new byte[]{}, -355544346, 1466026337, -67312922));
            // A null digest is replaced with a decoded placeholder, so the record still has a
            // value in this position.
            if (digest == null)
                logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, StringDecoder.decodeBytesKeyH(new byte[]{}, 109859097, -1666044899, 820784932, -290734542));
            else
                logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, digest);
            logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, StringDecoder.decodeBytesKeyI(-205207349, new byte[]{}, -355544346, 1466026337, -67312922));
            logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, dateString);
            logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, StringDecoder.decodeBytesKeyI(-205207349, new byte[]{}, -355544346, 1466026337, -67312922));
            // Device info is gathered again for every record, so it reflects the activity from the
            // latest getInstance call.
            logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, collectDeviceInfo());
            logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, StringDecoder.decodeBytesKeyI(-205207349, new byte[]{}, -355544346, 1466026337, -67312922));
            if (btnMode == true)
                logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, StringDecoder.decodeBytesKeyF(-39517217, 242857301, new byte[]{-21}, 941489517));
            else
                logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -361441889, 260146758, -1499525751), String.class).invoke(logBuffer, StringDecoder.decodeBytesKeyA(new byte[]{}, 645304897, 1615231514));

            LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyE(-1767959212, new byte[]{}, 972546018, 97613486), StringDecoder.decodeBytesKeyE(986546031, new byte[]{}, -2105588704, -2088009890));

            // The tracker receives only keyCompo through savePreference; digest, time and device
            // info stay in the local buffer. process runs before track hands the builder to
            // AppTracker's singleton.
            TrackLogBuilder builder = new TrackLogBuilder();
            builder.savePreference(keyCompo);
            builder.process();
            AppTracker.getInstance().track(builder);

            LogHelper.logDebugWithTag(StringDecoder.decodeBytesKeyE(-1767959212, new byte[]{}, 972546018, 97613486), StringDecoder.decodeBytesKeyE(-771904899, new byte[]{}, -437050074, -1885430472));
        } catch (Throwable thrown) {
            // rethrow never returns, so this throw only ends the branch; exceptions raised inside
            // reflectively called methods reach the caller wrapped in InvocationTargetException.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the buffer's text from a reflectively found method whose result is cast to String;
     * its argument arrays are sized 0 or 1 by a parsed decoded value.
     */
    public String getLog() {
        try {
            return (String) logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyE(-203726706, new byte[]{}, 1953641512, 2086981378), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0)]).invoke(logBuffer, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))<=1?0:1]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the same integer appendRecord checks, then calls a two-int buffer method with start,
     * which is 0 or 1 from a parsed value, and that integer, in slots chosen by parsed values. For
     * example, a start of 0 and a value of 42 pass the bounds 0 and 42.
     */
    public void trimLog() {
        try {
            int start = Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0;
            int length = (Integer) logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyC(402196369, 1190089136, new byte[]{}), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0)]).invoke(logBuffer, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0]);
            Class<?>[] paramTypes = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyI(1429620621, new byte[]{92}, -672174454, 323980057, -449930097)) > 3)? (3):(2)];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0] = int.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 244967641, -1609548065))>0?1:0] = int.class;
            Method method = logBuffer.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 621763674, 1200400877, -237673107, 1731774030), paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1429620621, new byte[]{92}, -672174454, 323980057, -449930097))<=3?2:3];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyL(78395522, 1301254837, 1671979203, -1398994052, new byte[]{}))>1?1:0] = start;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 244967641, -1609548065))<=0?0:1] = length;
            method.invoke(logBuffer, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets checked exceptions such as IllegalAccessException leave methods
        // that don't declare them; the RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
