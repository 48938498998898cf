package com.solnoren.liivtalk.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.text.TextUtils;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.webinterface.WebinterfaceMapApp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import unnamed.BaseWebFragment;
import unnamed.CertLoginHelper;
import unnamed.DebugLog;
import unnamed.HybridWebFragment;
import unnamed.HybridWebFragment2;
import unnamed.LogHelper;
import unnamed.PageCallbacks;
import unnamed.StringFormatUtils;

public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {

	public static final String TAG;

	private HybridWebFragment2 hybridFragment;

	Context context = null;

	private BaseWebFragment pendingSession;
	private BaseWebFragment.Listener pageListener = null;
	private String pendingName;
	HybridWebFragment containerFragment;
	private boolean clearHistory;
	private String pageTitle;

	private void createContentPage(String pageView, Bundle pageParams) {
		LogHelper.logTiming(context, TAG + " makeContentPage begin");

		// Order matters: the page task is queued, then old PageCallbacks fragments are removed,
		// the hidden page fragment is found or added, and the container is added, all committed
		// once.
		schedulePageTask(new PageBuilder(HandMainActivity.this, pageView, pageParams));
		FragmentTransaction ftran = fragmentManager.beginTransaction();
		removeContainerFragments(ftran);
		showPageFragment(ftran);
		addContainerFragment(ftran);
		ftran.commit();
	}



	BaseWebFragment.Listener contentListener = new ContentListener(this);

	private void removeContainerFragments(final FragmentTransaction ftran) {

		// A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
		fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

		List<Fragment> fragments = fragmentManager.getFragments();
		if (fragments != null) {
			for (Fragment fragment : fragments) {
				if (fragment instanceof PageCallbacks) {
					LogHelper.logFormatted(TAG, "createContainerFragmentForPage...remove %s %s", fragment, fragment.getClass().getSimpleName());
					ftran.remove(fragment);
				}
			}

			// ftran is not committed yet, so the removals queued above take effect only at the
			// caller's commit.
			fragmentManager.executePendingTransactions();

			clearPageStack();

			for (Fragment fragment : fragments) {
				if (fragment instanceof PageCallbacks) {
					LogHelper.logFormatted(TAG, "createContainerFragmentForPage...search %s %s", fragment, fragment.getClass().getSimpleName());
				}
			}
		}
	}

	private void addContainerFragment(final FragmentTransaction ftran) {

		// The container is created once and kept for the activity's lifetime.
		if (containerFragment != null) {
			return;
		}

		containerFragment = HybridWebFragment.newInstance(true);

		containerFragment.setWebinterfaceMap(new WebinterfaceMapApp());
		containerFragment.setListener(contentListener);

		int layoutID = R.id.fragment_container;

		ftran.add(layoutID, containerFragment, containerFragment.getClass().getSimpleName());
	}

	private void showPageFragment(FragmentTransaction ftran) {

		// Only one page fragment per activity instance. If the manager already holds one under its
		// class-name tag, it is reused and hidden rather than added twice.
		if (hybridFragment != null) {
			return;
		}

		String tag = HybridWebFragment2.class.getSimpleName();

		Fragment fragment = fragmentManager.findFragmentByTag(tag);
		if (fragment != null) {
			String tag2 = HybridWebFragment2.class.getSimpleName();
			hybridFragment = (HybridWebFragment2) fragmentManager.findFragmentByTag(tag2);
			ftran.hide(hybridFragment);
			fragmentManager.executePendingTransactions();

		} else {

			hybridFragment = new HybridWebFragment2();
			hybridFragment.setWebinterfaceMap(new WebinterfaceMapApp());
			hybridFragment.setListener(fragmentListener);
			// Tagged by simple class name so findFragmentByTag above can find it again.
			ftran.add(R.id.fragment_container, hybridFragment, hybridFragment.getClass().getSimpleName());
			ftran.hide(hybridFragment);
		}
	}

	/**
	 * Only stores the values; nothing is loaded here.
	 */
	final void setPage(final BaseWebFragment.Listener listener, final BaseWebFragment fragment, String name, boolean clear, String title) {
		pageListener = listener;
		pendingSession = fragment;
		pendingName = name;
		clearHistory = clear;
		pageTitle = title;
	}

	private void showUnknownSourceDialog() {
		showDialog(getString(R.string.msg_unknown_src), getString(R.string.no), getString(R.string.yes), null,
				new UnknownSourceDialogListener(this));
	}

	BaseWebFragment.Listener fragmentListener = new BaseWebFragment.Listener() {

		@Override
		public void onPageStarted(WebView webView) {
		}

		@Override
		public void onPageLoaded(BaseWebFragment fragment, String url, boolean clearHistory, String title) {
			// Page loads from the hidden fragment are handled by contentListener; start and finish
			// events are ignored.
			contentListener.onPageLoaded(fragment, url, clearHistory, title);
		}

		@Override
		public void onPageFinished(WebView webView) {
		}

	};

	private void handlePendingDeepLink() {
		if (TextUtils.isEmpty(CertLoginHelper.sessionKey)) {
			return;
		}

		// Copy the values to locals first, because the static fields are nulled below.
		String sessionKey = CertLoginHelper.sessionKey;
		String deviceId = CertLoginHelper.deviceId;

		if (TextUtils.isEmpty(CertLoginHelper.sessionKey)) {
			return;
		}

		// The statics are cleared before dispatch, so each pending key is handled at most once and
		// a later call returns at the empty check.
		CertLoginHelper.deviceId = null;
		CertLoginHelper.accountId = null;
		CertLoginHelper.sessionKey = null;
		
		// These four codes go straight to onPageResult with no bundle; any other code opens its
		// page through startPageWithAuthCheck with the saved device id and pendingBundle2.
		if (TextUtils.equals("C056527", sessionKey) ||
				TextUtils.equals("C056530", sessionKey) ||
				TextUtils.equals("C058859", sessionKey) ||
				TextUtils.equals("C061485", sessionKey)) {
			onPageResult(sessionKey, null);
		}
		else {
			startPageWithAuthCheck(sessionKey, null, deviceId, pendingBundle2);
		}
	}

	private Bundle pendingBundle2 = null;

	/**
	 * Joins the keys of the object at bulkIdx as key=value pairs, unencoded. For example,
	 * [{"a":"1","b":"x"}] with index 0 gives "a=1&b=x". An out-of-range index or bad JSON gives
	 * "".
	 */
	final String buildQueryParams(String queryParam, int bulkIdx) {
		String rst_query = "";
		try {
			JSONArray jArray = new JSONArray(queryParam);
			if(bulkIdx < jArray.length()) {
				JSONObject sObject = jArray.getJSONObject(bulkIdx);
				Iterator<String> keys = sObject.keys();
				String key = "";
				String val = "";
				while (keys.hasNext()) {
					key = keys.next().toString();
					val = sObject.getString(key);
					if (!TextUtils.isEmpty(rst_query))
						rst_query += "&";
					rst_query += key + "=" + val;
					DebugLog.logDebug("key: " + key + " value" + val);
				}
				DebugLog.logDebug("Params: " + rst_query);
			}
		} catch (Exception e) {
		}
		return rst_query;
	}

	private void sendKakaoLink(String mlink, String btn1, String btnName, String imgUrl, String imgWidth,
							  String imgHeight, String btn2, String query) {
		try {
			String template_id = "9701";
			Map<String, String> templateArgs = new HashMap<String, String>();
			if(imgUrl != null && !"".equals(imgUrl)) {
				templateArgs.put("imageUrl", imgUrl);
				templateArgs.put("imgWidth", imgWidth);
				templateArgs.put("imgHeight", imgHeight);
			}
			// The text "null" in any case counts as absent, the same as null or empty.
			if(btnName != null && btnName.length() > 0 && !"null".equals(btnName.toLowerCase()))
				templateArgs.put("msg",  btnName);
			if(btn1 != null && btn1.length() > 0 && !"null".equals(btn1.toLowerCase()))
			{
				if((mlink != null && mlink.length() > 0 && !"null".equals(mlink.toLowerCase())))
				{
					// The template changes only when both the first button label and mlink are
					// present.
					template_id = "9695";
					templateArgs.put("btnName1",  btn1);
					templateArgs.put("mobileweb1",  mlink);
				}
			}
			if(btn2 != null && btn2.length() > 0 && !"null".equals(btn2.toLowerCase()))
			{
				String os_param = "";
				// btn2 takes slot 2 when the first slot may be in use, otherwise slot 1. The query
				// is sent for both platforms.
				if(!StringFormatUtils.isBlankOrUnmatched(mlink)) {
					templateArgs.put("btnName2",  btn2);
					templateArgs.put("iosParam2",  query);
					os_param = "androidParam2";
				} else {
					templateArgs.put("btnName1",  btn2);
					templateArgs.put("iosParam1",  query);
					os_param = "androidParam1";
				}
				templateArgs.put(os_param,  query);
			}
			KakaoLinkService.getInstance().sendCustom(context, template_id, templateArgs, new KakaoLinkCallback(this));
		} catch (Exception e) {
		}
	}

	private void shareTextBySms(String body) {
		try {
			Intent intent;
			// From KitKat on, the text goes to the default SMS app when one is set. Otherwise the
			// system picks a handler.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				String defaultApplication = Telephony.Sms.getDefaultSmsPackage(this);
				intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, body);
				if (defaultApplication != null) {
					intent.setPackage(defaultApplication);
				}
			} else {
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setType("vnd.android-dir/mms-sms");
				intent.putExtra("sms_body", body);
			}
			startActivity(intent);
		} catch (Exception e) {
		}
	}
}
