/*
 * Provides the common base for page fragments hosted by a CommonActivity. onAttach records the
 * host and reads a page id and a source id from the arguments, and later methods reach the host
 * through getActivity2. showError turns a server error JSON into a Bundle and shows it in the
 * host's error dialog. When the user confirms, it routes to an action code, to a URL page, or to
 * the onErrorHandled hook. onViewCreated appends a bottom spacer inside the first ScrollView of
 * the root layout on non-tablet devices, and server responses and progress calls both set the
 * host's send-lock flag.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.navigation.NavigationController;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.stealien.const_;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseFragment extends Fragment implements PageCallbacks {
    protected final static int CODE_OK = 0;
    protected final static int CODE_ERROR = 1;
    protected final static int CODE_OTHER = 2;


    protected final static int CODE_UNKNOWN = -1;
    protected final static int CODE_INVALID = -2;

    /**
     * Tag for every log line here. It defaults to the base class's simple name, and because it is
     * public and non-final it can be replaced.
     */
    public String logTag = BaseFragment.class.getSimpleName();

    /**
     * Set in onAttach and not cleared in onDetach. getActivity2 casts it, so it only yields a host
     * after attach.
     */
    public Context attachedContext;
    /**
     * Stays empty when no arguments were supplied. addBottomSpacer does nothing on a blank id, and
     * showError compares this id with the error's target page.
     */
    protected String pageId = "";
    private String sourceId;
    /**
     * Read through isEnabled and written through setEnabled; it is true until a caller disables
     * it.
     */
    protected boolean enabled = true;

    @Override
    public String getPageId() {
        return pageId;
    }

    /**
     * Casts without a check, relying on onAttach having already rejected hosts that are not
     * CommonActivity. Before attach it returns null.
     */
    public CommonActivity getActivity2() {
        return (CommonActivity)attachedContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The context is stored before the type check, so a rejected host still leaves
        // attachedContext set when the exception is thrown.
        attachedContext = context;

        if( !(context instanceof CommonActivity) ) {
            throw new IllegalStateException( const_.S1(2325));
        }

        // Missing arguments leave pageId as the empty string and sourceId null.
        Bundle data = getArguments();
        if( data != null ) {
            pageId = data.getString( const_.S1(2323));
            sourceId = data.getString( const_.S1(2324));
        }
    }

    @Override
    public void onDetach() {
        LogHelper.logDebugWithTag(logTag, const_.S1(2326));
        super.onDetach();
    }

    @Override
    public void onPause() {
        LogHelper.logDebugWithTag(logTag, const_.S1(2327));
        super.onPause();
    }

    @Override
    public void onResume() {
        LogHelper.logDebugWithTag(logTag, const_.S1(2328));
        super.onResume();
    }

    /**
     * Empty hook for subclasses. The dialog's click handler calls it when the error carries
     * neither an action nor a URL, or when NavigationController does not handle the action code.
     */
    protected void onErrorHandled(String evt, JSONObject message){

    }

    @Override
    public void showError(final String evt, final JSONObject message, String alert) {
        Object[] logArgs = new Object[Integer.parseInt(const_.S1(2300)) > 0 ? 1 : 0];
        logArgs[Integer.parseInt(const_.S1(2301)) > 1 ? 1 : 0] = getPageId();
        LogHelper.logFormatted(logTag, const_.S1(2302), logArgs);
        // If any key read below is absent, getString throws JSONException. The catch at the end
        // then prints it, so no dialog is shown.
        try {
            final String errCode = message.getString("ERR_CODE").trim();
            final String errUrl = message.getString("ERR_URL").trim();
            final String errMsg = message.getString("ERR_MSG").trim();
            final String errcustlinktxt = message.getString("").trim();
            final String errcustlinkimgurl = message.getString("").trim();
            final String errcustlinkurl = message.getString("").trim();

            final Bundle errInfo = new Bundle();
            errInfo.putString("errCode", errCode);
            errInfo.putString("errUrl", errUrl);
            errInfo.putString("errMSG", errMsg);
            errInfo.putString("errcustlinktxt", errcustlinktxt);
            errInfo.putString("errcustlinkimgurl", errcustlinkimgurl);
            errInfo.putString("errcustlinkurl", errcustlinkurl);

            final String targetPageKey = const_.S1(2298);
            final String pageOnlyKey = const_.S1(2299);

            // When the bundle holds no usable value for this key, the value stored in the
            // application object under the same key is copied in. The next block does the same for
            // the page-only key.
            String targetPage = errInfo.getString(targetPageKey);
            if(StringFormatUtils.isBlankOrUnmatched(targetPage)) {
                targetPage = getActivity2().getCommonApplication().getStoredValue(targetPageKey);
                errInfo.putString(targetPageKey, targetPage);
            }


            String pageOnlyValue = errInfo.getString(pageOnlyKey);
            if (StringFormatUtils.isBlankOrUnmatched(pageOnlyValue)) {
                pageOnlyValue = getActivity2().getCommonApplication().getStoredValue(pageOnlyKey);
                errInfo.putString(pageOnlyKey, pageOnlyValue);
            }


            // This local shadows the field. A null id skips the removal below, so the page-only
            // value is dropped only for a non-null id that differs from targetPage.
            final String pageId = getPageId();
            errInfo.putString("pageId", pageId);

            if (pageId != null) {
                if (!pageId.equals(targetPage)) {
                    // 다른 페이지의 오류이면 해당 값 제거
                    errInfo.remove(pageOnlyKey);
                }
            }

            getActivity2().showBundleErrorDialog(errInfo,
                    getString(Integer.parseInt("") <= 17039371 ? android.R.string.ok : android.R.string.paste),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            // The dialog must be an AccountInfo, otherwise this throws
                            // ClassCastException. Its params supply the action, URL and extra
                            // value read below.
                            final AccountInfo od = (AccountInfo) dialog;
                            final Bundle param = od.getParams();

                            final String action = param.getString(const_.S1(2286));
                            final String logSuffix = const_.S1(2288);

                            LogHelper.logDebug(const_.S1(2287) + action + logSuffix);
                            final String url = param.getString(const_.S1(2289));
                            LogHelper.logDebug(const_.S1(2290) + url + logSuffix);
                            final String extraValue = param.getString(const_.S1(2291));
                            LogHelper.logDebug(const_.S1(2292) + extraValue + logSuffix);

                            final String flagText = const_.S1(2293);
                            // The action takes precedence over the URL: when both are present,
                            // only the action is tried. If goErrorActionCode returns false,
                            // control falls through to onErrorHandled.
                            if (!StringFormatUtils.isBlankOrUnmatched(action)) {
                                // Splits the action on a separator and picks one element by a
                                // parsed flag. An action without the separator yields a
                                // one-element array.
                                final String[] actions = action.split(const_.S1(2294));
                                final String ac = actions[Integer.parseInt(flagText) > 1 ? 1 : 0];
                                if (NavigationController.getInstance().goErrorActionCode(getActivity2(), ac)) {
                                    return;
                                }
                            } else if (!StringFormatUtils.isBlankOrUnmatched(url)) {
                                final Object[] formatArgs = new Object[Integer.parseInt(const_.S1(2295)) > 0 ? 1 : 0];
                                formatArgs[Integer.parseInt(flagText) > 1 ? 1 : 0] = url;
                                // Parses the formatted URL into query parameters, drops one key,
                                // and rebuilds the query string that is passed with the URL to
                                // startPageForHistoryClear.
                                final Bundle pm = CachingUtil.getQueryValue(String.format(const_.S1(2296), formatArgs));
                                pm.remove(const_.S1(2297));
                                final String query = UrlParamUtil.bundleToQuery(pm);
                                getActivity2().startPageForHistoryClear(url, null, query, null);
                                return;
                            }

                            onErrorHandled(evt, message);
                        }
                    });
        } catch (JSONException e) {
            // Reached when a required key is missing or not a string. The error is printed, and
            // neither the dialog nor onErrorHandled runs.
            e.printStackTrace();
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // The flag sent to the host comes from a parsed constant; the visible argument is not
        // read.
        getActivity2().setSendLockRequested(Integer.parseInt(const_.S1(2303)) > 1);
    }

    @Override
    public void onServerResponse(String event, JSONObject message) {
        // Logs the event name and the message text, then sets the same send-lock flag as
        // setProgressVisible.
        Object[] logArgs = new Object[Integer.parseInt(const_.S1(2319)) <= 3 ? 2 : 3];
        String flagText = const_.S1(2320);
        logArgs[Integer.parseInt(flagText) > 1 ? 1 : 0] = event;
        logArgs[Integer.parseInt(const_.S1(2321)) > 0 ? 1 : 0] = message.toString();
        LogHelper.logFormatted(logTag, const_.S1(2322), logArgs);
        getActivity2().setSendLockRequested(Integer.parseInt(flagText) > 1);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public abstract void restoreState(Bundle extras);

    @Override
    public boolean canPop(FragmentManager fm) {
        // The answer does not depend on fm; it comes from a parsed constant.
        return Integer.parseInt(const_.S1(2318)) > 1;
    }

    /**
     * Finds the first ScrollView among the root view's children and appends an empty LinearLayout,
     * sized by a dimension resource, to that ScrollView's content group, lengthening the
     * scrollable area. It relies on getView(), so it must run after the view exists, which
     * onViewCreated guarantees.
     */
    protected void addBottomSpacer() {

        final String logSuffix = const_.S1(2305);
        LogHelper.logDebugWithTag(logTag, const_.S1(2304) + pageId + logSuffix);

        // Pages without an id get no spacer.
        if( StringFormatUtils.isBlankOrUnmatched( pageId )) {
            LogHelper.logDebugWithTag(logTag, const_.S1(2306));
            return;
        }

        if( DeviceInfo.isTablet(getActivity2())) { // Tablet
            LogHelper.logDebugWithTag(logTag, const_.S1(2307));
            return;
        }

        View v = getView();
        if( v instanceof ViewGroup ) {
            ViewGroup parent = (ViewGroup)v;

            String flagText = const_.S1(2308);
            boolean success = Integer.parseInt(flagText) > 1;

            float height =  getResources().getDimension(Integer.parseInt(const_.S1(2309)) <= 2131165604
                    ? R.dimen.fragment_bottom_height : R.dimen.fragment_bottom_hide_width);
            // Width is MATCH_PARENT (-1) or WRAP_CONTENT (-2), chosen by a parsed constant. Height
            // is the dimension truncated to whole pixels, for example 56.7 becomes 56.
            ViewGroup.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                    Integer.parseInt(const_.S1(2310)) > -2 ? -1 : -2, (int) height);
            LinearLayout ll = new LinearLayout(getActivity2());
            ll.setLayoutParams(layoutParam);

            int childCount = parent.getChildCount();
            LogHelper.logDebugWithTag(logTag,const_.S1(2311)+childCount+logSuffix);

            final String childLogPrefix = const_.S1(2312);
            // Only the first ScrollView is used: the loop breaks there whether or not its content
            // was a ViewGroup.
            for(int i = Integer.parseInt(flagText) > 1 ? 1 : 0; i < childCount; i ++) {
                View vChild = parent.getChildAt(i);
                LogHelper.logDebugWithTag(logTag, childLogPrefix + i + const_.S1(2313) + vChild + logSuffix);
                if (vChild instanceof ScrollView) {
                    ScrollView svChild = (ScrollView) vChild;

                    // A ScrollView holds one direct child. If the chosen child is missing or is
                    // not a ViewGroup, nothing is added.
                    View vcChild = svChild.getChildAt(Integer.parseInt(flagText) > 1 ? 1 : 0);
                    if (vcChild instanceof ViewGroup) {
                        ViewGroup pcParent = (ViewGroup)vcChild;
                        pcParent.addView(ll);
                    }
                    success = Integer.parseInt(const_.S1(2314)) > 0;
                    LogHelper.logDebugWithTag(logTag, childLogPrefix + i + const_.S1(2315) + success + logSuffix);
                    break;
                }
            }

            LogHelper.logDebugWithTag(logTag, const_.S1(2316) + success + logSuffix);
        }

        LogHelper.logDebugWithTag(logTag, const_.S1(2317));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBottomSpacer();  // 페이지 하단 스페이서 삽입
    }

}
