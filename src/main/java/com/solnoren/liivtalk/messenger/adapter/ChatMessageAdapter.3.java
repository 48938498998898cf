package com.solnoren.liivtalk.messenger.adapter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.StickerMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.EmojiModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ChatMessageListener;
import unnamed.ChatScreenContext;
import unnamed.ChatViewHolderViews;
import unnamed.DateFormatUtil;
import unnamed.DebugLog;
import unnamed.EmojiManager;
import unnamed.ImageLoadHelper;
import unnamed.IntentUtils;
import unnamed.MessageDataWrapper;
import unnamed.MessageViewHost;
import unnamed.MessengerNavigator;
import unnamed.StringFormatUtils;

/*****************************************************
 * 채팅  >  메시지
 */
public class ChatMessageAdapter extends RecyclerViewBaseAdapter {
    private static final String TAG;

    private ChatMessageListener chatMessageClickListener;
    private String combinationStr;
    private GroupChannel currentGroupChannel;
    private int readCount;
    private boolean isStickerAnim;
    ChatScreenContext contextProvider;

    private HashMap<Integer, Integer> initResourceMap() {
        HashMap<Integer, Integer> resMap = new HashMap<>();
        // 내 문자
        resMap.put(33, R.layout.itemview_chat_myself_contact);
        resMap.put(65, R.layout.itemview_chat_myself_link);
        resMap.put(129, R.layout.itemview_chat_myself_sticker);
        resMap.put(257, R.layout.itemview_chat_myself_media);
        resMap.put(513, R.layout.itemview_chat_myself_media);
        resMap.put(1025, R.layout.itemview_chat_myself_file);
        resMap.put(17, R.layout.itemview_chat_myself_message);
        resMap.put(353, R.layout.itemview_chat_myself_vote);
        resMap.put(16777217, R.layout.itemview_chat_myself_require_app_update);
        resMap.put(33554433, R.layout.itemview_chat_myself_unknown);
        // 상대방 문자
        resMap.put(34, R.layout.itemview_chat_other_contact);
        resMap.put(66, R.layout.itemview_chat_other_link);
        resMap.put(130, R.layout.itemview_chat_other_sticker);
        resMap.put(258, R.layout.itemview_chat_other_media);
        resMap.put(514, R.layout.itemview_chat_other_media);
        resMap.put(1026, R.layout.itemview_chat_other_file);
        resMap.put(18, R.layout.itemview_chat_other_message);
        resMap.put(354, R.layout.itemview_chat_other_vote);
        resMap.put(16777218, R.layout.itemview_chat_other_require_app_update);
        resMap.put(33554434, R.layout.itemview_chat_other_unknown);
        // 관리자 메시지
        resMap.put(268435456, R.layout.itemview_chat_admin_join);
        resMap.put(536870912, R.layout.itemview_chat_admin_leave);
        resMap.put(1610612736, R.layout.itemview_chat_admin_create);
        resMap.put(1342177280, R.layout.itemview_chat_admin_friend_join_message);
        resMap.put(8192, R.layout.itemview_chat_other_message);
        // 메시지 보내는 임시 리스트
        resMap.put(134217728, R.layout.itemview_chat_myself_temp_upload);
        resMap.put(150994944, R.layout.itemview_chat_myself_temp_upload_file);
        // 구분선
        resMap.put(4, R.layout.itemview_chat_message_divider);
        // 메시지 읽기지점
        resMap.put(-268435456, R.layout.itemview_chat_message_read_position);
        // 알림 메시지
        resMap.put(1073741824, R.layout.itemview_chat_user_noti_message);
        //message delete
        resMap.put(-1610612735, R.layout.itemview_chat_myself_delete);
        resMap.put(-1610612734, R.layout.itemview_chat_other_delete);
        //comment
        resMap.put(32769, R.layout.itemview_chat_myself_comment_message);
        resMap.put(32770, R.layout.itemview_chat_other_comment_message);
        //reply
        resMap.put(65537, R.layout.itemview_chat_myself_reply_message);
        resMap.put(65538, R.layout.itemview_chat_other_reply_message);
        return resMap;
    }

    private void initStickerView(final MessageViewHost messageViewHost, MessageDataWrapper messageData, final int position, boolean isMine) {
        final UserMessage chat = (UserMessage) messageData.getChatMessage();
        final String displayText = messageData.getDisplayText(currentGroupChannel);
        final StickerMessageData stickerData = StickerMessageData.fromJSON(StickerMessageData.class, messageData.getStickerJson());
        final TextView nameText = messageViewHost.getNameView();
        final TextView dateText = messageViewHost.getDateView();
        final ImageView timerIcon = messageViewHost.getTimerIcon();
        final TextView msgText = messageViewHost.getMessageText();
        ChatMessageData.setTextViewSize(msgText);
        final TextView readText = messageViewHost.getModifyView();
        final ImageView ivEmoji = messageViewHost.getProfileImage();

        final ProgressBar progressBar = messageViewHost.getProgressBar();
        progressBar.setVisibility(View.GONE);
        messageViewHost.getShareIcon().setVisibility(View.GONE);
        final String receiveKeyWord = stickerData.getKeyWord();
        if (stickerData.getEmoticonArray() != null && !stickerData.getEmoticonArray().isEmpty()) {
            ((CommonActivity)mContext).runOnUiThread(new Runnable() {
                public void run() {
                    Vector emojiList = new Vector<>();
                    boolean check = EmojiManager.getInstance().checkVersions(mContext, stickerData.getEmoticonArray(), emojiList);
                    if(check || EmojiModel.checkIsLoadRDN(ivEmoji, stickerData.getKeyWord())) {
                        boolean hasEmojiKeyword = EmojiModel.hasEmojiKeyWord(mContext, receiveKeyWord);
                        if(hasEmojiKeyword && check) {
                            DebugLog.logInfoTagged(TAG, "hasEmojiKeyword : " + receiveKeyWord);
                            ImageLoadHelper.loadPlaceholderOnly(mContext, ivEmoji, "", EmojiModel.getPreviewEmoji(mContext, receiveKeyWord));
                            progressBar.setVisibility(View.GONE);
                            ivEmoji.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (stickerData.getEmoticonArray() != null && !stickerData.getEmoticonArray().isEmpty() && !TextUtils.isEmpty(stickerData.getKeyWord())) {
                                        if (EmojiModel.getIsAnim(stickerData.getKeyWord())) {
                                            try {
                                                new EmojiModel.LoadAsyncTask(ivEmoji,stickerData.getKeyWord()).execute();
                                            } catch (Exception e) { }
                                        }
                                    }
                                }
                            });
                            ivEmoji.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    if (chatMessageClickListener != null) {
                                        chatMessageClickListener.onMessageViewClick(position, v, chat);
                                    }
                                    return true;
                                }
                            });

                            if (isStickerAnim && getItemCount() - 1 <= position && !EmojiModel.checkIsLoading(ivEmoji, receiveKeyWord)) {
                                new EmojiModel.LoadAsyncTask(ivEmoji, receiveKeyWord).execute();
                            }
                        } else {
                            DebugLog.logInfoTagged(TAG, "hasEmojiKeyword not : " + receiveKeyWord);
                            ImageLoadHelper.loadPlaceholderOnly(mContext, ivEmoji, "", ContextCompat.getDrawable(mContext, R.drawable.img_album_noimage));
                            ivEmoji.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    } else {
                        EmojiModel.setIsLoadRDN(ivEmoji, stickerData.getKeyWord());
                        MessengerNavigator.uploadFiles((CommonActivity) mContext, new ArrayList<>(emojiList), "EMOJI_ITEM");
                        DebugLog.logInfoTagged(TAG, "Emoji download Not yet : " + receiveKeyWord);
                        ImageLoadHelper.loadPlaceholderOnly(mContext, ivEmoji, "", ContextCompat.getDrawable(mContext, R.drawable.img_album_noimage));
                        ivEmoji.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ImageLoadHelper.loadPlaceholderOnly(mContext, ivEmoji, "", ContextCompat.getDrawable(mContext, R.drawable.img_album_noimage));
            progressBar.setVisibility(View.GONE);
        }

        final View messageRoot = messageViewHost.getMessageRoot();
        if(!TextUtils.isEmpty(displayText)) {
            messageRoot.setVisibility(View.VISIBLE);
            setEmojiText(msgText, displayText, position);
            nameText.setVisibility(View.GONE);
            dateText.setVisibility(View.GONE);
            timerIcon.setVisibility(View.GONE);

            boolean isDeleted = MessageDataWrapper.isDeleted(chat);

            if ( (isDeleted)  || chat.getUpdatedAt() == 0 || chat.getCreatedAt() == chat.getUpdatedAt()) {
                readText.setVisibility(View.GONE);
            } else {
                readText.setVisibility(View.VISIBLE);
                readText.setText(mContext.getString(R.string.modify_complete));
                setScaledTextSize(readText);
            }

            messageRoot.setClickable(true);
            messageRoot.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (isDeleted){
                        return false;
                    }
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMessageViewClick(position, v, chat);
                    }

                    return false;
                }
            });
        } else {
            messageRoot.setVisibility(View.GONE);
            nameText.setText(DateFormatUtil.formatDate(chat.getCreatedAt()));
            setScaledTextSize(nameText);
            setReadCount(dateText, readCount);

            nameText.setVisibility(checkMessageMinuteAfter(position) ? View.GONE : View.VISIBLE);
            dateText.setVisibility(View.VISIBLE);
        }

        if(readCount != 0) {
            combinationStr = combinationStr
                    + (isMine ? mContext.getResources().getText(R.string.chat_room_my_emoticon_dst) : mContext.getResources().getText(R.string.chat_room_other_emoticon_dst))
                    + String.valueOf(readCount) + mContext.getResources().getText(R.string.chat_room_unread_count_dst)
                    + stickerData.getTitle() + mContext.getString(R.string.emoticon);
        } else {
            combinationStr = combinationStr + (isMine ? mContext.getResources().getText(R.string.chat_room_my_emoticon_dst) : mContext.getResources().getText(R.string.chat_room_other_emoticon_dst))
                    + stickerData.getTitle()+ mContext.getString(R.string.emoticon);
        }
        messageViewHost.getTextWrapper().setContentDescription(combinationStr);
    }

    private void initTextView(final UserMessage chat, final String message, final int position, final ChatViewHolderViews viewHolder, final boolean isMine, int viewType) {
        TextView msgText = viewHolder.getDateText();
        TextView readText = viewHolder.getReadText();

        LinearLayout wrapperLayout = viewHolder.getWrapperLayout();

        ChatMessageData.setTextViewSize(msgText);    // Set text size
        checkLongMessage(viewType, viewHolder, isMine);

        JSONObject data = null;
        try {
            if(!TextUtils.isEmpty(chat.getData())) {
                data = new JSONObject(chat.getData());
            }
        } catch (JSONException ignored) { }

        String accountNumber = null;
        String phoneNumber = null;
        if(data != null && (data.has("accountNumber"))) {
            accountNumber = data.optString("accountNumber");
        } else if(data != null && (data.has("phoneNumber"))) {
            phoneNumber = data.optString("phoneNumber");
        }

        String textMessage = message;
        if(textMessage.length() >= 600) {
            textMessage = textMessage.substring(0, 600);
        }

        wrapperLayout.setOnClickListener(null);
        boolean isLink = (!TextUtils.isEmpty(textMessage)
                && (textMessage.contains("http") || textMessage.contains("www."))
                && StringFormatUtils.extractUrls(textMessage).size() > 0);

        final String snippetType = data != null ? data.optString("statustype") : "";
        final boolean isMsgDelete = snippetType.equals("delete");

        int[] bankRange = (data != null && accountNumber != null) ? parseBankRange(data, message) : null;

        if(viewType == 1) {
            setText(msgText, chat, message, position, isLink);
        } else {
            if(bankRange != null) {
                int index = bankRange[0];
                int index1 = bankRange[1];
                String s =message.substring(index, index+index1);

                String accountText = accountNumber;
                String bankText = s;
                String textHtml = mContext.getString(R.string.chat_link_html);
                accountText = String.format(textHtml, accountText);
                bankText = String.format(textHtml, bankText);

                textMessage = textMessage.replace(s, bankText);
                textMessage = textMessage.replace(accountNumber, accountText);
                msgText.setText(Html.fromHtml(textMessage));
                String finalAccountNumber = accountNumber;
                String bankCode = data.optString("bankCode");
                finalAccountNumber = finalAccountNumber.replace(" ", "").replace("-", "");
                String accountNumber1 = finalAccountNumber;
                wrapperLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isMsgDelete){
                            return;
                        }
                        ((ChatUserFragment)contextProvider).showSendAcctMenuDialog(bankCode, accountNumber1);
                    }
                });

            } else if(data != null && phoneNumber != null) {

                String accountText = phoneNumber;
                String textHtml = mContext.getString(R.string.chat_link_html);
                accountText = String.format(textHtml, accountText);

                textMessage = textMessage.replace(phoneNumber, accountText);
                msgText.setText(Html.fromHtml(textMessage));
                String phoneNumber1 = phoneNumber;
                phoneNumber1 = phoneNumber1.replace(" ", "").replace("-", "");
                String finalPhoneNumber = phoneNumber1;
                wrapperLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(isMsgDelete){
                            return;
                        }

                        if (ContextCompat.checkSelfPermission(contextProvider.getActivity2(),
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            IntentUtils.openMapSearch(mContext, finalPhoneNumber);
                        } else {
                            ActivityCompat.requestPermissions(contextProvider.getActivity2(), new String[]{Manifest.permission.CALL_PHONE}, 99);
                        }
                    }
                });

            } else {
                setText(msgText, chat, message, position, isLink);
            }
        }
        wrapperLayout.setVisibility(View.VISIBLE);

        if ( (isMsgDelete)  || chat.getUpdatedAt() == 0 || chat.getCreatedAt() == chat.getUpdatedAt()) {
            readText.setVisibility(View.GONE);
        } else {
            readText.setVisibility(View.VISIBLE);
            readText.setText(mContext.getString(R.string.modify_complete));
            setScaledTextSize(readText);
        }
        if (viewType == 1) {
            msgText.setMaxLines(StringFormatUtils.calculateColumnCount(mContext, viewHolder.getDateText()) );
        } else {
            msgText.setMaxHeight(CommonApplication.getScreenHeight() * 2);
        }
        wrapperLayout.setClickable(viewType != 1);
        wrapperLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(isMsgDelete){
                    return false;
                }
                if (chatMessageClickListener != null) {
                    chatMessageClickListener.onMessageViewClick(position, v, chat);
                }

                return false;
            }
        });
        if(readCount != 0)
            combinationStr = combinationStr + (isMine ? mContext.getResources().getText(R.string.chat_room_my_text_dst) : mContext.getResources().getText(R.string.chat_room_other_text_dst))
                    + String.valueOf(msgText.getText()) + String.valueOf(readCount) + mContext.getResources().getText(R.string.chat_room_unread_count_dst);
        else
            combinationStr = combinationStr + (isMine ? mContext.getResources().getText(R.string.chat_room_my_text_dst) : mContext.getResources().getText(R.string.chat_room_other_text_dst)) + String.valueOf(msgText.getText());
        DebugLog.logDebug("combinationStr : " + combinationStr);
        viewHolder.getContentLayout().setContentDescription(combinationStr);
    }

    private static int[] parseBankRange(JSONObject data, String text) {
        try {
            int start = Integer.parseInt(data.optString("bankLocation"));
            int length = Integer.parseInt(data.optString("bankLength"));
            if (start >= 0 && length >= 0 && start <= text.length() - length) {
                return new int[]{start, length};
            }
        } catch (NumberFormatException ignored) { }
        return null;
    }

    private void initTextView(final UserMessage chat, final String message, final String emoji, final int position, final ChatViewHolderViews viewHolder, final boolean isMine, int viewType) {
        TextView msgText = viewHolder.getDateText();
        TextView nameText = viewHolder.getNameText();
        TextView readText = viewHolder.getReadText();

        LinearLayout wrapperLayout = viewHolder.getWrapperLayout();

        ChatMessageData.setTextViewSize(msgText);    // Set text size

        JSONObject data = null;
        try {
            if(!TextUtils.isEmpty(chat.getData())) {
                data = new JSONObject(chat.getData());
            }
        } catch (JSONException ignored) { }

        if(!TextUtils.isEmpty(emoji)) {
            nameText.setText(emoji);
        }

        wrapperLayout.setOnClickListener(null);
        final String snippetType = data != null ? data.optString("statustype") : "";
        final boolean isMsgDelete = snippetType.equals("delete");

        setText(msgText, chat, message, position, false);
        setText(nameText, chat, emoji, position, false);

        wrapperLayout.setVisibility(View.VISIBLE);

        if ( (isMsgDelete)  || chat.getUpdatedAt() == 0 || chat.getCreatedAt() == chat.getUpdatedAt()) {
            readText.setVisibility(View.GONE);
        } else {
            readText.setVisibility(View.VISIBLE);
            readText.setText(mContext.getString(R.string.modify_complete));
            setScaledTextSize(readText);
        }

        if(chat.getParentMessageId() > 0) {
            wrapperLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isMsgDelete){
                        return;
                    }
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMessageResend(chat);
                    }
                }
            });
        } else {
            wrapperLayout.setClickable(viewType != 1);
        }
        wrapperLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(isMsgDelete){
                    return false;
                }
                if (chatMessageClickListener != null) {
                    chatMessageClickListener.onMessageViewClick(position, v, chat);
                }

                return false;
            }
        });

        if(readCount != 0)
            combinationStr = combinationStr + (isMine ? mContext.getResources().getText(R.string.chat_room_my_text_dst) : mContext.getResources().getText(R.string.chat_room_other_text_dst))
                    + String.valueOf(msgText.getText()) + String.valueOf(readCount) + mContext.getResources().getText(R.string.chat_room_unread_count_dst);
        else
            combinationStr = combinationStr + (isMine ? mContext.getResources().getText(R.string.chat_room_my_text_dst) : mContext.getResources().getText(R.string.chat_room_other_text_dst)) + String.valueOf(msgText.getText());
        DebugLog.logDebug("combinationStr : " + combinationStr);
        viewHolder.getContentLayout().setContentDescription(combinationStr);
    }
}
