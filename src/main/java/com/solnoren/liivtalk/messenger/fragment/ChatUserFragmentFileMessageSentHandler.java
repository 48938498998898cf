package com.solnoren.liivtalk.messenger.fragment;

import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.sendbird.android.BaseChannel;
import com.sendbird.android.FileMessage;
import com.sendbird.android.SendBirdException;

public class ChatUserFragmentFileMessageSentHandler implements BaseChannel.SendFileMessageHandler {
    final ChatUserFragment fragment;

    ChatUserFragmentFileMessageSentHandler(ChatUserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSent(FileMessage fileMessage, SendBirdException e) {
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
