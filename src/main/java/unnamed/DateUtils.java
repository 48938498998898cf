/*
 * Formats, parses, shifts and compares calendar dates, working on compact digit strings, Date
 * values, Calendar objects and epoch-millisecond Longs. Many steps reach their target method
 * reflectively, through a class or method name held in a string from const_.S1, and most methods
 * wrap their body in a catch-all that hands any Throwable to rethrow, so checked exceptions and
 * InvocationTargetException wrappers escape undeclared. Two shared SimpleDateFormat fields serve
 * formatDate, parseDate and formatShort under a lock on the field itself, while the other methods
 * build any formatter or calendar they need locally on each call. The millisecond formatters chain
 * formatMillisWithZone, formatMillisLocal and formatMillis into formatMillisWith, and
 * isOlderThanYear feeds currentCalendarTime into daysBetween.
 */
package unnamed;

import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * All members are static; the only shared state is the two formatter fields below.
 */
public class DateUtils {
	
	/**
	 * Pattern with a 12-hour clock field (hh) and an AM/PM marker (a) placed between the dotted
	 * date and the time.
	 */
	public static final String dateTimePattern = "yyyy.MM.dd a hh:mm";
	
	/**
	 * Shared formatter read by formatDate and parseDate; SimpleDateFormat keeps mutable calendar
	 * state between calls, so both callers lock on this object before using it.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat(const_.S1(140)); 

	/**
	 * Second shared formatter, used only by formatShort under a lock on itself.
	 */
	private static SimpleDateFormat altDateFormat = new SimpleDateFormat(const_.S1(141)); 
	
	/**
	 * Builds a fresh formatter on each call from the caller's pattern and a Locale returned by a
	 * static no-argument method reached by name, so no lock is needed. A bad pattern makes the
	 * constructor throw IllegalArgumentException, which rethrow passes on.
	 */
	public static String formatWithPattern( Date date, String pattern ) {
		try {
			Locale locale = (Locale) Class.forName(const_.S1(142)).getMethod(const_.S1(143)).invoke(null);
			SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
			// An exception raised inside the reflected format call arrives wrapped in
			// InvocationTargetException, and the catch below rethrows the wrapper, not its cause.
			return (String) format.getClass().getMethod(const_.S1(144), Date.class).invoke(format, date);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Parses both strings with one Locale.KOREA formatter and returns the Long read from fromDate
	 * minus the one read from toDate, divided by 86,400,000. The order is from minus to, so an
	 * earlier dateFrom gives a negative count.
	 */
	public static long daysBetween( String dateFrom, String dateTo )
	{
		try {
			long diff = 0;
			java.text.SimpleDateFormat f = new SimpleDateFormat(const_.S1(145), Locale.KOREA );
			java.util.Date fromDate = null;
			java.util.Date toDate = null;
			try
			{
				fromDate = f.parse(dateFrom);
				toDate = f.parse(dateTo);
			}
			catch ( ParseException pe )
			{
				// The ParseException is not propagated; a reflected no-argument call is made on it
				// instead. The date that failed, and toDate as well when dateFrom is the one that
				// failed, stay null.
				pe.getClass().getMethod(const_.S1(146)).invoke(pe);
			}
			// Both dates must have parsed, otherwise diff keeps its initial 0, which callers
			// cannot tell apart from a same-day pair.
			if( ( fromDate != null ) && ( toDate != null))
			{
				String dateMethod = const_.S1(147);
				// 1000*60*60*24 is 86,400,000 and fits in int; long division truncates toward
				// zero, so a difference of 129,600,000 gives 1 and -129,600,000 gives -1.
				diff =  ( (Long) fromDate.getClass().getMethod(dateMethod).invoke(fromDate) - (Long) toDate.getClass().getMethod(dateMethod).invoke(toDate) ) / (1000*60*60*24);
			}
			return diff;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/*
	** currently assuming dateFrom and dateTo are formatted as yyyyMMdd
	 */
	public static long daysBetweenCompact( String dateFrom, String dateTo )
	{
		try {
			// Unlike daysBetween, this subtracts fromDate from toDate, so a later dateTo gives a
			// positive count; both strings are parsed in the default locale and time zone.
			long diff = 0;
			// A default SimpleDateFormat is lenient, so out-of-range digits roll into the next
			// field instead of failing the parse.
			java.text.SimpleDateFormat f = new SimpleDateFormat( "yyyyMMdd" );
			java.util.Date fromDate = null;
			java.util.Date toDate = null;
			try
			{
				fromDate = f.parse(dateFrom);
				toDate = f.parse(dateTo);
			}
			catch ( ParseException pe )
			{
				// Failure is handled as in daysBetween: a reflected call on the exception, then a
				// result of 0.
				pe.getClass().getMethod(const_.S1(148)).invoke(pe);
			}
			if( ( fromDate != null ) && ( toDate != null))
			{
				// A span of 259,200,000 ms gives 3, and any span shorter than a full day gives 0.
				diff =  (toDate.getTime() - fromDate.getTime()) / (1000*60*60*24);
			}
			return diff;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Formats through the shared dateFormat field while holding its lock, so no other formatDate
	 * or parseDate call can change its state mid-call.
	 */
	public static String formatDate( Date date )
	{
		try {
			synchronized (dateFormat) {
				return( (String) dateFormat.getClass().getMethod(const_.S1(149), Date.class).invoke(dateFormat, date) );
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Holds the same lock as formatDate, so parse and format calls on dateFormat never interleave.
	 */
	public static Date parseDate( String date ) throws ParseException
	{
		try {
			// A parse failure inside the reflected call is unwrapped and reaches the caller as
			// the declared ParseException.
			synchronized (dateFormat) {
				return( (Date) dateFormat.getClass().getMethod(const_.S1(150), String.class).invoke(dateFormat, date) );
			}
		} catch (InvocationTargetException wrapped) {
			throw rethrow(wrapped.getCause());
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Calls a reflected String method with (0, 6) on each argument, then compares the two results
	 * through a reflected Object-argument method returning Boolean. A null argument fails at
	 * getClass with NullPointerException, and any exception raised inside a reflected call arrives
	 * wrapped in InvocationTargetException; rethrow passes both on.
	 */
	public static boolean isSameYearMonth( String date1, String date2 )
	{
		try {
			String partMethod = const_.S1(151);
			String part1 = (String) date1.getClass().getMethod(partMethod, int.class, int.class).invoke(date1, 0, 6);
			String part2 = (String) date2.getClass().getMethod(partMethod, int.class, int.class).invoke(date2, 0, 6);
			return (Boolean) part1.getClass().getMethod(const_.S1(152), Object.class).invoke(part1, part2);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Calls one reflected String method on date with the index pairs (0,4), (4,6) and (6,8),
	 * widths 4, 2 and 2, and hands the three results, with a looked-up pattern string, to a static
	 * (String, Object[]) method on a looked-up class.
	 */
	public static String hyphenateDate( String date ) {
		try {
			String partMethod = const_.S1(153);
			String first = (String) date.getClass().getMethod(partMethod, int.class, int.class).invoke(date, 0, 4);
			String second = (String) date.getClass().getMethod(partMethod, int.class, int.class).invoke(date, 4, 6);
			String third = (String) date.getClass().getMethod(partMethod, int.class, int.class).invoke(date, 6, 8);
			Object[] parts = { first, second, third };
			// Method.invoke takes the target's parameters as its own varargs, so passing the
			// pattern and parts as two arguments matches the (String, Object[]) signature with
			// parts as one array.
			return( (String) Class.forName(const_.S1(154)).getMethod(const_.S1(155), String.class, Object[].class).invoke(null, const_.S1(156), parts) );
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Parses dateBase with a looked-up pattern, then asks a reflected Date-argument method on the
	 * current instant for a Boolean. On a parse failure date stays null and is still passed to
	 * that call, so the outcome then rests on how the target handles null.
	 */
	public static boolean isFutureDate( String dateBase )
	{
		try {
			java.text.SimpleDateFormat f = new SimpleDateFormat( const_.S1(157) );
			java.util.Date date = null;
			try
			{
				date = f.parse( dateBase );
			}
			catch ( ParseException pe )
			{
				pe.getClass().getMethod(const_.S1(158)).invoke(pe);
			}
			Date now = new Date();
			return (Boolean) now.getClass().getMethod(const_.S1(159), Date.class).invoke(now, date);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Starts from a calendar returned by a static method reached by name and calls one reflected
	 * int-int method with Calendar.DATE and yeardiff, then with Calendar.MONTH and monthdiff, each
	 * only when the offset is non-zero. The year is then appended as-is, and month and day follow.
	 */
	public static String formatOffsetDate( int yeardiff, int monthdiff )
	{
		try {
			Calendar calen = (Calendar) Class.forName(const_.S1(160)).getMethod(const_.S1(161)).invoke(null);
			StringBuffer sb = new StringBuffer();
			String updateMethod = const_.S1(162);
			if ( yeardiff != 0 )
			{
				calen.getClass().getMethod(updateMethod, int.class, int.class).invoke(calen, Calendar.DATE, yeardiff);
			}
			
			if ( monthdiff != 0 )
			{
				calen.getClass().getMethod(updateMethod, int.class, int.class).invoke(calen, Calendar.MONTH, monthdiff);
			}
			
			String readMethod = const_.S1(163);
			int year = (Integer) calen.getClass().getMethod(readMethod, int.class).invoke(calen, Calendar.YEAR);
			// Calendar.MONTH counts from 0, so adding 1 gives 1 for the first month through 12 for
			// the last.
			int month = ((Integer) calen.getClass().getMethod(readMethod, int.class).invoke(calen, Calendar.MONTH)) + 1;
			int day = (Integer) calen.getClass().getMethod(readMethod, int.class).invoke(calen, Calendar.DATE);

			String writeMethod = const_.S1(164);
			sb.getClass().getMethod(writeMethod, int.class).invoke(sb, year);
			String leadingText = const_.S1(165);
			// leadingText goes before any month or day below 10: month 3 is written as leadingText
			// then 3, month 11 is written bare, and the day below gets the same treatment.
			if ( month < 10)
			{
				sb.getClass().getMethod(writeMethod, String.class).invoke(sb, leadingText);
			}
			sb.getClass().getMethod(writeMethod, int.class).invoke(sb, month);
			if ( day < 10)
			{
				sb.getClass().getMethod(writeMethod, String.class).invoke(sb, leadingText);
			}
			sb.getClass().getMethod(writeMethod, int.class).invoke(sb, day);

			return (String) sb.getClass().getMethod(const_.S1(166)).invoke(sb);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Reads a calendar and a Long from two static methods reached by name, sets the calendar from
	 * new Date(millis), reads its Date back and formats it with a looked-up pattern.
	 * isOlderThanYear passes this result to daysBetween as dateTo, so this pattern and the one
	 * daysBetween parses with must agree or the day count silently falls to 0.
	 */
	public static String currentCalendarTime(){
		try {
			Calendar  calnd = (Calendar) Class.forName(const_.S1(167)).getMethod(const_.S1(168)).invoke(null);
			long millis = (Long) Class.forName(const_.S1(169)).getMethod(const_.S1(170)).invoke(null);
			calnd.getClass().getMethod(const_.S1(171), Date.class).invoke(calnd, new Date(millis));
			
			SimpleDateFormat   formatter   =   
	        new   SimpleDateFormat( const_.S1(172));
			java.util.Date currentTime_1 = (Date) calnd.getClass().getMethod(const_.S1(173)).invoke(calnd);   
			return (String) formatter.getClass().getMethod(const_.S1(174), Date.class).invoke(formatter, currentTime_1);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * No calendar here: the Long goes straight into a Date that a per-call formatter renders with
	 * its own looked-up pattern.
	 */
	public static String currentFormattedTime() {
		try {
			long millis = (Long) Class.forName(const_.S1(175)).getMethod(const_.S1(176)).invoke(null);
			Date date = new Date(millis);
			java.text.SimpleDateFormat f = new SimpleDateFormat(const_.S1(177));
			return ( (String) f.getClass().getMethod(const_.S1(178), Date.class).invoke(f, date) );
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Same steps as currentCalendarTime; only the looked-up pattern string differs.
	 */
	public static String currentCalendarTimeShort(){
		try {
			Calendar  calnd = (Calendar) Class.forName(const_.S1(179)).getMethod(const_.S1(180)).invoke(null);
			long millis = (Long) Class.forName(const_.S1(181)).getMethod(const_.S1(182)).invoke(null);
			calnd.getClass().getMethod(const_.S1(183), Date.class).invoke(calnd, new Date(millis));
			
			SimpleDateFormat   formatter   =   
	        new   SimpleDateFormat( const_.S1(184));
			java.util.Date currentTime_1 = (Date) calnd.getClass().getMethod(const_.S1(185)).invoke(calnd);   
			return (String) formatter.getClass().getMethod(const_.S1(186), Date.class).invoke(formatter, currentTime_1);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Same steps as currentCalendarTime with yet another looked-up pattern.
	 */
	public static String currentCalendarTimeLong(){
		try {
			Calendar  calnd = (Calendar) Class.forName(const_.S1(187)).getMethod(const_.S1(188)).invoke(null);
			long millis = (Long) Class.forName(const_.S1(189)).getMethod(const_.S1(190)).invoke(null);
			calnd.getClass().getMethod(const_.S1(191), Date.class).invoke(calnd, new Date(millis));
			
			SimpleDateFormat   formatter   =   
	        new   SimpleDateFormat( const_.S1(192));
			java.util.Date currentTime_1 = (Date) calnd.getClass().getMethod(const_.S1(193)).invoke(calnd);   
			return (String) formatter.getClass().getMethod(const_.S1(194), Date.class).invoke(formatter, currentTime_1);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Shifts a default-zone GregorianCalendar through a reflected int-int call with Calendar.DATE
	 * and -6, then writes the year, followed by month and day, each turned into text by a static
	 * int method reached by name and left-padded to width 2 by padLeft. The empty strings appended
	 * between parts leave the builder unchanged, so the three fields are joined with no separator.
	 */
	public static String formatSixDaysAgo(  ){
		try {
			GregorianCalendar gc = new GregorianCalendar();
			gc.getClass().getMethod(const_.S1(195), int.class, int.class).invoke(gc, Calendar.DATE, -6);
			String readMethod = const_.S1(196);
			int year = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.YEAR);
			int month = ((Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.MONTH)) + 1;
			// DAY_OF_MONTH reads the same field as Calendar.DATE, so the day written is the one
			// after the shift.
			int day = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.DAY_OF_MONTH);
			StringBuilder sb = new StringBuilder();
			String writeMethod = const_.S1(197);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, int.class).invoke(sb, year);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, "");
			String converterClass = const_.S1(198);
			String converterMethod = const_.S1(199);
			String monthText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, month);
			String padding = const_.S1(200);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, padLeft(monthText, 2, padding));
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, "");
			String dayText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, day);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, padLeft(dayText, 2, padding));
			return (String) sb.getClass().getMethod(const_.S1(201)).invoke(sb);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Calls one reflected int-int method first with Calendar.MONTH and -1, then with Calendar.DATE
	 * and 1; the month step runs first, so the day step acts on the already shifted month. The
	 * output is then built exactly as in formatSixDaysAgo.
	 */
	public static String formatOneMonthAgo(  ){
		try {
			GregorianCalendar gc = new GregorianCalendar();
			String updateMethod = const_.S1(202);
			gc.getClass().getMethod(updateMethod, int.class, int.class).invoke(gc, Calendar.MONTH, -1);
			gc.getClass().getMethod(updateMethod, int.class, int.class).invoke(gc, Calendar.DATE, 1);
			String readMethod = const_.S1(203);
			int year = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.YEAR);
			int month = ((Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.MONTH)) + 1;
			int day = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.DAY_OF_MONTH);
			StringBuilder sb = new StringBuilder();
			String writeMethod = const_.S1(204);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, int.class).invoke(sb, year);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, "");
			String converterClass = const_.S1(205);
			String converterMethod = const_.S1(206);
			String monthText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, month);
			String padding = const_.S1(207);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, padLeft(monthText, 2, padding));
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, "");
			String dayText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, day);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, padLeft(dayText, 2, padding));
			return (String) sb.getClass().getMethod(const_.S1(208)).invoke(sb);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Same steps as formatOneMonthAgo with a month offset of -2.
	 */
	public static String formatTwoMonthsAgo(  ){
		try {
			GregorianCalendar gc = new GregorianCalendar();
			String updateMethod = const_.S1(209);
			gc.getClass().getMethod(updateMethod, int.class, int.class).invoke(gc, Calendar.MONTH, -2);
			gc.getClass().getMethod(updateMethod, int.class, int.class).invoke(gc, Calendar.DATE, 1);
			String readMethod = const_.S1(210);
			int year = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.YEAR);
			int month = ((Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.MONTH)) + 1;
			int day = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.DAY_OF_MONTH);
			StringBuilder sb = new StringBuilder();
			String writeMethod = const_.S1(211);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, int.class).invoke(sb, year);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, "");
			String converterClass = const_.S1(212);
			String converterMethod = const_.S1(213);
			String monthText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, month);
			String padding = const_.S1(214);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, padLeft(monthText, 2, padding));
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, "");
			String dayText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, day);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, padLeft(dayText, 2, padding));
			return (String) sb.getClass().getMethod(const_.S1(215)).invoke(sb);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Same steps as formatOneMonthAgo with a month offset of -3.
	 */
	public static String formatThreeMonthsAgo(  ){
		try {
			GregorianCalendar gc = new GregorianCalendar();
			String updateMethod = const_.S1(216);
			gc.getClass().getMethod(updateMethod, int.class, int.class).invoke(gc, Calendar.MONTH, -3);
			gc.getClass().getMethod(updateMethod, int.class, int.class).invoke(gc, Calendar.DATE, 1);
			String readMethod = const_.S1(217);
			int year = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.YEAR);
			int month = ((Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.MONTH)) + 1;
			int day = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.DAY_OF_MONTH);
			StringBuilder sb = new StringBuilder();
			String writeMethod = const_.S1(218);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, int.class).invoke(sb, year);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, "");
			String converterClass = const_.S1(219);
			String converterMethod = const_.S1(220);
			String monthText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, month);
			String padding = const_.S1(221);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, padLeft(monthText, 2, padding));
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, "");
			String dayText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, day);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, padLeft(dayText, 2, padding));
			return (String) sb.getClass().getMethod(const_.S1(222)).invoke(sb);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Same steps as formatOneMonthAgo with a month offset of -7.
	 */
	public static String formatSevenMonthsAgo(  ){
		try {
			GregorianCalendar gc = new GregorianCalendar();
			String updateMethod = const_.S1(223);
			gc.getClass().getMethod(updateMethod, int.class, int.class).invoke(gc, Calendar.MONTH, -7);
			gc.getClass().getMethod(updateMethod, int.class, int.class).invoke(gc, Calendar.DATE, 1);
			String readMethod = const_.S1(224);
			int year = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.YEAR);
			int month = ((Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.MONTH)) + 1;
			int day = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.DAY_OF_MONTH);
			StringBuilder sb = new StringBuilder();
			String writeMethod = const_.S1(225);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, int.class).invoke(sb, year);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, "");
			String converterClass = const_.S1(226);
			String converterMethod = const_.S1(227);
			String monthText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, month);
			String padding = const_.S1(228);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, padLeft(monthText, 2, padding));
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, "");
			String dayText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, day);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, padLeft(dayText, 2, padding));
			return (String) sb.getClass().getMethod(const_.S1(229)).invoke(sb);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Parses date with a looked-up pattern, moves it back one day with Calendar.add and formats it
	 * with the same formatter, so input and output share one pattern. Calendar.add carries into
	 * larger fields: day 1 of a month minus one day gives the last day of the month before.
	 */
	public static String previousDay( String date )
	{
		try {
			DateFormat df = new SimpleDateFormat(const_.S1(230));
			Calendar cal = (Calendar) Class.forName(const_.S1(231)).getMethod(const_.S1(232)).invoke(null);
			try
			{
			cal.setTime( df.parse(date));
			cal.add( Calendar.DAY_OF_MONTH, -1);
			}
			catch ( ParseException pe ){
				// On a parse failure neither setTime nor add runs, so cal keeps the time it got
				// from the reflected factory, and that time is formatted and returned in place of
				// an error.
				pe.getClass().getMethod(const_.S1(233)).invoke(pe);
			}
			Date result = (Date) cal.getClass().getMethod(const_.S1(234)).invoke(cal);
			return (String) df.getClass().getMethod(const_.S1(235), Date.class).invoke(df, result);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Same steps as previousDay with an offset of -8 days; month and year boundaries are carried
	 * by Calendar.add.
	 */
	public static String minusEightDays( String date )
	{
		try {
			DateFormat df = new SimpleDateFormat(const_.S1(236));
			Calendar cal = (Calendar) Class.forName(const_.S1(237)).getMethod(const_.S1(238)).invoke(null);
			try
			{
			cal.setTime( df.parse(date));
			cal.add( Calendar.DAY_OF_MONTH, -8);
			}
			catch ( ParseException pe ){
				pe.getClass().getMethod(const_.S1(239)).invoke(pe);
			}
			Date result = (Date) cal.getClass().getMethod(const_.S1(240)).invoke(cal);
			return (String) df.getClass().getMethod(const_.S1(241), Date.class).invoke(df, result);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Subtracts a month, then a day, and the order matters because Calendar.add on MONTH clamps
	 * the day to the target month's length. From day 31 into a 30-day month, the month step gives
	 * day 30 and the day step gives 29, whereas the day first and then the month would give day
	 * 30.
	 */
	public static String minusOneMonthOneDay( String date )
	{
		try {
			DateFormat df = new SimpleDateFormat(const_.S1(242));
			Calendar cal = (Calendar) Class.forName(const_.S1(243)).getMethod(const_.S1(244)).invoke(null);
			try
			{
			cal.setTime( df.parse(date));
			cal.add( Calendar.MONTH, -1);
			cal.add( Calendar.DAY_OF_MONTH, -1);
			}
			catch ( ParseException pe ){
				pe.getClass().getMethod(const_.S1(245)).invoke(pe);
			}
			Date result = (Date) cal.getClass().getMethod(const_.S1(246)).invoke(cal);
			return (String) df.getClass().getMethod(const_.S1(247), Date.class).invoke(df, result);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Same order as minusOneMonthOneDay with three months: the month step clamps the day to the
	 * target month's length before a day is taken off.
	 */
	public static String minusThreeMonthsOneDay( String date )
	{
		try {
			DateFormat df = new SimpleDateFormat(const_.S1(248));
			Calendar cal = (Calendar) Class.forName(const_.S1(249)).getMethod(const_.S1(250)).invoke(null);
			try
			{
			cal.setTime( df.parse(date));
			cal.add( Calendar.MONTH, -3);
			cal.add( Calendar.DAY_OF_MONTH, -1);
			}
			catch ( ParseException pe ){
				pe.getClass().getMethod(const_.S1(251)).invoke(pe);
			}
			Date result = (Date) cal.getClass().getMethod(const_.S1(252)).invoke(cal);
			return (String) df.getClass().getMethod(const_.S1(253), Date.class).invoke(df, result);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Same order as minusOneMonthOneDay with six months back, then one day.
	 */
	public static String minusSixMonthsOneDay( String date )
	{
		try {
			DateFormat df = new SimpleDateFormat(const_.S1(254));
			Calendar cal = (Calendar) Class.forName(const_.S1(255)).getMethod(const_.S1(256)).invoke(null);
			try
			{
			cal.setTime( df.parse(date));
			cal.add( Calendar.MONTH, -6);
			cal.add( Calendar.DAY_OF_MONTH, -1);
			}
			catch ( ParseException pe ){
				pe.getClass().getMethod(const_.S1(257)).invoke(pe);
			}
			Date result = (Date) cal.getClass().getMethod(const_.S1(258)).invoke(cal);
			return (String) df.getClass().getMethod(const_.S1(259), Date.class).invoke(df, result);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Same steps as currentCalendarTime with a different looked-up pattern.
	 */
	public static String currentCalendarTimeAlt(){
		try {
			Calendar  calnd = (Calendar) Class.forName(const_.S1(260)).getMethod(const_.S1(261)).invoke(null);
			long millis = (Long) Class.forName(const_.S1(262)).getMethod(const_.S1(263)).invoke(null);
			calnd.getClass().getMethod(const_.S1(264), Date.class).invoke(calnd, new Date(millis));
			
			SimpleDateFormat   formatter   =   
	        new   SimpleDateFormat( const_.S1(265));
			java.util.Date currentTime_1 = (Date) calnd.getClass().getMethod(const_.S1(266)).invoke(calnd);   
			return (String) formatter.getClass().getMethod(const_.S1(267), Date.class).invoke(formatter, currentTime_1);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Same steps as currentCalendarTime with a different looked-up pattern.
	 */
	public static String currentCalendarTimeAltLong(){
		try {
			Calendar  calnd = (Calendar) Class.forName(const_.S1(268)).getMethod(const_.S1(269)).invoke(null);
			long millis = (Long) Class.forName(const_.S1(270)).getMethod(const_.S1(271)).invoke(null);
			calnd.getClass().getMethod(const_.S1(272), Date.class).invoke(calnd, new Date(millis));
			
			SimpleDateFormat   formatter   =   
	        new   SimpleDateFormat( const_.S1(273));
			java.util.Date currentTime_1 = (Date) calnd.getClass().getMethod(const_.S1(274)).invoke(calnd);   
			return (String) formatter.getClass().getMethod(const_.S1(275), Date.class).invoke(formatter, currentTime_1);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Expects month counted from 0, as Calendar.MONTH gives it, and writes month + 1. The year
	 * text is not padded, while month and day go through padLeft to width 2, so month 2 and day 9
	 * become the padding string before 3 and the padding string before 9.
	 */
	public static String formatYearMonthDay( int year, int month, int day ) {
		try {
			StringBuilder s = new StringBuilder( );
			String converterClass = const_.S1(276);
			String converterMethod = const_.S1(277);
			String yearText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, year);
			String writeMethod = const_.S1(278);
			s = (StringBuilder) s.getClass().getMethod(writeMethod, String.class).invoke(s, yearText);
			String monthText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, month + 1);
			String padding = const_.S1(279);
			s = (StringBuilder) s.getClass().getMethod(writeMethod, String.class).invoke(s, padLeft(monthText, 2, padding));
			String dayText = (String) Class.forName(converterClass).getMethod(converterMethod, int.class).invoke(null, day);
			s = (StringBuilder) s.getClass().getMethod(writeMethod, String.class).invoke(s, padLeft(dayText, 2, padding));
			return ( (String) s.getClass().getMethod(const_.S1(280)).invoke(s) );
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Prepends c once for each character s is short of n, starting a new StringBuilder on each
	 * pass: s of length 1 with n = 2 takes one pass and returns c followed by s. When s is already
	 * n long or longer, s itself is returned. The count comes from s alone, so a c longer than one
	 * character makes the result wider than n.
	 */
	public static String padLeft( String s, int n, String c ) {
		try {
			int length = (Integer) s.getClass().getMethod(const_.S1(281)).invoke(s);
			String ppdStr = s;

			if(length < n){
				for(int i=0; i<(n-length); i++){
				  StringBuilder sb = new StringBuilder();
				  String writeMethod = const_.S1(282);
				  sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, c);
				  sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, ppdStr);
				  ppdStr = (String) sb.getClass().getMethod(const_.S1(283)).invoke(sb);
				}
				return ppdStr;
			} else {
				return s;
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
    }

	/**
	 * Parses with Locale.KOREA after a reflected boolean method on the formatter is called with
	 * false, and reports only whether parse returned without ParseException or
	 * IllegalArgumentException. Any other throwable from parse is not caught here and leaves
	 * through rethrow.
	 */
	public static boolean isValidDate(String date) {
		try {
		 SimpleDateFormat sdfrmt = new SimpleDateFormat(const_.S1(284), Locale.KOREA );
		 sdfrmt.getClass().getMethod(const_.S1(285), boolean.class).invoke(sdfrmt, false);

		 boolean valid = false;

		 try
		 {
			// Only success matters; the parsed Date is discarded.
			sdfrmt.parse(date);
			valid = true;
		 }
		 //Catch Exception
		 catch ( ParseException e ) 
		 {
		 } 
		 catch ( IllegalArgumentException iae )
		 {
		 }

		 return( valid );
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Year and month must match first, through isSameMonth, which returns false when either
	 * argument is null, so DAY_OF_MONTH is never read from a null calendar. Fields are read in
	 * each calendar's own time zone, so the same instant can compare unequal across zones.
	 */
	public static boolean isSameDay( Calendar cal1, Calendar cal2 )
	{
		try {
			if( isSameMonth( cal1, cal2 ) )
			{
				String readMethod = const_.S1(286);
				if( ((Integer) cal1.getClass().getMethod(readMethod, int.class).invoke(cal1, Calendar.DAY_OF_MONTH)).intValue()
						== ((Integer) cal2.getClass().getMethod(readMethod, int.class).invoke(cal2, Calendar.DAY_OF_MONTH)).intValue() )
				{
					return true;
				}
			}
			return false;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Either argument being null gives false; otherwise YEAR and MONTH must both be equal.
	 */
	public static boolean isSameMonth( Calendar cal1, Calendar cal2 )
	{
		try {
			if( cal1 != null && cal2 != null )
			{
				String readMethod = const_.S1(287);
				return( ((Integer) cal1.getClass().getMethod(readMethod, int.class).invoke(cal1, Calendar.YEAR)).intValue()
						== ((Integer) cal2.getClass().getMethod(readMethod, int.class).invoke(cal2, Calendar.YEAR)).intValue()
						&& ((Integer) cal1.getClass().getMethod(readMethod, int.class).invoke(cal1, Calendar.MONTH)).intValue()
						== ((Integer) cal2.getClass().getMethod(readMethod, int.class).invoke(cal2, Calendar.MONTH)).intValue() );
			}
			return false;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Starts as valid and turns false only when a reflected String-argument comparison of d1 with
	 * d2 returns zero or less and two Integers read from d1 and d2 by another reflected
	 * no-argument method sum to 16 or more. When the comparison is positive, the second pair of
	 * calls never runs.
	 */
	public static boolean isValidPeriod( String d1, String d2 )
	{
		try {
			boolean valid = true;
			if( ((Integer) d1.getClass().getMethod(const_.S1(288), String.class).invoke(d1, d2)).intValue() <= 0 )
			{
				String sizeMethod = const_.S1(289);
				if( ((Integer) d1.getClass().getMethod(sizeMethod).invoke(d1)).intValue()
						+ ((Integer) d2.getClass().getMethod(sizeMethod).invoke(d2)).intValue() >= 16 )
				{
					valid = false;
				}
			}
			return valid;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Counts days from date to the formatted current time through daysBetween, passes that count
	 * to a static long method reached by name and tests its Long result against 365, so a result
	 * of exactly 365 gives false. If date fails to parse, daysBetween yields 0, which then goes to
	 * the same call.
	 */
	public static boolean isOlderThanYear(String date) {
		try {
		 long diff = daysBetween(date, DateUtils.currentCalendarTime());
		 return (Long) Class.forName(const_.S1(290)).getMethod(const_.S1(291), long.class).invoke(null, diff) > 365L;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Appends year, month (1 to 12) and day of month as plain ints joined by a looked-up
	 * separator, so values below 10 get no padding: month 3 and day 7 are written as 3 and 7.
	 */
	public static String formatToday()
	{
		try {
			GregorianCalendar gc = new GregorianCalendar();
			String readMethod = const_.S1(292);
			int year = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.YEAR);
			int month = ((Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.MONTH)) + 1;
			int day = (Integer) gc.getClass().getMethod(readMethod, int.class).invoke(gc, Calendar.DAY_OF_MONTH);
			StringBuilder sb = new StringBuilder();
			String writeMethod = const_.S1(293);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, int.class).invoke(sb, year);
			String separator = const_.S1(294);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, separator);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, int.class).invoke(sb, month);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, separator);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, int.class).invoke(sb, day);
			return (String) sb.getClass().getMethod(const_.S1(295)).invoke(sb);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Sets a calendar reached by name to new Date(millis) and writes year, dateSeparator, month,
	 * dateSeparator and day, then a marker, the hour, timeSeparator and the minute. Month, day,
	 * hour and minute each go through an int append, an empty append that leaves the text
	 * unchanged, and padLeft to width 2.
	 */
	public static String formatMillisDateTime(long millis){
		try {
			Calendar cal = (Calendar) Class.forName(const_.S1(296)).getMethod(const_.S1(297)).invoke(null);
			cal.getClass().getMethod(const_.S1(298), Date.class).invoke(cal, new Date(millis));
			String readMethod = const_.S1(299);
			int year = (Integer) cal.getClass().getMethod(readMethod, int.class).invoke(cal, Calendar.YEAR);
			int month = ((Integer) cal.getClass().getMethod(readMethod, int.class).invoke(cal, Calendar.MONTH)) + 1;
			int day = (Integer) cal.getClass().getMethod(readMethod, int.class).invoke(cal, Calendar.DAY_OF_MONTH);
			int hour = (Integer) cal.getClass().getMethod(readMethod, int.class).invoke(cal, Calendar.HOUR_OF_DAY);
			int minute = (Integer) cal.getClass().getMethod(readMethod, int.class).invoke(cal, Calendar.MINUTE);
			
			StringBuilder sb = new StringBuilder();
			String writeMethod = const_.S1(300);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, int.class).invoke(sb, year);
			String dateSeparator = const_.S1(301);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, dateSeparator);
			
			StringBuilder monthBuilder = new StringBuilder();
			monthBuilder = (StringBuilder) monthBuilder.getClass().getMethod(writeMethod, int.class).invoke(monthBuilder, month);
			monthBuilder = (StringBuilder) monthBuilder.getClass().getMethod(writeMethod, String.class).invoke(monthBuilder, "");
			String resultMethod = const_.S1(302);
			String monthText = (String) monthBuilder.getClass().getMethod(resultMethod).invoke(monthBuilder);
			String padding = const_.S1(303);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, DateUtils.padLeft(monthText, 2, padding));
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, dateSeparator);
			
			StringBuilder dayBuilder = new StringBuilder();
			dayBuilder = (StringBuilder) dayBuilder.getClass().getMethod(writeMethod, int.class).invoke(dayBuilder, day);
			dayBuilder = (StringBuilder) dayBuilder.getClass().getMethod(writeMethod, String.class).invoke(dayBuilder, "");
			String dayText = DateUtils.padLeft((String) dayBuilder.getClass().getMethod(resultMethod).invoke(dayBuilder), 2, padding);
			sb = (StringBuilder) sb.getClass().getMethod(writeMethod, String.class).invoke(sb, dayText);
			String dateText = (String) sb.getClass().getMethod(resultMethod).invoke(sb);
			
			// Hour 12 and hours above 12 both select lateMarker, and hours 0 to 11 select the
			// other marker. Hour 14 is written as lateMarker followed by 14, and hour 9 as the
			// other marker followed by the padding string and 9.
			String lateMarker = const_.S1(304);
			String timeSeparator = const_.S1(305);
			// the marker differs for hours before 12; the hour itself is not converted
			String mt;
			if (hour == 12) {
				mt = lateMarker;
			} else if (hour > 12) {
				mt = lateMarker;
			} else {
				mt = const_.S1(306);
			}
			
			// dateText, marker and hour are appended back to back, so any space between them has
			// to come from the looked-up strings.
			StringBuilder result = new StringBuilder();
			result = (StringBuilder) result.getClass().getMethod(writeMethod, String.class).invoke(result, dateText);
			result = (StringBuilder) result.getClass().getMethod(writeMethod, String.class).invoke(result, mt);
			StringBuilder hourBuilder = new StringBuilder();
			hourBuilder = (StringBuilder) hourBuilder.getClass().getMethod(writeMethod, int.class).invoke(hourBuilder, hour);
			hourBuilder = (StringBuilder) hourBuilder.getClass().getMethod(writeMethod, String.class).invoke(hourBuilder, "");
			String hourText = DateUtils.padLeft((String) hourBuilder.getClass().getMethod(resultMethod).invoke(hourBuilder), 2, padding);
			result = (StringBuilder) result.getClass().getMethod(writeMethod, String.class).invoke(result, hourText);
			result = (StringBuilder) result.getClass().getMethod(writeMethod, String.class).invoke(result, timeSeparator);
			StringBuilder minuteBuilder = new StringBuilder();
			minuteBuilder = (StringBuilder) minuteBuilder.getClass().getMethod(writeMethod, int.class).invoke(minuteBuilder, minute);
			minuteBuilder = (StringBuilder) minuteBuilder.getClass().getMethod(writeMethod, String.class).invoke(minuteBuilder, "");
			String minuteText = DateUtils.padLeft((String) minuteBuilder.getClass().getMethod(resultMethod).invoke(minuteBuilder), 2, padding);
			result = (StringBuilder) result.getClass().getMethod(writeMethod, String.class).invoke(result, minuteText);
					
			return (String) result.getClass().getMethod(resultMethod).invoke(result);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Reads the month of a calendar from a static method reached by name and shifts Calendar's
	 * 0-based count to 1 through 12.
	 */
	public static int currentMonth(){	
		try {
			Calendar cal = (Calendar) Class.forName(const_.S1(307)).getMethod(const_.S1(308)).invoke(null);
			return ((Integer) cal.getClass().getMethod(const_.S1(309), int.class).invoke(cal, Calendar.MONTH)).intValue() + 1;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * add days to compact dates
	 * @return the shifted date in compact form, or null if date cannot be parsed
	 */
	public static String addDaysCompact(String date,int day){
		// rsdate is set only after parse, add and format all succeed, which is where the
		// documented null comes from.
		String rsdate = null;
		Date dtdate =  new Date();
		try {
			 Calendar calendar = Calendar.getInstance();		
			 dtdate =  new Date();
			 // One formatter both parses and formats, so both sides use the default time zone and
			 // the day survives the round trip. Being lenient, it may normalize out-of-range
			 // fields, so even day = 0 can return text unlike the input.
			 SimpleDateFormat spstrdate  = new SimpleDateFormat("yyyyMMdd");
			 dtdate = spstrdate.parse(date);
			 
			 calendar.setTime(dtdate);
			 // A negative day moves backward, with months and years carried as needed.
			 calendar.add(Calendar.DAY_OF_MONTH, day);
			 rsdate = spstrdate.format(calendar.getTime());
			
			} catch (ParseException ex) {
				
			}		
		
		return rsdate;
	}

	/**
	 * Same locking as formatDate, but on altDateFormat.
	 */
	public static String formatShort(Date date) {
		try {
			synchronized (altDateFormat) {
				return (String) altDateFormat.getClass().getMethod(const_.S1(310), Date.class).invoke(altDateFormat, date);
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

    /**
     * Returns a dated string based on the given date, pattern, and time zone.
     * @param date epoch millis to format into string
     * @param timeZone may be null to not set (using system default timeZone)
     */
    public static String formatMillisWithZone(final Long date, String dateFormatString, TimeZone timeZone)  {

        // A null locale lets formatMillisWith take one from its own reflected call, and a null
        // timeZone leaves the formatter's default zone in place.
        return formatMillisWith( date,  dateFormatString, null, timeZone);

    }

    /**
     * Parses fromDate with dateStringFormat and formats it again with the given pattern.
     * @param dateFormatString pattern to use to format output
     */
    public static String reformatDate( final String fromDate, SimpleDateFormat dateStringFormat, String dateFormatString )  {

        // The caller's SimpleDateFormat is used without a lock, so it must not be shared with
        // another thread during this call.
        try {
            Long toDate = null;
            try
            {
                toDate = dateStringFormat.parse(fromDate).getTime();
            }
            catch (java.text.ParseException e)
            {
                // A ParseException gets a reflected call made on it; toDate then stays null, and
                // that null Long is still passed on to formatMillisWith and its format call.
                e.getClass().getMethod(const_.S1(311)).invoke(e);
            }

            Locale locale = (Locale) Class.forName(const_.S1(312)).getMethod(const_.S1(313)).invoke(null);
            return formatMillisWith( toDate, dateFormatString, locale, null );
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    /**
     * Converts a range of dates into a useable date one to the next into any pattern.
     * @param dateFormatString pattern to use to format output
     */
    public static String formatDateRange( final String fromDate, final String toDate, String dateFormatString ) throws ParseException {

        // Parses both ends with one formatter built from a looked-up pattern, boxes their Long
        // values through a static long method reached by name, and formats each with
        // dateFormatString: the start through formatMillis with a looked-up locale, the end
        // through formatMillisLocal. A static (String, Object[]) method then joins the two, with
        // index 0 holding the start and index 1 the end.
        try {
            SimpleDateFormat fromFormat = new SimpleDateFormat( const_.S1(314) );
            String dateMethod = const_.S1(315);
            // Exceptions from this reflected parse, and from the one for toDate, are unwrapped and
            // reach the caller as the declared ParseException.
            Date from = (Date) fromFormat.getClass().getMethod(dateMethod, String.class).invoke(fromFormat, fromDate);
            String millisMethod = const_.S1(316);
            long fromMillis = (Long) from.getClass().getMethod(millisMethod).invoke(from);
            String boxClass = const_.S1(317);
            String boxMethod = const_.S1(318);
            Long fromEpoch = (Long) Class.forName(boxClass).getMethod(boxMethod, long.class).invoke(null, fromMillis);
            Date to = (Date) fromFormat.getClass().getMethod(dateMethod, String.class).invoke(fromFormat, toDate);
            long toMillis = (Long) to.getClass().getMethod(millisMethod).invoke(to);
            Long toEpoch = (Long) Class.forName(boxClass).getMethod(boxMethod, long.class).invoke(null, toMillis);

            Object[] parts = new Object[2];
            parts[0] = formatMillis( fromEpoch, dateFormatString, (Locale) Class.forName(const_.S1(319)).getMethod(const_.S1(320)).invoke(null));
            parts[1] = formatMillisLocal( toEpoch, dateFormatString);
            return (String) Class.forName(const_.S1(321)).getMethod(const_.S1(322), String.class, Object[].class).invoke(null, const_.S1(323), parts);
        } catch (InvocationTargetException wrapped) {
            throw rethrow(wrapped.getCause());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    /**
     * Delegates to formatMillis with a Locale from a static no-argument method reached by name.
     */
    public static String formatMillisLocal( final Long date, String dateFormatString )  {

        try {
            return formatMillis( date,  dateFormatString, (Locale) Class.forName(const_.S1(324)).getMethod(const_.S1(325)).invoke(null));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    /**
     * Delegates to formatMillisWith with a TimeZone from a static no-argument method reached by
     * name; if that returns null, formatMillisWith sets no zone.
     */
    public static String formatMillis( final Long date, String dateFormatString, Locale locale )  {

        try {
            return formatMillisWith( date,  dateFormatString, locale, (TimeZone) Class.forName(const_.S1(326)).getMethod(const_.S1(327)).invoke(null));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    /**
     * The local dateFormat hides the static field of the same name, so this method neither touches
     * nor locks the shared formatter and builds a new one per call. A null locale is replaced by
     * one from a reflected static call, and a null timeZone leaves the default zone.
     */
    public static String formatMillisWith( final Long date, String dateFormatString, Locale locale, TimeZone timeZone ) {

        try {
            SimpleDateFormat dateFormat = null;

            if( locale == null )
                dateFormat  = new SimpleDateFormat(dateFormatString, (Locale) Class.forName(const_.S1(328)).getMethod(const_.S1(329)).invoke(null));
            else
                dateFormat  = new SimpleDateFormat(dateFormatString, locale);

            if (timeZone != null)
                dateFormat.getClass().getMethod(const_.S1(330), TimeZone.class).invoke(dateFormat, timeZone);

            // date goes in as an Object argument, a boxed Long included, and a null is passed
            // through unchanged.
            return (String) dateFormat.getClass().getMethod(const_.S1(331), Object.class).invoke(dateFormat, date);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable is thrown whether checked or not. The RuntimeException return type
        // only lets callers write throw rethrow(...) to satisfy the compiler, since no value is
        // ever returned.
        throw (T) thrown;
    }

}
