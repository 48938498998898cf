/*
 * Collects a fixed-length code typed on an NFilter keypad and returns the keypad's result strings
 * to the calling activity. onCreate reads the title, prompt, dialog message and code length from
 * the launching intent, picks one of two hint values, and calls setupViews. setupViews builds one
 * PinSlot per digit and, through requestManifestIfNeeded, starts the keypad in startKeypad. Each
 * key event reaches KeypadClickListener, which moves currentIndex across digitSlots. On the last
 * digit it either finishes, rebuilds the screen for a second entry kept in lastInput, or shows a
 * mismatch dialog. Many view, intent and keypad calls go through reflection with method names from
 * StringDecoder, and their checked exceptions pass on through rethrow.
 */
package com.solnoren.liivtalk.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.melvivio.nfilter.NFilter;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.ActivityHolder;
import unnamed.BaseFragment;
import unnamed.BridgeParam;
import unnamed.LogHelper;
import unnamed.StringDecoder;

/**
 * The caller reads the outcome from the result intent set in finishWithResult. That intent reports
 * RESULT_OK even when the data and sign are null, as after a back press or a cancelled mismatch
 * dialog.
 */
public class CustomNumkey extends CommonActivity {
    private static final String HINT_TEXT_SINGLE = StringDecoder.decodeBytesKeyB(-1592733822,
            new byte[]{}, 1658651337);
    private static final String HINT_TEXT_CONFIRM = StringDecoder.decodeBytesKeyY(1635005964, 488194507, 1056548098, -95646387,
            new byte[]{});
    /**
     * Created anew by every setupViews call and used only to run refreshSlots after a digit is
     * set.
     */
    private Handler handler;
    /**
     * Holds the same decoded value that startKeypad uses as its log tag.
     */
    private final String tag = StringDecoder.decodeBytesKeyB(884009963, new byte[]{}, -62414301);
    /**
     * Mode marker. onCreate overwrites it, and the last-digit branch of onNFilterClick compares it
     * with a decoded value to decide whether a second entry is needed.
     */
    private String hintText = StringDecoder.decodeBytesKeyB(-1592733822, new byte[0], 1658651337);
    /**
     * Created in startKeypad and released in onDestroy; null before the keypad starts and after
     * destruction.
     */
    private NFilter secureFilter = null;
    /**
     * Built in the constructor and registered with each new NFilter; onDestroy sets it to null.
     */
    private CustomNumkey.KeypadClickListener clickListener = null;
    /**
     * One slot per expected digit, replaced by every setupViews call; its length is also the digit
     * count given to the keypad.
     */
    private PinSlot[] digitSlots = null;
    /**
     * Index of the slot the current key event fills; reset to 0 by setupViews and recomputed by
     * onNFilterClick.
     */
    private int currentIndex = 0;
    /**
     * This default matters only until onCreate reads the intent extra, which also falls back to 4.
     */
    private int pinLength = 4;
    /**
     * resultData and resultSign are set only when a key event reports as many input characters as
     * there are slots. They are what finishWithResult returns on success.
     */
    private String resultData = null;
    private String resultSign = null;
    /**
     * First completed entry in the two-pass flow; onNFilterClick compares the second entry against
     * it.
     */
    private String lastInput = null;
    /**
     * Title for the first pass. promptText titles the second pass and dialogMessage is the
     * mismatch dialog text; onCreate takes all three from the intent.
     */
    private String pageTitle = null;
    private String promptText = null;
    private String dialogMessage = null;
    // Refreshes the icon of every slot after a digit has been entered.
    private final Runnable refreshSlots = new Runnable() {
        @Override
        public void run() {
            // Guards against running before setupViews has created the slots.
            if (CustomNumkey.this.digitSlots != null) {
                PinSlot[] slots = CustomNumkey.this.digitSlots;
                int count = slots.length;

                // The starting index, 0 or 1, depends on a decoded number. Every slot from there
                // to the end is refreshed, not only the one just filled.
                for(int index = Integer.parseInt(StringDecoder.decodeBytesKeyE(710839336, new byte[0], 435745242, 76966842)) > 1 ? 1 : 0; index < count; ++index) {
                    PinSlot slot = slots[index];
                    slot.updateIcon();
                }

            }
        }
    };

    /**
     * The listener is an inner class, so keypad callbacks can reach this activity's slots and
     * fields through it.
     */
    public CustomNumkey() {
        this.clickListener = new KeypadClickListener();
    }

    /**
     * These CommonActivity callbacks do nothing on this screen, so navigation, service results,
     * going home, post-login and menu actions leave the keypad state as it is.
     */
    @Override
    protected void handleNavigation(String target, Bundle bundle) {
    }

    @Override
    public void handleServiceResult(BaseFragment fragment, String code, String message) {
    }

    @Override
    public void navigateToHome() {
    }

    @Override
    public void onPostLogin(Bundle bundle) {
    }

    @Override
    protected void onMenuAction(String action, boolean enabled, View view) {
    }

    /**
     * Prepares one pass of entry and then starts the keypad. It is called from onCreate with
     * pageTitle, from onNFilterClick with promptText for a second pass, and from the mismatch
     * dialog with pageTitle. Each call resets currentIndex, replaces digitSlots and the handler,
     * and appends slotCount new PinSlot views to the password layout.
     */
    private void setupViews(String title, int slotCount) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        TextView titleView;
        // Each of these findViewById calls picks between two layout ids by comparing a decoded
        // number with a fixed constant.
        titleView = (TextView)this.findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyV(-1029021088, new byte[0], -2087039799, -939986846, 1061565091)) <= 2131296634 ? R.id.custom_num_key_title : R.id.custom_view);
        LinearLayout passwordLayout = (LinearLayout)this.findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyX(-10383536, 566001190, -928611864, new byte[0], 763634117)) > 2131297061 ? R.id.ll_password_edits : R.id.ll_password);
        View targetView = this.findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyY(-853418266, -1970886626, 1376384405, -1494164092, new byte[0])) > 2131296950 ? R.id.layoutButton : R.id.layoutBottom);
        // The same decoded one-int method name is invoked with 8 here and on a title button below.
        // The array sizes and indexes also come from decoded comparisons; if they disagree, the
        // array store throws before getMethod runs.
        Class viewClass = targetView.getClass();
        String methodName = StringDecoder.decodeBytesKeyD(new byte[0], -1820719366, 658823781, 117626810);
        byte[] keyBytes = new byte[1];
        keyBytes[0] = -63;
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, keyBytes, -1811480214, -844751649)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = Integer.TYPE;
        Method method = viewClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = 8;
        method.invoke(targetView, args);
        targetView = this.findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyE(749232532, new byte[0], 1464402803, -2102936025)) > 2131297583 ? R.id.title_right_btn : R.id.title_left_btn);
        viewClass = targetView.getClass();
        methodName = StringDecoder.decodeBytesKeyD(new byte[0], -1820719366, 658823781, 117626810);
        paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = Integer.TYPE;
        viewClass.getMethod(methodName, paramTypes).invoke(targetView, 8);
        // The left title button is looked up again by its fixed id and given a listener that calls
        // onBackPressed. Tapping it therefore returns null data, as the system back key does.
        targetView = this.findViewById(R.id.title_left_btn);
        View.OnClickListener backListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomNumkey.this.onBackPressed();
            }
        };

        viewClass = targetView.getClass();
        methodName = StringDecoder.decodeBytesKeyX(856082269, 924420258, 1317586239, new byte[0], -666194382);
        Class[] listenerTypes = new Class[]{View.OnClickListener.class};
        method = viewClass.getMethod(methodName, listenerTypes);
        method.invoke(targetView, backListener);
        // A null title leaves the title view as it was.
        if (title != null) {
            viewClass = titleView.getClass();
            methodName = StringDecoder.decodeBytesKeyA(new byte[0], 1891852958, -1838379757);
            listenerTypes = new Class[]{CharSequence.class};
            method = viewClass.getMethod(methodName, listenerTypes);
            method.invoke(titleView, title);
        }

        // A reflected no-argument method runs on the password layout before the new slots are
        // appended to it.
        passwordLayout.getClass().getMethod(StringDecoder.decodeBytesKeyG(2067465320, 1693025604, -574343709, new byte[0])).invoke(passwordLayout);
        // Reset for the new pass, though onNFilterClick recomputes the index from each event's
        // reported length anyway.
        this.currentIndex = 0;
        this.digitSlots = new PinSlot[slotCount];
        // new Handler() binds to the looper of the thread running setupViews.
        this.handler = new Handler();

        for(int slotIndex = 0; slotIndex < this.digitSlots.length; ++slotIndex) {
            this.digitSlots[slotIndex] = new PinSlot(this, passwordLayout);
        }

        // Keypad start is deferred to the main-thread task of requestManifestIfNeeded. startKeypad
        // therefore runs after digitSlots exists, possibly after setupViews has returned.
        this.requestManifestIfNeeded(new CommonActivity.MainThreadTask() {
            @Override
            public void execute(BridgeParam param) {
               CustomNumkey.this.startKeypad();
            }
        });
    }

    /**
     * Creates and configures a fresh NFilter for the current slots, and needs digitSlots to be
     * set. It clears the slots, validates one of them and constructs the filter. It then makes a
     * no-argument setup call and passes in the keypad configuration, a decoded boolean, the slot
     * count and clickListener. Finally it logs and calls applySeed, and any failure propagates
     * through rethrow.
     */
    final void startKeypad() {
        try {
            // Drops the reference to any filter from an earlier pass before a new one is built.
            this.secureFilter = null;
            PinSlot[] slots = this.digitSlots;
            this.clearSlots(slots);
            // The slot index, 0 or 1, comes from a decoded comparison. With zero slots this access
            // throws.
            slots[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0].validate();
            this.secureFilter = new NFilter(this);
            NFilter filter = this.secureFilter;
            filter.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], -1938710822, 953261159), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0]).invoke(filter, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0]);
            filter = this.secureFilter;
            // The application object supplies the keypad configuration string, which becomes the
            // single String argument of the next reflected call.
            String keypadConfig = this.getCommonApplication().getKeypadConfig();
            Class filterClass = filter.getClass();
            String methodName = StringDecoder.decodeBytesKeyU(new byte[0], -219996722, 1832106051, -1634240568, 875559071);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = String.class;
            Method method = filterClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = keypadConfig;
            method.invoke(filter, args);
            filter = this.secureFilter;
            // The boolean passed below is the result of this decoded comparison itself.
            boolean flag = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1;
            filterClass = filter.getClass();
            methodName = StringDecoder.decodeBytesKeyA(new byte[0], 552900241, -450525811);
            paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = Boolean.TYPE;
            filterClass.getMethod(methodName, paramTypes).invoke(filter, flag);
            filter = this.secureFilter;
            // The filter is given the number of slots, which equals the slotCount passed to
            // setupViews for this pass.
            int slotCount = this.digitSlots.length;
            filter.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], -1249970757, 1029843278), Integer.TYPE).invoke(filter, slotCount);
            filter = this.secureFilter;
            KeypadClickListener listener = this.clickListener;
            // Registers clickListener so each key event reaches onNFilterClick.
            filter.getClass().getMethod(StringDecoder.decodeBytesKeyX(856082269, 924420258, 1317586239, new byte[0], -666194382), NFilterOnClickListener.class).invoke(filter, listener);
            LogHelper.logWarnWithTag(StringDecoder.decodeBytesKeyB(884009963, new byte[0], -62414301), StringDecoder.decodeBytesKeyE(1496316653, new byte[0], -1533257291, 1534731079));
            // applySeed runs on the same filter instance after its listener and slot count are
            // set.
            this.applySeed();
            // The callback passed to requestData ignores its parameter.
            ActivityHolder holder = ActivityHolder.getInstance((CommonActivity)context);
            ActivityHolder.ResultCallback callback = new ActivityHolder.ResultCallback() {
                @Override
                public void onResult(BridgeParam param) {
                }
            };
            holder.requestData(callback);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Calls setEditsHidden with a decoded flag, then passes a fixed long constant to a reflected
     * one-long method on the filter. secureFilter must already be set, which startKeypad ensures
     * before calling this.
     */
    private void applySeed() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.setEditsHidden(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1);
        NFilter filter = this.secureFilter;
        Class filterClass = filter.getClass();
        String methodName = StringDecoder.decodeBytesKeyV(-1488516467, new byte[0], -1219185387, -1388254953, 766118787);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = Long.TYPE;
        Method method = filterClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) <= 1 ? 0 : 1] = -2516352365369848050L;
        method.invoke(filter, args);
    }

    /**
     * Finds a view by resource name, not by generated id. A reflected three-String method on
     * Resources receives a decoded name, a decoded type and this package name, and its Integer
     * result goes to findViewById. If the id is 0 or not in the layout, findViewById returns null
     * and the getClass call below throws. hide selects 8, otherwise 0, as the argument of a
     * reflected one-int method on that view.
     */
    private void setEditsHidden(boolean hide) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Resources resources = this.getResources();
        String resourceName = StringDecoder.decodeBytesKeyW(1377963818, -1629465346, new byte[0], 128998490, 169219754);
        String resourceType = StringDecoder.decodeBytesKeyW(684614646, -1725701129, new byte[0], -1006852256, -623408635);
        String packageName = this.getPackageName();
        Class resourcesClass = resources.getClass();
        String methodName = StringDecoder.decodeBytesKeyA(new byte[0], -825561870, -1208145938);
        // Sizes and indexes again come from decoded comparisons. The three String types and three
        // arguments must land in distinct positions for the lookup and the invoke to match.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyV(-193569829, new byte[0], -897315318, -19065537, 567219655)) > 2 ? 3 : 2];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(-977740694, 1131446744, new byte[0])) > 1 ? 2 : 1] = String.class;
        Method method = resourcesClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyV(-193569829, new byte[0], -897315318, -19065537, 567219655)) > 4 ? 4 : 3];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = resourceName;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0] = resourceType;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyC(-977740694, 1131446744, new byte[0])) > 3 ? 3 : 2] = packageName;
        View editsView = this.findViewById((Integer)method.invoke(resources, args));
        if (hide) {
            Class viewClass = editsView.getClass();
            methodName = StringDecoder.decodeBytesKeyD(new byte[0], -1820719366, 658823781, 117626810);
            Class[] visibilityTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
            visibilityTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = Integer.TYPE;
            viewClass.getMethod(methodName, visibilityTypes).invoke(editsView, 8);
        } else {
            editsView.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -1820719366, 658823781, 117626810), Integer.TYPE).invoke(editsView, 0);
        }

    }

    /**
     * Calls clearText on each slot from index 0 or 1 (a decoded choice) to the end; clearText also
     * refreshes that slot's icon. An empty array does nothing.
     */
    private void clearSlots(PinSlot[] slots) {
        int count = slots.length;

        for(int index = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0; index < count; ++index) {
            slots[index].clearText();
        }

    }

    /**
     * Builds the result intent with three String extras through the same reflected two-String
     * method. data goes under one decoded key, a decoded constant under another, and sign under a
     * third. It then sets RESULT_OK and finishes, so null data and sign are what tell a caller
     * that no entry completed.
     */
    private void finishWithResult(String data, String sign) {
        try {
            Intent resultIntent = new Intent();
            String extraKey = StringDecoder.decodeBytesKeyU(new byte[0], 1833404101, -355271122, 298160137, -2064064488);
            Class intentClass = resultIntent.getClass();
            String methodName = StringDecoder.decodeBytesKeyV(-1030659804, new byte[0], 1750129503, 1100362587, 97418572);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-977740694, 1131446744, new byte[0])) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0] = String.class;
            Method method = intentClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-977740694, 1131446744, new byte[0])) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = extraKey;
            args[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0] = data;
            method.invoke(resultIntent, args);
            extraKey = StringDecoder.decodeBytesKeyU(new byte[0], -487422628, 327653697, -1096012342, 911060680);
            String extraValue = StringDecoder.decodeBytesKeyV(2091804850, new byte[0], -789579496, -931736579, 93371403);
            intentClass = resultIntent.getClass();
            methodName = StringDecoder.decodeBytesKeyV(-1030659804, new byte[0], 1750129503, 1100362587, 97418572);
            paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-977740694, 1131446744, new byte[0])) <= 3 ? 2 : 3];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = String.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0] = String.class;
            method = intentClass.getMethod(methodName, paramTypes);
            args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-977740694, 1131446744, new byte[0])) > 1 ? 2 : 1];
            // Here the indexes are fixed at 0 and 1, while the array size still comes from a
            // decoded comparison and must be at least 2.
            args[0] = extraKey;
            args[1] = extraValue;
            method.invoke(resultIntent, args);
            extraKey = StringDecoder.decodeBytesKeyV(-59358346, new byte[0], -1138107712, 1437292885, 1340898236);
            resultIntent.getClass().getMethod(StringDecoder.decodeBytesKeyV(-1030659804, new byte[0], 1750129503, 1100362587, 97418572), String.class, String.class).invoke(resultIntent, extraKey, sign);
            this.setResult(RESULT_OK, resultIntent);
            this.finish();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns null data and sign instead of calling the superclass, so leaving by back also goes
     * through finishWithResult.
     */
    @Override
    public void onBackPressed() {
        this.finishWithResult((String)null, (String)null);
    }

    /**
     * Reads the launch parameters and builds the first pass. After a reflected window call, a
     * reflected one-String getter reads pageTitle, promptText and dialogMessage, and a reflected
     * (String, int) getter reads pinLength. A static CharSequence test, loaded by class name, is
     * applied to promptText and then to dialogMessage. Only when both return false does hintText
     * take the decoded value with HINT_TEXT_CONFIRM's arguments; otherwise it gets the one with
     * HINT_TEXT_SINGLE's arguments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Window window = this.getWindow();
            Class windowClass = window.getClass();
            String methodName = StringDecoder.decodeBytesKeyB(843628590, new byte[0], -346976989);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = Integer.TYPE;
            Method method = windowClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = 8192;
            method.invoke(window, args);
            Intent intent = this.getIntent();
            String extraKey = StringDecoder.decodeBytesKeyY(-1272946125, -1285306706, -343302868, 138740100, new byte[0]);
            Class intentClass = intent.getClass();
            String getterName = StringDecoder.decodeBytesKeyA(new byte[0], 457747168, 1732707845);
            Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
            getterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = String.class;
            Method getter = intentClass.getMethod(getterName, getterTypes);
            Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
            getterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = extraKey;
            this.pageTitle = (String)getter.invoke(intent, getterArgs);
            extraKey = StringDecoder.decodeBytesKeyD(new byte[0], 1861294039, 1410874271, -1824699440);
            intentClass = intent.getClass();
            getterName = StringDecoder.decodeBytesKeyA(new byte[0], 457747168, 1732707845);
            getterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
            getterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = String.class;
            this.promptText = (String)intentClass.getMethod(getterName, getterTypes).invoke(intent, extraKey);
            extraKey = StringDecoder.decodeBytesKeyC(-771393799, 97506326, new byte[0]);
            this.dialogMessage = (String)intent.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], 457747168, 1732707845), String.class).invoke(intent, extraKey);
            extraKey = StringDecoder.decodeBytesKeyB(251202870, new byte[0], 2000390592);
            // Read with 4 as the default, so a missing extra gives four slots. Zero leaves no slot
            // for the validate call in startKeypad, and a negative value makes the PinSlot array
            // creation throw.
            this.pinLength = (Integer)intent.getClass().getMethod(StringDecoder.decodeBytesKeyU(new byte[0], -1955643913, 437301789, 914991268, 430091605), String.class, Integer.TYPE).invoke(intent, extraKey, 4);
            String prompt = this.promptText;
            // The outer branch needs the test to be false for promptText, the inner one also false
            // for dialogMessage. Both paths then load custom_num_key and call setupViews with
            // pageTitle and pinLength.
            if (!(Boolean)Class.forName(StringDecoder.decodeBytesKeyG(1679226103, -917663553, 1953011431, new byte[0])).getMethod(StringDecoder.decodeBytesKeyE(792287020, new byte[0], -1229069389, -1815308113), CharSequence.class).invoke(null, prompt)) {
                String message = this.dialogMessage;
                if (!(Boolean)Class.forName(StringDecoder.decodeBytesKeyG(1679226103, -917663553, 1953011431, new byte[0])).getMethod(StringDecoder.decodeBytesKeyE(792287020, new byte[0], -1229069389, -1815308113), CharSequence.class).invoke(null, message)) {
                    this.hintText = StringDecoder.decodeBytesKeyY(1635005964, 488194507, 1056548098, -95646387, new byte[0]);
                    this.setContentView(R.layout.custom_num_key);
                    this.setupViews(this.pageTitle, this.pinLength);
                    return;
                }
            }

            this.hintText = StringDecoder.decodeBytesKeyB(-1592733822, new byte[0], 1658651337);
            this.setContentView(R.layout.custom_num_key);
            this.setupViews(this.pageTitle, this.pinLength);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * After the superclass teardown, a live filter receives a reflected one-int call with 8, whose
     * Boolean result is ignored, and then a no-argument call. Both keypad fields are then cleared,
     * so this activity holds no filter or listener afterwards.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            if (this.secureFilter != null) {
                NFilter filter = this.secureFilter;
                Class filterClass = filter.getClass();
                String methodName = StringDecoder.decodeBytesKeyY(-968298415, -1475494847, -1793283592, 1340109628, new byte[0]);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = Integer.TYPE;
                Method method = filterClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0] = 8;
                ((Boolean)method.invoke(filter, args)).booleanValue();
                filter = this.secureFilter;
                filter.getClass().getMethod(StringDecoder.decodeBytesKeyW(-2038944264, 2105159856, new byte[0], -2000918478, 519456457), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) > 1 ? 1 : 0]).invoke(filter, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -297127321, -294390346, -1770066294)) <= 1 ? 0 : 1]);
            }

            this.clickListener = null;
            this.secureFilter = null;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as an unchecked type at each call site, so checked
        // reflection exceptions leave methods that do not declare them. The RuntimeException
        // return type only lets callers write throw rethrow(...); nothing is ever returned.
        throw (T) thrown;
    }

    /**
     * One digit position: an inflated view_numkey holding an EditText and an ImageView, added to
     * the given layout on construction. Its methods apply one reflected int method to the text and
     * the icon in turn, and choose the icon drawable from the text.
     */
    public static class PinSlot {
        private View rootView;
        private EditText editText;
        private ImageView pinIcon;

        public PinSlot(Context context, LinearLayout parent) {
            // Inflating with a null root ignores the item root's layout attributes; addView then
            // gives it default parameters from the parent.
            this.rootView = LayoutInflater.from(context).inflate(R.layout.view_numkey, null);
            this.editText = (EditText)this.rootView.findViewById(R.id.etText);
            this.pinIcon = (ImageView)this.rootView.findViewById(R.id.ivImage);
            // Each construction appends to parent, so on-screen slot order is the creation order
            // in setupViews.
            parent.addView(this.rootView);
        }

        /**
         * The EditText gets 4 or 5 (a decoded choice) and the icon gets 0, through the same
         * reflected method name. Between those calls, the EditText's Editable goes to a static
         * CharSequence test: true selects ico_pin_off, false selects ico_pin_on.
         */
        public void updateIcon() {
            try {
                EditText edit = this.editText;
                int visibility = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1603353602, -1696848577, 1041929966, new byte[0])) <= 5 ? 4 : 5;
                Class editClass = edit.getClass();
                String methodName = StringDecoder.decodeBytesKeyW(-1599194551, 353519875, new byte[0], -169581877, -1231177680);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1949223113, 1869631974, -1639336108)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0] = Integer.TYPE;
                Method method = editClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1949223113, 1869631974, -1639336108)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0] = visibility;
                method.invoke(edit, args);
                edit = this.editText;
                // The text is fetched with a reflected no-argument call and cast to Editable; any
                // other result type throws ClassCastException.
                Editable text = (Editable)edit.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1119172330, -1142316873, new byte[0], -1171660527), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0]).invoke(edit, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0]);
                Class<?> utilClass = Class.forName(StringDecoder.decodeBytesKeyB(743923888, new byte[0], 68000561));
                String checkName = StringDecoder.decodeBytesKeyE(1314257838, new byte[0], -517051839, -1264813832);
                Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1949223113, 1869631974, -1639336108)) > 0 ? 1 : 0];
                checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0] = CharSequence.class;
                Method check = utilClass.getMethod(checkName, checkTypes);
                Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1949223113, 1869631974, -1639336108)) > 0 ? 1 : 0];
                checkArgs[0] = text;
                if ((Boolean)check.invoke(null, checkArgs)) {
                    ImageView icon = this.pinIcon;
                    icon.getClass().getMethod(StringDecoder.decodeBytesKeyX(-2065862153, -1816152439, -955234459, new byte[0], -803894025), Integer.TYPE).invoke(icon, R.drawable.ico_pin_off);
                } else {
                    ImageView icon = this.pinIcon;
                    icon.getClass().getMethod(StringDecoder.decodeBytesKeyX(-2065862153, -1816152439, -955234459, new byte[0], -803894025), Integer.TYPE).invoke(icon, R.drawable.ico_pin_on);
                }

                ImageView icon = this.pinIcon;
                icon.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1599194551, 353519875, new byte[0], -169581877, -1231177680), Integer.TYPE).invoke(icon, 0);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * Calls a reflected no-argument Boolean method on the EditText and discards the result.
         * startKeypad calls it on a single slot before building the filter.
         */
        public void validate() {
            try {
                EditText edit = this.editText;
                ((Boolean)edit.getClass().getMethod(StringDecoder.decodeBytesKeyV(-1290914289, new byte[0], -1413243099, -2056314135, -798338642), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0]).invoke(edit, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) <= 1 ? 0 : 1])).booleanValue();
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * Stores the given string in the EditText. It then applies the shared int method to the
         * icon with 4 or 3 and to the EditText with 1 or 0, each a decoded choice. onNFilterClick
         * passes the same decoded string every time, not the pressed key, and then queues
         * refreshSlots, which runs updateIcon on the slots.
         */
        public void setDigit(String digit) {
            try {
                EditText edit = this.editText;
                Class editClass = edit.getClass();
                String methodName = StringDecoder.decodeBytesKeyC(-700294303, 632320683, new byte[0]);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1949223113, 1869631974, -1639336108)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0] = CharSequence.class;
                Method method = editClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1949223113, 1869631974, -1639336108)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0] = digit;
                method.invoke(edit, args);
                ImageView icon = this.pinIcon;
                int iconVisibility = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1603353602, -1696848577, 1041929966, new byte[0])) > 3 ? 4 : 3;
                Class iconClass = icon.getClass();
                methodName = StringDecoder.decodeBytesKeyW(-1599194551, 353519875, new byte[0], -169581877, -1231177680);
                paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1949223113, 1869631974, -1639336108)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0] = Integer.TYPE;
                method = iconClass.getMethod(methodName, paramTypes);
                args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1949223113, 1869631974, -1639336108)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0] = iconVisibility;
                method.invoke(icon, args);
                edit = this.editText;
                int editVisibility = Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0;
                edit.getClass().getMethod(StringDecoder.decodeBytesKeyW(-1599194551, 353519875, new byte[0], -169581877, -1231177680), Integer.TYPE).invoke(edit, editVisibility);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        /**
         * Writes a decoded string into the EditText and then runs updateIcon, so the icon drawable
         * follows the new text.
         */
        public void clearText() {
            try {
                EditText edit = this.editText;
                String emptyText = StringDecoder.decodeBytesKeyX(518708813, 952901407, -888810547, new byte[0], -379428266);
                Class editClass = edit.getClass();
                String methodName = StringDecoder.decodeBytesKeyC(-700294303, 632320683, new byte[0]);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1949223113, 1869631974, -1639336108)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0] = CharSequence.class;
                Method method = editClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1949223113, 1869631974, -1639336108)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyF(461222024, 1882438310, new byte[0], -372567261)) > 1 ? 1 : 0] = emptyText;
                method.invoke(edit, args);
                this.updateIcon();
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }

    /**
     * Receives every key event from the filter registered in startKeypad and drives the slots and
     * the final decision. Its constructor is private, so only code inside CustomNumkey can create
     * it.
     */
    public class KeypadClickListener implements NFilterOnClickListener {
        private KeypadClickListener() {
        }

        /**
         * Reads inputText, resultValue and countValue from the event, and does nothing unless the
         * last two are non-null. A zero length with null inputText clears every slot. A positive
         * length picks a slot, fills it and, on the last slot, decides between finishing, a second
         * pass or the mismatch dialog. A length that places currentIndex past the last slot
         * changes nothing.
         */
        @Override
        public void onNFilterClick(NFilterTO transferObject) {
            try {
                String inputText = (String)transferObject.getClass().getMethod(StringDecoder.decodeBytesKeyY(-1673148332, 496155688, 1430557387, -1108657967, new byte[0]), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1620102604, new byte[0], -263487305)) > 1 ? 1 : 0]).invoke(transferObject, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1620102604, new byte[0], -263487305)) > 1 ? 1 : 0]);
                String resultValue = (String)transferObject.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], 293528149, 1898907632), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1620102604, new byte[0], -263487305)) > 1 ? 1 : 0]).invoke(transferObject, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1620102604, new byte[0], -263487305)) > 1 ? 1 : 0]);
                String countValue = (String)transferObject.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -637592191, -1523581461, 277204228), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1620102604, new byte[0], -263487305)) > 1 ? 1 : 0]).invoke(transferObject, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1620102604, new byte[0], -263487305)) > 1 ? 1 : 0]);
                if (resultValue != null) {
                    if (countValue != null) {
                        // inputLength is derived from countValue through a reflected no-argument
                        // Integer method, and the same countValue is what becomes resultSign.
                        int inputLength = (Integer)countValue.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], 1373661211, -286491485), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(1620102604, new byte[0], -263487305)) > 1 ? 1 : 0]).invoke(countValue, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(1620102604, new byte[0], -263487305)) > 1 ? 1 : 0]);
                        if (inputText == null && inputLength == 0) {
                            CustomNumkey.this.clearSlots(CustomNumkey.this.digitSlots);
                        }

                        if (inputLength > 0) {
                            // The reported length minus 0 or 1 (a decoded choice) gives the slot,
                            // so the position depends only on this event, not on earlier ones.
                            CustomNumkey.this.currentIndex = inputLength - (Integer.parseInt(StringDecoder.decodeBytesKeyV(2116805011, new byte[0], -1712500068, -1920410875, -152777166)) > 0 ? 1 : 0);
                            // For slots before the last, the next slot is cleared, the previous
                            // one refreshed, the current one filled and refreshSlots scheduled.
                            // Clearing the next slot each time blanks the position after the new
                            // current one when the reported length shrinks.
                            if (CustomNumkey.this.currentIndex < CustomNumkey.this.digitSlots.length - (Integer.parseInt(StringDecoder.decodeBytesKeyV(2116805011, new byte[0], -1712500068, -1920410875, -152777166)) > 0 ? 1 : 0)) {
                                CustomNumkey.this.digitSlots[CustomNumkey.this.currentIndex + 1].clearText();
                                if (CustomNumkey.this.currentIndex > 0) {
                                    CustomNumkey.this.digitSlots[CustomNumkey.this.currentIndex - 1].updateIcon();
                                }

                                CustomNumkey.this.digitSlots[CustomNumkey.this.currentIndex].setDigit(StringDecoder.decodeBytesKeyF(-869994705, 1594901249, new byte[0], 517451616));
                                Handler slotHandler = CustomNumkey.this.handler;
                                Runnable refresh = CustomNumkey.this.refreshSlots;
                                // The handler receives refreshSlots twice: first through a
                                // one-Runnable reflected call, then through a (Runnable, long)
                                // call with 0L whose Boolean result is ignored. currentIndex then
                                // moves past the slot just filled.
                                slotHandler.getClass().getMethod(StringDecoder.decodeBytesKeyE(-735071669, new byte[0], -740600817, -1767246065), Runnable.class).invoke(slotHandler, refresh);
                                slotHandler = CustomNumkey.this.handler;
                                refresh = CustomNumkey.this.refreshSlots;
                                ((Boolean)slotHandler.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], 85885992, 159959448), Runnable.class, Long.TYPE).invoke(slotHandler, refresh, 0L)).booleanValue();
                                CustomNumkey.this.currentIndex = CustomNumkey.this.currentIndex + (Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0);
                            } else if (CustomNumkey.this.currentIndex == CustomNumkey.this.digitSlots.length - 1) {
                                if (CustomNumkey.this.currentIndex > 0) {
                                    CustomNumkey.this.digitSlots[CustomNumkey.this.currentIndex - 1].updateIcon();
                                }

                                CustomNumkey.this.digitSlots[CustomNumkey.this.currentIndex].setDigit(StringDecoder.decodeBytesKeyF(-869994705, 1594901249, new byte[0], 517451616));
                                Handler slotHandler = CustomNumkey.this.handler;
                                Runnable refresh = CustomNumkey.this.refreshSlots;
                                slotHandler.getClass().getMethod(StringDecoder.decodeBytesKeyE(-735071669, new byte[0], -740600817, -1767246065), Runnable.class).invoke(slotHandler, refresh);
                                slotHandler = CustomNumkey.this.handler;
                                refresh = CustomNumkey.this.refreshSlots;
                                ((Boolean)slotHandler.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[0], 85885992, 159959448), Runnable.class, Long.TYPE).invoke(slotHandler, refresh, 0L)).booleanValue();
                                CustomNumkey.this.currentIndex = CustomNumkey.this.currentIndex + (Integer.parseInt(StringDecoder.decodeBytesKeyE(1829993381, new byte[0], -1811480214, -844751649)) > 0 ? 1 : 0);
                                if (inputLength == CustomNumkey.this.digitSlots.length) {
                                    CustomNumkey.this.resultData = resultValue;
                                    CustomNumkey.this.resultSign = countValue;
                                }

                                // If hintText equals the decoded value it is compared with, the
                                // code falls straight through to finishWithResult; otherwise the
                                // entry needs confirmation.
                                String currentHint = CustomNumkey.this.hintText;
                                String singleHint = StringDecoder.decodeBytesKeyU(new byte[0], -765277721, -561711762, -261119084, 1782828334);
                                if (!(Boolean)Class.forName(StringDecoder.decodeBytesKeyV(-1749710033, new byte[0], 1568191859, 727879611, 1136070157)).getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -2134393024, 1627905136, -2138073847), CharSequence.class, CharSequence.class).invoke(null, currentHint, singleHint)) {
                                    String previousInput = CustomNumkey.this.lastInput;
                                    // A true test on lastInput means no first entry is stored yet.
                                    // This entry's inputText is kept and the screen is rebuilt,
                                    // titled with promptText, for the second entry.
                                    if ((Boolean)Class.forName(StringDecoder.decodeBytesKeyV(-1749710033, new byte[0], 1568191859, 727879611, 1136070157)).getMethod(StringDecoder.decodeBytesKeyW(-1787136764, 420287670, new byte[0], -1437886336, -1492712947), CharSequence.class).invoke(null, previousInput)) {
                                        CustomNumkey.this.lastInput = inputText;
                                        CustomNumkey.this.setupViews(CustomNumkey.this.promptText, CustomNumkey.this.pinLength);
                                        return;
                                    }

                                    String storedInput = CustomNumkey.this.lastInput;
                                    // If the second inputText differs from lastInput, a two-button
                                    // dialog with dialogMessage opens and the method returns
                                    // without finishing. If they match, the code falls through to
                                    // finishWithResult.
                                    if (!(Boolean)Class.forName(StringDecoder.decodeBytesKeyV(-1749710033, new byte[0], 1568191859, 727879611, 1136070157)).getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -2134393024, 1627905136, -2138073847), CharSequence.class, CharSequence.class).invoke(null, inputText, storedInput)) {
                                        CustomNumkey.this.showDialogWithButtons(null, CustomNumkey.this.dialogMessage, StringDecoder.decodeBytesKeyE(254127501, new byte[0], -1054789161, -668336944), StringDecoder.decodeBytesKeyG(-164901985, -1206364925, 488332618, new byte[0]), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    // First button: runs a no-argument method on the
                                                    // dialog and ends the activity with null data and
                                                    // sign.
                                                    Class dialogClass = dialog.getClass();
                                                    String methodName = StringDecoder.decodeBytesKeyY(334639905, -168998044, 1612243025, -1633342155, new byte[0]);
                                                    Class[] noTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 2106225843, -473835073)) <= 1 ? 0 : 1];
                                                    Method method = dialogClass.getMethod(methodName, noTypes);
                                                    Object[] noArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], 2106225843, -473835073)) <= 1 ? 0 : 1];
                                                    method.invoke(dialog, noArgs);
                                                    CustomNumkey.this.finishWithResult((String)null, (String)null);
                                                } catch (Throwable throwable) {
                                                    throw rethrow(throwable);
                                                }
                                            }
                                        }, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                try {
                                                    // Second button: runs a no-argument method on the
                                                    // dialog, replaces lastInput with a decoded value
                                                    // and rebuilds the first pass with pageTitle, so
                                                    // entry starts over.
                                                    Class dialogClass = dialog.getClass();
                                                    String methodName = StringDecoder.decodeBytesKeyV(1508433043, new byte[0], -307732119, 669284380, -60073768);
                                                    Class[] noTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1861963961, 1350229271, -121732241)) <= 1 ? 0 : 1];
                                                    Method method = dialogClass.getMethod(methodName, noTypes);
                                                    Object[] noArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1861963961, 1350229271, -121732241)) <= 1 ? 0 : 1];
                                                    method.invoke(dialog, noArgs);
                                                    CustomNumkey.this.lastInput = StringDecoder.decodeBytesKeyE(-411108515, new byte[0], 536065630, 1479181669);
                                                    CustomNumkey.this.setupViews(CustomNumkey.this.pageTitle, CustomNumkey.this.pinLength);
                                                } catch (Throwable throwable) {
                                                    throw rethrow(throwable);
                                                }
                                            }
                                        });
                                        return;
                                    }
                                }

                                // Reached in single-entry mode or after a confirmed match. It
                                // returns whatever the full-length event stored, or null if no
                                // event reached full length.
                                CustomNumkey.this.finishWithResult(CustomNumkey.this.resultData, CustomNumkey.this.resultSign);
                            }
                        }

                    }
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }
    }
}
