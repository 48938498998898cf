/*
 * Non-instantiable holder that exposes the integer string resource id app_name as a compile-time
 * constant.
 */
package unnamed;

public final class AppResources {
    private AppResources() {
    }

    public static final class StringIds {
        private StringIds() {
        }
        public static final int app_name = 2131755076;
    }
}
