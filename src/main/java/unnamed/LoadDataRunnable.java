/*
 * Loads an HTML string into the fragment's web view under the given base URL and then scrolls the
 * view.
 */
package unnamed;

import com.solnoren.liivtalk.base.view.CustomWebView;
import com.stealien.const_;

public class LoadDataRunnable implements Runnable {
    final HybridWebFragment fragment;
    final String baseUrl;
    final String data;

    LoadDataRunnable(HybridWebFragment hybridWebFragment, String baseUrl, String data) {
        this.fragment = hybridWebFragment;
        this.baseUrl = baseUrl;
        this.data = data;
    }

    @Override
    public void run() {
        // The MIME type and encoding come from constants, and the history URL is null.
        this.fragment.webView.loadDataWithBaseURL(this.baseUrl, this.data, const_.S1(2509), const_.S1(2510), (String) null);
        CustomWebView webView = this.fragment.webView;
        String scrollText = const_.S1(2511);
        // Both scroll coordinates are 1 when scrollText parses above 1, and 0 otherwise.
        webView.scrollTo(Integer.parseInt(scrollText) > 1 ? 1 : 0, Integer.parseInt(scrollText) > 1 ? 1 : 0);
    }
}
