/*
 * Binds a list of chatbot card contents into RecyclerView rows, each with a top image, an optional
 * icon, a title and summary, a stack of action buttons, and read-count and date labels. Every
 * constructor funnels into one shared initializer, which stores the data, listeners and chat-room
 * details and decides once whether the message belongs to the current user. onCreateViewHolder
 * picks a wide or default row layout from the wide flag, and onBindViewHolder fills each row,
 * reusing or inflating button views as needed. Two adapter-wide fields, minHeight and mMaxHeight,
 * carry measurements across bindings so that summary areas and whole rows grow to match earlier
 * ones.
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

import unnamed.CornerImageLoader;
import unnamed.DebugLog;
import unnamed.MessengerPrefs;
import unnamed.TextHighlightListener;

public class ChatBotArrayType14Adapter extends RecyclerView.Adapter<ChatBotArrayType14Adapter.ViewHolder> {
    /**
     * Caches the child views of one inflated row so binding does not repeat findViewById; an id
     * missing from the chosen layout leaves its field null.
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

        // 개인 톡의 경우
        public LinearLayout mWrapperTvLeftDate;
        public TextView mTvLeftDate;
        public TextView mTvLeftRead;
        public LinearLayout mWrapperTvRightDate;
        public TextView mTvRightRead;
        public TextView mTvRightDate;

        public ViewHolder(View v) {
            super(v);
            mItemView = v;
            mWrapperContentsView = v.findViewById(R.id.wrapperArrayType1Contents);
            mTopImageImageView = v.findViewById(R.id.ivTopImage);
            mTopIconImageView = v.findViewById(R.id.ivTopIcon);
            mWrapperTitleLayout = v.findViewById(R.id.wrapperArray1Title);
            mTitleTextView = v.findViewById(R.id.tvArray1Title);
            mSummaryTextView = v.findViewById(R.id.tvArray1Summary);
            mWrapperButton = v.findViewById(R.id.wrapperButton);

            // 개인 톡의 경우
            mWrapperTvLeftDate = v.findViewById(R.id.wrapperTvLeftArrayDate);
            mTvLeftDate = v.findViewById(R.id.tvLeftArrayDate);
            mTvLeftRead = v.findViewById(R.id.tvLeftRead);
            mWrapperTvRightDate = v.findViewById(R.id.wrapperTvRightArrayDate);
            mTvRightRead = v.findViewById(R.id.tvRightRead);
            mTvRightDate = v.findViewById(R.id.tvArrayDate);

        }
    }

    private Context mContext;
    private String mAuth;
    /**
     * Receives the title and summary strings through onTextSelected together with mParentPosition,
     * instead of this adapter setting the text itself.
     */
    private TextHighlightListener mParentAdapter;
    /**
     * Position of the enclosing message in the parent list; long-click and text callbacks report
     * this value rather than the row position inside this adapter.
     */
    private int mParentPosition;
    private List<ChatBotResMessage.MainArrayContents> mDataset;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;
    private boolean mIsPrivacyChatRoom;
    private String mMyTalkId;
    private String mMessageTalkId;
    private String mRecvTargetUserTalkId;
    /**
     * True only in a privacy chat room when both talk ids are non-empty and match ignoring case;
     * set once in the initializer and never cleared.
     */
    private boolean isMyMessage;
    private int mReadCount;
    private String mDateStr;
    /**
     * Text measured once to derive a minimum height shared by every summary view.
     */
    private String mMaxSummaryText;
    private String mBWideFg;

    /**
     * Image URLs starting with this prefix have it replaced by the image domain from
     * MessengerPrefs during binding.
     */
    private String SCHEME_PRELOAD_IMG = "mliivkImg://";
    private float IMAGE_RADIUS = 0;
    /**
     * Tallest row height seen after layout; shared by all rows and only ever grows.
     */
    private int mMaxHeight = 0;

    /**
     * Cached minimum summary height in pixels; 0 means not yet computed, and once it is set every
     * later binding reuses it.
     */
    private int minHeight = 0;

    /**
     * Lays out an off-screen TextView at an exact width with unbounded height, so the result is
     * the full height of the wrapped text in that view's default text style.
     */
    private int getHeightOfText(String text, int width) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightMeasureSpec);
        int height = textView.getMeasuredHeight();

        return height;
    }

    /**
     * Passes an empty auth, null talk ids and a read count of 0, so isMyMessage stays false and
     * both read labels are hidden.
     */
    public ChatBotArrayType14Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String dateStr, String summary, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        initChatBotArrayType1Adapter(context, "", parentAdapter, parentPosition, dataset, listener, false, null, null, null, dateStr, 0, summary, bWideFg, longClickListener);
    }

    /**
     * Same as the shorter constructor but keeps the given read count; talk ids are still null, so
     * isMyMessage stays false.
     */
    public ChatBotArrayType14Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String dateStr, int readCount, String summary, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        initChatBotArrayType1Adapter(context, "", parentAdapter, parentPosition, dataset, listener, false, null, null, null, dateStr, readCount, summary, bWideFg, longClickListener);
    }

    /**
     * The only constructor that passes the privacy flag and talk ids, which are what can make
     * isMyMessage true.
     */
    public ChatBotArrayType14Adapter(Context context, String auth, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String currentTalkId, String msgTalkId, String rcvTrgtUserTalkId, String dateStr, int readCount, String summary, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        initChatBotArrayType1Adapter(context, auth, parentAdapter, parentPosition, dataset, listener, isPrivacyChatRoom, currentTalkId, msgTalkId, rcvTrgtUserTalkId, dateStr, readCount, summary, bWideFg, longClickListener);
    }
    private void initChatBotArrayType1Adapter(Context context, String auth, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String currentTalkId, String msgTalkId, String rcvTrgtUserTalkId, String dateStr, int readCount, String summary, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        mContext = context;
        mAuth = auth;
        mParentAdapter = parentAdapter;
        mParentPosition = parentPosition;
        mDataset = dataset;
        mListener = listener;
        mLongClickListener = longClickListener;

        mIsPrivacyChatRoom = isPrivacyChatRoom;
        mMyTalkId = currentTalkId;
        mMessageTalkId = msgTalkId;
        mRecvTargetUserTalkId = rcvTrgtUserTalkId;
        mReadCount = readCount;
        mDateStr = dateStr;

        // The emptiness checks keep equalsIgnoreCase off a null id; for example, ids "abc" and
        // "ABC" in a privacy room give true, while a null or empty id on either side leaves false.
        if (mIsPrivacyChatRoom && !TextUtils.isEmpty(mMyTalkId) && !TextUtils.isEmpty(mMessageTalkId) && mMyTalkId.equalsIgnoreCase(mMessageTalkId)) {
            isMyMessage = true;
        }

        mMaxSummaryText = summary;
        mBWideFg = bWideFg;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ChatBotArrayType14Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v;

        // BWideFg 1: wide layout, otherwise the default layout
        if ("1".equals(mBWideFg)) {
            // Only the exact string "1" selects the wide layout; a null flag or any other value,
            // such as "Y", falls through to the default layout.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_1_wide, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_1, parent, false);
        }

        ChatBotArrayType14Adapter.ViewHolder vh = new ChatBotArrayType14Adapter.ViewHolder(v);
        return vh;
    }

    /**
     * Replaces only the top margin and keeps the other three; the cast requires the view to sit in
     * a RelativeLayout, or a ClassCastException is thrown.
     */
    private void setContentMarginTop(View view, int topMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        view.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null dataset would throw here, so callers must pass a list.
        return mDataset.size();
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ChatBotArrayType14Adapter.ViewHolder holder, final int position) {
        // 롱클릭처리
        if (holder.mWrapperContentsView != null) {
            // Reports the parent message position, not this row's; returning true consumes the
            // gesture so no normal click follows the long press.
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

        // get element from your dataset at this position
        // replace the contents of the view with that element
        final ChatBotResMessage.MainArrayContents data = mDataset.get(position);

        String imgURL = data.imgURL;
        // Example: a URL made of the prefix followed by banner/a.png becomes the image domain
        // followed by banner/a.png; any other URL, including an empty one, passes through
        // unchanged.
        if (!TextUtils.isEmpty(imgURL) && data.imgURL.startsWith(SCHEME_PRELOAD_IMG)) {
            imgURL = MessengerPrefs.getInstance().getImgDomain() + data.imgURL.replaceFirst(SCHEME_PRELOAD_IMG, "");
        }

        // Loads with rounded corners and shows the no-image drawable as the fallback.
        CornerImageLoader.loadCornerImage(mContext, holder.mTopImageImageView, imgURL, R.drawable.img_album_noimage, IMAGE_RADIUS);

        // The icon shows only for an iconType of exactly "1"; null or any other value hides it.
        if (data.iconType != null && data.iconType.equals("1")) {
            holder.mTopIconImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mTopIconImageView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.title)) {
            holder.mTitleTextView.setVisibility(View.GONE);
        } else {
            holder.mTitleTextView.setVisibility(View.VISIBLE);
            mParentAdapter.onTextSelected(holder.mTitleTextView, data.title, mParentPosition);
        }

        if (TextUtils.isEmpty(data.msgCtnt)) {
            holder.mSummaryTextView.setVisibility(View.GONE);
        } else {
            holder.mSummaryTextView.setVisibility(View.VISIBLE);
            mParentAdapter.onTextSelected(holder.mSummaryTextView, data.msgCtnt, mParentPosition);
        }

        // The title block collapses only when title and summary are both empty; if either has text
        // it stays visible.
        if (TextUtils.isEmpty(data.title) && TextUtils.isEmpty(data.msgCtnt)) {
            holder.mWrapperTitleLayout.setVisibility(View.GONE);
        } else {
            holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
        }

        if (data.mainBtnArray != null && data.mainBtnArray.size() != 0) {
            holder.mWrapperButton.setVisibility(View.VISIBLE);

            // Button child views survive across bindings: only the shortfall is inflated and none
            // are removed, so a holder that once held 4 buttons and now binds 2 keeps 4 children
            // and hides the last two.
            int layoutCount = data.mainBtnArray.size();
            int bindingViewCount = holder.mWrapperButton.getChildCount();
            if (bindingViewCount < layoutCount) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = bindingViewCount; i < layoutCount; i++) {
                    // Inflating with a null parent ignores the item root's layout_ attributes, and
                    // addView then gives the view the container's default layout params.
                    View view = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_1_item, null);
                    holder.mWrapperButton.addView(view);
                }

            }

            int childViewCount = holder.mWrapperButton.getChildCount();
            for (int i = 0; i < childViewCount; i++) {
                View view = holder.mWrapperButton.getChildAt(i);

                if (i < layoutCount) {
                    view.setVisibility(View.VISIBLE);

                    final ChatBotResMessage.MainBtnArrayContents btnContents = data.mainBtnArray.get(i);
                    // Copies the card's auth onto each button model so the click callback receives
                    // it; this changes the shared model objects, and a button keeps its own auth
                    // when the card's auth is empty.
                    if (btnContents != null && !TextUtils.isEmpty(data.auth)) {
                        btnContents.auth = data.auth;
                    }
                    if (btnContents != null) {
                        Button button = (Button) view.findViewById(R.id.btnButton);
                        button.setText(btnContents.mainBtnDispText);
                        // Bold wins over act type: a button with bold "Y" and act type "3" still
                        // gets the yellow style; only non-bold type "3" gets the full mint style.
                        if (btnContents.mainBtnBoldYn != null && btnContents.mainBtnBoldYn.equalsIgnoreCase("Y")) {
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
                            button.setBackgroundResource(R.drawable.btn_bg_yellow_bot_selector);
                        } else if (btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("3")) {
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                            button.setBackgroundResource(R.drawable.btn_bg_full_mint_bot_selector);
                        } else {
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
                            button.setBackgroundResource(R.drawable.btn_bg_mint_bot_selector);
                        }

                        //TODO: 0 일경우 gone이 아닌 visibility로 처리함
                        if (btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("0")) {
                            button.setVisibility(View.INVISIBLE);
                        } else {
                            button.setVisibility(View.VISIBLE);
                        }

                        // The listener captures this binding's position and button model, and each
                        // rebinding replaces it; unlike the long click, it reports the row
                        // position inside this adapter.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListener != null) {
                                    mListener.onItemClick(position, btnContents);
                                }
                            }
                        });

                    }
                } else {
                    view.setVisibility(View.GONE);
                }

            }
        } else {
            holder.mWrapperButton.setVisibility(View.GONE);
        }

        // Which side's date and read labels show depends only on isMyMessage, which is fixed for
        // the whole adapter.
        if (isMyMessage) {
            holder.mWrapperTvLeftDate.setVisibility(View.VISIBLE);
            holder.mWrapperTvRightDate.setVisibility(View.GONE);
        } else {
            holder.mWrapperTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.VISIBLE);
        }

        // For a count of 3 both labels get "3"; the side wrappers above decide which label can be
        // seen.
        if (mReadCount > 0) {
            holder.mTvLeftRead.setText(String.valueOf(mReadCount));
            holder.mTvRightRead.setText(String.valueOf(mReadCount));
        } else {
            holder.mTvLeftRead.setVisibility(View.GONE);
            holder.mTvRightRead.setVisibility(View.GONE);
        }

        // Only the last row shows the date; for a dataset of 3 items, only position 2 gets
        // mDateStr, and every row hides it when mDateStr is empty.
        if (position + 1 == mDataset.size() && !TextUtils.isEmpty(mDateStr)) {
            holder.mTvLeftDate.setText(mDateStr);
            holder.mTvLeftDate.setVisibility(View.VISIBLE);
            holder.mTvRightDate.setText(mDateStr);
        } else {
            holder.mTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.GONE);
        }

        // TODO : isMyMessage일 때 contents 처리
        if (isMyMessage) {
            // The current user's cards get a left margin and a top margin, with the right and
            // bottom margins set to 0.
            int topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
            int sideMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
            ViewGroup.LayoutParams layoutParams = holder.mWrapperContentsView.getLayoutParams();
            ((RelativeLayout.LayoutParams) layoutParams).setMargins(sideMargin, topMargin, 0, 0);
            holder.mWrapperContentsView.setLayoutParams(layoutParams);
        }

        // Measured once, on the first binding that has summary text to measure: if the cell
        // dimension resolves to 600 px and the margin to 40 px, the text is measured 520 px wide,
        // and a measured 120 px plus 10 px padding gives a minHeight of 130.
        if (minHeight == 0 && !TextUtils.isEmpty(mMaxSummaryText)) {
            int cellWidth = mContext.getResources().getDimensionPixelSize(R.dimen.px_660);
            int margin = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
            // The margin is subtracted twice, once for each side of the summary view.
            int viewWidth = cellWidth - margin * 2;
            minHeight = getHeightOfText(mMaxSummaryText, viewWidth);

            int textPadding = mContext.getResources().getDimensionPixelSize(R.dimen.px_10);
            minHeight += textPadding;
            holder.mSummaryTextView.setMinHeight(minHeight);
        } else if (minHeight > 0) {
            holder.mSummaryTextView.setMinHeight(minHeight);
        }
        DebugLog.logDebug("Summary Text Min Height: " + minHeight);

        // Check view height to adjust height of all contents view
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout so the height is known; with row heights 200 then 260, the
                // second row gets a minimum of 260, while the first keeps 200 until it is bound
                // again.
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());
                // A zero height means the row has not been laid out yet, so no minimum is set.
                if (mMaxHeight > 0) {
                    holder.mItemView.setMinimumHeight(mMaxHeight);
                }
            }
        });
    }
}
