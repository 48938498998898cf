/*
 * Base class for web-interface handlers. A subclass runs an action for a callback code in execute.
 * The host activity, hybrid fragment and web view are given through setters, not a constructor, so
 * they stay null until set.
 */
package com.solnoren.liivtalk.base.webinterface;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.view.CustomWebView;

import org.json.JSONObject;

import unnamed.HybridWebFragment;

public abstract class WebinterfaceBase{
	
	private static final String TAG = WebinterfaceBase.class.getSimpleName();
	
	protected HybridWebFragment mHybridFragment;
	/**
	 * Public, unlike mHybridFragment, so code outside subclasses can read the activity directly.
	 */
	public CommonActivity mHostActivity;
	public CustomWebView mWebView;
	
	/**
	 * callbackCode identifies the page's request, so a handler can send a result back to the right
	 * caller.
	 */
	public abstract void execute(String action, JSONObject param, String callbackCode) throws NoServiceFoundException;
	
	public abstract boolean isRemainHashMap();

	public void setHostActivity(CommonActivity hostActivity){
		mHostActivity = hostActivity;
	}
	
	public void setHybridFragment(HybridWebFragment hybridFragment){
		mHybridFragment = hybridFragment;
	}
	
	public void setWebView(CustomWebView webView){
		mWebView = webView;
	}
}
