/*
 * Shows a channel's notices as rows of text with a formatted date and author name, and passes row
 * clicks to a ChatItemListener. Each row is a ChatNotiItemModel built by setChilItem from one JSON
 * notice plus the GroupChannel. That step swaps the JSON author name for the matching member's
 * nickname and marks whether the notice is the one currently shown. onCreateViewHolder always
 * makes an itemview_chat_noti holder, which onBindViewHolder then casts to NotiViewHolder.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatItemListener;
import unnamed.ChatScreenContext;
import unnamed.DateFormatUtil;
import unnamed.NotiViewHolder;
import unnamed.SizedLabel;
import unnamed.ViewHolderFactory;

public class ChatNotiAdapter extends RecyclerViewBaseAdapter {
    private static String TAG = "ChatNotiAdapter";

    /**
     * Null means row clicks do nothing.
     */
    private ChatItemListener itemListener = null;

    private ChatScreenContext provider = null;

    private Context context;

    //----------------------------------------------------------------------------------------------
    // Constructors
    //----------------------------------------------------------------------------------------------

    public ChatNotiAdapter(Context context, ChatScreenContext provider, ChatItemListener listener) {
        super(context, provider);
        this.provider = provider;
        this.context = context;
        this.itemListener = listener;
    }

    /**
     * An empty list always accepts the insert. Otherwise the first item must be a ChannelModel,
     * and the insert happens only when its member count is not -1; with -1 the new channel is
     * silently dropped.
     */
    public void add(int index, ChannelModel channel){
        if(mList.size() == 0){
            mList.add(index, channel);
            return ;
        }
        ChannelModel groupChannel = (ChannelModel) mList.get(0);
        if(groupChannel.getMemberCount() != -1){
            mList.add(index, channel);
        }
    }

    //----------------------------------------------------------------------------------------------
    // Overrides
    //----------------------------------------------------------------------------------------------

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);

        NotiViewHolder holder = (NotiViewHolder) viewHolder;
        final ChatNotiItemModel item = getAt(position, ChatNotiItemModel.class);


        TextView tvContent = holder.contentText;
        TextView tvDate = holder.dateText;

        tvContent.setText(item.sInfo);
        // sDate must hold a decimal long, since Long.valueOf throws NumberFormatException
        // otherwise; the date and author name are separated by two spaces.
        tvDate.setText(String.format("%s  %s", DateFormatUtil.formatDateTime(Long.valueOf(item.sDate)), item.sName));

        holder.notiWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    // The item is looked up again at click time from the position captured at
                    // bind, and the listener is skipped when that lookup returns null.
                    ItemInterface item = getAt(position, ItemInterface.class);
                    if (item != null)
                        itemListener.onItemClick(item);
                }
            }
        });
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolderFactory.createViewHolder(parent, R.layout.itemview_chat_noti);
    }

    /**
     * Zeroes the size of every item, so every element of mList must be a SizedLabel or the cast
     * throws ClassCastException.
     */
    public void spanReset() {
        for (ItemInterface cModel : mList) {
            SizedLabel m = (SizedLabel) cModel;
            m.setSize(0, 0);
        }
    }

    // ----------------------------------------------------------------------------------------------
    // Local ItemModel
    //
    public static class ChatNotiItemModel implements ItemInterface {
        public String sNoticeId = null;
        public String sDate = null;
        public String sInfo = null;
        public String sName = null;
        public String sTalkId = null;
        public String sProfileImage = null;
        public boolean isShow = false;

        /**
         * Any missing key among notice_id, date, noti_info, talk_id and name throws JSONException,
         * and the method then returns null, so callers must check for null. isShow is true only
         * when noticeID is non-empty and equals the parsed notice_id.
         */
        public static ChatNotiItemModel setChilItem(GroupChannel channel, JSONObject object, String noticeID) {
            ChatNotiItemModel model = new ChatNotiItemModel();

            try {
                model.sNoticeId = object.getString("notice_id");
                model.sDate = object.getString("date");
                model.sInfo = object.getString("noti_info");
                model.sTalkId = object.getString("talk_id");
                model.sName = object.getString("name");

                //공지 보임 / 안보임 처리
                if(!TextUtils.isEmpty(noticeID) && noticeID.equals(model.sNoticeId))
                    model.isShow = true;
                else
                    model.isShow = false;

                // When a channel member's id equals talk_id, that member's nickname and profile
                // URL replace the JSON name. The loop doesn't break, so with duplicate ids the
                // last match wins, and with no match the JSON name stays and sProfileImage stays
                // null.
                List<Member> memList =  channel.getMembers();

                if(memList!= null) {
                    for (int i = 0; i < memList.size(); i++) {
                        Member member = memList.get(i);
                        if(member.getUserId().equals(model.sTalkId))
                        {
                            model.sName = member.getNickname();
                            model.sProfileImage = member.getProfileUrl();
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                model = null;
            }
            return model;
        }

        @Override
        public int getItemContentType() {
            return 3;
        }

        /**
         * Returns false for a null or empty id without touching sTalkId; otherwise it is an exact
         * string match against the notice's talk id.
         */
        public boolean isUserNotice(String userid) {
            if(TextUtils.isEmpty(userid))
                return false;

            if(sTalkId.equals(userid))
                return true;
            else
                return false;
        }
    }
}
