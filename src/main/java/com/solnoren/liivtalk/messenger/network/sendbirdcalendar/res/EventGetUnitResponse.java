/*
 * Inherits every event field from EventPostResponse without adding or changing any.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

public class EventGetUnitResponse extends EventPostResponse {
}
