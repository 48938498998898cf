/*
 * Holds only the page size for a notice list query, with a shared default.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req;

import unnamed.ChatConstants;

// GET /notices
public class NoticeGetRequest extends BaseRequest
{
    public int          limit           = ChatConstants.defaultVisibleCount;
}
