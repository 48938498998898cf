package com.solnoren.liivtalk.view;

import android.content.DialogInterface;
import android.os.Bundle;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivitySelectCompanyAlertConfirmListener implements DialogInterface.OnClickListener {
   final HandMainActivitySelectMenuCallback menuCallback;

   HandMainActivitySelectCompanyAlertConfirmListener(HandMainActivitySelectMenuCallback menuCallback) {
      this.menuCallback = menuCallback;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // Calls a method of the dialog looked up by reflection.
         Class<?> dialogClass = dialog.getClass();
         Method method = dialogClass.getMethod(StringDecoder.decodeBytesKeyA(new byte[0], 1210898281, 437238276), new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1989342223, -2007100451, -1305488210)) > 1 ? 1 : 0]);
         Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[0], -1989342223, -2007100451, -1305488210)) <= 1 ? 0 : 1];
         method.invoke(dialog, args);
         Bundle bundle = new Bundle();
         this.menuCallback.activity.onBundleEvent(StringDecoder.decodeBytesKeyD(new byte[0], 1794434885, -1510190386, -1659293107), bundle);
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
