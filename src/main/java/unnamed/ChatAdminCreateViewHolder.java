/*
 * Inflates the chat admin-create row layout and keeps its content wrapper and text view, so a
 * RecyclerView adapter can bind them; create builds the row from its parent and wraps it.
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

public class ChatAdminCreateViewHolder extends RecyclerViewHolder {
    public static final int layoutResId = R.layout.itemview_chat_admin_create;

    public LinearLayout wrapperContent;
    public TextView textView;

    public ChatAdminCreateViewHolder(View itemView) {
        super(itemView);

        wrapperContent = itemView.findViewById(R.id.wrapperContent);
        textView = itemView.findViewById(R.id.tvText);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        Context context = parent.getContext();
        // Passing false for attachToRoot leaves adding the row to the RecyclerView itself, while
        // the parent still supplies the layout params used during inflation.
        View itemView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        return new ChatAdminCreateViewHolder(itemView);
    }
}
