/*
 * Base fragment for messenger pages. It forwards almost every dialog, progress and chat-list call
 * to its host activity, and every navigation call to getActivity2(). onAttach wires the singleton
 * managers and points dialogController and apiController back at the fragment itself.
 * onViewCreated subscribes to the RxBus event stream, and onResume runs initProcess on the first
 * resume of each view, then doResume on later ones. Bus events about the Sendbird connection reach
 * overridable hooks such as onSendBirdConnected, and other codes go to extraEvent. Calls that end
 * the page set isFinishing, and onDestroyView clears subscriptions so that a recreated view starts
 * fresh.
 */
package com.solnoren.liivtalk.messenger.fragment.base;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import timber.log.Timber;

import unnamed.BaseFragment;
import unnamed.AppPaths;
import unnamed.MessengerNavigator;
import unnamed.MessengerPrefs;
import unnamed.PickerResultHandler;
import unnamed.FriendListManager;
import unnamed.DialogController;
import unnamed.SboxManager;
import unnamed.EventCodes;
import unnamed.DebugLog;
import unnamed.JsonHelper;
import unnamed.ChatEventListener;
import unnamed.ChatScreenContext;
import unnamed.SelectionListener;
import unnamed.RxBus;
import unnamed.CommonUtil;
import unnamed.IntentCallback;
import unnamed.ProgressCallback;
import unnamed.LogHelper;

/**
 * Subclasses must implement initProcess; the many empty methods are hooks they may override.
 * Delegating methods need attachedContext to be an Activity when called. When it is null, or the
 * activity lacks the needed interface, they do nothing or return false.
 */
public abstract class MsgNativePageFragmentBase extends BaseFragment implements View.OnClickListener, ChatEventListener, DialogController, ChatScreenContext, IntentCallback {

    /**
     * Set to this fragment in onAttach, but public, so other code may swap it.
     * processRequestChannelSymmetricHashData dispatches through it.
     */
    public ChatEventListener apiController;

    /**
     * Singleton fetched in onAttach; checkKeyboardHeight uses it to persist the measured keyboard
     * height.
     */
    protected MessengerPrefs preferenceManager;

    public FriendListManager userManager;

    /**
     * Singleton fetched in onAttach; it is null before the fragment is attached.
     */
    public SendbirdManager sendbirdManager;

    /**
     * Set to this fragment in onAttach, so calls through it reach the delegating methods below and
     * then the activity.
     */
    public DialogController dialogController;

    /**
     * True until the first onResume after a view is created; onViewCreated sets it back so that a
     * new view runs initProcess again.
     */
    protected boolean isFirstResume = true;

    /**
     * Holds the RxBus subscription made by setEvents. onDestroyView clears it rather than
     * disposing it, so it can take new subscriptions.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Reset to false only in onDestroyView; volatile, so a write on one thread is seen on another.
     */
    protected volatile boolean isBindChannelHandler;

    /**
     * Last keyboard state seen by checkKeyboardHeight, so its callbacks fire only when the state
     * flips.
     */
    private boolean isShowKey = false;

    /**
     * Set by every finishing, result or reset call and never cleared; read through isFinishing().
     */
    private boolean isFinishing = false;

    @Override
    public void showDialogWithButtons(String title, String message, String operateButton, String cancelButton, DialogInterface.OnClickListener operateListener, DialogInterface.OnClickListener cancelListener) {
        // The cast runs before the checks, and a null context passes it and is then skipped. The
        // dialog methods below follow the same pattern.
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showDialogWithButtons(title, message, operateButton, cancelButton, operateListener, cancelListener);
        }
    }

    @Override
    public void showDialog(String title, String message, String okButtonText, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showDialog(title, message, okButtonText, okListener, cancelListener);
        }
    }

    @Override
    public void showConfirmDialog(String okButtonText, String message, String title, DialogInterface.OnClickListener okListener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showConfirmDialog(okButtonText, message, title, okListener);
        }
    }

    @Override
    public void showCancelableDialog(String message, String title, DialogInterface.OnClickListener okListener, boolean isDismiss) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showCancelableDialog(message, title, okListener, isDismiss);
        }
    }

    @Override
    public void showSimpleDialog(String title, String message, DialogInterface.OnClickListener okListener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showSimpleDialog(title, message, okListener);
        }
    }

    @Override
    public void showConfirmMessage(String message) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showConfirmMessage(message);
        }
    }

    @Override
    public void showErrorCodeDialog(String errorCode, String message, String title, DialogInterface.OnClickListener okListener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showErrorCodeDialog(errorCode, message, title, okListener);
        }
    }

    @Override
    public void showBundleErrorDialog(Bundle b, String title, DialogInterface.OnClickListener positive) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showBundleErrorDialog(b, title, positive);
        }
    }

    @Override
    public void showInfoDialog(String title, String message, String okButtonText, DialogInterface.OnClickListener okListener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showInfoDialog(title, message, okButtonText, okListener);
        }
    }

    @Override
    public void showWarningDialog(String title, String message, String okButtonText, DialogInterface.OnClickListener negativeListener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showWarningDialog(title, message, okButtonText, negativeListener);
        }
    }

    @Override
    public void showWarningDialogWithFlag(boolean positiveMode, String title, String message, String okButtonText, DialogInterface.OnClickListener negativeListener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showWarningDialogWithFlag(positiveMode, title, message, okButtonText, negativeListener);
        }
    }

    @Override
    public void showDialogWithTitle(String title, String message, String okButtonText, DialogInterface.OnClickListener negativeListener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showDialogWithTitle(title, message, okButtonText, negativeListener);
        }
    }

    @Override
    public void showDialogWithOptionalButton(String cancelButtonText, String message, String title, String okButtonText, DialogInterface.OnClickListener negativeListener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showDialogWithOptionalButton(cancelButtonText, message, title, okButtonText, negativeListener);
        }
    }

    @Override
    public void showSelectDialog(String positive, String message, String negative, DialogInterface.OnClickListener listener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showSelectDialog(positive, message, negative, listener);
        }
    }

    @Override
    public void showDoubleButtonDialog(String title, String message, String okButtonText, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showDoubleButtonDialog(title, message, okButtonText, okListener, cancelListener);
        }
    }

    @Override
    public void showDialogFragment(PickerResultHandler iv, String frg, Bundle b) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showDialogFragment(iv, frg, b);
        }
    }

    @Override
    public void openPage(String id, Bundle params, String result, Bundle intentParams) {
        // onPreStartPage is the subclass hook run before each navigation that opens or replaces a
        // page. openPageFromTag, openPopup, openPageByName and openPageWithTag do not call it.
        this.onPreStartPage();
        getActivity2().openPage(id, params, result, intentParams);
    }

    @Override
    public void openPageWithFlag(String id, Bundle params, String result, Bundle intentParams, boolean isSolo) {
        this.onPreStartPage();
        getActivity2().openPageWithFlag(id, params, result, intentParams, isSolo);
    }

    @Override
    public void openPageFromTag(String id, String requestId, String result, Bundle params) {
        // Unlike openPage, this makes no onPreStartPage call.
        getActivity2().openPageFromTag(id, requestId, result, params);
    }

    @Override
    public void replacePage(String name, Bundle args, String requestId, Bundle startInfo) {
        this.onPreStartPage();
        getActivity2().replacePage(name, args, requestId, startInfo);
    }

    @Override
    public void openModalPage(String name, Bundle args, String requestId, Bundle startInfo) {
        this.onPreStartPage();
        getActivity2().openModalPage(name, args, requestId, startInfo);
    }

    @Override
    public void openSubPage(String name, Bundle args, String requestId, Bundle startInfo) {
        this.onPreStartPage();
        getActivity2().openSubPage(name, args, requestId, startInfo);
    }

    @Override
    public void openTabPage(String name, Bundle args, String requestId, Bundle startInfo) {
        this.onPreStartPage();
        getActivity2().openTabPage(name, args, requestId, startInfo);
    }

    @Override
    public void openOverlayPage(String name, Bundle args, String requestId, Bundle startInfo) {
        this.onPreStartPage();
        getActivity2().openOverlayPage(name, args, requestId, startInfo);
    }

    @Override
    public void finishWithResult(String requestCode, JSONObject result) {
        // The flag is set before delegating, so code run during the activity's finish already sees
        // isFinishing() as true.
        this.isFinishing = true;
        getActivity2().finishWithResult(requestCode, result);
    }

    @Override
    public void finishWithResultAndCode(String requestCode, JSONObject result, String resultCode) {
        this.isFinishing = true;
        getActivity2().finishWithResultAndCode(requestCode, result, resultCode);
    }

    /** The page's json for pageId goes to the page below it, which asked for it; with none below, to the server. */
    @Override
    public void sendJsonRequest(String pageId, JSONObject json) {
        this.isFinishing = true;
        // isFinishing is set whichever of the two branches takes the json.
        if (!getActivity2().returnToPageBelow(this, pageId, json)) getActivity2().sendJsonRequest(pageId, json);
    }

    @Override
    public void openPopup(String id, Bundle params) {
        getActivity2().openPopup(id, params);
    }

    @Override
    public void openPageByName(String key, String intentName, Bundle params) {
        getActivity2().openPageByName(key, intentName, params);
    }

    @Override
    public void openPageWithTag(String name, String requestId, String result, Bundle args) {
        getActivity2().openPageWithTag(name, requestId, result, args);
    }

    @Override
    public boolean popPage() {
        // Returns whatever the activity reports for the pop and leaves this fragment's state,
        // including isFinishing, unchanged.
        return getActivity2().popPage();
    }

    @Override
    public boolean popTo(int tabNo) {
        return getActivity2().popTo(tabNo);
    }

    @Override
    public boolean popToWithInclusive(int tabNo, boolean inclusive) {
        return getActivity2().popToWithInclusive(tabNo, inclusive);
    }

    @Override
    public void refreshChatList() {
        // Chat-list calls need the activity to be a ChatEventListener, not a DialogController.
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof ChatEventListener) {
            ((ChatEventListener)activity).refreshChatList();
        }
    }

    @Override
    public void showProgressBar(boolean isCancelable) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController)activity).showProgressBar(isCancelable);
        }
    }

    @Override
    public void showProgressBarWithMessage(boolean isCancelable, String message) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController)activity).showProgressBarWithMessage(isCancelable, message);
        }
    }

    @Override
    public void hideProgressBar() {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController)activity).hideProgressBar();
        }
    }

    @Override
    public boolean isProgressShowing() {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            // With no controlling activity, the progress bar counts as hidden.
            return ((DialogController)activity).isProgressShowing();
        }
        return false;
    }

    @Override
    public void updateProgressBar(int downsize, int max, String message) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController)activity).updateProgressBar(downsize, max, message);
        }
    }

    @Override
    public void updateChatStatus(String channelUrl, boolean isUpdateButtonVisible) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof ChatEventListener) {
            ((ChatEventListener)activity).updateChatStatus(channelUrl, isUpdateButtonVisible);
        }
    }

    /**
     * Runs from onResume on the first resume of each view, with getArguments(), which may be null.
     * It also runs from callInitProcess.
     */
    protected abstract void initProcess(Bundle b);

    @Override
    public void restoreState(Bundle data) {
    }

    protected boolean checkQueryFriendList(Bundle b) {
        // By default no friend-list query is needed; subclasses may answer otherwise.
        return false;
    }

    /**
     * Public way to run the subclass's initialization outside the resume path. It leaves
     * isFirstResume alone, so the next first resume runs initProcess again.
     */
    public void callInitProcess(Bundle b) {
        initProcess(b);
    }

    protected final LinearLayoutManager makeLinearLayoutManagerVertical() {
        // Built from attachedContext, so call this only while the fragment is attached.
        LinearLayoutManager lm = new LinearLayoutManager(this.attachedContext);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        return lm;
    }

    protected final void requestFriendList() {

    }

    protected final void checkSendBirdConnection() {
        // Only a live connection triggers onSendBirdConnected here. Otherwise the page relies on a
        // later SENDBIRD_CONNECT bus event to reach it.
        if (!SendbirdManager.getInstance().isConnected()) {
            DebugLog.logDebugTagged(logTag, "checkSendBirdConnection : NOT connected");
        }
        else {
            DebugLog.logDebugTagged(logTag, "checkSendBirdConnection : connected");
            onSendBirdConnected();
        }
    }

    /**
     * Reached when the connection is already up at check time, on a SENDBIRD_CONNECT event without
     * an error, and on reconnection.
     */
    protected void onSendBirdConnected() {
        Bundle b = getArguments();
        // Without arguments there is no push-driven move to check.
        if (b == null) {
            return;
        }
        // A missing key counts as "N". Only exactly "Y" reloads the channel list, so "y" does not.
        String moveType = b.getString("BK_pushMoveYn", "N");
        if (moveType.equals("Y")) {
            sendbirdManager.reloadChannelList(new SendbirdManager.$OnChannelListUpdateHandler() {
                @Override
                public void onChannelListUpdate(boolean isSuccess, SendBirdException ex) {


                }
            });
        }
    }

    protected void onSendBirdUserInfoUpdated() {

    }

    protected void onSendBirdConnectFailed(SendBirdException ex) {
        // Default reaction is to show the error through SendbirdManager, which needs
        // attachedContext.
        SendbirdManager.showSendBirdError(this.attachedContext, ex);
    }

    protected void onSendBirdReConnected() {
        // Reconnection is handled like a fresh connection, so the push-move check runs again.
        onSendBirdConnected();
    }

    /**
     * Receives code 0 and the message for errors that are not SendBirdException, as built in
     * handleEvent; empty by default.
     */
    protected void onSendBirdException(int code, String message) {

    }

    protected void setEvents() {
        // Events are observed on the main thread, so handlers may touch views. Each call adds one
        // more subscription, so calling it twice without a clear delivers each event twice.
        disposables.add(RxBus.getInstance().getEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        event -> {
                            // handleEvent may throw. RxJava 2 then routes the exception to the
                            // error consumer, which only prints it, and this subscription ends, so
                            // later events stop reaching this page.
                            handleEvent(event);
                        },
                        error -> error.printStackTrace()
                ));
    }

    /**
     * Receives every bus event whose code handleEvent does not handle itself.
     */
    protected void extraEvent(Event event) {
    }

    public void handleEvent(Event event) throws Exception {
        // Logs each incoming event code before dispatching on it.
        Timber.d("fragment event bus : " + event.getCode());
        switch (event.getCode()) {
            case SENDBIRD_CONNECT: {
                EventCodes.$ConnectResult d = (EventCodes.$ConnectResult)event.getData();
                // A missing payload, or one that carries no exception, both count as a successful
                // connection.
                if (d == null || d.getException() == null) {
                    onSendBirdConnected();
                }
                else {
                    onSendBirdConnectFailed(d.getException());
                }
                break;
            }
            case SENDBIRD_RECONNECTED: {
                onSendBirdReConnected();
                break;
            }
            case POP_FRAGMENT: {
                // Asks the base class whether this fragment's manager can pop; the result is not
                // used here.
                canPop(getFragmentManager());
                break;
            }
            case SENDBIRD_ERROR: {
                // Defaults, used when the payload is neither kind of exception: code 0 and an
                // empty message.
                int code = 0;
                String message = "";
                // A SendBirdException is checked first so its code is kept. Any other Throwable
                // gives only its message, so RuntimeException("x") yields code 0 and "x", and a
                // null message stays null.
                if (event.getData() instanceof SendBirdException) {
                    SendBirdException ex = (SendBirdException)event.getData();
                    code = ex.getCode();
                    message = ex.getMessage();
                }
                else if (event.getData() instanceof Throwable) {
                    Throwable throwable = (Throwable)event.getData();
                    message = throwable.getMessage();
                }
                onSendBirdException(code, message);
                break;
            }
            default: {
                // Codes not handled above go to the subclass hook.
                extraEvent(event);
                break;
            }
        }
    }

    /**
     * Returns the navigation bar height in pixels, or 0 when the device seems to have none.
     */
    protected final int getSoftButtonsBarHeight() {
        Resources r = getResources();
        // Looks the flag up in the platform's own resources; an id of 0 means the device does not
        // define it.
        int id = r.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavBar = false;
        if (id > 0) {
            hasNavBar = r.getBoolean(id);
        } else {
            // 설정파일에서 찾을 수 없으면 디바이스에 하드키가 있는지 확인
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            boolean hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME);

            // A missing back or home hardware key is taken to mean an on-screen bar. For example,
            // a device with a home key but no back key counts as having one.
            if (!hasBackKey || !hasHomeKey) {
                hasNavBar = true;
            }
        }

        if (hasNavBar) {
            Resources res = getResources();
            int height = 0;
            // Height in pixels from the platform dimension; it stays 0 when the resource is absent
            // even though a bar was detected.
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                height = res.getDimensionPixelSize(resourceId);
            }
            return height;
        }
        return 0;
    }

    /**
     * The listener is never removed, so each call adds another one to the same tree. All of them
     * share isShowKey.
     */
    protected final void checkKeyboardHeight(final View rootView, final ProgressCallback listener) {
        if (rootView == null)
            return;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The whole measurement runs in a try that drops any exception, leaving isShowKey
                // as it was last set.
                try {

                    Rect r = new Rect();
                    rootView.getWindowVisibleDisplayFrame(r);
                    // Height of the window's root view minus this view's height, in pixels.
                    int heightDiff = rootView.getRootView().getHeight() - rootView.getHeight();
                    boolean isShow = false;
                    // Space below the visible display frame, which covers the keyboard plus any
                    // navigation bar.
                    int heightButton = rootView.getRootView().getHeight() - r.bottom;
                    // The threshold is in raw pixels, not dp. A root of 2200 and a view of 1400
                    // give 800, counted as the keyboard shown; a difference of 120 is not.
                    if (heightDiff > 300) { // if more than 300 pixels, its probably a keyboard...
                        isShow = true;
                    }
                    // Callbacks fire only on a change, so two layouts in a row with the keyboard
                    // open call onComplete once.
                    if (isShow != isShowKey) {
                        isShowKey = isShow;
                        if (isShowKey) {
                            if (listener != null)
                                listener.onComplete();

                            // The height is saved and reported only when it is above 150 dp in
                            // pixels and a listener exists. Saving needs preferenceManager, which
                            // onAttach sets.
                            if (heightButton > CommonUtil.dpToPx(attachedContext, 150)) {
                                if (listener != null) {
                                    preferenceManager.saveKeyboardHeight(rootView.getContext(), heightButton);
                                    listener.onFailed(heightButton);
                                }
                            }
                        } else {
                            if (listener != null) {
                                // A closed keyboard is reported through onStart.
                                listener.onStart();
                            }
                        }
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    /**
     * Hook for resumes after the first one; empty by default.
     */
    protected void doResume() {

    }


    @Override
    public void onResume() {
        super.onResume();
        // While the app is restarting nothing runs, and isFirstResume stays true, so initProcess
        // waits for a later resume.
        if (CommonApplication.isRestarting)
            return;
        if (isFirstResume) {
            isFirstResume = false;
            Bundle param = getArguments();
            initProcess(param);
        }
        else {
            // ChatUserFragment instances always get doResume. Other pages get it only when the
            // activity reports them as its current page, so a page hidden under another skips it.
            if (this instanceof ChatUserFragment) {
                doResume();
            }
            else if (getActivity2().getCurrentPage() == this) {
                doResume();
            }
        }
    }

    /**
     * The channel must be non-null; its hash from SendbirdManager picks one of the three paths
     * below.
     */
    protected void processRequestChannelSymmetricHashData(@NonNull final GroupChannel channel) {

        String symmetericSn = sendbirdManager.getSymmetricHash(channel);

        // With no hash, the chat room opens with only the token and the channel URL.
        if (TextUtils.isEmpty(symmetericSn)) {
            LogHelper.markStart("requestSysmmetricHashData");
            MessengerNavigator.openChatRoom(getActivity2(), AppPaths.getToken(this.attachedContext), channel.getUrl());
        }
        else {
            // If a hash is present but SboxManager does not know it, a one-item list pairing the
            // channel URL with the hash is sent as a JSON array string.
            if (!SboxManager.getInstance().hasChannel(symmetericSn)) {

                ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
                data.add(setDataHashMap(channel.getUrl(), symmetericSn));

                LogHelper.markStart("requestSysmmetricHashData");
                MessengerNavigator.openChatRoomEncoded(getActivity2(), AppPaths.getToken(this.attachedContext), reqSymmetricList(data));

            }
            else {
                // If the hash is known locally, request data is built and sent through
                // apiController. By default that opens the page named by the code, through
                // onBundleEvent.
                Bundle requestData = ChatUserFragment.makeRequestData(channel.getUrl(), channel.getCustomType(), true);
                apiController.onBundleEvent("C061997", requestData);
            }
        }
    }

    protected String reqSymmetricList(ArrayList<HashMap<String, String>> data) {
        // Overridable; by default the list of string maps becomes a JSON array through JsonHelper.
        return JsonHelper.toJsonArray(data).toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard keeps clear() away from a container that was already disposed.
        if (disposables != null && !disposables.isDisposed()) {
            // clear() keeps the container usable when the view is created again
            disposables.clear();
        }
        Timber.d("setEvents onDestroyView ");
        // Tells subclasses they must bind their channel handler again for the next view.
        isBindChannelHandler = false;
    }

    protected HashMap<String, String> setDataHashMap(String channelUrl, String keySnHash) {
        // Builds one list entry for reqSymmetricList, under the keys channelUrl and keySnHash.
        final HashMap<String, String> data = new HashMap<>();
        data.put("channelUrl", channelUrl);
        data.put("keySnHash", keySnHash);
        return data;
    }

    public void funcitonSelf(String name, String result) {
    }

    protected void showKeyboard(final View v) {
        try {
            // Focus comes first because the input method shows for the focused view. Failures,
            // such as a null view, are ignored.
            v.requestFocus();
            InputMethodManager imm = (InputMethodManager)attachedContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, 0);

        } catch (Exception edt) {

        }
    }

    public final void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager)attachedContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the decor view's window token, so it works whichever view has focus. A
            // non-Activity context throws, and that is ignored.
            imm.hideSoftInputFromWindow(((Activity)this.attachedContext).getWindow().getDecorView().getRootView().getWindowToken(), 0);
        }
        catch (Exception ex) {

        }
    }

    public void onStartPage() {

    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onUpdateActivity(final String intent, final boolean isForward, final View v) {
    }

    public void setHeaderFragment(final String current, final String title, final JSONObject result, final String next, final String requestCode) {
    }

    public void setPageId(String pageName) {
        // pageId is the BaseFragment field; hasCachingOb looks cached content up under it.
        this.pageId = pageName;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onViewCreated and onResume, so the managers are ready by the time
        // initProcess uses them.
        this.userManager = FriendListManager.getInstance();
        // Both controllers point back at this fragment, whose methods then forward to the
        // activity.
        this.dialogController = this;
        this.apiController = this;
        this.sendbirdManager = SendbirdManager.getInstance();
        this.preferenceManager = MessengerPrefs.getInstance();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view resets the first-resume flag so initProcess runs for it, and subscribes to
        // the bus again after onDestroyView cleared the last subscription.
        isFirstResume = true;
        setEvents();
    }


    public ChatEventListener getApiController() {
        // Returns this fragment even if the apiController field has been reassigned.
        return this;
    }

    @Override
    public ChatEventListener getChatEventListener() {
        return this;
    }

    @Override
    public FriendListManager getFriendListManager() {
        // Null until onAttach has run.
        return userManager;
    }

    @Override
    public DialogController getDialogController() {
        return this;
    }

    public FriendListManager getUserManager() {
        return userManager;
    }

    @Override
    public SendbirdManager getSendbirdManager() {
        return sendbirdManager;
    }

    @Override
    public void onIntentReady(Intent intent, String callBRequestCode) {

    }

    @Override
    public void show2() {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).show2();
        }
    }

    @Override
    public void dismiss2() {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).dismiss2();
        }
    }

    @Override
    public void showSingleButtonDialog(String title, String message, DialogInterface.OnClickListener okListener) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showSingleButtonDialog(title, message, okListener);
        }
    }

    @Override
    public void showDialogProgress() {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).showDialogProgress();
        }
    }

    @Override
    public void dismissDialogProgress() {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).dismissDialogProgress();
        }
    }

    @Override
    public void applyBuilder(BaseDialogBuilder builder) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).applyBuilder(builder);
        }
    }

    @Override
    public void applyBuilderCancelable(BaseDialogBuilder builder, boolean isCancelable) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).applyBuilderCancelable(builder, isCancelable);
        }
    }

    @Override
    public void applyBuilderDismissable(BaseDialogBuilder builder, boolean isCanceledTouchOutside) {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).applyBuilderDismissable(builder, isCanceledTouchOutside);
        }
    }

    @Override
    public boolean isVisible2() {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            // With no controlling activity, this reports false.
            return ((DialogController) activity).isVisible2();
        }
        return false;
    }

    @Override
    public void reset() {
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof DialogController) {
            ((DialogController) activity).reset();
        }
    }

    @Override
    public void onReset() {
        // Marks the page as finishing, then pops it off the activity's page stack.
        this.isFinishing = true;
        getActivity2().popPage();
    }

    @Override
    public void finishPage() {
        // Sets the same flag, then asks the activity to finish the page.
        this.isFinishing = true;
        getActivity2().finishPage();
    }


    @Override
    public void onBundleEvent(String link, Bundle bundleData) {
        this.onPreStartPage();
        // Opens the page named by link, with bundleData as the intent parameters and no params or
        // result code.
        getActivity2().openPage(link, null, null, bundleData);
    }

    @Override
    public void onBundleUpdate(String link, Bundle bundleData) {
        this.onPreStartPage();
        // Takes the same arguments as onBundleEvent but replaces the current page instead of
        // opening a new one.
        getActivity2().replacePage(link, null, null, bundleData);
    }

    protected void onPreStartPage() {

    }

    @Override
    public void onBatchEvent(int i, SelectionListener iShareListener, @NonNull String... values) {
        // Forwards only when the activity is a ChatEventListener; the values pass through as
        // given.
        Activity activity = (Activity)this.attachedContext;
        if (activity != null && activity instanceof ChatEventListener) {
            ((ChatEventListener)activity).onBatchEvent(i, iShareListener, values);
        }
    }

    /**
     * True when CachingUtil holds a cached content object for this page; HandMainActivity then
     * skips the fade-out of its back surface.
     */
    public boolean hasCachingOb() {
        return CachingUtil.m_mapContent.containsKey(getPageId());
    }

    protected boolean isFinishing() {
        // True once any finish, result or reset call has run on this instance.
        return this.isFinishing;
    }

    protected static String encodeParam(String value) {
        try {
            // String.valueOf turns null into "null", which is encoded as it is. Spaces become "+",
            // so "a b&c" gives "a+b%26c".
            return URLEncoder.encode(String.valueOf(value), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this empty-string fallback is not
            // expected to run.
            return "";
        }
    }
}
