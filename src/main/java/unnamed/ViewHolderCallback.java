/*
 * Signals that dragging of the given list row should start.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderCallback {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
