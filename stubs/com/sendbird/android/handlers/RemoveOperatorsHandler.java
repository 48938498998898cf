// Stand-in for the Sendbird chat SDK's callback of GroupChannel.removeOperators.
package com.sendbird.android.handlers;

import com.sendbird.android.SendBirdException;

public interface RemoveOperatorsHandler {
    void onResult(SendBirdException e);
}
