package com.mideren.cashbee.support;

/**
 * Error sources, codes and messages reported through CashbeeException.
 */
public class Constant {

	public static final String ERROR_API = "API";
	public static final String ERROR_TEL = "TEL";

	public static final String ERROR_TEL_10001 = "10001";

	public static final String ERROR_GET_JSON_DATA = "10002";
	public static final String ERROR_MSG_GET_JSON_DATA = "JSON data read failed";

	public static final String ERROR_CE_10071 = "10071";
	public static final String ERROR_CE_10071_MSG = "Card applet read failed";

	public static final String ERROR_CE_10085 = "10085";
	public static final String ERROR_CE_10085_MSG = "Service not connected";

	public static final String ERROR_CE_10086 = "10086";
	public static final String ERROR_CE_10086_MSG = "Applet issue request failed";

	public static final String ERROR_CE_10104 = "10104";
	public static final String ERROR_CE_10104_MSG = "Applet enable request failed";
}
