package com.solnoren.liivtalk.messenger.fragment;

import android.text.TextUtils;

import com.solnoren.liivtalk.R;

import java.io.File;

import unnamed.AppPaths;
import unnamed.ChatScreenContext;
import unnamed.FileDownloadTask;
import unnamed.IntentUtils;

public class ChatUserFragmentFileDownloadTask extends FileDownloadTask {
    final ChatUserFragmentFileDownloadSelectionListener selectionListener;

    ChatUserFragmentFileDownloadTask(ChatUserFragmentFileDownloadSelectionListener selectionListener, ChatScreenContext screenContext) {
        super(screenContext);
        this.selectionListener = selectionListener;
    }

    @Override
    protected void onDownloaded(String filepath) {
        String suffix = null;
        String[] parts = this.selectionListener.fileMessage.getName().split("\\.");
        if (parts.length > 0) {
            suffix = parts[parts.length - 1];
        }
        String filePath = AppPaths.getDownloadPath() + File.separator + filepath;
        if (TextUtils.isEmpty(suffix) || !"pdf".equals(suffix)) {
            if (TextUtils.isEmpty(suffix) || !"hwp".equals(suffix)) {
                this.selectionListener.fragment.dialogController.reset();
                return;
            } else {
                IntentUtils.openHwpFile(this.selectionListener.fragment.getActivity2(), filePath);
                return;
            }
        }
        IntentUtils.openPdfFile(this.selectionListener.fragment.getActivity2(), filePath);
    }

    @Override
    protected void onDownloadFailed() {
        this.selectionListener.fragment.dialogController.showConfirmMessage(this.selectionListener.fragment.getString(R.string.msg_error_common));
    }
}
