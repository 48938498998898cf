/*
 * Empty BaseResponse subtype whose class alone identifies this response kind.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

public class NoticeDeleteResponse extends BaseResponse {
}
