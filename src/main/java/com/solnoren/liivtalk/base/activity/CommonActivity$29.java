package com.solnoren.liivtalk.base.activity;

public class CommonActivity$29 implements Runnable {

    final CommonActivity activity;
    final CommonActivity other;
    final String page;
    final String tag;

    CommonActivity$29(CommonActivity commonactivity, CommonActivity commonactivity1, String s, String s1) {
        super();
        this.activity = commonactivity;
        this.other = commonactivity1;
        this.page = s;
        this.tag = s1;
    }

    @Override
    public void run() {
        other.startPageWithAuthCheck(page, null, tag, null);
    }
}
