package udk.android.reader.pdf;

/**
 * Stands in for the ezPDF engine's document event; the native engine is not rebuilt here.
 */
public class PDFEvent {

    /** The page the event is about. */
    public int page;
    /** True when the page changed (not only the zoom). */
    public boolean pageEvented;

    public PDFEvent(int page, boolean pageEvented) {
        this.page = page;
        this.pageEvented = pageEvented;
    }
}
