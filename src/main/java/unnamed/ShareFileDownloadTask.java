/*
 * Background task that downloads the file behind a FileMessage to a temporary path and then opens
 * the platform share flow for it. onPreExecute shows the host's progress indicator. doInBackground
 * builds the path from the MIME type, copies the remote stream into the file and records the path.
 * onPostExecute hides the indicator, then either calls onFileSaved and shares the file, or calls
 * onFileSaveFailed.
 */
package unnamed;

import android.os.AsyncTask;

import com.sendbird.android.FileMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public abstract class ShareFileDownloadTask extends AsyncTask<FileMessage, Void, Boolean> {
    private ChatScreenContext host;
    private String filePath;

    public ShareFileDownloadTask(ChatScreenContext host) {
        this.host = host;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // The host must be non-null: it is used here and in onPostExecute with no check.
        host.getGphManager().showProgress(false);
    }

    @Override
    protected void onPostExecute(Boolean isSaved) {
        super.onPostExecute(isSaved);
        host.getGphManager().hideProgress();

        // On success the subclass callback runs before the share intent is started with the
        // downloaded path.
        if (isSaved) {
            onFileSaved();
            IntentUtils.shareFile(host.getActivity2(), filePath);
        } else {
            onFileSaveFailed();
        }
    }

    @Override
    protected Boolean doInBackground(FileMessage... params) {
        // Starts true and is cleared only by an IOException, so a copy that completes counts as
        // saved.
        boolean isSaved = true;
        InputStream in = null;
        OutputStream out = null;

        try {
            FileMessage fileLink = params[0];
            URL url = new URL(fileLink.getUrl());
            // the MIME subtype serves as the file extension
            String ext = "";
            String[] typeParts = fileLink.getType().split("/");
            // For example, "image/png" gives "png", while a type with no slash, such as "pdf", is
            // used whole.
            if (typeParts.length > 1) {
                ext = typeParts[1];
            } else {
                ext = typeParts[0];
            }
            // Every share uses the same temp path, which differs only by extension.
            filePath = AppPaths.getAppTempFilePath() + "_share." + ext;
            in = url.openConnection().getInputStream();
            File file = new File(filePath);
            // Any earlier file at the path is removed before writing.
            if (file.exists()) file.delete();
            out = new FileOutputStream(file);
            int len;
            // Copies in 16 KiB chunks until read returns no more bytes.
            byte[] buffer = new byte[1 << 14];
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            DebugLog.logException(e);

            isSaved = false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }

            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }

        return isSaved;
    }

    abstract protected void onFileSaved();

    abstract protected void onFileSaveFailed();
}
