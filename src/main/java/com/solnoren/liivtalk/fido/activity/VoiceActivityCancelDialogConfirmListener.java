/*
 * Runs when the confirm button of the cancel dialog is pressed. It stops the ongoing
 * identification on the activity, finishes the activity, and then invokes, through reflection, a
 * method on the dialog named by a decoded string.
 */
package com.solnoren.liivtalk.fido.activity;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class VoiceActivityCancelDialogConfirmListener implements DialogInterface.OnClickListener {
   final VoiceActivityCancelDialogClickListener listener;

   VoiceActivityCancelDialogConfirmListener(VoiceActivityCancelDialogClickListener listener) {
      this.listener = listener;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // The activity is reached through the click listener that created this one.
         this.listener.activity.cancelAuthenticationIdentify();
         this.listener.activity.finish();
         Class dialogClass = dialog.getClass();
         String methodName = StringDecoder.decodeBytesKeyL(-2041807296, -1603365887, 1403376622, 721588891, new byte[0]);
         // The parameter and argument arrays use the same parsed test written two ways, > 1 ? 1 :
         // 0 and <= 1 ? 0 : 1, so their lengths always agree.
         Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1954229698, -448603835, 586991373, 1797641500, new byte[0])) > 1 ? 1 : 0];
         Method method = dialogClass.getMethod(methodName, parameterTypes);
         Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1954229698, -448603835, 586991373, 1797641500, new byte[0])) <= 1 ? 0 : 1];
         method.invoke(dialog, arguments);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
