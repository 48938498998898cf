package com.solnoren.liivtalk.messenger.fragment;

import android.text.TextUtils;

import com.solnoren.liivtalk.R;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;

import unnamed.PermissionCallback;

/**
 * Permission result for saving a media message to the device.
 */
public class ChatUserFragmentSaveMediaPermissionCallback implements PermissionCallback {
    final ChatUserFragment fragment;
    final BaseMessage message;

    ChatUserFragmentSaveMediaPermissionCallback(ChatUserFragment fragment, BaseMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onSelected(String retPermission) {
        this.fragment.dialogController.showConfirmMessage(this.fragment.getActivity2().getString(R.string.permission_request_denied));
    }

    @Override
    public void onCancel() {
        // Only FileMessages are handled. The null check is redundant because instanceof is already
        // false for null.
        if (this.message != null && (this.message instanceof FileMessage)) {
            FileMessage fileMessage = (FileMessage) this.message;
            String customType = fileMessage.getCustomType();
            // The task is chosen by custom type. Any type other than FILE_IMAGE or FILE_VIDEO is
            // silently ignored.
            if (TextUtils.equals(customType, "FILE_IMAGE")) {
                // The fragment itself is passed as the ChatScreenContext.
                new ChatUserFragmentImageSaveTask(this, this.fragment).execute(new FileMessage[]{fileMessage});
            } else if (TextUtils.equals(customType, "FILE_VIDEO")) {
                new ChatUserFragmentVideoSaveTask(this, this.fragment).execute(new FileMessage[]{fileMessage});
            }
        }
    }
}
