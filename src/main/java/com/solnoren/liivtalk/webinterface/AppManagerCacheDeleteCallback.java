/*
 * Handles the start, finish and error events of a FileUtils task for one cache directory and one
 * web callback id. onStart builds a debug line from a decoded message and a string read
 * reflectively from cacheDirFile. onFinish wraps this object in an AppManagerCacheDeletedRunnable
 * and passes it to the host's runOnUiThread; that runnable later reads manager, cacheDirFile and
 * callbackId. onError logs the exception and hides the host's progress indicator. The three fields
 * are set once in the constructor and never change.
 */
package com.solnoren.liivtalk.webinterface;

import java.io.File;
import java.lang.reflect.Method;

import unnamed.FileUtils;
import unnamed.LogHelper;
import unnamed.StringDecoder;

public class AppManagerCacheDeleteCallback implements FileUtils.TaskCallback {
  final AppManager manager;
  final File cacheDirFile;
  /**
   * The runnable passes this id to toSuccessCallbackString, so the reply reaches the matching web
   * request.
   */
  final String callbackId;

  AppManagerCacheDeleteCallback(AppManager manager, File cacheDirFile, String callbackId) {
    this.manager = manager;
    this.cacheDirFile = cacheDirFile;
    this.callbackId = callbackId;
  }

  @Override
  public void onStart()
  {
    try {
      String tag = AppManager.TAG;
      // The log message is assembled through reflective calls on the builder
      StringBuilder builder = new StringBuilder();
      String message = StringDecoder.decodeKeyBytesKey(-1869262838,
          new byte[]{}, -1977614058);
      Class builderClass = builder.getClass();
      String appendName = StringDecoder.decodeThreeKeysBytesKey(1593100422, -673202, 116013439, new byte[]{}, 653666036);
      int one = 1;
      // The parameter-type array gets one slot only when the decoded number parses above 0. A
      // decode that is not an integer makes parseInt throw NumberFormatException, which reaches
      // the catch below.
      Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeTwoKeysBytes(1626073448, 1893958584, new byte[]{88})) > 0 ? 1 : 0];
      // The slot index is 1 only when this second decoded number exceeds 1, so with a one-slot
      // array it has to parse to 1 or less.
      appendTypes[Integer.parseInt(StringDecoder.decodeTwoKeysBytes(879227636, 1188624889, new byte[]{13})) > 1 ? 1 : 0] = String.class;
      Method appendMethod = builderClass.getMethod(appendName, appendTypes);
      Object[] appendArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytes(1626073448, 1893958584, new byte[]{88})) > 0 ? 1 : 0];
      appendArgs[Integer.parseInt(StringDecoder.decodeTwoKeysBytes(879227636, 1188624889, new byte[]{13})) > 1 ? 1 : 0] = message;
      StringBuilder withMessage = (StringBuilder) appendMethod.invoke(builder, appendArgs);
      File localFile = cacheDirFile;
      // The same index expression sizes both arrays here. The File method found by decoded name is
      // therefore called with no arguments exactly when the slot chosen above is 0, and its result
      // is cast to String.
      String path = (String) localFile.getClass()
          .getMethod(StringDecoder.decodeThreeKeysBytes(-1536472170, -557940812, 742275936,
              new byte[]{}),
              new Class[Integer.parseInt(StringDecoder.decodeTwoKeysBytes(879227636, 1188624889, new byte[]{13})) > 1 ? 1 : 0])
          .invoke(localFile,
              new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytes(879227636, 1188624889, new byte[]{13})) > 1 ? 1 : 0]);
      Class secondBuilderClass = withMessage.getClass();
      String secondAppendName = StringDecoder.decodeThreeKeysBytesKey(1593100422, -673202, 116013439, new byte[]{}, 653666036);
      Class[] secondAppendTypes = new Class[Integer.parseInt(StringDecoder.decodeTwoKeysBytes(1626073448, 1893958584, new byte[]{88})) > 0 ? 1 : 0];
      secondAppendTypes[Integer.parseInt(StringDecoder.decodeTwoKeysBytes(879227636, 1188624889, new byte[]{13})) > 1 ? 1 : 0] = String.class;
      Method secondAppendMethod = secondBuilderClass.getMethod(secondAppendName, secondAppendTypes);
      Object[] secondAppendArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKeysBytes(1626073448, 1893958584, new byte[]{88})) > 0 ? 1 : 0];
      // Since one is 1, <= 1 ? 0 : one picks the same slot as the > 1 ? 1 : 0 form used elsewhere.
      secondAppendArgs[Integer.parseInt(StringDecoder.decodeTwoKeysBytes(879227636, 1188624889, new byte[]{13})) <= 1 ? 0 : one] = path;
      StringBuilder withPath = (StringBuilder) secondAppendMethod.invoke(withMessage, secondAppendArgs);
      LogHelper.logDebugWithTag(tag,
          (String) withPath.getClass()
              .getMethod(StringDecoder.decodeThreeKeysBytes(682945130, -887216921, 1518524459, new byte[]{}))
              .invoke(withPath));
    } catch (Throwable thrown) {
      // Reflection failures propagate unchecked from onStart, including a called method's own
      // exception wrapped in InvocationTargetException.
      throw rethrow$(thrown);
    }
  }

  @Override
  public void onFinish()
  {
    // Only the hand-off happens here. The JSON reply and hiding the progress indicator happen
    // later, inside the runnable.
    manager.mHostActivity.runOnUiThread(new AppManagerCacheDeletedRunnable(this));
  }

  @Override
  public void onError(Exception exception)
  {
    LogHelper.logError(AppManager.TAG,
        StringDecoder.decodeBytesFourKeys(new byte[]{},
            754294790, -734605984, -2021191222, 857170887), exception);
    manager.mHostActivity.hideProgress();
  }

  @Override
  public void onProgress(int progress, int max) {}

  /**
   * The cast to the type parameter is erased at run time, so the original Throwable, checked or
   * not, is thrown unwrapped. The RuntimeException return type lets callers write throw
   * rethrow$(...) so the compiler sees the path end.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
