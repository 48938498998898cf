/*
 * Holds the views of one vote message row in the chat list. create inflates the vote item layout,
 * and the constructor looks up each child view once by id. The interface getters then hand these
 * views to shared message-binding code under generic slot names. The slot names do not match the
 * vote views they return, so each getter's body is the only guide to what a caller actually
 * receives.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

/**
 * Vote 투표 커스텀 메시지
 */

public class VoteViewHolder extends RecyclerViewHolder implements ChatMessageLayouts, MyMessageStatusViews {

    public static final int layoutRes = R.layout.itemview_chat_myself_vote;

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself;
        // passing parent still applies its layout parameters.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layoutRes, parent, false);
        return new VoteViewHolder(v);
    }
    public RelativeLayout myVoteWrapper;
    public Space topSpace;
    public TextView dateView, readView;
    public LinearLayout contentWrapper, contactWrapper, voteItemsLayout, voteButtonLayout;
    public TextView voteInfoView, voteTitleView, voteDescView, voteButton;

    public ImageView imageView;
    public TextView textView;
    public View bottomSpace;

    /**
     * Every lookup runs once here, so binding code reads the public fields instead of searching
     * the view tree on each bind.
     */
    public VoteViewHolder(View itemView) {
        super(itemView);
        myVoteWrapper = itemView.findViewById(R.id.wrapperMyVote);
        topSpace = itemView.findViewById(R.id.spaceTop);
        dateView =  itemView.findViewById(R.id.tvDate);
        readView = itemView.findViewById(R.id.tvRead);
        contentWrapper = itemView.findViewById(R.id.wrapperContent);
        contactWrapper = itemView.findViewById(R.id.wrapperContact);
        voteItemsLayout = itemView.findViewById(R.id.layout_vote_items);
        voteInfoView = itemView.findViewById(R.id.tv_vote_info);
        voteTitleView = itemView.findViewById(R.id.tv_vote_title);
        voteDescView = itemView.findViewById(R.id.tv_vote_desc);
        voteButtonLayout = itemView.findViewById(R.id.layout_btn_vote);
        voteButton = itemView.findViewById(R.id.btn_vote);
        bottomSpace = itemView.findViewById(R.id.spaceBottom);
    }

    @Override
    public TextView getTitleView() {
        return readView;
    }

    @Override
    public TextView getSubtitleView() {
        return dateView;
    }

    @Override
    public Space getDividerView() {
        return topSpace;
    }

    @Override
    public LinearLayout getProfileWrapper() {
        return contactWrapper;
    }

    @Override
    public LinearLayout getParentMessageWrapper() {
        return contentWrapper;
    }

    @Override
    public TextView getNameText() {
        return voteInfoView;
    }

    @Override
    public TextView getDateText() {
        return voteTitleView;
    }

    @Override
    public TextView getReadText() {
        return voteDescView;
    }

    @Override
    public LinearLayout getTextBackground() {
        return voteItemsLayout;
    }

    @Override
    public LinearLayout getShareWrapper() {
        return voteButtonLayout;
    }

    @Override
    public TextView getTimerText() {
        return voteButton;
    }

}
