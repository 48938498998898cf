/*
 * A single-method callback that receives an int through onIndexChanged.
 */
package unnamed;

public interface IndexCallback {
    public void onIndexChanged(int i);
}
