package udk.android.reader.pdf;

/**
 * Stands in for the ezPDF engine's document listener; the native engine is not rebuilt here.
 * The stand-in PDF calls onOpen/onPDFReady after opening, onStatusChanging/onStatusChanged around a page
 * or zoom change, and onClose before closing.
 */
public interface PDFListener {

    void onOpen(PDFEvent e);

    void onPDFReady(PDFEvent e);

    void onStatusChanging(PDFEvent e);

    void onStatusChanged(PDFEvent e);

    void onMemoryLack(PDFEvent e);

    void onClose(PDFEvent e);
}
