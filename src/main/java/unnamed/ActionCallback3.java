/*
 * Declares a single callback, onAction, taking nothing and returning nothing.
 */
package unnamed;

public interface ActionCallback3 {
    void onAction();
}
