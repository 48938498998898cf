/*
 * Declares the page contract that BaseFragment implements: error display, progress and
 * server-response handling, state restore, page id, pop permission and enabled state.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import org.json.JSONObject;

public interface PageCallbacks {
    void showError(String evt, JSONObject data, String tag);
    void setProgressVisible(boolean visible);
    void onServerResponse(String event, JSONObject message);
    void restoreState(Bundle extras);
    String getPageId();
    boolean canPop(FragmentManager fm);
    boolean isEnabled();
}
