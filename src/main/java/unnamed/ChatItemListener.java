package unnamed;

import com.solnoren.liivtalk.messenger.model.base.ItemInterface;
import com.solnoren.liivtalk.messenger.model.messenger.ItemModel;

/** Clicks on the rows of the chat and notice lists. */
public interface ChatItemListener {
    void onItemClick(ItemInterface item);

    void onItemLongClick(int type, ItemModel item);
}
