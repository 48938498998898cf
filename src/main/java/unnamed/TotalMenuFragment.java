/*
 * Runs a full-screen menu panel. onCreateView inflates the layout, and initViews wires the tab
 * strip, the top layout and a four-column RecyclerView. loadMenus then reads menu JSON through
 * CachingUtil, keeping only the entries for which AppUtil.checkAccess returns false, and redraws
 * the tabs, the login area and a flat child list for RightMenuAdapter. buildSectionAdapter turns
 * the grouped items into section, item and footer rows and records row positions in indexMap and
 * sectionMap. handleMenuClick throttles taps and routes each item by its rating and title to one
 * of several host actions. Nearly every library call is made reflectively through a name from
 * StringDecoder, and any throwable is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.base.util.caching.CachingUtil;
import com.solnoren.liivtalk.view.HandMainActivity;
import com.solnoren.liivtalk.view.totalmenu.TotalMenuTab;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TotalMenuFragment extends BaseFragment {
    /**
     * Tag passed to every LogHelper call in this class.
     */
    static final String logTag = "";

    /**
     * Root view inflated in onCreateView. initViews resolves the tab, the layouts and the list
     * from it, so initViews must not run before onCreateView has assigned it; otherwise the first
     * getClass call throws NullPointerException.
     */
    private View rootView;
    /**
     * Assigned in initViews and replaced on every initViews call. scrollTask checks it for null
     * because that task runs later and may find no view. scrollToPosition and buildSectionAdapter
     * use it without a check.
     */
    RecyclerView recyclerView;
    /**
     * Built from groupedItems in buildSectionAdapter and attached to recyclerView there.
     */
    ItemAdapter sectionAdapter;
    /**
     * Created by loadMenus over flatItems and passed into the ItemAdapter constructor.
     * buildSectionAdapter therefore hands ItemAdapter null here unless loadMenus has run first.
     */
    private RightMenuAdapter menuAdapter;
    /**
     * Looked up in initViews and given this fragment through setMenuFragment. refreshTabs clears
     * it and hands it menuItems.
     */
    TotalMenuTab totalMenuTab;
    /**
     * Assigned in initViews from one of two layout ids. The result is cast to LinearLayout, so
     * whichever view the id selects must be one.
     */
    private ViewGroup totalMenuLayout;
    /**
     * Receives a TotalMenuFragmentTopLayoutListener on its ViewTreeObserver during initViews. It
     * is looked up fresh on every initViews call.
     */
    ViewGroup topMenuLayout;
    int selectedIndex;
    /**
     * Created with the no-argument constructor, which binds it to the Looper of the thread that
     * constructs the fragment. scrollToPosition and onStop both hand scrollTask to this one
     * instance, so the call in onStop works on the same queue that scrollToPosition uses.
     */
    private Handler handler = new Handler();
    // Sends an accessibility event for the first list child whose value differs from the skipped one
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The task runs after a delay, and recyclerView is only set once initViews has
                // run. With no list, the task ends without doing anything.
                if (recyclerView != null) {
                    int position;
                    // The scan starts at 0 or 1, chosen by comparing a decoded number with 1.
                    if (Integer.parseInt(StringDecoder.decodeToken(632542217, -1682604316, -1754171173, new byte[]{})) > 1) {
                        position = 1;
                    } else {
                        position = 0;
                    }
                    while (true) {
                        RecyclerView view = recyclerView;
                        // The loop bound is the integer returned by a method that a decoded name
                        // resolves on the list, and it is re-read on every pass. Once position
                        // reaches it, the task returns without sending any event, and this also
                        // covers an empty list.
                        if (position >= ((Integer) view.getClass()
                                .getMethod(StringDecoder.decodeName(new byte[]{}, -798087824, -567222609, 1591253432),
                                        new Class[Integer.parseInt(StringDecoder.decodeToken(632542217, -1682604316, -1754171173, new byte[]{}))
                                                > 1 ? 1 : 0])
                                .invoke(view,
                                        new Object[Integer.parseInt(StringDecoder.decodeToken(632542217, -1682604316, -1754171173, new byte[]{}))
                                                > 1 ? 1 : 0])).intValue()) {
                            return;
                        }
                        RecyclerView listView = recyclerView;
                        Class type = listView.getClass();
                        // The child lookup is a method resolved by a decoded name that takes one
                        // int. It is called with the current position, and its result is treated
                        // as a View.
                        String methodName = StringDecoder.decodeName(new byte[]{}, -273145156, 1416068430, 1096050249);
                        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeLabel(1349032802, -2104977101, new byte[]{},
                                -488238726)) > 0 ? 1 : 0];
                        paramTypes[Integer.parseInt(StringDecoder.decodeToken(632542217, -1682604316, -1754171173, new byte[]{})) > 1 ? 1 : 0] = int.class;
                        Method method = type.getMethod(methodName, paramTypes);
                        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeLabel(1349032802, -2104977101, new byte[]{},
                                -488238726)) > 0 ? 1 : 0];
                        args[Integer.parseInt(StringDecoder.decodeToken(632542217, -1682604316, -1754171173, new byte[]{})) > 1 ? 1 : 0] = position;
                        View child = (View) method.invoke(listView, args);
                        // An integer is read from the child through another decoded-name method.
                        // Only this value decides whether this child is the one announced.
                        int childValue = (Integer) child.getClass()
                                .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -1133376571, 960916600, 232909615, -378489513),
                                        new Class[Integer.parseInt(StringDecoder.decodeToken(632542217, -1682604316, -1754171173, new byte[]{}))
                                                > 1 ? 1 : 0])
                                .invoke(child,
                                        new Object[Integer.parseInt(StringDecoder.decodeToken(632542217, -1682604316, -1754171173, new byte[]{}))
                                                > 1 ? 1 : 0]);
                        // ignoredValue becomes -1 when the decoded threshold exceeds -2 and stays
                        // -2 otherwise. For example, a threshold of 0 gives -1, and a threshold of
                        // -5 keeps -2.
                        int threshold = Integer.parseInt(StringDecoder.decodeValue(510465352, 1680485088, new byte[]{}));
                        int ignoredValue = -2;
                        if (threshold > -2) {
                            ignoredValue = -1;
                        }
                        // The first child whose value differs from ignoredValue is looked up again
                        // at the same position and passed to performSendAccessibilityEvent on the
                        // host from getActivity2, and the scan ends. Children whose value equals
                        // ignoredValue are skipped.
                        if (childValue != ignoredValue) {
                            CommonActivity commonActivity = getActivity2();
                            RecyclerView targetView = recyclerView;
                            commonActivity.performSendAccessibilityEvent((View) targetView.getClass()
                                    .getMethod(StringDecoder.decodeName(new byte[]{}, -273145156, 1416068430, 1096050249), int.class)
                                    .invoke(targetView, position));
                            return;
                        }
                        // Advance to the next child. Every pass resolves its methods again, so the
                        // scan costs several reflective lookups per child.
                        position++;
                    }
                }
            } catch (Throwable error) {
                // Method.invoke wraps any exception thrown inside the target in
                // InvocationTargetException. That wrapper, not its inner cause, is what gets
                // rethrown here.
                throw sneakyThrow(error);
            }
        }
    };
    /**
     * Filled by buildSectionAdapter. Each key is the map's size at the moment of insertion, so
     * section rows are numbered 0, 1, 2 in the order they are added. Each value is the row count
     * at that moment plus the running child offset.
     */
    HashMap<Integer, Integer> indexMap = new HashMap<>();
    /**
     * Holds pairs written by putSectionMapping and read by getSectionValue. buildSectionAdapter
     * writes one pair for each grouped item that does not become a section row. initViews passes
     * this map through a decoded no-argument method.
     */
    HashMap<Integer, Integer> sectionMap = new HashMap<>();
    /**
     * Only touched in initViews, where it gets the same decoded no-argument call as sectionMap.
     */
    private HashMap<Integer, Integer> headerMap = new HashMap<>();

    /**
     * Positional list from loadMenuItems. It is null when the resource is missing or parsing
     * fails, and in that case updateLoginViews returns at once.
     */
    ArrayList<CatalogItem> mainItems;
    /**
     * Flat list from loadPlainMenuItems. It is never null, because that loader falls back to an
     * empty list. refreshTabs hands it to totalMenuTab.
     */
    ArrayList<CatalogItem> menuItems;
    /**
     * Two-level list from loadGroupedMenuItems, never null for the same reason. Its items'
     * children make up flatItems, and its order drives the rows built in buildSectionAdapter.
     */
    ArrayList<CatalogItem> groupedItems;
    /**
     * Created lazily by loadMenus and refilled on every call there. It ends up holding the
     * children of all grouped items, in group order.
     */
    ArrayList<CatalogItem> flatItems;

    /**
     * Host screen captured in onCreateView. openItemLink, openLink, formatLabel, openWithBundle,
     * the setting image code and both startActivity overrides use it without a null check, so they
     * need onCreateView to have run.
     */
    CommonActivity activity;

    /**
     * Set by blockClicks. While it is true, handleMenuClick returns at once.
     */
    boolean clickBlocked = false;

    /** Set by the host screen when it creates the panel (HandMainActivity.showMenuFragment). */
    boolean initialFlag;

    public void setInitialFlag(boolean initialFlag) {
        this.initialFlag = initialFlag;
    }

    /**
     * Concatenates the strings in item.tags into the single value that
     * DrawableUtil.setBackgroundFromString receives. The loop walks an Iterator obtained from the
     * list and casts each element to String, so every tag must be a String. A null tags list
     * throws NullPointerException at the first getClass call.
     */
    private String joinLines(CatalogItem item) {
        try {
            StringBuffer buffer = new StringBuffer();
            ArrayList tags = item.tags;
            Iterator iterator = (Iterator) tags.getClass()
                    .getMethod(StringDecoder.decodeToken(1360564213, 1157316737, -281490292, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0])
                    .invoke(tags,
                            new Object[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0]);
            // The loop ends when the Boolean returned by a decoded no-argument method on the
            // iterator is false.
            while ((Boolean) iterator.getClass()
                    .getMethod(StringDecoder.decodeString(new byte[]{}, 1232013090, -998040580),
                            new Class[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0])
                    .invoke(iterator,
                            new Object[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0])) {
                String line = (String) iterator.getClass()
                        .getMethod(StringDecoder.decodeConstant(1775096287, -139445221, 1633645170, 211673553, new byte[]{}),
                                new Class[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                        > 1 ? 1 : 0])
                        .invoke(iterator,
                                new Object[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912,
                                        new byte[]{})) > 1 ? 1 : 0]);
                // A separator goes in ahead of a tag only when the integer returned by the decoded
                // query on the buffer is positive. The tag itself is written on every pass.
                if (((Integer) buffer.getClass()
                        .getMethod(StringDecoder.decodeLiteral(-216724346, 549679912, -616294277, new byte[]{}, -772337416),
                                new Class[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                        > 1 ? 1 : 0])
                        .invoke(buffer,
                                new Object[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912,
                                        new byte[]{})) > 1 ? 1 : 0])).intValue() > 0) {
                    // The separator string is decoded once per pass and written through the same
                    // String-taking method used for the tag.
                    String separator = StringDecoder.decodeName(new byte[]{}, 1691634075, 491043437, -1895127653);
                    Class type = buffer.getClass();
                    String methodName = StringDecoder.decodeKey(1170755890, new byte[]{}, -729064110, 1562254019);
                    Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                    paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1
                            : 0] = String.class;
                    type.getMethod(methodName, paramTypes).invoke(buffer, separator);
                }
                // The tag is written after any separator, so each pass adds the separator first
                // and then the tag.
                buffer.getClass()
                        .getMethod(StringDecoder.decodeKey(1170755890, new byte[]{}, -729064110, 1562254019),
                                String.class).invoke(buffer, line);
            }
            // A decoded no-argument method turns the buffer into the returned String.
            return (String) buffer.getClass()
                    .getMethod(StringDecoder.decodeToken(-474515785, 822832378, 618101980, new byte[]{}))
                    .invoke(buffer);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Clears the tab strip before refilling it, so entries from an earlier load are not kept.
     * refreshViews calls this after initViews, so the tab refreshed is the one just looked up.
     */
    private void refreshTabs() {
        totalMenuTab.clearMenus();
        totalMenuTab.setMenus(menuItems);
    }

    // ------------------------------------------------------------------------
    // JSON parsing
    private ArrayList<CatalogItem> parseMenuItems(JSONArray items) throws JSONException {
        try {
            ArrayList<CatalogItem> catalogItems = new ArrayList<>();
            int menuIndex;
            // The starting menu index and the loop start are each 0 or 1, chosen by comparing a
            // decoded number with 1.
            if (Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1) {
                menuIndex = 1;
            } else {
                menuIndex = 0;
            }
            int i;
            if (Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            // The loop bound is re-read on every pass through a decoded-name method on the array.
            for (; i < ((Integer) items.getClass()
                    .getMethod(StringDecoder.decodeLiteral(-216724346, 549679912, -616294277, new byte[]{}, -772337416),
                            new Class[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0])
                    .invoke(items,
                            new Object[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0])).intValue(); i++) {
                Class type = items.getClass();
                // Each element is fetched by a decoded method taking an int and cast to
                // JSONObject, so an element that is not an object fails the cast.
                String methodName = StringDecoder.decodeEntry(649952533, 1185079934, new byte[]{}, 208668830, 1953906947);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = int.class;
                Method method = type.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = i;
                JSONObject jsonObject = (JSONObject) method.invoke(items, args);
                FragmentActivity fragmentActivity = getActivity();
                // Two string fields, named by decoded keys, are read from the element through the
                // same String-taking getter. They are passed, together with the activity, to
                // AppUtil.checkAccess.
                String firstKey = StringDecoder.decodeField(-1499582157, new byte[]{}, -1574618012, 1454994300, 41561438);
                Class objectType = jsonObject.getClass();
                String getterName = StringDecoder.decodeSymbol(new byte[]{}, 1610158221, -1915644902, 262479482, 11774164);
                Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                getterTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = String.class;
                String firstValue = (String) objectType.getMethod(getterName, getterTypes).invoke(jsonObject, firstKey);
                String secondKey = StringDecoder.decodeValue(-383325844, 85677812, new byte[]{});
                // A true result from checkAccess drops the element; only a false result keeps it.
                if (!AppUtil.checkAccess(fragmentActivity, firstValue,
                        (String) jsonObject.getClass()
                                .getMethod(StringDecoder.decodeSymbol(new byte[]{}, 1610158221,
                                        -1915644902, 262479482, 11774164), String.class).invoke(jsonObject, secondKey))) {
                    // menuIndex is passed to the new item before it is advanced.
                    CatalogItem catalogItem = new CatalogItem(getActivity(), menuIndex, jsonObject);
                    ((Boolean) catalogItems.getClass()
                            .getMethod(StringDecoder.decodeField(-1418610932, new byte[]{}, 245163048, 2017993456,
                                    1739252547), Object.class).invoke(catalogItems, catalogItem)).booleanValue();
                    menuIndex++;
                }
            }
            return catalogItems;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Like parseMenuItems, but each kept top-level entry must carry a child array under a decoded
     * key, or it is left out. If any child has a non-empty array of its own, the entry is replaced
     * by a header built from two copied fields, followed by the children that pass checkAccess.
     * Otherwise the entry itself is added. Everything goes into one flat list, in source order.
     */
    private ArrayList<CatalogItem> parseGroupedMenuItems(JSONArray items) throws JSONException {
        try {
            ArrayList<CatalogItem> catalogItems = new ArrayList<>();
            int menuIndex;
            if (Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1) {
                menuIndex = 1;
            } else {
                menuIndex = 0;
            }
            int i;
            if (Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            // Uses the same loop bound and element access as parseMenuItems.
            for (; i < ((Integer) items.getClass()
                    .getMethod(StringDecoder.decodeLiteral(-216724346, 549679912, -616294277, new byte[]{}, -772337416),
                            new Class[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0])
                    .invoke(items,
                            new Object[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0])).intValue(); i++) {
                Class type = items.getClass();
                String methodName = StringDecoder.decodeEntry(649952533, 1185079934, new byte[]{}, 208668830, 1953906947);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = int.class;
                Method method = type.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = i;
                JSONObject jsonObject = (JSONObject) method.invoke(items, args);
                FragmentActivity fragmentActivity = getActivity();
                String firstKey = StringDecoder.decodeField(-1499582157, new byte[]{}, -1574618012, 1454994300, 41561438);
                Class objectType = jsonObject.getClass();
                String getterName = StringDecoder.decodeSymbol(new byte[]{}, 1610158221, -1915644902, 262479482, 11774164);
                Class[] getterTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                getterTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = String.class;
                String firstValue = (String) objectType.getMethod(getterName, getterTypes).invoke(jsonObject, firstKey);
                String secondKey = StringDecoder.decodeValue(-383325844, 85677812, new byte[]{});
                // Applies the same two-field filter as parseMenuItems. A true result drops the
                // entry together with all its children.
                if (!AppUtil.checkAccess(fragmentActivity, firstValue,
                        (String) jsonObject.getClass()
                                .getMethod(StringDecoder.decodeSymbol(new byte[]{}, 1610158221,
                                        -1915644902, 262479482, 11774164), String.class).invoke(jsonObject, secondKey))) {
                    // The child array is read with a decoded getter. A null result means the entry
                    // contributes nothing, neither an item nor a header.
                    String childrenKey = StringDecoder.decodeLiteral(-684834153, 171206345, -1701346805, new byte[]{}, 2028553147);
                    JSONArray subItems = (JSONArray) jsonObject.getClass()
                            .getMethod(StringDecoder.decodeLiteral(-2066781821, -928373130, -1669862627,
                                    new byte[]{}, -446883626), String.class)
                            .invoke(jsonObject, childrenKey);
                    if (subItems != null) {
                        int j = 0;
                        boolean hasActiveSubItems;
                        // Scans the children until one has a non-empty array under the same key,
                        // stopping at the first such child. Reaching the end leaves
                        // hasActiveSubItems false, and so does an empty child array.
                        while (true) {
                            if (j >= ((Integer) subItems.getClass()
                                    .getMethod(StringDecoder.decodeLiteral(-216724346, 549679912, -616294277,
                                            new byte[]{}, -772337416)).invoke(subItems)).intValue()) {
                                hasActiveSubItems = false;
                                break;
                            }
                            JSONObject subItemJsonObject = (JSONObject) subItems.getClass()
                                    .getMethod(StringDecoder.decodeEntry(649952533, 1185079934,
                                            new byte[]{}, 208668830, 1953906947), int.class).invoke(subItems, j);
                            String subChildrenKey = StringDecoder.decodeLiteral(-684834153, 171206345, -1701346805, new byte[]{}, 2028553147);
                            JSONArray grandSubItems = (JSONArray) subItemJsonObject.getClass()
                                    .getMethod(StringDecoder.decodeLiteral(-2066781821, -928373130, -1669862627,
                                            new byte[]{}, -446883626),
                                            String.class).invoke(subItemJsonObject, subChildrenKey);
                            // A child counts only if its own array is non-null and that array's
                            // decoded size query is positive.
                            if (grandSubItems != null && ((Integer) grandSubItems.getClass()
                                    .getMethod(StringDecoder.decodeLiteral(-216724346, 549679912, -616294277,
                                            new byte[]{}, -772337416)).invoke(grandSubItems)).intValue() > 0) {
                                hasActiveSubItems = true;
                                break;
                            }
                            j++;
                        }
                        // Index bookkeeping, with menuIndex at 4: in the header branch the header
                        // gets 5 and the kept children get 6, 7 and so on, so no item has index 4.
                        // In the other branch the entry gets 4 and the next entry continues at 5.
                        int nextIndex = menuIndex + 1;
                        // This item is built in both branches but added only in the branch without
                        // active children.
                        CatalogItem catalogItem = new CatalogItem(getActivity(), menuIndex, jsonObject);
                        if (hasActiveSubItems) {
                            // The header object copies two fields from the entry. Each source key
                            // and its target key are decoded with identical arguments, so each
                            // field keeps its own key.
                            JSONObject headerJsonObject = new JSONObject();
                            String firstHeaderKey = StringDecoder.decodeToken(2135735245, -1305322604, -701182422, new byte[]{});
                            String firstSourceKey = StringDecoder.decodeToken(2135735245, -1305322604, -701182422, new byte[]{});
                            String firstHeaderValue = (String) jsonObject.getClass()
                                    .getMethod(StringDecoder.decodeSymbol(new byte[]{},
                                            1610158221, -1915644902, 262479482, 11774164), String.class).invoke(jsonObject, firstSourceKey);
                            headerJsonObject.getClass()
                                    .getMethod(StringDecoder.decodeKey(-2084163033, new byte[]{}, 1576149750, 86297003),
                                            String.class, Object.class).invoke(headerJsonObject, firstHeaderKey, firstHeaderValue);
                            String secondHeaderKey = StringDecoder.decodeLiteral(-2023895037, -1625786847, 420440654,
                                    new byte[]{}, 626304566);
                            String secondSourceKey = StringDecoder.decodeLiteral(-2023895037, -1625786847, 420440654,
                                    new byte[]{}, 626304566);
                            String secondHeaderValue = (String) jsonObject.getClass()
                                    .getMethod(StringDecoder.decodeSymbol(new byte[]{},
                                            1610158221, -1915644902, 262479482, 11774164), String.class).invoke(jsonObject, secondSourceKey);
                            headerJsonObject.getClass()
                                    .getMethod(StringDecoder.decodeKey(-2084163033, new byte[]{}, 1576149750, 86297003),
                                            String.class, Object.class).invoke(headerJsonObject, secondHeaderKey, secondHeaderValue);
                            // Children start at the index right after the header's.
                            menuIndex = nextIndex + 1;
                            CatalogItem header = new CatalogItem(getActivity(), nextIndex, headerJsonObject);
                            ((Boolean) catalogItems.getClass()
                                    .getMethod(StringDecoder.decodeField(-1418610932, new byte[]{}, 245163048, 2017993456,
                                            1739252547), Object.class).invoke(catalogItems, header)).booleanValue();
                            // Every child in the array gets the same two-field checkAccess test as
                            // top-level entries. Rejected children use up no index.
                            for (int k = 0; k < ((Integer) subItems.getClass()
                                    .getMethod(StringDecoder.decodeLiteral(-216724346, 549679912, -616294277,
                                            new byte[]{}, -772337416)).invoke(subItems)).intValue(); k++) {
                                JSONObject subItemJsonObject = (JSONObject) subItems.getClass()
                                        .getMethod(StringDecoder.decodeEntry(649952533, 1185079934,
                                                new byte[]{}, 208668830, 1953906947), int.class).invoke(subItems, k);
                                FragmentActivity subActivity = getActivity();
                                String subFirstKey = StringDecoder.decodeField(-1499582157, new byte[]{},
                                        -1574618012, 1454994300, 41561438);
                                String subFirstValue = (String) subItemJsonObject.getClass()
                                        .getMethod(StringDecoder.decodeSymbol(new byte[]{},
                                                1610158221, -1915644902, 262479482, 11774164), String.class)
                                        .invoke(subItemJsonObject, subFirstKey);
                                String subSecondKey = StringDecoder.decodeValue(-383325844, 85677812, new byte[]{});
                                if (!AppUtil.checkAccess(subActivity, subFirstValue,
                                        (String) subItemJsonObject.getClass()
                                                .getMethod(StringDecoder.decodeSymbol(new byte[]{},
                                                        1610158221, -1915644902, 262479482, 11774164), String.class)
                                                .invoke(subItemJsonObject, subSecondKey))) {
                                    // Child items are built from the child JSON, not from the
                                    // entry, so each keeps its own fields.
                                    CatalogItem catalogSubItem = new CatalogItem(getActivity(), menuIndex, subItemJsonObject);
                                    ((Boolean) catalogItems.getClass()
                                            .getMethod(StringDecoder.decodeField(-1418610932, new byte[]{}, 245163048,
                                                    2017993456, 1739252547), Object.class).invoke(catalogItems, catalogSubItem)).booleanValue();
                                    menuIndex++;
                                }
                            }
                        } else {
                            ((Boolean) catalogItems.getClass()
                                    .getMethod(StringDecoder.decodeField(-1418610932, new byte[]{}, 245163048, 2017993456,
                                            1739252547), Object.class).invoke(catalogItems, catalogItem)).booleanValue();
                            // Without active children, the entry takes one index and the next
                            // entry starts after it.
                            menuIndex = nextIndex;
                        }
                    }
                }
            }
            return catalogItems;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // ------------------------------------------------------------------------
    private void openItemLink(CatalogItem item) {
        try {
            CommonActivity currentActivity = this.activity;
            if (currentActivity instanceof HandMainActivity) {
                currentActivity.startPageForHistoryClear(item.title, null, item.coverImage, null);
            } else {
                String link = StringDecoder.decodeString(new byte[]{}, -876453569, 1653578812);
                // Only a cover image for which isBlankOrUnmatched returns false is put in front of
                // the default link. For cover X, decoded middle part M and default L, the result
                // reads X, then M, then L.
                if (!StringFormatUtils.isBlankOrUnmatched(item.coverImage)) {
                    StringBuilder builder = new StringBuilder();
                    String coverImage = item.coverImage;
                    Class builderType = builder.getClass();
                    String coverMethodName = StringDecoder.decodeKey(1170755890, new byte[]{}, -729064110, 1562254019);
                    Class[] coverParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                    coverParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1
                            : 0] = String.class;
                    Method coverMethod = builderType.getMethod(coverMethodName, coverParamTypes);
                    Object[] coverArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1
                            : 0];
                    coverArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1
                            : 0] = coverImage;
                    // Each step goes through the same decoded String-taking method, and the
                    // builder it returns is used for the next step, so the three parts are chained
                    // in order.
                    StringBuilder withCover = (StringBuilder) coverMethod.invoke(builder, coverArgs);
                    String middle = StringDecoder.decodeField(-1679638484, new byte[]{}, -310807524, -1280709333, 331909734);
                    Class withCoverType = withCover.getClass();
                    String middleMethodName = StringDecoder.decodeKey(1170755890, new byte[]{}, -729064110, 1562254019);
                    Class[] middleParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1
                            : 0];
                    middleParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1
                            : 0] = String.class;
                    Method middleMethod = withCoverType.getMethod(middleMethodName, middleParamTypes);
                    Object[] middleArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1
                            : 0];
                    middleArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1
                            : 0] = middle;
                    StringBuilder withMiddle = (StringBuilder) middleMethod.invoke(withCover, middleArgs);
                    Class withMiddleType = withMiddle.getClass();
                    String linkMethodName = StringDecoder.decodeKey(1170755890, new byte[]{}, -729064110, 1562254019);
                    Class[] linkParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1
                            : 0];
                    linkParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1
                            : 0] = String.class;
                    StringBuilder withLink = (StringBuilder) withMiddleType.getMethod(linkMethodName, linkParamTypes).invoke(withMiddle, link);
                    link = (String) withLink.getClass()
                            .getMethod(StringDecoder.decodeToken(-474515785, 822832378, 618101980,
                                    new byte[]{})).invoke(withLink);
                }
                // Both branches call startPageForHistoryClear with null second and fourth
                // arguments; only the third argument differs.
                this.activity.startPageForHistoryClear(item.title, null, link, null);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Handles items routed as links. When AppUtil.isTestBuild accepts the title, the page opens
     * directly with the author and a value that UrlParamUtil extracts from the title; the blank
     * test is made on the title, not on the extracted value. Otherwise a dialog is shown whose
     * message is a resource template formatted with the author. The two listener objects are
     * passed after the two button labels, and the first of them receives this item.
     */
    private void openLink(CatalogItem catalogItem) {
        try {
            if (AppUtil.isTestBuild(catalogItem.title)) {
                String author = catalogItem.author;
                String title = catalogItem.title;
                String titleValue = UrlParamUtil.extractValue(title);
                if (!StringFormatUtils.isBlankOrUnmatched(title)) {
                    activity.openPage(titleValue, author);
                }
            } else {
                // The template resource is chosen between two string ids by comparing a decoded
                // number with a fixed constant.
                String template = getString(Integer.parseInt(StringDecoder.decodeConstant(1119427943, 444446475, 199600638, -83516612,
                        new byte[]{})) <= 2131755470
                        ? R.string.kb_web_link_start : R.string.keypad_desc_login);
                Object[] formatArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                formatArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = catalogItem.author;
                // The message comes from a static method, taking a String and an Object[], on a
                // class loaded by a decoded name. invoke gets null as its target because the
                // method is static. The arguments are the template and a one-element array holding
                // the author.
                Class<?> type = Class.forName(StringDecoder.decodeSymbol(new byte[]{}, -101493166, 1940319207, 1154677761, 668943799));
                String methodName = StringDecoder.decodeName(new byte[]{}, 1844716666, -1049989375, -270586654);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) > 3 ? 3 : 2];
                paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = String.class;
                paramTypes[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0] = Object[].class;
                Method method = type.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) <= 3 ? 2 : 3];
                args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = template;
                args[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) <= 0 ? 0 : 1] = formatArgs;
                String titleDlg = (String) method.invoke(null, args);
                // The first button label is one of two resources, picked by another decoded
                // comparison; the second is R.string.cancel.
                activity.showDialog(titleDlg,
                        getString(Integer.parseInt(StringDecoder.decodeText(-1244792532,
                                new byte[]{}, -1881935958)) > 2131755314 ? R.string.confirm
                                : R.string.config_sendbird_calendar), getString(R.string.cancel),
                        new TotalMenuFragmentOpenLinkConfirmListener(this, catalogItem),
                        new TotalMenuFragmentOpenLinkCancelListener(this));
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // ------------------------------------------------------------------------
    // Click blocking
    private void blockClicks(int delayMs) {
        try {
            int secondIndex = 1;
            // The flag's new value comes from comparing a decoded number with 0.
            clickBlocked = Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0;
            Handler releaseHandler = new Handler();
            TotalMenuFragmentClickReleaseRunnable releaseTask = new TotalMenuFragmentClickReleaseRunnable(this);
            // The int is widened to long to match the Runnable-and-long parameter list.
            long delay = delayMs;
            Class type = releaseHandler.getClass();
            String methodName = StringDecoder.decodeSymbol(new byte[]{}, 88646033,
                    -433259647, 996181640, 2069457816);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) <= 3 ? 2 : 3];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = Runnable.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0] = long.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = releaseTask;
            args[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) <= 0 ? 0 : secondIndex] = delay;
            ((Boolean) method.invoke(releaseHandler, args)).booleanValue();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // ------------------------------------------------------------------------
    private String formatLabel(String text) {
        try {
            StringBuilder labelBuilder = new StringBuilder();
            Class type = labelBuilder.getClass();
            String methodName = StringDecoder.decodeKey(1170755890, new byte[]{}, -729064110, 1562254019);
            int secondIndex = 1;
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = text;
            // Both parts go through the same decoded String-taking method, each chained on the
            // builder returned by the step before.
            StringBuilder withText = (StringBuilder) method.invoke(labelBuilder, args);
            String suffix = activity.getString(Integer.parseInt(StringDecoder.decodeLiteral(-1299881189, -1159521555, -903964697,
                    new byte[]{}, 1049998754)) > 2131755039
                    ? R.string.accessibility_button : R.string.access_code_does_not_matched);
            Class withTextType = withText.getClass();
            String suffixMethodName = StringDecoder.decodeKey(1170755890, new byte[]{}, -729064110, 1562254019);
            Class[] suffixParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            suffixParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method suffixMethod = withTextType.getMethod(suffixMethodName, suffixParamTypes);
            Object[] suffixArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            suffixArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = suffix;
            StringBuilder withSuffix = (StringBuilder) suffixMethod.invoke(withText, suffixArgs);
            return (String) withSuffix.getClass()
                    .getMethod(StringDecoder.decodeToken(-474515785, 822832378, 618101980, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    <= 1 ? 0 : secondIndex]).invoke(withSuffix);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // ------------------------------------------------------------------------
    public void initViews() {
        try {
            View root = this.rootView;
            // The tab id is R.id.total_menu_tab or R.id.torch, chosen by comparing a decoded
            // number with a fixed constant. The result is cast to TotalMenuTab, so the chosen view
            // must be one.
            int tabId = Integer.parseInt(StringDecoder.decodeKey(1789208035, new byte[]{},
                    1341488872, -1559403843)) > 2131297592 ? R.id.total_menu_tab : R.id.torch;
            Class type = root.getClass();
            String methodName = StringDecoder.decodeSymbol(new byte[]{}, -880507002, -616184824,
                    978170445, 255508868);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = tabId;
            // The view lookup is a decoded method taking an int, called on the root. The same
            // lookup serves every id resolved below.
            totalMenuTab = (TotalMenuTab) method.invoke(root, args);
            View layoutRoot = this.rootView;
            // The id is chosen between layout_total_menu and layout_top_menu by another decoded
            // comparison. When it picks layout_top_menu, totalMenuLayout and topMenuLayout hold
            // the same view.
            int layoutId = Integer.parseInt(StringDecoder.decodeText(1926584615, new byte[]{},
                    -1642020036)) > 2131296981 ? R.id.layout_total_menu : R.id.layout_top_menu;
            Class layoutRootType = layoutRoot.getClass();
            String layoutMethodName = StringDecoder.decodeSymbol(new byte[]{}, -880507002, -616184824,
                    978170445, 255508868);
            Class[] layoutParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            layoutParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method layoutMethod = layoutRootType.getMethod(layoutMethodName, layoutParamTypes);
            Object[] layoutArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            layoutArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = layoutId;
            totalMenuLayout = (LinearLayout) layoutMethod.invoke(layoutRoot, layoutArgs);
            View topRoot = this.rootView;
            this.topMenuLayout = (LinearLayout) topRoot.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(topRoot, R.id.layout_top_menu);
            // Registers this fragment with the tab before refreshTabs sets its menus.
            totalMenuTab.setMenuFragment(this);
            ViewGroup topLayout = this.topMenuLayout;
            // The top layout's ViewTreeObserver comes from a decoded no-argument method. A
            // TotalMenuFragmentTopLayoutListener is then handed to the observer's method that
            // takes an OnGlobalLayoutListener.
            ViewTreeObserver vto = (ViewTreeObserver) topLayout.getClass()
                    .getMethod(StringDecoder.decodeEntry(1742874530, 2110094944,
                            new byte[]{},
                            -587536727, -487596456)).invoke(topLayout);
            TotalMenuFragmentTopLayoutListener layoutListener = new TotalMenuFragmentTopLayoutListener(this);
            vto.getClass()
                    .getMethod(StringDecoder.decodeText(-1777211548,
                            new byte[]{}, 170893865), ViewTreeObserver.OnGlobalLayoutListener.class)
                    .invoke(vto, layoutListener);
            View listRoot = this.rootView;
            this.recyclerView = (RecyclerView) listRoot.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(listRoot, R.id.list);
            RecyclerView list = this.recyclerView;
            // A decoded boolean-taking method is called on the list with true.
            list.getClass()
                    .getMethod(StringDecoder.decodeLabel(-1637691465, 1018148512,
                            new byte[]{}, -2114652640),
                            boolean.class).invoke(list, true);
            // This int-taking call is made only on API level 16 and above. The same guarded call
            // with 2 is made on the setting text in updateLoginViews.
            if (Build.VERSION.SDK_INT >= 16) {
                RecyclerView accessibleList = this.recyclerView;
                accessibleList.getClass()
                        .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -706931985, 889095839,
                                -953928366, -931861531), int.class).invoke(accessibleList, 2);
            }
            RecyclerView touchList = this.recyclerView;
            // TotalMenuFragmentListTouchListener is attached through a list method that takes a
            // View.OnTouchListener.
            TotalMenuFragmentListTouchListener touchListener = new TotalMenuFragmentListTouchListener(this);
            touchList.getClass()
                    .getMethod(StringDecoder.decodeEntry(-1560926804, -1502068295,
                            new byte[]{},
                            -310503186, -764717894), View.OnTouchListener.class).invoke(touchList, touchListener);
            RecyclerView managedList = this.recyclerView;
            // The grid has four spans per row. GridLayoutManager extends LinearLayoutManager,
            // which is why scrollToPosition can cast the list's manager to LinearLayoutManager.
            GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
            managedList.getClass()
                    .getMethod(StringDecoder.decodeLabel(-1498266984, -1326380342,
                            new byte[]{}, -139297191),
                            RecyclerView.LayoutManager.class).invoke(managedList, manager);
            // sectionMap and headerMap both go through the same decoded no-argument method, on
            // every initViews run.
            HashMap<Integer, Integer> sections = this.sectionMap;
            sections.getClass()
                    .getMethod(StringDecoder.decodeField(-1307891760, new byte[]{}, 1144315764, 394968192, -519100416))
                    .invoke(sections);
            HashMap<Integer, Integer> headers = this.headerMap;
            headers.getClass()
                    .getMethod(StringDecoder.decodeField(-1307891760, new byte[]{}, 1144315764, 394968192, -519100416))
                    .invoke(headers);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Moves the list toward a position and then schedules scrollTask 1000 ms later. The list's
     * layout manager is cast to LinearLayoutManager, so any manager installed elsewhere must be
     * one; the GridLayoutManager from initViews is. The move uses a decoded method taking two
     * ints, given the position and an offset.
     */
    public void scrollToPosition(int position) {
        try {
            RecyclerView list = this.recyclerView;
            LinearLayoutManager layoutManager = (LinearLayoutManager) list.getClass()
                    .getMethod(StringDecoder.decodeString(new byte[]{}, -46605677, 239735742),
                            new Class[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0])
                    .invoke(list,
                            new Object[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0]);
            // The offset is 0 or 1, from the usual decoded comparison with 1.
            int offset = Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0;
            Class type = layoutManager.getClass();
            String methodName = StringDecoder.decodeText(-1594263140,
                    new byte[]{}, 1043831399);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) > 1 ? 2 : 1];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = int.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0] = int.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = position;
            args[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0] = offset;
            method.invoke(layoutManager, args);
            Handler taskHandler = this.handler;
            Runnable task = this.scrollTask;
            Class handlerType = taskHandler.getClass();
            String removeName = StringDecoder.decodeString(new byte[]{},
                    1319416416, 1289005871);
            Class[] removeParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            removeParamTypes[0] = Runnable.class;
            // scrollTask is first handed to a Handler method taking only a Runnable, the same call
            // onStop makes. It is then handed, with a 1000 ms delay, to a method taking a Runnable
            // and a long.
            handlerType.getMethod(removeName, removeParamTypes).invoke(taskHandler, task);
            Handler postHandler = this.handler;
            Runnable postTask = this.scrollTask;
            ((Boolean) postHandler.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{},
                            88646033, -433259647, 996181640, 2069457816), Runnable.class, long.class).invoke(postHandler, postTask, 1000L))
                    .booleanValue();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Loads all menu data and refreshes the views. mainItems, menuItems and groupedItems come from
     * three loaders. menuItems and groupedItems read the same resource name, decoded with
     * identical arguments, once flat and once grouped. flatItems is then rebuilt from every
     * grouped item's children, a new RightMenuAdapter wraps it, and refreshViews redraws. Call
     * this only after onCreateView, since refreshViews needs the inflated root.
     */
    public void loadMenus() {
        try {
            this.mainItems = loadMenuItems(StringDecoder.decodeEntry(1533303837, 326284182,
                    new byte[]{}, 942503685, 127085284));
            // The first debug line is a decoded prefix followed by mainItems, passed to a method
            // taking an Object.
            String tag = logTag;
            StringBuilder builder = new StringBuilder();
            String prefix = StringDecoder.decodeName(new byte[]{}, -674051835,
                    -744874224, 1430366797);
            Class type = builder.getClass();
            String methodName = StringDecoder.decodeKey(1170755890, new byte[]{}, -729064110, 1562254019);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = prefix;
            StringBuilder withPrefix = (StringBuilder) method.invoke(builder, args);
            ArrayList<CatalogItem> items = this.mainItems;
            Class withPrefixType = withPrefix.getClass();
            String itemsMethodName = StringDecoder.decodeKey(1170755890, new byte[]{}, -729064110, 1562254019);
            Class[] itemsParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            itemsParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = Object.class;
            Method itemsMethod = withPrefixType.getMethod(itemsMethodName, itemsParamTypes);
            Object[] itemsArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            itemsArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = items;
            StringBuilder withItems = (StringBuilder) itemsMethod.invoke(withPrefix, itemsArgs);
            LogHelper.logDebugWithTag(tag,
                    (String) withItems.getClass()
                            .getMethod(StringDecoder.decodeToken(-474515785, 822832378, 618101980, new byte[]{}),
                                    new Class[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                            > 1 ? 1 : 0])
                            .invoke(withItems,
                                    new Object[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                            > 1 ? 1 : 0]));
            menuItems = loadPlainMenuItems(StringDecoder.decodeSymbol(new byte[]{}, -173489409, 1773660108, -1783373442,
                    -1431329594));
            this.groupedItems = loadGroupedMenuItems(StringDecoder.decodeSymbol(new byte[]{}, -173489409, 1773660108,
                    -1783373442, -1431329594));
            // Created only once; later calls reuse the same list object.
            if (this.flatItems == null) {
                this.flatItems = new ArrayList<>();
            }
            String sizeTag = logTag;
            StringBuilder sizeBuilder = new StringBuilder();
            // The second debug line is a decoded prefix followed by the number of grouped items,
            // passed as an int.
            String sizePrefix = StringDecoder.decodeValue(-1426247828, 102716377, new byte[]{});
            StringBuilder withSizePrefix = (StringBuilder) sizeBuilder.getClass()
                    .getMethod(StringDecoder.decodeKey(1170755890, new byte[]{}, -729064110, 1562254019),
                            String.class).invoke(sizeBuilder, sizePrefix);
            ArrayList<CatalogItem> groups = this.groupedItems;
            int groupCount = (Integer) groups.getClass()
                    .getMethod(StringDecoder.decodeLabel(1493839831, -1043814692, new byte[]{}, 116059798)).invoke(groups);
            StringBuilder withSize = (StringBuilder) withSizePrefix.getClass()
                    .getMethod(StringDecoder.decodeKey(1170755890, new byte[]{}, -729064110, 1562254019),
                            int.class).invoke(withSizePrefix, groupCount);
            LogHelper.logDebugWithTag(sizeTag,
                    (String) withSize.getClass()
                            .getMethod(StringDecoder.decodeToken(-474515785, 822832378, 618101980, new byte[]{}))
                            .invoke(withSize));
            ArrayList<CatalogItem> flat = this.flatItems;
            // Before refilling, flatItems goes through the decoded no-argument method.
            flat.getClass()
                    .getMethod(StringDecoder.decodeField(-1307891760, new byte[]{}, 1144315764, 394968192, -519100416))
                    .invoke(flat);
            int i = 0;
            while (true) {
                ArrayList<CatalogItem> groupList = this.groupedItems;
                if (i >= ((Integer) groupList.getClass()
                        .getMethod(StringDecoder.decodeLabel(1493839831, -1043814692, new byte[]{}, 116059798))
                        .invoke(groupList)).intValue()) {
                    break;
                }
                // Each grouped item's children are added in order, and an item whose children list
                // is null adds nothing. For example, groups with 2 children, none and 3 children
                // yield five flat entries, with the first group's two before the last group's
                // three.
                ArrayList<CatalogItem> source = this.groupedItems;
                ArrayList children = ((CatalogItem) source.getClass()
                        .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class)
                        .invoke(source, i)).children;
                if (children != null) {
                    for (int childIndex = 0; childIndex < ((Integer) children.getClass()
                            .getMethod(StringDecoder.decodeLabel(1493839831, -1043814692, new byte[]{}, 116059798))
                            .invoke(children)).intValue(); childIndex++) {
                        CatalogItem childItem = (CatalogItem) children.getClass()
                                .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class)
                                .invoke(children, childIndex);
                        ArrayList<CatalogItem> target = this.flatItems;
                        ((Boolean) target.getClass()
                                .getMethod(StringDecoder.decodeField(-1418610932, new byte[]{}, 245163048, 2017993456,
                                        1739252547), Object.class).invoke(target, childItem)).booleanValue();
                    }
                }
                i++;
            }
            // A new adapter is built on every call, and buildSectionAdapter passes the current one
            // into ItemAdapter.
            menuAdapter = new RightMenuAdapter(getActivity(), this.flatItems);
            refreshViews();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * The order matters. initViews refreshes the view fields first, updateLoginViews then fills
     * the login area, and refreshTabs uses the totalMenuTab that initViews has just set.
     */
    public void refreshViews() {
        initViews();
        updateLoginViews();
        refreshTabs();
    }

    // ------------------------------------------------------------------------
    @TargetApi(16)
    public void updateLoginViews() {
        try {
            if (this.mainItems == null) {
                return;
            }
            View loginRoot = this.rootView;
            // Each of the two layout ids is chosen between R.id.layout_logout and
            // R.id.layout_login by its own decoded comparison, and both results are cast to
            // LinearLayout.
            int loginLayoutId = Integer.parseInt(StringDecoder.decodeKey(845715492, new byte[]{},
                    -1313051235, -514544574)) > 2131296969 ? R.id.layout_logout : R.id.layout_login;
            Class type = loginRoot.getClass();
            String methodName = StringDecoder.decodeSymbol(new byte[]{}, -880507002, -616184824,
                    978170445, 255508868);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = loginLayoutId;
            LinearLayout loginLayout = (LinearLayout) method.invoke(loginRoot, args);
            View logoutRoot = this.rootView;
            int logoutLayoutId = Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 751497331,
                    594761975)) > 2131296970 ? R.id.layout_logout : R.id.layout_login;
            Class logoutRootType = logoutRoot.getClass();
            String logoutMethodName = StringDecoder.decodeSymbol(new byte[]{}, -880507002, -616184824,
                    978170445, 255508868);
            Class[] logoutParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            logoutParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method logoutMethod = logoutRootType.getMethod(logoutMethodName, logoutParamTypes);
            Object[] logoutArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            logoutArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = logoutLayoutId;
            LinearLayout logoutLayout = (LinearLayout) logoutMethod.invoke(logoutRoot, logoutArgs);
            // Login state is read once here and is also passed into the setting and login/out
            // click listeners, so those listeners keep the state from this call.
            boolean isLoggedIn = getActivity2().getCommonApplication().isLoggedIn();
            ArrayList<CatalogItem> items = this.mainItems;
            CatalogItem closeItem = (CatalogItem) items.getClass()
                    .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class).invoke(items, 0);
            CatalogItem homeItem = (CatalogItem) items.getClass()
                    .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class).invoke(items, 1);
            CatalogItem titleItem = (CatalogItem) items.getClass()
                    .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class).invoke(items, 2);
            CatalogItem guestItem = (CatalogItem) items.getClass()
                    .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class).invoke(items, 3);
            CatalogItem accountItem = (CatalogItem) items.getClass()
                    .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class).invoke(items, 4);
            CatalogItem memberItem = (CatalogItem) items.getClass()
                    .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class).invoke(items, 5);
            // Every lookup in this method goes through getView(), which returns the same root as
            // rootView once onCreateView has returned.
            View homeParent = getView();
            ImageView homeImg = (ImageView) homeParent.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(homeParent, R.id.home_img);
            // Each image's background comes from DrawableUtil using the item's joined tags. The
            // item's author string goes to a CharSequence method on the same view.
            DrawableUtil.setBackgroundFromString(getActivity(), homeImg, joinLines(homeItem));
            String homeLabel = homeItem.author;
            homeImg.getClass()
                    .getMethod(StringDecoder.decodeConstant(-500081637, -1195821206, 322616925, -612375260,
                            new byte[]{}),
                            CharSequence.class).invoke(homeImg, homeLabel);
            // The home image and its surrounding layout get separate listener objects, both for
            // the same homeItem.
            TotalMenuFragmentHomeClickListener homeClickListener = new TotalMenuFragmentHomeClickListener(this, homeItem);
            homeImg.getClass()
                    .getMethod(StringDecoder.decodeField(1553799118,
                            new byte[]{},
                            1408911080, 39706551, -591747559), View.OnClickListener.class).invoke(homeImg, homeClickListener);
            View homeLayoutParent = getView();
            View homeLayout = (View) homeLayoutParent.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(homeLayoutParent, R.id.linearlayout_home_img);
            TotalMenuFragmentHomeLayoutClickListener homeLayoutClickListener = new TotalMenuFragmentHomeLayoutClickListener(this, homeItem);
            homeLayout.getClass()
                    .getMethod(StringDecoder.decodeField(1553799118,
                            new byte[]{},
                            1408911080, 39706551, -591747559), View.OnClickListener.class).invoke(homeLayout, homeLayoutClickListener);
            View titleParent = getView();
            ImageView titleImg = (ImageView) titleParent.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(titleParent, R.id.title_img);
            DrawableUtil.setBackgroundFromString(getActivity(), titleImg, joinLines(titleItem));
            String titleLabel = titleItem.author;
            titleImg.getClass()
                    .getMethod(StringDecoder.decodeConstant(-500081637, -1195821206, 322616925, -612375260,
                            new byte[]{}),
                            CharSequence.class).invoke(titleImg, titleLabel);
            View closeParent = getView();
            View btnClose = (View) closeParent.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(closeParent, R.id.btn_menu_close);
            DrawableUtil.setBackgroundFromString(getActivity(), btnClose, joinLines(closeItem));
            String closeLabel = closeItem.author;
            btnClose.getClass()
                    .getMethod(StringDecoder.decodeConstant(-500081637, -1195821206, 322616925, -612375260,
                            new byte[]{}),
                            CharSequence.class).invoke(btnClose, closeLabel);
            // The close button and its layout each get a listener that holds only this fragment.
            TotalMenuFragmentCloseClickListener closeClickListener = new TotalMenuFragmentCloseClickListener(this);
            btnClose.getClass()
                    .getMethod(StringDecoder.decodeField(1553799118,
                            new byte[]{},
                            1408911080, 39706551, -591747559), View.OnClickListener.class).invoke(btnClose, closeClickListener);
            View closeLayoutParent = getView();
            View layoutMenuClose = (View) closeLayoutParent.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(closeLayoutParent, R.id.linearlayout_menu_close);
            TotalMenuFragmentCloseLayoutClickListener closeLayoutClickListener = new TotalMenuFragmentCloseLayoutClickListener(this);
            layoutMenuClose.getClass()
                    .getMethod(StringDecoder.decodeField(1553799118,
                            new byte[]{},
                            1408911080, 39706551, -591747559), View.OnClickListener.class).invoke(layoutMenuClose, closeLayoutClickListener);
            View settingImgParent = getView();
            ImageView settingImg = (ImageView) settingImgParent.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(settingImgParent, R.id.setting_img);
            // This call uses the activity field while the others use getActivity(); both must be
            // non-null here.
            CommonActivity currentActivity = this.activity;
            ArrayList<CatalogItem> accountChildren = accountItem.children;
            // The setting image and the setting text both come from the account entry's child at
            // index 1, so that entry needs at least two children.
            DrawableUtil.setBackgroundFromString(currentActivity, settingImg,
                    joinLines((CatalogItem) accountChildren.getClass()
                            .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class).invoke(accountChildren, 1)));
            View settingLayoutParent = getView();
            LinearLayout layoutSetting = (LinearLayout) settingLayoutParent.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(settingLayoutParent, R.id.setting_layout);
            // The setting and login/out listeners each receive the login flag plus the member,
            // guest and account entries.
            TotalMenuFragmentSettingClickListener settingClickListener = new TotalMenuFragmentSettingClickListener(this, isLoggedIn, memberItem, guestItem, accountItem);
            layoutSetting.getClass()
                    .getMethod(StringDecoder.decodeField(1553799118,
                            new byte[]{},
                            1408911080, 39706551, -591747559), View.OnClickListener.class).invoke(layoutSetting, settingClickListener);
            // A drawable resource id is passed to a decoded int-taking method on the layout. The
            // login/out layout gets the same kind of call below.
            layoutSetting.getClass()
                    .getMethod(StringDecoder.decodeLabel(-992950613, -199182753,
                            new byte[]{}, -391416546), int.class).invoke(layoutSetting, R.drawable.btn_bg_setting_selector);
            ArrayList<CatalogItem> settingChildren = accountItem.children;
            String settingText = ((CatalogItem) settingChildren.getClass()
                    .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class).invoke(settingChildren, 1)).author;
            View settingTextParent = getView();
            TextView settingTextView = (TextView) settingTextParent.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(settingTextParent, R.id.setting_text);
            // The layout receives the setting text with the formatLabel suffix, while the TextView
            // receives the text alone.
            String label = formatLabel(settingText);
            layoutSetting.getClass()
                    .getMethod(StringDecoder.decodeConstant(-500081637, -1195821206, 322616925, -612375260,
                            new byte[]{}),
                            CharSequence.class).invoke(layoutSetting, label);
            settingTextView.getClass()
                    .getMethod(StringDecoder.decodeEntry(-225081285, 886458608, new byte[]{},
                            1698323425, 1174002441), CharSequence.class).invoke(settingTextView, settingText);
            // Made only on API level 16 and above, in line with this method's @TargetApi(16)
            // annotation.
            if (Build.VERSION.SDK_INT >= 16) {
                settingTextView.getClass()
                        .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -706931985, 889095839,
                                -953928366, -931861531), int.class).invoke(settingTextView, 2);
            }
            View loginOutLayoutParent = getView();
            LinearLayout layoutLoginOut = (LinearLayout) loginOutLayoutParent.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(loginOutLayoutParent, R.id.login_out_layout);
            TotalMenuFragmentLoginOutClickListener loginOutClickListener = new TotalMenuFragmentLoginOutClickListener(this, isLoggedIn, memberItem, guestItem, accountItem);
            layoutLoginOut.getClass()
                    .getMethod(StringDecoder.decodeField(1553799118,
                            new byte[]{},
                            1408911080, 39706551, -591747559), View.OnClickListener.class).invoke(layoutLoginOut, loginOutClickListener);
            layoutLoginOut.getClass()
                    .getMethod(StringDecoder.decodeLabel(-992950613, -199182753,
                            new byte[]{}, -391416546), int.class).invoke(layoutLoginOut, R.drawable.btn_bg_login_selector);
            View loginOutImgParent = getView();
            ImageView loginOutImg = (ImageView) loginOutImgParent.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(loginOutImgParent, R.id.login_out_img);
            ArrayList<CatalogItem> loginChildren = accountItem.children;
            // Child 0 of the account entry supplies the tv_login text when logged in and in the
            // signed-out case where the stored-value check returns false.
            String loginLabel = ((CatalogItem) loginChildren.getClass()
                    .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class).invoke(loginChildren, 0)).author;
            View loginTextParent = getView();
            TextView loginText = (TextView) loginTextParent.getClass()
                    .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                            -616184824, 978170445, 255508868), int.class).invoke(loginTextParent, R.id.tv_login);
            FragmentActivity fragmentActivity = getActivity();
            // R.style.Text_Black33_16 is passed, with the activity as Context, to a method taking
            // a Context and an int.
            loginText.getClass()
                    .getMethod(StringDecoder.decodeField(-2011225138,
                            new byte[]{},
                            -903124237, 1125976047, 1526923886), Context.class, int.class)
                    .invoke(loginText, fragmentActivity, R.style.Text_Black33_16);
            // 8 and 0 are the values of View.GONE and View.VISIBLE. They go to the same decoded
            // int-taking method, and the two branches swap which layout gets which.
            if (isLoggedIn) {
                loginLayout.getClass()
                        .getMethod(StringDecoder.decodeSymbol(new byte[]{},
                                -1862893306, 1179522685, -1185121313, 1108137026), int.class).invoke(loginLayout, 8);
                logoutLayout.getClass()
                        .getMethod(StringDecoder.decodeSymbol(new byte[]{},
                                -1862893306, 1179522685, -1185121313, 1108137026), int.class).invoke(logoutLayout, 0);
                View tvLoginParent = getView();
                TextView tvLogin = (TextView) tvLoginParent.getClass()
                        .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                                -616184824, 978170445, 255508868), int.class).invoke(tvLoginParent, R.id.tv_login);
                tvLogin.getClass()
                        .getMethod(StringDecoder.decodeEntry(-225081285, 886458608, new byte[]{},
                                1698323425, 1174002441), CharSequence.class).invoke(tvLogin, loginLabel);
                // In this branch the member entry's children are used by position: 0 is a format
                // for the stored user name, 1 a format for the last login id, and 3 supplies the
                // logout text and image. The entry therefore needs at least four children.
                String userName = PreferenceStore.getInstance(getActivity())
                        .getStringValue(StringDecoder.decodeLabel(-1655400892, 876323201, new byte[]{},
                                1374574848));
                ArrayList<CatalogItem> memberChildren = memberItem.children;
                String userNameFormat = ((CatalogItem) memberChildren.getClass()
                        .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class)
                        .invoke(memberChildren, 0)).author;
                Object[] userNameArgs = {userName};
                // Formatting goes through the same static String-and-Object[] method as openLink,
                // with a one-element argument array.
                String userNameText = (String) Class.forName(StringDecoder.decodeSymbol(new byte[]{}, -101493166, 1940319207, 1154677761, 668943799))
                        .getMethod(StringDecoder.decodeName(new byte[]{}, 1844716666, -1049989375, -270586654),
                                String.class, Object[].class).invoke(null, userNameFormat, userNameArgs);
                View userNameParent = getView();
                TextView tvUserName = (TextView) userNameParent.getClass()
                        .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                                -616184824, 978170445, 255508868), int.class).invoke(userNameParent, R.id.tv_user_name);
                tvUserName.getClass()
                        .getMethod(StringDecoder.decodeEntry(-225081285, 886458608, new byte[]{},
                                1698323425, 1174002441), CharSequence.class).invoke(tvUserName, userNameText);
                // The last login id comes from the application object, not from the preference
                // store used just above.
                String lastLoginId = getActivity2().getCommonApplication().getLoginId();
                ArrayList<CatalogItem> recentChildren = memberItem.children;
                String recentFormat = ((CatalogItem) recentChildren.getClass()
                        .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class)
                        .invoke(recentChildren, 1)).author;
                Object[] recentArgs = {lastLoginId};
                String recentText = (String) Class.forName(StringDecoder.decodeSymbol(new byte[]{}, -101493166, 1940319207, 1154677761, 668943799))
                        .getMethod(StringDecoder.decodeName(new byte[]{}, 1844716666, -1049989375, -270586654),
                                String.class, Object[].class).invoke(null, recentFormat, recentArgs);
                View recentParent = getView();
                TextView tvRecent = (TextView) recentParent.getClass()
                        .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                                -616184824, 978170445, 255508868), int.class).invoke(recentParent, R.id.text_recent_login);
                // The recent-login text is set only when the static decoded check on lastLoginId
                // returns false. Otherwise the view keeps whatever text it already had.
                if (!(Boolean) Class.forName(StringDecoder.decodeKey(-425151807,
                        new byte[]{}, 356718403, 1511511929))
                        .getMethod(StringDecoder.decodeLabel(-71632413, -1051494715, new byte[]{}, 330887537),
                                CharSequence.class).invoke(null, lastLoginId)) {
                    tvRecent.getClass()
                            .getMethod(StringDecoder.decodeEntry(-225081285, 886458608, new byte[]{},
                                    1698323425, 1174002441), CharSequence.class).invoke(tvRecent, recentText);
                }
                ArrayList<CatalogItem> logoutChildren = memberItem.children;
                String logoutText = ((CatalogItem) logoutChildren.getClass()
                        .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class)
                        .invoke(logoutChildren, 3)).author;
                View loginOutTextParent = getView();
                TextView loginOutText = (TextView) loginOutTextParent.getClass()
                        .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                                -616184824, 978170445, 255508868), int.class).invoke(loginOutTextParent, R.id.login_out_text);
                loginOutText.getClass()
                        .getMethod(StringDecoder.decodeEntry(-225081285, 886458608, new byte[]{},
                                1698323425, 1174002441), CharSequence.class).invoke(loginOutText, logoutText);
                String logoutLabel = formatLabel(logoutText);
                layoutLoginOut.getClass()
                        .getMethod(StringDecoder.decodeConstant(-500081637, -1195821206, 322616925, -612375260,
                                new byte[]{}), CharSequence.class).invoke(layoutLoginOut, logoutLabel);
                FragmentActivity imageActivity = getActivity();
                ArrayList<CatalogItem> imageChildren = memberItem.children;
                // The login/out image uses the joined tags of member child 3, the same child that
                // supplied the logout text.
                DrawableUtil.setBackgroundFromString(imageActivity, loginOutImg,
                        joinLines((CatalogItem) imageChildren.getClass()
                                .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class)
                                .invoke(imageChildren, 3)));
            } else {
                loginLayout.getClass()
                        .getMethod(StringDecoder.decodeSymbol(new byte[]{},
                                -1862893306, 1179522685, -1185121313, 1108137026), int.class).invoke(loginLayout, 0);
                logoutLayout.getClass()
                        .getMethod(StringDecoder.decodeSymbol(new byte[]{},
                                -1862893306, 1179522685, -1185121313, 1108137026), int.class).invoke(logoutLayout, 8);
                // When signed out, the label and image depend on a stored value. If the static
                // decoded check on it returns true, guest child 2 supplies the label and image and
                // guest child 0 the tv_login text. Otherwise account child 2 supplies the label
                // and image, and tv_login gets loginLabel. Either way, the entry used needs at
                // least three children.
                String savedValue = PreferenceStore.getInstance(getActivity())
                        .getStringValue(StringDecoder.decodeLabel(927828585, 236221620, new byte[]{}, 1684975451));
                StringDecoder.decodeEntry(-565892025, 34814242, new byte[0], -674229747, 287801208);
                String loginOutLabel;
                if ((Boolean) Class.forName(StringDecoder.decodeKey(-425151807,
                        new byte[]{}, 356718403, 1511511929))
                        .getMethod(StringDecoder.decodeLabel(-71632413, -1051494715, new byte[]{}, 330887537),
                                CharSequence.class).invoke(null, savedValue)) {
                    ArrayList<CatalogItem> guestChildren = guestItem.children;
                    loginOutLabel = ((CatalogItem) guestChildren.getClass()
                            .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class)
                            .invoke(guestChildren, 2)).author;
                    ArrayList<CatalogItem> guestLoginChildren = guestItem.children;
                    String guestLoginLabel = ((CatalogItem) guestLoginChildren.getClass()
                            .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class)
                            .invoke(guestLoginChildren, 0)).author;
                    View tvLoginParent = getView();
                    TextView tvLogin = (TextView) tvLoginParent.getClass()
                            .getMethod(StringDecoder.decodeSymbol(new byte[]{},
                                    -880507002, -616184824, 978170445, 255508868), int.class).invoke(tvLoginParent, R.id.tv_login);
                    tvLogin.getClass()
                            .getMethod(StringDecoder.decodeEntry(-225081285, 886458608, new byte[]{},
                                    1698323425, 1174002441), CharSequence.class).invoke(tvLogin, guestLoginLabel);
                    FragmentActivity imageActivity = getActivity();
                    ArrayList<CatalogItem> guestImageChildren = guestItem.children;
                    DrawableUtil.setBackgroundFromString(imageActivity, loginOutImg,
                            joinLines((CatalogItem) guestImageChildren.getClass()
                                    .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class)
                                    .invoke(guestImageChildren, 2)));
                } else {
                    ArrayList<CatalogItem> accountLogoutChildren = accountItem.children;
                    loginOutLabel = ((CatalogItem) accountLogoutChildren.getClass()
                            .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class)
                            .invoke(accountLogoutChildren, 2)).author;
                    View tvLoginParent = getView();
                    TextView tvLogin = (TextView) tvLoginParent.getClass()
                            .getMethod(StringDecoder.decodeSymbol(new byte[]{},
                                    -880507002, -616184824, 978170445, 255508868), int.class).invoke(tvLoginParent, R.id.tv_login);
                    tvLogin.getClass()
                            .getMethod(StringDecoder.decodeEntry(-225081285, 886458608, new byte[]{},
                                    1698323425, 1174002441), CharSequence.class).invoke(tvLogin, loginLabel);
                    FragmentActivity imageActivity = getActivity();
                    ArrayList<CatalogItem> accountImageChildren = accountItem.children;
                    DrawableUtil.setBackgroundFromString(imageActivity, loginOutImg,
                            joinLines((CatalogItem) accountImageChildren.getClass()
                                    .getMethod(StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965), int.class)
                                    .invoke(accountImageChildren, 2)));
                }
                // Both signed-out cases end by writing loginOutLabel to the text view and its
                // formatLabel form to the layout.
                View loginOutTextParent = getView();
                TextView loginOutTextView = (TextView) loginOutTextParent.getClass()
                        .getMethod(StringDecoder.decodeSymbol(new byte[]{}, -880507002,
                                -616184824, 978170445, 255508868), int.class).invoke(loginOutTextParent, R.id.login_out_text);
                loginOutTextView.getClass()
                        .getMethod(StringDecoder.decodeEntry(-225081285, 886458608, new byte[]{},
                                1698323425, 1174002441), CharSequence.class).invoke(loginOutTextView, loginOutLabel);
                String loginOutDescription = formatLabel(loginOutLabel);
                layoutLoginOut.getClass()
                        .getMethod(StringDecoder.decodeConstant(-500081637, -1195821206, 322616925, -612375260,
                                new byte[]{}), CharSequence.class).invoke(layoutLoginOut, loginOutDescription);
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // ------------------------------------------------------------------------
    public ArrayList<CatalogItem> loadMenuItems(String fileName) {
        try {
            byte[] jsonBytes = CachingUtil.LoadBinaryResource(getActivity(), fileName);
            if (jsonBytes != null) {
                JSONArray items = new JSONArray(new String(jsonBytes));
                // The whole array is logged at debug level before parsing.
                LogHelper.logDebugWithTag(logTag,
                        StringDecoder.decodeConstant(-646708576, 1443418923, -1120946061, 1912534956,
                                new byte[]{}) + items.toString());
                return parseMenuItems(items);
            }
        } catch (Exception e) {
            LogHelper.logError(logTag, StringDecoder.decodeValue(1271337149, -395265213, new byte[]{}), e);
        }
        return null;
    }

    /**
     * Same as loadMenuItems but parsed by parseGroupedMenuItems, with no debug dump, and it falls
     * back to an empty list, so callers never receive null.
     */
    public ArrayList<CatalogItem> loadGroupedMenuItems(String fileName) {
        try {
            byte[] jsonBytes = CachingUtil.LoadBinaryResource(getActivity(), fileName);
            if (jsonBytes != null) {
                return parseGroupedMenuItems(new JSONArray(new String(jsonBytes)));
            }
        } catch (Exception e) {
            LogHelper.logError(logTag, StringDecoder.decodeValue(1271337149, -395265213, new byte[]{}), e);
        }
        return new ArrayList<>();
    }

    /**
     * Flat parse with an empty-list fallback; loadMenus relies on that fallback for menuItems.
     */
    public ArrayList<CatalogItem> loadPlainMenuItems(String fileName) {
        try {
            byte[] jsonBytes = CachingUtil.LoadBinaryResource(getActivity(), fileName);
            if (jsonBytes != null) {
                return parseMenuItems(new JSONArray(new String(jsonBytes)));
            }
        } catch (Exception e) {
            LogHelper.logError(logTag, StringDecoder.decodeValue(1271337149, -395265213, new byte[]{}), e);
        }
        return new ArrayList<>();
    }

    // ------------------------------------------------------------------------
    public void onMenuUpdated() {
        updateLoginViews();
        CommonActivity currentActivity = this.activity;
        // The null check covers calls that arrive before onCreateView has captured the host.
        if (currentActivity != null) {
            currentActivity.hideProgressBar();
        }
    }

    // ---------- Section mapping ----------

    public void putSectionMapping(int sectionIndex, int positionIndex) {
        try {
            HashMap<Integer, Integer> map = this.sectionMap;
            Class<?> boxType = Class.forName(StringDecoder.decodeText(-1571024813,
                    new byte[]{}, -663745479));
            String boxMethodName = StringDecoder.decodeName(new byte[]{}, -1495057578, -2067450951, 2006728652);
            Class[] boxParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            boxParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method boxMethod = boxType.getMethod(boxMethodName, boxParamTypes);
            Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            // The key is boxed from sectionIndex, and the value is boxed the same way from
            // positionIndex.
            boxArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = sectionIndex;
            Integer key = (Integer) boxMethod.invoke(null, boxArgs);
            Class<?> valueBoxType = Class.forName(StringDecoder.decodeText(-1571024813,
                    new byte[]{}, -663745479));
            String valueBoxMethodName = StringDecoder.decodeName(new byte[]{}, -1495057578, -2067450951, 2006728652);
            Class[] valueBoxParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            valueBoxParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method valueBoxMethod = valueBoxType.getMethod(valueBoxMethodName, valueBoxParamTypes);
            Object[] valueBoxArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            valueBoxArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = positionIndex;
            Integer value = (Integer) valueBoxMethod.invoke(null, valueBoxArgs);
            Class mapType = map.getClass();
            String mapMethodName = StringDecoder.decodeKey(-2084163033, new byte[]{}, 1576149750, 86297003);
            Class[] mapParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) > 1 ? 2 : 1];
            mapParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = Object.class;
            mapParamTypes[1] = Object.class;
            mapType.getMethod(mapMethodName, mapParamTypes).invoke(map, key, value);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Boxes sectionIndex the same way putSectionMapping does, looks it up through a decoded
     * Object-taking method on sectionMap, and returns the result cast to Integer.
     */
    public Integer getSectionValue(int sectionIndex) {
        try {
            HashMap<Integer, Integer> map = this.sectionMap;
            Class<?> boxType = Class.forName(StringDecoder.decodeText(-1571024813,
                    new byte[]{}, -663745479));
            String boxMethodName = StringDecoder.decodeName(new byte[]{}, -1495057578, -2067450951, 2006728652);
            int secondIndex = 1;
            Class[] boxParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            boxParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method boxMethod = boxType.getMethod(boxMethodName, boxParamTypes);
            Object[] boxArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            boxArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = sectionIndex;
            Integer key = (Integer) boxMethod.invoke(null, boxArgs);
            Class mapType = map.getClass();
            String mapMethodName = StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965);
            Class[] mapParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            mapParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = Object.class;
            Method mapMethod = mapType.getMethod(mapMethodName, mapParamTypes);
            Object[] mapArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            mapArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) <= 1 ? 0 : secondIndex] = key;
            return (Integer) mapMethod.invoke(map, mapArgs);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // ---------- Section adapter ----------

    public void buildSectionAdapter() {
        try {
            ArrayList<ItemAdapter.Item> sectionRows = new ArrayList<>();
            ArrayList<CatalogItem> groups = this.groupedItems;
            int itemCount = (Integer) groups.getClass()
                    .getMethod(StringDecoder.decodeLabel(1493839831, -1043814692, new byte[]{}, 116059798),
                            new Class[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0])
                    .invoke(groups,
                            new Object[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0]);
            // childOffset, sectionCount and the loop start are each 0 or 1, from the usual decoded
            // comparison.
            int childOffset;
            if (Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1) {
                childOffset = 1;
            } else {
                childOffset = 0;
            }
            // The type codes for section rows and item rows are each 0 or 1, from two different
            // decoded comparisons.
            int sectionType = Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0;
            int itemType = Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0;
            int sectionCount;
            if (Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1) {
                sectionCount = 1;
            } else {
                sectionCount = 0;
            }
            HashMap<Integer, Integer> index = this.indexMap;
            // indexMap goes through a decoded no-argument method before new entries are written;
            // sectionMap gets no such call here.
            index.getClass()
                    .getMethod(StringDecoder.decodeField(-1307891760, new byte[]{}, 1144315764, 394968192, -519100416),
                            new Class[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0])
                    .invoke(index,
                            new Object[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{}))
                                    > 1 ? 1 : 0]);
            int i;
            if (Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1) {
                i = 1;
            } else {
                i = 0;
            }
            for (; i < itemCount; i++) {
                ArrayList<CatalogItem> source = this.groupedItems;
                Class type = source.getClass();
                String methodName = StringDecoder.decodeString(new byte[]{}, -946318840, -1117355965);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                paramTypes[0] = int.class;
                CatalogItem menuItem = (CatalogItem) type.getMethod(methodName, paramTypes).invoke(source, i);
                String summary = menuItem.summary;
                Object added;
                // The summary is checked with the static CharSequence-taking method also used in
                // updateLoginViews; a true result makes a section row.
                if ((Boolean) Class.forName(StringDecoder.decodeKey(-425151807,
                        new byte[]{}, 356718403, 1511511929))
                        .getMethod(StringDecoder.decodeLabel(-71632413, -1051494715, new byte[]{}, 330887537),
                                CharSequence.class).invoke(null, summary)) {
                    String sectionTitle = menuItem.author;
                    HashMap<Integer, Integer> map = this.indexMap;
                    // The key is indexMap's current size, so section rows are numbered in order.
                    // The value is the row count before this row plus childOffset.
                    int mapSize = (Integer) map.getClass()
                            .getMethod(StringDecoder.decodeLabel(1493839831, -1043814692, new byte[]{}, 116059798))
                            .invoke(map);
                    Integer key = (Integer) Class.forName(StringDecoder.decodeText(-1571024813,
                            new byte[]{},
                            -663745479))
                            .getMethod(StringDecoder.decodeName(new byte[]{}, -1495057578, -2067450951,
                                    2006728652), int.class).invoke(null, mapSize);
                    int rowPosition = ((Integer) sectionRows.getClass()
                            .getMethod(StringDecoder.decodeLabel(1493839831, -1043814692, new byte[]{}, 116059798))
                            .invoke(sectionRows)).intValue() + childOffset;
                    Integer value = (Integer) Class.forName(StringDecoder.decodeText(-1571024813,
                            new byte[]{},
                            -663745479))
                            .getMethod(StringDecoder.decodeName(new byte[]{}, -1495057578, -2067450951,
                                    2006728652), int.class).invoke(null, rowPosition);
                    map.getClass()
                            .getMethod(StringDecoder.decodeKey(-2084163033, new byte[]{}, 1576149750, 86297003),
                                    Object.class, Object.class).invoke(map, key, value);
                    ItemAdapter.Item sectionRow = new ItemAdapter.Item(sectionType, childOffset, sectionTitle, menuItem);
                    added = sectionRows.getClass()
                            .getMethod(StringDecoder.decodeField(-1418610932, new byte[]{}, 245163048, 2017993456,
                                    1739252547), Object.class).invoke(sectionRows, sectionRow);
                } else {
                    ItemAdapter.Item itemRow = new ItemAdapter.Item(itemType, childOffset, menuItem.summary, menuItem);
                    added = sectionRows.getClass()
                            .getMethod(StringDecoder.decodeField(-1418610932, new byte[]{}, 245163048, 2017993456,
                                    1739252547), Object.class).invoke(sectionRows, itemRow);
                }
                ((Boolean) added).booleanValue();
                int subCount;
                if (menuItem.children == null) {
                    subCount = 0;
                } else {
                    ArrayList children = menuItem.children;
                    subCount = (Integer) children.getClass()
                            .getMethod(StringDecoder.decodeLabel(1493839831, -1043814692, new byte[]{}, 116059798))
                            .invoke(children);
                }
                // Worked example with every start at 0, for items A (section, 2 children), B
                // (item, 3) and C (item, 0). A: indexMap 0→0, sectionCount becomes 1, childOffset
                // 2. B: putSectionMapping(0, 3), childOffset 5. C: putSectionMapping(1, 7),
                // childOffset stays 5, then the footer gets offset 5.
                if (!(Boolean) Class.forName(StringDecoder.decodeKey(-425151807,
                        new byte[]{}, 356718403, 1511511929))
                        .getMethod(StringDecoder.decodeLabel(-71632413, -1051494715, new byte[]{}, 330887537),
                                CharSequence.class).invoke(null, summary)) {
                    // The key skips section rows by subtracting sectionCount; the value adds the
                    // children of earlier items to the item's own index.
                    putSectionMapping(i - sectionCount, childOffset + i);
                } else {
                    sectionCount++;
                }
                // Children are counted after the row is added, so each row's offset covers only
                // the children of earlier items.
                childOffset += subCount;
                ArrayList<CatalogItem> groupList = this.groupedItems;
                // A footer follows only the last item, so an empty groupedItems yields no rows at
                // all.
                if (((Integer) groupList.getClass()
                        .getMethod(StringDecoder.decodeLabel(1493839831, -1043814692, new byte[]{}, 116059798))
                        .invoke(groupList)).intValue() - 1 == i) {
                    ItemAdapter.Item footerRow = new ItemAdapter.Item(-1, childOffset,
                            StringDecoder.decodeEntry(-565892025, 34814242, new byte[0], -674229747, 287801208), menuItem);
                    ((Boolean) sectionRows.getClass()
                            .getMethod(StringDecoder.decodeField(-1418610932, new byte[]{}, 245163048, 2017993456,
                                    1739252547), Object.class).invoke(sectionRows, footerRow)).booleanValue();
                }
            }
            // The array is sized to the row list and passed to a decoded Object[]-taking method on
            // that list. The result is cast to ItemAdapter.Item[] for addItems.
            ItemAdapter.Item[] arrayOfRows = new ItemAdapter.Item[((Integer) sectionRows.getClass()
                    .getMethod(StringDecoder.decodeLabel(1493839831, -1043814692, new byte[]{}, 116059798))
                    .invoke(sectionRows)).intValue()];
            // The adapter gets the group title layout, its text id and line view id, the list, and
            // the current menuAdapter.
            this.sectionAdapter = new ItemAdapter(getActivity(), R.layout.totalmenu_right_group_title, R.id.section_text,
                    R.id.img_btn_line, this.recyclerView, menuAdapter);
            this.sectionAdapter.addItems((ItemAdapter.Item[]) sectionRows.getClass()
                    .getMethod(StringDecoder.decodeValue(-146122163, -1341087931, new byte[]{}),
                            Object[].class).invoke(sectionRows, new Object[]{arrayOfRows}));
            // After notifying, the adapter is attached through a method taking a
            // RecyclerView.Adapter. A scroll listener and an ItemTapInterceptor are then added,
            // each as a new object on every call.
            this.sectionAdapter.notifyDataSetChanged();
            RecyclerView list = this.recyclerView;
            ItemAdapter adapter = this.sectionAdapter;
            list.getClass()
                    .getMethod(StringDecoder.decodeLiteral(347504826, -90301614, -2098491964,
                            new byte[]{}, -482089376), RecyclerView.Adapter.class)
                    .invoke(list, adapter);
            RecyclerView scrollList = this.recyclerView;
            TotalMenuFragmentScrollListener scrollListener = new TotalMenuFragmentScrollListener(this);
            scrollList.getClass()
                    .getMethod(StringDecoder.decodeToken(421140476, -469233105, -1017204260,
                            new byte[]{}),
                            RecyclerView.OnScrollListener.class).invoke(scrollList, scrollListener);
            RecyclerView touchList = this.recyclerView;
            FragmentActivity fragmentActivity = getActivity();
            // The interceptor receives a Context returned by a decoded no-argument method on the
            // activity, plus a TotalMenuFragmentItemTapListener for this fragment.
            ItemTapInterceptor interceptor = new ItemTapInterceptor((Context) fragmentActivity.getClass()
                    .getMethod(StringDecoder.decodeToken(1978525414, 2133484864, 1499432900,
                            new byte[]{})).invoke(fragmentActivity), new TotalMenuFragmentItemTapListener(this));
            touchList.getClass()
                    .getMethod(StringDecoder.decodeLiteral(-1798159030, -465242040, -1799499891,
                            new byte[]{}, 1559023055), RecyclerView.OnItemTouchListener.class).invoke(touchList, interceptor);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // ------------------------------------------------------------------------
    public void handleMenuClick(CatalogItem selectedItem) {
        try {
            if (clickBlocked) {
                return;
            }
            blockClicks(1000);
            String memberPageRating = StringDecoder.decodeSymbol(new byte[]{}, -675043216, -1671732484, -1852504048, 1055176250);
            String rating = selectedItem.rating;
            Class type = memberPageRating.getClass();
            String methodName = StringDecoder.decodeString(new byte[]{}, -2073670196, 1830029190);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = Object.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = rating;
            // Each test calls a decoded boolean method, taking an Object, on the constant with the
            // rating as argument, so a null rating does not throw at the receiver.
            if ((Boolean) method.invoke(memberPageRating, args)) {
                String title = selectedItem.title;
                String brand = selectedItem.brand;
                String coverUrl = selectedItem.coverUrl;
                // The third argument is a decoded string, and the last is a flag from comparing a
                // decoded number with 0.
                getActivity2().goMemberPage(title, brand,
                        StringDecoder.decodeEntry(-565892025, 34814242, new byte[0], -674229747, 287801208), coverUrl,
                        Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0);
            } else {
                String externalLinkRating = StringDecoder.decodeField(-728608086, new byte[]{}, 682626778, 756346310, -255037817);
                String linkRating = selectedItem.rating;
                Class linkType = externalLinkRating.getClass();
                String linkMethodName = StringDecoder.decodeString(new byte[]{}, -2073670196, 1830029190);
                Class[] linkParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                linkParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = Object.class;
                Method linkMethod = linkType.getMethod(linkMethodName, linkParamTypes);
                Object[] linkArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
                linkArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = linkRating;
                if ((Boolean) linkMethod.invoke(externalLinkRating, linkArgs)) {
                    ((HandMainActivity) getActivity2()).closeDrawerIfOpen();
                    openLink(selectedItem);
                } else {
                    String appMoveRating = StringDecoder.decodeLiteral(1873864075, 1340879070, -635219473, new byte[]{}, 207080564);
                    String appRating = selectedItem.rating;
                    Class appType = appMoveRating.getClass();
                    String appMethodName = StringDecoder.decodeString(new byte[]{}, -2073670196, 1830029190);
                    Class[] appParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1
                            : 0];
                    appParamTypes[0] = Object.class;
                    // Third rating test, written the same way as the first two.
                    if ((Boolean) appType.getMethod(appMethodName, appParamTypes).invoke(appMoveRating, appRating)) {
                        String publisher = selectedItem.publisher;
                        String modifiedDate = selectedItem.modifiedDate;
                        String author = selectedItem.author;
                        String thumbnail = selectedItem.thumbnail;
                        // Four item fields are passed on in the order publisher, modifiedDate,
                        // author, thumbnail.
                        getActivity2().moveToApp(publisher, modifiedDate, author, thumbnail);
                    } else {
                        String bundleRating = StringDecoder.decodeName(new byte[]{}, 1110410089, 697204648, 972341282);
                        String bundleItemRating = selectedItem.rating;
                        // Fourth and last rating test; after it, only title tests remain.
                        if ((Boolean) bundleRating.getClass()
                                .getMethod(StringDecoder.decodeString(new byte[]{}, -2073670196, 1830029190),
                                        Object.class).invoke(bundleRating, bundleItemRating)) {
                            openWithBundle(selectedItem);
                        } else {
                            String homeTitle = StringDecoder.decodeText(1525697027, new byte[]{}, -2066513492);
                            String title = selectedItem.title;
                            if ((Boolean) homeTitle.getClass()
                                    .getMethod(StringDecoder.decodeString(new byte[]{}, -2073670196, 1830029190),
                                            Object.class).invoke(homeTitle, title)) {
                                // When the check of currentPageId against the channel name
                                // succeeds, the drawer is only closed; otherwise the host
                                // navigates home. currentPageId is the receiver, so a null page id
                                // throws NullPointerException.
                                String currentPageId = getActivity2().getCurrentPageId();
                                String channelName = AppUtil.getChannelName(getActivity());
                                if (!(Boolean) currentPageId.getClass()
                                        .getMethod(StringDecoder.decodeString(new byte[]{}, -2073670196,
                                                1830029190), Object.class).invoke(currentPageId, channelName)) {
                                    getActivity2().navigateToHome();
                                } else {
                                    ((HandMainActivity) getActivity2()).closeDrawerIfOpen();
                                }
                            } else {
                                String itemTitle = selectedItem.title;
                                String bundleTitle = StringDecoder.decodeConstant(-1068068695, 1763931129, -1695155255, -1343423928,
                                        new byte[]{});
                                // title is the receiver here, so an item with a null title that
                                // reaches this point throws NullPointerException.
                                if ((Boolean) itemTitle.getClass()
                                        .getMethod(StringDecoder.decodeString(new byte[]{}, -2073670196,
                                                1830029190), Object.class).invoke(itemTitle, bundleTitle)) {
                                    // Builds a Bundle holding two decoded string pairs for
                                    // processLogout2, each added through a method taking two
                                    // Strings.
                                    Bundle param = new Bundle();
                                    String firstKey = StringDecoder.decodeEntry(-1948144832, -1349431677,
                                            new byte[]{}, 2063054760,
                                            538765512);
                                    String firstValue = StringDecoder.decodeEntry(-565892025, 34814242, new byte[0], -674229747, 287801208);
                                    param.getClass()
                                            .getMethod(StringDecoder.decodeField(443483191,
                                                    new byte[]{}, 250051411,
                                                    -419398929, -1939803823), String.class, String.class)
                                            .invoke(param, firstKey, firstValue);
                                    String secondKey = StringDecoder.decodeLabel(-1081484104, 11046450,
                                            new byte[]{}, -2104017315);
                                    String secondValue = StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224);
                                    param.getClass()
                                            .getMethod(StringDecoder.decodeField(443483191,
                                                    new byte[]{}, 250051411,
                                                    -419398929, -1939803823), String.class, String.class)
                                            .invoke(param, secondKey, secondValue);
                                    getActivity2().processLogout2(param);
                                } else {
                                    // Fallback for every item not matched above.
                                    openItemLink(selectedItem);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Calls requestCertLogin on the host with a Bundle. The Bundle holds one decoded key/value
     * pair when a decoded String-taking check of the title against a decoded reference returns
     * true, and is empty otherwise.
     */
    public void openWithBundle(CatalogItem selectedItem) {
        try {
            Bundle param = new Bundle();
            String reference = StringDecoder.decodeKey(1232760648, new byte[]{},
                    -720289230, -183329304);
            String title = selectedItem.title;
            Class type = reference.getClass();
            String methodName = StringDecoder.decodeText(392025089,
                    new byte[]{}, -1718328283);
            int secondIndex = 1;
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = title;
            // The decoded reference is the receiver, so a null title does not throw here.
            if ((Boolean) method.invoke(reference, args)) {
                String key = StringDecoder.decodeSymbol(new byte[]{}, 405429438,
                        -1389807250, -1765914121, 1062851067);
                String value = StringDecoder.decodeLabel(-234082110, -1114530010,
                        new byte[]{}, 107385213);
                Class bundleType = param.getClass();
                String bundleMethodName = StringDecoder.decodeField(443483191, new byte[]{}, 250051411,
                        -419398929, -1939803823);
                Class[] bundleParamTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) > 3 ? 3 : 2];
                bundleParamTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = String.class;
                bundleParamTypes[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0] = String.class;
                Method bundleMethod = bundleType.getMethod(bundleMethodName, bundleParamTypes);
                Object[] bundleArgs = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) <= 3 ? 2 : 3];
                bundleArgs[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = key;
                bundleArgs[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) <= 0 ? 0 : secondIndex] = value;
                bundleMethod.invoke(param, bundleArgs);
            }
            activity.requestCertLogin(param);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void restoreState(Bundle bundle) {}

    /**
     * Captures the host, inflates the layout and resolves its views. activity is set first because
     * the view code and later handlers read it. The layout is one of two ids chosen by a decoded
     * comparison. It is inflated through a method taking an int, a ViewGroup and a boolean, with
     * the container and an attach flag from another decoded comparison.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            activity = getActivity2();
            int layoutId = Integer.parseInt(StringDecoder.decodeEntry(-757179152, 2018717171,
                    new byte[]{}, -903659911, 314082676)) <= 2131493301
                    ? R.layout.total_menu_fragment : R.layout.totalmenu_right_group_title;
            // Fragments normally inflate with attachToRoot false, because the FragmentManager adds
            // the returned view to the container itself.
            boolean attachToRoot = Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1;
            Class type = inflater.getClass();
            String methodName = StringDecoder.decodeLiteral(573353783, 621969063, -2009130271, new byte[]{}, 2043541823);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, -585608282, -1839299652)) > 2 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = int.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0] = ViewGroup.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) > 3 ? 3 : 2] = boolean.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, -585608282, -1839299652)) > 4 ? 4 : 3];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = layoutId;
            args[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0] = container;
            args[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) <= 3 ? 2 : 3] = attachToRoot;
            rootView = (View) method.invoke(inflater, args);
            // initViews works from rootView, because getView() stays null until this method has
            // returned; updateLoginViews, which uses getView(), is not called from here.
            initViews();
            return rootView;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Hands scrollTask to the handler's single-Runnable method, the same call scrollToPosition
     * makes before scheduling, before the base class stops.
     */
    @Override
    public void onStop() {
        try {
            Handler taskHandler = this.handler;
            Runnable task = this.scrollTask;
            Class type = taskHandler.getClass();
            String methodName = StringDecoder.decodeString(new byte[]{},
                    1319416416, 1289005871);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = Runnable.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) <= 1 ? 0 : 1] = task;
            method.invoke(taskHandler, args);
            super.onStop();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Starts the activity through the host rather than the fragment. After 500 ms, a fresh
     * Handler's Runnable-and-long method runs onAfterLogin on the host. This needs activity, which
     * onCreateView sets.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            activity.startActivity(intent);
            Handler delayHandler = new Handler();
            Runnable afterStart = new Runnable() {
                @Override
                public void run() {
                    // The activity field is read when this runs, not when it was scheduled.
                    activity.onAfterLogin();
                }
            };
            Class type = delayHandler.getClass();
            String methodName = StringDecoder.decodeSymbol(new byte[]{}, 88646033,
                    -433259647, 996181640, 2069457816);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) > 3 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = Runnable.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0] = long.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) <= 3 ? 2 : 3];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = afterStart;
            args[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) <= 0 ? 0 : 1] = 500L;
            ((Boolean) method.invoke(delayHandler, args)).booleanValue();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Same as startActivity, but the request goes through the host's startActivityForResult. The
     * result therefore comes back to the host activity's onActivityResult rather than through this
     * fragment's own request.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
            Handler delayHandler = new Handler();
            Runnable afterStart = new Runnable() {
                @Override
                public void run() {
                    activity.onAfterLogin();
                }
            };
            Class type = delayHandler.getClass();
            String methodName = StringDecoder.decodeSymbol(new byte[]{}, 88646033,
                    -433259647, 996181640, 2069457816);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) <= 3 ? 2 : 3];
            paramTypes[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = Runnable.class;
            paramTypes[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) > 0 ? 1 : 0] = long.class;
            Method method = type.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 503868508, 2019192535)) > 1 ? 2 : 1];
            args[Integer.parseInt(StringDecoder.decodeConstant(-1674831554, 856321269, 97598961, 385212912, new byte[]{})) > 1 ? 1 : 0] = afterStart;
            args[Integer.parseInt(StringDecoder.decodeString(new byte[]{}, 1884798067, 381121224)) <= 0 ? 0 : 1] = 500L;
            ((Boolean) method.invoke(delayHandler, args)).booleanValue();
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the compiler accept any throwable, checked or not, so it is
        // thrown unchanged. The RuntimeException return type exists only so callers can write
        // throw sneakyThrow(error) and end the block.
        throw (T) thrown;
    }
}
