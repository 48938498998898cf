/*
 * Same notice fields as NoticePostResponse; only the class identity differs.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

public class NoticePutResponse extends NoticePostResponse {
}
