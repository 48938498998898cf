/*
 * Presents a wrapped RecyclerView adapter's rows with extra header rows (Item) interleaved at
 * chosen positions, and an extra last row treated as a footer. addItems places the headers and
 * gives each an adjusted adapter position. toAdapterPosition and toWrappedPosition translate
 * between the wrapped adapter's index space and this adapter's, and ids, view types, binds and
 * change notifications go through them. A data observer on the wrapped adapter keeps
 * wrappedHasItems current and forwards its change events with translated positions. TYPE_ITEM and
 * TYPE_FOOTER rows are built here, and every other view type is handed back to the wrapped
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;

/**
 * Wraps another adapter and mixes own header items into its rows, followed by a footer row.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the last row. Wrapped types are shifted up by one, so a wrapped type of -2
     * would arrive as this value; wrapped types must stay at zero or above.
     */
    private static final int TYPE_FOOTER = -1;
    /**
     * View type of header rows; a wrapped type of -1 would shift onto it, which is the other
     * reason wrapped types must be non-negative.
     */
    private static final int TYPE_ITEM = 0;
    private final Context context;
    /**
     * Height in pixels available to the list. Together with topOffset it sizes the footer in
     * onBindViewHolder, and the default of zero turns that sizing off.
     */
    private int containerHeight = 0;
    private LayoutInflater inflater;
    private int itemLayoutId;
    private int iconId;
    /**
     * Header rows, handed over by addItems together with their adjustedPosition; hasItemAt and
     * both position translations read it.
     */
    private SparseArray<Item> items = new SparseArray<>();
    /**
     * Supplies every row not taken by a header or the footer; its methods are reached through
     * reflection on its runtime class.
     */
    private RecyclerView.Adapter wrappedAdapter;
    /**
     * Refreshed by every observer callback. getItemCount reads it, and when it is false the
     * headers are hidden along with the wrapped rows.
     */
    private boolean wrappedHasItems = true;
    /**
     * Pixels above the list; it must be positive, together with containerHeight, for the footer to
     * be resized.
     */
    private int topOffset = 0;
    private int titleId;
    /**
     * Must already carry a GridLayoutManager, because the constructor casts its layout manager to
     * install a span lookup.
     */
    private RecyclerView recyclerView;

    /**
     * Registers the observer and the span lookup immediately, so the RecyclerView must already
     * have its layout manager set. A null layout manager fails with a NullPointerException and a
     * non-grid one with a ClassCastException.
     */
    public ItemAdapter(Context context, int itemLayoutId, int titleId, int iconId, RecyclerView recyclerView, RecyclerView.Adapter wrappedAdapter) {
        // Obtained from the context's system services under a name built at runtime;
        // onCreateViewHolder gets its inflaters separately.
        this.inflater = (LayoutInflater) context.getSystemService(StringDecoder.decodeBytesKeyB(581986760, new byte[]{}, -515307861));
        this.itemLayoutId = itemLayoutId;
        this.titleId = titleId;
        this.iconId = iconId;
        this.wrappedAdapter = wrappedAdapter;
        this.context = context;
        this.recyclerView = recyclerView;

        // Each callback first refreshes wrappedHasItems and then republishes the event with
        // wrapped positions translated to adapter positions, since every header shifts the wrapped
        // rows after it.
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                try {
                    // Calls a no-argument method, found by name, on the wrapped adapter and tests
                    // its Integer result against zero; that outcome then picks between two
                    // constant comparisons to set wrappedHasItems.
                    wrappedHasItems = ((Integer) wrappedAdapter.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 439450173, 872264613, -953537513, 254854065), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1 ? 1 : 0]).invoke(wrappedAdapter, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1 ? 1 : 0])).intValue() > 0 ? Integer.parseInt(StringDecoder.decodeBytesKeyG(171943440, -54559124, -1573326003, new byte[]{})) > 0 : Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1;

                    // A whole-set change can move rows relative to headers, so everything is
                    // redrawn.
                    notifyDataSetChanged();
                } catch (Throwable thrown) {
                    // Observer methods cannot declare checked exceptions, so reflection failures
                    // are rethrown unchecked and reach whatever code notified the wrapped adapter.
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onItemRangeChanged(int i, int size) {
                try {
                    wrappedHasItems = ((Integer) wrappedAdapter.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 439450173, 872264613, -953537513, 254854065), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1 ? 1 : 0]).invoke(wrappedAdapter, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1 ? 1 : 0])).intValue() > 0 ? Integer.parseInt(StringDecoder.decodeBytesKeyG(171943440, -54559124, -1573326003, new byte[]{})) > 0 : Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1;

                    // The count is measured between the translated first and last positions so
                    // that headers inside the range are refreshed too. Example: wrapped rows 2 to
                    // 4 (size 3) with a header whose position is 3 span 4 adapter rows, because
                    // only the last endpoint counts that header.
                    notifyItemRangeChanged(toAdapterPosition(i), toAdapterPosition(i + size - 1) - toAdapterPosition(i) + 1);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onItemRangeInserted(int i, int size) {
                try {
                    wrappedHasItems = ((Integer) wrappedAdapter.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 439450173, 872264613, -953537513, 254854065), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1 ? 1 : 0]).invoke(wrappedAdapter, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1 ? 1 : 0])).intValue() > 0 ? Integer.parseInt(StringDecoder.decodeBytesKeyG(171943440, -54559124, -1573326003, new byte[]{})) > 0 : Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1;

                    // The start is translated with the headers as they are now; size is forwarded
                    // unchanged.
                    notifyItemRangeInserted(toAdapterPosition(i), size);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void onItemRangeRemoved(int i, int size) {
                try {
                    wrappedHasItems = ((Integer) wrappedAdapter.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 439450173, 872264613, -953537513, 254854065), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1 ? 1 : 0]).invoke(wrappedAdapter, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1 ? 1 : 0])).intValue() > 0 ? Integer.parseInt(StringDecoder.decodeBytesKeyG(171943440, -54559124, -1573326003, new byte[]{})) > 0 : Integer.parseInt(StringDecoder.decodeBytesKeyK(1587476776, -390455116, -2066206614, new byte[]{}, 1783471830)) > 1;

                    notifyItemRangeRemoved(toAdapterPosition(i), size);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        });

        // The lookup installed below is consulted by this grid layout manager for every row.
        final GridLayoutManager gridLayoutManager = (GridLayoutManager) this.recyclerView.getLayoutManager();
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                try {
                    // Header rows take the span returned by a no-argument method of the layout
                    // manager, found by name; other rows get 1 or 0, chosen by a parsed constant.
                    if (hasItemAt(position))
                        return (Integer) gridLayoutManager.getClass().getMethod(StringDecoder.decodeBytesKeyI(-1837605119, new byte[]{}, 1400237047, -233509341, 563492062), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1004162961, 1170535344, new byte[]{})) > 1 ? 1 : 0]).invoke(gridLayoutManager, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-1004162961, 1170535344, new byte[]{})) > 1 ? 1 : 0]);
                    return Integer.parseInt(StringDecoder.decodeBytesKeyF(990587439, -765836228, new byte[]{81}, 1480832373)) > 0 ? 1 : 0;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        });
    }

    public int getTopOffset() {
        return topOffset;
    }

    /**
     * The footer reads this only when it is bound, so a new value shows after the footer row is
     * bound again.
     */
    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
    }

    public int getContainerHeight() {
        return containerHeight;
    }

    /**
     * Like topOffset, this takes effect on the footer's next bind.
     */
    public void setContainerHeight(int containerHeight) {
        this.containerHeight = containerHeight;
    }

    /**
     * Installs newItems as header rows. The entries are modified in place (adjustedPosition) and
     * handed to items by reference, so later changes to them change what the adapter shows. The
     * method ends with a full refresh, and reflection failures propagate as the declared checked
     * exceptions.
     */
    public void addItems(Item[] newItems) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Runs a no-argument method of items, found by name, before any new header is handed over.
        items.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 849749482, 1276240155), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0]).invoke(items, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0]);

        // Compares only Item.position, so the ordering step below is by wrapped index.
        ItemOrderComparator comparator = new ItemOrderComparator(this);

        Class<?> cls = Class.forName(StringDecoder.decodeBytesKeyI(-1292652020, new byte[]{}, -1938196592, 1529024832, -628012231));
        String methodName = StringDecoder.decodeBytesKeyG(-1922997481, -186683005, 1934854778, new byte[]{});
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1953714248, -1110525690, -504672499, new byte[]{})) <= 3 ? 2 : 3];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = Object[].class;
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0] = Comparator.class;
        Method method = cls.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1953714248, -1110525690, -504672499, new byte[]{})) > 1 ? 2 : 1];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = newItems;
        args[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0] = comparator;
        // The static call (null receiver) receives the array and the comparator. The loop below
        // needs the array in ascending position order afterwards, because offsets grow in array
        // order.
        method.invoke(null, args);

        // each item is shifted by the number of items placed before it
        int offset = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0;
        // newItems must not be null. An empty array hands over nothing but still triggers the
        // refresh.
        int end = newItems.length;

        for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0; i < end; i++) {
            Item item = newItems[i];
            // Worked case: headers at positions 2 and 5 with starting offset o get 2+o and 5+o+1.
            // The second header therefore lands after the first header and after the wrapped rows
            // before it.
            item.adjustedPosition = item.position + offset;
            // Passes adjustedPosition and the item to an (int, Object) method of items. hasItemAt
            // later queries items with adapter positions, which is why the adjusted value is used
            // here rather than position.
            items.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2050974509, -344318463, -883575949, 1491430022), Integer.TYPE, Object.class).invoke(items, Integer.valueOf(item.adjustedPosition), item);
            offset++;
        }
        // Any row may have moved, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /**
     * Maps a wrapped index to this adapter's index by adding one for each header whose position is
     * at or below it. It reads items by index and stops at the first header with a larger
     * position, so it relies on index order being ascending position order. Example: with headers
     * at positions 1 and 4, wrapped index 3 passes the first header, stops at the second and
     * returns 3 plus the starting offset plus 1. Cost grows with the number of headers.
     */
    public int toAdapterPosition(int position) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int offset = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0;

        // The bound is re-read through reflection on every pass.
        for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0; i < ((Integer) items.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1559169755, 538489726), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0]).invoke(items, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0])).intValue(); i++) {
            Class cls = items.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(2047038051, new byte[]{}, -3034760, 811747933);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method method = cls.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = i;
            Item item = (Item) method.invoke(items, args);
            // A header with the same position as the row is counted, so it is shown ahead of the
            // wrapped row that shares its position.
            if (item.position > position)
                break;
            offset++;
        }
        return (position + offset);
    }

    /**
     * Reverse of toAdapterPosition: subtracts one for each header whose adjustedPosition is at or
     * below the adapter position. It compares adjusted rather than wrapped positions because its
     * input is already in adapter space. Example: with headers at adjusted positions 1 and 5,
     * adapter position 3 passes the first header, stops at the second and gives 3 minus 1 plus the
     * starting offset.
     */
    public int toWrappedPosition(int position) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // A header row has no wrapped counterpart, so a fixed value chosen by a parsed constant is
        // returned without scanning. Callers in this class use the result only for rows that are
        // not headers.
        if (hasItemAt(position))
            return (Integer.parseInt(StringDecoder.decodeBytesKeyE(-886355755, new byte[]{}, 452360281, 1748928488)) <= 0 ? -1 : 0);

        int offset = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0;
        for (int i = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0; i < ((Integer) items.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1559169755, 538489726), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0]).invoke(items, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0])).intValue(); i++) {
            Class cls = items.getClass();
            String methodName = StringDecoder.decodeBytesKeyE(2047038051, new byte[]{}, -3034760, 811747933);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method method = cls.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = i;
            Item item = (Item) method.invoke(items, args);
            if (item.adjustedPosition > position)
                break;
            offset--;
        }
        return position + offset;
    }

    /**
     * Reports whether a header occupies the given adapter position by querying items with it and
     * checking for non-null. addItems hands headers over with their adjustedPosition, so the
     * argument must be an adapter position, not a wrapped index. Before answering, it builds and
     * logs a debug line, so each call performs the lookup twice.
     */
    public boolean hasItemAt(int position) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        StringBuilder builder = new StringBuilder();
        String part = StringDecoder.decodeBytesKeyK(-1300733171, 1036841869, 1418855872, new byte[]{}, 1896323686);
        Class builderClass = builder.getClass();
        String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, -2050974509, -344318463, -883575949, 1491430022);
        Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
        paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = String.class;
        Method method = builderClass.getMethod(methodName, paramTypes);
        Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
        args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = part;
        // Each step of the message looks up a method by name on the builder's class and invokes
        // it; the pieces are text, the position, text and the looked-up value.
        StringBuilder builder1 = (StringBuilder) method.invoke(builder, args);

        Class builderClass1 = builder1.getClass();
        String methodName1 = StringDecoder.decodeBytesKeyH(new byte[]{}, -2050974509, -344318463, -883575949, 1491430022);
        Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
        paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = int.class;
        Method method1 = builderClass1.getMethod(methodName1, paramTypes1);
        Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
        args1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = position;
        StringBuilder builder2 = (StringBuilder) method1.invoke(builder1, args1);

        String part2 = StringDecoder.decodeBytesKeyE(941663969, new byte[]{}, 1728962280, -1185406852);
        Class builderClass2 = builder2.getClass();
        String methodName2 = StringDecoder.decodeBytesKeyH(new byte[]{}, -2050974509, -344318463, -883575949, 1491430022);
        Class[] paramTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
        paramTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = String.class;
        StringBuilder builder3 = (StringBuilder) builderClass2.getMethod(methodName2, paramTypes2).invoke(builder2, part2);

        Object item = items.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 501356263, -168476605, 962333579, 985131872), int.class).invoke(items, position);
        StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2050974509, -344318463, -883575949, 1491430022), Object.class).invoke(builder3, item);

        LogHelper.logDebug((String) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1530811667, 1226122627)).invoke(builder4));
        // The second lookup decides the result, and any non-null value counts as a header.
        return (items.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 501356263, -168476605, 962333579, 985131872), int.class).invoke(items, Integer.valueOf(position)) != null);
    }

    /**
     * Adds wrapped rows, header rows and, depending on a parsed constant, one extra row;
     * getItemViewType and onBindViewHolder treat the last position as the footer. While
     * wrappedHasItems is false, the headers and wrapped rows drop out and at most that single row
     * remains.
     */
    @Override
    public int getItemCount() {
        try {
            int count = 0;
            if (wrappedHasItems) {
                // Wrapped row count, read through a no-argument method found by name on the
                // wrapped adapter.
                int wrappedCount = (Integer) wrappedAdapter.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -596424376, 2126200029), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0]).invoke(wrappedAdapter, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0]);
                // Example: 10 wrapped rows and 2 headers give 12 here, and 13 once the extra row
                // is added.
                int total = wrappedCount + ((Integer) items.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 1559169755, 538489726), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0]).invoke(items, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0])).intValue();
                if (Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0) {
                    count = 1;
                }
                count += total;
            } else if (Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1) {
                count = 1;
            }
            return count;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Header ids are derived from a base that a parsed constant sets to Integer.MAX_VALUE or
     * Integer.MIN_VALUE, so header ids start from an extreme of the int range. Wrapped rows reuse
     * the wrapped adapter's id for their translated index, so headers never change those ids.
     */
    @Override
    public long getItemId(int position) {
        try {
            long id;
            if (hasItemAt(position)) {
                int base = Integer.parseInt(StringDecoder.decodeBytesKeyE(1315225642, new byte[]{}, -515539577, 1593969421)) > Integer.MIN_VALUE ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                Class cls = items.getClass();
                String methodName = StringDecoder.decodeBytesKeyB(-548363550, new byte[]{}, 36503787);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = int.class;
                Method method = cls.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = position;
                // Computed in int and widened to long only on assignment; with the MAX_VALUE base
                // and a value of 2 the id is 2147483645.
                id = base - ((Integer) method.invoke(items, args)).intValue();
            } else {
                int wrappedPosition = toWrappedPosition(position);
                Class cls = wrappedAdapter.getClass();
                String methodName = StringDecoder.decodeBytesKeyE(-406659807, new byte[]{}, 1149311221, 1477017553);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = int.class;
                Method method = cls.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = wrappedPosition;
                // The index passed here comes from toWrappedPosition, so the wrapped adapter sees
                // only its own indices.
                id = (Long) method.invoke(wrappedAdapter, args);
            }
            return id;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Logs the position, then classifies it: the last row is always TYPE_FOOTER, header rows are
     * TYPE_ITEM, and every other row gets the wrapped adapter's type plus one.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            StringBuilder builder = new StringBuilder();
            String part = StringDecoder.decodeBytesKeyG(432928616, -14588603, 327850578, new byte[]{});
            Class builderClass = builder.getClass();
            String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, -2050974509, -344318463, -883575949, 1491430022);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{81}, -2093463283, 796300315)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method method = builderClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = part;
            StringBuilder builder1 = (StringBuilder) method.invoke(builder, args);

            Class builderClass1 = builder1.getClass();
            String methodName1 = StringDecoder.decodeBytesKeyH(new byte[]{}, -2050974509, -344318463, -883575949, 1491430022);
            Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
            paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method method1 = builderClass1.getMethod(methodName1, paramTypes1);
            Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
            args1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = position;
            StringBuilder builder2 = (StringBuilder) method1.invoke(builder1, args1);

            LogHelper.logDebug((String) builder2.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1530811667, 1226122627), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0]).invoke(builder2, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0]));

            // Checked before hasItemAt, so a header that would fall on the last position is shown
            // as the footer instead.
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            int viewType = TYPE_ITEM;
            if (!hasItemAt(position)) {
                // Example: wrapped type 0 becomes 1 below, clear of TYPE_ITEM, and
                // onCreateViewHolder passes 1 - 1 = 0 back to the wrapped adapter.
                int wrappedPosition = toWrappedPosition(position);
                // wrapped view types are shifted by one; onCreateViewHolder shifts them back
                viewType = ((Integer) wrappedAdapter.getClass().getMethod(StringDecoder.decodeBytesKeyL(2063757083, -2094879056, 1329912907, -1039215946, new byte[]{}), Integer.TYPE).invoke(wrappedAdapter, wrappedPosition)).intValue() + 1;
            }
            return viewType;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Holder for the footer row. Its title view is found by the fixed text_title id in the footer
     * layout, and onBindViewHolder may resize it. As an inner class, each instance keeps a
     * reference to the adapter.
     */
    public class FooterHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public FooterHolder(View itemView, int titleId) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.text_title);
        }
    }

    /**
     * Holder for header rows. The title and icon views are found with the ids given to the adapter
     * constructor, so the itemLayoutId layout must contain both, or the fields are null and
     * binding fails.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;
        public ImageView iconView;

        public ItemHolder(View itemView, int titleId, int iconeTitle) {
            super(itemView);
            rootView = itemView;
            titleView = (TextView) itemView.findViewById(titleId);
            iconView = (ImageView) itemView.findViewById(iconeTitle);
        }

    }

    /**
     * Describes one header row. position is the wrapped index the header is shown before, and
     * adjustedPosition is filled in by addItems as the adapter position it occupies. An emphasis
     * of exactly 1 selects the emphasized styling in onBindViewHolder; any other value gets the
     * plain styling.
     */
    public static class Item {
        CharSequence title;
        CatalogItem action;
        int emphasis;
        int position;
        int adjustedPosition;

        public Item(int emphasis, int position, CharSequence title, CatalogItem action) {
            this.position = position;
            this.title = title;
            this.action = action;
            this.emphasis = emphasis;
        }

        public CharSequence getTitle() {
            return title;
        }
    }

    /**
     * Logs the position and item count, then binds one of three row kinds in the same order
     * getItemViewType uses: the footer at the last position, a header where hasItemAt is true, and
     * a wrapped row otherwise. Keeping that order identical is what makes the holder casts below
     * match the holders onCreateViewHolder built.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            StringBuilder builder = new StringBuilder();
            String part = StringDecoder.decodeBytesKeyG(1888053829, 696035879, 1846658309, new byte[]{});
            Class builderClass = builder.getClass();
            String methodName = StringDecoder.decodeBytesKeyH(new byte[]{}, -2050974509, -344318463, -883575949, 1491430022);
            Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{81}, -2093463283, 796300315)) > 0 ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = String.class;
            Method method = builderClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = part;
            StringBuilder builder1 = (StringBuilder) method.invoke(builder, args);

            Class builderClass1 = builder1.getClass();
            String methodName1 = StringDecoder.decodeBytesKeyH(new byte[]{}, -2050974509, -344318463, -883575949, 1491430022);
            Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
            paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = int.class;
            Method method1 = builderClass1.getMethod(methodName1, paramTypes1);
            Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
            args1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = position;
            StringBuilder builder2 = (StringBuilder) method1.invoke(builder1, args1);

            String part2 = StringDecoder.decodeBytesKeyD(new byte[]{}, 1549440074, 60840362, 1139423289);
            Class builderClass2 = builder2.getClass();
            String methodName2 = StringDecoder.decodeBytesKeyH(new byte[]{}, -2050974509, -344318463, -883575949, 1491430022);
            Class[] paramTypes2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
            paramTypes2[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = String.class;
            StringBuilder builder3 = (StringBuilder) builderClass2.getMethod(methodName2, paramTypes2).invoke(builder2, part2);

            int itemCount = getItemCount();
            StringBuilder builder4 = (StringBuilder) builder3.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -2050974509, -344318463, -883575949, 1491430022), int.class).invoke(builder3, itemCount);
            LogHelper.logDebug((String) builder4.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1530811667, 1226122627)).invoke(builder4));

            if (position == getItemCount() - 1) {
                // footer fills the remaining height of the container
                if (topOffset > 0 && containerHeight > 0) {
                    int totalMenuItemHeight = AppUtil.getPixelDimension(context, R.dimen.total_menu_item_height);
                    // Height = containerHeight - (topOffset + total_menu_item_height in pixels);
                    // for example 1600 - (300 + 400) = 900.
                    LinearLayout.LayoutParams footerLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, (containerHeight - (topOffset + totalMenuItemHeight)));
                    FooterHolder footerHolder = (FooterHolder) holder;
                    // If the footer layout has no text_title view, the sizing is skipped.
                    if (footerHolder.titleView != null)
                        footerHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyK(1271008835, 977558376, -2080728347, new byte[]{}, 459594896), ViewGroup.LayoutParams.class).invoke(footerHolder.titleView, footerLayoutParam);
                }
                // Footer binding ends here whether or not the footer was resized; when topOffset
                // or containerHeight is 0, the footer keeps its layout's own size.
                return;
            }

            if (hasItemAt(position)) {
                // The header is fetched from items by adapter position, and its title is turned
                // into a String through a no-argument method before being set on the title view.
                CharSequence title = ((Item) items.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 501356263, -168476605, 962333579, 985131872), Integer.TYPE).invoke(items, position)).title;
                String titleText = (String) title.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1530811667, 1226122627)).invoke(title);

                // Header rows have view type TYPE_ITEM, so onCreateViewHolder built this holder as
                // an ItemHolder.
                ItemHolder itemHolder = (ItemHolder) holder;
                itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -244953240, -1269768121, 361590391, 1609646870), CharSequence.class).invoke(itemHolder.titleView, titleText);
                // An emphasis of 1 selects the Text_Black55_13 style, the total_menu_background
                // drawable and dp_17 spacing, and passes 16 and 8 to int-taking methods of the
                // title and icon views.
                if (((Item) items.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 501356263, -168476605, 962333579, 985131872), Integer.TYPE).invoke(items, Integer.valueOf(position))).emphasis == 1) {
                    itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -353036584, -1173264088, -1356391781), Context.class, Integer.TYPE).invoke(itemHolder.titleView, context, Integer.valueOf(R.style.Text_Black55_13));
                    itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-739218345, 1510377252, new byte[]{}, 375894963, -1507098010), Integer.TYPE).invoke(itemHolder.titleView, Integer.valueOf(R.drawable.total_menu_background));
                    itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyC(10511064, -1907218750, new byte[]{}), Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE).invoke(itemHolder.titleView, Integer.valueOf(AppUtil.getPixelDimension(context, R.dimen.dp_17)), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
                    itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyE(1452037164, new byte[]{}, 1844219598, 480403084), Integer.TYPE).invoke(itemHolder.titleView, Integer.valueOf(AppUtil.getPixelDimension(context, R.dimen.dp_28)));
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParam.getClass().getMethod(StringDecoder.decodeBytesKeyE(263700720, new byte[]{}, -1132965549, 1971803403), Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE).invoke(layoutParam, Integer.valueOf(0), Integer.valueOf(AppUtil.getPixelDimension(context, R.dimen.dp_17)), Integer.valueOf(0), Integer.valueOf(0));
                    itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyK(1271008835, 977558376, -2080728347, new byte[]{}, 459594896), ViewGroup.LayoutParams.class).invoke(itemHolder.titleView, layoutParam);
                    itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-487886808, 1579415130, new byte[]{}, -1285568126, 1514882358), Integer.TYPE).invoke(itemHolder.titleView, Integer.valueOf(16));
                    itemHolder.iconView.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1623120800, 692306897, -2116377320, -1033189346), Integer.TYPE).invoke(itemHolder.iconView, Integer.valueOf(8));
                } else {
                    // Any other emphasis uses Text_Black33_16, bg_white, zeros for the four-int
                    // call and a dp_18 margin value. Most calls of the emphasis branch are
                    // repeated with these values because holders are recycled between rows and
                    // would otherwise keep the previous row's styling.
                    itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -353036584, -1173264088, -1356391781), Context.class, Integer.TYPE).invoke(itemHolder.titleView, context, Integer.valueOf(R.style.Text_Black33_16));
                    itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-739218345, 1510377252, new byte[]{}, 375894963, -1507098010), Integer.TYPE).invoke(itemHolder.titleView, Integer.valueOf(R.color.bg_white));
                    itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyC(10511064, -1907218750, new byte[]{}), Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE).invoke(itemHolder.titleView, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
                    itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyE(1452037164, new byte[]{}, 1844219598, 480403084), Integer.TYPE).invoke(itemHolder.titleView, Integer.valueOf(AppUtil.getPixelDimension(context, R.dimen.dp_28)));
                    itemHolder.iconView.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1623120800, 692306897, -2116377320, -1033189346), Integer.TYPE).invoke(itemHolder.iconView, Integer.valueOf(0));
                    LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParam.getClass().getMethod(StringDecoder.decodeBytesKeyE(263700720, new byte[]{}, -1132965549, 1971803403), Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE).invoke(layoutParam, Integer.valueOf(0), Integer.valueOf(AppUtil.getPixelDimension(context, R.dimen.dp_18)), Integer.valueOf(0), Integer.valueOf(0));
                    itemHolder.titleView.getClass().getMethod(StringDecoder.decodeBytesKeyK(1271008835, 977558376, -2080728347, new byte[]{}, 459594896), ViewGroup.LayoutParams.class).invoke(itemHolder.titleView, layoutParam);

                }

            } else {
                // Wrapped rows are bound by the wrapped adapter with their translated index; that
                // adapter also created this holder, through the shifted view type.
                int wrappedPosition = toWrappedPosition(position);
                wrappedAdapter.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, 72513803, 1670938299), RecyclerView.ViewHolder.class, Integer.TYPE).invoke(wrappedAdapter, holder, Integer.valueOf(wrappedPosition));
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds holders for the two view types defined here and passes every other type back to the
     * wrapped adapter after undoing the +1 shift from getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            if (viewType == TYPE_ITEM) {
                // A LayoutInflater is obtained from a static method, taking the Context, on a
                // class found by name.
                Class<?> inflaterClass = Class.forName(StringDecoder.decodeBytesKeyI(1069517184, new byte[]{}, 1570629091, -150843208, 1879015041));
                String methodName = StringDecoder.decodeBytesKeyD(new byte[]{}, 1383641059, 927559073, 1186752946);
                Class[] paramTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = Context.class;
                Method method = inflaterClass.getMethod(methodName, paramTypes);
                Object[] args = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0];
                args[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = context;
                LayoutInflater layoutInflater = (LayoutInflater) method.invoke(null, args);

                int layoutId = itemLayoutId;
                // attachToRoot comes from a parsed constant; the returned view becomes the
                // holder's itemView.
                boolean attachToRoot = Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1;
                Class layoutInflaterClass = layoutInflater.getClass();
                String methodName1 = StringDecoder.decodeBytesKeyJ(-892270528, -841617140, new byte[]{}, 1552266953, 248033283);
                Class[] paramTypes1 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-235316969, -112220892, new byte[]{}, 266930397, -251124376)) > 2 ? 3 : 2];
                paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1117524209, 563945091, -132889653, new byte[]{})) > 1 ? 1 : 0] = int.class;
                paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyE(-535246900, new byte[]{}, -2093463283, 796300315)) > 0 ? 1 : 0] = ViewGroup.class;
                paramTypes1[Integer.parseInt(StringDecoder.decodeBytesKeyG(1953714248, -1110525690, -504672499, new byte[]{})) > 3 ? 3 : 2] = boolean.class;
                Method method1 = layoutInflaterClass.getMethod(methodName1, paramTypes1);
                Object[] args1 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-235316969, -112220892, new byte[]{}, 266930397, -251124376)) > 2 ? 3 : 2];
                // Arguments follow the (int, ViewGroup, boolean) parameter order built above:
                // layout id, parent, attach flag.
                args1[0] = layoutId;
                args1[1] = parent;
                args1[2] = attachToRoot;
                View view = (View) method1.invoke(layoutInflater, args1);
                return new ItemHolder(view, titleId, iconId);
            } else if (viewType == TYPE_FOOTER) {
                LayoutInflater layoutInflater = (LayoutInflater) Class.forName(StringDecoder.decodeBytesKeyI(1069517184, new byte[]{}, 1570629091, -150843208, 1879015041)).getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 1383641059, 927559073, 1186752946), Context.class).invoke(null, context);
                // The footer is inflated against parent for its layout params but not attached,
                // because RecyclerView attaches holder views itself.
                View view = (View) layoutInflater.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-892270528, -841617140, new byte[]{}, 1552266953, 248033283), Integer.TYPE, ViewGroup.class, Boolean.TYPE).invoke(layoutInflater, R.layout.view_listitem_submenu_footer, parent, false);
                return new FooterHolder(view, titleId);
            }

            // Example: wrapped type 3 arrives here as 4 and is passed back as 3.
            return (RecyclerView.ViewHolder) wrappedAdapter.getClass().getMethod(StringDecoder.decodeBytesKeyB(16233362, new byte[]{}, -588953008), ViewGroup.class, Integer.TYPE).invoke(wrappedAdapter, parent, (viewType - 1));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the reflective calls without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so the compiler accepts rethrowing
        // a checked Throwable. The method never returns normally; its return type only lets
        // callers write throw sneakyThrow(...) so that path of their method ends.
        throw (T) thrown;
    }

}
