/*
 * Fills a horizontal-style list of chatbot cards, one per MainArrayContents, each with an optional
 * title, a left/right text table, an amount row, an optional checkbox, a send button and a list of
 * extra buttons. The constructor fixes the enclosing message's position, the layout-width flag and
 * the listeners. onCreateViewHolder picks the wide or normal card layout, and onBindViewHolder
 * shows, hides and styles each section from the item's fields. Checkbox state lives in
 * mCheckedHashMap and is shared by all cards; toggling it rebinds every card so the send button
 * switches to the item's check* label and action. Card heights are evened out through mMaxHeight,
 * which only grows as cards are laid out.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

import java.util.HashMap;
import java.util.List;

import unnamed.DebugLog;
import unnamed.TextHighlightListener;

public class ChatBotArrayType3Adapter extends RecyclerView.Adapter<ChatBotArrayType3Adapter.ViewHolder> {

    /**
     * Used to inflate table and button rows and to resolve colors; parent.getContext() is used
     * instead when inflating the card itself.
     */
    private Context mContext;
    /**
     * Position of the enclosing chat message in the outer adapter, passed to the highlight and
     * long-click callbacks; it is not a card index.
     */
    private int mParentPosition;
    private List<ChatBotResMessage.MainArrayContents> mDataset;
    private TextHighlightListener mParentAdapter;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    /**
     * Only the exact value "1" selects the wide card layout; null or any other value uses the
     * normal one.
     */
    private String mBWideFg;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;
    /**
     * Keyed by card position; a key's presence means checked, and the value is always true.
     * Entries are removed only when the user unchecks that card.
     */
    private HashMap<Integer, Boolean> mCheckedHashMap = new HashMap<>();
    /**
     * Tallest card height seen so far, in pixels; it stays 0 until the first card has been laid
     * out and never shrinks.
     */
    private int mMaxHeight = 0;

    public ChatBotArrayType3Adapter(final Context context, final TextHighlightListener parentAdapter, final int position, final List<ChatBotResMessage.MainArrayContents> items, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longListener) {
        mContext = context;
        mParentAdapter = parentAdapter;
        mParentPosition = position;
        mDataset = items;
        mListener = listener;
        mBWideFg = bWideFg;
        mLongClickListener = longListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching keeps the layout params that the RecyclerView
        // will use for the card.
        View itemView = "1".equals(mBWideFg) ? LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_3_wide, parent,false)
                                             : LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_3, parent, false);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The long-press area is looked up by id and may be null; consuming the event by returning
        // true reports mParentPosition, so a long press anywhere on this area refers to the whole
        // message.
        if (holder.wrapperOtherText != null) {
            holder.wrapperOtherText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mLongClickListener != null) {
                        mLongClickListener.onItemLongClick(mParentPosition);
                    }
                    return true;
                }
            });
        }

        final ChatBotResMessage.MainArrayContents item = mDataset.get(position);

        if (TextUtils.isEmpty(item.title)) {
            holder.mTitleView.setVisibility(View.GONE);
        } else {
            holder.mTitleView.setVisibility(View.VISIBLE);
            // The title is handed to the outer adapter's TextHighlightListener along with the
            // message position rather than set here directly.
            mParentAdapter.onTextSelected(holder.mTitleView, item.title, mParentPosition);
        }

        // 테이블
        if (item.tableArray != null && item.tableArray.size() != 0) {
            holder.mWrapperTableContents.setVisibility(View.VISIBLE);
            int tableSize = item.tableArray.size();
            int childCount = holder.mWrapperTableContents.getChildCount();

            // Rows are reused across binds: views are inflated only when the recycled holder has
            // too few, and surplus rows are hidden below. A holder last bound with 2 rows and now
            // given 4 inflates 2 more; one holding 5 and now given 3 inflates none and sets rows 3
            // and 4 to GONE.
            if (childCount < tableSize) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = childCount; i < tableSize; i++) {
                    // Inflating with a null root drops the row XML's root layout params, so the
                    // LinearLayout applies its default params when the row is added.
                    View tableItemView = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_3_item_1, null);
                    holder.mWrapperTableContents.addView(tableItemView);
                }
            }

            childCount = holder.mWrapperTableContents.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = holder.mWrapperTableContents.getChildAt(i);
                if (i < tableSize) {
                    view.setVisibility(View.VISIBLE);
                    ChatBotResMessage.TableArrayContents tableItem = item.tableArray.get(i);
                    TextView leftTitle = view.findViewById(R.id.tvLeftTitle);
                    leftTitle.setText(tableItem.leftText);

                    // Only iconType "1" shows the bullet icon. Clearing the drawables in every
                    // other case, null included, stops a reused row keeping an icon from its
                    // previous item.
                    if (tableItem.iconType != null && tableItem.iconType.equals("1")) {
                        leftTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_list_point, 0, 0, 0);
                    } else {
                        leftTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }

                    TextView rightTitle = view.findViewById(R.id.tvRightTitle);
                    rightTitle.setText(tableItem.rightText);
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        } else {
            holder.mWrapperTableContents.setVisibility(View.GONE);
        }

        // 보낼금액 영역
        if (TextUtils.isEmpty(item.amt)) {
            holder.mWrapperSendAmountLayout.setVisibility(View.GONE);
        } else {
            holder.mWrapperSendAmountLayout.setVisibility(View.VISIBLE);
            holder.mSendLabelText.setText(item.detText);

            // amtType "1" colors the amount with color_00a2b0 and "2" with color_e54845. Null or
            // any other value falls back to color_444444, which also resets reused views.
            if (item.amtType != null && item.amtType.equals("1")) {
                holder.mSendAmountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
            } else if (item.amtType != null && item.amtType.equals("2")) {
                holder.mSendAmountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_e54845));
            } else {
                holder.mSendAmountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
            }
            holder.mSendAmountText.setText(item.amt);
        }

        // The checkbox is hidden when checkUscYn is null or "N" in any letter case; every other
        // value, including an empty string, shows it.
        if (item.checkUscYn == null || item.checkUscYn.equalsIgnoreCase("N")) {
            holder.mSendCheckBox.setVisibility(View.GONE);
        } else {
            holder.mSendCheckBox.setVisibility(View.VISIBLE);
            holder.mSendCheckBox.setText(item.checkText);
            // The old listener is removed before restoring the checked state. Otherwise setChecked
            // on a recycled view would fire a listener bound to another position and change its
            // map entry.
            holder.mSendCheckBox.setOnCheckedChangeListener(null);
            holder.mSendCheckBox.setChecked(mCheckedHashMap.get(position) != null);
            holder.mSendCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        // The listener captures this bind's position. notifyDataSetChanged then
                        // rebinds all cards so this card's send button switches between the
                        // default and check* values.
                        mCheckedHashMap.put(position, true);
                    } else {
                        mCheckedHashMap.remove(position);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        String btnDispText = "";
        String btnActType = "";
        String btnCtnt = "";
        String btnBoldYn = "";

        // A checked item uses the checkbox's button values instead of the default ones
        if (mCheckedHashMap.get(position) != null) {
            btnDispText = item.checkDispText;
            btnActType = item.checkBtnActType;
            btnCtnt = item.checkBtnCtnt;
            btnBoldYn = item.checkBtnBoldYn;
        } else {
            btnDispText = item.btnDispText;
            btnActType = item.btnActType;
            btnCtnt = item.btnCtnt;
            btnBoldYn = item.btnBoldYn;
        }

        // Visibility follows the default btnDispText even while the checked values are shown, so
        // an item with an empty default text has no send button in either state.
        if (TextUtils.isEmpty(item.btnDispText)) {
            holder.mSendButton.setVisibility(View.GONE);
        } else {
            holder.mSendButton.setVisibility(View.VISIBLE);
            holder.mSendButton.setText(btnDispText);
            // Styling gives bold "Y" precedence: yellow background with dark text. Otherwise act
            // type "3" gets a full mint background with white text, and anything else a mint
            // outline with mint text; the main button list below uses the same rules.
            if (btnBoldYn != null && btnBoldYn.equalsIgnoreCase("Y")) {
                holder.mSendButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
                holder.mSendButton.setBackgroundResource(R.drawable.btn_bg_yellow_bot_selector);
            } else {
                if (btnActType != null && btnActType.equalsIgnoreCase("3")) {
                    holder.mSendButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                    holder.mSendButton.setBackgroundResource(R.drawable.btn_bg_full_mint_bot_selector);
                } else {
                    holder.mSendButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
                    holder.mSendButton.setBackgroundResource(R.drawable.btn_bg_mint_bot_selector);
                }
            }

            // The working variables are reassigned above, so they are not effectively final and
            // must be copied before the anonymous listener can capture them.
            final String finalBtnDispText = btnDispText;
            final String finalBtnActType = btnActType;
            final String finalBtnCtnt = btnCtnt;
            final String finalBtnBoldYn = btnBoldYn;
            holder.mSendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Wrapping the send button's values in a MainBtnArrayContents lets it report
                    // through the same callback and type as the main buttons, with the card
                    // position.
                    ChatBotResMessage.MainBtnArrayContents buttonValue = new ChatBotResMessage.MainBtnArrayContents();
                    buttonValue.mainBtnDispText = finalBtnDispText;
                    buttonValue.mainBtnBoldYn = finalBtnBoldYn;
                    buttonValue.mainBtnActType = finalBtnActType;
                    buttonValue.mainBtnCtnt = finalBtnCtnt;

                    if (mListener != null) {
                        mListener.onItemClick(position, buttonValue);
                    }
                }
            });
        }

        // 버튼
        if (item.mainBtnArray != null && item.mainBtnArray.size() != 0) {
            holder.mWrapperButton.setVisibility(View.VISIBLE);
            int buttonSize = item.mainBtnArray.size();
            int childCount = holder.mWrapperButton.getChildCount();

            // Same grow-then-hide reuse as the table rows, applied to the button list.
            if (childCount < buttonSize) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                for (int i = childCount; i < buttonSize; i++) {
                    View tableItemView = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_3_item_2, null);
                    holder.mWrapperButton.addView(tableItemView);
                }
            }

            childCount = holder.mWrapperButton.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = holder.mWrapperButton.getChildAt(i);
                if (i < buttonSize) {
                    view.setVisibility(View.VISIBLE);
                    ChatBotResMessage.MainBtnArrayContents btnItem = item.mainBtnArray.get(i);
                    Button btnButton = view.findViewById(R.id.btnButton);
                    btnButton.setText(btnItem.mainBtnDispText);

                    if (btnItem.mainBtnBoldYn != null && btnItem.mainBtnBoldYn.equalsIgnoreCase("Y")) {
                        btnButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
                        btnButton.setBackgroundResource(R.drawable.btn_bg_yellow_bot_selector);
                    } else {
                        if (btnItem.mainBtnActType != null && btnItem.mainBtnActType.equalsIgnoreCase("3")) {
                            btnButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
                            btnButton.setBackgroundResource(R.drawable.btn_bg_full_mint_bot_selector);
                        } else {
                            btnButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
                            btnButton.setBackgroundResource(R.drawable.btn_bg_mint_bot_selector);
                        }
                    }

                    // Act type "0" makes the button INVISIBLE rather than GONE, so it keeps its
                    // space in the row. This runs after the styling and overrides any earlier
                    // visibility on a reused row.
                    if (btnItem.mainBtnActType != null && btnItem.mainBtnActType.equalsIgnoreCase("0")) {
                        btnButton.setVisibility(View.INVISIBLE);
                    } else {
                        btnButton.setVisibility(View.VISIBLE);
                    }

                    // The listener is replaced on every bind so a reused row reports its current
                    // btnItem; btnItem is a fresh loop-local, which the anonymous class can
                    // capture.
                    btnButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mListener != null) {
                                mListener.onItemClick(position, btnItem);
                            }
                        }
                    });
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        } else {
            holder.mWrapperButton.setVisibility(View.GONE);
        }

        // 아이템 전체 버튼영역 비활성처리
        if (holder.mSendButton.getVisibility() == View.GONE && holder.mWrapperButton.getVisibility() == View.GONE) {
            holder.mWrapperAllButtonLayout.setVisibility(View.GONE);

        } else {
            holder.mWrapperAllButtonLayout.setVisibility(View.VISIBLE);
        }

        // Keep every item at least as tall as the tallest item measured so far
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());
                DebugLog.logDebug("Max Height: " + mMaxHeight);

                if (mMaxHeight > 0) {
                    holder.mItemView.setMinimumHeight(mMaxHeight);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per list entry; the list is held by reference, so the caller's changes show
        // after a notify.
        return mDataset.size();
    }

    /**
     * Looks up the card's views once per inflated layout. Every field except wrapperOtherText is
     * used in onBindViewHolder without a null check, so both layout variants need those ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mItemView;
        // Title
        public TextView mTitleView;
        // Table Contents
        public LinearLayout mWrapperTableContents;
        // Button
        public LinearLayout mWrapperButton;
        // 보낼금액
        public TextView mSendLabelText;
        public View mWrapperSendAmountLayout;
        public TextView mSendAmountText;
        // AllButtonLayout
        public View mWrapperAllButtonLayout;
        // Send Button
        public CheckBox mSendCheckBox;
        public Button mSendButton;
        // 이외 text 클릭 영역
        public LinearLayout wrapperOtherText;

        public ViewHolder(View v) {
            super(v);
            mItemView = v;

            mTitleView = mItemView.findViewById(R.id.tvTitle);
            mWrapperTableContents = mItemView.findViewById(R.id.wrapperTableContents);
            mWrapperButton = mItemView.findViewById(R.id.wrapperButton);
            mSendLabelText = mItemView.findViewById(R.id.tvSendLabel);
            mWrapperSendAmountLayout = mItemView.findViewById(R.id.wrapperSendAmount);
            mSendAmountText = mItemView.findViewById(R.id.tvSendAmount);
            mWrapperAllButtonLayout = mItemView.findViewById(R.id.wrapperAllButton);
            mSendCheckBox = mItemView.findViewById(R.id.chSendCheck);
            mSendButton = mItemView.findViewById(R.id.btnSendButton);
            wrapperOtherText = mItemView.findViewById(R.id.wrapperOtherText);
        }
    }

}
