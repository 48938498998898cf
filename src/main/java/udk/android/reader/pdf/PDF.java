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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

import udk.android.reader.env.LibConfiguration;
import udk.android.reader.pdf.action.ActionService;
import udk.android.reader.pdf.annotation.Annotation;
import udk.android.reader.pdf.annotation.AnnotationService;
import udk.android.reader.pdf.form.ButtonField;
import udk.android.reader.pdf.form.FormField;
import udk.android.reader.pdf.form.FormService;
import udk.android.reader.pdf.quiz.QuizService;

/**
 * Stand-in for the ezPDF engine (the native PDF renderer, which is not rebuilt here).
 * It opens a real PDF file, reads its page count and page sizes with a minimal parse of the file
 * (object streams are inflated to find the page dictionaries) and hands back blank white pages
 * of those sizes. It reads no annotations, forms or quizzes.
 */
public class PDF {

    public enum RenderPurpose { BASIC, TILE }

    /** The viewer side that plays linked animation objects for the engine. */
    public interface Viewer {
        void requestInvokeLinkedAnimationObject(int page, int refNo, int mode);
    }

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
    private long openTime;
    private final List<PDFListener> listeners = new CopyOnWriteArrayList<>();
    private final MultiplConfigurationService configurationService = new MultiplConfigurationService();
    private final AnnotationService annotationService = new AnnotationService();
    private final ActionService actionService = new ActionService();
    private final BookmarkService bookmarkService = new BookmarkService();
    private final TextSearchService textSearchService = new TextSearchService();
    private final FormService formService = new FormService();
    private QuizService quizService;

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
        this.openTime = System.currentTimeMillis();
        this.opened = true;
        for (PDFListener l : listeners) l.onOpen(new PDFEvent(page, true));
        for (PDFListener l : listeners) l.onPDFReady(new PDFEvent(page, true));
    }

    public synchronized void close() {
        if (opened) {
            for (PDFListener l : listeners) l.onClose(new PDFEvent(page, false));
        }
        opened = false;
        widths = new float[0];
        heights = new float[0];
        path = null;
    }

    public boolean isOpened() {
        return opened;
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

    /** Moves to page at zoom, telling listeners before and after. */
    public void updatePage(int page, float zoom) {
        boolean pageChanged = isValidPage(page) && page != this.page;
        int target = isValidPage(page) ? page : this.page;
        for (PDFListener l : listeners) l.onStatusChanging(new PDFEvent(target, pageChanged));
        this.page = target;
        this.zoom = zoom;
        for (PDFListener l : listeners) l.onStatusChanged(new PDFEvent(target, pageChanged));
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

    public float calcurateZoomForWidthFit(int width) {
        return calcurateZoomForWidthFit(page, width);
    }

    public float calcurateZoomForHeightFit(int height) {
        return calcurateZoomForHeightFit(page, height);
    }

    /** Page points (x, y pairs, zoom 1) to device pixels at zoom. */
    public int[] devPts(int page, float zoom, double[] pgPts) {
        int[] pts = new int[pgPts.length];
        for (int i = 0; i < pgPts.length; i++) pts[i] = (int) Math.round(pgPts[i] * zoom);
        return pts;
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

    public void addListener(PDFListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(PDFListener listener) {
        listeners.remove(listener);
    }

    public boolean isClosedOrReadyForClose() {
        return !opened;
    }

    /** Pages within the tile-caching window around the current page. */
    public boolean isNearPage(int page) {
        return isValidPage(page) && Math.abs(page - this.page) <= Math.max(1, LibConfiguration.TILE_DATA_CACHING_MAX_PAGE_COUNT / 2);
    }

    public String getUnsafeUidForOpenTime() {
        return path + "@" + openTime;
    }

    public String getUnsafeUidForCurrentStateCaching() {
        return getUnsafeUidForOpenTime() + "#" + page;
    }

    public int getPageWidth100() {
        return getPageWidth100(page);
    }

    public int getPageWidth100(int page) {
        return getPageWidth(page, 1f);
    }

    public int getPageHeight100(int page) {
        return getPageHeight(page, 1f);
    }

    public int getSinglePageWidth(int page, float zoom) {
        return isValidPage(page) ? Math.round(widths[page - 1] * zoom) : 0;
    }

    public int getSinglePageHeight(int page, float zoom) {
        return isValidPage(page) ? Math.round(heights[page - 1] * zoom) : 0;
    }

    /** Fit modes are the viewer's: the engine keeps the zoom it is given. */
    public boolean isWidthFit() {
        return false;
    }

    public boolean isHeightFit() {
        return false;
    }

    /** 0 reads left to right; the stand-in reads no /Direction from the document. */
    public int getBookDirection() {
        return 0;
    }

    public boolean isBookReadDirectionR2L() {
        return getBookDirection() == 1;
    }

    public boolean isEdupdf() {
        return false;
    }

    /** In double-page view: is page the left one of its pair (page 1 stands alone when a cover exists). */
    public boolean isLeftInDoublePageView(int page) {
        return configurationService.get_DOUBLE_PAGE_COVER_EXISTS() ? page % 2 == 0 : page % 2 == 1;
    }

    public boolean isLeftInDoublePageView() {
        return isLeftInDoublePageView(page);
    }

    /** The page that starts the pair page belongs to. */
    public boolean isLeadInDoublePageView(int page) {
        return isLeftInDoublePageView(page) || !isValidPage(page - 1) || (configurationService.get_DOUBLE_PAGE_COVER_EXISTS() && page == 1);
    }

    public int getOtherPageInDoublePageView(int page) {
        return isLeftInDoublePageView(page) ? page + 1 : page - 1;
    }

    public MultiplConfigurationService getMultiplConfigurationService() {
        return configurationService;
    }

    public AnnotationService getAnnotationService() {
        return annotationService;
    }

    public ActionService getActionService() {
        return actionService;
    }

    public BookmarkService getBookmarkService() {
        return bookmarkService;
    }

    public TextSearchService getTextSearchService() {
        return textSearchService;
    }

    public FormService getFormService() {
        return formService;
    }

    public synchronized QuizService getQuizService() {
        if (quizService == null) quizService = new QuizService(this);
        return quizService;
    }

    /** The form fields whose title starts with prefix; the stand-in reads no AcroForm, so none. */
    public List<FormField> getFormFieldsForQuizGroup(String prefix) {
        List<FormField> fields = new ArrayList<>();
        for (FormField f : formService.getAcroForm().getList(true)) {
            if (f.getTitle() != null && f.getTitle().startsWith(prefix)) fields.add(f);
        }
        return fields;
    }

    /** The export value of the button field's only widget; null without one. */
    public String getSingleAnnotButtonFieldExportValue(ButtonField field) {
        List<Annotation> widgets = formService.getFieldAnnotations(field);
        if (widgets.size() != 1 || !(widgets.get(0) instanceof udk.android.reader.pdf.annotation.ButtonWidgetAnnotation)) return null;
        return ((udk.android.reader.pdf.annotation.ButtonWidgetAnnotation) widgets.get(0)).getExportValue();
    }

    /** A name value from the annotation's dictionary; the stand-in reads none, so def. */
    public String getAnnotationNameValue(Annotation annotation, String key, String def) {
        return def;
    }

    /** No viewer registers for linked animations with the stand-in engine. */
    public Viewer getViewer() {
        return null;
    }

    // The stand-in renders synchronously and keeps no native tile cache (NRDS) or parser cache.
    public boolean isNowRendering() { return false; }
    public boolean isNowSaveProcessing() { return false; }
    public boolean isNowHasHighPriorityWorkingThanRender() { return false; }
    public boolean isNrdsMoreCachePossible() { return false; }
    public void abortRenderingSL() { }
    public boolean nrdsContainsTileRenderDataSL(int page, float zoom, int x, int y, int w, int h) { return false; }
    public void nrdsRemoveTileRenderDataSL(float zoom, int page) { }
    public void nrdsClearTileRenderDataSL(float zoom) { }
    public void renderSliceAndRegistNativeManageSL(int page, float zoom, int x, int y, int w, int h, RenderPurpose purpose) { }

    public Bitmap getRenderedBitmapIfNRDSCached(int page, float zoom, int x, int y, int w, int h, RenderPurpose purpose) {
        return null;
    }

    public Bitmap getRenderedBitmapIfParserLibraryCached(int page, float zoom, int x, int y, int w, int h, RenderPurpose purpose) {
        return null;
    }

    /** A value from the page's PieceInfo dictionary; the minimal parse reads none, so def. */
    public boolean pagePieceInfoGetBooleanValue(int page, String infoName, String key, boolean def) {
        return def;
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
