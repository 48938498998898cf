package com.solnoren.liivtalk.view.usim;

import com.solnoren.liivtalk.R;

import unnamed.ChatMessageData2;
import unnamed.CommandListener;

// Answers to the requests UsimLogin sends through its RequestBuilder (set in onCreate).
public class UsimLogin$13 implements CommandListener {
    final UsimLogin this$0;

    UsimLogin$13(UsimLogin login) {
        this$0 = login;
    }

    // The server's command for the USIM applet: hand its content on to the applet channel.
    @Override
    public void onCommand(ChatMessageData2 message) {
        ChatMessageData2.Content content = message.body.content;
        this$0.responseHandler.requestWithPayload(content.valueOne, content.valueTwo, content.valueThree);
    }

    // A request failed: close the applet channel and tell the user; confirming starts the entry again.
    @Override
    public void onNamedCommand(String commandName, String message) {
        this$0.responseHandler.closeChannel();
        this$0.hideProgressBar();
        this$0.showConfirmDialog(message, this$0.getString(R.string.confirm), new UsimLogin$13$1(this));
    }
}
