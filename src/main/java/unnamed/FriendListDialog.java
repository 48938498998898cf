/*
 * Builds a dialog that shows a name, an unread count and a total count above a four-column grid of
 * friend entries taken from the list given to the constructor. onCreate sets up the window,
 * installs the view built by createContentView, and then widens the window through a fresh
 * LayoutParams. createContentView wires the dismiss button and the three text views, then attaches
 * FriendAdapter, which reads the same friends list for its count and for each bound row. Class and
 * method names are resolved at run time from StringDecoder results and called through reflection,
 * and checked exceptions leave through rethrow without being declared.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.FriendListItemModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class FriendListDialog extends Dialog {
    /**
     * Shown unchanged in the first text view.
     */
    private final String name;
    /**
     * Written into the second text view, followed by a suffix string.
     */
    private final int unreadCount;
    /**
     * Written into the third text view, between a prefix and a suffix string.
     */
    private final int totalCount;
    /**
     * Used for the grid layout manager and, from FriendAdapter, for loading profile images.
     */
    private Context context = null;
    /**
     * Held by reference, not copied, and read by FriendAdapter each time it is asked for a count
     * or a row, so a null list fails on the first such call.
     */
    private ArrayList<FriendListItemModel> friends;

    /**
     * Only stores the arguments; no view work happens until onCreate runs.
     */
    public FriendListDialog(Context context, String name, int unreadCount, int totalCount, ArrayList<FriendListItemModel> friends) {
        super(context);
        this.context = context;
        this.friends = friends;
        this.unreadCount = unreadCount;
        this.totalCount = totalCount;
        this.name = name;

    }

    /**
     * Returns the root view of the dialog's content, with every widget already filled; the
     * declared reflection exceptions are thrown if a looked-up name is not found or a call fails,
     * and onCreate passes them on unchecked.
     */
    public View createContentView() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Context context = this.context;
        // The class and its static method are found by name at run time; the method takes one
        // Context and is invoked with a null receiver, and its result is cast to LayoutInflater.
        Class<?> factoryClass = Class.forName(StringDecoder.decodeBytesKeyJ(1209619842, -1074702907, new byte[]{}, 246861104, 1596825560));
        String factoryName = StringDecoder.decodeBytesKeyE(-881951065, new byte[]{}, 116360037, 1603476074);
        // Array lengths and slot indexes here come from parsing StringDecoder output and comparing
        // it with a threshold; Integer.parseInt throws NumberFormatException if that text is not
        // an integer.
        Class[] factoryParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-611455938, -1784962588, new byte[]{})) > 0 ? 1 : 0];
        factoryParams[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1062995929, -610574162, -103724544, -524971986)) > 1 ? 1 : 0] = Context.class;
        Method factory = factoryClass.getMethod(factoryName, factoryParams);
        Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-611455938, -1784962588, new byte[]{})) > 0 ? 1 : 0];
        factoryArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1062995929, -610574162, -103724544, -524971986)) > 1 ? 1 : 0] = context;
        LayoutInflater inf = (LayoutInflater) factory.invoke(null, factoryArgs);
        // The layout is chosen between two resources by comparing a parsed StringDecoder value
        // with a fixed threshold.
        int layoutResId = Integer.parseInt(StringDecoder.decodeBytesKeyI(-1483563583, new byte[]{}, 2117026329, -223697720, -1593570856)) > 2131493030 ? R.layout.friend_list_item_dialog : R.layout.friend_list_dialog;
        Class inflaterClass = inf.getClass();
        String inflateName = StringDecoder.decodeBytesKeyJ(158624852, -1241608559, new byte[]{}, -1167535175, 997740830);
        Class[] inflateParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1183132720, -169043337, -768699129, new byte[]{})) > 1 ? 2 : 1];
        inflateParams[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1062995929, -610574162, -103724544, -524971986)) > 1 ? 1 : 0] = int.class;
        inflateParams[Integer.parseInt(StringDecoder.decodeBytesKeyC(-611455938, -1784962588, new byte[]{})) > 0 ? 1 : 0] = ViewGroup.class;
        // The method is looked up on the inflater's runtime class with an int parameter and a
        // ViewGroup parameter.
        Method inflate = inflaterClass.getMethod(inflateName, inflateParams);
        Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyG(-1183132720, -169043337, -768699129, new byte[]{})) > 3 ? 3 : 2];
        inflateArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1062995929, -610574162, -103724544, -524971986)) > 1 ? 1 : 0] = layoutResId;
        // No parent group is passed, so the layout is built standalone and is later given to
        // setContentView.
        inflateArgs[1] = null;
        View view = (View) inflate.invoke(inf, inflateArgs);

        // A method taking an int view id is looked up on the root view and its result is cast to
        // the needed widget type; the same lookup finds each widget below.
        Button button = (Button) view.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1730211968, 1505231811), int.class).invoke(view, R.id.btn_dialog_right);
        button.getClass().getMethod(StringDecoder.decodeBytesKeyI(2007851039, new byte[]{}, 2147390034, 188941450, 1504470345), View.OnClickListener.class).invoke(button, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the button's only effect; no result is reported back to the caller.
                FriendListDialog.this.dismiss();
            }
        });
        TextView name_text = (TextView) view.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1730211968, 1505231811), int.class).invoke(view, R.id.friend_read_unread_cnt1);
        CharSequence string1 = this.name;
        name_text.getClass().getMethod(StringDecoder.decodeBytesKeyF(1092919724, 2018594223, new byte[]{}, -1201180877), CharSequence.class).invoke(name_text, string1);

        TextView unread_text = (TextView) view.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1730211968, 1505231811), int.class).invoke(view, R.id.friend_read_unread_cnt2);
        // The unread text is assembled through reflective StringBuilder calls: the count first,
        // then a suffix, then a no-argument call whose result is cast to String; for unreadCount 3
        // the text starts with "3".
        StringBuilder unreadBuilder = new StringBuilder();
        int unread = this.unreadCount;
        StringBuilder unreadWithCount = (StringBuilder) unreadBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1244716299, 385634298, -325446906), int.class).invoke(unreadBuilder, unread);
        String unreadSuffix = StringDecoder.decodeBytesKeyA(new byte[0], 2085762831, -138081457);
        StringBuilder unreadWithSuffix = (StringBuilder) unreadWithCount.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1244716299, 385634298, -325446906), String.class).invoke(unreadWithCount, unreadSuffix);
        CharSequence string2 = (String) unreadWithSuffix.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1585992206, 1562085925, -577299166, new byte[]{}, 1092132205)).invoke(unreadWithSuffix);
        unread_text.getClass().getMethod(StringDecoder.decodeBytesKeyF(1092919724, 2018594223, new byte[]{}, -1201180877), CharSequence.class).invoke(unread_text, string2);
        TextView total_text = (TextView) view.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1730211968, 1505231811), int.class).invoke(view, R.id.friend_read_unread_cnt3);
        // The total text is built in the same way, but as prefix, then count, then suffix.
        StringBuilder totalBuilder = new StringBuilder();
        String totalPrefix = StringDecoder.decodeBytesKeyB(-797680730, new byte[]{}, 1615446570);
        StringBuilder totalWithPrefix = (StringBuilder) totalBuilder.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1244716299, 385634298, -325446906), String.class).invoke(totalBuilder, totalPrefix);
        int total = this.totalCount;
        StringBuilder totalWithCount = (StringBuilder) totalWithPrefix.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1244716299, 385634298, -325446906), int.class).invoke(totalWithPrefix, total);
        String totalSuffix = StringDecoder.decodeBytesKeyC(-805246890, 504201872, new byte[]{});
        StringBuilder totalWithSuffix = (StringBuilder) totalWithCount.getClass().getMethod(StringDecoder.decodeBytesKeyD(new byte[]{}, -1244716299, 385634298, -325446906), String.class).invoke(totalWithCount, totalSuffix);
        CharSequence string3 = (String) totalWithSuffix.getClass().getMethod(StringDecoder.decodeBytesKeyK(-1585992206, 1562085925, -577299166, new byte[]{}, 1092132205)).invoke(totalWithSuffix);
        total_text.getClass().getMethod(StringDecoder.decodeBytesKeyF(1092919724, 2018594223, new byte[]{}, -1201180877), CharSequence.class).invoke(total_text, string3);

        RecyclerView recyclerView = (RecyclerView) view.getClass().getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -1730211968, 1505231811), int.class).invoke(view, R.id.recyclerView);
        // Four columns, so eight friends fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 4);
        // The layout manager is set before the adapter so the grid arrangement is in place when
        // items are first laid out.
        recyclerView.getClass().getMethod(StringDecoder.decodeBytesKeyK(364670356, -424996830, -1030688271, new byte[]{}, 128607738), RecyclerView.LayoutManager.class).invoke(recyclerView, gridLayoutManager);
        // An inner class instance, so it reads friends and context from this dialog.
        RecyclerView.Adapter adapter = new FriendAdapter();
        recyclerView.getClass().getMethod(StringDecoder.decodeBytesKeyG(1600571647, 1361609130, 786376532, new byte[]{}), RecyclerView.Adapter.class).invoke(recyclerView, adapter);
        return view;
    }


    /**
     * Order matters here: the window feature is requested before any content is set, then the
     * background drawable, then the content view, and last the size attributes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // Android requires window features to be requested before setContentView, so this call
            // has to stay ahead of it.
            requestWindowFeature(Integer.parseInt(StringDecoder.decodeBytesKeyC(-611455938, -1784962588, new byte[]{})) > 0 ? 1 : 0);
            Window window = getWindow();
            // The drawable's color int is 1 or 0, chosen by a parsed StringDecoder value.
            ColorDrawable cd = new ColorDrawable(Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1062995929, -610574162, -103724544, -524971986)) > 1 ? 1 : 0);
            Class windowClass = window.getClass();
            String drawableSetterName = StringDecoder.decodeBytesKeyL(-1059512398, 1535028770, 889479760, 454803333, new byte[]{});
            Class[] drawableSetterParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-611455938, -1784962588, new byte[]{})) > 0 ? 1 : 0];
            drawableSetterParams[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1062995929, -610574162, -103724544, -524971986)) > 1 ? 1 : 0] = Drawable.class;
            Method drawableSetter = windowClass.getMethod(drawableSetterName, drawableSetterParams);
            Object[] drawableSetterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyC(-611455938, -1784962588, new byte[]{})) > 0 ? 1 : 0];
            drawableSetterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1062995929, -610574162, -103724544, -524971986)) > 1 ? 1 : 0] = cd;
            drawableSetter.invoke(window, drawableSetterArgs);

            // createContentView can throw checked reflection exceptions; they reach the catch
            // below.
            setContentView(createContentView());

            // A fresh LayoutParams is filled from the window's current attributes, which are
            // fetched through a no-argument method and passed to a method of the fresh object
            // whose Integer result is unboxed and dropped.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            Window currentWindow = getWindow();
            WindowManager.LayoutParams currentParams = (WindowManager.LayoutParams) currentWindow.getClass().getMethod(StringDecoder.decodeBytesKeyE(-1679135155, new byte[]{}, -679287292, 1513399269), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1062995929, -610574162, -103724544, -524971986)) > 1 ? 1 : 0]).invoke(currentWindow, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1062995929, -610574162, -103724544, -524971986)) > 1 ? 1 : 0]);
            Class paramsClass = params.getClass();
            String paramsMethodName = StringDecoder.decodeBytesKeyK(-900004241, -697217227, -931121228, new byte[]{}, 1855338150);
            Class[] paramsMethodParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyC(-611455938, -1784962588, new byte[]{})) > 0 ? 1 : 0];
            paramsMethodParams[Integer.parseInt(StringDecoder.decodeBytesKeyH(new byte[]{}, -1062995929, -610574162, -103724544, -524971986)) > 1 ? 1 : 0] = WindowManager.LayoutParams.class;
            ((Integer) paramsClass.getMethod(paramsMethodName, paramsMethodParams).invoke(params, currentParams)).intValue();

            // -1 is the MATCH_PARENT value, so the dialog window spans the full width and height.
            params.width =-1;
            params.height =-1;

            // The edited attributes take effect only once this call hands them back to the window.
            currentWindow.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1680512929, 1313562774, new byte[]{}, -516780260, -1825780973), WindowManager.LayoutParams.class).invoke(currentWindow, params);
        } catch (Throwable throwable) {
            // The rethrow call never returns; writing it as a throw statement lets the compiler
            // see that this branch ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable, checked or not, leaves
        // unchanged.
        throw (T) thrown;
    }

    /**
     * Backs the grid with one cell per entry of the dialog's friends list; each cell is created as
     * a RecyclerViewHolder and filled by position.
     */
    public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        FriendAdapter() {
        }

        @Override
        public int getItemCount() {
            try {
                ArrayList list = FriendListDialog.this.friends;
                // The size is read through a reflective no-argument call on the list and unboxed
                // from Integer; a null list throws at getClass.
                return (Integer) list.getClass().getMethod(StringDecoder.decodeBytesKeyJ(-1808014996, -189258534, new byte[]{}, -1406384106, -256092726), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) > 1 ? 1 : 0]).invoke(list, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) <= 1 ? 0 : 1]);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;
                ArrayList list = FriendListDialog.this.friends;
                Class listClass = list.getClass();
                String getterName = StringDecoder.decodeBytesKeyH(new byte[]{}, -424583348, -551220829, 317706722, 969242787);
                Class[] getterParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-256244855, -1322913871, new byte[]{}, -81297003, -1034074524)) > 0 ? 1 : 0];
                getterParams[Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) > 1 ? 1 : 0] = int.class;
                Method getter = listClass.getMethod(getterName, getterParams);
                Object[] getterArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-256244855, -1322913871, new byte[]{}, -81297003, -1034074524)) > 0 ? 1 : 0];
                getterArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) > 1 ? 1 : 0] = position;
                // The element is fetched through a method taking an int index; a position outside
                // the list fails here.
                FriendListItemModel item = (FriendListItemModel) getter.invoke(list, getterArgs);
                // The view id is chosen between two resources by comparing a parsed StringDecoder
                // value with a fixed threshold.
                int id = Integer.parseInt(StringDecoder.decodeBytesKeyL(960346394, -1380623573, 1425492739, 238532251, new byte[]{})) > 2131297372 ? R.id.profile_img : R.id.profileLayout;
                Class<?> boxingClass = Class.forName(StringDecoder.decodeBytesKeyK(742464838, -562943840, -1738227588, new byte[]{}, -1949339410));
                String boxingName = StringDecoder.decodeBytesKeyA(new byte[]{}, -816221130, -1177279206);
                Class[] boxingParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-256244855, -1322913871, new byte[]{}, -81297003, -1034074524)) > 0 ? 1 : 0];
                boxingParams[Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) > 1 ? 1 : 0] = int.class;
                Method boxing = boxingClass.getMethod(boxingName, boxingParams);
                Object[] boxingArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-256244855, -1322913871, new byte[]{}, -81297003, -1034074524)) > 0 ? 1 : 0];
                boxingArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) > 1 ? 1 : 0] = id;
                // A static method taking an int turns the id into the Integer key that
                // viewHolder.get expects.
                android.widget.ImageView profile_imageView = (ImageView) viewHolder.get((Integer) boxing.invoke(null, boxingArgs));
                String expectedCustomType = StringDecoder.decodeBytesKeyD(new byte[]{}, 1959539674, -625752027, 136580646);
                String customType = item.getCustomType();
                Class expectedClass = expectedCustomType.getClass();
                String compareName = StringDecoder.decodeBytesKeyC(-1171698423, 2120991623, new byte[]{});
                Class[] compareParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-256244855, -1322913871, new byte[]{}, -81297003, -1034074524)) > 0 ? 1 : 0];
                compareParams[0] = Object.class;
                // The comparison is made through a method taking an Object, called on the
                // StringDecoder string with the item's custom type as argument, and its Boolean
                // result picks how the image is set.
                if ((Boolean) expectedClass.getMethod(compareName, compareParams).invoke(expectedCustomType, customType)) {
                    // On a match the image is set from the item's name by ChannelModel.
                    ChannelModel.setCovImage(FriendListDialog.this.context, item.getName(), profile_imageView);
                } else {
                    // Otherwise the image is loaded from the item's image source, with
                    // img_friend_read passed as the drawable resource.
                    ImageLoader.loadCircleBitmapSource(FriendListDialog.this.context, profile_imageView, item.getImg(), R.drawable.img_friend_read);
                }

                String expectedReadYn = StringDecoder.decodeBytesKeyJ(-58637663, -1026958212, new byte[]{}, -68676475, -816108040);
                String readYn = item.getReadYn();
                // The item's read flag is compared in the same way; on a match the img_friend_read
                // drawable is set on the profile view through a method taking a resource id, and
                // otherwise 0 is passed.
                if ((Boolean) expectedReadYn.getClass().getMethod(StringDecoder.decodeBytesKeyC(-1171698423, 2120991623, new byte[]{}), Object.class).invoke(expectedReadYn, readYn)) {
                    profile_imageView.getClass().getMethod(StringDecoder.decodeBytesKeyL(539650131, 409555942, 1603339092, 1397358884, new byte[]{}), int.class).invoke(profile_imageView, R.drawable.img_friend_read);
                } else {
                    profile_imageView.getClass().getMethod(StringDecoder.decodeBytesKeyL(539650131, 409555942, 1603339092, 1397358884, new byte[]{}), int.class).invoke(profile_imageView, 0);
                }

                // The name view id is turned into an Integer through the same reflective class and
                // method used for the profile image id.
                TextView name_textView = (TextView) viewHolder.get((Integer) Class.forName(StringDecoder.decodeBytesKeyK(742464838, -562943840, -1738227588, new byte[]{}, -1949339410)).getMethod(StringDecoder.decodeBytesKeyA(new byte[]{}, -816221130, -1177279206), int.class).invoke(null, R.id.profile_name));
                CharSequence name = item.getName();
                name_textView.getClass().getMethod(StringDecoder.decodeBytesKeyH(new byte[]{}, 1093764584, -923639151, 1745730010, -565956460), CharSequence.class).invoke(name_textView, name);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            try {
                Context context = (Context) parent.getClass().getMethod(StringDecoder.decodeBytesKeyG(-1866480429, -751074224, -507683785, new byte[]{}), new Class[Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) > 1 ? 1 : 0]).invoke(parent, new Object[Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) > 1 ? 1 : 0]);
                Class<?> factoryClass = Class.forName(StringDecoder.decodeBytesKeyF(-1136810714, -830851168, new byte[]{}, 1537080386));
                String factoryName = StringDecoder.decodeBytesKeyB(-818757182, new byte[]{}, 544756280);
                Class[] factoryParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-256244855, -1322913871, new byte[]{}, -81297003, -1034074524)) > 0 ? 1 : 0];
                factoryParams[Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) > 1 ? 1 : 0] = Context.class;
                Method factory = factoryClass.getMethod(factoryName, factoryParams);
                Object[] factoryArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesKeyJ(-256244855, -1322913871, new byte[]{}, -81297003, -1034074524)) > 0 ? 1 : 0];
                factoryArgs[Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) > 1 ? 1 : 0] = context;
                LayoutInflater inflater = (LayoutInflater) factory.invoke(null, factoryArgs);
                int layoutResId = Integer.parseInt(StringDecoder.decodeBytesKeyL(1078017843, -884924886, -1153088886, -1032717144, new byte[]{})) > 2131493029 ? R.layout.friend_list_item_dialog : R.layout.friend_list_dialog;
                // The attach flag comes from a parsed StringDecoder value compared with 1, so its
                // value is not fixed in the code shown.
                boolean attachToRoot = Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) > 1;
                Class inflaterClass = inflater.getClass();
                String inflateName = StringDecoder.decodeBytesKeyA(new byte[]{}, 510484041, -801145868);
                // The parameter array has length 3 or 4 depending on a parsed StringDecoder value,
                // while only the first three slots are filled below.
                Class[] inflateParams = new Class[Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{}, -412487176, 586453136, -1303404868)) <= 4 ? 3 : 4];
                inflateParams[Integer.parseInt(StringDecoder.decodeBytesKeyI(1766828144, new byte[]{}, -376709287, -85099523, 1204345077)) > 1 ? 1 : 0] = int.class;
                inflateParams[1] = ViewGroup.class;
                inflateParams[2] = boolean.class;
                // The parent is passed in, so the layout parameters of the inflated root are built
                // for the RecyclerView.
                View view = (View) inflaterClass.getMethod(inflateName, inflateParams).invoke(inflater, layoutResId, parent, attachToRoot);
                return new RecyclerViewHolder(view);
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable, checked or not, without declaring it.
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Same erased cast as the outer rethrow: the throwable escapes unchanged while the
            // signature declares nothing checked.
            throw (T) thrown;
        }
    }
}
