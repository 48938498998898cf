/*
 * Turns a push payload into a system notification and a confirm dialog shown over the lock screen.
 * onCreate and onNewIntent both pass their intent to handleIntent, which takes the payload string
 * from a nested Bundle and gives it to handlePushPayload. That method parses the JSON for a title,
 * contents and target type, calls showNotification, then opens the dialog. The open button's
 * listener later reads the notificationId field set here to cancel the notification.
 */
package com.solnoren.liivtalk.view.push;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.view.Intro;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountInfo;
import unnamed.DateUtils;
import unnamed.LogHelper;
import unnamed.NotificationHelper;
import unnamed.StringDecoder;

public class PushMsgActivity extends Activity {
    public static final String TAG = "PushMsgActivity";

    /**
     * Id of the most recent notification posted by showNotification. The open-button listener
     * reads it to cancel that notification, so a later push overwrites the earlier id.
     */
    int notificationId;
    /**
     * Holds the dialog built in showConfirmDialog; each call replaces the previous reference.
     */
    private AccountInfo dialog;

    private void showConfirmDialog(String title, String text, String OkButtonName, String CancelButtonName,
                                   DialogInterface.OnClickListener okButtonListener, DialogInterface.OnClickListener cancleButtonListener) {
        dialog = AccountInfo.create(PushMsgActivity.this, title, text);
        dialog.setButtons(OkButtonName, okButtonListener, CancelButtonName,
                cancleButtonListener);
        dialog.show();
    }

    /**
     * A null or empty payload does nothing. Fields are read with optString, so a missing key gives
     * an empty string rather than an exception. Only text that is not a JSON object reaches the
     * catch, and then neither a notification nor a dialog is shown.
     */
    private void handlePushPayload(String payload) {
        if (TextUtils.isEmpty(payload)){
            return;
        }
        try {
            JSONObject json = new JSONObject(payload);

            final String title = json.optString(StringDecoder.decodeBytesKeyJ(1815274702, -439252071, new byte[]{ -118 }, -1055050698, -1933834523));
            String contents = json.optString(StringDecoder.decodeBytesKeyC(-1060263860, -1044320814, new byte[]{}));
            String targetType = json.optString(StringDecoder.decodeBytesKeyG(1756598033, -1718633372, 337480842, new byte[]{ 28 }));

            // The notification is posted before the dialog, so notificationId is already set when
            // the open listener cancels it.
            showNotification(title, contents, payload);
            showConfirmDialog(title, contents
                    , getString(R.string.push_dialog_open)
                    , getString(R.string.push_dialog_close)
                    , new PushMsgActivityOpenClickListener(this, targetType, payload), new PushMsgActivityCloseClickListener(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void showNotification(String title, String contents, String payload) {
        // The time string from DateUtils must parse as an int. The id is also the PendingIntent
        // request code, so pushes with different ids get separate PendingIntents, while a repeated
        // id replaces the earlier extras through FLAG_UPDATE_CURRENT.
        int NOTIFICATION_ID = Integer.parseInt(DateUtils.currentCalendarTimeShort());
        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyB(983561592, new byte[]{}, 1424282429) + NOTIFICATION_ID);
        notificationId = NOTIFICATION_ID;

        // Tapping the notification opens Intro with the raw payload and a second fixed extra, the
        // same pair of keys the open listener sends.
        Intent intent = new Intent(this, Intro.class);
        intent.putExtra(StringDecoder.decodeBytesKeyC(488946774, -1711923812, new byte[]{}), payload);
        intent.putExtra(StringDecoder.decodeBytesKeyF(-436091877, -1940738886, new byte[]{}, 1089023249),
                StringDecoder.decodeBytesKeyI(-237604370, -2059759886, 1424513003, 744528195, new byte[]{}));
        PendingIntent pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = NotificationHelper.buildNotification(this, title, contents);

        builder.setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent);

        NotificationManager notiManager = (NotificationManager) getSystemService(StringDecoder.decodeBytesKeyH(new byte[]{}, 832377488, 1066164354, -318166363, 216879334));
        notiManager.notify(NOTIFICATION_ID, builder.build());
    }


    public void handleIntent(Intent intent) {

        // An intent without the nested Bundle is ignored. A bundle without the payload string
        // gives null, which handlePushPayload's empty check stops.
        Bundle bundle = intent.getBundleExtra(StringDecoder.decodeBytesKeyR(1423769774, new byte[]{}, -417828269, -1428444429));
        if (bundle == null)
            return;
        String payload = bundle.getString(StringDecoder.decodeBytesKeyA(new byte[]{}, 1253126443, -1109145421));

        handlePushPayload(payload);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before any content view is set. The flags wake the
        // screen and show the activity above the lock screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        LogHelper.logDebugWithTag(TAG, StringDecoder.decodeBytesKeyC(-583727611, 1249002378, new byte[]{}));

        // A running instance is reused, so a new push is handled as in onCreate. getIntent still
        // returns the first intent because setIntent is not called.
        handleIntent(intent);
    }
}
