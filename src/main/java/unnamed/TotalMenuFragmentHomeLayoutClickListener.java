package unnamed;

import android.view.View;

public class TotalMenuFragmentHomeLayoutClickListener implements View.OnClickListener {
   final TotalMenuFragment outer;
   final CatalogItem item;

   TotalMenuFragmentHomeLayoutClickListener(TotalMenuFragment fragment, CatalogItem item) {
      this.outer = fragment;
      this.item = item;
   }

   @Override
   public void onClick(View view) {
      this.outer.handleMenuClick(this.item);
   }
}
