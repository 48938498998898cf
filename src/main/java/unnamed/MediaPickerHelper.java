/*
 * Shows one of two picker dialog fragments after removing any earlier one registered under the
 * same tag. Builder collects the result handler, album name and argument bundle. build creates the
 * helper, and its constructor already commits the removal of a previous fragment. showDialog then
 * calls a boolean method of the argument bundle through reflection. From that result it shows
 * either PickerDialogFragment or DateTimePickerFragment under the shared tag, passing all three
 * settings through.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Method;

public class MediaPickerHelper {
    private final FragmentManager fragmentManager;
    private PickerResultHandler config;
    private String albumName;
    private Bundle arguments;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTI = 2;

    /**
     * The tag looked up here is the one both dialogs are shown under, so building a helper clears
     * a dialog left by an earlier one. The transaction is only committed when a fragment was
     * found.
     */
    private MediaPickerHelper(FragmentManager fragmentManager) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment prev = fragmentManager.findFragmentByTag(StringDecoder.decodeBytesKeyB(319721201, new byte[]{}, 616360675));
        if (prev != null) {
            ft.remove(prev);
            ft.commit();
        }

        this.fragmentManager = fragmentManager;
    }

    private void setConfig(PickerResultHandler config) {
        this.config = config;
    }

    private void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    private void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * config and arguments must both be set, otherwise a NullPointerException escapes. Every
     * failure inside, including reflection errors, is rethrown as is rather than wrapped.
     */
    public void showDialog() {
        try {
            if (config == null) {
                throw new NullPointerException(StringDecoder.decodeBytesKeyF(488473038, -1720365935, new byte[]{}, -1319947486));
            }

            Bundle bundle = arguments;
            String key = StringDecoder.decodeWithBytesLast(1573337677, 602402431, 2043328325, 519535132, new byte[]{});
            boolean isMultiMode = Integer.parseInt(StringDecoder.decodeBytesKeyI(328877132, new byte[]{}, -331857074, -1449301251, 237498698)) > 1;

            // Looks up a (String, boolean) method of the bundle by its encoded name and calls it
            Class bundleClass = bundle.getClass();
            String methodName = StringDecoder.decodeBytesKeyI(440318048, new byte[]{}, 1612563585, -1682222729, 904493336);
            // The String type and the key share one index expression. boolean.class and
            // isMultiMode also share one, with the argument slot testing the same value written as
            // <= 0. So each argument lands in the slot of its declared type.
            Class[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1287410968, 183486373, new byte[]{}, 1622170782)) <= 3
                    ? 2 : 3];
            parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyI(328877132, new byte[]{}, -331857074, -1449301251, 237498698)) > 1 ? 1 : 0] = String.class;
            parameterTypes[Integer.parseInt(StringDecoder.decodeWithBytesFirst(new byte[]{-44}, 1518083314, -363185579)) > 0 ? 1 : 0] = boolean.class;
            Method method = bundleClass.getMethod(methodName, parameterTypes);
            Object[] invokeArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyF(-1287410968, 183486373, new byte[]{}, 1622170782)) > 1
                    ? 2 : 1];
            invokeArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(328877132, new byte[]{}, -331857074, -1449301251, 237498698)) > 1 ? 1 : 0] = key;
            invokeArgs[Integer.parseInt(StringDecoder.decodeWithBytesFirst(new byte[]{-44}, 1518083314, -363185579)) <= 0 ? 0 : 1] = isMultiMode;
            // A null or non-Boolean result fails at the cast or unboxing and surfaces through the
            // catch.
            Object invokedResult = method.invoke(bundle, invokeArgs);
            // true selects the media picker dialog and false the date-time picker; both receive
            // the same config, album name and arguments.
            if ((Boolean) invokedResult) {
                PickerDialogFragment.newInstance(config, albumName, arguments).
                        show(fragmentManager, StringDecoder.decodeBytesKeyB(319721201, new byte[]{}, 616360675));
            }
            else{
                DateTimePickerFragment.newInstance(config, albumName, arguments).
                        show(fragmentManager, StringDecoder.decodeBytesKeyB(319721201, new byte[]{}, 616360675));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The setters are optional and unchecked, so a missing config only fails when showDialog runs.
     */
    public static class Builder {
        private final FragmentManager fragmentManager;
        private PickerResultHandler config;
        private String albumName;
        private Bundle arguments;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setConfig(PickerResultHandler config) {
            this.config = config;
            return this;
        }

        public Builder setAlbumName(String albumName) {
            this.albumName = albumName;
            return this;
        }

        public Builder setArguments(Bundle bundle) {
            this.arguments = bundle;
            return this;
        }

        public MediaPickerHelper build() {
            // Constructing the helper here immediately commits removal of any previous picker
            // fragment, so build has a side effect on the fragment manager.
            MediaPickerHelper mediaPicker = new MediaPickerHelper(fragmentManager);
            mediaPicker.setConfig(config);
            mediaPicker.setAlbumName(albumName);
            mediaPicker.setArguments(arguments);
            return mediaPicker;
        }
    }
}
