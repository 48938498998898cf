/*
 * Inserts each event of a fetched response through CalendarHelper off the main thread while the
 * activity's progress bar is shown, then reports the outcome on the main thread. With a WebView,
 * onPostExecute appends an OK or ERROR callback string for callbackId to a constant prefix and
 * loads the result into the WebView. Without one, it shows a confirmation message instead. The
 * Boolean from doInBackground is the only value passed from the background step to the result
 * step.
 */
package unnamed;

import android.os.AsyncTask;
import android.webkit.WebView;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetResponse;
import com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res.EventGetUnitResponse;
import com.stealien.const_;

public class EventCheckTask extends AsyncTask<Void, Void, Boolean> {
    private CommonActivity activity;
    private EventGetResponse response;

    private String callbackId;
    private WebView webView;

    private ItemRecord request;

    public EventCheckTask(CommonActivity activity, String callbackId, WebView webView, ItemRecord request, EventGetResponse response) {
        this.activity = activity;
        this.response = response;
        this.callbackId = callbackId;
        this.webView = webView;
        this.request = request;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        activity.hideProgressBar();

        // This const_ prefix is used in both branches; only the appended callback text differs.
        String responseText = const_.S1(1658);
        if (result) {
            if (webView == null) {
                activity.showConfirmMessage(const_.S1(1659));
                return;
            }

            WebinterfaceResult rs = new WebinterfaceResult(WebinterfaceResult.Status.OK, "");
            responseText += rs.toSuccessCallbackString(callbackId);
        } else {
            if (webView == null) {
                activity.showConfirmMessage(const_.S1(1660));
                return;
            }

            WebinterfaceResult rs = new WebinterfaceResult(WebinterfaceResult.Status.ERROR);
            responseText += rs.toErrorCallbackString(callbackId);
        }

        webView.loadUrl(responseText);
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        // Stops at the first failed insert and returns false; events inserted before it are not
        // removed here, and an empty event list returns true.
        for (EventGetUnitResponse evt : response.events) {
            boolean success = CalendarHelper.insertEventFromResponse(activity, request.id, evt);

            if (!success) return false;
        }

        return true;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.showProgressBar(false);
    }
}
