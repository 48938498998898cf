/*
 * Gives helpers of a chat screen one handle to its activity, event listener, dialog controller,
 * messaging manager and friend list manager.
 */
package unnamed;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;

public interface ChatScreenContext {

    CommonActivity getActivity2();

    ChatEventListener getChatEventListener();

    DialogController getDialogController();

    SendbirdManager getSendbirdManager();

    FriendListManager getFriendListManager();

    /** The progress handler of the screen: its dialog controller. */
    default DialogController getGphManager() {
        return getDialogController();
    }
}
