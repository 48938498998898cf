package unnamed;

import com.solnoren.liivtalk.base.activity.CommonActivity;

/**
 * The FIDO flow's login request: fetches the session value (SessionFetcher, as FidoAuthActivity does it) and answers
 * an ApiResponse — success, the result code and message, and the value on success.
 */
public class LoginRequester {

    public interface Listener {
        void onResponse(ApiResponse response);
    }

    private final CommonActivity activity;

    private LoginRequester(CommonActivity activity) {
        this.activity = activity;
    }

    public static LoginRequester getInstance(CommonActivity activity) {
        return new LoginRequester(activity);
    }

    public void request(final Listener listener) {
        SessionFetcher.getInstance(activity).execute(result -> listener.onResponse(new ApiResponse(result.getEnabled(),
                result.getKey(), result.getEnabled() ? null : result.buildString(), result.getValue())));
    }

    /** A failed request's code and message, shown as FidoAuthActivity shows them. */
    public void showError(String code, String message) {
        activity.showConfirmDialog(code, message, null, null);
    }
}
