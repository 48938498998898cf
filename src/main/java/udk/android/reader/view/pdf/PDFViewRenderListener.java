package udk.android.reader.view.pdf;

import android.graphics.Canvas;

/** Lets the host draw over each rendered frame. */
public interface PDFViewRenderListener {

    void onFrameRendered(Canvas canvas);
}
