/*
 * Builds a data-entry screen at runtime from a template model and turns what the user types into
 * one send string. displayTempalte reads the model and builds, in order, the buttons, a title, an
 * optional info icon whose popup text is wrapped by setTextInfo, and interleaved labels and input
 * rows; it then gives every button in the button column mClickListener. Each input row adds one
 * container to containerList and one list of fields to editList, so the two lists share indexes;
 * setSendDataValue walks them, joins rows with '#', and sets the missing-input and min-length
 * flags on the base instance. Password rows go through the NFilter keypad, whose results are
 * handled by nFilterResult or onActivityResult: the field's text becomes masked dots and its tag
 * becomes the encrypted value, which setSendDataValue sends in place of the text. onResume,
 * setSendDataValue and the watchers read xmlModel, editList and editText, which displayTempalte
 * fills, so they depend on it having run.
 */
package kr.co.sellefen.wiseportal.library.template;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melvivio.nfilter.NFilter;
import com.melvivio.nfilter.command.view.NFilterTO;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.CustomEditText;
import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.SharedPreferenceUtil;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.layout.DefalutTemplateLayout;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;

/**
 * Keeps the built views and template state in fields because listeners, keypad callbacks and
 * setSendDataValue run long after displayTempalte returns; TargetApi(17) tells lint that API 17
 * calls in this class are intended.
 */
@TargetApi(17)
public class Template11 extends BaseTemplate {

	/**
	 * Template model from the base instance, set at the start of displayTempalte; every size,
	 * text, type and validation rule below is read from it by template index, so a method that
	 * touches it before displayTempalte finds it null.
	 */
	private TemplateXMLModel xmlModel;
	/**
	 * Site folder name that resourcePath places between the storage root and "resource" when it
	 * locates template images.
	 */
	private String siteDir;
	private final static String TAG = "Template11";
	/**
	 * Static, so all instances share one value: displayTempalte resets it to false, and
	 * addNormalType sets it to true when it builds a password row.
	 */
	public static boolean isSecureKeyboard;

	/**
	 * Info popup, built lazily by setPopupWindow, either 50 ms after layout or on the first info
	 * tap; infoBtnListener toggles it and onKeyDown closes it on back.
	 */
	private PopupWindow pw;
	/**
	 * Popup body text; setPopupWindow creates it before it calls setTextInfo, which measures with
	 * this view's Paint and padding. In displayTempalte a local of the same name holds the title
	 * instead.
	 */
	private TextView textView;
	/**
	 * Parsed data XML: cell row 0 fills DATA_XML labels, and row 1 fills the popup when the popup
	 * content is DATA_XML.
	 */
	private DataXMLModel dataModel;

	private View decorView;
	private int uiOption;

	/**
	 * Root column, found by id 1 in the total layout; displayTempalte appends the content block
	 * and then the button column to it. The infoview loop declares a local with the same name for
	 * each icon container.
	 */
	LinearLayout layout;

	/**
	 * Labels for template text views 1..n-1; index 0 is the title and is not in this list.
	 */
	List<TextView> textList;
	/**
	 * One row container per edit definition, in template order; its view id is the edit index,
	 * which setSendDataValue uses to look up the essential flag.
	 */
	List<LinearLayout> containerList;
	/**
	 * Runs parallel to containerList: entry i holds the fields of row i from left to right (1 for
	 * normal, 2 for date and SSN, 3 for telephone, 4 for card). Every add...Type method appends
	 * exactly one entry.
	 */
	List<ArrayList<EditText>> editList;
	
	private final String BCCARD_SITE_CODE ="1004";
	private final String SHINHAN_SITE_CODE ="1006";
	private final String SITE_CODE ="0015";

	/**
	 * Fields of the card or expiration row being built. They are kept in fields so the
	 * focus-advancing watchers can reach the next field, and the watchers read them at the time
	 * text changes, not at the time they were attached.
	 */
	EditText m_editView=null;
	EditText m_editView2=null;
	EditText m_editView3=null;
	EditText m_editView4=null;

	LinearLayout reLayout;

	private Button infoBtn;

	/**
	 * Running view id for every field in every row. Each field takes the current value as its id
	 * and the next value as its next-focus-down id, then the counter grows, so ids run 0, 1, 2...
	 * in build order; e.g. a card row followed by a normal row gives ids 0-3 and 4.
	 */
	private int editTextIdx = 0;
	/**
	 * Keypad instance shared by both click listeners and addNormalType; it is created on first
	 * need, and onActivityResult and onDestroy close, clear and null it so the next tap builds a
	 * fresh one.
	 */
	private NFilter nfilter = null;
	/**
	 * Text width in pixels for popup wrapping: the popup width minus the text view's left and
	 * right padding, set by setTextInfo.
	 */
	private int mAvailableWidth = 0;
	/**
	 * Wrapped pieces produced by setTextInfo, cleared at the start of each wrapping pass.
	 */
	private List<String> mCutStr = new ArrayList<String>();

	/**
	 * Buttons in template order. When there is exactly one, the IME done action, a completely
	 * filled entry and a keypad result each click entry 0 automatically.
	 */
	private List<Button> buttonList = new ArrayList<Button>();

	/**
	 * Copied from the base instance; DATA_XML text is replaced with data values only while it is
	 * true.
	 */
	boolean dataXmlFlg=false;

	boolean isViewCtrlKeypad = false;
	/**
	 * Keypad buffers stored by setData; only the cipher text is used further, as the tag of
	 * editText.
	 */
	String plainTextBuf = "";
	String cipherTextBuf = "";
	String dummyTextBuf = "";
	int onClickIndex = 0;
	/**
	 * Last value that displayTempalte put into a DATA_XML label.
	 */
	String str_tempTitle ="";

	/**
	 * Button clicked when '#' finishes entry: the last button whose code is '#' (or whose code is
	 * empty while the first input is a password row) and whose submit value is "server`dtmf".
	 */
	Button submitDtmfButton = null;
	/**
	 * Button clicked when '*' is typed: the last '*' button that has the clear-DTMF flag and the
	 * submit value "server`dtmf".
	 */
	Button submitStarButton = null;

	int btnCnt = 0;

	int textCount = 0;

	/**
	 * Number of '#' buttons that became the DTMF submit button.
	 */
	int sharpCount = 0;
	boolean isPasteFlg = false;

	/**
	 * Static helper. Each byte is masked with 0xff to read it unsigned, prefixed with "0", and cut
	 * to its last two characters, so every byte gives exactly two digits: byte 10 becomes "0a",
	 * and byte -1 becomes "0ff" and then "ff". Null or empty input gives null, not "".
	 */
	public static String byteArrayToHex(byte[] ba) {
		if (ba == null || ba.length == 0) {
			return null;
		}

		StringBuffer sb = new StringBuffer(ba.length * 2);
		String hexNumber;

		for (int x = 0; x < ba.length; x++) {
			hexNumber = "0" + Integer.toHexString(0xff & ba[x]);

			sb.append(hexNumber.substring(hexNumber.length() - 2));
		}

		return sb.toString();
	}

	/**
	 * True when the text still has a character after every plain space is removed: "  " gives
	 * false and " a " gives true, while tabs or line breaks count as content. A null argument
	 * throws, since replaceAll is called on it.
	 */
	@SuppressLint("NewApi")
	@TargetApi(16)
	private boolean isNotSpaceEmpty(String etText) {
		if (etText.replaceAll(" ", "") != null
				&& !etText.replaceAll(" ", "").equals("")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Marks encrypted data as present on the base instance and stores the three buffers. The
	 * cipher text becomes the tag of editText, the last normal field, and setSendDataValue sends a
	 * String tag in place of the field's visible text.
	 */
	private void setData(String plainTextBuf, String cipherTextBuf, String dummyTextBuf) {
		getBaseInstance().setEncDataCk(true);
		this.plainTextBuf = plainTextBuf;
		this.cipherTextBuf = cipherTextBuf;
		this.dummyTextBuf = dummyTextBuf;

		String plainStr = "1.PlainText : " + plainTextBuf;
		String cipherStr = "1.CipherText : " + cipherTextBuf;

		editText.setTag(this.cipherTextBuf);
	}

	/**
	 * Depth-first walk that gives the listener to every Button at any depth under the layout;
	 * views that are neither buttons nor groups are left alone.
	 */
	private void setOnclickListener(ViewGroup layout, OnClickListener listener) {
		View[] views = getChildViews(layout);
		int length = views.length;
		for (int i = 0; i < length; i++) {
			View v = views[i];
			if (v instanceof Button) {
				v.setOnClickListener(listener);
			} else if (v instanceof ViewGroup) {
				setOnclickListener((ViewGroup) v, listener);
			}
		}
	}

	/**
	 * Copies the direct children into an array, so the caller iterates over a fixed snapshot.
	 */
	private View[] getChildViews(ViewGroup layout) {
		final int length = layout.getChildCount();
		View[] views = new View[length];
		for (int i = 0; i < length; i++) {
			views[i] = layout.getChildAt(i);
		}
		return views;
	}

	/**
	 * A StateListDrawable uses the first entry whose states match, so order matters: the idle
	 * entry requires both not pressed and not focused, and pressed or focused then show the on
	 * image. E.g. a focused, unpressed button fails the first entry, fails the pressed entry and
	 * matches the third.
	 */
	private StateListDrawable changeDrawable(Drawable on, Drawable off) {

		StateListDrawable bg = new StateListDrawable();

		bg.addState(new int[] { -android.R.attr.state_pressed,
				-android.R.attr.state_focused }, off);
		bg.addState(new int[] { android.R.attr.state_pressed }, on);
		bg.addState(new int[] { android.R.attr.state_focused }, on);

		return bg;
	}

	// 입력값 중 0으로 시작하는 값이 있으면 false
	public boolean checkUnitData() {
		Arrays.asList(xmlModel.getEditTextMinLength(0).split("\\|")).contains("0");

		// Scans every field of every row and returns false at the first text whose first character
		// is '0', e.g. "0123". Empty text gives indexOf -1 and passes, and null entries are
		// skipped. setSendDataValue calls this only for the "checkunit" addon, after the
		// min-length check has passed.
		for(int i=0;i<editList.size();i++)
		{
			ArrayList<EditText> list = editList.get(i);

			for(int j=0;j<list.size();j++)
			{
				EditText et= list.get(j);
				WiseLog.d(TAG, "i is "+i + " and j is "+j);
				if(et!=null){
					String editStr = et.getText().toString();

					WiseLog.d(TAG, "checkUnitData == "+editStr);

					if(editStr.indexOf("0")==0){
						WiseLog.d(TAG, "checkUnitData return false");
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Returns true only when the template has exactly one button, every field of rows
	 * 0..editTextCount-1 holds exactly its row's maximum length, and no row is a password row. The
	 * row maximum is compared with each field on its own, so a one-field row with maximum 4 that
	 * holds "1234" passes. The inner PhoneNumberWatcher calls this on each change to auto-click
	 * the single button.
	 */
	public boolean getMaxLength() {

		if (xmlModel.getButtonCount() == 1) {

			int i, j;
			int mencount = xmlModel.getEditTextCount();

			for (i = 0; i < mencount; i++) {

				ArrayList<EditText> list = editList.get(i);

				for (j = 0; j < list.size(); j++) {

					EditText mEt = list.get(j);

					int editTextLength = mEt.getText().toString().length();
					int maxSize = xmlModel.getEditTextMaxLength(i);

					if (editTextLength != maxSize) {
						return false;
					}
					WiseLog.d(TAG, "test i = "+i);
				}

				// Reaching a password row returns false after its fields pass the length test, so
				// a template with a password row never reports complete.
				if (!xmlModel.getEditTextPassword(i))
					continue;
				else
					return false;
			}
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Builds pw as popup layout, then scroll view, then text view, 279 by 279 dip. It styles the
	 * text from infoview entry 0, resolves the DATA_XML token, wraps the text to the popup width
	 * with setTextInfo and sets the background. Each call replaces pw with a new popup that is not
	 * yet shown.
	 */
	private void setPopupWindow() {


		LinearLayout popupLayout = new LinearLayout(baseContext);
		int paddingLeft = DisplayUtil.dipToPixel(baseContext, 0);
		int paddingRight = DisplayUtil.dipToPixel(baseContext, 0);
		// Vertical padding only, 12 dip above and 7 dip below; left and right are 0, so
		// setTextInfo subtracts only the text view's own padding from the width.
		popupLayout.setPadding(paddingLeft,DisplayUtil.dipToPixel(baseContext,
				12), paddingRight, DisplayUtil.dipToPixel(baseContext, 7));
		LayoutParams popupLayoutParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.MATCH_PARENT);
		popupLayout.setLayoutParams(popupLayoutParam);

		ScrollView mScrollView = new ScrollView(baseContext);
		LayoutParams mScrollViewParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mScrollView.setLayoutParams(mScrollViewParam);
		// Fill viewport stretches short text to the popup height, so the template's text alignment
		// applies over the whole area.
		mScrollView.setFillViewport(true);

		textView = new TextView(baseContext);

		LayoutParams textViewParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,0);
		textView.setLayoutParams(textViewParam);
		int rightPadding = DisplayUtil.dipToPixel(baseContext, 10);
		int topPadding = DisplayUtil.dipToPixel(baseContext, 7);
		// The left padding is 10 dip and the right padding is 7 dip, whatever the variable names
		// say.
		textView.setPadding(rightPadding, 0, topPadding , 0);
		textView.setPaintFlags(textView.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);

		// popup setting

		int width = DisplayUtil.dipToPixel(baseContext, 279);
		int height = DisplayUtil.dipToPixel(baseContext, 279);
		// Not focusable, so key events keep going to the activity and onKeyDown can close the
		// popup on back.
		pw = new PopupWindow(popupLayout, width, height, false);


		String textColor = xmlModel.getInfoviewTextColor(0);
		String textAlign = xmlModel.getInfoviewTextAlign(0);
		String textSize = xmlModel.getInfoviewTextSize(0);

		// infoview text size 디폴트 값
		if (textSize == null) {
			textSize = "14";
		}
		textView.setTextColor(DisplayUtil.convertColorResource(textColor));
		// parseInt accepts only a plain integer, so a size such as "14sp" throws
		// NumberFormatException here.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,Integer.parseInt(textSize));
		textView.setGravity(DisplayUtil.convertAlignResource(textAlign));

		String infoviewTextContent = xmlModel.getInfoviewTextContent(0);


		StringBuffer sb = new StringBuffer("");
		ArrayList<String> datalist =new ArrayList<String>();

		String regex = ".*%s.*";
		// target is ".*DATA_XML.*", which is true when the token appears anywhere; '.' does not
		// match line terminators, so text that contains a real line break does not match.
		String target = String.format(regex, "DATA_XML");

		// The exact token (compared upper-cased) with data enabled makes the popup show the first
		// cell of data row 1, or empty text when that row is missing or empty; row 1 exists only
		// when the list has more than one row.
		if(infoviewTextContent.toUpperCase().equals("DATA_XML") && dataXmlFlg){

			if(dataModel!=null && dataModel.getCellDataList().size() > 1){
				datalist.addAll(dataModel.getCellDataList().get(1));

				if(datalist.size()> 0)
					sb.append(datalist.get(0));
				else
					sb.append("");
			}
			else{
				sb.append("");
			}

			infoviewTextContent = sb.toString();
		}
		else if(infoviewTextContent.matches(target))
		{
			// A token inside other text is removed case-sensitively, e.g. "Note DATA_XML" becomes
			// "Note ".
			infoviewTextContent = infoviewTextContent.replaceAll("DATA_XML", "");
		}

		// Turns each two-character sequence backslash-n from the template into a real line break,
		// so "A\nB" becomes two lines; setTextInfo then splits on those breaks.
		infoviewTextContent = infoviewTextContent.replaceAll("\\\\n", "\\\n"); // 로그는 \\n 실제는 \n

		// Must follow setTextSize and the padding calls, because setTextInfo measures with this
		// text view's paint size and padding.
		infoviewTextContent = setTextInfo(infoviewTextContent,width,height);

		textView.setText(infoviewTextContent);

		// Uses a named image from the site resource folder, otherwise a fully transparent
		// ColorDrawable(0).
		String popBackground = xmlModel.getInfoViewPopupWindowBackgroundImg(0);
		Drawable userImg =null;
		if (WMPCommon.isNotEmpty(popBackground)) {
			userImg = setUserImg(siteDir, getContentResolver(), popBackground,getResources());
			pw.setBackgroundDrawable(userImg);
		}
		else
		{
			pw.setBackgroundDrawable(new ColorDrawable(0));
		}

		// The text view sits inside the scroll view, so long text scrolls within the fixed 279-dip
		// square.
		popupLayout.addView(mScrollView);
		mScrollView.addView(textView);

	}

	// isPrev 가 true 이면 이전 id의 에디트텍스트로, 아니면 다음 id의 에디트텍스트로 포커스 이동
	private void setRequestFocus(int id, boolean isPrev) {
		// Relies on the sequential ids from editTextIdx. Moving back focuses the field with id-1
		// and clears the current field unless it is first in its row; moving forward focuses id+1
		// and clears the current field unless it is last in its row. E.g. with card ids 0-3,
		// moving forward from 1 focuses 2.
		for (int i = 0; i < editList.size(); i++) {
			ArrayList<EditText> list = editList.get(i);
			for (int j = 0; j < list.size(); j++) {
				EditText mEt = list.get(j);
				if (isPrev) {
					if (mEt.getId() == id - 1) {
						mEt.requestFocus();
					} else if (mEt.getId() == id && j - 1 > -1) {
						mEt.clearFocus();
					}
				} else if (mEt.getId() == id + 1) {
					mEt.requestFocus();
				} else if (mEt.getId() == id && j + 1 != list.size()) {
					mEt.clearFocus();
				}
			}
		}
	}

	/**
	 * 텍스트를 주어진 너비에 맞는 줄 단위로 나누어 줄바꿈 문자로 이어 붙인다.
	 */
	private String setTextInfo(String data,int width,int height) {

		// Measures with the popup text view's paint after copying the view's color and size into
		// it, so the measured widths match what the view will draw.
		Paint paint = textView.getPaint();
		paint.setColor(textView.getTextColors().getDefaultColor());
		paint.setTextSize(textView.getTextSize());

		// With a width of 0 or less nothing is recomputed, and mCutStr keeps the pieces from the
		// previous pass.
		if( width > 0){

			mAvailableWidth = width - textView.getPaddingLeft() - textView.getPaddingRight();

			mCutStr.clear();

			String[] lines = data.split("\n");

			for (int i = 0; i < lines.length; ++i)
			{
				// An empty line becomes one space, because breakText on "" returns 0 and the blank
				// line would otherwise vanish from the output.
				if( lines[i].length() == 0)//make a new line
					lines[i] = " ";

				int breakIndex;
				do{
					// breakText counts how many leading characters fit in mAvailableWidth, and
					// each counted piece is moved to mCutStr until the line is used up. E.g. if 10
					// characters fit, a 25-character line yields pieces of 10, 10 and 5. If not
					// even one character fits, it returns 0 and the rest of that line is not
					// added.
					breakIndex = paint.breakText(lines[i],true, mAvailableWidth,null);
					if (breakIndex > 0)
					{
						mCutStr.add(lines[i].substring(0, breakIndex));
						lines[i] = lines[i].substring(breakIndex);
					}
				}while(breakIndex > 0);
			}
		}


		// Joins the pieces with line breaks and adds no trailing break, so the view shows exactly
		// the measured lines.
		StringBuffer sb = new StringBuffer("");

		for( int i = 0 ; i < mCutStr.size() ; i++){
			sb.append(mCutStr.get(i));

			if( i < mCutStr.size() -1)
				sb.append("\n");
		}

		return sb.toString();

	}

	/**
	 * Set when the info button opens the popup and cleared when the button or the back key closes
	 * it; isDismiss is only logged.
	 */
	boolean isButtonClick = false;
	boolean isDismiss = false;
	// 버튼에 대한 popupwindow
	OnClickListener infoBtnListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// Acts as a toggle: an open popup, or a set flag, closes it; otherwise the popup is
			// shown under infoBtn. If the delayed call in displayTempalte has not built pw yet, it
			// is built here first. The listener is also set on the 50 by 34 dip container, so taps
			// around the 24-dip icon toggle it too.
			if (pw != null) {
				if (isButtonClick || pw.isShowing()) {
					pw.dismiss();
					isButtonClick = false;
				} else {
					// showAsDropDown puts the popup's left edge at the anchor's left edge.
					// Shifting it 244 dip left leaves 279 - 244 = 35 dip to the right of that
					// edge, which is 11 dip past the 24-dip icon.
					pw.showAsDropDown(infoBtn, -DisplayUtil.dipToPixel(baseContext, 244), 0);
					isButtonClick = true;
				}
			} else {
				setPopupWindow();
				pw.showAsDropDown(infoBtn, -DisplayUtil.dipToPixel(baseContext, 244), 0);
				isButtonClick = true;
			}
			WiseLog.v(TAG, "isButtonClick = " + isButtonClick
					+ " || isDismiss = " + isDismiss);

		}
	};

	/**
	 * Defers to the base class and returns the same view unchanged.
	 */
	@Override
	protected View resetInputDataView(String fieldId, View inputview) {

		super.resetInputDataView(fieldId, inputview);

		return inputview;
	}

	/**
	 * Root folder for template files: the storage constant followed by "/wisemobile/".
	 */
	private String rootPath() {
		return String.format("%s%s/", WMConst.STORAGE_PAHT, "/wisemobile");
	}

	/**
	 * Builds a path inside <root><siteName>/resource/. With a file name the path ends in that
	 * name, e.g. site "abc" and "bg.png" give <root>abc/resource/bg.png; with an empty name it is
	 * the folder itself, ending in "/".
	 */
	public String resourcePath(String siteName, String fileName) {
		if (WMPCommon.isEmpty(fileName)) {
			return String.format("%s%s/%s/", rootPath(), siteName, "resource");
		} else {
			return String.format("%s%s/%s/%s", rootPath(), siteName,"resource", fileName);
		}
	}

	/**
	 * Loads a template image from the site resource folder as a drawable decoded with RGB_565,
	 * which stores 2 bytes per pixel and has no alpha. Returns null when the file is absent or
	 * reading fails.
	 */
	private Drawable setUserImg(String siteDir, ContentResolver resolver,String ImgResource, Resources resources) {
		String _filepath = resourcePath(siteDir, ImgResource);
		File file = new File(_filepath);
		if (file.exists()) {
			Uri outputFileUri = Uri.fromFile(file);
			try {

				Bitmap selectedImage = MediaStore.Images.Media.getBitmap(
						resolver, outputFileUri);
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				options.inJustDecodeBounds = false;
				Bitmap resizeBitmap = BitmapFactory.decodeFile(_filepath,
						options);
				BitmapDrawable drawable = new BitmapDrawable(resources,
						resizeBitmap);
				return drawable;

			} catch (IOException e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * setBackground exists from API 16; older versions use setBackgroundDrawable instead.
	 */
	private void setBackground(View v, Drawable background) {
		if (Build.VERSION.SDK_INT >= 16) {
			v.setBackground(background);
		} else {
			v.setBackgroundDrawable(background);
		}
	}

	/**
	 * Installs the default template layout as the content view and registers template id "11" with
	 * input enabled. displayTempalte later finds its root column by id 1 in this layout, so it
	 * depends on this setup.
	 */
	@Override
	public void templateInit() {

		this.decorView = getWindow().getDecorView();
        this.uiOption = getWindow().getDecorView().getSystemUiVisibility();

		getBaseInstance().setTotalLayout(new DefalutTemplateLayout(this));
		this.setContentView(getBaseInstance().getTotalLayout());

		getBaseInstance().setTemplateId("11");

		getBaseInstance().setInputFlg(true);
	}

	/**
	 * Last normal field built by addNormalType. setData, onActivityResult, onResume and the inner
	 * watcher all act on this one field, so with several normal rows they act on the last one.
	 */
	public CustomEditText editText = null;

	/**
	 * A touch-down that no child consumes hides the soft keyboard and is reported as unhandled.
	 * The window's own token is used, so no normal field needs to exist.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Children get the event first; only a touch-down that nothing consumes hides the
			// keyboard, and other actions pass straight through below.
			if (!super.dispatchTouchEvent(event)) {
				InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
				return false;
			}
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Builds the whole screen in one pass, and the order matters. Buttons are created before the
	 * input rows, so the submit buttons already exist when addNormalType hands them to its
	 * watcher. Labels are created before the rows so the two lists can be interleaved. Whatever
	 * the model or parsing throws propagates, e.g. NumberFormatException from a size that is not a
	 * number.
	 */
	@Override
	public void displayTempalte() throws Exception {

        // Reset before any row is built; a password row turns it back on.
        isSecureKeyboard = false;

        // Root column with id 1 inside the layout installed by templateInit.
        layout = (LinearLayout) getBaseInstance().getTotalLayout().findViewById(1);

		WiseLog.d(TAG, "public key : " + WMPCommon.NFILTER_PUBLIC_KEY);

		xmlModel = getBaseInstance().getXmlModel();
		siteDir = getBaseInstance().getSiteDir();
		// The data flag and data model are read here, before any DATA_XML resolution below or in
		// the popup.
		dataXmlFlg=getBaseInstance().isDataXmlFlg();
		dataModel=getBaseInstance().getDataModel();

		int btnCount = xmlModel.getButtonCount();
		btnCnt = xmlModel.getButtonCount();

        /*
         * min length 관련 작업
         */
        String minStr = xmlModel.getEditTextMinLength(0).trim();
		// The pieces are only logged here; setSendDataValue parses each row's minimum itself.
		if(minStr.contains("|"))
		{
			String[] minArray = minStr.split("\\|", -1);
			WiseLog.d(TAG, "minArr Length = "+minArray.length);
		}

		int maxLengthStr = xmlModel.getEditTextMaxLength(0);
		WiseLog.d(TAG, "max = "+maxLengthStr);

		// Every button after the first shrinks both content areas by 61 dip: with three buttons
		// the content block is 370 - 2*61 = 248 dip high and the scroll area is 280 - 122 - 6 =
		// 152 dip high.
		int btnBottomMargin = DisplayUtil.dipToPixel(baseContext, 61);
		//button layout
		LinearLayout buttonLayout = new LinearLayout(baseContext);
		buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0));
		buttonLayout.setOrientation(LinearLayout.VERTICAL);
		buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        // One button per template entry, 293 by 47 dip with a 15 dip bottom margin; only the first
        // button gets a 13 dip top margin.
        for(int i = 0; i < btnCount; ++i) {

			Button btn = new Button(baseContext);

			int btnWidth = DisplayUtil.dipToPixel(baseContext, 293);
			int btnHeight = DisplayUtil.dipToPixel(baseContext, 47);

			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(btnWidth, btnHeight, 0);

			MarginLayoutParams mlp = new MarginLayoutParams(param);

			int btnLeftMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int btnTopMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int btnRightMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int btnBotMargin = DisplayUtil.dipToPixel(baseContext, 15);


			if(i==0) btnTopMargin = DisplayUtil.dipToPixel(baseContext, 13);

			mlp.setMargins(btnLeftMargin,btnTopMargin,btnRightMargin,btnBotMargin);
			btn.setLayoutParams(new LayoutParams(mlp));
			// The id is the template index. The '*' handling later looks up getButtonClearDTMF by
			// this id, so the id must stay the index.
			btn.setId(i);

			String btnOnImage = xmlModel.getButtonOnImge(i); //on
			String btnOffImage = xmlModel.getButtonOffImge(i);//off
			// With both images, the on image shows while pressed or focused and the off image
			// shows when idle.
			if (WMPCommon.isNotEmpty(btnOnImage) && WMPCommon.isNotEmpty(btnOffImage)) {

				Drawable onD = setUserImg(siteDir, getContentResolver(),btnOnImage, getResources());
				Drawable offD = setUserImg(siteDir, getContentResolver(),btnOffImage, getResources());
				StateListDrawable selectedD = changeDrawable(onD, offD);

				setBackground(btn, selectedD);

			} else if (WMPCommon.isNotEmpty(btnOffImage)) {

				// With only an off image, two drawables are decoded from the same file so the
				// multiply filter on one does not tint the other, and the filtered copy shows
				// while pressed or focused. The file must exist, since setColorFilter is called on
				// the result.
				Drawable offD = setUserImg(siteDir, baseContext.getContentResolver(), btnOffImage, baseContext.getResources());
				offD.setColorFilter(0xff959595, PorterDuff.Mode.MULTIPLY);

				Drawable onD = setUserImg(siteDir, baseContext.getContentResolver(), btnOffImage, baseContext.getResources());
				StateListDrawable selectedD = changeDrawable(offD, onD);

				setBackground(btn, selectedD);

			}

			// An entry with no code and with both action and submit set to "empty" is shown but
			// cannot be clicked.
			if (xmlModel.getButtonCode(i).equals("") && xmlModel.getButtonAction(i).equals("empty")&& xmlModel.getButtonSubmit(i).equals("empty")) {
				// 버튼이 이미지이지만 클릭 안되는 버튼
				btn.setEnabled(false);
			}
			String btntext = xmlModel.getButtonText(i); // Button text
			btn.setText(btntext);

			String btnfontcolor = xmlModel.getButtonTextColor(i); // Button text font color
			btn.setTextColor(DisplayUtil.convertColorResource(btnfontcolor));

			String btntextsize = xmlModel.getButtonTextSize(i); // Button text font size
			if (WMPCommon.isNotEmpty(btntextsize)) {
				// setTextSize with a bare number uses sp.
				int size = Integer.parseInt(btntextsize);
				btn.setTextSize(size);
			}

			// buttonList keeps template order, so index 0 is the first template button.
			buttonLayout.addView(btn);
			buttonList.add(btn);

			// Chooses the submit buttons: a later qualifying entry replaces an earlier one, so the
			// last match wins; setId(i) repeats the id already set above.
			if (xmlModel.getButtonCode(i).equals("#")) { // submit 버튼 setId
				String sumitBtn = xmlModel.getButtonSubmit(i);

				if (sumitBtn != null && sumitBtn.equals("server`dtmf")) {
					submitDtmfButton = btn;
					submitDtmfButton.setId(i);
					sharpCount++;
				}
			}
			else if (xmlModel.getButtonCode(i).equals("*") && xmlModel.getButtonClearDTMF(i)) { // submit 버튼 setId
				// '*' becomes a submit button only when its entry also has the clear-DTMF flag.
				String sumitBtn2 = xmlModel.getButtonSubmit(i);

				if (sumitBtn2 != null && sumitBtn2.equals("server`dtmf")) {
					submitStarButton = btn;
					submitStarButton.setId(i);
				}
			}
			else if (xmlModel.getButtonCode(i).equals("") && xmlModel.getEditTextPassword(0)) { // #이 아니지만 비밀번호 설정 되었을경우

				// A button with no code also becomes the '#' submit target when the first input is
				// a password row.
				WiseLog.d(TAG,"# not but password true");

				String sumitBtn = xmlModel.getButtonSubmit(i);

				if (sumitBtn != null && sumitBtn.equals("server`dtmf")) {
					submitDtmfButton = btn;
					submitDtmfButton.setId(i);
				}
			}
		}
		LinearLayout resultLayout = new LinearLayout(baseContext);
		resultLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0));
		resultLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		LinearLayout logoLayout = new LinearLayout(baseContext);

		// Content block: full device width, 370 dip high minus 61 dip per extra button, placed 13
		// dip below the top.
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(DisplayUtil.DEVICE_WIDTH, DisplayUtil.dipToPixel(baseContext, 370)-btnBottomMargin*(btnCount-1), 0);
		MarginLayoutParams mlp = new MarginLayoutParams(param);
		mlp.setMargins(0, DisplayUtil.dipToPixel(baseContext, 13),0, 0);
		logoLayout.setLayoutParams(new LayoutParams(mlp));
		logoLayout.setOrientation(LinearLayout.VERTICAL);
		logoLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		String bg = xmlModel.getInputLayouttBackground();
		if (WMPCommon.isNotEmpty(bg)) {
			Drawable mbg = setUserImg(siteDir, getContentResolver(), bg, getResources());
			setBackground(logoLayout, mbg);
		}

		int topLogoHeight = DisplayUtil.dipToPixel(baseContext, 90);
		LinearLayout topLayer = new LinearLayout(baseContext);
		topLayer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, topLogoHeight,0));
		topLayer.setOrientation(LinearLayout.VERTICAL);
		topLayer.setGravity(Gravity.CENTER_HORIZONTAL);

		TextView textView = new TextView(baseContext);

		// The title spans the device width when its content is empty, and wraps its text
		// otherwise.
		int topLogoTextWidth = DisplayUtil.DEVICE_WIDTH;
		if(WMPCommon.isNotEmpty(xmlModel.getTextViewContent(0))){
            topLogoTextWidth = LayoutParams.WRAP_CONTENT;
        }

		int topLogoTextHeight = DisplayUtil.dipToPixel(baseContext,43);
		LayoutParams logoParam =  new LinearLayout.LayoutParams(topLogoTextWidth, topLogoTextHeight, 0);
		ViewGroup.MarginLayoutParams logoMlp = new ViewGroup.MarginLayoutParams(logoParam);

		int leftPadding = DisplayUtil.dipToPixel(baseContext, 0);
		int topPadding = DisplayUtil.dipToPixel(baseContext, 10);
		int rightPadding = DisplayUtil.dipToPixel(baseContext, 0);
		int bottomPadding = DisplayUtil.dipToPixel(baseContext, 0);
		logoMlp.setMargins(leftPadding,topPadding,rightPadding,bottomPadding);
		textView.setLayoutParams(new LinearLayout.LayoutParams(logoMlp));

		textView.setTypeface(Typeface.MONOSPACE);

		String textViewBackground = xmlModel.getTextViewBackground(0);
		if (WMPCommon.isNotEmpty(textViewBackground)) {
			Drawable mbg = setUserImg(siteDir, getContentResolver(),
					textViewBackground, getResources());
			setBackground(textView, mbg);
		}
		// The title content is parsed as HTML, so tags in the template format it.
		textView.setText(Html.fromHtml(xmlModel.getTextViewContent(0)));

		String textOnSize = xmlModel.getTextViewSize(0);
		if (WMPCommon.isNotEmpty(textOnSize)) {
			int size = Integer.parseInt(textOnSize);
			textView.setTextSize(size);
		}

		String textOnColor = xmlModel.getTextViewColor(0);
		textView.setTextColor(DisplayUtil.convertColorResource(textOnColor));
		textView.setGravity(Gravity.CENTER);
		topLayer.addView(textView);


		LinearLayout infoLayout = new LinearLayout(baseContext);
		infoLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT,0));
		infoLayout.setOrientation(LinearLayout.VERTICAL);
		infoLayout.setGravity(Gravity.RIGHT);

		int infoviewCount = xmlModel.getInfoviewCount();

		// Only entries with both icon images get an info icon; infoBtn ends up pointing at the
		// last one, which becomes the popup's anchor.
		for (int i = 0; i < infoviewCount; i++) {
			String infviwImgOn = xmlModel.getInfoviewOnImg(i); // infoview button on img
			String infviwImgoff = xmlModel.getInfoviewOffImg(i); // infoview button off img
			if (WMPCommon.isNotEmpty(infviwImgOn)
					&& WMPCommon.isNotEmpty(infviwImgoff)) {

				LinearLayout layout = new LinearLayout(baseContext);
				int infoBtnContainerWidth = DisplayUtil.dipToPixel(baseContext, 50);
				int infoBtnContainerHeight = DisplayUtil.dipToPixel(baseContext, 34);
				layout.setLayoutParams(new LayoutParams(infoBtnContainerWidth,infoBtnContainerHeight));
				layout.setGravity(Gravity.RIGHT);
				// Putting the same listener on the larger container makes the area around the icon
				// toggle the popup too.
				layout.setOnClickListener(infoBtnListener);


				infoBtn = new Button(baseContext);

				int infoBtnWidth = DisplayUtil.dipToPixel(baseContext, 24);
				int infoBtnHeight = DisplayUtil.dipToPixel(baseContext, 24);
				param = new LinearLayout.LayoutParams(infoBtnWidth, infoBtnHeight);

				int topMargin = DisplayUtil.dipToPixel(baseContext, 3);
				int rightMargin = DisplayUtil.dipToPixel(baseContext, 18);
				mlp = new ViewGroup.MarginLayoutParams(param);
				mlp.setMargins(0,topMargin , rightMargin,0);
				infoBtn.setLayoutParams(new LayoutParams(mlp));


				Drawable onD = setUserImg(siteDir, getContentResolver(),
						infviwImgOn, getResources());
				Drawable offD = setUserImg(siteDir, getContentResolver(),
						infviwImgoff, getResources());
				StateListDrawable selectedD = changeDrawable(onD, offD);

				setBackground(infoBtn, selectedD);

				infoBtn.setOnClickListener(infoBtnListener);

				layout.addView(infoBtn);
				infoLayout.addView(layout);
			}
		}

        // Builds the popup 50 ms later on the UI thread, after this method has returned; a tap
        // that comes before then builds it in infoBtnListener instead.
        if (this.infoBtn != null) {
            this.infoBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setPopupWindow();
                }
            }, 50L);
        }

		int dataCount = 0;
		String[] dataXMLValue = null;

		// Data row 0 becomes a plain array for DATA_XML labels. Without data the array is empty,
		// so every index check below fails and such labels show empty text.
		if(dataXmlFlg==true && dataModel!=null && dataModel.getCellDataList().size() > 0){

			ArrayList<String> datalist =new ArrayList<String>();
			datalist.addAll(dataModel.getCellDataList().get(0));

			dataCount=datalist.size();
			dataXMLValue =datalist.toArray(new String[dataCount]);

			WiseLog.d(TAG, "dataXMLValue : "+dataXMLValue);
		}
		else
		{
			dataXMLValue = new String[0];
		}

		textList = new ArrayList<TextView>();
		containerList = new ArrayList<LinearLayout>();

		editList = new ArrayList<ArrayList<EditText>>();
		String str_text;
		// Text view 0 is the title built above, so the labels cover indexes 1..count-1.
		int viewCount = xmlModel.getTextViewCount();
		viewCount = viewCount-1;
		int editCount = xmlModel.getEditTextCount(); // editText의 개수만큼 for문을 돌림

		LinearLayout textViewTotalLayout = new LinearLayout(baseContext);
		textViewTotalLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0));
		textViewTotalLayout.setOrientation(LinearLayout.VERTICAL);
		textViewTotalLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		TextView textViewContent;
		// Each label is 20 dip high with a 7 dip gap below, in monospace like the title.
		for(int i = 1 ; i <= viewCount ; i++)
		{
			textViewContent = new TextView(baseContext);
			param = new LinearLayout.LayoutParams(DisplayUtil.DEVICE_WIDTH, DisplayUtil.dipToPixel(baseContext, 20), 0);
			mlp = new ViewGroup.MarginLayoutParams(param);
			leftPadding = DisplayUtil.dipToPixel(baseContext, 0);
			topPadding = DisplayUtil.dipToPixel(baseContext, 0);
			rightPadding = DisplayUtil.dipToPixel(baseContext, 0);
			bottomPadding = DisplayUtil.dipToPixel(baseContext, 7);
			mlp.setMargins(leftPadding,topPadding,rightPadding,bottomPadding);
			textViewContent.setLayoutParams(new LayoutParams(mlp));
			textViewContent.setTypeface(Typeface.MONOSPACE);

			String textBg = xmlModel.getTextViewBackground(i);
			if (WMPCommon.isNotEmpty(textBg)) {
				Drawable mbg = setUserImg(siteDir, getContentResolver(), textBg,getResources());
				setBackground(textViewContent, mbg);
			}

			str_text = xmlModel.getTextViewContent(i);

			// A DATA_XML label i takes data cell 2i-1, so label 1 gets cell 1 and label 2 gets
			// cell 3. A value made only of spaces becomes empty text.
			if(str_text.equals("DATA_XML"))
			{
				int dataXMLValueindex = ((i*2)-1);

				if(dataXMLValueindex>=0 && dataXMLValueindex< dataCount){
					if(isNotSpaceEmpty(dataXMLValue[dataXMLValueindex]))
					{
						str_text = dataXMLValue[dataXMLValueindex];
					}
					else
					{
						str_text = "";
					}
					str_tempTitle=str_text;

					// Left padding of half the width that a 260-dip field leaves over lines the
					// value up with the centered input field: on a 1080 px screen at 3 px per dip,
					// (1080 - 780) / 2 = 150 px.
					int dip = 260;
					int dividerWidth = DisplayUtil.getDeviceWidth(baseContext);
					int correctWidth = DisplayUtil.dipToPixel(baseContext, dip);
					int deviceDividerValue = (dividerWidth - correctWidth) / 2;
					textViewContent.setPadding(deviceDividerValue, 0, 0, 0);
				}
				else
				{
					str_text = "";
				}
			}

			// Labels are also parsed as HTML.
			textViewContent.setText(Html.fromHtml(str_text));

			String textSize = xmlModel.getTextViewSize(i);
			if (WMPCommon.isNotEmpty(textSize)) {
				int size = Integer.parseInt(textSize);
				textViewContent.setTextSize(size);
			}

			String textColor = xmlModel.getTextViewColor(i);
			textViewContent.setTextColor(DisplayUtil.convertColorResource(textColor));

			textList.add(textViewContent);
		}

		String strUserInputType = "";

		// Builds one row per edit entry. The last argument is empty, so DATA_XML fields in the
		// normal, card, date and SSN builders start empty.
		for (int i = 0; i < editCount; i++) {
			strUserInputType = xmlModel.getEditTextType(i); // userInputType을 빼옴
			int textIndex = (i*2)+2;
			setEditTextType(strUserInputType,i,"");
		}

		// Labels and fields are interleaved as label 0, field 0, label 1, field 1, and so on, and
		// the extra entries of the longer list follow at the end. If one list is empty, the other
		// list is added alone.
		if (!textList.isEmpty() || !containerList.isEmpty()) {
			int textViewSize = textList.size();
			int containerViewSize = containerList.size();

			int max = textViewSize < containerViewSize ? containerViewSize: textViewSize;

			int i = 0;
			while (i < max) {
				if (textViewSize > i) {
					textViewTotalLayout.addView(textList.get(i));

				}
				if (containerViewSize > i) {

					textViewTotalLayout.addView(containerList.get(i));
				}
				i++;
			}
		}

		// Scroll area height: 280 dip, minus 61 dip per extra button, minus 6 dip.
		int resultLayoutHeight =DisplayUtil.dipToPixel(baseContext, 280) - btnBottomMargin*(btnCount-1) - DisplayUtil.dipToPixel(baseContext, 6);

		// The scroll view handles the touches that reach it, so the activity-level fallback in
		// dispatchTouchEvent treats them as consumed and keeps the keyboard. Hiding the keyboard
		// here on touch-down covers taps in the scroll area outside the fields.
		ScrollView sv = new ScrollView(baseContext){
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindowToken(), 0);

                }

                return super.onTouchEvent(event);
            }

        };
		int scrollViewWidth = LayoutParams.WRAP_CONTENT;
		param = new LinearLayout.LayoutParams(scrollViewWidth, resultLayoutHeight,0);
		sv.setLayoutParams(param);
		sv.addView(textViewTotalLayout);

		// Assembly: the info icons go below the title in topLayer, the scroll area goes below
		// topLayer, and in the root the content block sits above the button column.
		topLayer.addView(infoLayout);
		logoLayout.addView(topLayer);
		logoLayout.addView(sv);
		resultLayout.addView(logoLayout);

		layout.addView(resultLayout);
		layout.addView(buttonLayout);

		// Runs after the buttons are in buttonLayout. The info button lives elsewhere and keeps
		// its own listener.
		setOnclickListener(buttonLayout, mClickListener);

	}

	/**
	 * Back while the popup is showing only closes the popup and is consumed; any other key, or
	 * back with the popup closed, goes to the base class.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if(pw!=null)
		{
			if(pw.isShowing() && event.getAction() == KeyEvent.ACTION_DOWN )
			{
				if( keyCode == KeyEvent.KEYCODE_BACK ){
					pw.dismiss();
					isButtonClick = false;

					return true;
				}
			}
		}

		return super.onKeyDown( keyCode, event );
	}

	/**
	 * Empty override: window focus changes do nothing here, and the superclass method is not
	 * called.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}

    /**
     * Receives each keypad result and updates the bound field nv together with the keypad's
     * temporary field, choosing the numeric or the character temporary field by keypad type. Three
     * fixed focus codes only clear the temporary field and close the keypad. Otherwise a result
     * with encrypted data shows masked or dummy text and stores the encrypted data as the field's
     * tag, and a result without it shows dummy text and stores the dummy data as the tag.
     */
    public void nFilterResult(NFilterTO nFilterTO, View nv)
	{
		/*
		 * nFilter 사용시 해당 값을 true해야 데이터 전송가능
		 */
        this.getBaseInstance().setEncDataCk(true);

        // The three branches that follow do the same thing and differ only in the focus code they
        // match.
        if (nFilterTO.getFocus() == 660169175562888022L)
        {
            /*
             * nFilter 입력 창을 닫는다.
             */
            EditText nf_tmp_text;
            // One fixed keypad type selects the numeric temporary field; every other type selects
            // the character one.
            if (nFilterTO.getKeyPadType() == -2516352365369848050L)
            {
                nf_tmp_text = (EditText) this.findViewById(WMPCommon.getResourseIdByName(this.getApplicationContext().getPackageName(), "id", "nf_num_tmp_editText"));
                nf_tmp_text.setText("");
            }
            else
            {
                nf_tmp_text = (EditText) this.findViewById(WMPCommon.getResourseIdByName(this.getApplicationContext().getPackageName(), "id", "nf_char_tmp_editText"));
                nf_tmp_text.setText("");
            }

            this.nfilter.nFilterClose(View.GONE);
        }
        else if(nFilterTO.getFocus() == 7265331176354107495L)
        {
            EditText nf_tmp_text;
            if (nFilterTO.getKeyPadType() == -2516352365369848050L)
            {
                nf_tmp_text = (EditText) this.findViewById(WMPCommon.getResourseIdByName(this.getApplicationContext().getPackageName(), "id", "nf_num_tmp_editText"));
                nf_tmp_text.setText("");
            }
            else
            {
                nf_tmp_text = (EditText) this.findViewById(WMPCommon.getResourseIdByName(this.getApplicationContext().getPackageName(), "id", "nf_char_tmp_editText"));
                nf_tmp_text.setText("");
            }

            this.nfilter.nFilterClose(View.GONE);
        }
        else if(nFilterTO.getFocus() == -5743565934200411539L)
        {
            EditText nf_tmp_text;
            if (nFilterTO.getKeyPadType() == -2516352365369848050L)
            {
                nf_tmp_text = (EditText) this.findViewById(WMPCommon.getResourseIdByName(this.getApplicationContext().getPackageName(), "id", "nf_num_tmp_editText"));
                nf_tmp_text.setText("");
            }
            else
            {
                nf_tmp_text = (EditText) this.findViewById(WMPCommon.getResourseIdByName(this.getApplicationContext().getPackageName(), "id", "nf_char_tmp_editText"));
                nf_tmp_text.setText("");
            }

            this.nfilter.nFilterClose(View.GONE);
        }
        else if (nFilterTO.getEncData() != null)
        {
        	WiseLog.i(TAG, " nFilterTO.getEncData() received");

            // 입력한 개인정보를 별(*) 또는 보안리퍼러 사용시 toEncData 값을 입력한다. (넘겨주는 값의 길이는 nFilterTO.getPlainLength() 값에 따라 나뉜다.)
            EditText tmp;
            if (nFilterTO.getKeyPadType() == -2516352365369848050L)
            {
                tmp = (EditText) this.findViewById(WMPCommon.getResourseIdByName(this.getApplicationContext().getPackageName(), "id", "nf_num_tmp_editText"));
            }
            else
            {
                tmp = (EditText) this.findViewById(WMPCommon.getResourseIdByName(this.getApplicationContext().getPackageName(), "id", "nf_char_tmp_editText"));
            }

            // With plain data, the field shows one ● per typed character, so 4 characters give
            // "●●●●"; without it, the keypad's dummy text is shown instead.
            if (nFilterTO.getPlainData() != null)
            {
                EditText mEt = (EditText) nv;
                StringBuilder builder = new StringBuilder();

                int inputLength = nFilterTO.getPlainLength();
                // 실제 입력값 길이
                for (int i = 0; i < inputLength; i++)
                    builder.append("●");
                WiseLog.d(TAG, "==== input data size = " + inputLength);
                // EditText에 동일한 길이의 별(*) 값 입력
                mEt.setText(builder.toString());
                tmp.setText(builder.toString());

                mEt.setTag(nFilterTO.getEncData());
            }
            else
            {
                // EditText에 더미값 입력
                ((EditText) nv).setText(new String(nFilterTO.getDummyData()));
                
                tmp.setText(new String(nFilterTO.getDummyData()));

               ((EditText) nv).setTag(nFilterTO.getEncData());

            }
        }
        else
        {
            EditText tmp;
            if (nFilterTO.getKeyPadType() == -2516352365369848050L)
            {
                tmp = (EditText) this.findViewById(WMPCommon.getResourseIdByName(this.getApplicationContext().getPackageName(), "id", "nf_num_tmp_editText"));
            }
            else
            {
                tmp = (EditText) this.findViewById(WMPCommon.getResourseIdByName(this.getApplicationContext().getPackageName(), "id", "nf_char_tmp_editText"));
            }

            // EditText에 더미값 입력
            ((EditText) nv).setText(new String(nFilterTO.getDummyData()));
            tmp.setText(new String(nFilterTO.getDummyData()));

            ((EditText) nv).setTag(nFilterTO.getDummyData());

        }
    }

	/**
	 * Loads the site server settings for index 0 and logs whether a public key is now present; the
	 * click listeners pass WMPCommon.NFILTER_PUBLIC_KEY to each new keypad.
	 */
	public void nfilterInit() {

		WMPCommon.getSiteServerInfo(baseContext, 0); // NFILTER_PUBLIC_KEY 값을 가져옴

		if (!TextUtils.isEmpty(WMPCommon.NFILTER_PUBLIC_KEY)) {
			WiseLog.i(TAG, "NFILTER_PUBLIC_KEY:"
					+ WMPCommon.NFILTER_PUBLIC_KEY);
		} else {
			WiseLog.d(TAG, "nFilter public Key is not Exist");
		}

	}

	/**
	 * Handles keypad results: request 200 from the numeric keypad and 201 from the character
	 * keypad, both treated the same way. Each puts one ● per typed character into editText and
	 * sets its tag to the URL-decoded encrypted data; decoding turns %XX escapes back into
	 * characters and '+' into a space. Any successful result then auto-submits when there is
	 * exactly one button, and the keypad is always closed, cleared and dropped, so the next tap
	 * builds a new one.
	 */
	@SuppressLint("NewApi")
	@TargetApi(17)
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {

			if (requestCode == 200) { // 숫자 키패드

				this.getBaseInstance().setEncDataCk(true);

				String eData, encData2, summy;

				// 암호화(보안 리퍼러 사용시) 된 데이터
				eData = data.getStringExtra("encdata");
				WiseLog.d(TAG, "endData : " + eData);

				// A missing length extra counts as 0 and leaves the field empty.
				int plaintxtLength = data.getIntExtra("plaintxtlength", 0);

				StringBuilder builder = new StringBuilder();

				// 입력값 길이만큼 마스킹 문자를 만든다
				for (int i = 0; i < plaintxtLength; i++)
					builder.append("●");
				
				editText.setText("");
				editText.setTag("");
				editText.setText(builder);
				
	            summy = data.getStringExtra("dummydata");
	            encData2 = data.getStringExtra("plaintxt");
	            
	            try {
	                String decompEncData = URLDecoder.decode(eData, "UTF-8");
	                editText.setTag(decompEncData); 
	            } catch (UnsupportedEncodingException e) {
	            	e.printStackTrace();
	            	WiseLog.makeStackTrace(TAG, e);
	            	// If UTF-8 decoding throws, the tag becomes a fixed placeholder string, and
	            	// setSendDataValue sends that string.
	            	editText.setTag("encdata_num");
	            }


			} else if (requestCode == 201) { // 문자 키패드
				this.getBaseInstance().setEncDataCk(true);

				String eData = data.getStringExtra("encdata");
				WiseLog.d(TAG, "endData : " + eData);


				int plaintxtLength = data.getIntExtra("plaintxtlength", 0);

				StringBuilder builder = new StringBuilder();
				for (int i = 0; i < plaintxtLength; i++)
					builder.append("●");
				
				editText.setText("");
				editText.setTag("");
				editText.setText(builder);
				
	            String summy = data.getStringExtra("dummydata");
	            String encData2 = data.getStringExtra("plaintxt");
	            
	            try {
	                String decompEncData = URLDecoder.decode(eData, "UTF-8");
	                editText.setTag(decompEncData); 
	            } catch (UnsupportedEncodingException e) {
	            	e.printStackTrace();
	            	WiseLog.makeStackTrace(TAG, e);
	            	editText.setTag("encdata_num");
	            }
	            
			}

			if(buttonList!=null)
			{
				// With a single button, the send value is recomputed from the new tag before the
				// click, so the value on the base instance already includes it.
				if(xmlModel.getButtonCount() == 1)
				{
					setSendDataValue();
					buttonList.get(0).performClick();
				}
			}
		} else {
			WiseLog.d(TAG, "onActivityReuslt : " + resultCode);
		}

		// Runs for every result, including a cancelled one.
		if (this.nfilter != null) {

			this.nfilter.nFilterClose(View.GONE);
			this.nfilter.nFilterClear();
			this.nfilter = null;
		}
	
	}

	/**
	 * Shows the soft keyboard for editText unless any edit entry is a password row, whose input
	 * goes through the keypad instead. It reads xmlModel, so it needs displayTempalte to have run.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		boolean flg = false;
		int j;
		int mencount = xmlModel.getEditTextCount();

		for (j = 0; j < mencount; j++) {
		    if (xmlModel.getEditTextPassword(j)) {
		        flg = true;
		    }
		}

		if(!flg)
        {
        	InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(editText, 0);
        }
	}

	/**
	 * Watcher for a dial-style field: it keeps only digits, '#' and '*', submits through
	 * submitDtmfButton on '#' and through submitStarButton on '*', and trims input past the row's
	 * maximum length. Every setText it makes fires onTextChanged again on the same field.
	 */
	private class PhoneNumberWatcher implements TextWatcher {

		EditText mEt;
		/**
		 * Allowed keys, each checked as a single character against the last character of the text.
		 */
		String availableArray[] =   {
				"0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
				"#","*"
		};

		List<String> availableString = null;

		public PhoneNumberWatcher(EditText et) {

			mEt= et;
			availableString = new ArrayList<String>(Arrays.asList(availableArray));

		}

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			WiseLog.d(TAG, "beforeTextChanged "+s.toString()+"//"+start+"//"+count);
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {

			String temp_str = String.valueOf(s);

			WiseLog.d(TAG, "start : "+start+"//before : "+before+"//length :"+s.length()+"//inputText : "+temp_str
					+ "//textCount : "+textCount +"//count : "+count);

			// Runs before any filtering: when every row holds exactly its maximum and there is one
			// button, the button is clicked.
			if (Template11.this.getMaxLength() && Template11.this.xmlModel.getButtonCount() == 1) {
				buttonList.get(0).performClick();
			}

			// Deletions and replacements end here. A setText made by this watcher also arrives
			// this way, because it replaces the whole old text, so the branches below do not run
			// again for it. The check uses editText, the last normal field, and empties it when it
			// holds anything other than digits.
			if(before >0)
			{
				if(editText.getText().length() >0)
				{
					String patternStr = "^[0-9]*$";
					Pattern pattern = Pattern.compile(patternStr);

					if(!pattern.matcher(editText.getText().toString()).find()) {
						editText.setText("");
					}
				}

				return;
			}

			// Takes the last character of the whole text, not necessarily the one just typed:
			// inserting "5" at the front of "12#" still yields "#".
			String newKey = null;
			if(temp_str!=null && temp_str.length()>0)
			{
				newKey = temp_str.substring(temp_str.length()-1, temp_str.length());

				WiseLog.d(TAG, "lastString is : "+newKey);
			}

			if (newKey != null) {
				WiseLog.d(TAG, newKey);
				// A last character that is not allowed is dropped, e.g. "12a" becomes "12", and
				// the cursor goes to the end.
				if (!availableString.contains(newKey)) {// 숫자열만 받는다.

					int length = temp_str.length();
					int lastIdx = length - 1;
					String changedStr = temp_str.substring(0, lastIdx);

					mEt.setText(changedStr);
					mEt.setSelection(changedStr.length());


				}
				else if(newKey.equals("#"))// # 값 입력시 호출
				{
					// '#' is removed and the send value and flags are recomputed. The keyboard is
					// hidden only when no check flag is set, so the user can still correct input,
					// and then the '#' submit button is clicked. With the "checkunit" addon the
					// unit-check flag also keeps the keyboard open.
					if(submitDtmfButton!=null)
					{
						int length = temp_str.length();
						int lastIdx = length - 1;
						String changedStr = temp_str.substring(0, lastIdx);
						mEt.setText(changedStr);
						mEt.setSelection(changedStr.length());

						// Computed before the click, so the flags and the value are current when
						// the click runs.
						setSendDataValue();

						if(xmlModel.getAddons().toLowerCase().equals("checkunit")){
							if(getBaseInstance().isInputCk() || getBaseInstance().isInputMinCk() || getBaseInstance().isInputValidCk()){
								// 그냥 통과
							}else{
								InputMethodManager mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								mInputManager.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
							}
						}else{
							if(getBaseInstance().isInputCk() || getBaseInstance().isInputMinCk()){

							}
							else{
								InputMethodManager mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								mInputManager.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
							}
						}
						submitDtmfButton.performClick();
					}
					else{

						int length = temp_str.length();
						int lastIdx = length - 1;
						String changedStr = temp_str.substring(0, lastIdx);

						mEt.setText(changedStr);
						mEt.setSelection(changedStr.length());
					}

				} else if (newKey.equals("*")) { // * key lastCh

					// '*' is always removed; the star button is clicked only when its template
					// entry, found by the button id, has the clear-DTMF flag.
					int length = temp_str.length();
					int lastIdx = length - 1;
					String changedStr = temp_str.substring(0, lastIdx);

					mEt.setText(changedStr);
					mEt.setSelection(changedStr.length());

					if(submitStarButton!=null){
						if(xmlModel.getButtonClearDTMF(submitStarButton.getId())){

							InputMethodManager mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							mInputManager.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
							submitStarButton.performClick();
						}
				}
				} else if (temp_str.contains("#")) {// # 문자열이 포함될 경우
					// A '#' elsewhere in the text: every '#' is removed and the cursor goes to
					// start, then the same submit steps run without the checkunit variant. E.g.
					// "1#23" becomes "123".
					String replacedStr = temp_str.replace("#", "");
					mEt.setText(replacedStr);
					mEt.setSelection(start);

					if(submitDtmfButton!=null)
					{
						setSendDataValue();

						if(getBaseInstance().isInputCk() || getBaseInstance().isInputMinCk()){

						}
						else{
							InputMethodManager mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
							mInputManager.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
						}
						submitDtmfButton.performClick();

					}
				} else if (temp_str.contains("*")) {// * 문자열이 포함될 경우
					String replacedStr = temp_str.replace("*", "");
					mEt.setText(replacedStr);
					mEt.setSelection(start);

					if(submitStarButton!=null){
						if(xmlModel.getButtonClearDTMF(submitStarButton.getId())){

							InputMethodManager mInputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
							mInputManager.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
							submitStarButton.performClick();
						}
				}
				}
				else {// 숫자열만 받게되는 로직
					// Here the last character is allowed and no '#' or '*' remains, so only the
					// character inserted at start is checked. A digit that makes the text one past
					// the maximum is removed again, and reaching the maximum exactly hides the
					// keyboard. E.g. with maximum 4, typing "5" after "1234" gives "12345", which
					// is cut back to "1234". A non-digit, such as "a" typed before "12", is
					// spliced out.
					String tmpStr = String.valueOf(temp_str.charAt(start));
					String reg = "^[0-9]*";
					boolean bool = Pattern.compile(reg).matcher(tmpStr).matches();

					if(bool)
					{
						if (mEt.getText().toString()
								.length() == xmlModel.getEditTextMaxLength(mEt.getId())+1) {
							if (start == mEt.getText().toString().length()-1) {
								String changedStr = temp_str.substring(0, mEt.getText().toString().length()-1);

								mEt.setText(changedStr);
								mEt.setSelection(start);
							} else {
								String changedStr = temp_str.substring(0, start)+temp_str.substring((start)+1, temp_str.length());
								mEt.setText(changedStr);
								mEt.setSelection(start);
							}
						}else if (mEt.getText().toString()
							.length() == xmlModel.getEditTextMaxLength(mEt.getId())) {

							InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				    		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

						}
					}
					else{
						String changedStr = temp_str.substring(0, start)+temp_str.substring((start)+1, temp_str.length());
						mEt.setText(changedStr);
						mEt.setSelection(start);
					}



				}
			}else
			{
				WiseLog.d(TAG, "lastString is null");
			}

		} // end on text changed


	}

	/**
	 * Builds the value to send and the validation flags from editList and containerList, which
	 * share indexes. Rows are joined with '#' and the fields of one row with nothing: rows "1234"
	 * and "5678" give "1234#5678", and a card row gives "1111222233334444". Each field contributes
	 * its String tag when it has one and its visible text otherwise, so keypad fields send
	 * encrypted data.
	 */
	@Override
	public void setSendDataValue() {
		super.setSendDataValue();

		StringBuffer sendValue = new StringBuffer("");
		StringBuffer textStrBuffer = new StringBuffer("");

		if(!containerList.isEmpty())
		{
			int containerSize = containerList.size();

			for (int i = 0; i < containerSize; i++) {

				if (i != 0) {
					if (i < containerSize)
						sendValue.append("#");
				}
				ArrayList<EditText> list = editList.get(i);
				int listSize = list.size();

				// textStrBuffer collects only the visible text and is reset for each row; the
				// emptiness and length checks use it and never the tags.
				textStrBuffer.setLength(0);

				for (int j = 0; j < listSize; j++) {

					EditText mEt = list.get(j);

					// Only String tags are sent. Expiration-date fields carry their Integer
					// maximum as tag, so they send their text.
					if(mEt.getTag()!=null && mEt.getTag() instanceof String){

						String nFilterStr =String.valueOf(mEt.getTag());
						WiseLog.d(TAG,"setSendDataValue() => Encrypt input data = " + nFilterStr);
						sendValue.append(nFilterStr);
					}
					else{
						sendValue.append(mEt.getText().toString());
					}

				textStrBuffer.append(mEt.getText().toString());
			}

				String textStr = textStrBuffer.toString();

				WiseLog.e(TAG, "setSendDataValue() => [" + i + "] text = "+ textStr + " || inputCK = " + getBaseInstance().isInputCk() + " || inputMinCk = "+ getBaseInstance().isInputMinCk());

				// A row with non-space text, or any row once the missing flag is already true,
				// skips this. An empty row sets the flag to its own essential value, looked up by
				// the container id, which is the row index. Once a row has set it true, later rows
				// skip the branch, so it stays true for the rest of this pass.
				if (getBaseInstance().isInputCk() || isNotSpaceEmpty(textStr)) {

				} else {

					// 입력값이 비어 있으면 필수 여부에 따라 입력 체크
					int type = containerList.get(i).getId();

					boolean essential = xmlModel.getEditTextEssential(type);
					WiseLog.d(TAG, "setSendDataValue() => essential is "+ essential);


					getBaseInstance().setInputCk(essential);
				}

				WiseLog.d(TAG, "setSendDataValue() => inputMinCk == "+ getBaseInstance().isInputMinCk());
				WiseLog.d(TAG, "" + xmlModel.getEditTextMinLength(i));

				// Checked only while the min-length flag is clear; once a row sets it, later rows
				// in this pass are not checked.
				if (xmlModel.getEditTextMinLength(i)!=null && !getBaseInstance().isInputMinCk()) {
					String min = xmlModel.getEditTextMinLength(i).trim();

					String[] minArray = null;
					if(min.contains("|"))
					{
						// The -1 limit keeps trailing empty pieces, so every piece between bars
						// must be a number for the parseInt below.
						minArray = min.split("\\|", -1);

					}

					WiseLog.d(TAG, "setSendDataValue() => min = "+ xmlModel.getEditTextMinLength(i));

					// With a single minimum, the row passes when its text is at least that long,
					// or otherwise when the row is not essential. E.g. minimum 4 passes "12345",
					// and passes "123" only in a non-essential row.
					if (min != null && minArray==null) {


						int type = containerList.get(i).getId();
						boolean essential = xmlModel.getEditTextEssential(type);

						WiseLog.d(TAG, "\ucd5c\uc18c\uac12\uc774 \ud55c\uac1c\uc778 \uacbd\uc6b0");
						WiseLog.d(TAG, "essential : "+essential);
                        WiseLog.d(TAG, "editStr : "+textStr);

						WiseLog.d(TAG, "essential : "+essential);
						if(WMPCommon.isNotNull(textStr) && textStr.length() >= Integer.parseInt(min)){
                            WiseLog.d(TAG, "editSTr : "+textStr
                                    + " || minLengthStr : "+ Integer.parseInt(min));
                            WiseLog.d(TAG, "\uc785\ub825\uac12\uc774 null\uc774 \uc544\ub2c8\uace0 && \uc785\ub825\uac12\uc758 \uae38\uc774\uac00 minLength\ubcf4\ub2e4 \uac19\uac70\ub098 \ud06c\uba74 \ucda9\uc871\ud568");
                            getBaseInstance().setInputMinCk(false);
                        }
						else if (WMPCommon.isNotNull(textStr) && !essential) {
                            WiseLog.d(TAG, "\uc785\ub825\uac12\uc774 null\uc774 \uc544\ub2c8\uac70\ub098 \uc785\ub825 \ud544\uc218\uac12\uc774 false\uc5ec\uc57c \ucda9\uc871\ud568");
                            getBaseInstance().setInputMinCk(false);
                        }
						else {

							WiseLog.d(TAG, "setSendDataValue() => essential = "+ essential + " || "+ WMPCommon.isNotNull(textStr)+"||editstr =  "+textStr);

							getBaseInstance().setInputMinCk(true);
						}
					}
					else if (min != null && minArray!=null && minArray.length>1) {

						// With several minimums, the row passes when its length equals any listed
						// value or the row's maximum, and the loop stops at the first match; each
						// miss before that sets the flag. E.g. "4|6" with maximum 8 passes "1234",
						// "123456" and "12345678" but flags "12345".
						int[] iminArray = new int[minArray.length];

						for(int j=0;j<minArray.length;j++)
						{
							WiseLog.d(TAG, "setSendDataValue() => minArray = "+ minArray[j]);
							iminArray[j] = Integer.parseInt(minArray[j]);

							if(WMPCommon.isNotEmpty(textStr) && (textStr.length()==iminArray[j] || textStr.length() == xmlModel.getEditTextMaxLength(i))){

								getBaseInstance().setInputMinCk(false);
								WiseLog.d(TAG, "\uc785\ub825\uac12\uc758 \uae38\uc774\uac00 min\ubc30\uc5f4\uc758 imin\ubc88\uc9f8\uac12\uacfc \uac19\uac70\ub098 \ucd5c\ub300\uae38\uc774\uc640 \uac19\uc744\ub54c \uc801\uc6a9\ub428");
								break;
							}else{
								getBaseInstance().setInputMinCk(true);
							}
						}
					}
				}

			}
		}

		// With the "checkunit" addon in any letter case, a value that starts with '0' sets the
		// valid flag; this is checked only when min-length has passed.
		if(xmlModel.getAddons().toLowerCase().equals("checkunit") && !getBaseInstance().isInputMinCk() && !checkUnitData()){
			getBaseInstance().setInputValidCk(true);
		}


		// The value is stored only when both flags are clear; otherwise setSendDataValue on the
		// base instance is not called here. The valid flag is not consulted at this point.
		if (getBaseInstance().isInputCk() || getBaseInstance().isInputMinCk()) {

		} else {
			getBaseInstance().setSendDataValue(sendValue.toString());
		}

		WiseLog.i(TAG, "sendDataValue : "+ getBaseInstance().getSendDataValue());

	}

	/**
	 * Creates the horizontal row container, with a 20 dip gap below and the edit index as its id,
	 * and fills it with the builder chosen by the upper-cased type name; an unknown type falls
	 * back to a single normal field. Every branch adds the container once, so containerList and
	 * editList stay index-aligned. projectGb is handed to the builder as DATA_XML prefill text.
	 */
	public void setEditTextType(String type, int index, String projectGb) {

		LinearLayout container = new LinearLayout(baseContext);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0);
		MarginLayoutParams mlp = new MarginLayoutParams(param);
		int leftMargin = DisplayUtil.dipToPixel(baseContext, 0);
		int topMargin = DisplayUtil.dipToPixel(baseContext, 0);
		int rightMargin = DisplayUtil.dipToPixel(baseContext, 0);
		int bottomMargin = DisplayUtil.dipToPixel(baseContext, 20);
		mlp.setMargins(leftMargin,topMargin,rightMargin,bottomMargin);

		container.setLayoutParams(new LinearLayout.LayoutParams(mlp));
		container.setOrientation(LinearLayout.HORIZONTAL);
		container.setGravity(Gravity.CENTER_HORIZONTAL);

		// Baseline alignment is off, so fields and divider views line up by their boxes instead of
		// by their text baselines.
		container.setBaselineAligned(false);

		container.setId(index);

		if (WMPCommon.toUpperCase(type).equals("CARD_NUMBER")) { // type에 따라 다름
			addCardNumberType(container, index, projectGb);
			containerList.add(container);
		} else if (WMPCommon.toUpperCase(type).equals("EXPIRATION_DATE")) {
			addExpirationDateType(container, index, projectGb);
			containerList.add(container);
		} else if (WMPCommon.toUpperCase(type).equals("SOCIAL_SECURITY_NUMBER")) {
			addSocialSecurityNumberType(container, index, projectGb);
			containerList.add(container);
		} else if (WMPCommon.toUpperCase(type).equals("TELEPHONE_NUMBER")) {
			addTelePhoneNumberType(container, index, projectGb);
			containerList.add(container);
		} else {
			addNormalType(container, index, projectGb);
			containerList.add(container);
		}
	}

	/**
	 * Builds one CustomEditText, 260 dip wide and 40 dip high per line, and makes it the current
	 * editText. Password rows get masking, the secure window flag and keypad-only input. Other
	 * rows get a hint and a delayed soft keyboard, and numeric ones also get paste blocking, the
	 * dial-style watcher and IME done handling.
	 */
	public void addNormalType(LinearLayout container, int edittext_index,
			String temp) {
		WiseLog.e(TAG,"addNormalType");
		ArrayList<EditText> textList = new ArrayList<EditText>();
		editText = new CustomEditText(baseContext);

		int edittextRow = xmlModel.getEditTextLine(edittext_index); // 줄
		int edittextWidth = DisplayUtil.dipToPixel(baseContext, 260);
		int edittextHeight = DisplayUtil.dipToPixel(baseContext, 40) * edittextRow;
		LayoutParams param = new LinearLayout.LayoutParams(edittextWidth,edittextHeight, 0);
		MarginLayoutParams mlp = new MarginLayoutParams(param);
		int leftMargin = DisplayUtil.dipToPixel(baseContext, 0);
		int topMargin = DisplayUtil.dipToPixel(baseContext, 0);
		int rightMargin = DisplayUtil.dipToPixel(baseContext, 0);
		int bottomMargin = DisplayUtil.dipToPixel(baseContext, 0);
		mlp.setMargins(leftMargin,topMargin,rightMargin,bottomMargin);
		editText.setLayoutParams(new LayoutParams(mlp));
	    // This padding is in raw pixels, not dip.
	    editText.setPadding(20, 7, 0, 0);
		editText.setId(editTextIdx); // editText id값이 증가 하는추세
		String edittextBackground = xmlModel .getEditTextBackground(edittext_index); // 백그라운드

		if (WMPCommon.isNotEmpty(edittextBackground)) {
			Drawable userImg = setUserImg(siteDir, getContentResolver(),edittextBackground, getResources());
			setBackground(editText, userImg);
		}

		int maxSize = xmlModel.getEditTextMaxLength(edittext_index);

		InputFilter[] filterArray = new InputFilter[1];
		// Allows one character more than the template maximum, e.g. maximum 6 allows 7 characters.
		filterArray[0] = new InputFilter.LengthFilter(maxSize + 1);
		editText.setFilters(filterArray);

		// Multi-line rows grow by 40 dip per line and start their text at the top.
		if (edittextRow > 1) { // 줄 표현 옵션

			editText.setLines(edittextRow);
			editText.setGravity(Gravity.TOP);
			editText.setSingleLine(false); // 1줄에서 2줄 이상으로 스크롤이 되게끔 처리
		} else {
			editText.setLines(edittextRow);
			editText.setSingleLine(true);
		}
		// 인풋타입 -> 키보드 타입
		if (xmlModel.getEditTextKeyboardType(edittext_index).equals("number")) {
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}

		String editText_fontcolor = xmlModel.getEditTextColor(edittext_index); // editText 폰트 컬러
		editText.setTextColor(DisplayUtil
				.convertColorResource(editText_fontcolor));

		String edittextsize = xmlModel.getEditTextSize(edittext_index);

		if (WMPCommon.isNotEmpty(edittextsize)) {
			if (xmlModel.getEditTextPassword(edittext_index)) {
				editText.setPadding(DisplayUtil.dipToPixel(baseContext, 2), 0,
						0, DisplayUtil.dipToPixel(baseContext, 1));
				// Password text is drawn 5 sp larger, so 15 becomes 20 sp; the size applied again
				// further down replaces this one.
				editText.setTextSize(TypedValue.COMPLEX_UNIT_SP,
						(Integer.parseInt(edittextsize) + 5)); // 비밀번호 일경우 폰트 더 크게...
			} else {
				int size = Integer.parseInt(edittextsize);
				editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size); // 폰트사이즈

			}
		}

		//비밀번호 분기 로직
		if (xmlModel.getEditTextPassword(edittext_index)) {

			editText.setTransformationMethod(new PasswordTransformationMethod());
			wiseInstance.setPwKeyboardFlg(true);
			isSecureKeyboard = true;

			// FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);

			if (xmlModel.getEditTextKeyboardType(edittext_index).equals("number")) // 숫자패드 보안 입력일 경우
			{
				// TYPE_NULL stops the system keyboard; the keypad opens from numClickListener
				// instead.
				editText.setInputType(InputType.TYPE_NULL); // 키보드 입력 제한

				editText.setOnClickListener(numClickListener);

				// The numeric keypad is bound right away with request code 200. An existing
				// instance is reused; otherwise a new one first gets the public key, the maximum
				// and the hint.
				if (nfilter != null) {
					try {

						nfilter.onNFilter(editText, -2516352365369848050L, 200);

					} catch (Exception e) {
						WiseLog.d(TAG, "nfilter1");
						WiseLog.makeStackTrace(TAG, e);
						e.printStackTrace();
					}

				} else {

					nfilter = new NFilter(this);

					String desc = "";
					try {
						desc = xmlModel.getEditTextHint(edittext_index);
					} catch (Exception e) {
					}
					WiseLog.i(TAG, "maxLength = " + maxSize);
					nfilter.setPublicKey(WMPCommon.NFILTER_PUBLIC_KEY);
					WiseLog.d(TAG, "public key : " + WMPCommon.NFILTER_PUBLIC_KEY);
					nfilter.setMaxLength(maxSize);
					nfilter.setDesc(desc);
					try {
						nfilter.onNFilter(editText, -2516352365369848050L, 200);
					} catch (Exception e) {
						WiseLog.d(TAG, "nfilter2");
						WiseLog.makeStackTrace(TAG, e);
						e.printStackTrace();
					}

				}

			} else // 문자 보안의 경우

			{

				/*
				 * textInput 일경우에도 반드시 setInputType(InputType.TYPE_NULL); 을 줘야 함 텍스트
				 * 타입의 경우에도 텍스트는 입력되는 현상을 방지
				 */
				editText.setInputType(InputType.TYPE_NULL);

				// Character rows open the keypad only on tap, through charClickListener.
				editText.setOnClickListener(charClickListener);

			}

			getBaseInstance().setEncDataCk(true);

			if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(edittext_index))) {
				String mEdithintStr = xmlModel.getEditTextHint(edittext_index);
			}

			// After input type 0, only the raw type is set to text, which changes the type
			// reported to input methods but not the key listener; the field stays selectable.
			if (xmlModel.getEditTextPassword(edittext_index) == true) {
				editText.setInputType(0);
				editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
				editText.setTextIsSelectable(true);

			}

		} else { // 패스워드 아닌 경우 즉 그냥 인풋타입 일때

			/*
			 * key hint값세팅...
			 */
			if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(edittext_index))) {
				String mEdithintStr = xmlModel.getEditTextHint(edittext_index);
				WiseLog.d(TAG, "HINT : " + mEdithintStr);
				editText.setHint(mEdithintStr);
				editText.setHintTextColor(Color.LTGRAY);
				editText.setEllipsize(TextUtils.TruncateAt.END);
				wiseInstance.setPwKeyboardFlg(false);
			}

			//when started softKeyboard
			Handler handler = new Handler();
			// Shown after 500 ms because the field is not yet attached to a window while the rows
			// are built, and showSoftInput needs an attached view.
			handler.postDelayed(new Runnable() {
				public void run() {
					InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					manager.showSoftInput(editText, 0);
				}
			}, 500);

			editText.performClick();

		}

		// hint setting and some setting
		if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(edittext_index))) {
			// A hint of "DATA_XML" in any letter case prefills the field with the temp text
			// instead of showing a hint.
			String mEdithintStr = xmlModel.getEditTextHint(edittext_index);
			WiseLog.d(TAG, TAG + mEdithintStr);
			editText.setHintTextColor(Color.LTGRAY);
			editText.setEllipsize(TextUtils.TruncateAt.END);
			if (mEdithintStr.toUpperCase().equals("DATA_XML")) {
				editText.setText(temp);
			} else
				editText.setHint(mEdithintStr);

		}

		// Color and size are applied again for every row, password or not, so when a size is
		// given, password text ends at the plain template size.
		String editText_fontcolor2 = xmlModel.getEditTextColor(edittext_index);
		editText.setTextColor(DisplayUtil.convertColorResource(editText_fontcolor2));

		String edittextsize2 = xmlModel.getEditTextSize(edittext_index);

		if (WMPCommon.isNotEmpty(edittextsize2)) {

			int size = Integer.parseInt(edittextsize2);
			editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size); // 폰트사이즈
		}
		// The next-focus id is this id plus one, which matches the next field built.
		editText.setNextFocusDownId(editTextIdx + 1); // 애딧텍스트 개수에 따라서 아이디 값 증가
		editTextIdx++;

		textList.add(editText);

		// Stores the first template entry's maximum, not this row's, under "edittextlength"
		// followed by this field's id.
		SharedPreferenceUtil.putIntPreference(baseContext,"edittextlength"+editText.getId(), xmlModel.getEditTextMaxLength(0));


		editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



		container.addView(editText);
		// The one-field list keeps editList aligned with containerList.
		editList.add(textList);

		/*
		 * 숫자 입력일 경우 붙여넣기 메뉴 차단 및 입력 감시
		 */
		if (xmlModel.getEditTextKeyboardType(edittext_index).equals("number")) {

			editText.setInputType(InputType.TYPE_CLASS_NUMBER);

            // Returning false from onCreateActionMode cancels the selection toolbar, so copy and
            // paste never appear.
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    menu.clear();
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    menu.clear();
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    if(item.getItemId() == android.R.id.paste){
                        WiseLog.d(TAG,"onActionItemClick paste");
                        return false;
                    }
                    if(item.getItemId() == android.R.id.pasteAsPlainText){
                        WiseLog.d(TAG,"onActionItemClick pasteAsPlain");
                    }

                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });

			// The long-press context menu is emptied as well, and long click and selection are
			// turned off.
			editText.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {

				@Override
				public void onCreateContextMenu(ContextMenu menu, View v,
						ContextMenu.ContextMenuInfo menuInfo) {

					menu.clear();
				}
			});

            editText.setLongClickable(false);
            editText.setTextIsSelectable(false);
			editText.setSelected(false);

			// Buttons were built before the rows in displayTempalte, so the submit buttons passed
			// here have already been chosen.
			if(!xmlModel.getEditTextPassword(edittext_index)){

				kr.co.sellefen.wisemobile.common.PhoneNumberWatcher phoneNumberWatcher =
						new kr.co.sellefen.wisemobile.common.PhoneNumberWatcher(editText, submitDtmfButton,
								submitStarButton, getApplicationContext(), getBaseInstance(), xmlModel, buttonList,
								editList);

				editText.addTextChangedListener(phoneNumberWatcher);

				editText.setOnTouchListener(new View.OnTouchListener() {
					@Override
		            public boolean onTouch(View v, MotionEvent event) {
		                // Returning false leaves touch handling to the field itself.
		                return false;
		            }
		        });


				editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
				// The IME action is DONE. Any action hides the keyboard, and DONE with exactly one
				// button clicks that button and consumes the action.
				editText.setOnEditorActionListener(new TextView.OnEditorActionListener() { // 자판의 엔터로 버튼 클릭

					@Override
					public boolean onEditorAction(TextView v, int actionId,
												  KeyEvent event) {

						InputMethodManager imm = (InputMethodManager) baseContext
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

						if (actionId == EditorInfo.IME_ACTION_DONE) {

							if (buttonList != null && buttonList.size() == 1) {
								buttonList.get(0).performClick();
								return true;
							}
							return false;
						}

						return false;
					}
				});
			}

	}

}

	/**
	 * Clears the tapped field and opens the numeric keypad for it with request code 200. A new
	 * keypad is first configured with the public key, the maximum and the hint of the template
	 * entry whose index equals the field's view id.
	 */
	OnClickListener numClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			WiseLog.d(TAG,"numClickListener");
			((EditText) v).setText("");
			if (Template11.this.nfilter != null) {

				Template11.this.nfilter.onNFilter(v, -2516352365369848050L, 200);

			} else {

				Template11.this.nfilter = new NFilter(Template11.this);

				int maxSize = xmlModel.getEditTextMaxLength(v.getId());

				WiseLog.i(TAG, "maxLength = " + maxSize);
				Template11.this.nfilter
						.setPublicKey(WMPCommon.NFILTER_PUBLIC_KEY);
				WiseLog.d(TAG, "public key : "
						+ WMPCommon.NFILTER_PUBLIC_KEY);
				Template11.this.nfilter.setMaxLength(maxSize);
				String desc = "";
				try {
					desc = xmlModel.getEditTextHint(v.getId());
				} catch (Exception e) {
				}
				Template11.this.nfilter.setDesc(desc);
				Template11.this.nfilter.onNFilter(v, -2516352365369848050L, 200);

			}

			Handler handler = new Handler(Looper.getMainLooper());

			handler.post(new Runnable() {

				@Override
				public void run() {
				}
			});
		}
	};

	/**
	 * Same flow as numClickListener, but for the character keypad, with request code 201 and a
	 * different fixed keypad type.
	 */
	OnClickListener charClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			WiseLog.i(TAG, "charClickListener");

			EditText currentBindeditText = (EditText) v;
			currentBindeditText.setText("");

			if (Template11.this.nfilter != null) {

				Template11.this.nfilter.onNFilter(v,
						6868156910171058480L,
						201);

			} else {

				Template11.this.nfilter = new NFilter(Template11.this);

				int maxSize = xmlModel.getEditTextMaxLength(v.getId());

				String desc = "";
				try {
					desc = xmlModel.getEditTextHint(v.getId());
				} catch (Exception e) {
				}
				Template11.this.nfilter
						.setPublicKey(WMPCommon.NFILTER_PUBLIC_KEY);
				WiseLog.d(TAG, "public key : "
						+ WMPCommon.NFILTER_PUBLIC_KEY);

				Template11.this.nfilter.setMaxLength(maxSize);
				WiseLog.i(TAG, "maxLength = " + maxSize);
				Template11.this.nfilter.setDesc(desc);
				Template11.this.nfilter.onNFilter(v,
						6868156910171058480L,
						201);

			}

			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {

				@Override
				public void run() {
				}
			});

		}
	};


	@Override
	public void finish() {
		WiseLog.e(TAG, "finish() Template11");
		super.finish();
	}

	/**
	 * After the base teardown, closes and clears any keypad still held and drops the reference.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		WiseLog.e(TAG, "onDestroy Template11");
		if (nfilter != null) {
			WiseLog.d(TAG, "nfilter not null");
			nfilter.nFilterClose(View.GONE);
			nfilter.nFilterClear();

			nfilter = null;
		}
	}

	/**
	 * Exact string match against the pieces: ["4","6"] contains "6" but not " 6" or "06".
	 */
	public boolean isContainMinLength(String[] minArray,String minStr)
	{
		boolean isCon = false;

		for(int i=0;i<minArray.length;i++)
		{
			if(minArray[i].equals(minStr))
			{
				isCon = true;
				break;
			}
		}

		return isCon;
	}

	/**
	 * Three fields of 78 dip with limits of 3, 4 and 4 characters, and a 13-dip spacer after each
	 * of the first two. The prefill text is formatted with PhoneNumberUtils and split on '-', so
	 * if formatting gives "02-123-4567" the fields get "02", "123" and "4567". Password rows mask
	 * all three fields.
	 */
	public void addTelePhoneNumberType(LinearLayout container, int edittext_index,
			String temp) {

		ArrayList<EditText> textList = new ArrayList<EditText>();

		for (int i = 0; i < 3; i++) {
			EditText editText = new EditText(baseContext);

			int edittextRow = xmlModel.getEditTextLine(edittext_index); // row값
			int edittextWidth = DisplayUtil.dipToPixel(baseContext, 78);
			int edittextHeight = DisplayUtil.dipToPixel(baseContext, 40) * edittextRow;
			LayoutParams LLparams = new LinearLayout.LayoutParams(
					edittextWidth, edittextHeight, 0);

			MarginLayoutParams mlp = new MarginLayoutParams(LLparams);
			int leftMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int topMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int rightMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int bottomMargin = DisplayUtil.dipToPixel(baseContext, 0);
			mlp.setMargins(leftMargin,topMargin,rightMargin,bottomMargin);

			editText.setLayoutParams(new LayoutParams(mlp));
			editText.setId(editTextIdx); // editText id값이 증가 하는추세
			int editTextId = editTextIdx;

			String edittextBackground = xmlModel
					.getEditTextBackground(edittext_index);
			if (WMPCommon.isNotEmpty(edittextBackground)) {
				Drawable userImg = setUserImg(siteDir, getContentResolver(),
						edittextBackground, getResources());
				setBackground(editText,userImg);

			}

			InputFilter[] filterArray = new InputFilter[1];

			if (i == 0) {
				filterArray[0] = new InputFilter.LengthFilter(3);
			} else {
				filterArray[0] = new InputFilter.LengthFilter(4);
			}

			String strSplit[] = null;

			// Text that comes back without '-' leaves all three fields empty.
			String numberStr=PhoneNumberUtils.formatNumber(temp);

			if (numberStr.contains("-"))
				strSplit = numberStr.split("-");

			String temp_str = "";

			if (strSplit != null) {
				if (strSplit.length > 1)
					temp_str = strSplit[i];
				else
					temp_str = "";
			}

			editText.setFilters(filterArray);



			if (edittextRow > 1) { // 줄 표현 옵션

				editText.setLines(edittextRow);
				editText.setGravity(Gravity.TOP);
				editText.setSingleLine(false);
			} else {
				editText.setLines(edittextRow);
				editText.setSingleLine(true);
			}

			if (xmlModel.getEditTextKeyboardType(edittext_index)
					.equals("number")) {
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			}

			if (xmlModel.getEditTextPassword(edittext_index)) {
				editText.setTransformationMethod(new PasswordTransformationMethod());
			}

			if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(edittext_index))) {
				String mEdithintStr = xmlModel.getEditTextHint(edittext_index);

				editText.setHintTextColor(Color.LTGRAY);
				editText.setEllipsize(TextUtils.TruncateAt.END);

				if (mEdithintStr.equals("DATA_XML")) {
					editText.setText(temp_str);
				}

				else {
					editText.setHint(mEdithintStr);
				}
			}

			// 텍스트 컬러정보 적용
			String editText_fontcolor = xmlModel
					.getEditTextColor(edittext_index);
			editText.setTextColor(DisplayUtil
					.convertColorResource(editText_fontcolor));

			String edittextsize = xmlModel.getEditTextSize(edittext_index);

			if (WMPCommon.isNotEmpty(edittextsize)) {
				int size = Integer.parseInt(edittextsize);
				editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size); // 폰트사이즈
			}

			editText.setNextFocusDownId(editTextIdx + 1);
			editTextIdx++;

			textList.add(editText);
			container.addView(editText);
			if (i < 2) {
				TextView textView1 = new TextView(baseContext);

				int lParamsWidth1 = DisplayUtil.dipToPixel(baseContext, 13);
				int lParamsHeight1 = DisplayUtil.dipToPixel(baseContext, 40);
				LayoutParams lParams1 = new LinearLayout.LayoutParams(
						lParamsWidth1, lParamsHeight1, 0);

				textView1.setLayoutParams(lParams1);
				textView1.setTypeface(Typeface.MONOSPACE);
				container.addView(textView1);
			}
		}
		editList.add(textList);
	}

	/**
	 * Two fields of 62 dip, each followed by a divider image: a 33-dip month image and a 103-dip
	 * year image. The first field accepts the full maximum; the second accepts 4 when the maximum
	 * is 6, 3 when it is 5, and the maximum otherwise. Prefill gives the first two characters to
	 * field 0 and the rest to field 1, so "122027" gives "12" and "2027".
	 */
	public void addExpirationDateType(LinearLayout container,
			int edittext_index, String temp) {

		ArrayList<EditText> textList = new ArrayList<EditText>();

		int split_index = 2;

		for (int i = 0; i < split_index; i++) {
			WiseLog.e("123","addExpirationDateType "+xmlModel.getEditTextMaxLength(edittext_index));
			EditText editText = new EditText(baseContext);
			int edittextRow = xmlModel.getEditTextLine(edittext_index); // row값
			int edittextWidth = DisplayUtil.dipToPixel(baseContext, 62);
			int edittextHeight = DisplayUtil.dipToPixel(baseContext, 40) * edittextRow;
			LayoutParams LLparams = new LinearLayout.LayoutParams(
					edittextWidth, edittextHeight, 0);

			MarginLayoutParams mlp = new MarginLayoutParams(LLparams);
			int leftMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int topMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int rightMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int bottomMargin = DisplayUtil.dipToPixel(baseContext, 0);
			mlp.setMargins(leftMargin,topMargin,rightMargin,bottomMargin);
			editText.setLayoutParams(new LayoutParams(mlp));
			editText.setId(editTextIdx); // editText id값이 증가 하는추세
			int editTextId = editTextIdx;

			String edittextBackground = xmlModel
					.getEditTextBackground(edittext_index);

			if (WMPCommon.isNotEmpty(edittextBackground)) {
				Drawable userImg = setUserImg(siteDir, getContentResolver(),
						edittextBackground, getResources());
				setBackground(editText,userImg);

			}

			int maxSize = xmlModel.getEditTextMaxLength(edittext_index);
			InputFilter[] filterArray = new InputFilter[1];

			if (maxSize == 6 && i == 1) {
				filterArray[0] = new InputFilter.LengthFilter(4);
			}
			else if (maxSize == 5 && i == 1) {
				filterArray[0] = new InputFilter.LengthFilter(3);
			}
			else {
				filterArray[0] = new InputFilter.LengthFilter(maxSize);
			}

			if (i == 0) {
				m_editView = editText;
			} else if (i == 1) {
				m_editView2 = editText;
				m_editView3 = m_editView2;

				// Attached once field 1 exists: field 0's watcher moves focus to field 1 when
				// field 0 reaches the maximum of template entry 0.
				m_editView.addTextChangedListener(new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						WiseLog.e(TAG, "m_editView.getText().toString().length()  "+ xmlModel.getEditTextMaxLength(0));
						if (m_editView.getText().toString().length() == xmlModel.getEditTextMaxLength(0))
							m_editView2.requestFocus();
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});

			}

			// The tag holds the Integer maximum; setSendDataValue sends only String tags, so these
			// fields send their text.
			editText.setTag(maxSize);

			String temp_str = "";

			if (temp.length() > 1 && i == 0)
				temp_str = temp.substring(0, 2);
			if (temp.length() > 2 && i == 1)
				temp_str = temp.substring(2);

			editText.setFilters(filterArray);



			if (edittextRow > 1) { // 줄 표현 옵션

				editText.setLines(edittextRow);
				editText.setGravity(Gravity.TOP);
				editText.setSingleLine(false); // 1줄에서 2줄 이상으로 스크롤이 되게끔 처리
			} else {
				editText.setLines(edittextRow);
				editText.setSingleLine(true);
			}

			if (xmlModel.getEditTextKeyboardType(edittext_index)
					.equals("number")) {
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			}

			if (xmlModel.getEditTextPassword(edittext_index)) {

				editText.setTransformationMethod(new PasswordTransformationMethod());
			}

			if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(edittext_index))) {
				String mEdithintStr = xmlModel.getEditTextHint(edittext_index);

				editText.setEllipsize(TextUtils.TruncateAt.END);

				if (mEdithintStr.equals("DATA_XML")) {
					editText.setText(temp_str);
				} else {
					editText.setHint(mEdithintStr);
				}
			}

			// 텍스트 컬러정보 적용
			String editText_fontcolor = xmlModel
					.getEditTextColor(edittext_index);
			editText.setTextColor(DisplayUtil
					.convertColorResource(editText_fontcolor));

			String edittextsize = xmlModel.getEditTextSize(edittext_index);

			if (WMPCommon.isNotEmpty(edittextsize)) {
				int size = Integer.parseInt(edittextsize);
				editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size); // 폰트사이즈
			}

			editText.setNextFocusDownId(editTextIdx + 1);
			editTextIdx++;

			textList.add(editText);
			container.addView(editText);

			// 월/년 표시 divider
			TextView textView = new TextView(baseContext);

			int lParamsWidth1 = DisplayUtil.dipToPixel(baseContext, 33);
			if (i == 1) {
				lParamsWidth1 = DisplayUtil.dipToPixel(baseContext, 103);
				textView.setBackgroundResource(WMCommonUtil.getResourseIdByName(baseContext.getPackageName(), "drawable", "input_year"));
			}
			else{
				textView.setBackgroundResource(WMCommonUtil.getResourseIdByName(baseContext.getPackageName(), "drawable", "input_month"));
			}

			int lParamsHeight1 = DisplayUtil.dipToPixel(baseContext, 40);
			LayoutParams lParams1 = new LinearLayout.LayoutParams(lParamsWidth1, lParamsHeight1, 0);

			textView.setLayoutParams(lParams1);
			textView.setTypeface(Typeface.MONOSPACE);
			container.addView(textView);

		}

		editList.add(textList);

	}

	/**
	 * Two fields of 123 dip taking 6 and 7 characters, with a 13-dip spacer between them; only the
	 * second field is masked for password rows. Prefill gives the first six characters to field 0
	 * and the rest to field 1.
	 */
	public void addSocialSecurityNumberType(LinearLayout container,
			int edittext_index, String temp) {

		ArrayList<EditText> textList = new ArrayList<EditText>();

		int split_index = 2;

		for (int i = 0; i < split_index; i++) {
			EditText editText = new EditText(baseContext);
			int edittextRow = xmlModel.getEditTextLine(edittext_index); // row값
			int edittextWidth = DisplayUtil.dipToPixel(baseContext, 123);
			// The height here ignores the line count, unlike the other row types.
			int edittextHeight = DisplayUtil.dipToPixel(baseContext, 40);
			LayoutParams LLparams = new LinearLayout.LayoutParams(
					edittextWidth, edittextHeight, 0);
			MarginLayoutParams mlp = new MarginLayoutParams(LLparams);
			int leftMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int topMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int rightMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int bottomMargin = DisplayUtil.dipToPixel(baseContext, 0);
			mlp.setMargins(leftMargin,topMargin,rightMargin,bottomMargin);
			editText.setLayoutParams(new LayoutParams(mlp));

			editText.setId(editTextIdx); // editText id값이 증가 하는추세
			int editTextId = editTextIdx;

			String edittextBackground = xmlModel
					.getEditTextBackground(edittext_index);

			if (WMPCommon.isNotEmpty(edittextBackground)) {
				Drawable userImg = setUserImg(siteDir, getContentResolver(),
						edittextBackground, getResources());
				setBackground(editText,userImg);

			}
			InputFilter[] filterArray = new InputFilter[1];

			if (i == 1) { // 뒷자리 7자리

				filterArray[0] = new InputFilter.LengthFilter(7);

			} else {
				filterArray[0] = new InputFilter.LengthFilter(6);
			}

			String temp_str = "";

			if (temp.length() > 5 && i == 0)
				temp_str = temp.substring(0, 6);
			if (temp.length() > 6 && i == 1)
				temp_str = temp.substring(6);

			editText.setFilters(filterArray);


			if (edittextRow > 1) { // 줄 표현 옵션

				editText.setLines(edittextRow);
				editText.setGravity(Gravity.TOP);
				editText.setSingleLine(false); // 1줄에서 2줄 이상으로 스크롤이 되게끔 처리
			} else {
				editText.setLines(edittextRow);
				editText.setSingleLine(true);
			}

			if (xmlModel.getEditTextKeyboardType(edittext_index)
					.equals("number")) {
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			}

			if (xmlModel.getEditTextPassword(edittext_index) && i == 1) {
				editText.setTransformationMethod(new PasswordTransformationMethod());
			}

			if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(edittext_index))) {
				String mEdithintStr = xmlModel.getEditTextHint(edittext_index);

				editText.setEllipsize(TextUtils.TruncateAt.END);

				if (mEdithintStr.equals("DATA_XML")) {
					editText.setText(temp_str);
				} else {
					editText.setHint(mEdithintStr);
				}
			}

			// 텍스트 컬러정보 적용
			String editText_fontcolor = xmlModel
					.getEditTextColor(edittext_index);
			editText.setTextColor(DisplayUtil
					.convertColorResource(editText_fontcolor));

			String edittextsize = xmlModel.getEditTextSize(edittext_index);

			if (WMPCommon.isNotEmpty(edittextsize)) {
				int size = Integer.parseInt(edittextsize);
				editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size); // 폰트사이즈
			}

			editText.setNextFocusDownId(editTextIdx + 1);
			editTextIdx++;

			textList.add(editText);
			container.addView(editText);
			if (i == 0) { // - 가 들어갈 부분 처리! 패딩을 따로 만들어줘야 함
				TextView textView = new TextView(baseContext);

				int lParamsWidth1 = DisplayUtil.dipToPixel(baseContext, 13);
				int lParamsHeight1 = DisplayUtil.dipToPixel(baseContext, 40);
				LayoutParams lParams1 = new LinearLayout.LayoutParams(
						lParamsWidth1, lParamsHeight1, 0);

				textView.setLayoutParams(lParams1);
				textView.setTypeface(Typeface.MONOSPACE);
				container.addView(textView);
			}
		}
		editList.add(textList);
	}

	// 카드 번호
	public void addCardNumberType(LinearLayout container, int edittext_index,
			String temp) {

		// Four fields of 62 dip, with 4 dip gaps except after the last. The last field takes 3
		// characters when the maximum is 15 and 4 otherwise, so a 15-digit number splits 4+4+4+3.
		// Prefill cuts characters 0-4, 4-8, 8-12 and the rest, and only the third and fourth
		// fields are masked for password rows.
		ArrayList<EditText> textList = new ArrayList<EditText>();

		for (int i = 0; i < 4; i++) { // 카드 번호를 받기 위해 에디트텍스트 4개 구성

			EditText editText = new EditText(baseContext);
			int edittextRow = xmlModel.getEditTextLine(edittext_index); // row값
			int edittextWidth = DisplayUtil.dipToPixel(baseContext, 62);
			int edittextHeight = DisplayUtil.dipToPixel(baseContext, 40) * edittextRow;
			LayoutParams LLparams = new LinearLayout.LayoutParams(edittextWidth, edittextHeight, 0);
			MarginLayoutParams mlp = new MarginLayoutParams(LLparams);
			int leftMargin = DisplayUtil.dipToPixel(baseContext, 0);
			int topMargin = DisplayUtil.dipToPixel(baseContext, 0);

			int rightMargin;
			if(i==3) rightMargin = DisplayUtil.dipToPixel(baseContext, 0);
			else rightMargin = DisplayUtil.dipToPixel(baseContext, 4);

			int bottomMargin = DisplayUtil.dipToPixel(baseContext, 0);
			mlp.setMargins(leftMargin,topMargin,rightMargin,bottomMargin);
			editText.setLayoutParams(new LayoutParams(mlp));

			editText.setId(editTextIdx); // editText id값이 증가 하는추세
			int editTextId = editTextIdx;

			String edittextBackground = xmlModel
					.getEditTextBackground(edittext_index);

			if (WMPCommon.isNotEmpty(edittextBackground)) {
				Drawable userImg = setUserImg(siteDir, getContentResolver(),
						edittextBackground, getResources());
				setBackground(editText,userImg);

			}
			int maxSize = xmlModel.getEditTextMaxLength(edittext_index);

			InputFilter[] filterArray = new InputFilter[1];

			if (maxSize == 15 && i == 3) { // 15자리 카드번호는 마지막 칸을 3자리로 받는다

				filterArray[0] = new InputFilter.LengthFilter(3);
			} else {
				filterArray[0] = new InputFilter.LengthFilter(4);
			}

			String temp_str = "";

			if (temp.length() > 3 && i == 0)
				temp_str = temp.substring(0, 4);
			else if (temp.length() > 7 && i == 1)
				temp_str = temp.substring(4, 8);
			else if (temp.length() > 11 && i == 2)
				temp_str = temp.substring(8, 12);
			else if (temp.length() > 12 && i == 3)
				temp_str = temp.substring(12);

			editText.setFilters(filterArray);


			if (edittextRow > 1) { // 줄 표현 옵션

				editText.setLines(edittextRow);
				editText.setGravity(Gravity.TOP);
				editText.setSingleLine(false); // 1줄에서 2줄 이상으로 스크롤이 되게끔 처리
			} else {
				editText.setLines(edittextRow);
				editText.setSingleLine(true);
			}

			if (xmlModel.getEditTextKeyboardType(edittext_index)
					.equals("number")) {
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
			}

			if (xmlModel.getEditTextPassword(edittext_index) && (i == 2 || i == 3)) {
				editText.setTransformationMethod(new PasswordTransformationMethod());
			}

			if (WMPCommon.isNotEmpty(xmlModel.getEditTextHint(edittext_index))) {
				String mEdithintStr = xmlModel.getEditTextHint(edittext_index);
				editText.setEllipsize(TextUtils.TruncateAt.END);

				if (mEdithintStr.equals("DATA_XML")) {
					editText.setText(temp_str);
				} else {
					editText.setHint(mEdithintStr);
				}
			}

			// 앞 칸이 다 채워지면 다음 칸으로 포커스 이동
			if(i==0)
			{				
				// Each new field attaches a watcher to the field before it, so field k moves focus
				// to field k+1 once its length equals the maximum of template entry 0.
				m_editView = editText;				
			}
			else if(i==1)
			{
				m_editView2 = editText;
				
				m_editView.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						WiseLog.e(TAG,"addCardNumberType() => m_editView.getText().toString().length()  "+ xmlModel.getEditTextMaxLength(0));
						
						if(m_editView.getText().toString().length() == xmlModel.getEditTextMaxLength(0)){
							
							m_editView2.requestFocus();							
						}
					}					
					
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						
					}
				});
			}
			else if(i==2)
			{
				m_editView3 = editText;
				
				m_editView2.addTextChangedListener(new TextWatcher() {


					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						
						WiseLog.e(TAG,"m_editView.getText().toString().length()  "+ xmlModel.getEditTextMaxLength(0));

						if(m_editView2.getText().toString().length() == xmlModel.getEditTextMaxLength(0)){
							
							m_editView3.requestFocus();							
						}
					}					
					
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}
					
					@Override
					public void afterTextChanged(Editable s) {

					}
					
				});

			}
			else if(i==3)
			{
				m_editView4 = editText;
				
				m_editView3.addTextChangedListener(new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
						WiseLog.e(TAG,"m_editView.getText().toString().length()  "+ xmlModel.getEditTextMaxLength(0));

						if(m_editView3.getText().toString().length() == xmlModel.getEditTextMaxLength(0)){
							
							m_editView4.requestFocus();							
						}
					}					
					
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						
					}
					
					@Override
					public void afterTextChanged(Editable s) {

					}
				});
			}

			// 텍스트 컬러정보 적용
			String editText_fontcolor = xmlModel
					.getEditTextColor(edittext_index);
			editText.setTextColor(DisplayUtil
					.convertColorResource(editText_fontcolor));

			String edittextsize = xmlModel.getEditTextSize(edittext_index);

			if (WMPCommon.isNotEmpty(edittextsize)) {
				int size = Integer.parseInt(edittextsize);
				editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size); // 폰트사이즈
			}

			editText.setNextFocusDownId(editTextIdx + 1);
			editTextIdx++;

			textList.add(editText);
			container.addView(editText);

		}

		editList.add(textList);
	}

	@Override
	protected void onPause() {

		WiseLog.e(TAG,"onPause");
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();

	}

}
