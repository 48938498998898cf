/*
 * Builds a screen with a web view above a column of configured buttons. It then picks what the web
 * view shows from the template's web URL setting: a local HTML resource, an image, any URL, a
 * bundle of site resources fetched on demand, or a value from the data model that may hand off to
 * another app and close the screen. displayTempalte needs templateInit to have installed the
 * layout first, since it looks up the main column there by id 1. Pages talk back through the
 * HybridApp bridge, and CustomWebViewClient pushes speaker state and collected data into each
 * loaded page. Missing bundle resources are downloaded in two stages tracked by mDownLoadCnt.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import kr.co.sellefen.wisemobile.common.BaseTemplateExecute;
import kr.co.sellefen.wisemobile.common.DownLoadFileTask;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.link.OnFlagListener;
import kr.co.sellefen.wiseportal.library.link.OnWebEventListener;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;
import kr.co.sellefen.wiseportal.library.service.WMService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnDownLoadListener so that the DownLoadFileTask instances started in displayTempalte
 * and onSuccess report back through onSuccess and onFail.
 */
public class Template18 extends BaseTemplate implements OnDownLoadListener{

	/**
	 * @desc tag
	 */
	private static final String TAG = "Template18";

	/**
	 * @desc 웹뷰 Object
	 */
	private WebView web;

	/**
	 * @desc 웹을 위한 데이터 수집 변수
	 */
	private String webForData = "";

	/**
	 * @desc 리스트형 구조의 자료를 담는 배열
	 */
	ArrayList<String> cellDataList = null;

	/**
	 * @desc 타박 패키지 명
	 */
	private String packageName = "";

	/**
	 * @desc 타박시 호출 URI
	 */
	private String transNum = "";

	/**
	 * @desc 사이트 폴더 변수
	 */
	private String siteDir;

	/**
	 * @desc 구성파일 모델 변수
	 */
	private TemplateXMLModel xmlModel;

	/**
	 * @desc 수집DB 모델 변수
	 */
	private DataXMLModel dataModel;

	/**
	 * @desc 데이터 수집여부 변수
	 */
	private boolean dataXmlFlg;

	/**
	 * @desc 플래그 변경 리스너
	 */
	private OnFlagListener mFlagListener;

	/**
	 * @desc 다운로드 단계
	 */
	private int mDownLoadCnt = 0;

	/**
	 * @desc 메인 html
	 */
	private String mainHtml = "";

	private boolean mFinishFlg = false;

	/**
	 * @desc DATA_XML URL 타입 여부
	 */
	private boolean DATA_XML_URL = false;

	/**
	 * 하이브리드 적용시 웹에서 얻은 데이터 리스너
	 */
	OnApplyDataListener applyListener = new OnApplyDataListener() {
		@Override
		public void onApplyData(String data, int sendType) {
			// Raw strings from javascriptToAppMessage end up here as the base instance's send
			// value; sendType is ignored.
			getBaseInstance().setSendDataValue(data);
		}
	};

	/**
	 * 웹에서 전달할 데이터를 받는 리스너
	 */
	OnWebEventListener mWebEventListener = new OnWebEventListener() {

		@Override
		public void onButtonEvent(int buttonIndex, String action, String submit, String dataXml, String code, boolean clearDtmf) {
			// Buttons defined by a page arrive here through sendButton, always with index 100, and
			// go to the same click handling as the native buttons.
			getBaseInstance().onClickProcess(buttonIndex, action, submit, dataXml, code, clearDtmf);
		}

		// Malformed JSON from the page is dropped without any feedback to the user.
		@Override
		public void onJsonparseErrorEvent() {

		}

		@Override
		public void onJsonObjectEvent(JSONObject parser) {
			// Every parsed page message goes through the shared dispatcher, with this listener
			// receiving the button messages.
			handlePageMessage(Template18.this, parser, this);
		}

		@Override
		public void onWebloadStartEvent() {
			BaseTemplateExecute.showDialog();
		}

		@Override
		public void onWebloadEndEvent() {
			BaseTemplateExecute.dismissDialog();
		}
	};

	/**
	 * @desc data데이터 상태에 따라서 변경
	 */
	private String getDataXmlForWebview() {
		// Flattens row 0 of the data model into one string. Only the first cell is checked for a
		// type prefix. URL keeps "URL;target" and stores the optional package and launch URI
		// fields. DATA drops the prefix and rejoins the other fields with ";". DELIVERYURL keeps
		// only the second field and marks the singleton as already running. Any other prefix adds
		// nothing for that cell. Each later cell is appended after a "#", so cells "DATA;a;b" and
		// "c" give "a;b#c".
		String dataXmlValue = "";
		if (dataModel != null) {
			int cellDataArrayListSize = 0;
			// Assumes the model holds at least one row, because get(0) on an empty list throws.
			cellDataList = dataModel.getCellDataList().get(0);
			cellDataArrayListSize = dataModel.getCellDataListSize(0);
			StringBuffer sb = new StringBuffer("");
			if (cellDataList.size() != 0 && !cellDataList.isEmpty()) {
				// The loop bound comes from getCellDataListSize(0), not from cellDataList.size(),
				// so the two must agree or get(index) runs out of range.
				for (int index = 0; index < cellDataArrayListSize; index++) {
					String cellData = cellDataList.get(index);
					if (index == 0) {
						// Limit -1 keeps trailing empty fields, so "URL;t;" has three fields and
						// sets packageName to an empty string.
						String result[] = cellData.split(";", -1);
						if (result[0].equals("URL")) {
							sb.append(result[0] + ";" + result[1]);
							// With four or more fields, packageName and transNum are both set.
							// With exactly three, only packageName is set. With two, both keep
							// their previous values.
							if (result.length > 3) {
								packageName = result[2];
								transNum = result[3];
							} else if (result.length > 2) {
								packageName = result[2];
							}

							// Marks the value as a URL so that displayTempalte does not reuse it
							// as page data in webForData.
							DATA_XML_URL = true;
						} else if (result[0].equals("DATA")) {
							for (int i = 1; i < result.length; i++) {
								sb.append(result[i]);
								if (i < result.length - 1) {
									sb.append(";");
								}
							}
						} else if (result[0].equals("DELIVERYURL")) {
							if (baseContext != null) {
								WiseSingleton.getInstance(baseContext).setV3AlreadyRunning(true);
							}
							sb.append(result[1]);
						}
					} else {
						if (index < cellDataArrayListSize) {
							sb.append("#");
						}
						sb.append(cellData);
					}
				}
				dataXmlValue = sb.toString();
			}
		}
		WiseLog.d(TAG, "DATA_XML value : " + dataXmlValue);
		return dataXmlValue;
	}

	/**
	 * @desc 이미지 파일 웹뷰 출력
	 */
	private String getImgHtml(String url) {
		// Wraps one image in a minimal page stretched to the view's full width; callers load it
		// with loadDataWithBaseURL and no base URL.
		StringBuffer html = new StringBuffer();
		html.append("<HTML>");
		html.append("<HEAD>");
		html.append("</HEAD>");
		html.append("<BODY>");
		html.append("<IMG WIDTH=\"100%\" SRC=\"" + url + "\"/>");
		html.append("</BODY>");
		html.append("</HTML>");
		return html.toString();
	}

	@Override
	public void displayTempalte() {
		// Copies base instance state into fields, because later callbacks such as onSuccess read
		// siteDir and xmlModel again.
		xmlModel = getBaseInstance().getXmlModel();
		dataModel = getBaseInstance().getDataModel();
		siteDir = getBaseInstance().getSiteDir();
		dataXmlFlg = getBaseInstance().isDataXmlFlg();

		LinearLayout bMainColumn = (LinearLayout) getBaseInstance().getTotalLayout().findViewById(1);
		int fullSize = DisplayUtil.dipToPixel(baseContext, 470);
		int btnCount = xmlModel.getButtonCount();
		int btnSize = DisplayUtil.dipToPixel(baseContext, 61);

		// 버튼 영역을 감싸는 레이아웃
		LinearLayout btnColumn = new LinearLayout(baseContext);
		LinearLayout.LayoutParams btnContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0f);
		btnColumn.setLayoutParams(btnContainerParams);
		btnColumn.setOrientation(LinearLayout.VERTICAL);
		btnColumn.setGravity(Gravity.CENTER_HORIZONTAL);
		// Each button is 293x47dp with 15dp below it, only the first gets a 13dp top margin, and
		// its id is set to its index.
		for (int i = 0; i < btnCount; i++) {
			Button btnView = new Button(baseContext);

			int btnWidth = DisplayUtil.dipToPixel(baseContext, 293);
			int btnHeight = DisplayUtil.dipToPixel(baseContext, 47);

			LinearLayout.LayoutParams bTemplateRowParams = new LinearLayout.LayoutParams(btnWidth, btnHeight, 0f);
			ViewGroup.MarginLayoutParams bTemplate4RowMarginParams = new ViewGroup.MarginLayoutParams(bTemplateRowParams);
			int leftMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int topMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int rightMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int bottomMargin = DisplayUtil.dipToPixel(baseContext, 15);

			if (i == 0) {
				topMargin = DisplayUtil.dipToPixel(baseContext, 13);
			}

			bTemplate4RowMarginParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
			LinearLayout.LayoutParams bTemplate4RowParams = new LinearLayout.LayoutParams(bTemplate4RowMarginParams);
			btnView.setLayoutParams(bTemplate4RowParams);
			btnView.setId(i);
			String on_img = xmlModel.getButtonOnImge(i);
			String off_img = xmlModel.getButtonOffImge(i);
			// If both images are set, changeDrawable gets the on and off images. If only the off
			// image is set, a gray-multiplied copy of it stands in for the on image. If neither is
			// set, the default button background stays.
			if (WMCommonUtil.isNotEmpty(on_img) && WMCommonUtil.isNotEmpty(off_img)) {
				WMCommonUtil.setBackground(btnView,
						WMCommonUtil.changeDrawable(WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), on_img, baseContext.getResources()), 
												WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), off_img, baseContext.getResources())));
			} else if (WMCommonUtil.isNotEmpty(off_img)) {
				Drawable on_drawable = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), off_img, baseContext.getResources());
				int color = 0xFF959595;
				on_drawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
				WMCommonUtil.setBackground(btnView, WMCommonUtil.changeDrawable(on_drawable, WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), off_img, baseContext.getResources())));
			}
			btnView.setText(xmlModel.getButtonText(i));
			btnView.setTextColor(WMCommonUtil.convertColorResource(xmlModel.getButtonTextColor(i)));
			if (WMCommonUtil.isNotEmpty(xmlModel.getButtonTextSize(i))) {
				// parseInt throws on a size string that is not an integer, which aborts the rest
				// of displayTempalte.
				btnView.setTextSize(Integer.parseInt(xmlModel.getButtonTextSize(i)));
			}
			btnColumn.addView(btnView);
		}

		// The web area gets the 470dp budget minus 61dp per button and 13dp for the first top
		// margin, e.g. 2 buttons leave 470 - 122 - 13 = 335dp, with each term converted to pixels
		// separately.
		int webContainerHeight = fullSize - btnSize * btnCount - DisplayUtil.dipToPixel(baseContext, 13);
		LinearLayout webContainer = new LinearLayout(baseContext);
		LinearLayout.LayoutParams webContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, webContainerHeight, 0f);
		webContainer.setLayoutParams(webContainerParams);
		webContainer.setOrientation(LinearLayout.VERTICAL);
		webContainer.setGravity(Gravity.CENTER_HORIZONTAL);

		web = new WebView(baseContext);
		LinearLayout.LayoutParams bWebParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0f);
		web.setLayoutParams(bWebParams);

		// 자바스크립트와 연결
		if (!"DATA_XML".equals(xmlModel.getWebUrl()))	// pages that the data file names get no bridge
			web.addJavascriptInterface(new AndroidBridge(), "HybridApp");

		String webUrl = xmlModel.getWebUrl();
		// Splits on a literal dot and takes the last element as the extension, so "main.html"
		// gives "html" and a name without a dot gives the whole name.
		String webExtension[] = webUrl.split("[.]", -1);
		WiseLog.i(TAG, "WEB_ URL : " + webUrl);
		// Only relative names ending in ".html" take this branch, and if the file is not in the
		// site's resource folder nothing is loaded.
		if (webExtension[webExtension.length - 1].equals("html") && !webUrl.startsWith("http:") && !webUrl.startsWith("https:")) {

			web.setBackgroundColor(Color.TRANSPARENT);
			String siteResourcePath = WMCommonUtil.resourcePath(siteDir, "");
			String siteDesPath = String.format("%s/%s", siteDir, "resource");

			if (WMCommonUtil.isExistFile(webUrl, siteResourcePath)) {
				String filePath = WMCommonUtil.dataPath(siteDesPath, webUrl);
				WiseLog.i(TAG, "WebView 에서 로드할 파일 경로 : " + filePath);
				web.loadUrl(filePath);
			}
		} else if (webUrl.equals("DATA_XML")) {

			String loadWebUrl = getDataXmlForWebview();
			WiseLog.v(TAG, "loadWebUrl = " + loadWebUrl);
			String tempArray[] = loadWebUrl.split(";", -1);
			Intent intent;
			// Exactly two ";"-parts means a typed value. A URL cell gives "URL;target", and a DATA
			// cell such as "DATA;MAPURL;x" gives "MAPURL;x".
			if (tempArray.length == 2) {

				WiseLog.d(TAG, "displayTemplate()=> tempArrayLength = " + tempArray.length + "|| DATA_XML Type = " + tempArray[0]);
				WiseLog.d(TAG, "displayTemplate()=> loadWebUrl : " + loadWebUrl);

				if (tempArray[0].equals("BROWSERURL")) {
					WiseLog.v(TAG, "BROWSERURL ");
					WiseLog.v(TAG, "tempArray[1] " + tempArray[1]);
					// .jpg and .pdf targets open in an outside viewer and this screen finishes;
					// other browser targets also open outside the app but the screen stays.
					if (tempArray[1].endsWith(".jpg")) {
						intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(tempArray[1]));
						startActivity(intent);
						WiseLog.d(TAG, getImgHtml(tempArray[1]));
						finish();
					} else if (tempArray[1].endsWith(".pdf")) {
						intent = new Intent(Intent.ACTION_VIEW);
						// The PDF goes to a web document viewer that takes the file address as its
						// url query parameter.
						intent.setData(Uri.parse("http://docs.google.com/gview?embedded=true&url=" + tempArray[1]));
						startActivity(intent);
						finish();
					} else {
						WiseLog.v(TAG, "do ");
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tempArray[1]));
						startActivity(intent);
					}
				} else if (tempArray[0].equals("MAPURL")) {
					intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(tempArray[1]));
					startActivity(intent);
				} else if (tempArray[0].equals("URL")) {
					web.loadUrl(tempArray[1]);
				}
			} else if (loadWebUrl.endsWith(".pdf")) {
				web.loadUrl("https://docs.google.com/gview?embedded=true&url=" + loadWebUrl);
			} else if (loadWebUrl.toLowerCase().startsWith("<html>")) { // 문서 자체를 보여주는 화면
				web.loadDataWithBaseURL(null, loadWebUrl, "text/html", "utf-8", null);
			} else if (WMCommonUtil.isNotEmpty(loadWebUrl) && !loadWebUrl.startsWith("http") && loadWebUrl.contains("://")) {
				// 스키마 처리

				intent = new Intent(Intent.ACTION_VIEW);
				// The DEFAULT and BROWSABLE categories limit resolution to activities that accept
				// browser links. After the hand-off, WMService is stopped and the screen closes.
				intent.addCategory(Intent.CATEGORY_DEFAULT);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setData(Uri.parse(loadWebUrl));
				startActivity(intent);

				Intent serviceIntent = new Intent(baseContext, WMService.class);
				serviceIntent.setPackage(baseContext.getPackageName());
				stopService(serviceIntent);

				finish();
			} else if (!loadWebUrl.endsWith(".jpg")) {
				WiseLog.d(TAG, "=============>> 택배 <<===============");

				// If packageName is set and that app is installed, transNum is opened as a URI and
				// the screen finishes; otherwise the value loads here with a wide viewport and
				// zoom controls.
				if (WMCommonUtil.isNotEmpty(packageName)) {
					if (WMPCommon.isPackageInstalled(baseContext, packageName)) {
						Intent launchIntent = new Intent(Intent.ACTION_VIEW);
						launchIntent.setData(Uri.parse(transNum));
						startActivity(launchIntent);
						finish();
					} else {
						web.getSettings().setUseWideViewPort(true);
						web.getSettings().setBuiltInZoomControls(true);
						web.loadUrl(loadWebUrl);
					}
				} else {
					web.getSettings().setUseWideViewPort(true);
					web.getSettings().setBuiltInZoomControls(true);
					web.loadUrl(loadWebUrl);
				}
			} else { // *.jpg
				if (loadWebUrl.endsWith(".jpg")) {
					// This branch is reached with values ending in ".jpg", which are shown through
					// the image wrapper page.
					web.loadDataWithBaseURL(null, getImgHtml(loadWebUrl), "text/html", "utf-8", null);
				} else {
					if (Build.VERSION.SDK_INT >= 11) {
						getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
					}
					web.loadUrl(loadWebUrl);
				}
			}
		} else if (webUrl.endsWith(".jpg") || webUrl.endsWith(".gif")) { // *.jpg, *.gif로 끝나는 파일을 호출하는 구성
			// Configured .jpg and .gif names are embedded in the wrapper page as they are.
			web.loadDataWithBaseURL(null, getImgHtml(webUrl), "text/html", "utf-8", null);
		} else {
			// A ";"-separated list that contains an .html name is a resource bundle: missing
			// entries are downloaded first, otherwise the page loads directly.
			if (webUrl.contains(";") && webUrl.contains(".html")) {
				SiteInfoXMLModel siteInfoXmlModel = getSiteInfoXmlModel(siteDir);
				if (siteInfoXmlModel == null) {
					WiseLog.d(TAG, "SiteInfoXMLModel null");
				} else {
					WiseLog.d(TAG, "SiteInfoXMLModel not null");
				}

				// A split without a limit drops trailing empty strings, so "main.html;style.css;"
				// yields two entries.
				String tempArray[] = webUrl.split(";");
				ArrayList<String> fileList = new ArrayList<String>();
				String temp = "";

				web.setWebChromeClient(new WebChromeClient());
				web.setWebViewClient(new CustomWebViewClient());
				web.getSettings().setUserAgentString("android");
				// Missing names are joined into one ";"-terminated string, e.g. "a.css;b.png;", so
				// fileList holds at most that one entry.
				for (int i = 0; i < tempArray.length; i++) {
					String filePath = String.valueOf(WMCommonUtil.resourcePath(siteDir, tempArray[i]));
					File file = new File(filePath);
					if (!file.exists()) {
						temp += tempArray[i] + ";";
					}
				}
				if (!temp.isEmpty()) {
					fileList.add(temp);
				}
				// Downloading needs the site info model for the server address and port, and
				// mDownLoadCnt = 1 tells onSuccess that stage one is running. Without site info,
				// or with nothing missing, the first entry containing "html" is loaded from the
				// resource folder.
				if (siteInfoXmlModel != null && fileList.size() > 0 && fileList.size() < 6) {
					mDownLoadCnt = 1;
					new DownLoadFileTask(getApplicationContext(), this, getBaseInstance().getPhoneNumber(), siteInfoXmlModel.getSiteIp(), siteInfoXmlModel.getSiteUpdatePort(), siteDir, fileList, "2").executor();
				} else if (siteInfoXmlModel != null && fileList.size() > 5) {
					mDownLoadCnt = 1;
					new DownLoadFileTask(getApplicationContext(), this, getBaseInstance().getPhoneNumber(), siteInfoXmlModel.getSiteIp(), siteInfoXmlModel.getSiteUpdatePort(), siteDir, fileList, "2").executor();
				} else if (tempArray.length > 0) {
					for (int i = 0; i < tempArray.length; i++) {
						if (tempArray[i].contains("html")) {
							web.loadUrl("file:///" + WMCommonUtil.resourcePath(siteDir, tempArray[i]));
							break;
						}
					}
				}
			} else { // 임의의 url 로드
				if (Build.VERSION.SDK_INT >= 11) {
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
				}
				web.getSettings().setUseWideViewPort(true);
				web.getSettings().setBuiltInZoomControls(true);
				web.loadUrl(webUrl);
			}
		}

		// Page data is kept for onInitData unless the value was a URL. This calls
		// getDataXmlForWebview a second time, which re-runs its assignments to packageName,
		// transNum and the singleton flag.
		if (dataXmlFlg && (dataModel != null) && DATA_XML_URL != true) {
			webForData = getDataXmlForWebview();
		}

		web.getSettings().setJavaScriptEnabled(true);// 자바 스크립트 사용하가
		web.setVerticalScrollBarEnabled(false);
		web.setHorizontalScrollBarEnabled(false);
		if (Build.VERSION.SDK_INT < 19) {
			web.getSettings().setPluginState(WebSettings.PluginState.ON);// 플러그인 설정
		}
		web.getSettings().setAllowFileAccess(true);
		// Replaces any client set in the bundle branch, so every page gets onInitData when it
		// finishes and gets this client's link handling.
		web.setWebViewClient(new CustomWebViewClient());
		// The web container is added before the button column, so the buttons sit below the page.
		webContainer.addView(web);
		bMainColumn.addView(webContainer);
		bMainColumn.addView(btnColumn);

		WMCommonUtil.setOnclickListener(btnColumn, mClickListener);
	}

	/**
	 * @desc 웹에서 전달된 버튼 데이터 파싱
	 */
	public void getDataButton(JSONObject jObject) {
		sendButton(jObject, mWebEventListener);
	}

	/**
	 * All five keys must be present. A missing key throws JSONException, which is caught and
	 * printed, so no event fires. cleardtmf is true only for "true" in any letter case.
	 */
	static void sendButton(JSONObject jObject, OnWebEventListener listener) {
		try {
			String action = jObject.getString("action");
			String submit = jObject.getString("submit");
			String dataXml = jObject.getString("dataXml");
			String code = jObject.getString("code");
			String clear = jObject.getString("cleardtmf");
			boolean cleardtmf = Boolean.valueOf(clear);
			listener.onButtonEvent(100, action, submit, dataXml, code, cleardtmf);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** A web template's page messages (Template28 hands its own here): buttons go to listener. */
	static void handlePageMessage(Activity screen, JSONObject parser, OnWebEventListener listener) {
		// Dispatches on "type": button, popup with its three text fields, toast, exit, dialkeypad
		// "on", softkeypad "off", and speakerphone, where any data other than "on" turns the
		// speaker off. Unknown types and other data values are ignored. A missing key throws and
		// is only logged.
		if (parser == null) {
			return;
		}

		try {
			if (parser.getString("type").equals("button")) {
				sendButton(parser, listener);
			} else if (parser.getString("type").equals("popup")) {
				String title = parser.getString("popuptitletext");
				String msg = parser.getString("popopmsgtext");
				String btn = parser.getString("popupbtntext");
				WMCommonUtil.showDialog(screen, title, msg, btn);
			} else if (parser.getString("type").equals("toast")) {
				WMCommonUtil.showToast(screen.getApplicationContext(), parser.getString("toast"));
			} else if (parser.getString("type").equals("exit")) {
				if (parser.getString("data").equals("smart_ars_close")) { // 스마트 ARS 직접 껐을 때
					WMCommonUtil.closeSmartArs(baseContext);
				} else if (parser.getString("data").equals("call_end")) { // 전화 직접 끊었을 때
					WMCommonUtil.callEndCloseSmartArs(baseContext);
				}
			} else if (parser.getString("type").equals("dialkeypad")) {
				if (parser.getString("data").equals("on")) {
					WMCommonUtil.showCallScreen(baseContext);
				}
			} else if (parser.getString("type").equals("softkeypad")) {
				if (parser.getString("data").equals("off")) {
					WMCommonUtil.dismissKeyboard(baseContext);
				}
			} else if (parser.getString("type").equals("speakerphone")) {
				if (parser.getString("data").equals("on")) {
					WMCommonUtil.setSpeakerPhoneOn(baseContext, true);
				} else { // off
					WMCommonUtil.setSpeakerPhoneOn(baseContext, false);
				}
			}
		} catch (Exception e) {
			WiseLog.makeStackTrace(TAG, e);
		}
	}

	private ValueCallback<Uri> mUploadMessage;
	private final static int FILECHOOSER_RESULTCODE = 1;

	/**
	 * @desc 자바스크립트 연결 클래스
	 */
	public class AndroidBridge {
		private final String TAG = "wisemobile [ AndroidBridge ] class";

		@JavascriptInterface
		public void javascriptToAppMessage(String message) {

			WiseLog.e(TAG, "==========> WmReadMsg(" + message + ")");
			String dataString = new String(message);
			// The message is copied and interned before it goes to applyListener.
			dataString = dataString.intern();
			WiseLog.e(TAG, "==========> WmReadMsg(" + dataString + ")");
			applyListener.onApplyData(dataString, 0);
		}

		@JavascriptInterface
		public void javascriptToAppMessage2(String param) {

			WiseLog.d(TAG, param);
			try {
				WiseLog.d(TAG, "originJson : " + param);
				// The parameter must be a JSON object. It is routed through handlePageMessage, and
				// a parse failure reaches onJsonparseErrorEvent, which does nothing.
				JSONObject jsonObj = new JSONObject(param);
				mWebEventListener.onJsonObjectEvent(jsonObj);
			} catch (JSONException e) {
				WiseLog.makeStackTrace(TAG, e);
				mWebEventListener.onJsonparseErrorEvent();
			}
		}
	}

	/**
	 * Client without the onInitData hand-off: when webForData is non-empty, it performs a click on
	 * the view after each page finishes.
	 */
	private class WmWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			WiseLog.e(TAG, "======================== WEB PAGE LOAD END =============================");
			if (WMCommonUtil.isNotEmpty(webForData)) {
				view.performClick();
				WiseLog.d(TAG, "isNotEmpty(webForData");
				WiseLog.w(TAG, "맵으로 부터 받은 데이터 없음");
			}
		}

		/*
		 * @desc 좌,우 버튼
		 */
		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			int KeyCode = event.getKeyCode();

			// D-pad left and right step through the web view history. The key is consumed only
			// when a step is possible; otherwise the system handles it.
			if (KeyCode == KeyEvent.KEYCODE_DPAD_LEFT && view.canGoBack()) {
				view.goBack();
				return true;
			} else if (KeyCode == KeyEvent.KEYCODE_DPAD_RIGHT && view.canGoForward()) {
				view.goForward();
				return true;
			}
			return false;
		}

		/*
		 * @desc 외부 스킴은 인텐트로 처리, 그 외는 웹뷰에서 로드
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				// mailto, geo and tel links leave the app through ACTION_VIEW; market links do the
				// same and also close this screen. Returning true on every path means the WebView
				// never loads a URL by itself, and a RuntimeException such as a missing target
				// activity is swallowed.
				if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} else if (url.startsWith("market:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
					finish();
					return true;
				} else {
					WiseLog.d(TAG, "load url");
					view.loadUrl(url);
				}
			} catch (RuntimeException exception) {
			}
			return true;
		}
	}

	private class CustomWebViewClient extends WebViewClient {
		/*
		 * @desc 페이지 로딩 완료시 초기 데이터 전달
		 */
		@Override
		public void onPageFinished(WebView view, String url) {

			// Builds {"speaker":"on|off","dataxml":webForData}, and JSONObject.quote turns it into
			// a JS string literal. With the speaker off and no data, the page receives
			// onInitData("{\"speaker\":\"off\",\"dataxml\":\"\"}") and must parse the text itself.
			JSONObject dataObj = new JSONObject();
			try {

				if (WMCommonUtil.isSpeakerPhoneOn(getApplicationContext())) {
					dataObj.put("speaker", "on");
				} else {
					dataObj.put("speaker", "off");
				}

				dataObj.put("dataxml", webForData);
			} catch (JSONException e) {
				WiseLog.makeStackTrace(TAG, e);
			}
			WiseLog.d(TAG, "onPageFinished() " + dataObj.toString());
			WiseLog.d(TAG, "webForData : " + 	webForData);
			view.loadUrl("javascript:onInitData(" + JSONObject.quote(dataObj.toString()) + ")");// 페이지 로딩이 완료되면,
																				// 웹의 onInitData 함수 호출
		}

		/*
		 * @desc 좌,우 버튼
		 */
		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			int KeyCode = event.getKeyCode();

			if (KeyCode == KeyEvent.KEYCODE_DPAD_LEFT && view.canGoBack()) {
				view.goBack();
				return true;
			} else if (KeyCode == KeyEvent.KEYCODE_DPAD_RIGHT && view.canGoForward()) {
				view.goForward();
				return true;
			}
			return false;
		}

		/*
		 * @desc 외부 스킴과 다른 호스트의 페이지는 인텐트로 처리, 그 외는 웹뷰에서 로드
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			try {
				if (url.startsWith("mailto:") || url.startsWith("geo:") || url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} else if (url.startsWith("market:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
					finish();
					return true;
				} else {
					// A link from a page on host A to host B opens outside the app. Same-host
					// links, URIs without a host, and navigations while the view has no current
					// URL stay in the view.
					String current = view.getUrl();
					Uri target = Uri.parse(url);
					if (current != null && target.getHost() != null && !target.getHost().equals(Uri.parse(current).getHost())) {
						startActivity(new Intent(Intent.ACTION_VIEW, target));
						return true;
					}
					WiseLog.d(TAG, "load url");
					view.loadUrl(url);
				}
			} catch (RuntimeException exception) {
			}
			return true;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any returned result re-enables the flag listener first.
		super.onActivityResult(requestCode, resultCode, intent);
		if (mFlagListener != null) {
			mFlagListener.changeFlag(true);
		}
		if (requestCode == FILECHOOSER_RESULTCODE) {
			if (null == mUploadMessage)
				return;
			// A cancelled result or one without data delivers null, and the callback is cleared so
			// that it is answered only once.
			Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
			mUploadMessage.onReceiveValue(result);
			mUploadMessage = null;
		}
	}

	@Override
	public void onSuccess(int successInt, int fileInt) {
		WiseLog.d(TAG, "sucInt : " + successInt + "|| fileInt : " + fileInt + " || downloadCnt : " + mDownLoadCnt);
		// Runs only when both reported values are 0 and stage one is active. Each css and html
		// entry of the web URL is scanned for image references, and a set is used so duplicates
		// are fetched once. mainHtml ends up as the last html entry.
		if ((successInt == 0 && fileInt == 0) && mDownLoadCnt == 1) {
			HashSet<String> urlSet = new HashSet<String>();

			SiteInfoXMLModel siteInfoXmlModel = getSiteInfoXmlModel(siteDir);
			String[] resourcePath = xmlModel.getWebUrl().split(";");
			ArrayList<String> totalList = new ArrayList<String>();
			for (int i = 0; i < resourcePath.length; i++) {

				if (resourcePath[i].endsWith("css")) {
					urlSet.addAll(WMCommonUtil.parseImgUrlFromCSS(siteDir, urlSet, WMCommonUtil.resourcePath(siteDir, resourcePath[i])));
					WiseLog.d(TAG, "css : " + resourcePath[i]);
				} else if (resourcePath[i].endsWith("html")) {
					urlSet.addAll(WMCommonUtil.parseImgUrlFromHtml(siteDir, urlSet, WMCommonUtil.resourcePath(siteDir, resourcePath[i])));
					WiseLog.d(TAG, "html : " + resourcePath[i]);
					mainHtml = resourcePath[i];
				}
			}
			ArrayList<String> temp = new ArrayList<String>(urlSet);
			WiseLog.setLogArrayList(temp);

			// Found images are joined into one ";"-terminated entry and fetched as stage two; if
			// none are found, the main page loads at once.
			if (temp.size() != 0) {
				String line = "";
				for (int i = 0; i < temp.size(); i++) {
					line += temp.get(i) + ";";
				}
				temp.clear();
				temp.add(line);
				new DownLoadFileTask(getApplicationContext(), this, getBaseInstance().getPhoneNumber(), siteInfoXmlModel.getSiteIp(), siteInfoXmlModel.getSiteUpdatePort(), siteDir, temp, "2").executor();
				mDownLoadCnt = 2;
			} else {
				WiseLog.d(TAG, "onSuccess() => sucInt =" + successInt + "|| fileInt " + fileInt + " || dwonloadCnt : " + mDownLoadCnt);
				web.loadUrl("file:///" + WMCommonUtil.resourcePath(siteDir, mainHtml));
			}

		} else if (mDownLoadCnt == 2) {
			// The stage-two callback loads the main page whatever values it reports.
			WiseLog.d(TAG, "onSuccess() => sucInt =" + successInt + "|| fileInt " + fileInt + " || dwonloadCnt : " + mDownLoadCnt);
			web.loadUrl("file:///" + WMCommonUtil.resourcePath(siteDir, mainHtml));
		}

	}

	@Override
	public void onFail(int fail, int total) {
	}

	@Override
	public void templateInit() {
		// Guarantees a non-null data model for displayTempalte. The layout installed here holds
		// the main column that displayTempalte finds by id 1, and ADJUST_PAN pans the window over
		// the soft keyboard instead of resizing it.
		if (getBaseInstance().getDataModel() == null) {
			getBaseInstance().setDataModel(new DataXMLModel());
		}
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("18");
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

}
