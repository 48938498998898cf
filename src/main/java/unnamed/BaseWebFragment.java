package unnamed;

import android.os.Bundle;
import android.view.GestureDetector;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.melvivio.nfilter.NFilter;
import com.stealien.const_;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for web-enabled fragments.
 */
public abstract class BaseWebFragment extends Fragment
        implements PageCallbacks {

    private static final int TIMEOUT_MILLIS = 4000;
    private static final String TAG = "";

    protected CustomWebView webView;
    protected NFilter nFilter = null;
    protected WebEventListener listener;
    private GestureDetector gestureDetector;

    /**
     * Callback interface for web page events.
     */
    public interface WebEventListener {
        void onPageStarted(WebView view);

        void onPageFinished(WebView view);

        void onPageAction(BaseWebFragment caller, String actionId, boolean confirmed, String actionData);
    }

    /**
     * Updates the send lock of the parent activity; the flag comes from the string table,
     * not from the argument.
     */
    @Override
    public void setProgressVisible(boolean visible) {
        if (Integer.parseInt(const_.S1(1120)) > 1) {
            ((CommonActivity) getActivity()).setSendLockRequested(true);
        } else {
            ((CommonActivity) getActivity()).setSendLockRequested(false);
        }
    }

    /**
     * Sets the event listener for web-related actions.
     *
     * @param listener The WebEventListener to handle events
     */
    public void setListener(WebEventListener listener) {
        this.listener = listener;
    }

    public abstract void setupViews();

    public abstract void releaseResources();

    public abstract String getTitle();

    /**
     * Formats a message with the fragment's class name.
     *
     * @param message The message to format
     * @return Formatted message
     */
    protected String formatLogMessage(String message) {
        // Argument positions are resolved from the string table at runtime
        Object[] args = new Object[Integer.parseInt(const_.S1(1121)) > 1 ? 2 : 1];
        args[Integer.parseInt(const_.S1(1122)) > 1 ? 1 : 0] = getClass().getSimpleName();
        args[Integer.parseInt(const_.S1(1123)) <= 0 ? 0 : 1] = message;
        return String.format(const_.S1(1124), args);
    }

    public abstract boolean handleBackPressed();

    /**
     * Parses a JSON action string into a Bundle of parameters.
     *
     * @param actionData JSON string containing action data
     * @return Bundle containing parsed parameters, or null if parsing fails
     */
    public Bundle parseActionBundle(String actionData) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            JSONObject jsonData = new JSONObject(actionData);
            String action = JsonHelper.getStringOrNull(jsonData, "action");
            String params = JsonHelper.getStringOrNull(jsonData, "params");

            String psAction = const_.S1(1125);
            Bundle bundle;

            if (params == null || params.equals("")) {
                action = UrlParamUtil.filterParams(action);
                bundle = new Bundle();
                bundle.putString(psAction, action);
            } else {
                bundle = UrlParamUtil.queryToBundle(UrlParamUtil.decodeUrl(params));
                action = UrlParamUtil.filterParams(action);
                bundle.putString(psAction, action);
            }

            return bundle;
        } catch (JSONException e) {
            LogHelper.logError(TAG, const_.S1(1126) + actionData, e);
            return null;
        }
    }

    public abstract void onActionReceived(Bundle args);

    /**
     * Gets the CommonActivity this fragment is attached to.
     *
     * @return The parent CommonActivity
     */
    public CommonActivity getCommonActivity() {
        return (CommonActivity) getActivity();
    }

    @Override
    public boolean canPop(FragmentManager fm) {
        boolean value = handleBackPressed();
        Object[] args = new Object[Integer.parseInt(const_.S1(1127)) > 0 ? 1 : 0];
        args[Integer.parseInt(const_.S1(1128)) > 1 ? 1 : 0] = value;
        LogHelper.logFormatted(TAG, const_.S1(1129), args);
        return value;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }
}
