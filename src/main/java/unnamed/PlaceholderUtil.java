package unnamed;

/** ImageLoader under the name that some of its callers use; all members are ImageLoader's. */
public class PlaceholderUtil extends ImageLoader {
}
