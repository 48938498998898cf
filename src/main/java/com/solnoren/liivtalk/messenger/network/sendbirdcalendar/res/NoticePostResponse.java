/*
 * Public-field holder for one notice; date and created_at stay plain strings, and attendees is a
 * string list.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

import java.util.List;

public class NoticePostResponse extends BaseResponse {
    public int id;
    public String title;
    public String description;
    public String date;
    public String organizer;
    public List<String> attendees;
    public String created_at;
}
