/*
 * Holds the views of a chat row inflated from the other-contact layout, looking each one up once.
 * It exposes a subset of them through the ContactItemViews and OtherContentHost getters, so shared
 * binding code can reach them without knowing this class.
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

public class OtherContactViewHolder extends RecyclerViewHolder implements ContactItemViews, OtherContentHost {
    public static final int LAYOUT_ID = R.layout.itemview_chat_other_contact;

    public Space topSpace;
    public Space topSpace2;
    public RelativeLayout otherContentWrapper;

    public TextView nameText;
    public ImageView profileImage;
    public ImageButton shareButton;

    public RelativeLayout contentWrapper;
    public LinearLayout contactWrapper;

    public ImageView iconImage;
    public TextView contactTitleText;
    public TextView contactNameText;

    public TextView dateText;
    public TextView readText;
    public LinearLayout profileWrapper;

    public View bottomSpace;
    public ImageView timerImage;

    public OtherContactViewHolder(View itemView) {
        super(itemView);

        // findViewById gives null for an id the layout lacks, and the failure appears only later,
        // when the view is used. The layout ids and these fields must change together.
        otherContentWrapper = (RelativeLayout) itemView.findViewById(R.id.wrapperOtherContent);
        topSpace = (Space) itemView.findViewById(R.id.spaceTop) ;
        topSpace2 = (Space) itemView.findViewById(R.id.spaceTop_1) ;
        nameText = (TextView) itemView.findViewById(R.id.tvName);
        // Lookups without a cast rely on the generic findViewById inferring the field type. They
        // behave the same as the explicit casts.
        profileWrapper = itemView.findViewById(R.id.wrapperProfile);
        profileImage = itemView.findViewById(R.id.ivProfile);
        dateText = (TextView) itemView.findViewById(R.id.tvDate);
        readText = (TextView) itemView.findViewById(R.id.tvRead);
        shareButton = itemView.findViewById(R.id.btnShare);
        contentWrapper = itemView.findViewById(R.id.wrapperContent);
        contactWrapper = itemView.findViewById(R.id.wrapperContact);
        iconImage = (ImageView) itemView.findViewById(R.id.ivIcon);
        contactTitleText = itemView.findViewById(R.id.tvContactTitle);
        contactNameText = itemView.findViewById(R.id.tvContactName);
        bottomSpace = itemView.findViewById(R.id.spaceBottom);
        timerImage = itemView.findViewById(R.id.ivTimer);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView attaches the row later, using the parent's
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new OtherContactViewHolder(view);
    }

    @Override
    public RelativeLayout getBubbleView() {
        // The bubble is the outer other-content wrapper, not contentWrapper.
        return otherContentWrapper;
    }

    @Override
    public TextView getTitleView() {
        // The title slot is filled by the read-status text.
        return readText;
    }

    @Override
    public TextView getSubtitleView() {
        return dateText;
    }

    @Override
    public TextView getHeaderTitle() {
        // The header title returns the contact name text, while the caption returns the contact
        // title text. The getter names and the field names are crossed.
        return contactNameText;
    }

    @Override
    public TextView getCaptionText() {
        return contactTitleText;
    }

    @Override
    public LinearLayout getContentLayout() {
        // Returns the inner contact wrapper rather than the enclosing contentWrapper.
        return contactWrapper;
    }
}
