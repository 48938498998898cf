package com.solnoren.liivtalk.messenger.fragment;

import android.widget.Toast;

import com.solnoren.liivtalk.R;

import unnamed.ChatScreenContext;
import unnamed.VideoDownloadTask;

/**
 * Video save task started from the save menu. Success shows a short toast, and failure shows the
 * common error message in a confirm dialog.
 */
public class ChatUserFragmentVideoDownloadTask extends VideoDownloadTask {
    final ChatUserFragmentSaveMediaSelectionListener selectionListener;

    ChatUserFragmentVideoDownloadTask(ChatUserFragmentSaveMediaSelectionListener selectionListener, ChatScreenContext screenContext) {
        super(screenContext);
        this.selectionListener = selectionListener;
    }

    @Override
    protected void onDownloadFailed() {
        this.selectionListener.fragment.dialogController.showConfirmMessage(this.selectionListener.fragment.getString(R.string.msg_error_common));
    }

    @Override
    protected void onDownloadSucceeded() {
        Toast.makeText(this.selectionListener.fragment.getContext(), "저장되었습니다.", Toast.LENGTH_SHORT).show();
    }
}
