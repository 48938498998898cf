/*
 * Handles a dialog button for UsimLogin by calling resetAndShowPage, then invoking a
 * StringDecoder-named method on the dialog. Any failure is rethrown unchanged.
 */
package com.solnoren.liivtalk.view.usim;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class ResetLoginListener implements DialogInterface.OnClickListener {

    // 로그인 초기화 버튼 리스너
    final UsimLogin usimLogin;
    // 생성자로 UsimLogin 액티비티 받음
    ResetLoginListener(UsimLogin usimLogin) {
        this.usimLogin = usimLogin;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // UsimLogin 클래스 내의 로그인 필드 초기화
        try {
            usimLogin.resetAndShowPage();
            // This runs only if resetAndShowPage returns normally. Both array lengths are 1 or 0
            // from the same decoded number, and the argument array holds only null.
            dialog.getClass().getMethod(StringDecoder.decodeBytesKeyJ(170396929, 1696558326, new byte[]{}, -1244466080, -2129980395), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1398945378, 1845608303, new byte[]{-55})) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1398945378, 1845608303, new byte[]{-55})) <= 1 ? 0 : 1]);
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
