package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

/**
 * View holder for an image or video message from another member: the sender's picture and name above the
 * preview (PreviewViewProvider, as in my own media bubble) and the read count and time beside it.
 */
public class OtherImageViewHolder extends RecyclerViewHolder implements PreviewViewProvider, ContactItemView {
    public static final int LAYOUT_ID = R.layout.itemview_chat_other_media;

    public ImageView profileImage;
    public TextView nameText;
    public Space topSpace;
    public View imageWrapper;
    public TextView dateText;
    public TextView readText;
    public ImageButton shareButton;
    public CardView contentCard;
    public ProgressBar progressBar;
    public ImageView imageView;
    public ImageView thumbnailView;
    public RelativeLayout videoWrapper;
    public TextView expiredText;
    public ImageView timerImage;

    public OtherImageViewHolder(View view) {
        super(view);
        profileImage = view.findViewById(R.id.ivProfile);
        nameText = view.findViewById(R.id.tvName);
        topSpace = view.findViewById(R.id.spaceTop);
        imageWrapper = view.findViewById(R.id.wrapperImage);
        dateText = view.findViewById(R.id.tvDate);
        readText = view.findViewById(R.id.tvRead);
        shareButton = view.findViewById(R.id.btnShare);
        contentCard = view.findViewById(R.id.wrapperContent);
        progressBar = view.findViewById(R.id.progress);
        imageView = view.findViewById(R.id.ivImage);
        thumbnailView = view.findViewById(R.id.ivImageThumbnail);
        videoWrapper = view.findViewById(R.id.wrapperVideo);
        expiredText = view.findViewById(R.id.expiredText);
        timerImage = view.findViewById(R.id.ivTimer);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
        return new OtherImageViewHolder(view);
    }

    @Override
    public RelativeLayout getWrapperLayout() {
        return videoWrapper;
    }

    @Override
    public ImageView getPreviewImage() {
        return imageView;
    }

    @Override
    public TextView getTitleText() {
        return expiredText;
    }

    @Override
    public CardView getCardView() {
        return contentCard;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public ImageButton getShareButton() {
        return shareButton;
    }

    @Override
    public ImageView getTimerView() {
        return thumbnailView;
    }

    @Override
    public View getRootView() {
        return imageWrapper;
    }

    @Override
    public TextView getTitleView() {
        return readText;
    }

    @Override
    public TextView getSubtitleView() {
        return dateText;
    }
}
