// Stand-in for the bank's wisemobile "site server" (cannot be had): serves on loopback the HTTPS files and key, the TCP session and the update port that the kr.co.sellefen library asks for.
package kr.co.sellefen.siteserver;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the bank's "site server" of the wisemobile (visual ARS) library, which cannot be
 * had. It serves on this machine (loopback, free ports) what the library's services ask for:
 * <ul>
 * <li>HTTPS (ssl_port): GET of the files under its folder (&lt;site&gt;/m_site_info.xml,
 * &lt;site&gt;/version.xml…), POST cipher/insertphoneinfo answering this server's packet key (Base64), and
 * the report posts (cipher/pageID, center/insert, cipher/useUserCheck), kept for reading.</li>
 * <li>TCP (mobile_port): the session. The first frame names the phone and is acknowledged; every
 * later frame is a packet under the key, which is kept for reading. A session-start packet
 * (category A, sub 3) is answered with the start template named at construction, a request for
 * a data file (category B, sub 5) with the file in start / data / end packets; push sends the
 * server's own packets (the IVR moving the caller to a screen).</li>
 * <li>TCP (update_port): file download. A request for a file of a site's folder is answered
 * with the file in start / data / end frames (a ';'-list of resources as one zip), a missing
 * file with an ERROR packet.</li>
 * </ul>
 * Frames and packets are those of kr.co.sellefen.wisemobile.common.WMCommonUtil.
 */
public class SiteServer {

	private final File root;
	private final SSLContext sslContext;
	private final String startTemplate;
	private final byte[] key = new byte[16];
	private final BlockingQueue<String> packets = new LinkedBlockingQueue<String>();
	private final List<String> posts = Collections.synchronizedList(new ArrayList<String>());
	private final List<ServerSocket> servers = new ArrayList<ServerSocket>();
	private final List<Socket> sessions = Collections.synchronizedList(new ArrayList<Socket>());
	private ServerSocket mobile;
	private ServerSocket update;
	private ServerSocket https;

	/**
	 * @param root folder whose files are served (one sub-folder per site)
	 * @param sslContext the server's TLS identity
	 * @param startTemplate template file named in answer to a session start
	 */
	public SiteServer(File root, SSLContext sslContext, String startTemplate) {
		this.root = root;
		this.sslContext = sslContext;
		this.startTemplate = startTemplate;
		new SecureRandom().nextBytes(key);
	}

	public void start() throws IOException {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		mobile = new ServerSocket(0, 10, loopback);
		update = new ServerSocket(0, 10, loopback);
		https = sslContext.getServerSocketFactory().createServerSocket(0, 10, loopback);
		servers.add(mobile);
		servers.add(update);
		servers.add(https);
		accept(mobile, new Handler() { public void handle(Socket s) throws IOException { session(s); } });
		accept(update, new Handler() { public void handle(Socket s) throws IOException { updates(s); } });
		accept(https, new Handler() { public void handle(Socket s) throws IOException { http(s); } });
	}

	public void stop() {
		for (ServerSocket s : servers) {
			try { s.close(); } catch (IOException ignored) { }
		}
		synchronized (sessions) {
			for (Socket s : sessions) {
				try { s.close(); } catch (IOException ignored) { }
			}
		}
	}

	public String getHost() { return mobile.getInetAddress().getHostAddress(); }
	public int getMobilePort() { return mobile.getLocalPort(); }
	public int getUpdatePort() { return update.getLocalPort(); }
	public int getSslPort() { return https.getLocalPort(); }

	/** The next packet a phone sent on the session port (decrypted), or null after the wait. */
	public String nextPacket(long timeoutMs) throws InterruptedException {
		return packets.poll(timeoutMs, TimeUnit.MILLISECONDS);
	}

	/** "path?body" of each report posted over HTTPS, in order. */
	public List<String> getPosts() {
		synchronized (posts) {
			return new ArrayList<String>(posts);
		}
	}

	/** Sends a packet to every open session, under the key. */
	public void push(String packet) throws IOException {
		synchronized (sessions) {
			for (Socket s : sessions) {
				writeFrame(s.getOutputStream(), (byte) 25, encrypt(packet));
			}
		}
	}

	private interface Handler {
		void handle(Socket s) throws IOException;
	}

	private void accept(final ServerSocket server, final Handler handler) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				while (!server.isClosed()) {
					final Socket s;
					try {
						s = server.accept();
					} catch (IOException e) {
						return;
					}
					Thread worker = new Thread(new Runnable() {
						public void run() {
							try {
								handler.handle(s);
							} catch (IOException ignored) {
							} finally {
								try { s.close(); } catch (IOException ignored) { }
							}
						}
					}, "site-server-conn");
					worker.setDaemon(true);
					worker.start();
				}
			}
		}, "site-server-accept");
		t.setDaemon(true);
		t.start();
	}

	// ---------------------------------------------------------------- session port

	private void session(Socket s) throws IOException {
		sessions.add(s);
		DataInputStream in = new DataInputStream(s.getInputStream());
		OutputStream out = s.getOutputStream();
		try {
			byte[] first = readFrame(in);
			if (first == null || first.length < 1 || first[0] != 10) {
				return;
			}
			writeFrame(out, (byte) 10, "1".getBytes(StandardCharsets.US_ASCII));
			while (true) {
				byte[] frame = readFrame(in);
				if (frame == null) {
					return;
				}
				if (frame.length == 0) {
					continue; // keep-alive
				}
				String packet = decrypt(new String(frame, 1, frame.length - 1, StandardCharsets.US_ASCII));
				if (packet == null) {
					continue;
				}
				packets.add(packet);
				String[] f = packet.split("`", -1);
				if (f.length > 4 && f[3].equals("A") && f[4].equals("3") && startTemplate != null) {
					writeFrame(out, (byte) 25, encrypt(f[0] + "`1`2`A`3`" + startTemplate));
				} else if (f.length > 5 && f[3].equals("B") && f[4].equals("5")) {
					sendDataFile(out, f[0], f[5]);
				}
			}
		} finally {
			sessions.remove(s);
		}
	}

	/** A data file of the site's folder, asked for during a call: start, data and end packets. */
	private void sendDataFile(OutputStream out, String phone, String name) throws IOException {
		File file = null;
		for (File site : root.listFiles()) {
			File f = new File(site, name);
			if (f.isFile() && isInside(f)) {
				file = f;
			}
		}
		String head = phone + "`1`2`B`5`";
		if (file == null) {
			writeFrame(out, (byte) 25, encrypt(head + "X`" + name));
			return;
		}
		writeFrame(out, (byte) 25, encrypt(head + "S`" + name));
		byte[] data = readAll(new FileInputStream(file));
		byte[] chunkHead = (head + "I`").getBytes(StandardCharsets.UTF_8);
		for (int off = 0; off < data.length; off += 1024) {
			int n = Math.min(1024, data.length - off);
			byte[] chunk = new byte[chunkHead.length + n];
			System.arraycopy(chunkHead, 0, chunk, 0, chunkHead.length);
			System.arraycopy(data, off, chunk, chunkHead.length, n);
			writeFrame(out, (byte) 25, encrypt(chunk));
		}
		writeFrame(out, (byte) 25, encrypt(head + "E"));
	}

	private static byte[] readFrame(DataInputStream in) throws IOException {
		byte[] len = new byte[4];
		try {
			in.readFully(len);
		} catch (IOException e) {
			return null;
		}
		int n = Integer.parseInt(new String(len, StandardCharsets.US_ASCII).trim());
		byte[] body = new byte[n];
		in.readFully(body);
		return body;
	}

	private static synchronized void writeFrame(OutputStream out, byte type, byte[] body) throws IOException {
		byte[] frame = new byte[5 + body.length];
		System.arraycopy(String.format(Locale.US, "%04d", body.length + 1).getBytes(StandardCharsets.US_ASCII), 0, frame, 0, 4);
		frame[4] = type;
		System.arraycopy(body, 0, frame, 5, body.length);
		out.write(frame);
		out.flush();
	}

	private byte[] encrypt(String packet) throws IOException {
		return encrypt(packet.getBytes(StandardCharsets.UTF_8));
	}

	private byte[] encrypt(byte[] packet) throws IOException {
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
			return Base64.getEncoder().encode(c.doFinal(packet));
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	private String decrypt(String text) {
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
			return new String(c.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
		} catch (Exception e) {
			return null;
		}
	}

	// ---------------------------------------------------------------- update port

	private void updates(Socket s) throws IOException {
		DataInputStream in = new DataInputStream(s.getInputStream());
		OutputStream out = s.getOutputStream();
		while (true) {
			byte[] len = new byte[4];
			try {
				in.readFully(len);
			} catch (IOException e) {
				return;
			}
			byte[] body = new byte[Integer.parseInt(new String(len, StandardCharsets.US_ASCII).trim())];
			in.readFully(body);
			String[] f = new String(body, StandardCharsets.UTF_8).split("`", -1);
			if (f.length < 7 || !f[3].equals("U")) {
				continue;
			}
			String phone = f[0];
			String sub = f[4];
			String head = phone + "`1`2`U`";
			String name;
			byte[] data;
			if (sub.equals("6")) {
				// a ';'-separated list of resources, sent as one zip
				data = zip(new File(root, f[5]), f[6].split(";"));
				name = "resource_" + System.nanoTime() + ".zip";
			} else {
				File file = new File(new File(root, f[5]), f[6]);
				data = file.isFile() && isInside(file) ? readAll(new FileInputStream(file)) : null;
				name = file.getName();
			}
			if (data == null) {
				writeUpdate(out, (head + sub + "`x`ERROR").getBytes(StandardCharsets.UTF_8));
				continue;
			}
			String state = sub.equals("6") ? "6U" : "4U";
			writeUpdate(out, (head + state + "`S`x`" + name).getBytes(StandardCharsets.UTF_8));
			byte[] chunkHead = (head + state + "`I`").getBytes(StandardCharsets.UTF_8);
			for (int off = 0; off < data.length; off += 1024) {
				int n = Math.min(1024, data.length - off);
				byte[] frame = new byte[chunkHead.length + n];
				System.arraycopy(chunkHead, 0, frame, 0, chunkHead.length);
				System.arraycopy(data, off, frame, chunkHead.length, n);
				writeUpdate(out, frame);
			}
			writeUpdate(out, (head + state + "`E`1").getBytes(StandardCharsets.UTF_8));
		}
	}

	/** The named files of a site's folder in one zip; null when none of them is there. */
	private byte[] zip(File siteDir, String[] names) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		int n = 0;
		for (String name : names) {
			File file = new File(siteDir, name);
			if (name.length() == 0 || !file.isFile() || !isInside(file)) {
				continue;
			}
			zip.putNextEntry(new ZipEntry(file.getName()));
			zip.write(readAll(new FileInputStream(file)));
			zip.closeEntry();
			n++;
		}
		zip.close();
		return n == 0 ? null : bytes.toByteArray();
	}

	private static void writeUpdate(OutputStream out, byte[] body) throws IOException {
		out.write(String.format(Locale.US, "%04d", body.length).getBytes(StandardCharsets.US_ASCII));
		out.write(body);
		out.flush();
	}

	private boolean isInside(File file) throws IOException {
		return file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	// ---------------------------------------------------------------- https

	private void http(Socket s) throws IOException {
		InputStream in = s.getInputStream();
		String requestLine = readLine(in);
		if (requestLine == null) {
			return;
		}
		Map<String, String> headers = new LinkedHashMap<String, String>();
		String line;
		while ((line = readLine(in)) != null && line.length() > 0) {
			int i = line.indexOf(':');
			if (i > 0) {
				headers.put(line.substring(0, i).trim().toLowerCase(Locale.US), line.substring(i + 1).trim());
			}
		}
		String[] parts = requestLine.split(" ");
		String method = parts[0];
		String path = URLDecoder.decode(parts.length > 1 ? parts[1] : "/", "UTF-8");
		while (path.startsWith("/")) {
			path = path.substring(1);
		}
		byte[] body = new byte[0];
		if (headers.containsKey("content-length")) {
			body = new byte[Integer.parseInt(headers.get("content-length"))];
			new DataInputStream(in).readFully(body);
		}
		OutputStream out = s.getOutputStream();
		if (method.equals("POST")) {
			posts.add(path + "?" + new String(body, StandardCharsets.UTF_8));
			if (path.equals("cipher/insertphoneinfo")) {
				respond(out, 200, Base64.getEncoder().encode(key));
			} else {
				respond(out, 200, "OK".getBytes(StandardCharsets.US_ASCII));
			}
			return;
		}
		File file = new File(root, path);
		if (method.equals("GET") && file.isFile() && isInside(file)) {
			respond(out, 200, readAll(new FileInputStream(file)));
		} else {
			respond(out, 404, "Not Found".getBytes(StandardCharsets.US_ASCII));
		}
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) != -1) {
			if (c == '\n') {
				break;
			}
			if (c != '\r') {
				line.write(c);
			}
		}
		return c == -1 && line.size() == 0 ? null : line.toString("UTF-8");
	}

	private static void respond(OutputStream out, int code, byte[] body) throws IOException {
		String head = "HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Length: " + body.length
				+ "\r\nConnection: close\r\n\r\n";
		out.write(head.getBytes(StandardCharsets.US_ASCII));
		out.write(body);
		out.flush();
	}
}
