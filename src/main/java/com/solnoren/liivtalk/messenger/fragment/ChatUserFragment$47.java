package com.solnoren.liivtalk.messenger.fragment;

import android.text.TextUtils;

import com.solnoren.liivtalk.R;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;

import unnamed.PermissionCallback;

/**
 * Permission result for saving a media message to the device.
 */
public class ChatUserFragment$47 implements PermissionCallback {
    final /* synthetic */ ChatUserFragment this$0;
    final /* synthetic */ BaseMessage val$message;

    ChatUserFragment$47(ChatUserFragment this$0, BaseMessage baseMessage) {
        this.this$0 = this$0;
        this.val$message = baseMessage;
    }

    @Override
    public void onSelected(String retPermission) {
        this.this$0.dialogController.showConfirmMessage(this.this$0.getActivity2().getString(R.string.permission_request_denied));
    }

    @Override
    public void onCancel() {
        // Only FileMessages are handled. The null check is redundant because instanceof is already
        // false for null.
        if (this.val$message != null && (this.val$message instanceof FileMessage)) {
            FileMessage fileMessage = (FileMessage) this.val$message;
            String customType = fileMessage.getCustomType();
            // The task is chosen by custom type. Any type other than FILE_IMAGE or FILE_VIDEO is
            // silently ignored.
            if (TextUtils.equals(customType, "FILE_IMAGE")) {
                // The fragment itself is passed as the ChatScreenContext.
                new ChatUserFragment$47$1(this, this.this$0).execute(new FileMessage[]{fileMessage});
            } else if (TextUtils.equals(customType, "FILE_VIDEO")) {
                new ChatUserFragment$47$2(this, this.this$0).execute(new FileMessage[]{fileMessage});
            }
        }
    }
}
