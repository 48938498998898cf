/*
 * Holds the six views of one vote list row, found once by id in the constructor so binding code
 * can set them directly.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class VoteItemViewHolder extends RecyclerViewHolder {
    public static final int layoutId = R.layout.itemview_vote_item_content;

    private static final String EMPTY_TEXT = "";

    private Context context;

    public LinearLayout layoutContent;
    public TextView voteNoti;
    public TextView voteCategory;
    public TextView voteTitle;
    public TextView voteCount;
    public TextView voteState;

    /**
     * findViewById returns null for an id absent from the inflated layout, and each cast fails if
     * the view found there has another type.
     */
    public VoteItemViewHolder(View v) {
        super(v);
        layoutContent = (LinearLayout) v.findViewById(R.id.layout_content);
        voteNoti = (TextView) v.findViewById(R.id.tv_vote_noti);
        voteCategory = (TextView) v.findViewById(R.id.tv_vote_category);
        voteTitle = (TextView) v.findViewById(R.id.tv_vote_title);
        voteCount = (TextView) v.findViewById(R.id.tv_vote_count);
        voteState = (TextView) v.findViewById(R.id.tv_vote_state);

    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // The parent supplies layout parameters, and RecyclerView does the attaching.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new VoteItemViewHolder(v);
    }

}
