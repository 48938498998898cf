/*
 * Payload for creating an event. Two factories each fill either the date pair or the datetime
 * pair, depending on whether the event lasts all day, and leave the other pair null. All other
 * fields are copied from the arguments.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req;

import java.util.List;

// POST /events
public class EventPostRequest extends BaseRequest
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
    public String       organizer;
    public List<String>   attendees;
    public List<Integer>  alert_before_minutes;    // 일정시작 이전 알림을 설정할 분 단위 리스트

    public static EventPostRequest makeAllDay(String strStartDate, String strEndDate, String title, String description,
                                              String location, String link, String organizer, List<String> listId, List<Integer> listAlertInfo)
    {
        // For all-day events only start_date and end_date are set; start_datetime and end_datetime
        // stay null.
        EventPostRequest o = new EventPostRequest();
        o.start_date = strStartDate;
        o.end_date = strEndDate;
        o.is_allday = true;
        o.title = title;
        o.description = description;
        o.location = location;
        o.link = link;
        o.organizer = organizer;
        // The attendee and alert lists are stored by reference, so the caller's later changes to
        // them show up in any JSON built afterwards.
        o.attendees = listId;
        o.alert_before_minutes = listAlertInfo;
        return o;
    }

    public static EventPostRequest makeNotAllDay(String strStartDateTime, String strEndDateTime, String title, String description,
                                                 String location, String link, String organizer, List<String> listId, List<Integer> listAlertInfo)
    {
        // For timed events only the datetime pair is set; start_date and end_date stay null, and
        // is_allday is false.
        EventPostRequest o = new EventPostRequest();
        o.start_datetime = strStartDateTime;
        o.end_datetime = strEndDateTime;
        o.is_allday = false;

        o.title = title;
        o.description = description;
        o.location = location;
        o.link = link;
        o.organizer = organizer;
        o.attendees = listId;
        o.alert_before_minutes = listAlertInfo;
        return o;
    }
}
