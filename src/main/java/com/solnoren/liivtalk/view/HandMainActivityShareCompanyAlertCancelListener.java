package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivityShareCompanyAlertCancelListener implements DialogInterface.OnClickListener {
   final HandMainActivityShareMenuCallback menuCallback;

   HandMainActivityShareCompanyAlertCancelListener(HandMainActivityShareMenuCallback menuCallback) {
      this.menuCallback = menuCallback;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // Calls a method of the dialog looked up by reflection.
         Class<?> dialogClass = dialog.getClass();
         Method method = dialogClass.getMethod(StringDecoder.decodeBytesKeyC(-570788433, 583907167, new byte[0]), new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyC(1725620046, -277725854, new byte[0])) > 1 ? 1 : 0]);
         Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(1725620046, -277725854, new byte[0])) <= 1 ? 0 : 1];
         method.invoke(dialog, args);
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
