/*
 * Renders each MainArrayContents entry as a card inside a chatbot message. Each card can show an
 * icon with its label, a title, a message body and at most one button, and each card gets a spoken
 * description built from its text. A card reports clicks in two ways: the inner container sends
 * the card's msgActType and msgActCtnt, and the button sends its own btn fields, both through the
 * same click listener. Long-clicks report the enclosing message's position, not the card's. All
 * three constructors feed one init method. Every holder shares mMaxHeight, so cards bound later
 * are at least as tall as the tallest card measured before them.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.solnoren.liivtalk.messenger.adapter.ChatBotMessageAdapter.OnArrayButtonItemClickListener;
import com.solnoren.liivtalk.messenger.adapter.ChatBotMessageAdapter.OnArrayButtonItemLongClickListener;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage.MainArrayContents;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage.MainBtnArrayContents;
import com.solnoren.liivtalk.messenger.view.CharacterWrapTextView;

import java.util.List;

import unnamed.ImageHelper;
import unnamed.TextHighlightListener;
import unnamed.CommonUtil;

public class ChatBotArrayType16Adapter extends RecyclerView.Adapter<ChatBotArrayType16Adapter.ViewHolder> {

    private String SCHEME_PRELOAD_IMG = "mliivkImg://";
    private Context                       mContext;
    private List<MainArrayContents>       mDataset;
    private OnArrayButtonItemClickListener mListener;
    private float                         IMAGE_RADIUS = 0.0f;
    private TextHighlightListener         mParentAdapter;
    /**
     * Position of the enclosing message in the parent list. It goes to the long-click listener and
     * to onTextSelected, so those callbacks see the whole message rather than a single card.
     */
    private int                           mParentPosition;
    /**
     * Shared by every holder of this adapter and only ever raised, never reset, so it holds the
     * tallest card height measured so far.
     */
    private int                           mMaxHeight = 0;

    private boolean                       mIsPrivacyChatRoom;
    private String                        mMyTalkId;
    private String                        mMessageTalkId;
    private String                        mRecvTargetUserTalkId;
    private int                           mReadCount;

    private String                        mDateStr;
    /**
     * Stays false unless init finds a privacy room whose own talk id matches the message talk id.
     * It is fixed for the adapter's lifetime, so every card gets the same margin treatment.
     */
    private boolean                       isMyMessage;
    private String                        mAuth;

    private OnArrayButtonItemLongClickListener mLongClickListener;
    private String                        mMaxSummaryText;
    private String                        mBWideFg;

    private int minHeight = 0;

    /**
     * Full form; the other two constructors pass fixed defaults for the arguments they lack.
     */
    public ChatBotArrayType16Adapter(Context context, String auth, TextHighlightListener parentAdapter, int position, List<MainArrayContents> data, OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, String dateStr, int readCount, String summaryText, String bWideFg, OnArrayButtonItemLongClickListener longClickListener) {
        initChatBotArrayType1Adapter(context, auth, parentAdapter, position, data, listener, isPrivacyChatRoom, myTalkId, messageTalkId, recvTargetUserTalkId, dateStr, readCount, summaryText, bWideFg, longClickListener);
    }
    /**
     * Non-privacy form: auth is an empty string, the talk ids are null and the privacy flag is
     * false, so isMyMessage can never become true.
     */
    public ChatBotArrayType16Adapter(Context context, TextHighlightListener parentAdapter, int position, List<MainArrayContents> data, OnArrayButtonItemClickListener listener, String dateStr, int readCount, String summaryText, String bWideFg, OnArrayButtonItemLongClickListener longClickListener) {
        initChatBotArrayType1Adapter(context, "", parentAdapter, position, data, listener, false, null, null, null, dateStr, readCount, summaryText, bWideFg, longClickListener);
    }
    /**
     * Same as the form above, with readCount fixed at 0.
     */
    public ChatBotArrayType16Adapter(Context context, TextHighlightListener parentAdapter, int position, List<MainArrayContents> data, OnArrayButtonItemClickListener listener, String dateStr, String summaryText, String bWideFg, OnArrayButtonItemLongClickListener longClickListener) {
        initChatBotArrayType1Adapter(context, "", parentAdapter, position, data, listener, false, null, null, null, dateStr, 0, summaryText, bWideFg, longClickListener);
    }

    /**
     * Measures a new TextView that is never attached to a window. It forces the given pixel width
     * and leaves the height free, so the result is the height the text needs once wrapped at that
     * width. The view uses the default text size and style, not the card's styling.
     */
    private int getHeightOfText(String text, int width) {

        TextView textView = new TextView(mContext);
        textView.setText(text);

        // 측정을 위한 MeasureSpec 생성
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // EXACTLY makes the text wrap at the given width, so longer text gives more lines and a
        // larger measured height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);

        // 텍스트뷰의 측정 수행
        textView.measure(widthMeasureSpec, heightMeasureSpec);

        // 측정된 높이 반환
        return textView.getMeasuredHeight();
    }

    /**
     * Copies every argument into fields and works out isMyMessage once, so onBindViewHolder never
     * has to compare talk ids.
     */
    private void initChatBotArrayType1Adapter(Context context, String auth, TextHighlightListener parentAdapter, int position, List<MainArrayContents> data, OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, String dateStr, int readCount, String summaryText, String bWideFg, OnArrayButtonItemLongClickListener longClickListener) {
        mContext        = context;
        mAuth        = auth;
        mParentAdapter  = parentAdapter;
        mParentPosition = position;
        mDataset        = data;
        mListener       = listener;
        mLongClickListener = longClickListener;

        mIsPrivacyChatRoom = isPrivacyChatRoom;
        mMyTalkId = myTalkId;
        mMessageTalkId = messageTalkId;
        mRecvTargetUserTalkId = recvTargetUserTalkId;

        mReadCount = readCount;
        mDateStr = dateStr;
        // The isEmpty checks come first so that equalsIgnoreCase is never called on a null
        // mMyTalkId. Case is ignored, so "AbC" matches "abc".
        if (mIsPrivacyChatRoom && !TextUtils.isEmpty(mMyTalkId) && !TextUtils.isEmpty(mMessageTalkId) && mMyTalkId.equalsIgnoreCase(mMessageTalkId)) {
            isMyMessage = true;
        }

        mMaxSummaryText = summaryText;
        mBWideFg = bWideFg;
    }

    /**
     * Changes only the top margin and keeps the other three. The cast needs the view's parent to
     * be a RelativeLayout; any other parent throws ClassCastException.
     */
    private void setContentMarginTop(View mWrapperContentsView, int maginTop) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mWrapperContentsView.getLayoutParams();
        params.setMargins(params.leftMargin, maginTop, params.rightMargin, params.bottomMargin);
        mWrapperContentsView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so mDataset must be non-null by the time the RecyclerView asks
        // for the count.
        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (holder.mWrapperContentsView != null) {
            // Set again on every bind because holders are recycled. Returning true consumes the
            // event, so a click does not also fire after a long press.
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

        final MainArrayContents contents = mDataset.get(position);

        if ( mDataset != null ) {

            // The blank spacer appears only after the last card, and only when there is more than
            // one card. With 3 cards, position 2 shows it; a single card never does.
            if ( mDataset.size() > 1 && (mDataset.size()-1) == position ) {
                //마지막 항목 뒤 여백 표시
                holder.mVBlank.setVisibility(View.VISIBLE);
            } else {
                holder.mVBlank.setVisibility(View.GONE);
            }

        }

        // Only the first card gets 61dp of left padding. The else branch resets it to zero so that
        // a recycled first-card holder does not carry the padding to another position.
        if(position==0){
            int px = CommonUtil.dpToPx(mContext, 61.0F);
            holder.mWrapperContentsView.setPadding(px, 0, 0, 0);
        } else {
            holder.mWrapperContentsView.setPadding(0, 0, 0, 0);
        }

        // The null-safe check means only iconType "1" shows the icon and its label. The image is a
        // fixed placeholder drawable, not anything taken from contents.
        if (contents.iconType != null && contents.iconType.equals("1")) {// 썸네일 분기
            holder.mTopIconImageView.setVisibility(View.VISIBLE);
            holder.tvIconText.setVisibility(View.VISIBLE);
            ImageHelper.setPlaceholder(mContext, holder.mTopIconImageView, mContext.getResources().getDrawable(R.drawable.bitmap));

        } else {
            holder.tvIconText.setVisibility(View.GONE);
            holder.mTopIconImageView.setVisibility(View.GONE);
        }

        String contentDescription = "";
        if (TextUtils.isEmpty(contents.title)) {
            holder.mTitleTextView.setVisibility(View.GONE);

        } else {
            holder.mTitleTextView.setVisibility(View.VISIBLE);
            // The parent receives the raw title and this view before the displayed text is set.
            mParentAdapter.onTextSelected(holder.mTitleTextView, contents.title, mParentPosition);

            // Swapping spaces for U+00A0 non-breaking spaces stops the TextView from breaking
            // lines at word gaps, so line breaks follow the character-wrap mode enabled on this
            // view.
            String str = contents.title.replace(" ", "\u00A0");
            holder.mTitleTextView.setText(str);

            // The description uses the original title, not the non-breaking version. The parts are
            // joined with no separator: title "A", body "B" and button "C" give "ABC 버튼".
            contentDescription += contents.title;
        }


        if (TextUtils.isEmpty(contents.msgCtnt)) {
            holder.tvMsgCtnt.setVisibility(View.GONE);
        } else {
            holder.tvMsgCtnt.setVisibility(View.VISIBLE);
            mParentAdapter.onTextSelected(holder.tvMsgCtnt, contents.msgCtnt, mParentPosition);

            holder.tvMsgCtnt.setText(contents.msgCtnt);


            contentDescription += contents.msgCtnt;
        }

        // The title wrapper stays visible when either the title or the body is present, and is
        // hidden only when both are empty.
        if (TextUtils.isEmpty(contents.title) && TextUtils.isEmpty(contents.msgCtnt)) {
            holder.mWrapperTitleLayout.setVisibility(View.GONE);
        } else {
            holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
        }

        // mWrapperButton is emptied on each bind, and a fresh button layout is added where button
        // text is present.
        final String btnDispText = contents.btnDispText;
        holder.mWrapperButton.removeAllViews();
        if (btnDispText != null && !btnDispText.isEmpty()) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null root means the XML root's layout_* attributes are not applied, so the
            // inflated row takes the defaults of the LinearLayout it is added to.
            View buttonLayout = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_1_item, null);

            final Button btnButton = (Button) buttonLayout.findViewById(R.id.btnButton);
            btnButton.setText(contents.btnDispText);

            holder.mWrapperButton.addView(buttonLayout);
            contentDescription += contents.btnDispText;

            // "Y" is matched ignoring case. There is no else branch, because the button is freshly
            // inflated on every bind and so has no earlier style left on it.
            if (contents.btnBoldYn != null && contents.btnBoldYn.equalsIgnoreCase("Y")) {
                btnButton.setTextColor(ContextCompat.getColor(mContext, R.color.color_444444));
                btnButton.setBackgroundResource(R.drawable.btn_bg_yellow_bot_selector);
            }

            // Copies the card's button fields into the payload that the click reports. The
            // position captured here is the position at bind time, not at click time.
            final MainBtnArrayContents btnContents = new MainBtnArrayContents(btnDispText, contents.btnActType, contents.btnCtnt, contents.btnBoldYn);

            btnButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(position, btnContents);
                    }
                }
            });
        }


        if (!contentDescription.isEmpty()) {
            holder.wrapperArrayType16ContentsInner.setContentDescription(contentDescription + " 버튼");
        }

        // The right-side date wrapper is hidden on every bind, for every card.
        holder.mWrapperTvRightDate.setVisibility(View.GONE);
        // Own messages in a privacy room get a px_45 left margin and a px_33 top margin, with
        // right and bottom set to zero. This overwrites the layout's existing margins.
        if (isMyMessage) {

            int px33 = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
            int px45 = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mWrapperContentsView.getLayoutParams();
            params.setMargins(px45, px33 , 0 , 0 );
            holder.mWrapperContentsView.setLayoutParams(params);

        }

        // Posting defers the read until after layout, when getHeight returns the measured size.
        // Each card's minimum height becomes the largest height seen so far. For example, with
        // heights 120 then 180, the first card keeps a minimum of 120 and the second gets 180. A
        // card already on screen is raised only when it is bound again.
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                // holder.itemView and holder.mItemView are the same view, assigned in the
                // ViewHolder constructor.
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());
                if (mMaxHeight > 0) {
                    holder.mItemView.setMinimumHeight(mMaxHeight);
                }
            }
        });

    }

    @Override
    public ChatBotArrayType16Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving the attaching to the RecyclerView.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_16_wide, parent, false);

        ChatBotArrayType16Adapter.ViewHolder vh = new ChatBotArrayType16Adapter.ViewHolder(view);
        return vh;
    }

    /**
     * A non-static inner class, so its click handler reads the adapter's current mDataset and
     * mListener directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;

        public LinearLayout mWrapperTvLeftDate;          /* Wrapper View 상대방 날짜 */
        public LinearLayout mWrapperTvRightDate;         /* Wrapper View 사용자 날짜 */
        public View mWrapperContentsView;

        public LinearLayout wrapperArrayType16ContentsInner;  /* Wrapper View 콘텐츠 이너 컨테이너 */

        public ImageView    mTopIconImageView;          /* 썸네일 (탑) ImageView */
        public View         mWrapperTitleLayout;        /* Wrapper View 타이틀  */
        public CharacterWrapTextView mTitleTextView;    /* 콘텐츠 타이틀 TextView */
        public TextView     tvMsgCtnt;                  /* 메세지 Textview */
        public LinearLayout mWrapperButton;             /* 버튼 Layout */
        public TextView tvIconText;
        public View mVBlank;

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView               = itemView;
            mWrapperContentsView    = itemView.findViewById(R.id.wrapperArrayType16Contents);

            wrapperArrayType16ContentsInner = (LinearLayout) itemView.findViewById(R.id.wrapperArrayType16ContentsInner);
            mTopIconImageView       = (ImageView) itemView.findViewById(R.id.ivTopIcon);

            mWrapperTitleLayout     = itemView.findViewById(R.id.wrapperArray16Title);
            mTitleTextView          = (CharacterWrapTextView) itemView.findViewById(R.id.tvTitle);
            tvMsgCtnt = (TextView) itemView.findViewById(R.id.tvMsgCtnt);
            mWrapperButton          = (LinearLayout) itemView.findViewById(R.id.wrapperButton);

            mWrapperTvLeftDate    = (LinearLayout) itemView.findViewById(R.id.wrapperTvLeftArrayDate);
            mWrapperTvRightDate   = (LinearLayout) itemView.findViewById(R.id.wrapperTvRightArrayDate);

            tvIconText = (TextView) itemView.findViewById(R.id.tvIconText);
            mVBlank = itemView.findViewById(R.id.vBlank);


            // Turns on per-character wrapping for the title, which the non-breaking spaces set in
            // onBindViewHolder depend on.
            mTitleTextView.setCharacterWrapTextViewType(true);

            // Tapping the card body reports the message action fields (msgActType and msgActCtnt)
            // as a MainBtnArrayContents. The button reports the btn fields, and both paths use the
            // same mListener.onItemClick.
            wrapperArrayType16ContentsInner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so it reflects any change to the
                    // list since the card was bound.
                    int position = getAdapterPosition();
                    MainArrayContents contents = mDataset.get(position);
                    MainBtnArrayContents btnContents = new MainBtnArrayContents();
                    btnContents.mainBtnActType = contents.msgActType;
                    btnContents.mainBtnCtnt = contents.msgActCtnt;
                    mListener.onItemClick(position, btnContents);
                }
            });

        }
    }
}
