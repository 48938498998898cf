/*
 * Read-only vote option row that inflates its layout into itself. It shows an option's text and a
 * grade label, each written through its own setter.
 */
package com.solnoren.liivtalk.messenger.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

public class VoteItemView extends LinearLayout {
    private Context mContext;

    private LinearLayout mLayoutVoteItemView;

    private TextView mTvItemText;
    private TextView mTvItemGrade;

    public VoteItemView(Context context) {
        super(context);
        initView(context);
        mContext = context;
    }

    public void initView(Context context) {
        View view = inflate(context, R.layout.itemview_vote_item, this);

        mLayoutVoteItemView = view.findViewById(R.id.layout_item_view);
        mTvItemText = view.findViewById(R.id.tv_item_text);
        mTvItemGrade = view.findViewById(R.id.tv_item_grade);
    }

    /**
     * Both setters write straight to the labels cached by initView, which the constructor runs
     * before returning.
     */
    public void setGrade(String text) {
        mTvItemGrade.setText(text);
    }

    public void setText(String text) {
        mTvItemText.setText(text);
    }
}
