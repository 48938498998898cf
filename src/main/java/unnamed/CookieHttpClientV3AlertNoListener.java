package unnamed;

import android.content.DialogInterface;

import com.solnoren.liivtalk.base.activity.CommonActivity;

public class CookieHttpClientV3AlertNoListener implements DialogInterface.OnClickListener {
    final CookieHttpClientV3AlertRunnable alertTask;

    CookieHttpClientV3AlertNoListener(CookieHttpClientV3AlertRunnable alertTask) {
        this.alertTask = alertTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((CommonActivity) this.alertTask.client.context).exitApp();
    }
}
