/*
 * Same event fields as EventPostResponse; only the class identity differs.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

public class EventPutResponse extends EventPostResponse {
}
