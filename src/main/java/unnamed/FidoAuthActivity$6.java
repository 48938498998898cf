/*
 * Dialog click listener that reflectively calls a method, chosen by a decoded name, on the clicked
 * dialog. The owner activity is kept in a field, and reflection failures propagate unwrapped to
 * the caller.
 */
package unnamed;

import android.content.DialogInterface;

public class FidoAuthActivity$6
  implements DialogInterface.OnClickListener
{
  final FidoAuthActivity owner;
  
  FidoAuthActivity$6(FidoAuthActivity owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int paramInt)
  {
    try
    {
      Class dialogClass = dialog.getClass();
      String methodName = StringDecoder.decodeBytesA(new byte[0], 811512308, -932271382);
      // The incoming button index is overwritten with a parsed decoded number, so which button was
      // pressed has no effect; a value above 1 sets bool and sizes the parameter-type array to
      // one, otherwise zero.
      paramInt = Integer.parseInt(StringDecoder.decodeBytesF(1028628274, -1613950863, new byte[] { -95 }, 1155375958));
      boolean bool = false;
      if (paramInt > 1) {
        bool = true;
      }
      // The argument array repeats the same decode and parse, so its length matches the
      // parameter-type array; a bad number throws NumberFormatException before any call.
      dialogClass.getMethod(methodName, new Class[bool ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesF(1028628274, -1613950863, new byte[] { -95 }, 1155375958)) > 1 ? 1 : 0]);
      return;
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
