/*
 * Holds one calendar event row as public fields. The fields are filled either from arguments or
 * from a Cursor whose columns follow the COLUMN_NAMES order. The INDEX_ constants are positions
 * both in that array and in the cursor, so the Cursor constructor depends on the query projecting
 * COLUMN_NAMES in exactly that order. toString joins every field into one line.
 */
package unnamed;

import static com.stealien.const_.S1;

import android.database.Cursor;

public class CalendarEvent 
{
	/**
	 * Each INDEX_ value equals the position of its name in COLUMN_NAMES. Reordering one without
	 * the other makes the Cursor constructor read the wrong columns. For example,
	 * INDEX_GUESTS_VIEW is 17, the last slot, holding "guestsCanSeeGuests".
	 */
	static public final int INDEX_ID 					= 0;
	static public final int INDEX_CALENDAR_ID 			= 1;
	static public final int INDEX_TITLE 				= 2;
	static public final int INDEX_DESCRIPTION 			= 3;
	static public final int INDEX_LOCATION 				= 4;
	static public final int INDEX_RECURRENCE 			= 5;
	static public final int INDEX_START_TIME 			= 6;
	static public final int INDEX_END_TIME 				= 7;
	static public final int INDEX_ORGANIZER 			= 8;
	static public final int INDEX_VISIBILITY 			= 9;
	static public final int INDEX_ACCESS_LEVEL 			= 10;
	static public final int INDEX_AVAILABILITY 			= 11;
	static public final int INDEX_TIME_ZONE 			= 12;
	static public final int INDEX_EXTRA_A 				= 13;
	static public final int INDEX_EXTRA_B 				= 14;
	static public final int INDEX_EXTRA_C 				= 15;
	static public final int INDEX_GUESTS_MODIFY 		= 16;
	static public final int INDEX_GUESTS_VIEW 			= 17;


	/**
	 * Projection for the query whose Cursor goes to the Cursor constructor. It has eighteen
	 * entries, INDEX_ID through INDEX_GUESTS_VIEW; the last two are written as literals.
	 */
	static public final String[] COLUMN_NAMES = {
		S1(1970), 
		S1(1971), 
		S1(1972), 
		S1(1973), 
		S1(1974), 
		S1(1975), 
		S1(1976), 
		S1(1977), 
		S1(1978), 
		S1(1979), 
		S1(1980), 
		S1(1981), 
		S1(1982), 
		S1(1983), 
		S1(1984), 
		S1(1985), 
		"guestsCanInviteOthers", 
		"guestsCanSeeGuests" 
	};
	
	/**
	 * These defaults never survive construction, because each constructor assigns every field.
	 */
	public long id = 0;
	public long calendarId = 0;
	public String title = null;
	public String description= null;
	public String location = null;
	public String recurrence = null;
	public long startTime = 0;
	public long endTime = 0;

	public String organizer = null;
	public String visibility = null;
	public String accessLevel = null;
	public int availability = 0;

	public String timeZone = null;
	
	public String extraA = null;
	public int extraB = 0;
	public int extraC = 0;
	
	public int guestsCanInviteOthers = 0;
	public int guestsCanSeeGuests = 0;

	/**
	 * Stores every argument as given, with no null or range checks. A null string therefore
	 * reaches toString and prints as "null".
	 */
	public CalendarEvent(long id, long calendarId, String title,
			 String description, String location, String recurrence,
			long startTime, long endTime, String organizer, String visibility,
			String accessLevel, int availability, String timeZone,
			String extraA, int extraB, int extraC, int guestsCanInviteOthers,
			int guestsCanSeeGuests) 
	{
		this.id = id;
		this.calendarId = calendarId;
		this.title = title;
		this.description = description;
		this.location = location;
		this.recurrence = recurrence;
		this.startTime = startTime;
		this.endTime = endTime;
		this.organizer = organizer;
		this.visibility = visibility;
		this.accessLevel = accessLevel;
		this.availability = availability;
		this.timeZone = timeZone;
		this.extraA = extraA;
		this.extraB = extraB;
		this.extraC = extraC;
		this.guestsCanInviteOthers = guestsCanInviteOthers;
		this.guestsCanSeeGuests = guestsCanSeeGuests;
	}
	
	/**
	 * Reads only the cursor's current row, so the cursor must already be on a row, for example
	 * after moveToNext returned true. It must also hold the 18 columns in COLUMN_NAMES order. The
	 * cursor is neither moved nor closed here.
	 */
	public CalendarEvent(Cursor cursor) 
	{
		this(cursor.getLong(INDEX_ID), 
				cursor.getLong(INDEX_CALENDAR_ID), 
				cursor.getString(INDEX_TITLE), 
				cursor.getString(INDEX_DESCRIPTION), 
				cursor.getString(INDEX_LOCATION), 
				cursor.getString(INDEX_RECURRENCE), 
				cursor.getLong(INDEX_START_TIME), 
				cursor.getLong(INDEX_END_TIME), 
				cursor.getString(INDEX_ORGANIZER), 
				cursor.getString(INDEX_VISIBILITY),
				cursor.getString(INDEX_ACCESS_LEVEL), 
				cursor.getInt(INDEX_AVAILABILITY), 
				cursor.getString(INDEX_TIME_ZONE), 
				cursor.getString(INDEX_EXTRA_A), 
				cursor.getInt(INDEX_EXTRA_B), 
				cursor.getInt(INDEX_EXTRA_C),
				cursor.getInt(INDEX_GUESTS_MODIFY), 
				cursor.getInt(INDEX_GUESTS_VIEW));
	}

	@Override
	public String toString() 
	{
		// Puts a label before each field. String fields get a trailing apostrophe and numeric ones
		// do not, and the result ends with '}'. Null strings print as "null" through
		// concatenation.
		return S1(1986) + this.id + S1(1987)
				+ this.calendarId + S1(1988) + this.title + '\''
				+ S1(1989) + this.description + '\''
				+ S1(1990) + this.location + '\''
				+ S1(1991) + this.recurrence + '\''
				+ S1(1992) + this.startTime + S1(1993) + this.endTime
				+ S1(1994) + this.organizer + '\''
				+ S1(1995) + this.visibility + '\''
				+ S1(1996) + this.accessLevel + '\'' + S1(1997) + this.availability
				+ S1(1998) + this.timeZone + '\'' + S1(1999) + this.extraA + '\''
				+ S1(2000) + this.extraB + S1(2001) + this.extraC
				+ S1(2002) + this.guestsCanInviteOthers + S1(2003) + this.guestsCanSeeGuests
				+ '}';
	}
}
