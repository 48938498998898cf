/*
 * Copies the file behind the first FileMessage's URL into the app's download directory on a
 * background thread, with the host's progress indicator shown in onPreExecute and hidden in
 * onPostExecute. doInBackground builds the local name into the fileName field, which onPostExecute
 * passes to the subclass's onDownloaded; a false result calls onDownloadFailed instead. Whenever
 * an output file exists at the end, its file URI is broadcast through the host's activity.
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
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class FileDownloadTask extends AsyncTask<FileMessage, Void, Boolean> {

    private ChatScreenContext host;
    /**
     * Set on the worker thread in doInBackground and read in onPostExecute; stays null if an
     * exception is thrown before the name is built.
     */
    private String fileName;

    public FileDownloadTask(ChatScreenContext host) {
        this.host = host;
    }

    protected abstract void onDownloaded(String fileName);

    protected abstract void onDownloadFailed();

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        host.getGphManager().showProgress(false);
    }

    @Override
    protected Boolean doInBackground(FileMessage... params) {
        InputStream src = null;
        OutputStream target = null;
        File outputFile = null;
        // Read before the try so the broadcast in the finally block can use it.
        String action = const_.S1(3);

        boolean retCode;

        try {
            FileMessage fileMessage = params[0];

            URL url = new URL(fileMessage.getUrl());
            // For a path such as "/files/photo.jpg" the last dot-separated token is "jpg", which
            // becomes the extension.
            String[] tokens = url.getPath().split("\\.");

            String ext = tokens[tokens.length - 1];

            // Set file name; only the last path segment of the sender's name is kept.
            SimpleDateFormat timeFormat = new SimpleDateFormat("");
            // String.valueOf turns a null message name into the text "null" rather than failing.
            fileName = new File(String.valueOf(fileMessage.getName())).getName() + "_" + timeFormat.format(new Date()) + "." + ext;

            // The stream is opened before any local file exists, so a connection failure leaves
            // outputFile null and sends no broadcast.
            src = url.openConnection().getInputStream();

            // Create a file for download.
            File dirPath = new File(AppPaths.getDownloadPath());
            if (!dirPath.exists()) {
                dirPath.mkdirs();
            }

            outputFile = new File(AppPaths.getDownloadPathWithSeparator(), fileName);
            // FileOutputStream truncates an existing file, so a file of the same name in the
            // directory is overwritten.
            if (!outputFile.exists()) outputFile.createNewFile();
            target = new FileOutputStream(outputFile);

            byte[] buffer = new byte[16 * 1024];
            int read;

            while ((read = src.read(buffer)) > 0) {
                target.write(buffer, 0, read);
            }

            retCode = true;
        } catch (IOException e) {
            // MalformedURLException from new URL is an IOException, so a bad URL also ends here
            // with a false result.
            DebugLog.logException(e);
            retCode = false;
        } finally {
            // Close failures are ignored so they cannot change the result already held in retCode.
            if (target != null) {
                try {
                    target.close();
                } catch (IOException e) {
                }
            }

            if (src != null) {
                try {
                    src.close();
                } catch (IOException e) {
                }
            }

            // Broadcast the URI of the written file.
            if (outputFile != null && outputFile.exists()) {
                // Runs even after an IOException during copying, as long as the file had already
                // been created.
                Intent intent = new Intent(action, Uri.fromFile(outputFile));
                host.getActivity2().sendBroadcast(intent);
            }
        }

        return retCode;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Pairs with the showProgress call in onPreExecute; it runs for both outcomes.
        super.onPostExecute(result);
        host.getGphManager().hideProgress();
        if (result) {
            onDownloaded(fileName);
        } else {
            onDownloadFailed();
        }
    }
}
