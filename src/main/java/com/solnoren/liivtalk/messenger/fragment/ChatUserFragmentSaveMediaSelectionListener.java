package com.solnoren.liivtalk.messenger.fragment;

import android.text.TextUtils;

import com.solnoren.liivtalk.R;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;

import unnamed.SelectionListener;

public class ChatUserFragmentSaveMediaSelectionListener implements SelectionListener {
    final ChatUserFragment fragment;
    final BaseMessage message;

    ChatUserFragmentSaveMediaSelectionListener(ChatUserFragment fragment, BaseMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onSelected(String additional) {
        this.fragment.dialogController.showConfirmMessage(this.fragment.getActivity2().getString(R.string.permission_request_denied));
    }

    @Override
    public void onCancel() {
        if (this.message != null && (this.message instanceof FileMessage)) {
            FileMessage fileMessage = (FileMessage) this.message;
            if (TextUtils.equals(fileMessage.getCustomType(), "FILE_IMAGE")) {
                new ChatUserFragmentImageDownloadTask(this, this.fragment).execute(new FileMessage[]{fileMessage});
            } else if (TextUtils.equals(fileMessage.getCustomType(), "FILE_VIDEO")) {
                new ChatUserFragmentVideoDownloadTask(this, this.fragment).execute(new FileMessage[]{fileMessage});
            }
        }
    }
}
