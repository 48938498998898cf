/*
 * Builds and runs a numeric keypad whose ten digits and filler keys are placed in a random order
 * inside an Android activity. getResource attaches the root layout and the toolbar buttons, then
 * calls applyKeyLayout(makePermutation()) to give each key slot an image, a tag and a press
 * handler. Each press, handled in the companion listener classes, adds one encrypted byte to pData
 * and one click string to eData and advances _INDEX_eDATA. notifyListeners then packs encrypted
 * forms of that buffer into an NFilterTO for every registered listener. remove, resetData and
 * applyKeyLayout shrink or clear the same buffer, and the resource names and log tags all come
 * from decodeString over keyTable.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFAESEncryptor;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

import java.util.Arrays;

/**
 * 일련번호 키패드 관련 함수들
 */
public class NFilterSerialNumUtil extends NFilterNumUtil {

    /**
     * decodeString reads consecutive runs of this table, and some entries are also passed as plain
     * numeric arguments (keyTable[490], keyTable[484] and others), so changing any value or the
     * length alters every string whose run or argument touches it.
     */
    static final short[] keyTable = {44, -128, -33, 82, 13, -14, 4, -6, 3, 15, -2, 28, 5, 36, -26, 0, 2, -15, 34, -19, -14, 4,
            -6, 3, 15, -2, 8, 7, -7, -15, 7, 15, -12, 6, -20, 26, -20, 14, -13, 9, 8, -11, 13, -15, 9, -19, 4, -1, -5,
            84, -70, -9, -6, 7, 10, 68, -82, 13, -14, 4, -6, 3, 15, -2, 69, -26, 26, -52, -13, -6, 71, -26, 26, -69, 33,
            -29, -19, 19, 14, -18, 2, -18, 3, 13, 69, -26, 26, 8, 7, -15, -7, 8, 14, -20, 14, -13, 9, 8, -11, 13, -23,
            13, 4, -18, 19, -6, 71, -30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 30, -1, -1, -1, -1, -1, -1, -1, -1, 9, 8, 7, -7,
            -15, 7, 15, -20, 14, -13, 9, 8, -11, 13, -19, 13, -11, 4, 11, -2, -2, -1903, 5, 1, -2, -8, 4, -11, 3, -6, 7,
            10, 33, -41, 3, 6, -8, 10, -1, -10, 7, 69, -26, 0, 8, 7, -7, -15, 7, 15, -3, -13, -5, 0, 5, 2, 14, -20, 14,
            -13, 9, 8, -11, 13, -5, -11, 1, 9, -14, 17, -22, 22, -1, -10, 7, 8, -35, -3, -8, 15, -13, 36, -39, 8, 24,
            -31, 11, -3, 14, -15, 32, -13, -6, 71, -73, -10, 83, 8, 7, -12, 6, -20, 26, -20, 14, -13, 9, 8, -11, 3293,
            1695, -19460, 15052, -4324, -28, -10700, 21518, -21518, 14491, 3936, -2, -17, 11, -13, 13, -11, -5, 8, 7,
            -7, -15, 7, 15, -12, 6, -20, 26, -20, 14, -13, 9, 8, -11, 13, -17, 15, -18, -1, 15, -48, -37, 19, -10, 3, 6,
            -8, 6, -20, 89, -26, 26, 2940, -2500, 8, -25, 17, -7, 8, -5, 7, -13, 7, 2, 19, -19, -14, 4, -6, 3, 15, -2,
            -14, 8, 7, -7, -15, 7, 15, -12, 6, -20, 26, -20, 14, -13, 9, 8, -11, 13, -17, -2, 13, -6, -8, -3, -4, -5,
            -5, 7, -6, -7, 9, 19, -19, -14, 4, -6, 3, 15, -2, -14, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            30, -67, -5, 7, -13, 7, 2, 19, -19, -14, 4, -6, 3, 15, -2, -14, 75, 8, -70, -3, -5, 13, -11, 76, -73, -5,
            -6, 25, -2, 61, -77, 12, -19, 2, 9, -15, 88, -9, -9, -6, 7, 10, 68, -82, 13, -14, 4, -6, 3, 15, -2, 69, -26,
            26, -1, -5, 84, -70, -9, -6, 7, 10, 68, -78, 8, -3, -3, -8, 15, -13, 19, -15, -7, 8, 14, -12, 6, -20, 26,
            -23, 13, 4, -18, 73, -74, 11, 1, 8, -35, -3, -8, 15, -13, 36, -39, 8, 77, -82, 13, -14, -2, 9, -8, 34, -19,
            -15, -1, 3, 4, -9, 3, -4, 2, -1, -12, 21, -12, 6, -20, 55, -51, 1, 0, 5, 1, 78, -29, -1, 30, 3805, 40, -35,
            -3, -8, 15, -13, 8, 7, -7, -15, 7, 15, -20, 14, -13, 9, 8, -11, 13, -21, 5, -1, 8, 7, -7, -15, 7, 15, -20,
            14, -13, 9, 8, -11, 13, -5, -1, -7, 7, -15, 15, -7, 8, 77, -67, -5, 7, -13, 7, 2, 19, -19, -14, 4, -6, 3,
            15, -2, -14, 83, -69, -5, 10, -1, -19, 88, -30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 30, -3, 0, 16, -27, 0, 3, -8,
            11, -7, 8, 7, -20, 14, -13, 9, 8, -11, 13, -15, -7, 8, 13, -14, 4, -6, 3, 15, -2, 69, -26, 26, -3, -5, 10,
            27, -37, 10, -1, -19, 8, 7, -7, -15, 7, 15, -12, 6, -20, 26, -20, 14, -13, 9, 8, -11, 13, -5, -11, 1, 9};
    /**
     * Sizes keyValues; plus one it also gives the value 10 that makePermutation puts on filler
     * slots.
     */
    private final int digitCount = 10;

    /**
     * Number of key slots that are laid out; it sizes keyButton and the array returned by
     * makePermutation.
     */
    private final int buttonCount = 12;

    private LinearLayout rootLinearLayout;

    /**
     * Base64 of a string from decodeString; notifyListeners puts it between the public key and the
     * encrypted click data unless padding is turned off.
     */
    private String paddingPrefix = NFilterUtils.base64Encode(decodeString(286, 46, 50).getBytes());
    /**
     * Masked or shifted to form decodeString arguments (keyOffset & 0x1e6, keyOffset << 1 and
     * others), so changing it changes those strings.
     */
    static int keyOffset = 125;
    /**
     * Copied from nFilterViewTO.isPlainData() at construction; when true, notifyListeners also
     * hands strClientEnc to setPlainData.
     */
    private boolean plainData2 = false;

    private ImageButton deleteButton3 = null;
    private ImageButton shuffleButton3 = null;
    private ImageButton confirmButton = null;

    /**
     * Set by remove when masking is non-zero, cleared by every key press, and forwarded to
     * listeners through setDeleting.
     */
    boolean deleting2 = false;
    /**
     * Slot index of the key button held pressed between ACTION_DOWN and ACTION_UP in the touch
     * listener.
     */
    int pressedIndex2 = -1;
    /**
     * applyKeyLayout writes, in order, the slot index of each key that has an image; indexOfKey
     * searches it.
     */
    int keyValues[] = new int[digitCount];

    /**
     * Set only in getResource and copied into the toolbar sizing there.
     */
    private int keyButtonWidth;
    /**
     * Used as both width and height of every key in applyKeyLayout, so the keys are square.
     */
    private int keyButtonHeight;

    public NFilterSerialNumUtil(Context context, String dummyDataString, NFilterViewTO nFilterViewTO) {
	super(context, dummyDataString, nFilterViewTO);
	// Must be allocated before applyKeyLayout fills one entry per slot.
	keyButton = new ImageButton[buttonCount];
	plainData2 = nFilterViewTO.isPlainData();
    }

    public NFilterSerialNumUtil(Context context, NFilterViewTO nFilterViewTO) {
	super(context, nFilterViewTO);
	keyButton = new ImageButton[buttonCount];
	plainData2 = nFilterViewTO.isPlainData();
    }

    /**
     * key value 에 해당 하는 버튼의 index 반환
     */
    int indexOfKey(Integer value) {
	// Linear search of keyValues that returns the first position holding value, or -1. Since value
	// is unboxed for the comparison, a null argument throws NullPointerException. Example:
	// keyValues {0, 1, 3, ...} with value 3 gives 2.
	NFilterLOG.i(decodeString(600, -keyTable[50], 47), decodeString(keyOffset & 0x1e6,
		keyTable[49], keyTable[495]) + value);
	int ret = -1;
	for (int i = 0; i < keyValues.length; i++)
	    if (value == keyValues[i]) {
		ret = i;
		break;
	    }
	NFilterLOG.i(decodeString(600, -keyTable[50], 47), decodeString(552, keyTable[448], 38)
		+ ret);
	return ret;
    }

    /**
     * Builds a string of 56 - offset3 chars. The first char code is offset2 + 32, and each
     * following char subtracts keyTable[offset1 + 4 + n] from the one before it. Example: offset3
     * = 50 gives 6 chars and reads keyTable[offset1 + 4] through keyTable[offset1 + 8]. The caller
     * must keep that range inside keyTable. The result is interned, so equal results share one
     * instance.
     */
    private static String decodeString(int offset1, int offset2, int offset3) {
	int N = 56 - offset3, index = offset1 + 4;
	char[] c = new char[N];
	short[] key = keyTable;
	int base = offset2 + 32, i = 0, last = N - 1;
	while (true) {
	    c[i] = (char) base;
	    if (i == last)
		break;
	    base = base - key[index++];
	    i++;
	}
	return new String(c).intern();
    }

    private String shuffleChars(String src, int size) {
	char[] ret = new char[size];
	// Takes a permutation of 0.._maxlength-1 and keeps its first size entries. size must not
	// exceed _maxlength, and every chosen index must lie inside src.
	int[] permMatrix2 = NFilterUtils.getInstance().permutation(_maxlength);
	for (int i = 0; i < size; i++) {
	    ret[i] = src.charAt(permMatrix2[i]);
	}

	return new String(ret);
    }

    /**
     * Each listener gets its own new NFilterTO. action goes into setFocus: 0 follows data changes,
     * and the other constants come from toolbar buttons or a background tap.
     */
    void notifyListeners(long action) {
	int size = listeners.size();
	for (int i = 0; i < size; i++) {
	    NFilterOnClickListener l = listeners.elementAt(i);
	    NFilterTO _nfilterTO = new NFilterTO();
	    _nfilterTO.setFieldName(nFilterViewTO.getFieldName());
	    _nfilterTO.setKeyPadType(-2515736638855147762L);
	    _nfilterTO.setFocus(action);

	    // Data fields are filled only for action 0 with at least one digit entered. A non-zero
	    // action with data leaves them unset, and an empty buffer clears them.
	    if (_INDEX_eDATA > 0) {
		if (action == 0) {
		    // Copies only the live part of pData, the first _INDEX_eDATA bytes.
		    byte[] inBytes = new byte[_INDEX_eDATA];
		    for (int j = 0; j < _INDEX_eDATA; j++)
			inBytes[j] = pData[j];
		    // Decrypts the stored bytes with a key from decodeString and re-encrypts them as
		    // Base64 with the same key; the result, strClientEnc, is reused for the plain-data
		    // fields below.
		    String strClientEnc = NFilterUtils.getInstance().encryptBase64(
			    decodeString(115, keyTable[196], 46),
			    NFilterUtils.getInstance().decrypt(decodeString(115, keyTable[196], 46), inBytes));

		    try {
			String encKey = null;
			byte[] nSaferBytes;

			// Turns strClientEnc back into bytes, then produces two encodings: one from
			// nSaferEncrypt, and one AES encoding whose key is derived from the server public key.
			nSaferBytes = NFilterUtils.getInstance().decrypt(strClientEnc);
			_nfilterTO.setClientEncData(NFilterUtils.getInstance().nSaferEncrypt(nSaferBytes));

			encKey = nFilterIP.getServerPublicKey();
			_nfilterTO.setAESEncData(NFAESEncryptor.getInstance().encrypt(AESKeyGenerator(encKey),
				nSaferBytes));
			// Overwrites the recovered bytes once both encodings exist, so the array no longer
			// holds them.
			for (int k = 0; k < nSaferBytes.length; k++) {
			    nSaferBytes[k] = 0;
			}

		    } catch (Exception e) {
			// A failure here skips only the client and AES fields; the remaining fields are still
			// set and the listener is still called.
			e.printStackTrace();
		    }
		    if (plainData2) {
			_nfilterTO.setPlainData(strClientEnc);
		    }
		    _nfilterTO.setPlainLength(_INDEX_eDATA);
		    if (isPlainNormalData) {
			_nfilterTO.setPlainNormalData(strClientEnc);
		    }
		    _nfilterTO.setDeleting(deleting2);
		    // Click data is the concatenation of every stored click string, rebuilt by the press
		    // handlers.
		    String strEncData = nFilterIP.encrypt(nFilterViewTO.getClickData());
		    // Padding
		    if (nFilterViewTO.isNoPadding())
			_nfilterTO.setEncData(nFilterIP.GetPublicKey() + strEncData);
		    else {
			// Layout of the result: public key, then padding prefix, then encrypted click data.
			// The no-padding branch above omits the middle part.
			_nfilterTO.setEncData(nFilterIP.GetPublicKey() + paddingPrefix + strEncData);
			NFilterLOG.i(decodeString(448, 46, keyTable[74]),
				decodeString(272, keyTable[15], keyTable[15] | 0x2b)
					+ nFilterIP.GetPublicKey());
			NFilterLOG.i(
				decodeString(448, 46, keyTable[74]),
				decodeString(63, keyTable[15], keyTable[15] | 0x31)
					+ new String(NFilterUtils.base64Decode(paddingPrefix)));
			NFilterLOG.i(decodeString(448, 46, keyTable[74]),
				decodeString(keyTable[64], keyTable[15], -keyTable[160]) + strEncData);
		    }
		    // Dummy data is taken from the SHA-256 string of the entered bytes and cut to
		    // _INDEX_eDATA chars, so its length follows the number of digits entered.
		    _nfilterTO
			    .setDummyData(shuffleChars(NFilterUtils.getInstance().getSHA256(new String(inBytes)),
				    _INDEX_eDATA));
		}
	    } else {
		// An empty buffer sends explicit empty values, so listeners see length 0 instead of stale
		// fields.
		_nfilterTO.setPlainData(null);
		_nfilterTO.setEncData("");
		_nfilterTO.setDummyData("");
		_nfilterTO.setPlainLength(0);
	    }
	    l.onNFilterClick(_nfilterTO);
	}
    }

    private void setButtonSize(ImageButton b, int width, int height) {
	// Skips sizing entirely when a custom top toolbar is used; this covers every button passed
	// here, the delete, shuffle and confirm buttons included.
	if (nFilterViewTO.isCustomTopToolbar())
	    return;
	ViewGroup.LayoutParams params = b.getLayoutParams();
	params.width = width;
	params.height = height;
	b.setLayoutParams(params);
    }

    /**
     * Sizes and wires the top toolbar. The base button size is halved in width and reduced by a
     * fifth in height. Example: width 200 and height 100 become 100 and 80, and the default
     * toolbar height becomes 90.
     */
    private void layoutButtons(DisplaySizeManager displaySizeManager) {
	int btnWidth = displaySizeManager.getBtnWidth();
	int btnHeight = nFilterViewTO.getNumKeyPadButtonHeight() == 0 ? displaySizeManager.getBtnHeight() : nFilterViewTO
		.getNumKeyPadButtonHeight();
	// Keys keep the full height, taken before the reduction below.
	keyButtonHeight = btnHeight;

	btnWidth = btnWidth / 2;
	btnHeight = btnHeight - (btnHeight / 5);

	RelativeLayout layout = null;
	layout = (RelativeLayout) activity.findViewById(resources.getIdentifier(
		decodeString(497, keyTable[490], -keyTable[209]),
		decodeString(145, keyTable[448], keyTable[484] - 1), defPackage));

	// With the toolbar hidden, the method returns before any toolbar button gets a listener.
	if (!viewTopLayoutable) {
	    layout.setVisibility(View.GONE);
	    return;
	}

	if (!nFilterViewTO.isCustomTopToolbar()) {
	    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
	    params.height = nFilterViewTO.getTopToolbarHeight() == 0 ? btnHeight + 10 : nFilterViewTO
		    .getTopToolbarHeight();
	    layout.setLayoutParams(params);
	}

	final int preButtonId = resources.getIdentifier(
		decodeString(305, keyTable[490], -keyTable[203]),
		decodeString(145, keyTable[448], keyTable[484] - 1), defPackage);
	ImageButton left = null;
	left = (ImageButton) activity.findViewById(preButtonId);

	if (left != null) {
	    left.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		    notifyListeners(7265331176354107495L);
		}
	    });

	    // A custom layout string is split by a separator from decodeString, and its first two
	    // fields are parsed as width and height. Fewer fields or non-numbers throw.
	    if (nFilterViewTO.getPreButtonLayout() == null)
		setButtonSize(left, btnWidth, btnHeight);
	    else {
		String s = nFilterViewTO.getPreButtonLayout();
		String[] td = s.split(decodeString(211, keyTable[396], keyTable[484]));
		int _btnWidth = Integer.parseInt(td[0]);
		int _btnHeight = Integer.parseInt(td[1]);
		setButtonSize(left, _btnWidth, _btnHeight);
	    }
	}

	final int nextButtonId = resources.getIdentifier(
		decodeString(keyTable[198], keyTable[490], keyTable[18]),
		decodeString(145, keyTable[448], keyTable[484] - 1), defPackage);
	ImageButton right = null;
	right = (ImageButton) activity.findViewById(nextButtonId);

	if (right != null) {
	    right.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		    notifyListeners(660169175562888022L);
		}
	    });

	    if (nFilterViewTO.getNextButtonLayout() == null)
		setButtonSize(right, btnWidth, btnHeight);
	    else {
		String s = nFilterViewTO.getNextButtonLayout();
		String[] td = s.split(decodeString(211, keyTable[396], keyTable[484]));
		int _btnWidth = Integer.parseInt(td[0]);
		int _btnHeight = Integer.parseInt(td[1]);
		setButtonSize(right, _btnWidth, _btnHeight);
	    }
	}

	// 클립보드의 숫자를 붙여넣는 버튼
	final int doneButtonId = resources.getIdentifier(
		decodeString(keyOffset << 1, keyTable[490], keyTable[74]),
		decodeString(145, keyTable[448], keyTable[484] - 1), defPackage);
	// The button is optional, so each step is guarded by the null check.
	ImageButton done = null;
	done = (ImageButton) activity.findViewById(doneButtonId);
	if (done != null) {
	    done.setOnClickListener(new View.OnClickListener() {
		// Local table read by decodePasteString, in the same way decodeString reads keyTable.
		private final short[] pasteDecodeTable = { 51, 77, 48, 110, -1, -1, -1, -1, -1, -1, -1, -1, 9, 3293,
			1695, -19460, 15052, -4324, -28, -10700, 21518, -21518, 14491, 3936, 40, -35, -3, -8, 15, -13 };

		// Builds 12 - offset3 chars. The first char code is offset1 + 49, and each following char
		// subtracts pasteDecodeTable[offset2 + 4 + n].
		private String decodePasteString(int offset1, int offset2, int offset3) {
		    int base = offset1 + 49, index = offset2 + 4, N = 12 - offset3;
		    char[] c = new char[N];
		    int i = 0, last = N - 1;
		    while (true) {
			c[i] = (char) base;
			if (i == last)
			    break;
			base = base - pasteDecodeTable[index++];
			i++;
		    }
		    return new String(c);
		}

		@Override
		public void onClick(View v) {
		    // The buffer is cleared first, so a paste replaces the current input rather than
		    // adding to it.
		    resetData();
		    String clipText = readFromClipboard(context);
		    if (clipText != null && !clipText.equals("")) {
			byte[] onlyDigit = getOnlyDigit(clipText);
			// Each byte is handled like one key press, and the loop stops as soon as the buffer
			// reaches _maxlength.
			for (int n = 0; n < onlyDigit.length; n++) {
			    deleting2 = false;
			    if (_maxlength == _INDEX_eDATA)
				return;
			    // Two random bytes give a seed and a position. GenRandFromSeed(seed) fills an int
			    // array, and the digit's index in a fresh permutation overwrites the entry at that
			    // position, which must be inside the array.
			    byte[] getPaddingStr = nFilterIP.GenPadString(1, 10);
			    int _temp = getPaddingStr[0] & 0xFF;
			    int _index = getPaddingStr[1] & 0xFF;
			    int[] temp = nFilterIP.GenRandFromSeed(_temp);
			    // The byte is parsed as a number, so a non-digit byte throws
			    // NumberFormatException.
			    String digit = String.valueOf((char) onlyDigit[n]);
			    int[] permutation = reGenPermutation();
			    temp[_index] = indexOfValue(Integer.parseInt(digit), permutation);

			    String clickData = "";
			    for (int j = 0; j < temp.length; j++)
				clickData += temp[j];

			    // pasteDecodeTable[4] is -1, so offset is 0 and decodePasteString(0, 0, 2) builds
			    // a 10-char key.
			    int offset = pasteDecodeTable[4] + 1;
			    // Only the first byte of the encrypted output is kept for this digit.
			    pData[_INDEX_eDATA] = NFilterUtils.getInstance().encrypt(
				    decodePasteString(offset, offset, offset + 2).intern(), digit.getBytes())[0];
			    eData[_INDEX_eDATA] = clickData;
			    _INDEX_eDATA++;

			    // The full concatenation is rebuilt after every digit.
			    String out = "";
			    for (int k = 0; k < _INDEX_eDATA; ++k) {
				if (!eData[k].equals(null))
				    out += eData[k];
				else
				    NFilterLOG.i(decodePasteString(61, 20, 5).intern(), decodePasteString(51047,
					    pasteDecodeTable[12], pasteDecodeTable[4] + 1).intern());
			    }
			    nFilterViewTO.setClickData(out.getBytes());
			    // Listeners are called once for each pasted digit.
			    notifyListeners(0);
			}
			return;
		    }
		    // An empty clipboard shows the optional message and then notifies with the buffer
		    // already cleared by resetData, so listeners get empty fields.
		    if (nFilterViewTO.getEmptyMessage() != null)
			Toast.makeText(context, nFilterViewTO.getEmptyMessage(), Toast.LENGTH_SHORT).show();
		    notifyListeners(0);
		}
	    });

	    // The done button is 1.5 times wider; a base width of 100 becomes 150.
	    if (nFilterViewTO.getDoneButtonLayout() == null)
		setButtonSize(done, (int) (btnWidth * 1.5), btnHeight);
	    else {
		String s = nFilterViewTO.getDoneButtonLayout();
		String[] td = s.split(decodeString(211, keyTable[396], keyTable[484]));
		int _btnWidth = Integer.parseInt(td[0]);
		int _btnHeight = Integer.parseInt(td[1]);
		double d = (double) _btnWidth;
		setButtonSize(done, (int) (d * 1.5), _btnHeight);
	    }
	}
	final int cancelButtonId = resources.getIdentifier(
		decodeString(608, keyTable[490], keyTable[18]),
		decodeString(145, keyTable[448], keyTable[484] - 1), defPackage);
	ImageButton cancel = null;
	cancel = (ImageButton) activity.findViewById(cancelButtonId);

	if (cancel != null) {

	    cancel.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		    notifyListeners(-5743565934200411539L);
		}
	    });

	    if (nFilterViewTO.getDoneButtonLayout() == null)
		setButtonSize(cancel, btnWidth, btnHeight);
	    else {
		String s = nFilterViewTO.getDoneButtonLayout();
		String[] td = s.split(decodeString(211, keyTable[396], keyTable[484]));
		int _btnWidth = Integer.parseInt(td[0]);
		int _btnHeight = Integer.parseInt(td[1]);
		setButtonSize(cancel, _btnWidth, _btnHeight);
	    }
	}
    }

    /**
     * 일련번호 키패드 레이아웃 변경
     */
    void applyKeyLayout(final int[] permIndex) {
	// A null layout does nothing at all, and the entered data stays as it was.
	if (permIndex != null) {
	    int[] indexes = new int[10];
	    // Makes a 10-byte permutation that key presses use to encode digits. When the result is
	    // null, up to five fresh NFilterIP instances are tried. If every try fails, indexes stays
	    // all zeros.
	    byte[] permBytes = nFilterIP.GenPermutation(10);
	    if (permBytes == null) {
		for (int trial = 0; trial < 5; trial++) {
		    // This replaces the shared nFilterIP field, so every later call uses the new instance.
		    nFilterIP = new NFilterIP(activity);
		    byte[] indexByte = nFilterIP.GenPermutation(10);
		    if (indexByte != null) {
			for (int j = 0; j < indexByte.length; j++) {
			    indexes[j] = (int) indexByte[j] & 0xFF;
			}
			break;
		    }
		}
	    } else {
		for (int j = 0; j < permBytes.length; j++) {
		    indexes[j] = (int) permBytes[j] & 0xFF;
		}
	    }

	    int cnt = 0;
	    NFilterLOG.i(decodeString(291, -keyTable[366], -keyTable[160]), decodeString(
		    344, keyTable[118], keyTable[15]));
	    // The drawable name is this prefix plus the value in the slot; the view id is another
	    // prefix plus the slot number plus one.
	    final String keyButtonPrefix = decodeString(578, keyTable[490], keyTable[0] - 1);

	    for (int i = 0; i < buttonCount; i++) {
		int btnId = resources.getIdentifier(keyButtonPrefix + permIndex[i],
			decodeString(191, keyTable[55], -keyTable[276]),
			defPackage);

		NFilterLOG
			.i(decodeString(291, -keyTable[366], -keyTable[160]),
				decodeString(590, keyTable[3], keyOffset & 0xaf)
					+ keyButtonPrefix + permIndex[i]);
		// A slot becomes a live key only when a drawable exists for its value.
		if (btnId > 0) {
		    // cnt counts live keys. keyValues holds 10 entries, so more than ten live keys would
		    // overrun it.
		    keyValues[cnt] = i;
		    // All key listeners share the same two arrays, and the next applyKeyLayout call
		    // replaces them.
		    final int[] keyValueOrigin = permIndex;
		    final int[] reGenPermutation = indexes;

		    keyButton[i] = (ImageButton) activity.findViewById(resources.getIdentifier(
			    decodeString(220, keyTable[490], keyTable[0] - 1)
				    + (i + 1),
			    decodeString(145, keyTable[448], keyTable[484] - 1),
			    defPackage));

		    keyButton[i].setVisibility(ImageButton.VISIBLE);
		    keyButton[i].setEnabled(true);

		    NFilterLOG.i(decodeString(291, -keyTable[366], -keyTable[160]),
			    decodeString(399, -keyTable[50], -keyTable[209]));

		    // 버튼 부분의 일련번호 -> Tag에 달기
		    keyButton[i].setTag(i);
		    // The slot's value becomes the accessibility description.
		    keyButton[i].setContentDescription(String.valueOf(permIndex[i]));

		    NFilterLOG.i(decodeString(330, -keyTable[366], -keyTable[160]),
			    decodeString(211, keyTable[223], 46)
				    + i);

		    if (keyButton[i] == null) {
			NFilterLOG.i(decodeString(291, -keyTable[366], -keyTable[160]),
				decodeString(415, keyTable[490], keyTable[198]));
		    }

		    // With fake press enabled, input is taken from the touch listener, whose highlighted
		    // key comes from getFakeIndex; otherwise a plain click listener is used.
		    if (nFilterViewTO.isFakeBtnPress() == true) {
			keyButton[i].setOnTouchListener(new NFilterSerialNumUtilKeyTouchListener(this, keyValueOrigin,
				reGenPermutation));
		    } else {
			keyButton[i].setOnClickListener(new NFilterSerialNumUtilKeyClickListener(this, keyValueOrigin,
				reGenPermutation));
		    }
		    cnt++;
		} else {
		    // 이미지가 없는 버튼은 숨기고 비활성화한다.
		    int b = resources.getIdentifier(
			    decodeString(220, keyTable[490], keyTable[0] - 1) + (i + 1),
			    decodeString(145, keyTable[448], keyTable[484] - 1), defPackage);

		    // A hidden slot still needs its view, because the sizing below runs for every slot.
		    keyButton[i] = (ImageButton) activity.findViewById(b);
		    keyButton[i].setVisibility(ImageButton.INVISIBLE);
		    keyButton[i].setEnabled(false);

		    keyButton[i].setImageDrawable(resources.getDrawable(resources.getIdentifier(
			    keyButtonPrefix + decodeString(325, 63, 50), decodeString(
				    191, keyTable[55], -keyTable[276]), defPackage)));

		    NFilterLOG.i(decodeString(291, -keyTable[366], -keyTable[160]),
			    decodeString(keyTable[0] - 1, keyTable[490], -keyTable[203]));
		}

		// Width is also set from keyButtonHeight, which makes the keys square.
		layoutParams = (LinearLayout.LayoutParams) keyButton[i].getLayoutParams();
		layoutParams.height = keyButtonHeight;
		layoutParams.width = keyButtonHeight;

		keyButton[i].setLayoutParams(layoutParams);
		// 일련번호 키패드 버튼 이미지 설정
		if (btnId > 0) {
		    try {
			keyButton[i].setImageDrawable(resources.getDrawable(btnId));
		    } catch (Exception e) {
			Log.i(decodeString(491, keyTable[490], keyOffset & 0xb3),
				decodeString(532, keyTable[490], -keyTable[203]) + e);
			NFilterLOG.i(decodeString(291, -keyTable[366], -keyTable[160]),
				decodeString(keyTable[0] - 1, keyTable[490], -keyTable[203])
					+ i);
		    }
		}
	    }
	    // Digits already stored were encoded against the old permutation arrays, so the buffer is
	    // emptied and listeners are told with action 0.
	    for (int k = 0; k < _INDEX_eDATA; ++k) {
		eData[k] = null;
		pData[k] = -1;
	    }
	    _INDEX_eDATA = 0;

	    notifyListeners(0);
	}
    }

    /**
     * 일련번호 키패드에 표시될 1 부터 9 까지의 숫자와 그 사이에 들어가는 키(10)의 순서를 만든다.
     */
    final int[] makePermutation() {
	// Slots whose index appears in the sorted gap values get 10, and the other slots get 1..9 and
	// then 0 in order. Example: gaps {3, 7} give 1,2,3,10,4,5,6,10,7,8,9,0. All ten digits are
	// placed only when exactly two slot indexes match; more matches drop digits from the end, and
	// fewer matches overrun data.
	int[] xpos = new int[buttonCount];
	int[] ret = null;
	int cnt = 0, i, k, h;
	byte[] gapBytes = nFilterIP.GenKeyGapString(1, 11);
	int[] gaps = new int[gapBytes.length];

	for (h = 0; h < gapBytes.length; h++) {
	    gaps[h] = gapBytes[h] & 0xFF;
	}
	// Sorting lets a single forward cursor cnt meet the gaps in slot order.
	Arrays.sort(gaps);

	int[] data = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 0 };
	for (i = 0, k = 0; i < buttonCount; i++) {
	    if (i == gaps[cnt]) {
		xpos[i] = (digitCount + 1) - 1;
		cnt++;
		// The cursor wraps so gaps[cnt] stays in range. Because the values are sorted and already
		// passed, no later slot matches them again.
		if (cnt == gaps.length) {
		    cnt = 0;
		}
	    } else {
		xpos[i] = data[k++];
	    }
	}
	ret = xpos;

	return ret;
    }

    /**
     * value 에 해당 하는 배열의 index 반환
     */
    static int indexOfValue(Integer value, int[] array) {
	// Linear search returning the first index of value, or -1. The key listeners store this
	// position within the random permutation instead of the digit itself.
	NFilterLOG.i(decodeString(600, -keyTable[50], 47), decodeString(
		keyOffset & 0x1e6, keyTable[49], keyTable[495]));
	int ret = -1;
	for (int i = 0; i < array.length; i++)
	    if (value == array[i]) {
		ret = i;
		break;
	    }
	NFilterLOG.i(decodeString(600, -keyTable[50], 47),
		decodeString(552, keyTable[448], 38) + ret);
	return ret;
    }

    /**
     * Only the toolbar is laid out again; the keys keep their current size and order.
     */
    @Override
    public void configurationChanged(DisplaySizeManager displaySizeManager) {
	layoutButtons(displaySizeManager);
    }

    @Override
    public boolean getResource(DisplaySizeManager displaySizeManager) {
	// Returns false before touching any view when initialisation fails.
	if (!init_nsafer())
	    return false;
	// Attach views

	int layoutId = resources.getIdentifier(decodeString(keyTable[223], keyTable[490], 38),
		decodeString(145, keyTable[448], keyTable[484] - 1), defPackage);
	NFilterLOG.i(decodeString(569, keyOffset & 0x1c3, 46), decodeString(keyTable[15], keyTable[3], keyTable[0] - 1) + layoutId);
	rootLinearLayout = (LinearLayout) activity.findViewById(layoutId);
	// In every run mode except the one named by this decodeString result, the root is pulled up by
	// the decor view height when the option is set.
	if (!nFilterViewTO.getRunMode().equals(decodeString(243, 65, -keyTable[276]))) {
	    if (nFilterViewTO.isUsingRootLinearLayout()) {
		ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rootLinearLayout.getLayoutParams();
		layoutParams.topMargin = -activity.getWindow().getDecorView().getHeight();
		rootLinearLayout.setLayoutParams(layoutParams);
	    }
	}

	NFilterLOG.i(decodeString(198, 46, 42), decodeString(146, 66, keyTable[18]) + backgroundClickable);

	if (!nFilterViewTO.getRunMode().equals(decodeString(243, 65, -keyTable[276]))) {

	    if (backgroundClickable) {
		rootLinearLayout.setClickable(!backgroundClickable);// 최상단 layer 의 clickable 을 false 로 지정
		rootLinearLayout.setBackgroundColor(Color.TRANSPARENT);// 이 layer 에 transparent 를 설정
	    }
	}

	// A background tap hides the keypad and notifies listeners, but only when the background is
	// not clickable and closing on a background tap is enabled.
	if (!backgroundClickable && BackgroundClickClose) {

	    rootLinearLayout.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		    rootLinearLayout.setVisibility(View.GONE);
		    notifyListeners(203009789166367937L);
		}
	    });
	}

	// Same height rule as layoutButtons, which runs next and sets the same value again.
	keyButtonHeight = nFilterViewTO.getNumKeyPadButtonHeight() == 0 ? displaySizeManager.getBtnHeight()
		: nFilterViewTO.getNumKeyPadButtonHeight();
	keyButtonWidth = displaySizeManager.getBtnWidth();

	NFilterLOG.i(decodeString(keyTable[396], keyTable[70], keyOffset & 0xaf),
		decodeString(470, 63, -keyTable[203]) + keyButtonHeight);

	layoutButtons(displaySizeManager);
	final int tempX = keyButtonWidth;
	final int tempY = keyButtonHeight;

	// 삭제 버튼 (toolbar)
	deleteButton3 = (ImageButton) activity.findViewById(resources.getIdentifier(
		decodeString(513, keyTable[490], keyTable[13]),
		decodeString(145, keyTable[448], keyTable[484] - 1), defPackage));
	// Throws if the layout lacks this button, because the result is used without a null check,
	// unlike the optional toolbar buttons.
	deleteButton3.setContentDescription(decodeString(144, 49293, keyTable[484] - 1));
	// Toolbar buttons lose a tenth of their height; 100 becomes 90.
	setButtonSize(deleteButton3, tempX, tempY - (tempY / 10));
	// A click removes one digit, a long press posts message 0 to mHandler, and a release cancels
	// that pending message.
	deleteButton3.setOnClickListener(new NFilterSerialNumUtilDeleteClickListener(this));
	deleteButton3.setOnLongClickListener(new NFilterSerialNumUtilDeleteLongClickListener(this));
	deleteButton3.setOnTouchListener(new NFilterSerialNumUtilDeleteTouchListener(this));

	// 일련번호 재배열 toolbar
	shuffleButton3 = (ImageButton) activity.findViewById(resources.getIdentifier(
		decodeString(keyOffset - 1, keyTable[490], -keyTable[203]),
		decodeString(145, keyTable[448], keyTable[484] - 1), defPackage));
	shuffleButton3.setContentDescription(decodeString(284, 51084, keyOffset & 0xb7));
	setButtonSize(shuffleButton3, tempX, tempY - (tempY / 10));
	shuffleButton3.setOnClickListener(new NFilterSerialNumUtilShuffleClickListener(this));

	confirmButton = (ImageButton) activity.findViewById(resources.getIdentifier(
		decodeString(167, keyTable[490], -keyTable[212]),
		decodeString(145, keyTable[448], keyTable[484] - 1), defPackage));
	confirmButton.setContentDescription(decodeString(490, 54837, keyTable[484] - 1));
	setButtonSize(confirmButton, tempX, tempY - (tempY / 10));
	confirmButton.setOnClickListener(new NFilterSerialNumUtilConfirmClickListener(this));

	// In the same special run mode the confirm button is hidden.
	if (nFilterViewTO.getRunMode().equals(decodeString(243, 65, -keyTable[276])))
	    confirmButton.setVisibility(View.GONE);

	// 일련번호 키패드 만들기
	applyKeyLayout(makePermutation());

	return true;
    }

    @Override
    protected void remove() {
	// -1 means the buffer is empty, and nothing happens.
	int lastIndex = _INDEX_eDATA-1;
	
	if(lastIndex == -1) return;
	
	eData[lastIndex] = null;
	pData[lastIndex] = -1;
	if (_INDEX_eDATA > 0) {
	    --_INDEX_eDATA;
	    String out = "";
	    // deleting2 is only ever set here, and only when masking is on.
	    if (nFilterViewTO.getMasking() != 0) {
		deleting2 = true;
	    }

	    for (int i = 0; i < _INDEX_eDATA; ++i) {
		if (!eData[i].equals(null))
		    out += eData[i];
		else
		    NFilterLOG.i(decodeString(491, keyTable[490], keyOffset & 0xb3), decodeString(
			    232, 51064, keyTable[0]));
	    }
	    // nFilterIP is told about the deletion too, so its state follows the buffer.
	    nFilterIP.remove();
	    nFilterViewTO.setClickData(out.getBytes());
	    notifyListeners(0);
	}
    }

    @Override
    protected void reset() {
	// Requires getResource to have run, because the toolbar buttons and every keyButton entry are
	// used without null checks.
	shuffleButton3.setImageDrawable(null);
	shuffleButton3.setBackgroundDrawable(null);
	deleteButton3.setImageDrawable(null);
	deleteButton3.setBackgroundDrawable(null);

	for (int i = 0, l = keyButton.length; i < l; i++) {
	    keyButton[i].setImageDrawable(null);
	    keyButton[i].setBackgroundDrawable(null);
	}
    }

    @Override
    public void resetData() {
	// Fresh arrays of _maxlength entries drop every stored digit. Listeners are not notified here.
	eData = new String[_maxlength];
	pData = new byte[_maxlength];
	_INDEX_eDATA = 0;
    }
}
