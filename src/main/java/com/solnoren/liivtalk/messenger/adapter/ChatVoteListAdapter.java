/*
 * Lists vote messages as category headers and vote cards, where view type 8 selects the category
 * layout and every other type selects the content layout. A vote card reads the message's JSON
 * data for the anonymity flag and the vote_items array. It asks sendbirdManager, a base-class
 * field, for the participant count and each item's voters to mark whether the current user voted,
 * and it shows a marker on the channel's notice vote. A tap stores the message on the application,
 * then raises a Local5001 bundle event built from a VoteData.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChatVoteVoteFragment;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VoteData;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.UserMessage;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VoteCategoryViewHolder;
import unnamed.VoteItemViewHolder;
import unnamed.ViewHolderFactory;
import unnamed.ChatScreenContext;

/**
 * 투표 리스트 어댑터 형식
 */

public class ChatVoteListAdapter extends RecyclerViewBaseAdapter {

    private static final String TAG = ChatVoteListAdapter.class.getSimpleName();

    public static final String VOTE_TYPE_DATE = "VOTE_TYPE_DATE";
    public static final String VOTE_TYPE_TEXT = "VOTE_TYPE_TEXT";

    private boolean mIsNotice;
    private String mMessageId;

    /**
     * Overwritten on every vote-card bind, so it holds only the accessibility text of the card
     * bound last.
     */
    private String description;

    public ChatVoteListAdapter(Context context, ChatScreenContext scContext) {
        super(context, scContext);
    }

    public void setNotice(boolean isNotice) {
        this.mIsNotice = isNotice;
    }

    public boolean getNotice() {
        return this.mIsNotice;
    }

    public void setMessageId(String messageId) {
        this.mMessageId = messageId;
    }

    public String getMessageId() {
        return this.mMessageId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      int viewType) {

        return ViewHolderFactory.createViewHolder(parent, (viewType == 8) ?
                R.layout.itemview_vote_item_category : R.layout.itemview_vote_item_content);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                                 final int position) {
        super.onBindViewHolder(holder, position);
        // Every item's message is cast to UserMessage before the holder type is checked, so
        // category rows must also carry a UserMessage, or ClassCastException is thrown.
        final ChatModel item = getAt(position, ChatModel.class);
        final BaseMessage baseMessage = item.getBaseMessage();

        UserMessage userMessage = (UserMessage)baseMessage;

        if(holder instanceof VoteCategoryViewHolder) { // 투표 타이틀
            VoteCategoryViewHolder voteCategoryViewHolder = (VoteCategoryViewHolder) holder;
            voteCategoryViewHolder.categoryText.setText(item.getContentTitle());
        } else if(holder instanceof VoteItemViewHolder) {
            VoteItemViewHolder voteItemViewHolder = (VoteItemViewHolder) holder;
            // A vote holder whose message is not of custom type "VOTE" returns before any field is
            // set, so it keeps the contents of its previous bind.
            if(!TextUtils.equals(userMessage.getCustomType(), "VOTE")) return;

            try {
                // A JSONException from this parse or later lookups lands in the catch below and
                // ends the bind, leaving whatever fields were already set.
                JSONObject jsonData = new JSONObject(userMessage.getData());

                voteItemViewHolder.layoutContent.setVisibility(View.VISIBLE);

                String title;
                boolean isAnonymous = jsonData.optBoolean("isAnonymous");

                if (isAnonymous) {
                    title = "[익명] " + userMessage.getMessage();
                } else {
                    title = userMessage.getMessage();
                }
                // Spaces become non-breaking spaces, so line wrapping no longer breaks the title
                // at spaces; the VoteData title below uses the raw message.
                title = title.replace(" ", "\u00A0");
                voteItemViewHolder.voteTitle.setText(title);

                // The data is expected to hold a vote_items array; optJSONArray yields null when
                // the key is missing, and the count call and loop then receive that null.
                JSONArray array = jsonData.optJSONArray("vote_items");

                int cntPeople = sendbirdManager.getVoteParticipantCount(baseMessage, array);
                voteItemViewHolder.voteCount.setText(cntPeople + "명 참여");
                // Starts as not-participated; the loop switches it to done as soon as the current
                // user's talk id appears among the voters of any item.
                voteItemViewHolder.voteState.setText("미참여");

                for (int i = 0; i < array.length(); i++) {
                    List<String> voters = sendbirdManager.getVoters(baseMessage, array.optString(i));

                    if (voters != null) {
                        for (String talkId : voters) {
                            if (TextUtils.equals(userManager.getMyTalkId(), talkId)) {
                                voteItemViewHolder.voteState.setText("참여완료");
                            }
                        }
                    }
                }

                // The notice marker compares the stored notice id with the numeric message id as
                // strings.
                if(TextUtils.equals(sendbirdManager.getNoticeMessageId(), String.valueOf(userMessage.getMessageId()))) {
                    voteItemViewHolder.voteNoti.setVisibility(View.VISIBLE);
                } else {
                    voteItemViewHolder.voteNoti.setVisibility(View.GONE);
                }

                final VoteData sendVoteData = new VoteData();
                sendVoteData.setTitle(userMessage.getMessage());
                sendVoteData.setItems(array);
                sendVoteData.setData(userMessage.getData());
                sendVoteData.setCustomType(userMessage.getCustomType());

                // The selected message is set on the application before the event is raised; the
                // event carries the VoteData with no other arguments.
                voteItemViewHolder.getTopView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonApplication.getInstance().setSelectedMessage(baseMessage);
                        apiController.onBundleEvent("Local5001", ChatVoteVoteFragment.makeRequestDatas(null, sendVoteData, false));
                    }
                });

                // Reads back the title, count and state just shown, so the spoken description
                // matches the visible card.
                description = "투표 제목 "+voteItemViewHolder.voteTitle.getText().toString()+"투표 참여수 "+voteItemViewHolder.voteCount.getText().toString()+"투표 "+voteItemViewHolder.voteState.getText().toString()+"투표 상세 내용 보기 버튼";
                voteItemViewHolder.getTopView().setContentDescription(description);

            } catch (JSONException e) {
            }
        }
    }

}
