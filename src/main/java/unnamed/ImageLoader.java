package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.cameraview.CameraView;
import com.solnoren.liivtalk.base.application.CommonApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads the messenger's images (profiles, chat pictures, album items, bot cards) into image views with
 * Glide, through the bitmap targets of this package that round, circle or track progress. An empty
 * address shows the given default image at once. The bitmap helpers below round, rotate and scale.
 * ImageUtil, ImageUtils, ImageHelper, ImageLoadHelper, ImageLoadUtil, ImageLoaderUtil, ProfileImageLoader,
 * ProfileImageUtil, ThumbnailLoader, ImagePlaceholder and PlaceholderUtil are this class under the
 * other names its callers use.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";

    /** Shows defaultRes and tells the caller to stop when there is nothing to load. */
    private static boolean showDefault(ImageView view, String url, int defaultRes) {
        if (!TextUtils.isEmpty(url)) {
            return false;
        }
        if (view != null) {
            view.setImageResource(defaultRes);
        }
        return true;
    }

    public static void loadImageWithError(Context context, GlideDrawableImageViewTarget target, ImageView view,
            String url, int errorRes) {
        if (showDefault(view, url, errorRes)) {
            return;
        }
        Glide.with(context).load(url).error(errorRes).into(target);
    }

    public static void loadImageWithTarget(Context context, GlideDrawableImageViewTarget target, ImageView view,
            String url, Drawable placeholder) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).into(target);
    }

    public static void loadCroppedBitmap(Context context, ImageView view, byte[] data, int errorRes) {
        if (data == null || data.length == 0) {
            view.setImageResource(errorRes);
            return;
        }
        Glide.with(context).load(data).asBitmap().centerCrop().error(errorRes)
                .into(new RoundedImageTarget(view, context, view));
    }

    public static void loadBitmap(Context context, ImageView view, String url, Drawable placeholder) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(context).load(url).asBitmap().placeholder(placeholder)
                .into(new PlainRoundedTarget(view, context, view));
    }

    public static void loadBitmapWithError(Context context, ImageView view, String url, int errorRes) {
        if (showDefault(view, url, errorRes)) {
            return;
        }
        Glide.with(context).load(url).asBitmap().error(errorRes)
                .into(new RoundedImageSimpleTarget(view, context, view));
    }

    public static void loadCircleBitmap(Context context, ImageView view, String url, int defaultRes) {
        if (showDefault(view, url, defaultRes)) {
            return;
        }
        Glide.with(context).load(url).asBitmap().placeholder(defaultRes).error(defaultRes)
                .into(new CircularImageTarget(view, context, view));
    }

    /** The same circle, with the source kept in the disk cache so that it is fetched once. */
    public static void loadCircleBitmapSource(Context context, ImageView view, String url, int defaultRes) {
        if (showDefault(view, url, defaultRes)) {
            return;
        }
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .placeholder(defaultRes).error(defaultRes)
                .into(new CircularImageSecondTarget(view, context, view));
    }

    public static void loadCircleThumbnail(Context context, ImageView view, byte[] data, int defaultRes) {
        if (data == null || data.length == 0) {
            view.setImageResource(defaultRes);
            return;
        }
        Glide.with(context).load(data).asBitmap().placeholder(defaultRes).error(defaultRes)
                .into(new CircularImageThirdTarget(view, context, view));
    }

    /** A profile thumbnail in a circle; a view or context already gone is left alone. */
    public static void tryLoadCircleThumbnail(Context context, ImageView view, String url, int defaultRes) {
        try {
            if (showDefault(view, url, defaultRes)) {
                return;
            }
            Glide.with(context).load(url).asBitmap().placeholder(defaultRes).error(defaultRes)
                    .into(new CircularImageFourthTarget(view, context, view));
        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    /** A profile thumbnail in a circle, or the default image when the user has none. */
    public static void loadCircleThumbnailOrAuth(Context context, ImageView view, String url, int defaultRes) {
        if (showDefault(view, url, defaultRes)) {
            return;
        }
        Glide.with(context).load(url).asBitmap().dontAnimate().placeholder(defaultRes).error(defaultRes)
                .into(new CircularImageFifthTarget(view, context, view));
    }

    /** A picture with every corner rounded by radius pixels (whole pixels). */
    public static void loadCornerImage(Context context, ImageView view, String url, int defaultRes, float radius) {
        if (showDefault(view, url, defaultRes)) {
            return;
        }
        Glide.with(context).load(url).asBitmap().placeholder(defaultRes).error(defaultRes)
                .into(new RoundedCornerImageTarget(view, context, (int) radius, view));
    }

    public static void loadCenterCropImage(Context context, ImageView view, String url, int defaultRes) {
        if (showDefault(view, url, defaultRes)) {
            return;
        }
        Glide.with(context).load(url).centerCrop().placeholder(defaultRes).error(defaultRes).into(view);
    }

    public static void loadImageOrPlaceholder(Context context, ImageView view, String url, int defaultRes) {
        if (showDefault(view, url, defaultRes)) {
            return;
        }
        Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes).into(view);
    }

    /** Shows placeholder as it is; the address (empty at every caller) is not loaded. */
    public static void loadPlaceholderOnly(Context context, ImageView view, String url, Drawable placeholder) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }

    public static void setPlaceholder(Context context, ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    /** Loads an event image; tempView, which holds the place until then, is hidden once the image is in. */
    public static void loadImageWithListener(Context context, ImageView view, final View tempView, String url) {
        Glide.with(context).load(url).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                    boolean isFromMemoryCache, boolean isFirstResource) {
                if (tempView != null) {
                    tempView.setVisibility(View.GONE);
                }
                return false;
            }
        }).into(view);
    }

    /** A picked file from the device, decoded at most size pixels on each side. */
    public static void loadFile(Context context, ImageView view, File file, int errorRes, int size) {
        Glide.with(context).load(file).asBitmap().centerCrop().override(size, size).error(errorRes).into(view);
    }

    /** A picture whose top corners are rounded by radius pixels. */
    public static void loadRoundedImage(Context context, ImageView view, String url, Drawable placeholder,
            int errorRes, float radius) {
        if (showDefault(view, url, errorRes)) {
            return;
        }
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(errorRes)
                .into(new BlurredImageTarget(view, context, radius, view));
    }

    /** A chat picture with its progress bar; callback runs once the load has ended either way. */
    public static void loadImageWithProgress(Context context, ImageView view, String url, Drawable placeholder,
            int errorRes, ProgressBar progressBar, ImageLoadCallback callback) {
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(errorRes)
                .into(new ImageLoadProgressTarget(view, context, view, progressBar, callback));
    }

    /** A copy of bitmap with the chosen corners rounded by radius pixels; the others stay square. */
    public static Bitmap roundCorners(Context context, Bitmap bitmap, float radius, boolean topLeft,
            boolean topRight, boolean bottomLeft, boolean bottomRight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float[] radii = {
                topLeft ? radius : 0, topLeft ? radius : 0, topRight ? radius : 0, topRight ? radius : 0,
                bottomRight ? radius : 0, bottomRight ? radius : 0, bottomLeft ? radius : 0, bottomLeft ? radius : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /** The largest power of two that keeps the decoded image at least reqWidth by reqHeight. */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /** The rotation in degrees that the photo's EXIF orientation asks for (0 when it has none). */
    public static int getExifRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            DebugLog.logException(e);
            return 0;
        }
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The longer side of a profile or room picture after it is scaled for sending. */
    private static final int PROFILE_IMAGE_SIZE = 1280;

    /** A new file name for a photo that the camera is asked to take. */
    public static String createTempImagePath() {
        File dir = new File(CommonApplication.getAppContext().getCacheDir(), "images");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static String getTempImagePath() {
        return createTempImagePath();
    }

    /**
     * Scales the picture at path for sending; listener.onPasswordInput gets the scaled copy's path, or
     * onPasswordClear is called when the picture can not be read.
     */
    public static void resizeImage(String path, PasswordInputListener listener) {
        resizeImageFile(TAG, path, listener);
    }

    public static void resizeImageFile(String tag, String path, PasswordInputListener listener) {
        try {
            File dir = new File(CommonApplication.getAppContext().getCacheDir(), "resized");
            File source = new File(path);
            com.solnoren.liivtalk.messenger.model.messenger.ResizeFileInfo info = ImageResizer.compressAndResize(
                    PROFILE_IMAGE_SIZE, 80, Bitmap.CompressFormat.JPEG, dir.getPath(),
                    "P" + System.currentTimeMillis(), source);
            listener.onPasswordInput(info.getResizedFile().getAbsolutePath(), 0, 0);
        } catch (IOException | RuntimeException e) {
            LogHelper.logError(tag, "resize failed: " + path, e);
            listener.onPasswordClear();
        }
    }

    /**
     * The result of a pick or a photo: a picked picture (the intent's data) is copied in first, a photo is
     * read from imagePath; then it is scaled as resizeImage does.
     */
    public static void handleImageIntent(Context context, Intent data, String imagePath,
            DialogController dialogController, PasswordInputListener listener) {
        handleImageIntentWithPath(TAG, context, data, imagePath, dialogController, listener);
    }

    public static void handleImageIntentWithPath(String tag, Context context, Intent data, String imagePath,
            DialogController dialogController, PasswordInputListener listener) {
        Uri picked = data != null ? data.getData() : null;
        if (picked == null) {
            if (imagePath == null || !new File(imagePath).isFile()) {
                listener.onPasswordClear();
                return;
            }
            resizeImageFile(tag, imagePath, listener);
            return;
        }
        File copy = new File(createTempImagePath());
        try (InputStream in = context.getContentResolver().openInputStream(picked);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                throw new IOException("no picture at " + picked);
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | SecurityException e) {
            LogHelper.logError(tag, "picked picture not read: " + picked, e);
            listener.onPasswordClear();
            return;
        }
        resizeImageFile(tag, copy.getAbsolutePath(), listener);
    }

    /** Keeps a camera capture as a file; listener gets its path, or onPasswordClear when it can not be written. */
    public static void saveBitmapAndNotify(Bitmap bitmap, PasswordInputListener listener) {
        File file = new File(createTempImagePath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("capture not written");
            }
        } catch (IOException e) {
            DebugLog.logException(e);
            listener.onPasswordClear();
            return;
        }
        listener.onPasswordInput(file.getAbsolutePath(), 0, 0);
    }

    /** Saves bitmap as name.png in the app's Pictures folder and gives the file's path. */
    public static String saveBitmapAsPng(Activity activity, Bitmap bitmap, String name) throws IOException {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("not written: " + file);
            }
        }
        return file.getAbsolutePath();
    }

    /** The middle part of bitmap with the camera view's width to height ratio. */
    public static Bitmap cropAspectRatio(Bitmap bitmap, CameraView cameraView) {
        int viewWidth = cameraView.getWidth();
        int viewHeight = cameraView.getHeight();
        if (bitmap == null || viewWidth <= 0 || viewHeight <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratio = (float) viewWidth / viewHeight;
        int cropWidth = width;
        int cropHeight = Math.round(width / ratio);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = Math.round(height * ratio);
        }
        return Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
    }
}
