/*
 * Holds the views of one vote message row in a chat list, found by id in the constructor from the
 * itemview_chat_other_vote layout. createViewHolder inflates that layout and wraps it, so a holder
 * built on any other view gets no matches for these ids. The interface getters expose the views
 * under generic roles, so code written against ChatMessageLayouts and ContactItemView can fill a
 * vote row without knowing its fields. The role names differ from the views they return.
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

public class VoteChatViewHolder extends RecyclerViewHolder implements ChatMessageLayouts, ContactItemView {
    public Space spaceTop;
    public Space spaceTopSecond;
    public TextView tvName;
    public LinearLayout wrapperProfile;
    public ImageView ivProfile;
    public TextView tvDate;
    public TextView tvRead;
    public LinearLayout wrapperContent;
    public LinearLayout wrapperContact;
    public LinearLayout layoutVoteItems;
    public TextView tvVoteInfo;
    public TextView tvVoteTitle;
    public TextView tvVoteDesc;
    public LinearLayout layoutBtnVote;
    public TextView btnVote;
    public View spaceBottom;

    public RelativeLayout rootLayout;
    public ImageView ivAvatar;
    public ImageButton btnMore;

    public static final int LAYOUT_RES = R.layout.itemview_chat_other_vote;

    public VoteChatViewHolder(View itemView) {
        super(itemView);
        spaceTop =(Space) itemView.findViewById(R.id.spaceTop);
        spaceTopSecond =(Space) itemView.findViewById(R.id.spaceTop_1);
        tvName = (TextView) itemView.findViewById(R.id.tvName);
        wrapperProfile = itemView.findViewById(R.id.wrapperProfile);
        ivProfile = itemView.findViewById(R.id.ivProfile);
        tvDate = itemView.findViewById(R.id.tvDate);
        tvRead = (TextView) itemView.findViewById(R.id.tvRead);
        wrapperContent = itemView.findViewById(R.id.wrapperContent);
        wrapperContact= itemView.findViewById(R.id.wrapperContact);
        layoutVoteItems = itemView.findViewById(R.id.layout_vote_items);
        tvVoteInfo = itemView.findViewById(R.id.tv_vote_info);
        tvVoteTitle = itemView.findViewById(R.id.tv_vote_title);
        tvVoteDesc = itemView.findViewById(R.id.tv_vote_desc);
        layoutBtnVote = itemView.findViewById(R.id.layout_btn_vote);
        btnVote = itemView.findViewById(R.id.btn_vote);
        spaceBottom = itemView.findViewById(R.id.spaceBottom);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // still passed so the layout's own layout params are applied.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_RES, parent, false);
        return new VoteChatViewHolder(itemView);
    }

    /**
     * The title role returns the read-status text view, and the subtitle role returns the date
     * view.
     */
    @Override
    public TextView getTitleView() {
        return tvRead;
    }

    @Override
    public TextView getSubtitleView() {
        return tvDate;
    }

    /**
     * The profile role returns the contact wrapper, not wrapperProfile, and the parent-message
     * role returns the content wrapper.
     */
    @Override
    public LinearLayout getProfileWrapper() {
        return wrapperContact;
    }

    @Override
    public LinearLayout getParentMessageWrapper() {
        return wrapperContent;
    }

    /**
     * The name, date and read text roles return the vote info, title and description views, so a
     * caller setting the "date" writes into the vote title.
     */
    @Override
    public TextView getNameText() {
        return tvVoteInfo;
    }

    @Override
    public TextView getDateText() {
        return tvVoteTitle;
    }

    @Override
    public TextView getReadText() {
        return tvVoteDesc;
    }

    /**
     * The background, share and timer roles map to the vote items list, the vote button row and
     * the vote button text.
     */
    @Override
    public LinearLayout getTextBackground() {
        return layoutVoteItems;
    }

    @Override
    public LinearLayout getShareWrapper() {
        return layoutBtnVote;
    }

    @Override
    public TextView getTimerText() {
        return btnVote;
    }
}
