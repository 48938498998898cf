package unnamed;

import com.solnoren.liivtalk.base.application.CommonApplication;
import com.solnoren.liivtalk.messenger.model.messenger.ResizeFileInfo;

import java.io.File;
import java.io.IOException;

/** Makes the copy of a picked picture that is sent: scaled to maxSize, in a folder of its own local id. */
public final class FileCompressor {

    private FileCompressor() {
    }

    /** The scaled copy of the picture at path, or null when it can not be read or written. */
    public static ResizeFileInfo compressFile(String path, long localId, int maxSize) {
        try {
            File dir = new File(CommonApplication.getAppContext().getCacheDir(), "resized/" + localId);
            return new ImageCompressor(CommonApplication.getAppContext()).setMaxSize(maxSize)
                    .setDirectory(dir.getPath()).setOutputFile(new File(path)).compress();
        } catch (IOException e) {
            DebugLog.logException(e);
            return null;
        }
    }
}
