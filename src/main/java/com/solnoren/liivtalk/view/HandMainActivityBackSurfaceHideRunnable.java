package com.solnoren.liivtalk.view;

import android.widget.RelativeLayout;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class HandMainActivityBackSurfaceHideRunnable
  implements Runnable
{
  final HandMainActivity activity;
  
  HandMainActivityBackSurfaceHideRunnable(HandMainActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void run()
  {
    try
    {
      RelativeLayout layout = this.activity.backSurface;
      Class layoutClass = layout.getClass();
      String methodName = StringDecoder.decodeBytesKeyB(-1757376569, new byte[0], -444592715);
      Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-625141238, -347808306, -1364007035, 1988047998, new byte[] { -38 })) > 0 ? 1 : 0];
      parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyF(-600311051, 335179133, new byte[] { 82 }, 1310376104)) > 1 ? 1 : 0] = int.class;
      Method method = layoutClass.getMethod(methodName, parameterTypes);
      Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyL(-625141238, -347808306, -1364007035, 1988047998, new byte[] { -38 })) > 0 ? 1 : 0];
      arguments[Integer.parseInt(StringDecoder.decodeBytesKeyF(-600311051, 335179133, new byte[] { 82 }, 1310376104)) <= 1 ? 0 : 1] = 8;
      method.invoke(layout, arguments);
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
