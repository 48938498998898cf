/*
 * Shows the items of one chatbot array message as cards in a nested RecyclerView, choosing a wide
 * or a normal card layout by bWideFg. Each bind fills one card from a MainArrayContents: the
 * category label, titles, body, image, detail link, bottom bar, tooltip and buttons, then the
 * sender side, the read count and the date. Most text is passed to parentAdapter with the parent
 * message position instead of being set here. Clicks go to listener, longClickListener or the
 * hosting CommonActivity. After layout, each card raises a shared maxHeight and takes it as its
 * minimum height, so cards bound later are at least as tall as the tallest one measured so far.
 */
package com.solnoren.liivtalk.messenger.adapter;

import android.content.Context;
import android.graphics.Paint;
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solnoren.liivtalk.R;
import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.messenger.model.messenger.ChatBotResMessage;
import com.solnoren.liivtalk.messenger.view.CharacterWrapTextView;
import com.solnoren.liivtalk.messenger.view.CutLayout;
import com.sendbird.android.BaseMessage;

import java.util.List;

import unnamed.AppUtil;
import unnamed.ImageLoader;
import unnamed.LogHelper;
import unnamed.MessengerPrefs;
import unnamed.TextHighlightListener;

/**
 * One instance serves one parent chat message. parentPosition, readCount, dateStr, bWideFg and
 * isMyMessage are fixed at construction and shared by every card, while dataset supplies the
 * per-card contents.
 */
public class ChatBotArrayType11Adapter extends RecyclerView.Adapter<ChatBotArrayType11Adapter.ViewHolder> {

    private final String TAG = "ChatBotArrayType11Adapter";

    private Context context;
    private TextHighlightListener parentAdapter;
    private int parentPosition;
    private String bWideFg;
    private List<ChatBotResMessage.MainArrayContents> dataset;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener listener;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener;
    private BaseMessage baseMessage;
    private boolean isMyMessage;
    private int readCount;
    private String dateStr;
    /**
     * Prefix removed from the front of an item's imgURL before the image domain is prepended.
     */
    private String SCHEME_PRELOAD_IMG = "mliivkImg://";

    /**
     * Tallest item height measured so far across all cards of this adapter. It only grows and is
     * never reset, so it sets the minimum height of every card bound after it.
     */
    private int maxHeight = 0;

    /**
     * Constructor.
     */
    public ChatBotArrayType11Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, BaseMessage baseMessage,
                                     List<ChatBotResMessage.MainArrayContents> dataset,
                                     ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isSelf, String senderID,
                                     String userID, String arrayDtlDirect, int readCount,
                                     String dateStr, String bWideFg, String targetBtnName,
                                     ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        // Keeps everything needed at bind time. The adapter holds dataset by reference, so later
        // changes to that list show up in getItemCount and onBindViewHolder.
        this.context = context;
        this.parentAdapter = parentAdapter;
        this.parentPosition = parentPosition;
        this.baseMessage = baseMessage;
        this.dataset = dataset;
        this.listener = listener;
        this.readCount = readCount;
        this.dateStr = dateStr;
        this.bWideFg = bWideFg;
        this.longClickListener = longClickListener;
        /**본인, 상대방 구분한다. */
        if (isSelf && !TextUtils.isEmpty(senderID) && !TextUtils.isEmpty(userID)) {
            // isMyMessage becomes true only when isSelf is set and both IDs are non-empty and
            // equal ignoring case, for example "Abc" and "aBC". Otherwise it keeps its default of
            // false and the card shows the other party's date side.
            if (senderID.equalsIgnoreCase(userID))
                this.isMyMessage = true;
        }

        // This only writes a debug log. The two strings do not change any state.
        if (!TextUtils.isEmpty(arrayDtlDirect) && !TextUtils.isEmpty(targetBtnName)) {
            LogHelper.logDebugWithTag(TAG, "");
        }
    }

    public ChatBotArrayType11Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition,
                                     List<ChatBotResMessage.MainArrayContents> dataset,
                                     ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isSelf, String senderID,
                                     String userID, String arrayDtlDirect,
                                     String dateStr, String bWideFg, String targetBtnName,
                                     ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        // This overload never assigns baseMessage or readCount, so they stay null and 0. With
        // readCount at 0, onBindViewHolder hides both read labels, and a null baseMessage is what
        // gets passed to onTextLinkClicked.
        this.context = context;
        this.parentAdapter = parentAdapter;
        this.parentPosition = parentPosition;
        this.dataset = dataset;
        this.listener = listener;
        this.dateStr = dateStr;
        this.bWideFg = bWideFg;
        this.longClickListener = longClickListener;
        /**본인, 상대방 구분한다. */
        if (isSelf && !TextUtils.isEmpty(senderID) && !TextUtils.isEmpty(userID)) {
            if (senderID.equalsIgnoreCase(userID))
                this.isMyMessage = true;
        }

        if (!TextUtils.isEmpty(arrayDtlDirect) && !TextUtils.isEmpty(targetBtnName)) {
            LogHelper.logDebugWithTag(TAG, "");
        }
    }


    @Override
    public int getItemCount() {
        // One card per dataset entry. The list must be non-null.
        return dataset.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The long press reports parentPosition, not the card position, so a long press on any
        // card acts on the whole parent message. Returning true consumes the event.
        if (holder.wrapperContentsView != null) {
            holder.wrapperContentsView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickListener != null) {
                        longClickListener.onItemLongClick(parentPosition);
                    }
                    return true;
                }
            });
        }
        // bWideFg must be non-null from here on, because equalsIgnoreCase is called on it.
        // onCreateViewHolder uses "1".equals instead, which tolerates null.
        final ChatBotResMessage.MainArrayContents contents = dataset.get(position);

        // Only the wide layout fills topIconImageView and only the normal layout fills
        // smallTopIconImageView (see ViewHolder), so each branch touches only the icon field that
        // exists for its layout.
        if (bWideFg.equalsIgnoreCase("1")) {
            //고정아이콘
            holder.topIconImageView.setVisibility(View.VISIBLE);

            {
                // An empty leftTitle means the label comes from a string resource chosen by
                // cgryTypCd, which must then be non-null. For example "05" gives
                // noti_flage_string05. A code outside the listed ones sets nothing, so a recycled
                // card keeps the label it showed before.
                if (TextUtils.isEmpty(contents.leftTitle)) {
                    holder.topIconImageView.setVisibility(View.GONE);


                    if (contents.cgryTypCd.equalsIgnoreCase("02")) {
                        holder.tvIconText.setText(R.string.noti_flage_string02);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("04")) {
                        holder.tvIconText.setText(R.string.noti_flage_string04);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("05")) {
                        holder.tvIconText.setText(R.string.noti_flage_string05);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("06")) {
                        holder.tvIconText.setText(R.string.noti_flage_string06);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("07")) {
                        holder.tvIconText.setText(R.string.noti_flage_string07);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("11")) {
                        holder.tvIconText.setText(R.string.noti_flage_string11);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("12")) {
                        holder.tvIconText.setText(R.string.noti_flage_string12);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("13")) {
                        holder.tvIconText.setText(R.string.noti_flage_string13);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("14")) {
                        holder.tvIconText.setText(R.string.noti_flage_string14);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("15")) {
                        holder.tvIconText.setText(R.string.noti_flage_string15);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("16")) {
                        holder.tvIconText.setText(R.string.noti_flage_string16);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("17")) {
                        holder.tvIconText.setText(R.string.noti_flage_string17);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("24")) {
                        holder.tvIconText.setText(R.string.noti_flage_string24);
                    }


                } else {
                    // A non-empty leftTitle is shown as it is in place of the category label. In
                    // both branches the icon ends up GONE after first being made VISIBLE.
                    try {
                        holder.topIconImageView.setVisibility(View.GONE);
                        holder.tvIconText.setText(contents.leftTitle);
                    } catch (Exception e) {

                    }
                }
            }
        } else {
            //고정아이콘
            holder.smallTopIconImageView.setVisibility(View.VISIBLE);


            {
                // Same mapping as in the wide branch, applied with the small icon view.
                if (TextUtils.isEmpty(contents.leftTitle)) {
                    holder.smallTopIconImageView.setVisibility(View.GONE);

                    if (contents.cgryTypCd.equalsIgnoreCase("02")) {
                        holder.tvIconText.setText(R.string.noti_flage_string02);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("04")) {
                        holder.tvIconText.setText(R.string.noti_flage_string04);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("05")) {
                        holder.tvIconText.setText(R.string.noti_flage_string05);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("06")) {
                        holder.tvIconText.setText(R.string.noti_flage_string06);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("07")) {
                        holder.tvIconText.setText(R.string.noti_flage_string07);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("11")) {
                        holder.tvIconText.setText(R.string.noti_flage_string11);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("12")) {
                        holder.tvIconText.setText(R.string.noti_flage_string12);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("13")) {
                        holder.tvIconText.setText(R.string.noti_flage_string13);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("14")) {
                        holder.tvIconText.setText(R.string.noti_flage_string14);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("15")) {
                        holder.tvIconText.setText(R.string.noti_flage_string15);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("16")) {
                        holder.tvIconText.setText(R.string.noti_flage_string16);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("17")) {
                        holder.tvIconText.setText(R.string.noti_flage_string17);
                    } else if (contents.cgryTypCd.equalsIgnoreCase("24")) {
                        holder.tvIconText.setText(R.string.noti_flage_string24);
                    }


                } else {
                    // Same as the wide branch: leftTitle replaces the category label and the small
                    // icon is hidden.
                    try {
                        holder.smallTopIconImageView.setVisibility(View.GONE);
                        holder.tvIconText.setText(contents.leftTitle);
                    } catch (Exception e) {

                    }
                }
            }

        }

        //타이틀1
        if (TextUtils.isEmpty(contents.title1)) {
            holder.tvTitle1.setVisibility(View.GONE);
        } else {
            holder.tvTitle1.setVisibility(View.VISIBLE);
            String str = contents.title1.replace(" ", "\u00A0");
            parentAdapter.onTextSelected(holder.tvTitle1, str, parentPosition);
        }

        //타이틀2
        if (TextUtils.isEmpty(contents.title2)) {
            // Same empty-hides and no-break-space handling as title1.
            holder.tvTitle2.setVisibility(View.GONE);
        } else {
            holder.tvTitle2.setVisibility(View.VISIBLE);
            String str = contents.title2.replace(" ", "\u00A0");
            parentAdapter.onTextSelected(holder.tvTitle2, str, parentPosition);
        }

        //타이틀3
        if (TextUtils.isEmpty(contents.title3)) {
            // Same empty-hides and no-break-space handling as title1.
            holder.tvTitle3.setVisibility(View.GONE);
        } else {
            holder.tvTitle3.setVisibility(View.VISIBLE);
            String str = contents.title3.replace(" ", "\u00A0");
            parentAdapter.onTextSelected(holder.tvTitle3, str, parentPosition);
        }

        //메시지내용
        if (TextUtils.isEmpty(contents.msgCtnt)) {
            // The body text goes into tvContext, not into msgCtntTextView.
            holder.tvContext.setVisibility(View.GONE);
        } else {
            holder.tvContext.setVisibility(View.VISIBLE);
            String str = contents.msgCtnt.replace(" ", "\u00A0");
            parentAdapter.onTextSelected(holder.tvContext, str, parentPosition);

        }


        if (contents.imgURL != null && !contents.imgURL.isEmpty()) {
            String imgUrl = MessengerPrefs.getInstance().getImgDomain() + contents.imgURL.replaceFirst(SCHEME_PRELOAD_IMG, "");
            ImageLoader.loadImageWithListener(context, holder.ivEvent, holder.vEventTemp, imgUrl);
        } else {
            // Clearing the drawable stops a recycled card from showing the previous item's image.
            holder.ivEvent.setImageDrawable(null);
        }

        //자세히보기(상세링크)
        if (TextUtils.isEmpty(contents.dtlLnkDispText)) {
            holder.tvDetail.setVisibility(View.GONE);
        } else {
            holder.tvDetail.setVisibility(View.VISIBLE);
            // The underline is OR-ed into the existing paint flags, so other flags stay set and
            // binding again is harmless.
            holder.tvDetail.setTextColor(ContextCompat.getColor(context, R.color.color_00a2b0));
            holder.tvDetail.setPaintFlags(holder.tvDetail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            String str = contents.dtlLnkDispText.replace(" ", "\u00A0");
            parentAdapter.onTextSelected(holder.tvDetail, str, parentPosition);

            //링크 클릭
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        ChatBotResMessage.MainBtnArrayContents data = new ChatBotResMessage.MainBtnArrayContents();
                        data.mainBtnActType = contents.dtlLnkActType;
                        data.mainBtnCtnt = contents.dtlLnkCtnt;
                        listener.onItemClick(position, data);
                    }
                }
            });
        }

        //bottomText
        if (TextUtils.isEmpty(contents.bottomText)) {
            holder.linBottomTextView.setVisibility(View.GONE);
        } else {
            holder.linBottomTextView.setVisibility(View.VISIBLE);
            String str = contents.bottomText.replace(" ", "\u00A0");
            parentAdapter.onTextSelected(holder.bottomTextView, str, parentPosition);
            // The context must be a CommonActivity, or this cast fails when the bar is tapped. The
            // page code is fixed and the three extra arguments are null.
            holder.linBottomTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //하단바의 텍스트 이동 경로.
                    ((CommonActivity) context).startPageWithAuthCheck("C062031", null, null, null);
                }
            });
        }

        //toolTip
        if (TextUtils.isEmpty(contents.tooltip)) {
            holder.tvToolTip.setVisibility(View.GONE);
        } else {
            holder.tvToolTip.setVisibility(View.VISIBLE);
            // The tooltip is set directly, without no-break spaces and without going through
            // parentAdapter.
            holder.tvToolTip.setText(contents.tooltip);
        }

        // The title wrapper depends on contents.title and msgCtnt, not on title1 to title3. So it
        // is hidden only when both of those are empty, whatever the numbered titles hold.
        if (TextUtils.isEmpty(contents.title) && TextUtils.isEmpty(contents.msgCtnt)) {
            holder.wrapperTitleLayout.setVisibility(View.GONE);
        } else {
            holder.wrapperTitleLayout.setVisibility(View.VISIBLE);
        }

        //버튼
        if (contents.mainBtnArray == null || contents.mainBtnArray.size() == 0) {
            // A null or empty mainBtnArray hides the whole button area and leaves any old child
            // views in place for later binds.
            holder.wrapperButton.setVisibility(View.GONE);
        } else {
            holder.wrapperButton.setVisibility(View.VISIBLE);

            // Horizontal mode rebuilds the row on every bind. Each plain Button has width 0 and
            // weight 1, so all buttons share the width equally. Outer margins are 12dp and inner
            // margins are 2dp. For 3 buttons that gives (12,2), (2,2), (2,12). A single button
            // takes the i == 0 branch and gets (12,2).
            if ("hor".equals(contents.mainBtnArrayDir)) {
                holder.wrapperButton.setOrientation(LinearLayout.HORIZONTAL);
                holder.wrapperButton.removeAllViews();

                int btnCnt = contents.mainBtnArray.size();
                for (int i = 0; i < btnCnt; i++) {
                    Button btn = new Button(context);

                    btn.setTextColor(context.getResources().getColorStateList(R.color.selector_array_type7_button));

                    btn.setGravity(Gravity.CENTER);
                    btn.setAllCaps(false);
                    btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0f);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, (int) (AppUtil.dipToPx(context, 38.0f)), 1);
                    layoutParams.gravity = Gravity.CENTER;

                    btn.setBackgroundResource(R.drawable.btn_bg_bot_selector);

                    if (i == 0) {
                        layoutParams.leftMargin = (int) AppUtil.dipToPx(context, 12.0f);
                        layoutParams.rightMargin = (int) AppUtil.dipToPx(context, 2.0f);
                    } else if (i == (btnCnt - 1)) {
                        layoutParams.leftMargin = (int) AppUtil.dipToPx(context, 2.0f);
                        layoutParams.rightMargin = (int) AppUtil.dipToPx(context, 12.0f);
                    } else {
                        layoutParams.leftMargin = (int) AppUtil.dipToPx(context, 2.0f);
                        layoutParams.rightMargin = (int) AppUtil.dipToPx(context, 2.0f);
                    }

                    btn.setLayoutParams(layoutParams);

                    // A null entry still adds a blank button, with no text and no listener, so the
                    // spacing stays even.
                    final ChatBotResMessage.MainBtnArrayContents btnContents = contents.mainBtnArray.get(i);
                    if (btnContents != null) {


                        btn.setText(btnContents.mainBtnDispText);

                        // Act type "0" uses INVISIBLE rather than GONE, so the button keeps its
                        // share of the width.
                        if (btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("0")) {
                            btn.setVisibility(View.INVISIBLE);
                        } else {
                            btn.setVisibility(View.VISIBLE);
                        }
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (listener != null) {
                                    listener.onItemClick(position, btnContents);
                                }
                            }
                        });
                    }

                    // The row is fixed at 38dp to match the button height. Vertical mode puts
                    // WRAP_CONTENT back.
                    holder.wrapperButton.getLayoutParams().height = (int) AppUtil.dipToPx(context, 38.0f);

                    holder.wrapperButton.addView(btn);
                }
            } else {
                // Vertical mode reuses rows between binds. It first drops children that do not
                // contain btnButton, such as the id-less Buttons left over from horizontal mode.
                // The loop walks backwards so a removal does not shift the indexes still to be
                // checked.
                holder.wrapperButton.setOrientation(LinearLayout.VERTICAL);
                holder.wrapperButton.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                for (int i = holder.wrapperButton.getChildCount() - 1; i >= 0; i--) {
                    if (holder.wrapperButton.getChildAt(i).findViewById(R.id.btnButton) == null) {
                        holder.wrapperButton.removeViewAt(i);
                    }
                }

                int btnCnt = contents.mainBtnArray.size();
                int viewCnt = holder.wrapperButton.getChildCount();
                // Only the missing rows are inflated. For example, with 2 existing rows and 4
                // buttons, rows 2 and 3 are inflated and the first 2 are reused.
                if (viewCnt < btnCnt) {
                    LayoutInflater  vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    for (int i = viewCnt; i < btnCnt; i++) {
                        // The row is inflated with a null parent and then added, so wrapperButton
                        // supplies default LinearLayout params for it.
                        View v = vi.inflate(R.layout.itemview_chat_bot_message_array_type_10_item_new, null);
                        Button btnButton = v.findViewById(R.id.btnButton);

                        btnButton.setBackgroundResource(R.drawable.btn_bg_bot_selector);

                        holder.wrapperButton.addView(v);
                    }
                }

                // Bind every existing row; rows beyond the button count are hidden
                int childCount = holder.wrapperButton.getChildCount();

                for (int i = 0; i < childCount; i++) {
                    View v = holder.wrapperButton.getChildAt(i);
                    // With 5 rows and 3 buttons, rows 0 to 2 are bound and rows 3 and 4 are set to
                    // GONE. A null entry leaves its row visible with the text and listener it had
                    // before.
                    if (i < btnCnt) {
                        v.setVisibility(View.VISIBLE);
                        final ChatBotResMessage.MainBtnArrayContents btnContents = contents.mainBtnArray.get(i);
                        if (btnContents != null) {
                            Button button = v.findViewById(R.id.btnButton);

                            button.setText(btnContents.mainBtnDispText);

                            if (btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("0")) {
                                button.setVisibility(View.INVISIBLE);
                            } else {
                                button.setVisibility(View.VISIBLE);
                            }
                            button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (listener != null) {
                                        listener.onItemClick(position, btnContents);
                                    }
                                }
                            });
                        }
                    } else {
                        v.setVisibility(View.GONE);
                    }
                }
            }
        }

        // isMyMessage shows the left date block and the other party's messages show the right one.
        // Both blocks carry the same date and read values.
        if (isMyMessage) {
            holder.wrapperTvLeftDate.setVisibility(View.VISIBLE);
            holder.wrapperTvRightDate.setVisibility(View.GONE);
        } else {
            holder.wrapperTvLeftDate.setVisibility(View.GONE);
            holder.wrapperTvRightDate.setVisibility(View.VISIBLE);
        }

        // The right read and date views are passed to the parent together with baseMessage, which
        // stays null when the shorter constructor was used.
        parentAdapter.onTextLinkClicked(holder.tvRightRead, holder.tvRightDate, parentPosition, baseMessage);

        // readCount belongs to the parent message, so every card shows the same number. A value of
        // 0 or less hides both labels.
        if (readCount > 0) {
            holder.tvLeftRead.setText(String.valueOf(readCount));
            holder.tvRightRead.setText(String.valueOf(readCount));
        } else {
            holder.tvLeftRead.setVisibility(View.GONE);
            holder.tvRightRead.setVisibility(View.GONE);
        }

        // Only the last card shows the date, and only when dateStr is non-empty. For 3 cards that
        // means position 2.
        if (position + 1 == dataset.size() && !TextUtils.isEmpty(dateStr)) {
            holder.tvLeftDate.setVisibility(View.VISIBLE);
            holder.tvRightDate.setVisibility(View.VISIBLE);
            holder.tvLeftDate.setText(dateStr);
            holder.tvRightDate.setText(dateStr);
        } else {
            // 숨길때는 visibility만 조절하고, 시간은 보존
            holder.tvLeftDate.setVisibility(View.GONE);
            holder.tvRightDate.setVisibility(View.GONE);
        }

        // This runs after layout, when getHeight is real. For example, cards measuring 300px and
        // then 420px leave maxHeight at 420, and cards bound after that get at least 420 as their
        // minimum. A card that was already laid out is not changed again unless it is bound again.
        holder.itemView.post(() -> {
            maxHeight = Math.max(maxHeight, holder.itemView.getHeight());

            if (maxHeight > 0) {
                holder.itemView.setMinimumHeight(maxHeight);
            }


        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = null;

        // viewType is not used. One adapter always inflates a single layout, chosen by bWideFg. A
        // null bWideFg picks the normal layout here.
        if ("1".equals(bWideFg)) {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.itemview_chat_bot_message_array_type_11_wide_new, parent, false);

        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.itemview_chat_bot_message_array_type_11_new, parent, false);

        }
        return new ViewHolder(v);
    }

    /**
     * An inner, non-static class, so the constructor can read bWideFg and put ivTopIcon into the
     * matching icon field. Views missing from a layout stay null, which is why the wrap-mode setup
     * and the long-press setup check for null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public RelativeLayout wrapperContentsView;
        public ImageView topIconImageView;
        public ImageView smallTopIconImageView;
        public TextView tvIconText;
        public View wrapperTitleLayout;
        public CharacterWrapTextView tvTitle1;
        public CharacterWrapTextView tvTitle2;
        public CharacterWrapTextView tvTitle3;
        public TextView msgCtntTextView;
        public LinearLayout wrapperButton;
        public TextView bottomTextView;
        public LinearLayout linBottomTextView;
        public View vEventTemp;
        public ImageView ivEvent;
        public CharacterWrapTextView tvContext;
        public CharacterWrapTextView tvToolTip;
        public CharacterWrapTextView tvDetail;
        public CutLayout clTopIconBg;
        public View vTopIconColor;

        public TextView tvLeftDate;
        public TextView tvLeftRead;
        public TextView tvRightDate;
        public TextView tvRightRead;

        public LinearLayout wrapperTvLeftDate;
        public LinearLayout wrapperTvRightDate;

        public ViewHolder(View v) {
            super(v);
            itemView = v;
            wrapperContentsView = v.findViewById(R.id.wrapperArrayType11Contents);
            // Both layouts use the id ivTopIcon, but it is stored in only one of the two fields,
            // so the other field is null for this holder.
            if ("1".equals(bWideFg)) {
                topIconImageView = itemView.findViewById(R.id.ivTopIcon);
            } else {
                smallTopIconImageView = itemView.findViewById(R.id.ivTopIcon);
            }
            tvIconText = itemView.findViewById(R.id.tvIconText);
            wrapperTitleLayout = itemView.findViewById(R.id.wrapperArray1Title);
            msgCtntTextView = itemView.findViewById(R.id.tvMsgCtnt);
            bottomTextView = itemView.findViewById(R.id.tvBottomText);
            linBottomTextView = itemView.findViewById(R.id.linBottomText);
            wrapperButton = itemView.findViewById(R.id.wrapperButton);
            tvTitle1 = itemView.findViewById(R.id.tvTitle1);
            tvTitle2 = itemView.findViewById(R.id.tvTitle2);
            tvTitle3 = itemView.findViewById(R.id.tvTitle3);
            vEventTemp = itemView.findViewById(R.id.vEventTemp);
            ivEvent = itemView.findViewById(R.id.ivEvent);
            tvContext = itemView.findViewById(R.id.tvContext);
            tvLeftDate = itemView.findViewById(R.id.tvLeftArrayDate);
            tvLeftRead = itemView.findViewById(R.id.tvLeftRead);
            wrapperTvLeftDate = itemView.findViewById(R.id.wrapperTvLeftArrayDate);
            wrapperTvRightDate = itemView.findViewById(R.id.wrapperTvRightArrayDate);

            // The right-side date is looked up by tvArrayDate, while the left side uses
            // tvLeftArrayDate.
            tvRightDate = itemView.findViewById(R.id.tvArrayDate);
            tvRightRead = itemView.findViewById(R.id.tvRightRead);
            tvToolTip = itemView.findViewById(R.id.tvToolTip);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            clTopIconBg = itemView.findViewById(R.id.clTopIconBg);
            vTopIconColor = itemView.findViewById(R.id.vTopIconColor);


            // Character-wrap mode is turned on once per holder for every text that
            // onBindViewHolder fills with no-break spaces, so recycled holders already have it.
            if (tvTitle1 != null) {
                tvTitle1.setCharacterWrapTextViewType(true);
            }
            if (tvTitle2 != null) {
                tvTitle2.setCharacterWrapTextViewType(true);
            }
            if (tvTitle3 != null) {
                tvTitle3.setCharacterWrapTextViewType(true);
            }
            if (tvContext != null) {
                tvContext.setCharacterWrapTextViewType(true);
            }
            if (tvToolTip != null) {
                tvToolTip.setCharacterWrapTextViewType(true);
            }
            if (tvDetail != null) {
                tvDetail.setCharacterWrapTextViewType(true);
            }
        }
    }
}
