package udk.android.reader.view.pdf;

/** Told when the user starts and ends scrolling; atEdge is true when the scroll ended at the document's first or last edge. */
public interface InteractionScrollListener {

    void onScrollStart(int page);

    void onScrollEnd(int page, boolean atEdge);
}
