/*
 * Collects debug helpers that act only when DEBUG, read once from ReflectiveConfig at class load,
 * is true. The message methods prefix their text with a caller tag taken from the current stack.
 * logException turns an exception's stack trace into text and hands it to logInfoTagged.
 * startTimer and stopTimer share the static startTimes map keyed by tag, so each stop pairs with
 * the latest start for the same tag.
 */
package unnamed;

import com.stealien.const_;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

/**
 * 디버그용 유틸리티 모음.
 */
public class DebugLog {
    public static final boolean DEBUG = ReflectiveConfig.sdkFlagHigh;
    private static final String EMPTY_TAG = "";

    /**
     * Maps a timer tag to its start time in milliseconds from System.currentTimeMillis; stopTimer
     * removes the entry again.
     */
    private static HashMap<String, Long> startTimes = new HashMap<>();

    public static void logDebug(final String msg) {
        if (DEBUG) {
            final String tag = callerTag() + msg;
        }
    }

    public static void logDebugTagged(final String tag, final String msg) {
        if (DEBUG) {
            final String tagged = callerTag() + msg;
        }
    }

    public static void logInfo(final String msg) {
        if (DEBUG) {
            final String tagged = callerTag() + msg;
        }
    }


    public static void logInfoTagged(final String tag, final String msg) {
        if (DEBUG) {
            final String tagged = callerTag() + msg;
        }
    }

    public static void logWarn(final String msg) {
        if (DEBUG) {
            final String tag = callerTag() + msg;
        }
    }

    public static void logWarnTagged(final String tag, final String msg) {
        if (DEBUG) {
            final String tagged = callerTag() + msg;
        }
    }

    public static void logError(final String msg) {
        if (DEBUG) {
            final String tag = callerTag() + msg;
        }
    }

    public static void logErrorTagged(final String tag, final String msg) {
        if (DEBUG) {
            final String tagged = callerTag() + msg;
        }
    }

    private static String callerTag() {
        // Element 0 of the fresh stack is callerTag itself, so element 1 is the method that called
        // it, such as logDebug. The tag names that method and its class, wrapped in three fixed
        // strings.
        final StackTraceElement[] elements = new Throwable().getStackTrace();
        final String cname;
        String caller;

        cname = elements[1].getClassName();
        caller = elements[1].getMethodName();
        caller = const_.S1(2248) + cname + const_.S1(2249) + caller + const_.S1(2250);
        return caller;
    }

    /**
     * 예외의 스택 트레이스를 문자열로 만들어 넘긴다(디버그 전용)
     *
     * @param e 예외
     */
    public static void logException(Exception e) {
        if (DEBUG) {
            final String caller = const_.S1(2251);
            String log;
            if (e != null) {
                final StringWriter stringWriter = new StringWriter();
                final PrintWriter printWriter = new PrintWriter(stringWriter);
                e.printStackTrace(printWriter);
                log = stringWriter.toString();
            } else {
                // A null exception yields a fixed text instead of a trace, so this branch does not
                // dereference e.
                log = const_.S1(2252);
            }
            logInfoTagged(caller, log);
        }
    }

    public static void startTimer(String tag) {
        if (DEBUG) {
            if (startTimes.containsKey(tag)) {
                startTimes.remove(tag);
            }
            // put replaces any earlier start for the tag, so restarting a running timer discards
            // the first start time.
            startTimes.put(tag, System.currentTimeMillis());
        }
    }

    public static void stopTimer(String tag, String msg) {
        if (DEBUG) {
            Long stTime = startTimes.get(tag);
            String log;
            // Without a matching startTimer, the message is formatted with msg alone and no
            // duration.
            if (stTime == null) {
                String caller = callerTag();
                log = caller + String.format(const_.S1(2253), msg);
            } else {
                String caller = callerTag();
                long elapsed = System.currentTimeMillis() - stTime;
                // Elapsed milliseconds become seconds as a float: 2500 ms gives 2.5.
                log = caller + String.format(const_.S1(2254), msg, elapsed / 1000.0f);
            }
            // The tag is cleared, so a second stopTimer for the same start takes the no-start
            // branch.
            if (startTimes.containsKey(tag)) {
                startTimes.remove(tag);
            }
        }
    }

    public static void dumpStackTrace() {
        final StackTraceElement[] elements = new Throwable().getStackTrace();
        StringBuilder builder = new StringBuilder();

        // Unlike the logging and timing methods, this loop runs whatever DEBUG is, and it lists
        // every frame, starting with dumpStackTrace itself.
        for (StackTraceElement elem : elements) {
            builder.append(const_.S1(2255) + elem.getClassName() + const_.S1(2256) + elem.getMethodName() + const_.S1(2257));
        }
    }

}
