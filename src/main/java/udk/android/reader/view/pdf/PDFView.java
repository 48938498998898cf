package udk.android.reader.view.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import udk.android.reader.pdf.PDF;
import udk.android.util.LogUtil;

/**
 * The PDF view: opens a document through the engine (PDF) on a background thread, shows the loading
 * animation meanwhile, draws the current page fitted to the view's width, and reports a failed open
 * to its OnPDFOpenFailureListener.
 */
public class PDFView extends FrameLayout {

    public interface OnPDFOpenFailureListener {
        void onPDFOpenFailure(String msg);
    }

    private final PDF pdf = new PDF();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private OnPDFOpenFailureListener openFailureListener;
    private ImageView loadingView;
    private volatile boolean openCompleteDone;
    private int openSerial;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.GRAY);
    }

    public PDF getPDF() {
        return pdf;
    }

    public void setOnPDFOpenFailureListener(OnPDFOpenFailureListener listener) {
        this.openFailureListener = listener;
    }

    public void setLoadingAnimation(AnimationDrawable animation) {
        if (loadingView == null) {
            loadingView = new ImageView(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        loadingView.setImageDrawable(animation);
        loadingView.setVisibility(GONE);
    }

    public boolean isOpenCompleteDone() {
        return openCompleteDone;
    }

    /** Opens the file at path on a background thread and shows page (1-based; 0 or less means the first). */
    public void openPDF(final String path, final int page) {
        final int serial;
        synchronized (this) {
            serial = ++openSerial;
            openCompleteDone = false;
        }
        setLoading(true);
        new Thread("PDFView-open") {
            @Override
            public void run() {
                String failure = null;
                try {
                    synchronized (pdf) {
                        pdf.open(path);
                        pdf.updatePage(Math.max(1, page), pdf.getZoom());
                    }
                } catch (Exception e) {
                    LogUtil.e(e);
                    failure = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                final String msg = failure;
                uiHandler.post(new Runnable() {
                    public void run() {
                        if (serial != openSerial) return;
                        setLoading(false);
                        if (msg == null) {
                            openCompleteDone = true;
                            invalidate();
                        } else if (openFailureListener != null) {
                            openFailureListener.onPDFOpenFailure(msg);
                        }
                    }
                });
            }
        }.start();
    }

    public void closePDF() {
        synchronized (this) {
            openSerial++;
            openCompleteDone = false;
        }
        synchronized (pdf) {
            pdf.close();
        }
        setLoading(false);
        invalidate();
    }

    public int getPage() {
        return pdf.getPage();
    }

    public void activatePageAt(int page) {
        if (pdf.isOpened() && pdf.isValidPage(page)) {
            pdf.updatePage(page, pdf.getZoom());
            invalidate();
        }
    }

    public void nextPage() {
        if (pdf.isOpened() && pdf.hasNextPage()) activatePageAt(pdf.getPage() + 1);
    }

    public void prevPage() {
        if (pdf.isOpened() && pdf.hasPrevPage()) activatePageAt(pdf.getPage() - 1);
    }

    private void setLoading(boolean loading) {
        if (loadingView == null) return;
        loadingView.setVisibility(loading ? VISIBLE : GONE);
        if (loadingView.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) loadingView.getDrawable();
            if (loading) animation.start(); else animation.stop();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!openCompleteDone || getWidth() <= 0) return;
        int page = pdf.getPage();
        float zoom = pdf.calcurateZoomForWidthFit(page, getWidth());
        Bitmap bitmap = pdf.getRenderedBitmap(page, zoom, PDF.RenderPurpose.BASIC);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, Math.max(0, (getHeight() - bitmap.getHeight()) / 2f), null);
            bitmap.recycle();
        }
    }
}
