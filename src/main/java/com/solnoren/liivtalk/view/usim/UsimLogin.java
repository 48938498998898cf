/*
 * Runs a multi-page numeric password entry screen. The category and maxLength extras from the
 * launching intent decide how many pager pages exist, and each entry step gets its own NFilter
 * keypad whose clicks arrive in KeypadClickListener. That listener fills the current page's digit
 * slots and records per-step strings and counts. When a page is full it either hands
 * verifyRunnable to the shared handler to move on or calls passwordListener.onOk, which leads to
 * startVerification and responseHandler. The paths that report back build one Intent carrying
 * userCredential, a success flag and a JSON data string, call setResult with -1 and finish.
 */
package com.solnoren.liivtalk.view.usim;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.view.login.CertLoginViewPager;
import com.melvivio.nfilter.NFilter;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.TabPagerAdapter;
import unnamed.LogHelper;
import unnamed.WebBridgeHelper;
import unnamed.ApiConstants;
import unnamed.UsimPasswordFragment;
import unnamed.StringDecoder;
import unnamed.PermissionHelper;
import unnamed.ResponseHandler2;
import unnamed.BridgeParam;
import unnamed.AppUtil;
import unnamed.WebActionHandler;
import unnamed.CommandListener;
import unnamed.BaseFragment;
import unnamed.RequestBuilder;
import unnamed.ResponseListener;

/**
 * Holds the pager, up to three keypad instances and their per-step state. initSecureKeypad,
 * switchToSecondStep and switchToThirdStep each tear down the keypads they replace before building
 * a fresh one, and onDestroy tears down whichever keypads are still set.
 */
public class UsimLogin extends CommonActivity {
    /**
     * Custom pager; verifyRunnable, refreshRunnable, the step builders and the keypad listener all
     * read its current item to pick the page whose fragment and digit slots they touch.
     */
    CertLoginViewPager viewPager;
    /**
     * Null until initPager runs; the methods that fetch a page fragment through it return early
     * while it is null.
     */
    TabPagerAdapter pagerAdapter;
    private ImageButton leftButton;
    TextView rightButton;
    private View progressLayout;
    ImageView progressOne;
    ImageView progressTwo;
    ImageView progressThree;
    /**
     * Created in onCreate, where commandListener is attached to it.
     */
    RequestBuilder requestBuilder;
    /**
     * Created in onCreate; startVerification initializes it with responseListener, returnResult
     * and completeLogin close its channel, and onDestroy disconnects it.
     */
    ResponseHandler2 responseHandler;
    /**
     * Read once from the launching intent in onCreate and put, under the same decoded key, into
     * each result Intent built by returnResult, onResetConfirmed and finishWithPrivacyResult.
     */
    private String userCredential;
    private final String tag = StringDecoder.decode(1975151938, 1971641585, new byte[]{});
    private final int stepOne;
    private final int stepTwo;
    private final int stepThree;
    /**
     * One digit cursor per pager page, indexed by viewPager.getCurrentItem(); with three slots the
     * keypad listener needs the current page index to stay below 3.
     */
    private final int[] currentIndex;
    /**
     * Active keypad step: the keypad listener writes into the value1, value2 or value3 group only
     * when this is 1, 2 or 3; onDestroy sets it back to 0.
     */
    private int currentStep;
    private NFilter filterOne;
    private NFilter filterTwo;
    private NFilter filterThree;
    private KeypadClickListener listenerOne;
    private KeypadClickListener listenerTwo;
    private KeypadClickListener listenerThree;
    /**
     * Per-step groups: valueN gets the clear text only once a page is full, lastValueN and
     * lastCheckN get the latest npPassword and npMD5 strings, and countN the digit count last
     * reported for that step.
     */
    private String value1;
    String lastValue1;
    private String lastCheck1;
    private String value2;
    String lastValue2;
    private String lastCheck2;
    private String value3;
    String lastValue3;
    private String lastCheck3;
    private int count1;
    private int count2;
    private int count3;
    /**
     * Set by startVerification just before responseHandler is initialized.
     */
    boolean checkPending;
    /**
     * Starts true and is replaced in onCreate by comparing the package name with a decoded string;
     * onResetConfirmed returns a result only while it is true and otherwise shows a message.
     */
    boolean resetEnabled;
    /**
     * While true, onNFilterClick returns at once, so key events arriving while a filled page waits
     * for verifyRunnable are dropped; the keypad listener sets it and verifyRunnable recomputes
     * it.
     */
    private boolean inputLocked;
    /**
     * Runs on the handler after a page fills in categories that move to another page; the keypad
     * listener passes it to the handler's single-Runnable method and then to its (Runnable, long)
     * method with 500L.
     */
    private final Runnable verifyRunnable;
    /**
     * Redraws the current page's slots; the keypad listener passes it to the handler with 0L once
     * the last slot has been set.
     */
    private final Runnable refreshRunnable;
    private final UsimPasswordFragment.PasswordListener passwordListener;
    /**
     * Default 6, replaced by the intent extra in onCreate; passed to the adapter and each keypad
     * configuration, used as refreshRunnable's bound, and as the completion threshold for
     * categories other than 1, 3 and 4.
     */
    private int maxLength;
    /**
     * Read from the intent in onCreate; it picks pageCount in initPager, whether the reset button
     * shows, and how a full page is handled in the keypad listener.
     */
    int category;
    private ResponseListener responseListener;
    private CommandListener commandListener;
    /**
     * Built with no Looper argument, so it runs posted work on the looper of the thread that
     * constructs the activity.
     */
    private final Handler handler;
    boolean initialRequestSent;

    /**
     * Only sets fields; views, adapter and keypads do not exist yet and come from onCreate and
     * initPager.
     */
    public UsimLogin() {
        stepOne = 1;
        stepTwo = 2;
        stepThree = 3;
        currentIndex = new int[3];
        currentStep = 0;
        filterOne = null;
        filterTwo = null;
        filterThree = null;
        listenerOne = null;
        listenerTwo = null;
        listenerThree = null;
        value1 = null;
        lastValue1 = null;
        lastCheck1 = null;
        value2 = null;
        lastValue2 = null;
        lastCheck2 = null;
        value3 = null;
        lastValue3 = null;
        lastCheck3 = null;
        count1 = 0;
        count2 = 0;
        count3 = 0;
        checkPending = false;
        resetEnabled = true;
        inputLocked = false;
        verifyRunnable = new Runnable() {
            @Override
            public void run() {
                UsimLogin activity = UsimLogin.this;
                int step = 1;
                // Recomputes inputLocked from a decoded comparison before any page change, so the
                // lock set by the keypad listener is decided here again on every run.
                activity.inputLocked = Integer.parseInt(StringDecoder.decode(-929542520, new byte[]{}, -489217445,
                        -453734734, -211061932)) > 1;
                // When category equals either value picked by decoded comparisons (1 or 0, and 4
                // or 3) and the pager's child count equals the first of them, the adapter page
                // count grows by that value so a next page exists to move to.
                if ((UsimLogin.this.category == (Integer.parseInt(StringDecoder.decode(-1422365311, 604192132,
                        -806072003, new byte[]{}, -443937560)) > 0 ? 1 : 0) || UsimLogin.this.category
                        == (Integer.parseInt(StringDecoder.decode(555178571, new byte[]{}, -1954609256)) > 3 ? 4 : 3))
                        && UsimLogin.this.viewPager.getChildCount() == (Integer.parseInt(StringDecoder.decode(-1422365311,
                        604192132, -806072003, new byte[]{}, -443937560)) > 0 ? 1 : 0)) {
                    UsimLogin.this.pagerAdapter.setPageCount(UsimLogin.this.viewPager.getChildCount()
                            + (Integer.parseInt(StringDecoder.decode(-1422365311, 604192132, -806072003, new byte[]{},
                            -443937560)) > 0 ? 1 : 0));
                    // The adapter has to be told about the new count, or the pager keeps its old
                    // set of pages and the advance below finds no next child.
                    UsimLogin.this.pagerAdapter.notifyDataSetChanged();
                }
                // Same growth for the category picked as 3 or 2, applied while the pager has fewer
                // children than that value.
                if (UsimLogin.this.category == (Integer.parseInt(StringDecoder.decode(672958899, 1651401349,
                        1261939462, new byte[]{}, -2026733326)) > 2 ? 3 : 2) && UsimLogin.this.viewPager.getChildCount()
                        < (Integer.parseInt(StringDecoder.decode(672958899, 1651401349, 1261939462, new byte[]{},
                        -2026733326)) > 2 ? 3 : 2)) {
                    UsimLogin.this.pagerAdapter.setPageCount(UsimLogin.this.viewPager.getChildCount()
                            + (Integer.parseInt(StringDecoder.decode(-1422365311, 604192132, -806072003, new byte[]{},
                            -443937560)) > 0 ? 1 : 0));
                    UsimLogin.this.pagerAdapter.notifyDataSetChanged();
                }
                // Advances only when a child after the current item exists; for example, if the
                // decoded step is 1, two children with item 0 move to item 1, while at item 1
                // nothing moves.
                if (UsimLogin.this.viewPager.getChildCount() > UsimLogin.this.viewPager.getCurrentItem()
                        + (Integer.parseInt(StringDecoder.decode(-1422365311, 604192132, -806072003, new byte[]{},
                        -443937560)) > 0 ? 1 : 0)) {
                    // Sets the pager's scroll duration factor to 5.0 before moving, the same
                    // factor initPager sets.
                    UsimLogin.this.viewPager.setScrollDurationFactor(5.0);
                    UsimLogin.this.viewPager.setCurrentItem(UsimLogin.this.viewPager.getCurrentItem()
                            + (Integer.parseInt(StringDecoder.decode(-1422365311, 604192132, -806072003, new byte[]{},
                            -443937560)) <= 0 ? 0 : step));
                }
            }
        };
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                // The fragment is fetched when the handler runs this, so it acts on whichever page
                // is current at that moment, not the page that was current when it was posted.
                UsimCustomNumkey.DigitSlot[] keys = ((UsimPasswordFragment) UsimLogin.this.pagerAdapter
                        .getFragmentAt(UsimLogin.this.viewPager.getCurrentItem())).getKeypads();
                int i = 1;
                // Start slot is 1 or 0 by decoded comparison, the same rule clearSlots uses.
                if (Integer.parseInt(StringDecoder.decode(new byte[]{}, 548441292, 1539255489, -1924531578)) <= 1) {
                    i = 0;
                }
                // Bound is maxLength rather than keys.length, so the page must have at least
                // maxLength slots; with start 0 and maxLength 6, slots 0 through 5 are refreshed.
                for (; i < UsimLogin.this.maxLength; i++) {
                    keys[i].refreshDisplay();
                }
            }
        };
        // Callbacks handed to TabPagerAdapter in initPager: OK starts verification, cancel
        // finishes without setting a result here, and the privacy action returns a TERTIARY result
        // through finishWithPrivacyResult.
        passwordListener = new UsimPasswordFragment.PasswordListener() {
            @Override
            public void onOk() {
                UsimLogin.this.startVerification();
            }

            @Override
            public void onCancel() {
                UsimLogin.this.finish();
            }

            @Override
            public void onPrivacyClick() {
                UsimLogin.this.finishWithPrivacyResult();
            }
        };
        maxLength = 6;
        category = 0;
        responseListener = new UsimLoginResponseListener(this);
        commandListener = new UsimLoginCommandListener(this);
        // One listener per keypad step, each attached when its step's keypad is built; all three
        // are the same inner class and share this activity's state.
        listenerOne = new KeypadClickListener();
        listenerTwo = new KeypadClickListener();
        listenerThree = new KeypadClickListener();
        handler = new Handler();
    }

    /**
     * Rebuilds step one: any of the three existing keypads is hidden and released by two reflected
     * calls each, a fresh filterOne is created, configured, wired to listenerOne and shown, and
     * the current page's digit slots are cleared. Called from initPager and resetToFirstPage.
     */
    final void initSecureKeypad() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // currentStep becomes 1 or 0 by decoded comparison; the keypad listener stores values only
        // when it is 1, 2 or 3.
        currentStep = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0;
        currentStep = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0;
        NFilter filterOne = this.filterOne;
        if (filterOne != null) {
            // Teardown for a live keypad: a reflected single-int method is called with 8, then a
            // reflected no-argument method; the step switches and onDestroy use the same pair.
            Class filterClass = filterOne.getClass();
            String methodName = StringDecoder.decode(-1457582, -1704073310, 2043595167, new byte[]{});
            // Array lengths and slot indices come from decoded comparisons; getMethod and invoke
            // need the length to match the target method's parameter count and every slot to be
            // filled.
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = int.class;
            Method method = filterClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = 8;
            ((Boolean) method.invoke(filterOne, args)).booleanValue();
            NFilter currentFilter = this.filterOne;
            currentFilter.getClass()
                    .getMethod(StringDecoder.decode(196704898, -1128452396, new byte[]{}, -1316733718),
                            new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                    -917417393)) > 1 ? 1 : 0])
                    .invoke(currentFilter,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                    -917417393)) > 1 ? 1 : 0]);
        }
        NFilter filterTwo = this.filterTwo;
        if (filterTwo != null) {
            Class filterClass = filterTwo.getClass();
            String methodName = StringDecoder.decode(-1457582, -1704073310, 2043595167, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = int.class;
            ((Boolean) filterClass.getMethod(methodName, paramTypes).invoke(filterTwo, 8)).booleanValue();
            NFilter currentFilter = this.filterTwo;
            currentFilter.getClass()
                    .getMethod(StringDecoder.decode(196704898, -1128452396, new byte[]{}, -1316733718))
                    .invoke(currentFilter);
        }
        NFilter filterThree = this.filterThree;
        if (filterThree != null) {
            ((Boolean) filterThree.getClass()
                    .getMethod(StringDecoder.decode(-1457582, -1704073310, 2043595167, new byte[]{}), int.class)
                    .invoke(filterThree, 8)).booleanValue();
            NFilter currentFilter = this.filterThree;
            currentFilter.getClass()
                    .getMethod(StringDecoder.decode(196704898, -1128452396, new byte[]{}, -1316733718))
                    .invoke(currentFilter);
        }
        // filterOne is replaced outright after its teardown above, and count1 restarts at 0 so
        // counts from the old keypad are not carried over.
        this.filterOne = null;
        count1 = 0;
        // Constructed with this activity, then given a reflected no-argument call before
        // configureFirstFilter sets its key, flags and maxLength.
        this.filterOne = new NFilter(this);
        NFilter newFilter = this.filterOne;
        newFilter.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, 690865175, 1486636584, -1807729281, 1776354062))
                .invoke(newFilter);
        configureFirstFilter();
        NFilter configuredFilter = this.filterOne;
        KeypadClickListener listenerOne = this.listenerOne;
        // Routes this keypad's events to listenerOne, that is, to
        // KeypadClickListener.onNFilterClick.
        configuredFilter.getClass()
                .getMethod(StringDecoder.decode(-109090212, -1695602181, new byte[]{}, -1900537074),
                        NFilterOnClickListener.class)
                .invoke(configuredFilter, listenerOne);
        LogHelper.logWarnWithTag(StringDecoder.decode(1975151938, 1971641585, new byte[]{}),
                StringDecoder.decode(33193410, 1091201410, new byte[]{}));
        // The keypad is shown only after it has been configured and wired.
        applyFirstFilter();
        TabPagerAdapter pagerAdapter = this.pagerAdapter;
        // Before initPager has built the adapter there is no page to clear, so the method ends
        // here with the new keypad already shown.
        if (pagerAdapter == null) {
            return;
        }
        UsimPasswordFragment pwFragment = (UsimPasswordFragment) pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
        if (pwFragment == null) {
            return;
        }
        UsimCustomNumkey.DigitSlot[] keys = pwFragment.getKeypads();
        if (keys != null) {
            // Clears the current page's slots so digits from an earlier attempt are not left
            // displayed beside the new keypad.
            clearSlots(keys);
        }
    }

    // Shows (false) or hides (true) the view looked up by resource name.
    private void setBottomVisibility(boolean hide) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Resources resources = getResources();
        // The view id is found by reflection: a Resources method with three String parameters gets
        // the decoded name, the decoded type and this package's name and returns the Integer
        // passed to findViewById.
        String resourceName = StringDecoder.decode(new byte[]{}, 451260525, 789390247, 1150461355, -1550517925);
        String resourceType = StringDecoder.decode(new byte[]{}, -983388921, 1863518402, -317090139, 1418909847);
        String packageName = getPackageName();
        Class resourcesClass = resources.getClass();
        String methodName = StringDecoder.decode(1333115166, 1292697969, new byte[]{}, -2051110079, 1740668506);
        // Three-slot arrays, with length and indices from decoded comparisons, hold the parameter
        // types and the matching arguments in the same order.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1754341331, 1281241763,
                1018456609, -1985636925)) > 4 ? 4 : 3];
        paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0]
                = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886, new byte[]{}, -714607431,
                -399846350)) > 1 ? 2 : 1] = String.class;
        Method method = resourcesClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1754341331, 1281241763,
                1018456609, -1985636925)) > 4 ? 4 : 3];
        args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1 ? 1 : 0]
                = resourceName;
        args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0]
                = resourceType;
        args[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886, new byte[]{}, -714607431,
                -399846350)) > 1 ? 2 : 1] = packageName;
        // The named view must exist in the current layout; findViewById returns null otherwise and
        // the reflected call below cannot run on it.
        View view = findViewById((Integer) method.invoke(resources, args));
        // Both branches call a reflected single-int method on the view, passing 8 when hide is
        // true and 0 otherwise.
        if (hide) {
            Class viewClass = view.getClass();
            String visibilityMethod = StringDecoder.decode(330482979, new byte[]{}, 1244224862, -1533043108);
            Class[] visibilityTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            visibilityTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                    -917417393)) > 1 ? 1 : 0] = int.class;
            viewClass.getMethod(visibilityMethod, visibilityTypes).invoke(view, 8);
        } else {
            view.getClass()
                    .getMethod(StringDecoder.decode(330482979, new byte[]{}, 1244224862, -1533043108), int.class)
                    .invoke(view, 0);
        }
    }

    /**
     * Clears each slot from the start index (1 or 0 by decoded comparison) to the end; an empty
     * array does nothing. Shared by the step builders, resetToFirstPage and the keypad listener.
     */
    private void clearSlots(UsimCustomNumkey.DigitSlot[] keys) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        int length = keys.length;
        int i = 1;
        if (Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) <= 1) {
            i = 0;
        }
        for (; i < length; i++) {
            keys[i].clearDigit();
        }
    }

    /**
     * Builds the result Intent and finishes. Extras are the credential, the success flag and a
     * data string: data itself when it is non-null and a reflected Boolean check on it returns
     * false, otherwise JSON built from ApiEndpoint.PRIMARY. Called by submitPassword and
     * completeLogin.
     */
    final void returnResult(boolean success, String data) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        ResponseHandler2 responseHandler = this.responseHandler;
        // Null only if onCreate has not created it; when completeLogin is the caller, the channel
        // has already been closed once.
        if (responseHandler != null) {
            responseHandler.closeChannel();
        }
        Intent result = new Intent();
        String credentialKey = StringDecoder.decode(1897746172, 1612592370, new byte[]{});
        String credential = this.userCredential;
        Class intentClass = result.getClass();
        String methodName = StringDecoder.decode(-1562261266, new byte[]{}, -1998346229, 4783084);
        // Parameter types are two Strings (key and value), placed through decoded index
        // comparisons.
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886, new byte[]{},
                -714607431, -399846350)) > 1 ? 2 : 1];
        paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = String.class;
        paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0]
                = String.class;
        Method method = intentClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886, new byte[]{},
                -714607431, -399846350)) > 3 ? 3 : 2];
        args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1 ? 1 : 0]
                = credentialKey;
        args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0]
                = credential;
        Intent credentialResult = (Intent) method.invoke(result, args);
        // Second put pairs the decoded success key with a boolean, so its type array holds String
        // and then boolean.
        String successKey = StringDecoder.decode(1362411326, new byte[]{}, 1875102696, 1656818320);
        Class successIntentClass = result.getClass();
        String successMethodName = StringDecoder.decode(-1562261266, new byte[]{}, -1998346229, 4783084);
        Class[] successTypes = new Class[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886, new byte[]{},
                -714607431, -399846350)) > 3 ? 3 : 2];
        successTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = String.class;
        successTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0]
                = boolean.class;
        Method successMethod = successIntentClass.getMethod(successMethodName, successTypes);
        Object[] successArgs = new Object[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886,
                new byte[]{}, -714607431, -399846350)) <= 3 ? 2 : 3];
        successArgs[0] = successKey;
        successArgs[1] = success;
        Intent successResult = (Intent) successMethod.invoke(result, successArgs);
        Object dataResult;
        // data is sent as given only when it is non-null and the reflected no-argument Boolean
        // method on it returns false; otherwise the fallback JSON below is sent in its place.
        if (data != null && !(Boolean) data.getClass()
                .getMethod(StringDecoder.decode(30725903, 1753022716, -751220422, new byte[]{}))
                .invoke(data)) {
            String dataKey = StringDecoder.decode(1242041685, 1460583328, -692611015, new byte[]{}, 1999856077);
            dataResult = result.getClass()
                    .getMethod(StringDecoder.decode(-1562261266, new byte[]{}, -1998346229, 4783084), String.class,
                            String.class)
                    .invoke(result, dataKey, data);
        } else {
            String firstKey = StringDecoder.decode(-785992314, new byte[]{}, -526538766, -295384441, 1925678022);
            String code = ApiConstants.ApiEndpoint.PRIMARY.getCode();
            String secondKey = StringDecoder.decode(-1062461745, 786346783, new byte[]{}, 258765124, 1569699952);
            ApiConstants.ApiEndpoint endpoint = ApiConstants.ApiEndpoint.PRIMARY;
            // Fallback JSON has two pairs: the decoded first key with PRIMARY's code, and the
            // decoded second key with combinePair of a String from a reflected static
            // Object-parameter method (given PRIMARY) and a decoded string.
            JSONObject object = WebBridgeHelper.buildJsonTwoPairs(firstKey, code, secondKey,
                    WebBridgeHelper.combinePair((String) Class.forName(StringDecoder.decode(new byte[]{}, 1552961039,
                            327288645, -171711434))
                            .getMethod(StringDecoder.decode(new byte[]{}, 204093170, -1022137249, -1459494776),
                                    Object.class)
                            .invoke(null, endpoint),
                            StringDecoder.decode(new byte[]{}, -165003739, 1417986907, -753581618)));
            String dataKey = StringDecoder.decode(1242041685, 1460583328, -692611015, new byte[]{}, 1999856077);
            String json = (String) object.getClass()
                    .getMethod(StringDecoder.decode(993982078, -1764210223, new byte[]{}, 495411033))
                    .invoke(object);
            dataResult = result.getClass()
                    .getMethod(StringDecoder.decode(-1562261266, new byte[]{}, -1998346229, 4783084), String.class,
                            String.class)
                    .invoke(result, dataKey, json);
        }
        Intent finalResult = (Intent) dataResult;
        // -1 is Activity.RESULT_OK; the caller receives result carrying the extras put above.
        setResult(-1, result);
        finish();
    }

    /**
     * Builds a failure message from failCount and shows it in a bundle dialog. Detail text: below
     * 4 uses usim_password_fail2, exactly 4 usim_password_fail3, above 4 usim_password_fail4. From
     * 5 on the dialog also carries an action text and an extra pair and confirms through
     * LoginConfirmListener; below 5 it confirms through ResetLoginListener.
     */
    final void showPasswordFailDialog(int failCount, String title) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Format resource picked by comparing a decoded integer with a fixed threshold:
        // usim_password_fail2 when above it, usim_password_fail1 otherwise.
        String format = getString(Integer.parseInt(StringDecoder.decode(new byte[]{}, 2003159723, -173952692,
                116450592, 914672499)) > 2131756157 ? R.string.usim_password_fail2 : R.string.usim_password_fail1);
        Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        int argIndex = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0;
        // failCount is turned into a String by a reflected static int-parameter method on a class
        // loaded by name and becomes the single format argument.
        Class<?> loadedClass = Class.forName(StringDecoder.decode(new byte[]{}, 1552961039, 327288645, -171711434));
        String methodName = StringDecoder.decode(new byte[]{}, 204093170, -1022137249, -1459494776);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = int.class;
        Method method = loadedClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1 ? 1 : 0]
                = failCount;
        formatArgs[argIndex] = (String) method.invoke(null, args);
        // A reflected static (String, Object[]) method on the same loaded class fills the format
        // with that argument.
        Class<?> formatClass = Class.forName(StringDecoder.decode(new byte[]{}, 1552961039, 327288645, -171711434));
        String formatMethodName = StringDecoder.decode(new byte[]{}, -591023902, 1093133064);
        Class[] formatTypes = new Class[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886, new byte[]{},
                -714607431, -399846350)) > 1 ? 2 : 1];
        formatTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = String.class;
        formatTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0]
                = Object[].class;
        String formatted = (String) formatClass.getMethod(formatMethodName, formatTypes)
                .invoke(null, format, formatArgs);
        Object failMessage;
        // Each branch joins the formatted text, a decoded separator and one detail string. For
        // example failCount 2 ends with usim_password_fail2, 4 with usim_password_fail3 and 5 with
        // usim_password_fail4; zero or negative counts take this first branch.
        if (failCount < 4) {
            StringBuilder builder = new StringBuilder();
            StringBuilder withFormatted = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                    .invoke(builder, formatted);
            String separator = StringDecoder.decode(new byte[]{}, -1397307374, -1041905921, -105092469, 155471157);
            StringBuilder withSeparator = (StringBuilder) withFormatted.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                    .invoke(withFormatted, separator);
            String detail = getString(R.string.usim_password_fail2);
            StringBuilder withDetail = (StringBuilder) withSeparator.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                    .invoke(withSeparator, detail);
            failMessage = withDetail.getClass()
                    .getMethod(StringDecoder.decode(993982078, -1764210223, new byte[]{}, 495411033))
                    .invoke(withDetail);
        } else if (failCount == 4) {
            StringBuilder builder = new StringBuilder();
            StringBuilder withFormatted = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                    .invoke(builder, formatted);
            String separator = StringDecoder.decode(new byte[]{}, -1397307374, -1041905921, -105092469, 155471157);
            StringBuilder withSeparator = (StringBuilder) withFormatted.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                    .invoke(withFormatted, separator);
            String detail = getString(R.string.usim_password_fail3);
            StringBuilder withDetail = (StringBuilder) withSeparator.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                    .invoke(withSeparator, detail);
            failMessage = withDetail.getClass()
                    .getMethod(StringDecoder.decode(993982078, -1764210223, new byte[]{}, 495411033))
                    .invoke(withDetail);
        } else {
            StringBuilder builder = new StringBuilder();
            StringBuilder withFormatted = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                    .invoke(builder, formatted);
            String separator = StringDecoder.decode(new byte[]{}, -1397307374, -1041905921, -105092469, 155471157);
            StringBuilder withSeparator = (StringBuilder) withFormatted.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                    .invoke(withFormatted, separator);
            String detail = getString(R.string.usim_password_fail4);
            StringBuilder withDetail = (StringBuilder) withSeparator.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                    .invoke(withSeparator, detail);
            failMessage = withDetail.getClass()
                    .getMethod(StringDecoder.decode(993982078, -1764210223, new byte[]{}, 495411033))
                    .invoke(withDetail);
        }
        String failText = (String) failMessage;
        // The text from any branch is followed by usim_cs_data to form the final dialog message.
        StringBuilder builder = new StringBuilder();
        StringBuilder withFailText = (StringBuilder) builder.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                .invoke(builder, failText);
        String contactText = getString(R.string.usim_cs_data);
        StringBuilder withContact = (StringBuilder) withFailText.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                .invoke(withFailText, contactText);
        String message = (String) withContact.getClass()
                .getMethod(StringDecoder.decode(993982078, -1764210223, new byte[]{}, 495411033))
                .invoke(withContact);
        Bundle bundle;
        String buttonText;
        DialogInterface.OnClickListener listener;
        // From 5 failures the bundle gets title, message, usim_password_fail_action under a
        // decoded action key and one more decoded key and value, each through a reflected (String,
        // String) method on the bundle.
        if (failCount >= 5) {
            bundle = new Bundle();
            String titleKey = StringDecoder.decode(1470655627, -1764571030, new byte[]{});
            bundle.getClass()
                    .getMethod(StringDecoder.decode(-444748333, -231620220, 1442258597, new byte[]{}), String.class,
                            String.class)
                    .invoke(bundle, titleKey, title);
            String messageKey = StringDecoder.decode(new byte[]{}, -773343564, 1964465496, -1886875584, 1271845584);
            bundle.getClass()
                    .getMethod(StringDecoder.decode(-444748333, -231620220, 1442258597, new byte[]{}), String.class,
                            String.class)
                    .invoke(bundle, messageKey, message);
            String actionKey = StringDecoder.decode(1968197750, -1748703927, -2116542787, new byte[]{});
            String actionText = getString(R.string.usim_password_fail_action);
            bundle.getClass()
                    .getMethod(StringDecoder.decode(-444748333, -231620220, 1442258597, new byte[]{}), String.class,
                            String.class)
                    .invoke(bundle, actionKey, actionText);
            String extraKey = StringDecoder.decode(-1674892510, 253487896, -1197218760, new byte[]{});
            String extraValue = StringDecoder.decode(1050484104, 1344410840, -1617155964, new byte[]{}, -894752455);
            bundle.getClass()
                    .getMethod(StringDecoder.decode(-444748333, -231620220, 1442258597, new byte[]{}), String.class,
                            String.class)
                    .invoke(bundle, extraKey, extraValue);
            buttonText = getString(R.string.confirm);
            listener = new LoginConfirmListener(this);
        } else {
            // Fewer than 5 failures: only title and message go into the bundle, and confirming
            // runs ResetLoginListener.
            bundle = new Bundle();
            String titleKey = StringDecoder.decode(1470655627, -1764571030, new byte[]{});
            bundle.getClass()
                    .getMethod(StringDecoder.decode(-444748333, -231620220, 1442258597, new byte[]{}), String.class,
                            String.class)
                    .invoke(bundle, titleKey, title);
            String messageKey = StringDecoder.decode(new byte[]{}, -773343564, 1964465496, -1886875584, 1271845584);
            bundle.getClass()
                    .getMethod(StringDecoder.decode(-444748333, -231620220, 1442258597, new byte[]{}), String.class,
                            String.class)
                    .invoke(bundle, messageKey, message);
            buttonText = getString(R.string.confirm);
            listener = new ResetLoginListener(this);
        }
        // Both cases use the confirm string as button text; only the bundle contents and the
        // listener differ.
        showBundleErrorDialog(bundle, buttonText, listener);
    }

    /**
     * Returns a success result whose data is JSON with the PRIMARY code, a combined pair and the
     * password under a decoded key. Any exception here, including one raised inside returnResult,
     * is caught and only its message is logged, in which case this call does not finish the
     * activity.
     */
    final void submitPassword(String password) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        int zero = 0;
        String logTag;
        Object errorMessage;
        try {
            // The combined pair uses String.valueOf(PRIMARY), its toString, where returnResult's
            // fallback passes PRIMARY through a reflected static method instead.
            JSONObject requestData = WebBridgeHelper.buildJsonTwoPairs(
                    StringDecoder.decode(-785992314, new byte[]{}, -526538766, -295384441, 1925678022),
                    ApiConstants.ApiEndpoint.PRIMARY.getCode(),
                    StringDecoder.decode(-1062461745, 786346783, new byte[]{}, 258765124, 1569699952),
                    WebBridgeHelper.combinePair(String.valueOf(ApiConstants.ApiEndpoint.PRIMARY),
                            StringDecoder.decode(new byte[]{}, -165003739, 1417986907, -753581618)));
            requestData.put(StringDecoder.decode(-1192353722, 64021384, new byte[]{}), password);
            // Success flag comes from a decoded comparison.
            returnResult(Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0,
                    requestData.toString());
            return;
        } catch (JSONException e) {
            // Both catch blocks read the message by a reflected no-argument call on the exception
            // and log it under the decoded tag.
            logTag = StringDecoder.decode(1975151938, 1971641585, new byte[]{});
            errorMessage = e.getClass()
                    .getMethod(StringDecoder.decode(1952086784, -1205484872, -1182842245, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                    -917417393)) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829,
                            152086182, -917417393)) > 1 ? 1 : zero]);
        } catch (Exception e) {
            logTag = StringDecoder.decode(1975151938, 1971641585, new byte[]{});
            errorMessage = e.getClass()
                    .getMethod(StringDecoder.decode(1952086784, -1205484872, -1182842245, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                    -917417393)) > 1 ? 1 : 0])
                    .invoke(e, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829,
                            152086182, -917417393)) > 1 ? 1 : zero]);
        }
        LogHelper.logDebugWithTag(logTag, (String) errorMessage);
    }

    /**
     * Wraps a response code and data into two-pair JSON and returns it through returnResult after
     * hiding the progress bar. responseHandler is used without a null check, so onCreate must have
     * created it; returnResult then closes its channel again.
     */
    final void completeLogin(String code, String data) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        responseHandler.closeChannel();
        hideProgressBar();
        JSONObject responseData = WebBridgeHelper.buildJsonTwoPairs(
                StringDecoder.decode(-785992314, new byte[]{}, -526538766, -295384441, 1925678022), code,
                StringDecoder.decode(-1062461745, 786346783, new byte[]{}, 258765124, 1569699952), data);
        // Success flag is a decoded comparison, and the JSON text comes from a reflected
        // no-argument call whose type and argument arrays have length 0 or 1 by decoded
        // comparison.
        returnResult(Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1,
                (String) responseData.getClass()
                        .getMethod(StringDecoder.decode(993982078, -1764210223, new byte[]{}, 495411033),
                                new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                        -917417393)) > 1 ? 1 : 0])
                        .invoke(responseData,
                                new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                        -917417393)) <= 1 ? 0 : 1]));
    }

    /**
     * Moves entry to step two: currentStep becomes 2 or 1 by decoded comparison, keypads one and
     * two are torn down and nulled, the current page is cleared, the step-two fields reset, and a
     * fresh filterTwo is configured, wired to listenerTwo and shown. filterThree is left as it is.
     */
    final void switchToSecondStep() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        currentStep = Integer.parseInt(StringDecoder.decode(-975647067, -1042942886, new byte[]{}, -714607431,
                -399846350)) > 1 ? 2 : 1;
        NFilter filterOne = this.filterOne;
        if (filterOne != null) {
            Class filterClass = filterOne.getClass();
            String methodName = StringDecoder.decode(-1457582, -1704073310, 2043595167, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = int.class;
            Method method = filterClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = 8;
            ((Boolean) method.invoke(filterOne, args)).booleanValue();
            NFilter currentFilter = this.filterOne;
            currentFilter.getClass()
                    .getMethod(StringDecoder.decode(196704898, -1128452396, new byte[]{}, -1316733718),
                            new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                    -917417393)) > 1 ? 1 : 0])
                    .invoke(currentFilter,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                    -917417393)) > 1 ? 1 : 0]);
        }
        NFilter filterTwo = this.filterTwo;
        if (filterTwo != null) {
            Class filterClass = filterTwo.getClass();
            String methodName = StringDecoder.decode(-1457582, -1704073310, 2043595167, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = int.class;
            Method method = filterClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            args[0] = 8;
            ((Boolean) method.invoke(filterTwo, args)).booleanValue();
            NFilter currentFilter = this.filterTwo;
            currentFilter.getClass()
                    .getMethod(StringDecoder.decode(196704898, -1128452396, new byte[]{}, -1316733718))
                    .invoke(currentFilter);
        }
        this.filterOne = null;
        this.filterTwo = null;
        TabPagerAdapter pagerAdapter = this.pagerAdapter;
        // With no adapter or current fragment the method ends here, leaving filterOne and
        // filterTwo both null and no new keypad shown.
        if (pagerAdapter == null) {
            return;
        }
        UsimPasswordFragment pwFragment = (UsimPasswordFragment) pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
        if (pwFragment == null) {
            return;
        }
        UsimCustomNumkey.DigitSlot[] keys = pwFragment.getKeypads();
        if (keys != null) {
            clearSlots(keys);
        }
        // Step-two fields restart so the count and strings the listener stores describe only the
        // new keypad.
        value2 = null;
        lastValue2 = null;
        count2 = 0;
        this.filterTwo = new NFilter(this);
        NFilter newFilter = this.filterTwo;
        newFilter.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, 690865175, 1486636584, -1807729281, 1776354062))
                .invoke(newFilter);
        // Same order as initSecureKeypad: construct, reflected no-argument call, configure, attach
        // the listener, log, then show.
        configureSecondFilter();
        NFilter configuredFilter = this.filterTwo;
        KeypadClickListener listenerTwo = this.listenerTwo;
        configuredFilter.getClass()
                .getMethod(StringDecoder.decode(-109090212, -1695602181, new byte[]{}, -1900537074),
                        NFilterOnClickListener.class)
                .invoke(configuredFilter, listenerTwo);
        LogHelper.logWarnWithTag(StringDecoder.decode(1975151938, 1971641585, new byte[]{}),
                StringDecoder.decode(33193410, 1091201410, new byte[]{}));
        applySecondFilter();
    }

    /**
     * Moves entry to step three: currentStep becomes 4 or 3 by decoded comparison, all three
     * keypads are torn down and nulled, the current page's slots cleared, the step-three fields
     * reset, and a new filterThree is built, wired to listenerThree and shown.
     */
    final void switchToThirdStep() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        currentStep = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1754341331, 1281241763, 1018456609,
                -1985636925)) > 4 ? 4 : 3;
        NFilter filterOne = this.filterOne;
        if (filterOne != null) {
            Class filterClass = filterOne.getClass();
            String methodName = StringDecoder.decode(-1457582, -1704073310, 2043595167, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = int.class;
            Method method = filterClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = 8;
            ((Boolean) method.invoke(filterOne, args)).booleanValue();
            NFilter currentFilter = this.filterOne;
            currentFilter.getClass()
                    .getMethod(StringDecoder.decode(196704898, -1128452396, new byte[]{}, -1316733718),
                            new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                    -917417393)) > 1 ? 1 : 0])
                    .invoke(currentFilter,
                            new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                    -917417393)) > 1 ? 1 : 0]);
        }
        NFilter filterTwo = this.filterTwo;
        if (filterTwo != null) {
            Class filterClass = filterTwo.getClass();
            String methodName = StringDecoder.decode(-1457582, -1704073310, 2043595167, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = int.class;
            Method method = filterClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            args[0] = 8;
            ((Boolean) method.invoke(filterTwo, args)).booleanValue();
            NFilter currentFilter = this.filterTwo;
            currentFilter.getClass()
                    .getMethod(StringDecoder.decode(196704898, -1128452396, new byte[]{}, -1316733718))
                    .invoke(currentFilter);
        }
        NFilter filterThree = this.filterThree;
        if (filterThree != null) {
            ((Boolean) filterThree.getClass()
                    .getMethod(StringDecoder.decode(-1457582, -1704073310, 2043595167, new byte[]{}), int.class)
                    .invoke(filterThree, 8)).booleanValue();
            NFilter currentFilter = this.filterThree;
            currentFilter.getClass()
                    .getMethod(StringDecoder.decode(196704898, -1128452396, new byte[]{}, -1316733718))
                    .invoke(currentFilter);
        }
        this.filterOne = null;
        this.filterTwo = null;
        this.filterThree = null;
        TabPagerAdapter pagerAdapter = this.pagerAdapter;
        // Returns early with no new keypad when the adapter or current fragment is missing; all
        // three keypad fields are null at that point.
        if (pagerAdapter == null) {
            return;
        }
        UsimPasswordFragment pwFragment = (UsimPasswordFragment) pagerAdapter.getFragmentAt(viewPager.getCurrentItem());
        if (pwFragment == null) {
            return;
        }
        UsimCustomNumkey.DigitSlot[] keys = pwFragment.getKeypads();
        if (keys != null) {
            clearSlots(keys);
        }
        value3 = null;
        lastValue3 = null;
        count3 = 0;
        this.filterThree = new NFilter(this);
        NFilter newFilter = this.filterThree;
        newFilter.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, 690865175, 1486636584, -1807729281, 1776354062))
                .invoke(newFilter);
        configureThirdFilter();
        NFilter configuredFilter = this.filterThree;
        KeypadClickListener listenerThree = this.listenerThree;
        configuredFilter.getClass()
                .getMethod(StringDecoder.decode(-109090212, -1695602181, new byte[]{}, -1900537074),
                        NFilterOnClickListener.class)
                .invoke(configuredFilter, listenerThree);
        LogHelper.logWarnWithTag(StringDecoder.decode(1975151938, 1971641585, new byte[]{}),
                StringDecoder.decode(33193410, 1091201410, new byte[]{}));
        applyThirdFilter();
    }

    /**
     * Configures filterOne with four reflected calls: a String method given
     * getCommonApplication().getNFilterKey(), two boolean methods given flags from decoded
     * comparisons, and an int method given maxLength. filterOne must already be non-null.
     */
    private void configureFirstFilter() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        NFilter filter = this.filterOne;
        String keyValue = getCommonApplication().getNFilterKey();
        Class filterClass = filter.getClass();
        String methodName = StringDecoder.decode(1513018094, 1176265994, 1501077672, new byte[]{}, -206381396);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = String.class;
        Method method = filterClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1 ? 1 : 0]
                = keyValue;
        method.invoke(filter, args);
        NFilter secondFilter = this.filterOne;
        boolean firstFlag = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                -917417393)) > 1;
        Class secondClass = secondFilter.getClass();
        String secondName = StringDecoder.decode(1021645491, -1874442778, new byte[]{});
        Class[] secondTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        secondTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = boolean.class;
        Method secondMethod = secondClass.getMethod(secondName, secondTypes);
        Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        secondArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = firstFlag;
        secondMethod.invoke(secondFilter, secondArgs);
        NFilter thirdFilter = this.filterOne;
        boolean secondFlag = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0;
        thirdFilter.getClass()
                .getMethod(StringDecoder.decode(1585301326, -1659016968, 967927914, new byte[]{}, -35291047),
                        boolean.class)
                .invoke(thirdFilter, secondFlag);
        NFilter fourthFilter = this.filterOne;
        // maxLength is read at configuration time, so a later change to the field only affects
        // keypads configured afterwards.
        int maxLength = this.maxLength;
        fourthFilter.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -550184408, -372439090, -2108944524), int.class)
                .invoke(fourthFilter, maxLength);
    }

    /**
     * Calls setBottomVisibility with a decoded flag, then a reflected long-parameter method on
     * filterOne with a fixed long constant. Checked exceptions pass through rethrow unchanged, so
     * this method declares none, unlike applySecondFilter and applyThirdFilter.
     */
    final void applyFirstFilter() {
        try {
            setBottomVisibility(Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                    -917417393)) > 1);
            NFilter filter = this.filterOne;
            Class filterClass = filter.getClass();
            String methodName = StringDecoder.decode(933982565, 1681319819, new byte[]{});
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = long.class;
            Method method = filterClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) <= 1
                    ? 0 : 1] = -2516352365369848050L;
            method.invoke(filter, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same four reflected calls as configureFirstFilter, made on filterTwo, so both keypads get
     * the same key, flags and maxLength.
     */
    private void configureSecondFilter() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        NFilter filter = this.filterTwo;
        String keyValue = getCommonApplication().getNFilterKey();
        Class filterClass = filter.getClass();
        String methodName = StringDecoder.decode(1513018094, 1176265994, 1501077672, new byte[]{}, -206381396);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = String.class;
        Method method = filterClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1 ? 1 : 0]
                = keyValue;
        method.invoke(filter, args);
        NFilter secondFilter = this.filterTwo;
        boolean firstFlag = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                -917417393)) > 1;
        Class secondClass = secondFilter.getClass();
        String secondName = StringDecoder.decode(1021645491, -1874442778, new byte[]{});
        Class[] secondTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        secondTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = boolean.class;
        Method secondMethod = secondClass.getMethod(secondName, secondTypes);
        Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        secondArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = firstFlag;
        secondMethod.invoke(secondFilter, secondArgs);
        NFilter thirdFilter = this.filterTwo;
        boolean secondFlag = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0;
        thirdFilter.getClass()
                .getMethod(StringDecoder.decode(1585301326, -1659016968, 967927914, new byte[]{}, -35291047),
                        boolean.class)
                .invoke(thirdFilter, secondFlag);
        NFilter fourthFilter = this.filterTwo;
        int maxLength = this.maxLength;
        fourthFilter.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -550184408, -372439090, -2108944524), int.class)
                .invoke(fourthFilter, maxLength);
    }

    /**
     * Same calls as applyFirstFilter, made on filterTwo, but checked reflection exceptions go
     * straight to the caller.
     */
    private void applySecondFilter() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        setBottomVisibility(Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                -917417393)) > 1);
        NFilter filter = this.filterTwo;
        Class filterClass = filter.getClass();
        String methodName = StringDecoder.decode(933982565, 1681319819, new byte[]{});
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = long.class;
        Method method = filterClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) <= 1 ? 0 : 1]
                = -2516352365369848050L;
        method.invoke(filter, args);
    }

    /**
     * Same four reflected calls as configureFirstFilter, made on filterThree.
     */
    private void configureThirdFilter() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        NFilter filter = this.filterThree;
        String keyValue = getCommonApplication().getNFilterKey();
        Class filterClass = filter.getClass();
        String methodName = StringDecoder.decode(1513018094, 1176265994, 1501077672, new byte[]{}, -206381396);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = String.class;
        Method method = filterClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1 ? 1 : 0]
                = keyValue;
        method.invoke(filter, args);
        NFilter secondFilter = this.filterThree;
        boolean firstFlag = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                -917417393)) > 1;
        Class secondClass = secondFilter.getClass();
        String secondName = StringDecoder.decode(1021645491, -1874442778, new byte[]{});
        Class[] secondTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        secondTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = boolean.class;
        Method secondMethod = secondClass.getMethod(secondName, secondTypes);
        Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        secondArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = firstFlag;
        secondMethod.invoke(secondFilter, secondArgs);
        NFilter thirdFilter = this.filterThree;
        boolean secondFlag = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0;
        thirdFilter.getClass()
                .getMethod(StringDecoder.decode(1585301326, -1659016968, 967927914, new byte[]{}, -35291047),
                        boolean.class)
                .invoke(thirdFilter, secondFlag);
        NFilter fourthFilter = this.filterThree;
        int maxLength = this.maxLength;
        fourthFilter.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, -550184408, -372439090, -2108944524), int.class)
                .invoke(fourthFilter, maxLength);
    }

    /**
     * Same calls as applySecondFilter, made on filterThree.
     */
    private void applyThirdFilter() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        setBottomVisibility(Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                -917417393)) > 1);
        NFilter filter = this.filterThree;
        Class filterClass = filter.getClass();
        String methodName = StringDecoder.decode(933982565, 1681319819, new byte[]{});
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                ? 1 : 0] = long.class;
        Method method = filterClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                -1864818010)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) <= 1 ? 0 : 1]
                = -2516352365369848050L;
        method.invoke(filter, args);
    }

    /**
     * Clears every page's slots, resets the stored values of the steps reached so far, returns to
     * page 0 and rebuilds the step-one keypad through initSecureKeypad.
     */
    private void resetToFirstPage() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        if (pagerAdapter != null) {
            int i;
            if (Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            // Loops up to the pager's child count while asking the adapter by index; a null
            // fragment at any index ends the whole method, skipping the value reset and the keypad
            // rebuild.
            for (; i < viewPager.getChildCount(); i++) {
                UsimPasswordFragment pwFragment = (UsimPasswordFragment) pagerAdapter.getFragmentAt(i);
                if (pwFragment == null) {
                    return;
                }
                UsimCustomNumkey.DigitSlot[] keys = pwFragment.getKeypads();
                if (keys != null) {
                    clearSlots(keys);
                }
            }
        }
        // Which groups reset depends on currentStep compared with decoded values: the first match
        // resets group 1, the second groups 1 and 2, the third groups 1, 2 and 3; valueN and
        // lastValueN get a decoded string and countN 1 or 0.
        if (currentStep == (Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0
                ? 1 : 0)) {
            value1 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            lastValue1 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            count1 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0;
        } else if (currentStep == (Integer.parseInt(StringDecoder.decode(-975647067, -1042942886, new byte[]{},
                -714607431, -399846350)) > 3 ? 3 : 2)) {
            value1 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            lastValue1 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            count1 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0;
            value2 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            lastValue2 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            count2 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0;
        } else if (currentStep == (Integer.parseInt(StringDecoder.decode(new byte[]{}, 1754341331, 1281241763,
                1018456609, -1985636925)) <= 4 ? 3 : 4)) {
            value1 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            lastValue1 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            count1 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0;
            value2 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            lastValue2 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            count2 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0;
            value3 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            lastValue3 = StringDecoder.decode(1562087265, -783653462, -1821661972, new byte[0], 209006975);
            count3 = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0;
        }
        // Set to 1 here, but initSecureKeypad then assigns currentStep again from its own decoded
        // comparison.
        currentStep = 1;
        viewPager.setCurrentItem(0);
        initSecureKeypad();
    }

    /**
     * Runs resetToFirstPage, then moves the pager to an item and with a smooth-scroll flag, both
     * picked by decoded comparisons.
     */
    final void resetAndShowPage() throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        resetToFirstPage();
        viewPager.setCurrentItem(Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                -917417393)) > 1 ? 1 : 0,
                Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0);
    }

    /**
     * Builds the pager once the task from onCreate runs: pageCount from category, the adapter, the
     * step-one keypad, the page indicators and the click listeners. Any throwable is rethrown
     * unchanged.
     */
    private void initPager() {
        try {
            byte[] seed = new byte[1];
            Integer visibleValue = 0;
            seed[0] = -56;
            int pageCount;
            // Starting pageCount is 1 or 0, from a decoded comparison on a one-byte seed.
            if (Integer.parseInt(StringDecoder.decode(seed, -1576468991, -1864818010)) > 0) {
                pageCount = 1;
            } else {
                pageCount = 0;
            }
            int category = this.category;
            // Later category checks override earlier ones: category 0 or the decoded 3/2 value
            // gives 1 or 0 pages, category 1/0 or 4/3 gives 2 or 1, and category 3/2 gives 4 or 3.
            // A category matching both the first and last checks ends with the last check's count.
            if (category == 0 || category == (Integer.parseInt(StringDecoder.decode(-975647067, -1042942886,
                    new byte[]{}, -714607431, -399846350)) > 3 ? 3 : 2)) {
                if (Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0) {
                    pageCount = 1;
                } else {
                    pageCount = 0;
                }
            }
            if (this.category == (Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0
                    ? 1 : 0)
                    || this.category == (Integer.parseInt(StringDecoder.decode(new byte[]{}, -362006482, -138829215,
                    1925046747, -1057463051)) > 3 ? 4 : 3)) {
                if (Integer.parseInt(StringDecoder.decode(-975647067, -1042942886, new byte[]{}, -714607431,
                        -399846350)) > 1) {
                    pageCount = 2;
                } else {
                    pageCount = 1;
                }
            }
            if (this.category == (Integer.parseInt(StringDecoder.decode(new byte[]{}, 1754341331, 1281241763,
                    1018456609, -1985636925)) > 2 ? 3 : 2)) {
                if (Integer.parseInt(StringDecoder.decode(new byte[]{}, 1754341331, 1281241763, 1018456609,
                        -1985636925)) > 4) {
                    pageCount = 4;
                } else {
                    pageCount = 3;
                }
            }
            viewPager.setScrollDurationFactor(5.0);
            // Pager's enabled state comes from a decoded comparison.
            viewPager.setEnabled(Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0);
            // The adapter receives category, pageCount, maxLength, the launching intent and
            // passwordListener; initSecureKeypad has to run after setAdapter so it can find the
            // current fragment to clear.
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.category, pageCount, maxLength,
                    getIntent(), passwordListener);
            viewPager.setAdapter(pagerAdapter);
            initSecureKeypad();
            viewPager.setCurrentItem(Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                    -917417393)) > 1 ? 1 : 0, true);
            viewPager.getChildCount();
            // Indicators by pageCount: 1 passes 8 to the layout's reflected int method; 2 passes 0
            // to it, sets ico_page_off on the second image and passes 8 to the third; 3 passes 0,
            // sets ico_page_off on the second and third and passes 0 to the third; any other count
            // passes 8 to the layout.
            if (pageCount == 1) {
                View progressLayout = this.progressLayout;
                progressLayout.getClass()
                        .getMethod(StringDecoder.decode(330482979, new byte[]{}, 1244224862, -1533043108), int.class)
                        .invoke(progressLayout, 8);
            } else if (pageCount == 2) {
                View progressLayout = this.progressLayout;
                progressLayout.getClass()
                        .getMethod(StringDecoder.decode(330482979, new byte[]{}, 1244224862, -1533043108), int.class)
                        .invoke(progressLayout, visibleValue);
                ImageView progressTwo = this.progressTwo;
                progressTwo.getClass()
                        .getMethod(StringDecoder.decode(1583513276, -288538952, -898579942, new byte[]{},
                                -331487980), int.class)
                        .invoke(progressTwo, R.drawable.ico_page_off);
                ImageView progressThree = this.progressThree;
                progressThree.getClass()
                        .getMethod(StringDecoder.decode(330482979, new byte[]{}, 1244224862, -1533043108), int.class)
                        .invoke(progressThree, 8);
            } else if (pageCount == 3) {
                View progressLayout = this.progressLayout;
                progressLayout.getClass()
                        .getMethod(StringDecoder.decode(330482979, new byte[]{}, 1244224862, -1533043108), int.class)
                        .invoke(progressLayout, visibleValue);
                ImageView progressTwo = this.progressTwo;
                progressTwo.getClass()
                        .getMethod(StringDecoder.decode(1583513276, -288538952, -898579942, new byte[]{},
                                -331487980), int.class)
                        .invoke(progressTwo, R.drawable.ico_page_off);
                ImageView progressThree = this.progressThree;
                progressThree.getClass()
                        .getMethod(StringDecoder.decode(1583513276, -288538952, -898579942, new byte[]{},
                                -331487980), int.class)
                        .invoke(progressThree, R.drawable.ico_page_off);
                ImageView thirdIndicator = this.progressThree;
                thirdIndicator.getClass()
                        .getMethod(StringDecoder.decode(330482979, new byte[]{}, 1244224862, -1533043108), int.class)
                        .invoke(thirdIndicator, visibleValue);
            } else {
                View progressLayout = this.progressLayout;
                progressLayout.getClass()
                        .getMethod(StringDecoder.decode(330482979, new byte[]{}, 1244224862, -1533043108), int.class)
                        .invoke(progressLayout, 8);
            }
            // The first indicator gets ico_page_on whatever the page count.
            ImageView progressOne = this.progressOne;
            progressOne.getClass()
                    .getMethod(StringDecoder.decode(1583513276, -288538952, -898579942, new byte[]{}, -331487980),
                            int.class)
                    .invoke(progressOne, R.drawable.ico_page_on);
            // Pager clicks go to ShowLoginDialogListener and page changes to PageChangeListener,
            // both built with this activity.
            viewPager.setOnClickListener(new ShowLoginDialogListener(this));
            viewPager.addOnPageChangeListener(new PageChangeListener(this));
            // Left and right title buttons get back and reset click listeners through a reflected
            // single OnClickListener method.
            ImageButton leftButton = this.leftButton;
            UsimLoginBackClickListener leftClickListener = new UsimLoginBackClickListener(this);
            leftButton.getClass()
                    .getMethod(StringDecoder.decode(-109090212, -1695602181, new byte[]{}, -1900537074),
                            View.OnClickListener.class)
                    .invoke(leftButton, leftClickListener);
            TextView rightButton = this.rightButton;
            UsimLoginResetClickListener rightClickListener = new UsimLoginResetClickListener(this);
            rightButton.getClass()
                    .getMethod(StringDecoder.decode(-109090212, -1695602181, new byte[]{}, -1900537074),
                            View.OnClickListener.class)
                    .invoke(rightButton, rightClickListener);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * No navigation handling on this screen.
     */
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

    /**
     * Only hides the progress bar; the bundle is not read.
     */
    @Override
    public void onPostLogin(Bundle bundle) {
        hideProgressBar();
    }

    @Override
    protected void onMenuAction(String action, boolean flag, View view) {
    }

    /**
     * Checks one decoded permission through WebActionHandler. When shouldProceed returns true it
     * shows a non-cancelable progress bar, sets checkPending and initializes responseHandler with
     * responseListener. When it returns false nothing else happens here;
     * onRequestPermissionsResult calls this again once the results are all granted.
     */
    public void startVerification() {
        try {
            boolean enabled = true;
            String[] permissions = new String[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            permissions[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = StringDecoder.decode(1031021131, new byte[]{}, -582741747);
            WebActionHandler webActionHandler = new WebActionHandler(this, permissions);
            // A reflected no-argument call on this activity returns a Class, and a reflected
            // no-argument call on that Class yields the String passed to shouldProceed with three
            // nulls.
            Class activityClass = (Class) getClass()
                    .getMethod(StringDecoder.decode(1820930133, new byte[]{}, 1732218650, 1870416652),
                            new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                    -917417393)) > 1 ? 1 : 0])
                    .invoke(this, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829,
                            152086182, -917417393)) > 1 ? 1 : 0]);
            if (webActionHandler.shouldProceed((String) activityClass.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -464365121, 1124340574, 1863145628),
                            new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                                    -917417393)) > 1 ? 1 : 0])
                    .invoke(activityClass, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{},
                            -2043555829, 152086182, -917417393)) > 1 ? 1 : 0]),
                    null, null, null)) {
                showProgressBarNotCancelable();
                // Stays false when the decoded comparison fails, otherwise takes enabled, which is
                // true.
                checkPending = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                        -917417393)) <= 1 ? false : enabled;
                responseHandler.initialize(StringDecoder.decode(1523013697, new byte[]{}, -598376947),
                        responseListener);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * When resetEnabled is true, returns a RESULT_OK Intent with the credential, success true and
     * JSON built from ApiEndpoint.SECONDARY, then finishes; otherwise it only shows
     * usim_login_reset_message and the screen stays open.
     */
    public void onResetConfirmed() {
        try {
            if (resetEnabled) {
                String firstKey = StringDecoder.decode(-785992314, new byte[]{}, -526538766, -295384441, 1925678022);
                String code = ApiConstants.ApiEndpoint.SECONDARY.getCode();
                String secondKey = StringDecoder.decode(-1062461745, 786346783, new byte[]{}, 258765124, 1569699952);
                ApiConstants.ApiEndpoint endpoint = ApiConstants.ApiEndpoint.SECONDARY;
                // The JSON's first value is SECONDARY's code and its second is the String from a
                // reflected static Object-parameter method on a class loaded by name, given
                // SECONDARY.
                Class<?> loadedClass = Class.forName(StringDecoder.decode(new byte[]{}, 1552961039, 327288645,
                        -171711434));
                String methodName = StringDecoder.decode(new byte[]{}, 204093170, -1022137249, -1459494776);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                        -1864818010)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                        -917417393)) > 1 ? 1 : 0] = Object.class;
                Method method = loadedClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                        -1864818010)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                        ? 1 : 0] = endpoint;
                JSONObject responseData = WebBridgeHelper.buildJsonTwoPairs(firstKey, code, secondKey,
                        (String) method.invoke(null, args));
                Intent result = new Intent();
                String credentialKey = StringDecoder.decode(1897746172, 1612592370, new byte[]{});
                String credential = this.userCredential;
                Class intentClass = result.getClass();
                String putName = StringDecoder.decode(-1562261266, new byte[]{}, -1998346229, 4783084);
                Class[] putTypes = new Class[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886,
                        new byte[]{}, -714607431, -399846350)) > 3 ? 3 : 2];
                putTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                        ? 1 : 0] = String.class;
                putTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0]
                        = String.class;
                Method putMethod = intentClass.getMethod(putName, putTypes);
                Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886,
                        new byte[]{}, -714607431, -399846350)) <= 3 ? 2 : 3];
                putArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                        ? 1 : 0] = credentialKey;
                putArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0]
                        = credential;
                Intent credentialResult = (Intent) putMethod.invoke(result, putArgs);
                String successKey = StringDecoder.decode(1362411326, new byte[]{}, 1875102696, 1656818320);
                // Success flag is the literal true here, unlike returnResult where the caller
                // decides it.
                Intent successResult = (Intent) result.getClass()
                        .getMethod(StringDecoder.decode(-1562261266, new byte[]{}, -1998346229, 4783084),
                                String.class, boolean.class)
                        .invoke(result, successKey, true);
                String dataKey = StringDecoder.decode(1242041685, 1460583328, -692611015, new byte[]{}, 1999856077);
                String json = (String) responseData.getClass()
                        .getMethod(StringDecoder.decode(993982078, -1764210223, new byte[]{}, 495411033))
                        .invoke(responseData);
                Intent dataResult = (Intent) result.getClass()
                        .getMethod(StringDecoder.decode(-1562261266, new byte[]{}, -1998346229, 4783084),
                                String.class, String.class)
                        .invoke(result, dataKey, json);
                setResult(-1, result);
                finish();
            } else {
                showConfirmMessage(getString(R.string.usim_login_reset_message));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same result shape as onResetConfirmed but built from ApiEndpoint.TERTIARY and with no
     * resetEnabled check, so the privacy action finishes with RESULT_OK unless a reflected call
     * throws first.
     */
    public void finishWithPrivacyResult() {
        try {
            String firstKey = StringDecoder.decode(-785992314, new byte[]{}, -526538766, -295384441, 1925678022);
            String code = ApiConstants.ApiEndpoint.TERTIARY.getCode();
            String secondKey = StringDecoder.decode(-1062461745, 786346783, new byte[]{}, 258765124, 1569699952);
            ApiConstants.ApiEndpoint endpoint = ApiConstants.ApiEndpoint.TERTIARY;
            Class<?> loadedClass = Class.forName(StringDecoder.decode(new byte[]{}, 1552961039, 327288645,
                    -171711434));
            String methodName = StringDecoder.decode(new byte[]{}, 204093170, -1022137249, -1459494776);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = Object.class;
            Method method = loadedClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = endpoint;
            JSONObject responseData = WebBridgeHelper.buildJsonTwoPairs(firstKey, code, secondKey,
                    (String) method.invoke(null, args));
            Intent result = new Intent();
            String credentialKey = StringDecoder.decode(1897746172, 1612592370, new byte[]{});
            String credential = this.userCredential;
            Class intentClass = result.getClass();
            String putName = StringDecoder.decode(-1562261266, new byte[]{}, -1998346229, 4783084);
            Class[] putTypes = new Class[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886,
                    new byte[]{}, -714607431, -399846350)) > 3 ? 3 : 2];
            putTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = String.class;
            putTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0]
                    = String.class;
            Method putMethod = intentClass.getMethod(putName, putTypes);
            Object[] putArgs = new Object[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886,
                    new byte[]{}, -714607431, -399846350)) <= 3 ? 2 : 3];
            putArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = credentialKey;
            putArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0]
                    = credential;
            Intent credentialResult = (Intent) putMethod.invoke(result, putArgs);
            String successKey = StringDecoder.decode(1362411326, new byte[]{}, 1875102696, 1656818320);
            Intent successResult = (Intent) result.getClass()
                    .getMethod(StringDecoder.decode(-1562261266, new byte[]{}, -1998346229, 4783084),
                            String.class, boolean.class)
                    .invoke(result, successKey, true);
            String dataKey = StringDecoder.decode(1242041685, 1460583328, -692611015, new byte[]{}, 1999856077);
            String json = (String) responseData.getClass()
                    .getMethod(StringDecoder.decode(993982078, -1764210223, new byte[]{}, 495411033))
                    .invoke(responseData);
            Intent dataResult = (Intent) result.getClass()
                    .getMethod(StringDecoder.decode(-1562261266, new byte[]{}, -1998346229, 4783084),
                            String.class, String.class)
                    .invoke(result, dataKey, json);
            setResult(-1, result);
            finish();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Only passes the result on to the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Finishes without setting a result here, so the caller gets whatever result was last set,
     * RESULT_CANCELED by default.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Reads category, maxLength and the credential from the intent, creates the request and
     * response helpers, binds views, decides resetEnabled and the right button, then defers
     * initPager to requestManifestIfNeeded. Any throwable is rethrown unchanged.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            Window window = getWindow();
            Class windowClass = window.getClass();
            // A reflected single-int method on the window is called with 8192 before any content
            // is set.
            String methodName = StringDecoder.decode(-393688085, new byte[]{}, -873906802, 376049826, -43636357);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = int.class;
            Method method = windowClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = 8192;
            method.invoke(window, args);
            Intent intent = getIntent();
            String categoryKey = StringDecoder.decode(1159795983, 289017340, 842457163, -1810589656, new byte[]{});
            // Default category when the intent lacks the extra is 1 or 0, by decoded comparison.
            int defaultCategory = Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                    -917417393)) > 1 ? 1 : 0;
            Class intentClass = intent.getClass();
            String extraMethodName = StringDecoder.decode(-1760380980, new byte[]{}, -1563229571, -649337072,
                    1077103140);
            Class[] extraTypes = new Class[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886,
                    new byte[]{}, -714607431, -399846350)) > 1 ? 2 : 1];
            extraTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = String.class;
            extraTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991, -1864818010)) > 0 ? 1 : 0]
                    = int.class;
            Method extraMethod = intentClass.getMethod(extraMethodName, extraTypes);
            Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decode(-975647067, -1042942886,
                    new byte[]{}, -714607431, -399846350)) > 1 ? 2 : 1];
            extraArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = categoryKey;
            extraArgs[1] = defaultCategory;
            this.category = (Integer) extraMethod.invoke(intent, extraArgs);
            String lengthKey = StringDecoder.decode(823933028, -692879063, new byte[]{});
            // maxLength extra defaults to 6, the same value the constructor sets.
            maxLength = (Integer) intent.getClass()
                    .getMethod(StringDecoder.decode(-1760380980, new byte[]{}, -1563229571, -649337072, 1077103140),
                            String.class, int.class)
                    .invoke(intent, lengthKey, 6);
            String credentialKey = StringDecoder.decode(1897746172, 1612592370, new byte[]{});
            // Credential comes from a reflected single-String method on the intent under the
            // decoded key that the result Intents use too.
            userCredential = (String) intent.getClass()
                    .getMethod(StringDecoder.decode(-2055833426, 1067916814, 791091847, new byte[]{}, -849563342),
                            String.class)
                    .invoke(intent, credentialKey);
            // Logs a decoded prefix followed by the category number.
            String logTag = StringDecoder.decode(1975151938, 1971641585, new byte[]{});
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decode(1275492199, 1906831094, -2129623601, new byte[]{}, -1377108784);
            StringBuilder withPrefix = (StringBuilder) builder.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                    .invoke(builder, prefix);
            int category = this.category;
            StringBuilder withCategory = (StringBuilder) withPrefix.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), int.class)
                    .invoke(withPrefix, category);
            LogHelper.logDebugWithTag(logTag,
                    (String) withCategory.getClass()
                            .getMethod(StringDecoder.decode(993982078, -1764210223, new byte[]{}, 495411033))
                            .invoke(withCategory));
            // requestBuilder and responseHandler must exist before initPager or startVerification
            // run; commandListener is attached to the builder here.
            requestBuilder = new RequestBuilder(this);
            responseHandler = new ResponseHandler2(this);
            requestBuilder.setListener(commandListener);
            // Logs the intent's extras Bundle, fetched by a reflected no-argument call, after a
            // decoded prefix.
            Bundle extras = (Bundle) intent.getClass()
                    .getMethod(StringDecoder.decode(587996297, new byte[]{}, -606966416))
                    .invoke(intent);
            String extrasTag = StringDecoder.decode(1975151938, 1971641585, new byte[]{});
            StringBuilder extrasBuilder = new StringBuilder();
            String extrasPrefix = StringDecoder.decode(-1334285362, -973492935, new byte[]{}, -51506935, 602306752);
            StringBuilder withExtrasPrefix = (StringBuilder) extrasBuilder.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), String.class)
                    .invoke(extrasBuilder, extrasPrefix);
            StringBuilder withExtras = (StringBuilder) withExtrasPrefix.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1500842295, 912340118, 1729008222), Object.class)
                    .invoke(withExtrasPrefix, extras);
            LogHelper.logDebugWithTag(extrasTag,
                    (String) withExtras.getClass()
                            .getMethod(StringDecoder.decode(993982078, -1764210223, new byte[]{}, 495411033))
                            .invoke(withExtras));
            // Views are bound before requestManifestIfNeeded so initPager can reach the pager,
            // indicators and title buttons.
            setContentView(R.layout.usim_login_viewpager);
            viewPager = (CertLoginViewPager) findViewById(R.id.pager);
            progressLayout = findViewById(R.id.layoutProgress);
            progressOne = (ImageView) findViewById(R.id.iv_progress_one);
            progressTwo = (ImageView) findViewById(R.id.iv_progress_two);
            progressThree = (ImageView) findViewById(R.id.iv_progress_three);
            leftButton = (ImageButton) findViewById(R.id.title_left_btn);
            this.rightButton = (TextView) findViewById(R.id.title_right_btn);
            String packageName = getPackageName();
            String comparedName = StringDecoder.decode(-740311196, -1666680289, -154814451, new byte[]{}, 281260143);
            // resetEnabled is the Boolean from a reflected Object-parameter method on the package
            // name, given a decoded string.
            resetEnabled = (Boolean) packageName.getClass()
                    .getMethod(StringDecoder.decode(1699392678, new byte[]{}, 653589936, -1224264764, 831567364),
                            Object.class)
                    .invoke(packageName, comparedName);
            int currentCategory = this.category;
            // Categories 1 and 4 pass 8 to the right button's reflected int method; the others set
            // the reset text, a second CharSequence from usim_password_re_setting_info_title, and
            // pass 0.
            if (currentCategory != 1 && currentCategory != 4) {
                TextView rightButton = this.rightButton;
                String resetText = getString(R.string.cert_login_right_button_reset);
                rightButton.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1734590031, -1993527444, 1309243874,
                                166213343), CharSequence.class)
                        .invoke(rightButton, resetText);
                TextView describedButton = this.rightButton;
                Resources resources = getResources();
                String description = (String) resources.getClass()
                        .getMethod(StringDecoder.decode(2000119792, new byte[]{}, -189303688, -1589387059), int.class)
                        .invoke(resources, R.string.usim_password_re_setting_info_title);
                describedButton.getClass()
                        .getMethod(StringDecoder.decode(1746349649, 1354643855, -2099728532, -1338300198,
                                new byte[]{}), CharSequence.class)
                        .invoke(describedButton, description);
                TextView shownButton = this.rightButton;
                shownButton.getClass()
                        .getMethod(StringDecoder.decode(330482979, new byte[]{}, 1244224862, -1533043108), int.class)
                        .invoke(shownButton, 0);
            } else {
                TextView rightButton = this.rightButton;
                rightButton.getClass()
                        .getMethod(StringDecoder.decode(330482979, new byte[]{}, 1244224862, -1533043108), int.class)
                        .invoke(rightButton, 8);
            }
            // initPager runs only when this task executes, so the adapter and keypads do not exist
            // until then.
            requestManifestIfNeeded(new CommonActivity.MainThreadTask() {
                @Override
                public void execute(BridgeParam param) {
                    UsimLogin.this.initPager();
                }
            });
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Releases what entry set up: both runnables go to the handler's single-Runnable method, each
     * live keypad gets the teardown pair, listeners and keypads are nulled, currentStep returns to
     * 0 and responseHandler is disconnected.
     */
    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
            Handler handler = this.handler;
            Runnable refreshRunnable = this.refreshRunnable;
            Class handlerClass = handler.getClass();
            String methodName = StringDecoder.decode(-1594049646, -1779098196, new byte[]{}, 1681772526,
                    -1519306603);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = Runnable.class;
            Method method = handlerClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = refreshRunnable;
            method.invoke(handler, args);
            Handler sameHandler = this.handler;
            Runnable verifyRunnable = this.verifyRunnable;
            Class sameHandlerClass = sameHandler.getClass();
            String secondName = StringDecoder.decode(-1594049646, -1779098196, new byte[]{}, 1681772526,
                    -1519306603);
            Class[] secondTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            secondTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = Runnable.class;
            Method secondMethod = sameHandlerClass.getMethod(secondName, secondTypes);
            Object[] secondArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                    -1864818010)) > 0 ? 1 : 0];
            secondArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182, -917417393)) > 1
                    ? 1 : 0] = verifyRunnable;
            secondMethod.invoke(sameHandler, secondArgs);
            // Same teardown as the step builders: reflected int method with 8, then the reflected
            // no-argument method.
            NFilter filterOne = this.filterOne;
            if (filterOne != null) {
                Class filterClass = filterOne.getClass();
                String hideName = StringDecoder.decode(-1457582, -1704073310, 2043595167, new byte[]{});
                Class[] hideTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1576468991,
                        -1864818010)) > 0 ? 1 : 0];
                hideTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -2043555829, 152086182,
                        -917417393)) > 1 ? 1 : 0] = int.class;
                ((Boolean) filterClass.getMethod(hideName, hideTypes).invoke(filterOne, 8)).booleanValue();
                NFilter currentFilter = this.filterOne;
                currentFilter.getClass()
                        .getMethod(StringDecoder.decode(196704898, -1128452396, new byte[]{}, -1316733718))
                        .invoke(currentFilter);
            }
            NFilter filterTwo = this.filterTwo;
            if (filterTwo != null) {
                ((Boolean) filterTwo.getClass()
                        .getMethod(StringDecoder.decode(-1457582, -1704073310, 2043595167, new byte[]{}), int.class)
                        .invoke(filterTwo, 8)).booleanValue();
                NFilter currentFilter = this.filterTwo;
                currentFilter.getClass()
                        .getMethod(StringDecoder.decode(196704898, -1128452396, new byte[]{}, -1316733718))
                        .invoke(currentFilter);
            }
            NFilter filterThree = this.filterThree;
            if (filterThree != null) {
                ((Boolean) filterThree.getClass()
                        .getMethod(StringDecoder.decode(-1457582, -1704073310, 2043595167, new byte[]{}), int.class)
                        .invoke(filterThree, 8)).booleanValue();
                NFilter currentFilter = this.filterThree;
                currentFilter.getClass()
                        .getMethod(StringDecoder.decode(196704898, -1128452396, new byte[]{}, -1316733718))
                        .invoke(currentFilter);
            }
            // Nulling the fields drops this activity's references to the keypads and their
            // listeners.
            listenerOne = null;
            this.filterOne = null;
            listenerTwo = null;
            this.filterTwo = null;
            listenerThree = null;
            this.filterThree = null;
            currentStep = 0;
            // Disconnects only if onCreate got far enough to create the handler.
            ResponseHandler2 responseHandler = this.responseHandler;
            if (responseHandler != null) {
                responseHandler.disconnect();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Retries startVerification only when both arrays are non-empty, PermissionHelper has a cache
     * entry under a decoded key and allGranted is true for grantResults; any other outcome leaves
     * the screen as it is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        HashMap<String, Object> cacheEntry = PermissionHelper.getCacheEntry(
                StringDecoder.decode(-189727113, -1396721252, 751418774, new byte[]{}));
        if (permissions.length > 0 && grantResults.length > 0 && cacheEntry != null
                && PermissionHelper.allGranted(grantResults)) {
            startVerification();
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable leaves with its own type; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Handles each keypad event for whichever step's keypad it is attached to; the step comes from
     * currentStep and the page from the pager, so the three instances behave the same.
     */
    public class KeypadClickListener implements NFilterOnClickListener {
        /**
         * Private, so only UsimLogin creates these, three of them in its constructor.
         */
        private KeypadClickListener() {
        }

        /**
         * Reads clearPass, npPassword, npMD5 and the digit count from the event, then updates the
         * current page's slots and the current step's fields, enabling OK and moving on or calling
         * onOk when the page is full.
         */
        @Override
        public void onNFilterClick(NFilterTO to) {
            try {
                // Dropped while a filled page waits for verifyRunnable.
                if (UsimLogin.this.inputLocked) {
                    return;
                }
                // The three strings come from reflected no-argument methods on the event object.
                String clearPass = (String) to.getClass()
                        .getMethod(StringDecoder.decode(217015243, 1270144496, new byte[]{}, 390846991, 505409598),
                                new Class[Integer.parseInt(StringDecoder.decode(-1426540050, -1615615042, 1588364377,
                                        -2112303283, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(to, new Object[Integer.parseInt(StringDecoder.decode(-1426540050, -1615615042,
                                1588364377, -2112303283, new byte[]{})) > 1 ? 1 : 0]);
                String npPassword = (String) to.getClass()
                        .getMethod(StringDecoder.decode(-986661713, -991098091, 606752888, -821654854, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decode(-1426540050, -1615615042, 1588364377,
                                        -2112303283, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(to, new Object[Integer.parseInt(StringDecoder.decode(-1426540050, -1615615042,
                                1588364377, -2112303283, new byte[]{})) > 1 ? 1 : 0]);
                String npMD5 = (String) to.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1563510206, -861995529),
                                new Class[Integer.parseInt(StringDecoder.decode(-1426540050, -1615615042, 1588364377,
                                        -2112303283, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(to, new Object[Integer.parseInt(StringDecoder.decode(-1426540050, -1615615042,
                                1588364377, -2112303283, new byte[]{})) > 1 ? 1 : 0]);
                // A missing adapter, fragment, slot array, OK button, npPassword or npMD5 ends
                // handling with no state change.
                if (UsimLogin.this.pagerAdapter == null) {
                    return;
                }
                UsimPasswordFragment pwFragment = (UsimPasswordFragment) UsimLogin.this.pagerAdapter
                        .getFragmentAt(UsimLogin.this.viewPager.getCurrentItem());
                if (pwFragment == null) {
                    return;
                }
                UsimCustomNumkey.DigitSlot[] keys = pwFragment.getKeypads();
                if (keys == null) {
                    return;
                }
                Button okButton = pwFragment.getOkButton();
                if (okButton == null) {
                    return;
                }
                if (npPassword == null) {
                    return;
                }
                if (npMD5 == null) {
                    return;
                }
                // count is the digit count the keypad reports; it drives the slot cursor below.
                int count = (Integer) to.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, 2097224261, -483702079, 1719695667,
                                -2087313205),
                                new Class[Integer.parseInt(StringDecoder.decode(-1426540050, -1615615042, 1588364377,
                                        -2112303283, new byte[]{})) > 1 ? 1 : 0])
                        .invoke(to, new Object[Integer.parseInt(StringDecoder.decode(-1426540050, -1615615042,
                                1588364377, -2112303283, new byte[]{})) > 1 ? 1 : 0]);
                // No clear text and count 0: the OK button's enabled state comes from a decoded
                // comparison, the page's slots are cleared, valueN is nulled and the latest npMD5,
                // npPassword and 0 are stored for the current step.
                if (clearPass == null && count == 0) {
                    if (okButton != null) {
                        boolean enabled = Integer.parseInt(StringDecoder.decode(-1426540050, -1615615042, 1588364377,
                                -2112303283, new byte[]{})) > 1;
                        Class buttonClass = okButton.getClass();
                        String methodName = StringDecoder.decode(538439530, 591498994, -168695470, new byte[]{});
                        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(-688761297, -1736569947,
                                new byte[]{}, 1420574989, -557357356)) > 0 ? 1 : 0];
                        paramTypes[0] = boolean.class;
                        buttonClass.getMethod(methodName, paramTypes).invoke(okButton, enabled);
                    }
                    if (UsimLogin.this.currentStep == 1) {
                        UsimLogin.this.clearSlots(keys);
                        UsimLogin.this.value1 = null;
                        UsimLogin.this.lastCheck1 = npMD5;
                        UsimLogin.this.lastValue1 = npPassword;
                        UsimLogin.this.count1 = count;
                    } else if (UsimLogin.this.currentStep == 2) {
                        UsimLogin.this.clearSlots(keys);
                        UsimLogin.this.value2 = null;
                        UsimLogin.this.lastCheck2 = npMD5;
                        UsimLogin.this.lastValue2 = npPassword;
                        UsimLogin.this.count2 = count;
                    } else if (UsimLogin.this.currentStep == 3) {
                        UsimLogin.this.clearSlots(keys);
                        UsimLogin.this.value3 = null;
                        UsimLogin.this.lastCheck3 = npMD5;
                        UsimLogin.this.lastValue3 = npPassword;
                        UsimLogin.this.count3 = count;
                    }
                }
                // This page's cursor becomes count - 1. With 6 slots, count 3 gives index 2: slot
                // 3 is cleared, slot 1 refreshed, slot 2 set and refreshed, the cursor becomes 3
                // and OK is disabled. Count 6 gives index 5 and takes the last-slot branch.
                if (count > 0) {
                    int currentPage = UsimLogin.this.viewPager.getCurrentItem();
                    UsimLogin.this.currentIndex[currentPage] = count - 1;
                    if (UsimLogin.this.currentIndex[currentPage] >= 0
                            && UsimLogin.this.currentIndex[currentPage] < keys.length - 1) {
                        // Clearing the slot after the cursor covers a drop in count: going from 4
                        // digits to 3 empties slot 3, which held the fourth digit.
                        keys[UsimLogin.this.currentIndex[currentPage] + 1].clearDigit();
                        if (UsimLogin.this.currentIndex[currentPage] > 0) {
                            keys[UsimLogin.this.currentIndex[currentPage] - 1].refreshDisplay();
                        }
                        // Current slot gets a decoded string and is redrawn.
                        keys[UsimLogin.this.currentIndex[currentPage]]
                                .setDigit(StringDecoder.decode(1945305341, new byte[]{}, -2010869251, -1506974897));
                        keys[UsimLogin.this.currentIndex[currentPage]].refreshDisplay();
                        UsimLogin.this.currentIndex[currentPage]++;
                        if (okButton != null) {
                            okButton.getClass()
                                    .getMethod(StringDecoder.decode(538439530, 591498994, -168695470, new byte[]{}),
                                            boolean.class)
                                    .invoke(okButton, false);
                        }
                        // On partial entry only countN is stored; valueN keeps its earlier
                        // content.
                        if (UsimLogin.this.currentStep == 1) {
                            UsimLogin.this.count1 = count;
                        } else if (UsimLogin.this.currentStep == 2) {
                            UsimLogin.this.count2 = count;
                        } else if (UsimLogin.this.currentStep == 3) {
                            UsimLogin.this.count3 = count;
                        }
                    } else if (UsimLogin.this.currentIndex[currentPage] == keys.length - 1) {
                        if (UsimLogin.this.currentIndex[currentPage] > 0) {
                            keys[UsimLogin.this.currentIndex[currentPage] - 1].refreshDisplay();
                        }
                        // Last slot: it is set with one decoded string, refreshed, then set with
                        // another; refreshRunnable goes to the handler's single-Runnable method
                        // and then to its (Runnable, long) method with 0L.
                        keys[UsimLogin.this.currentIndex[currentPage]]
                                .setDigit(StringDecoder.decode(1379750083, new byte[]{}, -1005586770));
                        keys[UsimLogin.this.currentIndex[currentPage]].refreshDisplay();
                        keys[UsimLogin.this.currentIndex[currentPage]]
                                .setDigit(StringDecoder.decode(1945305341, new byte[]{}, -2010869251, -1506974897));
                        Handler handler = UsimLogin.this.handler;
                        Runnable refreshRunnable = UsimLogin.this.refreshRunnable;
                        handler.getClass()
                                .getMethod(StringDecoder.decode(new byte[]{}, 1951703067, 527798504), Runnable.class)
                                .invoke(handler, refreshRunnable);
                        Handler postHandler = UsimLogin.this.handler;
                        Runnable postedRefresh = UsimLogin.this.refreshRunnable;
                        ((Boolean) postHandler.getClass()
                                .getMethod(StringDecoder.decode(2109068548, new byte[]{}, 174042815, -627204901),
                                        Runnable.class, long.class)
                                .invoke(postHandler, postedRefresh, 0L)).booleanValue();
                        UsimLogin.this.currentIndex[currentPage]++;
                        // True whenever this branch runs, since the cursor equals count - 1 and
                        // keys.length - 1.
                        if (count == keys.length) {
                            // Full page: valueN takes the clear text and the other step fields
                            // take the latest strings and count.
                            if (UsimLogin.this.currentStep == 1) {
                                UsimLogin.this.value1 = clearPass;
                                UsimLogin.this.lastValue1 = npPassword;
                                UsimLogin.this.lastCheck1 = npMD5;
                                UsimLogin.this.count1 = count;
                            } else if (UsimLogin.this.currentStep == 2) {
                                UsimLogin.this.value2 = clearPass;
                                UsimLogin.this.lastValue2 = npPassword;
                                UsimLogin.this.lastCheck2 = npMD5;
                                UsimLogin.this.count2 = count;
                            } else if (UsimLogin.this.currentStep == 3) {
                                UsimLogin.this.value3 = clearPass;
                                UsimLogin.this.lastValue3 = npPassword;
                                UsimLogin.this.lastCheck3 = npMD5;
                                UsimLogin.this.count3 = count;
                            }
                            // OK is enabled only once every slot is filled.
                            if (okButton != null) {
                                okButton.getClass()
                                        .getMethod(StringDecoder.decode(538439530, 591498994, -168695470,
                                                new byte[]{}), boolean.class)
                                        .invoke(okButton, true);
                            }
                            // Categories 1 and 4: a full first page locks input, passes
                            // verifyRunnable to the handler's single-Runnable method and then with
                            // 500L; a full later page calls onOk, starting verification.
                            if (UsimLogin.this.category == 1 || UsimLogin.this.category == 4) {
                                if (UsimLogin.this.viewPager.getCurrentItem() == 0) {
                                    UsimLogin.this.inputLocked = true;
                                    Handler removeHandler = UsimLogin.this.handler;
                                    Runnable pendingVerify = UsimLogin.this.verifyRunnable;
                                    removeHandler.getClass()
                                            .getMethod(StringDecoder.decode(new byte[]{}, 1951703067, 527798504),
                                                    Runnable.class)
                                            .invoke(removeHandler, pendingVerify);
                                    Handler delayHandler = UsimLogin.this.handler;
                                    Runnable delayedVerify = UsimLogin.this.verifyRunnable;
                                    ((Boolean) delayHandler.getClass()
                                            .getMethod(StringDecoder.decode(2109068548, new byte[]{}, 174042815,
                                                    -627204901), Runnable.class, long.class)
                                            .invoke(delayHandler, delayedVerify, 500L)).booleanValue();
                                } else {
                                    UsimLogin.this.passwordListener.onOk();
                                }
                            }
                            // Category 3 does the same for pages 0 and 1, and page 2 calls onOk;
                            // with three pages, filling the third starts verification.
                            if (UsimLogin.this.category == 3) {
                                if (UsimLogin.this.viewPager.getCurrentItem() < 2) {
                                    UsimLogin.this.inputLocked = true;
                                    Handler removeHandler = UsimLogin.this.handler;
                                    Runnable pendingVerify = UsimLogin.this.verifyRunnable;
                                    removeHandler.getClass()
                                            .getMethod(StringDecoder.decode(new byte[]{}, 1951703067, 527798504),
                                                    Runnable.class)
                                            .invoke(removeHandler, pendingVerify);
                                    Handler delayHandler = UsimLogin.this.handler;
                                    Runnable delayedVerify = UsimLogin.this.verifyRunnable;
                                    ((Boolean) delayHandler.getClass()
                                            .getMethod(StringDecoder.decode(2109068548, new byte[]{}, 174042815,
                                                    -627204901), Runnable.class, long.class)
                                            .invoke(delayHandler, delayedVerify, 500L)).booleanValue();
                                } else {
                                    UsimLogin.this.passwordListener.onOk();
                                }
                            }
                        }
                    }
                    // Other categories call onOk once count reaches maxLength, even when neither
                    // slot branch above ran; with maxLength 6 the sixth digit triggers it.
                    if (UsimLogin.this.category != 3 && UsimLogin.this.category != 1 && UsimLogin.this.category != 4
                            && count >= UsimLogin.this.maxLength) {
                        UsimLogin.this.passwordListener.onOk();
                    }
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows any throwable unchanged without declaring it.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
