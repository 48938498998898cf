package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

import unnamed.FriendListManager;
import unnamed.ItemCallback;

public class ChatUserFragment$44 implements ItemCallback {
    final /* synthetic */ ChatUserFragment this$0;
    final /* synthetic */ String val$recvMessage;
    final /* synthetic */ ChatBotBaseMessage val$message;
    final /* synthetic */ String val$talkId;

    /**
     * The first string fills talkId and the second fills recvMessage. Keep this order at the call
     * site.
     */
    ChatUserFragment$44(ChatUserFragment this$0, String str, ChatBotBaseMessage chatBotBaseMessage, String str2) {
        this.this$0 = this$0;
        this.val$talkId = str;
        this.val$message = chatBotBaseMessage;
        this.val$recvMessage = str2;
    }

    @Override
    public void onItemSelected(int position, ItemModel item) {
        if (position != 0) {
            // Rows 1 and 3 fall through to the company check below.
            if (position != 1) {
                if (position == 2) {
                    this.this$0.createOneChat(this.val$talkId, this.val$message.getMessageId(), this.val$recvMessage, true, false);
                    this.this$0.dialogController.reset();
                    return;
                } else if (position != 3) {
                    this.this$0.dialogController.reset();
                    return;
                }
            }
            if (FriendListManager.getInstance().isCompanyUser()) {
                this.this$0.createOneChat(this.val$talkId, this.val$message.getMessageId(), this.val$recvMessage, position == 3, true);
            } else {
                // Unlike the row-2 prompt in $40, the menu is still reset after this prompt is
                // shown.
                ChatUserFragment chatUserFragment = this.this$0;
                chatUserFragment.showDialog(chatUserFragment.getString(R.string.msg_only_company_member_content), this.this$0.getString(R.string.cancel), this.this$0.getString(R.string.confirm), new ChatUserFragment$44$1(this), new ChatUserFragment$44$2(this));
            }
        } else {
            this.this$0.createOneChat(this.val$talkId, this.val$message.getMessageId(), this.val$recvMessage, false, false);
        }
        this.this$0.dialogController.reset();
    }
}
