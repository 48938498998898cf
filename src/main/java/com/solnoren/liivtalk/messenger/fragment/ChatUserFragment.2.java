package com.solnoren.liivtalk.messenger.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatMessageAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdFileManager;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ContactMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ReplyMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.solnoren.liivtalk.messenger.receiver.FirebaseMessagingService;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.ReactionEvent;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.AppPaths;
import unnamed.BtmButtonListener;
import unnamed.ChannelDatabase;
import unnamed.ChatMessageCache;
import unnamed.ChatMessageListener;
import unnamed.DebugLog;
import unnamed.FileModelMapper;
import unnamed.LogHelper;
import unnamed.MessageDataWrapper;
import unnamed.MessageEventListener;
import unnamed.MessageMenuListener;
import unnamed.MessengerNavigator;
import unnamed.SboxManager;
import unnamed.UrlExtractor;

public class ChatUserFragment extends ChatBaseFragment implements
        ChatMessageListener,
        MessageEventListener,
        MessageMenuListener,
        BtmButtonListener
{

    private static final String TAG = ChatUserFragment.class.getSimpleName();


    protected ChatMessageAdapter adapter;

    private BaseMessage editMessage;

    private boolean chatMessageSending = false;


    private boolean isEditMode = false;


    private int flag_secret_warning = 0;
    private String channelNoticeId = null;
    private boolean mhasMoreMsg = true;

    /**
     * Long.MAX_VALUE is the start value until the first page sets it, so no message createdAt is
     * above it.
     */
    private long mMsgTimestampQueryFrom = Long.MAX_VALUE;

    public static boolean isNetworkAvailable(Context context) {
        // a connection is assumed when its state cannot be read
        boolean haveConnectedNetwork = true;

        try{
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mWifi = conn.getActiveNetworkInfo();
            // A null active network means no default network, which counts as disconnected.
            if (mWifi == null || !mWifi.isConnected()) {
                haveConnectedNetwork = false;
            }
        }catch (Exception e){

        }
        return haveConnectedNetwork;
    }


    private boolean isNumber(String word) {

        if (word == null) {
            return false;
        }
        // Optional sign, optional integer digits, optional dot, then at least one digit. "-12",
        // ".5" and "3.14" match; "5." and "" do not.
        return (word.matches("[-+]?\\d*\\.?\\d+"));
    }


    static void replyClickErrorHandler(Throwable throwable) throws Exception {
        Timber.d("replyClickListener error " + throwable.getMessage());
    }

    static ObservableSource flatMapOnMainThread(Event event) throws Exception {
        // Off the main thread, the event is re-emitted on the main thread. On the main thread it
        // passes through with no thread hop.
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            Timber.d("flatmap item on: " + Thread.currentThread().getName());
            return Observable.just(event).observeOn(AndroidSchedulers.mainThread());
        } else {
            return Observable.just(event);
        }
    }

    public static Bundle makeRequestData(String channelUrl){
        Bundle data = new Bundle();
        data.putString("BK_channelUrl", channelUrl);

        // Every overload also stores channelUrl in FirebaseMessagingService.piq, so building a
        // request Bundle changes static state as well as returning data.
        FirebaseMessagingService.piq = channelUrl;
        return data;
    }


    public static Bundle makeRequestData(String channelUrl, String message){
        Bundle data = new Bundle();
        data.putString("BK_channelUrl", channelUrl);
        data.putString("BK_sendmessage", message);

        FirebaseMessagingService.piq = channelUrl;
        return data;
    }

    public static Bundle makeRequestData(String channelUrl, String channelCustomType, String dummy){
        Bundle data = new Bundle();
        data.putString("BK_channelUrl", channelUrl);
        data.putString("BK_customType", channelCustomType);
        data.putString("dummy", dummy);

        FirebaseMessagingService.piq = channelUrl;
        return data;
    }

    /**
     * Here BK_channelMakeMe is derived from the custom type. The boolean overload takes it from
     * the caller instead.
     */
    public static Bundle makeRequestData(String channelUrl, String channelCustomType,
                                         String replyChannelUrl, String replyRecvMessage, long replyMessageId){
        Bundle data = new Bundle();
        data.putString("BK_channelUrl", channelUrl);
        data.putString("BK_customType", channelCustomType);
        data.putBoolean("BK_channelMakeMe", ChannelModel.isPrivacyChannel(channelCustomType));
        data.putString("BK_replyChannelUrl", replyChannelUrl);
        data.putString("BK_replyRecvMessage", replyRecvMessage);
        data.putLong("BK_replyMessageId", replyMessageId);

        FirebaseMessagingService.piq = channelUrl;
        return data;
    }


    public static Bundle makeRequestData(String channelUrl, String channelCustomType, boolean channelMakeMe){
        Bundle data = new Bundle();
        data.putString("BK_channelUrl", channelUrl);
        data.putString("BK_customType", channelCustomType);
        data.putBoolean("BK_channelMakeMe", channelMakeMe);

        FirebaseMessagingService.piq = channelUrl;
        return data;
    }

    //앨범 상세화면으로 이동
    private void moveAlbumDetail(FileMessage message2) {

        if(message2 == null){
            return;
        }

        String url = message2.getUrl();
        if ((url == null) || (url.isEmpty())){
            return;
        }
        if (currentGroupChannel == null){
            return;
        }
        String channelUrl = currentGroupChannel.getUrl();
        List<BaseMessage> messages = ChatMessageCache.loadMessagesPage(getContext(), channelUrl, message2.getCreatedAt(), 1);
        // Both the page and the position are looked up by the tapped message's createdAt.
        int pos = ChannelDatabase.getInstance().findMessageIntByTime(getContext(),channelUrl, message2.getCreatedAt());
        // The cast requires convertMessages to return an ArrayList instance; any other List type
        // throws ClassCastException.
        ArrayList<FileModel> fileModels = (ArrayList<FileModel>) FileModelMapper.convertMessages(messages);

        apiController.movePage("Local1002", ChatAlbumDetailFragment.makeRequestDatas(pos, fileModels, currentGroupChannel.getCustomType()));
    }


    /**
     * Sending leaves edit mode if it was active.
     */
    private void onSendMessage() {
        if (isEditMode) {
            setNotEditMode();
        }
    }




    private void popupLongCLickWindowDismiss() {
        dismissLongClickPopup();
    }





    /**
     * Continues channel setup once connected: sets the input and button visibility, shows the
     * privacy warning, loads the notice and binds handlers.
     */
    final void processAfterSendBirdConnected() {

        if (currentGroupChannel == null) {
            return;
        }
        if (ChannelModel.isMyChannel(currentGroupChannel)) {
            // The button is hidden on one's own channel and shown on privacy channels. Other
            // channels keep its current visibility.
            btnAt.setVisibility(View.GONE);
        } else if (ChannelModel.isPrivacyChannel(currentGroupChannel)) {
            btnAt.setVisibility(View.VISIBLE);
        }
        DebugLog.logDebugTagged("ChannelModel", "[getCHatTitle] customType : " + currentGroupChannel.getCustomType());
        TextUtils.equals("N", currentGroupChannel.getCustomType());
        if (SendbirdManager.getInstance().isEmptyGroup(currentGroupChannel)) {
            // An empty group hides the input box.
            wrapperInputBox.setVisibility(View.GONE);
        }
        setCurrentGroupChannel(currentGroupChannel);
        // Channel handlers are bound only while isBindChannelHandler is false.
        if (!isBindChannelHandler) {
            if (currentGroupChannel != null) {

                //비밀톡 채매창 진입시 경고문구 노출
                if (getActivity2().getPageInfo().getPageId().equals("C061997") && ChannelModel.isPrivacyChannel(currentGroupChannel)) {
                    // The stored channel badge is OR-ed into the flag. Bit 1 means the warning was
                    // already shown for this channel, so the dialog appears only on the first
                    // entry and a toast appears after that.
                    flag_secret_warning |= ChatMessageCache.getChannelBadge(mContext, currentGroupChannel.getUrl());
                    if ((flag_secret_warning & 1) != 1) {
                        flag_secret_warning = 1;
                        showPrivacyDialog(true, channelMakeMe);
                        // Stores 1 for this channel so the next entry takes the toast branch.
                        ChatMessageCache.updateChannelBadge(mContext, currentGroupChannel.getUrl(), 1);
                    } else {
                        showSecretInfoToast(currentGroupChannel.getCustomType());
                    }
                }
                checkSecureScreen();

                // The channel notice is fetched only for non-privacy channels that have members.
                if (!ChannelModel.isPrivacyChannel(currentGroupChannel) && currentGroupChannel.getMemberCount() > 0 ) {

                    sendbirdManager.getChannelMetaData(ChatUserFragment.this, currentGroupChannel, new BaseChannel.MetaDataHandler() {
                        @Override
                        public void onResult(Map<String, String> map, SendBirdException e) {
                            if (e != null)
                                return;
                            // The metadata callback can arrive after the fragment is detached, so
                            // nothing touches the view then.
                            if (!isAdded())
                                return;
                            String message = null, user_id = null;
                            if (map != null) {
                                message = map.get("notice");
                                user_id = map.get("notice_info");
                            }
                            if (!TextUtils.isEmpty(message)) {
                                if (!TextUtils.isEmpty(user_id)) {
                                    try {
                                        // notice_info must be JSON holding notice_id. If it is
                                        // malformed or lacks the key, the id becomes null. If
                                        // notice_info is empty, the id keeps its previous value.
                                        JSONObject obj = new JSONObject(user_id);
                                        channelNoticeId = obj.getString("notice_id");
                                    } catch (JSONException ex) {
                                        channelNoticeId = null;
                                    }
                                }

                                int channel_badge = ChatMessageCache.getChannelBadge(mContext, currentGroupChannel.getUrl());
                                // Badge bit 8 hides the channel notice entirely. Bit 16 is passed
                                // to setNotification as its last argument.
                                if ((channel_badge & 8) != 8)
                                    setNotification(message, map.get("notice_info"), channelNoticeId, (channel_badge & 16) == 16);
                            }

                            // Only when both notice and notice_info are empty is the notification
                            // reset.
                            if (!ChannelModel.isPrivacyChannel(currentGroupChannel) && TextUtils.isEmpty(message) && TextUtils.isEmpty(user_id))
                                initNotification();
                        }
                    });
                }

                // Handlers are set for privacy channels too, which skip only the metadata request.
                setSendbirdHandler();
                setSendBirdManagerHandler();
            }
        }

    }

    /**
     * Non-privacy channels, and privacy channels with no hash or a cached hash, continue setup
     * directly.
     */
    private void processRequestChannelSymmetricHashData(){
        if (!ChannelModel.isPrivacyChannel(currentGroupChannel)) {
            processAfterSendBirdConnected();
            return;
        }

        String symmet = sendbirdManager.getSymmetricHash(currentGroupChannel);
        if (TextUtils.isEmpty(symmet) || SboxManager.getInstance().hasChannel(symmet)) {//해시가 없는 경우는 연속 처리,  캐시에 저장되어 있는 경우도 연속처리
            processAfterSendBirdConnected();
        } else {
            // On this branch processAfterSendBirdConnected is not called from here; the encoded
            // chat room request is opened instead.
            ArrayList<HashMap<String, String>> mChannelDatas = new ArrayList<>();
            mChannelDatas.add(setDataHashMap(currentGroupChannel.getUrl(), symmet));
            LogHelper.markStart("requestSysmmetricHashData");
            MessengerNavigator.openChatRoomEncoded(getActivity2(), AppPaths.getToken(attachedContext), reqSymmetricList(mChannelDatas));
        }
    }

    private void refreshMessageData(List<MessageDataWrapper> messageDatas){
        if (messageDatas == null || messageDatas.isEmpty()) {
            messageDatas = new ArrayList<>();
            if (ChannelModel.isPartnersBroadcastChannel(currentGroupChannel)) {
                mhasMoreMsg = false;
            }
        } else {
            // A page of 30 or more means more may exist: 30 gives true and 12 gives false. An
            // empty result clears the flag only for partners broadcast channels; other channels
            // keep the previous value.
            mhasMoreMsg = (messageDatas.size() >= 30) ? true : false;
        }
        if (ChannelModel.isPartnersBroadcastChannel(currentGroupChannel)) {
            adapter.setHasMoreMsg(mhasMoreMsg);
            // With an empty page, position 0 is refreshed so it reflects the new hasMoreMsg value.
            if (messageDatas.size() == 0) adapter.notifyItemChanged(0);
        }
        if (messageDatas.size() > 0) {
            // The createdAt of the last item in the page becomes mMsgTimestampQueryFrom.
            mMsgTimestampQueryFrom = messageDatas.get(messageDatas.size() - 1).getMessage().getCreatedAt();
        }

        for (MessageDataWrapper wrapper : messageDatas) {
            adapter.addMessageHead(wrapper);
        }

        int messageCount = messageDatas.size();

        // Insertion is announced on the next pass of this thread's Looper, after all heads are
        // added. new Handler() needs a Looper on the calling thread. messageCount is captured
        // before the post.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemRangeInserted(0, messageCount);
            }
        });
    }


    //-------------------------#3 : sendMessage-------------------------
    private void sendContact(ContactMessageData contactMessageData) {
        if (currentGroupChannel == null) {
            // With no current channel, the channel is fetched by channelUrl and the same method
            // runs again after setCurrentGroupChannel. On error the contact is dropped after the
            // error is shown.
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {

                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }
                    setCurrentGroupChannel(groupChannel);
                    sendContact(contactMessageData);
                }
            });
            return;
        }

        try {

            sendbirdManager.queueUserMessageWithData(currentGroupChannel, "연락처", contactMessageData, "CONTACT", 0);
            // The sending flag is reset only when queueing does not throw.
            chatMessageSending = false;
        } catch (Exception e) {
            DebugLog.logDebugTagged(TAG, "___ sendbirdManager.sendUserMessage() " + e.toString());
        }

    }
    //현재채널이 만들어지지 않은 경우는 채널을 열고 작업한다.
    private void sendFileMessage(FileModel fileModel, String fileImage) {
        if (currentGroupChannel == null) {
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {

                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }
                    setCurrentGroupChannel(groupChannel);
                    sendFileMessage(fileModel, fileImage);
                }
            });
        } else {
            // The network check runs only once a channel is known, so the fetch path checks it on
            // the retry.
            if (!isNetworkAvailable(getActivity())){
                showConfirmMessage(getString(R.string.network_error_2));
            } else {
                SendbirdFileManager.getInstance().sendFileMessage(currentGroupChannel, fileModel, fileImage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::sendFileMessageResponseHandler, this::sendFileMessageErrorHandler);
            }
        }
    }
    private void sendFileMessage(FileModel fileModel, String fileImage, Bitmap bitmap) {
        if (currentGroupChannel == null) {
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {

                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }

                    setCurrentGroupChannel(groupChannel);
                    sendFileMessage(fileModel, fileImage, bitmap);
                }
            });
        } else {
            if (!isNetworkAvailable(getActivity())){
                showConfirmMessage(getString(R.string.network_error_2));
            } else {
                // The bitmap is not uploaded. It only reaches the response handler.
                SendbirdFileManager.getInstance().sendFileMessage(currentGroupChannel, fileModel, fileImage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((fileMessage) -> sendFileMessageResponseHandler(fileMessage, bitmap), this::sendFileMessageErrorHandler);
            }
        }
    }

    private void sendImage(List<String> fileUrls) {
        if (fileUrls == null || fileUrls.isEmpty()) {
            return;
        }
        sendImageMessageList(fileUrls, "FILE_IMAGE");
    }


    private void sendImageMessageList(List<String> fileList, String fileImage) {

        if (currentGroupChannel == null) {
            GroupChannel.getChannel(channelUrl, new GroupChannel.GroupChannelGetHandler() {
                @Override
                public void onResult(GroupChannel groupChannel, SendBirdException e) {

                    if (e != null) {
                        SendbirdManager.showSendBirdError(mContext, e);
                        return;
                    }
                    setCurrentGroupChannel(groupChannel);
                    sendImageMessageList(fileList, fileImage);
                }
            });
        } else {
            // An empty or null list sends nothing and shows no message.
            if (fileList != null && fileList.size() > 0) {
                if (!isNetworkAvailable(getActivity())){
                    showConfirmMessage(getString(R.string.network_error_2));
                } else {
                    SendbirdFileManager.getInstance().sendFilelistMessage(currentGroupChannel, fileImage, fileList)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::sendFileMessageResponseHandler, this::sendFileMessageErrorHandler);
                }
            }
        }
    }

    /**
     * Requires currentGroupChannel to be non-null. Errors from either reaction call are ignored,
     * and only success is logged.
     */
    private void sendReaction(BaseMessage baseMessage, String reaction, boolean isAdd) {
        if (isAdd) {
            currentGroupChannel.addReaction(baseMessage, reaction, new BaseChannel.ReactionHandler() {
                @Override
                public void onResult(ReactionEvent reactionEvent, SendBirdException e) {
                    if (e == null) {
                        Timber.d("onReactionUpdated addReaction %d", reactionEvent.getMessageId());
                    }
                }
            });
        } else {
            currentGroupChannel.deleteReaction(baseMessage, reaction, new BaseChannel.ReactionHandler() {
                @Override
                public void onResult(ReactionEvent reactionEvent, SendBirdException e) {
                    if (e == null) {
                        Timber.d("onReactionUpdated deleteReaction %d", reactionEvent.getMessageId());
                    }
                }
            });
        }
    }



    /**
     * Builds a text message, or an edit of editMessage when in edit mode, and clears the input
     * after an edit starts or the send is queued.
     */
    private void sendUserMessage(float fontSIze, String chatMessage) {
        // The message data is built from the untrimmed text, while the text sent is trimmed below.
        ReplyMessageData messageData = new ReplyMessageData(chatMessage);

        if (fontSIze > 0) {
            messageData.setFontSize(fontSIze);
        }
        chatMessage = chatMessage.trim();
        // Whitespace-only input returns here and leaves the input box unchanged.
        if (TextUtils.isEmpty(chatMessage)) {
            return;
        }

        List<String> urls = null;
        if (!isReplyActive()) {
            if (chatMessage.indexOf("http") == 0 || chatMessage.indexOf("www.") == 0) {
                urls = UrlExtractor.extractUrls(chatMessage);
                if (urls.size() > 0) {
                    String url = urls.get(0);
                    sendUserMessageWithUrl(chatMessage, url, fontSIze, messageData);
                    return;
                }
            }

        } else {
            messageData.setReceivedMessage(replyRecvMessage);
        }

        // Reset only on a successful update or queue; on failure it stays true.
        chatMessageSending = true;

        if (isEditMode) {
            // Throws ClassCastException if editMessage is not a UserMessage.
            UserMessage userEditMessage = (UserMessage) editMessage;
            BaseChannel.UpdateUserMessageHandler updateMessageHandler;
            if (TextUtils.equals(userEditMessage.getCustomType(), "STICKER")) {

                updateMessageHandler = new BaseChannel.UpdateUserMessageHandler() {
                    @Override
                    public void onUpdated(UserMessage userMessage, SendBirdException e) {
                        if (e != null) {
                            SendbirdManager.showSendBirdError(getContext(), e);

                        } else {
                            ChatMessageCache.updateMessage(getContext(), userMessage.getChannelUrl(), userMessage);
                            chatMessageSending = false;
                            onSendMessage();
                            adapter.updateMessage(userMessage);
                        }

                    }
                };
                sendbirdManager.updateUserMessage(currentGroupChannel, chatMessage, userEditMessage, false, updateMessageHandler);

            } else {
                updateMessageHandler = new BaseChannel.UpdateUserMessageHandler() {
                    @Override
                    public void onUpdated(UserMessage userMessage, SendBirdException e) {
                        if (e != null) {
                            SendbirdManager.showSendBirdError(getContext(), e);
                        } else {
                            ChatMessageCache.updateMessage(getContext(), userMessage.getChannelUrl(), userMessage);
                            chatMessageSending = false;
                            onSendMessage();
                            adapter.updateMessage(userMessage);
                        }

                    }
                };
                sendbirdManager.updateUserMessage(currentGroupChannel, chatMessage, userEditMessage, false, updateMessageHandler);
            }


        } else {
            JSONObject accountInfo = checkAccountOrPhoneNum(chatMessage);

            if (accountInfo != null) {
                // When both keys are present, account number details win over the phone number.
                if (accountInfo.has("accountNumber")) {
                    messageData.setAccountNumber(accountInfo.optString("accountNumber"));
                    messageData.setBankName(accountInfo.optString("bankName"));
                    messageData.setBankCode(accountInfo.optString("bankCode"));
                    messageData.setBankLocation(accountInfo.optString("bankLocation"));
                    messageData.setBankLength(accountInfo.optString("bankLength"));
                } else if (accountInfo.has("phoneNumber")) {
                    messageData.setPhoneNumber(accountInfo.optString("phoneNumber"));
                    messageData.setPhoneLocation(accountInfo.optString("phoneLocation"));
                    messageData.setPhoneLength(accountInfo.optString("phoneLength"));
                }
            }

            try {
                // Plain and REPLY_TEXT messages pass 0 as the parent id. Only reply editing passes
                // parent_message_id.
                if (!isReplyActive()){
                    sendbirdManager.queueUserMessageWithData(currentGroupChannel, chatMessage, messageData, "TEXT", 0);
                } else {
                    if (isReplyEditing){
                        sendbirdManager.queueUserMessageWithData(currentGroupChannel, chatMessage, messageData, "TEXT", parent_message_id);
                    } else {
                        sendbirdManager.queueUserMessageWithData(currentGroupChannel, chatMessage, messageData, "REPLY_TEXT", 0);
                    }
                    // The reply layout closes after any reply is queued.
                    setReplyLayout(false);
                    setBottomButtons();
                }

                chatMessageSending = false;
            } catch (Exception e) {
                DebugLog.logDebugTagged(TAG, "___ sendbirdManager.sendUserMessage() " + e.toString());
            }
        }

        // Runs even when queueing threw, so the typed text is cleared either way.
        ttEditTextController.clearText();
    }

}
