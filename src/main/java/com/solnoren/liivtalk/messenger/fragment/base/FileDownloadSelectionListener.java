/*
 * Permission continuation for downloading one chat file, holding its URL and target file name.
 * onSelected shows the permission-denied message. onCancel starts a ChatFileDownloadTask, which
 * opens the file or reports an error.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import com.solnoren.liivtalk.R;

import unnamed.SelectionListener;

public class FileDownloadSelectionListener implements SelectionListener {
    final String fileName;
    final ChatBaseFragment fragment;
    final String url;

    FileDownloadSelectionListener(ChatBaseFragment fragment, String url, String fileName) {
        this.fragment = fragment;
        this.url = url;
        this.fileName = fileName;
    }

    @Override
    public void onSelected(String s) {
        this.fragment.dialogController.showConfirmMessage(this.fragment.getActivity2().getString(R.string.permission_request_denied));
    }

    @Override
    public void onCancel() {
        // The URL goes first and the file name second in the task arguments.
        new ChatFileDownloadTask(this, this.fragment).execute(this.url, this.fileName);
    }
}
