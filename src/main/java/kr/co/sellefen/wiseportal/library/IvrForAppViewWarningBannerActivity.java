/*
 * Hosts a single non-cancelable warning dialog on a transparent, untitled activity. The TYPE extra
 * picks the dialog's title, body text, button labels and button actions, and the URL extra feeds
 * the banner and B_URL actions. onCreate reads both extras, registers a network-restart receiver
 * for the Restart type only, and then calls dialogShowBanner. The button listeners branch on the
 * same type string to open links, the in-call screen, settings or the store, end the call by
 * reflection, stop the package's WMSERVICE service and finish. Dismissing the dialog also finishes
 * the activity, and sendPacketMsg writes to the shared socket.
 */
package kr.co.sellefen.wiseportal.library;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;

import kr.co.sellefen.wisemobile.common.BaseTemplateExecute;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wisemobile.common.WiseMobileSocket;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;

public class IvrForAppViewWarningBannerActivity extends Activity {

	private final static String TAG = IvrForAppViewWarningActivity.class.getSimpleName();
	/**
	 * Assigned only at the end of dialogShowBanner, before show, so the button listeners that
	 * dismiss it always find it set.
	 */
	private Dialog mDialog;
	/**
	 * Set only by mReceiver, just before it finishes the activity; finish reads it to decide
	 * whether that receiver must be unregistered.
	 */
	private boolean isRestartFlg = false;
	/**
	 * Assigned in dialogShowBanner; onResume dereferences it, which relies on onCreate having
	 * built the dialog first.
	 */
	WebView tv_body = null;
	/**
	 * Reset to false each time a dialog is built and set to true once a listener dismisses it.
	 */
	boolean b_popupDismiss = false;
	String temps = "";

	/**
	 * Builds and shows the dialog for str_type. It inflates the layout, picks the title and body
	 * HTML, configures the two buttons, wires their listeners and stores the dialog in mDialog. A
	 * type not matched below gets the default title, a confirm label and the end-call prompt, and
	 * its action button hangs up. Every branch calls equals on str_type, so it must not be null.
	 */
	public void dialogShowBanner(final String str_url, final String str_type) {
		b_popupDismiss = false;
		// Resource ids are looked up by name against the running package, so d_warning_activity
		// and every view name used here must exist in the app that hosts this library.
		LayoutInflater li = (LayoutInflater)getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = li.inflate(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "layout", "d_warning_activity"), (ViewGroup) findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "layout_root")));

		Dialog d_codeNumberInput = new Dialog(this);
		d_codeNumberInput.requestWindowFeature(Window.FEATURE_NO_TITLE);
		d_codeNumberInput.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		d_codeNumberInput.setTitle("");
		// Non-cancelable, so neither the back key nor an outside tap closes the dialog; only the
		// listeners or an explicit dismiss do.
		d_codeNumberInput.setCancelable(false);


		TextView tv_popup_title = (TextView) layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "tv_popup_title"));
		tv_popup_title.setTypeface(Typeface.MONOSPACE);
		tv_popup_title.setText(Html.fromHtml("<b>" + "알림" + "</b>"));


		// Only the rooting and SmartArsOff types change the title; the Restart and fallback
		// branches set the same value already set above.
		if (str_type.equals("MenuFinishRootingV3") || str_type.equals("MenuFinishRootingV3_2")) {
			tv_popup_title.setText(Html.fromHtml("<b>" + "경고" + "</b>"));

		} else if (str_type.equals("MenuFinishSmartArsOff")) {
			tv_popup_title.setText(Html.fromHtml("<b>" + "안내" + "</b>"));

		} else if (str_type.equals("Restart")) {
			tv_popup_title.setText(Html.fromHtml("<b>" + "알림" + "</b>"));

		} else {

			tv_popup_title.setText(Html.fromHtml("<b>" + "알림" + "</b>"));
		}

		tv_body = (WebView) layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "tv_body"));
		final Button btn_action = (Button) layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "btn_action"));
		Button btn_cancel = (Button) layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "btn_cancle"));
		RelativeLayout libBgTop = (RelativeLayout) layout.findViewById(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "id", "lib_bg_top"));

		btn_action.setTypeface(Typeface.MONOSPACE);
		btn_cancel.setTypeface(Typeface.MONOSPACE);


		// This local shadows the field of the same name, and every branch below assigns it, so the
		// WebView always receives some body text.
		String temps = null;
		if(str_type.equals("banner")){
			// The banner type hides the top background view and warns that confirming ends the
			// call, which matches its action listener: open the URL, then hang up.
			libBgTop.setVisibility(View.GONE);
			btn_action.setText("확인");
			temps = "선택하신 내용의 상세 페이지로 이동하시겠습니까? <br><br>"
					+ "<font color='red'>[확인 선택시 통화는 자동 종료 됩니다.]";
		}
		else if(str_type.equals("smartArsFinish"))
		{
			btn_action.setText("확인");
			temps = "보이는ARS 화면을 닫으시겠습니까?";
		}
		else if(str_type.equals("PermissionFinish"))
		{
			temps = "해당 기능은 권한 허용이 필요합니다." +
					"\n\n'다시 묻지 않기'를 체크 하신 경우" +
					"\n[설정]>[권한]에서 해당 권한을 허용해 주세요.";
		}
		else if(str_type.equals("B_URL"))
		{
			temps = "앱이 설치되어 있지 않거나 최신앱으로<br>업데이트 후 서비스 이용이 가능합니다.";
		}
		else if(str_type.equals("MenuFinishRootingV3"))
		{
			btn_action.setText("확인");
			temps = "루팅된 핸드폰에서는 보이는ARS를<br>실행 할 수 없습니다.";
		}
		else if(str_type.equals("MenuFinishRootingV3_2"))
		{
			btn_action.setText("확인");
			temps = "V3 동작에 오류가 있어<br>보이는ARS를 실행 할 수 없습니다.";
		}
		else if(str_type.equals("MenuFinishSmartArsOff")){
			btn_action.setText("확인");
			temps = "본 거래는 음성ARS 서비스로<br>제공됩니다.";
		}
		else if(str_type.equals("MenuFinishV3"))
		{
			btn_action.setText("확인");
			temps =
					"보이는ARS를 사용하기 위해서는<br>V3 설치가 필요합니다.<br>V3를 설치하시겠습니까?";
		}
		else if(str_type.equals("Restart")){
			// Restart is a waiting notice. Cancel is hidden and the action button is blanked, made
			// unclickable and given a plain background, so the dialog stays up until the
			// NETWORK_RESTART broadcast finishes the activity.
			btn_action.setText("");
			btn_cancel.setVisibility(View.GONE);
			btn_action.setClickable(false);
			WMCommonUtil.setBackground(btn_action, getResources().getDrawable(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "drawable", "d_btn_cancel_2_n")));
			temps = "네트워크가 원활하지 않습니다.<br>재접속 시도 중입니다.";

		}
		else if(str_type.equals("backFinish"))
		{
			// backFinish swaps the button roles: the action button is labelled cancel and only
			// finishes, while the cancel button is labelled confirm and ends the call in its
			// listener.
			btn_action.setText("취소");
			btn_action.setTextColor(Color.parseColor("#666666"));
			btn_cancel.setText("확인");
			btn_cancel.setTextColor(Color.parseColor("#666666"));
			temps ="통화를 종료하시겠습니까?";
		}
		else
		{
			btn_action.setText("확인");
			temps = "통화를 종료하시겠습니까?";
		}


		// The body is loaded as centered HTML with the assets folder as base URL, and word-break
		// lets long lines wrap. The WebViewClient invalidates and refreshes the view when the page
		// finishes so the text redraws inside the dialog.
		tv_body.getSettings().setLoadWithOverviewMode(true);		tv_body.loadDataWithBaseURL("file:///android_asset/", "<body style='word-break:break-all;text-align:center;'>" + "<font color=#212121>" + temps + "</font>" + "<body>", "text/html",
				"utf-8", null);        tv_body.reload();        tv_body.setWebViewClient(new WebViewClient() {        	        	@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				view.invalidate();
				view.refreshDrawableState();
			}

		});


		btn_action.setOnClickListener(new View.OnClickListener()
		{

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {

				// Restart does nothing on click; its button is also made unclickable above.
				if (!str_type.equals("Restart")) {

					if (str_type.equals("smartArsFinish")) {
						TelephonyManager callerPhoneStatee = (TelephonyManager) IvrForAppViewWarningBannerActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
						// On API levels above KITKAT_WATCH, TelecomManager brings the in-call
						// screen forward with the dialpad. Older levels reach the same screen
						// through the hidden getITelephony method by reflection, and any failure
						// there is only printed. The call is not ended: send data is reset,
						// WMSERVICE is stopped and the activity closes.
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
							TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
							telecomManager.showInCallScreen(true);
						} else {

							TelephonyManager telephonyService = (TelephonyManager) IvrForAppViewWarningBannerActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
							try {
								Class c = Class.forName(telephonyService.getClass().getName());
								Method m = c.getDeclaredMethod("getITelephony");
								m.setAccessible(true);
								ITelephony telephonyService2 = (ITelephony) m.invoke(telephonyService);
								telephonyService2.showCallScreen();
								telephonyService2.showCallScreenWithDialpad(true);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						BaseTemplateExecute.wiseInstance.initTotalSendData();
						Intent intent = new Intent(getPackageName() + ".WMSERVICE");
						intent.setPackage(getPackageName());
						stopService(intent);
						finish();
						mDialog.dismiss();
						b_popupDismiss = true;

						return;
					}

					// Each remaining type first finishes the activity and dismisses the dialog.
					// The branches below still run, because finish only schedules the close.
					finish();
					mDialog.dismiss();
					b_popupDismiss = true;
					if (str_type.equals("banner"))
					{
						// The URL extra may hold several ';'-separated entries, and only the first
						// is opened: "a;b" opens a. split drops trailing empty strings, so ss is
						// empty only when str_url holds nothing but semicolons, and then the whole
						// string is parsed as the URI.
						String ss[] = str_url.split(";");
						if (ss.length == 0)
						{
							Uri uri = Uri.parse(str_url);
							Intent itloadEvent = new Intent(Intent.ACTION_VIEW, uri);
							itloadEvent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(itloadEvent);

							finish();

						}
						else // open the first linked URL, then end the call
						{

							// Opens the first entry, reports the call end with sendCallEndPacket,
							// then hangs up through the reflected endCall. A Throwable from the
							// reflection is only printed, so the data reset, service stop and
							// finish still run.
							try {
								WiseLog.e(TAG, "앱연동 URL : " + ss[0]);
								Intent itloadEvent = new Intent(Intent.ACTION_VIEW, Uri.parse(ss[0]));
								startActivity(itloadEvent);
								WMCommonUtil.sendCallEndPacket(IvrForAppViewWarningBannerActivity.this);

								TelephonyManager tm = (TelephonyManager) IvrForAppViewWarningBannerActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
								try {
									Class c = Class.forName(tm.getClass().getName());
									Method m = c.getDeclaredMethod("getITelephony");
									m.setAccessible(true);
									ITelephony telephonyService = (ITelephony) m.invoke(tm); // Get the internal ITelephony
									// object
									telephonyService.endCall(); // Ask the service to hang up the call
								} catch (Throwable e) {
									e.printStackTrace();
								}

								BaseTemplateExecute.wiseInstance.initTotalSendData();
								Intent intent = new Intent(getPackageName() + ".WMSERVICE");
								intent.setPackage(getPackageName());
								stopService(intent);
								finish();

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (str_type.equals("PermissionFinish")) {
						// Stops WMSERVICE without touching the call; the settings shortcut is on
						// the cancel button instead.
						Intent it = new Intent(getPackageName() + ".WMSERVICE");
						it.setPackage(getPackageName());
						stopService(it);
						finish();
					} else if (str_type.equals("B_URL")) {

						finish();
					} else if (str_type.equals("MenuFinishV3")) {
						// Opens the store listing through a market: URI, from an activity that was
						// already told to finish above.
						Intent intent1 = new Intent(Intent.ACTION_VIEW);
						intent1.setData(Uri.parse("market://details?id=com.ahnlab.v3mobileplus"));
						startActivity(intent1);
					} else if (str_type.equals("MenuFinishRootingV3") || str_type.equals("MenuFinishRootingV3_2")) {


					} else if (str_type.equals("MenuFinishSmartArsOff")) {

						TelephonyManager callerPhoneStatee = (TelephonyManager) IvrForAppViewWarningBannerActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
						// Same in-call screen switch as smartArsFinish, but WMSERVICE keeps
						// running and send data is not reset.
						if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
							TelecomManager telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
							telecomManager.showInCallScreen(true);
						} else {

							TelephonyManager telephonyService = (TelephonyManager) IvrForAppViewWarningBannerActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
							try {
								Class c = Class.forName(telephonyService.getClass().getName());
								Method m = c.getDeclaredMethod("getITelephony");
								m.setAccessible(true);
								ITelephony telephonyService2 = (ITelephony) m.invoke(telephonyService);
								telephonyService2.showCallScreen();
								telephonyService2.showCallScreenWithDialpad(true);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else if (str_type.equals("Restart")) {

					} else if (str_type.equals("backFinish")) {
						finish();
					} else {
						// Default end-call path: notify the server, hang up by reflection, reset
						// the send data, move the task to the background, then stop WMSERVICE.
						WMCommonUtil.sendCallEndPacket(IvrForAppViewWarningBannerActivity.this);

						TelephonyManager tm = (TelephonyManager) IvrForAppViewWarningBannerActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
						try {
							Class c = Class.forName(tm.getClass().getName());
							Method m = c.getDeclaredMethod("getITelephony");
							m.setAccessible(true);
							ITelephony telephonyService = (ITelephony) m.invoke(tm); // Get the internal ITelephony
							// object
							telephonyService.endCall(); // Ask the service to hang up the call
						} catch (Throwable e) {
							e.printStackTrace();
						}

						BaseTemplateExecute.wiseInstance.initTotalSendData();
						moveTaskToBack(true);
						finish();

						Intent intent = new Intent(getPackageName() + ".WMSERVICE");
						intent.setPackage(getPackageName());
						stopService(intent);
						finish();
					}
				}
			}
		});


		// Cancel-button labels are set per type after the action listener; types not listed here
		// keep the layout's own label.
		if (str_type.equals("PermissionFinish")) {
			btn_cancel.setText("바로가기");
		} else if (str_type.equals("smartArsFinish")) {
			btn_cancel.setText("취소");
		}

		if (str_type.equals("B_URL")) {
			btn_cancel.setText("상담사 연결");
		}

		// Matches only a TYPE extra that is present but empty.
		if (str_type.equals("")) {
			btn_cancel.setText("취소");
		}

		// The single-button types hide cancel and give the action button the d_btn_action_2
		// background instead.
		if (str_type.equals("MenuFinishRootingV3") || str_type.equals("MenuFinishRootingV3_2") || str_type.equals("MenuFinishSmartArsOff")) {
			btn_cancel.setVisibility(View.GONE);
			WMCommonUtil.setBackground(btn_action, getResources().getDrawable(WMPCommon.getResourseIdByName(getApplicationContext().getPackageName(), "drawable", "d_btn_action_2")));
		}
		btn_cancel.setOnClickListener(new View.OnClickListener() {	//닫기			
			@Override
			public void onClick(View v) {

				// Opens this app's details settings page in a new task, kept out of history and
				// recents so the user can grant the permission, then stops WMSERVICE and closes.
				if (str_type.equals("PermissionFinish")) {


					Intent intent = new Intent();
					intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					intent.addCategory(Intent.CATEGORY_DEFAULT);
					intent.setData(Uri.parse("package:" + getPackageName()));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
					startActivity(intent);

					Intent it = new Intent(getPackageName() + ".WMSERVICE");
					it.setPackage(getPackageName());
					stopService(it);
					finish();
				} else if (str_type.equals("B_URL")) {

					// Ends the current call, finishes, and then blocks the UI thread for 2000 ms
					// before dialing again with ACTION_CALL, which places the call at once and
					// needs the CALL_PHONE permission.
					WMCommonUtil.sendCallEndPacket(IvrForAppViewWarningBannerActivity.this);

					TelephonyManager tm = (TelephonyManager) IvrForAppViewWarningBannerActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
					try {
						Class c = Class.forName(tm.getClass().getName());
						Method m = c.getDeclaredMethod("getITelephony");
						m.setAccessible(true);
						ITelephony telephonyService = (ITelephony) m.invoke(tm); // Get the internal ITelephony
						// object
						telephonyService.endCall(); // Ask the service to hang up the call
					} catch (Throwable e) {
						e.printStackTrace();
					}


					finish();
					SystemClock.sleep(2000);

					// The two paths differ only in the code sent to sendSSOData, 9998 for
					// post_data and 9999 otherwise. Both dial the same number and carry RETURN_FLG
					// false and APP_STATE IVR.
					if (str_url.equals("post_data")) {
						Wisemobile wisemobile = new Wisemobile();
						wisemobile.sendSSOData(getApplicationContext(), "9998");
						Uri uri = Uri.parse("tel:15550000");

						Intent itLinkService = new Intent(Intent.ACTION_CALL, uri);
						itLinkService.putExtra("RETURN_FLG", false);
						itLinkService.putExtra("APP_STATE", "IVR");
						startActivity(itLinkService);
					} else {
						Wisemobile wisemobile = new Wisemobile();
						wisemobile.sendSSOData(getApplicationContext(), "9999");
						Uri uri = Uri.parse("tel:15550000");

						Intent itLinkService = new Intent(Intent.ACTION_CALL, uri);
						itLinkService.putExtra("RETURN_FLG", false);
						itLinkService.putExtra("APP_STATE", "IVR");
						startActivity(itLinkService);
					}

				} else if (str_type.equals("backFinish")) {

					// The confirm action for backFinish, the same hang-up, reset, background and
					// service-stop sequence as the action button's default path.
					WMCommonUtil.sendCallEndPacket(IvrForAppViewWarningBannerActivity.this);

					TelephonyManager tm = (TelephonyManager) IvrForAppViewWarningBannerActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
					try {
						Class c = Class.forName(tm.getClass().getName());
						Method m = c.getDeclaredMethod("getITelephony");
						m.setAccessible(true);
						ITelephony telephonyService = (ITelephony) m.invoke(tm); // Get the internal ITelephony
						// object
						telephonyService.endCall(); // Ask the service to hang up the call
					} catch (Throwable e) {
						e.printStackTrace();
					}

					BaseTemplateExecute.wiseInstance.initTotalSendData();
					moveTaskToBack(true);

					// 확인버튼 클릭 시
					finish();

					Intent intent = new Intent(getPackageName() + ".WMSERVICE");
					intent.setPackage(getPackageName());
					stopService(intent);
					finish();

				} else {
					// Other types close the dialog and activity without touching the call or the
					// service.
					finish();
					mDialog.dismiss();
					b_popupDismiss = true;
				}
			}
		});

		// Any dismissal, including the listeners' own mDialog.dismiss calls, finishes the
		// activity, so the dialog and the activity always close together.
		d_codeNumberInput.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				finish();
			}
		});

		// dialog 표시하기.
		d_codeNumberInput.setContentView(layout);
		mDialog = d_codeNumberInput;
		mDialog.setCancelable(false);
		mDialog.show();

		WiseLog.d(TAG, "dialog is show");

	}

	/**
	 * Registered in onCreate for the Restart type only. The broadcast sets isRestartFlg and then
	 * finishes, which makes finish unregister this receiver.
	 */
	BroadcastReceiver mReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			isRestartFlg = true;
			finish();
		}
	};

	@Override
	public void finish() {
		// isRestartFlg becomes true only inside mReceiver, so unregisterReceiver is reached only
		// after that receiver was registered and has fired.
		if(isRestartFlg){
			unregisterReceiver(mReceiver);
		}
		super.finish();
	}

	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid,
										boolean first) {
		super.onApplyThemeResource(theme, resid, first);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Making the window transparent and untitled before anything is shown leaves only the
		// dialog visible.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		Intent intent = getIntent();
		String str_type = intent.getStringExtra("TYPE");
		final String str_url = intent.getStringExtra("URL");

		WiseLog.d(TAG, "IvrForAppViewWarningBannerActivity startstr_type : " + str_type + "str_url" + str_url);

		try {
			// The developer option always_finish_activities is read only to be logged; both
			// branches read the same key, and a missing setting is caught and logged.
			int devState = 0;
			// Build.VERSION_CODES.JELLY_BEAN_MR1] -> API Level 17
			if (Build.VERSION.SDK_INT < 17) {
				// 디벨로퍼 설정 - 활동 끝내기 파라미터 API 레벨 17 미만
				devState = android.provider.Settings.System.getInt(getContentResolver(), "always_finish_activities");
			} else {
				// 디벨로퍼 설정 - 활동 끝내기 파라미터 API 레벨 17 이상
				devState = android.provider.Settings.System.getInt(getContentResolver(), "always_finish_activities");
			}
			WiseLog.d(TAG, "============= Developer Setting : " + devState);

		} catch (android.provider.Settings.SettingNotFoundException e) {
			WiseLog.e(TAG, "Android version low");
		} catch (Exception e) {
			WiseLog.e(TAG, "Developer Setting Error Message : " + e.getMessage());
		}

		// 라이브러리 리스타트 레시버 등록
		if(str_type.equals("Restart")){
			// Restart's dialog has no working button; this broadcast is what closes it.
			IntentFilter itFilter = new IntentFilter("wisemobile.wiseMobile.NETWORK_RESTART");
			registerReceiver(mReceiver, itFilter);
		}

		// Runs last, after the receiver is in place, so a restart broadcast can close the dialog
		// at any time after it appears.
		dialogShowBanner(str_url,str_type);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume follows onCreate, so tv_body is already set; focusing and invalidating it asks
		// the WebView to redraw.
		tv_body.requestFocus();
		tv_body.invalidate();
	}

	/**
	 * Checks the shared socket from BaseTemplateExecute.wiseInstance with WVsock. On failure it
	 * opens ConnectErrorActivity in a new task with CLEAR_TOP; otherwise it sends sendMsg through
	 * TCP_Send, and any exception is only printed.
	 */
	public void sendPacketMsg(String sendMsg) {
		WiseMobileSocket sock = new WiseMobileSocket();
		if (!sock.WVsock(BaseTemplateExecute.wiseInstance.getWiseSocket())) {
			// 소켓 접속 실패시 에러화면 노출
			Intent itErrorServerEvent = new Intent(getApplicationContext(), ConnectErrorActivity.class);
			itErrorServerEvent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            /*
            * 최상단 액티비티 체크
            * */
			itErrorServerEvent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(itErrorServerEvent);

		} else {
			try {
				WiseLog.e(TAG, "sendPacketMsg " + sendMsg);
				sock.TCP_Send(getApplicationContext(), sendMsg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
