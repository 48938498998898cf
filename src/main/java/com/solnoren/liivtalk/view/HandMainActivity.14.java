package com.solnoren.liivtalk.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialog;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.MainMenuFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerBusyShopFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerDecreeNotiFragment;
import com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerNoticeFragment;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import unnamed.AccountInfo;
import unnamed.AppUtil;
import unnamed.DrawableUtil;
import unnamed.HybridWebFragment;
import unnamed.HybridWebFragment2;
import unnamed.ListSelectCallback;
import unnamed.ListSelectDialog;
import unnamed.LogHelper;
import unnamed.PageCallbacks;

public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener {
	public static final String TAG;

	boolean isBackPressed = false;

	private DrawerLayout drawerLayout;
	private com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerNoticeFragment noticeFragment;
	private com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerBusyShopFragment busyShopFragment;
	private com.solnoren.liivtalk.messenger.fragment.totalmenu.TotalMenuMessengerDecreeNotiFragment decreeNotiFragment;

	View headerLeftView;
	private HybridWebFragment2 hybridFragment;
	HybridWebFragment containerFragment;

	private BaseDialog dialog3;
	private AccountInfo dialog2;
	private String pendingName;
	private Fragment pendingFragment = null;
	private String pageTitle;

	Context context = null;


	public void showListSelectDialog(List<String> items, String title, String message, boolean cancelable,
			ListSelectCallback callback, boolean unusedOption) {
		// An empty list shows an error message instead of an empty dialog. A null list is not
		// handled and throws.
		if (items.size() < 1) {
			showMessage(getString(R.string.msg_error_not_current_available));
			return;
		}
		ArrayList<String> itemList = new ArrayList<>();
		for (String item : items) {
			itemList.add(item);
		}
		ListSelectDialog.show(this, cancelable, this, title, message, itemList,
				position -> callback.onItemSelected(position));
	}

	/**
	 * When fragments can't be changed yet, only the latest request is kept as pending, so a second
	 * early call replaces the first. The drawer is closed in both cases.
	 */
	public void replaceContainerFragment(final Fragment fragment, String pageId, String title) {
		this.closeDrawer();
		if (!this.isFragmentAvailable()) {
			// 현재 사용할수 없는 상태인 경우 pending 상태로 만든다.
			this.pendingFragment = fragment;
			this.pendingName = pageId;
			this.pageTitle = title;
			return;
		}

		// the menu is refreshed unless the container web fragment itself is shown
		boolean onAuth = true;
		// The class check is exact, so a subclass of HybridWebFragment still refreshes the menu.
		if (fragment.getClass() == HybridWebFragment.class) {
			onAuth = false;
		}

		// A waiting pendingTransaction is reused and then cleared after the commit, so its
		// operations are committed together with this replacement.
		FragmentTransaction transaction = this.pendingTransaction != null ? this.pendingTransaction : this.fragmentManager.beginTransaction();
		final Fragment current = (Fragment) this.findActiveFragment();
		if (current != null) {
			LogHelper.logFormatted(TAG, "replaceFragment.. current..%s", new Object[]{current.getClass().getSimpleName()});
			String str;

			// Both web fragments are only hidden or shown, never added again. Every other fragment
			// is added with its simple class name as tag. The skip-auth flag is true only when a
			// HybridWebFragment2 becomes visible.
			if (current.getClass() == HybridWebFragment.class) {
				transaction.hide(current);

				if (fragment.getClass() == HybridWebFragment.class) {
					this.setSkipAuthFlag(false);
					transaction.show(fragment);
				} else if (fragment.getClass() == HybridWebFragment2.class) {
					this.setSkipAuthFlag(true);
					transaction.show(fragment);
				} else {
					this.setSkipAuthFlag(false);
					transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
				}

				// The back stack entry is named by the title if one is given, otherwise by a page
				// id. When title is null in this branch, current must implement PageCallbacks or
				// the cast throws.
				if (title != null) {
					str = title;
				} else if (fragment.getClass() == HybridWebFragment.class) {
					str = ((HybridWebFragment) fragment).getReturnPageId();
				} else {
					str = ((PageCallbacks) current).getPageId();
				}
			} else if (current.getClass() == HybridWebFragment2.class) {
				// From HybridWebFragment2 to itself nothing is hidden or shown; the transaction
				// only records the back stack entry.
				if (fragment.getClass() == HybridWebFragment2.class) {
					this.setSkipAuthFlag(true);
					if (title != null) {
						str = title;
					} else {
						str = ((HybridWebFragment2) fragment).getReturnPageId();
					}
				} else if (fragment.getClass() == HybridWebFragment.class) {
					this.setSkipAuthFlag(false);
					transaction.hide(current);
					transaction.show(fragment);
					if (title != null) {
						str = title;
					} else {
						str = ((PageCallbacks) current).getPageId();
					}
				} else {
					this.setSkipAuthFlag(false);
					transaction.hide(current);
					transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
					if (title != null) {
						str = title;
					} else {
						str = ((PageCallbacks) current).getPageId();
					}
				}
			} else {
				if (fragment.getClass() == HybridWebFragment2.class) {
					Drawable whit = ContextCompat.getDrawable(this.context, R.drawable.drawable_white);
					transaction.hide(current);
					this.setSkipAuthFlag(true);
					// The white background is set on the view at once, outside the transaction.
					DrawableUtil.setBackgroundDrawableCompat(this.context, fragment.getView(), whit);
					transaction.show(fragment);
				} else if (fragment.getClass() == HybridWebFragment.class) {
					transaction.hide(current);
					this.setSkipAuthFlag(false);
					transaction.show(fragment);
				} else {
					transaction.hide(current);
					this.setSkipAuthFlag(false);
					transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
				}
				if (title != null) {
					str = title;
				} else {
					str = ((PageCallbacks) current).getPageId();
				}
			}

			this.pushContainerFragmentStack(transaction, str);
		} else {
			// With no active fragment the new one is added without a back stack entry.
			this.setSkipAuthFlag(false);
			transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
		}

		// Allowing state loss keeps a commit after the state is saved from throwing. Running the
		// pending transactions applies it before the menu and log calls below.
		transaction.commitAllowingStateLoss();
		this.fragmentManager.executePendingTransactions();

		if (this.pendingTransaction != null) {
			this.pendingTransaction = null;
		}

		if (onAuth) {
			LogHelper.logTiming(this.context, "HandMainActivity replaceContainerFragment onUpdateAcitivity begin");
			this.onMenuAction(pageId, this.isSkipAuthFlag(), this.headerLeftView);
		}

		dumpBackStack("replace");
		this.logAfterLoadNative(pageId);
	}


	public void movePager() {
		MainMenuFragment.pagerMove();
	}

	public void setBackgroundImage(String title) {
		LogHelper.logDebugWithTag(TAG, new StringBuilder().append("setBackgroundImage - title : ").append(title).toString());

		// Only a title starting with '{' changes the background. For example "{sky|x}rest" loads
		// "sky.png", "{}" loads "t_normal.png", and a title with no '}' returns without change.
		if (!title.startsWith("{")) {
			return;
		}

		// the image name is the first '|'-separated entry between '{' and '}'
		String color;
		try{
			color = title.substring(title.indexOf('{') + 1, title.indexOf('}'));
		}catch (StringIndexOutOfBoundsException e){
			return;
		}

		final String[] colorList = color.split("\\|");
		if(colorList[0] == null || colorList[0].length() == 0){
			colorList[0] = "t_normal";
		}
		final Drawable background = CachingUtil.getDrawable(this, String.format("%s.png", colorList[0]));

		LogHelper.logDebugWithTag(TAG, new StringBuilder().append("setBackgroundImage - drawble : ").append(background).toString());

		if(background != null){
			RelativeLayout layout = (RelativeLayout)findViewById(R.id.main_frame);

			// setBackground exists only from API 16, so older versions use the deprecated setter.
			if (Build.VERSION.SDK_INT < 16 ) {
				layout.setBackgroundDrawable(background);
			}
			else {
				layout.setBackground(background);
			}
		}
	}

	public void showConfirmDialog(final String title, final String message, final String okText, final String cancelText, final DialogInterface.OnClickListener onOkListener, final DialogInterface.OnClickListener onCancelListener, final AccountInfo.DialogOptions options) {
		if (this.setKeyIfChanged(message)) return;
		this.dialog2 = AccountInfo.createDialog(this.context, title, message, options);
		this.dialog2.setButtons(okText, onOkListener, cancelText, onCancelListener);
		this.dialog2.show();
	}

	public void showLoadingView(String title){
		headerLeftView.setVisibility(View.VISIBLE);
	}

	public boolean isAppInstalled(String fileName){
		return AppUtil.deleteFile(this.context, fileName);
	}

	public boolean canOpenUrl(String fileName, String fileType){
		return AppUtil.saveWebViewImage(this.context, containerFragment.getWebView(), fileName, fileType);
	}

	public void setDrawerCallback(final DrawerLayout.DrawerListener listener) {
		// A null listener keeps the current one, but an open drawer is still closed.
		if (listener != null) {
			this.drawerLayout.setDrawerListener(listener);
		}

		if (this.isDrawerOpen()) {
			this.drawerLayout.closeDrawers();
		}
	}

	public void runBackgroundTask(){
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(final Void... params) {
				CommonApplication.getInstance().onApplicationRetrive();
				return null;
			}
		}.execute();
	}

	public boolean isServiceHostUrl(String address) {
		boolean bRet = false;
		try {
			final URL url = new URL(address);
			final String host = url.getHost();
			if (host != null) {
				bRet = host.endsWith(".bank.example");
			}
		} catch (final MalformedURLException e) {
		}
		return bRet;
	}
	
	public boolean savePreference(String name, String value){
		boolean bRet = false;
		try{
			SharedPreferences.Editor editor = getPreferences(Context.MODE_PRIVATE).edit();
			editor.putString(name, value);
			editor.commit();
			bRet = true;
		}catch(Exception e){
			bRet = false;
		}
		return bRet;
	}

	/**
	 * A missing key gives "0", while a failure while reading gives "".
	 */
	public String loadPreference(String tag){
		String sRet = "";
		try{
			SharedPreferences pref = getPreferences(Context.MODE_PRIVATE);
			if(pref != null){
				sRet = pref.getString(tag, "0");
			}
		}catch(Exception e){
			sRet = "";
		}
		return sRet;
	}

	public BaseDialog getDialog(){
		return this.dialog3;
	}

	public void loadHybridWebPage(final String url_host, final String pageName, final Bundle param) {
		String returnPageId = null;

		// Only the first true flag applies, checked in order: history_clear, request_refresh,
		// current_clear. The history_clear and current_clear flags pass the page they popped to as
		// the return page id.
		if (currentPage != null && currentPage.getPageParams() != null) {
			if (currentPage.getPageParams().getBoolean("history_clear", false)) {
				returnPageId = AppUtil.getChannelName(this);
				this.popBackStackWithFlag(returnPageId, false);
			} else if (currentPage.getPageParams().getBoolean("request_refresh", false)) {
				// request_refresh pops to the requested page itself, reloads it without a return
				// page id, and skips the shared load below.
				isBackPressed = true;
				this.popBackStackWithFlag(pageName, false);
				if (isSkipAuthFlag()) {
					hybridFragment.loadPage(url_host, pageName, false, null, param);
				} else {
					LogHelper.logTiming(this.context, "HandMainActivity loadHybridWebPage onUpdateAcitivity begin 1");
					this.onMenuAction(pageName, this.isSkipAuthFlag(), null);
					containerFragment.loadPage(url_host, pageName, false, null, param);
				}
				return;
			} else if (currentPage.getPageParams().getBoolean("current_clear", false)) {
				returnPageId = this.getHistoryBackPageId(1);
				if (returnPageId != null) {
					this.popBackStackWithFlag(returnPageId, false);
				}
			}
		}

		// With skip-auth set, the page loads in hybridFragment without a menu update. Otherwise
		// the menu is updated first and containerFragment loads it.
		if (isSkipAuthFlag()) {
			hybridFragment.loadPage(url_host, pageName, false, returnPageId, param);
		} else {
			LogHelper.logTiming(this.context, "HandMainActivity loadHybridWebPage onUpdateAcitivity begin 2");
			this.onMenuAction(pageName, this.isSkipAuthFlag(), null);
			containerFragment.loadPage(url_host, pageName, false, returnPageId, param);
		}
	}

	public TotalMenuMessengerNoticeFragment getNoticeFragment(){
		return this.noticeFragment;
	}

	public TotalMenuMessengerBusyShopFragment getBusyShopFragment(){
		return this.busyShopFragment;
	}

	public TotalMenuMessengerDecreeNotiFragment getDecreeNoticeFragment(){
		return this.decreeNotiFragment;
	}

}
