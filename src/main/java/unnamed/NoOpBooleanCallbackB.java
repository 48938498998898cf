/*
 * A StateListener whose onChanged ignores the new state; the stored fragment is not used.
 */
package unnamed;

public class NoOpBooleanCallbackB implements StateListener {
    final HybridWebFragment fragment;

    NoOpBooleanCallbackB(HybridWebFragment hybridWebFragment) {
        this.fragment = hybridWebFragment;
    }

    @Override
    public void onChanged(boolean enable) {
    }
}
