package kr.co.sellefen.wiseportal.library.barcode.integration;

import android.app.Activity;
import android.content.Intent;

import kr.co.sellefen.wiseportal.library.barcode.CaptureActivity;

/** Opens the library's scanner; the result comes back to the activity under REQUEST_CODE. */
public class IntentIntegrator {

	/** The request code the template screens read a scan result under. */
	public static final int REQUEST_CODE = 65535;

	public static void initiateScan(Activity activity) {
		activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_CODE);
	}
}
