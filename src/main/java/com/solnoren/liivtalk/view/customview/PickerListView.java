/*
 * A ListView that works as a scrolling picker, with rows supplied by a PickerListAdapter. The
 * scroll listener installed at construction records the first visible row and its top offset on
 * every scroll, then has the adapter rebind. When scrolling goes idle it uses those two fields to
 * choose a row, selects it, and passes an object looked up from the adapter's items by that
 * position to an OnItemChangeListener. Heights given to setPickerMetrics are multiplied by the
 * display density in onLayout, which sizes the view and tells the adapter the row height, and in
 * onDraw, which marks a band with divider lines or a filled rectangle. Paint setup, list lookups
 * and canvas calls go through reflection with names from StringDecoder, and checked exceptions
 * inside framework callbacks are rethrown unchecked.
 */
package com.solnoren.liivtalk.view.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.OnItemChangeListener;
import unnamed.PickerListAdapter;
import unnamed.StringDecoder;

public class PickerListView extends ListView {
    /**
     * Last position reported to the listener; -1 means nothing has been reported yet. It is only
     * updated while a listener is set, so without one it stays -1.
     */
    private int selectedPosition = -1;
    /**
     * Written by onScroll on every scroll event and read when the scroll goes idle to pick the row
     * to snap to.
     */
    int firstVisibleItem;
    private Paint centerPaint,
            dividerPaint;
    /**
     * A value of -1 makes onDraw use the full view width for divider lines; any other value is
     * used as the line width in pixels.
     */
    private int dividerWidth = -1;

    /**
     * Unscaled height that is multiplied by the display density wherever pixels are needed, so
     * with density 2 the default of 40 becomes 80 pixels.
     */
    int itemHeight = 40;
    private int visibleItemCount = 3;
    /**
     * Computed once from the defaults (40 * 3 = 120) and recomputed only by setPickerMetrics.
     */
    private int viewHeight = itemHeight * visibleItemCount;
    private int extraItemCount = 2;

    /**
     * Kept alongside ListView's own adapter so the scroll listener, the posted refreshes and
     * onLayout can reach the PickerListAdapter methods directly.
     */
    PickerListAdapter adapter;
    private OnItemChangeListener onItemChangeListener;

    /**
     * Each constructor delegates to the matching ListView constructor and then runs initialize, so
     * the reflection exceptions it can raise surface from construction.
     */
    public PickerListView(Context context) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(context);
        initialize();
    }

    /**
     * Layout inflation from XML uses this two-argument form.
     */
    public PickerListView(Context context, AttributeSet attrs) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(context, attrs);
        initialize();
    }

    public PickerListView(Context context, AttributeSet attrs, int defStyleAttr) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Finds the row under a point of the view; the x and y are the width and height each divided
     * by 2 or 1, depending on whether a decoded integer exceeds 1. pointToPosition returns
     * INVALID_POSITION (-1) when no row lies under that point.
     */
    private int getCenterItemPosition() {
        return pointToPosition(
                getWidth() / (Integer.parseInt(StringDecoder.decodeBytesKeyG(1517963361, 1479130759, 1464454793, new byte[]{})) > 1 ? 2 : 1),
                getHeight() / (Integer.parseInt(StringDecoder.decodeBytesKeyG(1517963361, 1479130759, 1464454793, new byte[]{})) > 1 ? 2 : 1));
    }

    /**
     * Top offset in pixels of a child row, saved by onScroll; it goes negative as that row scrolls
     * up past the top edge.
     */
    int firstChildTop;
    private void initialize() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Divider height and scroll bar visibility both come from comparing the same decoded
        // integer to 1.
        setDividerHeight(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0);
        setVerticalScrollBarEnabled(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1);

        dividerPaint = new Paint();
        Paint paint = this.dividerPaint;
        // The boolean argument, the array length (1 or 0) and the slot filled (1 or 0) are each
        // taken from a decoded integer, and the reflective lookup needs the array length to match
        // the method's arity.
        boolean flag = Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0;
        Class<?>[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
        parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = boolean.class;
        // Looks up a method named by a decoded string that takes the prepared parameter types,
        // then calls it on the divider paint with the flag.
        Method method = paint.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1622245104, -255124501, new byte[]{}, -1008740115), parameterTypes);
        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
        arguments[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = flag;
        method.invoke(paint, arguments);

        // Picks one of two fixed ints by comparing a decoded integer to -16777217, and passes it
        // to an int-taking paint method.
        int color = Integer.parseInt(StringDecoder.decodeBytesKeyJ(977431784, 549375070, new byte[]{}, -1538606041, 480303264)) > -16777217 ? -16777216 : -16777217;
        Class<?>[] colorParameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
        colorParameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = int.class;
        dividerPaint.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1084725431, 656406607, -1333700366, new byte[]{}), colorParameterTypes).invoke(dividerPaint, color);

        // Resources come from a static no-argument method on a class loaded by decoded name, so
        // this reads display-wide metrics rather than the view's own context.
        Resources resources = (Resources) Class.forName(StringDecoder.decodeBytesKeyI(-1013300399, new byte[]{}, 1537998859, -1620669483, -700289418)).getMethod(StringDecoder.decodeBytesKeyF(-1266067530, 485471845, new byte[]{}, -794650940)).invoke(null);
        // The density is truncated to an int before becoming a float, so a density of 2.75 gives a
        // stroke width of 2.0 and anything below 1 gives 0.
        float strokeWidth = (int) (((DisplayMetrics) resources.getClass().getMethod(StringDecoder.decodeBytesKeyB(1682536238, new byte[]{}, 1141015801)).invoke(resources)).density * 1.0F);
        dividerPaint.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1010750756, -1930857237, 731634347, new byte[]{}, -1888345844), Float.TYPE).invoke(dividerPaint, strokeWidth);
        centerPaint = new Paint();
        // The center paint gets the same boolean-taking call as the divider paint, with true.
        this.centerPaint.getClass().getMethod(StringDecoder.decodeBytesKeyF(-1622245104, -255124501, new byte[]{}, -1008740115), boolean.class).invoke(this.centerPaint, true);
        // The same decoded int-taking method used for the divider color is called with 0;
        // setCenterItemBackgroundColor later calls it with a caller's value.
        this.centerPaint.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1084725431, 656406607, -1333700366, new byte[]{}), int.class).invoke(this.centerPaint, 0);

        this.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleCount, int totalCount) {
                try{
                    PickerListView listView = PickerListView.this;
                    // The child index is 1 or 0, chosen from a decoded integer.
                    View firstChild = listView.getChildAt(Integer.parseInt(StringDecoder.decodeBytesKeyB(578792115, new byte[]{67}, -1549677973)) > 1 ? 1 : 0);
                    // With no child attached the saved top is 1 or 0. Otherwise a decoded
                    // no-argument method on the child must return an Integer, which is unboxed.
                    int firstChildTopValue = firstChild == null ? (Integer.parseInt(StringDecoder.decodeBytesKeyB(578792115, new byte[]{67}, -1549677973)) > 1 ? 1 : 0) : ((Integer) firstChild.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1707653463, new byte[]{}, 454330642, -1367297698), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(578792115, new byte[]{67}, -1549677973)) > 1 ? 1 : 0]).invoke(firstChild, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(578792115, new byte[]{67}, -1549677973)) > 1 ? 1 : 0])).intValue();
                    listView.firstChildTop = firstChildTopValue;
                    PickerListView.this.firstVisibleItem = firstVisibleItem;
                    // A full refresh lets the adapter rebind rows against the new
                    // firstVisibleItem; before setAdapter has been called there is nothing to
                    // refresh.
                    if (PickerListView.this.adapter != null)
                        PickerListView.this.adapter.notifyDataSetChanged();
                }catch (Throwable _thr) {
                    throw sneakyThrow(_thr);
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                try{
                    // Snapping is done only once motion has stopped, so a fling is never
                    // interrupted mid-way.
                    if (scrollState == SCROLL_STATE_IDLE) {
                        // The threshold is itemHeight * density divided by 2 or 3. With itemHeight
                        // 40, density 2 and divisor 2 it is -40, so a saved top of -50 moves on
                        // from firstVisibleItem by 0 or 1, while a top of -30 stays on
                        // firstVisibleItem.
                        Resources scrollResources = (Resources) Class.forName(StringDecoder.decodeBytesKeyK(-142239452, 1345712986, 538360468, new byte[]{}, -482318664)).getMethod(StringDecoder.decodeBytesKeyJ(-259827077, -865790025, new byte[]{}, 74153692, 152442274), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(578792115, new byte[]{67}, -1549677973)) > 1 ? 1 : 0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(578792115, new byte[]{67}, -1549677973)) > 1 ? 1 : 0]);
                        // Move on to the next item once the first child is scrolled past the threshold
                        if (PickerListView.this.firstChildTop < -(int) (PickerListView.this.itemHeight * ((DisplayMetrics) scrollResources.getClass().getMethod(StringDecoder.decodeBytesKeyF(788139640, 1006031197, new byte[]{}, 767890707), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyB(578792115, new byte[]{67}, -1549677973)) > 1 ? 1 : 0]).invoke(scrollResources, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyB(578792115, new byte[]{67}, -1549677973)) > 1 ? 1 : 0])).density) / (Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{-47}, -580944817, 1373662098, -1250037368, 299397861)) <= 3 ? 2 : 3))
                            PickerListView.this.setSelectionAndNotifyToListener(PickerListView.this.firstVisibleItem + (Integer.parseInt(StringDecoder.decodeBytesKeyK(798755706, -1965990285, -1463236980, new byte[]{}, -921833626)) <= 0 ? 0 : 1));
                        else
                            PickerListView.this.setSelectionAndNotifyToListener(PickerListView.this.firstVisibleItem);
                    }
                }catch (Throwable _thr) {
                    throw sneakyThrow(_thr);
                }
            }
        });
    }

    /**
     * setSelection jumps the list to the position at once. The adapter refresh is posted so it
     * runs on the UI thread after the current work finishes, and it needs setAdapter to have been
     * called by then.
     */
    final void setSelectionAndNotifyToListener(final int position) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.setSelection(position);
        this.post(new Runnable() {
            @Override
            public void run() {
                PickerListView.this.adapter.notifyDataSetChanged();
            }
        });
        // The listener fires only when the position differs from the last one reported, so
        // repeated idles on the same row do not call it again.
        if (onItemChangeListener != null) {
            int parsedValue = Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111}));
            if (position != selectedPosition) {
                OnItemChangeListener listener = onItemChangeListener;
                // The item handed to the listener comes from a decoded int-taking method on the
                // items list, called with the position.
                ArrayList<?> items = this.getAdapter().getItems();
                Class<?>[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = int.class;
                Method method = items.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1702743636, -866151145, -1408971034, -2115156146), parameterTypes);
                Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
                arguments[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = position;
                listener.onItemChanged(method.invoke(items, arguments), position);
                // Recorded after the callback returns, so if the listener throws, the same
                // position will be reported again next time.
                this.selectedPosition = position;
            }
        }
    }

    @Override
    public PickerListAdapter getAdapter() {
        // The cast needs the adapter to be a PickerListAdapter, which setAdapter below ensures
        // when it is used.
        return (PickerListAdapter) super.getAdapter();
    }

    /**
     * Reads the current choice from what is under the center point rather than from
     * selectedPosition, and does not notify the listener.
     */
    public Object getValue() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Both the distance and the duration passed to smoothScrollBy are 1 or 0, taken from a
        // decoded integer.
        this.smoothScrollBy(Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0, Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0);
        int position = this.getCenterItemPosition();
        // The center row is shifted back by 1 or 0, and that shifted position is both selected and
        // used to look up the returned item.
        position -= Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0;
        this.setSelection(position);
        this.post(new Runnable() {
            public void run() {
                PickerListView.this.adapter.notifyDataSetChanged();
            }
        });
        ArrayList<?> items = this.getAdapter().getItems();
        Class<?>[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
        parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = int.class;
        Method method = items.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1702743636, -866151145, -1408971034, -2115156146), parameterTypes);
        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
        arguments[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = position;
        return method.invoke(items, arguments);
    }

    /**
     * Values are stored unscaled and take effect at the next layout or draw, because nothing here
     * requests either. Example: itemHeight 40 with 3 visible items gives viewHeight 120, which is
     * 240 pixels at density 2.
     */
    public void setPickerMetrics(int itemHeight, int visibleItemCount, int extraItemCount) {
        this.itemHeight = itemHeight;
        // viewHeight is derived from the new itemHeight before visibleItemCount is stored.
        this.viewHeight = this.itemHeight * visibleItemCount;
        this.visibleItemCount = visibleItemCount;
        this.extraItemCount = extraItemCount;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // The list draws its rows first, so the band below is painted over them.
            super.onDraw(canvas);
            // The band is drawn only when the adapter has a non-null item list whose decoded
            // no-argument count method returns more than 0. An adapter must be set before the
            // first draw.
            if (this.getAdapter().getItems() != null) {
                ArrayList<?> items = this.getAdapter().getItems();
                if (((Integer) items.getClass().getMethod(StringDecoder.decodeBytesKeyG(789854077, -108207166, 1177262548, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]).invoke(items, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0])).intValue() > 0) {
                    float height = this.itemHeight;
                    Resources resources = (Resources) Class.forName(StringDecoder.decodeBytesKeyI(-1013300399, new byte[]{}, 1537998859, -1620669483, -700289418)).getMethod(StringDecoder.decodeBytesKeyF(-1266067530, 485471845, new byte[]{}, -794650940), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]);
                    // topY is (itemHeight * density + 1 or 0) multiplied by 1 or 0, with both
                    // choices coming from the same decoded integer.
                    int topY = ((int) (height * ((DisplayMetrics) resources.getClass().getMethod(StringDecoder.decodeBytesKeyB(1682536238, new byte[]{}, 1141015801), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]).invoke(resources, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0])).density) + (Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0))
                            * (Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0);
                    height = this.itemHeight;
                    Resources bottomResources = (Resources) Class.forName(StringDecoder.decodeBytesKeyI(-1013300399, new byte[]{}, 1537998859, -1620669483, -700289418)).getMethod(StringDecoder.decodeBytesKeyF(-1266067530, 485471845, new byte[]{}, -794650940), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]);
                    // bottomY is twice the item height in pixels plus one. For itemHeight 40 at
                    // density 2 that is (80 + 1) * 2 = 162.
                    int bottomY = ((int) (height * ((DisplayMetrics) bottomResources.getClass().getMethod(StringDecoder.decodeBytesKeyB(1682536238, new byte[]{}, 1141015801)).invoke(bottomResources)).density) + 1) * 2;
                    int lineWidth = this.getWidth();
                    if (this.dividerWidth != -1)
                        lineWidth = this.dividerWidth;
                    Paint centerPaint = this.centerPaint;
                    // Without a center background color, divider lines are drawn above and below the center item
                    if (((Integer) centerPaint.getClass().getMethod(StringDecoder.decodeBytesKeyK(985992362, -1667872494, 1389333814, new byte[]{}, 2140844634)).invoke(centerPaint)).intValue() == 0) {
                        // Each divider is drawn as two segments that meet at the horizontal
                        // center. With width 300 and dividerWidth 200 they run from 50 to 150 and
                        // from 150 to 250.
                        int centerX = this.getWidth() / 2;
                        int halfWidth = lineWidth / 2;
                        int right = halfWidth + this.getWidth() / 2;

                        float startX = centerX - halfWidth;
                        float stopY = (float) topY; // start and stop share the same y
                        float stopX = (float) (this.getWidth() / 2);
                        canvas.getClass().getMethod(StringDecoder.decodeBytesKeyL(1824786196, -321543291, -1707092496, 197725097, new byte[]{}), Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Paint.class).invoke(canvas, startX, stopY, stopX, stopY, this.dividerPaint);
                        float middleX = (float) (this.getWidth() / 2);
                        float endX = right;
                        canvas.getClass().getMethod(StringDecoder.decodeBytesKeyL(1824786196, -321543291, -1707092496, 197725097, new byte[]{}), Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Paint.class).invoke(canvas, middleX, stopY, endX, stopY, this.dividerPaint);
                        float bottomLineY = (float) bottomY;
                        stopX = (float) (this.getWidth() / 2);
                        canvas.getClass().getMethod(StringDecoder.decodeBytesKeyL(1824786196, -321543291, -1707092496, 197725097, new byte[]{}), Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Paint.class).invoke(canvas, startX, bottomLineY, stopX, bottomLineY, this.dividerPaint);
                        middleX = (float) (this.getWidth() / 2);
                        canvas.getClass().getMethod(StringDecoder.decodeBytesKeyL(1824786196, -321543291, -1707092496, 197725097, new byte[]{}), Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Paint.class).invoke(canvas, middleX, bottomLineY, endX, bottomLineY, this.dividerPaint);
                    } else {
                        // The filled rectangle spans the full width from topY to bottomY, whatever
                        // the divider width.
                        float right = (float) this.getWidth();
                        canvas.getClass().getMethod(StringDecoder.decodeBytesKeyI(-165944055, new byte[]{}, -1566302489, -1100112205, 968134070), Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Paint.class).invoke(canvas, 0.0F, (float) topY, right, (float) bottomY, this.centerPaint);
                    }
                }
            }
        } catch (Throwable _thr) {
            throw sneakyThrow(_thr);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        try{
            // Runs after ListView has laid out its children, so the pixel heights below are set on
            // every layout pass.
            super.onLayout(changed, left, top, right, bottom);
            ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
            float height = (float) this.viewHeight;
            Resources resources = (Resources) Class.forName(StringDecoder.decodeBytesKeyI(-1013300399, new byte[]{}, 1537998859, -1620669483, -700289418)).getMethod(StringDecoder.decodeBytesKeyF(-1266067530, 485471845, new byte[]{}, -794650940), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]);
            // The view's height in pixels is viewHeight times density, so 120 at density 2 gives
            // 240. Calling setLayoutParams schedules another layout.
            layoutParams.height = (int) (height * ((DisplayMetrics) resources.getClass().getMethod(StringDecoder.decodeBytesKeyB(1682536238, new byte[]{}, 1141015801), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]).invoke(resources, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0])).density);
            this.setLayoutParams(layoutParams);
            height = (float) this.itemHeight;
            Resources itemResources = (Resources) Class.forName(StringDecoder.decodeBytesKeyI(-1013300399, new byte[]{}, 1537998859, -1620669483, -700289418)).getMethod(StringDecoder.decodeBytesKeyF(-1266067530, 485471845, new byte[]{}, -794650940), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]).invoke(null, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]);
            // Same density scaling for one row. The result is handed to the adapter, which sizes
            // the rows, if one has been set.
            int itemHeightPx = (int) (height * ((DisplayMetrics) itemResources.getClass().getMethod(StringDecoder.decodeBytesKeyB(1682536238, new byte[]{}, 1141015801), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0]).invoke(itemResources, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0])).density);
            if (adapter != null)
                adapter.setViewHeight(itemHeightPx);
        }catch (Throwable _thr) {
            throw sneakyThrow(_thr);
        }
    }

    /**
     * This overload is the one that keeps the adapter field in sync; the field stays null if the
     * list's adapter is set some other way.
     */
    public void setAdapter(PickerListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    /**
     * Calls the same int-taking paint method as initialize did, and schedules a redraw so onDraw's
     * choice between lines and a filled band is evaluated again.
     */
    public void setCenterItemBackgroundColor(int color) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?>[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
        parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = int.class;
        Method method = centerPaint.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1084725431, 656406607, -1333700366, new byte[]{}), parameterTypes);
        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
        arguments[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = color;
        method.invoke(centerPaint, arguments);
        // postInvalidate schedules the redraw on the UI thread, so it can also be called from
        // other threads.
        postInvalidate();
    }

    public void setDividerColor(int color) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?>[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
        parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = int.class;
        Method method = dividerPaint.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1084725431, 656406607, -1333700366, new byte[]{}), parameterTypes);
        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
        arguments[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = color;
        method.invoke(dividerPaint, arguments);
        postInvalidate();
    }

    /**
     * The stroke is converted to float and applied through the decoded float-taking method used in
     * initialize.
     */
    public void setDividerStroke(int stroke) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?>[] parameterTypes = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
        parameterTypes[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = float.class;
        Method method = dividerPaint.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1010750756, -1930857237, 731634347, new byte[]{}, -1888345844), parameterTypes);
        Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(153243541, 1206239507, new byte[]{-111})) > 0 ? 1 : 0];
        arguments[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{-17}, -1052540710, -1904000601)) > 1 ? 1 : 0] = (float) stroke;
        method.invoke(dividerPaint, arguments);
        postInvalidate();
    }

    /**
     * Pass -1 to go back to full-width dividers.
     */
    public void setDividerWidth(int dividerWidth) {
        this.dividerWidth = dividerWidth;
        postInvalidate();
    }

    /**
     * Passing null stops notifications, and selectedPosition then stops being updated.
     */
    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        this.onItemChangeListener = onItemChangeListener;
    }

    /**
     * Unlike a plain setSelection, this also notifies the listener when the position changes.
     */
    public void setSelectedItem(int position) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.setSelectionAndNotifyToListener(position);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so any checked exception passes through callbacks whose
        // signatures cannot declare it. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
