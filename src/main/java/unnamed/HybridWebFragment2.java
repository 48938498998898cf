/*
 * Overrides canPop so that, when a web view exists and the host is a CommonActivity, that activity
 * closes its web view. The returned flag comes from a parsed constant.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.stealien.const_;

public class HybridWebFragment2 extends HybridWebFragment{
    @Override
    public boolean canPop(FragmentManager pm) {
        if (getWebView() != null) {
            FragmentActivity a = getActivity();
            if (a instanceof CommonActivity) {
                CommonActivity ca = (CommonActivity) a;
                ca.closeWebView();
            }
        }
        return Integer.parseInt(const_.S2(3040)) > 0;
    }
}
