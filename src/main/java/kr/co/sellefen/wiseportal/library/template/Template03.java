/*
 * Draws a three-column grid of image buttons for template 3. The grid comes either straight from
 * the template XML or, when the service code contains "variable", from the entries of the DATA.XML
 * data model. templateInit installs the default layout and registers this activity for data-change
 * callbacks, and displayTempalte then fills the container with view id 1. In variable mode it
 * first checks that every file named in the data entries exists under the site directory, starts
 * DownLoadFileTask batches for the missing ones and returns without drawing; onSuccess counts the
 * batches down and runs displayTempalte again once all have finished, which then builds the grid
 * through fillButtonVaraible. onChangeData clears the container and redraws it.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

import kr.co.sellefen.wisemobile.common.BaseTemplateExecute;
import kr.co.sellefen.wisemobile.common.DownLoadFileTask;
import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.ConnectErrorActivity;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.link.OnDownLoadListener;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

public class Template03 extends BaseTemplate implements OnDownLoadListener, DownLoadFileTaskDataXML.ChangeDataListener {

	private static final String TAG = "Template03";
	TemplateXMLModel xmlModel;
	/**
	 * Number of download batches started by displayTempalte that have not yet reported onSuccess;
	 * reaching zero triggers the redraw.
	 */
	private int mDownLoadCnt=0;
	SiteInfoXMLModel infoXmlModel;
	String phoneNumber;
	Activity activity;
	View view;
	String siteDir;
	View.OnClickListener baseListener;
	DataXMLModel dataModel;
	Context baseContext;

	@Override
	public void templateInit() {
		// An existing data model is kept, so data loaded before init survives; displayTempalte
		// reads it in variable mode.
		if(getBaseInstance().getDataModel()==null) {
			getBaseInstance().setDataModel(new DataXMLModel());
		}
		
		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		setContentView(getBaseInstance().getTotalLayout());
		getBaseInstance().setTemplateId("3");
		
		// Registered statically on DownLoadFileTaskDataXML, so that task reports changed data to
		// this instance through onChangeData.
		DownLoadFileTaskDataXML.setOnChangeDataListener(this);
	}

	@Override
	public void displayTempalte() throws Exception {
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// The default layout's content container is found by the fixed view id 1; onChangeData
		// uses the same id to clear it.
		LinearLayout wrapLayout = (LinearLayout)getBaseInstance().getTotalLayout().findViewById(1);
		infoXmlModel = getSiteInfoXmlModel(getBaseInstance().getSiteDir());    			//siteinfo xml
		phoneNumber = getBaseInstance().getPhoneNumber();
		activity = this;
		dataModel = getBaseInstance().getDataModel();
		baseContext = getBaseContext();
		view = wrapLayout;
		xmlModel = getBaseInstance().getXmlModel();   									//template xml
		siteDir = getBaseInstance().getSiteDir();
		// These fields are refreshed on every call, since displayTempalte runs again from
		// onSuccess and onChangeData.
		baseListener = this.mClickListener;

		int count = 0;
		String serviceCode = xmlModel.getServiceCode();
		/* DATA.XML */
		count = xmlModel.getButtonCount();
		StringBuffer dataTextSb = new StringBuffer("");
		ArrayList<String> otherList = new ArrayList<String>();
		ArrayList<String> dataCodeList = new ArrayList<String>();     //code 에 따른 DB 정보를 처리하기 위해서
		
		// Variable mode: button images and codes come from the data model, and when it is null
		// nothing is drawn.
		if(serviceCode.contains("variable")) {
			if(dataModel != null) {
				dataCodeList.addAll(dataModel.getCodeDataList());
				for (int i = 0; i < dataCodeList.size(); i++) {
					if(dataCodeList.size()>0) {
						WiseLog.e(TAG, "dataCodeList.get(i) " + dataCodeList.get(i));	
					}
				}

				otherList.addAll(dataModel.getDataList());
				if(otherList.size() > 0) {
					ArrayList<String> originList = new ArrayList<String>();
					String fileName = "";
					for (int i = 0; i < otherList.size(); i++) {
						dataTextSb.append(otherList.get(i));

						// Each data entry is a ';'-separated list of file names; every part is
						// checked under the site resource path and the absent ones are queued for
						// download.
						for (int j = 0; j < otherList.get(i).split(";").length; j++) {
							fileName = otherList.get(i).split(";")[j];
							String path = WMCommonUtil.resourcePath(siteDir, fileName);
							File file = new File(path);
							if(!file.exists()) {
								originList.add(fileName);
								WiseLog.i(TAG, "["+fileName+"] 파일 없음 파일 요청");
							}

							path = WMCommonUtil.workPath(siteDir);
						}
					}

					// 중복 파일명 제거
					HashSet<String> originListSet = new HashSet<String>(originList);
					// The HashSet does not keep insertion order, so the batch contents below
					// follow its iteration order rather than the order of the data entries.
					ArrayList<String> originListResult = new ArrayList<String>(originListSet);

					// When files are missing the grid is not drawn now; the dialog stays up until
					// onSuccess redraws after the last batch.
					if(originListResult.size() > 0) {
						BaseTemplateExecute.showDialog();
						WiseLog.d(TAG, "===== DATA_XML 없는 이미지 개수 : "+originListResult.size());

						// missing files are requested in 10 batches; the remainder is spread from the end of the list
						int leftCnt = originListResult.size() % 10;
						// aaa walks the front part of the list, from index 0 up to (size / 10) *
						// 10 - 1, while the remainder is taken from the end.
						int aaa = 0;
						// With 23 missing files, size / 10 is 2 and leftCnt is 3. Batch 0 gets
						// items 0, 22, 1 and 21, and batch 1 gets items 2, 20 and 3. Batches 2 to
						// 9 get two front items each, so all 23 items are covered. leftCnt is at
						// most 9 and every batch takes at least one front item, so the ten batches
						// always absorb the whole remainder.
						if(originListResult.size() / 10 > 0) {
							for (int i = 0; i < 10; i++) {
								ArrayList<String> bbb = new ArrayList<String>();
								if(originListResult.size() / 10 > 0) {
									for (int x = 0; x < originListResult.size() / 10; x++) {
										WiseLog.e(TAG, "dd2 "+originListResult.get(((originListResult.size() / 10) * 10 + leftCnt) - 1));
										bbb.add(originListResult.get(aaa));
										aaa++;
										if(leftCnt != 0) {
											WiseLog.d(TAG, "otherCnt = " + (((originListResult.size() / 10) * 10 + leftCnt)));
											WiseLog.e(TAG, "dd " + originListResult.get(((originListResult.size() / 10) * 10 + leftCnt) - 1));
											bbb.add(originListResult.get(((originListResult.size() / 10) * 10 + leftCnt) - 1));
											leftCnt--;
										}
									}
								}
								new DownLoadFileTask(this, this, phoneNumber, infoXmlModel.getSiteIp(), infoXmlModel.getSiteUpdatePort(), siteDir, bbb, "1")
										.executor();
								// Counted once per task started; onSuccess decrements the counter
								// by one per call.
								mDownLoadCnt++;
							}
						} else {
							// With fewer than ten missing files each file gets its own task, so 4
							// files start 4 tasks.
							for (int i = 0; i < originListResult.size(); i++) {
								ArrayList<String> bbb = new ArrayList<String>();
								bbb.add(originListResult.get(i));
								WiseLog.e(TAG, "ss "+originListResult.get(i));
								new DownLoadFileTask(this, this, phoneNumber, infoXmlModel.getSiteIp(), infoXmlModel.getSiteUpdatePort(), siteDir, bbb, "1")
										.executor();
								mDownLoadCnt++;
							}
						}
					} else {
						dataTextSb.append("");
						dataTextSb.toString();
						WiseLog.e(TAG, otherList.size() + " dataTextSb.toString() " + dataTextSb.toString());
						// When all files are present, the number of entries sizes the grid and
						// dataCodeList supplies the code for each cell.
						fillButtonVaraible(wrapLayout, otherList.toArray(new String[otherList.size()]), otherList.size(), dataCodeList);
					}
				}
			}
		} else {
			// Template-XML mode: the button count, images, text and actions all come from
			// xmlModel.
			count = xmlModel.getButtonCount();

			LinearLayout v = new LinearLayout(baseContext);
			v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.0F));
			v.setOrientation(LinearLayout.VERTICAL);
			v.setGravity(Gravity.CENTER_HORIZONTAL);
			int columnCount = 3;
			int rowCount = 0;
			// Rows are rounded up: 7 buttons give 3 rows, and the 2 surplus cells become invisible
			// placeholders that keep the columns aligned.
			if(count % columnCount == 0) {
				rowCount = count / columnCount;
			} else{
				rowCount = count / columnCount + 1;
			}
			int cnt = 0;

			for (int j = 0; j < rowCount; j++) {
				LinearLayout layer = new LinearLayout(baseContext);
				layer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0F));
				layer.setOrientation(LinearLayout.HORIZONTAL);
				layer.setGravity(Gravity.CENTER_HORIZONTAL);
				layer.setBaselineAligned(false);
				for (int z = 0; z < columnCount; z++) {
					Button B = new Button(baseContext);
					// Each cell is 87dp square. The margins give 20dp above the first row only,
					// 10dp to the right of the first two columns and 14dp below every row.
					LinearLayout.LayoutParams tmpLayerList = new LinearLayout.LayoutParams(WMCommonUtil.dipToPixel(baseContext, 87), WMCommonUtil.dipToPixel(baseContext, 87), 0.0F);
					ViewGroup.MarginLayoutParams arg = new ViewGroup.MarginLayoutParams(tmpLayerList);
					int marginLeft = WMCommonUtil.dipToPixel(baseContext, 0);
					int marginTop = 0;
					int marginRight = 0;
					int marginBottom = WMCommonUtil.dipToPixel(baseContext, 14);
					
					if(j == 0){
						marginTop = WMCommonUtil.dipToPixel(baseContext, 20);
					} else {
						marginTop = WMCommonUtil.dipToPixel(baseContext, 0);
					}
					
					if(z != 2){
						marginRight = WMCommonUtil.dipToPixel(baseContext, 10);
					} else {
						marginRight = WMCommonUtil.dipToPixel(baseContext, 0);
					}
					
					arg.setMargins(marginLeft, marginTop, marginRight, marginBottom);
					LinearLayout.LayoutParams buttonParams  = new LinearLayout.LayoutParams(arg);
					B.setLayoutParams(buttonParams);

					if(count <= cnt) {
						B.setVisibility(View.INVISIBLE);
					} else {
						// The id is the button's index in the template XML, and the same index
						// drives every per-button lookup below.
						B.setId(cnt);
						String onImg = xmlModel.getButtonOnImge(cnt);     //Button_on_image
						String offImg = xmlModel.getButtonOffImge(cnt);   //Button_off_image

						// Removing the state list animator on Lollipop and later drops the default
						// elevation change when the button is pressed.
						if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							B.setStateListAnimator(null);
						}

						Drawable tmpOnImg;
						Drawable tmpOffImg;

						if(serviceCode.contains("variable")) {
							tmpOnImg = WMCommonUtil.setUserImgVariable(siteDir, baseContext.getContentResolver(), onImg, otherList.get((j * 3) + z).split(";")[0], otherList.get((j * 3) + z).split(";")[1], baseContext.getResources());
							tmpOffImg = WMCommonUtil.setUserImgVariable(siteDir, baseContext.getContentResolver(), offImg, otherList.get((j * 3) + z).split(";")[0], otherList.get((j * 3) + z).split(";")[1], baseContext.getResources());
							B.setTag(dataCodeList.get((j * 3) + z));    //code set
							xmlModel.setButtonCode((j * 3) + z, dataCodeList.get((j * 3) + z));    //code set
						} else {
							tmpOnImg = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), onImg, baseContext.getResources());
							tmpOffImg = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offImg, baseContext.getResources());
							// The tag holds the button's action from the template XML.
							B.setTag(xmlModel.getButtonAction(cnt));
							if(!xmlModel.getButtonVisible(cnt)) {
								B.setVisibility(View.INVISIBLE);
							}
							// A cell with neither image configured is hidden but keeps its space
							// in the row.
							if(TextUtils.isEmpty(onImg) && TextUtils.isEmpty(offImg)) {
								B.setVisibility(View.INVISIBLE);
							}
						}

						// an existing off image is used for both states, darkened when pressed
						StateListDrawable background;
						// The darkened variant is used only when the off image file exists on
						// disk; otherwise the on and off drawables built above form the state
						// list.
						if(WMPCommon.isNotEmpty(offImg) && new File(WMCommonUtil.resourcePath(siteDir, offImg)).exists()) {
							Drawable onDrawable;
							onDrawable = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offImg, baseContext.getResources());
							onDrawable.setColorFilter(0xFF959595, PorterDuff.Mode.MULTIPLY);
							background = WMCommonUtil.changeDrawable(onDrawable, WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offImg, baseContext.getResources()));
							WMCommonUtil.setBackground(B, background);
						} else {
							background = WMCommonUtil.changeDrawable(tmpOnImg, tmpOffImg);
						}
						WMCommonUtil.setBackground(B, background);

						B.setText(xmlModel.getButtonText(cnt));     //Button_text
						String btColor = xmlModel.getButtonTextColor(cnt);      //Button_Text_Color_Off

						B.setTextColor(WMCommonUtil.convertColorResource(btColor));

						// The text size must be an integer string; a value such as "12.5" throws
						// NumberFormatException out of displayTempalte.
						if(WMCommonUtil.isNotEmpty(xmlModel.getButtonTextSize(cnt))) B.setTextSize(Integer.parseInt(xmlModel.getButtonTextSize(cnt)));
					}
					layer.addView(B);
					cnt++;
				}
				v.addView(layer);
			}

			//scrollview add
			LayoutInflater inflater = (LayoutInflater) baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The scroll view layout and its scrollbar style are looked up by resource name at
			// runtime, so both resources must exist in the app package.
			int id = WMCommonUtil.getResourseIdByName(baseContext.getPackageName(), "layout", "activity_scrollview");
			ScrollView scrollView = (ScrollView) inflater.inflate(id, null);
			scrollView.setScrollbarFadingEnabled(false);
			
			String styleName = "scrollbar_shape_style";
			id = WMCommonUtil.getResourseIdByName(baseContext.getPackageName(), "style", styleName);
			scrollView.setScrollBarStyle(id); 

			scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.0F));
			scrollView.addView(v);
			wrapLayout.addView(scrollView);
			// The base click listener is attached through WMCommonUtil only after all buttons are
			// in place.
			WMCommonUtil.setOnclickListener(wrapLayout, baseListener);
		}
	}

	// Builds the button grid from the DATA.XML entries; count is the number of entries
	private void fillButtonVaraible(LinearLayout wrapLayout, String[] strArr, int count, ArrayList<String> otherList) {
		LinearLayout v = new LinearLayout(baseContext);
		v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.0F));
		v.setOrientation(LinearLayout.VERTICAL);
		v.setGravity(Gravity.CENTER_HORIZONTAL);
		int columnCount = 3;
		int rowCount = 0;
		if(count % columnCount == 0) {
			rowCount = count / columnCount;
		} else {
			rowCount = count / columnCount + 1;
		}

		int cnt = 0;
		for (int j = 0; j < rowCount; j++) {
			LinearLayout layer = new LinearLayout(baseContext);
			layer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0F));
			layer.setOrientation(LinearLayout.HORIZONTAL);
			layer.setGravity(Gravity.CENTER_HORIZONTAL);
			layer.setBaselineAligned(false);

			for (int z = 0; z < columnCount; z++) {
				Button B = new Button(baseContext);
				LinearLayout.LayoutParams tmpLayerList = new LinearLayout.LayoutParams(WMCommonUtil.dipToPixel(baseContext, 87), WMCommonUtil.dipToPixel(baseContext, 87), 0.0F);
				ViewGroup.MarginLayoutParams arg = new ViewGroup.MarginLayoutParams(tmpLayerList);

				int marginLeft = WMCommonUtil.dipToPixel(baseContext, 0);
				int marginTop = 0;
				int marginRight = 0;
				int marginBottom = WMCommonUtil.dipToPixel(baseContext, 14);
				
				if(j == 0){
					marginTop = WMCommonUtil.dipToPixel(baseContext, 20);
				} else {
					marginTop =  WMCommonUtil.dipToPixel(baseContext, 0);
				}
				
				if(z != 2){
					marginRight = WMCommonUtil.dipToPixel(baseContext, 10);
				} else {
					marginRight = WMCommonUtil.dipToPixel(baseContext, 0);
				}
				
				arg.setMargins(marginLeft, marginTop, marginRight, marginBottom);
				LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(arg);
				B.setLayoutParams(buttonParams);

				if(count <= cnt) {
					B.setVisibility(View.INVISIBLE);
				} else {
					// cnt always equals (j * 3) + z, so strArr, the code list and xmlModel are all
					// indexed by the same cell position.
					B.setId(cnt);
					String onImg = xmlModel.getButtonOnImge(cnt);
					String offImg = xmlModel.getButtonOffImge(cnt);

					// When both images are set, variable mode builds each image from the first two
					// ';' parts of the entry, so every entry needs at least two parts.
					if(WMCommonUtil.isNotEmpty(onImg) && WMCommonUtil.isNotEmpty(offImg)) {
						Drawable tmpOnImg;
						Drawable tmpOffImg;

						if(xmlModel.getServiceCode().contains("variable")) {
							tmpOnImg = WMCommonUtil.setUserImgVariable(siteDir, baseContext.getContentResolver(), onImg, strArr[(j * 3) + z].split(";")[0], strArr[(j * 3) + z].split(";")[1], baseContext.getResources());
							tmpOffImg = WMCommonUtil.setUserImgVariable(siteDir, baseContext.getContentResolver(), offImg, strArr[(j * 3) + z].split(";")[0], strArr[(j * 3) + z].split(";")[1], baseContext.getResources());
							// The otherList parameter is the code list passed in by
							// displayTempalte, and it must hold at least count entries.
							B.setTag(otherList.get((j * 3) + z));    //code set
							xmlModel.setButtonCode((j * 3) + z, otherList.get((j * 3) + z));    //code set
						} else {
							tmpOnImg = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), onImg, baseContext.getResources());
							tmpOffImg = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offImg, baseContext.getResources());
							B.setTag(xmlModel.getButtonAction(cnt));
						}
						WMCommonUtil.setBackground(B, WMCommonUtil.changeDrawable(tmpOnImg, tmpOffImg));
					} else if(WMPCommon.isNotEmpty(offImg)){
						Drawable onDrawable;
						onDrawable = WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offImg, baseContext.getResources());
						onDrawable.setColorFilter(0xFF959595, PorterDuff.Mode.MULTIPLY);
						WMCommonUtil.setBackground(B, WMCommonUtil.changeDrawable(onDrawable, WMCommonUtil.setUserImg(siteDir, baseContext.getContentResolver(), offImg, baseContext.getResources())));
						B.setTag(otherList.get((j * 3) + z));    //code set
						xmlModel.setButtonCode((j * 3) + z, otherList.get((j * 3) + z));    //code set
					}
					// When neither image is set the button keeps the default background and gets
					// no tag; text and colour are applied in every case.
					B.setText(xmlModel.getButtonText(cnt));
					String btColor = xmlModel.getButtonTextColor(cnt);
					B.setTextColor(WMCommonUtil.convertColorResource(btColor));
					if(WMCommonUtil.isNotEmpty(xmlModel.getButtonTextSize(cnt)))B.setTextSize(Integer.parseInt(xmlModel.getButtonTextSize(cnt)));
				}
				layer.addView(B);
				cnt++;
			}
			v.addView(layer);
		}

		//scrollview add
		LayoutInflater inflater = (LayoutInflater) baseContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int id = WMCommonUtil.getResourseIdByName(baseContext.getPackageName(), "layout", "activity_scrollview");
		ScrollView scrollView = (ScrollView) inflater.inflate(id, null);
		scrollView.setScrollbarFadingEnabled(false);
		String styleName = "scrollbar_shape_style";
		id = WMCommonUtil.getResourseIdByName(baseContext.getPackageName(), "style", styleName);
		scrollView.setScrollBarStyle(id); 
		scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 0.0F));
		scrollView.addView(v);
		wrapLayout.addView(scrollView);
		WMCommonUtil.setOnclickListener(wrapLayout, baseListener);
	}

	@Override
	public void onSuccess(int code, int FileType) {
		// Each finished batch counts down by one, and only the call that brings the count to zero
		// redraws.
		mDownLoadCnt--;
		WiseLog.d(TAG, "====== downLoad count = "+mDownLoadCnt);
		
		if(mDownLoadCnt == 0) {
			try {
				// No views are cleared first, because the download path adds nothing to the
				// container before returning.
				displayTempalte();
			} catch (Exception e) {
				e.printStackTrace();
				// If the redraw throws, ConnectErrorActivity is opened with type 1 on a cleared
				// task stack and this activity finishes; the return skips dismissing the dialog.
				Intent intent = new Intent(getApplicationContext(), ConnectErrorActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("type", 1);
				startActivity(intent);
				finish();
				return;
			}
			
			BaseTemplateExecute.dismissDialog();
		}
	}

	/**
	 * Does nothing: mDownLoadCnt is decremented only in onSuccess.
	 */
	@Override
	public void onFail(int code, int FileType) {
	}

	@Override
	public void onChangeData() {
		WiseLog.e(TAG, "onChangeData()onChangeData()onChangeData()");
		// The container is emptied before redrawing, so the new grid replaces the old one rather
		// than stacking below it.
		try {
			((LinearLayout) getBaseInstance().getTotalLayout().findViewById(1)).removeAllViews();
			displayTempalte();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The dialog is dismissed even when the redraw failed.
		BaseTemplateExecute.dismissDialog();
	}
	
}
