package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterView;
import com.melvivio.nfilter.command.view.NFilterViewTO;

/**
 * Entry point of the secure keypad for a screen. The setters collect the options; onNFilter opens
 * a full-screen keypad (NFilterNum, NFilterChar or NFilterSerialNum by keypad type) for a result,
 * onViewNFilter shows the keypad inside the screen, at its bottom, and reports each event to the
 * listener set with setOnClickListener.
 */
public class NFilter {

	public static final long KEYPAD_NUM = -2516352365369848050L;
	public static final long KEYPAD_SERIAL_NUM = -2515736638855147762L;
	public static final long KEYPAD_CHAR = 6868156910171058480L;

	private final Context context;
	private final NFilterViewTO viewTO = new NFilterViewTO();
	private FrameLayout keypadContainer;
	private NFilterView nFilterView;

	private String desc = "";
	private String editTextParam;
	private int editViewHeight;
	private int editViewSize;
	private String customEditViewLayout = "";

	public NFilter(Context context) {
		this.context = context;
		viewTO.setMaxLength(16);
	}

	/** Forgets the server key of the last keypad; the keypad screens call it when they close. */
	public static void initalize() {
		NFilterIP.clearServerPublicKey();
	}

	public void setPublicKey(String publicKey) {
		viewTO.setServerXMLPublickKey(publicKey);
	}

	public void setMaxLength(int maxLength) {
		viewTO.setMaxLength(maxLength);
	}

	public void setDesc(String desc) {
		this.desc = desc == null ? "" : desc;
	}

	public void setPlainDataEnable(boolean enable) {
		viewTO.setPlainData(enable);
	}

	public void setOnClickListener(NFilterOnClickListener listener) {
		viewTO.setnFilterOnClickListener(listener);
	}

	public void setEditTextParam(int width, int height, int margin) {
		editTextParam = width + "," + height + "," + margin;
	}

	public void setEditViewHeight(int height) {
		editViewHeight = height;
	}

	public void setEditViewSize(int size) {
		editViewSize = size;
	}

	public void setCustomEditViewLayout(String layoutName) {
		customEditViewLayout = layoutName == null ? "" : layoutName;
	}

	public void setPreButtonLayout(int width, int height) {
		viewTO.setPreButtonLayout(width + "," + height);
	}

	public void setNextButtonLayout(int width, int height) {
		viewTO.setNextButtonLayout(width + "," + height);
	}

	public void setDoneButtonLayout(int width, int height) {
		viewTO.setDoneButtonLayout(width + "," + height);
	}

	public void setNumKeyPadButtonHeight(int height) {
		viewTO.setNumKeyPadButtonHeight(height);
	}

	public void setTopToolbarHeight(int height) {
		viewTO.setCustomTopToolbar(true);
		viewTO.setTopToolbarHeight(height);
	}

	/**
	 * Opens the full-screen keypad of the type for the host screen's onActivityResult under
	 * requestCode. The field view is the one being filled; an unknown type opens nothing.
	 */
	public void onNFilter(View view, long keypadType, int requestCode) {
		Class<?> screen;
		if (keypadType == KEYPAD_NUM) {
			screen = NFilterNum.class;
		} else if (keypadType == KEYPAD_CHAR) {
			screen = NFilterChar.class;
		} else if (keypadType == KEYPAD_SERIAL_NUM) {
			screen = NFilterSerialNum.class;
		} else {
			return;
		}
		((Activity) context).startActivityForResult(new Intent(context, screen), requestCode);
	}

	/** Shows the keypad of the type at the bottom of the host screen. */
	public void onViewNFilter(long keypadType) {
		Activity activity = (Activity) context;
		if (keypadContainer == null) {
			keypadContainer = new FrameLayout(activity);
			FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
			content.addView(keypadContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		}
		keypadContainer.removeAllViews();
		viewTO.setKeypadType(keypadType);
		viewTO.setView(keypadContainer);
		nFilterView = new NFilterView(activity, viewTO);
	}

	/** View.VISIBLE while the in-screen keypad shows, else View.GONE. */
	public int isNFilterViewVisibility() {
		return keypadContainer == null ? View.GONE : keypadContainer.getVisibility();
	}

	/** Hides (View.GONE) or shows the in-screen keypad; false when there is none (the USIM screens unbox the answer). */
	public boolean nFilterClose(int visibility) {
		if (keypadContainer == null) {
			return false;
		}
		keypadContainer.setVisibility(visibility);
		return true;
	}

	/** Drops the in-screen keypad and what was typed into it. */
	public void nFilterClear() {
		viewTO.setClickData(new byte[0]);
		if (keypadContainer != null) {
			keypadContainer.removeAllViews();
		}
		nFilterView = null;
	}
}
