/*
 * Runs a numeric keypad screen as an Activity and returns the entered value to the caller through
 * its result intent. onCreate reads its configuration from intent extras into fields, packs part
 * of it into an NFilterViewTO for NFilterNumUtil, sizes buttons through DisplaySizeManager, and
 * then calls onConfigurationChanged itself so that setupLayout builds the NFilterNumTopLayout for
 * the starting orientation. Each keypad event arrives in onNFilterClick, which decrypts the
 * current input, renders a masked copy according to maskingMode into the edit field(s), and queues
 * handler messages that turn the last visible digit into a bullet after two seconds. The OK button
 * copies the latest encrypted data into the launching intent and finishes with RESULT_OK. Cancel,
 * back and a non-empty error list all finish with RESULT_CANCELED and the int 110.
 */
package com.melvivio.nfilter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.melvivio.antivirus.DroidxRooting;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFilterAlert;
import com.melvivio.nfilter.util.NFilterConnectivityManager;
import com.melvivio.nfilter.util.NFilterDataBase;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;
import com.melvivio.nfilter.util.RecycleUtils;
import com.melvivio.nfilter.util.StringMisc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Implements KeyListener so every hardware and soft key callback returns true and is consumed;
 * digits only ever reach the edit fields through onNFilterClick, which NFilterNumUtil calls as the
 * NFilterOnClickListener.
 */
public class NFilterNum extends Activity implements KeyListener, NFilterOnClickListener {
	/**
	 * Table of signed deltas read only by decodeString; each string is a run of consecutive
	 * entries picked by an offset, so inserting or removing an entry shifts every string that
	 * starts after it.
	 */
	private static final byte[] encodedBytes = {3, -20, 34, -2, -1, -16, 42, -24, -16, 7, 14, -19, -1, -18, 8, -2, 12, 13, -21,
			-10, 4, -1, -20, 2, -6, 33, -22, -15, 5, 2, 30, -33, -20, 11, -21, -1, -4, 2, -1, 30, -38, 5, 27, -40, 5,
			-12, 76, -29, -3, 5, -38, -6, -11, 12, -16, 33, -42, 5, 5, -38, -6, -11, 12, -16, 33, -10, 5, 11, -16, -7,
			14, -16, 31, -40, 16, -13, 0, 3, -11, 29, -29, -23, -22, -15, 5, 20, -36, -8, 43, -44, -9, 4, 7, 28, -54,
			18, -5, -14, -7, 8, -9, -2, 75, -29, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12, -6, -6, -14, 14, -24, 10, -14,
			-8, 1, 8, -11, -8, 39, -32, -22, 16, 4, -12, 5, 4, -18, -10, 5, 11, -24, 2, -4, 14, -20, 12, -20, 10, -12,
			-9, 18, -16, 8, -27, 7, -9, -2, 9, -20, 8, -5, -8, 35, -32, -7, -1, -4, -15, 2, -5, 2, -3, -2, -6, -5, -2,
			29, -19, -18, 10, -3, -12, 31, -24, -20, 8, -1, 15, -19, -18, 10, -3, -12, -8, -4, 28, -20, -6, -3, -8, -8,
			4, -4, -17, 13, 13, -21, -1, -15, -2, 7, -12, 9, -21, -1, 15, -4, -13, 4, 5, -38, -6, -11, 12, -16, 33, -42,
			5, 74, -70, -8, 0, -1, -11, 17, -21, 32, -38, 62, -4, -4, -17, 13, 13, -21, -1, -15, -2, 7, 30, -47, 0, -6,
			-6, 79, -29, -3, 23, 11, 0, -6, 33, -44, 10, -4, -13, 4, -2, -1, -16, 8, -5, -10, 39, -54, -2, -3, 2, -2,
			27, -20, -20, 14, -15, 74, -33, 27, 1, 38, -54, -2, -3, 2, -2, 27, -20, -20, 14, -15, -21, -1, -4, 2, -1,
			19, -21, 2, -19, 9, 5, -38, -6, -11, 12, -16, 33, -42, 5, 74, -82, -2, 23, -30, -4, 23, -22, 1, -21, 76, -4,
			-6, 9, -1, -14, 4, 29, -44, 10, -4, -13, 4, -5, -20, 8, -16, 10, -14, -8, 5, 4, -10, -18, 4, 12, -18, -5,
			14, -24, 2, -4, -10, -2, 6, -23, 19, -15, -1, 8, 25, -50, 6, -3, -10, 13, -18, 10, -3, -12, 2, -23, 6, -11,
			40, -40, 5, -12, 3, 9, -14, -3, -4, -4, 2, -23, 6, -11, -4, -8, 81, -73, -12, -9, 4, 7, 65, -79, 8, -27, 7,
			-9, -2, 40, 2, 8, -20, 8, -1, -21, -1, -4, 2, -1, 38, -40, -13, 0, 1, 8, -27, -21, -1, -4, 2, -1, -2, -6, 5,
			-11, -2, 40, -47, -2, 5, -6, -1, -17, 0, 14, -22, 8, -9, -2, 40, -40, 4, -16, 4, -1, -2, 57, -30, -47, -2,
			5, -6, -1, -17, 0, 14, -22, 8, -9, -2, 75, -81, 6, -21, 49, -47, -2, 5, -6, -1, 59, 6, -29, -3, -8, 33, -47,
			0, -6, -6, 79, -29, -3, 23, -18, 12, -74, -14, 14, -24, 10, -14, -8, 86, -33, -3, -3, 27, 4, -4, -17, 43,
			-38, 1, -10, 5, -13, 33, -38, 6, -1, -5, -8, 10, -14, 30, -29, -23, 38, -20, -6, 65, -33, -3, -3, -3, -3,
			-3, -3, 27, -10, 5, 26, -20, -6, 31, -34, -5, -11, 1, -14, 0, -9, 4, 7, -13, 29, -37, 2, -3, -2, -6, -5, -2,
			29, -19, -18, 10, -3, -12, 31, -24, -20, 8, -1, 15, -19, -18, 10, -3, -12, -8, 80, -29, -3, 9, -26, 42, -29,
			-23, 38, -20, -6, 25, -32, -7, -1, -4, -15, 9, -21, 5, -1, -8, 4, 8, -14, 5, 4, 66, -29, -7, 1, -10, 5, 31,
			-29, -23, 38, -20, -6, 31, -54, -2, -3, 2, -2, 35, -32, -7, -1, -4, -15, 1, 38, -54, -2, -3, 2, -2, 27, -20,
			-20, 14, -15, 74, -33, 27, 5, -38, -6, -11, 12, -16, 44, -40, 4, -20, 79, -82, -6, 6, 1, -12, -9, 16, -22,
			8, -9, -2, 27, -34, -6, -5, 16, -11, -14, -13, 44, -49, 0, 3, 2, -23, 85, -29, -4, -17, 13, 13, -25, -20,
			18, 66, -33, -3, -3, 27, -4, -6, 2, 9, -14, -13, 29, -37, 2, -3, -2, -6, -5, -2, 47, -48, -14, 50, -36, -12,
			-8, 7, -14, -8, 86, -29, -3, -13, 29, -37, 2, -3, -2, -6, -5, -2, 29, -19, -18, 10, -3, -12, 24, -29, 9,
			-14, -3, 22, -19, -18, 10, -3, -12, -8, 80, -29, -3, -4, -17, 13, 29, -47, 0, -6, -6, 5, -6, -6, -11, 12,
			-16, 16, -8, -8, 5, -14, -6, 5, 5, -16, 8, -27, 7, -9, -2, 5, -38, -6, -11, 12, -16, 33, -42, 5, 74, -82,
			-2, 40, -50, 10, 1, -22, 12, -21, -1, -4, 2, -1, 34, -32, -7, -1, -4, -15, 9, -26, 41, -28, -12, 4, -16, 9,
			69, -29, -21, -1, -4, 2, -1, -2, -6, 5, -11, 32, -24, -27, 7, -9, -2, -4, -17, 13, 13, -21, -1, -15, -2, 7,
			30, -47, 0, -6, -6, 1, 37, -33, -16, 8, -5, -10, 38, -40, 4, -16, 4, -1, -21, -1, -4, 2, -1, -1, 3, -23, 6,
			12, -6, -22, 11, 2, -19, 9, -4, -17, 13, 13, -25, -20, 18, 5, 4, -18, -10, 5, 11, -18, 6, -18, -6, 5, -6, 4,
			9, -23, 11, -18, -3, 8, -8, 4, 5, -6, -6, -11, 12, -16, 16, -18, -10, 5, 11, -16, 8, -27, 7, -9, -2, -4, -8,
			81, -73, -12, -9, 4, 7, 65, -80, 9, -26, 41, -28, -12, 4, -16, 9, 69, -29, 11, -16, 6, 5, -14, 27, -42, 5,
			8, -6, -16, 42, -34, -8, -14, 27, -22, 1, -21, -6, -6, 4, 12, -14, -14, -12, 13, 66, -21, -11, -3, -2, -8,
			-14, 29, -20, -22, 1, 33, -20, -20, 14, -15, -18, 12, -72, -2, -8, -14, 27, -22, 1, -21, 44, -32, -7, -1,
			-4, -15, 81, -33, -3, -3, 27, -4, -17, 13, 13, -21, -1, -15, -2, 7, 14, -25, -20, 18, 11, -16, 6, 5, -14,
			27, -42, 5, 8, -6, -16, 42, -34, -8, -14, 27, -22, 1, -21, 84, -33, -3, 27, -5, 2, -3, -2, -6, -5, -2, 29,
			-19, -18, 10, -3, -12, 24, -29, 9, -14, -3, 22, -19, -18, 10, -3, -12, -8, 5, 4, -8, -8, 5, -14, -6, 5, 5,
			-22, 0, -3, -8, 4, -4, -17, 43, -38, 1, -10, 5, 65, -29, -3, -6, -6, 4, 12, -14, -14, -12, 13, 66, -11, 4,
			-2, -76, -13, 25, -21, 32, -38, 61, 6, -29, -3, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12, -6, -17, 6, -1, -4,
			-15, 4, 9, -20, 8, -5, -8, 5, 4, -18, -10, 5, 11, -15, 3, -23, 6, 12, -6, 2, -20, 12, -20, 10, -12, -9, -2,
			-8, -14, 27, -22, 1, -21, 44, -32, -7, -1, -4, -15, -22, -15, 5, 20, -36, -8, 43, -44, -9, 4, 7, 28, -54,
			18, -5, -14, -7, 8, -9, -2, 75, -81, -10, 6, -3, -2, -8, -14, 29, -20, -22, 1, 33, -20, -20, 14, -15, 74,
			-33, 27, -6, -6, 4, 12, -14, -14, -12, 13, 66, -11, -68, -13, 25, -21, 32, -38, 61, 6, -29, -3, 8, -10, -11,
			4, -2, -4, -8, 2, 10, -15, 5, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12, -6, -11, 4, -4, -17, 4, 9, -20, 8, -5,
			-8, -7, 1, 81, -29, -3, 23, 9, 8, -20, 8, -1, -4, -17, 13, -21, -1, -4, 2, -1, 38, -40, -13, 0, 1, 8, -27,
			35, -25, -20, 18, -6, 6, -1, -5, -8, 10, -14, 30, -29, -23, 38, -20, -6, -4, -17, 13, 29, -47, 0, -6, -6,
			79, -29, -3, 23, -56, 8, 10, -15, 1, 3, 29, -53, -1, -4, 2, -1, 30, -38, 5, -11, 32, -24, -27, 7, -9, -2,
			-3, -53, 37, -38, -6, -11, 12, -16, 43, -32, -22, 16, 28, -34, -21, 11, 66, -40, -54, 18, -5, -14, -7, 8,
			-9, -2, 45, -3, -3, -3, -3, -3, -3, -3, -4, -17, 13, -6, -12, -2, -9, -6, 9, -1, -14, 4, 8, -14, 5, 4, 14,
			-16, -4, 7, -9, -2, 75, -33, -3, -3, -13, 45, -53, -1, -4, 2, -1, 30, -38, 5, -11, 32, -24, -27, 7, -9, -2,
			81, -29, 11, -16, -7, 14, -16, 31, -40, 16, -13, 0, 3, -11, 29, -29, -23, 33, 0, 3, 1, 8, -11, -8, 29, -36,
			-6, 2, 9, -14, 37, -32, -22, 16, -8, 33, -47, 0, -6, -6, -1, -16, 8, -5, -10, 4, -2, 5, 4, -18, -10, 5, 11,
			-5, -5, -20, 8, -16, 10, -14, -8, -3, 23, -86, 11, -18, 46, -47, -2, -9, 12, -12, -9, 27, -22, 1, -21, 76,
			5, -79, 8, -27, 7, -9, -2, 40, 2, 33, -12, 6, -29, -3, 6, -1, -4, -15, 43, -38, 1, -10, 5, -6, -6, 4, 12,
			-14, -14, -12, 13, 66, -20, -12, -3, 9, -21, 5, -1, -8, 4, 68, -29, -3, 23, -2, -8, -14, 27, -22, 1, -21,
			33, -25, -20, 18, -2, -8, -14, 27, -22, 1, -21, 40, -24, -27, 7, -9, -2, -3, -3, -40, -6, -5, -5, -8, 46,
			-3, -3, 8, -27, 7, -9, -2, 40, 2, 33, -29, -3, -2, 12, 13, -21, -10, 4, -1, -20, 2, -6, 33, -22, -15, 5, 66,
			-33, 27, 6, -1, -4, -15, 43, -38, 1, -10, 5, 65, -29, -3, -13, 15, -16, -14, 18, -4, -12, -8, 7, -14, -8,
			-21, -1, -4, 2, -1, 37, -34, -8, -14, 27, -22, 1, -21, 40, -24, -27, 7, -9, -2, 81, -33, -3, 27, 8, -27, 7,
			-9, -2, -13, 40, -42, -2, 6, -23, 19, -15, -1, 8, 25, -50, 6, -3, -10, 13, -18, 10, -3, -12, 75, -29, -3, 5,
			-38, -6, -11, 12, -16, 44, -40, 4, -20, 79, -82, -2, 40, -50, 10, 1, -22, 12, -1, -16, 8, -5, -10, 39, -54,
			-2, -3, 2, -2, 27, -20, -20, 14, -15, -13, 25, -21, 0, -6, 5, 23, -38, 5, -11, -14, 14, -24, 10, -14, -8,
			-10, 5, 26, -20, -6, 31, -34, -5, -11, 1, -14, 0, -9, 4, 7, 65, -33, 27, 2, 30, -33, -20, 11, 19, -42, 5,
			-49, 0, 3, 2, 9, -5, 2, -3, -2, -6, -5, -2, 47, -48, -14, 50, -36, -12, -8, 7, -14, -8, 37, -38, -6, -11,
			12, -16, 46, -37, -20, 31, -38, 4, 37, -30, -11, -6, 4, -2};
	/**
	 * Not final, and combined by OR or addition into decodeString offsets and seeds, e.g.
	 * intentFlagBase | 0x340 is 0x2e | 0x340 = 0x36e = 878; changing it moves every derived offset
	 * at once.
	 */
	private static int intentFlagBase = 0x2e;

	// Strings used by the OK button listener
	private static final byte[] resultStringBytes = {83, 127, -13, 15, -1, -8, 11, 8, 9, 7, -1, -5, -4, 12, -4, 16, -9, -1, -8,
			11, 8, -38, 44, -8, -12, 20, 22, -1, -81, 29, 3, -23, -1, -8, 11, 8, 9, 7, -1, 12, 0, -1, 12, 9,
			-12, 12, -8, 4, 0, 22, -16, 13, -32, 31, -8, 11, 8, -39, 32, 22, -16, -62, 29, 3, -23, 7, -1, 3, 3,
			3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 47, 8, 9, -12, 12, 9, -52, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3,
			3, 3, 3, 3, 12, -8, 4, 0, 22, -16, -62, 29, 3, -23, -5, 38, 6, 11, -12, 16, -33, 42, -5, -74, 81,
			-5, -15, 30, 4, -63, 52, 19, -1, -9, 6, 21, -3, 12, -8, 4, 0, 22, -16, -10, 15, -5, 12, -8, -28, 32,
			22, -16, -62, 29, 3, -23, 20, -5, 3, 15, -18, 0, 22, -16, -1, -8, 11, 8, -29, 36, 6, -2, -9, 14,
			-21, 39, -1, -1, -8, 11, 8, 9, 7, -1, -5, -4, 12, -4, 16, -9, -69, 29, 3, -23, 7, 17, -11, 12, -8,
			4, 0, 22, -16};
	/**
	 * Masked with AND to form decodeResultString arguments: 219 & 0x3c = 24, 219 & 0x3f = 27, 219
	 * & 0x3bc = 152 and 219 & 0x3af = 139.
	 */
	private static int resultStringSeed = 219;

	// Result key table used by the cancel button listener
	private static final byte[] cancelKeyBytes = {56, -77, 119, -78, -3, 12, -12, 1, 6, -8, -2};

	// Strings used by the help button listener
	private static final short[] helpOptionShorts = {35, -114, 102, 31, -1514, -1499, -1523, -1510, -1505, 3801, 2555,
			-6552, -3584, 17756, -1457, -1494, -1547, -1477, -1585, -17756, 21, 13199, -17636, 265, -4676,
			-1523, -1501, -1520, -1519, -1523, -1488, -1522, -1506, -1513, -1555, -1517, -1525, -1516,
			-1494, -1558, -1517, -5317, -1516};
	/**
	 * Used only as helpOptionSeed & 0xaf in the help listener, which is 116 & 0xaf = 36.
	 */
	private static int helpOptionSeed = 116;

	/**
	 * When true it wins over rightFieldMode: setupLayout checks it first and sets
	 * topLayout.leftField and clears rightField.
	 */
	private boolean leftFieldMode;

	/**
	 * Delayed masking: onNFilterClick posts message 100 (first field) and 200 (second field, ID
	 * card mode only) two seconds after input; each replaces the last character of its field with
	 * a bullet, so "12•3" becomes "12••".
	 */
	Handler handler = new Handler() {
		@Override
		public final void handleMessage(final Message msg) {
			switch (msg.what) {
				case 100:
					// The length check keeps substring(0, -1) from throwing when the field has
					// been emptied before the delayed message runs.
					if (topLayout._editText.getText().length() != 0) {
						String str = topLayout._editText.getText().toString();
						str = str.substring(0, str.length() - 1);
							str += Character.toString('•');
						topLayout._editText.setText(str);
						// setText moves the cursor, so it is put back at the end to keep later
						// input appended.
						topLayout._editText.setSelection(str.length());
					}
					break;
				case 200:
					if (topLayout._editText2.getText().length() != 0) {
						String str = topLayout._editText2.getText().toString();
						str = str.substring(0, str.length() - 1);
							str += Character.toString('•');
						topLayout._editText2.setText(str);
						topLayout._editText2.setSelection(str.length());

					}
					break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * Defaults to true; on the layout size class tested in onConfigurationChanged it picks the
	 * full-screen branch over the half-screen branch, which also runs the slide animation.
	 */
	private boolean fullScreen = true;
    
    /**
     * When true, max length and layoutCount are both forced to 13 and the display is split into a
     * six-character first field and a second field.
     */
    private boolean isIDCardNum = false;

    /**
     * Read from its own extra with default false, separate from the local focusable in onCreate
     * that only affects button sizing; copied to topLayout and decides which ID card field
     * requests focus.
     */
    private boolean focusable = false;
	
	/**
	 * Latest values from the NFilterTO passed to onNFilterClick; put into the result intent on OK.
	 */
	private String aesEncData = null;

	private String clientEncData = null;

	/**
	 * Created in onCreate with one of three constructors, reconfigured by every
	 * onConfigurationChanged call, and set to null in onDestroy.
	 */
	DisplaySizeManager displaySizeManager = null;

	/**
	 * A non-empty name routes each character into topLayout.customEditText slots, but only when
	 * serialLayoutSpec is empty.
	 */
	private String customEditViewLayoutName = "";

	/**
	 * Taken from the NFilterTO; the OK listener returns it as a String only when it is non-null.
	 */
	private byte[] fieldNameBytes = null;

	/**
	 * Looked up only in the half-screen portrait branch and then moved by the posted animation.
	 */
	View layoutView = null;

	/**
	 * Default true; when true a height gap of 7 is set for the layout size class that
	 * onConfigurationChanged checks, otherwise the gap is reset to 0.
	 */
	private boolean buttonSizeAuto = true;

	/**
	 * Taken from the NFilterTO on each event; when true onNFilterClick uses the deletion
	 * rendering, which never reveals the last digit.
	 */
	private boolean deleting = false;

	String encData="";

	private String fontAssetPath = "";

	/**
	 * A non-zero value selects the width-only DisplaySizeManager constructor, and a positive value
	 * is also copied to topLayout.
	 */
	private int customKeypadWidth = 0;

	NFilterNumUtil numUtil = null;

	/**
	 * Set from the NFilterTO only when plain text is present, and returned unchanged on OK.
	 */
	String dummyData = null;

	/**
	 * Reverses ReplaceEncrypt for the first plainLength code points of the bytes: it walks the
	 * indexes from last to first and subtracts index + 134 from each, e.g. code point 199 at index
	 * 0 gives 65, 'A'. It reads the plainLength field, not the array length, so that field must
	 * match the data passed in.
	 */
	public String ReplaceDecrypt(byte[] keyvalueData) {
		String variable = "";
		int var = plainLength - 1;
		while(var >= 0) {
			variable += Character.toChars(new String(keyvalueData).codePointAt(var) - (var + 5 + 129))[0];
			var-- ;
		}

		// The loop appends characters from the last index to the first, so the built string is
		// reversed back into input order.
		StringBuffer buffer= new StringBuffer(variable);
		String stringvalueData = new String(buffer.reverse());

		return stringvalueData;
	}

	/**
	 * Shifts each of the first length code points up by its index plus 134 (5 + 129), so "12"
	 * becomes the code points 49 + 134 = 183 and 50 + 135 = 185.
	 */
	public String ReplaceEncrypt(int length, byte[] plainBytes) {
		String encStringData = "";
		int ivcharacterCode;
		for(int i = 0; i < length; i++) {
			ivcharacterCode= new String(plainBytes, 0, length).codePointAt(i) + (i + 5 + 129);
			encStringData = encStringData + Character.toChars(ivcharacterCode)[0];
		}
		return encStringData;
		}


	private boolean noPadding = false;

	private boolean isCustomDisplay = false;

	private boolean isCustomLogoLayout = false;

	/**
	 * Resolved in onCreate and passed to every getIdentifier call so that resources are found in
	 * the running app's package; it stays "" if the lookup throws.
	 */
	private String packageName = "";

	/**
	 * Both are forwarded to the NFilterViewTO only when non-zero, so the TO keeps its own defaults
	 * for zero.
	 */
	private int marginHeight = 0;

	NFilterNumTopLayout topLayout = null;

	private int maxKeyPadHeight = 0;

	/**
	 * Number of character slots: 13 for ID card or masking mode 5, otherwise the count from its
	 * extra, or 18 when that extra is empty. It also sets the TO max length and the size of each
	 * splitString result.
	 */
	private int layoutCount = 0;

	private String numPadBackground = null;

	private boolean originalKeyPad = false;

	private int customKeypadLeftMargin = 0;

	private int customKeypadRightMargin = 0;

	private boolean useLocale = false;

	private int displayHeight = 0;

	/**
	 * Default true; when false and width plus height exceeds 2080 on the tested layout size class,
	 * larger button configs are applied.
	 */
	private boolean heightAdjust = true;

	private String descColor = null;

	private int editViewHeight = 0;

	/**
	 * The field starts at 1, but onCreate overwrites it with the extra, whose default is 0x10
	 * (16).
	 */
	private int customKeypadGravity = 1;

	private String locale = null;

	/**
	 * Forwarded to the TO, logged, and tested in the OK listener.
	 */
	private boolean plainData = false;

	private boolean wifiCheck = false;

	private int editViewSize = 0;

	private int numKeyPadButtonHeight = 0;

	private String cancelButtonParam = null;

	private boolean isOkCancelChange = false;

	private String okButtonParam = null;

	private int displayWidth = 0;

	private boolean showPopup = true;

    /**
     * When true, DisplaySizeManager gets the explicit width and height, and init is given the
     * current orientation instead of the decoded mode string.
     */
    private boolean useCustomDisplaySize = false;

	private String descSecondColor = null;

	/**
	 * Split by a decoded separator into a layout name followed by integer slot inputs; when
	 * non-empty it takes precedence over customEditViewLayoutName for both layout and rendering.
	 */
	private String serialLayoutSpec = "";

	private Bitmap nfLogo = null;

	private String numPadSrc = null;

	/**
	 * A String updated by onNFilterClick; on OK a non-null value adds a decrypted copy of
	 * plainText to the result. onCreate declares a boolean local of the same name that does not
	 * touch this field.
	 */
	private String plainNormalData = null;

	private int descSecondSize = 0;

	private String title = "";

	private String description = "";

	private String descSecond = "";

	/**
	 * The launching intent, kept so the OK listener can add results to it and return it with
	 * setResult.
	 */
	private Intent intent = null;

	private String bgColor = null;

	private boolean rightFieldMode = false;

	private boolean rootingCheck = false;

	/**
	 * Default 3 here and in its extra, copied to topLayout.gravity.
	 */
	private int gravity = 3;

	private int descSize = 0;

	/**
	 * Default 1; onNFilterClick handles 0 (plain), 1 (bullets with last digit shown), 2 (all
	 * bullets), 4 and 5 (first six shown); any other value with more than one digit shows nothing.
	 */
	private int maskingMode = 1;

	/**
	 * Count of entered digits from the last NFilterTO; 0 makes the OK button do nothing, and
	 * ReplaceDecrypt uses it as its length.
	 */
	int plainLength = 0;

	private String customLogoInfo = null;

	private boolean isDynamicCustomLogoLayout = false;

	/**
	 * Still encrypted as received from the TO; it is decrypted through NFilterUtils only for
	 * display and for the plain copy on OK.
	 */
	String plainText = null;

	/**
	 * Defaults to "" through fixNull and is echoed back unchanged on OK.
	 */
	private String extraData = "";

	private String editTextParam = null;

	private boolean landscapeOrientation = false;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// FLAG_SECURE is only added above API 10, and it blocks screenshots and non-secure display
		// of the window.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}

		this.intent = this.getIntent();
		// Landscape is requested before the content view is set, so the first layout pass already
		// uses that orientation.
		landscapeOrientation = intent.getBooleanExtra(decodeString(encodedBytes[76], encodedBytes[16], encodedBytes[14]), false);
		if(landscapeOrientation)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		locale = intent.getStringExtra(decodeString(1378, encodedBytes[28], encodedBytes[33]));
		useLocale = intent.getBooleanExtra(decodeString(325, encodedBytes[33], encodedBytes[33]), false);
		// The locale is applied before setContentView so that the inflated layout and the resource
		// lookups use it.
		if(useLocale)
			setLocale(locale);

		// requestWindowFeature must run before setContentView, or the platform throws an
		// AndroidRuntimeException.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(1561, encodedBytes[119], encodedBytes[119] | 0x30));

		try
		{
			this.packageName = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0).packageName;

			if(this.packageName.equals("") && this.packageName.equals(null)){
				NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(1168, encodedBytes[366], encodedBytes[815]));
			}			
		}
		catch(final PackageManager.NameNotFoundException e)
		{
			// On NameNotFoundException the error is only logged and packageName stays "", so the
			// getIdentifier calls that follow search with an empty package.
			NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(encodedBytes[252], encodedBytes[746], encodedBytes[815]) + e);
		}

		// The layout id is found by name at runtime; getIdentifier returns 0 when no such resource
		// exists.
		final int layoutId = this.getResources().getIdentifier(decodeString(906, encodedBytes[232], encodedBytes[155]), decodeString(1644, encodedBytes[28], encodedBytes[33]), this.packageName);
		
		if(layoutId == 0)
		{
			NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(391, encodedBytes[232], encodedBytes[155]));
			// Returning here leaves numUtil, topLayout and displaySizeManager null and the
			// activity open with no content.
			return;
		}
		else
			NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(1571, encodedBytes[119], encodedBytes[33]) + layoutId);

		this.setContentView(layoutId);
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(1475, encodedBytes[72], encodedBytes[1113]));
		
		// May be null when the extra is absent; the try block below relies on that throwing.
		final byte[] serverPublickKey = this.intent.getByteArrayExtra(decodeString(encodedBytes[402] - 0x1, encodedBytes[185], encodedBytes[20]));
		final String serverXMLPublickKey = StringMisc.fixNull(this.intent.getStringExtra(decodeString(1416, encodedBytes[95], encodedBytes[20])));
		// Local that defaults to true and is only logged and used in the button-size test further
		// down.
		final boolean plainNormalData = this.intent.getBooleanExtra(decodeString(1754, encodedBytes[232], encodedBytes[20]), true);
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(701, encodedBytes[746], encodedBytes[10]) + plainNormalData);

		// Local that defaults to true and is only used in the button-size test; the field of the
		// same name is read from another extra at the next focusable read.
		final boolean focusable = this.intent.getBooleanExtra(decodeString(164, encodedBytes[366], encodedBytes[20]), true);
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(553, encodedBytes[30], encodedBytes[10]) + focusable);

		this.buttonSizeAuto = this.intent.getBooleanExtra(decodeString(1043, encodedBytes[366], encodedBytes[20]), true);
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(723, encodedBytes[30], encodedBytes[10]) + buttonSizeAuto);

    	// Forwarded to the TO as its plain-normal-data flag.
    	final boolean showPasswd = this.intent.getBooleanExtra(decodeString(1434, encodedBytes[10], encodedBytes[9]), false);
        this.plainData = this.intent.getBooleanExtra(decodeString(119, encodedBytes[14], encodedBytes[9]), false);

        this.useCustomDisplaySize = this.intent.getBooleanExtra(decodeString(1274, encodedBytes[74], encodedBytes[85]), false);
        this.displayWidth = this.intent.getIntExtra(decodeString(799, encodedBytes[33], encodedBytes[85]), 0);
        this.displayHeight = this.intent.getIntExtra(decodeString(294, encodedBytes[119], encodedBytes[85]), 0);

		this.isIDCardNum = this.intent.getBooleanExtra(decodeString(1741, encodedBytes[14], encodedBytes[10]), false);

		final String fieldName = this.intent.getStringExtra(decodeString(1236, encodedBytes[0], encodedBytes[155]));

		this.isCustomDisplay = this.intent.getBooleanExtra(decodeString(412, encodedBytes[16], encodedBytes[85]), false);
		this.isCustomLogoLayout = this.intent.getBooleanExtra(decodeString(820, encodedBytes[185], encodedBytes[85]), false);
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(1397, encodedBytes[302], encodedBytes[10]) + isCustomLogoLayout);

		this.title = StringMisc.fixNull(this.intent.getStringExtra(decodeString(1383, encodedBytes[20], encodedBytes[0])));
		NFilterLOG.i(decodeString(1672, encodedBytes[302], encodedBytes[815]), decodeString(603, encodedBytes[112], encodedBytes[0]) + title);

		this.description = StringMisc.fixNull(this.intent.getStringExtra(decodeString(1271, encodedBytes[0], encodedBytes[302])));
		this.descColor = StringMisc.fixNull(this.intent.getStringExtra(decodeString(753, encodedBytes[14], encodedBytes[302])));
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(1303, encodedBytes[16], encodedBytes[302]) + descColor);

		// Offset 878, from intentFlagBase | 0x340.
		this.descSize = this.intent.getIntExtra(decodeString(intentFlagBase | 0x340, encodedBytes[9], encodedBytes[302]), 0);

		this.descSecond = StringMisc.fixNull(this.intent.getStringExtra(decodeString(197, encodedBytes[155], encodedBytes[302])));
		this.descSecondColor = StringMisc.fixNull(this.intent.getStringExtra(decodeString(835, encodedBytes[10], encodedBytes[302])));
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(235, encodedBytes[95], encodedBytes[302]) + descSecondColor);

		// Offset 1007, from 0x2e | 0x3c1 = 0x3ef.
		this.descSecondSize = this.intent.getIntExtra(decodeString(intentFlagBase | 0x3c1, encodedBytes[17], encodedBytes[302]), 0);

		this.rootingCheck = this.intent.getBooleanExtra(decodeString(1749, encodedBytes[28], intentFlagBase + 5), false);
		NFilterLOG.i(decodeString(1672, encodedBytes[302], encodedBytes[815]), decodeString(675, encodedBytes[155], encodedBytes[10]) + rootingCheck);

		if (rootingCheck) {
			// The rooting check runs with true here and with false again when OK is pressed.
			new DroidxRooting(this).rooting(true);
		}

		this.focusable = this.intent.getBooleanExtra(decodeString(206, encodedBytes[14], encodedBytes[232]), false);


		this.leftFieldMode = this.intent.getBooleanExtra(decodeString(506, encodedBytes[14], encodedBytes[33]), false);
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(1081, encodedBytes[33], encodedBytes[33]) + leftFieldMode);
		this.rightFieldMode = this.intent.getBooleanExtra(decodeString(1506, encodedBytes[155], encodedBytes[28]), false);
		// Offset 1598, from 0x2e | 0x610 = 0x63e.
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(intentFlagBase | 0x610, encodedBytes[16], encodedBytes[28]) + rightFieldMode);

		this.fullScreen = this.intent.getBooleanExtra(decodeString(355, encodedBytes[95], encodedBytes[185]), true);
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(1649, encodedBytes[255], encodedBytes[10]) + fullScreen);

		// Consulted only by checkWiFi, and only when the stored Wi-Fi value cannot be read.
		final boolean wifiEnable = this.intent.getBooleanExtra(decodeString(1707, encodedBytes[28], encodedBytes[10]), false);

		this.wifiCheck = this.intent.getBooleanExtra(decodeString(253, encodedBytes[119], encodedBytes[76]), false);
		if (wifiCheck)
			this.checkWiFi(wifiEnable);

		final String maskingMode = StringMisc.fixNull(this.intent.getStringExtra(decodeString(597, encodedBytes[112], encodedBytes[119])));
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(1527, encodedBytes[119], encodedBytes[119]) + maskingMode);

		// An empty string keeps the default of 1; any other non-numeric text makes parseInt throw
		// NumberFormatException and onCreate fail.
		if (!maskingMode.equals(""))
			this.maskingMode = Integer.parseInt(maskingMode);		
		
		// layoutCount order: the ID card flag first, then masking mode 5, then the count extra
		// (offset 0x2e | 0x51 = 127), and 18 as the fallback; a non-numeric count throws in
		// parseInt.
		this.layoutCount = 0;
		if(this.isIDCardNum)
			this.layoutCount = 13;
		else{
			if(this.maskingMode == 5)
				this.layoutCount = 13;
			else{
			final String serialNumberEditViewLayoutCount = StringMisc.fixNull(this.intent.getStringExtra(decodeString(intentFlagBase | 0x51, encodedBytes[23], encodedBytes[33])));
			if(!serialNumberEditViewLayoutCount.equals("")){
				this.layoutCount = Integer.parseInt(serialNumberEditViewLayoutCount);
				NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(810, encodedBytes[119], encodedBytes[119]) + layoutCount);
			}
			else{
				this.layoutCount=18;
				NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(923, encodedBytes[85], encodedBytes[155]) + layoutCount);
				}
				
			}
		}
		

		// The seed is the negated table entry, not the entry itself.
		this.bgColor = StringMisc.fixNull(this.intent.getStringExtra(decodeString(1448, encodedBytes[112], -encodedBytes[18])));
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(482, encodedBytes[119], - encodedBytes[18]) + bgColor);
		this.customLogoInfo = StringMisc.fixNull(this.intent.getStringExtra(decodeString(0x1a8, encodedBytes[155], encodedBytes[85])));
		NFilterLOG.i(decodeString(781, encodedBytes[95], encodedBytes[815]), decodeString(encodedBytes[72], encodedBytes[185], encodedBytes[85]) + customLogoInfo);

    	this.editViewSize = this.intent.getIntExtra(decodeString(1537 , encodedBytes[33], encodedBytes[95]), 0);
        this.editViewHeight = this.intent.getIntExtra(decodeString(1155 , encodedBytes[17], encodedBytes[95]), 0);
        this.gravity = this.intent.getIntExtra(decodeString(1717 , encodedBytes[112], encodedBytes[74]), 3);
        this.isOkCancelChange = this.intent.getBooleanExtra(decodeString(849 , encodedBytes[17], encodedBytes[14]), false);
        this.isDynamicCustomLogoLayout = this.intent.getBooleanExtra(decodeString(1315 , encodedBytes[746], intentFlagBase + 5), false);
    	// The parcelable is cast to Bitmap, so any other parcelable type under that key throws
    	// ClassCastException; absent gives null.
    	this.nfLogo = (Bitmap) this.intent.getParcelableExtra(decodeString(1712 , encodedBytes[28], encodedBytes[155]));
    	
    	this.originalKeyPad = this.intent.getBooleanExtra(decodeString(1290 , encodedBytes[17], encodedBytes[14]), false);
		NFilterLOG.i(decodeString(intentFlagBase, encodedBytes[155], encodedBytes[815]), decodeString(514 , encodedBytes[741], encodedBytes[10]) + originalKeyPad); 

		this.extraData = StringMisc.fixNull(this.intent.getStringExtra(decodeString(609 , encodedBytes[23], encodedBytes[0])));
		NFilterLOG.i(decodeString(1672, encodedBytes[302], encodedBytes[815]), decodeString(1260, encodedBytes[112], encodedBytes[0]) + extraData);

		this.customEditViewLayoutName = StringMisc.fixNull(this.intent.getStringExtra(decodeString(1548, encodedBytes[17], encodedBytes[95])));

		// Offset 943, from 0x2e | 0x381 = 0x3af.
		this.serialLayoutSpec = StringMisc.fixNull(this.intent.getStringExtra(decodeString(intentFlagBase | 0x381 , encodedBytes[302], encodedBytes[20])));

    	// These are read without fixNull and may be null; setupLayout copies only the non-null
    	// ones.
    	this.okButtonParam = this.intent.getStringExtra(decodeString(282 , encodedBytes[16], encodedBytes[14]));
    	this.cancelButtonParam = this.intent.getStringExtra(decodeString(1691 , encodedBytes[74], encodedBytes[85]));
    	this.editTextParam = this.intent.getStringExtra(decodeString(974 , encodedBytes[16], encodedBytes[95]));
    	this.maxKeyPadHeight = this.intent.getIntExtra(decodeString(583 , encodedBytes[10], encodedBytes[119]), 0);
    	this.marginHeight = this.intent.getIntExtra(decodeString(0x98 , encodedBytes[33], encodedBytes[119]), 0);
    	this.numPadBackground = this.intent.getStringExtra(decodeString(538 , encodedBytes[185], encodedBytes[155]));
    	this.numKeyPadButtonHeight = this.intent.getIntExtra(decodeString(611 , encodedBytes[85], encodedBytes[155]), 0);
		this.numPadSrc = this.intent.getStringExtra(decodeString(encodedBytes[16], encodedBytes[10], encodedBytes[20]));

		NFilterLOG.i(decodeString(intentFlagBase, encodedBytes[155], encodedBytes[815]), decodeString(631, encodedBytes[185], encodedBytes[14]) + okButtonParam);
		NFilterLOG.i(decodeString(intentFlagBase, encodedBytes[155], encodedBytes[815]), decodeString(263, encodedBytes[302], encodedBytes[85]) + cancelButtonParam);
		NFilterLOG.i(decodeString(intentFlagBase, encodedBytes[155], encodedBytes[815]), decodeString(1193, encodedBytes[185], encodedBytes[95]) + editTextParam);
		NFilterLOG.i(decodeString(intentFlagBase, encodedBytes[155], encodedBytes[815]), decodeString(1723, encodedBytes[95], encodedBytes[155]) + numPadBackground);
		NFilterLOG.i(decodeString(intentFlagBase, encodedBytes[155], encodedBytes[815]), decodeString(1581, encodedBytes[232], encodedBytes[20]) + numPadSrc);

		this.noPadding = this.intent.getBooleanExtra(decodeString(189 , encodedBytes[14], encodedBytes[155]), false);
		this.fontAssetPath = this.intent.getStringExtra(decodeString(1371, encodedBytes[9], encodedBytes[302]));

    	this.customKeypadWidth = this.intent.getIntExtra(decodeString(862 , encodedBytes[74], encodedBytes[85]), 0);
    	this.customKeypadLeftMargin = this.intent.getIntExtra(decodeString(1239 , - encodedBytes[18], encodedBytes[85]), 0);
    	this.customKeypadRightMargin = this.intent.getIntExtra(decodeString(1114 , encodedBytes[746], encodedBytes[85]), 0);
    	this.customKeypadGravity = this.intent.getIntExtra(decodeString(0x65 , encodedBytes[95], encodedBytes[85]), 0x10);

    	this.heightAdjust = this.intent.getBooleanExtra(decodeString(1610 , encodedBytes[33], encodedBytes[10]), true);
    	this.showPopup = this.intent.getBooleanExtra(decodeString(1228 , encodedBytes[14], encodedBytes[20]), true);
    	
    	// size() is called on this list without a null check, so the extra must be present even
    	// when it is empty.
    	final ArrayList<CharSequence> errorList = this.intent.getCharSequenceArrayListExtra(decodeString(373 , encodedBytes[14], encodedBytes[232]));		

		// Collects the keypad configuration that NFilterNumUtil reads when it is created.
		final NFilterViewTO to = new NFilterViewTO();
		try{
			// An absent key makes length throw, and the catch leaves the TO without a server key.
			if(serverPublickKey.length != 0 && serverPublickKey != null){
				to.setServerPublickKey(serverPublickKey);
			}			              
		}
		catch(Exception e){
			;
		}
		try{
			if(!serverXMLPublickKey.equals("") || serverXMLPublickKey != null){
				to.setServerXMLPublickKey(serverXMLPublickKey);
			}
		}
		catch(Exception e){
		}
		
		if(fieldName != null)
			to.setFieldName(fieldName.getBytes());
		to.setPlainNormalData(showPasswd);
		// Both branches yield 13 for ID cards, since layoutCount was already set to 13 above.
		if(this.isIDCardNum)
			to.setMaxLength(13);
		else
			to.setMaxLength(this.layoutCount);
		to.setIDCardNum(this.isIDCardNum);
		to.setRunMode(decodeString(0x150, encodedBytes[9], encodedBytes[746]));
		to.setMasking(this.maskingMode);
		to.setOriginalKeyPad(this.originalKeyPad);
		to.setOkButtonParam(this.okButtonParam);
		to.setCancelButtonParam(this.cancelButtonParam);
		to.setNumPadSrc(this.numPadSrc);
        to.setNoPadding(this.noPadding);
        to.setPlainData(this.plainData);
		to.setShowPopup(this.showPopup);

    	// Optional values are forwarded only when set, so zero or null keeps the TO defaults.
    	if(this.maxKeyPadHeight != 0)
    		to.setMaxKeyPadHeight(this.maxKeyPadHeight);
    	if(this.marginHeight != 0)
    		to.setMarginHeight(this.marginHeight);
        if(this.numPadBackground != null)
        	to.setNumPadBackground(this.numPadBackground);
        if(this.numKeyPadButtonHeight != 0)
        	to.setNumKeyPadButtonHeight(this.numKeyPadButtonHeight);
        
        // Three constructors: explicit width and height, custom keypad width only, or the device
        // display.
        if(this.useCustomDisplaySize)
        	this.displaySizeManager = new DisplaySizeManager(this, this.useCustomDisplaySize, this.displayWidth, this.displayHeight);
        else{
        	if(this.customKeypadWidth != 0)
        		this.displaySizeManager = new DisplaySizeManager(this, this.customKeypadWidth);
        	else
        		this.displaySizeManager = new DisplaySizeManager(this);
        }


		// Button sizing for the first layout: release versions 3 to 5 on the decoded layout size
		// class use (3, 4), or (6, 8) when heightAdjust is false and width plus height exceeds
		// 2080; a 1280x800 screen sums to 2080 and stays at (3, 4).
		int androidVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		int size = displaySizeManager.getHeight() + displaySizeManager.getWidth();
		if((androidVersion == 3 || androidVersion == 4 || androidVersion == 5) && displaySizeManager.getScreenlayoutSize().equals(decodeString(1266, encodedBytes[28], encodedBytes[72]))){
			displaySizeManager.buttonSizeConfig(3, 4);
			if(this.heightAdjust == false) {
				if(size > 2080) {
					displaySizeManager.buttonSizeConfig(6, 8);
				}
			}
		} else {
			// With auto sizing off and both locals false, a second decoded size class gets (3, 5);
			// in every other case (3, 4) is used, with a gap of 7 for the auto-sized class tested
			// on the next lines.
			if((!this.buttonSizeAuto) && (!plainNormalData) && (!focusable) && (displaySizeManager.getScreenlayoutSize().equals(decodeString(408, encodedBytes[20], encodedBytes[88])))){
				displaySizeManager.buttonSizeConfig(3, 5);
			} else {
				if (this.buttonSizeAuto) {
					if(displaySizeManager.getScreenlayoutSize().equals(decodeString(381, encodedBytes[20], -encodedBytes[86]))) {
						displaySizeManager.setButtonSizeHeightGap(7);
					}
				}
				displaySizeManager.buttonSizeConfig(3, 4);
			}
		}

		// A non-empty error list is returned at once with the result code 110 and RESULT_CANCELED,
		// so no keypad is built.
		if(errorList.size() > 0)
		{
			final Intent returnIntent = new Intent();
			returnIntent.putCharSequenceArrayListExtra(decodeString(1771 , encodedBytes[95], encodedBytes[155]), errorList);
			returnIntent.putExtra(decodeString(intentFlagBase | 0x580, encodedBytes[9], 52), 110);
			this.setResult(Activity.RESULT_CANCELED, returnIntent);
			this.finish();
		}
		else{

			this.numUtil = new NFilterNumUtil(this, this.packageName, to);

			// If resources cannot be loaded, onCreate stops before the listener is added and
			// before the first layout.
			if(!this.numUtil.getResource(displaySizeManager)){
				return;
			}
			this.numUtil.nFilterAddListener();

			final View mainLayout = this.findViewById(this.getResources().getIdentifier(decodeString(1461 , encodedBytes[10], encodedBytes[155]), decodeString(163, encodedBytes[122], encodedBytes[10]), this.packageName));

			// The main layout is brought forward and shown with a transparent, non-clickable
			// background, and its popup child is hidden until it is needed.
			mainLayout.bringToFront();
			mainLayout.setVisibility(View.VISIBLE);

			mainLayout.setBackgroundColor(Color.TRANSPARENT);
			mainLayout.setClickable(false);
			final View popupLayout = mainLayout.findViewById(this.getResources().getIdentifier(decodeString(343 , encodedBytes[16], encodedBytes[155]), decodeString(163, encodedBytes[122], encodedBytes[10]), this.packageName));
			popupLayout.setVisibility(View.GONE);

			// Calling it by hand runs setupLayout and the orientation sizing for the start-up
			// configuration, since the platform only calls it on later changes that the app
			// declares it handles.
			this.onConfigurationChanged(this.getResources().getConfiguration());

		}
	}

	/**
	 * Builds the top layout once and wires its buttons; the null guard makes later configuration
	 * changes reuse it. It must run before onNFilterClick, which writes into topLayout.
	 */
	private void setupLayout() {
		if(this.topLayout != null) return;

		this.topLayout = new NFilterNumTopLayout(this, this.packageName);

		this.topLayout.title = this.title;
		
		NFilterLOG.i(decodeString(304, - encodedBytes[18], encodedBytes[815]), decodeString(684, encodedBytes[16], encodedBytes[302]) + descSize + decodeString(986, - encodedBytes[18], - encodedBytes[18] | 0x42) + editViewHeight + decodeString(492, encodedBytes[10], encodedBytes[504] + 0x1) + gravity);
		
		topLayout.descSize = this.descSize;
		
		topLayout.descSecond = this.descSecond;
		topLayout.descSecondColor = this.descSecondColor;
		if(this.descSecondSize != 0)
			topLayout.descSecondSize = this.descSecondSize;		
		
		topLayout.editViewSize = this.editViewSize;
        topLayout.editViewHeight = this.editViewHeight;
        topLayout.gravity = this.gravity;
		topLayout.isOkCancelChange = this.isOkCancelChange;
		topLayout.isDynamicCustomLogoLayout = this.isDynamicCustomLogoLayout;
    	topLayout.nfLogo = this.nfLogo;

		NFilterLOG.i(decodeString(304, - encodedBytes[18], encodedBytes[815]), decodeString(1621, encodedBytes[255], encodedBytes[85]) + customEditViewLayoutName);
		
		NFilterLOG.i(decodeString(304, - encodedBytes[18], encodedBytes[815]), decodeString(1020, encodedBytes[255], encodedBytes[20]) + serialLayoutSpec);
		// Example: a spec of a name followed by three integers gives specInput of length 3; any
		// non-integer part throws NumberFormatException.
		if(serialLayoutSpec!=null && !serialLayoutSpec.equals("")){
			String []specs = this.serialLayoutSpec.split(decodeString(206, encodedBytes[76], encodedBytes[396]));
			topLayout.serialNumberEditViewLayoutName=specs[0];

			topLayout.serialNumberEditViewLayoutCount=this.layoutCount;
			
			int specInput[] = new int[  specs.length-1];
			for(int i = 0 ; i < specInput.length; i  ++){
				specInput[i] = Integer.parseInt(specs[i+1]);
			}
			topLayout.serialNumberEditViewLayoutInput=specInput;
		}
		else if(customEditViewLayoutName!=null && !customEditViewLayoutName.equals("")){
			topLayout.customEditViewLayoutName = this.customEditViewLayoutName;
			topLayout.customEditViewLayoutCount=this.layoutCount;
		}

        topLayout.isCustomDisplay = this.isCustomDisplay;
        topLayout.isCustomLogoLayout = this.isCustomLogoLayout;
		topLayout.isIDCardNum = this.isIDCardNum;
		
		if(this.bgColor != null) topLayout.bgColor = this.bgColor;
		if(this.descColor != null) topLayout.descColor = this.descColor;

        // customLogoInfo went through fixNull, so equals cannot meet a null here.
        if(!this.customLogoInfo.equals("")) topLayout.customLogoInfo = this.customLogoInfo;

		if(okButtonParam != null) topLayout.okButtonParam=okButtonParam;
		if(cancelButtonParam != null) topLayout.cancelButtonParam=cancelButtonParam;
		if(editTextParam != null) topLayout.editTextParam=editTextParam;

        // Only positive values are copied, so zero keeps topLayout's own defaults;
        // customKeypadGravity defaults to 16 and is therefore copied.
        if(this.customKeypadWidth > 0)  topLayout.customKeypadWidth = this.customKeypadWidth;
        if(this.customKeypadLeftMargin > 0) topLayout.customKeypadLeftMargin = this.customKeypadLeftMargin;
        if(this.customKeypadRightMargin > 0) topLayout.customKeypadRightMargin = this.customKeypadRightMargin;
        if(this.customKeypadGravity > 0)    topLayout.customKeypadGravity = this.customKeypadGravity;

		topLayout.focusable = this.focusable;
		
		// init runs after every field above is assigned, and before _tv_desc and the buttons are
		// used below.
		topLayout.init();

        // A name equal to the decoded string, ignoring case, selects Typeface.DEFAULT; any other
        // non-empty value is loaded from assets, and createFromAsset throws if the asset is
        // missing.
        if(fontAssetPath != null && !fontAssetPath.equals("")){
        	if(decodeString(385, encodedBytes[112], encodedBytes[302]).equalsIgnoreCase(this.fontAssetPath)){
        		this.topLayout._tv_desc.setTypeface(Typeface.DEFAULT);
        	} else {
    			final Typeface typeFace= Typeface.createFromAsset(getAssets(),fontAssetPath);
    			this.topLayout._tv_desc.setTypeface(typeFace);
        	}            	
        }		
		
		this.topLayout._tv_desc.setText(this.description);

		this.topLayout._ok_btn.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				if(rootingCheck) {
					new DroidxRooting(NFilterNum.this).rooting(false);
				}

				// The OK button does nothing until at least one digit has been entered.
				if(plainLength != 0) {
					// The keypad state is reset before the results are put into the intent; the
					// strings put here are the ones kept from the last event.
					numUtil.reset();
					intent.putExtra(decodeResultString(- resultStringBytes[148], resultStringBytes[47], resultStringBytes[127]), plainText);
					// The decrypted copy is added only when the last event supplied a plain-normal
					// string.
					if (plainNormalData != null) {
						intent.putExtra(decodeResultString(160, resultStringBytes[47], resultStringSeed & 0x3c), new String(NFilterUtils.getInstance().decrypt(plainText)));
					}
					NFilterLOG.i(decodeResultString(110, resultStringBytes[115], resultStringBytes[173]), decodeResultString(resultStringBytes[83], resultStringBytes[6], - resultStringBytes[31]) + plainData);

					if(plainData == false) {
						intent.putExtra(decodeResultString(- resultStringBytes[148], resultStringBytes[47], resultStringBytes[127]), plainText);
					}
					intent.putExtra(decodeResultString(133, resultStringBytes[3], resultStringBytes[53]), encData);
					intent.putExtra(decodeResultString(190, resultStringBytes[131], - resultStringBytes[148]), aesEncData);
					intent.putExtra(decodeResultString(resultStringBytes[169] - 0x1, resultStringBytes[195], resultStringBytes[195] | 0x8), clientEncData);

					NFilterLOG.i(decodeResultString(110, resultStringBytes[115], resultStringBytes[173]), decodeResultString(142, resultStringBytes[3], resultStringSeed & 0x3f) + encData);

					// The digit count is returned as an int under its own key, next to the
					// encrypted strings.
					intent.putExtra(decodeResultString(resultStringBytes[40], resultStringBytes[47], resultStringSeed & 0x3c), plainLength);
					intent.putExtra(decodeResultString(resultStringSeed & 0x3bc, resultStringBytes[15], resultStringBytes[29]), dummyData);

					if (fieldNameBytes != null) {
						intent.putExtra(decodeResultString(resultStringSeed & 0x3af, resultStringBytes[116], 34), new String(fieldNameBytes));
					}


					intent.putExtra(decodeResultString(61, resultStringBytes[40], resultStringBytes[40] | 0x23), extraData);

					// The launching intent, now carrying the results, is returned with RESULT_OK.
					setResult(Activity.RESULT_OK, intent);
					NFilterLOG.i(decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1), decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1));
					NFilterLOG.i(decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1), decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1));
					NFilterLOG.i(decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1), decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1));

					NFilterLOG.i(decodeResultString(110, resultStringBytes[115], resultStringBytes[173]), decodeResultString(- resultStringBytes[129], - resultStringBytes[129] & 0xf7, resultStringBytes[40]));
					NFilterLOG.i(decodeResultString(110, resultStringBytes[115], resultStringBytes[173]), decodeResultString(100, resultStringBytes[3], resultStringSeed & 0x3f) + intent.getStringExtra(decodeResultString(133, resultStringBytes[3], resultStringBytes[53])));
					NFilterLOG.i(decodeResultString(110, resultStringBytes[115], resultStringBytes[173]), decodeResultString(resultStringBytes[51], resultStringBytes[47], resultStringBytes[26]) + intent.getStringExtra(decodeResultString(- resultStringBytes[148], resultStringBytes[47], resultStringBytes[127])));
					NFilterLOG.i(decodeResultString(110, resultStringBytes[115], resultStringBytes[173]), decodeResultString(173, resultStringBytes[47], resultStringBytes[25]) + intent.getIntExtra(decodeResultString(resultStringBytes[40], resultStringBytes[47], resultStringSeed & 0x3c), 0));

					NFilterLOG.i(decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1), decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1));
					NFilterLOG.i(decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1), decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1));
					NFilterLOG.i(decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1), decodeResultString(resultStringBytes[40], resultStringBytes[40] | 0x54, resultStringBytes[115] - 0x1));

					// The pending mask message is dropped before finishing; finish also removes
					// both message types.
					handler.removeMessages(100);
					finish();
				}
			}

		});

		this.topLayout._cancel_btn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(final View v)
			{
				// Cancel resets the keypad and drops pending masking before building the result.
				NFilterNum.this.numUtil.reset();
				NFilterNum.this.handler.removeMessages(100);
				final Intent returnIntent = NFilterNum.this.getIntent();

				// Builds the result key from the cancel key table
				final byte[] table = cancelKeyBytes;
				final int step = table[7] - 1;
				final int tripled = step * 3;
				final int keyLength = tripled + 8;
				final byte[] key = new byte[keyLength];
				int in = 4 - tripled;
				int value = 67 - step * 2;
				int i = 0;
				while (true) {
					key[i] = (byte) value;
					if (++i == keyLength) {
						break;
					}
					value = value + table[in] + 1;
					in++;
				}

				// The hibyte-0 String constructor maps each byte to one char in 0 to 255; the code
				// 110 matches the back and error paths.
				returnIntent.putExtra(new String(key, 0).intern(), 110);
				NFilterNum.this.setResult(Activity.RESULT_CANCELED, returnIntent);
				NFilterNum.this.finish();
			}
		});

			// The help button is shown only when Wi-Fi checking is on; its two resource ids are
			// resolved once here and captured by the listener.
			if(this.wifiCheck){
				final int resId1 = this.getResources().getIdentifier(decodeString(761, encodedBytes[85], encodedBytes[155]), decodeString(1644, encodedBytes[28], encodedBytes[33]), this.packageName);
				final int resId2 = this.getResources().getIdentifier(decodeString(1068, encodedBytes[17], encodedBytes[155]), decodeString(0xa3, encodedBytes[122], encodedBytes[10]), this.packageName);

				final ImageView helpBtn = (ImageView) this.findViewById(this.getResources().getIdentifier(decodeString(885, - encodedBytes[18], encodedBytes[155]), decodeString(0xa3, encodedBytes[122], encodedBytes[10]), this.packageName));
				helpBtn.setVisibility(View.VISIBLE);

				helpBtn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						final NFilterAlert alert = new NFilterAlert(NFilterNum.this, NFilterNum.this.packageName);

						// Each key and value comes from decodeHelpString; NFilterAlert.wifiCreate
						// receives the two resource ids as strings.
						final Map<String, String> option = new HashMap<>();
						option.put(decodeHelpString(8, 9, 24), String.valueOf(resId1));
						option.put(decodeHelpString(10, 19, helpOptionShorts[3]), String.valueOf(resId2));
						option.put(decodeHelpString(11, 17, 20), decodeHelpString(0, 43933, 4));
						option.put(decodeHelpString(14, 12, 37), decodeHelpString(14, 54770, helpOptionSeed & 0xaf));
						option.put(decodeHelpString(10, 0, -1), decodeHelpString(14, 52613, 19));

						alert.wifiCreate(option);
					}
				});
			}

		// Left mode is checked first, so when both flags are set the field is placed on the left.
		if(this.leftFieldMode){
			this.topLayout.leftField = true;
			this.topLayout.rightField = false;
		}else if(this.rightFieldMode){
			this.topLayout.leftField = false;
			this.topLayout.rightField = true;
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		NFilterLOG.i(decodeString(55, encodedBytes[155], encodedBytes[815]), decodeString(433, encodedBytes[475], encodedBytes[14]) + newConfig.orientation);

		// setupLayout does nothing after the first call, so topLayout exists for every branch
		// below.
		this.setupLayout();

		// The height gap is set on every call, so a gap of 7 from an earlier configuration does
		// not carry over to another size class.
		if(buttonSizeAuto) {
			if(this.displaySizeManager.getScreenlayoutSize().equals(decodeString(381, encodedBytes[20], - encodedBytes[86]))) {
				this.displaySizeManager.setButtonSizeHeightGap(7);
			} else {
				this.displaySizeManager.setButtonSizeHeightGap(0);
			}
		} else {
			this.displaySizeManager.setButtonSizeHeightGap(0);
		}
		// 화면 해상도 결정.
		if(this.useCustomDisplaySize) {
			this.displaySizeManager.init("", newConfig.orientation);
		}
		else {
			this.displaySizeManager.init(decodeString(336, encodedBytes[9], encodedBytes[746]));
		}

		switch(newConfig.orientation){
			case Configuration.ORIENTATION_LANDSCAPE: {
				int androidVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
				this.displaySizeManager.getHeight();
				this.displaySizeManager.getWidth();

				NFilterLOG.i(decodeString(646, encodedBytes[79], encodedBytes[815]), decodeString(0x56b, encodedBytes[119], encodedBytes[122]) + androidVersion);

				// On the tested size class, landscape uses (3, 6) for full screen or (3, 8) for
				// half screen before topLayout adjusts itself.
				if((androidVersion == 3 || androidVersion == 4 || androidVersion == 5) && this.displaySizeManager.getScreenlayoutSize().equals(decodeString(1266, encodedBytes[28], encodedBytes[72]))){
					if(this.fullScreen){
						this.displaySizeManager.buttonSizeConfig(3, 6);
						this.topLayout.xlargeFullScreenOrientationLandscape();
					}else{
						this.displaySizeManager.buttonSizeConfig(3, 8);
						this.topLayout.xlargeHalfScreenOrientation();
					}
				} else if(this.displaySizeManager.getScreenlayoutSize().equals(decodeString(381, encodedBytes[20], - encodedBytes[86]))){
					this.topLayout.nomalOrientationLandscape();
					this.topLayout.smallOrientationLandscape();
				} else {
					this.topLayout.nomalOrientationLandscape();
				}

				// Keypad resources are reloaded so the keys use the sizes just configured.
				this.numUtil.getResource(this.displaySizeManager);

				break;
			}
			case Configuration.ORIENTATION_PORTRAIT: {
				int androidVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
				int size = this.displaySizeManager.getHeight() + this.displaySizeManager.getWidth();

				NFilterLOG.i(decodeString(646, encodedBytes[79], encodedBytes[815]), decodeString(0x56b, encodedBytes[119], encodedBytes[122]) + androidVersion);

				// Portrait on the tested class: (3, 6) full or (3, 8) half, doubled to (6, 12) or
				// (6, 16) when heightAdjust is false and width plus height exceeds 2080.
				if((androidVersion == 3 || androidVersion == 4 || androidVersion == 5) && this.displaySizeManager.getScreenlayoutSize().equals(decodeString(1266, encodedBytes[28], encodedBytes[72]))){
					if(this.fullScreen){
						this.displaySizeManager.buttonSizeConfig(3, 6);
						if(!this.heightAdjust) {
							if(size > 2080) {
								this.displaySizeManager.buttonSizeConfig(6, 12);
							}
						}
						this.topLayout.xlargeFullScreenOrientationPortait(this.displaySizeManager.getBtnHeight());
					}else{
						this.displaySizeManager.buttonSizeConfig(3, 8);
						if(!this.heightAdjust) {
							if(size > 2080) {
								this.displaySizeManager.buttonSizeConfig(6, 16);
							}
						}
						this.layoutView = findViewById(this.getResources().getIdentifier(decodeString(1136, encodedBytes[302], encodedBytes[155]), decodeString(0xa3, encodedBytes[122], encodedBytes[10]), this.packageName));
						// Two views are made invisible while the half-screen layout is moved into
						// place.
						findViewById(this.getResources().getIdentifier(decodeString(0x81, encodedBytes[255], encodedBytes[155]), decodeString(0xa3, encodedBytes[122], encodedBytes[10]), this.packageName)).setVisibility(View.INVISIBLE);
						findViewById(this.getResources().getIdentifier(decodeString(1461, encodedBytes[10], encodedBytes[155]), decodeString(0xa3, encodedBytes[122], encodedBytes[10]), this.packageName)).setVisibility(View.INVISIBLE);

						// Posted so that the measurements run after layout, when
						// layoutView.getHeight() returns the real height rather than 0.
						this.layoutView.post(new Runnable() {
							@Override
							public void run() {
								final DisplayMetrics metrics = new DisplayMetrics();
								((Activity)NFilterNum.this).getWindowManager().getDefaultDisplay().getMetrics(metrics);
								final Rect rectangle = new Rect();
								final Window window = getWindow();
								window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
								// The status bar height is the screen height minus the visible
								// frame, e.g. 1280 - (1280 - 50) = 50.
								final int nonStatusBarHeight = rectangle.bottom - rectangle.top;
								final int statusBarHeight = metrics.heightPixels - nonStatusBarHeight;
								final int myHeight = layoutView.getHeight();
								int lHeight = layoutView.getHeight();

								// lHeight starts equal to myHeight, so the status bar height is
								// always added, e.g. 600 + 50 = 650.
								if(lHeight <= myHeight) lHeight += statusBarHeight;

								NFilterLOG.i(decodeString(0x2a8, encodedBytes[79], encodedBytes[815]), decodeString(964, encodedBytes[232], encodedBytes[135]) + metrics.heightPixels);
								NFilterLOG.i(decodeString(0x2a8, encodedBytes[79], encodedBytes[815]), decodeString(1586, encodedBytes[232], encodedBytes[141]) + displaySizeManager.getHeight());
								NFilterLOG.i(decodeString(0x2a8, encodedBytes[79], encodedBytes[815]), decodeString(910, encodedBytes[3], encodedBytes[151]) + lHeight);
								NFilterLOG.i(decodeString(0x2a8, encodedBytes[79], encodedBytes[815]), decodeString(1560, encodedBytes[3], encodedBytes[158]) + rectangle.bottom);

									// Animates two decoded float properties over 1000 ms, the
									// first to 0 and the second to heightPixels - lHeight, e.g.
									// 1280 - 650 = 630.
									ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(layoutView, decodeString(1499, encodedBytes[232], encodedBytes[141]), 0.0f);
									ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(layoutView, decodeString(813, encodedBytes[8], encodedBytes[219]), (metrics.heightPixels - lHeight) );
									AnimatorSet animSetXY = new AnimatorSet();
									animSetXY.playTogether(objectAnimatorX, objectAnimatorY);
									animSetXY.setDuration(1000);
									animSetXY.start();

								layoutView.invalidate(); // 갱신
							}
						});

					}
				}else{
					// The decoded size class at medium density gets the small portrait layout;
					// every other case gets the normal one.
					if(this.displaySizeManager.getScreenlayoutSize().equals(decodeString(696, encodedBytes[28], encodedBytes[815])) && this.displaySizeManager.getDensityDpi() == DisplayMetrics.DENSITY_MEDIUM){
						this.topLayout.smallOrientationPortait(this.displaySizeManager.getBtnHeight());
					}else{
						this.topLayout.normalOrientationPortait(this.displaySizeManager.getBtnHeight());
					}
				}
				// Runs after the branch above, so for this size class the small portrait settings
				// are applied last.
				if (this.displaySizeManager.getScreenlayoutSize().equals(decodeString(381, encodedBytes[20], - encodedBytes[86]))) {
					this.topLayout.smallOrientationPortait(this.displaySizeManager.getBtnHeight());
				}

				this.numUtil.getResource(this.displaySizeManager);

				break;
			}
		}

		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onDestroy() {
		// Pending mask messages are removed before topLayout and handler are set to null, so a
		// late message cannot reach a cleared layout.
		this.handler.removeMessages(100);
		this.handler.removeMessages(200);
		// Every view under the decor view is passed to RecycleUtils before the references are
		// dropped.
		RecycleUtils.recursiveRecycle(this.getWindow().getDecorView());
		this.displaySizeManager = null;
		this.topLayout = null;
		this.numUtil = null;
		this.handler = null;
		super.onDestroy();
	}

	/*
	 * Called when a hardware key is pressed (ie. press() was called)
	 */
	@Override
	public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
		// Returning true consumes the key, so hardware digits never edit the fields directly.
		return true;
	}

	/*
	 * Called when a hardware key is released (ie. release() was called)
	 */
	@Override
	public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
		return true;
	}

	/*
	 * Called when a key is pressed on a software keyboard. (No hardware events, like Shift or DPad clicks)
	 */
	@Override
	public boolean onKeyOther(View view, Editable content, KeyEvent event) {
		return true;
	}
	/*
	 * Clear the meta key states
	 * (non-Javadoc)
	 * @see android.text.method.KeyListener#clearMetaKeyState(android.view.View, android.text.Editable, int)
	 */
	@Override
	public void clearMetaKeyState(View view, Editable content, int states){
	}

	/*
	 * What kind of input is expected
	 * (non-Javadoc)
	 * @see android.text.method.KeyListener#getInputType()
	 */
	@Override
	public int getInputType(){
		// TYPE_NULL reports no text input type, so no soft keyboard is requested for the fields.
		return EditorInfo.TYPE_NULL;
	}

	/**
	 * Rebuilds a string of length + 1 bytes: the first byte is 0x77 - seed, and each next byte is
	 * the previous minus encodedBytes[in] minus 3, with in starting at offset + 3; with offset 10
	 * the second byte uses entry 13 and the third entry 14.
	 */
	private static String decodeString(int offset, int length, int seed) {
		byte[] out = new byte[++length];
		int in = offset + 0x3;
		seed = 0x77 - seed;
		for (int i = 0; ; i++) {
			out[i] = (byte) seed;
			// Bytes are wrapped to 8 bits by the cast and read back with hibyte 0, so each char is
			// in 0 to 255; intern returns the shared instance for equal strings.
			if (i == length - 0x1) return new String(out, 0).intern();
			int ref = -encodedBytes[in++];
			seed = ref + seed - 0x3;
		}
	}

	/**
	 * Builds 38 - count bytes: the first is 116 - first, and each next adds resultStringBytes[in]
	 * - 3, with in starting at offset + 4. count must be below 38, or the array is empty or
	 * negative and this throws.
	 */
	private static String decodeResultString(int offset, int first, int count) {
		int size = 38 - count;
		int value = 116 - first;
		byte[] out = new byte[size];
		int in = offset + 4;
		for (int i = 0; ; i++) {
			out[i] = (byte) value;
			if (i == size - 1) return new String(out, 0).intern();
			value = value + resultStringBytes[in++] - 3;
		}
	}

	/**
	 * Builds 16 - count chars: the first is first + 99, and each next adds helpOptionShorts[in] +
	 * 1512. Because in is raised before each read, the first delta is at offset + 5, e.g. index 4
	 * for offset -1. count must be below 16, or out[0] throws.
	 */
	private static String decodeHelpString(int count, int first, int offset) {
		char[] out = new char[16 - count];
		int value = first + 99;
		int in = offset + 4;
		for (int i = 0; ; i++) {
			in++;
			out[i] = (char) value;
			if (i == out.length - 1) return new String(out).intern();
			value = value + helpOptionShorts[in] + 1512;
		}
	}

	@Override
	public void onNFilterClick(NFilterTO nFilterTO) {
		String plainData2="";
		byte[] plainBytes = null;
		plainLength = nFilterTO.getPlainLength();
		plainText = nFilterTO.getPlainData();
		plainNormalData = nFilterTO.getPlainNormalData();
		deleting = nFilterTO.isDeleting();
		fieldNameBytes = nFilterTO.getFieldName();
		aesEncData = nFilterTO.getAESEncData();
		clientEncData = nFilterTO.getClientEncData();

		// With no plain text, plainData2 stays "" and the fields are written empty below.
		if (plainText != null) {
			// Any pending mask is dropped because the field text is replaced below.
			handler.removeMessages(100);
			plainBytes = NFilterUtils.getInstance().decrypt(plainText);
			dummyData = nFilterTO.getDummyData();

				// Modes other than 2, while not deleting, may reveal digits; mode 2 and every
				// deletion use the bullet rendering in the else branch.
				if(maskingMode != 2 && deleting == false){
					if(maskingMode == 0){
						plainData2 = new String(plainBytes);
					}else if(maskingMode == 4){
							// Mode 4: up to seven digits are shown plainly; longer input shows the
							// first six, bullets, and the last digit, e.g. "123456789" becomes
							// "123456••9".
							if(this.plainLength <= 7){
								plainData2 = new String(plainBytes);
							}else{
								plainData2 = new String(plainBytes, 0, 6);
							
								for(int i = 0 ; i < this.plainLength ; i++){
									if(i > 5){
										if(i == this.plainLength - 1){
											plainData2 = plainData2 + new String(plainBytes, i, 1);
										}else{
											plainData2 = plainData2 + Character.toString('•');
										}
									}
								}		
							}
					}else if(maskingMode == 5){
								// Mode 5 uses < 7 where mode 4 uses <= 7, so seven digits
								// "1234567" become "123456", the decoded separator, then "7".
								if(this.plainLength < 7)
									plainData2 = new String(plainBytes);
								else{
							         plainData2 = new String(plainBytes, 0, 6) + decodeString(235, encodedBytes[76], encodedBytes[226]);
									for(int i = 0 ; i < this.plainLength ; i++){
										if(i > 5){
											if(i == this.plainLength - 1){
												plainData2 = plainData2 + new String(plainBytes, i, 1);
											}else{
												plainData2 = plainData2 + Character.toString('•');
											}
										}
									}
								}
					}else{
								// A single digit is shown as is; mode 1 shows bullets followed by
								// the last digit, e.g. "1234" becomes "•••4", and any other mode
								// leaves plainData2 empty.
								if (this.plainLength == 1)
									plainData2 +=  new String(plainBytes);
								else {
									if (maskingMode == 0)
										plainData2 += new String(plainBytes, this.plainLength - 1, 1);
									else {
										if (maskingMode == 1) {
											for (int i = 0; i < this.plainLength; i++) {
												if (i == this.plainLength - 1) {
													plainData2 = plainData2 + new String(plainBytes, i, 1);
												} else {
													plainData2 = plainData2 + Character.toString('•');
												}
											}
										}
									}
								}
					}
				}else{
						// While deleting, modes 4 and 5 keep the first six digits visible and
						// bullet the rest with no last digit; other modes show one bullet per
						// digit.
						if((this.maskingMode == 4 && deleting) || (this.maskingMode == 5 && deleting)){
							if(this.plainLength < 7){
								plainData2 = new String(plainBytes);
							}else{
								if(this.maskingMode == 5){
							         plainData2 = new String(plainBytes, 0, 6) + decodeString(235, encodedBytes[76], encodedBytes[226]);
								}else{
								plainData2 = new String(plainBytes, 0, 6);
								}
								
								for(int i = 0 ; i < this.plainLength ; i++){
									if(i > 5){
										plainData2 = plainData2 + Character.toString('•');
									}
								}
							}
						}else{
							for (int i = 0; i < this.plainLength; i++) {
								plainData2 = plainData2 + Character.toString('•');
							}
						}
				}
		}
		
		// encData is updated even when no plain text came with the event.
		encData = nFilterTO.getEncData();
		// 한 글자씩
		if(serialLayoutSpec != null && !serialLayoutSpec.equals("")){
			// Each slot receives one character, with "" for slots beyond the input, so
			// customEditText must hold at least layoutCount views.
			String[] tmp = splitString(plainData2, "", layoutCount);

			for(int i = 0 ; i < tmp.length ; i++){
					topLayout.customEditText[i].setText(tmp[i]);

			}
		} else{
			if(customEditViewLayoutName != null && !customEditViewLayoutName.equals("")){
				String[] tmp = splitString(plainData2, "", layoutCount);

				for(int i = 0 ; i < tmp.length ; i++){
					topLayout.customEditText[i].setText(tmp[i]);
				}
			}
			else{
				if(this.isIDCardNum){
			        // The decoded separator makes splitString cut at six characters instead of one
			        // per slot.
			        String[] tmp = splitString(plainData2, decodeString(encodedBytes[543], encodedBytes[28], encodedBytes[10]), 2);

					topLayout._editText.setText(tmp[0]);
					topLayout._editText2.setText(tmp[1]);
					
					// An empty second part means the input is still in the first six characters;
					// at exactly six focus moves to the second field.
					if(tmp[1]==""){
						if(focusable) {
							topLayout._editText.requestFocus();
							topLayout._editText.setClickable(false);
						}
						
						if(tmp[0].length()==6) {
							topLayout._editText2.requestFocus();
						}
						topLayout._editText.setSelection(tmp[0].length());
					}
					else{
						if(focusable) {
							topLayout._editText2.requestFocus();
							topLayout._editText2.setClickable(false);
						}
						
						if(tmp[1].length()==0) {
							topLayout._editText.requestFocus();							
						}
						topLayout._editText2.setSelection(tmp[1].length());
					}
					
					// Message 100 masks the first field whenever anything is entered outside mode
					// 0; message 200 masks the second field only when more than seven digits
					// exist.
					if(this.plainLength!=0&& maskingMode!=0)
						handler.sendEmptyMessageDelayed(100, 2000);
					if(this.plainLength>7&& maskingMode!=0)
						handler.sendEmptyMessageDelayed(200, 2000);
				}
				else{
					topLayout._editText.setText(plainData2);
					// In mode 5 the cursor is set from plainLength, one further past seven digits
					// to allow for the separator; exactly seven falls to the else branch and uses
					// the text length.
					if(maskingMode == 5 && this.plainLength < 7){
						topLayout._editText.setSelection(plainLength);
					}else if(maskingMode == 5 && this.plainLength > 7){
						topLayout._editText.setSelection(plainLength+1);
						handler.sendEmptyMessageDelayed(100, 2000);
					}else{
						topLayout._editText.setSelection(plainData2.length());
	
						// Masking is only queued for non-empty text, so an empty field never gets
						// a delayed message.
						if (plainData2.length() > 0) {
							handler.sendEmptyMessageDelayed(100, 2000);
						}
					}
				}
			}
		}
		
		// The decrypted digits are overwritten with zeros so the plain bytes do not stay in this
		// array.
		if(plainBytes != null) {
			for(int i =  0 ; i < plainBytes.length  ; i++) {
				plainBytes[i] = 0;
			}
		}
		

	}
	
	@Override
    protected void onResume() {
        // The decor view is invalidated on every resume so it is redrawn before the activity
        // becomes active.
        final View decorView = this.getWindow().getDecorView();
        decorView.invalidate();
        super.onResume();
    }

	@Override
	public void finish() {
		this.handler.removeMessages(100);
		this.handler.removeMessages(200);

		NFilter.initalize();

		super.finish();
	}

	@Override
	public void onBackPressed() {
		final Intent returnIntent = this.getIntent();
		// Same decoded key and code 110 as the error-list path in onCreate, so the caller sees
		// both the same way.
		returnIntent.putExtra(decodeString(intentFlagBase | 0x580, encodedBytes[9], 52), 110);
		this.setResult(Activity.RESULT_CANCELED, returnIntent);
		super.onBackPressed();
	}

	/**
	 * Reads the stored Wi-Fi flag; if the read throws and b is true, it stores true and uses it.
	 * When the flag is set and the connectivity check returns a map, an alert is shown from that
	 * map.
	 */
	public void checkWiFi(boolean b) {
		boolean flag = false;
		NFilterDataBase nfdb = null;

		try {
			nfdb = new NFilterDataBase(this);
			flag = nfdb.getFileValue();
			NFilterLOG.i(decodeString(214, - encodedBytes[18], encodedBytes[815]), decodeString(0x5eb, encodedBytes[16], encodedBytes[232]) + flag);
		} catch(Exception ex)
		{
			NFilterLOG.i(decodeString(214, - encodedBytes[18], encodedBytes[815]), decodeString(1337, encodedBytes[2], encodedBytes[481]));
			if(b)
			{
				nfdb.setFileValue(true);
				flag = true;
				NFilterLOG.i(decodeString(214, - encodedBytes[18], encodedBytes[815]), decodeString(1208, encodedBytes[85], encodedBytes[232]) + flag);
			}
			else{
				NFilterLOG.i(decodeString(214, - encodedBytes[18], encodedBytes[815]), decodeString(1092, encodedBytes[746], encodedBytes[232]) + flag);
			}

		}

		NFilterLOG.i(decodeString(214, - encodedBytes[18], encodedBytes[815]), decodeString(962, encodedBytes[16], encodedBytes[232]) + flag);
		if(flag){
			final NFilterConnectivityManager ncm = new NFilterConnectivityManager();
			final Map<String, String> map = ncm.wifiConnectivity(this);
			if(map != null){
				final NFilterAlert alert = new NFilterAlert(this, "");
				alert.defaultCreate(map);
			}
		}
	}
	
    /**
     * With any separator other than the decoded one it returns maxLen one-character slots, padding
     * with "", e.g. "12" and 4 give ["1", "2", "", ""] and characters past maxLen are dropped;
     * with the decoded one it returns two parts split after six characters, e.g. "1234567" gives
     * "123456" and "7".
     */
    private static String[] splitString(String plainData2, String stringz, final int maxLen) {
		int length = plainData2.length();
		String []tmp;
		if(!stringz.equals(decodeString(encodedBytes[543], encodedBytes[28], encodedBytes[10]))){
			tmp = new String[maxLen];
			for(int i = 0 ; i < maxLen; i++){
				try{
						tmp[i] = plainData2.substring(i, i+1);

				}
				catch(StringIndexOutOfBoundsException in){
					tmp[i] = "";
				}
			}
		}else{
			tmp = new String[2];
			if(length<=6){
				tmp[0] = plainData2;
				tmp[1] = "";
			}else{
				tmp[0] = plainData2.substring(0,6);
				tmp[1] = plainData2.substring(6);
			}
		}
		
		return tmp;
	}
    
    /**
     * Sets the JVM default locale and updates the base context resources with a new Configuration
     * holding only that locale, so resources loaded afterwards use it.
     */
    public void setLocale(String lang){
    	Locale myLocale = new Locale(lang);
    	Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
    }
}
