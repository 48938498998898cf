/*
 * Works through one step of a chain that writes shared images to temporary files, one image per
 * Glide load. When a drawable arrives, it is saved as a PNG named after ShareImages.pendingCount,
 * and its Uri is appended to ShareImages.pendingUris. The head of pendingItems is then removed and
 * the counter is bumped, and ShareImages.loadFileMessageThumbnail is called to start the next
 * load. That static ShareImages state is shared across every step. Any failure hides the progress
 * bar and shows the common error message, which stops the chain.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.solnoren.liivtalk.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class ShareBitmapTarget extends SimpleTarget<GlideDrawable> {

    final DialogController dialogController;
    final Context          context;
    final ArrayList        pendingItems;

    ShareBitmapTarget(DialogController dialogController, Context context, ArrayList arr) {
        this.dialogController = dialogController;
        this.context = context;
        this.pendingItems = arr;
    }

    @Override
    public void onResourceReady(GlideDrawable resource,  GlideAnimation<? super GlideDrawable> glideAnimation) {
            FileOutputStream fout   = null;

            try {
                // The counter makes each file name distinct: with pendingCount 2, the name ends in
                // _share2.png.
                String fileUrl =
                        AppPaths.getAppTempFilePath() +
                                "_share" + ShareImages.pendingCount +
                                ".png";
                File file = new File(fileUrl);

                // A file left from an earlier share is replaced; if it can't be deleted, the chain
                // stops without touching the queue, the Uri list or the counter.
                if (file.exists()) {

                    if (!file.delete()) {
                        // 기존 파일 삭제 못함.
                        dialogController.hideProgressBar();
                        dialogController.showConfirmMessage(context.getString(R.string.msg_error_common));
                        return;
                    }
                }
                fout = new FileOutputStream(file);

                Bitmap bmp = ShareImages.drawableToBitmap(resource);
                // For PNG, Bitmap.compress ignores the quality value, so 50 has no effect on the
                // lossless output.
                bmp.compress(
                        Bitmap.CompressFormat.PNG,
                        50, fout
                );
                fout.flush();
                bmp.recycle();

                ShareImages.pendingUris.add(
                        Uri.parse(fileUrl)
                );

                // The head item is removed only after its file is written, so the next call works
                // on the following item; an empty list makes remove(0) throw, which the catch
                // below reports as the common error.
                this.pendingItems.remove(0);

                // Incrementing after the Uri is added gives the next step a new file name.
                ShareImages.pendingCount++;

                dialogController.hideProgressBar();
                // The progress bar is hidden before the next load begins, and
                // loadFileMessageThumbnail receives the shortened list to continue from.
                ShareImages.loadFileMessageThumbnail(context, dialogController, pendingItems);

            } catch (Exception e) {
                DebugLog.logException(e);
                dialogController.hideProgressBar();
                dialogController.showConfirmMessage(context.getString(R.string.msg_error_common));

            } finally {
                // A failure to close the stream is ignored, since the outcome was already decided
                // in the try or catch block.
                if (fout != null) {
                    try {
                        fout.close();
                    } catch (IOException e) {
                    }
                }
            }
    }

    /**
     * A failed load reports the common error and leaves pendingItems, pendingUris and pendingCount
     * unchanged, so the chain stops at this item.
     */
    @Override
    public void onLoadFailed(Exception e,
                             Drawable errorDrawable) {
        dialogController.hideProgressBar();
        dialogController.showConfirmMessage(context.getString(R.string.msg_error_common));
    }
}
