package com.veltavio.sbox;

/**
 * Receives the result code and output bytes of an Sbox modulus, channel or encryption call.
 */
public interface ByteArrayCallback {

    void onResult(int result, byte[] data);
}
