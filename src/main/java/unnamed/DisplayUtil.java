package unnamed;

import android.content.Context;

/** Converts pixel sizes to density-independent pixels of the given context's screen. */
public final class DisplayUtil {

    private DisplayUtil() {}

    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
