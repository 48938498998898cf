package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.R;

import unnamed.MessageDataWrapper;
import unnamed.PermissionCallback;

/**
 * Permission result for saving a contact.
 */
public class ChatUserFragment$42 implements PermissionCallback {
    final /* synthetic */ ChatUserFragment this$0;
    final /* synthetic */ MessageDataWrapper val$message;

    ChatUserFragment$42(ChatUserFragment this$0, MessageDataWrapper messageDataWrapper) {
        this.this$0 = this$0;
        this.val$message = messageDataWrapper;
    }

    /**
     * Here onSelected is the denied path and only shows the denial message.
     */
    @Override
    public void onSelected(String retPermission) {
        this.this$0.dialogController.showConfirmMessage(this.this$0.getString(R.string.permission_request_denied));
    }

    @Override
    public void onCancel() {
        this.this$0.insertContact(this.val$message);
    }
}
