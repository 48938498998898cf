/*
 * ListView adapter that shows each HashMap<String, String> in its list as a row of two TextViews;
 * it holds the list by reference and swaps it through setData. Nearly every call goes through Java
 * reflection. Method names, map keys, some array sizes and slot indices, and the layout and id
 * choices all come from StringDecoder results, so those decoded values fix which methods are
 * reached. getView builds a row view and its ViewHolder once per new view, then on every call
 * fetches the map at the position and writes two of its values into the holder's views. Any
 * failure, checked or not, leaves through rethrow unchanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnoren.liivtalk.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Map(HashMap) 데이터를 사용하는 ListView Adapter
 */
public class MapListAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    /**
     * Starts as an empty list, so the one-argument constructor still has a list to count. The
     * other constructor and setData store the caller's list itself, so the adapter sees later
     * changes the caller makes to it.
     */
    private ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
    /**
     * Shared by all getView calls and overwritten by each one, so it describes only the row being
     * bound in the current call.
     */
    private ViewHolder holder;

    public MapListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public MapListAdapter(Context context, ArrayList<HashMap<String, String>> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * Returns the Integer result of a method found by a decoded name on the list's class. The
     * parameter-type array and the argument array both get length 1 when the same decoded number
     * exceeds 1, and 0 otherwise, so their lengths always agree. A null list throws
     * NullPointerException at getClass.
     */
    @Override
    public int getCount() {
        try {
            ArrayList<HashMap<String, String>> data = this.data;
            // 메서드 이름과 인자 수는 런타임에 복호화된 값으로 결정됨
            return (Integer) data.getClass()
                    .getMethod(StringDecoder.decodeBytesSecondWithThreeKeys(-598602001, new byte[]{}, -1059312984, 1589446387),
                            new Class<?>[Integer.parseInt(StringDecoder.decodeBytesThirdWithFourKeys(-2107748939, 672638648, new byte[]{-31}, -518307018, -130795711))
                                    > 1 ? 1 : 0])
                    .invoke(data,
                            new Object[Integer.parseInt(StringDecoder.decodeBytesThirdWithFourKeys(-2107748939, 672638648, new byte[]{-31}, -518307018, -130795711))
                                    <= 1 ? 0 : 1]);
        } catch (Throwable thrown) {
            // An InvocationTargetException from invoke is passed on as it is, not unwrapped to its
            // cause.
            throw rethrow(thrown);
        }
    }

    /**
     * Rows are not exposed as items: getItem always returns null and getItemId always returns 0,
     * so every row reports the same id.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            View itemView = convertView;
            // A new row view gets a new ViewHolder, while a recycled one brings back the holder
            // stored on it below.
            if (convertView == null) {
                LayoutInflater inflater = this.inflater;
                // The row layout is one of two layout resources, chosen by comparing a decoded
                // number with a fixed constant.
                int layoutId = Integer.parseInt(StringDecoder.decodeBytesLastWithFourKeys(1032088370, -883840408, 1612593596, -618221421,
                        new byte[]{})) > 2131492922
                        ? R.layout.cert_sign_confirm_list_adapter : R.layout.cert_login_viewpager;
                Class<?> inflaterClass = inflater.getClass();
                String methodName = StringDecoder.decodeBytesLast(-1453451108, 264199825, new byte[]{});
                Class<?>[] parameterTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesSecondWithFourKeys(1355160174, new byte[]{}, 453112158, -1544660782,
                        756682459)) > 1 ? 2 : 1];
                // The parameter array has 2 or 1 slots, and the int and ViewGroup types land in
                // slot 1 or 0 as decoded numbers decide. For example, with 2 slots, int in slot 0
                // and ViewGroup in slot 1, the lookup asks for a method taking (int, ViewGroup).
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesThirdWithFourKeys(-2107748939, 672638648, new byte[]{-31}, -518307018, -130795711)) > 1 ? 1
                        : 0] = int.class;
                parameterTypes[Integer.parseInt(StringDecoder.decodeBytesLast(-511110576, 680154216, new byte[]{})) > 0 ? 1 : 0] = ViewGroup.class;
                Method method = inflaterClass.getMethod(methodName, parameterTypes);
                Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeBytesSecondWithFourKeys(1355160174, new byte[]{}, 453112158, -1544660782,
                        756682459)) > 3 ? 3 : 2];
                arguments[Integer.parseInt(StringDecoder.decodeBytesThirdWithFourKeys(-2107748939, 672638648, new byte[]{-31}, -518307018, -130795711)) > 1 ? 1
                        : 0] = layoutId;
                // The argument in the ViewGroup slot is null rather than the parent passed to
                // getView.
                arguments[Integer.parseInt(StringDecoder.decodeBytesLast(-511110576, 680154216, new byte[]{})) > 0 ? 1 : 0] = null;
                itemView = (View) method.invoke(inflater, arguments);

                this.holder = new ViewHolder();
                ViewHolder holder = this.holder;
                // The subtitle id is one of two ids chosen by a decoded number. When it picks
                // cert_sign_confirm_data, both holder fields refer to the same view.
                int subTitleId = Integer.parseInt(StringDecoder.decodeBytesKeyB(241637559, new byte[]{},
                        460643061)) > 2131296574 ? R.id.cert_sign_confirm_sub_title : R.id.cert_sign_confirm_data;
                Class<?> viewClass = itemView.getClass();
                String lookupName = StringDecoder.decodeBytesSecondWithThreeKeys(1074415814,
                        new byte[]{}, 94933565, -1758503476);
                Class<?>[] lookupTypes = new Class<?>[Integer.parseInt(StringDecoder.decodeBytesLast(-511110576, 680154216, new byte[]{})) > 0 ? 1 : 0];
                lookupTypes[Integer.parseInt(StringDecoder.decodeBytesThirdWithFourKeys(-2107748939, 672638648, new byte[]{-31}, -518307018, -130795711)) > 1 ? 1
                        : 0] = int.class;
                holder.subTitleView = (TextView) viewClass.getMethod(lookupName, lookupTypes).invoke(itemView, subTitleId);
                this.holder.dataView = (TextView) itemView.getClass()
                        .getMethod(StringDecoder.decodeBytesSecondWithThreeKeys(1074415814,
                                new byte[]{}, 94933565, -1758503476),
                                int.class).invoke(itemView, R.id.cert_sign_confirm_data);

                // The holder is stored on the row through a method taking an Object, which lets
                // the recycled-view branch get it back with a no-argument call.
                ViewHolder tagHolder = this.holder;
                itemView.getClass()
                        .getMethod(StringDecoder.decodeBytesLast(-1953197848, 1344793483, new byte[]{}),
                                Object.class).invoke(itemView, tagHolder);

            } else {
                // The cast expects the recycled view to carry a ViewHolder stored by the branch
                // above; anything else fails with ClassCastException.
                this.holder = (ViewHolder) convertView.getClass()
                        .getMethod(StringDecoder.decodeBytesFirst(new byte[]{}, -1315035315, -1009282816)).invoke(convertView);
            }

            ArrayList<HashMap<String, String>> data = this.data;
            // The map for this position comes from a method on the list that takes an int.
            HashMap map = (HashMap) data.getClass()
                    .getMethod(StringDecoder.decodeBytesLast(276595230, 1631408590, new byte[]{}), int.class).invoke(data, position);

            TextView subTitleView = this.holder.subTitleView;
            String subTitleKey = StringDecoder.decodeBytesLastWithFourKeys(1541258764, -1490742617, 836864750, 775210794, new byte[]{});
            // The key and the reading method come from decoded strings, and the value is cast to
            // CharSequence, which a String satisfies.
            CharSequence subTitle = (CharSequence) map.getClass()
                    .getMethod(StringDecoder.decodeBytesLast(276595230, 1631408590, new byte[]{}), Object.class).invoke(map, subTitleKey);
            subTitleView.getClass()
                    .getMethod(StringDecoder.decodeBytesFirstWithThreeKeys(new byte[]{}, 1564900967, 1802039036, 822775832),
                            CharSequence.class).invoke(subTitleView, subTitle);

            TextView dataView = this.holder.dataView;
            String dataKey = StringDecoder.decodeBytesSecondWithFourKeys(1076286118, new byte[]{}, 1075548478, -642997671, -1571052843);
            CharSequence dataText = (CharSequence) map.getClass()
                    .getMethod(StringDecoder.decodeBytesLast(276595230, 1631408590, new byte[]{}), Object.class).invoke(map, dataKey);
            dataView.getClass()
                    .getMethod(StringDecoder.decodeBytesFirstWithThreeKeys(new byte[]{}, 1564900967, 1802039036, 822775832),
                            CharSequence.class).invoke(dataView, dataText);

            return itemView;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Notifying after the swap makes the list view call getCount and getView again for the new
     * rows.
     */
    public void setData(ArrayList<HashMap<String, String>> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    // 검사 예외를 선언 없이 그대로 다시 던짐
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Keeps a row's two TextViews so a recycled row skips the lookups. Its fields are
     * package-private and set only in getView.
     */
    public static class ViewHolder {
        TextView subTitleView;
        TextView dataView;
    }
}
