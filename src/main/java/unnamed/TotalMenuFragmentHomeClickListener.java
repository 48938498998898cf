package unnamed;

import android.view.View;

public class TotalMenuFragmentHomeClickListener implements View.OnClickListener {
   final TotalMenuFragment outer;
   final CatalogItem item;

   TotalMenuFragmentHomeClickListener(TotalMenuFragment fragment, CatalogItem item) {
      this.outer = fragment;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      this.outer.handleMenuClick(this.item);
   }
}
