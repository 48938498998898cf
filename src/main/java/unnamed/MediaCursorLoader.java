/*
 * Configures a CursorLoader to query MediaStore for either videos or images on external storage.
 * The public constructor builds both projections, then sets URI, projection, selection, selection
 * arguments and sort order for the chosen kind; the private constructor hands every query setting
 * straight to CursorLoader and only fills the projection fields.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import com.stealien.const_;

public class MediaCursorLoader extends CursorLoader {
    /**
     * Both constructors fill both projections from different const_ index ranges, but only the
     * public constructor installs one as the query projection.
     */
    final String[] imageProjection;
    final String[] videoProjection;

    private MediaCursorLoader(Context context, Uri uri, String[] projection,
                              String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
        imageProjection = new String[]{const_.S1(93), const_.S1(94), const_.S1(95), const_.S1(96), const_.S1(97),
                const_.S1(98)};
        videoProjection = new String[]{const_.S1(99), const_.S1(100), const_.S1(101), const_.S1(102), const_.S1(103),
                const_.S1(104)};
    }

    /**
     * Uses the one-argument CursorLoader constructor and sets the query through setters before any
     * load. Both branches share one sort order; videos get one selection argument and images four,
     * each list supplying the values for its own selection string.
     */
    public MediaCursorLoader(Context context, boolean isVideo) {
        super(context);
        imageProjection = new String[]{const_.S1(105), const_.S1(106), const_.S1(107), const_.S1(108), const_.S1(109),
                const_.S1(110)};
        videoProjection = new String[]{const_.S1(111), const_.S1(112), const_.S1(113), const_.S1(114), const_.S1(115),
                const_.S1(116)};
        String sortOrder = const_.S1(117);
        if (isVideo) {
            setSelection(const_.S1(118));
            setProjection(videoProjection);
            setUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            setSortOrder(sortOrder);
            setSelectionArgs(new String[]{const_.S1(119)});
        } else {
            setSelection(const_.S1(120));
            setProjection(imageProjection);
            setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            setSortOrder(sortOrder);
            setSelectionArgs(new String[]{
                    const_.S1(121), const_.S1(122), const_.S1(123), const_.S1(124)});
        }
    }
}
