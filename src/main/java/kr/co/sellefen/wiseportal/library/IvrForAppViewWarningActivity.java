/*
 * Shows a confirmation popup before a screen-guided ARS session, then either starts the package's
 * WMSERVICE service, signals acceptance by broadcast, or reports a refusal. onCreate fills the
 * connection fields from intent extras, falling back to the singleton's site list, then reads the
 * always-finish-activities system setting: at 1 it shows only a warning that finishes the
 * activity, at 0 it builds the popup in dialogShow. Once the activity resumes with the popup
 * built, a 4-second timer confirms automatically unless b_start was cleared first. The confirm
 * button, the timer and the cancel task share mDialog and b_start.
 */
package kr.co.sellefen.wiseportal.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;
import kr.co.sellefen.wiseportal.library.service.WMService;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class IvrForAppViewWarningActivity extends Activity {
	
	private static final String TAG = IvrForAppViewWarningActivity.class.getSimpleName();
	
	/**
	 * Stays true while the popup may still auto-confirm; onDestroy, StartWiseMobileSend and the
	 * cancel task clear it so the delayed runnable from onResume does nothing once the user has
	 * decided or the activity is gone.
	 */
	private boolean b_start = true;
	private String phoneNumber = "";
	private String siteIp = "";
	private String apsTemplate = "";
	private String serviceCode = "";
	private String siteCode = "";
	private String siteUpdatePort = "";
	private String sitePort = "";
	private String siteSSLPort = "";
	private String ssoData = "";
	private boolean apsFlg = false;
	/**
	 * Non-null only after dialogShow has run, so onResume uses it to tell whether the popup
	 * exists.
	 */
	WebView tv_body  = null;
	private Dialog mDialog;
	private WiseSingleton wiseInstance;
	private ArrayList<SiteInfoXMLModel> mSiteInfoList;
	private SharedPreferences mPref;
	/**
	 * mPopupFrom picks what a confirmation does: CALL_CATCH starts the service with a packet,
	 * SERVICE only records acceptance and broadcasts, and any other value makes confirm just close
	 * the popup.
	 */
	private static String FROM_POPUP_CALL_CATCH = "CALL_CATCH";
	private static String FROM_POPUP_SERVICE = "SERVICE";
	private String mPopupFrom = FROM_POPUP_CALL_CATCH;
	String temps="";
	
	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid,
			boolean first) {
		super.onApplyThemeResource(theme, resid, first);
		// Applied on top of every theme the activity receives, so the panel style overrides the
		// one it was given.
		theme.applyStyle(android.R.style.Theme_Panel, true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fresh LayoutParams replaces the window attributes so the activity window dims what is
		// behind it at 0.75 while the transparent dialog sits above.
		WindowManager.LayoutParams params =  new WindowManager.LayoutParams();
	    params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
	    params.dimAmount=0.75f;
	    getWindow().setAttributes(params);
		
		b_start = true;
		WiseLog.v(TAG, "============onCreate()");
		
		mPref = getSharedPreferences("wisemobile_preference", MODE_PRIVATE);
		Intent i = getIntent();
		
		// An absent or empty POPUP_FROM extra falls back to the call-catch flow.
		if(TextUtils.isEmpty(i.getStringExtra("POPUP_FROM"))){
			mPopupFrom = FROM_POPUP_CALL_CATCH;
		}else{
			mPopupFrom = i.getStringExtra("POPUP_FROM");
		}
		
		phoneNumber = i.getStringExtra("PHONE_NUMBER");
		apsTemplate = i.getStringExtra("APS_TEMPLATE");
		serviceCode = i.getStringExtra("SERVICE_CODE");
		apsFlg = i.getBooleanExtra("APS_MODE", false);
		
		wiseInstance = WiseSingleton.getInstance(this);
		
		siteCode = i.getStringExtra("SITE_CODE");
		siteSSLPort = i.getStringExtra("SITE_SSL_PORT");
        siteIp = i.getStringExtra("SITE_IP");
        sitePort = i.getStringExtra("SITE_PORT");
        siteUpdatePort = i.getStringExtra("SITE_UPDATE_PORT");
        ssoData = i.getStringExtra("SSO_DATA");
        
        // The site list is read only when one of the three address values is missing; each entry
        // whose code matches overwrites all three, so the last match wins, and a null siteCode
        // leaves the values as passed.
        if (WMPCommon.isEmpty(siteIp) || WMPCommon.isEmpty(sitePort) || WMPCommon.isEmpty(siteUpdatePort)) {
        	// siteinfo xml 에서 값을 설정한다.
            mSiteInfoList = wiseInstance.getSiteInfoXMLModel();
            
            for (SiteInfoXMLModel si : mSiteInfoList) {
                if (siteCode != null && siteCode.equals(si.getSiteCode())) {
                    siteIp = si.getSiteIp();
                    sitePort = si.getSitePort();
                    siteUpdatePort = si.getSiteUpdatePort();
                }
            }
        }
        
        // Stays 0 if reading the setting throws, so a failed lookup falls through to the normal
        // popup.
        int settingValue = 0;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                settingValue = Settings.System.getInt(this.getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES);
            } else {
            	settingValue = Settings.System.getInt(this.getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES);
            }
            WiseLog.d(TAG, "============= Developer Setting : " + settingValue);
           
        } catch (Settings.SettingNotFoundException e) {
            WiseLog.e(TAG, "Android version low");
        } catch(Exception e) {
            WiseLog.e(TAG, "Developer Setting Error Message : " + e.getMessage());
        }
        
        // At 1 the system destroys activities as soon as they leave the foreground, so the popup
        // flow is skipped and a non-cancelable notice asks the user to turn that setting off; its
        // button finishes the activity. A value other than 0 or 1 shows nothing, and tv_body stays
        // null in both of those cases.
        if (settingValue == 1) {
        	/*
        	 * 설정값이 on 일때 - 해당 메세지를 출력한 후 종료.
        	 * 활동보관안함 on 설정을 off 로 바꿔야 한다는 설명을 제시
        	 */
			AlertDialog.Builder alert_builder = new AlertDialog.Builder(this);

			alert_builder.setMessage("활동보관안함 설정이 사용함으로 되어있습니다. 설정을 변경해 주세요.").setCancelable(false).setPositiveButton("확인",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog.cancel();
							finish();
						}
					});
			alert_builder.create();
			// Kept in mDialog so onStop can dismiss the notice.
			mDialog = alert_builder.show();
        } else if (settingValue == 0) {
        	/*
        	 * 설정값이 off 일때 - 기존의 ARS 동작.
        	 */
			
			NotificationManager ivrnotiNmg = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// Removes this app's notification with id 1566 before the popup appears.
			ivrnotiNmg.cancel(1566);
        	dialogShow();
        }
		
	}
	
	@Override
	protected void onDestroy() {
		// Clearing the flag keeps a pending auto-confirm runnable from acting after destruction.
		b_start = false;
		super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		// 안내 다이얼로그가 만들어지지 않은 경우 (활동보관안함 설정 등)
		if (tv_body == null) {
			super.onResume();
			return;
		}
		tv_body.requestFocus();
		tv_body.invalidate();
		WiseLog.d(TAG, "onResume() : IvrForAppViewWarningActivity");
		// Each resume posts its own 4-second runnable; if b_start is still true when it fires, it
		// takes the same path as the confirm button, so an idle user accepts by default. Example:
		// resume at 0 s with no tap, and at 4 s the call-catch flow starts the service.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {
				WiseLog.e(TAG, "b_start " + b_start);
				if (b_start) {
					finish();
					mDialog.dismiss();
					if (mPopupFrom.equals(FROM_POPUP_CALL_CATCH)) {
						StartWiseMobileSend();
					} else if (mPopupFrom.equals(FROM_POPUP_SERVICE)) {
						confirmAndGoOnPacketProcess();
					}
				}
			}
		}, 4000);
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		WiseLog.v(TAG, "============onStop()" + wiseInstance.getIvrFlg()
		        + " // " + phoneNumber);
		// A dialog still showing when the activity stops is dismissed so its window is not leaked
		// when the activity is later destroyed.
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
		super.onStop();
	}
	
	/**
	 * Cancel path: reports the refusal to the site server (cipher/useUserCheck, useFlag 1), clears
	 * the IVR flags in the singleton, disables the auto-confirm, and stops the WMSERVICE service.
	 */
	private class SmartArsCancelSend extends AsyncTask<String, String, String> {
		private Context mTaskContext;
		
		public SmartArsCancelSend (Context c) {
			this.mTaskContext = c;
		}
		
		/**
		 * Takes the host from getSiteServerInfo index 0 and the port from index 3; if either is
		 * empty it returns false without sending, otherwise it returns what sendReport returns.
		 */
		private boolean sendSiteServer() {
			String hostName = "";
			String portNumber = "";
			
			hostName = WMPCommon.getSiteServerInfo(mTaskContext, 0);
			portNumber = WMPCommon.getSiteServerInfo(mTaskContext, 3);
			String phoneKey = WMPCommon.getPhoneInfo(mTaskContext);
			String libaryVersion = WMPCommon.getLibraryVersion();
			String pageName = getPackageName();
			
			if (WMPCommon.isNotEmpty(hostName) && WMPCommon.isNotEmpty(portNumber)) {
				String targetURL = "https://" + hostName + ":" +
						portNumber + "/cipher/useUserCheck";
				WiseLog.v(TAG, "====== CANCEL SEND = " + targetURL + "phonekey " +phoneKey+" useFlag "+"1");
				List<NameValuePair> updateData = new ArrayList<NameValuePair>();
				
				updateData.add(new BasicNameValuePair("phonekey", phoneKey));
				updateData.add(new BasicNameValuePair("useFlag", "1"));
				boolean bResult = WMPCommon.sendReport(mTaskContext, targetURL, updateData);
				return bResult;
			}
			
			return false;
		}
		
		@Override
		protected String doInBackground(String... params) {
			// The send result is ignored: the flags are cleared and the service stopped whether or
			// not the report got through.
			sendSiteServer();
			mDialog.dismiss();
			b_start = false;
			wiseInstance.setivrGcmClose(true);
			wiseInstance.setIvrFlg(false);
			// The action is the package name plus .WMSERVICE, and setPackage limits resolution to
			// this app, matching the intent used to start the service.
			Intent mWmpIntent = new Intent(getPackageName() + ".WMSERVICE");
			mWmpIntent.setPackage(getPackageName());
			stopService(mWmpIntent);
			return null;
		}
	}
	
	/**
	 * Clearing b_start first stops a later timer from starting the service a second time; the
	 * intent carries the site address values, a packet, RETURN_FLG and the SSO data, and is
	 * started through WMCommonUtil before the activity finishes.
	 */
	private void StartWiseMobileSend() {
		mDialog.cancel();
		b_start = false;
		
		Intent mWmpIntent = new Intent(getPackageName() + ".WMSERVICE");
		mWmpIntent.setPackage(getPackageName());
		mWmpIntent.putExtra("SITE_CODE", siteCode);
		mWmpIntent.putExtra("SITE_IP", siteIp);
		mWmpIntent.putExtra("SITE_PORT", sitePort);
		mWmpIntent.putExtra("SITE_UPDATE_PORT", siteUpdatePort);
		mWmpIntent.putExtra("SITE_SSL_PORT", siteSSLPort);
		
		// The default packet is built from phoneNumber with fixed arguments; when APS_MODE was set
		// it is replaced by an APS packet from phoneNumber and serviceCode, the template is added,
		// and APP_STATE becomes AGENT instead of IVR.
		String Packet = String.valueOf(WMCommonUtil.makePacket(phoneNumber, "1", "A", "3", ""));
		
		// Packet 만들기
		if (apsFlg) {
			mWmpIntent.putExtra("APS_TEMPLATE", apsTemplate);
			mWmpIntent.putExtra("APS_MODE", this.apsFlg);
			mWmpIntent.putExtra("APP_STATE", "AGENT");
			Packet = String.valueOf(WMCommonUtil.makeAPSPacket(phoneNumber, serviceCode));
		} else {
			mWmpIntent.putExtra("APP_STATE", "IVR");
		}
        mWmpIntent.putExtra("PACKET", Packet);
		mWmpIntent.putExtra("RETURN_FLG", true);
		mWmpIntent.putExtra("SSO_DATA", ssoData);
		
		WMCommonUtil.startService(getApplicationContext(), mWmpIntent);
		finish();
	}

	/**
	 * Used for the SERVICE flow: it sets the static acceptance flag on WMService before sending
	 * the POPUP_RESULT broadcast, so the flag is already set when the broadcast goes out.
	 */
	private void confirmAndGoOnPacketProcess() {
		// 확인한 것을 기억.
		WMService.IS_NETWROK_USAGE_USER_ACCEPT = true;
		sendBroadcast(new Intent(
				"kr.co.sellefen.wisemobile.POPUP_RESULT"));
	}
	
	/**
	 * Builds the confirm and cancel popup from layout and view ids looked up by name in the app's
	 * package, stores it in mDialog and tv_body, and shows it; onResume depends on both being set
	 * here.
	 */
	public void dialogShow() {
    
		LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "layout", "d_warning_activity"), 
		                    (ViewGroup) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "layout_root")));
				
		Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setTitle("");
		// Not cancelable, so back presses and outside taps can't close it; only the two buttons,
		// the timer or onStop dismiss it.
		dialog.setCancelable(false);
		
		TextView tv_title = (TextView)layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "tv_popup_title"));
		tv_title.setTypeface(Typeface.MONOSPACE);
		tv_title.setText(Html.fromHtml("<b>"+"보이는ARS 서비스 실행"+"</b>"));

		tv_body = (WebView)layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "tv_body"));
		Button btn_action = (Button)layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "btn_action"));
		btn_action.setTypeface(Typeface.MONOSPACE);
		btn_action.setText("확인");
		Button btn_cancel = (Button)layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "btn_cancle"));
		btn_cancel.setTypeface(Typeface.MONOSPACE);
		btn_cancel.setText("취소");
		
		// Confirm finishes the activity and dismisses the dialog first, then runs the flow chosen
		// by mPopupFrom.
		btn_action.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				mDialog.dismiss();
				if (mPopupFrom.equals(FROM_POPUP_CALL_CATCH)) {
					StartWiseMobileSend();
				} else if (mPopupFrom.equals(FROM_POPUP_SERVICE)) {
					confirmAndGoOnPacketProcess();
				}
				
			}
		});
		
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				mDialog.dismiss();
				// Cancel runs the refusal report and cleanup off the main thread, with the
				// activity passed as the task's context.
				new SmartArsCancelSend(IvrForAppViewWarningActivity.this).execute();
			}
		});
				
		// The dialog window is transparent and undimmed because the activity window already dims;
		// the second setLayout overrides the first, leaving full width and a height fitted to the
		// content.
		ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
		dialog.getWindow().setBackgroundDrawable(colorDrawable);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
		dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WebView.LayoutParams.WRAP_CONTENT);
		dialog.setContentView(layout);
		
		mDialog = dialog;
		// The Korean HTML asks whether to use ARS while viewing the screen and warns that mobile
		// data charges may apply; it is loaded with the asset folder as base URL after the
		// WebView's cache and history are cleared.
		String bodyHtml = "<body style='word-break:break-all;text-align:left;'><font color=#212121>" + 
	      					"화면을 보면서 ARS를 이용하시겠습니까?"+
	      					"<br>[본 서비스는 3G/4G망 이용 시 데이터 요금이 부과 될 수 있습니다.]" +
	      					"</font><body>";
		
		tv_body.clearCache(true);
		tv_body.clearHistory(); 
		tv_body.loadDataWithBaseURL("file:///android_asset/", bodyHtml, "text/html", "utf-8", null);
		mDialog.show();
    }
}
