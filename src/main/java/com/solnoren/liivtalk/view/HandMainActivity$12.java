/*
 * Reacts to a dialog button click by calling a method of the dialog chosen by name at runtime
 * through reflection; any exception escapes unchecked to the caller of onClick.
 */
package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivity$12 implements DialogInterface.OnClickListener {
   final HandMainActivity activity;

   HandMainActivity$12(HandMainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // Calls a method of the dialog looked up by reflection.
         Class<?> dialogClass = dialog.getClass();
         // getMethod finds public methods only, including inherited ones, and throws
         // NoSuchMethodException if none matches.
         Method method = dialogClass.getMethod(StringDecoder.decodeBytesKeyG(1708500950, 79395440, 756020891, new byte[0]), new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{30}, 1678274721, 1255441632, 1410658148)) > 1 ? 1 : 0]);
         Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{30}, 1678274721, 1255441632, 1410658148)) <= 1 ? 0 : 1];
         method.invoke(dialog, args);
      } catch (Throwable t) {
         // Catches parse, lookup and invocation failures; exceptions thrown by the invoked method
         // arrive wrapped in InvocationTargetException.
         throw sneakyThrow(t);
      }

   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
