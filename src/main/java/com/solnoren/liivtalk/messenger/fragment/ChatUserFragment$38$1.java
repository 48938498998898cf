package com.solnoren.liivtalk.messenger.fragment;

import android.text.TextUtils;

import com.solnoren.liivtalk.R;

import java.io.File;

import unnamed.AppPaths;
import unnamed.ChatScreenContext;
import unnamed.FileDownloadTask;
import unnamed.IntentUtils;

public class ChatUserFragment$38$1 extends FileDownloadTask {
    final ChatUserFragment$38 outer;

    ChatUserFragment$38$1(ChatUserFragment$38 outer, ChatScreenContext screenContext) {
        super(screenContext);
        this.outer = outer;
    }

    @Override
    protected void onDownloaded(String filepath) {
        String suffix = null;
        String[] parts = this.outer.fileMessage.getName().split("\\.");
        if (parts.length > 0) {
            suffix = parts[parts.length - 1];
        }
        String filePath = AppPaths.getDownloadPath() + File.separator + filepath;
        if (TextUtils.isEmpty(suffix) || !"pdf".equals(suffix)) {
            if (TextUtils.isEmpty(suffix) || !"hwp".equals(suffix)) {
                this.outer.fragment.dialogController.reset();
                return;
            } else {
                IntentUtils.openHwpFile(this.outer.fragment.getActivity2(), filePath);
                return;
            }
        }
        IntentUtils.openPdfFile(this.outer.fragment.getActivity2(), filePath);
    }

    @Override
    protected void onDownloadFailed() {
        this.outer.fragment.dialogController.showConfirmMessage(this.outer.fragment.getString(R.string.msg_error_common));
    }
}
