/*
 * Payload for creating a notice: a date string, title, description, organizer and attendee id
 * list.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req;

import java.util.List;

// POST /notices
public class NoticePostRequect extends BaseRequest
{
    public String       date;
    public String       title;
    public String       description;
    public String       organizer;
    public List<String> attendees;
}
