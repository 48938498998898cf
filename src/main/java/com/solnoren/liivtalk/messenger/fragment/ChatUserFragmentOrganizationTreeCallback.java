package com.solnoren.liivtalk.messenger.fragment;

import unnamed.StringCallback;

/**
 * Runs the same steps whatever errorMessage holds: the spinner is hidden and the post-connection
 * flow continues.
 */
public class ChatUserFragmentOrganizationTreeCallback implements StringCallback {
    final ChatUserFragment fragment;

    ChatUserFragmentOrganizationTreeCallback(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(String errorMessage) {
        this.fragment.dialogController.showProgressBar(false);
        this.fragment.processAfterSendBirdConnected();
    }
}
