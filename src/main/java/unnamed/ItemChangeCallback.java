/*
 * Reports that the item at a given list position has changed.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

public interface ItemChangeCallback {
    void onItemChanged(int position, ItemModel item);
}
