package udk.android.reader.view.pdf.pagecurl;

import android.graphics.Canvas;
import android.graphics.PointF;

import udk.android.reader.view.pdf.Renderer;

/** One page-curl animation (single or double page): follows the touch, then finishes the fold. */
public interface PageCurlingProcessor {

    void activate(PointF offset);

    void confirmStartActivated(PointF touch);

    boolean isActivated();

    PageCurlingEvent getEvent();

    void drawEffect(Canvas canvas, Renderer renderer);

    void startFoldingNext();

    void startFoldingPrev();

    void setListener(PageCurlingListener listener);

    void removeListener();
}
