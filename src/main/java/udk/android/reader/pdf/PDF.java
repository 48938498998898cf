package udk.android.reader.pdf;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

/**
 * Stand-in for the ezPDF engine (the native PDF renderer, which is not rebuilt here).
 * It opens a real PDF file, reads its page count and page sizes with a minimal parse of the file
 * (object streams are inflated to find the page dictionaries) and hands back blank white pages
 * of those sizes. It reads no annotations, forms or quizzes.
 */
public class PDF {

    public enum RenderPurpose { BASIC, TILE }

    private static final float DEFAULT_WIDTH = 612f;
    private static final float DEFAULT_HEIGHT = 792f;
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s+(-?[\\d.]+)\\s*\\]");
    private static final Pattern OBJ_STREAM = Pattern.compile("/Type\\s*/ObjStm[^>]*>>\\s*stream\\r?\\n");

    private String path;
    private float[] widths = new float[0];
    private float[] heights = new float[0];
    private boolean opened;
    private int page = 1;
    private float zoom = 1f;

    /** Opens the file at path; fails with IOException when it is missing or is not a PDF with pages. */
    public synchronized void open(String path) throws IOException {
        close();
        File file = new File(path);
        if (!file.isFile()) throw new IOException("file not found : " + path);
        byte[] data = readAll(file);
        String text = new String(data, StandardCharsets.ISO_8859_1);
        int header = text.indexOf("%PDF-");
        if (header < 0 || header > 1024) {
            throw new IOException("not a pdf : " + path);
        }
        StringBuilder all = new StringBuilder(text);
        Matcher os = OBJ_STREAM.matcher(text);
        while (os.find()) {
            int end = text.indexOf("endstream", os.end());
            if (end > 0) all.append('\n').append(inflate(data, os.end(), end));
        }
        List<float[]> boxes = new ArrayList<>();
        Matcher mb = MEDIA_BOX.matcher(all);
        while (mb.find()) {
            boxes.add(new float[] {Float.parseFloat(mb.group(3)) - Float.parseFloat(mb.group(1)),
                    Float.parseFloat(mb.group(4)) - Float.parseFloat(mb.group(2))});
        }
        int count = 0;
        Matcher pm = PAGE.matcher(all);
        while (pm.find()) count++;
        if (count == 0) throw new IOException("no pages : " + path);
        widths = new float[count];
        heights = new float[count];
        for (int i = 0; i < count; i++) {
            float[] box = boxes.size() == count ? boxes.get(i) : boxes.isEmpty() ? null : boxes.get(0);
            widths[i] = box != null ? Math.abs(box[0]) : DEFAULT_WIDTH;
            heights[i] = box != null ? Math.abs(box[1]) : DEFAULT_HEIGHT;
        }
        this.path = path;
        this.page = 1;
        this.zoom = 1f;
        this.opened = true;
    }

    public synchronized void close() {
        opened = false;
        widths = new float[0];
        heights = new float[0];
        path = null;
    }

    public boolean isOpened() {
        return opened;
    }

    public String getFilePath() {
        return path;
    }

    public int getPageCount() {
        return widths.length;
    }

    public int getPage() {
        return page;
    }

    public float getZoom() {
        return zoom;
    }

    public void updatePage(int page, float zoom) {
        if (isValidPage(page)) this.page = page;
        this.zoom = zoom;
    }

    public boolean isValidPage(int page) {
        return page >= 1 && page <= getPageCount();
    }

    public boolean hasNextPage() {
        return isValidPage(page + 1);
    }

    public boolean hasPrevPage() {
        return isValidPage(page - 1);
    }

    public int getPageWidth(int page, float zoom) {
        return isValidPage(page) ? Math.round(widths[page - 1] * zoom) : 0;
    }

    public int getPageHeight(int page, float zoom) {
        return isValidPage(page) ? Math.round(heights[page - 1] * zoom) : 0;
    }

    public int getPageWidth() {
        return getPageWidth(page, zoom);
    }

    public int getPageHeight() {
        return getPageHeight(page, zoom);
    }

    public float calcurateZoomForWidthFit(int page, int width) {
        return isValidPage(page) ? width / widths[page - 1] : 1f;
    }

    public float calcurateZoomForHeightFit(int page, int height) {
        return isValidPage(page) ? height / heights[page - 1] : 1f;
    }

    /** A blank white page of the page's size at zoom. */
    public Bitmap getRenderedBitmap(int page, float zoom, RenderPurpose purpose) {
        return getRenderedBitmap(page, zoom, 0, 0, getPageWidth(page, zoom), getPageHeight(page, zoom), purpose);
    }

    /** A blank white slice (x, y, w, h) of the page at zoom. */
    public Bitmap getRenderedBitmap(int page, float zoom, int x, int y, int w, int h, RenderPurpose purpose) {
        if (!opened || !isValidPage(page) || w <= 0 || h <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }

    private static byte[] readAll(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static String inflate(byte[] data, int from, int to) {
        Inflater inflater = new Inflater();
        inflater.setInput(data, from, to - from);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buf);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
                out.write(buf, 0, n);
            }
        } catch (Exception ignore) {
            // not a Flate stream: nothing to read from it
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
    }
}
