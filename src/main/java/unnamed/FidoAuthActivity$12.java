package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.samsung.android.sdk.pass.SpassFingerprint;

public class FidoAuthActivity$12
  implements DialogInterface.OnClickListener
{
  final FidoAuthActivity owner;
  
  FidoAuthActivity$12(FidoAuthActivity paramFidoAuthActivity)
  {
    this.owner = paramFidoAuthActivity;
  }
  
  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    try
    {
      int requestCode = 1;
      paramDialogInterface.getClass().getMethod(StringDecoder.decodeBytesG(-1348816373, 947035673, -744495829, new byte[0]), new Class[Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { 50 }, -42287125, 1257490232, -262955656)) > 1 ? 1 : 0]).invoke(paramDialogInterface, new Object[Integer.parseInt(StringDecoder.decodeBytesD(new byte[] { 50 }, -42287125, 1257490232, -262955656)) > 1 ? 1 : 0]);
      Intent localIntent;
      CommonActivity localCommonActivity;
      if (this.owner.spassSupported)
      {
        try
        {
          new SpassFingerprint(this.owner.activity).registerFinger(this.owner.activity, new FidoAuthActivity$12$1(this));
          return;
        }
        catch (Exception localException)
        {
          localIntent = new Intent(StringDecoder.decodeBytesB(2013668484, new byte[0], -955855116));
          localCommonActivity = this.owner.activity;
          if (Integer.parseInt(StringDecoder.decodeBytesK(-1106527620, 1630271296, -476890668, new byte[] { 25 }, -4797945)) <= 0) {
            requestCode = 0;
          }
        }
      }
      else
      {
        localIntent = new Intent(StringDecoder.decodeBytesB(2013668484, new byte[0], -955855116));
        localCommonActivity = this.owner.activity;
        if (Integer.parseInt(StringDecoder.decodeBytesK(-1106527620, 1630271296, -476890668, new byte[] { 25 }, -4797945)) <= 0) {
          requestCode = 0;
        }
      }
      localCommonActivity.startActivityForResult(localIntent, requestCode);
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
