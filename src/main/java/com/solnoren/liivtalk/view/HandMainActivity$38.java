/*
 * Handles a dialog button click by calling a named method on the dialog through reflection, then
 * notifies the owning activity through onBundleEvent with a decoded key and no payload.
 */
package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class HandMainActivity$38
  implements DialogInterface.OnClickListener
{
  final HandMainActivity activity;
  
  HandMainActivity$38(HandMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      dialog.getClass().getMethod(StringDecoder.decodeBytesKeyI(-350755163, new byte[0], -1370654632, 943389947, -2021443121), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] { -36 }, 248648613, 1998768819)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[] { -36 }, 248648613, 1998768819)) > 1 ? 1 : 0]);
      // Runs only after the reflective call returns normally; if that call throws, this
      // notification is skipped and the exception propagates.
      this.activity.onBundleEvent(StringDecoder.decodeBytesKeyD(new byte[0], -1919980739, 2012166135, 1447922681), null);
    }
    catch (Throwable throwable)
    {
      // sneakyThrow never returns, so this throw only tells the compiler that the catch block ends
      // here.
      throw sneakyThrow(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
  {
    throw (T) throwable;
  }
}
