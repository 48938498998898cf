/*
 * Hosts a MobileWebFragment in R.id.fragment_container under a header with back, refresh and close
 * buttons, and keeps a Handler-posted Runnable that calls setMobileWebTimeout. onCreate sets the
 * layout. Then initRes binds views and fragmentManager and hands two intent extras to
 * replaceFragment, which creates the fragment and stores it in mobile; goBack and the refresh
 * button read mobile.mWebView after that. replaceContainerFragment swaps in another fragment and
 * restyles the header through setHeaderView from a cached JSON layout. Most framework calls run
 * through reflection on method names produced by StringDecoder, and lifecycle overrides rethrow
 * any failure unchecked through rethrowUnchecked.
 */
package com.solnoren.liivtalk.view.mobileweb;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtil;
import unnamed.BaseFragment;
import unnamed.CookieHttpClient;
import unnamed.LogHelper;
import unnamed.PageCallbacks;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;

/**
 * Passes itself to a reflectively invoked back, close and refresh button method whose parameter is
 * View.OnClickListener; onClick then dispatches on those three view ids.
 */
public class MobileWebActivity extends CommonActivity implements View.OnClickListener, View.OnTouchListener {
	public static final String TAG = "MobileWebActivity";

	/**
	 * Set only by replaceFragment when target is 0. goBack and the refresh case of onClick
	 * dereference mobile.mWebView, so both need that call to have run first.
	 */
	public MobileWebFragment mobile;
	/**
	 * Bound in initRes to one of two ids; setHeaderView passes it an int produced by a decoded
	 * static parser.
	 */
	private LinearLayout mTopMenu_ll;
	public LinearLayout mBackBtn;
	public LinearLayout mRefreshBtn;
	public LinearLayout mCloseBtn;
	
	public ProgressBar mProgress;
	public boolean reFreshFlag;
	
	/**
	 * Bound in initRes as a LinearLayout; getmContainer_ll does not return this field.
	 */
	private LinearLayout mContainer_ll;
	private TextView mTitle_tv;
	private ImageView mClose_iv;

	/**
	 * Assigned in initRes. goBack, onActivityResult, onBackPressed and replaceContainerFragment
	 * use it, so they require initRes to have completed; replaceFragment and onKeyDown fetch their
	 * own manager instead.
	 */
	private FragmentManager fragmentManager;
	private CookieHttpClient mHttpCore;

	/**
	 * Created in onCreate after initRes. mobileWebResetTimer and onDestroy both pass mRunnable to
	 * reflective methods on it.
	 */
	Handler mHandler;
	/**
	 * Its run logs and passes a decoded flag to setMobileWebTimeout; onCreate creates it before
	 * mobileWebResetTimer first uses it.
	 */
	Runnable mRunnable;
	private View mHeaderView;

	/**
	 * Looks up the header views, wires the buttons, obtains the fragment manager and starts the
	 * first page. It needs setContentView to have run, since findViewById searches the inflated
	 * layout. Each view id is picked from two R.id values by comparing a decoded integer with a
	 * fixed bound. Integer.parseInt throws NumberFormatException if the decoded text is not a
	 * number. Reflective failures leave as the declared checked exceptions, and onCreate rethrows
	 * them.
	 */
	private void initRes() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		mTopMenu_ll = (LinearLayout) findViewById(Integer.parseInt(StringDecoder.decodeIntIntIntBytes(1889868981,
				1947207009, 982859850, new byte[]{})) > 2131296271 ? R.id.TopMenu : R.id.SYM);
		mTitle_tv = (TextView) findViewById(Integer.parseInt(StringDecoder.decodeIntIntIntIntBytes(382641461,
				-976730423, 1488461355, 204034494, new byte[]{})) <= 2131296397 ? R.id.bt_mobile_title
				: R.id.btnAgain);
		mClose_iv = (ImageView) findViewById(Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(-1154621071,
				new byte[]{}, -442333439, 1634463226, -314561179)) > 2131296592 ? R.id.close_iv : R.id.clip_vertical);
		mBackBtn = (LinearLayout) findViewById(Integer.parseInt(StringDecoder.decodeIntIntBytesIntInt(574454176,
				-236031332, new byte[]{}, 397269590, 351576059)) > 2131296394 ? R.id.bt_mobile_back : R.id.btGroup);

		// Parameter-type and argument arrays are sized and indexed from decoded comparisons.
		// getMethod finds a match only when the resulting array equals the target method's
		// parameter list; otherwise it throws NoSuchMethodException.
		Class<?>[] listenerTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
				new byte[]{})) > 0 ? 1 : 0];
		listenerTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = View.OnClickListener.class;
		Method listenerMethod = mBackBtn.getClass().getMethod(StringDecoder.decodeIntIntBytes(-429889788, -1047429148,
				new byte[]{}), listenerTypes);
		Object[] listenerArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
				new byte[]{})) > 0 ? 1 : 0];
		listenerArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = this;
		// Passes this activity to the back button's decoded method that takes a
		// View.OnClickListener; onClick handles R.id.bt_mobile_back.
		listenerMethod.invoke(mBackBtn, listenerArgs);

		// backVisibility becomes 5 or 4 from a decoded comparison and goes to a decoded int method
		// of the back button. setHeaderView later calls that same decoded method on it with 4 or
		// 0.
		int backVisibility = Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(-468959483, new byte[]{},
				176056617, 1177662119, -1300122382)) > 5 ? 5 : 4;
		Class<?>[] visibilityTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
				new byte[]{})) > 0 ? 1 : 0];
		visibilityTypes[0] = int.class;
		mBackBtn.getClass().getMethod(StringDecoder.decodeIntIntIntBytesInt(-1201834511, -2114610756, -1618366472,
				new byte[]{}, 94152489), visibilityTypes).invoke(mBackBtn, backVisibility);

		// Close and refresh use the shorter getMethod form with View.OnClickListener.class given
		// directly; the decoded name comes from the same decoder call used for the back button.
		mCloseBtn = (LinearLayout) findViewById(R.id.btn_menu_close);
		mCloseBtn.getClass().getMethod(StringDecoder.decodeIntIntBytes(-429889788, -1047429148, new byte[]{}),
				View.OnClickListener.class).invoke(mCloseBtn, this);

		mRefreshBtn = (LinearLayout) findViewById(R.id.btn_menu_refresh);
		mRefreshBtn.getClass().getMethod(StringDecoder.decodeIntIntBytes(-429889788, -1047429148, new byte[]{}),
				View.OnClickListener.class).invoke(mRefreshBtn, this);

		mContainer_ll = (LinearLayout) findViewById(R.id.container_ll);
		// Loads a class by decoded name and invokes its static method taking a Context with this
		// activity. The result is cast to CookieSyncManager, the type onPause and onResume also
		// obtain from that class.
		CookieSyncManager cookieSyncManager = (CookieSyncManager) Class.forName(StringDecoder.decodeIntIntBytesInt(
				1665673928, -1491737603, new byte[]{}, 1646047682))
				.getMethod(StringDecoder.decodeIntBytesIntIntInt(161784381, new byte[]{}, 776962130, 44820674,
				1795981016), Context.class).invoke(null, this);
		// Stored in the field so the later fragment methods share one manager.
		fragmentManager = getSupportFragmentManager();

		Intent intent = getIntent();
		// The two key strings come from the same decoder calls that replaceFragment uses as Bundle
		// keys, so each value is stored back under the key it was read from.
		String pageNameKey = StringDecoder.decodeIntIntIntBytes(1812202230, -1736548942, 164879141, new byte[]{});
		String pageName = (String) intent.getClass().getMethod(StringDecoder.decodeIntIntBytesInt(1548398596,
				461410535, new byte[]{}, 39419250), String.class).invoke(intent, pageNameKey);
		Intent titleIntent = getIntent();
		String pageTitleKey = StringDecoder.decodeBytesIntIntInt(new byte[]{}, -909800340, 1378871336, -1447671527);
		String pageTitle = (String) titleIntent.getClass().getMethod(StringDecoder.decodeIntIntBytesInt(1548398596,
				461410535, new byte[]{}, 39419250), String.class).invoke(titleIntent, pageTitleKey);
		// Target 0 is the only value for which replaceFragment creates and adds the web fragment.
		replaceFragment(0, pageName, pageTitle);
	}
		
	@Override
	protected void handleNavigation(String chapter, Bundle extras) {
	}

	@Override
	public void navigateToHome() {
		// Passes a decoded flag to setSendLockRequested, then restarts at the page named by
		// AppUtil.getChannelName with the other three arguments null.
		setSendLockRequested(Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
				-2041242597, -1279328865, -1151154045)) > 1);
		startPageForClearTop(AppUtil.getChannelName(this), null, null, null);
	}

	/**
	 * Reuses replaceContainerFragment with resultFragmentName as the page id to push; a null name
	 * makes it fall back to the current fragment's page id.
	 */
	@Override
	public void handleServiceResult(BaseFragment fromFragment, String commandId, String resultFragmentName) {
		replaceContainerFragment(fromFragment, commandId, resultFragmentName);
	}

	/**
	 * Hands the service bundle to the active fragment's restoreState; with no active fragment the
	 * bundle is dropped.
	 */
	@Override
	public void onPostLogin(Bundle service) {
		LogHelper.logDebugWithTag(TAG, StringDecoder.decodeIntBytesIntInt(1518113320, new byte[]{}, 855651708,
				599520522));
		PageCallbacks fragment = findActiveFragment();
		if (fragment != null) {
			fragment.restoreState(service);
		}
	}

	/**
	 * Returns a decoded comparison, not the state of mProgress.
	 */
	@Override
	public boolean isProgressShowing() {
		return Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1;
	}

	@Override
	protected void onMenuAction(String menuCode, boolean depth2, View v) {
	}

	/**
	 * Sets mTitle_tv's text only when StringFormatUtils.isBlankOrUnmatched rejects the title;
	 * otherwise the previous title stays. The text goes through the decoded CharSequence method
	 * that setHeaderView also uses.
	 */
	protected void setHeaderTitle(String title1) throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		if (!StringFormatUtils.isBlankOrUnmatched(title1)) {
			Class<?>[] textTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
					new byte[]{})) > 0 ? 1 : 0];
			textTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
					-1279328865, -1151154045)) > 1 ? 1 : 0] = CharSequence.class;
			Method textMethod = mTitle_tv.getClass().getMethod(StringDecoder.decodeIntIntBytesInt(940893727,
					1276285098, new byte[]{}, 700571420), textTypes);
			Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
					new byte[]{})) > 0 ? 1 : 0];
			textArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
					-1279328865, -1151154045)) <= 1 ? 0 : 1] = title1;
			textMethod.invoke(mTitle_tv, textArgs);
		}
	}

	/**
	 * Looks the layout up on every call and casts it to RelativeLayout, with the id chosen from
	 * two R.id values by a decoded comparison.
	 */
	public RelativeLayout getmContainer_ll() {
		return (RelativeLayout) findViewById(Integer.parseInt(StringDecoder.decodeIntIntIntBytes(488611851,
				-1260032794, 277162298, new byte[]{})) <= 2131297097 ? R.id.mobile_web_rl : R.id.mobile_webview);
	}

	/**
	 * Picks one of two actions. When the container fragment is not a MobileWebFragment, a
	 * no-argument fragment manager method runs; when it is, a no-argument WebView method runs only
	 * if canGoBack is true, and otherwise nothing happens. canGoBack is read before the fragment
	 * check, so mobile must be set even when the container holds another fragment.
	 */
	public void goBack() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		WebView webView = mobile.mWebView;
		boolean canGoBack = (Boolean) webView.getClass().getMethod(StringDecoder.decodeIntIntIntIntBytes(1307593666,
				1007860203, 697351160, -596904131, new byte[]{}),
				new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
				-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
				.invoke(webView, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864,
				new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);

		// The container id is one of two R.id values chosen by a decoded comparison. It goes to a
		// decoded fragment manager method taking an int to fetch the fragment shown there.
		int containerId = Integer.parseInt(StringDecoder.decodeIntIntIntBytesInt(-1592837848, 1020070587, 1441426068,
				new byte[]{}, 1967063599)) > 2131296731 ? R.id.fragment_container : R.id.fragment_bottom;
		Class<?>[] findTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
				new byte[]{})) > 0 ? 1 : 0];
		findTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = int.class;
		Method findMethod = fragmentManager.getClass().getMethod(StringDecoder.decodeIntIntBytesIntInt(-1090090975,
				2107795911, new byte[]{}, -1821395554, -1612436311), findTypes);
		Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
				new byte[]{})) > 0 ? 1 : 0];
		findArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = containerId;
		Fragment currentFrag = (Fragment) findMethod.invoke(fragmentManager, findArgs);

		// instanceof is false for null, so an empty container also takes the fragment manager
		// branch.
		if (!(currentFrag instanceof MobileWebFragment)) {
			fragmentManager.getClass().getMethod(StringDecoder.decodeBytesIntIntInt(new byte[]{}, 1745616006,
					-1261778438, 1476028971),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
					.invoke(fragmentManager, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(
					1701818864, new byte[]{}, -2041242597, -1279328865, -1151154045)) <= 1 ? 0 : 1]);
		} else if (canGoBack) {
			WebView currentWebView = mobile.mWebView;
			currentWebView.getClass().getMethod(StringDecoder.decodeIntIntBytesIntInt(-801501036, -327205041,
					new byte[]{}, -901446883, -1880034707),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) <= 1 ? 0 : 1]).invoke(currentWebView);
		}
	}

	/**
	 * Logs and passes a decoded flag to setMobileWebTimeout. Then mRunnable goes to a decoded
	 * Handler method taking a Runnable, and again, with 420000L, to a decoded Handler method
	 * taking a Runnable and a long. Last, resetTimer runs on the common application. mHandler and
	 * mRunnable must already be assigned, which onCreate ensures before its first call.
	 */
	public void mobileWebResetTimer() throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		LogHelper.logInfo(StringDecoder.decodeIntBytesInt(1786490788, new byte[]{}, -549017996));
		setMobileWebTimeout(Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{-15},
				-2041242597, -1279328865, -1151154045)) > 1);

		Class<?>[] removeTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
				new byte[]{})) > 0 ? 1 : 0];
		removeTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = Runnable.class;
		// The decoded name and Runnable parameter are the ones onDestroy uses with mRunnable.
		Method removeMethod = mHandler.getClass().getMethod(StringDecoder.decodeIntIntBytesIntInt(-1701166202,
				-740563019, new byte[]{}, 534621478, 1592969791), removeTypes);
		Object[] removeArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
				new byte[]{})) > 0 ? 1 : 0];
		removeArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = mRunnable;
		removeMethod.invoke(mHandler, removeArgs);

		Class<?>[] postTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(-49010714, 2026094442,
				new byte[]{})) > 3 ? 3 : 2];
		postTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = Runnable.class;
		postTypes[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373, new byte[]{})) > 0 ? 1 : 0]
				= long.class;
		Method postMethod = mHandler.getClass().getMethod(StringDecoder.decodeIntIntBytes(1718211691, -292961992,
				new byte[]{}), postTypes);
		Object[] postArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(-49010714, 2026094442,
				new byte[]{})) <= 3 ? 2 : 3];
		postArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = mRunnable;
		// 420000L is boxed to Long in the Object array; Method.invoke unboxes it for a long
		// parameter.
		postArgs[1] = 420000L;
		postMethod.invoke(mHandler, postArgs);
		LogHelper.logInfo(StringDecoder.decodeIntIntIntBytesInt(-1510297861, 1759418295, -332532466, new byte[]{},
				-1059177185));

		// Runs after both Handler calls above have been made.
		getCommonApplication().resetTimer();
	}

	/**
	 * Forwards the result to the fragment in the container only when a string read from that
	 * fragment matches one derived from MobileWebFragment.class. A decoded String method taking
	 * Object does the comparison. Otherwise the result is dropped, and super.onActivityResult is
	 * not called. A fragment must be present in the container; with none, the first call on it
	 * throws and the exception is rethrown unchecked.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			int containerId = Integer.parseInt(StringDecoder.decodeIntIntIntBytesInt(-1592837848, 1020070587,
					1441426068, new byte[]{}, 1967063599)) <= 2131296733 ? R.id.fragment_container
					: R.id.fragment_header;
			Class<?>[] findTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
					new byte[]{})) > 0 ? 1 : 0];
			findTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
					-1279328865, -1151154045)) > 1 ? 1 : 0] = int.class;
			Method findMethod = fragmentManager.getClass().getMethod(StringDecoder.decodeIntIntBytesIntInt(
					-1090090975, 2107795911, new byte[]{}, -1821395554, -1612436311), findTypes);
			Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
					new byte[]{})) > 0 ? 1 : 0];
			findArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
					-1279328865, -1151154045)) > 1 ? 1 : 0] = containerId;
			Fragment currentFrag = (Fragment) findMethod.invoke(fragmentManager, findArgs);

			String fragNameOnCont = (String) currentFrag.getClass().getMethod(StringDecoder.decodeBytesIntIntInt(
					new byte[]{}, -123007071, -1271115276, 1694816321),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
					.invoke(currentFrag, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864,
					new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
			// MobileWebFragment.class.getClass() is Class itself, so the decoded no-argument
			// method is looked up on Class and invoked with MobileWebFragment.class as receiver.
			Method classNameMethod = MobileWebFragment.class.getClass().getMethod(StringDecoder.decodeIntIntBytesInt(
					-92999410, -1941471443, new byte[]{}, -747539721),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
			int emptyArgCount = Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0;
			String mainTab = (String) classNameMethod.invoke(MobileWebFragment.class, new Object[emptyArgCount]);

			Class<?>[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620,
					932236373, new byte[]{})) > 0 ? 1 : 0];
			compareTypes[0] = Object.class;
			// The method is invoked on fragNameOnCont, so a null string from the fragment throws
			// NullPointerException at its getClass call.
			if ((Boolean) fragNameOnCont.getClass().getMethod(StringDecoder.decodeIntBytesIntInt(-1355126061,
					new byte[]{}, 1671517963, 1461583854), compareTypes).invoke(fragNameOnCont, mainTab)) {
				// Passes requestCode, resultCode and data unchanged to the fragment's decoded
				// (int, int, Intent) method.
				currentFrag.getClass().getMethod(StringDecoder.decodeIntIntIntIntBytes(1026107528, -156852926,
						-1573872551, -728379420, new byte[]{}), int.class, int.class, Intent.class)
						.invoke(currentFrag, requestCode, resultCode, data);
			}
		} catch (Throwable thrown) {
			// Reflection errors, including InvocationTargetException wrapping the callee's own
			// exception, leave unchanged and unchecked.
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Runs a decoded no-argument fragment manager method and does not call the superclass
	 * implementation, so back handling here rests on that call alone. The close listener from
	 * setHeaderView's first branch also lands here.
	 */
	@Override
	public void onBackPressed() {
		try {
			fragmentManager.getClass().getMethod(StringDecoder.decodeBytesIntInt(new byte[]{}, -890581019,
					-885953644),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
					.invoke(fragmentManager, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(
					1701818864, new byte[]{}, -2041242597, -1279328865, -1151154045)) <= 1 ? 0 : 1]);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Reads the clicked view's id through a decoded no-argument method returning Integer and
	 * dispatches on it. Back calls goBack, close calls finish, refresh runs a decoded no-argument
	 * method on mobile.mWebView, and other ids are ignored.
	 */
	@Override
	public void onClick(View v) {
		try {
			int viewId = (Integer) v.getClass().getMethod(StringDecoder.decodeIntIntIntBytesInt(-387147714,
					1237465413, -612029780, new byte[]{}, 293273861),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
					.invoke(v, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864,
					new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
			switch (viewId) {
				case R.id.bt_mobile_back:
					goBack();
					break;
				case R.id.btn_menu_close:
					finish();
					break;
				case R.id.btn_menu_refresh:
					WebView webView = mobile.mWebView;
					webView.getClass().getMethod(StringDecoder.decodeIntIntIntBytes(1897159735, 469356299,
							96336164, new byte[]{}),
							new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864,
							new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
							.invoke(webView, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(
							1701818864, new byte[]{}, -2041242597, -1279328865, -1151154045)) <= 1 ? 0 : 1]);
					break;
				default:
					break;
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Order matters here. setContentView must come before initRes so its findViewById lookups see
	 * the layout. mRunnable and mHandler must exist before mobileWebResetTimer, which dereferences
	 * both. Any failure, checked or not, is rethrown unchecked.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// The layout is one of two R.layout values chosen by a decoded comparison.
			setContentView(Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1524555353, new byte[]{},
					1671287886, -43313280, 1244786568)) <= 2131493224 ? R.layout.mobile_webview
					: R.layout.mobile_webview_fragment);

			Window window = getWindow();
			Class<?>[] windowTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620,
					932236373, new byte[]{})) > 0 ? 1 : 0];
			windowTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0] = int.class;
			Method windowMethod = window.getClass().getMethod(StringDecoder.decodeIntIntIntBytes(1814349156,
					-1795505453, 55471438, new byte[]{}), windowTypes);
			Object[] windowArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620,
					932236373, new byte[]{})) > 0 ? 1 : 0];
			windowArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) <= 1 ? 0 : 1] = 32;
			windowMethod.invoke(window, windowArgs);

			initRes();

			mRunnable = new Runnable() {
				@Override
				public void run() {
					LogHelper.logInfo(StringDecoder.decodeIntIntBytesIntInt(517363606, 1414469230, new byte[]{},
							-808333343, -1770338983));
					setMobileWebTimeout(Integer.parseInt(StringDecoder.decodeIntIntBytesIntInt(-1615869936,
							-1590678592, new byte[]{}, 864532716, 1083312004)) > 0);
				}
			};

			// new Handler() binds to the Looper of the calling thread, here the one running
			// onCreate.
			mHandler = new Handler();
			mobileWebResetTimer();
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Logs, calls super.onDestroy, then passes mRunnable to the same decoded Handler method that
	 * mobileWebResetTimer calls first. The null check covers an onCreate that threw before
	 * mHandler was assigned.
	 */
	@Override
	protected void onDestroy() {
		try {
			LogHelper.logDebugWithTag(TAG, StringDecoder.decodeIntIntIntBytes(-1296446967, -310188780, -1631519852,
					new byte[]{}));
			super.onDestroy();

			if (mHandler != null) {
				Class<?>[] removeTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620,
						932236373, new byte[]{})) > 0 ? 1 : 0];
				removeTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
						-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0] = Runnable.class;
				Method removeMethod = mHandler.getClass().getMethod(StringDecoder.decodeIntIntBytesIntInt(
						-1701166202, -740563019, new byte[]{}, 534621478, 1592969791), removeTypes);
				Object[] removeArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620,
						932236373, new byte[]{})) > 0 ? 1 : 0];
				removeArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
						-2041242597, -1279328865, -1151154045)) <= 1 ? 0 : 1] = mRunnable;
				removeMethod.invoke(mHandler, removeArgs);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Logs a decoded label followed by an int from a decoded no-argument method of the support
	 * fragment manager. The message is built through a decoded StringBuilder method called once
	 * with a String and once with an int. KEYCODE_BACK then returns false without calling super,
	 * and any other key goes to super.onKeyDown.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			FragmentManager supportFragmentManager = getSupportFragmentManager();
			int cnt = (Integer) supportFragmentManager.getClass().getMethod(StringDecoder.decodeIntIntBytesInt(
					99143911, 1386678436, new byte[]{}, 1167679025),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
					.invoke(supportFragmentManager, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(
					1701818864, new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);

			StringBuilder builder = new StringBuilder();
			String label = StringDecoder.decodeBytesIntInt(new byte[]{}, 1745845887, -1725347649);
			Class<?>[] textAppendTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620,
					932236373, new byte[]{})) > 0 ? 1 : 0];
			textAppendTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0] = String.class;
			Method textAppendMethod = builder.getClass().getMethod(StringDecoder.decodeBytesIntIntIntInt(new byte[]{},
					1444892182, -472140685, -1245104300, 2025708388), textAppendTypes);
			Object[] textAppendArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620,
					932236373, new byte[]{})) > 0 ? 1 : 0];
			textAppendArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0] = label;
			// Each reflective call returns a StringBuilder on which the next lookup is made; the
			// final decoded no-argument call yields the logged String.
			StringBuilder labelBuilder = (StringBuilder) textAppendMethod.invoke(builder, textAppendArgs);

			Class<?>[] countAppendTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620,
					932236373, new byte[]{})) > 0 ? 1 : 0];
			countAppendTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0] = int.class;
			Method countAppendMethod = labelBuilder.getClass().getMethod(StringDecoder.decodeBytesIntIntIntInt(
					new byte[]{}, 1444892182, -472140685, -1245104300, 2025708388), countAppendTypes);
			Object[] countAppendArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620,
					932236373, new byte[]{})) > 0 ? 1 : 0];
			countAppendArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) <= 1 ? 0 : 1] = cnt;
			StringBuilder countBuilder = (StringBuilder) countAppendMethod.invoke(labelBuilder, countAppendArgs);
			LogHelper.logDebugWithTag(TAG, (String) countBuilder.getClass().getMethod(
					StringDecoder.decodeIntIntBytesInt(-144384559, -493517363, new byte[]{}, -209873538))
					.invoke(countBuilder));

			if (keyCode == KeyEvent.KEYCODE_BACK) {
				return false;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * After super.onPause, gets a CookieSyncManager from a static no-argument method of the class
	 * loaded by decoded name, then invokes one decoded no-argument method on it. Unlike initRes,
	 * this static lookup takes no Context.
	 */
	@Override
	public void onPause() {
		try {
			super.onPause();
			CookieSyncManager cookieSyncManager = (CookieSyncManager) Class.forName(
					StringDecoder.decodeIntIntBytesInt(1665673928, -1491737603, new byte[]{}, 1646047682))
					.getMethod(StringDecoder.decodeBytesIntIntIntInt(new byte[]{}, -858876451, -251614705,
					-961802598, 848274058),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
					.invoke(null, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864,
					new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
			cookieSyncManager.getClass().getMethod(StringDecoder.decodeIntBytesIntInt(852694064, new byte[]{},
					-2142224976, 284201736),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
					.invoke(cookieSyncManager, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(
					1701818864, new byte[]{}, -2041242597, -1279328865, -1151154045)) <= 1 ? 0 : 1]);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Repeats onPause's class and static lookup after super.onResume, then invokes a different
	 * decoded no-argument method on the returned manager.
	 */
	@Override
	public void onResume() {
		try {
			super.onResume();
			CookieSyncManager cookieSyncManager = (CookieSyncManager) Class.forName(
					StringDecoder.decodeIntIntBytesInt(1665673928, -1491737603, new byte[]{}, 1646047682))
					.getMethod(StringDecoder.decodeBytesIntIntIntInt(new byte[]{}, -858876451, -251614705,
					-961802598, 848274058),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
					.invoke(null, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864,
					new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
			cookieSyncManager.getClass().getMethod(StringDecoder.decodeIntIntBytes(812697019, -776846066,
					new byte[]{}),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
					.invoke(cookieSyncManager, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(
					1701818864, new byte[]{}, -2041242597, -1279328865, -1151154045)) <= 1 ? 0 : 1]);
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Only logs a decoded message before super.onStop.
	 */
	@Override
	protected void onStop() {
		LogHelper.logDebugWithTag(TAG, StringDecoder.decodeIntBytesIntInt(-1735959387, new byte[]{}, 303154644,
				-1397110519));
		super.onStop();
	}

	/**
	 * For ACTION_DOWN and ACTION_UP only, reads a Boolean from a decoded no-argument method of v;
	 * when it is false, another decoded no-argument method runs on v. Other actions go straight to
	 * the return. The return value tells the framework whether the event was consumed, and it
	 * comes from a decoded comparison rather than from the event.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		try {
			int action = (Integer) event.getClass().getMethod(StringDecoder.decodeIntIntBytesIntInt(-1955963388,
					-1582547225, new byte[]{}, -1751503055, -727398572),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
					.invoke(event, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864,
					new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
				boolean focused = (Boolean) v.getClass().getMethod(StringDecoder.decodeBytesIntIntInt(new byte[]{},
						-436485999, -1420200838, 1205561446),
						new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
						-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
						.invoke(v, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864,
						new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
				if (!focused) {
					v.getClass().getMethod(StringDecoder.decodeIntBytesIntIntInt(1059454661, new byte[]{},
							654657751, -1454900934, -1439725324),
							new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864,
							new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
							.invoke(v, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864,
							new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
				}
			}
			return Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
					-1279328865, -1151154045)) > 1;
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}
	
	/**
	 * Builds an empty Intent and adds a decoded String key with a boolean from a decoded
	 * comparison, through a decoded (String, boolean) Intent method. It then sets the result code
	 * to -1, the value of Activity.RESULT_OK, or -2 by another decoded comparison, and finishes.
	 */
	public void processLogout(boolean clearSession) throws IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		Intent intent = new Intent();
		String extraKey = StringDecoder.decodeIntIntIntIntBytes(37642497, -436980312, 1957296162, 402669095,
				new byte[]{});
		boolean extraValue = Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
				new byte[]{})) > 0;
		Class<?>[] extraTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(-49010714, 2026094442,
				new byte[]{})) > 1 ? 2 : 1];
		extraTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = String.class;
		extraTypes[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373, new byte[]{})) > 0 ? 1 : 0]
				= boolean.class;
		Method extraMethod = intent.getClass().getMethod(StringDecoder.decodeIntIntBytesInt(2037310875, 1559729496,
				new byte[]{}, -742021511), extraTypes);
		Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(-49010714, 2026094442,
				new byte[]{})) > 1 ? 2 : 1];
		extraArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = extraKey;
		extraArgs[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373, new byte[]{})) <= 0 ? 0 : 1]
				= extraValue;
		extraMethod.invoke(intent, extraArgs);
		// setResult runs before finish so the caller receives this intent with the result.
		setResult(Integer.parseInt(StringDecoder.decodeBytesIntIntInt(new byte[]{}, -257737846, 1737642619,
				121017504)) > -2 ? -1 : -2, intent);
		finish();
	}

	/**
	 * Opens a transaction via a decoded no-argument fragment manager method. When
	 * findActiveFragment returns a fragment, it logs that fragment's class-derived name and passes
	 * a decoded flag to setSkipAuthFlag. It then applies a decoded one-Fragment transaction method
	 * to that fragment, puts frag into R.id.fragment_container tagged with a string derived from
	 * frag's class, and pushes a page id. The transaction and manager calls below run either way,
	 * then the header is restyled from the cached layout for fragCommandId.
	 */
	public void replaceContainerFragment(Fragment frag, String fragCommandId, String pageId) {
		try {
			FragmentTransaction trans = (FragmentTransaction) fragmentManager.getClass().getMethod(
					StringDecoder.decodeIntBytesInt(1242832112, new byte[]{}, 1461649954),
					new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
					.invoke(fragmentManager, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(
					1701818864, new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
			Fragment currentFrag = (Fragment) findActiveFragment();
			if (currentFrag != null) {
				String logMessage = StringDecoder.decodeIntBytesIntInt(-290184277, new byte[]{}, 399833635,
						133269227);
				Object[] logArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620,
						932236373, new byte[]{})) > 0 ? 1 : 0];
				int logArgIndex = Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
						-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0;
				// A decoded no-argument method returning Class runs on the fragment. Then the
				// decoded Class method that onActivityResult also uses yields the string for the
				// single log argument.
				Class<?> currentClass = (Class<?>) currentFrag.getClass().getMethod(StringDecoder.decodeIntBytesInt(
						-1614804719, new byte[]{}, 1790196782),
						new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
						-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
						.invoke(currentFrag, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(
						1701818864, new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
				logArgs[logArgIndex] = (String) currentClass.getClass().getMethod(StringDecoder.decodeIntIntBytesInt(
						-92999410, -1941471443, new byte[]{}, -747539721),
						new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
						-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
						.invoke(currentClass, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(
						1701818864, new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
				LogHelper.logFormatted(TAG, logMessage, logArgs);
				setSkipAuthFlag(Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
						-2041242597, -1279328865, -1151154045)) > 1);

				Class<?>[] addTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620,
						932236373, new byte[]{})) > 0 ? 1 : 0];
				addTypes[0] = Fragment.class;
				trans.getClass().getMethod(StringDecoder.decodeIntIntIntBytesInt(928418026, 982941591, 1805125576,
						new byte[]{}, -1546692241), addTypes).invoke(trans, currentFrag);

				Class<?> fragClass = (Class<?>) frag.getClass().getMethod(StringDecoder.decodeIntBytesInt(-1614804719,
						new byte[]{}, 1790196782)).invoke(frag);
				String subTabName = (String) fragClass.getClass().getMethod(StringDecoder.decodeIntIntBytesInt(
						-92999410, -1941471443, new byte[]{}, -747539721)).invoke(fragClass);
				// Uses the same (int, Fragment, String) transaction method that replaceFragment
				// uses to place the web fragment; here the tag is frag's class-derived string.
				trans.getClass().getMethod(StringDecoder.decodeIntIntIntIntBytes(847126414, 2013679810, -1759022701,
						1700572242, new byte[]{}), int.class, Fragment.class, String.class)
						.invoke(trans, R.id.fragment_container, frag, subTabName);
				// A null pageId falls back to the outgoing fragment's own getPageId, so a null
				// argument never reaches pushContainerFragmentStack directly.
				if (pageId == null) {
					pushContainerFragmentStack(trans, ((PageCallbacks) currentFrag).getPageId());
				} else {
					pushContainerFragmentStack(trans, pageId);
				}
			}
			// These two calls run even without an active fragment, on a transaction where this
			// method queued nothing.
			trans.getClass().getMethod(StringDecoder.decodeIntBytesIntInt(-1369620466, new byte[]{}, 1527261836,
					-1743601467)).invoke(trans);
			fragmentManager.getClass().getMethod(StringDecoder.decodeIntIntIntBytesInt(1039262909, -104279864,
					957254379, new byte[]{}, 644303145)).invoke(fragmentManager);

			// JSON and charset failures are caught here and passed to a decoded no-argument method
			// of the exception, so the fragment change above still stands. Other exceptions, such
			// as a null byte array reaching new String, go to the outer catch.
			try {
				String rsPageTitl = CachingUtil.GetManifestValue(fragCommandId, CachingUtil.STRING_TITLE);
				String cntFileNm = findLayoutKey(fragCommandId, false);
				byte[] byLayout = CachingUtil.LoadBinaryResource(context, cntFileNm);
				// The charset name is decoded; a name the runtime does not support makes new
				// String throw UnsupportedEncodingException, caught below.
				String cntStr = new String(byLayout, StringDecoder.decodeBytesIntIntIntInt(new byte[]{}, 981872588,
						1779860307, -1610381577, -450648347));
				JSONObject obj = new JSONObject(cntStr);
				
				LogHelper.logDebugWithTag(TAG, StringDecoder.decodeIntIntIntBytesInt(-144156451, 526050933,
						738596022, new byte[]{}, -1727575979) + rsPageTitl
						+ StringDecoder.decodeIntIntBytesInt(-1879055905, -294768201, new byte[]{}, -2066578235)
						+ cntFileNm);
				// A missing or non-array value makes optJSONArray return null, so the loop is
				// skipped and the header stays as it was.
				JSONArray jArr = obj.optJSONArray(StringDecoder.decodeIntIntBytesInt(-391062585, -170430229,
						new byte[]{}, -701852934));
				if (jArr != null) {
					// Every element whose type matches the decoded constant calls setHeaderView,
					// so with several matches the last one sets the header.
					for (int i = 0; i < jArr.length(); i++) {
						JSONObject rsElement = jArr.getJSONObject(i);
						String elemType = rsElement.optString(StringDecoder.decodeBytesIntIntIntInt(new byte[]{},
								1432798065, 2101727901, 1997644295, -408041798));
						
						LogHelper.logDebugWithTag(TAG, StringDecoder.decodeIntIntIntBytesInt(-1212806052,
								1600715330, -1963491347, new byte[]{}, 720740132) + elemType);

						if (StringDecoder.decodeBytesIntIntIntInt(new byte[]{}, -1752070598, -232402711, 550592903,
								-1740979575).equals(elemType)) {
							String topTitle1 = rsElement.optString(StringDecoder.decodeIntBytesIntIntInt(-1401067391,
									new byte[]{}, 1249493956, 731299878, 1501001507));
							String topTitle2 = rsElement.optString(StringDecoder.decodeBytesIntIntInt(new byte[]{},
									825806124, 1845015032, 1073685081));
							
							LogHelper.logDebugWithTag(TAG, StringDecoder.decodeIntIntIntIntBytes(-2027359759,
									227997941, -273567108, -697220447, new byte[]{}) + topTitle1
									+ StringDecoder.decodeIntIntBytes(1509497010, 1857362233, new byte[]{})
									+ topTitle2);
							// The init type comes from the decoder call and arguments that
							// setHeaderView also uses for its comparison constant; the manifest
							// title and the element's two title strings follow.
							setHeaderView(StringDecoder.decodeIntIntBytesIntInt(2030453407, -1506911956,
									new byte[]{}, 2052782191, 1007402054), rsPageTitl, topTitle1, topTitle2);
						}
					}
				}
			} catch (JSONException e1) {
				e1.getClass().getMethod(StringDecoder.decodeBytesIntIntIntInt(new byte[]{}, -31047484, 790375902,
						-2014510897, -1869783659)).invoke(e1);
			} catch (UnsupportedEncodingException e) {
				e.getClass().getMethod(StringDecoder.decodeBytesIntIntIntInt(new byte[]{}, -31047484, 790375902,
						-2014510897, -1869783659)).invoke(e);
			}
		} catch (Throwable thrown) {
			throw rethrowUnchecked(thrown);
		}
	}

	/**
	 * Opens a transaction through its own getSupportFragmentManager call rather than the field.
	 * For target 0 it creates a MobileWebFragment and stores it in mobile, giving it commandId and
	 * pageName under the decoded keys that initRes reads. It places the fragment in
	 * R.id.fragment_container with a decoded tag and passes that same decoded string to a
	 * String-taking transaction method. For any other target nothing is queued, yet the final
	 * no-argument transaction method still runs.
	 */
	public void replaceFragment(int target, String commandId, String pageName) throws IllegalAccessException,
			NoSuchMethodException, InvocationTargetException {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = (FragmentTransaction) fragmentManager.getClass().getMethod(
				StringDecoder.decodeIntBytesInt(1242832112, new byte[]{}, 1461649954),
				new Class[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
				-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0])
				.invoke(fragmentManager, new Object[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864,
				new byte[]{}, -2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0]);
		if (target == 0) {
			// Each call with target 0 overwrites the previous reference, so goBack and refresh act
			// on the newest web fragment.
			mobile = new MobileWebFragment();
			Bundle b = new Bundle();

			String pageNameKey = StringDecoder.decodeIntIntIntBytes(1812202230, -1736548942, 164879141,
					new byte[]{});
			Class<?>[] putTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(-49010714, 2026094442,
					new byte[]{})) > 3 ? 3 : 2];
			putTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
					-1279328865, -1151154045)) > 1 ? 1 : 0] = String.class;
			putTypes[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373, new byte[]{})) > 0
					? 1 : 0] = String.class;
			Method putMethod = b.getClass().getMethod(StringDecoder.decodeIntBytesInt(-1335756475, new byte[]{},
					1585489223), putTypes);
			Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(-49010714, 2026094442,
					new byte[]{})) > 1 ? 2 : 1];
			putArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
					-1279328865, -1151154045)) > 1 ? 1 : 0] = pageNameKey;
			putArgs[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373, new byte[]{})) > 0
					? 1 : 0] = commandId;
			putMethod.invoke(b, putArgs);

			String searchKey = StringDecoder.decodeBytesIntIntInt(new byte[]{}, -909800340, 1378871336, -1447671527);
			Class<?>[] searchPutTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(-49010714,
					2026094442, new byte[]{})) > 3 ? 3 : 2];
			searchPutTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{},
					-2041242597, -1279328865, -1151154045)) > 1 ? 1 : 0] = String.class;
			searchPutTypes[1] = String.class;
			// This second put passes its arguments as varargs straight to invoke instead of a
			// built array; both puts reach the same decoded (String, String) Bundle method.
			b.getClass().getMethod(StringDecoder.decodeIntBytesInt(-1335756475, new byte[]{}, 1585489223),
					searchPutTypes).invoke(b, searchKey, pageName);
			// Arguments are attached before the transaction adds the fragment.
			mobile.setArguments(b);

			String mobileTag = StringDecoder.decodeIntBytesInt(733019177, new byte[]{}, 15141932);
			fragmentTransaction.getClass().getMethod(StringDecoder.decodeIntIntIntIntBytes(847126414, 2013679810,
					-1759022701, 1700572242, new byte[]{}), int.class, Fragment.class, String.class)
					.invoke(fragmentTransaction, R.id.fragment_container, mobile, mobileTag);
			// Decoded with the same arguments as the tag above.
			String backStackName = StringDecoder.decodeIntBytesInt(733019177, new byte[]{}, 15141932);
			fragmentTransaction.getClass().getMethod(StringDecoder.decodeIntIntIntIntBytes(-442530325, -301416006,
					-836019140, 888921179, new byte[]{}), String.class)
					.invoke(fragmentTransaction, backStackName);
		}
		fragmentTransaction.getClass().getMethod(StringDecoder.decodeIntIntIntIntBytes(996995389, 2077699597,
				2029193450, 1210426498, new byte[]{})).invoke(fragmentTransaction);
	}
	
	/**
	 * Compares initType with a decoded constant through a decoded String method taking Object,
	 * then applies one of two header styles. In the matching branch, a static String-to-int method
	 * of a class loaded by decoded name turns title and subTitle into ints for mTitle_tv and
	 * mTopMenu_ll. The other branch ignores both and parses fixed decoded strings instead. The
	 * branches also differ in close icon, the int given to the refresh and back buttons (4 versus
	 * 0), and the close listener (onBackPressed versus finish).
	 */
	protected void setHeaderView(String initType, String pageName, String title, String subTitle)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		String defaultType = StringDecoder.decodeIntIntBytesIntInt(2030453407, -1506911956, new byte[]{}, 2052782191,
				1007402054);
		Class<?>[] compareTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
				new byte[]{9})) > 0 ? 1 : 0];
		compareTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = Object.class;
		Method compareMethod = defaultType.getClass().getMethod(StringDecoder.decodeIntBytesIntInt(-1355126061,
				new byte[]{}, 1671517963, 1461583854), compareTypes);
		Object[] compareArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
				new byte[]{})) > 0 ? 1 : 0];
		compareArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
				-1279328865, -1151154045)) > 1 ? 1 : 0] = initType;

		// The receiver is the decoded constant, so initType itself is never dereferenced here; the
		// result is unboxed from Boolean.
		if ((Boolean) compareMethod.invoke(defaultType, compareArgs)) {
			Class<?>[] textTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
					new byte[]{})) > 0 ? 1 : 0];
			textTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
					-1279328865, -1151154045)) > 1 ? 1 : 0] = CharSequence.class;
			Method textMethod = mTitle_tv.getClass().getMethod(StringDecoder.decodeIntIntBytesInt(940893727,
					1276285098, new byte[]{}, 700571420), textTypes);
			Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
					new byte[]{})) > 0 ? 1 : 0];
			textArgs[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
					-1279328865, -1151154045)) > 1 ? 1 : 0] = pageName;
			textMethod.invoke(mTitle_tv, textArgs);

			Class<?> parserClass = Class.forName(StringDecoder.decodeBytesIntIntInt(new byte[]{}, -1788665825,
					1010031318, 385198771));
			String parseMethodName = StringDecoder.decodeIntBytesIntIntInt(1036805463, new byte[]{}, 598516544,
					1977733786, -28025837);
			Class<?>[] parseTypes = new Class[Integer.parseInt(StringDecoder.decodeIntIntBytes(1970665620, 932236373,
					new byte[]{})) > 0 ? 1 : 0];
			parseTypes[Integer.parseInt(StringDecoder.decodeIntBytesIntIntInt(1701818864, new byte[]{}, -2041242597,
					-1279328865, -1151154045)) > 1 ? 1 : 0] = String.class;
			// Any exception thrown inside the static method reaches the caller wrapped in
			// InvocationTargetException.
			int titleValue = (Integer) parserClass.getMethod(parseMethodName, parseTypes).invoke(null, title);
			mTitle_tv.getClass().getMethod(StringDecoder.decodeIntBytesIntInt(246923958, new byte[]{}, 954297964,
					1891893322), int.class).invoke(mTitle_tv, titleValue);

			int menuValue = (Integer) Class.forName(StringDecoder.decodeBytesIntIntInt(new byte[]{}, -1788665825,
					1010031318, 385198771))
					.getMethod(StringDecoder.decodeIntBytesIntIntInt(1036805463, new byte[]{}, 598516544,
					1977733786, -28025837), String.class).invoke(null, subTitle);
			mTopMenu_ll.getClass().getMethod(StringDecoder.decodeIntIntBytes(-1256215555, -635006754, new byte[]{}),
					int.class).invoke(mTopMenu_ll, menuValue);

			// Below SDK 16 the drawable load and the icon change are skipped, leaving the previous
			// close icon.
			if (Build.VERSION.SDK_INT >= 16) {
				Resources resources = getResources();
				Drawable drawable = (Drawable) resources.getClass().getMethod(StringDecoder.decodeIntIntIntBytesInt(
						-571613272, 1287107993, -1456721370, new byte[]{}, -47065072), int.class)
						.invoke(resources, R.drawable.btn_gnb_close_w_select);
				mClose_iv.getClass().getMethod(StringDecoder.decodeBytesIntInt(new byte[]{}, 182513523, 1936096976),
						Drawable.class).invoke(mClose_iv, drawable);
			}
			// Calls the decoded int method that initRes also calls on the back button.
			mRefreshBtn.getClass().getMethod(StringDecoder.decodeIntIntIntBytesInt(-1201834511, -2114610756,
					-1618366472, new byte[]{}, 94152489), int.class).invoke(mRefreshBtn, 4);
			mBackBtn.getClass().getMethod(StringDecoder.decodeIntIntIntBytesInt(-1201834511, -2114610756,
					-1618366472, new byte[]{}, 94152489), int.class).invoke(mBackBtn, 4);
			// This listener runs onBackPressed. It goes to the decoded method that initRes called
			// with this activity for the close button.
			View.OnClickListener closeListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			};
			mCloseBtn.getClass().getMethod(StringDecoder.decodeIntIntBytes(-429889788, -1047429148, new byte[]{}),
					View.OnClickListener.class).invoke(mCloseBtn, closeListener);
		} else {
			mTitle_tv.getClass().getMethod(StringDecoder.decodeIntIntBytesInt(940893727, 1276285098, new byte[]{},
					700571420), CharSequence.class).invoke(mTitle_tv, pageName);

			// Fixed decoded sources take the place of title and subTitle in this branch.
			String titleSource = StringDecoder.decodeIntIntIntBytesInt(308523550, -36426059, 1034469329,
					new byte[]{}, -1192735445);
			int titleValue = (Integer) Class.forName(StringDecoder.decodeBytesIntIntInt(new byte[]{}, -1788665825,
					1010031318, 385198771))
					.getMethod(StringDecoder.decodeIntBytesIntIntInt(1036805463, new byte[]{}, 598516544,
					1977733786, -28025837), String.class).invoke(null, titleSource);
			mTitle_tv.getClass().getMethod(StringDecoder.decodeIntBytesIntInt(246923958, new byte[]{}, 954297964,
					1891893322), int.class).invoke(mTitle_tv, titleValue);

			String menuSource = StringDecoder.decodeBytesIntIntInt(new byte[]{}, -64588808, -1803997220,
					-1430802053);
			int menuValue = (Integer) Class.forName(StringDecoder.decodeBytesIntIntInt(new byte[]{}, -1788665825,
					1010031318, 385198771))
					.getMethod(StringDecoder.decodeIntBytesIntIntInt(1036805463, new byte[]{}, 598516544,
					1977733786, -28025837), String.class).invoke(null, menuSource);
			mTopMenu_ll.getClass().getMethod(StringDecoder.decodeIntIntBytes(-1256215555, -635006754, new byte[]{}),
					int.class).invoke(mTopMenu_ll, menuValue);

			if (Build.VERSION.SDK_INT >= 16) {
				Resources resources = getResources();
				Drawable drawable = (Drawable) resources.getClass().getMethod(StringDecoder.decodeIntIntIntBytesInt(
						-571613272, 1287107993, -1456721370, new byte[]{}, -47065072), int.class)
						.invoke(resources, R.drawable.btn_gnb_close_select);
				mClose_iv.getClass().getMethod(StringDecoder.decodeBytesIntInt(new byte[]{}, 182513523, 1936096976),
						Drawable.class).invoke(mClose_iv, drawable);
			}
			mRefreshBtn.getClass().getMethod(StringDecoder.decodeIntIntIntBytesInt(-1201834511, -2114610756,
					-1618366472, new byte[]{}, 94152489), int.class).invoke(mRefreshBtn, 0);
			mBackBtn.getClass().getMethod(StringDecoder.decodeIntIntIntBytesInt(-1201834511, -2114610756,
					-1618366472, new byte[]{}, 94152489), int.class).invoke(mBackBtn, 0);
			// This variant finishes the activity directly instead of going through onBackPressed.
			View.OnClickListener closeListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			};
			mCloseBtn.getClass().getMethod(StringDecoder.decodeIntIntBytes(-429889788, -1047429148, new byte[]{}),
					View.OnClickListener.class).invoke(mCloseBtn, closeListener);
		}
	}

	// Rethrows checked exceptions from reflective calls without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original Throwable is thrown as is, checked
		// or not. Callers write throw rethrowUnchecked(...) only so Java treats that path as
		// ending, since this method never returns normally.
		throw (T) thrown;
	}
}
