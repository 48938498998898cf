/*
 * Builds a screen from a template and data model: a column of image buttons under a WebView, where
 * the template's web URL decides what is shown. The choices are a local resource page, a remote
 * page, an image, a page or app chosen by the data file's first line, or a static site whose
 * missing files are downloaded first. displayTemplate must run first, since it sets the activity,
 * models and WebView that the later methods read. When files are missing it starts a
 * DownLoadFileTask with this object as listener; onSuccess then fetches the images that the
 * downloaded css and html refer to, and a later onSuccess loads the main page. Once a page
 * finishes, CustomWebViewClient pushes the speakerphone state and the data text into the page's
 * script, and the page calls back through the HybridApp bridge into the supplied listeners.
 */
package kr.co.sellefen.wisemobile.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import kr.co.sellefen.wiseportal.library.IvrForAppViewWarningBannerActivity;
import kr.co.sellefen.wiseportal.library.WmWebChromeClient;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.link.OnFlagListener;
import kr.co.sellefen.wiseportal.library.link.OnWebEventListener;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoParsing;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;
import kr.co.sellefen.wiseportal.library.template.Template28;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the class showing a webview with the template buttons below it.<br>
 * It also controls downloading the missing web resources and viewing them.<br>
 */
public class Template28Execute implements OnDownLoadListener {
	
	/**
	 * Log tag, taken from the library's Template28 class name rather than from this class.
	 */
	private static final String TAG = Template28.class.getSimpleName();
	private static final int FILECHOOSER_RESULTCODE = 1;

    /**
     * Receive messages from the page's script bridge: mApplyListener gets raw strings, and
     * mWebEventListener gets parsed JSON or a parse-error signal.
     */
    private OnApplyDataListener mApplyListener;
    private OnWebEventListener mWebEventListener;
    private OnFlagListener mFlagListener;
    
	/**
	 * Data file model whose first line list feeds getDataXmlForWebview; when it is null, no data
	 * text is built.
	 */
	private DataXMLModel dataModel;
	/**
	 * Site code, used as the resource directory key and to look up site info for downloads.
	 */
	private String siteDir;
	private TemplateXMLModel xmlModel;
	private AlertDialog mDialog;
	
	private Activity mActivity;
	private WebView web;
	
	/**
	 * Shown as soon as displayTemplate starts and dismissed only in
	 * CustomWebViewClient.onPageFinished.
	 */
	private TransparentProgressDialog webLoadingProgress;
	/**
	 * Set only on the static-site branch of displayTemplate; onActivityResult forwards to it only
	 * when it is non-null.
	 */
	private WmWebChromeClient chromeClient;
	private ValueCallback<Uri> mUploadMessage;
	private String phoneNumber;
	// 다른 데이터 입력을 위해
    private String webForData;
    /**
     * Set by getDataXmlForWebview when the first data cell has the URL tag; displayTemplate then
     * skips rebuilding webForData, so the page receives empty data text.
     */
    private boolean DATA_XML_URL = false;
    
    // webview 에서 사용할 데이터
    private ArrayList<String> cellDataList = null;

	private String packageName = "";// data xml에서 넘어오는 패키지
	private String transNum = "";// data xml에서 넘어오는 실행스키마 
	
	// 종료버튼 flg
	private boolean mFinishFlg = false;
	
	/**
	 * Main page of the site: a full resource path or URL on the direct-load branches, but a bare
	 * file name after onSuccess, which resolves it through resourcePath before loading.
	 * WmHybridClient compares finished URLs against it.
	 */
	private String mainHtml ="";
	
	/**
	 * Download stage: 0 when nothing was started, 1 after the site files were requested, 2 after
	 * the referenced images were requested; onSuccess branches on it.
	 */
	private int mDownLoadCnt = 0;
    private int mProcessCnt = 0;

	/**
	 * Clears the double-back flag. onKeyDown posts the empty message with a 2000 ms delay, so a
	 * second back press must come within that window. Built with the no-argument constructor, it
	 * binds to the looper of the thread that creates this object, which therefore needs one.
	 */
	Handler mHandler = new Handler(){
	    @Override
	    public void handleMessage(Message msg) {
	        mFinishFlg = false;
	    }
	};
	
	/**
	 * Only stores the listeners and the phone number; the activity and models arrive later through
	 * displayTemplate. webForData starts empty rather than null, so the isNotEmpty checks see an
	 * empty string.
	 */
	public Template28Execute(OnApplyDataListener mApplyListener, OnFlagListener mFlagListener, OnWebEventListener listener, String number){
		this.webForData = "";
		this.mWebEventListener = listener;
		this.mApplyListener = mApplyListener;
		this.mFlagListener = mFlagListener;
		phoneNumber = number;
		
	}
	
	private String getDataXmlForWebview(){
		String resultValue = "";
		if (dataModel != null) {
            // Line 값이 저장된 리스트를 가져온다.
            cellDataList = dataModel.getCellDataList().get(0);
            
            // Line 크기값을 가져온다.
            int dataXmlCnt = dataModel
                    .getCellDataListSize(0);
            
            StringBuffer resultGoodValue = new StringBuffer("");
            // Line 크기만큼 돌면서 데이터값들을 저장한다.
            if (cellDataList.size() != 0 && !cellDataList.isEmpty()){
                
                // Reads dataXmlCnt cells, so the line list must hold at least that many entries.
                for (int j = 0; j < dataXmlCnt; j++) {
                    String cellDataValue = cellDataList.get(j);
                    if (j == 0) {
                        // The -1 limit keeps trailing empty fields, so "URL;x;" still yields three
                        // fields and sets packageName to an empty string.
                        String tempArray[] = cellDataValue.split(";", -1);
                        
                        if (tempArray[0].equals("URL")) {
                            resultGoodValue.append( tempArray[0] + ";" + tempArray[1] );
                            // Four or more fields carry a package and a launch scheme; exactly
                            // three carry only the package.
                            if (tempArray.length > 3) { // data xml 타입이 잘못들어왔는지 체크
                                packageName = tempArray[2]; // data xml에서 넘어오는 패키지 
                                transNum = tempArray[3]; // data xml에서 넘어오는 실행스키마 
                            } else if(tempArray.length > 2) {
                                packageName = tempArray[2]; // data xml에서 넘어오는 패키지
                            }
                            DATA_XML_URL = true;
                        } else if(tempArray[0].equals("DATA")) {
                        	// Drops the DATA tag and rejoins the remaining fields with ';', with
                        	// no trailing separator.
                        	for(int k = 1; k < tempArray.length; k++) {
                                resultGoodValue.append(tempArray[k]);
                                if( k < (tempArray.length-1) ) {
                                	resultGoodValue.append(";");
                                }
                        	}
                        } else if(tempArray[0].equals("DELIVERYURL")) {
                        	
                        	// Needs mActivity, which displayTemplate sets before calling this
                        	// method. For this tag only the address is kept, without the tag
                        	// itself.
                        	WiseSingleton.getInstance( mActivity.getApplicationContext() ).setV3AlreadyRunning( true );
                        	
                            resultGoodValue.append(tempArray[1]);
                        } else if(tempArray[0].equals("BROWSERURL")) {
                            resultGoodValue.append( tempArray[0] + ";" + tempArray[1]);
                        } else if(tempArray[0].equals("MAPURL")) {
                            resultGoodValue.append( tempArray[0] + ";" + tempArray[1]);
                        } else {
                            // Unknown tags keep only their first field; everything after the first
                            // ';' is dropped.
                            resultGoodValue.append(tempArray[0]);
                        }
                        WiseLog.d(TAG, "origianl DataXMl data = " + tempArray);
                    } else {
                        if (j < dataXmlCnt) {
                            resultGoodValue.append("#");
                        }
                        resultGoodValue.append(cellDataValue);
                    }
                    
                }
                resultValue = resultGoodValue.toString();
            }
        }
		WiseLog.d(TAG, "DATA_XML value : " + resultValue);
        return resultValue;
	}
	
    private static String escapeForJsString(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Wraps an image address in a minimal page that scales the image to the full page width.
     */
    private String getImgHtml(String url) {
        StringBuffer imgBuf = new StringBuffer("");
        imgBuf.append("<HTML>");
        imgBuf.append("<HEAD>");
        imgBuf.append("</HEAD>");
        imgBuf.append("<BODY>");
        imgBuf.append("<IMG WIDTH=\"100%\" SRC=\"" + url + "\"/>");
        imgBuf.append("</BODY>");
        imgBuf.append("</HTML>");
        return imgBuf.toString();
    }

	/**
	 * Builds the button column and the WebView, adds both to mParent with the WebView on top, and
	 * returns the WebView. The template's web URL picks one of five branches below; branches that
	 * start another app may finish the activity before any page loads. ctx is cast directly, so it
	 * must be an Activity.
	 */
	public WebView displayTemplate(Context ctx, LinearLayout mParent, String siteCode, TemplateXMLModel model, DataXMLModel dataModel, View.OnClickListener listener, View.OnTouchListener tListener, boolean isWebForData) {
		mActivity = (Activity) ctx;
		webLoadingProgress = TransparentProgressDialog.show(ctx, "", "", true, true, null);
		
		this.dataModel = dataModel;
		this.siteDir = siteCode;
		
		WiseLog.d(TAG, "siteDir : " + siteCode);
		this.xmlModel = model;
		
		Button templateBtn = null;
		int buttonCount = model.getButtonCount();
		
		int paddingLeft = DisplayUtil.dipToPixel(ctx, 0);
		int paddingTop = DisplayUtil.dipToPixel(ctx, 0);
		int paddingRight = DisplayUtil.dipToPixel(ctx, 0);
		int paddingBottom = DisplayUtil.dipToPixel(ctx, 15);
		int margingTop = DisplayUtil.dipToPixel(ctx, 13);

		// 버튼영역
		LinearLayout templateLayout = new LinearLayout(ctx);
		templateLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0f));
		templateLayout.setOrientation(LinearLayout.VERTICAL);
		templateLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		for (int i = 0; i < buttonCount; i++) {
			templateBtn = new Button(ctx);
			int btnWidth = DisplayUtil.dipToPixel(ctx, 293);
			int btnHeight = DisplayUtil.dipToPixel(ctx, 47);
			LayoutParams params = new LayoutParams(btnWidth, btnHeight, 0f);
			MarginLayoutParams marginParams = new MarginLayoutParams(params);
			// Only the first button gets a top margin; every button gets the bottom margin, which
			// spaces the column.
			marginParams.setMargins(paddingLeft,
					(i == 0) ? margingTop : paddingTop, paddingRight,
					paddingBottom);
			LayoutParams layoutParam = new LayoutParams(marginParams);
			templateBtn.setLayoutParams(layoutParam);
			// Each button's id is its loop index, so a shared click listener can tell the buttons
			// apart by getId().
			templateBtn.setId(i);
			// 버튼의 이미지 on/off 고정
			String buttonOnImge = model.getButtonOnImge(i);
			String buttonOffImge = model.getButtonOffImge(i);
			
			// With both images, changeDrawable combines the on and off states. With only the off
			// image, a second load of that image, tinted by a multiply filter, supplies the other
			// state. With neither image, the default button background stays.
			if (WMCommonUtil.isNotEmpty(buttonOnImge)
					&& WMCommonUtil.isNotEmpty(buttonOffImge)) {
				WMCommonUtil.setBackground(
						templateBtn,
						WMCommonUtil.changeDrawable(
								WMCommonUtil.setUserImg(siteCode,
										ctx.getContentResolver(), buttonOnImge,
										ctx.getResources()),
								WMCommonUtil.setUserImg(siteCode,
										ctx.getContentResolver(),
										buttonOffImge, ctx.getResources())));
			} else if (WMPCommon.isNotEmpty(buttonOffImge)) {
				Drawable buttonDrawable = WMCommonUtil.setUserImg(siteCode,
						ctx.getContentResolver(), buttonOffImge,
						ctx.getResources());
				buttonDrawable.setColorFilter(0xFF959595,
						PorterDuff.Mode.MULTIPLY);
				WMCommonUtil.setBackground(
						templateBtn,
						WMCommonUtil.changeDrawable(
								buttonDrawable,
								WMCommonUtil.setUserImg(siteCode,
										ctx.getContentResolver(),
										buttonOffImge, ctx.getResources())));
			}
			templateBtn.setText(model.getButtonText(i));
			templateBtn.setTextColor( WMCommonUtil.convertColorResource(model.getButtonTextColor(i)) );
			if (WMCommonUtil.isNotEmpty(model.getButtonTextSize(i))) {
				// The text size is read as a whole number in scaled pixels; a non-numeric value
				// throws NumberFormatException out of this method.
				templateBtn.setTextSize(Integer.parseInt(model
						.getButtonTextSize(i)));
			}
			templateLayout.addView(templateBtn);
		}
		
		final LinearLayout webParent = new LinearLayout( ctx );
		webParent.setOrientation(LinearLayout.VERTICAL);
		webParent.setGravity( Gravity.CENTER_HORIZONTAL );
		webParent.setLayoutParams( new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 0f) );
		
		// Every branch below leaves a CustomWebViewClient in place, so each finished page receives
		// the script messages.
		web = new WebView( ctx );
		web.setWebViewClient( new CustomWebViewClient() );
		// The bridge is registered before any load, so script on the first page can already reach
		// it.
		if( !"DATA_XML".equals( model.getWebUrl() ) )	// pages that the data file names get no bridge
			web.addJavascriptInterface( new AndroidBridge(), "HybridApp");
		LayoutParams webparams = new LayoutParams( LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 0f );
		web.setLayoutParams( webparams );
		
		String url = model.getWebUrl();
		// Splits on '.' to test the last extension. Example: "a.css;main.html" gives a last part
		// of "html", so a ';' list that ends in an html file also takes the local branch.
		String[] tempExt = url.split("[.]", -1);
		WiseLog.i(TAG, "displayTemplate () => WEB_URL : " + url);

		// Branch 1: a local html resource, not served over http or https.
		if( tempExt[tempExt.length-1].equals("html") && !url.startsWith("http:") && !url.startsWith("https:") ){
			// 로컬 resource 폴더의 html 사용
			web.setBackgroundColor(0x00000000);
			String targetPath = WMCommonUtil.resourcePath( siteCode, "" );
			String tempSite = String.format("%s/%s", siteCode, "resource");
			// The whole URL string is checked as a single name; when the check fails, the URL is
			// treated as a ';' list of resource files.
			if( WMCommonUtil.isExistFile(url, targetPath) ){
				String data_url = WMCommonUtil.dataPath( tempSite, url );
				WiseLog.i( TAG, "displayTemplate() => dataPath : " + data_url );
				mainHtml = data_url;
				
				web.setWebChromeClient( new WebChromeClient() );
			    web.setWebViewClient( new CustomWebViewClient() );
			    web.getSettings().setUserAgentString( "android" );
				web.loadUrl( data_url );
			}else{

				// Site info supplies the download host and port. Without it nothing is downloaded,
				// and the listed html files are loaded even if they are missing.
				SiteInfoXMLModel sModel = getSiteInfoXmlModel( siteDir );
				
				String[] tempArray = url.split(";");
				String tempName = "";
				
		        ArrayList<String> downlist = new ArrayList<String>();
				
				web.setWebChromeClient( new WebChromeClient() );
				web.getSettings().setUserAgentString( "android" );

				// 없는 파일만 다운로드 목록에 추가
				for( int i=0; i < tempArray.length; i++ ){

					String path = String.valueOf(WMCommonUtil.resourcePath( siteCode, tempArray[i] ));
					File tmpFile = new File(path);
					
					// Missing files are joined into one ';'-terminated string, e.g.
					// "a.css;main.html;", so downlist holds at most one entry.
					if ( !tmpFile.exists() ) {
						tempName = tempName + tempArray[i] + ";";
					}
				}

				if( sModel != null && !tempName.isEmpty() ){
					downlist.add(tempName);
				}

				// A started download sets stage 1, and onSuccess then takes over loading the page.
				if( downlist.size() > 0 && downlist.size() < 6 ){
					mDownLoadCnt = 1;
					 
					DownLoadFileTask dFile = new DownLoadFileTask( mActivity , this, phoneNumber, sModel.getSiteIp(), sModel.getSiteUpdatePort(), siteCode, downlist, "2" );

			        dFile.executor();

				}else if( downlist.size() > 5 ){
					mDownLoadCnt = 1;
					 
					DownLoadFileTask dFile = new DownLoadFileTask( mActivity , this, phoneNumber, sModel.getSiteIp(), sModel.getSiteUpdatePort(), siteCode, downlist, "2" );

			        dFile.executor();
				}else{
					// Loads each entry containing "html" from the local resource path, in list
					// order.
					if( tempArray.length > 0 ){
				        int i;
				        for( i=0; i < tempArray.length; i++ ){
				        	if( tempArray[i].contains("html") ){
				        		mainHtml = WMCommonUtil.resourcePath( siteCode, tempArray[i] );
								web.loadUrl("file:///"+ mainHtml );
				        	}
			            }
					}
				}
			}
			
		}else if( url.equals("DATA_XML") ) {
			// 어떤 타입인지 구분해서 실행함.
			Intent intent;
			// Branch 2: the data file decides what to show. Its flattened text is split on ';' and
			// tested against the cases below in order.
			String tempXml = getDataXmlForWebview();
			
			String tempArray[] = tempXml.split(";", -1);
			WiseLog.d(TAG, "displayTemplate()=> tempArrayLength = " + tempArray.length + "|| DATA_XML Type = " + tempArray[0] );
			
			WiseLog.d(TAG, "displayTemplate()=> loadWebUrl : " + tempXml);
			if( tempArray.length == 2 ) {
				if( tempArray[0].equals("BROWSERURL") ){
					WiseLog.v(TAG, "BROWSERURL ");
					WiseLog.v(TAG, "tempArray[1] " + tempArray[1]);
					// .jpg and .pdf addresses go to an external viewer and the activity closes;
					// other addresses open externally while the activity stays.
					if( tempArray[1].endsWith( ".jpg" ) ){
						intent = new Intent(Intent.ACTION_VIEW);
						intent.setData( Uri.parse( tempArray[1] ) );
						mActivity.startActivity( intent );
						WiseLog.d(TAG, getImgHtml( tempArray[1] ));
			            mActivity.finish();
					}else if( tempArray[1].endsWith(".pdf") ){
						intent = new Intent(Intent.ACTION_VIEW);
						// PDFs open through the Google Docs embedded viewer, with the address
						// passed as its url parameter.
						intent.setData( Uri.parse("http://docs.google.com/gview?embedded=true&url="+tempArray[1]) );
						mActivity.startActivity( intent );
						mActivity.finish();
					}else{
						WiseLog.v(TAG, "do ");
						intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tempArray[1]));
						mActivity.startActivity(intent);
					}
				}else if( tempArray[0].equals("MAPURL") ){
					intent = new Intent(Intent.ACTION_VIEW);
					intent.setData( Uri.parse( tempArray[1] ) );
					mActivity.startActivity( intent );
				}else if( tempArray[0].equals("URL") ){
					web.loadUrl( tempArray[1] );
				}
			} else if(tempXml.endsWith(".pdf")) {
				// Untagged text ending in .pdf is shown through the same viewer inside the
				// WebView.
				web.loadUrl("https://docs.google.com/gview?embedded=true&url="+ tempXml);
			} else if( tempXml.toLowerCase().startsWith("<html>") ) {
				// Text that begins with <html>, in any letter case, is rendered directly as a
				// page.
				web.loadDataWithBaseURL(null, tempXml, "text/html", "utf-8", null);
			} else if( tempXml.endsWith("mirea:///SmartMonitoring") || tempXml.endsWith("mirea:///SmartNearCenter") || tempXml.endsWith("mirea:///SmartInfoFile") ) {

				// Each of these three scheme endings starts an activity of this app by action
				// name, with type 0, 1 or 2 as an extra, and then closes this activity.
				int type = 0;
				String url1 = "SmartMonitoring";
				if( tempXml.endsWith("mirea:///SmartNearCenter") ) {
					type = 1;
					url1 = "SmartMonitoringMain";
				} else if( tempXml.endsWith("mirea:///SmartInfoFile") ) {
					type = 2;
					url1 = "SmartMonitoringMain";
				}
				intent = new Intent();
				intent.setPackage( mActivity.getPackageName() );
				intent.setAction( url1 );
				intent.putExtra("type",type);
				
				mActivity.startActivity( intent );
				mActivity.finish();
			} else if( WMPCommon.isNotEmpty(tempXml)&& !tempXml.startsWith("http") && tempXml.contains("://") ) {
				// 앱 스키마 URL 실행
				try{
					// Any other non-http text containing "://" is treated as an app link. If no
					// activity accepts it, startActivity throws and a warning banner opens
					// instead: post_data when the text contains that word, shop_data otherwise.
					// The activity closes either way.
					intent = new Intent(Intent.ACTION_VIEW);
					intent.addCategory( Intent.CATEGORY_DEFAULT );
					intent.addCategory( Intent.CATEGORY_BROWSABLE );
					intent.setData( Uri.parse( tempXml ) );
					mActivity.startActivity( intent );
				}catch (Exception e){
					if( tempXml.contains("post_data") ) {
						Intent tempIntent = new Intent(mActivity, IvrForAppViewWarningBannerActivity.class);
						tempIntent.putExtra("URL", "post_data");
						tempIntent.putExtra("TYPE", "B_URL");
						tempIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
						tempIntent.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY );
						mActivity.startActivity(tempIntent);
					}else{
						Intent tempIntent = new Intent(mActivity, IvrForAppViewWarningBannerActivity.class);
						tempIntent.putExtra("URL", "shop_data");
						tempIntent.putExtra("TYPE", "B_URL");
						tempIntent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
						tempIntent.addFlags( Intent.FLAG_ACTIVITY_NO_HISTORY );
						mActivity.startActivity(tempIntent);
					}
					e.printStackTrace();
				}

				mActivity.finish();
			} else {
				// Remaining text: a .jpg loads in a hardware-accelerated window, and anything else
				// is treated as a delivery address.
				if( tempXml.endsWith(".jpg") ) {
					if( Build.VERSION.SDK_INT >= 11 /*Build.VERSION_CODES.HONEYCOMB*/ ) {
						mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
					}
					web.loadUrl( tempXml );
				} else {
					WiseLog.d(TAG, "=============>> 택배 <<===============" );
					// When the data named a package that is installed, that app is launched with
					// transNum and the activity closes. Otherwise the address opens in the WebView
					// with wide viewport and zoom.
					if( WMPCommon.isNotEmpty( packageName ) ){	// 패키지가 설정되어 있으면 
						if( !WMPCommon.isPackageInstalled( ctx, packageName ) ) { // 설치되어 있지 않으면
							web.getSettings().setUseWideViewPort(true);
							web.getSettings().setBuiltInZoomControls(true);
							web.loadUrl( tempXml ); // web '택배사 브라우저' 열기
						} else {
							intent = new Intent(Intent.ACTION_VIEW);
							intent.setData( Uri.parse( transNum ) );
							mActivity.startActivity( intent ); // 해당 app 실행 실행스키마 transNum 전송
							
							mActivity.finish();
						}
					} else {
						web.getSettings().setUseWideViewPort(true);
						web.getSettings().setBuiltInZoomControls(true);
						web.loadUrl( tempXml ); // web '택배사 브라우저' 열기 
					}
				}
			}
		} else if( url.endsWith(".jpg") == true || url.endsWith(".gif") == true ){
			// Branch 3: a bare .jpg or .gif address is shown at full width through getImgHtml.
			web.loadDataWithBaseURL(null, getImgHtml( url ), "text/html", "utf-8", null);
		}else{ 
			
			// Branch 4: a ';' list, or any address containing .html that branch 1 did not take, is
			// handled as a static site. It follows branch 1, but with WmWebChromeClient and file
			// access enabled.
			if( url.contains(";") == true || url.contains(".html") == true ){	// 정적 sites(web) 구성이 되어지면 화면을 웹으로 처리한다.

				SiteInfoXMLModel sModel = getSiteInfoXmlModel( siteDir );
				if( sModel == null ){
					WiseLog.d(TAG, "SiteInfoXMLModel null");
				}else{
					WiseLog.d(TAG, "SiteInfoXMLModel not null");
				}
				
				String[] tempArray = url.split(";");
				String tempName = "";
				
		        ArrayList<String> downlist = new ArrayList<String>();
				
				// 2. WebView 처리
		        chromeClient = new WmWebChromeClient( mActivity, web );
				
				// chromeClient is kept so that onActivityResult can forward activity results to
				// it.
				web.setWebChromeClient( chromeClient );
				web.setWebViewClient( new CustomWebViewClient() );
				web.getSettings().setUserAgentString( "android" );
				web.getSettings().setAllowFileAccess(true);

				// 없는 파일만 다운로드 목록에 추가
				for( int i=0; i < tempArray.length; i++ ){

					String path = String.valueOf(WMCommonUtil.resourcePath( siteCode, tempArray[i] ));
					File tmpFile = new File(path);
					
					if ( !tmpFile.exists() ) {
						tempName = tempName + tempArray[i] + ";";
					}
				}

				if( sModel != null && !tempName.isEmpty() ){
					downlist.add(tempName);
				}

				// Same two-stage download as branch 1; see onSuccess.
				if( downlist.size() > 0 && downlist.size() < 6 ){
					mDownLoadCnt = 1;
					 
					DownLoadFileTask dFile = new DownLoadFileTask( mActivity , this, phoneNumber, sModel.getSiteIp(), sModel.getSiteUpdatePort(), siteCode, downlist, "2" );

			        dFile.executor();

				}else if( downlist.size() > 5 ){
					mDownLoadCnt = 1;
					 
					DownLoadFileTask dFile = new DownLoadFileTask( mActivity , this, phoneNumber, sModel.getSiteIp(), sModel.getSiteUpdatePort(), siteCode, downlist, "2" );

			        dFile.executor();
				}else{
					if( tempArray.length > 0 ){
				        int i;
				        for( i=0; i < tempArray.length; i++ ){
				        	if( tempArray[i].contains("html") ){
				        		mainHtml = WMCommonUtil.resourcePath( siteCode, tempArray[i] );
								web.loadUrl("file:///"+ mainHtml );
				        	}
			            }
					}
				}
			}else{ // 1.동적 Page 처리 
				// Branch 5: any other address is a remote page, shown with hardware acceleration,
				// wide viewport and zoom.
				if( Build.VERSION.SDK_INT >= 11 /*Build.VERSION_CODES.HONEYCOMB*/ ) {
					mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
				}
				web.getSettings().setUseWideViewPort(true);
				web.getSettings().setBuiltInZoomControls(true);
				web.loadUrl( url );
			}
		}

		// Data text for the page is built only for data types other than URL. For a DATA_XML
		// template this flattens the data line a second time, with the same result.
		if( isWebForData == true && dataModel != null ) {
			if( DATA_XML_URL == false ) {	// URL 타입이 아닐 때에만 DATA_XML타입 getter 함수실행
				webForData = getDataXmlForWebview();
			}
		}
		
		// These settings apply on every branch, including branches that loaded nothing or launched
		// another app.
		web.getSettings().setJavaScriptEnabled(true);
		web.setVerticalScrollBarEnabled(false);
		web.setHorizontalScrollBarEnabled(false);
		web.getSettings().setPluginState( WebSettings.PluginState.ON );
        web.getSettings().setAllowFileAccess(true);
		
		// Clears the back history and the WebView cache, disk files included, on every display.
		web.clearHistory();
		web.clearCache( true );
		
		// The WebView container is added before the button column, so the buttons sit below the
		// page in mParent.
		webParent.addView(web);
		mParent.addView( webParent );
		mParent.addView( templateLayout );
		WMCommonUtil.setOnclickListener( templateLayout, listener );
		WMCommonUtil.setOnTouchListener( templateLayout, tListener );
		return web;
	}
	
	/**
	 * Finds the site info entry for a site code. The singleton's cached list is used when it has
	 * entries; otherwise m_site_info.xml under the site's folder is parsed. Returns the first
	 * entry with an equal code, or null for an empty code, no match, or any exception while
	 * reading. Uses mActivity, so displayTemplate must have run first.
	 */
	public SiteInfoXMLModel getSiteInfoXmlModel( String siteCode ) {
		SiteInfoXMLModel result = null;
		
		if( WMCommonUtil.isEmpty(siteCode) )
			return result;
		
		WiseSingleton mSingleton = WiseSingleton.getInstance( mActivity );
		SiteInfoParsing parsing = new SiteInfoParsing();
		
		String fileUrl = WMConst.STORAGE_PAHT +
				 File.separator +
				 "/wisemobile" +
				 File.separator +
				 "siteinfo" +
				 File.separator +
						 siteCode +
				 File.separator +
				 "m_site_info.xml";
		
		ArrayList<SiteInfoXMLModel> tempList = null;
		try{
			tempList = mSingleton.getSiteInfoXMLModel();
			
			if( tempList == null || tempList.size() == 0 ){
				parsing.xmlPullParsingResponseBody( fileUrl );
				tempList = parsing.getSiteList();
			}
			
			for( SiteInfoXMLModel obj : tempList ){
				if( siteCode.equals(obj.getSiteCode()) ){
					return obj;
				}
			}
			
		}catch(Exception err){
			WiseLog.e(TAG, "geSiteInfoXmlModel() => parsing Error ||  result : return null");
		}
		return null;
	}

	/**
	 * Back first steps back through WebView history and returns true. Otherwise the first press
	 * shows a toast and sets mFinishFlg for 2000 ms, and a second press in that time finishes the
	 * activity. Both of these cases return false, as does every other key.
	 */
	public boolean onKeyDown( int key, KeyEvent event ) {
		switch ( key ) {
		case KeyEvent.KEYCODE_BACK:
		
			if( web != null ){
				if ( web.canGoBack() ) { 
					web.goBack();
					return true; 
				}	
			}

			
			if( mFinishFlg ){
				mActivity.finish();				
			}else{
				mFinishFlg = true;
				Toast.makeText(mActivity, "'뒤로'버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show();
				mHandler.sendEmptyMessageDelayed(0, 2000);
			}
			
			return false;
		}
		return false;
	}	
	
	/**
	 * Forwards results only when the static-site branch created chromeClient; in every other case
	 * they are dropped.
	 */
	public void onActivityResult( int requestCode, int resultCode, Intent intent ) {
		if( chromeClient != null ) {
			chromeClient.onActivityResult(requestCode, resultCode, intent);
		}
	}

	/**
	 * WebViewClient variant that pushes the data text to WmWriteMsg, hands some schemes to other
	 * apps, and maps the left and right keys to history.
	 */
	private class WmHybridClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			WiseLog.v( TAG, "onPageFinished url = " + url );
			// Only the first matching case acts: while data text is present, market: pages are not
			// redirected and the mainHtml history is not cleared.
			if( WMPCommon.isNotEmpty( webForData ) ){
				view.loadUrl("javascript:WmWriteMsg('" + escapeForJsString( webForData ) + "')");
			}else if( url.startsWith("market:") ){
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				mActivity.startActivity(intent);
				mActivity.finish();
			}else if( WMPCommon.isNotEmpty(url) && url.equals(mainHtml) ){
				view.clearHistory();
			}
		}

		/**
		 * The left and right d-pad keys move through history when possible; returning false lets
		 * the WebView handle the key normally.
		 */
		@Override
		public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
			int keyCode = event.getKeyCode();
			if( keyCode == KeyEvent.KEYCODE_DPAD_LEFT && view.canGoBack() ){
				view.goBack();
				return true;
			}
			if( keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && view.canGoForward() ){
				view.goForward();
				return true;
			}
			return false;
		}

		/**
		 * Returns true for addresses handed to other apps, so the WebView does not load them.
		 * mailto and geo keep the activity open, while tel (dialer only), market and .do addresses
		 * close it. A RuntimeException from startActivity, such as no app for the address, is
		 * swallowed, and the WebView then loads the address itself.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			WiseLog.v( TAG, "shouldOverrideUrlLoading url = " + url );
			try{
				if( url.startsWith("mailto:") || url.startsWith("geo:") ){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					mActivity.startActivity(intent);
					return true;
				}
				if( url.startsWith("tel:") ){
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
					mActivity.startActivity(intent);
					mActivity.finish();
					return true;
				}
				if( url.startsWith("market:") ){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					mActivity.startActivity(intent);
					mActivity.finish();
					return true;
				}
				if( url.endsWith(".do") ){
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					mActivity.startActivity(intent);
					mActivity.finish();
					return true;
				}
			}catch(RuntimeException e){
			}
			return false;
		}
	}

	/**
	 * Client used on every branch. After each page finish it sends two JSON messages to the page's
	 * appMessageToJavascript function, then closes the loading dialog.
	 */
	private class CustomWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, final String url) {
			final String TAG = Template28Execute.TAG;
			// First message: {"type":"speakerphone","data":"on"} or "off", from the current
			// speakerphone state. The JSON text is escaped so that quotes, backslashes or line
			// breaks in it cannot end the single-quoted argument.
			JSONObject jObj = new JSONObject();
			
			try {
				jObj.put("type", "speakerphone");
				
				if(WMCommonUtil.isSpeakerPhoneOn( mActivity )){
					jObj.put("data", "on");
				}else{
					jObj.put("data", "off");
				}
				
				view.loadUrl("javascript:appMessageToJavascript('"+escapeForJsString( jObj.toString() )+"')");
				
				WiseLog.d( TAG, "onPageFinished() " + jObj.toString() );
				
				// Second message carries webForData, which is empty when no data text was built,
				// e.g. {"type":"dataxml","data":""}.
				JSONObject dObj = new JSONObject();
				dObj.put("type", "dataxml");
				dObj.put("data", webForData);

				WiseLog.d( TAG, "onPageFinished() " + dObj.toString() );
				WiseLog.d( TAG, "webForData : " + webForData );
				
				view.loadUrl("javascript:appMessageToJavascript('"+escapeForJsString( dObj.toString() )+"')");
				
			} catch (JSONException e) {
				WiseLog.makeStackTrace( TAG, e );
			}
			
	        // The only place the loading dialog closes; it runs on every page finish, and the
	        // isShowing check makes repeated finishes harmless.
	        if( webLoadingProgress != null && webLoadingProgress.isShowing() ){
	        	webLoadingProgress.dismiss();
	        }
		}
	}

	   public class AndroidBridge {
		      
	            private final String TAG  =  "wisemobile [ AndroidBridge ] class";

	            @JavascriptInterface @SuppressWarnings("unused")
	            public void javascriptToAppMessage(String msg) {
	            	
	            	/* javascript callback */
	            	final String originString = msg;
	            	WiseLog.d( TAG,"javascriptToAppMessage() :" + originString);
	            	
	            	// intern() returns the canonical instance of an equal string, so the listener
	            	// receives the message text unchanged, with mode 0.
	            	String sendData = new String( originString ).intern();
	            	mApplyListener.onApplyData(sendData, 0);
	                
	            }
	            
	            @JavascriptInterface @SuppressWarnings("unused")
	            public void javascriptToAppMessage2(String msg) {

	            	try {
		            	String originJson = msg;
		            	WiseLog.d( TAG, "originJson : " + originJson);
		            	
		            	// Malformed JSON is reported through onJsonparseErrorEvent instead of
		            	// being thrown back into the page.
		            	JSONObject jObj = new JSONObject(originJson);
		            	
		            	mWebEventListener.onJsonObjectEvent(jObj);
		            	
	            	} catch (JSONException e) {
	            		WiseLog.makeStackTrace( TAG, e );
	            		mWebEventListener.onJsonparseErrorEvent();
	            	}
	            }
	            
	      }   

	/**
	 * Download callback. In stage 1 (both codes zero, mDownLoadCnt 1) it scans each css and html
	 * file in the web URL list for image references, collecting them in a set so each downloads
	 * once. The last html entry becomes mainHtml, e.g. "style.css;index.html" gives "index.html".
	 * With images and site info, all images are requested as one ';'-joined entry and the stage
	 * becomes 2; otherwise the main page loads at once.
	 */
	@Override
	public void onSuccess(int sucInt, int fileInt) {
		WiseLog.d( TAG , "sucInt : " + sucInt + "|| fileInt : " + fileInt + " || downloadCnt : " + mDownLoadCnt );
		if( (sucInt == 0 && fileInt == 0) && mDownLoadCnt == 1 ) {
	    	HashSet<String> images = new HashSet<String>();
            
            SiteInfoXMLModel sModel = getSiteInfoXmlModel( this.siteDir );
            
            String[] downNames;
            downNames = xmlModel.getWebUrl().split(";");
            ArrayList<String> tempList = new ArrayList<String>();
            
            // css, html 에서 참조하는 이미지 목록 수집
            for( int i=0; i < downNames.length; i++){
            	if( downNames[i].endsWith("css") ){
            		String tempPath = this.siteDir;
            		String p_url = WMCommonUtil.resourcePath( tempPath, downNames[i] );			            		
            		
            		images.addAll( WMCommonUtil.parseImgUrlFromCSS( tempPath, images, p_url ) );
            		WiseLog.d(TAG, "css : " + downNames[i]);
            	}else if( downNames[i].endsWith("html") ){
            		String tempPath = this.siteDir;
            		String p_url = WMCommonUtil.resourcePath( tempPath, downNames[i] );			            		
            		
            		images.addAll( WMCommonUtil.parseImgUrlFromHtml( tempPath,  images, p_url ) );
            		WiseLog.d(TAG, "html : " + downNames[i]);
            		
            		mainHtml = downNames[i];
            	}
            }
            

            // The set has no defined order, so the joined download list may come in any order.
            tempList = new ArrayList<String>( images );
            
            WiseLog.setLogArrayList( tempList );
            
            if( tempList.size() != 0 && sModel != null ){

            	String tempStr = "";
            	for( int i=0; i < tempList.size(); i++){
            		tempStr = tempStr + tempList.get(i) + ";";
            	}
            	
            	tempList.clear();
            	tempList.add( tempStr );

            	DownLoadFileTask dFile = new DownLoadFileTask( mActivity , this, phoneNumber, sModel.getSiteIp(), sModel.getSiteUpdatePort(), this.siteDir, tempList, "2" );
            	dFile.executor();
				mDownLoadCnt = 2;
            }else{
            	WiseLog.d(TAG, "onSuccess() => sucInt =" + sucInt + "|| fileInt " + fileInt + " || dwonloadCnt : " + mDownLoadCnt);
            	web.loadUrl("file:///"+ WMCommonUtil.resourcePath( this.siteDir, this.mainHtml ) );
            }
		
			
		}else{
			// In stage 2 any callback loads the main page, even with nonzero codes; in stage 1,
			// nonzero codes do nothing.
			if( mDownLoadCnt == 2 ) { /// 현재 Static html에 이미지 파일까지 다운로드 한후 로딩을 함.
				WiseLog.d(TAG, "onSuccess() => sucInt =" + sucInt + "|| fileInt " + fileInt + " || dwonloadCnt : " + mDownLoadCnt);
				web.loadUrl("file:///"+ WMCommonUtil.resourcePath( this.siteDir, this.mainHtml ) );
			}
		}
	}

	/**
	 * Nothing happens on failure: the WebView keeps whatever it showed, and the loading dialog
	 * stays open until some page finishes.
	 */
	@Override
	public void onFail(int sucImt, int fileInt) {
	}
	
	/**
	 * Parses the string held in tempStr as ';'-separated records, each with backquote-separated
	 * type, id and text, into a JSON array of objects with those three keys. Example:
	 * input`name`Hi becomes {"type":"input","id":"name","text":"Hi"}. A record with fewer than
	 * three fields throws, and any exception returns null.
	 */
	public JSONArray parseDataxmlToJsonArray(String value) {
		try {
			JSONArray response = new JSONArray();

			String tempStr = "input`effect0_name`홍길동입니다;input`effect0_name`サムゲタン 어렵습니다.";
			String[] tempArray1 = tempStr.split(";");
			for( int i=0; i<tempArray1.length; i++ ) {
				JSONObject jObj = new JSONObject();
				String[] tempArray2 = tempArray1[i].split("`");
				jObj.put("type", tempArray2[0]);
				jObj.put("id", tempArray2[1]);
				jObj.put("text", tempArray2[2]);
				response.put(jObj);
			}
			return response;
		} catch(Exception err) {
			err.printStackTrace();
			return null;
		}
	}
}
