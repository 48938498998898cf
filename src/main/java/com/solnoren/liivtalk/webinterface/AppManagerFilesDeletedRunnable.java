/*
 * Completes a FileUtils task on the thread it is posted to. It fills a JSONObject with one decoded
 * key and value, then logs a decoded message with a string read reflectively from the callback's
 * oldFile. Last, it hides the host's progress indicator. All state comes from the
 * AppManagerFilesDeleteCallback passed to the constructor, whose onFinish creates this object.
 */
package com.solnoren.liivtalk.webinterface;

import java.io.File;
import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.LogHelper;
import unnamed.StringDecoder;

public class AppManagerFilesDeletedRunnable implements Runnable {
  final AppManagerFilesDeleteCallback callback;

  AppManagerFilesDeletedRunnable(AppManagerFilesDeleteCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    try {
      JSONObject result = new JSONObject();
      // This local serves as the non-zero choice in the slot-index expression further down.
      int one = 1;
      try {
        result.put(StringDecoder.decodeThreeKeysBytes(515587627, -130973510, -1793051983, new byte[]{}),
            StringDecoder.decodeThreeKeysBytesKey(-1538121309, 1208224380, -1377708564, new byte[]{-104, 6}, -1776252707));
      } catch (Exception e) {
        // A failed put is only logged, and run continues with the logging and hideProgress steps.
        LogHelper.logError(AppManager.TAG,
            StringDecoder.decodeBytesThreeKeys(new byte[]{}, -449551556, 845199155, -989731909), e);
      }
      String tag = AppManager.TAG;
      // The log message is assembled through reflective calls on the builder
      StringBuilder builder = new StringBuilder();
      String message = StringDecoder.decodeBytesThreeKeys(new byte[]{}, 1934752897, 1624174450, 1709450864);
      Class builderClass = builder.getClass();
      String appendName = StringDecoder.decodeThreeKeysBytes(1429211947, -962058434, 218382431, new byte[]{});
      // The array has one slot only when the decoded number parses above 0; a non-integer decode
      // throws NumberFormatException to the outer catch.
      Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeThreeKeysBytes(-1470227033, 971784946, -1097380983, new byte[]{})) > 0
          ? 1 : 0];
      // The index is 1 only when this decoded number exceeds 1, which a one-slot array cannot
      // hold.
      appendTypes[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-1260953250, 2115382555, 837062943, -1566797556, new byte[]{-78})) > 1 ? 1 : 0] = String.class;
      Method appendMethod = builderClass.getMethod(appendName, appendTypes);
      Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysBytes(-1470227033, 971784946, -1097380983, new byte[]{})) > 0
          ? 1 : 0];
      appendArgs[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-1260953250, 2115382555, 837062943, -1566797556, new byte[]{-78})) > 1 ? 1 : 0] = message;
      StringBuilder withMessage = (StringBuilder) appendMethod.invoke(builder, appendArgs);
      File file = callback.oldFile;
      // The same slot-index expression sizes both arrays, so the File method named by the decode
      // is called with no arguments when that index is 0.
      String path = (String) file.getClass()
          .getMethod(StringDecoder.decodeTwoKeysBytes(315253525, -2094873769, new byte[]{}),
              new Class[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-1260953250, 2115382555, 837062943, -1566797556, new byte[]{-78}))
                  > 1 ? 1 : 0])
          .invoke(file,
              new Object[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-1260953250, 2115382555, 837062943, -1566797556,
                  new byte[]{-78})) > 1 ? 1 : 0]);
      Class secondBuilderClass = withMessage.getClass();
      String secondAppendName = StringDecoder.decodeThreeKeysBytes(1429211947, -962058434, 218382431, new byte[]{});
      Class[] secondAppendTypes = new Class[Integer.parseInt(StringDecoder.decodeThreeKeysBytes(-1470227033, 971784946, -1097380983, new byte[]{})) > 0
          ? 1 : 0];
      secondAppendTypes[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-1260953250, 2115382555, 837062943, -1566797556, new byte[]{-78})) > 1 ? 1 : 0] = String.class;
      Method secondAppendMethod = secondBuilderClass.getMethod(secondAppendName, secondAppendTypes);
      Object[] secondAppendArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysBytes(-1470227033, 971784946, -1097380983, new byte[]{})) > 0
          ? 1 : 0];
      // Because one is 1, this picks the same slot as the > 1 ? 1 : 0 form used for the first
      // argument.
      secondAppendArgs[Integer.parseInt(StringDecoder.decodeFourKeysBytes(-1260953250, 2115382555, 837062943, -1566797556, new byte[]{-78})) <= 1 ? 0 : one] = path;
      StringBuilder withPath = (StringBuilder) secondAppendMethod.invoke(withMessage, secondAppendArgs);
      LogHelper.logDebugWithTag(tag,
          (String) withPath.getClass()
              .getMethod(StringDecoder.decodeBytesThreeKeys(new byte[]{}, -604923749, 466561013,
                  -1743880062)).invoke(withPath));
      // This balances showProgress(true) from the callback's onStart, but only when every step
      // above succeeded.
      callback.manager.mHostActivity.hideProgress();
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * The erased cast throws the original Throwable unwrapped, which lets checked exceptions leave
   * run even though Runnable.run declares none.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
