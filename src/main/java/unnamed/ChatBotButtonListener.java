/*
 * Callback interface for chat-bot message buttons: it reports selection of ordinary and main
 * buttons, actions on ordinary buttons, and dismissal of a message, each with an index.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

public interface ChatBotButtonListener {
    void onButtonSelected(int index, ChatBotBaseMessage message, ChatBotResMessage.BtnArrayContents button);

    void onButtonAction(int index, ChatBotBaseMessage message, ChatBotResMessage.BtnArrayContents button);

    void onMainButtonSelected(int index, ChatBotBaseMessage message, ChatBotResMessage.MainBtnArrayContents button);

    /**
     * Only the index is passed here, with no message or button.
     */
    void onMessageDismissed(int index);
}
