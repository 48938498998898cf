/*
 * Builds and shows an NFilter keypad for the view held by a CommonActivityViewActionCallback. A
 * new NFilter is made from a Context got from that view and stored in the activity's nFilter
 * field, replacing any earlier one. Each later step reads that field back and configures it
 * through reflective calls with decoded names. It gets the application's nFilter key, an int mode,
 * two false flags, an optional true flag, the callback's text and event type, and a decoded option
 * string. The last call passes the view, delay and code, after every setting is applied.
 */
package com.solnoren.liivtalk.base.activity;

import android.content.Context;
import android.view.View;

import com.melvivio.nfilter.NFilter;

import java.lang.reflect.Method;

import unnamed.StringDecoder;

public class CommonActivityShowKeypadRunnable implements Runnable {
   /**
    * Source of every input used in run(): the activity, view, flag, text, eventType, delay and
    * code.
    */
   final CommonActivityViewActionCallback callback;

   CommonActivityShowKeypadRunnable(CommonActivityViewActionCallback callback) {
      this.callback = callback;
   }

   @Override
   public void run() {
      try {
         CommonActivity activity = this.callback.activity;
         View anchorView = this.callback.view;
         Class viewClass = anchorView.getClass();
         String contextName = StringDecoder.decodeBytesKeyB(-1629760674, new byte[]{}, 150548945);
         byte[] keyBytes = new byte[1];
         // disabled is a boxed false, passed to two separate boolean-parameter calls below.
         Boolean disabled = false;
         keyBytes[0] = -111;
         // The view's method is found on its runtime class and its result cast to Context; a
         // result of another type throws ClassCastException, which the catch rethrows.
         Context context = (Context) viewClass.getMethod(contextName, new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1310466626, -711459202, -1130146027, keyBytes)) > 1 ? 1 : 0]).invoke(anchorView, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1310466626, -711459202, -1130146027, new byte[]{-111})) > 1 ? 1 : 0]);
         // The filter is stored before it is configured, so the activity keeps the new filter even
         // when a later reflective step throws.
         activity.nFilter = new NFilter(context);
         NFilter nFilter = this.callback.activity.nFilter;
         nFilter.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1244834324, 1976022839, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1310466626, -711459202, -1130146027, new byte[]{-111})) > 1 ? 1 : 0]).invoke(nFilter, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1310466626, -711459202, -1130146027, new byte[]{-111})) > 1 ? 1 : 0]);
         NFilter keyFilter = this.callback.activity.nFilter;
         // The key comes from getCommonApplication().getNFilterKey() and is passed as the single
         // String argument.
         String filterKey = this.callback.activity.getCommonApplication().getNFilterKey();
         Class keyFilterClass = keyFilter.getClass();
         String keyMethodName = StringDecoder.decodeBytesKeyH(new byte[]{}, -120811638, 265022988, 81084336, 1577871453);
         Class[] keyTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1207244456, 210987225, new byte[]{67}, -85141107)) > 0 ? 1 : 0];
         keyTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1310466626, -711459202, -1130146027, new byte[]{-111})) > 1 ? 1 : 0] = String.class;
         Method keyMethod = keyFilterClass.getMethod(keyMethodName, keyTypes);
         Object[] keyArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1207244456, 210987225, new byte[]{67}, -85141107)) > 0 ? 1 : 0];
         keyArgs[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1310466626, -711459202, -1130146027, new byte[]{-111})) > 1 ? 1 : 0] = filterKey;
         keyMethod.invoke(keyFilter, keyArgs);
         NFilter modeFilter = this.callback.activity.nFilter;
         // mode is 0 or 1 depending on a decoded number, while the parameter type is fixed to int
         // at index 0.
         int mode = Integer.parseInt(StringDecoder.decodeBytesKeyF(-1207244456, 210987225, new byte[]{67}, -85141107)) > 0 ? 1 : 0;
         Class modeFilterClass = modeFilter.getClass();
         String modeMethodName = StringDecoder.decodeBytesKeyC(825320055, 1805601524, new byte[]{});
         Class[] modeTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1207244456, 210987225, new byte[]{67}, -85141107)) > 0 ? 1 : 0];
         modeTypes[0] = int.class;
         modeFilterClass.getMethod(modeMethodName, modeTypes).invoke(modeFilter, mode);
         NFilter firstFlagFilter = this.callback.activity.nFilter;
         firstFlagFilter.getClass().getMethod(StringDecoder.decodeBytesKeyB(-464124244, new byte[]{}, -672739125), boolean.class).invoke(firstFlagFilter, disabled);
         NFilter secondFlagFilter = this.callback.activity.nFilter;
         secondFlagFilter.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 181462763, -919014791, 1317670662, 1720579183), boolean.class).invoke(secondFlagFilter, disabled);
         // The third boolean call is made only when flag is true, and then always with true, since
         // visible copies flag inside the branch.
         if (this.callback.flag) {
            NFilter visibleFilter = this.callback.activity.nFilter;
            boolean visible = this.callback.flag;
            visibleFilter.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 34284379, 2100934403, -332308216, -1222308582), boolean.class).invoke(visibleFilter, visible);
         }

         NFilter textFilter = this.callback.activity.nFilter;
         String text = this.callback.text;
         textFilter.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 15066835, -365673526, -623346439), String.class).invoke(textFilter, text);
         NFilter styleFilter = this.callback.activity.nFilter;
         // eventType is passed as the int argument, kept locally as style.
         int style = this.callback.eventType;
         styleFilter.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1326498581, -408892922, 2075203429), int.class).invoke(styleFilter, style);
         NFilter optionFilter = this.callback.activity.nFilter;
         // option is decoded from fixed arguments rather than read from the callback.
         String option = StringDecoder.decodeBytesKeyH(new byte[]{}, -127645047, -174464846, 61038370, -616145209);
         optionFilter.getClass().getMethod(StringDecoder.decodeBytesKeyL(1722916530, 1575875085, 1504293433, 898934509, new byte[]{}), String.class).invoke(optionFilter, option);
         NFilter showFilter = this.callback.activity.nFilter;
         View showView = this.callback.view;
         long id = this.callback.delay;
         int flags = this.callback.code;
         // The final call takes the view, the callback's delay as a long and its code as an int;
         // it comes after all settings are applied to the same filter object.
         showFilter.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1031283892, new byte[]{}, -2142934484, -329454154, 2130092334), View.class, long.class, int.class).invoke(showFilter, showView, id, flags);
      } catch (Throwable e) {
         // Reflective and cast failures are rethrown unwrapped, so run() ends at the first step
         // that fails and later settings are not applied.
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions from the reflective calls without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
