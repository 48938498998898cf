/*
 * Request body whose single field sets the command to INTRO.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.req;

public class IntroRequest extends BaseRequest
{
    public String           command             = "INTRO";
}
