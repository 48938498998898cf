/*
 * View holder for a deleted message sent by the current user, shown as a chat list row. It finds
 * its row views by id once and shows them through the MyMessageStatusViews getters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class MyselfDeletedMessageHolder extends RecyclerViewHolder implements MyMessageStatusViews {
    public TextView dateView;
    public TextView readView;
    public Space topSpace;
    public View bottomSpace;
    public View deleteWrapper;
    public ImageView timerView;
    public static final int itemLayout = R.layout.itemview_chat_myself_delete;

    /**
     * Inflates with attachToRoot false so the RecyclerView itself adds the row; the parent
     * supplies layout parameters and context.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        return new MyselfDeletedMessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_myself_delete, parent, false));
    }

    public MyselfDeletedMessageHolder(View itemView) {
        super(itemView);
        dateView = (TextView) itemView.findViewById(R.id.tvDate);
        readView = (TextView) itemView.findViewById(R.id.tvRead);
        topSpace = (Space) itemView.findViewById(R.id.spaceTop);
        bottomSpace = itemView.findViewById(R.id.spaceBottom);
        deleteWrapper = itemView.findViewById(R.id.wrapperDeleteMessage);
        timerView = (ImageView) itemView.findViewById(R.id.ivTimer);
        // The delete wrapper is forced visible on every holder, because each row of this type
        // shows a deleted message.
        deleteWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public TextView getTitleView() {
        return this.readView;
    }

    @Override
    public TextView getSubtitleView() {
        return this.dateView;
    }

    @Override
    public Space getDividerView() {
        return this.topSpace;
    }
}
