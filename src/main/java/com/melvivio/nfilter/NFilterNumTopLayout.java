package com.melvivio.nfilter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The area above a full-screen keypad: the description, the input field (two fields for a split
 * number, one box per character for a custom edit view) and the OK and Cancel buttons. The screen
 * sets the public options, then init builds the views at the top of its content; the orientation
 * methods size the input row for the screen size and orientation.
 */
public class NFilterNumTopLayout {

	protected final Activity activity;
	protected final String packageName;

	public String title = "";
	public String descColor;
	public int descSize;
	public String descSecond = "";
	public String descSecondColor;
	public int descSecondSize;
	public int editViewSize;
	public int editViewHeight;
	public int gravity = Gravity.LEFT;
	public boolean isOkCancelChange;
	public boolean isDynamicCustomLogoLayout;
	public Bitmap nfLogo;
	public boolean focusable;
	public boolean isCustomDisplay;
	public boolean isCustomLogoLayout;
	public String bgColor;
	public String customLogoInfo;
	public String okButtonParam;
	public String cancelButtonParam;
	public String editTextParam;
	public int customKeypadWidth;
	public int customKeypadLeftMargin;
	public int customKeypadRightMargin;
	public int customKeypadGravity;
	public boolean isIDCardNum;
	public boolean leftField;
	public boolean rightField;
	public int customEditViewLayoutCount;
	public String customEditViewLayoutName = "";
	public int serialNumberEditViewLayoutCount;
	public int[] serialNumberEditViewLayoutInput;
	public String serialNumberEditViewLayoutName = "";

	public TextView _tv_desc;
	public EditText _editText;
	public EditText _editText2;
	public EditText[] customEditText;
	public Button _ok_btn;
	public Button _cancel_btn;

	protected LinearLayout root;
	protected LinearLayout inputRow;

	public NFilterNumTopLayout(Activity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}

	public void init() {
		root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(parseColor(bgColor, Color.WHITE));

		if (nfLogo != null) {
			ImageView logo = new ImageView(activity);
			logo.setImageBitmap(nfLogo);
			root.addView(logo);
		}
		_tv_desc = text(title, descColor, descSize);
		root.addView(_tv_desc);
		if (descSecond != null && !descSecond.equals("")) {
			root.addView(text(descSecond, descSecondColor, descSecondSize));
		}

		inputRow = new LinearLayout(activity);
		inputRow.setOrientation(LinearLayout.HORIZONTAL);
		inputRow.setGravity(gravity);
		if (customEditViewLayoutCount > 0 && !customEditViewLayoutName.equals("")) {
			customEditText = new EditText[customEditViewLayoutCount];
			for (int i = 0; i < customEditText.length; i++) {
				customEditText[i] = field();
				inputRow.addView(customEditText[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			}
		}
		_editText = field();
		_editText.setGravity(gravity);
		inputRow.addView(_editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		_editText2 = field();
		_editText2.setVisibility(isIDCardNum || leftField || rightField ? View.VISIBLE : View.GONE);
		inputRow.addView(_editText2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		if (customEditText != null) {
			_editText.setVisibility(View.GONE);
			_editText2.setVisibility(View.GONE);
		}
		root.addView(inputRow);

		LinearLayout buttons = new LinearLayout(activity);
		_ok_btn = new Button(activity);
		_ok_btn.setText(android.R.string.ok);
		_cancel_btn = new Button(activity);
		_cancel_btn.setText(android.R.string.cancel);
		// With isOkCancelChange, Cancel comes first.
		buttons.addView(isOkCancelChange ? _cancel_btn : _ok_btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(isOkCancelChange ? _ok_btn : _cancel_btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		root.addView(buttons);

		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
		if (focusable) {
			_editText.requestFocus();
		}
	}

	public void normalOrientationPortait(int btnHeight) {
		setInputHeight(btnHeight);
	}

	public void normalOrientationLandscape() {
		setInputHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/** Same as normalOrientationLandscape. */
	public void nomalOrientationLandscape() {
		normalOrientationLandscape();
	}

	public void smallOrientationPortait(int btnHeight) {
		setInputHeight(btnHeight * 3 / 4);
	}

	public void smallOrientationLandscape() {
		setInputHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		_tv_desc.setVisibility(View.GONE);
	}

	public void xlargeFullScreenOrientationPortait(int btnHeight) {
		setInputHeight(btnHeight);
	}

	public void xlargeFullScreenOrientationLandscape() {
		setInputHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	public void xlargeHalfScreenOrientation() {
		root.getLayoutParams().width = activity.getResources().getDisplayMetrics().widthPixels / 2;
		root.requestLayout();
	}

	/** editViewHeight, when set, wins over the height the screen size gives. */
	protected void setInputHeight(int height) {
		if (inputRow == null) {
			return;
		}
		ViewGroup.LayoutParams params = inputRow.getLayoutParams();
		params.height = editViewHeight > 0 ? editViewHeight : height;
		inputRow.setLayoutParams(params);
	}

	protected EditText field() {
		EditText edit = new EditText(activity);
		edit.setInputType(InputType.TYPE_NULL);
		edit.setSingleLine(true);
		edit.setCursorVisible(true);
		if (editViewSize > 0) {
			edit.setTextSize(TypedValue.COMPLEX_UNIT_DIP, editViewSize);
		}
		return edit;
	}

	protected TextView text(String value, String color, int size) {
		TextView view = new TextView(activity);
		view.setText(value);
		view.setTextColor(parseColor(color, Color.BLACK));
		if (size > 0) {
			view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		}
		return view;
	}

	protected static int parseColor(String color, int fallback) {
		if (color == null || color.equals("")) {
			return fallback;
		}
		try {
			return Color.parseColor(color);
		} catch (IllegalArgumentException e) {
			return fallback;
		}
	}
}
