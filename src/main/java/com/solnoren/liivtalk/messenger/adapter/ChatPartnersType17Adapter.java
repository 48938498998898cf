/*
 * Renders each entry of one chat-bot array message as a card with a top image, a title handed to
 * the parent text listener, a summary, a row of action buttons, PDF download rows, a share button,
 * a read count and, on the last card only, the date. The constructor stores message-wide state
 * (custom type, base message, read count, date text, longest summary), and every bind reuses it.
 * onCreateViewHolder picks the layout from the custom type and whether the message is the user's
 * own. Button rows are inflated lazily and kept on recycled holders, so surplus children are
 * hidden rather than removed. Two height fields are filled by early binds and reused by later ones
 * so the cards line up in height.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.view.widget.LinkableTextView;
import com.sendbird.android.BaseMessage;

import java.util.List;

import unnamed.MessengerPrefs;
import unnamed.ImageLoadUtil;
import unnamed.FriendListManager;
import unnamed.DebugLog;
import unnamed.ChatMessageListener;
import unnamed.TextHighlightListener;
import unnamed.ChatScreenContext;

/**
 * One adapter serves the cards of a single message; mParentPosition is that message's position in
 * the outer list, and the long-click and title callbacks receive it instead of a card position.
 */
public class ChatPartnersType17Adapter extends RecyclerView.Adapter<ChatPartnersType17Adapter.ViewHolder> {

    /**
     * Marks an image path relative to the image domain from MessengerPrefs; binding strips this
     * prefix and prepends the domain.
     */
    private String SCHEME_PRELOAD_IMG = "mliivkImg://";
	/**
	 * Passed unchanged to every ImageLoadUtil.loadCornerImage call for the top image.
	 */
	private float IMAGE_RADIUS = 0;
    private Context mContext;
    private List<ChatBotResMessage.MainArrayContents> mDataset;
    private TextHighlightListener mParentAdapter;
    /**
     * Largest item height measured so far, in pixels; posted runnables raise it, and it becomes
     * the minimum height of each card bound afterwards.
     */
    private int mMaxHeight = 0;
    /**
     * Summary minimum height in pixels, computed once from mMaxSummaryText; 0 means it has not
     * been computed yet, so the first qualifying bind measures it.
     */
    private int minHeight = 0;
    private ChatMessageAdapter.OnArrayButtonItemClickListener mListener;
    private ChatMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener;
    private int mParentPosition;
    private String mDateStr;
    /**
     * Text measured to size every summary, so a short summary still reserves the height of this
     * text.
     */
    private String mMaxSummaryText;
    private int mReadCount;

    private BaseMessage mBaseMessage;
    private String mCustomType;
    private ChatMessageListener mChatMessageClickListener;
    private FriendListManager mUserManager;
    /**
     * Chooses the myself layout in onCreateViewHolder, but only when the custom type is neither
     * "U" nor "US".
     */
    private boolean mySelf = false;

    /**
     * The friend list manager is taken from chatScreenContext here so the share click can pass it
     * to onMessageAction later; the remaining list and listener state is stored by
     * initChatBotArrayType1Adapter.
     */
    public ChatPartnersType17Adapter(Context context,
                                     ChatScreenContext chatScreenContext,
                                     String token,
                                     TextHighlightListener parentAdapter,
                                     int parent_position,
                                     List<ChatBotResMessage.MainArrayContents> myDataSet,
                                     ChatMessageAdapter.OnArrayButtonItemClickListener clickListener,
                                     String dateStr,
                                     int readCount,
                                     String maxSummaryText,
                                     ChatMessageAdapter.OnArrayButtonItemLongClickListener longClickListener,
                                     String customType,
                                     BaseMessage baseMessage,
                                     ChatMessageListener chatMessageClickListener,
                                     boolean myself) {
        mChatMessageClickListener = chatMessageClickListener;
        mCustomType = customType;
        mBaseMessage = baseMessage;
        mUserManager = chatScreenContext.getFriendListManager();

        mySelf = myself;
        mReadCount = readCount;

        initChatBotArrayType1Adapter(context, token, parentAdapter, parent_position, myDataSet, clickListener, dateStr, readCount, maxSummaryText, longClickListener);
    }

    /**
     * Measures text with a throwaway TextView at an exact width and an unbounded height, so the
     * result is the wrapped height in that TextView's default style for mContext, not in the
     * summary view's own style.
     */
    private int getHeightOfText(String text, int txtWidth){
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        TextView view = new TextView(mContext);
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(txtWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec);
        return view.getMeasuredHeight();
    }


    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show through getItemCount and binding.
     */
    private void initChatBotArrayType1Adapter(final Context context,
                                              String token,
                                              TextHighlightListener parentAdapter,
                                              int parent_position,
                                              List<ChatBotResMessage.MainArrayContents> myDataset,
                                              ChatMessageAdapter.OnArrayButtonItemClickListener listener,
                                              String dateStr,
                                              int readCount,
                                              String maxSummaryText,
                                              ChatMessageAdapter.OnArrayButtonItemLongClickListener longClickListener){
        mContext = context;
        mParentAdapter = parentAdapter;
        mParentPosition = parent_position;
        mDataset = myDataset;
        mListener = listener;
        mLongClickListener = longClickListener;
        mReadCount = readCount;
        mDateStr = dateStr;
        mMaxSummaryText = maxSummaryText;
    }

    /**
     * 상단 margin 설정
     */
    private void setContentMarginTop(View target, int top_margin){
        // The target must sit in a RelativeLayout, or this cast throws ClassCastException; only
        // the top margin changes and the other three are kept.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) target.getLayoutParams();
        params.setMargins(params.leftMargin, top_margin, params.rightMargin, params.bottomMargin);
        target.setLayoutParams(params);
    }

    /**
     * The icon shows only for a privacy channel whose message has positive survival seconds; every
     * other case, a null message included, hides it, which also clears the state a recycled holder
     * carried over.
     */
    private void setTimerImage(BaseMessage message, ImageView imageView) {
        if (imageView == null) return;

        if (ChannelModel.isPrivacyChannel(mCustomType)) {
            if (message != null && message.getMessageSurvivalSeconds() > 0) {
                imageView.setVisibility(View.VISIBLE);
                return;
            }
        }

        imageView.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null data set; the card count equals the list size.
        return mDataset.size();
    }

    /**
     * Caches the views of one card; the warning and download areas are toggled here and not by
     * onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public View mWrapperContentsView;

        public View mWrapperArrayType1Title;

        public ImageView mTopImageImageView;

        public View mWrapperTitleLayout;
        public TextView mTitleTextView;
        public LinkableTextView mSummaryTextView;

        public LinearLayout mWrapperButton;

        public LinearLayout mWrapperTvDate;
        public TextView mTvRead;
        public TextView mTvDate;

        public LinearLayout mWrapperBtnShare;
        View mWrapperPdfDownload;
        View mWrapperWarning;
        View mWrapperDownload;
        LinearLayout mWrapperDownloadFiles;
        public ImageView ivTimer;

        public ViewHolder(View v) {
            super(v);
            mItemView = v;
            mWrapperContentsView = v.findViewById(R.id.wrapperArrayType1Contents);

            mWrapperArrayType1Title = v.findViewById(R.id.wrapperArrayType1Title);

            mTopImageImageView = (ImageView) v.findViewById(R.id.ivTopImage);

            mWrapperTitleLayout = v.findViewById(R.id.wrapperArray1Title);
            mTitleTextView = (TextView) v.findViewById(R.id.tvArray1Title);
            mSummaryTextView = (LinkableTextView) v.findViewById(R.id.tvArray1Summary);

            mWrapperButton = (LinearLayout) v.findViewById(R.id.wrapperButton);

            mWrapperTvDate = (LinearLayout) v.findViewById(R.id.wrapperTvArrayDate);
            mTvRead = (TextView) v.findViewById(R.id.tvRead);
            mTvDate = (TextView) v.findViewById(R.id.tvDate);

            mWrapperBtnShare = (LinearLayout)v.findViewById(R.id.wrapperBtnShare);
            mWrapperPdfDownload = v.findViewById(R.id.Wrap_PdfDownload);
            mWrapperWarning = v.findViewById(R.id.Wrap_Warning);
            mWrapperDownload = v.findViewById(R.id.Wrap_Download);
            // Tapping the warning swaps it for the download area; binding never resets this pair,
            // so a recycled holder keeps whichever of the two was last shown.
            mWrapperWarning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mWrapperWarning.setVisibility(View.GONE);
                    mWrapperDownload.setVisibility(View.VISIBLE);
                }
            });
            mWrapperDownloadFiles = (LinearLayout) v.findViewById(R.id.Wrap_DownloadFiles);
            ivTimer =(ImageView) v.findViewById(R.id.ivTimer);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: "U" or "US" always gets the wide layout, even for the user's own
        // messages; otherwise the user's own messages get the myself layout and everything else
        // the other layout.
        int layoutId = R.layout.itemview_partners_message_array_type_17_other;
        if(TextUtils.equals(mCustomType, "U") || TextUtils.equals(mCustomType, "US")) {
            layoutId = R.layout.itemview_partners_message_array_type_17_wide;
        } else {
            if(mySelf) layoutId = R.layout.itemview_partners_message_array_type_17_myself;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(holder.mWrapperContentsView != null){
            // The long press reports the outer message position and returns true to consume the
            // event, even when no listener is set.
            holder.mWrapperContentsView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(mLongClickListener != null) {
                        mLongClickListener.onItemLongClick(mParentPosition);
                    }
                    return true;
                }
            });
        }

        final ChatBotResMessage.MainArrayContents data = mDataset.get(position);
        // 상단 이미지 뷰
        String imgURL;
        if(!TextUtils.isEmpty(data.imgURL)) {
            holder.mTopImageImageView.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(data.imgURL) && data.imgURL.startsWith(SCHEME_PRELOAD_IMG)){
                if(TextUtils.isEmpty(data.imgURL.replaceFirst(SCHEME_PRELOAD_IMG, ""))){
                    holder.mTopImageImageView.setVisibility(View.GONE);
                } else {
                    imgURL = MessengerPrefs.getInstance().getImgDomain() + data.imgURL.replaceFirst(SCHEME_PRELOAD_IMG, "");
                    ImageLoadUtil.loadCornerImage(mContext, holder.mTopImageImageView, imgURL, R.drawable.img_album_noimage3, IMAGE_RADIUS);
                }

            } else {
                imgURL = data.imgURL;
                ImageLoadUtil.loadCornerImage(mContext, holder.mTopImageImageView, imgURL, R.drawable.img_album_noimage3, IMAGE_RADIUS);
            }
        } else {
            holder.mTopImageImageView.setVisibility(View.GONE);
        }

        if(TextUtils.isEmpty(data.topTitle)) {
            holder.mWrapperArrayType1Title.setVisibility(View.GONE);
        } else {
            holder.mWrapperArrayType1Title.setVisibility(View.VISIBLE);
            // The title is not set here directly; the parent listener receives the view, the text
            // and the outer position, and it fills the view.
            mParentAdapter.onTextSelected(holder.mTitleTextView, data.topTitle, mParentPosition);
        }

        if(TextUtils.isEmpty(data.msgCtnt)) {
            holder.mSummaryTextView.setVisibility(View.GONE);
        } else {
            holder.mSummaryTextView.setVisibility(View.VISIBLE);
            holder.mSummaryTextView.setText(data.msgCtnt, true);
        }

        // The title wrapper is hidden only when both title and msgCtnt are empty; one non-empty
        // field keeps it visible.
        if(TextUtils.isEmpty(data.title) && TextUtils.isEmpty(data.msgCtnt)) {
            holder.mWrapperTitleLayout.setVisibility(View.GONE);
        } else {
            holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
        }

        // Becomes true when any visible button's content has a pdf extension; it decides whether
        // the PDF warning block is shown after the loop.
        boolean bIncludeWarningPdf = false;
        if(data.mainBtnArray == null || data.mainBtnArray.size() == 0){
            holder.mWrapperButton.setVisibility(View.GONE);
            holder.mWrapperPdfDownload.setVisibility(View.GONE);
        }else{
            holder.mWrapperButton.setVisibility(View.VISIBLE);
            final int size = data.mainBtnArray.size();
            View child;
            int child_count = holder.mWrapperButton.getChildCount();
            final LayoutInflater layoutInflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Children are only ever added, never removed. Example: a holder that had 4 children
            // and now binds 2 buttons keeps 4, and the loop below hides children 2 and 3.
            if(child_count < size) { // size가 child보다 큰 경우에만 추가한다.
                for(int i = child_count; i < size; ++i) {
                    // With a null parent, the layout_ attributes on the item's root are dropped,
                    // and addView then applies the container's default layout params.
                    child = layoutInflater.inflate(R.layout.itemview_chat_bot_message_array_type_17_item, null);
                    holder.mWrapperButton.addView(child);
                }
            }

            child_count = holder.mWrapperButton.getChildCount();
            // Download rows are rebuilt on every bind and numbered from 1 in button order, so a
            // recycled holder never keeps rows from an earlier card.
            holder.mWrapperDownloadFiles.removeAllViews();
            int file_cnt = 1;

            for (int i = 0; i < child_count; ++i) {
                child = holder.mWrapperButton.getChildAt(i);
                if(i < size) {
                    child.setVisibility(View.VISIBLE);

                    final ChatBotResMessage.MainBtnArrayContents btnData = data.mainBtnArray.get(i);
                    // Copies the card's auth onto the shared button model so the click listener
                    // receives it with btnData; an empty card auth leaves the button's own value.
                    if(btnData != null && ! TextUtils.isEmpty(data.auth)){
                        btnData.auth = data.auth;
                    }
                    if(btnData != null){
                        final Button button = (Button)child.findViewById(R.id.btnButton);
                        button.setText(btnData.mainBtnDispText);
                        button.setContentDescription(btnData.mainBtnDispText + mContext.getString(R.string.accessibility_button));
                        if((btnData.mainBtnBoldYn == null || !btnData.mainBtnBoldYn.equalsIgnoreCase("Y")) && btnData.mainBtnActType != null){
                            btnData.mainBtnActType.equalsIgnoreCase("3");
                        }
                        // Color and background are reset on every bind because button children are
                        // reused across cards.
                        button.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));
                        button.setBackgroundResource(R.drawable.itpplus_btn_bg_alarm_02);
                        // An act type of "0" makes the button INVISIBLE, so it still takes up its
                        // space in the row; any other type is shown and checked for a PDF link.
                        if(btnData.mainBtnActType != null && btnData.mainBtnActType.equalsIgnoreCase("0")){
                            button.setVisibility(View.INVISIBLE);
                        }else{
                            button.setVisibility(View.VISIBLE);

                            // The extension comes from the URL path with any query removed,
                            // compared ignoring case; for example, content "a/report.PDF?x=1"
                            // counts as a PDF.
                            if("pdf".equalsIgnoreCase(MimeTypeMap.getFileExtensionFromUrl(btnData.mainBtnCtnt))) {
                                bIncludeWarningPdf = true;
                                View line = layoutInflater.inflate(R.layout.itemview_dreami_message_array_type_1_link_item, null);
                                TextView lineText = (TextView) line.findViewById(R.id.tvDownFileName);
                                // file_cnt fills the string resource's format argument, so the
                                // second PDF button yields the label for 2.
                                lineText.setText(mContext.getString(R.string.dreami_pdf_attached_file, file_cnt));
                                holder.mWrapperDownloadFiles.addView(line);
                                line.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if(mListener != null){
                                            mListener.onLinkItemClick(btnData.mainBtnCtnt);
                                        }
                                    }
                                });
                                ++file_cnt;
                            }
                        }

                        //<BTN_ARRAY> 아이템 중에 talk://room?id=[내 talkId]가 포함된 경우, 해당 버튼을 비노출한다.
                        if (btnData.mainBtnActType != null && btnData.mainBtnActType.equalsIgnoreCase("5")) {
                            Uri uri = Uri.parse(btnData.mainBtnCtnt);

                            String scheme = uri.getScheme();
                            String host = uri.getHost();
                            if ("talk".equalsIgnoreCase(scheme) && "room".equalsIgnoreCase(host)) {
                                String id = uri.getQueryParameter("id");
                                if (!TextUtils.isEmpty(id) && TextUtils.equals(id, FriendListManager.getInstance().getMyUser().getTalkId()))
                                    button.setVisibility(View.GONE);
                            }
                        }
                        // The click reports this card's position within the message, not
                        // mParentPosition, together with the button data.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(mListener != null) {
                                    mListener.onItemClick(position, btnData);
                                }
                            }
                        });
                    }

                } else {
                    // Hides child views beyond the current button count that are left over from an
                    // earlier, larger card.
                    child.setVisibility(View.GONE);
                }
            }

            // The warning block appears only when at least one visible button linked to a PDF; a
            // card with no buttons hides it in the earlier branch.
            if(bIncludeWarningPdf){
                holder.mWrapperPdfDownload.setVisibility(View.VISIBLE);
            }else{
                holder.mWrapperPdfDownload.setVisibility(View.GONE);
            }
        }

        // In privacy channels the share area is hidden; otherwise tapping share hands the whole
        // base message and the friend list manager to the message listener, and does nothing if
        // either the listener or the message is null.
        if(ChannelModel.isPrivacyChannel(mCustomType) && holder.mWrapperBtnShare != null) {
            holder.mWrapperBtnShare.setVisibility(View.GONE);
        } else {
            holder.mWrapperBtnShare.setVisibility(View.VISIBLE);

            ImageButton btnShare = (ImageButton)holder.mItemView.findViewById(R.id.btnShare);
            if(btnShare != null){
                btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        if(mChatMessageClickListener != null) {
                            if(mBaseMessage != null) {
                                mChatMessageClickListener.onMessageAction(mBaseMessage, mUserManager);
                            }
                        }
                    }
                });
            }
        }

        // A count of 0 or less hides the read label; a positive count sets the text without
        // changing visibility.
        if(mReadCount > 0) {
            holder.mTvRead.setText(String.valueOf(mReadCount));
        } else {
            holder.mTvRead.setVisibility(View.GONE);
        }

        // The date shows only on the last card; example: with 3 cards only position 2 displays
        // mDateStr, and an empty date hides it there too.
        if(position + 1 == mDataset.size() && !TextUtils.isEmpty(mDateStr)) {
            holder.mTvDate.setText(mDateStr);
            holder.mTvDate.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDate.setVisibility(View.GONE);
        }

        // The width is px_660 minus twice px_45 of padding; the measured height plus px_10 becomes
        // minHeight, and later binds reuse it without measuring again.
        if(minHeight == 0 && !TextUtils.isEmpty(mMaxSummaryText)) {
            int width = mContext.getResources().getDimensionPixelSize(R.dimen.px_660) - mContext.getResources().getDimensionPixelSize(R.dimen.px_45) * 2/*padding*/;
            minHeight = getHeightOfText(mMaxSummaryText, width);
            int padding = mContext.getResources().getDimensionPixelSize(R.dimen.px_10);
            minHeight = minHeight + padding;
            holder.mSummaryTextView.setMinHeight(minHeight);
        } else if(minHeight > 0) {
            holder.mSummaryTextView.setMinHeight(minHeight);
        }

        DebugLog.logDebug("Summary Text Min Height: " + minHeight);

        // 최대 높이 설정
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout. Example: cards measuring 300 then 420 raise mMaxHeight to
                // 420, so cards bound afterwards get at least 420, while a card bound earlier
                // keeps 300 until it is bound again.
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());
                if(mMaxHeight > 0) {
                    holder.mItemView.setMinimumHeight(mMaxHeight);
                }
            }
        });

        // Runs on every bind so that a recycled holder's timer icon matches the current message.
        setTimerImage(mBaseMessage, holder.ivTimer);

    }

}
