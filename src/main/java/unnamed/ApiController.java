package unnamed;

import android.os.Bundle;

/** Where a chat screen hands a page request with its bundle (ChatEventListener is one). */
public interface ApiController {
    void onBundleUpdate(String key, Bundle bundle);
}
