package com.solnoren.liivtalk.view;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.webinterface.FidoManager;
import com.solnoren.liivtalk.webinterface.NBManager;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ChatConstants2;
import unnamed.AppUtil;
import unnamed.BaseFragment;
import unnamed.CertLoginHelper;
import unnamed.FriendListManager;
import unnamed.HybridWebFragment;
import unnamed.JsonHelper;
import unnamed.LogHelper;
import unnamed.MessengerNavigator;
import unnamed.PageCallbacks;
import unnamed.PreferenceStore;

public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {
    HybridWebFragment containerFragment;
    Context context = null;
    boolean isBackPressed = false;
    private Bundle deferredPageBundle = null;
    private Bundle deferredLinkBundle = null;
    private String currentPageId = null;
    public static final String TAG;

    @Override
    protected void handleNavigation(String referrer, Bundle navigationData) {
        // push_data must be a JSON object. Missing "args" or "p" are passed on as empty strings,
        // and malformed JSON is ignored.
        String bundleData = navigationData.getString("push_data");
        if (TextUtils.isEmpty(bundleData)) return;
        try {
            LogHelper.logDebugWithTag(TAG, "bundleData: " + bundleData);
            JSONObject jsonObject = new JSONObject(bundleData);
            String bundle = jsonObject.optString("args");
            String bundleObject = jsonObject.optString("p");
            dispatchAction(bundle, "", bundleObject);
        } catch (JSONException je) {
        }
    }

    @Override
    public void navigateToHome() {
        LogHelper.logDebugWithTag(TAG, "goHome");
        // The send lock is released before the channel page is reopened.
        setSendLockRequested(false);
        openWithRefresh(AppUtil.getChannelName(this), null, null, null);
    }

    @Override
    public void handleServiceResult(BaseFragment fragment, String pageTitle, String tag) {
        replaceContainerFragment(fragment, pageTitle, tag);
    }

    @Override
    public void onPostLogin(Bundle result) {
        LogHelper.logTraceWithTag(TAG, "request refrashNetworkReceive");
        JSONObject response = getCommonApplication().getResponseData();
        JSONObject servsobj = null;
        JSONObject commobj = null;
        try {
            JSONObject msgobj = (JSONObject) response.get("msg");
            if (msgobj.has("servicedata")) {
                servsobj = JsonHelper.getNestedObjectByDotPath(response, "msg.servicedata");
                if (msgobj.has("common")) {
                    commobj = JsonHelper.getNestedObjectByDotPath(response, "msg.common");
                }
            } else {
                commobj = JsonHelper.getNestedObjectByDotPath(response, "msg.common");
            }
        } catch (JSONException e) {
        }

        // Every branch below reads both servicedata and common, so a response missing either one,
        // or with no "msg" object at all, ends handling here. None of the later branches run in
        // that case.
        if (servsobj == null || commobj == null) {
            return;
        }

        String page_type = result.getString("PAGE_TYPE");
        // SSO results always end here, whether or not the status is success or a response is
        // present.
        if ("SSO_LOG_IN".equals(page_type)) {
            if (result.getBoolean("has_response")) {
                try {
                    String strStatus = commobj.getString("status");
                    if (strStatus.equalsIgnoreCase("S")) {
                        LogHelper.logDebugWithTag(TAG, "SSO Login Success");
                        getCommonApplication().saveUserInfo(this, servsobj);
                        getCommonApplication().startSession();
                        handleSsoLaunch(result, true);
                    }
                } catch (JSONException je) {
                }
            }
            return;
        }

        if (MessengerNavigator.isFilteredPageResult(result)) {
            // The de-registration flag is cleared before the result is sent, so it applies to one
            // result only. Without the flag, the result falls through to the conditional check.
            if (FidoManager.isDeReg) {
                FidoManager.isDeReg = false;
                sendPinCertResult(response, true);
                return;
            }
        }
        if (MessengerNavigator.isConditionalPageResult(result)) {
            sendPinCertResult(response, false);
            return;
        }

        // This branch and the one for C054706 act only while CertLoginHelper.sessionKey is set.
        // Otherwise the result falls through to the checks below.
        if ("C049414".equals(result.getString("page_id", ""))) {
            if (!TextUtils.isEmpty(CertLoginHelper.sessionKey)) {
                try {
                    String responseCode = servsobj.optString("처리결과");
                    if (TextUtils.equals("S001", responseCode)) {
                        // The voice key type is stored only when the result code is exactly S001.
                        PreferenceStore.getInstance(this).putValue(PreferenceStore.VoiceKeyType.VOICE_KEY, "3");
                    }
                } catch (Exception e) {
                }
                handlePendingDeepLink();
                return;
            }
        }


        if (MessengerNavigator.isContactsPageResult(result)) {

            try {
                JSONArray jsonBotlist = servsobj.optJSONArray("botList");
                FriendListManager.getInstance().parseBots(jsonBotlist);
                ChatConstants2.parseMainMenuTags(servsobj.optJSONArray("bannerList"));
            } catch (Exception ex) {
            }
            // Parse failures are ignored, so the page saved in the channel fields is still
            // started.
            startPage(channelCode, channelArgs, channelId, channelExtras, pendingFlag2);
            return;
        }
        if ("C054706".equals(result.getString("page_id", ""))) {
            if (!TextUtils.isEmpty(CertLoginHelper.sessionKey)) {
                try {
                    String user_key = servsobj.optString("userKey");
                    String errcode = servsobj.optString("ERR_CODE");
                    String errurl = servsobj.optString("ERR_URL");
                    String errcustlinktxt = servsobj.optString("ERR_LNKTXT");
                    String errcustLinkImgUrl = servsobj.optString("ERR_LNKIMGURL");
                    String errcustlinkurl = servsobj.optString("ERR_LNKURL");

                    LogHelper.logDebugWithTag(TAG, "[AUTO_LOG_IN] user_key : " + (TextUtils.isEmpty(user_key) ? "" : "****"));
                    // The started flag is cleared before branching, so both the error path and the
                    // success path leave it false.
                    CertLoginHelper.started = false;

                    if (!TextUtils.isEmpty(errcode)) {
                        LogHelper.logDebugWithTag(TAG, "[AUTO_LOG_IN] 자동 로그인 실패");

                        // Login config and user key are reset right away, not just on confirm, so
                        // they stay reset even if the dialog is closed another way.
                        PreferenceStore.getInstance(getActivity2()).putString("LOGIN.CFG", "PN");
                        PreferenceStore.getInstance(getActivity2()).putString("USER_KEY", "");
                        String errmsg = servsobj.optString("ERR_MSG").trim();
                        if (errmsg != null) {

                            // Without a custom link URL, a plain code-and-message dialog is shown.
                            // Otherwise all link fields go to the bundle dialog.
                            if(TextUtils.isEmpty(errcustlinkurl)) {
                                showErrorCodeDialog(errcode, errmsg, getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        PreferenceStore.getInstance(getActivity2()).putString("LOGIN.CFG", "PN");
                                        PreferenceStore.getInstance(getActivity2()).putString("USER_KEY", "");
                                        navigateToHome();
                                    }
                                });
                            }
                            else{
                                Bundle bundle = new Bundle();
                                bundle.putString("errCode",errcode);
                                bundle.putString("errUrl",errurl);
                                bundle.putString("errMSG",errmsg);
                                bundle.putString("errcustlinktxt",errcustlinktxt);
                                bundle.putString("errcustlinkimgurl",errcustLinkImgUrl);
                                bundle.putString("errcustlinkurl",errcustlinkurl);


                                showBundleErrorDialog(bundle,getString(R.string.confirm),new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        PreferenceStore.getInstance(getActivity2()).putString("LOGIN.CFG", "PN");
                                        PreferenceStore.getInstance(getActivity2()).putString("USER_KEY", "");
                                        navigateToHome();
                                    }
                                });
                            }

                        }
                    } else {
                        // The status is compared ignoring case. Any value other than "S" leaves
                        // the session untouched, and a missing status is swallowed by the catch.
                        String strStatus = commobj.getString("status");
                        if (strStatus.equalsIgnoreCase("S")) {
                            CommonApplication appContext = (CommonApplication) getApplicationContext();
                            appContext.saveUserInfo(this, servsobj);
                            appContext.startSession();
                            CommonApplication.refreshLoginState();
                            handlePendingDeepLink();
                        }
                    }
                } catch (JSONException je) {
                }
                return;
            }
        }

        if (MessengerNavigator.isDeviceFormPageResult(result)) {
            // The user is saved and the friend sync started only when showErrorDialog returns
            // true.
            if (MessengerNavigator.showErrorDialog(this, result, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            })) {
                if (servsobj == null) return;

                FriendListManager.getInstance().saveMyUser(this, servsobj);
                FriendListManager.getInstance().parseBots(servsobj.optJSONArray("botList"));
                // A non-empty talk id is required before the sync. EMAILAUTH is stored as the text
                // "true" or "false".
                if ((FriendListManager.getInstance().getMyUser() != null)
                        && !TextUtils.isEmpty(FriendListManager.getInstance().getMyUser().getTalkId())) {
                    PreferenceStore.getInstance(getActivity2()).putString("EMAILAUTH",
                            FriendListManager.getInstance().isCompanyUser() ? "true" : "false");
                    // The progress bar cannot be cancelled while the friend list sync runs.
                    showProgressBarNotCancelable();
                    checkSyncFriendList(true);
                } else {
                    showConfirmDialog(null, getString(R.string.msg_error_no_talkid), getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                }
            }
            return;
        }

        if (MessengerNavigator.isRawPageResult(result)) {
            // A result meant for the noti screen only goes on to the active fragment
            if (TextUtils.isEmpty(callbackId2)
                    || !ChatNotiFragment.class.getSimpleName().equals(callbackId2)) {
                if (response != null) {
                    // Notification types 3 and 4 are answered at once. Every other type marks the
                    // next hybrid refresh to be ignored.
                    if (notiType == 3 || notiType == 4) {
                        sendWebInterfaceResult(true);
                    } else {
                        NBManager.isIgnoreHybridRefresh = true;
                    }
                    LogHelper.logDebug("GetNotiMessage: [" + notiType + " " + lastTag + "] [" + lastPath + "] " + response.toString());

                    // Only types 5 and up tagged BK_BOT go to the chat bot screen. Everything else
                    // goes through handleChatBotMessage.
                    if (notiType >= 5 && "BK_BOT".equals(lastTag)) {
                        ChatBotResMessage msg = null;
                        if (response.has("msg")) {
                            JSONObject tmpmsg = response.optJSONObject("msg");
                            if (tmpmsg.has("servicedata")) {
                                JSONObject servdata = tmpmsg.optJSONObject("servicedata");
                                if (servdata.has("notiMsg")) {
                                    servdata = servdata.optJSONObject("notiMsg");
                                    try {
                                        // tmpmsg is the "msg" object held inside response, so this
                                        // swaps servicedata for its notiMsg content in response
                                        // itself before the message is built from it.
                                        tmpmsg.put("servicedata", servdata);
                                    } catch (JSONException je) {
                                    }
                                    // The id is the current millisecond count with a "1" appended
                                    // as text. For example, 1234 becomes 12341, which is ten times
                                    // the time plus one.
                                    msg = new ChatBotResMessage(Long.parseLong("" + System.currentTimeMillis() + "1"), System.currentTimeMillis(), response);
                                }
                            }
                        }
                        if (msg == null) msg = new ChatBotResMessage(response);
                        // Only the first ChatBotFragment found gets the message. Clearing lastTag
                        // keeps the next notification out of this bot branch.
                        List<Fragment> fragments = fragmentManager.getFragments();
                        Iterator<Fragment> fiter = fragments.iterator();
                        while (fiter.hasNext()) {
                            Fragment fragment = fiter.next();
                            if (fragment instanceof ChatBotFragment) {
                                ChatBotFragment botfr = (ChatBotFragment) fragment;
                                botfr.appendMessage(msg);
                                botfr.setCompleteLiivMoney();
                                lastTag = "";
                                // A stored path means a deferred JSON request is replayed with the
                                // saved query and callback id. Only when there is no path is the
                                // web interface answered directly.
                                if (lastPath != null && lastPath.length() > 0) {
                                    handleJsonMessage(lastQuery, lastPath, callbackId2);
                                } else {
                                    sendWebInterfaceResult(true);
                                }
                                return;
                            }
                        }
                        // With no bot fragment on screen, the message is dropped, but the web side
                        // is still told it succeeded.
                        sendWebInterfaceResult(true);
                        return;
                    } else {
                        ChatBotResMessage msg = new ChatBotResMessage(response);
                        LogHelper.logDebug("GetNotiMessage: " + msg.mainArrayType);
                        handleChatBotMessage(msg, notiType, false);
                        sendWebInterfaceResult(true);
                    }
                } else {
                    sendWebInterfaceResult(false);
                }
            }
        }

        // Raw page results do not return above, so the active fragment also gets restoreState
        // after the notification handling. So does any result no earlier branch claimed.
        PageCallbacks fragment = findActiveFragment();
        if (fragment != null) {
            LogHelper.logTiming(context, "HandMainActivity updateContents");
            fragment.restoreState(result);
            LogHelper.logTiming(context, "HandMainActivity updateContents complete");
        }
    }

    @Override
    public void onBundleReceived(Bundle bundle) {
        // While no fragment can take a page, only the latest bundle is kept, and a newer one
        // replaces it.
        if (!isFragmentAvailable()) {
            deferredLinkBundle = bundle;
            hideProgressBar();
            return;
        }

        loadLinkPage(bundle.getString("url"), bundle.getString("page_id"), bundle);
    }

    @Override
    public void onBundleRestored(Bundle bundle) {
        // Same deferral as onBundleReceived, but held in a separate field for restored pages.
        if (!isFragmentAvailable()) {
            deferredPageBundle = bundle;
            hideProgressBar();
            return;
        }

        String url = bundle.getString("url");
        String pageId = bundle.getString("page_id");
        if ("C049347".equals(pageId)) {
            isBackPressed = true;
        }
        String currentPage = getTopFragmentPageId();
        // When the requested page is already on top, the top page id is pushed onto the container
        // stack first.
        if (pageId.equals(currentPage)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            pushContainerFragmentStack(transaction, getTopFragmentPageId());
        }
        LogHelper.logFormatted(TAG, "currentPage...%s, pageId...%s", currentPage, pageId);

        // With the skip-auth flag set, the page starts through the auth check by id only, and the
        // url is not used.
        if (isSkipAuthFlag()) {
            startPageWithAuthCheck(pageId, null, null, null);
        } else {
            containerFragment.loadPage(url, pageId, false, null, bundle);
        }
    }

    /**
     * State of the last notification request, read when its response comes back in onPostLogin.
     */
    private String lastTag = "";
    private String lastPath = "";
    private String lastQuery = "";
    int notiType;
    private String callbackId2;

    @Override
    protected void onMenuAction(String pageId, boolean isCommonMenu, View v) {
        // Selecting the page that is already current does nothing. The id is recorded before the
        // layout is rebuilt.
        if (TextUtils.equals(currentPageId, pageId)) return;
        currentPageId = pageId;
        LogHelper.logTiming(context, "HandMainActivity makeMergedLayout begin");

        makeMergedLayout(pageId, isCommonMenu);

        PageCallbacks activeFragment = findActiveFragment();
        PageCallbacks fragment1 = findFragmentByPageId(pageId);

        // An active native fragment takes the update first. Only otherwise does the fragment
        // registered for pageId get it.
        if ((activeFragment != null) && (activeFragment instanceof MsgNativePageFragmentBase)) {
            hideKeyboardFromFocus();
            MsgNativePageFragmentBase msgNativePageFragmentBase = (MsgNativePageFragmentBase) activeFragment;
            msgNativePageFragmentBase.onUpdateActivity(pageId, isCommonMenu, v);
        } else if ((fragment1 != null) && (fragment1 instanceof MsgNativePageFragmentBase)) {
            final PageCallbacks fragment2 = findFragmentByPageId(pageId);
            if (fragment2 != null) {
                MsgNativePageFragmentBase msgNativePageFragmentBase = (MsgNativePageFragmentBase) fragment2;
                msgNativePageFragmentBase.onUpdateActivity(pageId, isCommonMenu, v);
            } else {
                MsgNativePageFragmentBase msgNativePageFragmentBase = (MsgNativePageFragmentBase) activeFragment;
                msgNativePageFragmentBase.onUpdateActivity(pageId, isCommonMenu, v);
            }
        }
        LogHelper.logTiming(context, "HandMainActivity onUpdateAcitivity end");
    }

    /**
     * Page to start once a contacts result has been parsed.
     */
    private String channelCode;
    private Bundle channelArgs;
    private String channelId;
    private Bundle channelExtras;
    private boolean pendingFlag2;

    @Override
    public void onAfterLogin() {
        setDrawerCallback(null);
    }
}
