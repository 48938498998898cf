package com.solnoren.liivtalk.view;

import android.database.ContentObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.reactive.ContactManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.BaseWebFragment;
import unnamed.ChatEventListener;
import unnamed.DebugLog;
import unnamed.DialogController;
import unnamed.FriendListManager;
import unnamed.HybridWebFragment;
import unnamed.LogHelper;
import unnamed.StringDecoder;

public class HandMainActivity extends AccountManagerActivity
        implements CommonApplication.AppEventListener {

    public static final String TAG = HandMainActivity.class.getSimpleName();

    HybridWebFragment containerFragment;

    private BaseWebFragment.PageListener pageListener = null;
    private Fragment pendingFragment = null;
    private String pendingName;
    private boolean clearHistory;
    private String pageTitle;
    private BaseWebFragment pendingSession;
    private String pendingExtra;
    public static String callbackId;


    private Bundle deferredPageBundle = null;
    private Bundle deferredLinkBundle = null;


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (pageListener != null) {
            pageListener.navigateTo(pendingSession, pendingName, clearHistory, pageTitle);
            pageListener = null;
        } else if (pendingFragment != null) {
            replaceContainerFragment(pendingFragment, pendingName, pageTitle);
            pendingFragment = null;
        } else if (deferredPageBundle != null) {
            onBundleRestored(deferredPageBundle);
            deferredPageBundle = null;
        } else if (deferredLinkBundle != null) {
            onBundleReceived(deferredLinkBundle);
            deferredLinkBundle = null;
        }

        if (!TextUtils.isEmpty(callbackId)) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            boolean isAppLockStatusSetting = notificationManager.areNotificationsEnabled();

            if(isAppLockStatusSetting) {
                JSONObject dataObj = new JSONObject();

                String resultStr = "";
                try {
                    dataObj.put("alarmStatus", "");    
                    resultStr = "javascript:" + ( new WebinterfaceResult(WebinterfaceResult.Status.OK, dataObj.toString()).toSuccessCallbackString(callbackId) );
                } catch (JSONException e) {
                    DebugLog.logException(e);
                    StringBuilder callbackUrlScript = new StringBuilder();
                    callbackUrlScript.append("javascript:");
                    callbackUrlScript.append(new WebinterfaceResult(WebinterfaceResult.Status.ERROR).toErrorCallbackString(callbackId));
                    resultStr = callbackUrlScript.toString();    
                }

                LogHelper.logDebugWithTag(TAG, "appLockStatus - resultStr[" + resultStr + "]");

                WebView webView = containerFragment.getWebView();
                webView.loadUrl(resultStr);
            } else {
                JSONObject dataObj = new JSONObject();

                String resultStr = "";
                try {
                    dataObj.put("alarmStatus", "");    
                    resultStr = "javascript:" + ( new WebinterfaceResult(WebinterfaceResult.Status.OK, dataObj.toString()).toSuccessCallbackString(callbackId) );
                } catch (JSONException e) {
                    DebugLog.logException(e);
                    StringBuilder callbackUrlScript = new StringBuilder();
                    callbackUrlScript.append("javascript:");
                    callbackUrlScript.append(new WebinterfaceResult(WebinterfaceResult.Status.ERROR).toErrorCallbackString(callbackId));
                    resultStr = callbackUrlScript.toString();    
                }

                LogHelper.logDebugWithTag(TAG, "appLockStatus - resultStr[" + resultStr + "]");

                WebView webView = containerFragment.getWebView();
                webView.loadUrl(resultStr);
            }

            callbackId = null;
        }

        cancelTooltipTimer();

        LogHelper.logDebugWithTag(TAG, "CONTACT - reg ContactObserver");
        CommonApplication applicationContext = (CommonApplication) getApplicationContext();
        applicationContext.setContactObserverEnabled(true);
    }

    @Override
    public ChatEventListener getChatEventListener() {
        return this;
    }

    @Override
    public DialogController getDialogController() {
        return this;
    }


    @Override
    public FriendListManager getFriendListManager() {
        return FriendListManager.getInstance();
    }

    @Override
    public SendbirdManager getSendbirdManager() {
        return SendbirdManager.getInstance();
    }

    public void setPendingExtra(String pendingExtra) {
        this.pendingExtra = pendingExtra;
    }

    // Rethrows any throwable without wrapping it, bypassing checked-exception declarations.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public class ContactSyncObserver extends ContentObserver {


        public ContactSyncObserver() {
            super(null);
        }

        @Override
        public void onChange(boolean selfChange) {
            try {
                super.onChange(selfChange);
                LogHelper.logDebugWithTag(TAG, StringDecoder.decodeMessage(1361935741, new byte[]{}, -1240869862));

                if (!selfChange) {
                    if (FriendListManager.getInstance().getMyUser() != null) {
                        String talkId = FriendListManager.getInstance().getMyUser().getTalkId();

                        // The check on talkId is looked up and invoked by reflection.
                        Class<?> checkClass = Class.forName(StringDecoder.decodeClassName(-1919088108, -1395694592,
                                new byte[]{}, 748296598));
                        String checkMethodName = StringDecoder.decodeMethodName(239599203, new byte[]{}, -1692208587, 1783233384);
                        Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeCount(-386809013, -447718093, new byte[]{125})) > 0 ? 1
                                : 0];
                        parameterTypes[Integer.parseInt(StringDecoder.decodeIndex(1540592224, 409569013, 1159538998, new byte[]{-77}, 1954001689)) > 1 ? 1
                                : 0] = CharSequence.class;
                        Method checkMethod = checkClass.getMethod(checkMethodName, parameterTypes);
                        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeCount(-386809013, -447718093, new byte[]{125})) > 0 ? 1
                                : 0];
                        arguments[Integer.parseInt(StringDecoder.decodeIndex(1540592224, 409569013, 1159538998, new byte[]{-77}, 1954001689)) > 1 ? 1
                                : 0] = talkId;

                        if (!(Boolean) checkMethod.invoke(null, arguments) && SendbirdManager.getInstance().isConnected()) {
                            ContactManager.getInstance().asyncContactList(null, 0L,
                                    Integer.parseInt(StringDecoder.decodeIndex(1540592224, 409569013, 1159538998, new byte[]{-77}, 1954001689)) > 1,
                                    Integer.parseInt(StringDecoder.decodeCount(-386809013, -447718093, new byte[]{125})) > 0);
                        }
                    }
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public interface ReflectiveCallback {
        public void onResult(boolean isSuccess) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
    }

}
