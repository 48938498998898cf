package com.solnoren.liivtalk.messenger.fragment;

import android.widget.Toast;

import com.solnoren.liivtalk.R;

import unnamed.ChatScreenContext;
import unnamed.VideoDownloadTask;

/**
 * Video save task started from the save menu. Success shows a short toast, and failure shows the
 * common error message in a confirm dialog.
 */
public class ChatUserFragment$35$2 extends VideoDownloadTask {
    final ChatUserFragment$35 outer;

    ChatUserFragment$35$2(ChatUserFragment$35 outer, ChatScreenContext screenContext) {
        super(screenContext);
        this.outer = outer;
    }

    @Override
    protected void onDownloadFailed() {
        this.outer.fragment.dialogController.showConfirmMessage(this.outer.fragment.getString(R.string.msg_error_common));
    }

    @Override
    protected void onDownloadSucceeded() {
        Toast.makeText(this.outer.fragment.getContext(), "저장되었습니다.", Toast.LENGTH_SHORT).show();
    }
}
