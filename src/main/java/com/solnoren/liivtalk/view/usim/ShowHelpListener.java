package com.solnoren.liivtalk.view.usim;

import android.view.View;

public class ShowHelpListener implements View.OnClickListener {

    // 도움말 버튼 리스너
    final UsimLogin usimLogin;
    // 생성자로 UsimLogin 액티비티 받음
    ShowHelpListener(UsimLogin usimLogin) {
        this.usimLogin = usimLogin;
    }

    @Override
    public void onClick(View view) {
        // UsimLogin 클래스 내의 도움말 다이얼로그를 띄우는 함수 실행
        usimLogin.applyFirstFilter();
    }
}
