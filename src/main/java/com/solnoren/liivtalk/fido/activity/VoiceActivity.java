/*
 * Runs a voice training and authentication screen on top of VoiceManager, whose callbacks drive
 * the user interface. onCreate binds views, listeners and drawables, and checks permissions, in a
 * fixed order. The training callbacks then advance a seven-image page indicator, swap the
 * microphone drawable and restart its animation, and show dialogs. Most framework calls go through
 * reflection: the method names, and many array sizes and indices, come from StringDecoder at
 * runtime. The static authMessage and currentErrorCount carry the key and the error count between
 * onCreate, checkVoiceAuth, the failure and success handlers, and the click listeners.
 */
package com.solnoren.liivtalk.fido.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.crosscert.fidota.auth.FidoUtil;
import com.crosscert.fidota.auth.VoiceManager;
import com.crosscert.fidota.common.CCFido;
import com.solnoren.liivtalk.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

import unnamed.AccountInfo;
import unnamed.DeviceInfo;
import unnamed.StringDecoder;

/**
 * Relies on members inherited from VoiceManager: mVoiceMode, mFidoUtil, mMaxErrorCount,
 * startAuthenticationIdentify, cancelAuthenticationIdentify and afterOperationSuccess. It
 * overrides that class's training and FIDO result callbacks to update its own views.
 */
public class VoiceActivity extends VoiceManager {
    private final String tag = VoiceActivity.class.getSimpleName();
    public int state = 0;
    public int lastStatus;
    public int pendingStatus;

    private ToggleButton authToggle;
    private Button nextTimeButton;
    private Button changeCertButton;
    private Button backButton;
    private Button goHomeButton;
    private TextView headerText;
    private TextView centerText;
    private TextView wrongText;
    private TextView resetText;
    private TextView titleText;
    private LinearLayout headerLayout;
    private LinearLayout notFinalLayout;
    private LinearLayout nextTimeLayout;
    private LinearLayout missLayout;
    private LinearLayout finalLayout;
    private LinearLayout bottomTextLayout;
    private View offsetView;

    /**
     * Holds seven indicator images, because initViews sizes it as pageCount - 1. The indicator
     * loops map page number p to slot p minus their start value.
     */
    private ImageView[] pageViews;
    /**
     * The array length (3 or 2) comes from a comparison of a StringDecoder value against 3.
     * initDrawables fills the slots that updatePageIndicator and resetPageIndicator read.
     */
    private Drawable[] pageDrawables;
    /**
     * Slots 0, 1 and 2 receive three fixed animation drawables in initDrawables, so setMicImage's
     * 50000 branch reads slot 2 with no decoded index.
     */
    private Drawable[] micDrawables;
    /**
     * First taken from micImage in initDrawables, then replaced on every restartMicAnimation. It
     * can therefore lag behind micImage until the next restart.
     */
    private AnimationDrawable micAnimation;
    ImageView micImage;

    /**
     * Upper bound of the indicator loops, and the step value past which OnTrainSpeakEvent stops
     * delaying. With 8, pages run up to 7 and pageViews has slots 0 to 6.
     */
    private static final int pageCount = 8;
    /**
     * These three values double as selectors that setMicImage compares against. handleTrainStep
     * passes voiceStepTimeoutB, and OnTrainSpeakEvent passes voiceStepTimeoutC or 49999.
     */
    private static final int voiceStepTimeoutA = 30000;
    private static final int voiceStepTimeoutB = 40000;
    private static final int voiceStepTimeoutC = 50000;
    public static int lastVoiceStep;
    /**
     * resultCodeBack (900) is the result set by the change-certificate button, the back button
     * and, in one mode, onBackPressed. Every other exit finishes with the default result.
     */
    public static int resultCodeCancel = 899;
    public static int resultCodeBack = 900;

    /**
     * Replaced by each showLoadingDialog call and dismissed by dismissLoadingDialog when training
     * completes.
     */
    private AccountInfo loadingDialog;
    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;
    /**
     * Guards showAuthDialog so that only one such dialog shows at a time. onDestroy drops the
     * reference.
     */
    private AccountInfo authDialog;
    private int retryCount;
    private long timeoutMillis;
    /**
     * Created when the instance is constructed, so it posts to the thread that built the activity.
     * It carries the delayed step runnable and the progress-dialog runnable.
     */
    public Handler uiHandler = new Handler();
    private String voiceKey;
    private FidoUtil fidoHelper;
    /**
     * Passed to requestPermissions, and checked again in onRequestPermissionsResult so that only
     * this request triggers the layout update.
     */
    private final int requestCodePermission = 100;
    /**
     * Static, so it outlives a single activity instance. checkVoiceAuth writes the count read for
     * the key, and the 109 failure message reads it back.
     */
    public static int currentErrorCount = 0;
    /**
     * Read from CCFido in the instance initializer. The comparisons in checkVoiceAuth and the
     * failure message use the inherited mMaxErrorCount instead.
     */
    private int maxErrorCount;
    /**
     * Static key that starts from a StringDecoder value and is replaced in onCreate when the
     * intent carries the matching extra. The next-time and change-certificate listeners clear it
     * to "". checkVoiceAuth and the success handler pass it to mFidoUtil.
     */
    private static String authMessage = StringDecoder.decodeBytesKeyL(2009173404, 1973627163, -2076400550, -28203497, new byte[]{});
    /**
     * External storage path plus a suffix from StringDecoder. ensureVoiceFile wraps it in a File
     * on each call.
     */
    private String voiceFilePath = Environment.getExternalStorageDirectory().getPath()
            + StringDecoder.decodeBytesKeyF(600194095, -1005977829, new byte[]{}, 33852088);

    {
        // Instance initializers run during construction, before onCreate, so the maximum is fixed
        // for the instance's lifetime.
        maxErrorCount = CCFido.getInstance().getMaxAuthErrorCount();
        // 180000 ms is three minutes.
        timeoutMillis = 180000L;
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. It must
     * also run before setClickListeners and initDrawables, which dereference these fields,
     * micImage included. A missing id leaves its field null, and the first reflective call on that
     * field then throws.
     */
    private void initViews() {
        // Seven slots, indices 0 to 6, one per indicator page.
        pageViews = new ImageView[pageCount - 1];
        // For the first five assignments, both the slot index and the choice between two view ids
        // depend on StringDecoder values compared against fixed thresholds.
        pageViews[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))-1
                >0?1:0] = findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -642843209, -1978318305)) > 2131296935
                ? R.id.iv_voice_page_1 : R.id.iv_voice_page_0);
        pageViews[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))
                >0?1:0] = findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyJ(-939011952, -1396946932, new byte[]{}, -682417514, -2123372796)) > 2131296936
                ? R.id.iv_voice_page_2 : R.id.iv_voice_page_1);
        pageViews[Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))
                >3?3:2] = findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 986512720, 929727977)) > 2131296937
                ? R.id.iv_voice_page_3 : R.id.iv_voice_page_2);
        pageViews[Integer.parseInt(StringDecoder.decodeBytesKeyI(318061809, new byte[]{}, 976033564, 170955290, -736515882))
                >4?4:3] = findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyJ(-232316281, 1150536344, new byte[]{}, 1370275841, 523226064)) > 2131296936
                ? R.id.iv_voice_page_3 : R.id.iv_voice_page_2);
        pageViews[Integer.parseInt(StringDecoder.decodeBytesKeyE(459836468, new byte[]{}, -27331772, 209511748))
                >3?4:3] = findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyK(888818641, 794266441, 495481642, new byte[]{}, 662938361)) > 2131296937
                ? R.id.iv_voice_page_4 : R.id.iv_voice_page_3);
        // Slots 5 and 6 and the microphone image use fixed ids and need no decoding.
        pageViews[5] = findViewById(R.id.iv_voice_page_5);
        pageViews[6] = findViewById(R.id.iv_voice_page_6);
        micImage = findViewById(R.id.iv_mic_anim);

        // The remaining views are bound directly by id. The listeners and updateVoiceModeLayout
        // use them later.
        authToggle = findViewById(R.id.tog_checkbox_main_auth);
        headerText = findViewById(R.id.tv_header);
        centerText = findViewById(R.id.tv_center);
        headerLayout = findViewById(R.id.ll_wrapper_header);
        notFinalLayout = findViewById(R.id.ll_wrapper_not_final);
        nextTimeLayout = findViewById(R.id.ll_wrapper_bottom_nexttime);
        missLayout = findViewById(R.id.ll_wrapper_bottom_miss);
        finalLayout = findViewById(R.id.ll_wrapper_final);
        offsetView = findViewById(R.id.view_offset);
        nextTimeButton = findViewById(R.id.btn_hwaja_nexttime_reg);
        goHomeButton = findViewById(R.id.btn_go_home);
        wrongText = findViewById(R.id.tv_wrong_text);
        changeCertButton = findViewById(R.id.btn_change_cert_login);
        backButton = findViewById(R.id.btn_back);
        titleText = findViewById(R.id.tv_title);
        resetText = findViewById(R.id.tv_reset);
        bottomTextLayout = findViewById(R.id.ll_wrapper_bottom_txt);
    }

    /**
     * Loads every drawable through a reflectively found Resources method that takes one int id. It
     * ends by taking the animation from micImage, so initViews must have run first.
     */
    private void initDrawables() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The length here, 3 or 2, depends on a decoded comparison. Later indices into
        // pageDrawables must stay below it.
        pageDrawables = new Drawable[Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))>3?3:2];
        Resources onResources = getResources();
        // The parameter-type and argument arrays are sized, and their slot chosen, by decoded
        // comparisons. The resource id itself is picked between two drawables by another threshold
        // test.
        Class[] onParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        onParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = int.class;
        Object[] onArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        onArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = (Integer.parseInt(StringDecoder.decodeBytesKeyC(351526902, -454511010, new byte[]{}))>2131231674?R.drawable.icon_address_cancel:R.drawable.ico_voice_page_on);
        pageDrawables[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = (Drawable) onResources.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1044857079, new byte[]{}, 1325267066), onParamTypes).invoke(onResources, onArgs);
        Resources offResources = getResources();
        Class[] offParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        offParamTypes[0] = int.class;
        // The second indicator drawable passes the id directly as the varargs argument, rather
        // than through a prepared Object array.
        pageDrawables[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))
                >0?1:0] = (Drawable) offResources.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1044857079, new byte[]{}, 1325267066), offParamTypes).invoke(offResources, (Integer.parseInt(StringDecoder.decodeBytesKeyB(1883286813, new byte[]{}, -1349481310))>2131231671?R.drawable.ico_voice_page_off:R.drawable.ico_verify_smic));

        // The three microphone drawables use fixed ids and fixed slots 0, 1 and 2.
        micDrawables = new Drawable[3];
        Resources beforeResources = getResources();
        // A fresh getResources() result feeds each reflective lookup. Each call resolves one
        // animation drawable by id.
        micDrawables[0] = (Drawable) beforeResources.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1044857079, new byte[]{}, 1325267066), int.class).invoke(beforeResources, R.drawable.hwaja_before_press_animation);
        Resources pressingResources = getResources();
        micDrawables[1] = (Drawable) pressingResources.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1044857079, new byte[]{}, 1325267066), int.class).invoke(pressingResources, R.drawable.hwaja_ing_press_animation);
        Resources afterResources = getResources();
        micDrawables[2] = (Drawable) afterResources.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1044857079, new byte[]{}, 1325267066), int.class).invoke(afterResources, R.drawable.hwaja_after_press_animation);

        // The object returned from micImage is cast to AnimationDrawable, so any other drawable
        // type throws ClassCastException. The next line then invokes a no-argument method on it.
        micAnimation = (AnimationDrawable) micImage.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1609641311, 1844311281, 270662934)).invoke(micImage);
        micAnimation.getClass().getMethod(StringDecoder.decodeBytesKeyK(-888772039, 102512835, 1669129214, new byte[]{}, 1079247254)).invoke(micAnimation);
    }

    /**
     * Invokes a method on the current animation, then reads the drawable back from micImage, then
     * invokes a second method on that result. Callers run setMicImage just before this, so the
     * read-back picks up the drawable that setMicImage installed.
     */
    final void restartMicAnimation() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The empty-or-one-element Class and Object arrays are sized by a decoded comparison. The
        // reflective lookup matches a method only when that size fits its signature.
        micAnimation.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1650146242, 43661413, new byte[]{}, -625590371, -773297091), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0]).invoke(micAnimation, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0]);
        micAnimation = (AnimationDrawable) micImage.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1609641311, 1844311281, 270662934), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0]).invoke(micImage, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0]);
        micAnimation.getClass().getMethod(StringDecoder.decodeBytesKeyK(-888772039, 102512835, 1669129214, new byte[]{}, 1079247254), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0]).invoke(micAnimation, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))<=1?0:1]);
    }

    /**
     * Loads two strings through a reflective Resources call and writes them to the header and
     * center texts. It then passes 8 to a method on notFinalLayout and 0 to the same method on
     * finalLayout.
     */
    private void updateTexts() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Resources resources = getResources();
        Class[] stringTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        stringTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = int.class;
        Object[] stringArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        // The string id is chosen by comparing a decoded value with a fixed threshold. The center
        // text below uses the same kind of choice.
        stringArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = (Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 332492751, 1564867161, -661128334))<=2131756186?R.string.voice_fido_auth_last_string:R.string.voice_fido_auth_main_login_string);
        String headerString = (String) resources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), stringTypes).invoke(resources, stringArgs);
        Class[] textTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        textTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = CharSequence.class;
        Object[] textArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        textArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = headerString;
        headerText.getClass().getMethod(StringDecoder.decodeBytesKeyG(1472090523, -265353, 1534000937, new byte[]{}), textTypes).invoke(headerText, textArgs);
        Resources centerResources = getResources();
        String centerString = (String) centerResources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), int.class).invoke(centerResources, (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 876962065, 1678343490, 1416245464, -625941962))>2131756176?R.string.voice_fido_auth_center_below_last_string:R.string.voice_fido_auth_bottom_string));
        centerText.getClass().getMethod(StringDecoder.decodeBytesKeyG(1472090523, -265353, 1534000937, new byte[]{}), CharSequence.class).invoke(centerText, centerString);

        notFinalLayout.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1992579941, -2118593892, new byte[]{}, 1607053428), int.class).invoke(notFinalLayout, 8);
        finalLayout.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1992579941, -2118593892, new byte[]{}, 1607053428), int.class).invoke(finalLayout, 0);
    }

    /**
     * Walks pages from a decoded start (1 or 0) up to 7. The page equal to currentPage gets one
     * pageDrawables slot and every other page gets another. Each page p maps to pageViews[p -
     * start], so that index must stay within 0 to 6. For example, with start 1, page 3 writes
     * pageViews[2] and page 7 writes pageViews[6].
     */
    private void updatePageIndicator(int currentPage) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        for(int page = Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0;page<pageCount;page++){
            if(page==currentPage){
                // The subtraction repeats the same decoded start used in the loop header, which
                // keeps the page-to-slot mapping consistent.
                ImageView view = pageViews[page-(Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0)];
                Drawable drawable = pageDrawables[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0];
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = Drawable.class;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = drawable;
                view.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 152392264, -1535961821), paramTypes).invoke(view, args);
            }else{
                // For non-current pages, the drawable slot and the view index both come from the
                // same decoded start value.
                ImageView view = pageViews[page-(Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0)];
                Drawable drawable = pageDrawables[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                paramTypes[0] = Drawable.class;
                // This branch passes the drawable straight through as the varargs argument,
                // without an Object array.
                view.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 152392264, -1535961821), paramTypes).invoke(view, drawable);
            }
        }
    }

    /**
     * Attaches five click listeners, each through a reflectively found method that takes a
     * View.OnClickListener. Every target view must already be bound by initViews.
     */
    private void setClickListeners() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Clears the static key and closes the screen without calling setResult, so the caller
        // receives the default result.
        View.OnClickListener nextTimeListener = new View.OnClickListener() {
            public void onClick(View view) {
                VoiceActivity.authMessage = "";
                VoiceActivity.this.finish();
            }
        };
        Class[] nextTimeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        nextTimeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = View.OnClickListener.class;
        Object[] nextTimeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        nextTimeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = nextTimeListener;
        nextTimeButton.getClass().getMethod(StringDecoder.decodeBytesKeyB(-219792045, new byte[]{}, -1215167127), nextTimeTypes).invoke(nextTimeButton, nextTimeArgs);

        // Clears the static key and closes the screen with resultCodeBack (900).
        View.OnClickListener changeCertListener = new View.OnClickListener() {
            public void onClick(View view) {
                VoiceActivity.authMessage = "";
                VoiceActivity.this.setResult(VoiceActivity.resultCodeBack);
                VoiceActivity.this.finish();
            }
        };
        Class[] changeCertTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        changeCertTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = View.OnClickListener.class;
        Object[] changeCertArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        changeCertArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = changeCertListener;
        changeCertButton.getClass().getMethod(StringDecoder.decodeBytesKeyB(-219792045, new byte[]{}, -1215167127), changeCertTypes).invoke(changeCertButton, changeCertArgs);

        // Starts identification unless mVoiceMode equals a mode value (3 or 4) chosen by a decoded
        // comparison. In that mode, taps on the microphone do nothing.
        View.OnClickListener micListener = new View.OnClickListener() {
            public void onClick(View view) {
                if(VoiceActivity.this.mVoiceMode==(Integer.parseInt(StringDecoder.decodeBytesKeyI(318061809, new byte[]{}, 976033564, 170955290, -736515882))>4?3:4)){
                    return;
                }
                VoiceActivity.this.startAuthenticationIdentify();
            }
        };
        Class[] micTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        micTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = View.OnClickListener.class;
        micImage.getClass().getMethod(StringDecoder.decodeBytesKeyB(-219792045, new byte[]{}, -1215167127), micTypes).invoke(micImage, micListener);

        // Cancels any running identification before setting resultCodeBack and finishing. This
        // stops the inherited process before the activity goes away.
        View.OnClickListener backListener = new View.OnClickListener() {
            public void onClick(View view) {
                VoiceActivity.this.cancelAuthenticationIdentify();
                VoiceActivity.this.setResult(VoiceActivity.resultCodeBack);
                VoiceActivity.this.finish();
            }
        };
        backButton.getClass().getMethod(StringDecoder.decodeBytesKeyB(-219792045, new byte[]{}, -1215167127), View.OnClickListener.class).invoke(backButton, backListener);

        // Restarts identification without the mode check that the microphone listener applies.
        View.OnClickListener resetListener = new View.OnClickListener() {
            public void onClick(View view) {
                VoiceActivity.this.startAuthenticationIdentify();
            }
        };
        resetText.getClass().getMethod(StringDecoder.decodeBytesKeyB(-219792045, new byte[]{}, -1215167127), View.OnClickListener.class).invoke(resetText, resetListener);
    }

    /**
     * Installs one of the three microphone drawables on micImage, selected by the sentinel values
     * 30000, 40000 or 50000. Any other value, such as the 49999 that OnTrainSpeakEvent may pass,
     * leaves the image unchanged. In the first two branches the slot comes from a decoded
     * comparison. The third branch always uses slot 2.
     */
    final void setMicImage(int micState) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (micState == 30000) {
            Drawable drawable = micDrawables[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0];
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = Drawable.class;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = drawable;
            micImage.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 152392264, -1535961821), paramTypes).invoke(micImage, args);
        } else if (micState == 40000) {
            Drawable drawable = micDrawables[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = Drawable.class;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = drawable;
            micImage.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 152392264, -1535961821), paramTypes).invoke(micImage, args);
        } else if (micState == 50000) {
            micImage.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 152392264, -1535961821), Drawable.class).invoke(micImage, micDrawables[2]);
        }
    }

    /**
     * Applies the same non-current drawable slot to every indicator page, using the same
     * page-to-slot mapping as updatePageIndicator.
     */
    private void resetPageIndicator() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        for(int i = Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0;i<pageCount;i++){
            ImageView view = pageViews[i-(Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0)];
            Drawable drawable = pageDrawables[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = Drawable.class;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = drawable;
            view.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 152392264, -1535961821), paramTypes).invoke(view, args);
        }
    }

    /**
     * Checks mVoiceMode against three decoded mode values. If the mode differs from both of the
     * first two, the views change only when it also equals the third, and the method then returns
     * either way. If it equals either of the first two, execution falls to the last check, which
     * restarts the microphone animation for a fourth decoded value.
     */
    private void updateVoiceModeLayout() {
        try {
            if (this.mVoiceMode != (Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{57}, 1375279151, -1735144726))>0?1:0)) {
                if (this.mVoiceMode != (Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))>3?3:2)) {
                    // In this mode the header is passed 8 and the offset view a decoded 1 or 0.
                    // The miss layout and reset text are passed 0, and the next-time layout, wrong
                    // text and bottom text are passed 8. The title gets a decoded string.
                    if (this.mVoiceMode == (Integer.parseInt(StringDecoder.decodeBytesKeyI(318061809, new byte[]{}, 976033564, 170955290, -736515882))>4?4:3)) {
                        Class[] headerTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                        headerTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = int.class;
                        Object[] headerArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                        headerArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = 8;
                        headerLayout.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1992579941, -2118593892, new byte[]{}, 1607053428), headerTypes).invoke(headerLayout, headerArgs);
                        int offsetVisibility = Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0;
                        Class[] offsetTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                        offsetTypes[0] = int.class;
                        offsetView.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1992579941, -2118593892, new byte[]{}, 1607053428), offsetTypes).invoke(offsetView, offsetVisibility);
                        nextTimeLayout.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1992579941, -2118593892, new byte[]{}, 1607053428), int.class).invoke(nextTimeLayout, 8);
                        missLayout.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1992579941, -2118593892, new byte[]{}, 1607053428), int.class).invoke(missLayout, 0);
                        wrongText.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1992579941, -2118593892, new byte[]{}, 1607053428), int.class).invoke(wrongText, 8);
                        resetText.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1992579941, -2118593892, new byte[]{}, 1607053428), int.class).invoke(resetText, 0);
                        titleText.getClass().getMethod(StringDecoder.decodeBytesKeyG(1472090523, -265353, 1534000937, new byte[]{}), CharSequence.class).invoke(titleText, StringDecoder.decodeBytesKeyA(new byte[0], 892883802, -2079811961));
                        bottomTextLayout.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1992579941, -2118593892, new byte[]{}, 1607053428), int.class).invoke(bottomTextLayout, 8);
                    }
                    return;
                }
            }
            // The method can reach this line only when mVoiceMode equals one of the first two
            // compared values. The animation restarts only when the mode also matches this decoded
            // value.
            if (this.mVoiceMode == (Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))<=0?0:1)) {
                restartMicAnimation();
            }
        } catch (Throwable undeclared) {
            // rethrow itself throws, so the outer throw never executes. It exists only so that the
            // compiler sees the catch block end abruptly.
            throw rethrow(undeclared);
        }
    }

    /**
     * Wraps voiceFilePath in a File and calls a no-argument boolean method on it. When that
     * returns false, it calls a second no-argument boolean method and ignores that result.
     * onCreate and checkPermissions both call it.
     */
    private void ensureVoiceFile() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        File file = new File(this.voiceFilePath);
        if (!((Boolean) file.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1740962927, 1159796388, -1815787665, -1148619349), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0]).invoke(file, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0])).booleanValue()) {
            ((Boolean) file.getClass().getMethod(StringDecoder.decodeBytesKeyE(-927111432, new byte[]{}, -70369345, 1158046976), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0]).invoke(file, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))<=1?0:1])).booleanValue();
        }
    }

    private void onIdle() {
    }

    /**
     * Handles one training step. Steps strictly between the decoded start and 8 vibrate for 1000
     * ms. The start step updates only the indicator. Steps from 1 or 2 up to 5 or 6 (decoded
     * bounds) also load a header string chosen by another decoded comparison. Steps 6 and 7 load
     * fixed strings. Every step, including unmatched ones such as 8, ends with setMicImage(40000)
     * and an animation restart.
     */
    private void handleTrainStep(int current) {

        try {
            if ((Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259
                    , -447853913
                    , new byte[]{}
                    , 1375279151
                    , -1735144726))>0?1:0) < current &&
                    current < pageCount) {
                // DeviceInfo.vibrate receives this activity and 1000L. It runs for every step
                // inside the open range, independent of the indicator branches below.
                DeviceInfo.vibrate(this, 1000L);
            }

            if (current == (Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0)) {
                updatePageIndicator(current);
            } else if (current >= (Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))>1?2:1) && current <= (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -2129402848, 12856533))>6?6:5)) {
                updatePageIndicator(current);
                Context applicationContext = getApplicationContext();
                // The strings come from the application context's resources, reached through a
                // reflectively found no-argument method.
                Resources resources = (Resources) applicationContext.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1996003649, 1143343449, 1960412286, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0]).invoke(applicationContext, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0]);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = int.class;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                args[0] = (Integer.parseInt(StringDecoder.decodeBytesKeyE(-1947838072, new byte[]{}, 1559586667, 782907252))>2131756187?R.string.voice_fido_auth_re_speak:R.string.voice_fido_auth_main_login_sub_string);
                String text = (String) resources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), paramTypes).invoke(resources, args);
                headerText.getClass().getMethod(StringDecoder.decodeBytesKeyG(1472090523, -265353, 1534000937, new byte[]{}), CharSequence.class).invoke(headerText, text);
            } else if (current == 6) {
                updatePageIndicator(current);
                Context applicationContext = getApplicationContext();
                Resources resources = (Resources) applicationContext.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1996003649, 1143343449, 1960412286, new byte[]{})).invoke(applicationContext);
                String text = (String) resources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), int.class).invoke(resources, R.string.voice_fido_auth_almost_finish);
                headerText.getClass().getMethod(StringDecoder.decodeBytesKeyG(1472090523, -265353, 1534000937, new byte[]{}), CharSequence.class).invoke(headerText, text);
            } else if (current == 7) {
                updatePageIndicator(current);
                Context applicationContext = getApplicationContext();
                Resources resources = (Resources) applicationContext.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1996003649, 1143343449, 1960412286, new byte[]{})).invoke(applicationContext);
                String text = (String) resources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), int.class).invoke(resources, R.string.voice_fido_auth_finish);
                headerText.getClass().getMethod(StringDecoder.decodeBytesKeyG(1472090523, -265353, 1534000937, new byte[]{}), CharSequence.class).invoke(headerText, text);
            }
            // Setting the image before the restart matters, because restartMicAnimation reads the
            // drawable back from micImage.
            setMicImage(voiceStepTimeoutB);
            restartMicAnimation();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Creates the ProgressDialog at most once and reuses it afterwards. The method returns early
     * when a reflectively found no-argument boolean method on the dialog returns true. Otherwise
     * it sets a decoded message, a decoded int style and a false flag, then invokes a final
     * no-argument method.
     */
    public void showProgressDialog() {
        try {
            if (this.progressDialog == null) {
                this.progressDialog = new ProgressDialog(this);
            }
            // The null check below can only fail if progressDialog were cleared between these
            // lines. After the lazy creation above, it is set.
            ProgressDialog dialog = this.progressDialog;
            if (dialog != null && ((Boolean) dialog.getClass().getMethod(StringDecoder.decodeBytesKeyE(-43262435, new byte[]{}, 601484281, 58558503), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0])).booleanValue()) {
                return;
            }
            Class[] messageTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            messageTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = CharSequence.class;
            Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            messageArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = StringDecoder.decodeBytesKeyH(new byte[]{}, 539234814, 1864682010, -637007424, 1749471893);
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1202772007, -1751119006, new byte[]{}, 1553931671, 351808222), messageTypes).invoke(dialog, messageArgs);
            int style = Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0;
            Class[] styleTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            styleTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = int.class;
            Object[] styleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            styleArgs[0] = style;
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1614214066, -292651441, -628984056), styleTypes).invoke(dialog, styleArgs);
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1972261017, -2088095503, -1386802855, -1593858082), boolean.class).invoke(dialog, false);
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyI(427179251, new byte[]{}, -607666923, 2120982673, -1982197636)).invoke(dialog);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Ignores its context parameter and builds the dialog with this activity. Each call replaces
     * loadingDialog without dismissing the previous one.
     */
    private void showLoadingDialog(Context context) {
        this.loadingDialog = AccountInfo.createLoading(this, StringDecoder.decodeBytesKeyA(new byte[0], 892883802, -2079811961), StringDecoder.decodeBytesKeyC(107502723, 920208770, new byte[]{}));
        this.loadingDialog.show();
    }

    /**
     * Dismisses only a non-null dialog that reports itself as showing. Any exception thrown on the
     * way is swallowed, so a failed dismissal never reaches the training callbacks.
     */
    private void dismissLoadingDialog() {
        try {
            if (this.loadingDialog != null) {
                if (!this.loadingDialog.isShowing()) {
                    return;
                }
                this.loadingDialog.dismiss();
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Updates the stored error count for a key. A static no-argument method on a class named by
     * StringDecoder returns an int, and that value selects one of two pairs of mFidoUtil methods.
     * Each pair reads the current count into the static currentErrorCount, stops when
     * mMaxErrorCount is at most that count, and otherwise writes the count plus one back. For
     * example, with a maximum of 5, a stored 2 becomes 3, while a stored 5 is left alone.
     */
    private void checkVoiceAuth(String key) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (((Integer) Class.forName(StringDecoder.decodeBytesKeyL(1069192251, -1126962571, 1781608975, -493092492, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyF(1632713674, -932880194, new byte[]{}, -337299793), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0])).intValue() == (Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0)) {
            Class[] countTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            countTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = String.class;
            Object[] countArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            countArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = key;
            currentErrorCount = ((Integer) this.mFidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyF(-832540784, -1831762363, new byte[]{}, 298242467), countTypes).invoke(this.mFidoUtil, countArgs)).intValue();
            // Stopping here leaves currentErrorCount at the stored value, with no write.
            if (this.mMaxErrorCount <= currentErrorCount) {
                return;
            }
            // In this branch the increment is a decoded 1 or 0. The other branch adds a literal 1.
            int nextCount = currentErrorCount + (Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0);
            Class[] updateTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))>1?2:1];
            updateTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = String.class;
            updateTypes[1] = int.class;
            ((Boolean) this.mFidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyI(862653404, new byte[]{}, -1445547871, -1336029486, 1751643457), updateTypes).invoke(this.mFidoUtil, key, nextCount)).booleanValue();
        } else {
            // currentErrorCount keeps the value read before the write. The 109 failure message
            // relies on that when it adds one to report the attempt.
            currentErrorCount = ((Integer) this.mFidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyL(-300446265, 1992313988, 341430102, -1567090956, new byte[]{}), String.class).invoke(this.mFidoUtil, new Object[]{key})).intValue();
            if (this.mMaxErrorCount <= currentErrorCount) {
                return;
            }
            ((Boolean) this.mFidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1746541922, -2144189861, 1485323663, -278634715), String.class, int.class).invoke(this.mFidoUtil, key, currentErrorCount + 1)).booleanValue();
        }
    }

    /**
     * Calls a static method, found by a decoded class and method name, that takes a context, a
     * message and a decoded duration of 1 or 0. It then invokes a no-argument method on the
     * returned Toast. The argument arrays are sized 4 or 3 by a decoded comparison, and the lookup
     * needs exactly three parameter types.
     */
    private void showToast(String message) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int duration = Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0;
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(318061809, new byte[]{}, 976033564, 170955290, -736515882))>4?4:3];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = Context.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0] = CharSequence.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))>1?2:1] = int.class;
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(318061809, new byte[]{}, 976033564, 170955290, -736515882))>4?4:3];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = this;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0] = message;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))>3?3:2] = duration;
        Toast toast = (Toast) Class.forName(StringDecoder.decodeBytesKeyK(-616774523, -713392281, -1847841993, new byte[]{}, 213879258)).getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -92460663, 1661238001, -441087398, 1766202618), paramTypes).invoke(null, args);
        toast.getClass().getMethod(StringDecoder.decodeBytesKeyI(427179251, new byte[]{}, -607666923, 2120982673, -1982197636), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))<=1?0:1]).invoke(toast);
    }

    @Override
    public void OnRecordingVisualizer(Object data) {
    }

    /**
     * Training completion only closes the loading dialog that OnTrainModeling opened.
     */
    @Override
    public void OnTrainCompleted(byte[] data) {
        dismissLoadingDialog();
    }

    /**
     * Shows the final step (pageCount - 1 = 7, which sets the finish header) and opens the loading
     * dialog. It then calls the success handler directly, so success handling starts before any
     * completion callback arrives.
     */
    @Override
    public void OnTrainModeling() {
        handleTrainStep(pageCount - 1);
        showLoadingDialog(this);
        onFIDOAuthenticationSuccess();
    }

    /**
     * Moves the screen to step + 1. For next steps strictly between the decoded start and 8, it
     * sets the microphone image, restarts the animation and posts handleTrainStep to uiHandler
     * after 1000 ms. Other steps run immediately. For example, step 2 gives next step 3, which is
     * delayed one second, while step 7 gives 8, which runs at once and matches none of
     * handleTrainStep's text branches.
     */
    @Override
    public void OnTrainSpeakEvent(final int step) {
        try {
            final int nextStep = step + 1;
            if ((Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0) < nextStep && nextStep < pageCount) {
                // A decoded comparison chooses between 50000, which selects the after-press
                // drawable, and 49999, which matches no branch and leaves the image as it is.
                setMicImage(Integer.parseInt(StringDecoder.decodeBytesKeyB(-1743747011, new byte[]{}, -897109224))>49999?voiceStepTimeoutC:49999);
                restartMicAnimation();
                Runnable stepRunnable = new Runnable() {
                    public void run() {
                        // nextStep is final so that the anonymous runnable can capture it. The
                        // runnable runs later on uiHandler's thread.
                        VoiceActivity.this.handleTrainStep(nextStep);
                    }
                };
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))>3?3:2];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = Runnable.class;
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0] = long.class;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))<=3?2:3];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = stepRunnable;
                // The one-second delay separates the microphone image change from the indicator
                // and header update that handleTrainStep makes.
                args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))<=0?0:1] = 1000L;
                ((Boolean) this.uiHandler.getClass().getMethod(StringDecoder.decodeBytesKeyI(1261469309, new byte[]{}, 1908915093, -823876139, 1816138921), paramTypes).invoke(this.uiHandler, args)).booleanValue();
            } else {
                handleTrainStep(nextStep);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void OnTrainSpeakFailed(int i) {
    }

    @Override
    public void OnTrainStarted() {
    }

    /**
     * When training stops, any identification in progress is cancelled too.
     */
    @Override
    public void OnTrainStopped() {
        cancelAuthenticationIdentify();
    }

    /**
     * Shows at most one auth dialog: it returns while the stored one is showing. It builds a
     * one-button dialog only when both negative arguments are null, and uses the two-button form
     * otherwise. The single caller in this class passes null for both.
     */
    public void showAuthDialog(String message, String positiveLabel, String negativeLabel, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        AccountInfo dialog = this.authDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // The title argument is null, so the dialog carries only the message and buttons.
        this.authDialog = AccountInfo.create(this, (String) null, message);
        if (negativeLabel == null && negativeListener == null) {
            this.authDialog.setButton(positiveLabel, positiveListener);
        } else {
            this.authDialog.setButtons(positiveLabel, positiveListener, negativeLabel, negativeListener);
        }
        this.authDialog.show();
    }

    /**
     * On API level 23 and above, it checks three permission strings, the first two built from
     * identical decoder arguments. Any result other than 0 (granted) triggers a request for two
     * permissions with code 100. Otherwise it ensures the voice file and updates the layout, which
     * onCreate has already done once just before calling this.
     */
    public void checkPermissions() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(StringDecoder.decodeBytesKeyJ(-1681013397, 2105293814, new byte[]{}, -1219502505, -397857225)) != 0 || checkSelfPermission(StringDecoder.decodeBytesKeyJ(-1681013397, 2105293814, new byte[]{}, -1219502505, -397857225)) != 0 || checkSelfPermission(StringDecoder.decodeBytesKeyJ(217292963, -854009868, new byte[]{}, 10352080, 5761762)) != 0)) {
            // Writing both entries needs a length of 2, which holds only when the decoded value
            // exceeds 1.
            String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))>1?2:1];
            permissions[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = StringDecoder.decodeBytesKeyJ(-1681013397, 2105293814, new byte[]{}, -1219502505, -397857225);
            permissions[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0] = StringDecoder.decodeBytesKeyJ(217292963, -854009868, new byte[]{}, 10352080, 5761762);
            // The result arrives asynchronously in onRequestPermissionsResult, so nothing after
            // this call may depend on the grant.
            requestPermissions(permissions, this.requestCodePermission);
        } else {
            ensureVoiceFile();
            updateVoiceModeLayout();
        }
    }

    /**
     * Builds an alert with a decoded title and the given message. It adds the positive and
     * negative buttons only when their listeners are non-null, then builds the dialog, stores it
     * in alertDialog and invokes a final no-argument method on it.
     */
    public void showAlert(String message
            , String positiveLabel
            , DialogInterface.OnClickListener positiveListener
            , String negativeLabel
            , DialogInterface.OnClickListener negativeListener) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Class[] titleTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        titleTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = CharSequence.class;
        Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        titleArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = StringDecoder.decodeBytesKeyL(-1748850915, -1368242907, 2056203699, -1346361763, new byte[]{});
        // The title call's return value becomes titledBuilder, which receives the message. The
        // button calls below go to builder itself.
        AlertDialog.Builder titledBuilder = (AlertDialog.Builder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyB(-94265009
                , new byte[]{}
                , 1778267420)
                , titleTypes)
                .invoke(builder, titleArgs);
        Class[] messageTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        messageTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = CharSequence.class;
        Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
        messageArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = message;
        titledBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyJ(1202772007, -1751119006, new byte[]{}, 1553931671, 351808222), messageTypes).invoke(titledBuilder, messageArgs);
        if (positiveListener != null) {
            Class[] buttonTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))>1?2:1];
            buttonTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = CharSequence.class;
            buttonTypes[1] = DialogInterface.OnClickListener.class;
            builder.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1959643151, 1292698518, 75685854, new byte[]{}, 1561804918), buttonTypes).invoke(builder, positiveLabel, positiveListener);
        }
        if (negativeListener != null) {
            builder.getClass().getMethod(StringDecoder.decodeBytesKeyC(-851925998, 1038830140, new byte[]{}), new Class[]{CharSequence.class, DialogInterface.OnClickListener.class}).invoke(builder, negativeLabel, negativeListener);
        }
        this.alertDialog = (AlertDialog) builder.getClass().getMethod(StringDecoder.decodeBytesKeyL(31204092
                , -94244780
                , 1265406289
                , -726026263, new byte[]{})).invoke(builder);
        this.alertDialog.getClass().getMethod(StringDecoder.decodeBytesKeyI(427179251, new byte[]{}, -607666923, 2120982673, -1982197636)).invoke(this.alertDialog);
    }

    /**
     * Cancels identification first, then sets resultCodeBack only when mVoiceMode equals a decoded
     * 3 or 4. In other modes the screen finishes with the default result.
     */
    @Override
    public void onBackPressed() {

        cancelAuthenticationIdentify();

        if (mVoiceMode == (Integer.parseInt(StringDecoder.decodeBytesKeyI(318061809, new byte[]{}, 976033564, 170955290, -736515882))<=4?3:4)) {
            setResult(resultCodeBack);
        }

        finish();
    }

    /**
     * The order matters. initViews must precede setClickListeners and initDrawables, which use its
     * fields. initDrawables must precede updateVoiceModeLayout, which may restart micAnimation.
     * Any reflective failure is rethrown unchanged and aborts creation.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            // The layout id is chosen between two layouts by comparing a decoded value with a
            // fixed threshold.
            setContentView((Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 515871919, 2061830522))<=2131493290?R.layout.pv_activity_register:R.layout.se_itemview_picker_file));
            Intent intent = getIntent();
            Class[] extraTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            extraTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = String.class;
            Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
            extraArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = StringDecoder.decodeBytesKeyI(1034199817, new byte[]{}, 669666099, -2095648961, 2107777299);
            // Reads a string extra under a decoded key through reflection. When the extra is
            // absent, authMessage keeps its previous static value, which may come from an earlier
            // instance.
            if (intent.getClass().getMethod(StringDecoder.decodeBytesKeyK(2016013848, -1637143844, 998734923, new byte[]{}, -3139548), extraTypes).invoke(intent, extraArgs) != null) {
                Intent extraIntent = getIntent();
                Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = String.class;
                Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))<=1?0:1] = StringDecoder.decodeBytesKeyI(1034199817, new byte[]{}, 669666099, -2095648961, 2107777299);
                authMessage = (String) extraIntent.getClass().getMethod(StringDecoder.decodeBytesKeyK(2016013848, -1637143844, 998734923, new byte[]{}, -3139548), keyTypes).invoke(extraIntent, keyArgs);
            }
            initViews();
            setClickListeners();
            initDrawables();
            ensureVoiceFile();
            updateVoiceModeLayout();
            checkPermissions();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Only drops the reference. A dialog still showing is not dismissed here.
     */
    @Override
    protected void onDestroy() {
        this.authDialog = null;
        super.onDestroy();
    }

    /**
     * Works in two passes. The first builds a message for each error code. The second picks a
     * button label and listener, or exits. Code 104 cancels and finishes without a dialog. Codes
     * outside 104, 109, 111, 113, 1000 to 1005 and 2000 to 2003 return silently.
     */
    @Override
    public void onFIDOAuthenticationFailed(final int errorCode, String errorMessage) {
        try {
            String message;
            // The message built for 104 is never displayed, because the second pass finishes the
            // activity for that code.
            if (errorCode == 104) {
                message = new String(StringDecoder.decodeBytesKeyL(-156034406, 1501306349, -1371074397, -1990369963, new byte[]{}));
            } else if (errorCode == 109) {
                // The stored count must be updated before the message is built, because the
                // message reads currentErrorCount.
                checkVoiceAuth(authMessage);
                StringBuilder builder = new StringBuilder();
                Class[] prefixTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                prefixTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = String.class;
                Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = StringDecoder.decodeBytesKeyL(-31067734, -81775284, -641008514, 848482734, new byte[]{});
                StringBuilder prefixBuilder = (StringBuilder) builder.getClass().getMethod(StringDecoder.decodeBytesKeyI(2019443007, new byte[]{}, 2095850365, -1246403190, 950839234), prefixTypes).invoke(builder, prefixArgs);
                // Builds prefix, attempt, separator, maximum and suffix, where the attempt is
                // currentErrorCount plus a decoded 1 or 0. With 1 for that increment, a stored 1
                // and a maximum of 5, the numbers shown are 2 and 5.
                int attempt = currentErrorCount + (Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0);
                Class[] attemptTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                attemptTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = int.class;
                Object[] attemptArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                attemptArgs[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = attempt;
                StringBuilder attemptBuilder = (StringBuilder) prefixBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(2019443007, new byte[]{}, 2095850365, -1246403190, 950839234), attemptTypes).invoke(prefixBuilder, attemptArgs);
                Class[] separatorTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                separatorTypes[0] = String.class;
                StringBuilder separatorBuilder = (StringBuilder) attemptBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(2019443007, new byte[]{}, 2095850365, -1246403190, 950839234), separatorTypes).invoke(attemptBuilder, StringDecoder.decodeBytesKeyI(-1049530282, new byte[]{}, -821468976, -992153692, -1197509717));
                StringBuilder maxBuilder = (StringBuilder) separatorBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(2019443007, new byte[]{}, 2095850365, -1246403190, 950839234), int.class).invoke(separatorBuilder, this.mMaxErrorCount);
                StringBuilder suffixBuilder = (StringBuilder) maxBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(2019443007, new byte[]{}, 2095850365, -1246403190, 950839234), String.class).invoke(maxBuilder, StringDecoder.decodeBytesKeyL(1577423161, -971301951, 1709037904, -625527938, new byte[]{}));
                message = (String) suffixBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1038320657, new byte[]{}, 697748994, -1778053758)).invoke(suffixBuilder);
            } else if (errorCode == 111) {
                message = StringDecoder.decodeBytesKeyF(-1159092815, 1369323145, new byte[]{}, -134958451);
            } else if (errorCode == 113) {
                message = StringDecoder.decodeBytesKeyE(-1801357093, new byte[]{}, -1923186123, 1834731944);
            } else {
                // Codes not handled above fall into two nested switches: 1000 to 1005, then 2000
                // to 2003. Anything else leaves message null.
                switch (errorCode) {
                    case 1000:
                        message = StringDecoder.decodeBytesKeyC(1045777020, 1682949613, new byte[]{});
                        break;
                    case 1001:
                        message = StringDecoder.decodeBytesKeyF(991037938, 2009225719, new byte[]{}, 979170439);
                        break;
                    case 1002:
                        message = StringDecoder.decodeBytesKeyG(-1143859341, -1555368845, -453785511, new byte[]{});
                        break;
                    case 1003: {
                        Resources resources = getResources();
                        message = (String) resources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), int.class).invoke(resources, R.string.pv_msg_unknown_error);
                        break;
                    }
                    case 1004: {
                        Resources resources = getResources();
                        message = (String) resources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), int.class).invoke(resources, R.string.pv_msg_md5_check_error);
                        break;
                    }
                    case 1005: {
                        Resources resources = getResources();
                        message = (String) resources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), int.class).invoke(resources, R.string.pv_msg_not_used_audio_error);
                        break;
                    }
                    default:
                        switch (errorCode) {
                            case 2000: {
                                Resources resources = getResources();
                                message = (String) resources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), int.class).invoke(resources, R.string.pv_msg_big_noise_error);
                                break;
                            }
                            case 2001:
                                message = getString(R.string.pv_msg_big_voice_error);
                                break;
                            case 2002:
                                message = getString(R.string.pv_msg_small_voice_error);
                                break;
                            case 2003:
                                message = getString(R.string.pv_msg_unknown_voice_error);
                                break;
                            default:
                                // A null message never reaches showAuthDialog, because the second
                                // pass's final else returns for these codes.
                                message = null;
                                break;
                        }
                }
            }
            String buttonLabel;
            DialogInterface.OnClickListener listener;
            // 104 cancels identification before finishing, so the inherited process does not
            // outlive the screen.
            if (errorCode == 104) {
                cancelAuthenticationIdentify();
                finish();
                return;
            } else if (errorCode == 109) {
                Resources resources = getResources();
                buttonLabel = (String) resources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), int.class).invoke(resources, R.string.confirm);
                // For 109 the confirm button invokes a no-argument method on the dialog, then
                // starts identification again, letting the user retry.
                listener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyG(-141335465, -1706116676, 1402980393, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1320301419, -552342609, -1205944959, 1203569744, new byte[]{}))>1?1:0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1320301419, -552342609, -1205944959, 1203569744, new byte[]{}))<=1?0:1]);
                            VoiceActivity.this.startAuthenticationIdentify();
                        } catch (Throwable undeclared) {
                            throw rethrow(undeclared);
                        }
                    }
                };
            } else if (errorCode == 111 || errorCode == 113 || (errorCode >= 1000 && errorCode <= 1005)) {
                Resources resources = getResources();
                buttonLabel = (String) resources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), int.class).invoke(resources, R.string.confirm);
                // For 111, 113 and 1000 to 1005, the confirm button invokes a method on the
                // dialog, then closes the screen.
                listener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyI(1262399699, new byte[]{}, -1104262542, -39370141, -401095119), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1535027110, -2083083665, 2026733114, -2119384633, new byte[]{}))>1?1:0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1535027110, -2083083665, 2026733114, -2119384633, new byte[]{}))<=1?0:1]);
                            VoiceActivity.this.finish();
                        } catch (Throwable undeclared) {
                            throw rethrow(undeclared);
                        }
                    }
                };
            } else if (errorCode >= 2000 && errorCode <= 2003) {
                Resources resources = getResources();
                buttonLabel = (String) resources.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-736492164, -1001055939, new byte[]{}, 1307536699, 726447309), int.class).invoke(resources, R.string.confirm);
                // For the 2000 to 2003 voice errors, the confirm button only invokes a method on
                // the dialog and leaves the screen open.
                listener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyG(1176309389, 445756178, 289763896, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(212089680, new byte[]{}, -2128572393))>1?1:0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(212089680, new byte[]{}, -2128572393))<=1?0:1]);
                        } catch (Throwable undeclared) {
                            throw rethrow(undeclared);
                        }
                    }
                };
            } else {
                return;
            }
            showAuthDialog(message, buttonLabel, null, listener, null);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Posts showProgressDialog to uiHandler with zero delay, so it runs after the current message
     * finishes. The same decoded class check as in checkVoiceAuth then selects one of two
     * mFidoUtil methods, each called with authMessage. The boolean result is ignored, and the
     * inherited afterOperationSuccess follows.
     */
    @Override
    public void onFIDOAuthenticationSuccess() {
        Boolean bool;
        try {
            Runnable showProgress = new Runnable() {
                public void run() {
                    VoiceActivity.this.showProgressDialog();
                }
            };
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))<=3?2:3];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = Runnable.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0] = long.class;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-875305315, -1397198187, 1904544749, new byte[]{}))>1?2:1];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] = showProgress;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0] = 0L;
            ((Boolean) this.uiHandler.getClass().getMethod(StringDecoder.decodeBytesKeyI(1261469309, new byte[]{}, 1908915093, -823876139, 1816138921), paramTypes).invoke(this.uiHandler, args)).booleanValue();

            if (((Integer) Class.forName(StringDecoder.decodeBytesKeyL(1069192251, -1126962571, 1781608975, -493092492, new byte[]{}))
                    .getMethod(StringDecoder.decodeBytesKeyF(1632713674, -932880194, new byte[]{}, -337299793), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0])
                    .invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0])).intValue() == (Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0)) {

                Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0];
                keyTypes[0] = String.class;
                bool = (Boolean) this.mFidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyL(169287081, -465062087, 645526908, -971220589, new byte[]{}), keyTypes).invoke(this.mFidoUtil, new Object[]{authMessage});
            } else {
                bool = (Boolean) this.mFidoUtil.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -656129373, -982631174), String.class).invoke(this.mFidoUtil, new Object[]{authMessage});
            }
            bool.booleanValue();
            // afterOperationSuccess runs whatever the mFidoUtil call returned. Only an exception
            // stops it.
            afterOperationSuccess();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Leaving the screen cancels identification, and onResume does not restart it. The user has to
     * tap the microphone or the reset text to begin again.
     */
    @Override
    protected void onPause() {
        super.onPause();

        cancelAuthenticationIdentify();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Continues only for request code 100 with both checked entries equal to 0. The entry
        // indices come from decoded comparisons. A grant leads only to updateVoiceModeLayout, not
        // to ensureVoiceFile.
        if (requestCode == this.requestCodePermission && grantResults[Integer.parseInt(StringDecoder.decodeBytesKeyB(1727913507, new byte[]{}, -381343554))>1?1:0] == 0 && grantResults[Integer.parseInt(StringDecoder.decodeBytesKeyJ(403467259, -447853913, new byte[]{}, 1375279151, -1735144726))>0?1:0] == 0) {
            updateVoiceModeLayout();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // Rethrows checked exceptions from reflective calls without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is,
        // checked or not. The RuntimeException return type lets callers write throw rethrow(e) to
        // satisfy the compiler.
        throw (T) thrown;
    }
}
