/*
 * Shows a list of chat bot account entries as cards, each with an account name, an account number,
 * a label with a colored amount, a table of left and right text rows of any length, and an
 * optional action button. The wide flag given to the constructor picks the card layout for every
 * holder this adapter creates. Binding reuses table row views that are already in a recycled
 * holder, inflates only the rows that are missing and hides the extras. Button clicks go to the
 * click listener with a button object built from the entry's fields, and long presses report the
 * parent position. After each bind, a posted task raises that card's minimum height to the tallest
 * height the adapter has measured so far.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

import java.util.List;

import unnamed.DebugLog;
import unnamed.TextHighlightListener;

public class ChatBotArrayType6Adapter extends RecyclerView.Adapter<ChatBotArrayType6Adapter.ViewHolder> {
    private Context mContext;
    private TextHighlightListener mParentAdapter;
    /**
     * Position of this whole list inside the parent adapter; long presses report this value
     * instead of the item's own position.
     */
    private int mParentPosition;
    private List<ChatBotResMessage.MainArrayContents> mDataset;

    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;

    /**
     * Only the exact string "1" selects the wide layout; null or any other value gives the normal
     * layout.
     */
    private String mBWideFg;

    /**
     * Tallest item height in pixels measured by any holder of this adapter; it only grows and is
     * never reset, so one tall card lifts every card bound after it.
     */
    private int mMaxHeight = 0;

    /**
     * Stores the given references as they are, including the dataset list, so later changes to
     * that list show through getItemCount and onBindViewHolder.
     */
    public ChatBotArrayType6Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> myDataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        super();
        mContext = context;
        mParentAdapter = parentAdapter;
        mParentPosition = parentPosition;
        mDataset = myDataset;
        mListener = listener;
        mBWideFg = bWideFg;
        mLongClickListener = longClickListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ChatBotArrayType6Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater li = null;
        View view = null;

        // The comparison starts from the literal, so a null flag safely falls through to the
        // normal layout.
        if ("1".equals(mBWideFg)) {
            li = LayoutInflater.from(parent.getContext());
            view = li.inflate(R.layout.itemview_chat_bot_message_array_type_6_wide, parent, false);
        } else {
            li = LayoutInflater.from(parent.getContext());
            view = li.inflate(R.layout.itemview_chat_bot_message_array_type_6, parent, false);
        }

        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    /**
     * Caches the views of one card so binding does not repeat the lookups; the contents wrapper
     * may not exist in a layout, which is why binding checks it for null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public TextView mAccountNameTextView;
        public TextView mAccountNumberTextView;
        public TextView mLeftLabelTextView;
        public TextView mRightValueTextView;
        public LinearLayout mWrapperArrayType6Item;
        public Button mConfirmButton;
        public LinearLayout mWrapperContentsView;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            mAccountNameTextView = (TextView) itemView.findViewById(R.id.tvAccountName);
            mAccountNumberTextView = (TextView) itemView.findViewById(R.id.tvAccountNumber);
            mLeftLabelTextView = (TextView) itemView.findViewById(R.id.tvLeftLabel);
            mRightValueTextView = (TextView) itemView.findViewById(R.id.tvRightValue);
            mWrapperArrayType6Item = (LinearLayout) itemView.findViewById(R.id.wrapperArrayType6Item);
            mConfirmButton = (Button) itemView.findViewById(R.id.btnConfirmButton);
            mWrapperContentsView = (LinearLayout) itemView.findViewById(R.id.wrapperArrayType6Contents);
        }
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        if (holder.mWrapperContentsView != null) {
            // Every card reports the same mParentPosition, so a long press on any card acts on the
            // whole array message; returning true consumes the press even when no listener is set.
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

        // The entry's tableArray must be non-null, because its size is read below without a check.
        final ChatBotResMessage.MainArrayContents contents = mDataset.get(position);

        if (TextUtils.isEmpty(contents.accNm)) {
            holder.mAccountNameTextView.setVisibility(View.GONE);
        } else {
            holder.mAccountNameTextView.setVisibility(View.VISIBLE);
            holder.mAccountNameTextView.setText(contents.accNm);
        }

        if (TextUtils.isEmpty(contents.accNo)) {
            holder.mAccountNumberTextView.setVisibility(View.GONE);
        } else {
            holder.mAccountNumberTextView.setVisibility(View.VISIBLE);
            holder.mAccountNumberTextView.setText(contents.accNo);
        }

        if (TextUtils.isEmpty(contents.detText)) {
            holder.mLeftLabelTextView.setVisibility(View.GONE);
        } else {
            holder.mLeftLabelTextView.setVisibility(View.VISIBLE);
            holder.mLeftLabelTextView.setText(contents.detText);
            // The amount color follows amtType only when a label is shown: "1" and "2" each pick a
            // highlight color, and null or any other value picks the default grey.
            if (contents.amtType != null && contents.amtType.equals("1")) {
                holder.mRightValueTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
            } else if (contents.amtType != null && contents.amtType.equals("2")) {
                holder.mRightValueTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_e54845));
            } else {
                holder.mRightValueTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
            }
        }

        // The amount's visibility is decided apart from the label, so an amount can show with no
        // label beside it.
        if (TextUtils.isEmpty(contents.amt)) {
            holder.mRightValueTextView.setVisibility(View.GONE);
        } else {
            holder.mRightValueTextView.setVisibility(View.VISIBLE);
            holder.mRightValueTextView.setText(contents.amt);
        }

        int type6ArraySize = contents.tableArray.size();
        if (type6ArraySize == 0) {
            holder.mWrapperArrayType6Item.setVisibility(View.GONE);
        } else {
            holder.mWrapperArrayType6Item.setVisibility(View.VISIBLE);

            // A recycled holder keeps the rows it inflated before. For example, if it has 2 rows
            // and this entry has 4, two rows are inflated; if the entry has 1, none are inflated
            // and the loop below hides rows 1 and 2.
            int addableItemCount = holder.mWrapperArrayType6Item.getChildCount();
            if (addableItemCount < type6ArraySize) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int index = addableItemCount; index < type6ArraySize; index++) {
                    // The row is inflated with no parent and then added, so the wrapper gives it
                    // default layout parameters instead of those from the row layout's root.
                    View childView = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_6_item, null);
                    holder.mWrapperArrayType6Item.addView(childView);
                }
            }

            int childCount = holder.mWrapperArrayType6Item.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childView = holder.mWrapperArrayType6Item.getChildAt(index);
                // Rows past the entry's count are hidden rather than removed, so they can be
                // reused by a later bind with a longer table.
                if (index < type6ArraySize) {
                    childView.setVisibility(View.VISIBLE);
                    TextView tvSubLeftLabel = (TextView) childView.findViewById(R.id.tvSubLeftLabel);
                    TextView tvSubRightValue = (TextView) childView.findViewById(R.id.tvSubRightValue);

                    ChatBotResMessage.TableArrayContents type6ArrayContents = contents.tableArray.get(index);
                    tvSubLeftLabel.setText(type6ArrayContents.leftText);
                    tvSubRightValue.setText(type6ArrayContents.rightText);
                } else {
                    childView.setVisibility(View.GONE);
                }
            }
        }

        if (TextUtils.isEmpty(contents.btnDispText)) {
            holder.mConfirmButton.setVisibility(View.GONE);
        } else {
            holder.mConfirmButton.setVisibility(View.VISIBLE);
            holder.mConfirmButton.setText(contents.btnDispText);
            // The bold flag wins over the action type, so an entry with bold "Y" and action type
            // "3" gets the yellow style; both comparisons ignore case.
            if (contents.btnBoldYn != null && contents.btnBoldYn.equalsIgnoreCase("Y")) {
                holder.mConfirmButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
                holder.mConfirmButton.setBackgroundResource(R.drawable.btn_bg_yellow_bot_selector);
            } else if (contents.btnActType != null && contents.btnActType.equalsIgnoreCase("3")) {
                holder.mConfirmButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                holder.mConfirmButton.setBackgroundResource(R.drawable.btn_bg_full_mint_bot_selector);
            } else {
                holder.mConfirmButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
                holder.mConfirmButton.setBackgroundResource(R.drawable.btn_bg_mint_bot_selector);
            }

            // Built fresh on each bind from the entry's four button fields, so the click listener
            // always receives the values of the entry that is bound now.
            final ChatBotResMessage.MainBtnArrayContents btnContents = new ChatBotResMessage.MainBtnArrayContents();
            btnContents.mainBtnDispText = contents.btnDispText;
            btnContents.mainBtnBoldYn = contents.btnBoldYn;
            btnContents.mainBtnActType = contents.btnActType;
            btnContents.mainBtnCtnt = contents.btnCtnt;

            holder.mConfirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Sends the item position captured when this card was bound, together with
                        // the button data.
                        mListener.onItemClick(position, btnContents);
                    }
                }
            });
        }

        // Keep all items at the tallest height measured so far
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after the pending layout pass, so getHeight returns the measured height.
                // For example, if the first card measures 300 and the second 420, the second gets
                // a minimum of 420 while the first keeps 300 until it is bound again.
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());
                DebugLog.logDebug("Max Height: " + mMaxHeight);
                // Skips setting a minimum height until some item has reported a height above zero.
                if (mMaxHeight > 0) {
                    holder.mItemView.setMinimumHeight(mMaxHeight);
                }
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Item count reads the live list that the constructor stored.
        return mDataset.size();
    }
}
