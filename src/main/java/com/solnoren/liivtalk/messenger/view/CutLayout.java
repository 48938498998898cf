/*
 * A frame layout that erases a slanted band along its bottom from what its children draw, leaving
 * that area transparent. The children are drawn into an offscreen layer, the band is painted over
 * them in CLEAR mode, and the layer is then merged back onto the canvas.
 */
package com.solnoren.liivtalk.messenger.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class CutLayout extends FrameLayout {

    /**
     * Paint, mode and path are built once in each constructor and reused on every draw instead of
     * being allocated per frame.
     */
    private Paint paint;

    private Xfermode pdMode;

    private Path path;

    public CutLayout(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pdMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        path = new Path();
    }

    public CutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pdMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        path = new Path();
    }

    public CutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pdMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        path = new Path();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CutLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pdMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
        path = new Path();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 새로운 레이어를 만든다 (스택처럼 쌓임)
        int saveFlags = Canvas.ALL_SAVE_FLAG;
        // Drawing into a separate layer means CLEAR wipes only the children's pixels, not whatever
        // the parent has already drawn beneath this view.
        int canvasLayerID = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, saveFlags);
        // 나머지 chlid 들을 그린다
        super.dispatchDraw(canvas);
        paint.setXfermode(pdMode);
        path.reset();
        // Corners run bottom-left, bottom-right, up the right edge to a fifth of the height, then
        // across to the left edge 72dp above the bottom: at 1000px tall and density 3, the right
        // point sits at y=200 and the left at y=784.
        path.moveTo(0, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight()/5);
        path.lineTo(0, getHeight()-TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72f, getResources().getDisplayMetrics()));
        path.close();
        canvas.drawPath(path, paint);
        // 레이어를 결합해 준다 (스택처럼 쌓임)
        canvas.restoreToCount(canvasLayerID);
        paint.setXfermode(null);
    }
}
