package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies a picked document (a content Uri, e.g. a Google Drive file) into the app's cache in the background and hands
 * the local path to onFileCopied on the main thread; null when the content could not be read.
 */
public abstract class FileCopyTask extends AsyncTask<Void, Void, String> {

    private final Context context;
    private final Uri uri;

    public FileCopyTask(Context context, Uri uri) {
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    protected abstract void onFileCopied(String path);

    @Override
    protected String doInBackground(Void... voids) {
        File dir = new File(context.getCacheDir(), "files");
        dir.mkdirs();
        File target = new File(dir, displayName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return target.getAbsolutePath();
        } catch (IOException e) {
            DebugLog.logException(e);
            target.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        onFileCopied(path);
    }

    // The document's own name when the provider tells it, else one made from the time.
    private String displayName() {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            DebugLog.logException(e);
        }
        return "file_" + System.currentTimeMillis();
    }
}
