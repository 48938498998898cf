package kr.co.sellefen.wiseportal.library.link;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.net.Socket;
import java.util.ArrayList;
import java.util.Map;

import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * The entry the receivers and services reach the library's executor through (WMExecuteObject,
 * created by reflection): push intake, the templates 14/24/25/27/28 and the file tasks.
 */
public interface WMInterface {

	void setSendDataValue();

	void GCMReceiver(Context context, Intent intent);

	void GCMReceiver(Context context, Map msgTcp);

	void receiveForServiceMessage();

	void tempalte28Init(OnApplyDataListener apply, OnFlagListener flag, OnWebEventListener event, String url);

	void template14Init(Activity activity, OnFlagListener flag, TemplateXMLModel templateData, boolean isFlag);

	void template24Init(Activity activity, TemplateXMLModel templateData, boolean isFlag, String phoneNumber, String siteDir, String appState, Socket socket);

	void displayTemplate24(Context context, LinearLayout conLayout, String vrsCount, View.OnClickListener listener, boolean isFrist, ArrayList<String> imageList, DataXMLModel dataMode);

	void displayTemplate14(Context context, LinearLayout conLayout, String vrsCount, View.OnClickListener listener, boolean isFrist, boolean isHeader, ArrayList<String> imageList, DataXMLModel dataMode);

	void displayTemplate25(Context context, LinearLayout conLayout, String vrsCount, String createType, View.OnClickListener listener, TemplateXMLModel templateData);

	void onActivityResult28(int requestCode, int resultCode, Intent data);

	WebView displayTemplate28(Context context, LinearLayout conLayout, String vrsCount, TemplateXMLModel templateData, DataXMLModel dataModel, View.OnClickListener listener, View.OnTouchListener touchListener, boolean isFrist);

	boolean onKeyDown(int keyCode, KeyEvent event);

	String findAddressTemplate14();

	void template25Init(OnApplyDataListener apply);

	void template27Init(OnApplyDataListener apply);

	ImageView displayTemplate27(Context context, LinearLayout conLayout, String vrsCount, View.OnClickListener listener, TemplateXMLModel templateData, DataXMLModel dataModel, boolean isFrist);

	void onActivityResult25(int requestCode, int resultCode, Intent data, Uri mSendUri);

	void setDataXmlFlg24(boolean xmlFlg);

	void onDestroyTemplate14();

	void onStopTemplate14();

	void onStopTemplate24();

	void setDataModel24(DataXMLModel dataModel);

	void setDataList24(ArrayList<String> dataList);

	String findAddressTemplate24();

	void clearOverlayHere();

	void CallReceiver(Context callContext, Intent callIntent);

	void startDownLoadFileTask(Context context, OnDownLoadListener listener, String ip, String port, String downLoadURL, String fileName, ArrayList<String> infoList);

	AsyncTask<String, String, String> startUploadFileTask(Context mContext, Socket socket, OnUploadListener listener, String photoImgName, String videoThumbnail, String appState, String phoneNumber, String filePath);
}
