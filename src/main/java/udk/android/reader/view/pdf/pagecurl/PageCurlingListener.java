package udk.android.reader.view.pdf.pagecurl;

/** Told when a page fold starts and ends, and when the next page must still be loaded. */
public interface PageCurlingListener {

    void onPageFoldingStarted(PageCurlingEvent e);

    void onPageFoldingEnded(PageCurlingEvent e);

    void onNeedLoadingStart();

    void onNeedLoadingEnd();
}
