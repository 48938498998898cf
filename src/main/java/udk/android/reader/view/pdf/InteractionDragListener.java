package udk.android.reader.view.pdf;

import android.view.MotionEvent;

/** Takes over the touch events of a drag while set on InteractionService. */
public interface InteractionDragListener {

    boolean onDragStart(MotionEvent e);

    boolean onDragMove(MotionEvent e);

    boolean onDragEnd(MotionEvent e);
}
