/*
 * Callback that takes a single string result.
 */
package unnamed;

public interface StringCallback {
    public void accept(String result);
}
