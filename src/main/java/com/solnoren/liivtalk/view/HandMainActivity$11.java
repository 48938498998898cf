/*
 * Handles a dialog button click by invoking a public method of the dialog's runtime class, looked
 * up by reflection, and rethrowing any failure unchecked.
 */
package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivity$11 implements DialogInterface.OnClickListener {
   final HandMainActivity activity;

   HandMainActivity$11(HandMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // Calls a method of the dialog looked up by reflection.
         Class<?> dialogClass = dialog.getClass();
         Method method = dialogClass.getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1445220916, 1321359074, -2019258791, 344205230), new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1414917850, 506285784, 1649896735, new byte[]{115})) > 1 ? 1 : 0]);
         // Same parsed value as the line above, so the argument count always matches the parameter
         // array length, zero or one.
         Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1414917850, 506285784, 1649896735, new byte[]{115})) <= 1 ? 0 : 1];
         method.invoke(dialog, args);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }

   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The caller infers T as RuntimeException, so no checked exception must be declared; the
      // method never returns normally.
      throw (T) thrown;
   }
}
