/*
 * Holds the views of one chat row built from itemview_chat_myself_unknown. createViewHolder
 * inflates that layout, and the constructor looks up the spacers, date and read texts and the
 * content and contact containers once, so an adapter can set them on each bind without searching
 * again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class MyselfUnknownViewHolder extends RecyclerViewHolder {
    public static final int ITEM_LAYOUT_ID = R.layout.itemview_chat_myself_unknown;

    public Space spaceTop;
    // 날짜
    public TextView dateText;

    public TextView readText;
    public RelativeLayout contentWrapper;
    public LinearLayout contactWrapper;

    public View bottomSpace;

    public static RecyclerView.ViewHolder createViewHolder(final ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; the parent
        // only supplies layout parameters.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(ITEM_LAYOUT_ID, parent, false);
        return new MyselfUnknownViewHolder(view);
    }

    public MyselfUnknownViewHolder(View itemView) {
        super(itemView);

        spaceTop = itemView.findViewById(R.id.spaceTop);
        dateText = itemView.findViewById(R.id.tvDate);
        readText = itemView.findViewById(R.id.tvRead);
        contentWrapper = itemView.findViewById(R.id.wrapperContent);
        contactWrapper = itemView.findViewById(R.id.wrapperContact);
        bottomSpace = itemView.findViewById(R.id.spaceBottom);
    }
}
