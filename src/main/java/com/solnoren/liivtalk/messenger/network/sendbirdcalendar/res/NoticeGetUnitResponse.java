/*
 * Inherits every notice field from NoticePostResponse without adding or changing any.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

public class NoticeGetUnitResponse extends NoticePostResponse {
}
