/*
 * Shows which channel members voted for one item of a vote message. makeRequestDatas packs the
 * channel, the chat holding the vote message and the item title into a Bundle, and initProcess
 * reads them back under the same keys. initProcess then sets the title and calls setAdapter, which
 * asks sendbirdManager for the voter ids and the vote count. It matches the voters against the
 * channel's current members and either shows the empty layout or the count and member list.
 * initProcess touches views bound in initView, so initView must have run first.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.VoteMemberListAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.view.TitleBarView;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.Member;
import com.sendbird.android.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.LogHelper;

public class ChatVoteMemberFragment extends MsgNativePageFragmentBase {

    private static final String logTag = "ChatVoteMemberFragment";

    private static final String BK_channelModel = "BK_channelModel";
    private static final String BK_chatModel = "BK_chatModel";
    private static final String BK_voteTitle = "BK_voteTitle";

    private TitleBarView mTitleBarView;
    private LinearLayout mLayoutNoMemberVote;
    private LinearLayout mLayoutMemberVote;
    private TextView mTotalMemberVote;
    private RecyclerView recyclerView;
    private VoteMemberListAdapter adapter;

    private String mVoteItemTitle = "";

    /**
     * Taken from mChatModel in initProcess; if it stays null, setAdapter logs and returns, leaving
     * both result layouts as the XML inflated them.
     */
    private BaseMessage mBaseMessage = null;
    private ChannelModel mChannelModel = null;
    private ChatModel mChatModel = null;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.iv_title_bar_left) {
                finishPage();
            }
        }
    };

    /**
     * Matches voter ids to the channel's members, so rows come out in channel member order. Voters
     * who are no longer members get no row. For example, members [A, B, C] and voters [C, A, X]
     * give rows for A then C, and X is dropped. A null or empty voter list returns an empty list.
     */
    private ArrayList<ItemInterface> getVoteMember() {
        ArrayList<ItemInterface> list = new ArrayList<>();
        ArrayList<String> voteUserIds = (ArrayList<String>) sendbirdManager.getVoteUserIds(mBaseMessage, mVoteItemTitle);
        GroupChannel groupChannel = mChannelModel.getGroupChannel();
        List<Member> channelMembers = groupChannel.getMembers();

        if (voteUserIds == null || voteUserIds.size() == 0) {
            return new ArrayList<>();
        }

        for (User user : channelMembers) {
            for (String userId : voteUserIds) {
                if (TextUtils.equals(userId, user.getUserId())) {
                    list.add(userManager.resolveItem(getContext(), ChannelModel.isCompanyChannel(groupChannel), user));
                    // Stops at the first match, so each member is added at most once even if its
                    // id appears twice among the voters.
                    break;
                }
            }
        }

        return list;
    }

    @Override
    protected void initProcess(Bundle bundle) {
        if (bundle != null) {
            mChannelModel = (ChannelModel) bundle.getSerializable(BK_channelModel);
            mChatModel = (ChatModel) bundle.getSerializable(BK_chatModel);
            mVoteItemTitle = bundle.getString(BK_voteTitle);
            if (mChatModel != null) {
                mBaseMessage = mChatModel.getBaseMessage();
            }
        }

        // 타이틀 설정
        mTitleBarView.setTitle(mVoteItemTitle);
        setAdapter();
    }

    /**
     * The adapter and layout manager are created only on the first call, so calling this again
     * only refreshes the list and layouts.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new VoteMemberListAdapter(getActivity2(), this);
            adapter.setResourceIds(new int[]{R.layout.itemview_vote_member});
            recyclerView.setLayoutManager(makeLinearLayoutManagerVertical());
            recyclerView.setAdapter(adapter);
        }

        if (mBaseMessage == null) {
            LogHelper.logDebugWithTag(logTag, "baseMessage is null");
            return;
        }

        ArrayList<ItemInterface> items = getVoteMember();
        // The total shown comes from this count, not from items.size(), so it can be higher than
        // the number of rows when some voters left the channel.
        int voteCount = sendbirdManager.getVoteCount(mBaseMessage, mVoteItemTitle);

        // With zero votes the adapter keeps whatever list it had, and only the empty-state layout
        // shows.
        if (voteCount == 0) {
            mLayoutNoMemberVote.setVisibility(View.VISIBLE);
            mLayoutMemberVote.setVisibility(View.GONE);
        } else {
            mLayoutNoMemberVote.setVisibility(View.GONE);
            mLayoutMemberVote.setVisibility(View.VISIBLE);
            mTotalMemberVote.setText(String.format("총 %d명", voteCount));

            adapter.setList(items);
        }
    }

    /**
     * The keys must match the ones initProcess reads. chatModel must carry the vote message, or
     * the screen only logs and shows nothing.
     */
    public static Bundle makeRequestDatas(ChannelModel channelModel, ChatModel chatModel, String voteTitle){
        Bundle bundle = new Bundle();
        bundle.putSerializable(BK_channelModel, channelModel);
        bundle.putSerializable(BK_chatModel, chatModel);
        bundle.putString(BK_voteTitle, voteTitle);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vote_member_list, container, false);
        initView(view);
        return view;
    }

    public void initView(View view) {
        mTitleBarView = view.findViewById(R.id.layout_title_bar);
        mTitleBarView.setTitleBarLeftImage(getContext().getResources().getDrawable(R.drawable.selector_btn_top_back), onClickListener);
        mTitleBarView.setLeftImageDescription(getContext().getResources().getString(R.string.vote_title_bar_back));

        mLayoutNoMemberVote = view.findViewById(R.id.layout_no_member_vote);
        mLayoutMemberVote = view.findViewById(R.id.layout_member_vote);
        mTotalMemberVote = view.findViewById(R.id.tv_total_member_vote);
        recyclerView = view.findViewById(R.id.recyclerView);
    }
}
