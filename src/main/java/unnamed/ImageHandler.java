package unnamed;

/** ImageLoader under the name that the chat screen uses for its picture picking and captures. */
public class ImageHandler extends ImageLoader {
}
