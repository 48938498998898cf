package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Unpacks the ID-card hand-off that ETCManager passes to NonFaceScanIdCardActivity. The callers fix only the shapes:
 * a salt string gives the key bytes (its SHA-256), and a Base64 buffer opened with that key (AES) gives the result
 * fields, which stand separated by the auth key.
 */
public final class BinaryUnpacker {

    private BinaryUnpacker() {
    }

    public static byte[] unpack(String salt) throws GeneralSecurityException {
        return MessageDigest.getInstance("SHA-256").digest(salt.getBytes(StandardCharsets.UTF_8));
    }

    public static String[] unpack(byte[] buffer, byte[] key, String authKey) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] plain = cipher.doFinal(Base64.decode(buffer, Base64.NO_WRAP));
        return new String(plain, StandardCharsets.UTF_8).split(Pattern.quote(authKey));
    }
}
