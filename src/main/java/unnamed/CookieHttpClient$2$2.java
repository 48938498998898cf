package unnamed;

import android.content.DialogInterface;

import com.solnoren.liivtalk.base.activity.CommonActivity;

public class CookieHttpClient$2$2 implements DialogInterface.OnClickListener {
    final CookieHttpClient$2 this$1;

    CookieHttpClient$2$2(CookieHttpClient$2 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((CommonActivity) this.this$1.this$0.context).exitApp();
    }
}
