/*
 * Holds the shared screen logic that subclasses build on: onCreate reads request values from the
 * launching intent's bundle and from a nested bundle inside it into protected fields, the dialog
 * helpers show prompts through currentDialog, and finishWithResult puts the caller's values and an
 * error code into a result intent and closes the screen. Nearly every framework call goes through
 * reflection, with method names, keys and class names produced at runtime by StringDecoder, so a
 * wrong decoded name shows up only as a runtime exception. Subclasses supply the permission hooks,
 * and should read the fields only after super.onCreate has returned.
 */
package com.solnoren.liivtalk.view.nonfaceauth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.AccountInfo;
import unnamed.ActivityResultCode;
import unnamed.BaseFragment;
import unnamed.LogHelper;
import unnamed.StringDecoder;

/**
 * Abstract base for screens that share one request format; the navigation, service and menu
 * callbacks it inherits are overridden as no-ops, so only the permission hooks and the subclass's
 * own logic drive behaviour.
 */
public abstract class NonFaceBaseActivity extends CommonActivity {
    private static final String TAG = "NonFaceBaseActivity";
    /**
     * Each request field below starts with the same decoded default and is replaced in onCreate
     * with the value found in the nested bundle, or with that key's default when the key is
     * absent.
     */
    protected String extraA = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraB = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraC = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraD = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraE = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraF = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraG = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraH = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraI = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraJ = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraK = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraL = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraM = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String extraN = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    /**
     * Stays 0 until onCreate parses the value read from the nested bundle into it.
     */
    protected int maxScanFailCount = 0;
    /**
     * Title and message default to string resources in onCreate when the request gives none, so
     * they are never left at this initial value once onCreate finishes.
     */
    protected String dialogTitle = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String dialogMessage = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    /**
     * userCode and resultPayload are read from the intent's own bundle, not the nested one, and
     * are copied back unchanged into the result intent by finishWithResult.
     */
    protected String userCode = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    protected String resultPayload = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
    /**
     * Always points at the most recently shown dialog; each show helper overwrites it, so
     * dismissDialog and isRetryAllowed act only on that latest one.
     */
    public AccountInfo currentDialog;
    protected boolean finishRequested = false;

    /**
     * Builds the dialog with AccountInfo.create, wires both buttons, then shows it; buttons must
     * be set before show so they appear on first display.
     */
    public void showTwoButtonDialog(Context context, String title, String message, String button1Text, String button2Text, DialogInterface.OnClickListener button1Action, DialogInterface.OnClickListener button2Action) {
        this.currentDialog = AccountInfo.create(context, title, message);
        this.currentDialog.setTwoButtons(button1Text, button1Action, button2Text, button2Action);
        this.currentDialog.show();
    }

    /**
     * Same sequence as showTwoButtonDialog but built with AccountInfo.createAlternate, so only the
     * construction style differs.
     */
    public void showTwoButtonDialogAlt(Context context, String title, String message, String button1Text, String button2Text, DialogInterface.OnClickListener button1Action, DialogInterface.OnClickListener button2Action) {
        this.currentDialog = AccountInfo.createAlternate(context, title, message);
        this.currentDialog.setTwoButtons(button1Text, button1Action, button2Text, button2Action);
        this.currentDialog.show();
    }

    /**
     * Single-button variant; the listener passed in is the only action the user can take from this
     * dialog.
     */
    public void showOneButtonDialog(Context context, String title, String message, String btnText, DialogInterface.OnClickListener btnAction) {
        this.currentDialog = AccountInfo.create(context, title, message);
        this.currentDialog.setOneButton(btnText, btnAction);
        this.currentDialog.show();
    }

    /**
     * Single-button variant built with AccountInfo.createAlternate instead of create.
     */
    public void showOneButtonDialogAlt(Context context, String title, String message, String btnText, DialogInterface.OnClickListener btnAction) {
        this.currentDialog = AccountInfo.createAlternate(context, title, message);
        this.currentDialog.setOneButton(btnText, btnAction);
        this.currentDialog.show();
    }

    /**
     * Chooses between two decoded thresholds depending on whether the last dialog is still on
     * screen: with a visible dialog it tests one decoded integer against 0, otherwise another
     * against 1. A non-numeric decoded text would make parseInt throw NumberFormatException here.
     */
    protected boolean isRetryAllowed() {
        boolean canRetry;
        if (this.currentDialog != null && this.currentDialog.isShowing()) {
            canRetry = Integer.parseInt(StringDecoder.decode(289323533, 462423190, new byte[]{}, -677911122)) > 0;
        } else {
            canRetry = Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1;
        }
        return canRetry;
    }

    /**
     * Safe to call before any dialog was shown, because the null check skips dismiss; it dismisses
     * only the dialog held in currentDialog.
     */
    protected void dismissDialog() {
        if (this.currentDialog != null) {
            this.currentDialog.dismiss();
        }
    }

    // Builds the result intent reflectively, with member names decoded at runtime, then finishes with RESULT_OK.
    protected void finishWithResult(Bundle extras, ActivityResultCode.ErrorCode errorCode) {
        // Every failure in the reflective steps below, checked or not, is caught and rethrown
        // unchanged through sneakyThrow, so callers see the original exception type.
        try {
            Intent result = new Intent();
            // The window step runs only on API level 17 and above; on older devices the result is
            // still built and returned.
            if (Build.VERSION_CODES.JELLY_BEAN_MR1 <= Build.VERSION.SDK_INT) {
                Window window = getWindow();
                String windowMethodName = StringDecoder.decode(-2068860754, 1866673672, new byte[]{}, 2107022975, -964412123);
                // The parameter-type array and the argument array are sized and indexed by
                // comparisons on decoded integers, so both must agree for getMethod to find a
                // method that takes one int and for invoke to pass it.
                Class[] windowMethodTypes = new Class[Integer.parseInt(StringDecoder.decode(289323533, 462423190, new byte[]{}, -677911122)) > 0 ? 1 : 0];
                windowMethodTypes[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0] = int.class;
                Method windowMethod = window.getClass().getMethod(windowMethodName, windowMethodTypes);
                Object[] windowMethodArgs = new Object[Integer.parseInt(StringDecoder.decode(289323533, 462423190, new byte[]{}, -677911122)) > 0 ? 1 : 0];
                // WindowManager.LayoutParams.FLAG_SECURE is the int argument handed to the decoded
                // Window method.
                windowMethodArgs[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0] = WindowManager.LayoutParams.FLAG_SECURE;
                windowMethod.invoke(window, windowMethodArgs);
            }
            // The extras bundle is attached only when the caller passes one; onCreate passes null
            // on its missing-data path, so that result carries only the string values.
            if (extras != null) {
                String bundleKey = StringDecoder.decode(-50708364, -1453627154, new byte[]{}, -1182325649);
                // This decoded name is the same one used below for the String-valued puts, so the
                // intent method is looked up twice by overload: once with (String, Bundle) here
                // and once with (String, String) afterwards.
                String intentMethodName = StringDecoder.decode(14991277, new byte[]{}, -1568567634, -2020456466);
                // The array length comes from one decoded integer and the two slot indices from
                // two others; String must land before Bundle to match the overload's parameter
                // order.
                Class[] intentMethodTypes = new Class[Integer.parseInt(StringDecoder.decode(-2132256278, new byte[]{}, -1433838908)) > 1 ? 2 : 1];
                intentMethodTypes[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0] = String.class;
                intentMethodTypes[Integer.parseInt(StringDecoder.decode(289323533, 462423190, new byte[]{}, -677911122)) > 0 ? 1 : 0] = Bundle.class;
                Method intentMethod = result.getClass().getMethod(intentMethodName, intentMethodTypes);
                Object[] intentMethodArgs = new Object[Integer.parseInt(StringDecoder.decode(-2132256278, new byte[]{}, -1433838908)) > 1 ? 2 : 1];
                intentMethodArgs[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0] = bundleKey;
                intentMethodArgs[Integer.parseInt(StringDecoder.decode(289323533, 462423190, new byte[]{}, -677911122)) > 0 ? 1 : 0] = extras;
                intentMethod.invoke(result, intentMethodArgs);
            }
            // The payload key matches the one onCreate uses to read resultPayload from the intent
            // bundle, so the caller gets back the value it sent under the same key.
            String payloadKey = StringDecoder.decode(1786477629, 1270779840, 2077352307, new byte[]{});
            result.getClass().getMethod(StringDecoder.decode(14991277, new byte[]{}, -1568567634, -2020456466), String.class, String.class).invoke(result, payloadKey, this.resultPayload);
            // The user-code key is built from the same decoded arguments as the key onCreate reads
            // userCode with.
            String userCodeKey = StringDecoder.decode(new byte[]{}, 876125500, 1695133029);
            result.getClass().getMethod(StringDecoder.decode(14991277, new byte[]{}, -1568567634, -2020456466), String.class, String.class).invoke(result, userCodeKey, this.userCode);
            // errorCode must be non-null because its toString value is stored; an enum constant
            // such as MISSING_INTENT_DATA is stored by its name.
            String errorCodeKey = StringDecoder.decode(257120387, 1295825743, new byte[]{}, 122255179, -675934508);
            result.getClass().getMethod(StringDecoder.decode(14991277, new byte[]{}, -1568567634, -2020456466), String.class, String.class).invoke(result, errorCodeKey, errorCode.toString());
            // The result code is RESULT_OK even when errorCode reports a failure, so the caller
            // must read the error-code extra to tell success from failure.
            setResult(RESULT_OK, result);
            finish();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Receives every permission result forwarded by onRequestPermissionsResult; the arrays are
     * passed through without checks.
     */
    public abstract void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    /**
     * Declares the reflection exceptions so subclasses can set up permissions reflectively without
     * wrapping each call.
     */
    public abstract void initPermissions() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base activity is initialised before any field is read
        // or the screen is finished early.
        try {
            super.onCreate(savedInstanceState);
            // The intent's bundle is fetched reflectively with a parameterless getter; either a
            // null intent or a null bundle counts as missing request data.
            if (getIntent() == null || (Bundle) getIntent().getClass().getMethod(StringDecoder.decode(1175844897, -2015337378, 814916776, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0]).invoke(getIntent(), new Object[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0]) == null) {
                // No request data: show a long toast and return an error result
                String toastText = StringDecoder.decode(new byte[]{}, 1628751789, 482638668, -888889006, -963889284);
                // The toast factory is resolved by a decoded class name and called statically with
                // this activity, the decoded text and duration 1, which the platform treats as a
                // long toast; a second decoded no-argument method is then called on the result.
                Toast toast = (Toast) Class.forName(StringDecoder.decode(new byte[]{}, 1624708796, 1429237223)).getMethod(StringDecoder.decode(1762927616, new byte[]{}, 169717592, 659310805, 581233408), Context.class, CharSequence.class, int.class).invoke(null, this, toastText, Integer.valueOf(1));
                toast.getClass().getMethod(StringDecoder.decode(685243701, -1605567729, 688926170, new byte[]{}, -1785156481)).invoke(toast);
                // Returning right after finishWithResult keeps the field reads below from running
                // against a null bundle.
                finishWithResult(null, ActivityResultCode.ErrorCode.MISSING_INTENT_DATA);
                return;
            }
            Intent intent = getIntent();
            // The same parameterless getter is called again, now known to return a non-null
            // bundle, and the nested bundle is then read from it by a decoded key through a
            // one-String-argument method.
            Bundle intentBundle = (Bundle) intent.getClass().getMethod(StringDecoder.decode(1175844897, -2015337378, 814916776, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0]).invoke(intent, new Object[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0]);
            String nestedKey = StringDecoder.decode(-2092768056, 1954078146, 1278847498, -846846845, new byte[]{});
            String bundleMethodName = StringDecoder.decode(1326689481, new byte[]{}, 1943097049);
            Class[] bundleMethodTypes = new Class[Integer.parseInt(StringDecoder.decode(289323533, 462423190, new byte[]{}, -677911122)) > 0 ? 1 : 0];
            bundleMethodTypes[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0] = String.class;
            Method bundleMethod = intentBundle.getClass().getMethod(bundleMethodName, bundleMethodTypes);
            Object[] bundleMethodArgs = new Object[Integer.parseInt(StringDecoder.decode(289323533, 462423190, new byte[]{}, -677911122)) > 0 ? 1 : 0];
            bundleMethodArgs[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0] = nestedKey;
            // If the nested key is absent, nestedBundle is null and the first read below fails;
            // the catch then rethrows that exception.
            Bundle nestedBundle = (Bundle) bundleMethod.invoke(intentBundle, bundleMethodArgs);
            intent = getIntent();
            // callerBundle is the intent's bundle again, fetched separately; it is kept for
            // userCode and resultPayload, which sit outside the nested bundle.
            Bundle callerBundle = (Bundle) intent.getClass().getMethod(StringDecoder.decode(1175844897, -2015337378, 814916776, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0]).invoke(intent, new Object[Integer.parseInt(StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510)) > 1 ? 1 : 0]);
            String key = StringDecoder.decode(1665356728, -1888207016, new byte[]{});
            String defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            // Each read uses the two-argument String getter (key, default), so a missing key
            // yields the decoded default instead of null; the default is recomputed before every
            // read.
            this.extraA = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(47143375, 381488702, 1096183407, new byte[]{});
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            this.extraB = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(1888018821, -1599475297, -973737606, 701145187, new byte[]{});
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            this.extraC = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(-1437588086, -1440524998, -1755425331, new byte[]{});
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            this.extraD = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(786223605, -1736787514, -2141313972, new byte[]{}, 2000319940);
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            this.extraE = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(1227747135, 1656922198, -1350943582, 279043971, new byte[]{});
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            this.extraF = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(-1909505842, -1470946690, 1411607447, new byte[]{}, 1030379080);
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            this.extraG = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(-1746821363, new byte[]{}, 1205032626, 1804454162, -740764911);
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            this.extraH = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(193428936, new byte[]{}, 1684735812);
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            this.extraI = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(new byte[]{}, 1059335512, 1402412125);
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            // Values are read in the order A to I, then L, M, N, J; the order does not matter
            // because each read uses its own key.
            this.extraL = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(new byte[]{}, -435005485, -1926580145, 1248255544, 1039442628);
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            this.extraM = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(new byte[]{}, -1334216525, 1010292822, 358589117);
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            this.extraN = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(new byte[]{}, -1774830365, 70819105, 1494826366);
            defaultValue = StringDecoder.decode(1379588231, -1634041431, 2080207710, new byte[0]);
            this.extraJ = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(new byte[]{}, 568794385, 1175904226, 680317208);
            // extraK alone is read with the one-argument getter, so it becomes null rather than a
            // default when its key is missing.
            this.extraK = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class).invoke(nestedBundle, key);
            key = StringDecoder.decode(1763171398, new byte[]{}, 1346591603, 2117943502);
            defaultValue = StringDecoder.decode(-1992261797, -1118982111, 1164825077, new byte[]{}, -310377510);
            // The scan-fail limit arrives as text, with a decoded default used when absent, and is
            // converted by a static method on a class loaded by decoded name; whatever that method
            // throws is rethrown by the catch.
            String maxScanFailCountText = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            this.maxScanFailCount = (Integer) Class.forName(StringDecoder.decode(new byte[]{}, -1861888600, -1476333512, -1676808710)).getMethod(StringDecoder.decode(new byte[]{}, -1211696641, -2072826546), String.class).invoke(null, maxScanFailCountText);
            key = StringDecoder.decode(new byte[]{}, 1350432275, -693853835);
            // Title and message fall back to resource strings, so a request that omits them still
            // gets readable dialog text.
            defaultValue = getString(R.string.scan_videocall_title);
            this.dialogTitle = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);
            key = StringDecoder.decode(-1553244765, -538124320, -1481951843, new byte[]{}, -1088861044);
            defaultValue = getString(R.string.scan_videocall_msg);
            this.dialogMessage = (String) nestedBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class, String.class).invoke(nestedBundle, key, defaultValue);

            // Each of the three debug lines is built as decoded label plus value through
            // reflective append calls, then turned into a String by a decoded no-argument method;
            // the first appends the int limit, the other two append the title and the message.
            StringBuilder stringBuilder = new StringBuilder();
            String label = StringDecoder.decode(new byte[]{}, -994158573, 1224472502, 1820473066, -358449096);
            StringBuilder labelled = (StringBuilder) stringBuilder.getClass().getMethod(StringDecoder.decode(new byte[]{}, 494823215, 83860277, 207551449, -1744616461), String.class).invoke(stringBuilder, label);
            StringBuilder complete = (StringBuilder) labelled.getClass().getMethod(StringDecoder.decode(new byte[]{}, 494823215, 83860277, 207551449, -1744616461), int.class).invoke(labelled, this.maxScanFailCount);
            LogHelper.logDebugWithTag(TAG, (String) complete.getClass().getMethod(StringDecoder.decode(new byte[]{}, 1924521469, 1361824320, 98226978)).invoke(complete));

            stringBuilder = new StringBuilder();
            label = StringDecoder.decode(-1669728760, -876245679, -1186089437, new byte[]{}, -558291740);
            labelled = (StringBuilder) stringBuilder.getClass().getMethod(StringDecoder.decode(new byte[]{}, 494823215, 83860277, 207551449, -1744616461), String.class).invoke(stringBuilder, label);
            complete = (StringBuilder) labelled.getClass().getMethod(StringDecoder.decode(new byte[]{}, 494823215, 83860277, 207551449, -1744616461), String.class).invoke(labelled, this.dialogTitle);
            LogHelper.logDebugWithTag(TAG, (String) complete.getClass().getMethod(StringDecoder.decode(new byte[]{}, 1924521469, 1361824320, 98226978)).invoke(complete));

            stringBuilder = new StringBuilder();
            label = StringDecoder.decode(-646222552, 679952301, 152535565, new byte[]{});
            labelled = (StringBuilder) stringBuilder.getClass().getMethod(StringDecoder.decode(new byte[]{}, 494823215, 83860277, 207551449, -1744616461), String.class).invoke(stringBuilder, label);
            complete = (StringBuilder) labelled.getClass().getMethod(StringDecoder.decode(new byte[]{}, 494823215, 83860277, 207551449, -1744616461), String.class).invoke(labelled, this.dialogMessage);
            LogHelper.logDebugWithTag(TAG, (String) complete.getClass().getMethod(StringDecoder.decode(new byte[]{}, 1924521469, 1361824320, 98226978)).invoke(complete));

            // userCode and resultPayload use the one-argument getter on callerBundle, so either
            // becomes null if the caller left it out; finishWithResult then stores that null as
            // is.
            key = StringDecoder.decode(new byte[]{}, 876125500, 1695133029);
            this.userCode = (String) callerBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class).invoke(callerBundle, key);
            key = StringDecoder.decode(1786477629, 1270779840, 2077352307, new byte[]{});
            this.resultPayload = (String) callerBundle.getClass().getMethod(StringDecoder.decode(new byte[]{}, -139436021, 196144104), String.class).invoke(callerBundle, key);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Forwards straight to the subclass hook without calling super, so handlePermissionResult
     * alone handles the result.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        handlePermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * Navigation requests are ignored on these screens.
     */
    @Override
    protected void handleNavigation(String navigateType, Bundle args) {
    }

    /**
     * Service results are ignored here; subclasses override this if they need them.
     */
    @Override
    public void handleServiceResult(BaseFragment fragment, String eventName, String data) {
    }

    /**
     * Going home is a no-op, so the screen stays until it finishes itself.
     */
    @Override
    public void navigateToHome() {
    }

    /**
     * Menu actions do nothing on these screens.
     */
    @Override
    protected void onMenuAction(String menuTitle, boolean isAiTab, View parentView) {
    }

    /**
     * Post-login callbacks are ignored here.
     */
    @Override
    public void onPostLogin(Bundle args) {
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast checks nothing and the original throwable is thrown as
        // is; the RuntimeException return type lets callers write throw sneakyThrow(t), although
        // the method never returns.
        throw (T) thrown;
    }
}
