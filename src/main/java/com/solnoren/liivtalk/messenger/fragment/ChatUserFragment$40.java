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
public class ChatUserFragment$40 implements ItemCallback {
    final /* synthetic */ ChatUserFragment this$0;
    final /* synthetic */ BaseMessage val$message;

    ChatUserFragment$40(ChatUserFragment fragment, BaseMessage baseMessage) {
        this.this$0 = fragment;
        this.val$message = baseMessage;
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
                    dialogController = this.this$0.dialogController;
                } else if (!FriendListManager.getInstance().isCompanyUser()) {
                    // For non-company users, position 2 shows this prompt and returns before
                    // reset(), so the menu stays open under it.
                    this.this$0.getActivity2().showDialog(this.this$0.getActivity().getString(R.string.msg_only_company_member_content), this.this$0.getActivity().getString(R.string.cancel), this.this$0.getActivity().getString(R.string.confirm), new ChatUserFragment$40$1(this), new ChatUserFragment$40$2(this));
                    return;
                } else {
                    // The message travels as hex text of its serialized bytes. The chooser has to
                    // turn it back into a message from that form.
                    String messageSerializedHex = HexCodec.toHex(this.val$message.serialize());
                    String str = "Local3001";
                    // mChoosePage is set before onBundleUpdate so the page key is already stored
                    // when the chooser result comes back.
                    this.this$0.mChoosePage = str;
                    this.this$0.apiController.onBundleUpdate(str, ChooseCompanyFragment.makeRequestDataCallBackString(messageSerializedHex));
                    dialogController = this.this$0.dialogController;
                }
            } else {
                this.this$0.apiController.onBundleUpdate("C049601", ChooseFriendFragment.makeRequestDataCallBackString(HexCodec.toHex(this.val$message.serialize())));
                dialogController = this.this$0.dialogController;
            }
        } else {
            this.this$0.apiController.onBundleUpdate("C056598", ChooseChatListFragment.makeRequestDataCallBackString(HexCodec.toHex(this.val$message.serialize())));
            dialogController = this.this$0.dialogController;
        }
        // Every handled position ends here, except the non-company branch of position 2.
        dialogController.reset();
    }
}
