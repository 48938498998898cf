package unnamed;

import android.content.DialogInterface;

public class FidoAuthActivityAuthBioChangedNoListener
  implements DialogInterface.OnClickListener
{
  final FidoAuthActivity owner;
  
  FidoAuthActivityAuthBioChangedNoListener(FidoAuthActivity owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      dialog.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], 114987541, -677565383, -1461908167, 328525146), new Class[Integer.parseInt(StringDecoder.decodeBytesG(1909269806, 1102236212, 1170963057, new byte[] { 115 })) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesG(1909269806, 1102236212, 1170963057, new byte[] { 115 })) > 1 ? 1 : 0]);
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
