/*
 * RecyclerView holder for a vote category row. create inflates itemview_vote_item_category, and
 * the constructor finds the category TextView that the adapter fills.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class VoteCategoryViewHolder extends RecyclerViewHolder {

    private static final String TAG = "dpm";
    public static final int LAYOUT = R.layout.itemview_vote_item_category;

    public TextView categoryText;

    /**
     * Passing false for attachToRoot leaves attaching the view to RecyclerView, while the parent
     * still supplies the layout parameters.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_vote_item_category, parent, false);
        return new VoteCategoryViewHolder(itemView);
    }

    public VoteCategoryViewHolder(View itemView) {
        super(itemView);
        categoryText = itemView.findViewById(R.id.tv_vote_category);
    }
}
