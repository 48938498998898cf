/*
 * Builds one step of a security-keypad password screen. newInstance stores the password string,
 * slot count, step, length and step count in the fragment arguments and keeps the action listener
 * on the instance. onCreateView reads count, password, step and step count back, inflates the
 * layout, creates one PinSlot per count, starts the security animation and chooses the guide text
 * and button visibility. Most Bundle and view calls are made by reflection, with method names
 * produced by StringDecoder, and every caught Throwable is rethrown unchanged through sneakyThrow.
 * onDestroy works on the animation saved by onCreateView, so it relies on that call having run.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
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
import com.solnoren.liivtalk.view.CustomNumkey;
import com.solnoren.liivtalk.view.login.CertLogin;

import java.lang.reflect.Method;

/**
 * 보안자판 비밀번호 UI를 보입하는 Fragment 클라스
 */
public class SecurityPasswordFragment extends Fragment {

    /**
     * Receives the ok and cancel button clicks wired up in onCreateView.
     */
    public interface PasswordActionListener {
        void onConfirm();
        void onCancel();
    }

    /**
     * One slot per entered digit, sized from the count argument; null until onCreateView runs.
     */
    private CustomNumkey.PinSlot[] passwordEdits;
    private LinearLayout passwordEditsLayout;
    private TextView guideMessage;
    private TextView notMemoryText;
    private ViewGroup okCancelLayout;
    private Button cancelButton;
    private Button okButton;
    /**
     * Kept as a field so onDestroy can reach the animation started in onCreateView.
     */
    private AnimationDrawable securityAnimation;

    /**
     * Both button click handlers call this without a null check, so it must be set before either
     * button is pressed. It lives only on this instance and not in the arguments, so an instance
     * made any other way than through newInstance has no listener.
     */
    private PasswordActionListener listener = null;

    void setListener(PasswordActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only the listener bypasses the Bundle. Each argument is stored by calling a Bundle method
     * looked up by decoded name. Any reflection failure, or an exception thrown inside an invoked
     * method, is rethrown unchanged instead of being wrapped.
     */
    public static SecurityPasswordFragment newInstance(String password, int count, int step, int length, int stepCount, PasswordActionListener listener) {
        try {
            SecurityPasswordFragment fragment = new SecurityPasswordFragment();

            Bundle bundle = new Bundle();
            // Key for the password value. onCreateView decodes the same key to read it back, so
            // the two calls must stay identical.
            String passwordKey = StringDecoder.decode(new byte[]{}, 1884765550, -366321941);
            Class<?> bundleClass = bundle.getClass();
            String stringMethodName = StringDecoder.decode(-761746622, new byte[]{}, 435456440, -35040193,
                    844168456);
            // The parsed value decides whether the parameter and argument arrays below get 3 or 2
            // slots. Index expressions on the next lines then pick slot 0 or 1 by comparing other
            // parsed values, so the key and value positions follow from those numbers.
            int argCountFlag = Integer.parseInt(StringDecoder.decode(-864182378, 305232842, new byte[]{}));
            int maxArgCount = 3;
            Class<?>[] stringParamTypes = new Class<?>[argCountFlag > 3 ? 3 : 2];
            stringParamTypes[Integer.parseInt(StringDecoder.decode(318378766, -1693947549, new byte[]{})) > 1 ? 1 : 0] = String.class;
            stringParamTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1417583019, -1548635015)) > 0 ? 1 : 0] = String.class;
            // getMethod searches only public methods and fails with NoSuchMethodException when the
            // decoded name and parameter types match none.
            Method stringMethod = bundleClass.getMethod(stringMethodName, stringParamTypes);
            Object[] passwordArgs = new Object[Integer.parseInt(StringDecoder.decode(-864182378, 305232842, new byte[]{})) > 3 ? 3 : 2];
            passwordArgs[Integer.parseInt(StringDecoder.decode(318378766, -1693947549, new byte[]{})) > 1 ? 1 : 0] = passwordKey;
            passwordArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1417583019, -1548635015)) > 0 ? 1 : 0] = password;
            // Invokes the looked-up method on the bundle with the key and the password, in the
            // slot order chosen above.
            stringMethod.invoke(bundle, passwordArgs);

            String countKey = StringDecoder.decode(-1754212613, 1127270256,
                    new byte[]{}, -266332281);
            Class<?> countBundleClass = bundle.getClass();
            String intMethodName = StringDecoder.decode(-1132679581, 916280771, new byte[]{}, -1134455852, 786047198);
            Class<?>[] intParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(-864182378, 305232842, new byte[]{})) > 3 ? 3 : 2];
            intParamTypes[Integer.parseInt(StringDecoder.decode(318378766, -1693947549, new byte[]{})) > 1 ? 1 : 0] = String.class;
            intParamTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1417583019, -1548635015)) > 0 ? 1 : 0] = int.class;
            Method intMethod = countBundleClass.getMethod(intMethodName, intParamTypes);
            // Same size rule as intParamTypes, written the other way round: a parsed value of 3 or
            // less gives 2 slots, anything larger gives maxArgCount, which is 3.
            Object[] countArgs = new Object[Integer.parseInt(StringDecoder.decode(-864182378, 305232842, new byte[]{})) <= 3 ? 2 : maxArgCount];
            // Unlike the password call, key and value go into fixed slots 0 and 1 here.
            countArgs[0] = countKey;
            countArgs[1] = count;
            intMethod.invoke(bundle, countArgs);

            String stepKey = StringDecoder.decode(881838672, -380486739, new byte[]{}, -2113329503);
            // From here on the same int-storing method name is looked up directly with (String,
            // int), without the index arithmetic.
            bundle.getClass()
                    .getMethod(StringDecoder.decode(-1132679581, 916280771, new byte[]{}, -1134455852,
                    786047198), String.class, int.class).invoke(bundle, stepKey, step);
            // Stored like the others, but no shown method reads the length key back.
            String lengthKey = StringDecoder.decode(-1416520743, new byte[]{}, -1872688121, -301942670,
                    -1519374021);
            bundle.getClass()
                    .getMethod(StringDecoder.decode(-1132679581, 916280771, new byte[]{}, -1134455852,
                    786047198), String.class, int.class).invoke(bundle, lengthKey, length);
            String stepCountKey = StringDecoder.decode(-447633485, -363059282, 990592353, new byte[]{},
                    97560290);
            bundle.getClass()
                    .getMethod(StringDecoder.decode(-1132679581, 916280771, new byte[]{}, -1134455852,
                    786047198), String.class, int.class).invoke(bundle, stepCountKey, stepCount);
            // Arguments must be attached before the fragment is added, because onCreateView reads
            // them through getArguments.
            fragment.setArguments(bundle);
            fragment.setListener(listener);

            return fragment;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CustomNumkey.PinSlot[] getPasswordEdits() {
        return passwordEdits;
    }

    public Button getOkButton() {
        return okButton;
    }

    /**
     * Reads its inputs back from the arguments with the keys used in newInstance. It throws if
     * newInstance did not build the arguments, since getArguments would then return null and the
     * getClass calls below would fail.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            Bundle countArguments = getArguments();
            String countKey = StringDecoder.decode(-1754212613, 1127270256,
                    new byte[]{}, -266332281);
            Class<?> countArgumentsClass = countArguments.getClass();
            String countMethodName = StringDecoder.decode(-695731471, 974590961, -1891090571, -609412227, new byte[]{});
            // This call passes a one-byte array where the matching calls elsewhere pass an empty
            // one. The comparison sizes the array at 1 or 0, and the index expression on the next
            // line picks slot 1 or 0 in the same way.
            Class<?>[] countParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{64}, -1417583019, -1548635015)) > 0 ? 1 : 0];
            countParamTypes[Integer.parseInt(StringDecoder.decode(318378766, -1693947549, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method countMethod = countArgumentsClass.getMethod(countMethodName, countParamTypes);
            Object[] countArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1417583019, -1548635015)) > 0 ? 1 : 0];
            countArgs[Integer.parseInt(StringDecoder.decode(318378766, -1693947549, new byte[]{})) > 1 ? 1 : 0] = countKey;
            // The reflected getter's result is unboxed through an Integer cast, so it must return
            // an Integer for the key.
            int count = (Integer) countMethod.invoke(countArguments, countArgs);

            Bundle passwordArguments = getArguments();
            String passwordKey = StringDecoder.decode(new byte[]{}, 1884765550, -366321941);
            Class<?> passwordArgumentsClass = passwordArguments.getClass();
            String passwordMethodName = StringDecoder.decode(new byte[]{}, -1527621841, 1532426095);
            Class<?>[] passwordParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1417583019, -1548635015)) > 0 ? 1 : 0];
            passwordParamTypes[Integer.parseInt(StringDecoder.decode(318378766, -1693947549, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method passwordMethod = passwordArgumentsClass.getMethod(passwordMethodName, passwordParamTypes);
            Object[] passwordArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1417583019, -1548635015)) > 0 ? 1 : 0];
            passwordArgs[Integer.parseInt(StringDecoder.decode(318378766, -1693947549, new byte[]{})) > 1 ? 1 : 0] = passwordKey;
            // This value is not typed into the slots. It is only compared with three decoded
            // constants further down to choose the guide text.
            String password = (String) passwordMethod.invoke(passwordArguments, passwordArgs);

            Bundle stepArguments = getArguments();
            String stepKey = StringDecoder.decode(881838672, -380486739, new byte[]{}, -2113329503);
            Class<?> stepArgumentsClass = stepArguments.getClass();
            String stepMethodName = StringDecoder.decode(-695731471, 974590961, -1891090571, -609412227, new byte[]{});
            Class<?>[] stepParamTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1417583019, -1548635015)) > 0 ? 1 : 0];
            stepParamTypes[Integer.parseInt(StringDecoder.decode(318378766, -1693947549, new byte[]{})) > 1 ? 1 : 0] = String.class;
            int step = (Integer) stepArgumentsClass.getMethod(stepMethodName, stepParamTypes).invoke(stepArguments, stepKey);

            Bundle stepCountArguments = getArguments();
            String stepCountKey = StringDecoder.decode(-447633485, -363059282, 990592353, new byte[]{},
                    97560290);
            int stepCount = (Integer) stepCountArguments.getClass()
                    .getMethod(StringDecoder.decode(-695731471, 974590961, -1891090571, -609412227,
                    new byte[]{}), String.class).invoke(stepCountArguments, stepCountKey);

            // Inflates password_layout with attachToRoot false, because the fragment manager
            // attaches the returned view itself.
            ViewGroup root = (ViewGroup) inflater.getClass()
                    .getMethod(StringDecoder.decode(-1573766579, -917411513, new byte[]{}, -1931113479),
                    int.class, ViewGroup.class, boolean.class).invoke(inflater, R.layout.password_layout, container, false);
            // One slot per count: a count of 0 gives an empty array and no slots, and a negative
            // count throws NegativeArraySizeException here.
            passwordEdits = new CustomNumkey.PinSlot[count];

            notMemoryText = (TextView) root.getClass()
                    .getMethod(StringDecoder.decode(-163951653, new byte[]{},
                    -257361499, -820402991, 335044174), int.class).invoke(root, R.id.tvNotMemory);
            passwordEditsLayout = (LinearLayout) root.getClass()
                    .getMethod(StringDecoder.decode(-163951653, new byte[]{},
                    -257361499, -820402991, 335044174), int.class).invoke(root, R.id.ll_password_edits);
            guideMessage = (TextView) root.getClass()
                    .getMethod(StringDecoder.decode(-163951653, new byte[]{},
                    -257361499, -820402991, 335044174), int.class).invoke(root, R.id.tv_guide_message);
            okCancelLayout = (LinearLayout) root.getClass()
                    .getMethod(StringDecoder.decode(-163951653, new byte[]{},
                    -257361499, -820402991, 335044174), int.class).invoke(root, R.id.ll_ok_cancel_btn);

            cancelButton = (Button) root.getClass()
                    .getMethod(StringDecoder.decode(-163951653, new byte[]{},
                    -257361499, -820402991, 335044174), int.class).invoke(root, R.id.sc_char_cancel);
            okButton = (Button) root.getClass()
                    .getMethod(StringDecoder.decode(-163951653, new byte[]{},
                    -257361499, -820402991, 335044174), int.class).invoke(root, R.id.sc_char_ok);
            ImageView imageView = (ImageView) root.getClass()
                    .getMethod(StringDecoder.decode(-163951653, new byte[]{},
                    -257361499, -820402991, 335044174), int.class).invoke(root, R.id.security_image_animation);

            // Sets the security_animation drawable on the image. The next call reads a drawable
            // back and casts it to AnimationDrawable, so that resource must produce one.
            imageView.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -131886205, 1869381965), int.class)
                    .invoke(imageView, R.drawable.security_animation);
            securityAnimation = (AnimationDrawable) imageView.getClass()
                    .getMethod(StringDecoder.decode(1109066188, new byte[]{},
                    -716635709)).invoke(imageView);
            AnimationDrawable animation = securityAnimation;
            // Calls a no-argument method on the animation, looked up by decoded name, before any
            // button is wired.
            animation.getClass()
                    .getMethod(StringDecoder.decode(-644324539, new byte[]{}, -774088731, 932682750, -739696549))
                    .invoke(animation);

            View.OnClickListener cancelClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs on the main thread when the button is tapped and depends on listener
                    // having been set.
                    listener.onCancel();
                }
            };
            cancelButton.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{},
                    -141690774, -1296248612, 173076535), View.OnClickListener.class).invoke(cancelButton, cancelClickListener);
            View.OnClickListener okClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfirm();
                }
            };
            okButton.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{},
                    -141690774, -1296248612, 173076535), View.OnClickListener.class).invoke(okButton, okClickListener);
            // The ok/cancel row shows only on the last step: with stepCount 3, step 2 makes it
            // VISIBLE and steps 0 and 1 make it GONE. A later branch can still override this.
            if (step == stepCount - 1) {
                okCancelLayout.getClass()
                        .getMethod(StringDecoder.decode(-1592491012, 1511752101,
                        new byte[]{}, 1510601233), int.class)
                        .invoke(okCancelLayout, View.VISIBLE);
            } else {
                okCancelLayout.getClass()
                        .getMethod(StringDecoder.decode(-1592491012, 1511752101,
                        new byte[]{}, 1510601233), int.class)
                        .invoke(okCancelLayout, View.GONE);
            }

            // The password argument works as a mode label: each branch below compares it with one
            // decoded constant through a reflected String method that takes a String and returns a
            // Boolean, and the first match wins.
            String simplePassword = StringDecoder.decode(2045680697, 2049180440, new byte[]{}, 467810101);

            if ((Boolean) password.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{},
                    -480786006, 1072355195, 260015070), String.class).invoke(password, simplePassword)) {
                // On step 0 of this mode the row is set INVISIBLE after the step check above, so
                // it keeps its space but hides the buttons even when step 0 is also the last step.
                if (step == 0) {
                    guideMessage.getClass()
                            .getMethod(StringDecoder.decode(-518431778, 279475699, new byte[]{},
                            55354877), CharSequence.class).invoke(guideMessage, getString(R.string.simple_password));
                    okCancelLayout.getClass()
                            .getMethod(StringDecoder.decode(-1592491012, 1511752101,
                            new byte[]{}, 1510601233), int.class)
                            .invoke(okCancelLayout, View.INVISIBLE);
                } else {
                    guideMessage.getClass()
                            .getMethod(StringDecoder.decode(-518431778, 279475699, new byte[]{},
                            55354877), CharSequence.class).invoke(guideMessage, getString(R.string.birthday));
                }
            } else {
                // Tried only when the first constant did not match. Step 0 gets the create text
                // and every later step the re-input text.
                String simplePasswordCreate = StringDecoder.decode(-1731811370, 312324885, new byte[]{});
                if ((Boolean) password.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -480786006, 1072355195, 260015070), String.class)
                        .invoke(password, simplePasswordCreate)) {
                    if (step == 0) {
                        guideMessage.getClass()
                                .getMethod(StringDecoder.decode(-518431778, 279475699, new byte[]{},
                                55354877), CharSequence.class).invoke(guideMessage, getString(R.string.simple_password_create));
                    } else {
                        guideMessage.getClass()
                                .getMethod(StringDecoder.decode(-518431778, 279475699, new byte[]{},
                                55354877), CharSequence.class).invoke(guideMessage, getString(R.string.simple_password_re_input));
                    }
                } else {
                    // Third mode. If this constant does not match either, guideMessage keeps
                    // whatever text the layout gives it.
                    String preSimplePassword = StringDecoder.decode(419508354, new byte[]{}, 1427392675, -864182596);
                    if ((Boolean) password.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, -480786006, 1072355195, 260015070), String.class)
                            .invoke(password, preSimplePassword)) {
                        if (step == 0) {
                            guideMessage.getClass()
                                    .getMethod(StringDecoder.decode(-518431778, 279475699,
                                    new byte[]{}, 55354877), CharSequence.class)
                                    .invoke(guideMessage, getString(R.string.pre_simple_password));
                            // Only in this mode on step 0 is the not-memory link made visible,
                            // given underlined text and made clickable.
                            notMemoryText.getClass()
                                    .getMethod(StringDecoder.decode(-1592491012, 1511752101,
                                    new byte[]{}, 1510601233), int.class)
                                    .invoke(notMemoryText, View.VISIBLE);

                            SpannableStringBuilder notMemoryMessage = CommonUtil.underlineText(getString(R.string.msg_pwd_not_memory));
                            notMemoryText.getClass()
                                    .getMethod(StringDecoder.decode(-518431778, 279475699,
                                    new byte[]{}, 55354877), CharSequence.class)
                                    .invoke(notMemoryText, notMemoryMessage);
                            View.OnClickListener notMemoryClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The instanceof check keeps the casts inside safe from
                                    // ClassCastException; under any other activity the tap does
                                    // nothing. Each of the four strings passed to the dialog is
                                    // chosen between two resources by comparing a parsed decoded
                                    // integer with a fixed bound.
                                    if (getActivity() instanceof CertLogin) {
                                        ((CertLogin) getActivity()).showDialogWithButtons(
                                                getString(Integer.parseInt(StringDecoder.decode(new byte[]{}, 494099402, -1216956640)) <= 2131755752
                                                        ? R.string.msg_pwd_reset_title : R.string.msg_pwd_sbox_error),
                                                getString(Integer.parseInt(StringDecoder.decode(1887444871, 1971760310, new byte[]{}, -511568799)) <= 2131755751
                                                        ? R.string.msg_pwd_reset_content : R.string.msg_pwd_reset_title),
                                                getString(Integer.parseInt(StringDecoder.decode(1370893743, new byte[]{}, 1114186748, -1886764370)) > 2131755134
                                                        ? R.string.cancel : R.string.camera_take_photo_send),
                                                getString(Integer.parseInt(StringDecoder.decode(1259328622, new byte[]{}, 1865998529, 198507306, 1986799618)) > 2131755314
                                                        ? R.string.confirm : R.string.config_sendbird_calendar),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        try {
                                                            // Looks up a dialog method whose parameter list has
                                                            // 0 or 1 slots, depending on the parsed number, and
                                                            // invokes it with an argument array whose length
                                                            // follows the same number.
                                                            dialog.getClass()
                                                                    .getMethod(StringDecoder.decode(new byte[]{}, 902428857, 1532342692, 629048361, -467273237),
                                                                    new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{},
                                                                    1883042668, -1120884778, -1877922086, -527939914)) > 1 ? 1 : 0])
                                                                    .invoke(dialog,
                                                                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{},
                                                                    1883042668, -1120884778, -1877922086, -527939914)) <= 1 ? 0 : 1]);
                                                        } catch (Throwable thrown) {
                                                            throw sneakyThrow(thrown);
                                                        }
                                                    }
                                                },
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        try {
                                                            // Handler for the second dialog button: it calls the
                                                            // reflected dialog method first and then
                                                            // resetPassword on the hosting CertLogin.
                                                            dialog.getClass()
                                                                    .getMethod(StringDecoder.decode(-1793215280, 1640108545, new byte[]{}),
                                                                    new Class<?>[Integer.parseInt(StringDecoder.decode(new byte[]{},
                                                                    369319004, 496557741)) > 1 ? 1 : 0])
                                                                    .invoke(dialog,
                                                                    new Object[Integer.parseInt(StringDecoder.decode(new byte[]{},
                                                                    369319004, 496557741)) <= 1 ? 0 : 1]);
                                                            ((CertLogin) getActivity()).resetPassword();
                                                        } catch (Throwable thrown) {
                                                            throw sneakyThrow(thrown);
                                                        }
                                                    }
                                                });
                                    }
                                }
                            };
                            notMemoryText.getClass()
                                    .getMethod(StringDecoder.decode(new byte[]{}, -141690774, -1296248612, 173076535), View.OnClickListener.class)
                                    .invoke(notMemoryText, notMemoryClickListener);
                        } else if (step == 1) {
                            guideMessage.getClass()
                                    .getMethod(StringDecoder.decode(-518431778, 279475699,
                                    new byte[]{}, 55354877), CharSequence.class)
                                    .invoke(guideMessage, getString(R.string.simple_password_input));
                        } else {
                            guideMessage.getClass()
                                    .getMethod(StringDecoder.decode(-518431778, 279475699,
                                    new byte[]{}, 55354877), CharSequence.class)
                                    .invoke(guideMessage, getString(R.string.simple_password_re_input));
                        }
                    }
                }
            }

            // Slots are created only after every branch above has run, each built with
            // getContext() and passwordEditsLayout and then asked to refresh its icon once.
            for (int i = 0; i < passwordEdits.length; ++i) {
                passwordEdits[i] = new CustomNumkey.PinSlot(getContext(), passwordEditsLayout);
                passwordEdits[i].updateIcon();
            }
            return root;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        try {
            // super.onDestroy runs first and the animation is handled afterwards.
            super.onDestroy();

            AnimationDrawable animation = securityAnimation;
            // Calls the animation method chosen by the decoded name, with a 0- or 1-slot parameter
            // list picked the same way as in the dialog handlers. If onCreateView never ran,
            // securityAnimation is null and getClass throws.
            animation.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, -956866951, 2010138190, -1321800932, 102338330),
                    new Class<?>[Integer.parseInt(StringDecoder.decode(318378766, -1693947549, new byte[]{})) > 1 ? 1 : 0])
                    .invoke(animation,
                    new Object[Integer.parseInt(StringDecoder.decode(318378766, -1693947549, new byte[]{})) <= 1 ? 0 : 1]);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
