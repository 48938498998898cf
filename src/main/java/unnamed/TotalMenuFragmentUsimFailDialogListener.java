/*
 * Handles a button click on the SIM failure dialog. It calls a method named by a decoded string on
 * the dialog, then hides the progress bar of the activity reached through the owning login
 * listener's fragment.
 */
package unnamed;

import android.content.DialogInterface;

public class TotalMenuFragmentUsimFailDialogListener implements DialogInterface.OnClickListener {
   final TotalMenuFragmentLoginOutClickListener owner;

   TotalMenuFragmentUsimFailDialogListener(TotalMenuFragmentLoginOutClickListener listener) {
      this.owner = listener;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // The parameter and argument arrays are each sized 0 or 1 from the same parsed number, so
         // the lookup and the call agree on arity.
         dialog.getClass()
               .getMethod(StringCipher.decode(-521938295, new byte[]{}, 382671626),
               new Class[Integer.parseInt(StringCipher.decode(-41773442, 1381070720, -565203891, new byte[]{123})) > 1 ? 1 : 0])
               .invoke(dialog,
               new Object[Integer.parseInt(StringCipher.decode(-41773442, 1381070720, -565203891, new byte[]{123})) <= 1 ? 0
               : 1]);
         this.owner.outer.activity.hideProgressBar();
      } catch (Throwable error) {
         throw throwIt(error);
      }
   }

   /**
    * Rethrows any reflection failure unchecked.
    */
   private static <T extends Throwable> RuntimeException throwIt(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
