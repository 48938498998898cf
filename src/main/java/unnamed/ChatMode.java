/*
 * Integer constants for chat modes: none 0, single 1, multi 2.
 */
package unnamed;

public class ChatMode {
    public static final int MODE_NONE = 0;

    public static final int MODE_SINGLE = 1;

    public static final int MODE_MULTI = 2;
}
