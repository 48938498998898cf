/*
 * Binds a list of chatbot card contents to RecyclerView rows. Each row can show an optional top
 * image, a top title, a summary, a stack of action buttons, a read count and, on the last row
 * only, a date. Every constructor that sets up state goes through initChatBotArrayType1Adapter,
 * which stores the enclosing message's state (parent position, read count, date, ownership in
 * privacy rooms) that every bind reads. onBindViewHolder reuses the button views already in a
 * row's container and inflates more only when needed. It sends button taps with the item position
 * and long presses with the parent position to the listeners passed in. Summary heights are evened
 * out in two ways: a minimum height measured once from the longest summary text, and a running
 * maximum row height applied after layout.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.net.Uri;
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
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.sendbird.android.BaseMessage;

import java.util.List;

import unnamed.MessengerPrefs;
import unnamed.ImageLoader;
import unnamed.FriendListManager;
import unnamed.Logger3;
import unnamed.ChatMessageListener;
import unnamed.TextHighlightListener;
import unnamed.ChatScreenContext;
import unnamed.CommonUtil;

public class ChatBotArrayType17Adapter extends RecyclerView.Adapter<ChatBotArrayType17Adapter.ViewHolder> {

    private Context mContext;

    private String mAuth;

    /**
     * Receives every title and summary string together with its target TextView and the parent
     * position, instead of the text being set here directly.
     */
    private TextHighlightListener mParentAdapter;

    /**
     * Position of the enclosing chat message in the parent list; long-press and text callbacks get
     * this value rather than the item position.
     */
    private int mParentPosition;

    private List<ChatBotResMessage.MainArrayContents> mDataset;
    /**
     * Called with the item position and the button's data when a button is tapped; a null listener
     * makes taps do nothing.
     */
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener;

    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;

    private boolean mIsPrivacyChatRoom;
    private String mMyTalkId;
    private String mMessageTalkId;

    private String mRecvTargetUserTalkId;

    /**
     * Shown as text on every bound row when positive; zero or negative hides the read view.
     */
    private int mReadCount;
    /**
     * Shown only on the last row of the dataset, and only when non-empty.
     */
    private String mDateStr;

    /**
     * Computed once in initChatBotArrayType1Adapter and only for privacy rooms; outside them it
     * keeps its default false. When true, each row's contents wrapper gets fixed top and left
     * margins.
     */
    private boolean isMyMessage;

    /**
     * Text measured to derive the shared summary minimum height; empty or null means no minimum is
     * applied.
     */
    private String mMaxSummaryText;
    private String mCustomType;

    /**
     * Image URLs that begin with this prefix are treated as paths relative to the image domain
     * from MessengerPrefs.
     */
    private String SCHEME_PRELOAD_IMG = "mliivkImg://";
    /**
     * Corner radius handed to ImageLoader.loadCornerImage for the top image.
     */
    private float IMAGE_RADIUS = 0;

    // ChatBotArrayType1Adapter 에서 Item View 중 가장 큰 View Height 를 저장하여 내부 Wrapper 사이즈를 같게한다.
    private int mMaxHeight = 0;
    /**
     * Cached summary minimum height in pixels; 0 means it has not been computed yet, so the first
     * qualifying bind computes it.
     */
    private int minHeight = 0;

    // 사용자 메세지
    public ChatBotArrayType17Adapter(Context context, String auth, TextHighlightListener parentAdapter, int parentPosition,
                                     List<ChatBotResMessage.MainArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                     boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTalkId, String dateStr, int readCount, String maxSummaryText,
                                     String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener, boolean isDreami) {
        // Marks the content as a user message, which stops onBindViewHolder from indenting the
        // first row.
        mIsChatUserMessage = true;
        initChatBotArrayType1Adapter(context, auth, parentAdapter, parentPosition, dataset,  listener, isPrivacyChatRoom, myTalkId, messageTalkId, recvTalkId, dateStr, readCount, maxSummaryText, bWideFg, longClickListener, isDreami);
    }

    // 필드를 초기화하지 않는다.
    public ChatBotArrayType17Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition,
                                     List<ChatBotResMessage.MainArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                     String dateStr, int readCount, String maxSummaryText, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
    }

    public ChatBotArrayType17Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition,
                                     List<ChatBotResMessage.MainArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                     String timeText, String maxSummaryText, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        // A bot message: the first row is indented unless the adapter is in Dreami mode. The read
        // count 0 passed below hides the read view, and privacy off leaves isMyMessage false.
        mIsChatUserMessage = false;
        initChatBotArrayType1Adapter(context, "", parentAdapter, parentPosition, dataset,  listener, false, null, null, null, timeText, 0, maxSummaryText, bWideFg, longClickListener, false);
    }

    /**
     * Declared after the constructors, but field initializers run before any constructor body, so
     * each constructor's assignment still takes effect.
     */
    private boolean mIsChatUserMessage = false;

    /**
     * Set only by the constructor that takes a ChatScreenContext; the other constructors leave it
     * null.
     */
    private BaseMessage mBaseMessage;

    private FriendListManager mUserManager;

    private ChatMessageListener mChatMessageClickListener;

    /**
     * loadingHost must be non-null, since its friend list manager is read at once. This
     * constructor always passes isDreami as true, so row padding is never adjusted.
     */
    public ChatBotArrayType17Adapter(Context context, ChatScreenContext loadingHost, String auth, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> dataset,
                                     ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTalkId,
                                     String dateStr, int readCount, String maxSummaryText, String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener,
                                     String customType, BaseMessage baseMessage, ChatMessageListener chatMessageClickListener){
        // These fields are assigned before the shared init, which does not touch them.
        mChatMessageClickListener = chatMessageClickListener;
        mCustomType = customType;
        mBaseMessage = baseMessage;
        mUserManager = loadingHost.getFriendListManager();
        mIsChatUserMessage = true;
        initChatBotArrayType1Adapter(context, auth, parentAdapter, parentPosition, dataset, listener, isPrivacyChatRoom, myTalkId, messageTalkId, recvTalkId, dateStr, readCount, maxSummaryText, bWideFg, longClickListener, true);
    }

    /**
     * When true, onBindViewHolder leaves the contents wrapper's padding as the layout defines it.
     */
    private boolean mIsDreami;

    /**
     * Measures a new, unattached TextView that uses its default text attributes, at an exact width
     * and unbounded height. It returns the height the text needs once wrapped to that width.
     */
    private int getHeightOfText(String text, int width) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        tv.measure(widthSpec, heightSpec);
        int height = tv.getMeasuredHeight();
        return height;
    }

    /**
     * Common setup for the three constructors that initialise state. It copies every argument into
     * its field and derives isMyMessage for privacy rooms.
     */
    private void initChatBotArrayType1Adapter(Context context, String auth, TextHighlightListener parentAdapter, int parentPosition,
                                              List<ChatBotResMessage.MainArrayContents> dataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener,
                                              boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTalkId, String dateStr, int readCount, String maxSummaryText,
                                              String bWideFg, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener, boolean isDreami) {
        mContext = context;
        mAuth = auth;
        mParentAdapter = parentAdapter;
        mParentPosition = parentPosition;
        mDataset = dataset;
        mListener = listener;
        mLongClickListener = longClickListener;
        mIsPrivacyChatRoom = isPrivacyChatRoom;
        mMyTalkId = myTalkId;
        mMessageTalkId = messageTalkId;
        mRecvTargetUserTalkId = recvTalkId;
        mReadCount = readCount;
        mDateStr = dateStr;
        if (true == mIsPrivacyChatRoom) {
            // The message is the user's own only if both ids are non-empty and equal ignoring
            // case, for example "abc" and "ABC"; an empty id on either side makes it false.
            if (!TextUtils.isEmpty(mMyTalkId) && !TextUtils.isEmpty(mMessageTalkId) && mMyTalkId.equalsIgnoreCase(mMessageTalkId)) {
                isMyMessage = true;
            }else{
                isMyMessage = false;
            }
        }
        mMaxSummaryText = maxSummaryText;
        mBWideFg = bWideFg;
        mIsDreami = isDreami;
    }

    /**
     * Replaces only the top margin and keeps the other three. The view's layout params must be
     * RelativeLayout.LayoutParams, or the cast throws.
     */
    private void setContentMarginTop(View mainLayout, int marginTopPx) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mainLayout.getLayoutParams();
        params.setMargins(params.leftMargin, marginTopPx, params.rightMargin, params.bottomMargin);
        mainLayout.setLayoutParams(params);
    }
    /**
     * Stored from every constructor that calls the shared init.
     */
    private String mBWideFg;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public View mWrapperContentsView;
        public View mWrapperArrayType1Title;
        public ImageView mTopImageImageView;
        public View mWrapperTitleLayout;

        public TextView mTitleTextView;

        public TextView mSummaryTextView;

        public LinearLayout mWrapperButton;

        public LinearLayout mWrapperTvRightDate;

        public TextView mTvRightRead;
        public TextView mTvRightDate;


        /**
         * Looks up every child view once per holder. Ids missing from the inflated layout come
         * back null, and only mWrapperContentsView is null-checked during binding.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mWrapperContentsView = itemView.findViewById(R.id.wrapperArrayType1Contents);
            mWrapperArrayType1Title = itemView.findViewById(R.id.wrapperArrayType1Title);
            mTopImageImageView = (ImageView)itemView.findViewById(R.id.ivTopImage);
            mWrapperTitleLayout = itemView.findViewById(R.id.wrapperArray1Title);
            mTitleTextView = (TextView)itemView.findViewById(R.id.tvArray1Title);
            mSummaryTextView = (TextView)itemView.findViewById(R.id.tvArray1Summary);

            mWrapperButton = (LinearLayout)itemView.findViewById(R.id.wrapperButton);

            mWrapperTvRightDate = (LinearLayout) itemView.findViewById(R.id.wrapperTvRightArrayDate);
            mTvRightRead = (TextView) itemView.findViewById(R.id.tvRightRead);
            mTvRightDate = (TextView) itemView.findViewById(R.id.tvArrayDate);
        }
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor by reference, so changes to it show up after
        // the adapter is notified.
        return mDataset.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - replace the contents of the view with that element
        if(null != holder.mWrapperContentsView){
            // A long press anywhere on the card reports the parent message position, so the whole
            // message is treated as one target; returning true consumes the event.
            holder.mWrapperContentsView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(null != mLongClickListener) {
                        mLongClickListener.onItemLongClick(mParentPosition);
                    }
                    return true;
                }
            });
        }
        ChatBotResMessage.MainArrayContents contentsData = mDataset.get(position);

        // Padding is set in both branches because holders are recycled. Only position 0 of a bot
        // message gets the 61 dp left indent, and every other row is reset to zero.
        if(!mIsDreami){
            if(position == 0 && !mIsChatUserMessage){
                int left = CommonUtil.dpToPx(mContext, 61.0F);
                holder.mWrapperContentsView.setPadding(left, 0, 0, 0);
            }else{
                holder.mWrapperContentsView.setPadding(0, 0, 0, 0);
            }
        }

        // Top Image
        String topUrl;
        if(!TextUtils.isEmpty(contentsData.imgURL)) {
            holder.mTopImageImageView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(contentsData.imgURL) && contentsData.imgURL.startsWith(this.SCHEME_PRELOAD_IMG)) {
                String imgUrl = contentsData.imgURL.replaceFirst(this.SCHEME_PRELOAD_IMG, "");
                if (TextUtils.isEmpty(imgUrl)) {
                    holder.mTopImageImageView.setVisibility(View.GONE);
                } else {
                    topUrl = MessengerPrefs.getInstance().getImgDomain() + imgUrl;
                    ImageLoader.loadCornerImage(mContext, holder.mTopImageImageView, topUrl, R.drawable.img_album_noimage3, this.IMAGE_RADIUS);
                }
            } else {
                // Any other non-empty URL is loaded as given, with the placeholder drawable shown
                // until it loads or if it fails.
                topUrl = contentsData.imgURL;
                ImageLoader.loadCornerImage(mContext, holder.mTopImageImageView, topUrl, R.drawable.img_album_noimage3, this.IMAGE_RADIUS);
            }
        }else{
            holder.mTopImageImageView.setVisibility(View.GONE);
        }

        // Top Title
        if (TextUtils.isEmpty(contentsData.topTitle)) {
            holder.mWrapperArrayType1Title.setVisibility(View.GONE);
        }else{
            holder.mWrapperArrayType1Title.setVisibility(View.VISIBLE);
            // The parent listener is responsible for putting topTitle into the title view, so any
            // highlighting it applies is kept.
            mParentAdapter.onTextSelected(holder.mTitleTextView, contentsData.topTitle, mParentPosition);
        }

        // summary
        if (TextUtils.isEmpty(contentsData.msgCtnt)) {
            holder.mSummaryTextView.setVisibility(View.GONE);
        }else{
            holder.mSummaryTextView.setVisibility(View.VISIBLE);
            mParentAdapter.onTextSelected(holder.mSummaryTextView, contentsData.msgCtnt, mParentPosition);
        }


        // The title wrapper is hidden only when both title and msgCtnt are empty, even though the
        // top title shown above comes from topTitle.
        if (TextUtils.isEmpty(contentsData.title) && TextUtils.isEmpty(contentsData.msgCtnt)) {
            holder.mWrapperTitleLayout.setVisibility(View.GONE);
        } else {
            holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
        }

        if(null != contentsData.mainBtnArray && contentsData.mainBtnArray.size() != 0){
            holder.mWrapperButton.setVisibility(View.VISIBLE);
            int btnCount = contentsData.mainBtnArray.size();
            int btnWrapperCount = holder.mWrapperButton.getChildCount();
            // Button views are only ever added, never removed. With 2 existing children and 3
            // buttons, one view is inflated; with 4 children and 2 buttons, children 2 and 3 are
            // set to GONE in the loop below.
            if (btnWrapperCount < btnCount) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                while (btnWrapperCount < btnCount) {
                    // Inflated without a parent, so the root's layout params from the item XML are
                    // not applied when it is added.
                    View view = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_17_item, null);
                    holder.mWrapperButton.addView(view);
                    btnWrapperCount++;
                }
            }

            int childCount = holder.mWrapperButton.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = holder.mWrapperButton.getChildAt(i);
                if (i < btnCount) {
                    view.setVisibility(View.VISIBLE);
                    ChatBotResMessage.MainBtnArrayContents buttonData = contentsData.mainBtnArray.get(i);
                    // Copies the card-level auth into each button's data object, changing the
                    // shared model so the click listener receives it.
                    if (null != buttonData && !TextUtils.isEmpty(contentsData.auth)) {
                        buttonData.auth = contentsData.auth;
                    }

                    if (null != buttonData) {
                        Button button = (Button) view.findViewById(R.id.btnButton);
                        button.setText(buttonData.mainBtnDispText);
                        // The accessibility description is the button label followed by the
                        // localized button suffix.
                        button.setContentDescription(buttonData.mainBtnDispText + mContext.getString(R.string.accessibility_button));
                        if (null != buttonData.mainBtnBoldYn && buttonData.mainBtnBoldYn.equalsIgnoreCase("Y")) {

                        } else if (null != buttonData.mainBtnActType && buttonData.mainBtnActType.equalsIgnoreCase("3")) {
                        }
                        // Every button gets the same black text and background, whatever its bold
                        // flag or action type.
                        button.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                        button.setBackgroundResource(R.drawable.itpplus_btn_bg_alarm_02);

                        // Action type "0" makes the button INVISIBLE, so it keeps its space in the
                        // stack.
                        if (null != buttonData.mainBtnActType && buttonData.mainBtnActType.equalsIgnoreCase("0")) {
                            button.setVisibility(View.INVISIBLE);
                        } else {
                            button.setVisibility(View.VISIBLE);
                        }

                        if (null != buttonData.mainBtnActType && buttonData.mainBtnActType.equalsIgnoreCase("5")){
                            Uri uri = Uri.parse(buttonData.mainBtnCtnt);
                            if("talk".equalsIgnoreCase(uri.getScheme()) && "room".equalsIgnoreCase(uri.getHost())){
                                String roomId = uri.getQueryParameter("id");
                                if(!TextUtils.isEmpty(roomId)){
                                    if(TextUtils.equals(roomId, FriendListManager.getInstance().getMyUser().getTalkId())){
                                        button.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        // The listener captures this bind's item position and this button's data.
                        // The item position is reported here, not the parent position used for
                        // long presses.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mListener != null) {
                                    mListener.onItemClick(position, buttonData);
                                }
                            }
                        });
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
            }

        } else{
            holder.mWrapperButton.setVisibility(View.GONE);
        }

        if (mReadCount > 0){
            holder.mTvRightRead.setText(String.valueOf(mReadCount));
        }else{
            holder.mTvRightRead.setVisibility(View.GONE);
        }

        // The date shows only on the final row; with 3 items, that is position 2.
        if (((position + 1) == mDataset.size()) && !TextUtils.isEmpty(mDateStr)){
            holder.mTvRightDate.setVisibility(View.VISIBLE);
            holder.mTvRightDate.setText(mDateStr);
        }else{
            holder.mTvRightDate.setVisibility(View.GONE);
        }

        // The margins are read from pixel dimension resources and replace any existing ones, with
        // right and bottom set to 0. The wrapper's params must be RelativeLayout.LayoutParams.
        if (isMyMessage) {
            int top = mContext.getResources().getDimensionPixelSize(R.dimen.px_33);
            int left = mContext.getResources().getDimensionPixelSize(R.dimen.px_45);
            ViewGroup.LayoutParams arrayViewParams = holder.mWrapperContentsView.getLayoutParams();
            ((RelativeLayout.LayoutParams)arrayViewParams).setMargins(left, top, 0, 0);
            holder.mWrapperContentsView.setLayoutParams(arrayViewParams);

        }

        // 요약 길이 일치화
        if(minHeight ==0 && !TextUtils.isEmpty(mMaxSummaryText)) {
            // The measurement width is the px_660 dimension minus two px_45 side paddings. The
            // px_10 padding is added to the measured height, and the result is cached so later
            // binds only apply it.
            int widthSpec = mContext.getResources().getDimensionPixelSize(R.dimen.px_660) - (mContext.getResources().getDimensionPixelSize(R.dimen.px_45) * 2);
            minHeight = getHeightOfText(mMaxSummaryText, widthSpec);
            int paddingHeight = mContext.getResources().getDimensionPixelSize(R.dimen.px_10);
            minHeight = minHeight + paddingHeight;
            holder.mSummaryTextView.setMinHeight(minHeight);
        }else if(minHeight > 0){
            holder.mSummaryTextView.setMinHeight(minHeight);
        }
        Logger3.logDebug("Summary Text Min Height: " + minHeight);

        // Posted so it runs after layout, when getHeight returns a real value. mMaxHeight only
        // ever grows, so rows bound earlier keep their older minimum until they are bound again.
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                // 한 줄 +- 줄임 시에도 높이 맞춤
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());
                // Skips the case where the row has not been laid out yet and still reports a
                // height of 0.
                if(mMaxHeight > 0){
                    holder.mItemView.setMinimumHeight(mMaxHeight);
                }
            }
        });
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_chat_bot_message_array_type_17_wide, parent, false);
        // viewType is ignored, so every row inflates the same wide layout.
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

}
