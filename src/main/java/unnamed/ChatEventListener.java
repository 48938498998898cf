package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface ChatEventListener extends MessageCallback {
    /**
     * eventType is non-null varargs, so one call may carry several event types.
     */
    void onBatchEvent(int position, SelectionListener item, @NonNull String... eventType);
    void onBundleEvent(String key, Bundle bundle);
    void onBundleUpdate(String key, Bundle bundle);
    void onReset();
}
