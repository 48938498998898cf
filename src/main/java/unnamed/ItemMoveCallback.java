/*
 * Lets a RecyclerView reorder rows by vertical drag through ItemTouchHelper, passing each accepted
 * move to the listener as a pair of adapter positions.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.messenger.adapter.base.IItemTouchHelperListener;

public class ItemMoveCallback extends ItemTouchHelper.Callback {
    private final IItemTouchHelperListener listener;

    public ItemMoveCallback(IItemTouchHelperListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        final int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        final int swipe = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(drag, swipe);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Rows of different view types never swap, so a drag over a row of another type is refused
        // and the listener is not called.
        if (source.getItemViewType() != target.getItemViewType()) return false;
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, ItemTouchHelper starts a drag only when code calls startDrag
        // for a holder.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }
}
