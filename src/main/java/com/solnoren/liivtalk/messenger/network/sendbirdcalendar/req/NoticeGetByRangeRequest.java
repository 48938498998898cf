/*
 * Holds the limit and a datetime range for a notice query.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req;

import unnamed.ChatConstants;

// GET /notices with start_datetime and end_datetime
public class NoticeGetByRangeRequest extends BaseRequest
{
    public int          limit               = ChatConstants.defaultVisibleCount;
    public String        start_datetime;
    public String        end_datetime;

    public static NoticeGetByRangeRequest makeNotAllDay(String strStartDateTime, String strEndDateTime)
    {
        // Only the two datetimes are set, so limit keeps the ChatConstants.defaultVisibleCount
        // default.
        NoticeGetByRangeRequest o = new NoticeGetByRangeRequest();
        o.start_datetime = strStartDateTime;
        o.end_datetime = strEndDateTime;
        return o;
    }
}
