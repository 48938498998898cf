/*
 * Creates image files in the app's external pictures directory and turns a file path into a Uri
 * that other apps can open, choosing a content URI on newer Android versions and a file URI on
 * older ones.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.stealien.const_;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageFileHelper {
    public static File createImageFile(Context context) throws IOException{

        // The file name prefix is built from a fixed start, the current time formatted by the
        // pattern, and a fixed end.
        String timeStamp = new SimpleDateFormat(const_.S1(2439)).format(new Date());
        String imageFileName = const_.S1(2440) + timeStamp + const_.S1(2441);
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        // The app-specific pictures directory is created on first use, so the temp file below
        // always has a parent to go into.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        // createTempFile adds random characters between the prefix and the suffix, so two calls
        // with the same timestamp still get distinct files.
        File imageFile = File.createTempFile(imageFileName, const_.S1(2442), storageDir);
        return imageFile;
    }

    public static Uri getImageUri(Context context, Intent intent, String path) {

        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(context, AppPaths.APP_DATA_PREFIX, new File(path));
        } else {
            photoUri = Uri.fromFile(new File(path));
        }

        return photoUri;
    }
}
