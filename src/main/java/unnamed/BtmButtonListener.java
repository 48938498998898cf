/*
 * Callback that receives the ChatBotResMessage.BtmBtnArrayContents item once it is selected.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

public interface BtmButtonListener {
    void onBtmButtonSelected(ChatBotResMessage.BtmBtnArrayContents item);
}
