/*
 * Click listener that casts the owning fragment's activity to HandMainActivity on each click and
 * closes its drawer if the drawer is open.
 */
package unnamed;

import android.view.View;

import com.solnoren.liivtalk.view.HandMainActivity;

public class TotalMenuFragmentCloseClickListener implements View.OnClickListener {
   final TotalMenuFragment outer;

   TotalMenuFragmentCloseClickListener(TotalMenuFragment fragment) {
      this.outer = fragment;
   }

   @Override
   public void onClick(View view) {
      ((HandMainActivity)this.outer.activity).closeDrawerIfOpen();
   }
}
