package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.solnoren.liivtalk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** A chat picture loads into my media bubble the way the chat adapter binds it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private MyMediaViewHolder bubble() {
        FrameLayout list = new FrameLayout(context);
        MyMediaViewHolder holder = (MyMediaViewHolder) MyMediaViewHolder.create(list);
        // Glide waits for the view's size; the bubble's image has a fixed one here.
        holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(120, 90));
        list.addView(holder.itemView);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 800);
        return holder;
    }

    private static void waitFor(boolean[] done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pictureLoadsIntoBubbleAndEndsProgress() throws Exception {
        File picture = new File(context.getCacheDir(), "picture.png");
        Bitmap red = Bitmap.createBitmap(60, 45, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyMediaViewHolder holder = bubble();
        final boolean[] done = {false};

        ImageLoader.loadImageWithProgress(context, holder.getPreviewImage(), picture.getAbsolutePath(),
                holder.getPreviewImage().getDrawable(), R.drawable.img_album_noimage, holder.getProgressBar(),
                () -> done[0] = true);
        waitFor(done);

        assertTrue(done[0]);
        assertEquals(View.GONE, holder.getProgressBar().getVisibility());
        Bitmap shown = ((BitmapDrawable) holder.getPreviewImage().getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }

    @Test
    public void missingPictureShowsErrorImageAndStillEndsProgress() throws Exception {
        MyMediaViewHolder holder = bubble();
        final boolean[] done = {false};

        ImageLoader.loadImageWithProgress(context, holder.getPreviewImage(),
                new File(context.getCacheDir(), "gone.png").getAbsolutePath(), null, R.drawable.img_album_noimage,
                holder.getProgressBar(), () -> done[0] = true);
        waitFor(done);

        assertTrue(done[0]);
        assertEquals(View.GONE, holder.getProgressBar().getVisibility());
        // The error image is the placeholder PNG: the view shows its colour.
        Bitmap shown = ((BitmapDrawable) holder.getPreviewImage().getDrawable()).getBitmap();
        Bitmap expected = ((BitmapDrawable) context.getDrawable(R.drawable.img_album_noimage)).getBitmap();
        assertEquals(expected.getPixel(0, 0), shown.getPixel(0, 0));
    }

    @Test
    public void topCornersAreCutAndTheRestKept() {
        Bitmap blue = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);

        Bitmap rounded = ImageLoader.roundCorners(context, blue, 10f, true, true, false, false);

        assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, rounded.getPixel(39, 0));
        assertEquals(Color.BLUE, rounded.getPixel(0, 39));
        assertEquals(Color.BLUE, rounded.getPixel(20, 20));
    }
}
