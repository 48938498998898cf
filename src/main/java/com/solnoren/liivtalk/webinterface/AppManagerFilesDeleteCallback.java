/*
 * Handles the start, finish and error events of a FileUtils task that concerns one file. onStart
 * logs a decoded message followed by a string read reflectively from oldFile, then shows the
 * host's progress indicator. onFinish passes this object to an AppManagerFilesDeletedRunnable run
 * through the host's runOnUiThread, and that runnable hides the indicator again. onError logs the
 * exception and also hides it. Both fields are fixed at construction.
 */
package com.solnoren.liivtalk.webinterface;

import java.io.File;
import java.lang.reflect.Method;

import unnamed.FileUtils;
import unnamed.LogHelper;
import unnamed.StringDecoder;

public class AppManagerFilesDeleteCallback implements FileUtils.TaskCallback {
  final AppManager manager;
  final File oldFile;

  AppManagerFilesDeleteCallback(AppManager manager, File oldFile) {
    this.manager = manager;
    this.oldFile = oldFile;
  }

  @Override
  public void onStart()
  {
    try {
      String tag = AppManager.TAG;
      // The log message is assembled through reflective calls on the builder
      StringBuilder builder = new StringBuilder();
      String message = StringDecoder.decodeTwoKeysBytesTwoKeys(-419688546, -561839227,
          new byte[]{}, -436541697, -535688603);
      Class builderClass = builder.getClass();
      String appendName = StringDecoder.decodeBytesTwoKeys(new byte[]{}, 790241455, -1392536676);
      // The array gets one slot only if the decoded number parses above 0; parseInt throws
      // NumberFormatException for a non-integer decode.
      Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeThreeKeysBytes(-1517133539, 644604443, -1414275215, new byte[]{-116})) > 0
          ? 1 : 0];
      // The slot index is 1 only when this decoded number exceeds 1, so with a one-slot array it
      // has to parse to 1 or less.
      appendTypes[Integer.parseInt(StringDecoder.decodeBytesTwoKeys(new byte[]{}, -1971205219, 92100303)) > 1 ? 1 : 0] = String.class;
      Method appendMethod = builderClass.getMethod(appendName, appendTypes);
      Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysBytes(-1517133539, 644604443, -1414275215, new byte[]{-116}))
          > 0 ? 1 : 0];
      appendArgs[Integer.parseInt(StringDecoder.decodeBytesTwoKeys(new byte[]{}, -1971205219, 92100303)) > 1 ? 1 : 0] = message;
      StringBuilder withMessage = (StringBuilder) appendMethod.invoke(builder, appendArgs);
      File file = oldFile;
      // The slot-index expression also sizes these arrays, so the File method found by decoded
      // name takes no arguments whenever that index is 0.
      String path = (String) file.getClass()
          .getMethod(StringDecoder.decodeFourKeysBytes(-1494635029, -907077462, 1977519095, 1902224276,
              new byte[]{}),
              new Class[Integer.parseInt(StringDecoder.decodeBytesTwoKeys(new byte[]{}, -1971205219, 92100303)) > 1 ? 1 : 0])
          .invoke(file,
              new Object[Integer.parseInt(StringDecoder.decodeBytesTwoKeys(new byte[]{}, -1971205219, 92100303)) > 1 ? 1 : 0]);
      Class secondBuilderClass = withMessage.getClass();
      String secondAppendName = StringDecoder.decodeBytesTwoKeys(new byte[]{}, 790241455, -1392536676);
      Class[] secondAppendTypes = new Class[Integer.parseInt(StringDecoder.decodeThreeKeysBytes(-1517133539, 644604443, -1414275215, new byte[]{-116})) > 0
          ? 1 : 0];
      secondAppendTypes[Integer.parseInt(StringDecoder.decodeBytesTwoKeys(new byte[]{}, -1971205219, 92100303)) > 1 ? 1 : 0] = String.class;
      Method secondAppendMethod = secondBuilderClass.getMethod(secondAppendName, secondAppendTypes);
      Object[] secondAppendArgs = new Object[Integer.parseInt(StringDecoder.decodeThreeKeysBytes(-1517133539, 644604443, -1414275215, new byte[]{-116}))
          > 0 ? 1 : 0];
      secondAppendArgs[Integer.parseInt(StringDecoder.decodeBytesTwoKeys(new byte[]{}, -1971205219, 92100303)) > 1 ? 1 : 0] = path;
      StringBuilder withPath = (StringBuilder) secondAppendMethod.invoke(withMessage, secondAppendArgs);
      LogHelper.logDebugWithTag(tag,
          (String) withPath.getClass()
              .getMethod(StringDecoder.decodeKeyBytesKey(615484380, new byte[]{}, 1412038684))
              .invoke(withPath));
      // The indicator is shown only after the log line is written; if any reflective step throws,
      // showProgress is skipped.
      manager.mHostActivity.showProgress(true);
    } catch (Throwable thrown) {
      // Any failure above, including InvocationTargetException from a called method, propagates
      // unchecked.
      throw rethrow$(thrown);
    }
  }

  @Override
  public void onFinish()
  {
    // The runnable reads oldFile and manager through this object, so both must still refer to the
    // same file and host when it runs.
    manager.mHostActivity.runOnUiThread(new AppManagerFilesDeletedRunnable(this));
  }

  @Override
  public void onError(Exception exception)
  {
    LogHelper.logError(AppManager.TAG,
        StringDecoder.decodeTwoKeysBytesTwoKeys(1927671838, 1016392528,
            new byte[]{}, 1730909589, 1717494839), exception);
    // Hiding the progress indicator here balances the showProgress call in onStart when the task
    // fails.
    manager.mHostActivity.hideProgress();
  }

  @Override
  public void onProgress(int progress, int max) {}

  /**
   * The erased cast lets a checked Throwable escape without being declared or wrapped. The
   * RuntimeException return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
