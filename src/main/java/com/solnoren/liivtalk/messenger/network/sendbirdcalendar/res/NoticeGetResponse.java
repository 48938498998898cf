/*
 * Wraps a list of NoticeGetUnitResponse entries, null until something assigns it.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

import java.util.List;

public class NoticeGetResponse extends BaseResponse {
    public List<NoticeGetUnitResponse> notices;
}
