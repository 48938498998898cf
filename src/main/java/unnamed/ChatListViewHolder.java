/*
 * Caches the views of one chat-list row so an adapter can fill them on each bind without looking
 * them up again. create inflates the row layout with the parent's context, without attaching it,
 * and passes the view to the constructor. The constructor finds and casts each child once and
 * stores it in a public field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

/**
 * ViewHolder for a chat list item.
 */
public class ChatListViewHolder extends RecyclerViewHolder {
    /**
     * Row layout that create inflates; the constructor searches it for each id, and any id absent
     * from it leaves the matching field null.
     */
    public static final int ITEM_LAYOUT = R.layout.itemview_chat_list;

    public LinearLayout chatRoomWrapper;
    public ImageView profileImage;
    public ImageView privacyIcon;
    public LinearLayout contentWrapper;
    public TextView nameText;
    public TextView companyRankText;
    public TextView memberCountText;
    public TextView lastMessageText;
    public RelativeLayout dateWrapper;
    public TextView dateText;
    public TextView unreadCountText;
    public View separatorLine;
    public ImageView secretIcon;
    public ImageView deleteIcon;
    public ImageView pinIcon;

    public ChatListViewHolder(View itemView) {
        super(itemView);
        // Each cast assumes the view type given for that id in the layout; a different type throws
        // ClassCastException when the holder is built.
        chatRoomWrapper = (LinearLayout) itemView.findViewById(R.id.wrapperChatRoom);
        profileImage = (ImageView) itemView.findViewById(R.id.ivProfile);
        privacyIcon = (ImageView) itemView.findViewById(R.id.ivPrivacy);
        contentWrapper = (LinearLayout) itemView.findViewById(R.id.wrapperContent);
        nameText = (TextView) itemView.findViewById(R.id.tvName);
        companyRankText = (TextView) itemView.findViewById(R.id.tvCompanyRank);
        memberCountText = (TextView) itemView.findViewById(R.id.tvMemberCount);
        lastMessageText = (TextView) itemView.findViewById(R.id.tvLastMessage);
        dateWrapper = (RelativeLayout) itemView.findViewById(R.id.wrapperDate);
        dateText = (TextView) itemView.findViewById(R.id.tvDate);
        unreadCountText = (TextView) itemView.findViewById(R.id.tvUnReadCount);
        // Stored as a plain View, so the separator's concrete type in the layout does not matter.
        separatorLine = itemView.findViewById(R.id.seperateLine);
        secretIcon = (ImageView) itemView.findViewById(R.id.ivSecret);
        deleteIcon = (ImageView) itemView.findViewById(R.id.ivDelete);
        pinIcon = (ImageView) itemView.findViewById(R.id.ivPin);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(ITEM_LAYOUT, parent, false);
        return new ChatListViewHolder(view);
    }
}
