/*
 * Wraps a native TEE client library for Android and installs or updates the trusted application it
 * talks to. The static block loads the native library. The constructor starts an asynchronous
 * THPAgent install whose outcome reaches the caller's listener. Public sBox methods forward to
 * native calls that open a session, manage named channels and encrypt or decrypt messages under a
 * channel. sBoxEncryption and sBoxDecryption add a hybrid scheme: 32 bytes of key material come
 * from a triple SHA-256 of device ID plus input, 16 of those bytes AES-encrypt the input, and the
 * whole 32 bytes are protected by sbox_enc and prepended to the ciphertext. Tracked calls store
 * their raw result in mLastError for sBoxGetLastError. Each ByteArrayCallback overload hands the
 * same data to the callback and returns a code instead of the data.
 */
package com.veltavio.sbox;

import android.content.Context;
import android.provider.Settings;

import com.veltavio.sbox.listener.OnTAInstallSuccessListener;
import com.trustonic.components.thpagent.agent.TEEMode;
import com.trustonic.components.thpagent.agent.THPAgent;
import com.trustonic.components.thpagent.event.Outcome;
import com.trustonic.components.thpagent.listener.InstallTAListener;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p>Java Sbox Library for Android.</p>
 *
 * <code>
 *     Sbox sbox = new Sbox(this, new OnTAInstallSuccessListener() {
 *         {@literal @}Override
 *         public void onTASuccess(boolean isSuccess) {
 *              //isSuccess=result of TA operation(install/update TA)
 *         }
 *     });
 *
 *     boolean isOpen = sbox.sBoxOpen();
 *
 *     int ret = sbox.sBoxSetChannel(channelId, modulus);
 * </code>
 */
public final class Sbox {

    /** String constant for Sbox version information. */
    public static final String version = "1.0.0";

    static {
        // Runs once, when the class is first used, so the native methods declared at the end are
        // bound before any instance calls them.
        try {
            System.loadLibrary("SboxJavaClient");
        } catch (Exception e) {
            android.util.Log.d("##libSbox##", "sboxjavaclientError::" + e.getLocalizedMessage());
        }
    }

    // ----------------- normal var. -----------------
    private Context mContext = null;
    /**
     * Receives the install or update outcome, both from the constructor's exception path and from
     * mTaListener.
     */
    private OnTAInstallSuccessListener mSuccessListener = null;
    // ----------------- return err -----------------
    private static String ERROR_ENC_INPUT_NO_MESSAGE = "ERROR_ENC_INPUT_NO_MESSAGE";
    /**
     * These strings, and the one above them, are returned by the deprecated String APIs in place
     * of a result, so callers tell failure apart only by comparing the returned text with these
     * values.
     */
    private static String ERROR_ENC_SHA_FAIL = "ERROR_ENC_SHA_FAIL";
    private static String ERROR_ENC_AES_FAIL = "ERROR_ENC_AES_FAIL";
    private static String ERROR_ENC_TAP_FAIL = "ERROR_ENC_TAP_FAIL";
    private static String ERROR_DEC_INPUT_NO_ENCMESSAGE = "ERROR_DEC_INPUT_NO_ENCMESSAGE";
    private static String ERROR_DEC_TAP_FAIL = "ERROR_DEC_TAP_FAIL";
    private static String ERROR_DEC_AES_FAIL = "ERROR_DEC_AES_FAIL";

    // Device ID + message longer than this is truncated to this length before hashing.
    private int paddingLength = 2048;

    // key slot index passed to sbox_enc / sbox_dec
    private int keyIndex = 1;

    // algorithm value passed to sbox_enc / sbox_dec
    private int algorithm = 0x02;


    /**
     * All these codes have the high bit set, so as Java ints they are negative; the message
     * methods rely on this by treating any result below zero as an error.
     */
    public static final int SBOX_ERROR_NOT_MATCH = 0xF0006A82;
    public static final int SBOX_ERROR_NOT_ALLOW = 0xF0006985;
    public static final int TEEC_ERROR_TARGET_DEAD = 0xFFFF3024;
    /**
     * 0xFFFF0000 | 12 is 0xFFFF000C, and the two lines below give 0xFFFF0006 and 0xFFFF0005.
     */
    public static final int TEEC_ERROR_OUT_OF_MEMORY = 0xFFFF0000 | 12;
    public static final int TEEC_ERROR_BAD_PARAMETERS = 0xFFFF0000 | 6;
    public static final int TEEC_ERROR_BAD_FORMAT = 0xFFFF0000 | 5;
    public static final int TEEC_SUCCESS = 0;

    /**
     * Starts at TEEC_SUCCESS and is overwritten by every tracked call; sBoxOpen, sBoxClose and
     * sBoxExistChannel never change it. The Java layer itself sets TEEC_ERROR_BAD_PARAMETERS when
     * a length check fails.
     */
    private int mLastError = 0x00;

    /**
     * Java runs field initializers before the constructor body, so mTaListener is already set when
     * installOrUpdateTA receives it. On the failure path the listener can be called with false
     * before the constructor returns. On the normal path the result arrives later through
     * mTaListener.
     */
    public Sbox(Context context, OnTAInstallSuccessListener listener) {
        mContext = context;
        mSuccessListener = listener;

        THPAgent agent = null;

        // If construction throws, agent stays null. The next block then throws a
        // NullPointerException, which its catch turns into onTASuccess(false).
        try {
            agent = new THPAgent(context);
            android.util.Log.d("##Sbox", "THPAgent::try");
        } catch (Exception e) {
            android.util.Log.d("##Sbox", "THPAgent::Exception::e::" + e.getLocalizedMessage());
        }

        try {
            // Server address and CA certificate are set on the agent before the install request
            // that follows.
            agent.setServerUrl("https://tam.cgbe.trustonic.com/tam-server/otav2/enrollment/{suid}/{l2uuid}");
            agent.setServerCA("-----BEGIN CERTIFICATE-----\nMIIDcjCCAlqgAwIBAgIEEjRWADANBgkqhkiG9w0BAQsFADA/MQswCQYDVQQGEwJVSzEaMBgGA1UECgwRVHJ1c3RvbmljIExpbWl0ZWQxFDASBgNVBAMMC1RMUyBSb290IENBMB4XDTEzMDIyNzE2MzY1MVoXDTM4MDIyMTE2MzY1MVowPzELMAkGA1UEBhMCVUsxGjAYBgNVBAoMEVRydXN0b25pYyBMaW1pdGVkMRQwEgYDVQQDDAtUTFMgUm9vdCBDQTCCASIwDQYJKoZIhvcNAQEBBQADggEPADCCAQoCggEBAMaJYI6y7hxdxBoInTkiYhL2qhBtD0Kcmfx+NTiUUkO+9u9qSyzbsN7kfgpsLO8Eq3AGg72zEjayXDfzmlHW1CnO/0nWDiM4b4hDhpJRspE2BCnKvAHAvcQeGpzX5hhZLYh51Zrn/pOLCvoR9XV1inlw6M0+M9A5n11l6tEEWGbgWRnna+LJFX+bSGnihP1Be2nHsVnqcIDMo/hzCj2ZX2G95e+UVPIc9JK/SVqFzYHltNjUyOFG7jGOncDhdG9vgHUoiikr6ZF7NHaovqxhIOiiK2tDVos//3/PgjrVwPkAJlVenMLpfEdxCtwyHO2frQpmkHc1eWFD5NGd8vzh2qECAwEAAaN2MHQwHQYDVR0OBBYEFE9Csq2lSvztAMSjVdll4sxTPwvbMB8GA1UdIwQYMBaAFE9Csq2lSvztAMSjVdll4sxTPwvbMA8GA1UdEwEB/wQFMAMBAf8wDgYDVR0PAQH/BAQDAgIEMBEGCWCGSAGG+EIBAQQEAwICBDANBgkqhkiG9w0BAQsFAAOCAQEAQrnIh4jpJtNf6hqnCpmwmQFD4456gFh0B3cmQnVvkfDCApJ+9G3xSsaL8LJRvK6c/pAV9p+0pvh3ftV4MFSw9AytZrihsrVykxlI1UGRHJmDO1hRh5QlfbMVfstHI0W8ec2Al41g3C9pM+FgBBKIoG6ewpDlaUbMXk8033jf/OIyF5HTeQYqr788/ykFY32Mz0lpC2GdIeRThlK4ka63WuffdtKAayyPcitMeZtajJpa7s02MZF9Dd5shISypnUvXAN/BZXIwQXSAOqajTGEv3X/wLyasm3nkEX29IgDvknLBoqnTS9rD2LQ4BnqNQubr5XROBOlwdkrHTveN4Y9pA==\n-----END CERTIFICATE-----");
            // The TA identifier, TEEMode.SWP and the flag are passed as given; completion is
            // reported asynchronously to mTaListener.
            agent.installOrUpdateTA("ta_54750013000100010000000000000016", mTaListener, TEEMode.SWP, true);
        } catch (Exception e) {
            android.util.Log.d("##Sbox", "THPAgent::Install::Exception::e::" + e.getLocalizedMessage());
            mSuccessListener.onTASuccess(false);
        }
    }

    /**
     * Maps the agent's outcome to a boolean for the caller. Event types other than SUCCESSFUL and
     * ERROR fall through without notifying the listener. On ERROR the listener is told before the
     * exception is logged.
     */
    private InstallTAListener mTaListener = new InstallTAListener() {
        @Override
        public void onInstallTACompleted(Outcome outcome) {
            Throwable exception;
            switch (outcome.getEventType()) {
                case SUCCESSFUL:
                    android.util.Log.d("##Sbox", "onInstallTACompleted::SUCCESS");
                    mSuccessListener.onTASuccess(true);
                    break;
                case ERROR:
                    android.util.Log.d("##Sbox", "onInstallTACompleted::ERROR");
                    mSuccessListener.onTASuccess(false);
                    exception = outcome.getException();
                    android.util.Log.e("##Sbox", "onInstallTA::ERROR::" + exception.getMessage(), exception);
                    break;
            }
        }
    };

    /**
     * Byte length of every modulus and channel buffer exchanged with the native side: 128 bytes,
     * or 1024 bits.
     */
    private static final int RSA_LENGTH = 128;

    /**
     * Returns lowercase hex, two characters per byte, or null for null or empty input. Each byte
     * is masked to 0..255 and prefixed with "0", and the last two characters are kept. For
     * example, 0x0A gives "a", then "0a", kept as "0a"; 0xFF gives "0ff", kept as "ff".
     */
    private static String byteArrayToHex(byte[] ba) {
        if (ba == null || ba.length == 0) return null;
        StringBuffer sb = new StringBuffer(ba.length * 2);
        String hexNumber;
        for (int x = 0; x < ba.length; x++) {
            hexNumber = "0" + Integer.toHexString(0xff & ba[x]);

            sb.append(hexNumber.substring(hexNumber.length() - 2));
        }

        return sb.toString();
    }

    private static String byteArrayToHex(byte[] ba, int off, int len) {
        if (ba == null || ba.length == 0) return null;
        StringBuffer sb = new StringBuffer(len * 2);
        String hexNumber;
        for (int x = off; x < len; x++) {
            hexNumber = "0" + Integer.toHexString(0xff & ba[x]);

            sb.append(hexNumber.substring(hexNumber.length() - 2));
        }

        return sb.toString();
    }

    /**
     * Decrypts with the provider's default mode and padding for "AES". doFinal throws on a wrong
     * key size or malformed ciphertext; callers either propagate that or map it to
     * TEEC_ERROR_BAD_FORMAT.
     */
    private byte[] decAES(Key secretkey, byte[] encMessage, byte[] ivParams) throws Exception {
        Cipher c = Cipher.getInstance("AES");

        // "AES" is ECB, which takes no IV: ivParams is not used.
        c.init(Cipher.DECRYPT_MODE, secretkey);

        return c.doFinal(encMessage);
    }

    /**
     * Reverses byteArrayToHex by reading two characters per byte, so a trailing odd character is
     * dropped. For example, "0aff" gives {0x0A, (byte) 0xFF}. Non-hex characters make
     * Integer.parseInt throw NumberFormatException.
     */
    private static byte[] hexToByteArray(String hex) {
        if (hex == null || hex.length() == 0) {
            return null;
        }

        byte[] ba = new byte[hex.length() / 2];

        for (int i = 0; i < ba.length; i++) {
            ba[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }

        return ba;
    }


    // it returns the ANDROID_ID of the device in upper case
    private static String getUDIDForM(Context context) {
        // The upper-cased ANDROID_ID becomes the prefix of the hashed input, which makes the key
        // material depend on the device as well as the message.
        String udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return udid.toUpperCase(Locale.getDefault());
    }

    private Key getAESKey(byte[] keyBytes) throws Exception {
        // A 16-byte array, as the callers pass, yields an AES-128 key.
        Key k = new SecretKeySpec(keyBytes, "AES");

        return k;
    }


    private byte[] encAES(Key secretkey, byte[] message, byte[] ivParams) throws Exception {
        Cipher c = Cipher.getInstance("AES");

        // "AES" is ECB, which takes no IV: ivParams is not used.
        c.init(Cipher.ENCRYPT_MODE, secretkey);

        return c.doFinal(message);
    }

    /**
     * MessageDigest.digest() resets the digest, so each update hashes only the previous 32-byte
     * digest. The result is SHA-256(SHA-256(SHA-256(payload))), always 32 bytes, or null only when
     * SHA-256 is unavailable.
     */
    private byte[] tripleSha256(byte[] payload) {
        MessageDigest md = null;
        byte[] shaEnc = null;

        try {
            md = MessageDigest.getInstance("SHA-256");

            md.update(payload);
            md.update(md.digest());
            md.update(md.digest());
            shaEnc = md.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return shaEnc;
    }

    // ---------------------------------------------- Open APIs ----------------------------------------------
    public void sBoxClose() {
        // Forwards directly to native code; mLastError is not updated.
        sbox_close();
    }
    public boolean sBoxOpen() {
        // Returns the native result unchanged and leaves mLastError as it was.
        return sbox_open();
    }
    public byte[] sBoxGetModulus() {
        // The native call fills this 128-byte buffer. The buffer is returned only on TEEC_SUCCESS;
        // otherwise the method returns null, and the code is available from sBoxGetLastError.
        byte[] modulus = new byte[RSA_LENGTH];
        int result = sbox_getModulus(modulus);
        mLastError = result;
        if (result == TEEC_SUCCESS) {
            android.util.Log.d("##Sbox", "TAP GetModulus::" + "Success::resCd::" + result);
            return modulus;
        } else {
            return null;
        }
    }
    public int sBoxGetModulus(ByteArrayCallback callback) {
        // Unlike the array variant, the buffer goes to the callback even when the result is an
        // error, so callbacks must check the result before using the bytes.
        byte[] modulus = new byte[RSA_LENGTH];
        int result = sbox_getModulus(modulus);
        mLastError = result;
        if (result == TEEC_SUCCESS) {
            android.util.Log.d("##Sbox", "TAP GetModulus::" + "Success::resCd::" + result);
        }

        callback.onResult(result, modulus);
        return result;
    }
    public byte[] sBoxGetChannel(String channelId, byte[] params) {
        // A wrong length is rejected before any native call, with TEEC_ERROR_BAD_PARAMETERS
        // recorded. The channel ID is encoded with String.getBytes(), which uses the platform
        // default charset, the same as every other channel method.
        if (params.length != RSA_LENGTH) {
            mLastError = TEEC_ERROR_BAD_PARAMETERS;
            return null;
        }

        byte[] modulus = new byte[RSA_LENGTH];

        android.util.Log.d("##Sbox", "TAP GetChannel::" + "modulus::" + params.length + ", " + byteArrayToHex(params));

        // params is the 128-byte public modulus; the native side writes a 128-byte channel value
        // into the output buffer, and that value is returned on success.
        int result = sbox_getChannel(channelId.getBytes(), params, modulus);
        mLastError = result;
        // The log line is written for every result, including errors, with the code shown as eight
        // hex digits.
        android.util.Log.d("##Sbox", String.format("TAP GetChannel::" + "Success::resCd::0x%08X", result));
        if (result == TEEC_SUCCESS) {
            return modulus;
        } else {
            return null;
        }
    }
    public int sBoxGetChannel(String channelId, byte[] params, ByteArrayCallback callback) {
        // On a wrong length the callback is not called; only the error code is returned.
        if (params.length != RSA_LENGTH) {
            mLastError = TEEC_ERROR_BAD_PARAMETERS;
            return mLastError;
        }

        byte[] modulus = new byte[RSA_LENGTH];

        android.util.Log.d("##Sbox", "TAP GetChannel::" + "modulus::" + params.length + ", " + byteArrayToHex(params));

        int result = sbox_getChannel(channelId.getBytes(), params, modulus);
        mLastError = result;
        android.util.Log.d("##Sbox", String.format("TAP GetChannel::" + "Success::resCd::0x%08X", result));

        callback.onResult(result, modulus);
        return result;
    }
    public boolean sBoxExistChannel(String channelId) {
        // Boolean result from native code; mLastError is left unchanged.
        return sbox_existChannel(channelId.getBytes());
    }
    public int sBoxSetChannel(String channelId, byte[] modulus) {
        // Expects a 128-byte channel value, such as the one sBoxGetChannel produces.
        if (modulus.length != RSA_LENGTH) {
            mLastError = TEEC_ERROR_BAD_PARAMETERS;
            return mLastError;
        }

        int result = sbox_setChannel(channelId.getBytes(), modulus);
        mLastError = result;
        return result;
    }
    public int sBoxNewChannel(String channelId) {
        int result = sbox_newChannel(channelId.getBytes());
        mLastError = result;
        return result;
    }
    public int sBoxRemoveChannel(String channelId) {
        int result = sbox_removeChannel(channelId.getBytes());
        mLastError = result;
        return result;
    }
    public int sBoxReset() {
        // Forwards to the native reset and records its code like the other channel calls.
        int result =  sbox_reset();
        mLastError = result;
        return result;
    }
    /** Result code of the last channel, modulus or reset call (TEEC_SUCCESS or an error). */
    public int sBoxGetLastError() {
        return mLastError;
    }
    public byte[] sBoxEncryptMessage(String channelId, byte[] originData) {
        // The output buffer is always larger than the input. For example, 20 bytes gives (1 + 1) *
        // 16 = 32, exactly 32 bytes gives 48, and 0 bytes gives 16.
        int bsize = 16;
        int encSize = (originData.length / bsize + 1) * bsize; // message length rounded up to the next 16-byte block
        byte[] encData = new byte[encSize];

        int result = sbox_encryptMessage(channelId.getBytes(), originData, encData);
        mLastError = result;

        // A result below zero is an error code. Zero means the whole buffer is the ciphertext. A
        // positive value is the number of bytes written; for example, a result of 32 keeps the
        // first 32 bytes.
        if (result >= 0) {
            android.util.Log.d("##Sbox", "TAP sBoxEncryptMessage::" + "Success::resCd::" + result + ", length=" + originData.length + "," + encData.length);

            if (result == TEEC_SUCCESS)
                return encData;

            byte[] modifiedEncData = new byte[result];
            System.arraycopy(encData, 0, modifiedEncData, 0, result);

            return modifiedEncData;
        }

        return null;
    }
    public int sBoxEncryptMessage(String channelId, byte[] originData, ByteArrayCallback callback) {
        int bsize = 16;
        int encSize = (originData.length / bsize + 1) * bsize; // message length rounded up to the next 16-byte block
        byte[] encData = new byte[encSize];

        int result = sbox_encryptMessage(channelId.getBytes(), originData, encData);
        mLastError = result;

        // When the native result is a length, the callback receives TEEC_SUCCESS with the trimmed
        // data, while mLastError still holds the raw length.
        if (result >= 0) {
            android.util.Log.d("##Sbox", "TAP sBoxEncryptMessage::" + "Success::resCd::" + result + ", length=" + originData.length + "," + encData.length);
            if (result == TEEC_SUCCESS) {
                callback.onResult(result, encData);
                return TEEC_SUCCESS;
            }

            byte[] modifiedEncData = new byte[result];
            System.arraycopy(encData, 0, modifiedEncData, 0, result);

            callback.onResult(TEEC_SUCCESS, modifiedEncData);
            return TEEC_SUCCESS;
        }

        // On error the callback gets an empty array rather than null.
        callback.onResult(result, new byte[0]);
        return result;
    }
    public byte[] sBoxDecryptMessage(String channelId, byte[] encData) {
        // The output buffer is sized to the ciphertext length. A positive result is the plaintext
        // length: with 32 bytes in and a result of 20, only the first 20 bytes are returned.
        byte[] decData = new byte[encData.length];

        int result = sbox_decryptMessage(channelId.getBytes(), encData, decData);
        mLastError = result;

        if (result >= 0) {
            android.util.Log.d("##Sbox", "TAP sBoxDecryptMessage::" + "Success::resCd::" + result);

            if (result == TEEC_SUCCESS) {
                return decData;
            } else {
                byte[] modifiedDecData = new byte[result];
                System.arraycopy(decData, 0, modifiedDecData, 0, result);
                return modifiedDecData;
            }
        } else {
            return null;
        }
    }
    public int sBoxDecryptMessage(String channelId, byte[] encData, ByteArrayCallback callback) {
        byte[] decData = new byte[encData.length];

        int result = sbox_decryptMessage(channelId.getBytes(), encData, decData);
        mLastError = result;

        // Same mapping as the callback encryption: a positive length becomes TEEC_SUCCESS with
        // trimmed data, an error gives an empty array, and mLastError keeps the raw value.
        if (result >= 0) {
            android.util.Log.d("##Sbox", "TAP sBoxDecryptMessage::" + "Success::resCd::" + result);
            if (result == TEEC_SUCCESS) {
                callback.onResult(result, decData);
                return TEEC_SUCCESS;
            }

            byte[] modifiedDecData = new byte[result];
            System.arraycopy(decData, 0, modifiedDecData, 0, result);

            callback.onResult(TEEC_SUCCESS, modifiedDecData);
            return TEEC_SUCCESS;
        }

        callback.onResult(result, new byte[0]);
        return result;
    }
    public byte[] sBoxEncryption(byte[] input) throws Exception {
        byte[] payload = new byte[paddingLength];
        byte[] secKey = new byte[16];
        byte[] iv = new byte[16];
        byte[] encMesg = null;
        byte[] aesKey = null;
        byte[] tapData = null;
        // Requires mContext from the constructor; the device ID bytes come before the input in the
        // hashed data.
        byte[] deviceId = getUDIDForM(mContext).getBytes();

        int result;


        byte[] inData = new byte[deviceId.length + input.length];

        System.arraycopy(deviceId, 0, inData, 0, deviceId.length);
        System.arraycopy(input, 0, inData, deviceId.length, input.length);

        // key material = triple SHA-256 of device ID + input (at most paddingLength bytes)
        if (inData.length <= paddingLength) {
            aesKey = tripleSha256(inData);
        } else {
            System.arraycopy(inData, 0, payload, 0, paddingLength);
            aesKey = tripleSha256(payload);
        }

        // The 32 bytes of key material are split so that bytes 0 to 7 and 24 to 31 form iv and
        // bytes 8 to 23 form the 16-byte AES key. sBoxDecryption repeats this split after
        // recovering the same 32 bytes.
        System.arraycopy(aesKey, 0, iv, 0, 8);			// iv 8
        System.arraycopy(aesKey, 8, secKey, 0, secKey.length);			// secKey 16
        System.arraycopy(aesKey, 24, iv, 8, 8);			// iv 8

        //encrypt input with AES
        encMesg = encAES(getAESKey(secKey), input, iv);

        //encrypt the 32-byte key material with TEE
        tapData = new byte[aesKey.length];
        // keyIndex and algorithm are the field values, 1 and 0x02. The final argument is 32 + 32 =
        // 64. The 32-byte output buffer must hold the whole protected key material, because
        // decryption reads exactly 32 bytes back.
        result = sbox_enc(keyIndex, aesKey, aesKey.length, tapData, tapData.length, algorithm, aesKey.length + tapData.length);
        mLastError = result;

        if (result == TEEC_SUCCESS) {
            android.util.Log.d("##Sbox", "TAP Encryption::" + "Success::resCd::" + result);

            // Output layout is the 32-byte TEE block first, then the AES ciphertext; both
            // decryption methods depend on this order.
            byte[] finalCreatedData = new byte[encMesg.length + tapData.length];

            System.arraycopy(tapData, 0, finalCreatedData, 0, tapData.length);
            System.arraycopy(encMesg, 0, finalCreatedData, tapData.length, encMesg.length);

            return finalCreatedData;
        } else {
            android.util.Log.d("##Sbox", "TAP Encryption::" + "ERROR::resCd::" + result);

            return null;
        }
    }
    /**
     * Exceptions from hashing or AES propagate before the callback runs. On success the callback
     * gets the combined data and 0 is returned; on a TEE error it gets an empty array and the code
     * is returned.
     */
    public int sBoxEncryption(byte[] input, ByteArrayCallback callback) throws Exception {
        byte[] payload = new byte[paddingLength];
        byte[] secKey = new byte[16];
        byte[] iv = new byte[16];
        byte[] encMesg = null;
        byte[] aesKey = null;
        byte[] tapData = null;
        byte[] deviceId = getUDIDForM(mContext).getBytes();

        int result;


        byte[] inData = new byte[deviceId.length + input.length];

        System.arraycopy(deviceId, 0, inData, 0, deviceId.length);
        System.arraycopy(input, 0, inData, deviceId.length, input.length);

        // key material = triple SHA-256 of device ID + input (at most paddingLength bytes)
        if (inData.length <= paddingLength) {
            aesKey = tripleSha256(inData);
        } else {
            System.arraycopy(inData, 0, payload, 0, paddingLength);
            aesKey = tripleSha256(payload);
        }

        System.arraycopy(aesKey, 0, iv, 0, 8);			// iv 8
        System.arraycopy(aesKey, 8, secKey, 0, secKey.length);			// secKey 16
        System.arraycopy(aesKey, 24, iv, 8, 8);			// iv 8

        //encrypt input with AES
        encMesg = encAES(getAESKey(secKey), input, iv);

        //encrypt the 32-byte key material with TEE
        tapData = new byte[aesKey.length];
        result = sbox_enc(keyIndex, aesKey, aesKey.length, tapData, tapData.length, algorithm, aesKey.length + tapData.length);
        mLastError = result;

        if (result == TEEC_SUCCESS) {
            android.util.Log.d("##Sbox", "TAP Encryption::" + "Success::resCd::" + result + " " + encMesg.length);

            byte[] finalCreatedData = new byte[encMesg.length + tapData.length];

            System.arraycopy(tapData, 0, finalCreatedData, 0, tapData.length);
            System.arraycopy(encMesg, 0, finalCreatedData, tapData.length, encMesg.length);

            // This logs the array reference, not its contents.
            android.util.Log.d("##Sbox", " " + finalCreatedData);

            callback.onResult(result, finalCreatedData);
            return 0;

        } else {
            android.util.Log.d("##Sbox", "TAP Encryption::" + "ERROR::resCd::" + result);

            callback.onResult(result, new byte[0]);
            return result;
        }
    }
    /**
     * Needs no device ID: the key material is recovered from the TEE-protected first 32 bytes
     * instead of being re-derived. Input shorter than 32 bytes makes the array allocation throw
     * NegativeArraySizeException.
     */
    public byte[] sBoxDecryption(byte[] input) throws Exception {
        int result;
        byte[] secKey = new byte[16];
        byte[] iv = new byte[16];
        byte[] decMesg = null;
        byte[] tapData = null;
        byte[] encKey = new byte[32];

        byte[] encData = new byte[input.length - 32];

        System.arraycopy(input, 0, encKey, 0, 32);
        System.arraycopy(input, 32, encData, 0, input.length - 32);

        //decrypt the 32-byte key material with TEE
        tapData = new byte[encKey.length];
        // Same keyIndex, algorithm and 64 total as sbox_enc, so the native side can reverse the
        // protection applied during encryption.
        result = sbox_dec(keyIndex, encKey, encKey.length, tapData, tapData.length, algorithm, encKey.length + tapData.length);
        mLastError = result;

        if (result == TEEC_SUCCESS) {
            android.util.Log.d("##Sbox", "TAP Decryption::" + "Success::resCd::" + result);
        } else {
            android.util.Log.d("##Sbox", "TAP Decryption::" + "ERROR::resCd::" + result);
            return null;
        }
        System.arraycopy(tapData, 0, iv, 0, 8);			// iv 8
        System.arraycopy(tapData, 8, secKey, 0, secKey.length);			// secKey 16
        System.arraycopy(tapData, 24, iv, 8, 8);			// iv 8

        // AES failures throw to the caller here; the callback overload maps them to a code
        // instead.
        decMesg = decAES(getAESKey(secKey), encData, iv);
        return decMesg;
    }

    /**
     * On a TEE failure the callback gets an empty array and the TEE code. On an AES failure it
     * gets TEEC_ERROR_BAD_FORMAT and an empty array, while mLastError keeps the TEE result,
     * TEEC_SUCCESS.
     */
    public int sBoxDecryption(byte[] input, ByteArrayCallback callback) throws Exception {
        int result;
        byte[] secKey = new byte[16];
        byte[] iv = new byte[16];
        byte[] decMesg = new byte[0];
        byte[] tapData = null;
        byte[] encKey = new byte[32];

        byte[] encData = new byte[input.length - 32];

        System.arraycopy(input, 0, encKey, 0, 32);
        System.arraycopy(input, 32, encData, 0, input.length - 32);

        //decrypt the 32-byte key material with TEE
        tapData = new byte[encKey.length];
        result = sbox_dec(keyIndex, encKey, encKey.length, tapData, tapData.length, algorithm, encKey.length + tapData.length);
        mLastError = result;

        if (result == TEEC_SUCCESS) {
            android.util.Log.d("##Sbox", "TAP Decryption::" + "Success::resCd::" + result);

            System.arraycopy(tapData, 0, iv, 0, 8);			// iv 8
            System.arraycopy(tapData, 8, secKey, 0, secKey.length);			// secKey 16
            System.arraycopy(tapData, 24, iv, 8, 8);			// iv 8

            Key aesKey = getAESKey(secKey);
            try {
                decMesg = decAES(aesKey, encData, iv);
            } catch (Exception e) {
                result = TEEC_ERROR_BAD_FORMAT;
            }
        } else {
            android.util.Log.d("##Sbox", "TAP Decryption::" + "ERROR::resCd::" + result);
        }

        callback.onResult(result, decMesg);
        return result;
    }

    @Deprecated
    public String sBoxEncryption(String input) throws Exception {
        byte[] payload = new byte[paddingLength];
        byte[] secKey = new byte[16];
        byte[] iv = new byte[16];
        byte[] encMesg = null;
        byte[] aesKey = null;
        byte[] tapData = null;
        byte[] deviceId = getUDIDForM(mContext).getBytes();

        int result;
        byte[] inputByte = input.getBytes("UTF-8");

        byte[] inData = new byte[deviceId.length + inputByte.length];

        System.arraycopy(deviceId, 0, inData, 0, deviceId.length);
        System.arraycopy(inputByte, 0, inData, deviceId.length, inputByte.length);

        // Empty input is rejected only after the combined array is built; nothing is hashed or
        // sent to the TEE.
        if (input.length() == 0) {
            mLastError = TEEC_ERROR_BAD_PARAMETERS;
            return ERROR_ENC_INPUT_NO_MESSAGE;
        }

        // key material = triple SHA-256 of device ID + input (at most paddingLength bytes)
        if (inData.length < paddingLength) {
            aesKey = tripleSha256(inData);
        } else {
            System.arraycopy(inData, 0, payload, 0, paddingLength);
            aesKey = tripleSha256(payload);
        }

        // tripleSha256 returns null only when SHA-256 is unavailable, which is reported here as
        // ERROR_ENC_SHA_FAIL.
        if (aesKey != null) {
            System.arraycopy(aesKey, 0, iv, 0, 8);			// iv 8
            System.arraycopy(aesKey, 8, secKey, 0, secKey.length);			// secKey 16
            System.arraycopy(aesKey, 24, iv, 8, 8);			// iv 8
        } else {
            mLastError = TEEC_ERROR_BAD_PARAMETERS;
            return ERROR_ENC_SHA_FAIL;
        }

        //encrypt with AES
        encMesg = encAES(getAESKey(secKey), inputByte, iv);
        if (encMesg == null) {
            mLastError = TEEC_ERROR_BAD_PARAMETERS;
            return ERROR_ENC_AES_FAIL;
        }

        //encrypt the 32-byte key material with TEE
        tapData = new byte[aesKey.length];
        result = sbox_enc(keyIndex, aesKey, aesKey.length, tapData, tapData.length, algorithm, aesKey.length + tapData.length);
        mLastError = result;

        if (result == TEEC_SUCCESS) {
            android.util.Log.d("##Sbox", "TAP Encryption::" + "Success::resCd::" + result);

            byte[] finalCreatedDeviceId = new byte[encMesg.length + tapData.length];

            System.arraycopy(tapData, 0, finalCreatedDeviceId, 0, tapData.length);
            System.arraycopy(encMesg, 0, finalCreatedDeviceId, tapData.length, encMesg.length);

            return byteArrayToHex(finalCreatedDeviceId); // ***String 타입으로 리턴***

        } else {
            android.util.Log.d("##Sbox", "TAP Encryption::" + "ERROR::resCd::" + result);

            return ERROR_ENC_TAP_FAIL;
        }
    }

    @Deprecated
    public String sBoxDecryption(String input) throws Exception {
        int result;
        byte[] secKey = new byte[16];
        byte[] iv = new byte[16];
        byte[] decMesg = null;
        byte[] aesKey = null;
        byte[] tapData = null;
        byte[] encKey = new byte[32];

        aesKey = hexToByteArray(input);
        // input = TEE-encrypted key material [32 bytes] + AES-encrypted data
        byte[] encData = new byte[aesKey.length - 32];

        if (input == null) {
            mLastError = TEEC_ERROR_BAD_PARAMETERS;
            return ERROR_DEC_INPUT_NO_ENCMESSAGE;

        } else {
            // Same split as the byte-array decryption, applied to the decoded bytes.
            System.arraycopy(aesKey, 0, encKey, 0, 32);
            System.arraycopy(aesKey, 32, encData, 0, aesKey.length - 32);
        }

        //decrypt the 32-byte key material with TEE
        tapData = new byte[encKey.length];
        result = sbox_dec(keyIndex, encKey, encKey.length, tapData, tapData.length, algorithm, encKey.length + tapData.length);
        mLastError = result;

        if (result == TEEC_SUCCESS) {
            android.util.Log.d("##Sbox", "TAP Decryption::" + "Success::resCd::" + result);
        } else {
            android.util.Log.d("##Sbox", "TAP Decryption::" + "ERROR::resCd::" + result);
            return ERROR_DEC_TAP_FAIL;
        }

        // The key material layout matches the encryption split: the outer 16 bytes form iv and
        // bytes 8 to 23 form the AES key.
        System.arraycopy(tapData, 0, iv, 0, 8);			// iv 8
        System.arraycopy(tapData, 8, secKey, 0, secKey.length);			// secKey 16
        System.arraycopy(tapData, 24, iv, 8, 8);			// iv 8


        decMesg = decAES(getAESKey(secKey), encData, iv);
        if (decMesg == null) {
            return ERROR_DEC_AES_FAIL;
        }

        // UTF-8 matches the encoding applied to the input in the deprecated encryption.
        return new String(decMesg, "UTF-8");
    }

    // ------------ Native Interface
    public native boolean sbox_open();

    /**
     * The native methods are bound to the library loaded in the static block. Callers allocate
     * every output array with a fixed size before the call, and the native side fills it.
     */
    public native void sbox_close();

    // Generate RSA KEY
    public native int sbox_getModulus(byte[] getmodulus);

    /**
     * Called with the channel ID bytes, a 128-byte public modulus and a 128-byte output buffer.
     */
    public native int sbox_getChannel(byte[] key_id, byte[] pub_modulus, byte[] enc_channel);

    /**
     * Returns a boolean instead of a result code, so it does not feed mLastError.
     */
    public native boolean sbox_existChannel(byte[] key_id);

    public native int sbox_setChannel(byte[] key_id, byte[] enc_channel);

    public native int sbox_newChannel(byte[] key_id);

    public native int sbox_removeChannel(byte[] key_id);

    // ## TAP reset
    public native int sbox_reset();

    /**
     * Callers read the return value as negative for an error, zero when the whole enc_data buffer
     * is used, or the number of bytes written.
     */
    public native int sbox_encryptMessage(byte[] key_id, byte[] plain_data, byte[] enc_data);

    /**
     * Uses the same return convention as sbox_encryptMessage, applied to plain_data.
     */
    public native int sbox_decryptMessage(byte[] key_id, byte[] enc_data, byte[] plain_data);

    // ## TAP encryption
    public native int sbox_enc(int index, byte[] in, int in_len, byte[] out, int out_len, int algorithm, int dummy);

    // ## TAP decryption
    public native int sbox_dec(int index, byte[] in, int in_len, byte[] out, int out_len, int algorithm, int dummy);

}
