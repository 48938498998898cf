/*
 * Handles the stay choice of the cancel dialog. It leaves the activity untouched and only invokes,
 * through reflection, a method on the dialog named by a decoded string.
 */
package com.solnoren.liivtalk.fido.activity;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class VoiceActivityCancelDialogStayListener implements DialogInterface.OnClickListener {
   final VoiceActivityCancelDialogClickListener listener;

   VoiceActivityCancelDialogStayListener(VoiceActivityCancelDialogClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         Class dialogClass = dialog.getClass();
         String methodName = StringDecoder.decodeBytesKeyC(-64257479, 476319, new byte[0]);
         // Opposite comparisons on the same decoded value, > 1 ? 1 : 0 here and <= 1 ? 0 : 1
         // below, give the parameter and argument arrays equal lengths, so getMethod and invoke
         // see the same arity.
         Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1877899007, 630356187, 2007916103, -516600904, new byte[]{(byte)-87})) > 1 ? 1 : 0];
         Method method = dialogClass.getMethod(methodName, parameterTypes);
         Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1877899007, 630356187, 2007916103, -516600904, new byte[]{(byte)-87})) <= 1 ? 0 : 1];
         method.invoke(dialog, arguments);
      } catch (Throwable thrown) {
         // A reflection failure, such as no public method with the decoded name, leaves onClick as
         // the original throwable.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
