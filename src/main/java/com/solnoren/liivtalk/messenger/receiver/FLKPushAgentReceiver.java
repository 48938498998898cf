/*
 * Handles broadcasts from the push agent by branching on the intent action. A registration
 * broadcast stores the new registration ID, and an agent-ready broadcast triggers registration. A
 * message broadcast is decoded and its template ID is mapped onto a notice category. The notice is
 * stored through saveNoticeData, shown or not through showNotification and postNotification, and
 * then refreshNotiUi updates counters and visible fragments. The category flag that saveNoticeData
 * sets is later read by FirebaseMessagingService when it counts the chat badge.
 */
package com.solnoren.liivtalk.messenger.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.flk.libpush.FLKPushAgentSender;
import com.flk.libpush.util.SharedPreference;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity;
import com.solnoren.liivtalk.messenger.fragment.ChatListFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatNotiFragment;
import com.solnoren.starpushlib.model.FLKPushMessage;
import com.solnoren.starpushlib.model.KBPushMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MessengerPrefs;
import unnamed.PreferenceStore;
import unnamed.DebugLog;
import unnamed.NotificationHelper;
import unnamed.DateFormatUtil;
import unnamed.CommonUtil;

public class FLKPushAgentReceiver extends BroadcastReceiver {


    // 내부 메소드 ///////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Noti 표시
     *
     * @param context
     * @param templateID
     * @param _message
     * @param noti_action
     * @param notiActionType
     */
    public static void showNotification(Context context, String templateID, String _message, int noti_action, String notiActionType) {

        //인텐트 생성
        Intent intent = new Intent(context, NotificationLauncherActivity.class);
        // The target page extra carries the mapped template ID (for example "C061480" for the
        // BUSY_NOTI category), and the launcher activity receives it when the notification is
        // tapped.
        intent.putExtra(NotificationLauncherActivity.targetPageKey, templateID);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent contentIntent = null;
        // Only the app-start action type opens the launcher. Any other or empty type gets a blank
        // intent, so the tap never delivers the template ID. The request code is the notification
        // ID, so each category keeps its own PendingIntent, and FLAG_UPDATE_CURRENT replaces only
        // that category's extras.
        if (!TextUtils.isEmpty(notiActionType) && KBPushMessage.PUSH_ACTION_TYPE.PUSH_ACTION_APPSTART.getCode().equals(notiActionType)) { //앱 시작
            contentIntent = PendingIntent.getActivity(context, noti_action, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        } else { //앱 시작이 아니면 빈 인텐트로 처리
            Intent blankintent = new Intent();
            contentIntent = PendingIntent.getActivity(context, noti_action, blankintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // The title is always the app name. The DEFAULT_ALL set here is cleared again in
        // postNotification below Android O.
        NotificationCompat.Builder notificationBuilder = NotificationHelper
                .buildNotification(context, context.getString(R.string.app_name), _message)
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setContentIntent(contentIntent);

        postNotification(context, noti_action, notificationBuilder);
    }


    /**
     * 받은 메시지를 pref 에 저장
     *
     * @param context
     * @param templateID
     * @param message
     * @param action
     * @param type
     */
    private void saveNoticeData(Context context, String templateID, String message, String action, String type) {

        // If no notice map is stored, or the stored text is not valid JSON, msgObj stays null and
        // a fresh object is created below, so any earlier entries are dropped.
        String savedMsg = PreferenceStore.getInstance(CommonApplication.getCurrentActivity()).getString("noticeData");
        JSONObject msgObj = null;
        if (!TextUtils.isEmpty(savedMsg)) {
            try {
                msgObj = new JSONObject(savedMsg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            String now = DateFormatUtil.nowTimestamp();
            // Each entry stores the receive timestamp, the text, an unread marker "N" and the
            // action value. The caller passes the mapped template ID as that action value.
            JSONObject saveObj = new JSONObject();
            saveObj.put("notiMsgRecvYms", now);
            saveObj.put("notiMsg", message);
            saveObj.put("notiMsgReadYn", "N");
            saveObj.put("notiAction", action);

            if (msgObj == null)
                msgObj = new JSONObject();

            // Entries are keyed by section key, so a new notice replaces the previous one for that
            // key and only the latest per section is kept. For example, a second BUSY_NOTI push
            // overwrites the "cnfsStoreNotiInfo" entry.
            msgObj.put(templateID, saveObj);
            PreferenceStore.getInstance(CommonApplication.getCurrentActivity()).putString(
                    "noticeData",
                    msgObj.toString());

            // Stores "Y" under the category name used as a suffix, such as "BUSY_NOTI".
            // FirebaseMessagingService checks the NOTI, BUSY_NOTI and DECREE_NOTI flags and adds
            // one to the chat badge when any of them is set.
            MessengerPrefs.getInstance().setStringWithSuffix(CommonApplication.getCurrentActivity(), type, "Y");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies alert behaviour according to the Android version and posts the notification under
     * noti_action, which is the per-category ID chosen in onReceive.
     */
    private static void postNotification(Context context, int noti_action, NotificationCompat.Builder notificationBuilder) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android O and later the builder keeps DEFAULT_ALL and playAlert is called in
        // addition. Below O, vibration and sound come only from the two settings checked below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.playAlert(context);
        } else {

            if (MessengerPrefs.getInstance().isFlagE(context)) {
                // Android reads this array as a wait followed by alternating on and off times:
                // wait 1 s, vibrate 1 s, pause 1 s, vibrate 1 s, pause 1 s.
                long[] pattern = {1000, 1000, 1000, 1000, 1000};
                notificationBuilder.setVibrate(pattern);
            }
            if (MessengerPrefs.getInstance().isFlagD(context)) {
                notificationBuilder.setSound(CommonUtil.getSoundUri(context, MessengerPrefs.getInstance().getStringA(context)));
            }
            // Clearing the defaults stops DEFAULT_ALL from overriding the custom vibration and
            // sound. With both settings off, the notification arrives silent and without
            // vibration.
            notificationBuilder.setDefaults(0);
        }
        // The ID is fixed per category, so a new notice replaces the one still shown for that
        // category. For example, every BUSY_NOTI push uses ID 2.
        notificationManager.notify(noti_action, notificationBuilder.build());
    }

    /**
     * Only the seven known category names bump a counter. Any other name skips straight to the
     * fragment refresh.
     */
    private void refreshNotiUi(String prefName) {
        if (TextUtils.equals("NOTI", prefName)) {
            CommonApplication.updateNotiCount(null, true);
        } else if (TextUtils.equals("BUSY_NOTI", prefName)) {
            CommonApplication.updateBusyNotiCount(null, true);
        } else if (TextUtils.equals("DECREE_NOTI", prefName)) {
            CommonApplication.updateDecreeNotiCount(null, true);
        } else if (TextUtils.equals("WISE_NOTI", prefName)) {
            CommonApplication.updateWiseNotiCount(null, true);
        } else if (TextUtils.equals("LNBZMG_NOTI", prefName)) {
            CommonApplication.updateLnbzMgNotiCount(null, true);
        } else if (TextUtils.equals("WORK_NOTI", prefName)) {
            CommonApplication.updateWorkNotiCount(null, true);
        } else if (TextUtils.equals("ITSM_NOTI", prefName)) {
            CommonApplication.updateItsmNotiCount(null, true);
        }

        // If the current activity is null or is not a CommonActivity, the cast or the call throws
        // and the refresh is skipped without any trace.
        try {
            CommonActivity activity = (CommonActivity) CommonApplication.getCurrentActivity();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            for (Fragment f : fragmentManager.getFragments()) {
                // Only visible fragments are refreshed; hidden ones are left as they are.
                if (f.isVisible()) {
                    if (f instanceof ChatListFragment) {
                        ((ChatListFragment) f).notifyDataSetChangedChatListAdapter();
                    } else if (f instanceof ChatNotiFragment) {
                        ((ChatNotiFragment) f).updatePageNotiPush();
                    }
                }
            }
        } catch (Exception e) {
            //do nothing!
        }
    }


    /**
     * Branches on the action string. If the intent has no action, getAction() returns null and the
     * first comparison throws.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 푸시 들어왔을때 동작을 구분한다.

        if (intent.getAction().equals("com.feelingk.pushagent.kbbank.RECEIVED_APP_REG_ID")) {
            // 등록 완료
            Uri uri = Uri.parse(intent.getDataString());
            // The ID comes from the "regid" query parameter of the intent's data URI. If the
            // parameter is absent, getQueryParameter yields null and that null is what gets
            // stored.
            String regId = uri.getQueryParameter("regid");

            // The previous ID has to be read before the put below overwrites it.
            String preregId = SharedPreference.getSharedPreference(context, "REGID");

            SharedPreference.putSharedPreference(context, "REGID", regId);
            if (!TextUtils.isEmpty(preregId)) {
                preregId.equals(regId);
            }
        } else if (intent.getAction().equals("com.feelingk.pushagent.kbbank.RECEIVED_APP_MSG_INFO")) {
            // Any failure in this branch is caught below, including a missing "msg" or "data" byte
            // array, and the message is dropped with only a stack trace.
            try {

                byte[] msgbuff = intent.getByteArrayExtra("msg");
                byte[] dataBuff = intent.getByteArrayExtra("data");

                String pushId = intent.getStringExtra("pushid");
                // Both byte arrays are decoded as UTF-8 before the FLKPushMessage is built.
                FLKPushMessage pushMessage = new FLKPushMessage(pushId, new String(msgbuff, "UTF-8"), new String(dataBuff, "UTF-8"));

                String message = pushMessage.getMessage();
                String art_id = pushMessage.getTemplateID();

                String noti_content = message;
                // These are the defaults for a template that no branch matches: ID 3, an empty
                // pushName and, below, pushFlag true. Such a message is shown under its raw
                // template ID with no save and no UI refresh.
                int iNotiId = 3;
                String pushName = "";
                String noti_templateId = art_id;
                String notiActionType = pushMessage.getActionType().getCode();

                DebugLog.logDebugTagged("TAG", "Push:" + noti_templateId);


                // 공지사항
                if ("C056526".equals(noti_templateId)) {
                    // The first chain maps each incoming template ID to its internal ID and saves
                    // the notice. Trace for "C056529": it becomes "C061480" with BUSY_NOTI and is
                    // saved under "cnfsStoreNotiInfo". The second chain then gives it ID 2 and
                    // reads isBusyNotiPushEnabled.
                    noti_templateId = "C061400";
                    pushName = "NOTI";

                    saveNoticeData(context, "notiInfo", noti_content, noti_templateId, pushName);
                } else if ("C056529".equals(noti_templateId)) {
                    noti_templateId = "C061480";
                    pushName = "BUSY_NOTI";

                    saveNoticeData(context, "cnfsStoreNotiInfo", noti_content, noti_templateId, pushName);

                } else if ("C058858".equals(noti_templateId)) {
                    noti_templateId = "C061482";
                    pushName = "DECREE_NOTI";

                    saveNoticeData(context, "lworNotiAlarmInfo", noti_content, noti_templateId, pushName);

                    // 와이즈 넷 서비스 시작
                } else if ("C061484".equals(noti_templateId)) {
                    noti_templateId = "C061486";
                    pushName = "WISE_NOTI";

                    saveNoticeData(context, "wiseNetNotiInfo", noti_content, noti_templateId, pushName);
                } else if ("C101235".equals(noti_templateId)) {
                    noti_templateId = "C101212";
                    pushName = "LNBZMG_NOTI";

                    saveNoticeData(context, "lnbzMgNotiInfo", noti_content, noti_templateId, pushName);
                    // 업무공지 서비스 시작
                } else if ("C103305".equals(noti_templateId)) {
                    noti_templateId = "C103307";
                    pushName = "WORK_NOTI";

                    saveNoticeData(context, "workNotiInfo", noti_content, noti_templateId, pushName);
                    // ITSM 공지 서비스 시작
                } else if ("C103301".equals(noti_templateId)) {
                    noti_templateId = "C103303";
                    pushName = "ITSM_NOTI";

                    saveNoticeData(context, "itsmNotiInfo", noti_content, noti_templateId, pushName);
                }

                // The second chain keys on the mapped ID, so it also matches messages that arrive
                // already carrying a mapped ID. Those skip saving and only get the ID, name and
                // enable check. Each category reads its own enable setting, and pushFlag stays
                // true when nothing matches.
                boolean pushFlag = true;

                if ("C061480".equals(noti_templateId)) {
                    iNotiId = 2;
                    pushName = "BUSY_NOTI";
                    pushFlag = MessengerPrefs.getInstance().isBusyNotiPushEnabled(context);

                } else if ("C061482".equals(noti_templateId)) {
                    iNotiId = 4;
                    pushName = "DECREE_NOTI";
                    pushFlag = MessengerPrefs.getInstance().isDecreeNotiPushEnabled(context);

                } else if ("C061486".equals(noti_templateId)) { // 와이즈넷 서비스
                    iNotiId = 5;
                    pushName = "WISE_NOTI";
                    pushFlag = MessengerPrefs.getInstance().isWiseNotiPushEnabled(context);

                } else if ("C101212".equals(noti_templateId)) {
                    iNotiId = 6;
                    pushName = "LNBZMG_NOTI";
                    pushFlag = MessengerPrefs.getInstance().isLnbzMgNotiPushEnabled(context);

                } else if ("C103303".equals(noti_templateId)) { // ITSM 공지 서비스
                    iNotiId = 7;
                    pushName = "ITSM_NOTI";
                    pushFlag = MessengerPrefs.getInstance().isItsmNotiPushEnabled(context);
                } else if ("C103307".equals(noti_templateId)) { // 업무공지 서비스
                    iNotiId = 8;
                    pushName = "WORK_NOTI";
                    // The enable switch for the WORK_NOTI category is read through isFlagT.
                    pushFlag = MessengerPrefs.getInstance().isFlagT(context);
                } else if ("C061400".equals(noti_templateId)) {
                    // The NOTI category (C061400) has no enable setting, so it is always shown,
                    // with ID 1.
                    pushName = "NOTI";
                    iNotiId = 1;
                }


                //// 여기 까지 수신 메시지 별로 데이터  핸들링
                if (pushFlag) {
                    // The refresh below runs even when the notification is suppressed, so counters
                    // still update for disabled categories.
                    showNotification(context, noti_templateId, noti_content, iNotiId, notiActionType);
                }

                // An empty name means the template matched neither chain.
                if (pushName.length() > 0) {
                    refreshNotiUi(pushName);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (intent.getAction().equals("com.feelingk.pushagent.kbbank.RECEIVED_APP_READ_MSG_ACK")) {
            // 메시지 수신 결과 ACK :: 필요가 없다!!
        } else if (intent.getAction().equals("com.feelingk.pushagent.kbbank.REQUEST_READY_FOR_AGENT")) {
            // 푸쉬에이전트 시작 알림

            // 푸쉬에이전트가 시작되었으므로 등록을 해줘야 한다.
            String companyid = "kbbank";
            // When the agent reports it is ready, the app registers with its package name and
            // these fixed identifiers. An encoding error is only printed, and registration is not
            // retried here.
            String prodSer = "0000000003";
            try {
                FLKPushAgentSender.sendToRegistration(context, context.getPackageName(), companyid, prodSer);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        } else if (intent.getAction().equals("com.feelingk.pushagent.kbbank.RECEIVED_REG_PARAM_ERROR")) {
            // 등록 시 설정 파라메터 에러

        } else if (intent.getAction().equals("com.feelingk.pushagent.kbbank.RECEIVED_REG_RESULT_ERROR")) {
            // 등록 결과 에러
        } else if (intent.getAction().equals("com.feelingk.pushagent.kbbank.RECEIVED_SESSION_SETTING_RESULT")) {

        }
    }

}
