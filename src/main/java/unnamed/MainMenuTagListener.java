/*
 * Callback through which a chosen main-menu tag model is handed on.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.MainMenuTagModel;

public interface MainMenuTagListener {

    void onMainMenuTagSelected(MainMenuTagModel menuModel);

}
