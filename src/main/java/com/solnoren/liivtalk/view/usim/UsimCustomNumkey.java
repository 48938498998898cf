/*
 * Shows a row of digit slots, one per expected digit, and takes the digits from an NFilter keypad
 * object, not from the slots themselves. onCreate reads the intent extras, picks a prompt and
 * calls setupViews. setupViews rebuilds the slots and then, through requestManifestIfNeeded, calls
 * initSecureKeypad to create the NFilter with the application's key, the slot count and the
 * KeypadListener. Each keypad event reaches onNFilterClick, which uses an int taken from the event
 * to fill the matching slot, clear the next one and post refreshRunnable. When the last slot is
 * filled, the activity either finishes with the stored values or keeps the entry in retryValue and
 * rebuilds the views for a second entry, showing a two-button dialog if the entries differ. Most
 * framework calls go through reflection with decoded names, and each try block rethrows any caught
 * Throwable unchecked through sneakyThrow.
 */
package com.solnoren.liivtalk.view.usim;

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
 * One activity instance owns the slot array, the keypad object and the entry state that the
 * listener, the runnable and the dialogs all change in place.
 */
public class UsimCustomNumkey extends CommonActivity {
	/**
	 * Fallback prompt. onCreate keeps it unless both text extras pass the check made there.
	 */
	private static final String DEFAULT_PROMPT = StringDecoder.decodeBytesKeyI( 2050541756, new byte[0], -1295621523, 1349910361, -312821224);
	/**
	 * Alternative prompt. onCreate builds the same value again with the same decode call instead
	 * of reading this constant.
	 */
	private static final String EXTRA_PROMPT = StringDecoder.decodeBytesKeyE( 513835290, new byte[0], -336039438, -948154114);
	/**
	 * Created fresh in each setupViews call. onNFilterClick uses it to schedule refreshRunnable,
	 * so it is null until setupViews has run.
	 */
	private Handler handler;
	/**
	 * The same decode call is repeated inline as the log tag in initSecureKeypad, so this field is
	 * not read there.
	 */
	private final String tag = StringDecoder.decodeBytesKeyK(93206683, -1892825633, -728040782, new byte[0], -1238786645);
	/**
	 * Compared in onNFilterClick to choose between finishing on the first complete entry and
	 * asking for a second entry.
	 */
	private String currentPrompt = DEFAULT_PROMPT;
	/**
	 * Set only by initSecureKeypad and cleared in onDestroy. onDestroy uses the null check to skip
	 * teardown when the keypad was never created.
	 */
	private NFilter nFilter2 = null;
	/**
	 * Created in the constructor so initSecureKeypad can hand it to the keypad. onDestroy sets it
	 * to null.
	 */
	private KeypadListener clickListener = null;
	/**
	 * Replaced by each setupViews call. The array length is the number of digits the keypad is
	 * told to expect.
	 */
	private DigitSlot[] digitSlots = null;
	/**
	 * Slot that the next keypad event fills. setupViews resets it to 0 and onNFilterClick
	 * recomputes it from each event.
	 */
	private int currentIndex = 0;
	/**
	 * Number of slots. onCreate overwrites it from an int extra, with 4 passed as the fallback
	 * argument.
	 */
	private int maxLength = 4;
	/**
	 * Set only when an event reports a count equal to the slot count. finishWithResult then
	 * returns it.
	 */
	private String lastValue = null;
	/**
	 * Set together with lastValue from the same event, and returned next to it.
	 */
	private String lastCheckValue = null;
	/**
	 * Holds the first complete entry while a second one is asked for. The second dialog button
	 * sets it to a decoded string before the views are rebuilt.
	 */
	private String retryValue = null;
	/**
	 * Read from the intent in onCreate. It is the title for the first pass and again after the
	 * second dialog button.
	 */
	private String titleText = null;
	/**
	 * Read from the intent. It is the title when setupViews is called for the second entry, and
	 * one of the two values that decide currentPrompt.
	 */
	private String intentValue = null;
	/**
	 * Read from the intent. It is the message of the mismatch dialog and the other value that
	 * decides currentPrompt.
	 */
	private String extraValue = null;
	
	/**
	 * Posted to the handler after each digit is placed, so every slot redraws together on the
	 * handler's thread.
	 */
	private final Runnable refreshRunnable = new Runnable() {
		@Override
		public void run() {
			// Guards the case where the runnable runs before setupViews has created the slot
			// array.
			if (digitSlots == null) {
				return;
			}
			// Copies the field to a local, so a setupViews call that swaps the array mid-loop does
			// not change which array is walked.
			DigitSlot[] slots = digitSlots;
            // The start index is 1 or 0, chosen by comparing a parsed decoded number with 1. The
            // loop then covers the rest of the array.
            for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[0], -1753392417, 450855607)) > 1 ? 1 : 0), length = slots.length; i < length; i++) {
                DigitSlot slot = slots[i];
                slot.refreshDisplay();
            }
		}
	};

	/**
	 * Creates the listener here, at construction, so it exists before any setupViews or
	 * initSecureKeypad call.
	 */
	public UsimCustomNumkey() {
		this.clickListener = new KeypadListener();
	}

	/**
	 * The hardware back key and the title's left button both end here.
	 */
	@Override
	public void onBackPressed() {
		// Cancelling still goes through finishWithResult, so the caller receives result code -1
		// with null value and check extras, not a cancelled result code.
		finishWithResult(null, (String) null);
	}
	
	/**
	 * Reads its configuration from the intent before any view exists. setupViews needs titleText
	 * and maxLength, so those reads must come first.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			// Calls a one-int method on the window with 8192 before the content view is set. The
			// method name is decoded at runtime.
			Window window = getWindow();
			Class[] flagTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
			flagTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = int.class;
			Object[] flagArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
			flagArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = 8192;
			window.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], 127672279, 1760821005, 149825912), flagTypes).invoke(window, flagArgs);
			// The next four reads all call methods on this intent, looked up by decoded names. The
			// first three take one String key; the fourth takes a key plus an int fallback.
			Intent intent = getIntent();
			Class[] extraTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
			extraTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = String.class;
			Object[] extraArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
			extraArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyJ( 807200927, -1367748061, new byte[0], -111483168, 98869396);
			// Uses the one-element parameter and argument arrays built just above, with a decoded
			// key.
			this.titleText = (String) intent.getClass().getMethod(StringDecoder.decodeBytesKeyL( 1424595902, 421988827, 1781806267, -162367361, new byte[0]), extraTypes).invoke(intent, extraArgs);
			Class[] extraTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
			extraTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = String.class;
			// Calls the same method as the titleText read, with a different decoded key.
			this.intentValue = (String) intent.getClass().getMethod(StringDecoder.decodeBytesKeyL(1424595902, 421988827, 1781806267, -162367361, new byte[0]), extraTypes2).invoke(intent, StringDecoder.decodeBytesKeyG(-2129883528, 910740632, 603322842, new byte[0]));
			this.extraValue = (String) intent.getClass().getMethod(StringDecoder.decodeBytesKeyL(1424595902, 421988827, 1781806267, -162367361, new byte[0]), String.class).invoke(intent, StringDecoder.decodeBytesKeyH(new byte[0], -2106348819, -1875454376, 1638344726, -736167620));
			// If the extra holds a value below 1, setupViews builds an empty slot array.
			this.maxLength = (Integer) intent.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1506857645, new byte[0], 403561235), String.class, int.class).invoke(intent, StringDecoder.decodeBytesKeyI(1057615792, new byte[0], 1331722973, 393208743, 8480398), 4);
			// A static CharSequence check from a decoded class runs on intentValue and on
			// extraValue. Only when it returns false for both does the alternative prompt apply.
			// For example, if the check returns true for either value, currentPrompt stays
			// DEFAULT_PROMPT.
			this.currentPrompt = (!((Boolean) Class.forName(StringDecoder.decodeBytesKeyF( 759474047, -2027440573, new byte[0], -894451305)).getMethod(StringDecoder.decodeBytesKeyI(-1231438164, new byte[0], 1194135451, -149462758, 9009884), CharSequence.class).invoke(null, this.intentValue)).booleanValue() && !((Boolean) Class.forName(StringDecoder.decodeBytesKeyF(759474047, -2027440573, new byte[0], -894451305)).getMethod(StringDecoder.decodeBytesKeyI(-1231438164, new byte[0], 1194135451, -149462758, 9009884), CharSequence.class).invoke(null, this.extraValue)).booleanValue()) ? StringDecoder.decodeBytesKeyE( 513835290, new byte[0], -336039438, -948154114) : DEFAULT_PROMPT;
			// The layout must be set before setupViews, because setupViews finds its views by id
			// in it.
			setContentView(R.layout.custom_num_key);
			setupViews(this.titleText, this.maxLength);
		} catch (Throwable th) {
			// sneakyThrow never returns normally; the throw keyword only satisfies the compiler's
			// flow check.
			throw sneakyThrow(th);
		}
	}

	/**
	 * Tears down the keypad object, if one was created, before dropping references to it and to
	 * the listener.
	 */
	@Override
	protected void onDestroy() {
		try {
			super.onDestroy();
			// nFilter2 is still null if the destroy happens before initSecureKeypad ran, or while
			// initSecureKeypad is rebuilding it.
			if (this.nFilter2 != null) {
				Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
				paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = int.class;
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = 8;
				((Boolean) this.nFilter2.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[0], -256097754, 573024307, -1092142622), paramTypes).invoke(this.nFilter2, args)).booleanValue();
				// A second call on the keypad, with no arguments. Its parameter and argument array
				// lengths come from the same decoded comparison used throughout.
				this.nFilter2.getClass().getMethod(StringDecoder.decodeBytesKeyB( 29336611, new byte[0], 753787889), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0)]).invoke(this.nFilter2, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) <= 1 ? 0 : 1)]);
			}
			// After this point a late keypad event has no listener field to reach, and the next
			// initSecureKeypad would hand null to a new keypad.
			this.clickListener = null;
			this.nFilter2 = null;
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	/**
	 * No-op: this screen does not react to menu actions.
	 */
	@Override
	protected void onMenuAction(String action, boolean isTimerEvent, View sourceView) {
	}

	/**
	 * No-op. The base class requires this hook, but login completion does not affect this screen.
	 */
	@Override
	public void onPostLogin(Bundle bundle) {
	}

	/**
	 * No-op: this screen makes no service requests of its own.
	 */
	@Override
	public void handleServiceResult(BaseFragment sourceFragment, String taskId, String resultData) {
	}

	/**
	 * No-op; page navigation is not handled here.
	 */
	@Override
	protected void handleNavigation(String targetPage, Bundle pageData) {}

    /**
     * No-op, so a home request does not leave this screen through this hook.
     */
    @Override
	public void navigateToHome() {}

	/**
	 * Clears every slot from the start index to the end. The array must be non-null, so callers
	 * reach it only after setupViews.
	 */
	private void clearSlots(DigitSlot[] digitSlotArr) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		int length = digitSlotArr.length;
		for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0); i < length; i++) {
			digitSlotArr[i].clearDigit();
		}
	}
	
	/**
	 * Builds the reply intent and closes the activity. Every exit path, both success and cancel,
	 * uses it.
	 */
	private void finishWithResult(String value, String checkValue) {
		try {
			Intent intent = new Intent();
			// The parameter array has 2 or 1 entries, chosen from a decoded number. Both index
			// expressions below write String.class into it.
			Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-248884714, 1351232072, new byte[0], -372720167, -1314070668)) > 1 ? 2 : 1];
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = String.class;
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0] = String.class;
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-248884714, 1351232072, new byte[0], -372720167, -1314070668)) > 1 ? 2 : 1];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyE( -1068200119, new byte[0], -2070566511, -2069566508);
			args[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0] = value;
			// First call on the reply intent: a two-String method with a decoded key and the
			// value.
			intent.getClass().getMethod(StringDecoder.decodeBytesKeyG( 482803611, -702009797, -1818809505, new byte[0]), paramTypes).invoke(intent, args);
			Class[] paramTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-248884714, 1351232072, new byte[0], -372720167, -1314070668)) > 1 ? 2 : 1];
			paramTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = String.class;
			paramTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0] = String.class;
			Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-248884714, 1351232072, new byte[0], -372720167, -1314070668)) > 1 ? 2 : 1];
			args2[0] = StringDecoder.decodeBytesKeyA( new byte[0], 1583884413, 210280557);
			args2[1] = StringDecoder.decodeBytesKeyB(-1720031545, new byte[0], -95970589);
			// Second call: a fixed pair of decoded strings, stored the same way whatever the
			// outcome.
			intent.getClass().getMethod(StringDecoder.decodeBytesKeyG(482803611, -702009797, -1818809505, new byte[0]), paramTypes2).invoke(intent, args2);
			// Third call: a decoded key paired with checkValue, which is null on the cancel paths.
			intent.getClass().getMethod(StringDecoder.decodeBytesKeyG(482803611, -702009797, -1818809505, new byte[0]), new Class[]{String.class, String.class}).invoke(intent, new Object[]{StringDecoder.decodeBytesKeyA( new byte[0], 1569235699, -287992358), checkValue});
			// -1 is Activity.RESULT_OK. Callers therefore tell success from cancel by the null
			// value, not by the result code.
			setResult(-1, intent);
			finish();
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}
	
	/**
	 * Rebuilds the whole entry UI and then asks for the keypad to be recreated. It is called once
	 * from onCreate and again for each second-entry pass or retry.
	 */
	private void setupViews(String title, int length) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// Each of the three lookups chooses between two layout ids by comparing a parsed decoded
		// number with a fixed threshold.
		TextView titleLayout = (TextView) findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyK(-1825119673, -1929975859, 1354889839, new byte[0], 1441508181)) > 2131296632 ? R.id.custom_num_key_title : R.id.customPanel);
		LinearLayout numkeyLayout = (LinearLayout)findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyC(-767383340, 29406880, new byte[0])) > 2131297061 ? R.id.ll_password_edits : R.id.ll_password);
		View btnLayout = findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1193783516, 1091900173, 1257995297)) > 2131296950 ? R.id.layoutButton : R.id.layoutBottom);
		Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[]{-48}, 708176007)) > 0 ? 1 : 0];
		paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = int.class;
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
		args[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = 8;
		// Calls a one-int method with 8 on the button area. The same name and value are used on
		// the title button below and in setBottomVisibility's hide branch.
		btnLayout.getClass().getMethod(StringDecoder.decodeBytesKeyB(1908244441, new byte[0], -373885952), paramTypes).invoke(btnLayout, args);
		// The id is chosen as above, and the found view then gets the same int call with 8.
		View leftBtn = findViewById(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], -1246795133, 410743025, 1224464029, 411205427)) > 2131297583 ? R.id.title_right_btn : R.id.title_left_btn);
		Class[] paramTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
		paramTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = int.class;
		leftBtn.getClass().getMethod(StringDecoder.decodeBytesKeyB(1908244441, new byte[0], -373885952), paramTypes2).invoke(leftBtn, 8);
		// Reassigned to the left title button explicitly, so the click listener below always lands
		// on that button whichever id was chosen above.
		leftBtn = findViewById(R.id.title_left_btn);
		// Attaches a listener that routes the click to onBackPressed, giving the same null result
		// as the back key.
		leftBtn.getClass().getMethod(StringDecoder.decodeBytesKeyF(279653347, 1653197660, new byte[0], 890027839), new Class[]{View.OnClickListener.class}).invoke(leftBtn, new Object[]{new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UsimCustomNumkey.this.onBackPressed();
			}
		}});
		// A null title leaves whatever text the title view already shows, including text from an
		// earlier pass.
		if (title != null) {
			titleLayout.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2019394076, 1158876838, new byte[0], -1239855749), new Class[]{CharSequence.class}).invoke(titleLayout, new Object[]{title});
		}

		// A no-argument call on the slot row, made before the new slots append their views to it.
		numkeyLayout.getClass().getMethod(StringDecoder.decodeBytesKeyF( 1753427104, 1276719475, new byte[0], 1349410183), new Class[0]).invoke(numkeyLayout, new Object[0]);
		// Each rebuild starts filling again from the first slot.
		this.currentIndex = 0;
		// The length comes from the caller. All call sites pass maxLength, so each pass has the
		// same number of slots.
		this.digitSlots = new DigitSlot[length];
		// A new Handler per rebuild. Runnables posted to an earlier handler keep running, and they
		// read whatever digitSlots holds at that time.
		this.handler = new Handler();
		// Each DigitSlot adds its own inflated view to numkeyLayout in its constructor, so the
		// slots appear in array order.
		for (int i = 0; i < this.digitSlots.length; i++) {
			this.digitSlots[i] = new DigitSlot(this, numkeyLayout);
		}
		// The keypad is set up only inside this task, after the slot array is complete, because
		// initSecureKeypad clears and indexes that array.
		requestManifestIfNeeded(new CommonActivity.MainThreadTask() {
			@Override
			public void execute(BridgeParam bridgeParam) {
				UsimCustomNumkey.this.initSecureKeypad();
			}
		});
	}
	    
	/**
	 * Package-private and final so the anonymous task in setupViews can call it. It replaces any
	 * earlier keypad object with a new one.
	 */
	final void initSecureKeypad() {
		try {
			// Dropped before anything else, so if a later step fails, onDestroy sees no
			// half-configured keypad.
			this.nFilter2 = null;
			clearSlots(this.digitSlots);
			// Calls refreshState on one slot, at index 1 or 0 chosen by a decoded comparison.
			// There must be at least that many slots.
			this.digitSlots[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0].refreshState();
			// The keypad is bound to this activity as its context.
			this.nFilter2 = new NFilter(this);
			this.nFilter2.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-615936951, 438135378, new byte[0], 2021611958, -1247727897), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0)]).invoke(this.nFilter2, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0)]);
			// The key comes from the application object and is passed to the keypad unchanged.
			String keyValue = getCommonApplication().getNFilterKey();
			Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
			keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = String.class;
			Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
			keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = keyValue;
			// Hands the key to the keypad through a one-String method.
			this.nFilter2.getClass().getMethod(StringDecoder.decodeBytesKeyE( -849762254, new byte[0], -629007317, -1949874181), keyTypes).invoke(this.nFilter2, keyArgs);
			boolean flag = Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1;
			Class[] flagTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
			flagTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = boolean.class;
			// The boolean comes from the same decoded comparison used for array indexes elsewhere.
			this.nFilter2.getClass().getMethod(StringDecoder.decodeBytesKeyE( 1709743610, new byte[0], 930802561, -1144681190), flagTypes).invoke(this.nFilter2, flag);
			// Tells the keypad the slot count, so the count in its events lines up with
			// digitSlots. With the fallback of 4, this passes 4.
			this.nFilter2.getClass().getMethod(StringDecoder.decodeBytesKeyG( 319325386, 233824149, 1499478250, new byte[0]), new Class[]{Integer.TYPE}).invoke(this.nFilter2, new Object[]{Integer.valueOf(this.digitSlots.length)});
			// From here on, keypad events reach KeypadListener.onNFilterClick, which is the only
			// code that fills slots.
			this.nFilter2.getClass().getMethod(StringDecoder.decodeBytesKeyF(279653347, 1653197660, new byte[0], 890027839), new Class[]{NFilterOnClickListener.class}).invoke(this.nFilter2, new Object[]{this.clickListener});
			// Logs a fixed decoded message under the same decoded tag as the tag field.
			LogHelper.logWarnWithTag(StringDecoder.decodeBytesKeyK(93206683, -1892825633, -728040782, new byte[0], -1238786645), StringDecoder.decodeBytesKeyI(200239650, new byte[0], -1962340274, 134568354, -1529546939));
			// Must run after nFilter2 is assigned, because applySecurityKey calls into it.
			applySecurityKey();
			// Sends a request through the shared holder for this screen's context. The callback is
			// empty, so the result is ignored.
			ActivityHolder.getInstance((CommonActivity) this.context).requestData(new ActivityHolder.ResultCallback() {
				@Override
				public void onResult(BridgeParam bridgeParam) {
				}
			});
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	/**
	 * Sets the bottom view's visibility, then passes a fixed long constant to the keypad. nFilter2
	 * must already be non-null.
	 */
	private void applySecurityKey() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		// The boolean is the result of a decoded comparison, so the branch taken in
		// setBottomVisibility is fixed by that number.
		setBottomVisibility(Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1);
		Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
		paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = long.class;
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
		args[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) <= 1 ? 0 : 1] = -2516352365369848050L;
		// The long argument is the constant written in the line above, passed through a one-long
		// method with a decoded name.
		this.nFilter2.getClass().getMethod(StringDecoder.decodeBytesKeyD( new byte[0], -186064823, -1666977569, -908778871), paramTypes).invoke(this.nFilter2, args);
	}

	/**
	 * Finds a view by an id that is resolved by name at runtime, then calls a one-int method on it
	 * with 8 when hide is true or 0 otherwise.
	 */
	private void setBottomVisibility(boolean hide) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		Resources resources = getResources();
		// The parameter array has 4 or 3 entries and the argument array below has 3 or 2, each
		// sized from its own decoded comparison.
		Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1803319534, 1180431407, new byte[0], -1779178111)) > 4 ? 4 : 3];
		paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = String.class;
		paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0] = String.class;
		paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-248884714, 1351232072, new byte[0], -372720167, -1314070668)) > 3 ? 3 : 2] = String.class;
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1803319534, 1180431407, new byte[0], -1779178111)) > 2 ? 3 : 2];
		args[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyF( -1905537608, -1238057800, new byte[0], -1138344261);
		args[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0] = StringDecoder.decodeBytesKeyC(-929436281, 2094923279, new byte[0]);
		args[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-248884714, 1351232072, new byte[0], -372720167, -1314070668)) <= 3 ? 2 : 3] = getPackageName();
		// Calls a three-String method on Resources with two decoded strings and the package name.
		// The resulting Integer is unboxed into findViewById, so the id must name a view in the
		// current layout.
		View view = findViewById((Integer) resources.getClass().getMethod(StringDecoder.decodeBytesKeyG( -452744631, -1911393089, -1134768086, new byte[0]), paramTypes).invoke(resources, args));
		// Uses the same method name and value as the button-area calls in setupViews.
		if (hide) {
			Class[] visibilityTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) > 0 ? 1 : 0];
			visibilityTypes[Integer.parseInt(StringDecoder.decodeBytesKeyC(798119230, -821673153, new byte[0])) > 1 ? 1 : 0] = int.class;
			view.getClass().getMethod(StringDecoder.decodeBytesKeyB(1908244441, new byte[0], -373885952), visibilityTypes).invoke(view, 8);
		} else {
			// 0 is passed in the false case, reached when applySecurityKey's decoded comparison is
			// false.
			view.getClass().getMethod(StringDecoder.decodeBytesKeyB(1908244441, new byte[0], -373885952), int.class).invoke(view, 0);
		}
	}

	/**
	 * Lets a checked Throwable escape a method that does not declare it. T is inferred as
	 * RuntimeException at the call site, and the unchecked cast does nothing at runtime, so the
	 * original exception propagates as it is.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}

    /**
     * Inner (non-static) class, so it reads and writes the activity's slot array, index, stored
     * values and handler directly.
     */
    public class KeypadListener implements NFilterOnClickListener {
		/**
		 * Private, so only the activity's constructor creates the listener.
		 */
		private KeypadListener() {
        }

        /**
         * Each keypad event gives three strings. The third one, turned into an int, is the count
         * that decides which slot is filled and whether the entry is complete.
         */
        @Override
		public void onNFilterClick(NFilterTO nFilterTO) {
			try {
			    // str is the value compared between the first and second entry, and the one kept
			    // in retryValue.
			    String str = (String) nFilterTO.getClass().getMethod(StringDecoder.decodeBytesKeyF( 1533375869, 681384384, new byte[0], -330993819), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1361639616, -1833163507, 1472232350)) > 1 ? 1 : 0)]).invoke(nFilterTO, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1361639616, -1833163507, 1472232350)) > 1 ? 1 : 0)]);
                String str2 = (String) nFilterTO.getClass().getMethod(StringDecoder.decodeBytesKeyL(1764371156, 1916169776, 1005357135, 816702269, new byte[0]), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1361639616, -1833163507, 1472232350)) > 1 ? 1 : 0)]).invoke(nFilterTO, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1361639616, -1833163507, 1472232350)) > 1 ? 1 : 0)]);
                String str3 = (String) nFilterTO.getClass().getMethod(StringDecoder.decodeBytesKeyC( 132770768, -762528532, new byte[0]), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1361639616, -1833163507, 1472232350)) > 1 ? 1 : 0)]).invoke(nFilterTO, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1361639616, -1833163507, 1472232350)) > 1 ? 1 : 0)]);
                // Events without str2 or str3 are ignored entirely, so the slots and the index
                // stay as they were.
                if (str2 == null || str3 == null) {
					return;
				}
				// Converts str3 to an int through a no-argument String method with a decoded name.
				int iIntValue = (Integer) str3.getClass().getMethod(StringDecoder.decodeBytesKeyK(1904143478, 249636204, 1344399810, new byte[0], -963433316), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1361639616, -1833163507, 1472232350)) > 1 ? 1 : 0)]).invoke(str3, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 1361639616, -1833163507, 1472232350)) > 1 ? 1 : 0)]);
				// A count of 0 with no str clears every slot. A count of 0 with str present
				// changes nothing, since the branch below needs a count above 0.
				if (str == null && iIntValue == 0) {
					clearSlots(UsimCustomNumkey.this.digitSlots);
				}
				// Any positive count first recomputes currentIndex from the count, so the event
				// alone decides the slot, whatever the earlier index was.
				if (iIntValue > 0) {
					// Subtracts 1 or 0 from the count, chosen by a decoded comparison.
					UsimCustomNumkey.this.currentIndex = iIntValue - (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2035064275, 716247903, -829893353, 1775449533)) > 0 ? 1 : 0);
					// Chooses the branch for an index before the last slot, with the bound reduced
					// by the same decoded 1 or 0.
					if (UsimCustomNumkey.this.currentIndex < UsimCustomNumkey.this.digitSlots.length - (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[0], 2035064275, 716247903, -829893353, 1775449533)) > 0 ? 1 : 0)) {
						// Blanks the following slot, which also clears a digit left there after an
						// earlier deletion.
						UsimCustomNumkey.this.digitSlots[UsimCustomNumkey.this.currentIndex + 1].clearDigit();
						// Index 0 has no previous slot, so the refresh is skipped there.
						if (UsimCustomNumkey.this.currentIndex > 0) {
							UsimCustomNumkey.this.digitSlots[UsimCustomNumkey.this.currentIndex - 1].refreshDisplay();
						}
						// Every slot gets the same decoded string as its visible text, not the
						// digit itself.
						UsimCustomNumkey.this.digitSlots[UsimCustomNumkey.this.currentIndex].setDigit( StringDecoder.decodeBytesKeyE(-337850319, new byte[0], 227381187, 1678444225));
						// The handler is called with refreshRunnable alone, then with
						// refreshRunnable and 0L, so all slots are redrawn once more after this
						// event.
						UsimCustomNumkey.this.handler.getClass().getMethod(StringDecoder.decodeBytesKeyH( new byte[0], -494642068, 2067772413, -562404211, -1690334189), new Class[]{Runnable.class}).invoke(UsimCustomNumkey.this.handler, new Object[]{UsimCustomNumkey.this.refreshRunnable});
						((Boolean) UsimCustomNumkey.this.handler.getClass().getMethod(StringDecoder.decodeBytesKeyE( -270923425, new byte[0], 882533197, 1978544592), new Class[]{Runnable.class, Long.TYPE}).invoke(UsimCustomNumkey.this.handler, new Object[]{UsimCustomNumkey.this.refreshRunnable, 0L})).booleanValue();
						// Adds 1 or 0, chosen by a decoded comparison, so currentIndex points at
						// the next slot for the following event.
						UsimCustomNumkey.this.currentIndex += Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) <= 0 ? 0 : 1;
					} else if (UsimCustomNumkey.this.currentIndex == UsimCustomNumkey.this.digitSlots.length - 1) {
						// Refreshes the previous slot, as in the branch above.
						if (UsimCustomNumkey.this.currentIndex > 0) {
							UsimCustomNumkey.this.digitSlots[UsimCustomNumkey.this.currentIndex - 1].refreshDisplay();
						}
						// Same placeholder text and redraw steps as the branch above, applied to
						// the final slot.
						UsimCustomNumkey.this.digitSlots[UsimCustomNumkey.this.currentIndex].setDigit(StringDecoder.decodeBytesKeyE( -337850319, new byte[0], 227381187, 1678444225));
						UsimCustomNumkey.this.handler.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -494642068, 2067772413, -562404211, -1690334189), new Class[]{Runnable.class}).invoke(UsimCustomNumkey.this.handler, new Object[]{UsimCustomNumkey.this.refreshRunnable});
						((Boolean) UsimCustomNumkey.this.handler.getClass().getMethod(StringDecoder.decodeBytesKeyE( -270923425, new byte[0], 882533197, 1978544592), new Class[]{Runnable.class, Long.TYPE}).invoke(UsimCustomNumkey.this.handler, new Object[]{UsimCustomNumkey.this.refreshRunnable, 0L})).booleanValue();
						UsimCustomNumkey.this.currentIndex += Integer.parseInt(StringDecoder.decodeBytesKeyB(524089418, new byte[0], 708176007)) <= 0 ? 0 : 1;
						// The values are kept only when the count equals the slot count. With four
						// slots, a count of 4 stores str2 and str3, and other counts leave earlier
						// values in place.
						if (iIntValue == UsimCustomNumkey.this.digitSlots.length) {
							UsimCustomNumkey.this.lastValue = str2;
							UsimCustomNumkey.this.lastCheckValue = str3;
						}
						// A static two-CharSequence method compares currentPrompt with a decoded
						// string. If it returns true, the entry is finished straight away with no
						// second pass.
						if (!((Boolean) Class.forName(StringDecoder.decodeBytesKeyD( new byte[0], -336812382, -110103289, 47336602)).getMethod(StringDecoder.decodeBytesKeyL(-2112802341, -969174438, 859620083, 596581956, new byte[0]), CharSequence.class, CharSequence.class).invoke(null, UsimCustomNumkey.this.currentPrompt, StringDecoder.decodeBytesKeyK( -1092057516, 300680649, -2138419353, new byte[0], -2060333315))).booleanValue()) {
							// First entry: remember it and ask for the value again
							if (((Boolean) Class.forName(StringDecoder.decodeBytesKeyD( new byte[0], -336812382, -110103289, 47336602)).getMethod(StringDecoder.decodeBytesKeyB(1059957496, new byte[0], 1211369622), CharSequence.class).invoke(null, UsimCustomNumkey.this.retryValue)).booleanValue()) {
								// Storing str before the rebuild is what makes the next complete
								// entry take the comparison path instead of this one.
								UsimCustomNumkey.this.retryValue = str;
								// The second pass is titled with intentValue, not titleText.
								UsimCustomNumkey.this.setupViews(UsimCustomNumkey.this.intentValue, UsimCustomNumkey.this.maxLength);
								return;
							}
							// Compares the second entry with the first. A true result falls
							// through and finishes with the stored values.
							if (!((Boolean) Class.forName(StringDecoder.decodeBytesKeyD( new byte[0], -336812382, -110103289, 47336602)).getMethod(StringDecoder.decodeBytesKeyL(-2112802341, -969174438, 859620083, 596581956, new byte[0]), CharSequence.class, CharSequence.class).invoke(null, str, UsimCustomNumkey.this.retryValue)).booleanValue()) {
								// Mismatch dialog: no title, extraValue as the message, two
								// decoded button labels and one listener per button.
								UsimCustomNumkey.this.showDialogWithButtons(null, UsimCustomNumkey.this.extraValue, StringDecoder.decodeBytesKeyE( 36763952, new byte[0], -1599021536, -1170447340), StringDecoder.decodeBytesKeyF(1203592535, 1359754661, new byte[0], -1989778971), new DialogInterface.OnClickListener() {
									@Override // android.content.DialogInterface.OnClickListener
									public void onClick(DialogInterface dialogInterface, int i) {
										// First button: calls a no-argument method on the dialog,
										// then finishes with the null result used by back.
										try {
											dialogInterface.getClass().getMethod(StringDecoder.decodeBytesKeyC( -366565641, 1262631301, new byte[0]), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyJ(17712477, -467316248, new byte[0], -589194235, -1807102339)) > 1 ? 1 : 0)]).invoke(dialogInterface, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyJ(17712477, -467316248, new byte[0], -589194235, -1807102339)) > 1 ? 1 : 0)]);
											UsimCustomNumkey.this.finishWithResult(null, (String) null);
										} catch (Throwable th) {
											throw sneakyThrow(th);
										}
									}

                                    @SuppressWarnings("unchecked")
                                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                                        throw (T) t;
                                    }
                                }, new DialogInterface.OnClickListener() {
									// Second button: calls a no-argument method on the dialog,
									// resets retryValue and rebuilds the views so entry starts
									// over.
									@SuppressWarnings("unchecked")
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										try {
											// The lookup takes a parameter array of 1 or 0
											// entries, sized by a decoded comparison, and the
											// argument array below is sized the same way.
											Method method = dialogInterface.getClass().getMethod(StringDecoder.decodeBytesKeyL(1571170809, -639868078, -966083342, -1262310443, new byte[0]), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyI(-695745902, new byte[0], -18724639, -1569964742, 1818816313)) > 1 ? 1 : 0)]);
											Object[] args = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyI(-695745902, new byte[0], -18724639, -1569964742, 1818816313)) > 1 ? 1 : 0)];
											method.invoke(dialogInterface, args);
											// retryValue is set to a decoded string. Whether the
											// next complete entry is treated as a first entry
											// depends on the check at the retryValue test above.
											UsimCustomNumkey.this.retryValue = StringDecoder.decodeBytesKeyF( -2012472264, -1946829743, new byte[0], -1329798393);
											// The restart is titled with titleText, unlike the
											// second pass, which uses intentValue.
											UsimCustomNumkey.this.setupViews(UsimCustomNumkey.this.titleText, UsimCustomNumkey.this.maxLength);
										} catch (Throwable th) {
											throw sneakyThrow(th);
										}
									}

                                    @SuppressWarnings("unchecked")
                                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                                        throw (T) t;
                                    }
                                });
								// Leaves the activity open while the dialog waits for a choice.
								return;
							}
						}
						// Reached when no second pass is needed or when both entries match. It
						// returns the values stored on the last complete event.
						UsimCustomNumkey.this.finishWithResult(UsimCustomNumkey.this.lastValue, UsimCustomNumkey.this.lastCheckValue);
					}
				}
			} catch (Throwable th) {
				throw sneakyThrow(th);
			}
		}
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }

	/**
	 * Static nested class for one slot view: an inflated item holding an EditText and an
	 * ImageView. All slot behavior goes through reflective calls on those two views.
	 */
	public static class DigitSlot {
		private EditText editText;
		private ImageView iconView;
		private View rootView;

		/**
		 * Inflates with a null parent and then adds the view to the row itself, so each new slot
		 * lands at the row's end.
		 */
		public DigitSlot(Context context, LinearLayout layoutRow) {
			this.rootView = LayoutInflater.from(context).inflate(R.layout.view_numkey, null);
			this.editText = (EditText) this.rootView.findViewById(R.id.etText);
			this.iconView = (ImageView) this.rootView.findViewById(R.id.ivImage);
			layoutRow.addView(this.rootView);
		}

		/**
		 * Updates the EditText, reads its text back, and picks the off icon or the on icon
		 * depending on a static check of that text. It then makes one more int call on the icon.
		 */
		public void refreshDisplay() {
			try {
				EditText editText = this.editText;
				// The value passed to the EditText is 4 or 3, chosen by a decoded comparison.
				int state = Integer.parseInt(StringDecoder.decodeBytesKeyB(681057335, new byte[0], -891060358)) > 3 ? 4 : 3;
				Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1222378654, 219792917, 2052333107, new byte[0], 388911649)) > 0 ? 1 : 0];
				paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0] = int.class;
				Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1222378654, 219792917, 2052333107, new byte[0], 388911649)) > 0 ? 1 : 0];
				args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0] = state;
				editText.getClass().getMethod( StringDecoder.decodeBytesKeyL( 1479001098, -1043147888, -275426841, 479856106, new byte[0]), paramTypes).invoke(editText, args);
				EditText editText2 = this.editText;
				Method method = editText2.getClass().getMethod( StringDecoder.decodeBytesKeyE(-1328727387, new byte[0], -799969330, -312717797), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0)]);
				Object[] arrayNew = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0)];
				// The Editable is read back from the EditText, so the icon choice reflects the
				// text currently set, such as the value clearDigit writes.
				Editable editable = (Editable) method.invoke(editText2, arrayNew);
				Class<?> textClass = Class.forName(StringDecoder.decodeBytesKeyH( new byte[0], 209542852, 1958492632, -1084659041, 2011952824));
				Class<?>[] paramTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1222378654, 219792917, 2052333107, new byte[0], 388911649)) > 0 ? 1 : 0];
				paramTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0] = CharSequence.class;
				Method method2 = textClass.getMethod( StringDecoder.decodeBytesKeyE(239123212, new byte[0], -173514205, -1422452209), paramTypes2);
				Object[] arrayNew2 = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyK(-1222378654, 219792917, 2052333107, new byte[0], 388911649)) > 0 ? 1 : 0)];
				arrayNew2[0] = editable;
				// ico_pin_off is used when the decoded static check returns true for the text, and
				// ico_pin_on otherwise.
				if (((Boolean) method2.invoke(null, arrayNew2)).booleanValue()) {
					ImageView imageView = this.iconView;
					imageView.getClass().getMethod( StringDecoder.decodeBytesKeyK(-250507976, -1572655669, 671851508, new byte[0], -1863925090), int.class).invoke(imageView, R.drawable.ico_pin_off);
				} else {
					ImageView imageView = this.iconView;
					imageView.getClass().getMethod( StringDecoder.decodeBytesKeyK(-250507976, -1572655669, 671851508, new byte[0], -1863925090), int.class).invoke(imageView, R.drawable.ico_pin_on);
				}
				ImageView imageView2 = this.iconView;
				Class<?>[] paramTypes3 = { int.class };
				// Always passes 0 to the icon through the same method name used on the EditText
				// above.
				imageView2.getClass().getMethod( StringDecoder.decodeBytesKeyL( 1479001098, -1043147888, -275426841, 479856106, new byte[0]), paramTypes3).invoke(imageView2, new Object[] { 0 });
			} catch (Throwable th) {
				throw sneakyThrow(th);
			}
		}

		/**
		 * Calls a no-argument method on the EditText and discards its Boolean result.
		 * initSecureKeypad uses it on one slot only.
		 */
		public void refreshState() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			EditText editText = this.editText;
			((Boolean) editText.getClass().getMethod(StringDecoder.decodeBytesKeyB(984495856, new byte[0], -78645027), new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0)]).invoke(editText, new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) <= 1 ? 0 : 1)])).booleanValue();
		}

        /**
         * Writes the given text into the EditText, then passes 5 or 4 to the icon and 1 or 0 to
         * the EditText through the same method name.
         */
        public void setDigit(String digit) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			EditText editText = this.editText;
			Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1222378654, 219792917, 2052333107, new byte[0], 388911649)) > 0 ? 1 : 0];
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0] = CharSequence.class;
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1222378654, 219792917, 2052333107, new byte[0], 388911649)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0] = digit;
			// The same method name is used by clearDigit, so setting a digit and clearing one
			// differ only in the text passed.
			editText.getClass().getMethod( StringDecoder.decodeBytesKeyL(-1745225953, -2097299936, 1340123572, -1526756923, new byte[0]), paramTypes).invoke(editText, args);
			ImageView imageView = this.iconView;
			int state = Integer.parseInt(StringDecoder.decodeBytesKeyB(681057335, new byte[0], -891060358)) > 5 ? 5 : 4;
			Class<?>[] paramTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1222378654, 219792917, 2052333107, new byte[0], 388911649)) > 0 ? 1 : 0];
			paramTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0] = int.class;
			Object[] args2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1222378654, 219792917, 2052333107, new byte[0], 388911649)) > 0 ? 1 : 0];
			args2[Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0] = state;
			imageView.getClass().getMethod(StringDecoder.decodeBytesKeyL( 1479001098, -1043147888, -275426841, 479856106, new byte[0]), paramTypes2).invoke(imageView, args2);
            EditText editText2 = this.editText;
			Class<?>[] paramTypes3 = { int.class };
			editText2.getClass().getMethod( StringDecoder.decodeBytesKeyL(1479001098, -1043147888, -275426841, 479856106, new byte[0]), paramTypes3).invoke(editText2, new Object[] { Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0 });
		}

		/**
		 * Replaces the text with a fixed decoded string, then calls refreshDisplay so the icon
		 * matches the new text.
		 */
		public void clearDigit() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
			EditText editText = this.editText;
			Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1222378654, 219792917, 2052333107, new byte[0], 388911649)) > 0 ? 1 : 0];
			paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0] = CharSequence.class;
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-1222378654, 219792917, 2052333107, new byte[0], 388911649)) > 0 ? 1 : 0];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyB(1924716840, new byte[0], -559758108)) > 1 ? 1 : 0] = StringDecoder.decodeBytesKeyI(-1155781016, new byte[0], -1627324471, -317443836, 1935467636);
			editText.getClass().getMethod( StringDecoder.decodeBytesKeyL(-1745225953, -2097299936, 1340123572, -1526756923, new byte[0]), paramTypes).invoke(editText, args);
			refreshDisplay();
		}

        /**
         * Same unchecked rethrow helper as the outer class's, repeated here because this nested
         * class is static and used on its own.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }
    }
}
