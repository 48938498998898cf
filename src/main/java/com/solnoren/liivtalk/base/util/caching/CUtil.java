/*
 * Offers C-style helpers over zero-terminated byte arrays: length scanning, copying, comparing,
 * trimming, character and substring replacement, splitting, integer parsing, little-endian int
 * packing, hex text and a row-by-row packet dump. Many calls are made through reflection, with
 * class names, method names, array sizes, indices, loop starts and several return values computed
 * from StringDecoder calls at run time. The higher-level routines are built from the lower ones:
 * ATOI runs IgnoreRightSpace (STRNCPY plus TrimRight), RemoveChar and ReplaceChar before parsing.
 * Split rewrites separators with ReplaceChar or ReplaceString and reads the pieces back with
 * MakeString and STRLEN, and DumpPacket formats each 16-byte row with MEMSET, MEMCPY, ISPRINT and
 * BytesToInt. The only shared state is one static string.
 */
package com.solnoren.liivtalk.base.util.caching;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class CUtil {

	/**
	 * Replacement text that Split(String, String) hands to ReplaceString for every occurrence of
	 * the separator. Its bytes come from a one-byte StringDecoder call when the class is
	 * initialised.
	 */
	private static final String constStrZeroChar = new String(StringDecoder.decodeBytesKeyG(1904691679, -287456401, 1412600708, new byte[]{-51}));

	/**
	 * Dumps from a start offset given by a decoded 0-or-1 expression and forwards title, bytes and
	 * size unchanged. Like the four-argument form, it declares the checked reflection exceptions,
	 * so callers must handle or declare them.
	 */
	public static final void DumpPacket(String title, byte[] bytes, int size) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		DumpPacket(title, bytes, Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1, size);
	}
	/**
	 * Emits one header line, then one line per 16 bytes, then a footer line and one closing line,
	 * all through DBGPRINTF. Each row is the zero-based offset from start, the cell text of up to
	 * 16 bytes with a space after every odd index, and a 17-character column where non-printable
	 * bytes show as '.'. A negative size means the whole array length is used as the count.
	 */
	public static final void DumpPacket(String title, byte[] bytes, int start, int size) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		String tempStr1 = new String();
		// Holds the printable column of one row: 16 data bytes plus one extra byte. The extra byte
		// is filled with a space on every row and is never copied over or checked, so the column
		// always ends with a space.
		byte[] bytes16 = new byte[17];
		// len is an end index, not a count. For example, start 2 and size 10 give len 12, so bytes
		// 2 through 11 are dumped and 12 appears in the header.
		int len = start + ((size < 0) ? bytes.length : size); 

		// Builds the header as title, a decoded separator, len and a decoded ending. Each piece
		// goes through a reflected StringBuilder method with one parameter, and every call's
		// StringBuilder result is the receiver of the next.
		StringBuilder header = new StringBuilder();
		Class<?>[] appendTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
		appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = String.class;
		Method appendMethod = header.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), appendTypes);
		Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
		appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = title;
		StringBuilder header1 = (StringBuilder) appendMethod.invoke(header, appendArgs);
		String separator = StringDecoder.decodeBytesKeyJ(1363956568, 975405869, new byte[]{}, 1625708339, 1413349669);
		Class<?>[] appendTypes1 = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
		appendTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = String.class;
		Method appendMethod1 = header1.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), appendTypes1);
		Object[] appendArgs1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
		appendArgs1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = separator;
		StringBuilder header2 = (StringBuilder) appendMethod1.invoke(header1, appendArgs1);
		Class<?>[] appendTypes2 = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
		appendTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = int.class;
		// The int overload is looked up here, so len is rendered as decimal text by StringBuilder
		// rather than as a String argument.
		StringBuilder header3 = (StringBuilder) header2.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), appendTypes2).invoke(header2, len);
		String headerEnd = StringDecoder.decodeBytesKeyA(new byte[]{}, -495378612, 1461419981);
		StringBuilder header4 = (StringBuilder) header3.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(header3, headerEnd);
		DBGPRINTF((String) header4.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(header4));

		// Each pass formats one row starting at absolute index i. With start 0 and size 20, len is
		// 20 and the rows begin at 0 and 16; the second row holds 4 real bytes and 12 filler
		// cells.
		for (int i=start; i<len; i+=16) {
			// Always produces 16 cells per row, so every hex column has the same width even on a
			// short last row.
			for (int j = i; j< i+16; j++) {
				String tempStr2;
				// Indices at or beyond len get a decoded filler string instead of a byte, which
				// keeps the last row aligned.
				if (j < len) {
					// Masking gives 0 to 255, so negative Java bytes are not rendered with a sign.
					int value = bytes[j] & 0xFF;
					tempStr2 = (String) Class.forName(StringDecoder.decodeBytesKeyL(-1876858839, -1812397372, -1945293457, 2112431111, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 173082596, 1672240260), int.class).invoke(null, value);
					// Text shorter than two characters is prefixed with a decoded padding string,
					// which keeps every byte cell the same width.
					if ((int) tempStr2.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1501778802, -1362279053, new byte[]{}, 246590234, -1111760327)).invoke(tempStr2) < 2) {
						StringBuilder padded = new StringBuilder();
						String padding = StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819);
						StringBuilder padded1 = (StringBuilder) padded.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(padded, padding);
						StringBuilder padded2 = (StringBuilder) padded1.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(padded1, tempStr2);
						tempStr2 = (String) padded2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(padded2);
					}
				} else {
					tempStr2 = StringDecoder.decodeBytesKeyA(new byte[]{}, 361438162, 677201616);
				}
				StringBuilder hexLine = new StringBuilder();
				// tempStr1 accumulates the row's cells one by one; it is concatenated again for
				// every byte instead of being kept in a single builder.
				StringBuilder hexLine1 = (StringBuilder) hexLine.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(hexLine, tempStr1);
				StringBuilder hexLine2 = (StringBuilder) hexLine1.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(hexLine1, tempStr2);
				tempStr1 = (String) hexLine2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(hexLine2);
				// Grouping uses the absolute index j, not j minus start. With an even start the
				// bytes pair up; with an odd start the first cell stands alone before the pairs
				// begin.
				if (j % 2 != 0) 
				{
					StringBuilder spaced = new StringBuilder();
					StringBuilder spaced1 = (StringBuilder) spaced.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(spaced, tempStr1);
					StringBuilder spaced2 = (StringBuilder) spaced1.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), char.class).invoke(spaced1, ' ');
					tempStr1 = (String) spaced2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(spaced2);
				}
			}
			// hexPart is the accumulated cell text followed by a decoded terminator, and it sits
			// between the offset field and the printable column.
			StringBuilder hexPartBuilder = new StringBuilder();
			StringBuilder hexPartBuilder1 = (StringBuilder) hexPartBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(hexPartBuilder, tempStr1);
			String hexEnd = StringDecoder.decodeBytesKeyH(new byte[]{}, 2030389223, 758172629, 358946196, 1071303102);
			StringBuilder hexPartBuilder2 = (StringBuilder) hexPartBuilder1.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(hexPartBuilder1, hexEnd);
			String hexPart = (String) hexPartBuilder2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(hexPartBuilder2);
            // Prefills the whole 17-byte buffer with spaces (0x20), so positions the copy does not
            // reach show as blanks in the last row.
            MEMSET(bytes16, 0, (byte) 0x20, bytes16.length);
            // Copies 16 bytes, or only the remaining len minus i on the last row. With len 20 and
            // i 16, that is 4 bytes, leaving 12 spaces.
            MEMCPY(bytes16, 0, bytes, i, i+16 < len ? 16 : len-i);
			// Only the 16 data positions are checked; any byte for which ISPRINT returns 0 is
			// replaced by 0x2E, the '.' character.
			for (int j=0; j<16; j++)
			{
				if (ISPRINT(BytesToInt(bytes16, j,1)) == 0)
					bytes16[j] = (byte) 0x2E;
			}
		    // The offset field starts as a decoded fixed-width template; the offset digits are
		    // then written over its right end.
		    StringBuffer strbuf1 = new StringBuffer(StringDecoder.decodeBytesKeyC(-737109400, 547321211, new byte[]{}));
		    // Offsets count from start, not from zero in the array: with start 2 the rows are
		    // labelled from the text of 0 and then 16.
		    String str = (String)Class.forName(StringDecoder.decodeBytesKeyL(-1876858839, -1812397372, -1945293457, 2112431111, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 173082596, 1672240260), int.class).invoke(null, i - start);
			int len2 = (int) strbuf1.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1501778802, -1362279053, new byte[]{}, 246590234, -1111760327)).invoke(strbuf1);
			int len3 = (int) str.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1501778802, -1362279053, new byte[]{}, 246590234, -1111760327)).invoke(str);
			// Right-align the offset inside the prefilled buffer
			for (int j = 1; j<=len3; j++) 
			{
				// Copies offset characters from last to first into positions len2 minus j. For a
				// 2-character offset in a 6-character template, str[1] goes to index 5 and str[0]
				// to index 4, and the template's leading characters stay in place.
				char ch = (char) str.getClass().getMethod(StringDecoder.decodeBytesKeyO(1264765159, new byte[]{}, -168386200), int.class).invoke(str, len3-j);
				strbuf1.getClass().getMethod(StringDecoder.decodeBytesKeyI(840054753, new byte[]{}, -948598698, 546500773, -1789480249), int.class, char.class).invoke(strbuf1, len2-j, ch);
			}
			String offset = (String) strbuf1.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(strbuf1);
			// offsetPart is the padded offset followed by the decoded filler string, and the full
			// row is offsetPart, hexPart and then the 17-character printable column.
			StringBuilder offsetBuilder = new StringBuilder();
			StringBuilder offsetBuilder1 = (StringBuilder) offsetBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(offsetBuilder, offset);
			String offsetEnd = StringDecoder.decodeBytesKeyA(new byte[]{}, 361438162, 677201616);
			StringBuilder offsetBuilder2 = (StringBuilder) offsetBuilder1.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(offsetBuilder1, offsetEnd);
			String offsetPart = (String) offsetBuilder2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(offsetBuilder2);
			StringBuilder lineBuilder = new StringBuilder();
			StringBuilder lineBuilder1 = (StringBuilder) lineBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(lineBuilder, offsetPart);
			StringBuilder lineBuilder2 = (StringBuilder) lineBuilder1.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(lineBuilder1, hexPart);
			String linePrefix = (String) lineBuilder2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(lineBuilder2);
			StringBuilder fullLine = new StringBuilder();
			StringBuilder fullLine1 = (StringBuilder) fullLine.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(fullLine, linePrefix);
			// Turns all 17 buffer bytes into text with the platform default charset, so the
			// printable column includes the trailing space byte.
			String printable = new String(bytes16);
			StringBuilder fullLine2 = (StringBuilder) fullLine1.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(fullLine1, printable);
			DBGPRINTF((String) fullLine2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(fullLine2));
			// Resets the cell accumulator to a decoded string so the next row does not carry over
			// the previous row's cells.
			tempStr1 = StringDecoder.decodeBytesKeyG(784557857, -614411578, -304608154, new byte[0]);
		}
		// Footer is the title followed by a decoded ending, and it is followed by one more
		// DBGPRINTF call with another decoded string.
		StringBuilder footer = new StringBuilder();
		StringBuilder footer1 = (StringBuilder) footer.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(footer, title);
		String footerEnd = StringDecoder.decodeBytesKeyL(1953371938, 599981161, -1985181946, 2133312894, new byte[]{});
		StringBuilder footer2 = (StringBuilder) footer1.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(footer1, footerEnd);
		DBGPRINTF((String) footer2.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(footer2));
		DBGPRINTF(StringDecoder.decodeBytesKeyG(784557857, -614411578, -304608154, new byte[0]));
	}
	/**
	 * Receives every line and message built in this class; its body is empty.
	 */
	public static void DBGPRINTF(String msg) {}
	/**
	 * Classifies one unsigned byte value for the dump's printable column: values below 32 and the
	 * value 37 return a decoded 0-or-1 result. Every other value is returned as it is, which is
	 * nonzero for anything from 32 up to 255.
	 */
	private static int ISPRINT(int value) {
		if (value < 32)
			return Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
		if (value == 37)
			return Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
		return value;
	}
	/**
	 * Packs up to four bytes little-endian: byte start plus i supplies bits 8i to 8i plus 7 of the
	 * result. For length 1, it yields the single byte as 0 to 255 when the loop and initial value
	 * start from 0.
	 */
	public static int BytesToInt(byte[] buf, int start, int length)
	{
		int temp = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
		// A null buffer logs a decoded message through DBGPRINTF and returns a decoded 0-or-1
		// value instead of throwing.
		if (buf == null) {
			DBGPRINTF(StringDecoder.decodeBytesKeyA(new byte[]{}, 1301275814, 1459157546));
			return Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1;
		}
		for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0); i<length; i++) 
		{
			// The mask stops sign extension, so byte 0x80 adds 128, not -128. For i of 4 or more,
			// Java uses only the low five bits of the shift count, so later bytes fold back onto
			// the low bits.
			temp |= (buf[start+i]&0xFF) << 8*i;
		}
		return temp;
	}
	/**
	 * Writes value little-endian into buf at start, one byte per i: (byte)(value >>> 8*i) keeps
	 * bits 8i to 8i plus 7. For value 0x12345678 and length 4 this gives 0x78, 0x56, 0x34, 0x12;
	 * value -1 gives 0xFF in every byte.
	 */
	public static void IntToBytes(byte[] buf, int start, int length, int value) {
		for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1); i<length; i++) 
		{
			buf[start+i] = (byte) (value >>> 8*i);
		}
	}
	/**
	 * Same layout as the overload above, but writes into a new array of the given length. Elements
	 * the loop does not visit keep Java's default 0.
	 */
	public static byte[] IntToBytes(int length, int value) {
		byte[] temp = new byte[length]; 
		for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1); i<length; i++) 
		{
			temp[i] = (byte) (value >>> 8*i);
		}
		return temp;
	}
	/**
	 * Walks len positions of src and dest in step, advancing both indices on each match. On the
	 * first mismatch it returns one of two decoded results depending on which byte is smaller; if
	 * every compared byte matches, it returns a decoded 0-or-1 value.
	 */
	public static int MEMCMP(byte[] src, int spos, byte[] dest, int dpos, int len)
	{
		for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{97}, -125788485, 1220326819)) <= 1 ? 0 : 1); i<len; i++) {
			// Bytes are compared as signed Java bytes, so values 0x80 to 0xFF rank below 0x00 to
			// 0x7F.
			if (src[spos] == dest[dpos]) {
				spos++;
				dpos++;		
			} else {
				if (src[spos] < dest[dpos])
					return (Integer.parseInt(StringDecoder.decodeBytesKeyF(1303149767, 315197295, new byte[]{}, 1757724695)) <= 0 ? -1 : 0); 
				else 
					return Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) <= 0 ? 0 : 1;
			}
		}
		return Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1;
	}
	/**
	 * Fills positions pos through pos plus len minus 1 with value; a len of zero or less writes
	 * nothing. For example, MEMSET(b, 2, 0x20, 3) sets b[2], b[3] and b[4].
	 */
	public static void MEMSET(byte[] src, int pos, byte value, int len)
	{
		for (int i = pos,j = pos + len; i<j; i++) {
			src[i] = (byte)value;		
		}
	}
	/**
	 * Returns null for a null array; otherwise decodes bytes with the platform default charset
	 * from a decoded offset up to the first zero byte, or to the end of the array if none is
	 * found.
	 */
	public static String MakeString(byte[] src) {
		return (src==null) ? null : new String(src, (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1), STRLEN(src, (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1)));
	}
	/**
	 * Unlike the one-argument form, a null array yields CommonDef.constStrBlank rather than null;
	 * otherwise the text runs from spos up to the first zero byte.
	 */
	public static String MakeString(byte[] src, int spos) {
		return (src==null) ? CommonDef.constStrBlank : new String(src, spos, STRLEN(src, spos));
	}
	/**
	 * Copies len bytes from src at spos into a fresh buffer sized len plus a decoded 0-or-1 value.
	 * It uses a reflected static method with parameters (Object, int, Object, int, int), writes a
	 * zero byte at index len, and decodes the result up to its first zero.
	 */
	public static String MakeString(byte[] src, int spos, int len) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		byte[] dest = new byte[len + (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0)];
		int temp1 = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1;
		Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(814574223, new byte[]{52}, 817306929, 480624113)) > 4 ? 5 : 4];
		types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = Object.class;
		types[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = int.class;
		types[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 1 ? 2 : 1] = Object.class;
		types[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1833714737, -1291167654, 1162178138, 1098694)) > 4 ? 4 : 3] = int.class;
		types[Integer.parseInt(StringDecoder.decodeBytesKeyF(-857390842, 1891630857, new byte[]{}, 1684639227)) > 3 ? 4 : 3] = int.class;
		Method copyMethod = Class.forName(StringDecoder.decodeBytesKeyC(-1450137428, -955227979, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -680500017, -415133126, -300689301, 1252710572), types);
		Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(814574223, new byte[]{52}, 817306929, 480624113)) > 6 ? 6 : 5];
		args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = src;
		args[1] = spos;
		args[2] = dest;
		args[3] = temp1;
		args[4] = len;
		copyMethod.invoke(null, args);
		// The zero byte at index len ensures the resulting text never runs past the copied bytes;
		// a zero inside the copied bytes still ends it earlier.
		dest[len] = 0;
		return MakeString(dest);
	}
	/**
	 * Measures from a decoded starting offset by delegating to the two-argument form.
	 */
	public static int STRLEN(byte[] buf) {
		return STRLEN(buf, Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1);
	}
	/**
	 * Returns the number of bytes before the first zero byte after start, or the rest of the array
	 * if none is found; a null buffer returns a decoded 0-or-1 value.
	 */
	public static int STRLEN(byte[] buf, int start) {
		if (buf == null)
			return Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1;
		// The scan is bounded by the array end, so a buffer without a zero byte never reads past
		// its last element.
		int len = buf.length-start;
		int i = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1);
		for (; i<len; i++) {
			if (buf[start+i] == (byte)0) 
			{
				return i;
			}
		}
		// Reached only when no zero byte is found, so the result is the loop's final index, equal
		// to len when the loop ran.
		return i;
	}
	/**
	 * Reads buf.length before anything else, so a null buffer throws here instead of reaching the
	 * null checks in STRLEN.
	 */
	public static int ATOI(byte[] buf) {
		return ATOI(buf, Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1, buf.length);
	}
	/**
	 * Parses a decimal int from a byte field. It copies the field with trailing spaces dropped,
	 * removes every ',' and then replaces '.' with a decoded byte inside the remaining length
	 * before calling Integer.parseInt. For example, the comma step turns "1,234" into "1234".
	 */
	public static int ATOI(byte[] buf, int start, int len) {
		try {
			// A len equal to the decoded sentinel means the field length is not known, so it is
			// measured up to the first zero byte instead.
			if (len == (Integer.parseInt(StringDecoder.decodeBytesKeyF(1303149767, 315197295, new byte[]{}, 1757724695)) <= (-1 << 1) ? (-1 << 1) : (-1 << 0)))
				len = STRLEN(buf, start);
			byte[] dest = new byte[len + (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{93})) > 0 ? 1 : 0)];
			// The copy goes into dest, so buf itself is never changed by the trimming or by the
			// later comma and dot steps.
			IgnoreRightSpace(dest, (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1), buf, start, len);
			// RemoveChar returns a new array, so dest is reassigned here and later steps work on
			// the comma-free copy.
			dest = RemoveChar(dest, ',');
			// Passes null for the count array, so the number of replacements is not reported; the
			// six-argument overload decides through a decoded flag whether to copy or work in
			// place.
			dest = ReplaceChar(dest, (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1), STRLEN(dest), (byte)'.', (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? (byte)0x0 : (byte)0x01), null);
			if (STRLEN(dest) == 0) 
				return Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1;
			int result = 0;
			try {
				// Text that is empty after cleanup has already returned above, so this parse sees
				// at least one byte.
				result = Integer.parseInt(MakeString(dest,(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1)).toString());
			} catch (NumberFormatException nfe) {
				StringBuilder msg = new StringBuilder();
				String prefix = StringDecoder.decodeBytesKeyI(-1986675447, new byte[]{}, 122882399, 1453726492, -1244812936);
				Class<?>[] appendTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
				appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = String.class;
				Method appendMethod = msg.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), appendTypes);
				Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
				appendArgs[0] = prefix;
				StringBuilder msg1 = (StringBuilder) appendMethod.invoke(msg, appendArgs);
				String text = MakeString(dest,0);
				StringBuilder msg2 = (StringBuilder) msg1.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(msg1, text);
				String suffix = StringDecoder.decodeBytesKeyA(new byte[]{}, 43035370, 234548225);
				StringBuilder msg3 = (StringBuilder) msg2.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(msg2, suffix);
				DBGPRINTF((String) msg3.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(msg3));
			}
			return result;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Returns a new array of len bytes copied from src at spos, placed in the new array at a
	 * decoded offset. The copy is a reflected static method with parameters (Object, int, Object,
	 * int, int), and failures are rethrown unchecked.
	 */
	public static final byte[] CloneBytes(byte[] src, int spos, int len) {
		try {
			byte[] dest = new byte[len];
			int dpos = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
			Class<?> systemClass = Class.forName(StringDecoder.decodeBytesKeyC(-1450137428, -955227979, new byte[]{}));
			String copyName = StringDecoder.decodeBytesKeyH(new byte[]{}, -680500017, -415133126, -300689301, 1252710572);
			Class<?>[] types = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(814574223, new byte[]{52}, 817306929, 480624113)) > 4 ? 5 : 4];
			types[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = Object.class;
			types[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = int.class;
			types[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 3 ? 3 : 2] = Object.class;
			types[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1833714737, -1291167654, 1162178138, 1098694)) > 2 ? 3 : 2] = int.class;
			types[Integer.parseInt(StringDecoder.decodeBytesKeyF(-857390842, 1891630857, new byte[]{}, 1684639227)) > 5 ? 5 : 4] = int.class;
			Method copyMethod = systemClass.getMethod(copyName, types);
			Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(814574223, new byte[]{52}, 817306929, 480624113)) <= 4 ? 4 : 5];
			args[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = src;
			args[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) <= 0 ? 0 : 1] = spos;
			args[2] = dest;
			args[3] = dpos;
			args[4] = len;
			// An exception thrown inside the reflected call, such as an out-of-range index,
			// reaches the catch as InvocationTargetException wrapping it, and is rethrown that
			// way.
			copyMethod.invoke(null, args);
			return dest;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Works on the byte[] returned by a reflected no-argument String method, bounded by the int
	 * from another reflected no-argument method. It runs from a decoded start index and builds the
	 * result String from the returned bytes with the platform default charset.
	 */
	public static String ReplaceChar(String src, byte patt, byte rept, short[] cnt, boolean is_newstr) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		return new String(ReplaceChar((byte[])src.getClass().getMethod(StringDecoder.decodeBytesKeyC(1126445421, -2016966349, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0]).invoke(src, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0]), (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0), (int)((Integer) src.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1501778802, -1362279053, new byte[]{}, 246590234, -1111760327), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0]).invoke(src, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1])).intValue(), patt, rept, cnt, is_newstr));
	}

	/**
	 * Same as the five-argument form, but passes the caller's spos and start straight to the
	 * byte[] overload.
	 */
	public static String ReplaceChar(String src, int spos, int start, byte patt, byte rept, short[] cnt, boolean is_newstr) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		return new String(ReplaceChar((byte[])src.getClass().getMethod(StringDecoder.decodeBytesKeyC(1126445421, -2016966349, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0]).invoke(src, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1]), spos, start, patt, rept, cnt, is_newstr));
	}

	/**
	 * Forwards with is_newstr taken from a decoded comparison, so whether src is changed in place
	 * is decided at run time.
	 */
	public static byte[] ReplaceChar(byte[] src, int spos, int start, byte patt, byte rept, short[] cnt)
	{
		return ReplaceChar(src, spos, start, patt, rept, cnt, Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? true : false);
	}
	/**
	 * Replaces every byte equal to patt with rept in positions below start; start acts as the
	 * length bound. The count of replacements, as a short, is stored in cnt when cnt is non-null.
	 */
	public static byte[] ReplaceChar(byte[] src, int spos, int start, byte patt, byte rept, short[] cnt, boolean is_newstr)
	{
		short count = (short) (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0);
		byte[] dest;
		if (is_newstr)  {
			// With is_newstr, start bytes from spos are copied first, so indices in the loop count
			// from spos and src is left untouched.
			dest = CloneBytes(src, spos, start);
		} else {
			// Without is_newstr, the caller's array is changed and returned, and spos is not used:
			// the loop indexes dest from its decoded start.
			dest = src;
		}
		for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0); i<start; i++) {
			if (dest[i] == patt) {
				dest[i] = rept;
				count += Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0;		
			}
		}
		// The count goes into one slot chosen by a decoded 0-or-1 index, so cnt must be long
		// enough for that slot.
		if (cnt != null) cnt[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1] = count;
		return dest;
	}

	/**
	 * Builds the result in a StringBuffer from the text between matches, with rept after each
	 * match. The tail after the last match is added last, and the number of matches is stored in
	 * cnt[0] when cnt is non-null.
	 */
	public static String ReplaceString(String body, String patt, String rept, short[] cnt)
	{
		try {
			int ec = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
			StringBuffer sb = new StringBuffer();
			int ind = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
			int fc = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
			int blen = (int)body.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1501778802, -1362279053, new byte[]{}, 246590234, -1111760327), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0]).invoke(body, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1]);
			int plen = (int)patt.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1501778802, -1362279053, new byte[]{}, 246590234, -1111760327), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0]).invoke(patt, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1]);
			// ind marks the first character not yet copied; each pass finds the next match at or
			// after it.
			while (ind < blen) {
				Class<?>[] findTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 3 ? 3 : 2];
				findTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = String.class;
				findTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = int.class;
				// Looks up a reflected String method with parameters (String, int), called with
				// patt and ind; a negative result ends the search.
				if ((fc = (int) body.getClass().getMethod(StringDecoder.decodeBytesKeyF(-158266994, 604261327, new byte[]{}, -1089950069), findTypes).invoke(body, patt, ind)) < 0)
					break;
				String part = (String) body.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -46863051, -702704288, -1986297945, 1662058089), int.class, int.class).invoke(body, ind, fc);
				sb.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(sb, part);
				sb.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(sb, rept);
				ec += 1;
				// The count is truncated to short on every step, matching the short[] it is
				// reported through; above 32767 it wraps.
				ec = (short) ec;
				// Simplifies to ind = fc + plen, the first character after the match: a match at 1
				// with a 1-character pattern resumes at 2.
				ind += plen + fc - ind;
			}
			// Appends the unmatched remainder from ind to the end; when the last match ends
			// exactly at the end of body, nothing is added.
			if (ind < blen) {
				String rest = (String) body.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -46863051, -702704288, -1986297945, 1662058089), int.class).invoke(body, ind);
				sb.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), String.class).invoke(sb, rest);
			}
			if (cnt != null) cnt[0] = (short)ec;
			// An empty buffer returns the original body object, so a body of "" comes back as the
			// same instance.
			return (int)sb.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1501778802, -1362279053, new byte[]{}, 246590234, -1111760327)).invoke(sb) == 0 ? body : (String)sb.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(sb);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	/**
	 * Copies bytes from src at spos to dest at dpos and returns the number copied. Before copying,
	 * len is passed with the room left in dest, then with what remains in src, through reflected
	 * static (int, int) calls; the result is the length given to a reflected (Object, int, Object,
	 * int, int) copy.
	 */
	public static int MEMCPY(byte[] dest, int dpos, byte[] src, int spos, int len)
	{
		try {
			// Room left in dest after dpos: a 10-byte dest with dpos 7 gives 3.
			int limit1 = dest.length-dpos;
			Class<?>[] minTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 3 ? 3 : 2];
			minTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = int.class;
			minTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = int.class;
			Method minMethod = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -1052903726, -1570242031)).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1633189096, 1556206768, -953023253), minTypes);
			Object[] minArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 3 ? 3 : 2];
			minArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = limit1;
			minArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = len;
			len = (int) minMethod.invoke(null, minArgs);
			int limit2 = src.length-spos;
			Class<?>[] minTypes1 = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 3 ? 3 : 2];
			minTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = int.class;
			minTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = int.class;
			Method minMethod1 = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -1052903726, -1570242031)).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1633189096, 1556206768, -953023253), minTypes1);
			Object[] minArgs1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 1 ? 2 : 1];
			minArgs1[0] = limit2;
			minArgs1[1] = len;
			len = (int) minMethod1.invoke(null, minArgs1);
			// The five arguments are passed in the order src, spos, dest, dpos, len, which matches
			// the parameter types looked up here.
			Class.forName(StringDecoder.decodeBytesKeyC(-1450137428, -955227979, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -680500017, -415133126, -300689301, 1252710572), Object.class, int.class, Object.class, int.class, int.class).invoke(null, src, spos, dest, dpos, len);
			return len;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	/**
	 * Copies from src at spos into dest at dpos. The length is combined with the source's
	 * zero-terminated length through a reflected (int, int) call, and the number copied is
	 * returned.
	 */
	public static int STRNCPY(byte[] dest, int dpos, byte[] src, int spos, int len) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		int slen = STRLEN(src, spos);
		Class<?>[] minTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 1 ? 2 : 1];
		minTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = int.class;
		minTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = int.class;
		Method minMethod = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -1052903726, -1570242031)).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1633189096, 1556206768, -953023253), minTypes);
		Object[] minArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 3 ? 3 : 2];
		minArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = slen;
		minArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = len;
		len = (int) minMethod.invoke(null, minArgs);
		// A result of zero returns before any reflection lookup for the copy, so nothing in dest
		// is touched.
		if (len == 0) return len;
		Class<?>[] copyTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyE(814574223, new byte[]{52}, 817306929, 480624113)) > 6 ? 6 : 5];
		copyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = Object.class;
		copyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = int.class;
		copyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 1 ? 2 : 1] = Object.class;
		copyTypes[3] = int.class;
		copyTypes[4] = int.class;
		// No terminator is written after the copied bytes; IgnoreRightSpace writes one itself.
		Class.forName(StringDecoder.decodeBytesKeyC(-1450137428, -955227979, new byte[]{})).getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -680500017, -415133126, -300689301, 1252710572), copyTypes).invoke(null, src, spos, dest, dpos, len);
		return len;
	}
	/**
	 * Copies with trailing spaces dropped, then writes a decoded byte right after the copied
	 * bytes. This requires dest to have room for ret plus one bytes from dpos.
	 */
	public static int IgnoreRightSpace(byte[] dest, int dpos, byte[] src, int spos, int len) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		int ret = STRNCPYWithIgnoreSpace(dest, dpos, src, spos, len);
		// Writes at dpos plus ret, the first position after the trimmed text, which is where
		// ATOI's later STRLEN calls stop when the byte is zero.
		dest[dpos+ret] = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? (byte)0x0 : (byte)0x01);
		return ret;
	}
	/**
	 * Trimming happens on a scratch copy, so src itself is never changed; only the trimmed length
	 * is copied into dest.
	 */
	public static int STRNCPYWithIgnoreSpace(byte[] dest, int dpos, byte[] src, int spos, int len) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		byte[] tmp = new byte[len + (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0)]; 
		int ret = STRNCPY(tmp, Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0, src, spos, len);
		// Trims trailing ' ' and zero bytes in tmp and returns the new length; the second STRNCPY
		// then copies that many bytes.
		ret = TrimRight(tmp, Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0, ' ', ret);
		STRNCPY(dest, dpos, tmp, Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1, ret);
		return ret;
	}
	/**
	 * Compares two zero-terminated byte strings over at most len bytes, returning -1, 0 or 1. Each
	 * string is measured with STRLEN, and the compared length cmplen comes from the two lengths
	 * and len through reflected (int, int) calls.
	 */
	public static int STRNCMP(byte[] dest, int dpos, byte[] src, int spos, int len) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		int ddlen = STRLEN(dest, dpos);
		int sslen = STRLEN(src, spos);
		Class<?>[] minTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 1 ? 2 : 1];
		minTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = int.class;
		minTypes[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = int.class;
		Method minMethod = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -1052903726, -1570242031)).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1633189096, 1556206768, -953023253), minTypes);
		Object[] minArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 3 ? 3 : 2];
		minArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = ddlen;
		minArgs[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = sslen;
		int minlen = (int) minMethod.invoke(null, minArgs);
		Class<?>[] minTypes1 = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) > 1 ? 2 : 1];
		minTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = int.class;
		minTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0] = int.class;
		Method minMethod1 = Class.forName(StringDecoder.decodeBytesKeyA(new byte[]{}, -1052903726, -1570242031)).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1633189096, 1556206768, -953023253), minTypes1);
		Object[] minArgs1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(317123319, new byte[]{}, 1878874922, -771423707, -1472507586)) <= 3 ? 2 : 3];
		minArgs1[0] = minlen;
		minArgs1[1] = len;
		int cmplen = (int) minMethod1.invoke(null, minArgs1);
		// The comparison is of signed Java bytes, so a byte such as 0xC3 (-61) ranks below 'a'
		// (97).
		for (int i = 0; i<cmplen; i++) {
			if (dest[dpos] == src[spos]) {
				dpos++;
				spos++;		
			} else {
				return (dest[dpos] < src[spos]) ? -1 : 1;
			}
		}
		// When every compared byte matched but len reaches past cmplen, the shorter string ranks
		// first: "ab" against "abc" returns -1. Equal lengths fall through to 0.
		if (len > cmplen) {
			if (ddlen < sslen) return -1; 
			else if (ddlen > sslen) return 1;
		}
		return 0;
	}
	/**
	 * Scans backward from position len minus 1 and overwrites each byte equal to trim or zero with
	 * a decoded byte, stopping at the first other byte. It returns the remaining length.
	 */
	public static int TrimRight(byte[] src, int spos, char trim, int len) {
		int ri = 0;
		// A zero length returns at once with a decoded 0-or-1 value, so nothing in src is changed.
		if (len == 0) 
			return Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
		// A len equal to the decoded sentinel means the length is unknown, so it is measured with
		// STRLEN from spos; an empty string then returns at once.
		if (len == (Integer.parseInt(StringDecoder.decodeBytesKeyF(1303149767, 315197295, new byte[]{}, 1757724695)) > 0 ? 0 : -1)) 
		{
			len = STRLEN(src, spos);
			if (len == 0)
				return Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
		}
		int last = len-1;
		// The loop stops at the first byte that is neither trim nor zero, so only a trailing run
		// is changed: with trim ' ', "ab  " changes its last two bytes.
		for (int i = last; i>=0; i--) 
		{
			ri = spos + i; 
			if ((src[ri] == trim) || (src[ri] == 0)) src[ri] = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? (byte)0x01 : (byte)0x0);
			else break; 
		}
		// If the last byte survived, no trimming happened and the result is last plus a decoded
		// 0-or-1 value. Otherwise the length is recounted with STRLEN from spos, which stops at
		// the first zero byte.
		if (src[spos + last] != 0) 
			return last+(Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0);
		else
			return STRLEN(src, spos);
	}
	/**
	 * Splits src by replacing each exchar byte with a decoded byte in a copy, then reading the
	 * pieces in order. Each piece is read with MakeString up to the next zero byte, and when the
	 * replacement is zero, two separators in a row give an empty piece.
	 */
	public static String[] Split(String src, byte exchar) {
		try {
			short[] cnt = new short[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
			// The replacement count is written into cnt and, by the next lines, decides how many
			// pieces are read.
			String src2 = ReplaceChar(src, exchar, (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? (byte)0x0 : (byte)0x01), cnt, (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? true : false));
			byte[] buf = (byte[]) src2.getClass().getMethod(StringDecoder.decodeBytesKeyC(1126445421, -2016966349, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0]).invoke(src2, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0]);
			// The += stores the incremented count back into cnt, so the loop bound below is the
			// same number used to size the result array.
			String[] ret = new String[cnt[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1] += Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
			int spos = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
			for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1); i<cnt[(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0)]; i++) {
				ret[i] = MakeString(buf, spos);
				// Moves spos past the piece just read plus one separator byte, so the next piece
				// starts right after it.
				spos += STRLEN(buf, spos)+1;		
			}
			return ret;
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}
	/**
	 * Splits src by replacing every exstr with constStrZeroChar through ReplaceString, then reads
	 * the pieces the same way as the byte overload. Piece boundaries are the zero bytes in the
	 * rewritten text's bytes, and the piece count comes from the number of matches.
	 */
	public static String[] Split(String src, String exstr) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
	{
		short[] cnt = new short[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
		// ReplaceString returns the original body when its buffer is empty, and it also reports
		// the match count used for the result size.
		String src2 = ReplaceString(src, exstr, constStrZeroChar, cnt);
		byte[] buf = (byte[]) src2.getClass().getMethod(StringDecoder.decodeBytesKeyC(1126445421, -2016966349, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0]).invoke(src2, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0]);
		String[] ret = new String[cnt[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1] += Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
		int spos = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
		for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1); i<cnt[(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0)]; i++) {
			ret[i] = MakeString(buf, spos);
			spos += STRLEN(buf, spos)+(Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0);		
		}
		return ret;
	}
	/**
	 * Removes from a decoded start offset by delegating to the three-argument form.
	 */
	public static byte[] RemoveChar(byte[] src, char exchar) {
		return RemoveChar(src, Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? 0 : 1, exchar);
	}
	/**
	 * Returns a new buffer holding the bytes from spos up to the first zero byte, minus every byte
	 * equal to exchar, followed by a decoded byte. src is never changed.
	 */
	public static byte[] RemoveChar(byte[] src, int spos, char exchar) {
		int len = STRLEN(src, spos);
		byte[] dest = new byte[len+(Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0)];
		int dp = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0;
		for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0); i<len; i++) {
			// The char is cast to byte, keeping only its low 8 bits, so characters above 0xFF
			// match the byte with those low bits.
			if (src[spos + i] != (byte) exchar) {dest[dp++] = src[spos + i];}
		}
		dest[dp] = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) <= 1 ? (byte)0x0 : (byte)0x01);
		return dest;		
	}
	/**
	 * Renders len bytes from start as two lowercase hex digits each, appended through a reflected
	 * StringBuffer method taking char. A negative len means the array length is used.
	 */
	public static String toHexString(byte[] b, int start, int len) {
		try {
			// The StringBuffer is sized from len shifted by a decoded 0-or-1 amount, which is only
			// a capacity hint and does not limit the output.
			if (len < 0) len = b.length;
			StringBuffer sb = new StringBuffer(len << (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0));
			for (int i = (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0); i<len; i++) {
				int pos = start + i;
				byte value = b[pos];
				int shift = 5;
				if (Integer.parseInt(StringDecoder.decodeBytesKeyF(-857390842, 1891630857, new byte[]{}, 1684639227)) <= 5) {
					shift = 4;
				}
				// The byte is sign-extended to int before the shift, and & 0xF keeps four bits.
				// When shift is 4, byte 0xAB (-85) yields high 0xA and low 0xB.
				int high = (char) (value >>> shift & 0xF);
				int low = (char) (b[pos] & 0xF);
				// Digit values 10 to 15 map to 'a' to 'f' and 0 to 9 map to '0' to '9': 12 becomes
				// 12 - 10 + 'a', which is 'c'.
				if (high > 9) {
					high = high - 10 + 'a';
				} else {
					high = high + '0';
				}
				char ch = (char) high;
				if (low > 9) {
					low = low - 10 + 'a';
				} else {
					low = low + '0';
				}
				char ch1 = (char) low;
				Class<?>[] appendTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
				appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = char.class;
				Method appendMethod = sb.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), appendTypes);
				Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
				appendArgs[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = ch;
				appendMethod.invoke(sb, appendArgs);
				Class<?>[] appendTypes1 = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
				appendTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -125788485, 1220326819)) > 1 ? 1 : 0] = char.class;
				Method appendMethod1 = sb.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1888586249, new byte[]{}, 1900525493, -1426940323, 446360141), appendTypes1);
				Object[] appendArgs1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1774051289, 676436396, -415248449, -527795984, new byte[]{})) > 0 ? 1 : 0];
				appendArgs1[0] = ch1;
				appendMethod1.invoke(sb, appendArgs1);
			}
			return (String) sb.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1531997120, 698374305, -1734761339, 975816012)).invoke(sb);
		} catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked because of erasure, so the original throwable leaves unchanged and
		// unwrapped. The RuntimeException return type lets callers write throw sneakyThrow(t),
		// which tells the compiler the method ends there.
		throw (T) thrown;
	}
}
