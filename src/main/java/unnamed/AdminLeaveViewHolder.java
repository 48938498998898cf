/*
 * Holds the views of one chat row inflated from the admin-leave layout. It looks up its wrapper
 * and two text views once, at construction, so an adapter can bind them without searching again.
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

public class AdminLeaveViewHolder extends RecyclerViewHolder {
    public static final int LAYOUT_ID = R.layout.itemview_chat_admin_leave;
    
    public LinearLayout contentWrapper;
    public TextView messageText;
    public TextView inviteText;

    public AdminLeaveViewHolder(View itemView) {
        super(itemView);

        contentWrapper = (LinearLayout) itemView.findViewById(R.id.wrapperContent);
        messageText = (TextView) itemView.findViewById(R.id.tvText);
        inviteText = (TextView) itemView.findViewById(R.id.tvInvite);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView adds the row itself, while the parent still
        // supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new AdminLeaveViewHolder(view);
    }
}
