package unnamed;

/** ImageLoader under the name some list adapters use (they call its static loaders). */
public class CornerImageLoader extends ImageLoader {
}
