/*
 * Hosts a video call screen built on an IPRONWebCall view. It validates the call settings, builds
 * the call and relay addresses from the server type, and asks for permissions before configuring
 * and loading the call view. The flags webReady, exiting and finished gate the exit and finish
 * dialogs: back, the back area and the end text all lead to the exit dialog, and every finish path
 * goes through a dialog listener. The speaker button and a repeating handler check keep the button
 * in line with the speakerphone. releaseWebCall and onDestroy tear the call down, and only
 * releaseWebCall restores the audio mode and volume stream captured at creation.
 */
package com.solnoren.liivtalk.view.nonfaceauth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bridgetec.ipron.omni.webcall.IPRONWebCall;
import com.solnoren.liivtalk.R;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

import lombok.SneakyThrows;
import unnamed.ActivityResultCode;
import unnamed.DebugConfig;
import unnamed.LogHelper;
import unnamed.PermissionHelper;
import unnamed.StringDecoder;
import unnamed.WebActionHandler;

/**
 * Implements View.OnClickListener itself, so the back area, the end text and the speaker button
 * all share the onClick method below and are told apart by reference equality.
 */
public class NonFaceAppLiveChatActivity extends NonFaceBaseActivity implements View.OnClickListener {

    /**
     * Fixed log tag passed to every logInfoWithTag and logDebugWithTag call in this class.
     */
    static final String TAG = "NonFaceAppLiveChatActivity";
    LinearLayout loadingLayout;
    IPRONWebCall webCall = null;
    /**
     * The call address handed to the web call view in setupWebCall; onCreate overwrites it from
     * serverType before any call is set up.
     */
    private String callUrl = StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]);
    /**
     * Relay address and display name; onCreate fills both from serverType, and they are only used
     * in the diagnostic text built there.
     */
    String relayUrl = StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]);
    String relayName = StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]);
    /**
     * Nine user-info fields joined by one format string in onCreate; empty fields are replaced by
     * the same decoded default used for these initial values.
     */
    String userInfo = StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]);
    boolean connectedFlag = false;
    /**
     * Set only at the end of setupWebCall, once every configuration call has returned;
     * showExitDialog does nothing while it is false.
     */
    boolean webReady = false;
    /**
     * True while the exit dialog is open; the exit listener finishes only if it is still set, and
     * the cancel listener clears it.
     */
    boolean exiting = false;
    /**
     * Set once the finished dialog is shown or exit is confirmed; it blocks any further exit or
     * finished dialog.
     */
    boolean finished = false;
    boolean hangupRequested = false;
    /**
     * Gates the resume check and the leave-hint handling; no shown method sets it to true.
     */
    boolean inCall = false;
    /**
     * Set when setupWebCall is reached from initPermissions, after which handlePermissionResult
     * ignores later permission results.
     */
    boolean permissionRequested = false;
    /**
     * -9999 means "not captured"; releaseWebCall restores the audio mode and volume stream only
     * when they differ from this value.
     */
    int savedAudioMode = -9999;
    int savedVolumeStream = -9999;
    ImageButton speakerButton;
    private LinearLayout backLayout;
    private TextView endText;
    ImageView logoImage;
    private Context context;
    // Call settings the screen reads; nothing in the first commit sets them (their values would come from the
    // intent under hidden keys, which NonFaceBaseActivity reads).
    private String serverType;
    private String callParamFirst;
    private String callParamSecond;
    private String userInfoFirst;
    private String userInfoSecond;
    private String userInfoThird;
    private String userInfoFourth;
    private String userInfoFifth;
    private String userInfoSixth;
    private String userInfoSeventh;
    private String userInfoEighth;
    private String userInfoNinth;
    private String optionValue;
    private String entryType;
    private String entryInfo;
    String counselorMode;
    String bitrateOverride;
    String callOptions;
    String callExtras;

    /**
     * Periodically syncs the speaker button with the speakerphone state
     * 스피커폰 버튼 업데이트 작업
     */
    @SuppressLint("HandlerLeak")
    Handler callHandler = new Handler() {

        @SneakyThrows
        @Override
        public void handleMessage(Message msg) {
            // Skips the check once the call view has been released or before the speaker button
            // exists, so the check never touches a null view.
            if (webCall == null || speakerButton == null) {
                return;
            }

            // Selection is changed only when it disagrees with the speakerphone state, so a
            // matching button is left untouched; the new value comes from comparing a decoded
            // number, not from a literal.
            try {
                AudioManager audioManager = (AudioManager) getSystemService(StringDecoder.decodeBytesKeyI(-1798226148, new byte[]{}, 670149012, -714295622, -985353033));
                boolean speaker = audioManager.isSpeakerphoneOn();
                if (speaker && !speakerButton.isSelected())
                    speakerButton.setSelected(Integer.parseInt(StringDecoder.decodeBytesKeyE(-1649894537, new byte[]{}, 1050581285, 522719178)) > 0);
                else if (!speaker && speakerButton.isSelected())
                    speakerButton.setSelected(Integer.parseInt(StringDecoder.decodeBytesKeyJ(-329214674, 2002298787, new byte[]{}, 1586002556, -454521019)) > 1);
                // Any failure in the audio check is swallowed so the reschedule below still runs.
                LogHelper.logDebug(StringDecoder.decodeBytesKeyB(1585160432, new byte[]{61, 1, -40, 103, 61, 1, -59, 9, 112, 89, -124, 49, 101, 78, -75, 50, 111, 82, -128, 122, 84, 85, -120, 63, 114, 28, -75, 40, 111, 95, -128, 41, 115, 29, -60, 123, 32, 1, -40, 103, 61, 1, -40}, 1939193456));
            } catch (Exception e) {

            }

            // Schedule the next check
            if (callHandler != null) {
                // Builds a two-slot signature of an int and a long and passes 2000L as the long;
                // Handler methods with an (int, long) signature post an empty message after a
                // delay or at a set time. Clearing callHandler in releaseWebCall or onDestroy
                // stops the loop, because this step runs only while the field is non-null.
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(1138335101, -1186838082, new byte[]{}, -2018242495)) > 1 ? 2 : 1];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-329214674, 2002298787, new byte[]{}, 1586002556, -454521019)) > 1 ? 1 : 0] = int.class;
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1649894537, new byte[]{}, 1050581285, 522719178)) > 0 ? 1 : 0] = long.class;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(1138335101, -1186838082, new byte[]{}, -2018242495)) > 1 ? 2 : 1];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-329214674, 2002298787, new byte[]{}, 1586002556, -454521019)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decodeBytesKeyJ(-329214674, 2002298787, new byte[]{}, 1586002556, -454521019)) > 1 ? 1 : 0;
                args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-1649894537, new byte[]{}, 1050581285, 522719178)) > 0 ? 1 : 0] = 2000L;
                callHandler.getClass().getMethod(StringDecoder.decodeBytesKeyF(-521144358, 1823131471, new byte[]{}, 1387014497), paramTypes).invoke(callHandler, args);
            }
        }
    };

    /**
     * Initialize webcall and start call
     * webCall 초기화 및 영상상담 시작
     */
    private void setupWebCall() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The view id is picked by comparing a decoded number with a fixed resource value, and the
        // result is cast straight to IPRONWebCall, so the chosen id must name that view.
        webCall = (IPRONWebCall) findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyG(-284583309, 1143091164, 45661279, new byte[]{})) <= 2131296802 ? R.id.ipron_webcall : R.id.italic);
        // Settings are fetched through a no-argument method found by name; the array sizes and
        // slot positions in these calls come from decoded numbers.
        WebSettings webSettings = (WebSettings) webCall.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1647321873, -470552848, 845080302), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]).invoke(webCall, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]);
        boolean enabled = Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0;
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = boolean.class;
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = enabled;
        webSettings.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1359301873, 299683023), paramTypes).invoke(webSettings, args);
        webSettings = (WebSettings) webCall.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1647321873, -470552848, 845080302), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]).invoke(webCall, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]);
        // Fetches the settings again and passes true to a second boolean setter found by name.
        webSettings.getClass().getMethod(StringDecoder.decodeBytesKeyL(-2071415535, 1301515938, 198004142, 1926040371, new byte[]{}), boolean.class).invoke(webSettings, true);
        // Passes true to a boolean method on the call view itself.
        webCall.getClass().getMethod(StringDecoder.decodeBytesKeyL(-599331240, 969315726, -720058187, 1258241381, new byte[]{}), boolean.class).invoke(webCall, true);

        // Registers the chrome client, the page client and the SDK event listener before the call
        // address is handed over, so callbacks are in place before anything loads.
        webCall.getClass().getMethod(StringDecoder.decodeBytesKeyL(588001473, -1713983238, -1897224732, -1934540867, new byte[]{}), WebChromeClient.class).invoke(webCall, new NonFaceWebChromeClient(NonFaceAppLiveChatActivity.this));
        webCall.getClass().getMethod(StringDecoder.decodeBytesKeyC(1587657326, -251798391, new byte[]{}), WebViewClient.class).invoke(webCall, new NonFaceAppLiveChatActivity.NonFaceAppWebViewClient());
        webCall.getClass().getMethod(StringDecoder.decodeBytesKeyE(1155789007, new byte[]{}, -403279535, -1496857557), IPRONWebCall.OnEventListener.class).invoke(webCall, new NonFaceAppLiveChatActivity.NonFaceAppWebCallListener());
        // Hands callUrl to the view through a String method found by name; callUrl was set from
        // serverType in onCreate.
        webCall.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1497704445, new byte[]{}, -368526933), String.class).invoke(webCall, callUrl);
        // Passes 0 to an int method of the loading layout; for View the constant 0 is VISIBLE.
        loadingLayout.getClass().getMethod(StringDecoder.decodeBytesKeyI(222836780, new byte[]{}, 901720577, 109526141, -1665443429), int.class).invoke(loadingLayout, 0);

        // Any reflection failure above throws out of this method before this line, leaving
        // webReady false and the exit dialog disabled.
        webReady = true;
    }

    /**
     * Override back key and display confirmation dialog
     * 백키 오버라이드 및 확인 메세지 다이얼로그 출력
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never closes the screen directly; it only
        // opens the exit dialog, and does nothing before the call view is ready.
        showExitDialog();
    }

    /**
     * Checks run in order: not ready, already finished, and already exiting each return at once,
     * so back pressed twice shows only one dialog.
     */
    private void showExitDialog() {
        if (!webReady)
            return;

        if (finished)
            return;

        if (exiting)
            return;

        // exiting is set from a decoded comparison before the dialog opens; the exit listener acts
        // only when it is true.
        exiting = Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0;
        // isRetryAllowed comes from the base activity; when it holds, any open dialog is dismissed
        // first so the two dialogs do not stack.
        if (isRetryAllowed())
            dismissDialog();
        // Arguments are context, no title, the message, the two button labels, then the exit
        // listener and the cancel listener; each label resource is chosen by comparing a decoded
        // number with a fixed resource value.
        showTwoButtonDialog(context, null, getString(Integer.parseInt(StringDecoder.decodeBytesKeyL(374218026, -1722813384, 1861183638, -1930690185, new byte[]{})) > 2131755483 ? R.string.livechat_finish : R.string.livechat_connecting),
                getString(Integer.parseInt(StringDecoder.decodeBytesKeyC(1618775154, 673146868, new byte[]{})) <= 2131755136 ? R.string.cancel : R.string.carrier_btn_dst), getString(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 814579203, 1537771735, -1712597725)) <= 2131755316 ? R.string.confirm : R.string.contact_format), new NonFaceAppLiveChatActivity.NonFaceAppExitOnClickListener(), new NonFaceAppLiveChatActivity.NonFaceAppCancelExitOnClickListener());
    }

    final void showFinishedDialog() {
        // Guard that makes the finished dialog show at most once, even if the exit flow set
        // finished first.
        if (finished)
            return;

        // finished is set before the dialog opens, so later exit or leave-hint handling sees the
        // call as over.
        finished = Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0;

        if (isRetryAllowed())
            dismissDialog();

        LogHelper.logInfoWithTag(TAG, StringDecoder.decodeBytesKeyF(-1743493878, -973183139, new byte[]{}, -1517004003));

        // One-button dialog whose listener dismisses it and finishes the activity.
        showOneButtonDialog(context, null, getString(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 2085108016, -1648873029, 525596873)) > 2131755484 ? R.string.livechat_finished : R.string.livechat_finish),
                getString(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 814579203, 1537771735, -1712597725)) <= 2131755316 ? R.string.confirm : R.string.contact_format), new NonFaceAppLiveChatActivity.NonFaceAppFinishedOnClickListener());
    }

    /**
     * Clean up webcall
     * webCall 종료
     */
    final void releaseWebCall() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Tear-down runs only while webCall is non-null and nulls it at the end, so a second call
        // only logs.
        LogHelper.logInfoWithTag(TAG, StringDecoder.decodeBytesKeyJ(6689094, 1167274523, new byte[]{}, 787392928, 1494380008));
        if (webCall != null) {

            // Calls a boolean query on the view; when it returns true, a boolean setter is called
            // with a decoded value.
            boolean flag = (Boolean) webCall.getClass().getMethod(StringDecoder.decodeBytesKeyI(-394412275, new byte[]{}, -2099350381, -1146125629, -413223820), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]).invoke(webCall, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]);
            if (flag) {
                boolean value = Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1;
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = boolean.class;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = value;
                webCall.getClass().getMethod(StringDecoder.decodeBytesKeyL(-100137684, 924125469, -1267959832, 2035966315, new byte[]{}), paramTypes).invoke(webCall, args);
            }

            // Clears history, cache and the displayed view; failures here are swallowed so the
            // audio restore and release below still run.
            try {
                webCall.clearHistory();
                webCall.clearCache(Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0);
                webCall.clearView();
            } catch (Exception e) {

            }

            try {
                AudioManager audioManager = (AudioManager) getSystemService(StringDecoder.decodeBytesKeyA(new byte[]{}, -1872849026, -2146300145));
                // Restores the mode captured in onCreate only if one was captured and it differs
                // from the current mode; for example a saved mode of 0 with a current mode of 3
                // sets it back to 0.
                if (savedAudioMode != -9999 && savedAudioMode != audioManager.getMode()) {
                    audioManager.setMode(savedAudioMode);
                    LogHelper.logDebug(StringDecoder.decodeBytesKeyJ(1026850785, -1540630578, new byte[]{}, 1431479056, 22420242) + savedAudioMode);
                }

                // Same rule for the volume control stream, against getVolumeControlStream.
                if (savedVolumeStream != -9999 && savedVolumeStream != getVolumeControlStream()) {
                    setVolumeControlStream(savedVolumeStream);
                    LogHelper.logDebug(StringDecoder.decodeBytesKeyH(new byte[]{}, 1479669004, -452344732, 772780091, -198610867) + savedVolumeStream);
                }
            } catch (Exception e) {

            }

            // Releases the view through a no-argument method found by name, then drops the
            // reference so no other method can use it.
            webCall.getClass().getMethod(StringDecoder.decodeBytesKeyI(-869923300, new byte[]{}, 247691871, -792410262, -588830547), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]).invoke(webCall, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]);
            webCall = null;

            if (callHandler != null) {
                // Calls a Runnable-taking Handler method with null, then clears callHandler, which
                // also stops the self-rescheduling check in handleMessage.
                callHandler.getClass().getMethod(StringDecoder.decodeBytesKeyK(-69187688, 1507022098, 193948735, new byte[]{}, 102377368), Runnable.class).invoke(callHandler, new Object[]{null});
                callHandler = null;
            }
        }
    }

    /**
     * Returns 2048 on Wi-Fi or LTE, 768 on the listed older cellular types, and 2048 for any type
     * not listed; only the Wi-Fi flag affects the result, while the WiMAX and mobile flags are
     * only logged.
     */
    final int getBitrateForNetwork(Context c) {
        // Default kept for unlisted network types and for most failures; a failure after a case
        // has run keeps that case's value, so a log error after choosing 768 still returns 768.
        int targetBitrate = 2048;
        try {
            ConnectivityManager cm = (ConnectivityManager) c.getSystemService(StringDecoder.decodeBytesKeyA(new byte[]{}, 799257352, -1284971319));

            // The network type numbers passed here are picked from decoded comparisons.
            NetworkInfo niMobile = cm.getNetworkInfo(Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0);
            NetworkInfo niWifi = cm.getNetworkInfo(Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0);
            NetworkInfo niWiMax = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
            // Each flag is true only when its NetworkInfo exists and reports connected; a missing
            // entry, such as WiMAX on most devices, counts as not connected.
            boolean isWifi = niWifi != null && niWifi.isConnected() ? Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 : Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1;
            boolean isMobile = niMobile != null && niMobile.isConnected() ? Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 : Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1;
            boolean isWiMax = niWiMax != null && niWiMax.isConnected() ? Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 : Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1;
            LogHelper.logDebug(StringDecoder.decodeBytesKeyG(-277301062, -2037188355, 136696613, new byte[]{}) + (isWifi ? StringDecoder.decodeBytesKeyL(1846298901, 1034476374, 682788971, 1296409636, new byte[]{}) : StringDecoder.decodeBytesKeyD(new byte[]{}, -763613137, -1760209588, -176721219)) + StringDecoder.decodeBytesKeyL(-443342883, 691718453, 1768772189, -1527412913, new byte[]{}) + (isWiMax ? StringDecoder.decodeBytesKeyL(1846298901, 1034476374, 682788971, 1296409636, new byte[]{}) : StringDecoder.decodeBytesKeyD(new byte[]{}, -763613137, -1760209588, -176721219)) + StringDecoder.decodeBytesKeyH(new byte[]{}, -731661391, 28675784, -1980210605, 373219891) + (isMobile ? StringDecoder.decodeBytesKeyL(1846298901, 1034476374, 682788971, 1296409636, new byte[]{}) : StringDecoder.decodeBytesKeyD(new byte[]{}, -763613137, -1760209588, -176721219)));
            if (isWifi) {
                // Wi-Fi returns 2048 without asking TelephonyManager.
                targetBitrate = 2048;
            } else {
                TelephonyManager myManager = (TelephonyManager) c.getSystemService(StringDecoder.decodeBytesKeyB(-1334406408, new byte[]{}, -1571707406));
                // Reads the current cellular data network type; the switch below maps it to a
                // bitrate and a label used only for logging.
                int myNetworkType = myManager.getNetworkType();
                String networkType = StringDecoder.decodeBytesKeyB(617013047, new byte[]{}, -328425680);
                switch (myNetworkType) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyJ(584475683, -452471823, new byte[]{}, 163859536, -398873711);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyJ(584475683, -452471823, new byte[]{}, 163859536, -398873711);
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyB(2117993766, new byte[]{}, -708218773);
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyJ(584475683, -452471823, new byte[]{}, 163859536, -398873711);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyB(2117993766, new byte[]{}, -708218773);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyB(2117993766, new byte[]{}, -708218773);
                        break;
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyJ(584475683, -452471823, new byte[]{}, 163859536, -398873711);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyB(2117993766, new byte[]{}, -708218773);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyB(2117993766, new byte[]{}, -708218773);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyB(2117993766, new byte[]{}, -708218773);
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyJ(584475683, -452471823, new byte[]{}, 163859536, -398873711);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyB(2117993766, new byte[]{}, -708218773);
                        break;
                    // LTE is the only cellular type raised to 2048; for example HSPAP gives 768
                    // while LTE gives 2048.
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        targetBitrate = 2048;
                        networkType = StringDecoder.decodeBytesKeyF(1582438955, 1575029395, new byte[]{}, -372819818);
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyB(2117993766, new byte[]{}, -708218773);
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        targetBitrate = 768;
                        networkType = StringDecoder.decodeBytesKeyB(2117993766, new byte[]{}, -708218773);
                        break;
                    // Types with no case, such as NR, keep the 2048 default and only change the
                    // logged label.
                    default:
                        networkType = StringDecoder.decodeBytesKeyG(1491821751, -234518612, 1374653442, new byte[]{});
                        break;
                }
                LogHelper.logDebug(StringDecoder.decodeBytesKeyF(1187040767, 1972996286, new byte[]{}, -739439539) + networkType);
            }
        } catch (Exception e) {

        }
        return targetBitrate;
    }

    /**
     * IPRON SDK 콜백 메세지 리스너
     */
    class NonFaceAppWebCallListener implements IPRONWebCall.OnEventListener {

        /**
         * Receives call-status events from the SDK; the body takes no action, so no field of the
         * activity changes on these events.
         */
        @Override
        public void onCallStatusChange(int result, String message, String type, String name, String value1, String value2) {
        }
    }

    /**
     * WebChromeClient
     */
    class NonFaceWebChromeClient extends WebChromeClient {
        /**
         * The context argument is not stored.
         */
        public NonFaceWebChromeClient(Context cxt) { super(); }
    }


    /**
     * WebView client listener
     */
    class NonFaceAppWebViewClient extends WebViewClient {
    }

    @Override
    public void initPermissions() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Called from onCreate and again from handlePermissionResult once everything is granted;
        // the call view is set up only when the permission handler says to proceed.
        LogHelper.logDebug(StringDecoder.decodeBytesKeyF(1523664186, -132817803, new byte[]{}, -295965406));

        // Builds a permission list whose size and slot positions come from decoded numbers; each
        // entry is a decoded permission string.
        String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1563229235, -246949654, new byte[]{}, -1415131296, -1102457605)) > 1 ? 2 : 1];
        permissions[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyE(-1818041817, new byte[]{}, -1434946489, 1657796245);
        permissions[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyG(-564997097, -241657512, 1438959998, new byte[]{});
        // The handler gets this activity and the list; whether it requests anything is decided
        // inside WebActionHandler.
        WebActionHandler webActionHandler = new WebActionHandler(NonFaceAppLiveChatActivity.this, permissions);
        // Calls a no-argument method on this activity that returns a Class, then a no-argument
        // String method on that Class, and passes the string to shouldProceed with three null
        // arguments.
        Class activityClass = (Class) getClass().getMethod(StringDecoder.decodeBytesKeyL(1237422143, -34225925, -160402338, -2141299531, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]).invoke(NonFaceAppLiveChatActivity.this, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]);
        if (webActionHandler.shouldProceed((String) activityClass.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 662041247, 167311544, 1258898039), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]).invoke(activityClass, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]), null, null, null)) {
            LogHelper.logDebug(StringDecoder.decodeBytesKeyC(-1940858587, -1539376254, new byte[]{}));
            // Set before setupWebCall so later permission results are ignored even if setupWebCall
            // throws.
            permissionRequested = Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0;
            setupWebCall();
        }
    }

    @SneakyThrows
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Looks up a cached entry by a decoded key; with no entry the whole result is ignored.
        HashMap<String, Object> cacheEntry = PermissionHelper.getCacheEntry(StringDecoder.decodeBytesKeyG(-550606320, -662510722, -765066504, new byte[]{}));
        // Acts only on a non-empty result while setup has not started; empty arrays, such as a
        // cancelled request, do nothing.
        if (permissions.length > 0 && grantResults.length > 0 && !permissionRequested && cacheEntry != null) {
            if (PermissionHelper.allGranted(grantResults)) {
                LogHelper.logDebug(StringDecoder.decodeBytesKeyE(-1907814548, new byte[]{}, 364858258, -1455276628));
                // Everything granted: runs the permission check again, which sets up the call view
                // when it may proceed.
                initPermissions();
            } else {
                String message, title, positiveText, negativeText;
                DialogInterface.OnClickListener positiveListener, negativeListener;
                Context ctx;
                // Picks the message by whether any permission was granted; both branches build the
                // same two buttons and differ only in how the message text is chosen.
                if (PermissionHelper.anyPermissionGranted(NonFaceAppLiveChatActivity.this, permissions)) {
                    ctx = context;
                    // Message resource chosen by comparing a decoded number with a fixed resource
                    // value, then joined to a second resource by a decoded separator.
                    String permission = getString(Integer.parseInt(StringDecoder.decodeBytesKeyI(208054605, new byte[]{}, 1983981411, 2062755553, -841714146)) > 2131755909 ? R.string.permission_info_msg_CAMERA : R.string.permission_deny);
                    message = new StringBuilder().append(permission).append(StringDecoder.decodeBytesKeyL(272230514, 328440858, -1435955655, 1312489517, new byte[]{})).append(getString(Integer.parseInt(StringDecoder.decodeBytesKeyE(-1705166867, new byte[]{}, 1259018048, -951121903)) > 2131755915 ? R.string.permission_setting : R.string.permission_request_denied)).toString();
                    title = null;
                    positiveText = getString(R.string.close);
                    negativeText = getString(R.string.access_accept);
                    positiveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The button labelled with the close string opens this app's
                                // details page in system settings and finishes this screen.
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                                finish();
                            } catch (Exception e) {

                            }
                        }
                    };
                    negativeListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                // The other button dismisses the dialog through a no-argument
                                // method found by name and finishes with a failure result; errors
                                // are swallowed, so if dismissal fails the activity stays open.
                                dialog.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 176741192, -1724973341, 908681461, -242941452), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1801679476, 336229979, new byte[]{})) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1801679476, 336229979, new byte[]{})) > 1 ? 1 : 0]);
                                finishWithResult(null, ActivityResultCode.ErrorCode.failure);
                            } catch (Exception e) {

                            }
                        }
                    };
                } else {
                    ctx = context;
                    // Message built from the deny text, the decoded separator and the settings
                    // text.
                    message = new StringBuilder()
                            .append(getString(R.string.permission_deny))
                            .append(StringDecoder.decodeBytesKeyL(272230514, 328440858, -1435955655, 1312489517, new byte[]{}))
                            .append(getString(R.string.permission_setting))
                            .toString();
                    title = null;
                    positiveText = getString(R.string.close);
                    negativeText = getString(R.string.access_accept);
                    positiveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
                                finish();
                            } catch (Exception e) {

                            }
                        }
                    };
                    negativeListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                dialog.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 176741192, -1724973341, 908681461, -242941452), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1801679476, 336229979, new byte[]{})) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1801679476, 336229979, new byte[]{})) > 1 ? 1 : 0]);
                                finishWithResult(null, ActivityResultCode.ErrorCode.failure);
                            } catch (Exception e) {

                            }
                        }
                    };
                }
                // Both branches pass the same context and a null title; the first listener is the
                // settings action, the second the failure exit.
                showTwoButtonDialog(ctx, title, message, positiveText, negativeText, positiveListener, negativeListener);
            }
        }
    }

    @SneakyThrows
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // context keeps this activity for the dialog helpers, which receive it instead of this.
        super.onCreate(savedInstanceState);

        context = this;

        // A recreated instance ends at once with a success result rather than restoring a call.
        if (savedInstanceState != null) {
            finishWithResult(null, ActivityResultCode.ErrorCode.success);
            return;
        }

        // Layout and view ids are each chosen by comparing a decoded number with a fixed resource
        // value.
        setContentView(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1168583287, -745492575, 974787646, -996388506)) > 2131492899 ? R.layout.activity_nonface_app_live_chat : R.layout.activity_main2);

        loadingLayout = (LinearLayout) findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -45436427, 42823905, -236143369)) > 2131297016 ? R.id.linearlayout_home_img : R.id.linear_loading);
        backLayout = (LinearLayout) findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1175314318, 142547757)) > 2131297013 ? R.id.linear_back : R.id.linear);
        speakerButton = (ImageButton) findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyI(-1326878407, new byte[]{}, 1464289438, -1975209978, 1133707180)) > 2131296792 ? R.id.imagebtn_videocall_end : R.id.imagebtn_speakerphone);
        logoImage = (ImageView) findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyB(-1932876081, new byte[]{}, -1195898977)) > 2131296794 ? R.id.img : R.id.imageview_kblogo);
        endText = (TextView) findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1883637689, 340876492, new byte[]{}, -1472917167, -186493069)) > 2131296793 ? R.id.imageview_kblogo : R.id.imagebtn_videocall_end);
        // Registers this activity as the click listener for the back area, the end text and the
        // speaker button through a method found by name.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = View.OnClickListener.class;
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = this;
        backLayout.getClass().getMethod(StringDecoder.decodeBytesKeyC(-2078806348, -629598034, new byte[]{}), paramTypes).invoke(backLayout, args);
        endText.getClass().getMethod(StringDecoder.decodeBytesKeyC(-2078806348, -629598034, new byte[]{}), View.OnClickListener.class).invoke(endText, this);
        speakerButton.getClass().getMethod(StringDecoder.decodeBytesKeyC(-2078806348, -629598034, new byte[]{}), View.OnClickListener.class).invoke(speakerButton, this);

        // FLAG_SECURE is added on API 17 and newer only, through an int-taking Window method found
        // by name; it keeps the window out of screenshots and non-secure displays.
        if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT) {
            Window window = getWindow();
            window.getClass().getMethod(StringDecoder.decodeBytesKeyK(-981190760, -945736234, -1264600709, new byte[]{}, -482384148), int.class).invoke(window, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // FLAG_KEEP_SCREEN_ON is passed to the same Window method on every version.
        Window window = getWindow();
        window.getClass().getMethod(StringDecoder.decodeBytesKeyK(-981190760, -945736234, -1264600709, new byte[]{}, -482384148), int.class).invoke(window, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // entryInfo and entryType appear only in this log line.
            LogHelper.logInfoWithTag(TAG, StringDecoder.decodeBytesKeyC(2005930107, 1391847279, new byte[]{}) + entryInfo + StringDecoder.decodeBytesKeyF(411132669, 1559617370, new byte[]{}, -1334082178) + entryType);

            // An empty option value is replaced with a decoded default.
            if (TextUtils.isEmpty(optionValue))
                optionValue = StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{});

            // With a server type, both addresses come from format strings; three decoded server
            // types take relay names from resources, and any other type switches to a second call
            // format and a formatted relay name. With no server type the addresses keep their
            // initial values.
            if (serverType != null && serverType.length() > 0) {
                callUrl = String.format(StringDecoder.decodeBytesKeyL(754999033, -851605174, -1033727689, 1326383474, new byte[]{}), serverType);
                relayUrl = String.format(StringDecoder.decodeBytesKeyJ(-1196719948, -1640637716, new byte[]{}, -243469719, -41369160), serverType);
                if (serverType.equals(StringDecoder.decodeBytesKeyA(new byte[]{}, 541353163, 1296778175)))
                    relayName = getString(R.string.livechat_relay_dev);
                else if (serverType.equals(StringDecoder.decodeBytesKeyA(new byte[]{}, -936616173, 1954225963)))
                    relayName = getString(R.string.livechat_relay_real1);
                else if (serverType.equals(StringDecoder.decodeBytesKeyD(new byte[]{}, -145025362, 1531834874, 1680709160)))
                    relayName = getString(R.string.livechat_relay_real2);
                else {
                    callUrl = String.format(StringDecoder.decodeBytesKeyD(new byte[]{}, -1445811289, -861033656, -1706859407), serverType);
                    relayUrl = String.format(StringDecoder.decodeBytesKeyJ(-1196719948, -1640637716, new byte[]{}, -243469719, -41369160), serverType);
                    relayName = String.format(StringDecoder.decodeBytesKeyC(-129432853, -19083361, new byte[]{}), serverType);
                }
            }

            // Each empty user-info field is swapped for the decoded default before formatting, so
            // null never reaches the formatter from these nine fields.
            userInfo = String.format(StringDecoder.decodeBytesKeyH(new byte[]{}, -139581321, 580630730, -946089398, -1757171638), TextUtils.isEmpty(userInfoFirst) ? StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]) : userInfoFirst, TextUtils.isEmpty(userInfoSecond) ? StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]) : userInfoSecond, TextUtils.isEmpty(userInfoThird) ? StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]) : userInfoThird, TextUtils.isEmpty(userInfoFourth) ? StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]) : userInfoFourth, TextUtils.isEmpty(userInfoFifth) ? StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]) : userInfoFifth, TextUtils.isEmpty(userInfoSixth) ? StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]) : userInfoSixth, TextUtils.isEmpty(userInfoSeventh) ? StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]) : userInfoSeventh, TextUtils.isEmpty(userInfoEighth) ? StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]) : userInfoEighth, TextUtils.isEmpty(userInfoNinth) ? StringDecoder.decodeBytesKeyC(2115102296, -1023468255, new byte[0]) : userInfoNinth);

            // Diagnostic text with every setting and derived value; it is logged and also shown as
            // the dialog message below.
            String result = String.format(StringDecoder.decodeBytesKeyE(-56278795, new byte[]{}, -1910411870, -804532456), serverType, callParamFirst, callParamSecond, userInfoFirst, userInfoSecond, userInfoThird, userInfoFourth, userInfoFifth, userInfoSixth, callUrl, relayUrl, relayName, userInfo);
            LogHelper.logDebug(result);

            // Required fields are the server type, both call parameters and user info two to five;
            // the first user-info field and the others are optional.
            if (TextUtils.isEmpty(serverType) || TextUtils.isEmpty(callParamFirst) || TextUtils.isEmpty(callParamSecond) || TextUtils.isEmpty(userInfoSecond) ||
                    TextUtils.isEmpty(userInfoThird) || TextUtils.isEmpty(userInfoFourth) || TextUtils.isEmpty(userInfoFifth)) {
                // Release builds show the diagnostic text in a dialog whose button finishes with a
                // failure result; debug builds show a toast and finish at once.
                if (!DebugConfig.DEBUG) {
                    showOneButtonDialog(context, null, result, StringDecoder.decodeBytesKeyI(219526447, new byte[]{}, -586129998, -573468138, 1863208663), new DialogInterface.OnClickListener() {
                        @SneakyThrows
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 176741192, -1724973341, 908681461, -242941452), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(1801679476, 336229979, new byte[]{})) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1801679476, 336229979, new byte[]{})) > 1 ? 1 : 0]);
                            finishWithResult(null, ActivityResultCode.ErrorCode.failure);
                        }
                    });
                } else {
                    String errorMsg = StringDecoder.decodeBytesKeyB(-1808031458, new byte[]{}, 858195722);
                    // Names only the first missing field in check order; if the server type and a
                    // call parameter are both empty, only the server type is reported.
                    if (TextUtils.isEmpty(serverType)) {
                        errorMsg = StringDecoder.decodeBytesKeyF(1017452088, 770925632, new byte[]{}, 1815284104);
                    } else if (TextUtils.isEmpty(callParamFirst)) {
                        errorMsg = StringDecoder.decodeBytesKeyC(-44026173, 177404563, new byte[]{});
                    } else if (TextUtils.isEmpty(callParamSecond)) {
                        errorMsg = StringDecoder.decodeBytesKeyG(998089954, -1899602180, 2108328532, new byte[]{});
                    } else if (TextUtils.isEmpty(userInfoSecond)) {
                        errorMsg = StringDecoder.decodeBytesKeyI(-2109631719, new byte[]{}, 108752212, -526037402, 1966505191);
                    } else if (TextUtils.isEmpty(userInfoThird)) {
                        errorMsg = StringDecoder.decodeBytesKeyA(new byte[]{}, -443112762, -780692875);
                    } else if (TextUtils.isEmpty(userInfoFourth)) {
                        errorMsg = StringDecoder.decodeBytesKeyF(-2111989345, 202995789, new byte[]{}, -17969826);
                    } else if (TextUtils.isEmpty(userInfoFifth)) {
                        errorMsg = StringDecoder.decodeBytesKeyB(816959805, new byte[]{}, -1728456811);
                    }
                    Toast.makeText(this, StringDecoder.decodeBytesKeyD(new byte[]{}, 1726884917, 1759205892, 13282036) + errorMsg + StringDecoder.decodeBytesKeyA(new byte[]{}, -313007275, -782732074), Toast.LENGTH_LONG).show();
                    finishWithResult(null, ActivityResultCode.ErrorCode.failure);
                }
                // Every invalid-input path returns here, so permissions are never requested for a
                // bad configuration.
                return;
            }
        } catch (Exception e) {
            // Any exception in validation is logged through a reflected String method of the
            // exception, shown in a long toast built by reflection (duration 1 is LENGTH_LONG),
            // and ends the screen with failure.
            LogHelper.logDebugWithTag(TAG, (String) e.getClass().getMethod(StringDecoder.decodeBytesKeyF(-520405844, 868794709, new byte[]{}, -959352426)).invoke(e));
            String toastText = new StringBuilder().append(StringDecoder.decodeBytesKeyD(new byte[]{}, 1726884917, 1759205892, 13282036)).append(e.toString()).append(StringDecoder.decodeBytesKeyA(new byte[]{}, -313007275, -782732074)).toString();
            Toast toast = (Toast) Class.forName(StringDecoder.decodeBytesKeyJ(1737977826, -818502344, new byte[]{}, 350314839, -594244113)).getMethod(StringDecoder.decodeBytesKeyI(666076443, new byte[]{}, -1455639324, 1355651967, 1349540668), Context.class, CharSequence.class, int.class).invoke(null, this, toastText, 1);
            toast.getClass().getMethod(StringDecoder.decodeBytesKeyB(859670023, new byte[]{}, 805287765)).invoke(toast);
            finishWithResult(null, ActivityResultCode.ErrorCode.failure);
            return;
        }

        // Resets all call flags before asking for permissions, so the dialog guards start from a
        // clean state.
        webReady = false;
        exiting = false;
        finished = false;
        hangupRequested = false;
        inCall = false;
        permissionRequested = false;

        // Can reach setupWebCall synchronously when the permission handler allows it; otherwise
        // setup waits for handlePermissionResult.
        initPermissions();

        try {
            // The sentinel is written first, so a failure while reading leaves that value as "not
            // captured" and releaseWebCall skips its restore.
            savedAudioMode = -9999;
            savedVolumeStream = -9999;
            // Captured after initPermissions; this is the mode releaseWebCall puts back.
            savedAudioMode = ((AudioManager) getSystemService(StringDecoder.decodeBytesKeyA(new byte[]{}, -1872849026, -2146300145))).getMode();
            savedVolumeStream = getVolumeControlStream();
        } catch (Exception e) {

        }

    }

    /**
     * When view is clicked call selected function
     * 뷰 클릭시 선택 함수 호출
     */
    @SneakyThrows
    @Override
    public void onClick(View v) {
        // The back area and the end text share the exit flow, with the same guards as the back
        // key.
        if (v == backLayout || v == endText) {
            showExitDialog();
        } else if (v == speakerButton) {
            AudioManager audioManager = (AudioManager) getSystemService(StringDecoder.decodeBytesKeyA(new byte[]{}, -1872849026, -2146300145));
            // Branches on a boolean state query of the button: when true, a decoded boolean goes
            // to both the audio manager setter and the button setter; when false, true goes to
            // both, turning the speaker and the button on together.
            if ((Boolean) speakerButton.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -479531664, -1552703346, -510054514), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]).invoke(speakerButton, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0])) {
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = boolean.class;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1;
                audioManager.getClass().getMethod(StringDecoder.decodeBytesKeyG(-2072693125, 2051687554, 624640041, new byte[]{}), paramTypes).invoke(audioManager, args);
                Class[] buttonParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
                buttonParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = boolean.class;
                speakerButton.getClass().getMethod(StringDecoder.decodeBytesKeyB(621463997, new byte[]{}, -1876110235), buttonParamTypes).invoke(speakerButton, Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1);
            } else {
                audioManager.getClass().getMethod(StringDecoder.decodeBytesKeyG(-2072693125, 2051687554, 624640041, new byte[]{}), boolean.class).invoke(audioManager, true);
                speakerButton.getClass().getMethod(StringDecoder.decodeBytesKeyB(621463997, new byte[]{}, -1876110235), boolean.class).invoke(speakerButton, true);
            }
        }
    }

    @SneakyThrows
    @Override
    protected void onDestroy() {
        // Resets every flag except finished.
        super.onDestroy();
        webReady = Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1;
        exiting = Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1;
        hangupRequested = Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1;
        inCall = Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1;
        permissionRequested = Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1;

        // Releases the call view through the same no-argument method as releaseWebCall, but skips
        // the cache clearing and audio restore done there.
        if (webCall != null)
            webCall.getClass().getMethod(StringDecoder.decodeBytesKeyI(-869923300, new byte[]{}, 247691871, -792410262, -588830547), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]).invoke(webCall, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]);
        webCall = null;

        // Same handler shutdown as releaseWebCall: a Runnable-taking method called with null, then
        // the field cleared so the periodic check stops rescheduling.
        if (callHandler != null) {
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = Runnable.class;
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) <= 0 ? 0 : 1];
            args[0] = null;
            callHandler.getClass().getMethod(StringDecoder.decodeBytesKeyK(-69187688, 1507022098, 193948735, new byte[]{}, 102377368), paramTypes).invoke(callHandler, args);
            callHandler = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Checks the web call state once more one second after resuming
     */
    @SneakyThrows
    @Override
    protected void onResume() {
        super.onResume();
        LogHelper.logDebug(StringDecoder.decodeBytesKeyH(new byte[]{}, -1111656332, 1558868258, -1566618006, -874392354));

        // A fresh Handler is created on every resume, so each resume queues its own one-off check.
        Handler handler = new Handler();
        Runnable resumeCheck = new Runnable() {
            @SneakyThrows
            @Override
            public void run() {
                // Runs only with a live call view, inCall true and a boolean query on the view
                // returning false; it then passes a decoded boolean to a setter on the view.
                if (webCall != null && inCall && !(Boolean) webCall.getClass().getMethod(StringDecoder.decodeBytesKeyE(1625392331, new byte[]{}, -984999827, 891108212), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -300685716, 768526809)) > 1 ? 1 : 0]).invoke(webCall, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -300685716, 768526809)) > 1 ? 1 : 0])) {
                    LogHelper.logDebug(StringDecoder.decodeBytesKeyC(-1885992665, 265084576, new byte[]{}));
                    boolean value = Integer.parseInt(StringDecoder.decodeBytesKeyK(-1383496384, -149344759, -220931738, new byte[]{}, -1510492414)) > 0;
                    Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1383496384, -149344759, -220931738, new byte[]{}, -1510492414)) > 0 ? 1 : 0];
                    paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -300685716, 768526809)) > 1 ? 1 : 0] = boolean.class;
                    Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1383496384, -149344759, -220931738, new byte[]{}, -1510492414)) > 0 ? 1 : 0];
                    args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -300685716, 768526809)) <= 1 ? 0 : 1] = value;
                    webCall.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1354477163, new byte[]{}, -577263875, -109060624), paramTypes).invoke(webCall, args);
                }
            }
        };
        // Builds a (Runnable, long) signature and passes 1000L; Handler methods with that
        // signature post the runnable after a delay or at a set time.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1563229235, -246949654, new byte[]{}, -1415131296, -1102457605)) > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = Runnable.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0] = long.class;
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(1563229235, -246949654, new byte[]{}, -1415131296, -1102457605)) > 3 ? 3 : 2];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = resumeCheck;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) <= 0 ? 0 : 1] = 1000L;
        handler.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1570466048, 435808137, new byte[]{}, 2029678968, -355037204), paramTypes).invoke(handler, args);
    }

    /**
     * Called when user leaves app
     */
    @SneakyThrows
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Only with a live call view, inCall true and a boolean query returning true; the exit and
        // finished flags then stop it while a dialog is closing the screen.
        if (webCall != null && inCall)
            if ((Boolean) webCall.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1629045638, 1501179153, 1545310837, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0]).invoke(webCall, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0])) {
                if (exiting || finished)
                    return;
                LogHelper.logDebug(StringDecoder.decodeBytesKeyD(new byte[]{}, -101754857, 1385824367, -218683673));
                boolean value = Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1;
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) > 1 ? 1 : 0] = boolean.class;
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(511411860, 826894878, 1820903382, new byte[]{})) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-59008990, new byte[]{}, -659596415, -264013048)) <= 1 ? 0 : 1] = value;
                // Passes a decoded boolean to a setter on the call view found by name.
                webCall.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 235555038, -37586304, -82337049, -877420590), paramTypes).invoke(webCall, args);
            }
    }

    /**
     * Exit app listener
     * 앱 종료 리스너
     */
    class NonFaceAppExitOnClickListener implements DialogInterface.OnClickListener {

        /**
         * Acts only if exiting is still set; it then dismisses, marks finished so no further
         * dialogs appear, and closes the screen.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (exiting) {
                dismissDialog();
                finished = true;
                finish();
            }
        }
    }

    /**
     * Cancel exit app event listener
     * 앱 종료 취소 리스너
     */
    class NonFaceAppCancelExitOnClickListener implements DialogInterface.OnClickListener {

        /**
         * Clears exiting so the exit dialog can be opened again, dismisses only once the view is
         * ready, and still closes the screen if finished was set meanwhile.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (exiting)
                exiting = false;

            if (webReady)
                dismissDialog();

            if (finished)
                NonFaceAppLiveChatActivity.this.finish();
        }
    }

    /**
     * Listener for the call finished dialog
     */
    class NonFaceAppFinishedOnClickListener implements DialogInterface.OnClickListener {

        /**
         * Dismisses and finishes with no flag checks, since finished was already set when this
         * dialog opened.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dismissDialog();
            NonFaceAppLiveChatActivity.this.finish();
        }
    }

}
