package kr.co.sellefen.wisemobile.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * Template 25: a screen that sends a picture. It draws the template's texts and buttons; the
 * picture picked or taken comes back through onActivityResult and is handed to the screen.
 */
public class Template25Execute {

	private final OnApplyDataListener applyListener;

	public Template25Execute(OnApplyDataListener apply) {
		this.applyListener = apply;
	}

	public void displayTempate(Context context, LinearLayout conLayout, String siteDir, String createType,
			View.OnClickListener listener, TemplateXMLModel model) {
		WMCommonUtil.setDisplayTemplate04(context, conLayout, model, siteDir, listener);
	}

	/** A picked picture (its URI, else the one the camera wrote to) goes to the screen. */
	public void onActivityResult(int requestCode, int resultCode, Intent data, Uri sendUri) {
		if (resultCode != Activity.RESULT_OK || applyListener == null) {
			return;
		}
		Uri uri = data != null && data.getData() != null ? data.getData() : sendUri;
		if (uri != null) {
			applyListener.onApplyData(uri.toString(), requestCode);
		}
	}
}
