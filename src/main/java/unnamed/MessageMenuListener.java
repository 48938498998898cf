/*
 * Contract for reacting to a message's menu: a string-keyed action or a menu item.
 */
package unnamed;

import android.view.MenuItem;

import com.sendbird.android.BaseMessage;

public interface MessageMenuListener {
    void onMessageAction(String str, BaseMessage baseMessage);

    void onMessageMenuItem(MenuItem menuItem, BaseMessage baseMessage);
}
