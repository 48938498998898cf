package kr.co.sellefen.wiseportal.library.link;

import org.json.JSONObject;

/** Events of a web template page (buttons, JSON from the page, load start and end). */
public interface OnWebEventListener {

	void onButtonEvent(int buttonIndex, String action, String submit, String dataXml, String code, boolean clearDtmf);

	void onJsonparseErrorEvent();

	void onJsonObjectEvent(JSONObject parser);

	void onWebloadStartEvent();

	void onWebloadEndEvent();
}
