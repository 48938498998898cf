package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.stealien.const_;

public final class HwpViewerInstallListener implements DialogInterface.OnClickListener
{
    final CommonActivity activity;

    HwpViewerInstallListener( CommonActivity activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        String VIEW = const_.S1(1836);
        dialog.dismiss();
        try
        {
            activity.startActivity( new Intent( VIEW, Uri.parse( "market://details?id=com.tf.thinkdroid.viewer" ) ) );
        }
        catch( ActivityNotFoundException _ex )
        {
            // Only ActivityNotFoundException leads to this second URI; if this launch also fails,
            // its exception is not caught here.
            activity.startActivity( new Intent( VIEW, Uri.parse( const_.S1(1837) ) ) );
        }
    }
}
