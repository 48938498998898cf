/*
 * Lists the vote messages of one channel, loaded from the local message cache and split into open
 * and closed groups with sendbirdManager.hasFinishedMeta. The channel model arrives serialized in
 * the bundle; initProcess loads the list and registers a channel handler, doResume reloads from
 * the cache, and onDestroyView removes the handler. When a listed message is updated, the handler
 * replaces it, keeps it as mBaseMessage and sets mIsMsgUpdated, so leaving by back or the title
 * bar returns a VoteData result built from it. Responses under "Local5000" or "Local5001" with
 * data are passed straight back to the caller.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatVoteListAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VoteData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.view.TitleBarView;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.Member;
import com.sendbird.android.SendBird;
import com.sendbird.android.UserMessage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ChatMessageCache;
import unnamed.DebugLog;
import unnamed.StringFormatUtils;

public class ChatVoteListFragment extends MsgNativePageFragmentBase {

    /**
     * Serves as the channel handler identifier when it is added and when it is removed, so both
     * calls must use the same key.
     */
    private final static String TAG = ChatVoteListFragment.class.getSimpleName();

    /**
     * Key under which makeRequestData stores the channel model and initProcess reads it back.
     */
    private final static String BK_channelModel = "BK_channelModel";

    private ChannelModel mChannelModel;
    /**
     * The last message changed through onMessageUpdated; null until an update arrives, and then
     * the source of the page's result.
     */
    private BaseMessage mBaseMessage;

    /**
     * list holds the cached messages; isVoting and isFinish are the open and closed groups rebuilt
     * from it on each setList call.
     */
    private List<BaseMessage> list = new ArrayList<>();
    private List<BaseMessage> isVoting = new ArrayList<>();
    private List<BaseMessage> isFinish = new ArrayList<>();

    private TitleBarView mTitleBarView;
    private ChatVoteListAdapter mAdapter;

    private RecyclerView mRecyclerView;
    private LinearLayout mLayoutVoteEmpty;
    private LinearLayout mLayoutVoteList;

    /**
     * Set on the first matching update and never cleared, so from then on canPop runs
     * processFinishResult.
     */
    private boolean mIsMsgUpdated = false;
    //========================================================================================================================================
    // View
    //========================================================================================================================================

    private void initView(View view){
        mTitleBarView = new TitleBarView(getContext());
        mTitleBarView = view.findViewById(R.id.view_title_bar);
        mLayoutVoteEmpty = view.findViewById(R.id.layout_vote_empty);
        mLayoutVoteList = view.findViewById(R.id.layout_vote_list);
        mRecyclerView = view.findViewById(R.id.recyclerView_vote_list);

        mTitleBarView.setTitle("투표");
        mTitleBarView.setTitleBarLeftImage(getContext().getResources().getDrawable(R.drawable.selector_btn_top_back), mOnClickListener);
        mTitleBarView.setTitleBarRightText("등록", mOnClickListener);
        mTitleBarView.setLeftImageDescription(getContext().getResources().getString(R.string.vote_title_bar_back));
        mTitleBarView.setRightTextDescription(getContext().getResources().getString(R.string.vote_title_bar_register));
    }

    /**
     * 투표 리스트 전달을 위한 번들 생성 메서드
     */
    public static Bundle makeRequestData(ChannelModel channelModel) {
        Bundle bundle = new Bundle();
        // The model travels in the bundle as a Serializable, so ChannelModel must be serializable
        // for this to work.
        bundle.putSerializable(BK_channelModel, channelModel);
        return bundle;
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_title_bar_left:
                    processFinishResult();
                    break;

                case R.id.tv_title_bar_right:
                    // Opens the vote registration page for the same channel model.
                    apiController.onBundleEvent("Local5000", ChatVoteRegisterFragment.makeRequestDatas(mChannelModel));
                    break;
            }
        }
    };

    //========================================================================================================================================
    // BaseMessage && MessageId Check
    //========================================================================================================================================
    private void processFinishResult(){
        // With no updated message there is nothing to return, so the page resets without a result.
        if(mBaseMessage == null) {
            DebugLog.logDebugTagged(TAG, "[processFinishResult] null");
            onReset();
            return;
        }

        // The result carries the message's own data JSON, with the whole message added as Gson
        // JSON under "baseMessage". If the data is not a JSON object, nothing is returned and the
        // page resets without a result.
        try {
            String baseMessage = new Gson().toJson(mBaseMessage);
            JSONObject data = new JSONObject(mBaseMessage.getData());
            data.put("baseMessage", baseMessage);

            VoteData voteData = new VoteData();
            // Requires the message to be a UserMessage; another subclass throws
            // ClassCastException, which the JSONException handler does not catch.
            voteData.setTitle(((UserMessage) mBaseMessage).getMessage());
            // The message's meta keys, as read by sendbirdManager.getMetaKeys, become the vote
            // items as a JSON array.
            voteData.setItems(StringFormatUtils.listToJsonArray(sendbirdManager.getMetaKeys(this.mBaseMessage)));
            voteData.setData(data.toString());
            voteData.setCustomType(mBaseMessage.getCustomType());

            // VoteData is serialized and parsed back because finishWithResultAndCode takes a
            // JSONObject.
            JSONObject uiData = new JSONObject(voteData.toJson());
            finishWithResultAndCode("Local5002", uiData, "C061997");
        } catch (JSONException e) {
            DebugLog.logDebugTagged(TAG, "[processFinishResult] invalid data");
            onReset();
        }
    }

    //========================================================================================================================================
    // Adapter
    //========================================================================================================================================
    private void setAdapter(){
        mAdapter = new ChatVoteListAdapter(getContext(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }
    private void setClear(){
        // Emptying both groups and the adapter before a rebuild keeps repeated setList calls from
        // duplicating rows.
        if(isVoting == null) isVoting = new ArrayList<>();
        else isVoting.clear();

        if(isFinish == null) isFinish = new ArrayList<>();
        else isFinish.clear();

        mAdapter.clear();
    }

    /**
     * 메시지 리스트를 받는 메서드
     * voting, finish에 따라 분류 필요
     */
    private void setData(ChannelModel channelModel){
        // A null model shows a short toast and loads nothing.
        if(channelModel == null) {
            Toast.makeText(attachedContext, "다시 시도해 주세요", Toast.LENGTH_SHORT).show();
            return;
        }

        // Messages come from the local cache by channel URL, not from the server.
        list = ChatMessageCache.loadLatestMessages(getContext(), channelModel.getChannelUrl());
        setList(list);
    }

    private void setList(List<BaseMessage> list){
        // An empty list returns before anything changes, so the empty layout stays on first load
        // and a previously shown list stays on later loads.
        if(list.size() == 0) return;
        mLayoutVoteEmpty.setVisibility(View.GONE);
        mLayoutVoteList.setVisibility(View.VISIBLE);
        setClear();

        for(BaseMessage msg : list){
            // A message with finished meta goes to the closed group; all others, including ones
            // with no meta, count as open.
            if(sendbirdManager.hasFinishedMeta(msg))
                isFinish.add(msg);
            else
                isVoting.add(msg);
        }

        // Open votes come first, then closed ones, each after a labelled ChatModel; a group with
        // no messages gets no label.
        if(isVoting.size() > 0){
            mAdapter.add(new ChatModel(8,  "진행중인 투표"));
            for(BaseMessage msg : isVoting)
                mAdapter.add(new ChatModel(msg));
        }

        if(isFinish.size() > 0){
            mAdapter.add(new ChatModel(8,  "마감된 투표"));
            for(BaseMessage msg : isFinish)
                mAdapter.add(new ChatModel(msg));
        }
    }

    //========================================================================================================================================
    // Set Sendbird Handler
    //========================================================================================================================================
    private void setSendbirdHandler() {
        isBindChannelHandler = true;
        SendBird.addChannelHandler(TAG, new SendBird.ChannelHandler() {
            @Override
            public void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage) {
            }

            @Override
            public void onMessageUpdated(BaseChannel channel, BaseMessage message) {
                // A detached fragment has no context, so the update is dropped.
                if(getContext() == null) return;
                DebugLog.logInfoTagged("setSendbirdHandler", "onMessageUpdated");

                if (message == null) return;
                // The cache is updated first, so later reloads in doResume see the new version.
                ChatMessageCache.updateMessage(getContext(), channel.getUrl(), message);

                for (int i = 0; i < list.size(); i++) {
                    // Matching is by message id with no break, so every entry with that id is
                    // replaced and mBaseMessage ends up as this message.
                    if (list.get(i).getMessageId() == message.getMessageId()) {
                        list.set(i, message);
                        mBaseMessage = message;
                        mIsMsgUpdated = true;
                    }
                }
                // The whole list is regrouped even when no entry matched.
                setList(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    //========================================================================================================================================
    // Set title
    //========================================================================================================================================
    private void setTitle(ChannelModel channelModel){
        if(channelModel.getGroupChannel() == null) return;

        StringBuffer nick = new StringBuffer();

        List<Member> members = channelModel.getGroupChannel().getMembers();
        if(members == null || members.size() == 0) return;
        for(int i=0; i<members.size(); i++){
            nick.append(members.get(i).getNickname());
            if(i < members.size()-1)
                nick.append(", ");
        }

        mTitleBarView.setTitle("투표 : "+nick.toString());
    }

    //========================================================================================================================================
    // Override
    //========================================================================================================================================
    @Override
    protected void doResume() {
        if(mChannelModel == null)
            return;

        // Reloads from the cache on each resume, picking up messages cached since the last load.
        list = ChatMessageCache.loadLatestMessages(getContext(), mChannelModel.getChannelUrl());
        setList(list);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vote_list, container, false);
        initView(rootView);
        setAdapter();
        return rootView;
    }

    @Override
    protected void initProcess(Bundle savedInstanceState) {
        // With a null bundle no data is loaded and no handler is registered.
        if(savedInstanceState == null) return;
        mChannelModel = (ChannelModel)savedInstanceState.getSerializable(BK_channelModel);
        setData(mChannelModel);
        setSendbirdHandler();
    }

    @Override
    public boolean canPop(FragmentManager fragmentManager) {
        // After an update, back goes through processFinishResult and returns true instead of
        // deferring to the base class.
        if (mIsMsgUpdated) {
            processFinishResult();
            return true;
        }

        return super.canPop(fragmentManager);
    }

    @Override
    public void onServerResponse(String requestCode, JSONObject responseData) {
        // Only these two codes with non-null data are passed straight back; anything else goes to
        // the base class.
        if ((TextUtils.equals(requestCode, "Local5000") && responseData != null) ||
                (TextUtils.equals(requestCode, "Local5001") && responseData != null)) {
            finishWithResult(requestCode, responseData);
        } else {
            super.onServerResponse(requestCode, responseData);
        }
    }

        @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the handler by TAG keeps updates from reaching this fragment after its view is
        // gone.
        SendBird.removeChannelHandler(TAG);
    }
}
