/*
 * Renders each chatbot array entry as a card inside a RecyclerView. The card shows an optional
 * icon, the account name, nickname, number or date, a block of label and amount rows, and a column
 * of action buttons. onCreateViewHolder inflates one of two layouts depending on the wide flag,
 * and ViewHolder caches the child views once. onBindViewHolder fills those views from mDataset and
 * sends taps to the listeners supplied by ChatBotMessageAdapter. Amount rows are rebuilt on every
 * bind, while button views are inflated only when needed and then reused; all cards share
 * mMaxHeight so they grow to the tallest height measured.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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
import com.solnoren.liivtalk.view.customview.AutoResizeTextView;

import java.util.List;

import unnamed.AppUtil;
import unnamed.TextHighlightListener;

public class ChatBotArrayType2Adapter extends RecyclerView.Adapter<ChatBotArrayType2Adapter.ViewHolder> {
    private Context mContext;
    private List<ChatBotResMessage.MainArrayContents> mDataset;
    private TextHighlightListener mParentAdapter;
    /**
     * Position of the enclosing message in the outer list. Only long clicks report it; card and
     * button taps report this adapter's own item position instead.
     */
    private int mParentPosition;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    /**
     * Tallest item height measured so far, shared by every holder of this adapter; it starts at 0
     * and only ever grows.
     */
    private int mMaxHeight = 0;
    /**
     * The value "1" selects the wide item layout in onCreateViewHolder; any other value, including
     * null, selects the regular layout.
     */
    private String mBWideFg; // 와이드 버전 여부
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;

    public ChatBotArrayType2Adapter(Context context, TextHighlightListener parentAdapter, int parentPosi, List<ChatBotResMessage.MainArrayContents> dataSet,
                                    ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String bWideFg,
                                    ChatBotMessageAdapter.OnArrayButtonItemLongClickListener onArrayButtonItemLongClickListener) {
        mContext = context;
        mParentAdapter = parentAdapter;
        mParentPosition = parentPosi;
        // The caller's list reference is stored as is, and getItemCount and every bind read from
        // it.
        mDataset = dataSet;
        mListener = listener;
        mBWideFg = bWideFg;
        mLongClickListener = onArrayButtonItemLongClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public LinearLayout mWrapperContentsView;

        public ImageView mTopIconImageView;
        public TextView mAccountNameText;
        public TextView mAccountNicknameText;
        public TextView mAccountNumberText;
        public LinearLayout mWrapperTransaction; // 내용들 담고있는 LinearLayout.
        public TextView mTransactionTypeText;
        public TextView mTransactionAmountText;
        public RelativeLayout mRlAccDate;
        public TextView mTvAccDate;
        public LinearLayout mWrapperButton;

        public ViewHolder(View v) {
            super(v);
            mItemView = v;
            mTopIconImageView = (ImageView) v.findViewById(R.id.ivTopIcon);
            mAccountNameText = (TextView) v.findViewById(R.id.tvAccountName);
            mAccountNicknameText = (TextView) v.findViewById(R.id.tvAccountNickname);
            mAccountNumberText = (TextView) v.findViewById(R.id.tvAccountNumber);
            mWrapperTransaction = (LinearLayout) v.findViewById(R.id.wrapperTransaction); // 내용들 담고있는 LinearLayout.
            mTransactionTypeText = (TextView) v.findViewById(R.id.tvTransactionType);
            mTransactionAmountText = (TextView) v.findViewById(R.id.tvTransactionAmount);
            mWrapperButton = (LinearLayout) v.findViewById(R.id.wrapperButton);

            // onBindViewHolder null-checks this wrapper, so a layout may omit it; every other id
            // looked up here is used without a check and must exist in both the wide and the
            // regular layout.
            mWrapperContentsView = (LinearLayout) v.findViewById(R.id.wrapperArrayType2Contents);
            mRlAccDate = v.findViewById(R.id.rlAccDate);
            mTvAccDate = v.findViewById(R.id.tvAccDate);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder.mWrapperContentsView != null) {
            // A tap on the card turns the item's msgActType and msgActCtnt into a fresh
            // MainBtnArrayContents, so the same onItemClick path that handles real buttons handles
            // the card too.
            holder.mWrapperContentsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 메시지액션타입, 메시지액션내용을 이용해 버튼 메시지 액션 동작처리
                    final ChatBotResMessage.MainArrayContents contents = mDataset.get(position);
                    final ChatBotResMessage.MainBtnArrayContents btnAction = new ChatBotResMessage.MainBtnArrayContents();

                    btnAction.mainBtnActType = contents.msgActType; // 액션 타입
                    btnAction.mainBtnCtnt = contents.msgActCtnt; // 액션 내용

                    // The index passed is the position this bind was called with.
                    mListener.onItemClick(position, btnAction);
                }
            });
            holder.mWrapperContentsView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mLongClickListener != null) {
                        mLongClickListener.onItemLongClick(mParentPosition);
                    }
                    // Returning true consumes the long press, so the card's click handler does not
                    // also run after it.
                    return true;
                }
            });
        }

        final ChatBotResMessage.MainArrayContents contents = mDataset.get(position);
        // The icon is shown only when iconType is exactly "1"; null or any other value hides it.
        if (contents.iconType != null && contents.iconType.equals("1")) {
            holder.mTopIconImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mTopIconImageView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(contents.accNm)) {
            holder.mAccountNameText.setVisibility(View.GONE);
        } else {
            holder.mAccountNameText.setVisibility(View.VISIBLE);
            holder.mAccountNameText.setText(contents.accNm);
        }

        if (TextUtils.isEmpty(contents.accSubNm)) {
            // INVISIBLE rather than GONE keeps the nickname's space in the layout when it is
            // empty.
            holder.mAccountNicknameText.setVisibility(View.INVISIBLE);
        } else {
            holder.mAccountNicknameText.setVisibility(View.VISIBLE);
            holder.mAccountNicknameText.setText(contents.accSubNm);
        }

        if (TextUtils.isEmpty(contents.accNo)) {
            holder.mAccountNumberText.setVisibility(View.GONE);
        } else {
            holder.mAccountNumberText.setVisibility(View.VISIBLE);
            holder.mAccountNumberText.setText(contents.accNo);
        }

        // The date row stands in for the account number. It is shown only when accNo is empty and
        // accDate is not: an empty accNo with a non-empty accDate shows the date, and any
        // non-empty accNo hides it.
        if (TextUtils.isEmpty(contents.accNo) && !TextUtils.isEmpty(contents.accDate)) {
            holder.mRlAccDate.setVisibility(View.VISIBLE);
            holder.mTvAccDate.setText(contents.accDate);
        } else {
            holder.mRlAccDate.setVisibility(View.GONE);
        }

        // 내용
        if (TextUtils.isEmpty(contents.amt)) { // 기본타입1
            // Type 1 (no item-level amt) adds one row per accInfoArray entry; the array is read
            // without a null check, so this branch needs it to be non-null.
            int transactionArraySize = contents.accInfoArray.size();
            if (transactionArraySize < 0) {
                holder.mWrapperTransaction.setVisibility(View.GONE);

            } else {
                holder.mWrapperTransaction.setVisibility(View.VISIBLE);
                // Recycled holders still carry rows from the item they showed before, so the old
                // rows are cleared first or they would pile up on every bind.
                holder.mWrapperTransaction.removeAllViews();

                for (int i = 0; i < transactionArraySize; i++) {
                    // 여기와서 다시 레이아웃을 add해준다.
                    LinearLayout layout1 = new LinearLayout(mContext);
                    layout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    layout1.setOrientation(LinearLayout.HORIZONTAL);

                    // -- left
                    TextView textView = new TextView(mContext);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setTextAppearance(mContext, R.style.text_45_2c2c2c);

                    // -- right
                    AutoResizeTextView textView1 = new AutoResizeTextView(mContext);
                    // Zero width with weight 1 lets the amount take all the width the wrap-content
                    // label leaves, and the text is drawn right-aligned on a single line.
                    textView1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                    textView1.setPaintFlags(textView1.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG); // bold
                    // The size is given as raw pixels, so the value returned by
                    // AppUtil.getPixelDimension is treated as a pixel count.
                    textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.getPixelDimension(mContext, R.dimen.pt_51));
                    textView1.setGravity(Gravity.RIGHT);
                    textView1.setSingleLine(); // 1줄만 표시하도록.

                    ChatBotResMessage.AccInfoArrayContents contents1 = contents.accInfoArray.get(i);
                    // A null entry still adds a row, with both texts left empty, so the number of
                    // rows always equals the array size.
                    if (contents1 != null) {
                        textView.setText(contents1.detText);
                        // amtType "1" picks color_00a2b0, "2" picks color_e54845, and anything
                        // else, including null, falls back to color_2c2c2c.
                        if (contents1.amtType != null && contents1.amtType.equals("1")) {
                            textView1.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
                        } else if (contents1.amtType != null && contents1.amtType.equals("2")) {
                            textView1.setTextColor(ContextCompat.getColor(mContext, R.color.color_e54845));
                        } else {
                            textView1.setTextColor(ContextCompat.getColor(mContext, R.color.color_2c2c2c));
                        }

                        // Amount and unit are joined with no separator; for example amt "100" and
                        // unit "USD" display as "100USD".
                        textView1.setText(contents1.amt + contents1.unit);
                    }

                    layout1.addView(textView);
                    layout1.addView(textView1);
                    holder.mWrapperTransaction.addView(layout1);
                }
            }
        } else { // 기본타입2
            // Type 2 (item-level amt present) builds a single row from the item's own detText and
            // amt. Unlike type 1, no unit is appended and the label gets no text appearance.
            holder.mWrapperTransaction.setVisibility(View.VISIBLE);
            holder.mWrapperTransaction.removeAllViews();
            LinearLayout layout1 = new LinearLayout(mContext);
            layout1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layout1.setOrientation(LinearLayout.HORIZONTAL);

            // -- left
            TextView textView = new TextView(mContext);
            textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            // -- right
            AutoResizeTextView textView1 = new AutoResizeTextView(mContext);
            textView1.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            textView1.setPaintFlags(textView1.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG); // bold
            textView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.getPixelDimension(mContext, R.dimen.pt_51));
            textView1.setGravity(Gravity.RIGHT);
            textView1.setSingleLine(); // 1줄만 표시하도록.

            textView.setText(contents.detText);
            if (contents.amtType != null && contents.amtType.equals("1")) {
                textView1.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
            } else if (contents.amtType != null && contents.amtType.equals("2")) {
                textView1.setTextColor(ContextCompat.getColor(mContext, R.color.color_e54845));
            } else {
                textView1.setTextColor(ContextCompat.getColor(mContext, R.color.color_2c2c2c));
            }
            textView1.setText(contents.amt);

            layout1.addView(textView);
            layout1.addView(textView1);

            holder.mWrapperTransaction.addView(layout1);
        }


        // 항목 버튼
        if (contents.mainBtnArray == null || contents.mainBtnArray.size() == 0) {
            // The whole button column is hidden when the list is null or empty.
            holder.mWrapperButton.setVisibility(View.GONE);
        } else {
            holder.mWrapperButton.setVisibility(View.VISIBLE);

            int size = contents.mainBtnArray.size();
            int childViewCount = holder.mWrapperButton.getChildCount();

            // Only the shortfall is inflated, and children from earlier binds are reused, never
            // removed. For example, a holder with 2 children bound to an item with 3 buttons
            // inflates 1 more. Bound to an item with 1 button, it keeps both children and hides
            // the second.
            if (childViewCount < size) {
                LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = childViewCount; i < size; i++) {
                    // Inflating with a null root drops the item layout's root layout_ attributes;
                    // addView then applies the wrapper's default params.
                    View v = layoutInflater.inflate(R.layout.itemview_chat_bot_message_array_type_2_item, null);
                    holder.mWrapperButton.addView(v);
                }
            }

            // The loop runs over all children, not just size, so extra children left over from a
            // larger earlier item reach the GONE branch below.
            final int max = holder.mWrapperButton.getChildCount();
            for (int i = 0; i < max; i++) {
                View childView = holder.mWrapperButton.getChildAt(i);

                if (i < size) {
                    childView.setVisibility(View.VISIBLE);

                    final ChatBotResMessage.MainBtnArrayContents btnContents = contents.mainBtnArray.get(i);
                    Button button = (Button) childView.findViewById(R.id.btnButton);
                    button.setText(btnContents.mainBtnDispText);

                    // BoldYn = Y 이면 노란색 버튼, 액션타입 3 이면 민트색 채움 버튼
                    if (btnContents.mainBtnBoldYn != null && btnContents.mainBtnBoldYn.equalsIgnoreCase("Y")) {
                        button.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
                        button.setBackgroundResource(R.drawable.btn_bg_yellow_bot_selector);
                    } else {
                        if (btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("3")) {
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                            button.setBackgroundResource(R.drawable.btn_bg_full_mint_bot_selector);
                        } else {
                            button.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
                            button.setBackgroundResource(R.drawable.btn_bg_mint_bot_selector);
                        }
                    }

                    // Action type "0" hides the button with INVISIBLE, so its slot keeps its space
                    // while the child view itself stays visible.
                    if (btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("0")) {
                        button.setVisibility(View.INVISIBLE);
                    } else {
                        button.setVisibility(View.VISIBLE);
                    }

                    // The listener is replaced on every bind, so a recycled button reports the
                    // current item's btnContents rather than an earlier one.
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onItemClick(position, btnContents);
                            }
                        }
                    });
                } else {
                    childView.setVisibility(View.GONE);
                }
            }
        }

        // 최대 높이값을 찾는다.
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                // holder.itemView and mItemView are the same view, since the constructor stores v
                // in both.
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());

                if (mMaxHeight > 0) {
                    // Every card is raised to the tallest height seen so far. For example, a 300px
                    // card followed by a 420px card leaves mMaxHeight at 420, and any later bind
                    // gets a minimum of 420. Because the value never shrinks, cards never shrink
                    // back, and cards already on screen update only when they are bound again.
                    holder.mItemView.setMinimumHeight(mMaxHeight);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Calling equals on the literal keeps a null flag from throwing and sends it to the
        // regular layout.
        if ("1".equals(mBWideFg)) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_2_wide, parent, false);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_2, parent, false);
        }
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public int getItemCount() {
        // The item count is read straight from the stored list, so mDataset must be non-null.
        return mDataset.size();
    }
}
