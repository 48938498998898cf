/*
 * Holds the views of a chat row inflated from the myself-sticker layout, which has two groups of
 * views. The emoji group has an image, a download button, a progress bar and its own date, modify
 * and read texts. The text group has the message, send-state, date, modify and read texts. The
 * MessageViewHost and MyMessageStatusViews getters hand out views from both groups, so binding
 * code reaches either one through an interface.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class StickerViewHolder extends RecyclerViewHolder implements MessageViewHost, MyMessageStatusViews {
    public static final int LAYOUT_ID = R.layout.itemview_chat_myself_sticker;

    public RelativeLayout emojiWrapper;
    public RelativeLayout textWrapper;

    public TextView sendStateText;
    public TextView dateText;
    public TextView modifyText;
    public TextView readText;
    public LinearLayout messageWrapper;
    public TextView messageText;

    public TextView emojiDateText;
    public TextView emojiModifyText;
    public FrameLayout emojiContainer;
    public ImageView emojiImage;
    public ImageView downloadButton;
    public ProgressBar progressBar;
    public TextView emojiReadText;

    public View bottomSpace;
    public ImageView timerImage;

    public ImageView emojiTimerImage;
    public Space topSpace;
    public Space emojiTopSpace;

    public StickerViewHolder(View itemView) {
        super(itemView);
        // Each lookup is independent: an id missing from the layout leaves only that field null.
        emojiWrapper = (RelativeLayout) itemView.findViewById(R.id.wrapperEmoji);
        emojiTopSpace = (Space)itemView.findViewById(R.id.spaceTopEmoji);
        emojiDateText = (TextView) itemView.findViewById(R.id.tvDateEmoji);
        emojiModifyText = (TextView) itemView.findViewById(R.id.tvModifyEmoji);
        emojiContainer = (FrameLayout) itemView.findViewById(R.id.emoji_container);
        emojiImage = (ImageView) itemView.findViewById(R.id.ivEmoji);
        downloadButton = (ImageView) itemView.findViewById(R.id.iv_download_btn);
        progressBar = (ProgressBar) itemView.findViewById(R.id.iv_progressbar);
        emojiReadText = (TextView) itemView.findViewById(R.id.tvReadEmoji);

        textWrapper = (RelativeLayout)itemView.findViewById(R.id.wrapperMyText);
        sendStateText = (TextView) itemView.findViewById(R.id.tvSendState);
        dateText = (TextView) itemView.findViewById(R.id.tvDate);
        modifyText = (TextView) itemView.findViewById(R.id.tvModify);
        readText = (TextView) itemView.findViewById(R.id.tvRead);
        messageWrapper = (LinearLayout) itemView.findViewById(R.id.wrapperMessage);
        messageText = (TextView) itemView.findViewById(R.id.tvText);
        bottomSpace = itemView.findViewById(R.id.spaceBottom);
        emojiTimerImage = itemView.findViewById(R.id.ivEmoTimer);
        timerImage = itemView.findViewById(R.id.ivTimer);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView attaches the row later, using the parent's
        // layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new StickerViewHolder(view);
    }

    @Override
    public TextView getTitleView() {
        // Title and subtitle return the text group's read and date texts. The divider, wrapper,
        // name, date and image getters below return views from the emoji group.
        return readText;
    }

    @Override
    public TextView getSubtitleView() {
        return dateText;
    }

    @Override
    public Space getDividerView() {
        return emojiTopSpace;
    }

    @Override
    public RelativeLayout getTextWrapper() {
        // getTextWrapper returns the emoji wrapper. The real text wrapper is exposed as
        // getMessageRoot instead.
        return emojiWrapper;
    }

    @Override
    public TextView getNameView() {
        // getNameView returns the emoji date text and getDateView returns the emoji read text, so
        // the getter names do not match the views.
        return emojiDateText;
    }

    @Override
    public TextView getDateView() {
        return emojiReadText;
    }

    @Override
    public TextView getMessageText() {
        // The message and modify views come from the text group.
        return messageText;
    }

    @Override
    public TextView getModifyView() {
        return modifyText;
    }

    @Override
    public ImageView getProfileImage() {
        // The profile image slot carries the sticker image itself.
        return emojiImage;
    }

    @Override
    public ImageView getTimerIcon() {
        // The timer icon is the emoji group's timer, not timerImage.
        return emojiTimerImage;
    }

    @Override
    public ProgressBar getProgressBar() {
        // The progress bar and the share icon, which is the download button, both belong to the
        // emoji group.
        return progressBar;
    }

    @Override
    public ImageView getShareIcon() {
        return downloadButton;
    }

    @Override
    public RelativeLayout getMessageRoot() {
        // The message root is the text wrapper, the counterpart of getTextWrapper.
        return textWrapper;
    }
}
