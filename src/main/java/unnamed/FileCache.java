package unnamed;

import java.io.File;

/**
 * Where a chat file that the user saves comes from: already in the device's download folder, or fetched from the
 * message's address now. DownloadResult tells the chat screen which, and where the file is.
 */
public class FileCache {

    public static final int SRC_ALREADY_ON_DEVICE = 1;
    public static final int SRC_NEW_CLOUD_DOWNLOAD = 2;

    public static class DownloadResult {
        private final int src;
        private final String ori_path;
        private final String permission_error_msg;
        private final File cachePathRef;

        DownloadResult(int src, String oriPath, String permissionErrorMsg, File cachePathRef) {
            this.src = src;
            this.ori_path = oriPath;
            this.permission_error_msg = permissionErrorMsg;
            this.cachePathRef = cachePathRef;
        }

        public int getSrc() {
            return src;
        }

        /** The file's path on the device (set when it was there already or was saved now). */
        public String getOri_path() {
            return ori_path;
        }

        /** Why the file could not be written, when the download folder is not writable. */
        public String getPermission_error_msg() {
            return permission_error_msg;
        }

        /** The saved file of a new download; null when the download failed. */
        public File getCachePathRef() {
            return cachePathRef;
        }
    }
}
