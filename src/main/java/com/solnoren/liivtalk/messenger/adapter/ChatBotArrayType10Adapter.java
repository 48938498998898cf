/*
 * Binds each MainArrayContents entry of one chatbot message into a card row of a RecyclerView,
 * inflating a wide or regular layout depending on bWideFg. onBindViewHolder fills a card one field
 * at a time: category icon and label, up to three titles, body text, detail link, bottom text,
 * tooltip, and finally a button group built from mainBtnArray either horizontally or vertically.
 * Most text is passed to the parent TextHighlightListener together with parentPosition. Clicks go
 * to the click listener with the item position, while a long click reports parentPosition. Read
 * count and date come from constructor values shared by all items, and maxHeight is shared by
 * every holder so cards grow to the tallest height measured so far.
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

import unnamed.AlarmIcons;
import unnamed.AppUtil;
import unnamed.TextHighlightListener;

/**
 * All per-message values are fixed in the constructors and the class has no setters; maxHeight is
 * the only field that changes after construction.
 */
public class ChatBotArrayType10Adapter extends RecyclerView.Adapter<ChatBotArrayType10Adapter.ViewHolder> {
    private String SCHEME_PRELOAD_IMG = "exampleImg://";
    private float IMAGE_RADIUS = 0;

    private Context context;
    private TextHighlightListener parentAdapter;
    /**
     * Position of the enclosing message in the parent list; it is passed to every parent callback
     * and to the long-click listener instead of the item position.
     */
    private int parentPosition = 0;
    private BaseMessage baseMessage = null;
    private List<ChatBotResMessage.MainArrayContents> dataset;
    private ChatBotMessageAdapter.OnArrayButtonItemClickListener listener;
    private ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener;
    private boolean isPrivacyChatRoom = false;
    private String myTalkId = "";
    private String messageTalkId = "";
    private String recvTargetUserTalkId = "";
    /**
     * Largest item height measured by any holder of this adapter; it only grows, and starts at 0
     * so no minimum is applied until a positive height has been measured.
     */
    private int maxHeight = 0;
    /**
     * A value of zero or below hides both read labels; the second constructor leaves it at 0.
     */
    private int readCount = 0;
    private String dateStr = "";
    private String bWideFg = "";		// "1" : wide layout
    private String roomName = "";
    /**
     * Decides which side the read/date block appears on; it can be true only in a privacy chat
     * room.
     */
    private boolean isMyMessage = false;

    /**
     * Full form, used when the caller has the message object and its read count; both are later
     * handed to the parent's onTextLinkClicked and shown as the read label.
     */
    public ChatBotArrayType10Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, BaseMessage baseMessage, List<ChatBotResMessage.MainArrayContents> dataset,
                                     ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, int readCount, String dateStr, String bWideFg, String roomName, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        this.context = context;
        this.parentAdapter = parentAdapter;
        this.parentPosition = parentPosition;
        this.baseMessage = baseMessage;
        this.dataset = dataset;
        this.listener = listener;
        this.isPrivacyChatRoom = isPrivacyChatRoom;
        this.myTalkId = myTalkId;
        this.messageTalkId = messageTalkId;
        this.recvTargetUserTalkId = recvTargetUserTalkId;
        this.readCount = readCount;
        this.dateStr = dateStr;
        this.bWideFg = bWideFg;
        this.roomName = roomName;
        this.longClickListener = longClickListener;

        // Comparison ignores case, so myTalkId "abc" and messageTalkId "ABC" mark the message as
        // mine; an empty or null id on either side leaves it false without calling
        // equalsIgnoreCase.
        if(isPrivacyChatRoom && !TextUtils.isEmpty(myTalkId) && !TextUtils.isEmpty(messageTalkId) && myTalkId.equalsIgnoreCase(messageTalkId)) {
            isMyMessage = true;
        }
    }

    /**
     * Short form without message and read count: baseMessage stays null and readCount stays 0, so
     * both read labels are always hidden for adapters built this way.
     */
    public ChatBotArrayType10Adapter(Context context, TextHighlightListener parentAdapter, int parentPosition, List<ChatBotResMessage.MainArrayContents> dataset,
                                     ChatBotMessageAdapter.OnArrayButtonItemClickListener listener, boolean isPrivacyChatRoom, String myTalkId, String messageTalkId, String recvTargetUserTalkId, String dateStr, String bWideFg, String roomName, ChatBotMessageAdapter.OnArrayButtonItemLongClickListener longClickListener) {
        this.context = context;
        this.parentAdapter = parentAdapter;
        this.parentPosition = parentPosition;
        this.dataset = dataset;
        this.listener = listener;
        this.isPrivacyChatRoom = isPrivacyChatRoom;
        this.myTalkId = myTalkId;
        this.messageTalkId = messageTalkId;
        this.recvTargetUserTalkId = recvTargetUserTalkId;
        this.dateStr = dateStr;
        this.bWideFg = bWideFg;
        this.roomName = roomName;
        this.longClickListener = longClickListener;

        if(isPrivacyChatRoom && !TextUtils.isEmpty(myTalkId) && !TextUtils.isEmpty(messageTalkId) && myTalkId.equalsIgnoreCase(messageTalkId)) {
            isMyMessage = true;
        }
    }

    @Override
    public int getItemCount() {
        // dataset must be non-null; its size also decides which item is last and therefore the
        // only one that can show the date.
        return dataset.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The wrapper id may be missing from the inflated layout, hence the null check; the long
        // click always returns true to consume the event, even when no listener is set.
        if(holder.wrapperContentsView != null) {
            holder.wrapperContentsView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(longClickListener != null) {
                        longClickListener.onItemLongClick(parentPosition);
                    }
                    return true;
                }
            });
        }

        // Captured as final so the click listeners created below can read this entry's link data
        // later.
        final ChatBotResMessage.MainArrayContents contents = dataset.get(position);

        if(!TextUtils.isEmpty(contents.cgryTypCd)) {
            // If the icon view ends up with no drawable, getDrawable() returns null and the
            // chained call throws; the catch treats that the same way as an empty current drawable
            // and hides the icon.
            AlarmIcons.loadAlarmIcon(context, holder.ivNotiIcon, contents.cgryTypCd);
            try {
                if(holder.ivNotiIcon.getDrawable().getCurrent() == null) {
                    holder.ivNotiIcon.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                holder.ivNotiIcon.setVisibility(View.GONE);
            }
        }else{
            holder.ivNotiIcon.setVisibility(View.GONE);
        }

        // With no leftTitle the label text is chosen from the category code; with a leftTitle the
        // code is ignored for the label. The top icon image is hidden on both paths.
        if(TextUtils.isEmpty(contents.leftTitle)) {
            holder.topIconImageView.setVisibility(View.GONE);

            // A null code, or any code not listed below, leaves tvIconText with whatever text it
            // already had; matching ignores case, although every listed code is numeric.
            if(contents.cgryTypCd == null) {
            } else if(contents.cgryTypCd.equalsIgnoreCase("02")) {
                holder.tvIconText.setText(R.string.noti_flage_string02);
            } else if(contents.cgryTypCd.equalsIgnoreCase("04")) {
                holder.tvIconText.setText(R.string.noti_flage_string04);
            } else if(contents.cgryTypCd.equalsIgnoreCase("05")) {
                holder.tvIconText.setText(R.string.noti_flage_string05);
            } else if(contents.cgryTypCd.equalsIgnoreCase("06")) {
                holder.tvIconText.setText(R.string.noti_flage_string06);
            } else if(contents.cgryTypCd.equalsIgnoreCase("07")) {
                holder.tvIconText.setText(R.string.noti_flage_string07);
            } else if(contents.cgryTypCd.equalsIgnoreCase("11")) {
                holder.tvIconText.setText(R.string.noti_flage_string11);
            } else if(contents.cgryTypCd.equalsIgnoreCase("12")) {
                holder.tvIconText.setText(R.string.noti_flage_string12);
            } else if(contents.cgryTypCd.equalsIgnoreCase("13")) {
                holder.tvIconText.setText(R.string.noti_flage_string13);
            } else if(contents.cgryTypCd.equalsIgnoreCase("14")) {
                holder.tvIconText.setText(R.string.noti_flage_string14);
            } else if(contents.cgryTypCd.equalsIgnoreCase("15")) {
                holder.tvIconText.setText(R.string.noti_flage_string15);
            } else if(contents.cgryTypCd.equalsIgnoreCase("16")) {
                holder.tvIconText.setText(R.string.noti_flage_string16);
            } else if(contents.cgryTypCd.equalsIgnoreCase("17")) {
                holder.tvIconText.setText(R.string.noti_flage_string17);
            }else if(contents.cgryTypCd.equalsIgnoreCase("24")) {
                holder.tvIconText.setText(R.string.noti_flage_string24);
            }
        } else {
            // Any exception while setting the left title is swallowed, so binding continues with
            // the remaining fields.
            try {
                holder.topIconImageView.setVisibility(View.GONE);
                holder.tvIconText.setText(contents.leftTitle);
            } catch (Exception e) {}
        }

        // Fields are joined with single spaces in the order they are handled; for example title1
        // "A" and title2 "B" give "A B", while an empty title1 with title2 "B" gives " B" with a
        // leading space.
        String highlightWords = "";
        if(TextUtils.isEmpty(contents.title1)) {
            holder.tvTitle1.setVisibility(View.GONE);
        } else {
            holder.tvTitle1.setVisibility(View.VISIBLE);
            // Ordinary spaces become no-break spaces (U+00A0), so line breaking cannot happen at
            // the spaces of the title.
            String replaceStr = contents.title1.replace(" ", "\u00A0");
            parentAdapter.onTextSelected(holder.tvTitle1, replaceStr, parentPosition);
            // The original title1, with its normal spaces, is used for highlightWords; only the
            // displayed copy uses no-break spaces.
            highlightWords += contents.title1;
        }

        if(TextUtils.isEmpty(contents.title2)) {
            holder.tvTitle2.setVisibility(View.GONE);
        } else {
            holder.tvTitle2.setVisibility(View.VISIBLE);
            String replaceStr = contents.title2.replace(" ", "\u00A0");
            parentAdapter.onTextSelected(holder.tvTitle2, replaceStr, parentPosition);
            highlightWords = String.format("%s %s", highlightWords, contents.title2);
        }

        if(TextUtils.isEmpty(contents.title3)) {
            holder.tvTitle3.setVisibility(View.GONE);
        } else {
            holder.tvTitle3.setVisibility(View.VISIBLE);
            String replaceStr = contents.title3.replace(" ", "\u00A0");
            parentAdapter.onTextSelected(holder.tvTitle3, replaceStr, parentPosition);
            highlightWords = String.format("%s %s", highlightWords, contents.title3);
        }

        if(TextUtils.isEmpty(contents.msgCtnt)) {
            holder.tvContext.setVisibility(View.GONE);
        } else {
            holder.tvContext.setVisibility(View.VISIBLE);
            String replaceStr = contents.msgCtnt.replace(" ", "\u00A0");
            parentAdapter.onTextSelected(holder.tvContext, replaceStr, parentPosition);
            highlightWords = String.format("%s %s", highlightWords, contents.msgCtnt);
        }

        if(TextUtils.isEmpty(contents.dtlLnkDispText)) {
            holder.tvDetail.setVisibility(View.GONE);
        } else {
            holder.tvDetail.setVisibility(View.VISIBLE);

            // The detail link is given a fixed color and an underline; the flag is OR-ed into the
            // existing paint flags, so binding again adds nothing new.
            holder.tvDetail.setTextColor(ContextCompat.getColor(context, R.color.color_00a2b0));
            holder.tvDetail.setPaintFlags(holder.tvDetail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            String replaceStr = contents.dtlLnkDispText.replace(" ", "\u00A0");
            parentAdapter.onTextSelected(holder.tvDetail, replaceStr, parentPosition);

            // The link reuses the button callback: its action type and content are copied into a
            // new MainBtnArrayContents, so the listener handles links and buttons the same way.
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener != null) {
                        String mainBtnActType = contents.dtlLnkActType;
                        String mainBtnCtnt = contents.dtlLnkCtnt;

                        // This local named contents shadows the outer item; the two values above
                        // are read from the outer item first, and from here on contents means the
                        // new button object.
                        ChatBotResMessage.MainBtnArrayContents contents = new ChatBotResMessage.MainBtnArrayContents();
                        contents.mainBtnActType = mainBtnActType;
                        contents.mainBtnCtnt = mainBtnCtnt;
                        listener.onItemClick(position, contents);
                    }
                }
            });

            highlightWords = String.format("%s %s", highlightWords, contents.dtlLnkDispText);
        }

        if(TextUtils.isEmpty(contents.bottomText)) {
            holder.linBottomTextView.setVisibility(View.GONE);
        } else {
            holder.linBottomTextView.setVisibility(View.VISIBLE);

            // chkText holds the accumulated words plus the bottom text; bottomText is shown as it
            // is, without replacing spaces.
            String chkText = String.format("%s %s", highlightWords, contents.bottomText);
            parentAdapter.onTextSelected(holder.bottomTextView, contents.bottomText, parentPosition);

            // The click casts context to CommonActivity, so this adapter must be constructed with
            // such an activity as context, or tapping the bottom text throws ClassCastException.
            holder.linBottomTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((CommonActivity) context).startPageWithAuthCheck("C062031", null, null, null);
                }
            });

            // Built from chkText, which already ends with bottomText, so bottomText appears twice
            // at the end: with "A" and bottom "X" the result is "A X X".
            highlightWords = String.format("%s %s", chkText, contents.bottomText);
        }

        // Visibility of the title wrapper depends on the title and msgCtnt fields only; title1 to
        // title3 have no effect on it.
        if(TextUtils.isEmpty(contents.title) && TextUtils.isEmpty(contents.msgCtnt)) {
            holder.wrapperTitleLayout.setVisibility(View.GONE);
        } else {
            holder.wrapperTitleLayout.setVisibility(View.VISIBLE);
        }

        if(TextUtils.isEmpty(contents.tooltip)) {
            holder.tvToolTip.setVisibility(View.GONE);
        } else {
            holder.tvToolTip.setVisibility(View.VISIBLE);
            // Unlike the other fields, the tooltip is set directly with setText and is not passed
            // through the parent listener.
            holder.tvToolTip.setText(contents.tooltip);
            highlightWords = String.format("%s %s", highlightWords, contents.tooltip);
        }

        if(contents.mainBtnArray == null || contents.mainBtnArray.size() == 0) {
            holder.wrapperButton.setVisibility(View.GONE);
        } else {
            holder.wrapperButton.setVisibility(View.VISIBLE);
            // Only the exact lowercase string "hor" selects the horizontal row; null or any other
            // value, including "HOR", takes the vertical branch.
            if("hor".equals(contents.mainBtnArrayDir)) {
                holder.wrapperButton.setOrientation(LinearLayout.HORIZONTAL);
                // The horizontal row is rebuilt from scratch on every bind, so buttons from a
                // previous bind, horizontal or vertical, are discarded.
                holder.wrapperButton.removeAllViews();

                int btnSize = contents.mainBtnArray.size();

                for(int i = 0; i < btnSize; i++) {
                    Button button = new Button(context);
                    button.setTextColor(context.getResources().getColorStateList(R.color.selector_array_type7_button));
                    button.setGravity(Gravity.CENTER);
                    button.setAllCaps(false);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    // Zero width with weight 1 splits the row evenly among the buttons; for
                    // example three buttons each get one third of the width left after the
                    // margins, all 38dp high.
                    LinearLayout.LayoutParams btnLayoutParam = new LinearLayout.LayoutParams(0, (int)AppUtil.dipToPx(context, 38), 1);
                    btnLayoutParam.gravity = Gravity.CENTER;

                    button.setBackgroundResource(R.drawable.btn_bg_bot_selector);
                    // outer buttons get a wider margin toward the edges
                    if(i == 0) {
                        btnLayoutParam.leftMargin = (int)AppUtil.dipToPx(context, 12);
                        btnLayoutParam.rightMargin = (int)AppUtil.dipToPx(context, 2);
                    } else if(i == btnSize - 1){
                        btnLayoutParam.leftMargin = (int)AppUtil.dipToPx(context, 2);
                        btnLayoutParam.rightMargin = (int)AppUtil.dipToPx(context, 12);
                    } else {
                        btnLayoutParam.leftMargin = (int)AppUtil.dipToPx(context, 2);
                        btnLayoutParam.rightMargin = (int)AppUtil.dipToPx(context, 2);
                    }

                    button.setLayoutParams(btnLayoutParam);

                    final ChatBotResMessage.MainBtnArrayContents btnContents = contents.mainBtnArray.get(i);
                    if(btnContents != null) {
                        button.setText(btnContents.mainBtnDispText);
                        highlightWords = String.format("%s %s", highlightWords, btnContents.mainBtnDispText);
                        // Action type "0" (ignoring case) makes the button INVISIBLE rather than
                        // GONE, so it still takes its weighted slot and the remaining buttons keep
                        // their positions.
                        if(btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("0")){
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

                    // Set inside the loop, so it runs once per button, but each time it sets the
                    // same fixed 38dp.
                    holder.wrapperButton.getLayoutParams().height = (int)AppUtil.dipToPx(context, 38);
                    holder.wrapperButton.addView(button);
                }
            } else {
                // Vertical buttons are inflated views that are reused across binds; the row height
                // goes back to wrap content because a previous horizontal bind may have fixed it
                // at 38dp.
                holder.wrapperButton.setOrientation(LinearLayout.VERTICAL);
                holder.wrapperButton.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // Reusable children contain R.id.btnButton; a first child without it is a plain
                // Button left by a horizontal bind, so the whole group is cleared before reuse.
                if(holder.wrapperButton.getChildCount() > 0 && holder.wrapperButton.getChildAt(0).findViewById(R.id.btnButton) == null) {
                    holder.wrapperButton.removeAllViews();
                }

                int btnSize = contents.mainBtnArray.size();
                // Counted after the possible clear above, so it is 0 whenever horizontal buttons
                // were just removed.
                int existsBtnSize = holder.wrapperButton.getChildCount();

                // inflate only the button views that are still missing; existing ones are reused
                if(existsBtnSize < btnSize) {
                    LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    for(int i = existsBtnSize; i < btnSize; i++) {
                        // Inflated without a parent, so the item layout's root layout parameters
                        // are not applied, and the wrapper supplies default parameters when the
                        // view is added.
                        View view = li.inflate(R.layout.itemview_chat_bot_message_array_type_10_item_new, null);
                        Button button = (Button) view.findViewById(R.id.btnButton);

                        button.setBackgroundResource(R.drawable.btn_bg_bot_selector);

                        holder.wrapperButton.addView(view);
                    }
                }

                int viewSize = holder.wrapperButton.getChildCount();
                // Loops over every child, not only the current buttons: with 4 children and 2
                // buttons, children 0 and 1 are shown and bound, while 2 and 3 are set to GONE but
                // kept for later binds.
                for(int i = 0; i < viewSize; i++) {
                    View viewBtn = holder.wrapperButton.getChildAt(i);
                    if(i < btnSize) {
                        viewBtn.setVisibility(View.VISIBLE);
                        final ChatBotResMessage.MainBtnArrayContents btnContents = contents.mainBtnArray.get(i);
                        if(btnContents != null) {
                            Button button = (Button) viewBtn.findViewById(R.id.btnButton);
                            button.setText(btnContents.mainBtnDispText);
                            highlightWords = String.format("%s %s", highlightWords, btnContents.mainBtnDispText);
                            if(btnContents.mainBtnActType != null && btnContents.mainBtnActType.equalsIgnoreCase("0")){
                                // Same rule as in the horizontal row: action type "0" hides the
                                // button but keeps its space inside the reused item view.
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
                        viewBtn.setVisibility(View.GONE);
                    }
                }
            }
        }

        //additional info
        if(isMyMessage) {
            // My messages show the left read/date block and others show the right block; the
            // parent callback receives the read view and date view of the side that is shown.
            holder.wrapperTvLeftDate.setVisibility(View.VISIBLE);
            holder.wrapperTvRightDate.setVisibility(View.GONE);
            parentAdapter.onTextLinkClicked(holder.tvLeftRead, holder.tvLeftRead, parentPosition, baseMessage);
        } else {
            holder.wrapperTvLeftDate.setVisibility(View.GONE);
            holder.wrapperTvRightDate.setVisibility(View.VISIBLE);
            parentAdapter.onTextLinkClicked(holder.tvRightRead, holder.tvRightDate, parentPosition, baseMessage);
        }

        // The count is written to both labels whatever side is visible; with readCount 0 both
        // labels are hidden instead.
        if(readCount > 0) {
            holder.tvLeftRead.setText(String.valueOf(readCount));
            holder.tvRightRead.setText(String.valueOf(readCount));
        } else {
            holder.tvLeftRead.setVisibility(View.GONE);
            holder.tvRightRead.setVisibility(View.GONE);
        }

        // The date shows only on the last item, and only when dateStr is non-empty; for example
        // with 3 items only position 2 can show it.
        if(position + 1 == dataset.size()) {
            if(!TextUtils.isEmpty(dateStr)) {
                holder.tvLeftDate.setText(dateStr);
                holder.tvRightDate.setText(dateStr);
                holder.tvLeftDate.setVisibility(View.VISIBLE);
                holder.tvRightDate.setVisibility(View.VISIBLE);
            }else{
                holder.tvLeftDate.setVisibility(View.GONE);
                holder.tvRightDate.setVisibility(View.GONE);
            }
        } else {
            holder.tvLeftDate.setVisibility(View.GONE);
            holder.tvRightDate.setVisibility(View.GONE);
        }


        // keep every item at least as tall as the tallest one measured so far
        holder.itemView.post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable runs after the view has been laid out, so getHeight()
                // reflects this bind. For example, heights of 200 and then 260 raise maxHeight to
                // 260, and later binds set a minimum height of 260 on their rows.
                maxHeight = Math.max(maxHeight, holder.itemView.getHeight());
                if(maxHeight > 0) {
                    holder.itemView.setMinimumHeight(maxHeight);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // "1".equals handles a null bWideFg, which selects the regular layout; the choice is made
        // once per adapter, because viewType is not used.
        if("1".equals(bWideFg)) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_10_wide_new, parent, false);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.itemview_chat_bot_message_array_type_10_new, parent, false);
        }
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Holds the same view that the base ViewHolder keeps in its own itemView field; this
         * public field shadows it inside this class.
         */
        public View itemView;
        public RelativeLayout wrapperContentsView;
        public ImageView topIconImageView;
        public TextView tvIconText;
        public View wrapperTitleLayout;
        public TextView msgCtntTextView;
        public TextView bottomTextView;
        public LinearLayout linBottomTextView;
        public LinearLayout wrapperButton;

        public CharacterWrapTextView tvTitle1;
        public CharacterWrapTextView tvTitle2;
        public CharacterWrapTextView tvTitle3;
        public CharacterWrapTextView tvContext;
        public TextView tvLeftRead;
        public TextView tvLeftDate;
        public LinearLayout wrapperTvLeftDate;
        public LinearLayout wrapperTvRightDate;
        public TextView tvRightDate;
        public TextView tvRightRead;
        public CharacterWrapTextView tvToolTip;
        public CharacterWrapTextView tvDetail;
        public CutLayout clTopIconBg;
        public View vTopIconColor;
        public ImageView ivNotiIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // findViewById returns null for any id missing from the inflated wide or regular
            // layout, so fields can be null depending on bWideFg.
            this.wrapperContentsView = (RelativeLayout) itemView.findViewById(R.id.wrapperArrayType10Contents);
            this.topIconImageView = (ImageView) itemView.findViewById(R.id.ivTopIcon);
            this.tvIconText = (TextView) itemView.findViewById(R.id.tvIconText);
            this.wrapperTitleLayout = itemView.findViewById(R.id.wrapperArray1Title);
            this.msgCtntTextView = (TextView) itemView.findViewById(R.id.tvMsgCtnt);
            this.bottomTextView = (TextView) itemView.findViewById(R.id.tvBottomText);
            this.linBottomTextView = (LinearLayout) itemView.findViewById(R.id.linBottomText);
            this.wrapperButton = (LinearLayout) itemView.findViewById(R.id.wrapperButton);

            this.tvTitle1 = (CharacterWrapTextView) itemView.findViewById(R.id.tvTitle1);
            this.tvTitle2 = (CharacterWrapTextView) itemView.findViewById(R.id.tvTitle2);
            this.tvTitle3 = (CharacterWrapTextView) itemView.findViewById(R.id.tvTitle3);
            this.tvContext = (CharacterWrapTextView) itemView.findViewById(R.id.tvContext);
            this.tvLeftRead = (TextView) itemView.findViewById(R.id.tvLeftRead);
            this.tvLeftDate = (TextView) itemView.findViewById(R.id.tvLeftArrayDate);
            this.wrapperTvLeftDate = (LinearLayout) itemView.findViewById(R.id.wrapperTvLeftArrayDate);
            this.wrapperTvRightDate = (LinearLayout) itemView.findViewById(R.id.wrapperTvRightArrayDate);
            this.tvRightDate = (TextView) itemView.findViewById(R.id.tvArrayDate);
            this.tvRightRead = (TextView) itemView.findViewById(R.id.tvRightRead);
            this.tvToolTip = (CharacterWrapTextView) itemView.findViewById(R.id.tvToolTip);
            this.tvDetail = (CharacterWrapTextView) itemView.findViewById(R.id.tvDetail);
            this.clTopIconBg = (CutLayout) itemView.findViewById(R.id.clTopIconBg);
            this.vTopIconColor = itemView.findViewById(R.id.vTopIconColor);
            this.ivNotiIcon = (ImageView) itemView.findViewById(R.id.ivNotiIcon);

            // Each character-wrap view is null-checked before setCharacterWrapTextViewType(true)
            // is called, so a layout that lacks one of these views does not fail here.
            if(tvTitle1 != null) {
                tvTitle1.setCharacterWrapTextViewType(true);
            }

            if(tvTitle2 != null) {
                tvTitle2.setCharacterWrapTextViewType(true);
            }

            if(tvTitle3 != null) {
                tvTitle3.setCharacterWrapTextViewType(true);
            }

            if(tvContext != null) {
                tvContext.setCharacterWrapTextViewType(true);
            }

            if(tvToolTip != null) {
                tvToolTip.setCharacterWrapTextViewType(true);
            }

            if(tvDetail != null) {
                tvDetail.setCharacterWrapTextViewType(true);
            }
        }
    }
}
