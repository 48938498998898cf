/*
 * Adapter that lays out the cards of one chatbot array message, one card per MainArrayContents.
 * Each card can show a top image, an icon, a title, a body, a bottom text, a row or column of
 * buttons, and a date label on the last card. Card text is not set here: it goes to a
 * TextHighlightListener together with the parent message position. Button taps report the card
 * position and the tapped button, while a long press reports only the parent position. Each bound
 * card's measured height feeds a shared maximum that becomes the minimum height of the cards bound
 * after it.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.graphics.Color;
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

import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;

import java.util.List;

import unnamed.AppUtil;
import unnamed.ImageLoader;
import unnamed.MessengerPrefs;
import unnamed.TextHighlightListener;

public class ChatBotArrayType9Adapter extends RecyclerView.Adapter<ChatBotArrayType9Adapter.ViewHolder> {

    private Context mContext;
    /**
     * Title, body and bottom text are handed to this listener's onTextSelected along with
     * mParentPosition instead of being set on the views directly.
     */
    private TextHighlightListener mParentAdapter;
    /**
     * Position of the enclosing message in the parent list; used for long press and
     * onTextSelected, while button clicks report the card position instead.
     */
    private int mParentPosition;
    private List<ChatBotResMessage.MainArrayContents> mDataset;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;

    private boolean mIsPrivacyChatRoom;
    private String mMyTalkId;
    private String mMessageTalkId;
    private String mRecvTargetUserTalkId;

    /**
     * Prefix marking an image path relative to the image domain from MessengerPrefs;
     * onBindViewHolder strips it and prepends that domain.
     */
    private String SCHEME_PRELOAD_IMG = "mliivkImg://";
    /**
     * Tallest card height measured so far across every card this adapter binds; it only grows, and
     * cards bound earlier are not resized until they are bound again.
     */
    private int mMaxHeight = 0;
    /**
     * Corner radius passed to ImageLoader.loadCornerImage for the top image.
     */
    private float IMAGE_RADIUS = 0F;
    /**
     * Fixed in the constructor; chooses which date wrapper is shown and whether the own-message
     * margins and icon hiding apply.
     */
    private boolean isMyMessage = false;

    private String mDateStr;
    /**
     * "1" selects the wide card layout in onCreateViewHolder; any other value, including null,
     * selects the normal one.
     */
    private String mBWideFg;

    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;

    /**
     * Looks up each child view once per inflated card so that rebinding a recycled card does not
     * search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public View mItemView;

        public RelativeLayout mWrapperContentsView;
        public ImageView mTopImageImageView;
        public ImageView mTopIconImageView;
        public View mWrapperTitleLayout;
        public TextView mTitleTextView;
        public TextView mMsgCtntTextView;
        public TextView mBottomTextView;
        public LinearLayout mLinBottomTextView;

        public LinearLayout mWrapperButton;

        public TextView mTvLeftDate;
        public TextView mTvRightDate;

        public LinearLayout mWrapperTvLeftDate;
        public LinearLayout mWrapperTvRightDate;

        public ViewHolder(View itemView) {
            super(itemView);

            mItemView = itemView;
            mWrapperContentsView = (RelativeLayout) itemView.findViewById(R.id.wrapperArrayType9Contents);
            mTopImageImageView = (ImageView) itemView.findViewById(R.id.ivTopImage);
            mTopIconImageView = (ImageView) itemView.findViewById(R.id.ivTopIcon);
            mWrapperTitleLayout = itemView.findViewById(R.id.wrapperArray1Title);
            mTitleTextView = (TextView) itemView.findViewById(R.id.tvTitle);
            mMsgCtntTextView = (TextView) itemView.findViewById(R.id.tvMsgCtnt);
            mBottomTextView = (TextView) itemView.findViewById(R.id.tvBottomText);
            mLinBottomTextView = (LinearLayout) itemView.findViewById(R.id.linBottomText);
            mWrapperButton = (LinearLayout) itemView.findViewById(R.id.wrapperButton);
            mTvLeftDate = (TextView) itemView.findViewById(R.id.tvLeftArrayDate);
            mWrapperTvLeftDate = (LinearLayout) itemView.findViewById(R.id.wrapperTvLeftArrayDate);
            mWrapperTvRightDate = (LinearLayout) itemView.findViewById(R.id.wrapperTvRightArrayDate);
            mTvRightDate = (TextView) itemView.findViewById(R.id.tvArrayDate);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public ChatBotArrayType9Adapter(Context context, TextHighlightListener adapter, int position,
            List<ChatBotResMessage.MainArrayContents> myDataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                    boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId,
                                    String dateStr, String bWideFg,
                                    ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        mContext = context;
        mParentAdapter = adapter;
        mParentPosition = position;
        mDataset = myDataset;
        mListener = listener;

        mIsPrivacyChatRoom = isPrivacyChatRoom;
        mMyTalkId = myTalkId;
        mMessageTalkId = messageTalkId;
        mRecvTargetUserTalkId = recvTargetUserTalkId;
        mDateStr = dateStr;
        mBWideFg = bWideFg;
        mLongClickListener = longClickListener;

        // Only true in a privacy room when both ids are non-empty and equal ignoring case, e.g.
        // "abc" and "ABC"; outside privacy rooms it stays false whatever the ids are.
        if (mIsPrivacyChatRoom &&
                !TextUtils.isEmpty(mMyTalkId) &&
                !TextUtils.isEmpty(mMessageTalkId) &&
                mMyTalkId.equalsIgnoreCase(mMessageTalkId)) {

            isMyMessage = true;

        }
    }

    // total count of items in the list
    @Override
    public int getItemCount() {
        // mDataset must be non-null; its size is the number of cards.
        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if (holder.mWrapperContentsView != null) {
            // Returning true consumes the long press, and the listener gets the parent message
            // position rather than this card's position.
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

        final ChatBotResMessage.MainArrayContents data = mDataset.get(position);

        if (!TextUtils.isEmpty(data.imgURL) && data.imgURL.startsWith(SCHEME_PRELOAD_IMG)) {
            holder.mTopImageImageView.setVisibility(View.VISIBLE);

            String url = MessengerPrefs.getInstance().getImgDomain() + data.imgURL.replaceFirst(SCHEME_PRELOAD_IMG, "");
            ImageLoader.loadCornerImage(mContext, holder.mTopImageImageView, url,
                    R.drawable.img_album_noimage, IMAGE_RADIUS);
        }
        else {
            // Any other non-empty URL is loaded as given; every branch sets visibility explicitly
            // because a recycled card may still show the previous card's image.
            if (TextUtils.isEmpty(data.imgURL)) {
                holder.mTopImageImageView.setVisibility(View.GONE);
            }
            else {
                holder.mTopImageImageView.setVisibility(View.VISIBLE);

                String url = data.imgURL;
                ImageLoader.loadCornerImage(mContext, holder.mTopImageImageView, url,
                        R.drawable.img_album_noimage, IMAGE_RADIUS);
            }

        }

        // The icon appears only for iconType "1"; null or any other value hides it, and own
        // messages hide it again further down.
        if (data.iconType != null && data.iconType.equals("1")) {
            holder.mTopIconImageView.setVisibility(View.VISIBLE);
        }
        else {
            holder.mTopIconImageView.setVisibility(View.GONE);
        }

        // 공백 텍스트 완전이 사라지는 불상사를 피하기 위해 공백 문자 대체한다.
        if (TextUtils.isEmpty(data.title)) {
            holder.mTitleTextView.setVisibility(View.GONE);
        }
        else {
            holder.mTitleTextView.setVisibility(View.VISIBLE);
            String value = data.title.replace(" ", "\u00A0");
            mParentAdapter.onTextSelected(holder.mTitleTextView, value, mParentPosition);
        }

        // 공백 텍스트 완전이 사라지는 불상사를 피하기 위해 공백 문자 대체한다.
        if (TextUtils.isEmpty(data.msgCtnt)) {
            holder.mMsgCtntTextView.setVisibility(View.GONE);
        }
        else {
            holder.mMsgCtntTextView.setVisibility(View.VISIBLE);
            String value = data.msgCtnt.replace(" ", "\u00A0");
            mParentAdapter.onTextSelected(holder.mMsgCtntTextView, value, mParentPosition);
        }

        // Bottom text keeps its ordinary spaces, and the whole bottom wrapper is hidden when it is
        // empty.
        if (TextUtils.isEmpty(data.bottomText)) {
            holder.mLinBottomTextView.setVisibility(View.GONE);
        }
        else {
            holder.mLinBottomTextView.setVisibility(View.VISIBLE);
            String value = data.bottomText;
            mParentAdapter.onTextSelected(holder.mBottomTextView, value, mParentPosition);
        }

        // The title wrapper is hidden only when both the title and the body are empty.
        if (TextUtils.isEmpty(data.title) && TextUtils.isEmpty(data.msgCtnt)) {
            holder.mWrapperTitleLayout.setVisibility(View.GONE);
        }
        else {
            holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
        }

        if (data.mainBtnArray == null || data.mainBtnArray.size() == 0) {
            holder.mWrapperButton.setVisibility(View.GONE);
        }
        else {
            holder.mWrapperButton.setVisibility(View.VISIBLE);

            // 좌우 배열일경우.
            if ("hor".equals(data.mainBtnArrayDir)) {
                // The horizontal path rebuilds every child on each bind, and each new Button gets
                // width 0 with weight 1 so the buttons split the row equally.
                holder.mWrapperButton.removeAllViews();
                holder.mWrapperButton.setOrientation(LinearLayout.HORIZONTAL);
                holder.mWrapperButton.setBackgroundResource(R.drawable.btn_line_grey);

                int itemCount = data.mainBtnArray.size();

                for (int i = 0; i < itemCount; ++i) {
                    final Button button = new Button(mContext);

                    // Alpha 00 makes the button background fully transparent, so the btn_line_grey
                    // background of the row shows through.
                    button.setBackgroundColor(Color.parseColor("#00ff0000"));

                    button.setTextColor(mContext.getResources().getColorStateList(R.color.selector_array_type7_button));
                    button.setGravity(Gravity.CENTER);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.getPixelDimension(mContext, com.solnoren.liivtalk.R.dimen.pt_50));

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1.0f);

                    params.gravity = Gravity.CENTER;

                    button.setLayoutParams(params);

                    final ChatBotResMessage.MainBtnArrayContents item = data.mainBtnArray.get(i);
                    // A null entry still adds a blank, visible button with no click listener, so
                    // it keeps its share of the row.
                    if (item != null) {

                        button.setText(item.mainBtnDispText);

                        // Action type "0" makes the button INVISIBLE, so it keeps its space in the
                        // row but cannot be seen or tapped.
                        if (item.mainBtnActType != null && item.mainBtnActType.equalsIgnoreCase("0")) {
                            button.setVisibility(View.INVISIBLE);
                        }
                        else {
                            button.setVisibility(View.VISIBLE);
                        }

                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListener != null) {
                                    // position is the card position captured at bind time, paired
                                    // with the button entry that was tapped.
                                    mListener.onItemClick(position, item);
                                }
                            }
                        });
                    }

                    holder.mWrapperButton.addView(button);

                    // A single divider follows the first button, and only when there is more than
                    // one button, e.g. three buttons give button, divider, button, button.
                    if (i == 0 && itemCount > 1) {
                        View divider = new View(mContext);
                        LinearLayout.LayoutParams dividerParam = new LinearLayout.LayoutParams(1,
                                AppUtil.getPixelDimension(mContext, com.solnoren.liivtalk.R.dimen.px_48));
                        dividerParam.gravity = Gravity.CENTER;
                        divider.setLayoutParams(dividerParam);
                        divider.setBackgroundColor(Color.parseColor("#00a2b0"));

                        holder.mWrapperButton.addView(divider);
                    }
                }
            }
            else {
                // A wrapper left horizontal by an earlier bind holds plain Buttons and a divider
                // rather than inflated rows, so it is cleared before the vertical rows are reused.
                if (holder.mWrapperButton.getOrientation() == LinearLayout.HORIZONTAL) {
                    holder.mWrapperButton.removeAllViews();
                }
                holder.mWrapperButton.setOrientation(LinearLayout.VERTICAL);

                int viewCount = data.mainBtnArray.size();
                int childCount = holder.mWrapperButton.getChildCount();

                // Only the missing rows are inflated, e.g. two existing rows and four buttons
                // inflate two more; rows beyond the button count are hidden below rather than
                // removed.
                if (childCount < viewCount) {
                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    for (int i = childCount; i < viewCount; ++i) {
                        // With a null parent the row's root layout params from XML are dropped,
                        // and addView gives it the wrapper's default params instead.
                        View view = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_7_item, null);
                        holder.mWrapperButton.addView(view);
                    }
                }

                childCount = holder.mWrapperButton.getChildCount();

                for (int i = 0; i < childCount; ++i) {
                    View childView = holder.mWrapperButton.getChildAt(i);

                    if (i < viewCount) {
                        childView.setVisibility(View.VISIBLE);

                        final ChatBotResMessage.MainBtnArrayContents item = data.mainBtnArray.get(i);
                        if (item != null) {
                            Button button = (Button) childView.findViewById(R.id.btnButton);
                            button.setText(item.mainBtnDispText);

                            if (item.mainBtnActType != null && item.mainBtnActType.equalsIgnoreCase("0")) {
                                button.setVisibility(View.INVISIBLE);
                            }
                            else {
                                button.setVisibility(View.VISIBLE);
                            }

                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mListener != null) {
                                        mListener.onItemClick(position, item);
                                    }
                                }
                            });
                        }
                    }
                    else {
                        childView.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Own messages use the left date wrapper and all others use the right one; the text views
        // inside are handled next.
        if (isMyMessage) {
            holder.mWrapperTvLeftDate.setVisibility(View.VISIBLE);
            holder.mWrapperTvRightDate.setVisibility(View.GONE);
        } else {
            holder.mWrapperTvLeftDate.setVisibility(View.GONE);
            holder.mWrapperTvRightDate.setVisibility(View.VISIBLE);
        }


        // The date shows only on the last card and only when mDateStr is non-empty, e.g. with
        // three cards only position 2 shows it; both text views get the text and the wrapper
        // chosen above decides which side is seen.
        if (position + 1 == mDataset.size() && !TextUtils.isEmpty(mDateStr)) {
            holder.mTvLeftDate.setText(mDateStr);
            holder.mTvRightDate.setText(mDateStr);
            holder.mTvLeftDate.setVisibility(View.VISIBLE);
            holder.mTvRightDate.setVisibility(View.VISIBLE);
        } else {
            holder.mTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.GONE);
        }

        // For own messages the icon is hidden whatever iconType says, the px_45 value goes to the
        // left margin and px_33 to the top, and the cast requires the wrapper's parent to be a
        // RelativeLayout.
        if (isMyMessage) {
            holder.mTopIconImageView.setVisibility(View.GONE);

            int top = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
            int right = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
            ViewGroup.LayoutParams params = holder.mWrapperContentsView.getLayoutParams();
            ((RelativeLayout.LayoutParams) params)
                    .setMargins(
                            right,
                            top,
                            0,
                            0);

            holder.mWrapperContentsView.setLayoutParams(params);
        }

        // Posting defers the read until after layout, when getHeight is measured; before layout it
        // is 0, hence the check. For example, heights 200 then 260 raise the maximum to 260, and
        // the second card gets that minimum while the first keeps 200 until it is rebound.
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
        View v = null;
        if ("1".equals(mBWideFg)) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            v = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_9_wide, parent, false);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            v = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_9, parent, false);
        }

        return new ViewHolder(v);
    }
}
