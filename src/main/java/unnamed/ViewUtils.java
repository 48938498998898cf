package unnamed;

public final class ViewUtils {
    private ViewUtils() {
    }
}
