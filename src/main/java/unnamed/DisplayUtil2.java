package unnamed;

import android.content.Context;

/** Converts density-independent pixels to pixels of the given context's screen (whole pixels, rounded). */
public final class DisplayUtil2 {

    private DisplayUtil2() {}

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
