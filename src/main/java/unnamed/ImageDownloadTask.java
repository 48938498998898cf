/*
 * Background task that downloads the image behind a FileMessage and saves it as a PNG named after
 * the current time. onPreExecute shows the host's progress indicator. doInBackground fetches the
 * URL, decodes a Bitmap, saves it through ImageUtils and records the resulting path. onPostExecute
 * hides the indicator and reports the result to the subclass through onImageSaved or
 * onImageSaveFailed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.sendbird.android.FileMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ImageDownloadTask extends AsyncTask<FileMessage, Void, Boolean> {
    private ChatScreenContext host;
    private String imagePath;
    private boolean showProgress;

    public ImageDownloadTask(ChatScreenContext host) {
        this.host = host;
        showProgress = true;
    }

    public ImageDownloadTask(ChatScreenContext host, boolean showProgress) {
        this.host = host;
        this.showProgress = showProgress;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // Progress calls are skipped when no host was given.
        if (host != null) {
            host.getGphManager().showProgress(false);
        }
    }

    @Override
    protected void onPostExecute(Boolean isSaved) {
        super.onPostExecute(isSaved);

        if (host != null) {
            host.getGphManager().hideProgress();
        }

        // Runs on the UI thread after doInBackground, so on success imagePath holds the path
        // stored there.
        if (isSaved) {
            onImageSaved(imagePath);
        } else {
            onImageSaveFailed();
        }
    }

    @Override
    protected Boolean doInBackground(FileMessage... params) {
        boolean isSaved = false;
        InputStream in = null;

        try {
            // Only the first FileMessage is downloaded; any further arguments are ignored.
            FileMessage fileLink = params[0];
            URL url = new URL(fileLink.getUrl());
            final String currentDateTime = new SimpleDateFormat("").format(new Date());

            in = url.openConnection().getInputStream();
            Bitmap bmp = BitmapFactory.decodeStream(in);

            imagePath = ImageUtils.saveBitmapAsPng(host.getActivity2(), bmp, "Image_" + currentDateTime);
            isSaved = true;
        } catch (IOException e) {
            DebugLog.logException(e);
        } finally {
            // The stream is closed whether or not the download succeeded, and errors from closing
            // are ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        return isSaved;
    }

    abstract protected void onImageSaved(String imagePath);

    abstract protected void onImageSaveFailed();
}
