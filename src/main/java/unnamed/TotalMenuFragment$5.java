package unnamed;

import android.view.View;

public class TotalMenuFragment$5 implements View.OnClickListener {
   final TotalMenuFragment outer;
   final CatalogItem val$item;

   TotalMenuFragment$5(TotalMenuFragment fragment, CatalogItem item) {
      this.outer = fragment;
      this.val$item = item;
   }

   @Override
   public void onClick(View view) {
      this.outer.handleMenuClick(this.val$item);
   }
}
