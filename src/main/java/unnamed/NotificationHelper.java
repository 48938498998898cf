/*
 * Sets up Android notification channels, posts, cancels and badges notifications, and plays an
 * alert sound or vibration. The alert depends on ringer mode, channel settings and two stored
 * flags. Static methods do the channel and notification work, while sound goes through the
 * singleton instance. Its constructor wires a PublishSubject so that playSound requests are
 * filtered for empty URIs and throttled before playRingtone runs. oldChannelId and channelName are
 * shared static strings, read by createChannels and by buildNotification below Android O.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.stealien.const_;

import io.reactivex.subjects.PublishSubject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class NotificationHelper {

    /**
     * Notification-usage attributes, built only from Lollipop on and null below; playRingtone and
     * vibrate both pass them on.
     */
    AudioAttributes audioAttributes;

    static final String sendbirdChannelId = "sendbird_notification";
    /**
     * Both start empty; createChannels deletes the channel named by oldChannelId, and builders
     * below Android O receive it as their channel id.
     */
    static String oldChannelId = "";
    static String channelName = "";

    /**
     * Source-only annotation used as a holder for two package-name constants, which are implicitly
     * public static final.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PackageNames {
        String sendbirdPackage = "com.sendbird";
        String partnerPackage = "com.example.partner";
    }

    /**
     * The holder class is initialized, and the instance built, on the first getInstance call; JVM
     * class initialization makes this happen once.
     */
    public static class InstanceHolder {
        private static final NotificationHelper instance = new NotificationHelper();
        private InstanceHolder() {}
    }

    public static NotificationHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Creates the notification channel group and channel, then deletes the old channel.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createChannels(Context context) {
        String channelGroupId = const_.S1(2354);
        String channelGroupName = context.getString(R.string.app_name);
        NotificationChannelGroup channelGroup = new NotificationChannelGroup(channelGroupId, channelGroupName);
        getNotificationManager(context).createNotificationChannelGroup(channelGroup);

        String channelName = NotificationHelper.channelName;
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // The channel reuses the group id string as its own id; with sound set to null and
        // vibration off, the channel itself makes no sound or vibration.
        NotificationChannel channel = new NotificationChannel(channelGroupId, channelName, importance);
        channel.setVibrationPattern(null);
        final Uri soundUri = null;
        final AudioAttributes ringtoneAudioAttributes = null;
        channel.setSound(soundUri, ringtoneAudioAttributes);
        channel.enableVibration(false);
        channel.setGroup(channelGroupId);
        channel.setShowBadge(true);
        getNotificationManager(context).createNotificationChannel(channel);

        getNotificationManager(context).deleteNotificationChannel(oldChannelId);
    }

    private static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(const_.S1(2355));
    }

    /**
     * Returns an unposted builder with a fallback title, auto-cancel and the launcher icon, which
     * callers may extend before passing it to showNotification.
     */
    public static NotificationCompat.Builder buildNotification(Context context, String title, String message) {
        NotificationCompat.Builder builder;

        if (TextUtils.isEmpty(title)) {
            title = context.getString(R.string.app_name);
        }
        // NotificationCompat ignores the channel id below Android O, so oldChannelId there only
        // fills the argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context, const_.S1(2356));
        } else {
            builder = new NotificationCompat.Builder(context, oldChannelId);
        }
        builder.setSmallIcon(R.drawable.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(message);
        return builder;
    }

    public static void showNotification(Context context, NotificationCompat.Builder builder, int id) {
        getNotificationManager(context).notify(id, builder.build());
    }

    public static void cancelNotification(Context context, int id) {
        getNotificationManager(context).cancel(id);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public static void showBadgeCount(Context context, int id, int count) {
        Notification notification = new NotificationCompat.Builder(context, const_.S1(2357))
                .setContentTitle(const_.S1(2358))
                .setContentText("")
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_launcher)
                .setNumber(count)
                .build();
        // Posted with a tag, so cancelNotification, which cancels by id alone with no tag, does
        // not remove it.
        getNotificationManager(context).notify(const_.S1(2359), id, notification);
    }

    /**
     * Checks in order: a silent ringer does nothing, and a vibrate ringer vibrates one second and
     * stops. A channel set to vibrate also stops here. Next, sound plays when the channel has no
     * sound and flag D is set, and vibration follows when flag E is set. The channel named by the
     * constant must already exist, because shouldVibrate is called on it directly.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void playAlert(Context context) {
        NotificationChannel notificationChannel = getNotificationManager(context).getNotificationChannel(const_.S1(2360));
        AudioManager audioManager = (AudioManager) context.getSystemService(const_.S1(2361));
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            return;
        }
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            getInstance().vibrate(context, 1000);
            return;
        }
        boolean isUserVibratedPattern = notificationChannel.shouldVibrate();
        if (isUserVibratedPattern) {
            return;
        }

        if (notificationChannel.getSound() == null && MessengerPrefs.getInstance().isFlagD(context)) {
            getInstance().playDefaultSound(context);
        }
        if (MessengerPrefs.getInstance().isFlagE(context)) {
            getInstance().vibrate(context, 1000);
        }
    }

    private NotificationHelper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();
        }

        // Empty URIs are dropped, then throttleFirst lets through only the first URI of each 1.5 s
        // window: requests at 0, 500 and 1600 ms play at 0 and 1600 ms.
        ringtoneSubject
                .filter(NotificationHelper::isValidUri)
                .throttleFirst(1500L, TimeUnit.MILLISECONDS)
                .subscribe(this::playRingtone);
    }

    /**
     * Although it is declared below the constructor, this field is initialized before the
     * constructor body runs, so the subscription there finds it set.
     */
    final PublishSubject<Uri> ringtoneSubject = PublishSubject.create();

    /**
     * Uses the application context rather than a caller's; any exception is printed and swallowed,
     * so one bad URI does not end the subscription.
     */
    private void playRingtone(Uri uri) throws Exception {
        Timber.d(const_.S1(2362));
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(CommonApplication.getContext(), uri);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ringtone.setVolume(0.5f);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ringtone.setAudioAttributes(audioAttributes);
            } else {
                ringtone.setStreamType(AudioManager.STREAM_NOTIFICATION);
            }
            ringtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isValidUri(Uri uri) throws Exception {
        return !uri.toString().isEmpty();
    }

    void playDefaultSound(Context context) {
        String defaultSoundUri = MessengerPrefs.getInstance().getStringA(context);
        playSound(context, defaultSoundUri);
    }

    /**
     * A URI that CommonUtil cannot resolve ends the call; otherwise it goes through the throttled
     * subject rather than playing at once.
     */
    public void playSound(Context context, String defaultSoundUri) {
        Uri soundUri = CommonUtil.getSoundUri(context, defaultSoundUri);
        if (soundUri == null) {
            return;
        }

        Timber.d(const_.S1(2363));
        ringtoneSubject.onNext(soundUri);
    }

    public void vibrate(Context context, long time) {
        Vibrator v = (Vibrator) context.getSystemService(const_.S1(2364));
        if (v != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The waveform waits 200 ms, then vibrates for time ms, and -1 means no repeat.
                // Below Android O it vibrates for time ms at once, and a missing Vibrator service
                // means nothing happens.
                VibrationEffect customPattern = VibrationEffect.createWaveform(new long[]{200L, time}, -1);
                v.vibrate(customPattern, audioAttributes);
            } else {
                v.vibrate(time);
            }
        }
    }

}
