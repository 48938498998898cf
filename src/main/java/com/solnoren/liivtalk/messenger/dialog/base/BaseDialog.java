package com.solnoren.liivtalk.messenger.dialog.base;

import android.app.Dialog;
import android.content.Context;

/**
 * The plain dialog that hosts a BaseDialogBuilder's view. A theme id of 0 or below takes the
 * context's default dialog theme.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId > 0 ? themeResId : 0);
    }
}
