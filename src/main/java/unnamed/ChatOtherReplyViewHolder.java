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

/**
 * Holds the views of the LAYOUT_ID row. Several getters return views whose names differ from the
 * getter names, so callers receive exactly the views listed below.
 */
public class ChatOtherReplyViewHolder extends RecyclerViewHolder implements ContactItemView, ChatViewHolderViews
{
	public final static int LAYOUT_ID = R.layout.itemview_chat_other_reply_message;

	public RelativeLayout textWrapper;
	public Space spaceTop;
	public Space spaceTopExtra;
	public TextView nameView;
	public LinearLayout profileWrapper;
	public ImageView profileImage;
	public TextView dateView;
	public TextView modifyView;
	public TextView readView;
	public LinearLayout messageParent;
	public LinearLayout messageWrapper;
	public CharacterWrapTextView messageText;
	public View spaceBottom;
	public LinearLayout allViewBackground;
	public ImageButton shareButton;
	public View minWidthView;
	public TextView allViewButton;
	public ImageView timerIcon;
	public LinearLayout replyAllViewBackground;
	public CharacterWrapTextView replyText;
	public TextView replyTitle;
	public TextView replyAllViewButton;

	public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent)
	{
		// attachToRoot is false because the RecyclerView attaches the row itself.
		return new ChatOtherReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false));
	}

	public ChatOtherReplyViewHolder(View itemView)
	{
		// Any id missing from the inflated layout leaves its field null.
		super(itemView);

		this.textWrapper = itemView.findViewById(R.id.wrapperText);
		this.spaceTop = itemView.findViewById(R.id.spaceTop);
		this.spaceTopExtra = itemView.findViewById(R.id.spaceTop_1);
		this.nameView = itemView.findViewById(R.id.tvName);
		this.profileWrapper = itemView.findViewById(R.id.wrapperProfile);
		this.profileImage = itemView.findViewById(R.id.ivProfile);
		this.dateView = itemView.findViewById(R.id.tvDate);
		this.modifyView = itemView.findViewById(R.id.tvModify);
		this.readView = itemView.findViewById(R.id.tvRead);
		this.messageParent = itemView.findViewById(R.id.parentWrapperMessage);
		this.messageWrapper = itemView.findViewById(R.id.wrapperMessage);
		this.messageText = itemView.findViewById(R.id.tvText);
		this.spaceBottom = itemView.findViewById(R.id.spaceBottom);
		this.allViewBackground = itemView.findViewById(R.id.llTextAllViewBg);
		this.shareButton = itemView.findViewById(R.id.btnShare);
		this.minWidthView = itemView.findViewById(R.id.vMinWidth);
		this.allViewButton = itemView.findViewById(R.id.tvAllViewBtn);
		this.timerIcon = itemView.findViewById(R.id.ivTimer);
		this.replyText = itemView.findViewById(R.id.tvReplyText);
		this.replyAllViewBackground = itemView.findViewById(R.id.llTextReplyAllViewBg);
		this.replyAllViewButton = itemView.findViewById(R.id.tvReplyAllViewBtn);
		this.replyTitle = itemView.findViewById(R.id.tvReplyTitle);
	}

	@Override
	public LinearLayout getWrapperLayout()
	{
		return messageWrapper;
	}
	
	@Override
	public LinearLayout getContactLayout() {
		return allViewBackground;
	}

	@Override
	public ImageButton getShareButton() {
		return shareButton;
	}

	/**
	 * Returns the reply text view, not nameView.
	 */
	@Override
	public TextView getNameText()
	{
		return replyText;
	}

	/**
	 * Returns readView.
	 */
	@Override
	public TextView getTitleView()
	{
		return readView;
	}

	/**
	 * Returns dateView.
	 */
	@Override
	public TextView getSubtitleView()
	{
		return dateView;
	}

	/**
	 * Returns the message body view, not a date view.
	 */
	@Override
	public TextView getDateText()
	{
		return messageText;
	}

	/**
	 * Returns modifyView, not readView.
	 */
	@Override
	public TextView getReadText()
	{
		return modifyView;
	}

	@Override
	public RelativeLayout getContentLayout()
	{
		return textWrapper;
	}
}
