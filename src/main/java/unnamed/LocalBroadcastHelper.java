/*
 * Wraps LocalBroadcastManager so that receivers can subscribe to two fixed actions and components
 * can broadcast intents within the app's own process.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solnoren.liivtalk.messenger.receiver.local.LocalBroadcastReceiver;
import com.stealien.const_;

public class LocalBroadcastHelper {

    public static final String TAG = "tag";
    public static final String SHARP_TAG_SELECTED = "sharpTagSelected";
    public static final String SENDBIRD_CONNECT = "sendbirdConnect";

    /**
     * Registers the receiver for two actions taken from const_. Pass the same instance to
     * unregisterReceiver2 to stop delivery.
     */
    public static void registerReceiver2(Context context, LocalBroadcastReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(const_.S1(918));
        filter.addAction(const_.S1(919));
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void unregisterReceiver2(Context context, LocalBroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    public static void sendBroadcast2(Context context, Intent intent) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

}
