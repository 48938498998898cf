/*
 * Routes loadUrl(String) calls on API 19 and above to evaluateJavascript on the host activity's UI
 * thread, and hands them to the plain WebView loadUrl on older versions.
 */
package com.solnoren.liivtalk.base.view;

import android.content.Context;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.solnoren.liivtalk.base.activity.CommonActivity;

public class CustomWebView extends WebView {
	private CommonActivity activity;
	ValueCallback<String> valueCallback = null;
	public CustomWebView(Context context) {
		super(context);
		// The context must be a CommonActivity, or this cast throws ClassCastException.
		this.activity = (CommonActivity)context;
	}
	
	private void evaluateScript(String js) {
		if(Build.VERSION.SDK_INT >= 19) {
			super.evaluateJavascript(js, valueCallback);
		} else {
			super.loadUrl(js);
		}
	}
	
	@Override
	public void loadUrl(final String js) {
		if(Build.VERSION.SDK_INT >= 19) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					evaluateScript(js);
				}
			});
		} else {
			super.loadUrl(js);
		}
	}
}
