/*
 * Formats epoch-millisecond timestamps into strings and parses strings back into epoch
 * milliseconds. Each method builds a fresh SimpleDateFormat from a pattern fetched through
 * const_.S1, so no formatter state is shared between calls or threads, and all work in the default
 * time zone. formatRelativeTime uses isSameDay and formatNormalizedDate to choose between a
 * same-day pattern, a fixed string for yesterday and a general pattern. todayMillis formats with
 * one pattern and hands the text to parseDate, so the two patterns must agree for it to return
 * anything but -1.
 */
package unnamed;

import android.text.TextUtils;

import com.stealien.const_;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtil {
    /**
     * Prepends padWord once per missing character, so padLeft("7", 3, "0") gives "007". A
     * multi-character padWord makes the result longer than digit, and a str already at or past
     * digit comes back unchanged.
     */
    public static String padLeft(String str, int digit, String padWord) {
        int i, renderCount;
        renderCount = str.length();
        if (renderCount < digit) {
            for (i = 0; i < digit - renderCount; i++) {
                str = padWord + str;
            }
        }
        return str;
    }

    public static String formatDateTime(long date) {
        final SimpleDateFormat formatter = new SimpleDateFormat(const_.S1(2443), Locale.getDefault());
        return formatter.format(new Date(date));
    }

    public static String formatDate(long date) {
        final SimpleDateFormat formatter = new SimpleDateFormat(const_.S1(2444), Locale.getDefault());
        return formatter.format(new Date(date));
    }
    /**
     * Each of these three outputs is picked by a different test: a timestamp on today's date uses
     * one pattern, and a timestamp on the day before now returns a fixed string. Every other
     * timestamp, including one in the future, uses the general pattern.
     */
    public static String formatRelativeTime(long time) {
        final Date date = new Date(time);
        final long now = System.currentTimeMillis();
        final Date today = new Date(now);
        SimpleDateFormat simpleDateFormat;
        if (isSameDay(today.getTime(), time)) {
            simpleDateFormat = new SimpleDateFormat(const_.S1(2445), Locale.getDefault());
        } else {
            // Yesterday is found by stepping a Calendar back one DATE unit from now. Its
            // normalized text is then compared with the target's at character ranges 0-4, 5-7 and
            // 8-10, so this depends on the layout formatNormalizedDate produces.
            Calendar yesterdayCal = Calendar.getInstance();
            yesterdayCal.add(Calendar.DATE, -1);
            StringBuffer strYesterday = new StringBuffer(formatNormalizedDate(yesterdayCal.getTimeInMillis()));
            StringBuffer strTargetDate = new StringBuffer(formatNormalizedDate(time));
            if (strYesterday.substring(0, 4).equals(strTargetDate.substring(0, 4)) && strYesterday.substring(5, 7).equals(strTargetDate.substring(5, 7)) && strYesterday.substring(8, 10).equals(strTargetDate.substring(8, 10))) {
                return const_.S1(2446);
            } else {
                simpleDateFormat = new SimpleDateFormat(const_.S1(2447), Locale.getDefault());
            }
        }
        return simpleDateFormat.format(date);
    }
    /**
     * Splits the seconds into whole minutes and the remainder, so 125 fills the two slots with 2
     * and 5. Locale.KOREA fixes digit formatting whatever the device locale is. Negative input
     * gives negative parts, so -5 gives 0 and -5.
     */
    public static String formatDuration(long playedSecond) {
        return String.format(Locale.KOREA, const_.S1(2448), playedSecond/60, playedSecond%60);
    }
    public static String todayDate() {
        final SimpleDateFormat formatter = new SimpleDateFormat(const_.S1(2449), Locale.getDefault());
        return formatter.format(new Date());
    }
    public static String nowDateTime() {
        final SimpleDateFormat formatter = new SimpleDateFormat(const_.S1(2450), Locale.getDefault());
        return formatter.format(new Date());
    }
    /**
     * The formatted text goes through ChatConstants.normalizeFileSuffix before it is returned, and
     * formatRelativeTime reads fixed character positions of the result.
     */
    public static String formatNormalizedDate(long timestamp) {
        return ChatConstants.normalizeFileSuffix(new SimpleDateFormat(const_.S1(2451), Locale.getDefault()).format(new Date(timestamp)));
    }
    public static String formatTime(long timestamp) {
        return new SimpleDateFormat(const_.S1(2452), Locale.getDefault()).format(new Date(timestamp));
    }
    /**
     * "Same" means the two formatted strings match, so the granularity is whatever fields the
     * pattern prints. The single-argument constructor takes the default locale.
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        final SimpleDateFormat formatter = new SimpleDateFormat(const_.S1(2453));
        final Date date1 = new Date(timestamp1);
        final Date date2 = new Date(timestamp2);
        return TextUtils.equals(formatter.format(date1), formatter.format(date2));
    }
    /**
     * Returns -1 for null input and for text the pattern cannot parse, after printing the stack
     * trace. Otherwise it returns the parsed instant in the default time zone.
     */
    public static long parseDateTime(String dateString) {
        final SimpleDateFormat formatter = new SimpleDateFormat(const_.S1(2454));
        if (dateString==null) {
            return -1;
        }
        Date date = null;
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date==null) {
            return -1;
        }
        return date.getTime();
    }
    /**
     * Same contract as parseDateTime but with a different pattern; todayMillis depends on this
     * method.
     */
    public static long parseDate(String dateString) {
        final SimpleDateFormat formatter = new SimpleDateFormat(const_.S1(2455));
        if (dateString==null) {
            return -1;
        }
        Date date = null;
        try {
            date = formatter.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date==null) {
            return -1;
        }
        return date.getTime();
    }
    /**
     * Round-trips the current time through a format and parseDate, which drops any fields the
     * first pattern leaves out. If the two patterns disagree, parseDate fails and this returns -1.
     */
    public static long todayMillis() {
        long now = System.currentTimeMillis();
        Date now_d = new Date(now);
        SimpleDateFormat fmt = new SimpleDateFormat(const_.S1(2456));
        String timestamp = fmt.format(now_d);
        return parseDate(timestamp);
    }
    /**
     * Adds six calendar months to the given instant and checks whether the result is still before
     * now. Calendar clamps the day, so the 31st of a month lands on the last day of a shorter
     * month six months later.
     */
    public static boolean isOlderThanSixMonths(long time) {
        long now = System.currentTimeMillis();
        Calendar createdDate = Calendar.getInstance();
        createdDate.setTimeInMillis(time);
        createdDate.add(Calendar.MONTH, 6);
        return createdDate.getTimeInMillis()<now;
    }
    /**
     * Unlike parseDate, a parse failure returns 0 instead of -1. Parsing here uses Locale.KOREA.
     */
    public static long parseKoreanTime(String date) {
        SimpleDateFormat sdformat = new SimpleDateFormat(const_.S1(2457), Locale.KOREA);
        long millis = 0;
        try {
            Date d = sdformat.parse(date);
            millis = d.getTime();
        }catch(ParseException e){
            e.printStackTrace();
        }
        return millis;
    }
    /**
     * Formats the current instant with the default locale and time zone.
     */
    public static String nowTimestamp() {
        long now = System.currentTimeMillis();
        Date now_d = new Date(now);
        SimpleDateFormat fmt = new SimpleDateFormat(const_.S1(2458));
        String timestamp = fmt.format(now_d);
        return timestamp;
    }
}
