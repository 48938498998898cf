package udk.android.reader.view.pdf;

import android.graphics.PointF;

/** Touch state shared by the interaction, zoom and render services. */
public class InteractionState {

    /** Current positions of the first and second pointers. */
    public float x1, y1, x2, y2;
    /** Positions of the two pointers when the gesture started. */
    public float fx1, fy1, fx2, fy2;
    /** Positions of the two pointers at the previous event. */
    public float px1, py1, px2, py2;
    public long downStart;
    public long moveStart;
    public int pointerCountMaxInEvent;
    public boolean pointerDown;
    public boolean singleTapUpDetected;
    public boolean startCursorDragActivated;
    public boolean endCursorDragActivated;
    /** Offset from the touch point to the dragged selection cursor. */
    public PointF cursorPositionAdj;
}
