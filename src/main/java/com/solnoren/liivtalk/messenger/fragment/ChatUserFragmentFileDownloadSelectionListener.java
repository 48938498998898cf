package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.R;
import com.sendbird.android.FileMessage;

import unnamed.SelectionListener;

/**
 * Download prompt for a file message. onSelected only shows the permission-denied message, while
 * onCancel runs the download.
 */
public class ChatUserFragmentFileDownloadSelectionListener implements SelectionListener {
    final FileMessage fileMessage;
    final ChatUserFragment fragment;

    ChatUserFragmentFileDownloadSelectionListener(ChatUserFragment fragment, FileMessage fileMessage) {
        this.fragment = fragment;
        this.fileMessage = fileMessage;
    }

    @Override
    public void onSelected(String additional) {
        this.fragment.dialogController.showConfirmMessage(this.fragment.getActivity2().getString(R.string.permission_request_denied));
    }

    @Override
    public void onCancel() {
        new ChatUserFragmentFileDownloadTask(this, this.fragment).execute(new FileMessage[]{this.fileMessage});
    }
}
