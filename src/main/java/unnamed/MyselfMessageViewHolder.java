/*
 * Holds the views of one chat row for a plain message the user sent, inflated from
 * itemview_chat_myself_message. It follows the same create, lookup and getter pattern as
 * MyselfCommentViewHolder but has no reply views. Because of that, getNameText returns null, and
 * callers working through ChatViewHolderViews must handle the null.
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

public class MyselfMessageViewHolder extends RecyclerViewHolder implements MyMessageStatusViews , ChatViewHolderViews {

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

    /**
     * Inflates without attaching, since RecyclerView adds the item view to the parent itself.
     */
    public static RecyclerView.ViewHolder create(ViewGroup container) {

        View itemView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.itemview_chat_myself_message, container, false);

        return new MyselfMessageViewHolder(itemView);
    }

    /**
     * Matches the layout that create inflates; ViewHolderFactory switches on the same R.layout
     * value.
     */
    public static final int layoutId = R.layout.itemview_chat_myself_message;

    /**
     * Each lookup returns null if the layout lacks that id.
     */
    public MyselfMessageViewHolder(View view) {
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
    }

    /**
     * Returns the message wrapper layout.
     */
    @Override
    public LinearLayout getWrapperLayout() {
        return this.messageWrapper;
    }

    @Override
    public LinearLayout getContactLayout() {
        return this.allViewWrapper;
    }

    /**
     * Returns the share button as the action button.
     */
    @Override
    public ImageButton getActionButton() {
        return this.shareButton;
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

    /**
     * This layout has no name view, so the result is null.
     */
    @Override
    public TextView getNameText() {
        return null;
    }

    @Override
    public Space getDividerView() {
        return this.spaceTop;
    }

    /**
     * Returns the message body view rather than the date view.
     */
    @Override
    public TextView getDateText() {
        return this.messageText;
    }

    /**
     * Returns the modify-state view rather than the read view.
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
