/*
 * Callback contract that reports state changes as one of two int constants.
 */
package unnamed;

public interface StateListener2 {
    final static int STATE_INACTIVE = 0;
    final static int STATE_ACTIVE = 1;
    void onStateChanged(int state);
}
