/*
 * Handles key input on touch events. ACTION_DOWN highlights one key button, and ACTION_UP clears
 * the highlight and records the touched slot's digit in the same way as the click listener. The
 * digit's position in permutation is placed at a random spot of a seeded array to form the click
 * string, and the first byte of the digit's encryption goes to pData. After each recorded digit,
 * listeners are notified with action 0. Both branches read and write fields shared with
 * NFilterSerialNumUtil.
 */
package com.melvivio.nfilter;

import android.view.MotionEvent;
import android.view.View;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

final class NFilterSerialNumUtilKeyTouchListener implements View.OnTouchListener {
	    private NFilterSerialNumUtil util;
	    private final int[] digits;
	    private final int[] permutation;
	    
	    private static final short[] decodeTable = 
		{
		     41, 75, 62, 19, 1, 1, 1, 1, 1, 1, 1, 1, -9, -3293, -1695, 19460, -15052, 4324,
			    28, 10700, -21518, 21518, -14491, -3936, -40, 35, 3, 8, -15, 13
		};
	    
	    private static int decodeOffset = 222;
	    
	    NFilterSerialNumUtilKeyTouchListener(NFilterSerialNumUtil util, int[] digits, int[] permutation) {
		    this.util = util;
		    this.digits = digits;
		    this.permutation = permutation;
	    }
	    
	    @Override
		public final boolean onTouch(View v, MotionEvent event) 
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN) 
			{
				// The touched slot's position in keyValues goes through getFakeIndex, and the
				// keyValues entry at the returned index picks which button is shown pressed.
				util.pressedIndex2 = util.keyValues[util.getFakeIndex(10, util.indexOfKey((Integer) v.getTag()))];
				util.keyButton[util.pressedIndex2].setPressed(true);
			} 
			else if (event.getAction() == MotionEvent.ACTION_UP) 
			{
				// Relies on an earlier ACTION_DOWN having set pressedIndex2; it starts at -1.
				util.keyButton[util.pressedIndex2].setPressed(false);
				util.deleting2 = false;
	
				// With a full buffer, only the highlight is cleared.
				if (util._maxlength == util._INDEX_eDATA) 
				{
					return false;
				}
				byte[] getPaddingStr = util.nFilterIP.GenPadString(1,10);
				int _temp = ((int)getPaddingStr[0]) & 0xFF;
				int _index = ((int)getPaddingStr[1]) & 0xFF; 
				int[] temp = util.nFilterIP.GenRandFromSeed(_temp);
				
				temp[_index] = NFilterSerialNumUtil.indexOfValue(digits[(Integer) v.getTag()], permutation);
	
				String clickData = "";
				for (int j = 0; j < temp.length; j++) {
					clickData += temp[j];
				}
	
				NFilterUtils nfu = NFilterUtils.getInstance();
	
				// decodeOffset & 0x3 is 2, so the arguments become (2, 0, 20) and the key string
				// has 10 chars.
				this.util.pData[this.util._INDEX_eDATA] = nfu.encrypt(decodeString(decodeOffset & 0x3, (decodeOffset & 0x3) - 2, ((decodeOffset & 0x3) - 2) | 0x14).intern(), String.valueOf(digits[(Integer) v.getTag()]).getBytes())[0];
				this.util.eData[this.util._INDEX_eDATA] = clickData;
				this.util._INDEX_eDATA++;
				String out = "";
				for (int i = 0; i < util._INDEX_eDATA; ++i) {
					if (!util.eData[i].equals(null))
						out += util.eData[i];
					else
						NFilterLOG.i(decodeString(5, 61, decodeTable[4] - 1).intern(), decodeString(decodeTable[4] - 1, 0xc767 | (decodeTable[4] - 1), 11).intern());
				}
				util.nFilterViewTO.setClickData(out.getBytes());
				util.notifyListeners(0);
			}
			// Always returns false, so the event continues to the view's own handling.
			return false;
		}
	    
	    private static String decodeString(int i, int j, int k) {
			// Builds 12 - i chars starting from code j + 49, adding decodeTable entries from index
			// 24 - k onward.
			int L = 12 - i;
			int index = 23 - k;
			int base = j + 49;
			char[] ac = new char[L];
			int last = L - 1;
			int n = 0;
			while (true) {
				ac[n] = (char) base;
				if (n == last)
					return new String(ac);
				index++;
				n++;
				base += decodeTable[index];
			}
		}
}
