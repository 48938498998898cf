package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import unnamed.FriendListManager;
import unnamed.ItemCallback;

public class ChatUserFragmentCreateRoomMenuCallback implements ItemCallback {
    final ChatUserFragment fragment;
    final String recvMessage;
    final ChatBotBaseMessage message;
    final String talkId;

    /**
     * The first string fills talkId and the second fills recvMessage. Keep this order at the call
     * site.
     */
    ChatUserFragmentCreateRoomMenuCallback(ChatUserFragment fragment, String talkId, ChatBotBaseMessage message, String recvMessage) {
        this.fragment = fragment;
        this.talkId = talkId;
        this.message = message;
        this.recvMessage = recvMessage;
    }

    @Override
    public void onItemSelected(int position, ItemModel item) {
        if (position != 0) {
            // Rows 1 and 3 fall through to the company check below.
            if (position != 1) {
                if (position == 2) {
                    this.fragment.createOneChat(this.talkId, this.message.getMessageId(), this.recvMessage, true, false);
                    this.fragment.dialogController.reset();
                    return;
                } else if (position != 3) {
                    this.fragment.dialogController.reset();
                    return;
                }
            }
            if (FriendListManager.getInstance().isCompanyUser()) {
                this.fragment.createOneChat(this.talkId, this.message.getMessageId(), this.recvMessage, position == 3, true);
            } else {
                // Unlike the row-2 prompt in ChatUserFragmentRoomFriendCompanyShareCallback, the
                // menu is still reset after this prompt is shown.
                this.fragment.showDialog(this.fragment.getString(R.string.msg_only_company_member_content), this.fragment.getString(R.string.cancel), this.fragment.getString(R.string.confirm), new ChatUserFragmentCreateRoomCompanyCancelListener(this), new ChatUserFragmentCreateRoomCompanyConfirmListener(this));
            }
        } else {
            this.fragment.createOneChat(this.talkId, this.message.getMessageId(), this.recvMessage, false, false);
        }
        this.fragment.dialogController.reset();
    }
}
