package unnamed;

import android.view.View;

import com.solnoren.liivtalk.view.HandMainActivity;

public class TotalMenuFragment$6 implements View.OnClickListener {
   final TotalMenuFragment outer;

   TotalMenuFragment$6(TotalMenuFragment fragment) {
      this.outer = fragment;
   }

   @Override
   public void onClick(View view) {
      ((HandMainActivity)this.outer.activity).closeDrawerIfOpen();
   }
}
