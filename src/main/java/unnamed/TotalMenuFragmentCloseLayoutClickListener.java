/*
 * Click listener for a layout that casts the owning fragment's activity to HandMainActivity on
 * each click and closes its drawer if open.
 */
package unnamed;

import android.view.View;

import com.solnoren.liivtalk.view.HandMainActivity;

public class TotalMenuFragmentCloseLayoutClickListener implements View.OnClickListener {
   final TotalMenuFragment outer;

   TotalMenuFragmentCloseLayoutClickListener(TotalMenuFragment fragment) {
      this.outer = fragment;
   }

   @Override
   public void onClick(View view) {
      ((HandMainActivity)this.outer.activity).closeDrawerIfOpen();
   }
}
