/*
 * Opened from a deep-link URI, this activity reads a talk id and an optional message from the
 * URI's query, closes a hybrid web view if the foreground screen shows one, and hands both values
 * to HandMainActivity or to Intro before finishing. The choice depends on a valid token, the
 * application's running check and the application's shared start-from-intro flag. This activity
 * sets that flag when it goes straight to HandMainActivity.
 */
package com.solnoren.liivtalk.messenger.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.Intro;

import unnamed.AppPaths;
import unnamed.BaseFragment;
import unnamed.HybridWebFragment2;
import unnamed.LogHelper;

public class AppToAppLauncherActivity extends CommonActivity {
    private final static String TAG = AppToAppLauncherActivity.class.getSimpleName();

    /**
     * These names serve both as URI query parameters and as extra keys on the forwarded intent.
     */
    public static String talkIdKey             = "talkId";
    public static String sendMessageKey        = "sendMessage";
    public static String ltpPlusJoinKey        = "ltpPlusJoin";

    public static String fromAppToAppLauncherKey        = "fromAppToAppLauncher";

    // The names HandMainActivity and Intro read these keys by.
    public static final String FROM_APP_TO_APP = fromAppToAppLauncherKey;
    public static final String EXTRA_TALK_ID = talkIdKey;
    public static final String EXTRA_SEND_MESSAGE = sendMessageKey;
    public static final String messageKey = sendMessageKey;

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
        // The transparent background means this short-lived activity draws nothing visible.
        getWindow().setBackgroundDrawableResource(com.solnoren.liivtalk.R.color.transparent);

        String talkId = "";
        String sendMessage = "";
        // Only an exact HybridWebFragment2 match closes the web view; a subclass instance fails
        // the getClass comparison and stays open.
        if (CommonApplication.getCurrentActivity() instanceof CommonActivity) {
            CommonActivity currentActivity = (CommonActivity) CommonApplication.getCurrentActivity();
            Fragment fragment = (Fragment) currentActivity.findActiveFragment();
            if (null != fragment) {
                if (fragment.getClass() == HybridWebFragment2.class) {
                    currentActivity.closeWebView();
                }
            }
        }
        // getQueryParameter returns null for an absent key, so either value may be null here; a
        // query of talkId=42&sendMessage=hi yields "42" and "hi".
        Uri uri = getIntent().getData();
        if (uri != null) {
            talkId      = uri.getQueryParameter(talkIdKey);
            sendMessage = uri.getQueryParameter(sendMessageKey);
        }

        LogHelper.logWarnWithTag(TAG, " start=========================================");
        LogHelper.logDebugWithTag(TAG, " talkId = " + talkId);
        LogHelper.logDebugWithTag(TAG, " sendMessage = " + sendMessage);


        LogHelper.logDebugWithTag(TAG, " MsgSetting.isLogin(this) = " + AppPaths.isTokenValid(this));
        LogHelper.logDebugWithTag(TAG, " getappRunningCheck() = " + getCommonApplication().getAppRunningCheck() );
        LogHelper.logDebugWithTag(TAG, " isStartFromIntro() = " + getCommonApplication().isStartFromIntro());

        // TextUtils.isEmpty treats null and "" alike, so a missing talkId ends the launch; a
        // missing sendMessage is still forwarded as null.
        if( TextUtils.isEmpty(talkId)) {
            finish();
            return;
        }

        // All three conditions must hold. Because the flag is set here, a second deep link
        // arriving while it stays true fails the last test and goes through Intro.
        if (AppPaths.isTokenValid(this) && getCommonApplication().getAppRunningCheck() && !getCommonApplication().isStartFromIntro()) {
            getCommonApplication().setStartFromIntro(true);
            Intent in = new Intent(this, HandMainActivity.class);
            in.putExtra("from", fromAppToAppLauncherKey);
            in.putExtra(talkIdKey, talkId);
            in.putExtra(sendMessageKey, sendMessage);
            // An existing HandMainActivity in the task is brought forward and receives this intent
            // instead of a new instance, and activities above it are cleared.
            in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(in);

            finish();
        } else {
            Intent ii = new Intent(this, Intro.class);
            ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ii.putExtra(ltpPlusJoinKey, true);
            ii.putExtra(talkIdKey, talkId);
            ii.putExtra(sendMessageKey, sendMessage);
            startActivity(ii);

            finish();
            // Called after finish so the exit uses no animation.
            overridePendingTransition(0,0);
         }
    }
}
