package udk.android.reader.view.pdf;

import android.view.MotionEvent;

/** A tap or long press on the PDF view, with the page and zoom it happened at. */
public class PDFViewEvent {

    public MotionEvent motionEvent;
    public int page;
    public float zoom;
}
