/*
 * Click listener for dialogs owned by a FidoAuthActivity: on a click it looks up a method on the
 * clicked dialog by a decoded name and invokes it, passing any failure on unchanged.
 */
package unnamed;

import android.content.DialogInterface;

public class FidoAuthActivity$1
  implements DialogInterface.OnClickListener
{
  final FidoAuthActivity owner;
  
  FidoAuthActivity$1(FidoAuthActivity owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      // One decoded number sizes both the parameter-type array and the argument array, so lookup
      // and call stay in step; a value of 0 or 1 gives two empty arrays.
      dialog.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], -1930312451, 166259777, -77013886, -878790683), new Class[Integer.parseInt(StringDecoder.decodeBytesG(1532776520, 183387814, -1609429755, new byte[] { -60 })) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesG(1532776520, 183387814, -1609429755, new byte[] { -60 })) > 1 ? 1 : 0]);
      return;
    }
    catch (Throwable throwable)
    {
      // Any throwable from the lookup or call leaves onClick unwrapped, checked or not.
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
