package com.solnoren.liivtalk.view;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.messenger.activity.AccountManagerActivity;
import com.solnoren.liivtalk.messenger.activity.AppLockActivity;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialog;
import com.solnoren.liivtalk.messenger.dialog.base.BaseDialogBuilder;
import com.solnoren.liivtalk.messenger.fragment.base.MsgNativePageFragmentBase;
import com.solnoren.liivtalk.messenger.reactive.bus.Event;
import java.lang.reflect.Method;
import org.json.JSONObject;
import unnamed.LogHelper;
import unnamed.TotalMenuFragment;
import unnamed.MessengerPrefs;
import unnamed.LocalBroadcastHelper;
import unnamed.FriendListManager;
import unnamed.EventCodes;
import unnamed.LoginFlow;
import unnamed.ToolbarController;
import unnamed.PageCallbacks;
import unnamed.CookieHttpClient;
import unnamed.HybridWebFragment;
import unnamed.SelectionListener;
import unnamed.RxBus;

public class HandMainActivity extends AccountManagerActivity implements CommonApplication.AppEventListener  {
    @Override
    public void applyBuilderCancelable(BaseDialogBuilder bdb, boolean cancelable) {
        try {
            if (isVisible2()) {
                return;
            }
            // A new dialog is built only when none is showing, so at most one builder dialog is
            // visible at a time.
            dialog3 = new BaseDialog(this);
            // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before any content is
            // added to the dialog.
            dialog3.requestWindowFeature(1);

            // 백그라운드 컬러 투명 설정
            Window windowC = dialog3.getWindow();
            ColorDrawable cd = new ColorDrawable(0);
            // The expression gives a length-1 array holding Drawable.class, so this reflectively
            // calls Window.setBackgroundDrawable(Drawable) with a fully transparent ColorDrawable.
            Class[] vcls = new Class[Integer.parseInt("1") > 0 ? 1 : 2];
            vcls[Integer.parseInt("0") > 1 ? 1 : 0] = Drawable.class;
            Method method = windowC.getClass().getMethod("setBackgroundDrawable", vcls);
            Object[] params = new Object[Integer.parseInt("1") > 0 ? 1 : 0];
            params[Integer.parseInt("0") > 1 ? 1 : 0] = cd;
            method.invoke(windowC, params);

            View view = bdb.build(this);
            dialog3.addContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog3.setCanceledOnTouchOutside(cancelable);
            dialog3.setCancelable(cancelable);
            dialog3.setContentView(view);
            dialog3.show();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public void applyBuilderDismissable(BaseDialogBuilder bdb, boolean cancelable) {
        try {
            if (isVisible2()) {
                return;
            }
            // Same early return as above, so a call while a dialog is showing is ignored rather
            // than queued.
            dialog3 = new BaseDialog(this, -1);
            dialog3.requestWindowFeature(1);

            // 백그라운드 컬러 투명 설정
            Window windowC = dialog3.getWindow();
            ColorDrawable cd = new ColorDrawable(0);
            Class[] vcls = new Class[Integer.parseInt("1") > 0 ? 1 : 7];
            vcls[Integer.parseInt("0") > 1 ? 1 : 0] = Drawable.class;
            windowC.getClass().getMethod("setBackgroundDrawable", vcls)
                    .invoke(windowC, cd);

            // This second setBackgroundDrawable call replaces the transparent background set just
            // above, so only this one takes effect.
            Window windowB = dialog3.getWindow();
            // The comparison is always true, so color_000000_trans_62 is the value passed to
            // ColorDrawable.
            ColorDrawable cd1 = new ColorDrawable(Integer.parseInt("2131099729") > 2131099728 ? R.color.color_000000_trans_62 : R.color.color_000000_trans_60);
            Class[] vcls1 = new Class[Integer.parseInt("1") > 0 ? 1 : 0];
            vcls1[Integer.parseInt("0") > 1 ? 1 : 0] = Drawable.class;
            windowB.getClass().getMethod("setBackgroundDrawable", vcls1)
                    .invoke(windowB, cd1);

            View view = bdb.build(this);
            dialog3.setCanceledOnTouchOutside(cancelable);
            dialog3.setCancelable(cancelable);
            dialog3.setContentView(view);
            dialog3.show();
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @Override
    public boolean isVisible2() {
        // A dialog that exists but is not showing counts as not visible, so a new one may replace
        // it.
        return dialog3 != null && dialog3.isShowing();
    }

    @Override
    public void reset() {
        // Only a showing dialog is dismissed and cleared; a dismissed but non-null reference is
        // left as is.
        if (isVisible2()) {
            dialog3.dismiss();
            dialog3 = null;
        }
    }

    public static final String TAG = HandMainActivity.class.getSimpleName();
    private SelectionListener activityHelper;
    private int permissionRequestCode;

    Context context = null;
    View emptyView;

    HybridWebFragment containerFragment;

    private TotalMenuFragment contentController;
    private boolean eventPending;
    private BaseDialog dialog3;

    @Override
    public void onBundleEvent(String str, Bundle b) {
        goBack2();
        startPageWithAuthCheck(str, null, null, b);
    }

    @Override
    public void onBundleUpdate(String str, Bundle b) {
        goBack2();
        startPageForResult(str, null, null, b);
    }

    @Override
    public void onReset() {
        if(isDrawerOpen()){
            onAfterLogin();
        } else {
            openDrawer();
        }
    }

    @Override
    public void onBatchEvent(int requestCode, SelectionListener helper, @NonNull String... permissions) {
        // Request code 0 skips the permission flow and reports a null selection at once.
        if (requestCode == 0) {
            helper.onSelected(null);
            return;
        }
        // Code and helper are kept in fields so they are still reachable after this method
        // returns.
        this.permissionRequestCode = requestCode;
        this.activityHelper = helper;
        // The system request is made only on API 23+ and only when at least one permission is
        // still ungranted; otherwise the helper gets onCancel, including when the list is empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && permissions.length != 0
                && filterUngrantedPermissions(permissions).length != 0) {
            try {
                Class<?> cla = Class.forName("androidx.core.app.ActivityCompat");
                // This builds (Activity, String[], int) and calls the static
                // ActivityCompat.requestPermissions, hence the null receiver.
                Class[] vcl = new Class[Integer.parseInt("3") > 2 ? 3 : 1];
                vcl[Integer.parseInt("0") > 1 ? 1 : 0] = Activity.class;
                vcl[Integer.parseInt("1") > 0 ? 1 : 0] = String[].class;
                vcl[Integer.parseInt("2") > 1 ? 2 : 1] = int.class;
                Method me = cla.getMethod("requestPermissions", vcl);
                Object[] obj = new Object[Integer.parseInt("3") > 5 ? 4 : 3];
                obj[Integer.parseInt("0") > 1 ? 1 : 0] = HandMainActivity.this;
                obj[Integer.parseInt("1") > 0 ? 1 : 0] = permissions;
                obj[Integer.parseInt("2") > 1 ? 2 : 1] = permissionRequestCode;
                me.invoke(null, obj);
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        } else {
            activityHelper.onCancel();
        }
    }

    @Override
    public void onLoginStateChanged(LoginFlow.SsoSession session) {
        if (contentController != null) {
            contentController.updateLoginViews();

            // 사용자 메뉴판 정보 갱신
            if (!getCommonApplication().isLoggedIn()) {
                if (contentController != null) {
                    contentController.onMenuUpdated();
                }
            }
        }
    }

    @Override
    public CommonActivity getActivity2() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {

        LogHelper.logInfoWithTag(TAG, "onActivityResult() + requestCode : " + requestCode + "  resultCode = " + responseCode);

        paused = false;

        // 17701 carries the app lock result back to the page whose callback name is in
        // AppLockActivity.message.
        if( requestCode == 17701 ) {
            if( !TextUtils.isEmpty(AppLockActivity.message)) {
                JSONObject retJson = new JSONObject();
                String script;
                try {
                    StringBuffer buffer = new StringBuffer();
                    // Both outcomes report Status.OK; the page tells them apart only by successYn
                    // being Y or N.
                    if ( responseCode == RESULT_OK ){
                        retJson.put("successYn", "Y");
                        buffer.append("javascript:").append(new WebinterfaceResult(WebinterfaceResult.Status.OK, retJson.toString()).toSuccessCallbackString(AppLockActivity.message));
                    } else {
                        retJson.put("successYn", "N");
                        buffer.append("javascript:").append(new WebinterfaceResult(WebinterfaceResult.Status.OK, retJson.toString()).toSuccessCallbackString(AppLockActivity.message));
                    }
                    script = buffer.toString();
                } catch(Exception e) {
                    String callback = new WebinterfaceResult(WebinterfaceResult.Status.ERROR).toErrorCallbackString(AppLockActivity.message);

                    StringBuffer error = new StringBuffer();
                    error.append("javascript:").append(callback);
                    script = error.toString();
                }

                // containerFragment must be set by now, or this throws.
                WebView webView = containerFragment.getWebView();
                webView.loadUrl(script);

                // Cleared so the same callback is not fired again on a later result.
                AppLockActivity.message = null;
            }
        }

        boolean loginQuestion = false;
        if (data != null && (requestCode == 10 || requestCode == 809)) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                loginQuestion = extras.getBoolean("loginQuestion", false);
            }
        }

        // Requests 10 and 809 with loginQuestion set hand the extras to mainHandler and skip
        // super, adding the PIN reset flag first.
        if ((requestCode == 10 || requestCode == 809) && loginQuestion) {
            if (data == null) {
                data = new Intent();
            }
            Message message = mainHandler.obtainMessage();
            data.putExtra("extra_b_go_loginPinReSetting", true);
            message.obj = data.getExtras();
            mainHandler.sendMessage(message);
            return;
        }

        // Page C056539 is loaded in the hybrid web view directly, bypassing the base result
        // handling.
        if ((data != null) && "C056539".equals(data.getStringExtra("page_id"))) {
            String url = data.getStringExtra("url");
            String pageId = data.getStringExtra("page_id");
            loadHybridWebPage(url, pageId, null);
            return;
        }

        if (data == null) {
            super.onActivityResult(requestCode, responseCode, data);
            return;
        }

        // Only C049987 is handled here; every other result goes to the base class.
        if (!"C049987".equals(data.getStringExtra("page_id"))) {
            super.onActivityResult(requestCode, responseCode, data);
            return;
        }

        String url = data.getStringExtra("url");
        String pageId = data.getStringExtra("page_id");
        loadHybridWebPage(url, pageId, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // If base setup fails, the task is cleared and restarted from Intro instead of running
            // half-initialized.
            super.onCreate(savedInstanceState);
        } catch(Exception e) {
            Intent intent = new Intent( this, Intro.class );
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return;
        }

        LogHelper.logDebugWithTag(TAG, "onCreate");

        // FLAG_SECURE is applied only on API 19 and lower.
        if(android.os.Build.VERSION.SDK_INT <= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }

        int layout = R.layout.hand_main;
        // The condition is always false, so hand_main is always used.
        if (Integer.parseInt("0") > 0) {
            layout = R.layout.friend_list_item_dialog;
        }
        setContentView(layout);

        context = this;

        // Context 갱신
        CommonApplication.initialize(HandMainActivity.this);

        // 뷰 연결
        this.bindViews();

        emptyView = findViewById(R.id.layoutLoading);
        emptyView.setVisibility(View.GONE);

        // 정상적인 실행 상태인가 판독함
        if (!getCommonApplication().isLaunchValid()) {
            LogHelper.logInfoWithTag(TAG, "Incorrect Excution...Liivtalk reload...");
            finish();
            try {
                Class.forName("java.lang.System").getMethod("exit", int.class).invoke(null, 0);
            } catch(Throwable throwable) {
                throw rethrow$(throwable);
            }
            return;
        }
        // The flag is consumed here, so a second creation without it being set again takes the
        // exit path above.
        getCommonApplication().setLaunchValid(false);

        // Session 초기화
        if (!getCommonApplication().isLoggedIn()) {
            // Cookies from an earlier session are dropped when nobody is logged in.
            CookieHttpClient.getInstance(this).clearCookies();
        }

        // 계정 정보 갱신
        refreshAccount();

        // 초기화 작업
        onInitHook();

        // Bus  처리
        subscribeOnMainThread();

        Intent intentA = getIntent();
        Bundle arguments = intentA.getExtras();

        if (arguments != null && arguments.containsKey("page_id")) {
            String startPageId = arguments.getString("page_id");
            makeContentPage(startPageId, arguments);

            // The C061985 start page asks for one app lock check only when the stored flag is on
            // and the stored string is non-empty.
            if( startPageId.equals("C061985") ) {
                if(MessengerPrefs.getInstance().isFlagH(context)) {
                    if( !TextUtils.isEmpty( MessengerPrefs.getInstance().getStringB(context)) ) {
                        AppLockActivity.startVerifyOnce(getActivity2());
                    }
                }
            }
        }

        ((CommonApplication) getApplicationContext()).registerActivity(this);

        checkUnknownSourcesSetting();

        runBackgroundTask();

        // 브로드캐스트 수신자 동적 등록
        LocalBroadcastHelper.registerReceiver2(this, localReceiver);

        // 배지 초기화
        MessengerPrefs.getInstance().initBadgeDefaults(this);

        // 친구 목록 동기화 체크
        if (FriendListManager.getInstance().getMyUser() != null) {
            // The talk ID map is built before the sync check, and both are skipped without a user
            // or with an empty talk ID.
            String talkId = FriendListManager.getInstance().getMyUser().getTalkId();
            if (!TextUtils.isEmpty(talkId)) {
                FriendListManager.getInstance().buildTalkIdMap(this);
                checkSyncFriendList(false);
            }
        }
	}

	@Override
	public void onBackPressed() {
		LogHelper.logDebugWithTag(TAG, "onBackPressed-Hand");
		// An open drawer takes the back press before any page handling.
		if (isDrawerOpen()) {
			onAfterLogin();
			return;
		}
		PageCallbacks activeFragment = findActiveFragment();
		String pageId = activeFragment.getPageId();
		String camo = "C061985";
		boolean isMainPage;
		try {
			// This calls TextUtils.equals(pageId, "C061985") with two CharSequence arguments;
			// null-safe on pageId.
			Class<?> cls = Class.forName("android.text.TextUtils");
			Class[] types = new Class[Integer.parseInt("2") > 1 ? 2 : 0];
			types[Integer.parseInt("0") > 1 ? 1 : 0] = CharSequence.class;
			types[Integer.parseInt("1") > 0 ? 1 : 2] = CharSequence.class;
			Method method = cls.getMethod("equals", types);
			Object[] args = new Object[Integer.parseInt("2") > 3 ? 3 : 2];
			args[Integer.parseInt("0") > 1 ? 1 : 0] = pageId;
			args[Integer.parseInt("1") > 0 ? 1 : 0] = camo;
			isMainPage = (Boolean) method.invoke(null, args);
		} catch(Throwable throwable) {
			throw rethrow$(throwable);
		}

		// The main page and these four pages fall through to the exit handling below; all others
		// navigate back.
		if (!isMainPage
				&& !TextUtils.equals(pageId, "C061986")
				&& !TextUtils.equals(pageId, "C062204")
				&& !TextUtils.equals(pageId, "C061987")
				&& !TextUtils.equals(pageId, "C061346")) {
			// Back from C061997 returns to the main page instead of the previous screen.
			if (TextUtils.equals(pageId, "C061997")) {
				startPageWithAuthCheck("C061985", null, null, null);
				return;
			}
			if (TextUtils.equals(pageId, "C049601")
					|| TextUtils.equals(pageId, "C056598")
					|| TextUtils.equals(pageId, "C049821")
					|| TextUtils.equals(pageId, "C049820")
					|| TextUtils.equals(pageId, "C049442")
					|| TextUtils.equals(pageId, "C049548")
					|| TextUtils.equals(pageId, "C049443")
					|| TextUtils.equals(pageId, "C049549")
					|| TextUtils.equals(pageId, "Local8010")
					|| TextUtils.equals(pageId, "Local8012")
					|| TextUtils.equals(pageId, "Local8011")
					|| TextUtils.equals(pageId, "Local_Change_Operator")) {
				super.onBackPressed();
				return;
			}
			// While an overlay is showing, the back press goes straight to the base class.
			if (!isOverlayShowing()) {
				FragmentManager manager = this.fragmentManager;
				ToolbarController header = (ToolbarController) manager.findFragmentById(R.id.fragment_header);
				if (header == null) {
					if (TextUtils.equals(pageId, "C049601") || TextUtils.equals(pageId, "C049821")) {
						super.onBackPressed();
					}
					return;
				}
				// With the toolbar hidden on a native page, back is taken only when the header
				// view has no children; otherwise it is swallowed.
				if (!header.isToolbarVisible() && activeFragment != null && activeFragment instanceof MsgNativePageFragmentBase) {
					if (header.getView() != null) {
						ViewGroup view = (ViewGroup) header.getView();
						if (view.getChildCount() == 0) {
							super.onBackPressed();
						}
					}
					return;
				}
			}
			super.onBackPressed();
			return;
		}

		// While an event is pending on the main page, the press is posted on the bus instead of
		// starting exit.
		if (isMainPage && eventPending) {
			RxBus.getInstance().post(new Event<>(EventCodes.EventType.BACK_PRESSED));
			return;
		}
		handleExitPress();
	}
}
