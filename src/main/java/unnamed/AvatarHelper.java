package unnamed;

/** ImageLoader and the letter avatar under the names the notice screens use. */
public class AvatarHelper extends ImageLoader {

    public static class HsvAvatarBuilder extends CircleImageHelper.AvatarBitmapBuilder {
        public HsvAvatarBuilder(char initial, int size) {
            super(initial, size);
        }

        public android.graphics.Bitmap build() {
            return toBitmap();
        }
    }
}
