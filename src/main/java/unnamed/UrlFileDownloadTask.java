/*
 * Downloads a URL into a named file in the app's download folder through an AsyncTask.
 * onPreExecute shows the progress bar on the UI thread, doInBackground copies the stream on a
 * worker thread, and onPostExecute hides the progress bar and calls onDownloaded with the file
 * path or onDownloadFailed. Subclasses supply only those two callbacks, and execute must be given
 * the URL first and the file name second.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import timber.log.Timber;

public abstract class UrlFileDownloadTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes the background write
     * visible to the UI-thread callback.
     */
    private          String          fileName;

    private ChatScreenContext progressHost;

    public UrlFileDownloadTask(ChatScreenContext progressHost) {
        this.progressHost = progressHost;
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        super.onPostExecute(success);
        progressHost.getDialogController().hideProgressBar();

        if (success) {
            Timber.d(AppPaths.getDownloadPathWithSeparator() + File.separator + fileName);
            // The path given to the callback is the download folder with its separator plus the
            // name, for example a folder path ending in a separator followed by a.pdf.
            onDownloaded(AppPaths.getDownloadPathWithSeparator() + fileName);

        } else {
            onDownloadFailed();
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressHost.getDialogController().showProgressBar(false);
    }

    protected abstract void onDownloaded(String downloadUrl);
    protected abstract void onDownloadFailed();

    @Override
    protected Boolean doInBackground(String... params) {

        int count;
        boolean result = false;
        InputStream in = null;
        OutputStream out = null;

        try {
            // params must hold the URL and then the file name; with fewer than two entries, an
            // ArrayIndexOutOfBoundsException escapes, because the catch handles only IOException.
            String downloadUrl = params[0];
            this.fileName = params[1];

            Timber.d(downloadUrl);
            Timber.d(fileName);

           in = new URL(downloadUrl).openConnection().getInputStream();
            File destinationFolder = new File(AppPaths.getDownloadPath());
            if (!destinationFolder.exists()) {
                // mkdirs' result is ignored; if the folder can't be made, createNewFile throws
                // IOException and the task reports failure.
                destinationFolder.mkdirs();
            }
            File file = new File(AppPaths.getDownloadPathWithSeparator(), fileName);
            // Rejects names that resolve outside the download folder, such as ../x, before
            // anything is deleted or created.
            if (!isInsideFolder(new File(AppPaths.getDownloadPathWithSeparator()), file)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            out = new FileOutputStream(file);
            byte data[] = new byte[16384];

            // read returns -1 at the end of the stream, which ends the loop; each chunk holds up
            // to 16384 bytes.
            while((count = in.read(data))>0){
                out.write(data, 0, count);
            }

            // Set only after every byte is copied, so any IOException before this, including a
            // malformed URL, leaves the result false.
            result = true;
        } catch (IOException e) {
            DebugLog.logException(e);
        } finally {
            // Both streams are closed in finally whatever the outcome, and close failures are
            // ignored so they can't change the result.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }

        return result;
    }

    /**
     * The trailing separator stops prefix collisions: with folder /d/down, a file /d/downloads/x
     * would pass a plain startsWith check but fails against /d/down/. Canonical paths resolve ..
     * and symbolic links before the comparison.
     */
    private static boolean isInsideFolder(File folder, File file) throws IOException {
        String folderPath = folder.getCanonicalPath();
        if (!folderPath.endsWith(File.separator)) {
            folderPath = folderPath + File.separator;
        }
        return file.getCanonicalPath().startsWith(folderPath);
    }
}
