package com.mideren.cashbee;

import android.content.Context;

import com.mideren.cashbee.callback.CashBeeListener;
import com.mideren.cashbee.processor.CashbeeTransactor;

/**
 * Common base of the telecom-specific Cashbee adapters: the application context, the listener
 * that receives every step result, and the transactor that talks to the card applet once the
 * telecom service is connected.
 */
public abstract class CashbeeInterface {

	protected Context mContext;

	protected CashBeeListener mCashBeeListener;

	protected CashbeeTransactor mTransactor;

	public abstract void initialize(Context context, String cashbeeVersion,
			String platform, String telecom, String separate, String clientId,
			String uiccIdEncKey, String affiliateKey, String payMethodCd,
			String affiliateReasonCd, boolean isTestMode, boolean logging);

	public abstract void initializeTestKey(Context context, String cashbeeVersion,
			String platform, String telecom, String separate, String clientId,
			String uiccIdEncKey, String affiliateKey, String payMethodCd,
			String affiliateReasonCd, boolean isTestMode, boolean logging);

	public abstract void connect();

	public abstract void getIssuedStatus();

	public abstract void delApplet();

	public abstract void issueApplet();

	public abstract void setEnable();

	public abstract void registerPerso();

	public abstract void setOnCashBeeListener(CashBeeListener cashbeeListener);
}
