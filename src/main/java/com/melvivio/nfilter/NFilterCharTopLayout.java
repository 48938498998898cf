package com.melvivio.nfilter;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * The area above the character keypad; as for the numeric keypad, with the keypad background
 * colour and the half-screen layout of large tablets placed above a given view.
 */
public class NFilterCharTopLayout extends NFilterNumTopLayout {

	public String bgKeyPadColor;

	public NFilterCharTopLayout(Activity activity, String packageName) {
		super(activity, packageName);
	}

	public void xlargeFullScreenOrientationLandscape(int btnHeight) {
		setInputHeight(btnHeight > 0 ? btnHeight : ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * mode is the screen's layout mode; the top area gets half the screen width, the input row
	 * the key height, and it ends at bottomY (the window y of the view below it).
	 */
	public void xlargeHalfScreenOrientation(String mode, int btnHeight, int bottomY) {
		xlargeHalfScreenOrientation();
		setInputHeight(btnHeight);
		if (root != null && bottomY > 0) {
			root.setY(Math.max(0, bottomY - root.getHeight()));
		}
	}
}
