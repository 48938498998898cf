package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.sendbird.android.BaseMessage;

import unnamed.FriendListManager;
import unnamed.HexCodec;
import unnamed.ItemCallback;

public class ChatUserFragmentRoomCompanyShareCallback implements ItemCallback {
    final boolean isCompanyUser;
    final BaseMessage message;
    final ChatUserFragment fragment;

    ChatUserFragmentRoomCompanyShareCallback(ChatUserFragment fragment, boolean isCompanyUser, BaseMessage message) {
        this.fragment = fragment;
        this.isCompanyUser = isCompanyUser;
        this.message = message;
    }

    @Override
    public void onItemSelected(int serial, ItemModel menu) {
        // non-company users have no company-share item, so later items shift by one
        if (!this.isCompanyUser && serial >= 1) {
            serial++;
        }
        // For a non-company user, serial 1 becomes 2, so case 1 is reached only when isCompanyUser
        // is true. Cases 0 and 1 hex-encode the serialized message for the target screen. Case 1
        // checks company membership again, and on failure it shows a dialog whose confirm goes
        // elsewhere.
        switch (serial) {
            case 0:
                this.fragment.apiController.onBundleUpdate("C056598", ChooseChatListFragment.makeRequestDataCallBackString(HexCodec.toHex(this.message.serialize())));
                this.fragment.dialogController.reset();
                return;
            case 1:
                if (FriendListManager.getInstance().isCompanyUser()) {
                    this.fragment.apiController.onBundleUpdate("Local3001", ChooseCompanyFragment.makeRequestDataCallBackString(HexCodec.toHex(this.message.serialize())));
                    this.fragment.dialogController.reset();
                    return;
                }
                this.fragment.getActivity2().showDialog(this.fragment.getActivity().getString(R.string.msg_only_company_member_content), this.fragment.getActivity().getString(R.string.cancel), this.fragment.getActivity().getString(R.string.confirm), new ChatUserFragmentRoomCompanyShareCancelListener(this), new ChatUserFragmentRoomCompanyShareConfirmListener(this));
                return;
            case 2:
                this.fragment.dialogController.reset();
                return;
            default:
                return;
        }
    }
}
