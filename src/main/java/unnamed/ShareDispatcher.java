package unnamed;

/** ShareHelper under the name that the album picture screen uses. */
public class ShareDispatcher extends ShareHelper {
}
