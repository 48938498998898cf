/*
 * Binds a multi-select list of chat channels held as ChannelModel objects, with an optional
 * single-choice mode and a cap of ten selections. Rows whose GroupChannel is missing, or whose
 * custom type is one of the listed notification types, are collapsed and get no handler. A tap
 * changes the model's isSelected flag, rebinds that row and calls the listener set by
 * setiItemSelectedListener. setItemInterfaceList clears every flag before handing the list to the
 * base adapter, and getCheckedCount counts flags across the whole list.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.adapter.base.IItemSelectedListener;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.GroupChannel;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ImageLoader;
import unnamed.ChatScreenContext;

public class ChooseChatListAdapter extends RecyclerViewBaseAdapter {
    /**
     * When true, choosing a row that is not yet selected first calls clearSelection, so that row
     * ends up as the only one chosen.
     */
    private boolean isSingleMode;
    /**
     * This listener is separate from the base mItemSelectedListener and must be set before any
     * tap, because the tap handler calls it with no null check.
     */
    private IItemSelectedListener iItemSelectedListener;

    private Context context;

    public ChooseChatListAdapter(Context context, ChatScreenContext provider) {
        super(context, provider);
        this.context = context;
    }

    /**
     * Scans every entry of mList rather than just the visible rows. For example, three selected
     * channels out of twenty gives 3.
     */
    public int getCheckedCount() {
        int nCheck = 0;

        int nSize = mList.size();
        for (int i = 0; i < nSize; i++) {
            ChannelModel channelModel = getAt(i, ChannelModel.class);
            if (channelModel.isSelected()) {
                nCheck++;
            }
        }

        return nCheck;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        // Type 0 draws nothing beyond the base binding.
        if (mType == 0) {


        } else if (mType == 3) {
            final ChannelModel chatroomModel = getAt(position, ChannelModel.class);

            GroupChannel groupChannel = chatroomModel.getGroupChannel();

            LinearLayout layoutRoot = (LinearLayout) mHolder.get(R.id.wrapperRoot);
            // A row with no channel is collapsed, and the early return leaves it without a tap
            // handler.
            if (groupChannel == null) {
                layoutRoot.setVisibility(View.GONE);
                return;
            }

            // A recycled row may have been collapsed for an earlier item, so it is shown again
            // here.
            layoutRoot.setVisibility(View.VISIBLE);

            // Channels of these notification custom types are hidden from the list in the same
            // way.
            if (TextUtils.equals(groupChannel.getCustomType(), "NOTI") || TextUtils.equals(groupChannel.getCustomType(), "BUSY_NOTI") || TextUtils.equals(groupChannel.getCustomType(), "DECREE_NOTI") || TextUtils.equals(groupChannel.getCustomType(), "WISE_NOTI") ||
                    TextUtils.equals(groupChannel.getCustomType(), "LNBZMG_NOTI") || TextUtils.equals(groupChannel.getCustomType(), "WORK_NOTI") || TextUtils.equals(groupChannel.getCustomType(), "ITSM_NOTI")) {
                layoutRoot.setVisibility(View.GONE);
                return;
            }

            layoutRoot.setVisibility(View.VISIBLE);

            final ImageView ivProfile = (ImageView) mHolder.get(R.id.ivProfile);

            TextView tvLastMessage = (TextView) mHolder.get(R.id.tvLastMessage);

            TextView tvRoomName = (TextView) mHolder.get(R.id.tvName);
            TextView tvCompanyRank = (TextView) mHolder.get(R.id.tvCompanyRank);
            LinearLayout wrapperRoot = (LinearLayout) mHolder.get(R.id.wrapperRoot);
            // The old drawable is cleared and any pending Glide load on this view is cancelled
            // before setCovImage, so a late load for a recycled row cannot overwrite this
            // channel's cover.
            ivProfile.setImageDrawable(null);
            ivProfile.setBackgroundResource(0);
            ImageLoader.loadBitmapWithError(mContext, ivProfile, "", 0);
            Glide.clear(ivProfile);

            ChannelModel.setCovImage(this.context, groupChannel, ivProfile, chatroomModel, R.drawable.profile_detail);
            ImageView ivPrivacy = (ImageView) mHolder.get(R.id.ivPrivacy);

            if(ChannelModel.isPrivacyChannel(groupChannel)) {
                ivPrivacy.setVisibility(View.VISIBLE);
            } else {
                ivPrivacy.setVisibility(View.GONE);
            }
            tvLastMessage.setText(getLastMessage(groupChannel));

            // The search range is reset to 0,0 after use, so a later bind that is still flagged as
            // searched applies an empty span and shows the plain title.
            if (chatroomModel.getIsSearched()) {
                String strName = chatroomModel.getTitle();
                SpannableStringBuilder sb = new SpannableStringBuilder(strName);
                ForegroundColorSpan fcsRed = new ForegroundColorSpan(tvRoomName.getResources().getColor(R.color.color_ff0000));
                sb.setSpan(fcsRed, chatroomModel.getWidth(), chatroomModel.getHeight2(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvRoomName.setText(sb);
                chatroomModel.setSize(0, 0);
            } else {
                boolean isOpenChannel = false;
                String strName = chatroomModel.getTitle();
                if(groupChannel.getCustomType().equals("OC")) isOpenChannel = true; //오픈 채널
                tvRoomName.setText(strName);
            }

            // The accessibility text is the room title followed by a string resource.
            wrapperRoot.setContentDescription(chatroomModel.getTitle() + this.context.getResources().getText(R.string.select_chat_room_dst));

            tvCompanyRank.setVisibility(View.GONE);





            mHolder.getTopView().setSelected(chatroomModel.isSelected());
            mHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row that is already selected skips the clearing step and simply
                    // deselects it.
                    if (isSingleMode) {
                        if (!chatroomModel.isSelected()) {
                            clearSelection();
                        }
                    }

                    if(chatroomModel.isSelected()){
                        chatroomModel.setSelected(false);
                    }else{

                        // A row can be selected only while fewer than ten are checked. The
                        // eleventh tap shows a message and returns before the rebind and the
                        // listener call, so nothing changes. This requires mContext to be a
                        // CommonActivity.
                        int checked = getCheckedCount();
                        if (checked < 10) {
                            chatroomModel.setSelected(true);
                        } else{
                            ((CommonActivity) mContext).showConfirmMessage("최대10명까지 선택가능합니다");
                            return;
                        }
                    }
                    notifyItemChanged(position);

                    iItemSelectedListener.onSelected(chatroomModel, position);
                }
            });
        }
    }

    /**
     * A null list is ignored and the current contents stay. Otherwise every flag is cleared first,
     * so the screen starts with nothing chosen and getCheckedCount returns 0.
     */
    public void setItemInterfaceList( ArrayList<ChannelModel> arrayList) {
        if (arrayList == null)
            return;

        Iterator<ChannelModel> iterator = arrayList.iterator();
        while(iterator.hasNext()) {
            ChannelModel channelModel = iterator.next();
            channelModel.setSelected(false);
        }

        setList(arrayList);
    }

    @Override
    public ArrayList<ChannelModel> getList() {
        return super.getList();
    }

    public void setSingleMode(boolean isSingleMode) {
        this.isSingleMode = isSingleMode;
    }

    public void setiItemSelectedListener(IItemSelectedListener iItemSelectedListener) {
        this.iItemSelectedListener = iItemSelectedListener;
    }
}
