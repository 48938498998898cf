package unnamed;

/**
 * Implemented by anything that can reload its contents on request.
 */
public interface Refreshable {
    void refresh();
}
