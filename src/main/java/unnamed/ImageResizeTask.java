/*
 * Wraps one call to FileCompressor.compressFile as a Callable, passing the file path, the current
 * time in milliseconds and 1280, so it can run on an executor.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.ResizeFileInfo;

import java.util.concurrent.Callable;

public class ImageResizeTask implements Callable<ResizeFileInfo> {
    private String filePath;

    public ImageResizeTask(String filePath){
        this.filePath = filePath;
    }

    @Override
    public ResizeFileInfo call() throws Exception {
        ResizeFileInfo resizeFileInfo = FileCompressor.compressFile(filePath, System.currentTimeMillis(), 1280);
        // Both branches return the compressor's result unchanged, so null from compressFile
        // reaches the caller as null.
        if(resizeFileInfo != null){
            return resizeFileInfo;
        }else{
            return null;
        }
    }
}
