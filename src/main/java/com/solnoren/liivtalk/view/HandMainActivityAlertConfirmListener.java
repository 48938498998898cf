package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class HandMainActivityAlertConfirmListener
  implements DialogInterface.OnClickListener
{
  final HandMainActivityAlertRunnable alertRunnable;
  
  HandMainActivityAlertConfirmListener(HandMainActivityAlertRunnable alertRunnable)
  {
    this.alertRunnable = alertRunnable;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      dialog.getClass().getMethod(StringDecoder.decodeBytesKeyB(-1907760871, new byte[0], -1238068437), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1976049855, new byte[] { 93 }, 2001744235, -43431442, -658736303)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1976049855, new byte[] { 93 }, 2001744235, -43431442, -658736303)) > 1 ? 1 : 0]);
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
