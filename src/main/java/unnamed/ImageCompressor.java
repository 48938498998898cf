/*
 * Collects settings for shrinking an image through chained setters, then hands them to
 * ImageResizer in one call. compress passes the size limit, quality, format, directory, file name
 * and the file set by setOutputFile, and returns a ResizeFileInfo; compressToBitmap uses only the
 * size limit and that file. The setters clamp or reject values up front, so ImageResizer gets a
 * size of at least 0 and a quality from 0 to 100.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.solnoren.liivtalk.messenger.model.messenger.ResizeFileInfo;
import com.stealien.const_;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

public class ImageCompressor {

    private int maxSize = 1280;
    private int quality = 80; // 0~100
    private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    /**
     * Starts as the app-specific Pictures directory; setDirectory replaces it with any value, null
     * included.
     */
    private String outputDir;
    /**
     * Stays null until setFileName is called; compress passes it on as it is.
     */
    private String fileName;
    private File outputFile;

    /**
     * @param context OS에서 내려오는 context. 내부에서 context 강한 참조를 보유하지 않도록만 주의
     */
    public ImageCompressor(Context context) {
        // getExternalFilesDir needs no storage permission, and the directory is removed along with
        // the app.
        String dir = Environment.DIRECTORY_PICTURES;
        File media = context.getExternalFilesDir(dir);
        outputDir = media.getAbsolutePath();
        fileName = null;
    }

    public ImageCompressor setMaxSize(int value) {
        // Negative values become 0: -5 gives 0, while 2000 stays 2000.
        maxSize = value < 0 ? 0 : value;
        return this;
    }

    public ImageCompressor setQuality(int value) {
        // Clamped to the range 0 to 100: -1 gives 0, 150 gives 100, and 80 stays 80.
        quality = value < 0 ? 0 : (100 < value ? 100 : value);
        return this;
    }

    /**
     * Compares ext exactly, case-sensitively, against three names; an unrecognized name keeps the
     * current format, and a null ext throws NullPointerException.
     */
    public ImageCompressor setFormatByName(String ext) {
        Bitmap.CompressFormat format = null;
        if (ext.equals(const_.S1(1383))) {
            format = Bitmap.CompressFormat.JPEG;
        } else if (ext.equals(const_.S1(1384))) {
            format = Bitmap.CompressFormat.PNG;
        } else if (ext.equals(const_.S1(1382))) {
            format = Bitmap.CompressFormat.WEBP;
        }

        if (format != null) {
            this.format = format;
        }

        return this;
    }

    public ImageCompressor setFormat(Bitmap.CompressFormat value) {
        if (value == null) {
            throw new NullPointerException(const_.S1(1385));
        }

        format = value;
        return this;
    }

    public ImageCompressor setFileName(String values) {
        if (values == null) {
            throw new NullPointerException(const_.S1(1391));
        }

        // Lowercasing with Locale.US keeps the check independent of the device language; a name
        // ending in any of these four suffixes is rejected with IllegalStateException.
        if (values.toLowerCase(Locale.US).endsWith(const_.S1(1386))
                || values.toLowerCase(Locale.US).endsWith(const_.S1(1387))
                || values.toLowerCase(Locale.US).endsWith(const_.S1(1388))
                || values.toLowerCase(Locale.US).endsWith(const_.S1(1389))) {
            throw new IllegalStateException(const_.S1(1390));
        }

        fileName = values;
        return this;
    }

    public ImageCompressor setDirectory(String value) {
        outputDir = value;
        return this;
    }

    public ImageCompressor setOutputFile(File file) {
        outputFile = file;
        return this;
    }

    public ResizeFileInfo compress() throws IOException {
        return ImageResizer.compressAndResize(maxSize, quality, format, outputDir, fileName, outputFile);
    }

    /**
     * Ignores quality, format, directory and file name; only maxSize and outputFile reach the
     * decoder.
     */
    public Bitmap compressToBitmap() throws IOException {
        return ImageResizer.decodeScaledBitmap(maxSize, outputFile);
    }
}
