/*
 * Binds a list of chatbot image cards inside one chat message row, each with an image, an optional
 * title and summary, and read and date labels. Every constructor funnels into
 * initChatBotArrayType1Adapter, which stores the inputs and decides once whether the message is
 * the user's own, which later picks left or right placement for the date and read labels.
 * onBindViewHolder loads the image, rewriting a preload prefix to the configured image domain, and
 * passes each title or summary TextView with its text to mParentAdapter.onTextSelected. It also
 * routes taps to the shared button-array click listener. Two fields are shared by all bound items:
 * minHeight, measured once from mMaxSummaryText, and mMaxHeight, the tallest item height seen so
 * far, so the cards of one message line up in height.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

import java.util.List;

import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.ImageLoader;
import unnamed.MessengerPrefs;
import unnamed.TextHighlightListener;

public class ChatBotImageArrayTypeAdapter extends RecyclerView.Adapter<ChatBotImageArrayTypeAdapter.ViewHolder> {

    /**
     * Receives each title and summary TextView with its text and mParentPosition; this adapter
     * never calls setText on those views itself.
     */
    private TextHighlightListener mParentAdapter;

    /**
     * Position of the enclosing chat message in the parent list, forwarded with every
     * onTextSelected call.
     */
    private int mParentPosition;
    private List<ChatBotResMessage.ImageArray> mDataset;
    /**
     * Fired for taps on a card; the card's image action is repackaged as button contents before
     * being passed.
     */
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;
    private Context mContext;
    private boolean mIsPrivacyChatRoom;
    private String mMyTalkId;
    private String mMessageTalkId;
    private String mRecvTargetUserTalkId;
    /**
     * When positive, the count is written to both read labels of every card; zero or less hides
     * both.
     */
    private int mReadCount;
    private String mDateStr;
    /**
     * True only in a privacy chat room when both talk ids are non-empty and equal ignoring case;
     * the first two constructors therefore always leave it false.
     */
    private boolean isMyMessage;
    /**
     * Tallest item height observed after layout, shared by all holders; it only grows, and each
     * bind applies it as the item's minimum height.
     */
    private int mMaxHeight = 0;
    /**
     * Cached minimum summary height in pixels; 0 means not yet measured, and once computed from
     * mMaxSummaryText it is reused for every card.
     */
    private int minHeight = 0;
    private String mAuth;

    private float IMAGE_RADIUS = 0f;
    /**
     * Prefix marking a relative image path; onBindViewHolder strips it and prepends the image
     * domain from MessengerPrefs.
     */
    private String SCHEME_PRELOAD_IMG = "mliivkImg://";

    /**
     * Text used only to measure the shared minimum summary height, so shorter summaries are padded
     * to its height.
     */
    private String mMaxSummaryText;
    private String mBWideFg;

    /**
     * For callers without a read count: passes an empty auth string, false, null talk ids and
     * readCount 0, so read labels are hidden and isMyMessage stays false.
     */
    public ChatBotImageArrayTypeAdapter(
            Context mContext,
            TextHighlightListener mParentAdapter,
            int mParentPosition,
            List<ChatBotResMessage.ImageArray> imgArrays,
            ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
            String mDateStr,
            String maxSummaryText,
            String bWideFg,
            ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {

        initChatBotArrayType1Adapter(mContext,  "", mParentAdapter, mParentPosition, imgArrays, listener, false, null, null, null, mDateStr, 0, maxSummaryText, bWideFg, longClickListener);
    }

    /**
     * Same as the previous constructor but keeps the given readCount, so read labels show when it
     * is positive.
     */
    public ChatBotImageArrayTypeAdapter(
            Context mContext,
            TextHighlightListener mParentAdapter,
            int mParentPosition,
            List<ChatBotResMessage.ImageArray> imgArrays,
            ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
            String mDateStr,
            int readCount,
            String maxSummaryText,
            String bWideFg,
            ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        initChatBotArrayType1Adapter(mContext,  "", mParentAdapter, mParentPosition, imgArrays, listener, false, null, null, null, mDateStr, readCount, maxSummaryText, bWideFg, longClickListener);
    }

    /**
     * Only this constructor can set isMyMessage, through isPrivacyChatRoom and the two talk ids.
     */
    public ChatBotImageArrayTypeAdapter(Context mContext,
                                        String mAuth,
                                        TextHighlightListener mParentAdapter,
                                        int mParentPosition,
                                        List<ChatBotResMessage.ImageArray> imgArrays,
                                        ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                        boolean isPrivacyChatRoom,
                                        String myTalkId,
                                        String messageTalkId,
                                        String recvTargetUserTalkId,
                                        String mDateStr,
                                        int readCount,
                                        String maxSummaryText,
                                        String bWideFg,
                                        ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        initChatBotArrayType1Adapter(mContext, mAuth, mParentAdapter, mParentPosition, imgArrays, listener, isPrivacyChatRoom, myTalkId, messageTalkId, recvTargetUserTalkId, mDateStr, readCount, maxSummaryText, bWideFg, longClickListener);
    }

    /**
     * Measures how tall text is when wrapped at exactly maxWidth pixels, using a throwaway
     * TextView with its default text size; the UNSPECIFIED height spec lets it report the full
     * wrapped height, e.g. text that wraps to three lines returns three line heights plus padding.
     */
    private int getHeightOfText(String text, int maxWidth) {
        TextView textView = new TextView(mContext);
        textView.setText(text);

        int widthSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthSpec, heightSpec);
        return textView.getMeasuredHeight();
    }

    /**
     * Shared body of all constructors; mIsPrivacyChatRoom and the talk ids must be assigned before
     * the isMyMessage check below reads them.
     */
    private void initChatBotArrayType1Adapter(Context mContext,
                                              String mAuth,
                                              TextHighlightListener mParentAdapter,
                                              int mParentPosition,
                                              List<ChatBotResMessage.ImageArray> myDataset,
                                              ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                              boolean isPrivacyChatRoom,
                                              String myTalkId,
                                              String messageTalkId,
                                              String recvTargetUserTalkId,
                                              String mDateStr,
                                              int readCount,
                                              String maxSummaryText,
                                              String bWideFg,
                                              ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        this.mContext = mContext;
        this.mAuth = mAuth;

        this.mParentAdapter = mParentAdapter;
        this.mParentPosition = mParentPosition;
        mDataset = myDataset;
        mListener = listener;
        mLongClickListener = longClickListener;

        this.mIsPrivacyChatRoom = isPrivacyChatRoom;

        this.mMyTalkId = myTalkId;
        this.mMessageTalkId = messageTalkId;
        this.mRecvTargetUserTalkId = recvTargetUserTalkId;
        this.mReadCount = readCount;
        this.mDateStr = mDateStr;

        // A null or empty id on either side leaves isMyMessage false, so the message uses the
        // other-user layout.
        if (mIsPrivacyChatRoom) {
            if (!TextUtils.isEmpty(mMyTalkId) && !TextUtils.isEmpty(mMessageTalkId)) {
                if (mMyTalkId.equalsIgnoreCase(mMessageTalkId)) {
                    isMyMessage = true;
                }
            }
        }

        mMaxSummaryText = maxSummaryText;
        mBWideFg = bWideFg;
    }

    /**
     * Replaces only the top margin and keeps the other three; dps is applied directly as pixels,
     * and the cast throws ClassCastException unless the view carries RelativeLayout params.
     */
    private void setContentMarginTop(View view, int dps) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(params.leftMargin, dps, params.rightMargin, params.bottomMargin);
        view.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if the list passed to the constructor was null.
        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChatBotResMessage.ImageArray contents = mDataset.get(position);
        if(mDataset != null) {
            // The trailing blank view shows only on the last card of a list with at least two
            // cards, e.g. with size 3 position 2 shows it while 0 and 1 hide it; a single card
            // never gets it.
            if(mDataset.size() > 1 && mDataset.size()-1 == position) {
                holder.mVBlank.setVisibility(View.VISIBLE);
            } else {
                holder.mVBlank.setVisibility(View.GONE);
            }
        }
        // Only the first card is inset 61dp from the left; other positions reset padding to 0
        // because recycled holders keep padding from earlier binds.
        if (position == 0) {
            int mns20Dp = CommonUtil.dpToPx(mContext, 61.0F);
            holder.mWrapperContentsView.setPadding(mns20Dp, 0, 0, 0);
        } else {
            holder.mWrapperContentsView.setPadding(0, 0, 0, 0);
        }

        if (holder.mWrapperContentsView != null) {
            // Replaced on every bind so the listener captures this card's contents and position
            // rather than a recycled holder's.
            holder.mWrapperContentsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Converts the image action type and content into MainBtnArrayContents so the
                    // same OnArrayButtonItemClickListener used for button arrays handles image
                    // taps.
                    ChatBotResMessage.MainBtnArrayContents btnArrayContents = new ChatBotResMessage.MainBtnArrayContents();
                    btnArrayContents.mainBtnActType = contents.imgActType;
                    btnArrayContents.mainBtnCtnt = contents.imgActCtnt;
                    mListener.onItemClick(position, btnArrayContents);
                }
            });
        }

        String imgUrl;
        if (!TextUtils.isEmpty(contents.imgURL) && contents.imgURL.startsWith(SCHEME_PRELOAD_IMG)) {
            String preLoadUrl = contents.imgURL.replaceFirst(SCHEME_PRELOAD_IMG, "");
            imgUrl = MessengerPrefs.getInstance().getImgDomain() + preLoadUrl;
        } else {
            imgUrl = contents.imgURL;
        }
        ImageLoader.loadCornerImage(mContext, holder.mTopImageImageView, imgUrl, R.drawable.img_album_noimage, IMAGE_RADIUS);


        // Title and summary are each hidden when empty; otherwise the view is made visible and its
        // text is filled through the parent's onTextSelected.
        if (TextUtils.isEmpty(contents.imgTitle)) {
            holder.mTitleTextView.setVisibility(View.GONE);
        } else {
            holder.mTitleTextView.setVisibility(View.VISIBLE);
            mParentAdapter.onTextSelected(holder.mTitleTextView, contents.imgTitle, mParentPosition);
        }

        if (TextUtils.isEmpty(contents.imgText)) {
            holder.mSummaryTextView.setVisibility(View.GONE);
        } else {
            holder.mSummaryTextView.setVisibility(View.VISIBLE);
            mParentAdapter.onTextSelected(holder.mSummaryTextView, contents.imgText, mParentPosition);
        }

        // The wrapper hides only when both texts are empty, so a card with just a title or just a
        // summary keeps its text area.
        if (TextUtils.isEmpty(contents.imgTitle) && TextUtils.isEmpty(contents.imgText)) {
            holder.mWrapperTitleLayout.setVisibility(View.GONE);
        } else {
            holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
        }

        // Accessibility description joins title and text with no separator and appends a fixed
        // word; a null title or text is formatted as the literal "null".
        String wrapperTitleTextContDesc = String.format("%s%s 버튼", contents.imgTitle, contents.imgText);
        holder.mWrapperTitleLayout.setContentDescription(wrapperTitleTextContDesc);

        //----------------------------------------------------------------------//
        // Draw Read and Date Text
        //----------------------------------------------------------------------//

        if (isMyMessage) {
            // Own messages show the left date group and hide the right one; other messages hide
            // the left group.
            holder.mWrapperTvLeftDate.setVisibility(View.VISIBLE);
            holder.mWrapperTvRightDate.setVisibility(View.GONE);

        } else {
            holder.mWrapperTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.VISIBLE);

        }

        if (mReadCount > 0) {
            holder.mTvLeftRead.setText(String.valueOf(mReadCount));
            holder.mTvRightRead.setText(String.valueOf(mReadCount));

        } else {
            holder.mTvLeftRead.setVisibility(View.GONE);
            holder.mTvRightRead.setVisibility(View.GONE);
        }

        // lastIndex equals the size only on the final card, e.g. position 4 of 5, so only that
        // card can show the date text.
        int lastIndex = position + 1;
        if (lastIndex == mDataset.size()) {
            if (!TextUtils.isEmpty(mDateStr)) {
                holder.mTvLeftDate.setText(mDateStr);
                holder.mTvLeftDate.setVisibility(View.VISIBLE);
                holder.mTvRightDate.setText(mDateStr);

                // With a date, the right wrapper gets dp_10 margins on both sides; without one it
                // gets only a dp_6 left margin and both date texts are hidden.
                int dpTen = mContext.getResources().getDimensionPixelSize(R.dimen.dp_10);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mWrapperTvRightDate.getLayoutParams();
                params.setMargins(dpTen, 0, dpTen, 0);
                holder.mWrapperTvRightDate.setLayoutParams(params);

            } else {
                int dps6 = mContext.getResources().getDimensionPixelSize(R.dimen.dp_6);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mWrapperTvRightDate.getLayoutParams();
                params.setMargins(dps6, 0, 0, 0);
                holder.mWrapperTvRightDate.setLayoutParams(params);
                holder.mTvLeftDate.setVisibility(View.GONE);
                holder.mTvRightDate.setVisibility(View.GONE);
            }

        } else {
            // Every card except the last hides both date texts and uses the dp_6 left margin.
            int dps6 = mContext.getResources().getDimensionPixelSize(R.dimen.dp_6);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mWrapperTvRightDate.getLayoutParams();
            params.setMargins(dps6, 0, 0, 0);
            holder.mWrapperTvRightDate.setLayoutParams(params);
            holder.mTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.GONE);
        }

        // Own messages shift the card container by px_45 from the left and px_33 from the top,
        // replacing all four of its margins.
        if (isMyMessage) {
            int dps33 = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
            int dps45 = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
            RelativeLayout.LayoutParams contentsLayoutParams = (RelativeLayout.LayoutParams) holder.mWrapperContentsView.getLayoutParams();
            contentsLayoutParams.setMargins(dps45, dps33, 0, 0);
            holder.mWrapperContentsView.setLayoutParams(contentsLayoutParams);
        }

        //----------------------------------------------------//
        // Fill blank if longest text is shorter than mMaxSummaryText
        //----------------------------------------------------//

        if (minHeight == 0 && !TextUtils.isEmpty(mMaxSummaryText)) {
            int maxTextWidth = mContext.getResources().getDimensionPixelSize(R.dimen.px_660);
            maxTextWidth = maxTextWidth - mContext.getResources().getDimensionPixelSize(R.dimen.px_45) * 2;

            int maxTextHeight = getHeightOfText(mMaxSummaryText, maxTextWidth);
            int px10 = mContext.getResources().getDimensionPixelSize(R.dimen.px_10);
            maxTextHeight = maxTextHeight + px10;
            minHeight = maxTextHeight;
            holder.mSummaryTextView.setMinHeight(minHeight);

        } else if (minHeight > 0){
            holder.mSummaryTextView.setMinHeight(minHeight);
        }

        DebugLog.logDebug("Summary Text Min Height: " + minHeight);


        // Posted so the height is read after layout, when getHeight is no longer 0; cards bound
        // later inherit the tallest height measured so far, while earlier cards keep their own
        // until rebound.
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

        // attachToRoot is false because RecyclerView adds the view itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_chat_bot_image_array_type, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Caches the views of one card from itemview_chat_bot_image_array_type; any id absent from
     * that layout leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mItemView;
        public View mWrapperContentsView;
        public ImageView mTopImageImageView;
        public View mWrapperTitleLayout;
        public TextView mTitleTextView;
        public TextView mSummaryTextView;


        /**
         * Left and right groups each hold a date and a read label; onBindViewHolder shows one side
         * depending on isMyMessage.
         */
        public LinearLayout mWrapperTvLeftDate;
        public TextView mTvLeftDate;
        public TextView mTvLeftRead;

        public LinearLayout mWrapperTvRightDate;
        public TextView mTvRightRead;
        public TextView mTvRightDate;
        public View mVBlank;
        public ViewHolder(View itemView) {
            super(itemView);

            mItemView = itemView;
            mWrapperContentsView =  mItemView.findViewById(R.id.wrapperImgArrayTypeContents);
            mTopImageImageView = mItemView.findViewById(R.id.ivTopImage);
            mWrapperTitleLayout = mItemView.findViewById(R.id.wrapperArray1Title);
            mTitleTextView = mItemView.findViewById(R.id.tvArray1Title);
            mSummaryTextView = mItemView.findViewById(R.id.tvArray1Summary);

            mWrapperTvLeftDate = mItemView.findViewById(R.id.wrapperTvLeftArrayDate);
            mTvLeftDate = mItemView.findViewById(R.id.tvLeftArrayDate);
            mTvLeftRead = mItemView.findViewById(R.id.tvLeftRead);

            mWrapperTvRightDate = mItemView.findViewById(R.id.wrapperTvRightArrayDate);
            mTvRightRead = mItemView.findViewById(R.id.tvRightRead);
            mTvRightDate = mItemView.findViewById(R.id.tvArrayDate);
            mVBlank = mItemView.findViewById(R.id.vBlank);
        }
    }
}
