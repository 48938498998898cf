/*
 * Opened from a push notification, this activity records the notification's push_data in the
 * application and closes a hybrid web view in the foreground screen. It then forwards one payload
 * (a channel URL, kb_data or a target page) to Intro or directly to HandMainActivity before
 * finishing. Intro is used when the token is invalid, this activity is the task root, or the
 * application's shared start-from-intro flag is already set. Otherwise the flag is set and
 * HandMainActivity opens with a from value and page_id for the notification kind.
 */
package com.solnoren.liivtalk.messenger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.Intro;

import unnamed.AppPaths;
import unnamed.BaseFragment;
import unnamed.DebugLog;
import unnamed.HybridWebFragment2;

public class NotificationLauncherActivity extends CommonActivity {

    /**
     * Extra names read from the incoming notification intent and reused on the forwarded intent.
     */
    public static String channelUrlKey = "channelUrl";

    public static String isNoteChannelKey = "isNoteChannel";
    public static String customTypeKey = "customType";
    public static String kbDataKey = "kb_data";
    public static String targetPageKey = "targetPage";

    /**
     * Values this activity puts in the "from" extra to mark which notification kind was routed.
     */
    public static String fromNotifictionSBLauncherKey = "fromNotifictionSBLauncher";
    public static String fromNotifictionKBLauncherKey = "fromNotifictionKBLauncher";
    public static String fromNotifictionNOTELauncherKey = "fromNotifictionNOTELauncher";

    // The names HandMainActivity and Intro read these keys by.
    public static final String FROM_CHAT_NOTIFICATION = fromNotifictionSBLauncherKey;
    public static final String FROM_CHANNEL_NOTIFICATION = fromNotifictionNOTELauncherKey;
    public static final String FROM_CHATBOT_NOTIFICATION = fromNotifictionKBLauncherKey;
    public static final String EXTRA_SHARP_COMMAND = kbDataKey;
    public static final String noteChannelFlagKey = isNoteChannelKey;

    /**
     * Left empty; onCreate finishes this activity on every path.
     */
    @Override
    protected void handleNavigation(String menuType, Bundle info) {

    }

    @Override
    public void navigateToHome() {

    }

    @Override
    public void handleServiceResult(BaseFragment targetFragment, String resultCode, String result) {

    }

    @Override
    public void onPostLogin(Bundle args) {

    }

    @Override
    protected void onMenuAction(String action, boolean bHasArrow, View sourceView) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //push
        String channelUrl = getIntent().getStringExtra(channelUrlKey);

        DebugLog.logDebugTagged("NotificationLauncherActivity", "[onCreate");


        // This uses the same exact-class check as the deep-link launcher: only a
        // HybridWebFragment2 instance, not a subclass, has its web view closed.
        if (CommonApplication.getCurrentActivity() instanceof CommonActivity) {
            CommonActivity currentActivity = (CommonActivity) CommonApplication.getCurrentActivity();
            Fragment fragment = (Fragment) currentActivity.findActiveFragment();
            if (null != fragment) {
                if (fragment.getClass() == HybridWebFragment2.class) {
                    currentActivity.closeWebView();
                }
            }
        }



        //push
        boolean isNoteChannel = getIntent().getBooleanExtra(isNoteChannelKey, false);

        //kb
        String kb_data = getIntent().getStringExtra(kbDataKey);

        String targetUrl = getIntent().getStringExtra(targetPageKey);

        String type = getIntent().getStringExtra(customTypeKey);

        String push_data = getIntent().getStringExtra("push_data");

        // This is saved before the empty check, so push_data is stored even when no payload is
        // routed; it may be null if the extra is absent.
        getCommonApplication().savePushData(push_data);

        // With all three payloads empty nothing is forwarded; every later path has at least one,
        // so some branch below always starts an activity.
        if (TextUtils.isEmpty(channelUrl) && TextUtils.isEmpty(kb_data) && TextUtils.isEmpty(targetUrl)) {
            //skip
            finish();
            return;
        }

        // isTaskRoot is true when no other activity sits below this one in its task. Any one of
        // the three conditions sends the payload through Intro.
        if (!AppPaths.isTokenValid(this) || isTaskRoot() || getCommonApplication().isStartFromIntro()) {
            // Payloads are tried in the order channelUrl, kb_data, targetUrl, and only the first
            // non-empty one is forwarded; with both channelUrl and kb_data set, kb_data is
            // dropped.
            if (!TextUtils.isEmpty(channelUrl)) {
                Intent intent;
                // A note channel carries the isNoteChannel flag, while other channels carry the
                // customType instead.
                if (isNoteChannel) {
                    intent = new Intent(this, Intro.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(channelUrlKey, channelUrl);
                    intent.putExtra(isNoteChannelKey, true);
                } else {
                    intent = new Intent(this, Intro.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(channelUrlKey, channelUrl);
                    intent.putExtra(customTypeKey, type);
                }
                startActivity(intent);
            } else if (!TextUtils.isEmpty(kb_data)) {
                Intent intent = new Intent(this, Intro.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(kbDataKey, kb_data);
                startActivity(intent);
            } else if (!TextUtils.isEmpty(targetUrl)) {

                DebugLog.logDebugTagged("NotificationLauncherActivity", "2" );

                push_data = getIntent().getStringExtra("push_data");

                // The target-page path also forwards the raw push_data along with the target URL.
                Intent intent = new Intent(this, Intro.class);
                intent.putExtra("push_data", push_data);
                intent.putExtra("pushTargetUrl", "url");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra(targetPageKey, targetUrl);
                startActivity(intent);
            }
        } else {
            // Because the flag is set before forwarding, a later notification handled while it
            // stays true takes the Intro branch above.
            getCommonApplication().setStartFromIntro(true);
            if (!TextUtils.isEmpty(channelUrl)) {
                Intent intent;
                // Each kind gets its own fixed page_id and from value; channel URL and custom type
                // move under BK_-prefixed keys.
                if (isNoteChannel) {
                    intent = new Intent(this, HandMainActivity.class);
                    intent.putExtra("from", fromNotifictionNOTELauncherKey);
                    intent.putExtra("page_id", "C061987");
                    intent.putExtra("BK_channelUrl", channelUrl);
                } else {
                    intent = new Intent(this, HandMainActivity.class);
                    intent.putExtra("from", fromNotifictionSBLauncherKey);
                    intent.putExtra("page_id", "C061997");
                    intent.putExtra("BK_channelUrl", channelUrl);
                    intent.putExtra("BK_customType", type);
                }
                // CLEAR_TOP with SINGLE_TOP brings an existing HandMainActivity forward with the
                // new intent rather than stacking another instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else if (!TextUtils.isEmpty(kb_data)) {
                Intent intent = new Intent(this, HandMainActivity.class);
                intent.putExtra("from", fromNotifictionKBLauncherKey);
                intent.putExtra("page_id", "C062006");
                intent.putExtra(kbDataKey, kb_data);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            } else if (!TextUtils.isEmpty(targetUrl)) {

                DebugLog.logDebugTagged("NotificationLauncherActivity", "1" );

                // Here the target URL itself becomes the page_id, with "movePage" as the from
                // value.
                Intent intent = new Intent(this, HandMainActivity.class);
                intent.putExtra("from", "movePage");
                intent.putExtra("page_id", targetUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        }

        // Every path past the empty check starts exactly one activity before reaching this finish.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters this activity from the inherited v3Ctl only when that field is set.
        if (v3Ctl != null) {
            v3Ctl.unRegisterResultListener(this);
        }
    }
}
