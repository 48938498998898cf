package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.sendbird.android.BaseMessage;

import unnamed.HexCodec;
import unnamed.ItemCallback;

/**
 * Menu handler for a message in the current group channel. Every position, including unknown ones,
 * reaches the reset() at the end.
 */
public class ChatUserFragmentRoomFriendShareCallback implements ItemCallback {
    final ChatUserFragment fragment;
    final BaseMessage message;

    ChatUserFragmentRoomFriendShareCallback(ChatUserFragment fragment, BaseMessage message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onItemSelected(int position, ItemModel item) {
        String hexData;
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    // Position 2 also falls through to the reset() below, so reset() runs twice
                    // for it.
                    this.fragment.dialogController.reset();
                }
            } else {
                hexData = HexCodec.toHex(this.message.serialize());
                // For a distinct channel, the channel's members are passed along with the message.
                // Otherwise only the message is passed.
                if (this.fragment.currentGroupChannel.isDistinct()) {
                    this.fragment.apiController.onBundleUpdate("C049601", ChooseFriendFragment.makeRequestDataCallBackString(hexData, this.fragment.currentGroupChannel.getMembers()));
                } else {
                    this.fragment.apiController.onBundleUpdate("C049601", ChooseFriendFragment.makeRequestDataCallBackString(hexData));
                }
            }
        } else {
            hexData = HexCodec.toHex(this.message.serialize());
            // The chat-list chooser also gets the current channel's URL.
            this.fragment.apiController.onBundleUpdate("C056598", ChooseChatListFragment.makeRequestDataCallBackString(hexData, this.fragment.currentGroupChannel.getUrl()));
        }
        this.fragment.dialogController.reset();
    }
}
