/*
 * Handles a dialog button click by calling a method on the clicked dialog, looked up by name at
 * run time, and rethrows any failure unchecked.
 */
package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class HandMainActivity$37
  implements DialogInterface.OnClickListener
{
  final HandMainActivity activity;
  
  HandMainActivity$37(HandMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      // The argument count is one when the decoded number exceeds one, else zero; the
      // parameter-type and argument arrays share that length, so the lookup and the call agree.
      dialog.getClass().getMethod(StringDecoder.decodeBytesKeyB(1573047126, new byte[0], 970624980), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] { 24 }, 1287027934, -1142657867)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] { 24 }, 1287027934, -1142657867)) > 1 ? 1 : 0]);
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    throw (T) throwable;
  }
}
