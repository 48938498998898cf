package com.solnoren.liivtalk.fab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Round floating button of the quick menus. It draws a filled circle in the normal and pressed
 * colours, and carries a label that {@link FloatingActionMenu} shows beside it.
 */
public class FloatingActionButton extends ImageButton {

    public static final int SIZE_NORMAL = 0;
    public static final int SIZE_MINI = 1;

    private int buttonSize = SIZE_NORMAL;
    private int colorNormal = Color.parseColor("#FF8c8279");
    private int colorPressed = Color.parseColor("#FF625b54");
    private final TextView labelTextView;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelTextView = new TextView(context);
        labelTextView.setVisibility(GONE);
        setScaleType(ScaleType.CENTER_INSIDE);
        updateBackground();
    }

    public void setButtonSize(int size) {
        buttonSize = size;
        requestLayout();
    }

    public int getButtonSize() {
        return buttonSize;
    }

    public void setColorNormal(int color) {
        colorNormal = color;
        updateBackground();
    }

    public void setColorPressed(int color) {
        colorPressed = color;
        updateBackground();
    }

    public void setLabelText(String text) {
        labelTextView.setText(text);
        labelTextView.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public String getLabelText() {
        return String.valueOf(labelTextView.getText());
    }

    public TextView getLabelTextView() {
        return labelTextView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int dp = buttonSize == SIZE_MINI ? 40 : 56;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(px, widthMeasureSpec), resolveSize(px, heightMeasureSpec));
    }

    private void updateBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, circle(colorPressed));
        states.addState(new int[0], circle(colorNormal));
        setBackground(states);
    }

    private static GradientDrawable circle(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }
}
