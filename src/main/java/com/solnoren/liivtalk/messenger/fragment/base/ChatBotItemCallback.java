/*
 * Handles a choice from the chat-bot item list by mapping the list position to an action index and
 * passing the stored response message to HandMainActivity. Index 2 first checks company membership
 * through FriendListManager. Non-members instead get a confirm dialog whose buttons are
 * CompanyDismissListener and CompanyConfirmListener. Every index from 0 to 3 ends by resetting the
 * fragment's dialog controller.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.solnoren.liivtalk.view.HandMainActivity;

import unnamed.FriendListManager;
import unnamed.ItemCallback;

public class ChatBotItemCallback implements ItemCallback {
    final boolean isShowCompany;
    final ChatBaseFragment fragment;
    final ChatBotResMessage resMessage;

    ChatBotItemCallback(ChatBaseFragment fragment, boolean isShowCompany, ChatBotResMessage resMessage) {
        this.fragment = fragment;
        this.isShowCompany = isShowCompany;
        this.resMessage = resMessage;
    }

    @Override
    public void onItemSelected(int id, ItemModel item) {
        // Without the company entry, the items from index 2 on are shifted by one
        if (!isShowCompany && id >= 2) {
            // Example: with isShowCompany false, list position 2 becomes 3 and takes the id 3
            // path.
            id++;
        }
        if (id != 0) {
            if (id != 1) {
                // A non-company user sees the dialog instead of the handler call, and the reset
                // below still runs.
                if (id == 2) {
                    if (!FriendListManager.getInstance().isCompanyUser()) {
                        fragment.getActivity2().showDialog(fragment.getString(R.string.msg_note_company_alert_dialog),
                                fragment.getString(R.string.cancel),
                                fragment.getString(R.string.confirm),
                                new CompanyDismissListener(this),
                                new CompanyConfirmListener(this));
                    } else {
                        ((HandMainActivity) fragment.getActivity2()).handleChatBotMessage(resMessage, 2, false);
                    }
                } else if (id != 3) {
                    // Any id outside 0 to 3 returns here without the reset. Id 3 skips this return
                    // and does nothing but the reset.
                    return;
                }
            } else {
                ((HandMainActivity) fragment.getActivity2()).handleChatBotMessage(resMessage, 1, false);
            }
        } else {
            ((HandMainActivity) fragment.getActivity2()).handleChatBotMessage(resMessage, 0, false);
        }
        // Reached only for ids 0 to 3.
        fragment.dialogController.reset();
    }
}
