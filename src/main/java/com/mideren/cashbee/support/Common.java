package com.mideren.cashbee.support;

/**
 * Process-wide Cashbee settings: the header values that the adapter sets when it is created, the
 * affiliate values and log flag that initialize sets, and the server and web addresses.
 */
public class Common {

	public static String APP_CASHBEE_VERSION = "";
	public static String APP_PLATFORM = "";
	public static String APP_TELECOM = "";
	public static String APP_SEPERATE = "";
	public static String APP_HEADER_TYPE = "";

	public static String AFFILIATES_KEY = "";
	public static String PAY_METHOD_CODE = "";
	public static String AFFILIATES_REASON_CODE = "";

	public static boolean IS_LOG = false;

	public static String SERVER_IP = "";
	public static int SERVER_PORT = 0;

	public static String URL_TAX = "";
	public static String URL_CHARGE_ETC_CREDIT = "";
	public static String URL_CHARGE_ETC_CREDIT_CANCEL = "";
	public static String URL_MOBILE_PAYMENT = "";
	public static String URL_NPAY = "";
	public static String URL_NPAY_RESULT = "";
}
