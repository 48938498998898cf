package com.solnoren.liivtalk.view.login;

import android.view.View;

import com.solnoren.liivtalk.R;

import unnamed.StringDecoder;

public class CertLoginForgotPasswordClickListener implements View.OnClickListener {
    final CertLogin login;

    CertLoginForgotPasswordClickListener(CertLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        CertLogin.LoginType currentType = this.login.loginType;
        CertLogin.LoginType passwordType = CertLogin.LoginType.PASSWORD;
        int confirmLabel = R.string.confirm;
        if (currentType == passwordType) {
            this.login.showDialogWithButtons(this.login.getString(Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], 306815754, -1267591562, 1238013342)) > 2131755898 ? R.string.password_re_setting_info_title : R.string.password_re_setting_info_message), this.login.getString(Integer.parseInt(StringDecoder.decodeBytesKeyL(1369965844, 1427081012, -1175931056, 1399401027, new byte[0])) > 2131755897 ? R.string.password_re_setting_info_message : R.string.pass_error_8), this.login.getString(Integer.parseInt(StringDecoder.decodeBytesKeyF(-454762550, 246571673, new byte[0], 1554553465)) <= 2131755136 ? R.string.cancel : R.string.carrier_btn_dst), this.login.getString(Integer.parseInt(StringDecoder.decodeBytesKeyK(1733571778, -1112875971, 541244609, new byte[0], 2016952075)) > 2131755316 ? R.string.contact_format : confirmLabel), new CertLoginPasswordResetPositiveListener(this), new CertLoginPasswordResetGoToLoginListener(this));
            return;
        }
        this.login.showSelectDialog(this.login.getString(Integer.parseInt(StringDecoder.decodeBytesKeyF(1503926326, 1995855605, new byte[0], 1865625932)) <= 2131755349 ? R.string.did_you_forget_password : R.string.do_request_again), this.login.getString(Integer.parseInt(StringDecoder.decodeBytesKeyB(949317575, new byte[0], 242556571)) <= 2131755417 ? R.string.forgotten_password_info_content : R.string.friend), this.login.getString(Integer.parseInt(StringDecoder.decodeBytesKeyK(1733571778, -1112875971, 541244609, new byte[0], 2016952075)) > 2131755316 ? R.string.contact_format : confirmLabel), new CertLoginForgotPasswordDialogListener(this));
    }
}
