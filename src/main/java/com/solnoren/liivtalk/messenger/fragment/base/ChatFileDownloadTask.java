/*
 * Download task started by FileDownloadSelectionListener.onCancel, which passes the fragment as
 * the ChatScreenContext. On success it hands the saved file name to IntentUtils.openPdfFile. On
 * failure it shows the common error as a confirm message.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import com.solnoren.liivtalk.R;

import unnamed.UrlFileDownloadTask;
import unnamed.ChatScreenContext;
import unnamed.IntentUtils;

public class ChatFileDownloadTask extends UrlFileDownloadTask {
    final FileDownloadSelectionListener parent;

    ChatFileDownloadTask(FileDownloadSelectionListener parent,ChatScreenContext chatScreenContext) {
        super(chatScreenContext);
        this.parent = parent;
    }

    @Override
    protected void onDownloaded(String fileName) {
        IntentUtils.openPdfFile(this.parent.fragment.getActivity2(), fileName);
    }

    @Override
    protected void onDownloadFailed() {
        this.parent.fragment.dialogController.showConfirmMessage(this.parent.fragment.getString(R.string.msg_error_common));
    }
}
