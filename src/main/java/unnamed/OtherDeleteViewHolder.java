/*
 * Holds the views of a row inflated from itemview_chat_other_delete and exposes two of its text
 * views through ContactItemView. The constructor looks up every view once and makes the
 * delete-message wrapper visible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class OtherDeleteViewHolder extends RecyclerViewHolder implements ContactItemView {
    public static final int layoutId = R.layout.itemview_chat_other_delete;

    public Space spaceTop;
    public Space spaceTopSecond;
    public TextView nameText;
    public ImageView profileImage;
    public TextView dateText;
    public TextView readText;
    public View spaceBottom;
    public View deleteWrapper;
    public ImageView timerImage;

    public OtherDeleteViewHolder(View itemView) {
        super(itemView);
        spaceTop = itemView.findViewById(R.id.spaceTop);
        spaceTopSecond = itemView.findViewById(R.id.spaceTop_1);
        nameText = itemView.findViewById(R.id.tvName);
        profileImage = itemView.findViewById(R.id.ivProfile);
        dateText = itemView.findViewById(R.id.tvDate);
        readText = itemView.findViewById(R.id.tvRead);
        spaceBottom = itemView.findViewById(R.id.spaceBottom);
        deleteWrapper = itemView.findViewById(R.id.wrapperDeleteMessage);
        timerImage = itemView.findViewById(R.id.ivTimer);

        // Set at construction, so a row from this holder starts with the delete-message area
        // shown, whatever visibility the layout declares.
        deleteWrapper.setVisibility(View.VISIBLE);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new OtherDeleteViewHolder(view);
    }

    @Override
    public TextView getTitleView() {
        // ContactItemView's title maps to the read text, and its subtitle, below, maps to the date
        // text.
        return readText;
    }

    @Override
    public TextView getSubtitleView() {
        return dateText;
    }
}
