/*
 * Touch listener for the fragment's recycler view that sets the view's disallow-intercept flag on
 * certain touch actions and returns whether the event was consumed. The action codes, the flag
 * values and the return value are all taken from numbers parsed from decoded strings, so they are
 * fixed only at run time. Exceptions raised while handling the event are caught and turned into a
 * message that is built by reflection and then dropped. In that case the method returns false. Any
 * throwable raised while building that message is rethrown unchanged through throwIt.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Method;

public class TotalMenuFragmentListTouchListener implements View.OnTouchListener {
   /**
    * Fragment whose recyclerView field receives the disallow-intercept requests; it must be set
    * before touches arrive.
    */
   final TotalMenuFragment outer;

   TotalMenuFragmentListTouchListener(TotalMenuFragment fragment) {
      this.outer = fragment;
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      try {
         boolean handled = true;
         Object message;
         try {
            // Action 0 is MotionEvent.ACTION_DOWN, which is handled before the other actions and
            // always returns from this branch.
            if(event.getAction() == 0) {
               // The boolean passed here is true only when the parsed number is greater than 0.
               this.outer.recyclerView.requestDisallowInterceptTouchEvent(Integer.parseInt(StringCipher.decode(1725205973, 743776381,
                     new byte[]{-61})) > 0);
               // handled starts as true, so the result is true when the parsed number is greater
               // than 1 and false otherwise.
               return Integer.parseInt(StringCipher.decode(-56950444, 388281392, new byte[]{81}, -1172202870, -514971612)) <= 1
                     ? false : handled;
            }

            // Each compared code is chosen between two constants by a parsed number. An action
            // that matches none of the three codes leaves the flag untouched and is reported as
            // not consumed.
            if(event.getAction() != (Integer.parseInt(StringCipher.decode(1725205973, 743776381, new byte[]{-61})) > 0 ? 1 : 0)
                  && event.getAction() != (Integer.parseInt(StringCipher.decode(new byte[]{}, 1493045965, -212612453,
                  -1813980367, 1051956732)) > 2 ? 3 : 2) && event.getAction()
                  != (Integer.parseInt(StringCipher.decode(-2126709766, new byte[]{68}, -1426490091, 1600987625)) > 5 ? 5 : 4)) {
               return false;
            }

            // For the three matched actions, the flag is set again from a different parsed
            // comparison than the one used on the down action.
            this.outer.recyclerView.requestDisallowInterceptTouchEvent(Integer.parseInt(StringCipher.decode(-56950444, 388281392,
                  new byte[]{81}, -1172202870, -514971612)) > 1);
            return Integer.parseInt(StringCipher.decode(-56950444, 388281392, new byte[]{81}, -1172202870, -514971612)) <= 1
                  ? false : handled;
         } catch (Exception e) {
            // the message built here is not used
            String tag = TotalMenuFragment.logTag;
            // Uses reflection to call a one-String-parameter StringBuilder method, named by a
            // decoded string, with a decoded prefix. The class and argument arrays are sized 0 or
            // 1 and indexed 0 or 1 from parsed numbers, so the call works only when both resolve
            // to one slot at index 0.
            StringBuilder builder = new StringBuilder();
            String firstPart = StringCipher.decode(511244724, -314962551, -1963203762,
                  new byte[]{}, -659517240);
            Class builderClass = builder.getClass();
            String methodName = StringCipher.decode(-1698239086, 1043618928, 1549067270, new byte[]{},
                  1075456718);
            Class[] parameterTypes = new Class[Integer.parseInt(StringCipher.decode(1725205973, 743776381, new byte[]{-61})) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringCipher.decode(-56950444, 388281392, new byte[]{81}, -1172202870, -514971612)) > 1 ? 1 : 0] = String.class;
            Method method = builderClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringCipher.decode(1725205973, 743776381, new byte[]{-61})) > 0 ? 1 : 0];
            arguments[0] = firstPart;
            StringBuilder withFirstPart = (StringBuilder) method.invoke(builder, arguments);
            // Gets the exception's text through a no-argument method named by a decoded string and
            // casts the result to String.
            String errorText = (String) e.getClass()
                  .getMethod(StringCipher.decode(new byte[]{}, 1848798733, -58446326,
                  1406212951, 1330576403)).invoke(e);
            StringBuilder combined = (StringBuilder) withFirstPart.getClass()
                  .getMethod(StringCipher.decode(-1698239086, 1043618928, 1549067270, new byte[]{},
                  1075456718), String.class).invoke(withFirstPart, errorText);
            // The same decoded no-argument method, called on the combined builder, produces the
            // message object.
            message = combined.getClass()
                  .getMethod(StringCipher.decode(new byte[]{}, 1848798733, -58446326,
                  1406212951, 1330576403)).invoke(combined);
         } catch (Throwable e) {
            // This clause catches only throwables that are not Exceptions, such as Errors from the
            // try block. A throwable raised inside the previous catch block does not land here; it
            // goes to the outer catch.
            String tag = TotalMenuFragment.logTag;
            StringBuilder builder = new StringBuilder();
            String firstPart = StringCipher.decode(new byte[]{}, 1963029136,
                  765847955, -1393628365);
            StringBuilder withFirstPart = (StringBuilder) builder.getClass()
                  .getMethod(StringCipher.decode(-1698239086, 1043618928, 1549067270, new byte[]{},
                  1075456718), String.class).invoke(builder, firstPart);
            String errorText = (String) e.getClass()
                  .getMethod(StringCipher.decode(new byte[]{}, 1848798733, -58446326,
                  1406212951, 1330576403)).invoke(e);
            StringBuilder combined = (StringBuilder) withFirstPart.getClass()
                  .getMethod(StringCipher.decode(-1698239086, 1043618928, 1549067270, new byte[]{},
                  1075456718), String.class).invoke(withFirstPart, errorText);
            message = combined.getClass()
                  .getMethod(StringCipher.decode(new byte[]{}, 1848798733, -58446326,
                  1406212951, 1330576403)).invoke(combined);
         }

         String text = (String) message;
         // Whenever a catch path ran, the event is reported as not consumed.
         return false;
      } catch (Throwable error) {
         throw throwIt(error);
      }
   }

   /**
    * Rethrows any throwable, checked or not, without declaring it: the unchecked cast to T is
    * erased. The RuntimeException return type lets callers write throw throwIt(...). The method
    * never returns normally.
    */
   private static <T extends Throwable> RuntimeException throwIt(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
