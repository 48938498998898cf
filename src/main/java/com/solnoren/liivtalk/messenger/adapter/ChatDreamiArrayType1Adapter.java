/*
 * Binds the list of MainArrayContents cards from one chat-bot message into a RecyclerView. Each
 * card shows a top image, a title, a summary, a column of action buttons and optional numbered PDF
 * download links. onCreateViewHolder picks one of four layouts from mCustomType, mBWideFg and
 * mySelf, and onBindViewHolder fills the card while reusing button rows inflated on earlier binds.
 * Button and link clicks go to mListener, long presses go to mLongClickListener with the parent
 * position, and the share button goes to mChatMessageClickListener. The summary minimum height and
 * the tallest item height are cached in fields, so cards bound later are at least as tall as any
 * measured before them.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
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

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.view.widget.LinkableTextView;
import com.sendbird.android.BaseMessage;

import java.util.List;

import unnamed.ChatMessageListener;
import unnamed.ChatScreenContext;
import unnamed.DebugLog;
import unnamed.FriendListManager;
import unnamed.ImageLoader;
import unnamed.MessengerPrefs;
import unnamed.TextHighlightListener;

/**
 * 드리미 Array Type 1 Adapter
 */
public class ChatDreamiArrayType1Adapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ChatDreamiArrayType1Adapter.ViewHolder> {

    private String SCHEME_PRELOAD_IMG = "mliivkImg://";
    /**
     * Corner radius handed to ImageLoader.loadCornerImage for every top image.
     */
    private float IMAGE_RADIUS = 0.0F;

    private Context mContext = null;
    private TextHighlightListener mParentAdapter = null;
    /**
     * Position of the whole message in the parent list, not a card position in this adapter. It is
     * reported on long press and passed with the title text.
     */
    private int mParentPosition = 0;
    private List<ChatBotResMessage.MainArrayContents> mDataset = null;
    private ChatMessageAdapter.OnArrayButtonItemClickListener mListener = null;
    private ChatMessageAdapter.OnArrayButtonItemLongClickListener mLongClickListener = null;

    /**
     * Largest item height seen by any posted measurement so far. It only grows and is applied as
     * each item's minimum height.
     */
    private int mMaxHeight = 0;
    /**
     * Cached summary minimum height in pixels. Zero means it has not been computed yet, and it is
     * computed at most once.
     */
    private int minHeight = 0;

    private String mDateStr = null;
    /**
     * Summary text measured to size every card's summary view alike, so cards with shorter text
     * still line up.
     */
    private String mMaxSummaryText = null;
    /**
     * Only the value "1" selects the wide layout, and only when mCustomType is "I".
     */
    private String mBWideFg = null;

    private ChatMessageListener mChatMessageClickListener = null;

    /**
     * The value "I" selects the chat-bot layouts and suppresses the read count.
     * ChannelModel.isPrivacyChannel also checks it for the share button and the timer icon.
     */
    private String mCustomType = "";
    private BaseMessage mBaseMessage = null;
    private FriendListManager mUserManager = null;
    /**
     * Shown in mTvRead only when it is positive and the custom type is not "I".
     */
    private int mReadCount = 0;
    private boolean mySelf = false;


    /**
     * View Holder Class
     */
    public class ViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

        public View mItemView = null;

        public View mWrapperContentsRoot = null;

        public ImageView mTopImageImageView = null;
        public View mWrapperTitleLayout = null;
        public TextView mTitleTextView = null;
        public LinkableTextView mSummaryTextView = null;

        public LinearLayout mWrapperButton = null;

        //pdf 다운로드 유도 레이어 영역
        View mWrapperPdfDownload = null;
        View mWrapperWarning = null;
        View mWrapperDownload = null;
        LinearLayout mWrapperDownloadFiles = null;

        public View wrapperArrayType1ContentsInner = null;

        public TextView mTvDate = null;

        public TextView mTvRead = null;

        public View mWrapperContents = null;

        public LinearLayout mWrapperBtnShare = null;

        public ImageView ivTimer = null;

        public ViewHolder(View v) {
            super(v);

            mItemView = v;
            mWrapperContentsRoot = v.findViewById(R.id.wrapperArrayType1Contents);

            // itemView is the same view as v once super(v) has run.
            mTopImageImageView = (ImageView) itemView.findViewById(R.id.ivTopImage);
            mWrapperTitleLayout = v.findViewById(R.id.wrapperArray1Title);
            mTitleTextView = (TextView) v.findViewById(R.id.tvArray1Title);
            mSummaryTextView = (LinkableTextView) v.findViewById(R.id.tvArray1Summary);

            mWrapperButton = (LinearLayout) v.findViewById(R.id.wrapperButton);

            mTvDate = (TextView) v.findViewById(R.id.tvDate);
            mTvRead = (TextView) v.findViewById(R.id.tvRead);
            mWrapperContents = v.findViewById(R.id.wrapperContent);
            mWrapperBtnShare = (LinearLayout) v.findViewById(R.id.wrapperBtnShare);
            mWrapperPdfDownload = v.findViewById(R.id.Wrap_PdfDownload);
            mWrapperWarning = v.findViewById(R.id.Wrap_Warning);
            mWrapperDownload = v.findViewById(R.id.Wrap_Download);
            // Tapping the warning layer hides it and reveals the download layer. onBindViewHolder
            // changes neither of these two visibilities.
            mWrapperWarning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWrapperWarning.setVisibility(View.GONE);
                    mWrapperDownload.setVisibility(View.VISIBLE);
                }
            });
            mWrapperDownloadFiles = (LinearLayout) v.findViewById(R.id.Wrap_DownloadFiles);
            ivTimer = (ImageView) v.findViewById(R.id.ivTimer);

            wrapperArrayType1ContentsInner = v.findViewById(R.id.wrapperArrayType1ContentsInner);
        }
    }


    /**
     * Returns the height text would take when wrapped at exactly textWidth pixels. It uses a
     * throwaway TextView with mContext's default text style, so the result only matches views that
     * use the same style.
     */
    private int getHeightOfText(String text, int textWidth) {
        TextView tv = new TextView(mContext);
        tv.setText(text);
        // The measure doesn't care about height
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(textWidth, View.MeasureSpec.EXACTLY);
        tv.measure(widthMeasureSpec, heightMeasureSpec);

        return tv.getMeasuredHeight();
    }

    /**
     * Stores the message-level state, then hands the remaining fields to
     * initChatBotArrayType1Adapter. screenContext is used only to fetch the FriendListManager that
     * share clicks pass along.
     */
    public ChatDreamiArrayType1Adapter(Context context, ChatScreenContext screenContext, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> dataset, ChatMessageAdapter.OnArrayButtonItemClickListener listener, String dateStr, String maxSummaryText, String bWideFg, ChatMessageAdapter.OnArrayButtonItemLongClickListener longClickListener, String customType, BaseMessage message, ChatMessageListener messageClickListener, boolean mySelf, int readCount) {
        mChatMessageClickListener = messageClickListener;
        mCustomType = customType;
        mBaseMessage = message;
        mUserManager = screenContext.getFriendListManager();
        mReadCount = readCount;
        this.mySelf = mySelf;

        initChatBotArrayType1Adapter(context, parentAdapter, parentPosition, dataset, listener, dateStr, maxSummaryText, bWideFg, longClickListener);
    }


    private void initChatBotArrayType1Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> dataset, ChatMessageAdapter.OnArrayButtonItemClickListener listener, String dateStr, String maxSummaryText, String bWideFg, ChatMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        mContext = context;
        mParentAdapter = parentAdapter;
        mParentPosition = parentPosition;
        mDataset = dataset;
        mListener = listener;
        mLongClickListener = longClickListener;
        mDateStr = dateStr;
        mMaxSummaryText = maxSummaryText;
        mBWideFg = bWideFg;
    }


    /**
     * Replaces only the top margin and keeps the others. The cast requires the view's parent to be
     * a RelativeLayout, otherwise it throws ClassCastException.
     */
    private void setContentMarginTop(View view, int topMargin) {
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        lParams.setMargins(
                lParams.leftMargin,
                topMargin,
                lParams.rightMargin,
                lParams.bottomMargin);
        view.setLayoutParams(lParams);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // The initial value is overwritten on every branch. For example, mCustomType "I" with
        // mBWideFg "0" gives itemview_dreami_message_array_type_1, and any other custom type with
        // mySelf false gives the _other layout.
        int layoutId = R.layout.itemview_dreami_message_array_type_1_myself;
        if("I".equals(mCustomType)) {
            if("1".equals(mBWideFg)) {
                layoutId = R.layout.itemview_dreami_message_array_type_1_wide;
            } else {
                layoutId = R.layout.itemview_dreami_message_array_type_1;
            }
        } else {
            if(mySelf) {
                layoutId = R.layout.itemview_dreami_message_array_type_1_myself;
            } else {
                layoutId = R.layout.itemview_dreami_message_array_type_1_other;
            }
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,
                                 final int position) {
        // Reports mParentPosition rather than position, so the long press acts on the whole
        // message. Returning true consumes the event.
        if (holder.mWrapperContentsRoot != null) {
            holder.mWrapperContentsRoot.setOnLongClickListener(new View.OnLongClickListener() {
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

        String imgUrl = contents.imgURL;
        // Only non-empty URLs that start with the prefix are rewritten. Others, including null,
        // reach the loader unchanged, which then shows the no-image placeholder.
        if (!TextUtils.isEmpty(contents.imgURL) && contents.imgURL.startsWith(SCHEME_PRELOAD_IMG)) {
            imgUrl = MessengerPrefs.getInstance().getImgDomain() + contents.imgURL.replaceFirst(SCHEME_PRELOAD_IMG, "");
        }
        ImageLoader.loadCornerImage(mContext, holder.mTopImageImageView, imgUrl, R.drawable.img_album_noimage3, IMAGE_RADIUS);

        if (TextUtils.isEmpty(contents.title)) {
            holder.mTitleTextView.setVisibility(View.GONE);
        } else {
            holder.mTitleTextView.setVisibility(View.VISIBLE);
            // The title is passed to mParentAdapter.onTextSelected together with the parent
            // position instead of being set directly.
            mParentAdapter.onTextSelected(holder.mTitleTextView, contents.title, mParentPosition);
        }

        if (TextUtils.isEmpty(contents.msgCtnt)) {
            holder.mSummaryTextView.setVisibility(View.GONE);
        } else {
            holder.mSummaryTextView.setVisibility(View.VISIBLE);
            holder.mSummaryTextView.setText(contents.msgCtnt, true);
        }

        // The title block is hidden only when both the title and the summary are empty.
        if (!TextUtils.isEmpty(contents.title) || !TextUtils.isEmpty(contents.msgCtnt)) {
            holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mWrapperTitleLayout.setVisibility(View.GONE);
        }

        //pdf 유도레이어 보여줄지 말지.
        if (contents.mainBtnArray != null && contents.mainBtnArray.size() != 0) {
            holder.mWrapperButton.setVisibility(View.VISIBLE);

            // maxSize is at least 1 here because empty and null button lists take the else branch.
            final int maxSize = contents.mainBtnArray.size();
            int childCount = holder.mWrapperButton.getChildCount();

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Button rows are only ever added, never removed, so a holder keeps as many rows as
            // the longest list it has shown. Example: a holder with 3 rows binding 2 buttons
            // inflates nothing and hides the third row, while binding 5 buttons inflates 2 more.
            if (childCount < maxSize) {
                for (int i = childCount; i < maxSize; i++) {
                    View arrayType1Item = inflater.inflate(R.layout.itemview_dreami_message_array_type_1_item, null);
                    holder.mWrapperButton.addView(arrayType1Item);
                }

            }

            childCount = holder.mWrapperButton.getChildCount();
            int pdfFileCount = 0;
            boolean bpdf = false;
            // Unlike button rows, the PDF links are rebuilt on every bind, so numbering starts
            // again from 1.
            holder.mWrapperDownloadFiles.removeAllViews();

            for (int child = 0; child < childCount; child++) {
                final View arrayItem = holder.mWrapperButton.getChildAt(child);
                if (child < maxSize) {
                    arrayItem.setVisibility(View.VISIBLE);
                    final ChatBotResMessage.MainBtnArrayContents btnContents = contents.mainBtnArray.get(child);
                    // Copies the card's auth onto each button's data object itself, so the click
                    // listeners receive it.
                    if (btnContents != null && !TextUtils.isEmpty(contents.auth)) {
                        btnContents.auth = contents.auth;
                    }

                    if (btnContents != null) {

                        final Button btnButton = (Button) arrayItem.findViewById(R.id.btnButton);
                        btnButton.setText(btnContents.mainBtnDispText);

                        // Act type "0" uses INVISIBLE rather than GONE, so the row still takes its
                        // space.
                        if (btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("0")) {
                            btnButton.setVisibility(View.INVISIBLE);
                        } else {
                            // The extension is taken from the button's target URL. A PDF button
                            // stays visible and also adds a download link to the PDF layer.
                            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(btnContents.mainBtnCtnt);
                            if ("pdf".equalsIgnoreCase(fileExtension)) {
                                btnButton.setVisibility(View.VISIBLE);
                                bpdf = true;

                                View downloadFileItem = inflater.inflate(R.layout.itemview_dreami_message_array_type_1_link_item, null);
                                TextView tvDownFileName = (TextView) downloadFileItem.findViewById(R.id.tvDownFileName);
                                // Pre-increment numbers only the PDF buttons. If the first and
                                // third buttons are PDFs, their links are labelled 1 and 2.
                                tvDownFileName.setText(mContext.getString(R.string.dreami_pdf_attached_file, ++pdfFileCount));
                                holder.mWrapperDownloadFiles.addView(downloadFileItem);
                                downloadFileItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mListener != null) {
                                            // A link click passes only the URL, while the button
                                            // click passes the card position and the button data.
                                            mListener.onLinkItemClick(btnContents.mainBtnCtnt);
                                        }
                                    }
                                });
                            }
                        }

                        btnButton.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (mListener != null) {
                                    // position is this adapter's card index, captured when the
                                    // holder was bound.
                                    mListener.onItemClick(position, btnContents);
                                }
                            }
                        });
                    }
                } else {
                    arrayItem.setVisibility(View.GONE);
                }
            }
            // The PDF layer appears only if at least one button pointed to a file with a pdf
            // extension.
            holder.mWrapperPdfDownload.setVisibility(bpdf ? View.VISIBLE : View.GONE);
        } else {
            holder.mWrapperButton.setVisibility(View.GONE);
            holder.mWrapperPdfDownload.setVisibility(View.GONE);
        }

        // Privacy channels hide the share button. For all other channels, share sends the whole
        // message and mUserManager to the message listener.
        if (ChannelModel.isPrivacyChannel(mCustomType) && holder.mWrapperBtnShare != null) {
            holder.mWrapperBtnShare.setVisibility(View.GONE);
        } else {
            holder.mWrapperBtnShare.setVisibility(View.VISIBLE);
            ImageButton ivShare = (ImageButton) holder.mItemView.findViewById(R.id.btnShare);
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mChatMessageClickListener != null && mBaseMessage != null) {
                        mChatMessageClickListener.onMessageAction(mBaseMessage, mUserManager);
                    }
                }
            });
        }

        if(!"I".equals(mCustomType) && mReadCount > 0) {
            holder.mTvRead.setText(String.valueOf(mReadCount));
        }

        // The date appears only under the last card. With 3 cards it shows at position 2, and only
        // if mDateStr is not empty.
        if ((position + 1) == mDataset.size() && !TextUtils.isEmpty(mDateStr)) {
            holder.mTvDate.setText(mDateStr);
            holder.mTvDate.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDate.setVisibility(View.GONE);
        }

        // On the first bind with summary text, the width is px_660 minus twice px_45, and px_10 is
        // added to the measured height. Later binds reuse the cached value through the else
        // branch.
        if (minHeight == 0 && !TextUtils.isEmpty(mMaxSummaryText)) {
            //아이템 길이 계산
            final int horizontalPadding = mContext.getResources().getDimensionPixelSize(R.dimen.px_660) - (mContext.getResources().getDimensionPixelSize(R.dimen.px_45) * 2);
            minHeight = getHeightOfText(mMaxSummaryText, horizontalPadding);
            final int additionalHeight = mContext.getResources().getDimensionPixelSize(R.dimen.px_10);
            minHeight += additionalHeight;
            holder.mSummaryTextView.setMinHeight(minHeight);
        } else if (minHeight > 0) {
            holder.mSummaryTextView.setMinHeight(minHeight);
        }

        DebugLog.logDebug("Summary Text Min Height: " + minHeight);

        // Posted so the height is read after layout, when getHeight is no longer 0. The running
        // maximum then becomes this item's minimum height.
        holder.mItemView.post(new Runnable() {
            @Override
            public void run() {
                mMaxHeight = Math.max(mMaxHeight, holder.itemView.getHeight());
                if (mMaxHeight > 0) {
                    holder.mItemView.setMinimumHeight(mMaxHeight);
                }
            }
        });

        setTimerImage(mBaseMessage, holder.ivTimer);
    }

    /**
     * The timer icon is shown only for a privacy channel message with a positive survival time. A
     * layout without ivTimer is skipped.
     */
    private void setTimerImage(BaseMessage message, ImageView ivTimer) {
        if (ivTimer == null) {
            return;
        }
        if (ChannelModel.isPrivacyChannel(mCustomType) && message != null && message.getMessageSurvivalSeconds() > 0) {
            ivTimer.setVisibility(View.VISIBLE);
        } else {
            ivTimer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Needs a non-null mDataset. The count equals the number of cards, including cards with no
        // buttons.
        return mDataset.size();
    }
}
