package com.solnoren.liivtalk.messenger.fragment;

import android.widget.Toast;

import com.solnoren.liivtalk.R;

import unnamed.ChatScreenContext;
import unnamed.VideoSaveTask;

/**
 * Video save task that reports its own outcome.
 */
public class ChatUserFragment$47$2 extends VideoSaveTask {
    final /* synthetic */ ChatUserFragment$47 this$1;

    ChatUserFragment$47$2(ChatUserFragment$47 this$1, ChatScreenContext context) {
        super(context);
        this.this$1 = this$1;
    }

    @Override
    protected void onDownloadSucceeded() {
        // The third argument, 0, is Toast.LENGTH_SHORT.
        Toast.makeText(this.this$1.this$0.getContext(), "저장되었습니다.", 0).show();
    }

    @Override
    protected void onDownloadFailed() {
        this.this$1.this$0.dialogController.showConfirmMessage(this.this$1.this$0.getString(R.string.msg_error_common));
    }
}
