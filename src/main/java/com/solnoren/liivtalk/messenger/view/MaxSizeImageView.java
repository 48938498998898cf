/*
 * An image view that caps its measured width and height separately, each from its own XML
 * dimension. It shrinks the incoming spec sizes before AppCompatImageView does its usual
 * measuring.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.solnoren.liivtalk.R;

public class MaxSizeImageView extends AppCompatImageView {
    /**
     * Caps in pixels, read from styleable indices 1 and 0; Integer.MAX_VALUE when unset in XML, 0
     * when built without attributes, and 0 or less turns that cap off.
     */
    private int maxWidth;
    private int maxHeight;

    /**
     * No attributes are read here, so both caps stay 0 and neither limit applies.
     */
    public MaxSizeImageView(Context context) {
        super(context);
    }

    public MaxSizeImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxSizeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxSizeImageView);
            maxWidth = typedArray.getDimensionPixelSize(1, Integer.MAX_VALUE);
            maxHeight = typedArray.getDimensionPixelSize(0, Integer.MAX_VALUE);
            typedArray.recycle();
        } else {
            maxWidth = 0;
            maxHeight = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: maxWidth 120 with EXACTLY 400 gives EXACTLY 120; with AT_MOST 80 the spec stays
        // as it is. The mode is kept, and a spec of size 0 is never capped.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        if (maxWidth > 0 && maxWidth < widthSize) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
        }

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Height is capped the same way, independently of width.
        if (maxHeight > 0 && maxHeight < heightSize) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
