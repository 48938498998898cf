package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.R;

import unnamed.MessageDataWrapper;
import unnamed.PermissionCallback;

/**
 * Permission result for saving a contact.
 */
public class ChatUserFragmentContactPermissionCallback implements PermissionCallback {
    final ChatUserFragment fragment;
    final MessageDataWrapper message;

    ChatUserFragmentContactPermissionCallback(ChatUserFragment fragment, MessageDataWrapper message) {
        this.fragment = fragment;
        this.message = message;
    }

    /**
     * Here onSelected is the denied path and only shows the denial message.
     */
    @Override
    public void onSelected(String retPermission) {
        this.fragment.dialogController.showConfirmMessage(this.fragment.getString(R.string.permission_request_denied));
    }

    @Override
    public void onCancel() {
        this.fragment.insertContact(this.message);
    }
}
