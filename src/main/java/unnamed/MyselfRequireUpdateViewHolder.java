/*
 * Holds the views of one row inflated from itemview_chat_myself_require_app_update. The views are
 * looked up once in the constructor so binding code can set them without repeated findViewById
 * calls, and createViewHolder inflates the layout against the parent and wraps it.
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

public class MyselfRequireUpdateViewHolder extends RecyclerViewHolder {
    public static final int layoutId = R.layout.itemview_chat_myself_require_app_update;

    public Space spaceTop;
    public TextView dateText;
    public TextView readText;
    public RelativeLayout contentWrapper;
    public LinearLayout contactWrapper;
    public View spaceBottom;

    public MyselfRequireUpdateViewHolder(View itemView) {
        super(itemView);
        spaceTop = itemView.findViewById(R.id.spaceTop);
        dateText = itemView.findViewById(R.id.tvDate);
        readText = itemView.findViewById(R.id.tvRead);
        contentWrapper = itemView.findViewById(R.id.wrapperContent);
        contactWrapper = itemView.findViewById(R.id.wrapperContact);
        spaceBottom = itemView.findViewById(R.id.spaceBottom);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyselfRequireUpdateViewHolder(view);
    }
}
