package com.melvivio.nfilter;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The crypto session of one keypad input. It holds a random AES session key; GetPublicKey gives
 * that key wrapped (AES-CBC) under a key derived from the server public key, so the server can
 * recover it, and encrypt gives the click data under the session key. It also supplies the random
 * values the keypads mix into their output: key permutations, pad seeds and positions, and the
 * positions of the blank keys.
 */
public class NFilterIP {

	/** Length of a padding vector from GenRandFromSeed; every pad position is below it. */
	private static final int PAD_LENGTH = 16;

	private static final SecureRandom RANDOM = new SecureRandom();

	private static String serverPublicKey = "";

	private final byte[] sessionKey = new byte[32];
	private String wrappedKey;

	public NFilterIP(Context context) {
		RANDOM.nextBytes(sessionKey);
	}

	/** Set by the keypad before a session is opened (NFilterCommonUtil.init_nsafer). */
	static void setServerPublicKey(String key) {
		serverPublicKey = key == null ? "" : key;
	}

	/** Cleared when a keypad screen closes (NFilter.initalize). */
	static void clearServerPublicKey() {
		serverPublicKey = "";
	}

	public String getServerPublicKey() {
		return serverPublicKey;
	}

	/**
	 * Base64 of IV and the session key encrypted under SHA-256 of the server public key; the same
	 * for the whole session, so it can prefix every cipher text.
	 */
	public String GetPublicKey() {
		if (wrappedKey == null) {
			try {
				byte[] kek = MessageDigest.getInstance("SHA-256").digest(serverPublicKey.getBytes(StandardCharsets.UTF_8));
				wrappedKey = Base64.encodeToString(aes(kek, sessionKey), Base64.NO_WRAP);
			} catch (GeneralSecurityException e) {
				return null;
			}
		}
		return wrappedKey;
	}

	/** Base64 of IV and the click data encrypted under the session key; null on failure. */
	public String encrypt(byte[] clickData) {
		try {
			return Base64.encodeToString(aes(sessionKey, clickData), Base64.NO_WRAP);
		} catch (GeneralSecurityException e) {
			return null;
		}
	}

	/**
	 * Nothing is kept per entry: encrypt always takes the whole click data, which the keypad
	 * rebuilds after a delete.
	 */
	public void remove() {
	}

	/** A random order of 0..length-1. */
	public byte[] GenPermutation(int length) {
		byte[] perm = new byte[length];
		for (int i = 0; i < length; i++) {
			perm[i] = (byte) i;
		}
		for (int i = length - 1; i > 0; i--) {
			int j = RANDOM.nextInt(i + 1);
			byte t = perm[i];
			perm[i] = perm[j];
			perm[j] = t;
		}
		return perm;
	}

	/** A new permutation, after a shuffle. */
	public byte[] reGenPermutation(int length) {
		return GenPermutation(length);
	}

	/**
	 * count pairs of a pad seed (0..255) and a position below range (and below the pad length) where
	 * the keypad puts the real entry in the pad vector.
	 */
	public byte[] GenPadString(int count, int range) {
		byte[] pad = new byte[count * 2];
		for (int i = 0; i < count; i++) {
			pad[i * 2] = (byte) RANDOM.nextInt(256);
			pad[i * 2 + 1] = (byte) RANDOM.nextInt(Math.min(range, PAD_LENGTH));
		}
		return pad;
	}

	/** The pad vector of a seed: PAD_LENGTH random digits, salted with this session's key. */
	public int[] GenRandFromSeed(int seed) {
		Random random = new Random(((long) seed << 32) ^ ((sessionKey[0] & 0xffL) << 8 | (sessionKey[1] & 0xffL)));
		int[] pad = new int[PAD_LENGTH];
		for (int i = 0; i < PAD_LENGTH; i++) {
			pad[i] = random.nextInt(10);
		}
		return pad;
	}

	/**
	 * The slots of the two blank keys among slots 0..lastSlot, at least minGap apart, in random
	 * order.
	 */
	public byte[] GenKeyGapString(int minGap, int lastSlot) {
		int first = RANDOM.nextInt(lastSlot + 1);
		int second;
		do {
			second = RANDOM.nextInt(lastSlot + 1);
		} while (Math.abs(second - first) < Math.max(minGap, 1));
		return new byte[] {(byte) first, (byte) second};
	}

	private static byte[] aes(byte[] key, byte[] plain) throws GeneralSecurityException {
		byte[] iv = new byte[16];
		RANDOM.nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		byte[] body = cipher.doFinal(plain);
		byte[] out = new byte[16 + body.length];
		System.arraycopy(iv, 0, out, 0, 16);
		System.arraycopy(body, 0, out, 16, body.length);
		return out;
	}
}
