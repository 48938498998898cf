package com.mideren.cashbee;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Tells whether the phone's USIM can carry the Cashbee applet: "Y" for a ready LG U+ USIM, "N"
 * for none or another operator's, "E" when the state cannot be read.
 */
public class CashbeeUsimCheck {

	/** MCC and MNC of LG U+. */
	private static final String LGUPLUS_OPERATOR = "45006";

	private final Context context;

	public CashbeeUsimCheck(Context context) {
		this.context = context;
	}

	public String isUsimCheck() {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (tm == null) {
				return "E";
			}
			if (tm.getSimState() == TelephonyManager.SIM_STATE_READY
					&& LGUPLUS_OPERATOR.equals(tm.getSimOperator())) {
				return "Y";
			}
			return "N";
		} catch (RuntimeException e) {
			return "E";
		}
	}
}
