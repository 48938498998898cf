/*
 * Contract for a view that shows a bitmap, with loading state and reset.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageHolder {
    void setLoading(boolean loading);

    void setBitmap(Bitmap bitmap);

    void show();

    void reset();
}
