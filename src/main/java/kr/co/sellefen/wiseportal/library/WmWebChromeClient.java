package kr.co.sellefen.wiseportal.library;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client of the web template: a file input on the page opens the system picker, and the
 * picked file goes back to the page through onActivityResult.
 */
public class WmWebChromeClient extends WebChromeClient {

	public static final int FILECHOOSER_RESULTCODE = 1;

	private final Activity activity;
	private ValueCallback<Uri[]> filePathCallback;

	public WmWebChromeClient(Activity activity, WebView web) {
		this.activity = activity;
	}

	@Override
	public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
		if (filePathCallback != null) {
			filePathCallback.onReceiveValue(null);
		}
		filePathCallback = callback;
		try {
			activity.startActivityForResult(params.createIntent(), FILECHOOSER_RESULTCODE);
		} catch (ActivityNotFoundException e) {
			filePathCallback = null;
			return false;
		}
		return true;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != FILECHOOSER_RESULTCODE || filePathCallback == null) {
			return;
		}
		filePathCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, data));
		filePathCallback = null;
	}
}
