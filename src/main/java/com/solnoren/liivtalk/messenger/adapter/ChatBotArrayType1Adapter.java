/*
 * Binds a horizontal list of chat-bot card items inside one parent chat message: each card has a
 * top image, an optional icon, a title and summary, a column of action buttons, and date and
 * read-count labels. Three of the four constructors store their arguments through
 * initChatBotArrayType1Adapter. onCreateViewHolder picks a wide or normal layout from mBWideFg,
 * and onBindViewHolder fills each card from mDataset. Title and summary text go to the parent
 * TextHighlightListener. Button taps report the card position, while long presses report the
 * parent position. minHeight and mMaxHeight are shared across all bound cards so that their
 * summary areas and overall heights line up.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.sendbird.android.BaseMessage;

import java.util.List;

import unnamed.ChatMessageListener;
import unnamed.ChatScreenContext;
import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.ImageLoader;
import unnamed.MessengerPrefs;
import unnamed.TextHighlightListener;

public class ChatBotArrayType1Adapter extends RecyclerView.Adapter<ChatBotArrayType1Adapter.ViewHolder> {
    /**
     * Prefix that marks an image URL as relative; onBindViewHolder replaces it with the image
     * domain from MessengerPrefs.
     */
    private String SCHEME_PRELOAD_IMG = "mliivkImg://";

    /**
     * Corner radius handed to ImageLoader.loadCornerImage for the top image.
     */
    private float IMAGE_RADIUS = 0;

    private Context mContext;
    private String mAuth;
    private TextHighlightListener mParentAdapter;
    private int mParentPosition;
    private List<ChatBotResMessage.MainArrayContents> mDataset;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;
    private ChatMessageListener mChatMessageClickListener;

    private boolean mIsPrivacyChatRoom;
    /**
     * Set true only in initChatBotArrayType1Adapter and never reset; it decides which side shows
     * the date and whether own-message margins are applied.
     */
    private boolean isMyMessage;
    private String mMyTalkId;
    private String mMessageTalkId;
    private String mRecvTargetUserTalkId;

    private int mReadCount;
    private String mDateStr;
    private String mMaxSummaryText;
    /**
     * "1" selects the wide item layout and also hides the share button.
     */
    private String mBWideFg;

    private FriendListManager mUserManager;
    private BaseMessage mBaseMessage;
    /**
     * Only the constructor that takes a BaseMessage sets this; the share button appears only when
     * it equals "I".
     */
    private String mCustomType;
    /**
     * Read in onBindViewHolder: when false, the first card gets a 61dp left padding unless
     * mIsDreami is set.
     */
    private boolean mIsChatUserMessage = false;
    private boolean mIsDreami;

    public ChatBotArrayType1Adapter(final Context context, String auth, TextHighlightListener textHighlightListener, int parentPosition,
                                    final List<ChatBotResMessage.MainArrayContents> mainArrayContents,
                                    final ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                    final boolean isPrivacyChatRoom, final String myTalkId, final String messageTalkId, String recvTargetUserTalkId,
                                    String dateStr, int readCount, String maxSummaryText, String bWideFg, final ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longListener, boolean isDreami) {
        // Marks this as a chat user message; initChatBotArrayType1Adapter does not touch this
        // flag, so setting it before the call is safe.
        mIsChatUserMessage = true;
        initChatBotArrayType1Adapter(context, auth, textHighlightListener, parentPosition,
                mainArrayContents,
                listener,
                isPrivacyChatRoom, myTalkId, messageTalkId, recvTargetUserTalkId,
                dateStr, readCount, maxSummaryText, bWideFg, longListener, isDreami);
    }

    public ChatBotArrayType1Adapter(final Context context, ChatScreenContext chatScreenContext, String auth, TextHighlightListener textHighlightListener, int parentPosition,
                                    final List<ChatBotResMessage.MainArrayContents> mainArrayContents,
                                    final ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                    final boolean isPrivacyChatRoom, final String myTalkId, final String messageTalkId, String recvTargetUserTalkId,
                                    String dateStr, int readCount, String maxSummaryText, String bWideFg, final ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longListener,
                                    String customType,
                                    BaseMessage baseMessage, ChatMessageListener chatMessageClickListener) {
        // Only this constructor supplies the share button's listener, message and user manager, so
        // share taps do nothing for adapters built any other way.
        mChatMessageClickListener = chatMessageClickListener;
        mCustomType = customType;
        mBaseMessage = baseMessage;
        // chatScreenContext is dereferenced here, so it must be non-null.
        mUserManager = chatScreenContext.getFriendListManager();

        mIsChatUserMessage = true;
        // Passes true for isDreami regardless of input, so adapters built here never apply the
        // first-card padding.
        initChatBotArrayType1Adapter(context, auth, textHighlightListener, parentPosition,
                mainArrayContents,
                listener,
                isPrivacyChatRoom, myTalkId, messageTalkId, recvTargetUserTalkId,
                dateStr, readCount, maxSummaryText, bWideFg, longListener, true);
    }

    public ChatBotArrayType1Adapter(final Context context, TextHighlightListener textHighlightListener, int parentPosition,
                                    final List<ChatBotResMessage.MainArrayContents> mainArrayContents,
                                    final ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                    String dateStr, int readCount, String maxSummaryText, String bWideFg, final ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longListener) {

    }

    public ChatBotArrayType1Adapter(final Context context, TextHighlightListener textHighlightListener, int parentPosition,
                                    final List<ChatBotResMessage.MainArrayContents> mainArrayContents,
                                    final ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                    String dateStr, String maxSummaryText, String bWideFg, final ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longListener) {
        // Marks a non-user message, which turns on the 61dp first-card padding in
        // onBindViewHolder.
        mIsChatUserMessage = false;
        // Fills in defaults: empty auth, no privacy room, null talk IDs and a read count of 0, so
        // isMyMessage stays false and read labels are hidden.
        initChatBotArrayType1Adapter(context, "", textHighlightListener, parentPosition,
                mainArrayContents,
                listener,
                false, null, null, null,
                dateStr, 0, maxSummaryText, bWideFg, longListener, false);
    }

    private void initChatBotArrayType1Adapter(final Context context, String auth, TextHighlightListener textHighlightListener, int parentPosition,
                                              final List<ChatBotResMessage.MainArrayContents> mainArrayContents,
                                              final ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                              final boolean isPrivacyChatRoom, final String myTalkId, final String messageTalkId, String recvTargetUserTalkId,
                                              String dateStr, int readCount, String maxSummaryText, String bWideFg, final ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longListener, boolean isDreami) {
        mContext = context;
        mAuth = auth;
        mParentAdapter = textHighlightListener;
        mParentPosition = parentPosition;
        mDataset = mainArrayContents;
        mListener = listener;
        mLongClickListener = longListener;
        mIsPrivacyChatRoom = isPrivacyChatRoom;
        mMyTalkId = myTalkId;
        mMessageTalkId = messageTalkId;
        mRecvTargetUserTalkId = recvTargetUserTalkId;
        mReadCount = readCount;
        mDateStr = dateStr;
        // isMyMessage becomes true only in a privacy chat room where both talk IDs are non-empty
        // and match ignoring case. For example, "abc" and "ABC" match, but any ID outside a
        // privacy room never does.
        if (mIsPrivacyChatRoom && !TextUtils.isEmpty(mMyTalkId) && !TextUtils.isEmpty(mMessageTalkId)) {
            if (mMyTalkId.equalsIgnoreCase(mMessageTalkId)) {
                isMyMessage = true;
            }
        }
        mMaxSummaryText = maxSummaryText;
        mBWideFg = bWideFg;

        mIsDreami = isDreami;
    }

    /**
     * Caches the item's child views once per inflated layout so binding does not repeat
     * findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public View mWrapperContentsView;
        public ImageView mTopImageImageView;
        public ImageView mTopIconImageView;
        public View mWrapperTitleLayout;
        public TextView mTitleTextView;
        public TextView mSummaryTextView;
        public LinearLayout mWrapperButton;
        public LinearLayout mWrapperBtnShare;
        //LEFT
        public LinearLayout mWrapperTvLeftDate;
        public TextView mTvLeftDate;
        public TextView mTvLeftRead;
        public LinearLayout mWrapperTvRightDate;
        //RIGHT
        public TextView mTvRightRead;
        public TextView mTvRightDate;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mWrapperContentsView = itemView.findViewById(R.id.wrapperArrayType1Contents);

            mTopImageImageView = itemView.findViewById(R.id.ivTopImage);
            mTopIconImageView = itemView.findViewById(R.id.ivTopIcon);
            mWrapperTitleLayout = itemView.findViewById(R.id.wrapperArray1Title);
            mTitleTextView = itemView.findViewById(R.id.tvArray1Title);
            mSummaryTextView = itemView.findViewById(R.id.tvArray1Summary);
            mWrapperButton = itemView.findViewById(R.id.wrapperButton);
            //LEFT
            mWrapperTvLeftDate = itemView.findViewById(R.id.wrapperTvLeftArrayDate);
            mTvLeftDate = itemView.findViewById(R.id.tvLeftArrayDate);
            mTvLeftRead = itemView.findViewById(R.id.tvLeftRead);
            mWrapperTvRightDate = itemView.findViewById(R.id.wrapperTvRightArrayDate);
            //RIGHT
            mTvRightRead = itemView.findViewById(R.id.tvRightRead);
            mTvRightDate = itemView.findViewById(R.id.tvArrayDate);
            // Reads the outer adapter's mCustomType and mBWideFg. When they fail the condition,
            // mWrapperBtnShare stays null, and the same condition guards its use in
            // onBindViewHolder.
            if (TextUtils.equals("I", mCustomType) && !TextUtils.equals("1", mBWideFg)) {
                mWrapperBtnShare = itemView.findViewById(R.id.wrapperBtnShare);
            }
        }
    }

    /**
     * Measures the wrapped height of text in a new TextView with an exact width and an unbounded
     * height. A longer string at the same width yields a taller result.
     */
    private int getHeightOfText(String text, int width) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        int unspecifiedSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int exactWidthSpec = View.MeasureSpec.makeMeasureSpec(width,View.MeasureSpec.EXACTLY);
        textView.measure(exactWidthSpec, unspecifiedSpec);
        return textView.getMeasuredHeight();
    }

    private void setContentMarginTop(View view, int marginTop) {
        // The cast requires the view to sit in a RelativeLayout; only the top margin changes, and
        // the other three are kept.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, marginTop, params.rightMargin, params.bottomMargin);
        view.setLayoutParams(params);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Tallest item height seen so far; it only grows and is shared by every card this adapter
     * binds.
     */
    private int mMaxHeight = 0;
    /**
     * Cached minimum summary height; 0 means not yet computed, and it is computed at most once per
     * adapter.
     */
    private int minHeight = 0;

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The long press reports mParentPosition, not the card position, so the parent treats a
        // long press anywhere in the list as a press on the whole message.
        if (holder.mWrapperContentsView != null) {
            holder.mWrapperContentsView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    if (mLongClickListener != null) {
                        mLongClickListener.onItemLongClick(mParentPosition);
                    }
                    return true;
                }
            });
        }

        final ChatBotResMessage.MainArrayContents outer = mDataset.get(position);
        // Padding is reset to 0 in the other case because recycled holders may still carry the
        // 61dp padding from card 0.
        if (!mIsDreami) {
            if (position == 0 && !mIsChatUserMessage) {
                int PADDING = CommonUtil.dpToPx(mContext, 61);
                holder.mWrapperContentsView.setPadding(PADDING, 0, 0, 0);
            } else {
                holder.mWrapperContentsView.setPadding(0, 0, 0, 0);
            }
        }

        String displayImgUrl = outer.imgURL;
        if (!TextUtils.isEmpty(outer.imgURL)) {
            if (outer.imgURL.startsWith(SCHEME_PRELOAD_IMG)) {
                displayImgUrl = MessengerPrefs.getInstance().getImgDomain() + outer.imgURL.replaceFirst(SCHEME_PRELOAD_IMG, "");
            }
        }

        ImageLoader.loadCornerImage(mContext, holder.mTopImageImageView, displayImgUrl, R.drawable.img_album_noimage, IMAGE_RADIUS);

        // The icon shows only when iconType is exactly "1"; null or any other value hides it.
        if (outer.iconType != null && outer.iconType.equals("1")) {
            holder.mTopIconImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mTopIconImageView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(outer.title)) {
            holder.mTitleTextView.setVisibility(View.GONE);
        } else {
            holder.mTitleTextView.setVisibility(View.VISIBLE);

            // The text is not set here; it is handed to the parent listener together with the
            // parent position, which takes care of putting it on the view.
            mParentAdapter.onTextSelected(holder.mTitleTextView, outer.title, mParentPosition);

        }

        if (TextUtils.isEmpty(outer.msgCtnt)) {
            holder.mSummaryTextView.setVisibility(View.GONE);
        } else {
            holder.mSummaryTextView.setVisibility(View.VISIBLE);

            mParentAdapter.onTextSelected(holder.mSummaryTextView, outer.msgCtnt, mParentPosition);

        }

        // The title block is hidden only when both title and summary are empty.
        if (TextUtils.isEmpty(outer.title) && TextUtils.isEmpty(outer.msgCtnt)) {
            holder.mWrapperTitleLayout.setVisibility(View.GONE);
        } else {
            holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
        }

        if (outer.mainBtnArray == null || outer.mainBtnArray.size() == 0) {
            holder.mWrapperButton.setVisibility(View.GONE);
        } else {
            holder.mWrapperButton.setVisibility(View.VISIBLE);

            // Button rows are reused across binds: only the missing rows are inflated, and extra
            // rows are hidden below. For example, a recycled holder with 3 rows binding 2 buttons
            // inflates none and hides row 2, while 1 row with 3 buttons inflates 2 more.
            final int btnSize = outer.mainBtnArray.size();
            int childCount = holder.mWrapperButton.getChildCount();
            int diff = childCount - btnSize;
            if (diff < 0) {
                LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = childCount; i < btnSize; i++) {
                    // Inflated with no parent, so the layout's root attributes are dropped and
                    // addView gives the row the wrapper's default layout params.
                    View v = vi.inflate(R.layout.itemview_chat_bot_message_array_type_1_item, null);
                    holder.mWrapperButton.addView(v);
                }
            }

            childCount = holder.mWrapperButton.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View btnParent = holder.mWrapperButton.getChildAt(i);

                if (i < btnSize) {
                    btnParent.setVisibility(View.VISIBLE);
                    final ChatBotResMessage.MainBtnArrayContents btnContents = outer.mainBtnArray.get(i);
                    // Copies the card's auth into each button model, changing the shared data
                    // object, but only when the card's auth is non-empty.
                    if (btnContents != null && !TextUtils.isEmpty(outer.auth)) {
                        btnContents.auth = outer.auth;
                    }
                    if (btnContents != null) {
                        Button btn;
                        btn = btnParent.findViewById(R.id.btnButton);
                        btn.setText(btnContents.mainBtnDispText);
                        // Styling order: a bold flag of "Y" gives the yellow style even when the
                        // action type is "3"; otherwise action type "3" gives a filled mint button
                        // with white text; anything else gives the mint outline style.
                        if (!TextUtils.isEmpty(btnContents.mainBtnBoldYn) && btnContents.mainBtnBoldYn.equalsIgnoreCase("Y")) {
                            btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
                            btn.setBackgroundResource(R.drawable.btn_bg_yellow_bot_selector);
                        } else {
                            if (!TextUtils.isEmpty(btnContents.mainBtnActType) && btnContents.mainBtnActType.equalsIgnoreCase("3")) {
                                btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                                btn.setBackgroundResource(R.drawable.btn_bg_full_mint_bot_selector);
                            } else {
                                btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
                                btn.setBackgroundResource(R.drawable.btn_bg_mint_bot_selector);
                            }
                        }

                        // Action type "0" uses INVISIBLE rather than GONE, so the button keeps its
                        // space and the rows stay aligned.
                        if (!TextUtils.isEmpty(btnContents.mainBtnActType) && btnContents.mainBtnActType.equalsIgnoreCase("0")) {
                            btn.setVisibility(View.INVISIBLE);
                        } else {
                            btn.setVisibility(View.VISIBLE);
                        }

                        final ChatBotResMessage.MainBtnArrayContents finalBtnContents = btnContents;
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListener != null) {
                                    // Reports the card position captured at bind time together
                                    // with the tapped button model.
                                    mListener.onItemClick(position, finalBtnContents);
                                }
                            }
                        });
                    }
                } else {
                    btnParent.setVisibility(View.GONE);
                }

            }
        }

        // Must match the condition in ViewHolder's constructor, or mWrapperBtnShare would be null
        // here.
        if (TextUtils.equals("I", mCustomType) && !TextUtils.equals("1", mBWideFg)) {
            holder.mWrapperBtnShare.setVisibility(View.VISIBLE);
            final ImageButton btnShare = holder.mItemView.findViewById(R.id.btnShare);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both checks are needed because only one constructor sets the listener and
                    // the message.
                    if (mChatMessageClickListener != null && mBaseMessage != null) {
                        mChatMessageClickListener.onMessageAction(mBaseMessage, mUserManager);
                    }
                }
            });
        }
        // Own messages show the left date block; others hide it and show the right date text.
        if (isMyMessage) {
            holder.mWrapperTvLeftDate.setVisibility(View.VISIBLE);
            holder.mWrapperTvRightDate.setVisibility(View.GONE);
        } else {
            holder.mWrapperTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.VISIBLE);
        }

        // A positive count is written to both labels; a count of 0 or less hides them.
        if (mReadCount > 0) {
            holder.mTvLeftRead.setText(String.valueOf(mReadCount));
            holder.mTvRightRead.setText(String.valueOf(mReadCount));
        } else {
            holder.mTvLeftRead.setVisibility(View.GONE);
            holder.mTvRightRead.setVisibility(View.GONE);
        }

        // Only the last card shows the date, and only when a date string was given. For example,
        // with 3 cards the date appears on position 2.
        if (((position + 1) == mDataset.size()) && !TextUtils.isEmpty(mDateStr)) {
            holder.mTvLeftDate.setText(mDateStr);
            holder.mTvLeftDate.setVisibility(View.VISIBLE);
            holder.mTvRightDate.setText(mDateStr);
        } else {
            holder.mTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.GONE);
        }

        // The cast assumes the contents view sits in a RelativeLayout; own messages get a left
        // margin of px_45 and a top margin of px_33.
        if (isMyMessage) {
            int top = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
            int left = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mWrapperContentsView.getLayoutParams();
            layoutParams.setMargins(left, top, 0, 0);
            holder.mWrapperContentsView.setLayoutParams(layoutParams);
        }

        // 모든 Summary 텍스트뷰가 동일한 높이를 갖도록 한다
        if (minHeight == 0 && !TextUtils.isEmpty(mMaxSummaryText)) {
            // Available width is px_660 minus twice px_45. mMaxSummaryText is measured at that
            // width, and px_10 is added to give the shared minimum height.
            int px660 = mContext.getResources().getDimensionPixelSize(R.dimen.px_660);
            int px90 = mContext.getResources().getDimensionPixelSize(R.dimen.px_45) * 2;
            int width = px660 - px90;

            minHeight = getHeightOfText(mMaxSummaryText, width);
            int textMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px_10);
            minHeight += textMargin;

            holder.mSummaryTextView.setMinHeight(minHeight);
        } else if (minHeight > 0) {

            holder.mSummaryTextView.setMinHeight(minHeight);
        }

        DebugLog.logDebug("Summary Text Min Height: " +minHeight);

        // Runs after layout so getHeight returns the measured item height. The largest height seen
        // so far becomes every later-bound item's minimum, but items bound before a taller one
        // keep their old minimum until they are bound again.
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());

                if (mMaxHeight > 0) {
                    holder.mItemView.setMinimumHeight(
                            mMaxHeight);
                }
            }
        });

    }



    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {

        View item;
        // Null-safe comparison; any value other than "1", including null, uses the normal layout.
        if ("1".equals(mBWideFg)) {
            item = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.itemview_chat_bot_message_array_type_1_wide, parent, false);
        } else {
            item = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.itemview_chat_bot_message_array_type_1, parent, false);
        }

        // The ViewHolder constructor reads mCustomType and mBWideFg, so those must already be set
        // when it runs.
        ViewHolder vh = new ViewHolder(item);
        return vh;
    }
}
