/*
 * Receives tap and long-press events for a list item, with its position and an action string.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.base.ItemInterface;

public interface ItemClickListener {
    void onItemLongClick(ItemInterface data, int pos, String action);

    void onItemClick(ItemInterface data, int pos, String action);
}
