/*
 * Feeds a RecyclerView chat transcript made of bot replies, user messages, date dividers and a
 * loading row, all held as ChatBotModel items in the base adapter's list. Messages enter through
 * addMessage and addMessageHead, which leave refreshing to the caller, or through appendMessage,
 * which notifies the RecyclerView itself; all three put a date divider in front of a message whose
 * day differs from its neighbour. onCreateViewHolder picks a holder class by view type, and
 * onBindViewHolder hands each row's model to that holder's onBind. The bot holder builds a reply
 * section by section, styles its header by the room name given at construction, and sends taps and
 * long presses to the ChatBotButtonListener. Keyword search state (keyword, match rows, current
 * index) is shared between getSearchPositionList, which collects matches, and onTextSelected,
 * which the text-button, text-image, tip and user-message binders call to draw highlights.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewBaseAdapter;
import com.solnoren.liivtalk.messenger.adapter.base.RecyclerViewHolder;
import com.solnoren.liivtalk.messenger.fragment.ProfileFragment;
import com.solnoren.liivtalk.messenger.model.messenger.BotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotBaseMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotModel;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotMyMessage;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.view.CharacterWrapTextView;
import com.sendbird.android.BaseMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import unnamed.ChatBotButtonListener;
import unnamed.ChatScreenContext;
import unnamed.DateFormatUtil;
import unnamed.DebugLog;
import unnamed.DrawableUtil;
import unnamed.HtmlTextHelper;
import unnamed.AppUtil;
import unnamed.ImageUtil;
import unnamed.TextHighlightListener;

/**
 * ChatBot Messge Adapter
 */
public class ChatBotMessageAdapter extends RecyclerViewBaseAdapter implements TextHighlightListener {
    /**
     * View type given to every ChatBotResMessage by addMessage, addMessageHead, appendMessage and
     * updateMessage; onCreateViewHolder maps it to BotChatRecyclerViewHolder.
     */
    public static final int CHAT_TYPE_BOT_CHAT = 768;
    /**
     * View type that onCreateViewHolder maps to the animated LoadingRecyclerViewHolder; no method
     * of this class builds a model with it.
     */
    public static final int CHAT_TYPE_LOADING = 800;
    /**
     * Delimiter on which onBindTextType splits msgCtnt into up to three text bubbles; String.split
     * reads it as a regular expression, but three slashes contain no special characters, so it
     * matches literally.
     */
    private static final String SEPARATOR = "///";
    /**
     * 메인어레이버튼 어댑터
     **/
    private ChatBotButtonArrayTypeAdapter buttonArrayTypeAdapter;
    /**
     * 라운드코너 계산
     **/
    private float IMAGE_RADIUS = 0.0f;
    /**
     * 챗봇메세지 타입에 따른 콜백
     **/
    private ChatBotButtonListener chatMessageClickListener;

    /**
     * True only while the last keyword given to setSearchKeyword was non-empty; onTextSelected
     * draws no highlights while it is false.
     */
    private boolean keywordSearchEnable = false;
    /**
     * Keyword most recently passed to setSearchKeyword; getSearchPositionList and onTextSelected
     * both test message text against it with String.contains, so matching is case-sensitive.
     */
    private String searchKeyword;

    /**
     * 채팅에 따른 프로파일 노출
     */
    private String mRoomName;

    /**
     * roomName is kept for BotChatRecyclerViewHolder.onBind, which calls equals on it against
     * several string resources to pick the header style and paddings, so it must not be null. It
     * is fixed for the adapter's lifetime, so every bot row of one list takes the same header
     * branch.
     */
    public ChatBotMessageAdapter(Context context, ChatScreenContext chatScreenContext, String roomName) {
        super(context, chatScreenContext);
        mRoomName = roomName;
    }

    /**
     * 챗봇메세지 추가
     */
    public boolean addMessage(ChatBotBaseMessage message) {
        // Appends without notifying the RecyclerView, so the caller must refresh the view
        // afterwards. Returns true only when a date divider (content type 4, whose title is the
        // normalized date of the message) was added in front of the message. For an empty list the
        // divider always goes first; otherwise the previous row is read only when there are at
        // least two rows, so with exactly one row no day comparison is made and no divider is
        // added.
        boolean appended = false;
        ChatBotModel lastItem = null;
        if (getItemCount() > 1) {
            lastItem = getAt(getItemCount() - 1, ChatBotModel.class);
        }
        if (message == null) {
            return false;
        }
        // Rows holding a ChatBotResMessage get the bot view type; any other message gets 1, which
        // onCreateViewHolder sends to the user-message holder through its final else branch.
        int type = 1;
        //봇메세지,개인메세지 타입 분기처리
        if (message instanceof ChatBotResMessage) {
            type = CHAT_TYPE_BOT_CHAT;
        } else {
            type = 1;
        }
        ChatBotModel chatBotModel = new ChatBotModel(message, type);

        // Empty list: a divider for the message's day goes in before the message itself, giving
        // [divider, message], and the method reports true.
        if (getItemCount() == 0) {
            appended = true;
            mList.add(mList.size(), new ChatBotModel(DateFormatUtil.formatNormalizedDate(message.getCreatedAt()), 4));
        } else {
            // A divider is added only when the previous row is a message whose day differs by
            // DateFormatUtil.isSameDay; for example, a last message late one evening followed by
            // one just after midnight puts a new divider between them. A previous row of type 4 is
            // itself a divider, so no second one is added after it.
            if (lastItem != null && lastItem.getItemContentType() != 4) { // 마지막 데이터가 있고 날자 구분선이 아닌경우
                ChatBotBaseMessage tempMessage = lastItem.getBaseMessage();
                if (!DateFormatUtil.isSameDay(message.getCreatedAt(), tempMessage.getCreatedAt())) { // 마지막과 날자가 다를대
                    appended = true;
                    mList.add(new ChatBotModel(DateFormatUtil.formatNormalizedDate(message.getCreatedAt()), 4));
                }
            }

        }
        // The message always goes last, after any divider added above, so dividers stay directly
        // in front of the first message of their day.
        mList.add(chatBotModel);
        return appended;
    }

    /**
     * Prepends an older message, also without notifying. It treats index 0 as the divider of the
     * oldest shown day and compares the new message with index 1, the oldest message. When the
     * days differ a new divider goes to index 0 and the message to index 1, so [D1, M1] becomes
     * [D0, M0, D1, M1]; on the same day the result is [D1, M0, M1]. With exactly one row nothing
     * is compared and the message simply goes to index 1. Returns true when a divider was
     * inserted.
     */
    public boolean addMessageHead(ChatBotBaseMessage message) {
        boolean appended = false;
        ChatBotModel lastItem = null;
        if (getItemCount() > 1) {
            lastItem = getAt(1, ChatBotModel.class);
        }
        if (message == null) {
            return false;
        }

        int type = 1;
        if (message instanceof ChatBotResMessage) {
            type = CHAT_TYPE_BOT_CHAT;
        } else {
            type = 1;
        }
        ChatBotModel chatBotModel = new ChatBotModel(message, type);

        // First item of an empty list: divider then message, the same [divider, message] shape
        // that addMessage produces.
        if (getItemCount() == 0) {
            appended = true;
            mList.add(mList.size(), new ChatBotModel(DateFormatUtil.formatNormalizedDate(message.getCreatedAt()), 4));
            mList.add(chatBotModel);
        } else {
            if (lastItem != null && lastItem.getItemContentType() != 4) {
                ChatBotBaseMessage tempMessage = lastItem.getBaseMessage();
                if (!DateFormatUtil.isSameDay(message.getCreatedAt(), tempMessage.getCreatedAt())) {
                    appended = true;
                    mList.add(0, new ChatBotModel(DateFormatUtil.formatNormalizedDate(message.getCreatedAt()), 4));
                }
            }
            // Index 1 places the message directly after whatever divider now sits at index 0,
            // whether it was just inserted or was already there.
            mList.add(1, chatBotModel);
        }
        return appended;
    }

    /**
     * 챗봇메세지 추가하고 갱신
     */
    public void appendMessage(ChatBotBaseMessage message) {
        // Live path for new messages: unlike addMessage it notifies the RecyclerView for every
        // change it makes. A message whose id equals the last row's message id is dropped, so the
        // same message arriving twice in a row is shown once; only the last row is compared, not
        // older ones.
        ChatBotModel lastItem = null;
        if (getItemCount() > 0) {
            lastItem = getAt(getItemCount() - 1, ChatBotModel.class);
            if (lastItem.getBaseMessage().getMessageId() == message.getMessageId()) {
                return; //중복 처리 안함.
            }
        }
        if (message == null) {
            return;
        }
        int type = 1;
        if (message instanceof ChatBotResMessage) {
            type = CHAT_TYPE_BOT_CHAT;
        } else {
            type = 1;
        }
        // The model is built before the refresh step below so the view type decided here also
        // drives the button-hiding check.
        ChatBotModel chatBotModel = new ChatBotModel(message, type);

        if (lastItem != null && lastItem.getBaseMessage().getMessageId() == message.getMessageId()) {
            return; // 중복 처리 안함.
        }
        // 이전 메세지의 키워드 버튼 숨김 처리 후 갱신 범위 계산
        int refreshCount = 0;
        // When a bot reply arrives that is not a continuation (contentLoop not "Y"), every earlier
        // bot reply with btnArrayHideYn "Y" and a non-empty btnArray gets isHideKeyWordBtn set,
        // and onBindBtnArrayType then hides its button row. Continuation replies leave older
        // buttons visible. Rows already flagged are skipped, so each row is flagged at most once.
        if (type == CHAT_TYPE_BOT_CHAT) {
            if (!TextUtils.equals(((ChatBotResMessage) message).contentLoop, "Y")) {
                if (mList != null && mList.size() > 0) {
                    // Casts every row to ChatBotModel, so the list must hold only ChatBotModel
                    // instances, dividers included.
                    for (int i = mList.size() - 1; i >= 0; i--) {
                        ChatBotModel model = (ChatBotModel) mList.get(i);
                        if (model.getBaseMessage() != null
                                && model.getBaseMessage() instanceof ChatBotResMessage) {
                            ChatBotResMessage tempMsg = (ChatBotResMessage) model.getBaseMessage();
                            if (!TextUtils.isEmpty(tempMsg.btnArrayHideYn) && TextUtils.equals(tempMsg.btnArrayHideYn, "Y")
                                    && tempMsg.btnArray != null && tempMsg.btnArray.size() > 0
                                    && !((ChatBotResMessage) model.getBaseMessage()).isHideKeyWordBtn) {
                                ((ChatBotResMessage) model.getBaseMessage()).isHideKeyWordBtn = true;
                                // refreshCount spans from this row to the end of the list. The
                                // loop walks down to index 0, so the last assignment comes from
                                // the lowest newly hidden row and gives the widest range. For
                                // example, with 10 items and a hit at i = 7, refreshCount =
                                // 10 - 7 = 3, and rows 7 to 9 are refreshed.
                                refreshCount = getItemCount() - i;
                            }
                        }
                    }
                }
            }
        }

        // Rebinds the rows from the lowest newly hidden one to the end so they redraw without
        // their buttons; when nothing was hidden refreshCount is 0 and this is an empty range. It
        // runs before the inserts below, so the range refers to the list as it was before the new
        // message.
        notifyItemRangeChanged(getItemCount() - refreshCount, refreshCount);
        // Same day-change check as addMessage. Each insert is announced at once at the new last
        // index, which treats getItemCount() as the size of mList after the add.
        if (lastItem != null && lastItem.getItemContentType() != 4) { // 마지막 데이터가 있고 날자 구분선이 아닌경우
            ChatBotBaseMessage tempMessage = lastItem.getBaseMessage();
            if (!DateFormatUtil.isSameDay(message.getCreatedAt(), tempMessage.getCreatedAt())) { // 마지막과 날자가 다를대
                mList.add(mList.size(),
                        new ChatBotModel(DateFormatUtil.formatNormalizedDate(message.getCreatedAt()), 4));
                notifyItemInserted(getItemCount() - 1);
            }
        }
        // The message itself always lands last and is announced as a single inserted row at the
        // end.
        mList.add(mList.size(), chatBotModel);
        notifyItemInserted(getItemCount() - 1);
    }

    /**
     * 봇 뷰홀더 반환
     */
    public BotChatRecyclerViewHolder getBotViewHolder(int position) {
        // Casts whatever the base adapter's getAt returns for the position; the caller must pass
        // the position of a bot row.
        return (BotChatRecyclerViewHolder) getAt(position);
    }

    /**
     * 마지막 버튼액션 Yn
     */
    public String getBtnActOnlyYnWithLast() {
        // Reads btnActOnlyYn from the newest row when it is a bot reply; an empty list, or a
        // newest row that is a user message or a divider, gives an empty string.
        if (getItemCount() > 0) {
            ChatBotModel model = getAt(getItemCount() - 1, ChatBotModel.class);
            if (model.getBaseMessage() != null && model.getBaseMessage() instanceof ChatBotResMessage) {
                return (((ChatBotResMessage) model.getBaseMessage()).btnActOnlyYn);
            }
        }
        return "";
    }

    /**
     * 선택한 메세지 버튼액션 Yn
     */
    public String getBtnActOnlyYnWithMessage(ChatBotBaseMessage msg) {
        // Returns the given message's own btnActOnlyYn without looking it up in the list; the list
        // only has to be non-empty. A null or non-bot message gives an empty string.
        if (msg != null && getItemCount() > 0) {
            if (msg instanceof ChatBotResMessage) {
                return (((ChatBotResMessage) msg).btnActOnlyYn);
            }
        }
        return "";
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Reports whether setSearchKeyword last received a non-empty keyword.
     */
    public boolean getKeywordSearchEnable() {
        return keywordSearchEnable;
    }

    /**
     * 실제 선택 위치 키워드
     */
    private int searchPositionIndex = -1;

    /**
     * Same lookup as getBtnActOnlyYnWithLast, but returns btnExceRule of the newest row when it is
     * a bot reply, otherwise an empty string.
     */
    public String getLastBtnExceRule() {
        if (getItemCount() > 0) {
            ChatBotModel model = getAt(getItemCount() - 1, ChatBotModel.class);
            if (model.getBaseMessage() != null && model.getBaseMessage() instanceof ChatBotResMessage) {
                return (((ChatBotResMessage) model.getBaseMessage()).btnExceRule);
            }
        }
        return "";
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    /**
     * Index into the list from getSearchPositionList, not a row position; -1 means no explicit
     * choice, which onTextSelected treats as entry 0.
     */
    public int getSearchPosition() {
        return searchPositionIndex;
    }

    /**
     * Rebuilds the match list from scratch, replacing the empty list that setSearchKeyword made. A
     * user message matches on its text; a bot reply matches on msgCtnt, imgText, btnText or tip,
     * and only when none of those match are its mainArray entries checked. Rows that are not
     * ChatBotModel are skipped.
     */
    public ArrayList<Integer> getSearchPositionList() {
        searchPositionList = new ArrayList<>();
        for (int i = 0; i < getList().size(); i++) {
            if (getList().get(i) instanceof ChatBotModel) {
                ChatBotModel model = (ChatBotModel) getList().get(i);
                if (model.getBaseMessage() instanceof ChatBotMyMessage) {
                    ChatBotMyMessage myMessage = (ChatBotMyMessage) model.getBaseMessage();
                    // Empty text is skipped before contains runs, so a user message without text
                    // never matches.
                    if (myMessage != null && !TextUtils.isEmpty(myMessage.message) && myMessage.message.contains(getSearchKeyword())) {
                        searchPositionList.add(i);
                    }
                } else if (model.getBaseMessage() instanceof ChatBotResMessage) {
                    ChatBotResMessage resMessaage = (ChatBotResMessage) model.getBaseMessage();
                    if (resMessaage != null) {
                        if ((!TextUtils.isEmpty(resMessaage.msgCtnt) && resMessaage.msgCtnt.contains(getSearchKeyword())) // msgCtnt Text
                                || (!TextUtils.isEmpty(resMessaage.imgText) && resMessaage.imgText.contains(getSearchKeyword())) // imgText Text
                                || (!TextUtils.isEmpty(resMessaage.btnText) && resMessaage.btnText.contains(getSearchKeyword())) // btnText Text
                                || (!TextUtils.isEmpty(resMessaage.tip) && resMessaage.tip.contains(getSearchKeyword()))) // tip Text
                        {
                            searchPositionList.add(i);
                        } else {
                            // Each mainArray entry whose title or msgCtnt contains the keyword
                            // adds the row again, so a reply with two matching entries appears
                            // twice in the result.
                            if (resMessaage.mainArray != null && resMessaage.mainArray.size() > 0) { // mainArray Text
                                ChatBotResMessage.MainArrayContents mainArrayContents;
                                for (int j = 0; j < resMessaage.mainArray.size(); j++) {
                                    mainArrayContents = resMessaage.mainArray.get(j);
                                    if ((!TextUtils.isEmpty(mainArrayContents.title) && mainArrayContents.title.contains(getSearchKeyword()))
                                            || (!TextUtils.isEmpty(mainArrayContents.msgCtnt) && mainArrayContents.msgCtnt.contains(getSearchKeyword()))) {
                                        searchPositionList.add(i);
                                    }
                                }
                            } // else End
                        }
                    } // if return End
                }
            } //  if ChatModel End
        } //    for End
        // Reversal puts the newest rows first: matches found at rows 3, 7, 7 and 12 come back as
        // [12, 7, 7, 3], so entry 0, the default current match in onTextSelected, is the one
        // nearest the bottom.
        Collections.reverse(searchPositionList);
        return searchPositionList;
    }

    /**
     * 타입별 메세지 텍스트 처리
     */
    public boolean isEmptyArrayTypeContents(ChatBotResMessage baseMessage) {
        // Each isEmpty check tests one section of a bot reply; onBind uses them to show or hide
        // that section, and a null list or a null or empty text counts as empty.
        return baseMessage.mainArray == null || baseMessage.mainArray.size() == 0;
    }

    public boolean isEmptyBtnArrayContents(ChatBotResMessage baseMessage) {
        return baseMessage.btnArray == null || baseMessage.btnArray.size() == 0;
    }

    /**
     * True only when all eight sections tested here are empty; msgBtnArray is tested separately by
     * isEmptyTextButtonTypeArrayContents.
     */
    public boolean isEmptyContents(ChatBotResMessage baseMessage) {
        return isEmptyTextTypeContents(baseMessage) && isEmptyPictureTypeContents(baseMessage)
                && isEmptyTextImageTypeContents(baseMessage) && isEmptyArrayTypeContents(baseMessage)
                && isEmptyTextButtonTypeContents(baseMessage) && isEmptyTipContents(baseMessage)
                && isEmptyImgArrayContents(baseMessage) && isEmptyBtnArrayContents(baseMessage);
    }

    public boolean isEmptyImgArrayContents(ChatBotResMessage baseMessage) {
        return baseMessage.imgArray == null || baseMessage.imgArray.size() == 0;
    }

    public boolean isEmptyPictureTypeContents(ChatBotResMessage baseMessage) {
        return TextUtils.isEmpty(baseMessage.imgURL);
    }

    public boolean isEmptyTextButtonTypeArrayContents(ChatBotResMessage baseMessage) {
        return baseMessage.msgBtnArray == null || baseMessage.msgBtnArray.size() == 0;
    }

    /**
     * The text-button section counts as present by btnText alone; msgBtnDispText is checked later
     * inside onBindTextButtonType.
     */
    public boolean isEmptyTextButtonTypeContents(ChatBotResMessage baseMessage) {
        return TextUtils.isEmpty(baseMessage.btnText);
    }

    /**
     * The text-with-image section counts as present when either its text (imgText) or its image
     * URL (imgURL2) is set; onBindTextImageType then hides whichever part is missing.
     */
    public boolean isEmptyTextImageTypeContents(ChatBotResMessage baseMessage) {
        return TextUtils.isEmpty(baseMessage.imgText) && TextUtils.isEmpty(baseMessage.imgURL2);
    }

    public boolean isEmptyTextTypeContents(ChatBotResMessage baseMessage) {
        return TextUtils.isEmpty(baseMessage.msgCtnt);
    }

    public boolean isEmptyTipContents(ChatBotResMessage baseMessage) {
        return TextUtils.isEmpty(baseMessage.tip);
    }

    /**
     * Sets text on tv, first styling the keyword when search is on and the text contains it. The
     * row is the current match when position equals the searchPositionList entry at
     * searchPositionIndex, or entry 0 while the index is -1. searchPositionList must already be
     * filled by getSearchPositionList, since it is read by index here.
     */
    @Override
    public void onTextSelected(TextView tv, CharSequence text, int position) {
        if (keywordSearchEnable && text.toString().contains(searchKeyword)) {
            SpannableStringBuilder spannable;
            SpannableStringBuilder span;
            spannable = new SpannableStringBuilder(searchKeyword);
            // The current match gets a color_000000 background with color_ffffff text; every other
            // matching row gets only the color_ffffff foreground, both spanning the whole keyword
            // copy.
            if (searchPositionIndex == -1) {
                if (searchPositionList.get(0).equals(position)) {
                    spannable.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } else {
                if (searchPositionList.get(searchPositionIndex).equals(position)) {
                    spannable.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.color_000000)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_ffffff)), 0, searchKeyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            span = spannable;
            CharSequence temp = text;
            // The text, the keyword and the styled keyword copy go to HtmlTextHelper.replace2, and
            // its result replaces the text that is set below.
            text = HtmlTextHelper.replace2(temp, searchKeyword, span);
        }

        // Without search, or when the keyword is absent from this text, the text is set unchanged.
        tv.setText(text);
    }

    /**
     * Link clicks need no action in this adapter, so the callback is left empty.
     */
    @Override
    public void onTextLinkClicked(TextView tv, TextView textView, int position, BaseMessage message) {
    }

    /**
     * Every holder is cast to ChatRecyclerViewHolder, so each holder class created in
     * onCreateViewHolder must extend it; the row's ChatBotModel and position go to that holder's
     * onBind.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ChatBotModel model = getAt(position, ChatBotModel.class);
        ((ChatRecyclerViewHolder) holder).onBind(model, position);

    }

    /**
     * 뷰 타입에 따른 분기처리 800 로딩, 768 봇 메세지, 4 Divider, 그 외 유저 메세지
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 800, 768 and 4 get their own layouts; any other value, including the 1 given
        // to user messages, falls to the user-message layout.
        if(viewType == CHAT_TYPE_LOADING) {
            return new LoadingRecyclerViewHolder(mInflater.inflate(R.layout.itemview_chat_loading, parent, false));
        } else if (viewType == CHAT_TYPE_BOT_CHAT) {
            return new BotChatRecyclerViewHolder(mInflater.inflate(R.layout.itemview_chat_bot_message, parent, false));
        } else if (viewType == 4) {
            return new DividerChatRecyclerViewHolder(mInflater.inflate(R.layout.itemview_chat_message_divider, parent, false));
        } else {
            return new MyChatRecyclerViewHolder(mInflater.inflate(R.layout.itemview_chat_myself_message, parent, false));
        }
    }

    // 챗봇메세지 클릭 리스너
    public void setChatMessageClickListener(ChatBotButtonListener chatMessageClickListener) {
        // The listener receives button taps (onMainButtonSelected, onButtonSelected,
        // onButtonAction) and long presses (onMessageDismissed) from bot rows; every call site
        // checks it for null, so rows still bind and taps are ignored while none is set.
        this.chatMessageClickListener = chatMessageClickListener;
    }

    /**
     * True means time labels are hidden: setInvisibleDate and the user-message holder show the
     * time only while it is false, and onBind passes it on as the isDateInvisible argument of the
     * section binders.
     */
    private boolean isDateDisplayed = false;

    public void setDateInVisible(boolean display) {
        // Stores the flag only; rows already on screen keep their old time labels until they are
        // rebound.
        isDateDisplayed = display;

    }

    /**
     * Row indices of keyword matches, newest first; emptied by setSearchKeyword and refilled by
     * getSearchPositionList.
     */
    private ArrayList<Integer> searchPositionList;

    public void setSearchKeyword(String message) {
        // A null or empty keyword turns search off. The match list is reset to empty, so
        // getSearchPositionList should run before rows rebind with search on, because
        // onTextSelected reads its entries by index. searchPositionIndex is left as it was.
        keywordSearchEnable = !TextUtils.isEmpty(message);
        searchKeyword = message;
        searchPositionList = new ArrayList<>();
    }

    /**
     * Picks which entry of getSearchPositionList counts as the current match; onTextSelected
     * compares that entry with each bound row position.
     */
    public void setSearchPosition(int searchPosition) {
        this.searchPositionIndex = searchPosition;
    }

    /**
     * Replaces the row at position with a fresh model built from item, as type 1 or the bot type,
     * and rebinds that row. Nothing happens when the list is empty.
     */
    public void updateMessage(int position, int index, ChatBotBaseMessage item) {
        if (getItemCount() > 0) {
            int type = 1;
            if (item instanceof ChatBotResMessage) {
                type = CHAT_TYPE_BOT_CHAT;
            }
            ChatBotModel chatBotModel = new ChatBotModel(item, type);
            mList.set(position, chatBotModel);
            // buttonArrayTypeAdapter is the adapter created by the most recent onBindBtnArrayType
            // call, for whichever row was bound last, and it is refreshed here as well.
            buttonArrayTypeAdapter.notifyDataSetChanged();
            notifyItemChanged(position);
        }
    }

    /**
     * 로딩뷰
     */
    public class LoadingRecyclerViewHolder extends ChatRecyclerViewHolder {
        /**
         * The progress image is looked up in a field initializer, which runs after super(itemView)
         * has set itemView.
         */
        ImageView ivAnimation = itemView.findViewById(R.id.iv_progress_img);

        /**
         * Frame duration in milliseconds; the twelve frames below give a 1.2-second cycle.
         */
        private static final int loadingInterval = 100;
        private int loadingDrawables[] = {
                R.drawable.img_loading_01,
                R.drawable.img_loading_02,
                R.drawable.img_loading_03,
                R.drawable.img_loading_04,
                R.drawable.img_loading_05,
                R.drawable.img_loading_06,
                R.drawable.img_loading_07,
                R.drawable.img_loading_08,
                R.drawable.img_loading_09,
                R.drawable.img_loading_10,
                R.drawable.img_loading_11,
                R.drawable.img_loading_12
        };

        public LoadingRecyclerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(ChatBotModel model, final int position) {
            super.onBind(model, position);

            // A new AnimationDrawable is built on every bind, so a reused loading row starts again
            // from the first frame.
            final AnimationDrawable animationDrawable = new AnimationDrawable();


            // Frames are added in array order, img_loading_01 through img_loading_12, each shown
            // for loadingInterval.
            for (int drawableId : loadingDrawables) {
                animationDrawable.addFrame(mContext.getResources().getDrawable(drawableId), loadingInterval);
            }


            // setOneShot(false) makes the sequence loop until the drawable is stopped or replaced.
            animationDrawable.setOneShot(false);

            ivAnimation.setImageDrawable(animationDrawable);

            // start is posted to the view's message queue, so it runs after the drawable has been
            // set on the view and the bind has returned.
            ivAnimation.post(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.start();
                }
            });
        }
    }

    /**
     * 봇/비봇 채팅
     */
    public class BotChatRecyclerViewHolder extends ChatRecyclerViewHolder {
        /**
         * Holds the same view that the superclass receives; onBind writes the row's accessibility
         * description to it.
         */
        public final View itemView;

        /**
         * Hosts the main-array cards; onBindArrayType sets its adapter by mainArrayType.
         */
        private final RecyclerView mContentsRecyclerView; // 메인어레이 콘텐츠
        /**
         * Horizontal manager kept for mContentsRecyclerView; the image and button lists get their
         * own horizontal managers, since one LayoutManager can serve only one RecyclerView.
         */
        private final LinearLayoutManager layoutManager;

        public final RecyclerView imgRecyclerView; // 이미지 어레이버튼
        public final RecyclerView btnRecyclerView; // 버튼 어레이버튼
        /**
         * Container of the text-button section; onBind gives it a dp_60 left inset in rooms that
         * are not notice rooms.
         */
        public final RelativeLayout wrapperTxtBtn; // 텍스트버튼
        public final LinearLayout wrapperArray; // 버튼 어레이
        public final LinearLayout wrapperImageArray; // 이미지 어레이버튼
        /**
         * Holds ivGoodBad, which onBind shows in place of the button row once a reply has a
         * recorded iconType: icon_good for I, icon_bad for J.
         */
        public final LinearLayout wrapperIvGoodBad; // 좋아 싫어 버튼
        /**
         * 좋아 싫어아이콘
         */
        public final ImageView ivGoodBad; // 좋아 싫어아이콘


        /**
         * 챗봇메세지 메인화면
         **/
        public BotChatRecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Views are fetched once per holder through the base holder's get and reused for every
            // message bound to it.
            mContentsRecyclerView = (RecyclerView) get(R.id.arrayContents);
            imgRecyclerView = (RecyclerView) get(R.id.arrayImgContents);
            btnRecyclerView = (RecyclerView) get(R.id.arrayBtnContents);
            wrapperTxtBtn = (RelativeLayout) get(R.id.wrapperTxtBtn);
            wrapperArray = (LinearLayout) get(R.id.wrapperArray);
            wrapperImageArray = (LinearLayout) get(R.id.wrapperImageArray);
            wrapperIvGoodBad = (LinearLayout) get(R.id.wrapperIvGoodBad);
            ivGoodBad = (ImageView) get(R.id.ivGoodBad);

            //여기서는 기본값을 가로화면으로 사용하기 때문에 HORIZONTAL
            layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            // setLayoutManager is called on all three lists here, so their ids must resolve in
            // itemview_chat_bot_message.
            mContentsRecyclerView.setLayoutManager(layoutManager);
            imgRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            btnRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        }

        /**
         * Prefers the server time rspTime, parsed as yyyyMMddHHmmss and reformatted as an AM/PM
         * marker plus hour and minute: a value ending in 140500 gives "PM 2:05" in an English
         * locale, with the marker text following the default locale. An empty rspTime or a parse
         * failure falls back to DateFormatUtil.formatDate of the message's createdAt.
         */
        private String getDate(ChatBotResMessage baseMessage) { // 메세지 수신 시간 표기
            String TempDate = null;
            if ((baseMessage != null) && (!TextUtils.isEmpty(baseMessage.rspTime))) {
                // One SimpleDateFormat first parses and then formats by swapping its pattern in
                // between.
                SimpleDateFormat format = new SimpleDateFormat();
                try {
                    format.applyPattern("yyyyMMddHHmmss");
                    Date date = format.parse(baseMessage.rspTime);
                    format.applyPattern("aa h:mm");
                    TempDate = format.format(date);
                } catch (Exception e) {
                    TempDate = null;
                }
            }
            // TempDate is null both when rspTime was empty and when parsing failed, so both cases
            // reach the fallback.
            if (TempDate == null) {
                TempDate = DateFormatUtil.formatDate(baseMessage.getCreatedAt());
            }
            return TempDate;
        }

        /**
         * 날짜 숨김 처리
         */
        private void setInvisibleDate(TextView dateTextView, ChatBotResMessage baseMessage) {
            // Shows the time when isDateDisplayed is false and removes the label with GONE when it
            // is true.
            if (!isDateDisplayed) {
                dateTextView.setVisibility(View.VISIBLE);
                dateTextView.setText(getDate(baseMessage));
            } else {
                dateTextView.setVisibility(View.GONE);
            }
        }

        /**
         * 리사이클러뷰 좌우 스크롤에 따른 그레이디언트 효과
         */
        public void detectChangeEvent(final RecyclerView recyclerView, final int position, final List<?> list) {
            // The gradient views are found through the RecyclerView's parent; if either is missing
            // no listener is added. Each call adds another scroll listener and none is removed
            // here.
            final ViewGroup parent = (ViewGroup) recyclerView.getParent();
            final View leftGradation = parent.findViewById(R.id.vLeftGradation); // 왼쪽 그레디언트
            final View rightGradation = parent.findViewById(R.id.vRightGradation); // 오른쪽 그레디언트

            if (leftGradation != null && rightGradation != null) {
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        if (recyclerView != null) {
                            // Left fade: hidden while the scroll offset is within one scrollbar
                            // size of the start. Right fade: shown while extent plus offset is at
                            // or below range minus that size. With extent 300, range 900 and
                            // scrollbar size 10, offset 0 hides the left fade and shows the right
                            // (300 <= 890); offset 600 shows the left and hides the right (900 >
                            // 890).
                            int sbSize = recyclerView.getScrollBarSize();
                            int computeHorizontalScrollExtent = recyclerView.computeHorizontalScrollExtent();
                            int computeHorizontalScrollRange = recyclerView.computeHorizontalScrollRange();
                            int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();

                            if (leftGradation != null) {
                                if (computeHorizontalScrollOffset <= sbSize) {
                                    leftGradation.setVisibility(View.GONE);
                                } else {
                                    leftGradation.setVisibility(View.VISIBLE);
                                }
                            }
                            if (rightGradation != null) {
                                if ((computeHorizontalScrollExtent + computeHorizontalScrollOffset) <= (computeHorizontalScrollRange - sbSize)) {
                                    rightGradation.setVisibility(View.VISIBLE);
                                } else {
                                    rightGradation.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
            }
        }

        /**
         * 타입별 UI 뷰
         */
        @Override
        public void onBind(ChatBotModel model, final int position) {
            // Binds one bot reply: header by room, layout by card kind, then each content section
            // shown or hidden by its isEmpty check. Because rows are reused, each section sets
            // both its visible and its gone state. msg gathers the accessibility text: the time, a
            // sender phrase, then msgCtnt when present.
            super.onBind(model, position);
            // The cast relies on this holder being created only for the bot view type, which only
            // ChatBotResMessage rows receive.
            final ChatBotResMessage baseMessage = (ChatBotResMessage) model.getBaseMessage();
            final ImageView ivProfile = (ImageView) get(R.id.ivProfile); // 채팅룸 이미지
            final TextView tvName = (TextView) get(R.id.tvName); // 채팅룸 네임
            String msg = "";
            //실제 데이터에 따른 노출값 처리
            DebugLog.logDebugTagged("ChatBotMessageAdatper","mRoomName ( " + mRoomName + " )");

            // The notice-style room branches differ only in the name text and, for busy_shop_name,
            // the sent-message phrase. Each shows the talktalk image at chat_room_profile_image
            // size with a parent_layout_left_margin left margin, and a 12dp grey name with a dp_5
            // start margin.
            if (mRoomName.equals(mContext.getString(R.string.noti_name))) {
                RelativeLayout.LayoutParams paramTvName;
                msg = getDate(baseMessage) + " " + mContext.getString(R.string.noti_send_message);
                tvName.setText(mContext.getString(R.string.noti_name));
                ivProfile.setBackgroundResource(R.drawable.talktalk);
                ivProfile.setContentDescription(mRoomName + mContext.getString(R.string.profile_dst));
                // A new LayoutParams replaces the profile image's existing one, so any layout
                // rules it carried from the XML are dropped.
                RelativeLayout.LayoutParams paramIvProfile = new RelativeLayout.LayoutParams(AppUtil.getPixelDimension(mContext, R.dimen.chat_room_profile_image), AppUtil.getPixelDimension(mContext, R.dimen.chat_room_profile_image));
                paramIvProfile.setMargins(AppUtil.getPixelDimension(mContext, R.dimen.parent_layout_left_margin), 0, 0, 0);
                ivProfile.setLayoutParams(paramIvProfile);
                paramTvName = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
                paramTvName.setMarginStart(AppUtil.getPixelDimension(mContext, R.dimen.dp_5));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tvName.setTextColor(Color.parseColor("#666666"));
                tvName.setLayoutParams(paramTvName);
            } else if (mRoomName.equals(mContext.getString(R.string.decree_noti_name))){
                RelativeLayout.LayoutParams paramTvName;
                msg = getDate(baseMessage) + " " + mContext.getString(R.string.noti_send_message);
                tvName.setText(mContext.getString(R.string.decree_noti_name));
                ivProfile.setBackgroundResource(R.drawable.talktalk);
                ivProfile.setContentDescription(mRoomName + mContext.getString(R.string.profile_dst));
                RelativeLayout.LayoutParams paramIvProfile = new RelativeLayout.LayoutParams(AppUtil.getPixelDimension(mContext, R.dimen.chat_room_profile_image), AppUtil.getPixelDimension(mContext, R.dimen.chat_room_profile_image));
                paramIvProfile.setMargins(AppUtil.getPixelDimension(mContext, R.dimen.parent_layout_left_margin), 0, 0, 0);
                ivProfile.setLayoutParams(paramIvProfile);
                paramTvName = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
                paramTvName.setMarginStart(AppUtil.getPixelDimension(mContext, R.dimen.dp_5));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tvName.setTextColor(Color.parseColor("#666666"));
                tvName.setLayoutParams(paramTvName);
            } else if (mRoomName.equals(mContext.getString(R.string.wise_net_noti_name))){
                RelativeLayout.LayoutParams paramTvName;
                msg = getDate(baseMessage) + " " + mContext.getString(R.string.noti_send_message);
                tvName.setText(mContext.getString(R.string.wise_net_noti_name));
                ivProfile.setBackgroundResource(R.drawable.talktalk);
                ivProfile.setContentDescription(mRoomName + mContext.getString(R.string.profile_dst));
                RelativeLayout.LayoutParams paramIvProfile = new RelativeLayout.LayoutParams(AppUtil.getPixelDimension(mContext, R.dimen.chat_room_profile_image), AppUtil.getPixelDimension(mContext, R.dimen.chat_room_profile_image));
                paramIvProfile.setMargins(AppUtil.getPixelDimension(mContext, R.dimen.parent_layout_left_margin), 0, 0, 0);
                ivProfile.setLayoutParams(paramIvProfile);
                paramTvName = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
                paramTvName.setMarginStart(AppUtil.getPixelDimension(mContext, R.dimen.dp_5));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tvName.setTextColor(Color.parseColor("#666666"));
                tvName.setLayoutParams(paramTvName);
            } else if (mRoomName.equals(mContext.getString(R.string.loan_management_noti_name))
                    || mRoomName.equals(mContext.getString(R.string.work_noti_name))
                    || mRoomName.equals(mContext.getString(R.string.itsm_noti_name))) {
                RelativeLayout.LayoutParams paramTvName;
                msg = getDate(baseMessage) + " " + mContext.getString(R.string.noti_send_message);
                tvName.setText(mRoomName);
                ivProfile.setBackgroundResource(R.drawable.talktalk);
                ivProfile.setContentDescription(mRoomName + mContext.getString(R.string.profile_dst));
                RelativeLayout.LayoutParams paramIvProfile = new RelativeLayout.LayoutParams(AppUtil.getPixelDimension(mContext, R.dimen.chat_room_profile_image), AppUtil.getPixelDimension(mContext, R.dimen.chat_room_profile_image));
                paramIvProfile.setMargins(AppUtil.getPixelDimension(mContext, R.dimen.parent_layout_left_margin), 0, 0, 0);
                ivProfile.setLayoutParams(paramIvProfile);
                paramTvName = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
                paramTvName.setMarginStart(AppUtil.getPixelDimension(mContext, R.dimen.dp_5));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tvName.setTextColor(Color.parseColor("#666666"));
                tvName.setLayoutParams(paramTvName);
            } else if (mRoomName.equals(mContext.getString(R.string.busy_shop_name))){
                RelativeLayout.LayoutParams paramTvName;
                // This room uses busy_shop_send_message as the sender phrase in the accessibility
                // text.
                msg = getDate(baseMessage) + " " + mContext.getString(R.string.busy_shop_send_message);
                tvName.setText(mContext.getString(R.string.busy_shop_name));
                ivProfile.setBackgroundResource(R.drawable.talktalk);
                ivProfile.setContentDescription(mRoomName + mContext.getString(R.string.profile_dst));
                RelativeLayout.LayoutParams paramIvProfile = new RelativeLayout.LayoutParams(AppUtil.getPixelDimension(mContext, R.dimen.chat_room_profile_image), AppUtil.getPixelDimension(mContext, R.dimen.chat_room_profile_image));
                paramIvProfile.setMargins(AppUtil.getPixelDimension(mContext, R.dimen.parent_layout_left_margin), 0, 0, 0);
                ivProfile.setLayoutParams(paramIvProfile);
                paramTvName = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
                paramTvName.setMarginStart(AppUtil.getPixelDimension(mContext, R.dimen.dp_5));
                tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tvName.setTextColor(Color.parseColor("#666666"));
                tvName.setLayoutParams(paramTvName);
            } else { // 봇
                // Any other room is shown as the bot: bot name and image, with the existing
                // profile LayoutParams kept and only their left margin changed to dp_15.
                msg = getDate(baseMessage) + " " + mContext.getString(R.string.bot_send_message);
                tvName.setText(mContext.getString(R.string.bot_name));

                RelativeLayout.LayoutParams paramIvProfile = (RelativeLayout.LayoutParams) ivProfile.getLayoutParams();
                paramIvProfile.setMargins(AppUtil.getPixelDimension(mContext, R.dimen.dp_15), 0, 0, 0);
                ivProfile.setLayoutParams(paramIvProfile);

                ivProfile.setBackgroundResource(R.drawable.img_bank_prof_tt);
                ivProfile.setContentDescription(mContext.getString(R.string.profile_bot_btn_dst));
                // Tapping the bot image sends event C049442 through apiController with request
                // data from ProfileFragment.makeRequestData for a BotModel that carries the bot
                // name.
                ivProfile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BotModel botModel = new BotModel();
                        botModel.setBotName(mContext.getString(R.string.bot_name));
                        apiController.onBundleEvent("C049442", ProfileFragment.makeRequestData(botModel));

                    }
                });
            }

            /**
             * bWideFg = 1 와이드카드
             */
            //wrapperAllContents 와이드카드/일반카드 분기처리
            final LinearLayout wrapperAllContents = (LinearLayout) get(R.id.wrapperAllContents);
            // The same LayoutParams object is set back in each branch below, reapplying it to the
            // view unchanged.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) wrapperAllContents.getLayoutParams();
            int pixelDimension10;

            // Wide cards (bWideFg "1") hide the side text block and clear the lists' padding; only
            // wrapperArray and wrapperImageArray keep a chat_bot_top_margin top gap.
            if ("1".equals(baseMessage.bWideFg)) {    // 와이드 카드일때 wrapperOtherText가 제거되로록 분기 처리
                get(R.id.wrapperOtherText).setVisibility(View.GONE);
                pixelDimension10 = AppUtil.getPixelDimension(mContext, R.dimen.chat_bot_top_margin);
                wrapperAllContents.setLayoutParams(param);

                mContentsRecyclerView.setPadding(0, 0, 0, 0);
                imgRecyclerView.setPadding(0, 0, 0, 0);
                btnRecyclerView.setPadding(0, 0, 0, 0);
                wrapperArray.setPadding(0, pixelDimension10, 0, 0);
                wrapperImageArray.setPadding(0, pixelDimension10, 0, 0);
                //mainArrayType 10,11,12 분기처리
            } else if (!TextUtils.isEmpty(baseMessage.mainArrayType) && ((baseMessage.mainArrayType.equalsIgnoreCase("10")) || (baseMessage.mainArrayType.equalsIgnoreCase("11"))||(baseMessage.mainArrayType.equalsIgnoreCase("12")))) {
                get(R.id.wrapperOtherText).setVisibility(View.GONE);
                // Main-array types 10, 11 and 12 also hide the side text block but give each list
                // and wrapperArray a dp_7 top padding.
                pixelDimension10 = AppUtil.getPixelDimension(mContext, R.dimen.dp_7);
                wrapperAllContents.setLayoutParams(param);

                mContentsRecyclerView.setPadding(0, pixelDimension10, 0, 0);
                imgRecyclerView.setPadding(0, pixelDimension10, 0, 0);
                btnRecyclerView.setPadding(0, pixelDimension10, 0, 0);
                wrapperArray.setPadding(0, pixelDimension10, 0, 0);
            } else {
                // Ordinary cards show the side text block. Notice rooms (noti_name,
                // decree_noti_name) indent the lists by chat_bot_left_margin with no top gap;
                // other rooms give the lists a dp_7 top gap and the text-button block a dp_60 left
                // inset.
                wrapperAllContents.setLayoutParams(param);
                get(R.id.wrapperOtherText).setVisibility(View.VISIBLE);
                int pixelDimension5 = AppUtil.getPixelDimension(mContext, R.dimen.chat_bot_left_margin);
                pixelDimension10 = AppUtil.getPixelDimension(mContext, R.dimen.dp_7);
                // 채팅 리스트 패딩값 처리
                if (mRoomName.equals(mContext.getString(R.string.noti_name)) || mRoomName.equals(mContext.getString(R.string.decree_noti_name))) { // 공지사항
                    mContentsRecyclerView.setPadding(pixelDimension5, 0, 0, 0);
                    imgRecyclerView.setPadding(pixelDimension5, 0, 0, 0);
                    btnRecyclerView.setPadding(pixelDimension5, 0, 0, 0);
                    wrapperArray.setPadding(0, 0, 0, 0);
                    wrapperImageArray.setPadding(0, 0, 0, 0);
                    get(R.id.wrapperTip).setPadding(0, 0, 0, 0);
                } else { // 봇,,,,, 채팅
                    int padding = AppUtil.getPixelDimension(mContext, R.dimen.dp_60);
                    mContentsRecyclerView.setPadding(0, pixelDimension10, 0, 0);
                    imgRecyclerView.setPadding(0, pixelDimension10, 0, 0);
                    btnRecyclerView.setPadding(0, pixelDimension10, 0, 0);
                    wrapperTxtBtn.setPadding(padding, pixelDimension10, 0, 0);
                    wrapperArray.setPadding(0, 0, 0, 0);
                    // A continuation reply (contentLoop "Y") hides the name and profile, indents
                    // the text layout by dp_45 plus dp_13, and draws its first bubble with the
                    // plain rounded background instead of the speech-bubble shape.
                    if (TextUtils.equals(baseMessage.contentLoop, "Y")) {
                        (tvName).setVisibility(View.GONE);
                        (ivProfile).setVisibility(View.GONE);
                        get(R.id.itemview_text_Layout).setPadding(
                                AppUtil.getPixelDimension(mContext, R.dimen.dp_45) + AppUtil.getPixelDimension(mContext, R.dimen.dp_13),
                                0, 0, 0);
                        get(R.id.wrapperOtherText).setPadding(0, 0, 0, 0);
                        View view = get(R.id.icText1);
                        LinearLayout tvTextInner = (LinearLayout) view.findViewById(R.id.wrapperTextInner);
                        /** 연속 */
                        tvTextInner.setBackgroundResource(R.drawable.shape_rect_round_f0f0f0);
                        view.setPadding(0, AppUtil.getPixelDimension(mContext, R.dimen.dp_8), 0, 0);
                        // Top gap of the first text bubble: dp_8 by default, kept when the
                        // previous row is a bot reply with any array content, reduced to dp_3 when
                        // that reply has none. At position 0, or after a user message, the dp_8
                        // set above stays.
                        if (position > 0) {
                            // getList() entries are cast to ChatBotModel, matching the invariant
                            // that the list holds only ChatBotModel items.
                            ChatBotModel chatModel = (ChatBotModel) getList().get(position - 1);
                            if (chatModel.getBaseMessage() instanceof ChatBotResMessage) {
                                ChatBotResMessage msssage = (ChatBotResMessage) chatModel.getBaseMessage();
                                boolean hasSubItem = false;
                                if ((msssage.btmBtnArray != null && msssage.btmBtnArray.size() > 0) || (msssage.btnArray != null && msssage.btnArray.size() > 0) ||
                                        (msssage.imgArray != null && msssage.imgArray.size() > 0) || (msssage.mainArray != null && msssage.mainArray.size() > 0) ||
                                        (msssage.msgBtnArray != null && msssage.msgBtnArray.size() > 0)) {
                                    hasSubItem = true;
                                }
                                if (hasSubItem) {
                                    view.setPadding(0, AppUtil.getPixelDimension(mContext, R.dimen.dp_8), 0, 0);
                                } else {
                                    view.setPadding(0, AppUtil.getPixelDimension(mContext, R.dimen.dp_3), 0, 0);
                                }
                            }
                        }
                    } else { // 비연속
                        // A non-continuation reply uses the speech-bubble background, shows the
                        // name and profile again, and clears the text indent a previous
                        // continuation bind may have left on this reused view.
                        View view = get(R.id.icText1);
                        LinearLayout tvTextInner = (LinearLayout) view.findViewById(R.id.wrapperTextInner);
                        /** 비연속 */
                        tvTextInner.setBackgroundResource(R.drawable.shape_left_lpungseon);
                        view.setPadding(0, AppUtil.getPixelDimension(mContext, R.dimen.dp_5), 0, 0);
                        (tvName).setVisibility(View.VISIBLE);
                        (ivProfile).setVisibility(View.VISIBLE);
                        get(R.id.itemview_text_Layout).setPadding(0, 0, 0, 0);
                        // The side text block gets a dp_13 top gap when this is the first row or
                        // follows another bot reply, and none when the previous row is not a bot
                        // reply.
                        if (position == 0) {
                            get(R.id.wrapperOtherText).setPadding(0, AppUtil.getPixelDimension(mContext, R.dimen.dp_13), 0, 0);
                        } else {
                            ChatBotModel chatModel = (ChatBotModel) getList().get(position - 1);
                            if (chatModel.getBaseMessage() instanceof ChatBotResMessage) {
                                get(R.id.wrapperOtherText).setPadding(0, AppUtil.getPixelDimension(mContext, R.dimen.dp_13), 0, 0);
                            } else {
                                get(R.id.wrapperOtherText).setPadding(0, 0, 0, 0);
                            }
                        }
                    }
                }
            }
            // An empty msgCtnt hides the text layout; otherwise the text is added to msg and drawn
            // by onBindTextType. A long press reports getAdapterPosition(), read at press time, so
            // the reported row stays correct after rows are inserted above.
            if (isEmptyTextTypeContents(baseMessage)) {
                if (get(R.id.itemview_text_Layout) != null) {
                    get(R.id.itemview_text_Layout).setVisibility(View.GONE);
                }
            } else {
                get(R.id.itemview_text_Layout).setVisibility(View.VISIBLE);

                msg += baseMessage.msgCtnt;
                onBindTextType(baseMessage, position, isDateDisplayed);
                get(R.id.itemview_text_Layout).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                            return true;
                        }
                        return false;
                    }
                });
            }

            // The image array is shown only when imgArray has entries; its binder gets the same
            // wide flag and room name as the main array.
            if (isEmptyImgArrayContents(baseMessage)) {
                wrapperImageArray.setVisibility(View.GONE);
            } else {
                wrapperImageArray.setVisibility(View.VISIBLE);
                onBindIamgeArrayType(baseMessage, position, isDateDisplayed, baseMessage.bWideFg, mRoomName);
            }

            // A picture is shown whenever imgURL is set.
            if (isEmptyPictureTypeContents(baseMessage)) {
                get(R.id.wrapperPicture).setVisibility(View.GONE);
            } else {
                get(R.id.wrapperPicture).setVisibility(View.VISIBLE);
                onBindPictureType(baseMessage, position, isDateDisplayed);
            }

            if (isEmptyTextImageTypeContents(baseMessage)) {
                get(R.id.wrapperTxtPic).setVisibility(View.GONE);
            } else {
                get(R.id.wrapperTxtPic).setVisibility(View.VISIBLE);
                onBindTextImageType(baseMessage, position, isDateDisplayed);
            }

            // When msgBtnArray has entries the multi-button text section is used; otherwise the
            // single-button variant is shown when btnText is set.
            if (baseMessage.msgBtnArray != null && baseMessage.msgBtnArray.size() != 0) {
                if (isEmptyTextButtonTypeArrayContents(baseMessage)) {
                    get(R.id.wrapperTxtBtn).setVisibility(View.GONE);
                } else {
                    get(R.id.wrapperTxtBtn).setVisibility(View.VISIBLE);
                    onBindTextButtonArrayType(baseMessage, position, isDateDisplayed);
                }

            } else {
                if (isEmptyTextButtonTypeContents(baseMessage)) {
                    get(R.id.wrapperTxtBtn).setVisibility(View.GONE);
                } else {
                    get(R.id.wrapperTxtBtn).setVisibility(View.VISIBLE);

                    onBindTextButtonType(baseMessage, position, isDateDisplayed);
                }
            }

            if (isEmptyTipContents(baseMessage)) {
                get(R.id.wrapperTip).setVisibility(View.GONE);
            } else {
                get(R.id.wrapperTip).setVisibility(View.VISIBLE);
                onBindTipType(baseMessage, position, isDateDisplayed);
            }

            if (isEmptyArrayTypeContents(baseMessage)) {
                wrapperArray.setVisibility(View.GONE);
            } else {
                wrapperArray.setVisibility(View.VISIBLE);
                onBindArrayType(baseMessage, position, isDateDisplayed, baseMessage.bWideFg, mRoomName);

            }
            // 접근성 설명
            itemView.setContentDescription(msg);
            if (isEmptyBtnArrayContents(baseMessage)) {
                if (baseMessage.iconType != null && !baseMessage.iconType.isEmpty()) {
                    get(R.id.wrapperBtnArray).setVisibility(View.VISIBLE);
                    get(R.id.wrapperIvGoodBad).setVisibility(View.VISIBLE);
                    get(R.id.arrayBtnContents).setVisibility(View.GONE);
                    if (baseMessage.iconType.equalsIgnoreCase("I")) {
                        ImageUtil.setPlaceholder(mContext, (ImageView) mHolder.get(R.id.ivGoodBad), mContext.getResources().getDrawable(R.drawable.icon_good));
                    } else if (baseMessage.iconType.equalsIgnoreCase("J")) {
                        ImageUtil.setPlaceholder(mContext, (ImageView) mHolder.get(R.id.ivGoodBad), mContext.getResources().getDrawable(R.drawable.icon_bad));
                    } else {
                        ((ImageView) mHolder.get(R.id.ivGoodBad)).setVisibility(View.GONE);
                    }
                } else {
                    get(R.id.wrapperBtnArray).setVisibility(View.GONE);
                    get(R.id.wrapperIvGoodBad).setVisibility(View.GONE);
                    get(R.id.arrayBtnContents).setVisibility(View.VISIBLE);
                }
            } else {
                get(R.id.wrapperBtnArray).setVisibility(View.VISIBLE);
                get(R.id.wrapperIvGoodBad).setVisibility(View.GONE);
                get(R.id.arrayBtnContents).setVisibility(View.VISIBLE);
                onBindBtnArrayType(baseMessage, position, isDateDisplayed, baseMessage.bWideFg, mRoomName);
            }
        }

        /**
         * Picks the main-array adapter by mainArrayType and installs it on mContentsRecyclerView.
         * Types 1 to 13, 15, 16, 19 and 20 each build an adapter, with 11 and 12 sharing one.
         * Adapters that take a time string get an empty one when isDateInvisible is set. Taps go
         * to onMainButtonSelected and long presses to onMessageDismissed, both with
         * getAdapterPosition() read at event time. Type 14 and unlisted types return without
         * setting an adapter, so mContentsRecyclerView keeps the adapter it already had.
         */
        public void onBindArrayType(final ChatBotResMessage baseMessage, final int position, boolean isDateInvisible, String bWideFg, String roomName) {
            final RecyclerView.Adapter adapter;
            // equalsIgnoreCase is called on mainArrayType, so a reply reaching here must carry
            // one; onBind calls this only when mainArray has entries.
            if (baseMessage.mainArrayType.equalsIgnoreCase("1")) {
                adapter = (new ChatBotArrayType1Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }, isDateInvisible ? "" : getDate(baseMessage), baseMessage.mainArrayMaxText, bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }
                ));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("2")) {
                adapter = (new ChatBotArrayType2Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }, bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            } else if (baseMessage.mainArrayType.equalsIgnoreCase("3")) {
                adapter = (new ChatBotArrayType3Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }, bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("4")) {
                adapter = (new ChatBotArrayType4Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }, bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("5")) {
                adapter = (new ChatBotArrayType5Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }, bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("6")) {
                adapter = (new ChatBotArrayType6Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }, bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("7")) {
                adapter = (new ChatBotArrayType7Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }, false, "", "", "", isDateInvisible ? "" : getDate(baseMessage), bWideFg, roomName, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("8")) {
                // Type 8 receives the whole message instead of mainArray, gets no long-press
                // listener, and sets its adapter here before returning, with the same result as
                // reaching the final setAdapter.
                adapter = (new ChatBotArrayType8Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage, new OnArrayButtonItemClickListener() {

                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }

                    }
                }, isDateInvisible ? "" : getDate(baseMessage), baseMessage.mainArrayMaxText));
                mContentsRecyclerView.setAdapter(adapter);
                return;
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("9")) {
                adapter = (new ChatBotArrayType9Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }, false, "", "", "", isDateInvisible ? "" : getDate(baseMessage), bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("10")) {
                adapter = (new ChatBotArrayType10Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }, false, "", "", "", isDateInvisible ? "" : getDate(baseMessage), bWideFg, roomName, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            } else if (baseMessage.mainArrayType.equalsIgnoreCase("11") || baseMessage.mainArrayType.equalsIgnoreCase("12")) {
                adapter = (new ChatBotArrayType11Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }, false, "", "", "", isDateInvisible ? "" : getDate(baseMessage), bWideFg, roomName, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("13")) {
                adapter = (new ChatBotArrayType13Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {

                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }

                    }
                }, false, "", "", "", isDateInvisible ? "" : getDate(baseMessage), bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("14")) {
                // Type 14 builds no adapter and leaves mContentsRecyclerView as it was.
                return;
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("15")) {
                adapter = (new ChatBotArrayType15Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }

                    }
                }, isDateInvisible ? "" : getDate(baseMessage), baseMessage.mainArrayMaxText, bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("16")) {
                adapter = (new ChatBotArrayType16Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }

                    }
                }, isDateInvisible ? "" : getDate(baseMessage), baseMessage.mainArrayMaxText, bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("19")) {
                // Type 19 receives only the context, mainArray and a click listener; no long-press
                // callback is passed.
                adapter = (new ChatBotArrayType19Adapter(mContext, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }));
            }
            else if (baseMessage.mainArrayType.equalsIgnoreCase("20")) {
                adapter = (new ChatBotArrayType20Adapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.mainArray, new OnArrayButtonItemClickListener() {
                    @Override
                    public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                        }
                    }
                }, isDateInvisible ? "" : getDate(baseMessage), baseMessage.mainArrayMaxText, bWideFg, new OnArrayButtonItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int index) {
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                        }
                    }
                }));
            } else {
                return;
            }
            // Reached by every type that built an adapter, except 8, which set its own above.
            mContentsRecyclerView.setAdapter(adapter);
        }

        /**
         * 메인2,제일하단 좋아요/싫어요 버튼 어레이
         */
        public void onBindBtnArrayType(final ChatBotResMessage baseMessage, final int position, boolean isDateInvisible, String bWideFg, String roomName) {
            // Builds the bottom button row and keeps its adapter in buttonArrayTypeAdapter, which
            // updateMessage refreshes later. isHideKeyWordBtn, set by appendMessage, hides the
            // whole row.
            buttonArrayTypeAdapter = new ChatBotButtonArrayTypeAdapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.btnArray, new OnArrayButtonItemClickListener() {
                @Override
                public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                    if (chatMessageClickListener != null) {
                        // Once a choice has been recorded clickable is false and further taps
                        // return here.
                        if (!baseMessage.clickable) {
                            return;
                        }
                        ArrayList<ChatBotResMessage.BtnArrayContents> btnArray = new ArrayList<ChatBotResMessage.BtnArrayContents>();
                        ChatBotResMessage tempMsg = baseMessage;
                        if (item.mainBtnActType.equalsIgnoreCase("I") || item.mainBtnActType.equalsIgnoreCase("J")) {
                            tempMsg.clickable = false;
                            tempMsg.btnArray = btnArray;
                            tempMsg.iconType = item.mainBtnActType;
                            updateMessage(getAdapterPosition(), index, tempMsg);
                        }
                        chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                    }
                }
            }, isDateInvisible ? "" : getDate(baseMessage), baseMessage.mainArrayMaxText, bWideFg, new OnArrayButtonItemLongClickListener() {
                @Override
                public void onItemLongClick(int index) {
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                    }
                }
            }, baseMessage.isHideKeyWordBtn);
            // The adapter is created even when the row is hidden, so buttonArrayTypeAdapter is set
            // after every call.
            if(baseMessage.isHideKeyWordBtn) {
                btnRecyclerView.setVisibility(View.GONE);
            } else {
                btnRecyclerView.setVisibility(View.VISIBLE);
                btnRecyclerView.setAdapter(buttonArrayTypeAdapter);
            }
        }

        /**
         * Fills wrapperButtonInner with one inflated button view per btnArray entry, reusing the
         * children already there. Taps report the bind-time position to onButtonSelected. The time
         * label is hidden when invisibleDate is true.
         */
        public void onBindButtonType(final ChatBotResMessage baseMessage, final int position, boolean invisibleDate) {
            TextView tvDate = (TextView) mHolder.get(R.id.tvButtonDate);
            LinearLayout btnInner = (LinearLayout) get(R.id.wrapperButtonInner);
            int target;
            // The for body runs at most once: the do-while raises target to btnArray.size(), which
            // then ends the for. With 2 children and 5 entries it adds 3 views.
            for (int target2 = btnInner.getChildCount(); target2 < baseMessage.btnArray.size(); target2 = target) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                target = target2;
                do {
                    btnInner.addView(inflater.inflate(R.layout.itemview_chat_bot_message_button_item, null));
                    target++;
                } while (target < baseMessage.btnArray.size());
            }
            int maxCount = btnInner.getChildCount();
            for (int i = 0; i < maxCount; i++) {
                View btnView = btnInner.getChildAt(i);
                // Children beyond btnArray.size() are hidden rather than removed, so they can be
                // reused when a later message has more buttons.
                if (i < baseMessage.btnArray.size()) {
                    btnView.setVisibility(View.VISIBLE);
                    final Button button = (Button) btnView.findViewById(R.id.btnButton);
                    final ChatBotResMessage.BtnArrayContents contents = baseMessage.btnArray.get(i);
                    button.setText(contents.btnDispText);
                    // Icon by btnActType: 6 gets ico_bank_room_cs, 5 gets ico_bank_room_kb, 4 gets
                    // btn_bank_room_allapp, each on the left with px_24 left padding; any other
                    // value, including null, gets no left icon and no left padding. Every button
                    // gets the btn_bank_room_shortcut arrow and px_54 right padding.
                    if (contents.btnActType == null || !contents.btnActType.equals("6")) {
                        if (contents.btnActType == null || !contents.btnActType.equals("5")) {
                            if (contents.btnActType == null || !contents.btnActType.equals("4")) {
                                int rightPadding = mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                                button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_bank_room_shortcut, 0);
                                button.setPadding(0, 0, rightPadding, 0);
                            } else {
                                int rightPadding1 = mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                                int leftPadding1 = mContext.getResources().getDimensionPixelSize(R.dimen.px_24);
                                button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_bank_room_allapp, 0, R.drawable.btn_bank_room_shortcut, 0);
                                button.setPadding(leftPadding1, 0, rightPadding1, 0);
                            }
                        } else {
                            int rightPadding2 = mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                            int leftPadding2 = mContext.getResources().getDimensionPixelSize(R.dimen.px_24);
                            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_kb, 0, R.drawable.btn_bank_room_shortcut, 0);
                            button.setPadding(leftPadding2, 0, rightPadding2, 0);
                        }
                    } else {
                        int rightPadding3 = mContext.getResources().getDimensionPixelSize(R.dimen.px_54);
                        int leftPadding3 = mContext.getResources().getDimensionPixelSize(R.dimen.px_24);
                        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_cs, 0, R.drawable.btn_bank_room_shortcut, 0);
                        button.setPadding(leftPadding3, 0, rightPadding3, 0);
                    }
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (chatMessageClickListener != null) {
                                chatMessageClickListener.onButtonSelected(position, baseMessage, contents);
                            }
                        }
                    });
                } else {
                    btnView.setVisibility(View.GONE);
                }
            }

            if (invisibleDate) {
                tvDate.setVisibility(View.GONE);
            } else {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(baseMessage));
            }
        }

        /**
         * 이미지 어레이버튼
         */
        public void onBindIamgeArrayType(final ChatBotResMessage baseMessage, final int position, boolean isDateInvisible, String bWideFg, String roomName) {
            // A new image-array adapter is built on every bind; its taps and long presses go to
            // the listener in the same way as the main-array cards, with getAdapterPosition() read
            // at event time.
            final ChatBotImageArrayTypeAdapter adapter = new ChatBotImageArrayTypeAdapter(mContext, ChatBotMessageAdapter.this, position, baseMessage.imgArray, new OnArrayButtonItemClickListener() {
                @Override
                public void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item) {
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMainButtonSelected(getAdapterPosition(), baseMessage, item);
                    }
                }
            }, isDateInvisible ? "" : getDate(baseMessage), baseMessage.mainArrayMaxText, bWideFg, new OnArrayButtonItemLongClickListener() {
                @Override
                public void onItemLongClick(int index) {
                    if (chatMessageClickListener != null) {
                        chatMessageClickListener.onMessageDismissed(getAdapterPosition());
                    }
                }
            });
            imgRecyclerView.setAdapter(adapter);
        }

        /**
         * Loads imgURL with IMAGE_RADIUS, which stays 0 in this class, passing img_album_noimage
         * as well. Unlike the other section binders, this one shows its time label when
         * isDateInvisible is true and hides it when false.
         */
        public void onBindPictureType(ChatBotResMessage baseMessage, final int position, boolean isDateInvisible) {
            final ImageView ivPicture = (ImageView) get(R.id.ivPicture);
            ImageUtil.loadCornerImage(mContext, ivPicture, baseMessage.imgURL, R.drawable.img_album_noimage,
                    IMAGE_RADIUS);
            TextView tvDate = (TextView) mHolder.get(R.id.tvPictureDate);
            if (isDateInvisible) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(baseMessage));

            } else {
                tvDate.setVisibility(View.GONE);
            }
        }

        /**
         * 텍스트 버튼 메인 어레이
         */
        public void onBindTextButtonArrayType(final ChatBotResMessage baseMessage, final int position, boolean isDateInvisible) {
            // Rebuilds linTxtBtnButton from scratch on every bind by removing all children, then
            // adds one full-width button per msgBtnArray entry. An exception from
            // setCharacterWrapTextViewType is printed and the rest of the section still binds.
            CharacterWrapTextView txtBtnText = (CharacterWrapTextView) get(R.id.tvTxtBtnText);
            try {
                txtBtnText.setCharacterWrapTextViewType(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An empty btnText hides the text above the buttons; otherwise it goes through
            // onTextSelected for search highlighting.
            if (TextUtils.isEmpty(baseMessage.btnText)) {
                txtBtnText.setVisibility(View.GONE);
            } else {
                txtBtnText.setVisibility(View.VISIBLE);
                onTextSelected(txtBtnText, baseMessage.btnText, position);
            }

            final LinearLayout linTxtBtnButton = (LinearLayout) get(R.id.linTxtBtnButton);
            linTxtBtnButton.removeAllViews();
            final List<ChatBotResMessage.MsgBtnArrayContents> buttons = baseMessage.msgBtnArray;
            int size = buttons.size();
            if (size <= 0) {
                linTxtBtnButton.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < size; i++) {
                    linTxtBtnButton.setVisibility(View.VISIBLE);
                    final ChatBotResMessage.MsgBtnArrayContents contents = buttons.get(i);
                    Button button = new Button(mContext);
                    button.setBackgroundResource(R.color.transparent);
                    // Spaces become no-break spaces (U+00A0), so the label is not broken into
                    // lines at its spaces.
                    String dispText = contents.msgBtnDispText.replace(" ", "\u00A0");
                    button.setText(dispText);
                    button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    button.setTextAppearance(mContext, R.style.text_42_2c2c2c_bold);
                    // Each button gets a fixed px_147 height, a px_126 minimum and px_45 side
                    // padding.
                    RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, AppUtil.getPixelDimension(mContext, R.dimen.px_147));
                    button.setLayoutParams(btnParam);
                    button.setMinHeight(AppUtil.getPixelDimension(mContext, R.dimen.px_126));
                    button.setPadding(
                            AppUtil.getPixelDimension(mContext, R.dimen.px_45),
                            AppUtil.getPixelDimension(mContext, R.dimen.px_3),
                            AppUtil.getPixelDimension(mContext, R.dimen.px_45),
                            AppUtil.getPixelDimension(mContext, R.dimen.px_3)
                    );
                    button.setCompoundDrawablePadding(AppUtil.getPixelDimension(mContext, R.dimen.px_24));
                    // Left icon: a msgBtnIcon takes priority and is turned into a selector by
                    // DrawableUtil.createSelectorDrawable; otherwise type 6 gets ico_bank_room_cs
                    // and types 4 or 5 get btn_bank_room_allapp. Every button ends with the
                    // shortcut arrow on the right.
                    if (contents.msgBtnIcon != null) {
                        button.setCompoundDrawablesWithIntrinsicBounds(DrawableUtil.createSelectorDrawable(mContext, contents.msgBtnIcon)
                                , null, mContext.getResources().getDrawable(R.drawable.btn_bank_room_shortcut), null);
                    } else if (contents.msgBtnActType != null && "6".equals(contents.msgBtnActType)) {
                        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_cs, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else if ((contents.msgBtnActType != null && "4".equals(contents.msgBtnActType)) || "5".equals(contents.msgBtnActType)) {
                        button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_bank_room_allapp, 0, R.drawable.btn_bank_room_shortcut, 0);
                    } else {
                        button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_bank_room_shortcut, 0);
                    }
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tap copies display text, action type, content and bold flag into
                            // a new BtnArrayContents and passes it to onButtonAction with the
                            // bind-time position.
                            ChatBotResMessage.BtnArrayContents btnArrayContents = new ChatBotResMessage.BtnArrayContents();
                            btnArrayContents.btnDispText = contents.msgBtnDispText;
                            btnArrayContents.btnActType = contents.msgBtnActType;
                            btnArrayContents.btnCtnt = contents.msgBtnCtnt;
                            btnArrayContents.btnBoldYn = contents.msgBtnBoldYn;
                            if (chatMessageClickListener != null) {
                                chatMessageClickListener.onButtonAction(position, baseMessage, btnArrayContents);
                            }
                        }
                    });
                    // A dp_1 line in color_d2d2d2 goes before each button except the first, so n
                    // buttons get n - 1 lines.
                    if (i > 0) {
                        View line = new View(mContext);
                        RelativeLayout.LayoutParams lineparam = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, AppUtil.getPixelDimension(mContext, R.dimen.dp_1));
                        line.setLayoutParams(lineparam);
                        line.setBackgroundResource(R.color.color_d2d2d2);
                        linTxtBtnButton.addView(line);
                    }
                    linTxtBtnButton.addView(button);
                }
            }

            TextView tvDate = (TextView) mHolder.get(R.id.tvTxtBtnDate);
            // Hidden when isDateInvisible is true, like most section time labels.
            if (!isDateInvisible) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(baseMessage));
            } else {
                tvDate.setVisibility(View.GONE);
            }
        }

        /**
         * Single-button variant driven by the message-level msgBtn fields. A button view is added
         * even when msgBtnDispText is empty, in which case it is GONE. Its height wraps the
         * content with a px_126 minimum, unlike the fixed px_147 height of the array variant.
         */
        public void onBindTextButtonType(final ChatBotResMessage baseMessage, final int position, boolean isDateInvisible) {
            CharacterWrapTextView txtBtnText = (CharacterWrapTextView) get(R.id.tvTxtBtnText);
            try {
                txtBtnText.setCharacterWrapTextViewType(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (TextUtils.isEmpty(baseMessage.btnText)) {
                txtBtnText.setVisibility(View.GONE);
            } else {
                txtBtnText.setVisibility(View.VISIBLE);
                onTextSelected(txtBtnText, baseMessage.btnText, position);
            }
            final LinearLayout linTxtBtnButton = (LinearLayout) get(R.id.linTxtBtnButton);
            linTxtBtnButton.removeAllViews();

            Button button = new Button(mContext);
            button.setBackgroundResource(R.color.transparent);

            button.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            button.setTextAppearance(mContext, R.style.text_42_2c2c2c_bold);
            RelativeLayout.LayoutParams btnParam = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            button.setLayoutParams(btnParam);
            button.setMinHeight(AppUtil.getPixelDimension(mContext, R.dimen.px_126));
            button.setPadding(AppUtil.getPixelDimension(mContext, R.dimen.px_45), AppUtil.getPixelDimension(mContext, R.dimen.px_3), AppUtil.getPixelDimension(mContext, R.dimen.px_45), AppUtil.getPixelDimension(mContext, R.dimen.px_3));
            button.setCompoundDrawablePadding(AppUtil.getPixelDimension(mContext, R.dimen.px_24));

            if (TextUtils.isEmpty(baseMessage.msgBtnDispText)) {
                button.setVisibility(View.GONE);
            } else {
                button.setVisibility(View.VISIBLE);
                button.setText(baseMessage.msgBtnDispText);
                // Same icon rules as the array variant: a custom msgBtnIcon first, then type 6,
                // then types 4 or 5, else only the shortcut arrow.
                if (baseMessage.msgBtnIcon != null) {
                    button.setCompoundDrawablesWithIntrinsicBounds(DrawableUtil.createSelectorDrawable(mContext, baseMessage.msgBtnIcon)
                            , null, mContext.getResources().getDrawable(R.drawable.btn_bank_room_shortcut), null);
                } else if (baseMessage.msgBtnActType != null && "6".equals(baseMessage.msgBtnActType)) {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_bank_room_cs, 0, R.drawable.btn_bank_room_shortcut, 0);
                } else if ((baseMessage.msgBtnActType != null && "4".equals(baseMessage.msgBtnActType)) || "5".equals(baseMessage.msgBtnActType)) {
                    button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_bank_room_allapp, 0, R.drawable.btn_bank_room_shortcut, 0);
                } else {
                    button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_bank_room_shortcut, 0);
                }

                // The tap converts the message-level fields into a BtnArrayContents for
                // onButtonAction, with the bind-time position.
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChatBotResMessage.BtnArrayContents btnArrayContents = new ChatBotResMessage.BtnArrayContents();
                        btnArrayContents.btnDispText = baseMessage.msgBtnDispText;
                        btnArrayContents.btnActType = baseMessage.msgBtnActType;
                        btnArrayContents.btnCtnt = baseMessage.msgBtnCtnt;
                        btnArrayContents.btnBoldYn = baseMessage.msgBtnBoldYn;
                        if (chatMessageClickListener != null) {
                            chatMessageClickListener.onButtonAction(position, baseMessage, btnArrayContents);
                        }
                    }
                });
            }

            linTxtBtnButton.addView(button);

            TextView tvDate = (TextView) mHolder.get(R.id.tvTxtBtnDate);

            if (!isDateInvisible) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(baseMessage));

            } else {
                tvDate.setVisibility(View.GONE);
            }
        }

        /**
         * The text and the image of this section are handled separately: each is hidden when its
         * own field is empty. The image loads with a zero corner radius.
         */
        public void onBindTextImageType(final ChatBotResMessage baseMessage, final int position, boolean isDateInvisible) {
            TextView tvTxtPicText = (TextView) get(R.id.tvTxtPicText);
            if (TextUtils.isEmpty(baseMessage.imgText)) {
                tvTxtPicText.setVisibility(View.GONE);
            } else {
                tvTxtPicText.setVisibility(View.VISIBLE);
                onTextSelected(tvTxtPicText, baseMessage.imgText, position);
            }

            ImageView ivTxtPicPicture = (ImageView) get(R.id.ivTxtPicPicture);
            if (TextUtils.isEmpty(baseMessage.imgURL2)) {
                ivTxtPicPicture.setVisibility(View.GONE);
            } else {
                ivTxtPicPicture.setVisibility(View.VISIBLE);
                ImageUtil.loadCornerImage(mContext, ivTxtPicPicture, baseMessage.imgURL2, R.drawable.img_album_noimage,
                        .0F);
            }
            TextView tvDate = (TextView) mHolder.get(R.id.tvTxtPicDate);
            if (!isDateInvisible) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(baseMessage));

            } else {
                tvDate.setVisibility(View.GONE);
            }
        }

        /**
         * 텍스트 타입
         */
        public void onBindTextType(final ChatBotResMessage baseMessage, final int position, boolean isDateInvisible) {
            // Splits msgCtnt on "///" into at most three bubbles (icText1 to icText3) and hides
            // the unused ones. Java's split drops trailing empty parts, so "A///B///" gives two
            // bubbles, and a msgCtnt made only of the separator gives zero parts and returns at
            // once. Four or more parts match no branch, and only the final time-label step runs.
            String[] contents = baseMessage.msgCtnt.split(SEPARATOR);
            int size = contents.length;
            if (size == 0) {
                return;
            } else if (size == 1) {
                final View icTex1 = get(R.id.icText1);
                CharacterWrapTextView tvText = (CharacterWrapTextView) icTex1.findViewById(R.id.tvText);

                // talkUiType "html" renders the part with Html.fromHtml after
                // HtmlTextHelper.normalizeHtmlBreaks and turns character wrapping off; any other
                // value sets the text through HtmlTextHelper.setSizedText with character wrapping
                // on.
                if (baseMessage.talkUiType.equals("html")) {
                    //Html 처리
                    tvText.setCharacterWrapTextViewType(false);
                    tvText.setText(
                            Html.fromHtml(HtmlTextHelper.normalizeHtmlBreaks(contents[0]))
                    );
                } else {
                    tvText.setCharacterWrapTextViewType(true);
                    HtmlTextHelper.setSizedText(mContext, tvText, contents[0], R.dimen.dp_4);
                }

                get(R.id.icText2).setVisibility(View.GONE);
                get(R.id.icText3).setVisibility(View.GONE);

                // Each bubble's own time label follows isDateDisplayed through setInvisibleDate.
                TextView tvDate = (TextView) icTex1.findViewById(R.id.tvTextDate);
                setInvisibleDate(tvDate, baseMessage);
            } else if (size == 2) {
                final View icTex1 = get(R.id.icText1);
                CharacterWrapTextView tvText = (CharacterWrapTextView) icTex1.findViewById(R.id.tvText);

                if (baseMessage.talkUiType.equals("html")) {
                    //Html 처리
                    tvText.setCharacterWrapTextViewType(false);
                    tvText.setText(
                            Html.fromHtml(HtmlTextHelper.normalizeHtmlBreaks(contents[0]))
                    );
                } else {
                    tvText.setCharacterWrapTextViewType(true);
                    tvText.setText(contents[0]);
                    HtmlTextHelper.setSizedText(mContext, tvText, contents[0], R.dimen.dp_4);

                }
                final View icTex2 = get(R.id.icText2);
                CharacterWrapTextView tvText2 = (CharacterWrapTextView) icTex2.findViewById(R.id.tvText);

                if (baseMessage.talkUiType.equals("html")) {
                    tvText2.setCharacterWrapTextViewType(false);
                    tvText2.setText(
                            Html.fromHtml(HtmlTextHelper.normalizeHtmlBreaks(contents[1]))
                    );

                } else {
                    tvText2.setCharacterWrapTextViewType(true);
                    HtmlTextHelper.setSizedText(mContext, tvText2, contents[1], R.dimen.dp_4);

                }

                // The second bubble is made visible explicitly because a reused row may have
                // hidden it in an earlier one-part bind.
                icTex2.setVisibility(View.VISIBLE);
                get(R.id.icText3).setVisibility(View.GONE);

                final TextView tv = (TextView) icTex1.findViewById(R.id.tvTextDate);
                setInvisibleDate(tv, baseMessage);

                TextView tvDate = (TextView) icTex2.findViewById(R.id.tvTextDate);
                setInvisibleDate(tvDate, baseMessage);

            } else if (size == 3) {
                final View icTex1 = get(R.id.icText1);
                CharacterWrapTextView tvText = (CharacterWrapTextView) icTex1.findViewById(R.id.tvText);
                if (baseMessage.talkUiType.equals("html")) {
                    tvText.setCharacterWrapTextViewType(false);
                    tvText.setText(
                            Html.fromHtml(HtmlTextHelper.normalizeHtmlBreaks(contents[0]))
                    );
                } else {
                    tvText.setCharacterWrapTextViewType(true);
                    HtmlTextHelper.setSizedText(mContext, tvText, contents[0], R.dimen.dp_4);

                }
                final View icTex2 = get(R.id.icText2);
                CharacterWrapTextView tvText2 = (CharacterWrapTextView) icTex2.findViewById(R.id.tvText);
                if (baseMessage.talkUiType.equals("html")) {
                    tvText2.setCharacterWrapTextViewType(false);
                    tvText2.setText(
                            Html.fromHtml(HtmlTextHelper.normalizeHtmlBreaks(contents[1]))
                    );

                } else {
                    tvText2.setCharacterWrapTextViewType(true);
                    HtmlTextHelper.setSizedText(mContext, tvText2, contents[1], R.dimen.dp_4);

                }
                icTex2.setVisibility(View.VISIBLE);

                final View icTex3 = get(R.id.icText3);
                CharacterWrapTextView tvText3 = (CharacterWrapTextView) icTex3.findViewById(R.id.tvText);
                if (baseMessage.talkUiType.equals("html")) {
                    tvText3.setCharacterWrapTextViewType(false);
                    tvText3.setText(
                            Html.fromHtml(HtmlTextHelper.normalizeHtmlBreaks(contents[2]))
                    );
                } else {
                    tvText3.setCharacterWrapTextViewType(true);
                    HtmlTextHelper.setSizedText(mContext, tvText3, contents[2], R.dimen.dp_4);
                }
                // All three bubbles are shown, each with its own time label set below.
                icTex3.setVisibility(View.VISIBLE);

                TextView tv = (TextView) icTex1.findViewById(R.id.tvTextDate);
                setInvisibleDate(tv, baseMessage);

                TextView tv2 = (TextView) icTex2.findViewById(R.id.tvTextDate);
                setInvisibleDate(tv2, baseMessage);

                TextView tvDate = (TextView) icTex3.findViewById(R.id.tvTextDate);
                setInvisibleDate(tvDate, baseMessage);
            }
            // After the bubbles, the tvTextDate that mHolder resolves is set again from
            // isDateInvisible, which onBind passes as isDateDisplayed, so both steps give the same
            // result.
            TextView tvDate = (TextView) mHolder.get(R.id.tvTextDate);
            if (!isDateInvisible) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(baseMessage));

            } else {
                tvDate.setVisibility(View.GONE);
            }
        }

        /**
         * The tip text goes through onTextSelected, so search highlighting applies to it too; its
         * time label is hidden when isDateInvisible is true.
         */
        public void onBindTipType(ChatBotResMessage baseMessage, final int position, boolean isDateInvisible) {
            CharacterWrapTextView tvTipText = (CharacterWrapTextView) get(R.id.tvTipText);
            try {
                tvTipText.setCharacterWrapTextViewType(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            onTextSelected(tvTipText, baseMessage.tip, position);
            TextView tvDate = (TextView) mHolder.get(R.id.tvTipDate);
            if (!isDateInvisible) {
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(getDate(baseMessage));

            } else {
                tvDate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 메인1 어댑터 리스너
     */
    public interface OnArrayButtonItemClickListener {
        /**
         * Called by the array adapters for a tapped card or button. The holder's implementations
         * pass item on with the row from getAdapterPosition().
         */
        void onItemClick(int index, ChatBotResMessage.MainBtnArrayContents item);
    }

    /**
     * 롱프레스 리스너
     */
    public interface OnArrayButtonItemLongClickListener {
        /**
         * Called by the array adapters on a long press; the holder's implementations report the
         * row, not index, to onMessageDismissed.
         */
        void onItemLongClick(int index);
    }

    /**
     * 사용자 메세지
     */
    public class MyChatRecyclerViewHolder extends ChatRecyclerViewHolder {

        private final View itemView;

        /**
         * Padding does not depend on the message, so it is set once at creation: dp_60 left, dp_15
         * right, dp_13 top and bottom.
         */
        public MyChatRecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            int pixelDimension10 = AppUtil.getPixelDimension(mContext, R.dimen.dp_13);
            int padding = AppUtil.getPixelDimension(mContext, R.dimen.dp_60);
            this.itemView.setPadding(padding, pixelDimension10, AppUtil.getPixelDimension(mContext, R.dimen.dp_15), pixelDimension10);
        }

        /**
         * Returns early when the model or its message is null, leaving the reused view as it was.
         */
        @Override
        public void onBind(ChatBotModel model, int position) {
            super.onBind(model, position);
            if ((model == null) || (model.getBaseMessage() == null)) {
                return;
            }
            // text 사용자 입력 텍스트
            final TextView tvText = (TextView) get(R.id.tvText);

            String str = model.getBaseMessage().getMessage();
            if (TextUtils.isEmpty(str)) {
                tvText.setText("");
            } else {
                // Every '#' is removed before display and highlighting, so a keyword containing
                // '#' can never be highlighted in a user message.
                str = str.replace("#", "");
                onTextSelected(tvText, str, position);
            }
            // The long-press listener returns false, so the press is not consumed and default
            // long-press handling still runs.
            tvText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });

            // 데이터구성
            TextView tvDate = (TextView) mHolder.get(R.id.tvDate);
            tvDate.setText(DateFormatUtil.formatDate(model.getBaseMessage().getCreatedAt()));


            // The time is always written but shown only while isDateDisplayed is false.
            if (!isDateDisplayed) {
                tvDate.setVisibility(View.VISIBLE);
            } else {
                tvDate.setVisibility(View.GONE);
            }
            // The accessibility text joins the formatted time, the chat_room_my_text_dst label and
            // the cleaned text.
            String msg = String.format("%s %s %s ", DateFormatUtil.formatDate(model.getBaseMessage().getCreatedAt()), mContext.getString(R.string.chat_room_my_text_dst), str);
            itemView.setContentDescription(msg);
        }
    }

    /**
     * 날자구분선
     */
    public class DividerChatRecyclerViewHolder extends ChatRecyclerViewHolder {

        private final View itemView;

        public DividerChatRecyclerViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Shows the date title that addMessage, addMessageHead or appendMessage stored in the
         * divider model.
         */
        @Override
        public void onBind(ChatBotModel model, int position) {
            super.onBind(model, position);
            TextView tvText = (TextView) mHolder.get(R.id.tvText);
            tvText.setText(model.getContentTitle());
        }

    }

    /**
     * Base of the four row holders; onBindViewHolder calls onBind on it for every row.
     */
    public class ChatRecyclerViewHolder extends RecyclerViewHolder {

        public ChatRecyclerViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing by default; each subclass calls it first and then binds its own views.
         */
        public void onBind(ChatBotModel model, int position) {
        }
    }
}
