/*
 * Binds rows of a popup list of search tags. Each row shows the tag's rule name, with an optional
 * red range, and reports a tapped tag to the listener set through setTagChooseListener.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.SearchTagModel;

import unnamed.ChatScreenContext;
import unnamed.SearchTagListener;

public class PopupListPriceAdapter extends RecyclerViewBaseAdapter {

    /**
     * Read at click time, so it can be set or replaced after rows are bound; while it is null,
     * taps are ignored.
     */
    private SearchTagListener tagChooseListener;

    public PopupListPriceAdapter(Context context, ChatScreenContext provider) {
        super(context, provider);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ItemModel searchTag = getAt(position, ItemModel.class);

        // Rows are expected to hold SearchTagModel instances: the item is fetched as an ItemModel
        // and cast, so any other ItemModel subtype raises ClassCastException here.
        SearchTagModel model = (SearchTagModel) getAt(position, ItemModel.class);

        TextView tvName = ((TextView) mHolder.get(R.id.tvName));
        String text = model.getRuleName();

        // The range is applied when either bound is positive, with getWidth() as start and
        // getHeight2() as end. For example, "Price range" with 0 and 5 colors "Price", while 0 and
        // 0 shows plain text.
        if (model.getWidth() > 0 || model.getHeight2() > 0) {
            SpannableStringBuilder span = new SpannableStringBuilder(text);
            int highLightColor = tvName.getResources().getColor(R.color.color_ff0000);

            span.setSpan(new ForegroundColorSpan(highLightColor), model.getWidth(), model.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvName.setText(span);
        } else {
            tvName.setText(text);
        }

        // A fresh listener is set on every bind, replacing the one from the row's previous item,
        // and it captures this row's model.
        mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tagChooseListener != null) {
                    tagChooseListener.onSearchTagSelected(model);
                }
            }
        });
    }

    public void setTagChooseListener(SearchTagListener tagChooseListener) {
        this.tagChooseListener = tagChooseListener;
    }
}
