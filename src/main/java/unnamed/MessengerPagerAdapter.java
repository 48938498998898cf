/*
 * Supplies SecurityPasswordFragment pages to a ViewPager, building each from the chat id,
 * category, mode and listener given at construction plus its own position and the current page
 * count. The adapter starts with one page, and setPageCount changes how many the pager shows. Each
 * instantiated fragment is handed, with its position, to a SparseArray method found by reflection.
 * destroyItem removes that position, so getRegisteredFragment reads only pages that are currently
 * alive. Every exception from the reflective calls is rethrown unchanged and unchecked through
 * rethrow.
 */
package unnamed;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.reflect.Method;

public class MessengerPagerAdapter extends FragmentStatePagerAdapter {

    private int pageCount;
    private int mode;
    private String chatId;
    private int category;
    private SecurityPasswordFragment.PasswordActionListener options;
    /**
     * Initial capacity 3 matches the three page positions that getItem can build.
     */
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>(3);

    /**
     * Only these positions produce a page; getItem returns null for any other.
     */
    static final int PAGE_FIRST = 0;
    static final  int PAGE_SECOND = 1;
    static final int PAGE_THIRD = 2;

    public MessengerPagerAdapter(FragmentManager fm, String chatId, int mode, int category, SecurityPasswordFragment.PasswordActionListener options) {
        super(fm);
        this.chatId = chatId;
        // The pager shows a single page until setPageCount is called.
        this.pageCount = 1;
        this.mode = mode;
        this.category = category;
        this.options = options;
    }


    /**
     * getCount returns this value directly; a ViewPager expects notifyDataSetChanged after the
     * count changes.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;

    }

    /**
     * Positions below 0 or at or beyond getCount take the first branch, and in-range positions
     * take the second; each result comes from parsing a decoded string and comparing it with a
     * constant.
     */
    public boolean hasPage(int position) {
        if (position < 0 || position >= getCount()) {
            return Integer.parseInt(StringDecoder.decode(-1894680479, -663910083, new byte[]{107}, -576083607, -954390178)) > 1;
        }

        return Integer.parseInt(StringDecoder.decode(-829908341, 1499090453, new byte[]{-49}, 1574273576)) > 0;
    }

    /**
     * Returns null when hasPage is false; otherwise returns the result of a reflective call on the
     * array with the position, cast to Fragment.
     */
    public Fragment getRegisteredFragment(int position) {
        try {
            if (hasPage(position)) {
                SparseArray<Fragment> fragments = this.registeredFragments;
                // The accessor is looked up by its encoded name and called reflectively
                Class<?> arrayClass = fragments.getClass();
                String methodName = StringDecoder.decode(-1194557355, new byte[]{}, -1793978879, 117701606);
                // The array size and the slot that receives int.class are both chosen by parsing
                // decoded strings and comparing them with constants.
                Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(-829908341, 1499090453, new byte[]{-49}, 1574273576))
                        > 0 ? 1 : 0];
                parameterTypes[Integer.parseInt(StringDecoder.decode(-1894680479, -663910083, new byte[]{107}, -576083607, -954390178)) > 1 ? 1
                        : 0] = int.class;
                Method method = arrayClass.getMethod(methodName, parameterTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-829908341, 1499090453, new byte[]{-49}, 1574273576))
                        > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decode(-1894680479, -663910083, new byte[]{107}, -576083607, -954390178)) <= 1 ? 0
                        : 1] = position;
                // A result that is not a Fragment throws ClassCastException, which goes out
                // through rethrow like any reflective failure.
                return (Fragment) method.invoke(fragments, args);
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case PAGE_FIRST:
            case PAGE_SECOND:
            case PAGE_THIRD:
                // For example, with pageCount 3 a request for position 1 builds a fragment that is
                // given page 1 and a total of 3.
                return SecurityPasswordFragment.newInstance(chatId, category, position, pageCount, mode, options);
        }

        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // The superclass returns the fragment already held for this position or calls getItem
            // to make one.
            Object item = super.instantiateItem(container, position);
            if (item instanceof Fragment) {
                SparseArray<Fragment> fragments = this.registeredFragments;
                Fragment fr = (Fragment) item;
                // A page that the system restored (e.g. after a rotation) was not made by getItem: give it the listener
                if (fr instanceof SecurityPasswordFragment)
                    ((SecurityPasswordFragment) fr).setListener(options);
                // The store method is looked up by its encoded name and called reflectively
                Class<?> arrayClass = fragments.getClass();
                String methodName = StringDecoder.decode(-862439524, new byte[]{}, 262274934);
                Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decode(1592634710, -662936691, 2144652330, 916430299,
                        new byte[]{-8})) > 1 ? 2 : 1];
                parameterTypes[Integer.parseInt(StringDecoder.decode(-1894680479, -663910083, new byte[]{107}, -576083607, -954390178)) > 1 ? 1
                        : 0] = int.class;
                parameterTypes[Integer.parseInt(StringDecoder.decode(-829908341, 1499090453, new byte[]{-49}, 1574273576)) > 0 ? 1 : 0] = Object.class;
                Method method = arrayClass.getMethod(methodName, parameterTypes);
                // The array size and argument slots are chosen the same way as the parameter
                // types, so position and fragment line up with them.
                Object[] args = new Object[Integer.parseInt(StringDecoder.decode(1592634710, -662936691, 2144652330, 916430299,
                        new byte[]{-8})) > 1 ? 2 : 1];
                args[Integer.parseInt(StringDecoder.decode(-1894680479, -663910083, new byte[]{107}, -576083607, -954390178)) > 1 ? 1
                        : 0] = position;
                args[Integer.parseInt(StringDecoder.decode(-829908341, 1499090453, new byte[]{-49}, 1574273576)) <= 0 ? 0 : 1] = fr;
                method.invoke(fragments, args);
            }
            return item;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry first means getRegisteredFragment stops returning a fragment that is
        // being torn down.
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
