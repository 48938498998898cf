package com.veltavio.sbox.listener;

/**
 * Told whether installing or updating the Sbox trusted application succeeded.
 */
public interface OnTAInstallSuccessListener {

    void onTASuccess(boolean isSuccess);
}
