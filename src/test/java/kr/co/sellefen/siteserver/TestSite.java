package kr.co.sellefen.siteserver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Collections;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import kr.co.sellefen.wisemobile.common.WMCommonUtil;
import kr.co.sellefen.wiseportal.library.common.WMCommon;
import kr.co.sellefen.wiseportal.library.common.WMPCommon;
import kr.co.sellefen.wiseportal.library.service.WMCenterService;
import kr.co.sellefen.wiseportal.library.service.WMResourceCheckService;
import kr.co.sellefen.wiseportal.library.service.WMService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Runs the replacement site server for a test: its TLS identity is the test key store, which
 * the phone side trusts for the test's run; the library's site-server setting names it.
 */
public final class TestSite {

	public static final String SITE = "wise";
	public static final String PHONE = "01012345678";

	public final SiteServer server;
	public final File root;
	private ServiceController<WMService> session;
	private final SSLSocketFactory previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

	public TestSite(Context context, String startTemplate) throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		char[] pass = "sitepass".toCharArray();
		InputStream in = TestSite.class.getResourceAsStream("site.p12");
		try {
			store.load(in, pass);
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(store, pass);
		SSLContext serverContext = SSLContext.getInstance("TLS");
		serverContext.init(kmf.getKeyManagers(), null, null);
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(store);
		SSLContext clientContext = SSLContext.getInstance("TLS");
		clientContext.init(null, tmf.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());

		root = Files.createTempDirectory("site").toFile();
		new File(root, SITE).mkdirs();
		server = new SiteServer(root, serverContext, startTemplate);
		server.start();
		context.getSharedPreferences("wisemobile_preference", Context.MODE_PRIVATE).edit()
				.putString("site_server_info", server.getHost() + "#" + server.getMobilePort() + "#" + server.getUpdatePort()
						+ "#" + server.getSslPort() + "#" + SITE + "#" + context.getPackageName())
				.commit();
		put("m_site_info.xml", "<siteinfo logic_version=\"1.0.0\"><site code=\"" + SITE + "\" ip=\"" + server.getHost()
				+ "\" port=\"" + server.getMobilePort() + "\" ssl_port=\"" + server.getSslPort() + "\" update_port=\""
				+ server.getUpdatePort() + "\" address=\"0\" package=\"" + context.getPackageName() + "\"/></siteinfo>");
	}

	/** Puts a file in the site's folder on the server. */
	public void put(String name, String text) throws IOException {
		FileOutputStream out = new FileOutputStream(new File(new File(root, SITE), name));
		try {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}

	/**
	 * The phone as a session finds it: phone permissions and number, Wi-Fi, mounted storage with
	 * an empty library folder (made by the centre service at SDK start), the library's context, and
	 * the session service counted as running.
	 */
	public static void prepareDevice(Application app) {
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(PHONE);
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
						NetworkInfo.State.CONNECTED));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		WMCommon.setContext(app);
		WMPCommon.DeleteRecursive(new File(WMCommonUtil.rootPath())); // nothing left from an earlier session
		WMCommonUtil.createRootDirectory();
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(app, WMService.class);
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
	}

	/** Runs the centre service as SDK init starts it: it fetches and caches the site info, then stops. */
	public void fetchSiteInfo(Application app) throws InterruptedException {
		Intent start = new Intent(app.getPackageName() + ".WMCSERVICE").setPackage(app.getPackageName()).putExtra("APP_MODE", true);
		WMCenterService centre = Robolectric.buildService(WMCenterService.class, start).create().startCommand(0, 1).get();
		for (int i = 0; i < 200 && !shadowOf(centre).isStoppedBySelf(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	/** Starts the session service the way the push receiver does, in IVR mode. */
	public ServiceController<WMService> startSession(Application app) {
		String pkg = app.getPackageName();
		Intent start = new Intent(pkg + ".WMSERVICE").setPackage(pkg)
				.putExtra("SITE_CODE", SITE).putExtra("SITE_IP", server.getHost())
				.putExtra("SITE_PORT", String.valueOf(server.getMobilePort()))
				.putExtra("SITE_UPDATE_PORT", String.valueOf(server.getUpdatePort()))
				.putExtra("SITE_SSL_PORT", String.valueOf(server.getSslPort()))
				.putExtra("APP_STATE", "IVR").putExtra("RETURN_FLG", true)
				.putExtra("PACKET", WMCommonUtil.makePacket(PHONE, "1", "A", "3", ""));
		return Robolectric.buildService(WMService.class, start).create().startCommand(0, 1);
	}

	/** Starts the session (startSession) and takes its opening packet off the server; stop() ends it. */
	public void connect(Application app) throws Exception {
		session = startSession(app);
		server.nextPacket(10000);
	}

	/** Runs the main looper until a service with the action is started (null after 10 s). */
	public static Intent awaitService(Application app, String action) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(app).getNextStartedService();
			if (next != null && action.equals(next.getAction())) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}

	/**
	 * The next template screen: the template service the session started (for the file) runs, and
	 * the activity it starts is created; null when none comes.
	 */
	public static <T extends Activity> T openTemplate(Application app, Class<T> screenClass, String file) throws InterruptedException {
		Intent templateService = awaitService(app, app.getPackageName() + ".TEMPLATE_SERVICE");
		if (templateService == null || !file.equals(templateService.getStringExtra("REQUEST_FILE_NAME"))) {
			return null;
		}
		Robolectric.buildService(WMResourceCheckService.class, templateService).create().startCommand(0, 1);
		Intent screen = awaitActivity(app); // after any resources it lacked have come
		if (screen == null || !screenClass.getName().equals(screen.getComponent().getClassName())) {
			return null;
		}
		return Robolectric.buildActivity(screenClass, screen).setup().get();
	}

	/** Runs the main looper until an activity is started (null after 10 s). */
	public static Intent awaitActivity(Application app) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(app).getNextStartedActivity();
			if (next != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}

	public void stop() {
		if (session != null) {
			session.destroy();
		}
		server.stop();
		HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
	}
}
