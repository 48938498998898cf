package kr.co.sellefen.wiseportal.library.link;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import java.net.Socket;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.common.TransparentProgressDialog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * What a template activity (BaseTemplate) and its input watchers ask of the object that runs the
 * template: BaseTemplateExecute.
 */
public interface WMBaseTemplateInterface {

	boolean checkGpsService();
	boolean dataParsing();
	String getAppState();
	ArrayList<String> getCodeDateList();
	String getDataFileName();
	ArrayList<String> getDataList();
	DataXMLModel getDataModel();
	Uri getImageUri();
	String getPhoneNumber();
	String getPhotoImgName();
	String getPhotoImgPath();
	SharedPreferences getPrefs();
	TransparentProgressDialog getProgress();
	String getRequestFileName();
	String getResultActValue();
	String getSendDataValue();
	String getServiceCode();
	String getSiteDir();
	SiteInfoXMLModel getSiteInfoXmlModel(String siteCode);
	Socket getSocket();
	Button getTemplateButton();
	String getTemplateId();
	LinearLayout getTopLayout();
	DefalutTemplateLayout getTotalLayout();
	String getVideoThumbnail();
	WebView getWeb();
	TemplateXMLModel getXmlModel();
	boolean isBackCk();
	boolean isButtonClickCk();
	boolean isDataXmlFlg();
	boolean isEncDataCk();
	boolean isFinishFlg();
	boolean isInputCk();
	boolean isInputFlg();
	boolean isInputMinCk();
	boolean isInputValidCk();
	boolean isLocationFlg();
	boolean onKeyDown(int keyCode, KeyEvent event);
	boolean onOptionsItemSelected(MenuItem item);
	void onPause();
	void onResume();
	void onStop();
	boolean onTouch(View v, MotionEvent event);
	void sendPacketMsg(String dtmf);
	void setButtonClickCk(boolean buttonClickCk);
	void setCloseSmartARs();
	void setDataList(ArrayList<String> dataList);
	void setDataModel(DataXMLModel dataModel);
	void setEncDataCk(boolean encData);
	void setImageUri(Uri imageUri);
	void setInputCk(boolean inputCk);
	void setInputFlg(boolean inputFlg);
	void setInputMinCk(boolean inputMinCk);
	void setInputValidCk(boolean flag);
	void setPhotoImgName(String photoImgName);
	void setPhotoImgPath(String photoImgPath);
	void setProgress(TransparentProgressDialog progress);
	void setSendDataValue(String sendDataValue);
	void setTotalLayout(DefalutTemplateLayout totalLayout);
	void appendData(String dataFile, String value);
	void onClick(View v);
	void onClickProcess(int btnId, String action, String submitData, String dataXml, String serviceCode, boolean clearDtmf);
	void goCamera();
	void goBarcode();
	void goMap();
	void setTemplateId(String templateId);
	void onCreate(Context context, OnApplyDataListener mApplyListener);
	void onDestroy();
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
