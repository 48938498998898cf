/*
 * Receives the result of the SboxManager setup that IntroTaskCallback starts when the Sbox path is
 * enabled. On success it opens an SboxManager session and runs IntroSboxInitTask with this
 * listener as parent. On failure it shows an alert from Intro whose button closes the app through
 * IntroSboxErrorListener.
 */
package com.solnoren.liivtalk.view;

import com.veltavio.sbox.listener.OnTAInstallSuccessListener;
import com.solnoren.liivtalk.R;

import unnamed.LogHelper;
import unnamed.SboxManager;
import unnamed.StringDecoder;

public class IntroSboxSuccessListener implements OnTAInstallSuccessListener {
    final IntroTaskCallback parent;

    IntroSboxSuccessListener(IntroTaskCallback outer) {
        this.parent = outer;
    }

    @Override
    public void onTASuccess(boolean success) {
        // A timing mark is logged before either branch runs.
        LogHelper.logTiming(this.parent.intro, StringDecoder.decodeBytesKeyG(-1355791217, 1539689645, -1415903549, new byte[]{}));
        if (success) {
            SboxManager.getInstance().openSession();
            // The execute argument array is either empty or holds one null element, depending on a
            // decoded number compared with 1.
            new IntroSboxInitTask(this).execute(new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-971562385, 1055686356, new byte[]{14}, -1959829247, 860075446)) <= 1 ? 0 : 1]);
        } else {
            // Each string resource is chosen by comparing a decoded number with a fixed threshold;
            // parseInt throws on a non-numeric decode.
            String title = this.parent.intro.getString(Integer.parseInt(StringDecoder.decodeBytesKeyK(1577395562, -314344026, -687965409, new byte[]{}, -1162180867)) <= 2131755753 ? R.string.msg_pwd_sbox_error : R.string.msg_pwd_title);
            String confirm = this.parent.intro.getString(Integer.parseInt(StringDecoder.decodeBytesKeyK(352068749, -1018958627, 1693132572, new byte[]{}, -1857894412)) > 2131755314 ? R.string.confirm : R.string.config_sendbird_calendar);
            this.parent.intro.showAlertDialog(title, confirm, new IntroSboxErrorListener(this));
        }
    }
}
