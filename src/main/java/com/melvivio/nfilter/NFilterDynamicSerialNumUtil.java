/*
 * Runs a numeric keypad with twelve key slots whose digit positions change each time the keys are
 * laid out. getResource finds the keypad views by resource name, sizes the top toolbar and the
 * delete, shuffle and confirm keys, attaches their listeners, and then calls
 * applyKeyLayout(buildKeyLayout()). buildKeyLayout spreads the digits over the slots that are not
 * dummy positions. applyKeyLayout draws a new permutation, binds each slot's drawable and click
 * handler, clears entered data and notifies listeners. A digit click adds an entry to the
 * inherited pData and eData arrays, advances _INDEX_eDATA and rebuilds the click data; remove
 * drops the last entry; notifyListeners sends the current state to every listener as an NFilterTO.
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

import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.command.view.NFilterViewTO;
import com.melvivio.nfilter.util.DisplaySizeManager;
import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

import java.util.Arrays;

public class NFilterDynamicSerialNumUtil extends NFilterNumUtil {

	/**
	 * Length of the permutation requested from nFilterIP.GenPermutation, which the click handlers search
	 * for a label's position.
	 */
	private final int maxDigits = 10;
	/**
	 * Number of key slots; it sizes keyButton and bounds the loops in bindKeyButtons and
	 * buildKeyLayout.
	 */
	private final int keyCount2 = 12;
	private int index = 0;

	private ViewGroup container; // 넘패드 최외곽 레이아웃
	/**
	 * Base64 of a decoded string, placed between the public key and the encrypted click data in
	 * notifyListeners unless isNoPadding is set.
	 */
	private String encodedPadding = NFilterUtils.base64Encode(decodeString(encodedTable[26], seed & 0x3e, 213).getBytes());

	private int buttonWidth;
	private int buttonHeight;
	private ImageButton shuffleButton2 = null;
	private ImageButton deleteButton2 = null;
	private ImageButton confirmButton = null;
	/**
	 * Set by remove when masking is nonzero and cleared by every digit click; notifyListeners
	 * sends it as the deleting flag.
	 */
	private boolean masked = false;

	/**
	 * Replaces the inherited key button array with one of twelve slots; bindKeyButtons fills it
	 * later.
	 */
	public NFilterDynamicSerialNumUtil(Context context, NFilterViewTO nFilterViewTO) {
		super(context, nFilterViewTO);
		keyButton = new NFilterButton[this.keyCount2];
	}

	public NFilterDynamicSerialNumUtil(Context context, String strKeyboardType, NFilterViewTO nFilterViewTO) {
		super(context, strKeyboardType, nFilterViewTO);
		keyButton = new NFilterButton[this.keyCount2];
	}

	/**
	 * Joins length random picks from dummy; the index is (int)(Math.random() * (dummy.length -
	 * 1)), so with 10 entries it ranges over 0 to 8.
	 */
	private String makeDummyData(int length) {
		String sReturnData = "";
		for (int i = 0; i < length; i++) {
			int i_dummy = (int) (Math.random() * (double) (dummy.length - 1));
			if (sReturnData.equals("")) {
				sReturnData = dummy[i_dummy];
			} else {
				sReturnData += dummy[i_dummy];
			}
		}
		return sReturnData;
	}

	void notifyListeners(long action) {
		// Builds the transfer object for every registered listener and hands it over
		int length = listeners.size();
		for (int count = 0; count < length; count++) {
			NFilterOnClickListener listener = listeners.elementAt(count);
			NFilterTO data = new NFilterTO();
			data.setFieldName(nFilterViewTO.getFieldName());
			// Every NFilterTO sent from here carries the same fixed key pad type and uses action
			// as its focus value.
			data.setKeyPadType(-2515736638855147762L);
			data.setFocus(action);
			// With no entered digits the else branch sends null plain data, empty strings and
			// length 0; with digits and a nonzero action only field name, type and focus are set.
			if (_INDEX_eDATA > 0) {
				if (action == 0L) {
					// Copies only the first _INDEX_eDATA bytes, so stale bytes beyond the count
					// are never included.
					byte[] dash = new byte[_INDEX_eDATA];
					for(int i = 0; i < _INDEX_eDATA; i++){
						dash[i] = pData[i];
					}
					// Passes the copied bytes to decrypt and the result to encryptBase64, both
					// under the same decoded key string; the output becomes the plain data and,
					// when isPlainNormalData is set, the normal plain data too.
					String dData = NFilterUtils.getInstance().encryptBase64(decodeString(encodedTable[29], encodedTable[172], -encodedTable[348]), NFilterUtils.getInstance().decrypt(decodeString(encodedTable[29], encodedTable[172], -encodedTable[348]), dash));
					data.setPlainData(dData);
					data.setPlainLength(_INDEX_eDATA);
					if(isPlainNormalData)
						data.setPlainNormalData(dData);

					data.setDeleting(masked);

					// Encrypts the click data that onClick and remove rebuild from eData.
					String noPadding = nFilterIP.encrypt(nFilterViewTO.getClickData());
					if(nFilterViewTO.isNoPadding()) {		// 패딩제거 가능
						data.setEncData(nFilterIP.GetPublicKey()+noPadding);
					} else {
						data.setEncData(nFilterIP.GetPublicKey() + encodedPadding + noPadding);
					}

					// One random pick from dummy per entered digit, so the dummy data grows with
					// the input.
					data.setDummyData(makeDummyData(_INDEX_eDATA));
				}
			} else {
				data.setPlainData(null);
				data.setEncData("");
				data.setDummyData("");
				data.setPlainLength(0);
			}

			listener.onNFilterClick(data);
		}
	}

	/**
	 * Resizes a toolbar button through its RelativeLayout params; with a custom top toolbar it
	 * returns at once and the layout's own sizes stay.
	 */
	private void setButtonSize(ImageButton button, int width, int height) {
		if (nFilterViewTO.isCustomTopToolbar()) {
			return;
		}
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) button.getLayoutParams();
		params.width = width;
		params.height = height;
		button.setLayoutParams(params);
	}

	void applyKeyLayout(final int[] labels) {
		// generates different permutation for each call
		if (labels != null) {
			// perm is drawn here, so the label-to-index mapping used by the click handlers changes
			// with every layout.
			int perm[] = this.genKeyPermutation();
			bindKeyButtons(labels, perm);

			// Clearing the entries and zeroing the count before notifyListeners(0) makes listeners
			// take the empty branch and see length 0.
			for (int i = 0; i < _INDEX_eDATA; i++) {
				eData[i] = null;
				pData[i] = -1;
			}
			_INDEX_eDATA = 0;
			notifyListeners(0);
		}
	}

	private void bindKeyButtons(final int[] labels, final int[] perm) {
		// bind key buttons
		NFilterLOG.i(decodeString(encodedTable[36], encodedTable[0], seed - 2), decodeString(55, encodedTable[549], 298));

		// For slot i the drawable is looked up by pkg plus the slot's label, while the button view
		// is found by a fixed name plus i + 1, so slot 0 maps to the view ending in 1.
		final String pkg = decodeString(encodedTable[10], encodedTable[386], 507);
		for (int i = 0; i < keyCount2; i++) {
			// Keys without a drawable are hidden and disabled
			int rid = resources.getIdentifier(pkg + labels[i], decodeString(encodedTable[6], -encodedTable[33], 115), defPackage);
			NFilterLOG.i(decodeString(encodedTable[36], encodedTable[0], seed - 2), decodeString(encodedTable[124], encodedTable[34], 519) + pkg + labels[i]);

			// A slot with no drawable for its label keeps its button reference but gets a fallback
			// image and no click listener.
			if (rid <= 0) {
				int id = resources.getIdentifier(decodeString(encodedTable[10], encodedTable[386], 144) + (i + 1), decodeString(encodedTable[25], encodedTable[145], 90), defPackage);
				keyButton[i] = (NFilterButton) container.findViewById(id);
				keyButton[i].setVisibility(View.INVISIBLE);
				keyButton[i].setEnabled(false);
				keyButton[i].setImageDrawable(resources.getDrawable(resources.getIdentifier(pkg + decodeString(encodedTable[26], encodedTable[26] | 0x3a, 279), decodeString(encodedTable[6], -encodedTable[33], 115), defPackage)));

				NFilterLOG.i(decodeString(encodedTable[36], encodedTable[0], seed - 2), decodeString(encodedTable[12], encodedTable[386], encodedTable[1]));
			} else {		// digit key
				int id = resources.getIdentifier(decodeString(encodedTable[10], encodedTable[386], 144) + (i + 1), decodeString(encodedTable[25], encodedTable[145], 90), defPackage);
				keyButton[i] = (NFilterButton) container.findViewById(id);
				keyButton[i].setVisibility(View.VISIBLE);
				keyButton[i].setEnabled(true);
				keyButton[i].setContentDescription(String.valueOf(labels[i]));

				NFilterLOG.i(decodeString(encodedTable[36], encodedTable[0], seed - 2), decodeString(encodedTable[172] - 1, encodedTable[28], 353));

				// The tag holds the slot index so onClick can read labels[tag] for the slot that
				// was pressed.
				keyButton[i].setTag(Integer.valueOf(i));
				NFilterLOG.i(decodeString(encodedTable[36], encodedTable[0], 284), decodeString(encodedTable[29], -encodedTable[147], seed & 0x397) + i);

				if (keyButton[i] == null) {
					NFilterLOG.i(decodeString(encodedTable[36], encodedTable[0], seed - 2), decodeString(-encodedTable[52], encodedTable[386], 391));
				}

				keyButton[i].setOnClickListener(new View.OnClickListener() {
					// encoded text used by this listener
					private final short[] keyTable = {107, -30, -105, 115, -1, -1, -1, -1, -1, -1, -1, -1, 9, 19, -6,
							71, -30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 30, 3293, 1695, -19460, 15052, -4324, -28, -10700,
							21518, -21518, 14491, 3936, 40, -35, -3, -8, 15, -13, -3, -5, 10, 27, -37, 10, -1, -19};

					// Rebuilds a string from keyTable: each following character is the previous one minus the next table entry
					private String decodeKeyString(int start, int lengthOffset, int base) {
						// Produces lengthOffset + 7 characters: the first is 51096 - base, and
						// character n is character n - 1 minus keyTable[44 - start + n].
						int j = 44 - start;
						int length = lengthOffset + 7;
						short[] buf = keyTable;
						int current = 51096 - base;
						char[] result = new char[length];
						int last = length - 1;
						int i = 0;
						while (true) {
							j++;
							result[i] = (char) current;
							int next = i + 1;
							if (i == last) {
								return new String(result).intern();
							}
							current -= buf[j];
							i = next;
						}
					}

					// On click listener for number pad key
					@Override
					public void onClick(View v) {
						// Clicks are ignored once _maxlength digits are entered.
						if (_maxlength == _INDEX_eDATA) return;
						masked = false;

						// GenPadString supplies two bytes read as unsigned values: the first seeds
						// GenRandFromSeed, the second chooses which entry of rand is overwritten.
						byte[] pad = nFilterIP.GenPadString(1, 10);
						int pad_idx = pad[0] & 0xFF;
						int pad_pos = pad[1] & 0xFF;
						int rand[] = nFilterIP.GenRandFromSeed(pad_idx);

						Integer tag = ((Integer)v.getTag()).intValue();	// index at labels
						Integer key_idx = -1;
						int k = 0;

						int tagLength = keyTable[17] + 2;
						NFilterLOG.i(decodeKeyString(keyTable[17], tagLength, 0xc730 | tagLength), decodeKeyString(32, keyTable[12], 50980));

						// key_idx becomes the position of this slot's label in perm, or stays -1
						// if the label is not in perm.
						for (k = 0; k < perm.length; k++) {
							if (labels[tag.intValue()] == perm[k]) {
								key_idx = k;
								break;
							}
						}
						// The key index is placed among the random values at pad_pos, and rand is
						// then written as its decimal values joined together, so {3, 17, 5}
						// becomes "3175".
						rand[pad_pos] = key_idx;

						String str = "";
						String enc = "";

						for (int a = 0; a < rand.length; a++) {
							str += rand[a];
						}
						// Only the first byte of the encrypted label text is kept in pData for
						// this entry.
						pData[_INDEX_eDATA] = NFilterUtils.getInstance().encrypt(decodeKeyString(keyTable[39] + 1, -keyTable[41], 0xc764 | -keyTable[41]), (labels[tag.intValue()] + "").getBytes())[0];
						eData[_INDEX_eDATA] = str;
						_INDEX_eDATA++;

						// The click data is rebuilt from every stored eData entry on each click,
						// not appended to, so it always matches the first _INDEX_eDATA entries.
						for (int b = 0; b < _INDEX_eDATA; b++) {
							if (!eData[b].equals(null)) {
								enc += eData[b];
							} else {
								NFilterLOG.i(decodeKeyString(-keyTable[14], keyTable[17], 0xc72a | keyTable[17]), decodeKeyString(17, -keyTable[46], keyTable[17]));
							}
						}
						nFilterViewTO.setClickData(enc.getBytes());

						notifyListeners(0);
					}

				});
			}

			// Every slot, hidden or not, is sized square, using buttonHeight for both width and
			// height.
			layoutParams = (LinearLayout.LayoutParams) keyButton[i].getLayoutParams();
			layoutParams.height = buttonHeight;
			layoutParams.width = buttonHeight;
			keyButton[i].setLayoutParams(layoutParams);

			// A failure while setting a drawable or background is logged, and the loop goes on to
			// the next slot.
			try {
				if (rid > 0) {
					keyButton[i].setImageDrawable(resources.getDrawable(rid));
				}

				if (nFilterViewTO.getNumPadBackground() != null) {
					NFilterLOG.i(decodeString(encodedTable[16], seed & 0x3e, 122), decodeString(encodedTable[57], encodedTable[386], 529)+nFilterViewTO.getNumPadBackground());
					int id = resources.getIdentifier(nFilterViewTO.getNumPadBackground(), decodeString(encodedTable[6], -encodedTable[33], 115), defPackage);
					if (id != 0) {
						keyButton[i].setBackgroundResource(id);
					}
				}
			} catch (Exception e) {
				Log.i(decodeString(encodedTable[30], encodedTable[386], 446), decodeString(encodedTable[12], encodedTable[386], 487)+e);
				NFilterLOG.i(decodeString(encodedTable[36], encodedTable[0], seed - 2), decodeString(encodedTable[12], encodedTable[386], encodedTable[1])+i);
			}
		}
	}

	/**
	 * Reads the GenKeyGapString bytes as unsigned values and sorts them, so buildKeyLayout can
	 * match dummy positions in ascending slot order.
	 */
	private int[] makePermutation() {
		byte[] pad = nFilterIP.GenKeyGapString(1, 11);
		int p[] = new int[pad.length];
		for (int i = 0; i < pad.length; i++) {
			p[i] = pad[i] & 0xFF;
		}
		Arrays.sort(p); // sorted positions of the dummy keys
		return p;
	}

	/**
	 * Walks slots 0 to 11: a slot equal to the next dummy position gets label 10, and any other
	 * slot takes the next digit. With dummy positions {3, 7} the labels are
	 * 1,2,3,10,4,5,6,10,7,8,9,0. Twelve slots hold ten digits, so exactly two matching positions
	 * are needed; fewer matches would run nextKey past the end of keyNum.
	 */
	final int[] buildKeyLayout() {
		int[] labels = new int[keyCount2];
		int perm[] = this.makePermutation();

		int keyNum[] = { // digits placed in order on the non-dummy keys
				1, 2, 3, 4, 5, 6, 7, 8, 9, 0
		};

		// labels are dummy keys except for digits
		int nextKey = 0; // next digit to place
		int itr = 0; // index into the dummy key positions
		for (int i = 0; i < keyCount2; i++) {
			if (i == perm[itr]) { // dummy key position
				labels[i] = 10; // dummy key
				itr++;
				// Wrapping itr to 0 after the last dummy keeps perm[itr] in range for the
				// remaining slots.
				if (itr == perm.length) {
					itr = 0;
				}
			} else {
				labels[i] = keyNum[nextKey];
				nextKey++;
			}
		}

		return labels;
	}

	/**
	 * Generates a random permutation of the digits, retrying up to five times
	 * with a new NFilterIP when none is returned.
	 * 
	 * @return random permutation of length 10
	 */
	private int[] genKeyPermutation() {
		byte[] b = nFilterIP.GenPermutation(maxDigits);
		int[] perm = new int[maxDigits];
		if(b == null) {
			// perform retry action
			int i = 0;
			int count = 5;
			while(i++ < count) {
				// Replaces the shared nFilterIP, so later pad and encryption calls use the new instance.
				// If all five attempts fail, perm stays all zeros.
				nFilterIP = new NFilterIP(activity);
				b = nFilterIP.GenPermutation(maxDigits);

				if(b != null) {
					// retry success
					for (i = 0; i < b.length; i++) {
						perm[i] = b[i] & 0xFF;
					}

					break;
				}
			}
		} else {
			for (int i = 0; i < b.length; i++) {
				perm[i] = b[i] & 0xFF;
			}
		}

		return perm;
	}

	@Override
	public void configurationChanged(DisplaySizeManager manager) {
		// When keyboard is opened or screen orientation is changed
		getResource(manager);
	}

	@Override
	public boolean getResource(DisplaySizeManager manager) {
		// When init_nsafer fails, no view is touched and false is returned.
		if ( !init_nsafer() ) {
			return false;
		}

		final String clazz = decodeString(encodedTable[25], encodedTable[145], 90);

		container = (ViewGroup) nFilterViewTO.getView();
		// A null container is only logged here; the lookups below still call
		// container.findViewById.
		if (container == null) {
			NFilterLOG.i(
					decodeString(encodedTable[165] - 1, seed & 0x3e, 186),
					decodeString(encodedTable[121], -encodedTable[342], 369)
			);
		} else {
			// A background that is not clickable also turns transparent; a clickable one closes
			// the keypad on a tap only when BackgroundClickClose is set as well.
			if (!backgroundClickable) {
				container.setClickable(backgroundClickable);
				if (!backgroundClickable) {
					container.setBackgroundColor(Color.TRANSPARENT);
				}
			}
			if (backgroundClickable && BackgroundClickClose) {
				container.setOnClickListener(new View.OnClickListener() {
					// Close the keypad when its background is touched
					@Override
					public void onClick(View v) {
						container.setVisibility(View.GONE);
						notifyListeners(203009789166367937L);
					}
				});
			}
		}

		// Toolbar buttons get half the key width and four fifths of the key height: width 200 and
		// height 100 give 100 by 80. The toolbar is then 90 tall unless a toolbar height is
		// configured.
		int left_key_width = manager.getBtnWidth();
		left_key_width = left_key_width / 2; // half
		int top_key_height = (nFilterViewTO.getNumKeyPadButtonHeight() == 0) ? manager.getBtnHeight() :
			nFilterViewTO.getNumKeyPadButtonHeight();
		top_key_height = top_key_height - top_key_height / 5;

		RelativeLayout topLayout = (RelativeLayout) container.findViewById(resources.getIdentifier(decodeString(encodedTable[172] - 1, encodedTable[386], 452), clazz, defPackage));
		if (!viewTopLayoutable) { 
			topLayout.setVisibility(View.GONE);
		} else {
			if (!nFilterViewTO.isCustomTopToolbar()) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
				params.height = nFilterViewTO.getTopToolbarHeight() == 0 ? top_key_height + 10 : nFilterViewTO.getTopToolbarHeight();
				topLayout.setLayoutParams(params);
			}

			// previous / next / done buttons of the top toolbar
			ImageButton b2t5_prev_btn = (ImageButton) container.findViewById(resources.getIdentifier(decodeString(encodedTable[12], encodedTable[386], 251), clazz, defPackage));
			b2t5_prev_btn.setOnClickListener(new NFilterDynamicSerialNumUtilPrevClickListener(this));
			if (nFilterViewTO.getPreButtonLayout() == null) {
				setButtonSize(b2t5_prev_btn, left_key_width, top_key_height);
			} else {
				// A configured layout string is split into width and then height, each parsed with
				// Integer.parseInt.
				String[] size = nFilterViewTO.getPreButtonLayout().split(decodeString(encodedTable[104], encodedTable[10], seed & 0x397));
				setButtonSize(b2t5_prev_btn, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
			}

			ImageButton b2t5_next_btn = (ImageButton) container.findViewById(resources.getIdentifier(decodeString(encodedTable[1], encodedTable[386], encodedTable[104]), clazz, defPackage));
			b2t5_next_btn.setOnClickListener(new NFilterDynamicSerialNumUtilNextClickListener(this));
			if (nFilterViewTO.getNextButtonLayout() == null) {
				setButtonSize(b2t5_next_btn, left_key_width, top_key_height);
			} else {
				String[] size = nFilterViewTO.getNextButtonLayout().split(decodeString(encodedTable[104], encodedTable[10], seed & 0x397));
				setButtonSize(b2t5_next_btn, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
			}

			ImageButton b2t5_done_btn = (ImageButton) container.findViewById(resources.getIdentifier(decodeString(encodedTable[1], encodedTable[386], 547), clazz, defPackage));
			b2t5_done_btn.setOnClickListener(new NFilterDynamicSerialNumUtilDoneClickListener(this));
			if (nFilterViewTO.getDoneButtonLayout() == null) {
				setButtonSize(b2t5_done_btn, left_key_width, top_key_height);
			} else {
				String[] size = nFilterViewTO.getDoneButtonLayout().split(decodeString(encodedTable[104], encodedTable[10], seed & 0x397));
				setButtonSize(b2t5_done_btn, Integer.parseInt(size[0]), Integer.parseInt(size[1]));
			}
		}
		
		// buttonHeight is kept in a field because bindKeyButtons later uses it to size every key
		// slot.
		buttonWidth = manager.getBtnWidth();
		buttonHeight = (nFilterViewTO.getNumKeyPadButtonHeight() == 0) ? manager.getBtnHeight() :
			nFilterViewTO.getNumKeyPadButtonHeight();


		deleteButton2 = (ImageButton) container.findViewById(resources.getIdentifier(decodeString(encodedTable[23], encodedTable[386], 468), clazz, defPackage));
		deleteButton2.setContentDescription(decodeString(encodedTable[29], -encodedTable[33], 218));
		layoutParams = (LinearLayout.LayoutParams) deleteButton2.getLayoutParams();
		layoutParams.width = buttonWidth;
		// Delete, shuffle and confirm keys are nine tenths of the key height, so 100 gives 90.
		layoutParams.height = buttonHeight - buttonHeight / 10;

		deleteButton2.setLayoutParams(layoutParams);

		deleteButton2.setOnClickListener(new NFilterDynamicSerialNumUtilDeleteClickListener(this));

		deleteButton2.setOnLongClickListener(new NFilterDynamicSerialNumUtilDeleteLongClickListener(this));

		deleteButton2.setOnTouchListener(new NFilterDynamicSerialNumUtilDeleteTouchListener(this));

		// on click of shuffle
		shuffleButton2 = (ImageButton) container.findViewById(resources.getIdentifier(decodeString(encodedTable[12], encodedTable[386], encodedTable[28]), clazz, defPackage));
		shuffleButton2.setContentDescription(decodeString(encodedTable[124], encodedTable[34], seed & 0x3f3));
		layoutParams = (LinearLayout.LayoutParams) shuffleButton2.getLayoutParams();
		layoutParams.width = buttonWidth;
		layoutParams.height = buttonHeight - buttonHeight / 10;
		shuffleButton2.setLayoutParams(layoutParams);
		shuffleButton2.setOnClickListener(new NFilterDynamicSerialNumUtilShuffleClickListener(this));

		confirmButton = (ImageButton) container.findViewById(resources.getIdentifier(decodeString(encodedTable[374], encodedTable[386], 91), clazz, defPackage));
		confirmButton.setContentDescription(decodeString(encodedTable[129], encodedTable[129] | 0x47, 271));
		layoutParams = (LinearLayout.LayoutParams) confirmButton.getLayoutParams();
		layoutParams.width = buttonWidth;
		layoutParams.height = buttonHeight - buttonHeight / 10;
		confirmButton.setLayoutParams(layoutParams);
		confirmButton.setOnClickListener(new NFilterDynamicSerialNumUtilConfirmClickListener(this));

		// In one decoded run mode the confirm key is removed from the layout.
		if (nFilterViewTO.getRunMode().equals(decodeString(encodedTable[6], seed & 0x151, seed & 0x3b7))) {
			confirmButton.setVisibility(View.GONE);
		}

		// The keys are laid out last, because bindKeyButtons needs container and buttonHeight to
		// be set.
		applyKeyLayout(buildKeyLayout());

		return true;
	}

	@Override
	protected void remove() {
		// Returns at once when nothing is entered, so the index below never becomes -1.
		if(_INDEX_eDATA-1 == -1) return;

		eData[_INDEX_eDATA-1] = null;
		pData[_INDEX_eDATA-1] = (byte)-1;

		if (_INDEX_eDATA > 0) {
			_INDEX_eDATA--; // 데이터 1깃 제거
		}

		// masked stays set until the next digit click, so every notification until then reports a
		// deletion.
		if (nFilterViewTO.getMasking() != 0) {
			masked = true;
		}

		String enc = "";
		for (int i = 0; i < _INDEX_eDATA; i++) {
			if(!eData[i].equals(null)) {
				enc += eData[i];
			}
			else {
				NFilterLOG.i(decodeString(encodedTable[30], encodedTable[386], 446), decodeString(encodedTable[19], 51064, 156));
			}
		}

		// The arrays and count are updated before nFilterIP.remove() and before the click data is
		// rebuilt.
		nFilterIP.remove();
		nFilterViewTO.setClickData(enc.getBytes());

		notifyListeners(0);
	}

	@Override
	protected void reset() {
		// Drops the images and backgrounds of the shuffle and delete keys and of every key slot;
		// getResource must have filled keyButton first.
		shuffleButton2.setImageDrawable(null);
		shuffleButton2.setBackgroundDrawable(null);
		deleteButton2.setImageDrawable(null);
		deleteButton2.setBackgroundDrawable(null);

		int index = keyButton.length;
		for (int i = 0; i < index; i++) {
			keyButton[i].setImageDrawable(null);
			keyButton[i].setBackgroundDrawable(null);
		}
	}

	@Override
	public void resetData() {
		// Allocates new arrays of _maxlength, so pData starts at zeros rather than the -1 that
		// applyKeyLayout and remove write.
		eData = new String[_maxlength];
		pData = new byte[_maxlength];
		_INDEX_eDATA=0;
	}

	/**
	 * Table read by decodeString to rebuild the strings this class uses.
	 */
	private static final short[] encodedTable = new short[]{
		67, 21, 100, 4, -8, -7, 7, 15, -7, -15, 12, -6, 20, -26, 20, -14, 13, -9, -8, 11, -13, 15, -9, 19, -4, 1, 5, -84, 70, 9, 6, -7, -10, -68, 82, -13, 14, -4, 6, -3, -15, 2, -69, 26, -26, 52, 13, 6, -71, 26, -26, 69, -33, 29, 19, -19, -14, 18, -2, 18, -3, -13, -69, 26, -26, 1, 1, 1, 1, 1, 1, 1, 1, -9, -8, -7, 7, 15, -7, -15, 20, -14, 13, -9, -8, 11, -13, 19, -13, 11, -4, -11, 2, 2, -5, -8, -7, 7, 15, -7, -15, 3, 13, 5, 0, -5, -2, -14, 20, -14, 13, -9, -8, 11, -13, 5, 11, -1, -9, 14, -17, 22, -22, 1, 10, -7, -8, 35, 3, 8, -15, 13, -36, 39, -8, -24, 31, -11, 3, -14, 15, -32, 13, 6, -71, 73, 10, -83, -8, -7, 12, -6, 20, -26, 20, -14, 13, -9, -8, 11, -3293, -1695, 19460, -15052, 4324, 28, 10700, -21518, 21518, -14491, -3936, 2, 17, -11, 13, -13, 11, 5, 48, 37, -19, 10, -3, -6, 8, -6, 20, -89, 26, -26, -8, 35, 3, 8, -15, 13, -31, 18, 13, -9, -8, 11, -30, 39, -8, -77, 71, -2, 15, -34, 19, 14, -4, 6, -3, -15, 2, -8, 25, -17, 7, -8, 1, 7, -7, 15, -15, -69, 75, -6, 20, -13, 11, -4, -11, 2, 2, -69, 75, -6, 20, 5, -7, 13, -7, -2, -19, 19, 14, -4, 6, -3, -15, 2, 14, -8, -7, 7, 15, -7, -15, 12, -6, 20, -26, 20, -14, 13, -9, -8, 11, -13, 17, 2, -13, -4, -75, 66, 19, -1, 0, -5, -1, 6, 8, 3, 4, 5, 5, -7, 6, 7, -9, -19, 19, 14, -4, 6, -3, -15, 2, 14, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -30, 67, 5, -7, 13, -7, -2, -19, 19, 14, -4, 6, -3, -15, 2, 14, -75, -8, 70, 3, 5, -13, 11, -76, 73, 5, 6, -25, 2, -61, 77, -12, 19, -2, -9, 15, -88, 9, 9, 6, -7, -10, -68, 82, -13, 14, -4, 6, -3, -15, 2, -69, 26, -26, -11, 24, -10, 6, -1, -34, 29, 0, 5, -84, 73, 10, -83, 78, 1, 5, -84, 70, 9, 6, -7, -10, 1, 5, -84, 70, 9, 6, -7, -10, -68, 78, -8, 3, 3, 8, -15, 13, -19, 15, 7, -8, -14, 12, -6, 20, -26, 23, -13, -4, 18, -73, 74, -11, -1, -8, 35, 3, 8, -15, 13, -36, 39, -8, -77, 82, -13, 14, 2, -9, 8, -34, 19, 15, 1, -3, -4, -40, 35, 3, 8, -15, 13, -8, -7, 7, 15, -7, -15, 20, -14, 13, -9, -8, 11, -13, 21, -5, 1, -8, -7, 7, 15, -7, -15, 20, -14, 13, -9, -8, 11, -13, 5, 1, 7, -7, 15, -15, 7, -8, -77, 67, 5, -7, 13, -7, -2, -19, 19, 14, -4, 6, -3, -15, 2, 14, -83, 69, -8, -7, 20, -14, 13, -9, -8, 11, -13, 15, 7, -8, -13, 14, -4, 6, -3, -15, 2, -69, 26, -26, 7, -8, -29, 17, 3, -34, 31, 2, 8, -4, 11, -3, 6, -7, -10, -68, 30, -30, -8, -7, 7, 15, -7, -15, 12, -6, 20, -26, 20, -14, 13, -9, -8, 11, -13, 5, 11, -1, -9
	};

	/**
	 * Masked with constants to derive some decodeString arguments.
	 */
	private static int seed = 239;

	// Rebuilds a string from encodedTable: each following character is the previous one plus the next table entry
	private static String decodeString(int lastIndex, int firstChar, int offset) {
		// Builds lastIndex + 1 characters starting at firstChar + 32, each next one adding the
		// following table entry from offset + 4 on: lastIndex 2 gives c, c + encodedTable[offset +
		// 4], and that plus encodedTable[offset + 5].
		int result_cap = firstChar + 32;
		int length = lastIndex + 1;
		int j = offset + 4;
		short[] buf = encodedTable;
		char[] result = new char[length];
		int i = 0;
		while(true){
			int next = i + 1;
			result[i] = (char)(result_cap);
			if (next == length) {
				return new String(result).intern();
			}
			result_cap += buf[j];
			j++;
			i = next;
		}
	}

}
