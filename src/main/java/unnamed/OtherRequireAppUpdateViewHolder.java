package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

/** A message from another member that this version can not show: the layout asks to update the app. */
public class OtherRequireAppUpdateViewHolder extends RecyclerViewHolder {
    public static final int LAYOUT_ID = R.layout.itemview_chat_other_require_app_update;

    public OtherRequireAppUpdateViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new OtherRequireAppUpdateViewHolder(view);
    }
}
