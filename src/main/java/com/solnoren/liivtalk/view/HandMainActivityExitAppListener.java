package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivityExitAppListener implements DialogInterface.OnClickListener {
   final HandMainActivity activity;

   HandMainActivityExitAppListener(HandMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // Calls a method of the dialog looked up by reflection.
         Class<?> dialogClass = dialog.getClass();
         Method method = dialogClass.getMethod(StringDecoder.decodeBytesKeyI(1444799376, new byte[0], 1392986663, -192941865, 837572971), new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1160959868, 1452378941, new byte[]{63}, 484074729)) > 1 ? 1 : 0]);
         Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1160959868, 1452378941, new byte[]{63}, 484074729)) <= 1 ? 0 : 1];
         method.invoke(dialog, args);
         this.activity.exitApp();
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }

   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
