package com.melvivio.antivirus;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;

import java.io.File;

/**
 * Rooting check of the keypad screens: reports whether this device shows the usual signs of root
 * access (an su binary on the system paths, a build signed with test keys) and, when asked, warns
 * the user. It only warns; the keypad goes on either way.
 */
public class DroidxRooting {

	private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
			"/system/app/Superuser.apk", "/data/local/xbin/su", "/data/local/bin/su"};

	private final Activity activity;

	public DroidxRooting(Activity activity) {
		this.activity = activity;
	}

	/** Whether the device looks rooted; with showAlert, a rooted device also gets a warning. */
	public boolean rooting(boolean showAlert) {
		boolean rooted = isRooted();
		if (rooted && showAlert && !activity.isFinishing()) {
			new AlertDialog.Builder(activity)
					.setMessage("루팅된 단말기입니다. 입력 정보가 노출될 수 있으니 주의하세요.")
					.setPositiveButton(android.R.string.ok, null)
					.show();
		}
		return rooted;
	}

	private static boolean isRooted() {
		if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
			return true;
		}
		for (String path : SU_PATHS) {
			if (new File(path).exists()) {
				return true;
			}
		}
		return false;
	}
}
