/*
 * Shows a list of two-line picker rows, each with a top and a bottom text, and recolours the rows
 * that overlap a horizontal band of the list. setItems keeps the caller's list and fills the
 * adapter with a longer list that puts padding entries around those items. getView inflates a row
 * or reuses one, attaches an ItemViewHolder to it and calls ItemViewHolder.bind. bind sets both
 * texts, compares the row's position with the band that starts at viewHeight, and then picks solid
 * colours or a two-colour gradient. The adapter creates two spare TextViews once and shares them
 * across all rows; bind uses them only to measure text offsets.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solnoren.liivtalk.R;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Positions in this adapter index the list built by buildItemList, so they do not match positions
 * in the list that getItems returns. Every element must be a PickerItem, because getView casts
 * each item to that type.
 */
public class PickerListAdapter extends ArrayAdapter<Object> {

    /**
     * Holds the caller's list exactly as passed to setItems, with no padding entries, so getItems
     * returns the same instance.
     */
    private ArrayList<PickerItem> items;
    private Context context;
    private int textColor;
    private int secondaryTextColor;
    private Typeface typeface;
    private int viewHeight;
    /**
     * Both are created by the first getView call from that row's holder and then reused for every
     * row. bind passes them only to measureTextOffset, never to the TextViews that are shown.
     */
    private TextView topTextView, bottomTextView;
    /**
     * Serves as both the top and the bottom text of each padding entry that buildItemList creates.
     */
    private static final String paddingText = StringDecoder.decodeBytesKeyB(2135489817, new byte[]{}, 973151793);

    /**
     * The layout resource passed to super is not used for inflation here, because getView inflates
     * its own rows. By default the primary text colour is opaque black and the secondary colour is
     * black with alpha 127 out of 255, which is about half transparent.
     */
    public PickerListAdapter(Context context) {
        super(context, R.layout.itemview_multi_line_pickerlist);
        this.context = context;
        this.textColor = Color.BLACK;
        this.secondaryTextColor = Color.argb(127, 0, 0, 0);
    }

    /**
     * Builds the list the adapter actually displays. One padding PickerItem goes into
     * paddingItems, and then completionList receives paddingItems, orgItems and paddingItems
     * again, in that order. Reflective failures reach the caller as the declared checked
     * exceptions.
     */
    private ArrayList<PickerItem> buildItemList(ArrayList<PickerItem> orgItems) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        ArrayList<PickerItem> paddingItems = new ArrayList<>();
        PickerItem paddingItem = new PickerItem(paddingText, paddingText);

        Class<? extends ArrayList> aClass = paddingItems.getClass();
        String decodeBytesKeyL = StringDecoder.decodeBytesKeyL(807519215, 1233198582, -1099079754, -763413428, new byte[]{});
        // Each array length and each index below comes from comparing a parsed decoded value, so
        // each ternary yields 0 or 1. Integer.parseInt throws NumberFormatException if a decoded
        // value is not an integer.
        Class[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(875209292, new byte[]{-49}, 1385186214, -2397242, 2141552949)) > 0 ? 1 : 0];
        clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 562568598, 162311681, -251354380)) > 1 ? 1 : 0] = Object.class;
        Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(875209292, new byte[]{-49}, 1385186214, -2397242, 2141552949)) > 0 ? 1 : 0];
        objArr[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 562568598, 162311681, -251354380)) > 1 ? 1 : 0] = paddingItem;
        // Calls a method that takes one Object argument on paddingItems, passing the single
        // padding entry.
        aClass.getMethod(decodeBytesKeyL, clsArr).invoke(paddingItems, objArr);

        ArrayList<PickerItem> completionList = new ArrayList<>();

        String decodeBytesKeyH = StringDecoder.decodeBytesKeyH(new byte[]{}, -235634962, 1502501716, -1626816510, -1872885891);
        Class[] clsArr2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(875209292, new byte[]{-49}, 1385186214, -2397242, 2141552949)) > 0 ? 1 : 0];
        clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 562568598, 162311681, -251354380)) > 1 ? 1 : 0] = Collection.class;
        Object[] objArr2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(875209292, new byte[]{-49}, 1385186214, -2397242, 2141552949)) > 0 ? 1 : 0];
        objArr2[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 562568598, 162311681, -251354380)) > 1 ? 1 : 0] = paddingItems;
        // This first call to the Collection-taking method passes the padding list, so the padding
        // comes before the caller's items.
        completionList.getClass().getMethod(decodeBytesKeyH, clsArr2).invoke(completionList, objArr2);

        String decodeBytesKeyH2 = StringDecoder.decodeBytesKeyH(new byte[]{}, -235634962, 1502501716, -1626816510, -1872885891);
        Class[] clsArr3 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(875209292, new byte[]{-49}, 1385186214, -2397242, 2141552949)) > 0 ? 1 : 0];
        clsArr3[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 562568598, 162311681, -251354380)) > 1 ? 1 : 0] = Collection.class;
        // Passes orgItems straight to invoke as the only argument. The method is looked up under
        // the same decoded name with one Collection parameter, so these rows follow the leading
        // padding.
        completionList.getClass().getMethod(decodeBytesKeyH2, clsArr3).invoke(completionList, orgItems);

        // Repeats the lookup in short form and passes paddingItems again, which places the padding
        // after the caller's items.
        completionList.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, -235634962, 1502501716, -1626816510, -1872885891), Collection.class).invoke(completionList, paddingItems);

        return completionList;
    }

    /**
     * The caller's list is stored as it is, while the adapter's contents are rebuilt from scratch.
     * clear runs before addAll so that entries from earlier calls do not pile up.
     * notifyDataSetChanged then makes the list rebind its rows.
     */
    public void setItems(ArrayList<PickerItem> items) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        this.items = null;
        this.items = items;
        clear();
        addAll(buildItemList(items));
        notifyDataSetChanged();
    }

    /**
     * Returns the unpadded list, which may be null before setItems is first called.
     */
    public ArrayList<PickerItem> getItems() {
        return items;
    }

    public int getTextColor() {
        return textColor;
    }

    /**
     * Notifies observers so that rows already on screen are rebound with the new primary colour.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    /**
     * Also notifies observers, because rows outside the band are drawn in this secondary colour.
     */
    public void setSecondaryTextColor(int secondaryTextColor) {
        this.secondaryTextColor = secondaryTextColor;
        notifyDataSetChanged();
    }

    /**
     * Does not notify observers, so the new band position takes effect only as rows are next
     * bound. The default is 0.
     */
    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }


    /**
     * Fills a row view. A null convertView makes it inflate a new row and create its holder;
     * otherwise it reads the holder back from the reused view. Every path ends in
     * ItemViewHolder.bind.
     */
    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        try {
            View v = convertView;
            // The cast to PickerItem happens later, in the bind call, so a non-PickerItem element
            // fails there with ClassCastException.
            Object item = getItem(position);
            ItemViewHolder itemViewHolder;
            if (v == null) {
                Context context = this.context;
                String decodeBytesKeyF = StringDecoder.decodeBytesKeyF(-1054392081, -901756359, new byte[]{}, -565651268);
                String decodeBytesKeyG = StringDecoder.decodeBytesKeyG(-277575092, -1118088811, -970843572, new byte[]{});
                Class[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(875209292, new byte[]{-49}, 1385186214, -2397242, 2141552949)) > 0 ? 1 : 0];
                clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 562568598, 162311681, -251354380)) > 1 ? 1 : 0] = String.class;
                Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(875209292, new byte[]{-49}, 1385186214, -2397242, 2141552949)) > 0 ? 1 : 0];
                objArr[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 562568598, 162311681, -251354380)) > 1 ? 1 : 0] = decodeBytesKeyF;
                // Gets the LayoutInflater by calling a method of the context that takes one String
                // argument.
                LayoutInflater inflater = (LayoutInflater) context.getClass().getMethod(decodeBytesKeyG, clsArr).invoke(context, objArr);

                // Picks one of two row layouts by comparing a parsed decoded value with a
                // constant. Whichever layout is inflated must contain the view ids that
                // ItemViewHolder looks up.
                int layoutId = Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 1992321041, -485426523, 1033630857)) <= 2131493188 ? R.layout.itemview_multi_line_pickerlist : R.layout.itemview_note_list;
                String decodeBytesKeyH = StringDecoder.decodeBytesKeyH(new byte[]{}, -1256914100, -311551522, 1661861338, 32546273);
                Class[] clsArr2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(-489611445, new byte[]{5}, -1485534187, -270643590, -1188801449)) > 2 ? 3 : 2];
                clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 562568598, 162311681, -251354380)) > 1 ? 1 : 0] = int.class;
                clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyI(875209292, new byte[]{-49}, 1385186214, -2397242, 2141552949)) > 0 ? 1 : 0] = ViewGroup.class;
                clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1285744688, 429559709, -380153889, new byte[]{})) > 3 ? 3 : 2] = boolean.class;
                // Calls a method taking an int, a ViewGroup and a boolean. It passes the layout
                // id, the parent and the result of the comparison as the boolean.
                v = (View) inflater.getClass().getMethod(decodeBytesKeyH, clsArr2).invoke(inflater, layoutId, parent, Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, 562568598, 162311681, -251354380)) > 1);

                // The typeface is applied only here, when the holder is created, so a recycled row
                // keeps the typeface it had when it was created.
                itemViewHolder = new ItemViewHolder(v, this.typeface);
                // Hands the new holder to the row through a method that takes one Object argument.
                // Reused rows read it back in the else branch.
                v.getClass().getMethod(StringDecoder.decodeBytesKeyC(1067641201, -708936627, new byte[]{}), Object.class).invoke(v, itemViewHolder);
            } else {
                // Reads back the object stored on the reused view through a no-argument method and
                // casts it to ItemViewHolder. Any other stored object throws ClassCastException.
                itemViewHolder = (ItemViewHolder) v.getClass().getMethod(StringDecoder.decodeBytesKeyK(2052554796, 1369219023, -538664013, new byte[]{}, -1996139604)).invoke(v);
            }

            // Lazy creation means the first holder's layout context is the one used for both
            // measuring views.
            if (this.topTextView == null) {
                this.topTextView = itemViewHolder.createTopTextView();
            }

            if (this.bottomTextView == null) {
                this.bottomTextView = itemViewHolder.createBottomTextView();
            }

            // The measuring views are passed separately from the holder's own TextViews, which are
            // the ones bind actually recolours.
            itemViewHolder.bind((PickerItem) item, this.viewHeight, this.textColor, this.secondaryTextColor, this.topTextView, this.bottomTextView);

            return v;
        } catch (Throwable thrown) {
            // Reflective exceptions and NumberFormatException leave getView unchanged.
            // InvocationTargetException is not unwrapped, so the real cause is found with
            // getCause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from getView without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the generic cast is erased, so
        // it does nothing at runtime. The original Throwable therefore escapes as it is, and the
        // declared return type lets getView write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * This does not notify observers and affects only holders created afterwards, because
     * ItemViewHolder applies the typeface only in its constructor.
     */
    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Caches one row's content layout and its two TextViews, so that bind can set the texts,
     * colours and gradient shaders without searching the views again.
     */
    public static class ItemViewHolder {

        private LinearLayout contentLayout;

        private TextView topTextView;
        private TextView bottomTextView;

        /**
         * findViewById returns null for a missing id. With a non-null typeface that leads to
         * NullPointerException here; otherwise it fails later in bind.
         */
        public ItemViewHolder(View view, Typeface typeface) {
            this.contentLayout = (LinearLayout) view.findViewById(R.id.ll_content_bg);

            this.topTextView = (TextView) view.findViewById(R.id.tv_top);
            this.bottomTextView = (TextView) view.findViewById(R.id.tv_buttom);

            if (typeface != null) {
                this.topTextView.setTypeface(typeface);
                this.bottomTextView.setTypeface(typeface);
            }
        }

        /**
         * Builds a separate TextView that is not attached to any list. It gets a Context from
         * contentLayout through a no-argument method, then gets an inflater from a class loaded by
         * name. Next it inflates one of two layouts with no parent and returns that view's tv_top
         * child.
         */
        public TextView createTopTextView() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Context context = (Context) this.contentLayout.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1984855523, 1790086050, -1946972405, 1970349311, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0]).invoke(this.contentLayout, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0]);

            String decodeBytesKeyK = StringDecoder.decodeBytesKeyK(-1368336244, -400896828, -2131083258, new byte[]{}, -661374395);
            Class<?> aClass = Class.forName(decodeBytesKeyK);
            String decodeBytesKeyC = StringDecoder.decodeBytesKeyC(-1473815272, -1118974914, new byte[]{});
            Class[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
            clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = Context.class;
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
            objArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = context;
            // invoke with a null target means the method found here must be static. It takes the
            // Context and returns a LayoutInflater.
            LayoutInflater inflater = (LayoutInflater) aClass.getMethod(decodeBytesKeyC, clsArr).invoke(null, objArr);

            int layoutId = (Integer.parseInt(StringDecoder.decodeBytesKeyL(-474266042, -526469131, -1721919950, -85306139, new byte[]{})) <= 2131493186) ? R.layout.itemview_main_menu_view : R.layout.itemview_multi_line_pickerlist;
            String decodeBytesKeyL = StringDecoder.decodeBytesKeyL(-818804150, -735127497, -1870499268, 361783543, new byte[]{});
            Class[] clsArr2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1945317116, 70989253, 613959976, -209756408, new byte[]{})) <= 3 ? 2 : 3];
            clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = int.class;
            clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0] = ViewGroup.class;
            // Because the parent is null, the inflated view has no layout parameters from a parent
            // and is not added to any hierarchy. It exists only for measuring.
            View view = (View) inflater.getClass().getMethod(decodeBytesKeyL, clsArr2).invoke(inflater, layoutId, null);
            // A method taking an int is called with R.id.tv_top and its result is cast to
            // TextView. A layout without that id yields null or ClassCastException.
            return (TextView) view.getClass().getMethod(StringDecoder.decodeBytesKeyK(-2111091192, 230367096, -1426927563, new byte[]{}, -1152206775), int.class).invoke(view, R.id.tv_top);
        }

        /**
         * Repeats createTopTextView step for step, except that it returns the tv_buttom child. A
         * change to either method must be made in both.
         */
        public TextView createBottomTextView() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            Context context = (Context) this.contentLayout.getClass().getMethod(StringDecoder.decodeBytesKeyL(-1984855523, 1790086050, -1946972405, 1970349311, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0]).invoke(this.contentLayout, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0]);

            String decodeBytesKeyK = StringDecoder.decodeBytesKeyK(-1368336244, -400896828, -2131083258, new byte[]{}, -661374395);
            Class<?> aClass = Class.forName(decodeBytesKeyK);
            String decodeBytesKeyC = StringDecoder.decodeBytesKeyC(-1473815272, -1118974914, new byte[]{});
            Class[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
            clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = Context.class;
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
            objArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = context;
            LayoutInflater inflater = (LayoutInflater) aClass.getMethod(decodeBytesKeyC, clsArr).invoke(null, objArr);

            int layoutId = (Integer.parseInt(StringDecoder.decodeBytesKeyL(-474266042, -526469131, -1721919950, -85306139, new byte[]{})) <= 2131493186) ? R.layout.itemview_main_menu_view : R.layout.itemview_multi_line_pickerlist;
            String decodeBytesKeyL = StringDecoder.decodeBytesKeyL(-818804150, -735127497, -1870499268, 361783543, new byte[]{});
            Class[] clsArr2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1945317116, 70989253, 613959976, -209756408, new byte[]{})) <= 3 ? 2 : 3];
            clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = int.class;
            clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0] = ViewGroup.class;
            View view = (View) inflater.getClass().getMethod(decodeBytesKeyL, clsArr2).invoke(inflater, layoutId, null);
            return (TextView) view.getClass().getMethod(StringDecoder.decodeBytesKeyK(-2111091192, 230367096, -1426927563, new byte[]{}, -1152206775), int.class).invoke(view, R.id.tv_buttom);
        }

        /**
         * Returns half of the height left over once the text is measured in targetTextView.
         * Example: viewHeight 40 and a measured 31 give (40 - 31) / 2 = 4 under integer division.
         * A null targetTextView returns 0.
         */
        public int measureTextOffset(String text, int viewHeight, TextView targetTextView) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            // viewHeight minus itself is always 0, so the fallback result is 0 whatever the
            // divisor is.
            int i = (viewHeight - viewHeight) / (Integer.parseInt(StringDecoder.decodeBytesKeyL(-1945317116, 70989253, 613959976, -209756408, new byte[]{})) > 3 ? 3 : 2);

            if (targetTextView != null) {
                String decodeBytesKeyD = StringDecoder.decodeBytesKeyD(new byte[]{}, -871133885, 1283460607, -2119896675);
                Class[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
                clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = CharSequence.class;
                Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
                objArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = text;
                // Puts the text into the measuring view through a method that takes one
                // CharSequence.
                targetTextView.getClass().getMethod(decodeBytesKeyD, clsArr).invoke(targetTextView, objArr);

                int firstValue = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0;
                int secondValue = Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0;

                String decodeBytesKeyD2 = StringDecoder.decodeBytesKeyD(new byte[]{}, -1313917509, 1986853551, 911710714);
                Class[] clsArr2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1945317116, 70989253, 613959976, -209756408, new byte[]{})) <= 3 ? 2 : 3];
                clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = int.class;
                clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0] = int.class;
                // Calls a method taking two ints on the measuring view. Each argument is 0 or 1,
                // depending on the same parsed comparison.
                targetTextView.getClass().getMethod(decodeBytesKeyD2, clsArr2).invoke(targetTextView, firstValue, secondValue);

                Object invoke = targetTextView.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1538201323, -1464438753, 1685112739, -1872744644)).invoke(targetTextView);
                // The no-argument call must return an Integer, or the cast throws. A measured
                // value larger than viewHeight gives a negative offset.
                int intValue = (viewHeight - ((Integer) invoke).intValue()) / 2;

                i = intValue;
            }

            return i;
        }

        /**
         * Returns one element of an int array that a method of contentLayout fills in. The array
         * has two or three slots, depending on a parsed comparison, and the returned index is 0 or
         * 1.
         */
        public int getContentTop() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            int[] iArr = new int[Integer.parseInt(StringDecoder.decodeBytesKeyL(-1945317116, 70989253, 613959976, -209756408, new byte[]{})) <= 3 ? 2 : 3];

            String decodeBytesKeyA = StringDecoder.decodeBytesKeyA(new byte[]{}, 107896242, 1517764338);
            Class[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
            clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = int[].class;
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
            objArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = iArr;
            // Passes the array to a method of contentLayout that takes int[]. Its contents after
            // the call are what this method reads.
            this.contentLayout.getClass().getMethod(decodeBytesKeyA, clsArr).invoke(this.contentLayout, objArr);

            // Calls a no-argument method of contentLayout and throws the result away, so only its
            // side effects matter.
            this.contentLayout.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -856366677, -1408675448, 648713595), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0]).invoke(this.contentLayout, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0]);

            return iArr[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) <= 0 ? 0 : 1];
        }

        /**
         * Sets both texts, then compares the row's vertical span with the band [viewHeight,
         * viewHeight + height). height is intValue, read from contentLayout. Rows inside the band
         * get textColor, rows outside get secondaryTextColor, and a row crossing an edge gets a
         * hard colour split at that edge.
         */
        public void bind(PickerItem item, int viewHeight, int textColor, int secondaryTextColor, TextView topTextView, TextView bottomTextView) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

            String decodeBytesKeyD = StringDecoder.decodeBytesKeyD(new byte[]{}, -871133885, 1283460607, -2119896675);
            String str = item.topText;
            Class[] clsArr = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
            clsArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = CharSequence.class;
            Object[] objArr = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
            objArr[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = str;
            // Sets the top text on this holder's own TextView through a method that takes one
            // CharSequence.
            this.topTextView.getClass().getMethod(decodeBytesKeyD, clsArr).invoke(this.topTextView, objArr);

            String decodeBytesKeyD2 = StringDecoder.decodeBytesKeyD(new byte[]{}, -871133885, 1283460607, -2119896675);
            String str2 = item.bottomText;
            Class[] clsArr2 = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
            clsArr2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = CharSequence.class;
            Object[] objArr2 = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(1524389004, 247744395, 948332229, new byte[]{})) > 0 ? 1 : 0];
            objArr2[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0] = str2;
            this.bottomTextView.getClass().getMethod(decodeBytesKeyD2, clsArr2).invoke(this.bottomTextView, objArr2);

            Object invoke = this.contentLayout.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -856366677, -1408675448, 648713595), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0]).invoke(this.contentLayout, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, 1979038620, 436695418)) > 1 ? 1 : 0]);
            // height of the row in the band comparisons below. The call must return an Integer. A
            // value of 0 empties the band and skips the last step.
            int intValue = ((Integer) invoke).intValue();

            int contentTop = getContentTop();

            String invoke2 = (String) item.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 2013002284, -245440274, -235412623)).invoke(item);
            // Both offsets measure the String returned by the same no-argument method of item.
            // Each is measured against its own shared measuring TextView, with intValue as the
            // height.
            int measureTextOffset = measureTextOffset(invoke2, intValue, topTextView);

            int measureTextOffset2 = measureTextOffset((String) item.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, 2013002284, -245440274, -235412623)).invoke(item), intValue, bottomTextView);


            // The row overlaps the band [viewHeight, viewHeight + height): split each text into two colours at the band edge
            if (contentTop + intValue > viewHeight && contentTop < viewHeight + intValue) {
                // Sets the solid primary colour before the gradient shaders are installed in the
                // branches below.
                this.topTextView.getClass().getMethod(StringDecoder.decodeBytesKeyG(1624430911, -1782492889, 1118306762, new byte[]{}), int.class).invoke(this.topTextView, textColor);
                this.bottomTextView.getClass().getMethod(StringDecoder.decodeBytesKeyG(1624430911, -1782492889, 1118306762, new byte[]{}), int.class).invoke(this.bottomTextView, textColor);

                // The row starts above the band's top edge and reaches into the band. The part
                // above the edge is drawn in the secondary colour and the rest in the primary
                // colour.
                if (contentTop < viewHeight) {

                    int i = viewHeight - contentTop;
                    float f = intValue;
                    // Example: viewHeight 100, intValue 40, contentTop 80 and offset 5 give i = 20
                    // and f1 = (20 - 5) / 40 = 0.375. The split then falls 37.5% of the way down
                    // the gradient.
                    float f1 = (i - measureTextOffset) / f;

                    // The stop f1 is repeated, which turns the gradient into a hard step,
                    // secondary above and primary below. The gradient runs from y 0 to y f in the
                    // text's own coordinates.
                    LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, f, new int[]{secondaryTextColor, secondaryTextColor, textColor, textColor}, new float[]{0.0f, f1, f1, 1.0f}, Shader.TileMode.CLAMP);
                    TextPaint paint = (TextPaint) this.topTextView.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2087049970, -765221868, new byte[]{}, -784488632)).invoke(this.topTextView);
                    paint.getClass().getMethod(StringDecoder.decodeBytesKeyC(521096850, -690308863, new byte[]{}), Shader.class).invoke(paint, linearGradient);

                    // The bottom line uses its own offset but the same edge distance i, so each
                    // line is split at the same band edge.
                    float f2 = (i - measureTextOffset2) / f;

                    LinearGradient linearGradient1 = new LinearGradient(0.0f, 0.0f, 0.0f, f, new int[]{secondaryTextColor, secondaryTextColor, textColor, textColor}, new float[]{0.0f, f2, f2, 1.0f}, Shader.TileMode.CLAMP);
                    TextPaint paint1 = (TextPaint) this.bottomTextView.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2087049970, -765221868, new byte[]{}, -784488632)).invoke(this.bottomTextView);
                    paint1.getClass().getMethod(StringDecoder.decodeBytesKeyC(521096850, -690308863, new byte[]{}), Shader.class).invoke(paint1, linearGradient1);
                } else if (contentTop < viewHeight + intValue) {
                    int i4 = (viewHeight + intValue) - contentTop;
                    float f3 = intValue;
                    // Example: viewHeight 100, intValue 40, contentTop 120 and offset 5 give i4 =
                    // 140 - 120 = 20 and f4 = (20 - 5) / 40 = 0.375.
                    float f4 = (i4 - measureTextOffset) / f3;

                    // The colour order is reversed here: primary above the band's bottom edge and
                    // secondary below it.
                    LinearGradient linearGradient2 = new LinearGradient(0.0f, 0.0f, 0.0f, f3, new int[]{textColor, textColor, secondaryTextColor, secondaryTextColor}, new float[]{0.0f, f4, f4, 1.0f}, Shader.TileMode.CLAMP);
                    TextPaint paint2 = (TextPaint) this.topTextView.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2087049970, -765221868, new byte[]{}, -784488632)).invoke(this.topTextView);
                    paint2.getClass().getMethod(StringDecoder.decodeBytesKeyC(521096850, -690308863, new byte[]{}), Shader.class).invoke(paint2, linearGradient2);

                    float f5 = (i4 - measureTextOffset2) / f3;

                    LinearGradient linearGradient3 = new LinearGradient(0.0f, 0.0f, 0.0f, f3, new int[]{textColor, textColor, secondaryTextColor, secondaryTextColor}, new float[]{0.0f, f5, f5, 1.0f}, Shader.TileMode.CLAMP);
                    TextPaint paint3 = (TextPaint) this.bottomTextView.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2087049970, -765221868, new byte[]{}, -784488632)).invoke(this.bottomTextView);
                    paint3.getClass().getMethod(StringDecoder.decodeBytesKeyC(521096850, -690308863, new byte[]{}), Shader.class).invoke(paint3, linearGradient3);
                }
            } else {
                // Clears any shader left over from an earlier bind of this recycled row, then
                // falls back to the solid secondary colour. Without the clear, an old gradient
                // would keep drawing over the new colour.
                TextPaint paint4 = (TextPaint) this.topTextView.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2087049970, -765221868, new byte[]{}, -784488632)).invoke(this.topTextView);
                paint4.getClass().getMethod(StringDecoder.decodeBytesKeyC(521096850, -690308863, new byte[]{}), Shader.class).invoke(paint4, new Object[]{null});
                this.topTextView.getClass().getMethod(StringDecoder.decodeBytesKeyG(1624430911, -1782492889, 1118306762, new byte[]{}), int.class).invoke(this.topTextView, secondaryTextColor);
                TextPaint paint5 = (TextPaint) this.bottomTextView.getClass().getMethod(StringDecoder.decodeBytesKeyF(-2087049970, -765221868, new byte[]{}, -784488632)).invoke(this.bottomTextView);
                paint5.getClass().getMethod(StringDecoder.decodeBytesKeyC(521096850, -690308863, new byte[]{}), Shader.class).invoke(paint5, new Object[]{null});
                this.bottomTextView.getClass().getMethod(StringDecoder.decodeBytesKeyG(1624430911, -1782492889, 1118306762, new byte[]{}), int.class).invoke(this.bottomTextView, secondaryTextColor);
            }

            // Skipping a zero height avoids a division that would produce an infinite or NaN
            // float.
            if (intValue != 0) {
                // Passes a float to a method of contentLayout. Example: viewHeight 100, contentTop
                // 80 and intValue 40 give (100 - 80) / 40 * 20 = 10.0. The cast to float comes
                // before the division, so the fraction is kept.
                this.contentLayout.getClass().getMethod(StringDecoder.decodeBytesKeyE(1527853779, new byte[]{}, 1124712496, -1387556351), float.class).invoke(this.contentLayout, (float) (viewHeight - contentTop) / intValue * 20.0f);
            }
        }
    }

    /**
     * A plain pair of texts with public mutable fields. buildItemList also creates padding entries
     * of this type, with the same text in both fields.
     */
    public static class PickerItem {
        public String topText = null;
        public String bottomText = null;

        public PickerItem(String topText, String bottomText) {
            this.topText = topText;
            this.bottomText = bottomText;
        }
    }

}
