/*
 * Runs a six-digit PIN screen in one of three flows chosen by the launch extra: checking the
 * stored PIN, registering a new one, or replacing it. The integer step drives the flow: keypad
 * presses fill inputPassword and the six PinSlot boxes, and a sixth digit or the OK button calls
 * handleInputStep, which checks the entry or moves to the next step. updateStepUi then redraws the
 * title, progress dots and buttons for the new step and clears the entry. Registration and change
 * both ask for the PIN twice and store it through MessengerPrefs only when the two entries match.
 * The static start methods record the calling Activity, which the verify-cancel dialog later uses
 * to exit the app.
 */
package com.solnoren.liivtalk.messenger.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.view.CustomNumkey;

import unnamed.BaseFragment;
import unnamed.MessengerPrefs;

/**
 * 6자리 잠금 화면 (인증/등록/변경)
 */
public class AppLockActivity extends CommonActivity implements View.OnClickListener {

    // 모드 상수: 1-인증, 2-등록, 3-변경
    private static final int MODE_VERIFY = 1;
    /**
     * The static starters below pass the literals 1, 2 and 3 instead of these names, so the values
     * must stay as they are.
     */
    private static final int MODE_REGISTER = 2;
    private static final int MODE_CHANGE = 3;

    /**
     * Request code used only when a launch carries a message and therefore goes through
     * startActivityForResult.
     */
    public static final int APP_LOCK_REQUEST_CODE = 17701;
    public static final String EXTRA_MODE = "BK_mode_app_lock";
    /**
     * Static, so it keeps the message from the most recent launch that passed one; launches with a
     * null message leave the old value in place.
     */
    public static String message;

    private static boolean isLaunched = false;
    /**
     * Static reference to the last Activity passed to startAppLock; showCancelAuthDialog casts it
     * to CommonActivity to call exitApp.
     */
    static Activity callerActivity = null;

    /**
     * The tens digit groups the flow (0 verify, 1 register, 2 change) and the units digit is the
     * entry round; step starts at 0, which matches no case.
     */
    private static final int STEP_VERIFY = 1;
    private static final int STEP_REGISTER_INPUT = 11;
    private static final int STEP_REGISTER_CONFIRM = 12;
    private static final int STEP_CHANGE_INPUT = 21;
    private static final int STEP_CHANGE_CONFIRM = 22;

    int step;
    private View progressLayout;
    private ImageView progressOne, progressTwo;
    private TextView titleView;
    private View buttonLayout;
    private String firstInput;
    private Button confirmButton;

    private CustomNumkey.PinSlot[] passwordBoxes = null;
    /**
     * Its length always equals the number of filled boxes, from 0 to 6, and serves as the index of
     * the next box to fill.
     */
    private String inputPassword = "";

    private Handler handler;
    /**
     * Posted two seconds after each digit to call updateIcon on every box; appendDigit cancels and
     * re-posts it, so only the timer from the latest press runs.
     */
    private final Runnable hideDigitsRunnable = new Runnable() {
        @Override
        public void run() {
            if (passwordBoxes == null) return;
            for (CustomNumkey.PinSlot view : passwordBoxes) {
                view.updateIcon();
            }
        }
    };

    @Override
    protected void handleNavigation(String action, Bundle bundle) {
        // 내비게이션 미사용
    }

    @Override
    protected void onMenuAction(String menuType, boolean isPopupMenu, View anchorView) {
        // 메뉴 미사용
    }

    @Override
    public void navigateToHome() {
        // 홈 이동 미사용
    }

    @Override
    public void handleServiceResult(BaseFragment fragment, String action, String resultData) {
        // 액션 없음
    }

    @Override
    public void onPostLogin(Bundle bundle) {
        // 미사용
    }

    @Override
    public void onBackPressed() {
        handleBackButton();
    }

    /**
     * Differs from the cancel button in two cases: at the change confirm step it first rolls step
     * back to the first entry, and for step 0 it does nothing where the cancel button finishes.
     */
    private void handleBackButton() {
        switch (step) {
            case STEP_VERIFY:
                showCancelAuthDialog();
                break;
            case STEP_REGISTER_INPUT:
            case STEP_REGISTER_CONFIRM:
                showCancelRegistDialog();
                break;
            case STEP_CHANGE_INPUT:
                showCancelChangeDialog();
                break;
            case STEP_CHANGE_CONFIRM:
                // The rollback happens before the dialog opens, so step stays at the first entry
                // whichever dialog button is pressed.
                step = STEP_CHANGE_INPUT;
                showCancelChangeDialog();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sc_char_cancel:
                switch (step) {
                    case STEP_VERIFY:
                        showCancelAuthDialog();
                        break;
                    case STEP_REGISTER_INPUT:
                    case STEP_REGISTER_CONFIRM:
                        showCancelRegistDialog();
                        break;
                    case STEP_CHANGE_INPUT:
                    case STEP_CHANGE_CONFIRM:
                        showCancelChangeDialog();
                        break;
                    default:
                        finish();
                        break;
                }
                break;
            case R.id.sc_char_ok:
                handleInputStep();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE blocks screenshots and screen recording and blanks the window in the
        // recent-apps view while the PIN is on screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        Intent intent = getIntent();
        // Without the extra the mode is -1, step stays 0, updateStepUi draws no step and only the
        // cancel button's default branch (finish) responds.
        int mode = intent.getIntExtra(EXTRA_MODE, -1);

        switch (mode) {
            case MODE_VERIFY:
                step = STEP_VERIFY;
                checkFakeFinder();
                break;
            case MODE_REGISTER:
                step = STEP_REGISTER_INPUT;
                break;
            case MODE_CHANGE:
                step = STEP_CHANGE_INPUT;
                break;
        }

        // Created before any key handling, because appendDigit posts the hide timer on it.
        handler = new Handler();

        setContentView(R.layout.activity_app_lock);

        findViewById(R.id.title_right_btn).setVisibility(View.GONE);

        View leftBtn = findViewById(R.id.title_left_btn);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View btn) {
                // Routes the title's left button through the same step-based cancel dialogs as the
                // hardware back key.
                onBackPressed();
            }
        });

        progressLayout = findViewById(R.id.layoutProgress);
        progressOne = (ImageView) findViewById(R.id.iv_progress_one);
        progressTwo = (ImageView) findViewById(R.id.iv_progress_two);
        titleView = (TextView) findViewById(R.id.custom_num_key_title);
        buttonLayout = findViewById(R.id.layoutButton);
        buttonLayout.setVisibility(View.GONE);
        LinearLayout passwordEditLayout = (LinearLayout)findViewById(R.id.ll_password_edits);
        confirmButton = (Button)findViewById(R.id.sc_char_ok);
        confirmButton.setEnabled(false);

        // The array length fixes the PIN length; appendDigit's checks against 6 assume exactly
        // this many slots.
        passwordBoxes = new CustomNumkey.PinSlot[6];
        for(int i = 0; i < passwordBoxes.length; i++){
            passwordBoxes[i] = new CustomNumkey.PinSlot(this, passwordEditLayout);
        }

        findViewById(R.id.sc_char_cancel).setOnClickListener(AppLockActivity.this);
        confirmButton.setOnClickListener(AppLockActivity.this);
        // Draws the first screen for the step chosen above, which also empties the input.
        updateStepUi();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Backspace returns at once, so only digit keys reach appendDigit; ids not listed are ignored.
     */
    public void onKeyPress(View keyView) {
        switch ((keyView.getId())) {
            case R.id.nf_np_back:
                deleteLastDigit();
                return;
            case R.id.nf_n0:
                appendDigit("0");
                break;
            case R.id.nf_n1:
                appendDigit("1");
                break;
            case R.id.nf_n2:
                appendDigit("2");
                break;
            case R.id.nf_n3:
                appendDigit("3");
                break;
            case R.id.nf_n4:
                appendDigit("4");
                break;
            case R.id.nf_n5:
                appendDigit("5");
                break;
            case R.id.nf_n6:
                appendDigit("6");
                break;
            case R.id.nf_n7:
                appendDigit("7");
                break;
            case R.id.nf_n8:
                appendDigit("8");
                break;
            case R.id.nf_n9:
                appendDigit("9");
                break;
        }
    }

    /**
     * Resets the text and every box together so the length-equals-filled-boxes rule holds again;
     * the first box is then passed to validate.
     */
    private void clearInput() {
        inputPassword = "";
        resetBoxes(passwordBoxes);
        passwordBoxes[0].validate();
    }

    private void resetBoxes(CustomNumkey.PinSlot[] boxes) {
        for (CustomNumkey.PinSlot view : boxes) {
            view.clearText();
        }
    }

    private void deleteLastDigit() {
        if (inputPassword.length() == 0) {
            return;
        }
        String current = inputPassword;
        inputPassword = current.substring(0, current.length() - 1);
        // After trimming, the new length is the index of the removed digit: "123" becomes "12", so
        // box 2 is cleared and refreshed.
        passwordBoxes[inputPassword.length()].setDigit("");
        passwordBoxes[inputPassword.length()].updateIcon();
    }

    private void appendDigit(String digit) {
        // Gives the boxes that are already filled the same updateIcon refresh the timer does,
        // without waiting for it to fire.
        for (int i = 0; i < inputPassword.length(); i++){
            passwordBoxes[i].updateIcon();
        }
        // A press after six digits only does that refresh and adds nothing.
        if(inputPassword.length() == 6){
            return;
        }
        passwordBoxes[inputPassword.length()].setDigit(digit);
        inputPassword += digit;

        handler.removeCallbacks(hideDigitsRunnable);
        handler.postDelayed(hideDigitsRunnable, 2000);

        // The sixth digit submits at once; the OK button is enabled as well, so the same entry can
        // be submitted again by tapping it.
        if(inputPassword.length() == 6){
            confirmButton.setEnabled(true);
            handleInputStep();
        } else {
            confirmButton.setEnabled(false);
        }
    }

    private void handleInputStep() {
        switch (step) {
            case STEP_VERIFY:
                // TextUtils.equals compares with null handling, so this passes only when the input
                // matches the value getStringB returns.
                if (TextUtils.equals(MessengerPrefs.getInstance().getStringB(AppLockActivity.this), inputPassword)) {
                    // Clearing this application-wide flag is what marks the lock as passed for the
                    // rest of the app.
                    CommonApplication.appLockRequired = false;
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A wrong PIN only shows a dialog; confirming it redraws the verify step with
                    // empty boxes, and no attempt count is kept here.
                    showDialog(getString(R.string.msg_app_lock_setting_not_valid_input),
                            getString(R.string.msg_dialog_confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dlg, int which) {
                                    dlg.dismiss();
                                    updateStepUi();
                                }
                            });
                }
                return;
            case STEP_REGISTER_INPUT:
                // The first entry is held in memory only; nothing is stored until the confirm step
                // matches it.
                firstInput = inputPassword;
                step = STEP_REGISTER_CONFIRM;
                updateStepUi();
                return;
            case STEP_REGISTER_CONFIRM:
                boolean valid = TextUtils.equals(firstInput, inputPassword);
                if (valid) {
                    MessengerPrefs.getInstance().setStringB(AppLockActivity.this, inputPassword);
                    // Registration writes both the PIN and this flag, then reports RESULT_OK to a
                    // caller that asked for a result.
                    MessengerPrefs.getInstance().setFlagH(AppLockActivity.this, true);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showDialog(getString(R.string.msg_app_lock_setting_not_valid_input),
                            getString(R.string.msg_dialog_confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dlg, int which) {
                                    dlg.dismiss();
                                    // On mismatch the flow restarts at the first entry, and
                                    // firstInput is overwritten by the next entry.
                                    step = STEP_REGISTER_INPUT;
                                    updateStepUi();
                                }
                            });
                }
                return;
            case STEP_CHANGE_INPUT:
                firstInput = inputPassword;
                step = STEP_CHANGE_CONFIRM;
                updateStepUi();
                return;
            case STEP_CHANGE_CONFIRM:
                valid = TextUtils.equals(firstInput, inputPassword);
                if (valid) {
                    // Only the PIN is rewritten here; the flag set at registration is left as it
                    // is.
                    MessengerPrefs.getInstance().setStringB(AppLockActivity.this, inputPassword);
                    finish();
                } else {
                    showDialog(getString(R.string.msg_app_lock_setting_not_valid_input),
                            getString(R.string.msg_dialog_confirm),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dlg, int which) {
                                    dlg.dismiss();
                                    step = STEP_CHANGE_INPUT;
                                    updateStepUi();
                                }
                            });
                }
                return;
        }
    }

    private void updateProgressIndicator(int current, int total) {
        // Only 1 and 2 light a dot; 0 and any other value fall through to hiding the indicator,
        // and total is not read.
        switch (current) {
            default:
            case 0:
                progressLayout.setVisibility(View.GONE);
                break;
            case 1:
                progressLayout.setVisibility(View.VISIBLE);
                progressOne.setImageResource(R.drawable.ico_page_on);
                progressTwo.setImageResource(R.drawable.ico_page_off);
                break;
            case 2:
                progressLayout.setVisibility(View.VISIBLE);
                progressOne.setImageResource(R.drawable.ico_page_off);
                progressTwo.setImageResource(R.drawable.ico_page_on);
                break;
        }
    }

    /**
     * Every branch calls clearInput, so each step starts with empty boxes. Button row visibility
     * varies: shown for verify and change confirm, GONE on first entries, INVISIBLE on register
     * confirm so it keeps its space.
     */
    final void updateStepUi() {
        switch (step) {
            case STEP_VERIFY:
                updateProgressIndicator(0, 0);
                titleView.setText(getString(R.string.msg_app_lock_setting_title_input));
                clearInput();
                buttonLayout.setVisibility(View.VISIBLE);
                break;
            case STEP_REGISTER_INPUT:
            case STEP_CHANGE_INPUT:
                updateProgressIndicator(1, 2);
                titleView.setText(getString(R.string.msg_app_lock_setting_title_new_input));
                clearInput();
                buttonLayout.setVisibility(View.GONE);
                break;
            case STEP_REGISTER_CONFIRM:
                updateProgressIndicator(2, 2);
                titleView.setText(getString(R.string.msg_app_lock_setting_title_retry_input));
                clearInput();
                buttonLayout.setVisibility(View.INVISIBLE);
                break;
            case STEP_CHANGE_CONFIRM:
                updateProgressIndicator(2, 2);
                titleView.setText(getString(R.string.msg_app_lock_setting_title_retry_input));
                clearInput();
                buttonLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void showCancelAuthDialog() {
        showDialog(getString(R.string.msg_app_lock_setting_canel_auth_input),
                getString(R.string.msg_dialog_cancel),
                getString(R.string.msg_dialog_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                        // The finish here is followed by exitApp on the caller, so cancelling
                        // verification leaves the app rather than returning to the locked screen.
                        // This assumes startAppLock was called with a CommonActivity.
                        finish();
                        ((CommonActivity) callerActivity).exitApp();
                    }
                });
    }

    private void showCancelRegistDialog() {
        showDialog(getString(R.string.msg_app_lock_setting_canel_regist_input),
                getString(R.string.msg_dialog_cancel),
                getString(R.string.msg_dialog_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                        // Cancelling registration only closes this screen; no PIN or flag has been
                        // written at this point.
                        finish();
                    }
                });
    }

    private void showCancelChangeDialog() {
        showDialog(getString(R.string.msg_app_lock_setting_canel_change_input),
                getString(R.string.msg_dialog_cancel),
                getString(R.string.msg_dialog_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        dlg.dismiss();
                        finish();
                    }
                });
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an instance already at the top of the task instead of
     * stacking a second lock screen. A null msg launches without a result; any other value is
     * saved in message and uses startActivityForResult with APP_LOCK_REQUEST_CODE.
     */
    private static void startAppLock(Activity caller, int mode, String msg) {
        Intent intent = new Intent(caller, AppLockActivity.class);
        callerActivity = caller;
        intent.putExtra(EXTRA_MODE, mode);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (msg == null) {
            caller.startActivity(intent);
        } else {
            message = msg;
            caller.startActivityForResult(intent, APP_LOCK_REQUEST_CODE);
        }
    }

    public static void startVerify(Activity caller) {
        startAppLock(caller, 1, null);
    }

    public static void startVerifyOnce(Activity caller) {
        // The flag is set before launching and this class never clears it, so later calls return
        // immediately for as long as the static field lives.
        if (isLaunched) return;
        isLaunched = true;
        startAppLock(caller, 1, null);
    }

    public static void startVerifyWithMessage(Activity caller, String msg) {
        startAppLock(caller, 1, msg);
    }

    public static void startRegister(Activity caller, String msg) {
        // Registration reports RESULT_OK only when msg is non-null, since a null msg takes the
        // launch path that asks for no result.
        startAppLock(caller, 2, msg);
    }

    public static void startChange(Activity caller) {
        startAppLock(caller, 3, null);
    }
}
