package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sendbird.android.SendBirdException;
import com.solnoren.liivtalk.messenger.manager.SendbirdManager;
import com.solnoren.liivtalk.messenger.model.messenger.FileModel;
import com.solnoren.liivtalk.messenger.model.messenger.ResizeFileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Scales pictures down before they are sent: the longer side to at most the given size, turned upright by
 * the photo's EXIF orientation, written in the given format and quality.
 */
public final class ImageResizer {

    private ImageResizer() {
    }

    /** The picture in file, decoded no larger than maxSize on its longer side and turned upright. */
    public static Bitmap decodeScaledBitmap(int maxSize, File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + file);
        }
        options.inSampleSize = ImageLoader.calculateInSampleSize(options, maxSize, maxSize);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("not a picture: " + file);
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (maxSize > 0 && longer > maxSize) {
            float scale = (float) maxSize / longer;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return ImageLoader.rotateBitmap(bitmap, ImageLoader.getExifRotation(file.getPath()));
    }

    /**
     * Writes the scaled picture of inputFile into outputDir as fileName (inputFile's own name when fileName is
     * null), with the format's extension, and tells its file, name and size.
     */
    public static ResizeFileInfo compressAndResize(int maxSize, int quality, Bitmap.CompressFormat format,
            String outputDir, String fileName, File inputFile) throws IOException {
        Bitmap bitmap = decodeScaledBitmap(maxSize, inputFile);
        String base = fileName != null ? fileName : stripExtension(inputFile.getName());
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        File dir = new File(outputDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("no folder " + outputDir);
        }
        File out = new File(dir, base + extension);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(format, quality, stream)) {
                throw new IOException("not written: " + out);
            }
        }
        ResizeFileInfo info = new ResizeFileInfo();
        info.setResizedFile(out);
        info.setResizedFileName(out.getName());
        info.setWidth(bitmap.getWidth());
        info.setHeight(bitmap.getHeight());
        info.setFileModel(new FileModel(out));
        return info;
    }

    /** Scales the picture at path down in place to fit maxWidth by maxHeight; callback gets null or the error. */
    public static void resize(String path, int maxWidth, int maxHeight, SendbirdManager.ConnectionCallback callback) {
        try {
            File file = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth > maxWidth || options.outHeight > maxHeight) {
                Bitmap bitmap = decodeScaledBitmap(Math.min(maxWidth, maxHeight), file);
                Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    bitmap.compress(format, 90, stream);
                }
            } else if (options.outWidth <= 0) {
                throw new IOException("not a picture: " + path);
            }
            callback.callback(null);
        } catch (IOException e) {
            callback.callback(new SendBirdException(e.getMessage(), -1));
        }
    }

    private static String stripExtension(String name) {
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
