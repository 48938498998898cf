package unnamed;

import android.os.Bundle;

import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;
import com.solnoren.liivtalk.webinterface.FidoManagerInApp;

import java.lang.reflect.Method;

public class FidoAuthActivity$8
  implements Runnable
{
  final FidoAuthActivity owner;
  
  FidoAuthActivity$8(FidoAuthActivity paramFidoAuthActivity)
  {
    this.owner = paramFidoAuthActivity;
  }
  
  @Override
  public void run()
  {
    try
    {
      String str1 = this.owner.getMessage(Integer.parseInt(StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199)) > 0 ? 1 : 0);
      String str2 = FidoAuthActivity.TAG;
      StringBuilder localStringBuilder1 = new StringBuilder();
      String str3 = StringDecoder.decodeBytesA(new byte[0], -1770505054, 278809931);
      Class localClass1 = localStringBuilder1.getClass();
      String str4 = StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005);
      Class[] arrayOfClass = new Class[Integer.parseInt(StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199)) > 0 ? 1 : 0];
      arrayOfClass[Integer.parseInt(StringDecoder.decodeBytesG(-1971240432, -776394842, -1551988704, new byte[] { 94 })) > 1 ? 1 : 0] = String.class;
      Method localMethod1 = localClass1.getMethod(str4, arrayOfClass);
      Object[] arrayOfObject = new Object[Integer.parseInt(StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199)) > 0 ? 1 : 0];
      arrayOfObject[Integer.parseInt(StringDecoder.decodeBytesG(-1971240432, -776394842, -1551988704, new byte[] { 94 })) > 1 ? 1 : 0] = str3;
      StringBuilder localStringBuilder2 = (StringBuilder)localMethod1.invoke(localStringBuilder1, arrayOfObject);
      Class localClass2 = localStringBuilder2.getClass();
      String str5 = StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005);
      Class[] arrayOfClass1 = new Class[Integer.parseInt(StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199)) > 0 ? 1 : 0];
      arrayOfClass1[Integer.parseInt(StringDecoder.decodeBytesG(-1971240432, -776394842, -1551988704, new byte[] { 94 })) > 1 ? 1 : 0] = String.class;
      Method localMethod2 = localClass2.getMethod(str5, arrayOfClass1);
      Object[] arrayOfObject1 = new Object[Integer.parseInt(StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199)) > 0 ? 1 : 0];
      arrayOfObject1[Integer.parseInt(StringDecoder.decodeBytesG(-1971240432, -776394842, -1551988704, new byte[] { 94 })) > 1 ? 1 : 0] = str1;
      StringBuilder localStringBuilder3 = (StringBuilder)localMethod2.invoke(localStringBuilder2, arrayOfObject1);
      DebugLog.logDebugTagged(str2, (String)localStringBuilder3.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], 1608842630, 1746590060, 1086930348, 1658479113), new Class[Integer.parseInt(StringDecoder.decodeBytesG(-1971240432, -776394842, -1551988704, new byte[] { 94 })) > 1 ? 1 : 0]).invoke(localStringBuilder3));
      Bundle localBundle = UrlParamUtil.queryToBundle(str1);
      String str6 = FidoAuthActivity.TAG;
      StringBuilder localStringBuilder4 = new StringBuilder();
      String str7 = StringDecoder.decodeBytesJ(-515973482, 1505599542, new byte[0], 1959939627, -775125849);
      StringBuilder localStringBuilder5 = (StringBuilder)localStringBuilder4.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(localStringBuilder4, str7);
      StringBuilder localStringBuilder6 = (StringBuilder)localStringBuilder5.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), Object.class).invoke(localStringBuilder5, localBundle);
      DebugLog.logDebugTagged(str6, (String)localStringBuilder6.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], 1608842630, 1746590060, 1086930348, 1658479113)).invoke(localStringBuilder6));
      String str8 = FidoResultKeys.KEY_ERROR_CODE;
      String str9 = (String)localBundle.getClass().getMethod(StringDecoder.decodeBytesA(new byte[0], -1178888350, 853182927), String.class).invoke(localBundle, str8);
      String str10 = FidoResultKeys.KEY_RESULT_CODE;
      String str11 = (String)localBundle.getClass().getMethod(StringDecoder.decodeBytesA(new byte[0], -1178888350, 853182927), String.class).invoke(localBundle, str10);
      String str12 = FidoAuthActivity.TAG;
      StringBuilder localStringBuilder7 = new StringBuilder();
      String str13 = StringDecoder.decodeBytesJ(726489073, 1640183699, new byte[0], -808875445, 996728064);
      StringBuilder localStringBuilder8 = (StringBuilder)localStringBuilder7.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(localStringBuilder7, str13);
      StringBuilder localStringBuilder9 = (StringBuilder)localStringBuilder8.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(localStringBuilder8, str11);
      DebugLog.logDebugTagged(str12, (String)localStringBuilder9.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], 1608842630, 1746590060, 1086930348, 1658479113)).invoke(localStringBuilder9));
      String str14 = StringDecoder.decodeBytesJ(-1391317782, 1124442314, new byte[0], 1024161677, -1481490199);
      if ((Boolean)str14.getClass().getMethod(StringDecoder.decodeBytesAfterFourKeys(-1135032197, 910269964, 1359915567, -414068174, new byte[0]), Object.class).invoke(str14, str11))
      {
        String str15 = FidoAuthActivity.TAG;
        StringBuilder localStringBuilder10 = new StringBuilder();
        String str16 = StringDecoder.decodeBytesJ(-515973482, 1505599542, new byte[0], 1959939627, -775125849);
        StringBuilder localStringBuilder11 = (StringBuilder)localStringBuilder10.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(localStringBuilder10, str16);
        StringBuilder localStringBuilder12 = (StringBuilder)localStringBuilder11.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), Object.class).invoke(localStringBuilder11, localBundle);
        DebugLog.logDebugTagged(str15, (String)localStringBuilder12.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], 1608842630, 1746590060, 1086930348, 1658479113)).invoke(localStringBuilder12));
        CustomWebView localCustomWebView = this.owner.webView;
        StringBuilder localStringBuilder13 = new StringBuilder();
        String str17 = StringDecoder.decodeBytesK(-2132181539, 187822952, 992990504, new byte[0], 1758293009);
        StringBuilder localStringBuilder14 = (StringBuilder)localStringBuilder13.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(localStringBuilder13, str17);
        String str18 = new WebinterfaceResult(WebinterfaceResult.$Status.OK, str11).toSuccessCallbackString(this.owner.callbackName);
        StringBuilder localStringBuilder15 = (StringBuilder)localStringBuilder14.getClass().getMethod(StringDecoder.decodeBytesK(431106604, 10065591, -1360403220, new byte[0], 1295794005), String.class).invoke(localStringBuilder14, str18);
        localCustomWebView.loadUrl((String)localStringBuilder15.getClass().getMethod(StringDecoder.decodeBytesH(new byte[0], 1608842630, 1746590060, 1086930348, 1658479113)).invoke(localStringBuilder15));
        return;
      }
      this.owner.activity.showConfirmMessage(FidoManagerInApp.fidoDefaultErrMsg(this.owner.activity, str9));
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
