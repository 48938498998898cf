/*
 * Holds the views of one divider row in a RecyclerView chat list. create inflates the divider
 * layout, and the constructor looks up the wrapper and two text views once so later binding can
 * reuse them.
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

public class ChatDividerViewHolder extends RecyclerViewHolder {
  public static final int layoutResId = R.layout.itemview_chat_message_divider;

  public LinearLayout contentWrapper;
  public TextView messageText;
  public TextView descriptionText;

  public ChatDividerViewHolder(View view) {
    super(view);

    contentWrapper = view.findViewById(R.id.wrapperContent);
    messageText = view.findViewById(R.id.tvText);
    descriptionText = view.findViewById(R.id.plus_noti_desc);
  }

  public static RecyclerView.ViewHolder create(ViewGroup parent) {
    // Inflates with attachToRoot false because the RecyclerView attaches item views itself; parent
    // is passed only so the layout params are resolved.
    return new ChatDividerViewHolder(
      LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false)
    );
  }
}
