package com.melvivio.nfilter.util;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC encryption of the keypad input for the server: Base64 of a random 16-byte IV followed by
 * the PKCS#5-padded cipher text. The key (16, 24 or 32 bytes) comes from
 * NFilterCommonUtil.AESKeyGenerator.
 */
public class NFAESEncryptor {

	private static final NFAESEncryptor instance = new NFAESEncryptor();

	private final SecureRandom random = new SecureRandom();

	private NFAESEncryptor() {
	}

	public static NFAESEncryptor getInstance() {
		return instance;
	}

	public String encrypt(byte[] key, byte[] plain) throws GeneralSecurityException {
		byte[] iv = new byte[16];
		random.nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		byte[] body = cipher.doFinal(plain);
		byte[] out = new byte[iv.length + body.length];
		System.arraycopy(iv, 0, out, 0, iv.length);
		System.arraycopy(body, 0, out, iv.length, body.length);
		return Base64.encodeToString(out, Base64.NO_WRAP);
	}
}
