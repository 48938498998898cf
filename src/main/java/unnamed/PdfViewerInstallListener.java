package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.stealien.const_;

public final class PdfViewerInstallListener implements DialogInterface.OnClickListener
{
    final CommonActivity activity;

    PdfViewerInstallListener( CommonActivity preCollapsedActivity )
    {
        activity = preCollapsedActivity;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        String VIEW = const_.S1(1838);
        dialog.dismiss();
        try
        {
            activity.startActivity( new Intent( VIEW, Uri.parse( "market://details?id=com.adobe.reader" ) ) );
        }
        catch( ActivityNotFoundException _ex )
        {
            // Only ActivityNotFoundException leads to this second URI; if this launch also fails,
            // its exception is not caught here.
            activity.startActivity( new Intent( VIEW, Uri.parse( const_.S1(1839) ) ) );
        }
    }
}
