/*
 * Dialog click listener that first calls a method, looked up by decoded name, on the clicked
 * dialog, then has the owner's activity field open a page through startPageWithAuthCheck with a
 * decoded page key and three null arguments. The page opens only if the dialog call returned
 * without throwing.
 */
package unnamed;

import android.content.DialogInterface;

public class FidoAuthActivityAuthBioChangedYesListener
  implements DialogInterface.OnClickListener
{
  final FidoAuthActivity owner;
  
  FidoAuthActivityAuthBioChangedYesListener(FidoAuthActivity owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int paramInt)
  {
    try
    {
      Class dialogClass = dialog.getClass();
      String methodName = StringDecoder.decodeBytesI(1679144383, new byte[0], -2144452550, 1135668414, 479931072);
      // paramInt is reused to hold the parsed decoded number and then the array length; for
      // example, a parsed 2 gives one parameter type, a parsed 1 gives none.
      paramInt = Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { 17 }, -1984223279, 875676497, -692386249));
      if (paramInt > 1) {
        paramInt = 1;
      } else {
        paramInt = 0;
      }
      dialogClass.getMethod(methodName, new Class[paramInt]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { 17 }, -1984223279, 875676497, -692386249)) > 1 ? 1 : 0]);
      // The owner's activity field must be non-null here, or a NullPointerException propagates out
      // of onClick.
      this.owner.activity.startPageWithAuthCheck(StringDecoder.decodeBytesH(new byte[0], 1691201208, -527232700, 164498581, -486909594), null, null, null);
      return;
    }
    catch (Throwable throwable)
    {
      // Any failure, checked or not, leaves onClick unwrapped, and the page is then never opened.
      throw rethrow(throwable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
