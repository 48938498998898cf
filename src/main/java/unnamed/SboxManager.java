/*
 * Wraps one Sbox behind a lazily created singleton and guards its calls with the opened flag.
 * initialize creates the Sbox and openSession opens it. The encryption, channel, modulus and reset
 * calls run only while opened is true and otherwise return null or false. Byte results go out as
 * hex through bytesToHex, and hex keys or ciphertexts come back in through hexToBytes.
 */
package unnamed;

import android.content.Context;

import com.veltavio.sbox.Sbox;
import com.veltavio.sbox.listener.OnTAInstallSuccessListener;
import com.stealien.const_;

import timber.log.Timber;

public class SboxManager {
    public static SboxManager instance;
    private Sbox sbox;
    private boolean opened = false;

    private SboxManager() {
    }

    public static SboxManager getInstance() {
        if (instance == null) instance = new SboxManager();
        return instance;
    }

    private static String bytesToHex(byte[] data) {
        if (data == null || data.length == 0) return null;
        StringBuffer strBuff = new StringBuffer(data.length * 2);
        String str;
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "ff"; a value below
            // 16, such as 10, gives the single character "a" and gets the const_ prefix.
            str = Integer.toHexString(data[i] & 0xFF);
            if (str.length() < 2) {
                str = const_.S1(1661) + str;
            }
            strBuff.append(str);
        }

        return strBuff.toString();
    }

    private static byte[] hexToBytes(String hex) {
        if (hex == null || hex.length() == 0) return null;
        // Each pair of characters is parsed as one base-16 byte, so "0aff" gives {10, -1}; an odd
        // trailing character is dropped, and non-hex text throws NumberFormatException.
        int numBytes = hex.length() / 2;
        byte[] data = new byte[numBytes];
        for (int i = 0; i < numBytes; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }

        return data;
    }

    public void initialize(Context context, OnTAInstallSuccessListener listener) {
        // An already open Sbox is reused and the listener is told at once; otherwise a new Sbox is
        // built with the listener and opened is cleared.
        if (sbox != null && opened) {
            listener.onTASuccess(true);
        } else {
            opened = false;
            sbox = new Sbox(context, listener);
        }
    }

    public boolean isReady() {
        if (sbox == null) return false;
        return opened;
    }

    public boolean openSession() {
        if (opened) return false;

        // opened is set before sBoxOpen runs, so it stays true even when the open call returns
        // false; initialize must have run first, or sbox is null.
        opened = true;
        return sbox.sBoxOpen();
    }

    public void closeSession() {
        // opened is not cleared here, so after a close openSession still returns false, and
        // reopenSession is the call that opens the session again.
        if (opened) sbox.sBoxClose();
    }

    public byte[] encrypt(byte[] data) throws Exception {
        if (!opened) return null;

        return sbox.sBoxEncryption(data);
    }

    public byte[] decrypt(byte[] data) throws Exception {
        if (!opened) return null;

        return sbox.sBoxDecryption(data);
    }

    public boolean reopenSession() {
        sbox.sBoxClose();
        opened = true;
        return sbox.sBoxOpen();
    }

    public String getModulus() {
        if (!opened) return null;

        String methodName = const_.S1(1662);

        LogHelper.markStart(methodName);
        byte[] modulus = sbox.sBoxGetModulus();
        int lastError = sbox.sBoxGetLastError();
        LogHelper.markEnd(methodName);

        // There are three outcomes: null when not opened, the modulus in hex on error code 0, and
        // an empty string on any other code.
        if (lastError == 0) {
            return bytesToHex(modulus);
        } else {
            return "";
        }
    }

    public boolean hasChannel(String channel) {
        if (!opened) return false;

        String methodName = const_.S1(1663);
        LogHelper.markStart(methodName);
        boolean result = sbox.sBoxExistChannel(channel);
        LogHelper.markEnd(methodName);
        return result;
    }

    public boolean setChannel(String channel, String encKey) {
        if (!opened) return false;

        String methodName = const_.S1(1664);
        LogHelper.markStart(methodName);
        int result = sbox.sBoxSetChannel(channel, hexToBytes(encKey));
        LogHelper.markEnd(methodName);
        return result == 0;
    }

    public boolean resetSbox() {
        Timber.d(const_.S1(1665) + opened);

        if (!opened) return false;

        String methodName = const_.S1(1666);
        LogHelper.markStart(methodName);
        int result = sbox.sBoxReset();
        LogHelper.markEnd(methodName);

        return (result == 0);
    }

    public String encryptMessage(String channel, String message) {
        if (!opened) return null;

        String methodName = const_.S1(1667);
        LogHelper.markStart(methodName);
        // getBytes here and new String in decryptMessage both use the platform default charset.
        byte[] encrypted = sbox.sBoxEncryptMessage(channel, message.getBytes());
        int lastError = sbox.sBoxGetLastError();
        LogHelper.markEnd(methodName);

        // Only negative codes count as errors here; Integer.toHexString writes them in two's
        // complement, so -1 becomes "ffffffff", placed between two const_ strings.
        if (lastError < 0) {
            return const_.S1(1668) + Integer.toHexString(lastError) + const_.S1(1669);
        }

        return bytesToHex(encrypted);
    }

    public String decryptMessage(String channel, String encryptedText) {
        if (!opened) return null;

        String methodName = const_.S1(1670) + channel + const_.S1(1671) + encryptedText;
        LogHelper.markStart(methodName);

        byte[] decryptText = sbox.sBoxDecryptMessage(channel, hexToBytes(encryptedText));
        int lastError = sbox.sBoxGetLastError();

        LogHelper.markEnd(const_.S1(1672));

        // A negative error code gives an empty string, while not being opened gives null.
        if (lastError < 0) {
            return "";
        }
        return new String(decryptText);
    }
}
