package com.solnoren.liivtalk.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.adapter.VHChatListHeaderAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChatListFragment;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.webinterface.Secure;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.AccountInfo;
import unnamed.BottomFragment;
import unnamed.DateUtils;
import unnamed.FriendListManager;
import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.NotificationHelper2;
import unnamed.RxBus;

public class HandMainActivity extends AccountManagerActivity
        implements
        CommonApplication.AppEventListener {
    public static final String TAG = HandMainActivity.class.getSimpleName();
    Context context = null;

    private AccountInfo dialog2;
    private boolean pendingRefresh = true;

    BottomFragment bottomFragment;
    private String lastKey; // key of the last requested dialog

    CompositeDisposable disposables = new CompositeDisposable();

    public ArrayList<VHChatListHeaderAdapter.$ChatMainChildItem> chatListHeaderItems = null;

    private String channelCode = null;
    private Bundle channelArgs = null;
    private String channelId = null;
    private Bundle channelExtras = null;
    private boolean pendingFlag2 = false;

    private void sendPinCertResult(JSONObject jsonObject, boolean isDereg) {

        String pinCertNo = null;
        boolean isSuccess = false;
        try {
            if (jsonObject.has("msg")) {
                JSONObject msg = jsonObject.getJSONObject("msg");

                if (msg.has("servicedata")) {
                    JSONObject serviceData = msg.getJSONObject("servicedata");
                    if (isDereg) {

                        // A deregistration counts as successful only when resultCode is exactly
                        // "0000".
                        if (serviceData.has("resultCode") && serviceData.getString("resultCode").equals("0000")) {
                            isSuccess = true;
                        }
                    } else {
                        // For registration, the presence of pinCertNo alone marks success.
                        if (serviceData.has("pinCertNo")) {
                            pinCertNo = serviceData.getString("pinCertNo");
                            isSuccess = true;

                        }
                    }

                }
            }
        } catch (JSONException e) {
            pinCertNo = null;
            isSuccess = false;
        }

        // If the expected fields are missing or parsing fails, isSuccess stays false and no
        // callback of any kind is sent to the page.
        if (isSuccess) {
            if (isDereg) {
                LogHelper.logInfoWithTag(TAG, "checkPwdSuccess isDereg " );
            } else {
                WebinterfaceResult result;
                if (pinCertNo != null) {
                    JSONObject jsonObjectMsg = new JSONObject();
                    try {
                        jsonObjectMsg.put("pinCertNo", pinCertNo);
                    } catch (JSONException ignored) {
                    }

                    result = new WebinterfaceResult(WebinterfaceResult.$Status.OK, jsonObjectMsg);
                    Secure.liivMoneyWebview.loadUrl("javascript:" + result.toSuccessCallbackString(Secure.liivMoneyCallbackId));
                } else {
                    result = new WebinterfaceResult(WebinterfaceResult.$Status.ERROR, "error");
                    Secure.liivMoneyWebview.loadUrl("javascript:" + result.toErrorCallbackString(Secure.liivMoneyCallbackId));
                }
                // Both static fields are cleared once a result has been delivered, so a later
                // result cannot reach the same page callback.
                Secure.liivMoneyWebview = null;
                Secure.liivMoneyCallbackId = null;
            }
        }
    }
    // Returns true only when the same key is requested again while the dialog is showing.
    private boolean setKeyIfChanged(String newKey)
    {
        // TextUtils.equals treats two nulls as equal, so a null key repeated while the dialog
        // shows also counts as the same key.
        boolean isSameKey = TextUtils.equals(lastKey, newKey);
        if (dialog2 == null || !dialog2.isShowing())
        {
            isSameKey = false;
        }

        // The key is recorded on every call, even when this call returns false.
        lastKey = newKey;
        return isSameKey;
    }

    private void checkSyncFriendList(boolean firstTry) {

        // On the first try, both stored values are reset to 0 before the connection state is
        // checked.
        if (firstTry) {
            MessengerPrefs.getInstance().setLongC(this, 0L);
            MessengerPrefs.getInstance().setLongD(context, 0L);
        }

        LogHelper.logDebugWithTag(TAG, "[checkSyncFriendList] SendbirdManager isConnected : " + SendbirdManager.getInstance().isConnected());

        // When already connected, only the first try opens the pending page. Otherwise a
        // connection is started, tagged "first" only on the first try.
        if (SendbirdManager.getInstance().isConnected()) {
            if (firstTry) {
                hideProgressBar();

                startPage(channelCode, channelArgs, channelId, channelExtras, pendingFlag2);
            }
        } else {
            SendbirdManager.getInstance().connectUser(FriendListManager.getInstance().getMyUser(), firstTry ? "first" : null);
        }
    }

    private void makeChatMainObject(String responseBody, String imgStatus) {
        if (chatListHeaderItems == null) {
            chatListHeaderItems = new ArrayList<>();
        } else {
            chatListHeaderItems.clear();;
        }

        try {
            JSONObject rootObject = new JSONObject(responseBody);

            Iterator<String> keys = rootObject.keys();

            while(keys.hasNext()) {
                String key = keys.next().toString();
                // getJSONObject and getString throw on a malformed child. That drops the whole
                // header set, not just that entry.
                JSONObject childObject = rootObject.getJSONObject(key);

                String title = childObject.getString("title");
                String image = childObject.getString("image");
                JSONArray contents = childObject.getJSONArray("contents");

                // 루프 돌면서 이제 조건에 따라 Load 된 녀석만 계산 하자
                boolean isImgLoaded = true;
                // The image field is a comma-separated list. An entry is kept only when every
                // listed image is already cached, so with "a.png, b.png" both must load. trim
                // removes the spaces after commas.
                for (String element : image.split(","))
                {
                    byte[] imgData= CachingUtil.LoadBinaryResource(context, element.trim());
                    if (imgData == null)
                    {
                        isImgLoaded = false;
                        break;
                    }
                }
                // LOAD 가 되어 있을경우만 데이터 추가해 준다.
                if ( isImgLoaded) {
                    VHChatListHeaderAdapter.$ChatMainChildItem newData =
                            new VHChatListHeaderAdapter.$ChatMainChildItem(key,
                            title,
                            image,
                            contents,
                            childObject);
                    chatListHeaderItems.add(newData);
                }
            }

            // 사이즈가 없으면 null 처리하자
            if (chatListHeaderItems.size() == 0) {
                // An empty result becomes null rather than an empty list, so fragments see the
                // same value as after a parse error.
                chatListHeaderItems = null;
            } else {
                // The displayed order comes from the item's own ordering, not from the JSON key
                // order.
                Collections.sort(chatListHeaderItems);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // 에러 발생하면 일단 비워버리자 잘못된 파싱된 데이터는 화면에 보여주지 않음
            chatListHeaderItems = null;
            LogHelper.logError(TAG, "___ makeChatMainObject for( JSONException )", e);
        } catch (Exception e) {
            e.printStackTrace();
            // 에러 발생하면 일단 비워버리자 잘못된 파싱된 데이터는 화면에 보여주지 않음
            chatListHeaderItems = null;
            LogHelper.logError(TAG, "___ makeChatMainObject for( Exception )", e);
        }

        // This runs on every path, including errors, so visible fragments always receive the
        // latest value, which may be null.
        updateChatListFragments();
    }

    private void updateChatListFragments()
    {
        // Fragment List get
        java.util.List<Fragment> fragmentList = fragmentManager.getFragments();
        for(Fragment fragment : fragmentList)
        {
            // Only ChatListFragments visible at this moment get the new header. Hidden ones keep
            // their previous data.
            if(fragment.isVisible() && fragment instanceof ChatListFragment)
            {
                ChatListFragment chatListFragment = (ChatListFragment) fragment;
                chatListFragment.setAdapterHeaderInfo(chatListHeaderItems);
            }
        }
    }

    final void showErrorMessage(String content) {
        content = context.getString(R.string.fail_page_loading) + " ["
                + content + "]";
        final String finalContent = content;
        // The message is built on the calling thread, and the alert is posted to the UI thread, so
        // this may be called from a background thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                showAlertDialog(finalContent);
            }
        });
    }

    private void subscribeOnMainThread() {
        // Events are delivered on the main thread and ignored. The subscription is kept in
        // disposables.
        disposables.add(
                RxBus.getInstance().getEvents().observeOn(AndroidSchedulers.mainThread()).subscribe((event) -> {
                }, Throwable::printStackTrace));
    }

    // Stores when the tooltip may show again and which tooltip was closed, then hides it.
    final void saveTooltipHideState() {
        pendingRefresh = false;
        BottomFragment bottomFragment = this.bottomFragment;
        if (bottomFragment != null) {
            // Hide hours of 0 or -2 store "0". -1 uses a fixed offset from now. Any other value is
            // converted from hours to milliseconds, so 24 gives now plus 86,400,000 ms.
            savePreference("tooltipHideDate",
                    bottomFragment.getHideHours() != 0 && this.bottomFragment.getHideHours() != -2
                    ? DateUtils.formatDate(this.bottomFragment.getHideHours() == -1
                    ? new Date(System.currentTimeMillis() + 1094004736L)
                    : new Date(System.currentTimeMillis()
                    + this.bottomFragment.getHideHours() * 60 * 60 * 1000)) : "0");
            savePreference("tooltipId", this.bottomFragment.getTooltipId());
        }
        // The hide is delayed 1000 ms and happens even when there is no bottom fragment.
        hideTooltipAfter(1000L);
    }

    private void showPendingNotification() {
        String title = getAppData().getNotificationTitle();
        String message = getAppData().getNotificationMessage();
        // An empty message means nothing is pending. The title may still be null.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        NotificationHelper2 notificationHelper = NotificationHelper2.getInstance(this);
        Intent intent = new Intent();
        notificationHelper.showNotification(title, message, intent, Integer.parseInt("99"), "99");
        // Both values are cleared after showing, so the same notification is posted only once.
        getAppData().setNotificationTitle(null);
        getAppData().setNotificationMessage(null);
    }
}
