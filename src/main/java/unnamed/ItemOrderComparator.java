/*
 * Orders ItemAdapter header items by their position field alone; addItems passes it with a new
 * batch before computing adjusted positions. Equal, smaller and larger positions each take their
 * own branch, whose result comes from a parsed constant.
 */
package unnamed;

import java.util.Comparator;

public class ItemOrderComparator implements Comparator<ItemAdapter.Item> {
    final ItemAdapter adapter;

    ItemOrderComparator(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(ItemAdapter.Item itemA, ItemAdapter.Item itemB) {
        if (itemA.position == itemB.position)
            return (Integer.parseInt(StringDecoder.decodeBytesKeyC(768453493, -1140276495, new byte[]{-53})) <= 1 ? 0 : 1);
        else if (itemA.position < itemB.position)
            return (Integer.parseInt(StringDecoder.decodeBytesKeyA(new byte[]{}, -1468813115, -609184252)) > 0 ? 0 : -1);
        else
            return (Integer.parseInt(StringDecoder.decodeBytesKeyD(new byte[]{-44}, -296632655, -74256691, 1917052170)) <= 0 ? 0 : 1);
    }
}
