/*
 * Shows a secure on-screen pad for entering account, card or ID-card style numbers and returns the
 * result to the caller through an Intent. onCreate reads configuration extras from the launching
 * Intent, builds an NFilterViewTO and an NFilterSerialNumUtil keypad, then calls
 * onConfigurationChanged. That call builds the NFilterSerialNumTopLayout input area once through
 * setupLayout and sizes it for the current orientation. Each key press arrives in onNFilterClick,
 * which decrypts the input only long enough to render a masked version into one or more text
 * fields, and a Handler later turns the last visible character into a bullet. The OK button packs
 * the encrypted data and related values into the result Intent, while cancel and back return
 * RESULT_CANCELED with an extra value of 110.
 */
package com.melvivio.nfilter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.method.KeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 계좌, 카드번호 핀패드 표시, Intent통해 실행
 */
public class NFilterSerialNum extends Activity implements
		KeyListener, NFilterOnClickListener {

	/**
	 * Created in onCreate, either from the custom width and height extras or from the device
	 * display. onConfigurationChanged reinitialises it on every orientation change before the
	 * button sizes are chosen.
	 */
	DisplaySizeManager displaySize = null;
	private String title = "";

	private String description = "";
	private String descColor = null;
	private int descSize = 0;
	private String descSecond = "";
	private String descSecondColor = null;
	private int descSecondSize = 0;
	private Intent intent = null;
	private String packageName = "";

	/**
	 * Copied to topLayout at the end of setupLayout. When both this and leftFieldMode are set,
	 * leftFieldMode wins because setupLayout returns right after applying it.
	 */
	private boolean rightFieldMode = false;
	/**
	 * On tablets that match the xlarge check, true keeps the pad visible with a 3x6 grid instead
	 * of 3x8. onCreate also defaults it to true when the extra is missing.
	 */
	private boolean largeLayout = true;
	private boolean isIdCardNum = false;
	/**
	 * Created in onCreate with the package name and the NFilterViewTO. It is reset by both the OK
	 * and cancel buttons and asked again for resources after each layout change.
	 */
	NFilterSerialNumUtil serialNumUtil = null;
	private boolean plainDataFlag = false;

	private boolean customDisplay = false;
	private boolean wifiCheck = false;
	private boolean buttonGapFlag = true;
	private boolean deleting = false;
	private boolean rootingFlag = false;
	private String bgColor = null;
	private String customLogoInfo = null;
	private boolean customLogoLayout = false;
	/**
	 * Masking mode parsed from a string extra. It stays 1 when the extra is empty. onNFilterClick
	 * treats 0, 1, 2, 4 and 5 differently; see the cases there.
	 */
	private int masking = 1;
	private int editViewSize = 0;
	private int editViewHeight = 0;

	private int gravity = Gravity.LEFT;
	private String extraText = "";
	private String customLayoutName = "";
	private String serialLayoutSpec = "";
	/**
	 * Number of input slots: 13 for ID-card numbers, otherwise the parsed extra, or 18 when that
	 * extra is empty. The same value is used as the max length for NFilterViewTO and as the slot
	 * count for splitInput.
	 */
	private int layoutCount = 0;
	private boolean focusable = false;
	private boolean okCancelChange = false;
	private boolean dynamicLogo = false;
	private Bitmap nfLogo = null;
	private boolean leftFieldMode;
	private String localeName = null;
	private boolean customSize = false;
	private int customWidth = 0;
	private int customHeight = 0;

	private boolean useLocale = false;
	private String okButtonParam = null;
	private String cancelButtonParam = null;
	private String editTextParam = null;

	private int maxKeyPadHeight = 0;
	private int marginHeight = 0;
	private int numKeyPadHeight = 0;
	private boolean noPadding = false;
	private String fontPath = "";
	private int customKeypadWidth = 0;
	private int customKeypadLeftMargin = 0;
	private int customKeypadRightMargin = 0;
	/**
	 * Copied to topLayout only when positive. onCreate overwrites this default with the extra or
	 * with Gravity.CENTER_VERTICAL.
	 */
	private int customKeypadGravity = Gravity.CENTER_HORIZONTAL;
	private boolean useDefaultSize = true;

	private boolean showPopup = true;
	private boolean landscapeLock = false;
	/**
	 * Masks the last visible character after a delay. What 100 targets _editText and 200 targets
	 * _editText2. onNFilterClick posts these 2000 ms after a key, so a typed character is shown
	 * briefly before it becomes a bullet.
	 */
	Handler handler = new Handler() {
		@Override
		public final void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {

			case 100: // 마지막 입력 문자 마스킹
				// (char) 8226 is U+2022, the same bullet that onNFilterClick uses. The cursor
				// moves to the end so further input appends, and an empty field is skipped because
				// dropping its last character is not possible.
				String masking_txt = topLayout._editText.getText().toString();
				if (masking_txt.length() != 0) {
					masking_txt = masking_txt.substring(0,
							masking_txt.length() - 1);
					masking_txt = masking_txt + Character.toString((char) 8226);
					topLayout._editText.setText(masking_txt);
					topLayout._editText.setSelection(masking_txt.length());
				}
				break;

			case 200: // 마지막 입력 문자 마스킹
				// Same treatment for the second ID-card field. onNFilterClick sends this message
				// only once more than 7 characters are entered.
				String masking_txt1 = topLayout._editText2.getText().toString();
				if (masking_txt1.length() != 0) {
					masking_txt1 = masking_txt1.substring(0,
							masking_txt1.length() - 1);
					masking_txt1 = masking_txt1
							+ Character.toString((char) 8226);
					topLayout._editText2.setText(masking_txt1);
					topLayout._editText2.setSelection(masking_txt1.length());
				}
				break;

			}

			// Any other message code does nothing here apart from the base handler call.
			super.handleMessage(msg);
		}
	};
	/**
	 * Created only by the first setupLayout call, which happens inside onConfigurationChanged.
	 * Until then it is null, so the field updates in onNFilterClick depend on onCreate having
	 * reached its last line.
	 */
	NFilterSerialNumTopLayout topLayout = null;

	/**
	 * Latest encrypted input stored by onNFilterClick. It is decrypted with NFilterUtils for
	 * display and, when plainDataFlag is set, again when the OK button builds the result.
	 */
	String encryptedData = null;

	String encData = "";
	String dummyData = null;

	/**
	 * Count of characters currently entered, taken from each NFilterTO. The OK button does nothing
	 * while it is 0.
	 */
	int plainLength = 0;
	/**
	 * Field name bytes from the last NFilterTO. The OK button adds them to the result only when
	 * they are non-null.
	 */
	private byte fieldName[] = null;

	private String plainNormalData = null;
	/**
	 * These two plus encData are copied unchanged from the last NFilterTO and returned as extras
	 * on OK. They may be null if the keypad supplied none.
	 */
	private String aesEncData = null;
	private String clientEncData = null;
	/**
	 * View measured after layout on the xlarge non-large path; its height sizes the full-screen
	 * tablet layout.
	 */
	View landscapeView = null;

	/**
	 * Source table for decodeString. Each string is stored as a start value plus successive
	 * differences, so its entries only have meaning when read through that method.
	 */
	private static final byte[] encodedBytes = { 41, -47, -24, -23, -8, 2, 12, 0, -3, 2, 1, 16, -42, 24, 16, -7, -14, 19, 1, 18,
			-8, -2, -30, 33, 20, -11, 21, 1, 4, -2, 1, -30, 38, -5, -27, 40, -5, 12, -76, 29, 3, -11, 16, 7, -14, 16,
			-31, 40, -16, 13, 0, -3, 11, -29, 29, 23, 22, 15, -5, -20, 36, 8, -43, 44, 9, -4, -7, -28, 54, -18, 5, 14,
			7, -8, 9, 2, -75, 29, 21, 1, 4, -2, 1, 1, -3, 23, -6, -12, 6, 6, 14, -14, 24, -10, 14, 8, -1, -8, 11, 8,
			-39, 32, 22, -16, -4, 12, -9, 20, -8, 5, 8, -35, 32, 7, 1, 4, 15, -2, 5, -2, 3, 2, 6, 5, 2, -29, 19, 18,
			-10, 3, 12, -31, 24, 20, -8, 1, -15, 19, 18, -10, 3, 12, 8, -5, -4, 23, -11, 16, -6, -5, 14, -10, 18, 10,
			-5, -11, 5, 5, 20, -8, 16, -10, 14, 8, 4, -28, 20, 6, 3, 8, 8, -4, 4, 17, -13, -13, 21, 1, 15, 2, -7, 12,
			-9, 21, 1, -15, 4, 13, -4, -5, -4, 23, -11, 16, -6, -5, 14, -10, 18, 10, -5, -11, 15, -3, 23, -6, -12, 6,
			-2, 20, -12, 20, -10, 12, 9, 4, 17, -13, -13, 21, 1, 15, 2, -7, -30, 47, 0, 6, 6, -79, 29, 3, -23, -11, 0,
			6, -33, 44, -10, 4, 13, -4, 2, 1, 16, -8, 5, 10, -39, 54, 2, 3, -2, 2, -27, 20, 20, -14, 15, -74, 33, -27,
			-5, -4, 15, -3, 23, -23, 23, -11, 16, -6, -5, 14, -1, -38, 54, 2, 3, -2, 2, -27, 20, 20, -14, 15, -5, 38, 6,
			11, -12, 16, -28, 21, 16, -6, -5, 14, -38, 40, -4, 20, -79, 82, 6, -6, -1, 12, 9, -16, 22, -8, 9, 2, -27,
			34, 6, 5, -16, 11, 14, 21, 1, 4, -2, 1, -19, 21, -2, 19, -9, -5, 38, 6, 11, -12, 16, -33, 42, -5, -74, 82,
			2, -23, 30, 4, -23, 22, -1, 21, -76, 4, 6, -9, 1, 14, -4, -29, 44, -10, 4, 13, -4, -5, 38, 6, 11, -12, 16,
			-28, 21, 16, -6, -5, 14, -27, 42, -5, -74, 70, 8, 0, 1, 11, -17, 21, -32, 38, -62, 4, 5, 20, -8, 16, -10,
			14, 8, 10, 2, -6, 23, -19, 15, 1, -8, -25, 50, -6, 3, 10, -13, 18, -10, 3, 12, -5, 38, 6, 11, -12, 16, -28,
			21, 16, -6, -5, 14, -27, 42, -5, -5, 38, 6, 11, -12, 16, -28, 21, 16, -6, -5, 14, -27, 10, -5, -3, -9, 14,
			3, 4, 4, -2, 23, -6, 11, 4, 8, -81, 73, 12, 9, -4, -7, -65, 79, -8, 27, -7, 9, 2, -40, -2, -8, 20, -8, 1,
			21, 1, 4, -2, 1, -38, 40, 13, 0, -1, -8, 27, 21, 1, 4, -2, 1, 2, 6, -5, 11, 2, -40, 47, 2, -5, 6, 1, 17, 0,
			-14, 22, -8, 9, 2, -40, 40, -4, 16, -4, 1, 2, -57, 30, 47, 2, -5, 6, 1, 17, 0, -14, 22, -8, 9, 2, -75, 81,
			-6, 21, -49, 47, 2, -5, 6, 1, -59, -6, 29, 3, 8, -33, 47, 0, 6, 6, -79, 29, 3, -23, -1, -37, 33, 16, -8, 5,
			10, -29, 24, 27, -7, 9, 2, -33, 20, 20, -14, 15, -74, 33, -27, 18, -12, 74, 14, -14, 24, -10, 14, 8, -86,
			33, 3, 3, -27, -4, 4, 17, -43, 38, -1, 10, -5, 13, -29, 37, -2, 3, 2, 6, 5, 2, -29, 19, 18, -10, 3, 12, -31,
			24, 20, -8, 1, -15, 19, 18, -10, 3, 12, 8, -80, 29, 3, -9, 26, -42, 29, 23, -38, 20, 6, -25, 32, 7, 1, 4,
			15, -9, 21, -5, 1, 8, -4, -8, 14, -5, -4, -66, 29, 7, -1, 10, -5, -31, 29, 23, -38, 20, 6, -31, 54, 2, 3,
			-2, 2, -35, 32, 7, 1, 4, 15, -1, -38, 54, 2, 3, -2, 2, -27, 20, 20, -14, 15, -74, 33, -27, 13, -44, 49, 0,
			-3, -2, 23, -85, 29, 4, 17, -13, -13, 25, 20, -18, -66, 33, 3, 3, -27, -5, 38, 6, 11, -12, 16, -28, 21, 16,
			-6, -5, 14, -27, 42, -5, -74, 82, 2, -40, 50, -10, -1, 22, -12, 4, 6, -2, -9, 14, 13, -29, 37, -2, 3, 2, 6,
			5, 2, -47, 48, 14, -50, 36, 12, 8, -7, 14, 8, -86, 29, 3, 13, -29, 37, -2, 3, 2, 6, 5, 2, -29, 19, 18, -10,
			3, 12, -24, 29, -9, 14, 3, -22, 19, 18, -10, 3, 12, 8, -80, 29, 3, 4, 17, -13, -29, 47, 0, 6, 6, -5, 6, 6,
			11, -12, 16, -16, 8, 8, -5, 14, 6, -5, -5, 16, -8, 27, -7, 9, 2, -5, 38, 6, 11, -12, 16, -33, 42, -5, -74,
			82, 2, -40, 50, -10, -1, 22, -12, 21, 1, 4, -2, 1, -34, 32, 7, 1, 4, 15, -9, 26, -41, 28, 12, -4, 16, -9,
			-69, 29, 21, 1, 4, -2, 1, 2, 6, -5, 11, -32, 24, 27, -7, 9, 2, 4, 17, -13, -13, 21, 1, 15, 2, -7, -30, 47,
			0, 6, 6, -1, -37, 33, 16, -8, 5, 10, -38, 40, -4, 16, -4, 1, 21, 1, 4, -2, 1, 1, -3, 23, -6, -12, 6, 22,
			-11, -2, 19, -9, 4, 17, -13, -13, 25, 20, -18, -5, -4, 18, 10, -5, -11, 18, -6, 18, 6, -5, 6, -4, -9, 23,
			-11, 18, 3, -8, 8, -4, 4, 8, -81, 73, 12, 9, -4, -7, -65, 80, -9, 26, -41, 28, 12, -4, 16, -9, -69, 29, -5,
			6, 6, 11, -12, 16, -16, 18, 10, -5, -11, 23, -11, 16, -6, -5, 14, -10, 16, -8, 27, -7, 9, 2, -1, -37, 33,
			16, -8, 5, 10, -29, 24, 27, -7, 9, 2, -33, 20, 20, -14, 15, -11, 16, -6, -5, 14, -27, 42, -5, -8, 6, 16,
			-42, 34, 8, 14, -27, 22, -1, 21, 6, 6, -4, -12, 14, 14, 12, -13, -66, 21, 11, 3, 18, -12, 72, 2, 8, 14, -27,
			22, -1, 21, -44, 32, 7, 1, 4, 15, -81, 33, 3, 3, -27, 4, 17, -13, -13, 21, 1, 15, 2, -7, -14, 25, 20, -18,
			-11, 16, -6, -5, 14, -27, 42, -5, -8, 6, 16, -42, 34, 8, 14, -27, 22, -1, 21, -84, 33, 3, -27, 5, -2, 3, 2,
			6, 5, 2, -29, 19, 18, -10, 3, 12, -24, 29, -9, 14, 3, -22, 19, 18, -10, 3, 12, 8, -5, -4, 8, 8, -5, 14, 6,
			-5, -5, 22, 0, 3, 8, -4, 4, 17, -43, 38, -1, 10, -5, -65, 29, 3, 6, 6, -4, -12, 14, 14, 12, -13, -66, 11,
			-4, 2, 76, 13, -25, 21, -32, 38, -61, -6, 29, 3, 21, 1, 4, -2, 1, 1, -3, 23, -6, -12, 6, 17, -6, 1, 4, 15,
			-4, -9, 20, -8, 5, 8, 2, 8, 14, -27, 22, -1, 21, -44, 32, 7, 1, 4, 15, 22, 15, -5, -20, 36, 8, -43, 44, 9,
			-4, -7, -28, 54, -18, 5, 14, 7, -8, 9, 2, -75, 81, 10, -6, 3, 6, 6, -4, -12, 14, 14, 12, -13, -66, 11, 68,
			13, -25, 21, -32, 38, -61, -6, 29, 3, -8, 10, 11, -4, 2, 4, 8, -2, -10, 15, -5, 21, 1, 4, -2, 1, 1, -3, 23,
			-6, -12, 6, 11, -4, 4, 17, -4, -9, 20, -8, 5, 8, 7, -1, -81, 29, 3, -23, -9, -8, 20, -8, 1, -5, 38, 6, 11,
			-12, 16, -28, 21, 16, -6, -5, 14, -27, 42, -5, -74, 82, 2, -23, 30, 4, -23, 22, -1, 21, -76, 4, -5, -4, 23,
			-11, 16, -6, -5, 14, -10, 18, 10, -5, -11, 24, -2, 4, -14, 20, -12, 20, -10, 12, 9, -18, 16, -8, 27, -7, 9,
			2, 4, 17, -13, 21, 1, 4, -2, 1, -38, 40, 13, 0, -1, -8, 27, -35, 25, 20, -18, 4, 17, -13, -29, 47, 0, 6, 6,
			-79, 29, 3, -23, -5, 38, 6, 11, -12, 16, -28, 21, 16, -6, -5, 14, -27, 10, -5, -42, 82, 6, -6, -1, 12, 9,
			-16, 22, -8, 9, 2, -27, 34, 6, 5, -16, 11, 14, 56, -8, -10, 15, -1, -3, -29, 53, 1, 4, -2, 1, -30, 38, -5,
			11, -32, 24, 27, -7, 9, 2, 3, 53, -37, 38, 6, 11, -12, 16, -43, 32, 22, -16, -28, 34, 21, -11, -66, 40, 54,
			-18, 5, 14, 7, -8, 9, 2, -45, 3, 3, 3, 3, 3, 3, 3, 4, 17, -13, 6, 12, 2, 9, 6, -9, 1, 14, -4, -8, 14, -5,
			-4, -14, 16, 4, -7, 9, 2, -75, 33, 3, 3, 13, -45, 53, 1, 4, -2, 1, -30, 38, -5, 11, -32, 24, 27, -7, 9, 2,
			-81, 29, -11, 16, 7, -14, 16, -31, 40, -16, 13, 0, -3, 11, -29, 29, 23, -33, 0, -3, -1, -8, 11, 8, -29, 36,
			6, -2, -9, 14, -37, 32, 22, -16, 8, -33, 47, 0, 6, 6, 1, 16, -8, 5, 10, -4, 2, -5, 38, 6, 11, -12, 16, -28,
			21, 16, -6, -5, 14, -38, 40, -4, 20, -79, 82, 2, -40, 50, -10, -1, 22, -12, 3, -23, 86, -11, 18, -46, 47, 2,
			9, -12, 12, 9, -27, 22, -1, 21, -76, -5, 79, -8, 27, -7, 9, 2, -40, -2, -33, 12, -6, 29, 3, -6, 1, 4, 15,
			-43, 38, -1, 10, -5, 6, 6, -4, -12, 14, 14, 12, -13, -66, 20, 12, 3, -9, 21, -5, 1, 8, -4, -68, 29, 3, -23,
			2, 8, 14, -27, 22, -1, 21, -33, 25, 20, -18, 2, 8, 14, -27, 22, -1, 21, -40, 24, 27, -7, 9, 2, 3, 3, 40, 6,
			5, 5, 8, -46, 3, 3, -8, 27, -7, 9, 2, -40, -2, -33, 29, 3, -5, -4, 10, 18, -4, -12, 23, -11, 16, -6, -5, 14,
			-10, 24, -2, 4, -6, 1, 4, 15, -43, 38, -1, 10, -5, -65, 29, 3, 13, -15, 16, 14, -18, 4, 12, 8, -7, 14, 8,
			21, 1, 4, -2, 1, -37, 34, 8, 14, -27, 22, -1, 21, -40, 24, 27, -7, 9, 2, -81, 33, 3, -27, -8, 27, -7, 9, 2,
			13, -40, 42, 2, -6, 23, -19, 15, 1, -8, -25, 50, -6, 3, 10, -13, 18, -10, 3, 12, -75, 29, 3, 1, 16, -8, 5,
			10, -39, 54, 2, 3, -2, 2, -27, 20, 20, -14, 15, 13, -25, 21, 0, 6, -5, -23, 38, -5, 11, 14, -14, 24, -10,
			14, 8, -2, -30, 33, 20, -11, -19, 42, -5, 49, 0, -3, -2, -9, 5, -2, 3, 2, 6, 5, 2, -47, 48, 14, -50, 36, 12,
			8, -7, 14, 8 };

	// encodedBytes의 차분 값으로 문자열 복원
	private static String decodeString(int base, int length, int index) {
		// Rebuilds a string of length + 1 characters. The first character code is 120 - base, and
		// each next code adds encodedBytes[pos] - 3 to the previous one, with pos starting at 1825
		// - index and moving forward. Codes are cut to a byte, and String(byte[], int) with hibyte
		// 0 maps each byte to a char from 0 to 255. For instance, base 20 with length 0 gives one
		// character with code 100 and reads no table entry. So a length of 0 always yields exactly
		// one character.
		byte[] data = encodedBytes;
		int size = length + 1;
		byte[] out = new byte[size];
		int pos = 1825 - index;
		int value = 120 - base;
		int i = 0;
		while (true) {
			out[i++] = (byte) value;
			if (i == size) {
				// intern() lets repeated calls for the same key or tag share one String instance.
				return new String(out, 0).intern();
			}
			// The -3 is part of how the table is encoded. Changing it, or the 1825 and 120
			// constants, would change every string decoded from the table.
			value = value + data[pos] - 3;
			pos++;
		}
	}

	/**
	 * Copies the activity settings into a new topLayout and wires the OK, cancel and Wi-Fi
	 * buttons. It runs on every onConfigurationChanged but returns at once after the first call,
	 * so listeners are attached only once.
	 */
	private void setupLayout() {

		if (topLayout != null)
			return;

		topLayout = new NFilterSerialNumTopLayout(this, packageName);
		topLayout.title = title;
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[26], 1494),
				decodeString(encodedBytes[24], encodedBytes[6], 1124) + descSize
						+ decodeString(88, encodedBytes[26], 785) + editViewHeight
						+ decodeString(88, encodedBytes[71], 1248) + gravity);
		// All settings are assigned before topLayout.init() is called further down.
		topLayout.descSize = descSize;
		topLayout.descSecond = descSecond;
		topLayout.descSecondColor = descSecondColor;
		// Zero means the caller gave no size, so the layout's own default stays.
		if (descSecondSize != 0) {
			topLayout.descSecondSize = descSecondSize;
		}
		topLayout.editViewSize = editViewSize;
		topLayout.editViewHeight = editViewHeight;
		topLayout.gravity = gravity;
		topLayout.isOkCancelChange = okCancelChange;
		topLayout.isDynamicCustomLogoLayout = dynamicLogo;
		topLayout.nfLogo = nfLogo;
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[466], 534),
				decodeString(encodedBytes[26], encodedBytes[55], 96) + customLayoutName);
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[466], 534),
				decodeString(encodedBytes[70], encodedBytes[55], 751) + serialLayoutSpec);

		// A non-empty serialLayoutSpec takes precedence over customLayoutName. It is split on a
		// one-character separator, since decodeString with length 0 yields one character. The
		// first token names the edit-view layout and each later token must parse as an int: three
		// tokens give a two-element input array, and a non-numeric token makes Integer.parseInt
		// throw NumberFormatException.
		if (serialLayoutSpec != null && !serialLayoutSpec.equals("")) {
			String tempSpec[] = serialLayoutSpec.split(decodeString(encodedBytes[303], 0, 1644));
			topLayout.serialNumberEditViewLayoutName = tempSpec[0];
			topLayout.serialNumberEditViewLayoutCount = layoutCount;

			int tempInput[] = new int[tempSpec.length - 1];
			for (int i = 0; i < tempInput.length; i++) {
				tempInput[i] = Integer.parseInt(tempSpec[i + 1]);
			}
			topLayout.serialNumberEditViewLayoutInput = tempInput;

		} else if (customLayoutName != null && !customLayoutName.equals("")) {

			topLayout.customEditViewLayoutName = customLayoutName;
			topLayout.customEditViewLayoutCount = layoutCount;
		}

		topLayout.isCustomDisplay = customDisplay;
		topLayout.isCustomLogoLayout = customLogoLayout;
		topLayout.isIDCardNum = isIdCardNum;

		// Each optional value replaces the layout's default only when the caller supplied it. Null
		// here means the extra was absent.
		if (bgColor != null)
			topLayout.bgColor = bgColor;
		if (descColor != null)
			topLayout.descColor = descColor;
		// An empty string means no logo information was given, so the layout keeps its own.
		if (!customLogoInfo.equals(""))
			topLayout.customLogoInfo = customLogoInfo;

		if (okButtonParam != null)
			topLayout.okButtonParam = okButtonParam;

		if (cancelButtonParam != null)
			topLayout.cancelButtonParam = cancelButtonParam;

		if (editTextParam != null)
			topLayout.editTextParam = editTextParam;

		// Zero, the default for these extras, leaves the layout's own keypad width and margins.
		if (customKeypadWidth > 0) {
			topLayout.customKeypadWidth = customKeypadWidth;
		}

		if (customKeypadLeftMargin > 0) {
			topLayout.customKeypadLeftMargin = customKeypadLeftMargin;
		}

		if (customKeypadRightMargin > 0) {
			topLayout.customKeypadRightMargin = customKeypadRightMargin;
		}

		if (customKeypadGravity > 0) {
			topLayout.customKeypadGravity = customKeypadGravity;
		}

		topLayout.focusable = focusable;

		topLayout.init();

		// fontPath is null when the extra is missing, which is why it is checked first. A value
		// equal to a decoded keyword, ignoring case, selects Typeface.DEFAULT; any other value is
		// used as an asset path.
		if (fontPath != null && !fontPath.equals("")) {
			if (decodeString(encodedBytes[24], encodedBytes[88], 1376).equalsIgnoreCase(fontPath)) {
				topLayout._tv_desc.setTypeface(Typeface.DEFAULT);
			} else {
				Typeface fontName = Typeface.createFromAsset(getAssets(),
						fontPath);
				topLayout._tv_desc.setTypeface(fontName);
			}
		}

		topLayout._tv_desc.setText(description);
		// The OK listener turns the current input into the activity result and closes the
		// activity.
		topLayout._ok_btn.setOnClickListener(new View.OnClickListener() {

			private static final byte[] clickBytes = { 66, -3, 121, 119, 4, 11, -8, -5, -6, -4, 4, 8, 7, -9, 7, -13,
					12, 4, 11, -8, -5, 41, -41, 11, 15, -17, -19, 4, 84, -26, 0, 26, -10, 35, -28, 11, -8, -5, 42, -29,
					-19, 19, 57, -76, 2, -3, 16, 60, 9, -80, 4, 11, -8, -5, 41, -41, 11, 15, -17, -19, 4, 84, -26, 0,
					26, -10, 35, -28, 11, -8, -5, 42, -29, -19, 19, 57, -62, 5, -11, -7, 14, 60, 9, -80, 4, 11, -8, -5,
					41, -41, 11, 15, -17, -19, 4, 84, -26, 0, 26, 4, 11, -8, -5, -6, -4, 4, -9, 3, 4, -9, -6, 15, -9,
					11, -1, 3, -19, 19, -10, 35, -28, 11, -8, -5, 42, -29, -19, 19, 65, -26, 0, 26, -4, 4, 0, 0, 0, 0,
					0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -44, -5, -6, 15, -9, -6, 55, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
					0, 0, 0, -9, 11, -1, 3, -19, 19, 65, -26, 0, 26, -9, 11, -1, 3, -19, 19, 13, -12, 8, -9, 11, 31,
					-29, -19, 19, 65, -26, 0, 26, 4, 11, -8, -5, 26, -17, -19, 4, 40, -25, -9, 7, -13, 12, 72, -26, 0,
					26, 1, 43, -41, 3, 6, -8, 67, -46, -19, 4, -18, 87, -86, 77, 9, -30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
					0, 0, 0, 0, 0, 0, 0, 8, -35, -3, -8, 15, -13, 31, -18, -13, 9, 8, -11, 30, -39, 8, 77, -78, 8, 18,
					-27, -1, 66, -49, -16, 4, 12, -3, -18, 6, -17, 8, 0, -12, 21, 3, -19, 19, 4, 11, -8, -5, 32, -33,
					-3, 5, 12, -11, 24, -36, 4, 4, 11, -8, -5, -6, -4, 4, 8, 7, -9, 7, -13, 12, 72, -26, 0, 26, -4, -14,
					14, -9, 11, -1, 3, -19, 19 };

			// Same difference scheme as decodeString, but over clickBytes. It starts from base +
			// 32 and subtracts each entry from index + 4 onward, producing length + 1 characters.
			private static String decodeOkString(int length, int index, int base) {
				int value = base + 32;
				byte[] data = clickBytes;
				int size = length + 1;
				byte[] out = new byte[size];
				int pos = index + 4;
				int i = 0;
				while (true) {
					out[i] = (byte) value;
					if (++i == size) {
						return new String(out, 0).intern();
					}
					value -= data[pos];
					pos++;
				}
			}

			@Override
			public final void onClick(View v) {
				// Decoded once per click and reused as the log tag for every line below.
				String tag = decodeOkString(-clickBytes[39], 247, -clickBytes[225]);
				NFilterLOG.i(tag, decodeOkString(-clickBytes[293], 214, 79));
				NFilterLOG.i(tag, decodeOkString(clickBytes[269], 196, -clickBytes[49]) + plainLength);

				// Passes false on confirm, paired with the true call that onCreate makes when the
				// same flag is set.
				if (rootingFlag) {
					new DroidxRooting(NFilterSerialNum.this).rooting(false);
				}

				// With no input the click is ignored: no result is set and the activity stays
				// open.
				if (plainLength != 0) {
					// Resets the keypad util before the result is assembled, as the cancel button
					// also does.
					serialNumUtil.reset();
					// The same key is written again below according to plainDataFlag. That later
					// putExtra replaces this value, so the key ends up holding either decrypted
					// text or encryptedData.
					intent.putExtra(decodeOkString(clickBytes[12], clickBytes[12] | 0x58, -clickBytes[49]),
							encryptedData);
					// When the last key event carried plain normal data, the decrypted input is
					// also put under a separate key.
					if (plainNormalData != null) {
						intent.putExtra(decodeOkString(clickBytes[187], 284, -clickBytes[49]),
								new String(NFilterUtils.getInstance().decrypt(encryptedData)));
					}
					NFilterLOG.i(tag, decodeOkString(clickBytes[80], 114, clickBytes[214] + 1) + plainDataFlag);
					// plainDataFlag decides whether the main result key carries the decrypted
					// input as a String or the encrypted form as given by the keypad.
					if (plainDataFlag) {
						NFilterLOG.i(tag, decodeOkString(-clickBytes[293], -clickBytes[34], clickBytes[214] + 1)
								+ encryptedData);
						intent.putExtra(decodeOkString(clickBytes[12], clickBytes[12] | 0x58, -clickBytes[49]),
								new String(NFilterUtils.getInstance().decrypt(encryptedData)));
					} else {
						NFilterLOG.i(tag, decodeOkString(clickBytes[33] - 1, clickBytes[47] + 1,
								clickBytes[214] + 1) + encryptedData);
						intent.putExtra(decodeOkString(clickBytes[12], clickBytes[12] | 0x58, -clickBytes[49]),
								encryptedData);
					}
					// These come from the last onNFilterClick, so they match the input shown on
					// screen at the moment OK is pressed.
					intent.putExtra(decodeOkString(clickBytes[16], 102, clickBytes[224]), clientEncData);
					intent.putExtra(decodeOkString(clickBytes[48], 314, clickBytes[128]), aesEncData);
					intent.putExtra(decodeOkString(clickBytes[222], 177, 69), encData);
					NFilterLOG.i(tag, decodeOkString(-clickBytes[32], -clickBytes[32] | 0xb0, 69) + encData);
					// The length goes in as an int extra and is read back further down with
					// getIntExtra and a default of 0.
					intent.putExtra(decodeOkString(clickBytes[187], clickBytes[30], -clickBytes[49]), plainLength);
					intent.putExtra(decodeOkString(clickBytes[11], 276, clickBytes[224] + 1), dummyData);
					if (fieldName != null) {
						intent.putExtra(decodeOkString(clickBytes[107], clickBytes[107] | 0xb4, -clickBytes[267]),
								new String(fieldName));
					}
					intent.putExtra(decodeOkString(clickBytes[44], 128, clickBytes[28]), extraText);
					// The launching Intent itself is returned, so extras the caller put in come
					// back together with the new ones.
					setResult(RESULT_OK, intent);

					NFilterLOG.i(decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]),
							decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]));
					NFilterLOG.i(decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]),
							decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]));
					NFilterLOG.i(decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]),
							decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]));
					// Reads back two extras that were just written, so the logged values are the
					// ones actually in the Intent.
					NFilterLOG.i(tag, decodeOkString(37, 130, -clickBytes[39]));
					NFilterLOG.i(tag, decodeOkString(-clickBytes[32], 167, 69)
							+ intent.getStringExtra(decodeOkString(clickBytes[222], 177, 69)));
					NFilterLOG.i(tag, decodeOkString(clickBytes[24], clickBytes[187], -clickBytes[49]));
					NFilterLOG.i(tag, decodeOkString(-clickBytes[25], 297, -clickBytes[49])
							+ intent.getIntExtra(decodeOkString(clickBytes[187], clickBytes[30], -clickBytes[49]), 0));
					NFilterLOG.i(decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]),
							decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]));
					NFilterLOG.i(decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]),
							decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]));
					NFilterLOG.i(decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]),
							decodeOkString(clickBytes[30], clickBytes[30], clickBytes[30]));

					// Drops a pending masking message so it cannot touch the field after the
					// activity closes; finish() removes it as well.
					handler.removeMessages(100);
					finish();
				}
			}
		});

		topLayout._cancel_btn.setOnClickListener(new View.OnClickListener() {

			// Table for the result key that onClick below builds inline.
			private static final byte[] cancelBytes = { 44, -128, -33, 82, -3, 12, -12, 1, 6, -8, -2 };

			@Override
			public final void onClick(View v) {
				// Same cleanup as OK, but the result carries only a status code.
				serialNumUtil.reset();
				handler.removeMessages(100);
				Intent data = getIntent();

				// 결과 키 문자열 복원
				byte[] bytes = cancelBytes;
				// Builds the key with a difference scheme like the others: the length and start
				// offset both come from cancelBytes[7], and each next character adds the next
				// table entry plus 1.
				int step = bytes[7] - 1;
				int start = -bytes[7];
				int scaled = step * 4;
				int value = scaled + 67;
				int size = scaled + 8;
				byte[] out = new byte[size];
				int last = size - 1;
				int pos = start + 4;
				int i = 0;
				while (true) {
					out[i] = (byte) value;
					if (i == last) {
						// Value 110 with RESULT_CANCELED matches onBackPressed, so a caller sees
						// the same outcome for both ways of dismissing.
						data.putExtra(new String(out, 0).intern(), 110);
						setResult(RESULT_CANCELED, data);
						finish();
						return;
					}
					i++;
					pos++;
					value = value + bytes[pos] + 1;
				}
			}
		});

		// The Wi-Fi button appears only when the caller asked for the check. Its resource ids are
		// resolved by name in the app package.
		if (wifiCheck) {
			Resources resources = getResources();
			// Resolved once here and captured as final locals by the click listener below.
			final int alertLayoutId = resources.getIdentifier(
					decodeString(encodedBytes[153], encodedBytes[24], encodedBytes[24] | 0x3eb),
					decodeString(encodedBytes[6], encodedBytes[70], encodedBytes[458]), packageName);
			final int alertViewId = resources.getIdentifier(
					decodeString(encodedBytes[153], encodedBytes[49], encodedBytes[49] | 0x2b2),
					decodeString(encodedBytes[57], encodedBytes[10], 1708), packageName);
			ImageView wifiButton = (ImageView) findViewById(resources.getIdentifier(
					decodeString(encodedBytes[153], encodedBytes[26], 899),
					decodeString(encodedBytes[57], encodedBytes[10], 1708), packageName));
			wifiButton.setVisibility(View.VISIBLE);
			wifiButton.setOnClickListener(new View.OnClickListener() {

				private static final short[] alertChars = { 67, -10, 58, -91, -1514, -1499, -1523, -1510, -1505,
						3801, 2555, -6552, -3584, 17756, -1457, -1494, -1547, -1477, -1585, -17756, 21, 13199, -17636,
						265, -4676, -1523, -1501, -1520, -1519, -1523, -1488, -1522, -1506, -1513, -1555, -1517, -1525,
						-1516, -1494, -1558, -1517, -5317, -1516 };
				// Bits of this value pick offsets and bases for the decodeAlertString calls. It is
				// only read in this code.
				private static int alertSeed = 221;

				// Produces 16 - shorten characters. The first code is 54869 - base, and each next
				// code adds alertChars[pos] + 1512, with pos starting at offset + 4. It builds
				// chars directly, so unlike the byte-based decoders its codes are not limited to
				// 255. For instance, shorten 8 gives 8 characters, and base 54769 gives a first
				// code of 100.
				private static String decodeAlertString(int offset, int base, int shorten) {
					int pos = offset + 4;
					int value = 54869 - base;
					short[] data = alertChars;
					int size = 16 - shorten;
					char[] out = new char[size];
					int i = 0;
					while (true) {
						out[i++] = (char) value;
						if (i == size) {
							return new String(out).intern();
						}
						value = value + data[pos] + 1512;
						pos++;
					}
				}

				@Override
				public final void onClick(View v) {
					// Builds a map of layout ids and texts for NFilterAlert.wifiCreate. The ids
					// are passed as decimal strings through String.valueOf.
					NFilterAlert alert = new NFilterAlert(NFilterSerialNum.this, packageName);
					Map<String, String> map = new HashMap<>();
					map.put(decodeAlertString(alertSeed & 0x3b, 54761, 8), String.valueOf(alertLayoutId));
					map.put(decodeAlertString(32, alertSeed | 0xd502, -alertChars[1]), String.valueOf(alertViewId));
					map.put(decodeAlertString(alertChars[20], 54753, 11),
							decodeAlertString(alertSeed & 7, (alertSeed & 7) | 0x2a50, 0));
					map.put(decodeAlertString(38, 54758, 14), decodeAlertString(37, 0, 14));
					map.put(decodeAlertString(0, 54770, -alertChars[1]), decodeAlertString(alertSeed & 0x36, 2157, 14));
					alert.wifiCreate(map);
				}
			});
		}

		// Returning here means that when both flags are set, the right-field setting is never
		// applied.
		if (leftFieldMode) {
			topLayout.leftField = true;
			topLayout.rightField = false;
			return;
		}
		if (rightFieldMode) {
			topLayout.leftField = false;
			topLayout.rightField = true;
		}
	}

	/**
	 * Splits display text into the pieces shown in separate fields: one character per slot for
	 * custom layouts, or two parts for ID-card numbers.
	 */
	private static String[] splitInput(String text, String mode, int count) {
		int length = text.length();
		// ID-card mode is recognised by comparing mode with a decoded constant. onNFilterClick
		// passes that same constant for ID-card input and an empty string otherwise.
		boolean idCardMode = mode.equals(decodeString(encodedBytes[57], encodedBytes[70], 1804));
		if (!idCardMode) {
			// Slots past the end of text get "" because substring throws
			// StringIndexOutOfBoundsException there. For example, "12" with count 4 gives
			// {"1","2","",""}, and text longer than count loses its extra characters.
			String[] parts = new String[count];
			for (int i = 0; i < count; i++) {
				try {
					parts[i] = text.substring(i, i + 1);
				} catch (StringIndexOutOfBoundsException e) {
					parts[i] = "";
				}
			}
			return parts;
		}
		// 앞 6자리와 나머지로 분리
		String[] parts = new String[2];
		// For example, "1234567" gives {"123456","7"}, while text of six characters or fewer gives
		// the text and "".
		if (length <= 6) {
			parts[0] = text;
			parts[1] = "";
		} else {
			parts[0] = text.substring(0, 6);
			parts[1] = text.substring(6);
		}
		return parts;
	}

	/**
	 * Reverses ReplaceEncrypt by lowering the code point at each index i by i + 134. It walks from
	 * plainLength - 1 down to 0 and appends, then reverses the buffer to restore the original
	 * order. The count comes from the plainLength field, not from data, so data must decode to at
	 * least plainLength characters. Example: code point 199 at index 0 gives 65, 'A'.
	 */
	public String ReplaceDecrypt(byte[] data) {
		String result = "";
		for (int i = plainLength - 1; i >= 0; i--) {
			int codePoint = new String(data).codePointAt(i) - (i + 5 + 129);
			result = result + Character.toChars(codePoint)[0];
		}
		StringBuffer buffer = new StringBuffer(result);
		return new String(buffer.reverse());
	}

	/**
	 * Raises each character's code point by its index plus 134 (5 + 129): index 0 shifts by 134,
	 * index 1 by 135. Example: "AA" (65, 65) becomes code points 199 and 200. The text is built
	 * from the first length bytes with the platform default charset, and codePointAt indexes
	 * chars, so multi-byte input counts characters, not bytes.
	 */
	public String ReplaceEncrypt(int length, byte[] data) {
		String result = "";
		for (int i = 0; i < length; i++) {
			int codePoint = new String(data, 0, length).codePointAt(i) + (i + 5 + 129);
			result = result + Character.toChars(codePoint)[0];
		}
		return result;
	}

	/**
	 * Decides whether to warn about the Wi-Fi connection. The flag stored by NFilterDataBase is
	 * used when it can be read. When reading throws, defaultValue decides instead and, if true, is
	 * also stored for later runs. With the flag on, NFilterConnectivityManager supplies the alert
	 * content, and an alert is shown only when it returns a non-null map.
	 */
	public void checkWiFi(boolean defaultValue) {
		boolean enabled = false;
		NFilterDataBase dataBase = null;
		try {
			dataBase = new NFilterDataBase(this);
			boolean fileValue = dataBase.getFileValue();
			NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[466], 1462),
					decodeString(encodedBytes[19], encodedBytes[6], 201) + fileValue);
			enabled = fileValue;
		} catch (Exception e) {
			NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[466], 1462),
					decodeString(60, encodedBytes[315], 390));
			if (defaultValue) {
				dataBase.setFileValue(true);
				NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[466], 1462),
						decodeString(encodedBytes[19], encodedBytes[24], encodedBytes[24] | 0x241) + true);
				enabled = true;
			} else {
				NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[466], 1462),
						decodeString(encodedBytes[19], encodedBytes[56], 679) + false);
			}
		}
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[466], 1462),
				decodeString(encodedBytes[19], encodedBytes[6], encodedBytes[6] | 0x311) + enabled);
		if (enabled) {
			Map<String, String> map = new NFilterConnectivityManager().wifiConnectivity(this);
			if (map != null) {
				new NFilterAlert(this, "").defaultCreate(map);
			}
		}
	}

	/**
	 * Meta key state is not tracked in this class, so there is nothing to clear.
	 */
	@Override
	public void clearMetaKeyState(View view, Editable content, int states) {
	}

	@Override
	public void finish() {
		// The OK and cancel buttons both close through this method, so each of them drops the
		// pending masking message and calls NFilter.initalize() before the activity goes away.
		handler.removeMessages(100);
		NFilter.initalize();
		super.finish();
	}

	@Override
	public int getInputType() {
		// 0 is InputType.TYPE_NULL, so a view using this listener reports no input class.
		return 0;
	}

	@Override
	public void onBackPressed() {
		// The cancel result is set before super.onBackPressed closes the activity, with the same
		// value 110 that the cancel button uses.
		Intent data = getIntent();
		data.putExtra(decodeString(encodedBytes[1420], encodedBytes[43], 273), 110);
		setResult(RESULT_CANCELED, data);
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Also called directly at the end of onCreate with the current configuration, which is how
		// the layout is first built.
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[57], 1395),
				decodeString(encodedBytes[64], encodedBytes[694], 1328) + newConfig.orientation);
		// The first call builds topLayout. Later calls return at once, so on rotation the rest of
		// this method only resizes.
		setupLayout();
		// A height gap of 7 applies only when buttonGapFlag is set and the screen layout size
		// matches one decoded value. Every other case resets the gap to 0, so an earlier gap does
		// not carry over across rotations.
		if (buttonGapFlag) {
			if (displaySize.getScreenlayoutSize().equals(
					decodeString(encodedBytes[601], encodedBytes[28], encodedBytes[28] | 0x560))) {
				displaySize.setButtonSizeHeightGap(7);
			} else {
				displaySize.setButtonSizeHeightGap(0);
			}
		} else {
			displaySize.setButtonSizeHeightGap(0);
		}
		// With customSize, the manager is reinitialised for the new orientation with an empty mode
		// string. Otherwise it uses the same decoded run mode that onCreate gives to
		// NFilterViewTO.
		if (customSize) {
			displaySize.init("", newConfig.orientation);
		} else {
			displaySize.init(decodeString(encodedBytes[55], encodedBytes[43], 1435));
		}

		int orientation = newConfig.orientation;
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Release version 3, 4 or 5 together with a matching screen size selects the
			// full-screen tablet path. The labelled break then skips the normal and small portrait
			// layouts.
			int releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			int sizeSum = displaySize.getHeight() + displaySize.getWidth();
			NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[315], encodedBytes[315] | 0x19c),
					decodeString(encodedBytes[5], encodedBytes[153], 340) + releaseVersion);
			portrait: {
				if ((releaseVersion == 3 || releaseVersion == 4 || releaseVersion == 5)
						&& displaySize.getScreenlayoutSize().equals(
								decodeString(encodedBytes[101], encodedBytes[70], 539))) {
					if (largeLayout) {
						displaySize.buttonSizeConfig(3, 6);
						// A larger grid is used only when the caller turned off default sizing and
						// width plus height exceeds 2080. For example, 1280 + 800 sums to exactly
						// 2080 and keeps 3x6, while 1920 + 1200 switches to 6x12.
						if (!useDefaultSize && sizeSum > 2080) {
							displaySize.buttonSizeConfig(6, 12);
						}
						topLayout.xlargeFullScreenOrientationPortait(displaySize.getBtnHeight());
						break portrait;
					}
					displaySize.buttonSizeConfig(3, 8);
					if (!useDefaultSize && sizeSum > 2080) {
						displaySize.buttonSizeConfig(6, 16);
					}
					// Non-large tablet path: two views are hidden, and sizing waits until
					// landscapeView has been measured.
					Resources resources = getResources();
					landscapeView = findViewById(resources.getIdentifier(
							decodeString(encodedBytes[153], encodedBytes[630], 1636),
							decodeString(encodedBytes[57], encodedBytes[10], 1708), packageName));
					findViewById(resources.getIdentifier(decodeString(encodedBytes[153], encodedBytes[344], 507),
							decodeString(encodedBytes[57], encodedBytes[10], 1708), packageName))
							.setVisibility(View.INVISIBLE);
					findViewById(resources.getIdentifier(decodeString(encodedBytes[153], encodedBytes[26], 1682),
							decodeString(encodedBytes[57], encodedBytes[10], 1708), packageName))
							.setVisibility(View.INVISIBLE);
					// 뷰 크기가 정해진 뒤 레이아웃 적용
					landscapeView.post(new Runnable() {
						@Override
						public void run() {
							// Runs after the layout pass, when getHeight() returns the measured
							// height instead of the 0 a view reports before its first layout.
							topLayout.xlargeFullScreenOrientationPortait(landscapeView.getHeight());
						}
					});
					break portrait;
				}
				// Small screens at 160 dpi (DENSITY_MEDIUM) get the small portrait layout; every
				// other case gets the normal one.
				if (displaySize.getScreenlayoutSize().equals(decodeString(encodedBytes[338], encodedBytes[70], 1088))
						&& displaySize.getDensityDpi() == 160) {
					topLayout.smallOrientationPortait(displaySize.getBtnHeight());
				} else {
					topLayout.normalOrientationPortait(displaySize.getBtnHeight());
				}
			}
			// This check runs after the labelled block whichever path was taken, so a matching
			// size applies the small portrait layout on top of it.
			if (displaySize.getScreenlayoutSize().equals(
					decodeString(encodedBytes[601], encodedBytes[28], encodedBytes[28] | 0x560))) {
				topLayout.smallOrientationPortait(displaySize.getBtnHeight());
			}
			// Reloads keypad resources with the new button sizes once the layout for this
			// orientation is chosen.
			serialNumUtil.getResource(displaySize);
		} else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Landscape mirrors the portrait logic, with the landscape variants of the same layout
			// calls.
			int releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
			int sizeSum = displaySize.getHeight() + displaySize.getWidth();
			NFilterLOG.i(decodeString(encodedBytes[338], -encodedBytes[111], 1539),
					decodeString(encodedBytes[5], encodedBytes[153], 340) + releaseVersion);
			landscape: {
				if ((releaseVersion == 3 || releaseVersion == 4 || releaseVersion == 5)
						&& displaySize.getScreenlayoutSize().equals(
								decodeString(encodedBytes[101], encodedBytes[70], 539))) {
					if (largeLayout) {
						displaySize.buttonSizeConfig(3, 6);
						if (!useDefaultSize && sizeSum > 2080) {
							displaySize.buttonSizeConfig(6, 12);
						}
						topLayout.xlargeFullScreenOrientationLandscape(displaySize.getBtnHeight());
						break landscape;
					}
					displaySize.buttonSizeConfig(3, 8);
					if (!useDefaultSize && sizeSum > 2080) {
						displaySize.buttonSizeConfig(6, 16);
					}
					Resources resources = getResources();
					landscapeView = findViewById(resources.getIdentifier(
							decodeString(encodedBytes[153], encodedBytes[6], 1563),
							decodeString(encodedBytes[57], encodedBytes[10], 1708), packageName));
					findViewById(resources.getIdentifier(decodeString(encodedBytes[153], encodedBytes[344], 507),
							decodeString(encodedBytes[57], encodedBytes[10], 1708), packageName))
							.setVisibility(View.INVISIBLE);
					findViewById(resources.getIdentifier(decodeString(encodedBytes[153], encodedBytes[26], 1682),
							decodeString(encodedBytes[57], encodedBytes[10], 1708), packageName))
							.setVisibility(View.INVISIBLE);
					// 뷰 크기가 정해진 뒤 레이아웃 적용
					landscapeView.post(new Runnable() {
						@Override
						public void run() {
							topLayout.xlargeFullScreenOrientationLandscape(landscapeView.getHeight());
						}
					});
					break landscape;
				}
				// Screens matching this size get the normal landscape layout first and then the
				// small-screen adjustments on top.
				if (displaySize.getScreenlayoutSize().equals(
						decodeString(encodedBytes[601], encodedBytes[28], encodedBytes[28] | 0x560))) {
					topLayout.normalOrientationLandscape();
					topLayout.smallOrientationLandscape();
				} else {
					topLayout.normalOrientationLandscape();
				}
			}
			serialNumUtil.getResource(displaySize);
		}
		// The base class is told about the change only after this activity has re-laid out its
		// views.
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The secure window flag is added only on releases after GINGERBREAD_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
			// FLAG_SECURE: 화면 캡처 방지
			getWindow().addFlags(8192);
		}
		intent = getIntent();
		// The orientation lock and locale are applied before any layout is inflated, so resources
		// resolve under the chosen configuration.
		landscapeLock = intent.getBooleanExtra(decodeString(encodedBytes[64], encodedBytes[6], 1816), false);
		if (landscapeLock) {
			// 가로 화면 고정
			setRequestedOrientation(0);
		}
		localeName = intent.getStringExtra(
				decodeString(encodedBytes[6], encodedBytes[70], encodedBytes[70] | 0x158));
		useLocale = intent.getBooleanExtra(decodeString(encodedBytes[6], encodedBytes[52], 1473), false);
		// localeName must be non-null whenever this extra is true, since the Locale constructor
		// throws NullPointerException for null.
		if (useLocale) {
			setLocale(localeName);
		}
		// 타이틀바 제거
		requestWindowFeature(1);
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[19], 1003),
				decodeString(-encodedBytes[542], encodedBytes[153], encodedBytes[153] | 0x91));

		String tag = decodeString(encodedBytes[338], encodedBytes[13], encodedBytes[13] | 0x440);
		try {
			// This package name is used for every getIdentifier lookup. If the lookup throws, it
			// keeps its initial empty string.
			packageName = getPackageManager().getPackageInfo(getPackageName(), 0).packageName;
			if (packageName.equals("") && packageName.equals(null)) {
				NFilterLOG.i(tag, decodeString(encodedBytes[338], encodedBytes[705], 622));
			}
		} catch (PackageManager.NameNotFoundException e) {
			NFilterLOG.i(tag, decodeString(encodedBytes[338], encodedBytes[56], 1769) + e);
		}

		Resources resources = getResources();
		// The main layout is looked up by name. 0 means it was not found, and onCreate then
		// returns with no content, keypad or topLayout.
		int identifier = resources.getIdentifier(
				decodeString(encodedBytes[153], encodedBytes[13], encodedBytes[13] | 0x342),
				decodeString(encodedBytes[6], encodedBytes[70], encodedBytes[458]), packageName);
		if (identifier == 0) {
			NFilterLOG.i(tag, decodeString(encodedBytes[153], encodedBytes[173], 1370));
			return;
		}
		NFilterLOG.i(tag, decodeString(encodedBytes[6], encodedBytes[153], 145) + identifier);
		setContentView(identifier);
		NFilterLOG.i(tag, decodeString(-encodedBytes[388], -encodedBytes[46], 241));

		// Server key extras: a raw public key and two XML key strings, all handed to NFilterViewTO
		// below.
		byte[] serverPublicKey = intent.getByteArrayExtra(decodeString(encodedBytes[70], encodedBytes[57], 1784));
		String serverXmlKey = StringMisc.fixNull(intent.getStringExtra(
				decodeString(encodedBytes[70], encodedBytes[19], encodedBytes[19] | 0x125)));
		String serverXmlKey2 = StringMisc.fixNull(intent.getStringExtra(
				decodeString(0, encodedBytes[70], encodedBytes[70] | 0x718)));
		// sizeFlag and sizeFlag2 are used only in the button-size choice below, and both default
		// to true.
		boolean sizeFlag = intent.getBooleanExtra(decodeString(encodedBytes[70], encodedBytes[173], 0), true);
		NFilterLOG.i(tag, decodeString(encodedBytes[57], encodedBytes[56], 1083) + sizeFlag);
		boolean sizeFlag2 = intent.getBooleanExtra(decodeString(encodedBytes[70], encodedBytes[705], 1707), true);
		NFilterLOG.i(tag, decodeString(encodedBytes[57], encodedBytes[344], 1226) + sizeFlag2);
		buttonGapFlag = intent.getBooleanExtra(decodeString(encodedBytes[70], encodedBytes[705], 728), true);
		NFilterLOG.i(tag, decodeString(encodedBytes[57], encodedBytes[344], 1061) + buttonGapFlag);
		boolean plainNormalFlag = intent.getBooleanExtra(decodeString(encodedBytes[61], encodedBytes[71], 293),
				false);
		// Read both here and by the OK button, which uses it to decide whether the result holds
		// plaintext.
		plainDataFlag = intent.getBooleanExtra(decodeString(encodedBytes[61], encodedBytes[61], 1729), false);
		customSize = intent.getBooleanExtra(
				decodeString(encodedBytes[26], encodedBytes[11], encodedBytes[11] | 0x1ca), false);
		customWidth = intent.getIntExtra(decodeString(encodedBytes[26], encodedBytes[52], 985), 0);
		customHeight = intent.getIntExtra(decodeString(encodedBytes[26], encodedBytes[153], 1504), 0);
		isIdCardNum = intent.getBooleanExtra(decodeString(encodedBytes[57], encodedBytes[61], encodedBytes[49]),
				false);
		String fieldNameExtra = intent.getStringExtra(decodeString(encodedBytes[153], encodedBytes[40], 569));
		customDisplay = intent.getBooleanExtra(decodeString(encodedBytes[26], encodedBytes[6], 1349), false);
		customLogoLayout = intent.getBooleanExtra(decodeString(encodedBytes[26], encodedBytes[57], 964), false);
		NFilterLOG.i(tag, decodeString(encodedBytes[57], encodedBytes[17], 330) + customLogoLayout);
		title = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedBytes[28], encodedBytes[28], 344)));
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[705], 266),
				decodeString(encodedBytes[28], encodedBytes[88], 1176) + title);
		description = StringMisc.fixNull(intent.getStringExtra(
				decodeString(encodedBytes[24], encodedBytes[40], 477)));
		descColor = StringMisc.fixNull(intent.getStringExtra(decodeString(encodedBytes[24], encodedBytes[61], 1031)));
		NFilterLOG.i(tag, decodeString(encodedBytes[24], encodedBytes[6], 458) + descColor);
		descSize = intent.getIntExtra(decodeString(encodedBytes[24], encodedBytes[43], 906), 0);
		descSecond = StringMisc.fixNull(intent.getStringExtra(
				decodeString(encodedBytes[24], encodedBytes[64], 1653)));
		descSecondColor = StringMisc.fixNull(intent.getStringExtra(
				decodeString(encodedBytes[24], encodedBytes[71], 949)));
		NFilterLOG.i(tag, decodeString(encodedBytes[24], encodedBytes[19], 1610) + descSecondColor);
		descSecondSize = intent.getIntExtra(decodeString(encodedBytes[24], encodedBytes[49], 764), 0);
		rootingFlag = intent.getBooleanExtra(decodeString(52, encodedBytes[70], encodedBytes[70]), false);
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[705], 266),
				decodeString(encodedBytes[57], encodedBytes[64], encodedBytes[64] | 0x464) + rootingFlag);
		// Called with true at creation; the OK button calls it again with false.
		if (rootingFlag) {
			new DroidxRooting(this).rooting(true);
		}
		focusable = intent.getBooleanExtra(
				decodeString(encodedBytes[19], encodedBytes[61], encodedBytes[61] | 0x664), false);
		// Reset before branching, so exactly one of the three values below is used.
		layoutCount = 0;
		if (isIdCardNum) {
			layoutCount = 13;
		} else {
			String countText = StringMisc.fixNull(intent.getStringExtra(
					decodeString(encodedBytes[6], encodedBytes[5], 1721)));
			if (!countText.equals("")) {
				// Integer.parseInt throws NumberFormatException for non-numeric text. For example,
				// "16" gives 16 slots.
				layoutCount = Integer.parseInt(countText);
				NFilterLOG.i(tag, decodeString(encodedBytes[52], encodedBytes[153], encodedBytes[153] | 0x3c4)
						+ layoutCount);
			} else {
				layoutCount = 18;
				NFilterLOG.i(tag, decodeString(encodedBytes[153], encodedBytes[24], 878) + layoutCount);
			}
		}
		leftFieldMode = intent.getBooleanExtra(decodeString(encodedBytes[6], encodedBytes[61], 1234), false);
		NFilterLOG.i(tag, decodeString(encodedBytes[6], encodedBytes[52], 690) + leftFieldMode);
		rightFieldMode = intent.getBooleanExtra(decodeString(encodedBytes[88], encodedBytes[64], 210), false);
		NFilterLOG.i(tag, decodeString(encodedBytes[88], encodedBytes[6], 119) + rightFieldMode);
		largeLayout = intent.getBooleanExtra(decodeString(encodedBytes[11], encodedBytes[19], 1428), true);
		NFilterLOG.i(tag, decodeString(encodedBytes[57], encodedBytes[55], encodedBytes[1238]) + largeLayout);
		boolean wifiDefault = intent.getBooleanExtra(
				decodeString(encodedBytes[57], encodedBytes[70], encodedBytes[39]), false);
		wifiCheck = intent.getBooleanExtra(decodeString(encodedBytes[10], encodedBytes[153], 1592), false);
		// Runs during onCreate, before the layout is sized, and may show an alert right away.
		if (wifiCheck) {
			checkWiFi(wifiDefault);
		}
		String maskingText = StringMisc.fixNull(intent.getStringExtra(
				decodeString(encodedBytes[52], encodedBytes[88], encodedBytes[88] | 0x498)));
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[705], 266),
				decodeString(encodedBytes[52], encodedBytes[153], 189) + maskingText);
		// Empty text keeps the default masking of 1; otherwise the text must parse as an int.
		if (!maskingText.equals("")) {
			masking = Integer.parseInt(maskingText);
		}
		bgColor = StringMisc.fixNull(intent.getStringExtra(
				decodeString(encodedBytes[56], encodedBytes[88], encodedBytes[88] | 0x111)));
		NFilterLOG.i(tag, decodeString(encodedBytes[56], encodedBytes[153], encodedBytes[153] | 0x4f5) + bgColor);
		customLogoInfo = StringMisc.fixNull(intent.getStringExtra(
				decodeString(encodedBytes[26], encodedBytes[64], encodedBytes[64] | 0x530)));
		NFilterLOG.i(tag, decodeString(encodedBytes[26], encodedBytes[57], 1799) + customLogoInfo);
		editViewSize = intent.getIntExtra(decodeString(encodedBytes[17], encodedBytes[52], 179), 0);
		editViewHeight = intent.getIntExtra(decodeString(encodedBytes[17], encodedBytes[49], 635), 0);
		gravity = intent.getIntExtra(decodeString(encodedBytes[173], encodedBytes[88], encodedBytes[17]),
				Gravity.LEFT);
		okCancelChange = intent.getBooleanExtra(decodeString(encodedBytes[64], encodedBytes[49], 935), false);
		dynamicLogo = intent.getBooleanExtra(decodeString(52, encodedBytes[56], 412), false);
		nfLogo = (Bitmap) intent.getParcelableExtra(
				decodeString(encodedBytes[153], encodedBytes[70], encodedBytes[13]));
		extraText = StringMisc.fixNull(intent.getStringExtra(
				decodeString(encodedBytes[28], encodedBytes[5], encodedBytes[5] | 0x490)));
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[705], 266),
				decodeString(encodedBytes[28], encodedBytes[88], 545) + extraText);
		customLayoutName = StringMisc.fixNull(intent.getStringExtra(
				decodeString(encodedBytes[17], encodedBytes[49], 168)));
		serialLayoutSpec = StringMisc.fixNull(intent.getStringExtra(
				decodeString(encodedBytes[70], encodedBytes[17], 816)));
		// These three stay null when absent, and setupLayout relies on that null to keep the
		// layout defaults.
		okButtonParam = intent.getStringExtra(
				decodeString(encodedBytes[64], encodedBytes[6], encodedBytes[6] | 0x603));
		cancelButtonParam = intent.getStringExtra(
				decodeString(encodedBytes[26], encodedBytes[11], -encodedBytes[1461]));
		editTextParam = intent.getStringExtra(decodeString(encodedBytes[64], encodedBytes[19], 834));
		maxKeyPadHeight = intent.getIntExtra(decodeString(encodedBytes[52], encodedBytes[71], 1196), 0);
		marginHeight = intent.getIntExtra(decodeString(encodedBytes[52], encodedBytes[52], 1719), 0);
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[57], 1410),
				decodeString(encodedBytes[64], encodedBytes[57], 1148) + okButtonParam);
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[57], 1410),
				decodeString(encodedBytes[26], encodedBytes[17], 1582) + cancelButtonParam);
		NFilterLOG.i(decodeString(encodedBytes[338], encodedBytes[57], 1410),
				decodeString(encodedBytes[64], encodedBytes[26], encodedBytes[26] | 0x4e0) + editTextParam);
		numKeyPadHeight = intent.getIntExtra(decodeString(encodedBytes[153], encodedBytes[24], 1168), 0);
		noPadding = intent.getBooleanExtra(
				decodeString(encodedBytes[153], encodedBytes[61], encodedBytes[61] | 0x675), false);
		// May be null when the extra is absent; setupLayout checks for that before using it.
		fontPath = intent.getStringExtra(decodeString(encodedBytes[24], encodedBytes[43], 356));
		customKeypadWidth = intent.getIntExtra(
				decodeString(encodedBytes[26], encodedBytes[11], encodedBytes[11] | 0x38a), 0);
		customKeypadLeftMargin = intent.getIntExtra(decodeString(encodedBytes[26], encodedBytes[26], 566), 0);
		customKeypadRightMargin = intent.getIntExtra(decodeString(encodedBytes[26], encodedBytes[56], 657), 0);
		customKeypadGravity = intent.getIntExtra(
				decodeString(encodedBytes[26], encodedBytes[19], encodedBytes[19] | 0x6c1), Gravity.CENTER_VERTICAL);
		useDefaultSize = intent.getBooleanExtra(
				decodeString(encodedBytes[57], encodedBytes[52], encodedBytes[52] | 0x60), true);
		showPopup = intent.getBooleanExtra(decodeString(encodedBytes[70], encodedBytes[61], 577), true);

		NFilterViewTO viewTO = new NFilterViewTO();
		try {
			// Each setter sits in its own try, so a failure skips only that key. serverXmlKey2 is
			// applied first and serverXmlKey after it, so when both are non-empty the XML key
			// setter is called last with serverXmlKey.
			if (!serverXmlKey2.equals("")) {
				viewTO.setServerXMLPublickKey(serverXmlKey2);
			}
		} catch (Exception e) {
		}
		try {
			// When the extra is absent, serverPublicKey is null and the length access throws
			// inside the try, so the key is simply not set.
			if (serverPublicKey.length != 0 && serverPublicKey != null) {
				viewTO.setServerPublickKey(serverPublicKey);
			}
		} catch (Exception e) {
		}
		try {
			if (!serverXmlKey.equals("")) {
				viewTO.setServerXMLPublickKey(serverXmlKey);
			}
		} catch (Exception e) {
		}
		if (fieldNameExtra != null) {
			// The field name is converted to bytes with the platform default charset and comes
			// back through NFilterTO.getFieldName in onNFilterClick.
			viewTO.setFieldName(fieldNameExtra.getBytes());
		}
		viewTO.setPlainNormalData(plainNormalFlag);
		// ID-card input is capped at 13 characters; other input is capped at layoutCount.
		if (isIdCardNum) {
			viewTO.setMaxLength(13);
		} else {
			viewTO.setMaxLength(layoutCount);
		}
		viewTO.setIDCardNum(isIdCardNum);
		// Uses the same decoded run mode string that onConfigurationChanged passes to
		// displaySize.init.
		viewTO.setRunMode(decodeString(encodedBytes[55], encodedBytes[43], 1435));
		viewTO.setMasking(masking);
		viewTO.setOkButtonParam(okButtonParam);
		viewTO.setCancelButtonParam(cancelButtonParam);
		viewTO.setNoPadding(noPadding);
		viewTO.setPlainData(plainDataFlag);
		viewTO.setShowPopup(showPopup);
		if (maxKeyPadHeight != 0) {
			viewTO.setMaxKeyPadHeight(maxKeyPadHeight);
		}
		if (marginHeight != 0) {
			viewTO.setMarginHeight(marginHeight);
		}
		if (numKeyPadHeight != 0) {
			viewTO.setNumKeyPadButtonHeight(numKeyPadHeight);
		}

		if (customSize) {
			displaySize = new DisplaySizeManager(this, customSize, customWidth, customHeight);
		} else {
			displaySize = new DisplaySizeManager(this);
		}

		int releaseVersion = NFilterUtils.getReleaseVersion(Build.VERSION.SDK_INT);
		int sizeSum = displaySize.getHeight() + displaySize.getWidth();
		// Chooses the initial button grid through three cases; the labelled breaks make sure only
		// the first matching case applies.
		buttonSize: {
			if ((releaseVersion == 3 || releaseVersion == 4 || releaseVersion == 5)
					&& displaySize.getScreenlayoutSize().equals(
							decodeString(encodedBytes[101], encodedBytes[70], 539))) {
				displaySize.buttonSizeConfig(3, 4);
				// Same rule as in onConfigurationChanged: the doubled grid is used only when
				// default sizing is off and width plus height exceeds 2080.
				if (!useDefaultSize && sizeSum > 2080) {
					displaySize.buttonSizeConfig(6, 8);
				}
				break buttonSize;
			}
			// When the gap flag, sizeFlag and sizeFlag2 are all false on a matching screen size, a
			// 3x5 grid is used instead of 3x4.
			if (!buttonGapFlag && !sizeFlag && !sizeFlag2
					&& displaySize.getScreenlayoutSize().equals(
							decodeString(encodedBytes[63], encodedBytes[28], 1353))) {
				displaySize.buttonSizeConfig(3, 5);
				break buttonSize;
			}
			// The fallback keeps 3x4 and adds a height gap of 7 only for the screen size that
			// onConfigurationChanged also treats as small.
			if (buttonGapFlag && displaySize.getScreenlayoutSize().equals(
					decodeString(encodedBytes[601], encodedBytes[28], encodedBytes[28] | 0x560))) {
				displaySize.setButtonSizeHeightGap(7);
			}
			displaySize.buttonSizeConfig(3, 4);
		}

		serialNumUtil = new NFilterSerialNumUtil(this, packageName, viewTO);
		// If resources cannot be loaded, the keypad is not wired and no layout is built.
		if (!serialNumUtil.getResource(displaySize)) {
			return;
		}
		// The listener is attached before topLayout exists; topLayout is created only by the
		// onConfigurationChanged call at the end of this method.
		serialNumUtil.nFilterAddListener();
		View keypadArea = findViewById(getResources().getIdentifier(
				decodeString(encodedBytes[153], encodedBytes[26], 1682),
				decodeString(encodedBytes[57], encodedBytes[10], 1708), packageName));
		// The keypad container is shown with a transparent background (color 0) and is not
		// clickable itself, and one child view inside it is hidden.
		keypadArea.setVisibility(View.VISIBLE);
		keypadArea.setBackgroundColor(0);
		keypadArea.setClickable(false);
		keypadArea.findViewById(getResources().getIdentifier(
				decodeString(encodedBytes[153], encodedBytes[11], 135),
				decodeString(encodedBytes[57], encodedBytes[10], 1708), packageName)).setVisibility(View.GONE);
		// Applies the current orientation directly. This is also the first call of setupLayout, so
		// topLayout exists only after this line.
		onConfigurationChanged(getResources().getConfiguration());
	}

	@Override
	protected void onDestroy() {
		// Releases resources held by the whole view tree before the base class tears the activity
		// down.
		RecycleUtils.recursiveRecycle(getWindow().getDecorView());
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(View view, Editable text, int keyCode,
							 KeyEvent event) {

		// Returning true reports each key event as handled. In this class the fields are written
		// only by onNFilterClick and the masking handler.
		return true;
	}

	@Override
	public boolean onKeyOther(View view, Editable text, KeyEvent event) {

		return true;
	}

	@Override
	public boolean onKeyUp(View view, Editable text, int keyCode,
			KeyEvent event) {

		return true;
	}

	@Override
	public void onNFilterClick(NFilterTO to) {
		// Called by the keypad on every key press with the full current state, so the display is
		// rebuilt from scratch each time rather than patched.
		plainLength = to.getPlainLength();
		encryptedData = to.getPlainData();
		plainNormalData = to.getPlainNormalData();
		deleting = to.isDeleting();
		fieldName = to.getFieldName();

		byte[] plain;
		String display;
		if (encryptedData != null) {
			// Cancels a pending mask of the first field before re-rendering, so an older message
			// cannot mask the new last character early.
			handler.removeMessages(100);
			// The decrypted bytes live in plain only until the loop at the end of this method
			// overwrites them with zeros.
			plain = NFilterUtils.getInstance().decrypt(encryptedData);
			dummyData = to.getDummyData();
			int mode = masking;
			// Mode 2, or any deletion outside modes 4 and 5, falls through to all bullets below.
			// Otherwise mode 0 shows the input as typed, and modes 4 and 5 reveal the first six
			// characters.
			if (mode != 2 && !deleting) {
				if (mode == 0) {
					display = new String(plain);
				} else if (mode == 4) {
					// Mode 4 example: "123456789" (9 characters) gives "123456" followed by
					// bullets for indices 6 and 7 and the last '9', so "123456••9". Seven or fewer
					// characters are shown unmasked.
					if (plainLength <= 7) {
						display = new String(plain);
					} else {
						display = new String(plain, 0, 6);
						for (int i = 0; i < plainLength; i++) {
							if (i > 5) {
								display = display + (i == plainLength - 1
										? new String(plain, plainLength - 1, 1)
										: Character.toString('\u2022'));
							}
						}
					}
				} else if (mode == 5) {
					if (plainLength < 7) {
						display = new String(plain);
					} else {
						// Mode 5 adds a one-character separator after the first six characters, so
						// "123456789" renders as six characters, the separator, two bullets and
						// '9', giving 10 characters in all.
						display = new String(plain, 0, 6) + decodeString(-encodedBytes[76], 0, 1610);
						for (int i = 0; i < plainLength; i++) {
							if (i > 5) {
								display = display + (i == plainLength - 1
										? new String(plain, plainLength - 1, 1)
										: Character.toString('\u2022'));
							}
						}
					}
				} else if (plainLength == 1) {
					// A single character is shown as typed in any mode not handled above,
					// including mode 1.
					display = "" + new String(plain);
				} else if (mode == 0) {
					display = "" + new String(plain, plainLength - 1, 1);
				} else if (mode != 1) {
					// Modes without their own branch, such as 3, show nothing once more than one
					// character has been entered.
					display = "";
				} else {
					// 마지막 문자만 표시
					display = "";
					// Mode 1 example: "1234" becomes "•••4"; only the newest character is visible
					// until the handler masks it.
					for (int i = 0; i < plainLength; i++) {
						display = display + (i == plainLength - 1
								? new String(plain, plainLength - 1, 1)
								: Character.toString('\u2022'));
					}
				}
			} else if (masking == 4 && deleting || masking == 5 && deleting) {
				// While deleting in mode 4 or 5, the first six characters stay visible (plus the
				// separator in mode 5) and every later one is a bullet: nine characters in mode 4
				// give "123456•••".
				if (plainLength < 7) {
					display = new String(plain);
				} else {
					display = masking == 5
							? new String(plain, 0, 6) + decodeString(-encodedBytes[76], 0, 1610)
							: new String(plain, 0, 6);
					for (int i = 0; i < plainLength; i++) {
						if (i > 5) {
							display = display + Character.toString('\u2022');
						}
					}
				}
			} else {
				// Example: "1234" becomes "••••", so the length of the input is all that shows.
				display = "";
				for (int i = 0; i < plainLength; i++) {
					display = display + Character.toString('\u2022');
				}
			}
		} else {
			// With no encrypted data the fields are cleared and there is nothing to wipe.
			plain = null;
			display = "";
		}

		// Stored for the OK button, which returns these exactly as the last key event supplied
		// them.
		aesEncData = to.getAESEncData();
		clientEncData = to.getClientEncData();
		encData = to.getEncData();

		if (serialLayoutSpec != null && !serialLayoutSpec.equals("")) {
			// parts has layoutCount entries, so customEditText must have at least that many
			// fields.
			String[] parts = splitInput(display, "", layoutCount);
			for (int i = 0; i < parts.length; i++) {
				topLayout.customEditText[i].setText(parts[i]);
			}
		} else if (customLayoutName != null && !customLayoutName.equals("")) {
			String[] parts = splitInput(display, "", layoutCount);
			for (int i = 0; i < parts.length; i++) {
				topLayout.customEditText[i].setText(parts[i]);
			}
		} else if (isIdCardNum) {
			// ID-card input is split after six display characters into the two fields.
			String[] parts = splitInput(display, decodeString(encodedBytes[57], encodedBytes[70], 1804), 2);
			topLayout._editText.setText(parts[0]);
			topLayout._editText2.setText(parts[1]);
			if (parts[1] == "") {
				if (focusable) {
					topLayout._editText.requestFocus();
					topLayout._editText.setClickable(false);
				}
				// At exactly six display characters, focus moves on to the second field.
				if (parts[0].length() == 6) {
					topLayout._editText2.requestFocus();
				}
				topLayout._editText.setSelection(parts[0].length());
			} else {
				if (focusable) {
					topLayout._editText2.requestFocus();
					topLayout._editText2.setClickable(false);
				}
				if (parts[1].length() == 0) {
					topLayout._editText.requestFocus();
				}
				topLayout._editText2.setSelection(parts[1].length());
			}
			// Both fields are masked 2 seconds later: the first whenever anything is entered, and
			// the second once more than 7 characters exist.
			if (plainLength != 0) {
				handler.sendEmptyMessageDelayed(100, 2000L);
			}
			if (plainLength > 7) {
				handler.sendEmptyMessageDelayed(200, 2000L);
			}
		} else {
			topLayout._editText.setText(display);
			// With mode 5 the separator makes the display one character longer than the input past
			// six characters, so the cursor goes to plainLength + 1. For example, 9 characters put
			// it at 10. At exactly 7 characters, the cursor goes to the end of the display text
			// instead.
			if (masking == 5 && plainLength < 7) {
				topLayout._editText.setSelection(plainLength);
			} else if (masking == 5 && plainLength > 7) {
				topLayout._editText.setSelection(plainLength + 1);
				handler.sendEmptyMessageDelayed(100, 2000L);
			} else {
				topLayout._editText.setSelection(display.length());
				handler.sendEmptyMessageDelayed(100, 2000L);
			}
		}

		// 복호화된 평문 지우기
		if (plain != null) {
			// Overwrites the decrypted bytes so this array no longer holds the entered characters
			// once rendering is done.
			for (int i = 0; i < plain.length; i++) {
				plain[i] = 0;
			}
		}
	}

	/**
	 * Sets the JVM default locale and pushes a fresh Configuration carrying only that locale into
	 * the base context's resources, so later resource lookups in this activity use the requested
	 * language.
	 */
	public void setLocale(String language) {
		Locale locale = new Locale(language);
		Locale.setDefault(locale);
		Configuration configuration = new Configuration();
		configuration.locale = locale;
		getBaseContext().getResources()
				.updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
	}
}
