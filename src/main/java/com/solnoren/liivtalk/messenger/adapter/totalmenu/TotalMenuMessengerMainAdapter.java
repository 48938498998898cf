/*
 * Binds total-menu entries, showing each MenuItem's title in a text row. A tap passes the item and
 * its position to the item-selected listener when one is set.
 */
package com.solnoren.liivtalk.messenger.adapter.totalmenu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.totalmenu.MenuItem;

import unnamed.ChatScreenContext;

public class TotalMenuMessengerMainAdapter extends RecyclerViewBaseAdapter {

    public TotalMenuMessengerMainAdapter(Context context, ChatScreenContext menuContext) {
        super(context, menuContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        super.onBindViewHolder(holders, position);

        final MenuItem item = getAt(position, MenuItem.class);
        final TextView mTvName = (TextView) mHolder.get(R.id.tvName);
        mTvName.setText(item.title);

        // The content description is the title with the "버튼" suffix appended, for screen readers.
        mTvName.setContentDescription(item.title +"버튼");

        mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the click happens, so a listener set after binding
                // is still used.
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.onSelected(item, position);
                }
            }
        });
    }
}
