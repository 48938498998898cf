/*
 * Dialog click listener that ignores which button was pressed and invokes a decoded method on the
 * dialog through reflection, rethrowing any failure unchecked.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class FidoManagerInAppVoiceprintFiveFailListener implements DialogInterface.OnClickListener {
   /**
    * Stored at construction, but onClick never reads it.
    */
   final WebOperationCallback callback;

   FidoManagerInAppVoiceprintFiveFailListener(WebOperationCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // Both arrays are sized from the same parsed decoded number, so they are either both
         // empty or both one slot long.
         dialog.getClass()
               .getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1526175010, 1598534633,
               667427860, 230073715),
               new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(865396911, 1896892707, -508345910, new byte[]{17})) > 1 ? 1 : 0])
               .invoke(dialog,
               new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(865396911, 1896892707, -508345910, new byte[]{17})) <= 1 ? 0 : 1]);
      } catch (Throwable thrown) {
         // sneakyThrow never returns. The throw only satisfies Java's rule that this path must
         // end, and reflection failures leave unchanged, for example still wrapped in
         // InvocationTargetException.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
