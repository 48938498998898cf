package com.solnoren.liivtalk.base.activity;

public class CommonActivityOtherActivityPageRunnable implements Runnable {

    final CommonActivity activity;
    final CommonActivity other;
    final String page;
    final String query;

    CommonActivityOtherActivityPageRunnable(CommonActivity activity, CommonActivity other, String page, String query) {
        super();
        this.activity = activity;
        this.other = other;
        this.page = page;
        this.query = query;
    }

    @Override
    public void run() {
        other.startPageWithAuthCheck(page, null, query, null);
    }
}
