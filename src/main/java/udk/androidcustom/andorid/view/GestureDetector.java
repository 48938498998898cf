package udk.androidcustom.andorid.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

/** The viewer's gesture detector: Android's detector, with multitouch events optionally left out. */
public class GestureDetector {

    public interface OnGestureListener extends android.view.GestureDetector.OnGestureListener {
    }

    private final android.view.GestureDetector detector;
    private final boolean ignoreMultitouch;

    public GestureDetector(Context context, OnGestureListener listener, Handler handler, boolean ignoreMultitouch) {
        this.detector = new android.view.GestureDetector(context, listener, handler);
        this.ignoreMultitouch = ignoreMultitouch;
    }

    public boolean onTouchEvent(MotionEvent e) {
        if (ignoreMultitouch && e.getPointerCount() > 1) return false;
        return detector.onTouchEvent(e);
    }
}
