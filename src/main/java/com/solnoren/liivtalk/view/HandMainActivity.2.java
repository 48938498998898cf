package com.solnoren.liivtalk.view;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.base.view.KBRelativeLayout;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.adapter.VHChatListHeaderAdapter;
import com.solnoren.liivtalk.messenger.fragment.ChatBotFragment;
import com.solnoren.liivtalk.messenger.fragment.ChatUserFragment;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import unnamed.AppUtil;
import unnamed.ChannelDatabase;
import unnamed.LogHelper;
import unnamed.PageCallbacks;
import unnamed.StringDecoder;
import unnamed.StringFormatUtils;

public class HandMainActivity extends AccountManagerActivity implements
		CommonApplication.AppEventListener {
	public static final String TAG = "HandMainActivity";
	/**
	 * 드로어 레이아웃
	 */
	private DrawerLayout drawerLayout;
	/**
	 * 드로어 View
	 */
	private View drawerView;
	RelativeLayout backSurface;
	KBRelativeLayout contentLayout;

	View headerLeftView;

	View bottomBarView;
	View bottomButtonLayout;
	View exitButtons;
	private View exitButton;
	private View fabContainer;

	TextView badgeText;
	View badgeView;
	ImageView backButton;

	private ViewGroup fragmentContainer;
	FrameLayout dimLayout;
	private TextView exitCancelView;
	private TextView badgeCountView;

	public interface ReflectiveCallback {
		public void onResult2(boolean result) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;
	}

	ReflectiveCallback invoker;

	private void setInvoker(ReflectiveCallback cb)
	{
		invoker = cb;
	}

	private final Handler messageHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			try {
				super.handleMessage(message);

				if (message.obj == null)
					return;

				Bundle b = (Bundle) message.obj;

				String logoutFlagKey = StringDecoder.decodeBytesKeyF(-1615767690, -312132354, new byte[] {}, -403145915);
				boolean logoutDefault = Integer.parseInt(StringDecoder.decodeBytesKeyC(-269654698, new byte[] { 49 }, -939401060, 1926760847)) > 1;
				Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(-1562441911, 56198163, new byte[] { -114 })) > 1 ? 2 : 1];
				types[Integer.parseInt(StringDecoder.decodeBytesKeyC(-269654698, new byte[] { 49 }, -939401060, 1926760847)) > 1 ? 1 : 0] = String.class;
				types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1562219942, 2022078383)) > 0 ? 1 : 0] = boolean.class;
				Method method = b.getClass().getMethod(StringDecoder.decodeBytesKeyB(1794466453, new byte[] {}, 1145902827), types);
				Object[] values = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(-1562441911, 56198163, new byte[] { -114 })) > 1 ? 2 : 1];
				values[Integer.parseInt(StringDecoder.decodeBytesKeyC(-269654698, new byte[] { 49 }, -939401060, 1926760847)) > 1 ? 1 : 0] = logoutFlagKey;
				values[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] {}, 1562219942, 2022078383)) > 0 ? 1 : 0] = logoutDefault;
				if ((Boolean) method.invoke(b, values)) {
					processLogout2(b);
					return;
				}

				String homeFlagKey = StringDecoder.decodeBytesKeyF(884059495, 1482720666, new byte[] {}, -965233082);
				boolean homeDefault = Integer.parseInt(StringDecoder.decodeBytesKeyC(-269654698, new byte[] { 49 }, -939401060, 1926760847)) > 1;
				Class<?>[] homeTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(-1562441911, 56198163, new byte[] { -114 })) > 3 ? 3 : 2];
				homeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-269654698, new byte[] { 49 }, -939401060, 1926760847)) > 1 ? 1 : 0] = String.class;
				homeTypes[1] = boolean.class;
				if ((Boolean) b.getClass().getMethod(StringDecoder.decodeBytesKeyB(1794466453, new byte[] {}, 1145902827), homeTypes).
					invoke(b, homeFlagKey, homeDefault)) {
					navigateToHome();
				}

				String ignoredFlagKey = StringDecoder.decodeBytesKeyI(1784403879, new byte[] {}, -1619591534, -866144718, -2136511381);
				((Boolean) b.getClass().getMethod(StringDecoder.decodeBytesKeyB(1794466453, new byte[] {}, 1145902827), String.class, boolean.class).
					invoke(b, ignoredFlagKey, false)).booleanValue();

				String pageFlagKey = StringDecoder.decodeBytesKeyL(2098878862, 1497819144, 830212939, -1800312633, new byte[] {});
				if ((Boolean) b.getClass().getMethod(StringDecoder.decodeBytesKeyB(1794466453, new byte[] {}, 1145902827), String.class, boolean.class).
					invoke(b, pageFlagKey, false)) {
					String pageIdKey = StringDecoder.decodeBytesKeyA(new byte[] {}, 888104867, -1280866515);
					String pageId = (String) b.getClass().getMethod(StringDecoder.decodeBytesKeyF(22863566, -1596845257, new byte[] {}, 1271995957), String.class).invoke(b, pageIdKey);
					String paramsKey = StringDecoder.decodeBytesKeyK(800325435, -173869146, 1824927179, new byte[] {}, 237954055);
					startPageForHistoryClear(pageId, null, (String) b.getClass().getMethod(StringDecoder.decodeBytesKeyF(22863566, -1596845257, new byte[] {}, 1271995957), String.class).invoke(b, paramsKey), null);
					return;
				}

				String fixedPageFlagKey = StringDecoder.decodeBytesKeyA(new byte[] {}, -119210478, -1729004895);
				if ((Boolean) b.getClass().getMethod(StringDecoder.decodeBytesKeyB(1794466453, new byte[] {}, 1145902827), String.class, boolean.class).
					invoke(b, fixedPageFlagKey, false)) {
					startPageForHistoryClear(StringDecoder.decodeBytesKeyJ(-638504073, 1569384115, new byte[] {}, -609192715, -1301203882), null, null, null);
				}
			} catch (Throwable thrown) {
				throw rethrow(thrown);
			}
		}

		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	};

	private Bundle pendingBundle = null;
	private long lastTimestamp = 0L;
	public ArrayList<VHChatListHeaderAdapter.ChatMainChildItem> chatItems = null;
	private boolean isFirstLoad = true;

	// 현재 보여지는 fragment가 특수업무인 경우
	private boolean isCurrentFragmentValid() {
		PageCallbacks iface = findActiveFragment();
		return iface != null && AppUtil.isSpecialType(iface.getPageId());
	}

	private void handleUrlScheme(String urlScheme) {

		String pageId = "";

		Bundle urlParam = null;
		Bundle params = null;

		String tmpUrl = urlScheme;

		String args[] = tmpUrl.split("&");

		for (int i = 0; i < args.length; i++) {
			if (args[i].contains("url=")) {
				if (args[i].contains("page=")) {
					int index = args[i].indexOf("page=");
					pageId = null;
					try {
						pageId = args[i].substring(index + "page=".length());
					} catch (Exception e) {

					}
				}
			}

			if (args[i].contains("urlparam=")) {
				tmpUrl = args[i].replace("urlparam=", "");
				if ( !StringFormatUtils.isBlankOrUnmatched(tmpUrl) )
					urlParam = parseToBundle(tmpUrl);
			}

			if (args[i].contains("params=")) {
				tmpUrl = args[i].replace("params=", "");
				if ( !StringFormatUtils.isBlankOrUnmatched(tmpUrl) )
					params = parseToBundle(tmpUrl);
			}
		}

		String params1 = AppUtil.bundleToString(urlParam);



		if (!StringFormatUtils.isBlankOrUnmatched(pageId)) {
			LogHelper.logDebugWithTag(TAG, "TEST_3: pageId: " + pageId
					+ "params: " + params1);

			int isPopupLayout = 0;
			try {
				String ids = CachingUtil.GetManifestValue(pageId, "iayout");
				if(ids != null && !ids.isEmpty()) {
					String[] files = ids.split(",");
					if(files.length > 0) {
						String fileName = files[0];
						byte[] bytes = CachingUtil.LoadBinaryResource(this, fileName);
						String jsonString = new String(bytes);
						JSONObject jsonObject = new JSONObject(jsonString);
						String type = jsonObject.getString("type");
						if(type != null && type.equals("popup")) {
							setSkipAuthFlag( true );
							isPopupLayout = 1;
						}
					}
				}
			}
			catch(Exception e) {}

			if(isPopupLayout == 0)
				setSkipAuthFlag( false );

			PageCallbacks iface = findActiveFragment();


			if (iface != null && iface instanceof ChatBotFragment && TextUtils.equals(pageId,"")) {

				if(params1.contains("reqMsg"))
				{
					CommonActivity.reqMsgParams = params1;
				}
				else {

					if(params == null) {
						((ChatBotFragment) iface).callInitProcess(urlParam);
						return;
					}
				}
				updatePageWithLoading(pageId, null, params1, params);
			}
			else {
				startPageWithAuthCheck(pageId, null, params1, params);

			}
		}
		else {
			if(urlParam == null)
				return;

			String channelUrl = urlParam.getString("channelurl", null);

			if ( !StringFormatUtils.isBlankOrUnmatched(channelUrl)) {
				if ( ChannelDatabase
						.getInstance().getGroupChannel(this, channelUrl) != null ) {
					onReset();
					onBundleEvent("", ChatUserFragment
							.makeRequestData(channelUrl));
				} else {
					showProgressBarNotCancelable();
					getSendbirdManager().requestGroupChannel(channelUrl,
							(channel, e) -> {
								hideProgressBar();
								if (channel != null) {
									onReset();
									onBundleEvent(
											"",
											ChatUserFragment
													.makeRequestData(
															channelUrl));
								}
								else {
									onReset();
								}
							});
				}
			}
		}



	}

	
	private Bundle parseToBundle(String params) {
		Bundle bundle = null;
		
		if (!StringFormatUtils.isBlankOrUnmatched(params)) {
			bundle = new Bundle();

			if (params.indexOf(",") != -1) {
				String args[] = params.split(",");
				for (int i = 0; i < args.length; i++) {
					String[] tmpArgs = args[i].split(":");
					if ( tmpArgs != null && tmpArgs.length == 2 ) {
						bundle.putString(tmpArgs[0], tmpArgs[1]);
					} else {
						bundle.putString(tmpArgs[0], "");
					}
				}
			} else {
				String[] tmpArgs = params.split(":");
				if ( tmpArgs != null && tmpArgs.length == 2 ) {
					bundle.putString(tmpArgs[0], tmpArgs[1]);
				} else {
					bundle.putString(tmpArgs[0], "");
				}
			}
		}
		
		return bundle;
	}
	
	private String[] filterUngrantedPermissions(String [] permissions) {
		List<String> permissionList = new ArrayList<String>();
		
		for ( String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission)
					!= PackageManager.PERMISSION_GRANTED) {
				permissionList.add(permission);
			}
		}
		
		// Convert to permission array
		String[] permissionArray = new String[permissionList.size()];
		for (int i = 0; i < permissionList.size(); i++) {
			permissionArray[i] = permissionList.get(i);
		}
		
		return permissionArray;
	}
	
	private static void onInstallPromptConfirm(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
	/**
	 * 레이아웃과 뷰들을 바인딩한다.
	 */
	private void bindViews() {
		headerLeftView = findViewById(Integer.parseInt("") > 2131296732 ? R.id.fragment_header
				: R.id.fragment_container);

		bottomBarView = findViewById(Integer.parseInt("") > 2131296386 ? R.id.bottom_layout_button
				: R.id.bottom_layout);
		bottomButtonLayout = findViewById(Integer.parseInt("") > 2131296386 ? R.id.bottom_layout_g
				: R.id.bottom_layout_button);
		exitButtons = findViewById(Integer.parseInt("") > 2131297055 ? R.id.ll_exit_buttons
				: R.id.ll_exit_button);

		exitCancelView = (TextView) findViewById(Integer.parseInt("") > 2131297801 ? R.id.tv_exit_cancel
				: R.id.tv_divider);
		exitButton = findViewById(Integer.parseInt("") <= 2131297054 ? R.id.ll_content_bg
				: R.id.ll_exit_button);
		badgeCountView = (TextView)findViewById( Integer.parseInt("") <= 2131297627 ? R.id.tvChannelCount : R.id.tvChatInfo );

		exitButton.setOnClickListener(view -> exitButtons.setVisibility(View.GONE));
		exitCancelView.setOnClickListener(view -> {
		});

		
		drawerView = findViewById(R.id.menu_frame);
		fabContainer = findViewById( R.id.fl_interceptor );

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

		badgeView = findViewById( R.id.vTooltipArrow );
		badgeText = (TextView) findViewById( R.id.tvTooltip );
		badgeText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				badgeView.setVisibility(View.GONE);
				badgeText.setVisibility(View.GONE);
				backButton.setVisibility(View.GONE);
			}
		});

		backButton = (ImageView)findViewById(R.id.ivTooltip);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				badgeView.setVisibility(View.GONE);
				badgeText.setVisibility(View.GONE);
				backButton.setVisibility(View.GONE);
			}
		});

		drawerLayout.setDrawerListener(drawerListener);
		
		backSurface = (RelativeLayout) findViewById(R.id.back_surface);
		contentLayout = (KBRelativeLayout) findViewById(R.id.main_frame);
		contentLayout.setMenuView(bottomBarView);
		contentLayout.setQuickMenuView(fabContainer);
		fragmentContainer = (ViewGroup) findViewById(R.id.layout_main);
		dimLayout = (FrameLayout) findViewById( R.id.fragment_container );

	}
}
