/*
 * Base fragment that, once its activity exists, reads a package name from the activity by
 * reflection and caches the fragment's resources. showResourceTooltip then uses both, through
 * reflected calls on Resources, to find an identifier and a string, and asks the activity to show
 * that string as a tooltip. onActivityCreated must run before showResourceTooltip, because the
 * second lookup reads the cached resources field, which stays null until then.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class BaseProgressFragment extends BaseFragment
  {
    protected static final int STATE_OFF = 0;
    protected static final int STATE_ON = 1;
    protected static final int POSITION_NONE = -1;
    protected static final int POSITION_FIRST = 0;
    protected static final int POSITION_SECOND = 1;
    protected static final int POSITION_THIRD = 2;
    protected static final int POSITION_FOURTH = 3;
    protected static final int POSITION_FIFTH = 4;
    protected static final int POSITION_SIXTH = 5;
    protected static final int POSITION_SEVENTH = 6;
    protected static final int DISPLAY_FLAGS = 128;
    /**
     * Static, so one dialog reference is shared by every instance of every subclass.
     */
    protected static ProgressDialog progressDialog;
    protected static final int DEFAULT_LIMIT = 5;
    protected static final int RESULT_NONE = 0;
    protected static final int RESULT_SINGLE = 1;
    protected static final int RESULT_MULTIPLE = 2;
    protected static final int RESULT_ERROR = -1;
    protected static final int RESULT_CANCELLED = -2;
    protected String dialogTitle;
    protected String dialogMessage;
    protected String positiveLabel;
    protected String negativeLabel;
    protected int dialogType;
    protected Context context;
    /**
     * Taken from the runtime class, so each subclass logs under its own name in onDestroyView.
     */
    protected final String className = getClass().getName();
    protected final String primaryText = StringDecoder.decodeBytesKeyB(-1868669426,
            new byte[]{}, -743546140);
    protected final String secondaryText = StringDecoder.decodeBytesKeyD(new byte[]{}, 1142901478, -2091631491, 1520096561);
    /**
     * Null until onActivityCreated assigns it; the second lookup in showResourceTooltip reads this
     * field.
     */
    protected Resources resources = null;
    /**
     * Starts from a decoded value and is replaced in onActivityCreated by the string the activity
     * returns.
     */
    protected String packageName = StringDecoder.decodeBytesKeyA(new byte[0], 471098055, 1703450133);
    protected boolean enabled2 = false;
    Bundle stateBundle = new Bundle();

    public BaseProgressFragment () {
      super();
    }

    public void setEnabled2(boolean pBooleany) {
      enabled2 = pBooleany;
    }

    /**
     * Looks up a method by decoded name on the view group's runtime class, invokes it with an
     * argument array whose length comes from a parsed decoded number, and unboxes the Integer
     * result. Any reflection failure propagates as one of the declared checked exceptions.
     */
    protected void readChildCount(final Context context, final CertTreeNode node, final ViewGroup pViewGroup) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
      // result is only read through reflection, not kept
      ((Integer) pViewGroup.getClass()
              .getMethod(StringDecoder.decodeBytesKeyE(324896372,
              new byte[]{}, 170073499, 915135327),
              new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1823204753, -1068378549, 733047041, -1035696907))
              > 1 ? 1 : 0])
              .invoke(pViewGroup,
              new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1823204753, -1068378549, 733047041, -1035696907))
              <= 1 ? 0 : 1])).intValue();
      // The decoded value is discarded.
      StringDecoder.decodeBytesKeyA(new byte[0], 471098055, 1703450133);
    }

    /**
     * Shows a tooltip only when the given view's id equals an identifier resolved through
     * Resources; views with any other id return without effect.
     */
    public void showResourceTooltip(View v)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException

    {
          Resources resources1 =  getResources();
          String METHOD_GET_INDENTIFIER = StringDecoder.decodeBytesKeyJ(
                  74669373, 1171304579, new byte[]{}, 1647519641, 
                  2143178962); 
          String defType = StringDecoder.decodeBytesKeyC(-45792496, 675044622, new byte[]{});
          String packageName = this.packageName;
          Class<?> rclass = resources1.getClass();
          String identifierMethodName = StringDecoder.decodeBytesKeyA(new byte[]{}, -1013121945,
                  1947525184);
          // The array length, and each slot index below, is picked by comparing a parsed decoded
          // number with a threshold. The three String slots must line up with the three call
          // arguments so that getMethod finds a matching signature.
          Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1473062165, new byte[]{-113}, 1428952697, 1674696258,
                  704959129)) > 4 ? 4 : 3];
          parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1823204753, -1068378549, 733047041, -1035696907)) > 1 ? 1 : 0] = String.class;
          parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 2108922629, 986654431)) > 0 ? 1 : 0] = String.class;
          parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 2075623878, 1943389139, -974610485, 1579784417)) > 3 ? 3 : 2] = String.class;
          Method m2 = rclass.getMethod(identifierMethodName, parameterTypes);
          // The three arguments go in name, type, package order, matching the positional
          // parameters of the reflected lookup.
          Object [] callParameters = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(-1473062165, new byte[]{-113}, 1428952697, 1674696258,
                  704959129)) > 2 ? 3 : 2];
          callParameters[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1823204753, -1068378549, 733047041, -1035696907)) > 1 ? 1 : 0] = METHOD_GET_INDENTIFIER;
          callParameters[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 2108922629, 986654431)) > 0 ? 1 : 0] = defType;
          callParameters[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, 2075623878, 1943389139, -974610485, 1579784417)) > 1 ? 2 : 1] = packageName;
          // The reflected method returns a boxed Integer, unboxed here.
          int idx = (Integer) m2.invoke(resources1, callParameters);
          // The view's id is read reflectively, through a method on the view's runtime class.
          int intViewId = (Integer) v.getClass()
                  .getMethod(StringDecoder.decodeBytesKeyC(546512487, -230448066, new byte[]{}),
                  new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1823204753, -1068378549, 733047041, -1035696907))
                  > 1 ? 1 : 0])
                  .invoke(v,
                  new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1823204753, -1068378549, 733047041, -1035696907))
                  > 1 ? 1 : 0]);
          // Stops before the second lookup and the tooltip call for every non-matching view.
          if (intViewId != idx) {
            return;
          }
          // Uses the cached field rather than getResources(), so this path needs onActivityCreated
          // to have run already.
          Resources rsrcs1 = this.resources;
          String IDENTIFIER_METHOD_NAME = StringDecoder.decodeBytesKeyJ(-1625817208, -625581657, new byte[]{}, -1487242301, 215818166); 
          String RESOURCE_NAME_IDENTIFIER = StringDecoder.decodeBytesKeyE(-780830271, new byte[]{}, -1938998704, 34113340);
          String PACKAGE_NAME = this.packageName;
          // Same three-String lookup as above, with the parameter types written out directly.
          final int resourceIdentifier = (Integer) rsrcs1.getClass()
                  .getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1013121945,
                  1947525184), String.class, String.class, String.class).invoke(rsrcs1, IDENTIFIER_METHOD_NAME, RESOURCE_NAME_IDENTIFIER, PACKAGE_NAME);
          // Resolves the identifier through a one-int method whose String result becomes the
          // tooltip text.
          final String string1 = (String) rsrcs1.getClass()
                  .getMethod(StringDecoder.decodeBytesKeyC(-339939765, 982554005, new byte[]{}),
                  int.class).invoke(rsrcs1, resourceIdentifier);
          // getActivity2 comes from BaseFragment; the view, resolved text and display flags are
          // passed on to it.
          this.getActivity2().showTooltip(v, string1, DISPLAY_FLAGS, 6868156910171058480L, 0);
      }


    @Override
    public void onActivityCreated (Bundle savedInstanceState) {
      // Every throwable, including the checked reflection exceptions, is rethrown unchanged and
      // unwrapped through sneakyThrow.
      try {
        super.onActivityCreated (savedInstanceState);
        // Stores the hosting activity as this fragment's context.
        this.context = getActivity();
        FragmentActivity fragmentActivity = getActivity();
        Method method1 = fragmentActivity.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 56673281, -919879229, -563251253, -1337349512),
                new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1823204753, -1068378549, 733047041, -1035696907))
                > 1 ? 1 : 0]);
        Object [] argumentsToBeProvided = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1823204753, -1068378549, 733047041,
                -1035696907)) <= 1 ? 0 : 1];
        Object returnValueObject = method1.invoke(fragmentActivity,argumentsToBeProvided);
        // A non-String return would fail here with ClassCastException, which is rethrown by the
        // catch below.
        this.packageName = (String) returnValueObject;
        // Cached for the later lookup in showResourceTooltip.
        this.resources = getResources();
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    @Override
    public void onAttach(Activity activity) {
        // Only delegates to the superclass.
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
      super.onDestroyView();
      // Logs a warning tagged with the runtime class name each time the view is destroyed.
      LogHelper.logWarnWithTag(this.className, StringDecoder.decodeBytesKeyH(new byte[]{}, 758106374, 643329036, -75918608, -1120828747));
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
        // treats the call as ending the method.
        throw (T) thrown;
    }
  }
