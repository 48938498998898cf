package com.mideren.cashbee;

import android.content.Context;

import com.mideren.cashbee.callback.CashBeeListener;
import com.mideren.cashbee.processor.CashbeeTransactor;
import com.mideren.cashbee.support.Common;
import com.mideren.cashbee.support.Constant;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Common base of the telecom-specific Cashbee adapters: the application context, the listener
 * that receives every step result, and the transactor that talks to the card applet once the
 * telecom service is connected.
 * <p>
 * Besides the applet steps that each adapter implements (4000 connect to 4500 enable), it holds
 * the card-service calls: the USIM check (4600) and the card number (4700) are answered on the
 * phone; the others are requests to the Cashbee server (Common.SERVER_IP, SERVER_PORT) for this
 * card, posted as JSON with the app header values, and the server's JSON answer goes to the
 * listener. Every call needs the connected telecom service; before it, the listener gets the
 * "service not connected" error, as for getIssuedStatus.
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

	/** 4600: "Y", "N" or "E" from CashbeeUsimCheck. */
	public void getUsimCheck() {
		mCashBeeListener.onResult(4600, 1, new CashbeeUsimCheck(mContext).isUsimCheck());
	}

	/** 4700: the card number read from the applet. */
	public void getCardInfo() {
		if (notConnected(4700)) {
			return;
		}
		try {
			if (mTransactor.getCardNum()) {
				mCashBeeListener.onResult(4700, 1, mTransactor.getCardNumber());
			} else {
				mCashBeeListener.onResult(4700, -1, new CashbeeException(Constant.ERROR_API,
						Constant.ERROR_CE_10071, Constant.ERROR_CE_10071_MSG).getJson());
			}
		} catch (CashbeeException e) {
			mCashBeeListener.onResult(4700, -1, e.getJson());
		}
	}

	/** 4800: the consents (service, personal information, …, SMS). */
	public void setPersonalProvision(String svcCheck, String pInfoCheck, String check3, String check4,
			String check5, String smsCheck) {
		request(4800, "personalProvision", "svcCheck", svcCheck, "pInfoCheck", pInfoCheck, "check3", check3,
				"check4", check4, "check5", check5, "smsCheck", smsCheck);
	}

	/** 4900 */
	public void getRecentUsingList() {
		request(4900, "recentUsingList");
	}

	/** 5000 */
	public void getUserInfoLookup() {
		request(5000, "userInfoLookup");
	}

	/** 5100: a page of the uses between the dates. */
	public void getMonthlyUseList(int page, String startDate, String endDate, int count) {
		request(5100, "monthlyUseList", "page", page, "startDate", startDate, "endDate", endDate, "count", count);
	}

	/** 5200: the fare type from the holder's birthday. */
	public void setCardTypeChangeBirthDay(String birthDay) {
		request(5200, "cardTypeChange", "birthDay", birthDay);
	}

	/** 5200 */
	public void setCardTypeChange(String birthDay, String grade) {
		request(5200, "cardTypeChange", "birthDay", birthDay, "grade", grade);
	}

	/** 5200 */
	public void setCardTypeChangeGrade(String grade) {
		request(5200, "cardTypeChange", "grade", grade);
	}

	/** 5200 */
	public void setCardTypeAdult() {
		request(5200, "cardTypeChange", "grade", "adult");
	}

	/** 5300 */
	public void getRecentUsingTransportationList() {
		request(5300, "recentTransportationList");
	}

	/** 5400 */
	public void getRecoveryList() {
		request(5400, "recoveryList");
	}

	/** 5500 */
	public void getRecoveryDetail(String recoveryId) {
		request(5500, "recoveryDetail", "recoveryId", recoveryId);
	}

	/** 5600 */
	public void setRecoveryCharge(int amount, int fee, String meanCode, String memberCode, String recoveryId) {
		request(5600, "recoveryCharge", "amount", amount, "fee", fee, "meanCode", meanCode, "memberCode", memberCode,
				"recoveryId", recoveryId);
	}

	/** 5700 */
	public void setChargeWithLiiveBank(int amount, int fee, String bankCode) {
		request(5700, "bankCharge", "amount", amount, "fee", fee, "bankCode", bankCode);
	}

	private boolean notConnected(int step) {
		if (mTransactor != null) {
			return false;
		}
		mCashBeeListener.onResult(step, -1, new CashbeeException(Constant.ERROR_API, Constant.ERROR_CE_10085,
				Constant.ERROR_CE_10085_MSG).getJson());
		return true;
	}

	/** Posts the request for this card off the calling thread; the answer goes to the listener. */
	private void request(final int step, String api, Object... params) {
		if (notConnected(step)) {
			return;
		}
		final JSONObject body = new JSONObject();
		try {
			mTransactor.getCardNum();
			body.put("api", api);
			body.put("cardNum", mTransactor.getCardNumber());
			body.put("version", Common.APP_CASHBEE_VERSION);
			body.put("platform", Common.APP_PLATFORM);
			body.put("telecom", Common.APP_TELECOM);
			body.put("separate", Common.APP_SEPERATE);
			body.put("headerType", Common.APP_HEADER_TYPE);
			body.put("affiliatesKey", Common.AFFILIATES_KEY);
			body.put("payMethodCode", Common.PAY_METHOD_CODE);
			body.put("affiliatesReasonCode", Common.AFFILIATES_REASON_CODE);
			for (int i = 0; i + 1 < params.length; i += 2) {
				body.put((String) params[i], params[i + 1]);
			}
		} catch (CashbeeException e) {
			mCashBeeListener.onResult(step, -1, e.getJson());
			return;
		} catch (JSONException e) {
			mCashBeeListener.onResult(step, -1, new CashbeeException(Constant.ERROR_API, Constant.ERROR_GET_JSON_DATA,
					Constant.ERROR_MSG_GET_JSON_DATA).getJson());
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					JSONObject answer = post(body);
					mCashBeeListener.onResult(step, answer.optInt("result", -1), answer.toString());
				} catch (Exception e) {
					mCashBeeListener.onResult(step, -1, new CashbeeException(Constant.ERROR_TEL, Constant.ERROR_TEL_10001,
							String.valueOf(e.getMessage())).getJson());
				}
			}
		}).start();
	}

	private static JSONObject post(JSONObject body) throws Exception {
		URL url = new URL("http", Common.SERVER_IP, Common.SERVER_PORT, "/");
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			try (OutputStream out = connection.getOutputStream()) {
				out.write(body.toString().getBytes(StandardCharsets.UTF_8));
			}
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) > 0; ) {
					answer.write(buffer, 0, n);
				}
			}
			return new JSONObject(answer.toString("UTF-8"));
		} finally {
			connection.disconnect();
		}
	}
}
