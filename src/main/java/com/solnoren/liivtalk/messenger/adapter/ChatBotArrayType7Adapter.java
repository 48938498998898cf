/*
 * Binds the cards of one chatbot message's array, where each dataset entry becomes a card with an
 * optional image, icon, title, body, bottom text and a set of action buttons. The enclosing
 * message adapter supplies the cards, their parent position, click and long-click callbacks, and a
 * text-highlight listener that receives every visible text along with that parent position. A
 * button tap reports the card position and that button's data, while a long press on a card
 * reports only the parent position. Whether the message is the user's own is fixed once in the
 * constructor and then drives date placement, icon hiding and margins for every card. A height
 * that only grows, shared across binds, keeps later cards at least as tall as the tallest one
 * measured so far.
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

public class ChatBotArrayType7Adapter extends RecyclerView.Adapter<ChatBotArrayType7Adapter.ViewHolder> {
    private Context mContext;
    private TextHighlightListener mParentAdapter;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;
    /**
     * Position of the owning message in the parent list; it goes to the long-click callback and
     * the highlight listener, never the card index.
     */
    private int mParentPosition;
    /**
     * Must be non-null, since getItemCount and onBindViewHolder read it without a check; the last
     * entry is the only one that shows the date.
     */
    private List<ChatBotResMessage.MainArrayContents> mDataset;

    private String mRecvTargetUserTalkId;

    private String mDateStr;

    private String mBWideFg;

    private String mRoomName;
    /**
     * Computed only in the constructor, so every card bound by this adapter shares the same
     * own-message layout.
     */
    private boolean isMyMessage;
    private boolean mIsPrivacyChatRoom;
    private String mMyTalkId;
    private String mMessageTalkId;

    /**
     * Prefix that marks an image path relative to the messenger image domain instead of a full
     * URL.
     */
    private String SCHEME_PRELOAD_IMG = "mliivkImg://";

    private float IMAGE_RADIUS = 0;
    /**
     * Tallest item height seen across all posted layout passes; it never decreases while this
     * adapter lives.
     */
    private int mMaxHeight = 0;

    /**
     * Only stores its arguments and decides ownership; nothing is inflated or bound until
     * RecyclerView asks.
     */
    public ChatBotArrayType7Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String myChatRoomUserId, String recvTargetUserTalkId, String recvTargetUserTalkId1, String date, String mBWideFg1, String name, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        mContext = context;
        mParentAdapter = parentAdapter;
        mParentPosition = parentPosition;
        mDataset = dataset;
        mListener = listener;
        mIsPrivacyChatRoom = isPrivacyChatRoom;
        mMyTalkId = myChatRoomUserId;
        mMessageTalkId = recvTargetUserTalkId;
        mRecvTargetUserTalkId = recvTargetUserTalkId1;
        mDateStr = date;
        mBWideFg = mBWideFg1;
        mRoomName = name;
        mLongClickListener = longClickListener;
        // Ownership needs a privacy room and two non-empty ids that match ignoring case; for
        // example "abc" and "ABC" count as the user's own message, and any other room type leaves
        // it false.
        if (mIsPrivacyChatRoom && !TextUtils.isEmpty(mMyTalkId) && !TextUtils.isEmpty(mMessageTalkId)) { // 내채팅
            if (mMyTalkId.equalsIgnoreCase(mMessageTalkId)) {
                isMyMessage = true;
            }
        }
    }

    /**
     * Caches every view the bind step touches; the date views are looked up in both the wide and
     * the normal layout, so both layouts must declare these ids.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mWrapperTvLeftDate;
        public LinearLayout mWrapperTvRightDate;
        public TextView mTvLeftDate;
        public TextView mTvRightDate;
        public ImageView mTopImageImageView;
        public ImageView mTopIconImageView;
        public View mWrapperTitleLayout;
        public TextView mTitleTextView;
        public TextView mMsgCtntTextView;
        public TextView mBottomTextView;
        public LinearLayout mWrapperButton;
        public LinearLayout mLinBottomTextView;
        public RelativeLayout mWrapperContentsView;
        public View mItemView;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mWrapperContentsView = itemView.findViewById(R.id.wrapperArrayType7Contents);
            mTopImageImageView = itemView.findViewById(R.id.ivTopImage);
            mTopIconImageView = itemView.findViewById(R.id.ivTopIcon);
            mWrapperTitleLayout = itemView.findViewById(R.id.wrapperArray1Title);
            mTitleTextView = itemView.findViewById(R.id.tvTitle);
            mMsgCtntTextView = itemView.findViewById(R.id.tvMsgCtnt);
            mBottomTextView = itemView.findViewById(R.id.tvBottomText);
            mLinBottomTextView = itemView.findViewById(R.id.linBottomText);
            mWrapperButton = itemView.findViewById(R.id.wrapperButton);

            mTvLeftDate = itemView.findViewById(R.id.tvLeftArrayDate);
            mWrapperTvLeftDate = itemView.findViewById(R.id.wrapperTvLeftArrayDate);
            mWrapperTvRightDate = itemView.findViewById(R.id.wrapperTvRightArrayDate);
            mTvRightDate = itemView.findViewById(R.id.tvArrayDate);

        }
    }

    @Override
    public int getItemCount() {
        // One card per dataset entry; an empty list shows nothing.
        return mDataset.size();
    }

    /**
     * Each call fully resets visibility for every section, because recycled holders keep whatever
     * the previous card left behind.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener is attached again on each bind, replacing the old one; it always consumes
        // the long press by returning true.
        if (holder.mWrapperContentsView != null) {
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
        final ChatBotResMessage.MainArrayContents contents = mDataset.get(position);

        String imgUrl = null;

        //실제 ContentsView 바로 윗 영역의 Image View 처리.
        if (!TextUtils.isEmpty(contents.imgURL) && contents.imgURL.startsWith(SCHEME_PRELOAD_IMG)) {
            holder.mTopImageImageView.setVisibility(View.VISIBLE);
            imgUrl = MessengerPrefs.getInstance().getImgDomain() + contents.imgURL.replaceFirst(SCHEME_PRELOAD_IMG, "");
            ImageLoader.loadCornerImage(mContext, holder.mTopImageImageView, imgUrl, R.drawable.img_album_noimage, IMAGE_RADIUS);
        } else if (TextUtils.isEmpty(contents.imgURL)) {
            holder.mTopImageImageView.setVisibility(View.GONE);
        } else {
            // Any other non-empty value is loaded as a complete URL without changes.
            holder.mTopImageImageView.setVisibility(View.VISIBLE);
            imgUrl = contents.imgURL;
            ImageLoader.loadCornerImage(mContext, holder.mTopImageImageView, imgUrl, R.drawable.img_album_noimage, IMAGE_RADIUS);
        }

        //ContentsView 윗 영역의 상단 아이콘 image view 처리.
        // 아이콘 타입(1 : 아이콘 노출, 그 외 : 아이콘 미노출)
        if (contents.iconType != null && contents.iconType.equals("1")) {
            // Only the exact string "1" shows the icon, and for the user's own messages it is
            // hidden again near the end of this method.
            holder.mTopIconImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mTopIconImageView.setVisibility(View.GONE);
        }

        //Title
        if (TextUtils.isEmpty(contents.title)) {
            holder.mTitleTextView.setVisibility(View.GONE);
        } else {
            holder.mTitleTextView.setVisibility(View.VISIBLE);
            // Ordinary spaces become non-breaking spaces so the text does not wrap at word gaps;
            // the text is not set here but passed to the parent listener.
            String str = contents.title.replace(" ", "\u00A0");
            mParentAdapter.onTextSelected(holder.mTitleTextView, str, mParentPosition);
        }

        //Message Contents
        if (TextUtils.isEmpty(contents.msgCtnt)) {
            holder.mMsgCtntTextView.setVisibility(View.GONE);
        } else {
            holder.mMsgCtntTextView.setVisibility(View.VISIBLE);
            String str = contents.msgCtnt.replace(" ", "\u00A0");
            mParentAdapter.onTextSelected(holder.mMsgCtntTextView, str, mParentPosition);
        }

        //Bottom Textview
        if (TextUtils.isEmpty(contents.bottomText)) {
            holder.mLinBottomTextView.setVisibility(View.GONE);
        } else {
            holder.mLinBottomTextView.setVisibility(View.VISIBLE);
            // Unlike the title and body, bottom text keeps its ordinary spaces, and hiding happens
            // on the wrapping layout instead of the TextView.
            mParentAdapter.onTextSelected(holder.mBottomTextView, contents.bottomText, mParentPosition);
        }

        // 커스텀타이틀과 메시지내용이 둘다 없을때는 wrapper gone 처리
        if (TextUtils.isEmpty(contents.title) && TextUtils.isEmpty(contents.msgCtnt)) {
            // The title wrapper holds both the title and the body, so it is hidden only when both
            // are empty.
            holder.mWrapperTitleLayout.setVisibility(View.GONE);
        } else {
            holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
        }

        //----- button 영역 시작 -----//
        if (contents.mainBtnArray == null || contents.mainBtnArray.size() == 0) {
            holder.mWrapperButton.setVisibility(View.GONE);
        } else {
            holder.mWrapperButton.setVisibility(View.VISIBLE);
            // Only the exact value "hor" selects a row; null or any other direction falls through
            // to the column layout.
            if ("hor".equals(contents.mainBtnArrayDir)) {
                holder.mWrapperButton.setOrientation(LinearLayout.HORIZONTAL);
                holder.mWrapperButton.setBackgroundResource(R.drawable.btn_line_grey);
                // Row buttons are built from code on every bind, so old children are cleared first
                // and nothing is reused.
                holder.mWrapperButton.removeAllViews();

                final int jsonBtnCount = contents.mainBtnArray.size();
                for (int i = 0; i < jsonBtnCount; i++) {
                    Button button = new Button(mContext);
                    // The eight-digit form carries alpha first, and an alpha of 00 leaves the
                    // button background fully transparent so the wrapper's drawable shows through.
                    button.setBackgroundColor(Color.parseColor("#00ff0000"));
                    button.setTextColor(mContext.getResources().getColorStateList(R.color.selector_array_type7_button));
                    button.setGravity(Gravity.CENTER);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.getPixelDimension(mContext, R.dimen.pt_50));
                    // Zero width with weight 1 splits the row equally among the buttons.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.weight = 1;
                    params.gravity = Gravity.CENTER;
                    button.setLayoutParams(params);

                    // A null button entry still adds an empty button with no text or listener, so
                    // it keeps its place in the row.
                    final ChatBotResMessage.MainBtnArrayContents btnContents = contents.mainBtnArray.get(i);
                    if (btnContents != null) {
                        button.setText(btnContents.mainBtnDispText);

                        // ACT(0 : 버튼 비활성, 그 외 : 버튼 활성)
                        if (btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("0")) {
                            // INVISIBLE keeps the button's share of the row, so the other buttons
                            // do not widen.
                            button.setVisibility(View.INVISIBLE);
                        } else {
                            button.setVisibility(View.VISIBLE);
                        }


                        // The callback receives the card position from this bind, not the parent
                        // position.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListener != null) {
                                    mListener.onItemClick(position, btnContents);
                                }
                            }
                        });
                    }
                    //버튼추가
                    holder.mWrapperButton.addView(button);

                    //구분선 추가
                    if (i == 0 && jsonBtnCount > 1) {
                        // A divider is added only after the first button; for three buttons the
                        // children are button, divider, button, button.
                        View view = new View(mContext);
                        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(1, AppUtil.getPixelDimension(mContext, R.dimen.px_48));
                        dividerParams.gravity = Gravity.CENTER;
                        view.setLayoutParams(dividerParams);
                        view.setBackgroundColor(Color.parseColor("#00a2b0"));
                        holder.mWrapperButton.addView(view);
                    }
                }
            } else {
                holder.mWrapperButton.setOrientation(LinearLayout.VERTICAL);
                // A first child without btnButton can only be left over from the row layout, so it
                // is cleared before inflated items are reused.
                if (holder.mWrapperButton.getChildCount() > 0 && holder.mWrapperButton.getChildAt(0).findViewById(R.id.btnButton) == null) {
                    holder.mWrapperButton.removeAllViews();
                }

                // Inflated column items are reused across binds, so the only work is inflating
                // those still missing.
                final int jsonBtnCount = contents.mainBtnArray.size();
                final int viewCount = holder.mWrapperButton.getChildCount();
                // For example, if the holder has 2 items and the card needs 4, items 2 and 3 are
                // inflated; if it has 5, none are added.
                if (viewCount < jsonBtnCount) {
                    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    for (int i = viewCount; i < jsonBtnCount; i++) {
                        View view = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_7_item, null);
                        Button btnButton = view.findViewById(R.id.btnButton);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnButton.getLayoutParams();
                        // Sets each new item's top spacing once at inflation time, which reused
                        // items keep.
                        layoutParams.setMargins(0, AppUtil.getPixelDimension(mContext, R.dimen.px_30), 0, 0);
                        holder.mWrapperButton.addView(view);
                    }
                }
                // Extra items kept from an earlier, longer card are hidden rather than removed;
                // for example, with 5 items and 3 buttons, items 3 and 4 become GONE.
                final int childCount = holder.mWrapperButton.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = holder.mWrapperButton.getChildAt(i);
                    if (i < jsonBtnCount) {
                        childView.setVisibility(View.VISIBLE);
                        final ChatBotResMessage.MainBtnArrayContents btnContents = contents.mainBtnArray.get(i);
                        if (btnContents != null) {
                            Button btnButton = childView.findViewById(R.id.btnButton);
                            btnButton.setText(btnContents.mainBtnDispText);

                            // ACT(0 : 버튼 비활성, 그 외 : 버튼 활성)
                            if (btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("0")) {
                                btnButton.setVisibility(View.INVISIBLE);
                            } else {
                                btnButton.setVisibility(View.VISIBLE);
                            }

                            btnButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mListener != null) {
                                        mListener.onItemClick(position, btnContents);
                                    }
                                }
                            });
                        }
                    } else {
                        // GONE leaves no space behind, so the column only grows to fit the visible
                        // buttons.
                        childView.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The user's own messages put the date wrapper on the left; all others use the right.
        if (isMyMessage) {
            holder.mWrapperTvLeftDate.setVisibility(View.VISIBLE);
            holder.mWrapperTvRightDate.setVisibility(View.GONE);
        } else {
            holder.mWrapperTvLeftDate.setVisibility(View.GONE);
            holder.mWrapperTvRightDate.setVisibility(View.VISIBLE);
        }

        // The date text shows only on the last card of a non-empty date string; for example, with
        // 3 cards only position 2 shows it.
        if (position + 1 == mDataset.size() && !TextUtils.isEmpty(mDateStr)) {
            holder.mTvLeftDate.setText(mDateStr);
            holder.mTvRightDate.setText(mDateStr);
            holder.mTvLeftDate.setVisibility(View.VISIBLE);
            holder.mTvRightDate.setVisibility(View.VISIBLE);
        } else {
            holder.mTvLeftDate.setVisibility(View.GONE);
            holder.mTvRightDate.setVisibility(View.GONE);
        }
        // ----- button 영역 끝-----//

        if (isMyMessage) {
            // Overrides the icon visibility chosen earlier, so the user's own cards never show it.
            holder.mTopIconImageView.setVisibility(View.GONE);
            int topmarginValue = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
            int leftmarginValue = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
            // Margins are written only for the user's own messages and never reset, which holds
            // because ownership is the same for every card here.
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) holder.mWrapperContentsView.getLayoutParams();
            relativeParams.setMargins(leftmarginValue, topmarginValue, 0, 0);
            holder.mWrapperContentsView.setLayoutParams(relativeParams);
        }

        // Posting waits until the view has been laid out, so getHeight returns a measured size
        // instead of 0.
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                // For example, if the first card measures 200 px and the next 260 px, the shared
                // value becomes 260 and each card whose post runs later gets at least that minimum
                // height.
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());
                if (mMaxHeight > 0) {
                    holder.mItemView.setMinimumHeight(mMaxHeight);
                }
            }
        });
    }

    /**
     * The layout choice rests on the wide flag alone and ignores viewType, so all cards in one
     * adapter share one layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Only the exact string "1" picks the wide layout; null or any other value uses the normal
        // one.
        if ("1".equals(mBWideFg)) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.itemview_chat_bot_message_array_type_7_wide, parent, false);

        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.itemview_chat_bot_message_array_type_7, parent, false);
            LinearLayout linearLayout = view.findViewById(R.id.wrapperArrayType7ContentsInner);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
        }

        return new ChatBotArrayType7Adapter.ViewHolder(view);
    }

}
