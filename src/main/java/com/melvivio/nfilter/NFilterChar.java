/*
 * Runs a full-screen character keypad activity that takes its settings from the launching Intent,
 * builds the input field and keypad, and returns the entered data to the caller as result extras.
 * onCreate reads the extras, picks button sizes through DisplaySizeManager, hands keypad options
 * to NFilterCharUtil in an NFilterViewTO, and then calls onConfigurationChanged itself so that the
 * first pass builds NFilterCharTopLayout; later orientation changes reuse that layout and only
 * resize it. Each key press arrives in onNFilterClick, which stores the encrypted values, redraws
 * the masked text and schedules a Handler message that masks the field again two seconds later.
 * Extra keys, resource names and log text are built at run time by decodeString from a byte table.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.method.KeyListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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

import java.util.Locale;
import java.util.Map;

/**
 * Activity that shows the keypad and also acts as the KeyListener for its field, swallowing
 * hardware key events, and as the NFilterOnClickListener that receives every keypad press from
 * NFilterCharUtil.
 */
public class NFilterChar extends Activity implements KeyListener,
		NFilterOnClickListener {

	/**
	 * Signed deltas read by decodeString, which walks a run of bytes starting at a given offset
	 * plus four. The array is also indexed directly to supply the lengths and starting values
	 * passed to other decodeString calls, so inserting, removing or changing any byte shifts or
	 * alters many strings at once.
	 */
	private static final byte decryptTable[] = { 21, -2, -100, 95, -2, -1, -16,
			42, -24, -16, 7, 14, -19, -1, -18, 8, 5, 4, -7, -8, 4, -20, 16,
			-15, 3, -23, 6, 12, -6, 2, -20, 12, -20, 10, -12, -9, 8, -4, 0,
			-17, 35, -42, 5, 8, -6, -16, -21, -1, -4, 2, -1, 30, -38, 5, 27,
			-40, 5, -12, 76, -29, -3, 11, -16, -7, 14, -16, 31, -40, 16, -13,
			0, 3, -11, 29, -29, -23, 5, 4, -10, -18, 4, 12, -24, 2, -4, -22,
			-15, 5, 20, -36, -8, 43, -44, -9, 4, 7, 28, -54, 18, -5, -14, -7,
			8, -9, -2, 75, -29, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12, -6, -6,
			-14, 14, -24, 10, -14, -8, 1, 8, -11, -8, 39, -32, -22, 16, 4,
			-12, -4, -4, -4, -4, -4, -4, -4, -4, 6, 5, 4, -7, -8, 4, -20, 16,
			-24, 2, -4, 14, -20, 12, -20, 10, -12, -9, 18, -16, 8, -27, 7, -9,
			-2, 9, -20, 8, -5, -8, 35, -32, -7, -1, -4, -15, 2, -5, 2, -3, -2,
			-6, -5, -2, 29, -19, -18, 10, -3, -12, 31, -24, -20, 8, -1, 15,
			-19, -18, 10, -3, -12, -8, -4, 28, -20, -6, -3, -8, -8, 4, -4, -17,
			13, 13, -21, -1, -15, -2, 7, -12, 9, -21, -1, 15, -4, -13, 4, 5, 4,
			-7, -8, 4, -20, 16, -18, 6, -18, -6, 5, -6, 4, 9, -23, 11, -18, -3,
			8, -8, 4, 5, -38, -6, -11, 12, -16, 44, -40, 4, -20, 79, -70, -8,
			0, -1, -11, 17, -21, 32, -38, 62, -4, 8, -4, 0, -17, 45, -46, -9,
			16, -13, 4, 14, -16, -18, -4, -17, 13, 13, -21, -1, -15, -2, 7, 30,
			-47, 0, -6, -6, 79, -29, -3, 23, 11, 0, -6, 33, -44, 10, -4, -13,
			4, -2, 5, -38, -6, -11, 12, -16, 44, -40, 4, -20, -1, -16, 8, -5,
			-10, 39, -54, -2, -3, 2, -2, 27, -20, -20, 14, -15, 74, -33, 27, 1,
			38, -54, -2, -3, 2, -2, 27, -20, -20, 14, -15, -21, -1, -4, 2, -1,
			19, -21, 2, -19, 9, -6, 9, -1, -14, 4, 29, -44, 10, -4, -13, 4, -5,
			-20, 8, -16, 10, -14, -8, -10, -2, 6, -23, 19, -15, -1, 8, 25, -50,
			6, -3, -10, 13, -18, 10, -3, -12, 5, -38, -6, -11, 12, -16, 44,
			-40, 4, -20, 26, -34, 8, -6, 3, 9, -14, -3, -4, -4, 2, -23, 6, -11,
			-4, -8, 81, -73, -12, -9, 4, 7, 65, -79, 8, -27, 7, -9, -2, 40, 2,
			8, -20, 8, -1, -21, -1, -4, 2, -1, 38, -40, -13, 0, 1, 8, -27, -21,
			-1, -4, 2, -1, -2, -6, 5, -11, 5, -6, -6, -11, 12, -16, 16, -7, -8,
			4, -20, 16, -16, 8, -27, 7, -9, -2, -8, 33, -47, 0, -6, -6, 79,
			-29, -3, 23, -18, 12, -74, -14, 14, -24, 10, -14, -8, 86, -33, -3,
			-3, 27, 9, -26, 42, -29, -23, 38, -20, -6, 25, -32, -7, -1, -4,
			-15, 9, -21, 5, -1, -8, 4, 8, -14, 5, 4, 66, -29, -13, 33, -34, -1,
			-16, 33, -33, 11, 13, -30, -3, 8, -16, 36, -29, -23, 38, -20, -6,
			-7, 1, 1, 38, -54, -2, -3, 2, -2, 27, -20, -20, 14, -15, 74, -33,
			27, 5, -38, -6, -11, 12, -16, 44, -40, 4, -20, 79, -82, -6, 6, 1,
			-12, -9, 16, -22, 8, -9, -2, 27, -34, -6, -5, 16, -11, -14, -13,
			44, -49, 0, 3, 2, -23, 85, -29, -4, -17, 13, 13, -25, -20, 18, 66,
			-33, -3, -3, 27, -4, -6, 2, 9, -14, -4, -17, 13, 29, -47, 0, -6,
			-6, 5, -6, -6, -11, 12, -16, 16, -8, -8, 5, -14, -6, 5, 5, -16, 8,
			-27, 7, -9, -2, -2, 40, -47, -2, 5, -6, -1, -17, 0, 14, -22, 8, -9,
			-2, 40, -40, 4, -16, 4, -1, -2, 65, -69, -6, -5, -5, -8, -21, -1,
			-4, 2, -1, 34, -32, -7, -1, -4, -15, 5, -38, -6, -11, 12, -16, 33,
			-42, 5, 74, -82, -2, 40, -50, 10, 1, -22, 12, 9, -21, 5, -1, -8, 4,
			68, -33, -3, -3, -3, -3, -3, 27, 12, -6, 18, -36, -7, 8, -9, -2, 9,
			-26, 41, -28, -12, 4, -16, 9, 69, -29, -21, -1, -4, 2, -1, -2, -6,
			5, -11, 32, -24, -27, 7, -9, -2, -4, -17, 13, 13, -21, -1, -15, -2,
			7, 30, -47, 0, -6, -6, 1, 37, -33, -16, 8, -5, -10, 38, -40, 4,
			-16, 4, -1, -21, 13, -9, -3, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12,
			-6, -22, 11, 2, -19, 9, -4, -17, 13, 13, -25, -20, 18, -4, -8, 81,
			-73, -12, -9, 4, 7, 65, -80, 9, -26, 41, -28, -12, 4, -16, 9, 69,
			-29, -8, 4, -20, 36, -29, -23, 38, -20, -6, 31, -54, -2, -3, 2, -2,
			35, -32, -7, -1, -4, -15, -6, -6, 4, 12, -14, -14, -12, 13, 66,
			-21, -11, -3, -8, 25, -29, -23, 38, -20, -6, 30, -47, 0, -6, -6,
			-2, -8, -14, 29, -20, -22, 1, 33, -20, -20, 14, -15, -18, 12, -72,
			-2, -8, -14, 27, -22, 1, -21, 44, -32, -7, -1, -4, -15, 81, -33,
			-3, -3, 27, -4, -17, 13, 13, -21, -1, -15, -2, 7, 14, -25, -20, 18,
			5, 4, -8, -8, 5, -14, -6, 5, 5, -22, 0, -3, -8, -6, -6, 4, 12, -14,
			-14, -12, 13, 66, -11, 4, -2, -76, -13, 25, -21, 32, -38, 61, 6,
			-29, -3, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12, -6, -17, 6, -1, -4,
			-15, 4, 9, -20, 8, -5, -8, -37, -16, -5, 38, -29, -23, 6, 12, -6,
			-2, -8, -14, 27, -22, 1, -21, 44, -32, -7, -1, -4, -15, -22, -15,
			5, 20, -36, -8, 43, -44, -9, 4, 7, 28, -54, 18, -5, -14, -7, 8, -9,
			-2, 75, -81, -10, 6, -3, -2, -8, -14, 29, -20, -22, 1, 33, -20,
			-20, 14, -15, 74, -33, 27, -6, -6, 4, 12, -14, -14, -12, 13, 66,
			-11, -68, -13, 25, -21, 32, -38, 61, 6, -29, -3, 8, -10, -11, 4,
			-2, -4, -8, 2, 10, -15, 5, -21, -1, -4, 2, -1, -1, 3, -23, 6, 12,
			-6, -11, 4, -4, -17, 4, 9, -20, 8, -5, -8, -7, 1, 81, -29, -3, 23,
			9, 8, -20, 8, -1, -4, -17, 13, -21, -1, -4, 2, -1, 38, -40, -13, 0,
			1, 8, -27, 35, -25, -20, 18, -4, -17, 13, 29, -47, 0, -6, -6, 79,
			-29, -3, 23, -56, 8, 10, -15, 1, 3, 29, -53, -1, -4, 2, -1, 30,
			-38, 5, -11, 32, -24, -27, 7, -9, -2, -3, -53, 37, -38, -6, -11,
			12, -16, 43, -32, -22, 16, 28, -34, -21, 11, 66, -40, -54, 18, -5,
			-14, -7, 8, -9, -2, 45, -3, -3, -3, -3, -3, -3, -3, -4, -17, 13,
			-6, -12, -2, -9, -6, 9, -1, -14, 4, 8, -14, 5, 4, 14, -16, -4, 7,
			-9, -2, 75, -33, -3, -3, -13, 45, -53, -1, -4, 2, -1, 30, -38, 5,
			-11, 32, -24, -27, 7, -9, -2, 81, -29, -12, 9, -21, -1, 80, -76,
			-13, 80, -29, 23, 11, -16, -7, 14, -16, 31, -40, 16, -13, 0, 3, -11,
			29, -29, -23, 33, 0, 3, 1, 8, -11, -8, 29, -36, -6, 2, 9, -14, 37,
			-32, -22, 16, -8, 33, -47, 0, -6, -6, 11, -16, -7, 14, -16, 23, 8,
			-2, -7, -40, 16, -13, 0, 3, -11, 29, -29, -23, 86, -29, 23, -1,
			-16, 8, -5, -10, 4, -2, -3, 23, -86, 11, -18, 46, -47, -2, -9, 12,
			-12, -9, 27, -22, 1, -21, 76, 5, -79, 8, -27, 7, -9, -2, 40, 2, 33,
			-12, 6, -29, -3, 5, 4, -7, -8, 4, -20, 16, -5, -5, -20, 8, -16, 10,
			-14, -8, -6, -6, 4, 12, -14, -14, -12, 13, 66, -20, -12, -3, 9,
			-21, 5, -1, -8, 4, 68, -29, -3, 23, 11, -16, -7, 14, -16, 31, -40,
			16, -13, 0, 3, -11, 29, -29, -23, 86, -29, 23, -2, -8, -14, 27, -22,
			1, -21, 33, -25, -20, 18, -2, 40, -47, -2, 5, -6, -1, -17, 0, 14,
			-22, 8, -9, -2, 40, -40, 4, -16, 4, -1, -2, 65, -72, -12, 7, -18,
			4, 8, -20, 8, -9, -2, 41, -34, -20, 8, -27, 7, -9, -2, 40, 2, 33,
			-29, -3, 11, -18, 36, -23, -21, 5, -1, -8, 4, -13, 15, -16, -14, 18,
			-4, -12, -8, 7, -14, -8, 8, -27, 7, -9, -2, 5, -38, -6, -11, 12,
			-16, 44, -40, 4, -20, 79, -82, -2, 40, -50, 10, 1, -22, 12, 3, -23,
			9, -5, 8, -4, -1, -16, 8, -5, -10, 39, -54, -2, -3, 2, -2, 27, -20,
			-20, 14, -15, -13, 25, -21, 0, -6, 5, 23, -38, 5, -11, -14, 14, -24,
			10, -14, -8, -49, 0, 3, 2, 9, 5, -38, -6, -11, 12, -16, 44, -40, 4,
			-20, 79, -50, -34, 40, -50, 10, 1, -22, 12, 5, -38, -6, -11, 12,
			-16, 44, -40, 4, -20, 79, -82, -2, 23, -30, -4, 23, -22, 1, -21,
			76, -4, -5, 2, -3, -2, -6, -5, -2, 47, -48, -14, 50, -36, -12, -8,
			7, -14, -8, -13, 40, -42, -2, 6, -23, 19, -15, -1, 8, 25, -50, 6,
			-3, -10, 13, -18, 10, -3, -12, 75, -29, -3, 23, -8, 25, -29, -23,
			38, -20, -6, 30, -47, 0, -6, -6, 79, -29, -3, 23 };

	/**
	 * Mixed into several decodeString offsets, for example keyOffset + 2 is 175 and keyOffset |
	 * 0x512 is 1471. It is not final, so any change to it moves every lookup that uses it.
	 */
	private static int keyOffset = 173;

	/**
	 * Rebuilds a string from decryptTable: the result has length + 1 characters, the first one is
	 * initialCharOffset + 32, and each next one is the previous code minus the next table byte
	 * minus 3.
	 */
	private static String decodeString(int offset, int length,
			int initialCharOffset) {
		byte table[] = decryptTable;

		// The first four bytes after the given offset are skipped; the deltas start at offset + 4.
		int tableOffset = offset + 4;
		// One more slot than length is allocated, so the returned string is length + 1 characters
		// long.
		char chars[] = new char[length + 1];

		int initialOffsetReduction = 32;
		int charOffset = initialCharOffset + initialOffsetReduction;
		int lastCharInArrayIndex = chars.length - 1;
		int currentIndex = 0;
		int characterOffset;
		do {

			// Worked case: with initialCharOffset 65 the first char is code 97; if the next table
			// byte is -5, the second char is 97 + 5 - 3 = 99.
			chars[currentIndex] = (char) charOffset;

			// The test comes before the increment, so the final slot is filled but no table byte
			// is consumed for it.
			if (currentIndex == lastCharInArrayIndex)
				break;

			currentIndex++;

			characterOffset = table[tableOffset];
			charOffset = charOffset - characterOffset - 3;

			tableOffset++;

		} while (true);

		// Interned so repeated calls with the same arguments return one shared String instance.
		return new String(chars).intern();

	}

	/**
	 * Reverses ReplaceEncrypt: for each position it subtracts that position plus 134 from the code
	 * point found there. It walks from plainLength - 1 down to 0 and reverses the result at the
	 * end, so the output keeps the input order. The count comes from the plainLength field, not
	 * from pData, so pData must decode to at least plainLength chars.
	 */
	public String ReplaceDecrypt(byte[] pData) {

		int pos = this.plainLength - 1;
		String answer = "";
		while (pos >= 0) {
			// The bytes are decoded with the platform default charset on every pass, and positions
			// count decoded chars, not bytes.
			int codePoint = (new String(pData).codePointAt(pos)) - (pos + 5 + 129);
			// Only the first char of the code point is kept, so a shifted value above U+FFFF would
			// lose its low surrogate.
			answer += (Character.toChars(codePoint))[0];
			pos--;
		}

		// Chars were appended last-first, so reversing restores the original order.
		StringBuffer sb = new StringBuffer(answer);

		return new String(sb.reverse());
	}

	/**
	 * Shifts each of the first nByteSize chars up by its index plus 134: the char at index 0 gains
	 * 134 and the char at index 2 gains 136, so 'A' (65) at index 0 becomes code 199.
	 */
	public String ReplaceEncrypt(int nByteSize, byte[] pData) {
		String answer = "";
		for (int nCntB = 0; nCntB < nByteSize; nCntB++) {
			// The bytes are decoded once per pass with the platform default charset; nByteSize
			// bounds both the decoded range and the loop, so a multi-byte char shortens the string
			// and can make codePointAt run past its end.
			int codePoint = (new String(pData, 0, nByteSize).codePointAt(nCntB))
					+ (nCntB + 5 + 129);
			answer += (Character.toChars(codePoint))[0];
		}

		return answer;
	}

	/**
	 * WIFI 알람 설정을 확인하는 함수
	 * 
	 * @param _defaultvalue 저장된 값을 읽지 못했을 때 사용할 값
	 */
    public void checkWiFi(final boolean _defaultvalue) {

        // Outcome used for the rest of the method: the stored value when it can be read, otherwise
        // the fallback chosen in the catch block.
        boolean fileValue = false;
        NFilterDataBase database = null;
        try {

            database = new NFilterDataBase(this);
            // The stored alert setting is read through NFilterDataBase; any exception in
            // construction or reading sends control to the fallback below.
            fileValue = database.getFileValue();
            NFilterLOG.i(
                    decodeString(248, -decryptTable[85],
                            decryptTable[1318]),
                    decodeString(1355, decryptTable[27], -decryptTable[263])
                            + fileValue);

        } catch (Exception e) {
            NFilterLOG.i(
                    decodeString(248, -decryptTable[85],
                            decryptTable[1318]),
                    decodeString(1154, decryptTable[687], decryptTable[96]));

            // With a true fallback the value true is written back before use, so later reads find
            // a stored setting; with false nothing is written.
            if (_defaultvalue) {
                database.setFileValue(true);
                fileValue = true;

                NFilterLOG.i(
                        decodeString(248, -decryptTable[85],
                                decryptTable[1318]),
                        decodeString(1038, decryptTable[88],
                                -decryptTable[263]) + true);
            } else {
                fileValue = false;
                NFilterLOG.i(
                        decodeString(248, -decryptTable[85],
                                decryptTable[1318]),
                        decodeString(932, -decryptTable[85],
                                -decryptTable[263]) + false);
            }
        }

        NFilterLOG.i(
                decodeString(248, -decryptTable[85], decryptTable[1318]),
                decodeString(849, decryptTable[27], -decryptTable[263])
                        + fileValue);

        // Only when the setting is on is Wi-Fi state queried; a null map from
        // NFilterConnectivityManager means no alert is shown.
        if (fileValue) {
            @SuppressWarnings("unchecked")
            Map<String, String> map = new NFilterConnectivityManager()
                    .wifiConnectivity(this);

            if (map != null) {
                // alert 팝업
                new NFilterAlert(this, "")
                        .defaultCreate(map);
            }
        }
    }

	/**
	 * Chosen in onCreate from the custom size, custom keypad width or default constructor, and
	 * reused by every onConfigurationChanged call for button sizes and screen-layout checks.
	 */
	DisplaySizeManager displayManager = null;

	/** The view the half-screen layout of large tablets is placed above (NFilterCharHalfScreenInWindowRunnable, NFilterCharHalfScreenOnScreenRunnable). */
	View warningView = null;
	/**
	 * Title from the Intent, copied to topLayout when the layout is first built.
	 */
	private String title = "";
	private String descText = "";
	Intent intent = null;
	String packageName = "";
	/**
	 * Created in onCreate with the view options; getResource is called on it again after every
	 * orientation change.
	 */
	private NFilterCharUtil charUtil = null;
	/**
	 * When false, the large-screen branches of onConfigurationChanged hide two views and move
	 * focus instead of calling the full-screen layout methods.
	 */
	private boolean defaultKeypadMode = true;

	/**
	 * When true, the OK button also returns the text shown in the field under an extra of its own.
	 */
	boolean plainDataFlag = false;

	/******************************************************************************
	 * 실행파일 input, output 정의
	 ******************************************************************************/
	private boolean customDisplay = false;

	/**
	 * Enables both the stored-setting check in onCreate and the alert toggle image built in
	 * onConfigurationChanged.
	 */
	private boolean wifiCheck = false;
	boolean rootingCheck = false;
	/**
	 * Set from each keypad event; while true the delayed re-mask message does nothing and the
	 * field shows only bullets.
	 */
	private boolean deleting;
	private String bgColor = null;
	private String descColor = null;
	private String bgKeyPadColor = null;
	private String descSecond = "";
	private String descSecondColor = null;
	private int descSecondSize = 0;
	private String customLogoInfo = null;
	private boolean customLogoLayout = false;

	/**
	 * 입력값을 마스킹 할 것인지를 설정합니다.<br>
	 * 0: 모든 글자 노출<br>
	 * 1: 마지막 글자만 노출<br>
	 * 2: 모든 글자 마스킹
	 */
	private int masking = 1;

	/**
	 * 타이틀 tv 크기 설정
	 */
	private int descSize = 0;
	/**
	 * 에디트 text 크기 설정
	 */
	private int editViewSize = 0;
	/**
	 * 에디트 높이 설정
	 */
	private int editViewHeight = 0;
	/**
	 * 에디트 text 텍스트 위치 설정
	 * android.view.Gravity.LEFT(기본값),
	 * android.view.Gravity.CENTER_HORIZONTAL, android.view.Gravity.RIGHT
	 */
	private int gravity = Gravity.LEFT;

	/**
	 * Read from the Intent and logged; not passed on to the layout here.
	 */
	String extraText = "";

	/**
	 * Current alert setting; used as the fallback in checkWiFi and flipped and saved by the toggle
	 * image.
	 */
	private boolean wifiAlert = false;

	/**
	 * 마스킹 문자를 다른 문자로 치환할 것인지 설정합니다.
	 */
	private boolean replaceMaskChars = false;

	/**
     * ok, cancel 버튼 위치 변경 처리<br>
     * 기본값 false
     */
	private boolean isOkCancelChange = false;

	/**
     * 기본값 false
     */
	private boolean isDynamicCustomLogoLayout = false;

	/**
	 * Bitmap passed in as a parcelable extra and handed to topLayout unchanged.
	 */
	private Bitmap nfLogo = null;

	private String localeName = null;
	private boolean hasCustomSize = false;
	private int customWidth = 0;
	private int customHeight = 0;
	/**
	 * When true, onCreate applies localeName before the layout is inflated.
	 */
	private boolean useLocale = false;

	/**
	 * These three raw strings are copied to topLayout only when not null; the button ones also go
	 * into the NFilterViewTO.
	 */
	private String okButtonParam = null;
    private String cancelButtonParam = null;
    private String editTextParam = null;

    /**
     * Zero means unset; only non-zero values are passed to the NFilterViewTO, and the same holds
     * for marginHeight.
     */
    private int maxKeyPadHeight = 0;


    private int marginHeight = 0;

    private boolean noPadding = false;

    private boolean focusable = false;

    private String fontPath = "";

    private int customKeypadWidth = 0;
    private int customKeypadLeftMargin = 0;
    private int customKeypadRightMargin = 0;
    /**
     * Intent default is Gravity.CENTER_VERTICAL; values above zero are copied to topLayout.
     */
    private int customKeypadGravity = 1;

    /**
     * 구분자 자판 이미지를 terminal 사이즈에 따라 조절할지 여부<br>
     * 기본값 true : 조절, false : 지 사이즈로 보여줌
     */
    private boolean autoButtonSize = true;


    private boolean showPopup = true;

    /**
     * Zero means unset; a non-zero value is passed to the NFilterViewTO.
     */
    private int charKeyPadButtonHeight = 0;

    private boolean onlyUpperKeyPad = false;

    /**
     * When true, onCreate locks the activity to landscape before anything else is laid out.
     */
    private boolean landscapeOnly = false;

	/**
	 * Message 100 is scheduled by onNFilterClick two seconds after a key press and masks the whole
	 * field again.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 100:
				// 잠시 노출된 마지막 글자까지 모두 마스킹
				if (!deleting && plainText != null) {

					// A local named title, separate from the title field.
					String title = "";
					// Worked case: plainLength 4 gives four U+2022 bullet characters.
					for (int i = 0; i < plainLength; i++) {
						title = title + Character.toString((char) 0x2022);
					}

					topLayout._editText.setText(title);
					// Keeps the cursor after the last masked character.
					topLayout._editText.setSelection(plainLength);
				}

			}

			super.handleMessage(msg);
		}
	};

	NFilterCharTopLayout topLayout = null;
	String plainText = null;

	String dummyData = null;

	String encData = "";
	int plainLength = 0;
	byte[] fieldName = null;
	String plainNormalData = null;
	String aesEncData = null;
	String clientEncData = null;

	View view2;

	@Override
	protected void onDestroy() {
		// Pending re-mask messages are dropped before handler and topLayout are nulled; a message
		// delivered afterwards would dereference the null topLayout.
		handler.removeMessages(100);
		// Frees bitmaps and drawables under the decor view before the references to them are
		// cleared.
		RecycleUtils.recursiveRecycle(getWindow().getDecorView());
		displayManager = null;
		topLayout = null;
		charUtil = null;
		handler = null;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {

		Intent i = getIntent();
		// The caller sees RESULT_CANCELED with this int extra set to 110, which differs from the 0
		// put on the same key space by the cancel button.
		i.putExtra(decodeString(1302, decryptTable[10], decryptTable[40]), 110);
		setResult(RESULT_CANCELED, i);

		// Called last because the default back handling finishes the activity, and the result must
		// be set before that.
		super.onBackPressed();
	}

	@Override
	public void finish() {
		// Any queued re-mask is dropped, then NFilter.initalize() runs before the activity closes.
		handler.removeMessages(100);
		NFilter.initalize();

		super.finish();
	}

	/**
	 * 이 KeyListener에서는 아무 동작 없음
	 */
	@Override
	public void clearMetaKeyState(View view, Editable content, int states) {

	}

	/**
	 * TYPE_NULL marks the field as taking no input from a soft keyboard.
	 */
	@Override
	public int getInputType() {

		return android.text.InputType.TYPE_NULL;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // For API levels above GINGERBREAD_MR1 the window gets flag 8192, the platform's
        // WindowManager.LayoutParams.FLAG_SECURE, which keeps the window out of screenshots and
        // non-secure displays.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            getWindow().addFlags(8192);
        }
		intent = getIntent();

		landscapeOnly = intent.getBooleanExtra(
				decodeString(decryptTable[38], decryptTable[27],
						decryptTable[262]), false);

		// The orientation lock is requested before the content view is set, so the first layout
		// pass already uses landscape.
		if (landscapeOnly) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}

		localeName = intent.getStringExtra(decodeString(1195,
				decryptTable[16], decryptTable[58]));
		useLocale = intent.getBooleanExtra(decodeString(362, decryptTable[61],
				decryptTable[58]), false);
		// The locale is changed before setContentView, so the inflated layout uses resources of
		// the requested language.
		if (useLocale) {
			setLocale(localeName);
		}

        // Must run before setContentView; the platform rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

		try {
			// The package name is read back from PackageManager because getIdentifier lookups
			// below search resources in this package.
			packageName = getPackageManager().getPackageInfo(
					getPackageName(), 0).packageName;
			if (packageName.equals("") && packageName.equals(null)) {
				NFilterLOG.i(
						decodeString(1476, decryptTable[361],
								decryptTable[1318]),
						decodeString(998, decryptTable[392],
								decryptTable[1318]));
			}
		} catch (PackageManager.NameNotFoundException e) {
			NFilterLOG
					.i(decodeString(1476, decryptTable[361],
							decryptTable[1318]),
							decodeString(decryptTable[428], -decryptTable[85],
									decryptTable[1318])
									+ e);
		}

		// The layout is found by name rather than by a generated R id; getIdentifier returns 0
		// when no resource of that name and type exists.
		int subRes = getResources().getIdentifier(
				decodeString(464, decryptTable[98], decryptTable[262]
						- 1),
				decodeString(keyOffset | 0x512, decryptTable[16], decryptTable[58]),
				packageName);

		// A zero id is only logged; setContentView still receives it.
		if (subRes == 0) {
			NFilterLOG
					.i(decodeString(1476, decryptTable[361],
							decryptTable[1318]),
							decodeString(422, decryptTable[268],
									decryptTable[262] - 1));

		}

		NFilterLOG.i(
				decodeString(1476, decryptTable[361], decryptTable[1318]),
				decodeString(1441, decryptTable[33], decryptTable[58])
						+ subRes);

		setContentView(subRes);

		NFilterLOG.i(
				decodeString(1476, decryptTable[361], decryptTable[1318]),
				decodeString(1309, decryptTable[66], decryptTable[412]));

		// Server public key bytes; may be null, which is then logged.
		byte[] info = intent.getByteArrayExtra(decodeString(57, decryptTable[198], 83));

		// fixNull turns a missing string extra into a non-null value before it is stored.
		String serverXMLKey = StringMisc.fixNull(intent.getStringExtra(decodeString(
				1243, decryptTable[98], decryptTable[98] | 65)));
		if ((intent.getByteArrayExtra(decodeString(57, decryptTable[198], 83))) == null) {
			NFilterLOG.i(decodeString(1476, decryptTable[361],
					decryptTable[1318]), decodeString(1377,
					decryptTable[98], decryptTable[98] | 65)
					+ intent.getByteArrayExtra(decodeString(57,
							decryptTable[198], 83)));
		}

		if (intent.getStringExtra(decodeString(1243, decryptTable[98],
				decryptTable[98] | 65)) == null) {
			NFilterLOG.i(decodeString(1476, decryptTable[361],
					decryptTable[1318]), decodeString(1281, decryptTable[0], 83)
					+ intent.getStringExtra(decodeString(1243, decryptTable[98],
							decryptTable[98] | 65)));
		}

		// These values are only forwarded into the NFilterViewTO further down.
		int keyPadCharFilter = intent.getIntExtra(decodeString(721,
				decryptTable[15], decryptTable[1241]), 0);
		int keyMode = intent.getIntExtra(decodeString(1495, decryptTable[26],
				decryptTable[105]), 0);
		String fieldName1 = intent.getStringExtra(decodeString(1066, decryptTable[24],
				decryptTable[262] - 1));
		// shiftDouble and shiftNum both default to true and are used here only to choose button
		// sizes.
		boolean shiftDouble = intent.getBooleanExtra(decodeString(1579,
				decryptTable[268], decryptTable[268] | 66), true);
		boolean shiftNum = intent.getBooleanExtra(decodeString(keyOffset + 3,
				decryptTable[392], 83), true);
		// This local boolean shadows the plainNormalData String field; only the boolean reaches
		// the NFilterViewTO.
		boolean plainNormalData = intent
				.getBooleanExtra(decodeString(keyOffset | 0x440, decryptTable[11],
						decryptTable[1241]), false);

		hasCustomSize = intent.getBooleanExtra(decodeString(1104,
				decryptTable[22], decryptTable[717] - 1), false);
		customWidth = intent.getIntExtra(decodeString(678, decryptTable[61],
				decryptTable[717] - 1), 0);
		customHeight = intent.getIntExtra(decodeString(352, decryptTable[33],
				decryptTable[717] - 1), 0);

		customDisplay = intent.getBooleanExtra(decodeString(443,
				decryptTable[27], decryptTable[717] - 1), false);

		customLogoLayout = intent.getBooleanExtra(decodeString(739,
				decryptTable[198], decryptTable[717] - 1), false);

		NFilterLOG.i(
				decodeString(1476, decryptTable[361], decryptTable[1318]),
				decodeString(1214, decryptTable[361], -decryptTable[429])
						+ customLogoLayout);

		plainDataFlag = intent.getBooleanExtra(decodeString(121,
				decryptTable[15], decryptTable[1241]), false);

		title = StringMisc.fixNull(intent.getStringExtra(decodeString(
				1200, decryptTable[17], decryptTable[17] | 80)));

		NFilterLOG.i(
				decodeString(1476, decryptTable[361], decryptTable[1318]),
				decodeString(526, decryptTable[26], decryptTable[608] - 1)
						+ title);

		descText = StringMisc.fixNull(intent.getStringExtra(
				decodeString(1101, decryptTable[24], decryptTable[717])));

		rootingCheck = intent.getBooleanExtra(decodeString(keyOffset | 0x550,
				decryptTable[16], decryptTable[549]), false);

		NFilterLOG.i(
				decodeString(1476, decryptTable[361], decryptTable[1318]),
				decodeString(597, decryptTable[168], -decryptTable[429])
						+ rootingCheck);

		// Runs the DroidxRooting check while onCreate is still in progress, before the keypad is
		// built.
		if (rootingCheck) {
			new DroidxRooting(this).rooting(true);
		}

		focusable = intent.getBooleanExtra(decodeString(218,
				decryptTable[15], -decryptTable[263]), false);

		NFilterLOG
				.i(decodeString(1538, decryptTable[361],
						decryptTable[1318]),
						decodeString(1233, decryptTable[33],
								-decryptTable[263])
								+ focusable);

		descSecond = StringMisc.fixNull(intent.getStringExtra(decodeString(
				209, decryptTable[168], decryptTable[717])));

		descSecondColor = StringMisc.fixNull(intent.getStringExtra(decodeString(
				754, decryptTable[11], decryptTable[717])));
		NFilterLOG.i(
				decodeString(689, decryptTable[98], decryptTable[1318]),
				decodeString(283, decryptTable[98], decryptTable[717])
						+ descSecondColor);

		descSecondSize = intent.getIntExtra(decodeString(906,
				decryptTable[215], decryptTable[717]), 0);

		String descriptionFontSize = StringMisc.fixNull(
				intent.getStringExtra(decodeString(keyOffset & 0x3c3,
						decryptTable[29], decryptTable[58]))).trim();

		int maxLength = 0;

			// The description font size string is parsed as an int and sent to the view options as
			// the maximum length; an empty value gives 18, and non-numeric text makes
			// Integer.parseInt throw.
			if (!descriptionFontSize.equals("")) {
				maxLength = Integer.parseInt(descriptionFontSize);

				NFilterLOG.i(decodeString(1476, decryptTable[361], decryptTable[1318]),
                        decodeString(729, decryptTable[33], decryptTable[58] + 1) +
                                maxLength);
			} else {
				maxLength = 18;
				NFilterLOG.i(decodeString(1476, decryptTable[361], decryptTable[1318]),
                        decodeString(808, decryptTable[88], decryptTable[262] - 1) + 18);
			}

		defaultKeypadMode = intent.getBooleanExtra(decodeString(438 - 58,
				decryptTable[98], -decryptTable[891]), true);

		NFilterLOG.i(decodeString(1476, decryptTable[361], decryptTable[1318]),
                decodeString(1596, -decryptTable[8], -decryptTable[429]) +
                        defaultKeypadMode);

		boolean shiftDoubleTap = intent.getBooleanExtra(decodeString(270,
				decryptTable[215], 83), false);

		wifiAlert = intent.getBooleanExtra(decodeString(keyOffset | 0x540,
				decryptTable[16], -decryptTable[429]), false);

		wifiCheck = intent.getBooleanExtra(decodeString(301, decryptTable[33],
				decryptTable[505] + 1), false);

		// checkWiFi runs here, before the keypad exists, with the current alert setting as its
		// fallback.
		if (wifiCheck) {
			checkWiFi(wifiAlert);
		}

		String sMasking = StringMisc.fixNull(intent
				.getStringExtra(decodeString(520, decryptTable[26],
						decryptTable[58] + 1)));

		NFilterLOG.i(decodeString(1476, decryptTable[361], decryptTable[1318]),
                decodeString(1367, decryptTable[33], decryptTable[58] + 1) +
                        sMasking);

		// An empty string keeps the default masking of 1; non-numeric text makes Integer.parseInt
		// throw.
		if (!sMasking.equals("")) {
			masking = Integer.parseInt(sMasking);
		}

		bgColor = StringMisc.fixNull(intent.getStringExtra(decodeString(1275,
				decryptTable[26], decryptTable[534])));

		NFilterLOG.i(decodeString(1476, decryptTable[361], decryptTable[1318]),
                decodeString(482, decryptTable[33], decryptTable[534]) +
                        bgColor);

		bgKeyPadColor = StringMisc.fixNull(intent.getStringExtra(decodeString(861,
				decryptTable[27], decryptTable[534])));

		NFilterLOG.i(decodeString(1476, decryptTable[361], decryptTable[1318]),
                decodeString(1620, decryptTable[22], decryptTable[534]) +
                        bgKeyPadColor);

		descColor = StringMisc.fixNull(intent.getStringExtra(decodeString(623,
				decryptTable[15], decryptTable[717])));

		NFilterLOG.i(decodeString(1476, decryptTable[361], decryptTable[1318]),
                decodeString(1120, decryptTable[27], decryptTable[717]) +
                        descColor);

		customLogoInfo = StringMisc.fixNull(intent.getStringExtra(
				decodeString(455, decryptTable[168], decryptTable[717] - 1)));

		NFilterLOG.i(decodeString(1476, decryptTable[361], decryptTable[1318]),
                decodeString(decryptTable[7], decryptTable[198], decryptTable[717] - 1) +
                        customLogoInfo);

		descSize = intent.getIntExtra(
				decodeString(801, decryptTable[10], decryptTable[717]), 0);

		editViewSize = intent.getIntExtra(
				decodeString(1395, decryptTable[61], decryptTable[741]), 0);

		editViewHeight = intent.getIntExtra(
				decodeString(985, decryptTable[215], decryptTable[741]), 0);

		gravity = intent.getIntExtra(decodeString(1527, decryptTable[26],
				decryptTable[26] | 65), Gravity.LEFT);

		isOkCancelChange = intent.getBooleanExtra(decodeString(768,
				decryptTable[215], decryptTable[262]), false);

		isDynamicCustomLogoLayout = intent.getBooleanExtra(
				decodeString(1132, -decryptTable[85],
						decryptTable[549]), false);

		nfLogo = (Bitmap) intent.getParcelableExtra(decodeString(
				1522, decryptTable[16], decryptTable[262] - 1));

		extraText = StringMisc.fixNull(intent.getStringExtra(decodeString(551,
				decryptTable[29], decryptTable[608] - 1)));
		NFilterLOG.i(decodeString(1476, decryptTable[361], decryptTable[1318]),
                decodeString(1090, decryptTable[26], decryptTable[608] - 1) +
                        extraText);

		// The long default is used as is when the caller sends no function bar value.
		long functionBar = intent.getLongExtra(decodeString(1431,
				decryptTable[33], -decryptTable[263]),
				2986451623921606016L);

		// This value, not shiftNum, is what setShiftNumber receives.
		boolean shiftArray = intent.getBooleanExtra(decodeString(
				decryptTable[270], decryptTable[33], 83), false);

		replaceMaskChars = intent.getBooleanExtra(decodeString(781,
				decryptTable[17], decryptTable[308]), false);

		okButtonParam = intent.getStringExtra(decodeString(340,
				decryptTable[27], decryptTable[262]));
		cancelButtonParam = intent.getStringExtra(decodeString(1501,
				decryptTable[22], decryptTable[717] - 1));
		editTextParam = intent.getStringExtra(decodeString(873,
				decryptTable[27], decryptTable[741]));

		maxKeyPadHeight = intent.getIntExtra(decodeString(506, decryptTable[11],
				decryptTable[58]
						+ 1), 0);

		marginHeight = intent.getIntExtra(decodeString(keyOffset & 0x3f6, decryptTable[61],
				decryptTable[58]
						+ 1), 0);

		NFilterLOG.i(decodeString(311, decryptTable[33], decryptTable[1318]),
			 	decodeString(553, decryptTable[198], decryptTable[262]) +
                        okButtonParam);

		NFilterLOG.i(decodeString(311, decryptTable[33], decryptTable[1318]),
                decodeString(321, decryptTable[361], decryptTable[717] - 1) +
                        cancelButtonParam);

		NFilterLOG.i(decodeString(311, decryptTable[33], decryptTable[1318]),
                decodeString(keyOffset | 0x352, decryptTable[198], decryptTable[741]) +
                        editTextParam);


		noPadding = intent.getBooleanExtra(decodeString(201, decryptTable[15],
				decryptTable[15] | 70), false);

		onlyUpperKeyPad = intent.getBooleanExtra(decodeString(532,
				decryptTable[361], -decryptTable[429]), false);

		fontPath = intent.getStringExtra(decodeString(1188, decryptTable[10],
				decryptTable[717]));

		customKeypadWidth = intent.getIntExtra(decodeString(785,
				decryptTable[22], decryptTable[717] - 1), 0);
		customKeypadLeftMargin = intent.getIntExtra(decodeString(1069,
				decryptTable[0], decryptTable[717] - 1), 0);
		customKeypadRightMargin = intent.getIntExtra(decodeString(954,
				-decryptTable[85], decryptTable[717] - 1), 0);

		customKeypadGravity = intent.getIntExtra(decodeString(103,
				decryptTable[98], decryptTable[717] - 1),
				Gravity.CENTER_VERTICAL);

        charKeyPadButtonHeight = intent.getIntExtra(decodeString(0+828,
                decryptTable[0],
                decryptTable[717] - 1), 0);

		autoButtonSize = intent.getBooleanExtra(decodeString(
                0+1460, decryptTable[61], -decryptTable[429]), true);

		showPopup = intent.getBooleanExtra(decodeString(1058, decryptTable[15], 83), true);

        final boolean supportCertKeypad = intent.getBooleanExtra(decodeString(0 + 976, decryptTable[168],
                decryptTable[40]), false);

		// Collects every keypad option in one transfer object that NFilterCharUtil reads in its
		// constructor and getResource.
		NFilterViewTO nfilterViewTO = new NFilterViewTO();

        try {
            if (info.length != 0 || info != null) { // Publickey
                // 파라미터 설정
                nfilterViewTO.setServerPublickKey(info);
            }
        } catch (Exception e) {
        }

        try {
            if (!serverXMLKey.equals("") || serverXMLKey != null) { // Public
                // key
                // xml
                nfilterViewTO.setServerXMLPublickKey(serverXMLKey);
            }
        } catch (Exception e) {
        }

		// A missing field name becomes an empty byte array, so the view options never hold null
		// here.
		if (fieldName1 != null) {
			nfilterViewTO.setFieldName(fieldName1.getBytes());
		} else {
			nfilterViewTO.setFieldName("".getBytes());
		}

		nfilterViewTO.setPlainNormalData(plainNormalData);

		nfilterViewTO.setPlainData(plainDataFlag);

		nfilterViewTO.setMaxLength(maxLength);

		nfilterViewTO.setPadOption(keyPadCharFilter);

		nfilterViewTO.setShiftDoubleTap(shiftDoubleTap);

		nfilterViewTO.setKeyMode(keyMode);

		nfilterViewTO.setShiftNumber(shiftArray);

		// The same run mode string is later passed to displayManager.init for sizes that are not
		// custom.
		nfilterViewTO.setRunMode(decodeString(373, decryptTable[10],
				decryptTable[434]));

		nfilterViewTO.setFunctionBar(functionBar);

		NFilterLOG.i(decodeString(1451, decryptTable[168], 83),
                decodeString(707, decryptTable[11], decryptTable[58] + 1) +
                        masking);

		nfilterViewTO.setMasking(masking);

		nfilterViewTO.setOkButtonParam(okButtonParam);
		nfilterViewTO.setCancelButtonParam(cancelButtonParam);

		nfilterViewTO.setNoPadding( noPadding);

		nfilterViewTO.setShowPopup(showPopup);
        nfilterViewTO.setSupportCertKeypad(supportCertKeypad);

		nfilterViewTO.setOnlyUseUpperKeyPad(onlyUpperKeyPad);

        if( charKeyPadButtonHeight != 0 ) {
            nfilterViewTO.setCharKeyPadButtonHeight( charKeyPadButtonHeight );
        }

        if( maxKeyPadHeight != 0 ) {

            nfilterViewTO.setMaxKeyPadHeight(maxKeyPadHeight);

        }

        if( marginHeight != 0 ) {

            nfilterViewTO.setMarginHeight(marginHeight);
        }

		// A full custom size wins over a custom keypad width; with neither, the screen's own size
		// is used.
		if (hasCustomSize) {
			displayManager = new DisplaySizeManager(this, hasCustomSize,
					customWidth, customHeight);
		} else {
			if (customKeypadWidth != 0) {
				displayManager = new DisplaySizeManager(this, customKeypadWidth);
			} else {
				displayManager = new DisplaySizeManager(this);
			}
		}

		int osVersion = NFilterUtils
				.getReleaseVersion(android.os.Build.VERSION.SDK_INT);
		// Worked case: a 1920 x 1200 screen gives 3120, which passes the 2080 test below; 1280 x
		// 800 gives exactly 2080, which does not.
		int displayWidthPlusHeight = displayManager.getHeight()
				+ displayManager.getWidth();

		// Button sizes are picked by OS release group and screen-layout size name; the first
		// matching branch wins, so the order of these tests matters.
		if ((osVersion == 3 || osVersion == 4 || osVersion == 5)
				&& displayManager
						.getScreenlayoutSize()
						.equals(decodeString(1096, decryptTable[16],
								-decryptTable[1136]))) {
			displayManager.buttonSizeConfig(11, 8);
			// With automatic sizing off on a screen whose width plus height exceeds 2080, both
			// button values are doubled.
			if( !autoButtonSize ) {
				if (displayWidthPlusHeight > 2080 ) {
					displayManager.buttonSizeConfig(22, 16);
				}
			}
		} else if (displayManager.getScreenlayoutSize().equals(decodeString(412, decryptTable[17], decryptTable[1593] + 1))) {
			displayManager.buttonSizeConfig(11, 4);
		} else if (!shiftDouble && !shiftNum
				&& displayManager
						.getScreenlayoutSize()
						.equals(decodeString(439,
								decryptTable[17],
								decryptTable[258]))) {
			displayManager.buttonSizeConfig(11, 6);
			nfilterViewTO.setTooltip(false);
		} else if (!shiftDouble) {
			nfilterViewTO.setButtonHeight(15);
			displayManager.buttonSizeConfig(11, 4);
		} else {
			displayManager.buttonSizeConfig(11, 5);
		}

		charUtil = new NFilterCharUtil(this, packageName, nfilterViewTO);

		// Returns false when the keypad resources cannot be read; onCreate then stops, so no
		// listener is attached and topLayout is never built.
		boolean isFileRead = charUtil.getResource(displayManager);

		if (!isFileRead)
			return;

		charUtil.nFilterAddListener();

		// A view found by name is shown with a transparent background and made non-clickable, and
		// one of its children is hidden.
		View view = findViewById(getResources().getIdentifier(decodeString(1340,
				decryptTable[198], decryptTable[262] - 1),
				decodeString(keyOffset + 2, decryptTable[125], -decryptTable[429]),
				packageName));
		view.setVisibility(View.VISIBLE);
		view.setBackgroundColor(0);
		view.setClickable(false);

		view.findViewById(getResources().getIdentifier(decodeString(-decryptTable[891],
				decryptTable[168], decryptTable[262] - 1),
				decodeString(keyOffset + 2, decryptTable[125], -decryptTable[429]),
				packageName)).setVisibility(View.GONE);

		// The first call builds topLayout and lays it out for the current orientation; the same
		// method also handles later rotations.
		onConfigurationChanged(this.getResources().getConfiguration());

	}

	/**
	 * onCreate 완료 후 실행 함수
	 */
	@Override
	protected void onResume() {
		// The decor view is redrawn each time the activity comes to the front.
		getWindow().getDecorView().invalidate();
		super.onResume();
	}


	/**
	 * Returning true marks each hardware key event as handled, so none reach the field.
	 */
	@Override
	public boolean onKeyDown(View view, Editable text, int keyCode,
			KeyEvent event) {

		return true;
	}

	@Override
	public boolean onKeyOther(View view, Editable text, KeyEvent event) {
		return true;
	}

	@Override
	public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		NFilterLOG.i(decodeString(398, decryptTable[11], decryptTable[1318]),
                decodeString(651, decryptTable[54], decryptTable[262]));

		// Only the first call creates the top layout, copies settings and wires listeners;
		// rotations skip this block.
		if (topLayout == null) {
			topLayout = new NFilterCharTopLayout(this, packageName);

			topLayout.title = title;

			NFilterLOG.i(
					decodeString(1557, -decryptTable[85],
							decryptTable[1318]),
					decodeString(606, decryptTable[27],
							decryptTable[717])
							+ descSize
							+ decodeString(885, decryptTable[0],
									decryptTable[38])
							+ editViewHeight
							+ decodeString(492, decryptTable[11],
									decryptTable[38]) + gravity);

			topLayout.descSize = descSize;
			topLayout.editViewSize = editViewSize;
			topLayout.editViewHeight = editViewHeight;
			topLayout.gravity = gravity;
			topLayout.isOkCancelChange = isOkCancelChange;
			topLayout.isDynamicCustomLogoLayout = isDynamicCustomLogoLayout;
			topLayout.nfLogo = nfLogo;
			topLayout.focusable = focusable;

			topLayout.descSecond = descSecond;
            topLayout.descSecondColor = descSecondColor;
			// Zero, null, empty or non-positive values are not copied, so topLayout keeps its own
			// defaults for those settings.
			if( descSecondSize != 0 ) {
                topLayout.descSecondSize = descSecondSize;
            }

            topLayout.isCustomDisplay = customDisplay;

			topLayout.isCustomLogoLayout = customLogoLayout;

			if( bgColor != null ) {
				topLayout.bgColor = bgColor;
			}
			if( bgKeyPadColor != null ) {
                topLayout.bgKeyPadColor = bgKeyPadColor;
            }
			if( descColor != null ) {
                topLayout.descColor = descColor;
            }

			if( !customLogoInfo.equals("") ) {
                topLayout.customLogoInfo = customLogoInfo;
            }

			if( okButtonParam != null ) {
                topLayout.okButtonParam = okButtonParam;
			}

			if( cancelButtonParam != null ) {
                topLayout.cancelButtonParam = cancelButtonParam;
            }

			if( editTextParam != null ) {
                topLayout.editTextParam = editTextParam;
            }

            if( customKeypadWidth > 0 ) {
                topLayout.customKeypadWidth = customKeypadWidth;
            }

            if( customKeypadLeftMargin > 0 ) {
                topLayout.customKeypadLeftMargin = customKeypadLeftMargin;
            }

            if( customKeypadRightMargin > 0 ) {
                topLayout.customKeypadRightMargin = customKeypadRightMargin;
            }

            if( customKeypadGravity > 0 ) {
                topLayout.customKeypadGravity = customKeypadGravity;
            }

			// All settings above are assigned before init() runs.
			topLayout.init();


			if (fontPath != null && !fontPath.equals("")) {

			    String convertStr = decodeString(416, decryptTable[26], decryptTable[717]);

				// A path equal to this fixed name, ignoring case, selects the default typeface;
				// any other path is loaded from assets, and Typeface.createFromAsset throws if the
				// file is missing.
				if ( convertStr.equalsIgnoreCase(fontPath)) {
					topLayout._tv_desc.setTypeface(Typeface.DEFAULT);
				} else {
					Typeface tf = Typeface.createFromAsset(getAssets(),
							fontPath);
					topLayout._tv_desc.setTypeface(tf);
				}
			}

			topLayout._tv_desc.setText(descText);

			topLayout._ok_btn.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					// The field holds the masked display text, so without plainDataFlag the real
					// input leaves only through the encrypted extras.
					String inputValue = topLayout._editText.getText().toString();
					// Each occurrence of the string built from the first three bytes is replaced
					// by the one built from the single byte, both decoded with the platform
					// default charset.
					if (replaceMaskChars) {
						inputValue = inputValue.replace(
								new String(new byte[] { (byte) 0xe2, (byte) 0x80,
										(byte) 0xa2 }), new String(
										new byte[] { 0x3c }));
					}

					Intent i = getIntent();
					if (plainDataFlag) {
						i.putExtra(decodeString(1219, decryptTable[392], 83),
								inputValue);
					}
					i.putExtra(decodeString(784, decryptTable[27], decryptTable[41]),
							dummyData);
					// Length of the text in the field, which holds one mask or shown character per
					// entered character.
					i.putExtra(decodeString(1274, decryptTable[17], decryptTable[41]),
							inputValue.length());
					i.putExtra(decodeString(240, decryptTable[26], decryptTable[58]),
							plainText);
					i.putExtra(decodeString(1305, decryptTable[198], decryptTable[262]),
							aesEncData);
					i.putExtra(decodeString(886, decryptTable[0], decryptTable[38]), 0);

					// RESULT_OK is set on the launching Intent itself, then finish() drops any
					// pending re-mask.
					setResult(RESULT_OK, i);

					finish();
				}
			});

			topLayout._cancel_btn.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					Intent i = getIntent();
					// The leading zeros make this octal, which is still the int 0.
					i.putExtra(decodeString(502, decryptTable[15], decryptTable[41]),
							000);

					setResult(RESULT_CANCELED, i);

					finish();

				}
			});

			if (wifiCheck) {
			    // wifi

				int wifiPic1 = getResources().getIdentifier(
						decodeString( 631, decryptTable[88], decryptTable[262] - 1),
						decodeString(keyOffset | 0x512,
                                decryptTable[16],
								decryptTable[58]), packageName);
				int wifiPic2 = getResources().getIdentifier(
						decodeString( 919, decryptTable[215], decryptTable[262] - 1),
						decodeString(0 + 2 + keyOffset, decryptTable[125],
								-decryptTable[429]), packageName);

                // checkbox
				final ImageView imgPic = ((ImageView) findViewById(getResources().getIdentifier(
						decodeString(226, -decryptTable[85], decryptTable[262] - 1),
					    decodeString(0 + 2 + keyOffset, decryptTable[125],
						-decryptTable[429]), packageName)));

				imgPic.setVisibility(View.VISIBLE);

				// Copied into final locals so the click listener can read them.
				final int finalwifiPic1 = wifiPic1;
				final int finalwifiPic2 = wifiPic2;

				imgPic.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {

						// Each click flips wifiAlert, swaps the image and saves the new value
						// through a fresh NFilterDataBase, so the next checkWiFi reads what the
						// user last chose.
						if (wifiAlert) {
							imgPic.setImageResource(finalwifiPic2);
							wifiAlert = false;

							NFilterDataBase database = new NFilterDataBase(
									NFilterChar.this);
							database.setFileValue(false);
						} else {
							imgPic.setImageResource(finalwifiPic1);
							wifiAlert = true;

							NFilterDataBase database = new NFilterDataBase(
									NFilterChar.this);
							database.setFileValue(true);
						}

					}

				});

			}
		}

		// Sizes are recomputed on every call; custom sizes also need the new orientation.
		if (hasCustomSize) {
			displayManager.init("", newConfig.orientation);
		} else {
			displayManager.init(decodeString(373, decryptTable[10],
					decryptTable[434]));
		}

		// Landscape recalculates button sizes and lays out for the screen-layout size; portrait
		// below only lays out and keeps the last configured button sizes.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			int osVersion = NFilterUtils
					.getReleaseVersion(android.os.Build.VERSION.SDK_INT);
			int displayWidthPlusHeight = displayManager.getHeight()
					+ displayManager.getWidth();

			NFilterLOG.i(
					decodeString(568, decryptTable[73],
							decryptTable[1318]),
					decodeString(1204, decryptTable[33],
							decryptTable[505])
							+ osVersion);

			// 자동 크기 조절을 쓰지 않고 가로+세로가 2080px을 넘으면 버튼을 크게 설정
			if ((osVersion == 3 || osVersion == 4 || osVersion == 5)
					&& displayManager
							.getScreenlayoutSize()
							.equals(decodeString(1096, decryptTable[16],
									-decryptTable[1136]))) {
				// Without the default keypad mode, large screens get square 11 by 11 buttons, or
				// 22 by 22 when automatic sizing is off and the screen is big enough.
				if (!defaultKeypadMode) {
					displayManager.buttonSizeConfig(11, 11);
					if( !autoButtonSize ) {
						if (displayWidthPlusHeight > 2080) {
							displayManager.buttonSizeConfig(22, 22);
						}
					}

					findViewById(
							getResources().getIdentifier(decodeString(keyOffset & 0x3de,
									-decryptTable[8], decryptTable[262] - 1),
									decodeString(keyOffset + 2, decryptTable[125], -decryptTable[429]),
									packageName)).setVisibility(View.INVISIBLE);
					// Kept in a field so the posted Runnable can reach it.
					view2 = findViewById(getResources().getIdentifier(decodeString(decryptTable[27],
									decryptTable[88], decryptTable[262] - 1),
									decodeString(keyOffset + 2, decryptTable[125], -decryptTable[429]),
									packageName));
					view2.setVisibility(View.INVISIBLE);

					// The focus request is queued on the UI thread and runs after the current
					// message, once the visibility change has been applied.
					view2.post(new Runnable() {

						public void run() {
							view2.requestFocus();

						}
					});
				} else {

					displayManager.buttonSizeConfig(11, 8);
					if( !autoButtonSize ) {
						if (displayWidthPlusHeight > 2080) {
							displayManager.buttonSizeConfig(22, 16);
						}
					}

					// The button height from displayManager is passed so the layout matches the
					// size just configured.
					topLayout.xlargeFullScreenOrientationLandscape(displayManager.getBtnHeight());
				}
			} else if (displayManager
					.getScreenlayoutSize()
					.equals(decodeString(439,
							decryptTable[17],
							decryptTable[258]))) {

				displayManager.buttonSizeConfig(11, 6);

				topLayout.normalOrientationLandscape();

			} else if (displayManager.getScreenlayoutSize().equals(decodeString(412, decryptTable[17], decryptTable[1593] + 1))) {
				topLayout.normalOrientationLandscape();
				topLayout.smallOrientationLandscape();

			} else {
				topLayout.normalOrientationLandscape();
			}

			// Resources are loaded again so the keypad picks up the sizes set for this
			// orientation.
			charUtil.getResource(displayManager);

		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			int osVersion = NFilterUtils
					.getReleaseVersion(android.os.Build.VERSION.SDK_INT);
			NFilterLOG.i(
					decodeString(568, decryptTable[73],
							decryptTable[1318]),
					decodeString(1204, decryptTable[33],
							decryptTable[505])
							+ osVersion);

			if ((osVersion == 3 || osVersion == 4 || osVersion == 5)
					&& displayManager
							.getScreenlayoutSize()
							.equals(decodeString(1096, decryptTable[16],
									-decryptTable[1136]))) {
				if (!defaultKeypadMode) {
					findViewById(
							getResources().getIdentifier(decodeString(keyOffset & 0x3de,
									-decryptTable[8], decryptTable[262] - 1),
									decodeString(keyOffset + 2, decryptTable[125], -decryptTable[429]),
									packageName)).setVisibility(View.INVISIBLE);
					view2 = findViewById(getResources().getIdentifier(decodeString(decryptTable[27],
									decryptTable[88], decryptTable[262] - 1),
									decodeString(keyOffset + 2, decryptTable[125], -decryptTable[429]),
									packageName));

					view2.setVisibility(View.INVISIBLE);
					view2.post(new Runnable() {

						public void run() {

							view2.requestFocus();

						}

					});

				} else {
					topLayout.xlargeFullScreenOrientationPortait(displayManager.getBtnHeight());
				}
			} else if (displayManager
					.getScreenlayoutSize()
					.equals(decodeString(439, decryptTable[17], decryptTable[258]))) {

				topLayout.normalOrientationPortait(displayManager.getBtnHeight());

			} else if (displayManager.getScreenlayoutSize().equals(decodeString(618, decryptTable[16], decryptTable[1318]))
					&& displayManager.getDensityDpi() == DisplayMetrics.DENSITY_MEDIUM) {
				topLayout.smallOrientationPortait(displayManager.getBtnHeight());
			} else {
				topLayout.normalOrientationPortait(displayManager.getBtnHeight());
			}

			// Checked after the chain above, so this size name gets the normal portrait layout
			// first and the small one on top of it.
			if (displayManager.getScreenlayoutSize().equals(decodeString(412, decryptTable[17], decryptTable[1593] + 1))) {
				topLayout.smallOrientationPortait(displayManager.getBtnHeight());

			}

			charUtil.getResource(displayManager);
		}

		super.onConfigurationChanged(newConfig);

		NFilterLOG.i(decodeString(398, decryptTable[11], decryptTable[1318]),
                decodeString(1406, decryptTable[392], decryptTable[262]));

	}

	public void setLocale(String lang) {
		// new Locale throws NullPointerException for a null name, so useLocale must come with a
		// locale extra.
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		// A fresh Configuration carries only the new locale into the base context's resources.
		Configuration config = new Configuration();
		config.locale = myLocale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	@Override
	public void onNFilterClick(NFilterTO nFilterTO) {
		// Called once per keypad press; stores length, encrypted text and flags, then redraws the
		// field from them.
		plainLength = nFilterTO.getPlainLength();
		plainText = nFilterTO.getPlainData();
		plainNormalData = nFilterTO.getPlainNormalData();

		deleting = nFilterTO.isDeleting();
		fieldName = nFilterTO.getFieldName();
		byte[] info = null;
		String title = "";
		// With no plain text there is nothing to decrypt, so the field shows one bullet per
		// entered character.
		if (plainText == null) {
			for (int i = 0; i < plainLength; i++) {
				title = title + Character.toString((char) 0x2022);
			}

		} else {
			// A new press cancels any re-mask still pending from the previous press.
			handler.removeMessages(100);

			// The plain text is decrypted to bytes with a key string; the bytes are shown as
			// needed and zeroed at the end of this method.
			info = NFilterUtils.getInstance().decrypt(
					decodeString(131, decryptTable[168],
							decryptTable[268]),
					plainText);

			dummyData = nFilterTO.getDummyData();
			// 0: 모든 글자 노출, 1: 마지막 글자만 노출, 2: 모든 글자 마스킹
			if (masking == 2 || deleting) {

				for (int i = 0; i < plainLength; i++) {
					title = title + Character.toString((char) 0x2022);
				}
			} else if (masking == 0) {
				title += new String(info);
			} else {
				// A single character is shown as is, since it is also the last one.
				if (plainLength == 1) {
					title = title + new String(info);

				} else {
					for (int i = 0; i < plainLength; i++) {
						if (i == plainLength - 1) {
							// Worked case: plainLength 3 gives two bullets followed by one char
							// built from info[2]; this takes one byte per character.
							title = title
									+ new String(info, plainLength - 1, 1);
						} else {
							title = title
									+ Character.toString((char) 0x2022);
						}
					}
				}
			}
		}

		encData = nFilterTO.getEncData();
		aesEncData = nFilterTO.getAESEncData();
		clientEncData = nFilterTO.getClientEncData();

		// Each occurrence of one built string is replaced with another before the text is shown.
		if (replaceMaskChars) {
			title = title.replace(
					decodeString(506, decryptTable[38], decryptTable[38] | 60),
					decodeString(976, decryptTable[38], decryptTable[38] | 8329));
		}

		topLayout._editText.setText(title);

		// The cursor is set to plainLength, which assumes the shown text holds one char per
		// entered character.
		topLayout._editText.setSelection(plainLength);

		// Nothing is scheduled for an empty field or when every character should stay visible.
		if (plainLength != 0 && masking != 0) {
			handler.sendEmptyMessageDelayed(100, 2000);
		}

		// 복호화된 평문을 메모리에서 지움
		if (info != null) {
			// The decrypted bytes are overwritten with zeros once the display string has been
			// built.
			for (int i = 0; i < info.length; i++) {
				info[i] = 0;
			}
		}

	}

}
