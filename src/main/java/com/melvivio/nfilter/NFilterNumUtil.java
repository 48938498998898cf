/*
 * Drives a ten-key numeric on-screen keypad inside an activity layout. getResource finds the
 * keypad container, toolbar and key buttons by resource name, sizes them, wires their listeners
 * and then shuffles the digit images through applyKeyLayout(makePermutation()). While fewer than
 * _maxlength digits are held, each key press or pasted digit appends one entry at _INDEX_eDATA to
 * two parallel buffers: eData gets a string of random digits with one slot replaced by the key's
 * position, and pData gets one encrypted byte per digit. After every change the concatenated eData
 * is stored as click data on the view object, and notifyListeners builds an NFilterTO for each
 * registered listener. remove, resetData and every re-layout shrink or clear these buffers, so
 * _INDEX_eDATA has to stay between 0 and _maxlength.
 */
package com.melvivio.nfilter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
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

public class NFilterNumUtil extends NFilterCommonUtil {

	/**
	 * Signed deltas read by decodeString: a string starts from a base character, and each later
	 * character is the previous one plus the next entry here. A start position and a length
	 * therefore define each string, and editing any entry changes every string whose range covers
	 * it.
	 */
	static final short[] cipherTable = { 25, -82, 27, -5, -13, 14, -4, 6, -3, -15, 2, -28, -5, -36, 26, 0, 1, 5, -84, 70, 9, 6,
			-7, -10, -68, 82, -13, 14, -4, 6, -3, -15, 2, -69, 26, -26, 52, 13, 6, -71, 26, -26, 69, -33, 29, 19, -19,
			-14, 18, -2, 18, -3, -13, -69, 26, -26, -19, 6, -71, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -30, 1, 1, 1, 1, 1,
			1, 1, 1, -9, 1903, -5, -1, 2, 8, -4, 11, -3, 6, -7, -10, -33, 41, -3, -6, 8, -10, 1, 10, -7, -69, 26, 0, 14,
			-17, 22, -22, 1, 10, -7, -8, 35, 3, 8, -15, 13, -36, 39, -8, -24, 31, -11, 3, -8, -7, 7, 15, -7, -15, 12,
			-6, 20, -26, 15, 2, -17, 17, -15, 18, 1, -15, -8, -7, 7, 15, -7, -15, 12, -6, 20, -26, 15, 2, -17, 17, 2,
			-13, -8, -7, 15, 2, -17, 7, 15, -7, -15, 12, -6, 20, -26, 19, -13, 11, -4, -11, 2, 2, -8, -7, 15, 7, -8,
			-14, 23, -13, -4, 18, -3293, -1695, 19460, -15052, 4324, 28, 10700, -21518, 21518, -14491, -3936, 2, 17,
			-11, 13, -13, 11, 5, -8, -7, 7, 15, -7, -15, 15, 2, -17, 21, -5, 1, 48, 37, -19, 10, -3, -6, 8, -6, 20, -89,
			26, -26, -8, -7, 7, 15, -7, -15, 12, -6, 20, -26, 15, 2, -17, 15, -9, 19, -4, -3, 8, -24, 15, 2, -63, -3, 8,
			-24, 15, 2, -62, -3, 8, -24, 15, 2, -61, -3, 8, -24, 15, 2, -60, -2940, 2500, 10, -36, 35, -9, -2, 2, 5,
			-13, 11, -33, 26, 20, -41, 17, 3, -68, 84, -2, 3, -16, -69, 30, 0, 0, -30, -8, 25, -17, 7, -8, 5, -7, 13,
			-7, -2, -19, 19, 14, -4, 6, -3, -15, 2, 14, -8, -7, 15, 2, -17, 7, 15, -7, -15, 12, -6, 20, -26, 5, 1, 7,
			-7, 15, -15, -8, -7, 15, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -30, 67, 5, -7, 13, -7, -2,
			-19, 19, 14, -4, 6, -3, -15, 2, 14, -75, -8, 70, 3, 5, -13, 11, -76, 73, 5, 6, -25, 2, -61, 77, -12, 19, -2,
			-9, 15, -88, 9, 10, -36, 35, -9, -2, 2, 5, -13, 11, -33, 26, 20, -41, 17, 3, -68, 70, -5, 11, 7, -14, -69,
			30, 0, 0, -30, 1, 5, -84, 70, 9, 6, -7, -10, -68, 78, -8, 3, 3, 8, -15, 13, -19, 15, 7, -8, -14, 12, -6, 20,
			-26, 23, -13, -4, 18, -73, 74, -11, -1, -8, -7, 7, 15, -7, -15, 12, -6, 20, -26, 15, 2, -17, 5, 11, -1, -9,
			-8, 35, 3, 8, -15, 13, -36, 39, -8, -77, 82, -13, 14, 2, -9, 8, -34, 19, 15, 1, -3, -4, -40, 35, 3, 8, -15,
			13, -8, -7, 12, -6, 20, -26, 15, 2, 7, -8, -77, 67, 5, -7, 13, -7, -2, -19, 19, 14, -4, 6, -3, -15, 2, 14,
			-83, 69, 5, -10, 1, 19, -88, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -30, 3, 0, -16, 27, 0, -3, 8, -11, 7, 3, 5,
			-10, -27, 37, -10, 1, 19 };

	/**
	 * Masked or offset to form start positions for decodeString; for example seedValue & 0x3ea
	 * evaluates to 136. Changing it moves every string built from it.
	 */
	private static int seedValue = 156;

	protected int layoutHeight;

	/**
	 * Root container of the keypad, found in getResource; when background-click closing is on, its
	 * click listener hides it.
	 */
	private LinearLayout keypadLayout;

	/**
	 * Number of digit keys; sizes keyButton and is the count passed to GenPadString and
	 * reGenPermutation.
	 */
	private final int keyCount = 10;

	/**
	 * Masked per-digit strings; slots 0 to _INDEX_eDATA - 1 are filled, and their concatenation
	 * becomes the click data.
	 */
	protected String[] eData = null;
	/**
	 * Parallel to eData: the first byte of the encrypted digit for each entered position; -1 marks
	 * a slot cleared by remove or by a re-layout.
	 */
	protected byte[] pData = null;
	/**
	 * Count of entered digits and also the next free slot in eData and pData; input is refused
	 * once it equals _maxlength.
	 */
	protected int _INDEX_eDATA = 0;
	/**
	 * Default only; both constructors replace it with viewTO.getMaxLength() before the buffers are
	 * allocated.
	 */
	protected int _maxlength = 18;

	/**
	 * Height given to every digit, delete and shuffle button; getResource recomputes it before
	 * applyKeyLayout uses it.
	 */
	private int keyHeight = 50;

	protected LinearLayout.LayoutParams layoutParams = null;

	/**
	 * Ten strings rebuilt from cipherTable each time an instance is created; decodeString interns
	 * them, so instances share the string objects.
	 */
	protected String[] dummy = new String[] {
			decodeString(-cipherTable[291], -cipherTable[291] | 39,
					seedValue & 0x3ea), decodeString(cipherTable[136],
					cipherTable[136] | 38, seedValue & 0x3ea),
			decodeString(cipherTable[48], cipherTable[48] | 37,
					seedValue & 0x3ea),
			decodeString(cipherTable[45], cipherTable[45] | 36,
					seedValue & 0x3ea),
			decodeString(cipherTable[131], cipherTable[131] | 35,
					seedValue & 0x3ea),
			decodeString(cipherTable[214], cipherTable[214] | 34,
					seedValue & 0x3ea),
			decodeString(cipherTable[105], cipherTable[105] | 33,
					seedValue - 4),
			decodeString(cipherTable[183], cipherTable[183] | 32, 0xac),
			decodeString(-cipherTable[119], 55, 0xac),
			decodeString(cipherTable[0], 55, 0xac) };

	/**
	 * Set by remove when masking is on and cleared by every new digit; notifyListeners copies it
	 * into the NFilterTO.
	 */
	boolean deleting = false;
	/**
	 * Only the three-argument constructor reads this from viewTO; when true, notifyListeners also
	 * passes encString through setPlainNormalData.
	 */
	protected boolean isPlainNormalData = false;

	/**
	 * Base64 of a fixed decoded string, placed between the public key and the encrypted click data
	 * unless the view asks for no padding.
	 */
	private String encodedKeyData = NFilterUtils.base64Encode(
			decodeString(46, 50, 0x124).getBytes());

	/**
	 * When true, notifyListeners also fills setPlainData with encString.
	 */
	private boolean plainData = false;

	/**
	 * Both buttons are found in getResource, and reset dereferences both, so reset needs a prior
	 * successful getResource.
	 */
	private ImageButton shuffleButton = null;
	private ImageButton deleteButton = null;

	/**
	 * 주어진 배열에서 element 와 같은 값의 위치를 찾는다.
	 *
	 * @return 찾은 위치, 없으면 -1.
	 */
	private static int indexOf(Integer element, int[] chunk) {

		// Linear scan that keeps the first match; for element 7 in {3, 7, 7} the loop stops at
		// index 1, and a value not present gives -1.
		int index = -1;

		// Logs the probed value before the search and the found index after it.
		NFilterLOG.i(decodeString(cipherTable[19], cipherTable[217] - 1, 547),
				decodeString(cipherTable[288],
				-cipherTable[492], cipherTable[36] - 1)
				+ element);

		for (int i = 0; i < chunk.length; i++) {
			if (element.intValue() == chunk[i]) {
				index = i;

				break;
			}
		}

		NFilterLOG.i(decodeString(cipherTable[19], cipherTable[217] - 1, 547),
				decodeString(cipherTable[380],
				cipherTable[117] - 1, 521)
				+ index);
		return index;
	}

	/**
	 * cipherTable 의 차분값을 누적하여 문자열을 복원한다.
	 */
	private static String decodeString(int firstval, int lastval, int sftval) {

		char outval[];
		int idx = 0;
		// The first character is firstval + 32; each later character adds the next cipherTable
		// entry, so every character depends on the running sum, not on one entry.
		int shift = firstval + 32;

		// Length is 56 - lastval, so lastval must be below 56 or the first store throws; lastval
		// 55 yields a one-character string and never reads the table.
		outval = new char[56 - lastval];
		// Together with the increment before each read, this makes the first delta
		// cipherTable[sftval + 5]; decodeString(x, 54, s) gives the two characters x + 32 and x +
		// 32 + cipherTable[s + 5].
		sftval += 4;
		for (;; idx++) {
			outval[idx] = (char) shift;
			if (idx == outval.length - 1) {
				break;
			}

			sftval++;
			shift += cipherTable[sftval];
		}

		// Interned, so equal strings rebuilt at different call sites share one instance.
		return new String(outval).intern();
	}

	/**
	 * 주어진 <code>Context</code>, <code>name</code> 문자열을 이용하여 <code>NFilterNumUtil</code>
	 * 객체를 생성한다.
	 *
	 * @param context
	 * @param fieldName
	 * @param viewTO
	 */

	public NFilterNumUtil(Context context, String fieldName,
			NFilterViewTO viewTO) {

		super(context, fieldName, viewTO);

		// The limit is read first because eData and pData are sized from it; a limit of 0 gives
		// empty buffers, and every key press or paste is then ignored by the full-buffer checks.
		_maxlength = viewTO.getMaxLength();
		// keyButton starts empty and applyKeyLayout fills it lazily with the views it looks up.
		keyButton = new ImageButton[keyCount];
		eData = new String[_maxlength];
		pData = new byte[_maxlength];
		isPlainNormalData = viewTO.isPlainNormalData();
		plainData = viewTO.isPlainData();
	}

	public NFilterNumUtil(Context context, NFilterViewTO viewTO) {

		// Same as the constructor above, except that isPlainNormalData keeps its default of false.
		super(context, viewTO);

		_maxlength = viewTO.getMaxLength();
		keyButton = new ImageButton[keyCount];
		eData = new String[_maxlength];
		pData = new byte[_maxlength];
		plainData = viewTO.isPlainData();
	}

	// Picks len characters of str in a random permutation order
	private String shuffleChars(String str, int len) {

		char result[] = new char[len];

		// Each array[i] is used directly as a character index into str, so each of the first len
		// values must be below str.length(); len is at most _maxlength when called from
		// notifyListeners.
		int array[] = NFilterUtils.getInstance().permutation(_maxlength);

		for (int i = 0; i < len; i++) {

			result[i] = str.charAt(array[i]);

		}

		return new String(result);
	}

	/**
	 * <code>NFilterOnClickListener</code>를 호출하고 여기에 데이터를 전달한다.
	 */
	private void notifyListeners(long eventFocus) {

		// Builds a fresh NFilterTO per listener, in registration order. Only focus 0 with at least
		// one digit entered fills the encrypted fields; a nonzero focus with digits sends just
		// name, type and focus, and no digits always sends the cleared values below.
		for (int i = 0, size = listeners.size(); i < size; i++) {

			NFilterOnClickListener listener = listeners.elementAt(i);
			NFilterTO nFilterTO = new NFilterTO();

			nFilterTO.setFieldName(nFilterViewTO.getFieldName());
			// Fixed keypad type code, passed on unchanged.
			nFilterTO.setKeyPadType(-2516352365369848050L);
			// eventFocus is 0 for ordinary input changes; the toolbar buttons and the background
			// click pass their own fixed codes.
			nFilterTO.setFocus(eventFocus);
			if (_INDEX_eDATA > 0) {

				if (eventFocus == 0L) {

					// Copies only the entered prefix of pData, so slots past _INDEX_eDATA are left
					// out.
					byte[] temp = new byte[_INDEX_eDATA];

					for (int d = 0; d < _INDEX_eDATA; d++) {
						temp[d] = pData[d];
					}

					String encString = null;

					// Passes the digit bytes through decrypt and then encryptBase64 with the same
					// decoded key string; the result, encString, is what the plain-data setters
					// receive.
					encString = NFilterUtils
							.getInstance()
							.encryptBase64(
									decodeString(cipherTable[136], 46,
											cipherTable[357] - 1),
									NFilterUtils
											.getInstance()
											.decrypt(
													decodeString(cipherTable[136],
															46,
															cipherTable[357] - 1),
													temp));

					try {
						byte[] real_data;

						// Recovers raw bytes from encString and builds two encrypted copies, one
						// with nSaferEncrypt and one with AES under a key made by AESKeyGenerator
						// from the server public key.
						real_data = NFilterUtils.getInstance().decrypt(encString);

						// client encrypted data
						nFilterTO
								.setClientEncData(NFilterUtils.getInstance()
										.nSaferEncrypt(real_data));

						// AES encrypted data
						nFilterTO.setAESEncData(NFAESEncryptor.getInstance()
								.encrypt(AESKeyGenerator(nFilterIP.getServerPublicKey()),
										real_data));

						// memset 0x00
						for (int idx = 0; idx < real_data.length; idx++) {
							// Overwrites the recovered bytes in place once both encryptions are
							// done, so this array no longer holds the raw digits.
							real_data[idx] = 0x00;
						}

					} catch (Exception e) {
						// A failure is only printed; the object is still sent, lacking whichever
						// encrypted fields were not yet set.
						e.printStackTrace();
					}

					if (plainData) {
						nFilterTO.setPlainData(encString);
					}

					// Plain length is the number of digits entered, not the length of any
					// encrypted string.
					nFilterTO.setPlainLength(_INDEX_eDATA);

					if (isPlainNormalData) {
						nFilterTO.setPlainNormalData(encString);
					}
					nFilterTO.setDeleting(deleting);

					// This local shadows the plainData field for the rest of the block; it holds
					// nFilterIP's encryption of the concatenated eData click data.
					String plainData = nFilterIP
							.encrypt(nFilterViewTO.getClickData());

					// Without padding the enc data is public key + encrypted click data; by
					// default encodedKeyData sits between the two.
					if (nFilterViewTO.isNoPadding()) { // padding 사용 안함
						nFilterTO
								.setEncData(nFilterIP.GetPublicKey() + plainData);

						NFilterLOG.i(decodeString(46, -cipherTable[43], 0x1d1),
								decodeString(cipherTable[15],
										cipherTable[15] | 43, 0xd4)
										+ nFilterIP.GetPublicKey());

					} else { // default
						nFilterTO.setEncData(nFilterIP.GetPublicKey() + encodedKeyData
								+ plainData);

						NFilterLOG.i(decodeString(46, -cipherTable[43], 0x1d1),
								decodeString(cipherTable[15],
										cipherTable[15] | 43, 0xd4)
										+ nFilterIP.GetPublicKey());

						NFilterLOG.i(decodeString(46, -cipherTable[43], 0x1d1),
								decodeString(cipherTable[15],
										cipherTable[15] | 49, cipherTable[120])
										+ new String(
												NFilterUtils.base64Decode(
														encodedKeyData)));

						NFilterLOG.i(decodeString(46, -cipherTable[43], 0x1d1),
								decodeString(cipherTable[15], cipherTable[92],
										cipherTable[218]) + plainData);
					}

					// Dummy data has as many characters as digits entered, taken in permuted order
					// from the string getSHA256 returns for the raw prefix bytes.
					nFilterTO.setDummyData(shuffleChars(
							NFilterUtils.getInstance().getSHA256(new String(temp)),
							_INDEX_eDATA));
				}
			} else {
				// With nothing entered, listeners get no plain data, empty enc and dummy data and
				// length 0, whatever the focus code.
				nFilterTO.setPlainData(null);
				nFilterTO.setEncData("");
				nFilterTO.setDummyData("");
				nFilterTO.setPlainLength(0);
			}

			listener.onNFilterClick(nFilterTO);
		}

	}

	private void setButtonSize(ImageButton ibtn, int width, int height) {
		// A custom top toolbar keeps its own button sizes, so nothing is resized.
		if (nFilterViewTO.isCustomTopToolbar()) {
			return;
		}

		// Edits the existing layout params and sets them back, so the view takes the new size.
		ViewGroup.LayoutParams param;
		param = ibtn.getLayoutParams();
		param.width = width;
		param.height = height;
		ibtn.setLayoutParams(param);
	}

	private void layoutButtons(DisplaySizeManager displaySizeManager) {
		int btnWidth = displaySizeManager.getBtnWidth();
		int btnHeight;
		// A configured button height of 0 means derive it from the display: keypadHeight for 4
		// rows with marginHeight.
		if (nFilterViewTO.getNumKeyPadButtonHeight() == 0) {
			btnHeight = keypadHeight(displaySizeManager, 4, marginHeight);
		} else {
			btnHeight = nFilterViewTO.getNumKeyPadButtonHeight();
		}

		// Toolbar buttons get half the base width and a height 10 less than the key height; the
		// toolbar adds those 10 back when no explicit toolbar height is set.
		btnWidth = btnWidth / 2;
		btnHeight -= 10;
		RelativeLayout topToolbar = (RelativeLayout) activity
				.findViewById(resources.getIdentifier(
						decodeString(cipherTable[429], 43, 200),
						decodeString(
								cipherTable[380],
								54,
								-cipherTable[379]),
						defPackage));

		// With the top layout disabled, the toolbar is hidden and none of its buttons get
		// listeners or sizes.
		if(!viewTopLayoutable){
			topToolbar.setVisibility(RelativeLayout.GONE);

			return;
		}

		if (!nFilterViewTO.isCustomTopToolbar()) {
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) topToolbar.getLayoutParams();
			param.height = nFilterViewTO.getTopToolbarHeight() == 0 ? btnHeight + 10
					: nFilterViewTO.getTopToolbarHeight();
			topToolbar.setLayoutParams(param);
		}

		int id = resources.getIdentifier(decodeString(cipherTable[429],
				cipherTable[117], seedValue & 0x3ea),
				decodeString(cipherTable[380], 54,
						-cipherTable[379]), defPackage);

		// The first three toolbar buttons are optional and are wired only when findViewById finds
		// them; the done button looked up last is used without that check, so it must be in the
		// layout.
		ImageButton deleteAllKey = (ImageButton) activity.findViewById(id);
		if (deleteAllKey != null) {
			deleteAllKey.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Like the other toolbar codes, this nonzero focus makes listeners receive
					// only name, type and focus, or the cleared values when nothing is entered.
					notifyListeners(7265331176354107495L);
				}
			});

			if (nFilterViewTO.getPreButtonLayout() == null) {
				setButtonSize(deleteAllKey, btnWidth, btnHeight);

			} else {
				// A custom layout string is split by a decoded separator, and its first two parts
				// are parsed as width and height; fewer than two parts or non-numeric text throws.
				String buttonSize[] = nFilterViewTO.getPreButtonLayout().split(
						decodeString(cipherTable[129], 55, seedValue & 0x3ea));
				setButtonSize(deleteAllKey, Integer.parseInt(buttonSize[0]),
						Integer.parseInt(buttonSize[1]));
			}

		}

		id = resources.getIdentifier(decodeString(cipherTable[429],
				cipherTable[117] - 1, 0xe0), decodeString(cipherTable[380],
				54, -cipherTable[379]), defPackage);

		ImageButton nextCursor = (ImageButton) activity.findViewById(id);
		if (nextCursor != null) {
			nextCursor.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					notifyListeners(660169175562888022L);
				}
			});

			if (nFilterViewTO.getNextButtonLayout() == null) {
				setButtonSize(nextCursor, btnWidth, btnHeight);
			} else {
				String buttonSize[] = nFilterViewTO.getNextButtonLayout().split(
						decodeString(cipherTable[129], 55, seedValue & 0x3ea));
				setButtonSize(nextCursor, Integer.parseInt(buttonSize[0]),
						Integer.parseInt(buttonSize[1]));
			}
		}

		id = resources.getIdentifier(decodeString(cipherTable[429],
				cipherTable[218], 0x76), decodeString(cipherTable[380],
				54, -cipherTable[379]), defPackage);

		ImageButton copyButton = (ImageButton) activity.findViewById(id);
		if (copyButton != null) {
			copyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Pasting replaces rather than appends: the buffers are reset first, then each
					// digit of the clipboard text is entered as if typed, until _maxlength is
					// reached.
					resetData();

					String readFromClipboard = readFromClipboard(context);

					if (readFromClipboard == null || readFromClipboard.equals("")) {

						if (nFilterViewTO.getEmptyMessage() != null) {

							Toast.makeText(context,
									nFilterViewTO.getEmptyMessage(),
									Toast.LENGTH_SHORT).show();

						}

						// With an empty or missing clipboard, listeners still get a focus-0
						// notice, which now carries cleared data because of the reset above.
						notifyListeners(0);
						return;
					}

					// Each byte is turned back into a one-character string and parsed, so
					// getOnlyDigit must yield only the bytes '0' to '9' or parseInt throws.
					byte[] digitArray = getOnlyDigit(readFromClipboard);

					for (int p = 0; p < digitArray.length; p++) {
						deleting = false;

						if (_maxlength == _INDEX_eDATA) {
							break;
						}
						// GenPadString gives a seed byte and a slot index, both masked to 0..255;
						// the seed expands to a random digit array whose chosen slot is then
						// overwritten, so the index must fall inside pts.
						byte[] data = nFilterIP.GenPadString(1, keyCount);
						int seed = (data[0] & 0xff);
						int index = (data[1] & 0xff);
						int[] pts = nFilterIP.GenRandFromSeed(seed);
						String digit = String.valueOf((char) digitArray[p]);
						int sndIdx = Integer.parseInt(digit);
						// For pasted input the slot holds the digit's position in a freshly
						// regenerated permutation, not its position in the layout on screen.
						pts[index] = indexOf(sndIdx, reGenPermutation());

						String display = "";
						for (int j = 0; j < pts.length; j++) {
							display += pts[j];
						}

						// Only the first byte of the encrypted digit is kept; the key string comes
						// from this listener's own digits table.
						pData[_INDEX_eDATA] = NFilterUtils.getInstance().encrypt(
								decodeString(digits[1], digits[26], 20).intern(),
								digit.getBytes())[0];

						eData[_INDEX_eDATA] = display;
						_INDEX_eDATA++;

						String total_str = "";
						for (int j = 0; j < _INDEX_eDATA; j++) {
							if (!eData[j].equals(null)) {
								total_str += eData[j];
							} else {
								NFilterLOG.i(decodeString(61, digits[1], digits[1]).intern(),
										decodeString(0xc767, 5, 11).intern());
							}
						}

						// Click data is rebuilt from all entries after every digit, so listeners
						// are notified once per pasted digit.
						nFilterViewTO.setClickData(total_str.getBytes());
						notifyListeners(0);
					}

				}

				// Delta table read only by this listener's decodeString, separate from
				// cipherTable.
				private final short[] digits = { 27, 0, -120, 27, 1,
					1, 1, 1, 1, 1, 1, 1, -9, -3293, -1695, 19460, -15052,
					4324, 28, 10700, -21518, 21518, -14491, -3936, -40, 35,
					3, 8, -15, 13 };

				private String decodeString(int firstval, int lastval,
						int sftval) {

					char outval[];
					int idx = 0;
					// This variant starts at firstval + 49, has length lastval + 7, and its first
					// delta is digits[24 - sftval].
					int shift = firstval + 49;

					outval = new char[lastval + 7];
					sftval = 24 - sftval;
					for (;; idx++) {
						outval[idx] = (char) shift;
						if (idx == outval.length - 1) {
							break;
						}

						shift += digits[sftval];
						sftval++;
					}

					return new String(outval);
				}

			});

			// The paste button reuses the done-button layout string but widens it by 1.5: a width
			// of 100 becomes 150, as does the default btnWidth case.
			if (nFilterViewTO.getDoneButtonLayout() == null) {
				setButtonSize(copyButton, (int) (btnWidth * 1.5), btnHeight);
			} else {
				String buttonSize[] = nFilterViewTO.getDoneButtonLayout().split(
						decodeString(cipherTable[129], 55, seedValue & 0x3ea));
				setButtonSize(
						copyButton,
						(int) (Integer.parseInt(buttonSize[0]) * 1.5),
						Integer.parseInt(buttonSize[1]));
			}
		}

		id = resources.getIdentifier(decodeString(cipherTable[429],
				cipherTable[117] - 1, 0x1c0), decodeString(cipherTable[380],
				54, -cipherTable[379]), defPackage);

		ImageButton doneButton = (ImageButton) activity.findViewById(id);
		doneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the done focus code; since it is nonzero, listeners get no encrypted
				// fields with it.
				notifyListeners(-5743565934200411539L);

			}
		});

		if (nFilterViewTO.getDoneButtonLayout() == null) {
			setButtonSize(doneButton, btnWidth, btnHeight);
		} else {
			String buttonSize[] = nFilterViewTO.getDoneButtonLayout().split(
					decodeString(cipherTable[129], 55, seedValue & 0x3ea));
			setButtonSize(doneButton, Integer.parseInt(buttonSize[0]),
					Integer.parseInt(buttonSize[1]));
		}

	}

	private void applyKeyLayout(int[] layout) {
		// A null layout skips everything, including the buffer clearing at the end;
		// makePermutation never returns null.
		if (layout != null) {
			NFilterLOG.i(decodeString(cipherTable[357], cipherTable[92],
					cipherTable[92] | 0x100), decodeString(cipherTable[59],
					cipherTable[15], cipherTable[15] | 0x14e));

			String Identifier_Num_Pad = decodeString(cipherTable[429],
					cipherTable[36] - 1, 0x14a);

			for (int keyID = 0; keyID < keyCount; keyID++) {

				int num;
				int id;

				// In original mode each button keeps a fixed digit: keyID 0 to 8 shows 1 to 9 and
				// keyID 9 shows 0, and layout is only used to find positions.
				if(isOriginalKeyPad){

					//0~9 range normalizing
					if(keyID == keyCount-1)
						num = 0;
					else
						num = keyID + 1;

					if(nFilterViewTO.getNumPadSrc() != null){

						//use custom keypad drawables
						id = resources.getIdentifier(Identifier_Num_Pad + num + nFilterViewTO.getNumPadSrc()
								, decodeString(-cipherTable[24],
										cipherTable[217], 98), defPackage);

					}else{

						//fallback case
						//use original keypad drawables
						id = resources.getIdentifier(Identifier_Num_Pad + num
								, decodeString(-cipherTable[24],
										cipherTable[217], 98), defPackage);

					}

				} else{
					// In shuffled mode the button at keyID shows the digit layout[keyID] and its
					// tag is keyID, so a press is translated back through layout.
					num = layout[keyID];
					id = resources.getIdentifier(Identifier_Num_Pad + num
							, decodeString(-cipherTable[24],
									cipherTable[217], 98), defPackage);

				}

				// A missing drawable skips this key entirely, leaving its old listener, tag and
				// image in place.
				if (id <= 0) {
					NFilterLOG.i(decodeString(cipherTable[357],
							cipherTable[92], cipherTable[92] | 0x100),
							decodeString(cipherTable[429],
									cipherTable[111],
									cipherTable[86]) + Identifier_Num_Pad
									+ num);
					continue;
				}

				// Buttons are looked up once, by a decoded name prefix plus keyID + 1, and cached
				// in keyButton for later shuffles.
				if (keyButton[keyID] == null) {
					int buttonId = resources.getIdentifier(decodeString(
							cipherTable[429], cipherTable[217] - 1, 0x1ed)
							+ (keyID + 1), decodeString(
									cipherTable[380],
									54,
									-cipherTable[379]), defPackage);
					keyButton[keyID] = (ImageButton) activity
							.findViewById(buttonId);
				}

				if (keyButton[keyID] == null) {
					NFilterLOG.i(
							decodeString(cipherTable[357],
									cipherTable[92], cipherTable[92] | 0x100),
							decodeString(cipherTable[429],
									cipherTable[105],
									cipherTable[105] | 0x189));
				}

				layoutParams = (LinearLayout.LayoutParams) keyButton[keyID]
						.getLayoutParams();
				layoutParams.height = keyHeight;
				keyButton[keyID].setLayoutParams(layoutParams);

				if(isOriginalKeyPad){
					keyButton[keyID].setTag(num);

					NFilterLOG.i(decodeString(cipherTable[357],
							cipherTable[92], cipherTable[92] | 0x100),
							decodeString(cipherTable[380],
									cipherTable[59],
									267) + layout[keyID]);
				}else{
					keyButton[keyID].setTag(keyID);
					NFilterLOG.i(decodeString(cipherTable[357],
							cipherTable[92], cipherTable[92] | 0x100),
							decodeString(cipherTable[380],
									cipherTable[44],
									389) + keyID);
				}

				// The content description comes from layout[keyID] in both modes.
				keyButton[keyID].setContentDescription(String.valueOf(layout[keyID]));

				// With fake press on, the highlight goes to a button chosen by getFakeIndex and
				// input is taken on ACTION_UP; otherwise a plain click listener enters the digit.
				if (nFilterViewTO.isFakeBtnPress()) {

					keyButton[keyID].setOnTouchListener(new View.OnTouchListener() {

						@Override
						public boolean onTouch(View view, MotionEvent motionEvent) {
							if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
								// pressedIndex is a field shared by DOWN and UP, so UP clears the
								// highlight on the button that DOWN chose.
								pressedIndex = getFakeIndex(keyCount, ((Integer) view.getTag()));
								keyButton[pressedIndex].setPressed(true);


							} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
								keyButton[pressedIndex].setPressed(false);
								deleting = false;

								// A full buffer still gets its highlight cleared above before
								// returning; returning false leaves the event unconsumed.
								if (_maxlength == _INDEX_eDATA) {
									return false;
								}

								byte[] data = nFilterIP.GenPadString(1, keyCount);
								int seed = (data[0] & 0xff);
								int index = (data[1] & 0xff);
								int[] pts = nFilterIP.GenRandFromSeed(seed);

								if (isOriginalKeyPad) {

									// The tag is the fixed digit, and its index in layout is the
									// on-screen position stored in the masked slot.
									pts[index] = indexOf(((Integer) view.getTag()), layout);

									int first = table[29] - 1;
									NFilterLOG.i(decodeString(62, 38, table[33] - 1),
											decodeString(first, first & 0x54, table[8]) + isOriginalKeyPad);

									NFilterLOG.i(decodeString(62, 38, table[33] - 1),
											decodeString(67, table[7] - 1, 91) + (Integer) view.getTag());
									NFilterLOG.i(decodeString(62, 38, table[33] - 1),
											decodeString(table[38] - 1, table[8], table[8] | 0x43)
													+ view.getTag().toString());

								} else {

									pts[index] = (Integer) view.getTag();
								}

								String unmasking_str = "";
								for (int j = 0; j < pts.length; j++) {
									unmasking_str += String.valueOf(pts[j]);
								}

								// Original mode encrypts the tag digit itself, while shuffled mode
								// encrypts layout[tag], so both encrypt the digit shown on the
								// key.
								if (isOriginalKeyPad) {
									pData[_INDEX_eDATA] = NFilterUtils.getInstance().encrypt(
											decodeString(table[8], table[90], 76),
											view.getTag().toString().getBytes())[0];
								} else {

									pData[_INDEX_eDATA] = NFilterUtils.getInstance().encrypt(
											decodeString(table[8], table[90], 76),
											String.valueOf(layout[(Integer) view.getTag()]).getBytes())[0];
								}

								eData[_INDEX_eDATA] = unmasking_str;
								_INDEX_eDATA++;

								String total_str = "";
								for (int j = 0; j < _INDEX_eDATA; j++) {
									if (!eData[j].equals(null)) {
										total_str += eData[j];
									} else {
										NFilterLOG.i(decodeString(61, key & 0xbf, table[5]),
												decodeString(key | 0xc701, table[41], 23));
									}
								}

								nFilterViewTO.setClickData(total_str.getBytes());
								notifyListeners(0l);
								return false;
							}
							return false;
						}

						private static final int key = 102;
						// Delta table read only by this listener's decodeString.
						private final short[] table = { 107, -30, -105, 115, -19, 6, -71, 30, 0, 0, 0, 0, 0, 0, 0,
								0, 0, 0, -30, 1, 1, 1, 1, 1, 1, 1, 1, -9, -72, 57, -2, 15, -32, 13, 6, -63, 1, 5,
								70, -5, -28, 33, -2, -9, 5, -7, -63, 1, 5, 57, -2, 15, -50, 55, -5, -15, 14, -75, 1,
								-9, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -30, -3293, -1695, 19460, -15052, 4324, 28,
								10700, -21518, 21518, -14491, -3936, -1, -43, 41, -3, -6, 8, -40, 35, 3, 8, -15, 13,
								10, -36, 35, -9, -2, 2, 5, -13, 11, -33, 26, 20, -41, 17, 3, -68, 30, 0, 0, 0, 0, 0,
								0, 0, 0, 0, 0, -30 };

						private String decodeString(int firstval, int lastval,
								int sftval) {

							char outval[];
							int idx = 0;
							// This variant starts at firstval + 49, has length 45 - lastval, and
							// its first delta is table[95 - sftval].
							int shift = firstval + 49;

							outval = new char[45 - lastval];
							sftval = 95 - sftval;
							for (;; idx++) {
								outval[idx] = (char) shift;
								if (idx == outval.length - 1) {
									break;
								}

								shift += table[sftval];
								sftval++;
							}

							return new String(outval).intern();
						}

					});

				} else {

					keyButton[keyID].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// Same entry steps as the touch listener above, run on a normal click
							// and without any press highlight.
							deleting = false;

							if (_maxlength == _INDEX_eDATA) {
								return;
							}

							byte[] data = nFilterIP.GenPadString(1, keyCount);
							int seed = (data[0] & 0xff);
							int index = (data[1] & 0xff);
							int[] pts = nFilterIP.GenRandFromSeed(seed);

							if (isOriginalKeyPad) {

								pts[index] = indexOf(((Integer) view.getTag()), layout);

								NFilterLOG.i(decodeString(78, table[35] - 1, table[8]),
										decodeString(90, 56, 22) + isOriginalKeyPad);

								NFilterLOG.i(decodeString(78, table[35] - 1, table[8]),
										decodeString(table[19], table[19] & 0x43, table[27])
												+ (Integer) view.getTag());
								NFilterLOG.i(decodeString(78, table[35] - 1, table[8]),
										decodeString(23, table[110] + 1, 38) + view.getTag().toString());

							} else {

								pts[index] = (Integer) view.getTag();
							}

							String unmasking_str = "";
							for (int j = 0; j < pts.length; j++) {
								unmasking_str += String.valueOf(pts[j]);
							}

							if (isOriginalKeyPad) {
								pData[_INDEX_eDATA] = NFilterUtils.getInstance().encrypt(
										decodeString(-table[56], table[8], table[86]),
										view.getTag().toString().getBytes())[0];
							} else {

								pData[_INDEX_eDATA] = NFilterUtils.getInstance().encrypt(
										decodeString(-table[56], table[8], table[86]),
										String.valueOf(layout[(Integer) view.getTag()]).getBytes())[0];
							}

							eData[_INDEX_eDATA] = unmasking_str;
							_INDEX_eDATA++;

							String total_str = "";
							for (int j = 0; j < _INDEX_eDATA; j++) {
								if (!eData[j].equals(null)) {
									total_str += eData[j];
								} else {
									NFilterLOG.i(decodeString(-table[3], 61,
											table[8]), decodeString(
											table[110] - 1,
											table[110] - 1 | 0xC724,
											table[39]));
								}
							}

							nFilterViewTO.setClickData(total_str.getBytes());
							notifyListeners(0);

						}

						// Delta table read only by this listener's decodeString, which subtracts
						// its entries.
						private final short[] table = { 54, -30, 87, -84, 19, -6, 71, -30, 0, 0, 0, 0, 0, 0, 0, 0,
								0, 0, 30, -1, -1, -1, -1, -1, -1, -1, -1, 9, 72, -57, 2, -15, 32, -13, -6, 63, -1, -5,
								-70, 5, 28, -33, 2, 9, -5, 7, 63, -1, -5, -57, 2, -15, 50, -55, 5, 15, -14, 75, -1, 9,
								-30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 30, 3293, 1695, -19460, 15052, -4324, -28, -10700,
								21518, -21518, 14491, 3936, 1, 43, -41, 3, 6, -8, 40, -35, -3, -8, 15, -13, -10, 36,
								-35, 9, 2, -2, -5, 13, -11, 33, -26, -20, 41, -17, -3, 68, -30, 0, 0, 0, 0, 0, 0, 0, 0,
								0, 0, 30 };

						// Rebuilds a string by subtracting the deltas of table, starting after sftval + 4
						private String decodeString(int sftval, int firstval,
								int lastval) {

							char outval[];
							int idx = 0;
							// The parameters are ordered differently from the other variants:
							// firstval + 49 is the first character, lastval + 7 the length, and
							// the first subtracted delta is table[sftval + 5].
							int shift = firstval + 49;
							int pos = sftval + 4;

							outval = new char[lastval + 7];
							for (;; idx++) {
								pos++;
								outval[idx] = (char) shift;
								if (idx == outval.length - 1) {
									break;
								}

								shift -= table[pos];
							}

							return new String(outval).intern();
						}
					});

				}

				try {
					Drawable drawable;
					// getDrawable can throw for an id with no drawable; the failure is only
					// logged, and the key keeps its previous image.
					drawable = resources.getDrawable(id);
					keyButton[keyID].setImageDrawable(drawable);
				} catch (Exception e) {
					Log.i(decodeString(cipherTable[429],
							cipherTable[217] + 1, 0x1e7),
							decodeString(cipherTable[429],
									cipherTable[111], 0x1f5) + e);
					NFilterLOG.i(decodeString(cipherTable[357],
							cipherTable[92], cipherTable[92] | 0x100),
							decodeString(cipherTable[429],
									cipherTable[111],
									cipherTable[86]) + keyID);
				}
			}

			// Every re-layout, a shuffle included, discards the entered digits, so entries made
			// against the old order are not kept; listeners are then told with focus 0.
			for (int i = 0; i < _INDEX_eDATA; i++) {
				eData[i] = null;
				pData[i] = -1;
			}

			_INDEX_eDATA = 0;
			notifyListeners(0l);
		}
	}

	/*
	 * Add random permutation to numkeypad buttons order
	 */
	private int[] makePermutation() {
		// Returns ten values from GenPermutation; on null it builds a new NFilterIP up to five
		// times, and if all attempts fail it returns all zeros, which applyKeyLayout then uses as
		// the layout.
		int vsize[] = new int[10];

		byte[] value = nFilterIP.GenPermutation(10);
		if (value == null) {
			for (int i = 0; i < 5; i++) {
				nFilterIP = new NFilterIP(this.activity);
				value = nFilterIP.GenPermutation(10);
				if (value != null)
					break;
			}
			if (value == null)
				return vsize;
		}
		for (int i = 0; i < value.length; i++) {
			// Masking turns the signed byte into 0..255; for example, byte -3 becomes 253.
			vsize[i] = value[i] & 0x000000ff;
		}
		return vsize;
	}

	@Override
	public void configurationChanged(DisplaySizeManager displaySizeManager) {
		layoutButtons(displaySizeManager);
	}

	@Override
	public boolean getResource(DisplaySizeManager displaySizeManager) {
		// Fails early when init_nsafer returns false, before any view is touched.
		if (!init_nsafer())
			return false;

		int id = resources.getIdentifier(decodeString(cipherTable[429], 45, 0xac),
				decodeString(cipherTable[380], 54, -cipherTable[379]), defPackage);

		NFilterLOG.i(decodeString(65, 46, 538),
				decodeString(cipherTable[25], 43, cipherTable[82]) + id);

		keypadLayout = (LinearLayout) activity.findViewById(id);

		// Outside the decoded run mode, a root linear layout gets a negative top margin equal to
		// the decor view height, lifting the keypad by the whole window height.
		if (!nFilterViewTO.getRunMode().equals(
				decodeString(65, cipherTable[217], 193))) {
			if (nFilterViewTO.isUsingRootLinearLayout()) {
				ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) keypadLayout
						.getLayoutParams();
				param.topMargin = -activity.getWindow().getDecorView()
						.getHeight();
				keypadLayout.setLayoutParams(param);
			}
		}

		NFilterLOG.i(decodeString(46, 42, 105), decodeString(
				cipherTable[357] - 1, -cipherTable[486],
				cipherTable[386])
				+ backgroundClickable);

		if (!nFilterViewTO.getRunMode().equals(
				decodeString(65, cipherTable[217], 193))) {
			// backgroundClickable makes the container non-clickable and transparent.
			if (backgroundClickable) {
				keypadLayout.setClickable(!backgroundClickable);
				keypadLayout.setBackgroundColor(Color.TRANSPARENT);
			}
		}

		if (!backgroundClickable) {
			// Background-click closing is wired only when the background is not clickable; it
			// hides the keypad and reports a fixed focus code.
			if (BackgroundClickClose) {
				keypadLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						keypadLayout.setVisibility(View.GONE);

						notifyListeners(203009789166367937L);

					}
				});
			}
		}

		// Adds up the margins of four named rows; the total becomes marginHeight, which
		// keypadHeight receives here and in layoutButtons.
		int margin = (getRowMarginHeight(decodeString(
				cipherTable[25],
				cipherTable[217] + 1,
				(cipherTable[217] + 1) | 0xc0)));
		margin += (getRowMarginHeight(decodeString(
				cipherTable[25],
				cipherTable[217] + 1,
				(cipherTable[217] + 1) | 0xc6)));
		margin += (getRowMarginHeight(decodeString(
				cipherTable[25],
				cipherTable[217] + 1,
				(cipherTable[217] + 1) | 0xcc)));
		margin += (getRowMarginHeight(decodeString(cipherTable[25], cipherTable[217] + 1, 0x103)));

		marginHeight = margin;
		keyHeight = nFilterViewTO.getNumKeyPadButtonHeight() == 0 ? keypadHeight(
				displaySizeManager, 4, marginHeight) : nFilterViewTO
				.getNumKeyPadButtonHeight();

		// Must run after marginHeight is set, because layoutButtons derives the button height from
		// it when none is configured.
		layoutButtons(displaySizeManager);

		id = resources.getIdentifier(decodeString(cipherTable[429],
				-cipherTable[13], -cipherTable[13] | 0x113), decodeString(cipherTable[380],
				54, -cipherTable[379]),
				defPackage);
		deleteButton = (ImageButton) activity.findViewById(id);
		deleteButton.setContentDescription(decodeString(49293, 54, -cipherTable[372]));
		// The delete button takes the same height as the digit keys.
		layoutParams = (LinearLayout.LayoutParams) deleteButton
				.getLayoutParams();
		layoutParams.height = keyHeight;
		deleteButton.setLayoutParams(layoutParams);
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				remove();
			}
		});
		deleteButton.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View view) {
				// A long press clears any pending message 0 on mHandler and posts a new one; the
				// touch listener below removes message 0 when the finger lifts.
				mHandler.removeMessages(0);
				mHandler.sendEmptyMessage(0);
				return true;
			}
		});

		deleteButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					mHandler.removeMessages(0);
				}

				// Returns false so the click and long-click listeners still run.
				return false;
			}
		});

		id = resources.getIdentifier(decodeString(cipherTable[429],
				cipherTable[111], seedValue - 4),
				decodeString(cipherTable[380], 54, -cipherTable[379]), defPackage);
		shuffleButton = (ImageButton) activity.findViewById(id);
		shuffleButton.setContentDescription(decodeString(51084, cipherTable[36] + 1, 265));
		layoutParams = (LinearLayout.LayoutParams) shuffleButton
				.getLayoutParams();
		layoutParams.height = keyHeight;
		shuffleButton.setLayoutParams(layoutParams);
		shuffleButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				applyKeyLayout(makePermutation());
			}
		});

		// The first layout is shuffled as well, which also clears any entered data and notifies
		// listeners.
		applyKeyLayout(makePermutation());
		return true;
	}

	/**
	 * 난수 인덱스 배열을 재생성한다. 실패하면 <code>NFilterIP</code> 를 다시 만들어
	 * 새 순열을 구한다.
	 *
	 * @return 최종 생성된 난수 인덱스 배열값
	 */
	protected int[] reGenPermutation() {
		int vsize[] = new int[keyCount];

		// Unlike makePermutation, the first attempt uses nFilterIP.reGenPermutation, and only the
		// retries on a fresh NFilterIP use GenPermutation.
		byte[] value = nFilterIP.reGenPermutation(keyCount);
		if (value == null) {
			for (int i = 0; i < 5; i++) {
				nFilterIP = new NFilterIP(this.activity);
				value = nFilterIP.GenPermutation(keyCount);
				if (value != null)
					break;
			}
			if (value == null)
				return vsize;
		}
		for (int i = 0; i < value.length; i++) {
			vsize[i] = value[i] & 0x000000ff;
		}
		return vsize;
	}

	/**
	 * 마지막 글자를 삭제한다.
	 */
	@Override
	protected void remove() {
		// With no digits entered, nothing changes and no listener is notified.
		if (_INDEX_eDATA - 1 == -1) {
			return;
		} else {
			// Clears the last slot with the same null and -1 markers used by re-layout, then
			// shrinks the count.
			eData[_INDEX_eDATA - 1] = null;
			pData[_INDEX_eDATA - 1] = -1;
			if (_INDEX_eDATA > 0) {
				_INDEX_eDATA = _INDEX_eDATA - 1;
			}
			// deleting is set only when masking is enabled; the next digit entered clears it
			// again.
			if (nFilterViewTO.getMasking() != 0) {
				deleting = true;
			}
			String tempString = "";
			for (int i = 0; i < _INDEX_eDATA; i++) {
				if (!eData[i].equals(null)) {
					tempString = tempString + eData[i];
				} else {
					NFilterLOG.i(decodeString(cipherTable[429],
							cipherTable[217] + 1, 0x1e7), decodeString(51064,
							44, 182));
				}
			}
			// Called after the local buffers shrink and before listeners are notified.
			nFilterIP.remove();
			nFilterViewTO.setClickData(tempString.getBytes());


			notifyListeners(0l);
		}
	}

	@Override
	protected void reset() {
		// Drops images and backgrounds from the delete, shuffle and digit buttons; every keyButton
		// entry is dereferenced, so all of them must have been found.
		shuffleButton.setImageDrawable((Drawable) null);
		shuffleButton.setBackgroundResource(0);
		deleteButton.setImageDrawable((Drawable) null);
		deleteButton.setBackgroundResource(0);

		for (ImageButton button : keyButton) {
			button.setImageDrawable((Drawable) null);
			button.setBackgroundResource(0);
		}
	}

	@Override
	public void resetData(){

		// Allocates fresh buffers instead of clearing them, so new pData slots hold 0 rather than
		// -1. It neither touches click data nor notifies listeners; the paste handler notifies
		// afterwards.
		eData = new String[_maxlength];
		pData = new byte[_maxlength];
		_INDEX_eDATA = 0;

	}

	/**
	 * Index of the button highlighted on ACTION_DOWN by the fake-press listener; -1 until the
	 * first press.
	 */
	int pressedIndex = -1;

}
