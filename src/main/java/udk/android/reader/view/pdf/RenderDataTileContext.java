package udk.android.reader.view.pdf;

/**
 * Tile work of one page: getRequestedSet() is the requested set still to be rendered, getRenderedSet()
 * the set rendered so far. clearRequestedSet() drops the request, disposeRenderedSet() drops the rendered
 * set, applyRequestedSet() makes the rendered set follow the request (a new empty set when the page or
 * zoom differ).
 */
public class RenderDataTileContext {

    private RenderDataSet requested;
    private RenderDataSet rendered;

    public synchronized RenderDataSet getRequestedSet() {
        return requested;
    }

    public synchronized void setRequestedSet(RenderDataSet set) {
        requested = set;
    }

    public synchronized RenderDataSet getRenderedSet() {
        return rendered;
    }

    public synchronized void setRenderedSet(RenderDataSet set) {
        rendered = set;
    }

    public synchronized void clearRequestedSet() {
        requested = null;
    }

    public synchronized void disposeRenderedSet() {
        if (rendered != null) rendered.clearParts();
        rendered = null;
    }

    public synchronized void applyRequestedSet() {
        RenderDataSet req = requested;
        if (req == null) return;
        if (rendered == null || rendered.page != req.page || rendered.zoom != req.zoom) {
            RenderDataSet set = new RenderDataSet();
            set.type = req.type;
            set.page = req.page;
            set.zoom = req.zoom;
            set.pageWidth = req.pageWidth;
            set.pageHeight = req.pageHeight;
            set.startAdj = req.startAdj;
            set.tileSize = req.tileSize;
            rendered = set;
        }
        rendered.requestRect = req.requestRect;
        rendered.complete = true;
    }
}
