/*
 * Runs one template screen for a host Activity. onCreate reads the launch Intent, takes the socket
 * from WiseSingleton and parses the template XML, then builds the top bar, the back and menu
 * buttons and an optional banner, and hands rendering to the BaseTemplate activity. A tapped
 * button goes through onClick into onClickProcess, which decodes the button's action and submit
 * strings, sends a packet over the shared socket or opens a picker or scanner, and may move on by
 * starting the template service and finishing. The static socket, progress dialog and context,
 * plus WiseSingleton flags such as activity hold, are shared with other screens. onCreate must run
 * first, because it sets mContext, activity and wiseInstance, which nearly every other method
 * dereferences.
 */
package kr.co.sellefen.wisemobile.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Parcelable;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.ahnlab.v3mobileplus.interfaces.V3MobilePlusResultListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.IvrForAppViewWarningBannerActivity;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.HttpAciivityData;
import kr.co.sellefen.wiseportal.library.common.SharedPreferenceUtil;
import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.link.OnUploadListener;
import kr.co.sellefen.wiseportal.library.link.WMBaseTemplateInterface;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.DataXmlParsing;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoParsing;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXmlParsing;
import kr.co.sellefen.wiseportal.library.service.RemoteService;
import kr.co.sellefen.wiseportal.library.service.RemoteServiceCallback;
import kr.co.sellefen.wiseportal.library.barcode.integration.IntentIntegrator;
import kr.co.sellefen.wiseportal.library.template.BaseTemplate;
import kr.co.sellefen.wiseportal.library.template.Template11;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class implements the V3, upload, download and template interfaces so the library can call
 * back into it: onResult and onCancel set stopFlg, and onSuccess continues the navigation that a
 * download interrupted.
 */
@SuppressLint("NewApi")
@TargetApi(23)
public class BaseTemplateExecute implements V3MobilePlusResultListener, OnUploadListener,
		WMBaseTemplateInterface, OnDownLoadListener {

	private static final String TAG = "BaseTemplateExecute";
	/**
	 * mHandler only acts on messages with this what value, and ChangeThread sends 1 every 300 ms
	 * while a finger is down.
	 */
	private static final int SEND_MSG = 1;
	
	public WebView web;

	public Button templateBtn;

	public DefalutTemplateLayout totalLayout;

	/**
	 * 좌측 버튼과 우측 버튼이 들어가 있는 공간
	 */
	public LinearLayout topLayout, shortLayout, bannerLayout; 

	public LinearLayout centerLayout; 

	public ListView listview; // 바로 가기 리스트

	/**
	 * Activity에서 넘어오는 Data 값
	 */
	public String templateId;
	public String requestFileName = "";
	public String phoneNumber = "";
	public String appState = "";
	public String siteDir = "";
	public String dataFileName;

	public String serviceCode;

	/**
	 * Parallel arrays filled by getList from shortkey.txt, where index i of each array describes
	 * the same shortcut line.
	 */
	public String[] dtmf_name, dtmf_code;

	public String resultActValue; // 다음 activity

	public boolean dataXmlFlg; // 데이터 XML 파일 유무

	/**
	 * Set in onCreate from templateParsing. setTemplateLayout builds the screen only while this is
	 * true.
	 */
	private boolean parsingCk = false; //XML 파싱

	public TemplateXMLModel xmlModel;

	public DataXMLModel dataModel; // Data XML을 파싱한 결과 Model 객체 생성

	public ArrayList<String> dataList; // Data 를 담을 리스트

	public ArrayList<String[]> dataListArray; // 컨텐츠 ID와 URL 이 담긴

	public ArrayList<String> codeDateList; // Data 중 코드의 Data값을 담을

	/**
	 * Filled through BaseTemplate.setSendDataValue during onClickProcess, and set back to null
	 * whenever a click is rejected or onResume clears the duplicate-click guard.
	 */
	public String sendDataValue = null; // 서버로 전송할 Data 값

	public boolean inputFlg = false; // Text 창이 존재하는지 유무

	private AlertDialog mAlertDialog;

	public SharedPreferences prefs;

	public boolean inputCk = false, inputMinCk = false;

	protected boolean encDataCk = false;

	public Uri imageUri;

	/**
	 * Static, so every instance shares it. Each onCreate reassigns it from
	 * WiseSingleton.getInstance.
	 */
	public static WiseSingleton wiseInstance;
	
	public BaseTemplateExecute mActivity;

	/**
	 * Receives the repeated what=1 messages that ChangeThread posts while the screen is touched,
	 * and only logs the pending send value.
	 */
	Handler mHandler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			if (msg.what == SEND_MSG) {
				WiseLog.w(TAG, "Handler ======================> sendDataValue : " + sendDataValue);
			}
		};
	};

	/**
	 * 사진 파일 이름
	 */
	public String photoImgName;

	/**
	 * 전송할 사진 파일 경로
	 */
	public String photoImgPath;

	/**
	 * Set true by onResult and onCancel and read back through getCancel. Nothing in this class
	 * clears it again.
	 */
	boolean stopFlg = false;
	
	private Dialog mMenuDialog;
	
	private OnApplyDataListener mApplyListener;

	/**
	 * Static, so the context of the latest onCreate is the one that every instance and the static
	 * showDialog use.
	 */
	private static Context mContext;

	private Activity activity;

	/**
	 * Static and shared. It is refreshed from wiseInstance before each send and when the restart
	 * broadcast arrives, so a reconnected service socket replaces the stale one.
	 */
	public static Socket socket;

	/**
	 * Set by connectBindService. onStop unbinds only while this is true and then clears it, so
	 * unbindService is not called twice.
	 */
	private boolean mIsBound;

	public byte btBuff[] = new byte[2048];

	final int HIDE = 1;
	final int CLOSE = 2;
	final int HANG_UP = 4;

	/**
	 * While true, setNextIamge and goNextImage keep rescheduling each other every 3 seconds.
	 * goNext, goPrev and onDestroy clear it, which stops the automatic rotation after the next
	 * tick.
	 */
	boolean b_banner = true;
	
	/**
	 * 버튼 중복 터치 방지용 변수
	 */
	public boolean buttonClickCk = true;

	boolean backCk = true;

	public Intent intent;

	public String videoThumbnail;

	public Context baseContext;

	/**
	 * Progress Dialog 변수
	 */
	public static TransparentProgressDialog progress;

	private ViewPager mPager;

	/**
	 * 화면 터치 유무
	 */
	private boolean flag;

	public ListViewAdapter adapter;

	private ChangeThread thd;

	public EditText editsearch; // 단축 검색

	public ImageButton btn_search, btn_search_del;

	/**
	 * Backing list of the shortcut adapter. getList appends to it, so the back-button handler
	 * clears it before initListView to avoid duplicate rows.
	 */
	public ArrayList<DTMF> arraylist = new ArrayList<DTMF>();

	/**
	 * onClick processes a button only while this is true. When onClick rejects a click it sets
	 * this back to true.
	 */
	private boolean webViewChangeFlg = true;

	private Button backBtn;

	/**
	 * One-shot timer used by restartService. MyTimer cancels it and sets it to null after firing,
	 * so restartService creates a new one next time.
	 */
	Timer mTimer = new Timer();

	RemoteService mService = null;

	/**
	 * onSuccess decrements this for each completed download when n_donwloadCode is 3.
	 */
	private int mDownLoadCnt = 0;

	private AsyncTask<String, String, String> uploadTask = null;

	private ProgressDialog dialog = null;

	private AlertDialog multiDialog = null;

	public boolean finishFlg = true;

	/**
	 * Dialog id passed to activity.showDialog in restartService and dismissed by MyTimer.
	 */
	private final int DIALOG_CONNECT = 0;
	public final int DIALOG_SEND_FILE = 1;
	public final int DIALOG_SEND_MULTI_FILE = 2;

	private int fileCnt = 0;

	private String V3AuthKey = "YOUR_V3_AUTH_KEY";

	private String V3LiceneceKey = "YOUR_V3_LICENSE_KEY";

	private boolean inputValidCk = false;

	private V3MobilePlusCtl mV3MPlusCtl = null;

	String videoPath = "";

	long videoId = 0L;

	/**
	 * Number of banners. The pager exposes COUNT*3 pages and treats the middle third, positions
	 * COUNT..2*COUNT-1, as the real ones. getJsonData sets it to 0 and recounts it from the server
	 * list.
	 */
	private int COUNT = 3;

	/**
	 * mURl, mClickUrl and mbannerType are parallel lists: getJsonData adds one entry to each for
	 * every banner it keeps, so index i describes the same banner in all three.
	 */
	private ArrayList<String> mURl = new ArrayList<String>();

	private ArrayList<String> mImagePath = new ArrayList<String>();

	private ArrayList<String> mClickUrl = new ArrayList<String>();
	
	private ArrayList<String> mbannerType = new ArrayList<String>();

	/**
	 * Banner index in the range 0..COUNT-1. The page shown is always mPrevPosition + COUNT.
	 */
	private int mPrevPosition;

	public boolean locationFlg = false;

	/**
	 * The last view passed to onClick. reStartHandler replays the click on it after a service
	 * restart.
	 */
	private View templateView;
	
	private boolean receiverRegisterFlg = false;

	/**
	 * These result fields carry picker and scanner results from onActivityResult into the intent
	 * that onSuccess builds once a missing template has been downloaded.
	 */
	Bundle result_bundle = null;
	String result_string = "";
	String image_path = "";
	String sendPacketData = "";
	boolean barcodeResult = false;
	boolean successFlg = false;
	String templateXmlTemp = "";
	/**
	 * Tells onSuccess which flow started the download. 1 means onActivityResult, which then starts
	 * the result template. 2 means callActivity, which opens templateXmlTemp. 3 only decrements
	 * mDownLoadCnt.
	 */
	int n_donwloadCode = 0;

	/**
	 * Asks for a runtime permission and, when it is already granted, runs the action directly.
	 * Request codes: 3 for location (map), 1 for camera, 2 for barcode. The platform delivers the
	 * grant result to the host activity with these codes.
	 */
	private void checkPermission(String action) {

		// "map" needs fine location. Every other action is checked against the camera permission.
		if (action.equals("map")) {

			if (baseContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
					!= PackageManager.PERMISSION_GRANTED) {

				((BaseTemplate) activity).requestPermissions(
						new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 3);
			} else {
				goMap();
			}
		} else {
			if (baseContext.checkSelfPermission(Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED) {
				// Without camera permission, an action other than camera or barcode does nothing
				// at all.
				if (action.equals("camera")) {
					((BaseTemplate) activity).requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
				} else if (action.equals("barcode")) {
					((BaseTemplate) activity).requestPermissions(
							new String[]{Manifest.permission.CAMERA}, 2);
				} else if (action.equals("barcode")) {
					((BaseTemplate) activity).requestPermissions(
							new String[]{Manifest.permission.CAMERA}, 2);
				}

			} else {
				if (action.equals("camera")) {
					goCamera();
				} else if (action.equals("barcode")) {
					goBarcode();
				}
			}
		}

	}

	/**
	 * Binds to the app's own RemoteService through an implicit action. setPackage limits
	 * resolution to this package, as Android requires for implicit service intents.
	 */
	private void connectBindService() {

		WiseLog.d(TAG, "============> connectBindService()");

		Intent remoteIntent = new Intent(mContext.getPackageName() + ".service.RemoteService");
		remoteIntent.setPackage(mContext.getPackageName());
		activity.bindService(remoteIntent, mConnection, Context.BIND_AUTO_CREATE);

		// Set as soon as the bind is requested. onStop checks it before unregistering the callback
		// and unbinding.
		mIsBound = true;
	}

	/**
	 * 요청한 템플릿 파일이 없으면 다운로드하고, 있으면 템플릿 서비스를 시작한다.
	 */
	public void callActivity(String requestFileName) {

		// The template file is looked up in the site's work directory. When it is present the
		// screen switches at once; when it is missing it is downloaded first.
		String path = WMCommonUtil.workPath(siteDir);

		// Saved so that onSuccess, under code 2, can open this same file after the download
		// finishes.
		templateXmlTemp = requestFileName; // 다시 받을 파일 이름이 저장된다.

		boolean fileCk = WMCommonUtil.isExistFile(requestFileName, path);

		// Missing file: mark the download as code 2 and fetch just this one file. onSuccess then
		// starts the template service.
		if (!fileCk) {

			n_donwloadCode = 2;

			WiseLog.e(TAG, requestFileName + "========> 파일 없음 <=============" + path);

			SiteInfoXMLModel sSiteInfoXMLModel = getSiteInfoXmlModel(siteDir);

			// Without site info there is no server address, so the request ends silently and the
			// current screen stays.
			if (sSiteInfoXMLModel == null) {
				return;
			}
			
			ArrayList<String> groupFileName = new ArrayList<String>();

			groupFileName.add(requestFileName);

			// Passing this as the listener makes the task report back through onSuccess and
			// onFail.
			new DownLoadFileTask(mContext, this, phoneNumber, sSiteInfoXMLModel.getSiteIp(),
					sSiteInfoXMLModel.getSiteUpdatePort(), siteDir, groupFileName,
					"1").executor();
		} else {

			SiteInfoXMLModel sSiteInfoXMLModel = getSiteInfoXmlModel(siteDir);

			if (sSiteInfoXMLModel == null) {
				return;
			}
			
			// The template service receives the launch parameters plus the site address,
			// presumably so it can fetch further files. This screen then finishes, so only the new
			// template stays in front.
			Intent intent = new Intent(mContext.getPackageName() + ".TEMPLATE_SERVICE");
			intent.setPackage(mContext.getPackageName());

			intent.putExtra("PHONE_NUMBER", phoneNumber);
			intent.putExtra("REQUEST_FILE_NAME", requestFileName);
			intent.putExtra("APP_STATE", appState);
			intent.putExtra("SITE_DIR", siteDir);
			intent.putExtra("DATA_FLG", dataXmlFlg);
			intent.putExtra("DATA_FILE_NAME", dataFileName);
			intent.putExtra("SITE_IP", sSiteInfoXMLModel.getSiteIp());
			intent.putExtra("SITE_UPDATE_PORT", sSiteInfoXMLModel.getSiteUpdatePort());
			WMCommonUtil.startService(mContext, intent);

			// Activity hold is released before finishing, so a shared hold from a server submit
			// does not block the next screen's navigation.
			wiseInstance.setActivityHold(false);

			activity.finish();

		}

	}

	/**
	 * Parses the template XML at siteDir/requestFileName into xmlModel. Any exception is logged
	 * and gives false, and true means the parser produced a model.
	 */
	private boolean templateParsing(String siteDir, String requestFileName) {

		try {
			TemplateXmlParsing parser = new TemplateXmlParsing(baseContext);
			String fileName = WMCommonUtil.parsingPath(siteDir, requestFileName);
			parser.xmlPullParsingResponseBody(fileName);
			xmlModel = parser.getXmlModel();

		} catch (Exception e) {
			WiseLog.e(TAG, "Template XML 파싱 에러 - " + e.getMessage());
			return false;
		}

		return xmlModel != null;
	}

	/**
	 * Returns true when the template has no addons value. Otherwise the value must equal one entry
	 * of WMConst.ADDONSLIST exactly: with addons "checkunit", the method passes only if that exact
	 * string is listed. onCreate shows error type 1 on false.
	 */
	public boolean checkAddonsList() {

		String xmladdons = xmlModel.getAddons();

		if (xmladdons != null && !xmladdons.equals("")) {

			// Matching is case-sensitive and whole-string. A partial or differently cased name
			// returns false.
			for (int i = 0; i < WMConst.ADDONSLIST.length; i++) {

				if (xmladdons.equals(WMConst.ADDONSLIST[i])) {

					WiseLog.d(TAG, WMConst.ADDONSLIST[i]);

					return true;
				}

			}
			return false;
		} else {

			return true;
		}
	}

	/**
	 * Checks the legacy secure setting that lists the allowed location providers. When "gps" is
	 * not in it, a dialog offers the location settings (cancel finishes the screen) and false is
	 * returned, so the caller should stop.
	 */
	@Override
	public boolean checkGpsService() {

		String gps = Settings.Secure.getString(activity.getContentResolver(), "location_providers_allowed");

		WiseLog.w(TAG, "## Check gps service ##");

		// Substring search, so any provider string containing "gps" counts as enabled.
		if (gps.indexOf("gps", 0) < 0) {

			WiseLog.w(TAG, "========> GPS status : OFF");

			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle("GPS 설정 변경");
			builder.setMessage("GPS설정이 사용 안함으로 되어있습니다. 설정을 변경 하시려면 확인을 눌러주세요.");
			builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Intent settingIntent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
					settingIntent.addCategory("android.intent.category.DEFAULT");
					activity.startActivity(settingIntent);
				}
			}).setNegativeButton("취소", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.cancel();
					activity.finish();
				}
			}).create().show();

			return false;
		}

		WiseLog.w(TAG, "========> GPS status : ON");

		return true;
	}

	/**
	 * Parses dataxml/dataFileName into dataModel and copies its lists into the fields. Returns
	 * false when the parser yields no model or throws.
	 */
	@Override
	public boolean dataParsing() {

		try {
			DataXmlParsing parser = new DataXmlParsing(mContext.getApplicationContext());

			String fileName = WMCommonUtil.parsingPath("dataxml", dataFileName);

			parser.xmlPullParsingResponseBody(mContext, fileName);

			dataModel = parser.getXmlModel();

			if (dataModel != null) {

				dataList = dataModel.getDataList();
				dataListArray = dataModel.getDataListArray();

				// codeDateList is replaced only when the new model has code entries, so an empty
				// result keeps the previous list.
				if (dataModel.getCodeDataList().size() > 0) {
					codeDateList = dataModel.getCodeDataList();
				}

				WiseLog.d(TAG, "DataList size = " + dataList.size() + " | List = " + dataList);

				return true;
			}

			WiseLog.d(TAG, "Data XML 파싱 실패");

			return false;

		} catch (Exception e) {
			WiseLog.e(TAG, "Data XML 파싱 에러 - " + e.toString());
			return false;
		}
	}

	/**
	 * Builds the chrome around a template: the top bar with its back button and, in the IVR state,
	 * a menu button, plus either a banner area or a hidden banner slot. The screen body itself is
	 * drawn later by the activity's displayTempalte.
	 */
	public void displayMainViewOfXml() {

		WiseLog.d(TAG, "displayMainViewOfXML");

		// The layout is reused when the host already set one, so repeated calls do not replace the
		// view tree.
		if (totalLayout == null) {
			totalLayout = new DefalutTemplateLayout(baseContext);
		}

		// The top and center containers are looked up by the numeric ids 0 and 1 inside
		// totalLayout.
		topLayout = (LinearLayout) totalLayout.findViewById(0);
		centerLayout = (LinearLayout) totalLayout.findViewById(1);

		// With logging enabled, tapping the top bar shows the current template file name.
		if (WiseLog.isLogPrint()) {
			topLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Toast.makeText(baseContext, requestFileName, Toast.LENGTH_SHORT).show();
				}
			});
		}

		// WMCommonUtil draws the top bar from the template model and returns the back button,
		// which is wired up below.
		backBtn = WMCommonUtil.getDisplayBaseTemplate(baseContext, topLayout, centerLayout, appState, siteDir,
				xmlModel, wiseInstance.getSpeakerFlg());

		// The back button has two modes. When the template's addons contain shortkey.txt it opens
		// the shortcut search panel; otherwise it sends the template's back DTMF to the server.
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				backBtn.requestFocus();

				if (xmlModel != null) {

					// While the shortcut panel is open the back button is disabled and tagged
					// "false". The panel's cancel button re-enables it and tags it "true".
					if (xmlModel.getAddons().contains("shortkey.txt")) {

						String filePath = String.valueOf(WMCommonUtil.parsingPath(siteDir, "shortkey.txt"));

						WiseLog.e(TAG, "filePath " + filePath);

						if (new File(filePath).exists()) {

							arraylist.clear();
							initListView();
							backBtn.setTag("false");
							backBtn.setEnabled(false);

						} else {

							// A missing shortkey.txt sends the user to the error screen with type
							// 400.
							Intent errorIntent = new Intent(mContext, ConnectErrorActivity.class);
							errorIntent.putExtra("type", 400);
							errorIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							errorIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							mContext.startActivity(errorIntent);
						}

					} else {

						String backDtmf;

						// The back DTMF is used only when the template also defines a back image.
						// Without one the code is "" and tapping back sends nothing.
						if (WMCommonUtil.isNotEmpty(xmlModel.getBackImg())) {
							backDtmf = xmlModel.getBackDtmf();
						} else {
							backDtmf = "";
						}

						WiseLog.w(TAG, " ==========> 서버에 보낼 DTMF 값 : " + backDtmf);

						if (WMCommonUtil.isNotEmpty(backDtmf)) {

							progress = TransparentProgressDialog.show(mContext, "", "", true, true, null);

							String dtmf_Data = WMCommonUtil.makePacket(phoneNumber, "1", "B", "1", backDtmf);
							sendPacketMsg(dtmf_Data);

							// Cleared after sending, so sendPacketMsg refuses further taps with
							// the "already selected" toast until onResume restores the flag.
							buttonClickCk = false;
						}
					}
				}
			}
		});

		// Resource ids are looked up by name, and 0 means the drawable does not exist, which
		// suppresses the menu button.
		int menuBtnP = WMPCommon.getResourseIdByName(mContext.getPackageName(), "drawable", "d_menu_btn_p");
		int menuBtnN = WMPCommon.getResourseIdByName(mContext.getPackageName(), "drawable", "d_menu_btn_n");

		// IVR 상태에서만 메뉴 버튼을 추가한다.
		if (menuBtnP != 0 && appState.equals("IVR")) {

			// The 44 dp square is converted to pixels for the current screen density.
			int btnWidth = WMCommonUtil.dipToPixel(baseContext, 44);
			int btnHeight = WMCommonUtil.dipToPixel(baseContext, 44);

			Button menuBtn = new Button(baseContext);

			// With no banner the button sits 10 px from the bottom-right corner. With a banner its
			// bottom margin becomes the 50 dp banner height, so it stays above the banner strip.
			// Both margins are raw pixels.
			if (xmlModel.getBanner().equals("")) {

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.bottomMargin = 10;
				params.rightMargin = 10;
				menuBtn.setLayoutParams(params);

			} else {

				int bannerHeight = WMCommonUtil.dipToPixel(baseContext, 50);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				params.bottomMargin = bannerHeight;
				params.rightMargin = 20;
				menuBtn.setLayoutParams(params);
			}

			Drawable btn_p = mContext.getResources().getDrawable(menuBtnP);

			// When both drawables exist, changeDrawable combines them into one state-dependent
			// background. Otherwise only the first drawable is used.
			if (menuBtnN != 0) {
				WMCommonUtil.setBackground(menuBtn,
						WMCommonUtil.changeDrawable(btn_p, mContext.getResources().getDrawable(menuBtnN)));
			} else {
				WMCommonUtil.setBackground(menuBtn, btn_p);
			}

			menuBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showMenuDialog();
				}
			});

			// The shortcut panel starts hidden, and initListView shows it.
			shortLayout = (LinearLayout) totalLayout.findViewById(4);

			if (shortLayout != null) {
				shortLayout.setVisibility(View.GONE);
			}

			// A banner value is passed to getJsonData, which loads the banner list in the
			// background and fills the banner lists and COUNT.
			if (!xmlModel.getBanner().equals("")) {

				LinearLayout banner = (LinearLayout) ((LayoutInflater) mContext
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
						WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "layout",
								"banner"), null);

				int bannerHeight = WMCommonUtil.dipToPixel(baseContext, 50);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT, bannerHeight);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				banner.setLayoutParams(params);

				new getJsonData(xmlModel.getBanner()).execute(new String[0]);

				totalLayout.addView(menuBtn);
				WMCommonUtil.setMenuButton(menuBtn);

				bannerLayout = (LinearLayout) totalLayout.findViewById(3);

			} else {

				// Without a banner, the banner slot (id 3) is hidden so it takes no space.
				totalLayout.addView(menuBtn);
				WMCommonUtil.setMenuButton(menuBtn);

				bannerLayout = (LinearLayout) totalLayout.findViewById(3);

				if (bannerLayout != null) {
					bannerLayout.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Opens the shortcut search panel: slides it in, loads shortkey.txt through getList, focuses
	 * the search box with the keyboard, and filters the list as the user types.
	 */
	private void initListView() {

		// The panel is made visible before the slide-in animation starts.
		shortLayout.setVisibility(View.VISIBLE);

		listview = (ListView) totalLayout.findViewById(WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(),
						"id", "listview"));

		listview.setScrollBarStyle(WMPCommon.getResourseIdByName(baseContext.getPackageName(), "style",
						"scrollbar_shape_style"));

		listview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				WMCommonUtil.dipToPixel(mContext, 250)));

		listview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

		// A fade delay of 500000 ms, about 8 minutes, keeps the scroll bar visible for practically
		// the whole session.
		listview.setScrollBarDefaultDelayBeforeFade(500000);

		Animation am = AnimationUtils.loadAnimation(mContext.getApplicationContext(),
				WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "anim", "right_start"));

		am.setAnimationListener(new Animation.AnimationListener() {

			@TargetApi(Build.VERSION_CODES.M)
			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@SuppressLint("NewApi")
			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@SuppressLint("NewApi")
			@Override
			public void onAnimationStart(Animation animation) {

				// The list is hidden when the animation starts and is shown again only once typed
				// text matches something.
				listview.setVisibility(View.GONE);
			}
		});

		shortLayout.startAnimation(am);

		RelativeLayout relListview = (RelativeLayout) totalLayout.findViewById(WMPCommon.getResourseIdByName(
						mContext.getApplicationContext().getPackageName(), "id", "rel_list"));

		btn_search = (ImageButton) totalLayout.findViewById(WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(),
						"id", "btn_search"));

		editsearch = (EditText) totalLayout.findViewById(WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(),
						"id", "search"));

		btn_search_del = (ImageButton) totalLayout.findViewById(WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(),
						"id", "btn_search_del"));

		final ImageButton btn_cancel = (ImageButton) totalLayout.findViewById(WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(),
						"id", "btn_cancel"));

		final ImageButton btn_search_back = (ImageButton) totalLayout.findViewById(WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(),
						"id", "btn_search"));

		// If loading or validating shortkey.txt fails, the panel closes and the error screen with
		// type 400 opens.
		boolean ck = getList();

		if (!ck) {
			shortLayout.setVisibility(View.GONE);
			Intent intent = new Intent(mContext, ConnectErrorActivity.class);
			intent.putExtra("type", 400);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			mContext.startActivity(intent);
			return;
		}

		// The search header takes the top bar's current height, so it covers the bar exactly. The
		// height is 0 if the bar has not been laid out yet.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				topLayout.getHeight());

		relListview.setLayoutParams(params);

		editsearch.requestFocus();
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editsearch, 0);

		editsearch.setText("");
		listview.setVisibility(View.VISIBLE);

		// Clearing the search also hides both the list and the clear button until new text is
		// typed.
		btn_search_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				editsearch.setText("");
				listview.setVisibility(View.GONE);
				btn_search_del.setVisibility(View.GONE);

			}
		});

        String strSearchHint = "단축번호를 입력하세요.";
        
        editsearch.setHint(strSearchHint);
        
		btn_search_del.setVisibility(View.GONE);

		// Cancel undoes what the back button did: it enables the back button again, restores its
		// "true" tag, hides the panel and closes the keyboard.
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				backBtn.setEnabled(true);
				backBtn.setTag("true");

				shortLayout.setVisibility(View.GONE);

				editsearch.setText("");
				InputMethodManager input = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
				input.hideSoftInputFromWindow(editsearch.getWindowToken(), 0);
			}
		});

		editsearch.setImeOptions(EditorInfo.IME_ACTION_DONE);

		// Only the Done action is consumed, by hiding the keyboard. Other editor actions return
		// false and get default handling.
		editsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

				boolean ck = false;

				if (actionId == EditorInfo.IME_ACTION_DONE) {

					editsearch.requestFocus();
					InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editsearch.getWindowToken(), 0);
					ck = true;
				}

				return ck;

			}
		});

		editsearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable editable) {

				String text = editsearch.getText().toString();

				// adapter.filter returns a count, and 0 hides the list, as does empty text. Once
				// text is non-empty the clear button appears, and only its own click hides it
				// again.
				int ck = adapter.filter(text);
				if (ck == 0 || text.equals(""))
				{
				    listview.setVisibility(View.GONE);
				}
				else
				{
			        listview.setVisibility(View.VISIBLE);				    
				}

                if (!text.equals(""))
                {
                    btn_search_del.setVisibility(View.VISIBLE);
                }
			}
		});

	}

	/**
	 * Reads shortkey.txt, validates each line as "code;name", and fills dtmf_code, dtmf_name,
	 * arraylist and the adapter. Returns true only when every line passed. An unreadable file
	 * gives an empty result and false, and so does any exception.
	 */
	public boolean getList() {

		try {

			boolean ck = false;
			String temp;

			String p = String.valueOf(WMCommonUtil.parsingPath(siteDir, "shortkey.txt"));

			File parsingPath = new File(p);

			try {

				FileInputStream file = new FileInputStream(parsingPath);

				BufferedReader in = new BufferedReader(new InputStreamReader(file, "UTF-8"));

			    boolean firstLine = true;

				String line = null;

				StringBuffer data = new StringBuffer();

				while ((line = in.readLine()) != null) {	

					// A leading byte order mark is removed from the first line, so the first code
					// is not rejected by the digit check.
					if (firstLine)
					{
					    if (line.startsWith("\uFEFF"))
					    		{
					    		line = line.substring(1);
					    		}
						firstLine = false;
					}
					
				    // Each line is followed by "☆" before splitting. For "101;Balance" and
				    // "102;Transfer" the text is "101;Balance☆102;Transfer☆", which splits into 2
				    // entries because split drops trailing empty strings.
				    data.append(line+"☆");
					
				}

				file.close();

                WiseLog.e(TAG, data.toString());

                temp = data.toString();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				temp = "";
			} catch (IOException e) {
				e.printStackTrace();
				temp = "";
			}

			// An empty result, for example from a missing file, skips the list and returns false.
			if (!temp.equals("")) {

				// A file holding only one blank line becomes "☆", which splits into 0 entries.
				// Both arrays then have length 0 and only the placeholder row below is added.
				String[] tempList = temp.split("☆");

				dtmf_code = new String[tempList.length];
				dtmf_name = new String[tempList.length];

				ck = true;

				for (int i = 0; i < tempList.length; i++) {

					String str_name = "";
					String str_dtmf_code = "";

					WiseLog.e(TAG, "tempList[i].split.length " +tempList[i].split(";").length);
					// Exactly two ';' parts are required. "a;b;c" gives 3 and fails; "101;" gives
					// 1, because the trailing empty part is dropped, and fails too.
					if (tempList[i].split(";").length == 2) {

						str_name = tempList[i].split(";")[1];
						str_dtmf_code = tempList[i].split(";")[0];
						
						WiseLog.e(TAG,"str_dtmf_code " + str_dtmf_code);
						try {
							// The code must be all digits after trimming and URL encoding, and its
							// untrimmed length must be exactly 3. "101" passes, but " 101" trims
							// to digits yet has length 4 and fails. Non-ASCII characters encode to
							// %XX and fail the pattern.
							String pattern = "^[0-9]+$";

							String encStrDtmf = URLEncoder.encode(str_dtmf_code.trim(), "UTF-8");

							boolean isNumber = Pattern.matches(pattern, encStrDtmf);

							if (isNumber && str_dtmf_code.length() == 3) {

								dtmf_name[i] = str_name;
								dtmf_code[i] = str_dtmf_code;

							} else {
								// A bad line marks the whole list invalid, and setting i to the
								// array length ends the loop at once.
								ck = false;
								WiseLog.e(TAG, str_dtmf_code + "is not number or length wrong");
								i = tempList.length;
							}

						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}

					} else {
						WiseLog.e(TAG, "; length error");
						ck = false;
						i = tempList.length;
					}
				}

				// One DTMF row is created for each slot, with "code☆name" as its third value. For
				// example "101☆Balance".
				for (int i = 0; i < dtmf_name.length; i++) {
					DTMF shortDtmf = new DTMF(dtmf_name[i], dtmf_code[i], dtmf_code[i] + "☆" + dtmf_name[i]);
					arraylist.add(shortDtmf);
				}

				// A placeholder row with code "-1" is added when there are no entries, or when the
				// search box already contains text.
				if (dtmf_name.length == 0 || editsearch.getText().toString().length() != 0) {
					DTMF shortDtmf = new DTMF("", "-1", "");
					arraylist.add(shortDtmf);
				}

				// The adapter shares the static progress dialog; onDestroy dismisses it through
				// adapter.dismissProgress.
				adapter = new ListViewAdapter(mContext, arraylist, progress);
				listview.setAdapter(adapter);

			}

			return ck;

		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}
	
	/**
	 * 위치정보 약관 문구가 있는 다이얼로그
	 */
	private void setLocationAlertDialog() {

		LinearLayout layout_Forum_Zoom = new LinearLayout(baseContext);

		int imgHeight = DisplayUtil.dipToPixel(baseContext, 150);

		layout_Forum_Zoom
				.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgHeight, 0));

		layout_Forum_Zoom.setOrientation(LinearLayout.VERTICAL);
		layout_Forum_Zoom.setGravity(Gravity.CENTER_HORIZONTAL);

		ImageView iv = new ImageView(baseContext); 

		// The terms image path comes from the template's map location terms entry, resolved inside
		// the site's resource directory.
		String locationTerms = WMCommonUtil.resourcePath(siteDir, xmlModel.getMapLocationTerms());
		
		WiseLog.i(TAG, "############위치정보약관 : " + locationTerms);
		
		File f = new File(locationTerms);

		// The image is loaded only for an existing regular file. Otherwise the dialog shows an
		// empty 150 dp area.
		if (!f.isDirectory() && f.exists()) {
			Uri uri = Uri.fromFile(f);
			try {
				Bitmap bit = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri);
				iv.setImageBitmap(bit);
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		layout_Forum_Zoom.addView(iv);

		ScrollView forum_scrollView = new ScrollView(baseContext);
		forum_scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgHeight, 0));
		forum_scrollView.addView(layout_Forum_Zoom);

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		builder.setView(forum_scrollView).setCancelable(true)
				.setPositiveButton("동의", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						// Agreeing sends "1" and stores location_terms=true in preferences, so
						// goMap skips this dialog next time. It then sets locationFlg and builds
						// the screen.
						sendLocationInfo("1");

						prefs = activity.getSharedPreferences("wisemobile_preference", Activity.MODE_PRIVATE);

						SharedPreferences.Editor editor = prefs.edit();
						editor.putBoolean("location_terms", true);
						editor.commit();

						locationFlg = true;

						setTemplateLayout();
					}
				})
				.setNegativeButton("동의안함", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						// Refusing sends "0", then sends a "#" packet through sendPacketMsg, and
						// does not build the template layout.
						sendLocationInfo("0");

						locationFlg = false;

						String dtmf_Data = WMCommonUtil.makePacket(phoneNumber, "1", "B", "2", "#");
						sendPacketMsg(dtmf_Data);

						dialog.cancel();
					}
				});

		AlertDialog alertDialog = builder.create();

		alertDialog.setTitle("[ 위치 정보 활용 ]");
		alertDialog.show();

	}

	/**
	 * 초기 위치 정보 관련 동의, 미동의 처리
	 * 
	 * @param saveFlg
	 *            동의 :1 / 미동의 :0
	 */
	private void sendLocationInfo(String saveFlg) {
		
		WiseLog.d(TAG, "===== 위치정보사용 약관 서버에 전송 =====");

		// The packet layout depends on the app state. In any state other than STANDALONE, IVR or
		// AGENT the packet stays "" and is still passed on to be sent.
		String dtmf_Data = "";
		
		// 초기에 위치정보 약관사용관련 물어보고, 결과값을 서버도 저장 (IVR, STANDALONE, AGENT)
		if (appState.equals("STANDALONE")) {
			dtmf_Data = WMCommonUtil.makePacket(phoneNumber, "1", "C", "L", serviceCode, "empty", saveFlg);

		} else if (appState.equals("IVR")) {
			// IVR인 경우
			dtmf_Data = WMCommonUtil.makePacket(phoneNumber, "1", "B", "2", saveFlg);

		} else if (appState.equals("AGENT")) {
			// 상담사 인 경우
			dtmf_Data = WMCommonUtil.makePacket(phoneNumber, "1", "D", "1", saveFlg);

		}


		// Without a socket there is no connection to report on, so the service is stopped and the
		// screen closes.
		if (socket == null) {

			WiseLog.e(TAG, "----------- socket null -----------");

			Intent smartArs = new Intent(mContext.getPackageName() + ".WMSERVICE");
			smartArs.setPackage(mContext.getPackageName());
			activity.stopService(smartArs);

			activity.finish();

		} else {

			WiseMobileSocket wms = new WiseMobileSocket();

			// The static socket is replaced with the singleton's current one before sending, and
			// WVsock checks it is usable. A failed check opens ConnectErrorActivity instead.
			socket = wiseInstance.getWiseSocket();

			boolean socket_status = wms.WVsock(socket);

			if (socket_status) {

				try {
					wms.TCP_Send(mContext, dtmf_Data);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {

				WiseLog.e(TAG, "===== socket error ====");
				Intent connErrorActivity = new Intent(mContext.getApplicationContext(), ConnectErrorActivity.class);
				connErrorActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				connErrorActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				activity.startActivity(connErrorActivity);
			}

		}

	}

	/**
	 * SmartArs 쓰레드
	 */
	private class SmartArsCancelSend extends AsyncTask<String, String, String> {

		private Context mTaskContext = null;

		public SmartArsCancelSend(Context context) {
			mTaskContext = context;
		}

		/**
		 * Reports a cancellation (useFlag "2") together with this device's phone key to the site
		 * server over HTTPS. Returns false when the stored server IP or port is empty, because
		 * nothing is sent then.
		 */
		private boolean sendSiteServer() {

			boolean ck = false;

			final String siteServerIp = WMPCommon.getSiteServerInfo(mTaskContext, 0);
			final String siteServerPort = WMPCommon.getSiteServerInfo(mTaskContext, 3);

			final String encryptionId = WMPCommon.getPhoneInfo(mTaskContext);
			final String libVer = WMPCommon.getLibraryVersion();

			boolean statusLibVer = WMPCommon.isEmpty(libVer);

			if (WMPCommon.isNotEmpty(siteServerIp) && WMPCommon.isNotEmpty(siteServerPort)) {
				String url = "https://" + siteServerIp + ":" + siteServerPort + "/cipher/useUserCheck";

				WiseLog.v(TAG, "====== CANCEL SEND = " + url + "phonekey " + encryptionId + " useFlag "
						+ "2");


				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("phonekey", encryptionId));
				params.add(new BasicNameValuePair("useFlag", "2"));

				ck = WMPCommon.sendReport(mTaskContext, url, params);
			}

			return ck;
		}

		/**
		 * After reporting, this closes the menu dialog, stops the WMSERVICE service, clears the
		 * accumulated send data, moves the task to the back and finishes the activity.
		 */
		@Override
		protected String doInBackground(String... params) {

			boolean ck = sendSiteServer();

			if (mMenuDialog != null)
				if (mMenuDialog.isShowing())
					mMenuDialog.dismiss();

			Intent smartArs = new Intent(mContext.getPackageName() + ".WMSERVICE");
			smartArs.setPackage(mContext.getPackageName());
			activity.stopService(smartArs);

			wiseInstance.initTotalSendData();
			activity.moveTaskToBack(true);
			activity.finish();

			return null;
		}

	}

	/**
	 * 메뉴 다이얼로그 표시
	 */
	private void showMenuDialog() {

		int themeId = 0;

		themeId = WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "style",
				"MenuDialog");
		
		// Without the MenuDialog style resource no menu is built.
		if(themeId == 0){
			WiseLog.e(TAG, "===== Dialog Theme not find =====");
			return;
		}
		
		// A dialog that is already showing is left alone, so repeated menu-key presses do not
		// stack dialogs.
		if(mMenuDialog !=null && mMenuDialog.isShowing()){
			WiseLog.e(TAG, "===== Dialog is show =====");
			return;
		}

		LinearLayout horizontalLayout = new LinearLayout(mContext);
		horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout warningLayout = new LinearLayout(mContext);
		// A width of 0 with weight 1 on both halves splits the bar into two equal buttons.
		LinearLayout.LayoutParams WarningLayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		warningLayout.setLayoutParams(WarningLayoutParam);
		warningLayout.setGravity(Gravity.CENTER);

		Drawable btn_p = mContext.getResources().getDrawable(
				WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "drawable",
						"d_smart_ars_end_n"));

		Drawable btn_n = mContext.getResources().getDrawable(
				WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "drawable",
						"d_smart_ars_end_p"));

		// Each half gets a background that switches between its normal and pressed drawables.
		Drawable defaultBtn = WMCommonUtil.changeDrawable(btn_n, btn_p);

		WMCommonUtil.setBackground(warningLayout, defaultBtn);

		ImageView warningImg = new ImageView(mContext);
		LinearLayout.LayoutParams WarningImgParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		warningImg.setLayoutParams(WarningImgParam);

		Drawable imgTxt = mContext.getResources().getDrawable(
				WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "drawable",
						"d_smart_ars_end_txt"));

		warningImg.setImageDrawable(imgTxt);
		warningLayout.addView(warningImg);

		LinearLayout lastCallLayout = new LinearLayout(mContext);

		LinearLayout.LayoutParams lastCallLayoutParam = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		lastCallLayout.setLayoutParams(lastCallLayoutParam);
		lastCallLayout.setGravity(Gravity.CENTER);

		btn_p = mContext.getResources().getDrawable(
				WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "drawable",
						"d_call_end_n"));

		btn_n = mContext.getResources().getDrawable(
				WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "drawable",
						"d_call_end_p"));

		defaultBtn = WMCommonUtil.changeDrawable(btn_n, btn_p);

		WMCommonUtil.setBackground(lastCallLayout, defaultBtn);

		ImageView lastCallImg = new ImageView(mContext);
		LinearLayout.LayoutParams lastCallImgParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lastCallImg.setLayoutParams(lastCallImgParam);

		imgTxt = mContext.getResources().getDrawable(
				WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(), "drawable",
						"d_call_end_txt"));

		lastCallImg.setImageDrawable(imgTxt);
		lastCallLayout.addView(lastCallImg);

		// -- click Event

		warningLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Both buttons open IvrForAppViewWarningBannerActivity; only the TYPE extra
				// differs ("smartArsFinish" here, "MenuFinish" below), and that activity decides
				// what happens next.
				Intent intent = new Intent(activity, IvrForAppViewWarningBannerActivity.class);
				intent.putExtra("TYPE", "smartArsFinish");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				activity.startActivity(intent);

			}
		});

		lastCallLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, IvrForAppViewWarningBannerActivity.class);
				intent.putExtra("TYPE", "MenuFinish");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				activity.startActivity(intent);

			}
		});

		// click Event --

		horizontalLayout.addView(warningLayout);
		horizontalLayout.addView(lastCallLayout);

		// 45 dp converted to pixels by the display density becomes the dialog's height.
		int padding = (int) (baseContext.getResources().getDisplayMetrics().density * 45);

		// The dialog is a full-width strip at the bottom of the screen, with a transparent
		// background, no dimming, and cancellable by touching outside it.
		mMenuDialog = new Dialog(mContext, themeId);
		mMenuDialog.setContentView(horizontalLayout);
		mMenuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams wmlp = mMenuDialog.getWindow().getAttributes();
		wmlp.dimAmount = 0.0f;

		mMenuDialog.getWindow().setAttributes(wmlp);
		mMenuDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, padding);
		mMenuDialog.getWindow().setGravity(Gravity.BOTTOM);
		mMenuDialog.setCanceledOnTouchOutside(true);
		mMenuDialog.setCancelable(true);
		mMenuDialog.show();
		// The menu key closes the open menu dialog, which makes the key a toggle together with
		// onKeyDown.
		mMenuDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

				if ((event.getAction() == KeyEvent.ACTION_DOWN)
						&& (event.getKeyCode() == KeyEvent.KEYCODE_MENU)) {

					if (mMenuDialog != null)
						if (mMenuDialog.isShowing())
							mMenuDialog.dismiss();
					return true;
				}
				return false;
			}
		});

	}

	/**
	 * 서비스 재시작 후 패킷을 보내고 마지막 버튼 이벤트를 다시 호출한다.
	 */
	Handler reStartHandler = new Handler() {

		// MyTimer posts message 1 after a service restart. The handler sends a packet with codes
		// "A" and "3", then replays the last button click through onClick, so the user's tap is
		// not lost.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:

				String dtmf_Data = WMCommonUtil.makePacket(phoneNumber, "1", "A", "3", "");
				sendPacketMsg(dtmf_Data);
				
				WiseLog.e(TAG,"=========> 서비스 재시작으로 인한 버튼 이벤트 재 호출 <========");
				onClick(templateView);

				break;
			}

		}

	};

	/**
	 * Scheduled by restartService 4 seconds after the connect dialog appears. Runs on the Timer's
	 * thread and hands the replay back to reStartHandler's thread.
	 */
	class MyTimer extends TimerTask {

		@Override
		public void run() {

			try {

				activity.dismissDialog(DIALOG_CONNECT);

				if (progress != null) {
					progress.dismiss();
				}

				// A half-second pause after closing the dialogs, before the click is replayed.
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// The timer is cancelled and set to null because a cancelled Timer cannot be
				// scheduled again. restartService creates a new one when it finds null.
				mTimer.cancel();
				mTimer = null;

				reStartHandler.sendEmptyMessage(1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Sets up a looping banner pager. The adapter exposes COUNT*3 pages and the pager starts at
	 * page COUNT, the first page of the middle third.
	 */
	private void setInitPager() {

		mPager = (ViewPager)totalLayout.findViewById(WMPCommon.getResourseIdByName(mContext.getApplicationContext().getPackageName(),
						"id", "pager"));

		mPager.setAdapter(new BkPagerAdapter(mContext.getApplicationContext()));

		mPager.setCurrentItem(COUNT);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

				// Positions in the outer thirds jump back into the middle third without animation.
				// With COUNT=3 (pages 0..8), page 2 jumps to 5, page 6 jumps to 3, and page 4
				// records banner index 1.
				if (position < COUNT) {
					mPager.setCurrentItem(position + COUNT, false);
				} else if (position >= COUNT * 2) {
					mPager.setCurrentItem(position - COUNT, false);
				} else {
					mPrevPosition = position - COUNT;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// Automatic rotation starts only while b_banner is set.
		if (b_banner) {
			setNextIamge();
		}
		

	}

	/**
	 * 서비스로부터 받은 메세지 처리
	 */
	public Handler serviceHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 1 carries a string from the remote service, which goes to the apply listener
			// on this handler's thread. All other messages get default handling.
			if (msg.what != 1) {
				super.handleMessage(msg);
			} else {
				String strMessage = (String)msg.obj;
				WiseLog.e(TAG, "=================서비스로 부터 메세지 : " + strMessage);
				
				mApplyListener.onApplyData(strMessage,0);
			}
		}
	};

	private ServiceConnection mConnection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {

			// Once connected, the callback is registered so the service can push data through
			// mCallback.
			mService = RemoteService.Stub.asInterface(binder);

			try {
				mService.registerCallback(mCallback);
				WiseLog.e(TAG, "-----> binder connection");
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			mService = null;
			WiseLog.e(TAG, "-----> binder remote_service_disconnected");
		}
	};

	/**
	 * Called on a binder thread, so the data is wrapped as message 1 and posted to serviceHandler
	 * instead of touching the UI directly.
	 */
	private RemoteServiceCallback mCallback = new RemoteServiceCallback.Stub() {

		@Override
		public void sendData(String data) {
			serviceHandler.sendMessage(serviceHandler.obtainMessage(1, data));
		}
	};
	
	/**
	 * Counts checks for missing banner images in setInitPagerThread.
	 */
	int n_count =1;

	/**
	 * Counts the banner images not yet present under the site's resource directory. While any are
	 * missing and n_count is at most 15 it checks again in 2 seconds; once none are missing it
	 * builds the pager.
	 */
	private void setInitPagerThread() {

		boolean ck = false;

		int n = 0;
		
		for (int i = 0; i < mImagePath.size(); i++) {
			
			ck = new File(WMConst.STORAGE_PAHT + "/wisemobile/" +siteDir +"/resource/"+ mImagePath.get(i)).exists();

			if (!ck) {
				 n++;

			}
		}

		// 배너 이미지가 모두 준비될 때까지 2초 간격으로 최대 15회 재확인
		if (n !=0  && n_count <=15) {
			

			// Each retry raises n_count, so the checks happen at counts 1 through 16, about 30
			// seconds in all. If images are still missing after that, nothing further happens and
			// no pager is built.
			new Handler().postDelayed(new Runnable() {

				public void run() {
					 n_count++;
					
					setInitPagerThread();
				}
			}, 2000);
		} else if(n== 0){
			
			
			 setInitPager();
			
		}
	}
	
	/**
	 * Starts the V3 control when it is not already running under the licence key. It registers
	 * this object for results and checks for a patch before starting with mode 1.
	 */
	private void setInitV3() {

		mV3MPlusCtl = V3MobilePlusCtl.getInstance(mContext);

		boolean ck = mV3MPlusCtl.isV3MobileRunning(V3LiceneceKey);

		if (!ck) {

			WiseLog.d(TAG, "v3 is not running");

			mV3MPlusCtl.setIntroType(2);

			mV3MPlusCtl.registerResultListener(this);

			mV3MPlusCtl.checkV3MPatchVersion();

			int reVal = mV3MPlusCtl.RmCtlV3MobilePlus(1, V3LiceneceKey);

			// When the start call returns 101, the product installer is opened.
			if (101 == reVal) {
				mV3MPlusCtl.startProductMarketInstaller();
			}

		} else {
			WiseLog.d(TAG, "v3 is  running");
		}

	}

	/**
	 * Advances one banner, wrapping to the first after the last. With COUNT=3, index 2 becomes 3,
	 * is reset to 0 and shows page 3. The next step is then rescheduled while b_banner holds.
	 */
	public void goNextImage() {

		mPrevPosition++;

		if (mPrevPosition < COUNT) {
			mPager.setCurrentItem(mPrevPosition + COUNT, false);
		} else {

			mPrevPosition = 0;
			mPager.setCurrentItem(mPrevPosition + COUNT, false);

		}

		if (b_banner) {
			setNextIamge();
		}
	}

	/**
	 * Manual next stops automatic rotation and wraps the index to 0 after the last banner.
	 */
	private void goNext() {
		
		b_banner = false;
		mPrevPosition++;
		if (mPrevPosition >= COUNT) {
			
			mPrevPosition = 0;
		}

		
		mPager.setCurrentItem(mPrevPosition + COUNT, false);
	}
	
	/**
	 * Manual previous also stops rotation. With COUNT=3, index 2 goes to 1; index 1 goes to 0,
	 * which the check below moves to 2.
	 */
	private void goPrev() {
		b_banner = false;

		mPrevPosition--;

		if (mPrevPosition <= 0) {

			mPrevPosition += (COUNT - 1);

		}

		mPager.setCurrentItem(mPrevPosition + COUNT, false);
	}
	
	
	/**
	 * Schedules goNextImage after 3 seconds on the calling thread's looper. goNextImage calls back
	 * here, which forms the rotation loop.
	 */
	public void  setNextIamge() {
		
		new Handler().postDelayed(new Runnable() {
			public void run() {
				goNextImage();
				
			}
		}, 3000);

	}

	public String getAppState() {
		return appState;
	}

	public boolean getCancel() {
		return stopFlg;
	}

	public LinearLayout getCenterLayout() {
		return centerLayout;
	}

	public ArrayList<String> getCodeDateList() {
		return codeDateList;
	}

	public String getDataFileName() {
		return dataFileName;
	}

	public ArrayList<String> getDataList() {
		return dataList;
	}

	public DataXMLModel getDataModel() {
		return dataModel;
	}

	public Uri getImageUri() {
		return imageUri;
	}

	@Override
	public String getPhoneNumber() {
		return phoneNumber;
	}

	@Override
	public String getPhotoImgName() {
		return photoImgName;
	}

	@Override
	public String getPhotoImgPath() {
		return photoImgPath;
	}

	@Override
	public SharedPreferences getPrefs() {
		return prefs;
	}

	@Override
	public TransparentProgressDialog getProgress() {
		return progress;
	}

	@Override
	public String getRequestFileName() {
		return requestFileName;
	}

	@Override
	public String getResultActValue() {
		return resultActValue;
	}

	@Override
	public String getSendDataValue() {
		return sendDataValue;
	}

	@Override
	public String getServiceCode() {
		return serviceCode;
	}

	@Override
	public String getSiteDir() {
		return siteDir;
	}

	/**
	 * Finds the site entry whose code equals siteCode, using the singleton's cached site list or,
	 * when that is empty, m_site_info.xml under siteinfo/<siteCode>. Returns null for an empty
	 * code, for no match, and when parsing throws.
	 */
	@Override
	public SiteInfoXMLModel getSiteInfoXmlModel(String siteCode) {

		if (WMCommonUtil.isEmpty(siteCode)) {
			return null;
		}

		if (wiseInstance == null) {
			wiseInstance = WiseSingleton.getInstance(mContext);
		}

		SiteInfoParsing parser = new SiteInfoParsing();

		String siteInfoPath = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator + "siteinfo"
				+ File.separator + siteCode + File.separator + "m_site_info.xml";

		try {
			ArrayList<SiteInfoXMLModel> siteList = wiseInstance.getSiteInfoXMLModel();

			// 캐시된 사이트 정보가 없으면 파일에서 파싱
			if (siteList == null || siteList.size() == 0) {
				parser.xmlPullParsingResponseBody(siteInfoPath);
				siteList = parser.getSiteList();
			}

			for (SiteInfoXMLModel model : siteList) {
				if (siteCode.equals(model.getSiteCode())) {
					return model;
				}
			}
		} catch (Exception e) {
			WiseLog.e(TAG, "==== parsing error = " + e.getMessage());
		}

		return null;
	}

	@Override
	public Socket getSocket() {
		return socket;
	}

	@Override
	public Button getTemplateButton() {
		return templateBtn;
	}

	@Override
	public String getTemplateId() {
		return templateId;
	}

	@Override
	public LinearLayout getTopLayout() {
		return topLayout;
	}

	@Override
	public DefalutTemplateLayout getTotalLayout() {
		return totalLayout;
	}

	@Override
	public String getVideoThumbnail() {
		return videoThumbnail;
	}

	@Override
	public WebView getWeb() {
		return web;
	}

	@Override
	public TemplateXMLModel getXmlModel() {
		return xmlModel;
	}

	@Override
	public boolean isBackCk() {
		return backCk;
	}

	@Override
	public boolean isButtonClickCk() {
		return buttonClickCk;
	}

	@Override
	public boolean isDataXmlFlg() {
		return dataXmlFlg;
	}

	@Override
	public boolean isEncDataCk() {
		return encDataCk;
	}

	@Override
	public boolean isFinishFlg() {
		return finishFlg;
	}

	@Override
	public boolean isInputCk() {
		return inputCk;
	}

	@Override
	public boolean isInputFlg() {
		return inputFlg;
	}

	@Override
	public boolean isInputMinCk() {
		return inputMinCk;
	}

	@Override
	public boolean isInputValidCk() {
		return inputValidCk;
	}

	@Override
	public boolean isLocationFlg() {
		return locationFlg;
	}

	/**
	 * 백키, 메뉴키 처리
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean action = false;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:


			// In the STANDALONE state the back key does nothing here, and onKeyDown returns false,
			// which leaves the key to the host.
			if (appState.equals("STANDALONE")) {

			} else {

				// fileCnt counts the singleton's pending download list, and an extra "종료" button
				// is configured only when downloads are pending.
				fileCnt = 0;

				if (wiseInstance != null) {
					fileCnt = wiseInstance.getDownloadFileList().size();
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

				if (fileCnt != 0) {

					builder.setNeutralButton("종료", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							dialog.cancel();

							if (wiseInstance != null) {
								Intent smartArs = new Intent(mContext.getPackageName() + ".WMSERVICE");
								smartArs.setPackage(mContext.getPackageName());
								activity.stopService(new Intent());
							}

							wiseInstance.clearDownloadFileList();
							activity.finish();
						}
					});
				}

				// In the other states the back key opens IvrForAppViewWarningBannerActivity with
				// TYPE "backFinish", which handles leaving.
				Intent intent = new Intent(activity, IvrForAppViewWarningBannerActivity.class);
				intent.putExtra("TYPE", "backFinish");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				activity.startActivity(intent);

			}

			break;

		// The menu key toggles the bottom menu dialog, and true consumes the key.
		case KeyEvent.KEYCODE_MENU:
			showMenuDialog();
			action = true;
			break;
		}

		return action;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ck = false;
		return ck;
	}

	/**
	 * Closes every dialog this screen owns, then marks home-finish in the singleton, which onStop
	 * reads when deciding whether to finish.
	 */
	public void onPause() {
		
		WiseLog.v(TAG, "===================================onPause() : " + requestFileName + " // appState : "
				+ appState + " // stopFlg : " + stopFlg);

		if (progress != null) {
			if (progress.isShowing()) {
				progress.dismiss();
			}
		}

		if (mAlertDialog != null)
			if (mAlertDialog.isShowing())
				mAlertDialog.dismiss();

		if (dialog != null) {

			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		wiseInstance.setHomeFinishActivity(true);
	}

	/**
	 * V3 result callback: closes the multi-file dialog if one is open, shows a completion toast
	 * for a non-null result, opens the progress dialog and sets stopFlg.
	 */
	@Override
	public void onResult(String result) {
		
		AlertDialog popup = this.multiDialog;
		
		if(popup != null){
			popup.dismiss();
		}
		
		if (WMCommonUtil.isNotNull(result)) {
			Toast.makeText(mContext.getApplicationContext(), "전송이 완료되었습니다.", Toast.LENGTH_SHORT).show();
		}

		progress = TransparentProgressDialog.show(mContext, "", "", true, true, null);
		stopFlg = true;
	}

	@Override
	public void onCancel() {
		stopFlg = true;
	}
	
	/**
	 * 버튼 중복 터치 상태 초기화
	 */
	public void onResume() {

		WiseLog.v(TAG, "====================================onResume() : " + requestFileName);
		WiseLog.v(TAG, "========> buttonClickCk : " + buttonClickCk);
		// The guard is reset only when a click had cleared it, together with the pending input and
		// the singleton's accumulated send data, so returning to this screen allows a fresh tap.
		if (!buttonClickCk) {
			buttonClickCk = true;
			sendDataValue = null;

			if (wiseInstance != null) {
				wiseInstance.initTotalSendData();
			}
		}

	}

	/**
	 * Closes dialogs. For a parsed template it may finish the screen and it unbinds from the
	 * remote service.
	 */
	@Override
	public void onStop() {
		
		WiseLog.v(TAG, "===============onStop() 호출 : " + requestFileName + " // appState : "
				+ appState + " // finishFlg : " + finishFlg + " // stopFlg : " + stopFlg + " // mIsBound : "
				+ mIsBound + " // isHomeFinishActivity = " + wiseInstance.isHomeFinishActivity());
		
		if (progress != null) {
			if (progress.isShowing()) {
				progress.dismiss();
			}
		}

		if (mAlertDialog != null)
			if (mAlertDialog.isShowing())
				mAlertDialog.dismiss();

		if (dialog != null) {

			if (dialog.isShowing()) {
				dialog.dismiss();
			}
		}
		
		if(xmlModel != null){
			if (finishFlg) {

				// onPause has just set home-finish to true, so finishing happens only when another
				// screen's onCreate has cleared the flag on the same singleton in the meantime. By
				// the Android lifecycle the new activity's onCreate runs before the old one's
				// onStop. Pickers set finishFlg false so this screen survives them.
				if (wiseInstance.isHomeFinishActivity()) {

				} else {
					WiseLog.i(TAG, "onStop() : finish()실행");
					activity.finish();
					finishFlg = true;
				}
			}

			// The callback is unregistered before unbinding so the service stops calling into this
			// object. A RemoteException from a crashed service is ignored.
			if (mIsBound) {
				if (mService != null) {
					try {
						mService.unregisterCallback(mCallback);
					} catch (RemoteException e) {
						// There is nothing special we need to do if the
						// service has crashed.
					}
				}

				// Detach our existing connection.
				activity.unbindService(mConnection);

				mIsBound = false;
				wiseInstance.setRemoteFlg(false);
			}
		}
	}
	
	/**
	 * 화면에 터치가 들어이 올때 이벤트
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Every touch event waits 200 ms before it is handled.
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// On press, the touched button is recorded and a daemon ChangeThread posts messages every
		// 300 ms until release clears flag. Returning false lets the click still reach onClick.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			if (v instanceof Button) {
				templateBtn = (Button) v;
			}

			flag = true;
			thd = new ChangeThread();
			thd.setDaemon(true);
			thd.start();

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			
			flag = false;
		}

		return false;
	}
	
	/**
	 * Download-complete callback. It builds the same template-service intent as callActivity, and
	 * the value of n_donwloadCode chooses which file to open and which extras to attach.
	 */
	@Override
	public void onSuccess(int index, int arg) {

		// Without site info the completed download is ignored and the screen stays.
		SiteInfoXMLModel sSiteInfoXMLModel = getSiteInfoXmlModel(siteDir);

		if (sSiteInfoXMLModel == null) {
			return;
		}

		// Code 1 comes from onActivityResult: the picker or scanner result is forwarded to
		// resultActValue's template, but only after a successful result. An "empty" target
		// finishes without starting anything.
		if(n_donwloadCode ==1){
			

			Intent intent = new Intent(mContext.getPackageName() + ".TEMPLATE_SERVICE");
			intent.setPackage(mContext.getPackageName());

			intent.putExtra("PHONE_NUMBER", phoneNumber);
			intent.putExtra("REQUEST_FILE_NAME", resultActValue);
			intent.putExtra("APP_STATE", appState);
			intent.putExtra("SITE_DIR", siteDir);
			intent.putExtra("DATA_FLG", dataXmlFlg);
			intent.putExtra("DATA_FILE_NAME", dataFileName);
			intent.putExtra("SITE_IP", sSiteInfoXMLModel.getSiteIp());
			intent.putExtra("SITE_UPDATE_PORT", sSiteInfoXMLModel.getSiteUpdatePort());
			intent.putExtra("RESULT_IMG", result_bundle);
			intent.putExtra("RESULT_IMG_URL", image_path);
			intent.putExtra("RESULT_TEXT", result_string);
			intent.putExtra("RESULT_VIDEO", videoId);
			intent.putExtra("RESULT_VIDEO_URL", videoPath);			
			

			if (successFlg) {
				WiseLog.d(TAG, "onActivityResult()  에서 call activity");

				if (!resultActValue.equals("empty")) {

					WMCommonUtil.startService(mContext, intent);
				}

				activity.finish();

			}
		}else if(n_donwloadCode ==2){
		
			// Code 2 comes from callActivity: the stored templateXmlTemp is opened, hold is
			// released and this screen finishes.
			Intent intent = new Intent(mContext.getPackageName() + ".TEMPLATE_SERVICE");
			intent.setPackage(mContext.getPackageName());

			intent.putExtra("PHONE_NUMBER", phoneNumber);
			intent.putExtra("REQUEST_FILE_NAME", templateXmlTemp);
			intent.putExtra("APP_STATE", appState);
			intent.putExtra("SITE_DIR", siteDir);
			intent.putExtra("DATA_FLG", dataXmlFlg);
			intent.putExtra("DATA_FILE_NAME", dataFileName);
			intent.putExtra("SITE_IP", sSiteInfoXMLModel.getSiteIp());
			intent.putExtra("SITE_UPDATE_PORT", sSiteInfoXMLModel.getSiteUpdatePort());
			WMCommonUtil.startService(mContext, intent);

			wiseInstance.setActivityHold(false);

			activity.finish();	
			
			
		}else if(n_donwloadCode ==3){
			mDownLoadCnt --;
			WiseLog.d(TAG, "====== downLoad count = " + mDownLoadCnt);
		}
	}

	@Override
	public void onFail(int index, int arg) {
		 

	}

	/**
	 * 터치 중 주기적으로 메세지 전송
	 */
	class ChangeThread extends Thread {
		/**
		 * Keeps posting message 1 to mHandler every 300 ms for as long as flag stays true. onTouch
		 * clears flag on release.
		 */
		@Override
		public void run() {
			while (flag) {
				try {
					mHandler.sendEmptyMessage(1);
					sleep(300);
				} catch (InterruptedException e) {

					e.printStackTrace();
				}
			}
		}
	};

	/**
	 * template_xml Send Data를 서버로 송신
	 */
	public void sendPacketMsg(String dtmf) {

		// Sends one packet over the shared socket, unless a previous click has already cleared the
		// buttonClickCk guard. This method never clears the guard itself; callers do that after
		// sending.
		WiseLog.i(TAG, "버튼 중복 터치 체크 (중복-FALSE) : " + buttonClickCk);

		// 중복 체크후 true 여부 확인후 데이터 보낸다.
		if (buttonClickCk) {

			boolean socket_status = true;

			WiseMobileSocket wms = new WiseMobileSocket();

			WiseLog.i(TAG, "socket check : " + socket.isClosed());
			// The static socket is replaced by the singleton's current one, and WVsock decides
			// whether it can be used.
			socket = wiseInstance.getWiseSocket();

			socket_status = wms.WVsock(socket);

			if (!socket_status) {

				Intent connErrorActivity = new Intent(mContext.getApplicationContext(), ConnectErrorActivity.class);
				connErrorActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				connErrorActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				activity.startActivity(connErrorActivity);

			} else {

				// Exceptions from TCP_Send are printed and otherwise ignored, and the user gets no
				// toast.
				try {
					wms.TCP_Send(mContext.getApplicationContext(), dtmf);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {

			// A second tap is refused: its pending value is dropped and the user is asked to wait.
			sendDataValue = null;

			Toast.makeText(mContext.getApplicationContext(), "이미 선택하셨습니다.\n잠시만 기다려 주세요.", Toast.LENGTH_SHORT).show();

		}
		
	}

	public void setAppState(String appState) {
		this.appState = appState;
	}

	public void setBackCk(boolean backCk) {
		this.backCk = backCk;
	}

	public void setButtonClickCk(boolean buttonClickCk) {
		this.buttonClickCk = buttonClickCk;
	}

	public void setCenterLayout(LinearLayout centerLayout) {
		this.centerLayout = centerLayout;
	}

	/**
	 * Called when a permission was refused: tells the user, stops WMSERVICE, moves the task to the
	 * back and finishes.
	 */
	public void setCloseSmartARs() {
		Toast.makeText(mContext, "권한 획득 실패 하였습니다.", 3000).show();
		Intent smartArs = new Intent(mContext.getPackageName() + ".WMSERVICE");
		smartArs.setPackage(mContext.getPackageName());
		activity.stopService(smartArs);

		activity.moveTaskToBack(true);
		activity.finish();

	}

	public void setCodeDateList(ArrayList<String> codeDateList) {
		this.codeDateList = codeDateList;
	}

	public void setDataFileName(String dataFileName) {
		this.dataFileName = dataFileName;
	}

	public void setDataList(ArrayList<String> dataList) {
		this.dataList = dataList;
	}

	public void setDataModel(DataXMLModel dataModel) {
		this.dataModel = dataModel;
	}

	public void setDataXmlFlg(boolean dataXmlFlg) {
		this.dataXmlFlg = dataXmlFlg;
	}

	public void setEncDataCk(boolean encData) {
		encDataCk = encData;		
	}

	public void setFinishFlg(boolean finishFlg) {
		this.finishFlg = finishFlg;
	}

	public void setImageUri(Uri imageUri) {
		this.imageUri = imageUri;
	}

	public void setInputCk(boolean inputCk) {
		this.inputCk = inputCk;
	}

	public void setInputFlg(boolean inputFlg) {
		this.inputFlg = inputFlg;
	}

	public void setInputMinCk(boolean inputMinCk) {
		this.inputMinCk = inputMinCk;
	}

	public void setInputValidCk(boolean flag) {
		inputValidCk = flag;
	}

	public void setLocationFlg(boolean flag) {
		locationFlg = flag;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPhotoImgName(String photoImgName) {
		this.photoImgName = photoImgName;
	}

	public void setPhotoImgPath(String photoImgPath) {
		this.photoImgPath = photoImgPath;
	}

	public void setPrefs(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void setProgress(TransparentProgressDialog progress) {
		
		BaseTemplateExecute.progress = progress;
	}

	public void setRequestFileName(String requestFileName) {
		this.requestFileName = requestFileName;
	}

	public void setResultActValue(String resultActValue) {
		this.resultActValue = resultActValue;
	}

	public void setSendDataValue(String sendDataValue) {
		this.sendDataValue = sendDataValue;
	}

	public void setServiceCode(String serviceCode) {
		this.serviceCode = serviceCode;
	}

	public void setSiteDir(String siteDir) {
		this.siteDir = siteDir;
	}

	public void setSocket(Socket socket) {
		BaseTemplateExecute.socket = socket;
	}

	public void setTopLayout(LinearLayout topLayout) {
		this.topLayout = topLayout;
	}

	public void setTotalLayout(DefalutTemplateLayout totalLayout) {
		this.totalLayout = totalLayout;
	}

	public void setVideoThumbnail(String videoThumbnail) {
		this.videoThumbnail = videoThumbnail;
	}

	public void setWeb(WebView web) {
		this.web = web;
	}

	/**
	 * 서비스 종료
	 */
	public void setWiseStopService() {

		// The service is stopped only when getService reports it as running. The accumulated send
		// data is cleared in every case.
		if (WMCommonUtil.getService(mContext)) {
			Intent smartArs = new Intent(mContext.getPackageName() + ".WMSERVICE");
			smartArs.setPackage(mContext.getPackageName());
			mContext.stopService(smartArs);
		}

		WiseSingleton.getInstance(mContext).initTotalSendData();
	}

	public void setXmlModel(TemplateXMLModel xmlModel) {
		this.xmlModel = xmlModel;
	}

	/**
	 * RootingCheck Notification
	 *
	 * @param passType
	 */
	public void showRooting(String passType) {

		// Stops the service, then opens IvrForAppViewWarningBannerActivity with the given TYPE.
		setWiseStopService();

		boolean running = Boolean.parseBoolean(String.valueOf(WMCommonUtil.checkRunningActivity(mContext,
				"IvrForAppViewWarningBannerActivity")));

		Intent intent = new Intent(mContext, IvrForAppViewWarningBannerActivity.class);
		intent.putExtra("URL", "post_data");
		intent.putExtra("TYPE", passType);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);	
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);	

		// An already running warning activity is brought to the front. Otherwise any activities
		// above it are cleared.
		if (running) {
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		}
		mContext.startActivity(intent);
	}
	
	/**
	 * Adds one value under the data file's key to the singleton's accumulated send data.
	 * initTotalSendData clears it again.
	 */
	@Override
	public void appendData(String dataFile, String value){
		wiseInstance.setTotalSendData(dataFile, value);
		
	}
	
	/**
	 * Registers the restart and finish receivers on the activity. The flag records this so
	 * unregistReceiver runs only once.
	 */
	private void registReceiver(){

		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("wisemobile.wiseMobile.SERVICE_RESTART");
		activity.registerReceiver(reStartReceiver, intentfilter);
		
		
		IntentFilter intentFinish = new IntentFilter();
		intentFinish.addAction("wisemobile.wiseMobile.ACTIVITY_FINISH");
		activity.registerReceiver(finishReceiver, intentFinish);	
	
		receiverRegisterFlg = true;
	}
	
	private void unregistReceiver() {

		// Unregistering twice would throw IllegalArgumentException, so the flag is cleared before
		// the receivers are removed.
		if (receiverRegisterFlg) {
			receiverRegisterFlg = false;
			activity.unregisterReceiver(reStartReceiver);
			activity.unregisterReceiver(finishReceiver);
		}
	}

	
	private BroadcastReceiver reStartReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			
			// The receiver acts only after restartService has set the restart flag. It then takes
			// the new service's socket and clears the flag, so later broadcasts are ignored.
			if(wiseInstance.getRestartServiceFlg()){
				
				WiseLog.d(TAG, "======= 서비스 재실행으로 인한 소켓 정보 갱신");
				socket = wiseInstance.getWiseSocket();
				wiseInstance.setRestartServiceFlg(false);
				WiseLog.e(TAG, "socket.hashCode() :  "+socket.hashCode() + " || "+"socket close : " + socket.isClosed());

			}
			

		}	

	};


	private BroadcastReceiver finishReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {

			// Any ACTIVITY_FINISH broadcast resets n_startType and closes this screen. onCreate
			// sends this broadcast in the IVR state before registering its own receivers.
			WMPCommon.n_startType = 0;
			activity.finish();
			
			WiseLog.d(TAG, "======= Receiver 로 액티비티 종료 : "+requestFileName);
		}
		
	};
	
	/**
	 * Recovers a lost session. It shows the connect dialog, schedules MyTimer to replay the last
	 * click after 4 seconds, and restarts WMSERVICE with the site's address and ports when the
	 * service is not running.
	 */
	private void restartService(){

		// Without a site directory there is no site info to restart with.
		if(WMCommonUtil.isEmpty(siteDir)){
			return;
		}
		
		SiteInfoXMLModel sSiteInfoXMLModel = getSiteInfoXmlModel(siteDir);
		
		activity.showDialog(DIALOG_CONNECT);
		
		if(mTimer == null){
			mTimer = new Timer();
		}
		mTimer.schedule(new MyTimer(), 4000);
		
		// The restart flag tells reStartReceiver to take the new socket when the service
		// broadcasts its restart.
		if(!WMCommonUtil.getService(mContext) && sSiteInfoXMLModel != null){
			WiseLog.e(TAG, "=============== 서비스 재 실행 ====================");
			
			wiseInstance.setRestartServiceFlg(true);
			
			Intent intent = new Intent(mContext.getPackageName() + ".WMSERVICE");
			intent.setPackage(mContext.getPackageName());

			intent.putExtra("SITE_CODE", siteDir);
			intent.putExtra("SITE_IP", sSiteInfoXMLModel.getSiteIp());
			intent.putExtra("SITE_PORT", sSiteInfoXMLModel.getSitePort());
			intent.putExtra("SITE_UPDATE_PORT", sSiteInfoXMLModel.getSiteUpdatePort());
			intent.putExtra("SITE_SSL_PORT", sSiteInfoXMLModel.getSiteSSLPort());
			intent.putExtra("APP_STATE", "IVR");
			
			WMCommonUtil.startService(mContext, intent);
		}
		
	}

	/**
	 * Entry point for template button clicks. Non-buttons and buttons with id -1 are ignored.
	 */
	public void onClick(View v) {

		templateView = v;
		if (v instanceof Button) {
			templateBtn = (Button) v;
		} else {
			return;
		}

		if (templateBtn.getId() == -1) {
			return;
		}
		
		boolean sessionCheck = WMCommonUtil.getService(mContext);
		
		// With a running service, the button's action, submit, data XML, code and clear-DTMF
		// settings are read from the template model by button id and passed to onClickProcess.
		if(sessionCheck && webViewChangeFlg){
			int btnId = templateBtn.getId();

			String action = xmlModel.getButtonAction(btnId);
			
			String submit = xmlModel.getButtonSubmit(btnId);	
			String dataXml = xmlModel.getButtonDataXml(btnId);
			String servicecode = xmlModel.getButtonCode(btnId);			
			boolean clearDtmf = xmlModel.getButtonClearDTMF(btnId);
			
			WiseLog.d(TAG, "onClick() => btnId:"+btnId + ", submit:"+submit + ", dataXml:" + dataXml + ", buttonCode:"+servicecode+", clearDtmf:"+clearDtmf);
			onClickProcess(btnId, action, submit, dataXml, servicecode, clearDtmf);
			
		}else{
			// When the session has ended, restartService reconnects and MyTimer later replays the
			// click stored in templateView.
			webViewChangeFlg = true;
			
			if(!sessionCheck){
				WiseLog.e(TAG, "onClick() => error : Session out");
				restartService();
			}
		}
	}
	
	/**
	 * Decodes a button's action ("kind`data") and submit ("target`value") strings. It then sends
	 * data, a file or DTMF to the server, or handles local data, and finally navigates unless the
	 * singleton's activity hold is set. Validation failures show a toast, reset the input flags
	 * and return before anything is sent.
	 */
	@Override
	public void onClickProcess(int btnId, String action, String submitData, String dataXml, String serviceCode, boolean clearDtmf){
		String sActionKind = action;
		String sActionData = "";
		String sNextTemplateXml = "";
		String sSubmitTargetData = "";
		String sSubmitDataValue = "";
		String sAddressData = "";
		String sCertifyData = "";
		String sDataPacket = "";
		
		WiseLog.i(TAG,"onClickProcess() => action data : " + action+" || submit data : "+submitData);
		
		// Actions starting with "close" or "empty" skip the split, so sActionKind keeps the whole
		// string. An exact "close" still matches the close handling below.
		if (WMCommonUtil.isNotEmpty(action) && !action.substring(0, 5).equals("close") && !action.substring(0, 5).equals("empty")) {
			
			// A limit of -1 keeps empty fields, so "move`12-main.xml" gives kind "move" and data
			// "12-main.xml", and "move`" gives data "".
			String[] arAction = action.split("`", -1);
			
			int nIdx = arAction.length;

			sActionKind = arAction[0];

			if(nIdx > 1){
				sActionData = arAction[1];
			}
		
			// For address and certify actions the whole action string is the payload. For address,
			// the data also becomes "address", which ends up as the next template name.
			if (sActionKind.equals("address")) {
				
				sActionKind = arAction[0];
				sAddressData = action;
				wiseInstance.setAddressData(sAddressData);
				sActionData = "address";
				
				WiseLog.d(TAG, "onClick() => actionKind : " + sActionKind + " || addressData : " + action);
				
			} else if (sActionKind.equals("certify")) {
				
				sActionKind = arAction[0];
				sCertifyData = action;
				WiseLog.d(TAG, "onClick() => actionKind : " + sActionKind + " || certifyData : " + action);
				
			} else {
				WiseLog.i(TAG, "onClick() => actionKind : " + sActionKind + " || actionData : " + sActionData);
			}
			
		} else {
			sActionData = "";
		}

		
		if (WMCommonUtil.isNotEmpty(submitData) && !submitData.substring(0,5).equals("empty")) {

			// "server`data" gives target "server" and value "data". The value selects the data,
			// file or dtmf branch below.
			String[] arSubmitData = submitData.split("`",-1);

			sSubmitTargetData = arSubmitData[0];
			sSubmitDataValue = arSubmitData[1];
			
			
			WiseLog.i(TAG, "onClick() => submitTarget : " + sSubmitTargetData + "|| submitData : "
					+ sSubmitDataValue);
		} else {
			
			sSubmitDataValue = "";
			sSubmitTargetData = "";
		}
		
		// Current and next template names are recorded in the singleton. An "empty" action clears
		// the next template but leaves resultActValue unchanged.
		wiseInstance.setNowTemplateXml(requestFileName);
		
		if (!sActionKind.equals("empty")) {
			resultActValue = sActionData;
			sNextTemplateXml = sActionData;

		} else {
			sNextTemplateXml = "";
		}
		wiseInstance.setNextTemplateXml(sNextTemplateXml);
		
		WiseLog.d(TAG, "onClick() => before replaced DataXML : " + dataXml);
		
		// Every "Data" in the data XML name is replaced by the phone number: "Data_01.xml" with
		// phone 5551234 becomes "5551234_01.xml".
		String result = dataXml.replace("Data", phoneNumber);
		
		WiseLog.d(TAG, "onClick() => after replaced DataXML : " + result);
		
		wiseInstance.setDataXml(result);
		
		WiseLog.i(TAG, "onClick() => nowTemplateXml :" + requestFileName + " || nextTemplateXml :"
				+ sNextTemplateXml + " || dataXml : " + result);

		// 인풋의 제목과 입력값을 넣고
		((BaseTemplate)activity).setSendDataValue();
		
		// 인풋값을 가지고 온다.
		String sendDataValue = getSendDataValue();
		
		// 입력값이 없으면 버튼 코드를 사용
		if (WMCommonUtil.isNull(sendDataValue)) {
			// The serviceCode parameter is the button's own code and shadows the field. It is used
			// when the template produced no input.
			String dtmfCode = String.valueOf(serviceCode);

			if (WMCommonUtil.isNotEmpty(dtmfCode)) {
				sendDataValue = dtmfCode;

			}
		}
		
		String sFlg = "";

		WiseLog.i(TAG, "inputFlg : " + inputFlg + " || inputCk : " + inputCk + " || Template ID : "
				+ xmlModel.getTemplateId() + " || : " + sendDataValue + " || inputMinCk : "
				+ inputMinCk + " || encDataCk :" + encDataCk);

		/**
		 * 서버로 보내는 버튼 이벤트 처리
		 */
		if (sSubmitTargetData.equals("server")) {

			// server/data: activity hold is set, so this screen does not navigate on its own; only
			// the AGENT state releases it below.
			if (sSubmitDataValue.equals("data")) {

				wiseInstance.setActivityHold(true);

				// inputCk marks input that failed validation: the toast asks the user to check the
				// input, and every flag and the accumulated data are reset so the next tap starts
				// clean.
				if (inputFlg && inputCk) {

					Toast.makeText(mContext.getApplicationContext(), "입력사항을 확인해주세요.", Toast.LENGTH_SHORT).show();

					this.sendDataValue = null;
					buttonClickCk = true;
					inputCk = false;
					encDataCk = false;
					inputMinCk = false;
					wiseInstance.initTotalSendData();
					return;
				}

				// inputMinCk marks too few digits, and is handled the same way with a digit-count
				// toast.
				if (inputFlg && inputMinCk) {

					Toast.makeText(mContext.getApplicationContext(), "입력 자릿수를 확인해주세요.", Toast.LENGTH_SHORT).show();

					this.sendDataValue = null;
					buttonClickCk = true;
					inputMinCk = false;
					encDataCk = false;
					wiseInstance.initTotalSendData();
					return;
				}

				progress = TransparentProgressDialog.show(mContext, "", "", true, true, null);

				WiseLog.i(TAG, "서버에 보낼 데이터 값 : " + sendDataValue);
				WiseLog.d(TAG, "encDataCK : " + encDataCk);
				WiseLog.d(TAG, "appState : " + appState);

				// The packet flag is "3" for encrypted input; otherwise it is "1" for STANDALONE
				// and AGENT and "2" for IVR. STANDALONE also sends this.serviceCode, the field
				// rather than the button parameter, together with the rewritten data XML name.
				if (appState.equals("STANDALONE")) {

					if (encDataCk) {
						sFlg = "3";
					} else {
						sFlg = "1";
					}

					String dtmf_Data = WMCommonUtil.makePacket(phoneNumber, "1",
							"C", sFlg, this.serviceCode, result, sendDataValue);
					sDataPacket = dtmf_Data;

				} else if (appState.equals("IVR")) {

					// The secure keyboard flag of Template11 is reset before the IVR packet is
					// built.
					Template11.isSecureKeyboard = false;

					if (encDataCk) {
						sFlg = "3";
					} else {
						sFlg = "2";
					}

					// IVR인 경우
					String dtmf_Data = WMCommonUtil.makePacket(phoneNumber, "1",
							"B", sFlg, sendDataValue);
					sDataPacket = dtmf_Data;

				} else if (appState.equals("AGENT")) {

					if (encDataCk) {
						sFlg = "3";
					} else {
						sFlg = "1";
					}

					// 상담사 인 경우
					String dtmf_Data = WMCommonUtil.makePacket(phoneNumber, "1",
							"D", sFlg, sendDataValue);
					sDataPacket = dtmf_Data;

					// In the AGENT state the hold is released, so navigation below can still run
					// after the packet is sent.
					wiseInstance.setActivityHold(false);
				}

				sendPacketMsg(sDataPacket);

			} else if (sSubmitDataValue.equals("file")) {

				wiseInstance.setActivityHold(true);

				try {

					// server/file: the upload starts only when a photo path has been set.
					// Otherwise the user sees "전송실패" and the guard is restored.
					if (WMCommonUtil.isNotEmpty(photoImgPath)) {

						WiseLog.v(TAG, "onClick() => send file path : " + photoImgPath);

						if (uploadTask == null) {
							WMExecuteObject wms = new WMExecuteObject();
							/**
							 * 파일 업로드 쓰레드 호출
							 */
							wms.startUploadFileTask(mContext, socket, this, photoImgName, videoThumbnail,
									appState, phoneNumber, photoImgPath);

						} else {

							WiseLog.v(TAG, "onClick() => submit : file ||uploadTask not null");
						}

					} else {
						WiseLog.i(TAG, "onClick() => submitData : file || Not found file...");

						Toast.makeText(mContext.getApplicationContext(), "전송실패", Toast.LENGTH_LONG)
								.show();

						this.sendDataValue = null;
						buttonClickCk = true;
						inputMinCk = false;
						wiseInstance.initTotalSendData();
						return;
					}

				} catch (Exception e) {

					WiseLog.i(TAG, "onClick() => file send failed ");

					WiseLog.makeStackTrace(TAG, e);
				}

			} else if (sSubmitDataValue.equals("dtmf")) {

				// Template 13 with service code "variable" needs at least one checked box before
				// DTMF is sent.
				if (templateId.equals("13")
						&& xmlModel.getCheckBoxOnCount() == 0
						&& xmlModel.getServiceCode().equals("variable")) {

					Toast.makeText(mContext.getApplicationContext(), "값을 선택해 주시기 바랍니다.", Toast.LENGTH_SHORT)
							.show();

					this.sendDataValue = null;
					buttonClickCk = true;
					inputCk = false;
					encDataCk = false;
					wiseInstance.initTotalSendData();
					return;
				}

				// With clear-DTMF, the accumulated input is discarded and only the button code is
				// sent.
				if (clearDtmf) {

					progress = TransparentProgressDialog.show(mContext, "", "", true, true, null);
					String buttonCode = String.valueOf(serviceCode);
					wiseInstance.initTotalSendData();
					String dtmf_Data = WMCommonUtil.makePacket(phoneNumber, "1", "B", "1",
							buttonCode);
					sendPacketMsg(dtmf_Data);
					
				} else {
									

					if (inputFlg && inputCk) {
						Toast.makeText(mContext.getApplicationContext(), "입력사항을 확인해주세요.", Toast.LENGTH_SHORT).show();

						this.sendDataValue = null;
						/**
						 * DTMF 이미지의 경우 버튼 이벤트 초기화
						 */
						buttonClickCk = true;
						inputCk = false;
						inputMinCk = false;
						encDataCk = false;
						wiseInstance.initTotalSendData();
						return;
					}

					if (inputFlg && inputMinCk) {

						Toast.makeText(mContext.getApplicationContext(), "입력 자릿수를 확인해주세요.", Toast.LENGTH_SHORT)
								.show();
						this.sendDataValue = null;
						/**
						 * DTMF 이미지의 경우 버튼 이벤트 초기화
						 */
						buttonClickCk = true;
						inputMinCk = false;
						encDataCk = false;
						wiseInstance.initTotalSendData();
						return;
					}
					
					// The checkunit addon adds one more rule: inputValidCk rejects amounts whose
					// first digit is 0.
					if (xmlModel.getAddons().toLowerCase().equals("checkunit")) {
						
						if (inputValidCk) {

							Toast.makeText(mContext.getApplicationContext(), "금액 앞자리에는 0을 입력하실 수 없습니다.",
									Toast.LENGTH_SHORT).show();
							this.sendDataValue = null;
							/**
							 * DTMF 이미지의 경우 버튼 이벤트 초기화
							 */
							buttonClickCk = true;
							inputMinCk = false;
							encDataCk = false;
							inputValidCk = false;
							wiseInstance.initTotalSendData();
							return;
						}
					}
					
					progress = TransparentProgressDialog.show(mContext, "", "", true, true, null);

					String buttonCode = String.valueOf(serviceCode);

					if (inputFlg && WMCommonUtil.isNotEmpty(sendDataValue)) {

						// DTMF 전송시 구분자 처리 ("!@" replace 하고 서비스코드와 함께 전송처리)
						String replaceData = sendDataValue.replaceAll("!@", "");
						// Typed input goes in front of the button code, with "!@" separators
						// removed. Input "12!@34" and code "#" give "1234#".
						buttonCode = String.format("%s%s", replaceData, buttonCode);
					}

					// 암호화 키패드 관련 초기화
					Template11.isSecureKeyboard = false;

					WiseLog.w(TAG, "onClick() => send to DTMF from server : " + buttonCode);

					if (encDataCk) {
						sFlg = "3";
					} else {
						sFlg = "1";
					}

					String dtmf_Data = WMCommonUtil.makePacket(phoneNumber, "1",
							"B", sFlg, buttonCode);
					sendPacketMsg(dtmf_Data);
				}
			}

			// Every server submit that got this far clears the guard, so another tap is refused
			// until onResume resets it.
			buttonClickCk = false;
			/**
			 * 액티비티 내부에서 처리하는 버튼 이벤트 처리
			 */
		} else if (sSubmitTargetData.equals("local")) {

			// local/data only validates and releases hold, so the navigation below may proceed.
			if (sSubmitDataValue.equals("data")) {

				if (inputFlg && inputCk) {

					Toast.makeText(mContext.getApplicationContext(), "입력사항을 확인해주세요.", Toast.LENGTH_SHORT).show();
					this.sendDataValue = null;
					wiseInstance.setActivityHold(true);
					inputCk = false;
					buttonClickCk = true;
					wiseInstance.initTotalSendData();
					return;
				}

				if (inputFlg && inputMinCk) {

					Toast.makeText(mContext.getApplicationContext(), "입력 자릿수를 확인해주세요.", Toast.LENGTH_SHORT).show();

					this.sendDataValue = null;
					buttonClickCk = true;
					inputMinCk = false;
					wiseInstance.initTotalSendData();
					return;

				}

				wiseInstance.setActivityHold(false);
				WiseLog.d(TAG, "onClick() => submitTarget=local || next Activity Data : " + sendDataValue);
				WiseLog.d(TAG, "onClick() => submitTarget=local || serviceCode : " + this.serviceCode);

			} else if (sSubmitDataValue.equals("reset")) {
				// local/reset discards the accumulated send data.
				wiseInstance.initTotalSendData();

			}
		}


		
		// "close" always releases hold, so the screen can close even after a server submit.
		if(sActionKind.equals("close")){
			wiseInstance.setActivityHold(false);
		}
		
		// While the hold is set, none of the navigation actions below run.
		boolean activityHold = wiseInstance.getActivityHold();
		WiseLog.d(TAG, "onClick() => activiyHold : " + activityHold);
		
		if (activityHold != true) {

			// "move" opens the next template, downloading it first when it is missing.
			if (sActionKind.equals("move")) {

				callActivity(sNextTemplateXml);
				
			} else if (sActionKind.equals("tel")) {

				Toast.makeText(mContext.getApplicationContext(), "죄송합니다. 통화중 전화연결은 할 수 없습니다.", Toast.LENGTH_LONG).show();

			} else if (sActionKind.equals("camera")) {

				// From Android M on, runtime permission is needed first; below that the camera
				// opens directly.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

					checkPermission("camera");

				} else {

					goCamera();
				}

			} else if (sActionKind.equals("gallery")) {

				String path = WMCommonUtil.workPath("temp");

				File dir = new File(path);
				if (!dir.exists())
					dir.mkdirs();

				// The global action kind is recorded before the gallery picker opens.
				WiseSingleton.g_str_ActionKind = "gallery";

				Intent getAlbumIntent = new Intent(Intent.ACTION_PICK);
				getAlbumIntent.setType("vnd.android.cursor.dir/image");
				getAlbumIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// The picker result comes back as 65487 in onActivityResult. finishFlg false keeps
				// onStop from finishing this screen while the picker is in front.
				activity.startActivityForResult(getAlbumIntent, 65487);

				finishFlg = false;

			} else if (sActionKind.equals("video")) {
				Intent intent = new Intent(Intent.ACTION_PICK);
				intent.setType("video/*");
				// Video picks return as 65471 and are read in onActivityResult.
				activity.startActivityForResult(intent, 65471);
				finishFlg = false;

			} else if (sActionKind.equals("barcode")) {

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

					checkPermission("barcode");

				} else {
					goBarcode();
				}

			} else if (sActionKind.equals("address")) {
				
				// The address screen opens only when no digit-count error is pending. This screen
				// finishes even when the address class cannot be loaded.
				if (!inputMinCk) {
					
					ClassLoader classLoader = mContext.getClassLoader();
					
					try {
						Class<?> AddressMainActivity = classLoader.loadClass("kr.co.sellefen.wiseportal.library.address.AddressMainActivity");
						
						Intent addressIntent = new Intent(mContext, AddressMainActivity);
						addressIntent.putExtra("APP_STATE", appState);
						addressIntent.putExtra("PHONE_NUMBER", phoneNumber);
						addressIntent.putExtra("SITE_DIR", siteDir);
						addressIntent.putExtra("DATA_FILE_NAME", result);
						addressIntent.putExtra("ADDRESS_DATA", sAddressData);
						addressIntent.putExtra("SUBMIT_DATA", sSubmitTargetData);
						activity.startActivity(addressIntent);
						
						wiseInstance.setNowTemplateXml("address");
						
					} catch (ClassNotFoundException e) {
						WiseLog.e(TAG, "onClick()=> actionKind : address ERROR : class Not Found");
						WiseLog.makeStackTrace(TAG, e);
					}
					
					activity.finish();
				}
				
			} else if (sActionKind.equals("certify")) {
				
				Class<?> CertifyListActivity = null;
				
				try {
					// The certify screen class is looked up under the app's own package. When it
					// is missing, the method returns without finishing.
					CertifyListActivity = Class.forName(mContext.getPackageName() + ".certify.CertifyListActivity");
				} catch (ClassNotFoundException e) {
					WiseLog.e(TAG, "onClick()=> actionKind : certify ERROR : class Not Found");
					WiseLog.makeStackTrace(TAG, e);
					e.printStackTrace();
					return;
				}
				
				Intent certifyIntent = new Intent(mContext, CertifyListActivity);
				certifyIntent.putExtra("APP_STATE", appState);
				certifyIntent.putExtra("PHONE_NUMBER", phoneNumber);
				certifyIntent.putExtra("SITE_DIR", siteDir);
				certifyIntent.putExtra("DATA_FILE_NAME", result);
				certifyIntent.putExtra("CERTIFY_DATA", sCertifyData);
				activity.startActivity(certifyIntent);
				
				wiseInstance.setNowTemplateXml("certify");
				
				activity.finish();
				
			} else if (sActionKind.equals("close")) {

				activity.finish();				

			} else if (sActionKind.equals("keypad")) {

				// "keypad" opens the system dialer and closes this screen.
				Intent dialerintent = new Intent(Intent.ACTION_DIAL);
				dialerintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(dialerintent);

				activity.finish();

			}
		}
	}
	
	/**
	 * Loads the banner list for the given banner value in the background and keeps only entries
	 * with a non-empty image, which fills the three banner lists and COUNT.
	 */
	private class getJsonData extends AsyncTask<String, String, Boolean> {

		private String banner;
		
	
		public getJsonData(String banner) {
			super();
			this.banner = banner;
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}
		
		@Override
		protected Boolean doInBackground(String... params) {
			
			try {
				JSONObject jObj = HttpAciivityData.LoadData(banner);
				WiseLog.e(TAG, "jObj " +jObj);
				
				try {
					JSONArray array = jObj.getJSONArray("bannerList");
					// COUNT is reset once the list has been read, so it ends up as the number of
					// banners kept. Three entries, one with an empty bannerImg, give COUNT=2.
					COUNT=0;
					for (int i =0 ; i < array.length(); i++) {
						
						if (!array.getJSONObject(i).getString("bannerImg").equals("")) {

							mURl.add(array.getJSONObject(i).getString("bannerImg"));
							mClickUrl.add(array.getJSONObject(i).getString("bannerURI"));
							mbannerType.add(array.getJSONObject(i).getString("bannerType"));
							COUNT++;
						}
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			return true;
		}
		
		
		@Override
		protected void onPostExecute(Boolean result) {

			if (result) {
				
				mClickUrl.size();
				
			}else {
				Toast.makeText(mContext, "네트워크 연결 확인", Toast.LENGTH_LONG).show();
				
			}
			
		}
	}
	
	
	/**
	 * 배너 페이저 어댑터
	 */
	private class BkPagerAdapter extends PagerAdapter {
		private Context mContext;

		public BkPagerAdapter(Context context) {
			mContext = context;
		}

		/**
		 * Three copies of the banner set give the looping pager room on both sides of the middle
		 * third.
		 */
		@Override

		public int getCount() {
			return COUNT * 3;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override

		public Object instantiateItem(View container, int position) {
			// Pager positions map back to banner indexes: with COUNT=3, position 7 shows banner 1.
			position %= COUNT;
			ImageView iv = new ImageView(mContext);
			
			// The tag packs "clickUrl☆type". The click handler splits it and passes the URL part
			// to IvrForAppViewWarningBannerActivity as a "banner".
			iv.setTag(mClickUrl.get(position) + "☆" + mbannerType.get(position));

			iv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {
						
						String url = v.getTag().toString();

						String[] bannerUrl = url.split("☆");
						

						if (!(bannerUrl.length == 0)) {

							Intent intentPopHome = new Intent(activity, IvrForAppViewWarningBannerActivity.class);
							intentPopHome.putExtra("URL", bannerUrl[0]);
							intentPopHome.putExtra("TYPE", "banner");
							intentPopHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intentPopHome.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
							activity.startActivity(intentPopHome);
							
						}
					} catch (Exception e) {
						e.printStackTrace();

					}

				}
			});

			return iv;
		}

		@Override

		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override

		public Parcelable saveState() {
			// Returning null means the pager saves no adapter state.
			return null;
		}

		@Override

		public void startUpdate(View container) {

		}

		@Override
		public void finishUpdate(View container) {
		}
	}
	
	/**
	 * Opens the camera screen registered under the app's CAMERA action, with an output file in the
	 * temp work directory. Does nothing when the WiseCamera class is not in the app.
	 */
	public void goCamera() {
		WiseSingleton.g_str_ActionKind = "camera";
		try {
			mContext.getClassLoader().loadClass(
					"kr.co.sellefen.wiseportal.library.camera.WiseCamera");
		} catch (ClassNotFoundException exc) {
			
			return;
		}

		// Names look like "photo_5551234_" followed by a 14-digit timestamp and ".jpg", which
		// keeps successive shots of one caller distinct.
		photoImgName = String.format("photo_%s_%s%s", phoneNumber,
				WMCommonUtil.currentSimpleDateFormat("yyyyMMddHHmmss"), ".jpg");

		String url = WMCommonUtil.workPath("temp");

		File dir = new File(url);
		if (!dir.exists())
			dir.mkdirs();

		imageUri = Uri.fromFile(new File(url, photoImgName));

		Intent camera = new Intent();
		// The result returns as 65503, and onActivityResult then takes the image path from
		// imageUri.
		camera.setAction(mContext.getPackageName() + ".CAMERA");
		camera.putExtra("OUT_PUT", imageUri);
		activity.startActivityForResult(camera, 65503);
		finishFlg = false;

	}

	/**
	 * finishFlg false keeps this screen alive while the scanner is in front. The scan result
	 * arrives with IntentIntegrator.REQUEST_CODE.
	 */
	public void goBarcode() {

		finishFlg = false;
		IntentIntegrator.initiateScan(activity);
	}

	/**
	 * Shows the location-terms dialog when the template asks for it and the user has not agreed
	 * yet; otherwise it sets locationFlg and builds the screen.
	 */
	public void goMap() {

		boolean active = xmlModel.getMapLocationDialog();

		WiseLog.d(TAG, "## 위치정보 약관 다이얼로그 팝업 : " + active);

		prefs = activity.getSharedPreferences("wisemobile_preference", Activity.MODE_PRIVATE);
		// On SDK 23 and above, onCreate stores location_terms=true before the permission check, so
		// this path never shows the dialog there.
		boolean terms = prefs.getBoolean("location_terms", false);

		WiseLog.d(TAG, "## 위치정보 약관 동의 여부 : " + terms);

		if (active) {

			if (!terms) {

				finishFlg = false;

				// 위치정보 약관 dialog 띄우기
				setLocationAlertDialog();
				
			} else {
				locationFlg = true;
				setTemplateLayout();
			}

		} else {

			locationFlg = true;
			setTemplateLayout();

		}

		// The template id stored by onCreate for map templates (14 or 24) is read back into the
		// field.
		this.templateId = SharedPreferenceUtil.getStringPreference(activity, "templateId");

	}

	public void setTemplateId(String templateId) {
		this.templateId = templateId;
	}

	/**
	 * Lets the activity initialise, then, for a parsed template, reads the optional data XML,
	 * builds the chrome and asks the activity to draw the template. A drawing failure opens error
	 * type 1 and finishes.
	 */
	private void setTemplateLayout(){
		
		((BaseTemplate) activity).templateInit();
		
		if (parsingCk) {

			if (dataXmlFlg && WMCommonUtil.isNotEmpty(dataFileName)) {

				// Only the last dot-separated part counts: "a.b.xml" gives "xml" and is parsed,
				// while "a.txt" is skipped.
				String[] arRequestFileName = dataFileName.split("[.]", -1);

				if (arRequestFileName[arRequestFileName.length - 1].equals("xml")) {

					dataParsing();
				}

			}

			displayMainViewOfXml();

			try {

				((BaseTemplate) activity).displayTempalte();

			} catch (Exception e) {

				e.printStackTrace();

				Intent intent = new Intent(mContext, ConnectErrorActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("type", 1);
				mContext.startActivity(intent);

				activity.finish();

				return;
			}
		}
		
	}

	public BaseTemplateExecute() {

	}


	/**
	 * Sets up the shared context and singleton and reads the launch extras. It then either closes
	 * the screen, when there is no socket or parsing fails, or chooses between the map path and
	 * the normal template layout.
	 */
	public void onCreate(Context context, OnApplyDataListener mApplyListener) {

		b_banner = true;
		WiseLog.e(TAG, "%%%%%%%%%%%%%%%%%%%%%%%%%%% onCreate()================Activity Start!!!!%%%%%%%%%%%%%%%%%%%%%%%%%%% ");
		
		 this.mApplyListener = mApplyListener;
		 mContext = context;
		 activity = ((Activity) context);
		 wiseInstance = WiseSingleton.getInstance(mContext);
			
		 /**
		  * xga 디바이스의 경우 액티비티 화면 크기를 강제로 조정해준다.
		 */
		 if(WMCommonUtil.isXGAResolution(mContext)){
				// XGA screens get a 3:5 window: with height 1024, width is (1024 / 5) * 3 = 204 *
				// 3 = 612 pixels, after integer division.
				int height = WMCommonUtil.displayHeight(mContext);
				int width = (height / 5) * 3;
				activity.getWindow().setLayout(width, height);
		 }
			
		mActivity = this;
			
		baseContext = null;
		// The application context is kept for view creation and resources, while mContext stays
		// the activity for dialogs.
		baseContext = context.getApplicationContext();
			
		intent = activity.getIntent();
		
		socket = wiseInstance.getWiseSocket();

		// Clearing home-finish lets the previous screen's onStop finish it once this screen is up.
		wiseInstance.setHomeFinishActivity(false);
		
		phoneNumber = intent.getStringExtra("PHONE_NUMBER");
		requestFileName = intent.getStringExtra("REQUEST_FILE_NAME");
		appState = intent.getStringExtra("APP_STATE");
		siteDir = intent.getStringExtra("SITE_DIR");
		dataXmlFlg = intent.getBooleanExtra("DATA_FLG", false);
		dataFileName = intent.getStringExtra("DATA_FILE_NAME");

		// In the IVR state, an ACTIVITY_FINISH broadcast goes out before this screen registers its
		// own finish receiver.
		if (WMCommonUtil.isNotEmpty(appState)) {
			if ("IVR".equals(WMCommonUtil.toUpperCase(appState))) {
				Intent smartArs = new Intent("wisemobile.wiseMobile.ACTIVITY_FINISH");
				smartArs.setPackage(mContext.getPackageName());
				activity.stopService(smartArs);
				activity.sendBroadcast(smartArs);
			}
		}
	
		registReceiver();
		
		WiseLog.i(TAG, "activity receive data : " + phoneNumber + " // " + requestFileName + " // "
				+ appState + " // " + siteDir + " // " + dataXmlFlg + " // " + dataFileName);

		// 소켓 정보 없을 경우의 처리
		if (socket == null) {

			WiseLog.e(TAG, "----------- socket null -----------");

			// Without a socket, the service is stopped. Outside IVR the app's launcher screen is
			// opened again, and this screen closes in either case.
			boolean getIvrFlg = wiseInstance.getIvrFlg(); 

			WiseLog.v(TAG, "getIvrFlg = "+getIvrFlg);
			
			Intent smartArs = new Intent(mContext.getPackageName() + ".WMSERVICE");
			smartArs.setPackage(mContext.getPackageName());
			activity.stopService(smartArs);

			if (!getIvrFlg) {

				Intent lunchInfo = mContext.getPackageManager().getLaunchIntentForPackage(baseContext.getPackageName());
				lunchInfo.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				lunchInfo.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				activity.startActivity(lunchInfo);

			}


			activity.finish();

			return;
		}

		// parsingCk decides below whether the screen is built at all.
		parsingCk = templateParsing(siteDir, requestFileName);
		
		
		WiseLog.e(TAG, "parsingCk "+parsingCk);

		if (parsingCk) {

			if (!checkAddonsList()) {

				Intent systemErrorActivity = new Intent(mContext, ConnectErrorActivity.class);
				systemErrorActivity.putExtra("type", 1);
				systemErrorActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				systemErrorActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				mContext.startActivity(systemErrorActivity);

				activity.finish();

				return;
			}

			// The template number is the file name's prefix before the first "-": "14-map.xml"
			// gives "14".
			String[] arTemplate = requestFileName.split("-", -1);

			String Army_Btn = arTemplate[0];

			// 지도 템플릿(14, 24)은 위치 권한 확인 후 화면 구성
			if (Army_Btn.equals("14") || Army_Btn.equals("24")) {

				// Map templates on SDK 23 and above close the progress dialog and store the
				// template id. They then pre-accept the location terms and go through the location
				// permission check, which leads to goMap.
				if (android.os.Build.VERSION.SDK_INT >= 23) {

					dismissDialog();

					SharedPreferenceUtil.putStringPreference(activity, "templateId", Army_Btn);

					prefs = activity.getSharedPreferences("wisemobile_preference", Activity.MODE_PRIVATE);

					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("location_terms", true);
					editor.commit();

					checkPermission("map");
				} else {
					goMap();
				}
			} else {

				setTemplateLayout();
			}
		} else {

			activity.finish();
		}
	}
	
	
	/**
	 * Uses the static mContext, so the dialog belongs to the screen whose onCreate ran last.
	 */
	public static void showDialog() {
		progress = TransparentProgressDialog.show(mContext, "", "", true, true, null);
	}

	/**
	 * 프로그레스 다이얼로그 닫기
	 */
	public static void dismissDialog() {
		if (progress != null) {
			if (progress.isShowing()) {
				progress.dismiss();
			}
		}
	}
	

	/**
	 * Stops the V3 control when it is running and the service is not. It also stops banner
	 * rotation, unregisters the receivers and recycles the view tree.
	 */
	public void onDestroy() {
		WiseLog.e(TAG, "ondestory() n_startType="+WMPCommon.n_startType);
		if (mV3MPlusCtl != null && !WMCommonUtil.getService(mContext)) {
			boolean ck = mV3MPlusCtl.isV3MobileRunning(V3LiceneceKey);

			if (ck) {
				WiseLog.e(TAG, "onDestroy() => mV3MPlusCtl");
				WMPCommon.n_startType=0;
				mV3MPlusCtl.RmCtlV3MobilePlus(2, V3LiceneceKey);
				mV3MPlusCtl.unRegisterResultListener(this);
			}
		}
		b_banner = false;
		WiseLog.v(TAG, "====================================onDestroy() : " + requestFileName);
		
		unregistReceiver();	
		
		WMCommonUtil.recursiveRecycle(activity.getWindow().getDecorView());
		
		totalLayout = null;
		listview =null;
		
		System.gc();
		try {
			// For templates with the shortcut addon, the adapter's progress dialog is dismissed
			// too.
			if(xmlModel !=null && xmlModel.getAddons().contains("shortkey.txt"))
					if(adapter != null)
							adapter.dismissProgress();
		} catch (Exception e) {
			e.printStackTrace();
		}
			
	}

	@Override
	public void OnInstallCompleted() {

	}

	@Override
	public void OnPatchState(boolean arg0) {

	}

	@Override
	public void OnV3MobilePlusStarted() {

	}

	/**
	 * Handles results from the scanner, camera (65503), gallery (65487) and video (65471). It then
	 * moves to resultActValue's template, passing the result extras, and downloads the template
	 * first when it is missing. Request 102 is ignored.
	 */
	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if(requestCode == 102){
			return;
		}

		// Any non-OK result sends the user back to the current template instead of the planned
		// next one.
		if (resultCode == Activity.RESULT_OK) {

			if (requestCode == IntentIntegrator.REQUEST_CODE) {

				String barcode = data.getStringExtra("SCAN_RESULT");
				String barcode_type = data.getStringExtra("SCAN_RESULT_FORMAT");

				result_bundle = data.getBundleExtra("BARCODE_BIT");
				image_path = data.getStringExtra("BARCODE_PATH");

				WiseLog.d(TAG, "--- barcode = " + barcode + " || barcode_type = " + barcode_type + " || result_bundle = " + result_bundle
						+ " || image_path = " + image_path);

				// Result text combines value and format: code 12345 in EAN_13 gives "12345
				// [EAN_13]". The photo name is the last segment of the scan image path.
				result_string = barcode + " [" + barcode_type + "]";

				String[] bcImg = image_path.split("/");
				photoImgName = bcImg[bcImg.length - 1];

				// The barcode packet is "photoName#resultText". It is sent further below.
				sendPacketData = photoImgName + "#" + result_string;
				barcodeResult = true;

			} else if (requestCode == 65503) {

				if (data != null) {

					// The camera writes to imageUri, chosen in goCamera, so the image path comes
					// from there and not from the returned intent.
					image_path = imageUri.getPath();

					sendPacketData = photoImgName;

				}

			} else if (requestCode == 65487) { // gallery

				if (resultCode == Activity.RESULT_OK && data != null) {

					Uri uri = data.getData();

					String image = WMCommonUtil.getPath(activity, uri);

					// A gallery pick is resized and saved under a new photo name. image_path then
					// points at that copy.
					photoImgName = String.format("photo_%s_%s%s", phoneNumber, WMCommonUtil.currentSimpleDateFormat("yyyyMMddHHmmss"), ".jpg");

					String resizeImage = WMCommonUtil.resizeImage(image, photoImgName);

					image_path = resizeImage;

				}

			} else if (requestCode == 65471 ) { // video

				if (data != null) {

					// Only the first row is read, taking the video's id and file path for the
					// result extras.
					Cursor cursor = activity.getContentResolver().query(data.getData(), new String[] { MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
							MediaStore.Video.Media.DATA }, null, null, null);
					cursor.moveToFirst();

					videoId = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID));
					videoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));

					WiseLog.e(TAG, "file id = " + videoId + " || path = " + videoPath);

				}

			}

			successFlg = true;

		} else {

			resultActValue = wiseInstance.getNowTemplateXml();
			WiseLog.i(TAG, "-------- FAILD!! --------");

		}

		WiseLog.e(TAG, "촬영후 이동할 템플릿 : " + resultActValue);

		// With no target recorded, the singleton's next template is used.
		if (resultActValue == null) {
			resultActValue = wiseInstance.getNextTemplateXml();
		}

		if (barcodeResult) {
			String packetMsg = "";
			String pType = "";
			String pData = "";

			/**
			 * 전송할 데이터 정리한다.
			 */

			if (appState.equals("AGENT")) { // 상담사 앱인 경우
				// AGENT sends barcode data with "D" and "1"; every other state uses "B" and "2".
				pType = "D";
				pData = "1";
			} else {
				pType = "B";
				pData = "2";
			}

			WiseLog.i(TAG, "보내는 데이터 정보 : " + sendPacketData);

			packetMsg = WMCommonUtil.makePacket(phoneNumber, "1", pType, pData,
					sendPacketData);

			// The guard is forced open so sendPacketMsg sends the barcode even after an earlier
			// submit cleared it.
			buttonClickCk = true;

			sendPacketMsg(packetMsg);
		}

		String path = String.valueOf(WMCommonUtil.workPath(siteDir));

		boolean fileCk = false;

		fileCk = Boolean.parseBoolean(String.valueOf(WMCommonUtil.isExistFile(resultActValue, path)));

		WiseLog.i(TAG, "requestFileName : " + resultActValue);
		WiseLog.i(TAG, "path : " + path);

		if (!fileCk) {

			// Code 1 tells onSuccess to forward these results once the missing template has been
			// downloaded.
			n_donwloadCode = 1;

			WiseLog.e(TAG, resultActValue + "========> 파일 없음 <=============" + "카메라" + path);

			WiseLog.i(TAG, "fileCk : 위" + fileCk);

			SiteInfoXMLModel sSiteInfoXMLModel = getSiteInfoXmlModel(siteDir);

			if (sSiteInfoXMLModel == null) {
				return;
			}

			ArrayList<String> groupFileName = new ArrayList<String>();

			groupFileName.add(resultActValue);

			new DownLoadFileTask(mContext, this, phoneNumber, sSiteInfoXMLModel.getSiteIp(),
					sSiteInfoXMLModel.getSiteUpdatePort(), siteDir, groupFileName,
					"1").executor();

		} else {
			
			WiseLog.i(TAG, "fileCk : 아래" + fileCk);

			SiteInfoXMLModel sSiteInfoXMLModel = getSiteInfoXmlModel(siteDir);

			if (sSiteInfoXMLModel == null) {
				return;
			}

			// Same hand-off as callActivity, but the picker and scanner results travel as extras
			// to the next template.
			Intent intent = new Intent(mContext.getPackageName() + ".TEMPLATE_SERVICE");
			intent.setPackage(mContext.getPackageName());

			intent.putExtra("PHONE_NUMBER", phoneNumber);
			intent.putExtra("REQUEST_FILE_NAME", resultActValue);
			intent.putExtra("APP_STATE", appState);
			intent.putExtra("SITE_DIR", siteDir);
			intent.putExtra("DATA_FLG", dataXmlFlg);
			intent.putExtra("DATA_FILE_NAME", dataFileName);
			intent.putExtra("SITE_IP", sSiteInfoXMLModel.getSiteIp());
			intent.putExtra("SITE_UPDATE_PORT", sSiteInfoXMLModel.getSiteUpdatePort());
			intent.putExtra("RESULT_IMG", result_bundle);
			intent.putExtra("RESULT_IMG_URL", image_path);
			intent.putExtra("RESULT_TEXT", result_string);
			intent.putExtra("RESULT_VIDEO", videoId);
			intent.putExtra("RESULT_VIDEO_URL", videoPath);			

			// Without a successful result nothing is started and this screen stays open. An
			// "empty" target finishes without starting a template.
			if (successFlg) {
				WiseLog.d(TAG, "onActivityResult()  에서 call activity");

				if (!resultActValue.equals("empty")) {

					WMCommonUtil.startService(mContext, intent);
				}

				activity.finish();

			}

		}

	}
	
}
