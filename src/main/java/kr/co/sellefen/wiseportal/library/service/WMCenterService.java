/*
 * Runs a short-lived background service that checks the cached site-info XML against stored
 * library and dex versions and downloads it when it is missing or the dex version changed. It then
 * starts a second service with the site settings, unless app mode is on, and stops itself.
 * Launched downloads are counted in mDownLoadCnt, and onSuccess and onFail lower the count,
 * stopping the service when it reaches zero. A delayed handler message stops the service anyway
 * after five minutes. Each start also records device and app details in preferences and, if any
 * changed and the send flag is unset, posts library information to the center URL.
 */
package kr.co.sellefen.wiseportal.library.service;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import java.io.File;
import java.util.ArrayList;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.LibraryInfomationSendTask;
import kr.co.sellefen.wiseportal.library.WebServerTask;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.SharedPreferenceUtil;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.link.OnSendListener;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoParsing;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

@SuppressWarnings("unused")
public class WMCenterService extends BaseService implements OnDownLoadListener {


	private static final String TAG = WMCenterService.class.getSimpleName();

	/**
	 * What code for the delayed self-stop message; onStartCommand posts it 300000 ms (five
	 * minutes) ahead.
	 */
	private static final int STOP_CENTER_SERVICE = 0;

	private SharedPreferences mPref;
    private WiseSingleton wiseInstance;
	
	private boolean mIsServerRunning = false;
	
	/**
	 * Downloads still outstanding: raised only after a WebServerTask launch returns without
	 * throwing, lowered in onSuccess and onFail.
	 */
	private int mDownLoadCnt = 0;

	//넘고 넘어 들어온 정보들
	private boolean mIsAppMode = false;
	private boolean mIsApsMode = false;
	private String mSiteCode = "";
	private String mSiteIp = "";
	private String mSitePort = "";
	private String mSiteUpdatePort = "";
	private String mServiceCode = "";
	private String mApsTempate = "";
	private String mSiteSSLPort = "";
	private String mAppState = "";

	private String mSSOData = "";

	private int what = 0;

	private boolean isInit = true;

	private String initMsg = "";
	
	/**
	 * Stops the service on any message, so a start command ends after five minutes even if no
	 * download reports back; onDestroy removes pending messages.
	 */
	Handler stopCenterService = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			stopSelf();
		}
	};
	
	/**
	 * 사이트별 Library 버전을 비교하여 다를 경우 해당 정보를 다운로드 한다.
	 * 버전이 같거나 처음 저장하는 경우 true를 리턴한다.
	 */
	private boolean compareLibraryVersion(){
		
		try{
			SiteInfoParsing sp = new SiteInfoParsing();
			// Parses the cached file at <storage>/wisemobile/siteinfo/<site code>/m_site_info.xml;
			// a missing file throws and ends in the catch below.
			sp.xmlPullParsingResponseBody(WMConst.STORAGE_PAHT + File.separator +
					"/wisemobile" + File.separator + "siteinfo" + File.separator +
					wiseInstance.getSiteCode() + File.separator + "m_site_info.xml");

			ArrayList<SiteInfoXMLModel> siteModelList = sp.getSiteList();			
	        SharedPreferences.Editor edit = mPref.edit();	        
	        // A null list means parsing failed, so the method returns false without touching the
	        // stored versions.
	        if(siteModelList != null){
	        	
	        	WiseLog.d(TAG, "==> Site Info Parsing success");
	        	
	        	String newZipVersion = sp.getLogicVersion();
		        String oldZipVersion = mPref.getString("library_version", "");

				wiseInstance.setSiteInfoXMLModel(siteModelList);

				String assetNewVersion = wiseInstance.getDexVersion();
				String assetOldVersion = mPref.getString("assets_dex_version", "");

				WiseLog.i(TAG, "-----> newVersion : "+newZipVersion+" || oldVersion : "+oldZipVersion+" || assetNewVersion : "+assetNewVersion+" || assetOldVersion : "+assetOldVersion);

		        // First run with no stored library version: both versions are saved and control
		        // falls through to the final return true.
		        if(oldZipVersion == null || oldZipVersion.length() == 0){
		        	edit.putString("library_version", newZipVersion);
					edit.putString("assets_dex_version", assetNewVersion);
			        edit.commit();
		        }else{
		        	// Only when both the logic version and the dex version match does the caller
		        	// go on to start the update service.
		        	if(oldZipVersion.equals(newZipVersion) && assetOldVersion.equals(assetNewVersion)){
		        		//기존 버전값과 새로운 버전값이 같을 경우 업데이트 서버를 실행한다.
						return true;
					}else{
						// Only a dex change launches a new site-info download; a logic-version
						// change alone just stores the new values. Example: stored 1.0/A against
						// new 1.1/A gives no download, saves 1.1, returns false, and the next call
						// returns true.
						if(!assetOldVersion.equals(assetNewVersion))
						{
							//dex 버전이 바뀐 경우 siteinfo 파일을 다시 받는다
							String url = "https://" + wiseInstance.getSiteIp() + ":" + wiseInstance.getSiteSSLPort()
									+ File.separator + wiseInstance.getSiteCode() + File.separator + "m_site_info.xml";

							String siteInfoPath = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" +
									File.separator + "siteinfo" + File.separator + wiseInstance.getSiteCode();
							try {
								WebServerTask wmsTask = null;
								wmsTask = new WebServerTask(WMCenterService.this);
								wmsTask.executor(url, String.valueOf(1), siteInfoPath);
								mDownLoadCnt++;
							} catch (Exception e) {
								e.printStackTrace();
								WiseLog.d(TAG, "WebServerTask error2");
							}//end-try
						}
			        // The new versions are saved before any download finishes, so a later call
			        // compares against them.
			        edit.putString("library_version", newZipVersion);
					edit.putString("assets_dex_version", assetNewVersion);
			        edit.commit();
			        return false;
	        		}//end-else
	        	}//end-else
	        }else{
	        	WiseLog.e(TAG, "==> Site Info Parsing Error <==");
	        	return false;
	        }
			
		}catch(Exception e){
			WiseLog.e(TAG, e.getMessage() + "\n" + e.getCause());
			return false;
		}
		// Reached only from the first-run branch.
		return true;
	}
	
	/**
	 * 단말기 정보가 변경되어 있다면 정보를 다시 전송한다.
	 */
	private boolean comparePhoneInfomation(){
		
		// Counts how many of the four stored fields differ from the current values.
		int cnt = 0;
		boolean result = false;
		SharedPreferences.Editor edit = mPref.edit();
		
		String phoneNumber = mPref.getString("phone_number", "");
		String appVersion = mPref.getString("app_version", "");
		String compactVersion = mPref.getString("compact_version", "");
		String packageName = mPref.getString(WMConst.PACKAGE_NAME, "");
		
		String tempLibVersion = WMPCommon.getLibraryVersion();
		if(WMPCommon.isEmpty(tempLibVersion)){
			// Falls back to a fixed version when none is reported, so the stored value is never
			// compared with an empty one.
			tempLibVersion = "1.0.0.1";
		}

		if(!phoneNumber.equals(WMPCommon.getPhoneInfo(this))){
			edit.putString("phone_number", WMPCommon.getPhoneInfo(this));
			cnt ++;
		}
		
		if(!appVersion.equals(WMPCommon.getAppVersionName(this))){
			edit.putString("app_version", WMPCommon.getAppVersionName(this));
			cnt ++;
		}
		
		if(!compactVersion.equals(tempLibVersion)){				
			edit.putString("compact_version", tempLibVersion);
			cnt ++;
		}
		
		if(!packageName.equals(getPackageName())){
			edit.putString(WMConst.PACKAGE_NAME, getPackageName());
			cnt ++;
		}
		
		// Committed even when nothing changed; every differing field has already been overwritten,
		// so the next call sees them as equal.
		edit.commit();
		
		// True only when all four fields matched; any change, including a first value replacing an
		// empty default, gives false.
		if(cnt == 0){//기존정보와 현재 전송되는 정보가 같아 정보를 보내지 않아도 될때 
			result = true;
		}
		
		return result;
		
	}

	/**
	 * siteinfo를 다운로드 할 환경 설정.
	 */
	private void startFront(){			

		//==> siteinfo
		String url = "https://" + wiseInstance.getSiteIp() + ":" + wiseInstance.getSiteSSLPort()
				+ File.separator + wiseInstance.getSiteCode() + File.separator + "m_site_info.xml";
		String siteInfoPath = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" +
							File.separator + "siteinfo" + File.separator + wiseInstance.getSiteCode();

		File siteinfoFile = new File(siteInfoPath, "m_site_info.xml");

		// With a cached file, the version check decides; on false the method returns early and the
		// service waits for download callbacks or the five-minute stop.
		if(siteinfoFile.exists()){
			if(!compareLibraryVersion()){
				return;
			}else{
				WiseLog.d(TAG, "-------- Front Flow Success start Wisemobile Server --------");
			}
		}else{

			// Without a cached file the download is started; onSuccess runs the version check once
			// the site info (10, 1) arrives.
			try {
				WebServerTask wmsTask = null;
				wmsTask = new WebServerTask(WMCenterService.this);

				wmsTask.executor(url, String.valueOf(1), siteInfoPath);
				mDownLoadCnt++;
			} catch (Exception e) {
				e.printStackTrace();
				WiseLog.d(TAG, "WebServerTask error");
			}//end-try
			return;
		}//end-if
		
		// Requests the stop before starting the update service; the rest of this method still
		// runs.
		stopSelf();
		
		if(!mIsAppMode){
			WiseLog.d(TAG ,"========> Wisemobile update service start : "
							+"SITE_CODE = " + mSiteCode
							+" // SITE_IP = " + mSiteIp
							+" // SITE_PORT = " + mSitePort
							+" // SITE_UPDATE_PORT = " + mSiteUpdatePort
							+" // APS_MODE = " + mIsAppMode
							+" // SERVICE_CODE = " + mServiceCode
							+" // APS_TEMPLATE = " + mApsTempate
							+" // APP_STATE = " + mAppState
							+" // SSL_UPDATE_PORT = " + mSiteSSLPort);
			
			// The result is turned into text and parsed, so any value whose text is not "true"
			// counts as not running.
			boolean service = Boolean.parseBoolean(String.valueOf( WMCommonUtil.getService(this)));
			WiseLog.d(TAG ,"service run : " + service);
			if(!service){
				// Action is the package name plus ".WMSERVICE", and setPackage limits delivery to
				// this app.
				Intent wmIntent = new Intent(getPackageName()+".WMSERVICE");
				wmIntent.setPackage(getPackageName());
				wmIntent.putExtra("SITE_CODE", mSiteCode);
				wmIntent.putExtra("SITE_IP", mSiteIp);
				wmIntent.putExtra("SITE_PORT", mSitePort);
				wmIntent.putExtra("SITE_UPDATE_PORT", mSiteUpdatePort);
				wmIntent.putExtra("APP_STATE", mAppState);
				wmIntent.putExtra("SITE_SSL_PORT", mSiteSSLPort);
				
				String phoneInfo = WMPCommon.getPhoneInfo(this);
				
				// Default packet; APS mode replaces it with a packet built from the service code.
				String getPacket = String.valueOf(WMCommonUtil.makePacket(phoneInfo, "1", "A", "3", ""));
				if(mIsApsMode){
					getPacket = String.valueOf(WMCommonUtil.makeAPSPacket(phoneInfo,mServiceCode)); 
				}
				
				wmIntent.setPackage(this.getPackageName());
				wmIntent.putExtra("APS_TEMPLATE", mApsTempate);
				wmIntent.putExtra("APS_MODE", mIsApsMode);
				wmIntent.putExtra("PACKET", getPacket);
				
				// The stored SSO value replaces the one read from the intent, is passed on once,
				// and is then cleared in preferences so later starts forward an empty value.
				mSSOData = SharedPreferenceUtil.getStringPreference(getApplicationContext(), "SMART_ARS_SSO_VALUE");
				wmIntent.putExtra("SSO_DATA", mSSOData);
				mSSOData = "";
				SharedPreferenceUtil.putStringPreference(getApplicationContext(), "SMART_ARS_SSO_VALUE", "");
				wmIntent.putExtra("RETURN_FLG", true);
				
				WMCommonUtil.startService(getApplicationContext(), wmIntent);
			}//end-if
		}//end-if
	}

	/**
	 * 전달된 값 중 하나라도 비어 있으면 false를 리턴한다.
	 */
	public boolean checkSiteInfo(String... values){
		// With no arguments the loop never runs and the method returns true.
		for(String value : values){
			if(WMPCommon.isEmpty(value)){
				return false;
			}
		}
		return true;
	}

	/**
	 * 초기화 결과를 브로드캐스트로 알린다.
	 */
	public void getWiseMobileInit(boolean init){
		// The broadcast is limited to this package through setPackage.
		Intent initIntent = new Intent("wisemobile.wiseMobile.WISEMOBILE_INIT");
		initIntent.setPackage(getPackageName());
		initIntent.putExtra("INIT", init);
		getApplicationContext().sendBroadcast(initIntent);
	}
	
	//====================================================================
	//Override
	//====================================================================
	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can only be started, not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		WiseLog.v(TAG, "----- WMC service onCreate -----");
		// Preferences and the singleton must be set here because onStartCommand and its helpers
		// use them without null checks.
		mPref = getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
        wiseInstance = WiseSingleton.getInstance(getApplicationContext());

		DisplayUtil.initDisplayMode(this);
	}

	@Override
	public void onDestroy() {
		WiseLog.v(TAG, "----- WMC service onDestroy -----");
		SharedPreferences.Editor edit = mPref.edit();
		// Every destroy marks the application as initialised and broadcasts true, whatever the
		// download outcome.
		edit.putBoolean("application_init", true);
		edit.commit();
		mIsServerRunning = false;
		stopCenterService.removeMessages(STOP_CENTER_SERVICE);

		getWiseMobileInit(true);

		super.onDestroy();
	}

	@Override
	public void onFail(int sucInt, int fileInt) {
		// One failed download; the service stops only when this brings the count to exactly zero.
		mDownLoadCnt--;
		if(mDownLoadCnt == 0){
			stopSelf();
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		WMPCommon.getLibraryVersion();
		
		// The insert URL uses the site IP and SSL port held by the singleton, not the intent
		// extras.
		String url = "https://" + wiseInstance.getSiteIp() + ":" + wiseInstance.getSiteSSLPort()
				+ File.separator + "center" + File.separator + "insert";
		

		if (WMPCommon.mediaMount()) {
			
			WiseLog.v(TAG, "UPDATE NOMEDIA");
			/**
			 * 처음에 폴더에 nomedia 파일을 생성한다.
			 * 미디어 폴더로 읽어 들이지 않는다.
			 */
			WMCommonUtil.createRootDirectory();
		}
		WiseLog.v(TAG, "startId = " + startId);
		WiseLog.v(TAG, "(intent != null) = " + (intent != null));
		
		// Each start command schedules its own five-minute stop.
		stopCenterService.sendEmptyMessageDelayed(STOP_CENTER_SERVICE, 300000);
		
		if(intent != null){
			//인자 보내오는 애들 정리
			Bundle b = intent.getExtras();
			// Fills the fields later forwarded to the update service; startFront still builds its
			// download URLs from the singleton.
			mIsAppMode = b.getBoolean("APP_MODE", false);
			mSiteCode = b.getString("SITE_CODE");
			mSiteIp = b.getString("SITE_IP");
			mSitePort = b.getString("SITE_PORT");
			mSiteUpdatePort = b.getString("SITE_UPDATE_PORT");
			mServiceCode = b.getString("SERVICE_CODE");
			mIsApsMode = b.getBoolean("APS_MODE", false);
			mApsTempate = b.getString("APS_TEMPLATE");
			mAppState = b.getString("APP_STATE");
			mSiteSSLPort = b.getString("SITE_SSL_PORT");

			mSSOData = b.getString("SSO_DATA");
		}

		startFront();

		// Library information is posted only when stored device details changed and the send flag
		// is false; the listener ignores the result.
		if(!comparePhoneInfomation()) {//정보가 변경되었을때만 실행
			boolean personalInfoSendFlg = mPref.getBoolean("personal_infomation_send_flag1.0.0", false);
			WiseLog.d(TAG, "========> PersonalInfoSendFlg : " + personalInfoSendFlg);
			if(!personalInfoSendFlg){//정보 전송을 하지않았을 경우에만 실행
				try {
					LibraryInfomationSendTask lTask = new LibraryInfomationSendTask(this, new OnSendListener() {

						@Override
						public void onSend(boolean isSend) {
						}
					});

					lTask.executor(url);
				} catch (Exception e) {
					e.printStackTrace();
					WiseLog.d(TAG, "LibraryInfomationSendTask error");
				}//end-try
			}//end-if
		}
		
		// If the process is killed, the system restarts the service and redelivers the last
		// intent.
		return START_REDELIVER_INTENT;
	}



	
	@Override
	public void onSuccess(int sucInt, int fileInt) {
		// One download finished; the pairs below decide whether the count is restored or the
		// service may stop.
		mDownLoadCnt--;

		WiseLog.d(TAG, "sucInt = " + sucInt 
				+ " || fileInt = " + fileInt 
				+ " || download cnt = " + mDownLoadCnt);
		//siteinfo 파일을 무조건 다운로드 할 수 있도록 카운트를 유지한다.
		if(sucInt == 10 && fileInt == 2){
			mDownLoadCnt++;
			return;
		}

		// After site info (10, 1) arrives, the version check runs again and may launch another
		// download that raises the count before the zero check. Example: count 1 drops to 0, a
		// first-run check stores the versions, and the service stops.
		if (sucInt == 10 && fileInt == 1) {
			compareLibraryVersion();
		}
		
		
		if (mDownLoadCnt == 0) {
				WiseLog.d(TAG, "======== Front Flow Success start Wisemobile Server =======");
			
			stopSelf();
			
		}
	}
	
}//end-class
