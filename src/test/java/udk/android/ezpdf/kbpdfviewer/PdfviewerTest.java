package udk.android.ezpdf.kbpdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solnoren.liivtalk.R;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import udk.android.reader.view.pdf.PDFView;

/** The terms viewer as PdfViewerFragment starts it, with the documents downloaded over HTTPS from this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfviewerTest {

    private Activity activity;
    private Pdfviewer viewer;
    private final List<String> results = new ArrayList<>();
    private HttpsServer server;
    private SSLSocketFactory previousFactory;

    /** A PDF of pages A4 pages. */
    private static byte[] pdf(int pages) throws Exception {
        StringBuilder s = new StringBuilder("%PDF-1.4\n1 0 obj << /Type /Pages /Count " + pages + " >> endobj\n");
        for (int i = 0; i < pages; i++) {
            s.append(i + 2).append(" 0 obj << /Type /Page /Parent 1 0 R /MediaBox [0 0 595 842] >> endobj\n");
        }
        return s.append("%%EOF\n").toString().getBytes("ISO-8859-1");
    }

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("localhost.p12")) {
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
        previousFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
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

    @After
    public void tearDown() {
        if (viewer != null) viewer.closePdfViewer();
        server.stop(0);
        HttpsURLConnection.setDefaultSSLSocketFactory(previousFactory);
    }

    private String url(String name) {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/" + name;
    }

    /** Opens the viewer the way PdfViewerFragment does: added to a LinearLayout, then initPDFViewer. */
    private PDFView open(String json) {
        LinearLayout host = new LinearLayout(activity);
        activity.setContentView(host);
        viewer = new Pdfviewer(activity);
        host.addView(viewer);
        viewer.initPDFViewer(activity, json);
        viewer.setOnFinishclickListener(results::add);
        return viewer.findViewById(R.id.pdfview);
    }

    private static String json(String path1, String path2) throws Exception {
        JSONArray docs = new JSONArray()
                .put(new JSONObject().put("doc_id", "D1").put("doc_title", "terms").put("doc_path", path1))
                .put(new JSONObject().put("doc_id", "D2").put("doc_title", "privacy").put("doc_path", path2));
        return new JSONObject().put("skin_type", "type4")
                .put("products", new JSONArray().put(new JSONObject().put("product_name", "loan")
                        .put("product_id", "P1").put("docs", docs))).toString();
    }

    private void waitFor(PDFView view, int pageCount) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!results.isEmpty() || (view.isOpenCompleteDone() && view.getPDF().getPageCount() == pageCount)) return;
            Thread.sleep(10);
        }
    }

    /** Whether the view, as drawn, shows the (blank white) page on its centre column, waiting for the renderer's first frame. */
    private static boolean showsPage(View view) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (view.getWidth() > 0 && view.getHeight() > 0) {
                Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(shot));
                for (int y = 0; y < shot.getHeight(); y++) {
                    if (shot.getPixel(shot.getWidth() / 2, y) == Color.WHITE) return true;
                }
            }
            Thread.sleep(10);
        }
        return false;
    }

    private Button navButton(PDFView view, int which) {
        List<Button> buttons = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof Button) buttons.add((Button) view.getChildAt(i));
        }
        return buttons.get(which);
    }

    @Test
    public void opensFirstMovesToSecondAndAgreesWithBothRead() throws Exception {
        PDFView view = open(json(url("terms.pdf"), url("privacy.pdf")));
        waitFor(view, 3);
        assertTrue(view.isOpenCompleteDone());
        assertEquals(3, view.getPDF().getPageCount());
        assertFalse(navButton(view, 0).isEnabled());
        assertTrue(showsPage(view));

        navButton(view, 1).performClick();
        waitFor(view, 1);
        assertEquals(1, view.getPDF().getPageCount());
        assertFalse(navButton(view, 1).isEnabled());

        viewer.findViewById(R.id.agree_btn).performClick();
        JSONObject result = new JSONObject(results.get(0));
        assertEquals("G", result.getString("result"));
        JSONObject read = result.getJSONArray("read_docs").getJSONObject(0);
        assertEquals("P1", read.getString("product_id"));
        assertEquals("[\"D1\",\"D2\"]", read.getJSONArray("docs").toString());

        viewer.findViewById(R.id.opposition_btn).performClick();
        assertEquals("D", new JSONObject(results.get(1)).getString("result"));
    }

    @Test
    public void documentMissingOnTheServerReportsOpenFail() throws Exception {
        PDFView view = open(json(url("missing.pdf"), url("privacy.pdf")));
        waitFor(view, -1);
        assertEquals("open fail", results.get(0));
        assertFalse(view.isOpenCompleteDone());
    }
}
