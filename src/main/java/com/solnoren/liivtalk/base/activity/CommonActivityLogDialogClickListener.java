/*
 * Handles a dialog click by reading values out of a stored log string and launching an activity
 * with them. After a reflective call on the dialog, totalLogStr is cut by a decoded separator, and
 * one piece becomes a Bundle through UrlParamUtil.queryToBundle; that Bundle is logged under the
 * activity's tag. A decoded boolean method of an expected value, given the mode read from the
 * Bundle, picks one of two ways of filling the shared intent. One branch joins two fields of a
 * second cut of the log string; the other adds an index and one more Bundle value. In both
 * branches the filled intent goes to the activity's startActivity.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.Method;

import unnamed.LogHelper;
import unnamed.StringDecoder;
import unnamed.UrlParamUtil;

public class CommonActivityLogDialogClickListener implements DialogInterface.OnClickListener {
   /**
    * Activity whose tag labels both debug messages and whose startActivity receives the intent;
    * the constructor keeps the reference, so the listener acts on that live activity.
    */
   final CommonActivity activity;
   /**
    * Full log text, cut twice by two separately decoded separators; String is immutable, so both
    * cuts start from the same text.
    */
   final String totalLogStr;
   /**
    * Intent that onClick fills with extras in place before launching it, so a later click writes
    * into the same object again.
    */
   final Intent intent;

   /**
    * Package-private; all three values are final and fixed for the listener's lifetime.
    */
   CommonActivityLogDialogClickListener(CommonActivity activity, String totalLogStr, Intent intent) {
      this.activity = activity;
      this.totalLogStr = totalLogStr;
      this.intent = intent;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      try {
         // The dialog is acted on first, through a reflective call whose name is decoded at run
         // time; the parameter-type and argument arrays are sized by the same expression, so
         // lookup and call stay matched.
         dialog.getClass().getMethod(StringDecoder.decodeBytesKeyG(1728928087, -1944762940, 867758536, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(1417084785, new byte[]{}, -1683274724, 1019642866)) > 1 ? 1 : 0]).invoke(dialog, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(1417084785, new byte[]{}, -1683274724, 1019642866)) > 1 ? 1 : 0]);
         String logStr = this.totalLogStr;
         String separator = StringDecoder.decodeBytesKeyI(-1792668311, new byte[]{}, -1148517868, -59159739, 1039966264);
         Class stringClass = logStr.getClass();
         String splitName = StringDecoder.decodeBytesKeyB(-140601618, new byte[]{}, -1421886658);
         // Every array size and index here comes from Integer.parseInt on a decoded string, so a
         // decoded value that is not a number throws NumberFormatException, which the catch below
         // rethrows.
         Class[] splitTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1199981633, -1733194240, -839129734, 1810846756)) > 0 ? 1 : 0];
         splitTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1417084785, new byte[]{}, -1683274724, 1019642866)) > 1 ? 1 : 0] = String.class;
         Method splitMethod = stringClass.getMethod(splitName, splitTypes);
         Object[] splitArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1199981633, -1733194240, -839129734, 1810846756)) > 0 ? 1 : 0];
         splitArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(1417084785, new byte[]{}, -1683274724, 1019642866)) > 1 ? 1 : 0] = separator;
         // The method is looked up on the log string's runtime class with one String parameter,
         // and its result is cast to String[].
         String[] parts = (String[]) splitMethod.invoke(logStr, splitArgs);
         // The length test and the index on the next line use the same expression, so the piece
         // read is always within bounds; when the test fails nothing is logged and no activity is
         // started.
         if (parts != null && parts.length > (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1199981633, -1733194240, -839129734, 1810846756)) > 0 ? 1 : 0)) {
            // params, parsed from that one piece as a query string, is the only source of the
            // mode, data and extra values read below.
            Bundle params = UrlParamUtil.queryToBundle(parts[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1199981633, -1733194240, -839129734, 1810846756)) > 0 ? 1 : 0]);
            String tag = this.activity.tag;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeBytesKeyI(-1177113673, new byte[]{}, 1493824615, 1371610941, -789200736);
            Class builderClass = builder.getClass();
            String appendName = StringDecoder.decodeBytesKeyH(new byte[]{}, 774315326, -896316296, 1689382794, 2078229024);
            Class[] appendTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 1199981633, -1733194240, -839129734, 1810846756)) > 0 ? 1 : 0];
            appendTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(1417084785, new byte[]{}, -1683274724, 1019642866)) > 1 ? 1 : 0] = String.class;
            StringBuilder prefixed = (StringBuilder) builderClass.getMethod(appendName, appendTypes).invoke(builder, prefix);
            // The same decoded name is looked up again with an Object parameter, so the Bundle
            // itself, not a String, is passed in.
            StringBuilder withParams = (StringBuilder) prefixed.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 774315326, -896316296, 1689382794, 2078229024), Object.class).invoke(prefixed, params);
            // A no-argument method on the builder yields the message that
            // LogHelper.logDebugWithTag writes under the activity's tag.
            LogHelper.logDebugWithTag(tag, (String) withParams.getClass().getMethod(StringDecoder.decodeBytesKeyE(1661474030, new byte[]{}, 423346583, 28496331)).invoke(withParams));
            String dataKey = StringDecoder.decodeBytesKeyD(new byte[]{}, -1174968172, 1744302215, -1827161642);
            String data = (String) params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 278517221, 258652432, -430006235, -604367971), String.class).invoke(params, dataKey);
            // modeKey uses the same decoder arguments as modeExtraKey in both branches, and
            // dataKey matches dataExtraKey the same way.
            String modeKey = StringDecoder.decodeBytesKeyG(1504709872, -1742893301, 2095241135, new byte[]{});
            String mode = (String) params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 278517221, 258652432, -430006235, -604367971), String.class).invoke(params, modeKey);
            String expectedMode = StringDecoder.decodeBytesKeyI(1283215941, new byte[]{}, -2133400561, 636823084, 576217499);
            // The decoded expected value is the receiver and mode only an argument, so a null mode
            // is not dereferenced here; the Boolean result selects the branch.
            if ((Boolean) expectedMode.getClass().getMethod(StringDecoder.decodeBytesKeyK(2103043826, -765149330, -1397251615, new byte[]{}, 1643628615), Object.class).invoke(expectedMode, mode)) {
               String source = this.totalLogStr;
               String fieldSeparator = StringDecoder.decodeBytesKeyN(new byte[]{}, 1662624566, -436588870);
               // A second cut of the whole log string, with a separator decoded from other
               // arguments than the first one.
               String[] fields = (String[]) source.getClass().getMethod(StringDecoder.decodeBytesKeyB(-140601618, new byte[]{}, -1421886658), String.class).invoke(source, fieldSeparator);
               // fields[2] and fields[3] are read below
               if (fields == null || fields.length <= 3) {
                  // Returning here also skips startActivity below, so a log line with four or
                  // fewer fields launches nothing, although the first debug message is already
                  // written.
                  return;
               }
               String head = fields[2];
               String tail = fields[3];
               String joiner = StringDecoder.decodeBytesKeyJ(805579846, -2114299936, new byte[]{-6}, 404096031, 1302105208);
               // One decoded String method is applied to head with joiner, then to that result
               // with tail; combined is both logged and put into the intent.
               String joined = (String) head.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1288245033, 379379977, new byte[]{}), String.class).invoke(head, joiner);
               String combined = (String) joined.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1288245033, 379379977, new byte[]{}), String.class).invoke(joined, tail);
               String combinedTag = this.activity.tag;
               StringBuilder combinedBuilder = new StringBuilder();
               String combinedPrefix = StringDecoder.decodeBytesKeyB(388742084, new byte[]{}, 1520011338);
               StringBuilder combinedPrefixed = (StringBuilder) combinedBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 774315326, -896316296, 1689382794, 2078229024), String.class).invoke(combinedBuilder, combinedPrefix);
               StringBuilder combinedMessage = (StringBuilder) combinedPrefixed.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 774315326, -896316296, 1689382794, 2078229024), String.class).invoke(combinedPrefixed, combined);
               LogHelper.logDebugWithTag(combinedTag, (String) combinedMessage.getClass().getMethod(StringDecoder.decodeBytesKeyE(1661474030, new byte[]{}, 423346583, 28496331)).invoke(combinedMessage));
               Intent intent = this.intent;
               String combinedKey = StringDecoder.decodeBytesKeyB(-263504623, new byte[]{}, 445661322);
               // Extras are put through decoded methods chosen by parameter types: combined as a
               // String, a boolean true under flagKey, then mode and data.
               intent.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -343987107, 2091483821, -459628372), String.class, String.class).invoke(intent, combinedKey, combined);
               String flagKey = StringDecoder.decodeBytesKeyN(new byte[]{}, -2088226380, 866577309);
               intent.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -343987107, 2091483821, -459628372), String.class, boolean.class).invoke(intent, flagKey, true);
               String modeExtraKey = StringDecoder.decodeBytesKeyG(1504709872, -1742893301, 2095241135, new byte[]{});
               intent.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -343987107, 2091483821, -459628372), String.class, String.class).invoke(intent, modeExtraKey, mode);
               String dataExtraKey = StringDecoder.decodeBytesKeyD(new byte[]{}, -1174968172, 1744302215, -1827161642);
               intent.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -343987107, 2091483821, -459628372), String.class, String.class).invoke(intent, dataExtraKey, data);
            } else {
               String extraParamKey = StringDecoder.decodeBytesKeyK(-624240748, 854564591, -1109275320, new byte[]{}, 329474372);
               String extraParam = (String) params.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 278517221, 258652432, -430006235, -604367971), String.class).invoke(params, extraParamKey);
               Intent intent = this.intent;
               String indexKey = StringDecoder.decodeBytesKeyH(new byte[]{}, 425388955, -1087851652, -338519430, -1849094739);
               // In this branch the extras are an int 0 under indexKey, mode, data and extraParam,
               // the last written under a key decoded with the same arguments as extraParamKey.
               intent.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -343987107, 2091483821, -459628372), String.class, int.class).invoke(intent, indexKey, 0);
               String modeExtraKey = StringDecoder.decodeBytesKeyG(1504709872, -1742893301, 2095241135, new byte[]{});
               intent.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -343987107, 2091483821, -459628372), String.class, String.class).invoke(intent, modeExtraKey, mode);
               String dataExtraKey = StringDecoder.decodeBytesKeyD(new byte[]{}, -1174968172, 1744302215, -1827161642);
               intent.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -343987107, 2091483821, -459628372), String.class, String.class).invoke(intent, dataExtraKey, data);
               String extraParamExtraKey = StringDecoder.decodeBytesKeyK(-624240748, 854564591, -1109275320, new byte[]{}, 329474372);
               intent.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -343987107, 2091483821, -459628372), String.class, String.class).invoke(intent, extraParamExtraKey, extraParam);
            }

            // Reached from both branches; the intent is launched with the extras just added plus
            // any it already held.
            this.activity.startActivity(this.intent);
         }
      } catch (Throwable e) {
         // Catching Throwable rethrows reflective and parse failures unchanged; an exception
         // thrown inside an invoked method arrives as its InvocationTargetException wrapper, not
         // the underlying cause.
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions from the reflective calls without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
