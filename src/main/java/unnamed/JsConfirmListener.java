/*
 * Dismisses the JavaScript dialog raised by the web view and confirms its pending JsResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsConfirmListener implements DialogInterface.OnClickListener {
    final HybridWebFragment.ChromeClientHandler handler;
    final JsResult result;

    JsConfirmListener(HybridWebFragment.ChromeClientHandler handler, JsResult jsResult) {
        this.handler = handler;
        this.result = jsResult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The page's script stays blocked until the JsResult is confirmed or cancelled, so this
        // call lets it continue.
        this.result.confirm();
    }
}
