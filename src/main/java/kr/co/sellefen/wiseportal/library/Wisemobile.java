/*
 * Drives a push-registration and consent flow for an embedding app, keeping its state in the
 * "wisemobile_preference" SharedPreferences together with mContext, mPref and a few flags. Either
 * constructor stores the server type and the is_real flag first; then init or initAsync checks
 * permission and network, starts GCM registration when no token is stored, and decides from the
 * consent flag, the decline timestamp and the visibility string whether to call startWiseMobile.
 * startWiseMobile broadcasts SUCCESS_ACTION and then either starts the "<package>.WMCSERVICE"
 * service or sends device info to center/insert and downloads m_site_info.xml. mHandler polls with
 * message code 2 every 100 ms until the send flag is set. The static helpers cover SSO data, the
 * SmartARS app check and forwarding of push payloads.
 */
package kr.co.sellefen.wiseportal.library;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WMExecuteObject;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.SharedPreferenceUtil;
import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.link.WMInterface;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * This is wisemobile library class.
 * 
 */
public class Wisemobile extends Activity implements OnDownLoadListener {
	
	/**
	 * These are used as Handler message codes and as request codes. SEND_CODE (1) selects the
	 * send-and-download path, and RESPONSE_WAIT_CODE (2) is the polling message that waits for the
	 * send flag.
	 */
	private static final int PERSONAL_INFOMATION_REQUEST_CODE = 0;
	private static final int PERSONAL_INFOMATION_SEND_CODE = 1;
	private static final int PERSONAL_INFOMATION_RESPONSE_WAIT_CODE = 2;
	
	/**
	 * Set by setRegistrationId when the stored token is missing or different, or when the stored
	 * phone number changes. While true, startWiseMobile and the handler send to center/insert
	 * again even though the send flag is already set.
	 */
	private boolean isChangeToken = false;

	/**
	 * Broadcast by both startProccess methods, limited to the app's own package, with the
	 * registration_id and smartars_flg extras added only when their stored values are non-empty.
	 */
	public static final String SUCCESS_ACTION = "kr.co.sellefen.wiseportal.FLOW_SUCCESS";
	public static final String SMARTARS_CALLBACK_ACTION = "kr.co.sellefen.wiseportal.library.START_SERVICE";
	/**
	 * checkSmartArsApp and checkSmartArsAppOnStart broadcast these actions with "exist" false when
	 * the site app is not installed.
	 */
	public static final String SMARTARS_APP_EXIST = "kr.co.sellefen.wiseportal.SMARTARS_APP_EXIST";
	public static final String SMARTARS_APP_EXIST_ON_START = "kr.co.sellefen.wiseportal.SMARTARS_APP_EXIST_ON_START";
	
	private static final String TAG = "Wisemobile";
	
	private Context mContext;
	private GoogleCloudMessaging _gcm;
	/**
	 * Becomes true either when init runs with gcmFlg false or when registerIDreceiver gets a
	 * success extra. startWiseMobile is entered from the receiver only when this flag and
	 * mIsPersonalAgree are both true.
	 */
	private boolean mIsSuccessRegister = false;
	private boolean mIsPersonalAgree = false;
	/**
	 * Prevents registReceiver from registering twice and lets registStop unregister only a
	 * receiver that was actually registered.
	 */
	private boolean receiverRegisterFlg = false;
	/**
	 * Must be set before init(Context, boolean), the handler or the private startProccess run. The
	 * constructors, initAsync and init(Context) assign it; the no-argument constructor leaves it
	 * null, and startProccess(Context) fills it in lazily.
	 */
	private SharedPreferences mPref;
	
	private WiseMobileInitListener mOnInitListener;
	
	/**
	 * Listens for "<package>.REGISTRATION_RECEIVE". A missing RECEIVE_SUCCESS extra counts as
	 * success (default true), but the flow starts only when consent was already recorded in
	 * mIsPersonalAgree.
	 */
	BroadcastReceiver registerIDreceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			WiseLog.v(TAG, "======= registerIDreceiver : " + mIsPersonalAgree);
			mIsSuccessRegister = intent.getBooleanExtra("RECEIVE_SUCCESS", true);
			if (mIsSuccessRegister && mIsPersonalAgree) {
				startWiseMobile();
			}
		}
		
	};

	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that builds this
	 * object, so Wisemobile has to be constructed on a thread that has a Looper, such as the main
	 * thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) 
		{
			// Same steps as the SEND_CODE branch of getInfomationSend, except that the send task
			// runs without waiting for its result.
			if (msg.what == PERSONAL_INFOMATION_SEND_CODE) {
				
				WiseSingleton mSingletone = WiseSingleton.getInstance(mContext);
				String id = mSingletone.getSiteCode();

				// With File.separator "/", this gives STORAGE_PAHT +
				// "//wisemobile/siteinfo/<id>/m_site_info.xml". java.io.File collapses the doubled
				// separator, so the path still resolves.
				String filepath = WMConst.STORAGE_PAHT + File.separator
						+ "/wisemobile" + File.separator
						+ "siteinfo" + File.separator
						+ id + File.separator
						+ "m_site_info.xml";
				File file = new File(filepath);
				
				boolean PersonalInfoSendFlg = mPref.getBoolean(
						"personal_infomation_send_flag1.0.0", false);
				WiseLog.d(TAG, "========> PersonalInfoSendFlg : " + PersonalInfoSendFlg);
				WiseLog.d(TAG, "========> isChangeToken : " + isChangeToken);
				
				if (!PersonalInfoSendFlg) {
					String ip = mSingletone.getSiteIp();
					int port = mSingletone.getSiteSSLPort();
					String param = "https://";
					param += ip + ":" + port;
					param += File.separator + "center"
							+ File.separator + "insert";
					
					LibraryInfomationSendTask task = new LibraryInfomationSendTask(mContext,null);
					task.executor(param);
				}
				else {
					// The info has already been sent, but a new token or phone number requires
					// sending it again to the same endpoint.
					if (isChangeToken) {
						WiseLog.d(TAG, "token is changed. insertinfo Update start.");
						String ip = mSingletone.getSiteIp();
						int port = mSingletone.getSiteSSLPort();
						String param = "https://";
						param += ip + ":" + port;
						param += File.separator + "center"
								+ File.separator + "insert";
						
						LibraryInfomationSendTask task = new LibraryInfomationSendTask(mContext,null);
						task.executor(param);
					}
					
				}
				
				// When the site info file is cached, it is downloaded again only if the stored
				// DEX_VERSION is empty or differs from the singleton's value. The current version
				// is then saved, so a stored "3" against a current "3" skips the download on the
				// next run.
				if (file.exists()) 
				{
					if (WMPCommon.isNotEmpty(id)) {
						String packageName = WMPCommon.getSitePackageName(mContext, id);
						if (!WMPCommon.isPackageInstalled(mContext,
								packageName)) {
							checkResourceClear(mContext);
						}
					} else {
						WiseLog.e(TAG, "======= SiteInfo Error ======");
					}
					
					SharedPreferences pref = mContext.
							getSharedPreferences("dex_preference", Context.MODE_PRIVATE);
					String version_code = pref.getString("DEX_VERSION", "");
					if (version_code.equals("") || !version_code.equals(mSingletone.getDexVersion())) {
						mSingletone.getDexVersion();
						setUpdateSiteInfo(mSingletone, id);
					}
					
					SharedPreferences.Editor editor= pref.edit();
					editor.putString("DEX_VERSION", mSingletone.getDexVersion());
					editor.commit();
				}
				else
				{
					// With no cached file, the site info is always downloaded.
					setUpdateSiteInfo(mSingletone, id);
				}
			
			}else {
				// This local reads the send flag, not the consent field of the same name, so the
				// service starts only after the info has been sent.
				boolean mIsPersonalAgree = mPref.getBoolean("personal_infomation_send_flag1.0.0", false);
				
				if(mIsPersonalAgree)
				{
					// initReceiver is registered only when an init listener was supplied to
					// initAsync.
					if(mOnInitListener != null) setBroadCastWiseMobileInit(mContext);
					// Starts the service through an explicit-package intent with APP_MODE true,
					// then removes pending polling messages so the loop stops.
					Intent intent = new Intent(mContext.getPackageName() + ".WMCSERVICE");
					intent.setPackage(mContext.getPackageName());
					intent.putExtra("APP_MODE",true);
					WMCommonUtil.startService(mContext, intent);
					clearHandler();
				}
				else 
				{
					// While the send flag is still false, the same message is posted again after
					// 100 ms. The loop continues until the flag is found set; onSuccess and
					// getInfomationSend start it.
					mHandler.sendEmptyMessageDelayed(PERSONAL_INFOMATION_RESPONSE_WAIT_CODE,100);
				}
			}
		}
	};
	
	public Wisemobile() {}
	
	/**
	 * Logging is enabled only when setLogEnable is false. Any server_type already stored, even one
	 * equal to the new serverType, causes the wisemobile storage directory to be deleted and the
	 * token, the send flag and the consent flag to be removed, so registration and consent start
	 * over.
	 */
	public Wisemobile(Context context,int serverType, boolean setLogEnable) {
		WiseLog.setLogEnable(!setLogEnable);
		WiseLog.d(TAG, "Wisemobile() => isRealValue : " + setLogEnable);
		mPref = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPref.edit();
		
		WiseSingleton mSingletone = WiseSingleton.getInstance(context);
		mSingletone.clearSiteData();
		
		int serverType_pref = mPref.getInt("server_type", -1);
		
		// A server type was set before: drop the stored data and registration state
		if(serverType_pref != -1){

			String path = String.format("%s%s",WMConst.STORAGE_PAHT, "/wisemobile");
			WiseLog.d(TAG, "wisemobil eDIR : " + path);
			File file = new File(path);
			if(file.exists()){
				WiseLog.d(TAG, "file exists delete file");
				WMCommonUtil.deleteFile(path);
			}
			else{
				WiseLog.d(TAG, "file non exists");
			}
			editor.remove("REGISTRATION_ID");
			editor.remove("personal_infomation_send_flag1.0.0");
			editor.remove("personal_infomation_flag");
		}

		// commit() writes these values synchronously, so later reads of mPref in this process
		// already see the new server type.
		editor.putBoolean("is_real", setLogEnable); //is_real
		editor.putInt("server_type", serverType);
		
		editor.commit();
	}
	/**
	 * Public class constructor, set flag service or real or *.dev
	 * 
	 * @param context this is activity Object.
	 * @param setLogEnable set service flag. [true = Service, false = *.dev]
	 */
	public Wisemobile(Context context,boolean setLogEnable) {
		WiseLog.setLogEnable(!setLogEnable);
		WiseLog.d(TAG, "Wisemobile() => isRealValue : " + setLogEnable);
		mPref = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPref.edit();
		
		editor.putBoolean("is_real", setLogEnable);
		
		// true always forces server_type 1. false keeps any stored type and writes 0 only when
		// none exists, so a stored 1 survives a call with false.
		if(setLogEnable){
			editor.putInt("server_type", 1);
		}else{
			int serverType = mPref.getInt("server_type", -1);
			if(serverType == -1){
				editor.putInt("server_type", 0);
			}
		}
		editor.commit();
		
		// Only this constructor initialises DisplayUtil.
		DisplayUtil.initDisplayMode(context);
	}
	
	
	private static void checkResourceClear(Context context) {
		// Does nothing when SmartARS is inactive or when the site id (server info index 4) is
		// empty; the empty-id case is also logged.
		if (!isSmartArsAction(context)) {
			return;
		}
		String id = WMPCommon.getSiteServerInfo(context, 4);
		if (WMPCommon.isEmpty(id)) {
			WiseLog.e(TAG, "======= SiteInfo Error ======");
			return;
		}
	}

	/**
	 * Checks whether the site's SmartARS app is installed.
	 * If it is not, SMARTARS_APP_EXIST is broadcast with "exist" set to false.
	 * 
	 * @param context this is activity Object.
	 */
	public static void checkSmartArsApp(Context context) {
		// Index 4 of the site server info holds the site id. If it is empty, the method logs and
		// returns without any broadcast, so listeners for SMARTARS_APP_EXIST get no answer.
		String id = WMPCommon.getSiteServerInfo(context, 4);
		if (WMPCommon.isEmpty(id)) {
			WiseLog.e(TAG, "======= SiteInfo Error ======");
			return;
		}
		String packageName = WMPCommon.getSitePackageName(context, id);
		WiseLog.d(TAG, "======= SITE package Name = " + packageName);
		// The installed case goes to startDeleteActivity with SMARTARS_APP_EXIST, and only the
		// not-installed case broadcasts here.
		if (WMPCommon.isPackageInstalled(context, packageName)){
			startDeleteActivity(context, packageName);
		}
		else{
			Intent theIntent = new Intent(SMARTARS_APP_EXIST);
			theIntent.putExtra("exist", false);
			context.sendBroadcast(theIntent);
		}
	}
	
	/**
	 * Same check as checkSmartArsApp, but both outcomes use SMARTARS_APP_EXIST_ON_START.
	 */
	public static void checkSmartArsAppOnStart(Context context) {
		String id = WMPCommon.getSiteServerInfo(context, 4);
		if (WMPCommon.isEmpty(id)) {
			WiseLog.e(TAG, "======= SiteInfo Error ======");
			return;
		}
		String packageName = WMPCommon.getSitePackageName(context, id);
		WiseLog.d(TAG, "======= SITE package Name = " + packageName);
		if (WMPCommon.isPackageInstalled(context, packageName)){
			startDeleteActivity(context, packageName,SMARTARS_APP_EXIST_ON_START);
		}
		else{
			Intent theIntent = new Intent(SMARTARS_APP_EXIST_ON_START);
			theIntent.putExtra("exist", false);
			context.sendBroadcast(theIntent);
		}
	}
	
	/**
	 * This overload defaults the action to SMARTARS_APP_EXIST.
	 */
	private static void startDeleteActivity(Context context,String packageName) {
		startDeleteActivity(context, packageName, SMARTARS_APP_EXIST);
	}
	
	private static void startDeleteActivity(Context context,String packageName,String action){
	}
	
	// SEND_CODE: sends the info if needed and updates the site info; other codes: start the service or wait
	private boolean getInfomationSend(int reqcode) {
		// Unlike the handler branch, this path blocks on task.get() so the caller learns whether
		// the send succeeded. It therefore blocks the calling thread; initAsync reaches it on a
		// pool thread through InitAsyncTask.
		if(reqcode == PERSONAL_INFOMATION_SEND_CODE)
		{
			WiseSingleton mSingletone = WiseSingleton.getInstance(mContext);
			String id = mSingletone.getSiteCode();

			String filepath = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator
					+ "siteinfo" + File.separator + id + File.separator + "m_site_info.xml";
			File file = new File(filepath);
			
			boolean PersonalInfoSendFlg = mPref.getBoolean("personal_infomation_send_flag1.0.0", false);
			
			WiseLog.d(TAG, "========> PersonalInfoSendFlg : " + PersonalInfoSendFlg);
			
			boolean result = true;
			
			if (!PersonalInfoSendFlg) {
				String ip = mSingletone.getSiteIp();
				int port = mSingletone.getSiteSSLPort();
				String param = "https://";
				param += ip + ":" + port;
				param += File.separator + "center"
						+ File.separator + "insert";
				
				LibraryInfomationSendTask task = new LibraryInfomationSendTask(mContext,null);
				task.executor(param);
				try {
					// A failed send, an interruption or an execution error returns false before
					// any site info work is done.
					result = task.get();
					WiseLog.d(TAG, result + "LibraryInfomationSendTask get" + result);// if sendError, then return false
				} catch (InterruptedException e) {
					e.printStackTrace();
					return false;
				} catch (ExecutionException e) {
					e.printStackTrace();
					return false;
				}
				
			}
			if (!result)
				return false;
				
			if (file.exists()) {
				if (WMPCommon.isNotEmpty(id)) {
					String packageName = WMPCommon.getSitePackageName(mContext, id);
					if (!WMPCommon.isPackageInstalled(mContext, packageName)) {
						checkResourceClear(mContext);
					}
				} else {
					WiseLog.e(TAG, "======= SiteInfo Error ======");
				}

				SharedPreferences pref = mContext.
						getSharedPreferences("dex_preference", Context.MODE_PRIVATE);
				String version_code = pref.getString("DEX_VERSION", "");
				boolean isUpdate = false;
				// When the versions match, result keeps the send outcome, which is true if no send
				// was needed. Otherwise the download outcome replaces it.
				if (version_code.equals("") || !version_code.equals(mSingletone.getDexVersion())) {
					mSingletone.getDexVersion();
					isUpdate = setUpdateSiteInfo(mSingletone, id);
					WiseLog.d(TAG, "setUpdateSiteInfo return value is " + isUpdate);
					result = isUpdate;
				}
				
				SharedPreferences.Editor editor= pref.edit();
				editor.putString("DEX_VERSION", mSingletone.getDexVersion());
				editor.commit();
				WiseLog.d(TAG, "file.exists()" + result);
			}
			else
			{
				Boolean isUpdate = setUpdateSiteInfo(mSingletone, id);
				WiseLog.d(TAG, "misteinfo not exist" + isUpdate);
				result = isUpdate;
			}
			
			return(result);
		}else
		{
			// For other codes, the service is started if the send flag is already set; otherwise
			// the 100 ms polling loop begins. Either way the method returns true.
			boolean PersonalInfoSendFlg = mPref.getBoolean("personal_infomation_send_flag1.0.0", false);
			if(PersonalInfoSendFlg)
			{
				Intent intent = new Intent(mContext.getPackageName() + ".WMCSERVICE");
				intent.setPackage(mContext.getPackageName());
				intent.putExtra("APP_MODE",true);
				WMCommonUtil.startService(mContext, intent);
				clearHandler();
			}
			else 
			{
				mHandler.sendEmptyMessageDelayed(PERSONAL_INFOMATION_RESPONSE_WAIT_CODE,100);
			}
		}
		return true;
	}
	
	/**
	 * gcmFlg is true when no token is stored. Without network, the method broadcasts
	 * SUCCESS_ACTION and returns false. With gcmFlg, it starts GCM registration and the receiver,
	 * and a stored "false" visibility ends here with a broadcast. Without gcmFlg, registration
	 * counts as already done.
	 */
	private boolean init(Context context,boolean gcmFlg) {
		mContext = context;
		if (!WMPCommon.isConnectNetwork(context)) {
			startProccess();
			return false;
		}
		SharedPreferences.Editor editor = mPref.edit();
		boolean isPersonalInfoAgreeFlg = mPref.getBoolean("personal_infomation_flag", false);
		long disagreeDate = mPref.getLong("personal_infomation_reconfirm",-1);
		// Holds "true" or "false" as written by setSmartArsAction; an empty value means that
		// method has never stored a result.
		String mIsVisible = mPref.getString("personal_activity_visible", "");
		if(gcmFlg)
		{
			registerInBackground();
			registReceiver();
			if (WMPCommon.isNotEmpty(mIsVisible) && !Boolean.parseBoolean(mIsVisible)) {
				startProccess();
				WiseLog.d(TAG, "WMPCommon.isNotEmpty(visible) && !Boolean.parseBoolean(visible) return false");
				return false;
			}
		}else
		{
			mIsSuccessRegister = true;
		}
		WiseLog.e(TAG, "=== info agree = " + isPersonalInfoAgreeFlg + " || disagreeDate = " + disagreeDate + " || visible = " + mIsVisible + " || Gcm Flg = " + gcmFlg);
		if(WMPCommon.isEmpty(mIsVisible))
		{
			// No consent and no decline timestamp means the user has not answered yet, so the
			// method returns false without a broadcast.
			if ((!isPersonalInfoAgreeFlg) && disagreeDate == -1) {
				WiseLog.d(TAG, "!isPersonalInfoAgreeFlg && disagreeDate == -1");
				return false;
			}else if(!isPersonalInfoAgreeFlg && disagreeDate != -1)
			{
				// Whole days since the decline. For example, a gap of 2,592,000,000 ms is
				// 2,592,000 s, which gives 30 days. Under 30 days SUCCESS_ACTION is broadcast; at
				// 30 days or more the reconfirm value is reset to -1 in the editor and no
				// broadcast is sent. Both branches return false.
				long now = Calendar.getInstance().getTimeInMillis();
				long second = (now - disagreeDate) / 1000;
				long days = second/3600/24;
				
				WiseLog.v(TAG, "day = " + second + " | result = " + days);
				if (days >= 30) {
					editor.putLong("personal_infomation_reconfirm",-1);
				} else {
					startProccess();
				}
				WiseLog.d(TAG, "!isPersonalInfoAgreeFlg && disagreeDate == -1 return false");
				return false;
			}else
			{	
				// With consent but no registration yet, the method falls through to return false.
				// The flow then starts later from registerIDreceiver or registerInBackground.
				if(mIsSuccessRegister && isPersonalInfoAgreeFlg)
				{
					return startWiseMobile();
				}
			}
		}else
		{
			// When a visibility value is stored, a pending registration returns true at once.
			// Otherwise "true" starts the flow, and any other text broadcasts and returns false.
			if(gcmFlg)
			{
				
				return true;
			}else
			{
				if (Boolean.parseBoolean(mIsVisible)) {
					return startWiseMobile();
				} else {
					startProccess();
					WiseLog.d(TAG, "!!gcmFlg Boolean.parseBoolean(visible) ");
					return false;
				}
			}
		}
		editor.commit();
		return false;
	}
	
	/**
	 * Checks whether the SmartARS action is enabled.
	 *  
	 * @param ctx this is activity Object.
	 * @return false if SmartARS is switched off, otherwise true when the user agreed or a registration id exists.
	 */
	public static boolean isSmartArsAction(Context ctx) {
		SharedPreferences pref = ctx.getSharedPreferences("wisemobile_preference",
				Context.MODE_PRIVATE);
		boolean isAgree = pref.getBoolean("personal_infomation_flag",
				false);
		String regId = pref.getString("REGISTRATION_ID", "");
		String visible = pref.getString("personal_activity_visible", "");
		// Only a stored visibility that does not parse as "true" disables SmartARS.
		// Boolean.parseBoolean treats any text other than a case-insensitive "true" as false, and
		// an empty value is ignored.
		if (WMPCommon.isNotEmpty(visible)) {
			if (!Boolean.parseBoolean(visible)) {
				return false;
			}
		}
		if (!isAgree && WMPCommon.isEmpty(regId)){
			return false;
		}
		return true;
	}
	
	/**
	 * Runs the blocking GCM register call on a background thread with the sender id saved by
	 * setProjectId, which is empty if it was never set. The token goes through setRegistrationId,
	 * which updates isChangeToken, and if consent is stored startWiseMobile runs on that
	 * background thread. An IOException only becomes a message that onPostExecute ignores.
	 */
	private void registerInBackground() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				String msg = "";
				try {
					if (_gcm == null) {
						_gcm = GoogleCloudMessaging.getInstance(mContext);
					}
					SharedPreferences preference = mContext.getSharedPreferences("wisemobile_preference",Context.MODE_PRIVATE);
					String projectID = preference.getString("project_id", "");
					WiseLog.d(TAG, "===== project id = " + projectID);
					String regid = _gcm.register(projectID);
					Wisemobile.this.setRegistrationId(mContext, regid);
					if (preference.getBoolean("personal_infomation_flag", false)) {
						startWiseMobile();
					}
				} catch (IOException ex) {
					msg = "Error :" + ex.getMessage();
				}
				return msg;
			}
			@Override
			protected void onPostExecute(String msg) { }
		}.execute(null, null, null);
	}
	
	/**
	 * Needs mContext, which init assigns first. On API 33 and later, the receiver is registered as
	 * not exported, so other apps cannot deliver REGISTRATION_RECEIVE to it.
	 */
	private void registReceiver(){
		if (!receiverRegisterFlg) {
			IntentFilter intent = new IntentFilter();
			intent.addAction(mContext.getPackageName() + ".REGISTRATION_RECEIVE");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				mContext.registerReceiver(registerIDreceiver, intent, Context.RECEIVER_NOT_EXPORTED);
			} else {
				mContext.registerReceiver(registerIDreceiver, intent);
			}
			receiverRegisterFlg = true;
		}
	}
	
	/**
	 * Only the length of the data is logged. Empty data or inactive SmartARS returns at once. The
	 * site server info must have exactly six entries, with the site id at index 4, before the data
	 * is stored under "SMART_ARS_SSO_VALUE"; any other shape is logged as an error.
	 */
	public static void sendSSOData(Context context, String data) {
		WiseLog.d(TAG, "========== SSO DATA length = " + (data == null ? 0 : data.length()));
		if (WMPCommon.isEmpty(data)) {
			return;
		}
		if (!isSmartArsAction(context)) {
			return;
		}
		String[] siteInfo = WMPCommon.getSiteServerInfo(context);
		WiseLog.d(TAG, "========== SSO DATA = " + (siteInfo == null ? 0 : siteInfo.length));
		if (siteInfo != null && siteInfo.length == 6) {
			String id = siteInfo[4];
			if (WMPCommon.isNotEmpty(id)
					&& !WMPCommon.isPackageInstalled(context, WMPCommon.getSitePackageName(context, id))) {
				checkResourceClear(context);
			}
			SharedPreferenceUtil.putStringPreference(context, "SMART_ARS_SSO_VALUE", data);
			return;
		}
		WiseLog.e(TAG, "======= SiteInfo Error ======");
	}
	
	// Joins the values with '#' and sends them as one SSO value
	public static void sendSSOData(Context context, String... datas) {
		// For example, ("a","b","c") becomes "a#b#c". A null element is appended as "null" by
		// StringBuffer, and an empty array gives "", which the single-string overload drops. A
		// call with exactly one String argument resolves to that overload, not to this varargs
		// one.
		if (datas == null) {
			return;
		}
		StringBuffer buffer = new StringBuffer("");
		for (int i = 0; i < datas.length; i++) {
			if (i == 0) {
				buffer.append(datas[i]);
			} else {
				buffer.append("#");
				buffer.append(datas[i]);
			}
		}
		sendSSOData(context, buffer.toString());
	}
	
	public static void sendSmartArsData(final Context context, final Map data) {
		// data must not be null, since containsKey runs on the caller's thread. Without the
		// "wisemobile" key, nothing is posted.
		if (!data.containsKey("wisemobile")) {
			WiseLog.d(TAG, "sendSmartArsData not");
			return;
		}
		// Runs on the main looper. A missing mode, server_ip, port, site or phoneNumber entry
		// makes toString throw, and the outer catch logs it. msg is optional. The return
		// statements below only leave run().
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				try {
					Intent theIntent = new Intent();
					theIntent.setAction(context.getPackageName() + ".CALL_GCM");
					theIntent.putExtra("mode", data.get("mode").toString());
					theIntent.putExtra("server_ip", data.get("server_ip").toString());
					theIntent.putExtra("mobile_port", data.get("mobile_port").toString());
					theIntent.putExtra("update_port", data.get("update_port").toString());
					theIntent.putExtra("site", data.get("site").toString());
					theIntent.putExtra("ssl_port", data.get("ssl_port").toString());
					theIntent.putExtra("phoneNumber", data.get("phoneNumber").toString());
					Object msg = data.get("msg");
					if (msg != null) {
						theIntent.putExtra("msg", msg.toString());
					}
					WiseLog.d(TAG, "sendSmartArsData");
					WMInterface wmi = null;
					SharedPreferences pref = context.getSharedPreferences("wisemobile_preference",
							Context.MODE_PRIVATE);
					// Without stored consent, the intent is built but never delivered.
					if (!pref.getBoolean("personal_infomation_flag", false)) {
						return;
					}
					WiseSingleton.getInstance(context);
					try {
						// WMExecuteObject is created reflectively and used through WMInterface, so
						// it needs an accessible no-argument constructor. Its GCMReceiver receives
						// the intent directly instead of through a broadcast.
						wmi = (WMInterface) WMExecuteObject.class.newInstance();
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
					if (wmi == null) {
						WiseLog.e(TAG, "=====> WMInterface Object null <====");
						return;
					}
					WiseLog.e(TAG, "=====> WMInterface Link success <====");
					wmi.GCMReceiver(context, theIntent);
				} catch (Exception e) {
					WiseLog.makeStackTrace(TAG, e);
				}
			}
		});
	}
	
	/**
	 * Both extras are optional: registration_id is added only for a stored token, and smartars_flg
	 * only for a stored visibility, parsed to a boolean.
	 */
	private void startProccess() {
		String regId = mPref.getString("REGISTRATION_ID", "");
		String visible = mPref.getString("personal_activity_visible", "");
		
		Intent theIntent = new Intent(SUCCESS_ACTION);
		theIntent.setPackage(mContext.getPackageName());
		if (WMPCommon.isNotEmpty(regId)) {
			theIntent.putExtra("registration_id", regId);
		}
		if (WMPCommon.isNotEmpty(visible)) {
			theIntent.putExtra("smartars_flg", Boolean.parseBoolean(visible));
		}
		mContext.sendBroadcast(theIntent);
	}
	
	/**
	 * Always broadcasts first. With consent and either no completed send or a changed token, the
	 * wait-code call starts the service or begins polling, and then the send path below runs and
	 * its result is returned. With consent, a completed send and an unchanged token, only the
	 * service starts. Without consent, the send path runs directly.
	 */
	private boolean startWiseMobile() {

		startProccess();
		boolean isPersonalInfoAgreeFlg = mPref.getBoolean("personal_infomation_flag", false);
		boolean isPersonalInfoSendFlg = mPref.getBoolean("personal_infomation_send_flag1.0.0", false);
		WiseLog.d(TAG, "isPersonalInfoAgreeFlg = " + isPersonalInfoAgreeFlg + " || isPersonalInfoSendFlg = "
				+ isPersonalInfoSendFlg + " || isChangeToken : " + isChangeToken);
		if (isPersonalInfoAgreeFlg) {

			if ((!isPersonalInfoSendFlg) || (isChangeToken)) {
				getInfomationSend(PERSONAL_INFOMATION_RESPONSE_WAIT_CODE);
				
			} else {
				Intent intent = new Intent(mContext.getPackageName() + ".WMCSERVICE");
				intent.setPackage(mContext.getPackageName());
				intent.putExtra("APP_MODE",true);
				WMCommonUtil.startService(mContext, intent);
				clearHandler();
				
				checkResourceClear(mContext);
				
				return true;
			}
		}
		WiseLog.d(TAG, "PERSONAL_INFOMATION_SEND_CODE");
		return getInfomationSend(PERSONAL_INFOMATION_SEND_CODE);
	}
	
	/**
	 * On agreement, consent is stored and the flow starts only if a token already exists. The
	 * receiver is registered so that a token arriving later can start it. On decline, the current
	 * time is stored as the timestamp for init's 30-day wait, and SUCCESS_ACTION is broadcast.
	 */
	private void setPersonalAgree(boolean isAgree) {
		SharedPreferences.Editor editor = mPref.edit();
		if (isAgree) {
			editor.putBoolean("personal_infomation_flag", true);
			editor.commit();
			mIsPersonalAgree = true;
			String regiId = mPref.getString("REGISTRATION_ID", "");

			WiseLog.d(TAG, "regiId = " + regiId);
			if (regiId.length() >0) {
				startWiseMobile();
			}
			registReceiver();
		} else {
			editor.putLong("personal_infomation_reconfirm",Calendar.getInstance().getTimeInMillis());
			editor.commit();
			startProccess();
		}
	}
	
	private void clearHandler() {
		// Removes every queued polling message, which ends the 100 ms loop.
		mHandler.removeMessages(PERSONAL_INFOMATION_RESPONSE_WAIT_CODE);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode is ignored, and any resultCode other than RESULT_OK counts as a decline.
		setPersonalAgree((resultCode == RESULT_OK) ? true : false);
	}


	private boolean setUpdateSiteInfo(WiseSingleton mSingletone, String siteID) {
		WiseLog.d(TAG, "setUpdateSiteInfo() : " + siteID);
		boolean result = false;

		String ip = mSingletone.getSiteIp();
		int port = mSingletone.getSiteSSLPort();
		String param = "https://";
		param += ip + ":" + port;
		param += File.separator + siteID + File.separator + "m_site_info.xml";

		WiseLog.d(TAG, "siteInfoUrl : " + param);
		String filePath = WMConst.STORAGE_PAHT + File.separator + "/wisemobile";
		filePath += File.separator + "siteinfo" + File.separator
				+ siteID;
		WebServerTask task = new WebServerTask(this);
		task.executor(param, String.valueOf(PERSONAL_INFOMATION_SEND_CODE),
				filePath);
		try {
			result = task.get();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (ExecutionException e) {
			e.printStackTrace();
		}

		return result;

	}
	
	/**
	 * Stores the sender id that registerInBackground reads, so it must be saved before init runs
	 * with no stored token.
	 */
	public void setProjectId(Context ctx, String project_id){
		WiseLog.d(TAG, "===== setProjectId = " + project_id);
		SharedPreferences.Editor editor = ctx.getSharedPreferences("wisemobile_preference",Context.MODE_PRIVATE).edit();
		
		editor.putString("project_id", project_id);
		editor.commit();
	}
	
	/**
	 * Stores the registration token. A new token or a changed phone number marks the token as changed.
	 * 
	 * @param context this is activity Object.
	 * @param regId this is regist token value.
	 */
	public void setRegistrationId(Context context, String regId) {
		SharedPreferences pref = context.getSharedPreferences("wisemobile_preference",
				Context.MODE_PRIVATE);
		// Sets isChangeToken three ways: no stored token or a different one gives true, and an
		// identical one gives false. The phone number check below can only turn it on.
		if(TextUtils.isEmpty(pref.getString("REGISTRATION_ID", ""))){
			WiseLog.d(TAG, "setRegistrationId() => Preference REGISTRATION_ID is not exist");
			
			isChangeToken = true;
		}else if (pref.getString("REGISTRATION_ID", "").equals(regId)) {
			WiseLog.d(TAG, "setRegistrationId() => regiId == WMPConst.REGISTRATION_ID ");
			isChangeToken = false;
		} else {
			WiseLog.d(TAG, "setRegistrationId() => regiId != WMPConst.REGISTRATION_ID ");
			isChangeToken = true;
		}
		
		// On API 23 and later, the number is read only when READ_PHONE_STATE has been granted at
		// runtime; earlier versions read it directly. An empty number leaves the flag unchanged.
		// The number is stored Base64-encoded (NO_WRAP) from its default-charset bytes, and the
		// encoded forms are compared, so the first stored number or any new one marks the token as
		// changed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			
			if(context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)
			{
				WiseLog.d(TAG, "checkCallNumber");
				String callNumber = "";
				try {
					callNumber = WMPCommon.getPhoneInfo(context);
				} catch (Exception e) {
					e.printStackTrace();
					WiseLog.d(TAG, "callNumber Exction");
					callNumber = "";
				}
				
				SharedPreferences cpref = context.getSharedPreferences("wisemobile_preference",Context.MODE_PRIVATE);
				String savedNumber = cpref.getString("ars_phonenumber", "");
				
				if(callNumber.equals("")){
					WiseLog.d(TAG, "phone number is equal null");
				}else if(savedNumber.equals("")){
					WiseLog.d(TAG, "savedNumber is not");
					SharedPreferences.Editor edit = cpref.edit();
					edit.putString("ars_phonenumber", Base64.encodeToString(callNumber.getBytes(), Base64.NO_WRAP));
					edit.commit();
					isChangeToken = true;
				}else{
					String encodeNumber = Base64.encodeToString(callNumber.getBytes(), Base64.NO_WRAP);
					if(!encodeNumber.equals(savedNumber)){
						WiseLog.d(TAG, "phone number not match");
						SharedPreferences.Editor edit = cpref.edit();
						edit.putString("ars_phonenumber", encodeNumber);
						edit.commit();
						isChangeToken = true;
					}else{
						WiseLog.d(TAG, "phone Number Match");
					}
				}
			}else
			{
				WiseLog.d(TAG, "permission not granted");
			}
			
		}else
		{
			WiseLog.d(TAG, "checkCallNumber");
			String callNumber = "";
			try {
				callNumber = WMPCommon.getPhoneInfo(context);
			} catch (Exception e) {
				e.printStackTrace();
				WiseLog.d(TAG, "callNumber Exction");
				callNumber = "";
			}
			
			SharedPreferences cpref = context.getSharedPreferences("wisemobile_preference",Context.MODE_PRIVATE);
			String savedNumber = cpref.getString("ars_phonenumber", "");
			
			if(callNumber.equals("")){
				WiseLog.d(TAG, "phone number is equal null");
			}else if(savedNumber.equals("")){
				WiseLog.d(TAG, "savedNumber is not");
				SharedPreferences.Editor edit = cpref.edit();
				edit.putString("ars_phonenumber", Base64.encodeToString(callNumber.getBytes(), Base64.NO_WRAP));
				edit.commit();
				isChangeToken = true;
			}else{
				String encodeNumber = Base64.encodeToString(callNumber.getBytes(), Base64.NO_WRAP);
				if(!encodeNumber.equals(savedNumber)){
					WiseLog.d(TAG, "phone number not match");
					SharedPreferences.Editor edit = cpref.edit();
					edit.putString("ars_phonenumber", encodeNumber);
					edit.commit();
					isChangeToken = true;
				}else{
					WiseLog.d(TAG, "phone Number Match");
				}
			}
		}
		
		WiseLog.d(TAG, "setRegistrationId() => realRegId : " + regId);
		// The token is saved with apply(), which writes asynchronously, while the phone number
		// above uses commit().
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("REGISTRATION_ID", regId);
		editor.apply();
	}
	
	public void sendGCMMessage(Context ctx, Intent intent) {
		SharedPreferences pref = ctx.getSharedPreferences("wisemobile_preference",
				Context.MODE_PRIVATE);
		boolean isAgree = pref.getBoolean("personal_infomation_flag",
				false);
		// Without stored consent, nothing is forwarded. Otherwise all extras of the incoming
		// intent are copied into a "<package>.CALL_GCM" broadcast.
		if (!isAgree) {
			WiseLog.e(TAG, "===== Personal Info disagree =====");
			return;
		}
		
		Bundle bundle = intent.getExtras();
		
		Intent theIntent = new Intent(ctx.getPackageName() + ".CALL_GCM");
		theIntent.putExtras(bundle);
		ctx.sendBroadcast(theIntent);
	}
	
	// Result codes: 200 ok, 90000 no network, 90001 neither token nor project id
	public int setSmartArsAction(Context ctx, boolean isVisible) {
		// The network check comes first, but 90001 overrides 90000 when there is neither a token
		// nor a project id. Preferences and properties are written only for result 200.
		int resultCode = WMPCommon.isConnectNetwork(ctx) ? 200
				: 90000;
		SharedPreferences pref = ctx.getSharedPreferences("wisemobile_preference",
				Context.MODE_PRIVATE);
		
		String regId = pref.getString("REGISTRATION_ID", "");
		String projectID = pref.getString("project_id", "");
		
		if (regId.equals("") && projectID.equals("")) {
			WiseLog.e(TAG, "setSmartAction() => GCM Token id empty. GCM project Id empty");
			resultCode = 90001;
		}
		
		if (resultCode == 200) {
			String prevVisible = pref.getString("personal_activity_visible",
					"");

			// When both the stored property and the previous visibility are non-empty and differ,
			// the property decides. For example, previous "true", property "false" and isVisible
			// true store "false".
			String property = WMPCommon.getSmartArsProperties();
			
			if (WMPCommon.isNotEmpty(property) && WMPCommon.isNotEmpty(prevVisible)) {
				if (!property.equals(prevVisible)) {
					isVisible = Boolean.parseBoolean(property);
				}else{
					WiseLog.d(TAG, "==== Properties equals ====");
				}
			}
			
			SharedPreferences.Editor editor = pref.edit();
			String visible = isVisible ? "true": "false";
			
			WiseLog.d(TAG, "======= Smart Ars Action = " + visible);
			editor.putString("personal_activity_visible", visible);
			
			// Visible sets consent and resets the off-report flag so smartArsOffInsertSend may
			// report again. Hidden clears consent and the send flag, so the next start sends the
			// info again.
			if (Boolean.parseBoolean(visible)) {
				editor.putBoolean("personal_infomation_flag", true);
				editor.putBoolean("personal_infomation_invisible_send_flag", false);
				mIsPersonalAgree = true;
			}
			else {
				editor.putBoolean("personal_infomation_flag", false);
				editor.putBoolean("personal_infomation_send_flag1.0.0", false);
			}
			editor.commit();
			WMPCommon.writeProperties(ctx, isVisible);
		}
		return resultCode;
	}
	
	// Result codes: 200 ok, 90000 send failed, 90002 already sent
	public int smartArsOffInsertSend(Context ctx) {
		int resultCode = 200;
		SharedPreferences pref = ctx.getSharedPreferences("wisemobile_preference",
				Context.MODE_PRIVATE);
		boolean result = pref.getBoolean("personal_infomation_invisible_send_flag",
				false);
		// When no off report has been sent yet, the task runs and the caller blocks until it
		// returns "true" or "false". Failure re-enables SmartARS and returns 90000, while an
		// exception from get() leaves 200. When a report was already sent, SmartARS is re-enabled
		// and 90002 is returned.
		if(!result)
		{
			AsyncTask<String, String, String> task = new SmartArsOffInsertTask(ctx).execute(new String[0]);
			try {
				String value = task.get();
				if(!value.equals("true"))
				{
					setSmartArsAction(ctx, true);
					resultCode = 90000;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}else
		{
			setSmartArsAction(ctx, true);
			resultCode = 90002;
		}
		return resultCode;
	}
	
	public void startProccess(Context context) {
		// mPref and mContext are filled in only while mPref is null. If mPref was already set, the
		// earlier mContext is kept.
		if (mPref == null) {
			mPref = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
			mContext = context;
		}
		String regId = mPref.getString("REGISTRATION_ID", "");
		String visible = mPref.getString("personal_activity_visible", "");
		
		Intent theIntent = new Intent(SUCCESS_ACTION);
		theIntent.setPackage(mContext.getPackageName());
		if (WMPCommon.isNotEmpty(regId)) {
			theIntent.putExtra("registration_id", regId);
		}
		if (WMPCommon.isNotEmpty(visible)) {
			theIntent.putExtra("smartars_flg", Boolean.parseBoolean(visible));
		}
		mContext.sendBroadcast(theIntent);
	}
	
	/**
	 * A successful report sets "personal_infomation_invisible_send_flag", so later
	 * smartArsOffInsertSend calls return 90002. The task returns the result as the text "true" or
	 * "false".
	 */
	private class SmartArsOffInsertTask extends AsyncTask<String, String, String> {
		private Context mTaskContext;
		public SmartArsOffInsertTask(Context context) {
			mTaskContext = context;
		}
		@Override
		protected String doInBackground(String... params) {
			String packageName = mTaskContext.getPackageName();
			boolean result = sendSiteServer(packageName);
			if (result) {
				SharedPreferences preferences = mTaskContext
						.getSharedPreferences("wisemobile_preference",
								Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean(
						"personal_infomation_invisible_send_flag", true);
				editor.commit();
			}
			return String.valueOf(result);
		}
		
		@SuppressWarnings("unused")
		private boolean sendSiteServer(String packageName, Context context) {
			boolean result = false;
			String ipAddress = WMPCommon.getSiteServerInfo(mTaskContext, 0);
			String port = WMPCommon.getSiteServerInfo(mTaskContext, 3);
			
			String deviceToken = WMPCommon.getPhoneInfo(mTaskContext);
			
			String libVersion = WMPCommon.getLibraryVersion(mTaskContext);
			mTaskContext.getPackageName();
			
			libVersion = WMPCommon.isEmpty(libVersion) ? "1.0.0.1" : libVersion;
			
			if (WMPCommon.isNotEmpty(ipAddress)
					&& WMPCommon.isNotEmpty(port)) {
				String strUrl = "https://";
				strUrl += ipAddress + ":" + port;
				strUrl += "/" + "cipher" + "/" + "insertphoneinfo";
				WiseLog.v(TAG, "====== SITE INSERT INFO = " + strUrl);
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("phonekey", deviceToken));
				params.add(new BasicNameValuePair("device_kind", "android"));
				params.add(new BasicNameValuePair("device_token", "smartars_off"));
				params.add(new BasicNameValuePair("lib_version", libVersion));
				params.add(new BasicNameValuePair("package_name", "com.example.sampleapp.android"));
				
				WiseLog.d(TAG, "==============================================");
				WiseLog.d(TAG, params.toString());
				WiseLog.d(TAG, "==============================================");
				
				result = WMPCommon.sendReport(mTaskContext, strUrl, params);
			}
			return result;
		}
		
		private boolean sendSiteServer(String packageName) {
			boolean result = false;
			String ipAddress = WMPCommon.getSiteServerInfo(mTaskContext, 0);
			String port = WMPCommon.getSiteServerInfo(mTaskContext, 3);
			
			String deviceToken = WMPCommon.getPhoneInfo( mTaskContext);
			
			String libVersion = WMPCommon
					.getLibraryVersion(mTaskContext);
			mTaskContext.getPackageName();
			
			libVersion = WMPCommon.isEmpty(libVersion) ? "1.0.0.1"
					: libVersion;
			if (WMPCommon.isNotEmpty(ipAddress)
					&& WMPCommon.isNotEmpty(port)) {
				String strUrl = "https://";
				strUrl += ipAddress + ":" + port;
				strUrl += "/" + "cipher" + "/" + "pageID";
				
				WiseLog.v(TAG, "====== SITE INSERT INFO = " + strUrl);
				
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("phonekey", deviceToken));
				params.add(new BasicNameValuePair("device_kind", "android"));
				params.add(new BasicNameValuePair("device_token",
						"smartars_off"));
				params.add(new BasicNameValuePair("lib_version", libVersion));
				params.add(new BasicNameValuePair("package_name", "com.example.sampleapp.android"));
				
				params = WMCommonUtil.getAESEncodeValue(params, WMPCommon.HTTP_AES_KEY);
				
				WiseLog.d(TAG, "==============================================");
				WiseLog.d(TAG, params.toString());
				WiseLog.d(TAG, "==============================================");
				
				result = WMPCommon.sendReport(mTaskContext, strUrl, params);
			}
			return result;
		}
	}
	
	/**
	 * Returns at once. When the permission check passes, init(context, tokenEmpty) runs on the
	 * thread-pool executor, and the listener gets the result on the main thread. When it fails,
	 * SmartARS is hidden and the listener is never called.
	 */
	public void initAsync(Context context, WiseMobileInitListener listener)
	{
		WMCommon.setContext(context);
		boolean result = WMPCommon.checkPermisson(context, 2147483646);
		mContext = context;
		mPref = context.getSharedPreferences("wisemobile_preference",Context.MODE_PRIVATE);
		String regId = mPref.getString("REGISTRATION_ID","");
		mOnInitListener = listener;
		
		WiseLog.d(TAG, "initAsync() => permission Value : " + result);
		if(result)
		{
			boolean is_emptry = WMPCommon.isEmpty(regId);
			new InitAsyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,is_emptry);
		}else
		{
			setSmartArsAction(context, false);
		}
	}
	
	/**
	 * Synchronous version of initAsync. It blocks while sending or downloading, and every false
	 * result, including a wait for consent, ends in setSmartArsAction(false). When the network and
	 * token checks pass, that call stores visibility "false" and clears the consent and send
	 * flags.
	 */
	public boolean init(Context context) {
		WMCommon.setContext(context);
		WiseLog.d(TAG, "wisemobileInit");
		boolean result = WMPCommon.check(context, 456);
		mPref = context.getSharedPreferences("wisemobile_preference",Context.MODE_PRIVATE);
		String regId = mPref.getString("REGISTRATION_ID","");
		WiseLog.d(TAG, "return value is " + result);
		if(result){
			result = init(context, WMPCommon.isEmpty(regId));
			WiseLog.d(TAG, "return is " + result);
			if(!result)
			{
				setSmartArsAction(context, false);
			}
		}else
		{
			setSmartArsAction(context, false);
			result = false;
		}
		return result;
	}
	
	@Override
	public void onSuccess(int index, int total_len) {
		WiseLog.d(TAG, "onSucecess");
		WiseSingleton mSingletone = WiseSingleton.getInstance(mContext);
		
		// The site app check runs only when total_len equals SEND_CODE. Every success then posts
		// the polling message, which starts the wait for the send flag.
		if(total_len == PERSONAL_INFOMATION_SEND_CODE)
		{
			String id = mSingletone.getSiteCode();
			if (WMPCommon.isNotEmpty(id)) {
				String packageName = WMPCommon.getSitePackageName(mContext, id);
				if (!WMPCommon.isPackageInstalled(mContext,
						packageName)) {
					checkResourceClear(mContext);
				}
			} else {
				WiseLog.e(TAG, "======= SiteInfo Error ======");
			}
		}
		
		mHandler.sendEmptyMessage(PERSONAL_INFOMATION_RESPONSE_WAIT_CODE);
	}
	
	@Override
	public void onFail(int index, int total_len) {
		WiseLog.d(TAG, "onFail");
		
	}
	
	/**
	 * doInBackground runs the blocking init off the main thread and hides SmartARS when it fails.
	 * onPostExecute runs on the main thread and reports the result to mOnInitListener if one is
	 * set.
	 */
	private class InitAsyncTask extends AsyncTask<Boolean, String, Boolean>
	{
		@Override
		protected Boolean doInBackground(Boolean... params) {
			boolean result = init(mContext, params[0]);
			if(!result)
			{
				setSmartArsAction(mContext, false);
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if(mOnInitListener != null)
			{
				mOnInitListener.onInitResult(result);
			}
		}
	}
	
	/**
	 * Registers initReceiver for "wisemobile.wiseMobile.WISEMOBILE_INIT". The handler calls this
	 * each time it starts the service while a listener is set.
	 */
	public void setBroadCastWiseMobileInit(Context context)
	{
		IntentFilter intent = new IntentFilter();
		intent.addAction("wisemobile.wiseMobile.WISEMOBILE_INIT");
		
		context.registerReceiver(initReceiver, intent);
		
	}
	
	BroadcastReceiver initReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};
	public void onInitWiseMobile(boolean result,int code, String message){
	}
	
	public void setGlobalException(boolean isUsed) {
		SharedPreferences pref = null;
		// The flag is written only after init, initAsync or startProccess(Context) has set
		// mContext; before that, the call does nothing.
		if(mContext != null){
			pref = mContext.getSharedPreferences("wisemobile_preference",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putBoolean("global_exception_flag", isUsed);
			editor.commit();	
		}
	}
	
	public void registStop() {
		WiseLog.e(TAG, "unregistReceiver");
		// Unregisters only a receiver that registReceiver registered, and resets the flag so it
		// can be registered again later. initReceiver is not touched.
		if (receiverRegisterFlg) {
			mContext.unregisterReceiver(registerIDreceiver);
			receiverRegisterFlg = false;
		}
	}
}
