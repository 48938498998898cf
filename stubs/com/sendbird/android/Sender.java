// Stand-in for the Sendbird chat SDK's message sender: the user who sent a message, as stored with it.
package com.sendbird.android;

import com.google.gson.JsonObject;

public class Sender extends User {

    Sender(User user) {
        super(user.toJson());
        friendDiscoveryKey = null;
        friendName = null;
    }

    Sender(JsonObject json) {
        super(json);
    }
}
