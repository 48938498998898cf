// Stand-in for the MagicXSign certificate toolkit (com.dreamsecurity.magicxsign.MagicXSign), an outside SDK that no
// registry serves. The certificate media on this machine hold no certificate: loading succeeds and counts none, and
// reading, signing, writing or re-keying a certificate fails with MagicXSign_Exception, so the app takes its error
// branch. BASE64_Encode does its plain work.
package com.dreamsecurity.magicxsign;

import android.content.Context;
import android.util.Base64;

public class MagicXSign {

    private static final String NO_CERTIFICATE = "no certificate on the media";

    public void Init(Context context, int mode) throws MagicXSign_Exception {
    }

    public void Finish() throws MagicXSign_Exception {
    }

    public void MEDIA_Load(int mediaType, int storageType, int subType, int option, String path) throws MagicXSign_Exception {
    }

    public void MEDIA_UnLoad() throws MagicXSign_Exception {
    }

    public int MEDIA_GetCertCount() throws MagicXSign_Exception {
        return 0;
    }

    public byte[] MEDIA_ReadCert(int index, int certType, int[] expiry) throws MagicXSign_Exception {
        throw new MagicXSign_Exception(NO_CERTIFICATE);
    }

    public byte[] MEDIA_ReadPriKey(int index, int keyType) throws MagicXSign_Exception {
        throw new MagicXSign_Exception(NO_CERTIFICATE);
    }

    public void MEDIA_WriteCertAndPriKey(byte[] certificate, byte[] privateKey, int index) throws MagicXSign_Exception {
        throw new MagicXSign_Exception("the certificate media cannot be written on this machine");
    }

    public void MEDIA_ChangePassword(int index, String oldPassword, String newPassword) throws MagicXSign_Exception {
        throw new MagicXSign_Exception(NO_CERTIFICATE);
    }

    public String CERT_GetAttribute(byte[] certificate, int attribute, boolean parse) throws MagicXSign_Exception {
        throw new MagicXSign_Exception(NO_CERTIFICATE);
    }

    public byte[] CMS_SignData(int type, int index, String password, byte[] data) throws MagicXSign_Exception {
        throw new MagicXSign_Exception(NO_CERTIFICATE);
    }

    public byte[] VID_GetRandom(byte[] privateKey, String password) throws MagicXSign_Exception {
        throw new MagicXSign_Exception(NO_CERTIFICATE);
    }

    public String BASE64_Encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
