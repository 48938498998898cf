package udk.android.reader.view.pdf;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * The rendered pieces of one page at one zoom.
 * type 1 basic (whole page) or 2 tiles; pageWidth/pageHeight the page's size at zoom; complete when the set
 * is shown as done (still wanted); requestRect the requested rect; renderingRect the rect being rendered;
 * startAdj the first tile's size (0 when tiles start on the grid); tileSize the tile grid size.
 */
public class RenderDataSet {

    public int type;
    public int page;
    public float zoom;
    public int pageWidth;
    public int pageHeight;
    public boolean complete;
    public Rect requestRect;
    public Rect renderingRect;
    public Point startAdj;
    public Point tileSize;

    private final List<RenderData> parts = new ArrayList<RenderData>();

    public synchronized void addPart(RenderData data) {
        parts.add(data);
    }

    public synchronized boolean removePart(RenderData data) {
        return parts.remove(data);
    }

    public synchronized boolean contains(RenderData data) {
        return parts.contains(data);
    }

    public synchronized void clearParts() {
        parts.clear();
    }

    public synchronized int getPartCount() {
        return parts.size();
    }

    public synchronized RenderData getPart(int index) {
        return parts.get(index);
    }

    public synchronized Bitmap getPartBitmap(int index) {
        return parts.get(index).bitmap;
    }

    public synchronized List<RenderData> getCopyedRenderDataList() {
        return new ArrayList<RenderData>(parts);
    }

    /** The piece that starts at (x, y), or null. */
    public synchronized RenderData findTileData(int x, int y) {
        for (RenderData data : parts) {
            if (data.x == x && data.y == y) return data;
        }
        return null;
    }

    /** The union of the rendered pieces; empty when there are none. */
    public synchronized Rect calcurateWorkedTilesRect() {
        Rect rect = new Rect();
        for (RenderData data : parts) {
            rect.union(data.x, data.y, data.x + data.width, data.y + data.height);
        }
        return rect;
    }

    /** The requested rect g widened to whole tiles of the grid (first tile i, then j), within the page. */
    public Rect calcurateReqTilesRect() {
        return new Rect(floor(requestRect.left, startAdj.x, tileSize.x), floor(requestRect.top, startAdj.y, tileSize.y),
                Math.min(pageWidth, ceil(requestRect.right, startAdj.x, tileSize.x)), Math.min(pageHeight, ceil(requestRect.bottom, startAdj.y, tileSize.y)));
    }

    private static int floor(int pos, int first, int step) {
        if (first > 0) {
            if (pos < first) return 0;
            return first + ((pos - first) / step) * step;
        }
        return Math.max(0, (pos / step) * step);
    }

    private static int ceil(int pos, int first, int step) {
        if (first > 0) {
            if (pos <= first) return first;
            return first + ((pos - first + step - 1) / step) * step;
        }
        return ((pos + step - 1) / step) * step;
    }
}
