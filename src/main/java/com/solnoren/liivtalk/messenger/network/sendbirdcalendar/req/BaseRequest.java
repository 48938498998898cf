/*
 * Base for calendar request objects. It converts epoch milliseconds to and from strings in two
 * fixed patterns using the default locale and time zone. It also turns the model's toJson text
 * into the JSONObject that NetworkManager sends.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req;

import com.solnoren.liivtalk.messenger.model.base.BaseModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;

public class BaseRequest extends BaseModel
{
    public static long timeMillsFromYYYYMMDDHHMMSSWithFormat(String date)
    {
        // Stays -1 when parsing throws a ParseException, so -1 signals a string that does not fit
        // the pattern.
        long result = -1;

        try
        {
            String format = "yyyy-MM-dd HH:mm:ss";
            // The formatter uses the default time zone, so the same string maps to different
            // milliseconds on devices set to different zones.
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            Date Date = sdf.parse(date);
            result = Date.getTime();

        }
        catch(java.text.ParseException e)
        {
            DebugLog.logException(e);
        }

        return result;
    }

    public static long timeMillsFromYYYYMMDDWithFormat(String date)
    {
        long result = -1;

        try
        {
            // With a date-only pattern, the result is midnight at the start of that day in the
            // default zone.
            String format = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
            Date Date = sdf.parse(date);
            result = Date.getTime();

        }
        catch(java.text.ParseException e)
        {
            DebugLog.logException(e);
        }

        return result;
    }

    // yyyy-MM-dd HH:mm:ss
    public static String timeMillsToYYYYMMDDHHMMSSWithFormat(long milliSeconds)
    {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads.
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        String result = sdf.format(new Date(milliSeconds));
        return result;
    }

    // yyyy-MM-dd
    public static String timeMillsToYYYYMMDDWithFormat(long milliSeconds)
    {
        String format = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        String result = sdf.format(new Date(milliSeconds));
        return result;
    }

    public JSONObject getJsonObject()
    {
        String strJson = toJson();
        JSONObject job;
        try
        {
            // If toJson's text does not parse, the exception is logged and an empty object is
            // returned, so the request is sent with an empty body instead of failing.
            job = new JSONObject(strJson);
        }
        catch (JSONException e)
        {
            DebugLog.logException(e);
            job = new JSONObject();
        }
        return job;
    }
}
