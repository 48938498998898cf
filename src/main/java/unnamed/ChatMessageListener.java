/*
 * Callback set through which a chat message view reports user actions and load events. These cover
 * taps and long presses on bot message buttons, taps, long presses and selection of messages,
 * image and thumbnail loads, file, vote, URL and reaction taps, room actions, and retry or resend
 * of a message. Most methods pass the message the event concerns; some also pass its int position.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.solnoren.liivtalk.messenger.model.chatmessagedata.VoteData;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;
import com.sendbird.android.Reaction;

public interface ChatMessageListener {

    /**
     * A tap and a long press on the same bot button carry identical arguments, so implementers
     * tell them apart only by which method is called.
     */
    void onButtonClicked(int position, ChatBotBaseMessage chatBotBaseMessage, ChatBotResMessage.BtnArrayContents btnArrayContents);

    void onButtonLongClicked(int position, ChatBotBaseMessage chatBotBaseMessage, ChatBotResMessage.BtnArrayContents btnArrayContents);

    void onMainButtonClicked(int position, ChatBotBaseMessage chatBotBaseMessage, ChatBotResMessage.MainBtnArrayContents mainBtnArrayContents);

    void onMessageViewClick(int position, View object, BaseMessage baseMessage);

    void onMessageLongClick(int position, BaseMessage baseMessage);

    void onMessageSelected(BaseMessage baseMessage);

    void onImageLoaded(BaseMessage baseMessage, Bitmap bitmap);

    void onFileClicked(FileMessage fileMessage);

    void onVoteClicked(BaseMessage baseMessage, VoteData votes);

    void onMessageAction(BaseMessage baseMessage, FriendListManager title);

    void onRoomAction(MessageDataWrapper title);

    void onMessageRetry(BaseMessage baseMessage);

    void onThumbnailLoaded(BaseMessage message, Bitmap bitmap);

    void onMessageLoaded(int position, BaseMessage baseMessage);

    void onUrlClicked(String title);

    void onMessageResend(BaseMessage message);

    void onReactionClicked(BaseMessage message, Reaction reaction);

}
