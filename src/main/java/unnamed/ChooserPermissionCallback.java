/*
 * Selection callback handed out by IntentUtils.requestPermissionThenPick together with two
 * permission strings. onSelected shows a denial message through the dialog controller. onCancel
 * starts an activity for a result under the stored request code, carrying a URI built for the
 * stored file name.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solnoren.liivtalk.R;
import com.stealien.const_;

public final class ChooserPermissionCallback implements SelectionListener
{
    final Activity activity;
    final DialogController dialogController;
    final String fileName;
    final int requestCode;

    ChooserPermissionCallback( Activity activity, String fileName, int requestCode, DialogController dialogController )
    {
        this.activity = activity;
        this.fileName = fileName;
        this.requestCode = requestCode;
        this.dialogController = dialogController;
    }

    @Override
    public void onSelected( String message )
    {
        dialogController.showConfirmMessage( activity.getString( R.string.permission_request_denied ) );
    }

    @Override
    public void onCancel()
    {
        // Two intents share this action: the first only lets ImageFileHelper produce the URI, and
        // the second carries it as an extra and is the one started.
        String action = const_.S1(1834);
        Uri uri = ImageFileHelper.getImageUri( activity, new Intent( action ), fileName );

        activity.startActivityForResult( new Intent( action ).putExtra( const_.S1(1835), uri ), requestCode );
    }
}
