package com.solnoren.liivtalk.base.activity;

public class CommonActivityOpenPageRunnable implements Runnable {
    final CommonActivity activity;
    final String pageId;
    final boolean clearHistory;

    CommonActivityOpenPageRunnable(CommonActivity activity, boolean clearHistory, String pageId) {
        this.activity = activity;
        this.clearHistory = clearHistory;
        this.pageId = pageId;
    }

    @Override
    public void run() {
        if (clearHistory) {
            this.activity.startPageForHistoryClear(pageId, null, null, null);
        } else {
            this.activity.startPageWithAuthCheck(pageId, null, null, null);
        }
    }
}
