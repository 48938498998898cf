package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.samsung.android.sdk.pass.SpassFingerprint;

public class FidoAuthActivityNoFingerprintClickListener
  implements DialogInterface.OnClickListener
{
  final FidoAuthActivity owner;
  
  FidoAuthActivityNoFingerprintClickListener(FidoAuthActivity owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    try
    {
      int requestCode = 1;
      dialog.getClass().getMethod(StringDecoder.decodeBytesG(-1348816373, 947035673, -744495829, new byte[0]), new Class[Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { 50 }, -42287125, 1257490232, -262955656)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { 50 }, -42287125, 1257490232, -262955656)) > 1 ? 1 : 0]);
      Intent intent;
      CommonActivity activity;
      if (this.owner.spassSupported)
      {
        try
        {
          new SpassFingerprint(this.owner.activity).registerFinger(this.owner.activity, new FidoAuthActivityFingerRegisterListener(this));
          return;
        }
        catch (Exception e)
        {
          intent = new Intent(StringDecoder.decodeBytesB(2013668484, new byte[0], -955855116));
          activity = this.owner.activity;
          if (Integer.parseInt(StringDecoder.decodeBytesK(-1106527620, 1630271296, -476890668, new byte[] { 25 }, -4797945)) <= 0) {
            requestCode = 0;
          }
        }
      }
      else
      {
        intent = new Intent(StringDecoder.decodeBytesB(2013668484, new byte[0], -955855116));
        activity = this.owner.activity;
        if (Integer.parseInt(StringDecoder.decodeBytesK(-1106527620, 1630271296, -476890668, new byte[] { 25 }, -4797945)) <= 0) {
          requestCode = 0;
        }
      }
      activity.startActivityForResult(intent, requestCode);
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
