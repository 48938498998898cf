package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class HandMainActivityNoticeExitListener
  implements DialogInterface.OnClickListener
{
  final HandMainActivityNoticeCheckTask task;
  
  HandMainActivityNoticeExitListener(HandMainActivityNoticeCheckTask task)
  {
    this.task = task;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      this.task.activity.exitApp();
      dialog.getClass().getMethod(StringDecoder.decodeBytesKeyI(553634549, new byte[0], 889879627, -603780353, 262142444), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] { 104 }, 465243075, 1179977081, 298935883)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[] { 104 }, 465243075, 1179977081, 298935883)) > 1 ? 1 : 0]);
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
