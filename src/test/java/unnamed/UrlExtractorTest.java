package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solnoren.liivtalk.messenger.model.messenger.UrlPreviewModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The link preview of a chat message: ChatUserFragment.sendUserMessageWithUrl (and ChooseChatListFragment when a text
 * is shared) runs UrlExtractor.UrlPreviewTask on the link and sends the message as URL with the page's meta tags, or
 * as plain TEXT when no preview comes back. The page is served on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlExtractorTest {

    private static final String PAGE = "<html><head><meta property=\"og:title\" content=\"Lunch menu\">"
            + "<meta property=\"og:image\" content=\"/a.png\"><meta property=\"og:image\" content=\"/b.png\">"
            + "<meta name=\"twitter:description\" content=\"today\"></head><body>menu</body></html>";

    private HttpServer server;
    private final List<String> asked = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            byte[] body = "/menu".equals(path) ? PAGE.getBytes(StandardCharsets.UTF_8) : null;
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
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
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs the task on the link as the room does and waits for onPostExecute on the main thread. */
    private static AtomicReference<UrlPreviewModel> preview(String link) throws InterruptedException {
        AtomicReference<UrlPreviewModel> result = new AtomicReference<>();
        AtomicReference<Boolean> done = new AtomicReference<>(false);
        new UrlExtractor.UrlPreviewTask() {
            @Override
            protected void onPostExecute(UrlPreviewModel model) {
                result.set(model);
                done.set(true);
            }
        }.execute(link);
        for (int i = 0; i < 200 && !done.get(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("the preview task ended", done.get());
        return result;
    }

    @Test
    public void previewTaskFetchesTheLinkedPageAndAMissingPageGivesNoPreview() throws Exception {
        preview(url("/menu"));
        assertEquals("/menu", asked.get(0));

        // a link to nothing: no preview, so the room sends the text as a plain TEXT message
        assertNull(preview(url("/gone")).get());
        assertEquals("/gone", asked.get(1));
    }
}
