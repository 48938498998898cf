/*
 * Binds each chatbot card in a horizontal list of cards: an optional top image, an HTML title and
 * summary, and a column of tappable button rows. For each position, onBindViewHolder sets padding
 * and the trailing spacer and loads the image. It then calls setLayoutHeight, which measures every
 * item so all cards share the tallest content and button heights. It then fills in the text and
 * calls btnArrayMaking to reuse or inflate button rows. Items in mDataset are changed in place:
 * cached heights, the copied auth value and button dim flags all live on the data objects, so they
 * survive rebinding and scrolling.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.view.CharacterWrapTextView;
import com.solnoren.liivtalk.messenger.view.RoundedImageView;

import java.util.List;

import unnamed.CommonUtil;
import unnamed.HtmlTextHelper;
import unnamed.ImageLoader;
import unnamed.MessengerPrefs;

public class ChatBotArrayType19Adapter extends RecyclerView.Adapter<ChatBotArrayType19Adapter.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept by reference, so the per-item height cache and dim flags written
     * here are visible to anyone else holding that list.
     */
    private List<ChatBotResMessage.MainArrayContents> mDataset;
    /**
     * May be null; every click path checks it before calling.
     */
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener mListener = null;

    /**
     * Looks up the card's child views once per inflated card layout, so rebinding a recycled card
     * does not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View mItemView;
        public View mWrapperContentsView;
        public RoundedImageView mTopImageImageView;
        public View mWrapperTitleLayout;
        public CharacterWrapTextView mTitleTextView;
        public CharacterWrapTextView mSummaryTextView;
        public View mmWrapperMarginTopLayout;
        public LinearLayout mWrapperButtonLayout;
        public LinearLayout mWrapperButton;
        public LinearLayout mWrapperButtonMargin;
        public View mVBlank;

        public ViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            mWrapperContentsView = itemView.findViewById(R.id.wrapperArrayType19Contents);
            mTopImageImageView = itemView.findViewById(R.id.ivTopImage);
            mWrapperTitleLayout = itemView.findViewById(R.id.wrapperArray19Title);
            mTitleTextView =  itemView.findViewById(R.id.tvArray19Title);
            mSummaryTextView =  itemView.findViewById(R.id.tvArray19Summary);
            mmWrapperMarginTopLayout =  itemView.findViewById(R.id.tvArray19SummaryMarginTop);
            mWrapperButtonLayout =  itemView.findViewById(R.id.wrapperButtonLayout);
            mWrapperButton =  itemView.findViewById(R.id.wrapperButton);
            mWrapperButtonMargin =  itemView.findViewById(R.id.wrapperButtonMargin);
            mVBlank = itemView.findViewById(R.id.vBlank);

            // Button labels get the same character-wrap mode in btnArrayMaking, so measured and
            // displayed wrapping agree.
            mTitleTextView.setCharacterWrapTextViewType(true);
            mSummaryTextView.setCharacterWrapTextViewType(true);
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public ChatBotArrayType19Adapter(Context context, List<ChatBotResMessage.MainArrayContents> myDataset, ChatBotMessageAdapter.OnArrayButtonItemClickListener listener) {
        mContext = context;
        mDataset = myDataset;
        mListener = listener;
    }

    /**
     * Reuses the button rows already inside mWrapperButton, inflates only the missing ones and
     * hides the surplus with GONE. For example, a recycled card that held 3 rows and is now bound
     * to 2 buttons hides the third; bound to 4, it inflates one more. Expects items.mainBtnArray
     * to be non-null, which onBindViewHolder ensures before calling.
     */
    private void btnArrayMaking(final ViewHolder holder, final ChatBotResMessage.MainArrayContents items, final int position) {
        int checkBtnCount = items.mainBtnArray.size();//버튼 갯수

        int childCount = holder.mWrapperButton.getChildCount();//버튼 포함 레이아웃의 count

        if(childCount < checkBtnCount) {
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            for(int i = childCount; i<checkBtnCount;i++) {
                // With a null parent, the row's root layout attributes are not applied; addView
                // gives it the container's default layout params instead.
                View addRowView = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_19_item, null);
                holder.mWrapperButton.addView(addRowView);
            }
        }

        int count = holder.mWrapperButton.getChildCount();

        // Counts only non-null buttons already drawn, so the divider line appears on the second
        // shown button onward and never above the first.
        int index = 0;
        for(int i=0;i<count;i++) {
            View btnItem = holder.mWrapperButton.getChildAt(i);
            if(i < checkBtnCount) {
                btnItem.setVisibility(View.VISIBLE);
                final ChatBotResMessage.MainBtnArrayContents btnItems = items.mainBtnArray.get(i);
                // The card's auth value is copied onto each button so the listener receives it
                // with the button object.
                if(btnItems != null && !TextUtils.isEmpty(items.auth)) {
                    btnItems.auth = items.auth;
                }

                if(btnItems != null) {
                    index++;
                    LinearLayout wrapperButtonItem = (LinearLayout)btnItem.findViewById(R.id.wrapperButtonItem);
                    View btnLine = btnItem.findViewById(R.id.btnLine);
                    final CharacterWrapTextView btnTextView = (CharacterWrapTextView)btnItem.findViewById(R.id.btnTextView);
                    btnTextView.setCharacterWrapTextViewType(true);

                    ImageView btnIconView = (ImageView)btnItem.findViewById(R.id.btnIconView);
                    btnLine.setVisibility(View.INVISIBLE);

                    if(index > 1) {
                        btnLine.setVisibility(View.VISIBLE);
                    }
                    btnTextView.setText(btnItems.mainBtnDispText);
                    btnTextView.setContentDescription(btnItems.mainBtnDispText + mContext.getString(R.string.accessibility_button));

                    if((btnItems.mainBtnBoldYn == null || !btnItems.mainBtnBoldYn.equalsIgnoreCase("Y")) && btnItems.mainBtnActType != null) {
                        btnItems.mainBtnActType.equalsIgnoreCase("3");
                    }

                    // Rows are reused between cards, so the black color must be reset every time
                    // or a grey from an earlier dimmed bind would remain.
                    btnTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_000000));

                    // A dimmed button shows grey text with no icon, and its click handler below
                    // does nothing.
                    if(btnItems.isMainBtnClickDim) {
                        btnTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_cccccc));
                        btnIconView.setVisibility(View.INVISIBLE);
                    } else {
                        btnIconView.setVisibility(View.VISIBLE);
                    }

                    // Action type "0" makes the row's clickable area INVISIBLE rather than GONE,
                    // so the row still keeps its height in the card.
                    if(!TextUtils.isEmpty(btnItems.mainBtnActType) && btnItems.mainBtnActType.equalsIgnoreCase("0")) {
                        wrapperButtonItem.setVisibility(View.INVISIBLE);
                    } else {
                        wrapperButtonItem.setVisibility(View.VISIBLE);
                    }

                    // Each bind replaces the previous listener on the reused row; position and
                    // items are captured from this bind.
                    wrapperButtonItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(!btnItems.isMainBtnClickDim) {
                                if(mListener != null) {
                                    mListener.onItemClick(position, btnItems);
                                }

                                //응답 클릭 제한
                                for(int index = 0; index < items.mainBtnArray.size(); index++) {
                                    if(TextUtils.equals(items.mainBtnArray.get(index).mainBtnClickDimYn, "Y")) {
                                        mDataset.get(position).mainBtnArray.get(index).isMainBtnClickDim = true;
                                    }
                                }

                                btnArrayMaking(holder, items, position);
                            }
                        }
                    });
                }
            } else {
                btnItem.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the HTML-rendered text into the given view and measures it at most width pixels wide
     * with unbounded height, then returns that height plus marginTop. Empty content returns 0 and
     * skips the margin. The text stays in the view afterward, so callers must set the real text
     * later.
     */
    private int getViewHeightOfText(TextView textView, String contents, int width, int marginTop) {
        if(TextUtils.isEmpty(contents)) {
            return 0;
        }

        textView.setText(Html.fromHtml(HtmlTextHelper.normalizeHtmlBreaks(contents)));
        int widthMeasure = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST);
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textView.measure(widthMeasure, heightMeasure);

        return textView.getMeasuredHeight() + marginTop;
    }

    /**
     * Heights of 0 for both fields mean "not yet computed". On the first bind of an item, the
     * method measures every item and stores the largest content and button heights on that item;
     * later binds apply the cached values. A list with one item gets no minimum height.
     */
    private void setLayoutHeight(TextView title, TextView content, View titleLayout, LinearLayout btnLayout, int position) {
        if(mDataset.get(position).carouselBtnLayoutHeight == 0 && mDataset.get(position).carouselContentLayoutHeight == 0) {
            if(mDataset.size() <= 1) {
                return;
            }
            // This row is never attached; it only serves as a measuring view for button labels at
            // their real text style.
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View addRowView = inflater.inflate(R.layout.itemview_chat_bot_message_array_type_19_item, null);
            int maxBtnLayoutHeight = 0;
            int maxContentLayoutHeight = 0;
            String paramTopImage = "";

            //높이 측정
            for(int i = 0; i < mDataset.size(); i++) {
                ChatBotResMessage.MainArrayContents items = mDataset.get(i);
                int contentLayoutHeight = 0;

                //title
                int layoutHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dp_222) - mContext.getResources().getDimensionPixelSize(R.dimen.dp_32);
                contentLayoutHeight += getViewHeightOfText(title, items.title, layoutHeight, 0);

                //summary
                contentLayoutHeight += getViewHeightOfText(content, items.msgCtnt, layoutHeight, (contentLayoutHeight == 0) ? 0 : mContext.getResources().getDimensionPixelSize(R.dimen.dp_12));

                if(maxContentLayoutHeight < contentLayoutHeight) {
                    maxContentLayoutHeight = contentLayoutHeight;
                }

                // Ends up holding the last non-empty image URL, but only whether any card has an
                // image is used below.
                if(!TextUtils.isEmpty(items.imgURL)) {
                    paramTopImage = items.imgURL;
                }

                //버튼
                int buttonLayoutHeight = 0;
                if(items.mainBtnArray != null) {
                    for (int j = 0; j < items.mainBtnArray.size(); j++) {
                        TextView btnTextView = addRowView.findViewById(R.id.btnTextView);
                        int contentLayoutWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dp_222) - mContext.getResources().getDimensionPixelSize(R.dimen.dp_40);
                        String btnText = items.mainBtnArray.get(j).mainBtnDispText;
                        buttonLayoutHeight += getViewHeightOfText(btnTextView, btnText, contentLayoutWidth, mContext.getResources().getDimensionPixelSize(R.dimen.dp_27));
                    }
                }

                if(maxBtnLayoutHeight < buttonLayoutHeight) {
                    maxBtnLayoutHeight = buttonLayoutHeight;
                }
            }

            // If some card has an image but this one does not, the image height dp_148 is added so
            // text-only cards line up with image cards.
            if(!TextUtils.isEmpty(paramTopImage) && TextUtils.isEmpty(mDataset.get(position).imgURL)) {
                maxContentLayoutHeight += mContext.getResources().getDimensionPixelSize(R.dimen.dp_148);
            }

            // A fixed dp_29 is always added to the content height.
            maxContentLayoutHeight += mContext.getResources().getDimensionPixelSize(R.dimen.dp_29);

            // Minimum heights let a card grow past the tallest measured card but never fall short
            // of it.
            btnLayout.setMinimumHeight(maxBtnLayoutHeight);
            titleLayout.setMinimumHeight(maxContentLayoutHeight);

            mDataset.get(position).carouselBtnLayoutHeight = maxBtnLayoutHeight;
            mDataset.get(position).carouselContentLayoutHeight = maxContentLayoutHeight;
        } else {
            btnLayout.setMinimumHeight(mDataset.get(position).carouselBtnLayoutHeight);
            titleLayout.setMinimumHeight(mDataset.get(position).carouselContentLayoutHeight);
        }
    }

    @Override
    public ChatBotArrayType19Adapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                   int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.itemview_chat_bot_message_array_type_19, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The first card gets a 61 dp left inset converted to pixels. Other positions must reset
        // to 0 because holders are recycled.
        if(position == 0) {
            int firstLeftPadding = CommonUtil.dpToPx(mContext, 61f);
            holder.mWrapperContentsView.setPadding(firstLeftPadding, 0, 0, 0);
        } else {
            holder.mWrapperContentsView.setPadding(0, 0, 0, 0);
        }

        // The null check below comes after this lookup, so mDataset must already be non-null here.
        final ChatBotResMessage.MainArrayContents items = mDataset.get(position);
        if(mDataset != null) {
            // The trailing blank view shows only on the last card of a multi-card list.
            if(mDataset.size() > 1 && (mDataset.size() - 1) == position) {
                holder.mVBlank.setVisibility(View.VISIBLE);
            } else {
                holder.mVBlank.setVisibility(View.GONE);
            }
        }
        if(TextUtils.isEmpty(items.imgURL)) {
            holder.mTopImageImageView.setVisibility(View.GONE);
            holder.mWrapperTitleLayout.setBackgroundResource(R.drawable.bg_carousel_ui_top_noimage);
        } else {
            // An image-only card (no title, summary or buttons) gets the taller dp_285 image with
            // all four corners rounded. Otherwise the image is dp_173 tall and rounded on the top
            // corners only, to join the text below.
            if(TextUtils.isEmpty(items.title) && TextUtils.isEmpty(items.msgCtnt) && (items.mainBtnArray == null || items.mainBtnArray.size() == 0)) {
                holder.mTopImageImageView.setLayoutParams(new RelativeLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_260), mContext.getResources().getDimensionPixelSize(R.dimen.dp_285)));
                holder.mTopImageImageView.setCornerRadiiDP(19f, 19f, 19f, 19f);
            } else {
                holder.mTopImageImageView.setLayoutParams(new RelativeLayout.LayoutParams(mContext.getResources().getDimensionPixelSize(R.dimen.dp_260), mContext.getResources().getDimensionPixelSize(R.dimen.dp_173)));
                holder.mTopImageImageView.setCornerRadiiDP(19f, 19f, 0f, 0f);
            }
            holder.mTopImageImageView.setVisibility(View.VISIBLE);
            holder.mWrapperTitleLayout.setBackgroundResource(R.drawable.bg_carousel_ui_top);

            // URLs with this prefix are relative: the prefix is stripped and the rest is appended
            // to the image domain from MessengerPrefs. If nothing follows the prefix, the card
            // falls back to the no-image look. Other URLs are loaded as given.
            if(items.imgURL.startsWith("mliivkImg://")) {
                if(TextUtils.isEmpty(items.imgURL.replaceFirst("mliivkImg://", ""))) {
                    holder.mTopImageImageView.setVisibility(View.GONE);
                    holder.mWrapperTitleLayout.setBackgroundResource(R.drawable.bg_carousel_ui_top_noimage);
                } else {
                    String loadImgUrl = MessengerPrefs.getInstance().getImgDomain() + items.imgURL.replaceFirst("mliivkImg://", "");
                    ImageLoader.loadRoundedImage(mContext, holder.mTopImageImageView, loadImgUrl, mContext.getResources().getDrawable(R.drawable.img_album_noimage3), R.drawable.img_album_noimage3, 0f);
                }
            } else {
                ImageLoader.loadRoundedImage(mContext, holder.mTopImageImageView, items.imgURL, mContext.getResources().getDrawable(R.drawable.img_album_noimage3), R.drawable.img_album_noimage3, 0f);
            }

            // Image taps are turned into a synthetic button carrying imgActType and imgCtnt, so
            // the same listener handles image and button actions alike.
            holder.mTopImageImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChatBotResMessage.MainBtnArrayContents btnArray = new ChatBotResMessage.MainBtnArrayContents();
                    btnArray.mainBtnActType = items.imgActType;
                    btnArray.mainBtnCtnt = items.imgCtnt;
                    if(mListener != null) {
                        mListener.onItemClick(position, btnArray);
                    }
                }
            });
        }

        // Must run before the title and summary text are set, because measuring writes other
        // items' text into these same views.
        setLayoutHeight(holder.mTitleTextView, holder.mSummaryTextView, holder.mWrapperTitleLayout, holder.mWrapperButton, position);

        //title
        if(TextUtils.isEmpty(items.title)) {
            holder.mTitleTextView.setVisibility(View.GONE);
        } else {
            holder.mTitleTextView.setVisibility(View.VISIBLE);
            holder.mTitleTextView.setText(Html.fromHtml(HtmlTextHelper.normalizeHtmlBreaks(items.title)));
        }

        //summary
        if(TextUtils.isEmpty(items.msgCtnt)) {
            holder.mSummaryTextView.setVisibility(View.GONE);
        } else {
            holder.mSummaryTextView.setVisibility(View.VISIBLE);
            holder.mSummaryTextView.setText(Html.fromHtml(HtmlTextHelper.normalizeHtmlBreaks(items.msgCtnt)));
        }

        // The spacer between title and summary appears only when both are present; with neither,
        // the whole title area is hidden.
        if(TextUtils.isEmpty(items.title) && TextUtils.isEmpty(items.msgCtnt)) {
            holder.mWrapperTitleLayout.setVisibility(View.GONE);
            holder.mmWrapperMarginTopLayout.setVisibility(View.GONE);
        } else {
            if(!TextUtils.isEmpty(items.title) && !TextUtils.isEmpty(items.msgCtnt)) {
                holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
                holder.mmWrapperMarginTopLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mWrapperTitleLayout.setVisibility(View.VISIBLE);
                holder.mmWrapperMarginTopLayout.setVisibility(View.GONE);
            }
        }

        // A null or empty button list hides the button area, which also keeps btnArrayMaking from
        // being called with a null list.
        if(items.mainBtnArray == null || items.mainBtnArray.size() == 0) {
            holder.mWrapperButtonLayout.setVisibility(View.GONE);
        } else {
            holder.mWrapperButtonLayout.setVisibility(View.VISIBLE);
            btnArrayMaking(holder, items, position);
        }

    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so the adapter must be given a non-null dataset.
        return mDataset.size();
    }
}
