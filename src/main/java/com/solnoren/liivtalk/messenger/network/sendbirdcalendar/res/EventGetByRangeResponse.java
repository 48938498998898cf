/*
 * Adds nothing to EventGetResponse; it carries the same events list.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

public class EventGetByRangeResponse extends EventGetResponse {
}
