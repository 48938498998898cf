/*
 * Turns the outcome of an operation into a response for the web page held by FidoManagerInApp.
 * onOperation reads a query string from the result intent and parses it into a Bundle. It pulls
 * id, name, flag, detail and status from that Bundle, then branches on flag: one value sends a
 * success callback with URL-encoded id and name, a second sends an error callback or stores a
 * preference and shows a dialog depending on status, and any other value shows a toast. onResult
 * and onException always send an error callback. Each web response is a decoded prefix plus a
 * WebinterfaceResult string tagged with callbackId, loaded into manager.mWebView.
 */
package com.solnoren.liivtalk.webinterface;

import android.content.Intent;
import android.os.Bundle;

import com.crosscert.fidota.common.Constants;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.view.CustomWebView;
import com.solnoren.liivtalk.base.webinterface.WebinterfaceResult;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugLog;
import unnamed.OperationCallback;
import unnamed.PrefKeys;
import unnamed.PreferenceStore;
import unnamed.StringDecoder;
import unnamed.UrlParamUtil;

/**
 * Both fields are fixed at construction: manager supplies mWebView and mHostActivity, the targets
 * of every response, and callbackId links each response back to the page's request.
 */
public class FidoManagerInAppUserIdCallback implements OperationCallback {
  final FidoManagerInApp manager;
  final String callbackId;

  FidoManagerInAppUserIdCallback(FidoManagerInApp manager, String callbackId) {
    this.manager = manager;
    this.callbackId = callbackId;
  }

  /**
   * The type argument is never read, so the branch depends only on what the intent carries.
   * Reflection failures propagate as the declared checked exceptions, and a failed lookup stops
   * the method at that point.
   */
  @Override
  public void onOperation(Constants.OperationType type, Intent intent) throws ClassNotFoundException, IllegalAccessException,
      NoSuchMethodException, InvocationTargetException {
    // Read the result query from the intent and parse it into a bundle
    String extraKey = StringDecoder.decodeBytesKeyK(1040050457, -162406683, 858074543,
        new byte[]{}, 1834342628);
    Class<?> intentClass = intent.getClass();
    String intentMethodName = StringDecoder.decodeBytesKeyG(1276408301, -1022525491, 938626445,
        new byte[]{});
    // The array has length 1 only when the parsed decoded number is above 0, and the slot set on
    // the next line is index 1 only when another parsed number is above 1. The lookup is a
    // one-String-parameter method only when these give length 1 and index 0. A decoded string that
    // is not numeric throws NumberFormatException.
    Class<?>[] intentParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1 : 0];
    intentParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = String.class;
    // A public method with one String parameter is resolved by decoded name on the intent's
    // runtime class and invoked with extraKey. Its String result is the query that
    // UrlParamUtil.queryToBundle turns into params.
    Method intentMethod = intentClass.getMethod(intentMethodName, intentParamTypes);
    Object[] intentArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1
        : 0];
    intentArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = extraKey;
    Bundle params = UrlParamUtil.queryToBundle((String) intentMethod.invoke(intent, intentArgs));

    // All five values come from the same decoded one-String method on the Bundle. The keys are
    // PrefKeys constants, except detail, whose key is decoded.
    String idKey = PrefKeys.KEY_ID;
    Class<?> idBundleClass = params.getClass();
    String idMethodName = StringDecoder.decodeBytesKeyL(283809715, -257797624, -991828005, 645091542,
        new byte[]{});
    Class<?>[] idParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1 : 0];
    idParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = String.class;
    Method idMethod = idBundleClass.getMethod(idMethodName, idParamTypes);
    Object[] idArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1
        : 0];
    idArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = idKey;
    String rawId = (String) idMethod.invoke(params, idArgs);
    // Only id and name pass through PrefKeys.decodeValue with the host activity; flag, detail and
    // status are used exactly as read.
    String id = PrefKeys.decodeValue(manager.mHostActivity, rawId);

    String nameKey = PrefKeys.KEY_NAME;
    Class<?> nameBundleClass = params.getClass();
    String nameMethodName = StringDecoder.decodeBytesKeyL(283809715, -257797624, -991828005, 645091542,
        new byte[]{});
    Class<?>[] nameParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1 : 0];
    nameParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = String.class;
    // Here the key goes straight to invoke as a varargs argument, which builds the same
    // one-element argument array that the id lookup builds by hand.
    String rawName = (String) nameBundleClass.getMethod(nameMethodName, nameParamTypes).invoke(params, nameKey);
    String name = PrefKeys.decodeValue(manager.mHostActivity, rawName);

    String flagKey = PrefKeys.KEY_FLAG;
    String flag = (String) params.getClass()
        .getMethod(StringDecoder.decodeBytesKeyL(283809715, -257797624, -991828005, 645091542,
        new byte[]{}), String.class).invoke(params, flagKey);
    String detailKey = StringDecoder.decodeBytesKeyF(-823459299, -1361889597, new byte[]{}, 581347765);
    String detail = (String) params.getClass()
        .getMethod(StringDecoder.decodeBytesKeyL(283809715, -257797624, -991828005, 645091542,
        new byte[]{}), String.class).invoke(params, detailKey);
    String statusKey = PrefKeys.KEY_STATUS;
    String status = (String) params.getClass()
        .getMethod(StringDecoder.decodeBytesKeyL(283809715, -257797624, -991828005, 645091542,
        new byte[]{}), String.class).invoke(params, statusKey);

    // The log line is a decoded prefix followed by status, written under the manager's TAG. The
    // first two StringBuilder calls take one String each, and the last takes no arguments and
    // yields the String that is logged.
    String tag = FidoManagerInApp.TAG;
    StringBuilder logBuilder = new StringBuilder();
    String logPrefix = StringDecoder.decodeBytesKeyG(-1091832418, -1525839032, 1526151713, new byte[]{});
    StringBuilder logWithPrefix = (StringBuilder) logBuilder.getClass()
        .getMethod(StringDecoder.decodeBytesKeyB(1197952157, new byte[]{}, 1895434618), String.class)
        .invoke(logBuilder, logPrefix);
    StringBuilder logWithStatus = (StringBuilder) logWithPrefix.getClass()
        .getMethod(StringDecoder.decodeBytesKeyB(1197952157, new byte[]{}, 1895434618), String.class)
        .invoke(logWithPrefix, status);
    DebugLog.logDebugTagged(tag,
        (String) logWithStatus.getClass()
        .getMethod(StringDecoder.decodeBytesKeyF(-565536884, 1661080491, new byte[]{}, -738397012))
        .invoke(logWithStatus));

    // flag is compared by invoking a decoded one-Object method on a decoded constant and unboxing
    // the Boolean result. Because the constant is the receiver, a null flag is passed as the
    // argument and is never dereferenced.
    String okFlag = StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{});
    if ((Boolean) okFlag.getClass()
        .getMethod(StringDecoder.decodeBytesKeyJ(10545802, 162063738, new byte[]{}, -1414014394, 1088173272),
        Object.class).invoke(okFlag, flag)) {
      // Encoding or JSON failures are ignored and no callback is sent
      try {
        // Before either value goes into resultData, it is URL-encoded with a decoded charset name.
        // An unsupported name raises UnsupportedEncodingException, which is caught below.
        JSONObject resultData = new JSONObject();
        resultData.put(StringDecoder.decodeBytesKeyE(-1402305853, new byte[]{}, -792521255, -1131898793),
            URLEncoder.encode(id,
            StringDecoder.decodeBytesKeyJ(-1534491543, -1200422285, new byte[]{}, 425304665, -147727120)));
        resultData.put(StringDecoder.decodeBytesKeyH(new byte[]{}, -424776396, 1012103240,
            -1283917796, 1717999046),
            URLEncoder.encode(name,
            StringDecoder.decodeBytesKeyJ(-1534491543, -1200422285, new byte[]{}, 425304665, -147727120)));
        // resultData is nested under a single decoded key in wrapper. The JSON text of wrapper
        // becomes the body of an OK result with code 200.
        JSONObject wrapper = new JSONObject();
        // The value is never null here, so putOpt always stores it, just as put would.
        wrapper.putOpt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1186176427, -856416438), resultData);
        // The URL is a decoded prefix followed by the success callback string for callbackId. The
        // same prefix starts every URL this class loads.
        String url = StringDecoder.decodeBytesKeyI(-294747081, new byte[]{},
            -1307684440, 1786282104, 310225677) + new WebinterfaceResult(WebinterfaceResult.Status.OK,
            200, wrapper.toString()).toSuccessCallbackString(callbackId);
        DebugLog.logDebugTagged(FidoManagerInApp.TAG,
            StringDecoder.decodeBytesKeyF(-2103066422, 169635539, new byte[]{}, -580595981)
            + url);
        // The page is reached only when both encodings and both JSON puts have succeeded.
        manager.mWebView.loadUrl(url);
      } catch (JSONException ignored) {
      } catch (UnsupportedEncodingException ignored) {
      }
    } else {
      // For the second flag value, status then decides between reporting an error to the page and
      // showing a dialog in the host activity.
      String errorFlag = StringDecoder.decodeBytesKeyI(-1537470715, new byte[]{}, 1022705261, 1849064288, -1759996255);
      if ((Boolean) errorFlag.getClass()
          .getMethod(StringDecoder.decodeBytesKeyJ(10545802, 162063738, new byte[]{}, -1414014394,
          1088173272), Object.class).invoke(errorFlag, flag)) {
        String errorStatus = StringDecoder.decodeBytesKeyL(36349740, -1954327728, 2014606720, 724579182, new byte[]{});
        if ((Boolean) errorStatus.getClass()
            .getMethod(StringDecoder.decodeBytesKeyJ(10545802, 162063738, new byte[]{}, -1414014394,
            1088173272), Object.class).invoke(errorStatus, status)) {
          try {
            JSONObject errorData = new JSONObject();
            // The error data stores, under KEY_FLAG, the same decoded value that errorFlag
            // matched, so the page receives the flag that selected this branch.
            errorData.put(PrefKeys.KEY_FLAG,
                StringDecoder.decodeBytesKeyI(-1537470715, new byte[]{}, 1022705261, 1849064288, -1759996255));
            String url = StringDecoder.decodeBytesKeyI(-294747081, new byte[]{},
                -1307684440, 1786282104, 310225677)
                + new WebinterfaceResult(WebinterfaceResult.Status.ERROR, errorData)
                .toErrorCallbackString(callbackId);
            manager.mWebView.loadUrl(url);
          } catch (JSONException ignored) {
          }
        } else {
          // Any other status first stores a decoded value under a decoded key in PreferenceStore.
          // It then shows a dialog with the fingerprint_five_fail text and a confirm button, whose
          // listener receives this callback. No URL is loaded on this path.
          PreferenceStore.getInstance(manager.mHostActivity)
              .putString(StringDecoder.decodeBytesKeyC(8156168, 840507223, new byte[]{}),
              StringDecoder.decodeBytesKeyA(new byte[0], 1671035754, -1126193286));
          manager.mHostActivity.showDialog(manager.mHostActivity.getString(R.string.fingerprint_five_fail),
              manager.mHostActivity.getString(R.string.confirm), new FidoManagerInAppFingerprintFiveFailListener(this));
        }
      } else {
        String detailFlag = StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333);
        if ((Boolean) detailFlag.getClass()
            .getMethod(StringDecoder.decodeBytesKeyJ(10545802, 162063738, new byte[]{}, -1414014394,
            1088173272), Object.class).invoke(detailFlag, flag)) {
          String format = StringDecoder.decodeBytesKeyH(new byte[]{}, 800057082, -1738409472,
              -1081485076, 102779732);
          Object[] formatArgs = {manager.mHostActivity.getString(R.string.fingerprint_fail), detail};
          // The toast text comes from statically invoking a decoded method, with a null receiver,
          // on a class looked up by decoded name. It receives the decoded string and an array
          // holding the fingerprint_fail text and detail. A failed class lookup throws
          // ClassNotFoundException.
          String message = (String) Class.forName(StringDecoder.decodeBytesKeyJ(1650520213, 1269411802,
              new byte[]{},
              1799588370, -1116204223))
              .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -741968613, -1735147428),
              String.class, Object[].class).invoke(null, format, formatArgs);
          manager.mHostActivity.showToast(message);
        } else {
          // Any flag that matches none of the three values shows only the fingerprint_fail text,
          // and no callback reaches the page.
          manager.mHostActivity.showToast(manager.mHostActivity.getString(R.string.fingerprint_fail));
        }
      }
    }
  }

  /**
   * Reports code and message to the page as an ERROR result, using the same prefix as the success
   * path. The URL is built by two decoded String appends on a StringBuilder, followed by a
   * no-argument call that yields the String.
   */
  @Override
  public void onResult(String code, String message) throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    CustomWebView view = manager.mWebView;
    StringBuilder builder = new StringBuilder();
    String prefix = StringDecoder.decodeBytesKeyI(-294747081, new byte[]{}, -1307684440,
        1786282104, 310225677);
    Class<?> builderClass = builder.getClass();
    String appendName = StringDecoder.decodeBytesKeyB(1197952157, new byte[]{}, 1895434618);
    Class<?>[] prefixParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1 : 0];
    prefixParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = String.class;
    Method appendPrefix = builderClass.getMethod(appendName, prefixParamTypes);
    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1
        : 0];
    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = prefix;
    StringBuilder withPrefix = (StringBuilder) appendPrefix.invoke(builder, prefixArgs);
    String callback = new WebinterfaceResult(WebinterfaceResult.Status.ERROR, code, message)
        .toErrorCallbackString(callbackId);
    Class<?> withPrefixClass = withPrefix.getClass();
    String callbackAppendName = StringDecoder.decodeBytesKeyB(1197952157, new byte[]{}, 1895434618);
    Class<?>[] callbackParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1 : 0];
    callbackParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = String.class;
    Method appendCallback = withPrefixClass.getMethod(callbackAppendName, callbackParamTypes);
    Object[] callbackArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1
        : 0];
    callbackArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = callback;
    StringBuilder withCallback = (StringBuilder) appendCallback.invoke(withPrefix, callbackArgs);
    // Both the parameter-type array and the argument array are sized from the same parsed value,
    // so they always match. A length of 0 looks up and calls a no-argument method.
    view.loadUrl((String) withCallback.getClass()
        .getMethod(StringDecoder.decodeBytesKeyF(-565536884, 1661080491, new byte[]{}, -738397012),
        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1
        ? 1 : 0])
        .invoke(withCallback,
        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333))
        <= 1 ? 0 : 1]));
  }

  /**
   * Follows the same flow as onResult, except that the error text is the String returned by a
   * decoded no-argument method on the exception's runtime class. It goes to the two-argument
   * WebinterfaceResult constructor, so no code value is supplied.
   */
  @Override
  public void onException(Exception e) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    CustomWebView view = manager.mWebView;
    StringBuilder builder = new StringBuilder();
    String prefix = StringDecoder.decodeBytesKeyI(-294747081, new byte[]{}, -1307684440,
        1786282104, 310225677);
    Class<?> builderClass = builder.getClass();
    String appendName = StringDecoder.decodeBytesKeyB(1197952157, new byte[]{}, 1895434618);
    Class<?>[] prefixParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1 : 0];
    prefixParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = String.class;
    Method appendPrefix = builderClass.getMethod(appendName, prefixParamTypes);
    Object[] prefixArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1
        : 0];
    prefixArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = prefix;
    StringBuilder withPrefix = (StringBuilder) appendPrefix.invoke(builder, prefixArgs);
    String callback = new WebinterfaceResult(WebinterfaceResult.Status.ERROR,
        (String) e.getClass()
        .getMethod(StringDecoder.decodeBytesKeyG(1669736490, 1114482243, -223942598,
        new byte[]{}),
        new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1
        ? 1 : 0])
        .invoke(e,
        new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1
        ? 1 : 0])).toErrorCallbackString(callbackId);
    Class<?> withPrefixClass = withPrefix.getClass();
    String callbackAppendName = StringDecoder.decodeBytesKeyB(1197952157, new byte[]{}, 1895434618);
    Class<?>[] callbackParamTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1 : 0];
    callbackParamTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) > 1 ? 1 : 0] = String.class;
    Method appendCallback = withPrefixClass.getMethod(callbackAppendName, callbackParamTypes);
    Object[] callbackArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1534777015, 840011449, 783084600, new byte[]{})) > 0 ? 1
        : 0];
    // The condition <= 1 ? 0 : 1 picks the same slot as the > 1 ? 1 : 0 form used elsewhere.
    callbackArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(1522917869, new byte[]{}, 930328593, -208854425, -817253333)) <= 1 ? 0 : 1] = callback;
    StringBuilder withCallback = (StringBuilder) appendCallback.invoke(withPrefix, callbackArgs);
    view.loadUrl((String) withCallback.getClass()
        .getMethod(StringDecoder.decodeBytesKeyF(-565536884, 1661080491, new byte[]{}, -738397012))
        .invoke(withCallback));
  }
}
