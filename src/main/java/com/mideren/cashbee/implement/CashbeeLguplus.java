/*
 * Drives a SIM card applet through a TSM client library. Configuration fills shared static Common
 * values and picks the server. connect then checks the installed USIM manager and opens the TSM
 * service. Once connected, a CashbeeTransactor is built over the UICC handle, and the public
 * request methods start asynchronous TSM requests. requestListener maps each response type to a
 * step code and a result for the CashBeeListener. Issuing chains into enabling through
 * currentStepCode. The listener must be set before initialize, because connect and the connection
 * callback report through it.
 */
package com.mideren.cashbee.implement;

import android.content.Context;

import com.mideren.cashbee.CashbeeException;
import com.mideren.cashbee.CashbeeInterface;
import com.mideren.cashbee.CashbeeLib;
import com.mideren.cashbee.callback.CashBeeListener;
import com.mideren.cashbee.processor.CashbeeTransactor;
import com.mideren.cashbee.support.Common;
import com.mideren.cashbee.support.Constant;
import com.mideren.cashbee.support.Utility;
import com.lguplus.se.SmartMXUICC;
import com.lguplus.usimlib.TsmClient;
import com.lguplus.usimlib.TsmClientConnectListener;
import com.lguplus.usimlib.TsmClientRequestListener;
import com.lguplus.usimlib.TsmRequest;
import com.lguplus.usimlib.TsmResponse;
import com.lguplus.usimlib.TsmUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CashbeeLguplus extends CashbeeInterface {

	/**
	 * UICC handle created when the service connects and passed to the transactor; finalize drops
	 * the reference.
	 */
	private  SmartMXUICC smartMxUicc;

	private  TsmClient tsmClient;
	
	/**
	 * Fixed id given to TsmClient in connect; no configuration method writes this field.
	 */
	private  String clientId = "A403";

	private  String appKey, uiccIdEncKey;

	/**
	 * Set to 4100 by getIssuedStatus; appletStatus responses reach the listener only while it
	 * holds 4100, and no method here resets it.
	 */
	private int issuedStatusCode = 0;

	/**
	 * Holds 4300 while an issue is in progress, so the enableApplet response is reported under
	 * 4300 rather than 4500; reset to 0 after each enable response.
	 */
	private int currentStepCode = 0;
	
	private Boolean isTestMode = false;
	/**
	 * True only through initialize; connect uses it to choose the issue type and server type.
	 */
	private Boolean useProductionServer = false;


	/**
	 * Eager singleton: the constructor's Common header values are written once, when the class is
	 * loaded.
	 */
	private static CashbeeLguplus mCashbee = new CashbeeLguplus();

	/**
	 * Returns the same instance every call; configuration happens afterwards through initialize or
	 * initializeTestKey.
	 */
	public static CashbeeInterface getInstance(CashbeeLib.Spark spark) {

		return mCashbee;
	}

	/**
	 * Same as initialize except useProductionServer becomes false, so connect sets issue type 1
	 * and server type 2.
	 */
	public void initializeTestKey(Context context, String cashbeeVersion,
			String platform, String telecom, String separate, String clientId,
			String uiccIdEncKey, String affiliateKey, String payMethodCd,
			String affiliateReasonCd, boolean isTestMode, boolean logging) {

		// The caller's clientId argument lands in applyConfig's appKey parameter and becomes the
		// TSM app key.
		applyConfig(context, clientId, uiccIdEncKey, affiliateKey, payMethodCd,
				affiliateReasonCd, isTestMode, logging, false);
	}

	
	public void initialize(Context context, String cashbeeVersion,
			String platform, String telecom, String separate, String clientId,
			String uiccIdEncKey, String affiliateKey, String payMethodCd,
			String affiliateReasonCd, boolean isTestMode, boolean logging) {

		applyConfig(context, clientId, uiccIdEncKey, affiliateKey, payMethodCd,
				affiliateReasonCd, isTestMode, logging, true);
	}

	/**
	 * A null in any required argument throws IllegalArgumentException before any state changes.
	 * Common fields are static, so the last call's values apply process-wide.
	 */
	private void applyConfig(Context context, String appKey,
			String uiccIdEncKey, String affiliateKey, String payMethodCd,
			String affiliateReasonCd, boolean isTestMode, boolean logging,
			boolean isProductServer) {

		if (context == null || appKey == null || uiccIdEncKey == null
				|| affiliateKey == null || payMethodCd == null
				|| affiliateReasonCd == null) {
			throw new IllegalArgumentException();
		}

		// Keeps the application context, which outlives any Activity passed in, since the
		// singleton holds it for the process lifetime.
		mContext = context.getApplicationContext();
		this.appKey = appKey;
		this.uiccIdEncKey = uiccIdEncKey;
		Common.AFFILIATES_KEY = affiliateKey;
		Common.PAY_METHOD_CODE = payMethodCd;
		Common.AFFILIATES_REASON_CODE = affiliateReasonCd;
		this.isTestMode = isTestMode;
		Common.IS_LOG = logging;
		useProductionServer = isProductServer;

		// Test mode sets the server address and every URL field. The other branch sets only
		// address and port, leaving the URL fields as Common already holds them.
		if (this.isTestMode) {
			Common.SERVER_IP = "203.0.113.116";
			Common.SERVER_PORT = 33001;
			Common.URL_TAX = "https://mv.card-service.example/m2/mv/tax/tax_app.jsp?CARD=";

			Common.URL_CHARGE_ETC_CREDIT = "https://mv.card-service.example/m2/charge/mobiliansCardSettlement.jsp";
			Common.URL_CHARGE_ETC_CREDIT_CANCEL = "https://mv.card-service.example/m2/charge/mobiliansCardCancel.jsp";
			Common.URL_MOBILE_PAYMENT = "https://mv.card-service.example/m2/charge/mc_web_m2.jsp";

			Common.URL_NPAY = "https://mv.card-service.example/m2/charge/naver/cashbee_charge.jsp?reqDate=";
			Common.URL_NPAY_RESULT = "https://mv.card-service.example/m2/charge/naver/cashbee_result.jsp?chgResult=";
		} else {
			Common.SERVER_IP = "203.0.113.118";
			Common.SERVER_PORT = 31001;
		}

		// Every configuration call reconnects, so calling initialize again rebuilds the TsmClient.
		connect();
	}

	public void connect() {

		// Example: -1 reports 4000/4002 and 10007 reports 4000/4003; 10008 or higher proceeds.
		// Both early returns leave tsmClient unchanged.
		int usimVer = TsmUtil.getTsmProxyVersion(mContext);

		// usimVer : -1 - USM 설치 되지 않음
		// usimVer : 10008 - USM 버전

		if (usimVer == -1) {
			mCashBeeListener.onResult(4000,  4002, "usim manager install");
			return;

		}else if (usimVer < 10008) { 
			mCashBeeListener.onResult(4000,  4003, "usim manager upgrade");
			return;

		}

		tsmClient = new TsmClient(mContext);
		tsmClient.setClientId(clientId);
		tsmClient.setAppKey(appKey);
		tsmClient.setUiccIdEncKey(uiccIdEncKey);
		tsmClient.setConnectListener(connectListener);
		tsmClient.setRequestListener(requestListener);
		// Production gives issue type 0 with the library's default server type; otherwise issue
		// type 1 and server type 2.
		tsmClient.setIssueType(useProductionServer == true ? 0 : 1);
		if (!useProductionServer) {
			tsmClient.setServerType(2);
		}
		
		
		// Completes asynchronously in connectListener; until then mTransactor stays null, which
		// getIssuedStatus reports as error 10085.
		tsmClient.connectToService();
		
		
	}

	/**
	 * Reports the serviceConnected flag.
	 */
	private boolean isServiceStatus() {

		if (serviceConnected) {
			return true;
		} else {
			return false;
		}
	}

	@SuppressWarnings("rawtypes")
	private TsmClientConnectListener connectListener = new TsmClientConnectListener() {

		@Override
		public void onServiceConnected() {
			// save status parameter.
			serviceConnected = true;

			if (isServiceStatus()) {

				smartMxUicc = SmartMXUICC.createSmartMXUICC();

				// getIssuedStatus and registerPerso both depend on this transactor, built from the
				// UICC handle and app key.
				mTransactor = new CashbeeTransactor(mContext, smartMxUicc,
						appKey);

				try {
					// Gives the SIM channel 150 ms before reporting 4000/1; an interruption is
					// reported as 4000/-1 with telecom error 10001.
					Thread.sleep(150); // simcard connect

					// service status.
					mCashBeeListener.onResult(4000, 1, "");

				} catch (Exception e) {

					mCashBeeListener.onResult(4000, -1, new CashbeeException(Constant.ERROR_TEL, Constant.ERROR_TEL_10001,(e.getMessage() != null ? e.getMessage().toString() : "")).getJson());

				}
			}
		}// onServiceConnected
	};

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private TsmClientRequestListener requestListener = new TsmClientRequestListener() {

		@Override
		public void onRequestStopped(TsmRequest req, TsmResponse res) {

			// Each request type reports under its own step code: 4100 status, 4200 delete, 4300
			// issue, 4400 registration, and 4500 for an enable that is not part of an issue.
			switch (req.getType()) {
			case "appletStatus":
				String lifecycle = "";

				try {
					// lifecycle stays empty if the field cannot be read; the parse error is
					// reported and the code below still runs.
					lifecycle = res.getString("lifecycle");
				} catch (JSONException e) {
					

					mCashBeeListener.onResult(4100, -1, new CashbeeException(Constant.ERROR_API, Constant.ERROR_GET_JSON_DATA,Constant.ERROR_MSG_GET_JSON_DATA).getJson());

				}

				if (issuedStatusCode == 4100) {
					
					if (isResponseSuccess(res)) {
						// NONE or DELETED gives 4103, INSTALLED 4101, PERSONALIZED 4102 and LOCKED
						// 4104; any other value, including an empty string, reports nothing.
						switch (lifecycle) {
						case "NONE":
						case "DELETED":
							mCashBeeListener.onResult(4100, 4103, lifecycle);
							
							break;

						case "INSTALLED":
							mCashBeeListener.onResult(4100, 4101, lifecycle);
							
							break;

						case "PERSONALIZED":
							mCashBeeListener.onResult(4100, 4102, lifecycle);
							break;

						case "LOCKED":
							mCashBeeListener.onResult(4100, 4104, "LOCKED");
							break;
						default:
							break;
						}
					} else { // LG U+ 서버 발급조회 오류
						mCashBeeListener.onResult(4100, -1, new CashbeeException(Constant.ERROR_TEL,res.getErrorCode(),res.getErrorMsg()).getJson());
					}
				}
				break;

			case "deleteApplet":
				
				if (isResponseSuccess(res)) {
					mCashBeeListener.onResult(4200, 1, res.getErrorMsg());

				} else {
					mCashBeeListener.onResult(4200, -1, new CashbeeException(Constant.ERROR_TEL,res.getErrorCode(),res.getErrorMsg()).getJson());
				}

				break;

			case "issueApplet":
				

				// A successful issue is not reported yet; it chains into setEnable, and the final
				// 4300 result comes from the enableApplet response.
				if (res != null && res.getErrorCode() != null && res.getErrorCode().equals("0000")) {

					currentStepCode = 4300;
					setEnable();
					
				} else {
					mCashBeeListener.onResult(4300, -1, new CashbeeException(Constant.ERROR_TEL,res.getErrorCode(),res.getErrorMsg()).getJson());
				}

				break;

			case "enableApplet":

				// 4300 means this enable followed issueApplet; otherwise it was a direct setEnable
				// call, reported as 4500.
				if (currentStepCode == 4300) {

					if (isResponseSuccess(res)) {
						mCashBeeListener.onResult(4300, 1, "enabled success");
					} else {
						mCashBeeListener.onResult(4300, -1,  new CashbeeException(Constant.ERROR_TEL,res.getErrorCode(),res.getErrorMsg()).getJson());
					}

				} else {
					currentStepCode = 4500;
					if (isResponseSuccess(res)) {
						mCashBeeListener.onResult(4500, 1, "");
					} else {
						mCashBeeListener.onResult(4500, -1, new CashbeeException(Constant.ERROR_TEL,res.getErrorCode(),res.getErrorMsg()).getJson());
					}
				}

				currentStepCode = 0;
				break;

			case "registerPerso":
				// This response arrives only in test mode, since registerPerso reports production
				// results directly.
				if (isResponseSuccess(res)) {
					mCashBeeListener.onResult(4400, 1, "1");
				} else {
					mCashBeeListener.onResult(4400, -1, new CashbeeException(Constant.ERROR_TEL,res.getErrorCode(),res.getErrorMsg()).getJson());
				}
				break;

			default:
				
				break;
			}

		}

		@Override
		public void onProgressChanged(JSONObject obj) {

		}

	};

	/**
	 * Success means a non-null response whose error code is exactly "0000".
	 */
	private static boolean isResponseSuccess(TsmResponse res) {
		return res != null && res.getErrorCode() != null && res.getErrorCode().equals("0000");
	}

	/**
	 * If mTransactor is null, the error is reported under currentStepCode, not 4100. If the
	 * transactor says provisioned and getCardNum returns true, 4100/4102 is reported at once; if
	 * getCardNum returns false, the applet status is requested and answered in requestListener.
	 * -444 is passed through, and any other value gives error 10071.
	 */
	public void getIssuedStatus() {

		
		issuedStatusCode = 4100;

		try {
			if (mTransactor == null)
				mCashBeeListener.onResult(currentStepCode, -1,
						new CashbeeException(com.mideren.cashbee.support.Constant.ERROR_API,
								com.mideren.cashbee.support.Constant.ERROR_CE_10085,
								com.mideren.cashbee.support.Constant.ERROR_CE_10085_MSG).getJson());
			else {

				int result = mTransactor.isProvision();

				if (result == 1) { // 발급이 됨
					if (!mTransactor.getCardNum())
						tsmClient.requestAppletStatus("D4100000140001");
					else
						mCashBeeListener.onResult(4100, 4102, "");
				} else if (result == -444)
					mCashBeeListener.onResult(issuedStatusCode, -444, "약관미동의  "); // 약관 미동의
				else
					mCashBeeListener.onResult(issuedStatusCode, -1, new CashbeeException(
							com.mideren.cashbee.support.Constant.ERROR_API,
							com.mideren.cashbee.support.Constant.ERROR_CE_10071,
							com.mideren.cashbee.support.Constant.ERROR_CE_10071_MSG).getJson());
			}

		} catch (CashbeeException e) {
			mCashBeeListener.onResult(issuedStatusCode, -1, e.getJson());
				
		} catch (Exception e) {
			mCashBeeListener.onResult(issuedStatusCode, -1, new CashbeeException(
					com.mideren.cashbee.support.Constant.ERROR_TEL,
					com.mideren.cashbee.support.Constant.ERROR_CE_10071,
					com.mideren.cashbee.support.Constant.ERROR_CE_10071_MSG).getJson());
		}

	}

	/**
	 * Outside test mode, 4200/-1 with a message is reported and no request is sent. Otherwise the
	 * outcome arrives as the deleteApplet response.
	 */
	public void delApplet() {

		// Deletion is refused outside test mode.
		if (!isTestMode) {
			mCashBeeListener.onResult(4200, -1, "TEST 서버에서만 지원 합니다.");
		} else {
			tsmClient.requestDeleteApplet("D4100000140001");
		}
	}

	public void issueApplet() {
		try {
			// Set before the request, so the chained enable response is reported under 4300. A
			// failure while sending, such as tsmClient still null before connecting, is reported
			// as 10086.
			currentStepCode = 4300;
			
			tsmClient.requestIssueApplet("D4100000140001");
		} catch (Exception e) {
			
			mCashBeeListener.onResult(4300, -1, new CashbeeException(
					com.mideren.cashbee.support.Constant.ERROR_API,
					com.mideren.cashbee.support.Constant.ERROR_CE_10086,
					com.mideren.cashbee.support.Constant.ERROR_CE_10086_MSG).getJson());
		}
	}

	/**
	 * Called after a successful issue, or directly, in which case currentStepCode is 0 and the
	 * response comes back under 4500. A send failure reports 10104 under the current step code.
	 */
	public void setEnable() {

		try {
			tsmClient.requestEnableApplet("D4100000140001");
		} catch (Exception e) {
			mCashBeeListener.onResult(currentStepCode, -1, new CashbeeException(
					com.mideren.cashbee.support.Constant.ERROR_API,
					com.mideren.cashbee.support.Constant.ERROR_CE_10104,
					com.mideren.cashbee.support.Constant.ERROR_CE_10104_MSG).getJson());
		}
	}

	public void registerPerso() {

		try {
			// Result 1 lets production report 4400/1 immediately, while test mode asks the TSM to
			// register and waits for the response. Other values report 10071, and a
			// CashbeeException's own JSON is passed through.
			int result = mTransactor.requestOTA(Utility.getUiccId(mContext), "00");
			if (result == 1) {

				if (!isTestMode) {
					mCashBeeListener.onResult(4400, 1, "");
				} else {
					tsmClient.requestRegisterPerso("D4100000140001");
				}

			} else
				mCashBeeListener.onResult(4400, -1, new CashbeeException(
						com.mideren.cashbee.support.Constant.ERROR_API,
						com.mideren.cashbee.support.Constant.ERROR_CE_10071,
						com.mideren.cashbee.support.Constant.ERROR_CE_10071_MSG).getJson());
		} catch (CashbeeException e) {
			mCashBeeListener.onResult(4400, -1, e.getJson());
		} catch (Exception e) {
			mCashBeeListener.onResult(4400, -1, new CashbeeException(
					com.mideren.cashbee.support.Constant.ERROR_API,
					com.mideren.cashbee.support.Constant.ERROR_CE_10071,
					com.mideren.cashbee.support.Constant.ERROR_CE_10071_MSG).getJson());
		}

	}

	/**
	 * Stored in the inherited field that every result path reports through.
	 */
	public void setOnCashBeeListener(CashBeeListener cashbeeListener) {
		mCashBeeListener = cashbeeListener;
		

	}

	/**
	 * Disconnects the TSM service and drops the UICC reference. Any exception is swallowed, so
	 * cleanup never throws to the caller.
	 */
	public void finalize() {

		try {

			if (tsmClient != null) {
				tsmClient.disconnectFromService();
			}

			if (smartMxUicc != null) {
				smartMxUicc = null;

			}

		} catch (Exception e) {
		}

	}

	/**
	 * Private so mCashbee stays the only instance; writes fixed header values into Common.
	 */
	private CashbeeLguplus() {
		Common.APP_CASHBEE_VERSION = "0220";
		Common.APP_PLATFORM = "1";
		Common.APP_TELECOM = "9";
		Common.APP_SEPERATE = "0";
		Common.APP_HEADER_TYPE = "02";
	}

	/**
	 * Set true in onServiceConnected; no method here sets it back to false.
	 */
	private boolean serviceConnected = false;
}
