package com.melvivio.nfilter.util;

/**
 * String helpers of the keypad.
 */
public class StringMisc {

	/** The text itself, or "" for null. */
	public static String fixNull(String text) {
		return text == null ? "" : text;
	}
}
