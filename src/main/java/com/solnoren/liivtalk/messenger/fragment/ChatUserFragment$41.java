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
public class ChatUserFragment$41 implements ItemCallback {
    final /* synthetic */ ChatUserFragment this$0;
    final /* synthetic */ BaseMessage val$message;

    ChatUserFragment$41(ChatUserFragment this$0, BaseMessage baseMessage) {
        this.this$0 = this$0;
        this.val$message = baseMessage;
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
                    this.this$0.dialogController.reset();
                }
            } else {
                hexData = HexCodec.toHex(this.val$message.serialize());
                // For a distinct channel, the channel's members are passed along with the message.
                // Otherwise only the message is passed.
                if (this.this$0.currentGroupChannel.isDistinct()) {
                    apiController = this.this$0.apiController;
                    bundle = ChooseFriendFragment.makeRequestDataCallBackString(hexData, this.this$0.currentGroupChannel.getMembers());
                    apiController.onBundleUpdate("C049601", bundle);
                } else {
                    apiController = this.this$0.apiController;
                    bundle = ChooseFriendFragment.makeRequestDataCallBackString(hexData);
                    apiController.onBundleUpdate("C049601", bundle);
                }
            }
        } else {
            hexData = HexCodec.toHex(this.val$message.serialize());
            apiController = this.this$0.apiController;
            // The chat-list chooser also gets the current channel's URL.
            bundle = ChooseChatListFragment.makeRequestDataCallBackString(hexData, this.this$0.currentGroupChannel.getUrl());
            apiController.onBundleUpdate("C056598", bundle);
        }
        this.this$0.dialogController.reset();
    }
}
