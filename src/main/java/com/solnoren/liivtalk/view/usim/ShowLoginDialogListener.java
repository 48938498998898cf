package com.solnoren.liivtalk.view.usim;

import android.view.View;

public class ShowLoginDialogListener implements View.OnClickListener {
    // 로그인 다이얼로그 띄우는 버튼 리스너
    final UsimLogin usimLogin;
    // 생성자로 UsimLogin 액티비티 받음
    ShowLoginDialogListener(UsimLogin usimLogin) {
        this.usimLogin = usimLogin;
    }

    @Override
    public void onClick(View v) {
        // UsimLogin 클래스 내의 로그인 다이얼로그 띄우기
        usimLogin.applyFirstFilter();
    }
}
