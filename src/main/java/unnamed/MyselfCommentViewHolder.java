/*
 * Holds the views of one chat row for the user's own message with reply views, inflated from
 * itemview_chat_myself_comment_message. create inflates the layout, the constructor looks up each
 * child view by id once, and callers then reach those views through the public fields or the
 * MyMessageStatusViews and ChatViewHolderViews getters. The field that each getter returns is
 * noted at that getter.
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
import com.solnoren.liivtalk.messenger.view.CharacterWrapTextView;

public class MyselfCommentViewHolder extends RecyclerViewHolder implements MyMessageStatusViews , ChatViewHolderViews {

    public RelativeLayout wrapperText;
    public Space spaceTop;
    public TextView sendStateText;
    public TextView dateText;
    public TextView modifyText;
    public TextView readText;
    public LinearLayout messageWrapper;
    public CharacterWrapTextView messageText;
    public View spaceBottom;
    public LinearLayout allViewWrapper;
    public ImageButton shareButton;
    public View minWidthView;
    public TextView allViewButton;
    public ImageView timerImage;
    public CharacterWrapTextView replyText;
    public LinearLayout replyAllViewWrapper;
    public TextView replyAllViewButton;
    public TextView replyTitleText;

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself; the container
     * still supplies the layout parameters.
     */
    public static RecyclerView.ViewHolder create(ViewGroup container) {

        View itemView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.itemview_chat_myself_comment_message, container, false);

        return new MyselfCommentViewHolder(itemView);
    }

    /**
     * Same layout that create inflates.
     */
    public static final int layoutId = R.layout.itemview_chat_myself_comment_message;

    /**
     * findViewById yields null for any id the inflated layout lacks, so a field is non-null only
     * if the layout defines its id.
     */
    public MyselfCommentViewHolder(View view) {
        super(view);

        wrapperText = view.findViewById(R.id.wrapperText);
        spaceTop = view.findViewById(R.id.spaceTop);
        sendStateText = view.findViewById(R.id.tvSendState);
        dateText = view.findViewById(R.id.tvDate);
        modifyText = view.findViewById(R.id.tvModify);
        readText = view.findViewById(R.id.tvRead);
        messageWrapper = view.findViewById(R.id.wrapperMessage);
        messageText = view.findViewById(R.id.tvText);
        spaceBottom = view.findViewById(R.id.spaceBottom);
        allViewWrapper = view.findViewById(R.id.llTextAllViewBg);
        shareButton = view.findViewById(R.id.btnShare);
        minWidthView = view.findViewById(R.id.vMinWidth);
        allViewButton = view.findViewById(R.id.tvAllViewBtn);
        timerImage = view.findViewById(R.id.ivTimer);
        // These reply views are what this holder has beyond MyselfMessageViewHolder.
        replyText = view.findViewById(R.id.tvReplyText);
        replyAllViewWrapper = view.findViewById(R.id.llTextReplyAllViewBg);
        replyAllViewButton = view.findViewById(R.id.tvReplyAllViewBtn);
        replyTitleText = view.findViewById(R.id.tvReplyTitle);
    }

    @Override
    public LinearLayout getWrapperLayout() {
        return this.messageWrapper;
    }

    @Override
    public LinearLayout getContactLayout() {
        return this.allViewWrapper;
    }

    @Override
    public ImageButton getActionButton() {
        return this.shareButton;
    }
    /**
     * Returns the reply text view, where MyselfMessageViewHolder returns null.
     */
    @Override
    public TextView getNameText() {
        return this.replyText;
    }

    /**
     * Returns the read-state view.
     */
    @Override
    public TextView getTitleView() {
        return this.readText;
    }

    /**
     * Returns the date view.
     */
    @Override
    public TextView getSubtitleView() {
        return this.dateText;
    }

    @Override
    public Space getDividerView() {
        return this.spaceTop;
    }

    /**
     * Returns the message body view, not dateText.
     */
    @Override
    public TextView getDateText() {
        return this.messageText;
    }

    /**
     * Returns the modify-state view, not readText.
     */
    @Override
    public TextView getReadText() {
        return this.modifyText;
    }

    @Override
    public RelativeLayout getContentLayout() {
        return this.wrapperText;
    }


}
