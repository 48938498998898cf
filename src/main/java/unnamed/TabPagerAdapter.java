/*
 * Supplies up to three UsimPasswordFragment pages to a pager, each built from the constructor's
 * ids, mode, category, listener and one of three labels read from the launching intent. The page
 * count starts at one and changes only through setPageCount. instantiateItem passes each
 * instantiated fragment with its position to a SparseArray method looked up by a name from
 * StringDecoder, and getFragmentAt invokes another such method with the position and returns its
 * result when isPageAvailable allows. Exceptions from these reflective calls leave through rethrow
 * unchanged.
 */
package unnamed;

import android.content.Intent;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.lang.reflect.Method;

public class TabPagerAdapter extends FragmentStatePagerAdapter {
    static final int TAB_FIRST = 0;
    static final int TAB_SECOND = 1;
    static final int TAB_THIRD = 2;
    /**
     * Created with capacity 3, matching the three positions getItem handles.
     */
    private final SparseArray<Fragment> fragments;
    private int category;
    private int pageCount;
    private int mode;
    private int sourceId;
    private String firstKey;
    private String secondKey;
    private String thirdKey;
    private boolean filtered;
    private UsimPasswordFragment.PasswordListener listener;

    public TabPagerAdapter(FragmentManager fm, int sourceId, int mode, int category, Intent intent, UsimPasswordFragment.PasswordListener listener) {
        super(fm);
        this.fragments = new SparseArray<>(3);
        this.sourceId = sourceId;
        // Starts at one page, so only position 0 is shown until setPageCount is called.
        this.pageCount = 1;
        this.category = category;
        this.mode = mode;
        this.listener = listener;

        // The intent must be non-null; a missing extra falls back to a default string from
        // StringDecoder, so filtered is computed from a non-null value.
        String str = intent.getStringExtra(StringDecoder.decodeBytesKeyG(-9175729, -1334047730, -905024084, new byte[0]));
        if (str == null) {
            str = StringDecoder.decodeBytesKeyA(new byte[0], 1107161564, 1398713469);
        }
        this.filtered = str.equals(StringDecoder.decodeBytesKeyD(new byte[0], 1894986349, -256928348, 62936463));
        // Any of these extras may be absent, in which case the label passed to the fragment is
        // null.
        this.firstKey = intent.getStringExtra(StringDecoder.decodeBytesKeyL(151666356, 286896688, -606289465, -514904498, new byte[0]));
        this.secondKey = intent.getStringExtra(StringDecoder.decodeBytesKeyF(-618811209, -22812254, new byte[0], -1486723085));
        this.thirdKey = intent.getStringExtra(StringDecoder.decodeBytesKeyC(1618041850, -764935464, new byte[0]));
    }

    public void setPageCount(int pageCount) {
        // Under the PagerAdapter contract, callers must call notifyDataSetChanged after changing
        // the count; fragments already created keep the count they were built with.
        this.pageCount = pageCount;
    }

    public boolean isPageAvailable(int position) {
        // Which comparison is returned depends only on whether position lies within 0 to
        // getCount() - 1; both compare integers parsed from StringDecoder strings.
        if (position >= 0 && position < getCount()) {
            return Integer.parseInt(StringDecoder.decodeBytesKeyB(-1001078882, new byte[]{67}, 1841064785)) > 0;
        }
        return Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-87}, -1044693528, -618114558, -233174912, -1011256360)) > 1;
    }

    public Fragment getFragmentAt(int position) {
        try {
            if (isPageAvailable(position)) {
                String methodName = StringDecoder.decodeBytesKeyC(-157686934, -1327785325, new byte[0]);
                // Array sizes and slots come from the same parsed comparisons, so the parameter
                // types and arguments line up with the looked-up signature; a missing method
                // throws NoSuchMethodException, rethrown below.
                Class<?>[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1001078882, new byte[]{67}, 1841064785)) > 0 ? 1 : 0];
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-87}, -1044693528, -618114558, -233174912, -1011256360)) > 1 ? 1 : 0] = int.class;
                Method method = this.fragments.getClass().getMethod(methodName, parameterTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1001078882, new byte[]{67}, 1841064785)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-87}, -1044693528, -618114558, -233174912, -1011256360)) <= 1 ? 0 : 1] = position;
                return (Fragment) method.invoke(this.fragments, args);
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public int getCount() {
        return this.pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 to 2 produce a fragment; the label starts as firstKey and may be
        // replaced by secondKey or thirdKey depending on comparisons of parsed StringDecoder
        // values.
        if (position == 0 || position == 1 || position == 2) {
            String label = this.firstKey;
            if (position == (Integer.parseInt(StringDecoder.decodeBytesKeyB(-1001078882, new byte[]{67}, 1841064785)) > 0 ? 1 : 0)) {
                label = this.secondKey;
            }
            if (position == (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{25}, 1684956581, -1744538657)) <= 1 ? 1 : 2)) {
                label = this.thirdKey;
            }
            // The current pageCount is captured in the new fragment at creation time.
            return UsimPasswordFragment.newInstance(this.sourceId, label, this.category, position, this.pageCount, this.mode, this.filtered, this.listener);
        }
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        try {
            // FragmentStatePagerAdapter returns the existing fragment for this position or builds
            // one through getItem; only Fragment results are passed on to the reflective call.
            Object fragment = super.instantiateItem(container, position);
            if (fragment instanceof Fragment) {
                String methodName = StringDecoder.decodeBytesKeyE(-121560134, new byte[0], -2137535663, -934056893);
                Class<?>[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{25}, 1684956581, -1744538657)) > 3 ? 3 : 2];
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-87}, -1044693528, -618114558, -233174912, -1011256360)) > 1 ? 1 : 0] = int.class;
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1001078882, new byte[]{67}, 1841064785)) > 0 ? 1 : 0] = Object.class;
                Method method = this.fragments.getClass().getMethod(methodName, parameterTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{25}, 1684956581, -1744538657)) <= 3 ? 2 : 3];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-87}, -1044693528, -618114558, -233174912, -1011256360)) > 1 ? 1 : 0] = position;
                args[Integer.parseInt(StringDecoder.decodeBytesKeyB(-1001078882, new byte[]{67}, 1841064785)) <= 0 ? 0 : 1] = (Fragment) fragment;
                method.invoke(this.fragments, args);
            }
            return fragment;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked throwable escape, and the RuntimeException
        // return type lets callers write throw rethrow(t) so the compiler sees that branch end.
        throw (T) thrown;
    }
}
