/*
 * Callback handed a single result typed only as Object.
 */
package unnamed;

public interface ResultListener {
    void onResult(Object result);
}
