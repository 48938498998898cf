/*
 * Pages through a list with one item per entry. Each page shows an optional title, an icon when
 * iconType is "1", summary text and an optional confirm button. The title is not set directly; it
 * is handed to the parent's onTextSelected together with the parent position. A click on the
 * button sends the page's position and a MainBtnArrayContents built from that entry's button
 * fields. A long press on the contents wrapper reports the parent position. A shared mMaxHeight
 * lets each page grow to the tallest height measured so far.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

import java.util.List;

import unnamed.DebugLog;
import unnamed.TextHighlightListener;

public class ChatBotArrayType5Adapter extends RecyclerView.Adapter<ChatBotArrayType5Adapter.ViewHolder> {
    private Context mContext;
    private TextHighlightListener mParentAdapter;
    /**
     * Position of the enclosing message in the parent list. It is used for long presses and title
     * handling, not for button clicks.
     */
    private int mParentPosition;
    private List<ChatBotResMessage.MainArrayContents> mDataset;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    private String mBWideFg;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;

    /**
     * Shared by every page of this adapter and never decreases. A page receives a new minimum
     * height only when it is bound again, so pages bound before a taller page was measured keep
     * their old minimum until they are rebound.
     */
    private int mMaxHeight = 0;

    public ChatBotArrayType5Adapter(Context context, TextHighlightListener parentAdapter, int pos, List<ChatBotResMessage.MainArrayContents> list,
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

        public TextView mTitleView;
        public ImageView mIconImageView;
        public TextView mSummaryView;
        public Button mConfirmButton;
        public LinearLayout mWrapperContentsView;

        public ViewHolder(View view) {
            super(view);
            mItemView = view;

            mTitleView = (TextView) view.findViewById(R.id.tvTitle);
            mIconImageView = (ImageView) view.findViewById(R.id.ivIcon);
            mSummaryView = (TextView) view.findViewById(R.id.tvSummary);
            mConfirmButton = (Button) view.findViewById(R.id.btnConfirmButton);
            mWrapperContentsView = (LinearLayout) view.findViewById(R.id.wrapperArrayType5Contents);
        }
    }

    @Override
    public int getItemCount() {
        // One page per entry, so an empty list shows nothing. A null list makes this call throw.
        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ChatBotArrayType5Adapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if  (holder.mWrapperContentsView != null) {
            holder.mWrapperContentsView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mLongClickListener != null) {
                        // Reports the enclosing message's position, not the index of this page.
                        mLongClickListener.onItemLongClick(mParentPosition);
                    }
                    return true;
                }
            });
        }

        ChatBotResMessage.MainArrayContents contents = mDataset.get(position);

        if (TextUtils.isEmpty(contents.title)) {
            holder.mTitleView.setVisibility(View.GONE);
        } else {
            holder.mTitleView.setVisibility(View.VISIBLE);
            // The TextView, the raw title and the parent position are all passed to the parent
            // adapter, which sets the content of the title view itself.
            mParentAdapter.onTextSelected(holder.mTitleView, contents.title, mParentPosition);
        }

        // Only the exact string "1" shows the icon. Null and all other values hide it. Visibility
        // is set both ways because holders are reused for other entries.
        if (contents.iconType != null && contents.iconType.equals("1")) {
            holder.mIconImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mIconImageView.setVisibility(View.GONE);
        }

        holder.mSummaryView.setText(contents.msgCtnt);

        if (TextUtils.isEmpty(contents.btnDispText)) {
            holder.mConfirmButton.setVisibility(View.GONE);
        } else {
            holder.mConfirmButton.setVisibility(View.VISIBLE);

            // Built once per bind and captured by the click listener, so a click sends the button
            // values as they were at bind time.
            final ChatBotResMessage.MainBtnArrayContents btn_contents = new ChatBotResMessage.MainBtnArrayContents();
            btn_contents.mainBtnDispText = contents.btnDispText;
            btn_contents.mainBtnBoldYn = contents.btnBoldYn;
            btn_contents.mainBtnActType = contents.btnActType;
            btn_contents.mainBtnCtnt = contents.btnCtnt;

            // Uses the same style precedence as ChatBotArrayType4Adapter.onBindButton. Bold "Y"
            // (any case) beats act type "3", and any other value gets the third style.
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
            holder.mConfirmButton.setText(contents.btnDispText);
            holder.mConfirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Passes this page's index, whereas ChatBotArrayType4Adapter always passes
                        // 0.
                        mListener.onItemClick(position, btn_contents);
                    }
                }
            });
        }

        // Keep every page at least as tall as the tallest one measured so far
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                // Measured in a posted Runnable because a view that has not been laid out yet
                // reports a height of 0. The check below skips applying that 0.
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());
                DebugLog.logDebug("Max Height: " + mMaxHeight);

                if (mMaxHeight > 0) {
                    holder.mItemView.setMinimumHeight(mMaxHeight);
                }
            }
        });
    }

    @NonNull
    @Override
    public ChatBotArrayType5Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        // A flag of "1" selects the wide layout. Null or any other value selects the narrow one.
        if ("1".equals(mBWideFg)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_5_wide, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_5, parent, false);
        }

        ChatBotArrayType5Adapter.ViewHolder vh = new ChatBotArrayType5Adapter.ViewHolder(view);

        return vh;
    }
}
