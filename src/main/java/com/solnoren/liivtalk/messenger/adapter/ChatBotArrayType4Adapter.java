/*
 * Shows a list of rows as a single page and styles one send button from the first row's fields.
 * getItemCount is fixed at one. onBindViewHolder fills up to eleven row slots that already exist
 * inside the inflated wrapperHistory layout, and hides the slots it doesn't use. A click on the
 * button goes to the click listener with position 0 and a MainBtnArrayContents built from the
 * first row. A long press on the contents wrapper reports the parent position instead. mMaxHeight
 * persists across binds, so the page's minimum height only ever grows to the tallest height
 * measured.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import unnamed.DebugLog;
import unnamed.TextHighlightListener;

public class ChatBotArrayType4Adapter extends RecyclerView.Adapter<ChatBotArrayType4Adapter.ViewHolder> {
    /**
     * Number of row slots that are checked in wrapperHistory. Entries after index 10 are never
     * shown, so a list of 14 displays 11 rows.
     */
    private final int MAX_ITEM_PER_PAGE = 11;
    private Context mContext;
    private TextHighlightListener mParentAdapter;
    /**
     * Position of the enclosing message in the parent list. The long-click listener receives this
     * value, not this adapter's own position.
     */
    private int mParentPosition;
    private List<ChatBotResMessage.MainArrayContents> mDataset;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    private String mBWideFg;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;

    /**
     * Largest item height measured by this adapter instance. A value of 0 means nothing has been
     * measured yet, and the value never decreases.
     */
    private int mMaxHeight = 0;

    public ChatBotArrayType4Adapter(Context context, TextHighlightListener parentAdapter, int pos, List<ChatBotResMessage.MainArrayContents> list,
                                    ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, String bWide, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        mContext = context;
        mParentAdapter = parentAdapter;
        mParentPosition = pos;
        mDataset = list;
        mListener = listener;
        mBWideFg = bWide;
        mLongClickListener = longClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;

        public LinearLayout mWrapperHistory;
        public Button mSendButton;
        public LinearLayout mWrapperContentsView;

        public ViewHolder(View view) {
            super(view);
            mItemView = view;

            mWrapperHistory = (LinearLayout) view.findViewById(R.id.wrapperHistory);
            mSendButton = (Button) view.findViewById(R.id.btnSendButton);
            mWrapperContentsView = (LinearLayout) view.findViewById(R.id.wrapperArrayType4Contents);
        }
    }

    @Override
    public int getItemCount() {
        // All rows are drawn inside one item, so the item count does not depend on mDataset's
        // size.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatBotArrayType4Adapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if  (holder.mWrapperContentsView != null) {
            // Returning true consumes the long press, so no ordinary click is delivered after it.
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

        ChatBotResMessage.MainArrayContents contents;
        ChatBotResMessage.MainArrayContents btn_contents = null;
        View last_item = null;

        // The loop walks slots, not entries, so every slot with no matching entry is set to GONE.
        // If the layout has fewer children than 11, getChildAt returns null for the extra indexes,
        // and those indexes are skipped.
        for (int i = 0; i < MAX_ITEM_PER_PAGE; i++) {
            View itemLayout = holder.mWrapperHistory.getChildAt(i);
            if (i < mDataset.size()) {
                contents = mDataset.get(i);

                // Only the first entry supplies the button. Button fields on later entries are
                // ignored.
                if (i == 0) {
                    btn_contents = contents;
                }

                if (itemLayout != null) {
                    itemLayout.setVisibility(View.VISIBLE);
                    onBindItem(itemLayout, contents);
                    // Remembers the last slot that was actually bound. Its divider is hidden below
                    // when there is no button.
                    last_item = itemLayout;
                }
            } else if (itemLayout != null) {
                itemLayout.setVisibility(View.GONE);
            }
        }

        // The button is hidden when the list is empty or the first entry has no button text. For
        // example, with 3 entries and an empty btnDispText on the first, the button is GONE and
        // row 3's divider is hidden. onBindItem had set every bound divider back to VISIBLE, so
        // only the last row's divider ends up hidden.
        if (btn_contents != null && !TextUtils.isEmpty(btn_contents.btnDispText)) {
            holder.mSendButton.setVisibility(View.VISIBLE);
            // Position 0 matches the single item this adapter reports.
            onBindButton(holder, btn_contents, 0);
        } else {
            holder.mSendButton.setVisibility(View.GONE);

            if (last_item != null) {
                last_item.findViewById(R.id.array4ItemDivider).setVisibility(View.GONE);
            }
        }


        // Keep every page at least as tall as the tallest one measured so far
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                // The height is read in a posted Runnable rather than during binding. A view that
                // has not been laid out yet reports a height of 0.
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());
                DebugLog.logDebug("Max Height: " + mMaxHeight);

                // While only zero heights have been seen, no minimum height is applied.
                if (mMaxHeight > 0) {
                    holder.mItemView.setMinimumHeight(mMaxHeight);
                }
            }
        });
    }

    /**
     * Style precedence works as follows. A btnBoldYn of "Y" (any case) wins over a btnActType of
     * "3". Any other values, including null, get the third style. For example, btnBoldYn "y" with
     * btnActType "3" gives the yellow background.
     */
    private void onBindButton(@NonNull ChatBotArrayType4Adapter.ViewHolder holder, final ChatBotResMessage.MainArrayContents contents, final int position) {
        holder.mSendButton.setText(contents.btnDispText);

        if (contents.btnBoldYn != null && contents.btnBoldYn.equalsIgnoreCase("Y")) {
            holder.mSendButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
            holder.mSendButton.setBackgroundResource(R.drawable.btn_bg_yellow_bot_selector);
        } else if (contents.btnActType != null && contents.btnActType.equalsIgnoreCase("3")) {
            holder.mSendButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
            holder.mSendButton.setBackgroundResource(R.drawable.btn_bg_full_mint_bot_selector);
        } else {
            holder.mSendButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
            holder.mSendButton.setBackgroundResource(R.drawable.btn_bg_mint_bot_selector);
        }

        holder.mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On each click, the entry's btn* fields are mapped onto a new
                // MainBtnArrayContents, which is the type the click listener accepts.
                ChatBotResMessage.MainBtnArrayContents btn = new ChatBotResMessage.MainBtnArrayContents();
                btn.mainBtnDispText = contents.btnDispText;
                btn.mainBtnBoldYn = contents.btnBoldYn;
                btn.mainBtnActType = contents.btnActType;
                btn.mainBtnCtnt = contents.btnCtnt;

                if (mListener != null) {
                    mListener.onItemClick(position, btn);
                }
            }
        });
    }

    /**
     * Fills one row slot. Every branch sets the drawable and the text color explicitly, so values
     * left over from an earlier bind are overwritten. iconType "1" or "2" picks an end drawable,
     * and any other value clears it. amtType "1" or "2" picks a color, and any other value uses
     * the third color.
     */
    private void onBindItem(View view, ChatBotResMessage.MainArrayContents contents) {
        TextView tvDealDivision = (TextView) view.findViewById(R.id.tvDealDivision);
        TextView tvDealDate = (TextView) view.findViewById(R.id.tvDealDate);
        TextView tvRecip = (TextView) view.findViewById(R.id.tvRecip);
        TextView tvLeftStatus = (TextView) view.findViewById(R.id.tvLeftStatus);
        TextView tvRightAmount = (TextView) view.findViewById(R.id.tvRightAmount);

        tvDealDivision.setText(contents.iconMsg);
        if (contents.iconType != null && contents.iconType.equals("1")) {
            tvDealDivision.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_bank_list_liiv, 0);
        } else if (contents.iconType != null && contents.iconType.equals("2")) {
            tvDealDivision.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_bank_list_liivtt, 0);
        } else {
            tvDealDivision.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        setDateView(tvDealDate, contents.date);
        tvRecip.setText(contents.recip);

        if (contents.amtType != null && contents.amtType.equals("1")) {
            tvRightAmount.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a2b0));
        } else if (contents.amtType != null && contents.amtType.equals("2")) {
            tvRightAmount.setTextColor(ContextCompat.getColor(mContext, R.color.color_e54845));
        } else {
            tvRightAmount.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
        }

        // TextUtils.isEmpty is true for both null and "", so either value hides the status view.
        if (TextUtils.isEmpty(contents.detText)) {
            tvLeftStatus.setVisibility(View.GONE);
        } else {
            tvLeftStatus.setVisibility(View.VISIBLE);
            tvLeftStatus.setText(contents.detText);
        }

        if (TextUtils.isEmpty(contents.amt)) {
            tvRightAmount.setVisibility(View.GONE);
        } else {
            tvRightAmount.setVisibility(View.VISIBLE);
            tvRightAmount.setText(contents.amt);
        }

        // The divider is reset on every bind because onBindViewHolder may hide it afterwards on
        // the last row only.
        view.findViewById(R.id.array4ItemDivider).setVisibility(View.VISIBLE);
    }

    // A 14-digit timestamp is reformatted for display; other values are shown as given
    private void setDateView(TextView view, String date) {
        // Stays null for null or empty input. Null is rendered as empty text.
        String outStr = null;

        if (!TextUtils.isEmpty(date)) {
            outStr = date;
            // Only the length is checked, not whether the characters are digits. A 14-character
            // value in yyyyMMddHHmmss form is rewritten as yyyy.MM.dd HH:mm:ss, and values of any
            // other length are shown unchanged.
            if (date.length() == 14) {
                // The same formatter is reused. Its parse pattern is applied first, then it is
                // switched to the output pattern.
                SimpleDateFormat sdf = new SimpleDateFormat();
                Date dt;

                try {
                    sdf.applyPattern("yyyyMMddHHmmss");
                    dt = sdf.parse(date);
                    sdf.applyPattern("yyyy.MM.dd HH:mm:ss");
                    outStr = sdf.format(dt);
                } catch (Exception e) {
                    // A 14-character value that cannot be parsed is blanked instead of being shown
                    // raw. SimpleDateFormat is lenient by default, so an out-of-range field such
                    // as month 13 rolls over rather than reaching this branch.
                    outStr = null;
                }
            }
        }

        view.setText(outStr == null ? "" : outStr);
    }

    @NonNull
    @Override
    public ChatBotArrayType4Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // Writing the comparison as "1".equals(...) means a null flag selects the narrow layout
        // instead of throwing.
        if ("1".equals(mBWideFg)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_4_wide, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_4, parent, false);
        }

        ChatBotArrayType4Adapter.ViewHolder vh = new ChatBotArrayType4Adapter.ViewHolder(view);

        return vh;
    }
}
