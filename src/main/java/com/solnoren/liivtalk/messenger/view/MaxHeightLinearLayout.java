/*
 * A LinearLayout that caps its measured height at a dimension read from XML. It shrinks the
 * incoming height spec before the normal LinearLayout measuring.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.solnoren.liivtalk.R;

public class MaxHeightLinearLayout extends LinearLayout {

    /**
     * Cap in pixels: Integer.MAX_VALUE when the attribute is absent, 0 when built without
     * attributes; a value of 0 or less, or one at least the offered size, leaves measuring
     * unchanged.
     */
    private final int maxHeight;

    public MaxHeightLinearLayout(Context context) {
        this(context, null);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxHeightLinearLayout);
            maxHeight = typedArray.getDimensionPixelSize(0, Integer.MAX_VALUE);
            typedArray.recycle();
        } else {
            maxHeight = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: cap 300px with AT_MOST 500 gives AT_MOST 300, and EXACTLY 500 gives EXACTLY 300
        // because the mode is kept; an offer of 200 stays as it is.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (maxHeight > 0 && maxHeight < heightSize) {
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
