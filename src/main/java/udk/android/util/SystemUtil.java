package udk.android.util;

import android.content.Context;

/** Device-unit conversions. */
public class SystemUtil {

    public static float dipToPixel(Context context, float dip) {
        return dip * context.getResources().getDisplayMetrics().density;
    }
}
