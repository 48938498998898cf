/*
 * Holds the three views of one notification row. create inflates the row layout into a view that
 * is not attached, and the constructor casts and stores each child once for an adapter to fill.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

/**
 * ViewHolder for a chat notification item.
 */
public class NotiViewHolder extends RecyclerViewHolder {
    public static final int ITEM_LAYOUT = R.layout.itemview_chat_noti;

    public LinearLayout notiWrapper;
    public TextView contentText;
    public TextView dateText;

    public NotiViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the view type that the layout gives that id; a mismatch throws
        // ClassCastException, and an absent id leaves the field null.
        notiWrapper = (LinearLayout) itemView.findViewById(R.id.wrapperNotiRoom);
        contentText = (TextView) itemView.findViewById(R.id.tvContent);
        dateText = (TextView) itemView.findViewById(R.id.tvDate);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ITEM_LAYOUT, parent, false);
        return new NotiViewHolder(view);
    }
}
