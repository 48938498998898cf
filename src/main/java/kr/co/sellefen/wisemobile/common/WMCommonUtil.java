package kr.co.sellefen.wisemobile.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import kr.co.sellefen.wiseportal.library.common.DisplayUtil;
import kr.co.sellefen.wiseportal.library.common.WMConst;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;
import kr.co.sellefen.wiseportal.library.link.OnApplyDataListener;
import kr.co.sellefen.wiseportal.library.parser.DataXMLModel;
import kr.co.sellefen.wiseportal.library.parser.TemplateXMLModel;
import kr.co.sellefen.wiseportal.library.service.WMResourceCheckService;
import kr.co.sellefen.wiseportal.library.service.WMService;
import kr.co.sellefen.wiseportal.library.service.WMUpdateService;
import kr.co.sellefen.wiseportal.library.template.Template01;
import kr.co.sellefen.wiseportal.library.template.Template02;
import kr.co.sellefen.wiseportal.library.template.Template03;
import kr.co.sellefen.wiseportal.library.template.Template04;
import kr.co.sellefen.wiseportal.library.template.Template05;
import kr.co.sellefen.wiseportal.library.template.Template06;
import kr.co.sellefen.wiseportal.library.template.Template07;
import kr.co.sellefen.wiseportal.library.template.Template08;
import kr.co.sellefen.wiseportal.library.template.Template11;
import kr.co.sellefen.wiseportal.library.template.Template17;
import kr.co.sellefen.wiseportal.library.template.Template18;
import kr.co.sellefen.wiseportal.library.template.Template19;
import kr.co.sellefen.wiseportal.library.template.Template20;
import kr.co.sellefen.wiseportal.library.template.Template28;
import kr.co.sellefen.wiseportal.library.template.Template30;

/**
 * The library's shared helpers: the packets of the site-server session, its AES layer and
 * frames, the services and template screens, calls and audio, the site's files, and the
 * drawing of the simple template screens (02, 04-08, 19, 20).
 *
 * Packets are '`'-separated: phone number, protocol version, sender class ("1" the phone,
 * "2" the server), category (A session, B IVR, C stand-alone, D agent, E end, U update), sub
 * code, then the data fields. A frame on the socket is a 4-digit length, a type byte and the
 * body (the AES/Base64 text of a packet); on the update port a frame is the 4-digit length and
 * the plain packet.
 */
public class WMCommonUtil {

	private static final String TAG = "WMCommonUtil";
	private static final String SEP = "`";

	// ----------------------------------------------------------------- packets

	public static String makePacket(String phone, String version, String category, String sub, String data) {
		return phone + SEP + version + SEP + "1" + SEP + category + SEP + sub + SEP + data;
	}

	public static String makePacket(String phone, String version, String category, String sub, String data1, String data2) {
		return makePacket(phone, version, category, sub, data1) + SEP + data2;
	}

	public static String makePacket(String phone, String version, String category, String sub, String data1, String data2, String data3) {
		return makePacket(phone, version, category, sub, data1, data2) + SEP + data3;
	}

	/** Asks the server to start the service of the app-push (APS) code. */
	public static String makeAPSPacket(String phone, String serviceCode) {
		return makePacket(phone, "1", "A", "S", serviceCode);
	}

	/** Ends the session. */
	public static String makeEndPacket(String phone) {
		return makePacket(phone, "1", "E", "1", "");
	}

	/** Header of a file upload; category by app state (B IVR, C stand-alone, D agent). */
	public static String makeSendPacket(String phone, String category) {
		return makePacket(phone, "1", category, "6", "file");
	}

	/** Sends the end packet on the session socket, then clears the collected data. */
	public static void sendCallEndPacket(Context context) {
		WiseSingleton instance = WiseSingleton.getInstance(context);
		Socket socket = instance.getWiseSocket();
		if (socket != null && socket.isConnected()) {
			WiseMobileSocket wmSocket = new WiseMobileSocket();
			wmSocket.WVsock(socket);
			try {
				wmSocket.TCP_Send(context, makeEndPacket(getPhoneInfo(context)));
			} catch (Exception e) {
				WiseLog.e(TAG, "sendCallEndPacket " + e.getMessage());
			}
		}
		instance.initTotalSendData();
	}

	/** The collected values (WiseSingleton.getTotalSendData), one per key; null when there are none. */
	public static String[] splitResultData(String values, String keys) {
		if (isEmpty(values)) {
			return null;
		}
		return values.split(SEP, -1);
	}

	/** A frame: 4-digit length of (type byte + body), the type byte, the body. */
	public static byte[] dataLength(String body, byte type) {
		byte[] data = body.getBytes();
		return frame(type, data, data.length);
	}

	/** A frame whose body is a packet header followed by raw bytes (a file chunk). */
	public static byte[] dataLength(String header, byte[] buffer, int length, byte type) {
		byte[] head = header.getBytes();
		byte[] body = new byte[head.length + length];
		System.arraycopy(head, 0, body, 0, head.length);
		System.arraycopy(buffer, 0, body, head.length, length);
		return frame(type, body, body.length);
	}

	private static byte[] frame(byte type, byte[] body, int length) {
		byte[] out = new byte[5 + length];
		byte[] len = String.format(Locale.US, "%04d", length + 1).getBytes();
		System.arraycopy(len, 0, out, 0, 4);
		out[4] = type;
		System.arraycopy(body, 0, out, 5, length);
		return out;
	}

	/** An update-port frame: 4-digit length, then the plain packet. */
	public static byte[] dataLengthupdate(String packet) {
		byte[] data = packet.getBytes();
		byte[] out = new byte[4 + data.length];
		System.arraycopy(String.format(Locale.US, "%04d", data.length).getBytes(), 0, out, 0, 4);
		System.arraycopy(data, 0, out, 4, data.length);
		return out;
	}

	public static String BytesToString(byte[] data) {
		return data == null ? "" : new String(data);
	}

	// ----------------------------------------------------------------- AES

	public static String AES_Encode(String plain, byte[] key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	/** Decodes Base64 AES text; trailing NULs of a receive buffer are ignored. "" on failure. */
	public static String AES_Decode(String encoded, byte[] key) {
		byte[] plain = AES_Decode(encoded == null ? null : encoded.getBytes(), key);
		if (plain == null) {
			return "";
		}
		try {
			return new String(plain, "UTF-8");
		} catch (IOException e) {
			return "";
		}
	}

	public static byte[] AES_Decode(byte[] encoded, byte[] key) {
		if (encoded == null || key == null) {
			return null;
		}
		int end = encoded.length;
		while (end > 0 && (encoded[end - 1] == 0 || encoded[end - 1] == '\n' || encoded[end - 1] == '\r')) {
			end--;
		}
		try {
			byte[] raw = Base64.decode(new String(encoded, 0, end, "US-ASCII"), Base64.NO_WRAP);
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
			return cipher.doFinal(raw);
		} catch (Exception e) {
			WiseLog.e(TAG, "AES_Decode " + e.getMessage());
			return null;
		}
	}

	/** The same parameters with each value AES-encoded under the key. */
	public static List<NameValuePair> getAESEncodeValue(List<NameValuePair> params, byte[] key) {
		List<NameValuePair> out = new ArrayList<NameValuePair>();
		for (NameValuePair p : params) {
			try {
				out.add(new BasicNameValuePair(p.getName(), AES_Encode(p.getValue() == null ? "" : p.getValue(), key)));
			} catch (Exception e) {
				throw new IllegalStateException("AES key missing or invalid", e);
			}
		}
		return out;
	}

	public static String getSSLUrl(String ip, String port) {
		return "https://" + ip + ":" + port + "/";
	}

	/**
	 * Asks the site server for this session's packet key (cipher/insertphoneinfo); the answer is the key
	 * in Base64. Null when the server refuses or cannot be reached.
	 */
	public static byte[] downloadKey(String sslUrl, String registrationId, String phone, String version) {
		HttpURLConnection conn = null;
		try {
			String body = "phonekey=" + URLEncoder.encode(phone, "UTF-8") + "&device_token="
					+ URLEncoder.encode(registrationId, "UTF-8") + "&app_version=" + URLEncoder.encode(version, "UTF-8");
			conn = (HttpURLConnection) new URL(sslUrl + "cipher/insertphoneinfo").openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			String text = new String(readAll(conn.getInputStream()), "UTF-8").trim();
			byte[] key = Base64.decode(text, Base64.NO_WRAP);
			return key.length == 16 || key.length == 24 || key.length == 32 ? key : null;
		} catch (Exception e) {
			WiseLog.e(TAG, "downloadKey " + e.getMessage());
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/** Downloads a file (URL) into "<root>/download"; null on failure. */
	public static File downloadFile(String url) {
		HttpURLConnection conn = null;
		try {
			File dir = new File(rootPath() + "download");
			dir.mkdirs();
			File target = new File(dir, url.substring(url.lastIndexOf('/') + 1));
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			OutputStream out = new FileOutputStream(target);
			try {
				out.write(readAll(conn.getInputStream()));
			} finally {
				out.close();
			}
			return target;
		} catch (IOException e) {
			WiseLog.e(TAG, "downloadFile " + e.getMessage());
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	// ----------------------------------------------------------------- services and screens

	/** Starts one of the library's services by its action, inside this app. */
	public static void startService(Context context, Intent intent) {
		if (intent.getComponent() == null) {
			intent.setPackage(context.getPackageName());
		}
		context.startService(intent);
	}

	private static boolean isServiceRunning(Context context, Class<?> service) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return false;
		}
		List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(Integer.MAX_VALUE);
		if (list == null) {
			return false;
		}
		for (ActivityManager.RunningServiceInfo info : list) {
			if (info.service != null && service.getName().equals(info.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/** True while the session service (WMService) runs. */
	public static boolean getService(Context context) {
		return isServiceRunning(context, WMService.class);
	}

	public static boolean getUpdateService(Context context) {
		return isServiceRunning(context, WMUpdateService.class);
	}

	public static boolean getResourceCheckService(Context context) {
		return isServiceRunning(context, WMResourceCheckService.class);
	}

	/** The screen of a template id ("02", "2", "18"…), or null for an id the library has none for. */
	public static Intent templateId(Context context, String templateId) {
		int id;
		try {
			id = Integer.parseInt(templateId.trim());
		} catch (NumberFormatException e) {
			return null;
		}
		Class<?> screen;
		switch (id) {
			case 1: screen = Template01.class; break;
			case 2: screen = Template02.class; break;
			case 3: screen = Template03.class; break;
			case 4: screen = Template04.class; break;
			case 5: screen = Template05.class; break;
			case 6: screen = Template06.class; break;
			case 7: screen = Template07.class; break;
			case 8: screen = Template08.class; break;
			case 11: screen = Template11.class; break;
			case 17: screen = Template17.class; break;
			case 18: screen = Template18.class; break;
			case 19: screen = Template19.class; break;
			case 20: screen = Template20.class; break;
			case 28: screen = Template28.class; break;
			case 30: screen = Template30.class; break;
			default: return null;
		}
		return new Intent(context, screen);
	}

	/** True when one of this app's task tops or bases is the named activity ("*": any task of the app). */
	public static boolean checkRunningActivity(Context context, String activityName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return false;
		}
		if ("*".equals(activityName)) {
			return !am.getAppTasks().isEmpty();
		}
		for (ActivityManager.AppTask task : am.getAppTasks()) {
			ActivityManager.RecentTaskInfo info = task.getTaskInfo();
			if ((info.topActivity != null && info.topActivity.getClassName().endsWith(activityName))
					|| (info.baseActivity != null && info.baseActivity.getClassName().endsWith(activityName))) {
				return true;
			}
		}
		return false;
	}

	/** True when the named activity is on top of one of this app's tasks. */
	public static boolean checkRunningTopActivity(Context context, String activityName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (am == null) {
			return false;
		}
		for (ActivityManager.AppTask task : am.getAppTasks()) {
			ActivityManager.RecentTaskInfo info = task.getTaskInfo();
			if (info.topActivity != null && info.topActivity.getClassName().endsWith(activityName)) {
				return true;
			}
		}
		return false;
	}

	/** Ends the session: the end packet, then the session, update and template services stop. */
	public static void closeSmartArs(Context context) {
		sendCallEndPacket(context);
		String pkg = context.getPackageName();
		for (String action : new String[] { ".WMSERVICE", ".WMUPDATESERVICE", ".TEMPLATE_SERVICE" }) {
			Intent stop = new Intent(pkg + action);
			stop.setPackage(pkg);
			context.stopService(stop);
		}
		WiseSingleton.getInstance(context).setIvrFlg(false);
	}

	/** Hangs up the call (where the app may) and ends the session. */
	public static void callEndCloseSmartArs(Context context) {
		TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
		try {
			if (tm != null) {
				tm.endCall();
			}
		} catch (SecurityException e) {
			WiseLog.e(TAG, "endCall not allowed");
		}
		closeSmartArs(context);
	}

	public static boolean isCallState(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			return tm != null && tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
		} catch (SecurityException e) {
			return false;
		}
	}

	/** Brings the call screen back (with its dial pad hidden). */
	public static void showCallScreen(Context context) {
		TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
		try {
			if (tm != null) {
				tm.showInCallScreen(false);
			}
		} catch (SecurityException e) {
			WiseLog.e(TAG, "showInCallScreen not allowed");
		}
	}

	public static boolean isSpeakerPhoneOn(Context context) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		return am != null && am.isSpeakerphoneOn();
	}

	public static void setSpeakerPhoneOn(Context context, boolean on) {
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		if (am != null) {
			am.setSpeakerphoneOn(on);
		}
	}

	public static String getPhoneInfo(Context context) {
		return WMPCommon.getPhoneInfo(context);
	}

	public static String getAppVersionName(Context context) {
		return WMPCommon.getAppVersionName(context);
	}

	public static boolean isConnectNetwork(Context context) {
		return WMPCommon.isConnectNetwork(context);
	}

	public static int getResourseIdByName(String packageName, String type, String name) {
		return WMPCommon.getResourseIdByName(packageName, type, name);
	}

	// ----------------------------------------------------------------- files

	/** "<storage>/wisemobile/" */
	public static String rootPath() {
		return WMConst.STORAGE_PAHT + "/wisemobile/";
	}

	/** Folder of a site's templates and .txt addons. */
	public static String workPath(String siteDir) {
		return rootPath() + siteDir + "/";
	}

	/** A template or .txt file of a site. */
	public static String parsingPath(String siteDir, String fileName) {
		return workPath(siteDir) + fileName;
	}

	/** An image or page file of a site. */
	public static String resourcePath(String siteDir, String fileName) {
		return workPath(siteDir) + "resource/" + fileName;
	}

	/** A file URL of a file under the library root (for the web view). */
	public static String dataPath(String dir, String fileName) {
		return "file://" + rootPath() + dir + "/" + fileName;
	}

	public static boolean isExistFile(String fileName, String path) {
		return isNotEmpty(fileName) && new File(path, fileName).isFile();
	}

	/** True when the site's folder holds at least one template. */
	public static boolean isSiteFileExists(String siteDir) {
		File[] files = new File(workPath(siteDir)).listFiles();
		if (files == null) {
			return false;
		}
		for (File f : files) {
			if (f.isFile() && f.getName().endsWith(".xml")) {
				return true;
			}
		}
		return false;
	}

	public static void createRootDirectory() {
		new File(rootPath()).mkdirs();
	}

	public static void deleteFile(String path) {
		WMPCommon.DeleteRecursive(new File(path));
	}

	public static boolean mediaMount() {
		return WMPCommon.mediaMount();
	}

	/** The file path behind a picked content URI. */
	public static String getPath(Activity activity, Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		Cursor cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return uri.getPath();
		}
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
		} finally {
			cursor.close();
		}
	}

	/** Scales a photo down to at most 1024 px and saves it as a JPEG in "<root>/temp"; its path. */
	public static String resizeImage(String path, String name) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sample = 1;
		while (opts.outWidth / sample > 1024 || opts.outHeight / sample > 1024) {
			sample *= 2;
		}
		opts = new BitmapFactory.Options();
		opts.inSampleSize = sample;
		Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
		if (bitmap == null) {
			return path;
		}
		File dir = new File(workPath("temp"));
		dir.mkdirs();
		File out = new File(dir, name);
		try {
			OutputStream os = new FileOutputStream(out);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
			} finally {
				os.close();
			}
			return out.getAbsolutePath();
		} catch (IOException e) {
			return path;
		}
	}

	public static Bitmap rotate(Bitmap bitmap, int degrees) {
		if (bitmap == null || degrees == 0) {
			return bitmap;
		}
		Matrix m = new Matrix();
		m.setRotate(degrees, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
	}

	/** Images (url(...)) a style sheet names that the site's resource folder lacks. */
	public static HashSet<String> parseImgUrlFromCSS(String siteDir, HashSet<String> known, String cssPath) {
		return missingReferences(siteDir, known, cssPath, Pattern.compile("url\\(\\s*['\"]?([^'\")]+)['\"]?\\s*\\)"));
	}

	/** Images (src="...") a page names that the site's resource folder lacks. */
	public static HashSet<String> parseImgUrlFromHtml(String siteDir, HashSet<String> known, String htmlPath) {
		return missingReferences(siteDir, known, htmlPath, Pattern.compile("src\\s*=\\s*['\"]([^'\"]+)['\"]", Pattern.CASE_INSENSITIVE));
	}

	private static HashSet<String> missingReferences(String siteDir, HashSet<String> known, String path, Pattern pattern) {
		HashSet<String> out = new HashSet<String>();
		String text;
		try {
			text = new String(readAll(new FileInputStream(path)), "UTF-8");
		} catch (IOException e) {
			return out;
		}
		Matcher m = pattern.matcher(text);
		while (m.find()) {
			String ref = m.group(1);
			if (ref.contains("://") || ref.startsWith("data:")) {
				continue;
			}
			String name = ref.substring(ref.lastIndexOf('/') + 1);
			if (!known.contains(name) && !new File(resourcePath(siteDir, name)).exists()) {
				out.add(name);
			}
		}
		return out;
	}

	// ----------------------------------------------------------------- strings

	public static boolean isEmpty(String s) { return WMPCommon.isEmpty(s); }
	public static boolean isNotEmpty(String s) { return WMPCommon.isNotEmpty(s); }
	public static boolean isNull(String s) { return WMPCommon.isNull(s); }
	public static boolean isNotNull(String s) { return WMPCommon.isNotNull(s); }

	public static boolean isNotSpaceEmpty(String s) {
		return s != null && s.trim().length() > 0;
	}

	public static boolean isNumber(String s) {
		return s != null && s.matches("[0-9]+");
	}

	/** A domestic phone number: 0 and 8 to 10 more digits, dashes allowed. */
	public static boolean isTelNumber(String s) {
		return s != null && s.replace("-", "").matches("0[0-9]{8,10}");
	}

	public static boolean isListDataEmpty(ArrayList<String> list, int position) {
		return list == null || position < 0 || position >= list.size() || isEmpty(list.get(position));
	}

	public static String toUpperCase(String s) {
		return WMPCommon.toUpperCase(s);
	}

	public static String currentSimpleDateFormat(String pattern) {
		return new SimpleDateFormat(pattern, Locale.KOREA).format(new Date());
	}

	/** Template text with line breaks ("\n" written in the XML, or real ones) as HTML breaks. */
	public static String setHtml(String text) {
		return text == null ? "" : text.replace("\\n", "<br>").replace("\n", "<br>");
	}

	// ----------------------------------------------------------------- display

	public static int dipToPixel(Context context, int dip) { return DisplayUtil.dipToPixel(context, dip); }
	public static int pixelToDip(Context context, int pixel) { return DisplayUtil.pixelToDip(context, pixel); }
	public static int displayHeight(Context context) { return DisplayUtil.displayHeight(context); }
	public static boolean isXGAResolution(Context context) { return DisplayUtil.isXGAResolution(context); }
	public static int convertColorResource(String color) { return DisplayUtil.convertColorResource(color); }

	/** HTML font size (1-7) for table text, growing with the screen density. */
	public static int getDensity(Activity activity) {
		float density = activity.getResources().getDisplayMetrics().density;
		return density < 2f ? 2 : density < 3f ? 3 : 4;
	}

	/** Pressed (and focused) state shows the first drawable, every other state the second. */
	public static StateListDrawable changeDrawable(Drawable pressed, Drawable normal) {
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, pressed);
		states.addState(new int[] { android.R.attr.state_focused }, pressed);
		states.addState(new int[] {}, normal);
		return states;
	}

	public static void setBackground(View view, Drawable drawable) {
		view.setBackground(drawable);
	}

	/**
	 * An image of the site's resource folder; else the app's drawable of that name (without
	 * extension); else a transparent drawable, so a missing image leaves the view plain.
	 */
	public static Drawable setUserImg(String siteDir, ContentResolver resolver, String fileName, Resources res) {
		if (isNotEmpty(fileName)) {
			File file = new File(resourcePath(siteDir, fileName));
			if (file.isFile()) {
				Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
				if (bitmap != null) {
					return new BitmapDrawable(res, bitmap);
				}
			}
			String name = fileName.contains(".") ? fileName.substring(0, fileName.lastIndexOf('.')) : fileName;
			android.content.Context ctx = kr.co.sellefen.wiseportal.library.common.WMCommon.getContext();
			if (ctx != null) {
				int id = res.getIdentifier(name, "drawable", ctx.getPackageName());
				if (id != 0) {
					return res.getDrawable(id, null);
				}
			}
		}
		return new ColorDrawable(Color.TRANSPARENT);
	}

	/** The item's own image from the data (first), else the template's image. */
	public static Drawable setUserImgVariable(String siteDir, ContentResolver resolver, String templateImg,
			String dataImg, String dataText, Resources res) {
		String name = isNotEmpty(dataImg) && new File(resourcePath(siteDir, dataImg)).isFile() ? dataImg : templateImg;
		return setUserImg(siteDir, resolver, name, res);
	}

	/** Keeps the floating menu button above the template's views. */
	public static void setMenuButton(Button button) {
		button.bringToFront();
	}

	/** Hands every button under the layout to the listener. */
	public static void setOnclickListener(ViewGroup layout, View.OnClickListener listener) {
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (child instanceof Button) {
				child.setOnClickListener(listener);
			} else if (child instanceof ViewGroup) {
				setOnclickListener((ViewGroup) child, listener);
			}
		}
	}

	public static void setOnTouchListener(ViewGroup layout, View.OnTouchListener listener) {
		for (int i = 0; i < layout.getChildCount(); i++) {
			View child = layout.getChildAt(i);
			if (child instanceof Button) {
				child.setOnTouchListener(listener);
			} else if (child instanceof ViewGroup) {
				setOnTouchListener((ViewGroup) child, listener);
			}
		}
	}

	/** Frees the images under a view that is going away. */
	public static void recursiveRecycle(View view) {
		if (view == null) {
			return;
		}
		view.setBackground(null);
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				recursiveRecycle(group.getChildAt(i));
			}
			if (!(view instanceof android.widget.AdapterView)) {
				group.removeAllViews();
			}
		}
	}

	public static void dismissKeyboard(Context context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(), 0);
		}
	}

	public static void showDialog(Activity activity, String title, String message, String button) {
		new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(button, null).show();
	}

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	// ----------------------------------------------------------------- template drawing

	/**
	 * The top bar every template shares: the back button (the template's back image, else the
	 * word) and, in a call, the speaker state. Returns the back button.
	 */
	public static Button getDisplayBaseTemplate(Context context, LinearLayout topLayout, LinearLayout centerLayout,
			String appState, String siteDir, TemplateXMLModel model, boolean speakerOn) {
		topLayout.removeAllViews();
		topLayout.setGravity(Gravity.CENTER_VERTICAL);
		int pad = dipToPixel(context, 8);
		topLayout.setPadding(pad, pad, pad, pad);
		Button back = new Button(context);
		if (model != null && isNotEmpty(model.getBackImg())) {
			back.setBackground(setUserImg(siteDir, context.getContentResolver(), model.getBackImg(), context.getResources()));
		} else {
			back.setText("이전");
		}
		topLayout.addView(back, new LinearLayout.LayoutParams(dipToPixel(context, 64), dipToPixel(context, 40)));
		if ("IVR".equals(appState)) {
			TextView speaker = new TextView(context);
			speaker.setText(speakerOn ? "스피커 켜짐" : "스피커 꺼짐");
			speaker.setPadding(pad, 0, pad, 0);
			topLayout.addView(speaker);
		}
		return back;
	}

	private static void addTextViews(Context context, LinearLayout layout, TemplateXMLModel model) {
		for (int i = 0; i < model.getTextViewCount(); i++) {
			TextView text = new TextView(context);
			text.setText(android.text.Html.fromHtml(setHtml(model.getTextViewContent(i)), android.text.Html.FROM_HTML_MODE_LEGACY));
			if (isNotEmpty(model.getTextViewColor(i))) {
				text.setTextColor(convertColorResource(model.getTextViewColor(i)));
			}
			if (isNumber(model.getTextViewSize(i))) {
				text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(model.getTextViewSize(i)));
			}
			if (isNotEmpty(model.getTextViewBackground(i))) {
				text.setBackgroundColor(convertColorResource(model.getTextViewBackground(i)));
			}
			int pad = dipToPixel(context, 13);
			text.setPadding(pad, pad / 2, pad, pad / 2);
			layout.addView(text);
		}
	}

	/** One button per template button, its id the button's index (the click handler reads it). */
	private static void addButtons(Context context, LinearLayout layout, TemplateXMLModel model, String siteDir,
			View.OnClickListener listener) {
		for (int i = 0; i < model.getButtonCount(); i++) {
			if (!model.getButtonVisible(i)) {
				continue;
			}
			Button button = new Button(context);
			button.setId(i);
			button.setText(model.getButtonText(i));
			if (isNotEmpty(model.getButtonTextColor(i))) {
				button.setTextColor(convertColorResource(model.getButtonTextColor(i)));
			}
			if (isNumber(model.getButtonTextSize(i))) {
				button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Integer.parseInt(model.getButtonTextSize(i)));
			}
			String on = model.getButtonOnImge(i);
			String off = model.getButtonOffImge(i);
			Resources res = context.getResources();
			if (isNotEmpty(on) && isNotEmpty(off)) {
				setBackground(button, changeDrawable(setUserImg(siteDir, context.getContentResolver(), on, res),
						setUserImg(siteDir, context.getContentResolver(), off, res)));
			} else if (isNotEmpty(off)) {
				setBackground(button, setUserImg(siteDir, context.getContentResolver(), off, res));
			}
			button.setOnClickListener(listener);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dipToPixel(context, 293), dipToPixel(context, 47));
			params.gravity = Gravity.CENTER_HORIZONTAL;
			params.topMargin = dipToPixel(context, i == 0 ? 13 : 0);
			params.bottomMargin = dipToPixel(context, 15);
			layout.addView(button, params);
		}
	}

	private static ImageView addImage(Context context, LinearLayout layout, String siteDir, String fileName) {
		ImageView image = new ImageView(context);
		image.setAdjustViewBounds(true);
		image.setImageDrawable(setUserImg(siteDir, context.getContentResolver(), fileName, context.getResources()));
		layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		return image;
	}

	/** Template 02: a menu of buttons. */
	public static void setDisplayTemplate02(Context context, LinearLayout layout, TemplateXMLModel model, String siteDir,
			View.OnClickListener listener) {
		layout.removeAllViews();
		addButtons(context, layout, model, siteDir, listener);
	}

	/** Template 04: texts above a menu of buttons. */
	public static void setDisplayTemplate04(Context context, LinearLayout layout, TemplateXMLModel model, String siteDir,
			View.OnClickListener listener) {
		layout.removeAllViews();
		addTextViews(context, layout, model);
		addButtons(context, layout, model, siteDir, listener);
	}

	/** Template 20: texts and buttons, centred. */
	public static void setDisplayTemplate20(Context context, LinearLayout layout, TemplateXMLModel model, String siteDir,
			View.OnClickListener listener) {
		layout.removeAllViews();
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		addTextViews(context, layout, model);
		addButtons(context, layout, model, siteDir, listener);
	}

	/**
	 * Template 05: a list of rows (the template's list items, or the data entries when the
	 * screen has data), then the buttons. Returns the list for the caller's row handler.
	 */
	public static ListView setDisplayTemplate05(Context context, LinearLayout layout, TemplateXMLModel model, String siteDir,
			View.OnClickListener listener, ArrayList<String> dataList, boolean dataFlg) {
		layout.removeAllViews();
		addTextViews(context, layout, model);
		ArrayList<String> rows = new ArrayList<String>();
		if (dataFlg && dataList != null && !dataList.isEmpty()) {
			rows.addAll(dataList);
		} else {
			for (String[] item : model.getListItemArrayContentsList()) {
				rows.add(item.length > 1 ? item[1] : item.length > 0 ? item[0] : "");
			}
		}
		ListView list = new ListView(context);
		list.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, rows));
		layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dipToPixel(context, 300)));
		addButtons(context, layout, model, siteDir, listener);
		return list;
	}

	/** Template 06: texts, the data lines as rows, then the buttons. */
	public static void setDisplayTemplate06(Context context, LinearLayout layout, TemplateXMLModel model, DataXMLModel dataModel,
			String siteDir, View.OnClickListener listener, boolean dataFlg) {
		layout.removeAllViews();
		addTextViews(context, layout, model);
		if (dataFlg && dataModel != null) {
			for (ArrayList<String> line : dataModel.getCellDataList()) {
				TextView row = new TextView(context);
				row.setText(android.text.TextUtils.join("  ", line));
				int pad = dipToPixel(context, 13);
				row.setPadding(pad, pad / 2, pad, pad / 2);
				layout.addView(row);
			}
		}
		addButtons(context, layout, model, siteDir, listener);
	}

	/** A fixed size: templates 07 and 19 scale a photo or barcode to the image view's layout size. */
	private static void setResultImageSize(Context context, ImageView image) {
		LinearLayout.LayoutParams size = new LinearLayout.LayoutParams(dipToPixel(context, 293), dipToPixel(context, 293));
		size.gravity = Gravity.CENTER_HORIZONTAL;
		image.setLayoutParams(size);
	}

	/** Template 07: an image (the data's first file when the screen has data), then the buttons. */
	public static ImageView setDisplayTemplate07(Context context, LinearLayout layout, TemplateXMLModel model, String siteDir,
			View.OnClickListener listener, ArrayList<String> dataList, boolean dataFlg) {
		layout.removeAllViews();
		String src = dataFlg && dataList != null && !dataList.isEmpty() ? dataList.get(0).split(";")[0] : model.getImageViewSrc(0);
		ImageView image = addImage(context, layout, siteDir, src);
		setResultImageSize(context, image);
		addTextViews(context, layout, model);
		addButtons(context, layout, model, siteDir, listener);
		return image;
	}

	/**
	 * Template 08: a table of what the screens collected (keys and values, '`'-separated), then
	 * the data lines, then the buttons.
	 */
	public static void setDisplayTemplate08(Context context, LinearLayout layout, TemplateXMLModel model, DataXMLModel dataModel,
			View.OnClickListener listener, String siteDir, String values, String keys, boolean dataFlg, Activity activity) {
		layout.removeAllViews();
		addTextViews(context, layout, model);
		TableLayout table = new TableLayout(context);
		table.setStretchAllColumns(true);
		String[] t = keys.split(SEP, -1);
		String[] v = splitResultData(values, keys);
		for (int i = 0; isNotEmpty(keys) && i < t.length; i++) {
			TableRow row = new TableRow(context);
			TextView title = new TextView(context);
			title.setText(t[i]);
			TextView value = new TextView(context);
			value.setText(v != null && i < v.length ? v[i] : "");
			row.addView(title);
			row.addView(value);
			table.addView(row);
		}
		if (dataFlg && dataModel != null) {
			for (ArrayList<String> line : dataModel.getCellDataList()) {
				TableRow row = new TableRow(context);
				for (String cell : line) {
					TextView text = new TextView(context);
					text.setText(cell);
					row.addView(text);
				}
				table.addView(row);
			}
		}
		layout.addView(table);
		addButtons(context, layout, model, siteDir, listener);
	}

	/**
	 * Template 19: an image that can be saved (the data's first file or the template's), the
	 * texts and the buttons; the shown file name goes to the apply listener.
	 */
	public static ImageView setDisplayTemplate19(Activity activity, LinearLayout layout, TemplateXMLModel model, String siteDir,
			View.OnClickListener listener, OnApplyDataListener applyListener, ArrayList<String> dataList, boolean dataFlg) {
		layout.removeAllViews();
		String src = dataFlg && dataList != null && !dataList.isEmpty() ? dataList.get(0).split(";")[0] : model.getImageViewSrc(0);
		ImageView image = addImage(activity, layout, siteDir, src);
		setResultImageSize(activity, image);
		addTextViews(activity, layout, model);
		addButtons(activity, layout, model, siteDir, listener);
		if (applyListener != null && isNotEmpty(src)) {
			applyListener.onApplyData(src, 0);
		}
		return image;
	}
}
