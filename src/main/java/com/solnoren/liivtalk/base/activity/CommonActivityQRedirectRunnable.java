/*
 * Runs a redirect on the activity. Progress visibility is set from a decoded number, and the
 * stored JSON goes to handleJsonResult when a decoded JSONObject check on a decoded key returns
 * true. Whether or not it does, the stored query string is rewritten by a reflective call and
 * parsed into a Bundle by CachingUtil.getQueryValue. Its page entry is then read and removed, and
 * the rest goes back to query form for startPageWithAuthCheck.
 */
package com.solnoren.liivtalk.base.activity;

import android.os.Bundle;

import com.solnoren.liivtalk.base.util.caching.CachingUtil;

import java.lang.reflect.Method;

import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.UrlParamUtil;

public class CommonActivityQRedirectRunnable implements Runnable {
   /**
    * All four values are set once at construction and read only in run().
    */
   final CommonActivity activity;
   final JSONObject jo;
   final Bundle bundle;
   final String urlQueryString;

   CommonActivityQRedirectRunnable(CommonActivity activity, JSONObject jo, Bundle bundle, String urlQueryString) {
      this.activity = activity;
      this.jo = jo;
      this.bundle = bundle;
      this.urlQueryString = urlQueryString;
   }

   @Override
   public void run() {
      try {
         // The visibility flag is a comparison on a decoded number, so it does not depend on the
         // JSON or the query.
         this.activity.setProgressVisible(Integer.parseInt(StringDecoder.decodeBytesKeyE(186073371, new byte[]{80}, -1772330831, 1693693127)) > 1);
         JSONObject jo = this.jo;
         String key = StringDecoder.decodeBytesKeyN(new byte[]{}, 156992935, -428109913);
         Class joClass = jo.getClass();
         String checkName = StringDecoder.decodeBytesKeyG(2061066810, -1607301517, 2141288360, new byte[]{});
         Class[] checkTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(-737668021, -1822556063, 13530261, new byte[]{}, 494848277)) > 0 ? 1 : 0];
         checkTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(186073371, new byte[]{80}, -1772330831, 1693693127)) > 1 ? 1 : 0] = String.class;
         Method checkMethod = joClass.getMethod(checkName, checkTypes);
         Object[] checkArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(-737668021, -1822556063, 13530261, new byte[]{}, 494848277)) > 0 ? 1 : 0];
         checkArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(186073371, new byte[]{80}, -1772330831, 1693693127)) > 1 ? 1 : 0] = key;
         // The check is a JSONObject method taking one String, and its Boolean result only gates
         // handleJsonResult; the redirect below runs in either case.
         if ((Boolean) checkMethod.invoke(jo, checkArgs)) {
            this.activity.handleJsonResult(this.jo, this.bundle);
         }

         String query = this.urlQueryString;
         String target = StringDecoder.decodeBytesKeyF(2046509104, 1794127803, new byte[]{}, 1991968716);
         String replacement = StringDecoder.decodeBytesKeyI(-606003748, new byte[0], -1980651159, -1930624169, 236869049);
         Class queryClass = query.getClass();
         String replaceName = StringDecoder.decodeBytesKeyK(1693372354, 1936128367, 547614788, new byte[]{}, 365777677);
         // The type array gets two or three slots and the argument array one or two, each picked
         // from decoded numbers, while the second argument is always written at index 1; lookup
         // and call must agree in count for the method to be found and invoked.
         Class[] replaceTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(502952862, -1408557616, -285998906, new byte[]{}, -139766294)) <= 3 ? 2 : 3];
         replaceTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(186073371, new byte[]{80}, -1772330831, 1693693127)) > 1 ? 1 : 0] = CharSequence.class;
         replaceTypes[Integer.parseInt(StringDecoder.decodeBytesKeyK(-737668021, -1822556063, 13530261, new byte[]{}, 494848277)) > 0 ? 1 : 0] = CharSequence.class;
         Method replaceMethod = queryClass.getMethod(replaceName, replaceTypes);
         Object[] replaceArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(502952862, -1408557616, -285998906, new byte[]{}, -139766294)) > 1 ? 2 : 1];
         replaceArgs[Integer.parseInt(StringDecoder.decodeBytesKeyE(186073371, new byte[]{80}, -1772330831, 1693693127)) > 1 ? 1 : 0] = target;
         replaceArgs[1] = replacement;
         // The result of the reflective call on urlQueryString is parsed into a Bundle that the
         // next steps read and then change.
         Bundle queryValue = CachingUtil.getQueryValue((String) replaceMethod.invoke(query, replaceArgs));
         String pageKey = StringDecoder.decodeBytesKeyI(354036513, new byte[]{}, -1192889524, 1161956894, -929973683);
         String page = (String) queryValue.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1035706480, -76947918, 1253092630, 971399863), String.class).invoke(queryValue, pageKey);
         // removeKey is decoded with the same arguments as pageKey, so the entry just read into
         // page is removed before the rest is turned back into a query.
         String removeKey = StringDecoder.decodeBytesKeyI(354036513, new byte[]{}, -1192889524, 1161956894, -929973683);
         queryValue.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -1766254689, 957215566, -1241519562, 1158690591), String.class).invoke(queryValue, removeKey);
         String remainingQuery = UrlParamUtil.bundleToQuery(queryValue);
         // The page and the remaining query go to startPageWithAuthCheck with null as its second
         // argument and the Bundle given to this runnable as its last.
         this.activity.startPageWithAuthCheck(page, null, remainingQuery, this.bundle);
      } catch (Throwable e) {
         // Any failure, from number parsing, a cast or a reflective call, is rethrown unwrapped by
         // sneakyThrow.
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions from the reflective calls without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
