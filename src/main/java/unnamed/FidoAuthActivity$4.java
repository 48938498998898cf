package unnamed;

import android.content.DialogInterface;

public class FidoAuthActivity$4
  implements DialogInterface.OnClickListener
{
  final FidoAuthActivity owner;
  
  FidoAuthActivity$4(FidoAuthActivity paramFidoAuthActivity)
  {
    this.owner = paramFidoAuthActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    try
    {
      paramDialogInterface.getClass().getMethod(StringDecoder.decodeBytesA(new byte[0], 1858373595, -1925039672), new Class[Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { -64 }, -751950855, 264177382, -1310381616)) > 1 ? 1 : 0]).invoke(paramDialogInterface, new Object[Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { -64 }, -751950855, 264177382, -1310381616)) > 1 ? 1 : 0]);
      return;
    }
    catch (Throwable localThrowable)
    {
      throw rethrow(localThrowable);
    }
  }
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
