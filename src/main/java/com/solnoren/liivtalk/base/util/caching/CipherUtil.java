/*
 * Wraps a SEED object shared by all instances and a SHA1 object owned by each instance, and also
 * hashes through a MessageDigest whose algorithm name is decoded at run time. makeSHA1 is the
 * centre: Digest and DigestKey both call it, and DigestKey then renders the hash as hex and
 * converts it with a String method found by a decoded name. Several offsets and array sizes are
 * chosen at run time by comparing a decoded number with a threshold. Failures inside the try
 * blocks, reflection exceptions included, leave through rethrow unchanged.
 */
package com.solnoren.liivtalk.base.util.caching;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.StringDecoder;

public class CipherUtil {
	
	//-- SEED CIPHER MODE
	public static final int SEED_MODE_CBC	= 1;
	
	//-- SEED OPERATION COUNT
	public static final int SEED_OPERATION_NUM = 5;

	//-- SEED Error
	public static final int SEED_ERR_CHECKSUM	= -1;
	public static final int SEED_ERR_PRIVATE_KEY = -2;
	public static final int SEED_ERR_INPUT		= -3;
	public static final int SEED_ERR_CIPHER_MODE = -4;
	public static final int SEED_ERR_INVALID_PASS = -5;
	public static final int SEED_ERR_PIN_BLOCK	= -6;

	// -- SEED Decrypting Default Buffer Size
	public static final int NECESSARY_BUFF_SIZE_FOR_DECRYPT = 16;

	/**
	 * One SEED object is used by every CipherUtil and by the static SEED_EncryptLength.
	 */
	private static final SEED m_seed = new SEED();
	private SHA1 m_sha1;

	public CipherUtil() {
		m_sha1 = new SHA1();
	}

	/**
	 * Delegates to the shared SEED object, so callers can size an output buffer without creating
	 * an instance.
	 */
	public static int SEED_EncryptLength(int nInputLen) {
		return CipherUtil.m_seed.encryptLength(nInputLen);
	}

	/**
	 * Hashes btData from offset 0 or 1, chosen by a decoded number, and always passes
	 * btData.length as the length.
	 */
	public byte[] Digest(byte[] btData)	{

		int flag = Integer.parseInt(StringDecoder.decodeBytesKeyF(1745455652, -396751880, new byte[] { -38 }, 1430765588));

		if(flag > 1) 
			return makeSHA1(btData, 1, btData.length);
		else
			return makeSHA1(btData, 0, btData.length);
	}

	public byte[] Digest(byte[] btData, int offset, int length) {
		return makeSHA1(btData, offset, length);
	}

	/**
	 * Hashes btDigest[mode, mode+elength), hex-encodes the result from index 0 or 1 through
	 * CUtil.toHexString, and returns the byte[] given back by a String method looked up by a
	 * decoded name.
	 */
	public byte[] DigestKey(byte[] btDigest, int mode, int elength) {

		try {

			btDigest = makeSHA1(btDigest, mode, elength);
			int multi = Integer.parseInt(StringDecoder.decodeBytesKeyF(1745455652, -396751880, new byte[] { -38 }, 1430765588));

			String m_szTmp = CUtil.toHexString(btDigest, (multi > 1) ? 1 : 0, btDigest.length);

			Method m_mth = m_szTmp.getClass().getMethod(
					StringDecoder.decodeBytesKeyJ(-1224987862, 1402091274, new byte[] {}, 1856129739, -2102754022),
					new Class[(multi > 1) ? 1 : 0]);

			return (byte[]) m_mth.invoke(m_szTmp, new Object[(multi > 1) ? 1 : 0]);

		} catch (Throwable t) {
			// Any failure, including checked reflection exceptions, is passed on as thrown rather
			// than wrapped.
			throw rethrow(t);
		}
	}

	// -- CIPHER UTILITY

	public int SEED_Decrypt(int nSeedRoundKey, byte[] btAuthorCode, int nOffset,
			byte[] btEncData, int nOffset2, int nNecessaryBufSize, byte[] btInitVector) throws IllegalArgumentException {

		// Returns what SEED.decrypt returns, or SEED_ERR_INPUT (-3) when decrypt throws.
		try {

			int bResult = (Integer.parseInt(StringDecoder.decodeBytesKeyF(1745455652, -396751880, new byte[] { -38 }, 1430765588)) > 1) ? 1 : 0;

			try {

				bResult = m_seed.decrypt(btAuthorCode, nOffset, btEncData, nOffset2,
						nNecessaryBufSize, btInitVector);

			} catch(Exception e) {

				// Set before the reflective checks below, which never change it; an exception from
				// those checks goes to rethrow instead of returning -3.
				bResult = SEED_ERR_INPUT;
				// Gets text from the exception through a method found by a decoded name, then
				// tests that text against decoded keys with a String method that takes one Object.
				Method m_mth = e.getClass().getMethod(StringDecoder.decodeBytesKeyL(1246054986, -1027119750, -525242867, -573524123, new byte[] {}),
						new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyF(1745455652, -396751880, new byte[] { -38 }, 1430765588)) > 1) ? 1 : 0]);
				String m_text = (String) m_mth.invoke(e,
						new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyF(1745455652, -396751880, new byte[] { -38 }, 1430765588)) > 1) ? 1 : 0]);

				{
					String m_key = StringDecoder.decodeBytesKeyH(new byte[] {}, -1227926589, -1876137445, -1822123170, -463071130);

					// single Object parameter, looked up and invoked through reflection
					Class[] m_types = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyF(-623154611, -1324920763, new byte[] { 52 }, 1719492923)) > 0) ? 1 : 0];
					m_types[(Integer.parseInt(StringDecoder.decodeBytesKeyF(1745455652, -396751880, new byte[] { -38 }, 1430765588)) > 1) ? 1 : 0] = Object.class;
					Method m_mtCheck = m_text.getClass().getMethod(
							StringDecoder.decodeBytesKeyL(-2139731447, -1604845840, -359184064, -1242467765, new byte[] {}), m_types);

					Object[] m_params = new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyF(-623154611, -1324920763, new byte[] { 52 }, 1719492923)) > 0) ? 1 : 0];
					m_params[(Integer.parseInt(StringDecoder.decodeBytesKeyF(1745455652, -396751880, new byte[] { -38 }, 1430765588)) > 1) ? 1 : 0] = m_key;
					boolean m_btTmp = (Boolean) m_mtCheck.invoke(m_text, m_params);

					// Only when the first test returns false is the text fetched again and tested
					// against a second key; that boolean is not stored.
					if (!m_btTmp) {
						String m_textTemp = (String) m_mth.invoke(e,
								new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyF(1745455652, -396751880, new byte[] { -38 }, 1430765588)) > 1) ? 1 : 0]);
						String m_key2 = StringDecoder.decodeBytesKeyK(-109086185, -1955537814, -1239828418, new byte[] {}, 426285046);

						Class[] m_types2 = new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyF(-623154611, -1324920763, new byte[] { 52 }, 1719492923)) > 0) ? 1 : 0];
						m_types2[0] = Object.class;
						Method m_mtCheck2 = m_textTemp.getClass().getMethod(
								StringDecoder.decodeBytesKeyL(-2139731447, -1604845840, -359184064, -1242467765, new byte[] {}), m_types2);

						((Boolean) m_mtCheck2.invoke(m_textTemp, m_key2)).booleanValue();
					}

				}

			}

			return bResult;

		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	/**
	 * Only btAuthorCode, nOffset2, btEncData, nOffset3, nNecessaryBufSize and btInitVector reach
	 * SEED.encrypt, in that order.
	 */
	public int SEED_Encrypt(int nSeedRoundKey, byte[] btAuthorCode, int nOffset, int nOffset2, byte[] btEncData, int nOffset3, int nNecessaryBufSize, byte[] btInitVector)
	            throws IllegalArgumentException {

		return m_seed.encrypt(btAuthorCode, nOffset2, btEncData, nOffset3, nNecessaryBufSize, btInitVector);
	}
	
	/**
	 * Writes the hash into the caller's btHash through this instance's SHA1, unlike makeSHA1,
	 * which uses MessageDigest.
	 */
	public void SHA1_Digest(byte[] btInput, int nOffset, int nNecessaryBufSize, byte[] btHash) {
		m_sha1.digest(btInput, nOffset, nNecessaryBufSize, btHash);
	}

	/**
	 * Hashes btSHA1[nOffset, nOffset+NecessaryBufSize) with a new MessageDigest on each call, so
	 * no digest state carries between calls. Returns null when the algorithm is not available,
	 * after calling a method with a decoded name on the exception; a bad offset or length makes
	 * update throw IllegalArgumentException.
	 */
	public byte[] makeSHA1(byte[] btSHA1, int nOffset, int NecessaryBufSize) {

		try {
			byte btResult[] = null;
			try {
				MessageDigest md = MessageDigest.getInstance(StringDecoder.decodeBytesKeyA(new byte[] {}, -1956674978, 1134225320));
				md.reset();
				md.update(btSHA1, nOffset, NecessaryBufSize);
				btResult = md.digest();
			} catch (NoSuchAlgorithmException e) {
				Method m_mth = e.getClass().getMethod(StringDecoder.decodeBytesKeyE(1618852987, new byte[] {}, -1244994731, -1574210797),
						new Class[(Integer.parseInt(StringDecoder.decodeBytesKeyF(1745455652, -396751880, new byte[] { -38 }, 1430765588)) > 1) ? 1 : 0]);
				m_mth.invoke(e,
						new Object[(Integer.parseInt(StringDecoder.decodeBytesKeyF(1745455652, -396751880, new byte[] { -38 }, 1430765588)) > 1) ? 1 : 0]);
				btResult = null;
			}
			return btResult;
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Rethrows checked reflection exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased at run time, so the original throwable is thrown as it is; the
		// RuntimeException return type lets callers write throw rethrow(t) and still compile.
		throw (T) thrown;
	}
}
