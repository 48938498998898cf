package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

public interface ItemCallback2 {
    void onItemChanged(int position, ItemModel item);
}
