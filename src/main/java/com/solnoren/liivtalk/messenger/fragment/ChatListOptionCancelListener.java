/*
 * Stateless singleton dialog click listener that hands the dialog and button index to the static
 * ChatListPopupItemCallback.dismissDialog.
 */
package com.solnoren.liivtalk.messenger.fragment;

import android.content.DialogInterface;

public final class ChatListOptionCancelListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance, as nothing per channel or per dialog is stored.
     */
    public static final ChatListOptionCancelListener INSTANCE = new ChatListOptionCancelListener();

    private ChatListOptionCancelListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ChatListPopupItemCallback.dismissDialog(dialog, which);
    }
}
