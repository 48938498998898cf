/*
 * Holds the app_name string resource id as a constant; private constructors prevent instantiation.
 */
package unnamed;

public final class ResourceIds {

    public static final class StringIds {

        public static final int app_name = 2131755076;


        private StringIds() {
            // Hidden constructor.
        }
    }

    private ResourceIds() {
        // Hidden constructor.
    }
}
