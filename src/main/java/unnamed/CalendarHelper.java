/*
 * Reads and writes the device calendar through the CalendarContract content provider and opens
 * calendar screens by intent. Each query method checks a runtime permission and returns null when
 * it is missing; otherwise it walks a cursor into ItemRecord or CalendarEvent objects. Null also
 * means no row matched, so callers cannot tell the two cases apart. Updates and deletes address
 * one row by appending its id to the Calendars or Events URI. Column names, selections,
 * permissions and intent actions all come from the const_.S2 table.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;

import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req.BaseRequest;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetUnitResponse;
import com.stealien.const_;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class CalendarHelper {

    /**
     * The three arguments bind in order to the placeholders of the selection string. The
     * permission is checked after they are built but before the query, so a denial never touches
     * the provider. Only rows whose ItemRecord.flags is 1 are kept, and the list is created only
     * once the cursor has a first row.
     */
    public static List<ItemRecord> queryCalendarsByAccount(Context context, String accountName, final String accountType, final String accountName2) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        String selection = const_.S2(3059);

        String[] selectionArgs = new String[]{
                accountName,
                accountType,
                accountName2
        };

        if (ActivityCompat.checkSelfPermission(context, const_.S2(3058)) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Cursor cursor = cr.query(uri, ItemRecord.columnNames, selection, selectionArgs, null);
        List<ItemRecord> filterData = null;
        if (cursor.moveToFirst()) {
            filterData = new ArrayList<ItemRecord>();
            do {
                ItemRecord filter = new ItemRecord(cursor);
                if (filter.flags == 1) {
                    filterData.add(filter);
                }
            } while (cursor.moveToNext());
        }
        // Reached on both the empty and the filled path, so the cursor is released either way.
        cursor.close();
        return filterData;
    }

    /**
     * Uses the same cursor walk and flags filter as queryCalendarsByAccount, but with one constant
     * selection argument instead of caller input.
     */
    public static List<ItemRecord> queryVisibleCalendars(Context context) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        String selection = const_.S2(3062);
        String[] selectionArgs = new String[]{
                const_.S2(3060)
        };
        if (ActivityCompat.checkSelfPermission(context, const_.S2(3061)) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Cursor cursor = cr.query(uri, ItemRecord.columnNames, selection, selectionArgs, null);
        List<ItemRecord> filterData = null;
        if (cursor.moveToFirst()) {
            filterData = new ArrayList<ItemRecord>();
            do {
                ItemRecord filter = new ItemRecord(cursor);
                if (filter.flags == 1) {
                    filterData.add(filter);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return filterData;
    }

    /**
     * The id in the URI picks the row, so no selection is passed; returns the changed-row count,
     * which is 0 when no calendar has that id.
     */
    public static int renameCalendar(Context context, long calendarId, String newName) {
        ContentValues values = new ContentValues();
        values.put(const_.S2(3063), newName);
        Uri uri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId);
        int num = context.getContentResolver().update(uri, values, null, null);
        return num;
    }

    /**
     * calendar.id is turned into text by concatenation because selection arguments are strings;
     * unlike the calendar queries, every returned row is kept.
     */
    public static List<CalendarEvent> queryEventsOfCalendar(Context context, ItemRecord calendar) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = CalendarContract.Events.CONTENT_URI;
        String selection = const_.S2(3065);
        String[] selectionArgs = new String[]{
                calendar.id + ""
        };
        if (ActivityCompat.checkSelfPermission(context, const_.S2(3064)) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        Cursor cursor = cr.query(uri, CalendarEvent.COLUMN_NAMES, selection, selectionArgs, null);
        List<CalendarEvent> filterData = null;
        if (cursor.moveToFirst()) {
            filterData = new ArrayList<>();
            do {
                filterData.add(new CalendarEvent(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return filterData;
    }

    /**
     * Returns the provider's deleted-row count, which is 0 when no event has that id.
     */
    public static int deleteEvent(Context context, CalendarEvent event) {
        final ContentResolver cr = context.getContentResolver();
        final Uri eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, event.id);
        int rows = cr.delete(eventUri, null, null);
        return rows;
    }

    /**
     * Inserts an event into the given calendar running from 9:30 to 18:00 on one fixed day in the
     * device's default time zone, with the title written to two columns. Nothing is returned, so a
     * denied permission or a null URI from the provider ends silently.
     */
    public static void insertDefaultEvent(Context context, long calendarId, String title) {
        Calendar beginTime = Calendar.getInstance();
        beginTime.set(2017, 4, 1, 9, 30);
        Calendar endTime = Calendar.getInstance();
        endTime.set(2017, 4, 1, 18, 0);

        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(const_.S2(3066), beginTime.getTimeInMillis());
        values.put(const_.S2(3067), endTime.getTimeInMillis());
        values.put(const_.S2(3068), title);
        values.put(const_.S2(3069), title);
        values.put(const_.S2(3070), calendarId);
        String timeZone = TimeZone.getDefault().getID();
        values.put(const_.S2(3071), timeZone);
        if (ActivityCompat.checkSelfPermission(context, const_.S2(3072)) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
        if (uri == null) {
            return;
        }

        Long.parseLong(uri.getLastPathSegment());
    }

    /**
     * Returns true only when the provider hands back a new row URI; false covers both a denied
     * permission, checked first, and a rejected insert.
     */
    public static boolean insertEventFromResponse(Context context, long calendarId, EventGetUnitResponse response) {

        if (ActivityCompat.checkSelfPermission(context, const_.S2(3073)) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        ContentResolver cr = context.getContentResolver();
        ContentValues values = new ContentValues();
        long startDate = 0;
        long endDate = 0;
        // is_allday decides which response fields must be filled: the date-only start_date and
        // end_date, or start_datetime and end_datetime read with the time-aware parser.
        if (response.is_allday) {
            startDate = BaseRequest.timeMillsFromYYYYMMDDWithFormat(response.start_date);
            endDate = BaseRequest.timeMillsFromYYYYMMDDWithFormat(response.end_date);
        } else {
            startDate = BaseRequest.timeMillsFromYYYYMMDDHHMMSSWithFormat(response.start_datetime);
            endDate = BaseRequest.timeMillsFromYYYYMMDDHHMMSSWithFormat(response.end_datetime);
        }

        values.put(const_.S2(3075), startDate);
        values.put(const_.S2(3074), endDate);
        values.put(const_.S2(3076), response.title);
        values.put(const_.S2(3077), response.description);
        values.put(const_.S2(3078), calendarId);
        String timeZone = TimeZone.getDefault().getID();
        values.put(const_.S2(3079), timeZone);
        values.put(const_.S2(3080), response.is_allday ? 1 : 0);
        values.put(const_.S2(3081), 1);

        Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

        if (uri == null) {
            return false;
        }

        // A last segment that is not a number makes Long.parseLong throw NumberFormatException.
        Long.parseLong(uri.getLastPathSegment());
        return true;
    }

    /**
     * Appends one constant segment and the event id under CalendarContract.CONTENT_URI;
     * startActivity throws ActivityNotFoundException when no app handles the action.
     */
    public static void openCalendarEvent(Activity activity, long eventId) {
        Uri.Builder builder = CalendarContract.CONTENT_URI.buildUpon();
        builder.appendPath(const_.S2(3082));
        ContentUris.appendId(builder, eventId);
        Intent intent = new Intent(const_.S2(3083)).setData(builder.build());
        activity.startActivity(intent);
    }

    /**
     * date must split on a constant separator into at least three numeric parts, year then month
     * then day; fewer parts throw ArrayIndexOutOfBoundsException and non-digits throw
     * NumberFormatException.
     */
    public static void openCalendarDate(Activity activity, String date, String title) {
        String[] yyyyMMdd = date.split(const_.S2(3084));
        int year = Integer.parseInt(yyyyMMdd[0]);
        // Calendar months count from 0, so a month part of 3 becomes index 2.
        int month = Integer.parseInt(yyyyMMdd[1]) - 1;
        int day = Integer.parseInt(yyyyMMdd[2]);

        // Time-related stuff
        Calendar beginTime = Calendar.getInstance();
        // Only the date fields are set, so beginTime keeps the current time of day from
        // getInstance.
        beginTime.set(year, month, day);
        Calendar endTime = Calendar.getInstance();
        endTime.set(year, month, day);

        // Create Intent
        Intent intent = new Intent(const_.S2(3085))
                .setData(CalendarContract.Events.CONTENT_URI)
                .putExtra(const_.S2(3086), beginTime.getTimeInMillis())
                .putExtra(const_.S2(3087), true)
                .putExtra(const_.S2(3088), title);
        // launching the intent
        activity.startActivity(intent);
    }
}
