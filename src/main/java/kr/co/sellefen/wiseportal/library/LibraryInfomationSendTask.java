package kr.co.sellefen.wiseportal.library;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.link.OnSendListener;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 라이브러리 버전 및 폰정보를 전송 하는 작업.
 */
public class LibraryInfomationSendTask extends AsyncTask<String, String, Boolean> {

	private static final String TAG = LibraryInfomationSendTask.class.getSimpleName();
	private Context mContext = null;
	private OnSendListener sListener;

	/**
	 * 기본 생성자.
	 * 
	 * @param c
	 *            실행시킬 상위 컨텍스트.
	 * @param l
	 *            리스너.
	 */
	public LibraryInfomationSendTask(Context c, OnSendListener l) {
		mContext = c;
		sListener = l;
	}

	/**
	 * 사이트 서버에 정보를 보냄.
	 * 
	 * @return 전송 성공 여부.
	 */
	@SuppressLint("NewApi")
	private boolean sendSiteServer(String phone_number, String registration_id, String app_id, String lib_version, String app_version) {
		String hostName = "";
		String portNumber = "";
		
		hostName = WMPCommon.getSiteServerInfo(mContext, 0);
		portNumber = WMPCommon.getSiteServerInfo(mContext, 3);
		
		int currentapiVersion = Build.VERSION.SDK_INT;

		if (WMPCommon.isNotEmpty(hostName) && WMPCommon.isNotEmpty(portNumber)) {
			String targetURL = "https://" + hostName + ":" + portNumber + "/cipher/pageID";

			List<NameValuePair> insertData = new ArrayList<NameValuePair>();
			insertData.add(new BasicNameValuePair("phonekey", phone_number));
			insertData.add(new BasicNameValuePair("device_kind", "android"));
			insertData.add(new BasicNameValuePair("device_token", registration_id));
			insertData.add(new BasicNameValuePair("lib_version", lib_version));
			insertData.add(new BasicNameValuePair("package_name", "com.example.messenger.android"));
			insertData.add(new BasicNameValuePair("app_version", app_version));
			// The SDK level is sent as a decimal string, e.g. API 19 becomes "19".
			insertData.add(new BasicNameValuePair("os_version", Integer.toString(currentapiVersion)));
			
			insertData = WMCommonUtil.getAESEncodeValue(insertData, WMPCommon.HTTP_AES_KEY);
			
			WiseLog.d(TAG, "sendSiteServer() => insertData ::" + insertData.toString());
			WiseLog.d(TAG, "inser URL: " + targetURL);

			return WMPCommon.sendReport(mContext, targetURL, insertData);
		}

		return false;
	}

	/**
	 * 정보 업데이트 하기.
	 * 
	 * @return 전송 성공 여부.
	 */
	private boolean updataInfo(String addr, String phone_number, String registration_id, String app_id, String lib_version, String app_version) {
		boolean isServer = false;
		if (addr != null && addr.length() > 0) {
			if (addr.startsWith("https://")) {
				isServer = sendSiteServer(phone_number, registration_id, app_id, lib_version, app_version);
			}
		}

		return isServer;
	}

	@Override
	protected Boolean doInBackground(String... addrs) {
		// Without an address argument there is nothing to gate the send, so the task fails at
		// once.
		if (addrs.length == 0) {
			return false;
		}

		SharedPreferences prefs = mContext.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);

		String phoneNumber = WMPCommon.getPhoneInfo(mContext);
		String registrationId = prefs.getString("REGISTRATION_ID", "");
		String libVersion = WMPCommon.getLibraryVersion(mContext);
		if (WMPCommon.isEmpty(libVersion)) {
			libVersion = "1.0.0.1";
		}
		String appVersion  = WMPCommon.getAppVersionName(mContext);
		String appId = mContext.getPackageName();

		// All five values must be non-empty; libVersion can't fail here because of the fallback
		// above.
		if (phoneNumber.length() == 0 || registrationId.length() == 0 || appId.length() == 0 || libVersion.length() == 0 || appVersion.length() == 0) {
			WiseLog.d(TAG, "====== Send Fail Cause : phoneNumber = " + phoneNumber + " || registationId = " + registrationId + " || pageName = " + appId + " || libVersion = " + libVersion + " || appVersion = " + appVersion);
			return false;
		} else {
			boolean result = updataInfo(addrs[0], phoneNumber, registrationId, appId, libVersion, appVersion);
			if (result) {
				SharedPreferences.Editor e = prefs.edit();
				// The flag is set only after a successful send; commit writes synchronously, which
				// is acceptable on this worker thread.
				e.putBoolean("personal_infomation_send_flag1.0.0", true);
				e.commit();
				return true;
			} else {
				return false;
			}
		}
	}

	public void executor(String addr) {
		// From API 11 plain execute runs tasks one at a time on a shared serial executor, so the
		// thread pool lets this task run alongside others.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, addr);
		} else {
			execute(addr);
		}
	}

	@Override
	protected void onPostExecute(Boolean result) {
		// With no listener nothing happens at all, including the failure handling below.
		if(sListener != null) {
			sListener.onSend(result);
			// Any failure, including a missing value or a non-https address, switches the smart
			// ARS action off through a new Wisemobile instance.
			if(!result)new Wisemobile().setSmartArsAction(mContext,false);
		}
	}
}
