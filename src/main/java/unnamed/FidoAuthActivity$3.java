package unnamed;

import android.content.DialogInterface;

public class FidoAuthActivity$3
  implements DialogInterface.OnClickListener
{
  final FidoAuthActivity owner;
  
  FidoAuthActivity$3(FidoAuthActivity paramFidoAuthActivity)
  {
    this.owner = paramFidoAuthActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    try
    {
      Class localClass = paramDialogInterface.getClass();
      String str = StringDecoder.decodeBytesI(1679144383, new byte[0], -2144452550, 1135668414, 479931072);
      paramInt = Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { 17 }, -1984223279, 875676497, -692386249));
      if (paramInt > 1) {
        paramInt = 1;
      } else {
        paramInt = 0;
      }
      localClass.getMethod(str, new Class[paramInt]).invoke(paramDialogInterface, new Object[Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { 17 }, -1984223279, 875676497, -692386249)) > 1 ? 1 : 0]);
      this.owner.activity.startPageWithAuthCheck(StringDecoder.decodeBytesH(new byte[0], 1691201208, -527232700, 164498581, -486909594), null, null, null);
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
