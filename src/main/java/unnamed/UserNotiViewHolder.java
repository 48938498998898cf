/*
 * Holds the wrapper and text views of one list row inflated from its layout, looking each one up
 * once in the constructor.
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

public class UserNotiViewHolder extends RecyclerViewHolder {
    public static final int layoutId = R.layout.itemview_chat_user_noti_message;

    public LinearLayout wrapperContent;
    public TextView messageText;

    public UserNotiViewHolder(View v) {
        super(v);
        wrapperContent = (LinearLayout) v.findViewById(R.id.wrapperContent);
        messageText = (TextView) v.findViewById(R.id.tvText);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // parameters while leaving RecyclerView to add it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new UserNotiViewHolder(v);
    }
}
