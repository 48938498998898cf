/*
 * Shares NoticePostResponse's fields exactly; no members are added or overridden.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

public class IntroResponse extends NoticePostResponse {
}
