package com.solnoren.liivtalk.messenger.fragment;

import android.os.Bundle;

import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;
import com.sendbird.android.BaseMessage;

import unnamed.ApiController;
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
        ApiController apiController;
        String hexData;
        Bundle bundle;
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
                    apiController = this.fragment.apiController;
                    bundle = ChooseFriendFragment.makeRequestDataCallBackString(hexData, this.fragment.currentGroupChannel.getMembers());
                    apiController.onBundleUpdate("C049601", bundle);
                } else {
                    apiController = this.fragment.apiController;
                    bundle = ChooseFriendFragment.makeRequestDataCallBackString(hexData);
                    apiController.onBundleUpdate("C049601", bundle);
                }
            }
        } else {
            hexData = HexCodec.toHex(this.message.serialize());
            apiController = this.fragment.apiController;
            // The chat-list chooser also gets the current channel's URL.
            bundle = ChooseChatListFragment.makeRequestDataCallBackString(hexData, this.fragment.currentGroupChannel.getUrl());
            apiController.onBundleUpdate("C056598", bundle);
        }
        this.fragment.dialogController.reset();
    }
}
