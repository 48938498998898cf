/*
 * Static helpers for fixed-width byte records. They read big-endian integers, write strings into
 * space-padded fields, and turn field slices into trimmed text that is then parsed as numbers,
 * prices, signed values or date and time strings. Every encodingUTF8and* method first decodes the
 * slice [cnt, cnt+mode) with one charset, re-encodes it with a second and rebuilds a String with
 * the platform default before trimming. After that shared step they differ only in
 * post-processing, which often ends in isDigit, searchChar or one of the toDateFormat* methods.
 */
package com.solnoren.liivtalk.base.util.caching;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.StringDecoder;

public abstract class CResUtils {

	/**
	 * Reads four bytes at pos as a big-endian int; masking with 0xFF stops negative bytes from
	 * sign-extending, so bytes 00 00 01 02 give 258. pos+3 must be inside btData or an
	 * ArrayIndexOutOfBoundsException is thrown.
	 */
	protected static final int bigByteToInt(byte[] btData, int pos) {
		return ((btData[pos] & 0xFF) << 24) | ((btData[pos + 1] & 0xFF) << 16) | ((btData[pos + 2] & 0xFF) << 8)
				| (btData[pos + 3] & 0xFF);
	}

	/**
	 * Same as bigByteToInt for two bytes; the cast keeps the low 16 bits, so bytes FF FE give -2.
	 */
	protected static final short bigByteToShort(byte[] btData, int pos) {
		return (short) ((((btData[pos] & 0xFF) << 8)) | (btData[pos + 1] & 0xFF));
	}

	/**
	 * Writes strData into the field btData[pos, pos+mode) and returns mode, the number of bytes
	 * the field takes; mode acts as the field width here.
	 */
	protected static final int copyArrayUtf8ToEuckr(String strData, int mLen, byte[] btData, int pos, int mode)
			throws UnsupportedEncodingException {

		// A zero-width field writes nothing and reports zero bytes used.
		if (mode == 0) 
			return 0;

		// A null string is replaced with a decoded default, so the getBytes call below always has
		// a String to work on.
		if (strData == null)
			strData = StringDecoder.decodeBytesKeyH(new byte[0], -1922708961, 193770226, -979357312, 2128007157);

		// The encoded byte length, not the character count, decides whether the value fits, since
		// one character may take several bytes.
		byte[] btData2 = strData.getBytes(StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751));

		// Example with mode 5: a 3-byte value is copied and bytes 3 and 4 become spaces; an 8-byte
		// value keeps only its first 5 bytes.
		if (btData2.length <= mode) {

			// Source를 Target Array로 Size만큼 Copy 하고 나머지 부분 잔여부분에 Space로 초기화
			if (btData2.length > 0) 
				System.arraycopy(btData2, 0, btData, pos, btData2.length);

			for (int ii = btData2.length; ii < mode; ii++) 
				btData[pos + ii] = 0x20;   // SPACE	

		} else {
			// Longer values are cut at exactly mode bytes, regardless of character boundaries.
			System.arraycopy(btData2, 0, btData, pos, mode);
		}

		return mode;
	}

	/**
	 * Parses the trimmed field as a decimal rounded half-up to two places, so "1.005" becomes
	 * "1.01" and "3" becomes "3.00"; text BigDecimal cannot read throws NumberFormatException.
	 */
	protected static final String encodingUTF8andChange(byte[] m_data, int cnt, int mode) throws Exception {

		byte[] bData = new String(m_data, cnt, mode, StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751)).getBytes(StringDecoder.decodeBytesKeyE(-39304386, new byte[] {}, 150572884, 1983567467));
		// trim removes the space padding that copyArrayUtf8ToEuckr writes after short values.
		String strTemp = new String(bData).trim();
		BigDecimal bFloat = new BigDecimal(strTemp);
		bFloat = bFloat.setScale(2, BigDecimal.ROUND_HALF_UP);
		return bFloat.toString();
	}

	/**
	 * Like encodingUTF8andChange but returns a float, rounding on the BigDecimal first so the
	 * float is the one nearest the two-place value.
	 */
	protected static final float encodingUTF8andFloat(byte[] m_data, int cnt, int mode) throws Exception {

		byte[] bData = new String(m_data, cnt, mode, StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751)).getBytes(StringDecoder.decodeBytesKeyE(-39304386, new byte[] {}, 150572884, 1983567467));
		String strTemp = new String(bData).trim();
		BigDecimal bFloat = null;

		// Only this exact decoded string returns 0; any other text that is not a number still
		// reaches BigDecimal and throws NumberFormatException.
		if (strTemp.equals(StringDecoder.decodeBytesKeyH(new byte[] {}, -1922708961, 193770226, -979357312, 2128007157))) {
			return 0;
		} else {
			bFloat = new BigDecimal(strTemp);
			bFloat = bFloat.setScale(2, BigDecimal.ROUND_HALF_UP);
			return bFloat.floatValue();
		}
	}

	// Specical Method

	protected static final String encodingUTF8andHHMM(byte[] m_data, int cnt, int mode) throws Exception {

		// Formats the field as a time only when isDigit accepts it; any other text comes back
		// trimmed and unchanged.
		String rString = null;
		byte[] bData = new String(m_data, cnt, mode, StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751)).getBytes(StringDecoder.decodeBytesKeyE(-39304386, new byte[] {}, 150572884, 1983567467));
		rString = new String(bData).trim();

		// isDigit rejects only text that is not all digits; a numeric value shorter than 3
		// characters still reaches toDateFormatHHMM, whose substring calls then throw
		// StringIndexOutOfBoundsException.
		if (isDigit(rString)) 
			return toDateFormatHHMM(rString);
		else
			return rString;

	}

	/**
	 * Same flow as encodingUTF8andHHMM, but numeric text goes to toDateFormatHHMMSS, which needs
	 * at least 5 characters.
	 */
	protected static final String encodingUTF8andHHMMSS(byte[] m_data, int cnt, int mode) throws Exception {

		String rString = null;
		byte[] bData = new String(m_data, cnt, mode, StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751)).getBytes(StringDecoder.decodeBytesKeyE(-39304386, new byte[] {}, 150572884, 1983567467));
		rString = new String(bData).trim();

		if (isDigit(rString)) 
			return toDateFormatHHMMSS(rString);
		else
			return rString;

	}

	/**
	 * Parses the trimmed field with Double.valueOf and renders it through a DecimalFormat built
	 * from a decoded pattern; text that is not a number throws NumberFormatException.
	 */
	protected static final String encodingUTF8andIndex(byte[] m_data, int cnt, int mode) throws Exception {

		byte[] bData = new String(m_data, cnt, mode, StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751)).getBytes(StringDecoder.decodeBytesKeyE(-39304386, new byte[] {}, 150572884, 1983567467));
		String str2 = new String(bData).trim();
		DecimalFormat df = new DecimalFormat(StringDecoder.decodeBytesKeyI(-697265771, new byte[] {}, 1077220126, 2131517934, 1847669244));
		return (String) df.format(Double.valueOf(str2));
	}

	/**
	 * Returns 0 both for a field holding 0 and for any field isDigit rejects, so callers cannot
	 * tell these apart. A sign makes isDigit fail, so "-5" yields 0, and more digits than an int
	 * holds, such as "3000000000", make parseInt throw.
	 */
	protected static final int encodingUTF8andInteger(byte[] m_data, int cnt, int mode) throws Exception {

		int rInt = 0;
		byte[] bData = new String(m_data, cnt, mode, StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751)).getBytes(StringDecoder.decodeBytesKeyE(-39304386, new byte[] {}, 150572884, 1983567467));
		String str = new String(bData).trim();

		if (isDigit(str)) 
			rInt = Integer.parseInt(str);

		return rInt;
	}

	/**
	 * Same steps as encodingUTF8andIndex, with a different decoded pattern.
	 */
	protected static final String encodingUTF8andPrice(byte[] m_data, int cnt, int mode) throws Exception {

		byte[] bData = new String(m_data, cnt, mode, StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751)).getBytes(StringDecoder.decodeBytesKeyE(-39304386, new byte[] {}, 150572884, 1983567467));
		String str2 = new String(bData).trim();
		DecimalFormat df = new DecimalFormat(StringDecoder.decodeBytesKeyB(-161140696, new byte[] {}, -424915210));
		return (String) df.format(Double.valueOf(str2));
	}

	/**
	 * Formats the numeric part of the field with explicit positive and negative prefixes taken
	 * from decoded strings.
	 */
	protected static final String encodingUTF8andSignPrefix(byte[] m_data, int cnt, int mode) throws Exception {

		byte[] bData = new String(m_data, cnt, mode, StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751)).getBytes(StringDecoder.decodeBytesKeyE(-39304386, new byte[] {}, 150572884, 1983567467));
		String str = new String(bData).trim();

		// VALUE STRING
		int tmpIndex = searchChar(str);
		// Keeps the text from the first character that is neither a digit nor '.'. When that
		// character is at index 0, or there is none, the whole string is kept. Example: "-12.5"
		// gives index 0 and parses to -12.5, while "007+3" gives index 3, so "+3" is parsed.
		String str2 = str.substring(tmpIndex);

		DecimalFormat df = new DecimalFormat(StringDecoder.decodeBytesKeyB(-161140696, new byte[] {}, -424915210));
		df.setPositivePrefix(StringDecoder.decodeBytesKeyF(-1802793949, -1858998759, new byte[] { -7 }, -1552387252));
		df.setNegativePrefix(StringDecoder.decodeBytesKeyH(new byte[] {}, -1723453480, 492508093, -1981021188, -807468058));
		// parseDouble accepts a leading '+' or '-'; in the output, the prefixes set above take the
		// place of the usual sign.
		double format = Double.parseDouble(str2);
		return (String) df.format(format);
	}

	/**
	 * Public form of the decoding step the other encodingUTF8and* methods share, returning just
	 * the trimmed text; cnt or mode outside m_data throw IndexOutOfBoundsException.
	 */
	public static final String encodingUTF8andString(byte[] m_data, int cnt, int mode) throws Exception {
		return new String(new String(m_data, cnt, mode, StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751)).getBytes(StringDecoder.decodeBytesKeyE(-39304386, new byte[] {}, 150572884, 1983567467))).trim();
	}

	// Date Method

	protected static final String encodingUTF8andYYMMDD(byte[] m_data, int cnt, int mode) throws Exception {

		// Numeric text goes to toDateFormatYYMMDD, which reads 8 characters; text isDigit rejects
		// comes back trimmed.
		String rString = null;
		byte[] bData = new String(m_data, cnt, mode, StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751)).getBytes(StringDecoder.decodeBytesKeyE(-39304386, new byte[] {}, 150572884, 1983567467));
		rString = new String(bData).trim();

		if (isDigit(rString))
			return toDateFormatYYMMDD(rString);
		else
			return rString;
	}

	/**
	 * Same flow for 14-character values, through toDateFormatYYMMDDHHMMSS.
	 */
	protected static final String encodingUTF8andYYMMDDHHMMSS(byte[] m_data, int cnt, int mode) throws Exception {

		String rString = null;
		byte[] bData = new String(m_data, cnt, mode, StringDecoder.decodeBytesKeyI(2042015821, new byte[] {}, -146186291, 354513039, 1686025751)).getBytes(StringDecoder.decodeBytesKeyE(-39304386, new byte[] {}, 150572884, 1983567467));
		rString = new String(bData).trim();

		if (isDigit(rString))
			return toDateFormatYYMMDDHHMMSS(rString);
		else
			return rString;
	}

	/**
	 * Builds year, month and day from the current time in the default time zone, shifted first by
	 * nDate days and then by nGap months. Calendar clamps the day when a month is added, so one
	 * month after a 31st lands on the 30th of a 30-day month.
	 */
	public static String getDayInfo(int nDate, int nGap) {

		Date m_clsFormat = new Date();
		Calendar clsCalendar = Calendar.getInstance();
		Calendar tempCal = Calendar.getInstance();
		StringBuffer m_strTradeDate = new StringBuffer();

		if (nDate != 0) {
			clsCalendar.add(Calendar.DATE, nDate);
		}

		if (nGap != 0) {
			clsCalendar.add(Calendar.MONTH, nGap);
		}

		int nYear = clsCalendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so 1 is added to make the first month 1.
		int nMonth = clsCalendar.get(Calendar.MONTH) + 1;
		int nDay = clsCalendar.get(Calendar.DATE);

		m_strTradeDate.append(nYear);
		// Months and days below 10 are preceded by one decoded string; from 10 up, the number is
		// appended alone.
		if (nMonth < 10) 
			m_strTradeDate.append(StringDecoder.decodeBytesKeyL(18730634, 1750388297, -351849583, 657180381, new byte[] {}));

		m_strTradeDate.append(nMonth);
		if (nDay < 10) 
			m_strTradeDate.append(StringDecoder.decodeBytesKeyL(18730634, 1750388297, -351849583, 657180381, new byte[] {}));

		m_strTradeDate.append(nDay);
		return m_strTradeDate.toString();
	}

	/**
	 * True only when every character passes Character.isDigit and the text differs from a decoded
	 * comparison string; '.', '-' and spaces all fail. Character.isDigit also accepts non-ASCII
	 * digits, which Integer.parseInt reads as well. A null argument throws NullPointerException.
	 */
	public static boolean isDigit(String intVal) {
		char[] c_array = intVal.toCharArray();

		if (intVal.equals(StringDecoder.decodeBytesKeyH(new byte[] {}, -1922708961, 193770226, -979357312, 2128007157))) {
			return false;
		} else {
			for (int ii = 0; ii < c_array.length; ii++) {
				if (!Character.isDigit(c_array[ii])) 
					return false;
			}
		}
		return true;
	}

	/**
	 * Returns 0 both when index 0 is the first character that is neither a digit nor '.' and when
	 * there is no such character, so the caller's substring keeps the whole string either way.
	 */
	public static int searchChar(String intVal) {
		char[] c_array = intVal.toCharArray();
		for (int ii = 0; ii < c_array.length; ii++) {
			if (!Character.isDigit(c_array[ii]) && c_array[ii] != '.') {
				return ii;
			}
		}
		return 0;
	}

	/**
	 * Fills a decoded format pattern with hour and minute parts: under 6 characters a one-digit
	 * hour is read, so "930" gives "9" and "30"; otherwise "093015" gives "09" and "30".
	 */
	public static String toDateFormatHHMM(String rString) throws Exception {

		String flag = StringDecoder.decodeBytesKeyL(-65469151, 6298946, -895872911, -1687559362, new byte[] {});
		if (rString.length() < 6) {
			return String.format(flag, rString.substring(0, 1), rString.substring(1, 3));
		} else
			return String.format(flag, rString.substring(0, 2), rString.substring(2, 4));

	}

	/**
	 * Under 6 characters a one-digit hour is read, so "93015" gives "9", "30", "15"; from 6 up,
	 * "093015" gives "09", "30", "15". Fewer than 5 characters throw.
	 */
	public static String toDateFormatHHMMSS(String rString) throws Exception {

		String flag = StringDecoder.decodeBytesKeyK(1708493194, 1911821615, -1864701845, new byte[] {}, -382280134);
		if (rString.length() < 6) {
			return String.format(flag, rString.substring(0, 1), rString.substring(1, 3), rString.substring(3, 5));
		} else
			return String.format(flag, rString.substring(0, 2), rString.substring(2, 4), rString.substring(4, 6));
	}

	/**
	 * Splits the first 8 characters into 4, 2 and 2 character parts, so "12345678" gives "1234",
	 * "56", "78".
	 */
	public static String toDateFormatYYMMDD(String rString) throws Exception {

		rString = rString.trim();
		String flag = StringDecoder.decodeBytesKeyJ(199514652, 981442846, new byte[] {}, 253906360, 2134792678);

		// Empty text comes back unchanged; any non-empty value shorter than 8 characters throws
		// StringIndexOutOfBoundsException.
		if (rString.length() > 0)
			return String.format(flag, rString.substring(0, 4), rString.substring(4, 6), rString.substring(6, 8));
		else
			return rString;
	}

	/**
	 * Splits 14 characters into parts of 4, 2, 2, 2, 2 and 2, so "12345678901234" gives "1234",
	 * "56", "78", "90", "12", "34"; empty text comes back unchanged.
	 */
	public static String toDateFormatYYMMDDHHMMSS(String rString) throws Exception {
		
		rString = rString.trim();
		String flag = StringDecoder.decodeBytesKeyH(new byte[] {}, -52830321, 1765449972, 1229160309, -1193435876);
		if (rString.length() > 0)
			return String.format(flag, rString.substring(0, 4), rString.substring(4, 6), rString.substring(6, 8), rString.substring(8, 10), rString.substring(10, 12),
					rString.substring(12, 14));
		return rString;
	}
}
