package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class HandMainActivityNoticeSecondButtonListener
  implements DialogInterface.OnClickListener
{
  final HandMainActivity activity;
  final String[] keys;
  final String[] args;
  
  HandMainActivityNoticeSecondButtonListener(HandMainActivity activity, String[] keys, String[] args)
  {
    this.activity = activity;
    this.keys = keys;
    this.args = args;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      dialog.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[0], -1219498941, 1599257743, 909129135, 1658142203), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(189921747, new byte[] { 103 }, -1869473658)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(189921747, new byte[] { 103 }, -1869473658)) > 1 ? 1 : 0]);
      this.activity.handleNoticeAction(this.keys[Integer.parseInt(StringDecoder.decodeBytesKeyB(189921747, new byte[] { 103 }, -1869473658)) > 1 ? 1 : 0], this.args);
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
