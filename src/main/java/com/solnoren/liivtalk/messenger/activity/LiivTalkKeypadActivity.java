package com.solnoren.liivtalk.messenger.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BaseFragment;
import unnamed.DebugLog;
import unnamed.FidoAuthActivity;

/**
 * The LiivTalk PIN keypad for remittance and password steps. Callers start it for a result with a
 * keypad type ("9", "5", "3" …); it collects a 6-digit PIN and returns a JSON string in the
 * BK_result_string extra: {"type": keypad type, "result": mode, "pin1": the PIN}. The reset button
 * (LiivTalkKeypadActivityPwdResetClickListener) returns {"type":"reset"}, the guide button
 * (LiivTalkKeypadActivityPwdGuideClickListener) shows the PIN guide.
 */
public class LiivTalkKeypadActivity extends CommonActivity {
    public static final String EXTRA_KEYPAD_TYPE = "BK_keypad_type";
    public static final String EXTRA_RESULT = "BK_result_string";
    private static final int PIN_LENGTH = 6;

    AlertDialog alertDialog;
    /** Request code of an operation still running from the keypad, -1 when none. */
    int pendingState = -1;
    int stepCode;
    String stepValue;
    /** 1 once the step was confirmed (the result the caller checks), else 0. */
    int mode;
    private String input = "";
    private TextView[] digitViews;

    public static void startForResult(Activity caller, int requestCode, String keypadType) {
        Intent intent = new Intent(caller, LiivTalkKeypadActivity.class);
        intent.putExtra(EXTRA_KEYPAD_TYPE, keypadType);
        caller.startActivityForResult(intent, requestCode);
    }

    public static void startKeypad(Activity caller, int requestCode, String keypadType) {
        startForResult(caller, requestCode, keypadType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_liivtalk_keypad);

        stepValue = getIntent().getStringExtra(EXTRA_KEYPAD_TYPE);
        try {
            stepCode = Integer.parseInt(stepValue);
        } catch (NumberFormatException e) {
            stepCode = 0;
        }
        mode = 0;

        LinearLayout digits = (LinearLayout) findViewById(R.id.ll_password_edits);
        digitViews = new TextView[PIN_LENGTH];
        for (int i = 0; i < PIN_LENGTH; i++) {
            digitViews[i] = new TextView(this);
            digitViews[i].setText("-");
            digitViews[i].setPadding(12, 0, 12, 0);
            digits.addView(digitViews[i]);
        }
        findViewById(R.id.btn_pwd_reset).setOnClickListener(new LiivTalkKeypadActivityPwdResetClickListener(this));
        findViewById(R.id.btn_pwd_guide).setOnClickListener(new LiivTalkKeypadActivityPwdGuideClickListener(this));
        findViewById(R.id.title_left_btn).setOnClickListener(v -> finish());
        // Type 9 is confirmed by the FIDO check (LiivTalkKeypadActivityStepTwoCallback answers
        // it), not by the typed PIN.
        if (stepCode == 9) {
            pendingState = stepCode;
            try {
                FidoAuthActivity.getInstance(this).onStepTwo(new LiivTalkKeypadActivityStepTwoCallback(this));
            } catch (Exception e) {
                pendingState = -1;
                DebugLog.logException(e);
            }
        }
    }

    /** Number keys and back space of the layout (android:onClick). */
    public void onKeyPress(View keyView) {
        int id = keyView.getId();
        if (id == R.id.nf_np_back) {
            if (input.length() > 0) {
                input = input.substring(0, input.length() - 1);
                digitViews[input.length()].setText("-");
            }
            return;
        }
        if (input.length() >= PIN_LENGTH || pendingState != -1) return;
        input += ((TextView) keyView).getText();
        digitViews[input.length() - 1].setText("*");
        if (input.length() == PIN_LENGTH) {
            mode = stepCode == 9 ? 0 : 1;
            proceedNext();
        }
    }

    /** Ends the keypad with the current step's result for the caller. */
    void proceedNext() {
        try {
            JSONObject result = new JSONObject();
            result.put("type", stepValue);
            result.put("result", mode);
            if (input.length() == PIN_LENGTH) result.put("pin1", input);
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT, result.toString());
            setResult(RESULT_OK, data);
            finish();
        } catch (JSONException e) {
            DebugLog.logException(e);
        }
    }

    /**
     * Keeps the dialog, so its buttons (LiivTalkKeypadActivityPwdResetCancelListener,
     * LiivTalkKeypadActivityPwdResetConfirmListener) can dismiss it.
     */
    @Override
    public void showDialogWithButtons(String title, String message, String positiveButton, String negativeButton,
                                      DialogInterface.OnClickListener positiveListener,
                                      DialogInterface.OnClickListener negativeListener) {
        if (isFinishing()) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(positiveButton, positiveListener);
        if (negativeButton != null) builder.setNegativeButton(negativeButton, negativeListener);
        alertDialog = builder.setCancelable(false).show();
    }

    @Override
    protected void handleNavigation(String targetPage, Bundle pageData) {
    }

    @Override
    public void navigateToHome() {
    }

    @Override
    public void handleServiceResult(BaseFragment sourceFragment, String taskId, String resultData) {
    }

    @Override
    public void onPostLogin(Bundle loginData) {
    }

    @Override
    protected void onMenuAction(String action, boolean isTimerEvent, View sourceView) {
    }
}
