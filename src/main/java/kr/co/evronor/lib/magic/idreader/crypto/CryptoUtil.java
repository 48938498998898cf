/*
 * Encrypts and decrypts short strings with one RSA key pair kept in the Android keystore under a
 * fixed alias. encrypt gets the entry through createKey, which generates the pair on first use,
 * encrypts the UTF-8 bytes with the certificate's public key and returns Base64 text. decrypt
 * reverses this with the private key but never generates a key, so it succeeds only after encrypt
 * has created one. Checked exceptions are logged and turned into a null result.
 */
package kr.co.evronor.lib.magic.idreader.crypto;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public class CryptoUtil {
    /**
     * Used both to open the store and as the KeyPairGenerator provider, so generated pairs are
     * persisted in the platform keystore.
     */
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    /**
     * One alias shared by encrypt and decrypt; renaming it means text encrypted under the old
     * alias no longer decrypts.
     */
    private static final String ENCRYPTION_ALIAS = "MagicIDReader";
    /**
     * Must match the ECB mode and PKCS1 padding authorized in createKey on API 23+, since the
     * keystore refuses a cipher the key was not generated for.
     */
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";
    private static String CHARSET = "UTF-8";

    /**
     * Returns the entry for the alias, generating the pair first if it is absent, or null when a
     * listed exception is caught. The Context is used only by the pre-API 23 spec.
     */
    private static KeyStore.Entry createKey(Context context) {
        KeyStore keyStore = null;

        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            // load(null) must be called before containsAlias or getEntry, which otherwise throw
            // KeyStoreException; the platform store has no stream to read.
            keyStore.load(null);

            // Generating only when the alias is missing lets repeated encrypt calls reuse one
            // pair, so earlier ciphertext stays decryptable.
            if (!keyStore.containsAlias(ENCRYPTION_ALIAS)) {
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", ANDROID_KEY_STORE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // 1024-bit RSA with exponent F4 (65537), usable for encryption and decryption
                    // without user authentication.
                    keyPairGenerator.initialize(
                            new KeyGenParameterSpec.Builder(ENCRYPTION_ALIAS, KeyProperties.PURPOSE_DECRYPT | KeyProperties.PURPOSE_ENCRYPT)
                                    .setAlgorithmParameterSpec(new RSAKeyGenParameterSpec(1024, RSAKeyGenParameterSpec.F4))
                                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                                    .setUserAuthenticationRequired(false)
                                    .build());
                } else {
                    // The older spec needs a certificate validity window, here from now to one
                    // year later.
                    Calendar start = Calendar.getInstance();
                    Calendar end = Calendar.getInstance();
                    end.add(Calendar.YEAR, 1);

                    keyPairGenerator.initialize(
                            new KeyPairGeneratorSpec.Builder(context)
                                    .setAlias(ENCRYPTION_ALIAS)
                                    .setSubject(new X500Principal("CN=" + ENCRYPTION_ALIAS))
                                    .setSerialNumber(BigInteger.ONE)
                                    .setStartDate(start.getTime())
                                    .setEndDate(end.getTime())
                                    .build());
                }

                // The returned KeyPair is ignored: the pair is already stored under the alias and
                // is read back below.
                keyPairGenerator.generateKeyPair();
            }

            // With no protection parameter this yields a PrivateKeyEntry whose certificate carries
            // the public key.
            return keyStore.getEntry(ENCRYPTION_ALIAS, null);

        } catch (InvalidAlgorithmParameterException e){
            e.printStackTrace();
            Log.e("MagicIDReader", "createKey : InvalidAlgorithmParameterException");
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
            Log.e("MagicIDReader", "createKey : NoSuchProviderException");
        } catch (UnrecoverableEntryException e) {
            e.printStackTrace();
            Log.e("MagicIDReader", "createKey : UnrecoverableEntryException");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.e("MagicIDReader", "createKey : NoSuchAlgorithmException");
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("MagicIDReader", "createKey : IOException");
        } catch (CertificateException e) {
            e.printStackTrace();
            Log.e("MagicIDReader", "createKey : CertificateException");
        } catch (KeyStoreException e) {
            e.printStackTrace();
            Log.e("MagicIDReader", "createKey : KeyStoreException");
        }

        return null;
    }

    /**
     * Returns null for a null input (what encrypt returns on failure), when no key exists yet,
     * when the entry is not a private key entry or when decryption fails. Unlike encrypt, it
     * never creates a key.
     */
    public static String decrypt(String input) {
        if (input == null) return null;
        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            try {
                keyStore.load(null);

                try {
                    if (keyStore.containsAlias(ENCRYPTION_ALIAS)) {
                        KeyStore.Entry entry = keyStore.getEntry(ENCRYPTION_ALIAS, null);

                        if (entry instanceof KeyStore.PrivateKeyEntry) {
                            PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
                            // Base64.DEFAULT decoding skips the line breaks that encrypt's output
                            // contains; malformed Base64 throws IllegalArgumentException, which is
                            // not caught here.
                            byte[] bytes = decryptUsingKey(privateKey, Base64.decode(input.getBytes(CHARSET), Base64.DEFAULT));
                            if (bytes != null) {
                                // Uses the platform default charset, which on Android is UTF-8,
                                // matching CHARSET in encrypt.
                                return new String(bytes);
                            }
                        }
                    }
                } catch (UnrecoverableEntryException e) {
                    e.printStackTrace();
                    Log.e("MagicIDReader", "decrypt : UnrecoverableEntryException");
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("MagicIDReader", "decrypt : IOException");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                Log.e("MagicIDReader", "decrypt : NoSuchAlgorithmException");
            } catch (CertificateException e) {
                e.printStackTrace();
                Log.e("MagicIDReader", "decrypt : CertificateException");
            }
        } catch (KeyStoreException e) {
            e.printStackTrace();
            Log.e("MagicIDReader", "decrypt : KeyStoreException");
        }
        return null;
    }

    /**
     * Decrypts one RSA block with the private key. Returns null when the cipher cannot be set up,
     * or when the data is not a valid block for this key, such as text encrypted under a
     * regenerated key.
     */
    private static byte[] decryptUsingKey(PrivateKey privateKey, byte[] data) {
        byte[] bytes;

        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            try {
                cipher.init(Cipher.DECRYPT_MODE, privateKey);

                try {
                    bytes = cipher.doFinal(data);
                    return bytes;
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                    Log.e("MagicIDReader", "decryptUsingKey : IllegalBlockSizeException");
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                    Log.e("MagicIDReader", "decryptUsingKey : BadPaddingException");
                }
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                Log.e("MagicIDReader", "decryptUsingKey : InvalidKeyException");
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.e("MagicIDReader", "decryptUsingKey : NoSuchAlgorithmException");
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            Log.e("MagicIDReader", "decryptUsingKey : NoSuchPaddingException");
        }
        return null;
    }

    /**
     * Returns null when no entry is available, when the entry is not a private key entry, or when
     * encryption fails; a null input throws NullPointerException at getBytes.
     */
    public static String encrypt(Context context, String input) {
        KeyStore.Entry entry = createKey(context);
        if (entry == null) return null;

        if (entry instanceof KeyStore.PrivateKeyEntry) {
            // The public key comes from the certificate, so encryption never touches the private
            // key.
            PublicKey publicKey = ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
            byte[] bytes;
            try {
                // With the 1024-bit key from API 23+, PKCS1 padding allows at most 128 - 11 = 117
                // plaintext bytes, about 39 Hangul syllables at three UTF-8 bytes each. The
                // padding is randomized, so equal inputs give different ciphertext.
                bytes = encryptUsingKey(publicKey, input.getBytes(CHARSET));
                if (bytes == null) return null;
                // Base64.DEFAULT inserts line breaks: 128 ciphertext bytes become 172 characters
                // in lines of 76, 76 and 20.
                byte[] encode = Base64.encode(bytes, Base64.DEFAULT);
                return new String(encode);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Log.e("MagicIDReader", "encrypt : UnsupportedEncodingException");
            }
        }
        return null;
    }

    /**
     * Mirror of decryptUsingKey for the public key; any caught failure yields null, which encrypt
     * returns as is.
     */
    private static byte[] encryptUsingKey(PublicKey publicKey, byte[] data) {
        byte[] bytes;

        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            try {
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);

                try {
                    bytes = cipher.doFinal(data);
                    return bytes;
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                    Log.e("MagicIDReader", "encryptUsingKey : IllegalBlockSizeException");
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                    Log.e("MagicIDReader", "encryptUsingKey : BadPaddingException");
                }
            } catch (InvalidKeyException e) {
                e.printStackTrace();
                Log.e("MagicIDReader", "encryptUsingKey : InvalidKeyException");
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.e("MagicIDReader", "encryptUsingKey : NoSuchAlgorithmException");
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            Log.e("MagicIDReader", "encryptUsingKey : NoSuchPaddingException");
        }
        return null;
    }
}
