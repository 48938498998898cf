/*
 * Holds the views of a chat row inflated from LAYOUT. Each view is looked up by id once, and
 * binding code then reaches it through public fields. create inflates the layout into a new holder
 * without attaching it to the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class UnknownChatViewHolder extends RecyclerViewHolder {
    public static final int LAYOUT = R.layout.itemview_chat_other_unknown;

    public Space topSpace;
    public Space topSpaceSecondary;
    public TextView nameView;
    public LinearLayout profileWrapper;

    public ImageView profileImage;
    public TextView dateView;
    public TextView readView;
    public ImageButton shareButton;

    public RelativeLayout contentWrapper;
    public LinearLayout contactWrapper;

    public View bottomSpace;

    /**
     * Each cast must match that id's view type in the layout, and an id missing from the layout
     * leaves its field null.
     */
    public UnknownChatViewHolder(View itemView) {
        super(itemView);

        topSpace = (Space)itemView.findViewById(R.id.spaceTop);
        topSpaceSecondary = (Space)itemView.findViewById(R.id.spaceTop_1);
        nameView = (TextView)itemView.findViewById(R.id.tvName);
        profileWrapper = (LinearLayout)itemView.findViewById(R.id.wrapperProfile);

        profileImage = (ImageView)itemView.findViewById(R.id.ivProfile);
        dateView = (TextView)itemView.findViewById(R.id.tvDate);

        readView = (TextView)itemView.findViewById(R.id.tvRead);
        shareButton = (ImageButton) itemView.findViewById(R.id.btnShare);

        contentWrapper = (RelativeLayout)itemView.findViewById(R.id.wrapperContent);
        contactWrapper = (LinearLayout)itemView.findViewById(R.id.wrapperContact);

        // bottomSpace is kept as a plain View, so any view type with this id fits.
        bottomSpace = itemView.findViewById(R.id.spaceBottom);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        // Passing parent applies its layout params. attachToRoot is false because RecyclerView
        // adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT, parent, false);
        RecyclerView.ViewHolder vh = new UnknownChatViewHolder(view);
        return vh;
    }
}
