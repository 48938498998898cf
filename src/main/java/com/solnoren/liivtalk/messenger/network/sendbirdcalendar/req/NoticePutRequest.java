/*
 * Payload for updating a notice; it matches the create payload except that it has no organizer.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req;

import java.util.List;

// PUT /notices/{notice_id}
public class NoticePutRequest extends BaseRequest
{
    public String       date;
    public String       title;
    public String       description;
    public List<String> attendees;
}
