/*
 * Click listener for the settings menu entry. It picks one CatalogItem and passes it to the
 * fragment's handleMenuClick. A logged-in user gets a child of memberItem. Otherwise a static
 * check on a saved preference chooses between a child of guestItem and a child of accountItem.
 * Every child is read through a reflective one-int-parameter list method named by a decoded
 * string.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class TotalMenuFragmentSettingClickListener implements View.OnClickListener {
   final TotalMenuFragment outer;
   final boolean isLoggedIn;
   final CatalogItem memberItem;
   final CatalogItem guestItem;
   final CatalogItem accountItem;

   TotalMenuFragmentSettingClickListener(TotalMenuFragment fragment, boolean isLoggedIn, CatalogItem memberItem, CatalogItem guestItem, CatalogItem accountItem) {
      this.outer = fragment;
      this.isLoggedIn = isLoggedIn;
      this.memberItem = memberItem;
      this.guestItem = guestItem;
      this.accountItem = accountItem;
   }

   @Override
   public void onClick(View view) {
      try {
         // Fallback index 0 for the argument array when the parsed comparison is not greater than
         // 1.
         int defaultIndex = 0;
         TotalMenuFragment fragment;
         Object item;
         if(this.isLoggedIn) {
            fragment = this.outer;
            ArrayList<CatalogItem> children = this.memberItem.children;
            // The member child position is 3 or 2, depending on a parsed number.
            int position = Integer.parseInt(StringCipher.decode(new byte[]{-30}, 1511545231, -1954755698, -750354717, 1840742084)) > 3
                  ? 3 : 2;
            Class listClass = children.getClass();
            String methodName = StringCipher.decode(607052481, 981212563, new byte[]{});
            // The parameter and argument arrays are sized 0 or 1 and indexed 0 or 1 from parsed
            // numbers. The reflective call works only when both resolve to one slot at index 0.
            Class[] parameterTypes = new Class[Integer.parseInt(StringCipher.decode(1308061978, 398593662, new byte[]{91}, -1427716106,
                  -1127675768)) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringCipher.decode(-1112138418, 2080725392, new byte[]{-51}, 1162104029, -1599897440)) > 1 ? 1
                  : 0] = int.class;
            Method method = listClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringCipher.decode(1308061978, 398593662, new byte[]{91}, -1427716106,
                  -1127675768)) > 0 ? 1 : 0];
            arguments[Integer.parseInt(StringCipher.decode(-1112138418, 2080725392, new byte[]{-51}, 1162104029, -1599897440)) > 1 ? 1
                  : defaultIndex] = position;
            item = method.invoke(children, arguments);
         } else {
            // Reads a preference under a decoded key and passes it to a static one-CharSequence
            // method of a class loaded by a decoded name.
            String savedValue = PreferenceStore.getInstance(this.outer.getActivity())
                  .getString(StringCipher.decode(2004614107, new byte[]{}, -734253409));
            Class<?> checkClass = Class.forName(StringCipher.decode(-1774940525, 1606624658,
                  new byte[]{}, 41645915));
            String checkMethodName = StringCipher.decode(new byte[]{}, 1591151902, 1311820332, 1542113274);
            Class[] parameterTypes = new Class[Integer.parseInt(StringCipher.decode(1308061978, 398593662, new byte[]{91}, -1427716106,
                  -1127675768)) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringCipher.decode(-1112138418, 2080725392, new byte[]{-51}, 1162104029, -1599897440)) > 1 ? 1
                  : 0] = CharSequence.class;
            Method method = checkClass.getMethod(checkMethodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringCipher.decode(1308061978, 398593662, new byte[]{91}, -1427716106,
                  -1127675768)) > 0 ? 1 : 0];
            arguments[Integer.parseInt(StringCipher.decode(-1112138418, 2080725392, new byte[]{-51}, 1162104029, -1599897440)) > 1 ? 1
                  : 0] = savedValue;
            if((Boolean) method.invoke(null, arguments)) {
               fragment = this.outer;
               ArrayList<CatalogItem> children = this.guestItem.children;
               // The guest child position reuses the parsed number that sizes the arrays, giving
               // index 1 when that number is greater than 0 and index 0 otherwise.
               int position = Integer.parseInt(StringCipher.decode(1308061978, 398593662, new byte[]{91}, -1427716106, -1127675768))
                     > 0 ? 1 : 0;
               item = children.getClass().getMethod(StringCipher.decode(607052481, 981212563, new byte[]{}), int.class)
                     .invoke(children, position);
            } else {
               fragment = this.outer;
               ArrayList<CatalogItem> children = this.accountItem.children;
               // The account child is always taken at index 1.
               item = children.getClass().getMethod(StringCipher.decode(607052481, 981212563, new byte[]{}), int.class)
                     .invoke(children, 1);
            }
         }

         // All three branches set both fragment and item. Unlike the login listener, this path
         // does not close the drawer.
         fragment.handleMenuClick((CatalogItem) item);
      } catch (Throwable error) {
         throw throwIt(error);
      }
   }

   /**
    * Rethrows any throwable unchecked; it never returns normally.
    */
   private static <T extends Throwable> RuntimeException throwIt(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
