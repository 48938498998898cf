package com.mideren.cashbee.support;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Device helpers of the Cashbee adapter.
 */
public class Utility {

	/**
	 * The serial number (ICCID) of the USIM in the phone, or null when there is none or it cannot
	 * be read.
	 */
	public static String getUiccId(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm == null) {
			return null;
		}
		try {
			return tm.getSimSerialNumber();
		} catch (SecurityException e) {
			return null;
		}
	}
}
