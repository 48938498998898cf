/*
 * Pads an int below 10 with a leading zero, so 7 becomes "07" and 12 stays "12".
 */
package com.melvivio.nfilter.util;

public class StringFormat {
	public String formatter(int number) {
		StringBuilder builder;
		if(number < 10) {
			byte[] zero = new byte[1];
			zero[0] = 48;
			builder = new StringBuilder(new String(zero, 0).intern());
			builder.append(number);
		}
		else {
			builder = new StringBuilder(String.valueOf(number));
		}

		return builder.toString();
	}
}
