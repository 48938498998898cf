/*
 * Vote result row showing an option's text, image, check mark and a voter count that can open
 * further detail on tap. Selection is a plain flag: setSelected and isSelected only store and read
 * it, while setSelectDrawable separately recolors the text and count and swaps the count icon and
 * border. setCountText must run before setCountOnClickListener, which reads the shown count to
 * decide whether the count area is clickable.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

public class VoteItemViewLayout extends LinearLayout {
    private static final String TAG = "VoteItemViewLayout";

    private Context mContext;
    private View mView;

    private LinearLayout mLayoutVoteItemView;
    private LinearLayout mLayoutVoteCount;

    private TextView mTvItemText;
    private TextView mTvVoterCount;
    private ImageView mIvItemCheck;
    private ImageView mIvItemImage;
    private ImageView mIvVoteCount;

    /**
     * This view's own selection flag; View's built-in selected state and drawable state are left
     * untouched.
     */
    private boolean isSelected;

    public VoteItemViewLayout(Context context) {
        super(context);
        initView(context);
        mContext = context;
    }

    public String getItemText() {
        return mTvItemText.getText().toString();
    }

    public String getText() {
        return mTvVoterCount.getText().toString();
    }

    public void initView(Context context) {
        mView = inflate(context, R.layout.itemview_vote_item_view, this);

        mLayoutVoteItemView = mView.findViewById(R.id.layout_vote_item_view);
        mLayoutVoteCount = mView.findViewById(R.id.layout_vote_count);
        mTvItemText = mView.findViewById(R.id.tv_item_text);
        mIvItemCheck = mView.findViewById(R.id.iv_item_check);
        mIvItemImage = mView.findViewById(R.id.iv_item_image);
        mIvVoteCount = mView.findViewById(R.id.iv_vote_count);
        mTvVoterCount = mView.findViewById(R.id.tv_vote_count);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Redirected to the inner row layout, so a background set on this view is drawn on the
     * bordered row instead of this container.
     */
    @Override
    public void setBackground(Drawable background) {
        mLayoutVoteItemView.setBackground(background);
    }

    public void setCountOnClickListener(OnClickListener clickListener) {
        // Compares against the exact string "0". For "3" the listener is attached and the
        // description is 3 plus the button-suffixed phrase. For "0" any listener is removed and
        // the plain count phrase is used. Text such as "00" counts as nonzero.
        String voterCount = mTvVoterCount.getText().toString();
        if (TextUtils.equals(voterCount, "0")) {
            mLayoutVoteCount.setOnClickListener(null);
            mLayoutVoteCount.setContentDescription(voterCount + getContext().getResources().getString(R.string.vote_count));
        } else {
            mLayoutVoteCount.setOnClickListener(clickListener);
            mLayoutVoteCount.setContentDescription(voterCount + getContext().getResources().getString(R.string.vote_count_btn));
        }
    }

    public void setCountText(String text) {
        mTvVoterCount.setText(text);
    }

    /**
     * Sets the icon beside the voter count, not the option image.
     */
    public void setDrawable(Drawable drawable) {
        mIvVoteCount.setImageDrawable(drawable);
    }

    /**
     * Shows or removes the check mark entirely; GONE frees its space in the layout.
     */
    public void setImageCheck(boolean isCheck) {
        mIvItemCheck.setVisibility(isCheck ? VISIBLE : GONE);
    }

    public void setLayoutContentDescription(String description) {
        mLayoutVoteItemView.setContentDescription(description);
    }

    /**
     * Changes only appearance; the isSelected flag is set separately through setSelected.
     */
    public void setSelectDrawable(boolean selected) {
        if (selected) {
            setTextColor(getContext().getResources().getColor(R.color.color_00a2b0));
            setDrawable(getContext().getResources().getDrawable(R.drawable.icon_human_sel));
            setBackground(getContext().getResources().getDrawable(R.drawable.box_line_00a2b0));
        } else {
            setTextColor(getContext().getResources().getColor(R.color.color_666666));
            setDrawable(getContext().getResources().getDrawable(R.drawable.icon_human_nor));
            setBackground(getContext().getResources().getDrawable(R.drawable.box_line_cccccc));
        }
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setText(String text) {
        mTvItemText.setText(text);
    }

    /**
     * Colors both the option text and the voter count, so the count follows the selection color.
     */
    public void setTextColor(int color) {
        mTvItemText.setTextColor(color);
        mTvVoterCount.setTextColor(color);
    }

    /**
     * Hides or shows the whole count area, icon included; takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setVoteCountVisibility(int visibility) {
        mLayoutVoteCount.setVisibility(visibility);
    }
}
