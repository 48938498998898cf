/*
 * Converts bytes to uppercase hex and back. It also prepares a JSON payload by adding the SendBird
 * SDK version, Base64-encoding it and XORing the result with a position mask.
 */
package unnamed;

import android.util.Base64;

import com.sendbird.android.SendBird;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;
import com.stealien.const_;

import java.io.UnsupportedEncodingException;

public final class HexCodec {

	final static public String toHex(byte buf[]) {
		return toHexString(buf, 0, buf.length);
	}

	/**
	 * Each byte yields two digits, high nibble first; the 0x0F mask strips sign bits, so byte -1
	 * gives "FF". Digits are built lowercase, then the whole string is uppercased.
	 */
	final static public String toHexString(byte buf[], int start, int len) {
		StringBuffer strbuf = new StringBuffer();

		for (int i = 0; i < len; i++) {
			char c0 = (char) ((buf[start + i] >>> 4) & 0x000F);
			char c1 = (char) ((buf[start + i]) & 0x000F);
			if (c0 > 9) {
				c0 += (char) 'a' - 10;
			} else {
				c0 += (char) '0';
			}
			if (c1 > 9) {
				c1 += (char) 'a' - 10;
			} else {
				c1 += (char) '0';
			}
			strbuf.append(c0);
			strbuf.append(c1);
		}
		return strbuf.toString().toUpperCase();
	}
	
	public static void selfTest(String[] args) throws Exception {
		
		byte[] data = null;
		data = new byte[] {};
		data = new byte[] { '1', '2', '3', '4', '5', '6', '7', '8' };
		data = const_.S1(2365).getBytes();

		
		String hexstr = toHexString(data,0,data.length);
		byte[] hexbuf = fromHex(hexstr);
	}

	
	/**
	 * Reads two chars per byte, so an odd final char is dropped and a non-hex pair throws
	 * NumberFormatException. "FF" parses to 255, which casts to byte -1.
	 */
	public static byte[] fromHex(String hexStr) {
		byte bytes[] = new byte[hexStr.length() / 2];
		for (int j = 0; j < bytes.length; j++) {
			bytes[j] = (byte) Integer.parseInt(
					hexStr.substring(j * 2, j * 2 + 2), 16);
		}
		return bytes;
	}

	public static String bytesToString(byte bytes[]) {
		return new String(bytes);
	}
	
	/**
	 * Adds the SDK version to the JSON, Base64-encodes it and XORs each byte with its index.
	 */
	public static byte[] encodePayload(JsonElement jsonElement) {

		JsonObject jsonObject = jsonElement.getAsJsonObject();
		jsonObject.getAsJsonObject();

		// payload 에 SDK version 을 추가하기 위함
		String sdkVersion = SendBird.getSDKVersion();
		// The property is added to the caller's object in place, so the element passed in keeps
		// the extra entry.
		jsonObject.addProperty(const_.S1(2366), sdkVersion);

		try {
			byte[] bytePayload = jsonObject.toString().getBytes("UTF-8");
			byte[] encoded = Base64.encode(bytePayload, Base64.DEFAULT);
			// The mask is the index's low eight bits, so it repeats every 256 bytes: byte 257 is
			// XORed with 1. Running the same loop again restores the Base64 text.
			for (int i = 0; i < encoded.length; i++) {
				encoded[i] ^= i & 0xff;
			}

			return encoded;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		return null;
	}
}
