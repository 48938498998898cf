package kr.co.sellefen.wiseportal.library.common;

import android.os.Environment;

/** Constants and shared flags of the library. */
public class WMConst {

	/** Storage root under which the library keeps "/wisemobile/<site>/…". */
	public static String STORAGE_PAHT = Environment.getExternalStorageDirectory().getAbsolutePath();

	/** Addon files a template may name in its addons attribute. */
	public static final String[] ADDONSLIST = { "shortkey.txt", "checkunit" };

	/** Preference key of the package name recorded at the last start. */
	public static final String PACKAGE_NAME = "wisemobile_package_name";

	/** True while a template or resource download runs. */
	public static boolean isDownload = false;
}
