package unnamed;

import android.content.DialogInterface;

public class FidoAuthActivityRegisterBioChangedNoListener
  implements DialogInterface.OnClickListener
{
  final FidoAuthActivity owner;
  
  FidoAuthActivityRegisterBioChangedNoListener(FidoAuthActivity owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      dialog.getClass().getMethod(StringDecoder.decodeBytesA(new byte[0], 1858373595, -1925039672), new Class[Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { -64 }, -751950855, 264177382, -1310381616)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { -64 }, -751950855, 264177382, -1310381616)) > 1 ? 1 : 0]);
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
