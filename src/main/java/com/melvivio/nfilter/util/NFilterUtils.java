/*
 * Bundles screen-measurement helpers with cryptographic helpers built on NSafer. The singleton
 * from getInstance generates a key pair in its constructor and hands both halves to DeriveKey, and
 * nSaferEncrypt, nSaferDecrypt and permutation then use that shared static NSafer. The methods
 * that take a key string instead create a fresh NSafer per call and key it with the MD5 digest of
 * the string's bytes. Service names, digest algorithm names and log text are produced at call time
 * by decodeString from the private byte table.
 */
package com.melvivio.nfilter.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.melvivio.NSafer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class NFilterUtils {
	private static final byte[] stringTable = {
		89, 99, 0, -106, 32, 7, 1, 4, 15, -81, 9, -3, 58, 21, -2, 19, -9, -69, 76, 13, -80, 61, 14, 16, 0, 4, 4, 4, 4, 4, 4, 4,
		4, -6, 12, 4, 1, 18, 10, -6, 7, -20, -58, 72, 12, -8, 4, 0, 22, -16, -62, 76, 13, -80, 81, 10, -6, 3,
		-73, 40, 13, 0, -1, -8, 27, -35, 25, 20, -18, -21, 23, 16, -10, 9, 1, 16, -16, 11, 1, 18, -45, 40, 13, 0,
		-1, -8, 27, -35, 25, 20, -18, -6, -12, -8, -4, -17, 8, 6, 4, -5, 38, 6, 11, -12, 16, -11, 8, -7, 14, 11
	};

	/**
	 * Only read, as an argument to decodeString; nothing in this class assigns it.
	 */
	private static int offset = 99;
	private static NFilterUtils instance = null;
	private static byte[] publicKey = null;
	private static byte[] privateKey = null;
	/**
	 * Static and filled only by the constructor, so every instance method that touches it depends
	 * on getInstance having run first.
	 */
	private static NSafer safer = null;

	/**
	 * DeriveKey must come after GenerateKeypair because it takes the pair just made, with keys[0]
	 * kept as the public half and keys[1] as the private half.
	 */
	private NFilterUtils() {
		safer = new NSafer();
		byte[][] keys = safer.GenerateKeypair();
		publicKey = keys[0];
		privateKey = keys[1];
		safer.DeriveKey(publicKey, privateKey);
	}

	/**
	 * Uses a throwaway NSafer, so it is independent of the singleton's keys and needs no
	 * getInstance call.
	 */
	public static byte[] base64Decode(String text) {
		return new NSafer().Base64Decode(text);
	}

	public static String base64Encode(byte[] data) {
		return new NSafer().Base64Encode(data);
	}

	public static float convertDpToPixel(float dp, Context context) {
		// Scales by densityDpi / 160; at 480 dpi the factor is 3, so 10 dp gives 30 px.
		return dp * (((float)context.getResources().getDisplayMetrics().densityDpi) / 160f);
	}

	public static float convertPixelsToDp(float px, Context context) {
		// Inverse of convertDpToPixel: at 480 dpi, 30 px gives 10 dp.
		return px / (((float)context.getResources().getDisplayMetrics().densityDpi) / 160f);
	}

	/**
	 * Synchronized so two threads can't both run the key-generating constructor on the first call.
	 */
	public static synchronized NFilterUtils getInstance() {
		if(NFilterUtils.instance == null) {
			NFilterUtils.instance = new NFilterUtils();
		}

		return NFilterUtils.instance;
	}

	/**
	 * Returns {width, height}; an entry stays 0 if measuring fails, since every caught error falls
	 * through to the return.
	 */
	public static int[] getRealDisplaySize(Context context) {
		int[] size = new int[2];
		try {
			try {
				Display display = ((WindowManager)context.getSystemService(decodeString(70, stringTable[57], offset + 1))).getDefaultDisplay();
				DisplayMetrics metrics = new DisplayMetrics();
				display.getMetrics(metrics);
				size[0] = metrics.widthPixels;
				size[1] = metrics.heightPixels;

				// A zero dimension is turned into an exception so the handler below logs it; the
				// array is still returned with whatever was filled.
				if(size[0] == 0 || size[1] == 0) {
					throw new NullPointerException();
				}
			}
			catch(IllegalArgumentException e) {
				e.printStackTrace();
			}
			catch(SecurityException e) {
				e.printStackTrace();
			}
			catch(NullPointerException e) {
				Log.e(decodeString(stringTable[15], 30, 54), decodeString(stringTable[70], stringTable[15], stringTable[62]));
				e.printStackTrace();
			}

			return size;
		}
		catch(Throwable e) {
			throw e;
		}
	}

	/**
	 * Maps API levels to a major release: 7 to 10 gives 2, 11 to 14 gives 3, 15 to 20 gives 4,
	 * above 20 gives 5, and below 7 gives 0.
	 */
	public static int getReleaseVersion(int apiLevel) {
		int release_version = 0;

		if ((apiLevel >= 7) && (apiLevel <= 10)) {
			release_version = 2;

		}else if ((apiLevel >= 11) && (apiLevel <= 14)) {
			release_version = 3;

		}else if ((apiLevel > 14) && (apiLevel <= 20)) {
			release_version = 4;

		}
		else if(apiLevel > 20) {
			release_version = 5;
		}

		return release_version;
	}

	public static int getStatusBarHeight(Activity activity){
		Rect rectangle = new Rect();
		// Takes the top edge of the window's visible frame as the bar height.
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
		return rectangle.top;
	}

	public static boolean isTablet(Context context) {
		// Masking with 15 keeps the screen-size bits; 3 is the large size and 4 the extra-large
		// size.
		boolean isXLarge = (context.getResources().getConfiguration().screenLayout & 15) == 4 ? true : false;
		boolean isLarge = (context.getResources().getConfiguration().screenLayout & 15) == 3 ? true : false;
		return isXLarge || isLarge;
	}

	// Builds a string of n2 + 3 chars from running differences in stringTable
	private static String decodeString(int n, int n2, int n3) {
		// The first char is n + 49 and char k adds stringTable[n3 + 4 + k] - 3 to the one before,
		// so n3 + 4 + n2 + 2 must stay inside the table.
		byte[] arrb = new byte[n2 + 3];
		int n4 = -1;
		int n5 = arrb.length - 1;
		int n6 = n3 + 4;
		int n7 = n + 49;
		while (true) {
			arrb[++n4] = (byte) n7;
			++n6;
			if (n4 == n5) break;
			n7 = n7 + stringTable[n6] - 3;
		}
		return new String(arrb, 0).intern();
	}

	public byte[] decrypt(String cipherText) {
		try {
			return this.decrypt(decodeString(stringTable[2], stringTable[5], stringTable[67]), cipherText);
		}
		catch(NullPointerException e) {
			Log.e(decodeString(29, stringTable[7], stringTable[7] | 0x5a), decodeString(42, stringTable[70], 29));
			return e.toString().getBytes();
		}
	}

	/**
	 * Decrypts one byte at a time, keeping only the first byte of each result, so the output has
	 * exactly as many bytes as the decoded input; the MD5 key is recomputed for every byte.
	 */
	public byte[] decrypt(String key, String cipherText) {
		NSafer nSafer = new NSafer();

		byte[] cipherBytes = nSafer.Base64Decode(cipherText);
		byte[] decryptedText = new byte[cipherBytes.length];
		for (int i = 0; i < cipherBytes.length; i++) {
			byte[] b = new byte[1];
			b[0] = cipherBytes[i];
			decryptedText[i] = nSafer.decrypt(nFilterMD5(key.getBytes()), b)[0];
			b[0] = 0;
		}
		return decryptedText;
	}

	/**
	 * key.getBytes uses the platform charset, so encrypt and decrypt must run with the same
	 * charset to derive the same MD5 key.
	 */
	public byte[] decrypt(String key, byte[] cipherText) {
		NSafer nSafer = new NSafer();
		return nSafer.decrypt(nFilterMD5(key.getBytes()), cipherText);
	}

	public byte[] encrypt(String key, byte[] input) {
		NSafer nSafer = new NSafer();
		return nSafer.encrypt(nFilterMD5(key.getBytes()), input);
	}

	public String encryptBase64(String key, byte[] input) {
		// Encrypts with the MD5-derived key, then Base64-encodes the bytes.
		return base64Encode(encrypt(key, input));
	}

	public String getSHA256(String data) {
		String hex = null;

		try {
			MessageDigest messageDigest = MessageDigest.getInstance(decodeString(offset & 190, stringTable[7], stringTable[0] - 1));
			messageDigest.update(data.getBytes());
			byte[] digest = messageDigest.digest();
			StringBuffer hexString = new StringBuffer();

			for (int i = 0; i < digest.length; i++) {
				// Adding 0x100 forces three hex digits and substring(1) drops the leading one, so
				// byte 0x0a becomes "10a" then "0a".
				hexString.append(Integer.toString((digest[i] & 0xff) + 0x100, 16).substring(1));
			}

			hex = hexString.toString();
		}
		catch(NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// Null when the digest algorithm is unavailable.
		return hex;
	}

	public byte[] nFilterMD5(byte[] input) {
		try {
			// Any failure yields null instead of an exception, and callers pass that result
			// straight to NSafer.
			MessageDigest m = MessageDigest.getInstance(decodeString(stringTable[64] + 1, stringTable[2], (stringTable[2] | 86)));
			m.reset();
			return m.digest(input);
		}
		catch(Exception e) {
			return null;
		}
	}

	public byte[] nSaferDecrypt(String cipherText) {
		return safer.decrypt(safer.Base64Decode(cipherText));
	}

	public String nSaferEncrypt(byte[] plainText) {
		return safer.Base64Encode(safer.encrypt(plainText));
	}

	/**
	 * Masking with 0xff maps each signed byte into 0 to 255, so -1 becomes 255.
	 */
	public int[] permutation(int in_len) {
		byte[] permutation = safer.GenPermutation(in_len);
		int[] s_out_permutation = new int[in_len];

		for (int i = 0; i < permutation.length; i++) {
			s_out_permutation[i] = permutation[i] & 0xff;
		}

		return s_out_permutation;
	}
}
