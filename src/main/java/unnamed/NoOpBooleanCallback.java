/*
 * A StateListener whose onChanged ignores the new state; the stored fragment is not used.
 */
package unnamed;

public class NoOpBooleanCallback implements StateListener {
    final HybridWebFragment fragment;

    NoOpBooleanCallback(HybridWebFragment hybridWebFragment) {
        this.fragment = hybridWebFragment;
    }

    @Override
    public void onChanged(boolean enable) {
    }
}
