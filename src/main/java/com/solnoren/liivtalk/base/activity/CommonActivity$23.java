package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class CommonActivity$23 implements DialogInterface.OnClickListener {

    final CommonActivity activity;
    final boolean clearHistory;
    final String page;
    final String tag;

    CommonActivity$23(CommonActivity commonactivity, boolean flag, String s, String s1) {
        super();
        this.activity = commonactivity;
        this.clearHistory = flag;
        this.page = s;
        this.tag = s1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.getClass()
                    .getMethod(StringDecoder.decode(1487804895, new byte[]{}, 467223312, -1090666200, 1910062253), (new Class[Integer.parseInt(StringDecoder.decode(new byte[]{96}, -1588268572, -537153378, -984717975)) <= 1 ? 0 : 1]))
                    .invoke(dialog, new Object[Integer.parseInt(StringDecoder.decode(new byte[]{96}, -1588268572, -537153378, -984717975)) <= 1 ? 0 : 1]);
            if (clearHistory) {
                activity.startPageForHistoryClear(page, null, tag, null);
            } else {
                activity.startPageWithAuthCheck(page, null, tag, null);
            }
            return;
        } catch (Throwable s) {
            throw sneakyThrow(s);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
