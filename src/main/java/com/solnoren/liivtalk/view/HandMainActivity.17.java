package com.solnoren.liivtalk.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.activity.AppToAppLauncherActivity;
import com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.UserModel;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.SendBirdException;
import io.reactivex.disposables.CompositeDisposable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ReflectiveConfig;
import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.StringDecoder;
import unnamed.LocalBroadcastHelper;
import unnamed.DrawableUtil;
import unnamed.FriendListManager;
import unnamed.SboxManager;
import unnamed.UrlParamUtil;
import unnamed.PageCallbacks;
import unnamed.SelectionListener;
import unnamed.ChannelDatabase;

public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener    {

    public static final String TAG;

    Context context = null;
    private int permissionRequestCode;
    RelativeLayout backSurface;
    ContentObserver contactObserver = null;

    CompositeDisposable disposables = new CompositeDisposable();

    private SelectionListener activityHelper;

    private Bundle pendingBundle2 = null;

    @Override
    protected void onDestroy() {
        if(ReflectiveConfig.enabledSeptenary){
            SboxManager.getInstance().closeSession();
        }

        LocalBroadcastHelper.unregisterReceiver2(this, localReceiver);
        LogHelper.logDebugWithTag(TAG,"CONTACT - unreg ContactObserver");

        if(contactObserver != null) {
            getContentResolver().unregisterContentObserver(contactObserver);
        }

        if(!disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    /**
     * 현재 페이지의 Fragment가 키 이벤트를 먼저 처리할 수 있도록 onKeyDown 메소드를 Override하였습니다.
     *
     * @param keyCode key code
     * @param event KeyEvent object
     * @return true: 처리 완료, false: 기본처리
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 현재 페이지를 표현하는 Fragment를 가져옵니다.
        PageCallbacks callbacks = findActiveFragment();
        if (callbacks != null && callbacks instanceof MsgNativePageFragmentBase) {
            // 키 이벤트 대응이 가능한 Fragment 중의 하나라면...
            if (((MsgNativePageFragmentBase) callbacks).onKeyDown(keyCode, event)) {
                return true;
            }
        }

        // 부모가 실질적인 처리를 하도록 합니다.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogHelper.logDebugWithTag(TAG, "onNewIntent");
        if(intent == null) return;

        getCommonApplication().setNewLaunch(false);

        if(intent.hasExtra("from")) {
            String from = intent.getStringExtra("from");

            if("fromMobileWeb".equals(from)) {
                // 웹으로 부터 시작하였을 때
                Drawable backDrawable = getCommonApplication().getBackgroundDrawable();
                DrawableUtil.setBackgroundDrawableCompat(context, backSurface, backDrawable);
                backSurface.setVisibility(View.VISIBLE);

                String pageId = intent.getStringExtra("page_id");
                if(intent.hasExtra("productCode")) {
                    String productCode = intent.getStringExtra("productCode");
                    Bundle props = new Bundle();
                     props.putString("productCode", productCode);
                    startPageForHistoryClear(pageId, null, UrlParamUtil.bundleToQuery(props), null);

                } else {
                    startPageForHistoryClear(pageId, null, null, null);
                }

            } else if("fromCertLogin".equals(from) && intent.hasExtra("dest_page_id")) {
                String pageId = intent.getStringExtra("dest_page_id");
                onBundleEvent(pageId, pendingBundle2);
            } else if ("resetSimplePwd".equals(from)) {

                setSkipAuthFlag(false);

                Bundle props = new Bundle();
                props.putString("", "");
                startPageWithAuthCheck("", props, "", null);

            } else {
                if (NotificationLauncherActivity.FROM_CHAT_NOTIFICATION.equals(from)) {
                    String pageId = intent.getStringExtra("page_id");
                    String channelUrl = intent.getStringExtra("BK_channelUrl");
                    String customType = intent.getStringExtra("BK_customType");

                    Bundle requestData = null;
                    PageCallbacks callbacks = findActiveFragment();
                    boolean isCurrentChatUserFragment = (callbacks != null && callbacks instanceof ChatUserFragment) ? true : false;
                    if (isCurrentChatUserFragment) {
                        ((ChatUserFragment) callbacks).callInitProcess(ChatUserFragment.makeRequestData(channelUrl, customType, null));

                        return;
                    } else {
                        requestData = ChatUserFragment.makeRequestData(channelUrl, customType, null);
                    }
                    onBundleEvent(pageId, requestData);

                } else if (NotificationLauncherActivity.FROM_CHANNEL_NOTIFICATION.equals(from)) {
                    String pageId = intent.getStringExtra("page_id");
                    String channelUrl = intent.getStringExtra("BK_channelUrl");
                    Bundle requestData = null;
                    requestData = ChatUserFragment.makeRequestData(channelUrl);
                    onBundleEvent(pageId, requestData);

                } else if (NotificationLauncherActivity.FROM_CHATBOT_NOTIFICATION.equals(from)) {
                    String pageId = intent.getStringExtra("page_id");
                    String kbData = intent.getStringExtra(NotificationLauncherActivity.EXTRA_SHARP_COMMAND);

                    Bundle properties = null;
                    PageCallbacks callbackHandler = findActiveFragment();
                    boolean inChatbot = (callbackHandler != null && callbackHandler instanceof ChatBotFragment) ? true : false;
                    if(inChatbot) {
                        ((ChatBotFragment) callbackHandler).callInitProcess(ChatBotFragment.makeRequestDataSharpCommand(kbData));
                        return;
                    } else {
                        properties = ChatBotFragment.makeRequestDataSharpCommand(kbData);
                    }
                    onBundleEvent(pageId, properties);

                }else if (TextUtils.equals(from, "movePage")) {
                    String pageId = intent.getStringExtra("page_id");

                    UserModel myUser = FriendListManager.getInstance().getMyUser();
                    if(myUser == null) {
                        ChannelDatabase.getInstance().initialize(this);
                        String saveData = MessengerPrefs.getInstance().getStringQ(this);
                        if (!TextUtils.isEmpty(saveData)) {
                            try {
                                JSONObject json = new JSONObject(saveData);
                                FriendListManager.getInstance().saveMyUser(this, json);
                                myUser = FriendListManager.getInstance().getMyUser();
                            } catch (JSONException e) {
                            }
                        }
                    }
                    if(myUser != null) {

                        Bundle data = new Bundle();
                        String kbPin = myUser.getMberID();
                        data.putString("kbPin", kbPin);

                        startPageWithAuthCheck(pageId, null, UrlParamUtil.bundleToQuery(data), data);
                    }

                } else if (TextUtils.equals(from, AppToAppLauncherActivity.FROM_APP_TO_APP) ) {
                    String talkId = intent.getStringExtra(AppToAppLauncherActivity.EXTRA_TALK_ID);
                    String sendMessage = intent.getStringExtra(AppToAppLauncherActivity.EXTRA_SEND_MESSAGE);

                    if(!TextUtils.isEmpty(talkId)) {
                        final ArrayList<String> userIds = new ArrayList<>();
                        userIds.add(talkId);

                        showProgressBarNotCancelable();
                        SendbirdManager.createChannelWithUsers(userIds, new GroupChannel.GroupChannelCreateHandler() {
                            @Override
                            public void onResult(GroupChannel groupChannel, SendBirdException e) {
                                try {
                                    if (e != null) {    // Error.
                                        int code = (Integer) e.getClass()
                                                .getMethod(StringDecoder.decodeName(-1787179552, new byte[]{}, 1521859309,
                                                        1755313368, -48842897),
                                                        new Class[Integer.parseInt(StringDecoder.decodeString(2093909447,
                                                                new byte[]{}, 395277528)) > 1 ? 1 : 0])
                                                .invoke(e, new Object[Integer.parseInt(StringDecoder.decodeString(2093909447,
                                                        new byte[]{}, 395277528)) > 1 ? 1 : 0]);
                                        if (code == (Integer.parseInt(StringDecoder.decodeString(-1852258196, new byte[]{},
                                                -14499484)) > 400202 ? 400202 : 400201)) {
                                            Resources resources = getActivity2().getResources();
                                            int messageId = Integer.parseInt(StringDecoder.decodeKeyed(1833532354, -651939304,
                                                    -2095662791, new byte[]{})) > 2131755642
                                                    ? R.string.msg_dialog_choose_company_email_delect_chat
                                                    : R.string.msg_dialog_choose_company_email_delect;
                                            String methodName = StringDecoder.decodeKeyed(1192202299, 574513420, 1465753307,
                                                    new byte[]{});
                                            Class<?>[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeKeyed(
                                                    1745080095, -500663566, -1135976438, new byte[]{})) > 0 ? 1 : 0];
                                            parameterTypes[Integer.parseInt(StringDecoder.decodeString(2093909447, new byte[]{},
                                                    395277528)) > 1 ? 1 : 0] = int.class;
                                            Method method = resources.getClass().getMethod(methodName, parameterTypes);
                                            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeKeyed(1745080095,
                                                    -500663566, -1135976438, new byte[]{})) > 0 ? 1 : 0];
                                            args[Integer.parseInt(StringDecoder.decodeString(2093909447, new byte[]{},
                                                    395277528)) <= 1 ? 0 : 1] = messageId;
                                            String message = (String) method.invoke(resources, args);
                                            showConfirmMessage(message);
                                        } else {
                                            SendbirdManager.showSendBirdError(getActivity2(), e);
                                        }
                                    } else {

                                        PageCallbacks callbackHandler = findActiveFragment();
                                        int notInChat = Integer.parseInt(StringDecoder.decodeString(2093909447, new byte[]{},
                                                395277528)) > 1 ? 1 : 0;
                                        boolean inChat = (callbackHandler != null && callbackHandler instanceof ChatUserFragment
                                                ? Integer.parseInt(StringDecoder.decodeKeyed(1745080095, -500663566,
                                                -1135976438, new byte[]{})) > 0 ? 1 : 0
                                                : notInChat) != 0;

                                        if(inChat) {
                                            ((ChatUserFragment) callbackHandler).callInitProcess(ChatUserFragment.makeRequestData(
                                                    (String) groupChannel.getClass().getMethod(StringDecoder.decodeValue(1709486572,
                                                            -1057685785, new byte[]{}, 290019569, -790261834)).invoke(groupChannel),
                                                    sendMessage));
                                        } else {
                                            onBundleEvent(StringDecoder.decodeValue(397860754, 1120691883, new byte[]{},
                                                    -442826735, -1172069909),
                                                    ChatUserFragment.makeRequestData(
                                                    (String) groupChannel.getClass().getMethod(StringDecoder.decodeValue(1709486572,
                                                            -1057685785, new byte[]{}, 290019569, -790261834)).invoke(groupChannel),
                                                    sendMessage));
                                        }
                                    }

                                    hideProgressBar();
                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            }

                            // Rethrows any throwable without declaring it.
                            @SuppressWarnings("unchecked")
                            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                                throw (T) thrown;
                            }
                        });
                    }
                }
            }

        } else {
            Bundle extras = intent.getExtras();
            LogHelper.logDebugWithTag(TAG, "extras : " + extras);

            this.handleIncomingBundle(extras);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((CommonApplication)getApplicationContext()).setInForeground(false);
        launchPeqWithSession();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == permissionRequestCode && permissionRequestCode != 0) {
            if (permissions != null && permissions.length > 0) {
                int i = 0;
                for (int result : grantResults) {
                    // Logged through Timber, looked up by reflection
                    try {
                        Class.forName("timber.log.Timber").getMethod("", String.class, Object[].class)
                                .invoke(null, "Permission : " + permissions[i] + " " + result, new Object[0]);
                    } catch (ReflectiveOperationException e) {
                        throw sneakyThrow(e);
                    }
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        this.activityHelper.onSelected(permissions[i]);
                        return;
                    }
                    i++;
                }
            }
            this.activityHelper.onCancel();
            permissionRequestCode = 0;
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
