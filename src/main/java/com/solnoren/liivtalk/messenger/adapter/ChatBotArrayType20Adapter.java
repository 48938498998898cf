/*
 * Binds a list of chatbot account entries into recycled item views, each showing an account name,
 * sub name and number plus a variable number of detail rows (a label and an amount with its unit).
 * The constructors all pass into one init method, which stores the message context and decides
 * once whether the message is the user's own. A tap on an item's inner content becomes a
 * button-content object for the click listener, and a long press reports the parent message
 * position. Amount text goes to the parent TextHighlightListener instead of being set here. A
 * posted runnable tracks the tallest item height seen so far in a field shared by all holders and
 * applies it as each item's minimum height.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

import java.util.List;

import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.TextHighlightListener;

/**
 * Class: ChatBotArrayType20Adapter
 * <p>
 * ChatBot 목록형 Dataset 게시하는 Adapter Class
 */
public class ChatBotArrayType20Adapter extends RecyclerView.Adapter<ChatBotArrayType20Adapter.ViewHolder> {
    private Context mContext;
    private List<ChatBotResMessage.MainArrayContents> mDataset;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;
    private TextHighlightListener mParentAdapter;
    private String mAuth;
    /**
     * mParentPosition is the enclosing message's position in the parent adapter; the long-click
     * and text-highlight callbacks receive it instead of this list's item position.
     */
    private int mParentPosition, mReadCount;
    private String mDateStr;
    private boolean mIsPrivacyChatRoom;
    private String mMyTalkId, mMessageTalkId, mRecvTargetUserTalkId;
    /**
     * Set to true only in the init method, and only for a privacy chat room whose own and message
     * talk ids are both non-empty and equal ignoring case; it turns on the extra margins in
     * onBindViewHolder.
     */
    private boolean isMyMessage;
    private String mMaxSummaryText;
    private String mBWideFg;

    private String SCHEME_PRELOAD_IMG = "mliivkImg://";
    private float IMAGE_RADIUS = 0f;
    /**
     * Shared by every holder of this adapter and only ever raised, so it holds the tallest item
     * height measured so far.
     */
    private int mMaxHeight = 0;
    private int minHeight = 0;

    /**
     * ViewHolder class
     * ItemView 에 담길 View의 모음집
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public View mWrapperContentsView;
        /**
         * This inner layout is the tap target and also carries the accessibility description built
         * in onBindViewHolder.
         */
        public LinearLayout wrapperArrayType20ContentsInner;
        public ImageView mTopIconImageView;
        public View mWrapperTitleLayout;
        /**
         * Holds the inflated detail-row views; onBindViewHolder only adds children here and never
         * removes them, so a recycled holder keeps every row it has ever needed.
         */
        public LinearLayout mWrapperButton;
        public LinearLayout mWrapperTvLeftDate;
        public TextView mTvLeftDate;
        public LinearLayout mWrapperTvRightDate;
        public TextView mTvRightDate;
        public TextView tvAccNm;
        public TextView tvAccSubNm;
        public TextView tvAccNo;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mWrapperContentsView = itemView.findViewById(R.id.wrapperArrayType20Contents);
            wrapperArrayType20ContentsInner = (LinearLayout) itemView.findViewById(R.id.wrapperArrayType20ContentsInner);
            mTopIconImageView = itemView.findViewById(R.id.ivTopIcon);
            mWrapperTitleLayout = itemView.findViewById(R.id.wrapperArray20Title);
            mWrapperButton = itemView.findViewById(R.id.wrapperButton);
            mWrapperTvLeftDate = itemView.findViewById(R.id.wrapperTvLeftArrayDate);
            mTvLeftDate = itemView.findViewById(R.id.tvLeftArrayDate);
            mWrapperTvRightDate = itemView.findViewById(R.id.wrapperTvRightArrayDate);
            mTvRightDate = itemView.findViewById(R.id.tvArrayDate);
            tvAccNm = itemView.findViewById(R.id.tvAccNm);
            tvAccSubNm = itemView.findViewById(R.id.tvAccSubNm);
            tvAccNo = itemView.findViewById(R.id.tvAccNo);
            // Set once per holder; the position is read when the tap happens, so a recycled holder
            // reports the item it currently shows.
            wrapperArrayType20ContentsInner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    ChatBotResMessage.MainArrayContents mainArrayContents = mDataset.get(position);

                    // Copies the item's action type and content into a MainBtnArrayContents so a
                    // tap on the whole item reaches the same listener method as a button, e.g.
                    // msgActType goes into mainBtnActType.
                    ChatBotResMessage.MainBtnArrayContents mainBtnArrayContents = new ChatBotResMessage.MainBtnArrayContents();
                    mainBtnArrayContents.mainBtnActType = mainArrayContents.msgActType;
                    mainBtnArrayContents.mainBtnCtnt = mainArrayContents.msgActCtnt;

                    mListener.onItemClick(position, mainBtnArrayContents);
                }
            });
        }
    }

    // 생성자
    public ChatBotArrayType20Adapter(Context mContext, String mAuth, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> mDataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener itemClickListener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, String dateStr, int readCount, String maxSummaryText, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        // Full form for privacy chat rooms; only this path can supply talk ids that make
        // isMyMessage true.
        initChatBotArrayType1Adapter(mContext, mAuth, parentAdapter, parentPosition, mDataset, itemClickListener, isPrivacyChatRoom, myTalkId, messageTalkId, recvTargetUserTalkId, dateStr, readCount, maxSummaryText, bWideFg, longClickListener);
    }

    public ChatBotArrayType20Adapter(Context mContext, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> mDataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener itemClickListener, String dateStr, int readCount, String maxSummaryText, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        // Non-privacy form: auth is empty and all talk ids are null, so isMyMessage stays false.
        initChatBotArrayType1Adapter(mContext, "", parentAdapter, parentPosition, mDataset, itemClickListener, false, null, null, null, dateStr, readCount, maxSummaryText, bWideFg, longClickListener);
    }

    public ChatBotArrayType20Adapter(Context mContext, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> mDataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener itemClickListener, String dateStr, String maxSummaryText, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        // Same as the previous form, with the read count fixed at 0.
        initChatBotArrayType1Adapter(mContext, "", parentAdapter, parentPosition, mDataset, itemClickListener, false, null, null, null, dateStr, 0, maxSummaryText, bWideFg, longClickListener);
    }

    /**
     * Custom Function: value로 들어온 text의 높이값을 리턴
     */
    private int getHeightOfText(String templeteText, int width) {
        TextView tv = new TextView(mContext);
        tv.setText(templeteText);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        tv.measure(heightMeasureSpec, widthMeasureSpec);

        return tv.getMeasuredHeight();
    }

    /**
     * Custom Function : Adapter 초기화 Function
     */
    private void initChatBotArrayType1Adapter(Context mContext, String mAuth, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> mDataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener itemClickListener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, String dateStr, int readCount, String maxSummaryText, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        this.mContext = mContext;
        this.mAuth = mAuth;
        this.mParentAdapter = parentAdapter;
        this.mParentPosition = parentPosition;
        this.mDataset = mDataset;
        this.mListener = itemClickListener;
        this.mLongClickListener = longClickListener;
        this.mIsPrivacyChatRoom = isPrivacyChatRoom;
        this.mMyTalkId = myTalkId;
        this.mMessageTalkId = messageTalkId;
        this.mRecvTargetUserTalkId = recvTargetUserTalkId;
        this.mReadCount = readCount;
        this.mDateStr = dateStr;
        // Example: privacy room, myTalkId "abc" and messageTalkId "ABC" gives true; outside a
        // privacy room the ids are never compared and the flag stays false.
        if (mIsPrivacyChatRoom) {
            if (!TextUtils.isEmpty(mMyTalkId) && !TextUtils.isEmpty(mMessageTalkId)) {
                if (mMyTalkId.equalsIgnoreCase(mMessageTalkId)) {
                    isMyMessage = true;
                }
            }
        }
        this.mMaxSummaryText = maxSummaryText;
        this.mBWideFg = bWideFg;
    }

    /**
     * Custom Function: 컨텐츠 상단 마진 처리해주는 로직
     */
    private void setContentMarginTop(View contents, int topMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) contents.getLayoutParams();
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        contents.setLayoutParams(params);
    }

    /**
     * Getter Function: dataset item 개수 리턴
     */
    @Override
    public int getItemCount() {
        // The dataset must be non-null from construction on, or this call throws.
        return mDataset.size();
    }

    /**
     * OverrideFunction: 구성된 ViewHolder의 각 View에 값을 할당해주는 function
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        if (holder.mWrapperContentsView != null) {
            // Set again on each bind; it reports the parent message position and returns true,
            // marking the long press as consumed.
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

        ChatBotResMessage.MainArrayContents mainArrayContents = mDataset.get(position);

        // Only the first item gets a 70dp left padding; the else branch must reset it, because a
        // recycled holder may have been item 0 before.
        if (position == 0) {
            int width = CommonUtil.dpToPx(mContext, 70.0f);
            holder.mWrapperContentsView.setPadding(width, 0, 0, 0);
        } else {
            holder.mWrapperContentsView.setPadding(0, 0, 0, 0);
        }

        // The top icon shows only when iconType is exactly "1"; null or any other value hides it.
        if(mainArrayContents.iconType != null && mainArrayContents.iconType.equals("1")) {
            holder.mTopIconImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mTopIconImageView.setVisibility(View.GONE);
        }

        // Collects the visible texts in order (name, sub name, number, then each row's label and
        // amount) with no separators, for screen readers.
        String contentDescription = "";


        if (!TextUtils.isEmpty(mainArrayContents.accNm)) {
            // Spaces become non-breaking spaces so the name does not wrap at them; the
            // accessibility text keeps the original string.
            String accNm = mainArrayContents.accNm.replace(" ", "\u00A0");
            holder.tvAccNm.setText(accNm);
            holder.tvAccNm.setVisibility(View.VISIBLE);

            contentDescription += mainArrayContents.accNm;
        } else {
            holder.tvAccNm.setVisibility(View.GONE);
        }

        // The sub name shows only if it is non-blank after trimming, so a value of "   " hides it.
        if (mainArrayContents.accSubNm != null && !TextUtils.isEmpty(mainArrayContents.accSubNm.trim().trim())) {
            holder.tvAccSubNm.setText(mainArrayContents.accSubNm);
            holder.tvAccSubNm.setVisibility(View.VISIBLE);

            contentDescription += mainArrayContents.accSubNm;
        } else {
            holder.tvAccSubNm.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mainArrayContents.accNo)) {
            holder.tvAccNo.setText(mainArrayContents.accNo);
            holder.tvAccNo.setVisibility(View.VISIBLE);

            contentDescription += mainArrayContents.accNo;
        } else {
            holder.tvAccNo.setVisibility(View.GONE);
        }

        // The grey title background is set again on every bind, so no earlier style carries over
        // to a recycled holder.
        Drawable greyDrawable = ContextCompat.getDrawable(mContext, R.drawable.shape_rect_round_default_cccccc);
        holder.mWrapperTitleLayout.setBackground(greyDrawable);


        // With no rows the wrapper is hidden, and the row views it already holds stay in place for
        // later binds.
        if(mainArrayContents.accInfoArray == null || mainArrayContents.accInfoArray.size() == 0) {
            holder.mWrapperButton.setVisibility(View.GONE);
        } else {
            holder.mWrapperButton.setVisibility(View.VISIBLE);
            int contentCount = mainArrayContents.accInfoArray.size();
            int buttonCount = holder.mWrapperButton.getChildCount();

            // 현재 가진 버튼의 개수보다 컨텐츠의 개수가 더 많을 경우
            if(buttonCount < contentCount) {
                LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for(int idx = buttonCount; idx < contentCount; idx++) {
                    // Inflated with no parent, so the row gets default layout params when added to
                    // the wrapper.
                    View itemview = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_20_item, null);
                    holder.mWrapperButton.addView(itemview);
                }
            }

            buttonCount = holder.mWrapperButton.getChildCount();
            for(int idx = 0; idx < buttonCount; idx++) {
                View viewButton = holder.mWrapperButton.getChildAt(idx);

                if(idx < contentCount) {
                    viewButton.setVisibility(View.VISIBLE);

                    // 왼쪽은 타이틀
                    final TextView tvTitle = (TextView) viewButton.findViewById(R.id.tvText1);
                    // 오른쪽은 보통 금액 + 단위
                    final TextView tvContent = (TextView) viewButton.findViewById(R.id.tvText2);

                    ChatBotResMessage.AccInfoArrayContents contents = mainArrayContents.accInfoArray.get(idx);
                    // Bold is applied on top of the view's current typeface on each bind.
                    tvContent.setTypeface(tvContent.getTypeface(), Typeface.BOLD);

                    String unit = "";
                    if(!TextUtils.isEmpty(contents.unit)) {
                        unit = contents.unit;
                    }

                    String content = "";
                    if(!TextUtils.isEmpty(contents.amt)) {
                        // Example: amt "1,000" and unit "원" give "1,000원"; a unit without an
                        // amount leaves content empty, so the amount view is hidden.
                        content = String.format("%s%s", contents.amt, unit);
                    }

                    if (TextUtils.isEmpty(contents.detText)) {
                        // INVISIBLE rather than GONE keeps the label's space, so the amount column
                        // stays aligned across rows.
                        tvTitle.setVisibility(View.INVISIBLE);
                    } else {
                        tvTitle.setText(contents.detText);
                        tvTitle.setVisibility(View.VISIBLE);
                    }

                    if (TextUtils.isEmpty(content)) {
                        tvContent.setVisibility(View.INVISIBLE);
                    } else {
                        tvContent.setVisibility(View.VISIBLE);
                    }

                    // "1" selects color_00a2b0 and "2" selects color_e54845, ignoring case, and
                    // any other non-null value selects color_2c2c2c; a null amtType leaves the
                    // color the recycled row already had.
                    if(contents.amtType != null) {
                        if(contents.amtType.equalsIgnoreCase("1")) {
                            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_00a2b0));
                        } else if(contents.amtType.equalsIgnoreCase("2")) {
                            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_e54845));
                        } else {
                            tvContent.setTextColor(mContext.getResources().getColor(R.color.color_2c2c2c));
                        }
                    }

                    // The text is not set on tvContent here; the view, the display string with
                    // non-breaking spaces and the parent position go to the parent's
                    // onTextSelected.
                    String displayContent = content.replace(" ", "\u00A0");
                    mParentAdapter.onTextSelected(tvContent, displayContent, mParentPosition);

                    // Each row adds its label and then its amount string to the description.
                    contentDescription += contents.detText + content;
                } else {
                    // Surplus rows from earlier binds are hidden as INVISIBLE, so they still take
                    // up their height in the wrapper.
                    viewButton.setVisibility(View.INVISIBLE);
                }

            }
        }

        if (!contentDescription.isEmpty()) {
            // A trailing " 버튼" is added and the text is set on the inner tap target, so screen
            // readers announce the item as one button.
            contentDescription = contentDescription + " " + "버튼";
            holder.wrapperArrayType20ContentsInner.setContentDescription(contentDescription);
        }

        // The right-side date wrapper is always hidden, so the right date text stays hidden even
        // when it is set visible below; only the left date can show.
        holder.mWrapperTvRightDate.setVisibility(View.GONE);

        // Only the last item shows the date, and only when a date string was given; with 3 items
        // that is position 2.
        if ((position + 1) == mDataset.size() && !TextUtils.isEmpty(mDateStr)) {
            holder.mTvLeftDate.setText(mDateStr);
            holder.mTvRightDate.setText(mDateStr);
            holder.mTvLeftDate.setVisibility(View.VISIBLE);
            holder.mTvRightDate.setVisibility(View.VISIBLE);
        } else {
            holder.mTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.GONE);
        }

        // Own messages get left and top margins from px_45 and px_33, with right and bottom set to
        // zero; the flag is fixed per adapter, so every holder is treated the same.
        if (isMyMessage) {
            int marginTop = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
            int marginLeft = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mWrapperContentsView.getLayoutParams();
            params.setMargins(marginLeft, marginTop, 0, 0);
            holder.mWrapperContentsView.setLayoutParams(params);
        }
        DebugLog.logDebug("Summary Text Min Height: " + minHeight);

        // 지금까지 그려진 항목 중 가장 높은 높이를 최소 높이로 맞춤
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

    /**
     * OverrideFunction: 이 adapter에서 사용할 ViewHolder 변수 리턴할 function
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the RecyclerView without attaching, so the parent's layout params apply
        // and RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_20_wide, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }


}
