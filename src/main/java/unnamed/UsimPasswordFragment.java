/*
 * A password-entry fragment that carries its settings from a static factory to view creation in an
 * arguments Bundle, then builds its screen from them. newInstance stores seven settings under keys
 * returned by dla helpers and keeps the callback object in a field, and onCreateView rebuilds the
 * keys with identical dla calls to read the settings back. onCreateView then inflates the layout,
 * looks up its views, attaches the animation, and routes the ok, cancel and privacy clicks to
 * PasswordListener. It also sets which sections are visible, fills the guide text and creates one
 * DigitSlot per keypad. Nearly every framework call is made through reflection, with method names
 * taken from dla, and any failure is rethrown unchanged.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.view.usim.UsimCustomNumkey;

import java.lang.reflect.Method;

public class UsimPasswordFragment extends Fragment {
    private ViewGroup okCancelLayout;
    private LinearLayout passwordEdits;
    private LinearLayout privacyLayout;
    private TextView guideMessage;
    private ImageView usimImage;
    private Button cancelButton;
    private Button okButton;
    private TextView notMemoryText;
    private AnimationDrawable securityAnimation;
    /**
     * Kept only in memory and never put in the arguments Bundle, so a fragment built any way other
     * than newInstance has no listener.
     */
    private PasswordListener listener = null;
    /**
     * Sized from the keypad count in onCreateView, so it stays null until the view has been
     * created.
     */
    private UsimCustomNumkey.DigitSlot[] keypads;

    /**
     * Private, so the factory is the only place a listener is attached; it runs after the
     * arguments are set.
     */
    private void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * Each argument except the listener goes through a (String, int), (String, boolean) or
     * (String, String) Bundle method found by reflection. The dla key calls used here must stay
     * identical to the ones in onCreateView, or the reads there will not find these values.
     */
    public static Fragment newInstance(
            int codeType, String message, int keypadCount, int passwordState,
            int minLength, int maxLength, boolean isPrivacy, PasswordListener listener) {
        try {
            UsimPasswordFragment fragment = new UsimPasswordFragment();
            Bundle bundle = new Bundle();

            // The same dla call builds the type key in onCreateView, so the two must change
            // together.
            String key = dla.dlw(2062677398, -588921418, new byte[]{}, -480274981, 1159573910);
            // Array length and slot positions depend on integers parsed from dla results. The same
            // method name is later looked up directly with (String, int), so these slots must come
            // out as String first, then int.
            Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(dla.dly(29329097, -818704640, 1539816008, -940033223,
                    new byte[]{})) > 1 ? 2 : 1];
            parameterTypes[Integer.parseInt(dla.dlt(708297142, 2072502803, -135480297, new byte[]{})) > 1 ? 1 : 0] = String.class;
            parameterTypes[Integer.parseInt(dla.dls(-1406082110, -1002227983, new byte[]{}, 1412245548)) > 0 ? 1 : 0] = int.class;
            Method method = bundle.getClass().getMethod(dla.dls(-466709067, -571971354, new byte[]{}, -1957254674), parameterTypes);
            // With a parsed value of 3 or less this gives two arguments, matching the two
            // parameter types; anything above 3 gives three.
            Object[] args = new Object[Integer.parseInt(dla.dly(29329097, -818704640, 1539816008, -940033223,
                    new byte[]{})) > 3 ? 3 : 2];
            args[Integer.parseInt(dla.dlt(708297142, 2072502803, -135480297, new byte[]{})) > 1 ? 1 : 0] = key;
            args[Integer.parseInt(dla.dls(-1406082110, -1002227983, new byte[]{}, 1412245548)) > 0 ? 1 : 0] = codeType;
            method.invoke(bundle, args);

            // The keypad count is read back in onCreateView under this same key and used directly
            // as the DigitSlot array length.
            String countKey = dla.dln(new byte[]{}, -17973836, 905940617);
            Class<?>[] countParameterTypes = new Class<?>[Integer.parseInt(dla.dly(29329097, -818704640, 1539816008, -940033223,
                    new byte[]{})) > 1 ? 2 : 1];
            countParameterTypes[Integer.parseInt(dla.dlt(708297142, 2072502803, -135480297, new byte[]{})) > 1 ? 1 : 0] = String.class;
            countParameterTypes[Integer.parseInt(dla.dls(-1406082110, -1002227983, new byte[]{}, 1412245548)) > 0 ? 1 : 0] = int.class;
            Method countMethod = bundle.getClass().getMethod(dla.dls(-466709067, -571971354, new byte[]{}, -1957254674), countParameterTypes);
            // The comparison here is reversed, yet it picks the same length as the code type's
            // argument array: 2 unless the parsed value exceeds 3.
            Object[] countArgs = new Object[Integer.parseInt(dla.dly(29329097, -818704640, 1539816008, -940033223,
                    new byte[]{})) <= 3 ? 2 : 3];
            // Fixed indices, so key and count always land in slots 0 and 1, whatever the dla
            // results are.
            countArgs[0] = countKey;
            countArgs[1] = keypadCount;
            countMethod.invoke(bundle, countArgs);

            // Here and on the next lines the method is looked up with explicit parameter classes,
            // so its name must resolve to a Bundle method with exactly that signature or getMethod
            // throws NoSuchMethodException.
            bundle.getClass().getMethod(dla.dls(-466709067, -571971354, new byte[]{}, -1957254674), String.class, int.class).invoke(bundle, dla.dln(new byte[]{}, -162692494, 19554510), passwordState);
            bundle.getClass().getMethod(dla.dls(-466709067, -571971354, new byte[]{}, -1957254674), String.class, int.class).invoke(bundle, dla.dlw(224451901, -1963897278, new byte[]{}, 443765808, 2003086420), minLength);
            bundle.getClass().getMethod(dla.dls(-466709067, -571971354, new byte[]{}, -1957254674), String.class, int.class).invoke(bundle, dla.dly(1819708943, -1725173708, 803016675, -819528632, new byte[]{}), maxLength);
            // The boolean privacy flag goes through its own (String, boolean) method name.
            bundle.getClass().getMethod(dla.dlx(2020724768, -548183576, 726299002, new byte[]{}, 1424316847), String.class, boolean.class).invoke(bundle, dla.dlo(2115275803, new byte[]{}, 441006411), isPrivacy);
            bundle.getClass().getMethod(dla.dls(-724974526, 1967480487, new byte[]{}, 177096919), String.class, String.class).invoke(bundle, dla.dls(-271758196, -1800275301, new byte[]{}, 124671475), message);
            // Arguments are attached before the listener, and the fragment is returned only after
            // both are set.
            fragment.setArguments(bundle);
            fragment.setListener(listener);
            return fragment;
        } catch (Throwable thrown) {
            // Reflective failures arrive as checked exceptions, such as NoSuchMethodException or
            // InvocationTargetException wrapping the real cause, and pass through unchanged.
            throw rethrow(thrown);
        }
    }


    /**
     * Returns a new array holding the same DigitSlot objects, so callers can reorder or null its
     * entries without touching the field, but not change the slots themselves. Returns null before
     * onCreateView.
     */
    public UsimCustomNumkey.DigitSlot[] getKeypads() {
        if (null != keypads) {
            UsimCustomNumkey.DigitSlot[] tempList = new UsimCustomNumkey.DigitSlot[keypads.length];
            // Copying starts at an index chosen from a dla result; any slot skipped stays null in
            // the copy.
            for (int i = Integer.parseInt(dla.dlt(708297142, 2072502803, -135480297, new byte[]{})) > 1 ? 1 : 0; i < keypads.length; i++) {
                tempList[i] = keypads[i];
            }
            return tempList;
        } else {
            return null;
        }
    }

    /**
     * Null until onCreateView has run.
     */
    public Button getOkButton() {
        return okButton;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The argument reads below call methods on getArguments(), so a fragment created without
        // newInstance has no Bundle and fails here with a NullPointerException.
        try {
            String countKey = dla.dln(new byte[]{}, -17973836, 905940617);
            // Builds a one-slot type array for a single String key, read through the lookup name
            // dla.dls supplies.
            Class<?>[] countParameterTypes = new Class<?>[Integer.parseInt(dla.dls(-1406082110, -1002227983, new byte[]{67}, 1412245548)) > 0 ? 1 : 0];
            countParameterTypes[Integer.parseInt(dla.dlt(708297142, 2072502803, -135480297, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method countMethod = getArguments().getClass().getMethod(dla.dls(-1917862596, -1419734206, new byte[]{}, -1237928371), countParameterTypes);
            Object[] countArgs = new Object[Integer.parseInt(dla.dls(-1406082110, -1002227983, new byte[]{}, 1412245548)) > 0 ? 1 : 0];
            countArgs[Integer.parseInt(dla.dlt(708297142, 2072502803, -135480297, new byte[]{})) > 1 ? 1 : 0] = countKey;
            // The invoke result is unboxed through the int cast; a missing key or a value of
            // another type fails here as an exception.
            int keypadCount = (int) countMethod.invoke(getArguments(), countArgs);

            String typeKey = dla.dlw(2062677398, -588921418, new byte[]{}, -480274981, 1159573910);
            Class<?>[] typeParameterTypes = new Class<?>[Integer.parseInt(dla.dls(-1406082110, -1002227983, new byte[]{}, 1412245548)) > 0 ? 1 : 0];
            typeParameterTypes[Integer.parseInt(dla.dlt(708297142, 2072502803, -135480297, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method typeMethod = getArguments().getClass().getMethod(dla.dls(-1917862596, -1419734206, new byte[]{}, -1237928371), typeParameterTypes);
            Object[] typeArgs = new Object[Integer.parseInt(dla.dls(-1406082110, -1002227983, new byte[]{}, 1412245548)) > 0 ? 1 : 0];
            typeArgs[Integer.parseInt(dla.dlt(708297142, 2072502803, -135480297, new byte[]{})) > 1 ? 1 : 0] = typeKey;
            int codeType = (int) typeMethod.invoke(getArguments(), typeArgs);

            String stateKey = dla.dln(new byte[]{}, -162692494, 19554510);
            Class<?>[] stateParameterTypes = new Class<?>[Integer.parseInt(dla.dls(-1406082110, -1002227983, new byte[]{}, 1412245548)) > 0 ? 1 : 0];
            stateParameterTypes[Integer.parseInt(dla.dlt(708297142, 2072502803, -135480297, new byte[]{})) > 1 ? 1 : 0] = String.class;
            int passwordState = (int) getArguments().getClass().getMethod(dla.dls(-1917862596, -1419734206, new byte[]{}, -1237928371), stateParameterTypes).invoke(getArguments(), stateKey);

            ((Integer) getArguments().getClass().getMethod
                    (dla.dls(-1917862596, -1419734206, new byte[]{}, -1237928371), String.class).invoke(getArguments(), dla.dly(1819708943, -1725173708, 803016675, -819528632, new byte[]{}))).intValue();

            // This lookup takes (String, boolean) and passes true together with the privacy key.
            boolean isPrivacy = (boolean) getArguments().getClass().getMethod
                    (dla.dlu(new byte[]{}, -295744385, -1317665084, 950532265, -1970097420), String.class, boolean.class).invoke(getArguments(), dla.dlo(2115275803, new byte[]{}, 441006411), true);

            String message = (String) getArguments().getClass().getMethod
                    (dla.dlo(1390013077, new byte[]{}, -1825087904), String.class).invoke(getArguments(), dla.dls(-271758196, -1800275301, new byte[]{}, 124671475));

            // Calls a three-argument method on the inflater with the layout id, the container and
            // false, and casts the result to ViewGroup. That result is what this method returns.
            ViewGroup rootView = (ViewGroup) inflater.getClass().getMethod
                    (dla.dln(new byte[]{}, -1785999555, -263762243), int.class, ViewGroup.class, boolean.class).invoke(inflater, R.layout.usim_password_layout, container, false);

            // A negative stored count throws NegativeArraySizeException; zero gives an empty array
            // and no digit slots.
            keypads = new UsimCustomNumkey.DigitSlot[keypadCount];

            // Each view is found by its id through the same reflective one-int lookup. The casts
            // must match the view types in usim_password_layout, or a ClassCastException is
            // rethrown.
            notMemoryText = (TextView) rootView.getClass().getMethod
                    (dla.dlo(1028507862, new byte[]{}, -1651325831), int.class).invoke(rootView, R.id.tvNotMemory);
            passwordEdits = (LinearLayout) rootView.getClass().getMethod
                    (dla.dlo(1028507862, new byte[]{}, -1651325831), int.class).invoke(rootView, R.id.ll_password_edits);
            guideMessage = (TextView) rootView.getClass().getMethod
                    (dla.dlo(1028507862, new byte[]{}, -1651325831), int.class).invoke(rootView, R.id.tv_guide_message);
            okCancelLayout = (LinearLayout) rootView.getClass().getMethod
                    (dla.dlo(1028507862, new byte[]{}, -1651325831), int.class).invoke(rootView, R.id.ll_ok_cancel_btn);
            cancelButton = (Button) rootView.getClass().getMethod
                    (dla.dlo(1028507862, new byte[]{}, -1651325831), int.class).invoke(rootView, R.id.sc_char_cancel);
            okButton = (Button) rootView.getClass().getMethod
                    (dla.dlo(1028507862, new byte[]{}, -1651325831), int.class).invoke(rootView, R.id.sc_char_ok);
            privacyLayout = (LinearLayout) rootView.getClass().getMethod
                    (dla.dlo(1028507862, new byte[]{}, -1651325831), int.class).invoke(rootView, R.id.ll_privacy);
            usimImage = (ImageView) rootView.getClass().getMethod
                    (dla.dlo(1028507862, new byte[]{}, -1651325831), int.class).invoke(rootView, R.id.usim_image);

            ImageView securityAnimationImage = (ImageView) rootView.getClass().getMethod
                    (dla.dlo(1028507862, new byte[]{}, -1651325831), int.class).invoke(rootView, R.id.security_image_animation);
            // Passes the drawable resource id to the image, then reads a value back and casts it
            // to AnimationDrawable. The resource must therefore produce an AnimationDrawable, or
            // the cast fails.
            securityAnimationImage.getClass().getMethod
                    (dla.dlo(1211871945, new byte[]{}, -816807398), int.class).invoke(securityAnimationImage, R.drawable.security_animation);
            securityAnimation = (AnimationDrawable) securityAnimationImage.getClass().getMethod
                    (dla.dls(1617457044, 725695107, new byte[]{}, -1889181382)).invoke(securityAnimationImage);

            // The animation reference is kept in a field, so onDestroy can act on the same object
            // later.
            securityAnimation.getClass().getMethod(dla.dlt(846028591, 1809457389, -400080857, new byte[]{})).invoke(securityAnimation);

            // Ok and cancel clicks go straight to the listener set by newInstance.
            cancelButton.getClass().getMethod
                    (dla.dlq(new byte[]{}, 443802847, 1733399665, 765854912), View.OnClickListener.class).invoke(cancelButton, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCancel();
                }
            });
            okButton.getClass().getMethod
                    (dla.dlq(new byte[]{}, 443802847, 1733399665, 765854912), View.OnClickListener.class).invoke(okButton, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onOk();
                }
            });

            View field = (View) rootView.getClass().getMethod
                    (dla.dlo(1028507862, new byte[]{}, -1651325831), int.class).invoke(rootView, R.id.tv_privacy);
            field.getClass().getMethod
                    (dla.dlq(new byte[]{}, 443802847, 1733399665, 765854912), View.OnClickListener.class).invoke(field, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the privacy handler tolerates a missing listener.
                    if (listener != null) {
                        listener.onPrivacyClick();
                    }
                }
            });

            // The privacy section is shown only for code types 0 and 2 in state 0 when the privacy flag is off
            if (codeType != 0 && codeType != 2 || passwordState != 0) {
                privacyLayout.getClass().getMethod
                        (dla.dlo(-1724933311, new byte[]{}, 899347314), int.class).invoke(privacyLayout, View.GONE);
            } else if (isPrivacy) {
                privacyLayout.getClass().getMethod
                        (dla.dlo(-1724933311, new byte[]{}, 899347314), int.class).invoke(privacyLayout, View.GONE);
            } else {
                privacyLayout.getClass().getMethod
                        (dla.dlo(-1724933311, new byte[]{}, 899347314), int.class).invoke(privacyLayout, View.VISIBLE);
            }
            // These visibilities are set on every creation, regardless of code type or state.
            okCancelLayout.getClass().getMethod(dla.dlo(-1724933311, new byte[]{}, 899347314), int.class).invoke(okCancelLayout, View.GONE);
            usimImage.getClass().getMethod(dla.dlo(-1724933311, new byte[]{}, 899347314), int.class).invoke(usimImage, View.VISIBLE);

            // An empty message falls back to a title chosen by code type and password state
            if (codeType != 0 && codeType != 2) {
                if (codeType != 1 && codeType != 4) {
                    if (codeType == 3) {
                        if (passwordState == 0) {
                            if ((boolean) Class.forName(dla.dlv(-978485722, new byte[]{}, 135637832, -21076010, -1416301254)).getMethod(dla.dlt(-1386229610, 192231108, -53102478, new byte[]{}), CharSequence.class).invoke(null, message)) {
                                message = getString(R.string.usim_password_title);
                            }
                        } else if (passwordState == 1) {
                            if ((boolean) Class.forName(dla.dlv(-978485722, new byte[]{}, 135637832, -21076010, -1416301254)).getMethod(dla.dlt(-1386229610, 192231108, -53102478, new byte[]{}), CharSequence.class).invoke(null, message)) {
                                message = getString(R.string.usim_password_title1);
                            }
                        } else {
                            if ((boolean) Class.forName(dla.dlv(-978485722, new byte[]{}, 135637832, -21076010, -1416301254)).getMethod(dla.dlt(-1386229610, 192231108, -53102478, new byte[]{}), CharSequence.class).invoke(null, message)) {
                                message = getString(R.string.usim_password_title2);
                            }
                        }
                        guideMessage.getClass().getMethod(dla.dlu(new byte[]{}, -112537844, -1294677842, 638754863, 305083912), CharSequence.class).invoke(guideMessage, message);
                    }
                } else {
                    if (passwordState == 0) {
                        if ((boolean) Class.forName(dla.dlv(-978485722, new byte[]{}, 135637832, -21076010, -1416301254)).getMethod(dla.dlt(-1386229610, 192231108, -53102478, new byte[]{}), CharSequence.class).invoke(null, message)) {
                            message = getString(R.string.usim_password_title1);
                        }
                    } else {
                        if ((boolean) Class.forName(dla.dlv(-978485722, new byte[]{}, 135637832, -21076010, -1416301254)).getMethod(dla.dlt(-1386229610, 192231108, -53102478, new byte[]{}), CharSequence.class).invoke(null, message)) {
                            message = getString(R.string.usim_password_title2);
                        }
                    }
                    guideMessage.getClass().getMethod(dla.dlu(new byte[]{}, -112537844, -1294677842, 638754863, 305083912), CharSequence.class).invoke(guideMessage, message);
                }
            } else if (passwordState == 0) {
                if ((boolean) Class.forName(dla.dlv(-978485722, new byte[]{}, 135637832, -21076010, -1416301254)).getMethod(dla.dlt(-1386229610, 192231108, -53102478, new byte[]{}), CharSequence.class).invoke(null, message)) {
                    message = getString(R.string.usim_password_title);
                }
                guideMessage.getClass().getMethod(dla.dlu(new byte[]{}, -112537844, -1294677842, 638754863, 305083912), CharSequence.class).invoke(guideMessage, message);
            }

            // Each slot gets the password edits layout as its container and is refreshed once
            // right after it is built.
            for (int i = 0; i < keypads.length; i++) {
                keypads[i] = new UsimCustomNumkey.DigitSlot(getContext(), passwordEdits);
                keypads[i].refreshDisplay();
            }
            return rootView;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Calls the superclass first, then a method on the animation saved in onCreateView. If no view
     * was ever created, securityAnimation is null and getClass throws a NullPointerException,
     * which is passed on.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            securityAnimation.getClass().getMethod(dla.dlx(-682381935, -879282594, 185082072, new byte[]{}, -208385411),
                    new Class<?>[Integer.parseInt(dla.dlt(708297142, 2072502803, -135480297, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(securityAnimation,
                    new Object[Integer.parseInt(dla.dlt(708297142, 2072502803, -135480297, new byte[]{})) <= 1 ? 0 : 1]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, so reflective calls need no throws clause
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because generics are erased, the cast does nothing at runtime, so checked throwables
        // leave unwrapped. Call sites write throw rethrow(...) so the compiler sees every path
        // end; the declared return value is never produced.
        throw (T) thrown;
    }

    /**
     * Receives the three button events: onOk and onCancel from the ok and cancel buttons, and
     * onPrivacyClick from the privacy text.
     */
    public interface PasswordListener {
        void onOk();

        void onCancel();

        void onPrivacyClick();
    }
}
