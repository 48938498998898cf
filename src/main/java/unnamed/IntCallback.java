/*
 * Single-method callback that receives an int position when it changes.
 */
package unnamed;

public interface IntCallback {

    void onPositionChanged(int position);

}
