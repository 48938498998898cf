package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.SendBirdException;
import com.sendbird.android.UserMessage;

public class ChatUserFragmentUserMessageSentHandler implements BaseChannel.SendUserMessageHandler {
    final ChatUserFragment fragment;

    ChatUserFragmentUserMessageSentHandler(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSent(UserMessage userMessage, SendBirdException e) {
        this.fragment.hideProgressBar();
        if (e != null) {
            SendbirdManager.showSendBirdError(this.fragment.getContext(), e);
        } else if (ChannelModel.isMyChannel(this.fragment.currentGroupChannel)) {
            this.fragment.sendbirdManager.syncChannelMessages(this.fragment.currentGroupChannel, true);
            this.fragment.dialogController.reset();
        } else {
            this.fragment.dialogController.reset();
        }
    }
}
