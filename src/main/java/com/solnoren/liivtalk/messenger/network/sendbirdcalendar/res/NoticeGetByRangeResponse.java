/*
 * Adds nothing to NoticeGetResponse; it carries the same notices list.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

public class NoticeGetByRangeResponse extends NoticeGetResponse {
}
