package com.solnoren.liivtalk.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.view.HandMainActivity;

import unnamed.AppUtil;
import unnamed.AuthRequestHelper;
import unnamed.BaseFragment;
import unnamed.CertLoginHelper;
import unnamed.DataRepository;
import unnamed.FidoAuthActivity;
import unnamed.LogHelper;

/**
 * Login screen (password, SMS and fingerprint pages in a pager). Opened by CommonActivity.requestCertLogin,
 * ScreenRouter, Secure, TotalMenuFragment and CertLoginHelper.startCertLogin (through start()).
 */
public class CertLogin extends CommonActivity {

    public enum LoginType { PASSWORD, SMS }

    static final int PAGE_COUNT = 3;

    LoginType loginType = LoginType.PASSWORD;
    FrameLayout contentLayout;
    CertLoginViewPager viewPager;
    LoginPagerAdapter pagerAdapter;
    ImageView indicatorOne;
    ImageView indicatorTwo;
    ImageView indicatorThree;
    /** FIDO state: 1 while an authentication runs, -1 when it ended, 0 after an error. */
    int authState;

    /** Opens the login once the manifest is there (CertLoginHelper.startCertLogin). */
    public static void start(CommonActivity activity) {
        activity.requestManifestIfNeeded(new CertLoginStartTask(activity));
    }

    /** Opens the login screen from activity; value is the repository's answer, the page and action open after it. */
    public static void proceedWithCert(CommonActivity activity, boolean clearTop, String value, String destPageId,
                                       String actionId) {
        Intent intent = new Intent(activity, CertLogin.class);
        intent.putExtra("userName", CertLoginHelper.accountId);
        intent.putExtra("dest_page_id", destPageId);
        intent.putExtra("actionId", actionId);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        LogHelper.logDebug("CertLogin.proceedWithCert " + (value != null));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_login);
        contentLayout = (FrameLayout) findViewById(R.id.content_layout);
        viewPager = (CertLoginViewPager) findViewById(R.id.pager);
        indicatorOne = (ImageView) findViewById(R.id.indicator_one);
        indicatorTwo = (ImageView) findViewById(R.id.indicator_two);
        indicatorThree = (ImageView) findViewById(R.id.indicator_three);
        findViewById(R.id.btn_back).setOnClickListener(new CertLoginBackClickListener(this));
        findViewById(R.id.btn_login).setOnClickListener(new CertLoginSubmitClickListener(this));
        findViewById(R.id.btn_forgot_password).setOnClickListener(new CertLoginForgotPasswordClickListener(this));
        findViewById(R.id.btn_fido_unregistered).setOnClickListener(new CertLoginFidoUnregisteredClickListener(this));
        findViewById(R.id.btn_close_info).setOnClickListener(new CertLoginCloseInfoClickListener(this));
        findViewById(R.id.btn_info_confirm).setOnClickListener(new CertLoginInfoConfirmClickListener(this));

        pagerAdapter = new LoginPagerAdapter(getLayoutInflater());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new CertLoginPageChangeListener(this));
        showFirstPage();
    }

    void showFirstPage() {
        loginType = LoginType.PASSWORD;
    }

    void showSecondPage() {
        loginType = LoginType.SMS;
    }

    void showThirdPage() {
        loginType = null;
    }

    private String pageText(int id) {
        View view = viewPager.findViewById(id);
        return view instanceof EditText ? ((EditText) view).getText().toString() : null;
    }

    /** Login button: the current page's inputs go to the repository, or the fingerprint check starts. */
    void startLoginFlow() {
        String userName = getIntent().getStringExtra("userName");
        if (loginType == null) {
            authState = 1;
            try {
                FidoAuthActivity.getInstance(this).onStepTwo(new CertLoginFidoCallback(this));
            } catch (Exception e) {
                authState = 0;
                LogHelper.logDebug("CertLogin FIDO " + e);
            }
            return;
        }
        String second = pageText(loginType == LoginType.PASSWORD ? R.id.login_password : R.id.login_phone);
        String third = loginType == LoginType.SMS ? pageText(R.id.login_sms_code) : null;
        if (TextUtils.isEmpty(second)) {
            showSelectDialog(null, getString(R.string.pass_error_8), getString(R.string.confirm), new CertLoginEmptyInputDialogListener(this));
            return;
        }
        DataRepository repository = DataRepository.getInstance(this);
        repository.executeAsync(new CertLoginInputCallback(this, loginType, userName, second, third, repository));
    }

    void handlePasswordResult(String userName, String password, String value) {
        requestAuth(value);
    }

    void handleSmsResult(String userName, String phoneNumber, String smsCode) {
        DataRepository.getInstance(this).executeAsync(new CertLoginSmsAuthCallback(this, phoneNumber));
    }

    /** Sends the authentication request for token (password page and FIDO answer). */
    void requestAuth(String token) {
        try {
            AuthRequestHelper.getInstance(this).requestAuth(token);
        } catch (Exception e) {
            LogHelper.logDebug("CertLogin requestAuth " + e);
        }
    }

    /** Back to the first (password) page with the password cleared. */
    void goToLogin() {
        contentLayout.setVisibility(View.GONE);
        View password = viewPager.findViewById(R.id.login_password);
        if (password instanceof EditText) {
            ((EditText) password).setText(null);
        }
        viewPager.setCurrentItem(0);
        showFirstPage();
    }

    /** Password reset (SecurityPasswordFragment): the reset information shows over the pages. */
    public void resetPassword() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handleNavigation(String pageType, Bundle params) {
    }

    @Override
    public void navigateToHome() {
        startPageForClearTop(AppUtil.getChannelName(this), null, null, null);
    }

    @Override
    public void handleServiceResult(BaseFragment caller, String command, String data) {
    }

    /** After the login the main screen opens the page the login was asked for. */
    @Override
    public void onPostLogin(Bundle bundle) {
        Intent intent = new Intent(this, HandMainActivity.class);
        intent.putExtra("from", "fromCertLogin");
        String destPageId = getIntent().getStringExtra("dest_page_id");
        if (destPageId != null) {
            intent.putExtra("dest_page_id", destPageId);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onMenuAction(String action, boolean flag, View view) {
    }

    /** Pages are added one by one as the user swipes on (CertLoginPageChangeListener). */
    static class LoginPagerAdapter extends PagerAdapter {
        private static final int[] PAGE_LAYOUTS = {
                R.layout.view_cert_login_password, R.layout.view_cert_login_sms, R.layout.view_cert_login_fido};
        private final LayoutInflater inflater;
        private int shown = 2;

        LoginPagerAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        void addPage(int position) {
            shown = Math.min(PAGE_COUNT, Math.max(shown, position + 1));
        }

        @Override
        public int getCount() {
            return shown;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = inflater.inflate(PAGE_LAYOUTS[position], container, false);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
