package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class MessageViewHolder extends RecyclerViewHolder {
    public static final int layoutRes = R.layout.itemview_chat_message_read_position;

    public LinearLayout contentWrapper;
    public TextView messageText;

    public MessageViewHolder(View itemView) {
        super(itemView);
        contentWrapper = itemView.findViewById(R.id.wrapperContent);
        this.messageText = itemView.findViewById(R.id.tvText);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }
}
