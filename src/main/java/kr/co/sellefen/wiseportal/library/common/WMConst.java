package kr.co.sellefen.wiseportal.library.common;

import android.os.Environment;

/** Constants and shared flags of the library. */
public class WMConst {

	/** Storage root under which the library keeps "/wisemobile/<site>/…". */
	public static String STORAGE_PAHT = Environment.getExternalStorageDirectory().getAbsolutePath();

	/** Addons a template may name: its .txt files and the drawing variants the templates know. */
	public static final String[] ADDONSLIST = { "shortkey.txt", "checkunit", "flexible01", "ibksearch", "loanbutton1",
			"loanbutton2", "loanbutton3", "loanbutton4", "mybutton", "mybutton_flexible", "reverse" };

	/** Preference key of the package name recorded at the last start. */
	public static final String PACKAGE_NAME = "wisemobile_package_name";

	/** True while a template or resource download runs. */
	public static boolean isDownload = false;
}
