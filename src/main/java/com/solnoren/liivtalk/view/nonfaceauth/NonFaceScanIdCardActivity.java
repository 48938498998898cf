/*
 * Runs an ID-card scan and returns what it recognized. onCreate sets the screen orientation and
 * calls initPermissions. That method asks WebActionHandler whether the flow may go on and, if so,
 * startCapture builds an Intent for IDReaderCaptureActivity and starts it for a result. While the
 * capture screen is open, static listeners set on that class count recognition failures, show
 * dialogs, and save the tutorial checkbox to PreferenceStore. onActivityResult then reads the
 * recognized text fields and two card images through IDReaderHelper, packs them into a Bundle and
 * ends with finishWithResult. Most method names, extra keys and small numbers come from
 * StringDecoder at run time and are called through reflection, and sneakyThrow rethrows checked
 * exceptions unchecked.
 */
package com.solnoren.liivtalk.view.nonfaceauth;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solnoren.liivtalk.R;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import kr.co.evronor.lib.magic.idreader.IDReaderConfig;
import kr.co.evronor.lib.magic.idreader.activity.IDReaderCaptureActivity;
import kr.co.evronor.lib.magic.idreader.data.IDReaderResult;
import kr.co.evronor.lib.magic.idreader.helper.IDReaderHelper;

import unnamed.BinaryUnpacker;
import unnamed.ByteConverter;
import unnamed.LogHelper;
import unnamed.PermissionHelper;
import unnamed.PreferenceStore;
import unnamed.StringDecoder;
import unnamed.WebActionHandler;
import unnamed.ActivityResultCode;

/**
 * Activity for one scan session. Its outcome always leaves through finishWithResult, with a Bundle
 * only on success; cancel, limit and failure send null.
 */
public class NonFaceScanIdCardActivity extends NonFaceBaseActivity {

    /**
     * Tag for every LogHelper call here. The logs give only lengths of the recognized text and
     * images, never their content.
     */
    private static final String logTag = "NonFaceScanIdCardActivity";

    /**
     * Holds the recognized card data. startCapture clears it before each launch, and
     * onActivityResult fills it from IDReaderHelper.
     */
    private IDReaderResult idReaderResult;
    /**
     * Assigned in startCapture before the tutorial listener is set up, so that listener always
     * sees a non-null store.
     */
    PreferenceStore prefs;
    /**
     * Request code for the capture screen. It is a final int with a constant initializer, which
     * makes it a compile-time constant that the switch in onActivityResult can use as a case
     * label.
     */
    private final int scanRequestCode = 100;
    private final int settingsRequestCode = 101;

    private Context context;
    /**
     * Failed recognitions in the current capture session. The failure listener reads and resets
     * it, and onCreate does not reset it.
     */
    int recognitionFailCount = 0;

    /**
     * Unpacks a string array from the two byte buffers and the alternate id through
     * BinaryUnpacker. Any exception is logged under logTag and turned into a null return, so
     * callers must handle null and not an exception.
     */
    public static String[] unpackStrings(@NonNull byte[] bufferId, @NonNull byte[] payloadBlob, @NonNull String alternateId) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        try {
            return BinaryUnpacker.unpack(bufferId, payloadBlob, alternateId);
        } catch (Exception ex) {
            // Logs the exception by calling, through reflection, a method on its class whose name
            // comes from StringDecoder. The parameter and argument arrays have length 0 or 1,
            // picked by comparing a decoded number.
            LogHelper.logInfoWithTag(logTag, (String) ex.getClass().getMethod(StringDecoder.decodeBytesKeyB(345812929, new byte[]{}, -15860934),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(ex, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) <= 1 ? 0 : 1]));
        }
        return null;
    }

    /**
     * 신분증 스캐너 시작
     */
    private void startCapture() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The window flag is set only on API 17 and up. The value passed is FLAG_SECURE, which
        // keeps the card image out of screenshots and non-secure displays.
        if(Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT) {
            Window window = this.getWindow();
            String flagMethodName = StringDecoder.decodeBytesKeyG(-1617652973, -1655809478, 220654172, new byte[]{});
            // The array length and the slot index both come from decoded numbers compared with
            // thresholds. Each ends up 0 or 1, so the one int parameter lands in whichever slot
            // the comparison picks.
            Class[] flagTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) > 0 ? 1 : 0];
            flagTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method flagMethod = window.getClass().getMethod(flagMethodName, flagTypes);
            Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) > 0 ? 1 : 0];
            flagArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0] = WindowManager.LayoutParams.FLAG_SECURE;
            flagMethod.invoke(window, flagArgs);
        }
        // Clears any earlier result, so a failed or abandoned scan can never return stale card
        // data.
        idReaderResult = null;
        prefs = PreferenceStore.getInstance(this);

        Intent intent = new Intent(this, IDReaderCaptureActivity.class);
        // The tutorial extra depends on a saved preference. If the preference is false, the value
        // comes from a decoded comparison. If it is true, the same key is set to false directly.
        if (!prefs.getBoolean(PreferenceStore.VoiceKeyType.ID_SCAN_TUTORIAL)) {
            String tutorialExtraKey = StringDecoder.decodeBytesKeyF(357157115, 1627254476, new byte[]{}, -1688781211);
            boolean showTutorial = Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) > 0;
            String putMethodName = StringDecoder.decodeBytesKeyH(new byte[]{}, 29061697, -1539106935, 1838928436, -1506085954);
            // Builds the two-parameter signature (String, boolean) for the extra setter. The array
            // size and the index of each type come from decoded comparisons, not literals.
            Class[] extraTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1079223399, 1027602571, new byte[]{}, 1617768489)) > 1 ? 2 : 1];
            extraTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0] = String.class;
            extraTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) > 0 ? 1 : 0] = boolean.class;
            Method putMethod = intent.getClass().getMethod(putMethodName, extraTypes);
            Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1079223399, 1027602571, new byte[]{}, 1617768489)) > 1 ? 2 : 1];
            extraArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0] = tutorialExtraKey;
            // The boolean value goes in slot 1 directly, while the key's slot is computed the same
            // way as the type slot above.
            extraArgs[1] = showTutorial;
            putMethod.invoke(intent, extraArgs);
        } else {
            String tutorialExtraKey = StringDecoder.decodeBytesKeyF(357157115, 1627254476, new byte[]{}, -1688781211);
            // Same extra setter and key as in the other branch. Here the signature and arguments
            // are passed as plain varargs, with false as the value.
            intent.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 29061697, -1539106935, 1838928436, -1506085954), String.class, boolean.class).invoke(intent, tutorialExtraKey, false);
        }
        // Two more boolean extras, both set to true, with keys from StringDecoder. Each call looks
        // up the setter again by its decoded name and a (String, boolean) signature.
        String firstFlagKey = StringDecoder.decodeBytesKeyE(-524237678, new byte[]{}, 1264858197, 745047921);
        intent.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 29061697, -1539106935, 1838928436, -1506085954), String.class, boolean.class).invoke(intent, firstFlagKey, true);
        String secondFlagKey = StringDecoder.decodeBytesKeyI(-648844445, new byte[]{}, 1381371315, 1983970833, -669937949);
        intent.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 29061697, -1539106935, 1838928436, -1506085954), String.class, boolean.class).invoke(intent, secondFlagKey, true);
        // Passes localized guide and error-toast texts from this app's resources, so the capture
        // screen shows them instead of its own wording.
        String guideMessageKey = StringDecoder.decodeBytesKeyF(266839124, -1117845721, new byte[]{}, -398831379);
        String guideMessage = this.getString(R.string.scan_guide_msg);
        intent.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 29061697, -1539106935, 1838928436, -1506085954), String.class, String.class).invoke(intent, guideMessageKey, guideMessage);
        String errorToastKey = StringDecoder.decodeBytesKeyI(654152457, new byte[]{}, 1020289658, -801672560, 1903968238);
        String errorToast = this.getString(R.string.scan_error_msg_toast);
        intent.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 29061697, -1539106935, 1838928436, -1506085954), String.class, String.class).invoke(intent, errorToastKey, errorToast);
        // Two String extras whose keys and values both come from StringDecoder. They are set
        // through the (String, String) setter like the texts above.
        String firstOptionKey = StringDecoder.decodeBytesKeyL(532305597, 1655164219, -589006000, 591182287, new byte[]{});
        String firstOptionValue = StringDecoder.decodeBytesKeyC(398512290, -1788639256, new byte[]{});
        intent.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 29061697, -1539106935, 1838928436, -1506085954), String.class, String.class).invoke(intent, firstOptionKey, firstOptionValue);
        String secondOptionKey = StringDecoder.decodeBytesKeyK(1144654552, -668150722, 1407188831, new byte[]{}, 1767095771);
        String secondOptionValue = StringDecoder.decodeBytesKeyD(new byte[]{}, -503804936, -152017939, 515992752);
        intent.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 29061697, -1539106935, 1838928436, -1506085954), String.class, String.class).invoke(intent, secondOptionKey, secondOptionValue);

        // This listener is a static field on IDReaderCaptureActivity. Setting it replaces any
        // earlier listener, and through NonFaceScanIdCardActivity.this it keeps a reference to
        // this instance. It runs once for each failed recognition on the capture screen.
        IDReaderCaptureActivity.onRecognizeFailedListener = new IDReaderCaptureActivity.OnRecognizeFailedListener() {
            @Override
            public void onRecognizeFailed(final Context context, final Activity activity, int type) {
                try {
                    // Adds 0 or 1 to the failure count, depending on a decoded comparison. Any
                    // Throwable inside the listener is rethrown through sneakyThrow.
                    NonFaceScanIdCardActivity.this.recognitionFailCount += Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) <= 0 ? 0 : 1;
                    // 실패 횟수가 설정값에 도달한 경우
                    if(NonFaceScanIdCardActivity.this.maxScanFailCount <= NonFaceScanIdCardActivity.this.recognitionFailCount && NonFaceScanIdCardActivity.this.maxScanFailCount != 0) {
                        String message = NonFaceScanIdCardActivity.this.dialogMessage;
                        // Loads a class by a decoded name and gets a static method that takes a
                        // CharSequence. The limit dialog below is shown only when that method
                        // returns false for dialogMessage.
                        Class<?> checkClass = Class.forName(StringDecoder.decodeBytesKeyD(new byte[]{}, 2146596293, -1968737290, 1879368552));
                        String checkMethodName = StringDecoder.decodeBytesKeyK(506401268, -252827382, -2017459567, new byte[]{}, -375518156);
                        Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-676363345, new byte[]{112}, -1741529069)) > 0 ? 1 : 0];
                        checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1595986941, -305692268, -100224145, new byte[]{-96})) > 1 ? 1 : 0] = CharSequence.class;
                        Method checkMethod = checkClass.getMethod(checkMethodName, checkTypes);
                        Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-676363345, new byte[]{112}, -1741529069)) > 0 ? 1 : 0];
                        checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1595986941, -305692268, -100224145, new byte[]{-96})) > 1 ? 1 : 0] = message;

                        if(!(Boolean) checkMethod.invoke(null, checkArgs)) {
                            // Resets the counter to 0 or 1 and sets the capture screen's static
                            // resume flag, both from decoded comparisons, before the dialog opens.
                            NonFaceScanIdCardActivity.this.recognitionFailCount = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1595986941, -305692268, -100224145, new byte[]{-96})) > 1 ? 1 : 0;
                            IDReaderCaptureActivity.resume = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1595986941, -305692268, -100224145, new byte[]{-96})) > 1;
                            // Two-button limit dialog with the title and message from dialogTitle
                            // and dialogMessage. Each button label is picked from two string
                            // resources by comparing a decoded number with a fixed constant.
                            NonFaceScanIdCardActivity.this.showTwoButtonDialogAlt(context, NonFaceScanIdCardActivity.this.dialogTitle, NonFaceScanIdCardActivity.this.dialogMessage, NonFaceScanIdCardActivity.this.getString(Integer.parseInt(StringDecoder.decodeBytesKeyK(-25233660, 907773454, 500704844, new byte[]{}, -1812003366)) > 2131755134?R.string.cancel:R.string.camera_take_photo_send), NonFaceScanIdCardActivity.this.getString(Integer.parseInt(StringDecoder.decodeBytesKeyK(865412194, 107187043, -328292441, new byte[]{}, 35335417)) <= 2131755314?R.string.config_sendbird_calendar:R.string.confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // First button: calls a method on the dialog by its
                                        // decoded name, then sets the resume flag again from a
                                        // decoded comparison.
                                        dialog.getClass().getMethod(StringDecoder.decodeBytesKeyG(-936199330, 817383950, -1241408788, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1664903212, new byte[]{18}, -64576282, 2112812844)) > 1 ? 1 : 0])
                                                .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1664903212, new byte[]{18}, -64576282, 2112812844)) > 1 ? 1 : 0]);
                                        IDReaderCaptureActivity.resume = Integer.parseInt(StringDecoder.decodeBytesKeyB(-176719708, new byte[]{50}, 699281009)) > 0;
                                    } catch (Throwable e) {
                                        throw sneakyThrow(e);
                                    }
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // Second button: calls a decoded method on the dialog. It
                                        // then calls an int-taking method on the capture activity
                                        // with 101, followed by a method that takes no arguments.
                                        dialog.getClass().getMethod(StringDecoder.decodeBytesKeyI(-229208889, new byte[]{}, -2048076869, 161825543, -271418837), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1515471272, 252622188, -331523592, new byte[]{-100}, -1731505207)) > 1 ? 1 : 0])
                                                .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1515471272, 252622188, -331523592, new byte[]{-100}, -1731505207)) > 1 ? 1 : 0]);
                                        String codeMethodName = StringDecoder.decodeBytesKeyF(-289332454, 1179625996, new byte[]{}, 455823470);
                                        Class[] codeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 447113113, -198809045, -1172310251, -44908952)) > 0 ? 1 : 0];
                                        codeTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(1515471272, 252622188, -331523592, new byte[]{-100}, -1731505207)) > 1 ? 1 : 0] = int.class;
                                        Method codeMethod = activity.getClass().getMethod(codeMethodName, codeTypes);
                                        Object[] codeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 447113113, -198809045, -1172310251, -44908952)) > 0 ? 1 : 0];
                                        // 101 is the resultCode that onActivityResult maps to
                                        // SCAN_LIMIT_REACHED.
                                        codeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyK(1515471272, 252622188, -331523592, new byte[]{-100}, -1731505207)) > 1 ? 1 : 0] = 101;
                                        codeMethod.invoke(activity, codeArgs);
                                        activity.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1127086415, 575249560, 1619884877, -1267365913), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1515471272, 252622188, -331523592, new byte[]{-100}, -1731505207)) > 1 ? 1 : 0])
                                                .invoke(activity, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1515471272, 252622188, -331523592, new byte[]{-100}, -1731505207)) <= 1 ? 0 : 1]);
                                    } catch (Throwable e) {
                                        throw sneakyThrow(e);
                                    }
                                }
                            });
                            // Returning here skips the periodic error dialog below, so only one
                            // dialog is shown for this failure.
                            return;
                        }
                    }
                    // Shows an error dialog every N counted failures, where N is 3 or 4 from a
                    // decoded comparison. With N = 3, counts 3, 6 and 9 show it. A count that
                    // stays at 0 also passes, because 0 % N is 0.
                    if(NonFaceScanIdCardActivity.this.recognitionFailCount % (Integer.parseInt(StringDecoder.decodeBytesKeyB(-2027908931, new byte[]{-92}, 809761868)) <= 4?3:4) == 0) {
                        // Sets the capture screen's resume flag from a decoded comparison while
                        // the dialog is up. The dialog's confirm button sets it again from another
                        // comparison.
                        IDReaderCaptureActivity.resume = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1595986941, -305692268, -100224145, new byte[]{-96})) > 1;
                        NonFaceScanIdCardActivity.this.showOneButtonDialogAlt(context, NonFaceScanIdCardActivity.this.getString(R.string.scan_error_title), NonFaceScanIdCardActivity.this.getString(R.string.scan_error_msg), NonFaceScanIdCardActivity.this.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialog.getClass().getMethod(StringDecoder.decodeBytesKeyK(1829108255, 257936197, -1549603949, new byte[]{}, 1893882125), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-2042296776, -43125822, -771268347, new byte[]{-76})) > 1 ? 1 : 0])
                                            .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-2042296776, -43125822, -771268347, new byte[]{-76})) > 1 ? 1 : 0]);
                                    IDReaderCaptureActivity.resume = Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-87}, 376823973, -716365368, -1391885938, 45578365)) > 0;
                                } catch (Throwable e) {
                                    throw sneakyThrow(e);
                                }
                            }
                        });
                    }
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }
        };

        // Also a static listener on the capture screen. It saves the tutorial checkbox state under
        // ID_SCAN_TUTORIAL, which startCapture reads when the scan starts again.
        IDReaderCaptureActivity.onCheckedTutorialListener = new IDReaderCaptureActivity.OnCheckedTutorialListener() {
            @Override
            public void onCheckedTutorial(Context context, boolean isChecked) {
                prefs.putBoolean(PreferenceStore.VoiceKeyType.ID_SCAN_TUTORIAL, isChecked);
            }
        };
        // Starts the capture screen for a result. Its outcome arrives in onActivityResult under
        // scanRequestCode.
        startActivityForResult(intent, scanRequestCode);
    }

    /**
     * Handles the answer to the permission request. If every permission is granted, it calls
     * initPermissions again, which checks once more and starts the capture. Otherwise it shows a
     * dialog whose close button ends the activity as CANCELED and whose accept button opens the
     * app's detail settings.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        try {
            // Looks up a cached map in PermissionHelper under a decoded key. If there is no entry,
            // the whole result is ignored.
            HashMap<String, Object> permissionMap = PermissionHelper.getCacheEntry(StringDecoder.decodeBytesKeyD(new byte[]{}, -1220497082, -1587317605, 1411596101));
            // Empty permission or result arrays, a finish already requested, or a missing cache
            // entry all mean nothing is done and no dialog is shown.
            if (permissions.length > 0 && grantResults.length > 0 && !finishRequested && permissionMap != null) {
                if (PermissionHelper.allGranted(grantResults)) {
                    initPermissions();
                } else {
                    String message;
                    String closeLabel;
                    String acceptLabel;
                    DialogInterface.OnClickListener closeListener;
                    DialogInterface.OnClickListener acceptListener;
                    Context dialogContext;
                    // Picks the dialog text by whether any of the requested permissions is already
                    // granted. Both branches build the message the same way and differ only in
                    // which string resources they use.
                    if (PermissionHelper.anyPermissionGranted(this, permissions)) {
                        // Uses the context saved in onCreate. That context is this activity, so it
                        // is non-null once onCreate has run.
                        dialogContext = this.context;
                        StringBuilder builder = new StringBuilder();
                        // The head text is one of two resources, picked by comparing a decoded
                        // number with a fixed constant.
                        String headText = getString(Integer.parseInt(StringDecoder.decodeBytesKeyF(65229189, -853644942, new byte[]{}, 862973117)) > 2131755909
                                ? R.string.permission_info_msg_CAMERA : R.string.permission_deny);
                        // Builds head + separator + tail by calling a String-taking StringBuilder
                        // method by its decoded name. Each call returns the builder, which is used
                        // for the next step.
                        String appendName = StringDecoder.decodeBytesKeyH(new byte[]{}, 863870478, 1685018836, 1728546391, 1226445987);
                        Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) > 0 ? 1 : 0];
                        appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0] = String.class;
                        Method appendMethod = builder.getClass().getMethod(appendName, appendTypes);
                        Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) > 0 ? 1 : 0];
                        appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0] = headText;
                        StringBuilder headBuilder = (StringBuilder) appendMethod.invoke(builder, appendArgs);
                        // The separator between the two texts comes from StringDecoder.
                        String joinText = StringDecoder.decodeBytesKeyC(1250401515, -864245886, new byte[]{});
                        String joinAppendName = StringDecoder.decodeBytesKeyH(new byte[]{}, 863870478, 1685018836, 1728546391, 1226445987);
                        Class[] joinTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) > 0 ? 1 : 0];
                        joinTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0] = String.class;
                        Method joinAppendMethod = headBuilder.getClass().getMethod(joinAppendName, joinTypes);
                        Object[] joinArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) > 0 ? 1 : 0];
                        joinArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0] = joinText;
                        StringBuilder joinBuilder = (StringBuilder) joinAppendMethod.invoke(headBuilder, joinArgs);
                        // The tail text is picked the same way as the head, from another pair of
                        // resources.
                        String tailText = getString(Integer.parseInt(StringDecoder.decodeBytesKeyG(-907630638, -2071500281, 1872551610, new byte[]{})) > 2131755915
                                ? R.string.permission_setting : R.string.permission_request_denied);
                        StringBuilder tailBuilder = (StringBuilder) joinBuilder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 863870478, 1685018836, 1728546391, 1226445987), String.class).invoke(joinBuilder, tailText);
                        // Turns the built text into the final message by calling a no-argument
                        // method on the builder whose name comes from StringDecoder.
                        message = (String) tailBuilder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 2004140584, 1731706870, 1658709586, -574147698)).invoke(tailBuilder);
                        closeLabel = getString(R.string.close);
                        acceptLabel = getString(R.string.access_accept);
                        closeListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialog.getClass().getMethod(StringDecoder.decodeBytesKeyL(-537710256, 1218680113, -1740875334, 2089426568, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1338952503, 788328819, new byte[]{40}, -1794769760, -182228722)) > 1 ? 1 : 0])
                                            .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-1338952503, 788328819, new byte[]{40}, -1794769760, -182228722)) <= 1 ? 0 : 1]);
                                    // Closing the dialog ends the scan as CANCELED with no data.
                                    finishWithResult(null, ActivityResultCode.ErrorCode.CANCELED);
                                } catch (Throwable e) {
                                    throw sneakyThrow(e);
                                }
                            }
                        };
                        acceptListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialog.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1904341351, new byte[]{}, 318726432, -507873664), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1114089603, new byte[]{16}, -2116392762, 2035806860, 292482378)) > 1 ? 1 : 0])
                                            .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1114089603, new byte[]{16}, -2116392762, 2035806860, 292482378)) <= 1 ? 0 : 1]);
                                    // Opens the app's detail settings so the user can grant the
                                    // permission there. The activity stays open afterwards.
                                    openAppDetailSettings(null);
                                } catch (Throwable e) {
                                    throw sneakyThrow(e);
                                }
                            }
                        };
                    } else {
                        // No requested permission is granted. The message is always
                        // permission_deny, the separator, then permission_setting.
                        dialogContext = this.context;
                        StringBuilder builder = new StringBuilder();
                        String headText = getString(R.string.permission_deny);
                        StringBuilder headBuilder = (StringBuilder) builder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 863870478, 1685018836, 1728546391, 1226445987), String.class).invoke(builder, headText);
                        String joinText = StringDecoder.decodeBytesKeyC(1250401515, -864245886, new byte[]{});
                        StringBuilder joinBuilder = (StringBuilder) headBuilder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 863870478, 1685018836, 1728546391, 1226445987), String.class).invoke(headBuilder, joinText);
                        String tailText = getString(R.string.permission_setting);
                        StringBuilder tailBuilder = (StringBuilder) joinBuilder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 863870478, 1685018836, 1728546391, 1226445987), String.class).invoke(joinBuilder, tailText);
                        message = (String) tailBuilder.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 2004140584, 1731706870, 1658709586, -574147698)).invoke(tailBuilder);
                        closeLabel = getString(R.string.close);
                        acceptLabel = getString(R.string.access_accept);
                        closeListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialog.getClass().getMethod(StringDecoder.decodeBytesKeyK(1575439491, -249721696, -2089969860, new byte[]{}, 1975463326), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(2032216706, 1092739900, 2057494362, new byte[]{64})) > 1 ? 1 : 0])
                                            .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(2032216706, 1092739900, 2057494362, new byte[]{64})) <= 1 ? 0 : 1]);
                                    // As in the other branch, closing ends the activity as
                                    // CANCELED.
                                    finishWithResult(null, ActivityResultCode.ErrorCode.CANCELED);
                                } catch (Throwable e) {
                                    throw sneakyThrow(e);
                                }
                            }
                        };
                        acceptListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    dialog.getClass().getMethod(StringDecoder.decodeBytesKeyB(1689385816, new byte[]{}, -1494767417), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{3}, -1627701176, -924819593, -425054488)) > 1 ? 1 : 0])
                                            .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{3}, -1627701176, -924819593, -425054488)) <= 1 ? 0 : 1]);
                                    // Sends the user to the app's detail settings, as in the other
                                    // branch.
                                    openAppDetailSettings(null);
                                } catch (Throwable e) {
                                    throw sneakyThrow(e);
                                }
                            }
                        };
                    }
                    // One call covers both branches. The dialog has no title, a close button on
                    // the left and an accept button on the right.
                    showTwoButtonDialogAlt(dialogContext, null, message, closeLabel, acceptLabel, closeListener, acceptListener);
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }


    @Override
    public void initPermissions() {
        try {
            // The array length (2 or 3) and the slots for the two decoded permission names come
            // from decoded comparisons.
            String[] permissions = new String[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1079223399, 1027602571, new byte[]{}, 1617768489)) <= 3 ? 2 : 3];
            permissions[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyA(new byte[]{}, 660708503, -2074139277);
            permissions[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyE(-845232553, new byte[]{}, 1221411761, 714325347);
            WebActionHandler webActionHandler = new WebActionHandler(this, permissions);
            // Gets a Class object by calling a decoded method on this activity. It then reads a
            // String from that Class through another decoded method and passes it to
            // shouldProceed.
            Class ownerClass = (Class) this.getClass().getMethod(StringDecoder.decodeBytesKeyE(-597423857, new byte[]{}, -1655853056, -1708546294),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(this, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0]);
            if (webActionHandler.shouldProceed((String) ownerClass.getClass().getMethod(StringDecoder.decodeBytesKeyL(-679213726, 787054993, 218539186, 2024183860, new byte[]{}),
                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(ownerClass, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0]), null, null, null)) {
                // finishRequested is set from a decoded comparison before the capture starts.
                // handlePermissionResult does nothing while it is true.
                finishRequested = Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) > 0;
                startCapture();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case scanRequestCode:
                    if (resultCode == RESULT_CANCELED) {
                        finishWithResult(null, ActivityResultCode.ErrorCode.CANCELED);
                        return;
                    }
                    else if (resultCode == 101) {
                        finishWithResult(null, ActivityResultCode.ErrorCode.SCAN_LIMIT_REACHED);
                        return;
                    }
                    else if (resultCode != (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 958004042, 1755294935)) > 0 ? 0 : -1)) {
                        return;
                    }

                    // All five text fields start with the same decoded default. A field the card
                    // lacks, or an empty one, keeps that default in the result.
                    String idType = StringDecoder.decodeBytesKeyL(-711551968, -636817597, -1661721577, 1815634745, new byte[0]);
                    String name = StringDecoder.decodeBytesKeyL(-711551968, -636817597, -1661721577, 1815634745, new byte[0]);
                    String birthDay = StringDecoder.decodeBytesKeyL(-711551968, -636817597, -1661721577, 1815634745, new byte[0]);
                    String idNum = StringDecoder.decodeBytesKeyL(-711551968, -636817597, -1661721577, 1815634745, new byte[0]);
                    String issueDate = StringDecoder.decodeBytesKeyL(-711551968, -636817597, -1661721577, 1815634745, new byte[0]);
                    byte[] arrImage1; // 인식된 신분증 이미지
                    byte[] arrImage2; // 인식된 신분증 원본 이미지

                    // Gets the IDReaderHelper instance from a static method on a class loaded by a
                    // decoded name. The scan result is then read from it reflectively.
                    IDReaderHelper helper = (IDReaderHelper) Class.forName(StringDecoder.decodeBytesKeyB(-391582805, new byte[]{}, -1696574983))
                            .getMethod(StringDecoder.decodeBytesKeyJ(-666739843, 266599276, new byte[]{}, 1773226240, 1279872313),
                                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0])
                            .invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0]);
                    idReaderResult = (IDReaderResult) helper.getClass()
                            .getMethod(StringDecoder.decodeBytesKeyK(-392826254, -586005651, 1706265244, new byte[]{}, -1592937498),
                                    new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0])
                            .invoke(helper, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0]);

                    // A null result is only logged, and the method falls through to FAILURE below.
                    if (idReaderResult != null) {
                        // Reads the card type as an int and compares it with the ints of the
                        // DRIVERS_LICENSE and IDENTITY_CARD enum values, each got by the same
                        // decoded getter.
                        int resultType = (Integer) idReaderResult.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -662421720, 1430593112, -1654809780, 1037653947),
                                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0])
                                .invoke(idReaderResult, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0]);
                        IDReaderConfig.IdType licenseType = IDReaderConfig.IdType.DRIVERS_LICENSE;
                        if (resultType == ((Integer) licenseType.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyI(1989004279, new byte[]{}, 1514097758, 318217281, -444793419),
                                        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0])
                                .invoke(licenseType, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0])).intValue()) {
                            // Only a driver's license sets an issue date. Other card types keep
                            // the default issueDate.
                            idType = StringDecoder.decodeBytesKeyJ(1233868273, -947001442, new byte[]{}, -1882293030, 1502999042);
                            issueDate = (String) idReaderResult.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 946806082, 268099295),
                                            new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1 ? 1 : 0])
                                    .invoke(idReaderResult);
                            // The same static Boolean CharSequence check is used for every field.
                            // When it returns true, the field goes back to the default value.
                            if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyB(112873535, new byte[]{}, -1500329126))
                                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1740395640, -1076829226, 1081996336, -788107659), CharSequence.class).invoke(null, issueDate)) {
                                issueDate = StringDecoder.decodeBytesKeyL(-711551968, -636817597, -1661721577, 1815634745, new byte[0]);
                            }
                        } else {
                            int otherType = (Integer) idReaderResult.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -662421720, 1430593112, -1654809780, 1037653947)).invoke(idReaderResult);
                            IDReaderConfig.IdType cardType = IDReaderConfig.IdType.IDENTITY_CARD;
                            if (otherType == ((Integer) cardType.getClass()
                                    .getMethod(StringDecoder.decodeBytesKeyI(1989004279, new byte[]{}, 1514097758, 318217281, -444793419)).invoke(cardType)).intValue()) {
                                // An identity card sets its own idType. A type that matches
                                // neither enum keeps the default idType.
                                idType = StringDecoder.decodeBytesKeyC(-797054515, 1042581969, new byte[]{});
                            }
                        }

                        // Name, birth date and ID number are read for every card type, each
                        // through its own decoded getter and then the same check.
                        name = (String) idReaderResult.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyK(1164254039, -1222665565, -470515729, new byte[]{}, -56194983)).invoke(idReaderResult);
                        if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyB(112873535, new byte[]{}, -1500329126))
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1740395640, -1076829226, 1081996336, -788107659), CharSequence.class).invoke(null, name)) {
                            name = StringDecoder.decodeBytesKeyL(-711551968, -636817597, -1661721577, 1815634745, new byte[0]);
                        }

                        birthDay = (String) idReaderResult.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyE(-78044572, new byte[]{}, -513435639, -316840623)).invoke(idReaderResult);
                        if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyB(112873535, new byte[]{}, -1500329126))
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1740395640, -1076829226, 1081996336, -788107659), CharSequence.class).invoke(null, birthDay)) {
                            birthDay = StringDecoder.decodeBytesKeyL(-711551968, -636817597, -1661721577, 1815634745, new byte[0]);
                        }

                        idNum = (String) idReaderResult.getClass()
                                .getMethod(StringDecoder.decodeBytesKeyG(-1351514597, -948483128, 340444927, new byte[]{})).invoke(idReaderResult);
                        if ((Boolean) Class.forName(StringDecoder.decodeBytesKeyB(112873535, new byte[]{}, -1500329126))
                                .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1740395640, -1076829226, 1081996336, -788107659), CharSequence.class).invoke(null, idNum)) {
                            idNum = StringDecoder.decodeBytesKeyL(-711551968, -636817597, -1661721577, 1815634745, new byte[0]);
                        }

                        // Any exception here ends in the catch below, which shows a toast and then
                        // finishes as FAILURE. A null bitmap counts too, since compress would then
                        // throw.
                        try {
                            Bitmap cardBitmap = idReaderResult.getCardBitmap();
                            ByteArrayOutputStream cardStream = new ByteArrayOutputStream();
                            // Encodes the recognized card bitmap as JPEG at quality 50.
                            // ByteConverter then turns the bytes into a String for the Bundle.
                            cardBitmap.compress(Bitmap.CompressFormat.JPEG, 50, cardStream);
                            arrImage1 = cardStream.toByteArray();
                            cardStream.close();
                            String cardImage = ByteConverter.invokeStringDecoder(arrImage1);
                            // Logs only the length of the encoded image, with 0 when the
                            // conversion gives null.
                            LogHelper.logInfoWithTag(logTag, StringDecoder.decodeBytesKeyL(-1699287932, 1714977196, -1468827078, -401132890, new byte[]{}) + (cardImage == null ? 0 : cardImage.length()));

                            // The original card image goes through the same steps: JPEG at quality
                            // 50, then a String, logging only its length.
                            Bitmap cardOriginBitmap = idReaderResult.getCardOriginBitmap();
                            ByteArrayOutputStream cardOriginStream = new ByteArrayOutputStream();
                            cardOriginBitmap.compress(Bitmap.CompressFormat.JPEG, 50, cardOriginStream);
                            arrImage2 = cardOriginStream.toByteArray();
                            cardOriginStream.close();
                            String cardOriginImage = ByteConverter.invokeStringDecoder(arrImage2);
                            LogHelper.logInfoWithTag(logTag, StringDecoder.decodeBytesKeyL(1141553127, 2040873458, 1345400781, 1303007199, new byte[]{}) + (cardOriginImage == null ? 0 : cardOriginImage.length()));

                            // Joins the five fields into one string, each after its own decoded
                            // separator, in this order: type, name, birth date, ID number, issue
                            // date.
                            String recognition  = StringDecoder.decodeBytesKeyI(-357525627, new byte[]{}, 1978440935, -1425994080, -650432036)
                                    + idType
                                    + StringDecoder.decodeBytesKeyE(712185906, new byte[]{}, 1973443548, -1215970800)
                                    + name
                                    + StringDecoder.decodeBytesKeyH(new byte[]{}, -23496649, -1268149476, -1981547237, 667378505)
                                    + birthDay
                                    + StringDecoder.decodeBytesKeyH(new byte[]{}, 1433266709, -837911078, -2044907538, 1633698152)
                                    + idNum
                                    + StringDecoder.decodeBytesKeyK(-1026126980, -1446658909, 1001774857, new byte[]{}, 979579097)
                                    + issueDate;
                            LogHelper.logInfoWithTag(logTag, StringDecoder.decodeBytesKeyA(new byte[]{}, 1771523641, -591540077) + recognition.length());

                            // The result Bundle has three String entries under decoded keys: the
                            // joined text, the card image and the original image.
                            Bundle resultBundle = new Bundle();
                            resultBundle.putString(StringDecoder.decodeBytesKeyB(1357145531, new byte[]{}, 264660281), recognition);
                            resultBundle.putString(StringDecoder.decodeBytesKeyA(new byte[]{}, -1672534613, 414606655), cardImage);
                            resultBundle.putString(StringDecoder.decodeBytesKeyJ(-1590166127, 1373992067, new byte[]{}, 1510843385, 1457389431), cardOriginImage);

                            // The bitmaps are recycled only after both have been turned into
                            // Strings, so the Bundle keeps no reference to them.
                            if (cardBitmap != null && !cardBitmap.isRecycled()) {
                                cardBitmap.recycle();
                            }
                            if (cardOriginBitmap != null && !cardOriginBitmap.isRecycled()) {
                                cardOriginBitmap.recycle();
                            }
                            // Success returns at once, which skips the FAILURE call at the end of
                            // the case.
                            finishWithResult(resultBundle, ActivityResultCode.ErrorCode.SUCCESS);
                            return;
                        } catch (Exception ex) {
                            // Logs the exception through a decoded method on it, then shows a
                            // toast with a decoded message.
                            LogHelper.logInfoWithTag(logTag, (String) ex.getClass().getMethod(StringDecoder.decodeBytesKeyB(345812929, new byte[]{}, -15860934)).invoke(ex));
                            String errorMessage = StringDecoder.decodeBytesKeyK(1554797698, 1214882551, 1138095673, new byte[]{}, 2144317920);

                            // Loads a class by a decoded name and calls a static factory that
                            // takes a Context, a CharSequence and an int, which returns a Toast. A
                            // decoded no-argument method is then called on that Toast.
                            Method showToast = Class.forName(StringDecoder.decodeBytesKeyB(670280326, new byte[]{}, 964780599)).getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1475290550, -1859638005), Context.class, CharSequence.class, int.class);
                            Toast msgToast = (Toast) showToast.invoke(null, this, errorMessage, Toast.LENGTH_SHORT);
                            (msgToast.getClass().getMethod(StringDecoder.decodeBytesKeyC(-339077751, -1480736894, new byte[]{}))).invoke(msgToast);
                        }
                    } else {
                        LogHelper.logInfoWithTag(logTag, StringDecoder.decodeBytesKeyE(489661697, new byte[]{}, 1998173758, -841424625));
                    }
                    // Reached after a null scan result or an exception in the image block, and
                    // ends the scan as FAILURE.
                    finishWithResult(null, ActivityResultCode.ErrorCode.FAILURE);
                    break;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult(null, ActivityResultCode.ErrorCode.CANCELED);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets the orientation before super.onCreate. On API 26 exactly, the value is -1
        // (unspecified) or -2. On every other level it is 1 (portrait) or 0 (landscape). Each pair
        // is picked by a decoded comparison.
        if (Build.VERSION_CODES.O == Build.VERSION.SDK_INT) {
            setRequestedOrientation(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 958004042, 1755294935)) > -2?-1:-2);
        } else {
            setRequestedOrientation(Integer.parseInt(StringDecoder.decodeBytesKeyB(-1137609329, new byte[]{}, 460384693)) > 0 ? 1 : 0);
        }
        super.onCreate(savedInstanceState);
        // Saves this activity as the context used by the permission dialogs.
        context = this;
        // Sets finishRequested from a decoded comparison before the first permission check,
        // because handlePermissionResult reads it.
        finishRequested = Integer.parseInt(StringDecoder.decodeBytesKeyC(2134249086, -1064876122, new byte[]{})) > 1;
        initPermissions();
    }

    // 검사 예외를 선언 없이 그대로 다시 던진다
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so a checked Throwable leaves
        // without a throws clause. The RuntimeException return type only lets callers write throw
        // sneakyThrow(e), and the method never returns normally.
        throw (T) thrown;
    }
}
