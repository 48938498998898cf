package udk.android.reader.pdf.action;

import android.content.Context;
import android.net.Uri;

/**
 * Stands in for the ezPDF engine (PDF actions); the native engine is not rebuilt here.
 */
public class Action {

    private final Uri mediaContentUri;

    public Action(Uri mediaContentUri) {
        this.mediaContentUri = mediaContentUri;
    }

    /** The media file the action plays (rendition actions). */
    public Uri getMediaContentUri(Context context, boolean extract) {
        return mediaContentUri;
    }
}
