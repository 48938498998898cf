package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.ArrayList;

/** A dialog that lists items to pick one from; the pick goes to the callback and closes the dialog. */
public final class ListSelectDialog {

    private ListSelectDialog() {
    }

    /**
     * Shows items under title, with message as the dialog's first line when there is one. dialogController is the
     * host that shows the app's other dialogs; this one is a plain list dialog of the same activity.
     */
    public static AlertDialog show(Context context, boolean cancelable, DialogController dialogController, String title,
            String message, ArrayList<String> items, final ListSelectCallback callback) {
        String heading = TextUtils.isEmpty(message) ? title : (TextUtils.isEmpty(title) ? message : title + "\n" + message);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(heading)
                .setCancelable(cancelable)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callback.onItemSelected(which);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }
}
