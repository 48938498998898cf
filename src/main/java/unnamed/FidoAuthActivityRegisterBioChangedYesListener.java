package unnamed;

import android.content.DialogInterface;

public class FidoAuthActivityRegisterBioChangedYesListener
  implements DialogInterface.OnClickListener
{
  final FidoAuthActivity owner;
  
  FidoAuthActivityRegisterBioChangedYesListener(FidoAuthActivity owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      dialog.getClass().getMethod(StringDecoder.decodeBytesK(2066984439, -124694678, -1678016366, new byte[0], -245076126), new Class[Integer.parseInt(StringDecoder.decodeBytesG(-1833780096, 1388739307, -1888785383, new byte[] { -43 })) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesG(-1833780096, 1388739307, -1888785383, new byte[] { -43 })) > 1 ? 1 : 0]);
      this.owner.activity.startPageWithAuthCheck(StringDecoder.decodeBytesI(659433084, new byte[0], -1800864504, 2012019242, -385113577), null, null, null);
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
