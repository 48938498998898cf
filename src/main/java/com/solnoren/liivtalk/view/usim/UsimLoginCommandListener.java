package com.solnoren.liivtalk.view.usim;

import com.solnoren.liivtalk.R;

import unnamed.CommandMessageData;
import unnamed.CommandListener;

// Answers to the requests UsimLogin sends through its RequestBuilder (set in onCreate).
public class UsimLoginCommandListener implements CommandListener {
    final UsimLogin activity;

    UsimLoginCommandListener(UsimLogin activity) {
        this.activity = activity;
    }

    // The server's command for the USIM applet: hand its content on to the applet channel.
    @Override
    public void onCommand(CommandMessageData message) {
        CommandMessageData.Content content = message.body.content;
        activity.responseHandler.requestWithPayload(content.valueOne, content.valueTwo, content.valueThree);
    }

    // A request failed: close the applet channel and tell the user; confirming starts the entry again.
    @Override
    public void onNamedCommand(String commandName, String message) {
        activity.responseHandler.closeChannel();
        activity.hideProgressBar();
        activity.showConfirmDialog(message, activity.getString(R.string.confirm), new UsimLoginRetryListener(this));
    }
}
