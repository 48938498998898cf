// Stand-in for the Sendbird chat SDK's callback of GroupChannel.addOperators.
package com.sendbird.android.handlers;

import com.sendbird.android.SendBirdException;

public interface AddOperatorsHandler {
    void onResult(SendBirdException e);
}
