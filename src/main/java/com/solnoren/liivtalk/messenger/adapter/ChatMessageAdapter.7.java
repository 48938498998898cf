package com.solnoren.liivtalk.messenger.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.model.chatmessagedata.ButtonItem;
import com.solnoren.liivtalk.messenger.model.messenger.ChannelModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatModel;
import com.solnoren.liivtalk.messenger.model.messenger.DreamiMessage;
import com.sendbird.android.BaseMessage;
import com.sendbird.android.GroupChannel;
import com.sendbird.android.UserMessage;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;
import unnamed.ChatMessageListener;
import unnamed.DateFormatUtil;
import unnamed.DebugLog;
import unnamed.EventCodes;
import unnamed.HtmlTextHelper;
import unnamed.IntentUtils;
import unnamed.MessageDataWrapper;
import unnamed.SpanClickMovementMethod;
import unnamed.StringFormatUtils;
import unnamed.TextHighlightListener;
import unnamed.ViewHolderFactory;
import unnamed.CommonUtil;
import unnamed.AppUtil;

public class ChatMessageAdapter extends RecyclerViewBaseAdapter {
    private static final String TAG;
    private HashMap<Integer, Integer> resourceMap;
    private ChatMessageListener chatMessageClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 0x1000 비트가 켜진 뷰 타입은 Dreami 메시지
        if ((viewType & 0x1000) == 0x1000) {
            return new DreamiViewHolder(mInflater.inflate(R.layout.itemview_dreami_message, parent, false));
        }

        // Any view type without the Dreami bit must have an entry in resourceMap.
        return ViewHolderFactory.createViewHolder(parent, resourceMap.get(viewType));
    }

    /**
     * In dp, not pixels. It is static and non-final, so a change affects every adapter instance.
     */
    static int MAX_HEIGHT = 500;
    private int readCount;
    private String customType;
    public void setChatMessageClickListener(ChatMessageListener chatMessageClickListener) {
        this.chatMessageClickListener = chatMessageClickListener;
    }
    public void setCustomType(String customType) {
        this.customType = customType;
    }
    /**
     * Adds a date divider as a ChatModel built from a timestamp alone. A new one is appended only
     * when the message falls on a different day from the last model. For example, [A on day 1]
     * plus a message on day 2 gives [A, divider(day 2)].
     */
    public void setDivider(BaseMessage msg) {
        if (getItemCount() == 0) {
            mList.add(new ChatModel(msg.getCreatedAt()));
        } else {
            long before = getLastModelTime();
            if (before > 0) {
                if (!DateFormatUtil.isSameDay(msg.getCreatedAt(), before)) {
                    mList.add(mList.size(), new ChatModel(msg.getCreatedAt()));
                }
            } else {
                // If the last model has no usable time (0 or less), the divider goes just before
                // the last element rather than after it.
                mList.add(mList.size() - 1, new ChatModel((msg.getCreatedAt())));
            }
        }
    }
    public class DreamiViewHolder extends RecyclerViewHolder implements TextHighlightListener {
        boolean isDreami = false;
        private final View itemView;
        private RelativeLayout wrapperOtherText;
        private LinearLayout itemview_text_Layout;
        private RelativeLayout wrapperPicture;
        private RelativeLayout wrapperTxtPic;
        private final RecyclerView mContentsRecyclerView;
        private LinearLayout wrapperImageArray;
        private LinearLayout wrapperArray;
        private RelativeLayout wrapperTip;
        private RelativeLayout wrapperTxtBtn;
        private final LinearLayoutManager layoutManager;

        public DreamiViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            wrapperOtherText = (RelativeLayout) get(R.id.wrapperOtherText);
            itemview_text_Layout = (LinearLayout) get(R.id.itemview_text_Layout);
            wrapperPicture = (RelativeLayout) get(R.id.wrapperPicture);
            wrapperTxtPic = (RelativeLayout) get(R.id.wrapperTxtPic);
            mContentsRecyclerView = (RecyclerView) get(R.id.arrayContents);
            wrapperImageArray = (LinearLayout) get(R.id.wrapperImageArray);
            wrapperArray = (LinearLayout) get(R.id.wrapperArray);
            wrapperTip = (RelativeLayout) get(R.id.wrapperTip);
            wrapperTxtBtn = (RelativeLayout) get(R.id.wrapperTxtBtn);
            layoutManager = new LinearLayoutManager(mContext);
            // Array contents scroll horizontally inside the bubble.
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            mContentsRecyclerView.setLayoutManager(layoutManager);

        }

        private String getDate(DreamiMessage message) {
            String dateStr = null;
            // rspTime is read as yyyyMMddHHmmss and shown as an AM/PM marker plus h:mm. The marker
            // text follows the default locale.
            if (message != null && !TextUtils.isEmpty(message.rspTime)) {
                SimpleDateFormat format = new SimpleDateFormat();
                try {
                    format.applyPattern("yyyyMMddHHmmss");
                    Date date = format.parse(message.rspTime);
                    format.applyPattern("aa h:mm");
                    dateStr = format.format(date);
                } catch (Exception e) {
                    // 응답 시각을 해석할 수 없으면 생성 시각으로 대체
                    dateStr = null;
                }
            }
            // An empty or unparsable rspTime falls back to the message's created time.
            if (dateStr == null) {
                dateStr = DateFormatUtil.formatDate(message.getCreatedAt());
            }

            return dateStr;
        }

        public void onArrayItemClick(BaseMessage message, int position) {
            if (chatMessageClickListener != null) {
                // Reports the holder's current adapter position; the position argument is not
                // used.
                chatMessageClickListener.onMessageLoaded(this.getAdapterPosition(), message);
            }
        }

        @Override
        public void onTextSelected(TextView view, CharSequence text, int position) {
            view.setText(text);
        }

        @Override
        public void onTextLinkClicked(TextView clickView, final TextView timeTv, final int position, final BaseMessage msg) {
            // Uses the adapter-wide readCount, not a count stored on this message.
            setReadCount(clickView, readCount);

            timeTv.setVisibility(checkMessageMinuteAfter(position) ? View.INVISIBLE : View.VISIBLE);
            if(msg != null) {
                timeTv.setText(DateFormatUtil.formatDate(msg.getCreatedAt()));
            }

            // Reset first so a bound item never keeps the previous item's string. It is filled
            // only when the time label stays visible.
            combinationStr = "";
            if(timeTv.getVisibility() == View.VISIBLE) {
                if(msg != null) {
                    combinationStr = DateFormatUtil.formatDate(msg.getCreatedAt());
                }
            }
        }
    }

    protected void setTextViewHeight(final TextView textView, final LinearLayout llTextAllViewBg, final ImageButton btnShare, int delay) {

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int viewHeight = textView.getHeight();
                // A height of 0 means the view has not been laid out yet when the delay ends, so
                // the boolean overload takes over.
                if (viewHeight == 0) {
                    setTextViewHeight(textView, llTextAllViewBg, btnShare, true);
                }
            }
        }, delay);

    }

    private GroupChannel currentGroupChannel;
    public void setGroupChannel(GroupChannel groupChannel) {
        this.currentGroupChannel = groupChannel;
    }
    void setReadCount(TextView view, int readCount) {
        if (view == null) {
            return;
        }

        int visibility;
        // Broadcast and partners channels never show a read count, whatever its value.
        if( ChannelModel.isBroadcastChannel(currentGroupChannel, customType)
                || ChannelModel.isPartnersGroupChannel(currentGroupChannel, customType)
                || readCount <= 0) {
            // The text is cleared as well as hidden, so a recycled view never shows a stale count.
            view.setText("");
            visibility = View.GONE;
        } else {
            view.setText(readCount + "");
            visibility = View.VISIBLE;
        }
        view.setVisibility(visibility);
    }

    void setViewSize(View imgView, int width, int height) {

        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();

        int maxHeight = CommonUtil.dpToPx(mContext, MAX_HEIGHT);

        DebugLog.logInfoTagged(TAG, "setViewSize : width * height : " + width + " * " + height);

        try {
            if (width > 0 && height > 0) {
                // ratio is height/width, and the long side picks the base width. For example,
                // 400x300 gives 0.75, so the width is dp_215 and the height is 0.75 of it. A
                // portrait 300x600 gives 2.0, so the width is dp_160 and the height is twice that.
                float ratio = (float) height / width;

                if (width >= height) {
                    layoutParams.width = AppUtil.getPixelDimension(mContext, R.dimen.dp_215);
                    layoutParams.height = (int) (AppUtil.getPixelDimension(mContext, R.dimen.dp_215) * ratio);
                } else {
                    layoutParams.height = (int) (AppUtil.getPixelDimension(mContext, R.dimen.dp_160) * ratio);
                    layoutParams.width = AppUtil.getPixelDimension(mContext, R.dimen.dp_160);
                }
            } else {
                // With an unknown or non-positive size, the view falls back to a fixed px_700 by
                // px_450 box.
                layoutParams.width = AppUtil.getPixelDimension(mContext, R.dimen.px_700);
                layoutParams.height = AppUtil.getPixelDimension(mContext, R.dimen.px_450);
            }

            // The height is capped at MAX_HEIGHT dp converted to pixels, whichever branch set it.
            layoutParams.height = Math.min(layoutParams.height, maxHeight);
            imgView.setLayoutParams(layoutParams);

        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }

    /**
     * The width is always px_700 and the height follows the image ratio with no cap. For example,
     * 1000x500 gives a height of half px_700.
     */
    void setViewSize1(View imgView, int width, int height) {

        ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
        layoutParams.width = AppUtil.getPixelDimension(mContext, R.dimen.px_700);

        DebugLog.logInfoTagged(TAG, "setViewSize : width * height : " + width + " * " + height);

        try {
            if (width > 0 && height > 0) {
                float ratio = (float) height / width;
                layoutParams.height = (int) (AppUtil.getPixelDimension(mContext, R.dimen.px_700) * ratio);
            } else {
                layoutParams.height = AppUtil.getPixelDimension(mContext, R.dimen.px_450);
            }

            imgView.setLayoutParams(layoutParams);

        } catch (Exception e) {
            DebugLog.logException(e);
        }
    }


    private String searchKeyword;
    private int searchPositionIndex;

    void setEmojiText(TextView tv, String text, int position) {
        CharSequence msg = text;
        // keywordSearchEnable is true only for a non-empty keyword, so searchKeyword is never null
        // when contains runs.
        if(keywordSearchEnable && text.contains(searchKeyword)) {
            SpannableStringBuilder result = new SpannableStringBuilder(searchKeyword);

            // An index of -1 means the first entry of searchPositionList is the current match.
            // Only the current match gets the background colour; every other match gets just the
            // foreground colour.
            if(searchPositionIndex == -1) {
                // position is autoboxed, so Integer.equals compares by value, not identity.
                if(searchPositionList.get(0).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if(searchPositionList.get(searchPositionIndex).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            msg = HtmlTextHelper.replace2(text, searchKeyword, result);
        }

        tv.setText(msg);
    }

    void setText(TextView tv, CharSequence msg, int position) {
        // msg must really be a String; a Spannable or other CharSequence makes this cast throw
        // ClassCastException.
        String keyword = (String)msg;
        if(keywordSearchEnable && (keyword).contains(searchKeyword)) {
            SpannableStringBuilder result = new SpannableStringBuilder(searchKeyword);

            if(searchPositionIndex == -1) {
                if(searchPositionList.get(0).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if(searchPositionList.get(searchPositionIndex).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }


            msg = HtmlTextHelper.replace2(msg, searchKeyword, result);
        }

        tv.setText(msg);
    }

    void setText(TextView tv, UserMessage message, String text, int position, boolean isSender) {

        CharSequence msg = text;
        // result starts empty and is filled only when the keyword matched, so its length tells the
        // URL loop below whether there is a highlight to restore.
        SpannableStringBuilder result = new SpannableStringBuilder("");
        if(keywordSearchEnable && text.contains(searchKeyword)) {
            result.append(searchKeyword);
            if(searchPositionIndex == -1) {
                if(searchPositionList.get(0).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if(searchPositionList.get(searchPositionIndex).equals(position)) {
                    result.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                    result.setSpan(colorSpan, 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            msg = HtmlTextHelper.replace2(text, searchKeyword, result);
        }
        if(isSender){
            List<String> urlList = StringFormatUtils.extractUrls(msg.toString());
            Spannable spannable = Spannable.Factory.getInstance().newSpannable(msg);
            for(String str:urlList){
                // indexOf finds only the first occurrence of each extracted URL, so a URL that
                // appears twice gets its spans on the first copy both times and the second copy
                // stays plain.
                int linkPosition = spannable.toString().indexOf(str);
                int linkPositionEnd = linkPosition+str.length();
                spannable.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        IntentUtils.openUrl(hostActivity, str);
                    }
                },linkPosition,linkPositionEnd,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new UnderlineSpan(),linkPosition,linkPositionEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                ForegroundColorSpan urlColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_0000ff));
                spannable.setSpan(urlColorSpan,linkPosition,linkPositionEnd,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                //url에서 keyword를 보여주기위해 위에서 다 씌워진 urlcolor를 keyword쪽에 바꿔주는 부분.
                if(keywordSearchEnable && result.length() >0) {
                    int keywordIndex = str.indexOf(searchKeyword);
                    if (keywordIndex >= 0) {
                        ForegroundColorSpan keywordColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff));
                        // The keyword offset is relative to the URL, so it is shifted by the URL's
                        // start. For example, a link at index 10 with the keyword at index 4
                        // inside it and a keyword length of 3 is recoloured over 14..17. Only the
                        // keyword's first occurrence inside each URL is recoloured.
                        spannable.setSpan(keywordColorSpan, linkPosition + keywordIndex, linkPosition + keywordIndex + searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            tv.setText(spannable);
            // ClickableSpan receives taps only when the TextView has a movement method that
            // dispatches them.
            tv.setMovementMethod(SpanClickMovementMethod.getInstance());

        }else {
            tv.setText(msg);
        }
        tv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                chatMessageClickListener.onMessageViewClick(position, v, message);

                // Returning false leaves the long press unconsumed, so the view's own long-press
                // handling still runs after the callback.
                return false;
            }
        });
    }

    private boolean keywordSearchEnable;
    public void setSearchKeyword(String keyword) {
        // A null or empty keyword turns highlighting off. Each new keyword also starts a fresh
        // position list.
        keywordSearchEnable = !TextUtils.isEmpty(keyword);
        searchKeyword = keyword;
        searchPositionList = new ArrayList<>();
    }

    private ArrayList<Integer> searchPositionList;
    public void setSearchPosition(int position) {
        // Index into searchPositionList of the current match; -1 selects the first entry.
        searchPositionIndex = position;
    }

    private String combinationStr;

    protected void setSearchResultButton(LinearLayout searchResultButtonLayout, ArrayList<ButtonItem> buttonItems) {
        // The layout must already hold at least one Button child per item. Buttons past the item
        // count are left untouched.
        for(int i = 0; i < buttonItems.size(); i++) {
            final ButtonItem buttonData = buttonItems.get(i);
            Button buttonView = (Button) searchResultButtonLayout.getChildAt(i);
            buttonView.setVisibility(View.VISIBLE);
            buttonView.setText(buttonData.getText());
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // FLAG_ACTIVITY_NEW_TASK is required when mContext is not an Activity, which
                    // starting an activity from such a context demands.
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse(buttonData.getLinkUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        }
    }

    private boolean isStickerAnim;
    public void setStickerAnim(boolean stickerAnim) {
        isStickerAnim = stickerAnim;
    }

    private boolean mhasMoreMsg;
    public void setHasMoreMsg(boolean hasMoreMsg) {
        this.mhasMoreMsg = hasMoreMsg;
    }

    public void updateMessage(BaseMessage message) {
        int position = -1;
        ChatModel model = null;
        for (int i = 0; i < mList.size(); i++) {
            model = getAt(i, ChatModel.class);
            // Date dividers have no base message and are skipped. Only the first row with the same
            // message id is updated.
            if (model.getBaseMessage() != null) {
                if( message != null && model.getBaseMessage().getMessageId() == message.getMessageId()) {
                    model.update(message);
                    position = i;
                    break;
                }
            }
        }

        if (position != -1) {
            mList.set(position, model);
            addToMessageMap(message);
            notifyItemChanged(position);
        }
    }

    public boolean updateMessageByReqId(BaseMessage message, EventCodes.EventType eventType) {
        int position = -1;
        ChatModel model = null;
        for (int i = 0; i < mList.size(); i++) {
            model = getAt(i, ChatModel.class);
            MessageDataWrapper msg = model.getSendbirdMessage();
            if (msg != null && !TextUtils.isEmpty(msg.getRequestId())) {
                if (msg.getRequestId().equals(MessageDataWrapper.extractRequestId(message))) {
                    model.update(message);
                    position = i;
                    // The request id must be a numeric string here and below, or Long.valueOf
                    // throws NumberFormatException.
                    Timber.d("detect requestId " + message.getChannelUrl() + " reqId: " + Long.valueOf(msg.getRequestId()) + " pos: " + position);
                    Timber.d("detect messageId " + message.getChannelUrl() + " messageId: " + message.getMessageId());
                    break;
                }
            }
        }

        if (position != -1) {
            // A retried message that now has a server id (above zero) loses its old row and map
            // entry, keyed by request id. It is then added again through addBaseMessage instead of
            // being updated in place.
            if (EventCodes.EventType.RETRY.equals(eventType) && message.getMessageId() > 0) {
                removeFromMessageMap(Long.valueOf(MessageDataWrapper.extractRequestId(message)));
                mList.remove(position);
                notifyItemChanged(position);
                addBaseMessage(message, null);
            } else {
                mList.set(position, model);
                addToMessageMap(message);
                this.notifyItemChanged(position);
            }
        }
        // True only if a row with a matching request id was found.
        return (position != -1) ? true : false;
    }
}
