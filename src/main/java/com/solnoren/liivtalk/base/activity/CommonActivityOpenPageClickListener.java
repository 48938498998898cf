/*
 * Handles a dialog click that opens a page. It first makes a reflective call on the dialog using
 * decoded values. It then opens the stored page and query through one of two activity methods,
 * chosen by the clearHistory flag. All four values are fixed when the listener is constructed.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CommonActivityOpenPageClickListener implements DialogInterface.OnClickListener {

    final CommonActivity activity;
    final boolean clearHistory;
    final String page;
    final String query;

    CommonActivityOpenPageClickListener(CommonActivity activity, boolean clearHistory, String page, String query) {
        super();
        this.activity = activity;
        this.clearHistory = clearHistory;
        this.page = page;
        this.query = query;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The type and argument arrays are sized by the same parsed value, so they always
            // agree.
            dialog.getClass()
                    .getMethod(StringDecoder.decode(1487804895, new byte[]{}, 467223312, -1090666200, 1910062253), (new Class[Integer.parseInt(StringDecoder.decode(new byte[]{96}, -1588268572, -537153378, -984717975)) <= 1 ? 0 : 1]))
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{96}, -1588268572, -537153378, -984717975)) <= 1 ? 0 : 1]);
            // If clearHistory is true, the history-clearing start method is used. If it is false,
            // the auth-checking one is used. Both receive the page and query, with null in the
            // second and fourth positions.
            if (clearHistory) {
                activity.startPageForHistoryClear(page, null, query, null);
            } else {
                activity.startPageWithAuthCheck(page, null, query, null);
            }
            return;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
