package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

/**
 * View holder for a sticker (emoji) message from another member: the sender's picture and name, the sticker
 * or its text, and the read count and time, each in the sticker's own place and in the text's.
 */
public class StickerOtherViewHolder extends RecyclerViewHolder implements MessageViewHost, ContactItemView {
    public static final int LAYOUT_ID = R.layout.itemview_chat_other_sticker;

    public ImageView profileImage;
    public TextView nameView;
    public Space topSpacer;
    public RelativeLayout emojiWrapper;
    public RelativeLayout textWrapper;
    public TextView dateText;
    public TextView modifyText;
    public TextView readText;
    public TextView messageText;
    public TextView emojiDateText;
    public TextView emojiReadView;
    public FrameLayout emojiContainer;
    public ImageView emojiImage;
    public ImageView downloadButton;
    public ProgressBar progressBar;
    public ImageView timerImage;
    public ImageView emojiTimerImage;

    public StickerOtherViewHolder(View itemView) {
        super(itemView);
        profileImage = itemView.findViewById(R.id.ivProfile);
        nameView = itemView.findViewById(R.id.tvName);
        topSpacer = itemView.findViewById(R.id.spaceTop);
        emojiWrapper = itemView.findViewById(R.id.wrapperEmoji);
        emojiDateText = itemView.findViewById(R.id.tvDateEmoji);
        emojiReadView = itemView.findViewById(R.id.tvReadEmoji);
        emojiContainer = itemView.findViewById(R.id.emoji_container);
        emojiImage = itemView.findViewById(R.id.ivEmoji);
        downloadButton = itemView.findViewById(R.id.iv_download_btn);
        progressBar = itemView.findViewById(R.id.iv_progressbar);
        textWrapper = itemView.findViewById(R.id.wrapperMyText);
        dateText = itemView.findViewById(R.id.tvDate);
        modifyText = itemView.findViewById(R.id.tvModify);
        readText = itemView.findViewById(R.id.tvRead);
        messageText = itemView.findViewById(R.id.tvText);
        emojiTimerImage = itemView.findViewById(R.id.ivEmoTimer);
        timerImage = itemView.findViewById(R.id.ivTimer);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new StickerOtherViewHolder(view);
    }

    @Override
    public TextView getTitleView() {
        return readText;
    }

    @Override
    public TextView getSubtitleView() {
        return dateText;
    }

    @Override
    public RelativeLayout getTextWrapper() {
        return emojiWrapper;
    }

    @Override
    public TextView getNameView() {
        return emojiDateText;
    }

    @Override
    public TextView getDateView() {
        return emojiReadView;
    }

    @Override
    public TextView getMessageText() {
        return messageText;
    }

    @Override
    public TextView getModifyView() {
        return modifyText;
    }

    @Override
    public ImageView getProfileImage() {
        return emojiImage;
    }

    @Override
    public ImageView getTimerIcon() {
        return emojiTimerImage;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public ImageView getShareIcon() {
        return downloadButton;
    }

    @Override
    public RelativeLayout getMessageRoot() {
        return textWrapper;
    }
}
