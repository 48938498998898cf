/*
 * Holder with a private constructor, so it cannot be instantiated.
 */
package unnamed;

public final class ChatUtils {


    private ChatUtils() {
    }

}
