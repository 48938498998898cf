package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * What a chat screen asks of its host: page events with their bundles, and the page navigation that
 * CommonActivity (for HandMainActivity) and MsgNativePageFragmentBase carry out.
 */
public interface ChatEventListener extends ApiController {
    /**
     * eventType is non-null varargs, so one call may carry several event types.
     */
    void onBatchEvent(int position, SelectionListener item, @NonNull String... eventType);
    void onBundleEvent(String key, Bundle bundle);
    void onBundleUpdate(String key, Bundle bundle);
    void onReset();

    void finishPage();
    void finishWithResult(String requestCode, JSONObject result);
    void finishWithResultAndCode(String requestCode, JSONObject result, String resultCode);
    void sendJsonRequest(String pageId, JSONObject json);
    void openPage(String pageId, Bundle params, String query, Bundle extras);
    void openPageWithFlag(String pageId, Bundle params, String query, Bundle extras, boolean clearHistory);
    void openPageFromTag(String pageId, String requestId, String query, Bundle extras);
    void replacePage(String pageId, Bundle params, String query, Bundle extras);
    void openModalPage(String pageId, Bundle params, String query, Bundle extras);
    void openSubPage(String pageId, Bundle params, String query, Bundle extras);
    void openTabPage(String pageId, Bundle params, String query, Bundle extras);
    void openOverlayPage(String pageId, Bundle params, String query, Bundle extras);
    void openPopup(String pageId, Bundle params);
    void openPageByName(String pageId, String query, Bundle extras);
    void openPageWithTag(String pageId, String requestId, String query, Bundle extras);
    boolean popPage();
    boolean popTo(int index);
    boolean popToWithInclusive(int index, boolean inclusive);

    /** Only the chat screens keep a chat list; other hosts have nothing to refresh. */
    default void refreshChatList() {
    }

    /** Only the chat screens show a chat's status; other hosts have nothing to update. */
    default void updateChatStatus(String channelUrl, boolean isUpdateButtonVisible) {
    }
}
