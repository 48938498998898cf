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
        if (rendered == null || rendered.b != req.b || rendered.c != req.c) {
            RenderDataSet set = new RenderDataSet();
            set.a = req.a;
            set.b = req.b;
            set.c = req.c;
            set.d = req.d;
            set.e = req.e;
            set.i = req.i;
            set.j = req.j;
            rendered = set;
        }
        rendered.g = req.g;
        rendered.f = true;
    }
}
