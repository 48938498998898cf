package com.melvivio;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Crypto engine of the secure keypad.
 * <ul>
 * <li>GenerateKeypair / DeriveKey: an EC (P-256) key pair and the ECDH session key derived from a
 * public and a private key; encrypt(data) / decrypt(data) use that session key with AES-CBC, the
 * random IV in front of the cipher text.</li>
 * <li>encrypt(key, data) / decrypt(key, data): a byte-for-byte substitution keyed by an AES key
 * (16, 24 or 32 bytes), so each byte can be encrypted or decrypted on its own and the length is
 * kept; the keypad stores one encrypted byte per key press.</li>
 * <li>GenPermutation: a random order of 0..n-1 for shuffling keys.</li>
 * </ul>
 */
public class NSafer {

	private static final SecureRandom RANDOM = new SecureRandom();

	private byte[] sessionKey;

	/** {public key (X.509), private key (PKCS#8)}, or null when EC is not available. */
	public byte[][] GenerateKeypair() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
			generator.initialize(new ECGenParameterSpec("secp256r1"), RANDOM);
			KeyPair pair = generator.generateKeyPair();
			return new byte[][] {pair.getPublic().getEncoded(), pair.getPrivate().getEncoded()};
		} catch (GeneralSecurityException e) {
			return null;
		}
	}

	/** Derives the session key from a peer public key and an own private key; false on bad keys. */
	public boolean DeriveKey(byte[] publicKey, byte[] privateKey) {
		try {
			KeyFactory factory = KeyFactory.getInstance("EC");
			PublicKey pub = factory.generatePublic(new X509EncodedKeySpec(publicKey));
			PrivateKey priv = factory.generatePrivate(new PKCS8EncodedKeySpec(privateKey));
			KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
			agreement.init(priv);
			agreement.doPhase(pub, true);
			sessionKey = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());
			return true;
		} catch (GeneralSecurityException | RuntimeException e) {
			sessionKey = null;
			return false;
		}
	}

	/** IV and AES-CBC cipher text under the session key; null before DeriveKey or on failure. */
	public byte[] encrypt(byte[] plain) {
		if (sessionKey == null || plain == null) {
			return null;
		}
		try {
			byte[] iv = new byte[16];
			RANDOM.nextBytes(iv);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new IvParameterSpec(iv));
			byte[] body = cipher.doFinal(plain);
			byte[] out = Arrays.copyOf(iv, iv.length + body.length);
			System.arraycopy(body, 0, out, iv.length, body.length);
			return out;
		} catch (GeneralSecurityException e) {
			return null;
		}
	}

	/** Reverses encrypt(plain); null before DeriveKey or when the data does not decrypt. */
	public byte[] decrypt(byte[] data) {
		if (sessionKey == null || data == null || data.length < 32) {
			return null;
		}
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sessionKey, "AES"), new IvParameterSpec(data, 0, 16));
			return cipher.doFinal(data, 16, data.length - 16);
		} catch (GeneralSecurityException e) {
			return null;
		}
	}

	public byte[] encrypt(byte[] key, byte[] data) {
		return substitute(substitutionTable(key, false), data);
	}

	public byte[] decrypt(byte[] key, byte[] data) {
		return substitute(substitutionTable(key, true), data);
	}

	/** A random order of 0..length-1 (length at most 256). */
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

	public String Base64Encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public byte[] Base64Decode(String text) {
		return Base64.decode(text, Base64.NO_WRAP);
	}

	private static byte[] substitute(int[] table, byte[] data) {
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			out[i] = (byte) table[data[i] & 0xff];
		}
		return out;
	}

	/**
	 * The keyed permutation of the 256 byte values: values sorted by the AES encryption of a block
	 * holding the value. The inverse table decrypts.
	 */
	private static int[] substitutionTable(byte[] key, boolean inverse) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
			byte[] blocks = new byte[256 * 16];
			for (int i = 0; i < 256; i++) {
				blocks[i * 16] = (byte) i;
			}
			byte[] enc = cipher.doFinal(blocks);
			Long[] order = new Long[256];
			for (int i = 0; i < 256; i++) {
				long rank = 0;
				for (int b = 0; b < 7; b++) {
					rank = (rank << 8) | (enc[i * 16 + b] & 0xff);
				}
				order[i] = (rank << 8) | i;
			}
			Arrays.sort(order);
			int[] table = new int[256];
			for (int pos = 0; pos < 256; pos++) {
				int value = (int) (order[pos] & 0xff);
				if (inverse) {
					table[pos] = value;
				} else {
					table[value] = pos;
				}
			}
			return table;
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
