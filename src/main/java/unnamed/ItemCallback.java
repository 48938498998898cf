/*
 * Callback that receives a row index and the ItemModel chosen there.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

public interface ItemCallback {
    void onItemSelected(int rowIndex, ItemModel item);
}
