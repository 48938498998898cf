package udk.android.reader.env;

import android.util.Log;

/** The viewer's own log channels (render and close); INFOLOG turns them on. */
public class LibLog {

    public static boolean INFOLOG = false;

    public static void infoRender(String msg) {
        if (INFOLOG) Log.i("ezPDF.render", msg);
    }

    public static void infoClose(String uid, String msg) {
        if (INFOLOG) Log.i("ezPDF.close", uid + " " + msg);
    }
}
