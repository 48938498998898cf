/*
 * Shows a chat's link messages and date headers in one RecyclerView, using view-type bit 0x40 to
 * tell the two row kinds apart. After super.onBindViewHolder, it reads mHolder and mType, which
 * are fields of RecyclerViewBaseAdapter. Link rows are filled from UrlMessageData parsed out of
 * the message data and open the link with ACTION_VIEW when tapped. Date rows show the chat's
 * content title with the divider hidden.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.UrlMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.sendbird.android.UserMessage;

import unnamed.ChatScreenContext;
import unnamed.ImageLoader;
import unnamed.CommonUtil;
import unnamed.MessageDataWrapper;

public class ChatLinkAdapter extends RecyclerViewBaseAdapter {

    public ChatLinkAdapter(Context context, ChatScreenContext screenContext) {
        super(context, screenContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // link item type flag
        if ((viewType & 0x40) == 64) {
            // Any view type with bit 0x40 set gets the link layout. For example, 0x41 gives a link
            // row and 0x01 gives a date row.
            return new RecyclerViewHolder(mInflater.inflate(R.layout.itemview_link, parent, false));
        }
        return new RecyclerViewHolder(mInflater.inflate(R.layout.itemview_link_date, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The same bit test is applied to mType, so binding follows the same split as layout
        // creation.
        if ((mType & 0x40) == 64) {
            ImageView image = mHolder.get(R.id.ivLink);
            TextView title = mHolder.get(R.id.tvTitle);
            TextView subTitle = mHolder.get(R.id.tvContent);
            TextView linkUrl = mHolder.get(R.id.tvLink);

            ChatModel chat = getAt(position, ChatModel.class);
            final MessageDataWrapper messageData = chat.getSendbirdMessage();
            // Only UserMessage data is parsed as a link. Other messages clear the title, link,
            // click handler and image, so a recycled row shows no stale link.
            if (chat.getBaseMessage() instanceof UserMessage) {
                final UrlMessageData urlMessage = UrlMessageData.fromJSON(UrlMessageData.class, messageData.getData());
                title.setText(urlMessage.getTitle());
                subTitle.setText(urlMessage.getDescription());
                linkUrl.setText(urlMessage.getLinkUrl());

                mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_VIEW with the parsed URL lets the system pick the app that opens
                        // it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlMessage.getLinkUrl()));
                        mContext.startActivity(intent);
                    }
                });

                ImageLoader.loadImageOrPlaceholder(mContext, image, urlMessage.getImage(), R.drawable.img_album_noimage);
            } else {
                title.setText("");
                linkUrl.setText("");
                mHolder.getTopView().setOnClickListener(null);
                image.setImageBitmap(null);
            }
        } else {
            TextView date = mHolder.get(R.id.tvTitle);
            View divider = mHolder.get(R.id.viewDivider);
            ChatModel chat = getAt(position, ChatModel.class);

            date.setText(chat.getContentTitle());
            divider.setVisibility(View.GONE);
        }


        // Every row, link or date, gets a 1 dp bottom margin, changed on the existing layout
        // params object.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mHolder.getTopView().getLayoutParams();
        params.bottomMargin = CommonUtil.dpToPx(mContext, 1.0F);
    }
}
