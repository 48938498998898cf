package kr.co.sellefen.wiseportal.library.common;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;

import org.apache.http.NameValuePair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import kr.co.sellefen.wiseportal.library.parser.SiteInfoParsing;
import kr.co.sellefen.wiseportal.library.parser.SiteInfoXMLModel;

/**
 * The library's settings, device facts and the calls it makes to the site server over HTTPS.
 *
 * The site server is a setting: the preference "site_server_info" of "wisemobile_preference",
 * or else the app's string resource "wisemobile_site_server", each holding
 * "ip#mobile_port#update_port#ssl_port#site_code#package".
 */
public class WMPCommon {

	private static final String TAG = "WMPCommon";
	private static final String LIBRARY_VERSION = "1.0.0.1";
	private static final String PROPERTIES_FILE = "smartars.properties";

	/** Session key of the site server's socket packets (issued by cipher/insertphoneinfo). */
	public static byte[] AES_KEY = null;

	/** Key of the parameters posted to the site server; read from the app's setting. */
	public static byte[] HTTP_AES_KEY = null;

	/** Public key of the secure keypad, sent by the site server. */
	public static String NFILTER_PUBLIC_KEY = "";

	/** How the current template screen was started (0 when nothing is pending). */
	public static int n_startType = 0;

	/** The six site-server values, or null when the setting is missing or malformed. */
	public static String[] getSiteServerInfo(Context context) {
		SharedPreferences pref = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE);
		String value = pref.getString("site_server_info", "");
		if (isEmpty(value)) {
			int id = context.getResources().getIdentifier("wisemobile_site_server", "string", context.getPackageName());
			value = id != 0 ? context.getString(id) : "";
		}
		String[] parts = value.split("#", -1);
		return parts.length == 6 ? parts : null;
	}

	/** One site-server value: 0 ip, 1 mobile port, 2 update port, 3 ssl port, 4 site code, 5 package. */
	public static String getSiteServerInfo(Context context, int index) {
		String[] info = getSiteServerInfo(context);
		if (info == null || index < 0 || index >= info.length) {
			return "";
		}
		return info[index];
	}

	/** The configured site's entry of its downloaded m_site_info.xml, or null. */
	public static SiteInfoXMLModel getSiteInfo(Context context) {
		String code = getSiteServerInfo(context, 4);
		return findSite(code);
	}

	private static SiteInfoXMLModel findSite(String code) {
		if (isEmpty(code)) {
			return null;
		}
		String path = WMConst.STORAGE_PAHT + File.separator + "/wisemobile" + File.separator + "siteinfo"
				+ File.separator + code + File.separator + "m_site_info.xml";
		if (!new File(path).exists()) {
			return null;
		}
		try {
			SiteInfoParsing parser = new SiteInfoParsing();
			parser.xmlPullParsingResponseBody(path);
			for (SiteInfoXMLModel m : parser.getSiteList()) {
				if (code.equals(m.getSiteCode())) {
					return m;
				}
			}
		} catch (Exception e) {
			WiseLog.e(TAG, "site info parsing error " + e.getMessage());
		}
		return null;
	}

	/** The package of the app that serves the site: its site info, else the setting. */
	public static String getSitePackageName(Context context, String siteCode) {
		SiteInfoXMLModel m = findSite(siteCode);
		if (m != null && isNotEmpty(m.getSitePackage())) {
			return m.getSitePackage();
		}
		if (siteCode != null && siteCode.equals(getSiteServerInfo(context, 4))) {
			return getSiteServerInfo(context, 5);
		}
		return "";
	}

	public static boolean isPackageInstalled(Context context, String packageName) {
		if (isEmpty(packageName)) {
			return false;
		}
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static String getVersionXmlUrl(String ip, String sslPort, String siteCode) {
		return "https://" + ip + ":" + sslPort + File.separator + siteCode + File.separator + "version.xml";
	}

	public static String getLibraryVersion() {
		return LIBRARY_VERSION;
	}

	/** The library version last recorded for this app, else the built-in one. */
	public static String getLibraryVersion(Context context) {
		String v = context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE).getString("compact_version", "");
		return isEmpty(v) ? LIBRARY_VERSION : v;
	}

	public static String getAppVersionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** The phone's own number in domestic form (+82 10… becomes 010…), or "". */
	public static String getPhoneInfo(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String number = null;
		try {
			number = tm == null ? null : tm.getLine1Number();
		} catch (SecurityException e) {
			WiseLog.e(TAG, "no permission for the phone number");
		}
		if (number == null) {
			return "";
		}
		number = number.replaceAll("[^0-9+]", "");
		if (number.startsWith("+82")) {
			number = "0" + number.substring(3);
		}
		return number;
	}

	/** The phone permissions the library needs; the value names the caller in the log. */
	public static boolean checkPermisson(Context context, int requestCode) {
		return check(context, requestCode);
	}

	public static boolean check(Context context, int requestCode) {
		String[] needed = { Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE };
		for (String p : needed) {
			if (context.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
				WiseLog.d(TAG, "permission missing (" + requestCode + "): " + p);
				return false;
			}
		}
		return true;
	}

	/**
	 * The site's version triple recorded in the shared properties file, when there is none in
	 * this app's preferences yet; else the given value.
	 */
	public static String checkDownloadVersion(Context context, String siteCode, String current) {
		String v = loadProperties().getProperty("version." + siteCode, "");
		return isEmpty(v) ? current : v;
	}

	/** The "visible" value of the shared properties file ("true"/"false", "" when unset). */
	public static String getSmartArsProperties() {
		return loadProperties().getProperty("visible", "");
	}

	public static void writeProperties(Context context, boolean visible) {
		Properties p = loadProperties();
		p.setProperty("visible", visible ? "true" : "false");
		File dir = new File(WMConst.STORAGE_PAHT + "/wisemobile");
		dir.mkdirs();
		try {
			OutputStream out = new FileOutputStream(new File(dir, PROPERTIES_FILE));
			try {
				p.store(out, null);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			WiseLog.e(TAG, "writeProperties " + e.getMessage());
		}
	}

	private static Properties loadProperties() {
		Properties p = new Properties();
		File f = new File(WMConst.STORAGE_PAHT + "/wisemobile/" + PROPERTIES_FILE);
		if (f.exists()) {
			try {
				InputStream in = new FileInputStream(f);
				try {
					p.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				WiseLog.e(TAG, "loadProperties " + e.getMessage());
			}
		}
		return p;
	}

	/** Posts the parameters as a form; true on an HTTP 200 answer. */
	public static boolean sendReport(Context context, String url, List<NameValuePair> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			if (params != null) {
				for (NameValuePair p : params) {
					if (body.length() > 0) body.append('&');
					body.append(URLEncoder.encode(p.getName(), "UTF-8")).append('=')
							.append(URLEncoder.encode(p.getValue() == null ? "" : p.getValue(), "UTF-8"));
				}
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			int code = conn.getResponseCode();
			WiseLog.d(TAG, "sendReport " + url + " => " + code);
			return code == HttpURLConnection.HTTP_OK;
		} catch (IOException e) {
			WiseLog.e(TAG, "sendReport " + url + " " + e.getMessage());
			return false;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	public static boolean isConnectNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isWifeNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean mediaMount() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void DeleteRecursive(File file) {
		if (file == null || !file.exists()) {
			return;
		}
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File c : children) {
					DeleteRecursive(c);
				}
			}
		}
		file.delete();
	}

	/** A resource id of the app by type and name (0 when missing); needs WMCommon.setContext. */
	public static int getResourseIdByName(String packageName, String type, String name) {
		Context context = WMCommon.getContext();
		if (context == null) {
			return 0;
		}
		return context.getResources().getIdentifier(name, type, packageName);
	}

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	public static boolean isNotEmpty(String s) {
		return !isEmpty(s);
	}

	public static boolean isNull(String s) {
		return s == null || s.equals("null");
	}

	public static boolean isNotNull(String s) {
		return !isNull(s);
	}

	public static String toUpperCase(String s) {
		return s == null ? "" : s.toUpperCase();
	}
}
