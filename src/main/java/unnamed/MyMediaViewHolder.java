/*
 * Holds the views of one own-media chat row: the constructor finds each view once by id, create
 * inflates LAYOUT_ID without attaching, and the interface getters expose the views to shared
 * binding code. sendStateText, playIcon, playTimeText, bottomSpace, successLayout, failLayout and
 * timerIcon have no getter here and are reached only as public fields.
 */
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

public class MyMediaViewHolder extends RecyclerViewHolder implements PreviewViewProvider, ReadStateBinder {
	public static final int LAYOUT_ID = R.layout.itemview_chat_myself_media;

	public View imageWrapper;
	public Space topSpace;
	public TextView sendStateText;
	public TextView dateText;
	public TextView readText;
	public ImageButton shareButton;
	public CardView contentCard;
	public ProgressBar progressBar;
	public ImageView imageView;
	public ImageView thumbnailView;
	public RelativeLayout videoWrapper;
	public ImageView playIcon;
	public TextView playTimeText;
	public TextView expiredText;
	public View bottomSpace;

	public View successLayout;
	public View failLayout;
	public ImageView timerIcon;

	public MyMediaViewHolder(View view) {
		// A cast fails with ClassCastException if the layout uses another view class for an id,
		// and an absent id leaves the field null. Here wrapperContent is looked up as a CardView.
		super(view);
		imageWrapper = view.findViewById(R.id.wrapperImage);
		topSpace = (Space) view.findViewById(R.id.spaceTop);
		sendStateText = (TextView) view.findViewById(R.id.tvSendState);
		dateText = (TextView) view.findViewById(R.id.tvDate);
		readText = (TextView) view.findViewById(R.id.tvRead);
		shareButton = (ImageButton) view.findViewById(R.id.btnShare);
		contentCard = (CardView) view.findViewById(R.id.wrapperContent);
		progressBar = (ProgressBar) view.findViewById(R.id.progress);
		imageView = (ImageView) view.findViewById(R.id.ivImage);
		thumbnailView = (ImageView) view.findViewById(R.id.ivImageThumbnail);
		videoWrapper = (RelativeLayout) view.findViewById(R.id.wrapperVideo);
		playIcon = (ImageView) view.findViewById(R.id.ivPlayIcon);
		playTimeText = (TextView) view.findViewById(R.id.tvPlayTime);
		expiredText = (TextView) view.findViewById(R.id.expiredText);
		bottomSpace = view.findViewById(R.id.spaceBottom);
		successLayout = view.findViewById(R.id.RlSuccess);
		failLayout = view.findViewById(R.id.RlFail);
		timerIcon = (ImageView) view.findViewById(R.id.ivTimer);
	}

	public static RecyclerView.ViewHolder create(ViewGroup viewGroup) {
		// attachToRoot is false; RecyclerView attaches the returned item view itself.
		View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LAYOUT_ID, viewGroup, false);
		return new MyMediaViewHolder(inflate);
	}

	/**
	 * The interface getters map to views with other names. Root is the
	 * image wrapper, and the wrapper layout is the video wrapper. The timer view returns the
	 * thumbnail image, not timerIcon. The title text is the expired-text view.
	 */
	@Override public ImageButton getShareButton() {
		return shareButton;
	}

	@Override public View getRootView() {
		return imageWrapper;
	}

	/**
	 * The preview image is the full image view; thumbnailView is returned separately by
	 * getTimerView.
	 */
	@Override public ImageView getPreviewImage() {
		return imageView;
	}

	@Override public ImageView getTimerView() {
		return thumbnailView;
	}

	@Override public RelativeLayout getWrapperLayout() {
		return videoWrapper;
	}

	@Override public ProgressBar getProgressBar() {
		return progressBar;
	}

	@Override public TextView getTitleText() {
		return expiredText;
	}

	/**
	 * The card view is the content card found under wrapperContent.
	 */
	@Override public CardView getCardView() {
		return contentCard;
	}

	/**
	 * getReadView and getTitleView both return readText.
	 */
	@Override public TextView getReadView() {
		return readText;
	}

	/**
	 * getDateView and getSubtitleView both return dateText, and getTopSpace and getDividerView
	 * both return topSpace.
	 */
	@Override public TextView getDateView() {
		return dateText;
	}

	@Override public Space getTopSpace() {
		return topSpace;
	}

	@Override public TextView getTitleView() {
		return readText;
	}

	@Override public TextView getSubtitleView() {
		return dateText;
	}

	@Override public Space getDividerView() {
		return topSpace;
	}
}
