package unnamed;

import android.os.Environment;

import com.sendbird.android.BaseMessage;
import com.sendbird.android.FileMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a chat file message into the device's download folder under the file's name (ChatUserFragment's "save"):
 * a file that is there already is not fetched again. The fetch runs on a worker thread that the caller waits for,
 * since the chat screen reads the result at once.
 */
public class FileCacheHelper {

    /** null when the message is not a file message. */
    public static FileCache.DownloadResult fetchFile(BaseMessage message) {
        if (!(message instanceof FileMessage)) {
            return null;
        }
        final FileMessage fileMessage = (FileMessage) message;
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        final File target = new File(dir, new File(String.valueOf(fileMessage.getName())).getName());
        if (target.isFile()) {
            return new FileCache.DownloadResult(FileCache.SRC_ALREADY_ON_DEVICE, target.getAbsolutePath(), null, null);
        }
        if (!dir.isDirectory() && !dir.mkdirs() || !dir.canWrite()) {
            return new FileCache.DownloadResult(FileCache.SRC_NEW_CLOUD_DOWNLOAD, null,
                    "cannot write to " + dir.getAbsolutePath(), null);
        }
        final boolean[] saved = new boolean[1];
        Thread worker = new Thread(() -> saved[0] = download(fileMessage.getUrl(), target));
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return new FileCache.DownloadResult(FileCache.SRC_NEW_CLOUD_DOWNLOAD, saved[0] ? target.getAbsolutePath() : null,
                null, saved[0] ? target : null);
    }

    private static boolean download(String url, File target) {
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException | RuntimeException e) {
            DebugLog.logException(e);
            target.delete();
            return false;
        }
    }
}
