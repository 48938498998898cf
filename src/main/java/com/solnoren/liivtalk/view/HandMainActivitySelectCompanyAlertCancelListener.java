package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivitySelectCompanyAlertCancelListener implements DialogInterface.OnClickListener {
   final HandMainActivitySelectMenuCallback menuCallback;

   HandMainActivitySelectCompanyAlertCancelListener(HandMainActivitySelectMenuCallback menuCallback) {
      this.menuCallback = menuCallback;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // Calls a method of the dialog looked up by reflection.
         Class<?> dialogClass = dialog.getClass();
         Method method = dialogClass.getMethod(StringDecoder.decodeBytesKeyF(136942771, 1359911406, new byte[0], 1286530900), new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1113967749, 949383607, 641524857, new byte[]{-111})) > 1 ? 1 : 0]);
         Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1113967749, 949383607, 641524857, new byte[]{-111})) <= 1 ? 0 : 1];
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
