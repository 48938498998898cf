package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

/**
 * ImageLoader's circle loaders under the name the channel list uses, and the round avatar drawn
 * from a name's first letter for channels without a cover image.
 */
public class CircleImageHelper extends ImageLoader {

    /** A circle in a colour taken from the name (or the given seed), with the letter in white. */
    public static class AvatarBitmapBuilder {
        private final char initial;
        private final int size;
        private final String seed;

        public AvatarBitmapBuilder(char initial, int size) {
            this(initial, size, null);
        }

        public AvatarBitmapBuilder(char initial, int size, String seed) {
            this.initial = initial;
            this.size = Math.max(1, size);
            this.seed = seed;
        }

        public Bitmap toBitmap() {
            String key = TextUtils.isEmpty(seed) ? String.valueOf(initial) : seed;
            float hue = Math.floorMod(key.hashCode(), 360);
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
            circle.setColor(Color.HSVToColor(new float[]{hue, 0.45f, 0.8f}));
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, circle);
            Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
            text.setColor(Color.WHITE);
            text.setTextSize(size * 0.45f);
            text.setTextAlign(Paint.Align.CENTER);
            String letter = String.valueOf(initial);
            Rect bounds = new Rect();
            text.getTextBounds(letter, 0, letter.length(), bounds);
            canvas.drawText(letter, size / 2f, size / 2f + bounds.height() / 2f, text);
            return bitmap;
        }
    }
}
