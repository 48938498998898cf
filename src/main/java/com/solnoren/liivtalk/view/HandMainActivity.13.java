package com.solnoren.liivtalk.view;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialog;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.fragment.ChooseChatListFragment;
import com.solnoren.liivtalk.messenger.fragment.ChooseCompanyFragment;
import com.solnoren.liivtalk.messenger.fragment.ChooseFriendFragment;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.HybridWebFragment;
import unnamed.HybridWebFragment2;
import unnamed.LogHelper;
import unnamed.MessageSyncRelay;
import unnamed.MessengerNavigator;
import unnamed.CommonUtil;
import unnamed.StateListener;

public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {
    private String callbackId2;
    private HybridWebFragment2 hybridFragment;
    private BaseDialog activeDialog;

    private String lastTag = "";
    private String lastPath = "";
    int notiType;

    private ChatBotResMessage chatBotMessage;
    private String lastQuery = "";
    public static final String TAG;


    /**
     * 채널 전송 정보를 보관하고 생성된 경로로 화면을 이동한다.
     * @param callbackId 웹인터페이스 콜백ID
     */
    public void handleShowMessage(String targetUrl, String pushData, String channelPath, String callbackId){
        this.callbackId2 = callbackId;
        this.lastTag = pushData;
        this.lastPath = channelPath;

        // lastQuery is replaced only when a channel path is given; otherwise the earlier value
        // stays.
        if (channelPath != null && channelPath.length() > 0) {
            lastQuery = targetUrl;
        }

        String path = buildQueryParams(targetUrl, 0);

        if (!TextUtils.isEmpty(path)) {
            notiType = 5;
            // 전달된 URL을 화면이동한다.
            MessengerNavigator.openRawPage(getActivity2(), path);
        }
    }

    public void handleJsonMessage(String targetUrl, String pushData, String callbackId){
        this.callbackId2 = callbackId;
        this.lastPath = pushData;
        int position = 0;

        try {
            JSONArray jsonArray = new JSONArray(targetUrl);
            // For an array with more than one element the last index is used, e.g. 3 elements give
            // position 2. A single element, an empty array or text that is not a JSON array keeps
            // position 0.
            if (jsonArray.length() > 1) {
                position = jsonArray.length() - 1;
            }
        } catch (JSONException e) {
        }

        String path = buildQueryParams(targetUrl, position);
        if (!TextUtils.isEmpty(path)) {
            notiType = 6;
            // 전달된 URL을 화면이동한다.
            MessengerNavigator.openRawPage(getActivity2(), path);
        }
    }

    public void dismissSendNotificationDialog() {
        // Dismisses only a dialog that is still showing, so repeated calls are harmless.
        if (activeDialog != null && activeDialog.isShowing()) {
            LogHelper.logDebug("dismissSendNotificationMenuDialog");
            activeDialog.dismiss();
        }
    }

    /**
     * 웹인터페이스콜백 결과 전달
     * @param isOk 성공/실패 여부
     */
    public void sendWebInterfaceResult(boolean isOk) {
        if (callbackId2 != null) {
            try {
                LogHelper.logDebug("sendResultToWebInterface");
                String callbackString;
                if (isOk) {
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.OK, "").toSuccessCallbackString(callbackId2);
                    hybridFragment.getWebView().loadUrl("javascript:" + callbackString);
                } else {
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.ERROR, "").toErrorCallbackString(callbackId2);
                    hybridFragment.getWebView().loadUrl("javascript:" + callbackString);
                }
            } catch (Exception ex) {}
            // The id is cleared even when loadUrl throws, so each web callback gets at most one
            // answer and later calls do nothing until a new id is stored.
            callbackId2 = null;
        }
    }

    public void sendWebInterfaceResultTo(HybridWebFragment hybridWebView, boolean isOk) {
        if (callbackId2 != null) {
            try {
                LogHelper.logDebug("sendResultToWebInterface");
                String callbackString;
                if (isOk) {
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.OK, "").toSuccessCallbackString(callbackId2);
                    hybridWebView.getWebView().loadUrl("javascript:" + callbackString);
                } else {
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.ERROR, "").toErrorCallbackString(callbackId2);
                    hybridWebView.getWebView().loadUrl("javascript:" + callbackString);
                }
            } catch (Exception ex) {}
            callbackId2 = null;
        }
    }

    public void sendWebInterfaceResultWithMessage(HybridWebFragment hybridWebView, boolean isOk, String message) {
        if (callbackId2 != null) {
            try {
                LogHelper.logDebug("sendResultToWebInterface");
                String callbackString;
                if (isOk) {
                    // The message is passed only on success; the error callback always carries an
                    // empty message.
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.OK, message).toSuccessCallbackString(callbackId2);
                    hybridWebView.getWebView().loadUrl("javascript:" + callbackString);
                } else {
                    callbackString = new WebinterfaceResult(WebinterfaceResult.Status.ERROR, "").toErrorCallbackString(callbackId2);
                    hybridWebView.getWebView().loadUrl("javascript:" + callbackString);
                }
            } catch (Exception ex) {}
            callbackId2 = null;
        }
    }

    public void handleUriPageAction(Uri uri, int position) {
        String query = uri.getQueryParameter("page");

        Set<String> names = uri.getQueryParameterNames();
        String delimiter = "";
        // Rebuilds the query as name=value pairs joined by "&", including "page". Repeated names
        // appear once with their first value, and values are added as decoded by Uri.
        for (String name : names) {
            if (!TextUtils.isEmpty(delimiter)) {
                delimiter = delimiter + "&";
            }
            delimiter = delimiter + name + "=" + uri.getQueryParameter(name);
        }

        // A negative position leaves out sendMethod. With no query parameters the result starts
        // with "&", e.g. "&sendMethod=0".
        if (position >= 0) {
            delimiter = delimiter + "&sendMethod=" + position;
        }

        MessengerNavigator.openPageWithParams(getActivity2(), query, delimiter);
    }

    /**
     * 챗봇메시지처리
     */
    public void handleChatBotMessage(ChatBotResMessage chatbotMsg, int pos, boolean mdmSuccess){
        // 전달한 chatBot msg유지
        this.chatBotMessage = chatbotMsg;

        if (chatbotMsg != null) {
            Bundle parameter;

            // Cases 0 to 2 break out to reset() below; cases 3 to 6 and any other value return
            // early, so reset() runs only after a chat list, friend or company choice.
            switch (pos) {
                case 0:     // 채팅목록 선택
                    if (TextUtils.isEmpty(chatbotMsg.rawNotiMsgStr)) {
                        LogHelper.logDebug(getString(R.string.not_receive_notification_message));
                    } else {
                        parameter = ChooseChatListFragment.makeRequestDataCallBackString("forSendNoti", mdmSuccess);
                        onBundleUpdate("C056598", parameter);
                    }
                    break;
                case 1:     // 개인친구 선택
                    if (TextUtils.isEmpty(chatbotMsg.rawNotiMsgStr)) {
                        LogHelper.logDebug(getString(R.string.not_receive_notification_message));
                    } else {
                        parameter = ChooseFriendFragment.makeRequestDataCallBackString("forSendNoti", true, mdmSuccess);
                        onBundleUpdate("C049601", parameter);
                    }
                    break;
                case 2:     // 단체친구 선택
                    if (TextUtils.isEmpty(chatbotMsg.rawNotiMsgStr)) {
                        LogHelper.logDebug(getString(R.string.not_receive_notification_message));
                    } else {
                        parameter = ChooseCompanyFragment.makeRequestDataCallBackString("forSendNoti", true, mdmSuccess);
                        onBundleUpdate("C049821", parameter);
                    }
                    break;
                case 3:     // 카카오 발송
                    // 링크주소, 링크텍스트, 이미지, 메시지가 모두 없으면 전송하지 않음
                    if (!TextUtils.isEmpty(chatbotMsg.kakaoWebLinkUrl)
                            || !TextUtils.isEmpty(chatbotMsg.kakaoWebLinkTxt)
                            || chatbotMsg.kakaoNotiImgContents != null
                            || !TextUtils.isEmpty(chatbotMsg.message)) {

                        // Image fields stay empty strings when no image is attached, so
                        // sendKakaoLink never gets null for them.
                        String imgUrl = "";
                        String imgWidth = "";
                        String imgHeight = "";
                        if (chatbotMsg.kakaoNotiImgContents != null) {
                            imgUrl = chatbotMsg.kakaoNotiImgContents.imgUrl;
                            imgWidth = chatbotMsg.kakaoNotiImgContents.imgWidth;
                            imgHeight = chatbotMsg.kakaoNotiImgContents.imgHeight;
                        }

                        sendKakaoLink(chatbotMsg.kakaoWebLinkUrl, chatbotMsg.kakaoWebLinkTxt
                                , chatbotMsg.kakaoMessage, imgUrl, imgWidth, imgHeight
                                , chatbotMsg.kakaoBtnName, chatbotMsg.kakaoParams);
                    } else {
                        LogHelper.logDebug(getString(R.string.not_receive_notification_message));
                    }
                    return;
                case 4:     // SMS 발송
                    if (!TextUtils.isEmpty(chatbotMsg.smsMsg)) {
                        shareTextBySms(chatbotMsg.smsMsg);
                    } else {
                        LogHelper.logDebug(getString(R.string.not_receive_notification_message));
                    }
                    return;
                case 5:
                    JSONObject data = new JSONObject();

                    try {
                        // lastTag from handleShowMessage becomes the channel id list, and it is
                        // cleared after one use.
                        data.put("channelIds", lastTag);
                        sendChannelPush(data, null);
                    } catch (JSONException ignored) {}

                    lastTag = "";
                    return;
                case 6:
                    JSONObject data2 = new JSONObject();

                    try {
                        String path = lastPath;
                        if (!TextUtils.isEmpty(path) && path.length() > 0 && path.endsWith("/")) {
                            // A trailing "/" on the stored path sets notiType to 2, which
                            // sendToChannelList turns into the whitelist flag; the slash is then
                            // cut off, so "abc/" is sent as "abc".
                            notiType = 2;
                            path = lastPath.substring(0, lastPath.length()-1);
                        }
                        data2.put("channelIds", path);
                        sendToChannelList(data2, null);
                    } catch (JSONException ignored) {}

                    lastTag = "";
                    // Both stored values are cleared so a later case 5 or 6 cannot reuse them.
                    lastPath = "";
                    return;
                default:
                    return;
            }
            reset();
        }
    }

    public void appendSendMoneyNotification(String code, String data) {
        String message;

        try {
            JSONArray list = new JSONArray(data);
            if (list.length() == 0) {
                return;
            }
            // Only the first entry is used; a missing name or amount becomes an empty string
            // through optString.
            JSONObject item = list.optJSONObject(0);
            if (item == null) {
                return;
            }
            String name = item.optString("rcvName");
            String amount = item.optString("strRegAmt");
            // Code "2" builds a cancel request; any other code builds a send request.
            if ("2".equals(code)) {
                message = name + "에게 " + amount + "원 보내기 취소해줘";
            } else {
                message = name + "에게 " + amount + "원 보내줘";
            }
        } catch (JSONException ex) {
            LogHelper.logDebugWithTag(TAG, "actionSendMoneyBotNotification:" + ex.getMessage());
            return;
        }

        List<Fragment> fragments = fragmentManager.getFragments();
        // Only the first ChatBotFragment gets the message; if none is attached the message is
        // dropped.
        for (Fragment fragment : fragments) {
            if (fragment instanceof ChatBotFragment) {
                ((ChatBotFragment) fragment).appendMessageWithSendMoney(message);
                break;
            }
        }
    }


    public void sendChannelPush(JSONObject data, StateListener listener) {
        // chatBotMessage is read without a null check, so this must run only after
        // handleChatBotMessage has stored a non-null message. Nothing is sent when rawNotiMsgStr
        // is empty.
        if (!TextUtils.isEmpty(chatBotMessage.rawNotiMsgStr)) {

            String messageTitle;
            String pushMessage;

            messageTitle = chatBotMessage.rawNotiMsgStr;
            pushMessage = chatBotMessage.pushMsg;

            MessageSyncRelay.connectAndSync(this, this, data, pushMessage, messageTitle,
                    new DialogSelectionResultListener(listener));
        }
    }

    public void sendToChannelList(JSONObject data, StateListener listener) {
        // notiType is set to 5 by handleShowMessage, 6 by handleJsonMessage and 2 by case 6 of
        // handleChatBotMessage; only 2 enables the whitelist.
        boolean isWhiteListEnabled = (notiType == 2) ? true : false;
        if (!TextUtils.isEmpty(chatBotMessage.rawNotiMsgStr)) {
            String channelIds = data.optString("channelIds");
            List<String> channelIdList = CommonUtil.splitToList(channelIds);
            // An empty id list shows an error and opens no dialog.
            if (channelIdList.size() < 1) {
                showConfirmMessage(getString(R.string.msg_error_not_current_available));
                return;
            }

            // The ids are copied into a new list before being handed to the dialog.
            List<String> channelList = new ArrayList<>();
            for (String channelId : channelIdList) {
                channelList.add(channelId);
            }

            String title = chatBotMessage.rawNotiMsgStr;
            String message = chatBotMessage.pushMsg;

            showSelectionDialog(channelList, message, title, isWhiteListEnabled, listener, true);
        }
    }

}
