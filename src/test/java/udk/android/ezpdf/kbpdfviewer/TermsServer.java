package udk.android.ezpdf.kbpdfviewer;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves two terms documents over HTTPS on this machine (terms.pdf, 3 pages; privacy.pdf, 1 page; anything else 404),
 * with a self-signed certificate (localhost.p12) that the default HTTPS socket factory trusts until close().
 */
public final class TermsServer implements AutoCloseable {

    private final HttpsServer server;
    private final SSLSocketFactory previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();

    /** A PDF of pages A4 pages. */
    private static byte[] pdf(int pages) throws Exception {
        StringBuilder s = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Pages /Count " + pages + " >> endobj\n");
        for (int i = 0; i < pages; i++) {
            s.append(i + 2).append(" 0 obj << /Type /Page /Parent 1 0 R /MediaBox [0 0 595 842] >> endobj\n");
        }
        return s.append("%%EOF\n").toString().getBytes("ISO-8859-1");
    }

    public TermsServer() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = TermsServer.class.getResourceAsStream("localhost.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(kmf.getKeyManagers(), null, null);
        SSLContext clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());

        final byte[] first = pdf(3), second = pdf(1);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.equals("/terms.pdf") ? first : path.equals("/privacy.pdf") ? second : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public String url(String name) {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    /** The viewer's JSON: one product P1 with documents D1 (path1) and D2 (path2). */
    public static String json(String path1, String path2) throws Exception {
        JSONArray docs = new JSONArray()
                .put(new JSONObject().put("doc_id", "D1").put("doc_title", "terms").put("doc_path", path1))
                .put(new JSONObject().put("doc_id", "D2").put("doc_title", "privacy").put("doc_path", path2));
        return new JSONObject().put("skin_type", "type4")
                .put("products", new JSONArray().put(new JSONObject().put("product_name", "loan")
                        .put("product_id", "P1").put("docs", docs))).toString();
    }

    @Override
    public void close() {
        server.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
    }
}
