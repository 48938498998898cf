package com.solnoren.liivtalk.messenger.pickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.IndexTable;
import unnamed.WheelFlingListener;
import unnamed.WheelScrollTask;
import unnamed.WheelInertiaTask;
import unnamed.WheelViewHandler;

/**
 * One wheel of the options picker, drawn on a canvas: the items of an IndexTable in rows, the
 * selected one in the middle between two divider lines. Dragging moves the rows, a fling runs on
 * (WheelInertiaTask) and every scroll ends aligned on a row (WheelScrollTask), after which the
 * selection listener hears the new index. A looping wheel wraps around; otherwise it stops at the
 * first and last item.
 */
public class WheelView extends View {

    public enum ScrollState {
        CLICK, FLING, DRAG
    }

    public enum DividerType {
        FILL, WRAP
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 2.2F;

    private final Handler handler;
    private final GestureDetector gestureDetector;
    /** One daemon thread runs the scroll steps of every wheel. */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WheelView");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> future;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    private IndexTable adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private DividerType dividerType = DividerType.FILL;
    private boolean loop;
    private volatile float totalScrollY;
    private int initPosition;
    private int selectedItem = -1;
    private float itemHeight;
    private float downY;
    private float lastY;
    private long downTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        paintOuter.setTextSize(16 * density);
        paintOuter.setColor(Color.GRAY);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(16 * density);
        paintCenter.setColor(Color.BLACK);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(Color.LTGRAY);
        itemHeight = paintCenter.getTextSize() * LINE_SPACING;
        handler = new WheelViewHandler(this);
        gestureDetector = new GestureDetector(context, new WheelFlingListener(this));
        gestureDetector.setIsLongpressEnabled(false);
    }

    public void setAdapter(IndexTable adapter) {
        this.adapter = adapter;
        totalScrollY = 0;
        initPosition = 0;
        selectedItem = -1;
        invalidate();
    }

    public IndexTable getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.loop = cyclic;
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isLoopEnabled() {
        return loop;
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.size();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * Moves to index at once (clamped to the items) without telling the listener.
     */
    public void setCurrentItem(int index) {
        cancelScroll();
        int count = getItemsCount();
        initPosition = count == 0 ? 0 : Math.max(0, Math.min(count - 1, index));
        totalScrollY = 0;
        selectedItem = initPosition;
        invalidate();
    }

    /**
     * The item in the middle row: the start position moved by the scrolled rows, wrapped on a
     * looping wheel and clamped otherwise.
     */
    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (loop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    /**
     * Aligns the wheel on the nearest row (CLICK and DRAG also come here after a tap or a drag).
     */
    public void startScroll(ScrollState state) {
        cancelScroll();
        float offset = (totalScrollY % itemHeight + itemHeight) % itemHeight;
        int distance = (int) (offset > itemHeight / 2 ? itemHeight - offset : -offset);
        future = executor.scheduleWithFixedDelay(new WheelScrollTask(this, distance), 0, 10, TimeUnit.MILLISECONDS);
    }

    public void startFling(float velocityY) {
        cancelScroll();
        future = executor.scheduleWithFixedDelay(new WheelInertiaTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    public void cancelScroll() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /**
     * Ends the scroll; a changed selection is reported once, on the main thread.
     */
    public void stopScrolling() {
        cancelScroll();
        final int current = getCurrentItem();
        if (current != selectedItem) {
            selectedItem = current;
            if (onItemSelectedListener != null) {
                post(() -> onItemSelectedListener.onItemSelected(current));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2F;
        float top = centerY - itemHeight / 2;
        float bottom = centerY + itemHeight / 2;
        float left = dividerType == DividerType.FILL ? 0 : getWidth() / 4F;
        float right = dividerType == DividerType.FILL ? getWidth() : getWidth() * 3 / 4F;
        canvas.drawLine(left, top, right, top, paintDivider);
        canvas.drawLine(left, bottom, right, bottom, paintDivider);

        int rows = Math.round(totalScrollY / itemHeight);
        float shift = totalScrollY - rows * itemHeight;
        for (int row = -VISIBLE_ITEMS / 2; row <= VISIBLE_ITEMS / 2; row++) {
            int index = initPosition + rows + row;
            if (loop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + row * itemHeight - shift;
            Paint paint = row == 0 ? paintCenter : paintOuter;
            canvas.drawText(String.valueOf(adapter.get(index)), getWidth() / 2F, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelScroll();
                downY = lastY = event.getY();
                downTime = event.getEventTime();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                lastY = event.getY();
                totalScrollY += dy;
                if (!loop) {
                    float minY = -initPosition * itemHeight;
                    float maxY = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(minY, Math.min(maxY, totalScrollY));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean tap = Math.abs(event.getY() - downY) < itemHeight / 4
                        && event.getEventTime() - downTime < 300;
                if (tap) {
                    // A tap on another row scrolls that row into the middle.
                    int rowsFromCenter = Math.round((event.getY() - getHeight() / 2F) / itemHeight);
                    totalScrollY += rowsFromCenter * itemHeight;
                    if (!loop) {
                        float minY = -initPosition * itemHeight;
                        float maxY = (getItemsCount() - 1 - initPosition) * itemHeight;
                        totalScrollY = Math.max(minY, Math.min(maxY, totalScrollY));
                    }
                    startScroll(ScrollState.CLICK);
                } else {
                    startScroll(ScrollState.DRAG);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
