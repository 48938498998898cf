/*
 * Watches the clipboard and, when the newest clip's text contains a bank account number found by
 * CommonUtil.findAccountNumber, posts a high-priority notification showing the bank and the
 * number. Tapping the notification opens NotificationLauncherActivity with a target page and
 * formatted text as extras. On Android O and later, the alert comes from
 * NotificationHelper.playAlert. Older versions apply the user's vibrate and sound preferences to
 * the notification itself.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.activity.NotificationLauncherActivity;
import com.stealien.const_;

import org.json.JSONException;
import org.json.JSONObject;

public class BankAccountClipListener implements ClipboardManager.OnPrimaryClipChangedListener {
    private static final String TAG = "dpl";

    @Override
    public void onPrimaryClipChanged() {
        ClipboardManager manager = (ClipboardManager) CommonApplication.getInstance().getSystemService(const_.S1(910));
        ClipData data = manager.getPrimaryClip();

        if(data == null){//예외방어
            return;
        }

        if(data.getItemCount() == 0){
            return;
        }

        // Takes the last item of the clip, not the first; a clip with one item gives index 0.
        ClipData.Item primaryClipItem = data.getItemAt(data.getItemCount()-1);
        if (primaryClipItem == null || TextUtils.isEmpty(primaryClipItem.getText())) {
            return;
        }

        String copiedString = primaryClipItem.getText().toString();
        // A null result means no account number was found in the text, so nothing is posted.
        JSONObject json = CommonUtil.findAccountNumber(CommonApplication.getInstance(), copiedString, const_.S1(911));

        if(json == null) return;

        String bankCode = "";
        String bankName = "";
        String number = "";
        // Keys are read in order, so a missing key skips the reads after it. If bankName is
        // missing, bankCode keeps its value while bankName and number stay empty strings.
        try {
            bankCode = json.getString("bankCode");
            bankName = json.getString("bankName");
            number = json.getString("accountNumber");
        } catch (JSONException ignore) {

        }
        String notiText = String.format(const_.S1(913), const_.S1(912), "", bankCode, number);

        Intent intent = new Intent(CommonApplication.getInstance(), NotificationLauncherActivity.class);
        intent.putExtra(NotificationLauncherActivity.targetPageKey, const_.S1(914));
        intent.putExtra(const_.S1(915), notiText);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 5 with FLAG_UPDATE_CURRENT reuses one pending intent, so each new clip
        // replaces the previous extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(CommonApplication.getInstance(), 5, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder = NotificationHelper.buildNotification(CommonApplication.getInstance(),  bankName + const_.S1(916) + number, CommonApplication.getInstance().getString(R.string.local_push_send_liiv_money))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(Notification.DEFAULT_ALL);
        mBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) CommonApplication.getInstance().getSystemService(const_.S1(917));

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.playAlert(CommonApplication.getInstance());
        }
        else {
            if (MessengerPrefs.getInstance().isVibrateEnabled(CommonApplication.getInstance())) {
                // Android reads this pattern as a 1000 ms delay, then vibration and pause
                // alternating at 1000 ms each.
                mBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
            }
            if (MessengerPrefs.getInstance().isSoundEnabled(CommonApplication.getInstance())) {
                String selected = MessengerPrefs.getInstance().getSelectedSound(CommonApplication.getInstance());
                mBuilder.setSound(CommonUtil.getSoundUri(CommonApplication.getInstance(), selected));
            }
            // Clears the DEFAULT_ALL set above so that only the preference-based vibration and
            // sound apply.
            mBuilder.setDefaults(0);
        }
        // The fixed id 3 makes a new account notification replace one still showing instead of
        // stacking.
        notificationManager.notify(3, mBuilder.build());
    }
}
