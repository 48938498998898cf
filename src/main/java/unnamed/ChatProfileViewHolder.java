/*
 * Holds the views of one chat message row inflated from LAYOUT_ID, looking each one up once by id
 * in the constructor. Binding code reaches them through the public fields or through the
 * ContactItemView and ChatViewHolderViews getters. An adapter calls createViewHolder as the
 * factory. The getters map interface roles onto this layout's views, and several return a view
 * other than the one their name suggests, so callers get exactly the view each getter lists.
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

public class ChatProfileViewHolder extends RecyclerViewHolder implements ContactItemView, ChatViewHolderViews
{
	/**
	 * createViewHolder inflates this layout, and the constructor expects its ids. Any id the
	 * layout lacks leaves that field null.
	 */
	public final static int LAYOUT_ID = R.layout.itemview_chat_other_reply_message;

	public RelativeLayout textWrapper;
	public Space spaceTop;
	public Space spaceTopSecond;
	public TextView nameText;
	public LinearLayout profileWrapper;
	public ImageView profileImage;
	public TextView dateView;
	public TextView modifyView;
	public TextView readView;
	public LinearLayout parentMessageWrapper;
	public LinearLayout messageWrapper;
	public CharacterWrapTextView messageText;
	public View spaceBottom;
	public LinearLayout textBackground;
	public ImageButton shareButton;
	public View minWidthView;
	public TextView allViewButton;
	public ImageView timerImage;
	public LinearLayout replyAllViewWrapper;
	public CharacterWrapTextView replyText;
	public TextView replyTitleText;
	public TextView replyAllViewButton;

	public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent)
	{
		// attachToRoot is false because RecyclerView attaches the item itself. Passing parent
		// still gives the inflated root the parent's layout params.
		return new ChatProfileViewHolder(LayoutInflater.from(parent.getContext()).inflate(LAYOUT_ID, parent, false));
	}

	public ChatProfileViewHolder(View itemView)
	{
		// super must receive the same root view that the fields below are looked up in.
		super(itemView);

		this.textWrapper = itemView.findViewById(R.id.wrapperText);
		this.spaceTop = itemView.findViewById(R.id.spaceTop);
		this.spaceTopSecond = itemView.findViewById(R.id.spaceTop_1);
		this.nameText = itemView.findViewById(R.id.tvName);
		this.profileWrapper = itemView.findViewById(R.id.wrapperProfile);
		this.profileImage = itemView.findViewById(R.id.ivProfile);
		this.dateView = itemView.findViewById(R.id.tvDate);
		this.modifyView = itemView.findViewById(R.id.tvModify);
		this.readView = itemView.findViewById(R.id.tvRead);
		this.parentMessageWrapper = itemView.findViewById(R.id.parentWrapperMessage);
		this.messageWrapper = itemView.findViewById(R.id.wrapperMessage);
		this.messageText = itemView.findViewById(R.id.tvText);
		this.spaceBottom = itemView.findViewById(R.id.spaceBottom);
		this.textBackground = itemView.findViewById(R.id.llTextAllViewBg);
		this.shareButton = itemView.findViewById(R.id.btnShare);
		this.minWidthView = itemView.findViewById(R.id.vMinWidth);
		this.allViewButton = itemView.findViewById(R.id.tvAllViewBtn);
		this.timerImage = itemView.findViewById(R.id.ivTimer);
		this.replyText = itemView.findViewById(R.id.tvReplyText);
		this.replyAllViewWrapper = itemView.findViewById(R.id.llTextReplyAllViewBg);
		this.replyAllViewButton = itemView.findViewById(R.id.tvReplyAllViewBtn);
		this.replyTitleText = itemView.findViewById(R.id.tvReplyTitle);
	}

	@Override
	public LinearLayout getWrapperLayout()
	{
		// The wrapper role maps to R.id.wrapperMessage.
		return messageWrapper;
	}
	
	@Override
	public LinearLayout getContactLayout() {
		// The contact role maps to the R.id.llTextAllViewBg background layout.
		return textBackground;
	}

	@Override
	public ImageButton getActionButton() {
		return shareButton;
	}

	/**
	 * Returns the reply text view, not nameText.
	 */
	@Override
	public TextView getNameText()
	{
		return replyText;
	}

	@Override
	public TextView getTitleView()
	{
		// The title role maps to readView (R.id.tvRead), not nameText.
		return readView;
	}

	@Override
	public TextView getSubtitleView()
	{
		// The subtitle role maps to dateView (R.id.tvDate).
		return dateView;
	}

	@Override
	public TextView getDateText()
	{
		// The date role maps to messageText, the message body view R.id.tvText.
		return messageText;
	}

	@Override
	public TextView getReadText()
	{
		// The read role maps to modifyView (R.id.tvModify), not readView.
		return modifyView;
	}

	@Override
	public RelativeLayout getContentLayout()
	{
		// The content role maps to textWrapper (R.id.wrapperText).
		return textWrapper;
	}
}
