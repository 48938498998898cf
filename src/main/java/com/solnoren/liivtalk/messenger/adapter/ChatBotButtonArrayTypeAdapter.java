/*
 * Binds a horizontal row of chatbot reply buttons, one list entry per item, inflating a shared
 * item layout and filling it from each BtnArrayContents entry. One of three constructors funnels
 * into a common initializer that stores the caller's list and settings and decides once whether
 * the message is the user's own. Each bind sets padding, colors, visibility, read count and date
 * from the entry and its position, then wires a click that repackages the entry as
 * MainBtnArrayContents for the click listener. Bound rows share one growing height value, so later
 * rows are stretched to the tallest height measured so far.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import unnamed.DebugLog;
import unnamed.ImagePlaceholder;
import unnamed.CommonUtil;
import unnamed.TextHighlightListener;

public class ChatBotButtonArrayTypeAdapter extends RecyclerView.Adapter<ChatBotButtonArrayTypeAdapter.ViewHolder> {
    private String SCHEME_PRELOAD_IMG = "mliivkImg://";

    private Context mContext;
    private String mAuth;
    private TextHighlightListener mParentAdapter;
    private List<ChatBotResMessage.BtnArrayContents> mDataset;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;
    private boolean mIsPrivacyChatRoom;							// 비밀채팅방여부
    private boolean isMyMessage = false;
    private String mMyTalkId;                                   // 나의 톡 아이디
    private String mRecvTargetUserTalkId;                    // 대상자의 톡 아이디
    private String mMessageTalkId;                              // 메시지 톡 아이디
    private float IMAGE_RADIUS = 0;
    private int mParentPosition;
    /**
     * Largest row height seen after layout, shared by every holder this adapter binds; it only
     * grows, so rows keep a common minimum height.
     */
    private int mMaxHeight = 0;
    private int minHeight = 0;

    private String mMaxSummaryText;
    private String mBWideFg;
    private int btnWidth;
    private int btnLikeWidth;

    private boolean isHideKeyWordBtn;

    private String mDateStr;
    private int mReadCount;

    /**
     * Measures a throwaway TextView holding the text, passing an exact spec of the margin value as
     * the width argument and an unspecified spec as the height argument. It returns the resulting
     * height in pixels and never attaches the view.
     */
    private int getHeightOfText(final String text, final int margin) {
        TextView textView = new TextView(mContext);
        textView.setText(text);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(margin, View.MeasureSpec.EXACTLY);
        textView.measure(measuredHeight, measuredWidth);
        return textView.getMeasuredHeight();
    }

    /**
     * Shared setup for all constructors. The list is stored by reference, not copied, so addData
     * and clearData change the caller's list too. isMyMessage becomes true only when the room is
     * private, both talk ids are non-empty and they match ignoring case; otherwise it keeps its
     * false default.
     */
    private void initChatBotArrayTypeAdapter(Context context, String auth, TextHighlightListener parentAdapter, int position, List<ChatBotResMessage.BtnArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, String dateStr, int readCount, String maxSummaryText, final String BWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener, boolean isHideKeyWordBtn) {
        mContext = context;
        mAuth = auth;
        mParentAdapter = parentAdapter;
        mParentPosition = position;
        mDataset = dataset;
        mListener = listener;
        mLongClickListener = longClickListener;
        mIsPrivacyChatRoom = isPrivacyChatRoom;
        mMyTalkId = myTalkId;
        mMessageTalkId = messageTalkId;
        mRecvTargetUserTalkId = recvTargetUserTalkId;
        mReadCount = readCount;
        mDateStr = dateStr;

        if (mIsPrivacyChatRoom) {
            if (!TextUtils.isEmpty(mMyTalkId) && !TextUtils.isEmpty(mMessageTalkId)) {
                if (mMyTalkId.equalsIgnoreCase(mMessageTalkId)) { // 메시지톡아이디와 내 톡아이디가 같으면 내 메시지
                    isMyMessage = true;
                }
            }
        }

        mMaxSummaryText = maxSummaryText;
        mBWideFg = BWideFg;
        // Pixel sizes are read here once, so they reflect the resources of the context given at
        // construction.
        btnWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dp_50);
        btnLikeWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dp_19);
        this.isHideKeyWordBtn = isHideKeyWordBtn;
    }

    /**
     * Non-private variant: auth is empty and every talk id is null, so isMyMessage stays false and
     * the keyword-hiding flag is off.
     */
    public ChatBotButtonArrayTypeAdapter(Context context, TextHighlightListener parentAdapter, int position, List<ChatBotResMessage.BtnArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String dateStr, int readCount, String maxSummaryText, final String BWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        initChatBotArrayTypeAdapter(context, "", parentAdapter, position, dataset, listener, false, null, null, null, dateStr, readCount, maxSummaryText, BWideFg, longClickListener, false);
    }

    /**
     * Same as the first constructor but passes a read count of 0, so the read labels are always
     * hidden, and lets the caller set whether keyword buttons are hidden.
     */
    public ChatBotButtonArrayTypeAdapter(Context context, TextHighlightListener parentAdapter, int position, List<ChatBotResMessage.BtnArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String dateStr, String maxSummaryText, final String BWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener, boolean isHideKeyWordBtn) {
        initChatBotArrayTypeAdapter(context, "", parentAdapter, position, dataset, listener, false, null, null, null, dateStr, 0, maxSummaryText, BWideFg, longClickListener, isHideKeyWordBtn);
    }

    /**
     * Full variant for chat rooms that may be private; the talk ids decide whether the row is
     * drawn as the user's own message.
     */
    public ChatBotButtonArrayTypeAdapter(Context context, String auth, TextHighlightListener parentAdapter, int position, List<ChatBotResMessage.BtnArrayContents> myDataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, String dateStr, int readCount, String maxSummaryText, final String BWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        initChatBotArrayTypeAdapter(context, auth, parentAdapter, position, myDataset, listener, isPrivacyChatRoom, myTalkId, messageTalkId, recvTargetUserTalkId, dateStr, readCount, maxSummaryText, BWideFg, longClickListener, false);
    }

    /**
     * Replaces only the top margin and keeps the other three. The item view must have
     * RelativeLayout params, or the cast fails.
     */
    private void setContentMarginTop(View itemView, int topMargin) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemView.getLayoutParams();
        params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
        itemView.setLayoutParams(params);
    }

    /**
     * Appends to the shared list and redraws every row, since notifyDataSetChanged invalidates all
     * positions.
     */
    public void addData(ChatBotResMessage.BtnArrayContents btnArrayContents) {
        mDataset.add(btnArrayContents);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list; unlike addData it sends no change notification.
     */
    public void clearData() {
        mDataset.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_btn_array_type, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final ChatBotResMessage.BtnArrayContents obj = mDataset.get(position);
        if (mDataset != null) {
            // The trailing blank shows only on the last item of a list with more than one entry.
            // For example, with 3 entries only position 2 shows it, and with 1 entry it never
            // shows.
            if (mDataset.size() > 1 && mDataset.size() - 1 == position) {
                holder.mVBlank.setVisibility(View.VISIBLE);
            } else {
                holder.mVBlank.setVisibility(View.GONE);
            }
        }

        if (position == 0) {
            // Only the first item is indented by 61dp, converted to pixels. Later items reset the
            // padding to 0, so a recycled first-row holder loses the indent.
            int distanceToLeft = CommonUtil.dpToPx(mContext, 61);
            holder.mWrapperContentsView.setPadding(distanceToLeft, 0, 0, 0);//패딩값주기
        } else {
            holder.mWrapperContentsView.setPadding(0, 0, 0, 0);
        }

        if (holder.mWrapperContentsView != null) {
            holder.mWrapperContentsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the four button fields into the main-button form the shared click
                    // listener expects, building a new object on every click.
                    ChatBotResMessage.MainBtnArrayContents mainBtnArrayContents = new ChatBotResMessage.MainBtnArrayContents();
                    mainBtnArrayContents.mainBtnActType = obj.btnActType;
                    mainBtnArrayContents.mainBtnCtnt = obj.btnCtnt;
                    mainBtnArrayContents.mainBtnBoldYn = obj.btnBoldYn;
                    mainBtnArrayContents.mainBtnDispText = obj.btnDispText;
                    mListener.onItemClick(position, mainBtnArrayContents);
                }
            });
        }

        // btnBoldYn must be non-null, since equalsIgnoreCase is called on it. Any value other than
        // Y or y gives normal weight.
        if (obj.btnBoldYn.equalsIgnoreCase("Y")) {
            holder.btnCtnt.setTypeface(holder.btnCtnt.getTypeface(), Typeface.BOLD);
        } else {
            holder.btnCtnt.setTypeface(holder.btnCtnt.getTypeface(), Typeface.NORMAL);
        }

        if (!TextUtils.isEmpty(obj.btnCtntColor)) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. An
            // empty color leaves the text color and background as the recycled holder had them.
            holder.btnCtnt.setTextColor(Color.parseColor(obj.btnCtntColor));
        }

        if (!TextUtils.isEmpty(obj.btnCtntColor)) {
            // Backgrounds are chosen by an exact, case-sensitive string match. For example,
            // "#00A5B3" parses to the same color but falls through to the default border drawable.
            if(TextUtils.equals(obj.btnCtntColor, "#00a5b3")) {
                holder.btnCtnt.setBackground(mContext.getResources().getDrawable(R.drawable.btnarray_border_round_00a5b3));
            } else if(TextUtils.equals(obj.btnCtntColor, "#fae44c")) {
                holder.btnCtnt.setBackground(mContext.getResources().getDrawable(R.drawable.btnarray_border_round_fae44c));
            } else if(TextUtils.equals(obj.btnCtntColor, "#d9d9d9")) {
                holder.btnCtnt.setBackground(mContext.getResources().getDrawable(R.drawable.btnarray_border_round_d9d9d9));
            } else {
                holder.btnCtnt.setBackground(mContext.getResources().getDrawable(R.drawable.btnarray_border_round));
            }
        }

        if (obj.btnActType.equalsIgnoreCase("I")) {
            if (!obj.btnDispType) {
                holder.ivGoodBad.setVisibility(View.GONE);
            } else {
                holder.ivGoodBad.setVisibility(View.VISIBLE);
                holder.ivGoodBad.setContentDescription("좋아요 버튼");
                ImagePlaceholder.setPlaceholder(mContext, holder.ivGoodBad, mContext.getResources().getDrawable(R.drawable.icon_good));
            }
            holder.btnCtnt.setVisibility(View.GONE);
        } else if (obj.btnActType.equalsIgnoreCase("J")) {
            if (!obj.btnDispType) {
                holder.ivGoodBad.setVisibility(View.GONE);
            } else {
                holder.ivGoodBad.setVisibility(View.VISIBLE);
                holder.ivGoodBad.setContentDescription("싫어요 버튼");
                ImagePlaceholder.setPlaceholder(mContext, holder.ivGoodBad, mContext.getResources().getDrawable(R.drawable.icon_bad));
            }
            holder.btnCtnt.setVisibility(View.GONE);
        } else {
            // The accessibility label is the display text followed by the word for button.
            holder.btnCtnt.setText(obj.btnDispText);
            String contentDesc = String.format("%s 버튼", obj.btnDispText);
            holder.btnCtnt.setContentDescription(contentDesc);

            if (obj.btnDispType) {
                holder.btnCtnt.setVisibility(View.VISIBLE);
            } else {
                holder.btnCtnt.setVisibility(View.GONE);
            }
            holder.ivGoodBad.setVisibility(View.GONE);

            // 키워드 질의 시 모든 버튼들을 비노출 처리 필요
            if (isHideKeyWordBtn) {
                // INVISIBLE rather than GONE keeps the button's space in the row, and clearing the
                // listener stops clicks on the hidden button.
                holder.btnCtnt.setVisibility(View.INVISIBLE);
                holder.mWrapperContentsView.setOnClickListener(null);
            }
        }

        // Picks which side's date and read group is shown, based on the ownership flag set at
        // construction.
        if (isMyMessage) {
            holder.mWrapperTvLeftDate.setVisibility(View.VISIBLE);
            holder.mWrapperTvRightDate.setVisibility(View.GONE);
        } else {
            holder.mWrapperTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.VISIBLE);
        }

        // 읽음 카운트 처리
        if (mReadCount > 0) {
            holder.mTvLeftRead.setText(String.valueOf(mReadCount));
            holder.mTvRightRead.setText(String.valueOf(mReadCount));
        } else {
            holder.mTvLeftRead.setVisibility(View.GONE);
            holder.mTvRightRead.setVisibility(View.GONE);
        }

        // 날짜처리
        if (position + 1 == mDataset.size() && !TextUtils.isEmpty(mDateStr)) {
            holder.mTvLeftDate.setText(mDateStr);
            holder.mTvRightDate.setText(mDateStr);
            holder.mTvLeftDate.setVisibility(View.VISIBLE);
            holder.mTvRightDate.setVisibility(View.VISIBLE);
        } else {
            holder.mTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.GONE);
        }

        if (isMyMessage) {
            // Own-message rows are offset by fixed pixel dimensions; the content view's params
            // must be RelativeLayout params for this cast.
            int topMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
            int leftMargin = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
            ViewGroup.LayoutParams params = holder.mWrapperContentsView.getLayoutParams();
            ((RelativeLayout.LayoutParams) params).setMargins(leftMargin, topMargin, 0, 0);
            holder.mWrapperContentsView.setLayoutParams(params);
        }

        DebugLog.logDebug("Summary Text Min Height: " + minHeight);
        // Runs after layout, when the real height is known. For example, if rows of 120px and then
        // 150px are bound, the second row gets a 150px minimum. The first keeps 120px until it is
        // bound again.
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
    public int getItemCount() {
        // Requires a non-null list; the row count tracks the shared list directly.
        return mDataset.size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the default, so rows have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same view type, matching the single layout inflated in
        // onCreateViewHolder.
        return super.getItemViewType(position);
    }

    /**
     * Caches the item layout's views once per inflation so binding avoids repeated lookups. The
     * casts assume the layout's widget types.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public View mWrapperContentsView;
        public RelativeLayout wrapperBtnArray;
        public LinearLayout wrapperIvGoodBad;
        public TextView btnCtnt;
        public ImageView ivGoodBad;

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
            mWrapperContentsView = itemView.findViewById(R.id.wrapperBtnArrayTypeContents);
            btnCtnt = itemView.findViewById(R.id.btnCtnt);
            ivGoodBad = itemView.findViewById(R.id.ivGoodBad);

            // 읽음 카운트, 시간
            mWrapperTvLeftDate = (LinearLayout) itemView.findViewById(R.id.wrapperTvLeftArrayDate);
            mTvLeftDate = (TextView) itemView.findViewById(R.id.tvLeftArrayDate);
            mTvLeftRead = (TextView) itemView.findViewById(R.id.tvLeftRead);

            mWrapperTvRightDate = (LinearLayout) itemView.findViewById(R.id.wrapperTvRightArrayDate);
            mTvRightRead = (TextView) itemView.findViewById(R.id.tvRightRead);
            mTvRightDate = (TextView) itemView.findViewById(R.id.tvArrayDate);

            wrapperBtnArray = itemView.findViewById(R.id.wrapperBtnArray);
            wrapperIvGoodBad = itemView.findViewById(R.id.wrapperIvGoodBad);

            mVBlank = itemView.findViewById(R.id.vBlank);
        }

    }
}
