/*
 * Shows the last step of a voice authentication flow. onCreate sets the register layout, initViews
 * binds the views and switches straight to the final panel, initAnimation starts the microphone
 * animation, and highlightPage(7) marks the seventh page dot. Besides Back, the only exit is the
 * home button. It may store a preference, asks the shared FidoManagerInApp activity to go home,
 * and finishes. Both exits return RESULT_CANCELED to a caller that started this screen through
 * start.
 */
package com.solnoren.liivtalk.messenger.fido;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.webinterface.FidoManagerInApp;
import com.soldatra.sdk.VoiceRecognizer.VoiceVerification;

import unnamed.MessengerPrefs;

public class MainAuthSelectActivity extends Activity {
    public static final int RESULT_PASSED = 1;
    public static final int RESULT_RETRY = 2;
    /**
     * These match the platform values View.GONE (8) and View.VISIBLE (0), which setVisibility
     * expects.
     */
    private static final int GONE_VISIBILITY = 8;
    public static final int VISIBLE_VISIBILITY = 0;
    public static final int CANCEL_CODE = -5;
    public static VoiceVerification voiceVerifier;
    public static int timeoutMs = 2000;
    private String testDirectory = Environment.getExternalStorageDirectory().getPath() + "/PV_Test/";
    /**
     * Holds two drawables: index 0 is the on icon and index 1 the off icon, and highlightPage
     * picks between them.
     */
    private Drawable[] pageIcons;
    /**
     * Holds seven dots, filled in initViews, which highlightPage addresses with a 1-based page
     * number.
     */
    private ImageView[] pageDots;
    private AnimationDrawable micAnimation;
    private final int requestCode = 100;
    private ImageView micImage;

    private LinearLayout notFinalWrapper;
    private LinearLayout finalWrapper;
    private TextView headerText;
    private TextView centerText;
    private Button homeButton;
    private Button backButton;
    ToggleButton authCheckbox;

    private void initViews() {
        // The length 7 matches the seven dot views and the 1..7 loop in highlightPage, so adding a
        // dot means changing both places.
        pageDots = new ImageView[7];
        pageDots[0] = (ImageView) findViewById(R.id.iv_voice_page_0);
        pageDots[1] = (ImageView) findViewById(R.id.iv_voice_page_1);
        pageDots[2] = (ImageView) findViewById(R.id.iv_voice_page_2);
        pageDots[3] = (ImageView) findViewById(R.id.iv_voice_page_3);
        pageDots[4] = (ImageView) findViewById(R.id.iv_voice_page_4);
        pageDots[5] = (ImageView) findViewById(R.id.iv_voice_page_5);
        pageDots[6] = (ImageView) findViewById(R.id.iv_voice_page_6);

        micImage = (ImageView) findViewById(R.id.iv_mic_anim);

        authCheckbox = (ToggleButton)findViewById(R.id.tog_checkbox_main_auth);
        headerText = (TextView) findViewById(R.id.tv_header);
        centerText = (TextView) findViewById(R.id.tv_center);
        notFinalWrapper = (LinearLayout) findViewById(R.id.ll_wrapper_not_final);
        finalWrapper = (LinearLayout) findViewById(R.id.ll_wrapper_final);
        homeButton = (Button) findViewById(R.id.btn_go_home);

        // Sets the same texts and visibility as showFinalLayout, so the screen opens on the final
        // panel.
        headerText.setText(getResources().getString(R.string.voice_fido_auth_last_string));
        centerText.setText(getResources().getString(R.string.voice_fido_auth_center_below_last_string));
        notFinalWrapper.setVisibility(GONE_VISIBILITY);
        finalWrapper.setVisibility(VISIBLE_VISIBILITY);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessengerPrefs messengerPrefs = MessengerPrefs.getInstance();
                // The preference is stored only when the toggle is checked; an unchecked toggle
                // leaves any earlier value untouched.
                if (authCheckbox.isChecked()) {

                    messengerPrefs.setIntD(getApplicationContext(), 1);
                }

                // The static reference is cleared after navigateToHome is called, so later code
                // reading it finds null.
                if (FidoManagerInApp.sCommonActivity != null) {
                    FidoManagerInApp.sCommonActivity.navigateToHome();
                    FidoManagerInApp.sCommonActivity = null;
                }
                // Home reports RESULT_CANCELED, the same as Back, so a caller cannot tell the two
                // exits apart by result code.
                setResult(Activity.RESULT_CANCELED);
                MainAuthSelectActivity.this.finish();
            }
        });
        
        backButton = (Button)findViewById(R.id.btn_back);
        // The on-screen back button is hidden; the system Back key is handled in onBackPressed.
        backButton.setVisibility(GONE_VISIBILITY);
    }

    private void initAnimation() {
        // Must run after initViews, because micImage is bound there. The image's background must
        // be an AnimationDrawable, or the cast throws ClassCastException.
        pageIcons = new Drawable[2];
        pageIcons[0] = getResources().getDrawable(R.drawable.ico_voice_page_on);
        pageIcons[1] = getResources().getDrawable(R.drawable.ico_voice_page_off);
        micAnimation = (AnimationDrawable) micImage.getBackground();
        micAnimation.start();
    }

    private void restartMicAnimation() {
        // Stops the running animation, then fetches the background again and starts it.
        micAnimation.stop();
        micAnimation = (AnimationDrawable) micImage.getBackground();
        micAnimation.start();
    }

    private void showFinalLayout() {
        headerText.setText(getResources().getString(R.string.voice_fido_auth_last_string));
        centerText.setText(getResources().getString(R.string.voice_fido_auth_center_below_last_string));
        notFinalWrapper.setVisibility(GONE_VISIBILITY);
        finalWrapper.setVisibility(VISIBLE_VISIBILITY);
    }

    private void highlightPage(int pageNum) {
        // pageNum is 1-based. For pageNum 7, pageDots[6] gets the on icon and pageDots[0] to [5]
        // get the off icon. A value outside 1..7 turns every dot off. Needs both initViews and
        // initAnimation to have run.
        for(int i = 1; i < 8; i++) {
            ImageView cur_pagedot;
            Drawable cur_background;

            if(i == pageNum) {
                cur_pagedot = pageDots[i-1];
                cur_background = pageIcons[0];
            } else {
                cur_pagedot = pageDots[i-1];
                cur_background = pageIcons[1];
            }

            cur_pagedot.setBackground(cur_background);
        }
    }

    /**
     * Launches this screen for a result under the caller's request code, and the caller's
     * onActivityResult receives the outcome.
     */
    public static void start(Activity caller, int requestCode) {
        Intent starter = new Intent(caller, MainAuthSelectActivity.class);
        caller.startActivityForResult(starter, requestCode);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, which finishes the activity.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initViews binds micImage and pageDots, which initAnimation and
        // highlightPage then use.
        setContentView(R.layout.pv_activity_register);
        initViews();
        initAnimation();
        highlightPage(7);
    }
}
