/*
 * Click listener for the login/logout menu entry. When isLoggedIn is true, it picks a child of
 * memberItem and passes it to the fragment's handleMenuClick. Otherwise it checks a saved
 * preference through a reflectively loaded static check. Depending on that check and a stored
 * value, it opens a guest menu item, shows a SIM failure dialog, starts an auth-checked page, or
 * launches CertLogin for a result. The not-logged-in path ends by closing the drawer, except when
 * the SIM check fails.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.login.CertLogin;

import java.lang.reflect.Method;
import java.util.ArrayList;

public class TotalMenuFragmentLoginOutClickListener implements View.OnClickListener {
   final TotalMenuFragment outer;
   /**
    * Fixed when the listener is built; it selects the branch on every click.
    */
   final boolean isLoggedIn;
   /**
    * The three items' children lists are indexed by position, so each list must be long enough for
    * the positions used below.
    */
   final CatalogItem memberItem;
   final CatalogItem guestItem;
   final CatalogItem accountItem;

   TotalMenuFragmentLoginOutClickListener(TotalMenuFragment fragment, boolean isLoggedIn, CatalogItem memberItem, CatalogItem guestItem, CatalogItem accountItem) {
      this.outer = fragment;
      this.isLoggedIn = isLoggedIn;
      this.memberItem = memberItem;
      this.guestItem = guestItem;
      this.accountItem = accountItem;
   }

   @Override
   public void onClick(View view) {
      try {
         int defaultIndex = 0;
         if(this.isLoggedIn) {
            TotalMenuFragment fragment = this.outer;
            ArrayList<CatalogItem> children = this.memberItem.children;
            // The position is 4 or 3, depending on a parsed number.
            int position = Integer.parseInt(StringCipher.decode(-143686693, -1066367468, new byte[]{24})) > 4 ? 4 : 3;
            Class listClass = children.getClass();
            // Calls, by reflection, a one-int-parameter list method named by a decoded string. The
            // arrays are sized and indexed from parsed numbers and work only when they resolve to
            // a single slot at index 0. The result is cast to CatalogItem.
            String methodName = StringCipher.decode(new byte[]{}, 1227098299, -387222903, 1798187152);
            Class[] parameterTypes = new Class[Integer.parseInt(StringCipher.decode(-1177663067, -1432576146, -244211501, new byte[]{-79},
                  335136231)) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringCipher.decode(1757375625, new byte[]{}, 1711776045, -1600118352)) > 1 ? 1 : 0] = int.class;
            Method method = listClass.getMethod(methodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringCipher.decode(-1177663067, -1432576146, -244211501, new byte[]{-79},
                  335136231)) > 0 ? 1 : 0];
            // defaultIndex supplies index 0 when the parsed comparison is not greater than 1.
            arguments[Integer.parseInt(StringCipher.decode(1757375625, new byte[]{}, 1711776045, -1600118352)) > 1 ? 1 : defaultIndex] = position;
            fragment.handleMenuClick((CatalogItem) method.invoke(children, arguments));
         } else {
            // Not-logged-in path. It reads a preference under a decoded key and passes it to a
            // static one-CharSequence method of a class loaded by name; the Boolean result picks
            // the guest route.
            String savedValue = PreferenceStore.getInstance(this.outer.getActivity())
                  .getString(StringCipher.decode(new byte[]{}, 114168428, -1395909162));
            Class<?> checkClass = Class.forName(StringCipher.decode(32366697,
                  new byte[]{}, 1992239735, 1348853005));
            String checkMethodName = StringCipher.decode(new byte[]{}, 837391234, -1503254455, -798464638);
            Class[] parameterTypes = new Class[Integer.parseInt(StringCipher.decode(-1177663067, -1432576146, -244211501, new byte[]{-79},
                  335136231)) > 0 ? 1 : 0];
            parameterTypes[Integer.parseInt(StringCipher.decode(1757375625, new byte[]{}, 1711776045, -1600118352)) > 1 ? 1 : 0] = CharSequence.class;
            Method method = checkClass.getMethod(checkMethodName, parameterTypes);
            Object[] arguments = new Object[Integer.parseInt(StringCipher.decode(-1177663067, -1432576146, -244211501, new byte[]{-79},
                  335136231)) > 0 ? 1 : 0];
            arguments[Integer.parseInt(StringCipher.decode(1757375625, new byte[]{}, 1711776045, -1600118352)) > 1 ? 1 : 0] = savedValue;
            boolean checked = (Boolean) method.invoke(null, arguments);
            // fallbackPosition 2 is used when the parsed number is not greater than 3; otherwise
            // the guest child at 3 is used.
            int fallbackPosition = 2;
            if(checked) {
               TotalMenuFragment fragment = this.outer;
               ArrayList<CatalogItem> children = this.guestItem.children;
               int position = Integer.parseInt(StringCipher.decode(-789538261, -606243212, -566497544, new byte[]{-110}, 1659002886))
                     > 3 ? 3 : fallbackPosition;
               fragment.handleMenuClick((CatalogItem) children.getClass()
                     .getMethod(StringCipher.decode(new byte[]{}, 1227098299, -387222903, 1798187152), int.class)
                     .invoke(children, position));
            } else {
               // When the SIM is not ready, a confirm dialog with the fail_usim text is shown. The
               // method returns at once, so the drawer stays open and
               // TotalMenuFragmentUsimFailDialogListener handles the button.
               if(!DeviceInfo.isSimReady(this.outer.activity)) {
                  this.outer.activity
                        .showConfirmDialog(null, this.outer.activity.getString(R.string.fail_usim),
                        this.outer.activity.getString(R.string.confirm), new TotalMenuFragmentUsimFailDialogListener(this));
                  return;
               }

               String storedValue = PreferenceStore.getInstance(this.outer.getActivity())
                     .getString(StringCipher.decode(-735499665, new byte[]{}, 318847270,
                     2085998744, 1423949824));
               String constantText;
               // The auth-checked page opens only when the static check on storedValue returns
               // false and a decoded constant string's one-Object method returns true for
               // storedValue. Otherwise the certificate login flow runs.
               if(!(Boolean) Class.forName(StringCipher.decode(32366697,
                     new byte[]{}, 1992239735, 1348853005))
                     .getMethod(StringCipher.decode(new byte[]{}, 837391234, -1503254455,
                     -798464638), CharSequence.class).invoke(null, storedValue) && (Boolean) (constantText = StringCipher.decode(2074176734,
                     new byte[]{}, 1192445428, -128932839, -1266963782)).getClass()
                     .getMethod(StringCipher.decode(1159469356, new byte[]{}, -582902428,
                     -1267310189, 1326067792), Object.class).invoke(constantText, storedValue)) {
                  this.outer.getActivity2()
                        .startPageWithAuthCheck(StringCipher.decode(-309016496, -1959813638, 2124032246, 1301348344,
                        new byte[]{}), null, null, null);
               } else {
                  // The title comes from the third child (index 2) of accountItem and is used both
                  // as an intent extra and as the route title.
                  ArrayList<CatalogItem> children = this.accountItem.children;
                  String title = ((CatalogItem) children.getClass()
                        .getMethod(StringCipher.decode(new byte[]{}, 1227098299, -387222903, 1798187152),
                        int.class).invoke(children, 2)).title;
                  Intent intent = new Intent(this.outer.getActivity(), CertLogin.class);
                  String firstKey = StringCipher.decode(-1106166536, new byte[]{},
                        1971693317, -1322712660, -585995054);
                  // Both extras are added through a two-String method on the intent, looked up by
                  // a decoded name; each call acts on the same intent object.
                  Intent withTitle = (Intent) intent.getClass()
                        .getMethod(StringCipher.decode(1894830255, 307192163, 1966627300,
                        new byte[]{}), String.class, String.class)
                        .invoke(intent, firstKey, title);
                  String secondKey = StringCipher.decode(1013429079, -473921567, 89451990,
                        new byte[]{});
                  String secondValue = StringCipher.decode(2139839607, -884939547, new byte[]{},
                        -620563827);
                  Intent withSecondExtra = (Intent) intent.getClass()
                        .getMethod(StringCipher.decode(1894830255, 307192163, 1966627300,
                        new byte[]{}), String.class, String.class)
                        .invoke(intent, secondKey, secondValue);
                  CommonActivity commonActivity;
                  // Records the current page as a route built from the title and the Class
                  // returned by a decoded no-argument method of the activity.
                  this.outer.getActivity2().currentPage = new ActivityRoute(title,
                        (Class) (commonActivity = this.outer.getActivity2()).getClass()
                        .getMethod(StringCipher.decode(1711086788, -1672815237,
                        new byte[]{}, -1787753642)).invoke(commonActivity), null,
                        null, null);
                  // Started from the fragment, so the result comes back to the fragment with
                  // request code 10.
                  this.outer.startActivityForResult(intent, 10);
               }
            }

            ((HandMainActivity)this.outer.activity).closeDrawerIfOpen();
         }
      } catch (Throwable error) {
         throw throwIt(error);
      }
   }

   /**
    * Rethrows any throwable unchecked, as in the other listeners.
    */
   private static <T extends Throwable> RuntimeException throwIt(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
