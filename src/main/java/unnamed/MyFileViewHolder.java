/*
 * Holds the views of one own-file chat row: create inflates LAYOUT_ID, the constructor looks up
 * each view once by id, and the interface getters hand those views to shared binding code. Several
 * getters return views whose names suggest another role, and some views are returned by two
 * getters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;

public class MyFileViewHolder extends RecyclerViewHolder implements PickerViewControls, ReadStateBinder {
	public static final int LAYOUT_ID = R.layout.itemview_chat_myself_file;

	public View wrapperFile;
	public Space topSpace;
	public TextView dateText;
	public TextView readText;
	public ImageButton shareButton;
	public RelativeLayout contentLayout;
	public LinearLayout contactLayout;
	public TextView fileTitleText;
	public TextView fileSizeText;
	public ImageView fileIcon;
	public TextView contactNameText;
	public View bottomSpace;

	public ProgressBar progressBar;
	public TextView sendStateText;
	public View successLayout;
	public View failLayout;
	public ImageView timerIcon;

	public static RecyclerView.ViewHolder create(ViewGroup parent) {
		// attachToRoot is false because RecyclerView adds the item view itself; the parent is
		// passed only so the layout params resolve.
		View view = LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false);
		return new MyFileViewHolder(view);
	}

	public MyFileViewHolder(View itemView) {
		// Each cast throws ClassCastException if the layout declares a different view class for
		// that id, and a missing id leaves the field null.
		super(itemView);
		wrapperFile = itemView.findViewById(R.id.wrapperMyFile);
		topSpace = (Space) itemView.findViewById(R.id.spaceTop);
		dateText = (TextView) itemView.findViewById(R.id.tvDate);
		readText = (TextView) itemView.findViewById(R.id.tvRead);
		shareButton = (ImageButton) itemView.findViewById(R.id.btnShare);
		contentLayout = (RelativeLayout) itemView.findViewById(R.id.wrapperContent);
		contactLayout = (LinearLayout) itemView.findViewById(R.id.wrapperContact);
		fileTitleText = (TextView) itemView.findViewById(R.id.tv_file_title);
		fileSizeText = (TextView) itemView.findViewById(R.id.tv_file_size);
		fileIcon = (ImageView) itemView.findViewById(R.id.ivIcon);
		contactNameText = (TextView) itemView.findViewById(R.id.tvContactName);
		bottomSpace = itemView.findViewById(R.id.spaceBottom);
		progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
		sendStateText = (TextView) itemView.findViewById(R.id.tvSendState);
		successLayout = itemView.findViewById(R.id.RlSuccess);
		failLayout = itemView.findViewById(R.id.RlFail);
		timerIcon = (ImageView) itemView.findViewById(R.id.ivTimer);
	}

	/**
	 * The close button is the share button.
	 */
	@Override public ImageButton getCloseButton() {
		return shareButton;
	}

	@Override public TextView getReadView() {
		return readText;
	}

	@Override public TextView getDateView() {
		return dateText;
	}

	@Override public Space getTopSpace() {
		return topSpace;
	}

	/**
	 * The header title is the contact name text, and the content layout below is contactLayout,
	 * not contentLayout.
	 */
	@Override public TextView getHeaderTitle() {
		return contactNameText;
	}

	@Override public LinearLayout getContentLayout() {
		return contactLayout;
	}

	/**
	 * The cancel and submit views are the file title and file size texts.
	 */
	@Override public TextView getCancelView() {
		return fileTitleText;
	}

	@Override public TextView getSubmitView() {
		return fileSizeText;
	}

	/**
	 * Title, subtitle and divider return the same views as read, date and top space.
	 */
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
