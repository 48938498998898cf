package com.solnoren.liivtalk.messenger.fragment;

import android.widget.Toast;

import com.solnoren.liivtalk.R;

import unnamed.ChatScreenContext;
import unnamed.ImageSaveTask;

/**
 * Image save task that reports its own outcome.
 */
public class ChatUserFragmentImageSaveTask extends ImageSaveTask {
    final ChatUserFragmentSaveMediaPermissionCallback permissionCallback;

    ChatUserFragmentImageSaveTask(ChatUserFragmentSaveMediaPermissionCallback permissionCallback, ChatScreenContext context) {
        super(context);
        this.permissionCallback = permissionCallback;
    }

    @Override
    protected void onImageSaved(String imagePath) {
        Toast.makeText(this.permissionCallback.fragment.getContext(), "저장되었습니다.", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onImageSaveFailed() {
        this.permissionCallback.fragment.dialogController.showConfirmMessage(this.permissionCallback.fragment.getString(R.string.msg_error_common));
    }
}
