/*
 * Builds output paths for bitmap images, writes a Bitmap to a path by compressing it, and deletes
 * an image file under the directory from AppPaths.getAppDirectory. buildImageFileName yields a
 * full path that saveBitmap can write to. deleteImageFile builds its own path from a
 * table-resolved format string and takes only a file name.
 */
package unnamed;

import android.graphics.Bitmap;

import com.stealien.const_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Utility class for working with bitmap files.
 * <p>
 * This class provides functionality for:
 * - Creating file names for bitmaps
 * - Saving bitmaps to files
 * - Deleting bitmap files
 * </p>
 */

public class BitmapFileUtils {
    /**
     * The extension is a table string prefix plus the lower-cased format name with one table
     * substring replaced. With a null fileName, the input file's name is cut at its last dot, so
     * "photo.v2.jpg" gives base "photo.v2"; a name without a dot is kept whole.
     */
    public static String buildImageFileName(final Bitmap.CompressFormat imageType, final String parent, final String fileName, final File inputFile) {
        String str;
        final String originalFileName = inputFile.getName();
        final String fileExtension = const_.S1(1116) + imageType.name().toLowerCase(Locale.US).replace(const_.S1(1117), const_.S1(1118));
        if (fileName == null) {
            final int idx = originalFileName.lastIndexOf('.');
            String base;
            if (idx == -1) {
                base = originalFileName;
            } else {
                base = originalFileName.substring(0, idx);
            }
            str = base + fileExtension;
        } else {
            str = fileName + fileExtension;
        }
        return parent + File.separator + str;
    }

    /**
     * The stream is flushed and closed in finally even if compress throws; if the constructor
     * throws, out stays null and nothing is closed. The boolean returned by compress is ignored.
     */
    public static void saveBitmap(final Bitmap bmp, final Bitmap.CompressFormat fmt, final int quality, final String outPath) throws IOException {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outPath);
            bmp.compress(fmt, quality, out);
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }
    }

    public static void deleteImageFile(final String fileName) {
        final String path = String.format(const_.S1(1119), AppPaths.getAppDirectory(), fileName);
        final File image = new File(path);
        // A missing file is a no-op, and the result of delete is not checked.
        if (image.exists()) {
            image.delete();
        }
    }
}
