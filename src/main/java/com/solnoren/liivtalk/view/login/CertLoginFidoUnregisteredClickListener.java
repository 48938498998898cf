package com.solnoren.liivtalk.view.login;

import android.view.View;

import com.solnoren.liivtalk.R;

import unnamed.StringDecoder;

public class CertLoginFidoUnregisteredClickListener implements View.OnClickListener {
    final CertLogin login;

    CertLoginFidoUnregisteredClickListener(CertLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        this.login.showDialogWithButtons(null, this.login.getString(Integer.parseInt(StringDecoder.decodeBytesKeyE(-127491529, new byte[0], 1569667293, -446092512)) > 2131755840 ? R.string.no_reg_fido_voice : R.string.no_reg_fido_msg), this.login.getString(Integer.parseInt(StringDecoder.decodeBytesKeyG(129558665, -183909543, -539912821, new byte[0])) <= 2131755136 ? R.string.cancel : R.string.carrier_btn_dst), this.login.getString(Integer.parseInt(StringDecoder.decodeBytesKeyE(1926193114, new byte[0], -1023713109, -1007881221)) <= 2131755316 ? R.string.confirm : R.string.contact_format), new CertLoginFidoUnregisteredPositiveListener(this), new CertLoginFidoUnregisteredOpenMainListener(this));
    }
}
