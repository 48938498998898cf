/*
 * Binds bot rows in the total menu: each row shows the bot's name and profile image. A tap sends
 * the bound BotModel and its position to the item-selected listener, if one is set.
 */
package com.solnoren.liivtalk.messenger.adapter.totalmenu;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;

import unnamed.ChatScreenContext;
import unnamed.DrawableUtil;

public class TotalMenuBotListAdapter extends RecyclerViewBaseAdapter {
    public TotalMenuBotListAdapter(Context context, ChatScreenContext botContext) {
        super(context, botContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
        super.onBindViewHolder(holders, position);

        // mHolder is read only after super.onBindViewHolder has run for this holder.
        final BotModel item = getAt(position, BotModel.class);
        final TextView mTvName = (TextView) mHolder.get(R.id.tvBot);
        final ImageView mIvBot = (ImageView) mHolder.get(R.id.ivBot);

        mTvName.setText(item.getBotName());
        // Names with this prefix also get the notification icon selector as background. Other bots
        // keep whatever background the recycled view already has.
        if(item.getBotName().startsWith("알림")){
            mIvBot.setBackgroundResource(R.drawable.btn_total_menu_noti_icon_selector);
        }
        // The profile image is applied to every bot, including those that got the selector
        // background.
        DrawableUtil.applyDrawableSpec(hostActivity, mIvBot, item.getProfileData());

        mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemSelectedListener != null) {
                    mItemSelectedListener.onSelected(item, position);
                }
            }
        });
    }

}
