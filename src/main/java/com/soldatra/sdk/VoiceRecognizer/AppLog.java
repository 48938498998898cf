/*
 * Sets up file logging: the five level methods have empty bodies, while FileWrite appends
 * timestamped, tab-separated lines to a file in external storage whose name prefix SetPARAM
 * changes.
 */
package com.soldatra.sdk.VoiceRecognizer;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppLog {
    public static final String LOG_PATH = "/PV_KB_VQ_LOG_M";
    /**
     * Computed once when the class loads, from the external storage root.
     */
    public static final String FILE_LOG_WRITE_PATH = Environment.getExternalStorageDirectory().getPath() + LOG_PATH;
    public static final boolean DEBUG_MODE = false;
    public static final boolean FILE_DUMP = false;
    private static String PARAM ="PV_KB_VQ_LOG_M";

    public static final void v(String TAG, String Log){
    }
    public static final void d(String TAG, String Log){
    }
    public static final void i(String TAG, String Log){
    }
    public static final void w(String TAG, String Log){
    }
    public static final void e(String TAG, String Log){
    }

    public static final void SetPARAM( String param ){
        PARAM = param;
    }

    private static void FileWrite( String TAG, String Log ){
        // A new formatter per call, since SimpleDateFormat is not safe to share between threads.
        SimpleDateFormat date = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        String str = date.format(new Date());

        try {

            // Opens in append mode; with the default prefix the file is PV_KB_VQ_LOG_M_Log.txt,
            // and a missing directory ends in the IOException below.
            BufferedWriter bfw = new BufferedWriter( new FileWriter( new File(FILE_LOG_WRITE_PATH, PARAM + "_Log.txt"), true ) );
            // Each line is timestamp, tab, tag, tab, message, then CRLF.
            bfw.write( str + "\t" + TAG + "\t" + Log + "\r\n" );

            bfw.flush();
            bfw.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
