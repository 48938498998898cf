package com.solnoren.liivtalk.view;

import android.content.DialogInterface;

import unnamed.StringDecoder;

public class HandMainActivityNoticeFirstButtonListener
  implements DialogInterface.OnClickListener
{
  final HandMainActivity activity;
  final String[] keys;
  final String[] args;
  
  HandMainActivityNoticeFirstButtonListener(HandMainActivity activity, String[] keys, String[] args)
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
      dialog.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1272144663, new byte[0], -738067181, -1320522992, 727748234), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1740532765, -1103347326, -1497342942, new byte[] { 73 })) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1740532765, -1103347326, -1497342942, new byte[] { 73 })) > 1 ? 1 : 0]);
      this.activity.handleNoticeAction(this.keys[Integer.parseInt(StringDecoder.decodeBytesKeyG(1740532765, -1103347326, -1497342942, new byte[] { 73 })) > 1 ? 1 : 0], this.args);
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
