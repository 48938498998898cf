/*
 * Shows a modal popup over a dimmed, panel-styled window, with a title, HTML body and single
 * button that depend on the integer "type" extra of the launching intent. onCreate inflates the
 * layout, picks the texts and click action for that type, then shows the dialog. The button
 * handlers cancel the dialog, may broadcast an activity-finish action, may open the call screen,
 * and may stop the two services through closeService before finishing the activity. Types 0, 1 and
 * 500–502 end by showing the call screen and stopping services; 400 only closes; any other value
 * prompts for an update and stops services without the call screen.
 */
package kr.co.sellefen.wiseportal.library;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;

public class ConnectErrorActivity extends Activity{
	private static final String TAG = ConnectErrorActivity.class.getSimpleName();
	WiseSingleton wiseInstance;
	AlertDialog dialog;
	/**
	 * Holds the dialog built in onCreate; every button handler cancels through this field rather
	 * than through the local variable.
	 */
	private Dialog mDialog; 




	/**
	 * Stops the main service and the update service, each only when its WMCommonUtil check reads
	 * as true; setPackage limits each stop intent to this app's own package.
	 */
	private void closeService(){


		// String.valueOf followed by parseBoolean yields true only when the value's text is
		// "true", ignoring case; a null result becomes the text "null" and counts as false.
		if (Boolean.parseBoolean(String.valueOf(WMCommonUtil.getService(ConnectErrorActivity.this)))) {
			// service close call.
			Intent serverServiceIntent = new Intent(getPackageName() + ".WMSERVICE");
			serverServiceIntent.setPackage(getPackageName());
			serverServiceIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			stopService(serverServiceIntent);
		}
		if (Boolean.parseBoolean(String.valueOf(WMCommonUtil.getUpdateService(ConnectErrorActivity.this)))) {
			// service close call.
			Intent serverServiceIntent = new Intent(getPackageName() + ".WMUPDATESERVICE");
			serverServiceIntent.setPackage(getPackageName());
			serverServiceIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			stopService(serverServiceIntent);
		}
	}		

	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
		super.onApplyThemeResource(theme, resid, first);
		// With force set to true, the platform panel style is layered over the theme just applied,
		// so its attributes replace the matching ones of the base theme.
		theme.applyStyle(android.R.style.Theme_Panel, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A fresh LayoutParams replaces the window attributes and dims whatever lies behind the
		// activity; dimAmount runs from 0 (no dimming) to 1 (fully dark), so 0.6 darkens it
		// strongly.
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.dimAmount = (float) 0.6;
		getWindow().setAttributes(lp);



		// Both branches read the developer option that finishes activities as soon as they are
		// left, only to log its value; a missing setting or any other error is logged and onCreate
		// carries on.
		if (Build.VERSION.SDK_INT < 17) {			
			try {
				int i = Settings.System.getInt(getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES);
				WiseLog.d(TAG, "============= Developer Setting : " + i);
			} catch (Settings.SettingNotFoundException e) {
				WiseLog.e(TAG, "Android version low");
			} catch (Exception e) {
				WiseLog.e(TAG, "Developer Setting Error Message : " + e.getMessage());
			}

		} else {
			try {
				int i = Settings.System.getInt(getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES);			
				WiseLog.d(TAG, "============= Developer Setting : " + i);
			} catch (Settings.SettingNotFoundException e) {
				WiseLog.e(TAG, "Android version low");
			} catch (Exception e) {
				WiseLog.e(TAG, "Developer Setting Error Message : " + e.getMessage());
			}
		}

		wiseInstance = WiseSingleton.getInstance(ConnectErrorActivity.this);
		// Selects the message and button behaviour below; a missing extra defaults to 0, the
		// communication-error case.
		int type = this.getIntent().getIntExtra("type", 0);    		    		

		final View musicControlView;
		LayoutInflater inflater = (LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout and every view below are found through IDs that WMPCommon.getResourseIdByName
		// returns for the package name, resource type and entry name, not through compiled R
		// constants.
		musicControlView = inflater.inflate(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "layout", "d_warning_activity"), (ViewGroup) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "layout_root")));


		// The dialog cannot be dismissed by back press or an outside touch, and the cancel button
		// is hidden in every branch, so the action button is the only way out.
		Dialog dialog = new Dialog(ConnectErrorActivity.this);		    
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);		    		 
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));		    
		dialog.setTitle("");		    
		dialog.setCancelable(false);


		TextView popupTitle = (TextView)musicControlView.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "tv_popup_title"));
		WebView bodyText = (WebView)musicControlView.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "tv_body"));
		Button actionBtn = (Button)musicControlView.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "btn_action"));
		Button cancelBtn = (Button)musicControlView.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "btn_cancle"));
		RelativeLayout root = (RelativeLayout)musicControlView.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "lib_bg_top"));
		actionBtn.setTypeface(Typeface.MONOSPACE);
		cancelBtn.setTypeface(Typeface.MONOSPACE);
		popupTitle.setTypeface(Typeface.MONOSPACE);
		// Placeholder title; every branch below sets its own title over it.
		popupTitle.setText(Html.fromHtml("<b>알림</b>"));
		if (type == 0) {
			popupTitle.setText(Html.fromHtml("<b>통신 에러</b>"));
			// The body is HTML shown in a WebView; the asset base URL makes relative references
			// resolve against the app's assets folder.
			bodyText.loadDataWithBaseURL("file:///android_asset/", "<body style='word-break:break-all;text-align:center;'><font color=#212121>서버와의 통신이 원활하지 않습니다.<br>보이는ARS를 종료하고<br>음성ARS로 전환합니다.<br>이용에 불편을 드려 죄송합니다.</font><body>", "text/html", "utf-8", null);
			actionBtn.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {
					// Order for this type: close the popup, ask other running activities to finish
					// by broadcast, open the call screen, stop the services, then end this
					// activity.
					mDialog.cancel();										
					
					// The finish broadcast goes out only when checkRunningActivity, converted the
					// same way as in closeService, reads as true.
					if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.checkRunningActivity(ConnectErrorActivity.this, "*")))){
						Intent intent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
						sendBroadcast(intent);
					}
					WMCommonUtil.showCallScreen(ConnectErrorActivity.this);
					closeService();
					ConnectErrorActivity.this.finish();
				}
			});
			cancelBtn.setVisibility(View.GONE);
		}
		else if (type == 400) {
			popupTitle.setText(Html.fromHtml("<b>알림</b>"));
			bodyText.loadDataWithBaseURL("file:///android_asset/", "<body style='word-break:break-all;text-align:center;'><font color=#212121>단축코드 기능을 이용하실 수 없습니다.<br>이용에 불편을 드려 죄송합니다.</font><body>", "text/html", "utf-8", null);
			actionBtn.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {				
					mDialog.cancel();					
					ConnectErrorActivity.this.finish();
				}
			});
			actionBtn.setText("확인");
			cancelBtn.setVisibility(View.GONE);
		}
		else if (type == 1) {
			popupTitle.setText(Html.fromHtml("<b>안내</b>"));
			bodyText.loadDataWithBaseURL("file:///android_asset/", "<body style='word-break:break-all;text-align:center;'><font color=#212121>예기치 않은 오류가 발생하였습니다.<br>보이는ARS를  종료하고<br>음성ARS로 전환됩니다.<br>이용에 불편을 드려 죄송합니다.</font><body>", "text/html", "utf-8", null);
			actionBtn.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {	
					// Unlike types 0 and 500–502, this branch opens the call screen before the
					// popup is cancelled.
					WMCommonUtil.showCallScreen(ConnectErrorActivity.this);
					if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.checkRunningActivity(ConnectErrorActivity.this, "*")))){
						Intent intent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
						sendBroadcast(intent);
					}
					mDialog.cancel();
					closeService();
					ConnectErrorActivity.this.finish();
				}
			});
			cancelBtn.setVisibility(View.GONE);
		}else if(type == 500 || type == 501 || type == 502){
			popupTitle.setText(Html.fromHtml("<b>통신 에러</b>"));
			if(type == 500){
				bodyText.loadDataWithBaseURL("file:///android_asset/", "<body style='word-break:break-all;text-align:center;'><font color=#212121>Wi-Fi나 모바일 네트워크 연결이 되어있지 않습니다.<br>연결 후 다시 시도 해 주시기 바랍니다</font><body>", "text/html", "utf-8", null);
			}else if(type == 501){
				bodyText.loadDataWithBaseURL("file:///android_asset/", "<body style='word-break:break-all;text-align:center;'><font color=#212121>네트워크 연결이 원활하지 않습니다.<br>백그라운드 데이터 제한<br>(데이터 세이버 또는 절전모드)등을 끄고<br>다시 시도 해 주시기 바랍니다.</font><body>", "text/html", "utf-8", null);
			}else{
				bodyText.loadDataWithBaseURL("file:///android_asset/", "<body style='word-break:break-all;text-align:center;'><font color=#212121>네트워크 연결이 원활하지 않습니다.<br>다시 시도해 주시기 바랍니다.</font><body>", "text/html", "utf-8", null);
			}
			actionBtn.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {		
					mDialog.cancel();
					if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.checkRunningActivity(ConnectErrorActivity.this, "*")))){
						Intent intent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
						sendBroadcast(intent);
					}
					WMCommonUtil.showCallScreen(ConnectErrorActivity.this);
					closeService();
					ConnectErrorActivity.this.finish();
				}
			});
			cancelBtn.setVisibility(View.GONE);
		}
		else {
			// Reached by any type not matched above, for example 2 or 401; this button stops the
			// services but does not open the call screen.
			popupTitle.setText(Html.fromHtml("<b>안내</b>"));
			bodyText.loadDataWithBaseURL("file:///android_asset/", "<body style='word-break:break-all;text-align:center;'><font color=#212121>앱을 최신버전으로 업데이트 해주시기 바랍니다.\n이용에 불편을 드려 죄송합니다.</font><body>", "text/html", "utf-8", null);
			actionBtn.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v) {	
					mDialog.cancel();

					if(Boolean.parseBoolean(String.valueOf(WMCommonUtil.checkRunningActivity(ConnectErrorActivity.this, "*")))){
						Intent intent = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
						sendBroadcast(intent);
					}
					closeService();
					ConnectErrorActivity.this.finish();
				}
			});
			cancelBtn.setVisibility(View.GONE);
		}
		// Button styling is applied after the branch so it holds for every type.
		actionBtn.setTextColor(Color.GRAY);
		WMCommonUtil.setBackground(actionBtn, this.getResources().getDrawable(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "drawable", "d_btn_action_2")));
		dialog.setContentView(musicControlView);
		// Set before show, so by the time a button can be pressed, the handlers that read mDialog
		// find the dialog.
		mDialog = dialog;
		mDialog.setCancelable(false);
		mDialog.show();
	}

	@Override
	protected void onStop() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onStop();
	}
}
