package com.solnoren.liivtalk.messenger.fragment;

import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatMessageAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.IOnLoadMoreCallBack;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerChatFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.UrlMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteEmojiListModel;
import com.solnoren.liivtalk.messenger.model.messenger.FavoriteEmojiModel;
import com.solnoren.liivtalk.messenger.model.messenger.UrlPreviewModel;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.solnoren.liivtalk.messenger.view.SharpBotTagView;
import com.solnoren.liivtalk.messenger.view.SmoothScrollLinearLayoutManager;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessageParams;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.BtmButtonListener;
import unnamed.ChatMessageCache;
import unnamed.ChatMessageListener;
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.FavoriteEmojiList;
import unnamed.FileModelMapper;
import unnamed.MessageDataWrapper;
import unnamed.MessageEventListener;
import unnamed.MessageMenuListener;
import unnamed.MessengerPrefs;
import unnamed.StringFormatUtils;
import unnamed.UrlExtractor;

public class ChatUserFragment extends ChatBaseFragment implements ChatMessageListener, MessageEventListener, MessageMenuListener, BtmButtonListener {

    private class ScrollListener extends RecyclerView.OnScrollListener
    {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // canScrollVertically(1) is false once the list is at the bottom, so the new-message
            // indicator is hidden as soon as the user reaches the latest message.
            if (!recyclerView.canScrollVertically(1)) {
                //신규메시지 느낌표 처리
                mCVNew.setVisibility(View.GONE);
            }
            // state still holds the previous scroll state here, so this matches only the moment a
            // fling or smooth scroll comes to rest. Position 0 is never shaken.
            if (state == RecyclerView.SCROLL_STATE_SETTLING && newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (seek_to_position > 0) {
                    shakeItem(seek_to_position);
                }
            }
            // Must run after the check above, which needs the old state.
            state = newState;
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }

    private static final String TAG = ChatUserFragment.class.getSimpleName();

    protected ChatMessageAdapter adapter;
    private boolean chatMessageSending = false;
    private FavoriteEmojiList favoriteEmojiManager;
    private boolean isEditMode = false;

    private SmoothScrollLinearLayoutManager linearLayoutManager;
    private BaseMessage editMessage;

    /*
     * load messages on scroll up
     **/

    private boolean mhasMoreMsg = true;
    /**
     * Starts at Long.MAX_VALUE so the first cache query has no upper timestamp limit.
     */
    private long mMsgTimestampQueryFrom = Long.MAX_VALUE;

    private SharpBotTagView recommendKeywordSharpTagView;
    private List<ChatBotResMessage.BtmBtnArrayContents> recommendKeywordBottomMenuList;

    /**
     * The progress bar stays up until the preview task finishes. If no preview comes back, the
     * text goes out as a plain TEXT message instead of a URL message.
     */
    private void sendUserMessageWithUrl(final String text, final String url, final float fontSIze, final ChatMessageData chatMessage) {
        dialogController.showProgressBar(false);
        new UrlExtractor.UrlPreviewTask() {
            @Override
            protected void onPostExecute(UrlPreviewModel urlPreviewModel) {
                dialogController.hideProgressBar();
                if (urlPreviewModel == null){
                    sendbirdManager.queueUserMessageWithData(currentGroupChannel,
                            text,
                            chatMessage,
                            "TEXT", 0L );
                }else{
                    UrlMessageData customData = new UrlMessageData(text);
                    customData.setLinkUrl(url);
                    customData.setFontSize(fontSIze);
                    customData.setTitle(urlPreviewModel.getTitle());
                    customData.setImage(CommonUtil.normalizeUrl(urlPreviewModel.getImageUrl()));
                    customData.setDescription(urlPreviewModel.getDescription());
                    customData.setSiteName(urlPreviewModel.getSiteName());
                    sendbirdManager.queueUserMessageWithData(currentGroupChannel,
                            text,
                            customData,
                            "URL", 0L );
                }

                // chatMessageSending is cleared only once the preview task has finished, on either
                // path.
                chatMessageSending = false;
            }
        }.execute(url);
        // The input is cleared right away, without waiting for the preview. The text is already
        // captured in the final parameter.
        ttEditTextController.clearText();
    }

    private void sendVideo(List<String> videoPath) {
        for (String path : videoPath) {
            // This is a substring test, so any path containing ".mp4" is accepted, whatever its
            // case. Each other path shows its own error dialog, and the remaining paths are still
            // processed.
            if (path.toLowerCase().contains(".mp4")) {
                sendFileMessage(FileModelMapper.createVideoModel(mContext, path), "FILE_VIDEO", ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND));
            } else {
                dialogController.showConfirmMessage("지원이 되지 않는 확장자 입니다.\n파일을 확인해 주세요.");
            }
        }
    }

    private void sendVoteData(final JSONObject data) {
        // With no channel yet, it is fetched first and this method runs again.
        // setCurrentGroupChannel sets the field, so the retry takes the else branch. If the fetch
        // fails, only the error is shown and the vote is not sent.
        if (currentGroupChannel == null)
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {
                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                    } else {
                        setCurrentGroupChannel(groupChannel);
                        sendVoteData(data);
                    }
                }
            });
        else {
            try {
                String message = data.optString("title");
                String customType = data.optString("customType");
                String _data = data.optString("data");
                // The "data" field must hold a JSON object string. Otherwise this lands in the
                // catch, which hides the progress bar but leaves chatMessageSending unchanged.
                JSONObject voteData = new JSONObject(_data);
                ArrayList<String> postObject = StringFormatUtils.jsonArrayToList(voteData.optJSONArray("vote_items"));

                UserMessageParams params = new UserMessageParams(message);
                // The vote item strings become the message's meta array keys.
                params.setMetaArrayKeys(postObject);
                params.setData(_data);
                params.setCustomType(customType);

                DebugLog.logDebugTagged(TAG, "투표전송 data : " + _data);

                sendbirdManager.queueUserMessage(currentGroupChannel, params);
                chatMessageSending = false;
            } catch (JSONException e) {
                dialogController.hideProgressBar();
            }
        }
    }

    private void setChatAdapter() {
        DebugLog.logInfoTagged(TAG, "setChatAdapter");
        recyclerView.addOnScrollListener(new ChatUserFragment.ScrollListener());

        adapter = new ChatMessageAdapter(mContext, this);
        adapter.setStickerAnim(false);
        // Stable ids require the adapter's item ids to stay fixed per message.
        adapter.setHasStableIds(true);
        adapter.setOnLoadMoreFooter(false);
        adapter.activatationLoadMore();
        adapter.setOnLoadMoreCallBack(new IOnLoadMoreCallBack() {
            @Override
            public void onLoadMore(int adapterPositon) {
                DebugLog.logInfoTagged(TAG, "before load process : mhasMoreMSg : " + mhasMoreMsg);
                // Once mhasMoreMsg is false, load-more requests are ignored.
                if (!mhasMoreMsg) {
                    return;
                }
                // The cache is read off the main thread. The list is applied in onPostExecute on
                // the UI thread.
                new AsyncTask<Void, Void, List<MessageDataWrapper>>() {
                    @Override
                    protected List<MessageDataWrapper> doInBackground(Void... params) {
                        return ChatMessageCache.loadRecentMessages(mContext, channelUrl, mMsgTimestampQueryFrom);
                    }

                    @Override
                    protected void onPostExecute(List<MessageDataWrapper> messages) {
                      refreshMessageData(messages);
                    }
                }.execute();
            }
        });
        adapter.setChatMessageClickListener(this);

        linearLayoutManager = new SmoothScrollLinearLayoutManager(mContext);
        recyclerView.setItemAnimator(null);
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // keep the newest message in view when the list shrinks (e.g. keyboard shown)
                if (bottom < oldBottom) {
                    // The scroll is delayed so it runs after the shrunken layout has been applied.
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Prevents scrollToPosition(-1) on an empty list.
                            if (adapter.getItemCount() < 1)
                                return;
                            DebugLog.logInfoTagged(TAG, "recyclerview onLayoutChange");
                            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }, 100);
                }
            }
        });

        recyclerView.setClipToPadding(false);
    }

    /**
     * Records the channel as current, both for the messaging service and for the total-menu chat
     * fragment. It then rebuilds the header, the bottom bar and any pending outgoing text for this
     * channel.
     */
    private void setCurrentGroupChannel(GroupChannel channel) {

        FirebaseMessagingService.currentChannelUrl = channel.getUrl();
        // Only non-private channels are passed to updateChannel.
        if (!sendbirdManager.isPrivateType(channel.getCustomType())) {
            sendbirdManager.updateChannel(channel);
        }

        TotalMenuMessengerChatFragment.setChatFragmentChannel(new ChannelModel(channel));
        currentGroupChannel = channel;

        // Broadcast channels get no input bar.
        if (ChannelModel.isBroadcastChannel(currentGroupChannel)) {
            layoutBottom.setVisibility(View.GONE);
        } else {
            layoutBottom.setVisibility(View.VISIBLE);
        }
        adapter.setGroupChannel(currentGroupChannel);

        String title = ChannelModel.getChatTitle(currentGroupChannel, true);
        currentGroupChannel.getCustomType().equals("OC");
        if (TextUtils.isEmpty(title))
            title = getString(R.string.msg_chat_list_title_unknown);

        nativeHeaderLayout.updateTitleText(title);

        if (currentGroupChannel != null)
            nativeHeaderLayout.updateMemberCount(ChannelModel.isVisibleMemberCountChannel(channel), channel.getMemberCount());

        setPrivacyChat(ChannelModel.isPrivacyChannel(channel));
        setBottomButtons();
        initPartnersChat();
        // A pending message is sent once and then cleared, so a later call for the same channel
        // does not send it again.
        if (!TextUtils.isEmpty(sendMessage)) {
            sendMessage(ChatMessageData.DefaultFontSize, sendMessage);
            sendMessage = null;
        }
    }

    private void setFavoriteEmoji() {
        String emojiListJson = MessengerPrefs.getInstance().getStringC(mContext);
        // With no stored list, the manager starts empty and the emoji view is left unchanged.
        if (TextUtils.isEmpty(emojiListJson)) {
            favoriteEmojiManager = new FavoriteEmojiList(null);
        } else {
            FavoriteEmojiListModel result = FavoriteEmojiListModel.fromJSON(FavoriteEmojiListModel.class, emojiListJson);
            List<FavoriteEmojiModel> emojiModels = result.datasource;
            favoriteEmojiManager = new FavoriteEmojiList(emojiModels);
            emojiView.setFavoriteEmojiList(favoriteEmojiManager.getEmojiModels());
        }
    }

    private void setNotEditMode() {
        isEditMode = false;
        editMessage = null;
        tvOnEdit.setVisibility(View.GONE);
    }

    private void setRecommendKeywordSharpView(ChatBotResMessage resMessage) {
        // The existing list is cleared and refilled rather than replaced, so the same list
        // instance is always handed to the tag view. A null message or empty button array hides
        // the popup.
        recommendKeywordBottomMenuList.clear();
        if (resMessage != null && resMessage.btmBtnArray != null){
            recommendKeywordBottomMenuList.addAll(resMessage.btmBtnArray);
        }
        if (recommendKeywordBottomMenuList != null
                && recommendKeywordBottomMenuList.size() != 0) {
            popupBotSharp.setVisibility(View.VISIBLE);
            recommendKeywordSharpTagView.setMainMenuList(recommendKeywordBottomMenuList);
        } else {
            popupBotSharp.setVisibility(View.GONE);
        }
    }

    private void setSendBirdManagerHandler() {
        // Does nothing until a channel is set. Errors from the fetch are silently ignored.
        if (currentGroupChannel == null) return;

        GroupChannel.getChannel(currentGroupChannel.getUrl(), new GroupChannel.GroupChannelGetHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                if (e != null) return;
                Timber.d("Message getUnreadMessageCount count " + groupChannel.getUnreadMessageCount());
                // viewChat runs only when the refreshed channel reports no unread messages.
                if (groupChannel.getUnreadMessageCount() <= 0)
                    viewChat();

                Timber.d("groupChannel getChannel getSurvivalTime : " + groupChannel.getMessageSurvivalSeconds());
                setTimerButtonImage();

                sendbirdManager.refreshChannel(groupChannel, true);
            }
        });
    }
}
