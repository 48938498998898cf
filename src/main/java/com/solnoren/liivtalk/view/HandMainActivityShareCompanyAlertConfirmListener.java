package com.solnoren.liivtalk.view;

import android.content.DialogInterface;
import android.os.Bundle;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivityShareCompanyAlertConfirmListener implements DialogInterface.OnClickListener {
   final HandMainActivityShareMenuCallback menuCallback;

   HandMainActivityShareCompanyAlertConfirmListener(HandMainActivityShareMenuCallback menuCallback) {
      this.menuCallback = menuCallback;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // Calls a method of the dialog looked up by reflection.
         Class<?> dialogClass = dialog.getClass();
         Method method = dialogClass.getMethod(StringDecoder.decodeBytesKeyD(new byte[0], 1857657618, 1042865033, 1677240721), new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-120}, 1365272740, 1407739113)) > 1 ? 1 : 0]);
         Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-120}, 1365272740, 1407739113)) <= 1 ? 0 : 1];
         method.invoke(dialog, args);
         Bundle bundle = new Bundle();
         this.menuCallback.activity.onBundleEvent(StringDecoder.decodeBytesKeyG(1846902477, 2095177103, -1913638941, new byte[0]), bundle);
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
