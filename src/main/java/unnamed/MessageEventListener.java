/*
 * Callback given a message event's type string and its message.
 */
package unnamed;

import com.sendbird.android.BaseMessage;

public interface MessageEventListener {
    void onMessageEvent(String type, BaseMessage message);
}
