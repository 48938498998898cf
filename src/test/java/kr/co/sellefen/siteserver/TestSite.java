package kr.co.sellefen.siteserver;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Runs the replacement site server for a test: its TLS identity is the test key store, which
 * the phone side trusts for the test's run; the library's site-server setting names it.
 */
public final class TestSite {

	public static final String SITE = "wise";

	public final SiteServer server;
	public final File root;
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

	public void stop() {
		server.stop();
		HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
	}
}
