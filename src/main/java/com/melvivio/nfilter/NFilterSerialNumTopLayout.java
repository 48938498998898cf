package com.melvivio.nfilter;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The area above the serial-number (account, card) keypad; as for the numeric keypad.
 */
public class NFilterSerialNumTopLayout extends NFilterNumTopLayout {

	public NFilterSerialNumTopLayout(Activity activity, String packageName) {
		super(activity, packageName);
	}

	public void xlargeFullScreenOrientationLandscape(int btnHeight) {
		setInputHeight(btnHeight > 0 ? btnHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
	}
}
