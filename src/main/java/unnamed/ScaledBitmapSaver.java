/*
 * Runnable that decodes an image file at reduced size, caps it at 1280 pixels on the longer side
 * when both sides exceed that, applies its EXIF rotation, writes it as a PNG temp file and reports
 * the outcome to the listener. On success the path and final size are posted to the main looper
 * for onPasswordInput; on failure onPasswordClear is called on the thread running run().
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.stealien.const_;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ScaledBitmapSaver implements Runnable {
    final String path;
    final int reqWidth;
    final int reqHeight;
    final PasswordInputListener listener;

    ScaledBitmapSaver(String path, int reqWidth, int reqHeight, PasswordInputListener listener) {
        this.path = path;
        this.reqWidth = reqWidth;
        this.reqHeight = reqHeight;
        this.listener = listener;
    }

    @Override
    public void run() {
        int max;
        double ratio;
        FileOutputStream fileOutputStream = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the bounds, so no pixels are allocated while the target size
        // is chosen.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.path, options);
        DebugLog.logInfoTagged(const_.S1(794), const_.S1(792) + options.outWidth + const_.S1(793) + options.outHeight);
        // Example: 2560x1920 gives ratio 0.75 and size 1280x960; 1500x3000 gives ratio 0.5 and
        // 640x1280; 1920x1000 stays 1920x1000 with ratio 1.
        int i = 1280;
        // Only when both sides exceed 1280 is the longer side scaled down to 1280, keeping the aspect ratio
        if (options.outWidth <= 1280 || options.outHeight <= 1280) {
            i = options.outWidth;
            max = options.outHeight;
            ratio = 1.0d;
        } else if (options.outWidth >= options.outHeight) {
            ratio = ((double) options.outHeight) / ((double) options.outWidth);
            max = (int) (((double) 1280) * ratio);
        } else {
            ratio = ((double) options.outWidth) / ((double) options.outHeight);
            i = (int) (((double) 1280) * ratio);
            max = 1280;
        }
        // inSampleSize depends on the requested width and height, not on the 1280 cap;
        // createScaledBitmap then resizes the subsampled bitmap to the computed size.
        options.inSampleSize = ImageUtil.calculateInSampleSize(options, this.reqWidth, this.reqHeight);
        options.inJustDecodeBounds = false;
        Bitmap decodeFile = BitmapFactory.decodeFile(this.path, options);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeFile, i, max, true);
        // Rotation is applied after scaling, so the logged and reported size is the post-rotation
        // one.
        Bitmap rotateBitmap = ImageUtil.rotateBitmap(createScaledBitmap, ImageUtil.getExifRotation(this.path));
        DebugLog.logInfoTagged(const_.S1(794), const_.S1(795) + rotateBitmap.getWidth() + const_.S1(793) + rotateBitmap.getHeight());
        try {
            // The file name is the current time in milliseconds; an existing file of that name is
            // deleted first, and if deletion fails nothing is written.
            final String batteryLevel = AppPaths.getAppTempFilePath() + System.currentTimeMillis() + ".png";
            File file = new File(batteryLevel);
            if (!file.exists() || file.delete()) {
                fileOutputStream = new FileOutputStream(file);
                // The quality argument is the ratio times 100, e.g. 75 for a ratio of 0.75.
                rotateBitmap.compress(Bitmap.CompressFormat.PNG, (int) (ratio * 100.0d), fileOutputStream);
                fileOutputStream.flush();
                rotateBitmap.recycle();
                decodeFile.recycle();
                final int width = rotateBitmap.getWidth();
                final int height = rotateBitmap.getHeight();
                // Sending an empty message to a handler bound to the main looper makes
                // handleMessage, and so onPasswordInput, run on the main thread.
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message message) {
                        DebugLog.stopTimer(const_.S1(791), const_.S1(789) + width + const_.S1(790) + height);
                        listener.onPasswordInput(batteryLevel, width, height);
                    }
                }.sendEmptyMessage(0);
                // Returning skips the failure reporting below, while finally still closes the
                // stream.
                return;
            }
            DebugLog.logInfo(file.getName() + " cann't delete.");
            this.listener.onPasswordClear();
            DebugLog.stopTimer(const_.S1(794), "temp file exist.");
        } catch (Exception e) {
            DebugLog.logException(e);
            DebugLog.stopTimer(const_.S1(794), "exception!!!");
            this.listener.onPasswordClear();
        } finally {
            // The stream is non-null only once opened; errors from close are ignored.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
        }
    }
}
