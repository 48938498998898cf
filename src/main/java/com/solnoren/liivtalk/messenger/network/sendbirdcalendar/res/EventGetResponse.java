/*
 * Wraps a list of EventGetUnitResponse entries, null until something assigns it.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

import java.util.List;

public class EventGetResponse extends BaseResponse {
    public List<EventGetUnitResponse> events;
}
