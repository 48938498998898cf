package udk.android.reader.view.pdf;

import android.graphics.PointF;
import android.graphics.RectF;

/** A zoom from startZoom/startBounds to endZoom/endBounds, around focus. */
public class ZoomEvent {

    public float startZoom;
    public RectF startBounds;
    public float endZoom;
    public RectF endBounds;
    public PointF focus;
    /** Set when the zoom was started from outside; the scroll-lock state then stays as it is. */
    public boolean dontChangeScrollLockState;
}
