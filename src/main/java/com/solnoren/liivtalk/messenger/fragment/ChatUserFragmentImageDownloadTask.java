package com.solnoren.liivtalk.messenger.fragment;

import android.widget.Toast;

import com.solnoren.liivtalk.R;

import unnamed.ChatScreenContext;
import unnamed.ImageDownloadTask;

/**
 * Image save task started from the save menu. Success shows a short toast, and failure shows the
 * common error message in a confirm dialog.
 */
public class ChatUserFragmentImageDownloadTask extends ImageDownloadTask {
    final ChatUserFragmentSaveMediaSelectionListener selectionListener;

    ChatUserFragmentImageDownloadTask(ChatUserFragmentSaveMediaSelectionListener selectionListener, ChatScreenContext screenContext) {
        super(screenContext);
        this.selectionListener = selectionListener;
    }

    @Override
    protected void onImageSaved(String path) {
        Toast.makeText(this.selectionListener.fragment.getContext(), "저장되었습니다.", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onImageSaveFailed() {
        this.selectionListener.fragment.dialogController.showConfirmMessage(this.selectionListener.fragment.getString(R.string.msg_error_common));
    }
}
