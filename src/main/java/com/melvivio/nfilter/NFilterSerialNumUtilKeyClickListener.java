/*
 * Records one digit per tap into the shared buffers of NFilterSerialNumUtil and then notifies its
 * listeners. The view's tag gives the slot, digits gives that slot's value, and indexOfValue turns
 * the value into its position within permutation. That position is placed at a random spot in a
 * seeded random int array, which is then joined into the click string. The digit itself is
 * encrypted with a key from decodeString, and only the first byte is kept.
 */
package com.melvivio.nfilter;

import android.view.View;

import com.melvivio.nfilter.util.NFilterLOG;
import com.melvivio.nfilter.util.NFilterUtils;

final class NFilterSerialNumUtilKeyClickListener implements View.OnClickListener 
{
	private NFilterSerialNumUtil util;
	private final int[] digits;
	private final int[] permutation;
	
	private static final short[] decodeTable = 
	   {
	     63, -7, -56, 67, 1, 1, 1, 1, 1, 1, 1, 1, -9, -3293, -1695, 19460, -15052, 4324,
		    28, 10700, -21518, 21518, -14491, -3936, -40, 35, 3, 8, -15, 13
	   };
	   
	private static int decodeOffset = 38;

	NFilterSerialNumUtilKeyClickListener(NFilterSerialNumUtil util, int[] digits, int[] permutation) 
	{
		this.util = util;
		this.digits = digits;
		this.permutation = permutation;
	}

	private static String decodeString(int i, int j, int k) 
	{
		// Builds 12 - j chars starting from code 51096 - i, adding decodeTable entries from index
		// 24 - k onward.
		int index = 23 - k;
		int base = 51096 - i;
		int L = 12 - j;
		char[] ac = new char[L];
		int last = L - 1;
		int n = 0;
		while (true) 
		{
			ac[n] = (char) base;
			if (n == last)
				return new String(ac);
			index++;
			base += decodeTable[index];
			n++;
		}
	}

	@Override
	public final void onClick(View v) 
	{
		util.deleting2 = false;
		// A full buffer drops the tap without notifying.
		if (util._maxlength == util._INDEX_eDATA) 
		{
			return;
		}

		byte[] getPaddingStr = util.nFilterIP.GenPadString(1, 10);
		int _temp = ((int) getPaddingStr[0]) & 0x00FF;
		int _index = ((int) getPaddingStr[1]) & 0x00FF;
		int[] temp = util.nFilterIP.GenRandFromSeed(_temp);
		
		// The tag must be the Integer slot index set by applyKeyLayout.
		temp[_index] = NFilterSerialNumUtil.indexOfValue(digits[(Integer) v.getTag()], permutation);

		String clickData = "";
		for (int j = 0; j < temp.length; j++) 
		{
			clickData += temp[j];
		}

		// 서버로 전송할 암호화된 데이터 -> 서버에서 사용함
		NFilterUtils nfu = NFilterUtils.getInstance();

		// decodeOffset | 0xc741 passes offset 0xc767, masked to a length argument of 2, so the key
		// string has 10 chars.
		this.util.pData[this.util._INDEX_eDATA] = nfu.encrypt(decodeString(decodeOffset | 0xc741, (decodeOffset | 0xc741) & 0xa, 20).intern(), String.valueOf(digits[(Integer) v.getTag()]).getBytes())[0];
		this.util.eData[this.util._INDEX_eDATA] = clickData;
		this.util._INDEX_eDATA++;

		String out = "";
		for (int i = 0; i < util._INDEX_eDATA; ++i) 
		{
			if (!util.eData[i].equals(null))
				out += util.eData[i];
			else
				NFilterLOG.i(decodeString(50986, 5, decodeTable[4] - 1).intern(), decodeString(decodeTable[4] - 1, decodeTable[4] - 1, (decodeTable[4] - 1) | 0xb).intern());
		}
		util.nFilterViewTO.setClickData(out.getBytes());
		util.notifyListeners(0);
	}
}
