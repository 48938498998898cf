package kr.co.sellefen.wisemobile.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.Socket;
import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * Template 24: a location screen. It lists the places of the data (one overlay row each, over
 * the template's buttons) and answers the address chosen in the session.
 */
public class Template24Execute {

	private final Activity activity;
	private final TemplateXMLModel model;
	private String phoneNumber;
	private String siteDir;
	private String appState;
	private Socket socket;
	private ArrayList<String> dataList = new ArrayList<String>();
	private DataXMLModel dataModel;
	private boolean dataXmlFlg;
	private final ArrayList<View> overlays = new ArrayList<View>();
	private LinearLayout layout;
	private View.OnClickListener listener;

	public Template24Execute(Activity activity, TemplateXMLModel templateData) {
		this.activity = activity;
		this.model = templateData;
	}

	public void init(String phoneNumber, String siteDir, String appState, Socket socket) {
		this.phoneNumber = phoneNumber;
		this.siteDir = siteDir;
		this.appState = appState;
		this.socket = socket;
	}

	public void displayTempalte(Context context, LinearLayout conLayout, String siteDir, View.OnClickListener listener,
			boolean isFirst, ArrayList<String> imageList, DataXMLModel dataMode) {
		this.layout = conLayout;
		this.listener = listener;
		if (dataMode != null) {
			this.dataModel = dataMode;
		}
		WMCommonUtil.setDisplayTemplate02(context, conLayout, model, siteDir, listener);
		drawOverlays(context);
	}

	private void drawOverlays(Context context) {
		clearOverlayHere();
		ArrayList<String> places = new ArrayList<String>(dataList);
		if (dataXmlFlg && dataModel != null) {
			places.addAll(dataModel.getDataList());
		}
		for (String place : places) {
			TextView row = new TextView(context);
			row.setText(place.replace(';', ' '));
			layout.addView(row, overlays.size());
			overlays.add(row);
		}
	}

	/** Redraws the places after the service delivered new data. */
	public void receiveForServiceMessage() {
		if (layout != null) {
			drawOverlays(activity);
		}
	}

	public void clearOverlayHere() {
		for (View v : overlays) {
			if (layout != null) {
				layout.removeView(v);
			}
		}
		overlays.clear();
	}

	/** The address the session holds for this screen. */
	public String findAddress() {
		return WiseSingleton.getInstance(activity).getAddressData();
	}

	public void setDataList(ArrayList<String> list) {
		dataList = list == null ? new ArrayList<String>() : list;
	}

	public void setDataModel(DataXMLModel model) {
		dataModel = model;
	}

	public void setDataXmlFlg(boolean flg) {
		dataXmlFlg = flg;
	}

	public void onStop() {
		clearOverlayHere();
	}
}
