package unnamed;

import com.samsung.android.sdk.pass.SpassFingerprint;

public class FidoAuthActivityFingerRegisterListener
  implements SpassFingerprint.RegisterListener
{
  final FidoAuthActivityNoFingerprintClickListener parent;
  
  FidoAuthActivityFingerRegisterListener(FidoAuthActivityNoFingerprintClickListener parent)
  {
    this.parent = parent;
  }
  
  @Override
  public void onFinished() {}
}
