/*
 * When run, sets the fragment's delayFlag to whether a parsed constant is greater than 1.
 */
package unnamed;

import com.stealien.const_;

public class FlagUpdateRunnable implements Runnable {
    final HybridWebFragment fragment;

    FlagUpdateRunnable(HybridWebFragment hybridWebFragment) {
        this.fragment = hybridWebFragment;
    }

    @Override
    public void run() {
        fragment.delayFlag = Integer.parseInt(const_.S1(2506)) > 1;
    }
}
