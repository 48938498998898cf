package unnamed;

import android.os.Bundle;

import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.webinterface.FidoManagerInApp;

import java.lang.reflect.Method;

public class FidoAuthActivityAuthResultRunnable
  implements Runnable
{
  final FidoAuthActivity owner;
  
  FidoAuthActivityAuthResultRunnable(FidoAuthActivity owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void run()
  {
    try
    {
      String message = this.owner.getMessage(Integer.parseInt(StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199)) > 0 ? 1 : 0);
      StringBuilder builder = new StringBuilder();
      String messageLabel = StringDecoder.decodeBytesA(new byte[0], -1770505054, 278809931);
      Class builderClass = builder.getClass();
      String appendName = StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005);
      Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199)) > 0 ? 1 : 0];
      appendTypes[Integer.parseInt(StringDecoder.decodeBytesG(-1971240432, -776394842, -1551988704, new byte[] { 94 })) > 1 ? 1 : 0] = String.class;
      Method appendMethod = builderClass.getMethod(appendName, appendTypes);
      Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199)) > 0 ? 1 : 0];
      appendArgs[Integer.parseInt(StringDecoder.decodeBytesG(-1971240432, -776394842, -1551988704, new byte[] { 94 })) > 1 ? 1 : 0] = messageLabel;
      StringBuilder withLabel = (StringBuilder)appendMethod.invoke(builder, appendArgs);
      Class labelClass = withLabel.getClass();
      String appendName2 = StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005);
      Class[] appendTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199)) > 0 ? 1 : 0];
      appendTypes2[Integer.parseInt(StringDecoder.decodeBytesG(-1971240432, -776394842, -1551988704, new byte[] { 94 })) > 1 ? 1 : 0] = String.class;
      Method appendMethod2 = labelClass.getMethod(appendName2, appendTypes2);
      Object[] appendArgs2 = new Object[Integer.parseInt(StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199)) > 0 ? 1 : 0];
      appendArgs2[Integer.parseInt(StringDecoder.decodeBytesG(-1971240432, -776394842, -1551988704, new byte[] { 94 })) > 1 ? 1 : 0] = message;
      StringBuilder withMessage = (StringBuilder)appendMethod2.invoke(withLabel, appendArgs2);
      DebugLog.logDebugTagged(FidoAuthActivity.TAG, (String)withMessage.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], 1608842630, 1746590060, 1086930348, 1658479113), new Class[Integer.parseInt(StringDecoder.decodeBytesG(-1971240432, -776394842, -1551988704, new byte[] { 94 })) > 1 ? 1 : 0]).invoke(withMessage));
      Bundle result = UrlParamUtil.queryToBundle(message);
      StringBuilder bundleBuilder = new StringBuilder();
      String bundleLabel = StringDecoder.decodeBytesJ(-515973482, 1505599542, new byte[0], 1959939627, -775125849);
      StringBuilder withBundleLabel = (StringBuilder)bundleBuilder.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(bundleBuilder, bundleLabel);
      StringBuilder withBundle = (StringBuilder)withBundleLabel.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), Object.class).invoke(withBundleLabel, result);
      DebugLog.logDebugTagged(FidoAuthActivity.TAG, (String)withBundle.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], 1608842630, 1746590060, 1086930348, 1658479113)).invoke(withBundle));
      String errorCode = (String)result.getClass().getMethod(StringDecoder.decodeBytesA(new byte[0], -1178888350, 853182927), String.class).invoke(result, FidoResultKeys.KEY_ERROR_CODE);
      String resultCode = (String)result.getClass().getMethod(StringDecoder.decodeBytesA(new byte[0], -1178888350, 853182927), String.class).invoke(result, FidoResultKeys.KEY_RESULT_CODE);
      StringBuilder codeBuilder = new StringBuilder();
      String codeLabel = StringDecoder.decodeBytesJ(726489073, 1640183699, new byte[0], -808875445, 996728064);
      StringBuilder withCodeLabel = (StringBuilder)codeBuilder.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(codeBuilder, codeLabel);
      StringBuilder withCode = (StringBuilder)withCodeLabel.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(withCodeLabel, resultCode);
      DebugLog.logDebugTagged(FidoAuthActivity.TAG, (String)withCode.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], 1608842630, 1746590060, 1086930348, 1658479113)).invoke(withCode));
      String successCode = StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199);
      if ((Boolean)successCode.getClass().getMethod(StringDecoder.decodeBytesAfterFourKeys(-1135032197, 910269964, 1359915567, -414068174, new byte[0]), Object.class).invoke(successCode, resultCode))
      {
        StringBuilder successBuilder = new StringBuilder();
        String successLabel = StringDecoder.decodeBytesJ(-515973482, 1505599542, new byte[0], 1959939627, -775125849);
        StringBuilder withSuccessLabel = (StringBuilder)successBuilder.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(successBuilder, successLabel);
        StringBuilder withSuccessBundle = (StringBuilder)withSuccessLabel.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), Object.class).invoke(withSuccessLabel, result);
        DebugLog.logDebugTagged(FidoAuthActivity.TAG, (String)withSuccessBundle.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], 1608842630, 1746590060, 1086930348, 1658479113)).invoke(withSuccessBundle));
        CustomWebView webView = this.owner.webView;
        StringBuilder scriptBuilder = new StringBuilder();
        String scriptPrefix = StringDecoder.decodeBytesK(-2132181539, 187822952, 992990504, new byte[0], 1758293009);
        StringBuilder withScriptPrefix = (StringBuilder)scriptBuilder.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(scriptBuilder, scriptPrefix);
        String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, resultCode).toSuccessCallbackString(this.owner.callbackName);
        StringBuilder script = (StringBuilder)withScriptPrefix.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(withScriptPrefix, callbackScript);
        webView.loadUrl((String)script.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], 1608842630, 1746590060, 1086930348, 1658479113)).invoke(script));
        return;
      }
      this.owner.activity.showConfirmMessage(FidoManagerInApp.fidoDefaultErrMsg(this.owner.activity, errorCode));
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
