/*
 * Binds a list of chatbot array entries, one card per entry, into views inflated from the wide
 * type-13 layout. Each card can show a top image, an icon, a bottom text passed through the
 * parent's highlight callback, and one row per tableArray entry, each row holding a left and a
 * right text. The constructor decides once whether the message is the user's own, and that choice
 * sets the date side, the icon and the margins for every card. Tapping a card sends its action
 * type and content to the click listener. All cards share one running maximum height, which is
 * used as their minimum height.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

import java.util.List;

import unnamed.CommonUtil;
import unnamed.ImageUtil;
import unnamed.MessengerPrefs;
import unnamed.TextHighlightListener;

public class ChatBotArrayType13Adapter extends RecyclerView.Adapter<ChatBotArrayType13Adapter.ViewHolder> {

	private Context mContext;
	/**
	 * Receives the bottom text of each card together with mParentPosition, so the parent adapter
	 * can set and highlight it.
	 */
	private TextHighlightListener mParentAdapter;
	private int mParentPosition;
	/**
	 * Indexed directly by adapter position in binding and in clicks, so its size must match
	 * getItemCount.
	 */
	private List<ChatBotResMessage.MainArrayContents> mDataset;
	private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;

	/**
	 * A prefix marking image paths that are relative to the image domain held in MessengerPrefs.
	 */
	private String SCHEME_PRELOAD_IMG = "mliivkImg://";

	private boolean mIsPrivacyChatRoom;
	private String mMyTalkId, mMessageTalkId;
	private String mRecvTargetUserTalkId;
	private String mDateStr;
	private String mBWideFg;
    /**
     * Passed as the corner radius to ImageUtil.loadCornerImage, so images load with a radius of
     * zero.
     */
    private float IMAGE_RADIUS = 0.0F;

	/**
	 * True only in a privacy chat room when both talk ids are non-empty and equal ignoring case;
	 * fixed for the adapter's lifetime.
	 */
	private boolean isMyMessage; // 내가 보낸 메시지인가 확인하는 용도

	private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;

	/**
	 * Shared across all holders; only grows, since it is updated with Math.max after each card is
	 * laid out.
	 */
	private int mMaxHeight = 0;
	// Provide a suitable constructor (depends on the kind of dataset)
	public ChatBotArrayType13Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> myDataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
									 boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, String dateStr, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
		mContext = context;
		mParentAdapter = parentAdapter;
		mParentPosition = parentPosition;
		mDataset = myDataset;
		mListener = listener;
		mIsPrivacyChatRoom = isPrivacyChatRoom;
		mMyTalkId = myTalkId;
		mMessageTalkId = messageTalkId;
		mRecvTargetUserTalkId = recvTargetUserTalkId;
		mDateStr = dateStr;
		mBWideFg = bWideFg;
		mLongClickListener = longClickListener;

		// The emptiness checks run before equalsIgnoreCase, so a null or empty id leaves
		// isMyMessage false.
		if(mIsPrivacyChatRoom && !TextUtils.isEmpty(mMyTalkId) && !TextUtils.isEmpty(mMessageTalkId) && mMyTalkId.equalsIgnoreCase(mMessageTalkId)) {
			isMyMessage = true;
		}
	}

	// Provide a reference to the views for each data item
	// Complex data items may need more than one view per item, and
	// you provide access to all the views for a data item in a view holder
	public class ViewHolder extends RecyclerView.ViewHolder {
		public View mItemView;
		public RelativeLayout mWrapperContentsView;
		public ImageView mTopImageImageView, mTopIconImageView;
		public View mWrapperTitleLayout;
		public TextView mTitleTextView, mMsgCtntTextView;
		public TextView mBottomTextView;
		public LinearLayout mLinBottomTextView, mWrapperButton;

		public TextView mTvLeftDate;
		public LinearLayout mWrapperTvLeftDate;
		public LinearLayout mWrapperTvRightDate;
		public TextView mTvRightDate;
		public LinearLayout mWrapperArrayType13ContentsInner;

		public ViewHolder(View itemView) {
			super(itemView);
			mItemView = itemView;
			mWrapperContentsView = (RelativeLayout) itemView.findViewById(R.id.wrapperArrayType13Contents);
			mTopImageImageView = (ImageView) itemView.findViewById(R.id.ivTopImage);
			mTopIconImageView = (ImageView) itemView.findViewById(R.id.ivTopIcon);
			mWrapperTitleLayout = itemView.findViewById(R.id.wrapperArray1Title);
			mTitleTextView = (TextView) itemView.findViewById(R.id.tvTitle);
			mMsgCtntTextView = (TextView) itemView.findViewById(R.id.tvMsgCtnt);
			mBottomTextView = (TextView) itemView.findViewById(R.id.tvBottomText);
			mLinBottomTextView = (LinearLayout) itemView.findViewById(R.id.linBottomText);
			mWrapperButton = (LinearLayout) itemView.findViewById(R.id.wrapperButton);

			mTvLeftDate = itemView.findViewById(R.id.tvLeftArrayDate);
			mWrapperTvLeftDate = itemView.findViewById(R.id.wrapperTvLeftArrayDate);
			mWrapperTvRightDate = itemView.findViewById(R.id.wrapperTvRightArrayDate);
			mTvRightDate = itemView.findViewById(R.id.tvArrayDate);
            mWrapperArrayType13ContentsInner = itemView.findViewById(R.id.wrapperArrayType13ContentsInner);

			// A card tap is reported through the same item-click interface as buttons, by wrapping
			// the entry's msgActType and msgActCtnt in a new MainBtnArrayContents together with
			// the card position.
			mWrapperContentsView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					int position = getAdapterPosition();
					ChatBotResMessage.MainArrayContents contents = mDataset.get(position);
					ChatBotResMessage.MainBtnArrayContents btnContents = new ChatBotResMessage.MainBtnArrayContents();
					btnContents.mainBtnActType = contents.msgActType;
					btnContents.mainBtnCtnt = contents.msgActCtnt; // (무조건 받은 msgActCtnt 를 그대로 사용)
					mListener.onItemClick(position, btnContents);
				}
			});
		}
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.itemview_chat_bot_message_array_type_13_wide, parent, false);
		// create a new view
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// - get element from your dataset at this position
		// - replace the contents of the view with that element
		// - 이미지 URL이 "mliivkImg://" 로 시작하면 이미지 도메인을 앞에 붙여서 사용한다.
		final ChatBotResMessage.MainArrayContents data = mDataset.get(position);

		// Only the first card gets a 61dp left inset. Every other card is reset to zero, because
		// recycled holders keep their old padding.
		if(position == 0) {
			int contentsPaddingLeft = CommonUtil.dpToPx(mContext, 61);
			holder.mWrapperContentsView.setPadding(contentsPaddingLeft, 0, 0, 0);
		} else {
			holder.mWrapperContentsView.setPadding(0, 0, 0, 0);
		}

		if(!TextUtils.isEmpty(data.imgURL) && data.imgURL.startsWith(SCHEME_PRELOAD_IMG)) {
			holder.mTopImageImageView.setVisibility(View.VISIBLE);

			String imgUrl = MessengerPrefs.getInstance().getImgDomain() + data.imgURL.replaceFirst(SCHEME_PRELOAD_IMG, "");
			ImageUtil.loadCornerImage(mContext, holder.mTopImageImageView, imgUrl, R.drawable.img_album_noimage, IMAGE_RADIUS);
		} else if (TextUtils.isEmpty(data.imgURL)) {
			// 서버에서 이미지 링크를 제공하지 않은 경우, ImageView를 GONE 처리함.
			holder.mTopImageImageView.setVisibility(View.GONE);
		} else {
			holder.mTopImageImageView.setVisibility(View.VISIBLE);
			String imgUrl = data.imgURL;
			ImageUtil.loadCornerImage(mContext, holder.mTopImageImageView, imgUrl, R.drawable.img_album_noimage, IMAGE_RADIUS);
		}

		// The icon is shown only when iconType is exactly "1"; null or any other value hides it.
		if(data.iconType != null && data.iconType.equals("1")) {
			holder.mTopIconImageView.setVisibility(View.VISIBLE);
		} else {
			holder.mTopIconImageView.setVisibility(View.GONE);
		}

		if(!TextUtils.isEmpty(data.title)) {
			holder.mTitleTextView.setVisibility(View.GONE);
		} else {
			holder.mTitleTextView.setVisibility(View.GONE);
		}

		if(!TextUtils.isEmpty(data.msgCtnt)) {
			holder.mMsgCtntTextView.setVisibility(View.GONE);
		} else {
			holder.mMsgCtntTextView.setVisibility(View.GONE);
		}

		if(TextUtils.isEmpty(data.bottomText)) {
			holder.mLinBottomTextView.setVisibility(View.GONE);
		} else {
			holder.mLinBottomTextView.setVisibility(View.VISIBLE);

			// The bottom text is not set here directly; the parent adapter's onTextSelected
			// receives the view, the text and the parent position.
			mParentAdapter.onTextSelected(holder.mBottomTextView, data.bottomText, mParentPosition);
		}
		// 타이틀 컨텐츠가 둘다 없으면, 컨텐츠전체를 감싸고 있는 영역 GONE 처리, 아닌경우 visible 처리.
		if(TextUtils.isEmpty(data.title) && TextUtils.isEmpty(data.msgCtnt)) {
			holder.mWrapperTitleLayout.setVisibility(View.GONE);
		} else {
			holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
		}

		/*** 버튼영역 동적으로 생성하여 글자 셋팅 ***/
		int viewItemCount = data.tableArray.size(); // 표시할 항목의 총 갯수

		// 먼저 현재 생성되어 있는 버튼의 수를 알아낸다.
		int currentButtonChildCount = holder.mWrapperButton.getChildCount();
		if(currentButtonChildCount < viewItemCount) {
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			while(currentButtonChildCount < viewItemCount) {
				@SuppressLint("InflateParams") View btnItemView = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_13_item, null);
				currentButtonChildCount ++;
			}
		}

		currentButtonChildCount = holder.mWrapperButton.getChildCount(); // 재확인
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		boolean isTextTooLong = false; // 버튼글자가 너무 긴 경우 너비 고정 여부 표식
		// Rows are rebuilt from scratch on every bind. Clearing first stops a recycled holder from
		// keeping rows from a longer, earlier entry.
		holder.mWrapperButton.removeAllViews();
		for(int btnIndex = 0; btnIndex < viewItemCount; btnIndex ++) {
			@SuppressLint("InflateParams") View btnItemView = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_13_item, null);
			// Each row shows two texts side by side: tvText1 holds leftText and tvText2 holds
			// rightText.
			TextView leftBtn = (TextView) btnItemView.findViewById(R.id.tvText1);
			TextView rightBtn = (TextView) btnItemView.findViewById(R.id.tvText2);
			ChatBotResMessage.TableArrayContents btnData = data.tableArray.get(btnIndex);
			leftBtn.setText(btnData.leftText);
			rightBtn.setText(btnData.rightText);
			String btnCtnt1 = btnData.leftText; // 버튼글자
			// An empty text is made INVISIBLE rather than GONE, so it still takes its space in the
			// row. leftText and rightText must be non-null, because isEmpty is called on them.
			if(btnData.leftText.isEmpty()) {
				leftBtn.setVisibility(View.INVISIBLE);
			} else {
				leftBtn.setVisibility(View.VISIBLE);
			}

			String btnCtnt2 = btnData.rightText;
			if(btnData.rightText.isEmpty()) {
				rightBtn.setVisibility(View.INVISIBLE);
			} else {
				rightBtn.setVisibility(View.VISIBLE);
			}

			holder.mWrapperButton.addView(btnItemView);

			// Only the left text's length counts. For example, a six-character leftText in any row
			// sets the flag.
			if(btnCtnt1.length() > 5) {
				// 버튼 글자가 긴 경우 너비 고정처리
				isTextTooLong = true;
			}
		}

		// When any left text is longer than five characters, the inner contents wrapper is fixed
		// at 260dp, converted to pixels.
		if(isTextTooLong) {
			int btnWidth = 260;
			btnWidth = CommonUtil.dpToPx(mContext, btnWidth);
			holder.mWrapperArrayType13ContentsInner.getLayoutParams().width = btnWidth;
		}

		/** 시간설정 */
		if (isMyMessage) {
			holder.mWrapperTvLeftDate.setVisibility(View.VISIBLE);
			holder.mWrapperTvRightDate.setVisibility(View.GONE);
		} else {
			holder.mWrapperTvLeftDate.setVisibility(View.GONE);
			holder.mWrapperTvRightDate.setVisibility(View.VISIBLE);
		}
		// Only the last card shows the date, and only when mDateStr is non-empty. Both date texts
		// are set, but the wrapper visibility above picks the side.
		if(position + 1 == mDataset.size() && !TextUtils.isEmpty(mDateStr)) {
			holder.mTvLeftDate.setText(mDateStr);
			holder.mTvRightDate.setText(mDateStr);
			holder.mTvLeftDate.setVisibility(View.VISIBLE);
			holder.mTvRightDate.setVisibility(View.VISIBLE);
		} else {
			holder.mTvLeftDate.setVisibility(View.GONE);
			holder.mTvRightDate.setVisibility(View.GONE);
		}

		// Own messages always hide the top icon, overriding the iconType check above, and apply
		// px_45 left and px_33 top margins to the card.
		if (isMyMessage) {
			holder.mTopIconImageView.setVisibility(View.GONE);
			int topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
			int leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)holder.mWrapperContentsView.getLayoutParams();
			params.setMargins(leftMargin, topMargin, 0, 0);
			holder.mWrapperContentsView.setLayoutParams(params);
		}

		// Posted so that it runs after layout, when getHeight is real. For example, if heights 200
		// and 260 are measured, later cards get a minimum of 260, while cards bound earlier keep
		// their own minimum until they are bound again.
		holder.mItemView.post(new Runnable() {
			@Override
			public void run() {
				mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());
				if(mMaxHeight > 0) {
					holder.mItemView.setMinimumHeight(mMaxHeight);
				}
			}
		});
	}

	// Return the size of your dataset (invoked by the layout manager)
	@Override
	public int getItemCount() {
		// One card per entry in mDataset.
		return mDataset.size();
	}
}
