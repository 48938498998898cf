/*
 * Writes info-level Android log lines only while the static debug flag is true; the tag and the
 * separators around the message are rebuilt on each call by decodeString from the private byte
 * table, and the Class overload also prefixes the class's simple name.
 */
package com.melvivio.nfilter.util;

import android.util.Log;

/*******************************************************************************
 *
 * Log 출력 Util
 ******************************************************************************/

public class NFilterLOG {
	private static final byte[] stringTable = {
		65, 9, 74, -30, -60, -39, 36, 4, 9, -14, 14, 31, 1, -29, 60
	};
	/**
	 * False by default, so both i methods return without building any string; it is a plain static
	 * field that callers flip directly.
	 */
	public static boolean debug = false;

	public static void i(Class<?> cls, String tag, String message) {
		if (debug) Log.i(decodeString(6, stringTable[12] - 1, (stringTable[12] - 1) | 0x4e).intern(), cls.getSimpleName() + decodeString(stringTable[7], stringTable[7] + 2, stringTable[12] - 1).intern() + tag + decodeString(stringTable[12], -stringTable[12], 61).intern() + message);
	}

	public static void i(String tag, String message) {
		if (debug) Log.i(decodeString(6, stringTable[12] - 1, (stringTable[12] - 1) | 0x4e).intern(), decodeString(stringTable[12] - 1, -stringTable[12], 59).intern() + tag + decodeString(stringTable[12], -stringTable[12], 61).intern() + message);
	}

	// Builds a string of n + 1 chars from running differences in stringTable
	private static String decodeString(int n, int n2, int n3) {
		byte[] arrb = new byte[n + 1];
		int n4 = -1;
		int n5 = arrb.length - 1;
		int n6 = n2 + 4;
		int n7 = n3 + 32;
		while (true) {
			arrb[++n4] = (byte) n7;
			++n6;
			if (n4 == n5) break;
			// The first char is n3 + 32 and char k adds stringTable[n2 + 4 + k] - 1 to the one
			// before, so n2 + 4 + n must stay inside the table.
			n7 = n7 + stringTable[n6] - 1;
		}
		// The hibyte 0 constructor turns each byte into one char with a zero high byte, so
		// negative bytes become chars 128 to 255.
		return new String(arrb, 0);
	}
}
