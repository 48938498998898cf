/*
 * Holds the page limit and the start and end datetime strings that NetworkManager puts in the
 * by_range event query.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req;

import unnamed.ChatConstants;

// GET /events/by_range
public class EventGetByRangeRequest extends BaseRequest
{
    public int          limit                   = ChatConstants.defaultVisibleCount;
    public String       start_datetime;
    public String       end_datetime;
}
