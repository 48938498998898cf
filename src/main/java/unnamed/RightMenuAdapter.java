/*
 * Feeds a RecyclerView with one row per CatalogItem, showing the item's author and a selector
 * drawable built from the item's tags. The constructor builds one drawable per item into
 * drawables. Its indexes must stay aligned with items, because onBindViewHolder reads both lists
 * at the same position, and onItemInserted and onItemRemoved keep that alignment before notifying
 * the view. Most list, builder and view calls go through reflection with method names decoded at
 * runtime. Any failure inside the three RecyclerView callbacks escapes through rethrow unwrapped.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

public class RightMenuAdapter extends RecyclerView.Adapter<RightMenuAdapter.MenuViewHolder> {
    private final Context context;
    /**
     * The list is held by reference. Changes the owner makes to it must be reported through
     * onItemInserted or onItemRemoved to keep drawables and the view in step.
     */
    ArrayList<CatalogItem> items = null;
    /**
     * Grows in onItemInserted by 0 or 1 per call, depending on a decoded value.
     */
    private int insertedCount = 0;
    private static final int MAX_SIZE = 100;
    /**
     * Parallel to items: entry i is the selector drawable for items.get(i).
     */
    ArrayList<Drawable> drawables = null;
    /**
     * Caches the three child views a row needs, so binding does not search the layout again. A
     * lookup gives null when the inflated layout lacks that id, and the layout depends on
     * onCreateViewHolder's choice.
     */
    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView icon;
        public final LinearLayout rightMenu;
        public MenuViewHolder(View view) {
            super(view);
            // The title id comes from the androidx.work R class, unlike the other two lookups,
            // which use the app's own R.
            title = view.findViewById(androidx.work.R.id.title);
            icon = (ImageView) view.findViewById(R.id.img);
            rightMenu = (LinearLayout) view.findViewById(R.id.totalmenu_right_item);
        }
    }

    public RightMenuAdapter(Context context, ArrayList<CatalogItem> items) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        this.context = context;
        this.items = items;
        drawables = new ArrayList<>();

        // One drawable is built per item in list order, and an empty list leaves drawables empty.
        // A failure in joinStrings propagates as a declared checked exception, and no adapter is
        // created.
        for(int i = 0; i < items.size(); i++){
            StateListDrawable stateListDrawable = DrawableUtil.createSelectorDrawable(context, joinStrings(items.get(i)));
            drawables.add(stateListDrawable);
        }

    }

    /**
     * Walks item.tags and feeds each String element into one StringBuffer, then returns a String
     * produced by the buffer. Before an element, a decoded separator is added whenever a decoded
     * Integer-valued method of the buffer reports more than zero.
     */
    private  String joinStrings(CatalogItem item) throws IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        StringBuffer sb = new StringBuffer();
        ArrayList tags = item.tags;
        // The decoded no-argument method of the tags list must return an Iterator, or the cast
        // throws ClassCastException.
        Iterator it = (Iterator) tags.getClass()
                .getMethod(StringDecoder.decode(1361716677, -1944421853, -1182076800, 1708090797, new byte[]{}),
                        new Class[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0])
                .invoke(tags,
                        new Object[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0]);
        // The loop runs while a decoded no-argument method of the iterator returns true. Each pass
        // reads one element through a second decoded method and casts it to String, so a
        // non-String tag throws ClassCastException.
        while ((Boolean) it.getClass()
                .getMethod(StringDecoder.decode(970794255, new byte[]{}, 1386795518, 2072638277, 609539253),
                        new Class[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0])
                .invoke(it,
                        new Object[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0])) {
            String str = (String) it.getClass()
                    .getMethod(StringDecoder.decode(1619441717, -1243038514, -394575892, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0])
                    .invoke(it,
                            new Object[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0]);
            if (((Integer) sb.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1958856937, -438272006, -1433629427),
                            new Class[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0])
                    .invoke(sb,
                            new Object[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0]))
                    .intValue() > 0) {
                // Both the separator text and the method that receives it are decoded. paramTypes
                // has length 0 or 1 from another decoded value, and its slot, also chosen at
                // runtime, is set to String.class.
                String part = StringDecoder.decode(new byte[]{}, 1104673022, -682845632, -639332208);
                Class<?> bufferClass = sb.getClass();
                String methodName = StringDecoder.decode(new byte[]{}, 1702734218, -1323930411, -805074210);
                Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -253309219, 622367077, 60117231)) > 0
                        ? 1 : 0];
                paramTypes[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0] = String.class;
                bufferClass.getMethod(methodName, paramTypes).invoke(sb, part);
            }
            // Passes the current element to the buffer through the same decoded method name, this
            // time looked up directly with a String parameter.
            sb.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1702734218, -1323930411, -805074210), String.class)
                    .invoke(sb, str);
        }
        // A decoded no-argument method of the buffer yields the String that
        // DrawableUtil.createSelectorDrawable receives.
        return (String) sb.getClass()
                .getMethod(StringDecoder.decode(new byte[]{}, 734856133, -1447811585, 1278204723, 2113022589))
                .invoke(sb);
    }


    @Override
    public int getItemCount() {
        try {
            ArrayList<CatalogItem> items = this.items;
            // The count comes from a decoded no-argument method of the items list, cast to
            // Integer.
            return (Integer) items.getClass()
                    .getMethod(StringDecoder.decode(1016122673, -1678450643, -252330438, 811827989, new byte[]{}),
                            new Class[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0])
                    .invoke(items,
                            new Object[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) <= 1 ? 0 : 1]);
        } catch (Throwable t) {
            // throw rethrow(t) lets the compiler see the method end here, while the original
            // Throwable, checked or not, reaches RecyclerView unchanged. An
            // InvocationTargetException is passed on as is, not unwrapped.
            throw rethrow(t);
        }
    }

    @Override
    public RightMenuAdapter.MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            Context context = this.context;
            // The LayoutInflater comes from a static factory found by name: a decoded class and
            // method name taking one Context parameter, invoked with a null receiver.
            Class<?> ownerClass = Class.forName(StringDecoder.decode(769287248, -1540268362, -1513494717, new byte[]{}));
            String factoryName = StringDecoder.decode(new byte[]{}, -977537005, -2113645442, 1420484522, -542046005);
            Class<?>[] factoryTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -253309219, 622367077, 60117231)) > 0
                    ? 1 : 0];
            factoryTypes[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0] = Context.class;
            Method factory = ownerClass.getMethod(factoryName, factoryTypes);
            Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -253309219, 622367077, 60117231)) > 0
                    ? 1 : 0];
            factoryArgs[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0] = context;
            LayoutInflater inflater = (LayoutInflater) factory.invoke(null, factoryArgs);
            // The row layout is one of two resources, chosen by comparing a decoded number against
            // a fixed constant. A layout lacking the three ids MenuViewHolder looks up leaves
            // those holder fields null.
            int layoutId = Integer.parseInt(StringDecoder.decode(new byte[]{}, -980282569, -1739359822)) > 2131493301
                    ? R.layout.totalmenu_right_item : R.layout.totalmenu_right_group_title;
            boolean attachFlag = Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1;
            Class<?> inflaterClass = inflater.getClass();
            String methodName = StringDecoder.decode(new byte[]{}, -2095961437, -1475158254, 298244869);
            // The view-producing call is looked up by a decoded name, with parameter types int,
            // ViewGroup and boolean. They go into an array whose length and slot indexes come from
            // decoded values, and those slots must line up with the three arguments passed below.
            Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, 131377863, -1779133463, 177189449,
                    844351647)) > 2 ? 3 : 2];
            paramTypes[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0] = int.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(new byte[]{}, -253309219, 622367077, 60117231)) > 0 ? 1 : 0] = ViewGroup.class;
            paramTypes[Integer.parseInt(StringDecoder.decode(981421478, 1297465781, new byte[]{}, 1221694200, -1334165764)) > 3 ? 3 : 2] = boolean.class;
            // parent is passed with attachFlag, which is true only when a decoded value exceeds 1,
            // and the result is cast to View.
            View chatView = (View) inflaterClass.getMethod(methodName, paramTypes).invoke(inflater, layoutId, parent, attachFlag);
            MenuViewHolder menuViewHolder = new MenuViewHolder(chatView);
            return menuViewHolder;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    @TargetApi(16)
    public void onBindViewHolder(RightMenuAdapter.MenuViewHolder viewHolder, int position) {
        try {
            // Before any view changes, a debug line is built from a decoded prefix and the item at
            // position, then sent under a decoded tag to LogHelper.logDebugWithTag.
            String TAG = StringDecoder.decode(-1549205786, -909795553, new byte[]{});
            StringBuilder sb = new StringBuilder();
            String text = StringDecoder.decode(1246021080, -1782686733, -85113227, new byte[]{}, -75897526);
            Class<?> builderClass = sb.getClass();
            String methodName = StringDecoder.decode(new byte[]{}, 1702734218, -1323930411, -805074210);
            Class<?>[] paramTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -253309219, 622367077, 60117231)) > 0
                    ? 1 : 0];
            paramTypes[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0] = String.class;
            Method method = builderClass.getMethod(methodName, paramTypes);
            Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -253309219, 622367077, 60117231)) > 0
                    ? 1 : 0];
            args[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0] = text;
            StringBuilder firstPart = (StringBuilder) method.invoke(sb, args);
            ArrayList<CatalogItem> items = this.items;
            Class<?> listClass = items.getClass();
            String itemMethodName = StringDecoder.decode(268930494, 966802235, new byte[]{}, -77303381, 1804581032);
            Class<?>[] itemParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -253309219, 622367077, 60117231)) > 0
                    ? 1 : 0];
            itemParamTypes[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0] = int.class;
            Method itemMethod = listClass.getMethod(itemMethodName, itemParamTypes);
            Object[] itemArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -253309219, 622367077, 60117231)) > 0
                    ? 1 : 0];
            itemArgs[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0] = position;
            // The item is fetched through a decoded method taking one int, so a position outside
            // items raises an exception that escapes through rethrow.
            Object entry = itemMethod.invoke(items, itemArgs);
            Class<?> firstPartClass = firstPart.getClass();
            String objectMethodName = StringDecoder.decode(new byte[]{}, 1702734218, -1323930411, -805074210);
            Class<?>[] objectParamTypes = new Class[Integer.parseInt(StringDecoder.decode(new byte[]{}, -253309219, 622367077, 60117231)) > 0
                    ? 1 : 0];
            objectParamTypes[Integer.parseInt(StringDecoder.decode(-1665528113, new byte[]{-104}, -268519374)) > 1 ? 1 : 0] = Object.class;
            // The entry is handed over through an Object-typed parameter of the same decoded
            // method, so no cast to CatalogItem is needed for logging.
            StringBuilder logLine = (StringBuilder) firstPartClass.getMethod(objectMethodName, objectParamTypes)
                    .invoke(firstPart, entry);
            LogHelper.logDebugWithTag(TAG,
                    (String) logLine.getClass()
                            .getMethod(StringDecoder.decode(new byte[]{}, 734856133, -1447811585, 1278204723, 2113022589))
                            .invoke(logLine));

            TextView title = viewHolder.title;
            // The title text is the item's author field, set through a decoded method taking a
            // CharSequence; a null author is passed on as null.
            String titleText = ((CatalogItem) items.getClass()
                    .getMethod(StringDecoder.decode(268930494, 966802235, new byte[]{}, -77303381, 1804581032), int.class)
                    .invoke(items, position)).author;
            title.getClass()
                    .getMethod(StringDecoder.decode(-596784484, 879024967, -645159333, new byte[]{}), CharSequence.class)
                    .invoke(title, titleText);
            // The drawable at the same position is used, which is why drawables needs an entry for
            // every index of items.
            DrawableUtil.setBackgroundDrawableCompat(context, viewHolder.icon,
                    (Drawable) drawables.getClass()
                            .getMethod(StringDecoder.decode(268930494, 966802235, new byte[]{}, -77303381, 1804581032), int.class)
                            .invoke(drawables, position));
            // On API 16 and above, icon and title each receive the int 2 through a decoded one-int
            // method, and the row container receives 1 further down.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                ImageView icon = viewHolder.icon;
                icon.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1094862096, 659008607), int.class)
                        .invoke(icon, 2);
                TextView titleView = viewHolder.title;
                titleView.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1094862096, 659008607), int.class)
                        .invoke(titleView, 2);
            }

            LinearLayout rightMenu = viewHolder.rightMenu;
            StringBuilder descriptionBuilder = new StringBuilder();
            // The description passes the author and then the accessibility_button string resource
            // to a fresh builder through the same decoded method. The resource is read from
            // context through a decoded method taking a resource id.
            String itemText = ((CatalogItem) items.getClass()
                    .getMethod(StringDecoder.decode(268930494, 966802235, new byte[]{}, -77303381, 1804581032), int.class)
                    .invoke(items, position)).author;
            StringBuilder withItemText = (StringBuilder) descriptionBuilder.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1702734218, -1323930411, -805074210), String.class)
                    .invoke(descriptionBuilder, itemText);
            String buttonText = (String) context.getClass()
                    .getMethod(StringDecoder.decode(-1647205788, new byte[]{}, 145377854, -1034305858), int.class)
                    .invoke(context, R.string.accessibility_button);
            StringBuilder withButtonText = (StringBuilder) withItemText.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 1702734218, -1323930411, -805074210), String.class)
                    .invoke(withItemText, buttonText);
            String description = (String) withButtonText.getClass()
                    .getMethod(StringDecoder.decode(new byte[]{}, 734856133, -1447811585, 1278204723, 2113022589))
                    .invoke(withButtonText);
            // The builder's decoded String result is set on the row container through a decoded
            // method taking a CharSequence.
            rightMenu.getClass()
                    .getMethod(StringDecoder.decode(-2002025584, 1956450563, -39788242, new byte[]{}, -1319498221),
                            CharSequence.class)
                    .invoke(rightMenu, description);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                LinearLayout menuLayout = viewHolder.rightMenu;
                menuLayout.getClass()
                        .getMethod(StringDecoder.decode(new byte[]{}, -1094862096, 659008607), int.class)
                        .invoke(menuLayout, 1);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * アイテム挿入イベント通知.
     *
     * @param index 挿入位置
     */
    public void onItemInserted(int index) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // items.get(index) must already hold the new item, so the owner inserts into items first
        // and then calls this. The drawable goes into the same index, keeping both lists aligned
        // before the view is notified.
        drawables.add(index, DrawableUtil.createSelectorDrawable(context, joinStrings(items.get(index))));
        insertedCount += (Integer.parseInt(StringDecoder.decode(new byte[]{}, -253309219, 622367077, 60117231)) <= 0 ? 0 : 1);
        notifyItemInserted(index);
    }

    /**
     * アイテム削除イベント通知.
     *
     * @param index 削除位置
     */
    public void onItemRemoved(int index) {
        // Only drawables is changed here, so the owner must remove the same index from items for
        // the two lists to stay aligned.
        drawables.remove(index);
        notifyItemRemoved(index);
    }

    // Throws any throwable unchecked, keeping its original type.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same Throwable object is thrown. Because T is
        // inferred as RuntimeException at each call site, callers need no throws clause for
        // checked exceptions.
        throw (T) thrown;
    }

}
