/*
 * Payload for updating an event. It is built like the create payload, with factories choosing the
 * date or the datetime pair, but the class has no organizer field.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req;

import java.util.List;

// PUT /events/{event_id}
public class EventPutRequest extends BaseRequest
{
    public boolean      is_allday;
    public String       start_date;
    public String       end_date;
    public String       start_datetime;
    public String       end_datetime;
    public String       title;
    public String       description;
    public String       location;
    public String       link;
    public List<String> attendees;
    public List<Integer>  alert_before_minutes;    // 일정시작 이전 알림을 설정할 분 단위 리스트

    public static EventPutRequest makeAllDay(String strStartDate, String strEndDate, String title, String description,
                                             String location, String link, String organizer, List<String> listId, List<Integer> listAlertInfo)
    {
        // All-day updates set only the date pair and leave the datetime pair null.
        EventPutRequest o = new EventPutRequest();
        o.start_date = strStartDate;
        o.end_date = strEndDate;
        o.is_allday = true;
        o.title = title;
        o.description = description;
        o.location = location;
        o.link = link;
        // The attendee and alert lists are kept by reference, not copied.
        o.attendees = listId;
        o.alert_before_minutes = listAlertInfo;
        return o;
    }

    public static EventPutRequest makeNotAllDay(String strStartDateTime, String strEndDateTime, String title, String description,
                                                String location, String link, String organizer, List<String> listId, List<Integer> listAlertInfo)
    {
        // Timed updates set only the datetime pair and mark is_allday false, so start_date and
        // end_date stay null.
        EventPutRequest o = new EventPutRequest();
        o.start_datetime = strStartDateTime;
        o.end_datetime = strEndDateTime;
        o.is_allday = false;
        o.title = title;
        o.description = description;
        o.location = location;
        o.link = link;
        o.attendees = listId;
        o.alert_before_minutes = listAlertInfo;
        return o;
    }

}
