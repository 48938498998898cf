package kr.co.sellefen.wisemobile.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.address.AddressMainActivity;
import kr.co.sellefen.wiseportal.library.link.OnFlagListener;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * Template 14: a list screen (an optional header of the template's texts, one row per image
 * and data line, then the buttons) whose address field is filled from the address search.
 */
public class Template14Execute {

	/** Request code of the address search this screen opens. */
	public static final int REQUEST_ADDRESS = 1400;

	private final Activity activity;
	private final OnFlagListener flagListener;
	private final TemplateXMLModel model;
	private LinearLayout layout;

	public Template14Execute(Activity activity, OnFlagListener flag, TemplateXMLModel templateData) {
		this.activity = activity;
		this.flagListener = flag;
		this.model = templateData;
	}

	public void init() {
		layout = null;
	}

	public void displayTemplate(Context context, LinearLayout conLayout, String siteDir, View.OnClickListener listener,
			boolean isFirst, boolean isHeader, ArrayList<String> imageList, DataXMLModel dataModel) {
		layout = conLayout;
		if (isHeader) {
			WMCommonUtil.setDisplayTemplate04(context, conLayout, model, siteDir, listener);
		} else {
			WMCommonUtil.setDisplayTemplate02(context, conLayout, model, siteDir, listener);
		}
		int row = 0;
		if (imageList != null) {
			for (String image : imageList) {
				ImageView view = new ImageView(context);
				view.setImageDrawable(WMCommonUtil.setUserImg(siteDir, context.getContentResolver(), image, context.getResources()));
				conLayout.addView(view, row++);
			}
		}
		if (dataModel != null) {
			for (ArrayList<String> line : dataModel.getCellDataList()) {
				TextView text = new TextView(context);
				text.setText(android.text.TextUtils.join("  ", line));
				conLayout.addView(text, row++);
			}
		}
		if (flagListener != null) {
			flagListener.changeFlag(isFirst);
		}
	}

	/** Opens the address search; its answer comes back under REQUEST_ADDRESS. */
	public void findAddress() {
		activity.startActivityForResult(new Intent(activity, AddressMainActivity.class), REQUEST_ADDRESS);
	}

	public void onStop() {
		if (flagListener != null) {
			flagListener.changeFlag(false);
		}
	}

	public void onDestroy() {
		if (layout != null) {
			WMCommonUtil.recursiveRecycle(layout);
			layout = null;
		}
	}
}
