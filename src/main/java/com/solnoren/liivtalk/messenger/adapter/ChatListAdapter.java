package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChangeOperatorFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;

import java.util.ArrayList;

import unnamed.ChatItemListener;
import unnamed.ChatListHeaderViewHolder;
import unnamed.ChatListViewHolder;
import unnamed.ChatScreenContext;
import unnamed.DateFormatUtil;

/**
 * The chat room list: an optional header row (the banner pager) and one row per channel with its
 * cover, title, last message, time and unread count. A tap opens the room through the
 * ChatItemListener, a long press asks it for the room menu. In exit mode each row shows its delete
 * mark and a tap selects the room for leaving instead; an operator of a group room with other
 * members is warned that the room must be handed over first.
 */
public class ChatListAdapter extends RecyclerViewBaseAdapter {

    /**
     * The latest "alim" notice of a notice channel, as the channel metadata carries it.
     */
    public static class NotiAlimData {
        public String notiMsgRecvYms;
        public String notiMsg;
        public String notiMsgReadYn;
        public String notiAction;
        public String notiType;
    }

    private final ChatItemListener chatItemListener;
    private ChatListHeaderViewHolder headerHolder;
    private ArrayList<VHChatListHeaderAdapter.ChatMainChildItem> headerInfo;
    private boolean exitVisible;
    private boolean openChatRoom;

    public ChatListAdapter(Context context, ChatScreenContext chatScreenContext, ChatItemListener chatItemListener) {
        super(context, chatScreenContext);
        this.chatItemListener = chatItemListener;
    }

    @Override
    public ArrayList<ChannelModel> getList() {
        return super.getList();
    }

    public void setItemInterfaceList(ArrayList<ChannelModel> list) {
        setList(list);
    }

    public void setOpenChatRoom(boolean openChatRoom) {
        this.openChatRoom = openChatRoom;
    }

    public boolean getExitVisible() {
        return exitVisible;
    }

    public void setExitVisible(boolean exitVisible) {
        this.exitVisible = exitVisible;
    }

    public void setHeaderInfo(ArrayList<VHChatListHeaderAdapter.ChatMainChildItem> headerInfo) {
        this.headerInfo = headerInfo;
        if (headerHolder != null) {
            headerHolder.setItems(headerInfo);
        }
    }

    /**
     * Re-lays the banner pager after the screen size changed (the list was resumed).
     */
    public void repaintViewPager() {
        if (headerHolder != null) {
            headerHolder.refreshOnSizeChange();
        }
    }

    public void onPause() {
        if (headerHolder != null) {
            headerHolder.stopAutoScroll();
        }
    }

    @Override
    public long getItemId(int position) {
        if (isHeader(position)) {
            return Long.MIN_VALUE;
        }
        ChannelModel model = getAt(hasHeader() ? position - 1 : position, ChannelModel.class);
        return model == null || model.getChannelUrl() == null ? position : model.getChannelUrl().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            headerHolder = (ChatListHeaderViewHolder) ChatListHeaderViewHolder.create(parent);
            return headerHolder;
        }
        if (viewType == VIEW_TYPE_CONTENT) {
            return ChatListViewHolder.create(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (mType == VIEW_TYPE_HEADER) {
            ((ChatListHeaderViewHolder) holder).setItems(headerInfo);
            return;
        }
        if (mType != VIEW_TYPE_CONTENT) {
            return;
        }

        final int index = hasHeader() ? position - 1 : position;
        final ChannelModel item = getAt(index, ChannelModel.class);
        ChatListViewHolder row = (ChatListViewHolder) holder;
        GroupChannel channel = item.getGroupChannel();

        row.profileImage.setImageDrawable(null);
        if (channel != null) {
            ChannelModel.setCovImage(mContext, channel, row.profileImage, item, R.drawable.profile_detail);
        } else {
            row.profileImage.setImageResource(R.drawable.profile_detail);
        }

        if (item.getIsSearched()) {
            // The matched part of the title is red once; the range is cleared after the bind.
            SpannableStringBuilder builder = new SpannableStringBuilder(item.getTitle());
            builder.setSpan(new ForegroundColorSpan(row.nameText.getResources().getColor(R.color.color_ff0000)),
                    item.getWidth(), item.getHeight2(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            row.nameText.setText(builder);
            item.setSize(0, 0);
        } else {
            row.nameText.setText(item.getTitle());
        }

        row.lastMessageText.setText(channel != null ? getLastMessage(channel) : item.getContent());
        row.companyRankText.setVisibility(View.GONE);

        boolean showCount = channel != null && ChannelModel.isVisibleMemberCountChannel(channel);
        row.memberCountText.setVisibility(showCount ? View.VISIBLE : View.GONE);
        if (showCount) {
            row.memberCountText.setText(String.valueOf(channel.getMemberCount()));
        }

        long time = channel != null && channel.getLastMessage() != null ? channel.getLastMessage().getCreatedAt() : item.getCreatedTs();
        row.dateText.setText(time > 0 ? DateFormatUtil.formatRelativeTime(time) : "");

        int unread = channel != null ? channel.getUnreadMessageCount() : 0;
        row.unreadCountText.setVisibility(unread > 0 && !exitVisible ? View.VISIBLE : View.GONE);
        row.unreadCountText.setText(unread > 999 ? "999+" : String.valueOf(unread));

        boolean privacy = channel != null && ChannelModel.isPrivacyChannel(channel);
        row.privacyIcon.setVisibility(privacy ? View.VISIBLE : View.GONE);
        row.secretIcon.setVisibility(privacy ? View.VISIBLE : View.GONE);
        row.pinIcon.setVisibility(item.hasPinAt() ? View.VISIBLE : View.GONE);
        row.deleteIcon.setVisibility(exitVisible ? View.VISIBLE : View.GONE);
        row.deleteIcon.setSelected(item.isSelected());

        row.chatRoomWrapper.setContentDescription(item.getTitle() + mContext.getResources().getText(R.string.select_chat_room_dst));

        row.getTopView().setOnClickListener(v -> {
            if (!exitVisible) {
                if (chatItemListener != null) {
                    chatItemListener.onItemClick(item);
                }
                return;
            }
            if (!item.isSelected() && channel != null && ChannelModel.isGroupChannel(channel)
                    && channel.getMemberCount() >= 2 && Member.Role.OPERATOR == channel.getMyRole()) {
                showLeaveWarning(channel);
                return;
            }
            item.setSelected(!item.isSelected());
            if (mItemSelectedListener != null) {
                mItemSelectedListener.onSelected(item, index);
            } else {
                notifyItemChanged(position);
            }
        });
        row.getTopView().setOnLongClickListener(v -> {
            if (exitVisible || chatItemListener == null) {
                return false;
            }
            chatItemListener.onItemLongClick(mType, item);
            return true;
        });
    }

    private void showLeaveWarning(GroupChannel channel) {
        dialogController.showDialog(hostActivity.getString(R.string.operator_leave_warning),
                hostActivity.getString(R.string.cancel), hostActivity.getString(R.string.confirm),
                ChatListLeaveWarningStaticListener.INSTANCE, new ChatListLeaveWarningListener(this, channel));
    }

    static void onLeaveWarningCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    void onLeaveWarningConfirm(GroupChannel channel, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Opens the operator change screen for this channel instead of leaving it.
        apiController.onBundleEvent("Local_Change_Operator", ChangeOperatorFragment.makeRequestData(channel));
    }
}
