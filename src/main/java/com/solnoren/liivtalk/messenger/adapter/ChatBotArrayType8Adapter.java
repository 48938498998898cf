/*
 * Binds each entry of a chat-bot message's main array into a card with a top image, an optional
 * icon, a title, an amount, summary text and a column of buttons, with the date and read count
 * under the last card. All constructors lead into one initializer that copies the message fields
 * and decides whether the message is the user's own. That flag then picks between sender-side and
 * receiver-side summary and button lists during binding. Button rows are inflated lazily inside
 * each holder and reused, with surplus rows hidden. Two heights are shared across all cards: a
 * summary minimum measured once from the longest summary text, and a running maximum item height
 * applied after layout.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtil;
import unnamed.DebugLog;
import unnamed.ImageLoader;
import unnamed.JsonHelper;
import unnamed.MessengerPrefs;
import unnamed.TextHighlightListener;

/**
 * Items are the message's mainArray entries; all state is fixed at construction except the two
 * height fields, which binding updates.
 */
public class ChatBotArrayType8Adapter extends RecyclerView.Adapter<ChatBotArrayType8Adapter.ViewHolder> {

	private Context mContext;
	private TextHighlightListener mParentAdapter;
	private int mParentPosition;
	private List<ChatBotResMessage.MainArrayContents> mDataset;
	private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;

	/**
	 * Image URLs starting with this prefix are relative: binding strips the prefix and prepends
	 * the image domain from MessengerPrefs.
	 */
	private String SCHEME_PRELOAD_IMG = "mliivkImg://";

	private float IMAGE_RADIUS = 0f;

	/**
	 * Largest item height seen so far; it only grows, and each posted layout callback raises it
	 * and applies it as that item's minimum height.
	 */
	private int mMaxHeight = 0;
	/**
	 * Summary minimum height in pixels, computed from mMaxSummaryText on the first bind and then
	 * reused; zero means not yet computed.
	 */
	private int minHeight = 0;

	/**
	 * Read from the pushMsg key of the raw notification JSON; stays null when that string fails to
	 * parse.
	 */
	private String mPushMsg;

	private boolean mIsPrivacyChatRoom;
	private String mMyTalkId;
	private String mMessageTalkId;
	private String mRecvTargetUserTalkId;
	/**
	 * True only in a privacy chat room when both talk ids are present and equal ignoring case; it
	 * selects sender-side content and layout.
	 */
	private boolean isMyMessage;

	private String mDateStr;
	private int mReadCount;
	private String mSender;
	private String mReceiver;
	/**
	 * Longest summary text, measured so that cards with shorter summaries keep the same summary
	 * height.
	 */
	private String mMaxSummaryText;

	/**
	 * Set only by the constructor that takes it; otherwise null, and long presses are consumed
	 * with no callback.
	 */
	private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;

	/**
	 * Measures the text in a throwaway TextView at an exact width with unbounded height, so the
	 * result is the wrapped height in pixels at that view's default text size and padding.
	 */
	private int getHeightOfText(String text, int width) {
		TextView tv = new TextView(mContext);
		tv.setText(text);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
		tv.measure(widthSpec, heightSpec);
		return tv.getMeasuredHeight();
	}

	/**
	 * Variant without privacy-room data, so isMyMessage stays false and receiver-side content is
	 * used.
	 */
	public ChatBotArrayType8Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, ChatBotResMessage chatBotResMessage, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String dateStr, int readCount, String maxSummaryText) {
		initChatBotArrayType8Adapter(context, parentAdapter, parentPosition, chatBotResMessage, listener, false, null, null, null, dateStr, readCount, maxSummaryText);
	}

	/**
	 * Same as above with a read count of zero, which hides the read labels.
	 */
	public ChatBotArrayType8Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, ChatBotResMessage chatBotResMessage, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String dateStr, String maxSummaryText) {
		initChatBotArrayType8Adapter(context, parentAdapter, parentPosition, chatBotResMessage, listener, false, null, null, null, dateStr, 0, maxSummaryText);
	}

	public ChatBotArrayType8Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, ChatBotResMessage chatBotResMessage, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, String dateStr, int readCount, String maxSummaryText) {
		initChatBotArrayType8Adapter(context, parentAdapter, parentPosition, chatBotResMessage, listener, isPrivacyChatRoom, myTalkId, messageTalkId, recvTargetUserTalkId, dateStr, readCount, maxSummaryText);
	}

	/**
	 * Stores the long-click listener before delegating, because the shared initializer does not
	 * set it.
	 */
	public ChatBotArrayType8Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, ChatBotResMessage chatBotResMessage, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, String dateStr, int readCount, String maxSummaryText, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
		mLongClickListener = longClickListener;
		initChatBotArrayType8Adapter(context, parentAdapter, parentPosition, chatBotResMessage, listener, isPrivacyChatRoom, myTalkId, messageTalkId, recvTargetUserTalkId, dateStr, readCount, maxSummaryText);
	}

	/**
	 * chatBotResMessage must be non-null, since its mainArray becomes the dataset that
	 * getItemCount and binding read directly.
	 */
	private void initChatBotArrayType8Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, ChatBotResMessage chatBotResMessage, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, String dateStr, int readCount, String maxSummaryText) {
		mContext = context;
		mParentAdapter = parentAdapter;
		mParentPosition = parentPosition;
		mDataset = chatBotResMessage.mainArray;
		mListener = listener;
		mIsPrivacyChatRoom = isPrivacyChatRoom;
		mMyTalkId = myTalkId;
		mMessageTalkId = messageTalkId;
		mRecvTargetUserTalkId = recvTargetUserTalkId;

		mReadCount = readCount;
		mDateStr = dateStr;

		mSender = chatBotResMessage.sender;
		mReceiver = chatBotResMessage.receiver;

		// Both ids must be non-empty before comparing; otherwise isMyMessage keeps its default
		// false.
		if (mIsPrivacyChatRoom && !TextUtils.isEmpty(mMyTalkId) && !TextUtils.isEmpty(mMessageTalkId)) {
			if (mMyTalkId.equalsIgnoreCase(mMessageTalkId)) {
				// 내 메시지 이다.
				isMyMessage = true;
			}
		}

		mMaxSummaryText = maxSummaryText;

		// A rawNotiMsgStr that is not valid JSON raises JSONException, which is swallowed, leaving
		// mPushMsg null.
		try {
			JSONObject rawNotiObj = new JSONObject(chatBotResMessage.rawNotiMsgStr);
			mPushMsg = JsonHelper.getStringOrNull(rawNotiObj, "pushMsg");
		} catch (JSONException e) {
		}
	}



	/**
	 * Looks up the card's views once per inflated item so binding avoids repeated findViewById
	 * calls.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {

		public ImageView mTopImageImageView;
		public View mWrapperContentsView;
		public ImageView mTopIconImageView;
		public View mWrapperTitleLayout;
		public TextView mTitleTextView;
		public TextView mSummaryTextView;

		// Button Layout

		public LinearLayout mWrapperButton;

		/**
		 * Same view as itemView; binding posts the height callback through it.
		 */
		public View mItemView;


		/**
		 * The left group is shown for the user's own messages, and the right group is used
		 * otherwise.
		 */
		public LinearLayout mWrapperTvLeftDate;
		public TextView mTvLeftDate;
		public TextView mTvLeftRead;

		public LinearLayout mWrapperTvRightDate;
		public TextView mTvRightRead;
		public TextView mTvRightDate;

		/**
		 * Shows the sendAmt field and is hidden when that field is empty.
		 */
		public TextView mTvSendAmt;

		public ViewHolder(View itemView) {
			super(itemView);
			mItemView = itemView;

			mWrapperContentsView = itemView.findViewById(R.id.wrapperArrayType1Contents);
			mTopImageImageView = (ImageView) itemView.findViewById(R.id.ivTopImage);
			mTopIconImageView = (ImageView) itemView.findViewById(R.id.ivTopIcon);
			mWrapperTitleLayout = itemView.findViewById(R.id.wrapperArray1Title);
			mTitleTextView = (TextView) itemView.findViewById(R.id.tvArray1Title);
			mSummaryTextView = (TextView) itemView.findViewById(R.id.tvArray1Summary);
			mWrapperButton = (LinearLayout) itemView.findViewById(R.id.wrapperButton);

			mWrapperTvLeftDate = itemView.findViewById(R.id.wrapperTvLeftArrayDate);
			mTvLeftDate = itemView.findViewById(R.id.tvLeftArrayDate);
			mTvLeftRead = itemView.findViewById(R.id.tvLeftRead);
			mWrapperTvRightDate = itemView.findViewById(R.id.wrapperTvRightArrayDate);
			mTvRightRead = itemView.findViewById(R.id.tvRightRead);
			mTvRightDate = itemView.findViewById(R.id.tvArrayDate);
			mTvSendAmt = itemView.findViewById(R.id.tvSendAmt);
		}
	}

	/**
	 * Replaces only the top margin and keeps the other three; the view's parent must supply
	 * RelativeLayout params or the cast fails.
	 */
	private void setContentMarginTop(View view, int top) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
		params.setMargins(params.leftMargin, top, params.rightMargin, params.bottomMargin);
		view.setLayoutParams(params);
	}

	@Override
	public int getItemCount() {
		// Counts the mainArray entries held since construction, so that list must be non-null.
		return mDataset.size();
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {

		// Long Click Event 설정
		if(holder.mWrapperContentsView != null && mIsPrivacyChatRoom) {
			// A long press reports the parent message position, not this card's position, and
			// returns true so the press is consumed and no click follows.
			holder.mWrapperContentsView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mLongClickListener != null){
						mLongClickListener.onItemLongClick(mParentPosition);
					}
					return true;
				}
			});
		}

		// Binding runs in order: image, icon, title, amount, summary, buttons, then date, read
		// count, own-message layout and heights.
		final ChatBotResMessage.MainArrayContents arrayContents = mDataset.get(position);

		// Image Loading
		String tmpImageUrl;

		// Example: with image domain D, an imgURL made of the prefix followed by a/b.png becomes D
		// plus a/b.png. replaceFirst takes a regex, but the prefix has no metacharacters, so it
		// matches literally. URLs without the prefix pass through unchanged.
		if (TextUtils.isEmpty(arrayContents.imgURL) == false && arrayContents.imgURL.startsWith(SCHEME_PRELOAD_IMG)) {
			tmpImageUrl = MessengerPrefs.getInstance().getImgDomain() + arrayContents.imgURL.replaceFirst(SCHEME_PRELOAD_IMG, "");
		} else {
			tmpImageUrl = arrayContents.imgURL;
		}

		ImageLoader.loadCornerImage(mContext, holder.mTopImageImageView, tmpImageUrl, R.drawable.img_won_bg, IMAGE_RADIUS);

		// Icon type 1 shows the icon and sets the content wrapper's margins to an 8dp top margin
		// with zero on the other sides.
		if (arrayContents.iconType != null && arrayContents.iconType.equals("1")) {
			holder.mTopIconImageView.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) holder.mWrapperContentsView.getLayoutParams();
			lp.setMargins(0, AppUtil.getPixelDimension(mContext, R.dimen.dp_8),0,0);
		} else {
			holder.mTopIconImageView.setVisibility(View.GONE);
		}

		// 타이틀
		if (TextUtils.isEmpty(arrayContents.title)) {
			holder.mTitleTextView.setVisibility(View.GONE);
		} else {
			holder.mTitleTextView.setVisibility(View.VISIBLE);

			// Text is set through the parent adapter's callback rather than setText here, with the
			// parent position passed along.
			mParentAdapter.onTextSelected(holder.mTitleTextView, arrayContents.title, mParentPosition);
		}

		// 금액
		if (TextUtils.isEmpty(arrayContents.sendAmt)) {
			holder.mTvSendAmt.setVisibility(View.GONE);
		} else {
			holder.mTvSendAmt.setVisibility(View.VISIBLE);

			mParentAdapter.onTextSelected(holder.mTvSendAmt, arrayContents.sendAmt, mParentPosition);
		}

		// 요약
		String tmpSummaryText = arrayContents.msgCtnt;
		List<ChatBotResMessage.MainBtnArrayContents> tmpBtnArray = null;

		// The receiver side prefers msgCtntR and mainBtnArrayR, each falling back on its own to
		// the sender field. An empty msgCtntR falls back, but only a null mainBtnArrayR does, so
		// an empty receiver list means no buttons.
		if (isMyMessage == false) {
			if (!TextUtils.isEmpty(arrayContents.msgCtntR)) {
				tmpSummaryText = arrayContents.msgCtntR;
			}

			if (arrayContents.mainBtnArrayR != null) {
				tmpBtnArray = arrayContents.mainBtnArrayR;
			} else {
				tmpBtnArray = arrayContents.mainBtnArray;
			}
		} else {
			tmpBtnArray = arrayContents.mainBtnArray;
		}


		if (TextUtils.isEmpty(tmpSummaryText)) {
			holder.mSummaryTextView.setVisibility(View.GONE);
		} else {
			holder.mSummaryTextView.setVisibility(View.VISIBLE);

			DebugLog.logDebugTagged("TAG", "isMyMessage: " + isMyMessage);

			mParentAdapter.onTextSelected(holder.mSummaryTextView, tmpSummaryText, mParentPosition);
		}

		// 둘 다 없을 경우, Title 영역을 GONE 처리한다.
		if (TextUtils.isEmpty(arrayContents.title) && TextUtils.isEmpty(tmpSummaryText)) {
			holder.mWrapperTitleLayout.setVisibility(View.GONE);
		} else {
			holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
		}

		// 버튼
		if (tmpBtnArray == null || tmpBtnArray.size() == 0) {
			holder.mWrapperButton.setVisibility(View.GONE);
		} else {
			holder.mWrapperButton.setVisibility(View.VISIBLE);

			// Rows are reused across binds, and only the shortfall is inflated. For example, 2
			// existing rows and 3 buttons inflate 1 row, while 4 existing rows and 3 buttons
			// inflate none and the fourth is hidden below.
			final int arrayMainBtnSize = tmpBtnArray.size();
			int itemCount = holder.mWrapperButton.getChildCount();

			if (itemCount < arrayMainBtnSize) {
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				for (int i = itemCount; i < arrayMainBtnSize; i++) {
					// Inflated with a null root, so the item layout's root layout attributes are
					// not applied and the row gets default LinearLayout params.
					View view = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_1_item, null);
					holder.mWrapperButton.addView(view);
				}
			}

			// Re-read after inflation so the loop also covers rows left from earlier binds that
			// had more buttons.
			itemCount = holder.mWrapperButton.getChildCount();

			for (int i = 0; i < itemCount; i++) {
				View view = holder.mWrapperButton.getChildAt(i);

				if (i < arrayMainBtnSize) {
					view.setVisibility(View.VISIBLE);

					final ChatBotResMessage.MainBtnArrayContents btnContents = tmpBtnArray.get(i);

					// A null entry keeps its row visible but skips text, style and listener, so
					// the row keeps whatever it showed in a previous bind.
					if (btnContents == null) {
						continue;
					}

					Button btn = (Button) view.findViewById(R.id.btnButton);
					// Style precedence is bold flag Y first, then action type 3, else the default
					// mint style; for example, bold Y with type 3 gets the yellow style.
					btn.setText(btnContents.mainBtnDispText);
					// Button 색깔 설정
					if (btnContents.mainBtnBoldYn != null && btnContents.mainBtnBoldYn.equalsIgnoreCase("Y")) {
						btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
						btn.setBackgroundResource(R.drawable.btn_bg_yellow_bot_selector);
					} else if (btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("3")) {
						btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
						btn.setBackgroundResource(R.drawable.btn_bg_full_mint_bot_selector);
					} else {
						btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
						btn.setBackgroundResource(R.drawable.btn_bg_mint_bot_selector);
					}

					//Button 표시여부 설정
					if (btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("0")) {
						// Action type 0 makes the button INVISIBLE, so it still takes its space in
						// the row but shows nothing.
						btn.setVisibility(View.INVISIBLE);
					} else {
						btn.setVisibility(View.VISIBLE);
					}

					// Reports this card's adapter position with the button data; the listener is
					// replaced on every bind that reaches this line.
					btn.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (mListener != null) {
								mListener.onItemClick(position, btnContents);
							}
						}
					});
				} else {
					// Surplus rows from an earlier, larger bind are hidden rather than removed.
					view.setVisibility(View.GONE);
				}
			}
		}

		// Own messages use the left date group and hide the right one.
		if (isMyMessage) {
			holder.mWrapperTvLeftDate.setVisibility(View.VISIBLE);
			holder.mWrapperTvRightDate.setVisibility(View.GONE);
		} else {
			holder.mWrapperTvLeftDate.setVisibility(View.GONE);
			holder.mTvRightDate.setVisibility(View.VISIBLE);
		}

		// The count is written to both groups so whichever side is visible shows it; zero or a
		// negative count hides both labels.
		if (mReadCount > 0) {
			holder.mTvLeftRead.setText(String.valueOf(mReadCount));
			holder.mTvRightRead.setText(String.valueOf(mReadCount));
		} else {
			holder.mTvLeftRead.setVisibility(View.GONE);
			holder.mTvRightRead.setVisibility(View.GONE);
		}

		// The date appears only under the last card; for example, with 3 entries only position 2
		// gets mDateStr.
		if (position + 1 == mDataset.size() && !TextUtils.isEmpty(mDateStr)) {
			holder.mTvLeftDate.setText(mDateStr);
			holder.mTvLeftDate.setVisibility(View.VISIBLE);
			holder.mTvRightDate.setText(mDateStr);
		} else {
			holder.mTvLeftDate.setVisibility(View.GONE);
			holder.mTvRightDate.setVisibility(View.GONE);
		}

		// Own messages hide the icon and replace the wrapper margins with a 5dp left margin,
		// overriding the icon-type margin set above.
		if (isMyMessage) {
			holder.mTopIconImageView.setVisibility(View.GONE);
			int contentSideMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_15);
			int contentSideTiniestMargin = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);

			ViewGroup.LayoutParams params = holder.mWrapperContentsView.getLayoutParams();
			RelativeLayout.LayoutParams newParams = (RelativeLayout.LayoutParams)params;
			newParams.setMargins(contentSideTiniestMargin, 0, 0, 0);
			holder.mWrapperContentsView.setLayoutParams(params);
		}

		// On the first bind the width is px_660 minus twice px_45, the max summary text is
		// measured at that width, and px_10 is added. For example, if those resolve to 660, 45 and
		// 10 pixels, the text is measured 570 pixels wide and a 100-pixel wrap gives a 110-pixel
		// minimum.
		if (minHeight == 0 && !TextUtils.isEmpty(mMaxSummaryText)) {
			int contentSidePadding = mContext.getResources().getDimensionPixelSize(R.dimen.px_660);
			int textPadding = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
			int textViewWidth = contentSidePadding - textPadding * 2;
			int height = getHeightOfText(mMaxSummaryText, textViewWidth);
			int textPaddingSilerCut = mContext.getResources().getDimensionPixelSize(R.dimen.px_10);
			height += textPaddingSilerCut;
			minHeight = height;
			holder.mSummaryTextView.setMinHeight(minHeight);
		} else if (minHeight > 0) {
			holder.mSummaryTextView.setMinHeight(minHeight);
		}

		DebugLog.logDebug("Summary Text Min Height: " + minHeight);

		// Posted so it runs after the item is laid out and has a real height. Because mMaxHeight
		// only grows, an item bound after a taller one is stretched to match, while earlier items
		// keep their old minimum until rebound.
		holder.mItemView.post(new Runnable() {
			@Override
			public void run() {
				mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());

				if (mMaxHeight > 0) {
					holder.mItemView.setMinimumHeight(mMaxHeight);
				}
			}
		});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates against the RecyclerView without attaching, so the layout's root params are
		// honored and RecyclerView adds the view itself.
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.itemview_chat_bot_message_array_type_8, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}
}
