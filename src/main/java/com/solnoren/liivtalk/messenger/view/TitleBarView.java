/*
 * Title bar with a centre title, a left image and a right slot that holds either an image or a
 * text label. Every constructor inflates the bar layout into this view and caches its four
 * children. The convenience constructors then apply the title and drawables through the public
 * setters, so all setters work right after construction.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;

public class TitleBarView extends LinearLayout {
    private static final String TAG = "TitleBarView";

    private TextView mTvTitleBarTitle;
    private TextView mTvTitleBarRight;

    private ImageView mIvTitleBarLeft;
    private ImageView mIvTitleBarRight;

    public TitleBarView(Context context) {
        super(context);
        initView(context);
    }

    public TitleBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Chains to the one-argument constructor so the views exist before the title is set.
     */
    public TitleBarView(Context context, String title) {
        this(context);
        setTitle(title);
    }

    public TitleBarView(Context context, String title, Drawable leftImage) {
        this(context);
        setTitle(title);
        setLeftDrawable(leftImage);
    }

    public TitleBarView(Context context, String title, Drawable leftImage, Drawable rightDrawable) {
        this(context);
        setTitle(title);
        setLeftDrawable(leftImage);
        setRightDrawable(rightDrawable);
    }

    private void initView(Context context) {
        // Attached with this view as root, so the layout's children become children of the bar
        // itself.
        View view = inflate(context, R.layout.layout_vote_title_bar, this);

        mTvTitleBarTitle = view.findViewById(R.id.tv_title_bar_title);
        mIvTitleBarLeft = view.findViewById(R.id.iv_title_bar_left);
        mIvTitleBarRight = view.findViewById(R.id.iv_title_bar_right);
        mTvTitleBarRight = view.findViewById(R.id.tv_title_bar_right);
    }

    public void setLeftDrawable(Drawable drawable) {
        mIvTitleBarLeft.setImageDrawable(drawable);
    }

    public void setLeftImageDescription(String description) {
        mIvTitleBarLeft.setContentDescription(description);
    }

    /**
     * The left image has no visibility toggle here; it stays as the layout defines it.
     */
    public void setLeftImageOnClickListener(OnClickListener clickListener) {
        mIvTitleBarLeft.setOnClickListener(clickListener);
    }

    /**
     * Shows the right image and hides the right text; setRightText does the reverse, so whichever
     * was called last is the visible one.
     */
    public void setRightDrawable(Drawable drawable) {
        mTvTitleBarRight.setVisibility(GONE);
        mIvTitleBarRight.setVisibility(VISIBLE);
        mIvTitleBarRight.setImageDrawable(drawable);
    }

    public void setRightText(String text) {
        mIvTitleBarRight.setVisibility(GONE);
        mTvTitleBarRight.setVisibility(VISIBLE);
        mTvTitleBarRight.setText(text);
    }

    public void setRightTextDescription(String description) {
        mTvTitleBarRight.setContentDescription(description);
    }

    public void setRightTextOnClickListener(OnClickListener clickListener) {
        mTvTitleBarRight.setOnClickListener(clickListener);
    }

    public void setTitle(String title) {
        mTvTitleBarTitle.setText(title);
    }

    public void setTitleBarLeftImage(Drawable drawable, OnClickListener clickListener) {
        setLeftDrawable(drawable);
        setLeftImageOnClickListener(clickListener);
    }

    public void setTitleBarRightImage(Drawable drawable, OnClickListener clickListener) {
        setRightDrawable(drawable);
        // There is no separate listener setter for the right image, so the listener is attached
        // here directly. A listener set earlier on the right text stays on that now-hidden text.
        mIvTitleBarRight.setOnClickListener(clickListener);
    }

    /**
     * Replaces the right image with text and makes that text the click target.
     */
    public void setTitleBarRightText(String text, OnClickListener clickListener) {
        setRightText(text);
        setRightTextOnClickListener(clickListener);
    }
}
