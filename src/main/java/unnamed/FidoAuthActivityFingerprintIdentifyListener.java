/*
 * Samsung Pass fingerprint identify listener that acts only on onReady; the completed, finished
 * and started callbacks do nothing. When ready, it calls a method chosen by decoded name on the
 * stored SpassFingerprint through reflection, then has the owner run checkFingerprint. Any failure
 * propagates unchanged.
 */
package unnamed;

import com.samsung.android.sdk.pass.SpassFingerprint;

public class FidoAuthActivityFingerprintIdentifyListener
  implements SpassFingerprint.IdentifyListener
{
  final FidoAuthActivity owner;
  final SpassFingerprint fingerprint;
  
  FidoAuthActivityFingerprintIdentifyListener(FidoAuthActivity owner, SpassFingerprint fingerprint)
  {
    this.owner = owner;
    this.fingerprint = fingerprint;
  }
  
  @Override
  public void onCompleted() {}
  
  @Override
  public void onFinished(int resultCode) {}
  
  @Override
  public void onReady()
  {
    try
    {
      // Both array lengths come from the same parsed number, one if it is above 1 and zero
      // otherwise, so lookup and call agree.
      this.fingerprint.getClass().getMethod(StringDecoder.decodeBytesB(-346248067, new byte[0], 1092573452), new Class[Integer.parseInt(StringDecoder.decodeBytesA(new byte[] { 109 }, 1927604609, -1626447404)) > 1 ? 1 : 0]).invoke(this.fingerprint, new Object[Integer.parseInt(StringDecoder.decodeBytesA(new byte[] { 109 }, 1927604609, -1626447404)) > 1 ? 1 : 0]);
      // Reached only if the reflective call on the fingerprint object did not throw.
      this.owner.checkFingerprint();
      return;
    }
    catch (Throwable throwable)
    {
      // The failure goes to whatever delivered onReady, and checkFingerprint is skipped.
      throw rethrow(throwable);
    }
  }
  
  @Override
  public void onStarted() {}
  
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
