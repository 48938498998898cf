/*
 * Holds the views of a chat list row that shows a join message with invite text; createViewHolder
 * inflates the row layout and the constructor looks up its three child views once, so binding code
 * can use the fields without repeated findViewById calls.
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

public class JoinMessageViewHolder extends RecyclerViewHolder {


    /**
     * Shared by createViewHolder and any code that picks view types, so the layout and the ids
     * looked up below must stay in step.
     */
    public static final int itemLayoutId = R.layout.itemview_chat_admin_friend_join_message;
    public LinearLayout contentWrapper;
    public TextView messageText;
    public TextView inviteText;

    /**
     * findViewById returns null for an id missing from the layout, so a changed layout shows up as
     * a null field rather than an error here.
     */
    public JoinMessageViewHolder(View itemView) {
        super(itemView);
        contentWrapper = itemView.findViewById(R.id.wrapperContent);
        messageText = itemView.findViewById(R.id.tvText);
        inviteText = itemView.findViewById(R.id.tvInvite);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Passing parent lets the row's layout params resolve against the RecyclerView, and
        // attachToRoot false leaves attaching to the RecyclerView itself.
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(itemLayoutId, parent, false);
        return new JoinMessageViewHolder(inflate);
    }
}
