package udk.android.reader.view.pdf;

/**
 * Tile work of one page: a() is the requested set still to be rendered, b() the set rendered so far.
 * c() drops the request, d() drops the rendered set, e() makes the rendered set follow the request
 * (a new empty set when the page or zoom differ).
 */
public class RenderDataTileContext {

    private RenderDataSet requested;
    private RenderDataSet rendered;

    public synchronized RenderDataSet a() {
        return requested;
    }

    public synchronized void a(RenderDataSet set) {
        requested = set;
    }

    public synchronized RenderDataSet b() {
        return rendered;
    }

    public synchronized void b(RenderDataSet set) {
        rendered = set;
    }

    public synchronized void c() {
        requested = null;
    }

    public synchronized void d() {
        if (rendered != null) rendered.clearParts();
        rendered = null;
    }

    public synchronized void e() {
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
