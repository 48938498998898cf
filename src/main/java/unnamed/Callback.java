/*
 * A callback with no arguments and no result, started through run.
 */
package unnamed;

public interface Callback {
    void run();
}
