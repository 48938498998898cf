package kr.co.sellefen.wiseportal.library.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * One template screen as the site server describes it (see TemplateXmlParsing for the XML): the
 * attributes of the root element and, for each kind of item (button, edittext, textview,
 * imageview, infoview, table, listitem), the attributes of each item in document order. A value
 * that the XML does not give reads as "" (or 0 / false).
 */
public class TemplateXMLModel {

	private final Map<String, String> templateAttrs = new HashMap<String, String>();
	private final Map<String, List<Map<String, String>>> items = new HashMap<String, List<Map<String, String>>>();
	private final ArrayList<String[]> listItemContents = new ArrayList<String[]>();

	void setTemplateAttr(String name, String value) {
		templateAttrs.put(name.toLowerCase(), value);
	}

	void addItem(String tag, Map<String, String> attrs) {
		List<Map<String, String>> list = items.get(tag);
		if (list == null) {
			list = new ArrayList<Map<String, String>>();
			items.put(tag, list);
		}
		list.add(attrs);
	}

	void addListItemContents(String[] contents) {
		listItemContents.add(contents);
	}

	private String attr(String name) {
		String v = templateAttrs.get(name);
		return v == null ? "" : v;
	}

	private int count(String tag) {
		List<Map<String, String>> list = items.get(tag);
		return list == null ? 0 : list.size();
	}

	private String item(String tag, int index, String name) {
		List<Map<String, String>> list = items.get(tag);
		if (list == null || index < 0 || index >= list.size()) {
			return "";
		}
		String v = list.get(index).get(name);
		return v == null ? "" : v;
	}

	private static int toInt(String v) {
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static boolean toBool(String v) {
		String t = v.trim();
		return t.equalsIgnoreCase("true") || t.equalsIgnoreCase("y") || t.equals("1");
	}

	// template
	public String getTemplateId() { return attr("id"); }
	public String getServiceCode() { return attr("servicecode"); }
	public String getAddons() { return attr("addons"); }
	public String getBackImg() { return attr("backimg"); }
	public String getBackDtmf() { return attr("backdtmf"); }
	public String getBanner() { return attr("banner"); }
	public String getWebUrl() { return attr("weburl"); }
	public String getInputLayouttBackground() { return attr("inputbackground"); }
	public String getTableLineHeight() { return attr("tablelineheight"); }
	public boolean getMapLocationDialog() { return toBool(attr("maplocationdialog")); }
	public String getMapLocationTerms() { return attr("maplocationterms"); }

	/** Buttons whose checkbox attribute is on. */
	public int getCheckBoxOnCount() {
		int n = 0;
		for (int i = 0; i < getButtonCount(); i++) {
			if (toBool(item("button", i, "checkbox"))) n++;
		}
		return n;
	}

	/**
	 * Every file the screen draws from the site's folder: images of all items, the web page
	 * files and the .txt addons.
	 */
	public ArrayList<String> getResFileName() {
		LinkedHashSet<String> names = new LinkedHashSet<String>();
		for (List<Map<String, String>> list : items.values()) {
			for (Map<String, String> attrs : list) {
				for (Map.Entry<String, String> e : attrs.entrySet()) {
					String k = e.getKey();
					if ((k.endsWith("img") || k.equals("src") || k.equals("background")) && isFileName(e.getValue())) {
						names.add(e.getValue());
					}
				}
			}
		}
		for (String part : getWebUrl().split(";")) {
			if (isFileName(part)) names.add(part);
		}
		if (isFileName(getBackImg())) names.add(getBackImg());
		if (isFileName(getInputLayouttBackground())) names.add(getInputLayouttBackground());
		for (String part : getAddons().split(";")) {
			if (part.endsWith(".txt")) names.add(part);
		}
		return new ArrayList<String>(names);
	}

	private static boolean isFileName(String v) {
		return v != null && v.indexOf('.') > 0 && !v.startsWith("#") && !v.contains("://") && !v.equals("RESULT_IMG");
	}

	// buttons
	public int getButtonCount() { return count("button"); }
	public String getButtonText(int i) { return item("button", i, "text"); }
	public String getButtonTextColor(int i) { return item("button", i, "textcolor"); }
	public String getButtonTextSize(int i) { return item("button", i, "textsize"); }
	public String getButtonOnImge(int i) { return item("button", i, "onimg"); }
	public String getButtonOffImge(int i) { return item("button", i, "offimg"); }
	public String getButtonAction(int i) { return item("button", i, "action"); }
	public String getButtonSubmit(int i) { return item("button", i, "submit"); }
	public String getButtonCode(int i) { return item("button", i, "code"); }
	public String getButtonDataXml(int i) { return item("button", i, "dataxml"); }
	public boolean getButtonClearDTMF(int i) { return toBool(item("button", i, "cleardtmf")); }

	/** A button shows unless its visible attribute says false. */
	public boolean getButtonVisible(int i) {
		String v = item("button", i, "visible");
		return v.length() == 0 || toBool(v);
	}

	public String getContent1(int i) { return item("table", i, "content1"); }
	public String getContent2(int i) { return item("table", i, "content2"); }

	public void setButtonCode(int i, String code) {
		List<Map<String, String>> list = items.get("button");
		if (list != null && i >= 0 && i < list.size()) {
			list.get(i).put("code", code);
		}
	}

	// input fields
	public int getEditTextCount() { return count("edittext"); }
	public String getEditTextHint(int i) { return item("edittext", i, "hint"); }
	public String getEditTextColor(int i) { return item("edittext", i, "color"); }
	public String getEditTextSize(int i) { return item("edittext", i, "size"); }
	public String getEditTextBackground(int i) { return item("edittext", i, "background"); }
	public String getEditTextKeyboardType(int i) { return item("edittext", i, "keyboardtype"); }
	public String getEditTextType(int i) { return item("edittext", i, "type"); }
	public int getEditTextMaxLength(int i) { return toInt(item("edittext", i, "maxlength")); }
	public String getEditTextMinLength(int i) { return item("edittext", i, "minlength"); }
	public int getEditTextLine(int i) { return toInt(item("edittext", i, "line")); }
	public boolean getEditTextPassword(int i) { return toBool(item("edittext", i, "password")); }
	public boolean getEditTextEssential(int i) { return toBool(item("edittext", i, "essential")); }

	// texts
	public int getTextViewCount() { return count("textview"); }
	public String getTextViewContent(int i) { return item("textview", i, "content"); }
	public String getTextViewColor(int i) { return item("textview", i, "color"); }
	public String getTextViewSize(int i) { return item("textview", i, "size"); }
	public String getTextViewBackground(int i) { return item("textview", i, "background"); }

	// images
	public String getImageViewSrc(int i) { return item("imageview", i, "src"); }

	// info views
	public int getInfoviewCount() { return count("infoview"); }
	public String getInfoviewOnImg(int i) { return item("infoview", i, "onimg"); }
	public String getInfoviewOffImg(int i) { return item("infoview", i, "offimg"); }
	public String getInfoviewTextAlign(int i) { return item("infoview", i, "textalign"); }
	public String getInfoviewTextColor(int i) { return item("infoview", i, "textcolor"); }
	public String getInfoviewTextContent(int i) { return item("infoview", i, "textcontent"); }
	public String getInfoviewTextSize(int i) { return item("infoview", i, "textsize"); }
	public String getInfoViewPopupWindowBackgroundImg(int i) { return item("infoview", i, "popupimg"); }

	// tables
	public int getTableCount() { return count("table"); }
	public String getTableTitleBackColor(int i) { return item("table", i, "titlebackcolor"); }
	public String getTableTitleFontColor(int i) { return item("table", i, "titlefontcolor"); }
	public String getRowBackColor1(int i) { return item("table", i, "rowbackcolor1"); }
	public String getRowBackColor2(int i) { return item("table", i, "rowbackcolor2"); }
	public String getRowFontColor1(int i) { return item("table", i, "rowfontcolor1"); }
	public String getRowFontColor2(int i) { return item("table", i, "rowfontcolor2"); }

	// list rows (each the ';'-separated contents of a listitem element)
	public ArrayList<String[]> getListItemArrayContentsList() { return listItemContents; }
}
