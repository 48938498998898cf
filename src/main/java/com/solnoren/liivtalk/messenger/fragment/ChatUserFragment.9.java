package com.solnoren.liivtalk.messenger.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatMessageAdapter;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.base.BaseModel;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ContactMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.StickerMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.VoteData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;
import com.solnoren.liivtalk.messenger.model.messenger.OrganizationUserModel;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.solnoren.liivtalk.messenger.view.SmoothScrollLinearLayoutManager;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import java.lang.ref.WeakReference;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.AppPaths;
import unnamed.BtmButtonListener;
import unnamed.CalendarHelper;
import unnamed.ChannelDatabase;
import unnamed.ChatMessageCache;
import unnamed.ChatMessageListener;
import unnamed.ChatScreenContext;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.EventBus3;
import unnamed.EventCodes;
import unnamed.ItemCallback;
import unnamed.LogHelper;
import unnamed.MessageEventListener;
import unnamed.MessageMenuListener;
import unnamed.MessengerNavigator;
import unnamed.PreferenceStore;
import unnamed.StringCallback;

public class ChatUserFragment extends ChatBaseFragment
        implements ChatMessageListener, MessageEventListener, MessageMenuListener, BtmButtonListener {
    private static final String TAG;

    protected ChatMessageAdapter adapter;

    private SmoothScrollLinearLayoutManager linearLayoutManager;

    private boolean chatMessageSending = false;
    private boolean useEmoji = false;
    private boolean isReqSb = false;
    public int state = RecyclerView.SCROLL_STATE_IDLE;

    int seek_to_position = -1;
    private boolean isCompleteLiivMoney = false;

    @Override
    protected void phoneContactChooseResult(int requestCode, Intent data) {
        if (requestCode == Activity.RESULT_OK) {
            ContactMessageData contact = readPhoneContacts(data);
            if (contact != null) {
                sendContact(contact);
            }
        }
    }

    @Override
    protected void popupWindowDismiss() {
        super.popupWindowDismiss();
        reset();
    }

    /**
     * Holds the fragment only weakly, so a queued message cannot keep a destroyed fragment in
     * memory; messages that arrive after it has been collected are dropped.
     */
    private static class $MyHandler extends Handler {
        private final WeakReference<ChatUserFragment> mView;

        $MyHandler(ChatUserFragment view) {
            mView = new WeakReference<ChatUserFragment>(view);
        }

        @Override
        public void handleMessage(Message message) {
            ChatUserFragment cuf = mView.get();
            if (cuf != null) {
                cuf.handleMessage(message);
            }
        }

    }
    protected void processNotiCommandInNotiChannel(MainMenuTagModel item) {
        // A non-empty rule action is dispatched as a bundle event. Otherwise the rule name is sent
        // as a command message at the default font size.
        if(!TextUtils.isEmpty(item.getRuleAction())) {
            onBundleEvent(item.getRuleAction(), null);
        } else {
            sendUserMessage(ChatMessageData.DefaultFontSize, MainMenuTagModel.makeSharpCommandString(item.getRuleName()));
        }
    }

    /**
     * Returns null when the query has no rows. With several rows each one overwrites the fields,
     * so the last row wins.
     */
    public ContactMessageData readPhoneContacts(Intent data) {
        ContactMessageData contact = null;
        Cursor c = mContext.getContentResolver().query(data.getData(),
            new String[]{ContactsContract.CommonDataKinds.Phone._ID,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, null);
        if (c.getCount() > 0) {
            contact = new ContactMessageData();
            while (c.moveToNext()) {
                String id = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                contact.setName(c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)));
                contact.setPhone(getNumberFromContact(id));
                contact.setEmail(getEmailsFromContact(id));
                contact.setAddress(getAddressFromContact(id));
            }
            c.close();
        }
        return contact;
    }

    /**
     * On success the chat room is reopened by url with the current token. On failure only the
     * SendBird error is shown.
     */
    public void removeMessageSymmetricChatRoom() {
        LogHelper.markStart("removeMessageSymmetricChatRoom");
        dialogController.showProgressBar(false);
        sendbirdManager.removeSymmetricHash(currentGroupChannel, new GroupChannel.GroupChannelUpdateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                dialogController.hideProgressBar();
                LogHelper.markEnd("removeMessageSymmetricChatRoom");
                if (e != null) {
                    SendbirdManager.showSendBirdError(attachedContext, e);
                } else {
                    LogHelper.markStart("requestSysmmetricHashData");
                    MessengerNavigator.openChatRoom(getActivity2(),
                        AppPaths.getToken(attachedContext), groupChannel.getUrl());
                }
            }
        });
    }

    /**
     * Check order matters: the send guard and empty text come first, then the Liiv Money name
     * entry, then profile mentions, then the command request.
     */
    @Override
    protected void sendCommand(float fontSize, final String message, FriendModel sharpUserModel) {
        if (chatMessageSending) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // In Liiv Money mode, text with no chosen user is treated as a non-member's name and sent
        // to the real-name check instead of being sent as a command.
        if (isSendLiivMoneyCommand && sharpUserModel == null) {
            directInputNonMemberName = message;
            realNameCheckManager.checkRealName("", "", directInputNonMemberName);
            return;
        }

        if (sharpUserModel != null && message.startsWith("@") && !message.contains("\uffe6")) {
            if (sharpUserModel instanceof OrganizationUserModel) {
                String talkId = ((OrganizationUserModel) sharpUserModel).getTalkID();
                if (!TextUtils.isEmpty(talkId)) {
                    Bundle data = ProfileFragment.makeRequestData(sharpUserModel);
                    ttEditTextController.clearText();
                    apiController.onBundleEvent("C049443", data);
                    return;
                }
            } else  {
                // Any FriendModel that is not an OrganizationUserModel must be a UserModel here,
                // or the cast throws.
                String talkId = ((UserModel) sharpUserModel).getTalkId();
                if (!TextUtils.isEmpty(talkId)) {
                    Bundle data = ProfileFragment.makeRequestData(sharpUserModel);
                    ttEditTextController.clearText();
                    apiController.onBundleEvent("C049442", data);
                    return;
                }
            }
        }

        // With exactly one registered @ user, that user's name is put in front. For a user named A
        // and text T, the request text becomes "@A T".
        if (message.startsWith("\uffe6")) {
            // The @ models are rebuilt before their count is read, so the size reflects the
            // current text.
            ttEditTextController.initAtModels();
            if (useAuthMatchOnSingle() && ttEditTextController.getAtModelDataSourceSize() == 1) {
                sharpUserModel = ttEditTextController.getAtModelDataSource(0);
                String temp = "@" + sharpUserModel.getName() + " " + message;
                apiController.onBundleEvent("C062006", ChatBotFragment.makeRequestDataSharpCommand(temp, sharpUserModel));
                return;
            }
        }

        apiController.onBundleEvent("C062006", ChatBotFragment.makeRequestDataSharpCommand(message, sharpUserModel));
    }

    @Override
    protected void sendEmptyMessage() {
    }

    /**
     * The typed text is sent first. Only after that is a pending reply forwarded to the channel of
     * the replied message.
     */
    @Override
    protected void sendMessage(float fontSize, final String message) {
        if (chatMessageSending) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        sendUserMessage(fontSize, message);

        if (!TextUtils.isEmpty(replyChannelUrl)) {
            // Copied to a local because the field is cleared below before the async channel
            // callback runs.
            final String replyChannelUrl = this.replyChannelUrl;
            BaseMessage baseMessage = ChannelDatabase.getInstance().loadMessage(getContext(), this.replyChannelUrl, this.replyMessageId);
            if (baseMessage != null) {
                // Once the channel of the replied message is loaded, the reply is sent there
                sendbirdManager.getChannelAsync(replyChannelUrl, (channel, e) -> {
                    if (e != null) {
                        DebugLog.logDebugTagged(TAG, "___ " + e.toString());
                        return;
                    }
                    if (channel != null) {
                        sendbirdManager.sendUserMessageWithData(channel, baseMessage, ChatMessageData.DefaultFontSize);
                    }
                });
            }
            // Reply state is cleared even when the stored message could not be loaded, so a reply
            // is forwarded at most once.
            this.replyChannelUrl = null;
            setBottomButtons();
        }
    }

    @Override
    protected void sendStickerMessage(String message) {

        if (chatMessageSending) {
            return;
        }

        StickerMessageData stickerMessageData = new StickerMessageData();
        stickerMessageData.setMessage(message);
        stickerMessageData.setEncMessage(message);
        stickerMessageData.setKeyWord(currentEmoji.getKeyWord());
        stickerMessageData.setEmoticonArray(currentEmoji.value);
        stickerMessageData.setDuration(currentEmoji.duration);
        stickerMessageData.setDefaults(currentEmoji.defaults);
        stickerMessageData.setTitle(currentEmoji.title);
        stickerMessageData.setColumn_count(currentEmoji.getEmojiType());

        // The flag is set around the queue call so stickers and messages issued while it runs are
        // skipped.
        chatMessageSending = true;
        try {
            sendbirdManager.queueUserMessageWithData(currentGroupChannel, "\uc774\ubaa8\ud2f0\ucf58", stickerMessageData, "STICKER", 0L);
            chatMessageSending = false;

        } catch (Exception e) {
            DebugLog.logDebugTagged(TAG, "___ sendbirdManager.sendUserMessage() " + e.toString());
        }

        ttEditTextController.clearText();
    }

    @Override
    protected void sendInfoMessage(int chatMessageFrom, String resultCode, String msgId, String encMessage) {
    }

    @Override
    protected boolean showDebugView() {
        return false;
    }

    /**
     * A null bundle leaves every field as it was. A missing reply message id becomes -1, and the
     * channel is reset so it is looked up again for the new url.
     */
    protected void setChannelUrl(Bundle bundle) {
        if (bundle != null) {
            channelUrl = bundle.getString("BK_channelUrl", null);
            customType = bundle.getString("BK_customType", null);
            channelMakeMe = bundle.getBoolean("BK_channelMakeMe", false);
            sendMessage = bundle.getString("BK_sendmessage", null);
            replyChannelUrl = bundle.getString("BK_replyChannelUrl", null);
            replyRecvMessage = bundle.getString("BK_replyRecvMessage", null);
            replyMessageId = bundle.getLong("BK_replyMessageId", -1L);
            currentGroupChannel = null;
        }
    }

    /**
     * Users are loaded only when the list is empty. processAfterSendBirdConnected runs right away
     * without waiting for that load.
     */
    public void setCompanyRequest() {
        if (userManager.getUsers().size() == 0) {
            userManager.loadUsers(getActivity2(), null, new StringCallback() {
                @Override
                public void accept(String s) {
                }
            }, dialogController);
        }
        dialogController.showProgressBar(false);

        processAfterSendBirdConnected();
    }

    public void setCompleteLiivMoney() {
        isCompleteLiivMoney = true;
    }

    @Override
    protected void setEvents() {
        super.setEvents();
        Timber.d("setEvents called " + disposables.size());

        // Added to disposables so it is disposed with the fragment's other subscriptions. Events
        // are only logged, and are dropped while the fragment is not added.
        disposables.add(EventBus3.getInstance().getEvents()
            .subscribeOn(Schedulers.computation())
            .flatMap(event -> Observable.just(event))
            .filter(event -> isAdded())
            .subscribe(event -> Timber.d("%s event received %s", TAG, event), Throwable::printStackTrace));

    }

    @Override
    public void setHeaderFragment(String sortType, String searchString, JSONObject searchJson, String titleString, String titleType) {
        super.setHeaderFragment(sortType, searchString, searchJson, titleString, titleType);

        if (currentGroupChannel != null) {
            boolean isVisibleMemberCount = ChannelModel.isVisibleMemberCountChannel(currentGroupChannel);
            nativeHeaderLayout.updateMemberCount(isVisibleMemberCount, currentGroupChannel.getMemberCount());
        }

        initPartnersChat();
    }

    /**
     * HIDE and COLLAPSE update the badge with 8 and 16. Any other type replaces it with 24.
     * Nothing happens without a current channel.
     */
    @Override
    protected void setNotice(final ChatBaseFragment.$NOTICE_TYPE type) {
        if (currentGroupChannel != null) {
            if (type.equals(ChatBaseFragment.$NOTICE_TYPE.HIDE)) {
                ChatMessageCache.updateChannelBadge(getContext(), currentGroupChannel.getUrl(), 8);
            } else if (type.equals(ChatBaseFragment.$NOTICE_TYPE.COLLAPSE)) {
                ChatMessageCache.updateChannelBadge(getContext(), currentGroupChannel.getUrl(), 16);
            } else {
                ChatMessageCache.setChannelBadge(getContext(), currentGroupChannel.getUrl(), 24);
            }
        }
    }

    protected void setReqSb(boolean reqSb) {
        this.isReqSb = reqSb;
    }

    public void setScrollEnd() {
        // The guard keeps an empty list from scrolling to position -1. The end flag and hidden
        // new-message view are still set either way.
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
        isScrollEnd = true;
        mCVNew.setVisibility(View.GONE);
        viewChat();
    }
    /**
     * Position 0 is never shaken because of the > 0 check. The position is kept so the scroll
     * listener shakes it again once a settling scroll stops.
     */
    public void setScrollItem(int position, int offset) {

        Timber.d("position %d, setScrollWithOffset  %d " ,position , offset);
        linearLayoutManager.scrollToPositionWithOffset(position, offset);
        seek_to_position = position;

        if(seek_to_position > 0){
           shakeItem(seek_to_position);
        }
    }
    /**
     * The view shaken is the one three positions past the target, and only if it is already laid
     * out.
     */
    public void setScrollWithOffset(int position, int offset) {
        Timber.d("setScrollWithOffset " + position + " " + offset);

        linearLayoutManager.scrollToPositionWithOffset(position, offset);
        View view = linearLayoutManager.findViewByPosition(position + 3);
        if (view != null) {
            view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_y));
        }
    }

    /**
     * The draft is stored per channel under channelUrl, with its save time in millis under
     * channelUrl + "_T". Empty text removes both keys so no stale draft remains.
     */
    public void setTempMessage() {
        if (channelUrl != null) {
            String tempMessage = ttEditTextController.getText();
            if (tempMessage.isEmpty()) {
                PreferenceStore.getStore(getActivity()).remove(channelUrl);
                PreferenceStore.getStore(getActivity()).remove(channelUrl + "_T");
            } else {
                PreferenceStore.getStore(getActivity()).put(channelUrl, tempMessage);
                PreferenceStore.getStore(getActivity()).put(channelUrl + "_T", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    @Override
    protected void setTypingStatus(boolean isTyping) {
        if (currentGroupChannel != null) {
            if (isTyping) {
                currentGroupChannel.startTyping();
            } else {
                currentGroupChannel.endTyping();
            }
        }
    }

    @Override
    protected boolean useAuthMatchOnSingle() {
        return true;
    }

    @Override
    protected boolean useEmoji() {
        return useEmoji;
    }


    void viewChat() {
        if (recyclerView.getVisibility() != View.VISIBLE) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void voteFinishedResult(String requestId, JSONObject json) {
        DebugLog.logDebugTagged(TAG, "voteFinishedResult json ( " + json.toString() + " )");
    }

    /**
     * The refreshed message comes as a JSON string under "baseMessage" in the vote data and
     * replaces the matching adapter item.
     */
    @Override
    protected void voteListResult(String requestId, JSONObject json) {
        try {
            VoteData voteData = BaseModel.fromJSON(VoteData.class, json.toString());
            JSONObject data = new JSONObject(voteData.getData().toString());
            UserMessage userMessage = new Gson().fromJson(data.optString("baseMessage"), UserMessage.class);
            adapter.updateMessage(userMessage);
        } catch (JSONException e) {
            // malformed vote data is ignored
        }
    }

    @Override
    protected void voteRegisterResult(String requestId, JSONObject json) {
        DebugLog.logDebugTagged(TAG, "voteRegisterResult json ( " + json.toString() + " )");
        dialogController.showProgressBar(false);
        sendVoteData(json);
    }

    /**
     * Unlike the list result, this tolerates a null json, a null VoteData and null data by
     * skipping the update.
     */
    @Override
    protected void voteVoteResult(String requestId, JSONObject json) {
        if(json == null){
            return;
        }
        try {
            VoteData voteData = BaseModel.fromJSON(VoteData.class, json.toString());
            if(voteData != null && voteData.getData() != null){
                JSONObject data = new JSONObject(voteData.getData().toString());
                UserMessage userMessage = new Gson().fromJson(data.optString("baseMessage"), UserMessage.class);
                adapter.updateMessage(userMessage);
            }
        } catch (JSONException e) {
            // malformed vote data is ignored
        }
    }


    public void showSendAcctMenuDialog(String bankCode, String acctNo) {
        // Values are inserted as given with an empty chUrl. Bank code 004 and account 123 give
        // "page=C065520&chUrl=&bankCode=004&actNo=123".
        String params = String.format("page=%s&chUrl=%s&bankCode=%s&actNo=%s", "C065520", "", bankCode, acctNo);

        reset();
        ItemListDialogBuilder dialogBuilder = new ItemListDialogBuilder((ChatScreenContext) getActivity2(), R.array.msg_choose_account, new ItemCallback() {
            @Override
            public void onItemSelected(int requestCode, ItemModel item) {
                switch (requestCode) {
                    case 0:
                        startPopupAction("/mquics?" + params);
                        // falls through to close the dialog
                    case 1:
                        ((DialogController) getActivity2()).reset();
                        break;
                    default:
                        break;
                }
            }
        }, getActivity2().getResources().getString(R.string.text_profile_liiv_money));

        dialogBuilder.setDialogLayout(LayoutInflater.from(getActivity2()).inflate(R.layout.dialog_item_list_bottom, null));
        ((DialogController) getActivity2()).applyBuilder(dialogBuilder);
    }

    public void showSendDateRegDialog(String date, String memo) {

        reset();
        ItemListDialogBuilder dialogBuilder = new ItemListDialogBuilder((ChatScreenContext) getActivity2(), R.array.msg_choose_date, new ItemCallback() {
            @Override
            public void onItemSelected(int requestCode, ItemModel item) {
                switch (requestCode) {
                    case 0:
                        CalendarHelper.openCalendarDate(getActivity(), date, memo);
                        // falls through to close the dialog
                    case 1:
                        ((DialogController) getActivity2()).reset();
                        break;
                    default:
                        break;
                }
            }
        }, getActivity2().getResources().getString(R.string.calendar_title));

        dialogBuilder.setDialogLayout(LayoutInflater.from(getActivity2()).inflate(R.layout.dialog_item_list_bottom, null));
        ((DialogController) getActivity2()).applyBuilder(dialogBuilder);
    }

    /**
     * Requires currentGroupChannel to be non-null. Urls starting with "G" use the _02 text and
     * others use _01; zero or negative survival seconds use _03 for both.
     */
    public void showSecretInfoToast(String channelUrlstr) {
        String secretInfoString = null;
        int messageSurvivalSeconds = currentGroupChannel.getMessageSurvivalSeconds();

        if (channelUrlstr.startsWith("G")) {
            if (messageSurvivalSeconds > 0) {
                secretInfoString = mContext.getString(R.string.timer_style_message_02, getReadableTimer(messageSurvivalSeconds));
            } else {
                secretInfoString = mContext.getString(R.string.timer_style_message_03);
            }
        } else {
            if (messageSurvivalSeconds > 0) {
                secretInfoString = mContext.getString(R.string.timer_style_message_01, getReadableTimer(messageSurvivalSeconds));
            } else {
                secretInfoString = mContext.getString(R.string.timer_style_message_03);
            }
        }

        // The resource strings may contain HTML markup, so they are rendered through Html.fromHtml
        // rather than set as plain text.
        Spanned spannedInfo = Html.fromHtml(secretInfoString);

        View secretInfoView = LayoutInflater.from(mContext).inflate(R.layout.toast_secret_timer_info, null);
        TextView secretInfoTextView = (TextView) secretInfoView.findViewById(R.id.message);
        secretInfoTextView.setText(spannedInfo);
        secretInfoTextView.setGravity(Gravity.CENTER);
        secretInfoTextView.setTextColor(Color.WHITE);

        Toast toast = new Toast(mContext);
        toast.setView(secretInfoView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * On success the connected-state processing runs again for the updated channel. On failure the
     * SendBird error is shown and nothing else changes.
     */
    public void updateMessageSymmetricChatRoom(String sym) {
        LogHelper.markStart("updateMessageSymmetricChatRoom");

        dialogController.showProgressBar(false);
        sendbirdManager.setSymmetricHash(currentGroupChannel, sym, new GroupChannel.GroupChannelUpdateHandler() {
            @Override
            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                dialogController.hideProgressBar();
                LogHelper.markEnd("updateMessageSymmetricChatRoom");
                if (e != null) {
                    SendbirdManager.showSendBirdError(attachedContext, e);
                } else {
                    processAfterSendBirdConnected();
                }
            }
        });
    }

    /**
     * Returns true when there is no adapter. The list jumps to the end only for UPDATE with a
     * positive message id.
     */
    boolean updateMessageByReqId(BaseMessage message, EventCodes.Kind kind) {
        if (adapter != null) {
            boolean ret = adapter.updateMessageByReqId(message, kind);
            if (EventCodes.Kind.UPDATE.equals(kind)) {
                if (message.getMessageId() > 0) {
                    setScrollEnd();
                }
            }
            return ret;
        }
        return true;
    }

    void showErrorAndReturn(int messageId) {
        showErrorCodeDialog(null, getString(messageId), getString(R.string.confirm), dialog -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
    }
    /**
     * Posted so it runs after the pending layout, when the view for a freshly scrolled-to position
     * can be found.
     */
    void shakeItem(int position) {
        recyclerView.post(() -> {
            View view = linearLayoutManager.findViewByPosition(position);
            if (view != null) {
                view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake_y));
            }
        });
    }

    /**
     * Hides the new-message view once the list cannot scroll further down. It shakes the sought
     * item when a settling scroll becomes idle, and records each new state in the public state
     * field.
     */
    private class $OnScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (recyclerView.canScrollVertically(1) == false) {
                mCVNew.setVisibility(View.GONE);
            }
            if (state == RecyclerView.SCROLL_STATE_SETTLING && newState == RecyclerView.SCROLL_STATE_IDLE) {
                if(seek_to_position > 0) {
                    shakeItem(seek_to_position);
                }
            }

            state = newState;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    }
}
