package com.solnoren.liivtalk.messenger.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.ChatMessageAdapter;
import com.solnoren.liivtalk.messenger.fragment.base.ChatBaseFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.CustomFileData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;
import com.sendbird.android.UserMessageParams;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;
import unnamed.BtmButtonListener;
import unnamed.ChatMessageListener;
import unnamed.EventCodes;
import unnamed.MessageDataWrapper;
import unnamed.MessageEventListener;
import unnamed.MessageMenuListener;
import unnamed.PrivacyMessageHelper;

/**
 * Chat screen for one Sendbird group channel; it reacts to reply lookups, file send results and
 * channel events, and keeps the adapter in step with them.
 */
public class ChatUserFragment extends ChatBaseFragment implements ChatMessageListener, MessageEventListener, MessageMenuListener, BtmButtonListener {

    private final MyHandler myHandler = new MyHandler(this);
    protected ChatMessageAdapter adapter;
    private int READ_DIVIDER_OFFSET = 100;
    /**
     * Starts at Long.MAX_VALUE so the first timestamp query begins from the newest message; each
     * loaded reply page moves it to that page's last createdAt.
     */
    private long mMsgTimestampQueryFrom = Long.MAX_VALUE;
    public boolean isNotifyChanged = false;

    public void onReplyListLoaded(List<MessageDataWrapper> list) throws Exception {
        Timber.d("replyClickListener list count " + list.size() );
        // An empty page leaves the adapter and mMsgTimestampQueryFrom unchanged, so the next query
        // repeats from the same point.
        if (list.size() > 0)
        {
            mMsgTimestampQueryFrom = list.get(list.size()-1).getMessage().getCreatedAt();
            for (MessageDataWrapper messageData : list)
            {
                this.adapter.addMessageHead(messageData);
            }
            // Every item went in at the head, so one range insert from position 0 with the page
            // size covers the whole batch.
            this.adapter.notifyItemRangeInserted(0, list.size());
        }
    }

    public void onReplyItemFound(long msgTime) throws Exception {
        Timber.d("replyClickListener end");
        // The progress bar is hidden before the lookup so it also goes away when the message is
        // not in the adapter.
        dialogController.hideProgressBar();
        int index = this.adapter.findPosition(msgTime);
        // A negative index means the reply target is not loaded, and the list is not scrolled.
        if (index >= 0)
        {
            setScrollItem(index, 200);
        }
    }

    public void onFileSent(FileMessage fileMessage) throws Exception {
        appendMessage(fileMessage);
        setScrollEnd();
    }

    public void onFileSendError(Throwable t) throws Exception {
        Toast.makeText(getContext(), "파일 전송 오류!", Toast.LENGTH_SHORT).show();
    }

    public void onFileSentWithBitmap(Bitmap bitmap, FileMessage message) throws Exception {
        appendMessage(message, bitmap);
        setScrollEnd();
    }

    public void onFileSentWithBitmapError(Throwable t) throws Exception {
        Toast.makeText(getContext(), "파일 전송 오류!", Toast.LENGTH_SHORT).show();
    }

    public void onImageListSent(List<BaseMessage> list) throws Exception {
        Timber.d("sendFileMessages count " + list.size() );
        for (BaseMessage message : list)
        {
            appendMessage(message);
        }
        // Scrolls once after the whole batch is appended rather than once per message.
        setScrollEnd();
    }

    public void onImageListError(Throwable t) throws Exception {
        Toast.makeText(getContext(), "파일 전송 오류!", Toast.LENGTH_SHORT).show();
    }


    public void onReplyMessageSent(BaseMessage r, GroupChannel channel, SendBirdException e)
    {
        // On a send error the reply is left as sent, without the receivedMessage marker.
        if (e != null)
        {
            return;
        }
        HashMap<String, Object> replyObject = new HashMap<>();
        replyObject.put("message", this.replyRecvMessage);
        replyObject.put("isSentReply", "Y");
        try {
            // The sent message's data must be a JSON object; otherwise the JSONException is only
            // logged and no update is made.
            JSONObject originData = new JSONObject(r.getData());
            originData.put("receivedMessage", replyObject);
            UserMessageParams userMessageParams = new UserMessageParams();
            userMessageParams.setData(originData.toString());
            // Updates the message with replyMessageId, not r itself, attaching replyRecvMessage
            // with isSentReply "Y".
            channel.updateUserMessage(replyMessageId, userMessageParams, new ReplyUpdateCallback(this));
        }
        catch (JSONException je)
        {
            Timber.d("error " + je.getMessage());
        }
    }

    public void onEventReceived(Event event) throws Exception
    {
        Timber.d("sendUserMessage setEvents code " + event.getCode() );
        Timber.d("Consuming item on: " + Thread.currentThread().getName());
        switch (event.getCode())
        {
            case CHANNEL_MESSAGE_UPDATE:
                BaseMessage mMessage = null;
                EventCodes.ChannelMessageData data = (EventCodes.ChannelMessageData) event.getData();
                GroupChannel channel = data.getChannel();
                Timber.d("CHANNEL_MESSAGE_UPDATE type " + data.getType() + " channel " + channel.getUrl());
                // Updates for any channel other than the one on screen are ignored.
                if (!channel.getUrl().equals(channelUrl)) {
                    return;
                }
                switch (data.getType())
                {
                   case MESSAGE_ITEM_CHANGED:
                       // update message data.messageId
                       if (data.getMessageIds() != null && !data.getMessageIds().isEmpty()) {
                           // Only the first id in the list is refreshed.
                           Long msgId = data.getMessageIds().get(0);
                           int index = this.adapter.findPosition(msgId);
                           if (index >= 0) {
                               this.adapter.notifyItemChanged(index);
                           }
                       }
                       break;
                    case MESSAGES_UPDATED:
                        if (this.adapter == null) {
                            return;
                        }
                        Timber.d("onMessagesUpdated");
                        // Updated messages are applied before deleted ids, and one event may carry
                        // both.
                        if (data.getMessages() != null) {
                            Timber.d("onMessagesUpdated");
                            for (BaseMessage msg : data.getMessages()) {
                                this.adapter.updateMessage(msg);
                            }
                        }
                        if (data.getMessageIds() != null) {
                            Timber.d("onMessagesDeleted");
                            for (Long msgId : data.getMessageIds()) {
                                this.adapter.deleteMessage(msgId);
                            }
                        }
                        break;
                    case VIEW_CHAT:
                        viewChat();
                        break;
                    case CH_RECEIVE_PREV:
                        if (this.adapter == null) {
                            return;
                        }
                        Timber.d("CH_RECEIVE_PREV");
                        // mark as read
                        if (channel.getUnreadMessageCount() > 0) {
                            channel.markAsRead();
                        }
                        // check time
                        long maxTime = -1;
                        ChatModel chatModel = this.adapter.getLastMessageModel();
                        if (chatModel != null && chatModel.getBaseMessage() != null)
                        {
                            maxTime = chatModel.getBaseMessage().getCreatedAt();
                        }

                        if (data.getMessages() != null) {
                            // Refreshes the current last row before the new messages are inserted.
                            if (chatModel != null && this.adapter.getItemCount() > 0) {
                                this.adapter.notifyItemChanged(this.adapter.getItemCount() - 1);
                            }
                            for (BaseMessage msg : data.getMessages()) {
                                // stop at a join message in a one-to-one, non-guest channel
                                if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)) {
                                    if (SendbirdManager.getInstance().isUserJoinMessage(msg)) {
                                        // A join message in a one-to-one, non-guest channel ends
                                        // the whole handler, so later messages in the batch, the
                                        // sticker animation and the privacy check are skipped.
                                        return;
                                    }
                                }

                                if (msg.getCreatedAt() > maxTime)
                                { // MAX time보다 크면
                                    maxTime = msg.getCreatedAt();
                                    mMessage = msg;
                                }
                                Map<String, Integer> info = this.adapter.insertMessage(msg);
                                int index = info.get("index");
                                int length = info.get("length");
                                // An index of -1 means the adapter did not insert the message, so
                                // nothing is notified.
                                if (index > -1) {
                                    this.adapter.notifyItemRangeInserted(index,length);
                                }
                            }
                        }

                        this.adapter.setStickerAnim(true); // 스티커 애니메이션
                        // Check Privacy
                        checkMessageChangeInPrivacy();
                        Timber.d("getPreviousMessagesByTimestamp CH_RECEIVE_PREV " + mMessage);
                        // No message newer than what was shown, so there is nothing to announce
                        // and the banner is not shown.
                        if (mMessage == null) {
                            viewChat();
                            return;
                        }
                        Timber.d("getPreviousMessagesByTimestamp CH_RECEIVED2 " + isScrollEnd);
                        // When the user has scrolled away from the end, the newest message is
                        // announced in the mCVNew banner instead of scrolling.
                        if (isScrollEnd == false) {
                            viewChat();

                            mCVNew.setVisibility(View.VISIBLE);
                            if (mMessage instanceof UserMessage) {
                                mTVNewName.setText(userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel), ((UserMessage)mMessage).getSender().getUserId(), ((UserMessage)mMessage).getSender().getNickname()));
                                mTVNewText.setText(PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, (UserMessage)mMessage));
                            } else if (mMessage instanceof FileMessage) {
                                mTVNewName.setText(userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel), ((FileMessage)mMessage).getSender().getUserId(), ((FileMessage)mMessage).getSender().getNickname()));
                                // Only image and video file types set banner text; any other
                                // custom type leaves the previous text in mTVNewText.
                                if (((FileMessage)mMessage).getCustomType().equals("FILE_IMAGE")) {
                                    mTVNewText.setText(attachedContext.getString(R.string.image));
                                } else if (((FileMessage)mMessage).getCustomType().equals("FILE_VIDEO")) {
                                    mTVNewText.setText(attachedContext.getString(R.string.video));
                                }
                            }
                        } else {
                            // At the end of the list the work is handed to myHandler with what -1.
                            myHandler.sendEmptyMessage(-1);
                        }
                        break;

                    case CH_RECEIVE_NEXT:
                        if (this.adapter == null) {
                            return;
                        }
                        Timber.d("onMessagesReceived");

                        // mark as read
                        if (channel.getUnreadMessageCount() > 0) {
                            channel.markAsRead();
                        }
                        // refresh
                        if (data.getReadState() != 1) {
                            viewChat();
                        }

                        if (data.getReadState() == 0) {
                            // readState 0 adds the read position and scrolls to the last item,
                            // offset by READ_DIVIDER_OFFSET (100).
                            this.adapter.addReadPosition();
                            if (this.adapter.getItemCount() > 0) {
                                int position = this.adapter.getItemCount() - 1;
                                setScrollWithOffset(position, READ_DIVIDER_OFFSET);
                            }
                        }

                        if (data.getMessages() != null) {
                            for (BaseMessage msg : data.getMessages()) {
                                // stop at a join message in a one-to-one, non-guest channel
                                if (ChannelModel.isP2PChannel(currentGroupChannel) && !ChannelModel.isGuestChannel(currentGroupChannel)) {
                                    if (SendbirdManager.getInstance().isUserJoinMessage(msg)) {
                                        return;
                                    }
                                }
                                this.adapter.appendMessage(msg);
                            }
                            // The banner uses the last message of the batch, not the newest by
                            // timestamp as in CH_RECEIVE_PREV.
                            mMessage = data.getMessages().get(data.getMessages().size() - 1);

                        }

                        this.adapter.setStickerAnim(true); // 스티커 애니메이션
                        // Check Privacy
                        checkMessageChangeInPrivacy();

                        Timber.d("getNextMessagesByTimestamp CH_RECEIVE_NEXT " + mMessage);
                        if (data.getReadState() == 0)
                        {
                            this.adapter.notifyDataSetChanged();
                        }
                        else if (data.getReadState() == 2)
                        {
                            this.adapter.notifyDataSetChanged();

                            // With no message in the batch, the banner falls back to the last
                            // ChatModel in the adapter.
                            if (mMessage == null && this.adapter.getItemCount() > 0) {
                                chatModel = this.adapter.getAt(this.adapter.getItemCount() - 1, ChatModel.class);
                                if (chatModel != null) {
                                    mMessage = chatModel.getBaseMessage();
                                }
                            }

                            if (mMessage != null) {
                                mCVNew.setVisibility(View.VISIBLE);
                                if (mMessage instanceof UserMessage) {
                                    mTVNewName.setText(userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel), ((UserMessage)mMessage).getSender().getUserId(), ((UserMessage)mMessage).getSender().getNickname()));
                                    mTVNewText.setText(PrivacyMessageHelper.getInstance().decryptMessage(currentGroupChannel, (UserMessage)mMessage));
                                } else if (mMessage instanceof FileMessage) {
                                    mTVNewName.setText(userManager.getDisplayName(ChannelModel.isCompanyChannel(currentGroupChannel), ((FileMessage)mMessage).getSender().getUserId(), ((FileMessage)mMessage).getSender().getNickname()));

                                    if (((FileMessage)mMessage).getCustomType().equals("FILE_IMAGE")) {
                                        mTVNewText.setText(attachedContext.getString(R.string.image));
                                    } else if (((FileMessage)mMessage).getCustomType().equals("FILE_VIDEO")) {
                                        mTVNewText.setText(attachedContext.getString(R.string.video));
                                    }
                                }
                            }
                        }


                        break;

                    case CH_CHANGED:
                    {
                        if (this.adapter == null) {
                            return;
                        }
                        Timber.d("CH_CHANGED onChannelChanged");

                        // The flag is set before the notify so that layout work triggered by it
                        // can see the channel change.
                        isNotifyChanged = true;
                        this.adapter.notifyDataSetChanged();
                        // Registered after the notify so the listener runs on the layout that
                        // follows it.
                        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));

                        // update last channel
                        if (!sendbirdManager.isPrivateType(channel.getCustomType()))
                        {
                            sendbirdManager.updateChannel(channel);
                        }
                    }
                        break;
                }
                break;

            case SCROLL_STATE_CHANGED:
            {
                // Scrolls only when the event data is true and the list was already at the end.
                if (!(boolean) event.getData() || !isScrollEnd) {return;}
                setScrollEnd();
            }
            break;

            case FILE_SEND_FAILED:
            case FILE_SEND_ERROR:
                {
                EventCodes.FileTransferData fileData = (EventCodes.FileTransferData) event.getData();
                // With no message the type stays "UNKNOWN", which matches no case below, so only
                // the error branch can act on it.
                String type = "UNKNOWN";
                if (fileData.getMessage() != null) {
                    type = fileData.getMessage().getCustomType();
                }
                if (!fileData.getChannelUrl().equals(channelUrl)) {
                    return;
                }
                Timber.d("FileTransfer send on type : " + type);
                // Sticker errors skip this branch and go to the STICKER case, which clears the
                // preview before showing the Sendbird error.
                if (!"STICKER".equals(type) && fileData.getError() != null) {

                    // TEXT, URL and other types get no toast here but are still retried.
                    if ("VOTE".equals(type)) {
                        dialogController.hideProgressBar();
                        Toast.makeText(mContext, "투표 등록을 실패했습니다.", Toast.LENGTH_LONG).show();
                    } else if ("FILE_IMAGE".equals(type)) {
                        dialogController.hideProgressBar();
                        Toast.makeText(mContext, "사진 전송에 실패했습니다.", Toast.LENGTH_LONG).show();
                    } else if ("FILE_VIDEO".equals(type)) {
                        dialogController.hideProgressBar();
                        Toast.makeText(mContext, "동영상 전송에 실패했습니다.", Toast.LENGTH_LONG).show();
                    } else if ("FILE".equals(type)) {
                        dialogController.hideProgressBar();
                        Toast.makeText(mContext, "파일 전송에 실패했습니다.", Toast.LENGTH_LONG).show();
                    }

                    // The same send is retried once, 2000 ms later on the main thread, through
                    // RetryFileSendAction.
                    Observable.timer(2000, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new RetryFileSendAction(this, fileData, event));
                    return;
                }

                switch (type) {
                    case "TEXT":
                    case "URL":
                    case "REPLY_TEXT":
                    case "USER_NOTI_MSG":
                        appendMessage(fileData.getMessage());
                        onSendMessage();
                        setScrollEnd();
                        break;

                    case "STICKER":
                        if (this.ivPreviewEmoji != null) {
                            this.ivPreviewEmoji.setBackground(null);
                            this.ivPreviewEmoji = null;
                        }
                        // The preview frames' bitmaps are recycled and callbacks cleared on both
                        // success and error, so the preview holds no bitmaps after this.
                        if (this.previewDrawable != null) {
                            if (this.previewDrawable instanceof AnimationDrawable) {
                                ((AnimationDrawable) this.previewDrawable).stop();
                                for (int i = 0; i < ((AnimationDrawable) this.previewDrawable).getNumberOfFrames(); i++) {
                                    BitmapDrawable bd = (BitmapDrawable) ((AnimationDrawable) this.previewDrawable).getFrame(i);
                                    if (bd != null) {
                                        bd.getBitmap().recycle();
                                        bd.setCallback(null);
                                    }
                                }
                                this.previewDrawable.setCallback(null);
                                this.previewDrawable = null;
                            } else if (this.previewDrawable instanceof Drawable) {
                                ((BitmapDrawable) this.previewDrawable).getBitmap().recycle();
                                this.previewDrawable.setCallback(null);
                                this.previewDrawable = null;
                            }
                        }
                        dismissEmmojiPreview();
                        if (fileData.getError() != null) {
                            SendbirdManager.showSendBirdError(this.mContext, fileData.getError());
                            return;
                        }
                        appendMessage(fileData.getMessage());
                        // The sent sticker is recorded as a favorite only when the send succeeded.
                        updateFavoriteEmoji(this.currentEmoji.getKeyWord(), this.currentEmoji.getEmojiType(), this.currentEmoji.isAnimation());
                        onSendMessage();
                        setScrollEnd();
                        break;

                    case "FILE_VIDEO":
                    case "FILE":
                        onSendMessage();
                        // When no pending message with the same request id is found in the
                        // adapter, the whole channel is synced instead (only if a channel is set).
                        if (!updateMessageByReqId(fileData.getMessage(), event.getCode()))
                        {
                            if (this.currentGroupChannel != null)
                                sendbirdManager.syncChannelMessages(this.currentGroupChannel);
                        }
                        break;

                    case "FILE_IMAGE":
                        // local temp file delete
                        FileMessage mFileMessage2 = (FileMessage) fileData.getMessage();
                        onSendMessage();
                        if (!updateMessageByReqId(fileData.getMessage(), event.getCode()))
                        {
                            if (this.currentGroupChannel != null)
                                sendbirdManager.syncChannelMessages(this.currentGroupChannel);
                        }
                        // After an image is sent, the temporary local copy named by localpath in
                        // the message data is deleted; a failed delete is only left unlogged.
                        if (!TextUtils.isEmpty(mFileMessage2.getData())) {
                            CustomFileData customFileData = CustomFileData.fromJSON(CustomFileData.class, mFileMessage2.getData());
                            String mPath = customFileData.getLocalpath();
                            if (!TextUtils.isEmpty(mPath)) {
                                File file = new File(mPath);
                                if (file.exists()) {
                                    Timber.d("FileTransfer: local temp fil delete");
                                    if (file.delete()) {
                                        Timber.d("FileTransfer: local temp fil delete ok");
                                    }
                                }
                            }
                        }
                        break;

                    // Unlike the other success cases, this type does not call onSendMessage.
                    case "LIIVTALK":
                        dialogController.hideProgressBar();
                        appendMessage(fileData.getMessage());
                        setScrollEnd();
                        break;

                    case "CONTACT":
                    case "VOTE":
                    {
                        // CONTACT and VOTE share this path; only VOTE showed a progress bar to
                        // hide.
                        if ("VOTE".equals(type)) {
                            dialogController.hideProgressBar();
                        }
                        appendMessage(fileData.getMessage());
                        setScrollEnd();
                        checkMessageChangeInPrivacy();
                        onSendMessage();
                        break;
                    }

                }
            }
            break;

            case RESEND_RETRYING:
                // The event data is the retry count.
                Timber.d("재전송시도(%d) 중입니다. ", (Integer) event.getData());
                break;
            case CHANNEL_SET_SURVIVAL_TIME:
                // The event data is unboxed as an int; it is passed to setMessageSurvival for the
                // current channel.
                int survivalTime = (int) event.getData();
                Timber.d("CHANNEL_SET_SURVIVAL_TIME updateSurvivalTime : " + survivalTime);
                sendbirdManager.setMessageSurvival(currentGroupChannel, survivalTime, new SurvivalTimeCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * Events are handled only while the fragment is visible.
     */
    public boolean isEventVisible(Event event) throws Exception {
        Timber.d("isVisible filter : " + isVisible());
        return isVisible();
    }
}
