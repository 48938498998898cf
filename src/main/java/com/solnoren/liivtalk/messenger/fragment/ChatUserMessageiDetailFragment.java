/*
 * Shows one chat text message full-screen, with a back button and a share button. The channel, the
 * message and the text to show are passed through static fields that makeRequestData sets before
 * the page opens, because the Bundle it returns is empty. onCreateView reads the text from those
 * fields. setViewItem runs on each activity update and hides the share button and text selection
 * where the channel or message calls for it. Sharing serializes the whole message, hex-encodes it
 * and passes it to a chat-list or friend chooser page.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.dialog.ItemListDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ChatMessageData;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.messenger.view.widget.LinkableTextView;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

import org.json.JSONObject;

import unnamed.FriendListManager;
import unnamed.HexCodec;
import unnamed.ItemCallback;
import unnamed.MessengerPrefs;

public class ChatUserMessageiDetailFragment extends MsgNativePageFragmentBase {
    /**
     * These are static, so every instance sees the values from the latest makeRequestData call,
     * and only one message detail can be set up at a time.
     */
    private static UserMessage chatUserMessage = null;
    private static GroupChannel currentGroupChannel = null;
    private static String selectMessage;

    private ItemListDialogBuilder sharePopupBuilder;

    private ImageButton btnLeft = null;
    private TextView tvTitle = null;
    private Button btnRight = null;
    private LinkableTextView tvContent = null;


    /**
     * Stores the channel and message in the static fields and shows the message's own body. The
     * returned Bundle is empty, so the page gets its data only from these fields. chatUserMessage
     * must not be null, because getMessage() is called on it.
     */
    public static Bundle makeRequestData(GroupChannel currentGroupChannel, UserMessage chatUserMessage) {
        Bundle req = new Bundle();

        ChatUserMessageiDetailFragment.currentGroupChannel = currentGroupChannel;
        ChatUserMessageiDetailFragment.chatUserMessage = chatUserMessage;
        ChatUserMessageiDetailFragment.selectMessage = chatUserMessage.getMessage();

        return req;
    }

    /**
     * Same as the two-argument form, except the shown text is the given string rather than the
     * message body. The shared payload is still the whole message.
     */
    public static Bundle makeRequestData(GroupChannel currentGroupChannel, UserMessage chatUserMessage, String text) {
        Bundle req = new Bundle();

        ChatUserMessageiDetailFragment.currentGroupChannel = currentGroupChannel;
        ChatUserMessageiDetailFragment.chatUserMessage = chatUserMessage;
        ChatUserMessageiDetailFragment.selectMessage = text;

        return req;
    }

    @Override
    protected void initProcess(Bundle data) {

    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
    }

    @Override
    public void onServerResponse(String id, JSONObject content){
        super.onServerResponse(id, content);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.solnoren.liivtalk.R.layout.fragment_chat_user_message_detail, container, false);

        btnLeft = view.findViewById(com.solnoren.liivtalk.R.id.btnLeft);
        tvTitle = view.findViewById(com.solnoren.liivtalk.R.id.tvTitle);
        btnRight = view.findViewById(com.solnoren.liivtalk.R.id.btnRight);
        tvContent = view.findViewById(com.solnoren.liivtalk.R.id.tvContent);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);

        ChatMessageData.setTextViewSize(tvContent);

        // The text comes from the static field set by makeRequestData, so that call must happen
        // before the view is created.
        tvContent.setText(selectMessage, true);

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.solnoren.liivtalk.R.id.btnLeft:
                // Back leaves the page through the page controller without sharing.
                apiController.onReset();
                break;
            case com.solnoren.liivtalk.R.id.btnRight:
                // userManager is an inherited field, and showSharePopup uses it for its
                // company-user check.
                showSharePopup(chatUserMessage, userManager);
                break;
        }
    }

    @Override
    protected void onSendBirdConnected() {}

    @Override
    protected void onSendBirdConnectFailed(SendBirdException e) {
        dialogController.hideProgressBar();

        // Without a connection the page cannot work, so the error is shown and the page is closed.
        SendbirdManager.showSendBirdError(getActivity2(), e);
        apiController.finishPage();
    }

    @Override
    protected void onSendBirdUserInfoUpdated() {
        dialogController.hideProgressBar();
    }

    @Override
    public void onUpdateActivity(String content, boolean isPopup, View view) {
        super.onUpdateActivity(content, isPopup, view);

        setViewItem();
    }

    private void setViewItem() {

        // Visibility is only ever set to GONE here, never back to visible, so a hidden share
        // button stays hidden for the life of the view. A non-privacy channel with a REPLY_TEXT
        // message hides it, a non-privacy channel with any other custom type keeps it, and a
        // privacy channel always hides it.
        if (ChannelModel.isPrivacyChannel(currentGroupChannel) == false) {
            if (chatUserMessage != null && TextUtils.equals(chatUserMessage.getCustomType(), "REPLY_TEXT") ) {
                btnRight.setVisibility(View.GONE);
            }
        } else {
            btnRight.setVisibility(View.GONE);
        }

        // Text can be selected only in non-privacy channels, the same channel test used for the
        // share button.
        tvContent.setTextIsSelectable(ChannelModel.isPrivacyChannel(currentGroupChannel) == false);
    }

    /**
     * Builds a bottom item-list dialog from the share options array and hands it to the dialog
     * controller to show.
     */
    public void showSharePopup(BaseMessage baseMessage, FriendListManager friendListManager) {

        int descID = com.solnoren.liivtalk.R.array.msg_choose_share_no_company;

        currentGroupChannel.getCustomType();

        if (friendListManager.isCompanyUser() && MessengerPrefs.getInstance().isNotiPolicyB(getContext())) {
        }

        sharePopupBuilder = new ItemListDialogBuilder(this, descID, new ItemCallback() {
            @Override
            public void onItemSelected(int itemIndex, ItemModel item) {
                switch (itemIndex) {
                    case 0:
                        // The whole message is serialized, not just its text, and hex-encoded so
                        // the chooser page receives it as a string. onReset is called before the
                        // chat-list chooser is opened, as with the back button.
                        String toShareChannel = HexCodec.toHex(baseMessage.serialize());
                        apiController.onReset();
                        apiController.onBundleEvent("C056598",
                                ChooseChatListFragment.makeRequestDataCallBackString(toShareChannel));
                        break;

                    case 1:
                        // Uses the same encoding as the chat case, but sends the result to the
                        // friend chooser instead.
                        String toShareFriend = HexCodec.toHex(baseMessage.serialize());
                        apiController.onReset();
                        apiController.onBundleEvent("C049601",
                                ChooseFriendFragment.makeRequestDataCallBackString(toShareFriend));
                        break;


                    case 2:
                        dialogController.reset();
                        break;

                    default:
                        break;
                }

                // Runs after every choice, including indexes not handled above, so the dialog
                // controller is reset whichever item was picked.
                dialogController.reset();

            }
        }, getString(R.string.share_title));

        // The bottom-list layout is inflated without a parent and given to the builder before the
        // dialog is applied.
        View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_item_list_bottom, null);
        sharePopupBuilder.setDialogLayout(dialogLayout);

        dialogController.applyBuilder(sharePopupBuilder);
    }
}
