package unnamed;

import com.samsung.android.sdk.pass.SpassFingerprint;

public class FidoAuthActivity$12$1
  implements SpassFingerprint.RegisterListener
{
  final FidoAuthActivity$12 parent;
  
  FidoAuthActivity$12$1(FidoAuthActivity$12 param12)
  {
    this.parent = param12;
  }
  
  @Override
  public void onFinished() {}
}
