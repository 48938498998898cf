package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ViewHolderCallback {
    void onViewHolder(RecyclerView.ViewHolder viewHolder);
}
