/*
 * Callback receiving the chosen URIs together with a Context to use.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;

public interface UriListListener {
    void onUrisSelected(ArrayList<Uri> uris, Context context);
}
