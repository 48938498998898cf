package kr.co.sellefen.wiseportal.library.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kr.co.sellefen.wiseportal.library.barcode.common.BarcodeExecuteObject;
import kr.co.sellefen.wiseportal.library.common.WiseLog;
import kr.co.sellefen.wiseportal.library.common.WiseSingleton;

/**
 * This view is overlaid on top of the camera preview. It darkens the area above and below
 * the framing rect and draws the framing lines around it.
 */
public final class ViewfinderView extends View {
    private static final String TAG = ViewfinderView.class.getSimpleName();

    /**
     * Delay in milliseconds between redraws of the framing area while no result bitmap is shown.
     */
    private static final long ANIMATION_DELAY = 80L;
    /**
     * Alpha 0xA0 = 160 of 255, about 63% opaque, used when drawing the result bitmap.
     */
    private static final int CURRENT_POINT_OPACITY = 0xA0;
    private static final int MAX_RESULT_POINTS = 0;

    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final AtomicReference<List<ResultPoint>> possibleResultPoints;

    private WiseSingleton wiseInstance;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        // ARGB strings: alpha 0x60 is about 38% opaque for the mask, 0xb0 about 69% for the
        // backdrop behind a result.
        maskColor = Color.parseColor("#60000000");
        resultColor = Color.parseColor("#b0000000");
        possibleResultPoints = new AtomicReference<List<ResultPoint>>();
        possibleResultPoints.set(new ArrayList<ResultPoint>(5));
        wiseInstance = WiseSingleton.getInstance(context);
    }

    public void addPossibleResultPoint(ResultPoint point) {
        List<ResultPoint> points = possibleResultPoints.get();
        points.add(point);
        // Drops the oldest points so at most MAX_RESULT_POINTS remain; with the limit at 0, adding
        // one point to an empty list removes it again.
        if (points.size() > MAX_RESULT_POINTS) {
            points.subList(0, points.size() - MAX_RESULT_POINTS).clear();
        }
    }

    public void drawResultBitmap(Bitmap barcode) {
        resultBitmap = barcode;
        invalidate();
    }

    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (wiseInstance == null) {
        	WiseLog.e(TAG, "onDraw() => context null");
            return;
        }


    	BarcodeInterface bi = null;
        try {
        	// A new delegate is created on every draw, and the framing rect is read from it.
        	bi = (BarcodeInterface) BarcodeExecuteObject.class.newInstance();
		} catch (InstantiationException e) {
			WiseLog.makeStackTrace(TAG, e);
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			WiseLog.makeStackTrace(TAG, e);
			e.printStackTrace();
		}

        final Rect frame = bi.getFramingRect();
        if (frame == null) {
            // No framing rect available yet
            return;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior above and below the framing rect darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        // frame.bottom + 1 leaves the bottom edge row unmasked; only the bands above and below are
        // darkened, the sides stay clear.
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);
        
        // Draw the framing lines at the top and bottom corners
        Paint p = new Paint();
        p.setColor(Color.parseColor("#c0ff0000"));
        // i is the width of the side bars outside the frame, j the thickness of the top bar; the
        // top side bars run j+15 = 25 px down.
        int i = 10; 
        int j = 10;
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + j, p);
        canvas.drawRect(frame.left - i, frame.top, frame.left, frame.top + (j+15), p);
        canvas.drawRect(frame.right, frame.top, frame.right + i, frame.top + (j+15), p);
        
        // With j = 10 the bottom bar spans bottom - 11 to bottom + 1, 12 px tall, and its side
        // bars reach j+16 = 26 px up.
        canvas.drawRect(frame.left, frame.bottom - (j+1), frame.right, frame.bottom + 1, p);
        canvas.drawRect(frame.left - i, frame.bottom-(j+16), frame.left, frame.bottom + 1, p);
        canvas.drawRect(frame.right, frame.bottom-(j+16), frame.right+ i, frame.bottom + 1, p);        
        

        if (resultBitmap != null) {
            // Draw the result bitmap over the framing rect
            paint.setAlpha(CURRENT_POINT_OPACITY);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            // Redraw the framing rect area after the animation delay
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
