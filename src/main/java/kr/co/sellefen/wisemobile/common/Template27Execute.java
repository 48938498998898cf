package kr.co.sellefen.wisemobile.common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * Template 27: one image (the data's first file when the screen has data, else the
 * template's), its texts and buttons; the shown file goes to the screen as its send value.
 */
public class Template27Execute {

	private final OnApplyDataListener applyListener;

	public Template27Execute(OnApplyDataListener apply) {
		this.applyListener = apply;
	}

	public ImageView displayTemplate(Context context, LinearLayout conLayout, String siteDir, View.OnClickListener listener,
			TemplateXMLModel model, DataXMLModel dataModel, boolean isFirst) {
		ArrayList<String> data = dataModel != null ? dataModel.getDataList() : null;
		boolean hasData = data != null && !data.isEmpty();
		ImageView image = WMCommonUtil.setDisplayTemplate07(context, conLayout, model, siteDir, listener, data, hasData);
		String shown = hasData ? data.get(0).split(";")[0] : model.getImageViewSrc(0);
		if (applyListener != null && WMCommonUtil.isNotEmpty(shown)) {
			applyListener.onApplyData(shown, 0);
		}
		return image;
	}
}
