/*
 * Downloads the file behind a FileMessage in the background and reports the outcome through two
 * abstract hooks. onPreExecute shows a progress bar on the UI thread. doInBackground copies the
 * message URL's stream into a file under AppPaths' alternate download directory and broadcasts an
 * intent carrying that file's URI. onPostExecute hides the bar and calls onDownloadSucceeded or
 * onDownloadFailed. The ChatScreenContext passed in supplies both the progress manager and the
 * activity used for the broadcast.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.sendbird.android.FileMessage;
import com.stealien.const_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This async task downloads the file from the given FileMessage.
 */
public abstract class VideoFileDownloadTask extends AsyncTask<FileMessage, Void, Boolean> {

    private ChatScreenContext host;

    public VideoFileDownloadTask(ChatScreenContext host) {
        this.host = host;
    }

    @Override
    protected Boolean doInBackground(FileMessage... params) {
        // The broadcast action comes from const_.S1, fetched before any network work.
        String action = const_.S1(1392);
        InputStream input = null;
        OutputStream output = null;
        File file = null;
        File file_2 = null;
        boolean isSuccessful = false;

        try {
            // Only the first message is downloaded. With no params, the
            // ArrayIndexOutOfBoundsException is not an IOException, so it escapes after the
            // finally block runs.
            FileMessage message = params[0];
            URL url = new URL(message.getUrl());
            String strDateFormat = "";
            SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
            String format = sdf.format(new Date()) + "";

            URLConnection connection = url.openConnection();
            input = connection.getInputStream();

            file_2 = new File(AppPaths.getDownloadPathAlt());
            // The directory is created when absent, and the result of mkdirs is not checked. A
            // failure there surfaces as an IOException from createNewFile or the FileOutputStream.
            if(!file_2.exists()) {
                file_2.mkdirs();
            }
            file = new File(AppPaths.getDownloadPathAltWithSeparator(), format);
            if(!file.exists()) {
                file.createNewFile();
            }

            output = new FileOutputStream(file);

            byte[] buffer = new byte[16384];
            int byteCount = -1;
            // The loop copies in 16384-byte chunks until read returns -1 at end of stream.
            // isSuccessful is set only after the full copy.
            while ((byteCount = input.read(buffer)) > 0) {
                output.write(buffer, 0, byteCount);
            }
            isSuccessful = true;
        }
        catch (IOException e) {
            DebugLog.logException(e);
        }
        finally {
            // Output is closed before input, and each close error is ignored so the other stream
            // still gets closed.
            try {
                if (output != null) {
                    output.close();
                }
            }
            catch (IOException e) { }
            try {
                if (input != null) {
                    input.close();
                }
            }
            catch (IOException e) { }

            // The broadcast sits in finally, so it is sent whenever the file exists, even after a
            // failed or partial copy.
            if (file != null && file.exists()) {
                Intent intent = new Intent(action);
                Uri file_uri = Uri.fromFile(file);
                intent.setData(file_uri);
                host.getActivity2().sendBroadcast(intent);
            }
        }

        return isSuccessful;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        host.getGphManager().showProgressBar(false);
    }

    @Override
    protected void onPostExecute(Boolean isSuccessful) {
        super.onPostExecute(isSuccessful);
        host.getGphManager().hideProgressBar();

        // This runs on the UI thread after the progress bar is hidden, so the hooks may update
        // views directly.
        if (isSuccessful) {
            onDownloadSucceeded();
        }
        else {
            onDownloadFailed();
        }
    }

    protected abstract void onDownloadSucceeded();
    protected abstract void onDownloadFailed();

}
