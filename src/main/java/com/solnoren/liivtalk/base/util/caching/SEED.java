package com.solnoren.liivtalk.base.util.caching;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * The SEED block cipher that CipherUtil uses: CBC with a zero IV and PKCS#7 padding, the 16-byte
 * key taken from key[keyOffset..keyOffset+16). The cipher itself is BouncyCastle's SEEDEngine.
 */
class SEED {

    private static final int BLOCK = 16;

    /** The ciphertext length of inputLength bytes: the next whole block, one more when already whole. */
    int encryptLength(int inputLength) {
        return (inputLength / BLOCK + 1) * BLOCK;
    }

    int encrypt(byte[] key, int keyOffset, byte[] input, int inputOffset, int length, byte[] output) {
        return run(true, key, keyOffset, input, inputOffset, length, output);
    }

    /** The plaintext length, or -1 when the data or its padding is not valid for this key. */
    int decrypt(byte[] key, int keyOffset, byte[] input, int inputOffset, int length, byte[] output) {
        return run(false, key, keyOffset, input, inputOffset, length, output);
    }

    private int run(boolean encrypt, byte[] key, int keyOffset, byte[] input, int inputOffset, int length, byte[] output) {
        PaddedBufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SEEDEngine()));
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key, keyOffset, BLOCK), new byte[BLOCK]));
        try {
            int n = cipher.processBytes(input, inputOffset, length, output, 0);
            return n + cipher.doFinal(output, n);
        } catch (InvalidCipherTextException | IllegalStateException e) {
            if (encrypt) throw new IllegalStateException(e);
            return -1;
        }
    }
}
