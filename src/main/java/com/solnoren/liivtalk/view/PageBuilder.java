package com.solnoren.liivtalk.view;

import android.os.Bundle;

/**
 * Page task that HandMainActivity.createContentPage schedules before it commits the web
 * fragments: once they are in place, it opens the start page the activity was launched with.
 */
class PageBuilder implements Runnable {

    private final HandMainActivity activity;
    private final String pageId;
    private final Bundle pageParams;

    PageBuilder(HandMainActivity activity, String pageId, Bundle pageParams) {
        this.activity = activity;
        this.pageId = pageId;
        this.pageParams = pageParams;
    }

    @Override
    public void run() {
        activity.startPage(pageId, pageParams, null, null, true);
    }
}
