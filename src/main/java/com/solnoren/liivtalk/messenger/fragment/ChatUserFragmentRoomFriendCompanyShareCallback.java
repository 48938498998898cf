package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.sendbird.android.BaseMessage;

import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.HexCodec;
import unnamed.ItemCallback;

/**
 * Context-menu handler for a message, dispatched on the tapped row: 0, 1 and 2 forward the
 * serialized message to a chooser screen, and 3 only closes the menu.
 */
public class ChatUserFragmentRoomFriendCompanyShareCallback implements ItemCallback {
    final ChatUserFragment fragment;
    final BaseMessage message;

    ChatUserFragmentRoomFriendCompanyShareCallback(ChatUserFragment fragment, BaseMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onItemSelected(int position, ItemModel item) {
        DialogController dialogController;
        // Positions outside 0..3 return early, so the menu is left open.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        return;
                    }
                    dialogController = this.fragment.dialogController;
                } else if (!FriendListManager.getInstance().isCompanyUser()) {
                    // For non-company users, position 2 shows this prompt and returns before
                    // reset(), so the menu stays open under it.
                    this.fragment.getActivity2().showDialog(this.fragment.getActivity().getString(R.string.msg_only_company_member_content), this.fragment.getActivity().getString(R.string.cancel), this.fragment.getActivity().getString(R.string.confirm), new ChatUserFragmentRoomFriendCompanyShareCancelListener(this), new ChatUserFragmentRoomFriendCompanyShareConfirmListener(this));
                    return;
                } else {
                    // The message travels as hex text of its serialized bytes. The chooser has to
                    // turn it back into a message from that form.
                    String messageSerializedHex = HexCodec.toHex(this.message.serialize());
                    String pageId = "Local3001";
                    // mChoosePage is set before onBundleUpdate so the page key is already stored
                    // when the chooser result comes back.
                    this.fragment.mChoosePage = pageId;
                    this.fragment.apiController.onBundleUpdate(pageId, ChooseCompanyFragment.makeRequestDataCallBackString(messageSerializedHex));
                    dialogController = this.fragment.dialogController;
                }
            } else {
                this.fragment.apiController.onBundleUpdate("C049601", ChooseFriendFragment.makeRequestDataCallBackString(HexCodec.toHex(this.message.serialize())));
                dialogController = this.fragment.dialogController;
            }
        } else {
            this.fragment.apiController.onBundleUpdate("C056598", ChooseChatListFragment.makeRequestDataCallBackString(HexCodec.toHex(this.message.serialize())));
            dialogController = this.fragment.dialogController;
        }
        // Every handled position ends here, except the non-company branch of position 2.
        dialogController.reset();
    }
}
