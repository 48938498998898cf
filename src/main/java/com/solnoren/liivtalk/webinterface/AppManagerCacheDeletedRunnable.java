/*
 * Sends a success reply for a finished task back to the web page, then logs and clears the
 * progress indicator. run first fills a JSONObject with one decoded key and value. It then builds
 * a script string reflectively on a StringBuilder from a decoded prefix and the text that
 * WebinterfaceResult produces for status OK, that object and the callback's callbackId. That
 * string goes to the manager's CustomWebView through loadUrl. Finally run logs a decoded message
 * with a string read from cacheDirFile and calls hideProgress.
 */
package com.solnoren.liivtalk.webinterface;

import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.io.File;
import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;

public class AppManagerCacheDeletedRunnable implements Runnable {
  /**
   * Supplies the manager, callbackId and cacheDirFile; run reads all of its state through this
   * field.
   */
  final AppManagerCacheDeleteCallback callback;

  AppManagerCacheDeletedRunnable(AppManagerCacheDeleteCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    try {
      JSONObject result = new JSONObject();
      try {
        // If put fails, the error is logged and run goes on, so the reply is still sent with
        // whatever the object holds.
        result.put(StringDecoder.decodeKeyBytesKey(-1967412282, new byte[]{}, 221264658),
            StringDecoder.decodeTwoKeysBytes(1034938239, 1290255941, new byte[]{}));
      } catch (Exception exception) {
        LogHelper.logError(AppManager.TAG,
            StringDecoder.decodeThreeKeysBytes(209821556, 785740809, 254843913,
                new byte[]{}),
            exception);
      }
      CustomWebView view = callback.manager.mWebView;
      // The script URL is assembled through reflective calls on the builder
      StringBuilder builder = new StringBuilder();
      String prefix = StringDecoder.decodeTwoKeysBytesKey(1118543797, 49032326, new byte[]{},
          -708231889);
      Class builderClass = builder.getClass();
      String appendName = StringDecoder.decodeBytesThreeKeys(new byte[]{}, -567070725, 96938844, -1036748707);
      // The array has one slot only when this decoded number parses above 0; a non-integer decode
      // throws NumberFormatException into the outer catch.
      Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesFourKeys(new byte[]{-17}, -1093252068, -1415269817, -519931134,
          999331994)) > 0 ? 1 : 0];
      // The index is 1 only when this decoded number exceeds 1, which a one-slot array cannot
      // hold.
      appendTypes[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-18857363, 1790378466, -211745301, -506441009, new byte[]{118})) > 1 ? 1 : 0] = String.class;
      Method appendMethod = builderClass.getMethod(appendName, appendTypes);
      Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFourKeys(new byte[]{-17}, -1093252068, -1415269817, -519931134,
          999331994)) > 0 ? 1 : 0];
      appendArgs[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-18857363, 1790378466, -211745301, -506441009, new byte[]{118})) > 1 ? 1 : 0] = prefix;
      StringBuilder withPrefix = (StringBuilder) appendMethod.invoke(builder, appendArgs);
      // This is computed between the two builder steps but used only in the second, so its
      // position does not change the resulting string.
      String callbackScript = new WebinterfaceResult(WebinterfaceResult.$Status.OK, result)
          .toSuccessCallbackString(callback.callbackId);
      Class secondBuilderClass = withPrefix.getClass();
      String secondAppendName = StringDecoder.decodeBytesThreeKeys(new byte[]{}, -567070725, 96938844, -1036748707);
      Class[] secondAppendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesFourKeys(new byte[]{-17}, -1093252068, -1415269817, -519931134,
          999331994)) > 0 ? 1 : 0];
      secondAppendTypes[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-18857363, 1790378466, -211745301, -506441009, new byte[]{118})) > 1 ? 1 : 0] = String.class;
      Method secondAppendMethod = secondBuilderClass.getMethod(secondAppendName, secondAppendTypes);
      Object[] secondAppendArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFourKeys(new byte[]{-17}, -1093252068, -1415269817, -519931134,
          999331994)) > 0 ? 1 : 0];
      secondAppendArgs[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-18857363, 1790378466, -211745301, -506441009, new byte[]{118})) > 1 ? 1 : 0] = callbackScript;
      StringBuilder withCallback = (StringBuilder) secondAppendMethod.invoke(withPrefix, secondAppendArgs);
      // Both arrays are sized by the slot-index expression, so the decoded builder method is
      // called with no arguments whenever that index is 0. Its String result is the URL passed to
      // loadUrl.
      view.loadUrl((String) withCallback.getClass()
          .getMethod(StringDecoder.decodeBytesThreeKeys(new byte[]{}, -1799612975, 475298678,
              -71290564),
              new Class[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-18857363, 1790378466, -211745301, -506441009, new byte[]{118}))
                  > 1 ? 1 : 0])
          .invoke(withCallback,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-18857363, 1790378466, -211745301, -506441009, new byte[]{118}))
                  > 1 ? 1 : 0]));
      String tag = AppManager.TAG;
      StringBuilder logBuilder = new StringBuilder();
      String logMessage = StringDecoder.decodeKeyBytesTwoKeys(322785470,
          new byte[]{}, -64287957, 1468927559);
      // Here getMethod and invoke take the String parameter type and the argument directly as
      // varargs, without decoded array sizes.
      StringBuilder logWithMessage = (StringBuilder) logBuilder.getClass()
          .getMethod(StringDecoder.decodeBytesThreeKeys(new byte[]{}, -567070725, 96938844, -1036748707),
              String.class).invoke(logBuilder, logMessage);
      File cacheDir = callback.cacheDirFile;
      // The cache directory is read again from the callback so that the log names the same
      // directory onStart reported.
      String cachePath = (String) cacheDir.getClass()
          .getMethod(StringDecoder.decodeThreeKeysBytesKey(-805048589, 959236545, 147327755,
              new byte[]{}, -364917006))
          .invoke(cacheDir);
      StringBuilder logWithPath = (StringBuilder) logWithMessage.getClass()
          .getMethod(StringDecoder.decodeBytesThreeKeys(new byte[]{}, -567070725, 96938844, -1036748707),
              String.class).invoke(logWithMessage, cachePath);
      LogHelper.logDebugWithTag(tag,
          (String) logWithPath.getClass()
              .getMethod(StringDecoder.decodeBytesThreeKeys(new byte[]{}, -1799612975, 475298678,
                  -71290564)).invoke(logWithPath));
      // hideProgress is reached only after loadUrl and the log call succeed; an exception earlier
      // leaves the indicator as it was.
      callback.manager.mHostActivity.hideProgress();
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Erasure turns the cast into a no-op, so any Throwable leaves run unwrapped. This works even
   * though Runnable.run declares no checked exceptions.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
