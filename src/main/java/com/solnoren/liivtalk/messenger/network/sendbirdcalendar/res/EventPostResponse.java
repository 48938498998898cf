/*
 * Plain public-field holder for one event, with dates and datetimes kept as unparsed strings and
 * alert offsets as an integer list; nothing here checks or converts values.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

import java.util.List;

public class EventPostResponse extends BaseResponse {
    public int id;

    public String title;
    public String start_date;
    public String end_date;
    public String start_datetime;
    public String end_datetime;
    public String location;
    public String description;
    public String organizer;
    public List<String> attendees;
    public String link;
    public boolean is_allday;
    public List<Integer> alert_before_minutes;

    public String created;
}
