/*
 * Binds a list of account cards for one chatbot message in a RecyclerView. Each card shows a name,
 * sub-name, number, an optional top icon and a variable set of label/amount rows, and the message
 * date appears under the last card. A click on a card turns its msgActType/msgActCtnt into a
 * MainBtnArrayContents for the click listener. A long press reports the enclosing message's
 * position instead of the card's. All three constructors feed one init method, and the holders
 * share mMaxHeight, which lifts every card to the tallest height seen so far.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage.AccInfoArrayContents;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage.MainArrayContents;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage.MainBtnArrayContents;

import java.util.List;

import unnamed.CommonUtil;
import unnamed.DebugLog;
import unnamed.TextHighlightListener;

public class ChatBotArrayType15Adapter extends RecyclerView.Adapter<ChatBotArrayType15Adapter.ViewHolder> {
    private Context mContext;
    private List<MainArrayContents> mDataset;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;
    private TextHighlightListener mParentAdapter;
    /**
     * Position of the enclosing message in the parent adapter, not of a card here. It is what the
     * long-click listener and the highlight callback receive.
     */
    private int mParentPosition;
    private String SCHEME_PRELOAD_IMG = "mliivkImg://";
    private float IMAGE_RADIUS = 0.0f;
    /**
     * Tallest measured item height across all holders of this adapter. It is only ever raised
     * through Math.max, so it never shrinks.
     */
    private int mMaxHeight = 0;
    private int minHeight = 0;

    private String mAuth;
    private String mDateStr;
    private int mReadCount;
    private boolean mIsPrivacyChatRoom;
    private String mMyTalkId;
    private String mMessageTalkId;
    private String mRecvTargetUserTalkId;
    /**
     * Fixed for the adapter's lifetime by the init method. It is true only in a privacy room whose
     * two talk ids match, and false otherwise.
     */
    private boolean isMyMessage;
    private String mMaxSummaryText;
    private String mBWideFg;

    public ChatBotArrayType15Adapter(Context context, String auth, TextHighlightListener adapter,
                                     int parentPosition, List<MainArrayContents> dataSet,
                                     ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom,
                                     String myTalkId, String messageTalkId, String recvTargetUserTalkId, String date, int readCount,
                                     String maxSummaryText, final String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        // Full form: every argument is passed straight through to the shared init method.
        initChatBotArrayType1Adapter(context, auth, adapter, parentPosition, dataSet, listener, isPrivacyChatRoom, myTalkId, messageTalkId, recvTargetUserTalkId, date, readCount, maxSummaryText, bWideFg, longClickListener);
    }

    public ChatBotArrayType15Adapter(Context context, TextHighlightListener adapter,
                                     int parentPosition, List<MainArrayContents> dataSet,
                                     ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String date, int readCount, String maxSummaryText, final String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        // Passes an empty auth, privacy off and null talk ids, so isMyMessage stays false and the
        // margin override in onBindViewHolder never runs.
        initChatBotArrayType1Adapter(context, "", adapter, parentPosition, dataSet, listener, false, null, null, null, date, readCount, maxSummaryText, bWideFg, longClickListener);
    }

    public ChatBotArrayType15Adapter(Context context, TextHighlightListener adapter,
                                     int parentPosition, List<MainArrayContents> dataSet,
                                     ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String date, String maxSummaryText, final String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        // Same as the previous constructor, with a read count of 0.
        initChatBotArrayType1Adapter(context, "", adapter, parentPosition, dataSet, listener, false, null, null, null, date, 0, maxSummaryText, bWideFg, longClickListener);
    }

    private int getHeightOfText(String text, int width) {
        TextView textView = new TextView(mContext);
        textView.setText(text);

        int measureSpec = View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        );

        textView.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                measureSpec
        );
        return textView.getMeasuredHeight();
    }

    private void initChatBotArrayType1Adapter(Context context, String auth, TextHighlightListener adapter,
                                              int parentPosition, List<MainArrayContents> dataSet,
                                              ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom,
                                              String myTalkId, String messageTalkId, String recvTargetUserTalkId, String date, int readCount, String maxSummaryText, final String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        mContext = context;
        mAuth = auth;
        mParentAdapter = adapter;
        mParentPosition = parentPosition;
        mDataset = dataSet;
        mListener = listener;
        mLongClickListener = longClickListener;
        mIsPrivacyChatRoom = isPrivacyChatRoom;
        mMyTalkId = myTalkId;
        mMessageTalkId = messageTalkId;
        mRecvTargetUserTalkId = recvTargetUserTalkId;
        mReadCount = readCount;
        mDateStr = date;

        // Both ids must be non-empty before equalsIgnoreCase is reached, so a null id cannot throw
        // here. For example, "abc" and "ABC" count as the same sender.
        if (mIsPrivacyChatRoom && !TextUtils.isEmpty(mMyTalkId) && !TextUtils.isEmpty(mMessageTalkId) && mMyTalkId.equalsIgnoreCase(mMessageTalkId)) {
            isMyMessage = true;
        }

        mMaxSummaryText = maxSummaryText;
        mBWideFg = bWideFg;
    }

    private void setContentMarginTop(View view, int marginTop) {
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) view.getLayoutParams();
        param.setMargins(param.leftMargin, marginTop, param.rightMargin, param.bottomMargin);
        view.setLayoutParams(param);
    }

    /**
     * Looks up the card's views once per inflated layout, so binding reuses them instead of
     * searching by id each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;

        public View mWrapperContentsView;
        public LinearLayout wrapperArrayType15ContentsInner;
        public ImageView mTopIconImageView;
        public View mWrapperTitleLayout;

        public LinearLayout mWrapperButton;
        public TextView tvAccNm;
        public TextView tvAccSubNm;
        public TextView tvAccNo;
        public LinearLayout mWrapperTvLeftDate;
        public TextView mTvLeftDate;
        public LinearLayout mWrapperTvRightDate;
        public TextView mTvRightDate;

        public ViewHolder(View itemView) {
            super(itemView);

            mItemView = itemView;
            mWrapperContentsView = mItemView.findViewById(R.id.wrapperArrayType15Contents);
            wrapperArrayType15ContentsInner = mItemView.findViewById(R.id.wrapperArrayType15ContentsInner);
            mTopIconImageView = mItemView.findViewById(R.id.ivTopIcon);
            mWrapperTitleLayout = mItemView.findViewById(R.id.wrapperArray15Title);
            mWrapperButton = mItemView.findViewById(R.id.wrapperButton);

            mWrapperTvLeftDate = mItemView.findViewById(R.id.wrapperTvLeftArrayDate);
            mTvLeftDate = itemView.findViewById(R.id.tvLeftArrayDate);
            mWrapperTvRightDate = mItemView.findViewById(R.id.wrapperTvRightArrayDate);
            mTvRightDate = itemView.findViewById(R.id.tvArrayDate);

            tvAccNm = mItemView.findViewById(R.id.tvAccNm);
            tvAccSubNm = mItemView.findViewById(R.id.tvAccSubNm);
            tvAccNo = mItemView.findViewById(R.id.tvAccNo);

            // The click listener is attached once per holder and reads getAdapterPosition at click
            // time. A recycled holder therefore reports the card it currently shows, not the one
            // it was created for.
            wrapperArrayType15ContentsInner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    MainArrayContents contents = mDataset.get(position);
                    // Copies the card's action type and content into a fresh button object, so the
                    // listener handles a card tap the same way as a button tap.
                    MainBtnArrayContents btnContents = new MainBtnArrayContents();
                    btnContents.mainBtnActType = contents.msgActType;
                    btnContents.mainBtnCtnt = contents.msgActCtnt;
                    mListener.onItemClick(position, btnContents);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * There is only one view type. attachToRoot is false because RecyclerView adds the view
     * itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_chat_bot_message_array_type_15_wide, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder.mWrapperContentsView != null) {
            // The listener is re-set on every bind and returns true, which consumes the long
            // press. It reports mParentPosition, so a long press on any card acts on the whole
            // message.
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

        MainArrayContents contents = mDataset.get(position);

        // Only the first card gets the 61dp left inset. The else branch resets padding to zero,
        // because a recycled holder may still carry the first card's padding.
        if (position == 0) {
            int paddingLeft = CommonUtil.dpToPx(mContext, 61.0f);
            holder.mWrapperContentsView.setPadding(paddingLeft, 0, 0, 0);
        } else {
            holder.mWrapperContentsView.setPadding(0, 0, 0, 0);
        }

        // The icon shows only for iconType "1". Null or any other value hides it with GONE, so it
        // takes no space.
        if (contents.iconType != null && contents.iconType.equals("1")) {
            holder.mTopIconImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mTopIconImageView.setVisibility(View.GONE);
        }

        // Collects the text of each shown field into one string, which becomes the card's content
        // description for screen readers.
        String contentsDesc = "";

        if (!TextUtils.isEmpty(contents.accNm)) {

            // Spaces become non-breaking so the name does not wrap at a space. The description
            // gets the original text.
            String accNm = contents.accNm.replace(" ", "\u00A0");
            holder.tvAccNm.setText(accNm);
            holder.tvAccNm.setVisibility(View.VISIBLE);
            contentsDesc += contents.accNm;
        } else {
            holder.tvAccNm.setVisibility(View.GONE);
        }

        // A sub-name made only of whitespace is hidden. A non-blank one is shown untrimmed.
        if (contents.accSubNm != null && !TextUtils.isEmpty(contents.accSubNm.trim().trim())) {
            holder.tvAccSubNm.setText(contents.accSubNm);
            holder.tvAccSubNm.setVisibility(View.VISIBLE);
            contentsDesc += contents.accSubNm;
        } else {
            holder.tvAccSubNm.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(contents.accNo)) {
            holder.tvAccNo.setText(contents.accNo);
            holder.tvAccNo.setVisibility(View.VISIBLE);
            contentsDesc += contents.accNo;
        } else {
            holder.tvAccNo.setVisibility(View.GONE);
        }

        // The rounded background is set on every bind, so a recycled title layout always gets this
        // drawable.
        holder.mWrapperTitleLayout.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_rect_round_default_cccccc));

        if (contents.accInfoArray == null || contents.accInfoArray.size() == 0) {
            holder.mWrapperButton.setVisibility(View.GONE);
        } else {
            holder.mWrapperButton.setVisibility(View.VISIBLE);

            // The button container works as a pool of row views. It is grown to the needed count
            // but never shrunk. For example, a holder that last held 3 rows and now needs 1 keeps
            // all 3 children: row 0 is shown and rows 1 and 2 are set INVISIBLE, so they still
            // take up layout space.
            int buttonSize = contents.accInfoArray.size();

            // 뷰생성
            int childCount = holder.mWrapperButton.getChildCount();
            if (childCount < buttonSize) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                for (int i = childCount; i < buttonSize; i++) {
                    // With no parent given, the row is inflated without its root layout params.
                    // addView then gives it the LinearLayout's default params.
                    View view = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_15_item, null);
                    holder.mWrapperButton.addView(view);
                }
            }

            // 숨기기
            childCount = holder.mWrapperButton.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = holder.mWrapperButton.getChildAt(i);

                if (i < buttonSize) {
                    view.setVisibility(View.VISIBLE);

                    TextView tvText1 = view.findViewById(R.id.tvText1);
                    TextView tvText2 = view.findViewById(R.id.tvText2);

                    AccInfoArrayContents accInfoArrayContents = contents.accInfoArray.get(i);

                    // Bold is applied on top of whatever typeface the row currently has, on every
                    // bind.
                    tvText2.setTypeface(tvText2.getTypeface(), Typeface.BOLD);

                    String unit = "";
                    if (!TextUtils.isEmpty(accInfoArrayContents.unit)) {
                        unit = accInfoArrayContents.unit;
                    }

                    String amt = "";
                    if (!TextUtils.isEmpty(accInfoArrayContents.amt)) {
                        // The unit is appended only when an amount exists. For example, amt
                        // "1,000" and unit "won" give "1,000won", while an empty amt yields "" and
                        // the unit is dropped.
                        amt = String.format("%s%s", accInfoArrayContents.amt, unit);
                    }

                    // INVISIBLE rather than GONE keeps the row's height and column alignment when
                    // a label or amount is missing.
                    if (TextUtils.isEmpty(accInfoArrayContents.detText)) {
                        tvText1.setVisibility(View.INVISIBLE);
                    } else {
                        tvText1.setText(accInfoArrayContents.detText);
                        tvText1.setVisibility(View.VISIBLE);
                    }

                    // Only visibility is handled here. tvText2's text is not set in this method
                    // but passed with amtTitle to mParentAdapter.onTextSelected below.
                    if (TextUtils.isEmpty(amt)) {
                        tvText2.setVisibility(View.INVISIBLE);
                    } else {
                        tvText2.setVisibility(View.VISIBLE);
                    }

                    // "1" and "2" select their own colors, and any other value selects the
                    // default. When amtType is null no color is set, so the row keeps whatever
                    // color it had from its last binding.
                    if (accInfoArrayContents.amtType != null) {
                        if (accInfoArrayContents.amtType.equalsIgnoreCase("1")) {
                            tvText2.setTextColor(mContext.getResources().getColor(R.color.color_00a2b0));
                        } else if (accInfoArrayContents.amtType.equalsIgnoreCase("2")) {
                            tvText2.setTextColor(mContext.getResources().getColor(R.color.color_e54845));
                        } else {
                            tvText2.setTextColor(mContext.getResources().getColor(R.color.color_2c2c2c));
                        }
                    }

                    String amtTitle = amt.replace(" ", "\u00A0");
                    // The callback gets the parent message position, not the card or row index.
                    mParentAdapter.onTextSelected(tvText2, amtTitle, mParentPosition);

                    contentsDesc += accInfoArrayContents.detText + amt;
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }

        if (!contentsDesc.isEmpty()) {
            // The spoken description is the fields run together in order, followed by the suffix.
            holder.wrapperArrayType15ContentsInner.setContentDescription(contentsDesc + " 버튼");
        }

        // The right date wrapper is hidden on every bind. The right date TextView may still be set
        // visible below, but its wrapper stays hidden.
        holder.mWrapperTvRightDate.setVisibility(View.GONE);

        // Only the last card shows the date. For example, with 3 cards, position 2 satisfies 2 + 1
        // == 3. An empty mDateStr hides the date on every card.
        if ((position + 1) == mDataset.size() && !TextUtils.isEmpty(mDateStr)) {
            // 마지막 말풍선
            holder.mTvLeftDate.setText(mDateStr);
            holder.mTvRightDate.setText(mDateStr);
            holder.mTvLeftDate.setVisibility(View.VISIBLE);
            holder.mTvRightDate.setVisibility(View.VISIBLE);
        } else {
            // 일반
            holder.mTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.GONE);
        }

        // No else branch is needed: isMyMessage is the same for every card of this adapter, so
        // every holder gets the same margins. The cast assumes the wrapper sits in a
        // RelativeLayout.
        if (isMyMessage) {
            int marginTop = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
            int marginLeft = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
            int marginRight = 0;
            int marginBottom = 0;
            ViewGroup.LayoutParams params = holder.mWrapperContentsView.getLayoutParams();
            ((RelativeLayout.LayoutParams) params).setMargins(marginLeft, marginTop, marginRight, marginBottom);
            holder.mWrapperContentsView.setLayoutParams(params);
        }

        DebugLog.logDebug("Summary Text Min Height: " + minHeight);

        // Posting defers the read until after layout, when getHeight returns the measured height.
        // The > 0 check skips views that are not laid out yet. For example, cards measuring 120
        // then 150 leave mMaxHeight at 150, and cards bound later get a minimum height of 150.
        // Cards already laid out keep theirs until they are bound again.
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
}
